/*
 * Tests whether an object is exactly a float, with a direct path for boxed Double and a generic
 * path that relies on an inlined IsBuiltinObjectExactProfile. The Inlined variant keeps 19 state
 * bits in its host: bits 0 and 1 mark doDouble and doGeneric as active, and bits 2 to 18 belong to
 * the profile, which also uses the host's two reference slots. Once doGeneric is active it accepts
 * every argument, so a state that has it never needs to specialize again, while Uncached picks the
 * handler by type on each call.
 */
package com.oracle.graal.python.lib;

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

@GeneratedBy(PyFloatCheckExactNode.class)
public final class PyFloatCheckExactNodeGen {

    /**
     * Stateless shared instance for uncached use.
     */
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static PyFloatCheckExactNode getUncached() {
        return UNCACHED;
    }

    /**
     * The 19 bits cover two handler bits plus the profile's 17; the Node and
     * GetRegisteredClassNode slots are handed straight to the profile.
     */
    @NeverDefault
    public static PyFloatCheckExactNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 19), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class), @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = GetRegisteredClassNode.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyFloatCheckExactNode.class)
    @DenyReplace
    private static final class Inlined extends PyFloatCheckExactNode implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<Node> genericIsBuiltinField1;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> genericIsBuiltinField2;
        /**
         * Built once per Inlined instance and bound to the host's fields, so its state is per host
         * node, not per Inlined.
         */
        private final BuiltinClassProfiles.IsBuiltinObjectExactProfile genericIsBuiltin;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyFloatCheckExactNode.class);
            this.state_0_ = target.getState(0, 19);
            this.genericIsBuiltinField1 = target.getReference(1, Node.class);
            this.genericIsBuiltinField2 = target.getReference(2, GetRegisteredClassNode.class);
            // The inlined profile uses state bits 2..18 after the two specialization bits.
            this.genericIsBuiltin = BuiltinClassProfilesFactory.IsBuiltinObjectExactProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectExactProfile.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(2, 17), genericIsBuiltinField1, genericIsBuiltinField2}));
        }

        @Override
        public boolean execute(Node node, Object objectArg) {
            int state_0 = state_0_.get(node);
            // Zero in both low bits means no handler is active yet; the profile's bits above are
            // not looked at here.
            if ((state_0 & 0b11) != 0 /* is-active doDouble(Double) || doGeneric(Node, Object, IsBuiltinObjectExactProfile) */) {
                if ((state_0 & 0b1) != 0 /* is-active doDouble(Double) */ && objectArg instanceof Double) {
                    Double objectArgCasted_ = (Double) objectArg;
                    return PyFloatCheckExactNode.doDouble(objectArgCasted_);
                }
                // doGeneric has no type guard, so it also handles Double when bit 0 is unset.
                // Example: a first call with a string sets state 0b10; a later Double finds bit 0
                // clear, bit 1 set, and goes to doGeneric without specializing.
                if ((state_0 & 0b10) != 0 /* is-active doGeneric(Node, Object, IsBuiltinObjectExactProfile) */) {
                    // Runs only with assertions enabled, checking the host node against the state
                    // and reference fields the profile uses.
                    assert (InlineSupport.validate(node, state_0_, genericIsBuiltinField1, new InlineSupport.InlinableField[]{genericIsBuiltinField2}));
                    return PyFloatCheckExactNode.doGeneric(node, objectArg, genericIsBuiltin);
                }
            }
            // Reached only while no handler accepts the argument; compiled code is invalidated
            // because the state is about to change.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, objectArg);
        }

        /**
         * A Double activates doDouble; anything else activates doGeneric, after which execute
         * never reaches this method again.
         */
        private boolean executeAndSpecialize(Node node, Object objectArg) {
            int state_0 = state_0_.get(node);
            if (objectArg instanceof Double) {
                Double objectArgCasted_ = (Double) objectArg;
                state_0 = state_0 | 0b1 /* add-active doDouble(Double) */;
                state_0_.set(node, state_0);
                return PyFloatCheckExactNode.doDouble(objectArgCasted_);
            } else {
                state_0 = state_0 | 0b10 /* add-active doGeneric(Node, Object, IsBuiltinObjectExactProfile) */;
                state_0_.set(node, state_0);
                assert (InlineSupport.validate(node, state_0_, genericIsBuiltinField1, new InlineSupport.InlinableField[]{genericIsBuiltinField2}));
                return PyFloatCheckExactNode.doGeneric(node, objectArg, genericIsBuiltin);
            }
        }

    }
    @GeneratedBy(PyFloatCheckExactNode.class)
    @DenyReplace
    private static final class Uncached extends PyFloatCheckExactNode implements UnadoptableNode {

        @Override
        @CompilerDirectives.TruffleBoundary
        public boolean execute(Node node, Object objectArg) {
            if (objectArg instanceof Double) {
                Double objectArgCasted_ = (Double) objectArg;
                return PyFloatCheckExactNode.doDouble(objectArgCasted_);
            }
            // Non-Double values use the profile's uncached instance with the caller's node.
            return PyFloatCheckExactNode.doGeneric(node, objectArg, BuiltinClassProfiles.IsBuiltinObjectExactProfile.getUncached());
        }

    }
}
