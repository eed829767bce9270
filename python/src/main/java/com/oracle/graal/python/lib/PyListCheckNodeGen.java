/*
 * Tests whether a value counts as a Python list, using a two-bit state in a host node to remember
 * which cases it has seen. A PList goes to PyListCheckNode.managed; any other value goes to
 * PyListCheckNode.other together with an IsBuiltinObjectProfile stored in the host. execute tries
 * only the cases already turned on and otherwise drops to the interpreter, where
 * executeAndSpecialize turns on the needed case.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyListCheckNode.class)
public final class PyListCheckNodeGen {

    /**
     * Requires a 2-bit state field and one reference field for the profile, read by the
     * constructor at indexes 0 and 1.
     */
    @NeverDefault
    public static PyListCheckNode inline(@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = BuiltinClassProfiles.IsBuiltinObjectProfile.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyListCheckNode.class)
    @DenyReplace
    private static final class Inlined extends PyListCheckNode implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        /**
         * Stays null until the other case is first turned on.
         */
        private final InlineSupport.ReferenceField<BuiltinClassProfiles.IsBuiltinObjectProfile> fallback_isListNode_;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyListCheckNode.class);
            this.state_0_ = target.getState(0, 2);
            this.fallback_isListNode_ = target.getReference(1, BuiltinClassProfiles.IsBuiltinObjectProfile.class);
        }

        @SuppressWarnings("unused")
        private boolean fallbackGuard_(int state_0, Node inliningTarget, Object value) {
            if ((state_0 & 1) == 0 /* managed(Object, PList) not active */) {
                if (value instanceof PList) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean execute(Node inliningTarget, Object value) {
            // State 0 means no case is active yet, so the value goes straight to specialization.
            int state_0 = state_0_.get(inliningTarget);
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0 /* is-active managed(Object, PList) */) {
                    if (value instanceof PList list) {
                        return PyListCheckNode.managed(list);
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active other() */) {
                    BuiltinClassProfiles.IsBuiltinObjectProfile isListNode = fallback_isListNode_.get(inliningTarget);
                    // Guards against the reference not yet being visible even when the state bit
                    // is set.
                    if (isListNode != null) {
                        if (fallbackGuard_(state_0, inliningTarget, value)) {
                            return PyListCheckNode.other(value, isListNode);
                        }
                    }
                }
            }
            // No active case matched, so compiled code that assumed these cases is invalidated
            // before the state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, value);
        }

        private boolean executeAndSpecialize(Node inliningTarget, Object value) {
            int state_0 = state_0_.get(inliningTarget);
            if (value instanceof PList list) {
                // Sets bit 0 without clearing bit 1, so both cases can be active at once.
                state_0_.set(inliningTarget, state_0 | 0b1 /* add-active managed(Object, PList) */);
                return PyListCheckNode.managed(list);
            }
            // insert adopts the new profile as a child of the host node.
            BuiltinClassProfiles.IsBuiltinObjectProfile isListNode = inliningTarget.insert((BuiltinClassProfiles.IsBuiltinObjectProfile.create()));
            isListNode = Objects.requireNonNull(isListNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Makes the profile's earlier writes visible before its reference is published, so
            // another thread never sees a half-built profile.
            VarHandle.storeStoreFence();
            fallback_isListNode_.set(inliningTarget, isListNode);
            // The reference is stored before the state bit, so a reader that sees bit 1 finds the
            // profile already set.
            state_0_.set(inliningTarget, state_0 | 0b10 /* add-active other() */);
            return PyListCheckNode.other(value, isListNode);
        }

    }

}
