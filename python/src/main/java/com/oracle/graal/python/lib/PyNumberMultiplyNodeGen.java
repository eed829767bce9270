/*
 * Multiplies two Python operands by choosing a typed path for their runtime types, recording each
 * chosen path as a bit in state_0_, and reusing recorded paths on later calls. execute tests the
 * recorded paths in a fixed order: int by int, implicit long by long, double by long, long by
 * double, double by double, then the generic fallback. When none applies it drops to the
 * interpreter and calls executeAndSpecialize, which inspects the types, sets bits and runs the
 * matching helper. An overflow in the exact int or long path clears that bit, sets an exclusion
 * bit and re-specializes to the wider variant. The Uncached class runs the same dispatch without
 * recording state.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.lib.fastpath.PyNumberMultiplyFastPathsBase;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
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

/**
 * Node specialized per call site; its fields start at zero, so the first execute always goes
 * through executeAndSpecialize.
 */
@GeneratedBy(PyNumberMultiplyNode.class)
public final class PyNumberMultiplyNodeGen extends PyNumberMultiplyNode {

    /**
     * Bitmask of active paths: bit 0 doII, bit 1 doII excluded, bit 2 doIIL, bit 3 doLL, bit 4
     * doLL excluded, bit 5 doLongWithOverflow, bit 6 doDL, bit 7 doLD, bit 8 doDD, bit 9 fallback,
     * bits 10-11 the implicit-long cast code of the first argument, bits 12-13 that of the second.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Set only by executeAndSpecialize, after its SequenceRepeatHelperNode child is stored;
     * execute reads it only when bit 9 is set and still checks it for null.
     */
    @Node.Child private PyNumberMultiplyNodeGen.FallbackData fallback_cache;

    private PyNumberMultiplyNodeGen() {
    }

    /**
     * Returns false when the operands match the type check of a numeric path, so the fallback
     * never takes values a typed path can handle. A check is bypassed only where the mask shows
     * that path active (for the long cases, with the cast bits shown fully set); execute tries
     * those paths before the fallback.
     */
    private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
        if ((PythonIntToLongTypesGen.isImplicitLong(arg1Value))) {
            // Both operands convertible to long: the long by long paths apply.
            if (((state_0 & 0b100000) == 0 || (state_0 & 0b11110000000000) != 0b11110000000000 /* is-state_0 PyNumberMultiplyFastPathsBase.doLongWithOverflow */) && (PythonIntToLongTypesGen.isImplicitLong(arg0Value))) {
                return false;
            }
            // Double times implicit long: doDL applies.
            if (((state_0 & 0b1000000) == 0 || (state_0 & 0b11000000000000) != 0b11000000000000 /* is-state_0 PyNumberMultiplyFastPathsBase.doDL */) && (arg0Value instanceof Double)) {
                return false;
            }
        }
        // Second operand is a Double, so only doLD or doDD can claim the pair.
        if ((arg1Value instanceof Double)) {
            if (((state_0 & 0b10000000) == 0 || (state_0 & 0b1100_00000000) != 0b1100_00000000 /* is-state_0 PyNumberMultiplyFastPathsBase.doLD */) && (PythonIntToLongTypesGen.isImplicitLong(arg0Value))) {
                return false;
            }
            if (((state_0 & 0b100000000) == 0) && (arg0Value instanceof Double)) {
                return false;
            }
        }
        // No typed path matches, so the generic protocol in doIt must handle the pair.
        return true;
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        // Mask 0b1111101101 covers every specialization bit but not the two exclusion bits, so a
        // node with nothing specialized goes straight to executeAndSpecialize.
        if ((state_0 & 0b11_11101101) != 0 /* is-active specialization */) {
            // Both int paths need two boxed Integer operands; anything else falls through to the
            // long checks.
            if ((state_0 & 0b101) != 0 /* is-active specialization PyNumberMultiplyFastPathsBase.doII || PyNumberMultiplyFastPathsBase.doIIL */
                            && arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    // doII reports overflow by throwing ArithmeticException; the catch block
                    // switches this node to doIIL for good.
                    if ((state_0 & 0b1) != 0 /* is-state_0 PyNumberMultiplyFastPathsBase.doII */) {
                        try {
                            return PyNumberMultiplyFastPathsBase.doII(arg0Value_, arg1Value_);
                        } catch (ArithmeticException ex) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            // Re-reads the field because the local copy may be out of date once
                            // the node is back in the interpreter.
                            state_0 = state_0_;
                            // on overflow, exclude doII and respecialize
                            state_0 = state_0 & 0xfffffffe;
                            // Bit 1 stops executeAndSpecialize from choosing doII again, so the
                            // recursive call below lands in doIIL.
                            state_0 = state_0 | 0b10;
                            state_0_ = state_0;
                            return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-state_0 PyNumberMultiplyFastPathsBase.doIIL */) {
                        return PyNumberMultiplyFastPathsBase.doIIL(arg0Value_, arg1Value_);
                    }
                }
            }
            // The 2-bit cast code in bits 12-13 limits which boxed kinds are accepted as long for
            // the second operand; a value of a kind not yet recorded fails this check and leads to
            // re-specialization.
            if ((state_0 & 0b1101000) != 0 /* is-active specialization PyNumberMultiplyFastPathsBase.doLL || PyNumberMultiplyFastPathsBase.doLongWithOverflow || PyNumberMultiplyFastPathsBase.doDL */ && PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b11000000000000) >>> 12/* extract-implicit-long-state_0 of the second argument */, arg1Value)) {
                long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b11000000000000) >>> 12/* extract-implicit-long-state_0 of the second argument */, arg1Value);
                // Same check for the first operand, using the cast code in bits 10-11.
                if ((state_0 & 0b101000) != 0 /* is-active specialization PyNumberMultiplyFastPathsBase.doLL || PyNumberMultiplyFastPathsBase.doLongWithOverflow */ && PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b110000000000) >>> 10/* extract-implicit-long-state_0 of the first argument */, arg0Value)) {
                    long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b110000000000) >>> 10/* extract-implicit-long-state_0 of the first argument */, arg0Value);
                    // Overflow handling mirrors the int case: clear bit 3, set exclusion bit 4,
                    // and re-specialize so doLongWithOverflow takes over.
                    if ((state_0 & 0b1000) != 0 /* is-state_0 PyNumberMultiplyFastPathsBase.doLL */) {
                        try {
                            return PyNumberMultiplyFastPathsBase.doLL(arg0Value_, arg1Value_);
                        } catch (ArithmeticException ex) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            state_0 = state_0_;
                            // on overflow, exclude doLL and respecialize
                            state_0 = state_0 & 0xfffffff7;
                            state_0 = state_0 | 0b10000;
                            state_0_ = state_0;
                            return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                        }
                    }
                    if ((state_0 & 0b100000) != 0 /* is-state_0 PyNumberMultiplyFastPathsBase.doLongWithOverflow */) {
                        // doLongWithOverflow gets this node as its inlining target.
                        Node inliningTarget__ = this;
                        return PyNumberMultiplyFastPathsBase.doLongWithOverflow(arg0Value_, arg1Value_, inliningTarget__);
                    }
                }
                // The long second operand was already converted above, so only the first operand's
                // Double type needs checking here.
                if ((state_0 & 0b1000000) != 0 /* is-state_0 PyNumberMultiplyFastPathsBase.doDL */ && arg0Value instanceof Double) {
                    double arg0Value_ = (double) arg0Value;
                    return PyNumberMultiplyFastPathsBase.doDL(arg0Value_, arg1Value_);
                }
            }
            // Both double-result paths need a Double second operand; the first operand then
            // decides between doLD and doDD.
            if ((state_0 & 0b110000000) != 0 /* is-active specialization PyNumberMultiplyFastPathsBase.doLD || PyNumberMultiplyFastPathsBase.doDD */ && arg1Value instanceof Double) {
                double arg1Value_ = (double) arg1Value;
                if ((state_0 & 0b10000000) != 0 /* is-state_0 PyNumberMultiplyFastPathsBase.doLD */ && PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b110000000000) >>> 10/* extract-implicit-long-state_0 of the first argument */, arg0Value)) {
                    long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b110000000000) >>> 10/* extract-implicit-long-state_0 of the first argument */, arg0Value);
                    return PyNumberMultiplyFastPathsBase.doLD(arg0Value_, arg1Value_);
                }
                if ((state_0 & 0b100000000) != 0 /* is-state_0 PyNumberMultiplyFastPathsBase.doDD */ && arg0Value instanceof Double) {
                    double arg0Value_ = (double) arg0Value;
                    return PyNumberMultiplyFastPathsBase.doDD(arg0Value_, arg1Value_);
                }
            }
            // Reached only when no typed path matched; the fallback's inlined helpers keep their
            // state in the FallbackData node.
            if ((state_0 & 0b1000000000) != 0 /* is-state_0 fallback(Object,Object) */) {
                PyNumberMultiplyNodeGen.FallbackData s7_ = fallback_cache;
                // The null check covers a cache not yet stored, even with bit 9 visible.
                if (s7_ != null) {
                    // FallbackData is the inlining target, so the static INLINED_FALLBACK_*
                    // helpers read and write their fields on it.
                    Node inliningTarget__ = (Node) s7_;
                    if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                        return PyNumberMultiplyNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_FALLBACK_GET_VCLASS_, INLINED_FALLBACK_GET_VSLOTS_, INLINED_FALLBACK_GET_WSLOTS_, INLINED_FALLBACK_GET_WCLASS_, INLINED_FALLBACK_CALL_BINARY_OP1NODE_, INLINED_FALLBACK_HAS_NB_MUL_RESULT_, INLINED_FALLBACK_V_HAS_SQ_REPEAT_, INLINED_FALLBACK_W_HAS_SQ_REPEAT_, s7_.sequenceRepeatNode_, INLINED_FALLBACK_RAISE_NODE_);
                    }
                }
            }
        }
        // No recorded path fits these operands, so compiled code is invalidated before the node's
        // state changes.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value, arg1Value);
    }

    /**
     * Chooses a path from the operand types, records it in state_0_ and runs it. Checks follow the
     * same order as execute, so one pair always maps to the same path. Several calls can each add
     * a bit; bits are only cleared for the int and long exact paths.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        if (arg0Value instanceof Integer) {
            int arg0Value_ = (int) arg0Value;
            if (arg1Value instanceof Integer) {
                int arg1Value_ = (int) arg1Value;
                // doII is chosen only while doIIL is inactive and doII has not overflowed; once
                // doIIL is set every int pair uses it.
                if ((state_0 & 0b100) == 0 /* is-not-state_0 PyNumberMultiplyFastPathsBase.doIIL */ && (state_0 & 0b10) == 0 /* is-not-excluded PyNumberMultiplyFastPathsBase.doII */) {
                    state_0 =  state_0 | 0b1 /* add-state_0 PyNumberMultiplyFastPathsBase.doII */;
                    state_0_ = state_0;
                    try {
                        return PyNumberMultiplyFastPathsBase.doII(arg0Value_, arg1Value_);
                    } catch (ArithmeticException ex) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state_0 = state_0_;
                        // on overflow, exclude doII and respecialize
                        state_0 = state_0 & 0xfffffffe;
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                    }
                } else {
                    // remove-state_0 PyNumberMultiplyFastPathsBase.doII
                    state_0 = state_0 & 0xfffffffe;
                    state_0 =  state_0 | 0b100 /* add-state_0 PyNumberMultiplyFastPathsBase.doIIL */;
                    state_0_ = state_0;
                    return PyNumberMultiplyFastPathsBase.doIIL(arg0Value_, arg1Value_);
                }
            }
        }
        int longCast1;
        // specializeImplicitLong returns 0 when the value cannot be treated as a long, otherwise a
        // non-zero code for its kind that is later stored in the state.
        if ((longCast1 = PythonIntToLongTypesGen.specializeImplicitLong(arg1Value)) != 0) {
            long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong(longCast1, arg1Value);
            int longCast0;
            if ((longCast0 = PythonIntToLongTypesGen.specializeImplicitLong(arg0Value)) != 0) {
                long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(longCast0, arg0Value);
                // Same choice as for ints: exact doLL unless doLongWithOverflow is active or doLL
                // is excluded after an overflow.
                if ((state_0 & 0b100000) == 0 /* is-not-state_0 PyNumberMultiplyFastPathsBase.doLongWithOverflow */ && (state_0 & 0b10000) == 0 /* is-not-excluded PyNumberMultiplyFastPathsBase.doLL */) {
                    // Cast codes are OR-ed in, so after a call with one kind and a later call with
                    // another kind the field accepts both.
                    state_0 =  state_0 | (longCast0 << 10) /* implicit-long-state_0 of the first argument */;
                    state_0 =  state_0 | (longCast1 << 12) /* implicit-long-state_0 of the second argument */;
                    state_0 =  state_0 | 0b1000 /* add-state_0 PyNumberMultiplyFastPathsBase.doLL */;
                    state_0_ = state_0;
                    try {
                        return PyNumberMultiplyFastPathsBase.doLL(arg0Value_, arg1Value_);
                    } catch (ArithmeticException ex) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state_0 = state_0_;
                        // on overflow, exclude doLL and respecialize
                        state_0 = state_0 & 0xfffffff7;
                        state_0 = state_0 | 0b10000;
                        state_0_ = state_0;
                        // The arguments are already longs, so the recursive call goes through the
                        // long branch and picks doLongWithOverflow because bit 4 is now set.
                        return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                    }
                } else {
                    Node inliningTarget__ = null;
                    inliningTarget__ = this;
                    // remove-state_0 PyNumberMultiplyFastPathsBase.doLL
                    state_0 = state_0 & 0xfffffff7;
                    state_0 =  state_0 | (longCast0 << 10) /* implicit-long-state_0 of the first argument */;
                    state_0 =  state_0 | (longCast1 << 12) /* implicit-long-state_0 of the second argument */;
                    state_0 =  state_0 | 0b100000 /* add-state_0 PyNumberMultiplyFastPathsBase.doLongWithOverflow */;
                    state_0_ = state_0;
                    return PyNumberMultiplyFastPathsBase.doLongWithOverflow(arg0Value_, arg1Value_, inliningTarget__);
                }
            }
            // Double times long records only the second operand's cast code; the first needs none.
            if (arg0Value instanceof Double) {
                double arg0Value_ = (double) arg0Value;
                state_0 =  state_0 | (longCast1 << 12) /* implicit-long-state_0 of the second argument */;
                state_0 =  state_0 | 0b1000000 /* add-state_0 PyNumberMultiplyFastPathsBase.doDL */;
                state_0_ = state_0;
                return PyNumberMultiplyFastPathsBase.doDL(arg0Value_, arg1Value_);
            }
        }
        // Second operand is a Double; the long first operand is tried before the Double one,
        // matching the order in execute.
        if (arg1Value instanceof Double) {
            double arg1Value_ = (double) arg1Value;
            int longCast0;
            if ((longCast0 = PythonIntToLongTypesGen.specializeImplicitLong(arg0Value)) != 0) {
                long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(longCast0, arg0Value);
                // Only the first operand needs a cast code here, since the second is already a
                // Double.
                state_0 =  state_0 | (longCast0 << 10) /* implicit-long-state_0 of the first argument */;
                state_0 =  state_0 | 0b10000000 /* add-state_0 PyNumberMultiplyFastPathsBase.doLD */;
                state_0_ = state_0;
                return PyNumberMultiplyFastPathsBase.doLD(arg0Value_, arg1Value_);
            }
            if (arg0Value instanceof Double) {
                double arg0Value_ = (double) arg0Value;
                state_0 =  state_0 | 0b100000000 /* add-state_0 PyNumberMultiplyFastPathsBase.doDD */;
                state_0_ = state_0;
                return PyNumberMultiplyFastPathsBase.doDD(arg0Value_, arg1Value_);
            }
        }
        // No typed path matched, so the generic fallback is set up and called.
        Node inliningTarget__ = null;
        // insert adopts FallbackData as a child of this node, so the inlined helpers' child fields
        // sit in the node tree.
        PyNumberMultiplyNodeGen.FallbackData s7_ = (PyNumberMultiplyNodeGen.FallbackData) this.insert(new PyNumberMultiplyNodeGen.FallbackData());
        inliningTarget__ = s7_;
        // Inserted under FallbackData rather than this node, so the helper sits next to the rest
        // of the fallback state.
        SequenceRepeatHelperNode sequenceRepeatNode__ = s7_.insert(SequenceRepeatHelperNodeGen.create());
        Objects.requireNonNull(sequenceRepeatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        s7_.sequenceRepeatNode_ = sequenceRepeatNode__;
        // Makes the stores into FallbackData visible before the reference is published, so a
        // thread that reads a non-null fallback_cache sees an initialized sequenceRepeatNode_.
        VarHandle.storeStoreFence();
        fallback_cache = s7_;
        // Bit 9 is set only after the cache is stored, so execute never takes the fallback branch
        // without a FallbackData to pass on.
        state_0 =  state_0 | 0b1000000000 /* add-state_0 fallback(Object,Object) */;
        state_0_ = state_0;
        return PyNumberMultiplyNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_FALLBACK_GET_VCLASS_, INLINED_FALLBACK_GET_VSLOTS_, INLINED_FALLBACK_GET_WSLOTS_, INLINED_FALLBACK_GET_WCLASS_, INLINED_FALLBACK_CALL_BINARY_OP1NODE_, INLINED_FALLBACK_HAS_NB_MUL_RESULT_, INLINED_FALLBACK_V_HAS_SQ_REPEAT_, INLINED_FALLBACK_W_HAS_SQ_REPEAT_, sequenceRepeatNode__, INLINED_FALLBACK_RAISE_NODE_);
    }

    /**
     * Each call returns a new node with an empty state.
     */
    @NeverDefault
    public static PyNumberMultiplyNode create() {
        return new PyNumberMultiplyNodeGen();
    }

    /**
     * Returns one shared node that keeps no per-call-site state.
     */
    @NeverDefault
    public static PyNumberMultiplyNode getUncached() {
        return PyNumberMultiplyNodeGen.UNCACHED;
    }

    /**
     * The inlined fallback helpers share fallback_state_0_ through subUpdater(offset, width)
     * slices: class lookup of the first operand bits 0-11, its slots 12-19, the second operand's
     * slots 20-27, three branch profiles bits 28, 29 and 30, the raise node bit 31. The slices
     * must not overlap.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_MULTIPLY_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(PyNumberMultiplyNodeGen.FallbackData.lookup_(), "fallback_state_0_");
    private static final GetClassNode INLINED_FALLBACK_GET_VCLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, FALLBACK_PY_NUMBER_MULTIPLY_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(PyNumberMultiplyNodeGen.FallbackData.lookup_(), "fallback_getVClass__field1_", Node.class), InlineSupport.ReferenceField.create(PyNumberMultiplyNodeGen.FallbackData.lookup_(), "fallback_getVClass__field2_", GetRegisteredClassNode.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_VSLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, FALLBACK_PY_NUMBER_MULTIPLY_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(12, 8), InlineSupport.ReferenceField.create(PyNumberMultiplyNodeGen.FallbackData.lookup_(), "fallback_getVSlots__field1_", Object.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_WSLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, FALLBACK_PY_NUMBER_MULTIPLY_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(20, 8), InlineSupport.ReferenceField.create(PyNumberMultiplyNodeGen.FallbackData.lookup_(), "fallback_getWSlots__field1_", Object.class)));
    /**
     * The second operand's class lookup needs 12 more state bits, which no longer fit in
     * fallback_state_0_.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_MULTIPLY_NODE_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(PyNumberMultiplyNodeGen.FallbackData.lookup_(), "fallback_state_1_");
    private static final GetClassNode INLINED_FALLBACK_GET_WCLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, FALLBACK_PY_NUMBER_MULTIPLY_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(PyNumberMultiplyNodeGen.FallbackData.lookup_(), "fallback_getWClass__field1_", Node.class), InlineSupport.ReferenceField.create(PyNumberMultiplyNodeGen.FallbackData.lookup_(), "fallback_getWClass__field2_", GetRegisteredClassNode.class)));
    /**
     * CallBinaryOp1Node uses 28 bits of fallback_state_2_ and ten reference fields, listed in the
     * same order as FallbackData declares them.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_MULTIPLY_NODE_FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(PyNumberMultiplyNodeGen.FallbackData.lookup_(), "fallback_state_2_");
    private static final CallBinaryOp1Node INLINED_FALLBACK_CALL_BINARY_OP1NODE_ = CallBinaryOp1NodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryOp1Node.class, FALLBACK_PY_NUMBER_MULTIPLY_NODE_FALLBACK_STATE_2_UPDATER.subUpdater(0, 28), InlineSupport.ReferenceField.create(PyNumberMultiplyNodeGen.FallbackData.lookup_(), "fallback_callBinaryOp1Node__field1_", InteropLibrary.class), InlineSupport.ReferenceField.create(PyNumberMultiplyNodeGen.FallbackData.lookup_(), "fallback_callBinaryOp1Node__field2_", IsSubtypeNode.class), InlineSupport.ReferenceField.create(PyNumberMultiplyNodeGen.FallbackData.lookup_(), "fallback_callBinaryOp1Node__field3_", Node.class), InlineSupport.ReferenceField.create(PyNumberMultiplyNodeGen.FallbackData.lookup_(), "fallback_callBinaryOp1Node__field4_", Node.class), InlineSupport.ReferenceField.create(PyNumberMultiplyNodeGen.FallbackData.lookup_(), "fallback_callBinaryOp1Node__field5_", Node.class), InlineSupport.ReferenceField.create(PyNumberMultiplyNodeGen.FallbackData.lookup_(), "fallback_callBinaryOp1Node__field6_", Node.class), InlineSupport.ReferenceField.create(PyNumberMultiplyNodeGen.FallbackData.lookup_(), "fallback_callBinaryOp1Node__field7_", Node.class), InlineSupport.ReferenceField.create(PyNumberMultiplyNodeGen.FallbackData.lookup_(), "fallback_callBinaryOp1Node__field8_", Node.class), InlineSupport.ReferenceField.create(PyNumberMultiplyNodeGen.FallbackData.lookup_(), "fallback_callBinaryOp1Node__field9_", Node.class), InlineSupport.ReferenceField.create(PyNumberMultiplyNodeGen.FallbackData.lookup_(), "fallback_callBinaryOp1Node__field10_", Node.class)));
    private static final InlinedBranchProfile INLINED_FALLBACK_HAS_NB_MUL_RESULT_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, FALLBACK_PY_NUMBER_MULTIPLY_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(28, 1)));
    private static final InlinedBranchProfile INLINED_FALLBACK_V_HAS_SQ_REPEAT_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, FALLBACK_PY_NUMBER_MULTIPLY_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(29, 1)));
    private static final InlinedBranchProfile INLINED_FALLBACK_W_HAS_SQ_REPEAT_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, FALLBACK_PY_NUMBER_MULTIPLY_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(30, 1)));
    private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, FALLBACK_PY_NUMBER_MULTIPLY_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(31, 1)));
    /**
     * The singleton that getUncached returns.
     */
    private static final PyNumberMultiplyNodeGen.Uncached UNCACHED = new PyNumberMultiplyNodeGen.Uncached();

    /**
     * Holds the state of every helper inlined into the fallback path. The field names must match
     * the strings passed to StateField.create and ReferenceField.create in the static fields
     * above.
     */
    @GeneratedBy(PyNumberMultiplyNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Each of the three state words is split among inlined helpers by the static updaters; the
         * fields are read and written through them by name.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_2_;
        /**
         * Child fields backing the two ReferenceField slots of the first operand's class lookup.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getVClass__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getVClass__field2_;
        /**
         * Compilation-final slots holding the cached slot data of each operand's type.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getVSlots__field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_getWSlots__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getWClass__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_getWClass__field2_;
        /**
         * Ten child fields holding CallBinaryOp1Node's inlined state, in the order its
         * ReferenceField list uses.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary fallback_callBinaryOp1Node__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode fallback_callBinaryOp1Node__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOp1Node__field10_;
        /**
         * Not inlined: a full node stored by executeAndSpecialize and passed to doIt as its own
         * argument.
         */
        @Node.Child SequenceRepeatHelperNode sequenceRepeatNode_;

        FallbackData() {
        }

        /**
         * Gives the static field updaters access to this class's private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Shared version that records no state: each call re-checks the types in the order execute
     * uses and handles overflow by catching the exception every time.
     */
    @GeneratedBy(PyNumberMultiplyNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberMultiplyNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            // Runs only in the interpreter, so compiled code using the uncached path is
            // invalidated.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    try {
                        return PyNumberMultiplyFastPathsBase.doII(arg0Value_, arg1Value_);
                    } catch (ArithmeticException e) {
                        return PyNumberMultiplyFastPathsBase.doIIL(arg0Value_, arg1Value_);
                    }
                }
            }
            // Without a cast code, isImplicitLong accepts any kind of value convertible to long.
            if ((PythonIntToLongTypesGen.isImplicitLong(arg1Value))) {
                long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong(arg1Value);
                if ((PythonIntToLongTypesGen.isImplicitLong(arg0Value))) {
                    long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(arg0Value);
                    try {
                        return PyNumberMultiplyFastPathsBase.doLL(arg0Value_, arg1Value_);
                    } catch (ArithmeticException e) {
                        return PyNumberMultiplyFastPathsBase.doLongWithOverflow(arg0Value_, arg1Value_, this);
                    }
                }
                if ((arg0Value instanceof Double)) {
                    double arg0Value_ = (double) arg0Value;
                    return PyNumberMultiplyFastPathsBase.doDL(arg0Value_, arg1Value_);
                }
            }
            if ((arg1Value instanceof Double)) {
                double arg1Value_ = (double) arg1Value;
                if ((PythonIntToLongTypesGen.isImplicitLong(arg0Value))) {
                    long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(arg0Value);
                    return PyNumberMultiplyFastPathsBase.doLD(arg0Value_, arg1Value_);
                }
                if ((arg0Value instanceof Double)) {
                    double arg0Value_ = (double) arg0Value;
                    return PyNumberMultiplyFastPathsBase.doDD(arg0Value_, arg1Value_);
                }
            }
            // The generic path gets uncached helpers and this node as the inlining target, so
            // nothing is cached between calls.
            return PyNumberMultiplyNode.doIt(frameValue, arg0Value, arg1Value, this, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), GetClassNode.getUncached(), CallBinaryOp1NodeGen.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), SequenceRepeatHelperNodeGen.getUncached(), PRaiseNode.getUncached());
        }
    }
}
