/*
 * Checks whether an object is a bytearray, using either an uncached singleton or an inlined form.
 * PByteArray objects and all other non-native objects go to check, while
 * PythonAbstractNativeObject values go to doNative with a builtin-class profile. The inlined form
 * keeps three case bits in a caller-owned state field and keeps the native-case profile in a
 * caller-owned reference field. execute tries each enabled case in turn; on a miss it moves to the
 * interpreter, where executeAndSpecialize creates and publishes the profile for native objects,
 * sets the case bit and runs the case.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.bytes.PByteArray;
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

@GeneratedBy(PyByteArrayCheckNode.class)
@SuppressWarnings("unused")
public final class PyByteArrayCheckNodeGen {

    @NeverDefault
    public static PyByteArrayCheckNode getUncached() {
        // The shared instance keeps no state; each native check uses the uncached profile instead.
        return Uncached.INSTANCE;
    }

    @NeverDefault
    public static PyByteArrayCheckNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(type = BuiltinClassProfiles.IsBuiltinObjectProfile.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
        // The caller supplies a 3-bit state field at index 0 and a reference field for the profile
        // at index 1.
        return new Inlined(inlineTarget);
    }

    @DenyReplace
    @GeneratedBy(PyByteArrayCheckNode.class)
    private static final class Uncached extends PyByteArrayCheckNode implements UnadoptableNode {

        static final Uncached INSTANCE = new Uncached();

        @Override
        @CompilerDirectives.TruffleBoundary
        public boolean execute(Node inliningTarget, Object obj) {
            // The order matches executeAndSpecialize: PByteArray, then native object, then
            // anything else.
            if (obj instanceof PByteArray) {
                PByteArray obj_ = (PByteArray) obj;
                return PyByteArrayCheckNode.check(obj_);
            } else if (obj instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject obj_ = (PythonAbstractNativeObject) obj;
                return PyByteArrayCheckNode.doNative(obj_, BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached());
            } else {
                return PyByteArrayCheckNode.check(obj);
            }
        }
    }

    @DenyReplace
    @GeneratedBy(PyByteArrayCheckNode.class)
    private static final class Inlined extends PyByteArrayCheckNode implements UnadoptableNode {

        private final InlineSupport.StateField state_field;
        /**
         * This field holds the profile made for the native case and stays null until
         * executeAndSpecialize first handles a native object.
         */
        private final InlineSupport.ReferenceField<BuiltinClassProfiles.IsBuiltinObjectProfile> cachedProfile;

        private Inlined(InlineSupport.InlineTarget inlineTarget) {
            super();
            assert inlineTarget.getTargetClass().isAssignableFrom(PyByteArrayCheckNode.class);
            this.state_field = inlineTarget.getState(0, 3);
            this.cachedProfile = inlineTarget.getReference(1, BuiltinClassProfiles.IsBuiltinObjectProfile.class);
        }

        /**
         * An object is rejected if its own case is not enabled, so an object of that type gets its
         * own specialization instead of going to check. Example: with state 0b100, a
         * PythonAbstractNativeObject fails here and later sets bit 1 in executeAndSpecialize.
         */
        private boolean fallbackGuard(int $state, Node $root, Object obj) {
            if ((($state) & 0b1) == 0 /* is-not PByteArray(obj) */ && (obj) instanceof PByteArray) {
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
            // Here the whole state is case bits, so zero means nothing has run yet and the call
            // goes straight to specialization.
            if ($state != 0 /* is-active */) {
                if ((($state) & 0b1) != 0 /* is-single-state */ && (obj) instanceof PByteArray) {
                    PByteArray obj_ = (PByteArray) (PByteArray) (obj);
                    return PyByteArrayCheckNode.check(obj_);
                }
                if ((($state) & 0b10) != 0 /* is-single-state */ && (obj) instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject obj_ = (PythonAbstractNativeObject) (PythonAbstractNativeObject) (obj);
                    BuiltinClassProfiles.IsBuiltinObjectProfile profile;
                    // The profile is read from the caller's node on each call, not from this
                    // object.
                    profile = (BuiltinClassProfiles.IsBuiltinObjectProfile) this.cachedProfile.get(inliningTarget);
                    // If the profile is still null, the native case is skipped and the call
                    // continues with the checks below.
                    if (profile != null) {
                        return PyByteArrayCheckNode.doNative(obj_, profile);
                    }
                }
                if ((($state) & 0b100) != 0 /* is-single-state */ && fallbackGuard($state, inliningTarget, obj)) {
                    return PyByteArrayCheckNode.check(obj);
                }
            }
            // This point is reached on the first call or when no enabled case accepts the
            // argument; compiled code is invalidated because the state will change.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, obj);
        }

        private boolean executeAndSpecialize(Node inliningTarget, Object obj) {
            // The state is reread here and one case bit is ORed in, so bits only accumulate.
            int $state = state_field.get(inliningTarget);
            if (obj instanceof PByteArray) {
                PByteArray obj_ = (PByteArray) obj;
                $state = $state | 0b1 /* add-single-state */;
                state_field.set(inliningTarget, $state);
                return PyByteArrayCheckNode.check(obj_);
            } else if (obj instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject obj_ = (PythonAbstractNativeObject) obj;
                BuiltinClassProfiles.IsBuiltinObjectProfile profile;
                // A fresh profile is inserted as a child of inliningTarget so it joins the
                // caller's node tree.
                profile = ((BuiltinClassProfiles.IsBuiltinObjectProfile) (inliningTarget.insert((BuiltinClassProfiles.IsBuiltinObjectProfile.create()))));
                // This throws NullPointerException if create returns null, because execute treats
                // a null cachedProfile as not yet set up.
                profile = (BuiltinClassProfiles.IsBuiltinObjectProfile) Objects.requireNonNull((profile), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // publish the initialized profile before it becomes visible through the field
                VarHandle.storeStoreFence();
                // The reference is written before the state bit below; together with the fence,
                // other threads see that order.
                this.cachedProfile.set(inliningTarget, profile);
                $state = $state | 0b10 /* add-single-state */;
                state_field.set(inliningTarget, $state);
                return PyByteArrayCheckNode.doNative(obj_, profile);
            } else {
                // Any object that is neither PByteArray nor native enables the fallback bit, and
                // check handles it.
                $state = $state | 0b100 /* add-single-state */;
                state_field.set(inliningTarget, $state);
                return PyByteArrayCheckNode.check(obj);
            }
        }
    }
}
