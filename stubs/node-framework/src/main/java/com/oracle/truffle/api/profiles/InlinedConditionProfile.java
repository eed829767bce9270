package com.oracle.truffle.api.profiles;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.nodes.Node;

/**
 * Stand-in for the node framework's inlined condition profile, for local runs and tests. It keeps
 * two bits in the state of the node it is given: bit 0 once the condition was seen true, bit 1 once
 * seen false.
 */
public final class InlinedConditionProfile {

    private static final int TRUE_SEEN = 0b01;
    private static final int FALSE_SEEN = 0b10;

    private final InlineSupport.StateField state;

    private InlinedConditionProfile(InlineSupport.StateField state) {
        this.state = state;
    }

    public static InlinedConditionProfile inline(InlineSupport.InlineTarget target) {
        return new InlinedConditionProfile(target.getState(0, 2));
    }

    /** Records on {@code node} that {@code value} was seen, and returns it. */
    public boolean profile(Node node, boolean value) {
        int seen = state.get(node);
        int bit = value ? TRUE_SEEN : FALSE_SEEN;
        if ((seen & bit) == 0) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            state.set(node, seen | bit);
        }
        return value;
    }
}
