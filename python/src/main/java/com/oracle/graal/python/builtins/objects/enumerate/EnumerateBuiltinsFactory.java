/*
 * Creates the executable nodes behind the enumerate builtins: the constructor, the step that
 * yields the next pair, the iterator method that returns the object itself, pickling support via
 * reduce, and class subscription. Each nested factory is a singleton that checks the arguments
 * given to createNode and builds its node. The constructor node reads three arguments and
 * dispatches on the runtime type of the third one. It records in a bit set which cases it has
 * already seen, so later calls test only those cases, and it drops to a slow path that adds a case
 * when none of them match. The other nodes check their receiver and delegate to static methods on
 * the builtin classes, passing shared helper nodes whose state lives in bit ranges of one int
 * field.
 */
package com.oracle.graal.python.builtins.objects.enumerate;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.enumerate.EnumerateBuiltins.ClassGetItemNode;
import com.oracle.graal.python.builtins.objects.enumerate.EnumerateBuiltins.EnumerateNode;
import com.oracle.graal.python.builtins.objects.enumerate.EnumerateBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.enumerate.EnumerateBuiltins.NextNode;
import com.oracle.graal.python.builtins.objects.enumerate.EnumerateBuiltins.ReduceNode;
import com.oracle.graal.python.builtins.objects.ints.PInt;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNextFactory;
import com.oracle.graal.python.lib.PyNumberIndexNode;
import com.oracle.graal.python.lib.PyNumberIndexNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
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
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(EnumerateBuiltins.class)
public final class EnumerateBuiltinsFactory {

    /**
     * Returns the five factories in a fixed order inside an immutable list. Callers that register
     * builtins from this list get one entry per node class.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(EnumerateNodeFactory.getInstance(), NextNodeFactory.getInstance(), IterNodeFactory.getInstance(),
                ReduceNodeFactory.getInstance(), ClassGetItemNodeFactory.getInstance());
    }

    @GeneratedBy(EnumerateNode.class)
    public static final class EnumerateNodeFactory implements NodeFactory<EnumerateNode> {

        /**
         * The constructor is private, so getInstance always hands out this single instance.
         */
        private static final EnumerateNodeFactory ENUMERATE_NODE_FACTORY_INSTANCE = new EnumerateNodeFactory();

        private EnumerateNodeFactory() {
        }

        @Override
        public Class<EnumerateNode> getNodeClass() {
            return EnumerateNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            // Declares three argument-reading children, one for each of the fields arguments0_,
            // arguments1_ and arguments2_ that execute evaluates in turn.
            return (List)List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Declares one creation signature: a single array of argument readers, which is what
            // create and createNode accept.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public EnumerateNode createNode(Object... arguments) {
            // Accepts exactly one argument, and it must be either null or a ReadArgumentNode
            // array. A null array is let through, and the constructor then leaves all three
            // children null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<EnumerateNode> getInstance() {
            return ENUMERATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static EnumerateNode create(ReadArgumentNode[] arguments) {
            return new EnumerateNodeGen(arguments);
        }

        @GeneratedBy(EnumerateNode.class)
        public static final class EnumerateNodeGen extends EnumerateNode {

            /**
             * Gives field-level access to state_0_ so that inlined helpers can own bit ranges of
             * it. Bits 0 to 4 (masks 0x1 through 0x10) flag the five active cases, and bits 5 and
             * 6 belong to INLINED_GET_ITER.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * One inlined iterator lookup is shared by the four non-generic cases. It keeps its
             * two bits in state_0_ at subUpdater(5, 2) and its child in getIter_field1_.
             */
            private static final PyObjectGetIter INLINED_GET_ITER = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class,STATE_0_UPDATER.subUpdater(5, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter_field1_", Node.class)));
            /**
             * The generic case keeps its own state word inside GenericData. The lookup therefore
             * comes from GenericData.lookup_, which can reach that class's private fields.
             */
            private final static InlineSupport.StateField GENERIC_ENUMERATE_NODE_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(GenericData.lookup_(),"generic_state_0_");
            /**
             * Bit layout of generic_state_0_: iterator lookup at bits 0–1, index conversion at
             * bits 2–5, exact long cast at bits 6–15 (subUpdater(6, 10) covers ten bits starting
             * at 6), and the big-int profile at bits 16–17. The ranges must not overlap.
             */
            private static final PyObjectGetIter INLINED_GENERIC_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class,GENERIC_ENUMERATE_NODE_GENERIC_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_getIter__field1_", Node.class)));
            private static final PyNumberIndexNode INLINED_GENERIC_INDEX_NODE_ = PyNumberIndexNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberIndexNode.class,GENERIC_ENUMERATE_NODE_GENERIC_STATE_0_UPDATER.subUpdater(2, 4), InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_indexNode__field1_", Node.class)));
            private static final CastToJavaLongExactNode INLINED_GENERIC_CAST_ = CastToJavaLongExactNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaLongExactNode.class,GENERIC_ENUMERATE_NODE_GENERIC_STATE_0_UPDATER.subUpdater(6, 10)));
            private static final InlinedConditionProfile INLINED_GENERIC_BIG_INT_INDEX_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,GENERIC_ENUMERATE_NODE_GENERIC_STATE_0_UPDATER.subUpdater(16, 2)));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            /**
             * Compiled code treats this value as a constant. It only changes on the slow path,
             * after transferToInterpreterAndInvalidate has thrown the compiled code away.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node getIter_field1_;
            /**
             * Shared by the no-value, int, long and PInt cases. Whichever of them is specialized
             * first creates it, and it is reused after that.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape;
            /**
             * Stays null until the generic case has been activated. The fast path tests it for
             * null before using it.
             */
            @Child private GenericData generic_cache;

            private EnumerateNodeGen(ReadArgumentNode[] arguments) {
                // A missing array entry leaves its child null, and any entries past the third are
                // ignored.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // The state is read once into a local, so every check in this call sees the same
                // set of active cases.
                int state_0 = state_0_;
                // All three arguments are evaluated, in order, before any dispatch. Their side
                // effects therefore happen even when no case matches.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // The mask 0x1f keeps only the five case bits and drops the helper bits above
                // them. When no case is active yet, as on the first call, this skips straight to
                // the slow path.
                if ((state_0 & 0x1f) != 0) {
                    // A PNone passes the type test, but only the no-value marker passes isNoValue.
                    // Any other PNone falls through to the later checks and can reach the generic
                    // case.
                    if ((state_0 & 0x00000001) != 0 /* is-active doNoValue(Object, Object, PNone, Node, PyObjectGetIter, GetInstanceShape) */ && arguments2Value_ instanceof PNone) {
                        PNone arguments2Value__ = (PNone) arguments2Value_;
                        TypeNodes.GetInstanceShape getInstanceShape_ = this.getInstanceShape;
                        // The null check covers the window before the slow path has published the
                        // shared shape node.
                        if (getInstanceShape_ != null && PGuards.isNoValue(arguments2Value__)) {
                            Node inliningTarget__ = this;
                            return EnumerateNode.doNoValue(frameValue, arguments0Value_, arguments1Value_, arguments2Value__, inliningTarget__, INLINED_GET_ITER, getInstanceShape_);
                        }
                    }
                    // A boxed Integer start is unboxed to int before the call.
                    if ((state_0 & 0x00000002) != 0 /* is-active doInt(Object, Object, int, Node, PyObjectGetIter, GetInstanceShape) */ && arguments2Value_ instanceof Integer) {
                        int arguments2Value__1 = (int) ((Integer) arguments2Value_);
                        TypeNodes.GetInstanceShape getInstanceShape_1 = this.getInstanceShape;
                        if (getInstanceShape_1 != null) {
                            Node inliningTarget__1 = this;
                            return EnumerateNode.doInt(frameValue, arguments0Value_, arguments1Value_, arguments2Value__1, inliningTarget__1, INLINED_GET_ITER, getInstanceShape_1);
                        }
                    }
                    // A boxed Long start goes to doLong as a primitive long.
                    if ((state_0 & 0x00000004) != 0 /* is-active doLong(Object, Object, long, Node, PyObjectGetIter, GetInstanceShape) */ && arguments2Value_ instanceof Long) {
                        long arguments2Value__2 = (long) ((Long) arguments2Value_);
                        TypeNodes.GetInstanceShape getInstanceShape_2 = this.getInstanceShape;
                        if (getInstanceShape_2 != null) {
                            Node inliningTarget__2 = this;
                            return EnumerateNode.doLong(frameValue, arguments0Value_, arguments1Value_, arguments2Value__2, inliningTarget__2, INLINED_GET_ITER, getInstanceShape_2);
                        }
                    }
                    // An arbitrary-size integer start is passed to doPInt unchanged.
                    if ((state_0 & 0x00000008) != 0 /* is-active doPInt(Object, Object, PInt, Node, PyObjectGetIter, GetInstanceShape) */ && arguments2Value_ instanceof PInt) {
                        PInt arguments2Value__3 = (PInt) arguments2Value_;
                        TypeNodes.GetInstanceShape getInstanceShape_3 = this.getInstanceShape;
                        if (getInstanceShape_3 != null) {
                            Node inliningTarget__3 = this;
                            return EnumerateNode.doPInt(frameValue, arguments0Value_, arguments1Value_, arguments2Value__3, inliningTarget__3, INLINED_GET_ITER, getInstanceShape_3);
                        }
                    }
                    // The generic guard excludes values that EnumerateNode.isIntegerIndex accepts
                    // and also the no-value marker. For the values those predicates cover, this
                    // keeps it from overlapping the earlier cases.
                    if ((state_0 & 0x00000010) != 0 /* is-active doGeneric(Object, Object, Object, Node, PyObjectGetIter, GetInstanceShape, PyNumberIndexNode, CastToJavaLongExactNode, InlinedConditionProfile) */) {
                        GenericData s4_ = this.generic_cache;
                        if (s4_ != null && !(EnumerateNode.isIntegerIndex(arguments2Value_)) && !(PGuards.isNoValue(arguments2Value_))) {
                            // The generic helpers keep their state fields in GenericData, so that
                            // node, not this one, is the inlining target they read and write.
                            Node inliningTarget__4 = s4_;
                            return EnumerateNode.doGeneric(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, inliningTarget__4, INLINED_GENERIC_GET_ITER_, s4_.getInstanceShape_, INLINED_GENERIC_INDEX_NODE_, INLINED_GENERIC_CAST_, INLINED_GENERIC_BIG_INT_INDEX_PROFILE_);
                        }
                    }
                }
                // None of the active cases matched, so execution returns to the interpreter and
                // invalidates compiled code before the state is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Tests the cases in the same order as the fast path and activates the first one that
             * matches by OR-ing its bit into state_0_, then runs it. Bits are only ever added. For
             * example, a first call with start 5 (Integer) sets the state to 0x2, and a later call
             * with a PInt start adds 0x8, giving 0xA, after which both cases are checked.
             */
            private PEnumerate executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value,
                            Object arguments1Value, Object arguments2Value) {
                int state_0 = this.state_0_;
                {
                    // Stays null unless a case matches. Each case then sets it to the node that
                    // owns that case's inlined state.
                    Node inliningTarget__ = null;

                    if (arguments2Value instanceof PNone) {
                        PNone arguments2Value_ = (PNone) arguments2Value;
                        if (PGuards.isNoValue(arguments2Value_)) {
                            inliningTarget__ = this;
                            TypeNodes.GetInstanceShape getInstanceShape_;
                            getInstanceShape_ = getInstanceShape;
                            if (getInstanceShape_ == null) {
                                // insert adopts the new node as a child of this node, so it joins
                                // the tree before it is published.
                                getInstanceShape_ = insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                                if (getInstanceShape_ == null) {
                                    // A null result cannot be cached, because null in the field
                                    // means the shape node has not been created yet.
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                                // The fence orders the stores so the adopted node is complete
                                // before any thread can read it through the field.
                                VarHandle.storeStoreFence();
                                this.getInstanceShape = getInstanceShape_;
                            }
                            // The bit is set before the case runs, so the case stays active even
                            // if doNoValue throws.
                            this.state_0_ = state_0 = state_0 | 0x00000001 /* add-active doNoValue(Object, Object, PNone, Node, PyObjectGetIter, GetInstanceShape) */;
                            return EnumerateNode.doNoValue(frameValue, arguments0Value, arguments1Value, arguments2Value_, inliningTarget__, INLINED_GET_ITER, getInstanceShape_);
                        }
                    }
                    if (arguments2Value instanceof Integer) {
                        int arguments2Value_1 = (int) ((Integer) arguments2Value);
                        inliningTarget__ = this;
                        TypeNodes.GetInstanceShape getInstanceShape_1;
                        getInstanceShape_1 = getInstanceShape;
                        // Reuses the shape node when an earlier case has already created it, so at
                        // most one instance is ever stored in the field.
                        if (getInstanceShape_1 == null) {
                            getInstanceShape_1 = insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                            if (getInstanceShape_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            VarHandle.storeStoreFence();
                            this.getInstanceShape = getInstanceShape_1;
                        }
                        // The int case is recorded. Later Integer starts are then handled on the
                        // fast path without coming back here.
                        this.state_0_ = state_0 = state_0 | 0x00000002 /* add-active doInt(Object, Object, int, Node, PyObjectGetIter, GetInstanceShape) */;
                        return EnumerateNode.doInt(frameValue, arguments0Value, arguments1Value, arguments2Value_1, inliningTarget__, INLINED_GET_ITER, getInstanceShape_1);
                    }
                    if (arguments2Value instanceof Long) {
                        long arguments2Value_2 = (long) ((Long) arguments2Value);
                        inliningTarget__ = this;
                        TypeNodes.GetInstanceShape getInstanceShape_2;
                        getInstanceShape_2 = getInstanceShape;
                        if (getInstanceShape_2 == null) {
                            getInstanceShape_2 = insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                            if (getInstanceShape_2 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            VarHandle.storeStoreFence();
                            this.getInstanceShape = getInstanceShape_2;
                        }
                        // The long case is recorded in the same way as the int case, using bit
                        // 0x4.
                        this.state_0_ = state_0 = state_0 | 0x00000004 /* add-active doLong(Object, Object, long, Node, PyObjectGetIter, GetInstanceShape) */;
                        return EnumerateNode.doLong(frameValue, arguments0Value, arguments1Value, arguments2Value_2, inliningTarget__, INLINED_GET_ITER, getInstanceShape_2);
                    }
                    if (arguments2Value instanceof PInt) {
                        PInt arguments2Value_3 = (PInt) arguments2Value;
                        inliningTarget__ = this;
                        TypeNodes.GetInstanceShape getInstanceShape_3;
                        getInstanceShape_3 = getInstanceShape;
                        if (getInstanceShape_3 == null) {
                            getInstanceShape_3 = insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                            if (getInstanceShape_3 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            VarHandle.storeStoreFence();
                            this.getInstanceShape = getInstanceShape_3;
                        }
                        // The PInt case is recorded with bit 0x8 and then runs doPInt.
                        this.state_0_ = state_0 = state_0 | 0x00000008 /* add-active doPInt(Object, Object, PInt, Node, PyObjectGetIter, GetInstanceShape) */;
                        return EnumerateNode.doPInt(frameValue, arguments0Value, arguments1Value, arguments2Value_3, inliningTarget__, INLINED_GET_ITER, getInstanceShape_3);
                    }
                    // Uses the same guard as the fast path, so any value this case accepts here is
                    // also accepted there on later calls.
                    if (!(EnumerateNode.isIntegerIndex(arguments2Value)) && !(PGuards.isNoValue(arguments2Value))) {
                        // A fresh holder is built and adopted. Its shape node and inlined helper
                        // state belong to the generic case alone.
                        GenericData s4_ = new GenericData();
                        s4_ = this.insert(s4_);
                        inliningTarget__ = s4_;
                        TypeNodes.GetInstanceShape getInstanceShape__;
                        getInstanceShape__ = s4_.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                        // The shape node is stored in the holder before the holder is published,
                        // and a null result is rejected with a message.
                        s4_.getInstanceShape_ = Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence makes sure the holder and its fields are fully written before
                        // generic_cache exposes them to the fast path.
                        VarHandle.storeStoreFence();
                        this.generic_cache = s4_;
                        this.state_0_ = state_0 = state_0 | 0x00000010 /* add-active doGeneric(Object, Object, Object, Node, PyObjectGetIter, GetInstanceShape, PyNumberIndexNode, CastToJavaLongExactNode, InlinedConditionProfile) */;
                        return EnumerateNode.doGeneric(frameValue, arguments0Value, arguments1Value, arguments2Value, inliningTarget__, INLINED_GENERIC_GET_ITER_, getInstanceShape__, INLINED_GENERIC_INDEX_NODE_, INLINED_GENERIC_CAST_, INLINED_GENERIC_BIG_INT_INDEX_PROFILE_);
                    }
                }
                // Reached only when the third argument matches no type case and fails the generic
                // guard. The exception carries the three argument children and their values.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }

            @GeneratedBy(EnumerateNode.class)
            @DenyReplace
            private static final class GenericData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilationFinal @UnsafeAccessedField private int generic_state_0_;
                @Child @UnsafeAccessedField private Node generic_getIter__field1_;
                @Child TypeNodes.GetInstanceShape getInstanceShape_;
                @Child @UnsafeAccessedField private Node generic_indexNode__field1_;

                GenericData() {
                }

                /**
                 * Returns a lookup made inside this class, which lets the static state and
                 * reference updaters reach its private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    @GeneratedBy(NextNode.class)
    public static final class NextNodeFactory implements NodeFactory<NextNode> {

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        private NextNodeFactory() {
        }

        @Override
        public Class<NextNode> getNodeClass() {
            return NextNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            // The step node takes one argument, the enumerate object, and has no creation
            // parameters.
            return (List)List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public NextNode createNode(Object... arguments) {
            // Only a call with no arguments can create the node. Any other count is rejected.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NextNode create() {
            return new NextNodeGen();
        }

        @GeneratedBy(NextNode.class)
        public static final class NextNodeGen extends NextNode {

            private static final InlineSupport.StateField STATE_0_NEXT_NODE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bit layout of state_0_: the big-int profile at bits 0–1, the slot lookup at bits
             * 2–21, and the slot call at bits 22–25, twenty-six bits in all.
             */
            private static final InlinedConditionProfile INLINED_BIG_INT_INDEX_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,STATE_0_NEXT_NODE_UPDATER.subUpdater(0, 2)));
            /**
             * The slot lookup keeps three references: a child node, a class lookup node, and a
             * cached plain Object held as compilation-final.
             */
            private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class,STATE_0_NEXT_NODE_UPDATER.subUpdater(2, 20), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field3_", Object.class)));
            private static final TpSlotIterNext.CallSlotTpIterNextNode INLINED_CALL_ITER_NEXT_ = TpSlotIterNextFactory.CallSlotTpIterNextNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotIterNext.CallSlotTpIterNextNode.class,STATE_0_NEXT_NODE_UPDATER.subUpdater(22, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field4_", Node.class)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node getSlots__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode getSlots__field2_;
            /**
             * Marked compilation-final rather than as a child because it is a plain object and not
             * a node.
             */
            @CompilationFinal @UnsafeAccessedField private Object getSlots__field3_;
            @Child @UnsafeAccessedField private Node callIterNext__field1_;
            @Child @UnsafeAccessedField private Node callIterNext__field2_;
            @Child @UnsafeAccessedField private Node callIterNext__field3_;
            @Child @UnsafeAccessedField private Node callIterNext__field4_;

            private NextNodeGen() {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Only a PEnumerate receiver is handled. Any other value leaves the interpreter
                // and throws without changing any state, so there is no slow path to specialize.
                if (arg0Value instanceof PEnumerate) {
                    PEnumerate arg0Value_ = (PEnumerate) arg0Value;
                    Node inliningTarget__ = this;
                    // The language is looked up on every call and passed to doNext together with
                    // the profile, the slot lookup and the slot call node.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return NextNode.doNext(frameValue, arg0Value_, inliningTarget__, language__, INLINED_BIG_INT_INDEX_PROFILE_, INLINED_GET_SLOTS_, INLINED_CALL_ITER_NEXT_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    @GeneratedBy(IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<IterNode> {

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        @Override
        public Class<IterNode> getNodeClass() {
            return IterNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single argument, the receiver, with no creation parameters.
            return (List)List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IterNode create() {
            return new IterNodeGen();
        }

        @GeneratedBy(IterNode.class)
        public static final class IterNodeGen extends IterNode {

            private IterNodeGen() {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The iterator method needs no helper nodes, so this node has no state field. It
                // checks the type and delegates.
                if (arg0Value instanceof PEnumerate) {
                    PEnumerate arg0Value_ = (PEnumerate) arg0Value;
                    // doGeneric receives only the enumerate object itself.
                    return IterNode.doGeneric(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // A receiver that is not a PEnumerate triggers deoptimization and an exception.
                // Nothing is cached.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    @GeneratedBy(ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<ReduceNode> getNodeClass() {
            return ReduceNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            return (List)List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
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

        @GeneratedBy(ReduceNode.class)
        public static final class ReduceNodeGen extends ReduceNode {

            private static final InlineSupport.StateField STATE_0_REDUCE_NODE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bit layout of state_0_: the big-int profile at bits 0–1 and the class lookup at bits
             * 2–13.
             */
            private static final InlinedConditionProfile INLINED_BIG_INT_INDEX_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,STATE_0_REDUCE_NODE_UPDATER.subUpdater(0, 2)));
            /**
             * The class lookup keeps a child node and a class lookup node in the two fields
             * declared below.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,STATE_0_REDUCE_NODE_UPDATER.subUpdater(2, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node getClassNode__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;

            private ReduceNodeGen() {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // As with the other receivers, only PEnumerate is accepted. Anything else throws
                // after deoptimizing.
                if (arg0Value instanceof PEnumerate) {
                    PEnumerate arg0Value_ = (PEnumerate) arg0Value;
                    Node inliningTarget__ = this;
                    PythonLanguage language__ = PythonLanguage.get(this);
                    // reduce gets the language, the big-int profile and the class lookup, all
                    // bound to this node as inlining target.
                    return ReduceNode.reduce(arg0Value_, inliningTarget__, language__, INLINED_BIG_INT_INDEX_PROFILE_, INLINED_GET_CLASS_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    @GeneratedBy(ClassGetItemNode.class)
    public static final class ClassGetItemNodeFactory implements NodeFactory<ClassGetItemNode> {

        private static final ClassGetItemNodeFactory CLASS_GET_ITEM_NODE_FACTORY_INSTANCE = new ClassGetItemNodeFactory();

        private ClassGetItemNodeFactory() {
        }

        @Override
        public Class<ClassGetItemNode> getNodeClass() {
            return ClassGetItemNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two arguments: the receiver and the subscription item.
            return (List)List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ClassGetItemNode createNode(Object... arguments) {
            // As with the other factories, only a call with no arguments can create this node.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ClassGetItemNode> getInstance() {
            return CLASS_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ClassGetItemNode create() {
            return new ClassGetItemNodeGen();
        }

        @GeneratedBy(ClassGetItemNode.class)
        public static final class ClassGetItemNodeGen extends ClassGetItemNode {

            private ClassGetItemNodeGen() {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Neither argument is type-checked here, so this node never throws
                // UnsupportedSpecializationException. Both values go straight to classGetItem
                // along with the language.
                PythonLanguage language__ = PythonLanguage.get(this);
                return ClassGetItemNode.classGetItem(arg0Value, arg1Value, language__);
            }
        }
    }
}
