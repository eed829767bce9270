/*
 * Converts a value to a Java long in one of two ways: an inlined node that records enabled cases
 * in 10 bits of a host node's state field, or a stateless uncached node that checks each case on
 * every call. Byte, Integer, Long and Boolean inputs go to CastToJavaLongNode.doLong, and native
 * objects go to doNativeObject. PInt objects go first to toLongNoOverflow, then to toLong once an
 * overflow has been seen. Anything else goes to CastToJavaLongNode.doUnsupported. toLong receives
 * a raise node whose one state bit lives in the same field, so that raise node is driven through
 * the same inliningTarget as this node.
 */
package com.oracle.graal.python.nodes.util;

import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.ints.PInt;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.util.OverflowException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

@GeneratedBy(CastToJavaLongExactNode.class)
public final class CastToJavaLongExactNodeGen {
    /**
     * Shared by all getUncached callers, since Uncached has no fields to hold per-site state.
     */
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static CastToJavaLongExactNode getUncached() {
        return UNCACHED;
    }

    @NeverDefault
    public static CastToJavaLongExactNode inline(@InlineSupport.RequiredField(bits = 10, value = InlineSupport.StateField.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(CastToJavaLongExactNode.class)
    @DenyReplace
    private static final class Inlined extends CastToJavaLongExactNode implements UnadoptableNode {
        /* Bits 0-8: active specializations; bit 9: state of the inlined raise node. */
        private final InlineSupport.StateField stateField;
        private final PRaiseNode raiseNode;

        private Inlined(InlineSupport.InlineTarget target) {
            super();
            assert target.getTargetClass().isAssignableFrom(CastToJavaLongExactNode.class);
            // Bit 6 is not a specialization: it marks toLongNoOverflow as excluded after an
            // overflow.
            this.stateField = target.getState(0, 10);
            // The raise node is inlined into bit 9 of the same field through subUpdater(9, 1), so
            // it shares the host's state instead of holding its own.
            this.raiseNode = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{stateField.subUpdater(9, 1)}));
        }

        @Override
        public long execute(Node inliningTarget, Object value) throws CannotCastException {
            int state = stateField.get(inliningTarget);
            // Mask 0b110111111 tests bits 0-5, 7 and 8 and leaves out the exclusion bit 6, so a
            // state with only that marker set goes to executeAndSpecialize.
            if ((state & 0b110111111) != 0) {
                // Each boxed type is tested only if its bit is set, so a type not seen before,
                // such as a first Boolean, takes the slow path once before it can use this path.
                if ((state & 0b1) != 0 && value instanceof Byte) {
                    byte arg0Byte = (byte) value;
                    return CastToJavaLongNode.doLong(arg0Byte);
                }
                if ((state & 0b10) != 0 && value instanceof Integer) {
                    int arg1Int = (int) value;
                    return CastToJavaLongNode.doLong(arg1Int);
                }
                if ((state & 0b100) != 0 && value instanceof Long) {
                    long arg2Long = (long) value;
                    return CastToJavaLongNode.doLong(arg2Long);
                }
                if ((state & 0b1000) != 0 && value instanceof Boolean) {
                    boolean arg3Boolean = (boolean) value;
                    return CastToJavaLongNode.doLong(arg3Boolean);
                }
                if ((state & 0b10000) != 0 && value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg4PythonAbstractNativeObject = (PythonAbstractNativeObject) value;
                    return CastToJavaLongNode.doNativeObject(inliningTarget, arg4PythonAbstractNativeObject);
                }
                if ((state & 0b10100000) != 0 && value instanceof PInt) {
                    PInt valuePInt_ = (PInt) value;
                    if ((state & 0b100000) != 0) {
                        // An overflow clears toLongNoOverflow (bit 5), sets the exclusion bit 6
                        // and retries through executeAndSpecialize, which then enables toLong for
                        // this and later PInt inputs.
                        try {
                            return toLongNoOverflow(valuePInt_);
                        } catch (OverflowException ex) {
                            /* Transfer exception to slow path. */
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            state = stateField.get(inliningTarget);
                            state &= ~0b100000;
                            state |= 0b1000000;
                            stateField.set(inliningTarget, state);
                            return executeAndSpecialize(inliningTarget, valuePInt_);
                        }
                    }
                    if ((state & 0b10000000) != 0) {
                        // Checks, when assertions are enabled, that inliningTarget owns
                        // stateField, since raiseNode reads its bit through that same node.
                        assert InlineSupport.validate(inliningTarget, stateField);
                        return toLong(inliningTarget, valuePInt_, raiseNode);
                    }
                }
                if ((state & 0b100000000) != 0 && fallbackGuard(inliningTarget, state, value)) {
                    return CastToJavaLongNode.doUnsupported(value);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, value);
        }

        private boolean fallbackGuard(Node inliningTarget, int state, Object value) {
            // Returns false for a value of any handled type whose case is not yet enabled, so that
            // value reaches executeAndSpecialize and gets its case turned on instead of going to
            // doUnsupported; e.g. with state 0b100000000 an Integer returns false.
            if ((state & 0b1) == 0 && value instanceof Byte) {
                return false;
            }
            if ((state & 0b10) == 0 && value instanceof Integer) {
                return false;
            }
            if ((state & 0b100) == 0 && value instanceof Long) {
                return false;
            }
            if ((state & 0b1000) == 0 && value instanceof Boolean) {
                return false;
            }
            if ((state & 0b10000) == 0 && value instanceof PythonAbstractNativeObject) {
                return false;
            }
            // Only bit 7 counts for PInt: while just toLongNoOverflow is active, a PInt must still
            // be able to reach toLong through specialization.
            if ((state & 0b10000000) == 0 && value instanceof PInt) {
                return false;
            }
            return true;
        }

        private long executeAndSpecialize(Node inliningTarget, Object value) {
            int state = stateField.get(inliningTarget);
            // Cases are checked in a fixed order, and the first match sets its bit and returns, so
            // each call enables at most one new case apart from the overflow retry.
            if (value instanceof Byte) {
                byte arg0Byte = (byte) value;
                {
                    state |= 0b1;
                    stateField.set(inliningTarget, state);
                    return CastToJavaLongNode.doLong(arg0Byte);
                }
            } else {
                if (value instanceof Integer) {
                    int arg1Int = (int) value;
                    {
                        state |= 0b10;
                        stateField.set(inliningTarget, state);
                        return CastToJavaLongNode.doLong(arg1Int);
                    }
                } else {
                    if (value instanceof Long) {
                        long arg2Long = (long) value;
                        {
                            state |= 0b100;
                            stateField.set(inliningTarget, state);
                            return CastToJavaLongNode.doLong(arg2Long);
                        }
                    } else {
                        if (value instanceof Boolean) {
                            boolean arg3Boolean = (boolean) value;
                            {
                                state |= 0b1000;
                                stateField.set(inliningTarget, state);
                                return CastToJavaLongNode.doLong(arg3Boolean);
                            }
                        } else {
                            if (value instanceof PythonAbstractNativeObject) {
                                PythonAbstractNativeObject arg4PythonAbstractNativeObject = (PythonAbstractNativeObject) value;
                                {
                                    state |= 0b10000;
                                    stateField.set(inliningTarget, state);
                                    return CastToJavaLongNode.doNativeObject(inliningTarget, arg4PythonAbstractNativeObject);
                                }
                            } else {
                                if (value instanceof PInt) {
                                    PInt valuePInt = (PInt) value;
                                    // Either an earlier overflow (bit 6) or an active toLong (bit
                                    // 7) sends every PInt to toLong; bit 5 is cleared so the two
                                    // PInt cases are never active together.
                                    if ((state & 0b10000000) != 0 || (state & 0b1000000) != 0) {
                                        /* Replace the toLongNoOverflow specialization by toLong. */
                                        state &= ~0b100000;
                                        state |= 0b10000000;
                                        stateField.set(inliningTarget, state);
                                        assert InlineSupport.validate(inliningTarget, stateField);
                                        return toLong(inliningTarget, valuePInt, raiseNode);
                                    } else {
                                        {
                                            // The bit is stored before the call, so a conversion
                                            // that succeeds leaves the case enabled for the fast
                                            // path.
                                            state |= 0b100000;
                                            stateField.set(inliningTarget, state);
                                            try {
                                                return toLongNoOverflow(valuePInt);
                                            } catch (OverflowException ex) {
                                                /* Transfer exception to slow path. */
                                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                                state = stateField.get(inliningTarget);
                                                state &= ~0b100000;
                                                state |= 0b1000000;
                                                stateField.set(inliningTarget, state);
                                                // With bit 6 now set, this recursion takes the
                                                // toLong branch and does not loop.
                                                return executeAndSpecialize(inliningTarget, valuePInt);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            {
                // Only values of no handled type get here, since every PInt returns in its own
                // branch; bit 8 lets later such values skip specialization.
                state |= 0b100000000;
                stateField.set(inliningTarget, state);
                return CastToJavaLongNode.doUnsupported(value);
            }
        }
    }

    @GeneratedBy(CastToJavaLongExactNode.class)
    @DenyReplace
    private static final class Uncached extends CastToJavaLongExactNode implements UnadoptableNode {
        @Override
        @CompilerDirectives.TruffleBoundary
        public long execute(Node inliningTarget, Object value) throws CannotCastException {
            if (value instanceof Byte) {
                byte arg0Byte = (byte) value;
                {
                    return CastToJavaLongNode.doLong(arg0Byte);
                }
            }
            if (value instanceof Integer) {
                int arg1Int = (int) value;
                {
                    return CastToJavaLongNode.doLong(arg1Int);
                }
            }
            if (value instanceof Long) {
                long arg2Long = (long) value;
                {
                    return CastToJavaLongNode.doLong(arg2Long);
                }
            }
            if (value instanceof Boolean) {
                boolean arg3Boolean = (boolean) value;
                {
                    return CastToJavaLongNode.doLong(arg3Boolean);
                }
            }
            if (value instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject arg4PythonAbstractNativeObject = (PythonAbstractNativeObject) value;
                {
                    return CastToJavaLongNode.doNativeObject(inliningTarget, arg4PythonAbstractNativeObject);
                }
            }
            if (value instanceof PInt) {
                PInt valuePInt_ = (PInt) value;
                {
                    try {
                        return toLongNoOverflow(valuePInt_);
                    } catch (OverflowException ex) {
                        return toLong(inliningTarget, valuePInt_, PRaiseNode.getUncached());
                    }
                }
            }
            {
                return CastToJavaLongNode.doUnsupported(value);
            }
        }
    }
}
