/*
 * Supplies an InteropLibrary on demand, so the library is created at the first execute rather than
 * when the node is built. The Inlined variant stores a 1-bit flag and a library reference in the
 * host node. Its first call creates a dispatched library, inserts it under inliningTarget and
 * publishes it, and later calls return the cached reference. The Uncached variant asks the factory
 * for its uncached library on each call.
 */
package com.oracle.graal.python.nodes.util;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(LazyInteropLibrary.class)
public final class LazyInteropLibraryNodeGen {

    @GeneratedBy(LazyInteropLibrary.class)
    @DenyReplace
    private static final class Inlined extends LazyInteropLibrary implements UnadoptableNode {

        /**
         * Bit 0 records that the library has been created and published.
         */
        private final InlineSupport.StateField state_0_Updater;
        private final InlineSupport.ReferenceField<InteropLibrary> arg0Cached_Updater;

        private Inlined(InlineSupport.InlineTarget inlineTarget) {
            assert inlineTarget.getTargetClass().isAssignableFrom(LazyInteropLibrary.class);
            state_0_Updater = inlineTarget.getState(0, 1);
            // Reference slot at index 1, after the state bits.
            arg0Cached_Updater = inlineTarget.getReference(1, InteropLibrary.class);
        }

        @Override
        InteropLibrary execute(Node inliningTarget) {
            int state_0 = state_0_Updater.get(inliningTarget);
            // Requires both the flag and a non-null reference. If either is missing, the library
            // is created again through specialization.
            if (state_0 != 0 /* is-active doIt(InteropLibrary) */) {
                InteropLibrary arg0CachedValue_ = arg0Cached_Updater.get(inliningTarget);
                if (arg0CachedValue_ != null) {
                    return doIt(arg0CachedValue_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget);
        }

        private InteropLibrary executeAndSpecialize(Node inliningTarget) {
            int state_0 = state_0_Updater.get(inliningTarget);
            // createDispatched(3) gives a library that handles up to three receiver types through
            // cached dispatch. insert adopts it as a child of inliningTarget so that it belongs to
            // that node tree.
            InteropLibrary arg0CachedValue_ = (InteropLibrary) inliningTarget.insert((INTEROP_LIBRARY.createDispatched(3)));
            Objects.requireNonNull(arg0CachedValue_,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence orders the library's construction before the reference store, so a reader
            // that sees the reference sees a fully built object. The flag is written only after
            // that.
            VarHandle.storeStoreFence();
            arg0Cached_Updater.set(inliningTarget, arg0CachedValue_);
            state_0 = state_0 | 0b1 /* add doIt(InteropLibrary) */;
            state_0_Updater.set(inliningTarget, state_0);
            return doIt(arg0CachedValue_);
        }
    }

    @GeneratedBy(LazyInteropLibrary.class)
    @DenyReplace
    private static final class Uncached extends LazyInteropLibrary implements UnadoptableNode {

        @CompilerDirectives.TruffleBoundary
        @Override
        InteropLibrary execute(Node inliningTarget) {
            // Nothing is cached; the factory's uncached library is passed to doIt on each call.
            return doIt(INTEROP_LIBRARY.getUncached());
        }
    }

    @NeverDefault
    public static LazyInteropLibrary inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(type = InteropLibrary.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
        return new Inlined(inlineTarget);
    }

    @NeverDefault
    public static LazyInteropLibrary getUncached() {
        return UNCACHED;
    }

    private static final Uncached UNCACHED = new Uncached();
    /**
     * Resolved once when the class is initialized and shared by both variants.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY = LibraryFactory.resolve(InteropLibrary.class);
}
