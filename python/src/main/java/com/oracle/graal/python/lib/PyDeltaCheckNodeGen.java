/*
 * Picks which PyDeltaCheckNode handler answers the check for a value: doManaged for a PTimeDelta,
 * doNative for a PythonAbstractNativeObject, and doOther for anything else. The Inlined variant
 * keeps three case bits in a host-owned state field and keeps the native profile's data in a
 * NativeData node referenced from the host. A call takes the fast path when an active case's guard
 * matches; otherwise it falls to executeAndSpecialize, which adds the matching bit. The Uncached
 * variant runs the same three tests on every call with no state.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.modules.datetime.PTimeDelta;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@GeneratedBy(PyDeltaCheckNode.class)
public final class PyDeltaCheckNodeGen {

    /**
     * The native profile keeps its 17 state bits and three children inside each NativeData, so
     * this updater addresses fields of whichever NativeData doNative is given.
     */
    private static final InlineSupport.StateField NATIVE_PY_DELTA_CHECK_NODE_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(NativeData.lookup_(), "native_state_0_");
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_NATIVE_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(
            InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, NATIVE_PY_DELTA_CHECK_NODE_NATIVE_STATE_0_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_profile__field1_", Node.class),
                    InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_profile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_profile__field3_", IsSubtypeNode.class)));

    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static PyDeltaCheckNode getUncached() {
        return UNCACHED;
    }

    /**
     * The host must supply 3 state bits and one Node reference slot, read by the constructor at
     * indices 0 and 1.
     */
    @NeverDefault
    public static PyDeltaCheckNode inline(@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyDeltaCheckNode.class)
    @DenyReplace
    private static final class Inlined extends PyDeltaCheckNode implements UnadoptableNode {

        /**
         * Bit 0 Managed, bit 1 Native, bit 2 Other.
         */
        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<NativeData> native_cache;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyDeltaCheckNode.class);
            this.state_0_ = target.getState(0, 3);
            this.native_cache = target.getReference(1, NativeData.class);
        }

        /**
         * Keeps Other from claiming a PTimeDelta or native object whose own case is not yet
         * active; for example, with state 0b100 a PTimeDelta fails this guard and is specialized,
         * giving 0b101.
         */
        private boolean fallbackGuard_(int state_0, Node node, java.lang.Object value) {
            if ((state_0 & 0b1) == 0 /* is-not Managed */ && value instanceof PTimeDelta) {
                return false;
            }
            if ((state_0 & 0b10) == 0 /* is-not Native */ && value instanceof PythonAbstractNativeObject) {
                return false;
            }
            return true;
        }

        @Override
        public boolean execute(Node node, java.lang.Object value) {
            final int state_0 = state_0_.get(node);
            // Every bit is a case bit, so any nonzero state means some handler is active; zero
            // means the node has not yet been specialized.
            if (state_0 != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-active @0[0] */ && value instanceof PTimeDelta) {
                    PTimeDelta managedValue = (PTimeDelta) value;
                    return PyDeltaCheckNode.doManaged(managedValue);
                }
                if ((state_0 & 0b10) != 0 /* is-active @0[1] */ && value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject nativeValue = (PythonAbstractNativeObject) value;
                    NativeData s1_ = native_cache.get(node);
                    // A null read falls through to specialization instead of failing.
                    if (s1_ != null) {
                        return PyDeltaCheckNode.doNative(s1_, nativeValue, INLINED_NATIVE_PROFILE_);
                    }
                }
                if ((state_0 & 0b100) != 0 /* is-active @0[2] */ && fallbackGuard_(state_0, node, value)) {
                    return PyDeltaCheckNode.doOther(value);
                }
            }
            // Reached when no active case matched; compiled code is invalidated so that the
            // widened state takes effect.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, value);
        }

        /**
         * Tests PTimeDelta, then native, then everything else, adds that case's bit without
         * clearing any other, and calls its handler directly.
         */
        private boolean executeAndSpecialize(Node node, java.lang.Object value) {
            int state_0 = state_0_.get(node);
            if (value instanceof PTimeDelta) {
                PTimeDelta managedValue = (PTimeDelta) value;
                {
                    state_0 = state_0 | 0b1 /* add-active @0[0] */;
                    this.state_0_.set(node, state_0);
                    return PyDeltaCheckNode.doManaged(managedValue);
                }
            }
            if (value instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject nativeValue = (PythonAbstractNativeObject) value;
                // The data node is adopted and fenced before native_cache is set, and the cache is
                // set before bit 1, so a reader that sees bit 1 finds a complete NativeData.
                NativeData s1_ = (NativeData) node.insert((new NativeData()));
                /* ensure the data node is fully initialized before it is published */ VarHandle.storeStoreFence();
                native_cache.set(node, s1_);
                state_0 = state_0 | 0b10 /* add-active @0[1] */;
                this.state_0_.set(node, state_0);
                return PyDeltaCheckNode.doNative(s1_, nativeValue, INLINED_NATIVE_PROFILE_);
            }
            {
                // Every value that is neither a PTimeDelta nor a native object lands here; bit 5
                // is not involved, since this node has just three bits.
                state_0 = state_0 | 0b100 /* add-active @0[2] */;
                this.state_0_.set(node, state_0);
                return PyDeltaCheckNode.doOther(value);
            }
        }

    }

    @GeneratedBy(PyDeltaCheckNode.class)
    @DenyReplace
    private static final class NativeData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Holds the 17 native-profile state bits; the three children below are the profile's
         * reference fields.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int native_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private Node native_profile__field1_;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode native_profile__field2_;
        @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode native_profile__field3_;

        NativeData() {
        }

        /**
         * Gives the static field handles access to this class's private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    @GeneratedBy(PyDeltaCheckNode.class)
    @DenyReplace
    private static final class Uncached extends PyDeltaCheckNode implements UnadoptableNode {

        @CompilerDirectives.TruffleBoundary
        @Override
        public boolean execute(Node node, java.lang.Object value) {
            // With no cache, doNative receives the caller's node and an uncached profile instead
            // of a NativeData.
            if (value instanceof PTimeDelta) {
                PTimeDelta managedValue = (PTimeDelta) value;
                return PyDeltaCheckNode.doManaged(managedValue);
            }
            if (value instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject nativeValue = (PythonAbstractNativeObject) value;
                return PyDeltaCheckNode.doNative(node, nativeValue, BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached());
            }
            return PyDeltaCheckNode.doOther(value);
        }

    }

}
