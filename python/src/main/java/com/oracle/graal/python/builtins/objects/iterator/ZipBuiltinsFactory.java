/*
 * Supplies the node factories for ZipBuiltins: a constructor node that reads three arguments, and
 * next, iter, reduce and set-state nodes that each take a PZip receiver. Each factory is a single
 * shared instance whose create method builds a specialized subclass. That subclass's execute tests
 * an int state field for cases already activated and calls the matching static method of
 * ZipBuiltins directly. When no active case fits, execution drops to the interpreter, and
 * executeAndSpecialize sets a new state bit, creates any cached child nodes and publishes them
 * behind a store-store fence. Inlined helper nodes keep their own state in reserved bit ranges of
 * those int fields and in reference fields bound by name.
 */
package com.oracle.graal.python.builtins.objects.iterator;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNextFactory;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(ZipBuiltins.class)
public final class ZipBuiltinsFactory {

    /**
     * Returns the five shared factory instances in a fixed order: constructor, next, iter, reduce,
     * set-state. List.of builds a new immutable list on each call, but the factories inside it are
     * always the same singletons.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ZipNodeFactory.getInstance(), NextNodeFactory.getInstance(), IterNodeFactory.getInstance(),
                        ReduceNodeFactory.getInstance(), SetStateNodeFactory.getInstance());
    }

    @GeneratedBy(ZipBuiltins.ZipNode.class)
    public static final class ZipNodeFactory implements NodeFactory<ZipBuiltins.ZipNode> {

        /**
         * The only instance; the private constructor below prevents any other, and getInstance
         * hands this one out.
         */
        private static final ZipNodeFactory ZIP_NODE_FACTORY_INSTANCE = new ZipNodeFactory();

        private ZipNodeFactory() {
        }

        @Override
        public Class<ZipBuiltins.ZipNode> getNodeClass() {
            return ZipBuiltins.ZipNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three argument readers. The first value is passed through unchecked, the second must
            // evaluate to an Object[], and the third must be None, an empty keyword array or a
            // PKeyword[], or no case matches.
            return List.of(
                            ReadArgumentNode.class,
                            ReadArgumentNode.class,
                            ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The node is built from a single constructor argument, an array of argument readers,
            // which is what createNode checks for.
            return List.of(
                            List.of(
                                            ReadArgumentNode[].class));
        }

        @Override
        public ZipBuiltins.ZipNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a ReadArgumentNode[]. A null
            // array passes this check and reaches the constructor unchanged.
            if (arguments.length == 1 &&
                            (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            // Any other shape is rejected, for example two arguments or a single argument of
            // another type.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ZipBuiltins.ZipNode> getInstance() {
            return ZIP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZipBuiltins.ZipNode create(
                        ReadArgumentNode[] arguments) {
            return new ZipNodeGen(arguments);
        }

        @GeneratedBy(ZipBuiltins.ZipNode.class)
        public static final class ZipNodeGen extends ZipBuiltins.ZipNode {

            /**
             * Gives inlined helper nodes access to slices of state_0_ by field name; the string
             * must match the field declared below, or class initialization fails.
             */
            private static final InlineSupport.StateField STATE_0_ZipNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Iterator-lookup helper for the no-keyword case: two state bits at offset 3 of
             * state_0_ plus one child reference field. Bits 0-2 are reserved for the three case
             * flags tested in execute.
             */
            private static final PyObjectGetIter INLINED_ZIP0_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, new InlineSupport.InlinableField[] {STATE_0_ZipNode_UPDATER.subUpdater(3, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "zip0_getIter__field1_", Node.class)}));
            /**
             * Separate iterator-lookup helper for the single-keyword case, using bits 5-6, so the
             * two cases never share or overwrite each other's profile state.
             */
            private static final PyObjectGetIter INLINED_ZIP1_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, new InlineSupport.InlinableField[] {STATE_0_ZipNode_UPDATER.subUpdater(5, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "zip1_getIter__field1_", Node.class)}));
            /**
             * Condition profile for the single-keyword case, in bits 7-8. Any helper added later
             * must start at bit 10 or above, or it would overlap the raise node's bit 9.
             */
            private static final InlinedConditionProfile INLINED_ZIP1_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[] {STATE_0_ZipNode_UPDATER.subUpdater(7, 2)}));
            private static final PRaiseNode INLINED_ZIP1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[] {STATE_0_ZipNode_UPDATER.subUpdater(9, 1)}));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;

            /**
             * Bits 0-2 mark the active cases: 0b1 no keywords, 0b10 exactly one keyword, 0b100 any
             * other keyword count. Bits 3-9 belong to the inlined helpers declared above. The
             * field is compilation-final, so compiled code treats it as a constant until it is
             * invalidated.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * Shared by the no-keyword and single-keyword cases. It is created once by whichever
             * of the two runs first, and the other reuses it.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape;
            @Child @InlineSupport.UnsafeAccessedField private Node zip0_getIter__field1_;
            /**
             * Created only when the single-keyword case is first activated. A null value here
             * means that case's cache is not yet set up, which is why execute tests it before use.
             */
            @Child private TruffleString.EqualNode zip1_eqNode_;
            @Child @InlineSupport.UnsafeAccessedField private Node zip1_getIter__field1_;
            @Child private PyObjectIsTrueNode zip1_isTrueNode_;

            /**
             * Each reader slot takes the array element at its index if present, otherwise null.
             * For example, a two-element array fills arguments0_ and arguments1_ and leaves
             * arguments2_ null.
             */
            private ZipNodeGen(
                            ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // The state is read once into a local, so every guard in this call sees the same
                // snapshot even if another thread specializes concurrently.
                int state_0 = state_0_;
                // All three readers run, in order, before any guard. Their effects therefore
                // happen whatever case is chosen, and the respecialization path receives the
                // already-read values instead of reading them again.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // A zero value in the low three bits means no case is active yet, so the call goes
                // straight to specialization.
                if ((state_0 & 0b111) != 0 /* is-active zip(Object, Object[], Object) || zip(Object, Object[], PKeyword[]) || zip(Object, Object[], PKeyword[]) */) {
                    // Every case requires the second argument to be an Object[]; anything else
                    // always falls through to executeAndSpecialize and ends in an exception.
                    if (arguments1Value_ instanceof Object[]) {
                        Object[] arguments1Value__ = (Object[]) arguments1Value_;
                        // No-keyword case. It is checked first, so while its bit is set it takes
                        // precedence for None or an empty keyword array.
                        if ((state_0 & 0b1) != 0 /* is-active zip(Object, Object[], Object) */) {
                            TypeNodes.GetInstanceShape getInstanceShape_ = this.getInstanceShape;
                            // A null shared shape node means the cache has not been published yet,
                            // so this call cannot use the case.
                            if (getInstanceShape_ != null) {
                                // Example: if the third value is None or a PKeyword[] of length 0,
                                // this case runs with the shared iterator helper and shape node.
                                if (isNoneOrEmptyPKeyword(arguments2Value_)) {
                                    Node inliningTarget__ = this;
                                    return zip(frameValue, arguments0Value_, arguments1Value__, arguments2Value_, inliningTarget__, INLINED_ZIP0_GET_ITER_, getInstanceShape_);
                                }
                            }
                        }
                        // Keyword cases. In both of them the third value must be a PKeyword[], and
                        // the two are split by whether its length is exactly one.
                        if ((state_0 & 0b110) != 0 /* is-active zip(Object, Object[], PKeyword[]) || zip(Object, Object[], PKeyword[]) */) {
                            if ((state_0 & 0b10) != 0 /* is-active zip(Object, Object[], PKeyword[]) */) {
                                TruffleString.EqualNode eqNode__ = this.zip1_eqNode_;
                                // All three caches of the single-keyword case must be present.
                                // They are published one by one during specialization, so a
                                // concurrent reader may see only some of them and then falls
                                // through.
                                if (eqNode__ != null) {
                                    PyObjectIsTrueNode isTrueNode__ = this.zip1_isTrueNode_;
                                    if (isTrueNode__ != null) {
                                        TypeNodes.GetInstanceShape getInstanceShape_1 = this.getInstanceShape;
                                        if (getInstanceShape_1 != null) {
                                            if (arguments2Value_ instanceof PKeyword[]) {
                                                PKeyword[] arguments2Value__ = (PKeyword[]) arguments2Value_;
                                                // Exactly one keyword, for example an array holding
                                                // a single PKeyword. The call passes the equality
                                                // node, the second iterator helper, the truth-test
                                                // node, the profile, the shape node and the raise
                                                // node.
                                                if (arguments2Value__.length == 1) {
                                                    Node inliningTarget__1 = this;
                                                    return zip(frameValue, arguments0Value_, arguments1Value__, arguments2Value__, inliningTarget__1, eqNode__, INLINED_ZIP1_GET_ITER_, isTrueNode__, INLINED_ZIP1_PROFILE_, getInstanceShape_1, INLINED_ZIP1_RAISE_NODE_);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Any keyword count other than one, for example two or three keywords.
                            // This overload takes no frame and no cached nodes, so only its state
                            // bit matters.
                            if ((state_0 & 0b100) != 0 /* is-active zip(Object, Object[], PKeyword[]) */) {
                                if (arguments2Value_ instanceof PKeyword[]) {
                                    PKeyword[] arguments2Value__ = (PKeyword[]) arguments2Value_;
                                    if (arguments2Value__.length != 1) {
                                        Node inliningTarget__2 = this;
                                        return zip(arguments0Value_, arguments1Value__, arguments2Value__, inliningTarget__2);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when no active case matched. The call invalidates any compiled code for
                // this node and continues in the interpreter, so the next compilation sees the new
                // state bit.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Tries the cases in the same order as execute, and the first one that fits sets its
             * bit and runs. Bits are only ever added, so the node keeps every case it has seen.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = state_0_;
                if (arguments1Value instanceof Object[]) {
                    Object[] arguments1Value_ = (Object[]) arguments1Value;
                    Node inliningTarget__ = null;
                    // Example: a call with no keywords arrives with None or an empty array and
                    // activates bit 0. An empty array never reaches the keyword cases here because
                    // this test comes first.
                    if (isNoneOrEmptyPKeyword(arguments2Value)) {
                        inliningTarget__ = this;
                        TypeNodes.GetInstanceShape getInstanceShape__shared = this.getInstanceShape;
                        TypeNodes.GetInstanceShape getInstanceShape_;
                        // Reuses the shape node if the other case already created it, so both
                        // cases share one instance.
                        if (getInstanceShape__shared != null) {
                            getInstanceShape_ = getInstanceShape__shared;
                        } else {
                            getInstanceShape_ = (TypeNodes.GetInstanceShape) insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                            // Null is reserved to mean uninitialized; a null result from create
                            // would be indistinguishable from that, so it is refused.
                            if (getInstanceShape_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // The shape node is published only if the field is still empty. The fence
                        // makes the node's own fields visible before another thread can read the
                        // reference.
                        if (getInstanceShape == null) {
                            VarHandle.storeStoreFence();
                            this.getInstanceShape = getInstanceShape_;
                        }
                        // The bit is stored before zip is called, so the case stays active even if
                        // zip throws.
                        state_0 = state_0 | 0b1; /* add-active zip(Object, Object[], Object) */
                        state_0_ = state_0;
                        return ZipBuiltins.ZipNode.zip(frameValue, arguments0Value, arguments1Value_, arguments2Value, inliningTarget__, INLINED_ZIP0_GET_ITER_, getInstanceShape_);
                    }
                    if (arguments2Value instanceof PKeyword[]) {
                        PKeyword[] arguments2Value_ = (PKeyword[]) arguments2Value;
                        Node inliningTarget__1 = null;
                        // Single-keyword case: creates and adopts a new equality node and
                        // truth-test node, checks each for null and publishes each behind its own
                        // fence before the shared shape node is looked up.
                        if (arguments2Value_.length == 1) {
                            inliningTarget__1 = this;
                            TruffleString.EqualNode eqNode__ = (TruffleString.EqualNode) insert(TruffleString.EqualNode.create());
                            // The fast path uses null to mean not yet cached, so a null from the
                            // cache initializer would make this case unusable and is refused here.
                            Objects.requireNonNull(eqNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.zip1_eqNode_ = eqNode__;
                            PyObjectIsTrueNode isTrueNode__ = (PyObjectIsTrueNode) insert(PyObjectIsTrueNode.create());
                            Objects.requireNonNull(isTrueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.zip1_isTrueNode_ = isTrueNode__;
                            TypeNodes.GetInstanceShape getInstanceShape_1_shared = this.getInstanceShape;
                            TypeNodes.GetInstanceShape getInstanceShape_1;
                            if (getInstanceShape_1_shared != null) {
                                getInstanceShape_1 = getInstanceShape_1_shared;
                            } else {
                                getInstanceShape_1 = (TypeNodes.GetInstanceShape) insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                                if (getInstanceShape_1 == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (getInstanceShape == null) {
                                VarHandle.storeStoreFence();
                                this.getInstanceShape = getInstanceShape_1;
                            }
                            // Marks the single-keyword case active; the following execute calls
                            // reach it through the 0b10 test without repeating this setup.
                            state_0 = state_0 | 0b10; /* add-active zip(Object, Object[], PKeyword[]) */
                            state_0_ = state_0;
                            return ZipBuiltins.ZipNode.zip(frameValue, arguments0Value, arguments1Value_, arguments2Value_, inliningTarget__1, eqNode__, INLINED_ZIP1_GET_ITER_, isTrueNode__, INLINED_ZIP1_PROFILE_, getInstanceShape_1, INLINED_ZIP1_RAISE_NODE_);
                        } else {
                            Node inliningTarget__2 = null;
                            if (arguments2Value_.length != 1) {
                                inliningTarget__2 = this;
                                // Keyword counts other than one need no cached nodes, so only the
                                // 0b100 bit is set before calling the frame-less overload.
                                state_0 = state_0 | 0b100; /* add-active zip(Object, Object[], PKeyword[]) */
                                state_0_ = state_0;
                                return ZipBuiltins.ZipNode.zip(arguments0Value, arguments1Value_, arguments2Value_, inliningTarget__2);
                            }
                        }
                    }
                }
                // Reached when the second value is not an Object[], or the third is neither None,
                // an empty keyword array nor a PKeyword[]. The exception carries the three reader
                // nodes and the values they produced.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }
        }
    }

    @GeneratedBy(ZipBuiltins.NextNode.class)
    public static final class NextNodeFactory implements NodeFactory<ZipBuiltins.NextNode> {

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        private NextNodeFactory() {
        }

        @Override
        public Class<ZipBuiltins.NextNode> getNodeClass() {
            return ZipBuiltins.NextNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single child, matching execute, which takes one receiver value besides the frame.
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // No constructor arguments, so createNode below accepts only an empty argument list.
            return List.of(
                            List.of());
        }

        @Override
        public ZipBuiltins.NextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ZipBuiltins.NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZipBuiltins.NextNode create() {
            return new NextNodeGen();
        }

        @GeneratedBy(ZipBuiltins.NextNode.class)
        public static final class NextNodeGen extends ZipBuiltins.NextNode {

            /**
             * Binds to the int field inside Next0Data through that class's own lookup, because the
             * field is private to the nested class. The name string must match the field
             * declaration.
             */
            private static final InlineSupport.StateField NEXT0_NEXT_NODE_NEXT0_STATE_0_UPDATER = InlineSupport.StateField.create(Next0Data.lookup_(), "next0_state_0_");
            /**
             * Slot-lookup helper for the non-strict path: bits 0-19 of next0_state_0_ plus three
             * reference fields in Next0Data.
             */
            private static final TpSlots.GetObjectSlotsNode INLINED_NEXT0_GET_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, new InlineSupport.InlinableField[] {NEXT0_NEXT_NODE_NEXT0_STATE_0_UPDATER.subUpdater(0, 20),
                            InlineSupport.ReferenceField.create(Next0Data.lookup_(), "next0_getSlots__field1_", Node.class),
                            InlineSupport.ReferenceField.create(Next0Data.lookup_(), "next0_getSlots__field2_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(Next0Data.lookup_(), "next0_getSlots__field3_", Object.class)}));
            /**
             * Slot-call helper placed directly after, in bits 20-23 of the same int, with four
             * node fields of its own.
             */
            private static final TpSlotIterNext.CallSlotTpIterNextNode INLINED_NEXT0_CALL_ITER_NEXT_ = TpSlotIterNextFactory.CallSlotTpIterNextNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotIterNext.CallSlotTpIterNextNode.class, new InlineSupport.InlinableField[] {NEXT0_NEXT_NODE_NEXT0_STATE_0_UPDATER.subUpdater(20, 4),
                            InlineSupport.ReferenceField.create(Next0Data.lookup_(), "next0_callIterNext__field1_", Node.class),
                            InlineSupport.ReferenceField.create(Next0Data.lookup_(), "next0_callIterNext__field2_", Node.class),
                            InlineSupport.ReferenceField.create(Next0Data.lookup_(), "next0_callIterNext__field3_", Node.class),
                            InlineSupport.ReferenceField.create(Next0Data.lookup_(), "next0_callIterNext__field4_", Node.class)}));
            private static final InlineSupport.StateField NEXT1_NEXT_NODE_NEXT1_STATE_0_UPDATER = InlineSupport.StateField.create(Next1Data.lookup_(), "next1_state_0_");
            private static final InlineSupport.StateField NEXT1_NEXT_NODE_NEXT1_STATE_1_UPDATER = InlineSupport.StateField.create(Next1Data.lookup_(), "next1_state_1_");
            /**
             * Iteration helper for the strict path. It needs more state than one int slice offers:
             * bits 0-23 of next1_state_0_, bits 0-16 of next1_state_1_, and ten reference fields
             * in Next1Data.
             */
            private static final PyIterNextNode INLINED_NEXT1_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class, new InlineSupport.InlinableField[] {NEXT1_NEXT_NODE_NEXT1_STATE_0_UPDATER.subUpdater(0, 24),
                            NEXT1_NEXT_NODE_NEXT1_STATE_1_UPDATER.subUpdater(0, 17),
                            InlineSupport.ReferenceField.create(Next1Data.lookup_(), "next1_nextNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(Next1Data.lookup_(), "next1_nextNode__field3_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(Next1Data.lookup_(), "next1_nextNode__field4_", Object.class),
                            InlineSupport.ReferenceField.create(Next1Data.lookup_(), "next1_nextNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(Next1Data.lookup_(), "next1_nextNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(Next1Data.lookup_(), "next1_nextNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(Next1Data.lookup_(), "next1_nextNode__field8_", Node.class),
                            InlineSupport.ReferenceField.create(Next1Data.lookup_(), "next1_nextNode__field9_", Node.class),
                            InlineSupport.ReferenceField.create(Next1Data.lookup_(), "next1_nextNode__field10_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(Next1Data.lookup_(), "next1_nextNode__field11_", IsSubtypeNode.class)}));
            /**
             * Raise node in bit 24 of next1_state_0_, the first bit after the 24 taken by the
             * iteration helper.
             */
            private static final PRaiseNode INLINED_NEXT1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[] {NEXT1_NEXT_NODE_NEXT1_STATE_0_UPDATER.subUpdater(24, 1)}));

            /**
             * Bit 0b1 marks the empty-iterators case, 0b10 the non-strict case and 0b100 the
             * strict case; 0 means nothing has run yet.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Each data node holds the inlined state for one path and is created only when that
             * path first runs, so a node that only ever sees non-strict zips never allocates
             * Next1Data.
             */
            @Child private Next0Data next0_cache;
            @Child private Next1Data next1_cache;

            private NextNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active */) {
                    if (arg0Value instanceof PZip) {
                        PZip arg0Value_ = (PZip) arg0Value;
                        if ((state_0 & 0b1) != 0 /* is-active doEmpty(PZip) */) {
                            // An empty iterator array goes to doEmpty whatever the strict flag is,
                            // and this test comes before both doNext cases.
                            if (PGuards.isEmpty(arg0Value_.getIterators())) {
                                return ZipBuiltins.NextNode.doEmpty(arg0Value_);
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active doNext(VirtualFrame, PZip, Node, PythonLanguage, GetObjectSlotsNode, CallSlotTpIterNextNode) */) {
                            Next0Data s1_ = this.next0_cache;
                            // A null cache means this path's data node has not been published, so
                            // the call falls through to specialization.
                            if (s1_ != null) {
                                if (!PGuards.isEmpty(arg0Value_.getIterators())) {
                                    if (!arg0Value_.isStrict()) {
                                        // The inlining target is the data node, not this, because
                                        // the inlined helpers' fields live in Next0Data; passing
                                        // another node would make them access the wrong object.
                                        Node inliningTarget__ = s1_;
                                        // The language is looked up through the data node, which
                                        // is adopted into this node's tree.
                                        PythonLanguage language__ = PythonLanguage.get(s1_);
                                        return ZipBuiltins.NextNode.doNext(frameValue, arg0Value_, inliningTarget__, language__, INLINED_NEXT0_GET_SLOTS_, INLINED_NEXT0_CALL_ITER_NEXT_);
                                    }
                                }
                            }
                        }
                        if ((state_0 & 0b100) != 0 /* is-active doNext(VirtualFrame, PZip, Node, PythonLanguage, PyIterNextNode, PRaiseNode) */) {
                            Next1Data s2_ = this.next1_cache;
                            if (s2_ != null) {
                                if (!PGuards.isEmpty(arg0Value_.getIterators())) {
                                    // Strict case: same shape as above, but it uses the Next1Data
                                    // helpers and passes a raise node instead of the slot-call
                                    // helper.
                                    if (arg0Value_.isStrict()) {
                                        Node inliningTarget__1 = s2_;
                                        PythonLanguage language__1 = PythonLanguage.get(s2_);
                                        return ZipBuiltins.NextNode.doNext(frameValue, arg0Value_, inliningTarget__1, language__1, INLINED_NEXT1_NEXT_NODE_, INLINED_NEXT1_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                    }
                }
                // No active case fit this receiver. Compiled code is invalidated, and the call
                // specializes in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Every PZip fits exactly one case: empty iterators, non-empty and not strict, or
             * non-empty and strict. The order of the tests only matters for speed.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PZip) {
                    PZip arg0Value_ = (PZip) arg0Value;
                    if (PGuards.isEmpty(arg0Value_.getIterators())) {
                        state_0 = state_0 | 0b1; /* add-active doEmpty(PZip) */
                        state_0_ = state_0;
                        return ZipBuiltins.NextNode.doEmpty(arg0Value_);
                    }
                    PythonLanguage language__ = null;
                    Node inliningTarget__ = null;
                    if (!PGuards.isEmpty(arg0Value_.getIterators())) {
                        if (!arg0Value_.isStrict()) {
                            // insert adopts the new data node as a child before it serves as an
                            // inlining target and before the language is looked up through it.
                            Next0Data s1_ = (this.insert(new Next0Data()));
                            inliningTarget__ = s1_;
                            language__ = PythonLanguage.get(s1_);
                            // The fence makes the data node's initial contents visible before the
                            // reference is stored where other threads' fast paths read it.
                            VarHandle.storeStoreFence();
                            this.next0_cache = s1_;
                            state_0 = state_0 | 0b10; /* add-active doNext(VirtualFrame, PZip, Node, PythonLanguage, GetObjectSlotsNode, CallSlotTpIterNextNode) */;
                            state_0_ = state_0;
                            return ZipBuiltins.NextNode.doNext(frameValue, arg0Value_, inliningTarget__, language__, INLINED_NEXT0_GET_SLOTS_, INLINED_NEXT0_CALL_ITER_NEXT_);
                        }
                    }
                    PythonLanguage language__1 = null;
                    Node inliningTarget__1 = null;
                    if (!PGuards.isEmpty(arg0Value_.getIterators())) {
                        if (arg0Value_.isStrict()) {
                            // Strict path: its own data node, so its helper state stays separate
                            // from the non-strict path's.
                            Next1Data s2_ = (this.insert(new Next1Data()));
                            inliningTarget__1 = s2_;
                            language__1 = PythonLanguage.get(s2_);
                            VarHandle.storeStoreFence();
                            this.next1_cache = s2_;
                            state_0 = state_0 | 0b100; /* add-active doNext(VirtualFrame, PZip, Node, PythonLanguage, PyIterNextNode, PRaiseNode) */;
                            state_0_ = state_0;
                            return ZipBuiltins.NextNode.doNext(frameValue, arg0Value_, inliningTarget__1, language__1, INLINED_NEXT1_NEXT_NODE_, INLINED_NEXT1_RAISE_NODE_);
                        }
                    }
                }
                // Reached only when the receiver is not a PZip.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            @GeneratedBy(ZipBuiltins.NextNode.class)
            @DenyReplace
            private static final class Next0Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int next0_state_0_;
                @Child @InlineSupport.UnsafeAccessedField private Node next0_getSlots__field1_;
                @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode next0_getSlots__field2_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object next0_getSlots__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node next0_callIterNext__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node next0_callIterNext__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node next0_callIterNext__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node next0_callIterNext__field4_;

                Next0Data() {
                }

                /**
                 * Returns a lookup with private access to this class, which the static StateField
                 * and ReferenceField updaters of NextNodeGen need in order to bind these fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            @GeneratedBy(ZipBuiltins.NextNode.class)
            @DenyReplace
            private static final class Next1Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int next1_state_0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int next1_state_1_;
                @Child @InlineSupport.UnsafeAccessedField private Node next1_nextNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode next1_nextNode__field3_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object next1_nextNode__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node next1_nextNode__field5_;
                @Child @InlineSupport.UnsafeAccessedField private Node next1_nextNode__field6_;
                @Child @InlineSupport.UnsafeAccessedField private Node next1_nextNode__field7_;
                @Child @InlineSupport.UnsafeAccessedField private Node next1_nextNode__field8_;
                @Child @InlineSupport.UnsafeAccessedField private Node next1_nextNode__field9_;
                @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode next1_nextNode__field10_;
                @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode next1_nextNode__field11_;

                Next1Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    @GeneratedBy(ZipBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<ZipBuiltins.IterNode> {

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        @Override
        public Class<ZipBuiltins.IterNode> getNodeClass() {
            return ZipBuiltins.IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One receiver child; the node takes no constructor arguments.
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public ZipBuiltins.IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ZipBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZipBuiltins.IterNode create() {
            return new IterNodeGen();
        }

        @GeneratedBy(ZipBuiltins.IterNode.class)
        public static final class IterNodeGen extends ZipBuiltins.IterNode {

            private IterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                {
                    // Only a PZip receiver is handled. With a single case and no cached nodes
                    // there is no state field and no specialization step.
                    if (arg0Value instanceof PZip) {
                        PZip arg0Value_ = (PZip) arg0Value;
                        return ZipBuiltins.IterNode.doPZip(arg0Value_);
                    }
                }
                // Any other receiver invalidates compiled code, then raises
                // UnsupportedSpecializationException carrying the value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    @GeneratedBy(ZipBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<ZipBuiltins.ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<ZipBuiltins.ReduceNode> getNodeClass() {
            return ZipBuiltins.ReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public ZipBuiltins.ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ZipBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZipBuiltins.ReduceNode create() {
            return new ReduceNodeGen();
        }

        @GeneratedBy(ZipBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends ZipBuiltins.ReduceNode {

            /**
             * Here state_0_ holds only the inlined helpers' state, no case bits, because the
             * single PZip case needs no activation.
             */
            private static final InlineSupport.StateField STATE_0_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Profile for the strict flag in bits 0-1; the class helper follows in bits 2-13, so
             * the two slices never overlap.
             */
            private static final InlinedConditionProfile INLINED_STRICT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[] {STATE_0_ReduceNode_UPDATER.subUpdater(0, 2)}));
            /**
             * Class lookup helper, with twelve state bits plus two reference fields declared on
             * this class.
             */
            private static final GetClassNode INLINED_GET_CLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[] {STATE_0_ReduceNode_UPDATER.subUpdater(2, 12),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClass__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClass__field2_", GetRegisteredClassNode.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            @Child @InlineSupport.UnsafeAccessedField private Node getClass__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClass__field2_;

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                {
                    if (arg0Value instanceof PZip) {
                        PZip arg0Value_ = (PZip) arg0Value;
                        // The inlining target is this node, since the helpers' fields are declared
                        // on this class rather than in a separate data node.
                        Node inliningTarget__ = this;
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return ZipBuiltins.ReduceNode.reduce(arg0Value_, inliningTarget__, INLINED_STRICT_PROFILE_, INLINED_GET_CLASS_, language__);
                    }
                }
                // A receiver that is not a PZip always ends here with an exception after
                // invalidation.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    @GeneratedBy(ZipBuiltins.SetStateNode.class)
    static final class SetStateNodeFactory implements NodeFactory<ZipBuiltins.SetStateNode> {

        private static final SetStateNodeFactory SET_STATE_NODE_FACTORY_INSTANCE = new SetStateNodeFactory();

        private SetStateNodeFactory() {
        }

        @Override
        public Class<ZipBuiltins.SetStateNode> getNodeClass() {
            return ZipBuiltins.SetStateNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two children, for the receiver and the state value passed to execute.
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
        public ZipBuiltins.SetStateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ZipBuiltins.SetStateNode> getInstance() {
            return SET_STATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ZipBuiltins.SetStateNode create() {
            return new SetStateNodeGen();
        }

        @GeneratedBy(ZipBuiltins.SetStateNode.class)
        static final class SetStateNodeGen extends ZipBuiltins.SetStateNode {

            /**
             * Only bit 0 is used; it marks the single PZip case as active once the truth-test node
             * exists.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            @Child private PyObjectIsTrueNode isTrueNode_;

            private SetStateNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // The state bit alone is not enough: the truth-test node must also be non-null,
                // covering a reader that sees the bit before the field.
                if (state_0 != 0 /* is-active */) {
                    if (arg0Value instanceof PZip) {
                        PZip arg0Value_ = (PZip) arg0Value;
                        PyObjectIsTrueNode isTrueNode__ = this.isTrueNode_;
                        if (isTrueNode__ != null) {
                            return doit(frameValue, arg0Value_, arg1Value, isTrueNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Any PZip receiver with any state value takes this case. The truth-test node is
             * created, adopted, checked for null and published behind a fence before the bit is
             * set.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PZip) {
                    PZip arg0Value_ = (PZip) arg0Value;
                    PyObjectIsTrueNode isTrueNode__ = (this.insert(PyObjectIsTrueNode.create()));
                    Objects.requireNonNull(isTrueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.isTrueNode_ = isTrueNode__;
                    state_0 = state_0 | 0b1; /* add-active doit(VirtualFrame, PZip, Object, PyObjectIsTrueNode) */
                    state_0_ = state_0;
                    return doit(frameValue, arg0Value_, arg1Value, isTrueNode__);
                }
                // Reached only when the first value is not a PZip; the second value is reported
                // but never checked.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }
    }
}
