/*
 * Builds the executable nodes behind the Python timezone builtins: one singleton NodeFactory per
 * builtin, each of which creates a node subclass that checks argument types and then calls a
 * static method on TimeZoneBuiltins. getFactories returns all ten factories in one list. Nodes
 * with more than one case record the cases they have met in a state_0_ int. They start in a slow
 * path that sets bits, then use a fast path that tests those bits. Helper nodes such as
 * PyDateTimeCheckNode and PRaiseNode are stored inline: each gets a bit range of the owner's
 * state_0_ and keeps its children in the owner's fields.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.lib.PyDateTimeCheckNode;
import com.oracle.graal.python.lib.PyDateTimeCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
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
 * Groups one factory and one node subclass for each timezone builtin. Each factory is a stateless
 * singleton, so getInstance hands the same object to every caller.
 */
@GeneratedBy(TimeZoneBuiltins.class)
public final class TimeZoneBuiltinsFactory {

    /**
     * The list is immutable and holds exactly ten factories in a fixed order. Adding a builtin
     * node means adding its factory here, or the node is never exposed through this list.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(NewNodeFactory.getInstance(), StrNodeFactory.getInstance(), ReprNodeFactory.getInstance(),
                        RichCmpNodeFactory.getInstance(), HashNodeFactory.getInstance(), UtcOffsetNodeFactory.getInstance(),
                        DstNodeFactory.getInstance(), TzNameNodeFactory.getInstance(), GetInitArgsNodeFactory.getInstance(),
                        FromUtcNodeFactory.getInstance());
    }

    /**
     * Unlike the other factories, this one builds a node that reads its own three arguments
     * through ReadArgumentNode children instead of receiving them as execute parameters.
     */
    @GeneratedBy(TimeZoneBuiltins.NewNode.class)
    public static final class NewNodeFactory implements NodeFactory<TimeZoneBuiltins.NewNode> {

        private NewNodeFactory() {
        }

        @Override
        public Class<TimeZoneBuiltins.NewNode> getNodeClass() {
            return TimeZoneBuiltins.NewNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three ReadArgumentNode entries, matching the three child slots arguments0_ to
            // arguments2_ that execute evaluates in order.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor shape, taking a single ReadArgumentNode array; createNode below
            // accepts only that shape.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public TimeZoneBuiltins.NewNode createNode(Object... arguments) {
            // A null array is accepted as well as a real one, because the cast and the constructor
            // both tolerate null. Any other count or type of arguments ends in
            // IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TimeZoneBuiltins.NewNode> getInstance() {
            return NEW_NODE_FACTORY_INSTANCE;
        }

        /**
         * Created once when the class initializes; getInstance only returns this field.
         */
        private static final NewNodeFactory NEW_NODE_FACTORY_INSTANCE = new NewNodeFactory();

        /**
         * Never returns null, as the NeverDefault marker promises to callers that cache the
         * result.
         */
        @NeverDefault
        public static TimeZoneBuiltins.NewNode create(ReadArgumentNode[] arguments) {
            return new NewNodeGen(arguments);
        }

        /**
         * Evaluates three argument children and forwards their values, without any type check, to
         * TimeZoneBuiltins.NewNode.newTimezone along with an inlined TimeZoneNodes.NewNode helper.
         */
        @GeneratedBy(TimeZoneBuiltins.NewNode.class)
        public static final class NewNodeGen extends TimeZoneBuiltins.NewNode {

            /**
             * Gives inlined helpers atomic access to the state_0_ field of each node instance; the
             * updater itself is shared across instances.
             */
            private static final InlineSupport.StateField STATE_0_NewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The helper owns bits 0 to 11 of state_0_ (subUpdater(0, 12)) and the five
             * newTimezoneNode__ fields below as its child slots. The field names and types listed
             * here must match the declared fields exactly, or the lookups fail when the class
             * initializes.
             */
            private static final TimeZoneNodes.NewNode INLINED_NEW_TIMEZONE_NODE_ = TimeZoneNodesFactory.NewNodeGen.inline(InlineSupport.InlineTarget.create(TimeZoneNodes.NewNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_NewNode_UPDATER.subUpdater(0, 12),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newTimezoneNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newTimezoneNode__field2_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newTimezoneNode__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newTimezoneNode__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "newTimezoneNode__field5_", TypeNodes.GetInstanceShape.class)}));

            /**
             * Argument readers, filled by position from the constructor array; a position beyond
             * the array's length stays null.
             */
            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;

            /**
             * Used only by the inlined helper; this node has no specialization bits of its own.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Storage that the inlined helper reads and writes through the ReferenceField handles
             * above, not through direct field access in this class.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node newTimezoneNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node newTimezoneNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node newTimezoneNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node newTimezoneNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetInstanceShape newTimezoneNode__field5_;

            /**
             * Example: an array of length 2 sets arguments0_ and arguments1_ and leaves
             * arguments2_ null.
             */
            private NewNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // The children run in argument order, so any side effects of reading the arguments
                // happen first, second, third.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // Passing this node as the inlining target is what lets the shared static helper
                // find its state and child fields inside this instance.
                Node inliningTarget__ = this;
                return TimeZoneBuiltins.NewNode.newTimezone(arguments0Value_, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_NEW_TIMEZONE_NODE_);
            }
        }

    }

    /**
     * Produces the str builtin node, which takes one already evaluated argument.
     */
    @GeneratedBy(TimeZoneBuiltins.StrNode.class)
    public static final class StrNodeFactory implements NodeFactory<TimeZoneBuiltins.StrNode> {

        private StrNodeFactory() {
        }

        @Override
        public Class<TimeZoneBuiltins.StrNode> getNodeClass() {
            return TimeZoneBuiltins.StrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Node.class stands for one positional value handed to execute, not for a real child.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TimeZoneBuiltins.StrNode createNode(Object... arguments) {
            // This node takes no constructor arguments, so only an empty argument array is valid.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TimeZoneBuiltins.StrNode> getInstance() {
            return STR_NODE_FACTORY_INSTANCE;
        }

        private static final StrNodeFactory STR_NODE_FACTORY_INSTANCE = new StrNodeFactory();

        @NeverDefault
        public static TimeZoneBuiltins.StrNode create() {
            return new StrNodeGen();
        }

        /**
         * Has a single case and no state: a PTimeZone goes straight to str, and anything else
         * fails.
         */
        @GeneratedBy(TimeZoneBuiltins.StrNode.class)
        public static final class StrNodeGen extends TimeZoneBuiltins.StrNode {

            private StrNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The type test runs on every call. No cached state is needed because there is
                // only one case.
                if (arg0Value instanceof PTimeZone) {
                    PTimeZone arg0Value_ = (PTimeZone) arg0Value;
                    return TimeZoneBuiltins.StrNode.str(arg0Value_);
                }
                // Deoptimizes compiled code before throwing, so the error path is never compiled
                // into the fast path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Produces the repr builtin node. Its execute needs the frame because repr receives it along
     * with the cached call data.
     */
    @GeneratedBy(TimeZoneBuiltins.ReprNode.class)
    public static final class ReprNodeFactory implements NodeFactory<TimeZoneBuiltins.ReprNode> {

        private ReprNodeFactory() {
        }

        @Override
        public Class<TimeZoneBuiltins.ReprNode> getNodeClass() {
            return TimeZoneBuiltins.ReprNode.class;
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
        public TimeZoneBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TimeZoneBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        @NeverDefault
        public static TimeZoneBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        /**
         * Caches one BoundaryCallData on first use. Bit 0 of state_0_ records that the cache is
         * installed.
         */
        @GeneratedBy(TimeZoneBuiltins.ReprNode.class)
        public static final class ReprNodeGen extends TimeZoneBuiltins.ReprNode {

            /**
             * Null until the first call with a PTimeZone. It is inserted as an adopted child so
             * that it belongs to this node's tree.
             */
            @Node.Child private IndirectCallData.BoundaryCallData boundaryCallData_;

            /**
             * The only bit used is 0b1, the PTimeZone case with its call data installed.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private ReprNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Reads state once into a local, so the checks below see one consistent value even
                // if another thread specializes at the same time.
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if ((arg0Value instanceof PTimeZone)) {
                        PTimeZone arg0Value1_ = (PTimeZone) arg0Value;
                        IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                        // Checks the cache again despite the state bit. If the field is not yet
                        // visible, the call takes the slow path instead of passing null to repr.
                        if (boundaryCallData__ != null) {
                            Node inliningTarget__ = this;
                            return TimeZoneBuiltins.ReprNode.repr(frameValue, arg0Value1_, inliningTarget__, boundaryCallData__);
                        }
                    }
                }
                // Reached on the first call, or for a non-PTimeZone argument. The slow path then
                // either installs the cache or throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Slow path: creates and installs the call data for a PTimeZone, then calls repr. Any
             * other argument raises UnsupportedSpecializationException without changing state.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if ((arg0Value instanceof PTimeZone)) {
                    PTimeZone arg0Value_ = (PTimeZone) arg0Value;
                    inliningTarget__ = this;
                    // insert adopts the new object as a child of this node before it is stored in
                    // the field.
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.insert((IndirectCallData.BoundaryCallData.createFor(this)));
                    // Fails at once with NullPointerException if createFor ever yields null,
                    // rather than caching a null that the fast path would keep skipping.
                    Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the stores that build the call data before the store that publishes
                    // it. A thread that reads the field then sees a fully built object.
                    VarHandle.storeStoreFence();
                    this.boundaryCallData_ = boundaryCallData__;
                    // Sets the state bit only after the field is written. A fast path that sees
                    // bit 0 can then find the cache, apart from the visibility case covered by the
                    // null check.
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return TimeZoneBuiltins.ReprNode.repr(frameValue, arg0Value_, inliningTarget__, boundaryCallData__);
                }
                // Leaves state_0_ unchanged, so a later PTimeZone call can still specialize
                // normally.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Package-private, unlike most factories here, so only code in this package can obtain the
     * rich-compare node. Any first argument is handled: two PTimeZones use richCmp and every other
     * pair uses doGeneric.
     */
    @GeneratedBy(TimeZoneBuiltins.RichCmpNode.class)
    static final class RichCmpNodeFactory implements NodeFactory<TimeZoneBuiltins.RichCmpNode> {

        private RichCmpNodeFactory() {
        }

        @Override
        public Class<TimeZoneBuiltins.RichCmpNode> getNodeClass() {
            return TimeZoneBuiltins.RichCmpNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three parameters: the two operands and the RichCmpOp that selects the comparison.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TimeZoneBuiltins.RichCmpNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TimeZoneBuiltins.RichCmpNode> getInstance() {
            return RICH_CMP_NODE_FACTORY_INSTANCE;
        }

        private static final RichCmpNodeFactory RICH_CMP_NODE_FACTORY_INSTANCE = new RichCmpNodeFactory();

        @NeverDefault
        public static TimeZoneBuiltins.RichCmpNode create() {
            return new RichCmpNodeGen();
        }

        /**
         * Has two cases that can both be active. Bit 0b1 marks the case where both operands are
         * PTimeZone, and bit 0b10 marks the generic fallback.
         */
        @GeneratedBy(TimeZoneBuiltins.RichCmpNode.class)
        static final class RichCmpNodeGen extends TimeZoneBuiltins.RichCmpNode {

            /**
             * Holds 0b1, 0b10 or both. Bits are only ever added, never cleared.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private RichCmpNodeGen() {
            }

            /**
             * Returns false only when the PTimeZone case is still inactive and both operands are
             * PTimeZone, which sends such a pair to the slow path so that it can activate that
             * case. Example: state 0b10 with two PTimeZones gives false, so the pair specializes
             * instead of using doGeneric.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                if ((state_0 & 0b1) == 0
                                && (arg0Value instanceof PTimeZone)
                                && (arg1Value instanceof PTimeZone)) {
                    return false;
                } else {
                    return true;
                }
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                int state_0 = state_0_;
                // A zero state means nothing has been seen yet, and every call goes to the slow
                // path.
                if (state_0 != 0) {
                    if ((state_0 & 0b1) != 0) {
                        if ((arg0Value instanceof PTimeZone)
                                        && (arg1Value instanceof PTimeZone)) {
                            PTimeZone arg0Value_ = (PTimeZone) arg0Value;
                            PTimeZone arg1Value_ = (PTimeZone) arg1Value;
                            return TimeZoneBuiltins.RichCmpNode.richCmp(arg0Value_, arg1Value_, arg2Value);
                        }
                    }
                    // Example: state 0b11 with a PTimeZone and an int skips the first branch
                    // because the second operand fails the type test. The guard returns true and
                    // doGeneric handles the pair.
                    if ((state_0 & 0b10) != 0) {
                        if (fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value)) {
                            return TimeZoneBuiltins.RichCmpNode.doGeneric(arg0Value, arg1Value, arg2Value);
                        }
                    }
                }
                // Only reached when no active case fits the operands, so it runs once per newly
                // seen case.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Picks richCmp when both operands are PTimeZone and doGeneric otherwise, recording
             * the choice before calling it. It never throws for an unsupported type.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                int state_0 = state_0_;
                if (((arg0Value instanceof PTimeZone))
                                && (arg1Value instanceof PTimeZone)) {
                    PTimeZone arg0Value_ = (PTimeZone) arg0Value;
                    PTimeZone arg1Value_ = (PTimeZone) arg1Value;
                    // After this bit is set, later PTimeZone pairs never reach doGeneric.
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return TimeZoneBuiltins.RichCmpNode.richCmp(arg0Value_, arg1Value_, arg2Value);
                }
                // Any mix that is not two PTimeZones lands here, including a PTimeZone compared
                // with a non-timezone.
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                return TimeZoneBuiltins.RichCmpNode.doGeneric(arg0Value, arg1Value, arg2Value);
            }
        }

    }

    /**
     * Package-private factory for the hash node. The hash is returned as a primitive long through
     * executeLong.
     */
    @GeneratedBy(TimeZoneBuiltins.HashNode.class)
    static final class HashNodeFactory implements NodeFactory<TimeZoneBuiltins.HashNode> {

        private HashNodeFactory() {
        }

        @Override
        public Class<TimeZoneBuiltins.HashNode> getNodeClass() {
            return TimeZoneBuiltins.HashNode.class;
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
        public TimeZoneBuiltins.HashNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TimeZoneBuiltins.HashNode> getInstance() {
            return HASH_NODE_FACTORY_INSTANCE;
        }

        private static final HashNodeFactory HASH_NODE_FACTORY_INSTANCE = new HashNodeFactory();

        @NeverDefault
        public static TimeZoneBuiltins.HashNode create() {
            return new HashNodeGen();
        }

        /**
         * One case only. PTimeZone is hashed through an inlined PyObjectHashNode; any other
         * argument fails.
         */
        @GeneratedBy(TimeZoneBuiltins.HashNode.class)
        static final class HashNodeGen extends TimeZoneBuiltins.HashNode {

            private static final InlineSupport.StateField STATE_0_HashNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined hash helper owns bits 0 to 6 of state_0_ and three child slots. Its
             * first slot is typed as TruffleString.HashCodeNode.
             */
            private static final PyObjectHashNode INLINED_HASH_NODE_ = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_HashNode_UPDATER.subUpdater(0, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field1_", TruffleString.HashCodeNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field3_", Node.class)}));

            /**
             * Used entirely by the inlined hash helper; this node keeps no bits of its own.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode hashNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node hashNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node hashNode__field3_;

            private HashNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public long executeLong(VirtualFrame frameValue, Object arg0Value) {
                // No own state is checked, because the single case is chosen by the type test
                // alone.
                if (arg0Value instanceof PTimeZone) {
                    PTimeZone arg0Value1_ = (PTimeZone) arg0Value;
                    Node inliningTarget__ = this;
                    // The language is looked up on each call from this node's context and passed
                    // to hash together with the inlined helper.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return TimeZoneBuiltins.HashNode.hash(frameValue, arg0Value1_, inliningTarget__, language__, INLINED_HASH_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Produces the utcoffset node. Its second argument is either Python None or some other object,
     * and each of the two cases has its own static method.
     */
    @GeneratedBy(TimeZoneBuiltins.UtcOffsetNode.class)
    public static final class UtcOffsetNodeFactory implements NodeFactory<TimeZoneBuiltins.UtcOffsetNode> {

        private UtcOffsetNodeFactory() {
        }

        @Override
        public Class<TimeZoneBuiltins.UtcOffsetNode> getNodeClass() {
            return TimeZoneBuiltins.UtcOffsetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two values: the timezone and the object whose offset is requested.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TimeZoneBuiltins.UtcOffsetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TimeZoneBuiltins.UtcOffsetNode> getInstance() {
            return UTC_OFFSET_NODE_FACTORY_INSTANCE;
        }

        private static final UtcOffsetNodeFactory UTC_OFFSET_NODE_FACTORY_INSTANCE = new UtcOffsetNodeFactory();

        @NeverDefault
        public static TimeZoneBuiltins.UtcOffsetNode create() {
            return new UtcOffsetNodeGen();
        }

        /**
         * Bit 0b1 marks the None case and bit 0b10 the non-None case. Bits 2 to 15 belong to the
         * inlined datetime check and bit 16 to the inlined raise helper.
         */
        @GeneratedBy(TimeZoneBuiltins.UtcOffsetNode.class)
        public static final class UtcOffsetNodeGen extends TimeZoneBuiltins.UtcOffsetNode {

            private static final InlineSupport.StateField STATE_0_UtcOffsetNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The datetime check starts at bit 2 so that it never overlaps this node's two case
             * bits.
             */
            private static final PyDateTimeCheckNode INLINED_UTC_OFFSET_DATE_TIME_CHECK_NODE_ = PyDateTimeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyDateTimeCheckNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_UtcOffsetNode_UPDATER.subUpdater(2, 14),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "utcOffset_dateTimeCheckNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "utcOffset_dateTimeCheckNode__field2_", Node.class)}));
            /**
             * The raise helper needs one state bit, bit 16, and no child fields.
             */
            private static final PRaiseNode INLINED_UTC_OFFSET_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_UtcOffsetNode_UPDATER.subUpdater(16, 1)}));

            /**
             * Shared by this node and its two inlined helpers. Only the low two bits say which
             * utcOffset case is active.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node utcOffset_dateTimeCheckNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node utcOffset_dateTimeCheckNode__field2_;

            private UtcOffsetNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Masks with 0b11 rather than testing for nonzero, because bits set by the inlined
                // helpers alone do not mean that either case here is active.
                if ((state_0 & 0b11) != 0) {
                    if ((arg0Value instanceof PTimeZone)) {
                        PTimeZone arg0Value_ = (PTimeZone) arg0Value;
                        // The None case needs both the PNone type and the isNone guard to hold,
                        // and it calls the variant that needs no helpers.
                        if ((state_0 & 0b1) != 0 && (arg1Value instanceof PNone) && PGuards.isNone(arg1Value)) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            return TimeZoneBuiltins.UtcOffsetNode.utcOffsetForNone(arg0Value_, arg1Value_);
                        }
                        // Any non-None object, datetime or not, goes to utcOffset. The helpers
                        // passed in let that method check the type and raise an error itself.
                        if ((state_0 & 0b10) != 0 && (!PGuards.isNone(arg1Value))) {
                            Node inliningTarget__ = this;
                            return TimeZoneBuiltins.UtcOffsetNode.utcOffset(arg0Value_, arg1Value, inliningTarget__, INLINED_UTC_OFFSET_DATE_TIME_CHECK_NODE_, INLINED_UTC_OFFSET_RAISE_NODE_);
                        }
                    }
                }
                // Covers a first call, a newly seen second-argument case, or a first argument that
                // is not a PTimeZone.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Returns a PTimeDelta from either case. It throws only when the first argument is not
             * a PTimeZone, since the None and non-None tests together cover every second argument.
             */
            private PTimeDelta executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((arg0Value instanceof PTimeZone)) {
                    PTimeZone arg0Value_ = (PTimeZone) arg0Value;
                    // Tested before the non-None case, so None always takes the helper-free path.
                    if ((arg1Value instanceof PNone) && PGuards.isNone(arg1Value)) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return TimeZoneBuiltins.UtcOffsetNode.utcOffsetForNone(arg0Value_, arg1Value_);
                    }
                    // Null unless the non-None case is chosen. Only that case uses the inlined
                    // helpers, which need this node as their target.
                    Node inliningTarget__ = null;
                    // Always true at this point, since the None case has already returned. The bit
                    // is still recorded so that the fast path can match later calls.
                    if ((!PGuards.isNone(arg1Value))) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return TimeZoneBuiltins.UtcOffsetNode.utcOffset(arg0Value_, arg1Value, inliningTarget__, INLINED_UTC_OFFSET_DATE_TIME_CHECK_NODE_, INLINED_UTC_OFFSET_RAISE_NODE_);
                    }
                }
                // Both arguments go into the exception so the failure shows the full call.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }

    }

    /**
     * Produces the dst node. Its layout of None and non-None cases matches the utcoffset node
     * above.
     */
    @GeneratedBy(TimeZoneBuiltins.DstNode.class)
    public static final class DstNodeFactory implements NodeFactory<TimeZoneBuiltins.DstNode> {

        private DstNodeFactory() {
        }

        @Override
        public Class<TimeZoneBuiltins.DstNode> getNodeClass() {
            return TimeZoneBuiltins.DstNode.class;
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
        public TimeZoneBuiltins.DstNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TimeZoneBuiltins.DstNode> getInstance() {
            return DST_NODE_FACTORY_INSTANCE;
        }

        private static final DstNodeFactory DST_NODE_FACTORY_INSTANCE = new DstNodeFactory();

        @NeverDefault
        public static TimeZoneBuiltins.DstNode create() {
            return new DstNodeGen();
        }

        /**
         * Same bits as UtcOffsetNodeGen: 0b1 for None, 0b10 for non-None, bits 2 to 15 for the
         * datetime check and bit 16 for raising.
         */
        @GeneratedBy(TimeZoneBuiltins.DstNode.class)
        public static final class DstNodeGen extends TimeZoneBuiltins.DstNode {

            private static final InlineSupport.StateField STATE_0_DstNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Placed from bit 2 upward so that it cannot disturb the two case bits that the fast
             * path masks.
             */
            private static final PyDateTimeCheckNode INLINED_DST1_DATE_TIME_CHECK_NODE_ = PyDateTimeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyDateTimeCheckNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_DstNode_UPDATER.subUpdater(2, 14),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dst1_dateTimeCheckNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dst1_dateTimeCheckNode__field2_", Node.class)}));
            private static final PRaiseNode INLINED_DST1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_DstNode_UPDATER.subUpdater(16, 1)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node dst1_dateTimeCheckNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node dst1_dateTimeCheckNode__field2_;

            private DstNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // The 0b11 mask ignores bits owned by the helpers, so a state set by helpers alone
                // never counts as an active case.
                if ((state_0 & 0b11) != 0) {
                    if ((arg0Value instanceof PTimeZone)) {
                        PTimeZone arg0Value_ = (PTimeZone) arg0Value;
                        if ((state_0 & 0b1) != 0 && (arg1Value instanceof PNone) && PGuards.isNone(arg1Value)) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            return TimeZoneBuiltins.DstNode.dst(arg0Value_, arg1Value_);
                        }
                        if ((state_0 & 0b10) != 0 && (!PGuards.isNone(arg1Value))) {
                            Node inliningTarget__ = this;
                            return TimeZoneBuiltins.DstNode.dst(arg0Value_, arg1Value, inliningTarget__, INLINED_DST1_DATE_TIME_CHECK_NODE_, INLINED_DST1_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Returns Object because the two dst overloads may return different types. As in
             * utcoffset, only a non-PTimeZone first argument reaches the throw.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((arg0Value instanceof PTimeZone)) {
                    PTimeZone arg0Value_ = (PTimeZone) arg0Value;
                    if ((arg1Value instanceof PNone) && PGuards.isNone(arg1Value)) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return TimeZoneBuiltins.DstNode.dst(arg0Value_, arg1Value_);
                    }
                    Node inliningTarget__ = null;
                    if ((!PGuards.isNone(arg1Value))) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return TimeZoneBuiltins.DstNode.dst(arg0Value_, arg1Value, inliningTarget__, INLINED_DST1_DATE_TIME_CHECK_NODE_, INLINED_DST1_RAISE_NODE_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }

    }

    /**
     * Produces the tzname node. It also splits on whether the second argument is None and returns
     * a TruffleString.
     */
    @GeneratedBy(TimeZoneBuiltins.TzNameNode.class)
    public static final class TzNameNodeFactory implements NodeFactory<TimeZoneBuiltins.TzNameNode> {

        private TzNameNodeFactory() {
        }

        @Override
        public Class<TimeZoneBuiltins.TzNameNode> getNodeClass() {
            return TimeZoneBuiltins.TzNameNode.class;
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
        public TimeZoneBuiltins.TzNameNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TimeZoneBuiltins.TzNameNode> getInstance() {
            return TZ_NAME_NODE_FACTORY_INSTANCE;
        }

        private static final TzNameNodeFactory TZ_NAME_NODE_FACTORY_INSTANCE = new TzNameNodeFactory();

        @NeverDefault
        public static TimeZoneBuiltins.TzNameNode create() {
            return new TzNameNodeGen();
        }

        /**
         * Same bit layout as the dst and utcoffset nodes, with its own helper fields named
         * tzName1_.
         */
        @GeneratedBy(TimeZoneBuiltins.TzNameNode.class)
        public static final class TzNameNodeGen extends TimeZoneBuiltins.TzNameNode {

            private static final InlineSupport.StateField STATE_0_TzNameNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Owns bits 2 to 15. Overlapping bit 0 or 1 would make the 0b11 test misread which
             * tzName case is active.
             */
            private static final PyDateTimeCheckNode INLINED_TZ_NAME1_DATE_TIME_CHECK_NODE_ = PyDateTimeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyDateTimeCheckNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_TzNameNode_UPDATER.subUpdater(2, 14),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzName1_dateTimeCheckNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzName1_dateTimeCheckNode__field2_", Node.class)}));
            private static final PRaiseNode INLINED_TZ_NAME1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_TzNameNode_UPDATER.subUpdater(16, 1)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node tzName1_dateTimeCheckNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node tzName1_dateTimeCheckNode__field2_;

            private TzNameNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Needs at least one of the two tzName cases recorded. Otherwise the call goes to
                // the slow path below.
                if ((state_0 & 0b11) != 0) {
                    if ((arg0Value instanceof PTimeZone)) {
                        PTimeZone arg0Value_ = (PTimeZone) arg0Value;
                        if ((state_0 & 0b1) != 0 && (arg1Value instanceof PNone) && PGuards.isNone(arg1Value)) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            return TimeZoneBuiltins.TzNameNode.tzName(arg0Value_, arg1Value_);
                        }
                        if ((state_0 & 0b10) != 0 && (!PGuards.isNone(arg1Value))) {
                            Node inliningTarget__ = this;
                            return TimeZoneBuiltins.TzNameNode.tzName(arg0Value_, arg1Value, inliningTarget__, INLINED_TZ_NAME1_DATE_TIME_CHECK_NODE_, INLINED_TZ_NAME1_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Picks the None case first and the non-None case otherwise, records the bit, and
             * calls the matching overload. The result type is TruffleString in both cases.
             */
            private TruffleString executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if ((arg0Value instanceof PTimeZone)) {
                    PTimeZone arg0Value_ = (PTimeZone) arg0Value;
                    if ((arg1Value instanceof PNone) && PGuards.isNone(arg1Value)) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return TimeZoneBuiltins.TzNameNode.tzName(arg0Value_, arg1Value_);
                    }
                    Node inliningTarget__ = null;
                    if ((!PGuards.isNone(arg1Value))) {
                        inliningTarget__ = this;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return TimeZoneBuiltins.TzNameNode.tzName(arg0Value_, arg1Value, inliningTarget__, INLINED_TZ_NAME1_DATE_TIME_CHECK_NODE_, INLINED_TZ_NAME1_RAISE_NODE_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }

    }

    /**
     * Produces the node that returns a timezone's init arguments. It needs the current
     * PythonLanguage for getInitArgs.
     */
    @GeneratedBy(TimeZoneBuiltins.GetInitArgsNode.class)
    public static final class GetInitArgsNodeFactory implements NodeFactory<TimeZoneBuiltins.GetInitArgsNode> {

        private GetInitArgsNodeFactory() {
        }

        @Override
        public Class<TimeZoneBuiltins.GetInitArgsNode> getNodeClass() {
            return TimeZoneBuiltins.GetInitArgsNode.class;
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
        public TimeZoneBuiltins.GetInitArgsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TimeZoneBuiltins.GetInitArgsNode> getInstance() {
            return GET_INIT_ARGS_NODE_FACTORY_INSTANCE;
        }

        private static final GetInitArgsNodeFactory GET_INIT_ARGS_NODE_FACTORY_INSTANCE = new GetInitArgsNodeFactory();

        @NeverDefault
        public static TimeZoneBuiltins.GetInitArgsNode create() {
            return new GetInitArgsNodeGen();
        }

        /**
         * One case and no state: a PTimeZone is served directly and anything else fails.
         */
        @GeneratedBy(TimeZoneBuiltins.GetInitArgsNode.class)
        public static final class GetInitArgsNodeGen extends TimeZoneBuiltins.GetInitArgsNode {

            private GetInitArgsNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The language is fetched from this node on every call rather than cached in a
                // field.
                if (arg0Value instanceof PTimeZone) {
                    PTimeZone arg0Value_ = (PTimeZone) arg0Value;
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return TimeZoneBuiltins.GetInitArgsNode.getInitArgs(arg0Value_, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

    }

    /**
     * Produces the fromutc node. It checks only the receiver's type and leaves the second argument
     * to fromUtc.
     */
    @GeneratedBy(TimeZoneBuiltins.FromUtcNode.class)
    public static final class FromUtcNodeFactory implements NodeFactory<TimeZoneBuiltins.FromUtcNode> {

        private FromUtcNodeFactory() {
        }

        @Override
        public Class<TimeZoneBuiltins.FromUtcNode> getNodeClass() {
            return TimeZoneBuiltins.FromUtcNode.class;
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
        public TimeZoneBuiltins.FromUtcNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TimeZoneBuiltins.FromUtcNode> getInstance() {
            return FROM_UTC_NODE_FACTORY_INSTANCE;
        }

        private static final FromUtcNodeFactory FROM_UTC_NODE_FACTORY_INSTANCE = new FromUtcNodeFactory();

        @NeverDefault
        public static TimeZoneBuiltins.FromUtcNode create() {
            return new FromUtcNodeGen();
        }

        /**
         * A single case with three inlined helpers packed into state_0_: the datetime check in
         * bits 0 to 13, TzInfoNode in bits 14 to 16 and the raise helper in bit 17.
         */
        @GeneratedBy(TimeZoneBuiltins.FromUtcNode.class)
        public static final class FromUtcNodeGen extends TimeZoneBuiltins.FromUtcNode {

            private static final InlineSupport.StateField STATE_0_FromUtcNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Starts at bit 0, since this node keeps no case bits of its own in state_0_.
             */
            private static final PyDateTimeCheckNode INLINED_DATE_TIME_CHECK_NODE_ = PyDateTimeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyDateTimeCheckNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_FromUtcNode_UPDATER.subUpdater(0, 14),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dateTimeCheckNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dateTimeCheckNode__field2_", Node.class)}));
            /**
             * Takes the three bits right after the datetime check, so the ranges stay disjoint:
             * bits 0 to 13, then 14 to 16.
             */
            private static final DateTimeNodes.TzInfoNode INLINED_TZ_INFO_NODE_ = DateTimeNodesFactory.TzInfoNodeGen.inline(InlineSupport.InlineTarget.create(DateTimeNodes.TzInfoNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_FromUtcNode_UPDATER.subUpdater(14, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field1_", CStructAccess.ReadObjectNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tzInfoNode__field2_", Node.class)}));
            /**
             * One bit after the TzInfoNode range. Bits 0 to 17 of the int are in use.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{STATE_0_FromUtcNode_UPDATER.subUpdater(17, 1)}));

            /**
             * Every bit here belongs to an inlined helper. The node chooses its single case by the
             * receiver's type alone.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node dateTimeCheckNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node dateTimeCheckNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CStructAccess.ReadObjectNode tzInfoNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node tzInfoNode__field2_;

            private FromUtcNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The second argument is passed through unchecked. fromUtc receives the helpers to
                // check its type and raise an error itself.
                if ((arg0Value instanceof PTimeZone)) {
                    PTimeZone arg0Value_ = (PTimeZone) arg0Value;
                    Node inliningTarget__ = this;
                    return TimeZoneBuiltins.FromUtcNode.fromUtc(arg0Value_, arg1Value, inliningTarget__, INLINED_DATE_TIME_CHECK_NODE_, INLINED_TZ_INFO_NODE_, INLINED_RAISE_NODE_);
                }
                // Only a non-PTimeZone receiver reaches this point. Both arguments are reported in
                // the exception.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }

    }
}
