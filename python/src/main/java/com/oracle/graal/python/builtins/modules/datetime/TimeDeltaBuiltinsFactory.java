/*
 * Supplies the node factories and node classes behind the Python timedelta builtins, including the
 * constructor, comparison, hashing, arithmetic, unary operators and the days, seconds,
 * microseconds and total-seconds accessors. getFactories hands out one shared factory per builtin.
 * Each factory checks the arguments given to createNode and builds a Gen subclass of a node
 * declared in TimeDeltaBuiltins. Each Gen node's execute collects its helper nodes and forwards to
 * a static method of that parent node, so this code wires helpers and caches but holds no
 * timedelta logic of its own. Helpers are either inlined into bit ranges of int state fields plus
 * reference fields on the host node, or created on first execution and published behind a flag
 * bit. Several factories also offer a shared uncached node that fetches uncached helpers on every
 * call.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.AbsNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.AddNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.BoolNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.DaysNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.DivModNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.DivNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.FloorDivNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.HashNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.MicrosecondsNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.ModNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.MulNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.NegNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.NewNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.PosNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.ReduceNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.ReprNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.RichCmpNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.SecondsNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.StrNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.SubNode;
import com.oracle.graal.python.builtins.modules.datetime.TimeDeltaBuiltins.TotalSecondsNode;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.lib.PyDeltaCheckNode;
import com.oracle.graal.python.lib.PyDeltaCheckNodeGen;
import com.oracle.graal.python.lib.PyFloatCheckNode;
import com.oracle.graal.python.lib.PyFloatCheckNodeGen;
import com.oracle.graal.python.lib.PyLongCheckNode;
import com.oracle.graal.python.lib.PyLongCheckNodeGen;
import com.oracle.graal.python.lib.PyNumberAddNode;
import com.oracle.graal.python.lib.PyNumberFloorDivideNode;
import com.oracle.graal.python.lib.PyNumberMultiplyNode;
import com.oracle.graal.python.lib.PyNumberTrueDivideNode;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.graal.python.lib.PyTupleGetItem;
import com.oracle.graal.python.lib.PyTupleGetItemNodeGen;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData.BoundaryCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlinableField;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString.HashCodeNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(TimeDeltaBuiltins.class)
public final class TimeDeltaBuiltinsFactory {

    /**
     * The unchecked warning is suppressed because List.of is fed a raw NodeFactory array, and the
     * list's element type is asserted by the declared return type rather than checked.
     */
    @SuppressWarnings("unchecked")
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // Builds an immutable list of 21 factories, one per builtin node, each taken from that
        // factory's shared instance. The array order is the order callers see. A new builtin node
        // whose factory is left out of this array is absent from the returned list even if its
        // factory class exists below.
        return List.of(new NodeFactory[]{NewNodeFactory.getInstance(), BoolNodeFactory.getInstance(), ReprNodeFactory.getInstance(), StrNodeFactory.getInstance(), ReduceNodeFactory.getInstance(), RichCmpNodeFactory.getInstance(), HashNodeFactory.getInstance(), AddNodeFactory.getInstance(), SubNodeFactory.getInstance(), MulNodeFactory.getInstance(), DivNodeFactory.getInstance(), FloorDivNodeFactory.getInstance(), DivModNodeFactory.getInstance(), ModNodeFactory.getInstance(), AbsNodeFactory.getInstance(), PosNodeFactory.getInstance(), NegNodeFactory.getInstance(), DaysNodeFactory.getInstance(), SecondsNodeFactory.getInstance(), MicrosecondsNodeFactory.getInstance(), TotalSecondsNodeFactory.getInstance()});
    }

    /**
     * Factory for the constructor node. It is the only factory here whose create takes a
     * parameter, an array of argument readers that the built node executes itself, while every
     * other factory's create takes nothing.
     */
    @GeneratedBy(TimeDeltaBuiltins.NewNode.class)
    public static final class NewNodeFactory implements NodeFactory<NewNode> {

        private NewNodeFactory() {
        }

        /**
         * Accepts exactly one argument that is either null or a ReadArgumentNode array. The
         * explicit null test matters because instanceof is false for null; a null array is passed
         * on and leaves all eight reader slots empty. Any other shape, such as two arguments or a
         * plain Object array, fails with IllegalArgumentException.
         */
        @Override
        public NewNode createNode(Object... args) {
            if (args.length == 1 && (args[0] == null || args[0] instanceof ReadArgumentNode[])) {
                return NewNodeFactory.create((ReadArgumentNode[]) args[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<NewNode> getNodeClass() {
            return NewNode.class;
        }

        /**
         * Eight ReadArgumentNode entries, one per child slot of NewNodeGen. Changing the number of
         * argument positions means keeping this list, the eight fields and the constructor's copy
         * steps in step with each other.
         */
        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class,
                           ReadArgumentNode.class,
                           ReadArgumentNode.class,
                           ReadArgumentNode.class,
                           ReadArgumentNode.class,
                           ReadArgumentNode.class,
                           ReadArgumentNode.class,
                           ReadArgumentNode.class);
        }

        /**
         * The single node signature is the one ReadArgumentNode array parameter that create and
         * createNode accept.
         */
        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Public accessor for the shared factory; the private constructor above means this is the
         * only NewNodeFactory object.
         */
        public static NodeFactory<NewNode> getInstance() {
            return NEW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NewNode create(ReadArgumentNode[] arguments) {
            return new NewNodeGen(arguments);
        }

        private static final NewNodeFactory NEW_NODE_FACTORY_INSTANCE = new NewNodeFactory();

        /**
         * Constructor node that evaluates its own argument readers and passes their values,
         * together with an inlined constructor helper, to NewNode.newTimeDelta.
         */
        @GeneratedBy(TimeDeltaBuiltins.NewNode.class)
        public static final class NewNodeGen extends TimeDeltaBuiltins.NewNode {

            /**
             * Updater that gives inlined helpers access to bits of state_0_ through a method
             * handle lookup, since an inlined helper keeps no state field of its own and reads its
             * bits from the host node.
             */
            private static final InlineSupport.StateField STATE_0_NewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Static inlined helper whose state is one bit at offset 0 of state_0_ plus the
             * reference fields newNode__field1_ and newNode__field2_. Because it is static, one
             * object serves every NewNodeGen instance and finds each instance's data through the
             * inlining target passed at call time.
             */
            private static final TimeDeltaNodes.NewNode INLINED_NEW_NODE_ = TimeDeltaNodesFactory.NewNodeGen.inline(InlineTarget.create(TimeDeltaNodes.NewNode.class, new InlinableField[]{STATE_0_NewNode_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field1_", TypeNodes.GetInstanceShape.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field2_", BoundaryCallData.class)}));
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @Child private ReadArgumentNode arguments4_;
            @Child private ReadArgumentNode arguments5_;
            @Child private ReadArgumentNode arguments6_;
            @Child private ReadArgumentNode arguments7_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Reference slots reserved for the inlined constructor helper. They are accessed only
             * through the ReferenceField handles built into INLINED_NEW_NODE_, never by name in
             * this class, which is what the unsafe-access marker records.
             */
            @Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetInstanceShape newNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private BoundaryCallData newNode__field2_;

            /**
             * Copies positions 0 to 7 of the array into the slots. A null array or one shorter
             * than eight leaves the missing slots null, and entries past index 7 are ignored. For
             * example, a three-element array fills arguments0_ to arguments2_ and leaves the other
             * five null.
             */
            private NewNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
                this.arguments4_ = arguments != null && 4 < arguments.length ? arguments[4] : null;
                this.arguments5_ = arguments != null && 5 < arguments.length ? arguments[5] : null;
                this.arguments6_ = arguments != null && 6 < arguments.length ? arguments[6] : null;
                this.arguments7_ = arguments != null && 7 < arguments.length ? arguments[7] : null;
            }

            /**
             * Marked as an inlining root so the host compiler may inline the delegation chain
             * below into this method.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // All eight readers run in order 0 to 7 against the same frame before any
                // construction starts, so argument reads with side effects happen left to right.
                // Every slot is dereferenced without a null check, so this node relies on having
                // been built with eight readers.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                Object arguments5Value_ = this.arguments5_.execute(frameValue);
                Object arguments6Value_ = this.arguments6_.execute(frameValue);
                Object arguments7Value_ = this.arguments7_.execute(frameValue);
                // The node itself is the inlining target, which is how the shared static
                // INLINED_NEW_NODE_ reaches this instance's state bit and reference fields.
                Node inliningTarget__ = this;
                // Passes the frame, all eight argument values, the inlining target and the helper
                // to newTimeDelta; the argument order here must match that method's parameter
                // order exactly.
                return NewNode.newTimeDelta(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, arguments7Value_, inliningTarget__, INLINED_NEW_NODE_);
            }

        }
    }

    /**
     * Factory for the truth-value node. Besides cached nodes it hands out one shared uncached node
     * for callers that run it without adopting it into a tree.
     */
    @GeneratedBy(TimeDeltaBuiltins.BoolNode.class)
    static final class BoolNodeFactory implements NodeFactory<BoolNode> {

        private BoolNodeFactory() {
        }

        /**
         * Takes no arguments; any argument at all is rejected with IllegalArgumentException. Every
         * zero-argument factory in this class performs the same check.
         */
        @Override
        public BoolNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return BoolNodeFactory.create();
        }

        @Override
        public Class<BoolNode> getNodeClass() {
            return BoolNode.class;
        }

        /**
         * A single Node entry stands for the one receiver value passed to executeBool.
         */
        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * One empty node signature, because create takes no parameters.
         */
        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Returns the same shared UNCACHED object as getUncached below, so both entry points give
         * callers one and the same node.
         */
        @Override
        public BoolNode getUncachedInstance() {
            return BoolNodeFactory.BoolNodeGen.UNCACHED;
        }

        /**
         * Package-private, unlike the public getInstance of the constructor, repr, str and reduce
         * factories; from outside the package this factory is reached through getFactories.
         */
        static NodeFactory<BoolNode> getInstance() {
            return BOOL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BoolNode create() {
            return new BoolNodeGen();
        }

        @NeverDefault
        public static BoolNode getUncached() {
            return BoolNodeFactory.BoolNodeGen.UNCACHED;
        }

        private static final BoolNodeFactory BOOL_NODE_FACTORY_INSTANCE = new BoolNodeFactory();

        /**
         * Cached truth-value node whose only helper is an inlined reader for the receiver's
         * timedelta value.
         */
        @GeneratedBy(TimeDeltaBuiltins.BoolNode.class)
        static final class BoolNodeGen extends TimeDeltaBuiltins.BoolNode {

            private static final InlineSupport.StateField STATE_0_BoolNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined value reader takes two ranges of state_0_, bits 0 to 3 and bits 4 to 6,
             * plus one reference field, so seven of the 32 state bits are in use in this node.
             */
            private static final TemporalValueNodes.GetTimeDeltaValue INLINED_READ_TIME_DELTA_VALUE_NODE_ = TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.inline(InlineTarget.create(TemporalValueNodes.GetTimeDeltaValue.class, new InlinableField[]{STATE_0_BoolNode_UPDATER.subUpdater(0, 4), STATE_0_BoolNode_UPDATER.subUpdater(4, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readTimeDeltaValueNode__field2_", Node.class)}));
            /**
             * Built once when the class initializes and returned by both getUncached and
             * getUncachedInstance.
             */
            private static final BoolNodeFactory.BoolNodeGen.Uncached UNCACHED = new BoolNodeFactory.BoolNodeGen.Uncached();
            @Child @InlineSupport.UnsafeAccessedField private Node readTimeDeltaValueNode__field2_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private BoolNodeGen() {
            }

            /**
             * Forwards the receiver to BoolNode.bool with this node as inlining target. No type
             * test happens at this level, so the rules for which receivers are accepted are left
             * to bool and the value reader.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean executeBool(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                return BoolNode.bool(arg0Value, inliningTarget__, INLINED_READ_TIME_DELTA_VALUE_NODE_);
            }

            @GeneratedBy(TimeDeltaBuiltins.BoolNode.class)
            @DenyReplace
            private static final class Uncached extends BoolNode implements UnadoptableNode {

                @Override
                public boolean executeBool(VirtualFrame frameValue, Object arg0Value) {
                    // Moving to the interpreter keeps this path out of compiled code; the uncached
                    // reader is fetched on every call and this node is passed as inlining target.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return BoolNode.bool(arg0Value, this, TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.getUncached());
                }

            }
        }
    }

    /**
     * Factory for the repr node; the built node keeps no helpers and no state, so there is no
     * uncached variant to offer.
     */
    @GeneratedBy(TimeDeltaBuiltins.ReprNode.class)
    public static final class ReprNodeFactory implements NodeFactory<ReprNode> {

        private ReprNodeFactory() {
        }

        @Override
        public ReprNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return ReprNodeFactory.create();
        }

        @Override
        public Class<ReprNode> getNodeClass() {
            return ReprNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReprNode create() {
            return new ReprNodeGen();
        }

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        @GeneratedBy(TimeDeltaBuiltins.ReprNode.class)
        public static final class ReprNodeGen extends TimeDeltaBuiltins.ReprNode {

            private ReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Passes only the receiver: repr gets neither frame nor inlining target, so it has
                // no inlined helpers of this node available.
                return ReprNode.repr(arg0Value);
            }

        }
    }

    /**
     * Factory for the str node, built the same way as repr but with an inlining target.
     */
    @GeneratedBy(TimeDeltaBuiltins.StrNode.class)
    public static final class StrNodeFactory implements NodeFactory<StrNode> {

        private StrNodeFactory() {
        }

        @Override
        public StrNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return StrNodeFactory.create();
        }

        @Override
        public Class<StrNode> getNodeClass() {
            return StrNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<StrNode> getInstance() {
            return STR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StrNode create() {
            return new StrNodeGen();
        }

        private static final StrNodeFactory STR_NODE_FACTORY_INSTANCE = new StrNodeFactory();

        @GeneratedBy(TimeDeltaBuiltins.StrNode.class)
        public static final class StrNodeGen extends TimeDeltaBuiltins.StrNode {

            private StrNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                // Unlike repr, str receives this node as inlining target, though no inlined helper
                // fields are declared here.
                return StrNode.str(arg0Value, inliningTarget__);
            }

        }
    }

    /**
     * Factory for the reduce node used for pickling support; it is public like the constructor,
     * repr and str factories.
     */
    @GeneratedBy(TimeDeltaBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<ReduceNode> {

        private ReduceNodeFactory() {
        }

        @Override
        public ReduceNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return ReduceNodeFactory.create();
        }

        @Override
        public Class<ReduceNode> getNodeClass() {
            return ReduceNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReduceNode create() {
            return new ReduceNodeGen();
        }

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        @GeneratedBy(TimeDeltaBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends TimeDeltaBuiltins.ReduceNode {

            private static final InlineSupport.StateField STATE_0_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * GetClassNode takes bits 0 to 11 of state_0_ and two reference fields. Ranges of
             * different helpers must never overlap, so widening one helper's range means shifting
             * every range that follows.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, new InlinableField[]{STATE_0_ReduceNode_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)}));
            /**
             * The value reader follows the class helper at bits 12 to 15 and 16 to 18, for 19 bits
             * in use overall.
             */
            private static final TemporalValueNodes.GetTimeDeltaValue INLINED_READ_TIME_DELTA_VALUE_NODE_ = TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.inline(InlineTarget.create(TemporalValueNodes.GetTimeDeltaValue.class, new InlinableField[]{STATE_0_ReduceNode_UPDATER.subUpdater(12, 4), STATE_0_ReduceNode_UPDATER.subUpdater(16, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readTimeDeltaValueNode__field2_", Node.class)}));
            @Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node readTimeDeltaValueNode__field2_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                // The language instance is looked up from this node on every call and passed to
                // reduce along with the class helper and the value reader.
                PythonLanguage language__ = PythonLanguage.get(this);
                return ReduceNode.reduce(arg0Value, inliningTarget__, language__, INLINED_GET_CLASS_NODE_, INLINED_READ_TIME_DELTA_VALUE_NODE_);
            }

        }
    }

    /**
     * Factory for the rich comparison node, which takes two operands and an operator.
     */
    @GeneratedBy(TimeDeltaBuiltins.RichCmpNode.class)
    static final class RichCmpNodeFactory implements NodeFactory<RichCmpNode> {

        private RichCmpNodeFactory() {
        }

        @Override
        public RichCmpNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return RichCmpNodeFactory.create();
        }

        @Override
        public Class<RichCmpNode> getNodeClass() {
            return RichCmpNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries: the two operands and the comparison operator, which execute receives
            // typed as RichCmpOp.
            return List.of(Node.class,
                           Node.class,
                           Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<RichCmpNode> getInstance() {
            return RICH_CMP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static RichCmpNode create() {
            return new RichCmpNodeGen();
        }

        private static final RichCmpNodeFactory RICH_CMP_NODE_FACTORY_INSTANCE = new RichCmpNodeFactory();

        @GeneratedBy(TimeDeltaBuiltins.RichCmpNode.class)
        static final class RichCmpNodeGen extends RichCmpNode {

            private static final InlineSupport.StateField STATE_0_RichCmpNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The type check helper sits in bits 0 to 2 with one reference field; the value reader
             * follows at bits 3 to 6 and 7 to 9.
             */
            private static final PyDeltaCheckNode INLINED_CHECK_NODE_ = PyDeltaCheckNodeGen.inline(InlineTarget.create(PyDeltaCheckNode.class, new InlinableField[]{STATE_0_RichCmpNode_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkNode__field1_", Node.class)}));
            private static final TemporalValueNodes.GetTimeDeltaValue INLINED_READ_TIME_DELTA_VALUE_NODE_ = TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.inline(InlineTarget.create(TemporalValueNodes.GetTimeDeltaValue.class, new InlinableField[]{STATE_0_RichCmpNode_UPDATER.subUpdater(3, 4), STATE_0_RichCmpNode_UPDATER.subUpdater(7, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readTimeDeltaValueNode__field2_", Node.class)}));
            @Child @InlineSupport.UnsafeAccessedField private Node checkNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node readTimeDeltaValueNode__field2_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private RichCmpNodeGen() {
            }

            /**
             * Hands both operands and the operator to richCmp together with the type check and
             * value reader. Neither operand is tested here, so mixed-type comparisons are decided
             * inside richCmp.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                Node inliningTarget__ = this;
                return RichCmpNode.richCmp(arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_CHECK_NODE_, INLINED_READ_TIME_DELTA_VALUE_NODE_);
            }

        }
    }

    /**
     * Factory for the hash node; its node returns a primitive long instead of an Object.
     */
    @GeneratedBy(TimeDeltaBuiltins.HashNode.class)
    static final class HashNodeFactory implements NodeFactory<HashNode> {

        private HashNodeFactory() {
        }

        @Override
        public HashNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return HashNodeFactory.create();
        }

        @Override
        public Class<HashNode> getNodeClass() {
            return HashNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<HashNode> getInstance() {
            return HASH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static HashNode create() {
            return new HashNodeGen();
        }

        private static final HashNodeFactory HASH_NODE_FACTORY_INSTANCE = new HashNodeFactory();

        @GeneratedBy(TimeDeltaBuiltins.HashNode.class)
        static final class HashNodeGen extends HashNode {

            private static final InlineSupport.StateField STATE_0_HashNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The object hash helper takes bits 0 to 6 and three reference fields, the first typed
             * as TruffleString's HashCodeNode; the value reader follows at bits 7 to 10 and 11 to
             * 13.
             */
            private static final PyObjectHashNode INLINED_HASH_NODE_ = PyObjectHashNodeGen.inline(InlineTarget.create(PyObjectHashNode.class, new InlinableField[]{STATE_0_HashNode_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field1_", HashCodeNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field3_", Node.class)}));
            private static final TemporalValueNodes.GetTimeDeltaValue INLINED_READ_TIME_DELTA_VALUE_NODE_ = TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.inline(InlineTarget.create(TemporalValueNodes.GetTimeDeltaValue.class, new InlinableField[]{STATE_0_HashNode_UPDATER.subUpdater(7, 4), STATE_0_HashNode_UPDATER.subUpdater(11, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readTimeDeltaValueNode__field2_", Node.class)}));
            @Child @InlineSupport.UnsafeAccessedField private HashCodeNode hashNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node hashNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node hashNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node readTimeDeltaValueNode__field2_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private HashNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long executeLong(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                PythonLanguage language__ = PythonLanguage.get(this);
                return HashNode.hash(frameValue, arg0Value, inliningTarget__, language__, INLINED_HASH_NODE_, INLINED_READ_TIME_DELTA_VALUE_NODE_);
            }

        }
    }

    /**
     * Factory for the addition node; like the truth-value factory it also serves a shared uncached
     * instance.
     */
    @GeneratedBy(TimeDeltaBuiltins.AddNode.class)
    static final class AddNodeFactory implements NodeFactory<AddNode> {

        private AddNodeFactory() {
        }

        @Override
        public AddNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return AddNodeFactory.create();
        }

        @Override
        public Class<AddNode> getNodeClass() {
            return AddNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class,
                           Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public AddNode getUncachedInstance() {
            return AddNodeFactory.AddNodeGen.UNCACHED;
        }

        static NodeFactory<AddNode> getInstance() {
            return ADD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AddNode create() {
            return new AddNodeGen();
        }

        @NeverDefault
        public static AddNode getUncached() {
            return AddNodeFactory.AddNodeGen.UNCACHED;
        }

        private static final AddNodeFactory ADD_NODE_FACTORY_INSTANCE = new AddNodeFactory();

        @GeneratedBy(TimeDeltaBuiltins.AddNode.class)
        static final class AddNodeGen extends AddNode {

            private static final InlineSupport.StateField STATE_0_AddNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Three helpers share state_0_: the constructor helper at bit 0, the type check at
             * bits 1 to 3, and the value reader at bits 4 to 7 and 8 to 10, eleven bits in all.
             */
            private static final TimeDeltaNodes.NewNode INLINED_NEW_NODE_ = TimeDeltaNodesFactory.NewNodeGen.inline(InlineTarget.create(TimeDeltaNodes.NewNode.class, new InlinableField[]{STATE_0_AddNode_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field1_", TypeNodes.GetInstanceShape.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field2_", BoundaryCallData.class)}));
            private static final PyDeltaCheckNode INLINED_CHECK_NODE_ = PyDeltaCheckNodeGen.inline(InlineTarget.create(PyDeltaCheckNode.class, new InlinableField[]{STATE_0_AddNode_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkNode__field1_", Node.class)}));
            private static final TemporalValueNodes.GetTimeDeltaValue INLINED_READ_TIME_DELTA_VALUE_NODE_ = TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.inline(InlineTarget.create(TemporalValueNodes.GetTimeDeltaValue.class, new InlinableField[]{STATE_0_AddNode_UPDATER.subUpdater(4, 4), STATE_0_AddNode_UPDATER.subUpdater(8, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readTimeDeltaValueNode__field2_", Node.class)}));
            private static final AddNodeFactory.AddNodeGen.Uncached UNCACHED = new AddNodeFactory.AddNodeGen.Uncached();
            @Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetInstanceShape newNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private BoundaryCallData newNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node checkNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node readTimeDeltaValueNode__field2_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private AddNodeGen() {
            }

            /**
             * Passes the frame, both operands and the three inlined helpers to add. Operand types
             * are not tested here, so which operand combinations are accepted is decided inside
             * add.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                Node inliningTarget__ = this;
                return AddNode.add(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_NEW_NODE_, INLINED_CHECK_NODE_, INLINED_READ_TIME_DELTA_VALUE_NODE_);
            }

            /**
             * Shared uncached addition node; it cannot be adopted or replaced and builds no state
             * of its own.
             */
            @GeneratedBy(TimeDeltaBuiltins.AddNode.class)
            @DenyReplace
            private static final class Uncached extends AddNode implements UnadoptableNode {

                @Override
                public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                    // Leaves compiled code first, then supplies the uncached constructor helper,
                    // type check and value reader on every call, with this node as inlining
                    // target.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    return AddNode.add(frameValue, arg0Value, arg1Value, this, TimeDeltaNodes.NewNode.getUncached(), PyDeltaCheckNodeGen.getUncached(), TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.getUncached());
                }

            }
        }
    }

    /**
     * Factory for the subtraction node, with both a cached node and a shared uncached one.
     */
    @GeneratedBy(TimeDeltaBuiltins.SubNode.class)
    static final class SubNodeFactory implements NodeFactory<SubNode> {

        private SubNodeFactory() {
        }

        @Override
        public SubNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return SubNodeFactory.create();
        }

        @Override
        public Class<SubNode> getNodeClass() {
            return SubNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class,
                           Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public SubNode getUncachedInstance() {
            return SubNodeFactory.SubNodeGen.UNCACHED;
        }

        static NodeFactory<SubNode> getInstance() {
            return SUB_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SubNode create() {
            return new SubNodeGen();
        }

        @NeverDefault
        public static SubNode getUncached() {
            return SubNodeFactory.SubNodeGen.UNCACHED;
        }

        private static final SubNodeFactory SUB_NODE_FACTORY_INSTANCE = new SubNodeFactory();

        @GeneratedBy(TimeDeltaBuiltins.SubNode.class)
        static final class SubNodeGen extends SubNode {

            private static final InlineSupport.StateField STATE_0_SubNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Same layout as the addition node: constructor helper at bit 0, type check at bits 1
             * to 3, value reader at bits 4 to 7 and 8 to 10.
             */
            private static final TimeDeltaNodes.NewNode INLINED_NEW_NODE_ = TimeDeltaNodesFactory.NewNodeGen.inline(InlineTarget.create(TimeDeltaNodes.NewNode.class, new InlinableField[]{STATE_0_SubNode_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field1_", TypeNodes.GetInstanceShape.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field2_", BoundaryCallData.class)}));
            private static final PyDeltaCheckNode INLINED_CHECK_NODE_ = PyDeltaCheckNodeGen.inline(InlineTarget.create(PyDeltaCheckNode.class, new InlinableField[]{STATE_0_SubNode_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkNode__field1_", Node.class)}));
            private static final TemporalValueNodes.GetTimeDeltaValue INLINED_READ_TIME_DELTA_VALUE_NODE_ = TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.inline(InlineTarget.create(TemporalValueNodes.GetTimeDeltaValue.class, new InlinableField[]{STATE_0_SubNode_UPDATER.subUpdater(4, 4), STATE_0_SubNode_UPDATER.subUpdater(8, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readTimeDeltaValueNode__field2_", Node.class)}));
            private static final SubNodeFactory.SubNodeGen.Uncached UNCACHED = new SubNodeFactory.SubNodeGen.Uncached();
            @Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetInstanceShape newNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private BoundaryCallData newNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node checkNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node readTimeDeltaValueNode__field2_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private SubNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                Node inliningTarget__ = this;
                // Passes both operands in their given order; since subtraction is not symmetric,
                // swapping arg0Value and arg1Value here would change results.
                return SubNode.sub(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_NEW_NODE_, INLINED_CHECK_NODE_, INLINED_READ_TIME_DELTA_VALUE_NODE_);
            }

            @GeneratedBy(TimeDeltaBuiltins.SubNode.class)
            @DenyReplace
            private static final class Uncached extends SubNode implements UnadoptableNode {

                @Override
                public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    // Uncached counterpart of the call above, with each helper fetched uncached on
                    // every call.
                    return SubNode.sub(frameValue, arg0Value, arg1Value, this, TimeDeltaNodes.NewNode.getUncached(), PyDeltaCheckNodeGen.getUncached(), TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.getUncached());
                }

            }
        }
    }

    /**
     * Factory for the multiplication node. Its node mixes inlined helpers with three children that
     * are created on first execution.
     */
    @GeneratedBy(TimeDeltaBuiltins.MulNode.class)
    static final class MulNodeFactory implements NodeFactory<MulNode> {

        private MulNodeFactory() {
        }

        @Override
        public MulNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return MulNodeFactory.create();
        }

        @Override
        public Class<MulNode> getNodeClass() {
            return MulNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class,
                           Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MulNode getUncachedInstance() {
            return MulNodeFactory.MulNodeGen.UNCACHED;
        }

        static NodeFactory<MulNode> getInstance() {
            return MUL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MulNode create() {
            return new MulNodeGen();
        }

        @NeverDefault
        public static MulNode getUncached() {
            return MulNodeFactory.MulNodeGen.UNCACHED;
        }

        private static final MulNodeFactory MUL_NODE_FACTORY_INSTANCE = new MulNodeFactory();

        @GeneratedBy(TimeDeltaBuiltins.MulNode.class)
        static final class MulNodeGen extends MulNode {

            /**
             * Bit 0 of state_0_ is not handed to any helper; it flags that the three lazily
             * created children are installed.
             */
            private static final InlineSupport.StateField STATE_0_MulNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise helper is inlined into bit 1 alone and needs no reference fields.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_MulNode_UPDATER.subUpdater(1, 1)));
            /**
             * The integer check takes bits 2 to 7 and the float check bits 8 to 11, the latter
             * with a builtin-class profile as its reference field.
             */
            private static final PyLongCheckNode INLINED_LONG_CHECK_NODE_ = PyLongCheckNodeGen.inline(InlineTarget.create(PyLongCheckNode.class, new InlinableField[]{STATE_0_MulNode_UPDATER.subUpdater(2, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "longCheckNode__field1_", Node.class)}));
            private static final PyFloatCheckNode INLINED_FLOAT_CHECK_NODE_ = PyFloatCheckNodeGen.inline(InlineTarget.create(PyFloatCheckNode.class, new InlinableField[]{STATE_0_MulNode_UPDATER.subUpdater(8, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "floatCheckNode__field1_", IsBuiltinObjectProfile.class)}));
            /**
             * The method call helper takes bits 12 to 20 and nine reference fields, including
             * slots for unary through quaternary call nodes.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_OBJ_ARGS_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlinableField[]{STATE_0_MulNode_UPDATER.subUpdater(12, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field9_", Node.class)}));
            /**
             * A second state word is needed because state_0_ runs out: the tuple item helper needs
             * 13 bits, which go to bits 0 to 12 of state_1_.
             */
            private static final InlineSupport.StateField STATE_1_MulNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final PyTupleGetItem INLINED_TUPLE_GET_ITEM_ = PyTupleGetItemNodeGen.inline(InlineTarget.create(PyTupleGetItem.class, new InlinableField[]{STATE_1_MulNode_UPDATER.subUpdater(0, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tupleGetItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tupleGetItem__field2_", Node.class)}));
            /**
             * The remaining helpers fill the top of state_0_: constructor helper at bit 21, type
             * check at bits 22 to 24, value reader at bits 25 to 28 and 29 to 31. That uses all 32
             * bits, so any further inlined state would have to go into state_1_.
             */
            private static final TimeDeltaNodes.NewNode INLINED_NEW_NODE_ = TimeDeltaNodesFactory.NewNodeGen.inline(InlineTarget.create(TimeDeltaNodes.NewNode.class, new InlinableField[]{STATE_0_MulNode_UPDATER.subUpdater(21, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field1_", TypeNodes.GetInstanceShape.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field2_", BoundaryCallData.class)}));
            private static final PyDeltaCheckNode INLINED_CHECK_NODE_ = PyDeltaCheckNodeGen.inline(InlineTarget.create(PyDeltaCheckNode.class, new InlinableField[]{STATE_0_MulNode_UPDATER.subUpdater(22, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkNode__field1_", Node.class)}));
            private static final TemporalValueNodes.GetTimeDeltaValue INLINED_READ_TIME_DELTA_VALUE_NODE_ = TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.inline(InlineTarget.create(TemporalValueNodes.GetTimeDeltaValue.class, new InlinableField[]{STATE_0_MulNode_UPDATER.subUpdater(25, 4), STATE_0_MulNode_UPDATER.subUpdater(29, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readTimeDeltaValueNode__field2_", Node.class)}));
            private static final MulNodeFactory.MulNodeGen.Uncached UNCACHED = new MulNodeFactory.MulNodeGen.Uncached();
            @Child @InlineSupport.UnsafeAccessedField private Node longCheckNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private IsBuiltinObjectProfile floatCheckNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field4_;
            @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethodObjArgs__field5_;
            @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethodObjArgs__field6_;
            @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethodObjArgs__field7_;
            @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethodObjArgs__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field9_;
            @Child @InlineSupport.UnsafeAccessedField private Node tupleGetItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node tupleGetItem__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node checkNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node readTimeDeltaValueNode__field2_;
            /**
             * Cached children that are not inlined; they start null and are filled by
             * executeAndSpecialize on the first call.
             */
            @Child private BoundaryCallData boundaryCallData_;
            @Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetInstanceShape newNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private BoundaryCallData newNode__field2_;
            @Child private PyNumberAddNode addNode_;
            @Child private PyNumberMultiplyNode multiplyNode_;
            /**
             * Bit 0 marks the cached children as installed; bits 1 to 31 belong to the inlined
             * helpers above, and state_1_ holds the tuple helper's bits.
             */
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

            private MulNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Fast path: when bit 0 is set and all three cached children are non-null, calls
                // mul directly. The null checks mean that a node seen with the flag set but a
                // child not yet visible still takes the slow path instead of passing null along.
                int state_0 = this.state_0_;
                if ((state_0 & 0b1) != 0) {
                    PyNumberAddNode addNode__ = this.addNode_;
                    if (addNode__ != null) {
                        PyNumberMultiplyNode multiplyNode__ = this.multiplyNode_;
                        if (multiplyNode__ != null) {
                            BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                            if (boundaryCallData__ != null) {
                                Node inliningTarget__ = this;
                                return MulNode.mul(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_RAISE_NODE_, INLINED_LONG_CHECK_NODE_, INLINED_FLOAT_CHECK_NODE_, INLINED_CALL_METHOD_OBJ_ARGS_, INLINED_TUPLE_GET_ITEM_, addNode__, multiplyNode__, INLINED_NEW_NODE_, INLINED_CHECK_NODE_, INLINED_READ_TIME_DELTA_VALUE_NODE_, boundaryCallData__);
                            }
                        }
                    }
                }
                // Reached on the first call or when a child is missing. Invalidating first makes
                // compiled code that treated state_0_ as constant drop out before the state
                // changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Creates and adopts the addition, multiplication and boundary call children in that
             * order, sets bit 0 and runs mul. Each child is checked for null because the cache
             * promises a non-default value, and a store fence before each field write ensures that
             * a thread that sees the reference also sees a fully built child.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__;
                inliningTarget__ = this;
                PyNumberAddNode addNode__ = (PyNumberAddNode) super.insert((PyNumberAddNode.create()));
                Objects.requireNonNull(addNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.addNode_ = addNode__;
                PyNumberMultiplyNode multiplyNode__ = (PyNumberMultiplyNode) super.insert((PyNumberMultiplyNode.create()));
                Objects.requireNonNull(multiplyNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.multiplyNode_ = multiplyNode__;
                // The boundary call data is created for this specific node, while the other two
                // children come from plain create calls.
                BoundaryCallData boundaryCallData__ = (BoundaryCallData) super.insert((BoundaryCallData.createFor(this)));
                Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.boundaryCallData_ = boundaryCallData__;
                // The flag is set only after all three fields are written, so the fast path does
                // not see bit 0 before the children exist. A repeat visit here replaces all three
                // children with fresh ones.
                state_0 = this.state_0_ = state_0 | 0b1;
                return MulNode.mul(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_RAISE_NODE_, INLINED_LONG_CHECK_NODE_, INLINED_FLOAT_CHECK_NODE_, INLINED_CALL_METHOD_OBJ_ARGS_, INLINED_TUPLE_GET_ITEM_, addNode__, multiplyNode__, INLINED_NEW_NODE_, INLINED_CHECK_NODE_, INLINED_READ_TIME_DELTA_VALUE_NODE_, boundaryCallData__);
            }

            /**
             * Shared uncached multiplication node; it keeps no children and no state bits.
             */
            @GeneratedBy(TimeDeltaBuiltins.MulNode.class)
            @DenyReplace
            private static final class Uncached extends MulNode implements UnadoptableNode {

                @Override
                public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    // Supplies uncached versions of all eleven helpers in the same parameter order
                    // as the cached calls above; that order has to match mul's signature.
                    return MulNode.mul(frameValue, arg0Value, arg1Value, this, PRaiseNode.getUncached(), PyLongCheckNode.getUncached(), PyFloatCheckNodeGen.getUncached(), PyObjectCallMethodObjArgs.getUncached(), PyTupleGetItemNodeGen.getUncached(), PyNumberAddNode.getUncached(), PyNumberMultiplyNode.getUncached(), TimeDeltaNodes.NewNode.getUncached(), PyDeltaCheckNodeGen.getUncached(), TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.getUncached(), BoundaryCallData.getUncached());
                }

            }
        }
    }

    /**
     * Factory for the true division node. Its layout matches multiplication with an added
     * true-division child and separate left and right type checks.
     */
    @GeneratedBy(TimeDeltaBuiltins.DivNode.class)
    static final class DivNodeFactory implements NodeFactory<DivNode> {

        private DivNodeFactory() {
        }

        @Override
        public DivNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return DivNodeFactory.create();
        }

        @Override
        public Class<DivNode> getNodeClass() {
            return DivNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class,
                           Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public DivNode getUncachedInstance() {
            return DivNodeFactory.DivNodeGen.UNCACHED;
        }

        static NodeFactory<DivNode> getInstance() {
            return DIV_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DivNode create() {
            return new DivNodeGen();
        }

        @NeverDefault
        public static DivNode getUncached() {
            return DivNodeFactory.DivNodeGen.UNCACHED;
        }

        private static final DivNodeFactory DIV_NODE_FACTORY_INSTANCE = new DivNodeFactory();

        @GeneratedBy(TimeDeltaBuiltins.DivNode.class)
        static final class DivNodeGen extends DivNode {

            private static final InlineSupport.StateField STATE_0_DivNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The first part of state_0_ matches multiplication: flag at bit 0, raise at bit 1,
             * integer check at bits 2 to 7, float check at bits 8 to 11, method call helper at
             * bits 12 to 20.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_DivNode_UPDATER.subUpdater(1, 1)));
            private static final PyLongCheckNode INLINED_LONG_CHECK_NODE_ = PyLongCheckNodeGen.inline(InlineTarget.create(PyLongCheckNode.class, new InlinableField[]{STATE_0_DivNode_UPDATER.subUpdater(2, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "longCheckNode__field1_", Node.class)}));
            private static final PyFloatCheckNode INLINED_FLOAT_CHECK_NODE_ = PyFloatCheckNodeGen.inline(InlineTarget.create(PyFloatCheckNode.class, new InlinableField[]{STATE_0_DivNode_UPDATER.subUpdater(8, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "floatCheckNode__field1_", IsBuiltinObjectProfile.class)}));
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_OBJ_ARGS_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlinableField[]{STATE_0_DivNode_UPDATER.subUpdater(12, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field9_", Node.class)}));
            private static final InlineSupport.StateField STATE_1_DivNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The tuple item helper again takes bits 0 to 12 of state_1_, leaving that word's
             * higher bits for later ranges.
             */
            private static final PyTupleGetItem INLINED_TUPLE_GET_ITEM_ = PyTupleGetItemNodeGen.inline(InlineTarget.create(PyTupleGetItem.class, new InlinableField[]{STATE_1_DivNode_UPDATER.subUpdater(0, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tupleGetItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tupleGetItem__field2_", Node.class)}));
            private static final TimeDeltaNodes.NewNode INLINED_NEW_NODE_ = TimeDeltaNodesFactory.NewNodeGen.inline(InlineTarget.create(TimeDeltaNodes.NewNode.class, new InlinableField[]{STATE_0_DivNode_UPDATER.subUpdater(21, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field1_", TypeNodes.GetInstanceShape.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field2_", BoundaryCallData.class)}));
            /**
             * Left and right operands get their own type check helpers, at bits 22 to 24 and 25 to
             * 27, following the constructor helper at bit 21.
             */
            private static final PyDeltaCheckNode INLINED_CHECK_LEFT_ = PyDeltaCheckNodeGen.inline(InlineTarget.create(PyDeltaCheckNode.class, new InlinableField[]{STATE_0_DivNode_UPDATER.subUpdater(22, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkLeft__field1_", Node.class)}));
            private static final PyDeltaCheckNode INLINED_CHECK_RIGHT_ = PyDeltaCheckNodeGen.inline(InlineTarget.create(PyDeltaCheckNode.class, new InlinableField[]{STATE_0_DivNode_UPDATER.subUpdater(25, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkRight__field1_", Node.class)}));
            /**
             * Only bits 28 to 31 remain in state_0_, which fits the value reader's four-bit range,
             * so its three-bit range is placed in bits 13 to 15 of state_1_, directly after the
             * tuple helper.
             */
            private static final TemporalValueNodes.GetTimeDeltaValue INLINED_READ_TIME_DELTA_VALUE_NODE_ = TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.inline(InlineTarget.create(TemporalValueNodes.GetTimeDeltaValue.class, new InlinableField[]{STATE_0_DivNode_UPDATER.subUpdater(28, 4), STATE_1_DivNode_UPDATER.subUpdater(13, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readTimeDeltaValueNode__field2_", Node.class)}));
            private static final DivNodeFactory.DivNodeGen.Uncached UNCACHED = new DivNodeFactory.DivNodeGen.Uncached();
            @Child @InlineSupport.UnsafeAccessedField private Node longCheckNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private IsBuiltinObjectProfile floatCheckNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field4_;
            @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethodObjArgs__field5_;
            @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethodObjArgs__field6_;
            @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethodObjArgs__field7_;
            @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethodObjArgs__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field9_;
            @Child @InlineSupport.UnsafeAccessedField private Node tupleGetItem__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node tupleGetItem__field2_;
            @Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetInstanceShape newNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private BoundaryCallData newNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node checkLeft__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node checkRight__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node readTimeDeltaValueNode__field2_;
            @Child private BoundaryCallData boundaryCallData_;
            @Child private PyNumberAddNode addNode_;
            @Child private PyNumberMultiplyNode multiplyNode_;
            /**
             * Adds a true-division child to the addition, multiplication and boundary call
             * children; all four are installed together under the one flag bit.
             */
            @Child private PyNumberTrueDivideNode trueDivideNode_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

            private DivNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Fast path: calls div only when bit 0 is set and all four cached children are
                // non-null, otherwise falls to specialization.
                int state_0 = this.state_0_;
                if ((state_0 & 0b1) != 0) {
                    PyNumberAddNode addNode__ = this.addNode_;
                    if (addNode__ != null) {
                        PyNumberMultiplyNode multiplyNode__ = this.multiplyNode_;
                        if (multiplyNode__ != null) {
                            PyNumberTrueDivideNode trueDivideNode__ = this.trueDivideNode_;
                            if (trueDivideNode__ != null) {
                                BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                                if (boundaryCallData__ != null) {
                                    Node inliningTarget__ = this;
                                    return DivNode.div(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_RAISE_NODE_, INLINED_LONG_CHECK_NODE_, INLINED_FLOAT_CHECK_NODE_, INLINED_CALL_METHOD_OBJ_ARGS_, INLINED_TUPLE_GET_ITEM_, addNode__, multiplyNode__, trueDivideNode__, INLINED_NEW_NODE_, INLINED_CHECK_LEFT_, INLINED_CHECK_RIGHT_, INLINED_READ_TIME_DELTA_VALUE_NODE_, boundaryCallData__);
                                }
                            }
                        }
                    }
                }
                // Invalidates compiled code before the slow path writes state_0_, so no compiled
                // code keeps using the old flag value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Installs addition, multiplication, true division and boundary call children in that
             * order, each behind a null check and a store fence, then sets bit 0 and runs div with
             * the same helpers.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__;
                inliningTarget__ = this;
                PyNumberAddNode addNode__ = (PyNumberAddNode) super.insert((PyNumberAddNode.create()));
                Objects.requireNonNull(addNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.addNode_ = addNode__;
                PyNumberMultiplyNode multiplyNode__ = (PyNumberMultiplyNode) super.insert((PyNumberMultiplyNode.create()));
                Objects.requireNonNull(multiplyNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.multiplyNode_ = multiplyNode__;
                PyNumberTrueDivideNode trueDivideNode__ = (PyNumberTrueDivideNode) super.insert((PyNumberTrueDivideNode.create()));
                Objects.requireNonNull(trueDivideNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.trueDivideNode_ = trueDivideNode__;
                BoundaryCallData boundaryCallData__ = (BoundaryCallData) super.insert((BoundaryCallData.createFor(this)));
                Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.boundaryCallData_ = boundaryCallData__;
                // Setting the flag last keeps the fast path from seeing it before all four fields
                // are written.
                state_0 = this.state_0_ = state_0 | 0b1;
                return DivNode.div(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_RAISE_NODE_, INLINED_LONG_CHECK_NODE_, INLINED_FLOAT_CHECK_NODE_, INLINED_CALL_METHOD_OBJ_ARGS_, INLINED_TUPLE_GET_ITEM_, addNode__, multiplyNode__, trueDivideNode__, INLINED_NEW_NODE_, INLINED_CHECK_LEFT_, INLINED_CHECK_RIGHT_, INLINED_READ_TIME_DELTA_VALUE_NODE_, boundaryCallData__);
            }

            /**
             * Shared uncached true division node.
             */
            @GeneratedBy(TimeDeltaBuiltins.DivNode.class)
            @DenyReplace
            private static final class Uncached extends DivNode implements UnadoptableNode {

                @Override
                public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    // The uncached type check is passed twice, once for the left and once for the
                    // right check parameter; thirteen helpers are supplied in div's parameter
                    // order.
                    return DivNode.div(frameValue, arg0Value, arg1Value, this, PRaiseNode.getUncached(), PyLongCheckNode.getUncached(), PyFloatCheckNodeGen.getUncached(), PyObjectCallMethodObjArgs.getUncached(), PyTupleGetItemNodeGen.getUncached(), PyNumberAddNode.getUncached(), PyNumberMultiplyNode.getUncached(), PyNumberTrueDivideNode.getUncached(), TimeDeltaNodes.NewNode.getUncached(), PyDeltaCheckNodeGen.getUncached(), PyDeltaCheckNodeGen.getUncached(), TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.getUncached(), BoundaryCallData.getUncached());
                }

            }
        }
    }

    /**
     * Factory for the floor division node, which uses fewer helpers than true division.
     */
    @GeneratedBy(TimeDeltaBuiltins.FloorDivNode.class)
    static final class FloorDivNodeFactory implements NodeFactory<FloorDivNode> {

        private FloorDivNodeFactory() {
        }

        @Override
        public FloorDivNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return FloorDivNodeFactory.create();
        }

        @Override
        public Class<FloorDivNode> getNodeClass() {
            return FloorDivNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class,
                           Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public FloorDivNode getUncachedInstance() {
            return FloorDivNodeFactory.FloorDivNodeGen.UNCACHED;
        }

        static NodeFactory<FloorDivNode> getInstance() {
            return FLOOR_DIV_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FloorDivNode create() {
            return new FloorDivNodeGen();
        }

        @NeverDefault
        public static FloorDivNode getUncached() {
            return FloorDivNodeFactory.FloorDivNodeGen.UNCACHED;
        }

        private static final FloorDivNodeFactory FLOOR_DIV_NODE_FACTORY_INSTANCE = new FloorDivNodeFactory();

        @GeneratedBy(TimeDeltaBuiltins.FloorDivNode.class)
        static final class FloorDivNodeGen extends FloorDivNode {

            private static final InlineSupport.StateField STATE_0_FloorDivNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Needs neither a raise helper, a float check nor a boundary call child. Bit 0 is
             * still the install flag, and the integer check takes bits 1 to 6.
             */
            private static final PyLongCheckNode INLINED_LONG_CHECK_NODE_ = PyLongCheckNodeGen.inline(InlineTarget.create(PyLongCheckNode.class, new InlinableField[]{STATE_0_FloorDivNode_UPDATER.subUpdater(1, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "longCheckNode__field1_", Node.class)}));
            /**
             * Constructor helper at bit 7, left and right checks at bits 8 to 10 and 11 to 13, and
             * further down the value reader at bits 14 to 17 and 18 to 20: 21 bits in total, so
             * one state word is enough.
             */
            private static final TimeDeltaNodes.NewNode INLINED_NEW_NODE_ = TimeDeltaNodesFactory.NewNodeGen.inline(InlineTarget.create(TimeDeltaNodes.NewNode.class, new InlinableField[]{STATE_0_FloorDivNode_UPDATER.subUpdater(7, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field1_", TypeNodes.GetInstanceShape.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field2_", BoundaryCallData.class)}));
            private static final PyDeltaCheckNode INLINED_CHECK_LEFT_ = PyDeltaCheckNodeGen.inline(InlineTarget.create(PyDeltaCheckNode.class, new InlinableField[]{STATE_0_FloorDivNode_UPDATER.subUpdater(8, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkLeft__field1_", Node.class)}));
            private static final PyDeltaCheckNode INLINED_CHECK_RIGHT_ = PyDeltaCheckNodeGen.inline(InlineTarget.create(PyDeltaCheckNode.class, new InlinableField[]{STATE_0_FloorDivNode_UPDATER.subUpdater(11, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkRight__field1_", Node.class)}));
            private static final TemporalValueNodes.GetTimeDeltaValue INLINED_READ_TIME_DELTA_VALUE_NODE_ = TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.inline(InlineTarget.create(TemporalValueNodes.GetTimeDeltaValue.class, new InlinableField[]{STATE_0_FloorDivNode_UPDATER.subUpdater(14, 4), STATE_0_FloorDivNode_UPDATER.subUpdater(18, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readTimeDeltaValueNode__field2_", Node.class)}));
            private static final FloorDivNodeFactory.FloorDivNodeGen.Uncached UNCACHED = new FloorDivNodeFactory.FloorDivNodeGen.Uncached();
            @Child @InlineSupport.UnsafeAccessedField private Node longCheckNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetInstanceShape newNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private BoundaryCallData newNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node checkLeft__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node checkRight__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node readTimeDeltaValueNode__field2_;
            @Child private PyNumberAddNode addNode_;
            @Child private PyNumberMultiplyNode multiplyNode_;
            /**
             * Floor division child, installed together with the addition and multiplication
             * children.
             */
            @Child private PyNumberFloorDivideNode floorDivideNode_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private FloorDivNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Fast path: calls div when bit 0 is set and the three children are non-null; the
                // frame and both operands are passed in their given order.
                int state_0 = this.state_0_;
                if ((state_0 & 0b1) != 0) {
                    PyNumberAddNode addNode__ = this.addNode_;
                    if (addNode__ != null) {
                        PyNumberMultiplyNode multiplyNode__ = this.multiplyNode_;
                        if (multiplyNode__ != null) {
                            PyNumberFloorDivideNode floorDivideNode__ = this.floorDivideNode_;
                            if (floorDivideNode__ != null) {
                                Node inliningTarget__ = this;
                                return FloorDivNode.div(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_LONG_CHECK_NODE_, INLINED_NEW_NODE_, addNode__, multiplyNode__, floorDivideNode__, INLINED_CHECK_LEFT_, INLINED_CHECK_RIGHT_, INLINED_READ_TIME_DELTA_VALUE_NODE_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Installs addition, multiplication and floor division children, each null-checked and
             * fenced before publishing, then sets bit 0 and runs div.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__;
                inliningTarget__ = this;
                PyNumberAddNode addNode__ = (PyNumberAddNode) super.insert((PyNumberAddNode.create()));
                Objects.requireNonNull(addNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.addNode_ = addNode__;
                PyNumberMultiplyNode multiplyNode__ = (PyNumberMultiplyNode) super.insert((PyNumberMultiplyNode.create()));
                Objects.requireNonNull(multiplyNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.multiplyNode_ = multiplyNode__;
                PyNumberFloorDivideNode floorDivideNode__ = (PyNumberFloorDivideNode) super.insert((PyNumberFloorDivideNode.create()));
                Objects.requireNonNull(floorDivideNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.floorDivideNode_ = floorDivideNode__;
                // The flag is set only after the three fields are written, matching the order the
                // fast path checks.
                state_0 = this.state_0_ = state_0 | 0b1;
                return FloorDivNode.div(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_LONG_CHECK_NODE_, INLINED_NEW_NODE_, addNode__, multiplyNode__, floorDivideNode__, INLINED_CHECK_LEFT_, INLINED_CHECK_RIGHT_, INLINED_READ_TIME_DELTA_VALUE_NODE_);
            }

            @GeneratedBy(TimeDeltaBuiltins.FloorDivNode.class)
            @DenyReplace
            private static final class Uncached extends FloorDivNode implements UnadoptableNode {

                @Override
                public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    // Uncached floor division with eight helpers in div's parameter order, the
                    // uncached type check again supplied for both sides.
                    return FloorDivNode.div(frameValue, arg0Value, arg1Value, this, PyLongCheckNode.getUncached(), TimeDeltaNodes.NewNode.getUncached(), PyNumberAddNode.getUncached(), PyNumberMultiplyNode.getUncached(), PyNumberFloorDivideNode.getUncached(), PyDeltaCheckNodeGen.getUncached(), PyDeltaCheckNodeGen.getUncached(), TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.getUncached());
                }

            }
        }
    }

    /**
     * Factory for the divmod node; it offers no uncached instance.
     */
    @GeneratedBy(TimeDeltaBuiltins.DivModNode.class)
    static final class DivModNodeFactory implements NodeFactory<DivModNode> {

        private DivModNodeFactory() {
        }

        @Override
        public DivModNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return DivModNodeFactory.create();
        }

        @Override
        public Class<DivModNode> getNodeClass() {
            return DivModNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class,
                           Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<DivModNode> getInstance() {
            return DIV_MOD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DivModNode create() {
            return new DivModNodeGen();
        }

        private static final DivModNodeFactory DIV_MOD_NODE_FACTORY_INSTANCE = new DivModNodeFactory();

        @GeneratedBy(TimeDeltaBuiltins.DivModNode.class)
        static final class DivModNodeGen extends DivModNode {

            private DivModNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                Node inliningTarget__ = this;
                PythonLanguage language__ = PythonLanguage.get(this);
                // Passes only the two operands, the inlining target and the language; divmod gets
                // no cached or inlined helpers from this node.
                return DivModNode.divmod(arg0Value, arg1Value, inliningTarget__, language__);
            }

        }
    }

    /**
     * Factory for the modulo node; its node keeps no helpers or state.
     */
    @GeneratedBy(TimeDeltaBuiltins.ModNode.class)
    static final class ModNodeFactory implements NodeFactory<ModNode> {

        private ModNodeFactory() {
        }

        @Override
        public ModNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return ModNodeFactory.create();
        }

        @Override
        public Class<ModNode> getNodeClass() {
            return ModNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class,
                           Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<ModNode> getInstance() {
            return MOD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ModNode create() {
            return new ModNodeGen();
        }

        private static final ModNodeFactory MOD_NODE_FACTORY_INSTANCE = new ModNodeFactory();

        @GeneratedBy(TimeDeltaBuiltins.ModNode.class)
        static final class ModNodeGen extends ModNode {

            private ModNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                Node inliningTarget__ = this;
                // Passes both operands and this node as inlining target to mod, with no helpers of
                // its own.
                return ModNode.mod(arg0Value, arg1Value, inliningTarget__);
            }

        }
    }

    /**
     * Factory for the absolute value node, with both a cached node and a shared uncached one.
     */
    @GeneratedBy(TimeDeltaBuiltins.AbsNode.class)
    static final class AbsNodeFactory implements NodeFactory<AbsNode> {

        private AbsNodeFactory() {
        }

        @Override
        public AbsNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return AbsNodeFactory.create();
        }

        @Override
        public Class<AbsNode> getNodeClass() {
            return AbsNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public AbsNode getUncachedInstance() {
            return AbsNodeFactory.AbsNodeGen.UNCACHED;
        }

        static NodeFactory<AbsNode> getInstance() {
            return ABS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AbsNode create() {
            return new AbsNodeGen();
        }

        @NeverDefault
        public static AbsNode getUncached() {
            return AbsNodeFactory.AbsNodeGen.UNCACHED;
        }

        private static final AbsNodeFactory ABS_NODE_FACTORY_INSTANCE = new AbsNodeFactory();

        @GeneratedBy(TimeDeltaBuiltins.AbsNode.class)
        static final class AbsNodeGen extends AbsNode {

            private static final InlineSupport.StateField STATE_0_AbsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Constructor helper at bit 0 and value reader at bits 1 to 4 and 5 to 7 of state_0_.
             */
            private static final TimeDeltaNodes.NewNode INLINED_NEW_NODE_ = TimeDeltaNodesFactory.NewNodeGen.inline(InlineTarget.create(TimeDeltaNodes.NewNode.class, new InlinableField[]{STATE_0_AbsNode_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field1_", TypeNodes.GetInstanceShape.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field2_", BoundaryCallData.class)}));
            private static final TemporalValueNodes.GetTimeDeltaValue INLINED_READ_TIME_DELTA_VALUE_NODE_ = TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.inline(InlineTarget.create(TemporalValueNodes.GetTimeDeltaValue.class, new InlinableField[]{STATE_0_AbsNode_UPDATER.subUpdater(1, 4), STATE_0_AbsNode_UPDATER.subUpdater(5, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readTimeDeltaValueNode__field2_", Node.class)}));
            private static final AbsNodeFactory.AbsNodeGen.Uncached UNCACHED = new AbsNodeFactory.AbsNodeGen.Uncached();
            @Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetInstanceShape newNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private BoundaryCallData newNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node readTimeDeltaValueNode__field2_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private AbsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Only PTimeDelta receivers are handled. Any other value, including null, for
                // which instanceof is false, leads to UnsupportedSpecializationException.
                if (arg0Value instanceof PTimeDelta) {
                    PTimeDelta arg0Value_ = (PTimeDelta) arg0Value;
                    Node inliningTarget__ = this;
                    return AbsNode.abs(frameValue, arg0Value_, inliningTarget__, INLINED_NEW_NODE_, INLINED_READ_TIME_DELTA_VALUE_NODE_);
                }
                // Invalidation happens before the exception is built, so compiled code is left
                // before taking the error path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException1(Node thisNode_, Object arg0Value) {
                return new UnsupportedSpecializationException(thisNode_, null, arg0Value);
            }

            @GeneratedBy(TimeDeltaBuiltins.AbsNode.class)
            @DenyReplace
            private static final class Uncached extends AbsNode implements UnadoptableNode {

                @Override
                public Object execute(VirtualFrame frameValue, Object arg0Value) {
                    // Leaves compiled code first, then applies the same PTimeDelta test as the
                    // cached path with uncached helpers.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (arg0Value instanceof PTimeDelta) {
                        PTimeDelta arg0Value_ = (PTimeDelta) arg0Value;
                        return AbsNode.abs(frameValue, arg0Value_, this, TimeDeltaNodes.NewNode.getUncached(), TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.getUncached());
                    }
                    // Non-timedelta receivers fail through the boundary helper with the same
                    // exception type as the cached path.
                    throw newUnsupportedSpecializationException1(this, arg0Value);
                }

            }

        }
    }

    /**
     * Factory for the unary plus node; unlike abs it offers no uncached instance.
     */
    @GeneratedBy(TimeDeltaBuiltins.PosNode.class)
    static final class PosNodeFactory implements NodeFactory<PosNode> {

        private PosNodeFactory() {
        }

        @Override
        public PosNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return PosNodeFactory.create();
        }

        @Override
        public Class<PosNode> getNodeClass() {
            return PosNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<PosNode> getInstance() {
            return POS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PosNode create() {
            return new PosNodeGen();
        }

        private static final PosNodeFactory POS_NODE_FACTORY_INSTANCE = new PosNodeFactory();

        @GeneratedBy(TimeDeltaBuiltins.PosNode.class)
        static final class PosNodeGen extends PosNode {

            private static final InlineSupport.StateField STATE_0_PosNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Same layout as abs: constructor helper at bit 0, value reader at bits 1 to 4 and 5
             * to 7.
             */
            private static final TimeDeltaNodes.NewNode INLINED_NEW_NODE_ = TimeDeltaNodesFactory.NewNodeGen.inline(InlineTarget.create(TimeDeltaNodes.NewNode.class, new InlinableField[]{STATE_0_PosNode_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field1_", TypeNodes.GetInstanceShape.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field2_", BoundaryCallData.class)}));
            private static final TemporalValueNodes.GetTimeDeltaValue INLINED_READ_TIME_DELTA_VALUE_NODE_ = TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.inline(InlineTarget.create(TemporalValueNodes.GetTimeDeltaValue.class, new InlinableField[]{STATE_0_PosNode_UPDATER.subUpdater(1, 4), STATE_0_PosNode_UPDATER.subUpdater(5, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readTimeDeltaValueNode__field2_", Node.class)}));
            @Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetInstanceShape newNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private BoundaryCallData newNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node readTimeDeltaValueNode__field2_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private PosNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Like abs, accepts only PTimeDelta receivers and raises
                // UnsupportedSpecializationException for any other value after invalidating.
                if (arg0Value instanceof PTimeDelta) {
                    PTimeDelta arg0Value_ = (PTimeDelta) arg0Value;
                    Node inliningTarget__ = this;
                    return PosNode.pos(frameValue, arg0Value_, inliningTarget__, INLINED_NEW_NODE_, INLINED_READ_TIME_DELTA_VALUE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for the negation node, with no uncached instance.
     */
    @GeneratedBy(TimeDeltaBuiltins.NegNode.class)
    static final class NegNodeFactory implements NodeFactory<NegNode> {

        private NegNodeFactory() {
        }

        @Override
        public NegNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return NegNodeFactory.create();
        }

        @Override
        public Class<NegNode> getNodeClass() {
            return NegNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<NegNode> getInstance() {
            return NEG_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NegNode create() {
            return new NegNodeGen();
        }

        private static final NegNodeFactory NEG_NODE_FACTORY_INSTANCE = new NegNodeFactory();

        @GeneratedBy(TimeDeltaBuiltins.NegNode.class)
        static final class NegNodeGen extends NegNode {

            private static final InlineSupport.StateField STATE_0_NegNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Same state layout as abs and pos: constructor helper at bit 0, value reader at bits
             * 1 to 4 and 5 to 7.
             */
            private static final TimeDeltaNodes.NewNode INLINED_NEW_NODE_ = TimeDeltaNodesFactory.NewNodeGen.inline(InlineTarget.create(TimeDeltaNodes.NewNode.class, new InlinableField[]{STATE_0_NegNode_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field1_", TypeNodes.GetInstanceShape.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newNode__field2_", BoundaryCallData.class)}));
            private static final TemporalValueNodes.GetTimeDeltaValue INLINED_READ_TIME_DELTA_VALUE_NODE_ = TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.inline(InlineTarget.create(TemporalValueNodes.GetTimeDeltaValue.class, new InlinableField[]{STATE_0_NegNode_UPDATER.subUpdater(1, 4), STATE_0_NegNode_UPDATER.subUpdater(5, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readTimeDeltaValueNode__field2_", Node.class)}));
            @Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetInstanceShape newNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private BoundaryCallData newNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node readTimeDeltaValueNode__field2_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private NegNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Unlike abs and pos, takes any Object and passes it untyped to neg with the same
                // two helpers, so the receiver type is not tested at this level.
                Node inliningTarget__ = this;
                return NegNode.neg(frameValue, arg0Value, inliningTarget__, INLINED_NEW_NODE_, INLINED_READ_TIME_DELTA_VALUE_NODE_);
            }

        }
    }

    /**
     * Factory for the days accessor node, which specializes on two receiver kinds.
     */
    @GeneratedBy(TimeDeltaBuiltins.DaysNode.class)
    static final class DaysNodeFactory implements NodeFactory<DaysNode> {

        private DaysNodeFactory() {
        }

        @Override
        public DaysNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return DaysNodeFactory.create();
        }

        @Override
        public Class<DaysNode> getNodeClass() {
            return DaysNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<DaysNode> getInstance() {
            return DAYS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DaysNode create() {
            return new DaysNodeGen();
        }

        private static final DaysNodeFactory DAYS_NODE_FACTORY_INSTANCE = new DaysNodeFactory();

        @GeneratedBy(TimeDeltaBuiltins.DaysNode.class)
        static final class DaysNodeGen extends DaysNode {

            /**
             * Two specialization bits and no inlined helpers: bit 0 for PTimeDelta receivers and
             * bit 1 for PythonAbstractNativeObject receivers. Bits only accumulate, so a node that
             * has seen both kinds holds 0b11.
             */
            @CompilationFinal private int state_0_;

            private DaysNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                // A zero state means no receiver has been seen yet, so both tests are skipped and
                // the slow path decides.
                if (state_0 != 0) {
                    // Each active specialization is tried in order, PTimeDelta first. A receiver
                    // that matches no active bit, such as a native object while only bit 0 is set,
                    // falls through to the slow path.
                    if ((state_0 & 0b1) != 0 && arg0Value instanceof PTimeDelta) {
                        PTimeDelta arg0Value_ = (PTimeDelta) arg0Value;
                        // getDays yields an int, which is boxed here to satisfy the Object return
                        // type.
                        return DaysNode.getDays(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                        return DaysNode.getDays(arg0Value_1);
                    }
                }
                // Invalidating before executeAndSpecialize writes state_0_ keeps compiled code
                // from holding the old constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Tests the receiver in the same order as the fast path, records the matching bit and
             * computes. For example, a first PTimeDelta call turns state 0 into 0b01, and a later
             * native object adds 0b10 for 0b11. Returning int lets execute box the value once.
             */
            private int executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PTimeDelta) {
                    PTimeDelta arg0Value_ = (PTimeDelta) arg0Value;
                    state_0 = this.state_0_ = state_0 | 0b1;
                    return DaysNode.getDays(arg0Value_);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                    state_0 = this.state_0_ = state_0 | 0b10;
                    return DaysNode.getDays(arg0Value_1);
                }
                // A receiver of any other type throws UnsupportedSpecializationException and
                // leaves the state unchanged, so a later valid call can still specialize.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for the seconds accessor node, with the same two-specialization scheme as days.
     */
    @GeneratedBy(TimeDeltaBuiltins.SecondsNode.class)
    static final class SecondsNodeFactory implements NodeFactory<SecondsNode> {

        private SecondsNodeFactory() {
        }

        @Override
        public SecondsNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return SecondsNodeFactory.create();
        }

        @Override
        public Class<SecondsNode> getNodeClass() {
            return SecondsNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SecondsNode> getInstance() {
            return SECONDS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SecondsNode create() {
            return new SecondsNodeGen();
        }

        private static final SecondsNodeFactory SECONDS_NODE_FACTORY_INSTANCE = new SecondsNodeFactory();

        @GeneratedBy(TimeDeltaBuiltins.SecondsNode.class)
        static final class SecondsNodeGen extends SecondsNode {

            /**
             * Bit 0 marks the PTimeDelta specialization and bit 1 the native object
             * specialization; once set, the bits stay set.
             */
            @CompilationFinal private int state_0_;

            private SecondsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                // With no bits set, no receiver has been seen, and the slow path makes the choice.
                if (state_0 != 0) {
                    // PTimeDelta is tested before the native object case, in the same order as
                    // executeAndSpecialize.
                    if ((state_0 & 0b1) != 0 && arg0Value instanceof PTimeDelta) {
                        PTimeDelta arg0Value_ = (PTimeDelta) arg0Value;
                        return SecondsNode.getSeconds(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                        return SecondsNode.getSeconds(arg0Value_1);
                    }
                }
                // Invalidates compiled code before the slow path changes state_0_.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Records bit 0 or bit 1 for the first matching receiver type and returns getSeconds'
             * int result. Trace: a native object on a fresh node sets state to 0b10, and a later
             * PTimeDelta makes it 0b11.
             */
            private int executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PTimeDelta) {
                    PTimeDelta arg0Value_ = (PTimeDelta) arg0Value;
                    state_0 = this.state_0_ = state_0 | 0b1;
                    return SecondsNode.getSeconds(arg0Value_);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                    state_0 = this.state_0_ = state_0 | 0b10;
                    return SecondsNode.getSeconds(arg0Value_1);
                }
                // Other receiver types throw UnsupportedSpecializationException without setting
                // any bit.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for the microseconds accessor node, using the same two-specialization scheme as days
     * and seconds.
     */
    @GeneratedBy(TimeDeltaBuiltins.MicrosecondsNode.class)
    static final class MicrosecondsNodeFactory implements NodeFactory<MicrosecondsNode> {

        private MicrosecondsNodeFactory() {
        }

        @Override
        public MicrosecondsNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return MicrosecondsNodeFactory.create();
        }

        @Override
        public Class<MicrosecondsNode> getNodeClass() {
            return MicrosecondsNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<MicrosecondsNode> getInstance() {
            return MICROSECONDS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MicrosecondsNode create() {
            return new MicrosecondsNodeGen();
        }

        private static final MicrosecondsNodeFactory MICROSECONDS_NODE_FACTORY_INSTANCE = new MicrosecondsNodeFactory();

        @GeneratedBy(TimeDeltaBuiltins.MicrosecondsNode.class)
        static final class MicrosecondsNodeGen extends MicrosecondsNode {

            /**
             * Bit 0 for PTimeDelta receivers, bit 1 for native object receivers; both may be
             * active at once.
             */
            @CompilationFinal private int state_0_;

            private MicrosecondsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                // A nonzero state lets the node try the active specializations before falling
                // back.
                if (state_0 != 0) {
                    // The PTimeDelta test comes first; the native object branch applies only when
                    // bit 1 is already set.
                    if ((state_0 & 0b1) != 0 && arg0Value instanceof PTimeDelta) {
                        PTimeDelta arg0Value_ = (PTimeDelta) arg0Value;
                        return MicrosecondsNode.getMicroseconds(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                        return MicrosecondsNode.getMicroseconds(arg0Value_1);
                    }
                }
                // Invalidates compiled code before state_0_ is rewritten by the slow path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Same choice order as the fast path: PTimeDelta first, then native object. The
             * matching bit is ORed into the state before getMicroseconds runs.
             */
            private int executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PTimeDelta) {
                    PTimeDelta arg0Value_ = (PTimeDelta) arg0Value;
                    state_0 = this.state_0_ = state_0 | 0b1;
                    return MicrosecondsNode.getMicroseconds(arg0Value_);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                    state_0 = this.state_0_ = state_0 | 0b10;
                    return MicrosecondsNode.getMicroseconds(arg0Value_1);
                }
                // No bit is set for unsupported receivers; the exception reports this node and the
                // rejected value.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for the total_seconds node, which relies on three cached arithmetic children.
     */
    @GeneratedBy(TimeDeltaBuiltins.TotalSecondsNode.class)
    static final class TotalSecondsNodeFactory implements NodeFactory<TotalSecondsNode> {

        private TotalSecondsNodeFactory() {
        }

        @Override
        public TotalSecondsNode createNode(Object... args) {
            if (args.length != 0) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            return TotalSecondsNodeFactory.create();
        }

        @Override
        public Class<TotalSecondsNode> getNodeClass() {
            return TotalSecondsNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<TotalSecondsNode> getInstance() {
            return TOTAL_SECONDS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TotalSecondsNode create() {
            return new TotalSecondsNodeGen();
        }

        private static final TotalSecondsNodeFactory TOTAL_SECONDS_NODE_FACTORY_INSTANCE = new TotalSecondsNodeFactory();

        @GeneratedBy(TimeDeltaBuiltins.TotalSecondsNode.class)
        static final class TotalSecondsNodeGen extends TotalSecondsNode {

            private static final InlineSupport.StateField STATE_0_TotalSecondsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bit 0 of state_0_ is the install flag for the cached arithmetic children; the value
             * reader takes bits 1 to 4 and 5 to 7.
             */
            private static final TemporalValueNodes.GetTimeDeltaValue INLINED_READ_TIME_DELTA_VALUE_NODE_ = TemporalValueNodesFactory.GetTimeDeltaValueNodeGen.inline(InlineTarget.create(TemporalValueNodes.GetTimeDeltaValue.class, new InlinableField[]{STATE_0_TotalSecondsNode_UPDATER.subUpdater(1, 4), STATE_0_TotalSecondsNode_UPDATER.subUpdater(5, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readTimeDeltaValueNode__field2_", Node.class)}));
            @Child @InlineSupport.UnsafeAccessedField private Node readTimeDeltaValueNode__field2_;
            @Child private PyNumberAddNode addNode_;
            @Child private PyNumberMultiplyNode multiplyNode_;
            /**
             * Addition, multiplication and true division children, installed together on the first
             * call and null until then.
             */
            @Child private PyNumberTrueDivideNode trueDivideNode_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private TotalSecondsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Fast path: calls getTotalSeconds when bit 0 is set and all three children are
                // non-null; unlike the division nodes, no frame is passed on.
                int state_0 = this.state_0_;
                if ((state_0 & 0b1) != 0) {
                    PyNumberAddNode addNode__ = this.addNode_;
                    if (addNode__ != null) {
                        PyNumberMultiplyNode multiplyNode__ = this.multiplyNode_;
                        if (multiplyNode__ != null) {
                            PyNumberTrueDivideNode trueDivideNode__ = this.trueDivideNode_;
                            if (trueDivideNode__ != null) {
                                Node inliningTarget__ = this;
                                return TotalSecondsNode.getTotalSeconds(arg0Value, inliningTarget__, INLINED_READ_TIME_DELTA_VALUE_NODE_, addNode__, multiplyNode__, trueDivideNode__);
                            }
                        }
                    }
                }
                // Reached on the first call or when a child is missing, after invalidating
                // compiled code that relied on the old state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Installs the addition, multiplication and true division children in that order, each
             * null-checked and published after a store fence. It then sets bit 0 and calls
             * getTotalSeconds; unlike the division nodes it installs no boundary call child.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__;
                inliningTarget__ = this;
                PyNumberAddNode addNode__ = (PyNumberAddNode) super.insert((PyNumberAddNode.create()));
                Objects.requireNonNull(addNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.addNode_ = addNode__;
                PyNumberMultiplyNode multiplyNode__ = (PyNumberMultiplyNode) super.insert((PyNumberMultiplyNode.create()));
                Objects.requireNonNull(multiplyNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.multiplyNode_ = multiplyNode__;
                PyNumberTrueDivideNode trueDivideNode__ = (PyNumberTrueDivideNode) super.insert((PyNumberTrueDivideNode.create()));
                Objects.requireNonNull(trueDivideNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.trueDivideNode_ = trueDivideNode__;
                // The flag is set last so the fast path finds all three children once it sees bit
                // 0.
                state_0 = this.state_0_ = state_0 | 0b1;
                return TotalSecondsNode.getTotalSeconds(arg0Value, inliningTarget__, INLINED_READ_TIME_DELTA_VALUE_NODE_, addNode__, multiplyNode__, trueDivideNode__);
            }

        }
    }
}
