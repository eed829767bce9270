/*
 * Dispatches Python true division of two operands. Pairs of double, long-compatible and int values
 * with a non-zero divisor go straight to arithmetic helpers, and everything else goes to a general
 * binary-operator call through doIt. The cached node records in state_0_ which of those paths it
 * has used and, for long-compatible operands, which implicit conversion each operand needed.
 * execute tries only the recorded paths and calls executeAndSpecialize on a miss, which widens the
 * state and answers the call. The general path keeps its inlined CallBinaryOpNode state in a
 * separately inserted FallbackData child. A shared uncached variant repeats every check on each
 * call and records nothing.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.ints.IntBuiltins;
import com.oracle.graal.python.lib.fastpath.PyNumberTrueDivideFastPathsBase;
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
 * Cached, specializing form of the node, made through create(); each instance keeps its own
 * state_0_ and fallback child, so instances must not be shared between call sites.
 */
@GeneratedBy(PyNumberTrueDivideNode.class)
public final class PyNumberTrueDivideNodeGen extends PyNumberTrueDivideNode {

    /**
     * Three int state words inside FallbackData that the inlined CallBinaryOpNode uses as its bit
     * storage; the lookup gives private access to those fields.
     */
    private static final InlineSupport.StateField FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_0_");
    private static final InlineSupport.StateField FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_1_");
    private static final InlineSupport.StateField FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_2_");

    /**
     * A single static inlined CallBinaryOpNode shared by all instances: it owns no storage itself
     * and reads and writes the fields of whatever FallbackData is passed as the inlining target.
     * It uses the first 29 bits of fallback_state_0_, the first 12 of fallback_state_1_, the first
     * 28 of fallback_state_2_, and reference fields 3 to 18.
     */
    private static final CallBinaryOpNode INLINED_CALL_BINARY_OP_NODE = CallBinaryOpNodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryOpNode.class, FALLBACK_STATE_0_UPDATER.subUpdater(0, 29), FALLBACK_STATE_1_UPDATER.subUpdater(0, 12), FALLBACK_STATE_2_UPDATER.subUpdater(0, 28), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field4_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field5_", Object.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field6_", Object.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field7_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field8_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field9_", InteropLibrary.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field10_", IsSubtypeNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field11_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field12_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field13_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field14_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field15_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field16_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field17_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field18_", Node.class)));

    /**
     * One stateless instance returned by every getUncached() call.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bits 0 to 5 mark the active paths doDD, doDL, doLD, doII, doLL and doIt in that order. Bits
     * 6 and 7 hold the implicit-long conversion code for the divisor, and bits 8 and 9 hold the
     * code for the dividend. Compiled code treats this field as a constant, so any change must
     * first invalidate that code.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;

    /**
     * Stays null until the general path is first taken; execute checks it for null before use.
     */
    @Child private FallbackData fallback_cache;

    private PyNumberTrueDivideNodeGen() {
    }

    /**
     * True only when none of the fast paths would accept the pair, so doIt never handles an
     * argument pair that a cheaper path could take. For example, (Integer 7, Integer 2) returns
     * false, while (Integer 7, Integer 0) falls through every check and returns true.
     */
    private boolean fallbackGuard_(Object arg0, Object arg1) {
        // A double dividend is rejected here when the divisor is a non-zero double or a non-zero
        // long-compatible value; a zero divisor of either kind is left to the fallback.
        if ((arg0 instanceof Double)) {
            if ((arg1 instanceof Double)) {
                double arg1Cast = (double)((Double) arg1);
                if (!PyNumberTrueDivideFastPathsBase.isZero(arg1Cast)) {
                    return false;
                }
            }
            if (PythonIntToLongTypesGen.isImplicitLong(arg1)) {
                long arg1Cast2 = (long)PythonIntToLongTypesGen.asImplicitLong(arg1);
                if ((arg1Cast2 != 0)) {
                    return false;
                }
            }
        }
        // Mirrors the doLD guard: a long-compatible dividend with a non-zero double divisor.
        if (PythonIntToLongTypesGen.isImplicitLong(arg0) && arg1 instanceof Double) {
            double arg1Cast = (double)((Double) arg1);
            if (!PyNumberTrueDivideFastPathsBase.isZero(arg1Cast)) {
                return false;
            }
        }
        // Mirrors the doII guard; only the divisor is tested, because any int dividend is
        // accepted.
        if (((arg0 instanceof Integer) && (arg1 instanceof Integer))) {
            int arg1Cast = (int)((Integer) arg1);
            if ((arg1Cast != 0)) {
                return false;
            }
        }
        // Mirrors the doLL guard, so a long pair whose values both pass fitsIntoDouble is refused.
        // If either value fails fitsIntoDouble, the pair stays with the fallback even when the
        // divisor is non-zero.
        if ((PythonIntToLongTypesGen.isImplicitLong(arg0) && PythonIntToLongTypesGen.isImplicitLong(arg1))) {
            long arg1Cast = (long)PythonIntToLongTypesGen.asImplicitLong(arg1);
            if ((arg1Cast != 0)) {
                long arg0Cast = (long)PythonIntToLongTypesGen.asImplicitLong(arg0);
                boolean allowed = ((!IntBuiltins.TrueDivNode.fitsIntoDouble(arg0Cast)) || (!IntBuiltins.TrueDivNode.fitsIntoDouble(arg1Cast)));
                if (!allowed) {
                    return false;
                }
            }
        }
        // Reached for every other combination, including any zero divisor and any operand type
        // outside double, int and long-compatible values.
        return true;
    }

    /**
     * Fast entry: reads the state once, then tries the active paths in the same order the
     * specializer and the guard use. The first path whose type test and guard both hold returns
     * its result. Any pair that no active path accepts leaves compiled code and is handled by
     * executeAndSpecialize.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        // A single read keeps every test below on the same snapshot, even if another call widens
        // the field meanwhile.
        int state_0 = state_0_;
        {
            // With no path active, as on the first call, the node goes straight to specialization.
            if ((state_0 & 0b111111) != 0 /* is-active doDD(double, double) || doDL(double, long) || doLD(long, double) || doII(int, int) || doLL(long, long) || doIt(Object, Object, Node, CallBinaryOpNode) */) {
                Object result;
                // Tests the double dividend once for both double-dividend paths; for example, with
                // state 0b1001 and arguments (Double 1.5, Double 0.5), doDD runs and returns from
                // here.
                if ((state_0 & 0b11) != 0 /* is-active doDD(double, double) || doDL(double, long) */ && (arg0Value instanceof Double)) {
                    double arg0Value_ = (double)((Double) arg0Value);
                    if ((state_0 & 0b1) != 0 /* is-active doDD(double, double) */ && (arg1Value instanceof Double)) {
                        double arg1Value_ = (double)((Double) arg1Value);
                        if (!PyNumberTrueDivideFastPathsBase.isZero(arg1Value_)) {
                            return PyNumberTrueDivideFastPathsBase.doDD(arg0Value_, arg1Value_);
                        }
                    }
                    // Converts the divisor only with the conversion code stored in bits 6 and 7,
                    // so a value that needs a different conversion misses and triggers
                    // respecialization.
                    if ((state_0 & 0b10) != 0 /* is-active doDL(double, long) */ && PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b11000000) >>> 6 /* extract-implicit-long-state-0_(Specialization doDL) */, arg1Value)) {
                        long arg1Value_ = (long)PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b11000000) >>> 6 /* extract-implicit-long-state-0_(Specialization doDL) */, arg1Value);
                        if ((arg1Value_ != 0)) {
                            return PyNumberTrueDivideFastPathsBase.doDL(arg0Value_, arg1Value_);
                        }
                    }
                }
                // The dividend's conversion code comes from bits 8 and 9, which doLL also writes,
                // so both paths accept every dividend conversion either of them has recorded.
                if ((state_0 & 0b100) != 0 /* is-active doLD(long, double) */ && PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b1100000000) >>> 8 /* extract-implicit-long-state-0_(Specialization doLD) */, arg0Value)) {
                    long arg0Value_ = (long)PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b1100000000) >>> 8 /* extract-implicit-long-state-0_(Specialization doLD) */, arg0Value);
                    if ((arg1Value instanceof Double)) {
                        double arg1Value_ = (double)((Double) arg1Value);
                        if (!PyNumberTrueDivideFastPathsBase.isZero(arg1Value_)) {
                            return PyNumberTrueDivideFastPathsBase.doLD(arg0Value_, arg1Value_);
                        }
                    }
                }
                // Runs only when both operands are Integer and the divisor is non-zero; any other
                // pair moves on to the long tests.
                if ((state_0 & 0b1000) != 0 /* is-active doII(int, int) */ && (arg0Value instanceof Integer)) {
                    int arg0Value_ = (int)((Integer) arg0Value);
                    if ((arg1Value instanceof Integer)) {
                        int arg1Value_ = (int)((Integer) arg1Value);
                        if ((arg1Value_ != 0)) {
                            return PyNumberTrueDivideFastPathsBase.doII(arg0Value_, arg1Value_);
                        }
                    }
                }
                // Uses both conversion fields, bits 8 and 9 for the dividend and bits 6 and 7 for
                // the divisor, which it shares with doLD and doDL.
                if ((state_0 & 0b10000) != 0 /* is-active doLL(long, long) */ && PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b1100000000) >>> 8 /* extract-implicit-long-state-0_(Specialization doLL) */, arg0Value)) {
                    long arg0Value_ = (long)PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b1100000000) >>> 8 /* extract-implicit-long-state-0_(Specialization doLL) */, arg0Value);
                    if (PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b11000000) >>> 6 /* extract-implicit-long-state-0_(Specialization doLL) */, arg1Value)) {
                        long arg1Value_ = (long)PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b11000000) >>> 6 /* extract-implicit-long-state-0_(Specialization doLL) */, arg1Value);
                        if ((arg1Value_ != 0)) {
                            // The fast long path needs both values to pass fitsIntoDouble;
                            // otherwise the pair falls through to the general path.
                            boolean allowed = ((!IntBuiltins.TrueDivNode.fitsIntoDouble(arg0Value_)) || (!IntBuiltins.TrueDivNode.fitsIntoDouble(arg1Value_)));
                            if (!allowed) {
                                return PyNumberTrueDivideFastPathsBase.doLL(arg0Value_, arg1Value_);
                            }
                        }
                    }
                }
                // The general path is used only when its child exists and the guard confirms no
                // fast path fits; otherwise the call goes on to respecialize.
                if ((state_0 & 0b100000) != 0 /* is-active doIt(Object, Object, Node, CallBinaryOpNode) */) {
                    FallbackData fallbackData = this.fallback_cache;
                    if (fallbackData != null && fallbackGuard_(arg0Value, arg1Value)) {
                        result = PyNumberTrueDivideNode.doIt(frameValue, arg0Value, arg1Value, fallbackData, INLINED_CALL_BINARY_OP_NODE);
                        return result;
                    }
                }
            }
            // State changes here, so any compiled code that assumed the old state must be thrown
            // away before continuing in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }
    }

    /**
     * Slow path: tests the argument pair against each path in the same order as execute, sets that
     * path's bit together with any conversion codes it needs, and returns the result of the first
     * match. Bits are only ever added, so the set of accepted cases grows over time.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        Node inliningTarget;
        // A Double dividend first tries a double divisor and then a long-compatible divisor; a
        // zero divisor in either case falls through to the later checks.
        if ((arg0Value instanceof Double)) {
            double arg0Value_ = (double)((Double) arg0Value);
            if ((arg1Value instanceof Double)) {
                double arg1Value_ = (double)((Double) arg1Value);
                if (!PyNumberTrueDivideFastPathsBase.isZero(arg1Value_)) {
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active doDD(double, double) */;
                    return PyNumberTrueDivideFastPathsBase.doDD(arg0Value_, arg1Value_);
                }
            }
            int arg1Value_PythonIntToLongTypes;
            // specializeImplicitLong returns 0 when the value cannot be treated as long; otherwise
            // it returns a two-bit code naming the conversion, which asImplicitLong then applies.
            if ((arg1Value_PythonIntToLongTypes = PythonIntToLongTypesGen.specializeImplicitLong(arg1Value)) != 0) {
                long arg1Value_ = (long)PythonIntToLongTypesGen.asImplicitLong(arg1Value_PythonIntToLongTypes, arg1Value);
                if ((arg1Value_ != 0)) {
                    // Adds the divisor's conversion code into bits 6 and 7 as well as the doDL
                    // bit, so execute can later reapply the same conversion.
                    this.state_0_ = state_0 = state_0 | arg1Value_PythonIntToLongTypes << 6 /* set-implicit-long-state-0_(Specialization doDL) */ | 0b10 /* add-active doDL(double, long) */;
                    return PyNumberTrueDivideFastPathsBase.doDL(arg0Value_, arg1Value_);
                }
            }
        }
        // Computed separately from the later doLL attempt so that a dividend which misses doLD can
        // still be tried as an int or as a long pair.
        int arg0Value_PythonIntToLongTypes;
        if ((arg0Value_PythonIntToLongTypes = PythonIntToLongTypesGen.specializeImplicitLong(arg0Value)) != 0) {
            long arg0Value_ = (long)PythonIntToLongTypesGen.asImplicitLong(arg0Value_PythonIntToLongTypes, arg0Value);
            if ((arg1Value instanceof Double)) {
                double arg1Value_ = (double)((Double) arg1Value);
                if (!PyNumberTrueDivideFastPathsBase.isZero(arg1Value_)) {
                    // Adds the dividend's conversion code into bits 8 and 9 together with the doLD
                    // bit.
                    this.state_0_ = state_0 = state_0 | arg0Value_PythonIntToLongTypes << 8 /* set-implicit-long-state-0_(Specialization doLD) */ | 0b100 /* add-active doLD(long, double) */;
                    return PyNumberTrueDivideFastPathsBase.doLD(arg0Value_, arg1Value_);
                }
            }
        }
        if ((arg0Value instanceof Integer)) {
            int arg0Value_ = (int)((Integer) arg0Value);
            if ((arg1Value instanceof Integer)) {
                int arg1Value_ = (int)((Integer) arg1Value);
                if ((arg1Value_ != 0)) {
                    this.state_0_ = state_0 = state_0 | 0b1000 /* add-active doII(int, int) */;
                    return PyNumberTrueDivideFastPathsBase.doII(arg0Value_, arg1Value_);
                }
            }
        }
        // Reached only after the doII test fails, so a pair of Integers with a non-zero divisor
        // never gets here.
        int arg0Value_PythonIntToLongTypes1;
        if ((arg0Value_PythonIntToLongTypes1 = PythonIntToLongTypesGen.specializeImplicitLong(arg0Value)) != 0) {
            long arg0Value_ = (long)PythonIntToLongTypesGen.asImplicitLong(arg0Value_PythonIntToLongTypes1, arg0Value);
            int arg1Value_PythonIntToLongTypes1;
            if ((arg1Value_PythonIntToLongTypes1 = PythonIntToLongTypesGen.specializeImplicitLong(arg1Value)) != 0) {
                long arg1Value_ = (long)PythonIntToLongTypesGen.asImplicitLong(arg1Value_PythonIntToLongTypes1, arg1Value);
                if ((arg1Value_ != 0)) {
                    boolean allowed = ((!IntBuiltins.TrueDivNode.fitsIntoDouble(arg0Value_)) || (!IntBuiltins.TrueDivNode.fitsIntoDouble(arg1Value_)));
                    if (!allowed) {
                        // Records both conversion codes at once, the dividend in bits 8 and 9 and
                        // the divisor in bits 6 and 7, along with the doLL bit.
                        this.state_0_ = state_0 = state_0 | arg0Value_PythonIntToLongTypes1 << 8 /* set-implicit-long-state-0_(Specialization doLL) */ | arg1Value_PythonIntToLongTypes1 << 6 /* set-implicit-long-state-0_(Specialization doLL) */ | 0b10000 /* add-active doLL(long, long) */;
                        return PyNumberTrueDivideFastPathsBase.doLL(arg0Value_, arg1Value_);
                    }
                }
            }
        }
        // Every fast path has been ruled out at this point, so the general path always takes the
        // call.
        inliningTarget = null;
        {
            // The new child is adopted into the tree before it is used, and its fields then hold
            // the inlined CallBinaryOpNode state.
            FallbackData fallbackData = insert(new FallbackData());
            inliningTarget = fallbackData;
            // Ensures the child's own writes are visible before other threads can see it through
            // fallback_cache.
            VarHandle.storeStoreFence();
            this.fallback_cache = fallbackData;
        }
        // Once this bit is set, execute routes to doIt every pair that fallbackGuard_ accepts.
        this.state_0_ = state_0 = state_0 | 0b100000 /* add-active doIt(Object, Object, Node, CallBinaryOpNode) */;
        return PyNumberTrueDivideNode.doIt(frameValue, arg0Value, arg1Value, inliningTarget, INLINED_CALL_BINARY_OP_NODE);
    }

    /**
     * Each call returns a fresh cached node that starts with no active paths.
     */
    @NeverDefault
    public static PyNumberTrueDivideNode create() {
        return new PyNumberTrueDivideNodeGen();
    }

    /**
     * Returns the shared singleton, which keeps no state and can be used without being adopted
     * into a tree.
     */
    @NeverDefault
    public static PyNumberTrueDivideNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holds all mutable storage of the inlined CallBinaryOpNode, and is passed as the inlining
     * target so the static node reaches these fields.
     */
    @DenyReplace
    @GeneratedBy(PyNumberTrueDivideNode.class)
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bit storage read and written only through the state updaters declared above, in the bit
         * ranges those updaters assign.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_2_;
        /**
         * Child and cached-value slots for the inlined call node, addressed by name through the
         * reference fields declared above.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field3_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_callBinaryOpNode__field4_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_callBinaryOpNode__field5_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_callBinaryOpNode__field6_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field7_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_callBinaryOpNode__field8_;
        @Child @InlineSupport.UnsafeAccessedField private InteropLibrary fallback_callBinaryOpNode__field9_;
        @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode fallback_callBinaryOpNode__field10_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field11_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field12_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field13_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field14_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field15_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field16_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field17_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field18_;

        FallbackData() {
        }

        /**
         * Gives the field descriptors above private access to this class's fields.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Stateless form that cannot be adopted into a tree, so one instance can serve every caller.
     */
    @DenyReplace
    @GeneratedBy(PyNumberTrueDivideNode.class)
    private static final class Uncached extends PyNumberTrueDivideNode implements UnadoptableNode {

        /**
         * Repeats the fast-path checks in the cached node's order on every call and records
         * nothing. It uses the default implicit-long conversions instead of stored codes, and
         * passes itself with an uncached CallBinaryOpNode when no fast path fits.
         */
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            // Keeps this path out of compiled code, as it is meant to run only in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if ((arg0Value instanceof Double)) {
                double arg0Value_ = (double)((Double) arg0Value);
                if ((arg1Value instanceof Double)) {
                    double arg1Value_ = (double)((Double) arg1Value);
                    if (!PyNumberTrueDivideFastPathsBase.isZero(arg1Value_)) {
                        return PyNumberTrueDivideFastPathsBase.doDD(arg0Value_, arg1Value_);
                    }
                }
                // Without stored conversion codes, any long-compatible divisor is accepted here.
                if (PythonIntToLongTypesGen.isImplicitLong(arg1Value)) {
                    long arg1Value_ = (long)PythonIntToLongTypesGen.asImplicitLong(arg1Value);
                    if ((arg1Value_ != 0)) {
                        return PyNumberTrueDivideFastPathsBase.doDL(arg0Value_, arg1Value_);
                    }
                }
            }
            if (PythonIntToLongTypesGen.isImplicitLong(arg0Value)) {
                long arg0Value_ = (long)PythonIntToLongTypesGen.asImplicitLong(arg0Value);
                if ((arg1Value instanceof Double)) {
                    double arg1Value_ = (double)((Double) arg1Value);
                    if (!PyNumberTrueDivideFastPathsBase.isZero(arg1Value_)) {
                        return PyNumberTrueDivideFastPathsBase.doLD(arg0Value_, arg1Value_);
                    }
                }
            }
            if ((arg0Value instanceof Integer)) {
                int arg0Value_ = (int)((Integer) arg0Value);
                if ((arg1Value instanceof Integer)) {
                    int arg1Value_ = (int)((Integer) arg1Value);
                    if ((arg1Value_ != 0)) {
                        return PyNumberTrueDivideFastPathsBase.doII(arg0Value_, arg1Value_);
                    }
                }
            }
            // The same fitsIntoDouble rule as the cached doLL path applies, so results match
            // whichever form is used.
            if (PythonIntToLongTypesGen.isImplicitLong(arg0Value)) {
                long arg0Value_ = (long)PythonIntToLongTypesGen.asImplicitLong(arg0Value);
                if (PythonIntToLongTypesGen.isImplicitLong(arg1Value)) {
                    long arg1Value_ = (long)PythonIntToLongTypesGen.asImplicitLong(arg1Value);
                    if ((arg1Value_ != 0)) {
                        boolean allowed = ((!IntBuiltins.TrueDivNode.fitsIntoDouble(arg0Value_)) || (!IntBuiltins.TrueDivNode.fitsIntoDouble(arg1Value_)));
                        if (!allowed) {
                            return PyNumberTrueDivideFastPathsBase.doLL(arg0Value_, arg1Value_);
                        }
                    }
                }
            }
            // This node serves as the inlining target because the uncached call node keeps no
            // per-site fields.
            return PyNumberTrueDivideNode.doIt(frameValue, arg0Value, arg1Value, this, CallBinaryOpNodeGen.getUncached());
        }

    }

}
