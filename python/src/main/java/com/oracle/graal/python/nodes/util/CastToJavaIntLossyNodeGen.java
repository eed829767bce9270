/*
 * Converts a Python integer value to a Java int in one of two ways: a self-specializing node that
 * keeps its chosen paths in 11 bits of a host node's state field, or a shared uncached node that
 * tests every case on each call. Values that fit the implicit int or long conversions go to toInt.
 * PInt objects first try toIntPInt and move for good to toIntOverflow once that overflows.
 * Anything else goes to CastToJavaIntNode.doUnsupported. The inlined path runs only cases whose
 * bits are set; any miss drops to executeAndSpecialize, which sets the bit for the matching case
 * and computes the result.
 */
package com.oracle.graal.python.nodes.util;

import com.oracle.graal.python.builtins.objects.ints.PInt;
import com.oracle.graal.python.nodes.truffle.PythonIntegerTypesGen;
import com.oracle.graal.python.util.OverflowException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

@GeneratedBy(CastToJavaIntLossyNode.class)
public final class CastToJavaIntLossyNodeGen {
    /**
     * One instance serves every caller of getUncached, since Uncached holds no fields and records
     * no per-site state.
     */
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static CastToJavaIntLossyNode getUncached() {
        return UNCACHED;
    }

    @NeverDefault
    public static CastToJavaIntLossyNode inline(@InlineSupport.RequiredField(bits = 11, value = InlineSupport.StateField.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(CastToJavaIntLossyNode.class)
    @DenyReplace
    private static final class Inlined extends CastToJavaIntLossyNode implements UnadoptableNode {
        /* Bits 0-5: active specializations; bits 6-7 and 8-10: implicit int and long cast types. */
        private final InlineSupport.StateField stateField;

        private Inlined(InlineSupport.InlineTarget target) {
            super();
            assert target.getTargetClass().isAssignableFrom(CastToJavaIntLossyNode.class);
            // Bit 3 of these 11 bits is not a specialization: it marks toIntPInt as excluded after
            // an overflow has been seen.
            this.stateField = target.getState(0, 11);
        }

        @Override
        public int execute(Node inliningTarget, Object value) {
            int state = stateField.get(inliningTarget);
            // Mask 0b110111 covers the active-case bits 0, 1, 2, 4 and 5 but not the exclusion bit
            // 3, so a state holding only that marker still goes to the slow path.
            if ((state & 0b110111) != 0) {
                // Bits 6-7 hold the implicit int cast type recorded when this case was enabled;
                // e.g. state 0b01000001 gives type 1, and only a value matching a recorded type
                // takes this path.
                if ((state & 0b1) != 0 && PythonIntegerTypesGen.isImplicitInteger((state & 0b11000000) >>> 6,value)) {
                    int valueInteger_ = PythonIntegerTypesGen.asImplicitInteger((state & 0b11000000) >>> 6, value);
                    return CastToJavaIntNode.toInt(valueInteger_);
                }
                if ((state & 0b10) != 0 && PythonIntegerTypesGen.isImplicitLong((state & 0b11100000000) >>> 8,value)) {
                    long valueLong_ = PythonIntegerTypesGen.asImplicitLong((state & 0b11100000000) >>> 8, value);
                    return toInt(valueLong_);
                }
                if ((state & 0b10100) != 0 && value instanceof PInt) {
                    PInt valuePInt_ = (PInt) value;
                    if ((state & 0b100) != 0) {
                        // On overflow the node swaps bit 2 for the exclusion bit 3 and sends the
                        // value through executeAndSpecialize, which then picks toIntOverflow for
                        // this and all later PInt inputs.
                        try {
                            return toIntPInt(valuePInt_);
                        } catch (OverflowException ex) {
                            /* Transfer exception to slow path. */
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            state = stateField.get(inliningTarget);
                            state &= ~0b100;
                            state |= 0b1000;
                            stateField.set(inliningTarget, state);
                            return executeAndSpecialize(inliningTarget, valuePInt_);
                        }
                    }
                    if ((state & 0b10000) != 0) {
                        return toIntOverflow(valuePInt_);
                    }
                }
                // The fallback runs only when fallbackGuard finds that no enabled case, or case
                // that could still be enabled, would take the value.
                if ((state & 0b100000) != 0 && fallbackGuard(inliningTarget, state, value)) {
                    return CastToJavaIntNode.doUnsupported(value);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, value);
        }

        private boolean fallbackGuard(Node inliningTarget, int state, Object value) {
            // By Java precedence this reads (long case active and all three long cast-type bits
            // set) or value not implicitly long, so a value the long case could still accept
            // returns false and reaches executeAndSpecialize.
            if ((state & 0b10) != 0 && (state & 0b11100000000) == 0b11100000000 || !PythonIntegerTypesGen.isImplicitLong(value)) {
                // A PInt returns false until toIntOverflow (bit 4) is enabled, so it goes to
                // executeAndSpecialize rather than to doUnsupported.
                if ((state & 0b10000) == 0 && value instanceof PInt) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public int execute(Node inliningTarget, long value) {
            int state = stateField.get(inliningTarget);
            // For a raw long only the long case (bit 1) or the fallback (bit 5) can apply, hence
            // mask 0b100010.
            if ((state & 0b100010) != 0) {
                // The long case takes a raw long here only when bit 8, the first long cast-type
                // bit, has been recorded.
                if ((state & 0b10) != 0 && ((state & 0b11100000000) >>> 8 & 0b1) != 0) {
                    {
                        long valueLong__ = value;
                        return toInt(valueLong__);
                    }
                }
                if ((state & 0b100000) != 0 && fallbackGuard(inliningTarget, state, value)) {
                    return CastToJavaIntNode.doUnsupported(value);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, value);
        }

        private int executeAndSpecialize(Node inliningTarget, Object value) {
            int state = stateField.get(inliningTarget);
            int integerValue;
            // specializeImplicitInteger returns 0 when no implicit int conversion applies,
            // otherwise a nonzero cast-type code stored from bit 6 up; e.g. code 1 gives state |=
            // 0b1000000 together with bit 0.
            if ((integerValue = PythonIntegerTypesGen.specializeImplicitInteger(value)) != 0) {
                int valueInteger = PythonIntegerTypesGen.asImplicitInteger(integerValue, value);
                {
                    state |= integerValue << 6;
                    state |= 0b1;
                    stateField.set(inliningTarget, state);
                    return CastToJavaIntNode.toInt(valueInteger);
                }
            } else {
                int longValue;
                if ((longValue = PythonIntegerTypesGen.specializeImplicitLong(value)) != 0) {
                    long valueLong = PythonIntegerTypesGen.asImplicitLong(longValue, value);
                    {
                        state |= longValue << 8;
                        state |= 0b10;
                        stateField.set(inliningTarget, state);
                        return toInt(valueLong);
                    }
                } else {
                    if (value instanceof PInt) {
                        PInt valuePInt = (PInt) value;
                        // Once toIntPInt has overflowed (bit 3) or toIntOverflow is active (bit
                        // 4), only toIntOverflow is used, and bit 2 is cleared so the two PInt
                        // cases are never both active.
                        if ((state & 0b10000) != 0 || (state & 0b1000) != 0) {
                            /* Replace the toIntPInt specialization by toIntOverflow. */
                            state &= ~0b100;
                            state |= 0b10000;
                            stateField.set(inliningTarget, state);
                            return toIntOverflow(valuePInt);
                        } else {
                            {
                                state |= 0b100;
                                stateField.set(inliningTarget, state);
                                try {
                                    return toIntPInt(valuePInt);
                                } catch (OverflowException ex) {
                                    /* Transfer exception to slow path. */
                                    CompilerDirectives.transferToInterpreterAndInvalidate();
                                    state = stateField.get(inliningTarget);
                                    state &= ~0b100;
                                    state |= 0b1000;
                                    stateField.set(inliningTarget, state);
                                    // The recursive call sees bit 3 set and so takes the
                                    // toIntOverflow branch, ending after one level.
                                    return executeAndSpecialize(inliningTarget, valuePInt);
                                }
                            }
                        }
                    }
                }
            }
            {
                // Reached only by values that matched no earlier case; bit 5 enables the fallback
                // for later calls.
                state |= 0b100000;
                stateField.set(inliningTarget, state);
                return CastToJavaIntNode.doUnsupported(value);
            }
        }
    }

    @GeneratedBy(CastToJavaIntLossyNode.class)
    @DenyReplace
    private static final class Uncached extends CastToJavaIntLossyNode implements UnadoptableNode {
        @Override
        @CompilerDirectives.TruffleBoundary
        public int execute(Node inliningTarget, Object value) {
            if (PythonIntegerTypesGen.isImplicitInteger(value)) {
                int valueInteger_ = PythonIntegerTypesGen.asImplicitInteger(value);
                return CastToJavaIntNode.toInt(valueInteger_);
            }
            if (PythonIntegerTypesGen.isImplicitLong(value)) {
                long valueLong_ = PythonIntegerTypesGen.asImplicitLong(value);
                return toInt(valueLong_);
            }
            if (value instanceof PInt) {
                PInt valuePInt_ = (PInt) value;
                {
                    try {
                        return toIntPInt(valuePInt_);
                    } catch (OverflowException ex) {
                        return toIntOverflow(valuePInt_);
                    }
                }
            }
            {
                return CastToJavaIntNode.doUnsupported(value);
            }
        }

        @Override
        @CompilerDirectives.TruffleBoundary
        public int execute(Node inliningTarget, long value) {
            {
                // Every long goes to toInt; this variant has no fallback for the long overload.
                long valueLong__ = value;
                return toInt(valueLong__);
            }
        }
    }
}
