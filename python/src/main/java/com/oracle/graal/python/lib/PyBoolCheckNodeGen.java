/*
 * Runs a Python bool check in one of two forms: a shared uncached instance that tests the
 * argument's Java type on every call, and an inlined form that keeps its state in fields owned by
 * the caller's node. Boolean values go to doBool, PInt values go to doPInt with an
 * exact-builtin-class profile, and anything else goes to other. The inlined execute only tries
 * cases whose bits are already set. Any miss drops to the interpreter, where executeAndSpecialize
 * sets the matching bit and runs that case.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.ints.PInt;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

@GeneratedBy(PyBoolCheckNode.class)
@SuppressWarnings("unused")
public final class PyBoolCheckNodeGen {

    @NeverDefault
    public static PyBoolCheckNode getUncached() {
        // The node cannot be adopted into a tree and keeps no state, so callers pass their own
        // node as inliningTarget.
        return Uncached.INSTANCE;
    }

    @NeverDefault
    public static PyBoolCheckNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 20, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
        // Field order is fixed: index 0 is the 20-bit state, and indexes 1 and 2 are the
        // references handed on to the PInt profile.
        return new Inlined(inlineTarget);
    }

    @DenyReplace
    @GeneratedBy(PyBoolCheckNode.class)
    private static final class Uncached extends PyBoolCheckNode implements UnadoptableNode {

        static final Uncached INSTANCE = new Uncached();

        @Override
        @CompilerDirectives.TruffleBoundary
        public boolean execute(Node inliningTarget, Object obj) {
            // The order matches executeAndSpecialize: Boolean first, then PInt, then any other
            // object.
            if (obj instanceof Boolean) {
                boolean obj_ = (boolean) obj;
                return PyBoolCheckNode.doBool(obj_);
            } else if (obj instanceof PInt) {
                PInt obj_ = (PInt) obj;
                // The uncached profile is fetched on each call because this node has nowhere to
                // cache one.
                return PyBoolCheckNode.doPInt(inliningTarget, obj_, BuiltinClassProfiles.IsBuiltinObjectExactProfile.getUncached());
            } else {
                return PyBoolCheckNode.other(obj);
            }
        }
    }

    @DenyReplace
    @GeneratedBy(PyBoolCheckNode.class)
    private static final class Inlined extends PyBoolCheckNode implements UnadoptableNode {

        /**
         * Bit 0 marks the Boolean case, bit 1 the PInt case and bit 2 the fallback case; the
         * higher bits belong to pIntProfile.
         */
        private final InlineSupport.StateField state_field;
        private final InlineSupport.ReferenceField<Node> pIntProfileNodeField;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> pIntProfileClassNodeField;
        /**
         * The profile is built once over a slice of state_field and both reference fields, so its
         * data lives in the caller's node rather than in this object.
         */
        private final BuiltinClassProfiles.IsBuiltinObjectExactProfile pIntProfile;

        private Inlined(InlineSupport.InlineTarget inlineTarget) {
            super();
            assert inlineTarget.getTargetClass().isAssignableFrom(PyBoolCheckNode.class);
            this.state_field = inlineTarget.getState(0, 20);
            this.pIntProfileNodeField = inlineTarget.getReference(1, Node.class);
            this.pIntProfileClassNodeField = inlineTarget.getReference(2, GetRegisteredClassNode.class);
            // the profile keeps its own state in bits 3..19 of this node's state
            this.pIntProfile = BuiltinClassProfilesFactory.IsBuiltinObjectExactProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectExactProfile.class,
                    new InlineSupport.InlinableField[]{state_field.subUpdater(3, 17), pIntProfileNodeField, pIntProfileClassNodeField}));
        }

        /**
         * An object is rejected only if it belongs to a case that is not enabled yet, so the
         * fallback cannot absorb a Boolean or PInt that should enable its own case. Example: with
         * state 0b100, a Boolean fails here and execute goes on to executeAndSpecialize, which
         * sets bit 0.
         */
        private boolean fallbackGuard(int $state, Node $root, Object obj) {
            if ((($state) & 0b1) == 0 /* is-not boolean(obj) */ && (obj) instanceof Boolean) {
                return false;
            }
            if ((($state) & 0b10) == 0 /* is-not PInt(obj) */ && (obj) instanceof PInt) {
                return false;
            }
            return true;
        }

        @Override
        public boolean execute(Node inliningTarget, Object obj) {
            int $state = state_field.get(inliningTarget);
            // Only the low three bits are case bits, and the profile's higher bits are ignored
            // when deciding whether any case is active.
            if (($state & 0b111) != 0 /* is-active */) {
                if ((($state) & 0b1) != 0 /* is-single-state */ && (obj) instanceof Boolean) {
                    boolean obj_ = (boolean) (Boolean) (obj);
                    return doBool(obj_);
                } else if ((($state) & 0b10) != 0 /* is-single-state */ && (obj) instanceof PInt) {
                    PInt obj_ = (PInt) (PInt) (obj);
                    // This assertion-only check tests the state and reference fields against
                    // inliningTarget before the profile reads them.
                    assert InlineSupport.validate(inliningTarget, state_field, pIntProfileNodeField, new InlineSupport.InlinableField[]{pIntProfileClassNodeField});
                    return doPInt(inliningTarget, obj_, pIntProfile);
                } else if ((($state) & 0b100) != 0 /* is-single-state */ && fallbackGuard($state, inliningTarget, obj)) {
                    return PyBoolCheckNode.other(obj);
                }
            }
            // This point is reached on the first call or when the argument's case is not enabled
            // yet; compiled code is invalidated because the state is about to change.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, obj);
        }

        /**
         * The state is reread here and exactly one case bit is ORed in, so enabled cases
         * accumulate and are never cleared; the state is written before the case method runs.
         */
        private boolean executeAndSpecialize(Node inliningTarget, Object obj) {
            int $state = state_field.get(inliningTarget);
            if (obj instanceof Boolean) {
                boolean obj_ = (boolean) obj;
                $state = $state | 0b1 /* add-single-state */;
                state_field.set(inliningTarget, $state);
                return doBool(obj_);
            } else if (obj instanceof PInt) {
                PInt obj_ = (PInt) obj;
                $state = $state | 0b10 /* add-single-state */;
                state_field.set(inliningTarget, $state);
                assert InlineSupport.validate(inliningTarget, state_field, pIntProfileNodeField, new InlineSupport.InlinableField[]{pIntProfileClassNodeField});
                return doPInt(inliningTarget, obj_, pIntProfile);
            } else {
                // An object that is neither Boolean nor PInt enables the fallback, which then
                // serves all such objects through fallbackGuard.
                $state = $state | 0b100 /* add-single-state */;
                state_field.set(inliningTarget, $state);
                return PyBoolCheckNode.other(obj);
            }
        }
    }
}
