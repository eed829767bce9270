/*
 * Fetches an item from a sequence object by an int index. It does this through a cached node and a
 * shared uncached singleton, and both pass PySequenceGetItemNode.doGeneric the helpers for object
 * slots, index adjustment, the sq_item slot call and raising. The cached node keeps every inlined
 * helper's state in its own fields: subUpdater gives each helper a private bit range of state_0_
 * or state_1_. Two nested generated classes handle index adjustment. IndexForSqSlotInt splits
 * non-negative from negative ints. IndexForSqSlot takes any key object and moves from an Integer
 * path to a generic path once a non-Integer key arrives. Specialization bits are only set after a
 * miss, on the interpreter path.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotLen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotLenFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSizeArgFun;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotSizeArgFunFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(PySequenceGetItemNode.class)
public final class PySequenceGetItemNodeGen extends PySequenceGetItemNode {

    /**
     * Bits of state_0_ are shared by the slots helper, the index helper and the raise helper, in
     * that order. The sub-updaters below divide them without overlap: 20 bits, then 2, then 1.
     */
    private static final InlineSupport.StateField STATE_0_PySequenceGetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * The slots helper owns bits 0 to 19 of state_0_ plus three reference fields of this node,
     * named by string. The strings must match the field declarations below, or the lookup fails
     * when the class is initialized.
     */
    private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS_NODE_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, STATE_0_PySequenceGetItemNode_UPDATER.subUpdater(0, 20), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsNode__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsNode__field3_", Object.class)));
    /**
     * The index helper uses bits 20 and 21. These are the two bits its inline factory declares as
     * required, one per specialization it can enable.
     */
    private static final PySequenceGetItemNode.IndexForSqSlotInt INLINED_INDEX_FOR_SQ_SLOT_ = IndexForSqSlotIntNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceGetItemNode.IndexForSqSlotInt.class, STATE_0_PySequenceGetItemNode_UPDATER.subUpdater(20, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "indexForSqSlot__field1_", Node.class)));
    /**
     * A second state int is used because the sq_item call helper needs 11 bits, which no longer
     * fit in state_0_ after the 23 bits already taken there.
     */
    private static final InlineSupport.StateField STATE_1_PySequenceGetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    /**
     * The sq_item call helper owns bits 0 to 10 of state_1_ and six child reference fields. Field
     * 4 is typed CallNode and the others are plain Node, matching what its factory asks for.
     */
    private static final TpSlotSizeArgFun.CallSlotSizeArgFun INLINED_CALL_SQ_ITEM_ = TpSlotSizeArgFunFactory.CallSlotSizeArgFunNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotSizeArgFun.CallSlotSizeArgFun.class, STATE_1_PySequenceGetItemNode_UPDATER.subUpdater(0, 11), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSqItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSqItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSqItem__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSqItem__field4_", CallNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSqItem__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callSqItem__field6_", Node.class)));
    /**
     * The raise helper needs only bit 22 of state_0_, so together the helpers of state_0_ use bits
     * 0 to 22.
     */
    private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_PySequenceGetItemNode_UPDATER.subUpdater(22, 1)));

    /**
     * A single stateless instance is shared by every caller of getUncached(). It is unadoptable,
     * so it never becomes part of any node tree.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * The state ints are CompilationFinal. Compiled code therefore treats the current
     * specialization bits as constants, and a bit change has to go through invalidation.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
    /**
     * These child and compilation-final fields are never read by name in this class. The inlined
     * helpers reach them through the ReferenceField handles created above.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private Node getSlotsNode__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getSlotsNode__field2_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlotsNode__field3_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node indexForSqSlot__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callSqItem__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callSqItem__field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callSqItem__field3_;
    @Node.Child @InlineSupport.UnsafeAccessedField private CallNode callSqItem__field4_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callSqItem__field5_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node callSqItem__field6_;

    private PySequenceGetItemNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(Frame frameValue, Object arg0Value, int arg1Value) {
        // The node itself is the inlining target. Every static inlined helper resolves its bits
        // and child fields against this instance, so one shared helper object serves every
        // PySequenceGetItemNodeGen.
        Node inliningTarget__ = this;
        // The frame is cast to VirtualFrame because doGeneric is declared with a VirtualFrame
        // parameter.
        return PySequenceGetItemNode.doGeneric((VirtualFrame) frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_GET_SLOTS_NODE_, INLINED_INDEX_FOR_SQ_SLOT_, INLINED_CALL_SQ_ITEM_, INLINED_RAISE_NODE_);
    }

    @NeverDefault
    public static PySequenceGetItemNode create() {
        // Each call creates a fresh node with all state bits zero, so every helper starts
        // unspecialized.
        return new PySequenceGetItemNodeGen();
    }

    @NeverDefault
    public static PySequenceGetItemNode getUncached() {
        return UNCACHED;
    }

    @GeneratedBy(PySequenceGetItemNode.class)
    @DenyReplace
    private static final class Uncached extends PySequenceGetItemNode implements UnadoptableNode {

        @Override
        public Object execute(Frame frameValue, Object arg0Value, int arg1Value) {
            // The uncached path keeps no specialization state. Leaving compiled code here keeps
            // the generic, per-call-dispatching helpers out of partial evaluation.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // This node is passed as the inlining target, but the uncached helpers keep no
            // per-target state in it.
            return PySequenceGetItemNode.doGeneric((VirtualFrame) frameValue, arg0Value, arg1Value, this, TpSlotsFactory.GetObjectSlotsNodeGen.getUncached(), IndexForSqSlotIntNodeGen.getUncached(), TpSlotSizeArgFunFactory.CallSlotSizeArgFunNodeGen.getUncached(), PRaiseNode.getUncached());
        }
    }

    /**
     * Chooses how to prepare an int index for a sequence slot. Non-negative values go straight to
     * doInt. Negative values go to doNegativeInt, which receives a condition profile and a
     * length-slot call node.
     */
    @GeneratedBy(PySequenceGetItemNode.IndexForSqSlotInt.class)
    static final class IndexForSqSlotIntNodeGen {

        /**
         * Negative-index helper state lives in a separate FallbackData node rather than in the
         * caller's bits. This is why the inline target needs only 2 state bits and one reference
         * field.
         */
        private static final InlineSupport.StateField FALLBACK_INDEX_FOR_SQ_SLOT_INT_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
        /**
         * The profile uses bits 0 and 1 of FallbackData's own state int.
         */
        private static final InlinedConditionProfile INLINED_FALLBACK_NEGATIVE_INDEX_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, FALLBACK_INDEX_FOR_SQ_SLOT_INT_FALLBACK_STATE_0_UPDATER.subUpdater(0, 2)));
        /**
         * The length-slot call helper uses bits 2 to 6 of FallbackData's state int and its four
         * child fields.
         */
        private static final TpSlotLen.CallSlotLenNode INLINED_FALLBACK_CALL_LEN_SLOT_ = TpSlotLenFactory.CallSlotLenNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotLen.CallSlotLenNode.class, FALLBACK_INDEX_FOR_SQ_SLOT_INT_FALLBACK_STATE_0_UPDATER.subUpdater(2, 5), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callLenSlot__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callLenSlot__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callLenSlot__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callLenSlot__field4_", Node.class)));

        private static final Uncached UNCACHED = new Uncached();

        /**
         * The required fields are two state bits, one per specialization, and one Node reference
         * that will hold the FallbackData.
         */
        @NeverDefault
        public static PySequenceGetItemNode.IndexForSqSlotInt inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static PySequenceGetItemNode.IndexForSqSlotInt getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(PySequenceGetItemNode.IndexForSqSlotInt.class)
        @DenyReplace
        private static final class Inlined extends PySequenceGetItemNode.IndexForSqSlotInt implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            /**
             * This handle reads and writes the FallbackData stored in the caller's reference
             * field. It stays null until a negative index first arrives.
             */
            private final InlineSupport.ReferenceField<FallbackData> fallback_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(PySequenceGetItemNode.IndexForSqSlotInt.class);
                this.state_0_ = target.getState(0, 2);
                this.fallback_cache = target.getReference(1, FallbackData.class);
            }

            /**
             * This returns false only when doInt is not yet enabled and the index is non-negative.
             * That case falls through to executeAndSpecialize, so doInt gets enabled there rather
             * than being served by the negative path.
             */
            private boolean fallbackGuard_(int state_0, Node arg0Value, Object arg1Value, TpSlots arg2Value, int arg3Value) {
                if ((state_0 & 1) == 0 && arg3Value >= 0) {
                    return false;
                }
                return true;
            }

            @Override
            public int execute(VirtualFrame frameValue, Node arg0Value, Object arg1Value, TpSlots arg2Value, int arg3Value) {
                // The state is read from the caller's node. Bit 0 means doInt is enabled and bit 1
                // means the negative-index path is enabled; for example, 0b11 means both.
                int state_0 = this.state_0_.get(arg0Value);
                if (state_0 != 0) {
                    // doInt is only taken for index >= 0, even when bit 0 is set. A negative index
                    // with only bit 0 set misses here and falls to specialization.
                    if ((state_0 & 0b1) != 0 && arg3Value >= 0) {
                        return IndexForSqSlotInt.doInt(arg1Value, arg2Value, arg3Value);
                    }
                    if ((state_0 & 0b10) != 0 /* is-state_0 fallback(Object, TpSlots, int)[] */) {
                        // Bit 1 is set after the FallbackData is stored, so a null here is only a
                        // defensive check before using it.
                        FallbackData s1_ = this.fallback_cache.get(arg0Value);
                        if (s1_ != null) {
                            if (fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value, arg3Value)) {
                                // s1_ is passed as the inlining target, so the profile and
                                // length-slot helper keep their state inside the FallbackData, not
                                // inside the caller.
                                return IndexForSqSlotInt.doNegativeInt(frameValue, s1_, arg1Value, arg2Value, arg3Value, INLINED_FALLBACK_NEGATIVE_INDEX_PROFILE_, INLINED_FALLBACK_CALL_LEN_SLOT_);
                            }
                        }
                    }
                }
                // Every miss leaves compiled code. Specializing changes CompilationFinal bits, so
                // code compiled against the old bits has to be discarded.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            private int executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, Object arg1Value, TpSlots arg2Value, int arg3Value) {
                int state_0 = this.state_0_.get(arg0Value);
                // The specialization is chosen by sign alone. For example, index 3 sets bit 0 and
                // uses doInt, and index -1 creates the fallback data and sets bit 1.
                if (arg3Value >= 0) {
                    state_0 = state_0 | 0b1;
                    this.state_0_.set(arg0Value, state_0);
                    return IndexForSqSlotInt.doInt(arg1Value, arg2Value, arg3Value);
                } else {
                    // The data node is inserted as a child of the inlining target, so its own
                    // child fields are adopted into that tree.
                    FallbackData s1_ = arg0Value.insert(new FallbackData());
                    // The fence orders the writes that build the node before the write that
                    // publishes it. A thread that sees the reference then never sees a half-built
                    // FallbackData.
                    VarHandle.storeStoreFence();
                    // The reference is stored before bit 1 is set, which is the order the fast
                    // path in execute depends on when it checks bit 1 and then the reference.
                    this.fallback_cache.set(arg0Value, s1_);
                    state_0 = state_0 | 0b10 /* add-state_0 fallback(Object, TpSlots, int) */;
                    this.state_0_.set(arg0Value, state_0);
                    return IndexForSqSlotInt.doNegativeInt(frameValue, s1_, arg1Value, arg2Value, arg3Value, INLINED_FALLBACK_NEGATIVE_INDEX_PROFILE_, INLINED_FALLBACK_CALL_LEN_SLOT_);
                }
            }
        }

        @GeneratedBy(PySequenceGetItemNode.IndexForSqSlotInt.class)
        @DenyReplace
        private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callLenSlot__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callLenSlot__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callLenSlot__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callLenSlot__field4_;

            FallbackData() {
            }

            /**
             * Gives the field handles above access to this class's private fields. The lookup must
             * come from inside this class for the string-named fields to resolve.
             */
            private static java.lang.invoke.MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        @GeneratedBy(PySequenceGetItemNode.IndexForSqSlotInt.class)
        @DenyReplace
        private static final class Uncached extends PySequenceGetItemNode.IndexForSqSlotInt implements UnadoptableNode {

            @Override
            public int execute(VirtualFrame frameValue, Node arg0Value, Object arg1Value, TpSlots arg2Value, int arg3Value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Without state, each call picks its path by the sign of the index. Index 0 counts
                // as non-negative and goes to doInt.
                if (arg3Value >= 0) {
                    return IndexForSqSlotInt.doInt(arg1Value, arg2Value, arg3Value);
                }
                // The caller's node is passed as the target here, because the uncached profile and
                // length-slot helpers keep no per-target state.
                return IndexForSqSlotInt.doNegativeInt(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, InlinedConditionProfile.getUncached(), TpSlotLenFactory.CallSlotLenNodeGen.getUncached());
            }
        }
    }

    /**
     * Turns a key object into an int index for a sequence slot. Integer keys go to doInt with
     * their own IndexForSqSlotInt. Other keys go to doGeneric, which receives an index-check node,
     * a number-as-size node, a second IndexForSqSlotInt and a raise node.
     */
    @GeneratedBy(PySequenceGetItemNode.IndexForSqSlot.class)
    static final class IndexForSqSlotNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * It needs 19 state bits and four Node reference fields, one per nested inlined helper
         * that keeps a child reference.
         */
        @NeverDefault
        public static PySequenceGetItemNode.IndexForSqSlot inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 19, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static PySequenceGetItemNode.IndexForSqSlot getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(PySequenceGetItemNode.IndexForSqSlot.class)
        @DenyReplace
        private static final class Inlined extends PySequenceGetItemNode.IndexForSqSlot implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> int_indexForSqSlotInt__field1_;
            private final InlineSupport.ReferenceField<Node> generic_checkNode__field1_;
            private final InlineSupport.ReferenceField<Node> generic_asSizeNode__field1_;
            private final InlineSupport.ReferenceField<Node> generic_indexForSqSlotInt__field1_;
            private final PySequenceGetItemNode.IndexForSqSlotInt int_indexForSqSlotInt_;
            private final PyIndexCheckNode generic_checkNode_;
            private final PyNumberAsSizeNode generic_asSizeNode_;
            private final PySequenceGetItemNode.IndexForSqSlotInt generic_indexForSqSlotInt_;
            private final PRaiseNode generic_raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(PySequenceGetItemNode.IndexForSqSlot.class);
                // Bit layout: 0 means the Integer path is on and 1 means the generic path is on.
                // Bits 2-3 belong to the Integer path's index helper, 4-10 to the index check,
                // 11-15 to as-size, 16-17 to the generic path's index helper, and 18 to raise.
                this.state_0_ = target.getState(0, 19);
                this.int_indexForSqSlotInt__field1_ = target.getReference(1, Node.class);
                this.generic_checkNode__field1_ = target.getReference(2, Node.class);
                this.generic_asSizeNode__field1_ = target.getReference(3, Node.class);
                this.generic_indexForSqSlotInt__field1_ = target.getReference(4, Node.class);
                // The Integer path and the generic path each get their own IndexForSqSlotInt, with
                // separate bits and references. What one path has specialized never affects the
                // other.
                this.int_indexForSqSlotInt_ = IndexForSqSlotIntNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceGetItemNode.IndexForSqSlotInt.class, this.state_0_.subUpdater(2, 2), this.int_indexForSqSlotInt__field1_));
                this.generic_checkNode_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class, this.state_0_.subUpdater(4, 7), this.generic_checkNode__field1_));
                this.generic_asSizeNode_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, this.state_0_.subUpdater(11, 5), this.generic_asSizeNode__field1_));
                this.generic_indexForSqSlotInt_ = IndexForSqSlotIntNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceGetItemNode.IndexForSqSlotInt.class, this.state_0_.subUpdater(16, 2), this.generic_indexForSqSlotInt__field1_));
                // The raise helper takes a single state bit and no reference field, so it is the
                // only nested helper here without a matching ReferenceField.
                this.generic_raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, this.state_0_.subUpdater(18, 1)));
            }

            @Override
            public int execute(VirtualFrame frameValue, Node arg0Value, Object arg1Value, TpSlots arg2Value, Object arg3Value) {
                int state_0 = this.state_0_.get(arg0Value);
                // If neither of the two low bits is set, nothing is specialized yet, and the call
                // goes straight to specialization.
                if ((state_0 & 0b11) != 0) {
                    // The Integer path needs both bit 0 and an Integer key. After the generic path
                    // replaces it, bit 0 is clear and Integer keys also go through doGeneric.
                    if ((state_0 & 0b1) != 0 && arg3Value instanceof Integer) {
                        int arg3Value_ = (int) arg3Value;
                        assert InlineSupport.validate(arg0Value, this.state_0_, int_indexForSqSlotInt__field1_);
                        return IndexForSqSlot.doInt(frameValue, arg0Value, arg1Value, arg2Value, arg3Value_, int_indexForSqSlotInt_);
                    }
                    if ((state_0 & 0b10) != 0) {
                        // This assertion only runs when assertions are enabled. It checks the
                        // state and reference fields of the generic path's helpers against the
                        // target node.
                        assert InlineSupport.validate(arg0Value, this.state_0_, generic_checkNode__field1_, this.state_0_, generic_asSizeNode__field1_, this.state_0_, generic_indexForSqSlotInt__field1_, this.state_0_);
                        return IndexForSqSlot.doGeneric(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, generic_checkNode_, generic_asSizeNode_, generic_indexForSqSlotInt_, generic_raiseNode_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            private int executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, Object arg1Value, TpSlots arg2Value, Object arg3Value) {
                int state_0 = this.state_0_.get(arg0Value);
                // The Integer path is only enabled while the generic path is off. Once generic is
                // on, a new Integer key cannot bring the Integer path back.
                if ((state_0 & 0b10) == 0 && arg3Value instanceof Integer) {
                    int arg3Value_ = (int) arg3Value;
                    state_0 = state_0 | 0b1;
                    this.state_0_.set(arg0Value, state_0);
                    assert InlineSupport.validate(arg0Value, this.state_0_, int_indexForSqSlotInt__field1_);
                    return IndexForSqSlot.doInt(frameValue, arg0Value, arg1Value, arg2Value, arg3Value_, int_indexForSqSlotInt_);
                } else {
                    // the generic specialization replaces the int one
                    state_0 = state_0 & 0xfffffffe;
                    // Trace: the first key is Integer 3, so state becomes 0b1. A later key of
                    // another type clears bit 0 and sets bit 1, so state becomes 0b10. After that,
                    // Integer 5 also takes doGeneric.
                    state_0 = state_0 | 0b10;
                    this.state_0_.set(arg0Value, state_0);
                    assert InlineSupport.validate(arg0Value, this.state_0_, generic_checkNode__field1_, this.state_0_, generic_asSizeNode__field1_, this.state_0_, generic_indexForSqSlotInt__field1_, this.state_0_);
                    return IndexForSqSlot.doGeneric(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, generic_checkNode_, generic_asSizeNode_, generic_indexForSqSlotInt_, generic_raiseNode_);
                }
            }
        }

        @GeneratedBy(PySequenceGetItemNode.IndexForSqSlot.class)
        @DenyReplace
        private static final class Uncached extends PySequenceGetItemNode.IndexForSqSlot implements UnadoptableNode {

            @Override
            public int execute(VirtualFrame frameValue, Node arg0Value, Object arg1Value, TpSlots arg2Value, Object arg3Value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // With no state to record replacement, the uncached node sends each Integer key to
                // doInt and every other key to doGeneric, call by call.
                if (arg3Value instanceof Integer) {
                    int arg3Value_ = (int) arg3Value;
                    return IndexForSqSlot.doInt(frameValue, arg0Value, arg1Value, arg2Value, arg3Value_, IndexForSqSlotIntNodeGen.getUncached());
                } else {
                    return IndexForSqSlot.doGeneric(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, PyIndexCheckNode.getUncached(), PyNumberAsSizeNode.getUncached(), IndexForSqSlotIntNodeGen.getUncached(), PRaiseNode.getUncached());
                }
            }
        }
    }
}
