/*
 * Exposes Python int objects (PInt) to the Truffle interop protocol by registering an
 * InteropLibrary export with a cached and an uncached implementation. The number messages (type
 * tests, range checks and conversions) forward to methods on PInt, handing each an inlining
 * target, a condition profile and, where needed, an InteropLibrary; messages not overridden here
 * come from the PythonAbstractObjectGen superclasses. For fitsInFloat, fitsInDouble, asShort,
 * asFloat and asDouble the cached library keeps per-message bits in state_0_. A first call caches
 * one InteropLibrary for the boxed long or int value, and the message falls back for good to a
 * boundary call with an uncached library once that cache rejects a value. The uncached
 * implementation does all work behind Truffle boundaries and looks up libraries on each call.
 */
package com.oracle.graal.python.builtins.objects.ints;

import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.PythonAbstractObjectGen;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorNode;
import com.oracle.graal.python.nodes.interop.GetInteropBehaviorValueNode;
import com.oracle.graal.python.nodes.interop.PForeignToPTypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.interop.UnsupportedMessageException;
import com.oracle.truffle.api.library.LibraryExport;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.math.BigInteger;
import java.util.Objects;

/**
 * Holder class only: its static initializer performs the export registration, and the private
 * constructor keeps it from being instantiated.
 */
@GeneratedBy(PInt.class)
final class PIntGen {
    /**
     * Factory resolved once for InteropLibrary and shared by both implementations. The specialize
     * paths use it to create cached libraries for the boxed long or int value, and the boundary
     * and Uncached paths use it to fetch uncached ones.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    static {
        // Runs when PIntGen is initialized, so from then on InteropLibrary lookups for PInt
        // receivers are served by the Cached and Uncached classes below.
        LibraryExport.register(PInt.class, new InteropLibraryExports());
    }

    private PIntGen() {
    }

    /**
     * Links InteropLibrary to PInt receivers. createCached and createUncached hand out the two
     * implementations, each built for the receiver it was asked for.
     */
    @GeneratedBy(PInt.class)
    private static final class InteropLibraryExports extends LibraryExport<InteropLibrary> {

        private InteropLibraryExports() {
            super(InteropLibrary.class, PInt.class, false, false, 0);
        }

        /**
         * Returns an Uncached instance, which needs no adoption into a node tree because every
         * message it implements runs behind a boundary.
         */
        @Override
        protected InteropLibrary createUncached(Object receiver) {
            // Only PInt receivers may reach this export; the check runs only when Java assertions
            // are enabled.
            assert receiver instanceof PInt;
            InteropLibrary uncached = new Uncached(receiver);
            return uncached;
        }

        /**
         * Returns a fresh Cached node with all state bits clear, so every specialized message
         * starts on its specialize path. It must be adopted into a tree before use, which each
         * message asserts.
         */
        @Override
        protected InteropLibrary createCached(Object receiver) {
            assert receiver instanceof PInt;
            return new Cached(receiver);
        }

        /**
         * Cached library node. state_0_ packs the activation bits of each specialized message plus
         * the two bits of the shared condition profile, and five reference slots each hold at most
         * one data node with a cached InteropLibrary.
         */
        @GeneratedBy(PInt.class)
        private static final class Cached extends PythonAbstractObjectGen.InteropLibraryExports.Cached {
            /**
             * Bit layout, low to high: bits 0 and 1 are the cached and uncached variants of
             * fitsInFloat, bits 2-3 fitsInDouble, bits 4-5 asShort, bits 6-7 asFloat and bits 8-9
             * asDouble; bits 10-11 belong to INLINED_IS_BOOLEAN. The field is CompilationFinal, so
             * compiled code folds these bits, and the entry methods invalidate before calling a
             * specialize method that changes them.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField private int state_0_;

            @Child private PForeignToPTypeNode convert;
            @Child private GetInteropBehaviorNode getBehavior;
            @Child private GetInteropBehaviorValueNode getValue;
            @Child private TruffleString.FromJavaStringNode js2ts;
            @Child private PythonAbstractObject.PKeyInfoNode keyInfoNode;
            @Child private GetClassNode getClass;
            @Child private PythonBufferAccessLibrary bufferLib;

            /**
             * Field handle onto state_0_, used only to carve out the two-bit sub-range handed to
             * the inlined profile.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Cache slot for the cached fitsInFloat variant. It is read with a volatile read and
             * published with compareAndSet through its updater, and it is set to null once the
             * uncached variant takes over. The four slots below follow the same rules for their
             * messages.
             */
            @Child @InlineSupport.UnsafeAccessedField private FitsInFloatNode_FitsInFloat0Data fitsInFloatNode__fitsInFloat0_cache;
            @Child @InlineSupport.UnsafeAccessedField private FitsInDoubleNode_FitsInDouble0Data fitsInDoubleNode__fitsInDouble0_cache;
            @Child @InlineSupport.UnsafeAccessedField private AsShortNode_AsShort0Data asShortNode__asShort0_cache;
            @Child @InlineSupport.UnsafeAccessedField private AsFloatNode_AsFloat0Data asFloatNode__asFloat0_cache;
            @Child @InlineSupport.UnsafeAccessedField private AsDoubleNode_AsDouble0Data asDoubleNode__asDouble0_cache;

            /**
             * Updaters giving volatile reads and compare-and-set on the five cache slots, so
             * concurrent first calls end up agreeing on at most one data node per slot.
             */
            static final InlineSupport.ReferenceField<FitsInFloatNode_FitsInFloat0Data> FITS_IN_FLOAT_NODE__FITS_IN_FLOAT0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fitsInFloatNode__fitsInFloat0_cache", FitsInFloatNode_FitsInFloat0Data.class);
            static final InlineSupport.ReferenceField<FitsInDoubleNode_FitsInDouble0Data> FITS_IN_DOUBLE_NODE__FITS_IN_DOUBLE0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fitsInDoubleNode__fitsInDouble0_cache", FitsInDoubleNode_FitsInDouble0Data.class);
            static final InlineSupport.ReferenceField<AsShortNode_AsShort0Data> AS_SHORT_NODE__AS_SHORT0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asShortNode__asShort0_cache", AsShortNode_AsShort0Data.class);
            static final InlineSupport.ReferenceField<AsFloatNode_AsFloat0Data> AS_FLOAT_NODE__AS_FLOAT0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asFloatNode__asFloat0_cache", AsFloatNode_AsFloat0Data.class);
            static final InlineSupport.ReferenceField<AsDoubleNode_AsDouble0Data> AS_DOUBLE_NODE__AS_DOUBLE0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asDoubleNode__asDouble0_cache", AsDoubleNode_AsDouble0Data.class);
            /**
             * A single condition profile inlined into bits 10 and 11 of state_0_. It is passed to
             * every PInt method that takes a profile, so all those messages share its recorded
             * history. Uncached passes InlinedConditionProfile.getUncached() in its place.
             */
            private static final InlinedConditionProfile INLINED_IS_BOOLEAN = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_UPDATER.subUpdater(10, 2)));

            protected Cached(Object receiver) {
                super(receiver);
            }

            /**
             * Slow path for fitsInFloat once bit 1 is set. It runs behind a Truffle boundary and
             * fetches an uncached InteropLibrary for the receiver's long value on every call, so
             * it holds no per-value cache.
             */
            @CompilerDirectives.TruffleBoundary
            private boolean fitsInFloatNode__FitsInFloat1Boundary(int state, PInt receiver) {
                // Makes this node the current encapsulating node while uncached code runs, so
                // callees can find it as the location of the call.
                EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                Node prevNode = encapsulating.set(this);
                try {
                    return ((PInt) receiver).fitsInFloat(this, INLINED_IS_BOOLEAN, (InteropLibrary) INTEROP_LIBRARY_.getUncached(Long.valueOf(receiver.longValue())));
                } finally {
                    // Restoring in finally keeps the previous encapsulating node in place even
                    // when PInt throws.
                    encapsulating.set(prevNode);
                }
            }

            /**
             * Specialize step for fitsInFloat, entered from the interpreter after invalidation.
             * Unless the uncached variant is already active, it reuses or installs a single cached
             * data node whose InteropLibrary accepts the boxed long, sets bit 0 and answers
             * through it. Otherwise it switches this message permanently to the uncached variant.
             */
            private boolean fitsInFloatNode_AndSpecialize(PInt receiver) {
                int state = state_0_;
                Node inliningTarget0 = null;
                // Bit 1 set means the cached variant was given up, so the cache is skipped and
                // control goes straight to the uncached fallback.
                if ((state & 0b10) == 0) {
                    // The loop repeats only when compareAndSet loses a race with another thread
                    // that installed a different data node.
                    while (true) {
                        int count0_ = 0;
                        // The volatile read sees a data node another thread published; s0_original
                        // keeps it as the expected value for compareAndSet.
                        FitsInFloatNode_FitsInFloat0Data s0_ = FITS_IN_FLOAT_NODE__FITS_IN_FLOAT0_CACHE_UPDATER.getVolatile(this);
                        FitsInFloatNode_FitsInFloat0Data s0_original = s0_;
                        if (s0_ != null) {
                            // An existing cache is reused only if its library accepts this value.
                            // Otherwise count0_ reaches the limit of one instance, no second cache
                            // is built, and control falls to the uncached path. Example: a cache
                            // built for one long value whose library rejects a later value ends
                            // with bit 0 cleared and bit 1 set.
                            if (s0_.interop_.accepts(receiver.longValue())) {
                                inliningTarget0 = this;
                            } else {
                                count0_++;
                                s0_ = null;
                            }
                        }
                        // A cache is built only when the slot is empty; count0_ < 1 is the
                        // one-instance limit.
                        if (s0_ == null && count0_ < 1) {
                            // The data node is adopted as a child of this node first, and the
                            // library is then adopted under the data node, so both belong to this
                            // tree.
                            s0_ = insert(new FitsInFloatNode_FitsInFloat0Data());
                            inliningTarget0 = this;
                            InteropLibrary interop_ = s0_.insert((InteropLibrary) INTEROP_LIBRARY_.create(Long.valueOf(receiver.longValue())));
                            // A null library would break the rule that a data node present in the
                            // slot always holds a usable library.
                            Objects.requireNonNull(interop_,
                                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // The library is stored before the node is published, so no thread
                            // reading the slot sees a data node without its library.
                            s0_.interop_ = interop_;
                            // If the slot changed since the volatile read, another thread won;
                            // retry, so its node is checked with accepts instead of being
                            // overwritten.
                            if (!FITS_IN_FLOAT_NODE__FITS_IN_FLOAT0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            // Marks the cached variant active so the entry method fitsInFloat
                            // takes the fast path next time.
                            state = state | 0b1 /* add-active-state_0 fitsInFloatNode(PInt, InlinedConditionProfile, InteropLibrary) */;
                            state_0_ = state;
                        }
                        // Reached with either a reused or a newly installed data node. The bit is
                        // set again in case the local state copy lacked it, and the field is
                        // written only when the value changes.
                        if (s0_ != null) {
                            int statePrevious = state;
                            state = statePrevious | 0b1 /* add-active-state_0 fitsInFloatNode(PInt, InlinedConditionProfile, InteropLibrary) */;
                            if (statePrevious != state) {
                                state_0_ = state;
                            }
                            return ((PInt) receiver).fitsInFloat(inliningTarget0, INLINED_IS_BOOLEAN, s0_.interop_);
                        }
                        // No usable cache: leave the loop for the uncached fallback.
                        break;
                    }
                }
                // Uncached fallback. It wraps the call with this node as encapsulating node, as
                // the boundary method does, and rewrites the state so later calls go straight to
                // that boundary method.
                InteropLibrary interop_;
                Node inliningTarget1 = null;
                EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                Node prevNode = encapsulating.set(this);
                try {
                    inliningTarget1 = this;
                    interop_ = (InteropLibrary) INTEROP_LIBRARY_.getUncached(Long.valueOf(receiver.longValue()));
                    // Drops the cached data node: from now on this message uses only the uncached
                    // variant.
                    fitsInFloatNode__fitsInFloat0_cache = null;
                    // Clears bit 0 and sets bit 1. Example: state 0b01 becomes (0b01 & 0xfffffffe)
                    // | 0b10 = 0b10, and bits of other messages keep their values.
                    state = (state & 0xfffffffe /* remove-active-state_0 fitsInFloatNode(PInt, InlinedConditionProfile, InteropLibrary) */) | 0b10 /* add-active-state_0 fitsInFloatNode(PInt, InlinedConditionProfile, InteropLibrary) */;
                    state_0_ = state;
                    return ((PInt) receiver).fitsInFloat(inliningTarget1, INLINED_IS_BOOLEAN, interop_);
                } finally {
                    encapsulating.set(prevNode);
                }
            }

            /**
             * Slow path for fitsInDouble once bit 3 is set; like the fitsInFloat boundary, it
             * fetches an uncached library for the boxed long value on every call.
             */
            @CompilerDirectives.TruffleBoundary
            private boolean fitsInDoubleNode__FitsInDouble1Boundary(int state, PInt receiver) {
                EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                Node prevNode = encapsulating.set(this);
                try {
                    return ((PInt) receiver).fitsInDouble(this, INLINED_IS_BOOLEAN, (InteropLibrary) INTEROP_LIBRARY_.getUncached(Long.valueOf(receiver.longValue())));
                } finally {
                    encapsulating.set(prevNode);
                }
            }

            /**
             * Specialize step for fitsInDouble, keyed by the boxed long value. It follows the same
             * protocol as fitsInFloat, with bit 2 for the cached variant and bit 3 for the
             * uncached one.
             */
            private boolean fitsInDoubleNode_AndSpecialize(PInt receiver) {
                int state = state_0_;
                Node inliningTarget0 = null;
                // 0b1000 is bit 3, the uncached fitsInDouble variant; once it is set the cache is
                // never tried again.
                if ((state & 0b1000) == 0) {
                    while (true) {
                        int count0_ = 0;
                        FitsInDoubleNode_FitsInDouble0Data s0_ = FITS_IN_DOUBLE_NODE__FITS_IN_DOUBLE0_CACHE_UPDATER.getVolatile(this);
                        FitsInDoubleNode_FitsInDouble0Data s0_original = s0_;
                        if (s0_ != null) {
                            // At most one cache exists; a library that rejects this long value
                            // sends the call to the fallback below instead of building a second
                            // cache.
                            if (s0_.interop_.accepts(receiver.longValue())) {
                                inliningTarget0 = this;
                            } else {
                                count0_++;
                                s0_ = null;
                            }
                        }
                        if (s0_ == null && count0_ < 1) {
                            s0_ = insert(new FitsInDoubleNode_FitsInDouble0Data());
                            inliningTarget0 = this;
                            InteropLibrary interop_ = s0_.insert((InteropLibrary) INTEROP_LIBRARY_.create(Long.valueOf(receiver.longValue())));
                            Objects.requireNonNull(interop_,
                                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.interop_ = interop_;
                            // Losing the race retries, so the node another thread installed is
                            // checked rather than replaced.
                            if (!FITS_IN_DOUBLE_NODE__FITS_IN_DOUBLE0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            // 0b100 is bit 2, the cached fitsInDouble variant.
                            state = state | 0b100 /* add-active-state_0 fitsInDoubleNode(PInt, InlinedConditionProfile, InteropLibrary) */;
                            state_0_ = state;
                        }
                        if (s0_ != null) {
                            int statePrevious = state;
                            state = statePrevious | 0b100 /* add-active-state_0 fitsInDoubleNode(PInt, InlinedConditionProfile, InteropLibrary) */;
                            if (statePrevious != state) {
                                state_0_ = state;
                            }
                            return ((PInt) receiver).fitsInDouble(inliningTarget0, INLINED_IS_BOOLEAN, s0_.interop_);
                        }
                        break;
                    }
                }
                InteropLibrary interop_;
                Node inliningTarget1 = null;
                EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                Node prevNode = encapsulating.set(this);
                try {
                    inliningTarget1 = this;
                    interop_ = (InteropLibrary) INTEROP_LIBRARY_.getUncached(Long.valueOf(receiver.longValue()));
                    // Drops the cache so only the boundary variant serves fitsInDouble from now
                    // on.
                    fitsInDoubleNode__fitsInDouble0_cache = null;
                    // Example: state 0b0100 becomes (0b0100 & 0xfffffffb) | 0b1000 = 0b1000.
                    state = (state & 0xfffffffb /* remove-active-state_0 fitsInDoubleNode(PInt, InlinedConditionProfile, InteropLibrary) */) | 0b1000 /* add-active-state_0 fitsInDoubleNode(PInt, InlinedConditionProfile, InteropLibrary) */;
                    state_0_ = state;
                    return ((PInt) receiver).fitsInDouble(inliningTarget1, INLINED_IS_BOOLEAN, interop_);
                } finally {
                    encapsulating.set(prevNode);
                }
            }

            /**
             * Slow path for asShort once bit 5 is set. Unlike the float and double messages, the
             * uncached library is fetched for the receiver's int value boxed as Integer. An
             * UnsupportedMessageException from PInt.asShort passes through after the finally block
             * restores the encapsulating node.
             */
            @CompilerDirectives.TruffleBoundary
            private short asShortNode__AsShort1Boundary(int state, PInt receiver) throws UnsupportedMessageException {
                EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                Node prevNode = encapsulating.set(this);
                try {
                    return ((PInt) receiver).asShort(this, INLINED_IS_BOOLEAN, (InteropLibrary) INTEROP_LIBRARY_.getUncached(Integer.valueOf(receiver.intValue())));
                } finally {
                    encapsulating.set(prevNode);
                }
            }

            /**
             * Specialize step for asShort, using bit 4 for the cached variant and bit 5 for the
             * uncached one. The cached library is created for, and checked against, intValue()
             * rather than longValue().
             */
            private short asShortNode_AndSpecialize(PInt receiver) throws UnsupportedMessageException {
                int state = state_0_;
                Node inliningTarget0 = null;
                // 0b100000 is bit 5; when set, the asShort cache is skipped.
                if ((state & 0b100000) == 0) {
                    while (true) {
                        int count0_ = 0;
                        AsShortNode_AsShort0Data s0_ = AS_SHORT_NODE__AS_SHORT0_CACHE_UPDATER.getVolatile(this);
                        AsShortNode_AsShort0Data s0_original = s0_;
                        if (s0_ != null) {
                            // accepts is tested with the int value, matching how the library is
                            // created below.
                            if (s0_.interop_.accepts(receiver.intValue())) {
                                inliningTarget0 = this;
                            } else {
                                count0_++;
                                s0_ = null;
                            }
                        }
                        if (s0_ == null && count0_ < 1) {
                            s0_ = insert(new AsShortNode_AsShort0Data());
                            inliningTarget0 = this;
                            // The library is made for the Integer box of intValue(), so the cache
                            // and its accepts check agree on the int key.
                            InteropLibrary interop_ = s0_.insert((InteropLibrary) INTEROP_LIBRARY_.create(Integer.valueOf(receiver.intValue())));
                            Objects.requireNonNull(interop_,
                                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.interop_ = interop_;
                            if (!AS_SHORT_NODE__AS_SHORT0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            // 0b10000 is bit 4, the cached asShort variant.
                            state = state | 0b10000 /* add-active-state_0 asShortNode(PInt, InlinedConditionProfile, InteropLibrary) */;
                            state_0_ = state;
                        }
                        if (s0_ != null) {
                            int statePrevious = state;
                            state = statePrevious | 0b10000 /* add-active-state_0 asShortNode(PInt, InlinedConditionProfile, InteropLibrary) */;
                            if (statePrevious != state) {
                                state_0_ = state;
                            }
                            return ((PInt) receiver).asShort(inliningTarget0, INLINED_IS_BOOLEAN, s0_.interop_);
                        }
                        break;
                    }
                }
                InteropLibrary interop_;
                Node inliningTarget1 = null;
                EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                Node prevNode = encapsulating.set(this);
                try {
                    inliningTarget1 = this;
                    interop_ = (InteropLibrary) INTEROP_LIBRARY_.getUncached(Integer.valueOf(receiver.intValue()));
                    asShortNode__asShort0_cache = null;
                    // Example: state 0b010000 becomes (0b010000 & 0xffffffef) | 0b100000 =
                    // 0b100000, so later asShort calls go straight to the boundary method.
                    state = (state & 0xffffffef /* remove-active-state_0 asShortNode(PInt, InlinedConditionProfile, InteropLibrary) */) | 0b100000 /* add-active-state_0 asShortNode(PInt, InlinedConditionProfile, InteropLibrary) */;
                    state_0_ = state;
                    return ((PInt) receiver).asShort(inliningTarget1, INLINED_IS_BOOLEAN, interop_);
                } finally {
                    encapsulating.set(prevNode);
                }
            }

            /**
             * Slow path for asFloat once bit 7 is set. It uses an uncached library for the boxed
             * long value, and exceptions from PInt.asFloat pass through after the encapsulating
             * node is restored.
             */
            @CompilerDirectives.TruffleBoundary
            private float asFloatNode__AsFloat1Boundary(int state, PInt receiver) throws UnsupportedMessageException {
                EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                Node prevNode = encapsulating.set(this);
                try {
                    return ((PInt) receiver).asFloat(this, INLINED_IS_BOOLEAN, (InteropLibrary) INTEROP_LIBRARY_.getUncached(Long.valueOf(receiver.longValue())));
                } finally {
                    encapsulating.set(prevNode);
                }
            }

            /**
             * Specialize step for asFloat, keyed by the boxed long value, using bit 6 for the
             * cached variant and bit 7 for the uncached one.
             */
            private float asFloatNode_AndSpecialize(PInt receiver) throws UnsupportedMessageException {
                int state = state_0_;
                Node inliningTarget0 = null;
                // 0b10000000 is bit 7; when set, the asFloat cache is skipped.
                if ((state & 0b10000000) == 0) {
                    while (true) {
                        int count0_ = 0;
                        AsFloatNode_AsFloat0Data s0_ = AS_FLOAT_NODE__AS_FLOAT0_CACHE_UPDATER.getVolatile(this);
                        AsFloatNode_AsFloat0Data s0_original = s0_;
                        if (s0_ != null) {
                            if (s0_.interop_.accepts(receiver.longValue())) {
                                inliningTarget0 = this;
                            } else {
                                count0_++;
                                s0_ = null;
                            }
                        }
                        if (s0_ == null && count0_ < 1) {
                            s0_ = insert(new AsFloatNode_AsFloat0Data());
                            inliningTarget0 = this;
                            InteropLibrary interop_ = s0_.insert((InteropLibrary) INTEROP_LIBRARY_.create(Long.valueOf(receiver.longValue())));
                            Objects.requireNonNull(interop_,
                                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.interop_ = interop_;
                            if (!AS_FLOAT_NODE__AS_FLOAT0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            // 0b1000000 is bit 6, the cached asFloat variant.
                            state = state | 0b1000000 /* add-active-state_0 asFloatNode(PInt, InlinedConditionProfile, InteropLibrary) */;
                            state_0_ = state;
                        }
                        if (s0_ != null) {
                            int statePrevious = state;
                            state = statePrevious | 0b1000000 /* add-active-state_0 asFloatNode(PInt, InlinedConditionProfile, InteropLibrary) */;
                            if (statePrevious != state) {
                                state_0_ = state;
                            }
                            return ((PInt) receiver).asFloat(inliningTarget0, INLINED_IS_BOOLEAN, s0_.interop_);
                        }
                        break;
                    }
                }
                InteropLibrary interop_;
                Node inliningTarget1 = null;
                EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                Node prevNode = encapsulating.set(this);
                try {
                    inliningTarget1 = this;
                    interop_ = (InteropLibrary) INTEROP_LIBRARY_.getUncached(Long.valueOf(receiver.longValue()));
                    asFloatNode__asFloat0_cache = null;
                    // Example: state 0b01000000 becomes (0b01000000 & 0xffffffbf) | 0b10000000 =
                    // 0b10000000.
                    state = (state & 0xffffffbf /* remove-active-state_0 asFloatNode(PInt, InlinedConditionProfile, InteropLibrary) */) | 0b10000000 /* add-active-state_0 asFloatNode(PInt, InlinedConditionProfile, InteropLibrary) */;
                    state_0_ = state;
                    return ((PInt) receiver).asFloat(inliningTarget1, INLINED_IS_BOOLEAN, interop_);
                } finally {
                    encapsulating.set(prevNode);
                }
            }

            /**
             * Slow path for asDouble once bit 9 is set. It uses an uncached library for the boxed
             * long value, and exceptions from PInt.asDouble pass through after the encapsulating
             * node is restored.
             */
            @CompilerDirectives.TruffleBoundary
            private double asDoubleNode__AsDouble1Boundary(int state, PInt receiver) throws UnsupportedMessageException {
                EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                Node prevNode = encapsulating.set(this);
                try {
                    return ((PInt) receiver).asDouble(this, INLINED_IS_BOOLEAN, (InteropLibrary) INTEROP_LIBRARY_.getUncached(Long.valueOf(receiver.longValue())));
                } finally {
                    encapsulating.set(prevNode);
                }
            }

            /**
             * Specialize step for asDouble, keyed by the boxed long value, using bit 8 for the
             * cached variant and bit 9 for the uncached one.
             */
            private double asDoubleNode_AndSpecialize(PInt receiver) throws UnsupportedMessageException {
                int state = state_0_;
                Node inliningTarget0 = null;
                // 0b1000000000 is bit 9; when set, the asDouble cache is skipped.
                if ((state & 0b1000000000) == 0) {
                    while (true) {
                        int count0_ = 0;
                        AsDoubleNode_AsDouble0Data s0_ = AS_DOUBLE_NODE__AS_DOUBLE0_CACHE_UPDATER.getVolatile(this);
                        AsDoubleNode_AsDouble0Data s0_original = s0_;
                        if (s0_ != null) {
                            if (s0_.interop_.accepts(receiver.longValue())) {
                                inliningTarget0 = this;
                            } else {
                                count0_++;
                                s0_ = null;
                            }
                        }
                        if (s0_ == null && count0_ < 1) {
                            s0_ = insert(new AsDoubleNode_AsDouble0Data());
                            inliningTarget0 = this;
                            InteropLibrary interop_ = s0_.insert((InteropLibrary) INTEROP_LIBRARY_.create(Long.valueOf(receiver.longValue())));
                            Objects.requireNonNull(interop_,
                                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.interop_ = interop_;
                            if (!AS_DOUBLE_NODE__AS_DOUBLE0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            // 0b100000000 is bit 8, the cached asDouble variant.
                            state = state | 0b100000000 /* add-active-state_0 asDoubleNode(PInt, InlinedConditionProfile, InteropLibrary) */;
                            state_0_ = state;
                        }
                        if (s0_ != null) {
                            int statePrevious = state;
                            state = statePrevious | 0b100000000 /* add-active-state_0 asDoubleNode(PInt, InlinedConditionProfile, InteropLibrary) */;
                            if (statePrevious != state) {
                                state_0_ = state;
                            }
                            return ((PInt) receiver).asDouble(inliningTarget0, INLINED_IS_BOOLEAN, s0_.interop_);
                        }
                        break;
                    }
                }
                InteropLibrary interop_;
                Node inliningTarget1 = null;
                EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                Node prevNode = encapsulating.set(this);
                try {
                    inliningTarget1 = this;
                    interop_ = (InteropLibrary) INTEROP_LIBRARY_.getUncached(Long.valueOf(receiver.longValue()));
                    asDoubleNode__asDouble0_cache = null;
                    // Example: state 0b0100000000 becomes (0b0100000000 & 0xfffffeff) |
                    // 0b1000000000 = 0b1000000000.
                    state = (state & 0xfffffeff /* remove-active-state_0 asDoubleNode(PInt, InlinedConditionProfile, InteropLibrary) */) | 0b1000000000 /* add-active-state_0 asDoubleNode(PInt, InlinedConditionProfile, InteropLibrary) */;
                    state_0_ = state;
                    return ((PInt) receiver).asDouble(inliningTarget1, INLINED_IS_BOOLEAN, interop_);
                } finally {
                    encapsulating.set(prevNode);
                }
            }

            /**
             * Asserts the receiver is accepted and this node is adopted, then hands only this node
             * to PInt.isBoolean; no profile or state bits are involved.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean isBoolean(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PInt receiver = (PInt) receiver_;
                return receiver.isBoolean(this);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean isNumber(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PInt receiver = (PInt) receiver_;
                // This node is passed both as inlining target and as the InteropLibrary argument,
                // together with the shared profile, so any call PInt.isNumber makes on that
                // argument comes back to this cached node.
                return receiver.isNumber(this, INLINED_IS_BOOLEAN, this);
            }

            /**
             * fitsInByte, fitsInShort, fitsInInt and fitsInLong have no state bits of their own.
             * Each passes the shared profile and this node as target and library.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean fitsInByte(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PInt receiver = (PInt) receiver_;
                return receiver.fitsInByte(this, INLINED_IS_BOOLEAN, this);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean fitsInShort(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PInt receiver = (PInt) receiver_;
                return receiver.fitsInShort(this, INLINED_IS_BOOLEAN, this);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean fitsInInt(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PInt receiver = (PInt) receiver_;
                return receiver.fitsInInt(this, INLINED_IS_BOOLEAN, this);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean fitsInLong(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PInt receiver = (PInt) receiver_;
                return receiver.fitsInLong(this, INLINED_IS_BOOLEAN, this);
            }

            /**
             * Fast path for fitsInFloat. It reads state_0_ once and uses the cached variant if bit
             * 0 is set and the cached library accepts the long value, else the boundary variant if
             * bit 1 is set.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean fitsInFloat(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PInt receiver = (PInt) receiver_;
                int state = state_0_;
                // The mask 0b11 covers both variants; if neither bit is set, the message has not
                // been specialized yet.
                if ((state & 0b11) != 0 /* is-active_ fitsInFloat(PInt, InlinedConditionProfile, InteropLibrary)*/) {
                    if ((state & 0b1) != 0 /* is-active_ fitsInFloat(PInt, InlinedConditionProfile, InteropLibrary)*/) {
                        FitsInFloatNode_FitsInFloat0Data s0_ = fitsInFloatNode__fitsInFloat0_cache;
                        // The null check guards against the slot being cleared by the fallback
                        // after the state was read.
                        if (s0_ != null && s0_.interop_.accepts(receiver.longValue())) {
                            return ((PInt) receiver).fitsInFloat(this, INLINED_IS_BOOLEAN, s0_.interop_);
                        }
                    }
                    // Also reached when bit 0 is set but the cache rejects the value, as long as
                    // bit 1 is already active.
                    if ((state & 0b10) != 0 /* is-active_ fitsInFloat(PInt, InlinedConditionProfile, InteropLibrary)*/) {
                        return fitsInFloatNode__FitsInFloat1Boundary(state, receiver);
                    }
                }
                // No active variant fits: invalidate compiled code and respecialize in the
                // interpreter. Example: with only bit 0 set and a rejected value, specialization
                // clears bit 0 and sets bit 1.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return fitsInFloatNode_AndSpecialize(receiver);
            }

            /**
             * Fast path for fitsInDouble, with the same dispatch as fitsInFloat under mask 0b1100:
             * bit 2 for the cached variant and bit 3 for the boundary variant.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean fitsInDouble(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PInt receiver = (PInt) receiver_;
                int state = state_0_;
                if ((state & 0b1100) != 0 /* is-active_ fitsInDouble(PInt, InlinedConditionProfile, InteropLibrary)*/) {
                    if ((state & 0b100) != 0 /* is-active_ fitsInDouble(PInt, InlinedConditionProfile, InteropLibrary)*/) {
                        FitsInDoubleNode_FitsInDouble0Data s0_ = fitsInDoubleNode__fitsInDouble0_cache;
                        if (s0_ != null && s0_.interop_.accepts(receiver.longValue())) {
                            return ((PInt) receiver).fitsInDouble(this, INLINED_IS_BOOLEAN, s0_.interop_);
                        }
                    }
                    if ((state & 0b1000) != 0 /* is-active_ fitsInDouble(PInt, InlinedConditionProfile, InteropLibrary)*/) {
                        return fitsInDoubleNode__FitsInDouble1Boundary(state, receiver);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return fitsInDoubleNode_AndSpecialize(receiver);
            }

            /**
             * Needs no profile or library, so the call goes straight to PInt.
             */
            @Override
            public boolean fitsInBigInteger(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PInt) receiver).fitsInBigInteger();
            }

            /**
             * Like isBoolean, only this node is handed to PInt.asBoolean.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean asBoolean(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PInt receiver = (PInt) receiver_;
                return receiver.asBoolean(this);
            }

            /**
             * asByte, asInt and asLong have no state bits of their own. Each passes the shared
             * profile and this node as target and library.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public byte asByte(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PInt receiver = (PInt) receiver_;
                return receiver.asByte(this, INLINED_IS_BOOLEAN, this);
            }

            /**
             * Fast path for asShort under mask 0b110000. The cache is checked with intValue(),
             * matching the key it was built with.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public short asShort(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PInt receiver = (PInt) receiver_;
                int state = state_0_;
                if ((state & 0b110000) != 0 /* is-active_ asShort(PInt, InlinedConditionProfile, InteropLibrary)*/) {
                    if ((state & 0b10000) != 0 /* is-active_ asShort(PInt, InlinedConditionProfile, InteropLibrary)*/) {
                        AsShortNode_AsShort0Data s0_ = asShortNode__asShort0_cache;
                        if (s0_ != null && s0_.interop_.accepts(receiver.intValue())) {
                            return ((PInt) receiver).asShort(this, INLINED_IS_BOOLEAN, s0_.interop_);
                        }
                    }
                    if ((state & 0b100000) != 0 /* is-active_ asShort(PInt, InlinedConditionProfile, InteropLibrary)*/) {
                        return asShortNode__AsShort1Boundary(state, receiver);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return asShortNode_AndSpecialize(receiver);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public int asInt(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PInt receiver = (PInt) receiver_;
                return receiver.asInt(this, INLINED_IS_BOOLEAN, this);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public long asLong(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PInt receiver = (PInt) receiver_;
                return receiver.asLong(this, INLINED_IS_BOOLEAN, this);
            }

            /**
             * Fast path for asFloat under mask 0b11000000, with bit 6 for the cached variant and
             * bit 7 for the boundary variant.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public float asFloat(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PInt receiver = (PInt) receiver_;
                int state = state_0_;
                if ((state & 0b11000000) != 0 /* is-active_ asFloat(PInt, InlinedConditionProfile, InteropLibrary)*/) {
                    if ((state & 0b1000000) != 0 /* is-active_ asFloat(PInt, InlinedConditionProfile, InteropLibrary)*/) {
                        AsFloatNode_AsFloat0Data s0_ = asFloatNode__asFloat0_cache;
                        if (s0_ != null && s0_.interop_.accepts(receiver.longValue())) {
                            return ((PInt) receiver).asFloat(this, INLINED_IS_BOOLEAN, s0_.interop_);
                        }
                    }
                    if ((state & 0b10000000) != 0 /* is-active_ asFloat(PInt, InlinedConditionProfile, InteropLibrary)*/) {
                        return asFloatNode__AsFloat1Boundary(state, receiver);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return asFloatNode_AndSpecialize(receiver);
            }

            /**
             * Fast path for asDouble under mask 0b1100000000, with bit 8 for the cached variant
             * and bit 9 for the boundary variant.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public double asDouble(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                PInt receiver = (PInt) receiver_;
                int state = state_0_;
                if ((state & 0b1100000000) != 0 /* is-active_ asDouble(PInt, InlinedConditionProfile, InteropLibrary)*/) {
                    if ((state & 0b100000000) != 0 /* is-active_ asDouble(PInt, InlinedConditionProfile, InteropLibrary)*/) {
                        AsDoubleNode_AsDouble0Data s0_ = asDoubleNode__asDouble0_cache;
                        if (s0_ != null && s0_.interop_.accepts(receiver.longValue())) {
                            return ((PInt) receiver).asDouble(this, INLINED_IS_BOOLEAN, s0_.interop_);
                        }
                    }
                    if ((state & 0b1000000000) != 0 /* is-active_ asDouble(PInt, InlinedConditionProfile, InteropLibrary)*/) {
                        return asDoubleNode__AsDouble1Boundary(state, receiver);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return asDoubleNode_AndSpecialize(receiver);
            }

            /**
             * Forwards to PInt without profile or library; any UnsupportedMessageException comes
             * from PInt.asBigInteger.
             */
            @Override
            public BigInteger asBigInteger(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                assert assertAdopted();
                return ((PInt) receiver).asBigInteger();
            }

            /**
             * Holder node for the cached fitsInFloat library. As a node, it lets the library be
             * adopted as its child, and DenyReplace keeps it from being replaced in the tree.
             */
            @GeneratedBy(PInt.class)
            @DenyReplace
            private static final class FitsInFloatNode_FitsInFloat0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Assigned once, before the holder is published with compareAndSet, and read on
                 * every fast-path call.
                 */
                @Child InteropLibrary interop_;
            }

            /**
             * Holder node for the cached fitsInDouble library, adopted the same way.
             */
            @GeneratedBy(PInt.class)
            @DenyReplace
            private static final class FitsInDoubleNode_FitsInDouble0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Child InteropLibrary interop_;
            }

            /**
             * Holder node for the cached asShort library, whose library is keyed by an Integer.
             */
            @GeneratedBy(PInt.class)
            @DenyReplace
            private static final class AsShortNode_AsShort0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Child InteropLibrary interop_;
            }

            /**
             * Holder node for the cached asFloat library.
             */
            @GeneratedBy(PInt.class)
            @DenyReplace
            private static final class AsFloatNode_AsFloat0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Child InteropLibrary interop_;
            }

            /**
             * Holder node for the cached asDouble library.
             */
            @GeneratedBy(PInt.class)
            @DenyReplace
            private static final class AsDoubleNode_AsDouble0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Child InteropLibrary interop_;
            }
        }

        /**
         * Uncached library with no state or caches. Each message it overrides runs behind a
         * Truffle boundary with InlinedConditionProfile.getUncached(), and passes either itself or
         * a freshly fetched uncached library for the boxed value where PInt needs one.
         */
        @GeneratedBy(PInt.class)
        @DenyReplace
        private static final class Uncached extends PythonAbstractObjectGen.InteropLibraryExports.Uncached {

            protected Uncached(Object receiver) {
                super(receiver);
            }

            /**
             * accepts is put behind a boundary like the other messages; the check itself is the
             * superclass's.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean accepts(Object receiver) {
                return super.accepts(receiver);
            }

            /**
             * isBoolean passes this uncached library as the only argument.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isBoolean(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PInt receiver = (PInt) receiver_;
                return receiver.isBoolean(this);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean isNumber(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PInt receiver = (PInt) receiver_;
                // Uses the uncached profile, which needs no node state, in place of the shared
                // inlined one; the same holds for the fitsIn and as messages below that take a
                // profile.
                return receiver.isNumber(this, InlinedConditionProfile.getUncached(), this);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean fitsInByte(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PInt receiver = (PInt) receiver_;
                return receiver.fitsInByte(this, InlinedConditionProfile.getUncached(), this);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean fitsInShort(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PInt receiver = (PInt) receiver_;
                return receiver.fitsInShort(this, InlinedConditionProfile.getUncached(), this);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean fitsInInt(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PInt receiver = (PInt) receiver_;
                return receiver.fitsInInt(this, InlinedConditionProfile.getUncached(), this);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean fitsInLong(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PInt receiver = (PInt) receiver_;
                return receiver.fitsInLong(this, InlinedConditionProfile.getUncached(), this);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean fitsInFloat(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PInt receiver = (PInt) receiver_;
                // Looks up an uncached library for the Long box on each call, as the cached
                // boundary variant does.
                return receiver.fitsInFloat(this, InlinedConditionProfile.getUncached(), (InteropLibrary) INTEROP_LIBRARY_.getUncached(Long.valueOf(receiver.longValue())));
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean fitsInDouble(Object receiver_) {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PInt receiver = (PInt) receiver_;
                return receiver.fitsInDouble(this, InlinedConditionProfile.getUncached(), (InteropLibrary) INTEROP_LIBRARY_.getUncached(Long.valueOf(receiver.longValue())));
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean fitsInBigInteger(Object receiver) {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PInt) receiver).fitsInBigInteger();
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public boolean asBoolean(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PInt receiver = (PInt) receiver_;
                return receiver.asBoolean(this);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public byte asByte(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PInt receiver = (PInt) receiver_;
                return receiver.asByte(this, InlinedConditionProfile.getUncached(), this);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public short asShort(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PInt receiver = (PInt) receiver_;
                // Keyed on the Integer box of intValue(), matching the cached asShort side.
                return receiver.asShort(this, InlinedConditionProfile.getUncached(), (InteropLibrary) INTEROP_LIBRARY_.getUncached(Integer.valueOf(receiver.intValue())));
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public int asInt(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PInt receiver = (PInt) receiver_;
                return receiver.asInt(this, InlinedConditionProfile.getUncached(), this);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public long asLong(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PInt receiver = (PInt) receiver_;
                return receiver.asLong(this, InlinedConditionProfile.getUncached(), this);
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public float asFloat(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PInt receiver = (PInt) receiver_;
                return receiver.asFloat(this, InlinedConditionProfile.getUncached(), (InteropLibrary) INTEROP_LIBRARY_.getUncached(Long.valueOf(receiver.longValue())));
            }

            @CompilerDirectives.TruffleBoundary
            @Override
            public double asDouble(Object receiver_) throws UnsupportedMessageException {
                assert accepts(receiver_) : "Invalid library usage. Library does not accept given receiver.";
                PInt receiver = (PInt) receiver_;
                return receiver.asDouble(this, InlinedConditionProfile.getUncached(), (InteropLibrary) INTEROP_LIBRARY_.getUncached(Long.valueOf(receiver.longValue())));
            }

            /**
             * Forwards to PInt without profile or library, like fitsInBigInteger.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public BigInteger asBigInteger(Object receiver) throws UnsupportedMessageException {
                assert accepts(receiver) : "Invalid library usage. Library does not accept given receiver.";
                return ((PInt) receiver).asBigInteger();
            }
        }
    }
}
