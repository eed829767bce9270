/*
 * Supplies and builds the Truffle nodes behind the object-level rich comparison and str builtins.
 * EqNodeFactory hands out EqNodeGen nodes. Each EqNodeGen picks one of three paths the first time
 * it sees each kind of comparison operator: EqNode.eq for equality, EqNode.ne for inequality, and
 * EqNode.doOthers for every other operator. Its bit-packed state_0_ records which paths are
 * active, and its cached helper nodes are installed before they are published. StrNodeFactory
 * hands out StrNodeGen nodes, which have a single path into StrNode.str, backed by inlined helpers
 * whose state lives in this node's own fields.
 */
package com.oracle.graal.python.builtins.objects.object;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRepr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotReprFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRichCompare;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRichCompareFactory;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.object.IsNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the factories of the ObjectBuiltins nodes shown here; it has no state of its own.
 */
@GeneratedBy(ObjectBuiltins.class)
public final class ObjectBuiltinsFactory {

    /**
     * Stateless factory for EqNode. Every node it builds is a fresh EqNodeGen with no
     * specializations active.
     */
    @GeneratedBy(ObjectBuiltins.EqNode.class)
    public static final class EqNodeFactory implements NodeFactory<ObjectBuiltins.EqNode> {

        /**
         * A single shared instance is enough because the factory keeps no per-use data.
         */
        private static final EqNodeFactory EQ_NODE_FACTORY_INSTANCE = new EqNodeFactory();

        private EqNodeFactory() {
        }

        @Override
        public Class<ObjectBuiltins.EqNode> getNodeClass() {
            return ObjectBuiltins.EqNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three execution slots, one per operand of execute: left, right and the comparison
            // operator.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One empty signature means the node takes no constructor arguments, which is what
            // createNode enforces.
            return List.of(
                    List.of());
        }

        @Override
        public ObjectBuiltins.EqNode createNode(Object... arguments) {
            // Only an empty argument list matches the single empty signature; createNode(x) with
            // any argument throws instead of ignoring it.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Public accessor for the shared factory. StrNodeFactory's matching accessor is
         * package-private.
         */
        public static NodeFactory<ObjectBuiltins.EqNode> getInstance() {
            return EQ_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call returns a new, unshared node with all state bits clear, so it starts
         * uninitialized and never returns null.
         */
        @NeverDefault
        public static ObjectBuiltins.EqNode create() {
            return new EqNodeGen();
        }

        /**
         * Node for the comparison builtin. state_0_ bit 0 marks the eq path, bit 1 the ne path and
         * bit 2 the fallback. Paths are only ever added, never removed.
         */
        @GeneratedBy(ObjectBuiltins.EqNode.class)
        public static final class EqNodeGen extends ObjectBuiltins.EqNode {

            /**
             * Bit-level access to state_0_, so inlined helpers can keep their state in spare bits
             * of the same int.
             */
            private static final InlineSupport.StateField STATE_0_EqNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Condition profile for the eq path, kept in 2 bits of state_0_ starting at bit 3
             * (bits 3 and 4). This sits just above the three activation bits.
             */
            private static final InlinedConditionProfile INLINED_EQ_IS_EQ_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, EqNodeGen.STATE_0_EqNode_UPDATER.subUpdater(3, 2)));
            /**
             * Accessor for NeData.ne_state_0_. The three inlined helpers of the ne path split its
             * bits among themselves.
             */
            private static final InlineSupport.StateField NE_EQ_NODE_NE_STATE_0_UPDATER = InlineSupport.StateField.create(NeData.lookup_(), "ne_state_0_");
            private static final InlinedConditionProfile INLINED_NE_IS_EQ_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, EqNodeGen.NE_EQ_NODE_NE_STATE_0_UPDATER.subUpdater(0, 2)));
            /**
             * Slot lookup for the ne path. It uses 20 bits of ne_state_0_ from bit 2 (bits 2 to
             * 21) and three reference fields of NeData.
             */
            private static final TpSlots.GetObjectSlotsNode INLINED_NE_GET_SLOTS_NODE_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, EqNodeGen.NE_EQ_NODE_NE_STATE_0_UPDATER.subUpdater(2, 20), InlineSupport.ReferenceField.create(NeData.lookup_(), "ne_getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(NeData.lookup_(), "ne_getSlotsNode__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(NeData.lookup_(), "ne_getSlotsNode__field3_", Object.class)));
            /**
             * Rich-compare slot caller for the ne path. It uses 5 bits of ne_state_0_ from bit 22
             * (bits 22 to 26) and four NeData child fields, so these ranges must not overlap the
             * ones above.
             */
            private static final TpSlotRichCompare.CallSlotRichCmpNode INLINED_NE_CALL_SLOT_RICH_CMP_ = TpSlotRichCompareFactory.CallSlotRichCmpNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotRichCompare.CallSlotRichCmpNode.class, EqNodeGen.NE_EQ_NODE_NE_STATE_0_UPDATER.subUpdater(22, 5), InlineSupport.ReferenceField.create(NeData.lookup_(), "ne_callSlotRichCmp__field1_", Node.class), InlineSupport.ReferenceField.create(NeData.lookup_(), "ne_callSlotRichCmp__field2_", Node.class), InlineSupport.ReferenceField.create(NeData.lookup_(), "ne_callSlotRichCmp__field3_", Node.class), InlineSupport.ReferenceField.create(NeData.lookup_(), "ne_callSlotRichCmp__field4_", Node.class)));

            /**
             * Activation bits plus the eq profile bits. It is compilation-final, so compiled code
             * treats its value as constant and must be invalidated whenever it changes.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Cached IsNode for the eq path. It stays null until executeAndSpecialize installs it.
             */
            @Node.Child private IsNode eq_isNode_;
            /**
             * Holds all cached data of the ne path. It is null until the first inequality
             * comparison.
             */
            @Node.Child private NeData ne_cache;

            private EqNodeGen() {
            }

            /**
             * Decides whether doOthers may handle this call. It refuses an equality op while the
             * eq path is inactive, and an inequality op while the ne path is inactive, so those
             * ops go back through specialization.
             */
            private boolean fallbackGuard_(int state_0, Object left, Object right,
                            RichCmpOp op) {
                // Example: state_0 is 0b100 (only the fallback active) and op is equality. Then
                // 0b100 & 0b1 is 0, so this returns false, execute falls through, and
                // executeAndSpecialize adds bit 0.
                if ((state_0 & 0b1) == 0 /* is-not EqNode_(RichCmpOp) */ && (op.isEq())) {
                    return false;
                }
                // Same check for inequality against bit 1: with state 0b101, an inequality op
                // still gets false here.
                if ((state_0 & 0b10) == 0 /* is-not NeData_(RichCmpOp) */ && (op.isNe())) {
                    return false;
                }
                return true;
            }

            /**
             * Fast path. It tries each active path in order eq, ne, fallback, and only leaves
             * compiled code when none of them applies.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object left, Object right,
                            RichCmpOp opValue) {
                int state_0 = state_0_;
                // Bits 0 to 2 are the activation bits. If all are zero the node has never run and
                // goes straight to specialization.
                if ((state_0 & 0b111) != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active EqNode_(RichCmpOp) */) {
                        IsNode eq_isNode__ = this.eq_isNode_;
                        // The null check guards against seeing the state bit before the cached
                        // node is visible. A null here also falls through to specialization.
                        if (eq_isNode__ != null) {
                            if ((opValue.isEq())) {
                                Node eq_inliningTarget__ = this;
                                // The node itself is the inlining target, because the eq profile
                                // state lives in this node's state_0_.
                                return ObjectBuiltins.EqNode.eq(left, right, opValue, eq_inliningTarget__, INLINED_EQ_IS_EQ_, eq_isNode__);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active NeData_(RichCmpOp) */) {
                        NeData ne_cache__ = this.ne_cache;
                        if (ne_cache__ != null) {
                            if ((opValue.isNe())) {
                                // NeData is the inlining target here, because the ne helpers'
                                // state lives in NeData's own fields rather than in this node's.
                                Node ne_inliningTarget__ = ne_cache__;
                                return ObjectBuiltins.EqNode.ne(frameValue, left, right, opValue, ne_inliningTarget__, INLINED_NE_IS_EQ_, INLINED_NE_GET_SLOTS_NODE_, INLINED_NE_CALL_SLOT_RICH_CMP_, ne_cache__.isTrueNode_);
                            }
                        }
                    }
                    // Operators other than equality and inequality always reach this branch. The
                    // guard stops eq and ne ops from taking it before their own path exists.
                    if ((state_0 & 0b100) != 0 /* is-active FALLBACK */) {
                        if (fallbackGuard_(state_0, left, right, opValue)) {
                            return ObjectBuiltins.EqNode.doOthers(left, right, opValue);
                        }
                    }
                }
                // Reaching here means the specialization state must grow. Compiled code built for
                // the old state is discarded and the rest of the call runs in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, left, right, opValue);
            }

            /**
             * Adds exactly one path per call, chosen by the operator, then runs that path
             * directly. A node that sees equality, then inequality, then another operator ends
             * with state_0_ 0b111.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object left, Object right,
                            RichCmpOp opValue) {
                int state_0 = state_0_;
                Node eq_inliningTarget__ = null;
                // The operator alone chooses the path; the operand values play no part in
                // specialization.
                if ((opValue.isEq())) {
                    eq_inliningTarget__ = this;
                    // insert adopts the new IsNode as a child of this node before it is used.
                    IsNode eq_isNode__ = (IsNode) insert((IsNode.create()));
                    // The cache initializer must never produce null, because execute reads null as
                    // "not yet initialized" and would respecialize forever.
                    Objects.requireNonNull(eq_isNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Makes sure the IsNode's setup writes become visible before the field that
                    // publishes it, so a thread that sees eq_isNode_ non-null sees a complete
                    // node.
                    VarHandle.storeStoreFence();
                    this.eq_isNode_ = eq_isNode__;
                    // The state is written after the cache field. A reader that sees bit 0 then at
                    // worst finds the cache still null and respecializes.
                    state_0 = state_0 | 0b1 /* add-active EqNode_(RichCmpOp) */;
                    state_0_ = state_0;
                    return ObjectBuiltins.EqNode.eq(left, right, opValue, eq_inliningTarget__, INLINED_EQ_IS_EQ_, eq_isNode__);
                }
                Node ne_inliningTarget__ = null;
                if ((opValue.isNe())) {
                    // NeData is adopted first, so that the IsTrue node can become NeData's child
                    // and the inlined helpers can keep their fields there.
                    NeData ne_cache__ = (NeData) insert(new NeData());
                    ne_inliningTarget__ = ne_cache__;
                    // The IsTrue node is kept as a normal child of NeData, not in bit-packed
                    // state.
                    PyObjectIsTrueNode isTrueNode__ = (PyObjectIsTrueNode) ne_cache__.insert(PyObjectIsTrueNode.create());
                    Objects.requireNonNull(isTrueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    ne_cache__.isTrueNode_ = isTrueNode__;
                    // NeData is fully filled in before the fence, so ne_cache is published only
                    // when it is complete.
                    VarHandle.storeStoreFence();
                    this.ne_cache = ne_cache__;
                    state_0 = state_0 | 0b10 /* add-active NeData_(RichCmpOp) */;
                    state_0_ = state_0;
                    return ObjectBuiltins.EqNode.ne(frameValue, left, right, opValue, ne_inliningTarget__, INLINED_NE_IS_EQ_, INLINED_NE_GET_SLOTS_NODE_, INLINED_NE_CALL_SLOT_RICH_CMP_, isTrueNode__);
                }
                // Neither equality nor inequality, so only the fallback bit is set. doOthers needs
                // no cached nodes.
                state_0 = state_0 | 0b100 /* add-active FALLBACK */;
                state_0_ = state_0;
                return ObjectBuiltins.EqNode.doOthers(left, right, opValue);
            }

            /**
             * Holder for the ne path's cached state: one int of bit-packed state for the three
             * inlined helpers, their reference fields, and the IsTrue node. Replacing it is not
             * allowed, so EqNodeGen's reference stays valid.
             */
            @GeneratedBy(ObjectBuiltins.EqNode.class)
            @DenyReplace
            private static final class NeData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Shared state word for the ne helpers: bits 0 and 1 hold the profile, bits 2 to
                 * 21 the slot lookup and bits 22 to 26 the slot caller.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int ne_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node ne_getSlotsNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode ne_getSlotsNode__field2_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object ne_getSlotsNode__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node ne_callSlotRichCmp__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node ne_callSlotRichCmp__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node ne_callSlotRichCmp__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node ne_callSlotRichCmp__field4_;
                /**
                 * Package-private, not bit-packed, so EqNodeGen can write it directly when it
                 * builds NeData.
                 */
                @Node.Child PyObjectIsTrueNode isTrueNode_;

                NeData() {
                }

                /**
                 * Gives EqNodeGen's static initializers access to NeData's private fields for the
                 * StateField and ReferenceField handles above.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }
    /**
     * Stateless factory for StrNode. It follows the same single-instance, zero-argument pattern as
     * EqNodeFactory, but is package-private.
     */
    @GeneratedBy(ObjectBuiltins.StrNode.class)
    static final class StrNodeFactory implements NodeFactory<ObjectBuiltins.StrNode> {

        private static final StrNodeFactory STR_NODE_FACTORY_INSTANCE = new StrNodeFactory();

        private StrNodeFactory() {
        }

        @Override
        public Class<ObjectBuiltins.StrNode> getNodeClass() {
            return ObjectBuiltins.StrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One execution slot, for the object being converted.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public ObjectBuiltins.StrNode createNode(Object... arguments) {
            // As with EqNode, any argument at all is rejected.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<ObjectBuiltins.StrNode> getInstance() {
            return STR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ObjectBuiltins.StrNode create() {
            return new StrNodeGen();
        }

        /**
         * Node for the str builtin. It has no specialization branches; all its state belongs to
         * the three inlined helpers passed to StrNode.str.
         */
        @GeneratedBy(ObjectBuiltins.StrNode.class)
        static final class StrNodeGen extends ObjectBuiltins.StrNode {

            private static final InlineSupport.StateField STATE_0_StrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Slot lookup stored in bits 0 to 19 of state_0_ plus three reference fields.
             */
            private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, StrNodeGen.STATE_0_StrNode_UPDATER.subUpdater(0, 20), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field3_", Object.class)));
            /**
             * Repr-slot caller stored in bits 20 to 23 of state_0_ plus four child fields, so it
             * sits right after the slot lookup's 20 bits.
             */
            private static final TpSlotRepr.CallSlotReprNode INLINED_CALL_SLOT_ = TpSlotReprFactory.CallSlotReprNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotRepr.CallSlotReprNode.class, StrNodeGen.STATE_0_StrNode_UPDATER.subUpdater(20, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlot__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlot__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlot__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSlot__field4_", Node.class)));
            private static final InlineSupport.StateField STATE_1_StrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_2_StrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * The default repr helper needs more state than fits beside the others: 30 bits of
             * state_1_, 15 bits of state_2_, and the many child fields named here. Each name must
             * match a field declared below.
             */
            private static final ObjectNodes.DefaultObjectReprNode INLINED_DEFAULT_REPR_ = ObjectNodesFactory.DefaultObjectReprNodeGen.inline(InlineSupport.InlineTarget.create(ObjectNodes.DefaultObjectReprNode.class, StrNodeGen.STATE_1_StrNode_UPDATER.subUpdater(0, 30), StrNodeGen.STATE_2_StrNode_UPDATER.subUpdater(0, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultRepr__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultRepr__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultRepr__field4_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultRepr__field5_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultRepr__field6_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultRepr__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultRepr__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultRepr__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultRepr__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultRepr__field11_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "defaultRepr__field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultRepr__field13_",
                            GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultRepr__field14_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                            "defaultRepr__field15_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultRepr__field16_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                    "defaultRepr__field17_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultRepr__field18_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                            "defaultRepr__field19_", CStructAccess.ReadCharPtrNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultRepr__field20_", TruffleStringBuilder.AppendStringNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultRepr__field21_", TruffleStringBuilder.ToStringNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                                    "defaultRepr__field22_", StringUtils.SimpleTruffleStringFormatNode.class)));

            /**
             * Shared by the slot lookup (bits 0 to 19) and the repr-slot caller (bits 20 to 23).
             * It is compilation-final, so compiled code treats it as constant until the helpers
             * change it.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Used only by the default repr helper, bits 0 to 29.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Second state word of the default repr helper, bits 0 to 14.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSlots__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getSlots__field2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlots__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlot__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlot__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlot__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callSlot__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultRepr__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode defaultRepr__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode defaultRepr__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode defaultRepr__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node defaultRepr__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultRepr__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultRepr__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultRepr__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultRepr__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultRepr__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultRepr__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode defaultRepr__field13_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultRepr__field14_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node defaultRepr__field15_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultRepr__field16_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultRepr__field17_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode defaultRepr__field18_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CStructAccess.ReadCharPtrNode defaultRepr__field19_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringBuilder.AppendStringNode defaultRepr__field20_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringBuilder.ToStringNode defaultRepr__field21_;
            @Node.Child @InlineSupport.UnsafeAccessedField private StringUtils.SimpleTruffleStringFormatNode defaultRepr__field22_;

            private StrNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object objectValue) {
                // The node itself is the inlining target, since every helper's state is stored in
                // this node's fields. StrNode.str decides how to use the slot lookup, the
                // repr-slot call and the default repr to produce the result.
                Node strInliningTarget_ = this;
                return ObjectBuiltins.StrNode.str(frameValue, objectValue, strInliningTarget_, INLINED_GET_SLOTS_, INLINED_CALL_SLOT_, INLINED_DEFAULT_REPR_);
            }

        }
    }
}
