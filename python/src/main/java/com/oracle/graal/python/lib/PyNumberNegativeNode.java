/*
 * Negates a Python number. Ints, longs and doubles are negated directly, and the one int that
 * would overflow is widened to long. Every other value, including Long.MIN_VALUE, goes through the
 * nb_negative slot of its type, and a TypeError is raised when the type has none. The node can be
 * used cached, uncached, or as a bytecode operation proxy.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.nodes.ErrorMessages;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.expression.UnaryOpNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.bytecode.OperationProxy;
import com.oracle.truffle.api.dsl.Bind;
import com.oracle.truffle.api.dsl.Cached;
import com.oracle.truffle.api.dsl.Fallback;
import com.oracle.truffle.api.dsl.GenerateInline;
import com.oracle.truffle.api.dsl.GenerateUncached;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

@GenerateUncached
@GenerateInline(false)
@OperationProxy.Proxyable(allowUncached = true, storeBytecodeIndex = false)
public abstract class PyNumberNegativeNode extends UnaryOpNode {
    /**
     * In int arithmetic -Integer.MIN_VALUE overflows back to Integer.MIN_VALUE, so that one value
     * is left to doIntMin.
     */
    @Specialization(guards = "object != INT_MIN_VALUE")
    public static int doInt(int object) {
        return -object;
    }

    @Specialization(guards = "object == INT_MIN_VALUE")
    public static long doIntMin(int object) {
        // Widening first gives -(-2147483648L) = 2147483648L, which fits in a long.
        return -(long) Integer.MIN_VALUE;
    }

    /**
     * Long.MIN_VALUE would likewise negate to itself, and no primitive specialization takes it, so
     * that value falls to doObject.
     */
    @Specialization(guards = "object != LONG_MIN_VALUE")
    public static long doLong(long object) {
        return -object;
    }

    /**
     * No guard is needed: double negation only flips the sign, so 0.0 becomes -0.0 and nothing
     * overflows.
     */
    @Specialization
    public static double doDouble(double object) {
        return -object;
    }

    @HostCompilerDirectives.InliningCutoff
    @Fallback
    public static Object doObject(VirtualFrame frame, Object object,
                    @Bind Node inliningTarget,
                    @Cached GetClassNode getClassNode,
                    @Cached TpSlots.GetCachedTpSlotsNode getSlots,
                    @Cached TpSlotUnaryFunc.CallSlotUnaryNode callSlot,
                    @Cached PRaiseNode raiseNode) {
        Object type = getClassNode.execute(inliningTarget, object);
        TpSlots slots = getSlots.execute(inliningTarget, type);
        // A type whose slots have no nb_negative cannot be negated, so the error names the unary
        // "-" operator and the operand.
        if (slots.nb_negative() != null) {
            return callSlot.execute(frame, inliningTarget, slots.nb_negative(), object);
        }
        throw raiseNode.raise(inliningTarget, PythonBuiltinClassType.TypeError, ErrorMessages.BAD_OPERAND_FOR, "unary", "-", object);
    }

    /**
     * Named constants so the specialization guards can refer to the two minimum values.
     */
    public static final int INT_MIN_VALUE = Integer.MIN_VALUE;
    public static final long LONG_MIN_VALUE = Long.MIN_VALUE;

    @NeverDefault
    public static PyNumberNegativeNode create() {
        return PyNumberNegativeNodeGen.create();
    }

    public static PyNumberNegativeNode getUncached() {
        return PyNumberNegativeNodeGen.getUncached();
    }
}
