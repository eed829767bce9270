/*
 * Builds the executable forms of the class and object profiles declared in BuiltinClassProfiles.
 * Every profile but InlineIsBuiltinClassProfile has a shared uncached instance that tests the
 * value's Java type on every call. Every profile has an inlined form whose state lives in bit
 * fields of a host node, and three of them also have a standalone node that owns those fields
 * itself. On the cached path, execute reads a bitset of active cases and runs the first case that
 * fits. If none fits, it leaves compiled code, sets the bit for the needed case and runs that
 * case. Object profiles pair a GetClassNode in the low 12 state bits with a class profile in the
 * bits above, so the class lookup and the class test share one state word.
 */
package com.oracle.graal.python.nodes.object;

import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.type.PythonBuiltinClass;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Only groups one nested factory per profile in BuiltinClassProfiles; it has no instances and no
 * state of its own.
 */
@GeneratedBy(BuiltinClassProfiles.class)
public final class BuiltinClassProfilesFactory {

    /**
     * Factory for IsAnyBuiltinClassProfile, which sorts a value into three cases: a
     * PythonBuiltinClassType, a PythonBuiltinClass, or anything else. Callers get either the
     * shared uncached instance or an inlined instance bound to 3 state bits in their own node.
     */
    @GeneratedBy(BuiltinClassProfiles.IsAnyBuiltinClassProfile.class)
    public static final class IsAnyBuiltinClassProfileNodeGen {

        /**
         * One instance serves every caller because Uncached has no fields and re-checks the
         * value's type on every call.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Holds no per-node data, only an accessor to 3 bits in a host node, so the same logic
         * reads a different state word for each node passed to execute. DenyReplace and
         * UnadoptableNode keep it out of node replacement and parent adoption.
         */
        @DenyReplace
        @GeneratedBy(BuiltinClassProfiles.IsAnyBuiltinClassProfile.class)
        private static final class Inlined extends BuiltinClassProfiles.IsAnyBuiltinClassProfile implements UnadoptableNode {

            /**
             * Bit 0 marks doType active, bit 1 doClass, bit 2 doOthers. In this class bits are
             * only added and never cleared.
             */
            private final InlineSupport.StateField state_0_;

            /**
             * Decides whether doOthers may take a value on the fast path. It returns false for a
             * PythonBuiltinClassType while bit 0 is clear, or for a PythonBuiltinClass while bit 1
             * is clear. Such a value then reaches executeAndSpecialize and activates its own case
             * instead of being taken by doOthers. Example: with state 0b100 and a
             * PythonBuiltinClassType value the guard gives false, and respecialization raises the
             * state to 0b101.
             */
            private boolean fallbackGuard(int state, Node node, Object value) {
                // The empty branches stand for "a typed case should handle this value"; control
                // falls through to return false.
                if (((state & 0b1)) == 0 && value instanceof PythonBuiltinClassType) {
                } else if (((state & 0b10)) == 0 && value instanceof PythonBuiltinClass) {
                } else {
                    // Reached for values of neither class type, or for a typed value whose case is
                    // already active, which execute would have caught earlier.
                    return true;
                }
                return false;
            }

            /**
             * Fast path. Active cases are tried in the fixed order doType, doClass, doOthers, and
             * a case runs only if its bit is set and the value fits it. When nothing fits, which
             * includes every first call while the state is 0, control leaves compiled code and
             * respecializes.
             */
            @Override
            boolean execute(Node node, Object value) {
                // The word is read once, so all three tests see the same value.
                int state = state_0_.get(node);
                // All 3 bits of this word are case bits, so zero means nothing has been
                // specialized yet and every check below would fail.
                if (state != 0 /* is-active */) {
                    if ((state & 0b1) != 0 /* is-active doType(Node, PythonBuiltinClassType) */ && value instanceof PythonBuiltinClassType) {
                        PythonBuiltinClassType typedValue = ((PythonBuiltinClassType) value);
                        return doType(node, typedValue);
                    }
                    if ((state & 0b10) != 0 /* is-active doClass(Node, PythonBuiltinClass) */ && value instanceof PythonBuiltinClass) {
                        PythonBuiltinClass typedClass = ((PythonBuiltinClass) value);
                        return doClass(node, typedClass);
                    }
                    // doOthers accepts any value, so fallbackGuard stops it from absorbing typed
                    // values that have not yet activated their own case.
                    if ((state & 0b100) != 0 /* is-active doOthers(Node, Object) */ && (fallbackGuard(state, node, value))) {
                        return doOthers(node, value);
                    }
                }
                // Compiled code was built for the current bits. It is invalidated, and execution
                // moves to the interpreter, before executeAndSpecialize adds a bit.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, value);
            }

            /**
             * Slow path: picks the first case that fits the value, ORs its bit into the state,
             * stores the word, then runs the case. Bits accumulate: after a PythonBuiltinClassType
             * and then a plain object the state is 0b101, and both cases stay on the fast path.
             */
            private boolean executeAndSpecialize(Node node, Object value) {
                // Reads the word again instead of reusing the caller's copy, so the new bit joins
                // the latest stored value.
                int state = state_0_.get(node);
                if (value instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType typedValue = ((PythonBuiltinClassType) value);
                    // OR keeps every case that was already active.
                    state = state | 0b1 /* add-active doType(Node, PythonBuiltinClassType) */;
                    state_0_.set(node, state);
                    return doType(node, typedValue);
                }
                if (value instanceof PythonBuiltinClass) {
                    PythonBuiltinClass typedClass = ((PythonBuiltinClass) value);
                    state = state | 0b10 /* add-active doClass(Node, PythonBuiltinClass) */;
                    state_0_.set(node, state);
                    return doClass(node, typedClass);
                }
                {
                    // Any value that is neither a PythonBuiltinClassType nor a PythonBuiltinClass
                    // ends here, including null, because instanceof is false for null.
                    state = state | 0b100 /* add-active doOthers(Node, Object) */;
                    state_0_.set(node, state);
                    return doOthers(node, value);
                }
            }

            /**
             * Binds to the first field of the target and asks for 3 bits. The host must reserve
             * them, as inline() declares.
             */
            private Inlined(InlineSupport.InlineTarget target0) {
                // Assertion-only check that the target was declared for this profile type, so the
                // bits are not borrowed from another profile's layout.
                assert target0.getTargetClass().isAssignableFrom(BuiltinClassProfiles.IsAnyBuiltinClassProfile.class);
                this.state_0_ = target0.getState(0, 3);
            }

        }

        /**
         * Used without a node tree: it keeps no state and tests the value in the same order as the
         * cached path.
         */
        @DenyReplace
        @GeneratedBy(BuiltinClassProfiles.IsAnyBuiltinClassProfile.class)
        private static final class Uncached extends BuiltinClassProfiles.IsAnyBuiltinClassProfile implements UnadoptableNode {

            /**
             * TruffleBoundary keeps compiled callers from inlining this method; the instanceof
             * chain runs as ordinary Java.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            boolean execute(Node node, Object value) {
                if (value instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType typedValue = ((PythonBuiltinClassType) value);
                    return doType(node, typedValue);
                }
                if (value instanceof PythonBuiltinClass) {
                    PythonBuiltinClass typedClass = ((PythonBuiltinClass) value);
                    return doClass(node, typedClass);
                }
                {
                    // As on the cached path, null and values of any other type go to doOthers.
                    return doOthers(node, value);
                }
            }

        }

        /**
         * NeverDefault declares that this factory never returns null, so callers need no
         * default-value check.
         */
        @NeverDefault
        public static BuiltinClassProfiles.IsAnyBuiltinClassProfile getUncached() {
            return UNCACHED;
        }

        /**
         * The RequiredField annotation makes the host reserve 3 state bits. Each call builds a new
         * accessor-only wrapper over the given target.
         */
        @NeverDefault
        public static BuiltinClassProfiles.IsAnyBuiltinClassProfile inline(@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class) InlineSupport.InlineTarget target0) {
            return new IsAnyBuiltinClassProfileNodeGen.Inlined(target0);
        }
    }

    /**
     * Factory for IsOtherBuiltinClassProfile. It uses the same three-way split and 3-bit layout as
     * IsAnyBuiltinClassProfile, but every case also receives the expected PythonBuiltinClassType,
     * and no case takes a Node argument.
     */
    @GeneratedBy(BuiltinClassProfiles.IsOtherBuiltinClassProfile.class)
    public static final class IsOtherBuiltinClassProfileNodeGen {

        /**
         * Shared stateless instance returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        @DenyReplace
        @GeneratedBy(BuiltinClassProfiles.IsOtherBuiltinClassProfile.class)
        private static final class Inlined extends BuiltinClassProfiles.IsOtherBuiltinClassProfile implements UnadoptableNode {

            /**
             * Bits 0, 1 and 2 mark doType, doClass and doOthers active, as in the IsAny profile.
             */
            private final InlineSupport.StateField state_0_;

            /**
             * Same rule as the IsAny guard. The type argument is accepted but unused, so only the
             * value's Java type decides whether doOthers may run.
             */
            private boolean fallbackGuard(int state, Node node, Object value, PythonBuiltinClassType type) {
                if (((state & 0b1)) == 0 && value instanceof PythonBuiltinClassType) {
                } else if (((state & 0b10)) == 0 && value instanceof PythonBuiltinClass) {
                } else {
                    return true;
                }
                return false;
            }

            /**
             * The case is picked by the value's class only. The expected type is passed through to
             * the case unchanged.
             */
            @Override
            boolean execute(Node node, Object value, PythonBuiltinClassType type) {
                int state = state_0_.get(node);
                if (state != 0 /* is-active */) {
                    if ((state & 0b1) != 0 /* is-active doType(PythonBuiltinClassType, PythonBuiltinClassType) */ && value instanceof PythonBuiltinClassType) {
                        PythonBuiltinClassType typedValue = ((PythonBuiltinClassType) value);
                        return doType(typedValue, type);
                    }
                    if ((state & 0b10) != 0 /* is-active doClass(PythonBuiltinClass, PythonBuiltinClassType) */ && value instanceof PythonBuiltinClass) {
                        PythonBuiltinClass typedClass = ((PythonBuiltinClass) value);
                        return doClass(typedClass, type);
                    }
                    // Without this guard, once doOthers is active a PythonBuiltinClass arriving
                    // for the first time would run through doOthers instead of activating doClass.
                    if ((state & 0b100) != 0 /* is-active doOthers(Object, PythonBuiltinClassType) */ && (fallbackGuard(state, node, value, type))) {
                        return doOthers(value, type);
                    }
                }
                // Any miss, including a typed value whose bit is not yet set, invalidates compiled
                // code here before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, value, type);
            }

            /**
             * Mirrors the IsAny slow path with the extra type argument; a bit, once set, stays
             * set.
             */
            private boolean executeAndSpecialize(Node node, Object value, PythonBuiltinClassType type) {
                int state = state_0_.get(node);
                if (value instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType typedValue = ((PythonBuiltinClassType) value);
                    state = state | 0b1 /* add-active doType(PythonBuiltinClassType, PythonBuiltinClassType) */;
                    state_0_.set(node, state);
                    return doType(typedValue, type);
                }
                if (value instanceof PythonBuiltinClass) {
                    PythonBuiltinClass typedClass = ((PythonBuiltinClass) value);
                    state = state | 0b10 /* add-active doClass(PythonBuiltinClass, PythonBuiltinClassType) */;
                    state_0_.set(node, state);
                    return doClass(typedClass, type);
                }
                {
                    // Reached by null and by every value that is neither class type.
                    state = state | 0b100 /* add-active doOthers(Object, PythonBuiltinClassType) */;
                    state_0_.set(node, state);
                    return doOthers(value, type);
                }
            }

            /**
             * Reserves 3 bits at target field 0. No reference slots are requested because no case
             * has a cached child.
             */
            private Inlined(InlineSupport.InlineTarget target0) {
                assert target0.getTargetClass().isAssignableFrom(BuiltinClassProfiles.IsOtherBuiltinClassProfile.class);
                this.state_0_ = target0.getState(0, 3);
            }

        }

        /**
         * Stateless variant for calls outside a cached node tree; it tests the value in the same
         * order as the cached path.
         */
        @DenyReplace
        @GeneratedBy(BuiltinClassProfiles.IsOtherBuiltinClassProfile.class)
        private static final class Uncached extends BuiltinClassProfiles.IsOtherBuiltinClassProfile implements UnadoptableNode {

            /**
             * Runs behind a TruffleBoundary, like the other uncached profiles.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            boolean execute(Node node, Object value, PythonBuiltinClassType type) {
                if (value instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType typedValue = ((PythonBuiltinClassType) value);
                    return doType(typedValue, type);
                }
                if (value instanceof PythonBuiltinClass) {
                    PythonBuiltinClass typedClass = ((PythonBuiltinClass) value);
                    return doClass(typedClass, type);
                }
                {
                    return doOthers(value, type);
                }
            }

        }

        @NeverDefault
        public static BuiltinClassProfiles.IsOtherBuiltinClassProfile getUncached() {
            return UNCACHED;
        }

        /**
         * Each call wraps the given target in a new accessor-only instance.
         */
        @NeverDefault
        public static BuiltinClassProfiles.IsOtherBuiltinClassProfile inline(@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class) InlineSupport.InlineTarget target0) {
            return new IsOtherBuiltinClassProfileNodeGen.Inlined(target0);
        }
    }

    /**
     * Factory for IsBuiltinClassExactProfile. Its typed cases also take an
     * InlinedConditionProfile, so its state word has 5 bits: bits 0-2 for the three cases and bits
     * 3-4 for the condition profile.
     */
    @GeneratedBy(BuiltinClassProfiles.IsBuiltinClassExactProfile.class)
    public static final class IsBuiltinClassExactProfileNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Inlined form in which case selection and the nested condition profile share one 5-bit
         * word in the host.
         */
        @DenyReplace
        @GeneratedBy(BuiltinClassProfiles.IsBuiltinClassExactProfile.class)
        private static final class Inlined extends BuiltinClassProfiles.IsBuiltinClassExactProfile implements UnadoptableNode {

            /**
             * Bits 0-2 select cases. Bits 3-4 are written only through profile.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Condition profile carved out of state_0_ at offset 3 with width 2. It is handed to
             * doType and doClass, which write it, so bits 3-4 change apart from the case bits.
             */
            private final InlinedConditionProfile profile;

            /**
             * Same guard as the 3-bit profiles: it never looks at the profile bits, only at case
             * bits 0 and 1.
             */
            private boolean fallbackGuard(int state, Node node, Object value, PythonBuiltinClassType type) {
                if (((state & 0b1)) == 0 && value instanceof PythonBuiltinClassType) {
                } else if (((state & 0b10)) == 0 && value instanceof PythonBuiltinClass) {
                } else {
                    return true;
                }
                return false;
            }

            @Override
            boolean execute(Node node, Object value, PythonBuiltinClassType type) {
                int state = state_0_.get(node);
                // Only the three case bits are tested. Bits 3-4 belong to the condition profile
                // and say nothing about which cases are active.
                if ((state & 0b111) != 0 /* is-active */) {
                    if ((state & 0b1) != 0 /* is-active doType(Node, PythonBuiltinClassType, PythonBuiltinClassType, InlinedConditionProfile) */ && value instanceof PythonBuiltinClassType) {
                        PythonBuiltinClassType typedValue = ((PythonBuiltinClassType) value);
                        // doType and doClass share the same profile instance, so both cases write
                        // the same two bits.
                        return doType(node, typedValue, type, this.profile);
                    }
                    if ((state & 0b10) != 0 /* is-active doClass(Node, PythonBuiltinClass, PythonBuiltinClassType, InlinedConditionProfile) */ && value instanceof PythonBuiltinClass) {
                        PythonBuiltinClass typedClass = ((PythonBuiltinClass) value);
                        return doClass(node, typedClass, type, this.profile);
                    }
                    // doOthers gets no profile; it works from the value and the type alone.
                    if ((state & 0b100) != 0 /* is-active doOthers(Object, PythonBuiltinClassType) */ && (fallbackGuard(state, node, value, type))) {
                        return doOthers(value, type);
                    }
                }
                // A miss on every active case invalidates compiled code before the slow path
                // writes new bits.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, value, type);
            }

            /**
             * The slow path ORs in case bits only, so profile bits 3-4 keep their values. Example:
             * the word 0b01001 (profile bit 3 plus doType) becomes 0b01011 after the first
             * PythonBuiltinClass.
             */
            private boolean executeAndSpecialize(Node node, Object value, PythonBuiltinClassType type) {
                int state = state_0_.get(node);
                if (value instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType typedValue = ((PythonBuiltinClassType) value);
                    state = state | 0b1 /* add-active doType(Node, PythonBuiltinClassType, PythonBuiltinClassType, InlinedConditionProfile) */;
                    state_0_.set(node, state);
                    return doType(node, typedValue, type, this.profile);
                }
                if (value instanceof PythonBuiltinClass) {
                    PythonBuiltinClass typedClass = ((PythonBuiltinClass) value);
                    state = state | 0b10 /* add-active doClass(Node, PythonBuiltinClass, PythonBuiltinClassType, InlinedConditionProfile) */;
                    state_0_.set(node, state);
                    return doClass(node, typedClass, type, this.profile);
                }
                {
                    // Null and non-class values activate bit 2 here.
                    state = state | 0b100 /* add-active doOthers(Object, PythonBuiltinClassType) */;
                    state_0_.set(node, state);
                    return doOthers(value, type);
                }
            }

            /**
             * The assert checks that the target belongs to this profile type before its bits are
             * claimed.
             */
            private Inlined(InlineSupport.InlineTarget target0) {
                assert target0.getTargetClass().isAssignableFrom(BuiltinClassProfiles.IsBuiltinClassExactProfile.class);
                // Asks for 5 bits at field 0 of the target, matching the bits = 5 declared on
                // inline().
                this.state_0_ = target0.getState(0, 5);
                // Wraps bits 3-4 of the same field as a separate inline target, so
                // InlinedConditionProfile writes there without touching bits 0-2. Changing these
                // offsets also means changing the 5-bit reservation.
                this.profile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(3, 2)}));
            }

        }

        /**
         * Uncached form: it passes InlinedConditionProfile.getUncached() where the cached form
         * uses bits 3-4.
         */
        @DenyReplace
        @GeneratedBy(BuiltinClassProfiles.IsBuiltinClassExactProfile.class)
        private static final class Uncached extends BuiltinClassProfiles.IsBuiltinClassExactProfile implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            boolean execute(Node node, Object value, PythonBuiltinClassType type) {
                if (value instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType typedValue = ((PythonBuiltinClassType) value);
                    // The uncached profile stands in for the state bits, so doType sees the same
                    // signature on both paths.
                    return doType(node, typedValue, type, InlinedConditionProfile.getUncached());
                }
                if (value instanceof PythonBuiltinClass) {
                    PythonBuiltinClass typedClass = ((PythonBuiltinClass) value);
                    return doClass(node, typedClass, type, InlinedConditionProfile.getUncached());
                }
                {
                    // Non-class values and null go to doOthers, exactly as on the cached path.
                    return doOthers(value, type);
                }
            }

        }

        @NeverDefault
        public static BuiltinClassProfiles.IsBuiltinClassExactProfile getUncached() {
            return UNCACHED;
        }

        /**
         * Reserves 5 bits: 3 for the cases and 2 for the condition profile.
         */
        @NeverDefault
        public static BuiltinClassProfiles.IsBuiltinClassExactProfile inline(@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class) InlineSupport.InlineTarget target0) {
            return new IsBuiltinClassExactProfileNodeGen.Inlined(target0);
        }
    }

    /**
     * Factory for IsBuiltinClassProfile. Its typed cases are guarded by sameType, and its general
     * case doOthers needs a cached IsSubtypeNode child. The inlined form therefore needs a
     * reference slot in addition to 5 state bits.
     */
    @GeneratedBy(BuiltinClassProfiles.IsBuiltinClassProfile.class)
    public static final class IsBuiltinClassProfileNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Inlined form: it reads both the state word and the child slot from the host node passed
         * to execute.
         */
        @DenyReplace
        @GeneratedBy(BuiltinClassProfiles.IsBuiltinClassProfile.class)
        private static final class Inlined extends BuiltinClassProfiles.IsBuiltinClassProfile implements UnadoptableNode {

            /**
             * Bits 0 and 1 mark the two doSameType cases, bit 2 marks doOthers, and bits 3-4
             * belong to othersProfile.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Slot in the host node for the IsSubtypeNode used by doOthers. It stays null until
             * doOthers is first activated.
             */
            private final InlineSupport.ReferenceField<IsSubtypeNode> othersIsSubtypeNode;
            /**
             * Condition profile over bits 3-4, used only by doOthers.
             */
            private final InlinedConditionProfile othersProfile;

            @Override
            boolean execute(Node node, Object value, PythonBuiltinClassType type) {
                int state = state_0_.get(node);
                if ((state & 0b111) != 0 /* is-active */) {
                    // A set bit 0 is not enough: the value must also pass sameType against the
                    // expected type, or control moves on to the next case.
                    if ((state & 0b1) != 0 /* is-active doSameType(PythonBuiltinClassType, PythonBuiltinClassType) */ && value instanceof PythonBuiltinClassType) {
                        PythonBuiltinClassType typedValue = ((PythonBuiltinClassType) value);
                        // When sameType fails, the value is not respecialized on the spot. It can
                        // still be taken by doOthers below if bit 2 is set.
                        if (sameType(typedValue, type)) {
                            return doSameType(typedValue, type);
                        }
                    }
                    // Same pattern for PythonBuiltinClass values, under their own bit 1.
                    if ((state & 0b10) != 0 /* is-active doSameType(PythonBuiltinClass, PythonBuiltinClassType) */ && value instanceof PythonBuiltinClass) {
                        PythonBuiltinClass typedClass = ((PythonBuiltinClass) value);
                        if (sameType(typedClass, type)) {
                            return doSameType(typedClass, type);
                        }
                    }
                    // doOthers has no fallback guard. Once active, it accepts any value, including
                    // class values that failed sameType.
                    if ((state & 0b100) != 0 /* is-active doOthers(Node, Object, PythonBuiltinClassType, InlinedConditionProfile, IsSubtypeNode) */) {
                        // The child is read from the host node passed in, not from this wrapper.
                        IsSubtypeNode othersIsSubtypeNode__cast = this.othersIsSubtypeNode.get(node);
                        // If the slot is still empty, doOthers is skipped and the call takes the
                        // slow path, so doOthers never receives a null child.
                        if (othersIsSubtypeNode__cast != null) {
                            // Assertion-only check that the host node actually carries the state
                            // field this wrapper was built for.
                            assert InlineSupport.validate(node, this.state_0_);
                            return doOthers(node, value, type, this.othersProfile, othersIsSubtypeNode__cast);
                        }
                    }
                }
                // Reached when no active case fits, or when bit 2 is set but the child slot is
                // still empty.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, value, type);
            }

            /**
             * Tries the sameType cases first. A class value whose sameType test fails is not
             * rejected; it drops through to the general block.
             */
            private boolean executeAndSpecialize(Node node, Object value, PythonBuiltinClassType type) {
                int state = state_0_.get(node);
                if (value instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType typedValue = ((PythonBuiltinClassType) value);
                    // Example: if sameType(value, type) holds, the word gains bit 0. If it fails,
                    // the value skips this block and reaches the general block, which sets bit 2.
                    if (sameType(typedValue, type)) {
                        state = state | 0b1 /* add-active doSameType(PythonBuiltinClassType, PythonBuiltinClassType) */;
                        state_0_.set(node, state);
                        return doSameType(typedValue, type);
                    }
                }
                // The same check for PythonBuiltinClass values sets bit 1 instead.
                if (value instanceof PythonBuiltinClass) {
                    PythonBuiltinClass typedClass = ((PythonBuiltinClass) value);
                    if (sameType(typedClass, type)) {
                        state = state | 0b10 /* add-active doSameType(PythonBuiltinClass, PythonBuiltinClassType) */;
                        state_0_.set(node, state);
                        return doSameType(typedClass, type);
                    }
                }
                {
                    // Creates a new IsSubtypeNode and adopts it under the host node through
                    // insert, so it becomes part of the host's node tree.
                    IsSubtypeNode othersIsSubtypeNode__cast = node.insert((IsSubtypeNode.create()));
                    // Rejects a null child, since a null would look like the empty slot that
                    // execute treats as not yet specialized.
                    Objects.requireNonNull(othersIsSubtypeNode__cast, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Store-store fence: the fully built child is published before the reference
                    // to it becomes visible to threads that read the slot without locking.
                    VarHandle.storeStoreFence();
                    // The slot is filled before bit 2 is added to the state.
                    this.othersIsSubtypeNode.set(node, othersIsSubtypeNode__cast);
                    // OR keeps any earlier doSameType bits and the profile bits.
                    state = state | 0b100 /* add-active doOthers(Node, Object, PythonBuiltinClassType, InlinedConditionProfile, IsSubtypeNode) */;
                    state_0_.set(node, state);

                    assert InlineSupport.validate(node, this.state_0_);
                    // Runs the new case at once with the child just created, instead of reading it
                    // back from the slot.
                    return doOthers(node, value, type, this.othersProfile, othersIsSubtypeNode__cast);
                }
            }

            /**
             * Checks the target's class, then claims the state bits and the reference slot from
             * it.
             */
            private Inlined(InlineSupport.InlineTarget target0) {
                assert target0.getTargetClass().isAssignableFrom(BuiltinClassProfiles.IsBuiltinClassProfile.class);
                // The state is field 0 with 5 bits. The IsSubtypeNode slot follows as field 1, the
                // same order that inline() declares.
                this.state_0_ = target0.getState(0, 5);
                this.othersIsSubtypeNode = target0.getReference(1, IsSubtypeNode.class);
                // othersProfile reuses bits 3-4 of the same state word.
                this.othersProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(3, 2)}));
            }

        }

        /**
         * Uncached form: same case order and sameType guards. doOthers receives the uncached
         * IsSubtypeNode and condition profile instead of a cached child.
         */
        @DenyReplace
        @GeneratedBy(BuiltinClassProfiles.IsBuiltinClassProfile.class)
        private static final class Uncached extends BuiltinClassProfiles.IsBuiltinClassProfile implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            boolean execute(Node node, Object value, PythonBuiltinClassType type) {
                if (value instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType typedValue = ((PythonBuiltinClassType) value);
                    if (sameType(typedValue, type)) {
                        return doSameType(typedValue, type);
                    }
                }
                if (value instanceof PythonBuiltinClass) {
                    PythonBuiltinClass typedClass = ((PythonBuiltinClass) value);
                    if (sameType(typedClass, type)) {
                        return doSameType(typedClass, type);
                    }
                }
                {
                    // Any value that is not a class of the expected type, as judged by sameType,
                    // ends here.
                    return doOthers(node, value, type, InlinedConditionProfile.getUncached(), IsSubtypeNode.getUncached());
                }
            }

        }

        @NeverDefault
        public static BuiltinClassProfiles.IsBuiltinClassProfile getUncached() {
            return UNCACHED;
        }

        /**
         * Requires two host fields in this order: 5 state bits, then a reference slot for
         * IsSubtypeNode.
         */
        @NeverDefault
        public static BuiltinClassProfiles.IsBuiltinClassProfile inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = IsSubtypeNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target0) {
            return new IsBuiltinClassProfileNodeGen.Inlined(target0);
        }
    }

    /**
     * Factory and standalone node for InlineIsBuiltinClassProfile. Every case calls the static
     * methods of IsBuiltinClassExactProfile, so it makes the same decisions with the same 5-bit
     * layout. It can be created as its own node with create() or inlined into a host with
     * inline(), and it has no uncached variant.
     */
    @GeneratedBy(BuiltinClassProfiles.InlineIsBuiltinClassProfile.class)
    public static final class InlineIsBuiltinClassProfileNodeGen extends BuiltinClassProfiles.InlineIsBuiltinClassProfile {

        /**
         * Updater bound by name to this class's state_0_ field through a method-handle lookup. It
         * is static because it describes the field, not any one node.
         */
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * One static condition profile over bits 3-4 of state_0_, shared by all instances. It
         * reads and writes the bits of whichever node is handed to doType or doClass, which is why
         * this class passes this.
         */
        private static final InlinedConditionProfile INLINED_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(3, 2)}));

        /**
         * Case bits and profile bits of this standalone node. CompilationFinal lets compiled code
         * treat the value as a constant, so every change comes after
         * transferToInterpreterAndInvalidate. UnsafeAccessedField marks that the static updaters
         * also reach the field.
         */
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;

        /**
         * Private; instances come only from create().
         */
        private InlineIsBuiltinClassProfileNodeGen() {
        }

        /**
         * Same rule as the exact-profile guard: doOthers refuses typed values whose own case is
         * not yet active.
         */
        private boolean fallbackGuard(int state, Node node, Object value, PythonBuiltinClassType type) {
            if (((state & 0b1)) == 0 && value instanceof PythonBuiltinClassType) {
            } else if (((state & 0b10)) == 0 && value instanceof PythonBuiltinClass) {
            } else {
                return true;
            }
            return false;
        }

        /**
         * InliningRoot is a host-compiler directive on this entry point. The node argument is not
         * used to locate state: every case call receives this, matching the static INLINED_PROFILE
         * bound to this class's field.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        boolean execute(Node node, Object value, PythonBuiltinClassType type) {
            // A plain field read works because this node owns its state.
            int state = state_0_;
            // Bits 3-4 hold INLINED_PROFILE's data, so only the three case bits are tested.
            if ((state & 0b111) != 0 /* is-active */) {
                if ((state & 0b1) != 0 /* is-active doType(Node, PythonBuiltinClassType, PythonBuiltinClassType, InlinedConditionProfile) */ && value instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType typedValue = ((PythonBuiltinClassType) value);
                    // Delegates to IsBuiltinClassExactProfile with this node and the shared static
                    // profile.
                    return BuiltinClassProfiles.IsBuiltinClassExactProfile.doType(this, typedValue, type, INLINED_PROFILE);
                }
                if ((state & 0b10) != 0 /* is-active doClass(Node, PythonBuiltinClass, PythonBuiltinClassType, InlinedConditionProfile) */ && value instanceof PythonBuiltinClass) {
                    PythonBuiltinClass typedClass = ((PythonBuiltinClass) value);
                    return BuiltinClassProfiles.IsBuiltinClassExactProfile.doClass(this, typedClass, type, INLINED_PROFILE);
                }
                if ((state & 0b100) != 0 /* is-active doOthers(Object, PythonBuiltinClassType) */ && (fallbackGuard(state, node, value, type))) {
                    // The catch-all case, reached only after fallbackGuard has checked that no
                    // typed case is still inactive for this value.
                    return BuiltinClassProfiles.IsBuiltinClassExactProfile.doOthers(value, type);
                }
            }
            // state_0_ is CompilationFinal, so compiled code is invalidated before the slow path
            // writes it.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, value, type);
        }

        /**
         * Writes state_0_ directly. Each bit, once set, stays set, and profile bits 3-4 are kept
         * by the OR.
         */
        private boolean executeAndSpecialize(Node node, Object value, PythonBuiltinClassType type) {
            int state = state_0_;
            if (value instanceof PythonBuiltinClassType) {
                PythonBuiltinClassType typedValue = ((PythonBuiltinClassType) value);
                state = state | 0b1 /* add-active doType(Node, PythonBuiltinClassType, PythonBuiltinClassType, InlinedConditionProfile) */;
                state_0_ = state;
                return BuiltinClassProfiles.IsBuiltinClassExactProfile.doType(this, typedValue, type, INLINED_PROFILE);
            }
            if (value instanceof PythonBuiltinClass) {
                PythonBuiltinClass typedClass = ((PythonBuiltinClass) value);
                state = state | 0b10 /* add-active doClass(Node, PythonBuiltinClass, PythonBuiltinClassType, InlinedConditionProfile) */;
                state_0_ = state;
                return BuiltinClassProfiles.IsBuiltinClassExactProfile.doClass(this, typedClass, type, INLINED_PROFILE);
            }
            {
                state = state | 0b100 /* add-active doOthers(Object, PythonBuiltinClassType) */;
                state_0_ = state;
                return BuiltinClassProfiles.IsBuiltinClassExactProfile.doOthers(value, type);
            }
        }

        /**
         * Inlined form of the same profile: identical decisions, but the state lives in the host
         * node, and the condition profile is built per wrapper over the host's bits 3-4.
         */
        @DenyReplace
        @GeneratedBy(BuiltinClassProfiles.InlineIsBuiltinClassProfile.class)
        private static final class Inlined extends BuiltinClassProfiles.InlineIsBuiltinClassProfile implements UnadoptableNode {

            /**
             * Accessor to the host's 5 bits, laid out like IsBuiltinClassExactProfile's.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Condition profile over bits 3-4 of the host's word, passed to doType and doClass.
             */
            private final InlinedConditionProfile profile;

            private boolean fallbackGuard(int state, Node node, Object value, PythonBuiltinClassType type) {
                if (((state & 0b1)) == 0 && value instanceof PythonBuiltinClassType) {
                } else if (((state & 0b10)) == 0 && value instanceof PythonBuiltinClass) {
                } else {
                    return true;
                }
                return false;
            }

            /**
             * Same case order as the standalone execute, but the host node goes to the delegated
             * methods because the state belongs to the host.
             */
            @Override
            boolean execute(Node node, Object value, PythonBuiltinClassType type) {
                int state = state_0_.get(node);
                if ((state & 0b111) != 0 /* is-active */) {
                    if ((state & 0b1) != 0 /* is-active doType(Node, PythonBuiltinClassType, PythonBuiltinClassType, InlinedConditionProfile) */ && value instanceof PythonBuiltinClassType) {
                        PythonBuiltinClassType typedValue = ((PythonBuiltinClassType) value);
                        return BuiltinClassProfiles.IsBuiltinClassExactProfile.doType(node, typedValue, type, this.profile);
                    }
                    if ((state & 0b10) != 0 /* is-active doClass(Node, PythonBuiltinClass, PythonBuiltinClassType, InlinedConditionProfile) */ && value instanceof PythonBuiltinClass) {
                        PythonBuiltinClass typedClass = ((PythonBuiltinClass) value);
                        return BuiltinClassProfiles.IsBuiltinClassExactProfile.doClass(node, typedClass, type, this.profile);
                    }
                    if ((state & 0b100) != 0 /* is-active doOthers(Object, PythonBuiltinClassType) */ && (fallbackGuard(state, node, value, type))) {
                        return BuiltinClassProfiles.IsBuiltinClassExactProfile.doOthers(value, type);
                    }
                }
                // Invalidate before the host's bits change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, value, type);
            }

            /**
             * Same slow path as the standalone node, writing through the accessor into the host.
             */
            private boolean executeAndSpecialize(Node node, Object value, PythonBuiltinClassType type) {
                int state = state_0_.get(node);
                if (value instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType typedValue = ((PythonBuiltinClassType) value);
                    state = state | 0b1 /* add-active doType(Node, PythonBuiltinClassType, PythonBuiltinClassType, InlinedConditionProfile) */;
                    state_0_.set(node, state);
                    return BuiltinClassProfiles.IsBuiltinClassExactProfile.doType(node, typedValue, type, this.profile);
                }
                if (value instanceof PythonBuiltinClass) {
                    PythonBuiltinClass typedClass = ((PythonBuiltinClass) value);
                    state = state | 0b10 /* add-active doClass(Node, PythonBuiltinClass, PythonBuiltinClassType, InlinedConditionProfile) */;
                    state_0_.set(node, state);
                    return BuiltinClassProfiles.IsBuiltinClassExactProfile.doClass(node, typedClass, type, this.profile);
                }
                {
                    state = state | 0b100 /* add-active doOthers(Object, PythonBuiltinClassType) */;
                    state_0_.set(node, state);
                    return BuiltinClassProfiles.IsBuiltinClassExactProfile.doOthers(value, type);
                }
            }

            /**
             * Reserves 5 bits at target field 0 and splits off bits 3-4 for the profile, as
             * IsBuiltinClassExactProfile does.
             */
            private Inlined(InlineSupport.InlineTarget target0) {
                assert target0.getTargetClass().isAssignableFrom(BuiltinClassProfiles.InlineIsBuiltinClassProfile.class);
                this.state_0_ = target0.getState(0, 5);
                this.profile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(3, 2)}));
            }

        }

        /**
         * Returns a new standalone node with state 0, so its first execute always takes the slow
         * path.
         */
        @NeverDefault
        public static BuiltinClassProfiles.InlineIsBuiltinClassProfile create() {
            return new InlineIsBuiltinClassProfileNodeGen();
        }

        /**
         * Host must reserve 5 state bits.
         */
        @NeverDefault
        public static BuiltinClassProfiles.InlineIsBuiltinClassProfile inline(@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class) InlineSupport.InlineTarget target0) {
            return new InlineIsBuiltinClassProfileNodeGen.Inlined(target0);
        }
    }

    /**
     * Factory for IsAnyBuiltinObjectProfile, which passes a GetClassNode and an
     * IsAnyBuiltinClassProfile to doIt. It has no standalone node: callers either inline it into
     * 15 state bits plus two reference slots or use the uncached singleton.
     */
    @GeneratedBy(BuiltinClassProfiles.IsAnyBuiltinObjectProfile.class)
    public static final class IsAnyBuiltinObjectProfileNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Inlined form: holds only accessors and the two nested inlined nodes built over them.
         */
        @DenyReplace
        @GeneratedBy(BuiltinClassProfiles.IsAnyBuiltinObjectProfile.class)
        private static final class Inlined extends BuiltinClassProfiles.IsAnyBuiltinObjectProfile implements UnadoptableNode {

            /**
             * 15-bit word: bits 0-11 belong to GetClassNode, bits 12-14 to the nested class
             * profile's three case bits.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Reference slot owned by GetClassNode. This profile never reads it; it only hands it
             * on.
             */
            private final InlineSupport.ReferenceField<Node> getClassNode__field1_;
            /**
             * Second reference slot, also handed on to GetClassNode only.
             */
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> getClassNode__field2_;
            /**
             * GetClassNode inlined over bits 0-11 and both reference slots.
             */
            private final GetClassNode getClassNode;
            /**
             * IsAnyBuiltinClassProfile inlined over bits 12-14, so its bit 0 is bit 12 of the host
             * word. Example: doType active alone shows up as 4096 in the host state.
             */
            private final BuiltinClassProfiles.IsAnyBuiltinClassProfile isAnyBuiltinClass;

            /**
             * No case selection of its own: every call goes straight to doIt with the two nested
             * nodes, which manage their own bits.
             */
            @Override
            boolean execute(Node node, Object value) {
                // Assertion-only check that the host node holds every field. state_0_ appears
                // twice because both nested nodes use it.
                assert InlineSupport.validate(node, this.state_0_, this.getClassNode__field1_, this.getClassNode__field2_, this.state_0_);
                return doIt(node, value, this.getClassNode, this.isAnyBuiltinClass);
            }

            /**
             * Field order on the target is state, then the Node slot, then the
             * GetRegisteredClassNode slot, as inline() declares.
             */
            private Inlined(InlineSupport.InlineTarget target0) {
                assert target0.getTargetClass().isAssignableFrom(BuiltinClassProfiles.IsAnyBuiltinObjectProfile.class);
                // 12 bits for GetClassNode plus 3 for the class profile makes 15.
                this.state_0_ = target0.getState(0, 15);
                this.getClassNode__field1_ = target0.getReference(1, Node.class);
                this.getClassNode__field2_ = target0.getReference(2, GetRegisteredClassNode.class);
                this.getClassNode = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(0, 12), getClassNode__field1_, getClassNode__field2_}));
                // The nested profile's own 3-bit accessor is built from this sub-range, so it
                // never touches GetClassNode's bits.
                this.isAnyBuiltinClass = IsAnyBuiltinClassProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsAnyBuiltinClassProfile.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(12, 3)}));
            }

        }

        /**
         * Uncached form: it keeps no state and no child slots.
         */
        @DenyReplace
        @GeneratedBy(BuiltinClassProfiles.IsAnyBuiltinObjectProfile.class)
        private static final class Uncached extends BuiltinClassProfiles.IsAnyBuiltinObjectProfile implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            boolean execute(Node node, Object value) {
                // Uses the uncached GetClassNode and the uncached IsAnyBuiltinClassProfile
                // singleton from this file.
                return doIt(node, value, GetClassNode.getUncached(), IsAnyBuiltinClassProfileNodeGen.getUncached());
            }

        }

        @NeverDefault
        public static BuiltinClassProfiles.IsAnyBuiltinObjectProfile getUncached() {
            return UNCACHED;
        }

        /**
         * Reserves 15 bits and two slots, in this order.
         */
        @NeverDefault
        public static BuiltinClassProfiles.IsAnyBuiltinObjectProfile inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 15, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target0) {
            return new IsAnyBuiltinObjectProfileNodeGen.Inlined(target0);
        }
    }

    /**
     * Factory and standalone node for IsBuiltinObjectExactProfile: a GetClassNode and an
     * IsBuiltinClassExactProfile sharing a 17-bit word, bits 0-11 and 12-16. The standalone node
     * keeps the state and both child slots as its own fields, and static inlined nodes operate on
     * them.
     */
    @GeneratedBy(BuiltinClassProfiles.IsBuiltinObjectExactProfile.class)
    public static final class IsBuiltinObjectExactProfileNodeGen extends BuiltinClassProfiles.IsBuiltinObjectExactProfile {

        /**
         * Updater for this class's own state_0_, found by name; the string must match the field
         * declared below.
         */
        private static final InlineSupport.StateField STATE_0_IsBuiltinObjectExactProfile_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Static GetClassNode bound by name to bits 0-11 of state_0_ and to the two child fields.
         * Being static, it holds no node data and works on whichever node it is given, which is
         * why execute passes this.
         */
        private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{
                STATE_0_IsBuiltinObjectExactProfile_UPDATER.subUpdater(0, 12),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)}));
        /**
         * Static exact class profile over bits 12-16: three case bits at 12-14 and its condition
         * profile at 15-16.
         */
        private static final BuiltinClassProfiles.IsBuiltinClassExactProfile INLINED_IS_BUILTIN_CLASS_ = IsBuiltinClassExactProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassExactProfile.class, new InlineSupport.InlinableField[]{
                STATE_0_IsBuiltinObjectExactProfile_UPDATER.subUpdater(12, 5)}));
        /**
         * Shared stateless instance returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Packed bits of both nested nodes. Because of CompilationFinal, compiled code sees the
         * value as a constant.
         */
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        /**
         * Child slot filled through the inlined GetClassNode, not by this class.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getClassNode__field1_;
        /**
         * Second child slot for GetClassNode, typed GetRegisteredClassNode.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private GetRegisteredClassNode getClassNode__field2_;

        /**
         * Private; instances come only from create().
         */
        private IsBuiltinObjectExactProfileNodeGen() {
        }

        /**
         * The node parameter is ignored. doIt receives this, so the static inlined nodes read and
         * write this instance's fields.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        boolean execute(Node node, Object value, PythonBuiltinClassType type) {
            return doIt(this, value, type, INLINED_GET_CLASS_NODE_, INLINED_IS_BUILTIN_CLASS_);
        }

        /**
         * Inlined form of the same profile, for hosts that reserve 17 bits and two slots.
         */
        @DenyReplace
        @GeneratedBy(BuiltinClassProfiles.IsBuiltinObjectExactProfile.class)
        private static final class Inlined extends BuiltinClassProfiles.IsBuiltinObjectExactProfile implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> getClassNode__field1_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> getClassNode__field2_;
            private final GetClassNode getClassNode;
            private final BuiltinClassProfiles.IsBuiltinClassExactProfile isBuiltinClass;

            @Override
            boolean execute(Node node, Object value, PythonBuiltinClassType type) {
                // Assertion-only check that the host carries the state word and both GetClassNode
                // slots.
                assert InlineSupport.validate(node, this.state_0_, this.getClassNode__field1_, this.getClassNode__field2_, this.state_0_);
                return doIt(node, value, type, this.getClassNode, this.isBuiltinClass);
            }

            private Inlined(InlineSupport.InlineTarget target0) {
                assert target0.getTargetClass().isAssignableFrom(BuiltinClassProfiles.IsBuiltinObjectExactProfile.class);
                // 12 bits for GetClassNode plus 5 for the exact profile makes 17.
                this.state_0_ = target0.getState(0, 17);
                this.getClassNode__field1_ = target0.getReference(1, Node.class);
                this.getClassNode__field2_ = target0.getReference(2, GetRegisteredClassNode.class);
                // The class lookup gets bits 0-11 and both slots.
                this.getClassNode = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(0, 12), getClassNode__field1_, getClassNode__field2_}));
                // The exact profile gets bits 12-16, so its condition profile ends up at bits
                // 15-16 of the host word.
                this.isBuiltinClass = IsBuiltinClassExactProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassExactProfile.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(12, 5)}));
            }

        }

        /**
         * Uncached form without state or child slots.
         */
        @DenyReplace
        @GeneratedBy(BuiltinClassProfiles.IsBuiltinObjectExactProfile.class)
        private static final class Uncached extends BuiltinClassProfiles.IsBuiltinObjectExactProfile implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            boolean execute(Node node, Object value, PythonBuiltinClassType type) {
                // Takes the uncached exact profile from
                // BuiltinClassProfiles.IsBuiltinClassExactProfile.getUncached() together with the
                // uncached GetClassNode.
                return doIt(node, value, type, GetClassNode.getUncached(), BuiltinClassProfiles.IsBuiltinClassExactProfile.getUncached());
            }

        }

        /**
         * New standalone node with state 0 and empty child slots.
         */
        @NeverDefault
        public static BuiltinClassProfiles.IsBuiltinObjectExactProfile create() {
            return new IsBuiltinObjectExactProfileNodeGen();
        }

        @NeverDefault
        public static BuiltinClassProfiles.IsBuiltinObjectExactProfile getUncached() {
            return UNCACHED;
        }

        /**
         * Reserves 17 bits and two slots, in this order.
         */
        @NeverDefault
        public static BuiltinClassProfiles.IsBuiltinObjectExactProfile inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 17, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target0) {
            return new IsBuiltinObjectExactProfileNodeGen.Inlined(target0);
        }
    }

    /**
     * Factory for IsOtherBuiltinObjectProfile: GetClassNode over bits 0-11 and
     * IsOtherBuiltinClassProfile over bits 12-14, 15 bits and two reference slots in all. Only
     * inlined and uncached forms exist.
     */
    @GeneratedBy(BuiltinClassProfiles.IsOtherBuiltinObjectProfile.class)
    public static final class IsOtherBuiltinObjectProfileNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        /**
         * Inlined form: accessors plus two nested inlined nodes, with no state of its own beyond
         * theirs.
         */
        @DenyReplace
        @GeneratedBy(BuiltinClassProfiles.IsOtherBuiltinObjectProfile.class)
        private static final class Inlined extends BuiltinClassProfiles.IsOtherBuiltinObjectProfile implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> getClassNode__field1_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> getClassNode__field2_;
            private final GetClassNode getClassNode;
            private final BuiltinClassProfiles.IsOtherBuiltinClassProfile isOtherBuiltinClass;

            /**
             * Passes both the value and the expected type to doIt along with the nested nodes;
             * case selection happens inside them.
             */
            @Override
            boolean execute(Node node, Object value, PythonBuiltinClassType type) {
                // state_0_ appears twice because the class lookup and the class profile each use a
                // part of it.
                assert InlineSupport.validate(node, this.state_0_, this.getClassNode__field1_, this.getClassNode__field2_, this.state_0_);
                return doIt(node, value, type, this.getClassNode, this.isOtherBuiltinClass);
            }

            private Inlined(InlineSupport.InlineTarget target0) {
                assert target0.getTargetClass().isAssignableFrom(BuiltinClassProfiles.IsOtherBuiltinObjectProfile.class);
                // 12 bits for GetClassNode plus 3 for IsOtherBuiltinClassProfile makes 15.
                this.state_0_ = target0.getState(0, 15);
                this.getClassNode__field1_ = target0.getReference(1, Node.class);
                this.getClassNode__field2_ = target0.getReference(2, GetRegisteredClassNode.class);
                this.getClassNode = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(0, 12), getClassNode__field1_, getClassNode__field2_}));
                // The nested profile's case bits sit at bits 12-14 of the host word.
                this.isOtherBuiltinClass = IsOtherBuiltinClassProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsOtherBuiltinClassProfile.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(12, 3)}));
            }

        }

        /**
         * Uncached form for calls outside a cached node tree.
         */
        @DenyReplace
        @GeneratedBy(BuiltinClassProfiles.IsOtherBuiltinObjectProfile.class)
        private static final class Uncached extends BuiltinClassProfiles.IsOtherBuiltinObjectProfile implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            boolean execute(Node node, Object value, PythonBuiltinClassType type) {
                // Uses the uncached GetClassNode and this file's uncached
                // IsOtherBuiltinClassProfile.
                return doIt(node, value, type, GetClassNode.getUncached(), IsOtherBuiltinClassProfileNodeGen.getUncached());
            }

        }

        @NeverDefault
        public static BuiltinClassProfiles.IsOtherBuiltinObjectProfile getUncached() {
            return UNCACHED;
        }

        /**
         * Reserves 15 bits and two slots, in this order.
         */
        @NeverDefault
        public static BuiltinClassProfiles.IsOtherBuiltinObjectProfile inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 15, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target0) {
            return new IsOtherBuiltinObjectProfileNodeGen.Inlined(target0);
        }
    }

    /**
     * Factory and standalone node for IsBuiltinObjectProfile: GetClassNode plus
     * IsBuiltinClassProfile, which needs a third child slot for its IsSubtypeNode. Bits 0-11 go to
     * the class lookup and bits 12-16 to the profile (case bits 12-14, condition profile 15-16).
     */
    @GeneratedBy(BuiltinClassProfiles.IsBuiltinObjectProfile.class)
    public static final class IsBuiltinObjectProfileNodeGen extends BuiltinClassProfiles.IsBuiltinObjectProfile {

        /**
         * Updater for this class's state_0_, found by field name.
         */
        private static final InlineSupport.StateField STATE_0_IsBuiltinObjectProfile_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Static GetClassNode over bits 0-11 and the two slots named below.
         */
        private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{
                STATE_0_IsBuiltinObjectProfile_UPDATER.subUpdater(0, 12),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)}));
        /**
         * Static IsBuiltinClassProfile over bits 12-16 and the isBuiltinClassProfile__field1_
         * slot, where its doOthers case stores the IsSubtypeNode it creates.
         */
        private static final BuiltinClassProfiles.IsBuiltinClassProfile INLINED_IS_BUILTIN_CLASS_PROFILE_ = IsBuiltinClassProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassProfile.class, new InlineSupport.InlinableField[]{
                STATE_0_IsBuiltinObjectProfile_UPDATER.subUpdater(12, 5),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isBuiltinClassProfile__field1_", IsSubtypeNode.class)}));
        /**
         * Shared stateless instance returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Packed bits for both nested nodes; CompilationFinal, like the other standalone state
         * words.
         */
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        /**
         * Child slot used through the inlined GetClassNode.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node getClassNode__field1_;
        /**
         * Second GetClassNode child slot.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private GetRegisteredClassNode getClassNode__field2_;
        /**
         * Empty until the nested profile first activates doOthers, which then inserts an
         * IsSubtypeNode under this node and stores it here.
         */
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private IsSubtypeNode isBuiltinClassProfile__field1_;

        /**
         * Private; instances come only from create().
         */
        private IsBuiltinObjectProfileNodeGen() {
        }

        /**
         * As in the exact variant, the node parameter is ignored and this is passed, so the static
         * nested nodes act on this instance's fields.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        boolean execute(Node node, Object value, PythonBuiltinClassType type) {
            return doIt(this, value, type, INLINED_GET_CLASS_NODE_, INLINED_IS_BUILTIN_CLASS_PROFILE_);
        }

        /**
         * Inlined form for hosts that reserve 17 bits and three reference slots.
         */
        @DenyReplace
        @GeneratedBy(BuiltinClassProfiles.IsBuiltinObjectProfile.class)
        private static final class Inlined extends BuiltinClassProfiles.IsBuiltinObjectProfile implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> getClassNode__field1_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> getClassNode__field2_;
            /**
             * Fourth target field, passed on to the nested IsBuiltinClassProfile as its
             * IsSubtypeNode slot.
             */
            private final InlineSupport.ReferenceField<IsSubtypeNode> isBuiltinClassProfile__field1_;
            private final GetClassNode getClassNode;
            private final BuiltinClassProfiles.IsBuiltinClassProfile isBuiltinClassProfile;

            @Override
            boolean execute(Node node, Object value, PythonBuiltinClassType type) {
                // Assertion-only check covering the state word and all three reference slots.
                assert InlineSupport.validate(node, this.state_0_, this.getClassNode__field1_, this.getClassNode__field2_, this.state_0_, this.isBuiltinClassProfile__field1_);
                return doIt(node, value, type, this.getClassNode, this.isBuiltinClassProfile);
            }

            private Inlined(InlineSupport.InlineTarget target0) {
                assert target0.getTargetClass().isAssignableFrom(BuiltinClassProfiles.IsBuiltinObjectProfile.class);
                // 12 bits for GetClassNode plus 5 for the class profile makes 17.
                this.state_0_ = target0.getState(0, 17);
                this.getClassNode__field1_ = target0.getReference(1, Node.class);
                this.getClassNode__field2_ = target0.getReference(2, GetRegisteredClassNode.class);
                // Field index 3 must stay after the two GetClassNode slots, matching the
                // RequiredFields order on inline().
                this.isBuiltinClassProfile__field1_ = target0.getReference(3, IsSubtypeNode.class);
                this.getClassNode = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(0, 12), getClassNode__field1_, getClassNode__field2_}));
                // The nested profile gets bits 12-16 and the IsSubtypeNode slot, in the order its
                // own inline() requires.
                this.isBuiltinClassProfile = IsBuiltinClassProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassProfile.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(12, 5), isBuiltinClassProfile__field1_}));
            }

        }

        /**
         * Uncached form: no state and no child slots.
         */
        @DenyReplace
        @GeneratedBy(BuiltinClassProfiles.IsBuiltinObjectProfile.class)
        private static final class Uncached extends BuiltinClassProfiles.IsBuiltinObjectProfile implements UnadoptableNode {

            @CompilerDirectives.TruffleBoundary
            @Override
            boolean execute(Node node, Object value, PythonBuiltinClassType type) {
                // The nested profile is the uncached one from
                // BuiltinClassProfiles.IsBuiltinClassProfile.getUncached().
                return doIt(node, value, type, GetClassNode.getUncached(), BuiltinClassProfiles.IsBuiltinClassProfile.getUncached());
            }

        }

        /**
         * New standalone node with state 0 and all child slots empty.
         */
        @NeverDefault
        public static BuiltinClassProfiles.IsBuiltinObjectProfile create() {
            return new IsBuiltinObjectProfileNodeGen();
        }

        @NeverDefault
        public static BuiltinClassProfiles.IsBuiltinObjectProfile getUncached() {
            return UNCACHED;
        }

        /**
         * Host must provide four fields in this order: 17 state bits, a Node slot, a
         * GetRegisteredClassNode slot, and an IsSubtypeNode slot.
         */
        @NeverDefault
        public static BuiltinClassProfiles.IsBuiltinObjectProfile inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 17, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = IsSubtypeNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target0) {
            return new IsBuiltinObjectProfileNodeGen.Inlined(target0);
        }
    }
}
