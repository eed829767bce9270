/*
 * Calls a function with the given arguments through a direct call node that is built from the
 * function seen on the first execution and reused for every later one. The first execution drops
 * to the interpreter, inserts that call node, sets bit 0 of the state and performs the call; later
 * executions take the fast path. The call itself goes through CallComprehensionNode.call, which
 * also receives an inlined direct-invoke helper whose state shares this node's state word.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.builtins.objects.function.PFunction;
import com.oracle.graal.python.nodes.call.CallDispatchers;
import com.oracle.graal.python.nodes.call.CallDispatchersFactory;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DirectCallNode;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(CallComprehensionNode.class)
@SuppressWarnings({"javadoc", "unused"})
public final class CallComprehensionNodeGen extends CallComprehensionNode {

    // Gives inlined helpers read and write access to state_0_, using the lookup from lookup_.
    private static final InlineSupport.StateField STATE_CallComprehensionNode_UPDATER = InlineSupport.StateField.create(CallComprehensionNodeGen.lookup_(), "state_0_");
    // The inlined invoke helper uses three bits of state_0_ starting at bit 1, leaving bit 0 to
    // this node, and keeps its context object in callContext.
    private static final CallDispatchers.FunctionDirectInvokeNode INLINED_INVOKE = CallDispatchersFactory.FunctionDirectInvokeNodeGen.inline(InlineSupport.InlineTarget.create(CallDispatchers.FunctionDirectInvokeNode.class, STATE_CallComprehensionNode_UPDATER.subUpdater(1, 3), InlineSupport.ReferenceField.create(CallComprehensionNodeGen.lookup_(), "callContext", ExecutionContext.CallContext.class)));

    // A lookup made inside this class, so the private fields can be reached through it.
    private static MethodHandles.Lookup lookup_() {
        return MethodHandles.lookup();
    }

    // Bit 0 marks the call path as enabled; the bits above it belong to INLINED_INVOKE.
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @Child private DirectCallNode callNode;
    // Written and read only through INLINED_INVOKE's field reference.
    @Child @InlineSupport.UnsafeAccessedField private ExecutionContext.CallContext callContext;

    private CallComprehensionNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, PFunction function, Object[] arguments) {
        int state_0 = state_0_;
        // Later calls reuse the cached callNode without comparing the function argument to the one
        // it was built for.
        if ((state_0 & 0b1) != 0 /* is-active execute(VirtualFrame, PFunction, Object[]) */) {
            if (callNode != null) {
                Node inliningTarget = this;
                return CallComprehensionNode.call(frameValue, function, arguments, inliningTarget, callNode, INLINED_INVOKE);
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, function, arguments);
    }

    private Object executeAndSpecialize(VirtualFrame frameValue, PFunction function, Object[] arguments) {
        int state_0 = state_0_;
        Node inliningTarget;
        inliningTarget = this;
        DirectCallNode callNode;
        // Builds the call node from this call's function and adopts it; the fence below makes it
        // visible before the field and then the state bit publish it.
        callNode = super.insert(CallDispatchers.createDirectCallNodeFor(function));
        Objects.requireNonNull(callNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        VarHandle.storeStoreFence();
        this.callNode = callNode;
        state_0 = state_0 | 0b1 /* add-active execute(VirtualFrame, PFunction, Object[]) */;
        state_0_ = state_0;
        return CallComprehensionNode.call(frameValue, function, arguments, inliningTarget, callNode, INLINED_INVOKE);
    }

    @NeverDefault
    public static CallComprehensionNode create() {
        return new CallComprehensionNodeGen();
    }

}
