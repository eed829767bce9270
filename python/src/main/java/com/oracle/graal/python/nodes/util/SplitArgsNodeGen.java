/*
 * Chooses among three handlers for an argument array by its length. Length 1 goes to doEmpty; up
 * to three other distinct lengths below 32 go to doCached with the length as a cached constant;
 * anything else goes to doGeneric. SplitArgsNodeGen keeps the state and cache in its own fields,
 * and Inlined keeps them in the host node through updaters, using the same logic. Cached lengths
 * form a linked list that grows at its head by compare-and-set. A fourth distinct length, or a
 * length of 32 or more, drops the list and switches permanently to doGeneric. The Uncached variant
 * chooses only between doEmpty and doGeneric.
 */
package com.oracle.graal.python.nodes.util;

import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;

@GeneratedBy(SplitArgsNode.class)
public final class SplitArgsNodeGen extends SplitArgsNode {

    /**
     * Bits: 0 doEmpty, 1 doCached, 2 doGeneric. Compiled code treats the value as constant, so
     * each change is preceded by transferToInterpreterAndInvalidate.
     */
    @CompilerDirectives.CompilationFinal private int stateField;
    /**
     * Head of the cached-length list, written through CACHED_CACHE_UPDATER so that new heads can
     * be swapped in atomically.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private CachedData cached_cache;

    static final InlineSupport.ReferenceField<CachedData> CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cached_cache", CachedData.class);

    private SplitArgsNodeGen() {
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    @ExplodeLoop
    public Object[] execute(Node inliningTarget, Object[] args) {
        int state = stateField;
        if (state != 0 /* is-active doEmpty(Object[]), doCached(Object[]), doGeneric(Object[]) */) {
            // Length 1 is checked first and never reaches the cache, so no list entry ever holds
            // 1.
            if ((state & 0b1) != 0 /* is-state_0 doEmpty(Object[]) */ && (args.length == 1)) {
                return doEmpty(args);
            }
            if ((state & 0b10) != 0 /* is-state_0 doCached(Object[]) */) {
                CachedData s1_ = cached_cache;
                while (s1_ != null) {
                    if ((args.length == s1_.cachedLen
                                    && args.length < 32)) {
                        // Passes the entry's cachedLen, which compiled code can treat as a
                        // constant, instead of args.length.
                        return doCached(args, s1_.cachedLen);
                    }
                    s1_ = s1_.next;
                }
            }
            if ((state & 0b100) != 0 /* is-state_0 doGeneric(Object[]) */) {
                return doGeneric(args);
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(inliningTarget, args);
    }

    private Object[] executeAndSpecialize(Node inliningTarget, Object[] args) {
        int state = stateField;
        // Length 1 always goes to doEmpty, whatever the other bits are, and leaves the cache
        // untouched.
        if (args.length == 1) {
            state = state | 0b1 /* add doEmpty(Object[]) */;
            stateField = state;
            return doEmpty(args);
        } else if ((state & 0b100) == 0 /* doesn't contain doGeneric(Object[]) */) {
            // retry until the cache list is updated without interference
            while (true) {
                CachedData oldv5 = null;
                CachedData newv5 = null;
                int count0_ = 0;
                // Takes a snapshot of the head. The compareAndSet below succeeds only if the head
                // is unchanged, otherwise the loop restarts from a fresh read.
                oldv5 = CACHED_CACHE_UPDATER.getVolatile(this);
                CachedData s1_ = oldv5;
                while (s1_ != null) {
                    if ((args.length == s1_.cachedLen
                                    && args.length < 32)) {
                        break;
                    }
                    s1_ = s1_.next;
                    // Counts entries walked, capped at 3, which limits the list to three lengths.
                    if (count0_ < (3)) {
                        count0_++;
                    }
                }
                // Example: with cached lengths 4, 3 and 2, a length of 5 walks three entries, so
                // count0_ is 3, no entry is added and control falls through to doGeneric.
                if (s1_ == null && args.length < 32 && count0_ < (3)) {
                    // The new entry points at the old head, so concurrent readers always see a
                    // complete list. cachedLen is set before the entry is published.
                    s1_ = new CachedData(oldv5);
                    s1_.cachedLen = args.length;
                    newv5 = s1_;
                    if (!CACHED_CACHE_UPDATER.compareAndSet(this, oldv5, newv5)) {
                        continue;
                    }
                    state = state | 0b10 /* add doCached(Object[]) */;
                    stateField = state;
                }
                // Also covers a matching entry already present. The state is written only when bit
                // 1 was missing.
                if (s1_ != null) {
                    int oldState = state;
                    state = state | 0b10 /* add doCached(Object[]) */;
                    if (oldState != state) {
                        stateField = state;
                    }
                    return doCached(args, s1_.cachedLen);
                }
                // Reached when the list is full or the length is 32 or more.
                break;
            }
        }
        {
            // Clearing the list and bit 1 leaves doEmpty and doGeneric as the only cases. Since
            // bit 2 now skips the cache branch above, this switch is permanent.
            cached_cache = null;
            state = state & 0xfffffffd /* remove doCached(Object[]) */;
            state = state | 0b100 /* add doGeneric(Object[]) */;
            stateField = state;
            return doGeneric(args);
        }
    }

    @NeverDefault
    public static SplitArgsNode create() {
        // A fresh node starts with state 0, so its first execute always specializes.
        return new SplitArgsNodeGen();
    }

    @NeverDefault
    public static SplitArgsNode getUncached() {
        return UNCACHED;
    }

    @NeverDefault
    public static SplitArgsNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
            @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
        return new Inlined(inlineTarget);
    }

    @GeneratedBy(SplitArgsNode.class)
    @DenyReplace
    private static final class Inlined extends SplitArgsNode implements UnadoptableNode {

        private final InlineSupport.StateField state_0_Updater;
        /**
         * Despite sharing the outer field's name, this is an updater into the host node, not the
         * list itself.
         */
        private final InlineSupport.ReferenceField<CachedData> cached_cache;

        private Inlined(InlineSupport.InlineTarget inlineTarget) {
            assert inlineTarget.getTargetClass().isAssignableFrom(SplitArgsNode.class);
            state_0_Updater = inlineTarget.getState(0, 3);
            cached_cache = inlineTarget.getReference(1, CachedData.class);
        }

        @Override
        @ExplodeLoop
        public Object[] execute(Node inliningTarget, Object[] args) {
            int state_0 = state_0_Updater.get(inliningTarget);
            if (state_0 != 0 /* is-active doEmpty(Object[]), doCached(Object[]), doGeneric(Object[]) */) {
                if ((state_0 & 0b1) != 0 /* is-state_0 doEmpty(Object[]) */ && (args.length == 1)) {
                    return doEmpty(args);
                }
                if ((state_0 & 0b10) != 0 /* is-state_0 doCached(Object[]) */) {
                    CachedData s1_ = cached_cache.get(inliningTarget);
                    while (s1_ != null) {
                        if ((args.length == s1_.cachedLen
                                        && args.length < 32)) {
                            return doCached(args, s1_.cachedLen);
                        }
                        s1_ = s1_.next;
                    }
                }
                if ((state_0 & 0b100) != 0 /* is-state_0 doGeneric(Object[]) */) {
                    return doGeneric(args);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(inliningTarget, args);
        }

        private Object[] executeAndSpecialize(Node inliningTarget, Object[] args) {
            int state_0 = state_0_Updater.get(inliningTarget);
            if (args.length == 1) {
                state_0 = state_0 | 0b1 /* add doEmpty(Object[]) */;
                state_0_Updater.set(inliningTarget, state_0);
                return doEmpty(args);
            } else if ((state_0 & 0b100) == 0 /* doesn't contain doGeneric(Object[]) */) {
                // retry until the cache list is updated without interference
                while (true) {
                    CachedData oldv5 = null;
                    CachedData newv5 = null;
                    int count0_ = 0;
                    oldv5 = cached_cache.getVolatile(inliningTarget);
                    CachedData s1_ = oldv5;
                    while (s1_ != null) {
                        if ((args.length == s1_.cachedLen
                                        && args.length < 32)) {
                            break;
                        }
                        s1_ = s1_.next;
                        if (count0_ < (3)) {
                            count0_++;
                        }
                    }
                    if (s1_ == null && args.length < 32 && count0_ < (3)) {
                        s1_ = new CachedData(oldv5);
                        s1_.cachedLen = args.length;
                        newv5 = s1_;
                        // Atomic swap of the head stored in the host node; on failure the whole
                        // lookup repeats.
                        if (!cached_cache.compareAndSet(inliningTarget, oldv5, newv5)) {
                            continue;
                        }
                        state_0 = state_0 | 0b10 /* add doCached(Object[]) */;
                        state_0_Updater.set(inliningTarget, state_0);
                    }
                    if (s1_ != null) {
                        int oldState = state_0;
                        state_0 = state_0 | 0b10 /* add doCached(Object[]) */;
                        if (oldState != state_0) {
                            state_0_Updater.set(inliningTarget, state_0);
                        }
                        return doCached(args, s1_.cachedLen);
                    }
                    break;
                }
            }
            {
                cached_cache.set(inliningTarget, (null));
                state_0 = state_0 & 0xfffffffd /* remove doCached(Object[]) */;
                state_0 = state_0 | 0b100 /* add doGeneric(Object[]) */;
                state_0_Updater.set(inliningTarget, state_0);
                return doGeneric(args);
            }
        }
    }

    @GeneratedBy(SplitArgsNode.class)
    @DenyReplace
    private static final class Uncached extends SplitArgsNode implements UnadoptableNode {

        /**
         * Keeps no cache; only the length-1 test decides between doEmpty and doGeneric.
         */
        @CompilerDirectives.TruffleBoundary
        @Override
        public Object[] execute(Node inliningTarget, Object[] args) {
            if (args.length == 1) {
                return doEmpty(args);
            } else {
                return doGeneric(args);
            }
        }
    }

    @GeneratedBy(SplitArgsNode.class)
    @DenyReplace
    private static final class CachedData implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal final CachedData next;
        /**
         * Not final because it is assigned after the constructor, but it is never changed after
         * publication.
         */
        @CompilerDirectives.CompilationFinal int cachedLen;

        CachedData(CachedData next) {
            super();
            this.next = next;
        }
    }

    private static final Uncached UNCACHED = new Uncached();
}
