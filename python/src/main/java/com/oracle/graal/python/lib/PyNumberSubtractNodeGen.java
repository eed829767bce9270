/*
 * Implements Python subtraction as a self-specializing Truffle node: `execute` dispatches on the
 * runtime types of the two operands to int, long, double or mixed fast paths, and falls back to a
 * generic binary-operator call for anything else. Each specialization seen so far is recorded as a
 * bit in `state`, together with the implicit-long cast codes for each operand. When no active
 * specialization matches, or a fast path overflows, the code deoptimizes and
 * `executeAndSpecialize` picks a path, updates `state` and computes the result. The fallback keeps
 * its inlined `CallBinaryOpNode` state in a lazily inserted `FallbackData` child. An uncached
 * variant repeats the same type checks with no state, for callers that cannot hold a specialized
 * node.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.lib.fastpath.PyNumberSubtractFastPathsBase;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.truffle.PythonIntToLongTypesGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlinableField;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;

/**
 * Cached subtraction node whose dispatch order is int/int, long/long, double/double, double/long,
 * long/double and then the generic fallback; the same order is used in both `execute` and
 * `executeAndSpecialize`.
 */
@GeneratedBy(PyNumberSubtractNode.class)
public final class PyNumberSubtractNodeGen extends PyNumberSubtractNode {

    /**
     * Handles to the three int state words of `FallbackData`; the inlined call node below is given
     * bit slices of them.
     */
    private static final StateField FALLBACK_PY_NUMBER_SUBTRACT_NODE_FALLBACK_STATE_0_UPDATER = StateField.create(FallbackData.lookup(), "fallback_state_0_");
    private static final StateField FALLBACK_PY_NUMBER_SUBTRACT_NODE_FALLBACK_STATE_1_UPDATER = StateField.create(FallbackData.lookup(), "fallback_state_1_");
    private static final StateField FALLBACK_PY_NUMBER_SUBTRACT_NODE_FALLBACK_STATE_2_UPDATER = StateField.create(FallbackData.lookup(), "fallback_state_2_");
    /**
     * One static inlined `CallBinaryOpNode` shared by every instance of this node. Its per-node
     * data is not held here but in the `FallbackData` passed as target on each call, in the slices
     * listed: 29 bits of state word 0, 12 of word 1, 28 of word 2, and reference fields 3 to 18.
     * The order of this array must match the layout `CallBinaryOpNodeGen.inline` expects.
     */
    private static final CallBinaryOpNode INLINED_FALLBACK_CALL_BINARY_OP_NODE_ = CallBinaryOpNodeGen.inline(InlineTarget.create(CallBinaryOpNode.class,
                    new InlinableField[]{FALLBACK_PY_NUMBER_SUBTRACT_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 29), FALLBACK_PY_NUMBER_SUBTRACT_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 12),
                                    FALLBACK_PY_NUMBER_SUBTRACT_NODE_FALLBACK_STATE_2_UPDATER.subUpdater(0, 28), ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field3_", Node.class),
                                    ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field4_", GetRegisteredClassNode.class),
                                    ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field5_", Object.class),
                                    ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field6_", Object.class),
                                    ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field7_", Node.class),
                                    ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field8_", GetRegisteredClassNode.class),
                                    ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field9_", InteropLibrary.class),
                                    ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field10_", IsSubtypeNode.class),
                                    ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field11_", Node.class),
                                    ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field12_", Node.class),
                                    ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field13_", Node.class),
                                    ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field14_", Node.class),
                                    ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field15_", Node.class),
                                    ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field16_", Node.class),
                                    ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field17_", Node.class),
                                    ReferenceField.create(FallbackData.lookup(), "fallback_callBinaryOpNode__field18_", Node.class)}));
    /**
     * Single shared instance returned by `getUncached`.
     */
    private static final Uncached UNCACHED = new Uncached();

    /* bits 0-9: specializations, bits 10-11: implicit long cast of left, bits 12-13: implicit long cast of right */
    @CompilationFinal private int state;

    /**
     * Stays null until the fallback is first chosen; `execute` checks for null before using it as
     * the inlined node's target.
     */
    @Child private FallbackData fallbackCache;

    /**
     * Instances are made only through `create`.
     */
    private PyNumberSubtractNodeGen() {
    }

    /**
     * Decides whether the generic fallback may take this pair on the fast path. It returns false
     * where a specialization that is not active yet, or a long cast not yet recorded in bits 10 to
     * 13, could still claim the pair, so that `execute` falls through to `executeAndSpecialize`
     * instead. Pairs that an active specialization already serves never reach this guard, because
     * `execute` tries those first.
     */
    private boolean fallbackGuard(int state, Object left, Object right) {
        // Both operands implicit longs skip to `return false`, unless `doLongWithOverflow` is
        // active and both two-bit cast fields are fully set (`0x3c00`), in which case no wider
        // long path remains to add.
        if ((state & 0x20) != 0 && (state & 0x3c00) == 0x3c00 || !PythonIntToLongTypesGen.isImplicitLong(left) || !PythonIntToLongTypesGen.isImplicitLong(right)) {
            if (left instanceof Double) {
                // Double/double is claimable while `doDD` (`0x40`) is not active.
                if ((state & 0x40) == 0 && right instanceof Double) {
                    return false;
                }
                // Double/long is claimable while `doDL` (`0x80`) is inactive or the right cast
                // field (`0x3000`) is not full.
                if (((state & 0x80) == 0 || (state & 0x3000) != 0x3000) && PythonIntToLongTypesGen.isImplicitLong(right)) {
                    return false;
                }
            }
            // Only long/double is left to check: it is claimable while `doLD` (`0x100`) is
            // inactive or the left cast field is not full; any other shape goes to the fallback.
            if ((state & 0x100) != 0 && (state & 0xc00) == 0xc00 ||
                            !PythonIntToLongTypesGen.isImplicitLong(left) || !(right instanceof Double)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Fast dispatch reads `state` once and only tries specializations whose bits are set; any miss
     * ends in a deoptimization and respecialization.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frame, Object left, Object right) {
        // Reading into a local keeps all tests in one call consistent; `state` is
        // compilation-final, so compiled code folds these checks into constants.
        int state = this.state;
        // `0x3ed` covers every "active" bit (0, 2, 3, 5 to 9) but not the exclusion bits 1 and 4,
        // so a state holding only exclusions goes straight to specialization.
        if ((state & 0x3ed) != 0 /* is-any-active */) {
            // Int pairs are tested before the long paths, so two `Integer`s use `doII` or
            // `doIIOvf` even when a long specialization is also active.
            if ((state & 0b101) != 0 /* is-active doII(int, int) || doIIOvf(int, int) */ && left instanceof Integer) {
                int leftInt_ = (int) left;
                if (right instanceof Integer) {
                    int rightInt_ = (int) right;
                    if ((state & 0b1) != 0 /* is-active doII(int, int) */) {
                        try {
                            return PyNumberSubtractFastPathsBase.doII(leftInt_, rightInt_);
                        } catch (ArithmeticException ex_) {
                            // `doII` signalled overflow through `ArithmeticException`; the state
                            // must change, so compiled code is invalidated before the write.
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            state = this.state;
                            // Example: a state of `0b1` becomes `0b0` and then `0b10`; with doII
                            // excluded, the recursive call picks `doIIOvf` and leaves the state at
                            // `0b110`.
                            state = state & 0xfffffffe /* remove doII(int, int) */;
                            state = state | 0b10 /* exclude doII(int, int) */;
                            this.state = state;
                            // Retries the same operands; the exclusion bit set just above keeps
                            // this from choosing `doII` again.
                            return executeAndSpecialize(frame, leftInt_, rightInt_);
                        }
                    } else if ((state & 0b100) != 0 /* is-active doIIOvf(int, int) */) {
                        // Reached once `doII` has been replaced; the overflow-aware variant is
                        // used for every later int pair.
                        return PyNumberSubtractFastPathsBase.doIIOvf(leftInt_, rightInt_);
                    }
                }
            }
            // The two-bit code in bits 10 to 11 limits which left types count as implicit longs,
            // so a type whose cast code was never recorded fails here and triggers
            // respecialization.
            if ((state & 0b101000) != 0 /* is-active doLL(long, long) || doLongWithOverflow(long, long) */ && PythonIntToLongTypesGen.isImplicitLong((state & 0xc00) >>> 10, left)) {
                long leftLong_ = PythonIntToLongTypesGen.asImplicitLong((state & 0xc00) >>> 10, left);
                if (PythonIntToLongTypesGen.isImplicitLong((state & 0x3000) >>> 12, right)) {
                    long rightLong_ = PythonIntToLongTypesGen.asImplicitLong((state & 0x3000) >>> 12, right);
                    if ((state & 0b1000) != 0 /* is-active doLL(long, long) */) {
                        try {
                            return PyNumberSubtractFastPathsBase.doLL(leftLong_, rightLong_);
                        } catch (ArithmeticException ex_) {
                            // Same recovery as for `doII`: `0xfffffff7` clears only bit 3, keeping
                            // the recorded cast bits, and bit 4 then forces `doLongWithOverflow`
                            // on the retry.
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            state = this.state;
                            state = state & 0xfffffff7 /* remove doLL(long, long) */;
                            state = state | 0b10000 /* exclude doLL(long, long) */;
                            this.state = state;
                            return executeAndSpecialize(frame, leftLong_, rightLong_);
                        }
                    } else if ((state & 0b100000) != 0 /* is-active doLongWithOverflow(long, long) */) {
                        // `doLongWithOverflow` gets this node as its inlining target.
                        Node inliningTarget_ = this;
                        return PyNumberSubtractFastPathsBase.doLongWithOverflow(leftLong_, rightLong_, inliningTarget_);
                    }
                }
            }
            // A `Double` left operand pairs with either a `Double` right (`doDD`) or an
            // implicit-long right using the right cast field (`doDL`).
            if ((state & 0xc0) != 0 /* is-active doDD(double, double) || doDL(double, long) */ && (left instanceof Double)) {
                double leftDouble = (double) left;
                if ((state & 0b1000000) != 0 /* is-active doDD(double, double) */ && (right instanceof Double)) {
                    double rightDouble = (double) right;
                    return PyNumberSubtractFastPathsBase.doDD(leftDouble, rightDouble);
                } else if ((state & 0b10000000) != 0 /* is-active doDL(double, long) */ && PythonIntToLongTypesGen.isImplicitLong((state & 0x3000) >>> 12, right)) {
                    long rightLong = PythonIntToLongTypesGen.asImplicitLong((state & 0x3000) >>> 12, right);
                    return PyNumberSubtractFastPathsBase.doDL(leftDouble, rightLong);
                }
            }
            // Long minus double uses the left cast field from bits 10 to 11.
            if ((state & 0b100000000) != 0 /* is-active doLD(long, double) */ && PythonIntToLongTypesGen.isImplicitLong((state & 0xc00) >>> 10, left)) {
                long leftLong_ = PythonIntToLongTypesGen.asImplicitLong((state & 0xc00) >>> 10, left);
                if ((right instanceof Double)) {
                    double rightDouble = (double) right;
                    return PyNumberSubtractFastPathsBase.doLD(leftLong_, rightDouble);
                }
            }
            // Both the active bit and a non-null cache are required, because the bit is set only
            // after `fallbackCache` has been stored.
            if ((state & 0b1000000000) /* is-active fallback(Object, Object) */ != 0 && fallbackCache != null) {
                Node fallbackTarget_ = this.fallbackCache;
                // If the guard fails, the pair could become a typed specialization, so control
                // drops to `executeAndSpecialize`.
                if (fallbackGuard(state, left, right)) {
                    return PyNumberSubtractNode.doIt(frame, left, right, fallbackTarget_, INLINED_FALLBACK_CALL_BINARY_OP_NODE_);
                }
            }
        }
        // No active path matched: leave compiled code before the state changes.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frame, left, right);
    }

    /**
     * Slow path that runs in the interpreter: it picks the first specialization that fits the
     * operands, ORs its bit and any cast codes into `state`, writes the field, and then computes
     * the result. Bits are only ever added here, except for the `doII`/`doLL` removals noted
     * below.
     */
    private Object executeAndSpecialize(VirtualFrame frame, Object left, Object right) {
        int state = this.state;
        // For two `Integer`s, `doII` is added unless `doIIOvf` is already active or `doII` is
        // excluded; otherwise `doIIOvf` replaces it.
        if (left instanceof Integer) {
            int leftInt_ = (int) left;
            if (right instanceof Integer) {
                int rightInt_ = (int) right;
                if ((state & 0b100) == 0 /* is-not-active doIIOvf(int, int) */  && (state & 0b10) == 0 /* is-not-excluded doII(int, int) */ ) {
                    state = state | 0b1 /* add doII(int, int) */;
                    this.state = state;
                    try {
                        return PyNumberSubtractFastPathsBase.doII(leftInt_, rightInt_);
                    } catch (ArithmeticException ex) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state = this.state;
                        state = state & 0xfffffffe /* remove doII(int, int) */;
                        state = state | 0b10 /* exclude doII(int, int) */;
                        this.state = state;
                        return executeAndSpecialize(frame, leftInt_, rightInt_);
                    }
                } else {
                    // Clearing bit 0 keeps `doII` and `doIIOvf` from being active together.
                    state = state & 0xfffffffe /* remove doII(int, int) */;
                    state = state | 0b100 /* add doIIOvf(int, int) */;
                    this.state = state;
                    return PyNumberSubtractFastPathsBase.doIIOvf(leftInt_, rightInt_);
                }
            }
        }
        // `specializeImplicitLong` returns a nonzero cast code when the value can be read as a
        // long, and 0 when it cannot; that code is used for the conversion and stored in the
        // state.
        int leftIntCast1_ = (int) 0;
        if ((leftIntCast1_ = PythonIntToLongTypesGen.specializeImplicitLong(left)) != 0) {
            long leftLong_ = PythonIntToLongTypesGen.asImplicitLong(leftIntCast1_, left);
            int rightIntCast2_ = (int) 0;
            if ((rightIntCast2_ = PythonIntToLongTypesGen.specializeImplicitLong(right)) != 0) {
                long rightLong_ = PythonIntToLongTypesGen.asImplicitLong(rightIntCast2_, right);
                // Mirrors the int case: `doLL` is chosen unless it was excluded by an earlier
                // overflow or `doLongWithOverflow` is already active.
                if ((state & 0b100000) == 0 /* is-not-active doLongWithOverflow(long, long) */  && (state & 0b10000) == 0 /* is-not-excluded doLL(long, long) */ ) {
                    // Cast codes are ORed in, so after different operand types the field
                    // accumulates codes and later accepts all of them.
                    state = state | (leftIntCast1_ << 10);
                    state = state | (rightIntCast2_ << 12);
                    state = state | 0b1000 /* add doLL(long, long) */;
                    this.state = state;
                    try {
                        return PyNumberSubtractFastPathsBase.doLL(leftLong_, rightLong_);
                    } catch (ArithmeticException ex) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state = this.state;
                        state = state & 0xfffffff7 /* remove doLL(long, long) */;
                        state = state | 0b10000 /* exclude doLL(long, long) */;
                        this.state = state;
                        return executeAndSpecialize(frame, leftLong_, rightLong_);
                    }
                } else {
                    // Fallback from `doLL` to `doLongWithOverflow`: bit 3 is cleared so that at
                    // most one of the two is active, and the cast codes for this call are still
                    // recorded.
                    Node inliningTarget_ = null;
                    inliningTarget_ = this;
                    state = state & 0xfffffff7 /* remove doLL(long, long) */;
                    state = state | (leftIntCast1_ << 10);
                    state = state | (rightIntCast2_ << 12);
                    state = state | 0b100000 /* add doLongWithOverflow(long, long) */;
                    this.state = state;
                    return PyNumberSubtractFastPathsBase.doLongWithOverflow(leftLong_, rightLong_, inliningTarget_);
                }
            }
        }
        // Double paths are reached only when the long/long branch above did not return, for
        // example when one operand is a `Double`.
        if (left instanceof Double) {
            double leftDouble = (double) left;
            if (right instanceof Double) {
                double rightDouble = (double) right;
                state = state | 0b1000000 /* add doDD(double, double) */;
                this.state = state;
                return PyNumberSubtractFastPathsBase.doDD(leftDouble, rightDouble);
            }
            int rightIntCast3;
            // Double minus implicit long records only the right cast code, in bits 12 to 13, which
            // `doDL` and the guard read.
            if ((rightIntCast3 = PythonIntToLongTypesGen.specializeImplicitLong(right)) != 0) {
                long rightLong = PythonIntToLongTypesGen.asImplicitLong(rightIntCast3, right);
                state = state | (rightIntCast3 << 12);
                state = state | 0b10000000 /* add doDL(double, long) */;
                this.state = state;
                return PyNumberSubtractFastPathsBase.doDL(leftDouble, rightLong);
            }
        }
        int leftIntCast9;
        // Long minus double records only the left cast code, in bits 10 to 11.
        if ((leftIntCast9 = PythonIntToLongTypesGen.specializeImplicitLong(left)) != 0) {
            long leftLong_ = PythonIntToLongTypesGen.asImplicitLong(leftIntCast9, left);
            if ((right instanceof Double)) {
                double rightDouble = (double) right;
                state = state | (leftIntCast9 << 10);
                state = state | 0b100000000 /* add doLD(long, double) */;
                this.state = state;
                return PyNumberSubtractFastPathsBase.doLD(leftLong_, rightDouble);
            }
        }
        // Every other combination of types takes the generic fallback.
        Node fallbackTarget_ = null;
        // `insert` adopts the new `FallbackData` as a child, so the inlined call node's child
        // fields inside it have a parent in the tree.
        fallbackTarget_ = this.insert(new FallbackData());
        // The fence orders the construction of `FallbackData` before its publication, so a thread
        // that sees a non-null `fallbackCache` also sees an initialized node.
        VarHandle.storeStoreFence();
        this.fallbackCache = (FallbackData) fallbackTarget_;
        state = state | 0b1000000000 /* add fallback(Object, Object) */;
        this.state = state;
        // The inlined call node reads and writes its state in the `FallbackData` just created,
        // which serves as its target.
        return PyNumberSubtractNode.doIt(frame, left, right, fallbackTarget_, INLINED_FALLBACK_CALL_BINARY_OP_NODE_);
    }

    /**
     * Returns a fresh node with `state` 0, so the first `execute` always specializes.
     */
    @NeverDefault
    public static PyNumberSubtractNode create() {
        return new PyNumberSubtractNodeGen();
    }

    /**
     * Returns the shared uncached instance; callers get the same object on every call.
     */
    @NeverDefault
    public static PyNumberSubtractNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holds the storage of the inlined `CallBinaryOpNode`; the `StateField` and `ReferenceField`
     * handles in the outer class reach these private fields by name.
     */
    @GeneratedBy(PyNumberSubtractNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Three state words, of which the inlined node uses 29, 12 and 28 bits.
         */
        @CompilationFinal @UnsafeAccessedField private int fallback_state_0_;
        @CompilationFinal @UnsafeAccessedField private int fallback_state_1_;
        @CompilationFinal @UnsafeAccessedField private int fallback_state_2_;
        @Child @UnsafeAccessedField private Node fallback_callBinaryOpNode__field3_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode fallback_callBinaryOpNode__field4_;
        @CompilationFinal @UnsafeAccessedField private Object fallback_callBinaryOpNode__field5_;
        @CompilationFinal @UnsafeAccessedField private Object fallback_callBinaryOpNode__field6_;
        @Child @UnsafeAccessedField private Node fallback_callBinaryOpNode__field7_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode fallback_callBinaryOpNode__field8_;
        @Child @UnsafeAccessedField private InteropLibrary fallback_callBinaryOpNode__field9_;
        @Child @UnsafeAccessedField private IsSubtypeNode fallback_callBinaryOpNode__field10_;
        @Child @UnsafeAccessedField private Node fallback_callBinaryOpNode__field11_;
        @Child @UnsafeAccessedField private Node fallback_callBinaryOpNode__field12_;
        @Child @UnsafeAccessedField private Node fallback_callBinaryOpNode__field13_;
        @Child @UnsafeAccessedField private Node fallback_callBinaryOpNode__field14_;
        @Child @UnsafeAccessedField private Node fallback_callBinaryOpNode__field15_;
        @Child @UnsafeAccessedField private Node fallback_callBinaryOpNode__field16_;
        @Child @UnsafeAccessedField private Node fallback_callBinaryOpNode__field17_;
        @Child @UnsafeAccessedField private Node fallback_callBinaryOpNode__field18_;

        FallbackData() {
        }

        /**
         * Gives the field-handle factories private access to this class.
         */
        private static Lookup lookup() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Stateless variant that cannot be adopted into a tree; it tries the typed paths in the same
     * order as the cached node but checks the types fresh on every call.
     */
    @GeneratedBy(PyNumberSubtractNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberSubtractNode implements UnadoptableNode {

        /**
         * With no state to record, an overflow is handled by calling the overflow-aware variant
         * right away rather than by excluding anything.
         */
        @Override
        public Object execute(VirtualFrame frame, Object left, Object right) {
            // Leaves compiled code if this call is reached from it.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (left instanceof Integer) {
                int leftInt_ = (int) left;
                if (right instanceof Integer) {
                    int rightInt_ = (int) right;
                    try {
                        return PyNumberSubtractFastPathsBase.doII(leftInt_, rightInt_);
                    } catch (ArithmeticException ex) {
                        // On int overflow it recomputes with `doIIOvf`, matching what the cached
                        // node settles on after its first overflow.
                        return PyNumberSubtractFastPathsBase.doIIOvf(leftInt_, rightInt_);
                    }
                }
            }
            // Uses the cast-code-free checks, so any type the implicit-long conversion accepts is
            // taken at once.
            if (PythonIntToLongTypesGen.isImplicitLong(left)) {
                long leftLong_ = PythonIntToLongTypesGen.asImplicitLong(left);
                if (PythonIntToLongTypesGen.isImplicitLong(right)) {
                    long rightLong_ = PythonIntToLongTypesGen.asImplicitLong(right);
                    try {
                        return PyNumberSubtractFastPathsBase.doLL(leftLong_, rightLong_);
                    } catch (ArithmeticException ex) {
                        // This uncached node passes itself as the inlining target.
                        return PyNumberSubtractFastPathsBase.doLongWithOverflow(leftLong_, rightLong_, this);
                    }
                }
            }
            if (left instanceof Double) {
                double leftDouble = (double) left;
                if (right instanceof Double) {
                    double rightDouble = (double) right;
                    return PyNumberSubtractFastPathsBase.doDD(leftDouble, rightDouble);
                } else if (PythonIntToLongTypesGen.isImplicitLong(right)) {
                    long rightLong = PythonIntToLongTypesGen.asImplicitLong(right);
                    return PyNumberSubtractFastPathsBase.doDL(leftDouble, rightLong);
                }
            }
            // Long minus double, for pairs that the long/long and double checks above rejected.
            if (PythonIntToLongTypesGen.isImplicitLong(left)) {
                long leftLong_ = PythonIntToLongTypesGen.asImplicitLong(left);
                if ((right instanceof Double)) {
                    double rightDouble = (double) right;
                    return PyNumberSubtractFastPathsBase.doLD(leftLong_, rightDouble);
                }
            }
            // Generic path using the uncached binary-operator call node, with this node standing
            // in as the target for its data.
            return PyNumberSubtractNode.doIt(frame, left, right, this, CallBinaryOpNodeGen.getUncached());
        }
    }
}
