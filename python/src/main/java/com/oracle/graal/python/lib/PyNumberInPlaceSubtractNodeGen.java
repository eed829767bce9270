/*
 * Performs in-place subtraction of two operands by trying typed fast paths for int, long and
 * double pairs, and otherwise falling back to PyNumberInPlaceSubtractNode.doIt with an inlined
 * binary-operator call node. The cached node keeps a bit set in state_0_ recording which fast
 * paths are active, which were excluded after an ArithmeticException, and which implicit-long
 * conversion codes each argument has used. execute tries only the paths whose bits are set and
 * hands any other case to executeAndSpecialize, which sets bits and computes the result. Fallback
 * state lives in a FallbackData child created on first use and reached through updaters built once
 * in static fields. Uncached makes the same type tests in the same order on every call and records
 * nothing.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.lib.fastpath.PyNumberSubtractFastPathsBase;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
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

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Cached, specializing form. Each instance from create() has its own state_0_ and FallbackData.
 */
@GeneratedBy(PyNumberInPlaceSubtractNode.class)
public final class PyNumberInPlaceSubtractNodeGen extends PyNumberInPlaceSubtractNode {

    /**
     * Updaters for the three int fields of FallbackData. The inlined call node packs its state
     * bits into sub-ranges of these fields: bits 0–28, 0–23 and 0–27.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_SUBTRACT_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_SUBTRACT_NODE_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_SUBTRACT_NODE_FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_2_");
    /**
     * Bit layout: 0 doII active, 1 doII excluded, 2 doIIOvf, 3 doLL active, 4 doLL excluded, 5
     * doLongWithOverflow, 6 doDD, 7 doDL, 8 doLD, 9 fallback; bits 10–11 and 12–13 hold the
     * implicit-long codes for the first and second argument. It is CompilationFinal, so every
     * write happens after a transfer to the interpreter.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Null until the fallback is first specialized; execute checks for null before using it.
     */
    @Node.Child private FallbackData fallback_cache;

    /**
     * One shared inlined call node with no state of its own. It reads and writes the FallbackData
     * passed to it as inlining target, so each node instance keeps separate call state. Its 22
     * reference fields map in order onto field3 through field24 of FallbackData.
     */
    private static final CallBinaryIOpNode INLINED_FALLBACK_CALL_BINARY_OP_NODE_ = CallBinaryIOpNodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryIOpNode.class,
            FALLBACK_PY_NUMBER_IN_PLACE_SUBTRACT_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 29),
            FALLBACK_PY_NUMBER_IN_PLACE_SUBTRACT_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 24),
            FALLBACK_PY_NUMBER_IN_PLACE_SUBTRACT_NODE_FALLBACK_STATE_2_UPDATER.subUpdater(0, 28),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field3_", Node.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field4_", GetRegisteredClassNode.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field5_", Object.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field6_", Object.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field7_", Node.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field8_", GetRegisteredClassNode.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field9_", Node.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field10_", Node.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field11_", Node.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field12_", CallNode.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field13_", Node.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field14_", Node.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field15_", InteropLibrary.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field16_", IsSubtypeNode.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field17_", Node.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field18_", Node.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field19_", Node.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field20_", Node.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field21_", Node.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field22_", Node.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field23_", Node.class),
            InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callBinaryOpNode__field24_", Node.class)));

    /**
     * Single shared instance returned by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    private PyNumberInPlaceSubtractNodeGen() {
    }

    /**
     * Tries only the specializations already marked active, in a fixed order: int pair, long pair,
     * double first, long then double, fallback. The first match returns. Anything unmatched,
     * including every call while state_0_ is still 0, deoptimizes and goes to
     * executeAndSpecialize.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        // The mask covers every active bit but skips excluded bits 1 and 4, so a state holding
        // only exclusions still goes straight to specialization.
        if ((state_0 & 0b1111101101) != 0 /* is-active doII(int,int) || doIIOvf(int,int) || doLL(long,long) || doLongWithOverflow(long,long) || doDD(double,double) || doDL(double,long) || doLD(long,double) || Fallback(Object,Object) */) {
            if ((state_0 & 0b101) != 0 /* is-active doII(int,int) || doIIOvf(int,int) */ && arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    if ((state_0 & 0b1) != 0 /* is-active doII(int,int) */) {
                        // doII reports overflow by throwing ArithmeticException; the catch moves
                        // this node to doIIOvf for good.
                        try {
                            return PyNumberSubtractFastPathsBase.doII(arg0Value_, arg1Value_);
                        } catch (ArithmeticException ex) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            state_0 = state_0_;
                            // Example: state 0b1 becomes 0b10 here. On re-entry the excluded bit
                            // sends the int pair to doIIOvf, which leaves 0b110.
                            state_0 = state_0 & 0xfffffffe /* remove-active doII(int,int) */;
                            state_0 = state_0 | 0b10 /* add-excluded doII(int,int) */;
                            state_0_ = state_0;
                            return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active doIIOvf(int,int) */) {
                        return PyNumberSubtractFastPathsBase.doIIOvf(arg0Value_, arg1Value_);
                    }
                }
            }
            // The recorded codes in bits 10–11 and 12–13 are passed to the conversion checks. An
            // argument whose conversion has not been recorded yet fails here and reaches
            // executeAndSpecialize, which ORs in its code.
            if ((state_0 & 0b101000) != 0 /* is-active doLL(long,long) || doLongWithOverflow(long,long) */ && PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b110000000000) >>> 10 /* extract-bits */, arg0Value)) {
                long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b110000000000) >>> 10 /* extract-bits */, arg0Value);
                if (PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b11000000000000) >>> 12 /* extract-bits */, arg1Value)) {
                    long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b11000000000000) >>> 12 /* extract-bits */, arg1Value);
                    if ((state_0 & 0b1000) != 0 /* is-active doLL(long,long) */) {
                        try {
                            return PyNumberSubtractFastPathsBase.doLL(arg0Value_, arg1Value_);
                        } catch (ArithmeticException ex) {
                            // Same exclusion scheme as the int path, with bit 3 cleared and bit 4
                            // set.
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            state_0 = state_0_;
                            state_0 = state_0 & 0xfffffff7 /* remove-active doLL(long,long) */;
                            state_0 = state_0 | 0b10000 /* add-excluded doLL(long,long) */;
                            state_0_ = state_0;
                            return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                        }
                    }
                    if ((state_0 & 0b100000) != 0 /* is-active doLongWithOverflow(long,long) */) {
                        // doLongWithOverflow needs a node as context, and this node serves.
                        Node inliningTarget__ = this;
                        return PyNumberSubtractFastPathsBase.doLongWithOverflow(arg0Value_, arg1Value_, inliningTarget__);
                    }
                }
            }
            // doDD and doDL share the Double test on the first argument; the second argument
            // decides between them.
            if ((state_0 & 0b11000000) != 0 /* is-active doDD(double,double) || doDL(double,long) */ && arg0Value instanceof Double) {
                double arg0Value_ = (double) arg0Value;
                if ((state_0 & 0b1000000) != 0 /* is-active doDD(double,double) */ && arg1Value instanceof Double) {
                    double arg1Value_ = (double) arg1Value;
                    return PyNumberSubtractFastPathsBase.doDD(arg0Value_, arg1Value_);
                }
                // doDL reuses bits 12–13, the same second-argument codes that doLL writes, so
                // conversions recorded by either path are accepted by both.
                if ((state_0 & 0b10000000) != 0 /* is-active doDL(double,long) */ && PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b11000000000000) >>> 12 /* extract-bits */, arg1Value)) {
                    long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b11000000000000) >>> 12 /* extract-bits */, arg1Value);
                    return PyNumberSubtractFastPathsBase.doDL(arg0Value_, arg1Value_);
                }
            }
            // doLD reuses the first-argument codes in bits 10–11, which doLL also writes.
            if ((state_0 & 0b100000000) != 0 /* is-active doLD(long,double) */ && PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b110000000000) >>> 10 /* extract-bits */, arg0Value)) {
                long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b110000000000) >>> 10 /* extract-bits */, arg0Value);
                if (arg1Value instanceof Double) {
                    double arg1Value_ = (double) arg1Value;
                    return PyNumberSubtractFastPathsBase.doLD(arg0Value_, arg1Value_);
                }
            }
            // The fallback runs only if its cache exists and fallbackGuard_ confirms that no typed
            // path could still be activated for these arguments. Otherwise control drops to
            // specialization.
            if ((state_0 & 0b1000000000) != 0 /* is-active fallback(Object, Object) */) {
                FallbackData s7_ = this.fallback_cache;
                if (s7_ != null) {
                    Node inliningTarget__1 = s7_;
                    if (this.fallbackGuard_(state_0, arg0Value, arg1Value)) {
                        // FallbackData is passed as the inlining target, so the shared call node
                        // works on this instance's state.
                        return PyNumberInPlaceSubtractNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget__1, INLINED_FALLBACK_CALL_BINARY_OP_NODE_);
                    }
                }
            }
        }
        // No active path matched. state_0_ is about to change, and compiled code assumed its
        // value, so it must deoptimize first.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value, arg1Value);
    }

    /**
     * Picks the first specialization the arguments fit, in the same order as execute. It sets that
     * path's active bit and any conversion codes, stores state_0_, then computes the result. An
     * Integer pair is claimed by the int paths before the long paths can see it. After an
     * ArithmeticException, this method calls itself again with the exclusion bit set.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        if (arg0Value instanceof Integer) {
            int arg0Value_ = (int) arg0Value;
            if (arg1Value instanceof Integer) {
                int arg1Value_ = (int) arg1Value;
                // doII is activated only while it is not excluded and doIIOvf is not active. Once
                // either holds, the else branch clears doII and keeps doIIOvf, so overflow-aware
                // int subtraction stays in place.
                if ((state_0 & 0b100) == 0 /* is-not-active doIIOvf(int,int) */ && (state_0 & 0b10) == 0 /* is-not-active doII(int,int) */) {
                    state_0 = state_0 | 0b1 /* add-active doII(int,int) */;
                    state_0_ = state_0;
                    try {
                        return PyNumberSubtractFastPathsBase.doII(arg0Value_, arg1Value_);
                    } catch (ArithmeticException ex) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state_0 = state_0_;
                        state_0 = state_0 & 0xfffffffe /* remove-active doII(int,int) */;
                        state_0 = state_0 | 0b10 /* add-excluded doII(int,int) */;
                        state_0_ = state_0;
                        // Recursion ends on the next pass: bit 1 is now set, so the int pair takes
                        // the doIIOvf branch.
                        return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                    }
                } else {
                    state_0 = state_0 & 0xfffffffe /* remove-active doII(int,int) */;
                    state_0 = state_0 | 0b100 /* add-active doIIOvf(int,int) */;
                    state_0_ = state_0;
                    return PyNumberSubtractFastPathsBase.doIIOvf(arg0Value_, arg1Value_);
                }
            }
        }
        int longCast0;
        // specializeImplicitLong returns 0 when the value has no long conversion; any other return
        // is a conversion code that is stored in the state.
        if ((longCast0 = PythonIntToLongTypesGen.specializeImplicitLong(arg0Value)) != 0) {
            long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(longCast0, arg0Value);
            int longCast1;
            if ((longCast1 = PythonIntToLongTypesGen.specializeImplicitLong(arg1Value)) != 0) {
                long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong(longCast1, arg1Value);
                // Same rule as for ints: doLL only while it is neither excluded nor superseded by
                // doLongWithOverflow.
                if ((state_0 & 0b100000) == 0 /* is-not-active doLongWithOverflow(long,long) */ && (state_0 & 0b10000) == 0 /* is-not-active doLL(long,long) */) {
                    // Codes are ORed in, so they accumulate across calls with different argument
                    // types and are never cleared.
                    state_0 = state_0 | (longCast0 << 10) /* set-implicit-active doLL(long,long) */;
                    state_0 = state_0 | (longCast1 << 12) /* set-implicit-active doLL(long,long) */;
                    state_0 = state_0 | 0b1000 /* add-active doLL(long,long) */;
                    state_0_ = state_0;
                    try {
                        return PyNumberSubtractFastPathsBase.doLL(arg0Value_, arg1Value_);
                    } catch (ArithmeticException ex) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state_0 = state_0_;
                        state_0 = state_0 & 0xfffffff7 /* remove-active doLL(long,long) */;
                        state_0 = state_0 | 0b10000 /* add-excluded doLL(long,long) */;
                        state_0_ = state_0;
                        // Retries with the converted long values now that bit 4 is set, so a pass
                        // that reaches the long branch takes doLongWithOverflow.
                        return executeAndSpecialize(frameValue, arg0Value_, arg1Value_);
                    }
                } else {
                    Node inliningTarget__ = null;
                    inliningTarget__ = this;
                    state_0 = state_0 & 0xfffffff7 /* remove-active doLL(long,long) */;
                    state_0 = state_0 | (longCast0 << 10) /* set-implicit-active doLongWithOverflow(long,long) */;
                    state_0 = state_0 | (longCast1 << 12) /* set-implicit-active doLongWithOverflow(long,long) */;
                    state_0 = state_0 | 0b100000 /* add-active doLongWithOverflow(long,long) */;
                    state_0_ = state_0;
                    return PyNumberSubtractFastPathsBase.doLongWithOverflow(arg0Value_, arg1Value_, inliningTarget__);
                }
            }
        }
        // doDD has no catch and no exclusion bit, so once active it stays active.
        if (arg0Value instanceof Double) {
            double arg0Value_ = (double) arg0Value;
            if (arg1Value instanceof Double) {
                double arg1Value_ = (double) arg1Value;
                state_0 = state_0 | 0b1000000 /* add-active doDD(double,double) */;
                state_0_ = state_0;
                return PyNumberSubtractFastPathsBase.doDD(arg0Value_, arg1Value_);
            } else {
                // A Double first argument with a long-convertible second argument takes doDL,
                // which records only the second argument's code.
                int longCast1;
                if ((longCast1 = PythonIntToLongTypesGen.specializeImplicitLong(arg1Value)) != 0) {
                    long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong(longCast1, arg1Value);
                    state_0 = state_0 | (longCast1 << 12) /* set-implicit-active doDL(double,long) */;
                    state_0 = state_0 | 0b10000000 /* add-active doDL(double,long) */;
                    state_0_ = state_0;
                    return PyNumberSubtractFastPathsBase.doDL(arg0Value_, arg1Value_);
                }
            }
        }
        // A first argument that converts to long reaches here only when the second does not,
        // because the long-pair branch above returned for every such pair.
        int longCast01;
        if ((longCast01 = PythonIntToLongTypesGen.specializeImplicitLong(arg0Value)) != 0) {
            long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(longCast01, arg0Value);
            if (arg1Value instanceof Double) {
                double arg1Value_ = (double) arg1Value;
                state_0 = state_0 | (longCast01 << 10) /* set-implicit-active doLD(long,double) */;
                state_0 = state_0 | 0b100000000 /* add-active doLD(long,double) */;
                state_0_ = state_0;
                return PyNumberSubtractFastPathsBase.doLD(arg0Value_, arg1Value_);
            }
        }
        // No typed path fits. A new FallbackData is adopted through insert and stored as the
        // cache.
        Node inliningTarget__1 = null;
        FallbackData s7_ = this.insert((new FallbackData()));
        inliningTarget__1 = s7_;
        // The fence orders the node's construction before the store to fallback_cache, so a thread
        // that reads a non-null cache in execute sees a built node.
        VarHandle.storeStoreFence();
        this.fallback_cache = s7_;
        // Bit 9 lets execute try the fallback; fallbackGuard_ still screens the arguments on every
        // call.
        state_0 = state_0 | 0b1000000000 /* add-active Fallback(Object, Object) */;
        state_0_ = state_0;
        return PyNumberInPlaceSubtractNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget__1, INLINED_FALLBACK_CALL_BINARY_OP_NODE_);
    }

    /**
     * Returns true only when these arguments fit no typed path that could still be activated. A
     * false result sends execute to executeAndSpecialize so that path gets activated instead of
     * the fallback.
     */
    private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
        // By Java precedence this reads as: (doLongWithOverflow active and bits 10–13 all set) or
        // either argument not long-convertible. A long-convertible pair is therefore rejected
        // unless the overflow-aware long path already covers all codes.
        if (((state_0 & 0b100000) != 0 /* is-active doLongWithOverflow(long,long) */) && ((state_0 & 0b11110000000000) == 0b11110000000000) || !PythonIntToLongTypesGen.isImplicitLong(arg0Value) || !PythonIntToLongTypesGen.isImplicitLong(arg1Value)) {
            if (arg0Value instanceof Double) {
                // A Double pair is rejected while doDD is still inactive.
                if (((state_0 & 0b1000000) == 0 /* is-not-active doDD(double,double) */) && arg1Value instanceof Double) {
                    return false;
                }
                // A Double followed by a long-convertible value is rejected unless doDL is active
                // and bits 12–13 are both set.
                if ((((state_0 & 0b10000000) == 0 /* is-not-active doDL(double,long) */) || ((state_0 & 0b11000000000000) != 0b11000000000000)) && PythonIntToLongTypesGen.isImplicitLong(arg1Value)) {
                    return false;
                }
            }
            // The same precedence applies: true unless the pair is a long-convertible value
            // followed by a Double that doLD does not yet cover with bits 10–11 both set.
            if (((state_0 & 0b100000000) != 0 /* is-active doLD(long,double) */) && ((state_0 & 0b110000000000) == 0b110000000000) || !PythonIntToLongTypesGen.isImplicitLong(arg0Value) || !(arg1Value instanceof Double)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Each call returns a new node whose state bits are all clear, so its first execute always
     * specializes.
     */
    @NeverDefault
    public static PyNumberInPlaceSubtractNode create() {
        return new PyNumberInPlaceSubtractNodeGen();
    }

    /**
     * The shared instance holds no state, so the same object can serve every caller.
     */
    @NeverDefault
    public static PyNumberInPlaceSubtractNode getUncached() {
        return UNCACHED;
    }

    /**
     * Uncached version of {@link PyNumberInPlaceSubtractNode}.
     *
     * @see PyNumberInPlaceSubtractNodeGen#getUncached()
     */
    @GeneratedBy(PyNumberInPlaceSubtractNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberInPlaceSubtractNode implements UnadoptableNode {

        /**
         * Makes the same type tests in the same order as executeAndSpecialize but decides afresh
         * on each call. An ArithmeticException from doII or doLL is handled by calling the
         * overflow variant directly.
         */
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            // If reached from compiled code, this deoptimizes, so this path runs in the
            // interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    try {
                        return PyNumberSubtractFastPathsBase.doII(arg0Value_, arg1Value_);
                    } catch (ArithmeticException e) {
                        return PyNumberSubtractFastPathsBase.doIIOvf(arg0Value_, arg1Value_);
                    }
                }
            }
            // Unlike the cached checks, these one-argument conversion checks take no recorded
            // codes.
            if (PythonIntToLongTypesGen.isImplicitLong(arg0Value)) {
                long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(arg0Value);
                if (PythonIntToLongTypesGen.isImplicitLong(arg1Value)) {
                    long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong(arg1Value);
                    try {
                        return PyNumberSubtractFastPathsBase.doLL(arg0Value_, arg1Value_);
                    } catch (ArithmeticException e) {
                        return PyNumberSubtractFastPathsBase.doLongWithOverflow(arg0Value_, arg1Value_, this);
                    }
                }
            }
            // Same split as the cached form: a Double pair goes to doDD, and a Double followed by
            // a long-convertible value goes to doDL.
            if (arg0Value instanceof Double) {
                double arg0Value_ = (double) arg0Value;
                if (arg1Value instanceof Double) {
                    double arg1Value_ = (double) arg1Value;
                    return PyNumberSubtractFastPathsBase.doDD(arg0Value_, arg1Value_);
                } else if (PythonIntToLongTypesGen.isImplicitLong(arg1Value)) {
                    long arg1Value_ = PythonIntToLongTypesGen.asImplicitLong(arg1Value);
                    return PyNumberSubtractFastPathsBase.doDL(arg0Value_, arg1Value_);
                }
            }
            // Here the first argument converts to long and the second is a Double.
            if (PythonIntToLongTypesGen.isImplicitLong(arg0Value)) {
                long arg0Value_ = PythonIntToLongTypesGen.asImplicitLong(arg0Value);
                if (arg1Value instanceof Double) {
                    double arg1Value_ = (double) arg1Value;
                    return PyNumberSubtractFastPathsBase.doLD(arg0Value_, arg1Value_);
                }
            }
            // Anything left goes to doIt, with this node as context and the uncached
            // binary-operator call node.
            return PyNumberInPlaceSubtractNode.doIt(frameValue, arg0Value, arg1Value, this, CallBinaryIOpNodeGen.getUncached());
        }
    }

    /**
     * Holds per-instance state for the inlined call node: three int state words and 22 reference
     * fields, reached through the outer class's updaters rather than by name.
     */
    @GeneratedBy(PyNumberInPlaceSubtractNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Written and read only through the StateField updaters defined in the outer class.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_2_;
        /**
         * The Child fields hold adopted nodes; the two Object fields below are CompilationFinal
         * values rather than children.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_callBinaryOpNode__field4_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_callBinaryOpNode__field5_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_callBinaryOpNode__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_callBinaryOpNode__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field10_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field11_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallNode fallback_callBinaryOpNode__field12_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field13_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field14_;
        @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary fallback_callBinaryOpNode__field15_;
        @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode fallback_callBinaryOpNode__field16_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field17_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field18_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field19_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field20_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field21_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field22_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field23_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field24_;

        /**
         * Every field starts at its default; the inlined call node fills them in on first use.
         */
        FallbackData() {
        }

        /**
         * Gives the outer class's static fields a lookup with access to these private fields,
         * which StateField.create and ReferenceField.create require.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }
}
