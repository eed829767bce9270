/*
 * Converts one argument to a Java boolean with a self-specializing node that has six cases:
 * doNoValue and doNone when useDefaultForNone is false, doNoValueAndNone when it is true,
 * doBoolean, doInt, and doOthers for values that are not PNone. execute runs the first active case
 * whose guard holds. On a miss it drops to the interpreter, and executeAndSpecialize records the
 * case's bit in state_0_ and runs it. doOthers works through a PyObjectIsTrueNode child that is
 * created the first time that case is chosen.
 */
package com.oracle.graal.python.nodes.function.builtins.clinic;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(JavaBooleanConverterNode.class)
public final class JavaBooleanConverterNodeGen extends JavaBooleanConverterNode {

    /**
     * Bits 0 to 5 mark doNoValue, doNone, doNoValueAndNone, doBoolean, doInt and doOthers, and are
     * only ever added.
     */
    @CompilationFinal private int state_0_;
    /**
     * Null until doOthers is first specialized, which is why execute checks it before use.
     */
    @Child private PyObjectIsTrueNode isTrueNode;

    private JavaBooleanConverterNodeGen(boolean defaultValue, boolean useDefaultForNone) {
        super(defaultValue, useDefaultForNone);
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(VirtualFrame frameValue, Object arg0Value) {
        int state_0 = state_0_;
        if (state_0 != 0) {
            if ((state_0 & 0b111) != 0 /* is-active doNoValue(Object) || doNone(Object) || doNoValueAndNone(Object) */ && arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                if ((state_0 & 0b1) != 0 /* is-active doNoValue(Object) */) {
                    // The useDefaultForNone guard was checked when this bit was set; the assert
                    // confirms it still holds.
                    assert DSLSupport.assertIdempotence(!useDefaultForNone);
                    if (PGuards.isNoValue(arg0Value_)) {
                        return doNoValue(arg0Value_);
                    }
                }
                // Reached after the isNoValue check misses, so the PNone is tested against isNone
                // next.
                if ((state_0 & 0b10) != 0 /* is-active doNone(Object) */) {
                    assert DSLSupport.assertIdempotence(!useDefaultForNone);
                    if (PGuards.isNone(arg0Value_)) {
                        return doNone(arg0Value_);
                    }
                }
                // With useDefaultForNone set, this case takes every PNone with no further guard.
                if ((state_0 & 0b100) != 0 /* is-active doNoValueAndNone(Object) */) {
                    assert DSLSupport.assertIdempotence(useDefaultForNone);
                    return doNoValueAndNone(arg0Value_);
                }
            }
            // Boolean is tested before Integer and doOthers, so a boxed Boolean is handled by
            // doBoolean rather than by the truth-test node.
            if ((state_0 & 0b1000) != 0 /* is-active doBoolean(boolean) */ && arg0Value instanceof Boolean) {
                boolean arg0Value_ = (boolean) arg0Value;
                return doBoolean(arg0Value_);
            }
            if ((state_0 & 0b10000) != 0 /* is-active doInt(int) */ && arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                return doInt(arg0Value_);
            }
            if ((state_0 & 0b100000) != 0 /* is-active doOthers(VirtualFrame, Object, PyObjectIsTrueNode) */) {
                PyObjectIsTrueNode isTrueNode_ = this.isTrueNode;
                if (isTrueNode_ != null) {
                    // PNone values are left to the three PNone cases and never reach the truth
                    // test.
                    if (!PGuards.isPNone(arg0Value)) {
                        return doOthers(frameValue, arg0Value, isTrueNode_);
                    }
                }
            }
        }
        // No active case matched, so compiled code that assumed the old state is invalidated
        // before specializing.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value);
    }

    /**
     * Tests the cases in the same order as execute. For example, a Boolean, then an Integer, then
     * a value of another type leave state_0_ at 0b111000.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
        int state_0 = state_0_;
        if (arg0Value instanceof PNone) {
            PNone arg0Value_ = (PNone) arg0Value;
            if (!useDefaultForNone && PGuards.isNoValue(arg0Value_)) {
                state_0 = state_0 | 0b1 /* add-active doNoValue(Object) */;
                state_0_ = state_0;
                return doNoValue(arg0Value_);
            }
            if (!useDefaultForNone && PGuards.isNone(arg0Value_)) {
                state_0 = state_0 | 0b10 /* add-active doNone(Object) */;
                state_0_ = state_0;
                return doNone(arg0Value_);
            }
            if (useDefaultForNone) {
                state_0 = state_0 | 0b100 /* add-active doNoValueAndNone(Object) */;
                state_0_ = state_0;
                return doNoValueAndNone(arg0Value_);
            }
        }
        if (arg0Value instanceof Boolean) {
            boolean arg0Value_ = (boolean) arg0Value;
            state_0 = state_0 | 0b1000 /* add-active doBoolean(boolean) */;
            state_0_ = state_0;
            return doBoolean(arg0Value_);
        }
        if (arg0Value instanceof Integer) {
            int arg0Value_ = (int) arg0Value;
            state_0 = state_0 | 0b10000 /* add-active doInt(int) */;
            state_0_ = state_0;
            return doInt(arg0Value_);
        }
        if (!PGuards.isPNone(arg0Value)) {
            // insert adopts the new node as a child. create must not return null; a null throws
            // NullPointerException with the message below.
            PyObjectIsTrueNode isTrueNode_ = this.insert(PyObjectIsTrueNode.create());
            Objects.requireNonNull(isTrueNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Makes the new child fully visible before the isTrueNode reference, so a thread that
            // reads the field on the fast path sees a finished node.
            VarHandle.storeStoreFence();
            this.isTrueNode = isTrueNode_;
            state_0 = state_0 | 0b100000 /* add-active doOthers(VirtualFrame, Object, PyObjectIsTrueNode) */;
            state_0_ = state_0;
            return doOthers(frameValue, arg0Value, isTrueNode_);
        }
        // Reached when PGuards.isPNone holds for a value that no PNone case accepted.
        throw new UnsupportedSpecializationException(this, null, arg0Value);
    }

    /**
     * The only way to build the node, since the constructor is private.
     */
    @NeverDefault
    public static JavaBooleanConverterNode create(boolean defaultValue, boolean useDefaultForNone) {
        return new JavaBooleanConverterNodeGen(defaultValue, useDefaultForNone);
    }

}
