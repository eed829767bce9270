package com.oracle.truffle.api.profiles;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.nodes.Node;

/**
 * Stand-in for the node framework's inlined branch profile, for local runs and tests. It keeps one
 * bit in the state of the node it is given: set once the branch has been entered.
 */
public final class InlinedBranchProfile {

    private final InlineSupport.StateField state;

    private InlinedBranchProfile(InlineSupport.StateField state) {
        this.state = state;
    }

    public static InlinedBranchProfile inline(InlineSupport.InlineTarget target) {
        return new InlinedBranchProfile(target.getState(0, 1));
    }

    /** Records on {@code node} that the branch was entered. */
    public void enter(Node node) {
        if (state.get(node) == 0) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            state.set(node, 1);
        }
    }
}
