/*
 * Checks whether an object is a bytes object, using either an uncached singleton or an inlined
 * form. PBytes objects and all other non-native objects go to check, while
 * PythonAbstractNativeObject values go to doNative with a builtin-class profile. The inlined form
 * stores three case bits in a caller-owned state field and the native profile in a caller-owned
 * reference field. execute runs only enabled cases; any miss goes to the interpreter, where
 * executeAndSpecialize creates and publishes the profile for native objects, sets one case bit and
 * runs the case.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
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

@GeneratedBy(PyBytesCheckNode.class)
@SuppressWarnings("unused")
public final class PyBytesCheckNodeGen {

    @NeverDefault
    public static PyBytesCheckNode getUncached() {
        // This stateless shared instance cannot be adopted into a tree; native checks get the
        // uncached profile on each call.
        return Uncached.INSTANCE;
    }

    @NeverDefault
    public static PyBytesCheckNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(type = BuiltinClassProfiles.IsBuiltinObjectProfile.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
        // The caller supplies a 3-bit state field at index 0 and a reference field for the profile
        // at index 1.
        return new Inlined(inlineTarget);
    }

    @DenyReplace
    @GeneratedBy(PyBytesCheckNode.class)
    private static final class Uncached extends PyBytesCheckNode implements UnadoptableNode {

        static final Uncached INSTANCE = new Uncached();

        @Override
        @CompilerDirectives.TruffleBoundary
        public boolean execute(Node inliningTarget, Object obj) {
            // The order matches executeAndSpecialize: PBytes first, then native object, then
            // everything else.
            if (obj instanceof PBytes) {
                PBytes obj_ = (PBytes) obj;
                return PyBytesCheckNode.check(obj_);
            } else if (obj instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject obj_ = (PythonAbstractNativeObject) obj;
                return PyBytesCheckNode.doNative(obj_, BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached());
            } else {
                return PyBytesCheckNode.check(obj);
            }
        }
    }

    @DenyReplace
    @GeneratedBy(PyBytesCheckNode.class)
    private static final class Inlined extends PyBytesCheckNode implements UnadoptableNode {

        private final InlineSupport.StateField state_field;
        /**
         * This field stays null until executeAndSpecialize handles the first native object and
         * stores a profile here.
         */
        private final InlineSupport.ReferenceField<BuiltinClassProfiles.IsBuiltinObjectProfile> cachedProfile;

        private Inlined(InlineSupport.InlineTarget inlineTarget) {
            super();
            assert inlineTarget.getTargetClass().isAssignableFrom(PyBytesCheckNode.class);
            this.state_field = inlineTarget.getState(0, 3);
            this.cachedProfile = inlineTarget.getReference(1, BuiltinClassProfiles.IsBuiltinObjectProfile.class);
        }

        /**
         * The fallback is refused for a PBytes or native object whose own case bit is clear, so
         * that object enables its own case instead. Example: with state 0b101, a native object
         * fails here and specialization then sets bit 1, giving 0b111.
         */
        private boolean fallbackGuard(int $state, Node $root, Object obj) {
            if ((($state) & 0b1) == 0 /* is-not PBytes(obj) */ && (obj) instanceof PBytes) {
                return false;
            }
            if ((($state) & 0b10) == 0 /* is-not PythonAbstractNativeObject(obj) */ && (obj) instanceof PythonAbstractNativeObject) {
                return false;
            }
            return true;
        }

        @Override
        public boolean execute(Node inliningTarget, Object obj) {
            int $state = state_field.get(inliningTarget);
            // Zero means no case has run yet, so the first call always goes to specialization.
            if ($state != 0 /* is-active */) {
                if ((($state) & 0b1) != 0 /* is-single-state */ && (obj) instanceof PBytes) {
                    PBytes obj_ = (PBytes) (PBytes) (obj);
                    return PyBytesCheckNode.check(obj_);
                }
                if ((($state) & 0b10) != 0 /* is-single-state */ && (obj) instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject obj_ = (PythonAbstractNativeObject) (PythonAbstractNativeObject) (obj);
                    BuiltinClassProfiles.IsBuiltinObjectProfile profile;
                    // The profile lives in the caller's node and is read again on each call.
                    profile = (BuiltinClassProfiles.IsBuiltinObjectProfile) this.cachedProfile.get(inliningTarget);
                    // A null profile skips the native case and lets the remaining checks below
                    // decide.
                    if (profile != null) {
                        return PyBytesCheckNode.doNative(obj_, profile);
                    }
                }
                if ((($state) & 0b100) != 0 /* is-single-state */ && fallbackGuard($state, inliningTarget, obj)) {
                    return PyBytesCheckNode.check(obj);
                }
            }
            // This point is reached when no enabled case accepted the argument; compiled code is
            // dropped because the state is about to grow.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, obj);
        }

        private boolean executeAndSpecialize(Node inliningTarget, Object obj) {
            // The state is reread here, and exactly one case bit is ORed in and written before the
            // case method runs.
            int $state = state_field.get(inliningTarget);
            if (obj instanceof PBytes) {
                PBytes obj_ = (PBytes) obj;
                $state = $state | 0b1 /* add-single-state */;
                state_field.set(inliningTarget, $state);
                return PyBytesCheckNode.check(obj_);
            } else if (obj instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject obj_ = (PythonAbstractNativeObject) obj;
                BuiltinClassProfiles.IsBuiltinObjectProfile profile;
                // The new profile is inserted under inliningTarget so it is adopted into the
                // caller's node tree.
                profile = ((BuiltinClassProfiles.IsBuiltinObjectProfile) (inliningTarget.insert((BuiltinClassProfiles.IsBuiltinObjectProfile.create()))));
                // A null from create would look like "not yet set up" to execute, so it is
                // rejected here with NullPointerException.
                profile = (BuiltinClassProfiles.IsBuiltinObjectProfile) Objects.requireNonNull((profile), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // publish the initialized profile before it becomes visible through the field
                VarHandle.storeStoreFence();
                // The profile is stored before the state bit that enables the native case.
                this.cachedProfile.set(inliningTarget, profile);
                $state = $state | 0b10 /* add-single-state */;
                state_field.set(inliningTarget, $state);
                return PyBytesCheckNode.doNative(obj_, profile);
            } else {
                // Any other object enables the fallback, which calls check from then on for every
                // object that passes fallbackGuard.
                $state = $state | 0b100 /* add-single-state */;
                state_field.set(inliningTarget, $state);
                return PyBytesCheckNode.check(obj);
            }
        }
    }
}
