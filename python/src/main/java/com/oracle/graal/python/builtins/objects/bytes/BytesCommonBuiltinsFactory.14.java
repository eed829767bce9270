/*
 * Provides Truffle node factories for two bytes predicates, IsUpperNode and IsSpaceNode, and each
 * one runs its node's static check with a PythonBufferAccessLibrary for the argument. Each node
 * first keeps a chain of at most three cached library instances, and each instance is chosen by
 * whether its library accepts the argument. When a fourth kind of argument arrives, the node drops
 * the chain and switches for good to the uncached library, called behind a boundary. The bits in
 * state_0_ record which of these two paths is active, and they also hold the condition profile for
 * the uncached path. Any call that finds no matching active path falls back to
 * executeAndSpecialize, which updates that state.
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
     * Resolved once and shared by both nodes: create() gives a library specialized to one
     * receiver, while getUncached() gives one that is looked up again for each argument.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(BytesCommonBuiltins.IsUpperNode.class)
    static final class IsUpperNodeFactory implements NodeFactory<BytesCommonBuiltins.IsUpperNode> {

        /**
         * The single factory instance handed out by getInstance(); the private constructor keeps
         * it the only one.
         */
        private static final IsUpperNodeFactory IS_UPPER_NODE_FACTORY_INSTANCE = new IsUpperNodeFactory();

        private IsUpperNodeFactory() {}

        @GeneratedBy(BytesCommonBuiltins.IsUpperNode.class)
        static final class IsUpperNodeGen extends BytesCommonBuiltins.IsUpperNode {

            /**
             * Updater for the private check0_state_0_ field of each cache entry, built with the
             * entry class's own lookup so it may reach that field.
             */
            private static final InlineSupport.StateField CHECK0_IS_UPPER_NODE_CHECK0_STATE_0_UPDATER = InlineSupport.StateField.create(Check0Data.lookup_(),
                            "check0_state_0_");
            /**
             * Profile for the cached path, kept in bits 0-1 of the cache entry passed as inlining
             * target, so each entry profiles its own calls.
             */
            private static final InlinedConditionProfile INLINED_CHECK0_EARLY_EXIT_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            new InlineSupport.InlinableField[]{IsUpperNodeGen.CHECK0_IS_UPPER_NODE_CHECK0_STATE_0_UPDATER.subUpdater(0, 2)}));
            private static final InlineSupport.StateField STATE_0_IsUpperNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Profile for the uncached path, kept in bits 2-3 of state_0_, just above the two bits
             * that mark the active path.
             */
            private static final InlinedConditionProfile INLINED_CHECK1_EARLY_EXIT_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            new InlineSupport.InlinableField[]{IsUpperNodeGen.STATE_0_IsUpperNode_UPDATER.subUpdater(2, 2)}));
            /**
             * Used for the volatile read and the compare-and-set of the chain head, so threads
             * that specialize at the same time do not lose entries.
             */
            static final InlineSupport.ReferenceField<Check0Data> CHECK0_CACHE_UPDATER = InlineSupport.ReferenceField.create(
                            MethodHandles.lookup(), "check0_cache",
                            Check0Data.class);

            /**
             * Bit 0 is set while the cached chain is in use, bit 1 once the uncached path has
             * taken over, and bits 2-3 belong to the uncached profile; because the field is
             * compilation-final, compiled code must be invalidated before it changes.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Head of the cache chain, newest entry first; it is null before the first call and
             * after the switch to the uncached path.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Check0Data check0_cache;

            private IsUpperNodeGen() {}

            /**
             * Fast path. With state 0b01 the first entry whose library accepts the argument
             * handles it; with state 0b10 every call goes to the boundary; with state 0, or a
             * chain miss while bit 1 is clear, the call drops to the interpreter and specializes.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0) {
                        Check0Data s0_ = check0_cache;
                        // Passing the entry itself as inlining target makes the early-exit profile
                        // read that entry's check0_state_0_.
                        while (s0_ != null) {
                            if ((s0_.bufferLib_.accepts(arg0Value))) {
                                return BytesCommonBuiltins.IsUpperNode.check(arg0Value, s0_, s0_.bufferLib_, INLINED_CHECK0_EARLY_EXIT_);
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        return check1Boundary(state_0, arg0Value);
                    }
                }
                // Specializing changes the compilation-final state, so compiled code built on the
                // old state is thrown away first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * The boundary keeps the uncached library lookup out of compiled code, and it sets
             * this node as the current encapsulating node while the uncached library runs.
             */
            @CompilerDirectives.TruffleBoundary
            private Object check1Boundary(int state_0, Object arg0Value) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(this);
                try {
                    PythonBufferAccessLibrary bufferLibUncached = BytesCommonBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value);
                    return BytesCommonBuiltins.IsUpperNode.check(arg0Value, this, bufferLibUncached, INLINED_CHECK1_EARLY_EXIT_);
                } finally {
                    // The previous node is restored in finally, so an exception from check cannot
                    // leave this node set as current.
                    encapsulating_.set(prev_);
                }
            }

            /**
             * Slow path. It either reuses or adds a cache entry, or it switches to the uncached
             * library, and in each case it then computes the result directly.
             */
            private boolean executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget = null;

                // Look up or extend the cached instances while the uncached form is not active
                if ((state_0 & 0b10) == 0) {
                    while (true) {
                        int count_ = 0;
                        Check0Data curr_ = CHECK0_CACHE_UPDATER.getVolatile(this);
                        Check0Data prev_ = curr_;
                        // count_ counts the entries that rejected the argument; if the loop ends
                        // without a match, curr_ is null.
                        while (curr_ != null) {
                            if ((curr_.bufferLib_.accepts(arg0Value))) {
                                inliningTarget = curr_;
                                break;
                            }
                            count_++;
                            curr_ = curr_.next_;
                        }

                        // At most three entries are kept. For example, with two rejecting entries
                        // count_ is 2 and a third entry is added, but with three rejecting entries
                        // count_ is 3, nothing is added, and control breaks out to the uncached
                        // path.
                        if (curr_ == null && count_ < 3) {
                            // The new entry links to the head read above and is adopted as a
                            // child, but other threads do not see it until the compare-and-set
                            // publishes it.
                            curr_ = this.insert(new Check0Data(prev_));
                            inliningTarget = curr_;
                            PythonBufferAccessLibrary bufferLib = curr_.insert(BytesCommonBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.create(arg0Value));
                            // The cached library must not be null, since a null here would look
                            // like an empty cache slot.
                            Objects.requireNonNull(bufferLib,
                                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            curr_.bufferLib_ = bufferLib;
                            // The compare-and-set fails if another thread replaced the head after
                            // the read; the loop then rescans from the new head and drops this
                            // unpublished entry.
                            if (!CHECK0_CACHE_UPDATER.compareAndSet(this, prev_, curr_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                        }
                        // This covers both a matched existing entry and a newly published one, and
                        // the compilation-final field is written only when bit 0 was not yet set.
                        if (curr_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1;
                            if (state_0_previous != state_0) {
                                state_0_ = state_0;
                            }
                            return BytesCommonBuiltins.IsUpperNode.check(arg0Value, inliningTarget, curr_.bufferLib_, INLINED_CHECK0_EARLY_EXIT_);
                        }
                        break;
                    }
                }

                // Switch to the uncached library for good.
                PythonBufferAccessLibrary bufferLibUncached = null;
                // From here the node uses the uncached library for this call and for all later
                // calls.
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(this);
                try {
                    bufferLibUncached = BytesCommonBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value);
                    // Clearing the chain and bit 0 means no later call walks the cached entries,
                    // and setting bit 1 sends the fast path to check1Boundary.
                    this.check0_cache = null;
                    state_0 = state_0 & 0xfffffffe;
                    state_0 = state_0 | 0b10;
                    state_0_ = state_0;
                    // Here the node itself is the inlining target, so the early-exit profile uses
                    // bits 2-3 of state_0_.
                    return BytesCommonBuiltins.IsUpperNode.check(arg0Value, this, bufferLibUncached, INLINED_CHECK1_EARLY_EXIT_);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * One cache entry, which holds a library specialized to the kind of argument that
             * created it; DenyReplace stops node rewriting from replacing it.
             */
            @GeneratedBy(BytesCommonBuiltins.IsUpperNode.class)
            @DenyReplace
            private static final class Check0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * The entry added before this one, or null at the end of the chain.
                 */
                @Node.Child Check0Data next_;
                /**
                 * Holds this entry's early-exit profile bits, reached through the field updater
                 * rather than read directly.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int check0_state_0_;
                @Node.Child PythonBufferAccessLibrary bufferLib_;

                Check0Data(Check0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Exposes this class's lookup so the enclosing node can build an updater for the
                 * private field above.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

        }

        @Override
        public Class<BytesCommonBuiltins.IsUpperNode> getNodeClass() {
            return BytesCommonBuiltins.IsUpperNode.class;
        }

        /**
         * A single creation signature with no parameters, which matches createNode accepting only
         * an empty argument list.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class);
        }

        /**
         * Any non-empty argument array is refused with IllegalArgumentException rather than
         * ignored.
         */
        @Override
        public BytesCommonBuiltins.IsUpperNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<BytesCommonBuiltins.IsUpperNode> getInstance() {
            return IS_UPPER_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call returns a new node with state 0, so its first execution always goes through
         * specialization.
         */
        @NeverDefault
        public static BytesCommonBuiltins.IsUpperNode create() {
            return new IsUpperNodeGen();
        }

    }

    /**
     * Follows the same caching scheme as the IsUpperNode factory, but each path calls
     * IsSpaceNode.check.
     */
    @GeneratedBy(BytesCommonBuiltins.IsSpaceNode.class)
    static final class IsSpaceNodeFactory implements NodeFactory<BytesCommonBuiltins.IsSpaceNode> {

        private static final IsSpaceNodeFactory IS_SPACE_NODE_FACTORY_INSTANCE = new IsSpaceNodeFactory();

        private IsSpaceNodeFactory() {}

        @GeneratedBy(BytesCommonBuiltins.IsSpaceNode.class)
        static final class IsSpaceNodeGen extends BytesCommonBuiltins.IsSpaceNode {

            private static final InlineSupport.StateField CHECK0_IS_SPACE_NODE_CHECK0_STATE_0_UPDATER = InlineSupport.StateField.create(Check0Data.lookup_(),
                            "check0_state_0_");
            /**
             * As with IsUpperNode, bits 0-1 of each entry hold the cached-path profile, while bits
             * 2-3 of state_0_ hold the uncached one.
             */
            private static final InlinedConditionProfile INLINED_CHECK0_EARLY_EXIT_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            new InlineSupport.InlinableField[]{IsSpaceNodeGen.CHECK0_IS_SPACE_NODE_CHECK0_STATE_0_UPDATER.subUpdater(0, 2)}));
            private static final InlineSupport.StateField STATE_0_IsSpaceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlinedConditionProfile INLINED_CHECK1_EARLY_EXIT_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                            new InlineSupport.InlinableField[]{IsSpaceNodeGen.STATE_0_IsSpaceNode_UPDATER.subUpdater(2, 2)}));
            static final InlineSupport.ReferenceField<Check0Data> CHECK0_CACHE_UPDATER = InlineSupport.ReferenceField.create(
                            MethodHandles.lookup(), "check0_cache",
                            Check0Data.class);

            /**
             * Bit 0 means the cached chain is active and bit 1 means the uncached path is active;
             * no state is kept between the two paths.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Check0Data check0_cache;

            private IsSpaceNodeGen() {}

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // A zero in both low bits means the node has never run, so it must specialize.
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0) {
                        Check0Data s0_ = check0_cache;
                        while (s0_ != null) {
                            if ((s0_.bufferLib_.accepts(arg0Value))) {
                                return BytesCommonBuiltins.IsSpaceNode.check(arg0Value, s0_, s0_.bufferLib_, INLINED_CHECK0_EARLY_EXIT_);
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        return check1Boundary(state_0, arg0Value);
                    }
                }
                // Reached on the first call, or on a chain miss while the uncached path is not yet
                // active.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Looks up the uncached library again for every argument, so any receiver kind is
             * handled without growing the node.
             */
            @CompilerDirectives.TruffleBoundary
            private Object check1Boundary(int state_0, Object arg0Value) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(this);
                try {
                    PythonBufferAccessLibrary bufferLibUncached = BytesCommonBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value);
                    return BytesCommonBuiltins.IsSpaceNode.check(arg0Value, this, bufferLibUncached, INLINED_CHECK1_EARLY_EXIT_);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            private boolean executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget = null;

                // Look up or extend the cached instances while the uncached form is not active
                if ((state_0 & 0b10) == 0) {
                    while (true) {
                        int count_ = 0;
                        Check0Data curr_ = CHECK0_CACHE_UPDATER.getVolatile(this);
                        Check0Data prev_ = curr_;
                        while (curr_ != null) {
                            if ((curr_.bufferLib_.accepts(arg0Value))) {
                                inliningTarget = curr_;
                                break;
                            }
                            count_++;
                            curr_ = curr_.next_;
                        }

                        // The same limit of three entries applies, and a fourth argument kind
                        // moves the node to the uncached path below.
                        if (curr_ == null && count_ < 3) {
                            curr_ = this.insert(new Check0Data(prev_));
                            inliningTarget = curr_;
                            PythonBufferAccessLibrary bufferLib = curr_.insert(BytesCommonBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.create(arg0Value));
                            Objects.requireNonNull(bufferLib,
                                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            curr_.bufferLib_ = bufferLib;
                            // If another thread wins the race, this loop retries against the head
                            // that thread published.
                            if (!CHECK0_CACHE_UPDATER.compareAndSet(this, prev_, curr_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                        }
                        if (curr_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1;
                            if (state_0_previous != state_0) {
                                state_0_ = state_0;
                            }
                            return BytesCommonBuiltins.IsSpaceNode.check(arg0Value, inliningTarget, curr_.bufferLib_, INLINED_CHECK0_EARLY_EXIT_);
                        }
                        break;
                    }
                }

                // Switch to the uncached library for good.
                PythonBufferAccessLibrary bufferLibUncached = null;
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(this);
                try {
                    bufferLibUncached = BytesCommonBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value);
                    // After this reset, executeWithoutClinic reaches only check1Boundary for this
                    // node.
                    this.check0_cache = null;
                    state_0 = state_0 & 0xfffffffe;
                    state_0 = state_0 | 0b10;
                    state_0_ = state_0;
                    return BytesCommonBuiltins.IsSpaceNode.check(arg0Value, this, bufferLibUncached, INLINED_CHECK1_EARLY_EXIT_);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * Cache entry for IsSpaceNode, with the same layout and linking as the IsUpperNode
             * entry.
             */
            @GeneratedBy(BytesCommonBuiltins.IsSpaceNode.class)
            @DenyReplace
            private static final class Check0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child Check0Data next_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int check0_state_0_;
                @Node.Child PythonBufferAccessLibrary bufferLib_;

                Check0Data(Check0Data next_) {
                    this.next_ = next_;
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

        }

        @Override
        public Class<BytesCommonBuiltins.IsSpaceNode> getNodeClass() {
            return BytesCommonBuiltins.IsSpaceNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class);
        }

        /**
         * Only the no-argument form is supported, as stated by getNodeSignatures.
         */
        @Override
        public BytesCommonBuiltins.IsSpaceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<BytesCommonBuiltins.IsSpaceNode> getInstance() {
            return IS_SPACE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Never returns null, so callers may cache the result without a default-value check.
         */
        @NeverDefault
        public static BytesCommonBuiltins.IsSpaceNode create() {
            return new IsSpaceNodeGen();
        }

    }

}
