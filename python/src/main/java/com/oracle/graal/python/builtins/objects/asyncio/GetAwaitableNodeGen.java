/*
 * Wraps `GetAwaitableNode.doGeneric` in a node that passes it two inlined helpers: a
 * `PyCoroGetAwaitableIterNode` and a `PRaiseNode`. Both helpers keep their specialization bits
 * inside this node's single `state_0_` int, and the iterator helper also stores its fallback data
 * in the child field `getAwaitableIter__field1_`. `create()` returns a fresh adoptable instance,
 * while `getUncached()` returns a shared instance that uses the uncached helper variants instead.
 */
package com.oracle.graal.python.builtins.objects.asyncio;

import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;

@GeneratedBy(GetAwaitableNode.class)
public final class GetAwaitableNodeGen extends GetAwaitableNode {

    /**
     * Bit layout of `state_0_`: bits 0–1 belong to the awaitable-iterator helper and bit 2 to the
     * raise helper, so the two never overwrite each other.
     */
    private static final InlineSupport.StateField STATE_0_GetAwaitableNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

    /**
     * Takes 2 state bits plus one `Node` reference, matching the fields that
     * `PyCoroGetAwaitableIterNodeGen.inline` declares as required.
     */
    private static final PyCoroGetAwaitableIterNode INLINED_GET_AWAITABLE_ITER_ = PyCoroGetAwaitableIterNodeGen.inline(InlineSupport.InlineTarget.create(PyCoroGetAwaitableIterNode.class, GetAwaitableNodeGen.STATE_0_GetAwaitableNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAwaitableIter__field1_", Node.class)));
    private static final PRaiseNode INLINED_RAISE_REUSED_CORO_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, GetAwaitableNodeGen.STATE_0_GetAwaitableNode_UPDATER.subUpdater(2, 1)));

    @GeneratedBy(GetAwaitableNode.class)
    @DenyReplace
    private final static class Uncached extends GetAwaitableNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, Object object) {
            // The uncached path is not meant for compiled code; reaching it there deoptimizes, and
            // the call then runs in the interpreter with uncached helpers.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return GetAwaitableNode.doGeneric(frameValue, object, this, PyCoroGetAwaitableIterNodeGen.getUncached(), PRaiseNode.getUncached());
        }
    }

    private static final Uncached UNCACHED = new Uncached();

    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * Holds the fallback-data node that the inlined iterator helper inserts the first time it
     * takes its generic path.
     */
    @Child @InlineSupport.UnsafeAccessedField private Node getAwaitableIter__field1_;

    private GetAwaitableNodeGen() {
    }

    @NeverDefault
    public static GetAwaitableNode create() {
        return new GetAwaitableNodeGen();
    }

    @NeverDefault
    public static GetAwaitableNode getUncached() {
        return UNCACHED;
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object object) {
        // This node serves as the inlining target, so the static inlined helpers read and write
        // their state through this instance's fields.
        Node inliningTarget__ = this;
        return GetAwaitableNode.doGeneric(frameValue, object, inliningTarget__, GetAwaitableNodeGen.INLINED_GET_AWAITABLE_ITER_, GetAwaitableNodeGen.INLINED_RAISE_REUSED_CORO_);
    }
}
