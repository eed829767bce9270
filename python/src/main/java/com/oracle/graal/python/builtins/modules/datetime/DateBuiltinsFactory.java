/*
 * Supplies the node factories that build the executable nodes behind the Python date type's
 * builtins. Each nested factory is a singleton that creates one node subclass, whose execute
 * method forwards its arguments, plus the helper nodes the work needs, to a static method on the
 * matching DateBuiltins node class. getFactories hands all 26 factories out as one list. Nodes
 * whose helpers are created on demand do so on their first call through executeAndSpecialize: it
 * inserts the helpers, publishes them behind a store fence, then sets a bit in state_0_, and later
 * calls take the fast path only while that bit and the cached fields are set. Inlined helpers keep
 * no fields of their own and instead borrow bit ranges of the host's state ints and named child
 * fields of the host.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.datetime.DateNodes.SubclassNewNode;
import com.oracle.graal.python.builtins.modules.datetime.TemporalValueNodes.GetDateValue;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes.ToBytesNode;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.capi.ExternalFunctionNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.lib.PyDateCheckNode;
import com.oracle.graal.python.lib.PyDateCheckNodeGen;
import com.oracle.graal.python.lib.PyLongAsLongNode;
import com.oracle.graal.python.lib.PyLongAsLongNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.graal.python.lib.PyObjectStrAsObjectNode;
import com.oracle.graal.python.lib.PyObjectStrAsObjectNodeGen;
import com.oracle.graal.python.lib.PyUnicodeCheckNode;
import com.oracle.graal.python.lib.PyUnicodeCheckNodeGen;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaStringNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.IndirectCallData.BoundaryCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.CopyToByteArrayNode;
import com.oracle.truffle.api.strings.TruffleString.FromLongNode;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.HashCodeNode;
import com.oracle.truffle.api.strings.TruffleString.SwitchEncodingNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups one factory per date builtin. Each factory carries its node class as a nested type and
 * hands out a single shared instance through getInstance, so creating nodes never allocates a new
 * factory.
 */
@GeneratedBy(DateBuiltins.class)
public final class DateBuiltinsFactory {

    /**
     * Returns the 26 factory singletons in a fixed order, wrapped by List.of into an immutable
     * list, so callers cannot add or drop entries. A builtin whose factory is not named in this
     * array is not reached through this list, even if its nested factory exists below.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(new NodeFactory[] {NewNodeFactory.getInstance(), ReprNodeFactory.getInstance(), StrNodeFactory.getInstance(), ReduceNodeFactory.getInstance(), RichCmpNodeFactory.getInstance(), HashNodeFactory.getInstance(), AddNodeFactory.getInstance(), SubNodeFactory.getInstance(), YearNodeFactory.getInstance(), MonthNodeFactory.getInstance(), DayNodeFactory.getInstance(), TodayNodeFactory.getInstance(), FromTimestampNodeFactory.getInstance(), FromIsoCalendarNodeFactory.getInstance(), FromIsoFormatNodeFactory.getInstance(), ReplaceNodeFactory.getInstance(), ToOrdinalNodeFactory.getInstance(), FromOrdinalNodeFactory.getInstance(), WeekDayNodeFactory.getInstance(), IsoWeekDayNodeFactory.getInstance(), IsoCalendarNodeFactory.getInstance(), IsoFormatNodeFactory.getInstance(), CTimeNodeFactory.getInstance(), TimeTupleNodeFactory.getInstance(), StrFTimeNodeFactory.getInstance(), FormatNodeFactory.getInstance()});
    }

    /**
     * Factory for the date constructor node, the only factory here whose node gets both
     * argument-reading children and lazily created string and bytes helpers.
     */
    @GeneratedBy(DateBuiltins.NewNode.class)
    public static final class NewNodeFactory implements NodeFactory<DateBuiltins.NewNode> {

        /**
         * Constructor node: reads four call arguments through its ReadArgumentNode children and
         * passes them to DateBuiltins.NewNode.newDate, together with three helpers created on the
         * first call and five inlined helpers that live in this node's state ints and child
         * fields.
         */
        @GeneratedBy(DateBuiltins.NewNode.class)
        public static final class NewNodeGen extends DateBuiltins.NewNode {

            /**
             * Binds to the int field named state_0_ through a lookup made in this class. The
             * string must match the field declaration below, because the binding is resolved when
             * the class initializes and a renamed field would make that fail.
             */
            private static final StateField STATE_0_NewNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise helper gets subUpdater(1, 1), which is bit 1 alone. Bit 0 is kept free
             * because execute uses it as this node's own flag for "helpers created".
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_NewNode_UPDATER.subUpdater(1, 1)));
            /**
             * The unicode check takes offset 2 and length 4, which are bits 2 to 5 of state_0_,
             * plus the child field unicodeCheckNode__field1_, named by string so it must match
             * that declaration exactly.
             */
            private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, STATE_0_NewNode_UPDATER.subUpdater(2, 4), ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)));
            /**
             * The TruffleString cast takes offset 6 and length 7, which are bits 6 to 12, plus
             * three child fields whose names and declared types must match the fields below in
             * order.
             */
            private static final CastToTruffleStringNode INLINED_CAST_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_NewNode_UPDATER.subUpdater(6, 7), ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field1_", FromNativePointerWithCompactionUTF32Node.class), ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field3_", Node.class)));
            /**
             * A second state int is needed because state_0_ cannot hold everything: the bits
             * claimed below add up to more than 32.
             */
            private static final StateField STATE_1_NewNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * NewUnsafeNode needs 15 bits at offset 13 (bits 13 to 27) of state_0_ and 21 bits
             * (bits 0 to 20) of state_1_, 36 bits in total, plus ten reference fields numbered 2
             * to 11. Each name string and class here must match its field declaration.
             */
            private static final DateNodes.NewUnsafeNode INLINED_NEW_UNSAFE_NODE_ = DateNodesFactory.NewUnsafeNodeGen.inline(InlineSupport.InlineTarget.create(DateNodes.NewUnsafeNode.class, STATE_0_NewNode_UPDATER.subUpdater(13, 15), STATE_1_NewNode_UPDATER.subUpdater(0, 21), ReferenceField.create(MethodHandles.lookup(), "newUnsafeNode__field2_", TypeNodes.GetInstanceShape.class), ReferenceField.create(MethodHandles.lookup(), "newUnsafeNode__field3_", ExternalFunctionNodes.PyObjectCheckFunctionResultNode.class), ReferenceField.create(MethodHandles.lookup(), "newUnsafeNode__field4_", Node.class), ReferenceField.create(MethodHandles.lookup(), "newUnsafeNode__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "newUnsafeNode__field6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "newUnsafeNode__field7_", Object.class), ReferenceField.create(MethodHandles.lookup(), "newUnsafeNode__field8_", Object.class), ReferenceField.create(MethodHandles.lookup(), "newUnsafeNode__field9_", Node.class), ReferenceField.create(MethodHandles.lookup(), "newUnsafeNode__field10_", TypeNodes.GetTypeFlagsNode.class), ReferenceField.create(MethodHandles.lookup(), "newUnsafeNode__field11_", FromNativePointerWithCompactionUTF32Node.class)));
            /**
             * NewNode takes only bit 28 of state_0_ and one BoundaryCallData field. With bit 0 as
             * the own flag and bits 1 to 28 assigned, bits 29 to 31 of state_0_ stay unclaimed in
             * this node.
             */
            private static final DateNodes.NewNode INLINED_NEW_NODE_ = DateNodesFactory.NewNodeGen.inline(InlineSupport.InlineTarget.create(DateNodes.NewNode.class, STATE_0_NewNode_UPDATER.subUpdater(28, 1), ReferenceField.create(MethodHandles.lookup(), "newNode__field1_", IndirectCallData.BoundaryCallData.class)));

            /**
             * One argument reader per positional parameter of the constructor call. execute
             * evaluates all four on every call without a null check, so the factory must be given
             * an array with at least four readers.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Only bits 0 to 20 are used, all by the inlined NewUnsafeNode.
             */
            @CompilationFinal @UnsafeAccessedField private int state_1_;

            /**
             * Null until the first call; the fast path checks this field and the two encoding
             * helpers for null before using them.
             */
            @Child private ToBytesNode toBytesNode_;
            @Child @UnsafeAccessedField private Node unicodeCheckNode__field1_;
            @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node castToTruffleStringNode__field1_;
            @Child @UnsafeAccessedField private Node castToTruffleStringNode__field2_;
            @Child @UnsafeAccessedField private Node castToTruffleStringNode__field3_;
            /**
             * Created together with toBytesNode_ and copyToByteArrayNode_ in executeAndSpecialize.
             * All three are passed to newDate as a group.
             */
            @Child private SwitchEncodingNode switchEncodingNode_;
            @Child private CopyToByteArrayNode copyToByteArrayNode_;
            @Child @UnsafeAccessedField private TypeNodes.GetInstanceShape newUnsafeNode__field2_;
            @Child @UnsafeAccessedField private ExternalFunctionNodes.PyObjectCheckFunctionResultNode newUnsafeNode__field3_;
            @Child @UnsafeAccessedField private Node newUnsafeNode__field4_;
            @Child @UnsafeAccessedField private Node newUnsafeNode__field5_;
            @Child @UnsafeAccessedField private Node newUnsafeNode__field6_;
            @CompilationFinal @UnsafeAccessedField private Object newUnsafeNode__field7_;
            @CompilationFinal @UnsafeAccessedField private Object newUnsafeNode__field8_;
            @Child @UnsafeAccessedField private Node newUnsafeNode__field9_;
            @Child @UnsafeAccessedField private TypeNodes.GetTypeFlagsNode newUnsafeNode__field10_;
            @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node newUnsafeNode__field11_;
            @Child @UnsafeAccessedField private IndirectCallData.BoundaryCallData newNode__field1_;

            /**
             * Copies up to four entries from the array. A shorter array, or a null one, leaves the
             * missing children null; for example, a length-2 array fills arguments0_ and
             * arguments1_ only. Entries past the fourth are ignored.
             */
            private NewNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
            }

            /**
             * Reads state_0_ once into a local so every test sees the same value. All four
             * arguments are evaluated before any test, so a miss can hand the already-read values
             * to executeAndSpecialize instead of reading them a second time.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                // The fast path needs bit 0 and all three helper fields to be non-null; if any
                // test fails, control falls through to the specialization step below.
                if ((state_0 & 0b1) != 0) {
                    ToBytesNode toBytesNode__ = this.toBytesNode_;
                    if (toBytesNode__ != null) {
                        SwitchEncodingNode switchEncodingNode__ = this.switchEncodingNode_;
                        if (switchEncodingNode__ != null) {
                            CopyToByteArrayNode copyToByteArrayNode__ = this.copyToByteArrayNode_;
                            if (copyToByteArrayNode__ != null) {
                                // The inlined helpers find their bits and child fields on the node
                                // passed as inliningTarget, which is why it must be this node.
                                Node inliningTarget__ = this;
                                return DateBuiltins.NewNode.newDate(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, inliningTarget__, INLINED_RAISE_NODE_, toBytesNode__, INLINED_UNICODE_CHECK_NODE_, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, switchEncodingNode__, copyToByteArrayNode__, INLINED_NEW_UNSAFE_NODE_, INLINED_NEW_NODE_);
                            }
                        }
                    }
                }
                // state_0_ is about to change, and compiled code assumed its old value. This call
                // leaves compiled code and invalidates it so that the next compilation sees the
                // new state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_);
            }

            /**
             * Reached on every fast-path miss. It creates fresh helpers, overwriting any already
             * stored, sets bit 0, and runs newDate with the same arguments, so the first call does
             * real work and does not only prepare the node.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // insert adopts the new node into this node's tree, so it has a parent before it
                // is published in the field.
                ToBytesNode toBytesNode__ = this.insert(ToBytesNode.create());
                // These helpers are declared never-default. A null here would leave the fast
                // path's null checks failing forever, so the check throws a NullPointerException
                // with an explanatory message instead.
                Objects.requireNonNull(toBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The store-store fence orders the writes that build and adopt the helper before
                // the write of the field, so a thread that reads a non-null toBytesNode_ also sees
                // a fully built node.
                VarHandle.storeStoreFence();
                this.toBytesNode_ = toBytesNode__;
                SwitchEncodingNode switchEncodingNode__ = this.insert(SwitchEncodingNode.create());
                Objects.requireNonNull(switchEncodingNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.switchEncodingNode_ = switchEncodingNode__;
                CopyToByteArrayNode copyToByteArrayNode__ = this.insert(CopyToByteArrayNode.create());
                Objects.requireNonNull(copyToByteArrayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.copyToByteArrayNode_ = copyToByteArrayNode__;
                // The bit is set only after all three fields are published. A reader that sees bit
                // 0 would still find the fields filled, and the fast path's null checks cover the
                // reverse order.
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                // Uses the local helper references just created, not the fields, so the call does
                // not depend on reading them back.
                return DateBuiltins.NewNode.newDate(frameValue, arguments0Value, arguments1Value, arguments2Value, arguments3Value, inliningTarget__, INLINED_RAISE_NODE_, toBytesNode__, INLINED_UNICODE_CHECK_NODE_, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, switchEncodingNode__, copyToByteArrayNode__, INLINED_NEW_UNSAFE_NODE_, INLINED_NEW_NODE_);
            }

        }
        /**
         * The one shared factory; the constructor is private, so getInstance is the only way to
         * obtain it.
         */
        private static final NewNodeFactory NEW_NODE_FACTORY_INSTANCE = new NewNodeFactory();

        private NewNodeFactory() {
        }

        /**
         * Reports the abstract DateBuiltins node class, not the concrete node class, so callers
         * see the declared builtin type.
         */
        @Override
        public Class<DateBuiltins.NewNode> getNodeClass() {
            return DateBuiltins.NewNode.class;
        }

        /**
         * One entry per argument child, in constructor order; it must stay in step with the four
         * ReadArgumentNode fields of NewNodeGen.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * The single creation shape: one parameter, an array of argument readers, matching
         * create(ReadArgumentNode[]).
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Accepts exactly one argument that is null or a ReadArgumentNode[]. For example,
         * createNode((Object) readers) with four readers succeeds, while createNode() or a call
         * with two arguments throws IllegalArgumentException. A null array passes this check and
         * yields a node whose four children are all null.
         */
        @Override
        public DateBuiltins.NewNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DateBuiltins.NewNode> getInstance() {
            return NEW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.NewNode create(ReadArgumentNode[] arguments) {
            return new NewNodeGen(arguments);
        }

    }

    /**
     * Factory for the repr node; its node has no state and no cached helpers.
     */
    @GeneratedBy(DateBuiltins.ReprNode.class)
    public static final class ReprNodeFactory implements NodeFactory<DateBuiltins.ReprNode> {

        /**
         * repr node: receives the date object directly as execute's argument and passes it to
         * DateBuiltins.ReprNode.repr with itself as inlining target. With no state, it never
         * specializes or invalidates.
         */
        @GeneratedBy(DateBuiltins.ReprNode.class)
        public static final class ReprNodeGen extends DateBuiltins.ReprNode {

            private ReprNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                return DateBuiltins.ReprNode.repr(arg0Value, inliningTarget__);
            }

        }
        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.ReprNode> getNodeClass() {
            return DateBuiltins.ReprNode.class;
        }

        /**
         * One generic Node entry for the single object that execute receives as a parameter; these
         * nodes get their arguments from the caller, not from reader children.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // An empty signature: the node is built with no constructor arguments.
            return List.of(List.of());
        }

        /**
         * Only a call with no arguments is accepted; any argument makes it throw
         * IllegalArgumentException, since this node takes no readers.
         */
        @Override
        public DateBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DateBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

    }

    /**
     * Factory for the str node, built the same way as the repr factory with no state and no
     * constructor arguments.
     */
    @GeneratedBy(DateBuiltins.StrNode.class)
    public static final class StrNodeFactory implements NodeFactory<DateBuiltins.StrNode> {

        /**
         * str node: forwards the single receiver to DateBuiltins.StrNode.str, with itself as
         * inlining target, on every call.
         */
        @GeneratedBy(DateBuiltins.StrNode.class)
        public static final class StrNodeGen extends DateBuiltins.StrNode {

            private StrNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                return DateBuiltins.StrNode.str(arg0Value, inliningTarget__);
            }

        }
        private static final StrNodeFactory STR_NODE_FACTORY_INSTANCE = new StrNodeFactory();

        private StrNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.StrNode> getNodeClass() {
            return DateBuiltins.StrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Same rule as the other no-argument factories: zero arguments create a node, anything
         * else throws IllegalArgumentException.
         */
        @Override
        public DateBuiltins.StrNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DateBuiltins.StrNode> getInstance() {
            return STR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.StrNode create() {
            return new StrNodeGen();
        }

    }

    /**
     * Factory for the pickling-reduce node, whose helpers are all inlined into the node.
     */
    @GeneratedBy(DateBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<DateBuiltins.ReduceNode> {

        /**
         * Reduce node: no lazily created fields and no own flag bit. Every call goes straight to
         * DateBuiltins.ReduceNode.reduce with the current language and two inlined helpers.
         */
        @GeneratedBy(DateBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends DateBuiltins.ReduceNode {

            private static final StateField STATE_0_ReduceNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * GetDateValue needs two ranges of the same int, 15 bits at offset 0 (bits 0 to 14)
             * and 14 bits at offset 15 (bits 15 to 28), so 29 of the 32 bits of state_0_ are taken
             * by this one helper.
             */
            private static final GetDateValue INLINED_READ_DATE_VALUE_NODE_ = TemporalValueNodesFactory.GetDateValueNodeGen.inline(InlineSupport.InlineTarget.create(GetDateValue.class, STATE_0_ReduceNode_UPDATER.subUpdater(0, 15), STATE_0_ReduceNode_UPDATER.subUpdater(15, 14), ReferenceField.create(MethodHandles.lookup(), "readDateValueNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "readDateValueNode__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "readDateValueNode__field4_", Node.class)));
            private static final StateField STATE_1_ReduceNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * GetClassNode therefore lives in state_1_, bits 0 to 11, with two child fields named
             * by string.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_1_ReduceNode_UPDATER.subUpdater(0, 12), ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));

            /**
             * Both ints are owned entirely by the inlined helpers; this node never writes them
             * itself.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;

            /**
             * Child slots used only by the inlined GetDateValue, through the ReferenceField
             * handles named above.
             */
            @Child @UnsafeAccessedField private Node readDateValueNode__field2_;
            @Child @UnsafeAccessedField private Node readDateValueNode__field3_;
            @Child @UnsafeAccessedField private Node readDateValueNode__field4_;
            @Child @UnsafeAccessedField private Node getClassNode__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;

            private ReduceNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                // The language instance is looked up on each call and passed to reduce, so the
                // node keeps no field for it.
                PythonLanguage language__ = PythonLanguage.get(this);
                return DateBuiltins.ReduceNode.reduce(arg0Value, inliningTarget__, language__, INLINED_READ_DATE_VALUE_NODE_, INLINED_GET_CLASS_NODE_);
            }

        }
        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.ReduceNode> getNodeClass() {
            return DateBuiltins.ReduceNode.class;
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
        public DateBuiltins.ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DateBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.ReduceNode create() {
            return new ReduceNodeGen();
        }

    }

    /**
     * Factory for rich comparison; it and its getInstance are package-private, unlike most
     * factories here, so it is reachable only from this package or through getFactories.
     */
    @GeneratedBy(DateBuiltins.RichCmpNode.class)
    static final class RichCmpNodeFactory implements NodeFactory<DateBuiltins.RichCmpNode> {

        /**
         * Comparison node: passes both operands and the comparison operator to
         * DateBuiltins.RichCmpNode.richCmp with an inlined date check and an inlined date reader.
         * It has no specialization step.
         */
        @GeneratedBy(DateBuiltins.RichCmpNode.class)
        static final class RichCmpNodeGen extends DateBuiltins.RichCmpNode {

            private static final StateField STATE_0_RichCmpNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The date check takes 14 bits at offset 0 (bits 0 to 13) of state_0_ and two child
             * fields.
             */
            private static final PyDateCheckNode INLINED_DATE_CHECK_NODE_ = PyDateCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyDateCheckNode.class, STATE_0_RichCmpNode_UPDATER.subUpdater(0, 14), ReferenceField.create(MethodHandles.lookup(), "dateCheckNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "dateCheckNode__field2_", Node.class)));
            private static final StateField STATE_1_RichCmpNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The date reader is split across both ints: 15 bits at offset 14 (bits 14 to 28) of
             * state_0_ and 14 bits at offset 0 (bits 0 to 13) of state_1_. The split is needed
             * because only 18 bits of state_0_ remain after the date check.
             */
            private static final GetDateValue INLINED_READ_DATE_VALUE_NODE_ = TemporalValueNodesFactory.GetDateValueNodeGen.inline(InlineSupport.InlineTarget.create(GetDateValue.class, STATE_0_RichCmpNode_UPDATER.subUpdater(14, 15), STATE_1_RichCmpNode_UPDATER.subUpdater(0, 14), ReferenceField.create(MethodHandles.lookup(), "readDateValueNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "readDateValueNode__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "readDateValueNode__field4_", Node.class)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;

            @Child @UnsafeAccessedField private Node dateCheckNode__field1_;
            @Child @UnsafeAccessedField private Node dateCheckNode__field2_;
            @Child @UnsafeAccessedField private Node readDateValueNode__field2_;
            @Child @UnsafeAccessedField private Node readDateValueNode__field3_;
            @Child @UnsafeAccessedField private Node readDateValueNode__field4_;

            private RichCmpNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                Node inliningTarget__ = this;
                return DateBuiltins.RichCmpNode.richCmp(arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_DATE_CHECK_NODE_, INLINED_READ_DATE_VALUE_NODE_);
            }

        }
        private static final RichCmpNodeFactory RICH_CMP_NODE_FACTORY_INSTANCE = new RichCmpNodeFactory();

        private RichCmpNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.RichCmpNode> getNodeClass() {
            return DateBuiltins.RichCmpNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries: the two operands and the operator, in execute's parameter order.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public DateBuiltins.RichCmpNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DateBuiltins.RichCmpNode> getInstance() {
            return RICH_CMP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.RichCmpNode create() {
            return new RichCmpNodeGen();
        }

    }

    /**
     * Factory for the hash node, also package-private.
     */
    @GeneratedBy(DateBuiltins.HashNode.class)
    static final class HashNodeFactory implements NodeFactory<DateBuiltins.HashNode> {

        /**
         * Hash node: computes a hash for the date through DateBuiltins.HashNode.hash, using an
         * inlined generic hash node and an inlined date reader.
         */
        @GeneratedBy(DateBuiltins.HashNode.class)
        static final class HashNodeGen extends DateBuiltins.HashNode {

            private static final StateField STATE_0_HashNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The generic hash helper takes bits 0 to 6 (offset 0, length 7) of state_0_ and three
             * child fields, the first a TruffleString HashCodeNode.
             */
            private static final PyObjectHashNode INLINED_HASH_NODE_ = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class, STATE_0_HashNode_UPDATER.subUpdater(0, 7), ReferenceField.create(MethodHandles.lookup(), "hashNode__field1_", HashCodeNode.class), ReferenceField.create(MethodHandles.lookup(), "hashNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "hashNode__field3_", Node.class)));
            private static final StateField STATE_1_HashNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The date reader takes bits 7 to 21 (offset 7, length 15) of state_0_ and bits 0 to
             * 13 of state_1_, the same 15-plus-14 split used by the other date readers here.
             */
            private static final GetDateValue INLINED_READ_DATE_VALUE_NODE_ = TemporalValueNodesFactory.GetDateValueNodeGen.inline(InlineSupport.InlineTarget.create(GetDateValue.class, STATE_0_HashNode_UPDATER.subUpdater(7, 15), STATE_1_HashNode_UPDATER.subUpdater(0, 14), ReferenceField.create(MethodHandles.lookup(), "readDateValueNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "readDateValueNode__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "readDateValueNode__field4_", Node.class)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;

            @Child @UnsafeAccessedField private HashCodeNode hashNode__field1_;
            @Child @UnsafeAccessedField private Node hashNode__field2_;
            @Child @UnsafeAccessedField private Node hashNode__field3_;
            @Child @UnsafeAccessedField private Node readDateValueNode__field2_;
            @Child @UnsafeAccessedField private Node readDateValueNode__field3_;
            @Child @UnsafeAccessedField private Node readDateValueNode__field4_;

            private HashNodeGen() {
            }

            /**
             * Overrides executeLong, so the hash travels as a primitive long and is never boxed on
             * this path.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public long executeLong(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                // Looked up per call, as in the reduce node, and handed to hash.
                PythonLanguage language__ = PythonLanguage.get(this);
                return DateBuiltins.HashNode.hash(frameValue, arg0Value, inliningTarget__, language__, INLINED_HASH_NODE_, INLINED_READ_DATE_VALUE_NODE_);
            }

        }
        private static final HashNodeFactory HASH_NODE_FACTORY_INSTANCE = new HashNodeFactory();

        private HashNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.HashNode> getNodeClass() {
            return DateBuiltins.HashNode.class;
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
        public DateBuiltins.HashNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DateBuiltins.HashNode> getInstance() {
            return HASH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.HashNode create() {
            return new HashNodeGen();
        }

    }

    /**
     * Factory for the addition node, package-private.
     */
    @GeneratedBy(DateBuiltins.AddNode.class)
    static final class AddNodeFactory implements NodeFactory<DateBuiltins.AddNode> {

        /**
         * Addition node: a single specialization that needs one BoundaryCallData, created on the
         * first call and reused after that.
         */
        @GeneratedBy(DateBuiltins.AddNode.class)
        static final class AddNodeGen extends DateBuiltins.AddNode {

            /**
             * Only bit 0 is ever set, so the fast path tests for a non-zero value rather than a
             * particular bit.
             */
            @CompilationFinal private int state_0_;
            /**
             * Created by BoundaryCallData.createFor(this), which ties the call data to this node,
             * and inserted as a child.
             */
            @Child private BoundaryCallData boundaryCallData_;

            private AddNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // A non-zero state together with a non-null call data is the only condition for
                // the fast path; add itself handles whatever operand types it is given.
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        Node inliningTarget__ = this;
                        return DateBuiltins.AddNode.add(frameValue, arg0Value, arg1Value, inliningTarget__, boundaryCallData__);
                    }
                }
                // Invalidates compiled code before the state write below, because compiled code
                // treated state_0_ as a constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Creates and publishes the call data, sets bit 0, then performs the addition with the
             * same operands. A further miss would replace the call data with a fresh one.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                BoundaryCallData boundaryCallData__ = this.insert(BoundaryCallData.createFor(this));
                Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence ensures that a thread reading a non-null boundaryCallData_ also sees
                // the fully built call data.
                VarHandle.storeStoreFence();
                this.boundaryCallData_ = boundaryCallData__;
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                return DateBuiltins.AddNode.add(frameValue, arg0Value, arg1Value, inliningTarget__, boundaryCallData__);
            }

        }
        private static final AddNodeFactory ADD_NODE_FACTORY_INSTANCE = new AddNodeFactory();

        private AddNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.AddNode> getNodeClass() {
            return DateBuiltins.AddNode.class;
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
        public DateBuiltins.AddNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DateBuiltins.AddNode> getInstance() {
            return ADD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.AddNode create() {
            return new AddNodeGen();
        }

    }

    /**
     * Factory for the subtraction node, package-private and built the same way as the addition
     * factory.
     */
    @GeneratedBy(DateBuiltins.SubNode.class)
    static final class SubNodeFactory implements NodeFactory<DateBuiltins.SubNode> {

        /**
         * Subtraction node: the same single-specialization layout as the addition node, delegating
         * to DateBuiltins.SubNode.sub.
         */
        @GeneratedBy(DateBuiltins.SubNode.class)
        static final class SubNodeGen extends DateBuiltins.SubNode {

            @CompilationFinal private int state_0_;
            @Child private BoundaryCallData boundaryCallData_;

            private SubNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The fast path is taken only when the flag is set and the call data exists;
                // otherwise the node specializes once more.
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        Node inliningTarget__ = this;
                        return DateBuiltins.SubNode.sub(frameValue, arg0Value, arg1Value, inliningTarget__, boundaryCallData__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Publishes a call data made by createFor(this) behind a fence, then sets bit 0 and
             * performs the subtraction.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                BoundaryCallData boundaryCallData__ = this.insert(BoundaryCallData.createFor(this));
                Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.boundaryCallData_ = boundaryCallData__;
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                return DateBuiltins.SubNode.sub(frameValue, arg0Value, arg1Value, inliningTarget__, boundaryCallData__);
            }

        }
        private static final SubNodeFactory SUB_NODE_FACTORY_INSTANCE = new SubNodeFactory();

        private SubNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.SubNode> getNodeClass() {
            return DateBuiltins.SubNode.class;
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
        public DateBuiltins.SubNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DateBuiltins.SubNode> getInstance() {
            return SUB_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.SubNode create() {
            return new SubNodeGen();
        }

    }

    /**
     * Factory for the year accessor, package-private.
     */
    @GeneratedBy(DateBuiltins.YearNode.class)
    static final class YearNodeFactory implements NodeFactory<DateBuiltins.YearNode> {

        /**
         * Year accessor with three specializations tried in order: a PDate receiver, a native
         * object receiver, and a generic path for any other object that reads the value through an
         * inlined GetDateValue stored in a GetYear2Data child.
         */
        @GeneratedBy(DateBuiltins.YearNode.class)
        static final class YearNodeGen extends DateBuiltins.YearNode {

            /**
             * The state field belongs to GetYear2Data, not to this node, so it is bound through a
             * lookup created inside that class, the class that declares it.
             */
            private static final StateField GET_YEAR2_YEAR_NODE_GET_YEAR2_STATE_0_UPDATER = StateField.create(GetYear2Data.lookup_(), "getYear2_state_0_");
            /**
             * The date reader uses bits 0 to 14 and 15 to 28 of getYear2_state_0_, the data node's
             * int, and that node's three child fields. Its inlining target must therefore be the
             * data node.
             */
            private static final GetDateValue INLINED_GET_YEAR2_READ_DATE_VALUE_NODE_ = TemporalValueNodesFactory.GetDateValueNodeGen.inline(InlineSupport.InlineTarget.create(GetDateValue.class, GET_YEAR2_YEAR_NODE_GET_YEAR2_STATE_0_UPDATER.subUpdater(0, 15), GET_YEAR2_YEAR_NODE_GET_YEAR2_STATE_0_UPDATER.subUpdater(15, 14), ReferenceField.create(GetYear2Data.lookup_(), "getYear2_readDateValueNode__field2_", Node.class), ReferenceField.create(GetYear2Data.lookup_(), "getYear2_readDateValueNode__field3_", Node.class), ReferenceField.create(GetYear2Data.lookup_(), "getYear2_readDateValueNode__field4_", Node.class)));

            /**
             * Bit 0 is the PDate case, bit 1 the native object case, bit 2 the generic case. Bits
             * accumulate: a first call with a PDate gives 0b1, and a later native object adds 0b10
             * to make 0b11.
             */
            @CompilationFinal private int state_0_;

            /**
             * Holds the generic case's state int and child fields; it stays null until that case
             * first runs.
             */
            @Child private GetYear2Data getYear2_cache;

            private YearNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The tests run in specialization order. Each needs its own bit and a matching
                // receiver type, so a PDate arriving while only bit 1 is set misses the first two
                // tests.
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && arg0Value instanceof PDate) {
                        PDate arg0Value_ = (PDate) arg0Value;
                        return DateBuiltins.YearNode.getYear(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                        return DateBuiltins.YearNode.getYear(arg0Value_1);
                    }
                    // The generic case accepts any receiver. Once bit 2 is set, a PDate or native
                    // object whose own bit is unset is served here instead of triggering
                    // respecialization; for example, with state 0b100 a PDate goes through the
                    // GetDateValue path.
                    if ((state_0 & 0b100) != 0) {
                        GetYear2Data s2_ = this.getYear2_cache;
                        if (s2_ != null) {
                            // The data node, not this node, is the inlining target, because the
                            // inlined reader's bits and children live there.
                            Node inliningTarget__ = s2_;
                            return DateBuiltins.YearNode.getYear(arg0Value, inliningTarget__, INLINED_GET_YEAR2_READ_DATE_VALUE_NODE_);
                        }
                    }
                }
                // Invalidates compiled code before executeAndSpecialize changes state_0_ or
                // inserts the data node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Tries the receiver types in the same order as execute and activates the first match.
             * Only the generic case allocates, by inserting a new GetYear2Data and publishing it
             * behind a fence before setting bit 2. The int result is boxed when execute returns it
             * as Object.
             */
            private int executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PDate) {
                    PDate arg0Value_ = (PDate) arg0Value;
                    // The two typed cases need no cached fields, so setting their bit is the whole
                    // specialization.
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return DateBuiltins.YearNode.getYear(arg0Value_);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                    state_0 = state_0 | 0b10;
                    this.state_0_ = state_0;
                    return DateBuiltins.YearNode.getYear(arg0Value_1);
                }
                Node inliningTarget__ = null;
                GetYear2Data s2_ = this.insert(new GetYear2Data());
                inliningTarget__ = s2_;
                // Orders the data node's construction and adoption before the getYear2_cache
                // write, so the fast path never sees a half-built node.
                VarHandle.storeStoreFence();
                this.getYear2_cache = s2_;
                state_0 = state_0 | 0b100;
                this.state_0_ = state_0;
                return DateBuiltins.YearNode.getYear(arg0Value, inliningTarget__, INLINED_GET_YEAR2_READ_DATE_VALUE_NODE_);
            }

            @DenyReplace
            @GeneratedBy(DateBuiltins.YearNode.class)
            private static final class GetYear2Data extends Node implements SpecializationDataNode {

                /**
                 * Bits 0 to 28 are written only by the inlined GetDateValue through the updater
                 * bound in YearNodeGen.
                 */
                @CompilationFinal @UnsafeAccessedField private int getYear2_state_0_;
                @Child @UnsafeAccessedField private Node getYear2_readDateValueNode__field2_;
                @Child @UnsafeAccessedField private Node getYear2_readDateValueNode__field3_;
                @Child @UnsafeAccessedField private Node getYear2_readDateValueNode__field4_;

                GetYear2Data() {
                }

                /**
                 * Gives the StateField and ReferenceField handles in YearNodeGen a lookup with
                 * access to this class's private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }

        private static final YearNodeFactory YEAR_NODE_FACTORY_INSTANCE = new YearNodeFactory();

        private YearNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.YearNode> getNodeClass() {
            return DateBuiltins.YearNode.class;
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
        public DateBuiltins.YearNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DateBuiltins.YearNode> getInstance() {
            return YEAR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.YearNode create() {
            return new YearNodeGen();
        }

    }

    /**
     * Factory for the month accessor, package-private, laid out like the year factory.
     */
    @GeneratedBy(DateBuiltins.MonthNode.class)
    static final class MonthNodeFactory implements NodeFactory<DateBuiltins.MonthNode> {

        /**
         * Month accessor: the same three ordered cases as the year accessor (PDate, native object,
         * generic through GetMonth2Data), each delegating to an overload of
         * DateBuiltins.MonthNode.getMonth.
         */
        @GeneratedBy(DateBuiltins.MonthNode.class)
        static final class MonthNodeGen extends DateBuiltins.MonthNode {

            private static final StateField GET_MONTH2_MONTH_NODE_GET_MONTH2_STATE_0_UPDATER = StateField.create(GetMonth2Data.lookup_(), "getMonth2_state_0_");
            /**
             * The generic case's date reader uses bits 0 to 14 and 15 to 28 of getMonth2_state_0_
             * in GetMonth2Data, so GetMonth2Data must be the inlining target.
             */
            private static final GetDateValue INLINED_GET_MONTH2_READ_DATE_VALUE_NODE_ = TemporalValueNodesFactory.GetDateValueNodeGen.inline(InlineSupport.InlineTarget.create(GetDateValue.class, GET_MONTH2_MONTH_NODE_GET_MONTH2_STATE_0_UPDATER.subUpdater(0, 15), GET_MONTH2_MONTH_NODE_GET_MONTH2_STATE_0_UPDATER.subUpdater(15, 14), ReferenceField.create(GetMonth2Data.lookup_(), "getMonth2_readDateValueNode__field2_", Node.class), ReferenceField.create(GetMonth2Data.lookup_(), "getMonth2_readDateValueNode__field3_", Node.class), ReferenceField.create(GetMonth2Data.lookup_(), "getMonth2_readDateValueNode__field4_", Node.class)));

            /**
             * Bit 0 is PDate, bit 1 is native object, bit 2 is generic; several may be set
             * together.
             */
            @CompilationFinal private int state_0_;

            @Child private GetMonth2Data getMonth2_cache;

            private MonthNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Since the generic case takes any object, no receiver ends in an
                // unsupported-specialization error; at worst a call respecializes once.
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && arg0Value instanceof PDate) {
                        PDate arg0Value_ = (PDate) arg0Value;
                        return DateBuiltins.MonthNode.getMonth(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                        return DateBuiltins.MonthNode.getMonth(arg0Value_1);
                    }
                    // Reached only if the typed cases above did not match under their bits; any
                    // receiver is then read through the inlined date reader.
                    if ((state_0 & 0b100) != 0) {
                        GetMonth2Data s2_ = this.getMonth2_cache;
                        if (s2_ != null) {
                            Node inliningTarget__ = s2_;
                            return DateBuiltins.MonthNode.getMonth(arg0Value, inliningTarget__, INLINED_GET_MONTH2_READ_DATE_VALUE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Picks PDate, then native object, otherwise inserts a new GetMonth2Data, fences,
             * publishes it and sets bit 2 before reading the month.
             */
            private int executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PDate) {
                    PDate arg0Value_ = (PDate) arg0Value;
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return DateBuiltins.MonthNode.getMonth(arg0Value_);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                    state_0 = state_0 | 0b10;
                    this.state_0_ = state_0;
                    return DateBuiltins.MonthNode.getMonth(arg0Value_1);
                }
                Node inliningTarget__ = null;
                GetMonth2Data s2_ = this.insert(new GetMonth2Data());
                inliningTarget__ = s2_;
                VarHandle.storeStoreFence();
                this.getMonth2_cache = s2_;
                state_0 = state_0 | 0b100;
                this.state_0_ = state_0;
                return DateBuiltins.MonthNode.getMonth(arg0Value, inliningTarget__, INLINED_GET_MONTH2_READ_DATE_VALUE_NODE_);
            }

            /**
             * Holds the generic month case's state int and child slots; it cannot be replaced, for
             * the same reason as GetYear2Data.
             */
            @DenyReplace
            @GeneratedBy(DateBuiltins.MonthNode.class)
            private static final class GetMonth2Data extends Node implements SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int getMonth2_state_0_;
                @Child @UnsafeAccessedField private Node getMonth2_readDateValueNode__field2_;
                @Child @UnsafeAccessedField private Node getMonth2_readDateValueNode__field3_;
                @Child @UnsafeAccessedField private Node getMonth2_readDateValueNode__field4_;

                GetMonth2Data() {
                }

                /**
                 * Lookup used by MonthNodeGen's static handles to reach this class's private
                 * fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }

        private static final MonthNodeFactory MONTH_NODE_FACTORY_INSTANCE = new MonthNodeFactory();

        private MonthNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.MonthNode> getNodeClass() {
            return DateBuiltins.MonthNode.class;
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
        public DateBuiltins.MonthNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DateBuiltins.MonthNode> getInstance() {
            return MONTH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.MonthNode create() {
            return new MonthNodeGen();
        }

    }

    /**
     * Factory for the day accessor, package-private, with the same structure as the month and year
     * factories.
     */
    @GeneratedBy(DateBuiltins.DayNode.class)
    static final class DayNodeFactory implements NodeFactory<DateBuiltins.DayNode> {

        /**
         * Day accessor: PDate, native object and generic cases in that order, delegating to
         * overloads of DateBuiltins.DayNode.getDay.
         */
        @GeneratedBy(DateBuiltins.DayNode.class)
        static final class DayNodeGen extends DateBuiltins.DayNode {

            private static final StateField GET_DAY2_DAY_NODE_GET_DAY2_STATE_0_UPDATER = StateField.create(GetDay2Data.lookup_(), "getDay2_state_0_");
            /**
             * The generic case's date reader uses bits 0 to 14 and 15 to 28 of getDay2_state_0_ in
             * the GetDay2Data child.
             */
            private static final GetDateValue INLINED_GET_DAY2_READ_DATE_VALUE_NODE_ = TemporalValueNodesFactory.GetDateValueNodeGen.inline(InlineSupport.InlineTarget.create(GetDateValue.class, GET_DAY2_DAY_NODE_GET_DAY2_STATE_0_UPDATER.subUpdater(0, 15), GET_DAY2_DAY_NODE_GET_DAY2_STATE_0_UPDATER.subUpdater(15, 14), ReferenceField.create(GetDay2Data.lookup_(), "getDay2_readDateValueNode__field2_", Node.class), ReferenceField.create(GetDay2Data.lookup_(), "getDay2_readDateValueNode__field3_", Node.class), ReferenceField.create(GetDay2Data.lookup_(), "getDay2_readDateValueNode__field4_", Node.class)));

            /**
             * Same bit meanings as the year and month nodes: 0b1 for PDate, 0b10 for native
             * object, 0b100 for generic.
             */
            @CompilationFinal private int state_0_;

            @Child private GetDay2Data getDay2_cache;

            private DayNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Each typed test requires both its bit and the receiver type; a mismatch drops
                // through to the next test and, if none applies, to specialization.
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0 && arg0Value instanceof PDate) {
                        PDate arg0Value_ = (PDate) arg0Value;
                        return DateBuiltins.DayNode.getDay(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                        return DateBuiltins.DayNode.getDay(arg0Value_1);
                    }
                    if ((state_0 & 0b100) != 0) {
                        GetDay2Data s2_ = this.getDay2_cache;
                        if (s2_ != null) {
                            Node inliningTarget__ = s2_;
                            return DateBuiltins.DayNode.getDay(arg0Value, inliningTarget__, INLINED_GET_DAY2_READ_DATE_VALUE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Specializes on the first matching case. The generic case allocates and publishes a
             * GetDay2Data, then sets bit 2.
             */
            private int executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PDate) {
                    PDate arg0Value_ = (PDate) arg0Value;
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return DateBuiltins.DayNode.getDay(arg0Value_);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                    state_0 = state_0 | 0b10;
                    this.state_0_ = state_0;
                    return DateBuiltins.DayNode.getDay(arg0Value_1);
                }
                Node inliningTarget__ = null;
                GetDay2Data s2_ = this.insert(new GetDay2Data());
                inliningTarget__ = s2_;
                VarHandle.storeStoreFence();
                this.getDay2_cache = s2_;
                state_0 = state_0 | 0b100;
                this.state_0_ = state_0;
                return DateBuiltins.DayNode.getDay(arg0Value, inliningTarget__, INLINED_GET_DAY2_READ_DATE_VALUE_NODE_);
            }

            /**
             * State and child carrier for the generic day case, protected from replacement like
             * its year and month counterparts.
             */
            @DenyReplace
            @GeneratedBy(DateBuiltins.DayNode.class)
            private static final class GetDay2Data extends Node implements SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int getDay2_state_0_;
                @Child @UnsafeAccessedField private Node getDay2_readDateValueNode__field2_;
                @Child @UnsafeAccessedField private Node getDay2_readDateValueNode__field3_;
                @Child @UnsafeAccessedField private Node getDay2_readDateValueNode__field4_;

                GetDay2Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }

        private static final DayNodeFactory DAY_NODE_FACTORY_INSTANCE = new DayNodeFactory();

        private DayNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.DayNode> getNodeClass() {
            return DateBuiltins.DayNode.class;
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
        public DateBuiltins.DayNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<DateBuiltins.DayNode> getInstance() {
            return DAY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.DayNode create() {
            return new DayNodeGen();
        }

    }

    /**
     * Factory for the today node, whose argument comes from a reader child rather than from
     * execute's parameters.
     */
    @GeneratedBy(DateBuiltins.TodayNode.class)
    public static final class TodayNodeFactory implements NodeFactory<DateBuiltins.TodayNode> {

        /**
         * today node: reads one argument and calls DateBuiltins.TodayNode.today with a
         * BoundaryCallData created on the first call.
         */
        @GeneratedBy(DateBuiltins.TodayNode.class)
        public static final class TodayNodeGen extends DateBuiltins.TodayNode {

            /**
             * The single reader; execute calls it unconditionally, so the factory must be given an
             * array with at least one entry.
             */
            @Child private ReadArgumentNode arguments0_;

            @CompilationFinal private int state_0_;
            @Child private BoundaryCallData boundaryCallData_;

            /**
             * Takes the first array entry if present; a null or empty array leaves the reader
             * null.
             */
            private TodayNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // The argument is read before the state test, so a fast-path miss passes the same
                // value to executeAndSpecialize.
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if (state_0 != 0) {
                    BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        // No inlining target is passed here; today gets only the frame, the
                        // argument and the call data.
                        return DateBuiltins.TodayNode.today(frameValue, arguments0Value_, boundaryCallData__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_);
            }

            /**
             * Creates the call data with createFor(this), publishes it behind a fence, sets bit 0,
             * then runs today.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value) {
                int state_0 = this.state_0_;
                BoundaryCallData boundaryCallData__ = this.insert(BoundaryCallData.createFor(this));
                Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.boundaryCallData_ = boundaryCallData__;
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                return DateBuiltins.TodayNode.today(frameValue, arguments0Value, boundaryCallData__);
            }

        }
        private static final TodayNodeFactory TODAY_NODE_FACTORY_INSTANCE = new TodayNodeFactory();

        private TodayNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.TodayNode> getNodeClass() {
            return DateBuiltins.TodayNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public DateBuiltins.TodayNode createNode(Object... arguments) {
            // Accepts exactly one argument that is a ReadArgumentNode[] or null; anything else
            // throws IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DateBuiltins.TodayNode> getInstance() {
            return TODAY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.TodayNode create(ReadArgumentNode[] arguments) {
            return new TodayNodeGen(arguments);
        }

    }

    /**
     * Factory for the from-timestamp node, which takes its two arguments directly through execute.
     */
    @GeneratedBy(DateBuiltins.FromTimestampNode.class)
    public static final class FromTimestampNodeFactory implements NodeFactory<DateBuiltins.FromTimestampNode> {

        /**
         * From-timestamp node: one specialization that caches a BoundaryCallData named callData_
         * and delegates to DateBuiltins.FromTimestampNode.fromTimestamp.
         */
        @GeneratedBy(DateBuiltins.FromTimestampNode.class)
        public static final class FromTimestampNodeGen extends DateBuiltins.FromTimestampNode {

            @CompilationFinal private int state_0_;
            @Child private BoundaryCallData callData_;

            private FromTimestampNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // A non-zero state and a non-null callData_ select the fast path; both arguments
                // are passed on unchecked.
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    BoundaryCallData callData__ = this.callData_;
                    if (callData__ != null) {
                        Node inliningTarget__ = this;
                        return DateBuiltins.FromTimestampNode.fromTimestamp(frameValue, arg0Value, arg1Value, inliningTarget__, callData__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Builds the call data with createFor(this), fences, publishes it, sets bit 0 and
             * performs the conversion.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                BoundaryCallData callData__ = this.insert(BoundaryCallData.createFor(this));
                Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.callData_ = callData__;
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                return DateBuiltins.FromTimestampNode.fromTimestamp(frameValue, arg0Value, arg1Value, inliningTarget__, callData__);
            }

        }
        private static final FromTimestampNodeFactory FROM_TIMESTAMP_NODE_FACTORY_INSTANCE = new FromTimestampNodeFactory();

        private FromTimestampNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.FromTimestampNode> getNodeClass() {
            return DateBuiltins.FromTimestampNode.class;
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
        public DateBuiltins.FromTimestampNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DateBuiltins.FromTimestampNode> getInstance() {
            return FROM_TIMESTAMP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.FromTimestampNode create() {
            return new FromTimestampNodeGen();
        }

    }

    /**
     * Factory for the from-ISO-calendar node, whose four arguments come from reader children.
     */
    @GeneratedBy(DateBuiltins.FromIsoCalendarNode.class)
    public static final class FromIsoCalendarNodeFactory implements NodeFactory<DateBuiltins.FromIsoCalendarNode> {

        /**
         * From-ISO-calendar node: requires the last three arguments to be Java Long values and
         * then calls DateBuiltins.FromIsoCalendarNode.fromIsoCalendar with them unboxed, the first
         * argument as Object, and a cached BoundaryCallData.
         */
        @GeneratedBy(DateBuiltins.FromIsoCalendarNode.class)
        public static final class FromIsoCalendarNodeGen extends DateBuiltins.FromIsoCalendarNode {

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;

            @CompilationFinal private int state_0_;
            @Child private BoundaryCallData boundaryCallData_;

            /**
             * A non-null array is first passed through createCasts, defined in DateBuiltins, and
             * the four children are taken from what it returns. A null array skips that call and
             * leaves all four children null.
             */
            private FromIsoCalendarNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
                this.arguments3_ = arguments_ != null && 3 < arguments_.length ? arguments_[3] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // All four readers run before any type test, so the values can be handed to
                // executeAndSpecialize without reading them again.
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                // The fast path needs bit 0, Long instances for arguments 1, 2 and 3, and the
                // cached call data. Argument 0 is never type-checked here.
                if (state_0 != 0 && arguments1Value_ instanceof Long) {
                    long arguments1Value__ = (long) arguments1Value_;
                    if (arguments2Value_ instanceof Long) {
                        long arguments2Value__ = (long) arguments2Value_;
                        if (arguments3Value_ instanceof Long) {
                            long arguments3Value__ = (long) arguments3Value_;
                            BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                            if (boundaryCallData__ != null) {
                                Node inliningTarget__ = this;
                                return DateBuiltins.FromIsoCalendarNode.fromIsoCalendar(frameValue, arguments0Value_, arguments1Value__, arguments2Value__, arguments3Value__, inliningTarget__, boundaryCallData__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_);
            }

            /**
             * Creates the call data only when all three arguments are Long. For example, with
             * arguments 1 to 3 all Long it publishes the call data, sets bit 0 and calls
             * fromIsoCalendar.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arguments1Value instanceof Long) {
                    long arguments1Value_ = (long) arguments1Value;
                    if (arguments2Value instanceof Long) {
                        long arguments2Value_ = (long) arguments2Value;
                        if (arguments3Value instanceof Long) {
                            long arguments3Value_ = (long) arguments3Value;
                            inliningTarget__ = this;
                            BoundaryCallData boundaryCallData__ = this.insert(BoundaryCallData.createFor(this));
                            Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.boundaryCallData_ = boundaryCallData__;
                            state_0 = state_0 | 0b1;
                            this.state_0_ = state_0;
                            return DateBuiltins.FromIsoCalendarNode.fromIsoCalendar(frameValue, arguments0Value, arguments1Value_, arguments2Value_, arguments3Value_, inliningTarget__, boundaryCallData__);
                        }
                    }
                }
                // If any of arguments 1 to 3 is not a Long, the node throws
                // UnsupportedSpecializationException naming the four reader children and their
                // values; no state is changed.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value);
            }

        }
        private static final FromIsoCalendarNodeFactory FROM_ISO_CALENDAR_NODE_FACTORY_INSTANCE = new FromIsoCalendarNodeFactory();

        private FromIsoCalendarNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.FromIsoCalendarNode> getNodeClass() {
            return DateBuiltins.FromIsoCalendarNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public DateBuiltins.FromIsoCalendarNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DateBuiltins.FromIsoCalendarNode> getInstance() {
            return FROM_ISO_CALENDAR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.FromIsoCalendarNode create(ReadArgumentNode[] arguments) {
            return new FromIsoCalendarNodeGen(arguments);
        }

    }

    /**
     * Factory for the from-ISO-format node, with two reader children.
     */
    @GeneratedBy(DateBuiltins.FromIsoFormatNode.class)
    public static final class FromIsoFormatNodeFactory implements NodeFactory<DateBuiltins.FromIsoFormatNode> {

        /**
         * From-ISO-format node: reads two arguments and calls
         * DateBuiltins.FromIsoFormatNode.fromIsoFormat with an inlined unicode check, a Java
         * string cast and a BoundaryCallData, the last two created on the first call.
         */
        @GeneratedBy(DateBuiltins.FromIsoFormatNode.class)
        public static final class FromIsoFormatNodeGen extends DateBuiltins.FromIsoFormatNode {

            private static final StateField STATE_0_FromIsoFormatNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The unicode check takes bits 1 to 4 (offset 1, length 4) of state_0_; bit 0 stays
             * this node's own flag.
             */
            private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, STATE_0_FromIsoFormatNode_UPDATER.subUpdater(1, 4), ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;

            /**
             * Bit 0 means castToJavaStringNode_ and boundaryCallData_ exist; bits 1 to 4 belong to
             * the inlined unicode check.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            @Child @UnsafeAccessedField private Node unicodeCheckNode__field1_;
            @Child private CastToJavaStringNode castToJavaStringNode_;
            @Child private BoundaryCallData boundaryCallData_;

            private FromIsoFormatNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // Both cached fields must be non-null alongside bit 0; a missing one sends the
                // call to specialization.
                if ((state_0 & 0b1) != 0) {
                    CastToJavaStringNode castToJavaStringNode__ = this.castToJavaStringNode_;
                    if (castToJavaStringNode__ != null) {
                        BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                        if (boundaryCallData__ != null) {
                            Node inliningTarget__ = this;
                            return DateBuiltins.FromIsoFormatNode.fromIsoFormat(frameValue, arguments0Value_, arguments1Value_, inliningTarget__, INLINED_UNICODE_CHECK_NODE_, castToJavaStringNode__, boundaryCallData__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            /**
             * Creates the cast node, then the call data, fencing before each field write, and sets
             * bit 0 only after both are published.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                CastToJavaStringNode castToJavaStringNode__ = this.insert(CastToJavaStringNodeGen.create());
                Objects.requireNonNull(castToJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.castToJavaStringNode_ = castToJavaStringNode__;
                BoundaryCallData boundaryCallData__ = this.insert(BoundaryCallData.createFor(this));
                Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.boundaryCallData_ = boundaryCallData__;
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                return DateBuiltins.FromIsoFormatNode.fromIsoFormat(frameValue, arguments0Value, arguments1Value, inliningTarget__, INLINED_UNICODE_CHECK_NODE_, castToJavaStringNode__, boundaryCallData__);
            }

        }
        private static final FromIsoFormatNodeFactory FROM_ISO_FORMAT_NODE_FACTORY_INSTANCE = new FromIsoFormatNodeFactory();

        private FromIsoFormatNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.FromIsoFormatNode> getNodeClass() {
            return DateBuiltins.FromIsoFormatNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public DateBuiltins.FromIsoFormatNode createNode(Object... arguments) {
            // Only a single ReadArgumentNode[] or null argument is accepted; a null array leaves
            // both readers null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DateBuiltins.FromIsoFormatNode> getInstance() {
            return FROM_ISO_FORMAT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.FromIsoFormatNode create(ReadArgumentNode[] arguments) {
            return new FromIsoFormatNodeGen(arguments);
        }

    }

    /**
     * Factory for the replace node, with four reader children.
     */
    @GeneratedBy(DateBuiltins.ReplaceNode.class)
    public static final class ReplaceNodeFactory implements NodeFactory<DateBuiltins.ReplaceNode> {

        /**
         * replace node: reads four arguments and passes them, with five inlined helpers, to
         * DateBuiltins.ReplaceNode.replace. It has no cached fields of its own, so it never
         * specializes or invalidates.
         */
        @GeneratedBy(DateBuiltins.ReplaceNode.class)
        public static final class ReplaceNodeGen extends DateBuiltins.ReplaceNode {

            private static final StateField STATE_0_ReplaceNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The date reader takes bits 0 to 14 and 15 to 28 of state_0_.
             */
            private static final GetDateValue INLINED_READ_DATE_VALUE_NODE_ = TemporalValueNodesFactory.GetDateValueNodeGen.inline(InlineSupport.InlineTarget.create(GetDateValue.class, STATE_0_ReplaceNode_UPDATER.subUpdater(0, 15), STATE_0_ReplaceNode_UPDATER.subUpdater(15, 14), ReferenceField.create(MethodHandles.lookup(), "readDateValueNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "readDateValueNode__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "readDateValueNode__field4_", Node.class)));
            private static final StateField STATE_1_ReplaceNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The long conversion takes bits 0 to 13 (offset 0, length 14) of state_1_.
             */
            private static final PyLongAsLongNode INLINED_LONG_AS_LONG_NODE_ = PyLongAsLongNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsLongNode.class, STATE_1_ReplaceNode_UPDATER.subUpdater(0, 14), ReferenceField.create(MethodHandles.lookup(), "longAsLongNode__field1_", Node.class)));
            /**
             * The foreign-object test takes bits 14 to 21 (offset 14, length 8) of state_1_ and no
             * child fields.
             */
            private static final IsForeignObjectNode INLINED_IS_FOREIGN_OBJECT_NODE_ = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class, STATE_1_ReplaceNode_UPDATER.subUpdater(14, 8)));
            private static final StateField STATE_2_ReplaceNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * The class lookup takes bits 0 to 11 of a third int, state_2_, because state_1_
             * cannot fit it beside the two helpers above.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_2_ReplaceNode_UPDATER.subUpdater(0, 12), ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
            /**
             * The subclass constructor helper takes bits 29 to 31 (offset 29, length 3) of
             * state_0_. Together with the date reader's 15 plus 14 bits this fills all 32 bits, so
             * state_0_ has no room left.
             */
            private static final SubclassNewNode INLINED_NEW_NODE_ = DateNodesFactory.SubclassNewNodeGen.inline(InlineSupport.InlineTarget.create(SubclassNewNode.class, STATE_0_ReplaceNode_UPDATER.subUpdater(29, 3), ReferenceField.create(MethodHandles.lookup(), "newNode__field1_", BoundaryCallData.class), ReferenceField.create(MethodHandles.lookup(), "newNode__field2_", CallNode.class)));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;

            /**
             * All three ints belong to the inlined helpers; this node never writes them directly.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            @CompilationFinal @UnsafeAccessedField private int state_2_;

            @Child @UnsafeAccessedField private Node readDateValueNode__field2_;
            @Child @UnsafeAccessedField private Node readDateValueNode__field3_;
            @Child @UnsafeAccessedField private Node readDateValueNode__field4_;
            @Child @UnsafeAccessedField private Node longAsLongNode__field1_;
            @Child @UnsafeAccessedField private Node getClassNode__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Child @UnsafeAccessedField private BoundaryCallData newNode__field1_;
            @Child @UnsafeAccessedField private CallNode newNode__field2_;

            private ReplaceNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Every call reads all four arguments and delegates, with no type tests and no
                // fallback path.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Node inliningTarget__ = this;
                return DateBuiltins.ReplaceNode.replace(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, inliningTarget__, INLINED_READ_DATE_VALUE_NODE_, INLINED_LONG_AS_LONG_NODE_, INLINED_IS_FOREIGN_OBJECT_NODE_, INLINED_GET_CLASS_NODE_, INLINED_NEW_NODE_);
            }

        }
        private static final ReplaceNodeFactory REPLACE_NODE_FACTORY_INSTANCE = new ReplaceNodeFactory();

        private ReplaceNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.ReplaceNode> getNodeClass() {
            return DateBuiltins.ReplaceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public DateBuiltins.ReplaceNode createNode(Object... arguments) {
            // Accepts only a single ReadArgumentNode[] or null; other shapes throw
            // IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DateBuiltins.ReplaceNode> getInstance() {
            return REPLACE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.ReplaceNode create(ReadArgumentNode[] arguments) {
            return new ReplaceNodeGen(arguments);
        }

    }

    /**
     * Factory for the to-ordinal node, which has no state.
     */
    @GeneratedBy(DateBuiltins.ToOrdinalNode.class)
    public static final class ToOrdinalNodeFactory implements NodeFactory<DateBuiltins.ToOrdinalNode> {

        /**
         * To-ordinal node: forwards the receiver to DateBuiltins.ToOrdinalNode.toOrdinal on each
         * call.
         */
        @GeneratedBy(DateBuiltins.ToOrdinalNode.class)
        public static final class ToOrdinalNodeGen extends DateBuiltins.ToOrdinalNode {

            private ToOrdinalNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                return DateBuiltins.ToOrdinalNode.toOrdinal(arg0Value, inliningTarget__);
            }

        }
        private static final ToOrdinalNodeFactory TO_ORDINAL_NODE_FACTORY_INSTANCE = new ToOrdinalNodeFactory();

        private ToOrdinalNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.ToOrdinalNode> getNodeClass() {
            return DateBuiltins.ToOrdinalNode.class;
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
        public DateBuiltins.ToOrdinalNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DateBuiltins.ToOrdinalNode> getInstance() {
            return TO_ORDINAL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.ToOrdinalNode create() {
            return new ToOrdinalNodeGen();
        }

    }

    /**
     * Factory for the from-ordinal node, whose second argument must be a Long.
     */
    @GeneratedBy(DateBuiltins.FromOrdinalNode.class)
    public static final class FromOrdinalNodeFactory implements NodeFactory<DateBuiltins.FromOrdinalNode> {

        /**
         * From-ordinal node: overrides executeWithoutClinic and calls
         * DateBuiltins.FromOrdinalNode.fromOrdinal with the ordinal unboxed to long and a cached
         * BoundaryCallData.
         */
        @GeneratedBy(DateBuiltins.FromOrdinalNode.class)
        public static final class FromOrdinalNodeGen extends DateBuiltins.FromOrdinalNode {

            @CompilationFinal private int state_0_;
            @Child private BoundaryCallData boundaryCallData_;

            private FromOrdinalNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                // The fast path needs the flag and a Long second argument; the first argument is
                // passed on as an Object.
                if (state_0 != 0 && arg1Value instanceof Long) {
                    long arg1Value_ = (long) arg1Value;
                    BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        Node inliningTarget__ = this;
                        return DateBuiltins.FromOrdinalNode.fromOrdinal(frameValue, arg0Value, arg1Value_, inliningTarget__, boundaryCallData__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Specializes only for a Long ordinal; for example, an ordinal of type Long creates
             * and publishes the call data, sets bit 0, and converts.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg1Value instanceof Long) {
                    long arg1Value_ = (long) arg1Value;
                    inliningTarget__ = this;
                    BoundaryCallData boundaryCallData__ = this.insert(BoundaryCallData.createFor(this));
                    Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.boundaryCallData_ = boundaryCallData__;
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return DateBuiltins.FromOrdinalNode.fromOrdinal(frameValue, arg0Value, arg1Value_, inliningTarget__, boundaryCallData__);
                }
                // A non-Long ordinal, such as a Double, throws UnsupportedSpecializationException.
                // The node array is null because this node has no argument children to report.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
        private static final FromOrdinalNodeFactory FROM_ORDINAL_NODE_FACTORY_INSTANCE = new FromOrdinalNodeFactory();

        private FromOrdinalNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.FromOrdinalNode> getNodeClass() {
            return DateBuiltins.FromOrdinalNode.class;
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
        public DateBuiltins.FromOrdinalNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DateBuiltins.FromOrdinalNode> getInstance() {
            return FROM_ORDINAL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.FromOrdinalNode create() {
            return new FromOrdinalNodeGen();
        }

    }

    /**
     * Factory for the weekday node, which has no state.
     */
    @GeneratedBy(DateBuiltins.WeekDayNode.class)
    public static final class WeekDayNodeFactory implements NodeFactory<DateBuiltins.WeekDayNode> {

        /**
         * Weekday node: forwards the receiver to DateBuiltins.WeekDayNode.weekDay with itself as
         * inlining target.
         */
        @GeneratedBy(DateBuiltins.WeekDayNode.class)
        public static final class WeekDayNodeGen extends DateBuiltins.WeekDayNode {

            private WeekDayNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                return DateBuiltins.WeekDayNode.weekDay(arg0Value, inliningTarget__);
            }

        }
        private static final WeekDayNodeFactory WEEK_DAY_NODE_FACTORY_INSTANCE = new WeekDayNodeFactory();

        private WeekDayNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.WeekDayNode> getNodeClass() {
            return DateBuiltins.WeekDayNode.class;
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
        public DateBuiltins.WeekDayNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DateBuiltins.WeekDayNode> getInstance() {
            return WEEK_DAY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.WeekDayNode create() {
            return new WeekDayNodeGen();
        }

    }

    /**
     * Factory for the ISO weekday node, which has no state.
     */
    @GeneratedBy(DateBuiltins.IsoWeekDayNode.class)
    public static final class IsoWeekDayNodeFactory implements NodeFactory<DateBuiltins.IsoWeekDayNode> {

        /**
         * ISO weekday node: calls the method named weekDay on DateBuiltins.IsoWeekDayNode, its own
         * builtin class, not the one on WeekDayNode.
         */
        @GeneratedBy(DateBuiltins.IsoWeekDayNode.class)
        public static final class IsoWeekDayNodeGen extends DateBuiltins.IsoWeekDayNode {

            private IsoWeekDayNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                return DateBuiltins.IsoWeekDayNode.weekDay(arg0Value, inliningTarget__);
            }

        }
        private static final IsoWeekDayNodeFactory ISO_WEEK_DAY_NODE_FACTORY_INSTANCE = new IsoWeekDayNodeFactory();

        private IsoWeekDayNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.IsoWeekDayNode> getNodeClass() {
            return DateBuiltins.IsoWeekDayNode.class;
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
        public DateBuiltins.IsoWeekDayNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DateBuiltins.IsoWeekDayNode> getInstance() {
            return ISO_WEEK_DAY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.IsoWeekDayNode create() {
            return new IsoWeekDayNodeGen();
        }

    }

    /**
     * Factory for the ISO calendar node, which has no state.
     */
    @GeneratedBy(DateBuiltins.IsoCalendarNode.class)
    public static final class IsoCalendarNodeFactory implements NodeFactory<DateBuiltins.IsoCalendarNode> {

        /**
         * ISO calendar node: looks up the language on each call and passes it, the receiver and
         * itself to DateBuiltins.IsoCalendarNode.isoCalendar.
         */
        @GeneratedBy(DateBuiltins.IsoCalendarNode.class)
        public static final class IsoCalendarNodeGen extends DateBuiltins.IsoCalendarNode {

            private IsoCalendarNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                PythonLanguage language__ = PythonLanguage.get(this);
                Node inliningTarget__ = this;
                return DateBuiltins.IsoCalendarNode.isoCalendar(arg0Value, language__, inliningTarget__);
            }

        }
        private static final IsoCalendarNodeFactory ISO_CALENDAR_NODE_FACTORY_INSTANCE = new IsoCalendarNodeFactory();

        private IsoCalendarNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.IsoCalendarNode> getNodeClass() {
            return DateBuiltins.IsoCalendarNode.class;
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
        public DateBuiltins.IsoCalendarNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DateBuiltins.IsoCalendarNode> getInstance() {
            return ISO_CALENDAR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.IsoCalendarNode create() {
            return new IsoCalendarNodeGen();
        }

    }

    /**
     * Factory for the ISO format node, which has no state.
     */
    @GeneratedBy(DateBuiltins.IsoFormatNode.class)
    public static final class IsoFormatNodeFactory implements NodeFactory<DateBuiltins.IsoFormatNode> {

        /**
         * ISO format node: forwards the receiver to DateBuiltins.IsoFormatNode.isoFormat on every
         * call.
         */
        @GeneratedBy(DateBuiltins.IsoFormatNode.class)
        public static final class IsoFormatNodeGen extends DateBuiltins.IsoFormatNode {

            private IsoFormatNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                return DateBuiltins.IsoFormatNode.isoFormat(arg0Value, inliningTarget__);
            }

        }
        private static final IsoFormatNodeFactory ISO_FORMAT_NODE_FACTORY_INSTANCE = new IsoFormatNodeFactory();

        private IsoFormatNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.IsoFormatNode> getNodeClass() {
            return DateBuiltins.IsoFormatNode.class;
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
        public DateBuiltins.IsoFormatNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DateBuiltins.IsoFormatNode> getInstance() {
            return ISO_FORMAT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.IsoFormatNode create() {
            return new IsoFormatNodeGen();
        }

    }

    /**
     * Factory for the ctime node, which has no state.
     */
    @GeneratedBy(DateBuiltins.CTimeNode.class)
    public static final class CTimeNodeFactory implements NodeFactory<DateBuiltins.CTimeNode> {

        /**
         * ctime node: forwards the receiver to DateBuiltins.CTimeNode.cTime with itself as
         * inlining target.
         */
        @GeneratedBy(DateBuiltins.CTimeNode.class)
        public static final class CTimeNodeGen extends DateBuiltins.CTimeNode {

            private CTimeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                return DateBuiltins.CTimeNode.cTime(arg0Value, inliningTarget__);
            }

        }
        private static final CTimeNodeFactory CTIME_NODE_FACTORY_INSTANCE = new CTimeNodeFactory();

        private CTimeNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.CTimeNode> getNodeClass() {
            return DateBuiltins.CTimeNode.class;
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
        public DateBuiltins.CTimeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DateBuiltins.CTimeNode> getInstance() {
            return CTIME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.CTimeNode create() {
            return new CTimeNodeGen();
        }

    }

    /**
     * Factory for the time-tuple node, which has no state.
     */
    @GeneratedBy(DateBuiltins.TimeTupleNode.class)
    public static final class TimeTupleNodeFactory implements NodeFactory<DateBuiltins.TimeTupleNode> {

        /**
         * Time-tuple node: passes the receiver, the current language and itself to
         * DateBuiltins.TimeTupleNode.timeTuple; the language is looked up per call.
         */
        @GeneratedBy(DateBuiltins.TimeTupleNode.class)
        public static final class TimeTupleNodeGen extends DateBuiltins.TimeTupleNode {

            private TimeTupleNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                PythonLanguage language__ = PythonLanguage.get(this);
                Node inliningTarget__ = this;
                return DateBuiltins.TimeTupleNode.timeTuple(arg0Value, language__, inliningTarget__);
            }

        }
        private static final TimeTupleNodeFactory TIME_TUPLE_NODE_FACTORY_INSTANCE = new TimeTupleNodeFactory();

        private TimeTupleNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.TimeTupleNode> getNodeClass() {
            return DateBuiltins.TimeTupleNode.class;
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
        public DateBuiltins.TimeTupleNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DateBuiltins.TimeTupleNode> getInstance() {
            return TIME_TUPLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.TimeTupleNode create() {
            return new TimeTupleNodeGen();
        }

    }

    /**
     * Factory for the strftime node, which has no state.
     */
    @GeneratedBy(DateBuiltins.StrFTimeNode.class)
    public static final class StrFTimeNodeFactory implements NodeFactory<DateBuiltins.StrFTimeNode> {

        /**
         * strftime node: accepts the format only as a TruffleString and passes it with the
         * receiver to DateBuiltins.StrFTimeNode.strftime.
         */
        @GeneratedBy(DateBuiltins.StrFTimeNode.class)
        public static final class StrFTimeNodeGen extends DateBuiltins.StrFTimeNode {

            private StrFTimeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The only supported case. Because this node has no state to update, there is no
                // specialization method.
                if (arg1Value instanceof TruffleString) {
                    TruffleString arg1Value_ = (TruffleString) arg1Value;
                    Node inliningTarget__ = this;
                    return DateBuiltins.StrFTimeNode.strftime(arg0Value, arg1Value_, inliningTarget__);
                }
                // Any other format value, for example a java.lang.String, ends here: compiled code
                // containing this path is invalidated, then UnsupportedSpecializationException is
                // thrown with no child nodes to report.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
        private static final StrFTimeNodeFactory STR_FTIME_NODE_FACTORY_INSTANCE = new StrFTimeNodeFactory();

        private StrFTimeNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.StrFTimeNode> getNodeClass() {
            return DateBuiltins.StrFTimeNode.class;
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
        public DateBuiltins.StrFTimeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DateBuiltins.StrFTimeNode> getInstance() {
            return STR_FTIME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.StrFTimeNode create() {
            return new StrFTimeNodeGen();
        }

    }

    /**
     * Factory for the format node, which has no cached fields of its own.
     */
    @GeneratedBy(DateBuiltins.FormatNode.class)
    public static final class FormatNodeFactory implements NodeFactory<DateBuiltins.FormatNode> {

        /**
         * Format node: accepts the format specification only as a TruffleString and calls
         * DateBuiltins.FormatNode.format with inlined str and method-call helpers.
         */
        @GeneratedBy(DateBuiltins.FormatNode.class)
        public static final class FormatNodeGen extends DateBuiltins.FormatNode {

            private static final StateField STATE_0_FormatNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The str helper takes bits 0 to 3 (offset 0, length 4) of state_0_ and two child
             * fields, the first a TruffleString FromLongNode.
             */
            private static final PyObjectStrAsObjectNode INLINED_STR_AS_OBJECT_NODE_ = PyObjectStrAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectStrAsObjectNode.class, STATE_0_FormatNode_UPDATER.subUpdater(0, 4), ReferenceField.create(MethodHandles.lookup(), "strAsObjectNode__field1_", FromLongNode.class), ReferenceField.create(MethodHandles.lookup(), "strAsObjectNode__field2_", Node.class)));
            /**
             * The method-call helper takes bits 4 to 12 (offset 4, length 9) and nine child
             * fields, including unary to quaternary call nodes. Each name string must match a
             * declaration below.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_OBJ_ARGS_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, STATE_0_FormatNode_UPDATER.subUpdater(4, 9), ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field4_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field5_", CallUnaryMethodNode.class), ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field6_", CallBinaryMethodNode.class), ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field7_", CallTernaryMethodNode.class), ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field8_", CallQuaternaryMethodNode.class), ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field9_", Node.class)));

            /**
             * Bits 0 to 12 are written only by the two inlined helpers; the node adds no flag of
             * its own.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            @Child @UnsafeAccessedField private FromLongNode strAsObjectNode__field1_;
            @Child @UnsafeAccessedField private Node strAsObjectNode__field2_;
            @Child @UnsafeAccessedField private Node callMethodObjArgs__field1_;
            @Child @UnsafeAccessedField private Node callMethodObjArgs__field2_;
            @Child @UnsafeAccessedField private Node callMethodObjArgs__field3_;
            @Child @UnsafeAccessedField private Node callMethodObjArgs__field4_;
            @Child @UnsafeAccessedField private CallUnaryMethodNode callMethodObjArgs__field5_;
            @Child @UnsafeAccessedField private CallBinaryMethodNode callMethodObjArgs__field6_;
            @Child @UnsafeAccessedField private CallTernaryMethodNode callMethodObjArgs__field7_;
            @Child @UnsafeAccessedField private CallQuaternaryMethodNode callMethodObjArgs__field8_;
            @Child @UnsafeAccessedField private Node callMethodObjArgs__field9_;

            private FormatNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // A TruffleString specification goes straight to format; no state is checked or
                // changed on this path.
                if (arg1Value instanceof TruffleString) {
                    TruffleString arg1Value_ = (TruffleString) arg1Value;
                    Node inliningTarget__ = this;
                    return DateBuiltins.FormatNode.format(frameValue, arg0Value, arg1Value_, inliningTarget__, INLINED_STR_AS_OBJECT_NODE_, INLINED_CALL_METHOD_OBJ_ARGS_);
                }
                // A specification of any other type invalidates compiled code and throws
                // UnsupportedSpecializationException with a null node array.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
        private static final FormatNodeFactory FORMAT_NODE_FACTORY_INSTANCE = new FormatNodeFactory();

        private FormatNodeFactory() {
        }

        @Override
        public Class<DateBuiltins.FormatNode> getNodeClass() {
            return DateBuiltins.FormatNode.class;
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
        public DateBuiltins.FormatNode createNode(Object... arguments) {
            // Zero arguments build a new node; any argument throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<DateBuiltins.FormatNode> getInstance() {
            return FORMAT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DateBuiltins.FormatNode create() {
            return new FormatNodeGen();
        }

    }

}
