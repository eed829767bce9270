/*
 * Handles only PNone arguments for an Object-typed value. execute runs doNoValue or
 * doNoValueAndNone, chosen by useDefaultForNone, and any other value raises
 * UnsupportedSpecializationException. The int state_0_ records which of the two cases has run, and
 * a miss leaves compiled code for executeAndSpecialize, which sets that bit.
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

@GeneratedBy(ObjectConversionBaseNode.class)
public final class ObjectConversionBaseNodeGen extends ObjectConversionBaseNode {

    /**
     * 0b1 doNoValue, 0b10 doNoValueAndNone; only the one allowed by this node's useDefaultForNone
     * can ever be set.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;

    private ObjectConversionBaseNodeGen(Object defaultValue, boolean useDefaultForNone) {
        super(defaultValue, useDefaultForNone);
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object value) {
        int state;
        state = state_0_;
        if (state != 0 /* is-active */) {
            // A PNone that fails the doNoValue guard, or any non-PNone value, falls through to
            // specialization.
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
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(value);
    }

    /**
     * Interpreter-only: it sets the bit of the matching case and runs it.
     */
    private Object executeAndSpecialize(Object value) {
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
        // Every non-PNone value, for example a boxed Integer, ends here, and it does so again on
        // each call since no bit gets set.
        throw new UnsupportedSpecializationException(this, null, value);
    }

    @NeverDefault
    public static ObjectConversionBaseNode create(Object defaultValue, boolean useDefaultForNone) {
        return new ObjectConversionBaseNodeGen(defaultValue, useDefaultForNone);
    }

}
