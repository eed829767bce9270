/*
 * Concatenates two Python values v and w, with fixed cases for two builtin lists, two builtin
 * tuples and two TruffleStrings, and a general fallback for everything else. The inlined variant
 * keeps a 4-bit state word in the host node, one bit per case. Its execute method tries only the
 * cases whose bits are set, and drops to the interpreter otherwise. There executeAndSpecialize
 * picks the first matching case, sets its bit and runs it. The fallback case lazily inserts a
 * FallbackData node that holds the state and child fields of its helper nodes. The uncached
 * variant checks the same cases in the same order on every call, keeping no state.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFuncFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder of the two entry points: getUncached returns a shared stateless instance, and inline
 * wraps a caller-supplied InlineTarget whose fields hold all per-site state.
 */
@GeneratedBy(PySequenceConcatNode.class)
public final class PySequenceConcatNodeGen {

    /**
     * Per-site storage for the fallback case, inserted under the inlining target only when that
     * case first activates. Its four int words are split into bit ranges owned by the static
     * inlined helper nodes, and its reference fields hold those helpers' children and caches.
     */
    @GeneratedBy(PySequenceConcatNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Word 0 layout: bits 0-11 belong to the v class lookup, 12-19 to the v slots lookup and
         * 20-27 to the w slots lookup. Bits 28 and 29 are the two branch profiles and bit 30 is
         * the raise node.
         */
        @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int fallback_state_0_;
        /**
         * Word 1 layout: bits 0-11 belong to the w class lookup, 12-17 to the sequence check of v
         * and 18-23 to the sequence check of w.
         */
        @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int fallback_state_1_;
        /**
         * Word 2: bits 0-27 all belong to the inlined CallBinaryOp1Node.
         */
        @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int fallback_state_2_;
        /**
         * Word 3: bits 0-10 belong to the inlined slot call node.
         */
        @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int fallback_state_3_;
        /**
         * The descriptors below find these fields by their name strings, so renaming a field means
         * renaming the string too. Each helper's group must also match the order and declared
         * types of the ReferenceField list passed to that helper's inline call.
         */
        @InlineSupport.UnsafeAccessedField @Child private Node fallback_getVClass__field1_;
        @InlineSupport.UnsafeAccessedField @Child private GetRegisteredClassNode fallback_getVClass__field2_;
        /**
         * The two slot lookup caches are typed Object, matching the Object.class given to their
         * ReferenceField descriptors.
         */
        @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private Object fallback_getVSlots__field1_;
        @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private Object fallback_getWSlots__field1_;
        @InlineSupport.UnsafeAccessedField @Child private Node fallback_getWClass__field1_;
        @InlineSupport.UnsafeAccessedField @Child private GetRegisteredClassNode fallback_getWClass__field2_;
        @InlineSupport.UnsafeAccessedField @Child private Node fallback_pySeqCheckV__field1_;
        @InlineSupport.UnsafeAccessedField @Child private Node fallback_pySeqCheckW__field1_;
        /**
         * CallBinaryOp1Node needs ten references in this order: an InteropLibrary, an
         * IsSubtypeNode, then eight plain Node fields.
         */
        @InlineSupport.UnsafeAccessedField @Child private InteropLibrary fallback_callBinaryOp1Node__field1_;
        @InlineSupport.UnsafeAccessedField @Child private IsSubtypeNode fallback_callBinaryOp1Node__field2_;
        @InlineSupport.UnsafeAccessedField @Child private Node fallback_callBinaryOp1Node__field3_;
        @InlineSupport.UnsafeAccessedField @Child private Node fallback_callBinaryOp1Node__field4_;
        @InlineSupport.UnsafeAccessedField @Child private Node fallback_callBinaryOp1Node__field5_;
        @InlineSupport.UnsafeAccessedField @Child private Node fallback_callBinaryOp1Node__field6_;
        @InlineSupport.UnsafeAccessedField @Child private Node fallback_callBinaryOp1Node__field7_;
        @InlineSupport.UnsafeAccessedField @Child private Node fallback_callBinaryOp1Node__field8_;
        @InlineSupport.UnsafeAccessedField @Child private Node fallback_callBinaryOp1Node__field9_;
        @InlineSupport.UnsafeAccessedField @Child private Node fallback_callBinaryOp1Node__field10_;
        /**
         * The slot call node takes six references, of which the fourth is a CallNode and the
         * others plain Node.
         */
        @InlineSupport.UnsafeAccessedField @Child private Node fallback_callBinarySlotNode__field1_;
        @InlineSupport.UnsafeAccessedField @Child private Node fallback_callBinarySlotNode__field2_;
        @InlineSupport.UnsafeAccessedField @Child private Node fallback_callBinarySlotNode__field3_;
        @InlineSupport.UnsafeAccessedField @Child private CallNode fallback_callBinarySlotNode__field4_;
        @InlineSupport.UnsafeAccessedField @Child private Node fallback_callBinarySlotNode__field5_;
        @InlineSupport.UnsafeAccessedField @Child private Node fallback_callBinarySlotNode__field6_;

        /**
         * In this class, new instances are made only in executeAndSpecialize, when the fallback
         * case is first activated.
         */
        FallbackData() {
        }

        /**
         * Returns a Lookup with private access to FallbackData, which StateField.create and
         * ReferenceField.create need to reach the private fields named below.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * One descriptor per int word of FallbackData. The inlined helpers below receive subUpdater
     * slices of these, and slices within one word must not overlap. Example: GET_VCLASS takes
     * subUpdater(0, 12), which is bits 0-11 of word 0, so GET_V_SLOTS starts right after at
     * subUpdater(12, 8).
     */
    private static final InlineSupport.StateField PY_SEQUENCE_CONCAT_NODE_FALLBACK__STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    private static final InlineSupport.StateField PY_SEQUENCE_CONCAT_NODE_FALLBACK__STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");
    private static final InlineSupport.StateField PY_SEQUENCE_CONCAT_NODE_FALLBACK__STATE_2_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_2_");
    private static final InlineSupport.StateField PY_SEQUENCE_CONCAT_NODE_FALLBACK__STATE_3_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_3_");
    /**
     * These helper nodes are static singletons that keep no per-site data themselves. Each call
     * passes them the node whose fields they read and write: fallbackData in the inlined fallback
     * call, and inliningTarget in the uncached call.
     */
    private static final GetClassNode INLINED_FALLBACK_GET_VCLASS = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                    PY_SEQUENCE_CONCAT_NODE_FALLBACK__STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getVClass__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getVClass__field2_", GetRegisteredClassNode.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_V_SLOTS = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class,
                    PY_SEQUENCE_CONCAT_NODE_FALLBACK__STATE_0_UPDATER.subUpdater(12, 8), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getVSlots__field1_", Object.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_W_SLOTS = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class,
                    PY_SEQUENCE_CONCAT_NODE_FALLBACK__STATE_0_UPDATER.subUpdater(20, 8), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getWSlots__field1_", Object.class)));
    private static final GetClassNode INLINED_FALLBACK_GET_W_CLASS = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                    PY_SEQUENCE_CONCAT_NODE_FALLBACK__STATE_1_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getWClass__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getWClass__field2_", GetRegisteredClassNode.class)));
    /**
     * Both sequence checks take 6 bits of word 1 (12-17 and 18-23) and one Node reference each.
     */
    private static final PySequenceCheckNode INLINED_FALLBACK_PY_SEQ_CHECK_V = PySequenceCheckNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceCheckNode.class,
                    PY_SEQUENCE_CONCAT_NODE_FALLBACK__STATE_1_UPDATER.subUpdater(12, 6), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_pySeqCheckV__field1_", Node.class)));
    private static final PySequenceCheckNode INLINED_FALLBACK_PY_SEQ_CHECK_W = PySequenceCheckNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceCheckNode.class,
                    PY_SEQUENCE_CONCAT_NODE_FALLBACK__STATE_1_UPDATER.subUpdater(18, 6), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_pySeqCheckW__field1_", Node.class)));
    /**
     * This helper claims 28 bits, which is nearly all of word 2, so it gets a word to itself.
     */
    private static final CallBinaryOp1Node INLINED_FALLBACK_CALL_BINARY_OP1_NODE = CallBinaryOp1NodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryOp1Node.class,
                    PY_SEQUENCE_CONCAT_NODE_FALLBACK__STATE_2_UPDATER.subUpdater(0, 28), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field1_", InteropLibrary.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field2_", IsSubtypeNode.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field4_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field5_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field6_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field7_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field8_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field9_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOp1Node__field10_", Node.class)));
    /**
     * Each branch profile needs a single bit. Bits 28 and 29 sit directly after the w slots range,
     * which ends at bit 27.
     */
    private static final InlinedBranchProfile INLINED_FALLBACK_HAS_NB_ADD_SLOT = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                    PY_SEQUENCE_CONCAT_NODE_FALLBACK__STATE_0_UPDATER.subUpdater(28, 1)));
    private static final InlinedBranchProfile INLINED_FALLBACK_HAS_NB_ADD_RESULT = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                    PY_SEQUENCE_CONCAT_NODE_FALLBACK__STATE_0_UPDATER.subUpdater(29, 1)));
    /**
     * The slot call node takes 11 bits, so it occupies its own word 3 with room to spare, plus six
     * references.
     */
    private static final TpSlotBinaryFunc.CallSlotBinaryFuncNode INLINED_FALLBACK_CALL_BINARY_SLOT_NODE = TpSlotBinaryFuncFactory.CallSlotBinaryFuncNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class,
                    PY_SEQUENCE_CONCAT_NODE_FALLBACK__STATE_3_UPDATER.subUpdater(0, 11), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field4_", CallNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field5_", Node.class),
                    InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field6_", Node.class)));
    /**
     * The raise node needs only one state bit (30 of word 0) and no reference fields.
     */
    private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    PY_SEQUENCE_CONCAT_NODE_FALLBACK__STATE_0_UPDATER.subUpdater(30, 1)));

    /**
     * Uncached has no fields, so one instance serves every caller.
     */
    private static final PySequenceConcatNodeGen.Uncached UNCACHED = new PySequenceConcatNodeGen.Uncached();

    @NeverDefault
    public static PySequenceConcatNode getUncached() {
        return PySequenceConcatNodeGen.UNCACHED;
    }

    /**
     * The caller's target must supply, in this order, a 4-bit state, a 31-bit state and three
     * references. The Inlined constructor reads them by index 0 to 4. The fifth is declared as
     * Node here but read back as FallbackData.
     */
    @NeverDefault
    public static PySequenceConcatNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class),
                    @InlineSupport.RequiredField(bits = 31, value = InlineSupport.StateField.class),
                    @InlineSupport.RequiredField(type = SequenceStorageNodes.ConcatBaseNode.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = TruffleString.ConcatNode.class, value = InlineSupport.ReferenceField.class),
                    @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        // A new Inlined object is created for each call of inline, but it only holds descriptors;
        // the mutable state lives in the target's fields.
        return new PySequenceConcatNodeGen.Inlined(target);
    }

    @GeneratedBy(PySequenceConcatNode.class)
    @DenyReplace
    private static final class Inlined extends PySequenceConcatNode implements UnadoptableNode {

        /**
         * Four case bits: 0b1 lists, 0b10 tuples, 0b100 strings, 0b1000 fallback. A value of 0
         * means no call has been specialized yet.
         */
        private final InlineSupport.StateField state0_;
        /**
         * The full 31-bit width is handed to the shared list/tuple concatenation node.
         */
        private final InlineSupport.StateField state1_;
        private final InlineSupport.ReferenceField<SequenceStorageNodes.ConcatBaseNode> concatBaseNode_;
        private final InlineSupport.ReferenceField<TruffleString.ConcatNode> stringConcatNode_;
        private final InlineSupport.ReferenceField<FallbackData> fallback_cache;
        /**
         * This one node serves both doPList and doTuple, so its cached state reflects both kinds
         * of input.
         */
        private final SequenceStorageNodes.ConcatListOrTupleNode concatNode;

        private Inlined(InlineSupport.InlineTarget inlineTarget) {
            // Guards against this node being inlined into a field set declared for an unrelated
            // node class.
            assert inlineTarget.getTargetClass().isAssignableFrom(PySequenceConcatNode.class);
            this.state0_ = inlineTarget.getState(0, 4);
            this.state1_ = inlineTarget.getState(1, 31);
            this.concatBaseNode_ = inlineTarget.getReference(2, SequenceStorageNodes.ConcatBaseNode.class);
            this.stringConcatNode_ = inlineTarget.getReference(3, TruffleString.ConcatNode.class);
            this.fallback_cache = inlineTarget.getReference(4, FallbackData.class);
            // The node is built once over state1_ and concatBaseNode_ and never replaced
            // afterwards.
            this.concatNode = SequenceStorageNodesFactory.ConcatListOrTupleNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ConcatListOrTupleNode.class, state1_.subUpdater(0, 31), concatBaseNode_));
        }

        // True when none of the list, tuple or string specializations applies to the arguments.
        private boolean fallbackGuard_(int state_0, Node inliningTarget, Object v, Object w) {
            // The list and tuple checks are not gated by state bits. For example, with only the
            // fallback active (state 0b1000), a pair of builtin lists makes this guard false.
            // execute then falls to executeAndSpecialize, which activates doPList instead of
            // letting the fallback handle lists.
            if (v instanceof PList && w instanceof PList) {
                if ((PGuards.isBuiltinList((PList) v))) {
                    if ((PGuards.isBuiltinList((PList) w))) {
                        return false;
                    }
                }
            }
            if (v instanceof PTuple && w instanceof PTuple) {
                if ((PGuards.isBuiltinTuple((PTuple) v))) {
                    if ((PGuards.isBuiltinTuple((PTuple) w))) {
                        return false;
                    }
                }
            }
            // Once doIt(String) is active, two strings were already taken before the guard runs,
            // so the check is skipped. While it is inactive, strings are refused here so that
            // specialization can activate the string case.
            if ((state_0 & 0b100) == 0 && v instanceof TruffleString && w instanceof TruffleString) {
                return false;
            }
            return true;
        }

        /**
         * Special-cases concatenation of PList, PTuple and String, leaving all other types up to
         * the fallback.
         *
         * @param v the first sequence to be concatenated
         * @param w the second sequence to be concatenated
         * @return the result of concatenating the two sequences
         */
        @Override
        public Object execute(VirtualFrame frameValue, Node inliningTarget, Object v, Object w) {
            // The state is read once and reused for every bit test and the fallback guard in this
            // call.
            int state0 = state0_.get(inliningTarget);
            // On the very first call the state is 0, and control goes straight to
            // executeAndSpecialize.
            if (state0 != 0 /* is-active doPList || doTuple || doIt(String) || doIt(fallback) */) {
                // The bit test comes first, so an inactive case is skipped without any type
                // checks.
                if ((state0 & 0b1) != 0 /* is-active doPList */ && v instanceof PList) {
                    PList leftList = (PList) v;
                    if (w instanceof PList) {
                        PList rightList = (PList) w;
                        // A list of a subclass fails isBuiltinList and falls through, landing in
                        // the fallback if it is active or in specialization if not.
                        if ((PGuards.isBuiltinList(leftList)) && (PGuards.isBuiltinList(rightList))) {
                            PythonLanguage language = PythonLanguage.get(inliningTarget);
                            return PySequenceConcatNode.doPList(inliningTarget, leftList, rightList, concatNode, language);
                        }
                    }
                }
                if ((state0 & 0b10) != 0 /* is-active doTuple */ && v instanceof PTuple) {
                    PTuple leftTuple = (PTuple) v;
                    if (w instanceof PTuple) {
                        PTuple rightTuple = (PTuple) w;
                        if ((PGuards.isBuiltinTuple(leftTuple)) && (PGuards.isBuiltinTuple(rightTuple))) {
                            PythonLanguage language = PythonLanguage.get(inliningTarget);
                            return PySequenceConcatNode.doTuple(inliningTarget, leftTuple, rightTuple, concatNode, language);
                        }
                    }
                }
                if ((state0 & 0b100) != 0 /* is-active doIt(String) */ && v instanceof TruffleString) {
                    TruffleString left = (TruffleString) v;
                    if (w instanceof TruffleString) {
                        TruffleString right = (TruffleString) w;
                        // Specialization stores this node before setting bit 0b100, so a set bit
                        // normally comes with a non-null node. A null still falls through to
                        // specialization.
                        TruffleString.ConcatNode stringConcatNodeValue = stringConcatNode_.get(inliningTarget);
                        if (stringConcatNodeValue != null) {
                            return PySequenceConcatNode.doIt(left, right, stringConcatNodeValue);
                        }
                    }
                }
                if ((state0 & 0b1000) != 0 /* is-active doIt(fallback) */) {
                    // The fallback data is likewise published before bit 0b1000 is set.
                    FallbackData fallbackData = fallback_cache.get(inliningTarget);
                    if (fallbackData != null) {
                        // The guard keeps the fallback from taking inputs whose dedicated case is
                        // simply not yet active.
                        if (fallbackGuard_(state0, inliningTarget, v, w)) {
                            return PySequenceConcatNode.doIt(frameValue, fallbackData, v, w, INLINED_FALLBACK_GET_VCLASS, INLINED_FALLBACK_GET_V_SLOTS, INLINED_FALLBACK_GET_W_SLOTS, INLINED_FALLBACK_GET_W_CLASS, INLINED_FALLBACK_PY_SEQ_CHECK_V, INLINED_FALLBACK_PY_SEQ_CHECK_W, INLINED_FALLBACK_CALL_BINARY_OP1_NODE, INLINED_FALLBACK_HAS_NB_ADD_SLOT, INLINED_FALLBACK_HAS_NB_ADD_RESULT, INLINED_FALLBACK_CALL_BINARY_SLOT_NODE, INLINED_FALLBACK_RAISE_NODE);
                        }
                    }
                }
            }
            // Reached when no active case matched. Compiled code for this node is discarded so
            // that the bit set by specialization is included in the next compilation.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, v, w);
        }

        private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object v, Object w) {
            // The state is re-read and the cases are tried in the same order as execute. The first
            // match has its bit added and runs. Bits are only ever added, so the node only widens.
            // Example: list+list gives state 0b1, then "ab"+"cd" gives 0b101, and a list paired
            // with a tuple then adds 0b1000 for 0b1101.
            int state0 = state0_.get(inliningTarget);
            PythonLanguage language = null;
            if (v instanceof PList) {
                PList leftList = (PList) v;
                if (w instanceof PList) {
                    PList rightList = (PList) w;
                    if ((PGuards.isBuiltinList(leftList)) && (PGuards.isBuiltinList(rightList))) {
                        language = PythonLanguage.get(inliningTarget);
                        // The new bit is written before the case runs, so the next call takes the
                        // fast path even if this one throws.
                        state0 = state0 | 0b1 /* add-active doPList */;
                        state0_.set(inliningTarget, state0);
                        return PySequenceConcatNode.doPList(inliningTarget, leftList, rightList, concatNode, language);
                    }
                }
            }
            language = null;
            if (v instanceof PTuple) {
                PTuple leftTuple = (PTuple) v;
                if (w instanceof PTuple) {
                    PTuple rightTuple = (PTuple) w;
                    if ((PGuards.isBuiltinTuple(leftTuple)) && (PGuards.isBuiltinTuple(rightTuple))) {
                        language = PythonLanguage.get(inliningTarget);
                        state0 = state0 | 0b10 /* add-active doTuple */;
                        state0_.set(inliningTarget, state0);
                        return PySequenceConcatNode.doTuple(inliningTarget, leftTuple, rightTuple, concatNode, language);
                    }
                }
            }
            if (v instanceof TruffleString) {
                TruffleString left = (TruffleString) v;
                if (w instanceof TruffleString) {
                    TruffleString right = (TruffleString) w;
                    // A fresh ConcatNode is inserted as a child of the inlining target, which
                    // adopts it into the tree. requireNonNull enforces that this cache never holds
                    // the default null.
                    TruffleString.ConcatNode stringConcatNodeValue__ = (TruffleString.ConcatNode.create());
                    stringConcatNodeValue__ = inliningTarget.insert((stringConcatNodeValue__));
                    Objects.requireNonNull((stringConcatNodeValue__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the initialization of the inserted node before the
                    // reference is published. A reader that sees the reference then sees a fully
                    // built node, and the state bit is written last of all.
                    VarHandle.storeStoreFence();
                    stringConcatNode_.set(inliningTarget, stringConcatNodeValue__);
                    state0 = state0 | 0b100 /* add-active doIt(String) */;
                    state0_.set(inliningTarget, state0);
                    return PySequenceConcatNode.doIt(left, right, stringConcatNodeValue__);
                }
            }
            // Reached for any pair not matched above, such as a list with a tuple, subclass
            // instances, or non-sequence values. The fallback bit can coexist with the other
            // three.
            FallbackData fallbackData = ((FallbackData) inliningTarget.insert((new FallbackData())));
            VarHandle.storeStoreFence();
            fallback_cache.set(inliningTarget, fallbackData);
            state0 = state0 | 0b1000 /* add-active doIt(fallback) */;
            state0_.set(inliningTarget, state0);
            // fallbackData is passed where the helpers expect their inlining target, because their
            // state and children live in its fields.
            return PySequenceConcatNode.doIt(frameValue, fallbackData, v, w, INLINED_FALLBACK_GET_VCLASS, INLINED_FALLBACK_GET_V_SLOTS, INLINED_FALLBACK_GET_W_SLOTS, INLINED_FALLBACK_GET_W_CLASS, INLINED_FALLBACK_PY_SEQ_CHECK_V, INLINED_FALLBACK_PY_SEQ_CHECK_W, INLINED_FALLBACK_CALL_BINARY_OP1_NODE, INLINED_FALLBACK_HAS_NB_ADD_SLOT, INLINED_FALLBACK_HAS_NB_ADD_RESULT, INLINED_FALLBACK_CALL_BINARY_SLOT_NODE, INLINED_FALLBACK_RAISE_NODE);
        }

    }
    /**
     * Slow-path variant for callers without a specialized node. It keeps no state and fetches
     * uncached helper instances on every call.
     */
    @GeneratedBy(PySequenceConcatNode.class)
    @DenyReplace
    private static final class Uncached extends PySequenceConcatNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Node inliningTarget, Object v, Object w) {
            // Any compiled code reaching this point is invalidated, so this path always runs in
            // the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The order matches the inlined variant, so both variants choose the same case for the
            // same inputs.
            if (v instanceof PList) {
                PList leftList = (PList) v;
                if (w instanceof PList) {
                    PList rightList = (PList) w;
                    if ((PGuards.isBuiltinList(leftList)) && (PGuards.isBuiltinList(rightList))) {
                        // The language is looked up from this node on each call, not from
                        // inliningTarget.
                        return PySequenceConcatNode.doPList(inliningTarget, leftList, rightList, SequenceStorageNodesFactory.ConcatListOrTupleNodeGen.getUncached(), PythonLanguage.get(this));
                    }
                }
            }
            if (v instanceof PTuple) {
                PTuple leftTuple = (PTuple) v;
                if (w instanceof PTuple) {
                    PTuple rightTuple = (PTuple) w;
                    if ((PGuards.isBuiltinTuple(leftTuple)) && (PGuards.isBuiltinTuple(rightTuple))) {
                        return PySequenceConcatNode.doTuple(inliningTarget, leftTuple, rightTuple, SequenceStorageNodesFactory.ConcatListOrTupleNodeGen.getUncached(), PythonLanguage.get(this));
                    }
                }
            }
            if (v instanceof TruffleString) {
                TruffleString left = (TruffleString) v;
                if (w instanceof TruffleString) {
                    TruffleString right = (TruffleString) w;
                    return PySequenceConcatNode.doIt(left, right, TruffleString.ConcatNode.getUncached());
                }
            }
            // Everything not matched above goes to the fallback, with inliningTarget as the node
            // handed to the uncached helpers.
            return PySequenceConcatNode.doIt(frameValue, inliningTarget, v, w, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), GetClassNode.getUncached(), PySequenceCheckNodeGen.getUncached(), PySequenceCheckNodeGen.getUncached(), CallBinaryOp1NodeGen.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), TpSlotBinaryFuncFactory.CallSlotBinaryFuncNodeGen.getUncached(), PRaiseNode.getUncached());
        }
    }
}
