/*
 * Converts one argument to an int with a self-specializing node that has four cases: two for
 * PNone, chosen by useDefaultForNone, and one each for Integer and Long. execute runs the first
 * active case whose guard holds. On a miss it invalidates compiled code and calls
 * executeAndSpecialize, which records the case's bit in state_0_ and runs it. Anything that no
 * case accepts ends in UnsupportedSpecializationException.
 */
package com.oracle.graal.python.nodes.function.builtins.clinic;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;

@GeneratedBy(IntConversionBaseNode.class)
public final class IntConversionBaseNodeGen extends IntConversionBaseNode {

    /**
     * Bit 0 marks doNoValue, bit 1 doNoValueAndNone, bit 2 doInt and bit 3 doLong; bits are only
     * ever added.
     */
    @CompilationFinal private int state_0_;

    private IntConversionBaseNodeGen(int defaultValue, boolean useDefaultForNone) {
        super(defaultValue, useDefaultForNone);
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(VirtualFrame frameValue, Object arg0Value) {
        int state_0 = state_0_;
        // Zero means no case has run yet, so the first call goes straight to specialization.
        if (state_0 != 0) {
            if ((state_0 & 0b11) != 0 /* is-active doNoValue(Object) || doNoValueAndNone(Object) */ && arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                if ((state_0 & 0b1) != 0 /* is-active doNoValue(Object) */) {
                    // The useDefaultForNone guard was checked when this bit was set; the assert
                    // confirms it still holds, so the fast path need not test it.
                    assert DSLSupport.assertIdempotence(!useDefaultForNone);
                    if (PGuards.isNoValue(arg0Value_)) {
                        return doNoValue(arg0Value_);
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doNoValueAndNone(Object) */) {
                    assert DSLSupport.assertIdempotence(useDefaultForNone);
                    return doNoValueAndNone(arg0Value_);
                }
            }
            if ((state_0 & 0b100) != 0 /* is-active doInt(int) */ && arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                return doInt(arg0Value_);
            }
            if ((state_0 & 0b1000) != 0 /* is-active doLong(long) */ && arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                // A Long that fitsInInt rejects gets no fast-path case and goes on to
                // specialization.
                if ((fitsInInt(arg0Value_))) {
                    return doLong(arg0Value_);
                }
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(arg0Value);
    }

    /**
     * Uses the same order of checks as execute. A PNone accepted by isNoValue with
     * useDefaultForNone false sets bit 0, so state_0_ becomes 0b1 on first use.
     */
    private int executeAndSpecialize(Object arg0Value) {
        int state_0 = state_0_;
        if (arg0Value instanceof PNone) {
            PNone arg0Value_ = (PNone) arg0Value;
            if (!useDefaultForNone && PGuards.isNoValue(arg0Value_)) {
                state_0 = state_0 | 0b1 /* add-active doNoValue(Object) */;
                state_0_ = state_0;
                return doNoValue(arg0Value_);
            }
            if (useDefaultForNone) {
                state_0 = state_0 | 0b10 /* add-active doNoValueAndNone(Object) */;
                state_0_ = state_0;
                return doNoValueAndNone(arg0Value_);
            }
        }
        if (arg0Value instanceof Integer) {
            int arg0Value_ = (int) arg0Value;
            state_0 = state_0 | 0b100 /* add-active doInt(int) */;
            state_0_ = state_0;
            return doInt(arg0Value_);
        }
        // There is no wider case here, so a Long that fitsInInt rejects reaches the throw below,
        // as does any other type.
        if (arg0Value instanceof Long) {
            long arg0Value_ = (long) arg0Value;
            if ((fitsInInt(arg0Value_))) {
                state_0 = state_0 | 0b1000 /* add-active doLong(long) */;
                state_0_ = state_0;
                return doLong(arg0Value_);
            }
        }
        throw new UnsupportedSpecializationException(this, null, arg0Value);
    }

    /**
     * The only way to build the node, since the constructor is private.
     */
    @NeverDefault
    public static IntConversionBaseNode create(int defaultValue, boolean useDefaultForNone) {
        return new IntConversionBaseNodeGen(defaultValue, useDefaultForNone);
    }

}
