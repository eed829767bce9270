/*
 * Adds two Python values with a self-specializing node: execute runs only the paths already marked
 * active in state_0_, and on a miss drops to the interpreter, where executeAndSpecialize picks the
 * first path that accepts the operands, marks it active and runs it. Paths are tried in a fixed
 * order: int pair, long pair (plain doLL, or doLLOvf once plain has overflowed), double and mixed
 * double/long pairs, builtin list pair, builtin tuple pair, string pair, then a generic path built
 * from class and slot lookups that fallbackGuard keeps away from operands an earlier path could
 * take. The concat node and the generic path's helpers are inlined as static singletons whose
 * per-node state lives in state_1_ or in a FallbackData child created on first use. Uncached runs
 * the same order with no recorded state.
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
import com.oracle.graal.python.lib.fastpath.PyNumberAddFastPathsBase;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.truffle.PythonIntToLongTypesGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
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
 * Cached form with one instance per use site, made by create(). state_0_ records which paths have
 * been seen, so later calls test only those before falling back to specialization.
 */
@GeneratedBy(PyNumberAddNode.class)
public final class PyNumberAddNodeGen extends PyNumberAddNode {

    /**
     * Holds the state words and child slots used by the inlined helpers of the generic path. It is
     * inserted only when that path runs, so a node that only ever adds numbers, lists, tuples or
     * strings never allocates these fields. The static FALLBACK_* singletons read and write them
     * through the instance handed to them as target node.
     */
    @GeneratedBy(PyNumberAddNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Packed helper state: bits 0-11 for the left operand's class lookup, 12-19 and 20-27 for
         * the two slot lookups, 28 for the branch profile and 29 for the raise node, matching the
         * subUpdater ranges of the FALLBACK_* fields.
         */
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int fallback_state_0_;
        /**
         * Bits 0-11 hold the right operand's class lookup and bits 12-22 the slot-call node.
         */
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int fallback_state_1_;
        /**
         * Bits 0-27 belong to the CallBinaryOp1 helper.
         */
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int fallback_state_2_;
        /**
         * Child slots for the inlined helpers are bound by their name strings in the
         * ReferenceField calls below, so a renamed field here must be renamed in the matching
         * string too.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_getVClass__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private GetRegisteredClassNode fallback_getVClass__field2_;
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private Object fallback_getVSlots__field1_;
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private Object fallback_getWSlots__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_getWClass__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private GetRegisteredClassNode fallback_getWClass__field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private InteropLibrary fallback_callBinaryOp1Node__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private IsSubtypeNode fallback_callBinaryOp1Node__field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOp1Node__field3_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOp1Node__field4_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOp1Node__field5_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOp1Node__field6_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOp1Node__field7_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOp1Node__field8_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOp1Node__field9_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinaryOp1Node__field10_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinarySlotNode__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinarySlotNode__field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinarySlotNode__field3_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallNode fallback_callBinarySlotNode__field4_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinarySlotNode__field5_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node fallback_callBinarySlotNode__field6_;

        FallbackData() {
        }

        /**
         * Gives InlineSupport a lookup with access to the private fields of this class, so
         * StateField and ReferenceField in the outer class can bind them by name.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Shared stateless instance for callers without a node tree. Each call tests the paths in the
     * same order as executeAndSpecialize, using uncached helpers instead of recorded state.
     */
    @GeneratedBy(PyNumberAddNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberAddNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object xValue, Object yValue) {
            // Keeps this path out of compiled code: if compiled code reaches it, that code is
            // invalidated and execution goes on in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (xValue instanceof Integer) {
                int xValue_ = (int) xValue;
                if (yValue instanceof Integer) {
                    int yValue_ = (int) yValue;
                    // An ArithmeticException from doII is swallowed, so the same ints fall through
                    // to the long path below.
                    try {
                        return PyNumberAddFastPathsBase.doII(xValue_, yValue_);
                    } catch (ArithmeticException ex) {
                    }
                }
            }
            if (PythonIntToLongTypesGen.isImplicitLong(xValue)) {
                long xValue_ = PythonIntToLongTypesGen.asImplicitLong(xValue);
                if (PythonIntToLongTypesGen.isImplicitLong(yValue)) {
                    long yValue_ = PythonIntToLongTypesGen.asImplicitLong(yValue);
                    try {
                        return PyNumberAddFastPathsBase.doLL(xValue_, yValue_);
                    } catch (ArithmeticException ex) {
                        // Where the cached node records an exclusion and re-specializes, this
                        // retries the same longs at once with doLLOvf.
                        return PyNumberAddFastPathsBase.doLLOvf(xValue_, yValue_, PythonLanguage.get(this));
                    }
                }
            }
            if (xValue instanceof Double) {
                double xValue_ = (double) xValue;
                if (yValue instanceof Double) {
                    double yValue_ = (double) yValue;
                    return PyNumberAddFastPathsBase.doDD(xValue_, yValue_);
                }
                if (PythonIntToLongTypesGen.isImplicitLong(yValue)) {
                    long yValue_ = PythonIntToLongTypesGen.asImplicitLong(yValue);
                    return PyNumberAddFastPathsBase.doDL(xValue_, yValue_);
                }
            }
            if (PythonIntToLongTypesGen.isImplicitLong(xValue)) {
                long xValue_ = PythonIntToLongTypesGen.asImplicitLong(xValue);
                if (yValue instanceof Double) {
                    double yValue_ = (double) yValue;
                    return PyNumberAddFastPathsBase.doLD(xValue_, yValue_);
                }
            }
            if (xValue instanceof PList) {
                PList xValue_ = (PList) xValue;
                if (yValue instanceof PList) {
                    PList yValue_ = (PList) yValue;
                    // Only lists accepted by isBuiltinList take the concat path; any others go on
                    // through the later checks to the generic call at the end.
                    if (PGuards.isBuiltinList(xValue_) && PGuards.isBuiltinList(yValue_)) {
                        return PyNumberAddNode.doPList(xValue_, yValue_, PythonLanguage.get(this), this, SequenceStorageNodesFactory.ConcatListOrTupleNodeGen.getUncached());
                    }
                }
            }
            if (xValue instanceof PTuple) {
                PTuple xValue_ = (PTuple) xValue;
                if (yValue instanceof PTuple) {
                    PTuple yValue_ = (PTuple) yValue;
                    if (PGuards.isBuiltinTuple(xValue_) && PGuards.isBuiltinTuple(yValue_)) {
                        return PyNumberAddNode.doTuple(xValue_, yValue_, PythonLanguage.get(this), this, SequenceStorageNodesFactory.ConcatListOrTupleNodeGen.getUncached());
                    }
                }
            }
            if (xValue instanceof TruffleString) {
                TruffleString xValue_ = (TruffleString) xValue;
                if (yValue instanceof TruffleString) {
                    TruffleString yValue_ = (TruffleString) yValue;
                    return PyNumberAddNode.doIt(xValue_, yValue_, TruffleString.ConcatNode.getUncached());
                }
            }
            // Anything not matched above, including lists or tuples that fail the builtin checks,
            // ends in the generic doIt with uncached helpers.
            return PyNumberAddNode.doIt(frameValue, xValue, yValue, this, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), GetClassNode.getUncached(), CallBinaryOp1NodeGen.getUncached(), InlinedBranchProfile.getUncached(), TpSlotBinaryFuncFactory.CallSlotBinaryFuncNodeGen.getUncached(), PRaiseNode.getUncached());
        }

    }

    /**
     * Bits 0-30 of state_1_ belong to the inlined concat node, which uses this node as target and
     * concatNode_field1_ as its child slot; the list and tuple paths share this one node.
     */
    private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    private static final SequenceStorageNodes.ConcatListOrTupleNode CONCAT_NODE = SequenceStorageNodesFactory.ConcatListOrTupleNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.ConcatListOrTupleNode.class, STATE_1_UPDATER.subUpdater(0, 31), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "concatNode_field1_", com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.ConcatBaseNode.class)));
    /**
     * Each fallback helper is a static singleton that gets a FallbackData instance as target and
     * keeps its state in a disjoint bit range of that instance's fallback_state_* words; for
     * example FALLBACK_GET_VSLOTS owns the 8 bits starting at 12 of fallback_state_0_
     * (subUpdater(12, 8)).
     */
    private static final InlineSupport.StateField FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_0_");
    private static final GetClassNode FALLBACK_GET_VCLASS = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.nodes.object.GetClassNode.class, FALLBACK_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_getVClass__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_getVClass__field2_", com.oracle.graal.python.nodes.object.GetRegisteredClassNode.class)));
    private static final TpSlots.GetCachedTpSlotsNode FALLBACK_GET_VSLOTS = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.builtins.objects.type.TpSlots.GetCachedTpSlotsNode.class, FALLBACK_STATE_0_UPDATER.subUpdater(12, 8), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_getVSlots__field1_", Object.class)));
    private static final TpSlots.GetCachedTpSlotsNode FALLBACK_GET_WSLOTS = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.builtins.objects.type.TpSlots.GetCachedTpSlotsNode.class, FALLBACK_STATE_0_UPDATER.subUpdater(20, 8), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_getWSlots__field1_", Object.class)));
    private static final InlineSupport.StateField FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_1_");
    private static final GetClassNode FALLBACK_GET_WCLASS = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.nodes.object.GetClassNode.class, FALLBACK_STATE_1_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_getWClass__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_getWClass__field2_", com.oracle.graal.python.nodes.object.GetRegisteredClassNode.class)));
    private static final InlineSupport.StateField FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_2_");
    private static final CallBinaryOp1Node FALLBACK_CALL_BINARY_OP1 = CallBinaryOp1NodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.lib.CallBinaryOp1Node.class, FALLBACK_STATE_2_UPDATER.subUpdater(0, 28), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOp1Node__field1_", InteropLibrary.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOp1Node__field2_", IsSubtypeNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOp1Node__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOp1Node__field4_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOp1Node__field5_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOp1Node__field6_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOp1Node__field7_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOp1Node__field8_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOp1Node__field9_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOp1Node__field10_", Node.class)));
    /**
     * One bit, bit 28, is enough here: the profile only records whether its branch was ever taken.
     */
    private static final InlinedBranchProfile FALLBACK_HAS_NB_ADD_RESULT = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(com.oracle.truffle.api.profiles.InlinedBranchProfile.class, FALLBACK_STATE_0_UPDATER.subUpdater(28, 1)));
    private static final TpSlotBinaryFunc.CallSlotBinaryFuncNode FALLBACK_CALL_BINARY_SLOT = TpSlotBinaryFuncFactory.CallSlotBinaryFuncNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFunc.CallSlotBinaryFuncNode.class, FALLBACK_STATE_1_UPDATER.subUpdater(12, 11), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinarySlotNode__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinarySlotNode__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinarySlotNode__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinarySlotNode__field4_", CallNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinarySlotNode__field5_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinarySlotNode__field6_", Node.class)));
    private static final PRaiseNode FALLBACK_RAISE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.nodes.PRaiseNode.class, FALLBACK_STATE_0_UPDATER.subUpdater(29, 1)));

    /**
     * Bits: 0x1 Int active, 0x2 Int excluded, 0x4 Long active, 0x8 Long excluded, 0x10 doLLOvf
     * active, 0x20 double+double, 0x40 double+long, 0x80 long+double, 0x100 list, 0x200 tuple,
     * 0x400 string, 0x800 fallback; bits 12-13 gather the implicit-long kinds seen for x, bits
     * 14-15 those for y. Compiled code treats it as constant, so every write follows an
     * invalidation.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Only the concat node's bits live here.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.ConcatBaseNode concatNode_field1_;
    /**
     * Set on the first string pair; execute treats null as a miss.
     */
    @Node.Child private TruffleString.ConcatNode textConcatNode;
    /**
     * Holder for the generic path's helper state, null until that path first runs.
     */
    @Node.Child private PyNumberAddNodeGen.FallbackData fallbackCache;

    private PyNumberAddNodeGen() {
    }

    /**
     * Returns true only when no earlier path would accept the operands, so the generic path does
     * not take inputs that could still be specialized. Checks for paths already active are
     * skipped, since execute tests those first and would have returned. Example: with state 0 and
     * two Doubles, 0x20 is clear, so this returns false and execute falls to executeAndSpecialize,
     * which activates Double(double, double).
     */
    private boolean fallbackGuard(int state, Object xValue, Object yValue) {
        // When both operands convert to long, the guard fails unless doLLOvf (0x10) is active and
        // all four kind bits 12-15 (0xf000) are set.
        if ((state & 0x10) != 0 && (state & 0xf000) == 0xf000
                        || !PythonIntToLongTypesGen.isImplicitLong(xValue) || !PythonIntToLongTypesGen.isImplicitLong(yValue)) {
            if (xValue instanceof Double) {
                if ((state & 0x20) == 0 /* is-not-active Double(double, double) */ && yValue instanceof Double) {
                    return false;
                }
                // A long right operand blocks the fallback unless Double(double, long) is active
                // with both y kind bits (0xc000) set.
                if (((state & 0x40) == 0 /* is-not-active Double(double, long) */
                                || (state & 0xc000) != 0xc000)
                                && PythonIntToLongTypesGen.isImplicitLong(yValue)) {
                    return false;
                }
            }
            // Same rule for a long left operand with a Double right one, using Double(long,
            // double) and the x kind bits (0x3000).
            if ((state & 0x80) != 0 /* is-active Double(long, double) */ && (state & 0x3000) == 0x3000
                            || !PythonIntToLongTypesGen.isImplicitLong(xValue) || !(yValue instanceof Double)) {
                // Builtin list and tuple pairs are rejected whatever the state bits say.
                if (xValue instanceof PList && yValue instanceof PList) {
                    PList xValue_ = (PList) xValue;
                    if (PGuards.isBuiltinList(xValue_)) {
                        PList yValue_ = (PList) yValue;
                        if (PGuards.isBuiltinList(yValue_)) {
                            return false;
                        }
                    }
                }
                if (xValue instanceof PTuple && yValue instanceof PTuple) {
                    PTuple xValue_ = (PTuple) xValue;
                    if (PGuards.isBuiltinTuple(xValue_)) {
                        PTuple yValue_ = (PTuple) yValue;
                        if (PGuards.isBuiltinTuple(yValue_)) {
                            return false;
                        }
                    }
                }
                // String pairs are rejected only while the string path is not yet active.
                if ((state & 0x400) == 0 /* is-not-active Str(TruffleString, TruffleString) */ && xValue instanceof TruffleString && yValue instanceof TruffleString) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Fast path: tests only the paths whose active bits are set, in the fixed order; anything that
     * falls through reaches the invalidate-and-specialize call at the end.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object xValue, Object yValue) {
        int state_0 = state_0_;
        // 0xff5 is every active bit without the exclusion bits 0x2 and 0x8; a fresh node with
        // state 0 goes straight to specialization.
        if ((state_0 & 0xff5) != 0 /* is-active */) {
            if ((state_0 & 0x1) != 0 /* is-active Int(int, int) */ && xValue instanceof Integer) {
                int xValue_ = (int) xValue;
                if (yValue instanceof Integer) {
                    int yValue_ = (int) yValue;
                    try {
                        return PyNumberAddFastPathsBase.doII(xValue_, yValue_);
                    } catch (ArithmeticException ex) {
                        // On ArithmeticException the Int path is retired for good: state 0x1
                        // becomes 0x0, then 0x2, and the same ints are re-dispatched, now skipping
                        // Int.
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state_0 = state_0_;
                        state_0 = state_0 & 0xfffffffe /* remove-active Int(int, int) */;
                        state_0 = state_0 | 0x2 /* add-excluded Int(int, int) */;
                        state_0_ = state_0;
                        return executeAndSpecialize(frameValue, xValue_, yValue_);
                    }
                }
            }
            // 0x14 means either long path is active. The recorded kind bits, two per operand, are
            // passed to isImplicitLong and asImplicitLong to select the conversion.
            if ((state_0 & 0x14) != 0 && PythonIntToLongTypesGen.isImplicitLong((state_0 & 0x3000) >>> 12 /* extract-active Long(long, long) */, xValue)) {
                long xValue_ = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0x3000) >>> 12 /* extract-active Long(long, long) */, xValue);
                if (PythonIntToLongTypesGen.isImplicitLong((state_0 & 0xc000) >>> 14 /* extract-active Long(long, long) */, yValue)) {
                    long yValue_ = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0xc000) >>> 14 /* extract-active Long(long, long) */, yValue);
                    // Both long paths share the conversion above: 0x4 runs doLL and retires itself
                    // on ArithmeticException just like Int, while 0x10 runs doLLOvf, which also
                    // needs the language.
                    if ((state_0 & 0x4) != 0 /* is-active Long(long, long) */) {
                        try {
                            return PyNumberAddFastPathsBase.doLL(xValue_, yValue_);
                        } catch (ArithmeticException ex) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            state_0 = state_0_;
                            state_0 = state_0 & 0xfffffffb /* remove-active Long(long, long) */;
                            state_0 = state_0 | 0x8 /* add-excluded Long(long, long) */;
                            state_0_ = state_0;
                            return executeAndSpecialize(frameValue, xValue_, yValue_);
                        }
                    } else if ((state_0 & 0x10) != 0) {
                        PythonLanguage pInt_getLanguage__tprov8value = PythonLanguage.get(this);
                        return PyNumberAddFastPathsBase.doLLOvf(xValue_, yValue_, pInt_getLanguage__tprov8value);
                    }
                }
            }
            if ((state_0 & 0x60) != 0 /* is-active Double(double, double) || Double(double, long) */ && xValue instanceof Double) {
                double xValue_ = (double) xValue;
                if ((state_0 & 0x20) != 0 /* is-active Double(double, double) */ && yValue instanceof Double) {
                    double yValue_ = (double) yValue;
                    return PyNumberAddFastPathsBase.doDD(xValue_, yValue_);
                } else if ((state_0 & 0x40) != 0 /* is-active Double(double, long) */ && PythonIntToLongTypesGen.isImplicitLong((state_0 & 0xc000) >>> 14 /* extract-active Double(double, long) */, yValue)) {
                    long yValue_ = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0xc000) >>> 14 /* extract-active Double(double, long) */, yValue);
                    return PyNumberAddFastPathsBase.doDL(xValue_, yValue_);
                }
            }
            // Bits 12-13 are likewise shared with the x kind of Long(long, long).
            if ((state_0 & 0x80) != 0 /* is-active Double(long, double) */ && PythonIntToLongTypesGen.isImplicitLong((state_0 & 0x3000) >>> 12 /* extract-active Double(long, double) */, xValue)) {
                long xValue_ = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0x3000) >>> 12 /* extract-active Double(long, double) */, xValue);
                if (yValue instanceof Double) {
                    double yValue_ = (double) yValue;
                    return PyNumberAddFastPathsBase.doLD(xValue_, yValue_);
                }
            }
            if ((state_0 & 0x100) != 0 /* is-active Plist(PList, PList) */ && xValue instanceof PList) {
                PList xValue_ = (PList) xValue;
                if (yValue instanceof PList) {
                    PList yValue_ = (PList) yValue;
                    if (PGuards.isBuiltinList(xValue_) && PGuards.isBuiltinList(yValue_)) {
                        PythonLanguage pList_getLanguage__tprov8value = PythonLanguage.get(this);
                        Node plist_target__tprov8value = this;
                        // The inlined CONCAT_NODE keeps its state in this node's state_1_, hence
                        // this is passed as its target.
                        return PyNumberAddNode.doPList(xValue_, yValue_, pList_getLanguage__tprov8value, plist_target__tprov8value, CONCAT_NODE);
                    }
                }
            }
            if ((state_0 & 0x200) != 0 /* is-active Tuple(PTuple, PTuple) */ && xValue instanceof PTuple) {
                PTuple xValue_ = (PTuple) xValue;
                if (yValue instanceof PTuple) {
                    PTuple yValue_ = (PTuple) yValue;
                    if (PGuards.isBuiltinTuple(xValue_) && PGuards.isBuiltinTuple(yValue_)) {
                        PythonLanguage ptuple_getLanguage__tprov8value = PythonLanguage.get(this);
                        Node ptuple_target__tprov8value = this;
                        return PyNumberAddNode.doTuple(xValue_, yValue_, ptuple_getLanguage__tprov8value, ptuple_target__tprov8value, CONCAT_NODE);
                    }
                }
            }
            if ((state_0 & 0x400) != 0 /* is-active Str(TruffleString, TruffleString) */ && xValue instanceof TruffleString) {
                TruffleString xValue_ = (TruffleString) xValue;
                if (yValue instanceof TruffleString) {
                    TruffleString yValue_ = (TruffleString) yValue;
                    TruffleString.ConcatNode str_doIt_concat__tprov10node__ = this.textConcatNode;
                    // A null child counts as a miss and leads to specialization.
                    if (str_doIt_concat__tprov10node__ != null) {
                        return PyNumberAddNode.doIt(xValue_, yValue_, str_doIt_concat__tprov10node__);
                    }
                }
            }
            // fallbackGuard is checked with the current state, so operands that a still inactive
            // path could take are sent to specialization instead of the generic path.
            if ((state_0 & 0x800) != 0 /* is-active Fallback(Object, Object) */) {
                PyNumberAddNodeGen.FallbackData s13_ = this.fallbackCache;
                if (s13_ != null) {
                    Node fallback_target__tprov8value = s13_;
                    if (fallbackGuard(state_0, xValue, yValue)) {
                        return PyNumberAddNode.doIt(frameValue, xValue, yValue, fallback_target__tprov8value, FALLBACK_GET_VCLASS, FALLBACK_GET_VSLOTS, FALLBACK_GET_WSLOTS, FALLBACK_GET_WCLASS, FALLBACK_CALL_BINARY_OP1, FALLBACK_HAS_NB_ADD_RESULT, FALLBACK_CALL_BINARY_SLOT, FALLBACK_RAISE);
                    }
                }
            }
        }
        // Reached when no active path matched; state is about to change, so compiled code that
        // assumed the old state is discarded first.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, xValue, yValue);
    }

    /**
     * Slow path, run in the interpreter: picks the first path whose checks accept the operands and
     * that is neither excluded nor replaced, sets its bits in state_0_ before running it, and
     * returns its result. Some paths may later exclude themselves and call this again with the
     * same operands.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object xValue, Object yValue) {
        int state_0 = state_0_;
        // Int is offered only while neither long path is active (0x14) and Int was never excluded,
        // so once a long path exists, int pairs go there too.
        if ((state_0 & 0x14) == 0 && (state_0 & 0x2) == 0 /* is-not-excluded Int(int, int) */ && xValue instanceof Integer) {
            int xValue_ = (int) xValue;
            if (yValue instanceof Integer) {
                int yValue_ = (int) yValue;
                state_0 = state_0 | 0x1 /* add-active Int(int, int) */;
                state_0_ = state_0;
                try {
                    return PyNumberAddFastPathsBase.doII(xValue_, yValue_);
                } catch (ArithmeticException ex) {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    state_0 = state_0_;
                    state_0 = state_0 & 0xfffffffe /* remove-active Int(int, int) */;
                    state_0 = state_0 | 0x2 /* add-excluded Int(int, int) */;
                    state_0_ = state_0;
                    // The ints recurse boxed; Int is now excluded, so the recursion takes a long
                    // path.
                    return executeAndSpecialize(frameValue, xValue_, yValue_);
                }
            }
        }
        int xValue_Cast0;
        // specializeImplicitLong gives a nonzero kind code, or 0 when the value cannot become a
        // long; the code is stored so execute can repeat the same conversion.
        if ((xValue_Cast0 = PythonIntToLongTypesGen.specializeImplicitLong(xValue)) != 0) {
            long xValue_ = PythonIntToLongTypesGen.asImplicitLong(xValue_Cast0, xValue);
            int yValue_Cast1;
            if ((yValue_Cast1 = PythonIntToLongTypesGen.specializeImplicitLong(yValue)) != 0) {
                long yValue_ = PythonIntToLongTypesGen.asImplicitLong(yValue_Cast1, yValue);
                // After plain doLL has overflowed once (0x8) or doLLOvf is active (0x10), plain
                // doLL is never chosen again.
                if ((state_0 & 0x10) == 0 && (state_0 & 0x8) == 0 /* is-not-excluded Long(long, long) */) {
                    // Long replaces Int: from state 0x1 with kinds cx and cy, the new state is 0x4
                    // | cx << 12 | cy << 14.
                    state_0 = state_0 & 0xfffffffe /* remove-active Int(int, int) */;
                    state_0 = state_0 | xValue_Cast0 << 12 /* set-active-index Long(long, long) */;
                    state_0 = state_0 | yValue_Cast1 << 14 /* set-active-index Long(long, long) */;
                    state_0 = state_0 | 0x4 /* add-active Long(long, long) */;
                    state_0_ = state_0;
                    try {
                        return PyNumberAddFastPathsBase.doLL(xValue_, yValue_);
                    } catch (ArithmeticException ex) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state_0 = state_0_;
                        state_0 = state_0 & 0xfffffffb /* remove-active Long(long, long) */;
                        state_0 = state_0 | 0x8 /* add-excluded Long(long, long) */;
                        state_0_ = state_0;
                        return executeAndSpecialize(frameValue, xValue_, yValue_);
                    }
                } else {
                    PythonLanguage language = null;
                    language = PythonLanguage.get(this);
                    // 0xfffffffa clears both 0x1 and 0x4, so from now on doLLOvf alone handles
                    // long pairs; e.g. 0x2 | 0x8 | 0x4 with kinds cx, cy becomes 0xa | cx << 12 |
                    // cy << 14 | 0x10.
                    state_0 = state_0 & 0xfffffffa /* remove-active Int(int, int) || Long(long, long) */;
                    state_0 = state_0 | xValue_Cast0 << 12;
                    state_0 = state_0 | yValue_Cast1 << 14;
                    state_0 = state_0 | 0x10;
                    state_0_ = state_0;
                    return PyNumberAddFastPathsBase.doLLOvf(xValue_, yValue_, language);
                }
            }
        }
        if (xValue instanceof Double) {
            double xValue_ = (double) xValue;
            if (yValue instanceof Double) {
                double yValue_ = (double) yValue;
                state_0 = state_0 | 0x20 /* add-active Double(double, double) */;
                state_0_ = state_0;
                return PyNumberAddFastPathsBase.doDD(xValue_, yValue_);
            } else {
                int yValue_Cast1 = PythonIntToLongTypesGen.specializeImplicitLong(yValue);
                if (yValue_Cast1 != 0) {
                    long yValue_ = PythonIntToLongTypesGen.asImplicitLong(yValue_Cast1, yValue);
                    // Kind codes are ORed in, so bits 14-15 gather every kind seen by
                    // Double(double, long) and Long(long, long) together.
                    state_0 = state_0 | yValue_Cast1 << 14 /* set-active-index Double(double, long) */;
                    state_0 = state_0 | 0x40 /* add-active Double(double, long) */;
                    state_0_ = state_0;
                    return PyNumberAddFastPathsBase.doDL(xValue_, yValue_);
                }
            }
        }
        if ((xValue_Cast0 = PythonIntToLongTypesGen.specializeImplicitLong(xValue)) != 0) {
            long xValue_ = PythonIntToLongTypesGen.asImplicitLong(xValue_Cast0, xValue);
            if (yValue instanceof Double) {
                double yValue_ = (double) yValue;
                // Bits 12-13 likewise gather x kinds across Double(long, double) and the long
                // paths.
                state_0 = state_0 | xValue_Cast0 << 12 /* set-active-index Double(long, double) */;
                state_0 = state_0 | 0x80 /* add-active Double(long, double) */;
                state_0_ = state_0;
                return PyNumberAddFastPathsBase.doLD(xValue_, yValue_);
            }
        }
        PythonLanguage language = null;
        Node plist_target__tprov8value = null;
        if (xValue instanceof PList) {
            PList xValue_ = (PList) xValue;
            if (yValue instanceof PList) {
                PList yValue_ = (PList) yValue;
                if (PGuards.isBuiltinList(xValue_) && PGuards.isBuiltinList(yValue_)) {
                    language = PythonLanguage.get(this);
                    plist_target__tprov8value = this;
                    state_0 = state_0 | 0x100 /* add-active Plist(PList, PList) */;
                    state_0_ = state_0;
                    return PyNumberAddNode.doPList(xValue_, yValue_, language, plist_target__tprov8value, CONCAT_NODE);
                }
            }
        }
        PythonLanguage pTuple_getLanguage__tprov8value_ = null;
        Node ptuple_target__tprov8value_ = null;
        if (xValue instanceof PTuple) {
            PTuple xValue_ = (PTuple) xValue;
            if (yValue instanceof PTuple) {
                PTuple yValue_ = (PTuple) yValue;
                if (PGuards.isBuiltinTuple(xValue_) && PGuards.isBuiltinTuple(yValue_)) {
                    pTuple_getLanguage__tprov8value_ = PythonLanguage.get(this);
                    ptuple_target__tprov8value_ = this;
                    state_0 = state_0 | 0x200 /* add-active Tuple(PTuple, PTuple) */;
                    state_0_ = state_0;
                    return PyNumberAddNode.doTuple(xValue_, yValue_, pTuple_getLanguage__tprov8value_, ptuple_target__tprov8value_, CONCAT_NODE);
                }
            }
        }
        if (xValue instanceof TruffleString) {
            TruffleString xValue_ = (TruffleString) xValue;
            if (yValue instanceof TruffleString) {
                TruffleString yValue_ = (TruffleString) yValue;
                // The concat child is inserted into the tree before it is published; the fence
                // makes the node's own writes visible before the field that execute reads, and bit
                // 0x400 is set only after that.
                TruffleString.ConcatNode str_doIt_concat__tprov10node__ = (TruffleString.ConcatNode) this.insert((TruffleString.ConcatNode.create()));
                Objects.requireNonNull(str_doIt_concat__tprov10node__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.textConcatNode = str_doIt_concat__tprov10node__;
                state_0 = state_0 | 0x400 /* add-active Str(TruffleString, TruffleString) */;
                state_0_ = state_0;
                return PyNumberAddNode.doIt(xValue_, yValue_, str_doIt_concat__tprov10node__);
            }
        }
        {
            // No specific path applies: a new FallbackData is inserted and published as
            // fallbackCache each time this point is reached, bit 0x800 is set, and the generic
            // doIt runs with the holder as target for the inlined helpers.
            Node fallback_target__tprov8value = null;
            PyNumberAddNodeGen.FallbackData fallback_fallbackData;
            fallback_fallbackData = (PyNumberAddNodeGen.FallbackData) this.insert(new PyNumberAddNodeGen.FallbackData());
            fallback_target__tprov8value = fallback_fallbackData;
            // Orders the holder's initialization before its publication in fallbackCache, which
            // execute reads without locking.
            VarHandle.storeStoreFence();
            this.fallbackCache = fallback_fallbackData;
            state_0 = state_0 | 0x800 /* add-active Fallback(Object, Object) */;
            state_0_ = state_0;
            return PyNumberAddNode.doIt(frameValue, xValue, yValue, fallback_target__tprov8value, FALLBACK_GET_VCLASS, FALLBACK_GET_VSLOTS, FALLBACK_GET_WSLOTS, FALLBACK_GET_WCLASS, FALLBACK_CALL_BINARY_OP1, FALLBACK_HAS_NB_ADD_RESULT, FALLBACK_CALL_BINARY_SLOT, FALLBACK_RAISE);
        }
    }

    /**
     * Returns a new cached node with state 0, so its first call always goes through
     * specialization.
     */
    @NeverDefault
    public static PyNumberAddNode create() {
        return new PyNumberAddNodeGen();
    }

    /**
     * Returns the single shared Uncached instance; it holds no state, so it can serve any caller.
     */
    @NeverDefault
    public static PyNumberAddNode getUncached() {
        return UNCACHED;
    }

    /**
     * Created once per class load and handed out by getUncached.
     */
    private static final PyNumberAddNodeGen.Uncached UNCACHED = new PyNumberAddNodeGen.Uncached();

}
