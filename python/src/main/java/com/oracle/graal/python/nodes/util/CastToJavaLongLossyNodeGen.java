/*
 * Converts any value to a Java long by choosing a case from its type. `execute` first tries the
 * cases already recorded in a 9-bit state. If none of them matches, it drops to the interpreter,
 * and `executeAndSpecialize` sets the bit for the value's type and computes the result. The state
 * lives in a field owned by the node passed as the first argument, so each call must pass that
 * same node. For `PInt`, `toLong` is tried first; once it overflows, that case is barred for good
 * and `toLongOverflow` takes over. `getUncached` returns one shared instance that tests every case
 * on each call and keeps no state.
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

/**
 * Holds only factory methods; the node instances are the nested Inlined and Uncached classes.
 */
@GeneratedBy(CastToJavaLongLossyNode.class)
public final class CastToJavaLongLossyNodeGen {

    /**
     * The new node keeps all its case state in the 9 bits reserved in the caller's state field,
     * not in the returned object.
     */
    @NeverDefault
    public static CastToJavaLongLossyNode inline(@InlineSupport.RequiredField(bits = 9, value = InlineSupport.StateField.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Returns the shared stateless instance, for call sites that cannot keep specialization state.
     */
    @NeverDefault
    public static CastToJavaLongLossyNode getUncached() {
        return Uncached.INSTANCE;
    }

    /**
     * State bits: 0x01 doLong(byte), 0x02 doLong(int), 0x04 doLong(long), 0x08 doLong(boolean),
     * 0x10 doNativeObject, 0x20 toLong(PInt), 0x40 toLong(PInt) excluded after overflow,
     * 0x80 toLongOverflow(PInt), 0x100 doUnsupported(Object).
     */
    @GeneratedBy(CastToJavaLongLossyNode.class)
    @DenyReplace
    private static final class Inlined extends CastToJavaLongLossyNode implements UnadoptableNode {

        /**
         * Bit 0x40 is an exclusion marker rather than a runnable case, which is why the
         * active-case mask in execute leaves it out.
         */
        private final InlineSupport.StateField stateBits;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(CastToJavaLongLossyNode.class);
            // Claims bits 0 through 8 of the target's state; the assert checks that the target was
            // declared for this node type.
            this.stateBits = (InlineSupport.StateField) target.getState(0, 9);
        }

        /**
         * Returns false when the value belongs to a handled type whose case is not yet active, so
         * execute falls through to executeAndSpecialize and that type gets its own case instead of
         * doUnsupported. Types whose case is already active are skipped here because execute has
         * already tried them.
         */
        private boolean fallbackGuard(int state, Node node, Object value) {
            // state bit 0 == 0 -> doLong(byte)
            if ((state & 0b1) == 0 ) {
                if (value instanceof Byte) {
                    return false;
                }
            }
            // state bit 1 == 0 -> doLong(int)
            if ((state & 0b10) == 0 ) {
                if (value instanceof Integer) {
                    return false;
                }
            }
            // state bit 2 == 0 -> doLong(long)
            if ((state & 0b100) == 0 ) {
                if (value instanceof Long) {
                    return false;
                }
            }
            // state bit 3 == 0 -> doLong(boolean)
            if ((state & 0b1000) == 0 ) {
                if (value instanceof Boolean) {
                    return false;
                }
            }
            // state bit 4 == 0 -> doNativeObject(Node, PythonAbstractNativeObject)
            if ((state & 0b10000) == 0 ) {
                if (value instanceof PythonAbstractNativeObject) {
                    return false;
                }
            }
            // state bit 7 == 0 -> toLongOverflow(PInt)
            if ((state & 0b10000000) == 0 ) {
                // Only bit 7 is tested for PInt: while just toLong is active, bit 7 is clear, so a
                // PInt returns false; once toLongOverflow is active, execute has already handled
                // PInt values.
                if (value instanceof PInt) {
                    return false;
                }
            }
            // Example: with state 0x104 (long and unsupported active), a String reaches here and
            // goes to doUnsupported, while an Integer returns false at the bit 1 test.
            return true;
        }

        @Override
        public long execute(Node node, Object value) throws CannotCastException {
            // The state is read from the passed-in node on every call, since this object holds no
            // per-site state of its own.
            int state = stateBits.get(node);
            // Mask 0b110111111 covers every runnable case but not the exclusion bit 0x40. A fresh
            // node with state 0 always goes to specialization.
            if ((state & 0b110111111) != 0 /* is-active doLong(byte) || doLong(int) || doLong(long) || doLong(boolean) || doNativeObject(Node, PythonAbstractNativeObject) || toLong(PInt) || toLongOverflow(PInt) || doUnsupported(Object) */) {
                if ((state & 0b1) != 0 /* is-active doLong(byte) */ && value instanceof Byte) {
                    byte value0Upcast0_ = (byte) value;
                    return CastToJavaLongNode.doLong(value0Upcast0_);
                }
                if ((state & 0b10) != 0 /* is-active doLong(int) */ && value instanceof Integer) {
                    int value0Upcast0_ = (int) value;
                    return CastToJavaLongNode.doLong(value0Upcast0_);
                }
                if ((state & 0b100) != 0 /* is-active doLong(long) */ && value instanceof Long) {
                    long value0Upcast0_ = (long) value;
                    return CastToJavaLongNode.doLong(value0Upcast0_);
                }
                if ((state & 0b1000) != 0 /* is-active doLong(boolean) */ && value instanceof Boolean) {
                    boolean value0Upcast0_ = (boolean) value;
                    return CastToJavaLongNode.doLong(value0Upcast0_);
                }
                if ((state & 0b10000) != 0 /* is-active doNativeObject(Node, PythonAbstractNativeObject) */ && value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject value0Cast0_ = (PythonAbstractNativeObject) value;
                    return CastToJavaLongNode.doNativeObject(node, value0Cast0_);
                }
                // The PInt branch is entered if either PInt case is active; when toLong is active
                // it is tried first.
                if ((state & 0b10100000) != 0 /* is-active toLong(PInt) || toLongOverflow(PInt) */ && value instanceof PInt) {
                    PInt value0Cast1_0 = (PInt) value;
                    if ((state & 0b100000) != 0 /* is-active toLong(PInt) */) {
                        try {
                            return CastToJavaLongLossyNode.toLong(value0Cast1_0);
                        } catch (OverflowException ex) {
                            // Transfer to interpreter and specialize
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            // On overflow the state is re-read rather than taken from the local
                            // copy. toLong is cleared and its exclusion bit set, and
                            // executeAndSpecialize then activates toLongOverflow: e.g. state 0x20
                            // becomes 0x40, then 0xC0.
                            state = stateBits.get(node);
                            state &= ~(0b100000); // removes/excludes toLong(PInt)
                            state |= 0b1000000; // exclude toLong(PInt)
                            stateBits.set(node, state);
                            return executeAndSpecialize(node, value0Cast1_0);
                        }
                    }
                    // Reached with toLong inactive, i.e. only after an earlier overflow switched
                    // this node to toLongOverflow.
                    if ((state & 0b10000000) != 0 /* is-active toLongOverflow(PInt) */) {
                        return CastToJavaLongLossyNode.toLongOverflow(value0Cast1_0);
                    }
                }
                // Checkstyle: stop
                // @formatter:off
                if ((state & 0b100000000) != 0 /* is-active doUnsupported(Object) */ && (fallbackGuard(state, node, value))) {
                    // doUnsupported runs only when its bit is set and fallbackGuard confirms that
                    // no inactive typed case should claim this value.
                    return CastToJavaLongNode.doUnsupported(
                                    ((java.lang.Object) value));
                }
                // @formatter:on
                // Checkstyle: resume
            }
            // Transfer to interpreter and specialize
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Nothing active matched; transferToInterpreterAndInvalidate discards compiled code
            // built for the old state before the state is extended.
            return executeAndSpecialize(node, value);
        }

        /**
         * Tests the types in the same order as execute, adds the bit for the first match, stores
         * it and returns that case's result. Bits are only added here, except that toLong is
         * cleared for PInt.
         */
        private long executeAndSpecialize(Node node, Object value) {
            int state = stateBits.get(node);
            if (value instanceof Byte) {
                byte value0Upcast0_ = (byte) value;
                state |= 0b1; // add doLong(byte)
                this.stateBits.set(node, state);
                return CastToJavaLongNode.doLong(value0Upcast0_);
            }
            if (value instanceof Integer) {
                int value0Upcast0_ = (int) value;
                state |= 0b10; // add doLong(int)
                this.stateBits.set(node, state);
                return CastToJavaLongNode.doLong(value0Upcast0_);
            }
            if (value instanceof Long) {
                long value0Upcast0_ = (long) value;
                state |= 0b100; // add doLong(long)
                this.stateBits.set(node, state);
                return CastToJavaLongNode.doLong(value0Upcast0_);
            }
            if (value instanceof Boolean) {
                boolean value0Upcast0_ = (boolean) value;
                state |= 0b1000; // add doLong(boolean)
                this.stateBits.set(node, state);
                return CastToJavaLongNode.doLong(value0Upcast0_);
            }
            if (value instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject value0Cast0_ = (PythonAbstractNativeObject) value;
                state |= 0b10000; // add doNativeObject(Node, PythonAbstractNativeObject)
                this.stateBits.set(node, state);
                return CastToJavaLongNode.doNativeObject(node, value0Cast0_);
            }
            if (value instanceof PInt) {
                PInt value0Cast1_0 = (PInt) value;
                // toLong is chosen only if no PInt has overflowed on this node and toLongOverflow
                // is not already active; otherwise control falls through to toLongOverflow.
                if (!((state & 0b10000000) != 0 /* is-active toLongOverflow(PInt) */) && !((state & 0b1000000) != 0 /* is-excluded toLong(PInt) */)) {
                    state |= 0b100000; // add toLong(PInt)
                    // The bit is stored before toLong runs, so the overflow handler, which
                    // re-reads the state, finds it there to clear.
                    this.stateBits.set(node, state);
                    try {
                        return CastToJavaLongLossyNode.toLong(value0Cast1_0);
                    } catch (OverflowException ex) {
                        // Transfer to interpreter and specialize
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        state = stateBits.get(node);
                        state &= ~(0b100000); // removes/excludes toLong(PInt)
                        state |= 0b1000000; // exclude toLong(PInt)
                        stateBits.set(node, state);
                        // The recursion goes only one level: bit 0x40 is now set, so the next pass
                        // skips toLong and activates toLongOverflow.
                        return executeAndSpecialize(node, value0Cast1_0);
                    }
                }
                // Clearing toLong here keeps the two PInt cases from ever both being active.
                state &= ~(0b100000); // removes/excludes toLong(PInt)
                state |= 0b10000000; // add toLongOverflow(PInt)
                this.stateBits.set(node, state);
                return CastToJavaLongLossyNode.toLongOverflow(value0Cast1_0);
            }
            // Checkstyle: stop
            // @formatter:off
            {
                // Any other value, null included since every instanceof test fails on it,
                // activates doUnsupported.
                state |= 0b100000000; // add doUnsupported(Object)
                this.stateBits.set(node, state);
                return CastToJavaLongNode.doUnsupported(
                                ((java.lang.Object) value));
            }
            // @formatter:on
            // Checkstyle: resume
        }

    }

    @GeneratedBy(CastToJavaLongLossyNode.class)
    @DenyReplace
    private static final class Uncached extends CastToJavaLongLossyNode implements UnadoptableNode {

        /**
         * One shared instance serves every caller; it holds no fields, so sharing it is harmless.
         */
        private static final Uncached INSTANCE = new Uncached();

        /**
         * Repeats the type tests in the same order on every call without recording anything; the
         * TruffleBoundary annotation keeps this body out of compiled code.
         */
        @Override
        @CompilerDirectives.TruffleBoundary
        public long execute(Node node, Object value) throws CannotCastException {
            if (value instanceof Byte) {
                byte value0Upcast0_ = (byte) value;
                return CastToJavaLongNode.doLong(value0Upcast0_);
            }
            if (value instanceof Integer) {
                int value0Upcast0_ = (int) value;
                return CastToJavaLongNode.doLong(value0Upcast0_);
            }
            if (value instanceof Long) {
                long value0Upcast0_ = (long) value;
                return CastToJavaLongNode.doLong(value0Upcast0_);
            }
            if (value instanceof Boolean) {
                boolean value0Upcast0_ = (boolean) value;
                return CastToJavaLongNode.doLong(value0Upcast0_);
            }
            if (value instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject value0Cast0_ = (PythonAbstractNativeObject) value;
                return CastToJavaLongNode.doNativeObject(node, value0Cast0_);
            }
            if (value instanceof PInt) {
                PInt value0Cast1_0 = (PInt) value;
                // With no state to remember an overflow, each PInt tries toLong again and falls
                // back to toLongOverflow whenever it throws.
                try {
                    return CastToJavaLongLossyNode.toLong(value0Cast1_0);
                } catch (OverflowException ex) {
                    return CastToJavaLongLossyNode.toLongOverflow(value0Cast1_0);
                }
            }
            // Checkstyle: stop
            // @formatter:off
            return CastToJavaLongNode.doUnsupported(
                            ((java.lang.Object) value));
            // @formatter:on
            // Checkstyle: resume
        }

    }
}
