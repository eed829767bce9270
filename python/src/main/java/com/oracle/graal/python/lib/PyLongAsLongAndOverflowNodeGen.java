/*
 * Converts a Python integer-like value to a Java long by dispatching on its runtime type: int,
 * long, PInt, boolean, or a general-object path that uses an index node and a nested builtin
 * converter. Every execute declares OverflowException. Each node has two forms. The inlined form
 * keeps its specialization bits in state and reference fields of a host node, passed in as the
 * Node argument. The uncached form is a stateless singleton that re-tests the type on every call.
 * Inlined execute first tries the already-active specializations; otherwise it leaves compiled
 * code and calls executeAndSpecialize, which sets the bit for the matching type and runs that
 * case.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.ints.PInt;
import com.oracle.graal.python.lib.PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode;
import com.oracle.graal.python.util.OverflowException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

/**
 * Holds only factories; the node classes are nested and private, so callers get instances through
 * getUncached or inline.
 */
@GeneratedBy(PyLongAsLongAndOverflowNode.class)
@SuppressWarnings("unused")
public final class PyLongAsLongAndOverflowNodeGen {

    /**
     * One shared uncached instance; Uncached declares no fields, so sharing it keeps no per-call
     * state.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * @see PyLongAsLongAndOverflowNode#doObject
     */
    @NeverDefault
    public static PyLongAsLongAndOverflowNode getUncached() {
        return UNCACHED;
    }

    /**
     * The host must supply a 13-bit state field and one Node reference field; the Inlined
     * constructor splits that state between this node and its two inlined children.
     */
    @NeverDefault
    public static PyLongAsLongAndOverflowNode inline(
                    @RequiredFields({@RequiredField(bits = 13, value = StateField.class), @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyLongAsLongAndOverflowNode.class)
    @DenyReplace
    private static final class Inlined extends PyLongAsLongAndOverflowNode implements UnadoptableNode {

        /**
         * Bits 0–4 of this state mark active specializations in the order doInt, doLong, doPInt,
         * doBoolean, doObject; this class only ever sets them, never clears them.
         */
        @SuppressWarnings("unused") private final StateField state_0_;
        @SuppressWarnings("unused") private final ReferenceField<Node> fallback_indexNode__field1_;
        @SuppressWarnings("unused") private final PyNumberIndexNode fallback_indexNode_;
        @SuppressWarnings("unused") private final BuiltinPyLongAsLongAndOverflowNode fallback_recursive_;

        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyLongAsLongAndOverflowNode.class);
            this.state_0_ = target.getState(0, 13);
            this.fallback_indexNode__field1_ = target.getReference(1, Node.class);
            // The inlined index node gets bits 5–8 of the host state (offset 5, length 4) plus
            // reference slot 1, so it shares the host's storage without touching bits 0–4.
            this.fallback_indexNode_ = PyNumberIndexNodeGen.inline(InlineTarget.create(PyNumberIndexNode.class, state_0_.subUpdater(5, 4), fallback_indexNode__field1_));
            // The nested builtin converter gets bits 9–12, which fills the 13 bits that inline
            // requires: 5 + 4 + 4 = 13.
            this.fallback_recursive_ = BuiltinPyLongAsLongAndOverflowNodeGen.inline(InlineTarget.create(BuiltinPyLongAsLongAndOverflowNode.class, state_0_.subUpdater(9, 4)));
        }

        /**
         * Decides whether doObject may take a value. It refuses an Integer, Long, PInt or Boolean
         * whose own specialization is not yet active, so that value falls through to
         * executeAndSpecialize and activates its typed path instead of being absorbed by the
         * general one. For example, with state 0b10000 and an Integer argument, bit 0 is clear,
         * the guard returns false, and specialization turns the state into 0b10001.
         */
        @SuppressWarnings("unused")
        private boolean fallbackGuard_(int state_0, Node arg0Value, Object arg1Value) {
            if ((state_0 & 0b1) == 0 /* is-not PyLongAsLongAndOverflowNode.doInt(int) */ && arg1Value instanceof Integer) {
                return false;
            }
            if ((state_0 & 0b10) == 0 /* is-not PyLongAsLongAndOverflowNode.doLong(long) */ && arg1Value instanceof Long) {
                return false;
            }
            if ((state_0 & 0b100) == 0 /* is-not PyLongAsLongAndOverflowNode.doPInt(PInt) */ && arg1Value instanceof PInt) {
                return false;
            }
            if ((state_0 & 0b1000) == 0 /* is-not PyLongAsLongAndOverflowNode.doBoolean(boolean) */ && arg1Value instanceof Boolean) {
                return false;
            }
            // Reached for a value of none of the four types, or for a typed value whose bit is
            // already set; in execute, the earlier typed checks catch the latter case first.
            return true;
        }

        @Override
        public long execute(Frame frameValue, Node arg0Value, Object arg1Value) throws OverflowException {
            // The state is read from the host node passed as arg0Value rather than from this
            // object, because inlined fields live in the host.
            int state_0 = state_0_.get(arg0Value);
            // Mask 0b11111 tests whether any of the five specialization bits is set; while none is
            // set, every call goes straight to specialization.
            if ((state_0 & 0b11111) != 0 /* is-active PyLongAsLongAndOverflowNode.doInt(int),doLong(long),doPInt(PInt),doBoolean(boolean),doObject */) {
                if ((state_0 & 0b1) != 0 /* is-active doInt(int) */ && arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    return PyLongAsLongAndOverflowNode.doInt(arg1Value_);
                }
                if ((state_0 & 0b10) != 0 /* is-active doLong(long) */ && arg1Value instanceof Long) {
                    long arg1Value_ = (long) arg1Value;
                    return PyLongAsLongAndOverflowNode.doLong(arg1Value_);
                }
                if ((state_0 & 0b100) != 0 /* is-active doPInt(PInt) */ && arg1Value instanceof PInt) {
                    PInt arg1Value_ = (PInt) arg1Value;
                    return PyLongAsLongAndOverflowNode.doPInt(arg1Value_);
                }
                if ((state_0 & 0b1000) != 0 /* is-active doBoolean(boolean) */ && arg1Value instanceof Boolean) {
                    boolean arg1Value_ = (boolean) arg1Value;
                    return PyLongAsLongAndOverflowNode.doBoolean(arg1Value_);
                }
                // The four typed checks run before this one, so a value whose typed specialization
                // is active never reaches doObject.
                if ((state_0 & 0b10000) != 0 /* is-active doObject */ && fallbackGuard_(state_0, arg0Value, arg1Value)) {
                    // Assertion-only check that arg0Value is a valid host for the state and
                    // reference fields this node was built with.
                    assert InlineSupport.validate(arg0Value, state_0_, fallback_indexNode__field1_, state_0_);
                    return PyLongAsLongAndOverflowNode.doObject((VirtualFrame) frameValue, arg0Value, arg1Value, fallback_indexNode_, fallback_recursive_);
                }
            }
            // No active specialization matched, so compiled code is invalidated before the state
            // changes, and the next compilation sees the new bits.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        /**
         * Tests the type in the same order as execute, ORs in the bit of the first match, stores
         * the state in the host and runs that case. Any other value, including null, since
         * instanceof fails for it, goes to doObject.
         */
        private long executeAndSpecialize(Frame frameValue, Node arg0Value, Object arg1Value) throws OverflowException {
            int state_0 = state_0_.get(arg0Value);
            if (arg1Value instanceof Integer) {
                int arg1Value_ = (int) arg1Value;
                state_0 = state_0 | 0b1 /* add active PyLongAsLongAndOverflowNode.doInt(int) */;
                state_0_.set(arg0Value, state_0);
                return PyLongAsLongAndOverflowNode.doInt(arg1Value_);
            }
            if (arg1Value instanceof Long) {
                long arg1Value_ = (long) arg1Value;
                state_0 = state_0 | 0b10 /* add active PyLongAsLongAndOverflowNode.doLong(long) */;
                state_0_.set(arg0Value, state_0);
                return PyLongAsLongAndOverflowNode.doLong(arg1Value_);
            }
            if (arg1Value instanceof PInt) {
                PInt arg1Value_ = (PInt) arg1Value;
                state_0 = state_0 | 0b100 /* add active PyLongAsLongAndOverflowNode.doPInt(PInt) */;
                state_0_.set(arg0Value, state_0);
                return PyLongAsLongAndOverflowNode.doPInt(arg1Value_);
            }
            if (arg1Value instanceof Boolean) {
                boolean arg1Value_ = (boolean) arg1Value;
                state_0 = state_0 | 0b1000 /* add active PyLongAsLongAndOverflowNode.doBoolean(boolean) */;
                state_0_.set(arg0Value, state_0);
                return PyLongAsLongAndOverflowNode.doBoolean(arg1Value_);
            }
            // Bit 4 enables the general path; later Integer, Long, PInt and Boolean values are
            // still kept off it by fallbackGuard_ until their own bits are set.
            state_0 = state_0 | 0b10000 /* add active PyLongAsLongAndOverflowNode.doObject */;
            state_0_.set(arg0Value, state_0);
            assert InlineSupport.validate(arg0Value, state_0_, fallback_indexNode__field1_, state_0_);
            return PyLongAsLongAndOverflowNode.doObject((VirtualFrame) frameValue, arg0Value, arg1Value, fallback_indexNode_, fallback_recursive_);
        }
    }

    /**
     * Stateless variant: it has nothing to update, so every call repeats the type tests and never
     * specializes.
     */
    @GeneratedBy(PyLongAsLongAndOverflowNode.class)
    @DenyReplace
    private static final class Uncached extends PyLongAsLongAndOverflowNode implements UnadoptableNode {

        @Override
        public long execute(Frame frameValue, Node arg0Value, Object arg1Value) throws OverflowException {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (arg1Value instanceof Integer) {
                int arg1Value_ = (int) arg1Value;
                return PyLongAsLongAndOverflowNode.doInt(arg1Value_);
            }
            if (arg1Value instanceof Long) {
                long arg1Value_ = (long) arg1Value;
                return PyLongAsLongAndOverflowNode.doLong(arg1Value_);
            }
            if (arg1Value instanceof PInt) {
                PInt arg1Value_ = (PInt) arg1Value;
                return PyLongAsLongAndOverflowNode.doPInt(arg1Value_);
            }
            if (arg1Value instanceof Boolean) {
                boolean arg1Value_ = (boolean) arg1Value;
                return PyLongAsLongAndOverflowNode.doBoolean(arg1Value_);
            }
            // Passes the uncached index node and the uncached nested converter instead of inlined
            // ones, so no host state is read or written.
            return PyLongAsLongAndOverflowNode.doObject((VirtualFrame) frameValue, arg0Value, arg1Value, PyNumberIndexNodeGen.getUncached(), BuiltinPyLongAsLongAndOverflowNodeGen.getUncached());
        }
    }

    /**
     * Nested converter handed to doObject; it accepts only Integer, Long, PInt and Boolean and has
     * no general path.
     */
    @GeneratedBy(PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.class)
    static final class BuiltinPyLongAsLongAndOverflowNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static BuiltinPyLongAsLongAndOverflowNode getUncached() {
            return UNCACHED;
        }

        /**
         * Needs only a 4-bit state field, one bit per accepted type; the outer node gives it bits
         * 9–12 of its own state.
         */
        @NeverDefault
        public static BuiltinPyLongAsLongAndOverflowNode inline(@RequiredField(bits = 4, value = StateField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.class)
        @DenyReplace
        private static final class Inlined extends BuiltinPyLongAsLongAndOverflowNode implements UnadoptableNode {

            @SuppressWarnings("unused") private final StateField state_0_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BuiltinPyLongAsLongAndOverflowNode.class);
                this.state_0_ = target.getState(0, 4);
            }

            @Override
            public long execute(Frame frameValue, Node arg0Value, Object arg1Value) throws OverflowException {
                int state_0 = state_0_.get(arg0Value);
                // All four bits are type bits, so a nonzero state alone shows that some
                // specialization is active; no mask is needed.
                if (state_0 != 0 /* is-active PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.doInt(int),doLong(long),doPInt(PInt),doBoolean(boolean) */) {
                    if ((state_0 & 0b1) != 0 /* is-active doInt(int) */ && arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        return PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.doInt(arg1Value_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doLong(long) */ && arg1Value instanceof Long) {
                        long arg1Value_ = (long) arg1Value;
                        return PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.doLong(arg1Value_);
                    }
                    if ((state_0 & 0b100) != 0 /* is-active doPInt(PInt) */ && arg1Value instanceof PInt) {
                        PInt arg1Value_ = (PInt) arg1Value;
                        return PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.doPInt(arg1Value_);
                    }
                    if ((state_0 & 0b1000) != 0 /* is-active doBoolean(boolean) */ && arg1Value instanceof Boolean) {
                        boolean arg1Value_ = (boolean) arg1Value;
                        return PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.doBoolean(arg1Value_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Same first-match order as execute. A value of any other type sets no bit and reaches
             * the throw, so the state stays unchanged for it.
             */
            private long executeAndSpecialize(Node arg0Value, Object arg1Value) throws OverflowException {
                int state_0 = state_0_.get(arg0Value);
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    state_0 = state_0 | 0b1 /* add active PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.doInt(int) */;
                    state_0_.set(arg0Value, state_0);
                    return PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.doInt(arg1Value_);
                }
                if (arg1Value instanceof Long) {
                    long arg1Value_ = (long) arg1Value;
                    state_0 = state_0 | 0b10 /* add active PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.doLong(long) */;
                    state_0_.set(arg0Value, state_0);
                    return PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.doLong(arg1Value_);
                }
                if (arg1Value instanceof PInt) {
                    PInt arg1Value_ = (PInt) arg1Value;
                    state_0 = state_0 | 0b100 /* add active PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.doPInt(PInt) */;
                    state_0_.set(arg0Value, state_0);
                    return PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.doPInt(arg1Value_);
                }
                if (arg1Value instanceof Boolean) {
                    boolean arg1Value_ = (boolean) arg1Value;
                    state_0 = state_0 | 0b1000 /* add active PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.doBoolean(boolean) */;
                    state_0_.set(arg0Value, state_0);
                    return PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.doBoolean(arg1Value_);
                }
                throw newUnsupportedSpecializationException2(this, arg0Value, arg1Value);
            }
        }

        @GeneratedBy(PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.class)
        @DenyReplace
        private static final class Uncached extends BuiltinPyLongAsLongAndOverflowNode implements UnadoptableNode {

            /**
             * Parameter names are shifted by one here: arg1Value is the host Node and arg2Value is
             * the value being converted.
             */
            @Override
            public long execute(Frame arg0Value, Node arg1Value, Object arg2Value) throws OverflowException {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (arg2Value instanceof Integer) {
                    int arg2Value_ = (int) arg2Value;
                    return PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.doInt(arg2Value_);
                }
                if (arg2Value instanceof Long) {
                    long arg2Value_ = (long) arg2Value;
                    return PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.doLong(arg2Value_);
                }
                if (arg2Value instanceof PInt) {
                    PInt arg2Value_ = (PInt) arg2Value;
                    return PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.doPInt(arg2Value_);
                }
                if (arg2Value instanceof Boolean) {
                    boolean arg2Value_ = (boolean) arg2Value;
                    return PyLongAsLongAndOverflowNode.BuiltinPyLongAsLongAndOverflowNode.doBoolean(arg2Value_);
                }
                throw newUnsupportedSpecializationException2(this, arg1Value, arg2Value);
            }
        }

        /**
         * Kept behind a TruffleBoundary so building the exception stays out of compiled code; null
         * is passed for the supplied child nodes, and the node and value are recorded as the
         * failing arguments.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(Node thisNode_, Object arg0Value, Object arg1Value) {
            return new UnsupportedSpecializationException(thisNode_, null, arg0Value, arg1Value);
        }
    }
}
