/*
 * Converts a value to a Java long by testing its runtime type and passing it to a matching static
 * helper: byte, int, long, boolean, PInt, native object, or a catch-all for anything else. The
 * Inlined variant keeps a 9-bit state word in fields of the host node, with one bit per case
 * already seen. Its fast path tries only the enabled cases, and executeAndSpecialize enables the
 * case for a new value. A PInt is first handled by toLongNoOverflow, and after its first
 * OverflowException the node switches to toLong for good. The Uncached variant keeps no state and
 * tests every type on each call.
 */
package com.oracle.graal.python.nodes.util;

import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.ints.PInt;
import com.oracle.graal.python.util.OverflowException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

@GeneratedBy(CastUnsignedToJavaLongHashNode.class)
public final class CastUnsignedToJavaLongHashNodeGen {

    @GeneratedBy(CastUnsignedToJavaLongHashNode.class)
    @DenyReplace
    private static final class Inlined extends CastUnsignedToJavaLongHashNode implements UnadoptableNode {

        /**
         * Bit layout: 0 byte, 1 int, 2 long, 3 boolean, 4 toLongNoOverflow, 5 marks
         * toLongNoOverflow as excluded, 6 toLong, 7 native object, 8 doUnsupported.
         */
        private final InlineSupport.StateField state_0_Updater;

        private Inlined(InlineSupport.InlineTarget inlineTarget) {
            assert inlineTarget.getTargetClass().isAssignableFrom(CastUnsignedToJavaLongHashNode.class);
            // Takes 9 bits from index 0, matching the RequiredField bits = 9 declared on inline().
            state_0_Updater = inlineTarget.getState(0, 9);
        }

        @Override
        public long execute(Node inliningTarget, Object value) throws CannotCastException {
            int state_0 = state_0_Updater.get(inliningTarget);
            // The mask covers every bit except bit 5, so a state holding only the exclusion marker
            // still counts as inactive and falls through to specialization.
            if ((state_0 & 0b111011111) != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-state_0 doLong(byte) */ && value instanceof Byte) {
                    byte byteValue = (byte) value;
                    return CastToJavaLongNode.doLong(byteValue);
                }
                if ((state_0 & 0b10) != 0 /* is-state_0 doLong(int) */ && value instanceof Integer) {
                    int intValue = (int) value;
                    return CastToJavaLongNode.doLong(intValue);
                }
                if ((state_0 & 0b100) != 0 /* is-state_0 doLong(long) */ && value instanceof Long) {
                    long longValue = (long) value;
                    return CastToJavaLongNode.doLong(longValue);
                }
                if ((state_0 & 0b1000) != 0 /* is-state_0 doLong(boolean) */ && value instanceof Boolean) {
                    boolean booleanValue = (boolean) value;
                    return CastToJavaLongNode.doLong(booleanValue);
                }
                // 0b1010000 is bits 4 and 6, so a PInt enters this branch when either of its two
                // cases is enabled.
                if ((state_0 & 0b1010000) != 0 /* is-state_0 toLongNoOverflow(PInt), toLong(PInt) */ && value instanceof PInt) {
                    PInt pIntValue = (PInt) value;
                    if ((state_0 & 0b10000) != 0 /* is-state_0 toLongNoOverflow(PInt) */) {
                        try {
                            return CastUnsignedToJavaLongHashNode.toLongNoOverflow(pIntValue);
                        } catch (OverflowException overflowException) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            // Re-reads the state instead of reusing the local copy, so no bits are
                            // lost that were set while toLongNoOverflow ran.
                            state_0 = state_0_Updater.get(inliningTarget);
                            state_0 = state_0 & 0xffffffef /* remove toLongNoOverflow(PInt) */;
                            // Worked example: state 0b0010000 becomes 0b0100000. The
                            // re-specialization below then sees bit 5 and enables toLong, leaving
                            // 0b1000000.
                            state_0 = state_0 | 0b100000 /* exclude toLongNoOverflow(PInt) */;
                            state_0_Updater.set(inliningTarget, state_0);
                            return executeAndSpecialize(inliningTarget, pIntValue);
                        }
                    }
                    if ((state_0 & 0b1000000) != 0 /* is-state_0 toLong(PInt) */) {
                        return CastUnsignedToJavaLongHashNode.toLong(pIntValue);
                    }
                }
                if ((state_0 & 0b10000000) != 0 /* is-state_0 doNativeObject(Node, PythonAbstractNativeObject) */ && value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject pythonAbstractNativeObjectValue = (PythonAbstractNativeObject) value;
                    return CastToJavaLongNode.doNativeObject(inliningTarget, pythonAbstractNativeObjectValue);
                }
                // Bit 8 alone is not enough. fallbackGuard_ also has to agree that no disabled
                // typed case would claim this value, or the value goes to specialization instead.
                if ((state_0 & 0b100000000) != 0 /* is-state_0 doUnsupported(Object) */ && fallbackGuard_(state_0, inliningTarget, value)) {
                    return CastToJavaLongNode.doUnsupported(value);
                }
            }
            // No enabled case matched, so compiled code is invalidated before the state is
            // widened.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, value);
        }

        /**
         * Tests types in the same order as the fast path and only ever adds bits. The one
         * exception is the PInt move from bit 4 to bit 6, which also sets bit 5.
         */
        private long executeAndSpecialize(Node inliningTarget, Object value) {
            int state_0 = state_0_Updater.get(inliningTarget);
            if (value instanceof Byte) {
                byte byteValue = (byte) value;
                state_0 = state_0 | 0b1 /* add doLong(byte) */;
                state_0_Updater.set(inliningTarget, state_0);
                return CastToJavaLongNode.doLong(byteValue);
            }
            if (value instanceof Integer) {
                int intValue = (int) value;
                state_0 = state_0 | 0b10 /* add doLong(int) */;
                state_0_Updater.set(inliningTarget, state_0);
                return CastToJavaLongNode.doLong(intValue);
            }
            if (value instanceof Long) {
                long longValue = (long) value;
                state_0 = state_0 | 0b100 /* add doLong(long) */;
                state_0_Updater.set(inliningTarget, state_0);
                return CastToJavaLongNode.doLong(longValue);
            }
            if (value instanceof Boolean) {
                boolean booleanValue = (boolean) value;
                state_0 = state_0 | 0b1000 /* add doLong(boolean) */;
                state_0_Updater.set(inliningTarget, state_0);
                return CastToJavaLongNode.doLong(booleanValue);
            }
            if (value instanceof PInt) {
                PInt pIntValue = (PInt) value;
                // toLongNoOverflow is tried only while toLong is off and bit 5 is clear, so once
                // toLong is active every PInt goes straight to it.
                if ((state_0 & 0b1000000) == 0 /* doesn't contain toLong(PInt) */ && (state_0 & 0b100000) == 0 /* toLongNoOverflow(PInt) not excluded */) {
                    state_0 = state_0 | 0b10000 /* add toLongNoOverflow(PInt) */;
                    state_0_Updater.set(inliningTarget, state_0);
                    try {
                        return CastUnsignedToJavaLongHashNode.toLongNoOverflow(pIntValue);
                    } catch (OverflowException overflowException) {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state_0 = state_0_Updater.get(inliningTarget);
                        state_0 = state_0 & 0xffffffef /* remove toLongNoOverflow(PInt) */;
                        state_0 = state_0 | 0b100000 /* exclude toLongNoOverflow(PInt) */;
                        state_0_Updater.set(inliningTarget, state_0);
                        // This recursion ends because bit 5 is now set, so the second pass takes
                        // the toLong branch.
                        return executeAndSpecialize(inliningTarget, pIntValue);
                    }
                } else {
                    // Clearing bit 4 here leaves at most one PInt case enabled at any time.
                    state_0 = state_0 & 0xffffffef /* remove toLongNoOverflow(PInt) */;
                    state_0 = state_0 | 0b1000000 /* add toLong(PInt) */;
                    state_0_Updater.set(inliningTarget, state_0);
                    return CastUnsignedToJavaLongHashNode.toLong(pIntValue);
                }
            }
            if (value instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject pythonAbstractNativeObjectValue = (PythonAbstractNativeObject) value;
                state_0 = state_0 | 0b10000000 /* add doNativeObject(Node, PythonAbstractNativeObject) */;
                state_0_Updater.set(inliningTarget, state_0);
                return CastToJavaLongNode.doNativeObject(inliningTarget, pythonAbstractNativeObjectValue);
            }
            {
                // Any value that passed every type test, null included since instanceof is false
                // for null, ends in doUnsupported.
                state_0 = state_0 | 0b100000000 /* add doUnsupported(Object) */;
                state_0_Updater.set(inliningTarget, state_0);
                return CastToJavaLongNode.doUnsupported(value);
            }
        }

        /**
         * Returns false when the value's type has a typed case that is still disabled, so that
         * value goes to specialization rather than to doUnsupported. For PInt only bit 6 is
         * checked, because a PInt with bit 4 set has already returned or specialized above.
         */
        private boolean fallbackGuard_(int state_0, Node inliningTarget, Object value) {
            if (((state_0 & 0b1)) == 0 /* is-not doLong(byte) */ && value instanceof Byte) {
                return false;
            }
            if (((state_0 & 0b10)) == 0 /* is-not doLong(int) */ && value instanceof Integer) {
                return false;
            }
            if (((state_0 & 0b100)) == 0 /* is-not doLong(long) */ && value instanceof Long) {
                return false;
            }
            if (((state_0 & 0b1000)) == 0 /* is-not doLong(boolean) */ && value instanceof Boolean) {
                return false;
            }
            if (((state_0 & 0b1000000)) == 0 /* is-not toLong(PInt) */ && value instanceof PInt) {
                return false;
            }
            if (((state_0 & 0b10000000)) == 0 /* is-not doNativeObject(Node, PythonAbstractNativeObject) */ && value instanceof PythonAbstractNativeObject) {
                return false;
            }
            return true;
        }
    }

    @GeneratedBy(CastUnsignedToJavaLongHashNode.class)
    @DenyReplace
    private static final class Uncached extends CastUnsignedToJavaLongHashNode implements UnadoptableNode {

        /**
         * The boundary keeps this unprofiled type chain out of compiled code.
         */
        @CompilerDirectives.TruffleBoundary
        @Override
        public long execute(Node inliningTarget, Object value) throws CannotCastException {
            if (value instanceof Byte) {
                byte byteValue = (byte) value;
                return CastToJavaLongNode.doLong(byteValue);
            }
            if (value instanceof Integer) {
                int intValue = (int) value;
                return CastToJavaLongNode.doLong(intValue);
            }
            if (value instanceof Long) {
                long longValue = (long) value;
                return CastToJavaLongNode.doLong(longValue);
            }
            if (value instanceof Boolean) {
                boolean booleanValue = (boolean) value;
                return CastToJavaLongNode.doLong(booleanValue);
            }
            if (value instanceof PInt) {
                PInt pIntValue = (PInt) value;
                try {
                    // Overflow is handled again on every call by falling back to toLong, rather
                    // than being remembered as in Inlined.
                    return CastUnsignedToJavaLongHashNode.toLongNoOverflow(pIntValue);
                } catch (OverflowException overflowException) {
                    return CastUnsignedToJavaLongHashNode.toLong(pIntValue);
                }
            }
            if (value instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject pythonAbstractNativeObjectValue = (PythonAbstractNativeObject) value;
                return CastToJavaLongNode.doNativeObject(inliningTarget, pythonAbstractNativeObjectValue);
            }
            return CastToJavaLongNode.doUnsupported(value);
        }
    }

    @NeverDefault
    public static CastUnsignedToJavaLongHashNode inline(@InlineSupport.RequiredField(bits = 9, value = InlineSupport.StateField.class) InlineSupport.InlineTarget inlineTarget) {
        return new Inlined(inlineTarget);
    }

    @NeverDefault
    public static CastUnsignedToJavaLongHashNode getUncached() {
        return UNCACHED;
    }

    /**
     * One stateless instance that getUncached hands to every caller.
     */
    private static final Uncached UNCACHED = new Uncached();
}
