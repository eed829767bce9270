/*
 * Picks, per call site, which PyDateTimeCheckNode handler answers the check for a value: doManaged
 * for a PDateTime, doNative for a PythonAbstractNativeObject, doForeign for a value the
 * foreign-object check accepts, and doOther for anything else. The Inlined variant keeps case bits
 * in a state field owned by the host node, plus two host-owned references to per-case data nodes.
 * Its execute takes a fast path when an active bit's guard matches; otherwise it drops to
 * executeAndSpecialize, which sets the bit for the matching case and then answers. Foreign values
 * first use one cached InteropLibrary (Foreign0). The node widens to a per-call uncached library
 * (Foreign1) once a foreign value that the cached entry rejects arrives. The Uncached variant
 * tests the same cases in the same order on every call, with no state.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.modules.datetime.PDateTime;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyDateTimeCheckNode.class)
public final class PyDateTimeCheckNodeGen {

    /**
     * The native profile keeps its 17 state bits and three children inside each NativeData rather
     * than in the host, so this updater addresses fields of whichever NativeData is passed as the
     * node.
     */
    private static final InlineSupport.StateField NATIVE_PY_DATE_TIME_CHECK_NODE_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(NativeData.lookup_(), "native_state_0_");
    /**
     * One static profile serves every NativeData because it is bound to field handles, not to an
     * instance; doNative receives the NativeData as the node that owns those fields.
     */
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_NATIVE_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(
            InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, NATIVE_PY_DATE_TIME_CHECK_NODE_NATIVE_STATE_0_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_profile__field1_", Node.class),
                    InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_profile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_profile__field3_", IsSubtypeNode.class)));

    /**
     * The Foreign0 foreign check likewise keeps its 8 state bits in the foreign0_state_0_ field of
     * the Foreign0Data it is executed with, so each cached foreign entry carries its own profile.
     */
    private static final InlineSupport.StateField FOREIGN0_PY_DATE_TIME_CHECK_NODE_FOREIGN0_STATE_0_UPDATER = InlineSupport.StateField.create(Foreign0Data.lookup_(), "foreign0_state_0_");
    private static final IsForeignObjectNode INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_ = IsForeignObjectNodeGen.inline(
            InlineSupport.InlineTarget.create(IsForeignObjectNode.class, FOREIGN0_PY_DATE_TIME_CHECK_NODE_FOREIGN0_STATE_0_UPDATER.subUpdater(0, 8)));

    private static final Uncached UNCACHED = new Uncached();

    /**
     * create(value) gives Foreign0 a cached library specialized to its receiver;
     * getUncached(value) gives Foreign1 and the Uncached path a fresh library on each call.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    @NeverDefault
    public static PyDateTimeCheckNode getUncached() {
        return UNCACHED;
    }

    /**
     * The host must supply 14 state bits and two Node reference slots, read by the constructor at
     * indices 0, 1 and 2, so the order of the required fields matters.
     */
    @NeverDefault
    public static PyDateTimeCheckNode inline(@InlineSupport.RequiredField(bits = 14, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyDateTimeCheckNode.class)
    @DenyReplace
    private static final class Inlined extends PyDateTimeCheckNode implements UnadoptableNode {

        /**
         * Bit 0 Managed, bit 1 Native, bit 2 Foreign0, bit 3 Foreign1, bit 4 marks that the
         * Foreign1 foreign check has been put in use, and bit 5 Other; bits 6 to 13 belong to
         * foreign1_isForeignObjectNode_.
         */
        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<NativeData> native_cache;
        private final InlineSupport.ReferenceField<Foreign0Data> foreign0_cache;
        /**
         * Unlike Foreign0, this check keeps its profile on the host itself, in bits 6 to 13 of
         * state_0_, so Foreign1 needs no data node.
         */
        private final IsForeignObjectNode foreign1_isForeignObjectNode_;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyDateTimeCheckNode.class);
            this.state_0_ = target.getState(0, 14);
            this.native_cache = target.getReference(1, NativeData.class);
            this.foreign0_cache = target.getReference(2, Foreign0Data.class);
            this.foreign1_isForeignObjectNode_ = IsForeignObjectNodeGen.inline(
                    InlineSupport.InlineTarget.create(IsForeignObjectNode.class, state_0_.subUpdater(6, 8)));
        }

        /**
         * Lets Other answer only values that no other case would claim. A PDateTime or native
         * object whose case is still inactive is refused, so it goes to specialization instead of
         * doOther. While Foreign1 is inactive, the guard also refuses a value if bit 4 is clear or
         * if the value is foreign. Once Foreign1 is active, foreign values have already returned
         * before this guard runs.
         */
        private boolean fallbackGuard_(int state_0, Node node, java.lang.Object value) {
            if ((state_0 & 0b1) == 0 /* is-not Managed */ && value instanceof PDateTime) {
                return false;
            }
            if ((state_0 & 0b10) == 0 /* is-not Native */ && value instanceof PythonAbstractNativeObject) {
                return false;
            }
            // @formatter:off
            if ((state_0 & 0b1000) == 0 /* is-not Foreign1 */) {
                if ((state_0 & 0b10000) == 0 /* is-not active Foreign1 */ || foreign1_isForeignObjectNode_ == null || foreign1_isForeignObjectNode_.execute(node, value)) {
                    return false;
                }
            }
            // @formatter:on
            return true;
        }

        @Override
        public boolean execute(Node node, java.lang.Object value) {
            int state_0 = state_0_.get(node);
            // The mask 0b101111 covers every case bit except bit 4, which only flags the foreign
            // check; with bit 4 alone set, no handler is active and control goes to
            // specialization.
            if ((state_0 & 0b101111) != 0 /* is-active @0[0,1,2,3,5] */) {
                if ((state_0 & 0b1) != 0 /* is-active @0[0] */ && value instanceof PDateTime) {
                    PDateTime managedValue = (PDateTime) value;
                    return PyDateTimeCheckNode.doManaged(managedValue);
                }
                if ((state_0 & 0b10) != 0 /* is-active @0[1] */ && value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject nativeValue = (PythonAbstractNativeObject) value;
                    NativeData s1_ = native_cache.get(node);
                    // A null read falls through to specialization instead of failing.
                    if (s1_ != null) {
                        return PyDateTimeCheckNode.doNative(s1_, nativeValue, INLINED_NATIVE_PROFILE_);
                    }
                }
                if ((state_0 & 0b101100) != 0 /* is-active @0[2,3,5] */) {
                    if ((state_0 & 0b100) != 0 /* is-active @0[2] */) {
                        Foreign0Data s2_ = foreign0_cache.get(node);
                        if (s2_ != null) {
                            // Foreign0 matches only a value that its cached library accepts and
                            // that the foreign check, run with the Foreign0Data's own state, calls
                            // foreign; any other value goes on to Foreign1 or Other.
                            if ((s2_.interop_.accepts(value)) && (INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_.execute(s2_, value))) {
                                return PyDateTimeCheckNode.doForeign(s2_, value, INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_, s2_.interop_);
                            }
                        }
                    }
                    // Foreign1 runs behind a boundary because it fetches an uncached
                    // InteropLibrary on every call.
                    if ((state_0 & 0b1000) != 0 /* is-active @0[3] */ && foreign1_isForeignObjectNode_.execute(node, value)) {
                        return foreign1Boundary(state_0, node, value);
                    }
                    if ((state_0 & 0b100000) != 0 /* is-active @0[5] */ && fallbackGuard_(state_0, node, value)) {
                        return PyDateTimeCheckNode.doOther(value);
                    }
                }
            }
            // Reached when no active case matched, such as on the first call with state 0 or when
            // a new kind of value arrives; compiled code is invalidated so that the widened state
            // takes effect.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, value);
        }

        /**
         * Makes the host the encapsulating node while the uncached library is used. The previous
         * node is restored in finally, even if doForeign throws.
         */
        @CompilerDirectives.TruffleBoundary
        private boolean foreign1Boundary(int state_0, Node node, java.lang.Object value) {
            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
            Node prev_ = encapsulating_.set(node);
            try {
                InteropLibrary interop__ = INTEROP_LIBRARY_.getUncached(value);
                assert InlineSupport.validate(node, state_0_);
                return PyDateTimeCheckNode.doForeign(node, value, foreign1_isForeignObjectNode_, interop__);
            } finally {
                encapsulating_.set(prev_);
            }
        }

        /**
         * Tests the cases in the order PDateTime, native, Foreign0, Foreign1, Other, sets the bit
         * of the first that matches and calls its handler directly; bits are only ever added,
         * except Foreign0's, which Foreign1 clears.
         */
        private boolean executeAndSpecialize(Node node, java.lang.Object value) {
            int state_0 = state_0_.get(node);
            if (value instanceof PDateTime) {
                PDateTime managedValue = (PDateTime) value;
                {
                    state_0 = state_0 | 0b1 /* add-active @0[0] */;
                    this.state_0_.set(node, state_0);
                    return PyDateTimeCheckNode.doManaged(managedValue);
                }
            }
            if (value instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject nativeValue = (PythonAbstractNativeObject) value;
                // The data node is adopted and fenced before native_cache is set, and the cache is
                // set before bit 1, so a reader that sees bit 1 also finds a complete NativeData.
                NativeData s1_ = (NativeData) node.insert((new NativeData()));
                /* ensure the data node is fully initialized before it is published */ VarHandle.storeStoreFence();
                native_cache.set(node, s1_);
                state_0 = state_0 | 0b10 /* add-active @0[1] */;
                this.state_0_.set(node, state_0);
                return PyDateTimeCheckNode.doNative(s1_, nativeValue, INLINED_NATIVE_PROFILE_);
            }
            // Foreign0 is skipped once Foreign1 is active, because Foreign1 has replaced it.
            if ((state_0 & 0b1000) == 0 /* is-not Foreign1 */) {
                // Loops only when compareAndSet fails, meaning another thread changed
                // foreign0_cache after the volatile read; the next pass re-reads the cache.
                while (true) {
                    int count2_ = 0;
                    Foreign0Data s2_ = foreign0_cache.getVolatile(node);
                    Foreign0Data s2_original = s2_;
                    if (s2_ != null) {
                        // An existing entry that rejects the value uses up the limit of one entry,
                        // so no second Foreign0Data is made and the value goes on to Foreign1.
                        if ((!s2_.interop_.accepts(value)) || (!INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_.execute(s2_, value))) {
                            count2_++;
                            s2_ = null;
                        }
                    }
                    if (s2_ == null && count2_ < 1) {
                        s2_ = (Foreign0Data) node.insert((new Foreign0Data()));
                        // The fresh Foreign0Data runs the foreign check on its own state; if the
                        // value is not foreign, the entry is dropped unpublished and the value
                        // goes on to the Foreign1 step.
                        if (INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_.execute(s2_, value)) {
                            InteropLibrary interop__ = (InteropLibrary) s2_.insert((INTEROP_LIBRARY_.create(value)));
                            Objects.requireNonNull(interop__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s2_.interop_ = interop__;
                            // The entry is published only if the cache still holds what was read
                            // at the loop's start.
                            if (!foreign0_cache.compareAndSet(node, s2_original, s2_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b100 /* add-active @0[2] */;
                            this.state_0_.set(node, state_0);
                        } else {
                            s2_ = null;
                        }
                    }
                    if (s2_ != null) {
                        // State is written only when bit 2 was not already set; an existing entry
                        // that matched leaves it unchanged.
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0b100 /* add-active @0[2] */;
                        if (state_0_previous != state_0) {
                            this.state_0_.set(node, state_0);
                        }
                        return PyDateTimeCheckNode.doForeign(s2_, value, INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_, s2_.interop_);
                    } else {
                        break;
                    }
                }
            }
            InteropLibrary interop__shared = null;
            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
            Node prev_ = encapsulating_.set(node);
            try {
                // "Duplicate" means Foreign1 is already active and matches this value, so only the
                // handler call is left to do.
                boolean Foreign1_duplicateFound_ = false;
                if ((state_0 & 0b1000) != 0 /* is-active Foreign1 */ && foreign1_isForeignObjectNode_.execute(node, value)) {
                    Foreign1_duplicateFound_ = true;
                    interop__shared = INTEROP_LIBRARY_.getUncached(value);
                }
                if (!Foreign1_duplicateFound_) {
                    // @formatter:off
                    if ((state_0 & 0b10000) == 0 /* is-not active Foreign1 */) {
                        // Bit 4 is set before foreign1_isForeignObjectNode_ is first run, which
                        // lets fallbackGuard_ consult that check later.
                        this.state_0_.set(node, state_0 = state_0 | 0b10000 /* add-active @0[4] */);
                    }
                    if (foreign1_isForeignObjectNode_.execute(node, value)) {
                        if ((state_0 & 0b1000) == 0 /* is-not Foreign1 */) {
                            interop__shared = INTEROP_LIBRARY_.getUncached(value);
                            // Enabling Foreign1 drops the Foreign0 entry and clears its bit; for
                            // example, state 0b10100 becomes 0b10000 and then 0b11000, and every
                            // later foreign value uses the uncached library.
                            foreign0_cache.set(node, null);
                            state_0 = state_0 & 0xfffffffb /* remove-active Foreign0 */;
                            state_0 = state_0 | 0b1000 /* add-active @0[3] */;
                            this.state_0_.set(node, state_0);
                            Foreign1_duplicateFound_ = true;
                        }
                    }
                    // @formatter:on
                }
                if (Foreign1_duplicateFound_) {
                    int state_0_previous = state_0;
                    state_0 = state_0 | 0b1000 /* add-active @0[3] */;
                    if (state_0_previous != state_0) {
                        this.state_0_.set(node, state_0);
                    }
                    assert InlineSupport.validate(node, state_0_);
                    return PyDateTimeCheckNode.doForeign(node, value, foreign1_isForeignObjectNode_, interop__shared);
                }
            } finally {
                encapsulating_.set(prev_);
            }
            {
                // Only values that are not PDateTime, native or foreign reach this point; bit 5
                // lets later such values pass fallbackGuard_ on the fast path.
                state_0 = state_0 | 0b100000 /* add-active @0[5] */;
                this.state_0_.set(node, state_0);
                return PyDateTimeCheckNode.doOther(value);
            }
        }

    }

    @GeneratedBy(PyDateTimeCheckNode.class)
    @DenyReplace
    private static final class NativeData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Holds the 17 native-profile state bits addressed by the static updater; the three
         * children below are the profile's reference fields.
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

    @GeneratedBy(PyDateTimeCheckNode.class)
    @DenyReplace
    private static final class Foreign0Data extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Holds the 8 state bits of the Foreign0 foreign check for this entry.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foreign0_state_0_;
        /**
         * A cached library specialized to the receivers it accepts; set once, before the entry is
         * published by compareAndSet.
         */
        @Child InteropLibrary interop_;

        Foreign0Data() {
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    @GeneratedBy(PyDateTimeCheckNode.class)
    @DenyReplace
    private static final class Uncached extends PyDateTimeCheckNode implements UnadoptableNode {

        @CompilerDirectives.TruffleBoundary
        @Override
        public boolean execute(Node node, java.lang.Object value) {
            // With no cache, doNative receives the caller's node and an uncached profile, and
            // every foreign value gets a fresh uncached library.
            if (value instanceof PDateTime) {
                PDateTime managedValue = (PDateTime) value;
                return PyDateTimeCheckNode.doManaged(managedValue);
            }
            if (value instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject nativeValue = (PythonAbstractNativeObject) value;
                return PyDateTimeCheckNode.doNative(node, nativeValue, BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached());
            }
            if (IsForeignObjectNodeGen.getUncached().execute(node, value)) {
                return PyDateTimeCheckNode.doForeign(node, value, IsForeignObjectNodeGen.getUncached(), INTEROP_LIBRARY_.getUncached(value));
            }
            return PyDateTimeCheckNode.doOther(value);
        }

    }

}
