/*
 * Creates and specializes nodes for two bytes built-ins, each taking one argument and passing it,
 * with a buffer access library and a condition profile, to the static check method of its node
 * class. Each generated node begins with no active specialization, so its first call goes through
 * executeAndSpecialize. That method either adds a cached library entry to a linked list of at most
 * three entries, or drops the list and switches for good to an uncached library called behind a
 * Truffle boundary. The int state_0_ records the active path: bit 0 means cached, bit 1 means
 * uncached. Bits 2 and 3 hold the uncached path's profile, and each list entry keeps its own
 * profile bits in check0_state_0_.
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

    // Shared factory for cached and uncached buffer access libraries.
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Factory for the digit-check node; one shared instance is returned by getInstance.
     */
    @GeneratedBy(BytesCommonBuiltins.IsDigitNode.class)
    static final class IsDigitNodeFactory implements NodeFactory<BytesCommonBuiltins.IsDigitNode> {

        private IsDigitNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.IsDigitNode> getNodeClass() {
            return BytesCommonBuiltins.IsDigitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Declares that the node's execution takes one child node.
            return List.of(Node.class);
        }

        @Override
        public List<List<java.lang.Class<?>>> getNodeSignatures() {
            // One signature with no parameters, which matches createNode accepting only an empty
            // argument array.
            return List.of(
                List.of(
                )
            );
        }

        @Override
        public BytesCommonBuiltins.IsDigitNode createNode(Object... arguments) {
            // Any arguments at all are rejected, because the node has no constructor parameters.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<BytesCommonBuiltins.IsDigitNode> getInstance() {
            return IS_DIGIT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Eagerly created singleton, so getInstance needs no synchronization.
         */
        private static final IsDigitNodeFactory IS_DIGIT_NODE_FACTORY_INSTANCE = new IsDigitNodeFactory();

        /**
         * Marked never-default because a new node instance is always returned, never null.
         */
        @NeverDefault
        public static BytesCommonBuiltins.IsDigitNode create() {
            return new IsDigitNodeGen();
        }

        @GeneratedBy(BytesCommonBuiltins.IsDigitNode.class)
        static final class IsDigitNodeGen extends BytesCommonBuiltins.IsDigitNode {

            /**
             * Updater for each list entry's own state field, so the cached-path profile lives
             * inside the entry that matched.
             */
            private static final InlineSupport.StateField CHECK0_IS_DIGIT_NODE_CHECK0_STATE_0_UPDATER = InlineSupport.StateField.create(Check0Data.lookup_(), "check0_state_0_");
            /**
             * The cached-path profile uses bits 0–1 of the entry's check0_state_0_, separate for
             * each entry.
             */
            private static final InlinedConditionProfile INLINED_CHECK0_EARLY_EXIT_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, CHECK0_IS_DIGIT_NODE_CHECK0_STATE_0_UPDATER.subUpdater(0, 2)));
            private static final InlineSupport.StateField STATE_0_IsDigitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The uncached-path profile takes bits 2–3 of state_0_, above the two specialization
             * bits, so the masks 0b1 and 0b10 used below never touch it.
             */
            private static final InlinedConditionProfile INLINED_CHECK1_EARLY_EXIT_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_IsDigitNode_UPDATER.subUpdater(2, 2)));
            /**
             * Enables volatile reads and compare-and-set on check0_cache, which
             * executeAndSpecialize needs when several threads specialize at once.
             */
            static final InlineSupport.ReferenceField<Check0Data> CHECK0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "check0_cache", Check0Data.class);

            /**
             * Bit 0 set: the cached list is in use; bit 1 set: the uncached library is in use;
             * both clear: not yet specialized.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Head of the cached-entry list; the newest entry sits first and the list is cleared
             * when the node switches to the uncached path.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Check0Data check0_cache;

            private IsDigitNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                // State is read once into a local, so every test below sees the same value.
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0 /* is-active Check0(PythonBufferAccessLibrary) || Check1(PythonBufferAccessLibrary) */) {
                    if ((state_0 & 0b1) != 0 /* is-active Check0(PythonBufferAccessLibrary) */) {
                        // Loop is exploded by the compiler; the three-entry limit keeps the
                        // unrolled code small.
                        for (Check0Data s0_ = check0_cache; s0_ != null; s0_ = s0_.next_) {
                            if ((s0_.bufferLib_.accepts(arg0Value))) {
                                // Passing the entry as inlining target makes the profile read and
                                // write that entry's check0_state_0_.
                                Node inliningTarget__ = s0_;
                                return BytesCommonBuiltins.IsDigitNode.check(arg0Value, inliningTarget__, s0_.bufferLib_, INLINED_CHECK0_EARLY_EXIT_);
                            }
                        }
                    }
                    // Reached only when no cached entry accepts the argument, or when the node is
                    // in uncached mode.
                    if ((state_0 & 0b10) != 0 /* is-active Check1(PythonBufferAccessLibrary) */) {
                        return check1Boundary(state_0, arg0Value);
                    }
                }
                // No active path fits, so compiled code is invalidated before the node rewrites
                // its own state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Kept out of compilation because the uncached library is looked up and dispatched per
             * call.
             */
            @CompilerDirectives.TruffleBoundary
            private Object check1Boundary(int state_0, Object arg0Value) {
                {
                    // Registers this node as the current encapsulating node while the uncached
                    // library runs, so its operations can find a location node; the previous value
                    // is put back in finally, even on an exception.
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        // The node itself is the inlining target here, so
                        // INLINED_CHECK1_EARLY_EXIT_ uses bits 2–3 of state_0_.
                        Node inliningTarget__ = this;
                        PythonBufferAccessLibrary bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value);
                        return BytesCommonBuiltins.IsDigitNode.check(arg0Value, inliningTarget__, bufferLib__, INLINED_CHECK1_EARLY_EXIT_);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
            }

            /**
             * Chooses and records a specialization for the argument, then computes the result
             * directly. A library already in the list is reused; a new entry is added while fewer
             * than three exist; otherwise the node falls through to the uncached path.
             */
            private boolean executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // Once uncached mode is on, the cached list is never rebuilt.
                if ((state_0 & 0b10) == 0 /* is-not Check1(PythonBufferAccessLibrary) */) {
                    while (true) {
                        int count0_ = 0;
                        // Volatile read so that an entry just published by another thread is seen.
                        Check0Data s0_ = CHECK0_CACHE_UPDATER.getVolatile(this);
                        Check0Data s0_original_ = s0_;
                        for (; s0_ != null; s0_ = s0_.next_) {
                            if ((s0_.bufferLib_.accepts(arg0Value))) {
                                inliningTarget__ = s0_;
                                break;
                            }
                            // Counts entries that did not accept; when the loop ends without a
                            // match, the count equals the list length.
                            count0_++;
                        }
                        if (s0_ == null) {
                            // Example: after three different receiver kinds the count is 3, no
                            // entry is added, and the fourth kind leads to the uncached path.
                            if (count0_ < (3)) {
                                // The new entry links to the old head, so the list grows at the
                                // front; insert adopts it as a child of this node.
                                s0_ = insert(new Check0Data(s0_original_));
                                inliningTarget__ = s0_;
                                // The library is adopted as a child of the entry rather than of
                                // this node.
                                PythonBufferAccessLibrary bufferLib__ = (s0_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.create(arg0Value))));
                                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib__;
                                // If another thread changed the head since the volatile read, this
                                // entry is thrown away and the scan starts again from the new
                                // head.
                                if (!CHECK0_CACHE_UPDATER.compareAndSet(this, s0_original_, s0_)) {
                                    continue;
                                }
                                state_0 |= 0b1 /* add-active Check0(PythonBufferAccessLibrary) */;
                                state_0_ = state_0;
                            }
                        }
                        // Reached with either a matching existing entry or a newly published one.
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 0b1 /* add-active Check0(PythonBufferAccessLibrary) */;
                            // Writes the field only when bit 0 was not yet set, which avoids
                            // needless writes to a compilation-final field.
                            if (state_0_previous != state_0) {
                                state_0_ = state_0;
                            }
                            return BytesCommonBuiltins.IsDigitNode.check(arg0Value, inliningTarget__, s0_.bufferLib_, INLINED_CHECK0_EARLY_EXIT_);
                        }
                        // No entry fits and the limit is reached, so the loop ends and the
                        // uncached path follows.
                        break;
                    }
                }
                PythonBufferAccessLibrary bufferLib__ = null;
                Node inliningTarget__1 = null;
                {
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        inliningTarget__1 = this;
                        bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value);
                        // Dropping the list and clearing bit 0 makes later fast-path calls go
                        // straight to check1Boundary. Example: state 0b1 becomes (0b1 & ~0b1) |
                        // 0b10 = 0b10, with bits 2–3 kept.
                        check0_cache = null;
                        state_0 = state_0 & ~0b1 /* remove-active Check0(PythonBufferAccessLibrary) */;
                        state_0 |= 0b10 /* add-active Check1(PythonBufferAccessLibrary) */;
                        state_0_ = state_0;
                        return BytesCommonBuiltins.IsDigitNode.check(arg0Value, inliningTarget__1, bufferLib__, INLINED_CHECK1_EARLY_EXIT_);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
            }

            /**
             * One cached specialization: a library bound to one kind of receiver, plus a link to
             * the next entry.
             */
            @GeneratedBy(BytesCommonBuiltins.IsDigitNode.class)
            @DenyReplace
            private static final class Check0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Next, older entry in the list; null ends it.
                 */
                @Node.Child Check0Data next_;
                /**
                 * Holds the bits of the cached-path condition profile for calls that this entry
                 * handled.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int check0_state_0_;
                @Node.Child PythonBufferAccessLibrary bufferLib_;

                Check0Data(Check0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Gives the state-field updater access to the private check0_state_0_ field.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

    /**
     * Factory for the lowercase-check node, built the same way as the digit factory above.
     */
    @GeneratedBy(BytesCommonBuiltins.IsLowerNode.class)
    static final class IsLowerNodeFactory implements NodeFactory<BytesCommonBuiltins.IsLowerNode> {

        private IsLowerNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.IsLowerNode> getNodeClass() {
            return BytesCommonBuiltins.IsLowerNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<java.lang.Class<?>>> getNodeSignatures() {
            // No parameters, so createNode accepts only an empty argument array.
            return List.of(
                List.of(
                )
            );
        }

        @Override
        public BytesCommonBuiltins.IsLowerNode createNode(Object... arguments) {
            // Any argument is rejected with IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<BytesCommonBuiltins.IsLowerNode> getInstance() {
            return IS_LOWER_NODE_FACTORY_INSTANCE;
        }

        private static final IsLowerNodeFactory IS_LOWER_NODE_FACTORY_INSTANCE = new IsLowerNodeFactory();

        /**
         * Always returns a new node, never null.
         */
        @NeverDefault
        public static BytesCommonBuiltins.IsLowerNode create() {
            return new IsLowerNodeGen();
        }

        @GeneratedBy(BytesCommonBuiltins.IsLowerNode.class)
        static final class IsLowerNodeGen extends BytesCommonBuiltins.IsLowerNode {

            private static final InlineSupport.StateField CHECK0_IS_LOWER_NODE_CHECK0_STATE_0_UPDATER = InlineSupport.StateField.create(Check0Data.lookup_(), "check0_state_0_");
            /**
             * Cached-path profile in bits 0–1 of each entry's own state.
             */
            private static final InlinedConditionProfile INLINED_CHECK0_EARLY_EXIT_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, CHECK0_IS_LOWER_NODE_CHECK0_STATE_0_UPDATER.subUpdater(0, 2)));
            private static final InlineSupport.StateField STATE_0_IsLowerNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Uncached-path profile in bits 2–3 of state_0_, clear of the specialization bits.
             */
            private static final InlinedConditionProfile INLINED_CHECK1_EARLY_EXIT_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_IsLowerNode_UPDATER.subUpdater(2, 2)));
            /**
             * Used for volatile reads and compare-and-set on the list head while specializing.
             */
            static final InlineSupport.ReferenceField<Check0Data> CHECK0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "check0_cache", Check0Data.class);

            /**
             * Bit 0 means cached list, bit 1 means uncached library, 0 means not yet specialized.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Check0Data check0_cache;

            private IsLowerNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                // Fast path: try each cached entry, then the uncached boundary, and only then
                // respecialize.
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0 /* is-active Check0(PythonBufferAccessLibrary) || Check1(PythonBufferAccessLibrary) */) {
                    if ((state_0 & 0b1) != 0 /* is-active Check0(PythonBufferAccessLibrary) */) {
                        for (Check0Data s0_ = check0_cache; s0_ != null; s0_ = s0_.next_) {
                            if ((s0_.bufferLib_.accepts(arg0Value))) {
                                Node inliningTarget__ = s0_;
                                return BytesCommonBuiltins.IsLowerNode.check(arg0Value, inliningTarget__, s0_.bufferLib_, INLINED_CHECK0_EARLY_EXIT_);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active Check1(PythonBufferAccessLibrary) */) {
                        // Uncached mode is handled outside compiled code.
                        return check1Boundary(state_0, arg0Value);
                    }
                }
                // Invalidate before changing state, then specialize in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Looks up an uncached library for each call, so it stays interpreted.
             */
            @CompilerDirectives.TruffleBoundary
            private Object check1Boundary(int state_0, Object arg0Value) {
                {
                    // This node is set as the encapsulating node for the uncached call and reset
                    // in finally.
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        Node inliningTarget__ = this;
                        PythonBufferAccessLibrary bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value);
                        return BytesCommonBuiltins.IsLowerNode.check(arg0Value, inliningTarget__, bufferLib__, INLINED_CHECK1_EARLY_EXIT_);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
            }

            /**
             * Same choice as in the digit node: reuse a matching entry, add one while fewer than
             * three exist, else switch to uncached.
             */
            private boolean executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if ((state_0 & 0b10) == 0 /* is-not Check1(PythonBufferAccessLibrary) */) {
                    while (true) {
                        int count0_ = 0;
                        Check0Data s0_ = CHECK0_CACHE_UPDATER.getVolatile(this);
                        Check0Data s0_original_ = s0_;
                        for (; s0_ != null; s0_ = s0_.next_) {
                            // A library that accepts the argument ends the scan; the entry found
                            // becomes the inlining target.
                            if ((s0_.bufferLib_.accepts(arg0Value))) {
                                inliningTarget__ = s0_;
                                break;
                            }
                            count0_++;
                        }
                        if (s0_ == null) {
                            // At most three entries; one more receiver kind switches the node to
                            // uncached mode.
                            if (count0_ < (3)) {
                                s0_ = insert(new Check0Data(s0_original_));
                                inliningTarget__ = s0_;
                                PythonBufferAccessLibrary bufferLib__ = (s0_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.create(arg0Value))));
                                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib__;
                                // A lost race with another thread discards this entry and restarts
                                // the scan.
                                if (!CHECK0_CACHE_UPDATER.compareAndSet(this, s0_original_, s0_)) {
                                    continue;
                                }
                                state_0 |= 0b1 /* add-active Check0(PythonBufferAccessLibrary) */;
                                state_0_ = state_0;
                            }
                        }
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 0b1 /* add-active Check0(PythonBufferAccessLibrary) */;
                            // Avoids writing an unchanged compilation-final field.
                            if (state_0_previous != state_0) {
                                state_0_ = state_0;
                            }
                            return BytesCommonBuiltins.IsLowerNode.check(arg0Value, inliningTarget__, s0_.bufferLib_, INLINED_CHECK0_EARLY_EXIT_);
                        }
                        break;
                    }
                }
                PythonBufferAccessLibrary bufferLib__ = null;
                Node inliningTarget__1 = null;
                {
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        inliningTarget__1 = this;
                        bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value);
                        // The list is dropped so the cached path cannot run again; state keeps
                        // only bit 1 plus the profile bits.
                        check0_cache = null;
                        state_0 = state_0 & ~0b1 /* remove-active Check0(PythonBufferAccessLibrary) */;
                        state_0 |= 0b10 /* add-active Check1(PythonBufferAccessLibrary) */;
                        state_0_ = state_0;
                        return BytesCommonBuiltins.IsLowerNode.check(arg0Value, inliningTarget__1, bufferLib__, INLINED_CHECK1_EARLY_EXIT_);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
            }

            /**
             * One cached library for one kind of receiver, linked to the older entries.
             */
            @GeneratedBy(BytesCommonBuiltins.IsLowerNode.class)
            @DenyReplace
            private static final class Check0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child Check0Data next_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int check0_state_0_;
                /**
                 * Child of this entry, adopted when the entry was created.
                 */
                @Node.Child PythonBufferAccessLibrary bufferLib_;

                Check0Data(Check0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Lookup from inside the class, needed to reach the private check0_state_0_ field.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

}
