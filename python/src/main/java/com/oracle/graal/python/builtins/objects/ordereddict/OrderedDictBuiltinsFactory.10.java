/*
 * Specialized nodes for the equality comparison of ordered dictionaries. EqNode takes two operands
 * and a comparison operator: when the first is a POrderedDict, the second a PDict and the operator
 * is EQ or NE, it hands off to an inlined EqHelperNode, and any other combination goes to a
 * generic cmp. EqHelperNode then chooses between a cmp given an item-lookup node and a
 * rich-compare node, used when both sides are ordered, and a fallback cmp given a whole-storage
 * equality node. Each node keeps bits recording which paths it has seen. The first call of a new
 * shape deoptimizes, sets its bit and runs that path, and later calls dispatch on those bits.
 */
package com.oracle.graal.python.builtins.objects.ordereddict;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Holds the node classes for the ordered-dict equality builtins: the inlinable helper and the
 * EqNode factory.
 */
@GeneratedBy(OrderedDictBuiltins.class)
public final class OrderedDictBuiltinsFactory {

    /**
     * Builds EqHelperNode instances whose state and child nodes live in fields of a host node
     * rather than in the helper object itself.
     */
    @GeneratedBy(OrderedDictBuiltins.EqHelperNode.class)
    static final class EqHelperNodeGen {

        /**
         * The required fields are, in order, one 23-bit state field and seven reference fields;
         * Inlined reads them by index 0 to 7. A host must declare exactly this layout, as
         * EqNodeGen does through its state bits 2 to 24 and its seven cmp_eqHelperNode fields.
         */
        @NeverDefault
        public static OrderedDictBuiltins.EqHelperNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 23, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.EqualNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Stateless view onto a host's fields: every read and write goes through inliningTarget,
         * so one instance can serve many hosts and it must never be adopted into a tree or
         * replaced.
         */
        @GeneratedBy(OrderedDictBuiltins.EqHelperNode.class)
        @DenyReplace
        private static final class Inlined extends OrderedDictBuiltins.EqHelperNode implements UnadoptableNode {

            /**
             * Bit 0 marks the ordered cmp path active, bit 1 the fallback path; bits 2 to 7 belong
             * to the inlined item lookup and bits 8 to 22 to the inlined rich compare, which adds
             * up to the 23 bits requested.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * The four references of the host that back the inlined item-lookup node.
             */
            private final InlineSupport.ReferenceField<Node> cmp_getItem__field1_;
            private final InlineSupport.ReferenceField<Node> cmp_getItem__field2_;
            private final InlineSupport.ReferenceField<Node> cmp_getItem__field3_;
            private final InlineSupport.ReferenceField<Node> cmp_getItem__field4_;
            /**
             * The two references of the host that back the inlined rich-compare node.
             */
            private final InlineSupport.ReferenceField<TruffleString.EqualNode> cmp_eqNode__field1_;
            private final InlineSupport.ReferenceField<Node> cmp_eqNode__field2_;
            /**
             * Holds the FallbackData child once the fallback path has run; it stays null until
             * then.
             */
            private final InlineSupport.ReferenceField<FallbackData> fallback_cache;
            private final HashingStorageNodes.HashingStorageGetItemWithHash cmp_getItem_;
            private final PyObjectRichCompareBool cmp_eqNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(OrderedDictBuiltins.EqHelperNode.class);
                // Index 0 of the target is the state field, taken as 23 bits starting at bit 0 of
                // the host's slice.
                this.state_0_ = target.getState(0, 23);
                this.cmp_getItem__field1_ = target.getReference(1, Node.class);
                this.cmp_getItem__field2_ = target.getReference(2, Node.class);
                this.cmp_getItem__field3_ = target.getReference(3, Node.class);
                this.cmp_getItem__field4_ = target.getReference(4, Node.class);
                this.cmp_eqNode__field1_ = target.getReference(5, TruffleString.EqualNode.class);
                this.cmp_eqNode__field2_ = target.getReference(6, Node.class);
                this.fallback_cache = target.getReference(7, FallbackData.class);
                // The item lookup gets a 6-bit slice starting at bit 2, so its bits never overlap
                // the two path bits.
                this.cmp_getItem_ = HashingStorageNodesFactory.HashingStorageGetItemWithHashNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItemWithHash.class, state_0_.subUpdater(2, 6), cmp_getItem__field1_, cmp_getItem__field2_, cmp_getItem__field3_, cmp_getItem__field4_));
                // The rich compare gets 15 bits starting at bit 8: 2 + 6 = 8 is the first bit
                // after the lookup, and 8 + 15 = 23 fills the declared width exactly.
                this.cmp_eqNode_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, state_0_.subUpdater(8, 15), cmp_eqNode__field1_, cmp_eqNode__field2_));
            }

            /**
             * Returns false only when the ordered path is not yet active but other is a
             * POrderedDict. That call must go to executeAndSpecialize so the ordered path gets
             * enabled instead of being served by the fallback.
             */
            private boolean fallbackGuard_(int state_0, Node inliningTarget, POrderedDict self, PDict other) {
                if ((state_0 & 0b1) == 0 /* cmp not active */ && other instanceof POrderedDict) {
                    return false;
                }
                return true;
            }

            @Override
            boolean execute(VirtualFrame frameValue, Node inliningTarget, POrderedDict self, PDict other) {
                int state_0 = state_0_.get(inliningTarget);
                // A state of zero means nothing has been specialized yet, so both checks are
                // skipped.
                if ((state_0 & 0b11) != 0 /* cmp or fallback active */) {
                    // Both path bits may be set; the ordered path is tried first, so an ordered
                    // other never reaches the fallback once bit 0 is on.
                    if ((state_0 & 0b1) != 0 /* cmp active */ && other instanceof POrderedDict) {
                        POrderedDict otherOrdered = (POrderedDict) other;
                        // With assertions on, checks that the fields the inlined nodes depend on
                        // belong to this inliningTarget.
                        assert InlineSupport.validate(inliningTarget, this.state_0_, this.cmp_getItem__field1_, this.cmp_getItem__field2_, this.cmp_getItem__field3_, this.cmp_getItem__field4_, this.state_0_, this.cmp_eqNode__field1_, this.cmp_eqNode__field2_);
                        return cmp(frameValue, inliningTarget, self, otherOrdered, this.cmp_getItem_, this.cmp_eqNode_);
                    }
                    if ((state_0 & 0b10) != 0 /* fallback active */) {
                        // The cache is read separately from the state bits; a null here falls
                        // through to respecialization instead of calling with a missing node.
                        FallbackData fallbackData = this.fallback_cache.get(inliningTarget);
                        if (fallbackData != null) {
                            if (fallbackGuard_(state_0, inliningTarget, self, other)) {
                                // The fallback cmp runs with fallbackData as its inlining target,
                                // so the shared static storage-equality node keeps its state in
                                // that object's fields.
                                return cmp(frameValue, fallbackData, self, other, EqHelperNodeGen.INLINED_FALLBACK_EQ_NODE_);
                            }
                        }
                    }
                }
                // Invalidates compiled code before changing state, so compiled callers do not keep
                // using the old dispatch.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, self, other);
            }

            private boolean executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, POrderedDict self, PDict other) {
                // Reads the state again because this is the slow path and the fast path's copy is
                // not passed in.
                int state_0 = this.state_0_.get(inliningTarget);
                // An ordered other always enables the ordered path, even if the fallback was
                // enabled earlier for other types.
                if (other instanceof POrderedDict) {
                    POrderedDict otherOrdered = (POrderedDict) other;
                    // Sets bit 0 and keeps any bits already there; for example, a state of 0b10
                    // becomes 0b11.
                    state_0 = state_0 | 0b1 /* activate cmp */;
                    this.state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, this.state_0_, this.cmp_getItem__field1_, this.cmp_getItem__field2_, this.cmp_getItem__field3_, this.cmp_getItem__field4_, this.state_0_, this.cmp_eqNode__field1_, this.cmp_eqNode__field2_);
                    return cmp(frameValue, inliningTarget, self, otherOrdered, this.cmp_getItem_, this.cmp_eqNode_);
                }
                // Inserting adopts the new node under the host, so the fields in FallbackData
                // become part of the host's tree.
                FallbackData fallbackData = inliningTarget.insert(new FallbackData());
                // Makes the FallbackData's initialized fields visible to other threads before its
                // reference is published through the cache.
                VarHandle.storeStoreFence();
                this.fallback_cache.set(inliningTarget, fallbackData);
                // Sets the fallback bit only after the cache is stored, so a reader that sees the
                // bit usually finds the data as well; the null check on the fast path covers the
                // rest.
                state_0 = state_0 | 0b10 /* activate fallback */;
                this.state_0_.set(inliningTarget, state_0);
                return cmp(frameValue, fallbackData, self, other, EqHelperNodeGen.INLINED_FALLBACK_EQ_NODE_);
            }

        }

        /**
         * Two state fields on FallbackData, each handed to the storage-equality node as a 30-bit
         * slice from bit 0.
         */
        private static final InlineSupport.StateField FALLBACK_EQ_HELPER_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
        private static final InlineSupport.StateField FALLBACK_EQ_HELPER_NODE_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");
        /**
         * One shared storage-equality node whose state and children all live in the fields of
         * whichever FallbackData is passed as its inlining target; the field names passed here
         * must match the FallbackData field declarations exactly.
         */
        private static final HashingStorageNodes.HashingStorageEq INLINED_FALLBACK_EQ_NODE_ = HashingStorageNodesFactory.HashingStorageEqNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageEq.class, FALLBACK_EQ_HELPER_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 30), FALLBACK_EQ_HELPER_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 30), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_eqNode__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_eqNode__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_eqNode__field4_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_eqNode__field5_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_eqNode__field6_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_eqNode__field7_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_eqNode__field8_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_eqNode__field9_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_eqNode__field10_", DynamicObject.GetKeyArrayNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_eqNode__field11_", InteropLibrary.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_eqNode__field12_", DynamicObject.GetNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_eqNode__field13_", InteropLibrary.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_eqNode__field14_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_eqNode__field15_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_eqNode__field16_", TruffleString.HashCodeNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_eqNode__field17_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_eqNode__field18_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_eqNode__field19_", Node.class), InlineSupport.LongField.create(FallbackData.lookup_(), "fallback_eqNode__field20_"), InlineSupport.IntField.create(FallbackData.lookup_(), "fallback_eqNode__field21_"), InlineSupport.LongField.create(FallbackData.lookup_(), "fallback_eqNode__field22_"), InlineSupport.IntField.create(FallbackData.lookup_(), "fallback_eqNode__field23_")));

        /**
         * Per-host holder of the fallback path's inlined storage-equality state, created lazily on
         * the first non-ordered comparison.
         */
        @GeneratedBy(OrderedDictBuiltins.EqHelperNode.class)
        @DenyReplace
        private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Backing store for the first 30-bit state slice of the storage-equality node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
            /**
             * Child slots of the storage-equality node, filled in lazily through the reference
             * fields built above.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_eqNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_eqNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_eqNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_eqNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode fallback_eqNode__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_eqNode__field7_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode fallback_eqNode__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_eqNode__field9_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode fallback_eqNode__field10_;
            @Child @InlineSupport.UnsafeAccessedField private InteropLibrary fallback_eqNode__field11_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode fallback_eqNode__field12_;
            @Child @InlineSupport.UnsafeAccessedField private InteropLibrary fallback_eqNode__field13_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_eqNode__field14_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_eqNode__field15_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode fallback_eqNode__field16_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_eqNode__field17_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode fallback_eqNode__field18_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_eqNode__field19_;
            /**
             * Plain value slots of the storage-equality node; they are compilation-final, so
             * compiled code treats them as constants until the code is invalidated.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long fallback_eqNode__field20_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_eqNode__field21_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long fallback_eqNode__field22_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_eqNode__field23_;

            FallbackData() {
            }

            /**
             * Gives the static field creators private access to this class's fields by name.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
    }

    /**
     * Singleton factory that creates EqNode instances with no construction arguments.
     */
    @GeneratedBy(OrderedDictBuiltins.EqNode.class)
    static final class EqNodeFactory implements NodeFactory<OrderedDictBuiltins.EqNode> {

        /**
         * EqNode form that keeps its specialization state in its own fields and hosts the inlined
         * helper's state and children as well.
         */
        @GeneratedBy(OrderedDictBuiltins.EqNode.class)
        static final class EqNodeGen extends OrderedDictBuiltins.EqNode {

            /**
             * Bit 0 marks the ordered cmp path, bit 1 the generic fallback; bits 2 to 24 hold the
             * inlined helper's 23-bit state.
             */
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Lets the inlined helper read and write its slice of state_0_ through this node.
             */
            private static final InlineSupport.StateField STATE_0_EqNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The seven references backing the inlined helper, matching its required-field order:
             * four for item lookup, two for rich compare, one for the helper's FallbackData.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node cmp_eqHelperNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node cmp_eqHelperNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node cmp_eqHelperNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node cmp_eqHelperNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode cmp_eqHelperNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node cmp_eqHelperNode__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node cmp_eqHelperNode__field7_;
            /**
             * Shared across all EqNodeGen instances; it holds no per-node data itself and works on
             * whichever node is passed as inliningTarget.
             */
            private static final OrderedDictBuiltins.EqHelperNode INLINED_CMP_EQ_HELPER_NODE_ = EqHelperNodeGen.inline(InlineSupport.InlineTarget.create(OrderedDictBuiltins.EqHelperNode.class, STATE_0_EqNode_UPDATER.subUpdater(2, 23), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cmp_eqHelperNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cmp_eqHelperNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cmp_eqHelperNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cmp_eqHelperNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cmp_eqHelperNode__field5_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cmp_eqHelperNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cmp_eqHelperNode__field7_", Node.class)));

            private EqNodeGen() {
            }

            /**
             * Returns false only when the ordered path is not active yet the arguments fit it,
             * which sends the call to respecialization instead of the generic cmp.
             */
            private boolean fallbackGuard_(int state_0, Object o, Object other, RichCmpOp op) {
                if ((state_0 & 0b1) == 0 /* cmp not active */ && o instanceof POrderedDict && other instanceof PDict && op.isEqOrNe()) {
                    return false;
                }
                return true;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object o, Object other, RichCmpOp op) {
                int state_0 = this.state_0_;
                if ((state_0 & 0b11) != 0 /* cmp or fallback active */) {
                    // All three conditions must hold; for example, an ordered dict compared with
                    // LT against a dict fails op.isEqOrNe and is left to the fallback.
                    if ((state_0 & 0b1) != 0 /* cmp active */ && o instanceof POrderedDict && other instanceof PDict && op.isEqOrNe()) {
                        POrderedDict self = (POrderedDict) o;
                        PDict otherDict = (PDict) other;
                        // This node is the inlining target, since the helper's fields are declared
                        // here.
                        Node inliningTarget__ = this;
                        return cmp(frameValue, self, otherDict, op, inliningTarget__, INLINED_CMP_EQ_HELPER_NODE_);
                    }
                    if ((state_0 & 0b10) != 0 /* fallback active */) {
                        if (fallbackGuard_(state_0, o, other, op)) {
                            return cmp(o, other, op);
                        }
                    }
                }
                // Reached on the first call or a new argument shape; compiled code is dropped
                // before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, o, other, op);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object o, Object other, RichCmpOp op) {
                int state_0 = this.state_0_;
                // Stays null unless the ordered path is chosen, because only that path needs an
                // inlining target.
                Node inliningTarget__ = null;
                if (o instanceof POrderedDict) {
                    POrderedDict self = (POrderedDict) o;
                    if (other instanceof PDict) {
                        PDict otherDict = (PDict) other;
                        // Only EQ and NE are specialized here; other operators of the same types
                        // fall to the generic cmp.
                        if (op.isEqOrNe()) {
                            inliningTarget__ = this;
                            // Sets bit 0 alongside any existing bits, so a node that has seen both
                            // shapes ends at 0b11 and dispatches on every call without
                            // deoptimizing.
                            state_0 = state_0 | 0b1 /* activate cmp */;
                            this.state_0_ = state_0;
                            return cmp(frameValue, self, otherDict, op, inliningTarget__, INLINED_CMP_EQ_HELPER_NODE_);
                        }
                    }
                }
                // Covers every other case: non-ordered o, non-dict other, or an operator other
                // than EQ and NE.
                state_0 = state_0 | 0b10 /* activate fallback */;
                this.state_0_ = state_0;
                return cmp(o, other, op);
            }

        }

        /**
         * Reports three Node-typed execution slots for the node.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        /**
         * The one instance handed out by getInstance; the factory has no state, so sharing it
         * needs nothing more.
         */
        private static final EqNodeFactory EQ_NODE_FACTORY_INSTANCE = new EqNodeFactory();

        private EqNodeFactory() {
        }

        @Override
        public Class<OrderedDictBuiltins.EqNode> getNodeClass() {
            return OrderedDictBuiltins.EqNode.class;
        }

        /**
         * One signature with no parameters, matching the zero-argument create.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public OrderedDictBuiltins.EqNode createNode(Object... arguments) {
            // Only the empty argument list is accepted; any argument count above zero throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OrderedDictBuiltins.EqNode> getInstance() {
            return EQ_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OrderedDictBuiltins.EqNode create() {
            return new EqNodeGen();
        }

    }

}
