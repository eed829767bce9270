/*
 * Decides whether a value counts as a time object by sending it to one of four handlers in
 * PyTimeCheckNode: doManaged for PTime, doNative for native objects, doForeign for foreign
 * objects, and doOther for everything else. The inlined variant keeps a small bit set in a state
 * field owned by the host node, and each bit marks a case already seen. execute checks only the
 * cases whose bits are set; on a miss it deoptimizes and calls executeAndSpecialize, which sets
 * bits and creates cache nodes. Native and cached-foreign data live in two helper nodes that the
 * host reaches through reference fields. The uncached variant runs the same decision on every
 * call, with no state.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.modules.datetime.PTime;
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

@GeneratedBy(PyTimeCheckNode.class)
public final class PyTimeCheckNodeGen {

    /**
     * Holds the 17-bit state that the inlined native profile below stores inside each NativeData
     * node.
     */
    private static final InlineSupport.StateField NATIVE_PY_TIME_CHECK_NODE_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(NativeData.lookup_(), "native_state_0_");
    /**
     * Shared by every inlined instance: its fields live in NativeData, so each call must pass the
     * NativeData node, not the host node, as the profile's node.
     */
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_NATIVE_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class,
            new InlineSupport.InlinableField[]{NATIVE_PY_TIME_CHECK_NODE_NATIVE_STATE_0_UPDATER.subUpdater(0, 17),
                    InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_profile__field1_", Node.class),
                    InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_profile__field2_", GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_profile__field3_", IsSubtypeNode.class)}));
    /**
     * Holds the 8-bit state of the IsForeignObjectNode that is inlined into each Foreign0Data
     * node.
     */
    private static final InlineSupport.StateField FOREIGN0_PY_TIME_CHECK_NODE_FOREIGN0_STATE_0_UPDATER = InlineSupport.StateField.create(Foreign0Data.lookup_(), "foreign0_state_0_");
    private static final IsForeignObjectNode INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_ = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class,
            new InlineSupport.InlinableField[]{FOREIGN0_PY_TIME_CHECK_NODE_FOREIGN0_STATE_0_UPDATER.subUpdater(0, 8)}));
    private static final Uncached UNCACHED = new Uncached();
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    @NeverDefault
    public static PyTimeCheckNode getUncached() {
        return UNCACHED;
    }

    /**
     * The host supplies a 14-bit state field, then references for NativeData and Foreign0Data,
     * read in that order as indices 0, 1 and 2 by the constructor. Bits 0 to 5 are case flags and
     * bits 6 to 13 belong to the inlined IsForeignObjectNode.
     */
    @NeverDefault
    public static PyTimeCheckNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 14, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
            @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyTimeCheckNode.class)
    @DenyReplace
    private static final class Inlined extends PyTimeCheckNode implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        private final InlineSupport.ReferenceField<NativeData> native_cache;
        private final InlineSupport.ReferenceField<Foreign0Data> foreign0_cache;
        /**
         * Used by the uncached-interop foreign case and by fallbackGuard_, and it shares the host
         * state bits 6 to 13.
         */
        private final IsForeignObjectNode foreign1_isForeignObjectNode_;

        private Inlined(InlineSupport.InlineTarget target) {
            super();
            assert target.getTargetClass().isAssignableFrom(PyTimeCheckNode.class);
            this.state_0_ = target.getState(0, 14);
            this.native_cache = target.getReference(1, NativeData.class);
            this.foreign0_cache = target.getReference(2, Foreign0Data.class);
            this.foreign1_isForeignObjectNode_ = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class,
                    new InlineSupport.InlinableField[]{state_0_.subUpdater(6, 8)}));
        }

        /**
         * Returns true only when the value cannot still match a case that is not yet active. A
         * PTime or native object whose bit is clear, or any object that is foreign or not yet
         * tested while the uncached-foreign bit is clear, must go through specialization first.
         */
        private boolean fallbackGuard_(int state, Node node, Object value) {
            if (((state & 0b1)) == 0 /* is-not */ && value instanceof PTime) {
                return false;
            }
            if (((state & 0b10)) == 0 /* is-not */ && value instanceof PythonAbstractNativeObject) {
                return false;
            }
            IsForeignObjectNode isForeignObjectNode = foreign1_isForeignObjectNode_;
            // If the IsForeignObjectNode bit (0b10000) is still clear, the node has never been
            // used, so the value is treated as possibly foreign.
            if (((state & 0b1000)) == 0 /* is-not */ && (((state & 0b10000)) == 0 /* is-not */ || isForeignObjectNode == null || isForeignObjectNode.execute(node, value))) {
                return false;
            }
            return true;
        }

        @Override
        public boolean execute(Node node, Object value) {
            int state = state_0_.get(node);
            // The mask leaves out 0b10000, which only records that IsForeignObjectNode was set up
            // and selects no handler.
            if ((state & 0b101111) != 0 /* is-active */) {
                if ((state & 0b1) != 0 /* is-active doManaged(PTime) */ && value instanceof PTime) {
                    PTime ptimeValue = (PTime) value;
                    return PyTimeCheckNode.doManaged(ptimeValue);
                }
                if ((state & 0b10) != 0 /* is-active doNative(PythonAbstractNativeObject) */ && value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject nativeValue = (PythonAbstractNativeObject) value;
                    // The state bit is checked first, but the cache can still read as null. In
                    // that case the call falls through to specialization instead of using a
                    // missing node.
                    NativeData s1_ = native_cache.get(node);
                    if (s1_ != null) {
                        return PyTimeCheckNode.doNative(s1_, nativeValue, INLINED_NATIVE_PROFILE_);
                    }
                }
                if ((state & 0b101100) != 0 /* is-active doForeign or doOther */) {
                    // The cached case serves only values that the one interop library, created for
                    // the first foreign value, accepts.
                    if ((state & 0b100) != 0 /* is-active doForeign with cached InteropLibrary */) {
                        Foreign0Data s2_ = foreign0_cache.get(node);
                        if (s2_ != null) {
                            if (s2_.interop_.accepts(value)) {
                                if (INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_.execute(s2_, value)) {
                                    return PyTimeCheckNode.doForeign(s2_, value, INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_, s2_.interop_);
                                }
                            }
                        }
                    }
                    // Once this bit is set, every foreign value goes through the uncached library
                    // behind a boundary.
                    if ((state & 0b1000) != 0 /* is-active doForeign with uncached InteropLibrary */ && foreign1_isForeignObjectNode_.execute(node, value)) {
                        return foreign1Boundary(state, node, value);
                    }
                    if ((state & 0b100000) != 0 /* is-active doOther fallback */ && fallbackGuard_(state, node, value)) {
                        return PyTimeCheckNode.doOther(value);
                    }
                }
            }
            // Reaching this point means a new kind of value has arrived, so compiled code is
            // dropped before the state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, value);
        }

        /**
         * The uncached library lookup stays out of compiled code, and the current node is set as
         * the encapsulating node so the lookup has a location, then restored.
         */
        @CompilerDirectives.TruffleBoundary
        private boolean foreign1Boundary(int state, Node node, Object value) {
            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
            Node encapsulating = encapsulating_.set(node);
            try {
                InteropLibrary interop = INTEROP_LIBRARY_.getUncached(value);
                assert InlineSupport.validate(node, state_0_);
                return PyTimeCheckNode.doForeign(node, value, foreign1_isForeignObjectNode_, interop);
            } finally {
                encapsulating_.set(encapsulating);
            }
        }

        /**
         * Example: the first call with a PTime finds state 0, sets bit 0b1 and calls doManaged.
         * Later PTime calls take the fast path in execute.
         */
        private boolean executeAndSpecialize(Node node, Object value) {
            int state = state_0_.get(node);
            if (value instanceof PTime) {
                PTime ptimeValue = (PTime) value;
                state |= 0b1;
                state_0_.set(node, state);
                return PyTimeCheckNode.doManaged(ptimeValue);
            } else if (value instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject nativeValue = (PythonAbstractNativeObject) value;
                // The new NativeData is adopted under the host node, so its child profile nodes
                // have a parent.
                NativeData s1_ = (NativeData) node.insert(new NativeData());
                // Makes sure the NativeData node is fully built before its reference is published,
                // so another thread that reads native_cache never sees it half set up.
                VarHandle.storeStoreFence();
                native_cache.set(node, s1_);
                state |= 0b10;
                state_0_.set(node, state);
                return PyTimeCheckNode.doNative(s1_, nativeValue, INLINED_NATIVE_PROFILE_);
            } else if ((state & 0b1000) == 0 /* is-not doForeign with uncached InteropLibrary */) {
                Foreign0Data s2_super_;
                // Loops only when compareAndSet loses a race with another thread, and then retries
                // from the newly stored cache.
                do {
                    int search_count_ = 0;
                    s2_super_ = this.foreign0_cache.getVolatile(node);
                    Foreign0Data s2_ = s2_super_;
                    // An existing cache that rejects the value counts as one entry searched. With
                    // a limit of one, no second cache is made.
                    if (s2_ != null && !(s2_.interop_.accepts(value) && INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_.execute(s2_, value))) {
                        search_count_ += 1;
                        s2_ = null;
                    }
                    // Example: the first foreign object X finds no cache, so a Foreign0Data with
                    // an interop library for X is installed. A later object Y that the library
                    // rejects finds search_count_ at 1 and goes on to the uncached path below.
                    if (s2_ == null && search_count_ < 1) {
                        s2_ = node.insert(new Foreign0Data());
                        if (INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_.execute(s2_, value)) {
                            InteropLibrary interop = s2_.insert(INTEROP_LIBRARY_.create(value));
                            Objects.requireNonNull(interop, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s2_.interop_ = interop;
                            // If another thread stored a different cache in the meantime, this one
                            // is dropped and the search runs again.
                            if (!this.foreign0_cache.compareAndSet(node, s2_super_, s2_)) {
                                continue;
                            }
                            state |= 0b100;
                            state_0_.set(node, state);
                        } else {
                            // The value is not foreign, so the new data node is discarded and the
                            // code moves on to the uncached path or to doOther.
                            s2_ = null;
                        }
                    }
                    // An existing cache that matches the value also lands here, and the state is
                    // written only if the bit was not already set.
                    if (s2_ != null) {
                        int oldState = state;
                        state |= 0b100;
                        if (oldState != state) {
                            state_0_.set(node, state);
                        }
                        return PyTimeCheckNode.doForeign(s2_, value, INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_, s2_.interop_);
                    }
                    break;
                } while (true);
            }
            InteropLibrary interop = null;
            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
            Node encapsulating = encapsulating_.set(node);
            try {
                boolean fallbackDuplicateFound_ = false;
                // fallbackDuplicateFound_ records that the value matched the uncached foreign
                // case, so doOther is skipped.
                if ((state & 0b1000) != 0 /* is-active doForeign with uncached InteropLibrary */) {
                    if (foreign1_isForeignObjectNode_.execute(node, value)) {
                        fallbackDuplicateFound_ = true;
                        interop = INTEROP_LIBRARY_.getUncached(value);
                    }
                }
                if (!fallbackDuplicateFound_) {
                    // The bit is set before the first use so that fallbackGuard_ will trust this
                    // node's answer later.
                    if ((state & 0b10000) == 0 /* is-not initialized foreign1_isForeignObjectNode_ */) {
                        state |= 0b10000;
                        state_0_.set(node, state);
                    }
                    if (foreign1_isForeignObjectNode_.execute(node, value) && (state & 0b1000) == 0 /* is-not doForeign with uncached InteropLibrary */) {
                        fallbackDuplicateFound_ = true;
                        interop = INTEROP_LIBRARY_.getUncached(value);
                        // Switching to the uncached library replaces the cached case: the cache
                        // reference is cleared and bit 0b100 is swapped for 0b1000, so no foreign
                        // value goes back to the single cached library.
                        foreign0_cache.set(node, null);
                        state = (state & 0xfffffffb /* remove-active doForeign with cached InteropLibrary */) | 0b1000 /* add-active doForeign with uncached InteropLibrary */;
                        state_0_.set(node, state);
                    }
                }
                if (fallbackDuplicateFound_) {
                    int oldState = state;
                    state |= 0b1000;
                    if (oldState != state) {
                        state_0_.set(node, state);
                    }
                    assert InlineSupport.validate(node, state_0_);
                    return PyTimeCheckNode.doForeign(node, value, foreign1_isForeignObjectNode_, interop);
                }
            } finally {
                encapsulating_.set(encapsulating);
            }
            // Only values that are neither PTime, native nor foreign reach this point, and they
            // activate doOther.
            state |= 0b100000;
            state_0_.set(node, state);
            return PyTimeCheckNode.doOther(value);
        }

    }

    @GeneratedBy(PyTimeCheckNode.class)
    @DenyReplace
    private static final class Uncached extends PyTimeCheckNode implements UnadoptableNode {

        @Override
        @CompilerDirectives.TruffleBoundary
        public boolean execute(Node node, Object value) {
            if (value instanceof PTime) {
                PTime ptimeValue = (PTime) value;
                return PyTimeCheckNode.doManaged(ptimeValue);
            } else if (value instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject nativeValue = (PythonAbstractNativeObject) value;
                // Unlike the inlined variant, this passes the caller's node, because the uncached
                // profile keeps no fields of its own.
                return PyTimeCheckNode.doNative(node, nativeValue, BuiltinClassProfiles.IsBuiltinObjectProfile.getUncached());
            }
            {
                IsForeignObjectNode profile = IsForeignObjectNodeGen.getUncached();
                if (profile.execute(node, value)) {
                    InteropLibrary interop = INTEROP_LIBRARY_.getUncached(value);
                    return PyTimeCheckNode.doForeign(node, value, profile, interop);
                }
            }
            return PyTimeCheckNode.doOther(value);
        }

    }

    @GeneratedBy(PyTimeCheckNode.class)
    @DenyReplace
    private static final class NativeData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Written only through the StateField, which packs the profile's 17 state bits into this
         * int.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int native_state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node native_profile__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode native_profile__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode native_profile__field3_;

        NativeData() {
        }

        /**
         * Lets InlineSupport reach the private fields of this class by name when the static field
         * updaters are built.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    @GeneratedBy(PyTimeCheckNode.class)
    @DenyReplace
    private static final class Foreign0Data extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foreign0_state_0_;
        /**
         * Created for the first foreign value seen, and it must accept a later value before that
         * value can use this cache.
         */
        @Node.Child InteropLibrary interop_;

        Foreign0Data() {
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }
}
