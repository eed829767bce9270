/*
 * Decides whether an object counts as a dict by calling PyDictCheckNode.managed for a PDict
 * instance and PyDictCheckNode.other, with an IsBuiltinObjectProfile, for anything else. The
 * inlined variant keeps two flag bits and the profile reference in fields of the host node given
 * to each call, so every call must pass that same node. On a case it has not seen yet, it leaves
 * compiled code and executeAndSpecialize sets the matching bit. The uncached singleton records
 * nothing.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.dict.PDict;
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

@GeneratedBy(PyDictCheckNode.class)
public final class PyDictCheckNodeGen {

    @NeverDefault
    public static PyDictCheckNode getUncached() {
        return PyDictCheckNodeGen.Uncached.INSTANCE;
    }

    /**
     * The host must reserve two state bits, one per path, and one reference slot for the profile;
     * the returned object keeps only accessors, so the data lives in the node passed to execute.
     */
    @NeverDefault
    public static PyDictCheckNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(type = BuiltinClassProfiles.IsBuiltinObjectProfile.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
        return new PyDictCheckNodeGen.Inlined(inlineTarget);
    }

    @GeneratedBy(PyDictCheckNode.class)
    @DenyReplace
    private static final class Inlined extends PyDictCheckNode implements UnadoptableNode {

        /**
         * Bit 0b1 marks the managed path as seen and bit 0b10 the other path; zero means nothing
         * has run yet.
         */
        private final InlineSupport.StateField state;
        private final InlineSupport.ReferenceField<BuiltinClassProfiles.IsBuiltinObjectProfile> isDictFallbackNode;

        private Inlined(InlineSupport.InlineTarget inlineTarget) {
            assert inlineTarget.getTargetClass().isAssignableFrom(PyDictCheckNode.class);
            state = inlineTarget.getState(0, 2);
            isDictFallbackNode = inlineTarget.getReference(1, BuiltinClassProfiles.IsBuiltinObjectProfile.class);
        }

        /**
         * Keeps a PDict off the other path while managed is inactive. With state 0b10, a dict
         * therefore goes to executeAndSpecialize and gains bit 0b1 rather than being handled by
         * other.
         */
        private boolean fallbackGuard_(int state, Node node_, Object object) {
            if ((state & 0b1) == 0 /* is-not managed(..) */ && object instanceof PDict) {
                return false;
            }
            return true;
        }

        @Override
        public boolean execute(Node node, Object object) {
            int state_ = state.get(node);
            if (state_ != 0 /* is-active  */) {
                if ((state_ & 0b1) != 0 /* is-active managed(..) */ && object instanceof PDict) {
                    return PyDictCheckNode.managed((PDict) object);
                }
                if ((state_ & 0b10) != 0 /* is-active other(..) */) {
                    BuiltinClassProfiles.IsBuiltinObjectProfile isDictNode = isDictFallbackNode.get(node);
                    // A null profile sends the call on to specialization instead of passing null
                    // to other.
                    if (isDictNode != null && fallbackGuard_(state_, node, object)) {
                        return PyDictCheckNode.other(object, isDictNode);
                    }
                }
            }
            // Invalidates compiled code because the state is about to change; code compiled on the
            // old bits would otherwise never take the new path.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, object);
        }

        private boolean executeAndSpecialize(Node node, Object object) {
            int state_ = state.get(node);
            if (object instanceof PDict) {
                state_ = state_ | 0b1 /* add-active managed(..) */;
                state.set(node, state_);
                return PyDictCheckNode.managed((PDict) object);
            }
            // Inserting adopts the profile under the host node; a non-PDict reaches here only
            // while bit 0b10 is unset or the profile is still null.
            BuiltinClassProfiles.IsBuiltinObjectProfile isDictNode = node.insert(BuiltinClassProfiles.IsBuiltinObjectProfile.create());
            Objects.requireNonNull(isDictNode,
                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Orders the profile's construction before its reference is stored, so a reader that
            // sees the reference sees a complete profile.
            VarHandle.storeStoreFence();
            isDictFallbackNode.set(node, isDictNode);
            state_ = state_ | 0b10 /* add-active other(..) */;
            state.set(node, state_);
            return PyDictCheckNode.other(object, isDictNode);
        }
    }

    @GeneratedBy(PyDictCheckNode.class)
    @DenyReplace
    private static final class Uncached extends PyDictCheckNode implements UnadoptableNode {

        private Uncached() {
        }

        /**
         * Runs behind a boundary and repeats the same type split without recording any state.
         */
        @Override
        @CompilerDirectives.TruffleBoundary
        public boolean execute(Node node, Object object) {
            if (object instanceof PDict) {
                return PyDictCheckNode.managed((PDict) object);
            }
            return PyDictCheckNode.other(object, BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached());
        }

        static final PyDictCheckNodeGen.Uncached INSTANCE = new PyDictCheckNodeGen.Uncached();
    }
}
