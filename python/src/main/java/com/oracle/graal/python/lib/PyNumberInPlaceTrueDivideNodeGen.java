/*
 * Divides two operands for an in-place true division, picking among five typed fast paths
 * (double/double, double/long, long/double, int/int, long/long) or a general fallback that goes
 * through an inlined CallBinaryIOpNode and doIt. execute tests only the paths whose bits are
 * already set in state_0_; on a miss it drops to the interpreter, where executeAndSpecialize finds
 * the first matching path in the same order, sets its bit and runs it. Every fast path needs a
 * nonzero divisor, and long/long also needs both values to pass fitsIntoDouble. All other inputs,
 * including any zero divisor, reach the fallback, whose per-node data sits in a lazily created
 * FallbackData child. A shared Uncached instance runs the same checks with no state.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.ints.IntBuiltins;
import com.oracle.graal.python.lib.fastpath.PyNumberTrueDivideFastPathsBase;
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
 * Cached variant: it keeps its chosen specializations in state_0_ and fallback_cache, so each
 * instance learns from the operand types it has seen.
 */
@GeneratedBy(PyNumberInPlaceTrueDivideNode.class)
public final class PyNumberInPlaceTrueDivideNodeGen extends PyNumberInPlaceTrueDivideNode {

    /**
     * These three updaters give the inlined call node access to the int state fields of
     * FallbackData, looked up by name. Each string must match a field declared in FallbackData, or
     * creation fails when the class loads.
     */
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_TRUE_DIVIDE_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_state_0_");
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_TRUE_DIVIDE_NODE_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_state_1_");
    private static final InlineSupport.StateField FALLBACK_PY_NUMBER_IN_PLACE_TRUE_DIVIDE_NODE_FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_state_2_");
    /**
     * One static inlined CallBinaryIOpNode serves every instance: its per-node data is not held
     * here but is read through the updaters and reference fields from whichever FallbackData is
     * passed as the inlining target. It uses bits 0 to 28 of fallback_state_0_, bits 0 to 23 of
     * fallback_state_1_ and bits 0 to 27 of fallback_state_2_, plus the 22 named child and object
     * fields, whose declared types must agree with the class given here.
     */
    private static final CallBinaryIOpNode INLINED_FALLBACK_CALL_BINARY_OP_NODE_ = CallBinaryIOpNodeGen.inline(InlineSupport.InlineTarget.create(CallBinaryIOpNode.class, FALLBACK_PY_NUMBER_IN_PLACE_TRUE_DIVIDE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 29), FALLBACK_PY_NUMBER_IN_PLACE_TRUE_DIVIDE_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 24), FALLBACK_PY_NUMBER_IN_PLACE_TRUE_DIVIDE_NODE_FALLBACK_STATE_2_UPDATER.subUpdater(0, 28), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field3_", Node.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field4_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field5_", Object.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field6_", Object.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field7_", Node.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field8_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field9_", Node.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field10_", Node.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field11_", Node.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field12_", CallNode.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field13_", Node.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field14_", Node.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field15_", InteropLibrary.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field16_", IsSubtypeNode.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field17_", Node.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field18_", Node.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field19_", Node.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field20_", Node.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field21_", Node.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field22_", Node.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field23_", Node.class), InlineSupport.ReferenceField.create(PyNumberInPlaceTrueDivideNodeGen.FallbackData.lookup_(), "fallback_callBinaryOpNode__field24_", Node.class)));
    /**
     * Single shared stateless instance returned by getUncached.
     */
    private static final PyNumberInPlaceTrueDivideNodeGen.Uncached UNCACHED = new PyNumberInPlaceTrueDivideNodeGen.Uncached();

    /**
     * Bits 0 to 5 mark the active paths: 0b1 doDD, 0b10 doDL, 0b100 doLD, 0b1000 doII, 0b10000
     * doLL, 0b100000 fallback. Bits 6 and 7 hold the implicit-long code for the right operand,
     * used by doDL and doLL, and bits 8 and 9 hold it for the left operand, used by doLD and doLL.
     * The shown code only ever ORs bits in, so a path once enabled stays enabled. Compiled code
     * treats the value as a constant, so any change must invalidate it.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Null until the fallback is first taken; after that it is published once and never replaced.
     */
    @Child private PyNumberInPlaceTrueDivideNodeGen.FallbackData fallback_cache;

    private PyNumberInPlaceTrueDivideNodeGen() {
    }

    /**
     * Returns true only when none of the fast-path guards would accept the operands. The fallback
     * therefore never runs on inputs a fast path could handle, even though that fast path may not
     * be enabled yet. It uses the stateless implicit-long checks, so every conversion counts, not
     * just the recorded one.
     */
    private boolean fallbackGuard_(Object left, Object right) {
        // A double left with a nonzero double or nonzero implicit-long right belongs to doDD or
        // doDL.
        if (left instanceof Double) {
            if (right instanceof Double) {
                double rightValue = (double) right;
                if (!PyNumberTrueDivideFastPathsBase.isZero(rightValue)) {
                    return false;
                }
            }
            if (PythonIntToLongTypesGen.isImplicitLong(right)) {
                long rightValue = PythonIntToLongTypesGen.asImplicitLong(right);
                if (rightValue != 0L) {
                    return false;
                }
            }
        }
        // An implicit-long left with a nonzero double right belongs to doLD.
        if (PythonIntToLongTypesGen.isImplicitLong(left)) {
            if (right instanceof Double) {
                double rightValue = (double) right;
                if (!PyNumberTrueDivideFastPathsBase.isZero(rightValue)) {
                    return false;
                }
            }
        }
        if (left instanceof Integer) {
            if (right instanceof Integer) {
                int rightValue = (int) right;
                if (rightValue != 0) {
                    return false;
                }
            }
        }
        // The long/long case is excluded only when the divisor is nonzero and both values pass
        // fitsIntoDouble. For example, an int left over a long right of zero returns true here and
        // goes to the fallback.
        if (PythonIntToLongTypesGen.isImplicitLong(left)) {
            if (PythonIntToLongTypesGen.isImplicitLong(right)) {
                long rightValue = PythonIntToLongTypesGen.asImplicitLong(right);
                if (rightValue != 0L) {
                    long leftValue = PythonIntToLongTypesGen.asImplicitLong(left);
                    if (IntBuiltins.TrueDivNode.fitsIntoDouble(leftValue) && IntBuiltins.TrueDivNode.fitsIntoDouble(rightValue)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Fast entry. Each typed branch runs only if its bit is set, and within it only if its guard
     * holds. Any input that matches no enabled branch falls through to respecialization.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(VirtualFrame frame, Object left, Object right) {
        int state_0 = state_0_;
        // If none of the six path bits is set (a fresh node), skip straight to specialization.
        if ((state_0 & 0b111111) != 0) {
            // The double-left check is shared by doDD and doDL, so the left value is unboxed once
            // for both.
            if ((state_0 & 0b11) != 0 /* is-active doDD(double, double) || doDL(double, long) */ && left instanceof Double) {
                double leftValue = (double) left;
                if ((state_0 & 0b1) != 0 /* is-active doDD(double, double) */ && right instanceof Double) {
                    double rightValue = (double) right;
                    if (!PyNumberTrueDivideFastPathsBase.isZero(rightValue)) {
                        return PyNumberTrueDivideFastPathsBase.doDD(leftValue, rightValue);
                    }
                }
                // Passes the stored 2-bit code from bits 6 and 7, so only the conversion seen
                // during specialization is tried. A right value of another implicit-long kind
                // misses here and triggers specialization, which adds its code to the same bits.
                if ((state_0 & 0b10) != 0 /* is-active doDL(double, long) */ && PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b11000000) >>> 6 /* extract-implicit-long-state-0 doDL(double, long) */, right)) {
                    long rightValue = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b11000000) >>> 6 /* extract-implicit-long-state-0 doDL(double, long) */, right);
                    if (rightValue != 0L) {
                        return PyNumberTrueDivideFastPathsBase.doDL(leftValue, rightValue);
                    }
                }
            }
            // doLD reads the left operand's code from bits 8 and 9, the same bits doLL uses.
            if ((state_0 & 0b100) != 0 /* is-active doLD(long, double) */ && PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b1100000000) >>> 8 /* extract-implicit-long-state-0 doLD(long, double) */, left)) {
                long leftValue = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b1100000000) >>> 8 /* extract-implicit-long-state-0 doLD(long, double) */, left);
                if (right instanceof Double) {
                    double rightValue = (double) right;
                    if (!PyNumberTrueDivideFastPathsBase.isZero(rightValue)) {
                        return PyNumberTrueDivideFastPathsBase.doLD(leftValue, rightValue);
                    }
                }
            }
            if ((state_0 & 0b1000) != 0 /* is-active doII(int, int) */ && left instanceof Integer) {
                int leftValue = (int) left;
                if (right instanceof Integer) {
                    int rightValue = (int) right;
                    if (rightValue != 0) {
                        return PyNumberTrueDivideFastPathsBase.doII(leftValue, rightValue);
                    }
                }
            }
            if ((state_0 & 0b10000) != 0 /* is-active doLL(long, long) */ && PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b1100000000) >>> 8 /* extract-implicit-long-state-0 doLL(long, long) */, left)) {
                long leftValue = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b1100000000) >>> 8 /* extract-implicit-long-state-0 doLL(long, long) */, left);
                if (PythonIntToLongTypesGen.isImplicitLong((state_0 & 0b11000000) >>> 6 /* extract-implicit-long-state-0 doLL(long, long) */, right)) {
                    long rightValue = PythonIntToLongTypesGen.asImplicitLong((state_0 & 0b11000000) >>> 6 /* extract-implicit-long-state-0 doLL(long, long) */, right);
                    // Both operands must pass fitsIntoDouble, besides the divisor being nonzero.
                    // Otherwise the same long pair falls to the fallback, whose guard makes the
                    // identical test.
                    if (rightValue != 0L && IntBuiltins.TrueDivNode.fitsIntoDouble(leftValue) && IntBuiltins.TrueDivNode.fitsIntoDouble(rightValue)) {
                        return PyNumberTrueDivideFastPathsBase.doLL(leftValue, rightValue);
                    }
                }
            }
            // The null check on fallback_cache is needed because the bit alone does not prove that
            // this thread sees the published object. fallbackGuard_ then keeps inputs that belong
            // to a disabled fast path out of the fallback.
            if ((state_0 & 0b100000) != 0 /* is-active doIt fallback */) {
                PyNumberInPlaceTrueDivideNodeGen.FallbackData s5_ = this.fallback_cache;
                if (s5_ != null && fallbackGuard_(left, right)) {
                    Node inliningTarget__ = s5_;
                    return doIt(frame, left, right, inliningTarget__, INLINED_FALLBACK_CALL_BINARY_OP_NODE_);
                }
            }
        }
        // Reaching here means the compiled code assumed a state that no longer covers the input.
        // Invalidating it lets the updated state_0_ be folded again on the next compilation.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frame, left, right);
    }

    /**
     * Runs in the interpreter only. It tries the paths in the same order as execute, using the
     * unrestricted guards, records the first one that matches and runs it. A later call with a
     * different type pair adds another bit, so the node can widen but never narrow.
     */
    private Object executeAndSpecialize(VirtualFrame frame, Object left, Object right) {
        int state_0 = state_0_;
        if (left instanceof Double) {
            double leftValue = (double) left;
            if (right instanceof Double) {
                double rightValue = (double) right;
                if (!PyNumberTrueDivideFastPathsBase.isZero(rightValue)) {
                    this.state_0_ = state_0 | 0b1 /* add-active doDD(double, double) */;
                    return PyNumberTrueDivideFastPathsBase.doDD(leftValue, rightValue);
                }
            }
            int longCast_0;
            // specializeImplicitLong returns a nonzero code naming the conversion that applies, or
            // 0 when right is not an implicit long.
            if ((longCast_0 = PythonIntToLongTypesGen.specializeImplicitLong(right)) != 0) {
                long rightValue = PythonIntToLongTypesGen.asImplicitLong(longCast_0, right);
                if (rightValue != 0L) {
                    // The code is shifted into bits 6 and 7 together with the doDL bit. Starting
                    // from state 0 with code c, the word becomes (c << 6) | 0b10. The local
                    // state_0 is updated as well, so later writes in this call would keep these
                    // bits.
                    this.state_0_ = state_0 = state_0 | longCast_0 << 6 /* add-implicit-long-state-0 doDL(double, long) */ | 0b10 /* add-active doDL(double, long) */;
                    return PyNumberTrueDivideFastPathsBase.doDL(leftValue, rightValue);
                }
            }
        }
        int longCast_1;
        // This runs even when left was a double that matched no path above, but a Double left
        // gives code 0 here unless the implicit-long conversion accepts it.
        if ((longCast_1 = PythonIntToLongTypesGen.specializeImplicitLong(left)) != 0) {
            long leftValue = PythonIntToLongTypesGen.asImplicitLong(longCast_1, left);
            if (right instanceof Double) {
                double rightValue = (double) right;
                if (!PyNumberTrueDivideFastPathsBase.isZero(rightValue)) {
                    // The left operand's code goes into bits 8 and 9, which doLL also reads. Both
                    // paths must therefore agree on the code for a given left value; here they are
                    // ORed together rather than replaced.
                    this.state_0_ = state_0 = state_0 | longCast_1 << 8 /* add-implicit-long-state-0 doLD(long, double) */ | 0b100 /* add-active doLD(long, double) */;
                    return PyNumberTrueDivideFastPathsBase.doLD(leftValue, rightValue);
                }
            }
        }
        // Int/int is tried after long/double, so an Integer left with a Double right goes to
        // whichever of the earlier checks accepts it first.
        if (left instanceof Integer) {
            int leftValue = (int) left;
            if (right instanceof Integer) {
                int rightValue = (int) right;
                if (rightValue != 0) {
                    this.state_0_ = state_0 | 0b1000 /* add-active doII(int, int) */;
                    return PyNumberTrueDivideFastPathsBase.doII(leftValue, rightValue);
                }
            }
        }
        int longCast_3;
        // This repeats the left conversion, since the earlier attempt may have matched the type
        // but failed on a double divisor.
        if ((longCast_3 = PythonIntToLongTypesGen.specializeImplicitLong(left)) != 0) {
            long leftValue = PythonIntToLongTypesGen.asImplicitLong(longCast_3, left);
            int longCast_2;
            if ((longCast_2 = PythonIntToLongTypesGen.specializeImplicitLong(right)) != 0) {
                long rightValue = PythonIntToLongTypesGen.asImplicitLong(longCast_2, right);
                if (rightValue != 0L && IntBuiltins.TrueDivNode.fitsIntoDouble(leftValue) && IntBuiltins.TrueDivNode.fitsIntoDouble(rightValue)) {
                    // This records both operand codes along with the doLL bit. For example, with
                    // left code a and right code b from state 0, the word becomes (a << 8) | (b <<
                    // 6) | 0b10000.
                    this.state_0_ = state_0 = state_0 | longCast_3 << 8 /* add-implicit-long-state-0 doLL(long, long) */ | longCast_2 << 6 /* add-implicit-long-state-0 doLL(long, long) */ | 0b10000 /* add-active doLL(long, long) */;
                    return PyNumberTrueDivideFastPathsBase.doLL(leftValue, rightValue);
                }
            }
        }
        {
            // Every typed guard failed: the divisor is zero, a long did not pass fitsIntoDouble,
            // or the operand types are not handled.
            Node inliningTarget__ = null;
            // insert adopts the new FallbackData as a child of this node, so the inlined call
            // node's children stored in its fields get a parent. A new FallbackData is created on
            // every pass through here.
            PyNumberInPlaceTrueDivideNodeGen.FallbackData s5_ = this.insert(new PyNumberInPlaceTrueDivideNodeGen.FallbackData());
            inliningTarget__ = s5_;
            // This fence makes the fields written while constructing FallbackData visible before
            // other threads can read it through fallback_cache, because execute reads that field
            // without locking.
            VarHandle.storeStoreFence();
            this.fallback_cache = s5_;
            // The fallback bit is set only after fallback_cache is assigned, so a reader that sees
            // the bit and a non-null cache finds a usable object.
            this.state_0_ = state_0 | 0b100000 /* add-active doIt fallback */;
            // FallbackData acts as the inlining target, giving the shared static call node its
            // per-instance storage.
            return doIt(frame, left, right, inliningTarget__, INLINED_FALLBACK_CALL_BINARY_OP_NODE_);
        }
    }

    /**
     * Creates next generation of specialized nodes.
     */
    @NeverDefault
    public static PyNumberInPlaceTrueDivideNode create() {
        // Each call returns a new node with an empty state, which specializes on first execution.
        return new PyNumberInPlaceTrueDivideNodeGen();
    }

    /**
     * Gets the generic, uncached, and (potentially) shared instances of the next generation of
     * specialized nodes.
     */
    @NeverDefault
    public static PyNumberInPlaceTrueDivideNode getUncached() {
        // All callers share the same instance; it holds no per-call state.
        return UNCACHED;
    }

    @GeneratedBy(PyNumberInPlaceTrueDivideNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * These three ints are the bit fields the updaters split between them. Their names and
         * types must stay in step with the strings and sub-updater widths in the static
         * initializers above.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_2_;
        /**
         * Fields 3 to 24 are written through the reference fields built in the static initializer
         * rather than by name in this class, so renaming or retyping one breaks that lookup.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field3_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_callBinaryOpNode__field4_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_callBinaryOpNode__field5_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object fallback_callBinaryOpNode__field6_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field7_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode fallback_callBinaryOpNode__field8_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field9_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field10_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field11_;
        @Child @InlineSupport.UnsafeAccessedField private CallNode fallback_callBinaryOpNode__field12_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field13_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field14_;
        @Child @InlineSupport.UnsafeAccessedField private InteropLibrary fallback_callBinaryOpNode__field15_;
        @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode fallback_callBinaryOpNode__field16_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field17_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field18_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field19_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field20_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field21_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field22_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field23_;
        @Child @InlineSupport.UnsafeAccessedField private Node fallback_callBinaryOpNode__field24_;

        FallbackData() {
        }

        /**
         * The lookup must come from inside FallbackData so the updaters can reach its private
         * fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Stateless variant for callers with no node tree. It repeats every guard in full each time
     * and cannot be adopted into a tree.
     */
    @GeneratedBy(PyNumberInPlaceTrueDivideNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberInPlaceTrueDivideNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frame, Object left, Object right) {
            // Control moves to the interpreter at once, so this path is never compiled into a
            // caller.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The node itself is the inlining target here, since there is no FallbackData.
            Node inliningTarget = this;
            if (left instanceof Double) {
                double leftValue = (double) left;
                if (right instanceof Double) {
                    double rightValue = (double) right;
                    if (!PyNumberTrueDivideFastPathsBase.isZero(rightValue)) {
                        return PyNumberTrueDivideFastPathsBase.doDD(leftValue, rightValue);
                    }
                }
                if (PythonIntToLongTypesGen.isImplicitLong(right)) {
                    long rightValue = PythonIntToLongTypesGen.asImplicitLong(right);
                    if (rightValue != 0L) {
                        return PyNumberTrueDivideFastPathsBase.doDL(leftValue, rightValue);
                    }
                }
            }
            if (PythonIntToLongTypesGen.isImplicitLong(left)) {
                long leftValue = PythonIntToLongTypesGen.asImplicitLong(left);
                if (right instanceof Double) {
                    double rightValue = (double) right;
                    if (!PyNumberTrueDivideFastPathsBase.isZero(rightValue)) {
                        return PyNumberTrueDivideFastPathsBase.doLD(leftValue, rightValue);
                    }
                }
            }
            if (left instanceof Integer) {
                int leftValue = (int) left;
                if (right instanceof Integer) {
                    int rightValue = (int) right;
                    if (rightValue != 0) {
                        return PyNumberTrueDivideFastPathsBase.doII(leftValue, rightValue);
                    }
                }
            }
            if (PythonIntToLongTypesGen.isImplicitLong(left)) {
                long leftValue = PythonIntToLongTypesGen.asImplicitLong(left);
                if (PythonIntToLongTypesGen.isImplicitLong(right)) {
                    long rightValue = PythonIntToLongTypesGen.asImplicitLong(right);
                    if (rightValue != 0L && IntBuiltins.TrueDivNode.fitsIntoDouble(leftValue) && IntBuiltins.TrueDivNode.fitsIntoDouble(rightValue)) {
                        return PyNumberTrueDivideFastPathsBase.doLL(leftValue, rightValue);
                    }
                }
            }
            {
                Node inliningTarget__ = inliningTarget;
                // The fallback uses the uncached CallBinaryIOpNode, which keeps no per-site state,
                // instead of the inlined one.
                return doIt(frame, left, right, inliningTarget__, CallBinaryIOpNodeGen.getUncached());
            }
        }

    }
}
