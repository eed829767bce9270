/*
 * Decides whether two TpSlot values denote the same slot by dispatching on their runtime classes:
 * two TpSlotPython values go to pythonWrappers, two TpSlotNative values go to nativeSlots, and
 * every other pair, mixed kinds included, goes to others. Two implementations are offered. One is
 * an uncached singleton that tests the cases in that order on every call. The other is an
 * inlinable node that records in three borrowed state bits which cases it has met, and widens that
 * set on a miss. Both pick the same case for the same pair of inputs.
 */
package com.oracle.graal.python.builtins.objects.type.slots;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

@GeneratedBy(value = TpSlot.class)
public final class TpSlotFactory {

    @GeneratedBy(value = TpSlot.IsSameSlotNode.class)
    public static final class IsSameSlotNodeGen {
        /**
         * Shared stateless instance handed out by getUncached; it keeps no per-call data, so one
         * object serves all callers.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TpSlot.IsSameSlotNode getUncached() {
            return UNCACHED;
        }

        /**
         * Borrows three bits of the caller's state field: bit 0 marks pythonWrappers, bit 1
         * nativeSlots and bit 2 others. The returned node reads and writes those bits through the
         * node passed to execute rather than holding them itself.
         */
        @NeverDefault
        public static TpSlot.IsSameSlotNode inline(@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(value = TpSlot.IsSameSlotNode.class)
        @DenyReplace
        private static final class Inlined extends TpSlot.IsSameSlotNode implements UnadoptableNode {
            /**
             * Accessor for the three borrowed bits; the value lives in the node given to execute,
             * not in this object.
             */
            private final InlineSupport.StateField state_;

            private Inlined(InlineSupport.InlineTarget target) {
                // Checks that the host declared the inline target for IsSameSlotNode, so the
                // three-bit layout matches what this class expects.
                assert target.getTargetClass().isAssignableFrom(TpSlot.IsSameSlotNode.class);
                this.state_ = target.getState(0, 3);
            }

            /**
             * Keeps others from taking a pair that a more specific case would handle but has not
             * yet activated. Example: with state 0b100 and two TpSlotPython arguments this returns
             * false, so execute falls through to executeAndSpecialize, which sets bit 0 (state
             * 0b101) and uses pythonWrappers. Once bit 0 is set, such a pair is caught by the
             * earlier branch and never reaches this guard.
             */
            private boolean fallbackGuard_(int state, Node node, TpSlot left, TpSlot right) {
                if (((state & 0b1)) == 0 /* is-not pythonWrappers */ && left instanceof TpSlot.TpSlotPython && right instanceof TpSlot.TpSlotPython) {
                    return false;
                }
                if (((state & 0b10)) == 0 /* is-not nativeSlots */ && left instanceof TpSlot.TpSlotNative && right instanceof TpSlot.TpSlotNative) {
                    return false;
                }
                return true;
            }

            @Override
            public boolean execute(Node node, TpSlot left, TpSlot right) {
                // State 0 means no case is active yet, so the first call on a fresh owner always
                // goes to specialization.
                int state_0 = state_.get(node);
                if (state_0 != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active pythonWrappers */ && (left instanceof TpSlot.TpSlotPython)) {
                        TpSlot.TpSlotPython leftCasted = (TpSlot.TpSlotPython) left;
                        if ((right instanceof TpSlot.TpSlotPython)) {
                            TpSlot.TpSlotPython rightCasted = (TpSlot.TpSlotPython) right;
                            return TpSlot.IsSameSlotNode.pythonWrappers(leftCasted, rightCasted);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active nativeSlots */ && (left instanceof TpSlot.TpSlotNative)) {
                        TpSlot.TpSlotNative leftCasted1 = (TpSlot.TpSlotNative) left;
                        if ((right instanceof TpSlot.TpSlotNative)) {
                            TpSlot.TpSlotNative rightCasted1 = (TpSlot.TpSlotNative) right;
                            return TpSlot.IsSameSlotNode.nativeSlots(leftCasted1, rightCasted1);
                        }
                    }
                    // Bit 2 alone is not enough; the guard also stops others from winning over a
                    // specific case that is still inactive.
                    if ((state_0 & 0b100) != 0 /* is-active others */ && fallbackGuard_(state_0, node, left, right)) {
                        return TpSlot.IsSameSlotNode.others(left, right);
                    }
                }
                // On a miss, compiled code that assumed the current bit set is invalidated before
                // the state is widened.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, left, right);
            }

            /**
             * Tests the cases in the same order as the uncached path and adds the bit of the one
             * that matches. Bits are only added, never cleared, so the active set only grows. A
             * null argument fails both instanceof tests and lands in others.
             */
            private boolean executeAndSpecialize(Node node, TpSlot left, TpSlot right) {
                int state_0 = state_.get(node);
                if ((left instanceof TpSlot.TpSlotPython)) {
                    TpSlot.TpSlotPython leftCasted = (TpSlot.TpSlotPython) left;
                    if ((right instanceof TpSlot.TpSlotPython)) {
                        TpSlot.TpSlotPython rightCasted = (TpSlot.TpSlotPython) right;
                        state_0 = state_0 | 0b1 /* add-active pythonWrappers */;
                        state_.set(node, state_0);
                        return TpSlot.IsSameSlotNode.pythonWrappers(leftCasted, rightCasted);
                    }
                }
                if ((left instanceof TpSlot.TpSlotNative)) {
                    TpSlot.TpSlotNative leftCasted1 = (TpSlot.TpSlotNative) left;
                    if ((right instanceof TpSlot.TpSlotNative)) {
                        TpSlot.TpSlotNative rightCasted1 = (TpSlot.TpSlotNative) right;
                        state_0 = state_0 | 0b10 /* add-active nativeSlots */;
                        state_.set(node, state_0);
                        return TpSlot.IsSameSlotNode.nativeSlots(leftCasted1, rightCasted1);
                    }
                }
                state_0 = state_0 | 0b100 /* add-active others */;
                state_.set(node, state_0);
                return TpSlot.IsSameSlotNode.others(left, right);
            }
        }

        @GeneratedBy(value = TpSlot.IsSameSlotNode.class)
        @DenyReplace
        private static final class Uncached extends TpSlot.IsSameSlotNode implements UnadoptableNode {
            /**
             * Marked as a compilation boundary; with no state, every call re-tests both type pairs
             * before falling back to others.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public boolean execute(Node node, TpSlot left, TpSlot right) {
                if ((left instanceof TpSlot.TpSlotPython)) {
                    TpSlot.TpSlotPython leftCasted = (TpSlot.TpSlotPython) left;
                    if ((right instanceof TpSlot.TpSlotPython)) {
                        TpSlot.TpSlotPython rightCasted = (TpSlot.TpSlotPython) right;
                        return TpSlot.IsSameSlotNode.pythonWrappers(leftCasted, rightCasted);
                    }
                }
                if ((left instanceof TpSlot.TpSlotNative)) {
                    TpSlot.TpSlotNative leftCasted1 = (TpSlot.TpSlotNative) left;
                    if ((right instanceof TpSlot.TpSlotNative)) {
                        TpSlot.TpSlotNative rightCasted1 = (TpSlot.TpSlotNative) right;
                        return TpSlot.IsSameSlotNode.nativeSlots(leftCasted1, rightCasted1);
                    }
                }
                return TpSlot.IsSameSlotNode.others(left, right);
            }
        }
    }
}
