/*
 * Builds the node factories and self-specializing node classes behind three pickle-buffer
 * builtins: constructing a PPickleBuffer, getting its raw view, and releasing it. Each node keeps
 * a bitmask in state_0_. Its execute method checks the active bits and the cached children, calls
 * the matching base-class method (construct, raw or release) when they fit, and otherwise drops to
 * the interpreter and calls executeAndSpecialize. executeAndSpecialize creates and publishes the
 * cached children, sets the bits and makes the same call. The construct node first keeps a short
 * list of per-receiver acquire libraries, then switches for good to an uncached library.
 * getFactories hands the three factories out together.
 */
package com.oracle.graal.python.builtins.modules.pickle;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.pickle.PickleBufferBuiltins.ConstructPickleBufferNode;
import com.oracle.graal.python.builtins.modules.pickle.PickleBufferBuiltins.PickleBufferRawNode;
import com.oracle.graal.python.builtins.modules.pickle.PickleBufferBuiltins.PickleBufferReleaseNode;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.memoryview.MemoryViewNodes.ReleaseNode;
import com.oracle.graal.python.builtins.objects.memoryview.MemoryViewNodesFactory.ReleaseNodeGen;
import com.oracle.graal.python.lib.PyMemoryViewFromObject;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.IndirectCallData.InteropCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(PickleBufferBuiltins.class)
public final class PickleBufferBuiltinsFactory {

    /**
     * Resolved once per class load. The construct node uses it two ways: create(arg1) for
     * per-receiver cached entries, and getUncached() once it has given up on caching.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    /**
     * Used only by the release node, which asks it for a dispatched library with a limit of three.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(PickleBufferBuiltins.ConstructPickleBufferNode.class)
    static final class ConstructPickleBufferNodeFactory implements NodeFactory<ConstructPickleBufferNode> {

        /**
         * Stateless singleton returned by getInstance; every node is still a fresh instance from
         * create().
         */
        private static final ConstructPickleBufferNodeFactory CONSTRUCT_PICKLE_BUFFER_NODE_FACTORY_INSTANCE = new ConstructPickleBufferNodeFactory();

        @GeneratedBy(PickleBufferBuiltins.ConstructPickleBufferNode.class)
        @DenyReplace
        private static final class Construct0Data extends Node implements SpecializationDataNode {

            @Child Construct0Data next_;
            @Child InteropCallData callData_;
            @Child PythonBufferAcquireLibrary acquireLib_;

            Construct0Data(Construct0Data next_) {
                this.next_ = next_;
            }

        }

        @GeneratedBy(PickleBufferBuiltins.ConstructPickleBufferNode.class)
        static final class ConstructPickleBufferNodeGen extends ConstructPickleBufferNode {

            /**
             * Gives volatile reads and compare-and-set on construct0_cache. When two threads each
             * add an entry from the same head, only one publish succeeds and the other rescans and
             * retries instead of silently overwriting the list.
             */
            static final ReferenceField<Construct0Data> CONSTRUCT0_CACHE_UPDATER = ReferenceField.create(MethodHandles.lookup(), "construct0_cache", Construct0Data.class);

            /**
             * Bit 0b1 means the cached entry list is in use, bit 0b10 means the uncached mode is
             * in use, and 0 means nothing has been specialized yet.
             */
            @CompilationFinal private int state_0_;
            @Child @UnsafeAccessedField private Construct0Data construct0_cache;
            /**
             * Set only by the uncached path. A null value here makes execute fall through to
             * specialization even when bit 0b10 is set.
             */
            @Child private InteropCallData construct1_callData_;

            private ConstructPickleBufferNodeGen() {

            }

            @HostCompilerDirectives.InliningRoot
            @Override
            @ExplodeLoop
            public Object execute(VirtualFrame frame, Object arg0, Object arg1) {
                // Fast path: state is read once into a local, so a concurrent change cannot mix
                // two states within one call.
                int state_0 = state_0_;
                if (state_0 != 0) /* is-active */ {
                    if ((state_0 & 0b1) != 0 /* is-active construct(VirtualFrame, Object, Object, PythonLanguage, InteropCallData, PythonBufferAcquireLibrary) */) {
                        Construct0Data s0_ = construct0_cache;
                        while (s0_ != null) {
                            // The first entry whose library accepts arg1 wins. Entries are tried
                            // newest first.
                            if (s0_.acquireLib_.accepts(arg1)) {
                                {
                                    PythonLanguage language__ = PythonLanguage.get(s0_);
                                    // The entry supplies both the call data and the library, so
                                    // each receiver kind keeps its own cached interop state.
                                    return construct(frame, arg0, arg1, language__, s0_.callData_, s0_.acquireLib_);
                                }
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    // Uncached mode: one shared call data and the uncached library, which serves
                    // any arg1.
                    if ((state_0 & 0b10) != 0 /* is-active construct(VirtualFrame, Object, Object, PythonLanguage, InteropCallData, PythonBufferAcquireLibrary) */) {
                        {
                            InteropCallData callData = construct1_callData_;
                            if (callData != null) {
                                // This node is made the encapsulating node while the uncached
                                // library runs. The previous one is restored in finally, even when
                                // construct throws.
                                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                Node prev_ = encapsulating_.set(this);
                                try {
                                    PythonLanguage language__ = PythonLanguage.get(this);
                                    PythonBufferAcquireLibrary acquireLib = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                                    return construct(frame, arg0, arg1, language__, callData, acquireLib);
                                } finally {
                                    encapsulating_.set(prev_);
                                }
                            }
                        }
                    }
                }
                // No active path fit these arguments, so compiled code is invalidated before the
                // node rewrites itself.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0, arg1);
            }

            /**
             * Picks a path in order: reuse a matching entry, add a new entry while the list holds
             * fewer than three, otherwise switch to uncached mode. Returns whatever construct
             * produces.
             */
            private PPickleBuffer executeAndSpecialize(VirtualFrame frame, Object arg0, Object arg1) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                // Once uncached mode is on, the list is never searched or extended again.
                if ((state_0 & 0b10) == 0 /* is-not-active construct(VirtualFrame, Object, Object, PythonLanguage, InteropCallData, PythonBufferAcquireLibrary) */) {
                    while (true) {
                        int count0_ = 0;
                        // The head is read volatile, so entries published by other threads are
                        // seen fully built.
                        Construct0Data s0_ = (Construct0Data) CONSTRUCT0_CACHE_UPDATER.getVolatile(this);
                        Construct0Data s0_original = s0_;
                        while (s0_ != null) {
                            if (s0_.acquireLib_.accepts(arg1)) {
                                language__ = PythonLanguage.get(s0_);
                                break;
                            }
                            count0_++;
                            s0_ = s0_.next_;
                        }
                        // Example: with three entries that all reject arg1, count0_ reaches 3 and
                        // no entry is added, so control falls to the uncached block. With one
                        // rejecting entry, count0_ is 1 and a second entry is put in front of it.
                        if (s0_ == null && count0_ < 3) {
                            // The new entry links to the head seen at scan time, and insert adopts
                            // it as a child of this node before it is published.
                            s0_ = this.insert(new Construct0Data(s0_original));
                            language__ = PythonLanguage.get(s0_);
                            // The call data is adopted by the entry rather than by this node, so
                            // it belongs to that entry's subtree.
                            InteropCallData callData = s0_.insert(InteropCallData.createFor(s0_));
                            Objects.requireNonNull(callData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.callData_ = callData;
                            PythonBufferAcquireLibrary acquireLib = s0_.insert(PYTHON_BUFFER_ACQUIRE_LIBRARY_.create(arg1));
                            Objects.requireNonNull(acquireLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.acquireLib_ = acquireLib;
                            // Publishing fails if the head moved since the scan; the outer loop
                            // then rescans the new list, which may now hold a match.
                            if (!CONSTRUCT0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            state_0 |= 0b1;
                            state_0_ = state_0;
                        }
                        // s0_ is either an existing match or the entry just added. The state field
                        // is written only when bit 0b1 was not yet set.
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 0b1;
                            if (state_0_previous != state_0) {
                                state_0_ = state_0;
                            }
                            return construct(frame, arg0, arg1, language__, s0_.callData_, s0_.acquireLib_);
                        }
                        break;
                    }
                }
                {
                    // Generic path, reached when the list is full of non-matching entries or
                    // uncached mode is already on.
                    PythonBufferAcquireLibrary acquireLib = null;
                    PythonLanguage language__1 = null;
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node prev_ = encapsulating_.set(this);
                    try {
                        language__1 = PythonLanguage.get(this);
                        InteropCallData callData = (InteropCallData) (insert(InteropCallData.createFor(this)));
                        Objects.requireNonNull(callData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Makes sure the inserted call data is fully stored before the field that
                        // execute reads without a lock can see it.
                        VarHandle.storeStoreFence();
                        construct1_callData_ = callData;
                        acquireLib = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                        // Drops the cached entries. Example: a state of 0b01 becomes 0b10, so
                        // execute then goes straight to the uncached branch.
                        construct0_cache = null;
                        state_0 = (state_0 & 0xfffffffe) /* remove */ | 0b10 /* add */;
                        state_0_ = state_0;
                        return construct(frame, arg0, arg1, language__1, callData, acquireLib);
                    } finally {
                        encapsulating_.set(prev_);
                    }
                }
            }

        }

        private ConstructPickleBufferNodeFactory() {
        }

        @Override
        public Class<ConstructPickleBufferNode> getNodeClass() {
            return ConstructPickleBufferNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, one for each value argument of execute (arg0 and arg1); the frame is
            // not counted.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single creation signature with no parameters, matching createNode, which accepts
            // only an empty argument array.
            return List.of(List.of());
        }

        @Override
        public ConstructPickleBufferNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ConstructPickleBufferNode> getInstance() {
            return CONSTRUCT_PICKLE_BUFFER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ConstructPickleBufferNode create() {
            return new ConstructPickleBufferNodeGen();
        }

    }

    @GeneratedBy(PickleBufferBuiltins.PickleBufferRawNode.class)
    public static final class PickleBufferRawNodeFactory implements NodeFactory<PickleBufferRawNode> {

        private static final PickleBufferRawNodeFactory PICKLE_BUFFER_RAW_NODE_FACTORY_INSTANCE = new PickleBufferRawNodeFactory();

        @GeneratedBy(PickleBufferBuiltins.PickleBufferRawNode.class)
        public static final class PickleBufferRawNodeGen extends PickleBufferRawNode {

            /**
             * Exposes state_0_ to the inlined raise node, so both share one int.
             */
            private static final StateField STATE_0_PickleBufferRawNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * The inlined raise node keeps its own state in one bit at offset 1 of state_0_,
             * leaving bit 0 for raw's active flag.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_PickleBufferRawNode_UPDATER.subUpdater(1, 1)));

            /**
             * Written through the updater by the inlined raise node as well as directly here.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child private PyMemoryViewFromObject memoryViewFromObject_;
            @Child private ReleaseNode releaseNode_;

            private PickleBufferRawNodeGen() {

            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object selfValue) {
                int state_0 = state_0_;
                // Fast path needs bit 0b1, a PPickleBuffer argument, and both child nodes already
                // published.
                if ((state_0 & 0b1) != 0 /* is-active raw(VirtualFrame, PPickleBuffer, Node, PyMemoryViewFromObject, ReleaseNode, PythonLanguage, PRaiseNode) */) {
                    if (selfValue instanceof PPickleBuffer) {
                        PPickleBuffer self = (PPickleBuffer) selfValue;
                        PyMemoryViewFromObject memoryViewFromObject = memoryViewFromObject_;
                        if ((memoryViewFromObject) != null) {
                            ReleaseNode releaseNode = releaseNode_;
                            if ((releaseNode) != null) {
                                {
                                    // The inlined raise node uses this node as its target to find
                                    // its state bits in state_0_.
                                    Node inliningTarget = this;
                                    PythonLanguage language = PythonLanguage.get(this);
                                    return raw(frame, self, inliningTarget, memoryViewFromObject, releaseNode, language, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, selfValue);
            }

            /**
             * Only PPickleBuffer arguments are supported. It creates both helper nodes, publishes
             * each behind a fence, sets bit 0b1 and calls raw.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Object selfValue) {
                int state_0 = state_0_;
                PythonLanguage language = null;
                Node inliningTarget = null;
                do {
                    if (selfValue instanceof PPickleBuffer) {
                        PPickleBuffer self = (PPickleBuffer) selfValue;
                        {
                            inliningTarget = this;
                            PyMemoryViewFromObject memoryViewFromObject = (PyMemoryViewFromObject) (insert(PyMemoryViewFromObject.create()));
                            Objects.requireNonNull(memoryViewFromObject, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Fence before publication, because execute reads
                            // memoryViewFromObject_ without synchronization and tests it for null.
                            VarHandle.storeStoreFence();
                            memoryViewFromObject_ = memoryViewFromObject;
                            ReleaseNode releaseNode = (ReleaseNode) (insert(ReleaseNodeGen.create()));
                            Objects.requireNonNull(releaseNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            releaseNode_ = releaseNode;
                            language = PythonLanguage.get(this);
                            state_0 = state_0 | 0b1 /* add-active raw(VirtualFrame, PPickleBuffer, Node, PyMemoryViewFromObject, ReleaseNode, PythonLanguage, PRaiseNode) */;
                            state_0_ = state_0;
                            return raw(frame, self, inliningTarget, memoryViewFromObject, releaseNode, language, INLINED_RAISE_NODE_);
                        }
                    }
                    break;
                } while (false);
                // Any other argument type, such as a plain int, ends here with no state change.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        private PickleBufferRawNodeFactory() {
        }

        @Override
        public Class<PickleBufferRawNode> getNodeClass() {
            return PickleBufferRawNode.class;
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
        public PickleBufferRawNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<PickleBufferRawNode> getInstance() {
            return PICKLE_BUFFER_RAW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PickleBufferRawNode create() {
            return new PickleBufferRawNodeGen();
        }

    }

    @GeneratedBy(PickleBufferBuiltins.PickleBufferReleaseNode.class)
    public static final class PickleBufferReleaseNodeFactory implements NodeFactory<PickleBufferReleaseNode> {

        private static final PickleBufferReleaseNodeFactory PICKLE_BUFFER_RELEASE_NODE_FACTORY_INSTANCE = new PickleBufferReleaseNodeFactory();

        @GeneratedBy(PickleBufferBuiltins.PickleBufferReleaseNode.class)
        public static final class PickleBufferReleaseNodeGen extends PickleBufferReleaseNode {

            /**
             * Only bit 0b1 is used; any nonzero value means release has been specialized.
             */
            @CompilationFinal private int state_0_;
            /**
             * Buffer access library that dispatches on the buffer object it is given.
             */
            @Child private PythonBufferAccessLibrary bufferLib_;

            private PickleBufferReleaseNodeGen() {

            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                // Fast path needs a nonzero state, a PPickleBuffer argument and a published
                // library.
                if (state_0 != 0 /* is-active */) {
                    if (selfValue instanceof PPickleBuffer) {
                        PPickleBuffer self = (PPickleBuffer) selfValue;
                        PythonBufferAccessLibrary bufferLib = bufferLib_;
                        if ((bufferLib) != null) {
                            return release(self, bufferLib);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue);
            }

            private Object executeAndSpecialize(Object selfValue) {
                int state_0 = state_0_;
                do {
                    if (selfValue instanceof PPickleBuffer) {
                        PPickleBuffer self = (PPickleBuffer) selfValue;
                        {
                            // Dispatched library with a limit of three: it caches up to three
                            // receiver kinds before taking a generic path.
                            PythonBufferAccessLibrary bufferLib = (PythonBufferAccessLibrary) (insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                            Objects.requireNonNull(bufferLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            bufferLib_ = bufferLib;
                            state_0 = state_0 | 0b1 /* add-active release(PPickleBuffer, PythonBufferAccessLibrary) */;
                            state_0_ = state_0;
                            return release(self, bufferLib);
                        }
                    }
                    break;
                } while (false);
                // Non-PPickleBuffer arguments get an UnsupportedSpecializationException that names
                // this node and the value.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        private PickleBufferReleaseNodeFactory() {
        }

        @Override
        public Class<PickleBufferReleaseNode> getNodeClass() {
            return PickleBufferReleaseNode.class;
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
        public PickleBufferReleaseNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<PickleBufferReleaseNode> getInstance() {
            return PICKLE_BUFFER_RELEASE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PickleBufferReleaseNode create() {
            return new PickleBufferReleaseNodeGen();
        }

    }

    /**
     * Lists the factories in a fixed order: construct, raw, then release.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ConstructPickleBufferNodeFactory.getInstance(), PickleBufferRawNodeFactory.getInstance(), PickleBufferReleaseNodeFactory.getInstance());
    }

}
