package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.lib.PyDateCheckNode;
import com.oracle.graal.python.lib.PyDateCheckNodeGen;
import com.oracle.graal.python.lib.PyDateTimeCheckNode;
import com.oracle.graal.python.lib.PyDateTimeCheckNodeGen;
import com.oracle.graal.python.lib.PyDeltaCheckNode;
import com.oracle.graal.python.lib.PyDeltaCheckNodeGen;
import com.oracle.graal.python.lib.PyTimeCheckNode;
import com.oracle.graal.python.lib.PyTimeCheckNodeGen;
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
import java.util.Objects;

/**
 * Holder for the four node families; apart from nested classes it carries only the two constants
 * below.
 */
@GeneratedBy(TemporalValueNodes.class)
public final class TemporalValueNodesFactory {

    /**
     * Resolved once and shared by the date, time and datetime nodes; used both to create a cached
     * library for one receiver and to fetch uncached libraries.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Message for the NullPointerException that Objects.requireNonNull raises when a freshly
     * created cached child is null, which these caches never allow.
     */
    private static final String DEFAULT_CACHE_MESSAGE = "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.";

    /**
     * Entry points for GetDateValue: getUncached for callers without a node tree, inline for
     * embedding the cached logic into a host node.
     */
    @GeneratedBy(TemporalValueNodes.GetDateValue.class)
    public static final class GetDateValueNodeGen {

        /**
         * Updater for the private int inside each Foreign0Data, so the IsForeignObjectNode used by
         * the cached foreign case keeps its 8 state bits (0 to 7) in that data node rather than in
         * the host.
         */
        private static final InlineSupport.StateField FOREIGN0_STATE_UPDATER = InlineSupport.StateField.create(Foreign0Data.lookup_(), "foreign0_state_0_");
        /**
         * One shared inlined instance; it is always executed with a Foreign0Data as its node
         * argument, and that data node is where its state is read and written.
         */
        private static final IsForeignObjectNode INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_ = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class, FOREIGN0_STATE_UPDATER.subUpdater(0, 8)));

        /**
         * Stateless singleton handed out by every getUncached call.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TemporalValueNodes.GetDateValue getUncached() {
            return UNCACHED;
        }

        /**
         * The host must provide, in this order, a 15-bit state field, a 14-bit state field and
         * three Node reference fields; the Inlined constructor reads them by index 0 to 4, so
         * changing the order here breaks that mapping.
         */
        @NeverDefault
        public static TemporalValueNodes.GetDateValue inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 15, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(bits = 14, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Cached form whose mutable state lives in the host. state0 flags: 0b1 managed PDate, 0b10
         * native date, 0b100 native check node initialized, 0b1000 cached foreign library, 0b10000
         * uncached foreign library, 0b100000 uncached IsForeignObjectNode initialized, 0b1000000
         * error. Bits 7 to 14 belong to that IsForeignObjectNode.
         */
        @GeneratedBy(TemporalValueNodes.GetDateValue.class)
        @DenyReplace
        private static final class Inlined extends TemporalValueNodes.GetDateValue implements UnadoptableNode {

            private final InlineSupport.StateField state0;
            /**
             * All 14 bits go to the inlined PyDateCheckNode built below; none are specialization
             * flags.
             */
            private final InlineSupport.StateField state1;
            /**
             * This and the next slot are the two reference fields of the inlined PyDateCheckNode;
             * they are validated together with state1 before each doNative call.
             */
            private final InlineSupport.ReferenceField<Node> native_checkNode__field1_;
            private final InlineSupport.ReferenceField<Node> native_checkNode__field2_;
            /**
             * Points to the single Foreign0Data entry; null before the cached foreign case is set
             * up and again after the uncached foreign case clears it.
             */
            private final InlineSupport.ReferenceField<Foreign0Data> foreign0_cache;
            private final PyDateCheckNode native_checkNode_;
            private final IsForeignObjectNode foreign1_isForeignObjectNode_;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(TemporalValueNodes.GetDateValue.class);
                this.state0 = inlineTarget.getState(0, 15);
                this.state1 = inlineTarget.getState(1, 14);
                this.native_checkNode__field1_ = inlineTarget.getReference(2, Node.class);
                this.native_checkNode__field2_ = inlineTarget.getReference(3, Node.class);
                this.foreign0_cache = inlineTarget.getReference(4, Foreign0Data.class);

                // The check node's bits and references are carved out of host fields, so its
                // results depend on which node is passed to execute.
                this.native_checkNode_ = PyDateCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyDateCheckNode.class, state1.subUpdater(0, 14), native_checkNode__field1_, native_checkNode__field2_));
                // Shares state0 with the flags: subUpdater(7, 8) gives it bits 7 to 14, just above
                // the seven low flag bits, and 7 + 8 fills the 15 bits exactly.
                this.foreign1_isForeignObjectNode_ = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class, state0.subUpdater(7, 8)));
            }

            /**
             * Returns true only when value provably fits none of the other cases. When a guard's
             * helper is not yet initialized (flag 0b100 for the native check, 0b100000 for the
             * foreign check), the guard cannot be evaluated, so this returns false and lets
             * executeAndSpecialize decide.
             */
            private boolean fallbackGuard_(int state, Node node, Object value) {
                // A PDate with managed still off must reach executeAndSpecialize to switch managed
                // on, not be routed to error.
                if ((state & 0b1) == 0 && value instanceof PDate) {
                    return false;
                }
                if (value instanceof PythonAbstractNativeObject) {
                    PyDateCheckNode checkNode = this.native_checkNode_;
                    // A native object that the initialized check accepts belongs to the native
                    // case, so it is not an error.
                    if ((state & 0b100) == 0 || checkNode == null || checkNode.execute(node, (PythonAbstractNativeObject) value)) {
                        return false;
                    }
                }
                IsForeignObjectNode isForeignObjectNode = this.foreign1_isForeignObjectNode_;
                if ((state & 0b100000) == 0 || isForeignObjectNode == null || isForeignObjectNode.execute(node, value)) {
                    // Uses the uncached library, as the uncached foreign case does; a foreign
                    // value whose library reports isDate therefore never counts as an error here.
                    InteropLibrary interop = INTEROP_LIBRARY_.getUncached();
                    if ((state & 0b100000) == 0 || interop == null || interop.isDate(value)) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public TemporalValueNodes.DateValue execute(Node node, Object value) {
                // Flags are read once; every test below uses this snapshot.
                int state = state0.get(node);
                // 0b1011011 masks the five case flags (managed, native, cached foreign, uncached
                // foreign, error); the two init flags alone enable no fast path. Example: state
                // 0b100 (native check set up, no native date seen yet) gives 0 here and goes
                // straight to specialization.
                if ((state & 0b1011011) != 0) {
                    if ((state & 0b1) != 0 && value instanceof PDate) {
                        PDate date = (PDate) value;
                        return TemporalValueNodes.GetDateValue.doManaged(date);
                    }
                    if ((state & 0b10) != 0 && value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject nativeDate = (PythonAbstractNativeObject) value;
                        // A native object that is not a date falls through to the foreign and
                        // error tests instead of failing here.
                        if (native_checkNode_.execute(node, nativeDate)) {
                            // In assertion mode, checks that node is the host whose fields the
                            // check node was bound to.
                            assert InlineSupport.validate(node, state1, native_checkNode__field1_, native_checkNode__field2_);
                            return TemporalValueNodes.GetDateValue.doNative(node, nativeDate, native_checkNode_);
                        }
                    }
                    if ((state & 0b1011000) != 0) {
                        if ((state & 0b1000) != 0) {
                            Foreign0Data s = this.foreign0_cache.get(node);
                            // accepts must come first: the cached library is only valid for
                            // receivers it accepts, and only then are isForeign and isDate
                            // consulted.
                            if (s != null && s.interop_.accepts(value) && INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_.execute(s, value) && s.interop_.isDate(value)) {
                                return TemporalValueNodes.GetDateValue.doForeign(s, value, INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_, s.interop_);
                            }
                        }
                        if ((state & 0b10000) != 0) {
                            // Makes node the encapsulating node while the uncached library runs,
                            // so those calls see it as their location; the finally block restores
                            // the previous node even if a call throws.
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node encapsulatingNode_ = encapsulating_.set(node);
                            try {
                                if (foreign1_isForeignObjectNode_.execute(node, value)) {
                                    InteropLibrary interop = INTEROP_LIBRARY_.getUncached();
                                    if (interop.isDate(value)) {
                                        // The conversion itself runs in foreign1Boundary, behind a
                                        // TruffleBoundary.
                                        return foreign1Boundary(state, node, value);
                                    }
                                }
                            } finally {
                                encapsulating_.set(encapsulatingNode_);
                            }
                        }
                        if ((state & 0b1000000) != 0) {
                            Node inliningTarget = node;
                            // Error is returned only if fallbackGuard_ proves no other case
                            // applies; otherwise the value goes to specialization.
                            if (this.fallbackGuard_(state, node, value)) {
                                return TemporalValueNodes.GetDateValue.error(value, inliningTarget);
                            }
                        }
                    }
                }
                // No enabled case matched: invalidate compiled code that assumed the current flags
                // and continue in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, value);
            }

            /**
             * Runs doForeign outside compiled code; the uncached library is fetched again here
             * rather than passed in, and state is unused apart from being handed over.
             */
            @CompilerDirectives.TruffleBoundary
            private TemporalValueNodes.DateValue foreign1Boundary(int state, Node node, Object value) {
                InteropLibrary interop = INTEROP_LIBRARY_.getUncached();
                assert InlineSupport.validate(node, state0);
                return TemporalValueNodes.GetDateValue.doForeign(node, value, foreign1_isForeignObjectNode_, interop);
            }

            /**
             * Slow path: tries the cases in the same order as execute, sets the flag of the first
             * that matches and returns its result. Flags are only ever added, except 0b1000, which
             * the uncached foreign case removes.
             */
            private TemporalValueNodes.DateValue executeAndSpecialize(Node node, Object value) {
                int state = state0.get(node);
                if (value instanceof PDate) {
                    PDate date = (PDate) value;
                    // Managed has no guard beyond the type test, so setting 0b1 is all it needs.
                    state |= 0b1;
                    state0.set(node, state);
                    return TemporalValueNodes.GetDateValue.doManaged(date);
                }
                if (value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject nativeDate = (PythonAbstractNativeObject) value;
                    boolean nativeDuplicateFound = false;
                    // Native already on and the check passing means the flag was set after execute
                    // took its snapshot; the value is simply served.
                    if ((state & 0b10) != 0 && this.native_checkNode_.execute(node, nativeDate)) {
                        nativeDuplicateFound = true;
                    }
                    if (!nativeDuplicateFound) {
                        // Marks the check node as initialized before its first run, so
                        // fallbackGuard_ may consult it from then on.
                        if ((state & 0b100) == 0) {
                            state |= 0b100;
                            state0.set(node, state);
                        }
                        // First use of the check node against this host's state1 bits; a native
                        // object that is not a date leaves only the init flag set.
                        if (this.native_checkNode_.execute(node, nativeDate) && (state & 0b10) == 0) {
                            state |= 0b10;
                            state0.set(node, state);
                            nativeDuplicateFound = true;
                        }
                    }
                    // statePrevious avoids a redundant write when the flag was already on.
                    if (nativeDuplicateFound) {
                        int statePrevious = state;
                        state |= 0b10;
                        if (statePrevious != state) {
                            state0.set(node, state);
                        }
                        assert InlineSupport.validate(node, state1, native_checkNode__field1_, native_checkNode__field2_);
                        return TemporalValueNodes.GetDateValue.doNative(node, nativeDate, this.native_checkNode_);
                    }
                }
                // The cached foreign case is tried only until the uncached foreign case has taken
                // over.
                if ((state & 0b10000) == 0) {
                    while (true) {
                        // at most one cached interop library; other values go to the uncached specialization
                        int count0_ = 0;
                        // Volatile read, so an entry published by another thread is seen fully
                        // built.
                        Foreign0Data s = this.foreign0_cache.getVolatile(node);
                        Foreign0Data sOriginal = s;
                        // The existing entry does not fit this value: count0_ becomes 1, which
                        // with the limit of one stops a second entry from being made and sends the
                        // value on to the uncached case.
                        if (s != null && (!s.interop_.accepts(value) || !INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_.execute(s, value) || !s.interop_.isDate(value))) {
                            count0_++;
                            s = null;
                        }
                        if (s == null && count0_ < 1) {
                            // The new data node is adopted before use, so its library child has a
                            // parent and its IsForeignObjectNode state slot belongs to it.
                            s = node.insert(new Foreign0Data());
                            if (INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_.execute(s, value)) {
                                // create(value) gives a library for this particular receiver,
                                // which is why accepts must be tested on later calls.
                                InteropLibrary interop = s.insert(INTEROP_LIBRARY_.create(value));
                                if (interop.isDate(value)) {
                                    // Enforces the rule that this cached value may never be null.
                                    Objects.requireNonNull(s.insert(interop), DEFAULT_CACHE_MESSAGE);
                                    s.interop_ = interop;
                                    // Publishes the entry only if the cache still holds what was
                                    // read; on a lost race the loop restarts and re-reads the
                                    // winner's entry.
                                    if (!this.foreign0_cache.compareAndSet(node, sOriginal, s)) {
                                        continue;
                                    }
                                    state |= 0b1000;
                                    state0.set(node, state);
                                } else {
                                    // Foreign but not a date: nothing is cached and the value
                                    // moves on to the uncached foreign test.
                                    s = null;
                                }
                            } else {
                                // Not foreign at all: nothing is cached.
                                s = null;
                            }
                        }
                        // Reached both for a reused matching entry and for a freshly published
                        // one; the flag write is skipped when the flag is already on.
                        if (s != null) {
                            int statePrevious = state;
                            state |= 0b1000;
                            if (statePrevious != state) {
                                state0.set(node, state);
                            }
                            return TemporalValueNodes.GetDateValue.doForeign(s, value, INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_, s.interop_);
                        }
                        break;
                    }
                }
                // Stays null unless the value proves foreign; doForeign receives whatever uncached
                // library is fetched below.
                InteropLibrary interop2__ = null;
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node encapsulatingNode_ = encapsulating_.set(node);
                try {
                    boolean foreign1DuplicateFound = false;
                    // Already active and matching means another thread enabled it; the value is
                    // served without changing flags.
                    if ((state & 0b10000) != 0 && foreign1_isForeignObjectNode_.execute(node, value)) {
                        interop2__ = INTEROP_LIBRARY_.getUncached();
                        if (interop2__.isDate(value)) {
                            foreign1DuplicateFound = true;
                        }
                    }
                    if (!foreign1DuplicateFound) {
                        // Marks IsForeignObjectNode's bits 7 to 14 as live before the node's first
                        // run, which fallbackGuard_ relies on.
                        if ((state & 0b100000) == 0) {
                            state |= 0b100000;
                            state0.set(node, state);
                        }
                        if (foreign1_isForeignObjectNode_.execute(node, value)) {
                            interop2__ = INTEROP_LIBRARY_.getUncached();
                            // Turning on the uncached case drops the cached entry and its flag, so
                            // later calls never consult it. Example: state 0b1001 (managed plus
                            // cached foreign) becomes 0b101001 after the init flag, then 0b110001
                            // here.
                            if (interop2__.isDate(value) && (state & 0b10000) == 0) {
                                this.foreign0_cache.set(node, null);
                                state &= ~0b1000;
                                state |= 0b10000;
                                state0.set(node, state);
                                foreign1DuplicateFound = true;
                            }
                        }
                    }
                    // Shared exit for both ways the uncached case can be found to apply; the flag
                    // is written only if it changed.
                    if (foreign1DuplicateFound) {
                        int statePrevious = state;
                        state |= 0b10000;
                        if (statePrevious != state) {
                            state0.set(node, state);
                        }
                        assert InlineSupport.validate(node, state0);
                        return TemporalValueNodes.GetDateValue.doForeign(node, value, foreign1_isForeignObjectNode_, interop2__);
                    }
                } finally {
                    encapsulating_.set(encapsulatingNode_);
                }
                // Nothing matched: error is switched on so that later values fitting no case reach
                // it from the fast path through fallbackGuard_.
                Node inliningTarget = node;
                state |= 0b1000000;
                state0.set(node, state);
                return TemporalValueNodes.GetDateValue.error(value, inliningTarget);
            }
        }

        /**
         * Data node for the single cached foreign entry; it also serves as the node argument of
         * the shared static IsForeignObjectNode, whose 8 bits live in foreign0_state_0_.
         */
        @GeneratedBy(TemporalValueNodes.GetDateValue.class)
        @DenyReplace
        private static final class Foreign0Data extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * CompilationFinal, so compiled code treats its bits as constants; accessed through
             * FOREIGN0_STATE_UPDATER.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int foreign0_state_0_;
            /**
             * Library for one receiver; set once before the entry is published and not replaced
             * afterwards.
             */
            @Node.Child
            InteropLibrary interop_;

            Foreign0Data() {
            }

            /**
             * Gives InlineSupport.StateField.create access to the private state field.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Same checks in the same order as the cached form, but fetching uncached nodes and
         * libraries on every call; the whole execute runs behind a TruffleBoundary.
         */
        @GeneratedBy(TemporalValueNodes.GetDateValue.class)
        @DenyReplace
        private static final class Uncached extends TemporalValueNodes.GetDateValue implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public TemporalValueNodes.DateValue execute(Node node, Object value) {
                if (value instanceof PDate) {
                    PDate date = (PDate) value;
                    return TemporalValueNodes.GetDateValue.doManaged(date);
                }
                if (value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject nativeDate = (PythonAbstractNativeObject) value;
                    if (PyDateCheckNodeGen.getUncached().execute(node, nativeDate)) {
                        return TemporalValueNodes.GetDateValue.doNative(node, nativeDate, PyDateCheckNodeGen.getUncached());
                    }
                }
                // The library is fetched for this specific value, so each receiver is asked
                // through a library matching it.
                if (IsForeignObjectNodeGen.getUncached().execute(node, value) && ((InteropLibrary) INTEROP_LIBRARY_.getUncached(value)).isDate(value)) {
                    return TemporalValueNodes.GetDateValue.doForeign(node, value, IsForeignObjectNodeGen.getUncached(), (InteropLibrary) INTEROP_LIBRARY_.getUncached(value));
                }
                // Passes itself as the node argument, having no host.
                return TemporalValueNodes.GetDateValue.error(value, this);
            }
        }
    }

    /**
     * Entry points for GetTimeValue; same layout as GetDateValueNodeGen, except that the native
     * case keeps its check node state and a reader in a NativeData entry.
     */
    @GeneratedBy(TemporalValueNodes.GetTimeValue.class)
    public static final class GetTimeValueNodeGen {

        /**
         * Updater for NativeData's state int: bit 0 marks the check node initialized, bit 1 marks
         * the entry active, and bits 2 to 15 go to the inlined PyTimeCheckNode.
         */
        private static final InlineSupport.StateField NATIVE_STATE_UPDATER = InlineSupport.StateField.create(NativeData.lookup_(), "native_state_0_");
        /**
         * Single static PyTimeCheckNode whose state and two reference slots all live in the
         * NativeData passed as its node; unlike GetDateValue, none of the check node state sits in
         * the host.
         */
        private static final PyTimeCheckNode INLINED_NATIVE_CHECK_NODE_ = PyTimeCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTimeCheckNode.class, NATIVE_STATE_UPDATER.subUpdater(2, 14),
                        InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_checkNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_checkNode__field2_", Node.class)));

        /**
         * Plays the same role as in GetDateValueNodeGen, with the state kept in this family's
         * Foreign0Data.
         */
        private static final InlineSupport.StateField FOREIGN0_STATE_UPDATER = InlineSupport.StateField.create(Foreign0Data.lookup_(), "foreign0_state_0_");
        private static final IsForeignObjectNode INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_ = IsForeignObjectNodeGen
                        .inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class, FOREIGN0_STATE_UPDATER.subUpdater(0, 8)));

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TemporalValueNodes.GetTimeValue getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply one 14-bit state field and two Node reference fields, read by index
         * 0 to 2.
         */
        @NeverDefault
        public static TemporalValueNodes.GetTimeValue inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 14, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Cached form. state0 flags: 0b1 managed PTime, 0b10 native time, 0b100 cached foreign,
         * 0b1000 uncached foreign, 0b10000 uncached IsForeignObjectNode initialized, 0b100000
         * error; bits 6 to 13 are that IsForeignObjectNode's own state.
         */
        @GeneratedBy(TemporalValueNodes.GetTimeValue.class)
        @DenyReplace
        private static final class Inlined extends TemporalValueNodes.GetTimeValue implements UnadoptableNode {

            private final InlineSupport.StateField state0;
            /**
             * Holds the NativeData entry for the native case, which carries the check node state
             * and a cached ReadObjectNode.
             */
            private final InlineSupport.ReferenceField<NativeData> native_cache;
            private final InlineSupport.ReferenceField<Foreign0Data> foreign0_cache;

            private final IsForeignObjectNode foreign1_isForeignObjectNode_;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(TemporalValueNodes.GetTimeValue.class);
                this.state0 = inlineTarget.getState(0, 14);
                this.native_cache = inlineTarget.getReference(1, NativeData.class);
                this.foreign0_cache = inlineTarget.getReference(2, Foreign0Data.class);

                // subUpdater(6, 8) places its bits right above the six flag bits and ends at bit
                // 13, the top of the 14-bit field.
                this.foreign1_isForeignObjectNode_ = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class, state0.subUpdater(6, 8)));
            }

            /**
             * Same contract as the date version; the native part returns false when no NativeData
             * exists or its check node is not yet initialized, otherwise the real check decides.
             */
            private boolean fallbackGuard_(int state, Node node, Object value) {
                if ((state & 0b1) == 0 && value instanceof PTime) {
                    return false;
                }
                if (value instanceof PythonAbstractNativeObject) {
                    NativeData s = this.native_cache.get(node);
                    PythonAbstractNativeObject nativeTime = (PythonAbstractNativeObject) value;
                    // An entry that carries only its init bit is enough for the check to run here,
                    // even though the native case itself was never enabled.
                    if (s == null || (s.native_state_0_ & 0b1) == 0 || INLINED_NATIVE_CHECK_NODE_.execute(s, nativeTime)) {
                        return false;
                    }
                }
                IsForeignObjectNode isForeignObjectNode = this.foreign1_isForeignObjectNode_;
                // Foreign part: returns false unless the init flag is set and the value is either
                // not foreign or foreign but not a time.
                if ((state & 0b10000) == 0 || isForeignObjectNode == null || isForeignObjectNode.execute(node, value)) {
                    InteropLibrary interop = INTEROP_LIBRARY_.getUncached();
                    if ((state & 0b10000) == 0 || interop == null || interop.isTime(value)) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public TemporalValueNodes.TimeValue execute(Node node, Object value) {
                // Flags are read once; every test below uses this snapshot.
                int state = state0.get(node);
                // 0b101111 masks managed, native, both foreign cases and error; 0b10000 alone, for
                // example, still goes to specialization.
                if ((state & 0b101111) != 0) {
                    if ((state & 0b1) != 0 && value instanceof PTime) {
                        PTime time = (PTime) value;
                        return TemporalValueNodes.GetTimeValue.doManaged(time);
                    }
                    if ((state & 0b10) != 0 && value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject nativeTime = (PythonAbstractNativeObject) value;
                        NativeData s = this.native_cache.get(node);
                        // Requires the entry's active bit 0b10, not just its init bit, because an
                        // entry may be published with only 0b1 set.
                        if (s != null && (s.native_state_0_ & 0b10) != 0 && INLINED_NATIVE_CHECK_NODE_.execute(s, nativeTime)) {
                            // The entry's own ReadObjectNode goes to doNative along with the
                            // shared check node.
                            return TemporalValueNodes.GetTimeValue.doNative(s, nativeTime, INLINED_NATIVE_CHECK_NODE_, s.readObjectNode_);
                        }
                    }
                    if ((state & 0b101100) != 0) {
                        if ((state & 0b100) != 0) {
                            Foreign0Data s = this.foreign0_cache.get(node);
                            // accepts must come first: the cached library is only valid for
                            // receivers it accepts.
                            if (s != null && s.interop_.accepts(value) && INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_.execute(s, value) && s.interop_.isTime(value)) {
                                return TemporalValueNodes.GetTimeValue.doForeign(s, value, INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_, s.interop_);
                            }
                        }
                        if ((state & 0b1000) != 0) {
                            // Makes node the encapsulating node while the uncached library runs;
                            // the finally block restores the previous node even if a call throws.
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node encapsulatingNode_ = encapsulating_.set(node);
                            try {
                                if (foreign1_isForeignObjectNode_.execute(node, value)) {
                                    InteropLibrary interop = INTEROP_LIBRARY_.getUncached();
                                    if (interop.isTime(value)) {
                                        return foreign1Boundary(state, node, value);
                                    }
                                }
                            } finally {
                                encapsulating_.set(encapsulatingNode_);
                            }
                        }
                        // Error is returned only if fallbackGuard_ proves no other case applies;
                        // otherwise the value goes to specialization.
                        if ((state & 0b100000) != 0) {
                            Node inliningTarget = node;
                            if (this.fallbackGuard_(state, node, value)) {
                                return TemporalValueNodes.GetTimeValue.error(value, inliningTarget);
                            }
                        }
                    }
                }
                // No enabled case matched: invalidate compiled code that assumed the current flags
                // and continue in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, value);
            }

            @CompilerDirectives.TruffleBoundary
            private TemporalValueNodes.TimeValue foreign1Boundary(int state, Node node, Object value) {
                InteropLibrary interop = INTEROP_LIBRARY_.getUncached();
                assert InlineSupport.validate(node, state0);
                return TemporalValueNodes.GetTimeValue.doForeign(node, value, foreign1_isForeignObjectNode_, interop);
            }

            /**
             * Slow path in the same order as execute; native and cached foreign entries are
             * installed through compareAndSet retry loops, each with a limit of one entry.
             */
            private TemporalValueNodes.TimeValue executeAndSpecialize(Node node, Object value) {
                int state = state0.get(node);
                if (value instanceof PTime) {
                    PTime time = (PTime) value;
                    state |= 0b1;
                    state0.set(node, state);
                    return TemporalValueNodes.GetTimeValue.doManaged(time);
                }
                if (value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject nativeTime = (PythonAbstractNativeObject) value;
                    // Retry loop around the NativeData cache; continue restarts it after a lost
                    // compareAndSet.
                    while (true) {
                        int count1_ = 0;
                        NativeData s = this.native_cache.getVolatile(node);
                        NativeData sOriginal = s;
                        // An entry that is inactive or rejects this value is set aside; only an
                        // active one counts toward the limit, so an init-only entry is simply
                        // replaced.
                        if (s != null && ((s.native_state_0_ & 0b10) == 0 || !INLINED_NATIVE_CHECK_NODE_.execute(s, nativeTime))) {
                            if ((s.native_state_0_ & 0b10) != 0) {
                                count1_++;
                            }
                            s = null;
                        }
                        // A new entry is built only while no active entry exists for another
                        // value.
                        if (s == null && count1_ < 1) {
                            s = node.insert(new NativeData());
                            if ((s.native_state_0_ & 0b1) == 0) {
                                // First step of a two-step publish: the entry goes out with only
                                // its init bit, so fallbackGuard_ can run the check node even if
                                // this value turns out not to be a native time.
                                s.native_state_0_ |= 0b1;
                                if (!this.native_cache.compareAndSet(node, sOriginal, s)) {
                                    continue;
                                }
                                sOriginal = s;
                                // Further changes go to a copy carrying the same bits and
                                // children; the second compareAndSet swaps it in only if the entry
                                // published just before is still in place.
                                s = node.insert(new NativeData(s));
                            }
                            // The check runs against the copy's bits 2 to 15.
                            if (INLINED_NATIVE_CHECK_NODE_.execute(s, nativeTime)) {
                                // The reader is adopted as a child of the entry before the entry
                                // becomes active.
                                CStructAccess.ReadObjectNode readObjectNode__ = (CStructAccess.ReadObjectNode) s.insert(CStructAccessFactory.ReadObjectNodeGen.create());
                                Objects.requireNonNull(readObjectNode__, DEFAULT_CACHE_MESSAGE);
                                s.readObjectNode_ = readObjectNode__;
                                s.native_state_0_ |= 0b10;
                                // On a lost race the loop restarts and re-reads whatever entry the
                                // other thread left.
                                if (!this.native_cache.compareAndSet(node, sOriginal, s)) {
                                    continue;
                                }
                                state |= 0b10;
                                state0.set(node, state);
                            } else {
                                // Not a native time: the init-only entry stays published and the
                                // value moves on to the foreign and error tests.
                                s = null;
                            }
                        }
                        // Reached both for a reused active entry and for a freshly published one;
                        // the host flag write is skipped when already on.
                        if (s != null) {
                            int statePrevious = state;
                            state |= 0b10;
                            if (statePrevious != state) {
                                state0.set(node, state);
                            }
                            return TemporalValueNodes.GetTimeValue.doNative(s, nativeTime, INLINED_NATIVE_CHECK_NODE_, s.readObjectNode_);
                        }
                        break;
                    }
                }
                // The cached foreign case is tried only until the uncached foreign case has taken
                // over.
                if ((state & 0b1000) == 0) {
                    while (true) {
                        // at most one cached interop library; other values go to the uncached specialization
                        int count0_ = 0;
                        // Volatile read, so an entry published by another thread is seen fully
                        // built.
                        Foreign0Data s = this.foreign0_cache.getVolatile(node);
                        Foreign0Data sOriginal = s;
                        // The existing entry does not fit: count0_ becomes 1, which with the limit
                        // of one stops a second entry from being made.
                        if (s != null && (!s.interop_.accepts(value) || !INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_.execute(s, value) || !s.interop_.isTime(value))) {
                            count0_++;
                            s = null;
                        }
                        if (s == null && count0_ < 1) {
                            // The new data node is adopted before use, so its library child has a
                            // parent and its IsForeignObjectNode state slot belongs to it.
                            s = node.insert(new Foreign0Data());
                            if (INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_.execute(s, value)) {
                                InteropLibrary interop = s.insert(INTEROP_LIBRARY_.create(value));
                                if (interop.isTime(value)) {
                                    // Enforces the rule that this cached value may never be null.
                                    Objects.requireNonNull(s.insert(interop), DEFAULT_CACHE_MESSAGE);
                                    s.interop_ = interop;
                                    // Publishes only if the cache still holds what was read;
                                    // otherwise the loop restarts.
                                    if (!this.foreign0_cache.compareAndSet(node, sOriginal, s)) {
                                        continue;
                                    }
                                    state |= 0b100;
                                    state0.set(node, state);
                                } else {
                                    s = null;
                                }
                            } else {
                                s = null;
                            }
                        }
                        if (s != null) {
                            int statePrevious = state;
                            state |= 0b100;
                            if (statePrevious != state) {
                                state0.set(node, state);
                            }
                            return TemporalValueNodes.GetTimeValue.doForeign(s, value, INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_, s.interop_);
                        }
                        break;
                    }
                }
                // Stays null unless the value proves foreign; doForeign receives whatever uncached
                // library is fetched below.
                InteropLibrary interop2__ = null;
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node encapsulatingNode_ = encapsulating_.set(node);
                try {
                    boolean foreign1DuplicateFound = false;
                    // Already active and matching means another thread enabled it; the value is
                    // served without changing flags.
                    if ((state & 0b1000) != 0 && foreign1_isForeignObjectNode_.execute(node, value)) {
                        interop2__ = INTEROP_LIBRARY_.getUncached();
                        if (interop2__.isTime(value)) {
                            foreign1DuplicateFound = true;
                        }
                    }
                    if (!foreign1DuplicateFound) {
                        // Marks IsForeignObjectNode's bits 6 to 13 as live before its first run,
                        // which fallbackGuard_ relies on.
                        if ((state & 0b10000) == 0) {
                            state |= 0b10000;
                            state0.set(node, state);
                        }
                        if (foreign1_isForeignObjectNode_.execute(node, value)) {
                            interop2__ = INTEROP_LIBRARY_.getUncached();
                            // Turning on the uncached case drops the cached entry and its flag.
                            // Example: state 0b101 (managed plus cached foreign) becomes 0b10101
                            // after the init flag, then 0b11001 here.
                            if (interop2__.isTime(value) && (state & 0b1000) == 0) {
                                this.foreign0_cache.set(node, null);
                                state &= ~0b100;
                                state |= 0b1000;
                                state0.set(node, state);
                                foreign1DuplicateFound = true;
                            }
                        }
                    }
                    if (foreign1DuplicateFound) {
                        int statePrevious = state;
                        state |= 0b1000;
                        if (statePrevious != state) {
                            state0.set(node, state);
                        }
                        assert InlineSupport.validate(node, state0);
                        return TemporalValueNodes.GetTimeValue.doForeign(node, value, foreign1_isForeignObjectNode_, interop2__);
                    }
                } finally {
                    encapsulating_.set(encapsulatingNode_);
                }
                // Nothing matched: error is switched on so that later values fitting no case reach
                // it from the fast path through fallbackGuard_.
                Node inliningTarget = node;
                state |= 0b100000;
                state0.set(node, state);
                return TemporalValueNodes.GetTimeValue.error(value, inliningTarget);
            }
        }

        /**
         * Per-host data for the native case; it is also the node argument of
         * INLINED_NATIVE_CHECK_NODE_, whose state and two reference slots are the fields below.
         */
        @GeneratedBy(TemporalValueNodes.GetTimeValue.class)
        @DenyReplace
        private static final class NativeData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bit 0 init, bit 1 active, bits 2 to 15 owned by the check node; CompilationFinal, so
             * compiled code folds its value.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int native_state_0_;
            /**
             * This and the next field are the check node's two reference slots, reached through
             * the ReferenceField handles built in the static initializer.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node native_checkNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node native_checkNode__field2_;
            /**
             * Reader passed to doNative; set before the entry gets its active bit and not changed
             * afterwards.
             */
            @Node.Child
            CStructAccess.ReadObjectNode readObjectNode_;

            NativeData() {
            }

            /**
             * Copy constructor used in the two-step publish; it takes over the check node's bits
             * and references and the reader, so the copy continues from the published entry's
             * state.
             */
            NativeData(NativeData s) {
                this.native_state_0_ = s.native_state_0_;
                this.native_checkNode__field1_ = s.native_checkNode__field1_;
                this.native_checkNode__field2_ = s.native_checkNode__field2_;
                this.readObjectNode_ = s.readObjectNode_;
            }

            /**
             * Gives the StateField and ReferenceField factories access to the private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Single cached foreign entry; its int holds the state of the shared static
         * IsForeignObjectNode.
         */
        @GeneratedBy(TemporalValueNodes.GetTimeValue.class)
        @DenyReplace
        private static final class Foreign0Data extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int foreign0_state_0_;
            /**
             * Library for one receiver; set once before the entry is published.
             */
            @Node.Child
            InteropLibrary interop_;

            Foreign0Data() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Same checks in the same order as the cached form, using uncached nodes, an uncached
         * ReadObjectNode and per-value libraries behind a TruffleBoundary.
         */
        @GeneratedBy(TemporalValueNodes.GetTimeValue.class)
        @DenyReplace
        private static final class Uncached extends TemporalValueNodes.GetTimeValue implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public TemporalValueNodes.TimeValue execute(Node node, Object value) {
                if (value instanceof PTime) {
                    PTime time = (PTime) value;
                    return TemporalValueNodes.GetTimeValue.doManaged(time);
                }
                if (value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject nativeTime = (PythonAbstractNativeObject) value;
                    if (PyTimeCheckNodeGen.getUncached().execute(node, nativeTime)) {
                        return TemporalValueNodes.GetTimeValue.doNative(node, nativeTime, PyTimeCheckNodeGen.getUncached(), CStructAccess.ReadObjectNode.getUncached());
                    }
                }
                // The library is fetched for this specific value, so each receiver is asked
                // through a library matching it.
                if (IsForeignObjectNodeGen.getUncached().execute(node, value) && ((InteropLibrary) INTEROP_LIBRARY_.getUncached(value)).isTime(value)) {
                    return TemporalValueNodes.GetTimeValue.doForeign(node, value, IsForeignObjectNodeGen.getUncached(), (InteropLibrary) INTEROP_LIBRARY_.getUncached(value));
                }
                // Passes itself as the node argument, having no host.
                return TemporalValueNodes.GetTimeValue.error(value, this);
            }
        }
    }

    /**
     * Same structure as GetTimeValueNodeGen, but a foreign value counts only when its interop
     * library reports both isDate and isTime.
     */
    @GeneratedBy(TemporalValueNodes.GetDateTimeValue.class)
    public static final class GetDateTimeValueNodeGen {

        /**
         * Updater for NativeData's state int: bit 0 init, bit 1 active, bits 2 to 15 for the
         * inlined PyDateTimeCheckNode.
         */
        private static final InlineSupport.StateField NATIVE_STATE_UPDATER = InlineSupport.StateField.create(NativeData.lookup_(), "native_state_0_");
        /**
         * Single static PyDateTimeCheckNode whose bits and two reference slots all live in the
         * NativeData passed as its node.
         */
        private static final PyDateTimeCheckNode INLINED_NATIVE_CHECK_NODE_ = PyDateTimeCheckNodeGen
                        .inline(InlineSupport.InlineTarget.create(PyDateTimeCheckNode.class, NATIVE_STATE_UPDATER.subUpdater(2, 14),
                                        InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_checkNode__field1_", Node.class),
                                        InlineSupport.ReferenceField.create(NativeData.lookup_(), "native_checkNode__field2_", Node.class)));

        private static final InlineSupport.StateField FOREIGN0_STATE_UPDATER = InlineSupport.StateField.create(Foreign0Data.lookup_(), "foreign0_state_0_");
        /**
         * Shared IsForeignObjectNode for the cached foreign case; its 8 bits live in each
         * Foreign0Data.
         */
        private static final IsForeignObjectNode INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_ = IsForeignObjectNodeGen
                        .inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class, FOREIGN0_STATE_UPDATER.subUpdater(0, 8)));

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TemporalValueNodes.GetDateTimeValue getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply one 14-bit state field and two Node reference fields, read by index
         * 0 to 2.
         */
        @NeverDefault
        public static TemporalValueNodes.GetDateTimeValue inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 14, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * state0 flags: 0b1 managed PDateTime, 0b10 native datetime, 0b100 cached foreign, 0b1000
         * uncached foreign, 0b10000 uncached IsForeignObjectNode initialized, 0b100000 error; bits
         * 6 to 13 belong to that IsForeignObjectNode.
         */
        @GeneratedBy(TemporalValueNodes.GetDateTimeValue.class)
        @DenyReplace
        private static final class Inlined extends TemporalValueNodes.GetDateTimeValue implements UnadoptableNode {

            private final InlineSupport.StateField state0;
            private final InlineSupport.ReferenceField<NativeData> native_cache;
            private final InlineSupport.ReferenceField<Foreign0Data> foreign0_cache;

            private final IsForeignObjectNode foreign1_isForeignObjectNode_;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(TemporalValueNodes.GetDateTimeValue.class);
                this.state0 = inlineTarget.getState(0, 14);
                this.native_cache = inlineTarget.getReference(1, NativeData.class);
                this.foreign0_cache = inlineTarget.getReference(2, Foreign0Data.class);

                this.foreign1_isForeignObjectNode_ = IsForeignObjectNodeGen.inline(InlineSupport.InlineTarget.create(IsForeignObjectNode.class, state0.subUpdater(6, 8)));
            }

            /**
             * Returns true only when value provably fits none of the other cases; an uninitialized
             * helper or absent NativeData makes it return false.
             */
            private boolean fallbackGuard_(int state, Node node, Object value) {
                if ((state & 0b1) == 0 && value instanceof PDateTime) {
                    return false;
                }
                if (value instanceof PythonAbstractNativeObject) {
                    NativeData s = this.native_cache.get(node);
                    PythonAbstractNativeObject nativeDateTime = (PythonAbstractNativeObject) value;
                    if (s == null || (s.native_state_0_ & 0b1) == 0 || INLINED_NATIVE_CHECK_NODE_.execute(s, nativeDateTime)) {
                        return false;
                    }
                }
                IsForeignObjectNode isForeignObjectNode = this.foreign1_isForeignObjectNode_;
                // Foreign part: a foreign value is ruled out only if it fails isDate or isTime;
                // for example, a foreign value reporting isDate but not isTime yields true, so it
                // goes to error.
                if ((state & 0b10000) == 0 || isForeignObjectNode == null || isForeignObjectNode.execute(node, value)) {
                    InteropLibrary interop = INTEROP_LIBRARY_.getUncached();
                    if (((state & 0b10000) == 0 || interop == null || interop.isDate(value))
                                    && ((state & 0b10000) == 0 || interop == null || interop.isTime(value))) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public TemporalValueNodes.DateTimeValue execute(Node node, Object value) {
                int state = state0.get(node);
                // 0b101111 masks the six case flags; the init flag 0b10000 alone leads to
                // specialization.
                if ((state & 0b101111) != 0) {
                    if ((state & 0b1) != 0 && value instanceof PDateTime) {
                        PDateTime dateTime = (PDateTime) value;
                        return TemporalValueNodes.GetDateTimeValue.doManaged(dateTime);
                    }
                    if ((state & 0b10) != 0 && value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject nativeDateTime = (PythonAbstractNativeObject) value;
                        NativeData s = this.native_cache.get(node);
                        // Requires the active bit 0b10, since an entry can be published with only
                        // its init bit.
                        if (s != null && (s.native_state_0_ & 0b10) != 0 && INLINED_NATIVE_CHECK_NODE_.execute(s, nativeDateTime)) {
                            return TemporalValueNodes.GetDateTimeValue.doNative(s, nativeDateTime, INLINED_NATIVE_CHECK_NODE_, s.readObjectNode_);
                        }
                    }
                    if ((state & 0b101100) != 0) {
                        if ((state & 0b100) != 0) {
                            Foreign0Data s = this.foreign0_cache.get(node);
                            // Both isDate and isTime must hold; a foreign object that is only a
                            // date or only a time fails this test.
                            if (s != null && s.interop_.accepts(value) && INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_.execute(s, value) && s.interop_.isDate(value) && s.interop_.isTime(value)) {
                                return TemporalValueNodes.GetDateTimeValue.doForeign(s, value, INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_, s.interop_);
                            }
                        }
                        if ((state & 0b1000) != 0) {
                            // Makes node the encapsulating node while the uncached library runs;
                            // the finally block restores the previous node even if a call throws.
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node encapsulatingNode_ = encapsulating_.set(node);
                            try {
                                if (foreign1_isForeignObjectNode_.execute(node, value)) {
                                    InteropLibrary interop = INTEROP_LIBRARY_.getUncached();
                                    if (interop.isDate(value) && interop.isTime(value)) {
                                        return foreign1Boundary(state, node, value);
                                    }
                                }
                            } finally {
                                encapsulating_.set(encapsulatingNode_);
                            }
                        }
                        // Error is returned only if fallbackGuard_ proves no other case applies.
                        if ((state & 0b100000) != 0) {
                            Node inliningTarget = node;
                            if (this.fallbackGuard_(state, node, value)) {
                                return TemporalValueNodes.GetDateTimeValue.error(value, inliningTarget);
                            }
                        }
                    }
                }
                // No enabled case matched: invalidate compiled code that assumed the current flags
                // and continue in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, value);
            }

            @CompilerDirectives.TruffleBoundary
            private TemporalValueNodes.DateTimeValue foreign1Boundary(int state, Node node, Object value) {
                InteropLibrary interop = INTEROP_LIBRARY_.getUncached();
                assert InlineSupport.validate(node, state0);
                return TemporalValueNodes.GetDateTimeValue.doForeign(node, value, foreign1_isForeignObjectNode_, interop);
            }

            /**
             * Slow path in the same order as execute, with the same compareAndSet retry loops and
             * limits of one entry as GetTimeValue.
             */
            private TemporalValueNodes.DateTimeValue executeAndSpecialize(Node node, Object value) {
                int state = state0.get(node);
                if (value instanceof PDateTime) {
                    PDateTime dateTime = (PDateTime) value;
                    state |= 0b1;
                    state0.set(node, state);
                    return TemporalValueNodes.GetDateTimeValue.doManaged(dateTime);
                }
                if (value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject nativeDateTime = (PythonAbstractNativeObject) value;
                    while (true) {
                        int count1_ = 0;
                        NativeData s = this.native_cache.getVolatile(node);
                        NativeData sOriginal = s;
                        // An entry that is inactive or rejects this value is set aside; only an
                        // active one counts toward the limit.
                        if (s != null && ((s.native_state_0_ & 0b10) == 0 || !INLINED_NATIVE_CHECK_NODE_.execute(s, nativeDateTime))) {
                            if ((s.native_state_0_ & 0b10) != 0) {
                                count1_++;
                            }
                            s = null;
                        }
                        if (s == null && count1_ < 1) {
                            s = node.insert(new NativeData());
                            if ((s.native_state_0_ & 0b1) == 0) {
                                // Publishes the entry with only its init bit first, so
                                // fallbackGuard_ can run the check node even if this value is not
                                // a native datetime.
                                s.native_state_0_ |= 0b1;
                                if (!this.native_cache.compareAndSet(node, sOriginal, s)) {
                                    continue;
                                }
                                sOriginal = s;
                                // Further changes go to a copy; the second compareAndSet replaces
                                // the just-published entry only if it is still in place.
                                s = node.insert(new NativeData(s));
                            }
                            if (INLINED_NATIVE_CHECK_NODE_.execute(s, nativeDateTime)) {
                                // The reader is adopted as a child of the entry before the entry
                                // becomes active.
                                CStructAccess.ReadObjectNode readObjectNode__ = (CStructAccess.ReadObjectNode) s.insert(CStructAccessFactory.ReadObjectNodeGen.create());
                                Objects.requireNonNull(readObjectNode__, DEFAULT_CACHE_MESSAGE);
                                s.readObjectNode_ = readObjectNode__;
                                s.native_state_0_ |= 0b10;
                                if (!this.native_cache.compareAndSet(node, sOriginal, s)) {
                                    continue;
                                }
                                state |= 0b10;
                                state0.set(node, state);
                            } else {
                                // Not a native datetime: the init-only entry stays and the value
                                // moves on to the foreign tests.
                                s = null;
                            }
                        }
                        if (s != null) {
                            int statePrevious = state;
                            state |= 0b10;
                            if (statePrevious != state) {
                                state0.set(node, state);
                            }
                            return TemporalValueNodes.GetDateTimeValue.doNative(s, nativeDateTime, INLINED_NATIVE_CHECK_NODE_, s.readObjectNode_);
                        }
                        break;
                    }
                }
                if ((state & 0b1000) == 0) {
                    while (true) {
                        // at most one cached interop library; other values go to the uncached specialization
                        int count0_ = 0;
                        Foreign0Data s = this.foreign0_cache.getVolatile(node);
                        Foreign0Data sOriginal = s;
                        // Any failed test, including accepts or either of isDate and isTime,
                        // counts this entry toward the limit of one.
                        if (s != null && (!s.interop_.accepts(value) || !INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_.execute(s, value) || !s.interop_.isDate(value) || !s.interop_.isTime(value))) {
                            count0_++;
                            s = null;
                        }
                        if (s == null && count0_ < 1) {
                            s = node.insert(new Foreign0Data());
                            if (INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_.execute(s, value)) {
                                InteropLibrary interop = s.insert(INTEROP_LIBRARY_.create(value));
                                // A foreign value that is a date but not a time caches nothing and
                                // moves on to the uncached test.
                                if (interop.isDate(value) && interop.isTime(value)) {
                                    Objects.requireNonNull(s.insert(interop), DEFAULT_CACHE_MESSAGE);
                                    s.interop_ = interop;
                                    // Publishes only if the cache still holds what was read;
                                    // otherwise the loop restarts.
                                    if (!this.foreign0_cache.compareAndSet(node, sOriginal, s)) {
                                        continue;
                                    }
                                    state |= 0b100;
                                    state0.set(node, state);
                                } else {
                                    s = null;
                                }
                            } else {
                                s = null;
                            }
                        }
                        if (s != null) {
                            int statePrevious = state;
                            state |= 0b100;
                            if (statePrevious != state) {
                                state0.set(node, state);
                            }
                            return TemporalValueNodes.GetDateTimeValue.doForeign(s, value, INLINED_FOREIGN0_IS_FOREIGN_OBJECT_NODE_, s.interop_);
                        }
                        break;
                    }
                }
                InteropLibrary interop2__ = null;
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node encapsulatingNode_ = encapsulating_.set(node);
                try {
                    boolean foreign1DuplicateFound = false;
                    if ((state & 0b1000) != 0 && foreign1_isForeignObjectNode_.execute(node, value)) {
                        interop2__ = INTEROP_LIBRARY_.getUncached();
                        if (interop2__.isDate(value) && interop2__.isTime(value)) {
                            foreign1DuplicateFound = true;
                        }
                    }
                    if (!foreign1DuplicateFound) {
                        // Marks IsForeignObjectNode's bits 6 to 13 as live before its first run.
                        if ((state & 0b10000) == 0) {
                            state |= 0b10000;
                            state0.set(node, state);
                        }
                        if (foreign1_isForeignObjectNode_.execute(node, value)) {
                            interop2__ = INTEROP_LIBRARY_.getUncached();
                            // Turning on the uncached case drops the cached entry and its flag.
                            // Example: state 0b110 (native plus cached foreign) becomes 0b10110
                            // after the init flag, then 0b11010 here.
                            if (interop2__.isDate(value) && interop2__.isTime(value) && (state & 0b1000) == 0) {
                                this.foreign0_cache.set(node, null);
                                state &= ~0b100;
                                state |= 0b1000;
                                state0.set(node, state);
                                foreign1DuplicateFound = true;
                            }
                        }
                    }
                    if (foreign1DuplicateFound) {
                        int statePrevious = state;
                        state |= 0b1000;
                        if (statePrevious != state) {
                            state0.set(node, state);
                        }
                        assert InlineSupport.validate(node, state0);
                        return TemporalValueNodes.GetDateTimeValue.doForeign(node, value, foreign1_isForeignObjectNode_, interop2__);
                    }
                } finally {
                    encapsulating_.set(encapsulatingNode_);
                }
                // Nothing matched: error is switched on so that later values fitting no case reach
                // it from the fast path.
                Node inliningTarget = node;
                state |= 0b100000;
                state0.set(node, state);
                return TemporalValueNodes.GetDateTimeValue.error(value, inliningTarget);
            }
        }

        /**
         * Per-host data for the native case and node argument of INLINED_NATIVE_CHECK_NODE_; field
         * roles match the time version.
         */
        @GeneratedBy(TemporalValueNodes.GetDateTimeValue.class)
        @DenyReplace
        private static final class NativeData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int native_state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node native_checkNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node native_checkNode__field2_;
            @Node.Child
            CStructAccess.ReadObjectNode readObjectNode_;

            NativeData() {
            }

            /**
             * Copy constructor for the two-step publish; takes over the check node bits and
             * references and the reader.
             */
            NativeData(NativeData s) {
                this.native_state_0_ = s.native_state_0_;
                this.native_checkNode__field1_ = s.native_checkNode__field1_;
                this.native_checkNode__field2_ = s.native_checkNode__field2_;
                this.readObjectNode_ = s.readObjectNode_;
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Single cached foreign entry; its int holds the state of the shared static
         * IsForeignObjectNode.
         */
        @GeneratedBy(TemporalValueNodes.GetDateTimeValue.class)
        @DenyReplace
        private static final class Foreign0Data extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int foreign0_state_0_;
            @Node.Child
            InteropLibrary interop_;

            Foreign0Data() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

        /**
         * Uncached form: same order and same both-isDate-and-isTime rule for foreign values, using
         * uncached nodes behind a TruffleBoundary.
         */
        @GeneratedBy(TemporalValueNodes.GetDateTimeValue.class)
        @DenyReplace
        private static final class Uncached extends TemporalValueNodes.GetDateTimeValue implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public TemporalValueNodes.DateTimeValue execute(Node node, Object value) {
                if (value instanceof PDateTime) {
                    PDateTime dateTime = (PDateTime) value;
                    return TemporalValueNodes.GetDateTimeValue.doManaged(dateTime);
                }
                if (value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject nativeDateTime = (PythonAbstractNativeObject) value;
                    if (PyDateTimeCheckNodeGen.getUncached().execute(node, nativeDateTime)) {
                        return TemporalValueNodes.GetDateTimeValue.doNative(node, nativeDateTime, PyDateTimeCheckNodeGen.getUncached(), CStructAccess.ReadObjectNode.getUncached());
                    }
                }
                // The library is fetched for this specific value on each test.
                if (IsForeignObjectNodeGen.getUncached().execute(node, value) && ((InteropLibrary) INTEROP_LIBRARY_.getUncached(value)).isDate(value) &&
                                ((InteropLibrary) INTEROP_LIBRARY_.getUncached(value)).isTime(value)) {
                    return TemporalValueNodes.GetDateTimeValue.doForeign(node, value, IsForeignObjectNodeGen.getUncached(), (InteropLibrary) INTEROP_LIBRARY_.getUncached(value));
                }
                // Passes itself as the node argument, having no host.
                return TemporalValueNodes.GetDateTimeValue.error(value, this);
            }
        }
    }

    /**
     * Timedelta has no foreign case: only managed PTimeDelta, native objects accepted by
     * PyDeltaCheckNode, and error.
     */
    @GeneratedBy(TemporalValueNodes.GetTimeDeltaValue.class)
    public static final class GetTimeDeltaValueNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TemporalValueNodes.GetTimeDeltaValue getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply a 4-bit and a 3-bit state field plus one Node reference, read by
         * index 0 to 2.
         */
        @NeverDefault
        public static TemporalValueNodes.GetTimeDeltaValue inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * state0 flags: 0b1 managed, 0b10 native, 0b100 check node initialized, 0b1000 error;
         * state1 and the reference slot belong entirely to the inlined PyDeltaCheckNode.
         */
        @GeneratedBy(TemporalValueNodes.GetTimeDeltaValue.class)
        @DenyReplace
        private static final class Inlined extends TemporalValueNodes.GetTimeDeltaValue implements UnadoptableNode {

            private final InlineSupport.StateField state0;
            private final InlineSupport.StateField state1;
            private final InlineSupport.ReferenceField<Node> native_checkNode__field1_;
            private final PyDeltaCheckNode native_checkNode_;

            private Inlined(InlineSupport.InlineTarget inlineTarget) {
                assert inlineTarget.getTargetClass().isAssignableFrom(TemporalValueNodes.GetTimeDeltaValue.class);
                this.state0 = inlineTarget.getState(0, 4);
                this.state1 = inlineTarget.getState(1, 3);
                this.native_checkNode__field1_ = inlineTarget.getReference(2, Node.class);

                // The check node gets all three bits of state1 and the single reference slot.
                this.native_checkNode_ = PyDeltaCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyDeltaCheckNode.class, state1.subUpdater(0, 3), native_checkNode__field1_));
            }

            /**
             * True only if the value is not a PTimeDelta still awaiting the managed case and not a
             * native object that the initialized check accepts; with the check not yet
             * initialized, any native object returns false.
             */
            private boolean fallbackGuard_(int state, Node node, Object value) {
                if ((state & 0b1) == 0 && value instanceof PTimeDelta) {
                    return false;
                }
                if (value instanceof PythonAbstractNativeObject) {
                    PyDeltaCheckNode checkNode = this.native_checkNode_;
                    if ((state & 0b100) == 0 || checkNode == null || checkNode.execute(node, (PythonAbstractNativeObject) value)) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public TemporalValueNodes.TimeDeltaValue execute(Node node, Object value) {
                int state = state0.get(node);
                // 0b1011 masks managed, native and error; 0b100 alone leads to specialization.
                // Example: state 0b110 (native on, check initialized) passes this test.
                if ((state & 0b1011) != 0) {
                    if ((state & 0b1) != 0 && value instanceof PTimeDelta) {
                        PTimeDelta timeDelta = (PTimeDelta) value;
                        return TemporalValueNodes.GetTimeDeltaValue.doManaged(timeDelta);
                    }
                    if ((state & 0b10) != 0 && value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject nativeTimeDelta = (PythonAbstractNativeObject) value;
                        // A native object that is not a timedelta falls through to the error test.
                        if (native_checkNode_.execute(node, nativeTimeDelta)) {
                            assert InlineSupport.validate(node, state1, native_checkNode__field1_);
                            return TemporalValueNodes.GetTimeDeltaValue.doNative(node, nativeTimeDelta, native_checkNode_);
                        }
                    }
                    if ((state & 0b1000) != 0) {
                        Node inliningTarget = node;
                        // Error is returned only if fallbackGuard_ proves no other case applies.
                        if (this.fallbackGuard_(state, node, value)) {
                            return TemporalValueNodes.GetTimeDeltaValue.error(value, inliningTarget);
                        }
                    }
                }
                // No enabled case matched: invalidate compiled code that assumed the current flags
                // and continue in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, value);
            }

            /**
             * Slow path: managed, then native, then error; only flags are set, and no cache
             * entries are built.
             */
            private TemporalValueNodes.TimeDeltaValue executeAndSpecialize(Node node, Object value) {
                int state = state0.get(node);
                if (value instanceof PTimeDelta) {
                    PTimeDelta timeDelta = (PTimeDelta) value;
                    state |= 0b1;
                    state0.set(node, state);
                    return TemporalValueNodes.GetTimeDeltaValue.doManaged(timeDelta);
                }
                if (value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject nativeTimeDelta = (PythonAbstractNativeObject) value;
                    boolean nativeDuplicateFound = false;
                    // Native already on and the check passing means the flag was set after execute
                    // took its snapshot.
                    if ((state & 0b10) != 0 && this.native_checkNode_.execute(node, nativeTimeDelta)) {
                        nativeDuplicateFound = true;
                    }
                    if (!nativeDuplicateFound) {
                        // Marks the check node as initialized before its first run, so
                        // fallbackGuard_ may use it.
                        if ((state & 0b100) == 0) {
                            state |= 0b100;
                            state0.set(node, state);
                        }
                        // First use of the check node against this host's state1 bits.
                        if (this.native_checkNode_.execute(node, nativeTimeDelta) && (state & 0b10) == 0) {
                            state |= 0b10;
                            state0.set(node, state);
                            nativeDuplicateFound = true;
                        }
                    }
                    if (nativeDuplicateFound) {
                        int statePrevious = state;
                        state |= 0b10;
                        if (statePrevious != state) {
                            state0.set(node, state);
                        }
                        assert InlineSupport.validate(node, state1, native_checkNode__field1_);
                        return TemporalValueNodes.GetTimeDeltaValue.doNative(node, nativeTimeDelta, this.native_checkNode_);
                    }
                }
                // Nothing matched: error is switched on so that later non-matching values reach it
                // from the fast path.
                Node inliningTarget = node;
                state |= 0b1000;
                state0.set(node, state);
                return TemporalValueNodes.GetTimeDeltaValue.error(value, inliningTarget);
            }
        }

        /**
         * Uncached form: managed, then native through the uncached PyDeltaCheckNode, then error,
         * all behind a TruffleBoundary.
         */
        @GeneratedBy(TemporalValueNodes.GetTimeDeltaValue.class)
        @DenyReplace
        private static final class Uncached extends TemporalValueNodes.GetTimeDeltaValue implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public TemporalValueNodes.TimeDeltaValue execute(Node node, Object value) {
                if (value instanceof PTimeDelta) {
                    PTimeDelta timeDelta = (PTimeDelta) value;
                    return TemporalValueNodes.GetTimeDeltaValue.doManaged(timeDelta);
                }
                if (value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject nativeTimeDelta = (PythonAbstractNativeObject) value;
                    if (PyDeltaCheckNodeGen.getUncached().execute(node, nativeTimeDelta)) {
                        return TemporalValueNodes.GetTimeDeltaValue.doNative(node, nativeTimeDelta, PyDeltaCheckNodeGen.getUncached());
                    }
                }
                // Passes itself as the node argument, having no host.
                return TemporalValueNodes.GetTimeDeltaValue.error(value, this);
            }
        }
    }
}
