/*
 * Performs an in-place addition of two values, sending pairs of boxed ints, implicit longs and
 * doubles to the add routines in PyNumberAddFastPathsBase and every other pair to
 * PyNumberInPlaceAddNode.doIt with a set of inlined helper nodes. The cached node keeps a bit set
 * in state_0_ that records which typed paths are active or excluded and how each operand was
 * widened to long. execute tests only those recorded paths, and any miss goes to
 * executeAndSpecialize, which picks a path, records it and runs it. The fallback path keeps all
 * its helper state in a lazily inserted FallbackData child. Uncached runs the same path order on
 * every call without recording anything.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotBinaryFuncFactory;
import com.oracle.graal.python.lib.fastpath.PyNumberAddFastPathsBase;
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

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Layout of state_0_: bit 0 doII active, bit 1 doII excluded, bit 2 doLL active, bit 3 doLL
 * excluded, bit 4 doLLOvf, bit 5 doDD, bit 6 doDL, bit 7 doLD, bit 8 fallback, bits 9-10 the
 * long-cast mask for arg0 and bits 11-12 the long-cast mask for arg1.
 */
@GeneratedBy(PyNumberInPlaceAddNode.class)
public final class PyNumberInPlaceAddNodeGen extends PyNumberInPlaceAddNode {

    /**
     * First FallbackData state word, split between inlined helpers by bit range: 0-11 getVClass,
     * 12-19 getVSlots, 20-27 getWSlots, 28-30 the three branch profiles and 31 the raise node. The
     * ranges must not overlap, or one helper would overwrite another's state.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_ADD_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    /**
     * Class lookup for the first operand, keeping its state in bits 0-11 of fallback_state_0_ and
     * its two children in FallbackData fields found by name through lookup_, so renaming such a
     * field makes class initialization fail.
     */
    private static final GetClassNode INLINED_FALLBACK_GET_VCLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, FALLBACK_PY_NUMBER_IN_PLACE_ADD_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getVClass__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getVClass__field2_", GetRegisteredClassNode.class)));
    /**
     * Slot lookup for the first operand's class: 8 state bits starting at bit 12, plus one cached
     * Object field.
     */
    private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_VSLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, FALLBACK_PY_NUMBER_IN_PLACE_ADD_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(12, 8), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getVSlots__field1_", Object.class)));
    /**
     * Same slot lookup for the second operand, with its 8 bits starting at bit 20 of the same
     * word.
     */
    private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_WSLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, FALLBACK_PY_NUMBER_IN_PLACE_ADD_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(20, 8), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getWSlots__field1_", Object.class)));
    /**
     * Second state word: bits 0-11 for getWClass, and bits 12-23 for the first part of
     * callBinaryIOp1Node's state.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_ADD_NODE_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");
    private static final GetClassNode INLINED_FALLBACK_GET_WCLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, FALLBACK_PY_NUMBER_IN_PLACE_ADD_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getWClass__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getWClass__field2_", GetRegisteredClassNode.class)));
    /**
     * Third state word. All of bits 0-27 go to callBinaryIOp1Node, whose state therefore spans two
     * words: 12 bits here plus 28 bits there.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_ADD_NODE_FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_2_");
    /**
     * Binary in-place call helper. Its state is split across fallback_state_1_ bits 12-23 and
     * fallback_state_2_ bits 0-27, and its sixteen children live in field2 through field17.
     */
    private static final CallBinaryIOp1Node INLINED_FALLBACK_CALL_BINARY_IOP1NODE_ = CallBinaryIOp1NodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryIOp1Node.class, FALLBACK_PY_NUMBER_IN_PLACE_ADD_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(12, 12), FALLBACK_PY_NUMBER_IN_PLACE_ADD_NODE_FALLBACK_STATE_2_UPDATER.subUpdater(0, 28), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field4_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field5_", CallNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field6_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field7_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field8_", InteropLibrary.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field9_", IsSubtypeNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field10_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field11_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field12_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field13_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field14_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field15_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field16_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field17_", Node.class)));
    /**
     * One-bit branch profiles at bits 28, 29 and 30 of fallback_state_0_. Each bit is set the
     * first time its branch is entered, and from then on compiled code keeps that branch.
     */
    private static final InlinedBranchProfile INLINED_FALLBACK_HAS_NB_ADD_RESULT_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, FALLBACK_PY_NUMBER_IN_PLACE_ADD_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(28, 1)));
    private static final InlinedBranchProfile INLINED_FALLBACK_HAS_INPLACE_CONCAT_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, FALLBACK_PY_NUMBER_IN_PLACE_ADD_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(29, 1)));
    private static final InlinedBranchProfile INLINED_FALLBACK_HAS_CONCAT_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, FALLBACK_PY_NUMBER_IN_PLACE_ADD_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(30, 1)));
    /**
     * Fourth state word, which holds only the 11 state bits of the slot-call helper.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_ADD_NODE_FALLBACK_STATE_3_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_3_");
    private static final TpSlotBinaryFunc.CallSlotBinaryFuncNode INLINED_FALLBACK_CALL_BINARY_SLOT_NODE_ = TpSlotBinaryFuncFactory.CallSlotBinaryFuncNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotBinaryFunc.CallSlotBinaryFuncNode.class, FALLBACK_PY_NUMBER_IN_PLACE_ADD_NODE_FALLBACK_STATE_3_UPDATER.subUpdater(0, 11), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field4_", CallNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field5_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinarySlotNode__field6_", Node.class)));
    /**
     * The raise node takes bit 31, the last free bit of fallback_state_0_.
     */
    private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, FALLBACK_PY_NUMBER_IN_PLACE_ADD_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(31, 1)));

    /**
     * Single shared instance handed out by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Compiled code treats this field as a constant, so each write to it is preceded by
     * transferToInterpreterAndInvalidate to discard code built on the old value.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Stays null until the fallback path is first chosen; it then holds the state and children of
     * every inlined fallback helper.
     */
    @Child private FallbackData fallback_cache;

    private PyNumberInPlaceAddNodeGen() {
    }

    /**
     * Returns true only when no typed path would accept the pair, so that ints, longs and doubles
     * never reach the generic fallback. Where a typed path is already active with every cast it
     * could need, such a pair was already taken before this guard runs, so that test is skipped.
     */
    private boolean fallbackGuard_(int state, Object arg0Value, Object arg1Value) {
        // Example: with bit 4 set and bits 9-12 equal to 0b1111, the long pair test is skipped.
        // Otherwise two implicit longs reject the fallback. doLL is not consulted here because it
        // can be excluded while doLLOvf takes the long pairs.
        if (((state & 0b10000) == 0 /* doLLOvf(long, long) not active */ || (state & 0b1111000000000) != 0b1111000000000 /* not all implicit long casts set */) && PythonIntToLongTypesGen.isImplicitLong(arg0Value) && PythonIntToLongTypesGen.isImplicitLong(arg1Value)) {
            return false;
        }
        // A double first operand is refused when the second operand is a double (unless doDD is
        // active and would already have taken it) or when it is an implicit long that doDL has not
        // yet covered with all its arg1 casts.
        if ((arg0Value instanceof Double)) {
            if ((state & 0b100000) == 0 /* doDD(double, double) not active */ && (arg1Value instanceof Double)) {
                return false;
            }
            if ((state & 0b1000000) == 0 /* doDL(double, long) not active */ || (state & 0b1100000000000) != 0b1100000000000 /* not all arg1 implicit long casts set */) {
                if (PythonIntToLongTypesGen.isImplicitLong(arg1Value)) {
                    return false;
                }
            }
        }
        // When doLD is active and both arg0 cast bits are set, long/double pairs were already
        // consumed, so the guard returns true. Otherwise an implicit long followed by a double is
        // left for doLD.
        if ((state & 0b10000000) != 0 /* doLD(long, double) active */ && (state & 0b11000000000) == 0b11000000000 /* all arg0 implicit long casts set */) {
            return true;
        } else {
            if (PythonIntToLongTypesGen.isImplicitLong(arg0Value) && ((arg1Value instanceof Double))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tries the active paths in a fixed order: int pair, long pair, double first operand,
     * long/double pair, then fallback. The first match returns, and when nothing matches, control
     * falls to the end.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        // The field is read once into a local so every test in this call sees one value, even if a
        // concurrent specialization rewrites the field.
        int state_0 = state_0_;
        // The mask 0b111110101 covers bits 0, 2, 4, 5, 6, 7 and 8, the active flags only. Excluded
        // flags and cast bits don't count, so a new node with state 0 goes straight to
        // specialization.
        if ((state_0 & 0b111110101) != 0 /* is-active */) {
            if ((state_0 & 0b1) != 0 /* is-active doII(int, int) */ && arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    try {
                        return PyNumberAddFastPathsBase.doII(arg0Value_, arg1Value_);
                    } catch (java.lang.ArithmeticException ex) {
                        // If doII throws ArithmeticException, the field is re-read, bit 0 is
                        // cleared and bit 1 is set, then the same ints are specialized again.
                        // Example: 0b1 becomes 0b0, then 0b10. The exclusion bit keeps
                        // executeAndSpecialize from choosing doII again.
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state_0 = state_0_;
                        state_0 = state_0 & 0xfffffffe /* remove doII(int, int) */;
                        state_0 = state_0 | 0b10 /* exclude doII(int, int) */;
                        state_0_ = state_0;
                        return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                    }
                }
            }
            // The cast masks in bits 9-10 and 11-12 limit which source types count as long here. A
            // value of a type not yet recorded misses, and specialization ORs its cast code in.
            if ((state_0 & 0b10100) != 0 /* is-active doLL(long, long), doLLOvf(long, long) */ && PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b11000000000) >>> 9, arg0Value)) {
                long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b11000000000) >>> 9, arg0Value);
                if (PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b1100000000000) >>> 11, arg1Value)) {
                    long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b1100000000000) >>> 11, arg1Value);
                    if ((state_0 & 0b100) != 0 /* is-active doLL(long, long) */) {
                        try {
                            return PyNumberAddFastPathsBase.doLL(arg0Value_, arg1Value_);
                        } catch (java.lang.ArithmeticException ex) {
                            // Same exclusion step for doLL: bit 2 is cleared and bit 3 is set, so
                            // the retry installs doLLOvf.
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            state_0 = state_0_;
                            state_0 = state_0 & 0xfffffffb /* remove doLL(long, long) */;
                            state_0 = state_0 | 0b1000 /* exclude doLL(long, long) */;
                            state_0_ = state_0;
                            return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                        }
                    }
                    if ((state_0 & 0b10000) != 0 /* is-active doLLOvf(long, long) */) {
                        // doLLOvf needs the language object, which is looked up from this node on
                        // each call.
                        PythonLanguage language = PythonLanguage.get(this);
                        return PyNumberAddFastPathsBase.doLLOvf(arg0Value_, arg1Value_, language);
                    }
                }
            }
            // Only the arg1 cast bits matter for doDL, because its first operand is already a
            // double.
            if ((state_0 & 0b1100000) != 0 /* is-active doDD(double, double), doDL(double, long) */ && (arg0Value instanceof Double)) {
                double arg0Value_ = (double) arg0Value;
                if ((state_0 & 0b100000) != 0 /* is-active doDD(double, double) */ && (arg1Value instanceof Double)) {
                    double arg1Value_ = (double) arg1Value;
                    return PyNumberAddFastPathsBase.doDD(arg0Value_, arg1Value_);
                }
                if ((state_0 & 0b1000000) != 0 /* is-active doDL(double, long) */ && PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b1100000000000) >>> 11, arg1Value)) {
                    long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b1100000000000) >>> 11, arg1Value);
                    return PyNumberAddFastPathsBase.doDL(arg0Value_, arg1Value_);
                }
            }
            if ((state_0 & 0b10000000) != 0 /* is-active doLD(long, double) */ && PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b11000000000) >>> 9, arg0Value)) {
                long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b11000000000) >>> 9, arg0Value);
                if (arg1Value instanceof Double) {
                    double arg1Value_ = (double) arg1Value;
                    return PyNumberAddFastPathsBase.doLD(arg0Value_, arg1Value_);
                }
            }
            // The fallback path is tested last, and its guard re-checks that no typed path fits
            // the pair.
            if ((state_0 & 0b100000000) != 0 /* is-active fallback(Object, Object) */) {
                FallbackData fallbackData__shared = this.fallback_cache;
                // A null cache falls through to respecialization instead of failing.
                if (fallbackData__shared != null) {
                    // FallbackData is passed as the inlining target, since the inlined helpers
                    // read and write their state in its fields.
                    Node inliningTarget = fallbackData__shared;
                    if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                        return PyNumberInPlaceAddNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget, INLINED_FALLBACK_GET_VCLASS_, INLINED_FALLBACK_GET_VSLOTS_, INLINED_FALLBACK_GET_WSLOTS_, INLINED_FALLBACK_GET_WCLASS_, INLINED_FALLBACK_CALL_BINARY_IOP1NODE_, INLINED_FALLBACK_HAS_NB_ADD_RESULT_, INLINED_FALLBACK_HAS_INPLACE_CONCAT_, INLINED_FALLBACK_HAS_CONCAT_, INLINED_FALLBACK_CALL_BINARY_SLOT_NODE_, INLINED_FALLBACK_RAISE_NODE_);
                    }
                }
            }
        }
        // Reached when no active path accepted the pair: compiled code is invalidated before the
        // state can change.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value, arg1Value);
    }

    /**
     * Chooses the first path that accepts the values, in the same order execute uses, updates
     * state_0_ and runs that path. Flags are only added, except where a wider long path replaces a
     * narrower one or an exception excludes a path.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        // Ints are offered to doII only while neither long path is active and doII is not
        // excluded. Otherwise they go on to the checks below.
        if ((state_0 & 0b10100) == 0 /* doLL, doLLOvf are not active */) {
            if ((state_0 & 0b10) == 0 /* doII is not excluded */) {
                if (arg0Value instanceof Integer) {
                    int arg0Value_ = (int) arg0Value;
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        state_0 |= 0b1 /* set doII(int, int) active */;
                        state_0_ = state_0;
                        try {
                            return PyNumberAddFastPathsBase.doII(arg0Value_, arg1Value_);
                        } catch (java.lang.ArithmeticException ex) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            state_0 = state_0_;
                            state_0 = state_0 & 0xfffffffe /* remove doII(int, int) */;
                            state_0 |= 0b10 /* exclude doII(int, int) */;
                            state_0_ = state_0;
                            return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                        }
                    }
                }
            }
        }
        // specializeImplicitLong returns a nonzero cast code for a value it can widen and 0
        // otherwise. The code is stored shifted into the state so that execute accepts that source
        // type later. Example: code 1 shifted by 9 sets bit 9, and shifted by 11 sets bit 11.
        int longCast0;
        if ((longCast0 = PythonIntToLongTypesGen.specializeImplicitLong(arg0Value)) != 0) {
            long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(longCast0, arg0Value);
            int longCast1;
            if ((longCast1 = PythonIntToLongTypesGen.specializeImplicitLong(arg1Value)) != 0) {
                long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong(longCast1, arg1Value);
                // doLL is installed unless doLLOvf is already active or doLL was excluded.
                // Installing it drops doII from the active set.
                if ((state_0 & 0b10000) == 0 /* doLLOvf is not active */ && (state_0 & 0b1000) == 0 /* doLL is not excluded */) {
                    state_0 &= 0xfffffffe /* remove doII(int, int) */;
                    state_0 |= longCast0 << 9 /* set doLL(long, long).arg0 initialized as long */;
                    state_0 |= longCast1 << 11 /* set doLL(long, long).arg1 initialized as long */;
                    state_0 |= 0b100 /* add doLL(long, long) */;
                    state_0_ = state_0;
                    try {
                        return PyNumberAddFastPathsBase.doLL(arg0Value_, arg1Value_);
                    } catch (java.lang.ArithmeticException ex) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state_0 = state_0_;
                        state_0 = state_0 & 0xfffffffb /* remove doLL(long, long) */;
                        state_0 |= 0b1000 /* exclude doLL(long, long) */;
                        state_0_ = state_0;
                        return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                    }
                } else {
                    // Reached when doLL is excluded or doLLOvf is active. The mask 0xfffffffa
                    // clears bits 0 and 2. doLLOvf has no ArithmeticException handler, so it is
                    // the last step for long pairs.
                    PythonLanguage language = null;
                    language = PythonLanguage.get(this);
                    state_0 &= 0xfffffffa /* remove doII(int, int), doLL(long, long) */;
                    state_0 |= longCast0 << 9 /* set doLLOvf(long, long).arg0 initialized as long */;
                    state_0 |= longCast1 << 11 /* set doLLOvf(long, long).arg1 initialized as long */;
                    state_0 |= 0b10000 /* add doLLOvf(long, long) */;
                    state_0_ = state_0;
                    return PyNumberAddFastPathsBase.doLLOvf(arg0Value_, arg1Value_, language);
                }
            }
        }
        // Handles a double first operand. doDD needs no cast bits, while doDL records only the
        // cast used for arg1.
        if ((arg0Value instanceof Double)) {
            double arg0Value_ = (double) arg0Value;
            if ((arg1Value instanceof Double)) {
                double arg1Value_ = (double) arg1Value;
                state_0 |= 0b100000 /* add doDD(double, double) */;
                state_0_ = state_0;
                return PyNumberAddFastPathsBase.doDD(arg0Value_, arg1Value_);
            }
            int longCast1;
            if ((longCast1 = PythonIntToLongTypesGen.specializeImplicitLong(arg1Value)) != 0) {
                long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong(longCast1, arg1Value);
                state_0 |= longCast1 << 11 /* set doDL(double, long).arg1 initialized as long */;
                state_0 |= 0b1000000 /* add doDL(double, long) */;
                state_0_ = state_0;
                return PyNumberAddFastPathsBase.doDL(arg0Value_, arg1Value_);
            }
        }
        // arg0 is tested again here because this point is also reached when arg0 widened to long
        // but arg1 did not.
        int longCast0_;
        if ((longCast0_ = PythonIntToLongTypesGen.specializeImplicitLong(arg0Value)) != 0) {
            long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(longCast0_, arg0Value);
            if ((arg1Value instanceof Double)) {
                double arg1Value_ = (double) arg1Value;
                state_0 |= longCast0_ << 9 /* set doLD(long, double).arg0 initialized as long */;
                state_0 |= 0b10000000 /* add doLD(long, double) */;
                state_0_ = state_0;
                return PyNumberAddFastPathsBase.doLD(arg0Value_, arg1Value_);
            }
        }
        // No typed path fits, so a fresh FallbackData is created, and insert adopts it as a child
        // of this node.
        Node inliningTarget = null;
        FallbackData fallbackData__shared = null;
        fallbackData__shared = (FallbackData) insert(new FallbackData());
        inliningTarget = fallbackData__shared;
        // The fence makes the new node's initialization visible before its reference is published,
        // so a thread that reads a non-null fallback_cache sees a ready node. Bit 8 is set only
        // after the cache field is written.
        VarHandle.storeStoreFence();
        this.fallback_cache = fallbackData__shared;
        state_0 |= 0b100000000 /* add fallback(Object, Object) */;
        state_0_ = state_0;
        // Same helper list as in execute, using the new FallbackData as the inlining target.
        return PyNumberInPlaceAddNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget, INLINED_FALLBACK_GET_VCLASS_, INLINED_FALLBACK_GET_VSLOTS_, INLINED_FALLBACK_GET_WSLOTS_, INLINED_FALLBACK_GET_WCLASS_, INLINED_FALLBACK_CALL_BINARY_IOP1NODE_, INLINED_FALLBACK_HAS_NB_ADD_RESULT_, INLINED_FALLBACK_HAS_INPLACE_CONCAT_, INLINED_FALLBACK_HAS_CONCAT_, INLINED_FALLBACK_CALL_BINARY_SLOT_NODE_, INLINED_FALLBACK_RAISE_NODE_);
    }

    /**
     * Returns a fresh cached node with all state bits 0, so its first execute specializes.
     */
    @NeverDefault
    public static PyNumberInPlaceAddNode create() {
        return new PyNumberInPlaceAddNodeGen();
    }

    /**
     * Always returns the same shared Uncached instance.
     */
    @NeverDefault
    public static PyNumberInPlaceAddNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holds all state words and children of the fallback helpers. The fields are reached only
     * through the InlineSupport handles built from their names, and DenyReplace stops this node
     * from being replaced.
     */
    @GeneratedBy(PyNumberInPlaceAddNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_3_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_getVClass__field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getVClass__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getVSlots__field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getWSlots__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_getWClass__field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getWClass__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field4_;
        @Child @InlineSupport.UnsafeAccessedField private CallNode fallback_callBinaryIOp1Node__field5_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field6_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field7_;
        @Child @InlineSupport.UnsafeAccessedField private InteropLibrary fallback_callBinaryIOp1Node__field8_;
        @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode fallback_callBinaryIOp1Node__field9_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field10_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field11_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field12_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field13_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field14_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field15_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field16_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field17_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinarySlotNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinarySlotNode__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinarySlotNode__field3_;
        @Child @InlineSupport.UnsafeAccessedField private CallNode fallback_callBinarySlotNode__field4_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinarySlotNode__field5_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinarySlotNode__field6_;

        FallbackData() {
        }

        /**
         * Gives those handles a lookup that can reach this class's private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Keeps no state and is never adopted into a tree, so it tries every path in order on each
     * call.
     */
    @GeneratedBy(PyNumberInPlaceAddNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberInPlaceAddNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            // Compiled code that reaches this call is deoptimized here.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    try {
                        return PyNumberAddFastPathsBase.doII(arg0Value_, arg1Value_);
                    } catch (java.lang.ArithmeticException e) {
                    }
                }
            }
            if (PythonIntToLongTypesGen.isImplicitLong(arg0Value)) {
                long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(arg0Value);
                if (PythonIntToLongTypesGen.isImplicitLong(arg1Value)) {
                    long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong(arg1Value);
                    try {
                        return PyNumberAddFastPathsBase.doLL(arg0Value_, arg1Value_);
                    } catch (java.lang.ArithmeticException e) {
                        // A doLL exception goes straight to doLLOvf, which is the same chain the
                        // cached node walks through exclusion.
                        return PyNumberAddFastPathsBase.doLLOvf(arg0Value_, arg1Value_, PythonLanguage.get(this));
                    }
                }
            }
            if ((arg0Value instanceof Double)) {
                double arg0Value_ = (double) arg0Value;
                if ((arg1Value instanceof Double)) {
                    double arg1Value_ = (double) arg1Value;
                    return PyNumberAddFastPathsBase.doDD(arg0Value_, arg1Value_);
                }
                if (PythonIntToLongTypesGen.isImplicitLong(arg1Value)) {
                    long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong(arg1Value);
                    return PyNumberAddFastPathsBase.doDL(arg0Value_, arg1Value_);
                }
            }
            if (PythonIntToLongTypesGen.isImplicitLong(arg0Value)) {
                long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(arg0Value);
                if ((arg1Value instanceof Double)) {
                    double arg1Value_ = (double) arg1Value;
                    return PyNumberAddFastPathsBase.doLD(arg0Value_, arg1Value_);
                }
            }
            // Passes the uncached versions of every helper, with this node as the inlining target.
            return PyNumberInPlaceAddNode.doIt(frameValue, arg0Value, arg1Value, this, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), GetClassNode.getUncached(), CallBinaryIOp1NodeGen.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), TpSlotBinaryFuncFactory.CallSlotBinaryFuncNodeGen.getUncached(), PRaiseNode.getUncached());
        }
    }
}
