/*
 * Builds the specializing nodes behind two bytes builtins: HexNode, which takes a bytes-like
 * receiver, a separator argument and an int, and IsASCIINode, which runs its check through the
 * buffer access library. Each nested factory is a singleton whose node takes no creation
 * arguments. HexNode records the paths it has taken as bits in a state int, so later calls test
 * only those paths and fall back to re-specialization when none match. IsASCIINode caches up to
 * three buffer library instances keyed by the receiver, then replaces them with an uncached
 * library lookup made behind a boundary.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.util.List;
import java.util.Objects;

@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {

    /**
     * Resolved once and shared. IsASCIINode uses it both to create cached library instances for
     * one receiver and to fetch the uncached instance after it stops caching.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Factory for HexNode: reports the node class and signatures and creates nodes through the
     * single shared instance.
     */
    @GeneratedBy(BytesCommonBuiltins.HexNode.class)
    static final class HexNodeFactory implements NodeFactory<BytesCommonBuiltins.HexNode> {

        private static final HexNodeFactory HEX_NODE_FACTORY_INSTANCE = new HexNodeFactory();

        private HexNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.HexNode> getNodeClass() {
            return BytesCommonBuiltins.HexNode.class;
        }

        /**
         * Three child-node slots, one per executed argument: receiver, separator and the int group
         * argument.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        /**
         * One constructor signature with no parameters, which is why createNode accepts only an
         * empty argument array.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Any non-empty argument array is rejected, because the node has no constructor
         * parameters.
         */
        @Override
        public BytesCommonBuiltins.HexNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BytesCommonBuiltins.HexNode> getInstance() {
            return HEX_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.HexNode create() {
            return new HexNodeGen();
        }

        /**
         * Dispatches among three cases: none (separator is PNone), hex (separator is a Byte), and
         * err, the fallback for everything else. The first two also need an Integer third argument
         * and a passing bytes-like check. Bits 0 to 4 of state_0_ record the cases: 0b1 marks none
         * active and 0b10 marks its inlined check in use; 0b100 and 0b1000 do the same for hex;
         * 0b10000 marks err active. The remaining bits of the state ints belong to the inlined
         * helper nodes.
         */
        @GeneratedBy(BytesCommonBuiltins.HexNode.class)
        static final class HexNodeGen extends BytesCommonBuiltins.HexNode {

            /**
             * state_1_ is used only by the inlined bytes-like check, which gets bits 0 to 14.
             */
            private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final BytesNodes.BytesLikeCheck INLINED_CHECK = BytesNodesFactory.BytesLikeCheckNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.BytesLikeCheck.class, new InlineSupport.InlinableField[]{
                            HexNodeGen.STATE_1_UPDATER.subUpdater(0, 15),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "check_field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "check_field2_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "check_field3_", IsSubtypeNode.class)}));
            /**
             * state_0_ is shared: bits 0 to 4 are this node's case flags, and the sub-updaters
             * below hand bits 5 and up to inlined helpers.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Uses bits 5 and 6 of state_0_ plus one child field for the native storage path.
             */
            private static final BytesNodes.GetBytesStorage INLINED_GET_BYTES_STORAGE = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class, new InlineSupport.InlinableField[]{
                            HexNodeGen.STATE_0_UPDATER.subUpdater(5, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytesStorage_field1_", BytesNodes.GetNativeBytesStorage.class)}));
            /**
             * Condition profile occupying bits 7 and 8 of state_0_.
             */
            private static final InlinedConditionProfile INLINED_EARLY_EXIT = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{HexNodeGen.STATE_0_UPDATER.subUpdater(7, 2)}));
            /**
             * state_2_ belongs entirely to the inlined byte-array getter, which needs 25 bits (0
             * to 24).
             */
            private static final InlineSupport.StateField STATE_2_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            private static final SequenceStorageNodes.GetInternalByteArrayNode INLINED_GET_BYTES = SequenceStorageNodesFactory.GetInternalByteArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetInternalByteArrayNode.class, new InlineSupport.InlinableField[]{
                            HexNodeGen.STATE_2_UPDATER.subUpdater(0, 25),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytes_field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytes_field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytes_field3_", Node.class)}));
            /**
             * Uses bits 9 to 14 of state_0_; six bits fit exactly after the profile's bits 7 and
             * 8, so no sub-updater ranges overlap.
             */
            private static final BytesNodes.ByteToHexNode INLINED_TO_HEX_NODE = BytesNodesFactory.ByteToHexNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.ByteToHexNode.class, new InlineSupport.InlinableField[]{
                            HexNodeGen.STATE_0_UPDATER.subUpdater(9, 6),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toHexNode_field1_", TruffleString.FromByteArrayWithCompactionUTF32Node.class)}));

            /**
             * Read into a local once per execution and compared against fixed masks. Being
             * compilation-final, each change must be preceded by invalidating compiled code.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @UnsafeAccessedField @CompilationFinal private int state_1_;
            @UnsafeAccessedField @CompilationFinal private int state_2_;

            /**
             * Child fields owned by the inlined helpers; the static inlined instances read and
             * write them on this node through the field handles declared above.
             */
            @Child @UnsafeAccessedField private Node check_field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode check_field2_;
            @Child @UnsafeAccessedField private IsSubtypeNode check_field3_;
            @Child @UnsafeAccessedField private BytesNodes.GetNativeBytesStorage getBytesStorage_field1_;
            @Child @UnsafeAccessedField private Node getBytes_field1_;
            @Child @UnsafeAccessedField private Node getBytes_field2_;
            @Child @UnsafeAccessedField private Node getBytes_field3_;
            @Child @UnsafeAccessedField private TruffleString.FromByteArrayWithCompactionUTF32Node toHexNode_field1_;

            private HexNodeGen() {
            }

            /**
             * Tells whether err should run: true only if neither none nor hex could apply to these
             * arguments. For example, a non-Integer third argument returns true at once.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value, Object arg2Value) {
                if ((arg2Value instanceof Integer)) {
                    if ((arg1Value instanceof PNone)) {
                        Node inliningTarget__ = this;
                        BytesNodes.BytesLikeCheck check_ = INLINED_CHECK;
                        // While the inlined check has never been set up (its 0b10 bit is clear),
                        // its result can't be trusted. Returning false makes the call fall through
                        // to re-specialization instead of taking err.
                        if (((state_0 & 0b10)) == 0 || inliningTarget__ == null || check_ == null) {
                            return false;
                        } else if (check_ != null && check_.execute(inliningTarget__, arg0Value)) {
                            return false;
                        }
                    }
                    // Same test for the hex case, using that case's own check-initialized bit
                    // 0b1000.
                    if ((arg1Value instanceof Byte)) {
                        Node inliningTarget__ = this;
                        BytesNodes.BytesLikeCheck check_ = INLINED_CHECK;
                        if (((state_0 & 0b1000)) == 0 || inliningTarget__ == null || check_ == null) {
                            return false;
                        } else if (check_ != null && check_.execute(inliningTarget__, arg0Value)) {
                            return false;
                        }
                    }
                }
                return true;
            }

            /**
             * Fast path: tries each case whose bit is set, in the order none, hex, err. For
             * example, state 0b1100 (hex active, its check initialized) masks to 0b100 under
             * 0b10101, so only the Byte branch is tried.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // 0b10101 selects the three active-case bits. With none set, control goes straight
                // to re-specialization.
                if ((state_0 & 0b10101) != 0) {
                    if ((state_0 & 0b101) != 0) {
                        if (arg2Value instanceof Integer) {
                            int arg2Value_ = (int) arg2Value;
                            if ((state_0 & 0b1) != 0) {
                                if (arg1Value instanceof PNone) {
                                    PNone arg1Value_ = (PNone) arg1Value;
                                    Node inliningTarget__ = this;
                                    // The type tests alone don't select the case: the receiver
                                    // must also pass the bytes-like check, or control moves on to
                                    // the next case.
                                    if (INLINED_CHECK.execute(inliningTarget__, arg0Value)) {
                                        return none(arg0Value, arg1Value_, arg2Value_, inliningTarget__, INLINED_CHECK, INLINED_GET_BYTES_STORAGE, INLINED_EARLY_EXIT, INLINED_GET_BYTES, INLINED_TO_HEX_NODE);
                                    }
                                }
                            }
                            if ((state_0 & 0b100) != 0) {
                                if (arg1Value instanceof Byte) {
                                    byte arg1Value_ = (byte) arg1Value;
                                    Node inliningTarget__1 = this;
                                    if (INLINED_CHECK.execute(inliningTarget__1, arg0Value)) {
                                        return hex(arg0Value, arg1Value_, arg2Value_, inliningTarget__1, INLINED_CHECK, INLINED_GET_BYTES_STORAGE, INLINED_EARLY_EXIT, INLINED_GET_BYTES, INLINED_TO_HEX_NODE);
                                    }
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b10000) != 0) {
                        Node inliningTarget__2 = this;
                        // err is active, but it is used only when the guard shows neither typed
                        // case fits. Otherwise the arguments go to re-specialization so another
                        // case can be enabled.
                        if (fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value)) {
                            return err(arg0Value, arg1Value, arg2Value, inliningTarget__2);
                        }
                    }
                }
                // Entering the slow path changes state, so compiled code that assumed the old
                // state is discarded before it runs.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Slow path: enables the first case whose guards hold, records it in state_0_, and
             * runs it. Each matching call adds bits without clearing earlier ones, so the fast
             * path's case set only grows.
             */
            private TruffleString executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if (arg2Value instanceof Integer) {
                    int arg2Value_ = (int) arg2Value;
                    {
                        Node inliningTarget__ = null;
                        if (arg1Value instanceof PNone) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            inliningTarget__ = this;
                            // The check-initialized bit is set before the check runs, so the
                            // fallback guard can later rely on the inlined check's state even if
                            // this call ends in err.
                            if (((state_0 & 0b10)) == 0) {
                                state_0 |= 0b10;
                                state_0_ = state_0;
                            }
                            // A passing check activates none (bit 0b1). A failing one leaves only
                            // the initialized bit and falls through to the Byte case.
                            if (INLINED_CHECK.execute(inliningTarget__, arg0Value)) {
                                state_0 |= 0b1;
                                state_0_ = state_0;
                                return none(arg0Value, arg1Value_, arg2Value_, inliningTarget__, INLINED_CHECK, INLINED_GET_BYTES_STORAGE, INLINED_EARLY_EXIT, INLINED_GET_BYTES, INLINED_TO_HEX_NODE);
                            }
                        }
                    }
                    {
                        Node inliningTarget__1 = null;
                        if (arg1Value instanceof Byte) {
                            byte arg1Value_ = (byte) arg1Value;
                            inliningTarget__1 = this;
                            // Example: a Byte separator on a fresh node sets 0b1000 here, and a
                            // passing check adds 0b100, giving state 0b1100.
                            if (((state_0 & 0b1000)) == 0) {
                                state_0 |= 0b1000;
                                state_0_ = state_0;
                            }
                            if (INLINED_CHECK.execute(inliningTarget__1, arg0Value)) {
                                state_0 |= 0b100;
                                state_0_ = state_0;
                                return hex(arg0Value, arg1Value_, arg2Value_, inliningTarget__1, INLINED_CHECK, INLINED_GET_BYTES_STORAGE, INLINED_EARLY_EXIT, INLINED_GET_BYTES, INLINED_TO_HEX_NODE);
                            }
                        }
                    }
                }
                // Reached when no typed case matched, including a non-Integer third argument; err
                // is enabled without removing the other cases.
                Node inliningTarget__2 = null;
                {
                    inliningTarget__2 = this;
                    state_0 |= 0b10000;
                    this.state_0_ = state_0;
                    return err(arg0Value, arg1Value, arg2Value, inliningTarget__2);
                }
            }

        }
    }

    /**
     * Factory for IsASCIINode; like the hex factory it is a singleton and accepts only an empty
     * argument array.
     */
    @GeneratedBy(BytesCommonBuiltins.IsASCIINode.class)
    static final class IsASCIINodeFactory implements NodeFactory<BytesCommonBuiltins.IsASCIINode> {

        private static final IsASCIINodeFactory IS_AS_CI_INODE_FACTORY_INSTANCE = new IsASCIINodeFactory();

        private IsASCIINodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.IsASCIINode> getNodeClass() {
            return BytesCommonBuiltins.IsASCIINode.class;
        }

        /**
         * A single child slot, for the one executed argument.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.IsASCIINode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BytesCommonBuiltins.IsASCIINode> getInstance() {
            return IS_AS_CI_INODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.IsASCIINode create() {
            return new IsASCIINodeGen();
        }

        /**
         * Two cases share the check method. In check0 (bit 0b1), a linked list of Check0Data holds
         * up to three cached library instances, each accepting a different kind of receiver. In
         * check1 (bit 0b10), an uncached library instance is looked up per call. Enabling check1
         * clears check0 for good.
         */
        @GeneratedBy(BytesCommonBuiltins.IsASCIINode.class)
        static final class IsASCIINodeGen extends BytesCommonBuiltins.IsASCIINode {

            private static final InlineSupport.StateField CHECK0_IS_AS_CI_INODE_CHECK0_STATE_0_UPDATER = InlineSupport.StateField.create(Check0Data.lookup_(), "check0_state_0_");
            /**
             * Profile for the cached case. Its bits live in each Check0Data's own state field, so
             * every cache entry profiles separately.
             */
            private static final InlinedConditionProfile INLINED_CHECK0_EARLY_EXIT_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{IsASCIINodeGen.CHECK0_IS_AS_CI_INODE_CHECK0_STATE_0_UPDATER.subUpdater(0, 2)}));
            private static final InlineSupport.StateField STATE_0_IsASCIINode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Profile for the uncached case, in bits 2 and 3 of this node's state_0_; bits 0 and 1
             * are the case flags.
             */
            private static final InlinedConditionProfile INLINED_CHECK1_EARLY_EXIT_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{IsASCIINodeGen.STATE_0_IsASCIINode_UPDATER.subUpdater(2, 2)}));
            /**
             * Lets the slow path read the cache head volatilely and swap it with compare-and-set.
             */
            static final InlineSupport.ReferenceField<Check0Data> CHECK0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "check0_cache", Check0Data.class);

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Check0Data check0_cache;

            private IsASCIINodeGen() {
            }

            /**
             * Walks the cache list, which is at most three long, and uses the first entry whose
             * library accepts the argument. Loop unrolling relies on that bound and on the list
             * being fixed in compiled code.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0) {
                        {
                            Check0Data s0_ = check0_cache;
                            while (s0_ != null) {
                                if ((s0_.bufferLib_.accepts(arg0Value))) {
                                    Node inliningTarget__ = s0_;
                                    return check(arg0Value, inliningTarget__, s0_.bufferLib_, INLINED_CHECK0_EARLY_EXIT_);
                                }
                                s0_ = s0_.next_;
                            }
                        }
                    }
                    // Under check1 the cache is always null, so every argument goes through the
                    // uncached path.
                    if ((state_0 & 0b10) != 0) {
                        return check1Boundary(state_0, arg0Value);
                    }
                }
                // A receiver that no cached library accepts invalidates compiled code and goes to
                // the slow path, which may add an entry or switch to check1.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * The uncached library lookup and call stay out of compiled code.
             */
            @TruffleBoundary
            private Object check1Boundary(int state_0, Object arg0Value) {
                // Makes this node the encapsulating node while the uncached library runs, so
                // uncached calls can find a node location. The finally block restores the previous
                // one even if check throws.
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(this);
                try {
                    Node inliningTarget__ = this;
                    PythonBufferAccessLibrary bufferLib_ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value);
                    return check(arg0Value, inliningTarget__, bufferLib_, INLINED_CHECK1_EARLY_EXIT_);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * First searches the cache and, if nothing accepts the argument, appends an entry
             * while fewer than three exist. If the list is full, it switches to the uncached case.
             * Example: a fourth kind of receiver, accepted by none of three entries, leaves s0_
             * null with count0_ = 3 and drops to the uncached code.
             */
            private boolean executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                {
                    Node inliningTarget__ = null;
                    // Once check1 is enabled the cache is never rebuilt, so this search is
                    // skipped.
                    if ((state_0 & 0b10) == 0) {
                        // Repeats only when another thread replaced the cache head between the
                        // read and the compare-and-set.
                        while (true) {
                            int count0_ = 0;
                            Check0Data s0_ = CHECK0_CACHE_UPDATER.getVolatile(this);
                            Check0Data s0_original = s0_;
                            while (s0_ != null) {
                                if ((s0_.bufferLib_.accepts(arg0Value))) {
                                    inliningTarget__ = s0_;
                                    break;
                                }
                                s0_ = s0_.next_;
                                count0_++;
                            }
                            // s0_ is null only when no entry accepted the argument; count0_ then
                            // holds the list length.
                            if (s0_ == null) {
                                if (count0_ < 3) {
                                    // The new entry goes in front of the list head that was read;
                                    // insert adopts it as a child of this node.
                                    s0_ = insert(new Check0Data(s0_original));
                                    inliningTarget__ = s0_;
                                    // Creates a library instance specialized for this argument and
                                    // adopts it under the entry.
                                    PythonBufferAccessLibrary bufferLib_ = s0_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.create(arg0Value)));
                                    s0_.bufferLib_ = Objects.requireNonNull(bufferLib_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    // another thread changed the cache meanwhile: retry
                                    if (!CHECK0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                        // Failure means the head is no longer s0_original. The
                                        // whole lookup restarts against the new list, so no entry
                                        // is lost.
                                        continue;
                                    }
                                    state_0 = state_0 | 0b1;
                                    state_0_ = state_0;
                                }
                            }
                            // Covers both a hit on an existing entry and a newly added one.
                            if (s0_ != null) {
                                state_0 |= 0b1;
                                state_0_ = state_0;
                                return check(arg0Value, inliningTarget__, s0_.bufferLib_, INLINED_CHECK0_EARLY_EXIT_);
                            }
                            // Only reached when the cache is full and nothing matched; control
                            // then continues into the uncached case.
                            break;
                        }
                    }
                    PythonBufferAccessLibrary bufferLib_;
                    Node inliningTarget__1 = null;
                    {
                        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                        Node prev_ = encapsulating_.set(this);
                        try {
                            inliningTarget__1 = this;
                            bufferLib_ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value);
                            // The cached entries are dropped and bit 0b1 is cleared by the mask
                            // below, so the fast path never tries them again.
                            this.check0_cache = null;
                            state_0 = (state_0 & 0xfffffffe) | 0b10;
                            this.state_0_ = state_0;
                            return check(arg0Value, inliningTarget__1, bufferLib_, INLINED_CHECK1_EARLY_EXIT_);
                        } finally {
                            encapsulating_.set(prev_);
                        }
                    }
                }
            }

            /**
             * One cache entry. It holds a library instance specialized for one kind of receiver,
             * the next entry in the list, and profile state for that instance. It also serves as
             * the inlining target when its library is used.
             */
            @GeneratedBy(BytesCommonBuiltins.IsASCIINode.class)
            @DenyReplace
            private static final class Check0Data extends Node implements SpecializationDataNode {

                /**
                 * Link to the entry added before this one, or null at the end of the list.
                 */
                @Child Check0Data next_;
                /**
                 * Holds bits 0 and 1 for this entry's inlined early-exit profile.
                 */
                @CompilationFinal @UnsafeAccessedField private int check0_state_0_;
                @Child PythonBufferAccessLibrary bufferLib_;

                Check0Data(Check0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Gives the static field handle access to check0_state_0_, which is private to
                 * this class.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }
}
