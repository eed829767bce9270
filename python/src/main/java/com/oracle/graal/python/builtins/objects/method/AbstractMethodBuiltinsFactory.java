/*
 * Supplies one NodeFactory for each builtin node declared in AbstractMethodBuiltins, together with
 * the concrete node classes those factories build, which choose among the builtin's specialization
 * methods at run time. Most execute methods test bits of a private state_0_ int to see which cases
 * are already enabled, then check argument types (PMethod or PBuiltinMethod), the comparison op or
 * a guard, and call the matching static or inherited method directly. When no enabled case fits,
 * execution drops to the interpreter and executeAndSpecialize enables the first case that matches,
 * stores any cached child nodes, and performs the call; if no case matches it throws
 * UnsupportedSpecializationException. Helper nodes inlined into a class keep their profiling bits
 * in higher bits of a state int, here or in a separate data node, and keep their children in the
 * @UnsafeAccessedField fields named after them. The name and qualname nodes do no dispatch and
 * always delegate to one method.
 */
package com.oracle.graal.python.builtins.objects.method;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.SpecialAttributeNames;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.GetFixedAttributeNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromPythonObjectNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromPythonObjectNodeGen;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToPythonObjectNode;
import com.oracle.graal.python.nodes.call.CallDispatchers;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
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
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only nested factory classes; getFactories is the one place that hands all of them out
 * together.
 */
@GeneratedBy(AbstractMethodBuiltins.class)
public final class AbstractMethodBuiltinsFactory {

    /**
     * Builds the list with List.of, so the result cannot be modified by callers; each entry is the
     * singleton returned by that factory's getInstance, listed in the same order as the nested
     * factory classes below.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                CallNodeFactory.getInstance(),
                SelfNodeFactory.getInstance(),
                EqNodeFactory.getInstance(),
                HashNodeFactory.getInstance(),
                GetModuleNodeFactory.getInstance(),
                DocNodeFactory.getInstance(),
                NameNodeFactory.getInstance(),
                QualNameNodeFactory.getInstance(),
                ReduceNodeFactory.getInstance());
    }

    /**
     * Factory to generate {@link AbstractMethodBuiltins.CallNode}.
     *
     * @see NodeFactory
     */
    @GeneratedBy(AbstractMethodBuiltins.CallNode.class)
    static final class CallNodeFactory implements NodeFactory<AbstractMethodBuiltins.CallNode> {

        /**
         * The single shared instance; the private constructor below means getInstance is the only
         * way to reach a CallNodeFactory.
         */
        private static final CallNodeFactory CALL_NODE_FACTORY_INSTANCE = new CallNodeFactory();

        private CallNodeFactory() {
        }

        @Override
        public Class<AbstractMethodBuiltins.CallNode> getNodeClass() {
            return AbstractMethodBuiltins.CallNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, one per value the node's execute receives after the frame: the
            // callable, the positional argument array and the keyword array.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single creation signature with no parameters, which is the only form createNode
            // accepts.
            return List.of(List.of());
        }

        @Override
        public AbstractMethodBuiltins.CallNode createNode(Object... constants) {
            // Only an empty constants array is valid; passing any constants is rejected with
            // IllegalArgumentException instead of being ignored.
            if (constants.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<AbstractMethodBuiltins.CallNode> getInstance() {
            return CALL_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates the node.
         *
         * @see NeverDefault
         */
        @NeverDefault
        public static AbstractMethodBuiltins.CallNode create() {
            // Each call allocates a fresh node, so no two call sites share specialization state;
            // the NeverDefault marker records that the result is never null.
            return new CallNodeGen();
        }

        @GeneratedBy(AbstractMethodBuiltins.CallNode.class)
        static final class CallNodeGen extends AbstractMethodBuiltins.CallNode {

            /**
             * Handle on this class's state_0_ field; its subUpdater calls carve bit ranges out of
             * that int for inlined helper nodes.
             */
            private static final InlineSupport.StateField STATE_0_CallNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Shared descriptor for the inlined BuiltinMethodCachedCallNode used by the
             * PBuiltinMethod case. subUpdater(2, 3) gives it bits 2 to 4 of state_0_, leaving bits
             * 0 and 1 for this node's two cases, and its three node references live in the
             * itNonFunction1_callNode__field fields of whichever instance is passed as
             * inliningTarget.
             */
            @SuppressWarnings("unused") private static final CallDispatchers.BuiltinMethodCachedCallNode INLINED_IT_NON_FUNCTION1_CALL_NODE_ = CallDispatchersFactory.BuiltinMethodCachedCallNodeGen.inline(
                            InlineSupport.InlineTarget.create(CallDispatchers.BuiltinMethodCachedCallNode.class, STATE_0_CallNode_UPDATER.subUpdater(2, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "itNonFunction1_callNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "itNonFunction1_callNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "itNonFunction1_callNode__field3_", Node.class)));

            /**
             * Bit 0 enables the PMethod case, bit 1 the PBuiltinMethod case, bits 2 to 4 belong to
             * the inlined call node. Being CompilationFinal, compiled code treats the value as a
             * constant, so it may only change after compiled code is invalidated.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Cached call node for the PMethod case; it stays null until the first PMethod call
             * reaches executeAndSpecialize.
             */
            @Child private CallNode itNonFunction0_callNode_;
            @Child @UnsafeAccessedField private Node itNonFunction1_callNode__field1_;
            @Child @UnsafeAccessedField private Node itNonFunction1_callNode__field2_;
            @Child @UnsafeAccessedField private Node itNonFunction1_callNode__field3_;

            private CallNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object callable, Object[] args, PKeyword[] kwargs) {
                int state_0 = state_0_;
                // The combined mask sends a node with no enabled case straight to the slow path
                // without testing either type.
                if ((state_0 & 0b11) != 0 /* is-active AbstractMethodBuiltins.CallNode.doItNonFunction(VirtualFrame, PMethod, Object[], PKeyword[], CallNode) || AbstractMethodBuiltins.CallNode.doItNonFunction(VirtualFrame, PBuiltinMethod, Object[], PKeyword[], Node, BuiltinMethodCachedCallNode) */) {
                    if ((state_0 & 0b1) != 0 /* is-active AbstractMethodBuiltins.CallNode.doItNonFunction(VirtualFrame, PMethod, Object[], PKeyword[], CallNode) */ && callable instanceof PMethod) {
                        PMethod callableJava_ = (PMethod) callable;
                        CallNode callNodeValue = itNonFunction0_callNode_;
                        // A null cache means the PMethod case is not ready for use, so execution
                        // falls through to the slow path instead of calling with a null node.
                        if (callNodeValue != null) {
                            return AbstractMethodBuiltins.CallNode.doItNonFunction(frameValue, callableJava_, args, kwargs, callNodeValue);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active AbstractMethodBuiltins.CallNode.doItNonFunction(VirtualFrame, PBuiltinMethod, Object[], PKeyword[], Node, BuiltinMethodCachedCallNode) */ && callable instanceof PBuiltinMethod) {
                        PBuiltinMethod callableJava1_ = (PBuiltinMethod) callable;
                        // The inlined call node has no object of its own; it reads its bits and
                        // children from the node given here, which must be this instance.
                        Node inliningTarget = this;
                        return AbstractMethodBuiltins.CallNode.doItNonFunction(frameValue, callableJava1_, args, kwargs, inliningTarget, INLINED_IT_NON_FUNCTION1_CALL_NODE_);
                    }
                }
                // state_0_ is treated as constant by compiled code, so compiled code is discarded
                // before the slow path changes it; new cases are only ever added in the
                // interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, callable, args, kwargs);
            }

            /**
             * Tests PMethod first, then PBuiltinMethod, and ORs the chosen bit into the existing
             * state so cases accumulate. Example: a PBuiltinMethod call on a fresh node moves
             * state_0_ from 0 to 0b10; a later PMethod call makes it 0b11, after which both calls
             * stay on the fast path.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object callable, Object[] args, PKeyword[] kwargs) {
                int state_0 = state_0_;
                if (callable instanceof PMethod) {
                    PMethod callableJava_ = (PMethod) callable;
                    CallNode callNodeValue;
                    // insert adopts the new CallNode as a child of this node so it becomes part of
                    // the tree before it is used.
                    callNodeValue = (CallNode) this.insert((CallNode.create()));
                    // A null cache would look unset to the fast path and force re-specialization
                    // on every call, so it is rejected here.
                    Objects.requireNonNull(callNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the writes that built the child before the store that publishes it
                    // and before the state bit, so a thread that sees the field sees an
                    // initialized node.
                    VarHandle.storeStoreFence();
                    itNonFunction0_callNode_ = callNodeValue;
                    state_0 |= 0b1 /* add-active AbstractMethodBuiltins.CallNode.doItNonFunction(VirtualFrame, PMethod, Object[], PKeyword[], CallNode) */;
                    state_0_ = state_0;
                    return AbstractMethodBuiltins.CallNode.doItNonFunction(frameValue, callableJava_, args, kwargs, callNodeValue);
                }
                // The PBuiltinMethod case needs no allocation: its inlined node keeps everything
                // in this node's own fields and bits.
                Node inliningTarget = null;
                if (callable instanceof PBuiltinMethod) {
                    PBuiltinMethod callableJava1_ = (PBuiltinMethod) callable;
                    inliningTarget = this;
                    state_0 |= 0b10 /* add-active AbstractMethodBuiltins.CallNode.doItNonFunction(VirtualFrame, PBuiltinMethod, Object[], PKeyword[], Node, BuiltinMethodCachedCallNode) */;
                    state_0_ = state_0;
                    return AbstractMethodBuiltins.CallNode.doItNonFunction(frameValue, callableJava1_, args, kwargs, inliningTarget, INLINED_IT_NON_FUNCTION1_CALL_NODE_);
                }
                // Reached only when the callable is neither PMethod nor PBuiltinMethod; the node
                // has no child argument nodes, so null is passed for them and the three values are
                // reported.
                throw new UnsupportedSpecializationException(this, null, new Object[]{callable, args, kwargs});
            }

        }

    }

    /**
     * Factory to generate {@link AbstractMethodBuiltins.SelfNode}.
     *
     * @see NodeFactory
     */
    @GeneratedBy(AbstractMethodBuiltins.SelfNode.class)
    public static final class SelfNodeFactory implements NodeFactory<AbstractMethodBuiltins.SelfNode> {

        /**
         * The single shared instance; with a private constructor, getInstance is the only access
         * path.
         */
        private static final SelfNodeFactory SELF_NODE_FACTORY_INSTANCE = new SelfNodeFactory();

        private SelfNodeFactory() {
        }

        @Override
        public Class<AbstractMethodBuiltins.SelfNode> getNodeClass() {
            return AbstractMethodBuiltins.SelfNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One executed value, produced by a ReadArgumentNode child.
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The one creation signature takes an array of ReadArgumentNode children, matching
            // create(ReadArgumentNode[]).
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public AbstractMethodBuiltins.SelfNode createNode(Object... constants) {
            // Accepts exactly one constant that is either null or a ReadArgumentNode array; a null
            // array is passed on and yields a node whose child field is null.
            if (constants.length == 1 && (constants[0] == null || constants[0] instanceof ReadArgumentNode[])) {
                return create(((ReadArgumentNode[]) constants[0]));
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<AbstractMethodBuiltins.SelfNode> getInstance() {
            return SELF_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates the node with given child nodes and collection nodes..
         *
         * @see NeverDefault
         */
        @NeverDefault
        public static AbstractMethodBuiltins.SelfNode create(ReadArgumentNode[] arguments) {
            return new SelfNodeGen(((ReadArgumentNode[]) arguments));
        }

        @GeneratedBy(AbstractMethodBuiltins.SelfNode.class)
        public static final class SelfNodeGen extends AbstractMethodBuiltins.SelfNode {

            /**
             * Child that produces the receiver; it is evaluated at the start of every execute.
             */
            @Child private ReadArgumentNode arguments0_;
            /**
             * Bit 0 enables the PMethod case and bit 1 the PBuiltinMethod case; no inlined helpers
             * share this int.
             */
            @CompilationFinal private int state_0_;

            private SelfNodeGen(ReadArgumentNode[] arguments) {
                // Takes element 0 when the array exists and is non-empty; a null or empty array
                // leaves the field null.
                this.arguments0_ = (arguments != null && (0) < (arguments.length) ? ((ReadArgumentNode) (arguments[0])) : null);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // The argument is evaluated once, before dispatch, and the same value is handed to
                // executeAndSpecialize so the child never runs twice per call.
                Object selfValue0_ = this.arguments0_.execute(frameValue);
                // Only two bits are used, so a non-zero state means at least one case is enabled.
                if ((state_0 != 0 /* is-active doIt(PMethod) || doIt(PBuiltinMethod) */)) {
                    if ((state_0 & 0b1) != 0 /* is-selected AbstractMethodBuiltins.SelfNode.doIt(PMethod) */ && selfValue0_ instanceof PMethod) {
                        PMethod self0_ = (PMethod) selfValue0_;
                        return AbstractMethodBuiltins.SelfNode.doIt(self0_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-selected AbstractMethodBuiltins.SelfNode.doIt(PBuiltinMethod) */ && selfValue0_ instanceof PBuiltinMethod) {
                        PBuiltinMethod self1_ = (PBuiltinMethod) selfValue0_;
                        return AbstractMethodBuiltins.SelfNode.doIt(self1_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue0_);
            }

            /**
             * Checks PMethod before PBuiltinMethod and ORs the bit into the current state, so a
             * node that sees both types ends at 0b11 and the fast path then tries PMethod first.
             */
            private Object executeAndSpecialize(Object selfValue0_) {
                int state_0 = state_0_;
                if (selfValue0_ instanceof PMethod) {
                    PMethod self0_ = (PMethod) selfValue0_;
                    state_0 = state_0 | 0b1 /* set-selected AbstractMethodBuiltins.SelfNode.doIt(PMethod) */;
                    state_0_ = state_0;
                    return AbstractMethodBuiltins.SelfNode.doIt(self0_);
                }
                if (selfValue0_ instanceof PBuiltinMethod) {
                    PBuiltinMethod self1_ = (PBuiltinMethod) selfValue0_;
                    state_0 = state_0 | 0b10 /* set-selected AbstractMethodBuiltins.SelfNode.doIt(PBuiltinMethod) */;
                    state_0_ = state_0;
                    return AbstractMethodBuiltins.SelfNode.doIt(self1_);
                }
                // Passes the argument child along with the value so the exception can point to the
                // node that produced the unsupported receiver.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, new Object[]{selfValue0_});
            }

        }

    }

    /**
     * Factory to generate {@link AbstractMethodBuiltins.EqNode}.
     *
     * @see NodeFactory
     */
    @GeneratedBy(AbstractMethodBuiltins.EqNode.class)
    static final class EqNodeFactory implements NodeFactory<AbstractMethodBuiltins.EqNode> {

        /**
         * The single shared instance; the private constructor leaves getInstance as the only
         * access path.
         */
        private static final EqNodeFactory EQ_NODE_FACTORY_INSTANCE = new EqNodeFactory();

        private EqNodeFactory() {
        }

        @Override
        public Class<AbstractMethodBuiltins.EqNode> getNodeClass() {
            return AbstractMethodBuiltins.EqNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three executed values after the frame: the two operands and the RichCmpOp.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public AbstractMethodBuiltins.EqNode createNode(Object... constants) {
            // Only the empty constants array is accepted; anything else throws
            // IllegalArgumentException.
            if (constants.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<AbstractMethodBuiltins.EqNode> getInstance() {
            return EQ_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates the node.
         *
         * @see NeverDefault
         */
        @NeverDefault
        public static AbstractMethodBuiltins.EqNode create() {
            return new EqNodeGen();
        }

        @GeneratedBy(AbstractMethodBuiltins.EqNode.class)
        static final class EqNodeGen extends AbstractMethodBuiltins.EqNode {

            /**
             * Handle on state_0_ from which the two inlined profiles below take their bit ranges.
             */
            private static final InlineSupport.StateField STATE_0_EqNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The first condition profile takes bits 2 and 3 and the second bits 4 and 5 of
             * state_0_, above the two case bits; both are passed on every eqOrNe call.
             */
            @SuppressWarnings("unused") private static final InlinedConditionProfile INLINED_EQ_OR_NE_IS_BUILTIN_PROFILE_ = InlinedConditionProfile.inline(
                            InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_EqNode_UPDATER.subUpdater(2, 2)));
            @SuppressWarnings("unused") private static final InlinedConditionProfile INLINED_EQ_OR_NE_IS_METHOD_PROFILE_ = InlinedConditionProfile.inline(
                            InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_EqNode_UPDATER.subUpdater(4, 2)));

            /**
             * Bit 0 enables eqOrNe, bit 1 enables others, bits 2 to 5 hold the two inlined
             * profiles.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private EqNodeGen() {
            }

            /**
             * Returns false only when the op is equality or inequality and eqOrNe is not yet
             * enabled, so the others case never answers an Eq or Ne comparison. Example: state
             * 0b10 with an Eq op gives false, the fast path fails, and the slow path then enables
             * eqOrNe.
             */
            private boolean fallbackGuard_(int state_0, Object c, Object o, RichCmpOp op) {
                if ((state_0 & 0b1 /* is-active AbstractMethodBuiltins.EqNode.eqOrNe(Object, Object, RichCmpOp, Node, InlinedConditionProfile, InlinedConditionProfile) */) == 0 && op.isEqOrNe()) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object c, Object o, RichCmpOp op) {
                int state_0 = state_0_;
                // Either enabled case lets the fast path try the op tests; with state 0 it goes
                // straight to the slow path.
                if ((state_0 & 0b11) != 0 /* is-active AbstractMethodBuiltins.EqNode.eqOrNe(Object, Object, RichCmpOp, Node, InlinedConditionProfile, InlinedConditionProfile) || AbstractMethodBuiltins.EqNode.others(Object, Object, RichCmpOp) */) {
                    if ((state_0 & 0b1) != 0 /* is-active AbstractMethodBuiltins.EqNode.eqOrNe(Object, Object, RichCmpOp, Node, InlinedConditionProfile, InlinedConditionProfile) */ && op.isEqOrNe()) {
                        Node inliningTarget = this;
                        // eqOrNe is called without a class qualifier, so it runs as an inherited
                        // instance method, unlike others, which is static.
                        return eqOrNe(c, o, op, inliningTarget, INLINED_EQ_OR_NE_IS_BUILTIN_PROFILE_, INLINED_EQ_OR_NE_IS_METHOD_PROFILE_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active AbstractMethodBuiltins.EqNode.others(Object, Object, RichCmpOp) */ && fallbackGuard_(state_0, c, o, op)) {
                        return AbstractMethodBuiltins.EqNode.others(c, o, op);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(c, o, op);
            }

            /**
             * The op alone decides: any op with isEqOrNe true enables bit 0 and every other op
             * enables bit 1, so this path never throws. Example: a first call with LT sets 0b10, a
             * later Eq call adds bit 0 giving 0b11.
             */
            private Object executeAndSpecialize(Object c, Object o, RichCmpOp op) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                if (op.isEqOrNe()) {
                    inliningTarget = this;
                    state_0 |= 0b1 /* add-active AbstractMethodBuiltins.EqNode.eqOrNe(Object, Object, RichCmpOp, Node, InlinedConditionProfile, InlinedConditionProfile) */;
                    state_0_ = state_0;
                    return eqOrNe(c, o, op, inliningTarget, INLINED_EQ_OR_NE_IS_BUILTIN_PROFILE_, INLINED_EQ_OR_NE_IS_METHOD_PROFILE_);
                }
                state_0 |= 0b10 /* add-active AbstractMethodBuiltins.EqNode.others(Object, Object, RichCmpOp) */;
                state_0_ = state_0;
                return AbstractMethodBuiltins.EqNode.others(c, o, op);
            }

        }

    }

    /**
     * Factory to generate {@link AbstractMethodBuiltins.HashNode}.
     *
     * @see NodeFactory
     */
    @GeneratedBy(AbstractMethodBuiltins.HashNode.class)
    static final class HashNodeFactory implements NodeFactory<AbstractMethodBuiltins.HashNode> {

        /**
         * The single shared instance; the private constructor leaves getInstance as the only
         * access path.
         */
        private static final HashNodeFactory HASH_NODE_FACTORY_INSTANCE = new HashNodeFactory();

        private HashNodeFactory() {
        }

        @Override
        public Class<AbstractMethodBuiltins.HashNode> getNodeClass() {
            return AbstractMethodBuiltins.HashNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One executed value after the frame, the receiver being hashed.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public AbstractMethodBuiltins.HashNode createNode(Object... constants) {
            // Only the empty constants array is accepted; any constants cause
            // IllegalArgumentException.
            if (constants.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<AbstractMethodBuiltins.HashNode> getInstance() {
            return HASH_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates the node.
         *
         * @see NeverDefault
         */
        @NeverDefault
        public static AbstractMethodBuiltins.HashNode create() {
            return new HashNodeGen();
        }

        @GeneratedBy(AbstractMethodBuiltins.HashNode.class)
        static final class HashNodeGen extends AbstractMethodBuiltins.HashNode {

            /**
             * Bit 0 enables the PMethod hash and bit 1 the PBuiltinMethod hash.
             */
            @CompilationFinal private int state_0_;

            private HashNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long executeLong(VirtualFrame frameValue, Object self) {
                int state_0 = state_0_;
                if ((state_0 != 0 /* is-active hash(PMethod) || hash(PBuiltinMethod) */)) {
                    if ((state_0 & 0b1) != 0 /* is-selected AbstractMethodBuiltins.HashNode.hash(PMethod) */ && self instanceof PMethod) {
                        PMethod selfJava0_ = (PMethod) self;
                        return AbstractMethodBuiltins.HashNode.hash(selfJava0_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-selected AbstractMethodBuiltins.HashNode.hash(PBuiltinMethod) */ && self instanceof PBuiltinMethod) {
                        PBuiltinMethod selfJava1_ = (PBuiltinMethod) self;
                        return AbstractMethodBuiltins.HashNode.hash(selfJava1_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(self);
            }

            /**
             * Enables the case for the receiver's type, PMethod first; a receiver of any other
             * type ends in UnsupportedSpecializationException.
             */
            private long executeAndSpecialize(Object self) {
                int state_0 = state_0_;
                if (self instanceof PMethod) {
                    PMethod selfJava0_ = (PMethod) self;
                    state_0 = state_0 | 0b1 /* set-selected AbstractMethodBuiltins.HashNode.hash(PMethod) */;
                    state_0_ = state_0;
                    return AbstractMethodBuiltins.HashNode.hash(selfJava0_);
                }
                if (self instanceof PBuiltinMethod) {
                    PBuiltinMethod selfJava1_ = (PBuiltinMethod) self;
                    state_0 = state_0 | 0b10 /* set-selected AbstractMethodBuiltins.HashNode.hash(PBuiltinMethod) */;
                    state_0_ = state_0;
                    return AbstractMethodBuiltins.HashNode.hash(selfJava1_);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{self});
            }

        }

    }

    /**
     * Factory to generate {@link AbstractMethodBuiltins.GetModuleNode}.
     *
     * @see NodeFactory
     */
    @GeneratedBy(AbstractMethodBuiltins.GetModuleNode.class)
    static final class GetModuleNodeFactory implements NodeFactory<AbstractMethodBuiltins.GetModuleNode> {

        /**
         * The single shared instance; the private constructor leaves getInstance as the only
         * access path.
         */
        private static final GetModuleNodeFactory GET_MODULE_NODE_FACTORY_INSTANCE = new GetModuleNodeFactory();

        private GetModuleNodeFactory() {
        }

        @Override
        public Class<AbstractMethodBuiltins.GetModuleNode> getNodeClass() {
            return AbstractMethodBuiltins.GetModuleNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two executed values after the frame: the receiver and the value argument, whose
            // no-value status picks the case.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public AbstractMethodBuiltins.GetModuleNode createNode(Object... constants) {
            // Only the empty constants array is accepted; other input throws
            // IllegalArgumentException.
            if (constants.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<AbstractMethodBuiltins.GetModuleNode> getInstance() {
            return GET_MODULE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates the node.
         *
         * @see NeverDefault
         */
        @NeverDefault
        public static AbstractMethodBuiltins.GetModuleNode create() {
            return new GetModuleNodeGen();
        }

        @GeneratedBy(AbstractMethodBuiltins.GetModuleNode.class)
        static final class GetModuleNodeGen extends AbstractMethodBuiltins.GetModuleNode {

            /**
             * Handle on getModule0_state_0_, which lives in GetModule0Data rather than here; that
             * class's lookup() is used because the field is private to it.
             */
            private static final InlineSupport.StateField GET_MODULE0_GET_MODULE_NODE_GET_MODULE0_STATE_0_UPDATER = InlineSupport.StateField.create(
                            GetModuleNodeGen.GetModule0Data.lookup(), "getModule0_state_0_");
            /**
             * Inlined attribute lookup for the bit 0 case: it takes bits 0 to 16 of
             * GetModule0Data's state and ten reference fields declared in that data node, so it
             * works only with a GetModule0Data as its inlining target.
             */
            @SuppressWarnings("unused") private static final PyObjectLookupAttr INLINED_GET_MODULE0_LOOKUP_ = PyObjectLookupAttrNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, GET_MODULE0_GET_MODULE_NODE_GET_MODULE0_STATE_0_UPDATER.subUpdater(0, 17),
                                            InlineSupport.ReferenceField.create(GetModuleNodeGen.GetModule0Data.lookup(), "getModule0_lookup__field1_", ReadAttributeFromObjectNode.class),
                                            InlineSupport.ReferenceField.create(GetModuleNodeGen.GetModule0Data.lookup(), "getModule0_lookup__field2_", TruffleString.CodePointLengthNode.class),
                                            InlineSupport.ReferenceField.create(GetModuleNodeGen.GetModule0Data.lookup(), "getModule0_lookup__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                                            InlineSupport.ReferenceField.create(GetModuleNodeGen.GetModule0Data.lookup(), "getModule0_lookup__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(GetModuleNodeGen.GetModule0Data.lookup(), "getModule0_lookup__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(GetModuleNodeGen.GetModule0Data.lookup(), "getModule0_lookup__field6_", Node.class),
                                            InlineSupport.ReferenceField.create(GetModuleNodeGen.GetModule0Data.lookup(), "getModule0_lookup__field7_", Node.class),
                                            InlineSupport.ReferenceField.create(GetModuleNodeGen.GetModule0Data.lookup(), "getModule0_lookup__field8_", Node.class),
                                            InlineSupport.ReferenceField.create(GetModuleNodeGen.GetModule0Data.lookup(), "getModule0_lookup__field9_", Node.class),
                                            InlineSupport.ReferenceField.create(GetModuleNodeGen.GetModule0Data.lookup(), "getModule0_lookup__field10_", GetRegisteredClassNode.class)));
            /**
             * Inlined read node for the bit 0 case, taking bits 17 to 19 of the same data-node
             * state plus one cached Object field and one DynamicObject.GetNode child.
             */
            @SuppressWarnings("unused") private static final ReadAttributeFromPythonObjectNode INLINED_GET_MODULE0_READ_ATTR_NODE_ = ReadAttributeFromPythonObjectNodeGen.inline(
                            InlineSupport.InlineTarget.create(ReadAttributeFromPythonObjectNode.class, GET_MODULE0_GET_MODULE_NODE_GET_MODULE0_STATE_0_UPDATER.subUpdater(17, 3),
                                            InlineSupport.ReferenceField.create(GetModuleNodeGen.GetModule0Data.lookup(), "getModule0_readAttrNode__field1_", Object.class),
                                            InlineSupport.ReferenceField.create(GetModuleNodeGen.GetModule0Data.lookup(), "getModule0_readAttrNode__field2_", DynamicObject.GetNode.class)));

            /**
             * Bit 0: PBuiltinMethod with a no-value PNone; bit 1: PBuiltinMethod with any other
             * value; bit 2: PMethod with no value; bit 3: PMethod with any other value.
             */
            @CompilationFinal private int state_0_;
            /**
             * Holder for the bit 0 case's boundary call data and inlined nodes; null until that
             * case is first enabled.
             */
            @Child private GetModule0Data getModule0_cache;
            /**
             * Write node for the bit 1 case, created on first use.
             */
            @Child private WriteAttributeToPythonObjectNode getModule1_writeAttrNode_;
            /**
             * Attribute reader bound to SpecialAttributeNames.T___MODULE__ for the bit 2 case,
             * created on first use.
             */
            @Child private GetFixedAttributeNode getModule2_getAttributeNode_;

            private GetModuleNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self, Object value) {
                int state_0 = state_0_;
                if ((state_0 != 0 /* is-active getModule(VirtualFrame, PBuiltinMethod, PNone, Node, BoundaryCallData, PyObjectLookupAttr, ReadAttributeFromPythonObjectNode) || getModule(PBuiltinMethod, Object, WriteAttributeToPythonObjectNode) || getModule(VirtualFrame, PMethod, Object, GetFixedAttributeNode) || getModule(PMethod, Object, Node) */)) {
                    // Mask 0b0011 covers both PBuiltinMethod cases and mask 0b1100 below covers
                    // both PMethod cases, so only the group matching the receiver's type is
                    // examined.
                    if ((state_0 & 0b00000011) != 0 /* is-active AbstractMethodBuiltins.GetModuleNode.getModule(VirtualFrame, PBuiltinMethod, PNone, Node, BoundaryCallData, PyObjectLookupAttr, ReadAttributeFromPythonObjectNode) || AbstractMethodBuiltins.GetModuleNode.getModule(PBuiltinMethod, Object, WriteAttributeToPythonObjectNode) */ && self instanceof PBuiltinMethod) {
                        PBuiltinMethod selfJava1_ = (PBuiltinMethod) self;
                        // Needs a PNone that PGuards.isNoValue also accepts; a PNone that fails
                        // isNoValue falls through to the bit 1 case.
                        if ((state_0 & 0b00000001) != 0 /* is-active AbstractMethodBuiltins.GetModuleNode.getModule(VirtualFrame, PBuiltinMethod, PNone, Node, BoundaryCallData, PyObjectLookupAttr, ReadAttributeFromPythonObjectNode) */ && value instanceof PNone) {
                            PNone valueJava0_ = (PNone) value;
                            GetModule0Data s0_ = getModule0_cache;
                            if ((s0_ != null)) {
                                if ((PGuards.isNoValue(valueJava0_))) {
                                    // The inliningTarget here is the data node, not this, because
                                    // the inlined lookup and read nodes keep their bits and
                                    // children in GetModule0Data's fields.
                                    Node inliningTarget = s0_;
                                    return AbstractMethodBuiltins.GetModuleNode.getModule(frameValue, selfJava1_, valueJava0_, inliningTarget, s0_.boundaryCallData_, INLINED_GET_MODULE0_LOOKUP_, INLINED_GET_MODULE0_READ_ATTR_NODE_);
                                }
                            }
                        }
                        if ((state_0 & 0b00000010) != 0 /* is-active AbstractMethodBuiltins.GetModuleNode.getModule(PBuiltinMethod, Object, WriteAttributeToPythonObjectNode) */) {
                            WriteAttributeToPythonObjectNode writeAttrNodeValue = getModule1_writeAttrNode_;
                            // Runs only for values that are not no-value; a null field means the
                            // case is not ready and execution falls to the slow path.
                            if ((writeAttrNodeValue != null) && !PGuards.isNoValue(value)) {
                                return AbstractMethodBuiltins.GetModuleNode.getModule(selfJava1_, value, writeAttrNodeValue);
                            }
                        }
                    }
                    if ((state_0 & 0b00001100) != 0 /* is-active AbstractMethodBuiltins.GetModuleNode.getModule(VirtualFrame, PMethod, Object, GetFixedAttributeNode) || AbstractMethodBuiltins.GetModuleNode.getModule(PMethod, Object, Node) */ && self instanceof PMethod) {
                        PMethod selfJava0_ = (PMethod) self;
                        if ((state_0 & 0b00000100) != 0 /* is-active AbstractMethodBuiltins.GetModuleNode.getModule(VirtualFrame, PMethod, Object, GetFixedAttributeNode) */) {
                            GetFixedAttributeNode getAttributeNodeValue = getModule2_getAttributeNode_;
                            // The PMethod read case applies only when value is no-value and its
                            // cached reader has been stored.
                            if ((getAttributeNodeValue != null) && (PGuards.isNoValue(value))) {
                                return AbstractMethodBuiltins.GetModuleNode.getModule(frameValue, selfJava0_, value, getAttributeNodeValue);
                            }
                        }
                        if ((state_0 & 0b00001000) != 0 /* is-active AbstractMethodBuiltins.GetModuleNode.getModule(PMethod, Object, Node) */) {
                            // Any value other than no-value reaches this case; it needs no cached
                            // node beyond this node as inlining target.
                            if ((!PGuards.isNoValue(value))) {
                                Node inliningTarget = this;
                                return AbstractMethodBuiltins.GetModuleNode.getModule(selfJava0_, value, inliningTarget);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, self, value);
            }

            /**
             * Tries the four cases in order: builtin with no-value, builtin with another value,
             * method with no-value, method with another value. Example: a PBuiltinMethod with a
             * value that is not no-value skips the first block and enables bit 1; a PMethod with
             * no value enables bit 2.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object self, Object value) {
                int state_0 = state_0_;
                if (self instanceof PBuiltinMethod) {
                    PBuiltinMethod selfJava1_ = (PBuiltinMethod) self;
                    Node inliningTarget = null;
                    if (value instanceof PNone) {
                        PNone valueJava0_ = (PNone) value;
                        if ((PGuards.isNoValue(valueJava0_))) {
                            // The holder is adopted first so that the boundary call data can be
                            // created for it and inserted under it, making the holder its parent.
                            GetModule0Data s0_ = (GetModule0Data) this.insert((new GetModule0Data()));
                            inliningTarget = s0_;
                            IndirectCallData.BoundaryCallData boundaryCallData = (IndirectCallData.BoundaryCallData) s0_.insert((IndirectCallData.BoundaryCallData.createFor(s0_)));
                            Objects.requireNonNull(boundaryCallData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.boundaryCallData_ = boundaryCallData;
                            // Orders the holder's initialization, including boundaryCallData_,
                            // before the store that publishes it in getModule0_cache and before
                            // the state bit.
                            VarHandle.storeStoreFence();
                            getModule0_cache = s0_;
                            state_0 |= 0b00000001 /* add-active AbstractMethodBuiltins.GetModuleNode.getModule(VirtualFrame, PBuiltinMethod, PNone, Node, BoundaryCallData, PyObjectLookupAttr, ReadAttributeFromPythonObjectNode) */;
                            state_0_ = state_0;
                            return AbstractMethodBuiltins.GetModuleNode.getModule(frameValue, selfJava1_, valueJava0_, inliningTarget, boundaryCallData, INLINED_GET_MODULE0_LOOKUP_, INLINED_GET_MODULE0_READ_ATTR_NODE_);
                        }
                    }
                    if ((!PGuards.isNoValue(value))) {
                        WriteAttributeToPythonObjectNode writeAttrNodeValue = (WriteAttributeToPythonObjectNode) this.insert((WriteAttributeToPythonObjectNode.create()));
                        Objects.requireNonNull(writeAttrNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        getModule1_writeAttrNode_ = writeAttrNodeValue;
                        state_0 = state_0 | 0b00000010 /* set-active AbstractMethodBuiltins.GetModuleNode.getModule(PBuiltinMethod, Object, WriteAttributeToPythonObjectNode) */;
                        state_0_ = state_0;
                        return AbstractMethodBuiltins.GetModuleNode.getModule(selfJava1_, value, writeAttrNodeValue);
                    }
                }
                if (self instanceof PMethod) {
                    PMethod selfJava0_ = (PMethod) self;
                    if ((PGuards.isNoValue(value))) {
                        GetFixedAttributeNode getAttributeNodeValue = (GetFixedAttributeNode) this.insert((GetFixedAttributeNode.create(SpecialAttributeNames.T___MODULE__)));
                        Objects.requireNonNull(getAttributeNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        getModule2_getAttributeNode_ = getAttributeNodeValue;
                        state_0 |= 0b00000100 /* add-active AbstractMethodBuiltins.GetModuleNode.getModule(VirtualFrame, PMethod, Object, GetFixedAttributeNode) */;
                        state_0_ = state_0;
                        return AbstractMethodBuiltins.GetModuleNode.getModule(frameValue, selfJava0_, value, getAttributeNodeValue);
                    }
                    Node inliningTarget = null;
                    if ((!PGuards.isNoValue(value))) {
                        inliningTarget = this;
                        state_0 |= 0b00001000 /* add-active AbstractMethodBuiltins.GetModuleNode.getModule(PMethod, Object, Node) */;
                        state_0_ = state_0;
                        return AbstractMethodBuiltins.GetModuleNode.getModule(selfJava0_, value, inliningTarget);
                    }
                }
                // Reached only when self is neither PBuiltinMethod nor PMethod; for those two
                // types the no-value and not-no-value guards together match every value.
                throw new UnsupportedSpecializationException(this, null, new Object[]{self, value});
            }

            @GeneratedBy(AbstractMethodBuiltins.GetModuleNode.class)
            @DenyReplace
            private static final class GetModule0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * State bits of the inlined nodes only: 0 to 16 for the lookup node and 17 to 19
                 * for the read node.
                 */
                @CompilationFinal @UnsafeAccessedField private int getModule0_state_0_;
                @Child IndirectCallData.BoundaryCallData boundaryCallData_;
                @Child @UnsafeAccessedField private ReadAttributeFromObjectNode getModule0_lookup__field1_;
                @Child @UnsafeAccessedField private TruffleString.CodePointLengthNode getModule0_lookup__field2_;
                @Child @UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node getModule0_lookup__field3_;
                @Child @UnsafeAccessedField private Node getModule0_lookup__field4_;
                @Child @UnsafeAccessedField private Node getModule0_lookup__field5_;
                @Child @UnsafeAccessedField private Node getModule0_lookup__field6_;
                @Child @UnsafeAccessedField private Node getModule0_lookup__field7_;
                @Child @UnsafeAccessedField private Node getModule0_lookup__field8_;
                @Child @UnsafeAccessedField private Node getModule0_lookup__field9_;
                @Child @UnsafeAccessedField private GetRegisteredClassNode getModule0_lookup__field10_;
                @CompilationFinal @UnsafeAccessedField private Object getModule0_readAttrNode__field1_;
                @Child @UnsafeAccessedField private DynamicObject.GetNode getModule0_readAttrNode__field2_;

                GetModule0Data() {
                }

                /**
                 * Gives the InlineSupport descriptors above access to this class's private fields.
                 */
                private static MethodHandles.Lookup lookup() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

    /**
     * Factory to generate {@link AbstractMethodBuiltins.DocNode}.
     *
     * @see NodeFactory
     */
    @GeneratedBy(AbstractMethodBuiltins.DocNode.class)
    static final class DocNodeFactory implements NodeFactory<AbstractMethodBuiltins.DocNode> {

        /**
         * The single shared instance; the private constructor leaves getInstance as the only
         * access path.
         */
        private static final DocNodeFactory DOC_NODE_FACTORY_INSTANCE = new DocNodeFactory();

        private DocNodeFactory() {
        }

        @Override
        public Class<AbstractMethodBuiltins.DocNode> getNodeClass() {
            return AbstractMethodBuiltins.DocNode.class;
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
        public AbstractMethodBuiltins.DocNode createNode(Object... constants) {
            // Only the empty constants array is accepted; other input throws
            // IllegalArgumentException.
            if (constants.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<AbstractMethodBuiltins.DocNode> getInstance() {
            return DOC_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates the node.
         *
         * @see NeverDefault
         */
        @NeverDefault
        public static AbstractMethodBuiltins.DocNode create() {
            return new DocNodeGen();
        }

        @GeneratedBy(AbstractMethodBuiltins.DocNode.class)
        static final class DocNodeGen extends AbstractMethodBuiltins.DocNode {

            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * One inlined PyObjectGetAttr shared by both cases, taking bits 2 and 3 of state_0_
             * and the two getAttr_field children; bits 0 and 1 select the case.
             */
            @SuppressWarnings("unused") private static final PyObjectGetAttr INLINED_GET_ATTR = PyObjectGetAttrNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_0_UPDATER.subUpdater(2, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr_field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr_field2_", Node.class)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node getAttr_field1_;
            @Child @UnsafeAccessedField private Node getAttr_field2_;

            private DocNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self) {
                int state_0 = state_0_;
                // Tests PMethod first, then PBuiltinMethod; both cases pass this node as inlining
                // target for the shared attribute reader.
                if ((state_0 & 0b11) != 0 /* is-active AbstractMethodBuiltins.DocNode.getDoc(PMethod, Node, PyObjectGetAttr) || AbstractMethodBuiltins.DocNode.getDoc(PBuiltinMethod, Node, PyObjectGetAttr) */) {
                    if ((state_0 & 0b1) != 0 /* is-active AbstractMethodBuiltins.DocNode.getDoc(PMethod, Node, PyObjectGetAttr) */ && self instanceof PMethod) {
                        PMethod selfJava0_ = (PMethod) self;
                        Node inliningTarget = this;
                        return AbstractMethodBuiltins.DocNode.getDoc(selfJava0_, inliningTarget, INLINED_GET_ATTR);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active AbstractMethodBuiltins.DocNode.getDoc(PBuiltinMethod, Node, PyObjectGetAttr) */ && self instanceof PBuiltinMethod) {
                        PBuiltinMethod selfJava1_ = (PBuiltinMethod) self;
                        Node inliningTarget1 = this;
                        return AbstractMethodBuiltins.DocNode.getDoc(selfJava1_, inliningTarget1, INLINED_GET_ATTR);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(self);
            }

            /**
             * ORs in bit 0 for a PMethod or bit 1 for a PBuiltinMethod; any other receiver ends in
             * UnsupportedSpecializationException.
             */
            private Object executeAndSpecialize(Object self) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                if (self instanceof PMethod) {
                    PMethod selfJava0_ = (PMethod) self;
                    inliningTarget = this;
                    state_0 |= 0b1 /* add-active AbstractMethodBuiltins.DocNode.getDoc(PMethod, Node, PyObjectGetAttr) */;
                    state_0_ = state_0;
                    return AbstractMethodBuiltins.DocNode.getDoc(selfJava0_, inliningTarget, INLINED_GET_ATTR);
                }
                Node inliningTarget1 = null;
                if (self instanceof PBuiltinMethod) {
                    PBuiltinMethod selfJava1_ = (PBuiltinMethod) self;
                    inliningTarget1 = this;
                    state_0 |= 0b10 /* add-active AbstractMethodBuiltins.DocNode.getDoc(PBuiltinMethod, Node, PyObjectGetAttr) */;
                    state_0_ = state_0;
                    return AbstractMethodBuiltins.DocNode.getDoc(selfJava1_, inliningTarget1, INLINED_GET_ATTR);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{self});
            }

        }

    }

    /**
     * Factory to generate {@link AbstractMethodBuiltins.NameNode}.
     *
     * @see NodeFactory
     */
    @GeneratedBy(AbstractMethodBuiltins.NameNode.class)
    public static final class NameNodeFactory implements NodeFactory<AbstractMethodBuiltins.NameNode> {

        /**
         * The single shared instance; the private constructor leaves getInstance as the only
         * access path.
         */
        private static final NameNodeFactory NAME_NODE_FACTORY_INSTANCE = new NameNodeFactory();

        private NameNodeFactory() {
        }

        @Override
        public Class<AbstractMethodBuiltins.NameNode> getNodeClass() {
            return AbstractMethodBuiltins.NameNode.class;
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
        public AbstractMethodBuiltins.NameNode createNode(Object... constants) {
            // Only the empty constants array is accepted; other input throws
            // IllegalArgumentException.
            if (constants.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<AbstractMethodBuiltins.NameNode> getInstance() {
            return NAME_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates the node.
         *
         * @see NeverDefault
         */
        @NeverDefault
        public static AbstractMethodBuiltins.NameNode create() {
            return new NameNodeGen();
        }

        @GeneratedBy(AbstractMethodBuiltins.NameNode.class)
        public static final class NameNodeGen extends AbstractMethodBuiltins.NameNode {

            private static final InlineSupport.StateField STATE_0_NameNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The three inlined helpers split state_0_ with no case bits: string conversion takes
             * bits 0 to 6, the attribute reader bits 7 and 8, and the raise node bit 9.
             */
            @SuppressWarnings("unused") private static final CastToTruffleStringNode INLINED_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(
                            InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_NameNode_UPDATER.subUpdater(0, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toStringNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toStringNode__field3_", Node.class)));
            @SuppressWarnings("unused") private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_0_NameNode_UPDATER.subUpdater(7, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)));
            @SuppressWarnings("unused") private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_NameNode_UPDATER.subUpdater(9, 1)));

            /**
             * Holds only the inlined helpers' bits, since this node has a single path and no cases
             * to enable.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node toStringNode__field1_;
            @Child @UnsafeAccessedField private Node toStringNode__field2_;
            @Child @UnsafeAccessedField private Node toStringNode__field3_;
            @Child @UnsafeAccessedField private Node getAttr__field1_;
            @Child @UnsafeAccessedField private Node getAttr__field2_;

            private NameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self) {
                // Performs no type check or state test: every receiver goes to getName, with this
                // node as inlining target for all three helpers.
                Node inliningTarget = this;
                return AbstractMethodBuiltins.NameNode.getName(frameValue, self, inliningTarget, INLINED_TO_STRING_NODE_, INLINED_GET_ATTR_, INLINED_RAISE_NODE_);
            }

        }

    }

    /**
     * Factory to generate {@link AbstractMethodBuiltins.QualNameNode}.
     *
     * @see NodeFactory
     */
    @GeneratedBy(AbstractMethodBuiltins.QualNameNode.class)
    public static final class QualNameNodeFactory implements NodeFactory<AbstractMethodBuiltins.QualNameNode> {

        /**
         * The single shared instance; the private constructor leaves getInstance as the only
         * access path.
         */
        private static final QualNameNodeFactory QUAL_NAME_NODE_FACTORY_INSTANCE = new QualNameNodeFactory();

        private QualNameNodeFactory() {
        }

        @Override
        public Class<AbstractMethodBuiltins.QualNameNode> getNodeClass() {
            return AbstractMethodBuiltins.QualNameNode.class;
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
        public AbstractMethodBuiltins.QualNameNode createNode(Object... constants) {
            // Only the empty constants array is accepted; other input throws
            // IllegalArgumentException.
            if (constants.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<AbstractMethodBuiltins.QualNameNode> getInstance() {
            return QUAL_NAME_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates the node.
         *
         * @see NeverDefault
         */
        @NeverDefault
        public static AbstractMethodBuiltins.QualNameNode create() {
            return new QualNameNodeGen();
        }

        @GeneratedBy(AbstractMethodBuiltins.QualNameNode.class)
        public static final class QualNameNodeGen extends AbstractMethodBuiltins.QualNameNode {

            private static final InlineSupport.StateField STATE_0_QualNameNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Same bit layout as the name node: string conversion in bits 0 to 6, the qualname
             * reader in bits 7 and 8, the raise node in bit 9.
             */
            @SuppressWarnings("unused") private static final CastToTruffleStringNode INLINED_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(
                            InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_QualNameNode_UPDATER.subUpdater(0, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toStringNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toStringNode__field3_", Node.class)));
            @SuppressWarnings("unused") private static final PyObjectGetAttr INLINED_GET_QUALNAME_ = PyObjectGetAttrNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_0_QualNameNode_UPDATER.subUpdater(7, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getQualname__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getQualname__field2_", Node.class)));
            @SuppressWarnings("unused") private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_QualNameNode_UPDATER.subUpdater(9, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node toStringNode__field1_;
            @Child @UnsafeAccessedField private Node toStringNode__field2_;
            @Child @UnsafeAccessedField private Node toStringNode__field3_;
            @Child @UnsafeAccessedField private Node getQualname__field1_;
            @Child @UnsafeAccessedField private Node getQualname__field2_;

            private QualNameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self) {
                // Every receiver goes to getQualname without a type check or state test, using
                // this node as inlining target for the three helpers.
                Node inliningTarget = this;
                return AbstractMethodBuiltins.QualNameNode.getQualname(frameValue, self, inliningTarget, INLINED_TO_STRING_NODE_, INLINED_GET_QUALNAME_, INLINED_RAISE_NODE_);
            }

        }

    }

    /**
     * Factory to generate {@link AbstractMethodBuiltins.ReduceNode}.
     *
     * @see NodeFactory
     */
    @GeneratedBy(AbstractMethodBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<AbstractMethodBuiltins.ReduceNode> {

        /**
         * The single shared instance; the private constructor leaves getInstance as the only
         * access path.
         */
        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<AbstractMethodBuiltins.ReduceNode> getNodeClass() {
            return AbstractMethodBuiltins.ReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two executed values, each from its own ReadArgumentNode child: the receiver and a
            // second argument passed on as owner.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public AbstractMethodBuiltins.ReduceNode createNode(Object... constants) {
            // Accepts exactly one constant that is null or a ReadArgumentNode array; a null array
            // yields a node whose child fields are null.
            if (constants.length == 1 && (constants[0] == null || constants[0] instanceof ReadArgumentNode[])) {
                return create(((ReadArgumentNode[]) constants[0]));
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<AbstractMethodBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates the node with given child nodes and collection nodes..
         *
         * @see NeverDefault
         */
        @NeverDefault
        public static AbstractMethodBuiltins.ReduceNode create(ReadArgumentNode[] arguments) {
            return new ReduceNodeGen(((ReadArgumentNode[]) arguments));
        }

        @GeneratedBy(AbstractMethodBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends AbstractMethodBuiltins.ReduceNode {

            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined helpers sit above the four case bits: string conversion in bits 4 to 10, the
             * name reader in bits 11 and 12, and the second attribute reader in bits 13 and 14.
             */
            @SuppressWarnings("unused") private static final CastToTruffleStringNode INLINED_TO_STRING_NODE = CastToTruffleStringNodeGen.inline(
                            InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_UPDATER.subUpdater(4, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toStringNode_field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toStringNode_field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toStringNode_field3_", Node.class)));
            @SuppressWarnings("unused") private static final PyObjectGetAttr INLINED_GET_NAME = PyObjectGetAttrNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_0_UPDATER.subUpdater(11, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getName_field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getName_field2_", Node.class)));
            @SuppressWarnings("unused") private static final PyObjectGetAttr INLINED_GET_GET_ATTR = PyObjectGetAttrNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_0_UPDATER.subUpdater(13, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGetAttr_field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getGetAttr_field2_", Node.class)));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            /**
             * Bits 0 and 1 enable the module-or-null cases for PMethod and PBuiltinMethod, bits 2
             * and 3 the other-self cases for the same two types.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node toStringNode_field1_;
            @Child @UnsafeAccessedField private Node toStringNode_field2_;
            @Child @UnsafeAccessedField private Node toStringNode_field3_;
            @Child @UnsafeAccessedField private Node getName_field1_;
            @Child @UnsafeAccessedField private Node getName_field2_;
            @Child @UnsafeAccessedField private Node getGetAttr_field1_;
            @Child @UnsafeAccessedField private Node getGetAttr_field2_;

            private ReduceNodeGen(ReadArgumentNode[] arguments) {
                // Element 0 becomes the receiver child and element 1 the owner child; a missing
                // element or null array leaves that field null.
                this.arguments0_ = (arguments != null && (0) < (arguments.length) ? ((ReadArgumentNode) (arguments[0])) : null);
                this.arguments1_ = (arguments != null && (1) < (arguments.length) ? ((ReadArgumentNode) (arguments[1])) : null);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // Both children run once, receiver then owner, before any dispatch; the slow path
                // reuses these values rather than re-reading them.
                Object selfValue0_ = this.arguments0_.execute(frameValue);
                Object ownerValue0_ = this.arguments1_.execute(frameValue);
                if ((state_0 & 0b1111) != 0 /* is-active doSelfIsModule(VirtualFrame, PMethod, Object) || doSelfIsModule(VirtualFrame, PBuiltinMethod, Object) || doSelfIsObject(VirtualFrame, PMethod, Object) || doSelfIsObject(VirtualFrame, PBuiltinMethod, Object) */) {
                    if ((state_0 & 0b0001) != 0 /* is-active AbstractMethodBuiltins.ReduceNode.doSelfIsModule(VirtualFrame, PMethod, Object, Node, CastToTruffleStringNode, PyObjectGetAttr) */ && selfValue0_ instanceof PMethod) {
                        PMethod self0_ = (PMethod) selfValue0_;
                        Object owner0_ = ownerValue0_;
                        // The isSelfModuleOrNull guard is evaluated on every call, so a node with
                        // bits 0 and 2 both enabled still routes each PMethod to the case its
                        // guard allows.
                        if ((isSelfModuleOrNull(self0_))) {
                            Node inliningTarget = this;
                            return AbstractMethodBuiltins.ReduceNode.doSelfIsModule(frameValue, self0_, owner0_, inliningTarget, INLINED_TO_STRING_NODE, INLINED_GET_NAME);
                        }
                    }
                    if ((state_0 & 0b0010) != 0 /* is-active AbstractMethodBuiltins.ReduceNode.doSelfIsModule(VirtualFrame, PBuiltinMethod, Object, Node, CastToTruffleStringNode, PyObjectGetAttr) */ && selfValue0_ instanceof PBuiltinMethod) {
                        PBuiltinMethod self1_ = (PBuiltinMethod) selfValue0_;
                        Object owner1_ = ownerValue0_;
                        if ((isSelfModuleOrNull(self1_))) {
                            Node inliningTarget1 = this;
                            return AbstractMethodBuiltins.ReduceNode.doSelfIsModule(frameValue, self1_, owner1_, inliningTarget1, INLINED_TO_STRING_NODE, INLINED_GET_NAME);
                        }
                    }
                    if ((state_0 & 0b0100) != 0 /* is-active AbstractMethodBuiltins.ReduceNode.doSelfIsObject(VirtualFrame, PMethod, Object, Node, CastToTruffleStringNode, PyObjectGetAttr, PyObjectGetAttr, PythonLanguage) */ && selfValue0_ instanceof PMethod) {
                        PMethod self0_1 = (PMethod) selfValue0_;
                        Object owner0_1 = ownerValue0_;
                        if ((!(isSelfModuleOrNull(self0_1)))) {
                            Node inliningTarget2 = this;
                            // The language is fetched on each call through
                            // PythonLanguage.get(this) rather than kept in a field.
                            PythonLanguage language = PythonLanguage.get(this);
                            // doSelfIsObject is an inherited instance method and receives both
                            // attribute readers, the second reader before the name reader, while
                            // doSelfIsModule receives only the name reader.
                            return doSelfIsObject(frameValue, self0_1, owner0_1, inliningTarget2, INLINED_TO_STRING_NODE, INLINED_GET_GET_ATTR, INLINED_GET_NAME, language);
                        }
                    }
                    if ((state_0 & 0b1000) != 0 /* is-active AbstractMethodBuiltins.ReduceNode.doSelfIsObject(VirtualFrame, PBuiltinMethod, Object, Node, CastToTruffleStringNode, PyObjectGetAttr, PyObjectGetAttr, PythonLanguage) */ && selfValue0_ instanceof PBuiltinMethod) {
                        PBuiltinMethod self1_1 = (PBuiltinMethod) selfValue0_;
                        Object owner1_1 = ownerValue0_;
                        if ((!(isSelfModuleOrNull(self1_1)))) {
                            Node inliningTarget3 = this;
                            PythonLanguage language1 = PythonLanguage.get(this);
                            return doSelfIsObject(frameValue, self1_1, owner1_1, inliningTarget3, INLINED_TO_STRING_NODE, INLINED_GET_GET_ATTR, INLINED_GET_NAME, language1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue0_, ownerValue0_);
            }

            /**
             * Tries module-or-null for PMethod, then for PBuiltinMethod, then the other-self cases
             * in the same type order. Example: a PMethod for which isSelfModuleOrNull is false
             * skips the first two blocks and enables bit 2, giving state 0b0100.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue0_, Object ownerValue0_) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                if (selfValue0_ instanceof PMethod) {
                    PMethod self0_ = (PMethod) selfValue0_;
                    Object owner0_ = ownerValue0_;
                    if ((isSelfModuleOrNull(self0_))) {
                        inliningTarget = this;
                        state_0 = state_0 | 0b0001 /* set-active AbstractMethodBuiltins.ReduceNode.doSelfIsModule(VirtualFrame, PMethod, Object, Node, CastToTruffleStringNode, PyObjectGetAttr) */;
                        state_0_ = state_0;
                        return AbstractMethodBuiltins.ReduceNode.doSelfIsModule(frameValue, self0_, owner0_, inliningTarget, INLINED_TO_STRING_NODE, INLINED_GET_NAME);
                    }
                }
                Node inliningTarget1 = null;
                if (selfValue0_ instanceof PBuiltinMethod) {
                    PBuiltinMethod self1_ = (PBuiltinMethod) selfValue0_;
                    Object owner1_ = ownerValue0_;
                    if ((isSelfModuleOrNull(self1_))) {
                        inliningTarget1 = this;
                        state_0 = state_0 | 0b0010 /* set-active AbstractMethodBuiltins.ReduceNode.doSelfIsModule(VirtualFrame, PBuiltinMethod, Object, Node, CastToTruffleStringNode, PyObjectGetAttr) */;
                        state_0_ = state_0;
                        return AbstractMethodBuiltins.ReduceNode.doSelfIsModule(frameValue, self1_, owner1_, inliningTarget1, INLINED_TO_STRING_NODE, INLINED_GET_NAME);
                    }
                }
                PythonLanguage language = null;
                Node inliningTarget2 = null;
                if (selfValue0_ instanceof PMethod) {
                    PMethod self0_1 = (PMethod) selfValue0_;
                    Object owner0_1 = ownerValue0_;
                    if ((!(isSelfModuleOrNull(self0_1)))) {
                        inliningTarget2 = this;
                        language = PythonLanguage.get(this);
                        state_0 = state_0 | 0b0100 /* set-active AbstractMethodBuiltins.ReduceNode.doSelfIsObject(VirtualFrame, PMethod, Object, Node, CastToTruffleStringNode, PyObjectGetAttr, PyObjectGetAttr, PythonLanguage) */;
                        state_0_ = state_0;
                        return doSelfIsObject(frameValue, self0_1, owner0_1, inliningTarget2, INLINED_TO_STRING_NODE, INLINED_GET_GET_ATTR, INLINED_GET_NAME, language);
                    }
                }
                PythonLanguage language1 = null;
                Node inliningTarget3 = null;
                if (selfValue0_ instanceof PBuiltinMethod) {
                    PBuiltinMethod self1_1 = (PBuiltinMethod) selfValue0_;
                    Object owner1_1 = ownerValue0_;
                    if ((!(isSelfModuleOrNull(self1_1)))) {
                        inliningTarget3 = this;
                        language1 = PythonLanguage.get(this);
                        state_0 = state_0 | 0b1000 /* set-active AbstractMethodBuiltins.ReduceNode.doSelfIsObject(VirtualFrame, PBuiltinMethod, Object, Node, CastToTruffleStringNode, PyObjectGetAttr, PyObjectGetAttr, PythonLanguage) */;
                        state_0_ = state_0;
                        return doSelfIsObject(frameValue, self1_1, owner1_1, inliningTarget3, INLINED_TO_STRING_NODE, INLINED_GET_GET_ATTR, INLINED_GET_NAME, language1);
                    }
                }
                // Reached only when the receiver is neither PMethod nor PBuiltinMethod, since for
                // those types the guard and its negation cover every receiver; both child nodes
                // are reported with their values.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, new Object[]{selfValue0_, ownerValue0_});
            }

        }

    }

}
