/*
 * Provides factories and specialized Truffle nodes for two bytes predicates, each of which
 * forwards its single argument to the static check method of its node class, together with a
 * buffer access library and an inlined condition profile. Each node keeps a bit set in state_0_
 * that selects between a cached path and an uncached path. The cached path is a linked list of up
 * to three Check0Data entries, each holding a library that accepts one kind of receiver. The
 * uncached path fetches a library per call behind a TruffleBoundary. When no active path fits,
 * execution drops to the interpreter and executeAndSpecialize updates the state and the cache
 * before making the call. Once the uncached path is chosen, its bit is never cleared, so the cache
 * is not used again.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.util.List;
import java.util.Objects;

@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {

    /**
     * Shared by both nodes: create builds a library bound to one receiver for a cache entry, and
     * getUncached returns a library usable for any receiver on the slow path.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Stateless singleton factory; a node is built only through create or createNode with no
     * bindings.
     */
    @GeneratedBy(BytesCommonBuiltins.IsAlnumNode.class)
    static final class IsAlnumNodeFactory implements NodeFactory<BytesCommonBuiltins.IsAlnumNode> {

        private static final IsAlnumNodeFactory IS_ALNUM_NODE_FACTORY_INSTANCE = new IsAlnumNodeFactory();

        /**
         * The two paths are recorded as two bits of state_0_: bit 0 (0b1) means cached entries are
         * active, and bit 1 (0b10) means the uncached path is active. Bits 2 and 3 hold the
         * profile of the uncached path.
         */
        @GeneratedBy(BytesCommonBuiltins.IsAlnumNode.class)
        static final class IsAlnumNodeGen extends BytesCommonBuiltins.IsAlnumNode {

            /**
             * Points at check0_state_0_ inside each cache entry, so the cached-path profile keeps
             * separate counts per entry. The lookup must come from Check0Data because that field
             * is private to it.
             */
            private static final InlineSupport.StateField CHECK0_IS_ALNUM_NODE_CHECK0_STATE_0_UPDATER = InlineSupport.StateField.create(Check0Data.lookup_(), "check0_state_0_");
            /**
             * Uses bits 0 and 1 of the entry's check0_state_0_. Which entry is updated is chosen
             * by the inliningTarget passed to check, which is the entry itself.
             */
            private static final InlinedConditionProfile INLINED_CHECK0_EARLY_EXIT_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, CHECK0_IS_ALNUM_NODE_CHECK0_STATE_0_UPDATER.subUpdater(0, 2)));
            private static final InlineSupport.StateField STATE_0_IsAlnumNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Uses bits 2 and 3 of state_0_ on the node, so the profile never overlaps the
             * specialization bits 0b1 and 0b10. For example, state 0b0110 means the uncached path
             * is active and its profile has recorded data.
             */
            private static final InlinedConditionProfile INLINED_CHECK1_EARLY_EXIT_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_IsAlnumNode_UPDATER.subUpdater(2, 2)));
            /**
             * Gives volatile reads and compareAndSet on check0_cache, so two threads specializing
             * at once cannot lose each other's new entry.
             */
            static final InlineSupport.ReferenceField<Check0Data> CHECK0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "check0_cache", Check0Data.class);

            /**
             * Compiled code folds these bits as constants. Every change is made in
             * executeAndSpecialize, after transferToInterpreterAndInvalidate has discarded that
             * code.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Head of the cache list; new entries are prepended, so the newest one is tested
             * first.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Check0Data check0_cache;

            private IsAlnumNodeGen() {
            }

            /**
             * Fast path. ExplodeLoop unrolls the walk over the cache list, which holds at most
             * three entries.
             */
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Zero here means nothing has been specialized yet, as on the first call, so
                // control falls straight to specialization.
                if ((state_0 & 0b11) != 0 /* is-active check0(Object) || check1(Object) */) {
                    if ((state_0 & 0b1) != 0 /* is-active check0(Object) */) {
                        Check0Data s0_ = check0_cache;
                        while (s0_ != null) {
                            // The first entry whose library accepts the argument handles it, and
                            // later entries are not consulted.
                            if ((s0_.bufferLib_.accepts(arg0Value))) {
                                {
                                    Node inliningTarget = s0_;
                                    return BytesCommonBuiltins.IsAlnumNode.check(arg0Value, inliningTarget, s0_.bufferLib_, INLINED_CHECK0_EARLY_EXIT_);
                                }
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    // Reached when the uncached path is active. Bit 0 is cleared whenever bit 1 is
                    // set, so the cache loop above is skipped in that case.
                    if ((state_0 & 0b10) != 0 /* is-active check1(Object) */) {
                        return check1Boundary(state_0, arg0Value);
                    }
                }
                // Needed because specializing rewrites compilation-final state; a cache miss with
                // only bit 0 set also lands here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value
                        );
            }

            /**
             * Keeps the per-call uncached library lookup and dispatch out of compiled code.
             */
            @CompilerDirectives.TruffleBoundary
            private Object check1Boundary(int state_0, Object arg0Value) {
                // Makes this node the current encapsulating node while the uncached library runs.
                // The finally block restores the previous node even if check throws.
                EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                Node prev = encapsulating.set(this);
                try {
                    do {
                        {
                            // This node serves as the inlining target, so
                            // INLINED_CHECK1_EARLY_EXIT_ reads and writes bits 2 and 3 of this
                            // node's state_0_.
                            Node inliningTarget = this;
                            PythonBufferAccessLibrary bufferLib = (PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value));
                            
                            return BytesCommonBuiltins.IsAlnumNode.check(arg0Value, inliningTarget, bufferLib, INLINED_CHECK1_EARLY_EXIT_);
                        }
                    } while (false);
                } finally {
                    encapsulating.set(prev);
                }
            }

            /**
             * Runs in the interpreter. It picks or creates a path, records it in state_0_, and
             * performs the call. The boolean result is boxed by the Object-returning caller.
             */
            private boolean executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                // The cache is considered only while the uncached path has not yet been chosen.
                if ((state_0 & 0b10) == 0) /* only active check0(Object) */ {
                    PythonBufferAccessLibrary bufferLib = null;
                    while (true) {
                        int count0_ = 0;
                        // s0_original_ keeps the snapshot of the head read here; it is the
                        // expected value for the compareAndSet below.
                        Check0Data s0_ = CHECK0_CACHE_UPDATER.getVolatile(this);
                        Check0Data s0_original_ = s0_;
                        while (s0_ != null) {
                            // count0_ ends as the number of entries passed without a match, which
                            // is the list length when nothing matched.
                            if ((s0_.bufferLib_.accepts(arg0Value))) {
                                {
                                    inliningTarget = s0_;
                                    break;
                                }
                            }
                            s0_ = s0_.next_; 
                            count0_++;
                        }
                        if (s0_ == null) {
                            // Caps the list at three entries. With 0, 1 or 2 non-accepting
                            // entries, a new one is added. With 3, as when a fourth kind of
                            // receiver arrives, the loop exits and the uncached path takes over.
                            if (count0_ < (3)) {
                                // The new entry links to the old head, and insert adopts it as a
                                // child of this node.
                                s0_ = insert(new Check0Data(s0_original_));
                                inliningTarget = s0_;
                                // The library is bound to this argument and adopted by the entry,
                                // so its later accepts calls test against this receiver.
                                bufferLib = s0_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.create(arg0Value)));
                                Objects.requireNonNull(bufferLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib;
                                // Fails if another thread replaced the head after the volatile
                                // read. The loop then rescans the new list, which may now contain
                                // an accepting entry.
                                if (!CHECK0_CACHE_UPDATER.compareAndSet(this, s0_original_, s0_)) {
                                    continue;
                                }
                                // State is published only after the entry is visible in
                                // check0_cache.
                                state_0 = state_0 | 0b1 /* add-active check0(Object) */;
                                state_0_ = state_0;
                            }
                        }
                        if (s0_ != null) {
                            // When an existing entry matched, bit 0 is usually already set, so the
                            // comparison skips a redundant write to the compilation-final field.
                            int state_0_check0__toInt = state_0;
                            state_0 = state_0 | 0b1 /* add-active check0(Object) */;
                            if ((state_0_check0__toInt != state_0)) {
                                state_0_ = state_0;
                            }
                            // The entry is passed as inlining target so that the early-exit
                            // profile updates that entry's own bits.
                            return BytesCommonBuiltins.IsAlnumNode.check(arg0Value, inliningTarget, s0_.bufferLib_, INLINED_CHECK0_EARLY_EXIT_);
                        }
                        // Reached only when the three-entry limit was hit without a match.
                        break;
                    }
                    {
                        PythonBufferAccessLibrary bufferLib_1 = null;
                        Node inliningTarget1 = null;
                        EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                        Node prev = encapsulating.set(this);
                        try {
                            do {
                                {
                                    inliningTarget1 = this;
                                    bufferLib_1 = (PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value));
                                    // Dropping the whole list means the fast path goes directly to
                                    // check1Boundary from then on.
                                    check0_cache = null;
                                    // 0xfffffffe clears bit 0 only, keeping the profile bits 2 and
                                    // 3. For example, 0b0101 becomes 0b0100, and then 0b0110 after
                                    // the next line.
                                    state_0 = state_0 & 0xfffffffe /* remove-active check0(Object) */;
                                    state_0 = state_0 | 0b10 /* add-active check1(Object) */;
                                    state_0_ = state_0;
                                    return BytesCommonBuiltins.IsAlnumNode.check(arg0Value, inliningTarget1, bufferLib_1, INLINED_CHECK1_EARLY_EXIT_);
                                }
                            } while (false);
                        } finally {
                            encapsulating.set(prev);
                        }
                    }
                } else {
                    // Taken when the uncached path is already active. The same uncached call is
                    // made, and the state writes leave the bits as they were.
                    PythonBufferAccessLibrary bufferLib_1 = null;
                    Node inliningTarget1 = null;
                    EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                    Node prev = encapsulating.set(this);
                    try {
                        do {
                            {
                                inliningTarget1 = this;
                                bufferLib_1 = (PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value));
                                check0_cache = null;
                                state_0 = state_0 & 0xfffffffe /* remove-active check0(Object) */;
                                state_0 = state_0 | 0b10 /* add-active check1(Object) */;
                                state_0_ = state_0;
                                return BytesCommonBuiltins.IsAlnumNode.check(arg0Value, inliningTarget1, bufferLib_1, INLINED_CHECK1_EARLY_EXIT_);
                            }
                        } while (false);
                    } finally {
                        encapsulating.set(prev);
                    }
                }
            }

            /**
             * One cache entry: a library bound to one receiver kind, the profile bits for calls
             * through that entry, and a link to the next older entry. DenyReplace stops the entry
             * from being swapped out by node replacement, since the list links hold it directly.
             */
            @GeneratedBy(BytesCommonBuiltins.IsAlnumNode.class)
            @DenyReplace
            private static final class Check0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Lets the node's StateField reach the private check0_state_0_ field.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

                /**
                 * Only bits 0 and 1 are used, by INLINED_CHECK0_EARLY_EXIT_.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int check0_state_0_;
                @Node.Child Check0Data next_;
                @Node.Child PythonBufferAccessLibrary bufferLib_;

                Check0Data(Check0Data next_) {
                    this.next_ = next_;
                }

            }
        }

        private IsAlnumNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.IsAlnumNode> getNodeClass() {
            return BytesCommonBuiltins.IsAlnumNode.class;
        }

        /**
         * The node takes a single executed argument.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single creation form with no extra parameters, matching createNode below.
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.IsAlnumNode createNode(java.lang.Object... bindings) {
            // Any bindings are rejected, because the node needs no construction parameters.
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BytesCommonBuiltins.IsAlnumNode> getInstance() {
            return IS_ALNUM_NODE_FACTORY_INSTANCE;
        }

        /**
         * Never returns null, as marked, so it can serve as a cache initializer.
         */
        @NeverDefault
        public static BytesCommonBuiltins.IsAlnumNode create() {
            return new IsAlnumNodeGen();
        }

    }

    /**
     * Same design as the alphanumeric factory, but the node forwards to IsAlphaNode.check. Its
     * state, cache list and profiles belong to this node alone.
     */
    @GeneratedBy(BytesCommonBuiltins.IsAlphaNode.class)
    static final class IsAlphaNodeFactory implements NodeFactory<BytesCommonBuiltins.IsAlphaNode> {

        private static final IsAlphaNodeFactory IS_ALPHA_NODE_FACTORY_INSTANCE = new IsAlphaNodeFactory();

        /**
         * Bits 0b1 and 0b10 of state_0_ select the cached and uncached paths as in the sibling
         * node, and bits 2 and 3 profile the uncached path.
         */
        @GeneratedBy(BytesCommonBuiltins.IsAlphaNode.class)
        static final class IsAlphaNodeGen extends BytesCommonBuiltins.IsAlphaNode {

            /**
             * The per-entry profile state for this node's cache entries, taken from this node's
             * own Check0Data class.
             */
            private static final InlineSupport.StateField CHECK0_IS_ALPHA_NODE_CHECK0_STATE_0_UPDATER = InlineSupport.StateField.create(Check0Data.lookup_(), "check0_state_0_");
            private static final InlinedConditionProfile INLINED_CHECK0_EARLY_EXIT_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, CHECK0_IS_ALPHA_NODE_CHECK0_STATE_0_UPDATER.subUpdater(0, 2)));
            private static final InlineSupport.StateField STATE_0_IsAlphaNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 2 and 3 of this node's state_0_, kept apart from the path bits in bits 0 and 1.
             */
            private static final InlinedConditionProfile INLINED_CHECK1_EARLY_EXIT_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_IsAlphaNode_UPDATER.subUpdater(2, 2)));
            /**
             * Volatile access and compareAndSet on the head of this node's cache list.
             */
            static final InlineSupport.ReferenceField<Check0Data> CHECK0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "check0_cache", Check0Data.class);

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Check0Data check0_cache;

            private IsAlphaNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0 /* is-active check0(Object) || check1(Object) */) {
                    if ((state_0 & 0b1) != 0 /* is-active check0(Object) */) {
                        Check0Data s0_ = check0_cache;
                        while (s0_ != null) {
                            // accepts both tests the receiver and selects the entry whose profile
                            // bits the call will update.
                            if ((s0_.bufferLib_.accepts(arg0Value))) {
                                {
                                    Node inliningTarget = s0_;
                                    return BytesCommonBuiltins.IsAlphaNode.check(arg0Value, inliningTarget, s0_.bufferLib_, INLINED_CHECK0_EARLY_EXIT_);
                                }
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    // Set only after the cache limit was exceeded; bit 0 is then clear, so no
                    // cache walk happens first.
                    if ((state_0 & 0b10) != 0 /* is-active check1(Object) */) {
                        return check1Boundary(state_0, arg0Value);
                    }
                }
                // Specialization changes compilation-final fields, so compiled code must be
                // discarded before it runs.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value
                        );
            }

            /**
             * A fresh uncached library is fetched on each call here, with this node as the
             * encapsulating node for the duration of the call.
             */
            @CompilerDirectives.TruffleBoundary
            private Object check1Boundary(int state_0, Object arg0Value) {
                EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                Node prev = encapsulating.set(this);
                try {
                    do {
                        {
                            Node inliningTarget = this;
                            PythonBufferAccessLibrary bufferLib = (PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value));
                            
                            return BytesCommonBuiltins.IsAlphaNode.check(arg0Value, inliningTarget, bufferLib, INLINED_CHECK1_EARLY_EXIT_);
                        }
                    } while (false);
                } finally {
                    encapsulating.set(prev);
                }
            }

            /**
             * Same steps as the sibling node: reuse an accepting entry, add one while fewer than
             * three exist, otherwise switch permanently to the uncached path.
             */
            private boolean executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                if ((state_0 & 0b10) == 0) /* only active check0(Object) */ {
                    PythonBufferAccessLibrary bufferLib = null;
                    while (true) {
                        int count0_ = 0;
                        // The volatile read pairs with the compareAndSet below; a changed head
                        // forces a rescan.
                        Check0Data s0_ = CHECK0_CACHE_UPDATER.getVolatile(this);
                        Check0Data s0_original_ = s0_;
                        while (s0_ != null) {
                            if ((s0_.bufferLib_.accepts(arg0Value))) {
                                {
                                    inliningTarget = s0_;
                                    break;
                                }
                            }
                            s0_ = s0_.next_; 
                            count0_++;
                        }
                        if (s0_ == null) {
                            // For example, with two non-matching entries count0_ is 2, so a third
                            // entry is added. With three, the uncached path is used instead.
                            if (count0_ < (3)) {
                                s0_ = insert(new Check0Data(s0_original_));
                                inliningTarget = s0_;
                                bufferLib = s0_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.create(arg0Value)));
                                // Guards the cache invariant that an entry never holds a null
                                // library.
                                Objects.requireNonNull(bufferLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib;
                                // On a lost race the entry built here is discarded and the loop
                                // starts over from the current head.
                                if (!CHECK0_CACHE_UPDATER.compareAndSet(this, s0_original_, s0_)) {
                                    continue;
                                }
                                state_0 = state_0 | 0b1 /* add-active check0(Object) */;
                                state_0_ = state_0;
                            }
                        }
                        if (s0_ != null) {
                            int state_0_check0__toInt = state_0;
                            // Setting bit 0 is idempotent; the write happens only if the value
                            // actually changed.
                            state_0 = state_0 | 0b1 /* add-active check0(Object) */;
                            if ((state_0_check0__toInt != state_0)) {
                                state_0_ = state_0;
                            }
                            // Routes the profile through the matching entry rather than through
                            // the node.
                            return BytesCommonBuiltins.IsAlphaNode.check(arg0Value, inliningTarget, s0_.bufferLib_, INLINED_CHECK0_EARLY_EXIT_);
                        }
                        break;
                    }
                    {
                        PythonBufferAccessLibrary bufferLib_1 = null;
                        Node inliningTarget1 = null;
                        EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                        Node prev = encapsulating.set(this);
                        try {
                            do {
                                {
                                    inliningTarget1 = this;
                                    bufferLib_1 = (PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value));
                                    // Clearing the list frees the cached libraries. The path bits
                                    // then change from 0b01 to 0b10.
                                    check0_cache = null;
                                    state_0 = state_0 & 0xfffffffe /* remove-active check0(Object) */;
                                    state_0 = state_0 | 0b10 /* add-active check1(Object) */;
                                    state_0_ = state_0;
                                    return BytesCommonBuiltins.IsAlphaNode.check(arg0Value, inliningTarget1, bufferLib_1, INLINED_CHECK1_EARLY_EXIT_);
                                }
                            } while (false);
                        } finally {
                            encapsulating.set(prev);
                        }
                    }
                } else {
                    // Repeats the uncached call when bit 1 was already set, with the profile on
                    // this node.
                    PythonBufferAccessLibrary bufferLib_1 = null;
                    Node inliningTarget1 = null;
                    EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                    Node prev = encapsulating.set(this);
                    try {
                        do {
                            {
                                inliningTarget1 = this;
                                bufferLib_1 = (PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value));
                                check0_cache = null;
                                state_0 = state_0 & 0xfffffffe /* remove-active check0(Object) */;
                                state_0 = state_0 | 0b10 /* add-active check1(Object) */;
                                state_0_ = state_0;
                                return BytesCommonBuiltins.IsAlphaNode.check(arg0Value, inliningTarget1, bufferLib_1, INLINED_CHECK1_EARLY_EXIT_);
                            }
                        } while (false);
                    } finally {
                        encapsulating.set(prev);
                    }
                }
            }

            /**
             * Cache entry for the alphabetic node, with the same layout and limits as the
             * alphanumeric node's entry.
             */
            @GeneratedBy(BytesCommonBuiltins.IsAlphaNode.class)
            @DenyReplace
            private static final class Check0Data extends Node implements DSLSupport.SpecializationDataNode {

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

                /**
                 * Profile bits for calls that went through this entry.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int check0_state_0_;
                /**
                 * Older entry, or null at the end of the list.
                 */
                @Node.Child Check0Data next_;
                @Node.Child PythonBufferAccessLibrary bufferLib_;

                Check0Data(Check0Data next_) {
                    this.next_ = next_;
                }

            }
        }

        private IsAlphaNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.IsAlphaNode> getNodeClass() {
            return BytesCommonBuiltins.IsAlphaNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.IsAlphaNode createNode(java.lang.Object... bindings) {
            // Only the no-argument form is supported; any binding causes IllegalArgumentException.
            if (bindings.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared, stateless factory instance.
         */
        static NodeFactory<BytesCommonBuiltins.IsAlphaNode> getInstance() {
            return IS_ALPHA_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call builds a new node with empty state and an empty cache.
         */
        @NeverDefault
        public static BytesCommonBuiltins.IsAlphaNode create() {
            return new IsAlphaNodeGen();
        }

    }

}
