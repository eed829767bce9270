/*
 * Supplies the Truffle node factories for the five builtin nodes of the itertools product object:
 * one node that constructs it and four that each require a PProduct first argument and call
 * ProductBuiltins's iter, next, reduce and setState. getFactories hands out the five singleton
 * factories as one list, and each factory checks its create arguments and builds a new node. The
 * construction node and the next node choose among several specializations at run time. They
 * record every specialization that has fired as a bit in an int state field and fall back to a
 * slow path that sets those bits, so later calls test the recorded cases first. The other three
 * nodes only test that their first argument is a PProduct and otherwise throw
 * UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.iterator.IteratorNodes;
import com.oracle.graal.python.builtins.objects.iterator.IteratorNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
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
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Holds one singleton NodeFactory per builtin node; the nested node classes subclass the abstract
 * nodes in ProductBuiltins and supply their execute methods.
 */
@GeneratedBy(ProductBuiltins.class)
public final class ProductBuiltinsFactory {

    /**
     * Defines the {@link NodeFactory} for all builtin nodes.
     * 
     * @see NodeFactory
     * @see ProductBuiltins
     * 
     * @return a list of the nodes that were declared as builtins
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // List.of returns an unmodifiable list whose order is the order written here, with the
        // construction factory first.
        return List.of(
            ProductNodeFactory.getInstance(),
            IterNodeFactory.getInstance(),
            NextNodeFactory.getInstance(),
            ReduceNodeFactory.getInstance(),
            SetStateNodeFactory.getInstance());
    }


    /**
     * Factory for {@link ProductBuiltins.ProductNode}.
     */
    @GeneratedBy(ProductBuiltins.ProductNode.class)
    public static final class ProductNodeFactory implements NodeFactory<ProductBuiltins.ProductNode> {

        /**
         * Created once when the class is loaded; getInstance returns this same object on every
         * call.
         */
        private static final ProductNodeFactory PRODUCT_NODE_FACTORY_INSTANCE = new ProductNodeFactory();

        /**
         * Private constructor, this factory is a singleton.
         * 
         * @see #getInstance()
         */
        private ProductNodeFactory() {
        }

        /**
         * @return the class of the builtin node: {@link ProductBuiltins.ProductNode ProductNode}
         */
        @Override
        public Class<ProductBuiltins.ProductNode> getNodeClass() {
            return ProductBuiltins.ProductNode.class;
        }

        /**
         * @return the execution signature of the builtin node
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three argument readers, evaluated in order by execute: the first value is tested for
            // being a type, the second for being an Object[], and the third is tested with
            // PGuards.isNoValue.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * @return the signatures of {@link ProductBuiltins.ProductNode}'s create methods
         */
        public List<List<Class<?>>> getNodeSignatures() {
            // A single create method taking an array of argument readers, matching
            // create(ReadArgumentNode[]) below.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Creates the builtin node from a single {@code ReadArgumentNode[]} argument.
         * 
         * @param arguments the creation arguments
         * @return a new {@link ProductBuiltins.ProductNode}
         * @throws IllegalArgumentException if the arguments do not match the create signature
         */
        @Override
        public ProductBuiltins.ProductNode createNode(Object... arguments) {
            // A null array is let through explicitly because instanceof alone would reject it; the
            // constructor then leaves all three argument children null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                // Any other shape, for example two arguments or a single String, ends here.
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * @return the singleton instance of this factory
         */
        public static NodeFactory<ProductBuiltins.ProductNode> getInstance() {
            return PRODUCT_NODE_FACTORY_INSTANCE;
        }

        /**
         * @return a new builtin node processed by the DSL
         */
        @NeverDefault
        public static ProductBuiltins.ProductNode create(ReadArgumentNode[] arguments) {
            // Each call returns a fresh node with its own specialization state and cached
            // children.
            return new ProductNodeGen(arguments);
        }

        /**
         * Node that constructs the product object. The guards choose among three static methods of
         * ProductNode. constructNoneRepeat runs when the first value is a type, the second an
         * Object[] and the third a PNone passing isNoValue. constructRepeat runs when the first is
         * a type, the second an Object[] and the third fails isNoValue. construct runs when the
         * first value is not a type.
         */
        @GeneratedBy(ProductBuiltins.ProductNode.class)
        public static final class ProductNodeGen extends ProductBuiltins.ProductNode {

            /**
             * Updater over state_1_, used here only to give the inlined IsTypeNode below a
             * five-bit slice for its own state.
             */
            private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * IsTypeNode inlined into this node, with its data in bits 0 to 4 of state_1_ plus the
             * typeNode_field1_ child, so it must be executed with this node as inlining target;
             * used by the constructNoneRepeat and construct guards and passed into both methods.
             */
            private static final TypeNodes.IsTypeNode INLINED_TYPE_NODE = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, STATE_1_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "typeNode_field1_", com.oracle.truffle.api.nodes.Node.class)));
            /**
             * Updater over the int state inside ConstructRepeatData, so the inlined nodes of
             * constructRepeat keep their bits in the cache node; their inlining target must
             * therefore be that cache node, not this.
             */
            private static final InlineSupport.StateField CONSTRUCT_REPEAT_STATE_UPDATER = InlineSupport.StateField.create(ConstructRepeatData.lookup(), "constructRepeat_state_0_");
            /**
             * Bits 0 to 4 of the cache state and the asSizeNode child field belong to this
             * PyNumberAsSizeNode, which is passed to constructRepeat.
             */
            private static final PyNumberAsSizeNode INLINED_CONSTRUCT_REPEAT_AS_SIZE_NODE = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, CONSTRUCT_REPEAT_STATE_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(ConstructRepeatData.lookup(), "constructRepeat_asSizeNode__field1_", com.oracle.truffle.api.nodes.Node.class)));
            /**
             * Each branch profile takes one bit of the cache state: bit 5 here, then bits 6, 7 and
             * 8 for the next three.
             */
            private static final InlinedBranchProfile INLINED_CONSTRUCT_REPEAT_ERROR_PROFILE = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, CONSTRUCT_REPEAT_STATE_UPDATER.subUpdater(5, 1)));
            private static final InlinedBranchProfile INLINED_CONSTRUCT_REPEAT_ZERO_PROFILE = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, CONSTRUCT_REPEAT_STATE_UPDATER.subUpdater(6, 1)));
            private static final InlinedBranchProfile INLINED_CONSTRUCT_REPEAT_ONE_PROFILE = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, CONSTRUCT_REPEAT_STATE_UPDATER.subUpdater(7, 1)));
            private static final InlinedBranchProfile INLINED_CONSTRUCT_REPEAT_GENERIC_PROFILE = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, CONSTRUCT_REPEAT_STATE_UPDATER.subUpdater(8, 1)));
            /**
             * Loop profile whose data lives in a long and an int field of ConstructRepeatData
             * rather than in the state bits.
             */
            private static final InlinedLoopConditionProfile INLINED_CONSTRUCT_REPEAT_LOOP_PROFILE = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(ConstructRepeatData.lookup(), "constructRepeat_loopProfile__field0_"), InlineSupport.IntField.create(ConstructRepeatData.lookup(), "constructRepeat_loopProfile__field1_")));
            /**
             * A second inlined IsTypeNode with bits 9 to 13 of the cache state, used for the
             * constructRepeat guard and kept apart from the one in state_1_.
             */
            private static final TypeNodes.IsTypeNode INLINED_CONSTRUCT_REPEAT_IS_TYPE_NODE = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, CONSTRUCT_REPEAT_STATE_UPDATER.subUpdater(9, 5), InlineSupport.ReferenceField.create(ConstructRepeatData.lookup(), "constructRepeat_isTypeNode__field1_", com.oracle.truffle.api.nodes.Node.class)));
            /**
             * Handle on constructRepeat_cache used for the volatile read and the compareAndSet in
             * executeAndSpecialize, so threads specializing at once still install at most one
             * cache node.
             */
            static final InlineSupport.ReferenceField<ConstructRepeatData> CONSTRUCT_REPEAT_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructRepeat_cache", ConstructRepeatData.class);

            /**
             * Argument readers; any of them is null when fewer than three were passed at creation.
             */
            @Child private ReadArgumentNode arguments0;
            @Child private ReadArgumentNode arguments1;
            @Child private ReadArgumentNode arguments2;
            /**
             * Bit 0 marks constructNoneRepeat as active, bit 1 constructRepeat and bit 2
             * construct; 0 means nothing has run yet and execute goes straight to the slow path.
             * Bits are only ever ORed in, never cleared.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Shared by constructNoneRepeat and constructRepeat: whichever specializes first
             * creates it and the other reuses it.
             */
            @Child private IteratorNodes.ToArrayNode toArrayNode;
            @Child @InlineSupport.UnsafeAccessedField private Node typeNode_field1_;
            /**
             * Shared the same way as toArrayNode.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape;
            /**
             * Written only by a successful compareAndSet after constructRepeat's guards held on a
             * fresh cache node.
             */
            @Child @InlineSupport.UnsafeAccessedField private ConstructRepeatData constructRepeat_cache;

            /**
             * Copies up to the first three readers; extra entries are ignored and missing ones
             * stay null.
             */
            private ProductNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0 = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1 = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2 = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            /**
             * Fast path: tests only the specializations whose bits are set, reuses their cached
             * nodes, and hands over to executeAndSpecialize when none matches.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Read once into a local so every check below sees the same state even if another
                // thread specializes meanwhile.
                int stateValue = this.state_0_;
                // All three arguments are evaluated before any guard, exactly once per call,
                // because the same values feed both these checks and executeAndSpecialize.
                Object arguments0Value = this.arguments0.execute(frameValue);
                Object arguments1Value = this.arguments1.execute(frameValue);
                Object arguments2Value = this.arguments2.execute(frameValue);
                if (stateValue != 0 /* any specialization active */ ) {
                    // Both constructNoneRepeat and constructRepeat need the second value as an
                    // Object[]; with state 0b100 alone this whole block is skipped.
                    if ((stateValue & 0b11) != 0 /* constructNoneRepeat or constructRepeat active */ && arguments1Value instanceof Object[]) {
                        Object[] arguments1Value_ = (Object[]) arguments1Value;
                        // A third value that is a PNone but fails isNoValue falls past this block
                        // to the constructRepeat check below.
                        if ((stateValue & 0b1) != 0 /* constructNoneRepeat active */ && arguments2Value instanceof PNone) {
                            PNone arguments2Value_ = (PNone) arguments2Value;
                            // Null-checked although bit 0 is set; a null shared node sends the
                            // call to the slow path instead of passing null on.
                            IteratorNodes.ToArrayNode toArrayNodeValue = this.toArrayNode;
                            if (toArrayNodeValue != null) {
                                TypeNodes.GetInstanceShape getInstanceShapeValue = this.getInstanceShape;
                                if (getInstanceShapeValue != null) {
                                    Node inliningTarget = this;
                                    // The guard is re-checked on every call. For example, if the
                                    // bit was set by an earlier call with a type, a later call
                                    // with a non-type fails here and the construct check below is
                                    // tried.
                                    if (INLINED_TYPE_NODE.execute(inliningTarget, arguments0Value) && PGuards.isNoValue(arguments2Value_)) {
                                        return ProductBuiltins.ProductNode.constructNoneRepeat(frameValue, arguments0Value, arguments1Value_, arguments2Value_, inliningTarget, toArrayNodeValue, INLINED_TYPE_NODE, getInstanceShapeValue);
                                    }
                                }
                            }
                        }
                        // Reached for a third value that is not a PNone as well as for a PNone
                        // failing isNoValue; the guard below decides.
                        if ((stateValue & 0b10) != 0 /* constructRepeat active */ ) {
                            ConstructRepeatData s2_ = this.constructRepeat_cache;
                            if (s2_ != null) {
                                IteratorNodes.ToArrayNode toArrayNodeValue1 = this.toArrayNode;
                                if (toArrayNodeValue1 != null) {
                                    TypeNodes.GetInstanceShape getInstanceShapeValue1 = this.getInstanceShape;
                                    if (getInstanceShapeValue1 != null) {
                                        // The cache node, not this, is the inlining target,
                                        // because the constructRepeat inlined nodes keep their
                                        // state inside ConstructRepeatData.
                                        Node inliningTarget1 = s2_;
                                        if (INLINED_CONSTRUCT_REPEAT_IS_TYPE_NODE.execute(inliningTarget1, arguments0Value) && !PGuards.isNoValue(arguments2Value)) {
                                            return ProductBuiltins.ProductNode.constructRepeat(frameValue, arguments0Value, arguments1Value_, arguments2Value, inliningTarget1, INLINED_CONSTRUCT_REPEAT_AS_SIZE_NODE, toArrayNodeValue1, INLINED_CONSTRUCT_REPEAT_ERROR_PROFILE, INLINED_CONSTRUCT_REPEAT_ZERO_PROFILE, INLINED_CONSTRUCT_REPEAT_ONE_PROFILE, INLINED_CONSTRUCT_REPEAT_GENERIC_PROFILE, INLINED_CONSTRUCT_REPEAT_LOOP_PROFILE, INLINED_CONSTRUCT_REPEAT_IS_TYPE_NODE, getInstanceShapeValue1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // construct accepts any second and third value, so it is reached both when the
                    // Object[] test failed and when the guards above did not hold.
                    if ((stateValue & 0b100) != 0 /* construct active */ ) {
                        Node inliningTarget2 = this;
                        // Negated type test, the exact complement of the first guard of the other
                        // two specializations.
                        if (!INLINED_TYPE_NODE.execute(inliningTarget2, arguments0Value)) {
                            return ProductBuiltins.ProductNode.construct(arguments0Value, arguments1Value, arguments2Value, inliningTarget2, INLINED_TYPE_NODE);
                        }
                    }
                }
                // No active specialization matched: leave compiled code and invalidate it, since
                // the state about to change was treated as constant during compilation.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value, arguments1Value, arguments2Value);
            }

            /**
             * Slow path: tries constructNoneRepeat, then constructRepeat, then construct, sets the
             * bit of the first whose guards hold, creates any cached nodes it needs and runs it.
             * Example: a type, an Object[] and a PNone passing isNoValue set bit 0. The same call
             * with a third value failing isNoValue sets bit 1 instead.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int stateValue = this.state_0_;
                if (arguments1Value instanceof Object[]) {
                    Object[] arguments1Number = (Object[]) arguments1Value;
                    {
                        Node inliningTarget = null;
                        // The third value must be a PNone before isNoValue is asked, matching the
                        // fast-path test.
                        if (arguments2Value instanceof PNone) {
                            PNone arguments2None = (PNone) arguments2Value;
                            inliningTarget = this;
                            if (INLINED_TYPE_NODE.execute(inliningTarget, arguments0Value) && PGuards.isNoValue(arguments2None)) {
                                IteratorNodes.ToArrayNode toArrayNode__shared = this.toArrayNode;
                                IteratorNodes.ToArrayNode toArrayNodeValue;
                                // Reuses the node if constructRepeat already created it; only the
                                // first specialization that needs it inserts a new one.
                                if (toArrayNode__shared != null) {
                                    toArrayNodeValue = toArrayNode__shared;
                                } else {
                                    // insert adopts the new node as a child of this node before it
                                    // is stored in the field.
                                    toArrayNodeValue = this.insert(IteratorNodesFactory.ToArrayNodeGen.create());
                                    // A null from create could not be told apart from the
                                    // not-yet-created state of the field, so it is rejected
                                    // outright.
                                    if (toArrayNodeValue == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.toArrayNode == null) {
                                    // Fence before publishing, so another thread that sees the
                                    // non-null field also sees the fully built node.
                                    VarHandle.storeStoreFence();
                                    this.toArrayNode = toArrayNodeValue;
                                }
                                TypeNodes.GetInstanceShape getInstanceShape__shared = this.getInstanceShape;
                                TypeNodes.GetInstanceShape getInstanceShapeValue;
                                if (getInstanceShape__shared != null) {
                                    getInstanceShapeValue = getInstanceShape__shared;
                                } else {
                                    getInstanceShapeValue = this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                                    if (getInstanceShapeValue == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.getInstanceShape == null) {
                                    VarHandle.storeStoreFence();
                                    this.getInstanceShape = getInstanceShapeValue;
                                }
                                // The bit is set only after both shared nodes are stored, so a
                                // fast path that sees the bit finds them in place.
                                stateValue = stateValue | 0b1 /* activate constructNoneRepeat */ ;
                                this.state_0_ = stateValue;
                                return ProductBuiltins.ProductNode.constructNoneRepeat(frameValue, arguments0Value, arguments1Number, arguments2None, inliningTarget, toArrayNodeValue, INLINED_TYPE_NODE, getInstanceShapeValue);
                            }
                        }
                        // constructRepeat allows at most one cache node; the loop below repeats
                        // only when the compareAndSet loses a race with another thread.
                        Node inliningTarget1 = null;
                        while (true) {
                            // Counts existing cache nodes whose guards failed for this call. The
                            // limit is one, so a failing existing cache blocks the creation of
                            // another, and the call moves on to construct.
                            int count2_ = 0;
                            // The volatile read pairs with the compareAndSet below; s2__original
                            // keeps the value seen, so the swap fails if another thread has
                            // changed the field since.
                            ConstructRepeatData s2_ = (ConstructRepeatData) CONSTRUCT_REPEAT_CACHE_UPDATER.getVolatile(this);
                            ConstructRepeatData s2__original = s2_;
                            if (s2_ != null) {
                                IteratorNodes.ToArrayNode toArrayNodeValue1 = this.toArrayNode;
                                if (toArrayNodeValue1 != null) {
                                    TypeNodes.GetInstanceShape getInstanceShapeValue1 = this.getInstanceShape;
                                    if (getInstanceShapeValue1 != null) {
                                        inliningTarget1 = s2_;
                                        // An existing cache exists but its guards fail for these
                                        // arguments: count it and ignore it for this call.
                                        if (!INLINED_CONSTRUCT_REPEAT_IS_TYPE_NODE.execute(inliningTarget1, arguments0Value) || PGuards.isNoValue(arguments2Value)) {
                                            count2_++;
                                            s2_ = null;
                                        }
                                    } else {
                                        count2_++;
                                        s2_ = null;
                                    }
                                } else {
                                    count2_++;
                                    s2_ = null;
                                }
                            }
                            // Creates a cache only when none existed. For example, with an
                            // existing cache that failed, count2_ is 1 and this step is skipped.
                            if (s2_ == null /* constructRepeat cache not yet created */ && count2_ < 1) {
                                // Inserted before the guard runs because the inlined type check
                                // keeps its state in this new node.
                                s2_ = this.insert(new ConstructRepeatData());
                                inliningTarget1 = s2_;
                                if (INLINED_CONSTRUCT_REPEAT_IS_TYPE_NODE.execute(inliningTarget1, arguments0Value) && !PGuards.isNoValue(arguments2Value)) {
                                    IteratorNodes.ToArrayNode toArrayNode1_shared = this.toArrayNode;
                                    IteratorNodes.ToArrayNode toArrayNodeValue1;
                                    if (toArrayNode1_shared != null) {
                                        toArrayNodeValue1 = toArrayNode1_shared;
                                    } else {
                                        // When constructRepeat is the first to need the shared
                                        // node, the cache node adopts it as its child.
                                        toArrayNodeValue1 = s2_.insert(IteratorNodesFactory.ToArrayNodeGen.create());
                                        if (toArrayNodeValue1 == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                        }
                                    }
                                    // These field stores come before the compareAndSet below,
                                    // which publishes the cache node.
                                    if (this.toArrayNode == null) {
                                        this.toArrayNode = toArrayNodeValue1;
                                    }
                                    TypeNodes.GetInstanceShape getInstanceShape1_shared = this.getInstanceShape;
                                    TypeNodes.GetInstanceShape getInstanceShapeValue1;
                                    if (getInstanceShape1_shared != null) {
                                        getInstanceShapeValue1 = getInstanceShape1_shared;
                                    } else {
                                        getInstanceShapeValue1 = s2_.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                                        if (getInstanceShapeValue1 == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                        }
                                    }
                                    if (this.getInstanceShape == null) {
                                        this.getInstanceShape = getInstanceShapeValue1;
                                    }
                                    // On failure another thread installed or changed the cache
                                    // first; the loop restarts, rereads the field and may then
                                    // reuse that node.
                                    if (!CONSTRUCT_REPEAT_CACHE_UPDATER.compareAndSet(this, s2__original, s2_)) {
                                        continue;
                                    }
                                    // Set only after the cache node is installed, so the fast path
                                    // finds a non-null cache once it sees bit 1.
                                    stateValue = stateValue | 0b10 /* activate constructRepeat */ ;
                                    this.state_0_ = stateValue;
                                } else {
                                    // The guards failed on the fresh node, so it is dropped
                                    // without being stored, and the call goes on to construct.
                                    s2_ = null;
                                }
                            }
                            // Reached both for a freshly installed cache and for an existing one
                            // whose guards held; the state is written again only when bit 1 was
                            // not already set.
                            if (s2_ != null /* constructRepeat cache matches */ ) {
                                int statePrevious = stateValue;
                                stateValue = stateValue | 0b10 /* activate constructRepeat */ ;
                                if (statePrevious != stateValue) {
                                    this.state_0_ = stateValue;
                                }
                                // The shared nodes are read from the fields, which both branches
                                // above have filled before this point.
                                return ProductBuiltins.ProductNode.constructRepeat(frameValue, arguments0Value, arguments1Number, arguments2Value, inliningTarget1, INLINED_CONSTRUCT_REPEAT_AS_SIZE_NODE, this.toArrayNode, INLINED_CONSTRUCT_REPEAT_ERROR_PROFILE, INLINED_CONSTRUCT_REPEAT_ZERO_PROFILE, INLINED_CONSTRUCT_REPEAT_ONE_PROFILE, INLINED_CONSTRUCT_REPEAT_GENERIC_PROFILE, INLINED_CONSTRUCT_REPEAT_LOOP_PROFILE, INLINED_CONSTRUCT_REPEAT_IS_TYPE_NODE, this.getInstanceShape);
                            }
                            // No constructRepeat match: leave the loop and try construct.
                            break;
                        }
                    }
                }
                // construct is the last choice and needs no cached nodes; its only guard is that
                // the first value is not a type.
                Node inliningTarget2 = null;
                {
                    inliningTarget2 = this;
                    if (!INLINED_TYPE_NODE.execute(inliningTarget2, arguments0Value)) {
                        stateValue = stateValue | 0b100 /* activate construct */ ;
                        this.state_0_ = stateValue;
                        return ProductBuiltins.ProductNode.construct(arguments0Value, arguments1Value, arguments2Value, inliningTarget2, INLINED_TYPE_NODE);
                    }
                }
                // No guard held, for example a type as the first value with a second value that is
                // not an Object[]; the exception carries the three readers and their values.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0, this.arguments1, this.arguments2}, arguments0Value, arguments1Value, arguments2Value);
            }

            /**
             * Holds the inlined cached state of the {@code constructRepeat} specialization of
             * {@link ProductBuiltins.ProductNode ProductNode}.
             */
            @GeneratedBy(ProductBuiltins.ProductNode.class)
            @DenyReplace
            private static final class ConstructRepeatData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits 0 to 4 belong to the asSize node, bits 5 to 8 to the four branch profiles
                 * and bits 9 to 13 to the type check, as laid out by the outer class's
                 * sub-updaters.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int constructRepeat_state_0_;
                @Child @InlineSupport.UnsafeAccessedField private Node constructRepeat_asSizeNode__field1_;
                /**
                 * Data of the constructRepeat loop profile, split over this long and the int
                 * below.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long constructRepeat_loopProfile__field0_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int constructRepeat_loopProfile__field1_;
                /**
                 * Child slot of the inlined IsTypeNode that guards constructRepeat.
                 */
                @Child @InlineSupport.UnsafeAccessedField private Node constructRepeat_isTypeNode__field1_;

                /* package */ ConstructRepeatData() {
                }

                /**
                 * Gives the generated code a lookup with access to the private fields of this
                 * class.
                 */
                private static MethodHandles.Lookup lookup() {
                    // The lookup is created inside this class so that the outer class's field
                    // handles can reach these private fields.
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for the node that passes a PProduct to ProductBuiltins.IterNode.iter; creation takes
     * no arguments.
     */
    @GeneratedBy(ProductBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<ProductBuiltins.IterNode> {

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        /**
         * Private constructor, this factory is a singleton.
         * 
         * @see #getInstance()
         */
        private IterNodeFactory() {
        }

        /**
         * @return the class of the builtin node: {@link ProductBuiltins.IterNode IterNode}
         */
        @Override
        public Class<ProductBuiltins.IterNode> getNodeClass() {
            return ProductBuiltins.IterNode.class;
        }

        /**
         * @return the execution signature of the builtin node
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            // One child slot for the single value passed to execute.
            return List.of(Node.class);
        }

        /**
         * @return the signatures of {@link ProductBuiltins.IterNode}'s create methods
         */
        public List<List<Class<?>>> getNodeSignatures() {
            // A single create method with no parameters.
            return List.of(List.of());
        }

        /**
         * Creates the builtin node; no arguments are accepted.
         * 
         * @param arguments the creation arguments
         * @return a new {@link ProductBuiltins.IterNode}
         * @throws IllegalArgumentException if any arguments are given
         */
        @Override
        public ProductBuiltins.IterNode createNode(Object... arguments) {
            // Any argument at all, even a single null, is refused.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * @return the singleton instance of this factory
         */
        public static NodeFactory<ProductBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        /**
         * @return a new builtin node processed by the DSL
         */
        @NeverDefault
        public static ProductBuiltins.IterNode create() {
            return new IterNodeGen();
        }

        /**
         * The node's only specialization requires a PProduct; it keeps no state, so there is
         * nothing to record before failing.
         */
        @GeneratedBy(ProductBuiltins.IterNode.class)
        public static final class IterNodeGen extends ProductBuiltins.IterNode {

            private IterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The type test runs on every call; the frame is not used.
                if (arg0Value instanceof PProduct) {
                    PProduct arg0 = (PProduct) arg0Value;
                    return ProductBuiltins.IterNode.iter(arg0);
                }
                // Any other value leaves compiled code and is reported as unsupported.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory for the next node, which chooses among three static methods of
     * ProductBuiltins.NextNode.
     */
    @GeneratedBy(ProductBuiltins.NextNode.class)
    public static final class NextNodeFactory implements NodeFactory<ProductBuiltins.NextNode> {

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        /**
         * Private constructor, this factory is a singleton.
         * 
         * @see #getInstance()
         */
        private NextNodeFactory() {
        }

        /**
         * @return the class of the builtin node: {@link ProductBuiltins.NextNode NextNode}
         */
        @Override
        public Class<ProductBuiltins.NextNode> getNodeClass() {
            return ProductBuiltins.NextNode.class;
        }

        /**
         * @return the execution signature of the builtin node
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            // One child slot for the single value passed to execute.
            return List.of(Node.class);
        }

        /**
         * @return the signatures of {@link ProductBuiltins.NextNode}'s create methods
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Creates the builtin node; no arguments are accepted.
         * 
         * @param arguments the creation arguments
         * @return a new {@link ProductBuiltins.NextNode}
         * @throws IllegalArgumentException if any arguments are given
         */
        @Override
        public ProductBuiltins.NextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * @return the singleton instance of this factory
         */
        public static NodeFactory<ProductBuiltins.NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        /**
         * @return a new builtin node processed by the DSL
         */
        @NeverDefault
        public static ProductBuiltins.NextNode create() {
            return new NextNodeGen();
        }

        @GeneratedBy(ProductBuiltins.NextNode.class)
        public static final class NextNodeGen extends ProductBuiltins.NextNode {

            /**
             * Loop profile for the variant where hasLst is false, with its data in the next0 long
             * and int fields.
             */
            private static final InlinedLoopConditionProfile INLINED_NEXT0_LOOP_PROFILE = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(MethodHandles.lookup(), "next0_loopProfile__field0_"), InlineSupport.IntField.create(MethodHandles.lookup(), "next0_loopProfile__field1_")));
            /**
             * Updater over state_0_: bits 0 to 2 are specialization flags and bits 3 to 8 belong
             * to the profiles below.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The condition profiles take two bits each, 3 and 4 for gears and 5 and 6 for index;
             * the branch profiles take bit 7 for wasStopped and bit 8 for done.
             */
            private static final InlinedConditionProfile INLINED_NEXT1_GEARS_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_UPDATER.subUpdater(3, 2)));
            private static final InlinedConditionProfile INLINED_NEXT1_INDEX_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_UPDATER.subUpdater(5, 2)));
            private static final InlinedBranchProfile INLINED_NEXT1_WAS_STOPPED_PROFILE = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_UPDATER.subUpdater(7, 1)));
            /**
             * Loop profile for the variant where hasLst is true, with its data in the next1 long
             * and int fields.
             */
            private static final InlinedLoopConditionProfile INLINED_NEXT1_LOOP_PROFILE = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(MethodHandles.lookup(), "next1_loopProfile__field0_"), InlineSupport.IntField.create(MethodHandles.lookup(), "next1_loopProfile__field1_")));
            private static final InlinedBranchProfile INLINED_NEXT1_DONE_PROFILE = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_UPDATER.subUpdater(8, 1)));

            /**
             * The low three bits mark which next variant has run: bit 0 for hasLst false, bit 1
             * for hasLst true, and bit 2 for a stopped product.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long next0_loopProfile__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int next0_loopProfile__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long next1_loopProfile__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int next1_loopProfile__field1_;

            private NextNodeGen() {
            }

            /**
             * Fast path over the variants already recorded in state_0_, with executeAndSpecialize
             * as the fallback.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int stateValue = this.state_0_;
                // Masking with 0b111 ignores the profile bits 3 to 8, which change on their own
                // and do not mean that any variant has run.
                if ((stateValue & 0b111) != 0 /* any next specialization active */ && arg0Value instanceof PProduct) {
                    PProduct arg0Value_ = (PProduct) arg0Value;
                    // Both running variants require a product that is not stopped and split on
                    // hasLst; the tests are repeated on every call because one node sees many
                    // products.
                    if ((stateValue & 0b1) != 0 /* next without lst active */ && !arg0Value_.isStopped() && !ProductBuiltins.NextNode.hasLst(arg0Value_)) {
                        Node inliningTarget = this;
                        PythonLanguage language = PythonLanguage.get(this);
                        return ProductBuiltins.NextNode.next(arg0Value_, inliningTarget, INLINED_NEXT0_LOOP_PROFILE, language);
                    }
                    if ((stateValue & 0b10) != 0 /* next with lst active */ && !arg0Value_.isStopped() && ProductBuiltins.NextNode.hasLst(arg0Value_)) {
                        Node inliningTarget1 = this;
                        PythonLanguage language1 = PythonLanguage.get(this);
                        return ProductBuiltins.NextNode.next(arg0Value_, inliningTarget1, INLINED_NEXT1_GEARS_PROFILE, INLINED_NEXT1_INDEX_PROFILE, INLINED_NEXT1_WAS_STOPPED_PROFILE, INLINED_NEXT1_LOOP_PROFILE, INLINED_NEXT1_DONE_PROFILE, language1);
                    }
                    // A stopped product always comes here, whatever hasLst would return.
                    if ((stateValue & 0b100) != 0 /* nextStopped active */ && arg0Value_.isStopped()) {
                        return ProductBuiltins.NextNode.nextStopped(arg0Value_);
                    }
                }
                // The product did not fit any recorded variant: drop compiled code before the
                // state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Tests in the same order as execute and sets the bit of the match. For example, a
             * first call with a running product where hasLst is true sets bit 1; a later call
             * after that product stops adds bit 2, giving 0b110.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int stateValue = this.state_0_;
                if (arg0Value instanceof PProduct) {
                    PProduct arg0Value_ = (PProduct) arg0Value;
                    {
                        PythonLanguage language = null;
                        Node inliningTarget = null;
                        // Both isStopped and hasLst are evaluated again here rather than taken
                        // from the fast path.
                        if (!arg0Value_.isStopped() && !ProductBuiltins.NextNode.hasLst(arg0Value_)) {
                            inliningTarget = this;
                            language = PythonLanguage.get(this);
                            stateValue = stateValue | 0b1 /* activate next without lst */ ;
                            this.state_0_ = stateValue;
                            return ProductBuiltins.NextNode.next(arg0Value_, inliningTarget, INLINED_NEXT0_LOOP_PROFILE, language);
                        }
                    }
                    {
                        PythonLanguage language1 = null;
                        Node inliningTarget1 = null;
                        if (!arg0Value_.isStopped() && ProductBuiltins.NextNode.hasLst(arg0Value_)) {
                            inliningTarget1 = this;
                            language1 = PythonLanguage.get(this);
                            stateValue = stateValue | 0b10 /* activate next with lst */ ;
                            this.state_0_ = stateValue;
                            return ProductBuiltins.NextNode.next(arg0Value_, inliningTarget1, INLINED_NEXT1_GEARS_PROFILE, INLINED_NEXT1_INDEX_PROFILE, INLINED_NEXT1_WAS_STOPPED_PROFILE, INLINED_NEXT1_LOOP_PROFILE, INLINED_NEXT1_DONE_PROFILE, language1);
                        }
                    }
                    // The only remaining PProduct case, since the two blocks above cover every
                    // product that is not stopped.
                    if (arg0Value_.isStopped()) {
                        stateValue = stateValue | 0b100 /* activate nextStopped */ ;
                        this.state_0_ = stateValue;
                        return ProductBuiltins.NextNode.nextStopped(arg0Value_);
                    }
                }
                // Reached only for values that are not a PProduct.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory for the node that passes a PProduct to ProductBuiltins.ReduceNode.reduce; creation
     * takes no arguments.
     */
    @GeneratedBy(ProductBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<ProductBuiltins.ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        /**
         * Private constructor, this factory is a singleton.
         * 
         * @see #getInstance()
         */
        private ReduceNodeFactory() {
        }

        /**
         * @return the class of the builtin node: {@link ProductBuiltins.ReduceNode ReduceNode}
         */
        @Override
        public Class<ProductBuiltins.ReduceNode> getNodeClass() {
            return ProductBuiltins.ReduceNode.class;
        }

        /**
         * @return the execution signature of the builtin node
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            // One child slot for the single value.
            return List.of(Node.class);
        }

        /**
         * @return the signatures of {@link ProductBuiltins.ReduceNode}'s create methods
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Creates the builtin node; no arguments are accepted.
         * 
         * @param arguments the creation arguments
         * @return a new {@link ProductBuiltins.ReduceNode}
         * @throws IllegalArgumentException if any arguments are given
         */
        @Override
        public ProductBuiltins.ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * @return the singleton instance of this factory
         */
        public static NodeFactory<ProductBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        /**
         * @return a new builtin node processed by the DSL
         */
        @NeverDefault
        public static ProductBuiltins.ReduceNode create() {
            return new ReduceNodeGen();
        }

        /**
         * Stateless node with one specialization that requires a PProduct.
         */
        @GeneratedBy(ProductBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends ProductBuiltins.ReduceNode {

            private ReduceNodeGen() {
            }

            /**
             * Overrides executeImpl, which takes the value without a frame.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeImpl(Object arg0Value) {
                if (arg0Value instanceof PProduct) {
                    PProduct arg0 = (PProduct) arg0Value;
                    return ProductBuiltins.ReduceNode.reduce(arg0);
                }
                // Any non-PProduct value is reported as unsupported after leaving compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory for the node that passes a PProduct and a second value to
     * ProductBuiltins.SetStateNode.setState; creation takes no arguments.
     */
    @GeneratedBy(ProductBuiltins.SetStateNode.class)
    public static final class SetStateNodeFactory implements NodeFactory<ProductBuiltins.SetStateNode> {

        private static final SetStateNodeFactory SET_STATE_NODE_FACTORY_INSTANCE = new SetStateNodeFactory();

        /**
         * Private constructor, this factory is a singleton.
         * 
         * @see #getInstance()
         */
        private SetStateNodeFactory() {
        }

        /**
         * @return the class of the builtin node: {@link ProductBuiltins.SetStateNode SetStateNode}
         */
        @Override
        public Class<ProductBuiltins.SetStateNode> getNodeClass() {
            return ProductBuiltins.SetStateNode.class;
        }

        /**
         * @return the execution signature of the builtin node
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two child slots, one for the product and one for the state value.
            return List.of(Node.class, Node.class);
        }

        /**
         * @return the signatures of {@link ProductBuiltins.SetStateNode}'s create methods
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Creates the builtin node; no arguments are accepted.
         * 
         * @param arguments the creation arguments
         * @return a new {@link ProductBuiltins.SetStateNode}
         * @throws IllegalArgumentException if any arguments are given
         */
        @Override
        public ProductBuiltins.SetStateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * @return the singleton instance of this factory
         */
        public static NodeFactory<ProductBuiltins.SetStateNode> getInstance() {
            return SET_STATE_NODE_FACTORY_INSTANCE;
        }

        /**
         * @return a new builtin node processed by the DSL
         */
        @NeverDefault
        public static ProductBuiltins.SetStateNode create() {
            return new SetStateNodeGen();
        }

        /**
         * Stateless node with one specialization; only the first value's type is tested.
         */
        @GeneratedBy(ProductBuiltins.SetStateNode.class)
        public static final class SetStateNodeGen extends ProductBuiltins.SetStateNode {

            private SetStateNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeImpl(Object arg0Value, Object arg1Value) {
                // The second value is not checked here and reaches setState as an Object.
                if (arg0Value instanceof PProduct) {
                    PProduct arg0 = (PProduct) arg0Value;
                    // The node itself is the inlining target handed to setState.
                    Node inliningTarget = this;
                    return ProductBuiltins.SetStateNode.setState(arg0, arg1Value, inliningTarget);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Both values are reported when the first one is not a PProduct.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }
    }
}
