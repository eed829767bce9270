/*
 * Converts an argument to a Java long when it is a PNone the guards accept, a boxed Integer or a
 * boxed Long; anything else raises UnsupportedSpecializationException. The int state_0_ remembers
 * which of these four cases a call site has used. execute and executeLong try only those cases; on
 * a miss they leave compiled code and call executeAndSpecialize, which sets a bit and runs the
 * case. Unlike the other long converters here, it has no fallback case and no child nodes.
 */
package com.oracle.graal.python.nodes.function.builtins.clinic;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;

@GeneratedBy(LongConversionBaseNode.class)
public final class LongConversionBaseNodeGen extends LongConversionBaseNode {

    /**
     * Bits: 0b1 doNoValue, 0b10 doNoValueAndNone, 0b100 doInt, 0b1000 doLong; bits are only added.
     * For example, on a node with useDefaultForNone true, an Integer and then a PNone give 0b100
     * and then 0b110.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;

    /**
     * Only create calls this; both values go to the base class constructor.
     */
    private LongConversionBaseNodeGen(long defaultValue, boolean useDefaultForNone) {
        super(defaultValue, useDefaultForNone);
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object value) {
        int state;
        state = state_0_;
        // With state zero nothing has been seen, so the first call always specializes.
        if (state != 0 /* is-active */) {
            // One instanceof check serves both PNone cases. A PNone whose guard fails here cannot
            // pass the Integer or Long tests either, so it ends up specializing.
            if ((state & 0b11) != 0 /* is-active doNoValue(PNone), doNoValueAndNone(PNone) */ && value instanceof PNone) {
                PNone valuePNone_ = (PNone) value;
                if ((state & 0b1) != 0 /* is-active doNoValue(PNone) */) {
                    // Checks that useDefaultForNone, which chose this case, still reads the same.
                    assert (DSLSupport.assertIdempotence(!this.useDefaultForNone));
                    if (PGuards.isNoValue(valuePNone_)) {
                        return doNoValue(valuePNone_);
                    }
                }
                if ((state & 0b10) != 0 /* is-active doNoValueAndNone(PNone) */) {
                    assert (DSLSupport.assertIdempotence(this.useDefaultForNone));
                    return doNoValueAndNone(valuePNone_);
                }
            }
            if ((state & 0b100) != 0 /* is-active doInt(int) */ && value instanceof Integer) {
                int valueInt = (int) value;
                return LongConversionBaseNode.doInt(valueInt);
            }
            if ((state & 0b1000) != 0 /* is-active doLong(long) */ && value instanceof Long) {
                long valueLong = (long) value;
                return LongConversionBaseNode.doLong(valueLong);
            }
        }
        // No active case took the value, so compiled code is invalidated and recompilation folds
        // in the new state.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(value);
    }

    /**
     * Same checks as execute, but returns an unboxed long.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public long executeLong(VirtualFrame frameValue, Object value) {
        int state;
        state = state_0_;
        if (state != 0 /* is-active */) {
            if ((state & 0b11) != 0 /* is-active doNoValue(PNone), doNoValueAndNone(PNone) */ && value instanceof PNone) {
                PNone valuePNone_ = (PNone) value;
                if ((state & 0b1) != 0 /* is-active doNoValue(PNone) */) {
                    assert (DSLSupport.assertIdempotence(!this.useDefaultForNone));
                    if (PGuards.isNoValue(valuePNone_)) {
                        return doNoValue(valuePNone_);
                    }
                }
                if ((state & 0b10) != 0 /* is-active doNoValueAndNone(PNone) */) {
                    assert (DSLSupport.assertIdempotence(this.useDefaultForNone));
                    return doNoValueAndNone(valuePNone_);
                }
            }
            if ((state & 0b100) != 0 /* is-active doInt(int) */ && value instanceof Integer) {
                int valueInt = (int) value;
                return LongConversionBaseNode.doInt(valueInt);
            }
            if ((state & 0b1000) != 0 /* is-active doLong(long) */ && value instanceof Long) {
                long valueLong = (long) value;
                return LongConversionBaseNode.doLong(valueLong);
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(value);
    }

    /**
     * Interpreter-only slow path: it tries the cases in fast-path order, sets the bit of the first
     * match and runs it.
     */
    private long executeAndSpecialize(Object value) {
        int state = state_0_;
        if (value instanceof PNone) {
            PNone valuePNone_ = (PNone) value;
            // Without useDefaultForNone, only a PNone that PGuards.isNoValue accepts is taken; any
            // other PNone reaches the throw.
            if (!this.useDefaultForNone && PGuards.isNoValue(valuePNone_)) {
                {
                    this.state_0_ = state = state | 0b1 /* add-active doNoValue(PNone) */;
                    return doNoValue(valuePNone_);
                }
            }
            // With useDefaultForNone, any PNone is accepted.
            if (this.useDefaultForNone) {
                {
                    this.state_0_ = state = state | 0b10 /* add-active doNoValueAndNone(PNone) */;
                    return doNoValueAndNone(valuePNone_);
                }
            }
        }
        if (value instanceof Integer) {
            int valueInt = (int) value;
            {
                this.state_0_ = state = state | 0b100 /* add-active doInt(int) */;
                return LongConversionBaseNode.doInt(valueInt);
            }
        }
        if (value instanceof Long) {
            long valueLong = (long) value;
            {
                this.state_0_ = state = state | 0b1000 /* add-active doLong(long) */;
                return LongConversionBaseNode.doLong(valueLong);
            }
        }
        // Any other value, for example a boxed Double, has no case here; the exception carries
        // this node and the rejected value.
        throw new UnsupportedSpecializationException(this, null, value);
    }

    @NeverDefault
    public static LongConversionBaseNode create(long defaultValue, boolean useDefaultForNone) {
        return new LongConversionBaseNodeGen(defaultValue, useDefaultForNone);
    }

}
