/*
 * Builds the executable nodes behind the Python time type's built-in methods and properties and
 * hands them out through singleton NodeFactory objects. Each factory creates one node subclass
 * that evaluates or receives its arguments and forwards them, with cached or inlined helper nodes,
 * to a static method on the matching TimeBuiltins node class. Most nodes keep an int state word
 * whose low bit marks that their one cached specialization is set up, while other bit ranges of
 * the same word are lent to inlined helper nodes. A node's first call leaves compiled code,
 * creates and stores its cache, sets the flag and then makes the call; later calls read the flag
 * and the cache and go straight to the static method. The property readers choose among a PTime
 * path, a PythonAbstractNativeObject path and a generic path by the argument's Java type, and
 * several of these paths can be active at once.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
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
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.IndirectCallData.BoundaryCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static factory classes and has no instance state. Every factory below is reached
 * through its own static getInstance, and the list returned by getFactories gathers them all in
 * one place.
 */
@GeneratedBy(TimeBuiltins.class)
public final class TimeBuiltinsFactory {

    /**
     * Returns all 21 factories in a fixed order as an immutable List.of result, so a caller can
     * neither add nor remove entries. The list mixes public factories with package-private ones
     * such as RichCmpNodeFactory and HashNodeFactory, so outside this package it is the only way
     * to reach the package-private ones.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(NewNodeFactory.getInstance(), StrNodeFactory.getInstance(), ReprNodeFactory.getInstance(), ReduceNodeFactory.getInstance(), ReduceExNodeFactory.getInstance(), RichCmpNodeFactory.getInstance(), HashNodeFactory.getInstance(), HourNodeFactory.getInstance(), MinuteNodeFactory.getInstance(), SecondNodeFactory.getInstance(), MicrosecondNodeFactory.getInstance(), TzInfoNodeFactory.getInstance(), FoldNodeFactory.getInstance(), FromIsoFormatNodeFactory.getInstance(), ReplaceNodeFactory.getInstance(), IsoFormatNodeFactory.getInstance(), UtcOffsetNodeFactory.getInstance(), DstNodeFactory.getInstance(), TzNameNodeFactory.getInstance(), StrFTimeNodeFactory.getInstance(), FormatNodeFactory.getInstance());
    }

    /**
     * Creates the constructor node. Unlike most factories here, its node does not receive
     * evaluated values from the caller: it owns seven ReadArgumentNode children and evaluates them
     * itself.
     */
    @GeneratedBy(TimeBuiltins.NewNode.class)
    public static final class NewNodeFactory implements NodeFactory<TimeBuiltins.NewNode> {

        /**
         * The one shared instance. The private constructor below makes getInstance the only way to
         * obtain this factory, so callers can compare factories by identity.
         */
        private static final NewNodeFactory NEW_NODE_FACTORY_INSTANCE = new NewNodeFactory();

        private NewNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.NewNode> getNodeClass() {
            return TimeBuiltins.NewNode.class;
        }

        /**
         * Lists one ReadArgumentNode per evaluated argument, seven in all. This matches the
         * arguments0_ to arguments6_ children that execute reads, in the same order.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * The only creation shape accepted is a single ReadArgumentNode array, and createNode
         * checks its varargs against exactly this shape.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Accepts exactly one varargs element, which must be null or a ReadArgumentNode array.
         * Anything else, such as two arrays or a bare ReadArgumentNode, raises
         * IllegalArgumentException. A null element is passed on to create, and the constructor
         * then leaves all seven children null.
         */
        @Override
        public TimeBuiltins.NewNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TimeBuiltins.NewNode> getInstance() {
            return NEW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.NewNode create(ReadArgumentNode[] arguments) {
            return new NewNodeGen(arguments);
        }

        /**
         * Evaluates its seven arguments on every call. It then uses bit 0 of state_0_ together
         * with the toBytesNode_ cache to choose between the fast path and first-time setup.
         */
        @GeneratedBy(TimeBuiltins.NewNode.class)
        public static final class NewNodeGen extends TimeBuiltins.NewNode {

            /**
             * Gives inlined helper nodes access to bits of this node's state_0_ field, which they
             * reach through a method-handle lookup by field name. Static finals are initialized in
             * textual order, so this updater has to be declared before the inline target that uses
             * it.
             */
            private static final InlineSupport.StateField STATE_0_NewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined TimeNodes.NewNode gets a one-bit slice at offset 1 of state_0_, which is
             * mask 0b10, and one reference field, newTimeNode__field1_. Bit 0 therefore stays free
             * for this node's own specialization flag.
             */
            private static final TimeNodes.NewNode INLINED_NEW_TIME_NODE_ = TimeNodesFactory.NewNodeGen.inline(InlineSupport.InlineTarget.create(TimeNodes.NewNode.class, new InlineSupport.InlinableField[] {NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(1, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newTimeNode__field1_", IndirectCallData.BoundaryCallData.class)}));

            /**
             * The seven argument readers. The constructor fills them from array slots 0 to 6, and
             * execute runs them in that order before looking at any state.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @Node.Child private ReadArgumentNode arguments3_;
            @Node.Child private ReadArgumentNode arguments4_;
            @Node.Child private ReadArgumentNode arguments5_;
            @Node.Child private ReadArgumentNode arguments6_;
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Cached conversion node. It is created once in executeAndSpecialize and then passed
             * to newTime on every call.
             */
            @Node.Child private BytesNodes.ToBytesNode toBytesNode_;
            @Node.Child @UnsafeAccessedField private IndirectCallData.BoundaryCallData newTimeNode__field1_;

            /**
             * Copies up to seven entries and tolerates a null or short array. For example, an
             * array of length 3 fills arguments0_ to arguments2_ and leaves the other four null,
             * and entries past index 6 are ignored.
             */
            private NewNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
                this.arguments4_ = arguments != null && 4 < arguments.length ? arguments[4] : null;
                this.arguments5_ = arguments != null && 5 < arguments.length ? arguments[5] : null;
                this.arguments6_ = arguments != null && 6 < arguments.length ? arguments[6] : null;
            }

            /**
             * All seven arguments are evaluated before the state is checked. Their side effects
             * therefore happen exactly once per call, whether the fast path or the setup path then
             * runs.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = arguments0_.execute(frameValue);
                Object arguments1Value_ = arguments1_.execute(frameValue);
                Object arguments2Value_ = arguments2_.execute(frameValue);
                Object arguments3Value_ = arguments3_.execute(frameValue);
                Object arguments4Value_ = arguments4_.execute(frameValue);
                Object arguments5Value_ = arguments5_.execute(frameValue);
                Object arguments6Value_ = arguments6_.execute(frameValue);
                // The fast path needs both the flag and a non-null cache. If the cache reads null
                // despite the flag, control falls through to setup rather than passing null into
                // newTime.
                if ((state_0 & 0b1) != 0 /* is-active newTime(VirtualFrame, Object, Object, Object, Object, Object, Object, Object, Node, ToBytesNode, NewNode) */) {
                    BytesNodes.ToBytesNode toBytesNode__ = this.toBytesNode_;
                    if (toBytesNode__ != null) {
                        // This node serves as the inlining target because the inlined helper's
                        // state bits and reference field are declared in this class.
                        Node inliningTarget__ = this;
                        return TimeBuiltins.NewNode.newTime(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, inliningTarget__, toBytesNode__, INLINED_NEW_TIME_NODE_);
                    }
                }
                // Compiled code treated state_0_ and the cached child as constants, and both are
                // about to change, so execution moves to the interpreter and the compiled code is
                // invalidated first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_);
            }

            /**
             * Runs on the first call, or whenever the fast path finds no cache. It creates and
             * adopts a ToBytesNode, publishes it, sets bit 0 and then makes the same newTime call
             * that the fast path makes, with the argument values already evaluated by execute.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value, Object arguments6Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // insert adopts the new node as a child of this one, so it has a parent in the
                // tree before it is first executed.
                BytesNodes.ToBytesNode toBytesNode__ = this.insert((BytesNodes.ToBytesNode.create()));
                // Enforces the never-default rule for this cache. A null value here would fail the
                // fast path's null check on every call and send each call back through setup.
                Objects.requireNonNull(toBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the writes that built the cached node before the store that publishes it,
                // so a thread that reads toBytesNode_ sees a fully constructed node.
                VarHandle.storeStoreFence();
                this.toBytesNode_ = toBytesNode__;
                // The OR keeps bits that are already set, including the inlined helper's bit 1.
                // For example, a word of 0b10 becomes 0b11, and the helper's flag is kept.
                state_0 |= 0b1 /* add-active newTime(VirtualFrame, Object, Object, Object, Object, Object, Object, Object, Node, ToBytesNode, NewNode) */;
                state_0_ = state_0;
                return TimeBuiltins.NewNode.newTime(frameValue, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value, arguments6Value, inliningTarget__, toBytesNode__, INLINED_NEW_TIME_NODE_);
            }

        }
    }

    /**
     * Creates the node that receives one already-evaluated argument from its caller. It takes no
     * creation parameters, so createNode accepts only an empty argument list.
     */
    @GeneratedBy(TimeBuiltins.StrNode.class)
    public static final class StrNodeFactory implements NodeFactory<TimeBuiltins.StrNode> {

        private static final StrNodeFactory STR_NODE_FACTORY_INSTANCE = new StrNodeFactory();

        private StrNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.StrNode> getNodeClass() {
            return TimeBuiltins.StrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry for the single execute argument, the object the method is called on.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature means that create takes no parameters, and createNode
            // checks for exactly zero arguments against it.
            return List.of(Collections.emptyList());
        }

        @Override
        public TimeBuiltins.StrNode createNode(Object... arguments) {
            // Any non-empty argument list is rejected, even one whose entries are null.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TimeBuiltins.StrNode> getInstance() {
            return STR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.StrNode create() {
            return new StrNodeGen();
        }

        /**
         * Has no specialization flag of its own. Every call goes straight to
         * TimeBuiltins.StrNode.str with the inlined method-call helper, so this node has no path
         * that transfers to the interpreter.
         */
        @GeneratedBy(TimeBuiltins.StrNode.class)
        public static final class StrNodeGen extends TimeBuiltins.StrNode {

            private static final InlineSupport.StateField STATE_0_StrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined PyObjectCallMethodObjArgs takes bits 0 to 8 of state_0_ (offset 0, width
             * 9) and nine reference fields. Their names and declared types must match
             * callMethodObjArgs__field1_ to field9_ below in the same order, because the fields
             * are looked up by name.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_OBJ_ARGS_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[] {StrNodeGen.STATE_0_StrNode_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field9_", Node.class)}));

            /**
             * Read and written only by the inlined helper through its updater; this node's own
             * code never touches it.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Fields 1 to 9 back the inlined call helper. Renaming one or changing its type would
             * make the lookup by name in INLINED_CALL_METHOD_OBJ_ARGS_ fail when the class is
             * initialized.
             */
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field1_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field2_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field3_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field4_;
            @Node.Child @UnsafeAccessedField private CallUnaryMethodNode callMethodObjArgs__field5_;
            @Node.Child @UnsafeAccessedField private CallBinaryMethodNode callMethodObjArgs__field6_;
            @Node.Child @UnsafeAccessedField private CallTernaryMethodNode callMethodObjArgs__field7_;
            @Node.Child @UnsafeAccessedField private CallQuaternaryMethodNode callMethodObjArgs__field8_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field9_;

            private StrNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                return TimeBuiltins.StrNode.str(frameValue, arg0Value, inliningTarget__, INLINED_CALL_METHOD_OBJ_ARGS_);
            }

        }
    }

    /**
     * Creates the repr node, which caches an IndirectCallData.BoundaryCallData and uses an inlined
     * TzInfoNode.
     */
    @GeneratedBy(TimeBuiltins.ReprNode.class)
    public static final class ReprNodeFactory implements NodeFactory<TimeBuiltins.ReprNode> {

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.ReprNode> getNodeClass() {
            return TimeBuiltins.ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        @Override
        public TimeBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TimeBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        @GeneratedBy(TimeBuiltins.ReprNode.class)
        public static final class ReprNodeGen extends TimeBuiltins.ReprNode {

            private static final InlineSupport.StateField STATE_0_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined TzInfoNode uses bits 1 to 3 of state_0_ (offset 1, width 3), leaving bit
             * 0 as the repr flag. The word therefore uses at most mask 0b1111.
             */
            private static final TimeNodes.TzInfoNode INLINED_TZ_INFO_NODE_ = TimeNodesFactory.TzInfoNodeGen.inline(InlineSupport.InlineTarget.create(TimeNodes.TzInfoNode.class, new InlineSupport.InlinableField[] {ReprNodeGen.STATE_0_ReprNode_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field1_", CStructAccess.ReadObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field2_", Node.class)}));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private CStructAccess.ReadObjectNode tzInfoNode__field1_;
            @Node.Child @UnsafeAccessedField private Node tzInfoNode__field2_;
            /**
             * Created by BoundaryCallData.createFor(this) on the first call. Its non-null value
             * together with bit 0 is what the fast path tests.
             */
            @Node.Child private IndirectCallData.BoundaryCallData boundaryCallData_;

            private ReprNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active repr(VirtualFrame, Object, Node, TzInfoNode, BoundaryCallData) */) {
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        Node inliningTarget__ = this;
                        return TimeBuiltins.ReprNode.repr(frameValue, arg0Value, inliningTarget__, INLINED_TZ_INFO_NODE_, boundaryCallData__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Declared to return TruffleString, so TimeBuiltins.ReprNode.repr must produce one;
             * execute widens the result to Object.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // createFor receives this node, so the cached call data is tied to the node that
                // owns it, and insert then adopts it as a child.
                BoundaryCallData boundaryCallData__ = this.insert((BoundaryCallData.createFor(this)));
                Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.boundaryCallData_ = boundaryCallData__;
                state_0 |= 0b1 /* add-active repr(VirtualFrame, Object, Node, TzInfoNode, BoundaryCallData) */;
                // The flag is written only after the cache field has been stored, so a reader that
                // sees bit 0 also has a cache to read on this thread.
                state_0_ = state_0;
                return TimeBuiltins.ReprNode.repr(frameValue, arg0Value, inliningTarget__, INLINED_TZ_INFO_NODE_, boundaryCallData__);
            }

        }
    }

    /**
     * Creates the reduce node, whose single argument is the object being reduced.
     */
    @GeneratedBy(TimeBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<TimeBuiltins.ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.ReduceNode> getNodeClass() {
            return TimeBuiltins.ReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        @Override
        public TimeBuiltins.ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TimeBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.ReduceNode create() {
            return new ReduceNodeGen();
        }

        /**
         * Has no first-call path. Every helper is inlined and held in static fields, so execute
         * looks up the language and delegates without touching any flag of its own.
         */
        @GeneratedBy(TimeBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends TimeBuiltins.ReduceNode {

            private static final InlineSupport.StateField STATE_0_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The three inlined helpers divide state_0_ as follows: GetTimeValue takes bits 0 to
             * 13, TzInfoNode bits 14 to 16 and GetClassNode bits 17 to 28. That is 14 + 3 + 12 =
             * 29 of the word's 32 bits, and none is used by this node itself.
             */
            private static final TemporalValueNodes.GetTimeValue INLINED_AS_MANAGED_TIME_NODE_ = TemporalValueNodesFactory.GetTimeValueNodeGen.inline(InlineSupport.InlineTarget.create(TemporalValueNodes.GetTimeValue.class, new InlineSupport.InlinableField[] {ReduceNodeGen.STATE_0_ReduceNode_UPDATER.subUpdater(0, 14), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asManagedTimeNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asManagedTimeNode__field2_", Node.class)}));
            private static final TimeNodes.TzInfoNode INLINED_TZ_INFO_NODE_ = TimeNodesFactory.TzInfoNodeGen.inline(InlineSupport.InlineTarget.create(TimeNodes.TzInfoNode.class, new InlineSupport.InlinableField[] {ReduceNodeGen.STATE_0_ReduceNode_UPDATER.subUpdater(14, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field1_", CStructAccess.ReadObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field2_", Node.class)}));
            /**
             * Each inlined helper gets its own ReferenceField names, so helpers that share a state
             * word never share a child slot.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[] {ReduceNodeGen.STATE_0_ReduceNode_UPDATER.subUpdater(17, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)}));

            /**
             * Only the three helpers use this word, through the updater; nothing in this class
             * reads it directly.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private Node asManagedTimeNode__field1_;
            @Node.Child @UnsafeAccessedField private Node asManagedTimeNode__field2_;
            @Node.Child @UnsafeAccessedField private CStructAccess.ReadObjectNode tzInfoNode__field1_;
            @Node.Child @UnsafeAccessedField private Node tzInfoNode__field2_;
            @Node.Child @UnsafeAccessedField private Node getClassNode__field1_;
            @Node.Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;

            private ReduceNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                // PythonLanguage.get(this) is called on every execution rather than cached in a
                // field. The language is then handed to reduce with the three inlined helpers.
                PythonLanguage language__ = PythonLanguage.get(this);
                return TimeBuiltins.ReduceNode.reduce(arg0Value, inliningTarget__, language__, INLINED_AS_MANAGED_TIME_NODE_, INLINED_TZ_INFO_NODE_, INLINED_GET_CLASS_NODE_);
            }

        }
    }

    /**
     * Creates the node for the two-argument reduce variant, which takes the object and a second
     * value.
     */
    @GeneratedBy(TimeBuiltins.ReduceExNode.class)
    public static final class ReduceExNodeFactory implements NodeFactory<TimeBuiltins.ReduceExNode> {

        private static final ReduceExNodeFactory REDUCE_EX_NODE_FACTORY_INSTANCE = new ReduceExNodeFactory();

        private ReduceExNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.ReduceExNode> getNodeClass() {
            return TimeBuiltins.ReduceExNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two execute arguments: the object and the second value, which execute accepts only
            // as a boxed Integer.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        @Override
        public TimeBuiltins.ReduceExNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TimeBuiltins.ReduceExNode> getInstance() {
            return REDUCE_EX_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.ReduceExNode create() {
            return new ReduceExNodeGen();
        }

        @GeneratedBy(TimeBuiltins.ReduceExNode.class)
        public static final class ReduceExNodeGen extends TimeBuiltins.ReduceExNode {

            private static final InlineSupport.StateField STATE_0_ReduceExNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Same split of state_0_ as the plain reduce node (0 to 13, 14 to 16, 17 to 28), so
             * both nodes give their helpers identical layouts.
             */
            private static final TemporalValueNodes.GetTimeValue INLINED_AS_MANAGED_TIME_NODE_ = TemporalValueNodesFactory.GetTimeValueNodeGen.inline(InlineSupport.InlineTarget.create(TemporalValueNodes.GetTimeValue.class, new InlineSupport.InlinableField[] {ReduceExNodeGen.STATE_0_ReduceExNode_UPDATER.subUpdater(0, 14), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asManagedTimeNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asManagedTimeNode__field2_", Node.class)}));
            private static final TimeNodes.TzInfoNode INLINED_TZ_INFO_NODE_ = TimeNodesFactory.TzInfoNodeGen.inline(InlineSupport.InlineTarget.create(TimeNodes.TzInfoNode.class, new InlineSupport.InlinableField[] {ReduceExNodeGen.STATE_0_ReduceExNode_UPDATER.subUpdater(14, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field1_", CStructAccess.ReadObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field2_", Node.class)}));
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[] {ReduceExNodeGen.STATE_0_ReduceExNode_UPDATER.subUpdater(17, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)}));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private Node asManagedTimeNode__field1_;
            @Node.Child @UnsafeAccessedField private Node asManagedTimeNode__field2_;
            @Node.Child @UnsafeAccessedField private CStructAccess.ReadObjectNode tzInfoNode__field1_;
            @Node.Child @UnsafeAccessedField private Node tzInfoNode__field2_;
            @Node.Child @UnsafeAccessedField private Node getClassNode__field1_;
            @Node.Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;

            private ReduceExNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Only a boxed Integer second argument is handled, and it is unboxed to int before
                // reduceEx is called. Any other type, for example a Long, invalidates compiled
                // code and ends in UnsupportedSpecializationException. Because nothing is cached,
                // this check runs again on every call.
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    Node inliningTarget__ = this;
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return TimeBuiltins.ReduceExNode.reduceEx(arg0Value, arg1Value_, inliningTarget__, language__, INLINED_AS_MANAGED_TIME_NODE_, INLINED_TZ_INFO_NODE_, INLINED_GET_CLASS_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The exception carries this node and both argument values. The null in the middle
                // stands for the missing per-argument node list, since this node does not evaluate
                // its own arguments.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Package-private, like its getInstance. Code outside this package reaches it only through
     * getFactories.
     */
    @GeneratedBy(TimeBuiltins.RichCmpNode.class)
    static final class RichCmpNodeFactory implements NodeFactory<TimeBuiltins.RichCmpNode> {

        private static final RichCmpNodeFactory RICH_CMP_NODE_FACTORY_INSTANCE = new RichCmpNodeFactory();

        private RichCmpNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.RichCmpNode> getNodeClass() {
            return TimeBuiltins.RichCmpNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three execute arguments: the two operands and the comparison operator, which arrives
            // already typed as RichCmpOp.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        @Override
        public TimeBuiltins.RichCmpNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TimeBuiltins.RichCmpNode> getInstance() {
            return RICH_CMP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.RichCmpNode create() {
            return new RichCmpNodeGen();
        }

        @GeneratedBy(TimeBuiltins.RichCmpNode.class)
        static final class RichCmpNodeGen extends TimeBuiltins.RichCmpNode {

            /**
             * The inlined TzInfoNode again uses bits 1 to 3 of state_0_, leaving bit 0 for this
             * node's richCmp flag.
             */
            private static final InlineSupport.StateField STATE_0_RichCmpNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final TimeNodes.TzInfoNode INLINED_TZ_INFO_NODE_ = TimeNodesFactory.TzInfoNodeGen.inline(InlineSupport.InlineTarget.create(TimeNodes.TzInfoNode.class, new InlineSupport.InlinableField[] {RichCmpNodeGen.STATE_0_RichCmpNode_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field1_", CStructAccess.ReadObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field2_", Node.class)}));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private CStructAccess.ReadObjectNode tzInfoNode__field1_;
            @Node.Child @UnsafeAccessedField private Node tzInfoNode__field2_;
            @Node.Child private IndirectCallData.BoundaryCallData boundaryCallData_;

            private RichCmpNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active richCmp(VirtualFrame, Object, Object, RichCmpOp, Node, TzInfoNode, BoundaryCallData) */) {
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        Node inliningTarget__ = this;
                        return TimeBuiltins.RichCmpNode.richCmp(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_TZ_INFO_NODE_, boundaryCallData__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * On the first call it creates the BoundaryCallData, fences, stores the cache and sets
             * bit 0, then compares exactly as the fast path would. Both branches pass the same
             * inlined TzInfoNode.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                BoundaryCallData boundaryCallData__ = this.insert((BoundaryCallData.createFor(this)));
                Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.boundaryCallData_ = boundaryCallData__;
                state_0 |= 0b1 /* add-active richCmp(VirtualFrame, Object, Object, RichCmpOp, Node, TzInfoNode, BoundaryCallData) */;
                state_0_ = state_0;
                return TimeBuiltins.RichCmpNode.richCmp(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_TZ_INFO_NODE_, boundaryCallData__);
            }

        }
    }

    /**
     * Creates the hash node. Its execute method returns a primitive long rather than an Object.
     */
    @GeneratedBy(TimeBuiltins.HashNode.class)
    static final class HashNodeFactory implements NodeFactory<TimeBuiltins.HashNode> {

        private static final HashNodeFactory HASH_NODE_FACTORY_INSTANCE = new HashNodeFactory();

        private HashNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.HashNode> getNodeClass() {
            return TimeBuiltins.HashNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        @Override
        public TimeBuiltins.HashNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TimeBuiltins.HashNode> getInstance() {
            return HASH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.HashNode create() {
            return new HashNodeGen();
        }

        @GeneratedBy(TimeBuiltins.HashNode.class)
        static final class HashNodeGen extends TimeBuiltins.HashNode {

            /**
             * Hash needs more inlined state than fits in one int, so it uses two updaters, one for
             * state_0_ and one for state_1_.
             */
            private static final InlineSupport.StateField STATE_0_HashNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * state_0_ is filled as GetTimeValue at 0 to 13, TzInfoNode at 14 to 16, the call
             * helper at 17 to 25 and PRaiseNode at bit 26. That uses 27 bits, so the hash helper's
             * 7 bits would overflow the word.
             */
            private static final TemporalValueNodes.GetTimeValue INLINED_AS_MANAGED_TIME_NODE_ = TemporalValueNodesFactory.GetTimeValueNodeGen.inline(InlineSupport.InlineTarget.create(TemporalValueNodes.GetTimeValue.class, new InlineSupport.InlinableField[] {HashNodeGen.STATE_0_HashNode_UPDATER.subUpdater(0, 14), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asManagedTimeNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asManagedTimeNode__field2_", Node.class)}));
            private static final TimeNodes.TzInfoNode INLINED_TZ_INFO_NODE_ = TimeNodesFactory.TzInfoNodeGen.inline(InlineSupport.InlineTarget.create(TimeNodes.TzInfoNode.class, new InlineSupport.InlinableField[] {HashNodeGen.STATE_0_HashNode_UPDATER.subUpdater(14, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field1_", CStructAccess.ReadObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field2_", Node.class)}));
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_OBJ_ARGS_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[] {HashNodeGen.STATE_0_HashNode_UPDATER.subUpdater(17, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field9_", Node.class)}));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[] {HashNodeGen.STATE_0_HashNode_UPDATER.subUpdater(26, 1)}));
            /**
             * Second state word for the helper that would not fit. It is declared before
             * INLINED_HASH_NODE_ because static finals are initialized in textual order and the
             * inline target needs the updater first.
             */
            private static final InlineSupport.StateField STATE_1_HashNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * PyObjectHashNode takes bits 0 to 6 of state_1_. As worked out above, 27 + 7 = 34
             * bits exceeds 32, so it could not go into state_0_.
             */
            private static final PyObjectHashNode INLINED_HASH_NODE_ = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class, new InlineSupport.InlinableField[] {HashNodeGen.STATE_1_HashNode_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field1_", TruffleString.HashCodeNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field3_", Node.class)}));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            @Node.Child @UnsafeAccessedField private Node asManagedTimeNode__field1_;
            @Node.Child @UnsafeAccessedField private Node asManagedTimeNode__field2_;
            @Node.Child @UnsafeAccessedField private CStructAccess.ReadObjectNode tzInfoNode__field1_;
            @Node.Child @UnsafeAccessedField private Node tzInfoNode__field2_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field1_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field2_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field3_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field4_;
            @Node.Child @UnsafeAccessedField private CallUnaryMethodNode callMethodObjArgs__field5_;
            @Node.Child @UnsafeAccessedField private CallBinaryMethodNode callMethodObjArgs__field6_;
            @Node.Child @UnsafeAccessedField private CallTernaryMethodNode callMethodObjArgs__field7_;
            @Node.Child @UnsafeAccessedField private CallQuaternaryMethodNode callMethodObjArgs__field8_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field9_;
            /**
             * Child storage for the inlined hash helper, including a TruffleString.HashCodeNode
             * that the helper uses through this field.
             */
            @Node.Child @UnsafeAccessedField private TruffleString.HashCodeNode hashNode__field1_;
            @Node.Child @UnsafeAccessedField private Node hashNode__field2_;
            @Node.Child @UnsafeAccessedField private Node hashNode__field3_;

            private HashNodeGen() {
            }

            /**
             * Returns a primitive long, so the hash result is not boxed on this path. The language
             * lookup and all five helpers are passed on to hash.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public long executeLong(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                PythonLanguage language__ = PythonLanguage.get(this);
                return TimeBuiltins.HashNode.hash(frameValue, arg0Value, inliningTarget__, language__, INLINED_AS_MANAGED_TIME_NODE_, INLINED_TZ_INFO_NODE_, INLINED_CALL_METHOD_OBJ_ARGS_, INLINED_RAISE_NODE_, INLINED_HASH_NODE_);
            }

        }
    }

    /**
     * Creates the hour property reader. This factory and the minute, second, microsecond and fold
     * readers below follow the same three-path scheme.
     */
    @GeneratedBy(TimeBuiltins.HourNode.class)
    static final class HourNodeFactory implements NodeFactory<TimeBuiltins.HourNode> {

        private static final HourNodeFactory HOUR_NODE_FACTORY_INSTANCE = new HourNodeFactory();

        private HourNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.HourNode> getNodeClass() {
            return TimeBuiltins.HourNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        @Override
        public TimeBuiltins.HourNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TimeBuiltins.HourNode> getInstance() {
            return HOUR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.HourNode create() {
            return new HourNodeGen();
        }

        /**
         * Chooses among three getHour overloads by the argument's Java type: PTime,
         * PythonAbstractNativeObject, or any other object read through GetTimeValue. Each path
         * that has been seen gets its own bit in state_0_, and several can be active at the same
         * time.
         */
        @GeneratedBy(TimeBuiltins.HourNode.class)
        static final class HourNodeGen extends TimeBuiltins.HourNode {

            /**
             * The generic path keeps its helper state in GetHour2Data rather than in this node.
             * The updater is therefore created from that class's lookup_ and names its
             * getHour2_state_0_ field.
             */
            private static final InlineSupport.StateField GET_HOUR2_HOUR_NODE_GET_HOUR2_STATE_0_UPDATER = InlineSupport.StateField.create(GetHour2Data.lookup_(), "getHour2_state_0_");
            /**
             * GetTimeValue takes bits 0 to 13 of the data node's own state word, and its two
             * reference fields also live in GetHour2Data.
             */
            private static final TemporalValueNodes.GetTimeValue INLINED_GET_HOUR2_READ_TIME_VALUE_NODE_ = TemporalValueNodesFactory.GetTimeValueNodeGen.inline(InlineSupport.InlineTarget.create(TemporalValueNodes.GetTimeValue.class, new InlineSupport.InlinableField[] {HourNodeGen.GET_HOUR2_HOUR_NODE_GET_HOUR2_STATE_0_UPDATER.subUpdater(0, 14), InlineSupport.ReferenceField.create(GetHour2Data.lookup_(), "getHour2_readTimeValueNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetHour2Data.lookup_(), "getHour2_readTimeValueNode__field2_", Node.class)}));

            @CompilationFinal private int state_0_;
            /**
             * Holder node created only when the generic path is first needed. It stays null in a
             * node that only ever sees PTime or native objects.
             */
            @Node.Child private GetHour2Data getHour2_cache;

            private HourNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // A zero word skips all three tests at once and goes straight to setup.
                if (state_0 != 0 /* is-state_0 getHour(PTime) || getHour(PythonAbstractNativeObject) || getHour(Object, Node, GetTimeValue) */) {
                    // The type test is still needed after the bit test, because a set bit only
                    // says that this path was set up once, not that the current argument fits it.
                    if ((state_0 & 0b1) != 0 /* is-active getHour(PTime) */ && arg0Value instanceof PTime) {
                        PTime arg0Value_ = (PTime) arg0Value;
                        return TimeBuiltins.HourNode.getHour(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active getHour(PythonAbstractNativeObject) */ && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                        return TimeBuiltins.HourNode.getHour(arg0Value_1);
                    }
                    // The generic path has no type guard, so once bit 2 is set, any argument that
                    // misses the first two tests is handled here. For example, with state 0b100 a
                    // PTime argument goes this way and bit 0 is never set.
                    if ((state_0 & 0b100) != 0 /* is-active getHour(Object, Node, GetTimeValue) */) {
                        HourNodeGen.GetHour2Data s2_ = getHour2_cache;
                        if (s2_ != null) {
                            // The data node, not this node, is the inlining target, because the
                            // helper's fields are declared in GetHour2Data.
                            Node inliningTarget__ = s2_;
                            return TimeBuiltins.HourNode.getHour(arg0Value, inliningTarget__, INLINED_GET_HOUR2_READ_TIME_VALUE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Tries the types in the same order as execute: PTime, then native object, then the
             * generic fallback. The fallback accepts anything, so this method never throws for an
             * unsupported type. It returns int, which execute boxes into an Object.
             */
            private int executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PTime) {
                    PTime arg0Value_ = (PTime) arg0Value;
                    // The PTime and native paths cache nothing, so only their state bit is stored
                    // before the call.
                    state_0 |= 0b1 /* add-active TimeBuiltins.HourNode.getHour(PTime) */;
                    state_0_ = state_0;
                    return TimeBuiltins.HourNode.getHour(arg0Value_);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                    state_0 = state_0 | 0b10 /* add-active TimeBuiltins.HourNode.getHour(PythonAbstractNativeObject) */;
                    state_0_ = state_0;
                    return TimeBuiltins.HourNode.getHour(arg0Value_1);
                }
                Node inliningTarget__ = null;
                // insert adopts the holder as a child, so the inlined GetTimeValue fields inside
                // it belong to this node's tree before first use.
                HourNodeGen.GetHour2Data s2_ = this.insert((new HourNodeGen.GetHour2Data()));
                inliningTarget__ = s2_;
                // Publishes the fully built holder before the field store, so a reader of
                // getHour2_cache never sees a partly set-up node.
                VarHandle.storeStoreFence();
                this.getHour2_cache = s2_;
                // Bit 2 is added to whatever bits are already set. For example, 0b01 becomes
                // 0b101, and the PTime path stays active for later PTime arguments.
                state_0 = state_0 | 0b100 /* add-active TimeBuiltins.HourNode.getHour(Object, Node, GetTimeValue) */;
                state_0_ = state_0;
                return TimeBuiltins.HourNode.getHour(arg0Value, inliningTarget__, INLINED_GET_HOUR2_READ_TIME_VALUE_NODE_);
            }

            @GeneratedBy(TimeBuiltins.HourNode.class)
            @DenyReplace
            private static final class GetHour2Data extends Node implements SpecializationDataNode {

                /**
                 * Only the inlined GetTimeValue uses this word, through the static updater in the
                 * enclosing node class.
                 */
                @CompilationFinal @UnsafeAccessedField private int getHour2_state_0_;
                @Node.Child @UnsafeAccessedField private Node getHour2_readTimeValueNode__field1_;
                @Node.Child @UnsafeAccessedField private Node getHour2_readTimeValueNode__field2_;

                GetHour2Data() {
                }

                /**
                 * Supplies a lookup created inside this class, which the static updaters in the
                 * enclosing class use to reach its private fields by name.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Creates the minute property reader, with the same PTime, native object and generic paths as
     * the hour reader.
     */
    @GeneratedBy(TimeBuiltins.MinuteNode.class)
    static final class MinuteNodeFactory implements NodeFactory<TimeBuiltins.MinuteNode> {

        private static final MinuteNodeFactory MINUTE_NODE_FACTORY_INSTANCE = new MinuteNodeFactory();

        private MinuteNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.MinuteNode> getNodeClass() {
            return TimeBuiltins.MinuteNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        @Override
        public TimeBuiltins.MinuteNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TimeBuiltins.MinuteNode> getInstance() {
            return MINUTE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.MinuteNode create() {
            return new MinuteNodeGen();
        }

        @GeneratedBy(TimeBuiltins.MinuteNode.class)
        static final class MinuteNodeGen extends TimeBuiltins.MinuteNode {

            /**
             * The generic getMinute path keeps its state in GetMinute2Data, so this updater is
             * bound to that class's getMinute2_state_0_ field.
             */
            private static final InlineSupport.StateField GET_MINUTE2_MINUTE_NODE_GET_MINUTE2_STATE_0_UPDATER = InlineSupport.StateField.create(GetMinute2Data.lookup_(), "getMinute2_state_0_");
            private static final TemporalValueNodes.GetTimeValue INLINED_GET_MINUTE2_READ_TIME_VALUE_NODE_ = TemporalValueNodesFactory.GetTimeValueNodeGen.inline(InlineSupport.InlineTarget.create(TemporalValueNodes.GetTimeValue.class, new InlineSupport.InlinableField[] {MinuteNodeGen.GET_MINUTE2_MINUTE_NODE_GET_MINUTE2_STATE_0_UPDATER.subUpdater(0, 14), InlineSupport.ReferenceField.create(GetMinute2Data.lookup_(), "getMinute2_readTimeValueNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetMinute2Data.lookup_(), "getMinute2_readTimeValueNode__field2_", Node.class)}));

            /**
             * Bits 0, 1 and 2 flag the PTime, native and generic getMinute paths, in that order.
             */
            @CompilationFinal private int state_0_;
            @Node.Child private GetMinute2Data getMinute2_cache;

            private MinuteNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // A nonzero word means at least one path was set up. Each branch below still tests
                // its own bit and, for the first two, the argument type.
                if (state_0 != 0 /* is-state_0 getMinute(PTime) || getMinute(PythonAbstractNativeObject) || getMinute(Object, Node, GetTimeValue) */) {
                    if ((state_0 & 0b1) != 0 /* is-active getMinute(PTime) */ && arg0Value instanceof PTime) {
                        PTime arg0Value_ = (PTime) arg0Value;
                        return TimeBuiltins.MinuteNode.getMinute(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active getMinute(PythonAbstractNativeObject) */ && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                        return TimeBuiltins.MinuteNode.getMinute(arg0Value_1);
                    }
                    // Reached for any argument that no earlier branch accepted. A PTime or native
                    // object also lands here when its own bit is unset and bit 2 is set.
                    if ((state_0 & 0b100) != 0 /* is-active getMinute(Object, Node, GetTimeValue) */) {
                        MinuteNodeGen.GetMinute2Data s2_ = getMinute2_cache;
                        if (s2_ != null) {
                            Node inliningTarget__ = s2_;
                            return TimeBuiltins.MinuteNode.getMinute(arg0Value, inliningTarget__, INLINED_GET_MINUTE2_READ_TIME_VALUE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Same order as execute. The first matching type decides the bit that is added, and
             * any unmatched object sets up the generic path, so the method always returns an int
             * minute value from one of the three overloads.
             */
            private int executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PTime) {
                    PTime arg0Value_ = (PTime) arg0Value;
                    state_0 |= 0b1 /* add-active TimeBuiltins.MinuteNode.getMinute(PTime) */;
                    state_0_ = state_0;
                    return TimeBuiltins.MinuteNode.getMinute(arg0Value_);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                    state_0 = state_0 | 0b10 /* add-active TimeBuiltins.MinuteNode.getMinute(PythonAbstractNativeObject) */;
                    state_0_ = state_0;
                    return TimeBuiltins.MinuteNode.getMinute(arg0Value_1);
                }
                Node inliningTarget__ = null;
                // The generic holder is created and adopted only here. Until this branch runs,
                // getMinute2_cache stays null.
                MinuteNodeGen.GetMinute2Data s2_ = this.insert((new MinuteNodeGen.GetMinute2Data()));
                inliningTarget__ = s2_;
                VarHandle.storeStoreFence();
                this.getMinute2_cache = s2_;
                state_0 = state_0 | 0b100 /* add-active TimeBuiltins.MinuteNode.getMinute(Object, Node, GetTimeValue) */;
                state_0_ = state_0;
                return TimeBuiltins.MinuteNode.getMinute(arg0Value, inliningTarget__, INLINED_GET_MINUTE2_READ_TIME_VALUE_NODE_);
            }

            /**
             * Holder for the generic getMinute path's inlined GetTimeValue. It cannot be replaced
             * in the tree and is reached only through getMinute2_cache.
             */
            @GeneratedBy(TimeBuiltins.MinuteNode.class)
            @DenyReplace
            private static final class GetMinute2Data extends Node implements SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int getMinute2_state_0_;
                @Node.Child @UnsafeAccessedField private Node getMinute2_readTimeValueNode__field1_;
                @Node.Child @UnsafeAccessedField private Node getMinute2_readTimeValueNode__field2_;

                GetMinute2Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Creates the second property reader, using the same three-path dispatch over PTime, native
     * object and generic argument.
     */
    @GeneratedBy(TimeBuiltins.SecondNode.class)
    static final class SecondNodeFactory implements NodeFactory<TimeBuiltins.SecondNode> {

        private static final SecondNodeFactory SECOND_NODE_FACTORY_INSTANCE = new SecondNodeFactory();

        private SecondNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.SecondNode> getNodeClass() {
            return TimeBuiltins.SecondNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        @Override
        public TimeBuiltins.SecondNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TimeBuiltins.SecondNode> getInstance() {
            return SECOND_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.SecondNode create() {
            return new SecondNodeGen();
        }

        @GeneratedBy(TimeBuiltins.SecondNode.class)
        static final class SecondNodeGen extends TimeBuiltins.SecondNode {

            /**
             * Bound to getSecond2_state_0_ in GetSecond2Data, so the generic path's GetTimeValue
             * state stays outside this node's own state_0_.
             */
            private static final InlineSupport.StateField GET_SECOND2_SECOND_NODE_GET_SECOND2_STATE_0_UPDATER = InlineSupport.StateField.create(GetSecond2Data.lookup_(), "getSecond2_state_0_");
            private static final TemporalValueNodes.GetTimeValue INLINED_GET_SECOND2_READ_TIME_VALUE_NODE_ = TemporalValueNodesFactory.GetTimeValueNodeGen.inline(InlineSupport.InlineTarget.create(TemporalValueNodes.GetTimeValue.class, new InlineSupport.InlinableField[] {SecondNodeGen.GET_SECOND2_SECOND_NODE_GET_SECOND2_STATE_0_UPDATER.subUpdater(0, 14), InlineSupport.ReferenceField.create(GetSecond2Data.lookup_(), "getSecond2_readTimeValueNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetSecond2Data.lookup_(), "getSecond2_readTimeValueNode__field2_", Node.class)}));

            /**
             * Holds only the three path flags, 0b1, 0b10 and 0b100, so its value is at most 0b111.
             */
            @CompilationFinal private int state_0_;
            @Node.Child private GetSecond2Data getSecond2_cache;

            private SecondNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-state_0 getSecond(PTime) || getSecond(PythonAbstractNativeObject) || getSecond(Object, Node, GetTimeValue) */) {
                    // The bit and the type test are combined with &&, so a PTime argument is cast
                    // only when the PTime path is active.
                    if ((state_0 & 0b1) != 0 /* is-active getSecond(PTime) */ && arg0Value instanceof PTime) {
                        PTime arg0Value_ = (PTime) arg0Value;
                        return TimeBuiltins.SecondNode.getSecond(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active getSecond(PythonAbstractNativeObject) */ && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                        return TimeBuiltins.SecondNode.getSecond(arg0Value_1);
                    }
                    // The null test on the holder keeps the fast path from running before the
                    // holder has been stored; if it reads null, control falls through to setup.
                    if ((state_0 & 0b100) != 0 /* is-active getSecond(Object, Node, GetTimeValue) */) {
                        SecondNodeGen.GetSecond2Data s2_ = getSecond2_cache;
                        if (s2_ != null) {
                            Node inliningTarget__ = s2_;
                            return TimeBuiltins.SecondNode.getSecond(arg0Value, inliningTarget__, INLINED_GET_SECOND2_READ_TIME_VALUE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Each branch stores state_0_ before calling getSecond, so the path is recorded even
             * if the call then throws.
             */
            private int executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PTime) {
                    PTime arg0Value_ = (PTime) arg0Value;
                    state_0 |= 0b1 /* add-active TimeBuiltins.SecondNode.getSecond(PTime) */;
                    state_0_ = state_0;
                    return TimeBuiltins.SecondNode.getSecond(arg0Value_);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                    state_0 = state_0 | 0b10 /* add-active TimeBuiltins.SecondNode.getSecond(PythonAbstractNativeObject) */;
                    state_0_ = state_0;
                    return TimeBuiltins.SecondNode.getSecond(arg0Value_1);
                }
                Node inliningTarget__ = null;
                // A single holder serves every non-PTime, non-native argument type, because the
                // generic overload takes Object.
                SecondNodeGen.GetSecond2Data s2_ = this.insert((new SecondNodeGen.GetSecond2Data()));
                inliningTarget__ = s2_;
                VarHandle.storeStoreFence();
                this.getSecond2_cache = s2_;
                state_0 = state_0 | 0b100 /* add-active TimeBuiltins.SecondNode.getSecond(Object, Node, GetTimeValue) */;
                state_0_ = state_0;
                return TimeBuiltins.SecondNode.getSecond(arg0Value, inliningTarget__, INLINED_GET_SECOND2_READ_TIME_VALUE_NODE_);
            }

            /**
             * Node holding the generic getSecond path's cache: a state word plus two child slots
             * for the inlined GetTimeValue.
             */
            @GeneratedBy(TimeBuiltins.SecondNode.class)
            @DenyReplace
            private static final class GetSecond2Data extends Node implements SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int getSecond2_state_0_;
                @Node.Child @UnsafeAccessedField private Node getSecond2_readTimeValueNode__field1_;
                @Node.Child @UnsafeAccessedField private Node getSecond2_readTimeValueNode__field2_;

                GetSecond2Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Creates the microsecond property reader, again with PTime, native object and generic
     * getMicrosecond paths.
     */
    @GeneratedBy(TimeBuiltins.MicrosecondNode.class)
    static final class MicrosecondNodeFactory implements NodeFactory<TimeBuiltins.MicrosecondNode> {

        private static final MicrosecondNodeFactory MICROSECOND_NODE_FACTORY_INSTANCE = new MicrosecondNodeFactory();

        private MicrosecondNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.MicrosecondNode> getNodeClass() {
            return TimeBuiltins.MicrosecondNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        @Override
        public TimeBuiltins.MicrosecondNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TimeBuiltins.MicrosecondNode> getInstance() {
            return MICROSECOND_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.MicrosecondNode create() {
            return new MicrosecondNodeGen();
        }

        @GeneratedBy(TimeBuiltins.MicrosecondNode.class)
        static final class MicrosecondNodeGen extends TimeBuiltins.MicrosecondNode {

            /**
             * The updater is bound to the data class's own state field, so each generic holder
             * carries its own 14 bits of GetTimeValue state.
             */
            private static final InlineSupport.StateField GET_MICROSECOND2_MICROSECOND_NODE_GET_MICROSECOND2_STATE_0_UPDATER = InlineSupport.StateField.create(GetMicrosecond2Data.lookup_(), "getMicrosecond2_state_0_");
            private static final TemporalValueNodes.GetTimeValue INLINED_GET_MICROSECOND2_READ_TIME_VALUE_NODE_ = TemporalValueNodesFactory.GetTimeValueNodeGen.inline(InlineSupport.InlineTarget.create(TemporalValueNodes.GetTimeValue.class, new InlineSupport.InlinableField[] {MicrosecondNodeGen.GET_MICROSECOND2_MICROSECOND_NODE_GET_MICROSECOND2_STATE_0_UPDATER.subUpdater(0, 14), InlineSupport.ReferenceField.create(GetMicrosecond2Data.lookup_(), "getMicrosecond2_readTimeValueNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetMicrosecond2Data.lookup_(), "getMicrosecond2_readTimeValueNode__field2_", Node.class)}));

            /**
             * The three path flags for getMicrosecond; zero until the first call.
             */
            @CompilationFinal private int state_0_;
            @Node.Child private GetMicrosecond2Data getMicrosecond2_cache;

            private MicrosecondNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Once nonzero, the word sends calls through the ordered type tests instead of
                // straight to setup.
                if (state_0 != 0 /* is-state_0 getMicrosecond(PTime) || getMicrosecond(PythonAbstractNativeObject) || getMicrosecond(Object, Node, GetTimeValue) */) {
                    if ((state_0 & 0b1) != 0 /* is-active getMicrosecond(PTime) */ && arg0Value instanceof PTime) {
                        PTime arg0Value_ = (PTime) arg0Value;
                        return TimeBuiltins.MicrosecondNode.getMicrosecond(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active getMicrosecond(PythonAbstractNativeObject) */ && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                        return TimeBuiltins.MicrosecondNode.getMicrosecond(arg0Value_1);
                    }
                    // Last of the three tests; with its bit set, no argument reaches setup as long
                    // as the holder is present.
                    if ((state_0 & 0b100) != 0 /* is-active getMicrosecond(Object, Node, GetTimeValue) */) {
                        MicrosecondNodeGen.GetMicrosecond2Data s2_ = getMicrosecond2_cache;
                        if (s2_ != null) {
                            Node inliningTarget__ = s2_;
                            return TimeBuiltins.MicrosecondNode.getMicrosecond(arg0Value, inliningTarget__, INLINED_GET_MICROSECOND2_READ_TIME_VALUE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Records the path for the argument's type and makes the call. The int it returns is
             * boxed by execute's return.
             */
            private int executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PTime) {
                    PTime arg0Value_ = (PTime) arg0Value;
                    state_0 |= 0b1 /* add-active TimeBuiltins.MicrosecondNode.getMicrosecond(PTime) */;
                    state_0_ = state_0;
                    return TimeBuiltins.MicrosecondNode.getMicrosecond(arg0Value_);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                    state_0 = state_0 | 0b10 /* add-active TimeBuiltins.MicrosecondNode.getMicrosecond(PythonAbstractNativeObject) */;
                    state_0_ = state_0;
                    return TimeBuiltins.MicrosecondNode.getMicrosecond(arg0Value_1);
                }
                Node inliningTarget__ = null;
                // The holder is inserted before the fence and the field store, so it is adopted
                // and fully built before other code can see it.
                MicrosecondNodeGen.GetMicrosecond2Data s2_ = this.insert((new MicrosecondNodeGen.GetMicrosecond2Data()));
                inliningTarget__ = s2_;
                VarHandle.storeStoreFence();
                this.getMicrosecond2_cache = s2_;
                state_0 = state_0 | 0b100 /* add-active TimeBuiltins.MicrosecondNode.getMicrosecond(Object, Node, GetTimeValue) */;
                state_0_ = state_0;
                return TimeBuiltins.MicrosecondNode.getMicrosecond(arg0Value, inliningTarget__, INLINED_GET_MICROSECOND2_READ_TIME_VALUE_NODE_);
            }

            @GeneratedBy(TimeBuiltins.MicrosecondNode.class)
            @DenyReplace
            private static final class GetMicrosecond2Data extends Node implements SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int getMicrosecond2_state_0_;
                @Node.Child @UnsafeAccessedField private Node getMicrosecond2_readTimeValueNode__field1_;
                @Node.Child @UnsafeAccessedField private Node getMicrosecond2_readTimeValueNode__field2_;

                GetMicrosecond2Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Creates the node that returns the time's tzinfo. It is package-private and reached through
     * getFactories.
     */
    @GeneratedBy(TimeBuiltins.TzInfoNode.class)
    static final class TzInfoNodeFactory implements NodeFactory<TimeBuiltins.TzInfoNode> {

        private static final TzInfoNodeFactory TZ_INFO_NODE_FACTORY_INSTANCE = new TzInfoNodeFactory();

        private TzInfoNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.TzInfoNode> getNodeClass() {
            return TimeBuiltins.TzInfoNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        @Override
        public TimeBuiltins.TzInfoNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TimeBuiltins.TzInfoNode> getInstance() {
            return TZ_INFO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.TzInfoNode create() {
            return new TzInfoNodeGen();
        }

        @GeneratedBy(TimeBuiltins.TzInfoNode.class)
        static final class TzInfoNodeGen extends TimeBuiltins.TzInfoNode {

            private static final InlineSupport.StateField STATE_0_TzInfoNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined TimeNodes.TzInfoNode takes bits 0 to 2 of state_0_. Since this node has
             * no flag of its own, it can start at offset 0, unlike the repr node, where bit 0 is
             * taken.
             */
            private static final TimeNodes.TzInfoNode INLINED_TZ_INFO_NODE_ = TimeNodesFactory.TzInfoNodeGen.inline(InlineSupport.InlineTarget.create(TimeNodes.TzInfoNode.class, new InlineSupport.InlinableField[] {TzInfoNodeGen.STATE_0_TzInfoNode_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field1_", CStructAccess.ReadObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field2_", Node.class)}));

            /**
             * Used only by the inlined TzInfoNode, which also owns the two child fields below.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private CStructAccess.ReadObjectNode tzInfoNode__field1_;
            @Node.Child @UnsafeAccessedField private Node tzInfoNode__field2_;

            private TzInfoNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                return TimeBuiltins.TzInfoNode.getTzInfo(arg0Value, inliningTarget__, INLINED_TZ_INFO_NODE_);
            }

        }
    }

    /**
     * Creates the fold property reader, using the same three-path dispatch as the hour reader.
     */
    @GeneratedBy(TimeBuiltins.FoldNode.class)
    static final class FoldNodeFactory implements NodeFactory<TimeBuiltins.FoldNode> {

        private static final FoldNodeFactory FOLD_NODE_FACTORY_INSTANCE = new FoldNodeFactory();

        private FoldNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.FoldNode> getNodeClass() {
            return TimeBuiltins.FoldNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        @Override
        public TimeBuiltins.FoldNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TimeBuiltins.FoldNode> getInstance() {
            return FOLD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.FoldNode create() {
            return new FoldNodeGen();
        }

        @GeneratedBy(TimeBuiltins.FoldNode.class)
        static final class FoldNodeGen extends TimeBuiltins.FoldNode {

            /**
             * Bound to the getFold2_state_0_ field inside GetFold2Data. The generic getFold path's
             * helper state therefore lives in that holder.
             */
            private static final InlineSupport.StateField GET_FOLD2_FOLD_NODE_GET_FOLD2_STATE_0_UPDATER = InlineSupport.StateField.create(GetFold2Data.lookup_(), "getFold2_state_0_");
            private static final TemporalValueNodes.GetTimeValue INLINED_GET_FOLD2_READ_TIME_VALUE_NODE_ = TemporalValueNodesFactory.GetTimeValueNodeGen.inline(InlineSupport.InlineTarget.create(TemporalValueNodes.GetTimeValue.class, new InlineSupport.InlinableField[] {FoldNodeGen.GET_FOLD2_FOLD_NODE_GET_FOLD2_STATE_0_UPDATER.subUpdater(0, 14), InlineSupport.ReferenceField.create(GetFold2Data.lookup_(), "getFold2_readTimeValueNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetFold2Data.lookup_(), "getFold2_readTimeValueNode__field2_", Node.class)}));

            /**
             * Flags for the getFold paths: 0b1 for PTime, 0b10 for native and 0b100 for generic.
             */
            @CompilationFinal private int state_0_;
            @Node.Child private GetFold2Data getFold2_cache;

            private FoldNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Zero means this node has never run, and control goes straight to
                // executeAndSpecialize.
                if (state_0 != 0 /* is-state_0 getFold(PTime) || getFold(PythonAbstractNativeObject) || getFold(Object, Node, GetTimeValue) */) {
                    if ((state_0 & 0b1) != 0 /* is-active getFold(PTime) */ && arg0Value instanceof PTime) {
                        PTime arg0Value_ = (PTime) arg0Value;
                        return TimeBuiltins.FoldNode.getFold(arg0Value_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active getFold(PythonAbstractNativeObject) */ && arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                        return TimeBuiltins.FoldNode.getFold(arg0Value_1);
                    }
                    // Generic branch. It can serve PTime and native arguments too when their own
                    // bits are unset.
                    if ((state_0 & 0b100) != 0 /* is-active getFold(Object, Node, GetTimeValue) */) {
                        FoldNodeGen.GetFold2Data s2_ = getFold2_cache;
                        if (s2_ != null) {
                            Node inliningTarget__ = s2_;
                            return TimeBuiltins.FoldNode.getFold(arg0Value, inliningTarget__, INLINED_GET_FOLD2_READ_TIME_VALUE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Chooses the first matching overload in the order PTime, native, generic and records
             * its bit. The generic branch also creates and publishes the holder.
             */
            private int executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PTime) {
                    PTime arg0Value_ = (PTime) arg0Value;
                    state_0 |= 0b1 /* add-active TimeBuiltins.FoldNode.getFold(PTime) */;
                    state_0_ = state_0;
                    return TimeBuiltins.FoldNode.getFold(arg0Value_);
                }
                if (arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                    state_0 = state_0 | 0b10 /* add-active TimeBuiltins.FoldNode.getFold(PythonAbstractNativeObject) */;
                    state_0_ = state_0;
                    return TimeBuiltins.FoldNode.getFold(arg0Value_1);
                }
                Node inliningTarget__ = null;
                // Created only on the first generic call; the holder then stays in getFold2_cache
                // for the node's lifetime.
                FoldNodeGen.GetFold2Data s2_ = this.insert((new FoldNodeGen.GetFold2Data()));
                inliningTarget__ = s2_;
                VarHandle.storeStoreFence();
                this.getFold2_cache = s2_;
                state_0 = state_0 | 0b100 /* add-active TimeBuiltins.FoldNode.getFold(Object, Node, GetTimeValue) */;
                state_0_ = state_0;
                return TimeBuiltins.FoldNode.getFold(arg0Value, inliningTarget__, INLINED_GET_FOLD2_READ_TIME_VALUE_NODE_);
            }

            /**
             * Holder for the generic getFold path's inlined GetTimeValue fields and state word.
             */
            @GeneratedBy(TimeBuiltins.FoldNode.class)
            @DenyReplace
            private static final class GetFold2Data extends Node implements SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int getFold2_state_0_;
                @Node.Child @UnsafeAccessedField private Node getFold2_readTimeValueNode__field1_;
                @Node.Child @UnsafeAccessedField private Node getFold2_readTimeValueNode__field2_;

                GetFold2Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Creates the node that parses an ISO format string. Like the constructor node, it reads its
     * own arguments through two ReadArgumentNode children.
     */
    @GeneratedBy(TimeBuiltins.FromIsoFormatNode.class)
    public static final class FromIsoFormatNodeFactory implements NodeFactory<TimeBuiltins.FromIsoFormatNode> {

        private static final FromIsoFormatNodeFactory FROM_ISO_FORMAT_NODE_FACTORY_INSTANCE = new FromIsoFormatNodeFactory();

        private FromIsoFormatNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.FromIsoFormatNode> getNodeClass() {
            return TimeBuiltins.FromIsoFormatNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two argument readers, for slots 0 and 1; the constructor copies exactly these two
            // array entries.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public TimeBuiltins.FromIsoFormatNode createNode(Object... arguments) {
            // The same shape check as the constructor node's factory: one element that is null or
            // a ReadArgumentNode array.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TimeBuiltins.FromIsoFormatNode> getInstance() {
            return FROM_ISO_FORMAT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.FromIsoFormatNode create(ReadArgumentNode[] arguments) {
            return new FromIsoFormatNodeGen(arguments);
        }

        @GeneratedBy(TimeBuiltins.FromIsoFormatNode.class)
        public static final class FromIsoFormatNodeGen extends TimeBuiltins.FromIsoFormatNode {

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @CompilationFinal private int state_0_;
            @Node.Child private IndirectCallData.BoundaryCallData boundaryCallData_;

            /**
             * A null or one-element array leaves arguments1_, or both readers, null; entries past
             * index 1 are ignored.
             */
            private FromIsoFormatNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = arguments0_.execute(frameValue);
                Object arguments1Value_ = arguments1_.execute(frameValue);
                // Tests the whole word against zero rather than bit 0, which gives the same result
                // because bit 0 is the only bit ever set here.
                if (state_0 != 0 /* is-state_0 fromIsoFormat(VirtualFrame, Object, Object, Node, BoundaryCallData) */) {
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        Node inliningTarget__ = this;
                        return TimeBuiltins.FromIsoFormatNode.fromIsoFormat(frameValue, arguments0Value_, arguments1Value_, inliningTarget__, boundaryCallData__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            /**
             * Creates the BoundaryCallData once, publishes it after a fence, sets bit 0, then
             * makes the fromIsoFormat call with the already-evaluated arguments.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                BoundaryCallData boundaryCallData__ = this.insert((BoundaryCallData.createFor(this)));
                Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.boundaryCallData_ = boundaryCallData__;
                state_0 |= 0b1 /* add-active fromIsoFormat(VirtualFrame, Object, Object, Node, BoundaryCallData) */;
                state_0_ = state_0;
                return TimeBuiltins.FromIsoFormatNode.fromIsoFormat(frameValue, arguments0Value, arguments1Value, inliningTarget__, boundaryCallData__);
            }

        }
    }

    /**
     * Creates the node that builds a modified copy of a time. It reads seven arguments itself
     * through ReadArgumentNode children.
     */
    @GeneratedBy(TimeBuiltins.ReplaceNode.class)
    public static final class ReplaceNodeFactory implements NodeFactory<TimeBuiltins.ReplaceNode> {

        private static final ReplaceNodeFactory REPLACE_NODE_FACTORY_INSTANCE = new ReplaceNodeFactory();

        private ReplaceNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.ReplaceNode> getNodeClass() {
            return TimeBuiltins.ReplaceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Seven argument readers. The node's constructor copies array slots 0 to 6 into
            // arguments0_ to arguments6_.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public TimeBuiltins.ReplaceNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TimeBuiltins.ReplaceNode> getInstance() {
            return REPLACE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.ReplaceNode create(ReadArgumentNode[] arguments) {
            return new ReplaceNodeGen(arguments);
        }

        @GeneratedBy(TimeBuiltins.ReplaceNode.class)
        public static final class ReplaceNodeGen extends TimeBuiltins.ReplaceNode {

            /**
             * This node uses two state words because its six inlined helpers need more than 32
             * bits in total.
             */
            private static final InlineSupport.StateField STATE_0_ReplaceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * state_0_ holds GetTimeValue at bits 0 to 13, PyLongAsLongNode at 14 to 27 and
             * TzInfoNode at 28 to 30, which is 31 bits. The remaining helpers go into state_1_.
             */
            private static final TemporalValueNodes.GetTimeValue INLINED_AS_MANAGED_TIME_NODE_ = TemporalValueNodesFactory.GetTimeValueNodeGen.inline(InlineSupport.InlineTarget.create(TemporalValueNodes.GetTimeValue.class, new InlineSupport.InlinableField[] {ReplaceNodeGen.STATE_0_ReplaceNode_UPDATER.subUpdater(0, 14), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asManagedTimeNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asManagedTimeNode__field2_", Node.class)}));
            private static final PyLongAsLongNode INLINED_AS_LONG_NODE_ = PyLongAsLongNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsLongNode.class, new InlineSupport.InlinableField[] {ReplaceNodeGen.STATE_0_ReplaceNode_UPDATER.subUpdater(14, 14), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asLongNode__field1_", Node.class)}));
            /**
             * Second updater. It is declared before INLINED_IS_FOREIGN_OBJECT_NODE_ because static
             * finals are initialized in textual order, and that helper needs it.
             */
            private static final InlineSupport.StateField STATE_1_ReplaceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * state_1_ holds IsForeignObjectNode at bits 0 to 7, GetClassNode at 8 to 19 and
             * SubclassNewNode at 20 to 22, 23 bits in total. For example, GetClassNode's offset 8
             * starts right after IsForeignObjectNode's width of 8.
             */
            private static final IsForeignObjectNode INLINED_IS_FOREIGN_OBJECT_NODE_ = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class, new InlineSupport.InlinableField[] {ReplaceNodeGen.STATE_1_ReplaceNode_UPDATER.subUpdater(0, 8)}));
            private static final TimeNodes.TzInfoNode INLINED_TZ_INFO_NODE_ = TimeNodesFactory.TzInfoNodeGen.inline(InlineSupport.InlineTarget.create(TimeNodes.TzInfoNode.class, new InlineSupport.InlinableField[] {ReplaceNodeGen.STATE_0_ReplaceNode_UPDATER.subUpdater(28, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field1_", CStructAccess.ReadObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field2_", Node.class)}));
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[] {ReplaceNodeGen.STATE_1_ReplaceNode_UPDATER.subUpdater(8, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)}));
            /**
             * The result is built through TimeNodes.SubclassNewNode, not the TimeNodes.NewNode
             * that the constructor node uses; this helper also has a CallNode child.
             */
            private static final TimeNodes.SubclassNewNode INLINED_NEW_TIME_NODE_ = TimeNodesFactory.SubclassNewNodeGen.inline(InlineSupport.InlineTarget.create(TimeNodes.SubclassNewNode.class, new InlineSupport.InlinableField[] {ReplaceNodeGen.STATE_1_ReplaceNode_UPDATER.subUpdater(20, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newTimeNode__field1_", IndirectCallData.BoundaryCallData.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newTimeNode__field2_", CallNode.class)}));

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @Node.Child private ReadArgumentNode arguments3_;
            @Node.Child private ReadArgumentNode arguments4_;
            @Node.Child private ReadArgumentNode arguments5_;
            @Node.Child private ReadArgumentNode arguments6_;
            /**
             * Split between helpers as described at the inline targets; this node sets no bit of
             * its own in either word.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            @Node.Child @UnsafeAccessedField private Node asManagedTimeNode__field1_;
            @Node.Child @UnsafeAccessedField private Node asManagedTimeNode__field2_;
            @Node.Child @UnsafeAccessedField private Node asLongNode__field1_;
            @Node.Child @UnsafeAccessedField private CStructAccess.ReadObjectNode tzInfoNode__field1_;
            @Node.Child @UnsafeAccessedField private Node tzInfoNode__field2_;
            @Node.Child @UnsafeAccessedField private Node getClassNode__field1_;
            @Node.Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Node.Child @UnsafeAccessedField private IndirectCallData.BoundaryCallData newTimeNode__field1_;
            @Node.Child @UnsafeAccessedField private CallNode newTimeNode__field2_;

            /**
             * Copies up to seven readers, leaving null any slot that the array does not supply.
             */
            private ReplaceNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
                this.arguments4_ = arguments != null && 4 < arguments.length ? arguments[4] : null;
                this.arguments5_ = arguments != null && 5 < arguments.length ? arguments[5] : null;
                this.arguments6_ = arguments != null && 6 < arguments.length ? arguments[6] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = arguments0_.execute(frameValue);
                Object arguments1Value_ = arguments1_.execute(frameValue);
                Object arguments2Value_ = arguments2_.execute(frameValue);
                Object arguments3Value_ = arguments3_.execute(frameValue);
                Object arguments4Value_ = arguments4_.execute(frameValue);
                Object arguments5Value_ = arguments5_.execute(frameValue);
                Object arguments6Value_ = arguments6_.execute(frameValue);
                Node inliningTarget__ = this;
                return TimeBuiltins.ReplaceNode.replace(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, inliningTarget__, INLINED_AS_MANAGED_TIME_NODE_, INLINED_AS_LONG_NODE_, INLINED_IS_FOREIGN_OBJECT_NODE_, INLINED_TZ_INFO_NODE_, INLINED_GET_CLASS_NODE_, INLINED_NEW_TIME_NODE_);
            }

        }
    }

    /**
     * Creates the node that formats a time in ISO form. It takes two evaluated arguments, the time
     * and a second value, which is passed on unchanged.
     */
    @GeneratedBy(TimeBuiltins.IsoFormatNode.class)
    public static final class IsoFormatNodeFactory implements NodeFactory<TimeBuiltins.IsoFormatNode> {

        private static final IsoFormatNodeFactory ISO_FORMAT_NODE_FACTORY_INSTANCE = new IsoFormatNodeFactory();

        private IsoFormatNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.IsoFormatNode> getNodeClass() {
            return TimeBuiltins.IsoFormatNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        @Override
        public TimeBuiltins.IsoFormatNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TimeBuiltins.IsoFormatNode> getInstance() {
            return ISO_FORMAT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.IsoFormatNode create() {
            return new IsoFormatNodeGen();
        }

        @GeneratedBy(TimeBuiltins.IsoFormatNode.class)
        public static final class IsoFormatNodeGen extends TimeBuiltins.IsoFormatNode {

            private static final InlineSupport.StateField STATE_0_IsoFormatNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * TzInfoNode takes bits 1 to 3 of state_0_, leaving bit 0 for the isoFormat flag, the
             * same layout as in the repr and comparison nodes.
             */
            private static final TimeNodes.TzInfoNode INLINED_TZ_INFO_NODE_ = TimeNodesFactory.TzInfoNodeGen.inline(InlineSupport.InlineTarget.create(TimeNodes.TzInfoNode.class, new InlineSupport.InlinableField[] {IsoFormatNodeGen.STATE_0_IsoFormatNode_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field1_", CStructAccess.ReadObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field2_", Node.class)}));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private CStructAccess.ReadObjectNode tzInfoNode__field1_;
            @Node.Child @UnsafeAccessedField private Node tzInfoNode__field2_;
            @Node.Child private IndirectCallData.BoundaryCallData boundaryCallData_;

            private IsoFormatNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active isoFormat(VirtualFrame, Object, Object, Node, TzInfoNode, BoundaryCallData) */) {
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        Node inliningTarget__ = this;
                        return TimeBuiltins.IsoFormatNode.isoFormat(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_TZ_INFO_NODE_, boundaryCallData__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Returns TruffleString, so isoFormat must produce one. The setup path caches the
             * BoundaryCallData and then formats.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                BoundaryCallData boundaryCallData__ = this.insert((BoundaryCallData.createFor(this)));
                Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.boundaryCallData_ = boundaryCallData__;
                state_0 |= 0b1 /* add-active isoFormat(VirtualFrame, Object, Object, Node, TzInfoNode, BoundaryCallData) */;
                state_0_ = state_0;
                return TimeBuiltins.IsoFormatNode.isoFormat(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_TZ_INFO_NODE_, boundaryCallData__);
            }

        }
    }

    /**
     * Creates the node that returns the time's UTC offset, using a method-call helper, a
     * TzInfoNode and a raise node, all inlined.
     */
    @GeneratedBy(TimeBuiltins.UtcOffsetNode.class)
    static final class UtcOffsetNodeFactory implements NodeFactory<TimeBuiltins.UtcOffsetNode> {

        private static final UtcOffsetNodeFactory UTC_OFFSET_NODE_FACTORY_INSTANCE = new UtcOffsetNodeFactory();

        private UtcOffsetNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.UtcOffsetNode> getNodeClass() {
            return TimeBuiltins.UtcOffsetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        @Override
        public TimeBuiltins.UtcOffsetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TimeBuiltins.UtcOffsetNode> getInstance() {
            return UTC_OFFSET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.UtcOffsetNode create() {
            return new UtcOffsetNodeGen();
        }

        @GeneratedBy(TimeBuiltins.UtcOffsetNode.class)
        static final class UtcOffsetNodeGen extends TimeBuiltins.UtcOffsetNode {

            private static final InlineSupport.StateField STATE_0_UtcOffsetNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The call helper takes bits 0 to 8 of state_0_, TzInfoNode 9 to 11 and PRaiseNode bit
             * 12, 13 bits in total.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_OBJ_ARGS_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[]{UtcOffsetNodeGen.STATE_0_UtcOffsetNode_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field9_", Node.class)}));
            private static final TimeNodes.TzInfoNode INLINED_TZ_INFO_NODE_ = TimeNodesFactory.TzInfoNodeGen.inline(InlineSupport.InlineTarget.create(TimeNodes.TzInfoNode.class, new InlineSupport.InlinableField[]{UtcOffsetNodeGen.STATE_0_UtcOffsetNode_UPDATER.subUpdater(9, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field1_", CStructAccess.ReadObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field2_", Node.class)}));
            /**
             * PRaiseNode needs a single state bit and no reference field, so its InlinableField
             * array has just the one sub-updater.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{UtcOffsetNodeGen.STATE_0_UtcOffsetNode_UPDATER.subUpdater(12, 1)}));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field1_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field2_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field3_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field4_;
            @Node.Child @UnsafeAccessedField private CallUnaryMethodNode callMethodObjArgs__field5_;
            @Node.Child @UnsafeAccessedField private CallBinaryMethodNode callMethodObjArgs__field6_;
            @Node.Child @UnsafeAccessedField private CallTernaryMethodNode callMethodObjArgs__field7_;
            @Node.Child @UnsafeAccessedField private CallQuaternaryMethodNode callMethodObjArgs__field8_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field9_;
            @Node.Child @UnsafeAccessedField private CStructAccess.ReadObjectNode tzInfoNode__field1_;
            @Node.Child @UnsafeAccessedField private Node tzInfoNode__field2_;

            private UtcOffsetNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                return TimeBuiltins.UtcOffsetNode.getUtcOffset(frameValue, arg0Value, inliningTarget__, INLINED_CALL_METHOD_OBJ_ARGS_, INLINED_TZ_INFO_NODE_, INLINED_RAISE_NODE_);
            }
        }
    }

    /**
     * Creates the node that returns the time's daylight-saving value, using the same three kinds
     * of inlined helper as the UTC offset node.
     */
    @GeneratedBy(TimeBuiltins.DstNode.class)
    static final class DstNodeFactory implements NodeFactory<TimeBuiltins.DstNode> {

        private static final DstNodeFactory DST_NODE_FACTORY_INSTANCE = new DstNodeFactory();

        private DstNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.DstNode> getNodeClass() {
            return TimeBuiltins.DstNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        @Override
        public TimeBuiltins.DstNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TimeBuiltins.DstNode> getInstance() {
            return DST_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.DstNode create() {
            return new DstNodeGen();
        }

        @GeneratedBy(TimeBuiltins.DstNode.class)
        static final class DstNodeGen extends TimeBuiltins.DstNode {

            private static final InlineSupport.StateField STATE_0_DstNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * TzInfoNode is placed first here, at bits 0 to 2. The call helper follows at 3 to 11
             * and PRaiseNode at bit 12, a different order from the UTC offset node but the same
             * 13-bit total.
             */
            private static final TimeNodes.TzInfoNode INLINED_TZ_INFO_NODE_ = TimeNodesFactory.TzInfoNodeGen.inline(InlineSupport.InlineTarget.create(TimeNodes.TzInfoNode.class, new InlineSupport.InlinableField[] {DstNodeGen.STATE_0_DstNode_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field1_", CStructAccess.ReadObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field2_", Node.class)}));
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_OBJ_ARGS_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[] {DstNodeGen.STATE_0_DstNode_UPDATER.subUpdater(3, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field9_", Node.class)}));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[] {DstNodeGen.STATE_0_DstNode_UPDATER.subUpdater(12, 1)}));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private CStructAccess.ReadObjectNode tzInfoNode__field1_;
            @Node.Child @UnsafeAccessedField private Node tzInfoNode__field2_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field1_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field2_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field3_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field4_;
            @Node.Child @UnsafeAccessedField private CallUnaryMethodNode callMethodObjArgs__field5_;
            @Node.Child @UnsafeAccessedField private CallBinaryMethodNode callMethodObjArgs__field6_;
            @Node.Child @UnsafeAccessedField private CallTernaryMethodNode callMethodObjArgs__field7_;
            @Node.Child @UnsafeAccessedField private CallQuaternaryMethodNode callMethodObjArgs__field8_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field9_;

            private DstNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                return TimeBuiltins.DstNode.getDst(frameValue, arg0Value, inliningTarget__, INLINED_TZ_INFO_NODE_, INLINED_CALL_METHOD_OBJ_ARGS_, INLINED_RAISE_NODE_);
            }

        }
    }

    /**
     * Creates the node that returns the time zone name, adding a Unicode check helper to the
     * helpers the UTC offset and DST nodes use.
     */
    @GeneratedBy(TimeBuiltins.TzNameNode.class)
    static final class TzNameNodeFactory implements NodeFactory<TimeBuiltins.TzNameNode> {

        private static final TzNameNodeFactory TZ_NAME_NODE_FACTORY_INSTANCE = new TzNameNodeFactory();

        private TzNameNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.TzNameNode> getNodeClass() {
            return TimeBuiltins.TzNameNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        @Override
        public TimeBuiltins.TzNameNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TimeBuiltins.TzNameNode> getInstance() {
            return TZ_NAME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.TzNameNode create() {
            return new TzNameNodeGen();
        }

        @GeneratedBy(TimeBuiltins.TzNameNode.class)
        static final class TzNameNodeGen extends TimeBuiltins.TzNameNode {

            private static final InlineSupport.StateField STATE_0_TzNameNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * TzInfoNode takes bits 0 to 2, the call helper 3 to 11, PyUnicodeCheckNode 12 to 15
             * and PRaiseNode bit 16, 17 bits in all.
             */
            private static final TimeNodes.TzInfoNode INLINED_TZ_INFO_NODE_ = TimeNodesFactory.TzInfoNodeGen.inline(InlineSupport.InlineTarget.create(TimeNodes.TzInfoNode.class, new InlineSupport.InlinableField[] {TzNameNodeGen.STATE_0_TzNameNode_UPDATER.subUpdater(0, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field1_", CStructAccess.ReadObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field2_", Node.class)}));
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_OBJ_ARGS_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[] {TzNameNodeGen.STATE_0_TzNameNode_UPDATER.subUpdater(3, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field9_", Node.class)}));
            /**
             * The Unicode check helper has one reference field, unicodeCheckNode__field1_, beside
             * its four state bits.
             */
            private static final PyUnicodeCheckNode INLINED_UNICODE_CHECK_NODE_ = PyUnicodeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyUnicodeCheckNode.class, new InlineSupport.InlinableField[] {TzNameNodeGen.STATE_0_TzNameNode_UPDATER.subUpdater(12, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "unicodeCheckNode__field1_", Node.class)}));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[] {TzNameNodeGen.STATE_0_TzNameNode_UPDATER.subUpdater(16, 1)}));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private CStructAccess.ReadObjectNode tzInfoNode__field1_;
            @Node.Child @UnsafeAccessedField private Node tzInfoNode__field2_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field1_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field2_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field3_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field4_;
            @Node.Child @UnsafeAccessedField private CallUnaryMethodNode callMethodObjArgs__field5_;
            @Node.Child @UnsafeAccessedField private CallBinaryMethodNode callMethodObjArgs__field6_;
            @Node.Child @UnsafeAccessedField private CallTernaryMethodNode callMethodObjArgs__field7_;
            @Node.Child @UnsafeAccessedField private CallQuaternaryMethodNode callMethodObjArgs__field8_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field9_;
            @Node.Child @UnsafeAccessedField private Node unicodeCheckNode__field1_;

            private TzNameNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                return TimeBuiltins.TzNameNode.getTzName(frameValue, arg0Value, inliningTarget__, INLINED_TZ_INFO_NODE_, INLINED_CALL_METHOD_OBJ_ARGS_, INLINED_UNICODE_CHECK_NODE_, INLINED_RAISE_NODE_);
            }

        }
    }

    /**
     * Creates the strftime node, which needs its second argument as a TruffleString.
     */
    @GeneratedBy(TimeBuiltins.StrFTimeNode.class)
    public static final class StrFTimeNodeFactory implements NodeFactory<TimeBuiltins.StrFTimeNode> {

        private static final StrFTimeNodeFactory STR_FTIME_NODE_FACTORY_INSTANCE = new StrFTimeNodeFactory();

        private StrFTimeNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.StrFTimeNode> getNodeClass() {
            return TimeBuiltins.StrFTimeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        @Override
        public TimeBuiltins.StrFTimeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TimeBuiltins.StrFTimeNode> getInstance() {
            return STR_FTIME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.StrFTimeNode create() {
            return new StrFTimeNodeGen();
        }

        @GeneratedBy(TimeBuiltins.StrFTimeNode.class)
        public static final class StrFTimeNodeGen extends TimeBuiltins.StrFTimeNode {

            private static final InlineSupport.StateField STATE_0_StrFTimeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * TzInfoNode takes bits 1 to 3, leaving bit 0 as the strftime flag.
             */
            private static final TimeNodes.TzInfoNode INLINED_TZ_INFO_NODE_ = TimeNodesFactory.TzInfoNodeGen.inline(InlineSupport.InlineTarget.create(TimeNodes.TzInfoNode.class, new InlineSupport.InlinableField[] {StrFTimeNodeGen.STATE_0_StrFTimeNode_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field1_", CStructAccess.ReadObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field2_", Node.class)}));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private CStructAccess.ReadObjectNode tzInfoNode__field1_;
            @Node.Child @UnsafeAccessedField private Node tzInfoNode__field2_;
            @Node.Child private IndirectCallData.BoundaryCallData boundaryCallData_;

            private StrFTimeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // The fast path needs the flag, a TruffleString format and a non-null cache. A
                // format of any other type always goes to executeAndSpecialize, even after setup.
                if ((state_0 & 0b1) != 0 /* is-active strftime(VirtualFrame, Object, TruffleString, Node, TzInfoNode, BoundaryCallData) */ && arg1Value instanceof TruffleString) {
                    TruffleString arg1Value_ = (TruffleString) arg1Value;
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        Node inliningTarget__ = this;
                        return TimeBuiltins.StrFTimeNode.strftime(frameValue, arg0Value, arg1Value_, inliningTarget__, INLINED_TZ_INFO_NODE_, boundaryCallData__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * For a TruffleString format it creates and publishes the BoundaryCallData, sets bit 0
             * and formats. For any other type it throws UnsupportedSpecializationException without
             * changing state, so the next call tries again.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // The type test comes before any cache is created, so an unsupported format leaves
                // no cache behind.
                if (arg1Value instanceof TruffleString) {
                    TruffleString arg1Value_ = (TruffleString) arg1Value;
                    inliningTarget__ = this;
                    BoundaryCallData boundaryCallData__ = this.insert((BoundaryCallData.createFor(this)));
                    Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.boundaryCallData_ = boundaryCallData__;
                    state_0 |= 0b1 /* add-active strftime(VirtualFrame, Object, TruffleString, Node, TzInfoNode, BoundaryCallData) */;
                    state_0_ = state_0;
                    return TimeBuiltins.StrFTimeNode.strftime(frameValue, arg0Value, arg1Value_, inliningTarget__, INLINED_TZ_INFO_NODE_, boundaryCallData__);
                } else {
                    throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
                }
            }

        }
    }

    /**
     * Creates the node behind format, which also accepts only a TruffleString second argument.
     */
    @GeneratedBy(TimeBuiltins.FormatNode.class)
    public static final class FormatNodeFactory implements NodeFactory<TimeBuiltins.FormatNode> {

        private static final FormatNodeFactory FORMAT_NODE_FACTORY_INSTANCE = new FormatNodeFactory();

        private FormatNodeFactory() {
        }

        @Override
        public Class<TimeBuiltins.FormatNode> getNodeClass() {
            return TimeBuiltins.FormatNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(Collections.emptyList());
        }

        @Override
        public TimeBuiltins.FormatNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TimeBuiltins.FormatNode> getInstance() {
            return FORMAT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TimeBuiltins.FormatNode create() {
            return new FormatNodeGen();
        }

        @GeneratedBy(TimeBuiltins.FormatNode.class)
        public static final class FormatNodeGen extends TimeBuiltins.FormatNode {

            private static final InlineSupport.StateField STATE_0_FormatNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * PyObjectStrAsObjectNode takes bits 0 to 3 of state_0_ and two reference fields, one
             * of them a TruffleString.FromLongNode. The call helper then starts at offset 4.
             */
            private static final PyObjectStrAsObjectNode INLINED_STR_AS_OBJECT_NODE_ = PyObjectStrAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectStrAsObjectNode.class, new InlineSupport.InlinableField[]{FormatNodeGen.STATE_0_FormatNode_UPDATER.subUpdater(0, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "strAsObjectNode__field1_", TruffleString.FromLongNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "strAsObjectNode__field2_", Node.class)}));
            /**
             * The call helper takes bits 4 to 12 (offset 4, width 9), so the word uses 13 bits in
             * all.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_OBJ_ARGS_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[]{FormatNodeGen.STATE_0_FormatNode_UPDATER.subUpdater(4, 9),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field4_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field6_", CallBinaryMethodNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field8_", CallQuaternaryMethodNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethodObjArgs__field9_", Node.class)}));

            /**
             * Used only by the two inlined helpers; this node keeps no specialization flag.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Node.Child @UnsafeAccessedField private TruffleString.FromLongNode strAsObjectNode__field1_;
            @Node.Child @UnsafeAccessedField private Node strAsObjectNode__field2_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field1_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field2_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field3_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field4_;
            @Node.Child @UnsafeAccessedField private CallUnaryMethodNode callMethodObjArgs__field5_;
            @Node.Child @UnsafeAccessedField private CallBinaryMethodNode callMethodObjArgs__field6_;
            @Node.Child @UnsafeAccessedField private CallTernaryMethodNode callMethodObjArgs__field7_;
            @Node.Child @UnsafeAccessedField private CallQuaternaryMethodNode callMethodObjArgs__field8_;
            @Node.Child @UnsafeAccessedField private Node callMethodObjArgs__field9_;

            private FormatNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The type test runs on every call, since no state records it. A TruffleString
                // format goes straight to format with both inlined helpers.
                if (arg1Value instanceof TruffleString) {
                    TruffleString arg1Value_ = (TruffleString) arg1Value;
                    Node inliningTarget__ = this;
                    return TimeBuiltins.FormatNode.format(frameValue, arg0Value, arg1Value_, inliningTarget__, INLINED_STR_AS_OBJECT_NODE_, INLINED_CALL_METHOD_OBJ_ARGS_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Any other format type invalidates compiled code and throws
                // UnsupportedSpecializationException with both values, and no state is recorded,
                // so later calls repeat the test.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }
    }

}
