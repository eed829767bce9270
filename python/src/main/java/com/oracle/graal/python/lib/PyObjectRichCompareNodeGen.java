/*
 * Picks how to run a Python rich comparison (such as ==, < or !=) for two operands, and records
 * what it has seen so that later calls go straight to a narrower path. The inlined variant keeps a
 * 19-bit state word and two node references in fields that the caller owns. On each call it tries
 * the paths in a fixed order: int pair, double pair, long pair, string pair for equality or
 * inequality only, then a generic compare. Anything the active paths reject falls into
 * executeAndSpecialize, which widens the state. The generic compare keeps class, slot and profile
 * caches packed into three int fields, and stateless uncached twins repeat the same order without
 * any caching.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRichCompare;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotRichCompareFactory;
import com.oracle.graal.python.lib.PyObjectRichCompare.GenericRichCompare;
import com.oracle.graal.python.lib.PyObjectRichCompare.RichCompareBinaryOp;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.object.IsNode;
import com.oracle.graal.python.nodes.truffle.PythonIntegerAndFloatTypesGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder of the node variants and their factories; it has no instances of its own.
 */
@GeneratedBy(PyObjectRichCompare.class)
public final class PyObjectRichCompareNodeGen {

    /**
     * One shared stateless instance serves every caller that asks for the uncached form.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * The caller must provide 19 state bits and two reference slots, at indices 0, 1 and 2 of the
     * target, in exactly the layout that the Inlined constructor reads back.
     */
    @NeverDefault
    public static PyObjectRichCompare inline(@RequiredField(bits = 19, value = StateField.class) @RequiredField(type = TruffleString.EqualNode.class, value = ReferenceField.class) @RequiredField(type = GenericRichCompare.class, value = ReferenceField.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Returns the shared instance, so repeated calls never allocate.
     */
    @NeverDefault
    public static PyObjectRichCompare getUncached() {
        return UNCACHED;
    }

    /**
     * Stores nothing in itself: all state lives in the fields that the InlineTarget points at, so
     * one Inlined object can serve many owning nodes, each passed in as inliningTarget.
     */
    @GeneratedBy(PyObjectRichCompare.class)
    @DenyReplace
    private static final class Inlined extends PyObjectRichCompare implements UnadoptableNode {

        /**
         * Bit layout: bits 0 to 4 mark the int, double, long, string and fallback paths as active.
         * Bits 5-6 and 7-8 hold the int cast kinds for left and right, bits 9-10 and 11-12 the
         * double ones, and bits 13-15 and 16-18 the long ones.
         */
        private final StateField stateBits0;
        /**
         * Holds the string equality node; it stays null until the string path is first taken.
         */
        private final ReferenceField<TruffleString.EqualNode> stringsEqualNode;
        /**
         * Holds the generic comparison node; it stays null until the fallback path is first taken.
         */
        private final ReferenceField<GenericRichCompare> fallbackRichCompare;

        /**
         * The index order here (state at 0, then the equal node at 1, then the generic compare at
         * 2) must match the order in which inline declares its required fields.
         */
        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyObjectRichCompare.class);
            this.stateBits0 = target.getState(0, 19);
            this.stringsEqualNode = target.getReference(1, TruffleString.EqualNode.class);
            this.fallbackRichCompare = target.getReference(2, GenericRichCompare.class);
        }

        // The fallback only takes values that the double, long and string specializations do not accept.
        private boolean fallbackGuard(int state_0, Node inliningTarget, Object leftObj, Object rightObj, RichCmpOp op) {
            // 0x1e00 is bits 9 to 12 and equals 7680, so this test passes unless every double cast
            // bit for both sides is already set. Two doubles then return false, which sends the
            // call back to specialization so the double path can widen rather than the generic
            // path taking the values.
            if (((state_0 & 0b10) == 0 || (state_0 & 0x1e00) != 7680) && PythonIntegerAndFloatTypesGen.isImplicitDouble(leftObj) && PythonIntegerAndFloatTypesGen.isImplicitDouble(rightObj)) {
                return false;
            }
            // The same rule for longs: 0x7e000 covers bits 13 to 18 and equals 516096, so only a
            // long path that accepts every cast kind on both sides lets the fallback keep long
            // pairs.
            if (((state_0 & 0b100) == 0 || (state_0 & 0x7e000) != 516096) && PythonIntegerAndFloatTypesGen.isImplicitLong(leftObj) && PythonIntegerAndFloatTypesGen.isImplicitLong(rightObj)) {
                return false;
            }
            // A string pair under == or != is refused here until bit 3 is set. Strings under other
            // operators, such as <, always pass on to the fallback.
            if (((state_0 & 0b1000) == 0 && leftObj instanceof TruffleString && rightObj instanceof TruffleString && op.isEqOrNe())) {
                return false;
            }
            // Any other mix of operand types, for example a string with a long, is left to the
            // generic comparison.
            return true;
        }

        @Override
        public Object execute(VirtualFrame frameValue, Node inliningTarget, Object leftValue, Object rightValue, RichCmpOp op) {
            // The state is read once, and every path below tests that same snapshot.
            int state_0 = stateBits0.get(inliningTarget);
            // A zero state means nothing has been specialized yet, so the first call always goes
            // to executeAndSpecialize.
            if ((state_0 & 0b11111) != 0 /* is-active any specialization */) {
                // The two-bit field at bits 5-6 is the cast kind recorded on the first int
                // specialization. The implicit check accepts only the source types that this field
                // allows.
                if ((state_0 & 0b1) != 0 /* is-active doInts(int, int, RichCmpOp) */ && PythonIntegerAndFloatTypesGen.isImplicitInteger((state_0 & 0b1100000) >>> 5, leftValue)) {
                    int leftValueInt_ = PythonIntegerAndFloatTypesGen.asImplicitInteger((state_0 & 0b1100000) >>> 5, leftValue);
                    // The right operand has its own cast field at bits 7-8, so for example left
                    // and right can come from different boxed types and still share this path.
                    if (PythonIntegerAndFloatTypesGen.isImplicitInteger((state_0 & 0b110000000) >>> 7, rightValue)) {
                        int rightValueInt_ = PythonIntegerAndFloatTypesGen.asImplicitInteger((state_0 & 0b110000000) >>> 7, rightValue);
                        return PyObjectRichCompare.doInts(leftValueInt_, rightValueInt_, op);
                    }
                }
                // This is only reached when the int path did not return, so a pair of ints never
                // gets here while doInts is active and accepts their types.
                if ((state_0 & 0b10) != 0 /* is-active doDoubles(double, double, RichCmpOp) */ && PythonIntegerAndFloatTypesGen.isImplicitDouble((state_0 & 0b11000000000) >>> 9, leftValue)) {
                    double leftValueDouble_ = PythonIntegerAndFloatTypesGen.asImplicitDouble((state_0 & 0b11000000000) >>> 9, leftValue);
                    if (PythonIntegerAndFloatTypesGen.isImplicitDouble((state_0 & 0b1100000000000) >>> 11, rightValue)) {
                        double rightValueDouble_ = PythonIntegerAndFloatTypesGen.asImplicitDouble((state_0 & 0b1100000000000) >>> 11, rightValue);
                        return PyObjectRichCompare.doDoubles(leftValueDouble_, rightValueDouble_, op);
                    }
                }
                // The long casts use three bits per side (13-15 and 16-18), one more than the int
                // and double fields.
                if ((state_0 & 0b100) != 0 /* is-active doLongs(long, long, RichCmpOp) */ && PythonIntegerAndFloatTypesGen.isImplicitLong((state_0 & 0b1110000000000000) >>> 13, leftValue)) {
                    long leftValueLong_ = PythonIntegerAndFloatTypesGen.asImplicitLong((state_0 & 0b1110000000000000) >>> 13, leftValue);
                    if (PythonIntegerAndFloatTypesGen.isImplicitLong((state_0 & 0b1110000000000000000) >>> 16, rightValue)) {
                        long rightValueLong_ = PythonIntegerAndFloatTypesGen.asImplicitLong((state_0 & 0b1110000000000000000) >>> 16, rightValue);
                        return PyObjectRichCompare.doLongs(leftValueLong_, rightValueLong_, op);
                    }
                }
                // The string path requires both operands to be TruffleString objects and the
                // operator to be == or !=.
                if ((state_0 & 0b1000) != 0 /* is-active doStrings(TruffleString, TruffleString, RichCmpOp, EqualNode) */ && leftValue instanceof TruffleString) {
                    TruffleString leftValueString_ = (TruffleString) leftValue;
                    if (rightValue instanceof TruffleString) {
                        TruffleString rightValueString_ = (TruffleString) rightValue;
                        TruffleString.EqualNode stringsEqualNodeValue = this.stringsEqualNode.get(inliningTarget);
                        // This null check guards against seeing the active bit before the node is
                        // published; executeAndSpecialize writes the node before it writes the
                        // bit.
                        if (stringsEqualNodeValue != null) {
                            // Other operators on two strings fall through to the fallback, which
                            // its guard lets through.
                            if ((op.isEqOrNe())) {
                                return PyObjectRichCompare.doStrings(leftValueString_, rightValueString_, op, stringsEqualNodeValue);
                            }
                        }
                    }
                }
                // The generic path only runs when the guard agrees, so values that a narrower path
                // could take after widening are not locked into the slower route.
                if ((state_0 & 0b10000) != 0 /* is-active fallback doIt(VirtualFrame, Object, Object, RichCmpOp, GenericRichCompare) */) {
                    GenericRichCompare fallbackRichCompareValue = this.fallbackRichCompare.get(inliningTarget);
                    if (fallbackRichCompareValue != null) {
                        // Example: the state is 0b10000 after comparing two strings with <. A
                        // later == on two strings makes this guard return false, so the call
                        // respecializes and sets bit 3.
                        if ((fallbackGuard(state_0, inliningTarget, leftValue, rightValue, op))) {
                            return PyObjectRichCompare.doIt(frameValue, leftValue, rightValue, op, fallbackRichCompareValue);
                        }
                    }
                }
            }
            // Reaching here means the state must change, so any compiled code that relied on the
            // old state is invalidated first.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, leftValue, rightValue, op);
        }

        /**
         * Tries each path in the same order as execute. It ORs in the bits for the first path that
         * fits and runs it at once; bits are only ever added, never cleared.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object leftValue, Object rightValue, RichCmpOp op) {
            int state_0 = stateBits0.get(inliningTarget);
            int leftValueInt_1;
            // A zero result means the value has no int form. A nonzero result is the cast kind,
            // which is stored in the state and reused on later fast-path checks.
            if ((leftValueInt_1 = PythonIntegerAndFloatTypesGen.specializeImplicitInteger(leftValue)) != 0) {
                int leftValueInt_ = PythonIntegerAndFloatTypesGen.asImplicitInteger(leftValueInt_1, leftValue);
                int rightValueInt_1;
                if ((rightValueInt_1 = PythonIntegerAndFloatTypesGen.specializeImplicitInteger(rightValue)) != 0) {
                    int rightValueInt_ = PythonIntegerAndFloatTypesGen.asImplicitInteger(rightValueInt_1, rightValue);
                    // Example: if both cast kinds are 1, the state becomes state | 1<<5 | 1<<7 |
                    // 1, so 0b10100001 when no bits were set before.
                    state_0 = state_0 | (leftValueInt_1 << 5) | (rightValueInt_1 << 7) | 0b1 /* set-active doInts(int, int, RichCmpOp) */;
                    stateBits0.set(inliningTarget, state_0);
                    return PyObjectRichCompare.doInts(leftValueInt_, rightValueInt_, op);
                }
            }
            int leftValueDouble_1;
            // Doubles are tried only after the int pair fails on either side, so an int pair
            // always keeps the int path.
            if ((leftValueDouble_1 = PythonIntegerAndFloatTypesGen.specializeImplicitDouble(leftValue)) != 0) {
                double leftValueDouble_ = PythonIntegerAndFloatTypesGen.asImplicitDouble(leftValueDouble_1, leftValue);
                int rightValueDouble_1;
                if ((rightValueDouble_1 = PythonIntegerAndFloatTypesGen.specializeImplicitDouble(rightValue)) != 0) {
                    double rightValueDouble_ = PythonIntegerAndFloatTypesGen.asImplicitDouble(rightValueDouble_1, rightValue);
                    // Bits 9 and 11 position the left and right double cast kinds, matching the
                    // shifts that execute decodes.
                    state_0 = state_0 | (leftValueDouble_1 << 9) | (rightValueDouble_1 << 11) | 0b10 /* set-active doDoubles(double, double, RichCmpOp) */;
                    stateBits0.set(inliningTarget, state_0);
                    return PyObjectRichCompare.doDoubles(leftValueDouble_, rightValueDouble_, op);
                }
            }
            int leftValueLong_1;
            if ((leftValueLong_1 = PythonIntegerAndFloatTypesGen.specializeImplicitLong(leftValue)) != 0) {
                long leftValueLong_ = PythonIntegerAndFloatTypesGen.asImplicitLong(leftValueLong_1, leftValue);
                int rightValueLong_1;
                if ((rightValueLong_1 = PythonIntegerAndFloatTypesGen.specializeImplicitLong(rightValue)) != 0) {
                    long rightValueLong_ = PythonIntegerAndFloatTypesGen.asImplicitLong(rightValueLong_1, rightValue);
                    // The right long cast kind sits at bit 16 because each long field is three
                    // bits wide.
                    state_0 = state_0 | (leftValueLong_1 << 13) | (rightValueLong_1 << 16) | 0b100 /* set-active doLongs(long, long, RichCmpOp) */;
                    stateBits0.set(inliningTarget, state_0);
                    return PyObjectRichCompare.doLongs(leftValueLong_, rightValueLong_, op);
                }
            }
            // The string path is set up only for == and !=. For other operators, control drops to
            // the fallback block below.
            if (leftValue instanceof TruffleString) {
                TruffleString leftValueString_ = (TruffleString) leftValue;
                if (rightValue instanceof TruffleString) {
                    TruffleString rightValueString_ = (TruffleString) rightValue;
                    if ((op.isEqOrNe())) {
                        // The equality node is adopted under the owning node before it is stored,
                        // so it becomes part of that node's tree.
                        TruffleString.EqualNode stringsEqualNodeValue_ = inliningTarget.insert(TruffleString.EqualNode.create());
                        Objects.requireNonNull(stringsEqualNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence orders the reference store before the state store, so a reader
                        // that sees bit 3 finds a non-null node.
                        VarHandle.storeStoreFence();
                        stringsEqualNode.set(inliningTarget, stringsEqualNodeValue_);
                        // The int, double and long bits are left unchanged, so several paths can
                        // be active at once.
                        state_0 = state_0 | 0b1000 /* set-active doStrings(TruffleString, TruffleString, RichCmpOp, EqualNode) */;
                        stateBits0.set(inliningTarget, state_0);
                        return PyObjectRichCompare.doStrings(leftValueString_, rightValueString_, op, stringsEqualNodeValue_);
                    }
                }
            }
            {
                // Every call that gets this far is served by the generic comparison, whatever the
                // operand types. The node is created and published in the same fence-then-bit
                // order as the string path.
                GenericRichCompare fallbackRichCompareValue_ = inliningTarget.insert(GenericRichCompareNodeGen.create());
                Objects.requireNonNull(fallbackRichCompareValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                fallbackRichCompare.set(inliningTarget, fallbackRichCompareValue_);
                // Once bit 4 is set, later calls whose types are already covered use the fallback
                // directly, subject to fallbackGuard.
                state_0 = state_0 | 0b10000 /* set-active fallback doIt(VirtualFrame, Object, Object, RichCmpOp, GenericRichCompare) */;
                stateBits0.set(inliningTarget, state_0);
                return PyObjectRichCompare.doIt(frameValue, leftValue, rightValue, op, fallbackRichCompareValue_);
            }
        }

    }

    /**
     * Handles calls with no owner node. It keeps no state and fetches uncached helpers each time.
     */
    @GeneratedBy(PyObjectRichCompare.class)
    @DenyReplace
    private static final class Uncached extends PyObjectRichCompare implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Node inliningTarget, Object leftValue, Object rightValue, RichCmpOp op) {
            // There is no state to test or update, so every call rechecks the types in full.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // The single-argument checks accept every implicit source type, unlike the cached
            // checks, which are limited by the recorded cast kind.
            if (PythonIntegerAndFloatTypesGen.isImplicitInteger(leftValue)) {
                int leftValueInt_ = PythonIntegerAndFloatTypesGen.asImplicitInteger(leftValue);
                if (PythonIntegerAndFloatTypesGen.isImplicitInteger(rightValue)) {
                    int rightValueInt_ = PythonIntegerAndFloatTypesGen.asImplicitInteger(rightValue);
                    return PyObjectRichCompare.doInts(leftValueInt_, rightValueInt_, op);
                }
            }
            if (PythonIntegerAndFloatTypesGen.isImplicitDouble(leftValue)) {
                double leftValueDouble_ = PythonIntegerAndFloatTypesGen.asImplicitDouble(leftValue);
                if (PythonIntegerAndFloatTypesGen.isImplicitDouble(rightValue)) {
                    double rightValueDouble_ = PythonIntegerAndFloatTypesGen.asImplicitDouble(rightValue);
                    return PyObjectRichCompare.doDoubles(leftValueDouble_, rightValueDouble_, op);
                }
            }
            if (PythonIntegerAndFloatTypesGen.isImplicitLong(leftValue)) {
                long leftValueLong_ = PythonIntegerAndFloatTypesGen.asImplicitLong(leftValue);
                if (PythonIntegerAndFloatTypesGen.isImplicitLong(rightValue)) {
                    long rightValueLong_ = PythonIntegerAndFloatTypesGen.asImplicitLong(rightValue);
                    return PyObjectRichCompare.doLongs(leftValueLong_, rightValueLong_, op);
                }
            }
            if (leftValue instanceof TruffleString) {
                TruffleString leftValueString_ = (TruffleString) leftValue;
                if (rightValue instanceof TruffleString) {
                    TruffleString rightValueString_ = (TruffleString) rightValue;
                    // An ordering comparison of two strings skips this path and reaches the
                    // generic call below.
                    if ((op.isEqOrNe())) {
                        return PyObjectRichCompare.doStrings(leftValueString_, rightValueString_, op, TruffleString.EqualNode.getUncached());
                    }
                }
            }
            // All remaining cases use the shared uncached generic comparison, so this method never
            // falls through without a result.
            return PyObjectRichCompare.doIt(frameValue, leftValue, rightValue, op, GenericRichCompareNodeGen.getUncached());
        }

    }

    /**
     * Wraps a rich comparison whose operator is fixed when the node is built, so execute takes
     * only the two operands.
     */
    @GeneratedBy(PyObjectRichCompare.RichCompareBinaryOp.class)
    public static final class RichCompareBinaryOpNodeGen extends RichCompareBinaryOp {

        /**
         * Allows packed access to state_0_ by name; the inlined comparison gets a sub-updater over
         * its first 19 bits.
         */
        private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * One static inlined node is shared by every instance of this class. Each call passes this
         * instance as the owner, so the state and children are read from its own fields.
         */
        private static final PyObjectRichCompare RICH_CMP_NODE = PyObjectRichCompareNodeGen.inline(InlineTarget.create(PyObjectRichCompare.class, STATE_0_UPDATER.subUpdater(0, 19), ReferenceField.create(MethodHandles.lookup(), "richCmpNode__field1_", TruffleString.EqualNode.class), ReferenceField.create(MethodHandles.lookup(), "richCmpNode__field2_", GenericRichCompare.class)));

        /**
         * Holds the 19-bit state of the inlined comparison described above.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * Backs reference slot 1 (the string equality node) of the inlined comparison.
         */
        @Child @UnsafeAccessedField private TruffleString.EqualNode richCmpNode__field1_;
        /**
         * Backs reference slot 2 (the generic comparison node) of the inlined comparison.
         */
        @Child @UnsafeAccessedField private GenericRichCompare richCmpNode__field2_;

        private RichCompareBinaryOpNodeGen(RichCmpOp op) {
            // The operator is handed to the parent class, which is the place it is kept.
            super(op);
        }

        @Override
        @InliningRoot
        public Object execute(VirtualFrame frameValue, Object leftValue, Object rightValue) {
            // Passes the shared inlined node to the parent's doIt, together with both operands.
            return doIt(frameValue, leftValue, rightValue, RICH_CMP_NODE);
        }

        @NeverDefault
        public static RichCompareBinaryOp create(RichCmpOp op) {
            // Each call builds a new node for the given operator.
            return new RichCompareBinaryOpNodeGen(op);
        }

    }

    /**
     * Runs the full comparison protocol through class lookup, slot lookup and slot calls. It keeps
     * the caches of many inlined helpers packed into three int fields and one bit for its own
     * activation.
     */
    @GeneratedBy(PyObjectRichCompare.GenericRichCompare.class)
    public static final class GenericRichCompareNodeGen extends GenericRichCompare {

        /**
         * state_0_ layout: bit 0 is activation, bits 1-12 and 13-24 hold the two class lookups,
         * bits 25-29 the direct slot call, and bits 30-31 one of the profiles.
         */
        private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The left and right class lookups each take 12 bits of state_0_ and two reference fields
         * of their own, so their caches never overlap.
         */
        private static final GetClassNode GET_V_CLASS_NODE = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, STATE_0_UPDATER.subUpdater(1, 12), ReferenceField.create(MethodHandles.lookup(), "getVClass__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getVClass__field2_", GetRegisteredClassNode.class)));
        private static final GetClassNode GET_W_CLASS_NODE = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, STATE_0_UPDATER.subUpdater(13, 12), ReferenceField.create(MethodHandles.lookup(), "getWClass__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getWClass__field2_", GetRegisteredClassNode.class)));
        /**
         * state_1_ packs the two slot lookups (8 bits each), the reverse-check profile, the
         * same-type check, the swapped slot call and one profile, filling bits 0 to 31.
         */
        private static final StateField STATE_1_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
        private static final TpSlots.GetCachedTpSlotsNode GET_V_SLOTS_NODE = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, STATE_1_UPDATER.subUpdater(0, 8), ReferenceField.create(MethodHandles.lookup(), "getVSlots__field1_", Object.class)));
        private static final TpSlots.GetCachedTpSlotsNode GET_W_SLOTS_NODE = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, STATE_1_UPDATER.subUpdater(8, 8), ReferenceField.create(MethodHandles.lookup(), "getWSlots__field1_", Object.class)));
        private static final InlinedConditionProfile CHECK_REV_OP_PROFILE = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, STATE_1_UPDATER.subUpdater(16, 2)));
        private static final TypeNodes.IsSameTypeNode IS_SAME_TYPE_NODE = TypeNodesFactory.IsSameTypeNodeGen.inline(InlineTarget.create(TypeNodes.IsSameTypeNode.class, STATE_1_UPDATER.subUpdater(18, 7), ReferenceField.create(MethodHandles.lookup(), "isSameTypeNode__field1_", InteropLibrary.class)));
        /**
         * The swapped call and the direct call use the same 5-bit width, but they sit in different
         * state words and have separate child fields.
         */
        private static final TpSlotRichCompare.CallSlotRichCmpNode CALL_RICH_CMP_SWAPPED_NODE = TpSlotRichCompareFactory.CallSlotRichCmpNodeGen.inline(InlineTarget.create(TpSlotRichCompare.CallSlotRichCmpNode.class, STATE_1_UPDATER.subUpdater(25, 5), ReferenceField.create(MethodHandles.lookup(), "callRichCmpSwapped__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callRichCmpSwapped__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callRichCmpSwapped__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callRichCmpSwapped__field4_", Node.class)));
        private static final TpSlotRichCompare.CallSlotRichCmpNode CALL_RICH_CMP_NODE = TpSlotRichCompareFactory.CallSlotRichCmpNodeGen.inline(InlineTarget.create(TpSlotRichCompare.CallSlotRichCmpNode.class, STATE_0_UPDATER.subUpdater(25, 5), ReferenceField.create(MethodHandles.lookup(), "callRichCmp__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callRichCmp__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callRichCmp__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callRichCmp__field4_", Node.class)));
        private static final InlinedConditionProfile NOT_IMPLEMENTED1_PROFILE = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, STATE_1_UPDATER.subUpdater(30, 2)));
        private static final InlinedConditionProfile NOT_IMPLEMENTED2_PROFILE = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, STATE_0_UPDATER.subUpdater(30, 2)));
        /**
         * state_2_ holds only the third NotImplemented profile (bits 0-1) and the raise node (bit
         * 2).
         */
        private static final StateField STATE_2_UPDATER = StateField.create(MethodHandles.lookup(), "state_2_");
        private static final InlinedConditionProfile NOT_IMPLEMENTED3_PROFILE = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, STATE_2_UPDATER.subUpdater(0, 2)));
        private static final PRaiseNode RAISE_NODE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_2_UPDATER.subUpdater(2, 1)));
        private static final Uncached UNCACHED = new Uncached();

        /**
         * The three words must stay in the layout given to the sub-updaters above. Moving a
         * helper's bits would make it share state with another.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;
        @CompilationFinal @UnsafeAccessedField private int state_2_;
        @Child @UnsafeAccessedField private Node getVClass__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode getVClass__field2_;
        @Child @UnsafeAccessedField private Node getWClass__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode getWClass__field2_;
        @CompilationFinal @UnsafeAccessedField private Object getVSlots__field1_;
        @CompilationFinal @UnsafeAccessedField private Object getWSlots__field1_;
        @Child @UnsafeAccessedField private InteropLibrary isSameTypeNode__field1_;
        /**
         * Unlike the helpers above, this node is an ordinary child that is created when the node
         * first specializes.
         */
        @Child private IsSubtypeNode isSubtypeNode_;
        @Child @UnsafeAccessedField private Node callRichCmpSwapped__field1_;
        @Child @UnsafeAccessedField private Node callRichCmpSwapped__field2_;
        @Child @UnsafeAccessedField private Node callRichCmpSwapped__field3_;
        @Child @UnsafeAccessedField private Node callRichCmpSwapped__field4_;
        @Child @UnsafeAccessedField private Node callRichCmp__field1_;
        @Child @UnsafeAccessedField private Node callRichCmp__field2_;
        @Child @UnsafeAccessedField private Node callRichCmp__field3_;
        @Child @UnsafeAccessedField private Node callRichCmp__field4_;
        /**
         * Also a plain child, set together with isSubtypeNode_ before bit 0 is turned on.
         */
        @Child private IsNode isNode_;

        private GenericRichCompareNodeGen() {
        }

        /**
         * This class has a single specialization. After the first call, execute only checks bit 0
         * and that both plain children are non-null.
         */
        @Override
        @InliningRoot
        public Object execute(VirtualFrame frameValue, Object leftValue, Object rightValue, RichCmpOp op) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active doIt(VirtualFrame, Object, Object, RichCmpOp, ...) */) {
                IsSubtypeNode isSubtypeNodeValue = this.isSubtypeNode_;
                if (isSubtypeNodeValue != null) {
                    IsNode isNodeValue = this.isNode_;
                    if (isNodeValue != null) {
                        // Passes this node as inliningTarget so that each static inlined helper
                        // reads its state from this instance's fields.
                        return GenericRichCompare.doIt(frameValue, leftValue, rightValue, op, this, GET_V_CLASS_NODE, GET_W_CLASS_NODE, GET_V_SLOTS_NODE, GET_W_SLOTS_NODE, CHECK_REV_OP_PROFILE, IS_SAME_TYPE_NODE, isSubtypeNodeValue, CALL_RICH_CMP_SWAPPED_NODE, CALL_RICH_CMP_NODE, isNodeValue, NOT_IMPLEMENTED1_PROFILE, NOT_IMPLEMENTED2_PROFILE, NOT_IMPLEMENTED3_PROFILE, RAISE_NODE);
                    }
                }
            }
            // Reached on the first call, or when the children are not yet visible. Compiled code
            // is invalidated before they are created.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, leftValue, rightValue, op);
        }

        /**
         * Creates and publishes both plain children, sets bit 0, then runs the comparison. It
         * never fails over to another path.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object leftValue, Object rightValue, RichCmpOp op) {
            int state_0 = state_0_;
            Node inliningTarget = this;
            {
                IsSubtypeNode isSubtypeNodeValue_ = this.insert(IsSubtypeNode.create());
                Objects.requireNonNull(isSubtypeNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Each child is fenced before it is stored, so a reader that finds it non-null
                // sees a fully built node.
                VarHandle.storeStoreFence();
                this.isSubtypeNode_ = isSubtypeNodeValue_;
                IsNode isNodeValue_ = this.insert(IsNode.create());
                Objects.requireNonNull(isNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.isNode_ = isNodeValue_;
                // The bit is set only after both children are stored, which keeps the null checks
                // in execute consistent.
                state_0_ = state_0 = state_0 | 0b1;
                return GenericRichCompare.doIt(frameValue, leftValue, rightValue, op, inliningTarget, GET_V_CLASS_NODE, GET_W_CLASS_NODE, GET_V_SLOTS_NODE, GET_W_SLOTS_NODE, CHECK_REV_OP_PROFILE, IS_SAME_TYPE_NODE, isSubtypeNodeValue_, CALL_RICH_CMP_SWAPPED_NODE, CALL_RICH_CMP_NODE, isNodeValue_, NOT_IMPLEMENTED1_PROFILE, NOT_IMPLEMENTED2_PROFILE, NOT_IMPLEMENTED3_PROFILE, RAISE_NODE);
            }
        }

        @NeverDefault
        public static GenericRichCompare create() {
            return new GenericRichCompareNodeGen();
        }

        @NeverDefault
        public static GenericRichCompare getUncached() {
            return GenericRichCompareNodeGen.UNCACHED;
        }

        @GeneratedBy(PyObjectRichCompare.GenericRichCompare.class)
        @DenyReplace
        private static final class Uncached extends GenericRichCompare implements UnadoptableNode {

            @Override
            public Object execute(VirtualFrame frameValue, Object leftValue, Object rightValue, RichCmpOp op) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The arguments follow the same order as the cached call, so the two left/right
                // pairs and the three NotImplemented profiles line up with the same parameters.
                return GenericRichCompare.doIt(frameValue, leftValue, rightValue, op, this, GetClassNode.getUncached(), GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), InlinedConditionProfile.getUncached(), TypeNodes.IsSameTypeNode.getUncached(), IsSubtypeNode.getUncached(), TpSlotRichCompareFactory.CallSlotRichCmpNodeGen.getUncached(), TpSlotRichCompareFactory.CallSlotRichCmpNodeGen.getUncached(), IsNode.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), PRaiseNode.getUncached());
            }
        }
    }
}
