/*
 * Finds the PythonManagedClass for a foreign object by calling cached or uncached from
 * GetForeignObjectClassNode with an InteropLibrary and the current PythonContext. Bits in state_0_
 * pick among three paths: cached keeps a linked list of entries, each holding a library and the
 * traits value computed with it, and is used only in single-context mode; uncached0 keeps a list
 * of libraries alone; uncached1 uses the uncached library behind a boundary. execute walks the
 * active lists and otherwise calls executeAndSpecialize. That method grows a list up to
 * PythonOptions.getCallSiteInlineCacheMaxDepth() entries, then moves to the next more general path
 * and clears the lists it replaces.
 */
package com.oracle.graal.python.nodes.object;

import com.oracle.graal.python.builtins.objects.type.PythonManagedClass;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.util.Objects;

@GeneratedBy(GetForeignObjectClassNode.class)
@SuppressWarnings("unused")
public final class GetForeignObjectClassNodeGen extends GetForeignObjectClassNode {

    /**
     * Updaters let a new list head be published with compare-and-set, so concurrent specialization
     * cannot drop an entry.
     */
    static final ReferenceField<GetForeignObjectClassNodeGen.CachedData> CACHED_CACHE_UPDATER = ReferenceField.create(MethodHandles.lookup(), "cached_cache", GetForeignObjectClassNodeGen.CachedData.class);
    static final ReferenceField<GetForeignObjectClassNodeGen.Uncached0Data> UNCACHED0_CACHE_UPDATER = ReferenceField.create(MethodHandles.lookup(), "uncached0_cache",
                    GetForeignObjectClassNodeGen.Uncached0Data.class);
    private static final GetForeignObjectClassNodeGen.Uncached UNCACHED = new GetForeignObjectClassNodeGen.Uncached();
    /**
     * The library factory is resolved once; create gives a library specialized to one object, and
     * getUncached gives one that works for any object.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Bit 0 marks cached, bit 1 uncached0 and bit 2 uncached1.
     */
    @CompilationFinal private int state_0_;
    @Child @UnsafeAccessedField private GetForeignObjectClassNodeGen.CachedData cached_cache;
    @Child @UnsafeAccessedField private GetForeignObjectClassNodeGen.Uncached0Data uncached0_cache;

    private GetForeignObjectClassNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    @ExplodeLoop
    public PythonManagedClass execute(Object object) {
        int state_0 = state_0_;
        if (state_0 != 0 /* is-non-default */) {
            if ((state_0 & 0b1) != 0 /* is-active cached */) {
                GetForeignObjectClassNodeGen.CachedData s0_ = cached_cache;
                // An entry matches only if its library accepts the object and the traits computed
                // now equal the traits it stored; otherwise the next entry is checked.
                while (s0_ != null) {
                    if ((s0_.interop_.accepts(object))) {
                        int traits = GetForeignObjectClassNode.getTraits(object, s0_.interop_);
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        if (traits == s0_.cachedTraits_) {
                            // The context is looked up through the entry node, which is adopted
                            // under this node.
                            PythonContext context = PythonContext.get(s0_);
                            return cached(object, s0_.interop_, traits, context, s0_.cachedTraits_);
                        }
                    }
                    s0_ = s0_.next_;
                }
            }
            if ((state_0 & 0b10) != 0 /* is-active uncached0 */) {
                GetForeignObjectClassNodeGen.Uncached0Data s1_ = uncached0_cache;
                while (s1_ != null) {
                    if ((s1_.interop_.accepts(object))) {
                        PythonContext context = PythonContext.get(s1_);
                        return uncached(object, context, s1_.interop_);
                    }
                    s1_ = s1_.next_;
                }
            }
            // uncached1 accepts any object, so once active it is the final fallback, and the
            // earlier lists are already cleared.
            if ((state_0 & 0b100) != 0 /* is-active uncached1 */) {
                return doUncached1Boundary(state_0, object);
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(object);
    }

    /**
     * The encapsulating node is set to this node while the uncached library runs, and the finally
     * block restores the previous one even if uncached throws.
     */
    @CompilerDirectives.TruffleBoundary
    private PythonManagedClass doUncached1Boundary(int state_0, Object object) {
        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
        Node prev_ = encapsulating_.set(this);
        try {
            PythonContext context = PythonContext.get(this);
            InteropLibrary interop = (InteropLibrary) INTEROP_LIBRARY_.getUncached(object);
            return uncached(object, context, interop);
        } finally {
            encapsulating_.set(prev_);
        }
    }

    private PythonManagedClass executeAndSpecialize(Object object) {
        int state_0 = state_0_;
        PythonContext context = null;
        int traits = 0;
        // The cached list is searched or grown only while neither more general path is active.
        if ((state_0 & 0b110) == 0 /* is-not uncached0 && uncached1 */) {
            l1: while (true) {
                int count0_ = 0;
                GetForeignObjectClassNodeGen.CachedData s0_ = CACHED_CACHE_UPDATER.getVolatile(this);
                GetForeignObjectClassNodeGen.CachedData s0_original = s0_;
                // count0_ counts the entries rejected, either because their library did not accept
                // the object or because the traits differed.
                while (true) {
                    if (s0_ != null) {
                        if (!s0_.interop_.accepts(object)) {
                            count0_++;
                            s0_ = s0_.next_;
                            continue;
                        }
                        traits = GetForeignObjectClassNode.getTraits(object, s0_.interop_);
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        if (traits != s0_.cachedTraits_) {
                            count0_++;
                            s0_ = s0_.next_;
                            continue;
                        }
                        context = PythonContext.get(s0_);
                    }
                    // A new entry is added only in single-context mode and while the rejected
                    // count is below the depth limit. Example: with a limit of 3 and three
                    // rejecting entries, count0_ is 3, nothing is added, and control moves on to
                    // uncached0.
                    if (s0_ == null && isSingleContext() && count0_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                        // insert adopts the new entry as a child, and it becomes the new head,
                        // linked to the head that was loaded.
                        s0_ = (GetForeignObjectClassNodeGen.CachedData) insert(new GetForeignObjectClassNodeGen.CachedData(s0_original));
                        InteropLibrary interop = (InteropLibrary) s0_.insert((INTEROP_LIBRARY_.create((object))));
                        s0_.interop_ = Objects.requireNonNull((interop), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        traits = GetForeignObjectClassNode.getTraits(object, interop);
                        context = PythonContext.get(s0_);
                        // The traits value is computed with the new library and stored, so later
                        // objects hit this entry only if they produce the same value.
                        s0_.cachedTraits_ = traits;
                        if (!CACHED_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                            // another thread changed the cache: reload and retry
                            break;
                        }
                        state_0 = state_0 | 0b1 /* add-active cached */;
                        state_0_ = state_0;
                    }
                    if (s0_ != null) {
                        int state_0_previous = state_0;
                        state_0 |= 0b1 /* add-active cached */;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return cached(object, s0_.interop_, traits, context, s0_.cachedTraits_);
                    }
                    // Leaves both loops when no entry matched and none could be added.
                    break l1;
                }
            }
        }
        PythonContext uncachedContext = null;
        // uncached0 is tried only until uncached1 becomes active.
        if ((state_0 & 0b100) == 0 /* is-not uncached1 */) {
            while (true) {
                int count1_ = 0;
                GetForeignObjectClassNodeGen.Uncached0Data s1_ = UNCACHED0_CACHE_UPDATER.getVolatile(this);
                GetForeignObjectClassNodeGen.Uncached0Data s1_original = s1_;
                // The loop stops at the first entry whose library accepts the object; if none
                // does, s1_ is null and count1_ equals the list length.
                for (; s1_ != null; s1_ = s1_.next_) {
                    if (s1_.interop_.accepts(object)) {
                        uncachedContext = PythonContext.get(s1_);
                        break;
                    }
                    count1_++;
                }
                // The same depth limit applies here, but without the single-context condition that
                // cached requires.
                if (s1_ == null && count1_ < PythonOptions.getCallSiteInlineCacheMaxDepth()) {
                    s1_ = (GetForeignObjectClassNodeGen.Uncached0Data) insert(new GetForeignObjectClassNodeGen.Uncached0Data(s1_original));
                    uncachedContext = PythonContext.get(s1_);
                    InteropLibrary interop = (InteropLibrary) s1_.insert((INTEROP_LIBRARY_.create((object))));
                    s1_.interop_ = Objects.requireNonNull((interop), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    if (!UNCACHED0_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                        continue;
                    }
                    // Each new uncached0 entry also drops the cached list and clears bit 0,
                    // because uncached0 now covers those objects.
                    cached_cache = null;
                    state_0 = state_0 & 0xfffffffe /* remove-active cached */;
                    state_0 |= 0b10 /* add-active uncached0 */;
                    state_0_ = state_0;
                }
                if (s1_ != null) {
                    int state_0_previous = state_0;
                    state_0 |= 0b10 /* add-active uncached0 */;
                    if (state_0_previous != state_0) {
                        state_0_ = state_0;
                    }
                    return uncached(object, uncachedContext, s1_.interop_);
                }
                break;
            }
        }
        // Fallback for an object that no list entry accepts once both lists are full.
        InteropLibrary interop1 = null;
        PythonContext context1 = null;
        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
        Node prev_ = encapsulating_.set(this);
        try {
            context1 = PythonContext.get(this);
            interop1 = (InteropLibrary) INTEROP_LIBRARY_.getUncached(object);
            // uncached1 handles every object, so both lists and their bits are cleared for good.
            cached_cache = null;
            uncached0_cache = null;
            state_0 = state_0 & 0xfffffffc /* remove-active cached, uncached0 */;
            state_0 |= 0b100 /* add-active uncached1 */;
            state_0_ = state_0;
            PythonManagedClass result11 = uncached(object, context1, interop1);
            return result11;
        } finally {
            encapsulating_.set(prev_);
        }
    }

    @NeverDefault
    public static GetForeignObjectClassNode create() {
        return new GetForeignObjectClassNodeGen();
    }

    @NeverDefault
    public static GetForeignObjectClassNode getUncached() {
        return UNCACHED;
    }

    /**
     * One cached entry; next_ points to the entry that was the head when this one was inserted.
     */
    @GeneratedBy(GetForeignObjectClassNode.class)
    @DenyReplace
    private static final class CachedData extends Node implements DSLSupport.SpecializationDataNode {

        @Child GetForeignObjectClassNodeGen.CachedData next_;
        @Child InteropLibrary interop_;
        /**
         * The traits value computed when the entry was created; the entry matches only objects
         * that yield the same value.
         */
        @CompilationFinal int cachedTraits_;

        CachedData(GetForeignObjectClassNodeGen.CachedData next_) {
            this.next_ = next_;
        }
    }

    /**
     * One uncached0 entry, matched by whether its library accepts the object, without any traits
     * check.
     */
    @GeneratedBy(GetForeignObjectClassNode.class)
    @DenyReplace
    private static final class Uncached0Data extends Node implements DSLSupport.SpecializationDataNode {

        @Child GetForeignObjectClassNodeGen.Uncached0Data next_;
        @Child InteropLibrary interop_;

        Uncached0Data(GetForeignObjectClassNodeGen.Uncached0Data next_) {
            this.next_ = next_;
        }
    }

    /**
     * Shared instance for getUncached that always takes the uncached1 route, with no state or
     * lists.
     */
    @GeneratedBy(GetForeignObjectClassNode.class)
    @DenyReplace
    private static final class Uncached extends GetForeignObjectClassNode implements UnadoptableNode {

        @Override
        @CompilerDirectives.TruffleBoundary
        public PythonManagedClass execute(Object object) {
            return uncached(object, PythonContext.get(this), (InteropLibrary) INTEROP_LIBRARY_.getUncached(object));
        }
    }
}
