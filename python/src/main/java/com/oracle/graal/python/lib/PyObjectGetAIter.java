/*
 * Gets an async iterator from an object. It reads the object's type slots, raises TypeError if the
 * am_aiter slot is absent, and otherwise calls that slot. It then checks the result with
 * PyAIterCheckNode and raises TypeError naming the result's class if the check fails. The node can
 * be used inlined, cached or uncached, and executeUncached routes through the uncached singleton.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.nodes.ErrorMessages;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.truffle.api.dsl.Cached;
import com.oracle.truffle.api.dsl.GenerateCached;
import com.oracle.truffle.api.dsl.GenerateInline;
import com.oracle.truffle.api.dsl.GenerateUncached;
import com.oracle.truffle.api.dsl.Specialization;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

/**
 *
 * Equivalent of CPython's {@code PyObject_GetAIter}. Calls the {@code __aiter__()} slot on
 * {@code object}, and makes sure the result is an iterator by checking its {@code __anext__()}
 * slot.
 */
@GenerateInline(inlineByDefault = true)
@GenerateCached
@GenerateUncached
@SuppressWarnings("truffle-inlining")
public abstract class PyObjectGetAIter extends Node {
    /**
     * Passes a null frame and a null inlining target, so it is meant for calls made without an
     * enclosing node context.
     */
    public static Object executeUncached(Object object) {
        return PyObjectGetAIterNodeGen.getUncached().execute(null, null, object);
    }

    public abstract Object execute(Frame frame, Node inliningTarget, Object object);

    @Specialization
    static Object doGeneric(VirtualFrame frame, Node inliningTarget, Object object,
                    @Cached TpSlots.GetObjectSlotsNode getSlots,
                    @Cached TpSlotUnaryFunc.CallSlotUnaryNode callSlot,
                    @Cached PyAIterCheckNode checkNode,
                    @Cached GetClassNode getClassNode,
                    @Cached PRaiseNode raiseNode) {
        TpSlots slots = getSlots.execute(inliningTarget, object);
        // The slot is checked before it is called, and the error message is formatted with the
        // original object.
        if (slots.am_aiter() == null) {
            throw raiseNode.raise(inliningTarget, PythonBuiltinClassType.TypeError, ErrorMessages.OBJECT_NOT_ASYNC_ITERABLE, object);
        }
        Object asyncIterator = callSlot.execute(frame, inliningTarget, slots.am_aiter(), object);
        // The check applies to the value the slot returned. The error reports that value's class
        // rather than the object the caller passed in.
        if (!checkNode.execute(inliningTarget, asyncIterator)) {
            throw raiseNode.raise(inliningTarget, PythonBuiltinClassType.TypeError, ErrorMessages.AITER_RETURNED_NOT_ASYNC_ITERATOR, getClassNode.execute(inliningTarget, asyncIterator));
        }
        return asyncIterator;
    }
}
