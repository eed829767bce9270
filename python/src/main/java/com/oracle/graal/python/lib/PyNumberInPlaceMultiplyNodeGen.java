/*
 * Performs in-place multiplication of two Python values as a self-specializing Truffle node.
 * execute tests the operands against the specializations recorded in the state_0_ bit set and
 * dispatches to int, long or double fast paths in PyNumberMultiplyFastPathsBase, or to the general
 * doIt path. When no active specialization matches, executeAndSpecialize picks one, records it in
 * state_0_ and runs it; an ArithmeticException from the exact int or long path retires that path
 * for good in favour of its widening variant. The general path keeps its helper nodes and profiles
 * in a lazily created FallbackData child, and Uncached makes the same choices on each call without
 * keeping state.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.lib.fastpath.PyNumberMultiplyFastPathsBase;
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
import java.util.Objects;

@GeneratedBy(PyNumberInPlaceMultiplyNode.class)
public final class PyNumberInPlaceMultiplyNodeGen extends PyNumberInPlaceMultiplyNode {

    /**
     * Bits of fallback_state_0_ are split among inlined nodes: 0-11 for getVClass, 12-19 for
     * getVSlots, 20-27 for getWSlots, 28 for the raise node and 29-31 for three branch profiles.
     * The ranges must not overlap, or one inlined node would corrupt another's state.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_MULTIPLY_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    private static final GetClassNode INLINED_FALLBACK_GET_VCLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, FALLBACK_PY_NUMBER_IN_PLACE_MULTIPLY_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getVClass__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getVClass__field2_", GetRegisteredClassNode.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_VSLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, FALLBACK_PY_NUMBER_IN_PLACE_MULTIPLY_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(12, 8), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getVSlots__field1_", Object.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_WSLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, FALLBACK_PY_NUMBER_IN_PLACE_MULTIPLY_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(20, 8), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getWSlots__field1_", Object.class)));
    /**
     * Bits of fallback_state_1_ are 0-11 for getWClass, 12-23 for the first part of the
     * CallBinaryIOp1Node state and bit 24 for the wHasRepeat profile.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_MULTIPLY_NODE_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");
    private static final GetClassNode INLINED_FALLBACK_GET_WCLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, FALLBACK_PY_NUMBER_IN_PLACE_MULTIPLY_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getWClass__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getWClass__field2_", GetRegisteredClassNode.class)));
    /**
     * All 28 low bits (0-27) of fallback_state_2_ hold the rest of the CallBinaryIOp1Node state,
     * which needs more bits than were left in fallback_state_1_.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_MULTIPLY_NODE_FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_2_");
    /**
     * The inlined CallBinaryIOp1Node spans two state ranges plus sixteen reference fields (field2
     * to field17) in FallbackData; the field names and types here must match the declarations in
     * FallbackData exactly.
     */
    private static final CallBinaryIOp1Node INLINED_FALLBACK_CALL_BINARY_IOP1NODE_ = CallBinaryIOp1NodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryIOp1Node.class, FALLBACK_PY_NUMBER_IN_PLACE_MULTIPLY_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(12, 12), FALLBACK_PY_NUMBER_IN_PLACE_MULTIPLY_NODE_FALLBACK_STATE_2_UPDATER.subUpdater(0, 28), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field4_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field5_", CallNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field6_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field7_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field8_", InteropLibrary.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field9_", IsSubtypeNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field10_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field11_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field12_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field13_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field14_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field15_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field16_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryIOp1Node__field17_", Node.class)));
    /**
     * Each branch profile needs only one state bit to record whether its branch was ever taken.
     */
    private static final InlinedBranchProfile INLINED_FALLBACK_HAS_NB_MULTIPLY_RESULT_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, FALLBACK_PY_NUMBER_IN_PLACE_MULTIPLY_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(29, 1)));
    private static final InlinedBranchProfile INLINED_FALLBACK_HAS_INPLACE_REPEAT_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, FALLBACK_PY_NUMBER_IN_PLACE_MULTIPLY_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(30, 1)));
    private static final InlinedBranchProfile INLINED_FALLBACK_HAS_REPEAT_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, FALLBACK_PY_NUMBER_IN_PLACE_MULTIPLY_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(31, 1)));
    private static final InlinedBranchProfile INLINED_FALLBACK_W_HAS_REPEAT_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, FALLBACK_PY_NUMBER_IN_PLACE_MULTIPLY_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(24, 1)));
    private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, FALLBACK_PY_NUMBER_IN_PLACE_MULTIPLY_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(28, 1)));

    /**
     * Stays null until the doIt specialization is first chosen; execute checks for null before
     * using it because the doIt bit and this field are written separately.
     */
    @Node.Child private FallbackData fallback_cache;

    /**
     * Bit layout: 0 doII, 1 doII excluded, 2 doIIL, 3 doLL, 4 doLL excluded, 5 doLongWithOverflow,
     * 6 doDL, 7 doLD, 8 doDD, 9 doIt, 10-11 implicit long cast codes for arg0, 12-13 for arg1.
     * Compiled code treats the value as constant, so every change is preceded by
     * transferToInterpreterAndInvalidate.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * One shared instance serves every getUncached call.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Private so that instances come only from create.
     */
    private PyNumberInPlaceMultiplyNodeGen() {
    }

    /**
     * Fast path: reads the state once and tries each active specialization in a fixed order (ints,
     * long pair, double with long, long with double, double pair, doIt); anything unmatched goes
     * to executeAndSpecialize.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        // The mask 0x3ed covers bits 0, 2, 3, 5, 6, 7, 8 and 9, every specialization bit but not
        // the two exclude bits; a fresh node with state 0 skips straight to executeAndSpecialize.
        if ((state_0 & 0x000003ed) != 0 /* is-active doII || doIIL || doLL || doLongWithOverflow || doDL || doLD || doDD || doIt */) {
            if ((state_0 & 0x00000005) != 0 /* is-active doII || doIIL */ && arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    // doII and doIIL are never active together, because executeAndSpecialize
                    // clears doII when it adds doIIL.
                    if ((state_0 & 0x00000001) != 0 /* is-active doII */) {
                        try {
                            return PyNumberMultiplyFastPathsBase.doII(arg0Value_, arg1Value_);
                        } catch (ArithmeticException ex) {
                            // Worked case: with only doII active the state is 0x001; removing doII
                            // gives 0x000 and the exclude bit makes it 0x002, after which
                            // executeAndSpecialize takes its else branch and the state becomes
                            // 0x006 with doIIL alone.
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            state_0 = state_0_;
                            state_0 = state_0 & 0xfffffffe /* remove doII */;
                            state_0 = state_0 | 0x00000002 /* exclude doII */;
                            state_0_ = state_0;
                            // The unboxed ints are boxed again as Integer on the way in, so the
                            // retry matches the int branch and reaches doIIL.
                            return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                        }
                    }
                    if ((state_0 & 0x00000004) != 0 /* is-active doIIL */) {
                        return PyNumberMultiplyFastPathsBase.doIIL(arg0Value_, arg1Value_);
                    }
                }
            }
            // The two-bit cast code stored at bits 12-13 limits isImplicitLong and asImplicitLong
            // to the source types seen so far; a value of a type not yet recorded fails this test
            // and ends up in executeAndSpecialize. The mask 0x68 means doLL, doLongWithOverflow or
            // doDL is active.
            if ((state_0 & 0x00000068) != 0 /* is-active doLL || doLongWithOverflow || doDL */ && PythonIntToLongTypesGen.isImplicitLong(((state_0 & 0x00003000) >>> 12) /* implicit long cast of arg1 */, arg1Value)) {
                long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong(((state_0 & 0x00003000) >>> 12) /* implicit long cast of arg1 */, arg1Value);
                // The mask 0x28 means doLL or doLongWithOverflow is active; arg0 uses its own cast
                // code from bits 10-11.
                if ((state_0 & 0x00000028) != 0 /* is-active doLL || doLongWithOverflow */ && PythonIntToLongTypesGen.isImplicitLong(((state_0 & 0x00000c00) >>> 10) /* implicit long cast of arg0 */, arg0Value)) {
                    long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(((state_0 & 0x00000c00) >>> 10) /* implicit long cast of arg0 */, arg0Value);
                    if ((state_0 & 0x00000008) != 0 /* is-active doLL */) {
                        try {
                            return PyNumberMultiplyFastPathsBase.doLL(arg0Value_, arg1Value_);
                        } catch (ArithmeticException ex) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            state_0 = state_0_;
                            // Same retirement as for doII: 0xfffffff7 clears bit 3 and bit 4 marks
                            // doLL excluded, so the retry chooses doLongWithOverflow.
                            state_0 = state_0 & 0xfffffff7 /* remove doLL */;
                            state_0 = state_0 | 0x00000010 /* exclude doLL */;
                            state_0_ = state_0;
                            return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                        }
                    }
                    if ((state_0 & 0x00000020) != 0 /* is-active doLongWithOverflow */) {
                        // This node itself is the inlining target handed to doLongWithOverflow.
                        Node inliningTarget__ = this;
                        return PyNumberMultiplyFastPathsBase.doLongWithOverflow(arg0Value_, arg1Value_, inliningTarget__);
                    }
                }
                // Reached when arg1 converts to long but arg0 does not; only a Double arg0 fits
                // doDL.
                if ((state_0 & 0x00000040) != 0 /* is-active doDL */ && arg0Value instanceof Double) {
                    double arg0Value_ = (double) arg0Value;
                    return PyNumberMultiplyFastPathsBase.doDL(arg0Value_, arg1Value_);
                }
            }
            // The mask 0x180 means doLD or doDD is active.
            if ((state_0 & 0x00000180) != 0 /* is-active doLD || doDD */ && arg1Value instanceof Double) {
                double arg1Value_ = (double) arg1Value;
                if ((state_0 & 0x00000080) != 0 /* is-active doLD */ && PythonIntToLongTypesGen.isImplicitLong(((state_0 & 0x00000c00) >>> 10) /* implicit long cast of arg0 */, arg0Value)) {
                    long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(((state_0 & 0x00000c00) >>> 10) /* implicit long cast of arg0 */, arg0Value);
                    return PyNumberMultiplyFastPathsBase.doLD(arg0Value_, arg1Value_);
                }
                if ((state_0 & 0x00000100) != 0 /* is-active doDD */ && arg0Value instanceof Double) {
                    double arg0Value_ = (double) arg0Value;
                    return PyNumberMultiplyFastPathsBase.doDD(arg0Value_, arg1Value_);
                }
            }
            // doIt runs only when its cache exists and fallbackGuard_ confirms that no numeric
            // specialization should handle these operands.
            if ((state_0 & 0x00000200) != 0 /* is-active doIt */) {
                FallbackData s7_ = fallback_cache;
                if (s7_ != null) {
                    Node inliningTarget__ = s7_;
                    if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                        return PyNumberInPlaceMultiplyNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_FALLBACK_GET_VCLASS_, INLINED_FALLBACK_GET_VSLOTS_, INLINED_FALLBACK_GET_WSLOTS_, INLINED_FALLBACK_GET_WCLASS_, INLINED_FALLBACK_CALL_BINARY_IOP1NODE_, INLINED_FALLBACK_HAS_NB_MULTIPLY_RESULT_, INLINED_FALLBACK_HAS_INPLACE_REPEAT_, INLINED_FALLBACK_HAS_REPEAT_, INLINED_FALLBACK_W_HAS_REPEAT_, s7_.sequenceRepeatNode_, INLINED_FALLBACK_RAISE_NODE_);
                    }
                }
            }
        }
        // Nothing active matched, so compiled code is discarded before the state changes.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value, arg1Value);
    }

    /**
     * Tries the specializations in the same order as execute; the first whose types match has its
     * bit and any implicit cast codes added to state_0_, is written back, and then runs. Anything
     * left over installs the doIt cache.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        if (arg0Value instanceof Integer) {
            int arg0Value_ = (int) arg0Value;
            if (arg1Value instanceof Integer) {
                int arg1Value_ = (int) arg1Value;
                // doII is picked only while doIIL is inactive and doII has not been excluded; once
                // doIIL exists, later int pairs use it directly.
                if ((state_0 & 0x00000004) == 0  /* is-not-active doIIL */ && (state_0 & 0x00000002) == 0  /* doII not excluded */) {
                    state_0 = state_0 | 0x00000001 /* add doII */;
                    this.state_0_ = state_0;
                    try {
                        return PyNumberMultiplyFastPathsBase.doII(arg0Value_, arg1Value_);
                    } catch (ArithmeticException ex) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state_0 = state_0_;
                        state_0 = state_0 & 0xfffffffe /* remove doII */;
                        state_0 = state_0 | 0x00000002 /* exclude doII */;
                        this.state_0_ = state_0;
                        return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                    }
                } else {
                    // Clearing doII keeps the invariant that at most one of doII and doIIL is
                    // active.
                    state_0 = state_0 & 0xfffffffe /* remove doII */;
                    state_0 = state_0 | 0x00000004 /* add doIIL */;
                    this.state_0_ = state_0;
                    return PyNumberMultiplyFastPathsBase.doIIL(arg0Value_, arg1Value_);
                }
            }
        }
        // specializeImplicitLong returns a nonzero code naming the conversion that accepts the
        // value, or 0 when it cannot become a long.
        int longCast1;
        if ((longCast1 = PythonIntToLongTypesGen.specializeImplicitLong(arg1Value)) != 0) {
            long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong(longCast1, arg1Value);
            int longCast0;
            if ((longCast0 = PythonIntToLongTypesGen.specializeImplicitLong(arg0Value)) != 0) {
                long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(longCast0, arg0Value);
                // Same gating as for ints: doLL only while doLongWithOverflow is off and doLL is
                // not excluded.
                if ((state_0 & 0x00000020) == 0  /* is-not-active doLongWithOverflow */ && (state_0 & 0x00000010) == 0  /* doLL not excluded */) {
                    // Codes are ORed in rather than replaced, so the accepted source types only
                    // widen across calls; arg0 goes at shift 10 and arg1 at shift 12.
                    state_0 = state_0 | (longCast0 << 10) /* implicit long cast of arg0 */;
                    state_0 = state_0 | (longCast1 << 12) /* implicit long cast of arg1 */;
                    state_0 = state_0 | 0x00000008 /* add doLL */;
                    this.state_0_ = state_0;
                    try {
                        return PyNumberMultiplyFastPathsBase.doLL(arg0Value_, arg1Value_);
                    } catch (ArithmeticException ex) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state_0 = state_0_;
                        state_0 = state_0 & 0xfffffff7 /* remove doLL */;
                        state_0 = state_0 | 0x00000010 /* exclude doLL */;
                        this.state_0_ = state_0;
                        return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                    }
                } else {
                    Node inliningTarget__ = null;
                    inliningTarget__ = this;
                    // Clears doLL so it and doLongWithOverflow are never active at the same time.
                    state_0 = state_0 & 0xfffffff7 /* remove doLL */;
                    state_0 = state_0 | (longCast0 << 10) /* implicit long cast of arg0 */;
                    state_0 = state_0 | (longCast1 << 12) /* implicit long cast of arg1 */;
                    state_0 = state_0 | 0x00000020 /* add doLongWithOverflow */;
                    this.state_0_ = state_0;
                    return PyNumberMultiplyFastPathsBase.doLongWithOverflow(arg0Value_, arg1Value_, inliningTarget__);
                }
            } else {
                // arg1 converts to long but arg0 does not, so doDL is the only numeric match left;
                // other arg0 types continue to the checks below.
                if (arg0Value instanceof Double) {
                    double arg0Value_ = (double) arg0Value;
                    state_0 = state_0 | (longCast1 << 12) /* implicit long cast of arg1 */;
                    state_0 = state_0 | 0x00000040 /* add doDL */;
                    this.state_0_ = state_0;
                    return PyNumberMultiplyFastPathsBase.doDL(arg0Value_, arg1Value_);
                }
            }
        }
        // Cases with a double right operand: long-compatible left gives doLD, double left gives
        // doDD.
        if (arg1Value instanceof Double) {
            double arg1Value_ = (double) arg1Value;
            int longCast0;
            if ((longCast0 = PythonIntToLongTypesGen.specializeImplicitLong(arg0Value)) != 0) {
                long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(longCast0, arg0Value);
                state_0 = state_0 | (longCast0 << 10) /* implicit long cast of arg0 */;
                state_0 = state_0 | 0x00000080 /* add doLD */;
                this.state_0_ = state_0;
                return PyNumberMultiplyFastPathsBase.doLD(arg0Value_, arg1Value_);
            } else {
                if (arg0Value instanceof Double) {
                    double arg0Value_ = (double) arg0Value;
                    state_0 = state_0 | 0x00000100 /* add doDD */;
                    this.state_0_ = state_0;
                    return PyNumberMultiplyFastPathsBase.doDD(arg0Value_, arg1Value_);
                }
            }
        }
        // Fallback: creates the FallbackData node and inserts it so that it is adopted as a child
        // before its own child is inserted.
        Node inliningTarget__1 = null;
        FallbackData s7_ = this.insert(new FallbackData());
        inliningTarget__1 = s7_;
        SequenceRepeatHelperNode sequenceRepeatNode__ = s7_.insert(SequenceRepeatHelperNodeGen.create());
        {
            // The helper node must not be null, since doIt receives it as its cached sequence
            // repeat helper.
            Objects.requireNonNull(sequenceRepeatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s7_.sequenceRepeatNode_ = sequenceRepeatNode__;
        }
        // The store fence makes the initialized sequenceRepeatNode_ visible before another thread
        // can read the published fallback_cache reference.
        VarHandle.storeStoreFence();
        this.fallback_cache = s7_;
        // The doIt bit is set only after the cache is stored, and execute also null-checks the
        // cache, so doIt never runs without its data.
        this.state_0_ = state_0 = state_0 | 0x00000200 /* add doIt */;
        // Uses the local helper reference rather than reading it back from the cache.
        return PyNumberInPlaceMultiplyNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget__1, INLINED_FALLBACK_GET_VCLASS_, INLINED_FALLBACK_GET_VSLOTS_, INLINED_FALLBACK_GET_WSLOTS_, INLINED_FALLBACK_GET_WCLASS_, INLINED_FALLBACK_CALL_BINARY_IOP1NODE_, INLINED_FALLBACK_HAS_NB_MULTIPLY_RESULT_, INLINED_FALLBACK_HAS_INPLACE_REPEAT_, INLINED_FALLBACK_HAS_REPEAT_, INLINED_FALLBACK_W_HAS_REPEAT_, sequenceRepeatNode__, INLINED_FALLBACK_RAISE_NODE_);
    }

    /**
     * Returns false whenever the operands fit a numeric specialization that is not active or whose
     * recorded cast codes do not cover them, so such values are sent back to executeAndSpecialize
     * and not to doIt. Example: arg0 is a Double, arg1 converts to long and doDL is off, so the
     * result is false and the next specialization adds doDL.
     */
    private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
        if (PythonIntToLongTypesGen.isImplicitLong(arg1Value)) {
            // 0x3c00 equal to 0b1111 << 10 means both two-bit cast fields are full, so
            // doLongWithOverflow accepts every long-compatible pair; only then are such pairs not
            // blocked here, because the doLongWithOverflow branch in execute would take them
            // first.
            if (((state_0 & 0x00000020) == 0  /* is-not doLongWithOverflow */ || (state_0 & 0x00003c00) != 0b1111 << 10 /* not all implicit long casts of arg0 and arg1 */) && PythonIntToLongTypesGen.isImplicitLong(arg0Value)) {
                return false;
            }
            // Same reasoning for doDL, which only depends on the cast code of arg1 in bits 12-13.
            if (((state_0 & 0x00000040) == 0  /* is-not doDL */ || (state_0 & 0x00003000) != 0b11 << 12 /* not all implicit long casts of arg1 */) && arg0Value instanceof Double) {
                return false;
            }
        }
        if (arg1Value instanceof Double) {
            // doLD depends only on the cast code of arg0 in bits 10-11.
            if (((state_0 & 0x00000080) == 0  /* is-not doLD */ || (state_0 & 0x00000c00) != 0b11 << 10 /* not all implicit long casts of arg0 */) && PythonIntToLongTypesGen.isImplicitLong(arg0Value)) {
                return false;
            }
            // doDD takes plain doubles and has no cast codes, so its active bit alone decides.
            if ((state_0 & 0x00000100) == 0  /* is-not doDD */ && arg0Value instanceof Double) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each call returns a new node with empty state, so the first execute always goes through
     * executeAndSpecialize.
     */
    @NeverDefault
    public static PyNumberInPlaceMultiplyNode create() {
        return new PyNumberInPlaceMultiplyNodeGen();
    }

    /**
     * Returns the shared stateless instance, usable without being adopted into a tree.
     */
    @NeverDefault
    public static PyNumberInPlaceMultiplyNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holds all per-node state and child nodes of the inlined helpers used by doIt; the static
     * fields of the outer class read and write these private fields by name through lookup_.
     */
    @GeneratedBy(PyNumberInPlaceMultiplyNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Three packed state words whose bit ranges are assigned by the static InlineTarget
         * definitions above.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getVClass__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getVClass__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getVSlots__field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getWSlots__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getWClass__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getWClass__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallNode fallback_callBinaryIOp1Node__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary fallback_callBinaryIOp1Node__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode fallback_callBinaryIOp1Node__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field10_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field11_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field12_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field13_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field14_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field15_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field16_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryIOp1Node__field17_;
        /**
         * A regular child, not inlined, passed to doIt as is.
         */
        @Node.Child SequenceRepeatHelperNode sequenceRepeatNode_;

        FallbackData() {
        }

        /**
         * Gives the StateField and ReferenceField factories access to the private fields of this
         * class.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Stateless variant that selects the matching path again on every call.
     */
    @GeneratedBy(PyNumberInPlaceMultiplyNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberInPlaceMultiplyNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            // The uncached node is always interpreted and never specializes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    // Tries the exact int product and falls back to doIIL on ArithmeticException,
                    // with no state recorded.
                    try {
                        return PyNumberMultiplyFastPathsBase.doII(arg0Value_, arg1Value_);
                    } catch (ArithmeticException e) {
                        return PyNumberMultiplyFastPathsBase.doIIL(arg0Value_, arg1Value_);
                    }
                }
            }
            // Without recorded cast codes, these overloads accept every type that converts to
            // long.
            if (PythonIntToLongTypesGen.isImplicitLong(arg1Value)) {
                long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong(arg1Value);
                if (PythonIntToLongTypesGen.isImplicitLong(arg0Value)) {
                    long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(arg0Value);
                    try {
                        return PyNumberMultiplyFastPathsBase.doLL(arg0Value_, arg1Value_);
                    } catch (ArithmeticException e) {
                        return PyNumberMultiplyFastPathsBase.doLongWithOverflow(arg0Value_, arg1Value_, this);
                    }
                }
                if (arg0Value instanceof Double) {
                    double arg0Value_ = (double) arg0Value;
                    return PyNumberMultiplyFastPathsBase.doDL(arg0Value_, arg1Value_);
                }
            }
            if (arg1Value instanceof Double) {
                double arg1Value_ = (double) arg1Value;
                if (PythonIntToLongTypesGen.isImplicitLong(arg0Value)) {
                    long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(arg0Value);
                    return PyNumberMultiplyFastPathsBase.doLD(arg0Value_, arg1Value_);
                }
                if (arg0Value instanceof Double) {
                    double arg0Value_ = (double) arg0Value;
                    return PyNumberMultiplyFastPathsBase.doDD(arg0Value_, arg1Value_);
                }
            }
            // Passes uncached versions of every helper in the same argument order as the cached
            // doIt call.
            return PyNumberInPlaceMultiplyNode.doIt(frameValue, arg0Value, arg1Value, this, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), GetClassNode.getUncached(), CallBinaryIOp1NodeGen.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), SequenceRepeatHelperNodeGen.getUncached(), PRaiseNode.getUncached());
        }
    }
}
