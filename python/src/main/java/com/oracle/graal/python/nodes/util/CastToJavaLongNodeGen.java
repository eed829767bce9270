/*
 * Dispatches `CastToJavaLongNode` to its `doLong`, `doNativeObject` and `doUnsupported` cases
 * according to the value's type. `execute` chooses among the cases already recorded in a 6-bit
 * state kept on the caller-supplied node. A value that matches no recorded case sends control to
 * the interpreter, where `executeAndSpecialize` sets the bit for its type and runs that case. Bits
 * are only ever added, so a node collects cases as it meets new types. Instances come only from
 * `inline`; there is no uncached variant here.
 */
package com.oracle.graal.python.nodes.util;

import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

@GeneratedBy(CastToJavaLongNode.class)
final class CastToJavaLongNodeGen {

    /**
     * The returned node keeps its 6 state bits in the caller's state field and holds only the
     * accessor for them.
     */
    @NeverDefault
    public static CastToJavaLongNode inline(@InlineSupport.RequiredField(bits = 6, value = InlineSupport.StateField.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * State bits: 0x01 doLong(byte), 0x02 doLong(int), 0x04 doLong(long), 0x08 doLong(boolean),
     * 0x10 doNativeObject, 0x20 doUnsupported(Object).
     */
    @GeneratedBy(CastToJavaLongNode.class)
    @DenyReplace
    private static final class Inlined extends CastToJavaLongNode implements UnadoptableNode {

        /**
         * Bits 0x01 to 0x20 as listed above; there is no exclusion bit, so every set bit is a
         * runnable case.
         */
        private final InlineSupport.StateField stateBits;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(CastToJavaLongNode.class);
            // Claims bits 0 through 5 of the target's state; the assert checks that the target
            // type matches.
            this.stateBits = (InlineSupport.StateField) target.getState(0, 6);
        }

        /**
         * Returns false if the value's type has a case that is still inactive. For example, with
         * state 0x21 an Integer gives false, so it gets doLong(int) rather than doUnsupported.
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
            // A value whose typed case is active never reaches here unmatched, since execute would
            // already have returned through that case.
            return true;
        }

        @Override
        public long execute(Node node, Object value) throws CannotCastException {
            int state = stateBits.get(node);
            // Mask 0b111111 covers every bit, so a fresh node with state 0 always specializes on
            // its first call.
            if ((state & 0b111111) != 0 /* is-active doLong(byte) || doLong(int) || doLong(long) || doLong(boolean) || doNativeObject(Node, PythonAbstractNativeObject) || doUnsupported(Object) */) {
                if ((state & 0b1) != 0 /* is-active doLong(byte) */ && value instanceof Byte) {
                    byte value0Upcast0_ = (byte) value;
                    return doLong(value0Upcast0_);
                }
                if ((state & 0b10) != 0 /* is-active doLong(int) */ && value instanceof Integer) {
                    int value0Upcast0_ = (int) value;
                    return doLong(value0Upcast0_);
                }
                if ((state & 0b100) != 0 /* is-active doLong(long) */ && value instanceof Long) {
                    long value0Upcast0_ = (long) value;
                    return doLong(value0Upcast0_);
                }
                if ((state & 0b1000) != 0 /* is-active doLong(boolean) */ && value instanceof Boolean) {
                    boolean value0Upcast0_ = (boolean) value;
                    return doLong(value0Upcast0_);
                }
                if ((state & 0b10000) != 0 /* is-active doNativeObject(Node, PythonAbstractNativeObject) */ && value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject value0Cast0_ = (PythonAbstractNativeObject) value;
                    return doNativeObject(node, value0Cast0_);
                }
                // Checkstyle: stop
                // @formatter:off
                if ((state & 0b100000) != 0 /* is-active doUnsupported(Object) */ && (fallbackGuard(state, node, value))) {
                    // doUnsupported runs only once it is active and no inactive typed case claims
                    // the value.
                    return doUnsupported(
                                    ((java.lang.Object) value));
                }
                // @formatter:on
                // Checkstyle: resume
            }
            // Transfer to interpreter and specialize
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // transferToInterpreterAndInvalidate discards compiled code built for the old state
            // before the state grows.
            return executeAndSpecialize(node, value);
        }

        /**
         * Tests the types in the same order as execute, so the first matching type wins. The new
         * state is stored before the case runs, so it stays recorded even if the case throws.
         */
        private long executeAndSpecialize(Node node, Object value) {
            int state = stateBits.get(node);
            if (value instanceof Byte) {
                byte value0Upcast0_ = (byte) value;
                state |= 0b1; // add doLong(byte)
                this.stateBits.set(node, state);
                return doLong(value0Upcast0_);
            }
            if (value instanceof Integer) {
                int value0Upcast0_ = (int) value;
                state |= 0b10; // add doLong(int)
                this.stateBits.set(node, state);
                return doLong(value0Upcast0_);
            }
            if (value instanceof Long) {
                long value0Upcast0_ = (long) value;
                state |= 0b100; // add doLong(long)
                this.stateBits.set(node, state);
                return doLong(value0Upcast0_);
            }
            if (value instanceof Boolean) {
                boolean value0Upcast0_ = (boolean) value;
                state |= 0b1000; // add doLong(boolean)
                this.stateBits.set(node, state);
                return doLong(value0Upcast0_);
            }
            if (value instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject value0Cast0_ = (PythonAbstractNativeObject) value;
                state |= 0b10000; // add doNativeObject(Node, PythonAbstractNativeObject)
                this.stateBits.set(node, state);
                return doNativeObject(node, value0Cast0_);
            }
            // Checkstyle: stop
            // @formatter:off
            {
                // Any other value, null included since every instanceof test fails on it,
                // activates doUnsupported.
                state |= 0b100000; // add doUnsupported(Object)
                this.stateBits.set(node, state);
                return doUnsupported(
                                ((java.lang.Object) value));
            }
            // @formatter:on
            // Checkstyle: resume
        }

    }
}
