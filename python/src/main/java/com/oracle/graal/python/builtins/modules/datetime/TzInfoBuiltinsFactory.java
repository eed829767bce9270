/*
 * Supplies Truffle node factories, and the node classes they build, for six timezone-info
 * builtins: construction, UTC offset, daylight saving offset, zone name, conversion from UTC, and
 * pickling reduction. Each factory is a singleton that checks the arguments passed to createNode
 * before building its node. Each node's execute gets or reads its argument values and hands them,
 * along with helper nodes, to a static method on TzInfoBuiltins that computes the result. Helper
 * nodes are either inlined, storing their state in bit ranges of a shared int field plus named
 * child fields, or cached as child nodes that are inserted on the first call. Nodes with a cached
 * child take a slow path once, set a state bit, and then stay on the fast path.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyDateTimeCheckNode;
import com.oracle.graal.python.lib.PyDateTimeCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectGetStateNode;
import com.oracle.graal.python.lib.PyObjectGetStateNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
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
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups one nested factory class per builtin; getFactories is the single place that lists them
 * all.
 */
@GeneratedBy(TzInfoBuiltins.class)
public final class TzInfoBuiltinsFactory {

    /**
     * Returns an immutable list of the six factory singletons in a fixed order; each element is a
     * static final instance that is created eagerly, so none is null when List.of checks its
     * arguments.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(NewNodeFactory.getInstance(), UtcOffsetNodeFactory.getInstance(), DstNodeFactory.getInstance(),
                TzNameNodeFactory.getInstance(), FromUtcNodeFactory.getInstance(), ReduceNodeFactory.getInstance());
    }

    /**
     * Builds nodes that read their own three arguments through ReadArgumentNode children, instead
     * of receiving values from the caller as the other five nodes do.
     */
    @GeneratedBy(TzInfoBuiltins.NewNode.class)
    public static final class NewNodeFactory implements NodeFactory<TzInfoBuiltins.NewNode> {

        private NewNodeFactory() {
        }

        @Override
        public Class<TzInfoBuiltins.NewNode> getNodeClass() {
            return TzInfoBuiltins.NewNode.class;
        }

        /**
         * One ReadArgumentNode entry per child slot; the count matches the three children that
         * NewNodeGen keeps.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        ReadArgumentNode.class,
                        ReadArgumentNode.class,
                        ReadArgumentNode.class);
        }

        /**
         * Exactly one creation signature: a single ReadArgumentNode array holding the child
         * readers.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(
                                ReadArgumentNode[].class));
        }

        @Override
        public TzInfoBuiltins.NewNode createNode(Object... arguments) {
            // Only a one-element varargs call is accepted; for example createNode(new
            // ReadArgumentNode[3]) builds a node, while createNode() or createNode("x") falls
            // through to the IllegalArgumentException.
            if (arguments.length == 1) {
                // A null element passes the check because casting null to an array type is legal;
                // create then gets a null array and every child slot stays null.
                if (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[]) {
                    return create((ReadArgumentNode[]) arguments[0]);
                }
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final NewNodeFactory NEW_NODE_FACTORY_INSTANCE = new NewNodeFactory();

        public static NodeFactory<TzInfoBuiltins.NewNode> getInstance() {
            return NEW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TzInfoBuiltins.NewNode create(ReadArgumentNode[] arguments) {
            return new NewNodeGen(arguments);
        }

        @GeneratedBy(TzInfoBuiltins.NewNode.class)
        public static final class NewNodeGen extends TzInfoBuiltins.NewNode {

            /**
             * Exposes state_0_ through a handle so inlined helper nodes can read and write their
             * own bit range inside this node's int.
             */
            private static final InlineSupport.StateField STATE_0_NewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * NeedsNativeAllocationNode is inlined into bits 1 to 5 of state_0_ (offset 1, length
             * 5), which leaves bit 0 free for this node's own specialization flag.
             */
            private static final TypeNodes.NeedsNativeAllocationNode INLINED_NEEDS_NATIVE_ALLOCATION_NODE_ = TypeNodesFactory.NeedsNativeAllocationNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.NeedsNativeAllocationNode.class, NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(1, 5)));

            /**
             * The three argument readers; the specialization requires the second value to be an
             * Object[] of positional arguments and the third to be a PKeyword[] of keyword
             * arguments.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            /**
             * Bit 0 records that the newTzInfo path is active, and bits 1 to 5 belong to the
             * inlined allocation helper. Because the field is CompilationFinal, compiled code
             * treats it as a constant, so any change must first leave compiled code.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Cached shape lookup; it stays null until the first call through executeAndSpecialize
             * inserts it.
             */
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

            /**
             * Array entries beyond the array's length, or a null array, leave the matching child
             * null; only the first three entries are ever used.
             */
            private NewNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Reads the state once into a local so that every check in this call sees the same
                // value.
                int state_0 = state_0_;
                // All three children run before any check, so their values can go straight to
                // executeAndSpecialize on the slow path without reading the arguments a second
                // time.
                Object arguments0Value_ = arguments0_.execute(frameValue);
                Object arguments1Value_ = arguments1_.execute(frameValue);
                Object arguments2Value_ = arguments2_.execute(frameValue);
                // Fast path: the flag must already be set and the values must have the expected
                // array types. If the flag is set but the types differ, control falls through to
                // the slow path, which then throws.
                if ((state_0 & 0b1) != 0 && arguments1Value_ instanceof Object[] arguments1Value__ && arguments2Value_ instanceof PKeyword[] arguments2Value__) {
                    TypeNodes.GetInstanceShape getInstanceShape__ = getInstanceShape_;
                    // The cached child is checked again even when the flag is set, and the slow
                    // path is taken if it is not yet visible.
                    if (getInstanceShape__ != null) {
                        Node inliningTarget__ = this;
                        return TzInfoBuiltins.NewNode.newTzInfo(arguments0Value_, arguments1Value__, arguments2Value__, inliningTarget__, getInstanceShape__, INLINED_NEEDS_NATIVE_ALLOCATION_NODE_);
                    }
                }
                // Leaves compiled code and invalidates it before specializing, because
                // specializing writes CompilationFinal state that compiled code has treated as a
                // constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * The single specialization lives here. It inserts the cache, sets the flag, and
             * computes the first result directly rather than calling execute again.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // Same type test as the fast path; any other argument shape reaches the exception
                // at the end.
                if (arguments1Value instanceof Object[] arguments1Value_ && arguments2Value instanceof PKeyword[] arguments2Value_) {
                    inliningTarget__ = this;
                    // insert adopts the new node as a child of this one, so it belongs to this
                    // node's tree.
                    TypeNodes.GetInstanceShape getInstanceShape__ = (TypeNodes.GetInstanceShape) insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                    // Guards the @NeverDefault rule: a null cache would make the fast path's null
                    // check fail on every later call.
                    Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the stores so that a thread which sees the published child or the
                    // state bit also sees a fully built child.
                    VarHandle.storeStoreFence();
                    this.getInstanceShape_ = getInstanceShape__;
                    // Adds bit 0 and keeps bits 1 to 5, so the inlined helper's state is
                    // preserved.
                    state_0 = state_0_ = state_0 | 0b1;
                    return TzInfoBuiltins.NewNode.newTzInfo(arguments0Value, arguments1Value_, arguments2Value_, inliningTarget__, getInstanceShape__, INLINED_NEEDS_NATIVE_ALLOCATION_NODE_);
                }
                // Reports the children together with the values they produced, so the error can
                // name the argument that failed; for example, a keyword value that is not a
                // PKeyword[] ends up here.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }
        }
    }

    /**
     * Builds nodes that receive two argument values from the caller; the two plain Node entries in
     * the execution signature stand for those values.
     */
    @GeneratedBy(TzInfoBuiltins.UtcOffsetNode.class)
    public static final class UtcOffsetNodeFactory implements NodeFactory<TzInfoBuiltins.UtcOffsetNode> {

        private UtcOffsetNodeFactory() {
        }

        @Override
        public Class<TzInfoBuiltins.UtcOffsetNode> getNodeClass() {
            return TzInfoBuiltins.UtcOffsetNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        Node.class,
                        Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            // A single creation signature with no arguments.
            return List.of(
                    List.of());
        }

        @Override
        public TzInfoBuiltins.UtcOffsetNode createNode(Object... arguments) {
            // Only a zero-argument call is accepted; any constructor argument raises
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final UtcOffsetNodeFactory UTC_OFFSET_NODE_FACTORY_INSTANCE = new UtcOffsetNodeFactory();

        public static NodeFactory<TzInfoBuiltins.UtcOffsetNode> getInstance() {
            return UTC_OFFSET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TzInfoBuiltins.UtcOffsetNode create() {
            return new UtcOffsetNodeFactory.UtcOffsetNodeGen();
        }

        @GeneratedBy(TzInfoBuiltins.UtcOffsetNode.class)
        public static final class UtcOffsetNodeGen extends TzInfoBuiltins.UtcOffsetNode {

            private static final InlineSupport.StateField STATE_0_UtcOffsetNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise helper takes only bit 0 of state_0_ (offset 0, length 1) and needs no
             * child fields.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, UtcOffsetNodeGen.STATE_0_UtcOffsetNode_UPDATER.subUpdater(0, 1)));

            /**
             * Holds only the inlined raise helper's bit. There is no specialization flag, because
             * execute has a single unconditional path.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private UtcOffsetNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                Node inliningTarget__ = this;
                return TzInfoBuiltins.UtcOffsetNode.utcOffset(arg0Value, arg1Value, inliningTarget__, INLINED_RAISE_NODE_);
            }
        }
    }

    /**
     * Same shape as the UTC offset factory: two argument values from the caller and no constructor
     * arguments.
     */
    @GeneratedBy(TzInfoBuiltins.DstNode.class)
    public static final class DstNodeFactory implements NodeFactory<TzInfoBuiltins.DstNode> {

        private DstNodeFactory() {
        }

        @Override
        public Class<TzInfoBuiltins.DstNode> getNodeClass() {
            return TzInfoBuiltins.DstNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        Node.class,
                        Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public TzInfoBuiltins.DstNode createNode(Object... arguments) {
            // Zero-argument creation only; anything else is rejected.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final DstNodeFactory DST_NODE_FACTORY_INSTANCE = new DstNodeFactory();

        public static NodeFactory<TzInfoBuiltins.DstNode> getInstance() {
            return DST_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TzInfoBuiltins.DstNode create() {
            return new DstNodeFactory.DstNodeGen();
        }

        @GeneratedBy(TzInfoBuiltins.DstNode.class)
        public static final class DstNodeGen extends TzInfoBuiltins.DstNode {

            private static final InlineSupport.StateField STATE_0_DstNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Raise helper inlined into bit 0 of this node's own state_0_, separate from the
             * fields of the other nodes.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, DstNodeGen.STATE_0_DstNode_UPDATER.subUpdater(0, 1)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private DstNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                Node inliningTarget__ = this;
                return TzInfoBuiltins.DstNode.dst(arg0Value, arg1Value, inliningTarget__, INLINED_RAISE_NODE_);
            }
        }
    }

    /**
     * Same two-value, no-argument shape; the node forwards to tzName.
     */
    @GeneratedBy(TzInfoBuiltins.TzNameNode.class)
    public static final class TzNameNodeFactory implements NodeFactory<TzInfoBuiltins.TzNameNode> {

        private TzNameNodeFactory() {
        }

        @Override
        public Class<TzInfoBuiltins.TzNameNode> getNodeClass() {
            return TzInfoBuiltins.TzNameNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        Node.class,
                        Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public TzInfoBuiltins.TzNameNode createNode(Object... arguments) {
            // Zero-argument creation only.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final TzNameNodeFactory TZ_NAME_NODE_FACTORY_INSTANCE = new TzNameNodeFactory();

        public static NodeFactory<TzInfoBuiltins.TzNameNode> getInstance() {
            return TZ_NAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TzInfoBuiltins.TzNameNode create() {
            return new TzNameNodeFactory.TzNameNodeGen();
        }

        @GeneratedBy(TzInfoBuiltins.TzNameNode.class)
        public static final class TzNameNodeGen extends TzInfoBuiltins.TzNameNode {

            private static final InlineSupport.StateField STATE_0_TzNameNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Raise helper inlined into bit 0 of state_0_.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, TzNameNodeGen.STATE_0_TzNameNode_UPDATER.subUpdater(0, 1)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private TzNameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                Node inliningTarget__ = this;
                return TzInfoBuiltins.TzNameNode.tzName(arg0Value, arg1Value, inliningTarget__, INLINED_RAISE_NODE_);
            }
        }
    }

    /**
     * Builds nodes that take two argument values from the caller and pass them, together with the
     * frame, to fromUtc, along with five inlined helpers.
     */
    @GeneratedBy(TzInfoBuiltins.FromUtcNode.class)
    public static final class FromUtcNodeFactory implements NodeFactory<TzInfoBuiltins.FromUtcNode> {

        private FromUtcNodeFactory() {
        }

        @Override
        public Class<TzInfoBuiltins.FromUtcNode> getNodeClass() {
            return TzInfoBuiltins.FromUtcNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                        Node.class,
                        Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public TzInfoBuiltins.FromUtcNode createNode(Object... arguments) {
            // Zero-argument creation only.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final FromUtcNodeFactory FROM_UTC_NODE_FACTORY_INSTANCE = new FromUtcNodeFactory();

        public static NodeFactory<TzInfoBuiltins.FromUtcNode> getInstance() {
            return FROM_UTC_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TzInfoBuiltins.FromUtcNode create() {
            return new FromUtcNodeFactory.FromUtcNodeGen();
        }

        @GeneratedBy(TzInfoBuiltins.FromUtcNode.class)
        public static final class FromUtcNodeGen extends TzInfoBuiltins.FromUtcNode {

            /**
             * Shared state field for all five inlined helpers. Their ranges are bits 0 to 13, 14
             * to 16, 17 to 25, 26, and 27, so 28 of the int's 32 bits are used.
             */
            private static final InlineSupport.StateField STATE_0_FromUtcNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The datetime type check takes 14 state bits (offset 0) and two child fields. Each
             * ReferenceField names a field declared below, and the names must match exactly
             * because they are resolved through MethodHandles.lookup.
             */
            private static final PyDateTimeCheckNode INLINED_DATE_TIME_CHECK_NODE_ = PyDateTimeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyDateTimeCheckNode.class, STATE_0_FromUtcNode_UPDATER.subUpdater(0, 14), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dateTimeCheckNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dateTimeCheckNode__field2_", Node.class)));
            /**
             * The tzinfo reader takes bits 14 to 16 (offset 14, length 3); its first child field
             * has the precise type CStructAccess.ReadObjectNode.
             */
            private static final DateTimeNodes.TzInfoNode INLINED_TZ_INFO_NODE_ = DateTimeNodesFactory.TzInfoNodeGen.inline(InlineSupport.InlineTarget.create(DateTimeNodes.TzInfoNode.class, STATE_0_FromUtcNode_UPDATER.subUpdater(14, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field1_", CStructAccess.ReadObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field2_", Node.class)));
            /**
             * The method-call helper takes bits 17 to 25 (offset 17, length 9) and nine child
             * fields, four of which are typed by arity, from unary to quaternary.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_OBJ_ARGS_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, STATE_0_FromUtcNode_UPDATER.subUpdater(17, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field9_", Node.class)));
            /**
             * The raise helper takes the single bit 26.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, FromUtcNodeGen.STATE_0_FromUtcNode_UPDATER.subUpdater(26, 1)));
            /**
             * The timedelta constructor takes bit 27, plus child fields for its shape lookup and
             * boundary call data.
             */
            private static final TimeDeltaNodes.NewNode INLINED_NEW_TIME_DELTA_NODE_ = TimeDeltaNodesFactory.NewNodeGen.inline(InlineSupport.InlineTarget.create(TimeDeltaNodes.NewNode.class, FromUtcNodeGen.STATE_0_FromUtcNode_UPDATER.subUpdater(27, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newTimeDeltaNode__field1_", TypeNodes.GetInstanceShape.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newTimeDeltaNode__field2_", IndirectCallData.BoundaryCallData.class)));

            /**
             * Holds no flag of its own; every bit used belongs to one of the inlined helpers.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Child slots owned by the inlined helpers, which fill them in through the reference
             * fields above; this class never assigns them itself.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node dateTimeCheckNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node dateTimeCheckNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CStructAccess.ReadObjectNode tzInfoNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node tzInfoNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethodObjArgs__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethodObjArgs__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethodObjArgs__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethodObjArgs__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethodObjArgs__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetInstanceShape newTimeDeltaNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndirectCallData.BoundaryCallData newTimeDeltaNode__field2_;

            private FromUtcNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                Node inliningTarget__ = this;
                return TzInfoBuiltins.FromUtcNode.fromUtc(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_DATE_TIME_CHECK_NODE_, INLINED_TZ_INFO_NODE_, INLINED_CALL_METHOD_OBJ_ARGS_, INLINED_RAISE_NODE_, INLINED_NEW_TIME_DELTA_NODE_);
            }
        }
    }

    /**
     * Builds nodes that take a single value from the caller, the object being reduced, and no
     * constructor arguments.
     */
    @GeneratedBy(TzInfoBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<TzInfoBuiltins.ReduceNode> {

        private ReduceNodeFactory() {
        }

        @Override
        public Class<TzInfoBuiltins.ReduceNode> getNodeClass() {
            return TzInfoBuiltins.ReduceNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // A single Node entry: the one value the caller passes in.
            return List.of(
                        Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public TzInfoBuiltins.ReduceNode createNode(Object... arguments) {
            // Zero-argument creation only.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        public static NodeFactory<TzInfoBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TzInfoBuiltins.ReduceNode create() {
            return new ReduceNodeFactory.ReduceNodeGen();
        }

        @GeneratedBy(TzInfoBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends TzInfoBuiltins.ReduceNode {

            /**
             * state_0_ holds bit 0 as the reduce-active flag, then the attribute lookup helper in
             * bits 1 to 17 (offset 1, length 17) and the get-state helper in bits 18 to 26 (offset
             * 18, length 9).
             */
            private static final InlineSupport.StateField STATE_0_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The attribute lookup helper and its ten child fields, including string code point
             * nodes and a registered-class lookup.
             */
            private static final PyObjectLookupAttr INLINED_OBJECT_LOOKUP_ATTR_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, STATE_0_ReduceNode_UPDATER.subUpdater(1, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectLookupAttr__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectLookupAttr__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectLookupAttr__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectLookupAttr__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectLookupAttr__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectLookupAttr__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectLookupAttr__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectLookupAttr__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectLookupAttr__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "objectLookupAttr__field10_", GetRegisteredClassNode.class)));
            private static final PyObjectGetStateNode INLINED_GET_STATE_NODE_ = PyObjectGetStateNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetStateNode.class, STATE_0_ReduceNode_UPDATER.subUpdater(18, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getStateNode__field9_", Node.class)));
            /**
             * A second state int is needed because state_0_ is full through bit 26: the class
             * lookup's 12 bits, placed from bit 27, would reach bit 38, past the 32 bits of an
             * int.
             */
            private static final InlineSupport.StateField STATE_1_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The class lookup is inlined into bits 0 to 11 of state_1_ (offset 0, length 12),
             * with two child fields.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_1_ReduceNode_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));

            /**
             * Bit 0 of state_0_ marks the reduce path as active; the rest of state_0_ and all of
             * state_1_ belong to inlined helpers.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode objectLookupAttr__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode objectLookupAttr__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node objectLookupAttr__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node objectLookupAttr__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node objectLookupAttr__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node objectLookupAttr__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node objectLookupAttr__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node objectLookupAttr__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node objectLookupAttr__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode objectLookupAttr__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getStateNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getStateNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getStateNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getStateNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode getStateNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode getStateNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode getStateNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode getStateNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getStateNode__field9_;
            /**
             * The only cached child that is not inlined. It is inserted once in
             * executeAndSpecialize and stays null until then.
             */
            @Node.Child private CallNode callNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // The fast path needs only the flag and the cached call node. There is no type
                // guard, because the single argument is accepted as any Object.
                if ((state_0 & 0b1) != 0 /* is-active execute(VirtualFrame, Object) */) {
                    CallNode callNode__ = callNode_;
                    if (callNode__ != null) {
                        // The language is looked up from this node on every call rather than
                        // cached in a field.
                        PythonLanguage language__ = PythonLanguage.get(this);
                        Node inliningTarget__ = this;
                        return TzInfoBuiltins.ReduceNode.reduce(frameValue, arg0Value, INLINED_OBJECT_LOOKUP_ATTR_, INLINED_GET_STATE_NODE_, callNode__, INLINED_GET_CLASS_NODE_, language__, inliningTarget__);
                    }
                }
                // Leaves compiled code and invalidates it before specializing, because the state
                // and cache fields are CompilationFinal.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * This slow path cannot fail: unlike the construction node, it has no type test and so
             * no UnsupportedSpecializationException.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                PythonLanguage language__ = null;
                // Creates the call node and adopts it into this node's tree through insert.
                CallNode callNode__ = (CallNode) insert((CallNode.create()));
                Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes sure the call node is fully built before it is published in callNode_ and
                // before the flag is set.
                VarHandle.storeStoreFence();
                callNode_ = callNode__;
                language__ = PythonLanguage.get(this);
                inliningTarget__ = this;
                // Sets bit 0 and keeps the bits owned by the inlined helpers; after this, calls
                // take the fast path in execute.
                state_0 = state_0_ = state_0 | 0b1 /* add-active execute(VirtualFrame, Object) */;
                // The first call computes its result here with the same arguments the fast path
                // passes to reduce.
                return TzInfoBuiltins.ReduceNode.reduce(frameValue, arg0Value, INLINED_OBJECT_LOOKUP_ATTR_, INLINED_GET_STATE_NODE_, callNode__, INLINED_GET_CLASS_NODE_, language__, inliningTarget__);
            }
        }
    }
}
