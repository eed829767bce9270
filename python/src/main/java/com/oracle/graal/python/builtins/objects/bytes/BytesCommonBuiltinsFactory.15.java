/*
 * Provides node factories and specialized node classes for two bytes builtins: a title-case check
 * and center. The IsTitleNode class keeps a short linked cache of up to three buffer-access
 * libraries, each bound to a receiver it accepts. Once that cache is full and a new receiver
 * arrives, it switches for good to an uncached library called behind a boundary. The CenterNode
 * class has a single specialization. It creates a dispatched buffer library on first use and
 * passes it to bytes along with inlined helper nodes, whose state shares one int field. In both
 * classes, execute reads the state bits and, if no matching path is active, deoptimizes and calls
 * executeAndSpecialize, which records the chosen path before running it.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.BytesCommonBuiltins.CenterNode;
import com.oracle.graal.python.builtins.objects.bytes.BytesCommonBuiltins.IsTitleNode;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes.CreateBytesNode;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes.GetBytesStorage;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes.GetNativeBytesStorage;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodesFactory.CreateBytesNodeGen;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodesFactory.GetBytesStorageNodeGen;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.CopyNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory.CopyNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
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
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {

    /**
     * Resolved once and shared by both node classes, which use it to create cached, dispatched and
     * uncached PythonBufferAccessLibrary instances.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Stateless singleton factory; nodes are built only through create, and no creation arguments
     * are accepted.
     */
    @GeneratedBy(IsTitleNode.class)
    static final class IsTitleNodeFactory implements NodeFactory<IsTitleNode> {

        private static final IsTitleNodeFactory IS_TITLE_NODE_FACTORY_INSTANCE = new IsTitleNodeFactory();

        private IsTitleNodeFactory() {
        }

        @Override
        public Class<IsTitleNode> getNodeClass() {
            return IsTitleNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // A single Node entry, matching the one argument that executeWithoutClinic receives
            // besides the frame.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public IsTitleNode createNode(Object... arguments) {
            // Only an empty argument array is valid; passing any argument throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<IsTitleNode> getInstance() {
            return IS_TITLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IsTitleNode create() {
            return new IsTitleNodeGen();
        }

        @GeneratedBy(IsTitleNode.class)
        static final class IsTitleNodeGen extends IsTitleNode {

            /**
             * The profile for check0 lives in bits 0-1 of each cache entry's own check0_state_0_,
             * so each receiver kind keeps a separate profile. The profile for check1 uses bits 2-3
             * of state_0_, above the two specialization bits.
             */
            private static final StateField CHECK0_IS_TITLE_NODE_CHECK0_STATE_0_UPDATER = StateField.create(Check0Data.lookup_(), "check0_state_0_");
            private static final InlinedConditionProfile INLINED_CHECK0_EARLY_EXIT_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, CHECK0_IS_TITLE_NODE_CHECK0_STATE_0_UPDATER.subUpdater(0, 2)));
            private static final StateField STATE_0_IsTitleNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlinedConditionProfile INLINED_CHECK1_EARLY_EXIT_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, STATE_0_IsTitleNode_UPDATER.subUpdater(2, 2)));

            /**
             * Gives volatile reads and compare-and-set on check0_cache, so concurrent
             * specializations can add list entries without losing one another's work.
             */
            static final ReferenceField<Check0Data> CHECK0_CACHE_UPDATER = ReferenceField.create(MethodHandles.lookup(), "check0_cache", Check0Data.class);

            /**
             * Bit 0 means check0 is active, bit 1 means check1 is active, and bits 2-3 hold the
             * check1 condition profile.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Head of a singly linked list of cache entries, with the newest first; it is set to
             * null once check1 takes over.
             */
            @Child @UnsafeAccessedField private Check0Data check0_cache;

            private IsTitleNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // If neither specialization bit is set, this is the first call or a new state, so
                // control skips to specialization.
                if ((state_0 & 0b11) != 0 /* is-active check0 || check1 */) {
                    if ((state_0 & 0b1) != 0 /* is-active check0 */) {
                        Check0Data s0_ = check0_cache;
                        // The first entry whose library accepts the argument is used, and that
                        // entry is passed as the inlining target so the profile reads its own
                        // state bits.
                        while (s0_ != null) {
                            if (s0_.bufferLib_.accepts(arg0Value)) {
                                Node inliningTarget__ = (s0_);
                                return IsTitleNode.check(arg0Value, inliningTarget__, s0_.bufferLib_, INLINED_CHECK0_EARLY_EXIT_);
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    // Reached when check1 is active, or when no cached entry accepted the argument
                    // while check1 was also active.
                    if ((state_0 & 0b10) != 0 /* is-active check1 */) {
                        return check1Boundary(state_0, arg0Value);
                    }
                }
                // Specializing changes compilation-final fields, so compiled code must be
                // invalidated before running it.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            @TruffleBoundary
            private Object check1Boundary(int state_0, Object arg0Value) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(this);
                try {
                    Node inliningTarget__ = (this);
                    PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value);
                    return IsTitleNode.check(arg0Value, inliningTarget__, bufferLib__, INLINED_CHECK1_EARLY_EXIT_);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * The return type is primitive boolean, so its result is boxed when returned through
             * the Object-typed execute path.
             */
            private boolean executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // check0 is tried only while check1 is inactive; after the switch to check1, new
                // cache entries are never created.
                if ((state_0 & 0b10) == 0 /* is-not-active check1 */) {
                    // Loops only to retry after a failed compare-and-set, rescanning the list that
                    // another thread may have extended.
                    while (true) {
                        int count0_ = 0;
                        Check0Data s0_ = CHECK0_CACHE_UPDATER.getVolatile(this);
                        Check0Data s0_original = s0_;
                        while (s0_ != null) {
                            if (s0_.bufferLib_.accepts(arg0Value)) {
                                inliningTarget__ = (s0_);
                                break;
                            }
                            count0_++;
                            s0_ = s0_.next_;
                        }
                        // An entry is added only when none matched and fewer than three exist. For
                        // example, with three entries where none accepts the argument, count0_ is
                        // 3, so no entry is added and the break below falls through to check1.
                        if (s0_ == null && count0_ < (3)) {
                            // The new entry links to the head read earlier, so it becomes the new
                            // head ahead of the older entries.
                            s0_ = insert(new Check0Data(s0_original));
                            inliningTarget__ = (s0_);
                            PythonBufferAccessLibrary bufferLib__ = s0_.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.create(arg0Value));
                            // The library comes from create for this specific argument, so the
                            // entry's accepts check matches receivers of the same kind.
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.bufferLib_ = bufferLib__;
                            // If the head changed since it was read, this entry is dropped and the
                            // loop starts again with the current list.
                            if (!CHECK0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b1 /* add-active check0 */;
                            state_0_ = state_0;
                        }
                        if (s0_ != null) {
                            // Covers an entry found by the scan while bit 0 was still clear, such
                            // as one inserted by another thread; the bit is written only if it was
                            // missing.
                            if (state_0 != (state_0 | 0b1 /* add-active check0 */)) {
                                state_0 |= 0b1 /* add-active check0 */;
                                state_0_ = state_0;
                            }
                            return IsTitleNode.check(arg0Value, inliningTarget__, s0_.bufferLib_, INLINED_CHECK0_EARLY_EXIT_);
                        }
                        break;
                    }
                }
                PythonBufferAccessLibrary bufferLib__ = null;
                Node inliningTarget__1 = null;
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(this);
                try {
                    inliningTarget__1 = (this);
                    bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(arg0Value);
                    // With a fourth receiver kind, the list is dropped, bit 0 is cleared and bit 1
                    // is set, so every later call takes the uncached boundary path.
                    check0_cache = null;
                    state_0 = state_0 & 0xfffffffe /* remove-active check0 */;
                    state_0 = state_0 | 0b10 /* add-active check1 */;
                    state_0_ = state_0;
                    return IsTitleNode.check(arg0Value, inliningTarget__1, bufferLib__, INLINED_CHECK1_EARLY_EXIT_);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * A cache entry node. Its library is adopted as its child, and it serves as the
             * inlining target for the check0 profile.
             */
            @GeneratedBy(IsTitleNode.class)
            @DenyReplace
            private static final class Check0Data extends Node implements SpecializationDataNode {
                /**
                 * Holds the two bits of INLINED_CHECK0_EARLY_EXIT_ for this entry only.
                 */
                @CompilationFinal @UnsafeAccessedField private int check0_state_0_;
                @Child Check0Data next_;
                @Child PythonBufferAccessLibrary bufferLib_;

                Check0Data(Check0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Gives StateField access to the private check0_state_0_ field from outside this
                 * class.
                 */
                private static Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }

    }

    /**
     * Stateless singleton factory for CenterNode; like the other one, it accepts only empty
     * creation arguments.
     */
    @GeneratedBy(CenterNode.class)
    static final class CenterNodeFactory implements NodeFactory<CenterNode> {

        private static final CenterNodeFactory CENTER_NODE_FACTORY_INSTANCE = new CenterNodeFactory();

        private CenterNodeFactory() {
        }

        @Override
        public Class<CenterNode> getNodeClass() {
            return CenterNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, one for each argument that execute passes to bytes.
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public CenterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<CenterNode> getInstance() {
            return CENTER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CenterNode create() {
            return new CenterNodeGen();
        }

        @GeneratedBy(CenterNode.class)
        static final class CenterNodeGen extends CenterNode {

            /**
             * The state bits are laid out as follows: bit 0 marks the bytes specialization, bits
             * 1-2 GetBytesStorage, 3-14 CopyNode, 15-18 and 19-21 CreateBytesNode, 22 the fill
             * branch profile, 23-27 PyNumberAsSizeNode, and 28 PRaiseNode. Each subUpdater(offset,
             * length) reserves the range that starts at offset.
             */
            private static final StateField STATE_0_CenterNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            private static final GetBytesStorage INLINED_GET_BYTES_STORAGE_ = GetBytesStorageNodeGen.inline(InlineTarget.create(GetBytesStorage.class, STATE_0_CenterNode_UPDATER.subUpdater(1, 2), ReferenceField.create(MethodHandles.lookup(), "getBytesStorage__field1_", GetNativeBytesStorage.class)));
            private static final CopyNode INLINED_COPY_NODE_ = CopyNodeGen.inline(InlineTarget.create(CopyNode.class, STATE_0_CenterNode_UPDATER.subUpdater(3, 12), ReferenceField.create(MethodHandles.lookup(), "copyNode__field1_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "copyNode__field2_", Node.class)));
            private static final CreateBytesNode INLINED_CREATE_ = CreateBytesNodeGen.inline(InlineTarget.create(CreateBytesNode.class, STATE_0_CenterNode_UPDATER.subUpdater(15, 4), STATE_0_CenterNode_UPDATER.subUpdater(19, 3),
                            ReferenceField.create(MethodHandles.lookup(), "create__field2_", IsBuiltinObjectProfile.class)));
            private static final InlinedBranchProfile INLINED_HAS_FILL_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_0_CenterNode_UPDATER.subUpdater(22, 1)));
            private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class, STATE_0_CenterNode_UPDATER.subUpdater(23, 5),
                            ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_CenterNode_UPDATER.subUpdater(28, 1)));

            /**
             * Shared by the specialization flag and all inlined helpers, so a helper's bit range
             * must not overlap the others.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * These reference fields hold child nodes that the inlined helpers create lazily on
             * their own.
             */
            @Child @UnsafeAccessedField private GetNativeBytesStorage getBytesStorage__field1_;
            @Child @UnsafeAccessedField private Node copyNode__field1_;
            @Child @UnsafeAccessedField private Node copyNode__field2_;
            @Child @UnsafeAccessedField private IsBuiltinObjectProfile create__field2_;
            /**
             * Null until the first specialization; execute treats null as not yet specialized,
             * even if bit 0 is set.
             */
            @Child private PythonBufferAccessLibrary bufferLib_;
            @Child @UnsafeAccessedField private Node asSizeNode__field1_;

            private CenterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // The fast path needs both the active bit and a non-null library, since another
                // thread may have set one before the other becomes visible.
                if ((state_0 & 0b1) != 0 /* is-active bytes(VirtualFrame, Object, Object, Object, Node, GetBytesStorage, CopyNode, CreateBytesNode, PythonBufferAccessLibrary, InlinedBranchProfile, PyNumberAsSizeNode, PRaiseNode) */) {
                    {
                        PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                        if (bufferLib__ != null) {
                            Node inliningTarget__ = (this);
                            return bytes(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_GET_BYTES_STORAGE_, INLINED_COPY_NODE_, INLINED_CREATE_, bufferLib__, INLINED_HAS_FILL_, INLINED_AS_SIZE_NODE_,
                                            INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private PBytesLike executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = (this);
                // A dispatched library with a limit of 2 handles any receiver itself, so this one
                // cached instance serves every call.
                PythonBufferAccessLibrary bufferLib__ = this.insert(BytesCommonBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the writes done while inserting the library before the store of
                // bufferLib_, so a thread that reads a non-null field sees a fully set-up child.
                VarHandle.storeStoreFence();
                this.bufferLib_ = bufferLib__;
                // Once the active bit is stored, later calls go straight to bytes through execute
                // without deoptimizing again.
                state_0 = state_0 | 0b1 /* add-active bytes(VirtualFrame, Object, Object, Object, Node, GetBytesStorage, CopyNode, CreateBytesNode, PythonBufferAccessLibrary, InlinedBranchProfile, PyNumberAsSizeNode, PRaiseNode) */;
                state_0_ = state_0;
                return bytes(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_GET_BYTES_STORAGE_, INLINED_COPY_NODE_, INLINED_CREATE_, bufferLib__, INLINED_HAS_FILL_, INLINED_AS_SIZE_NODE_,
                                INLINED_RAISE_NODE_);
            }
        }

    }

}
