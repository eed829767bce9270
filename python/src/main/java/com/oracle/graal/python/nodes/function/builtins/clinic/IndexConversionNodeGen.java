/*
 * Converts one argument to an int with a self-specializing node that has five cases: two for
 * PNone, one each for Integer and Long, and doOthers, which hands any other value to an inlined
 * PyNumberAsSizeNode together with the frame. execute runs the first active case whose guard
 * holds; otherwise executeAndSpecialize records a new bit in state_0_ and runs that case. The
 * Integer and Long cases reuse static helpers of IntConversionBaseNode. Bits in state_0_ are only
 * ever added.
 */
package com.oracle.graal.python.nodes.function.builtins.clinic;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;

@GeneratedBy(IndexConversionNode.class)
public final class IndexConversionNodeGen extends IndexConversionNode {

    /**
     * Updater over this node's own state_0_. The inlined size node keeps its state in bits 5 to 9
     * of that same int.
     */
    private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * The inlined node also keeps one child reference in others_asSizeNode__field1_, and this node
     * is passed as its inliningTarget.
     */
    private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class, STATE_UPDATER.subUpdater(5, 5),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "others_asSizeNode__field1_", Node.class)));

    /**
     * Bits 0 to 4 select doNoValue, doNoValueAndNone, doInt, doLong and doOthers; bits 5 to 9
     * belong to the size node.
     */
    @CompilationFinal @UnsafeAccessedField private int state_0_;
    @Child @UnsafeAccessedField private Node others_asSizeNode__field1_;

    private IndexConversionNodeGen(int defaultValue, boolean useDefaultForNone) {
        super(defaultValue, useDefaultForNone);
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(VirtualFrame frameValue, Object arg0Value) {
        int state_0 = state_0_;
        // Masks to the five case bits rather than testing for non-zero, because the size node's
        // bits share this int and say nothing about which case is active.
        if ((state_0 & 0b11111) != 0 /* is-active doNoValue(Object) || doNoValueAndNone(Object) || doInt(int) || doLong(long) || doOthers(VirtualFrame, Object, Node, PyNumberAsSizeNode) */) {
            if ((state_0 & 0b11) != 0 /* is-active doNoValue(Object) || doNoValueAndNone(Object) */ && arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                if ((state_0 & 0b1) != 0 /* is-active doNoValue(Object) */) {
                    // The useDefaultForNone guard was checked when this bit was set; the assert
                    // confirms it still holds.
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
                return IntConversionBaseNode.doInt(arg0Value_);
            }
            if ((state_0 & 0b1000) != 0 /* is-active doLong(long) */ && arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                // A Long that fitsInInt rejects is not handled by doLong and goes on to the
                // doOthers check.
                if ((fitsInInt(arg0Value_))) {
                    return IntConversionBaseNode.doLong(arg0Value_);
                }
            }
            // doOthers has no cached child of its own to check; its only guard is isHandledPNone.
            if ((state_0 & 0b10000) != 0 /* is-active doOthers(VirtualFrame, Object, Node, PyNumberAsSizeNode) */ && !isHandledPNone(arg0Value)) {
                Node inliningTarget = this;
                return IndexConversionNode.doOthers(frameValue, arg0Value, inliningTarget, INLINED_AS_SIZE_NODE);
            }
        }
        // No active case matched, so compiled code that assumed the old state is invalidated
        // before specializing.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value);
    }

    /**
     * Tests the cases in the same order as execute. For example, an Integer 7 arriving first sets
     * state_0_ to 0b100 and returns doInt(7); a later Long that fitsInInt accepts adds 0b1000,
     * giving 0b1100.
     */
    private int executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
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
            return IntConversionBaseNode.doInt(arg0Value_);
        }
        if (arg0Value instanceof Long) {
            long arg0Value_ = (long) arg0Value;
            if ((fitsInInt(arg0Value_))) {
                state_0 = state_0 | 0b1000 /* add-active doLong(long) */;
                state_0_ = state_0;
                return IntConversionBaseNode.doLong(arg0Value_);
            }
        }
        // Any argument that reaches here, including a Long that fitsInInt rejects, goes to
        // doOthers unless isHandledPNone accepts it.
        Node inliningTarget = null;
        if (!isHandledPNone(arg0Value)) {
            inliningTarget = this;
            state_0 = state_0 | 0b10000 /* add-active doOthers(VirtualFrame, Object, Node, PyNumberAsSizeNode) */;
            state_0_ = state_0;
            return IndexConversionNode.doOthers(frameValue, arg0Value, inliningTarget, INLINED_AS_SIZE_NODE);
        }
        // Left only for values that isHandledPNone accepts but no PNone case matched.
        throw new UnsupportedSpecializationException(this, null, arg0Value);
    }

    /**
     * The only way to build the node, since the constructor is private.
     */
    @NeverDefault
    public static IndexConversionNode create(int defaultValue, boolean useDefaultForNone) {
        return new IndexConversionNodeGen(defaultValue, useDefaultForNone);
    }

}
