/*
 * Converts an argument into a TruffleString. doString returns TruffleString values directly;
 * doOthers casts any other value through an inlined CastToTruffleStringNode and can raise through
 * an inlined PRaiseNode. Once doOthers is chosen it replaces doString, so later TruffleString
 * values also take doOthers. The inlined nodes keep their state in higher bits of this node's own
 * state_0_.
 */
package com.oracle.graal.python.nodes.function.builtins.clinic;

import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;

@GeneratedBy(TruffleStringConverterNode.class)
public final class TruffleStringConverterNodeGen extends TruffleStringConverterNode {

    /**
     * Shares state_0_ with the inlined nodes: bits 2 to 8 go to the cast node and bit 9 to the
     * raise node.
     */
    private static final InlineSupport.StateField stateUpdater = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    private static final CastToTruffleStringNode inlinedCastToStringNode = CastToTruffleStringNodeGen.inline(
                    InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                        stateUpdater.subUpdater(2, 7),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "others_castToStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "others_castToStringNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "others_castToStringNode__field3_", Node.class)
                    ));
    private static final PRaiseNode inlinedRaiseNode = PRaiseNodeGen.inline(
                    InlineSupport.InlineTarget.create(PRaiseNode.class,
                        stateUpdater.subUpdater(9, 1)
                    ));

    /**
     * Bits 0 and 1 select doString and doOthers; higher bits belong to the inlined nodes.
     */
    @CompilationFinal @UnsafeAccessedField private int state_0_;
    @Child @UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node others_castToStringNode__field1_;
    @Child @UnsafeAccessedField private Node others_castToStringNode__field2_;
    @Child @UnsafeAccessedField private Node others_castToStringNode__field3_;

    private TruffleStringConverterNodeGen(String builtinName) {
        super(builtinName);
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(VirtualFrame frameValue, Object valueValue) {
        int state_0 = state_0_;
        // Masking with 0b11 ignores the inlined nodes' bits, so state set only by them does not
        // count as an active case.
        if ((state_0 & 0b11) != 0) {
            if ((state_0 & 0b1) != 0 /* is-state_0 doString(TruffleString) */ && valueValue instanceof TruffleString) {
                TruffleString valueValue_ = (TruffleString) valueValue;
                return TruffleStringConverterNode.doString(valueValue_);
            }
            // Values for which shouldUseDefaultValue is true are never passed to doOthers and end
            // in specialization.
            if ((state_0 & 0b10) != 0 /* is-state_0 doOthers(Object, Node, CastToTruffleStringNode, PRaiseNode) */ && (!(shouldUseDefaultValue(valueValue)))) {
                {
                    Node inliningTarget = (this);
                    return doOthers(valueValue, inliningTarget, inlinedCastToStringNode, inlinedRaiseNode);
                }
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(valueValue);
    }

    private Object executeAndSpecialize(Object valueValue) {
        int state_0 = state_0_;
        // doString is added only while doOthers is inactive; after that a TruffleString is
        // converted by doOthers.
        if ((state_0 & 0b10) == 0 /* is-not-state_0 doOthers(Object, Node, CastToTruffleStringNode, PRaiseNode) */ && valueValue instanceof TruffleString) {
            TruffleString valueValue_ = (TruffleString) valueValue;
            this.state_0_ = state_0 = state_0 | 0b1 /* add-state_0 doString(TruffleString) */;
            return TruffleStringConverterNode.doString(valueValue_);
        }
        {
            Node inliningTarget = null;
            if (!(shouldUseDefaultValue(valueValue))) {
                inliningTarget = (this);
                // Because & binds tighter than |, this clears bit 0, sets bit 1, and keeps the
                // inlined nodes' bits.
                this.state_0_ = state_0 = state_0 & 0xfffffffe /* remove-state_0 doString(TruffleString) */ | 0b10 /* add-state_0 doOthers(Object, Node, CastToTruffleStringNode, PRaiseNode) */;
                return doOthers(valueValue, inliningTarget, inlinedCastToStringNode, inlinedRaiseNode);
            }
        }
        // Reached for a value for which shouldUseDefaultValue is true and that doString did not
        // take.
        throw new UnsupportedSpecializationException(this, null, new Object[] {valueValue});
    }

    @NeverDefault
    public static TruffleStringConverterNode create(String builtinName) {
        return new TruffleStringConverterNodeGen(builtinName);
    }
}
