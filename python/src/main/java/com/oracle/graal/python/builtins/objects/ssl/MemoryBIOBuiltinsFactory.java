package com.oracle.graal.python.builtins.objects.ssl;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.IndirectCallData.InteropCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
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

@GeneratedBy(MemoryBIOBuiltins.class)
public final class MemoryBIOBuiltinsFactory {

    /**
     * Resolved once and shared by all write nodes. It is used both to create cached libraries and
     * to get the uncached one.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * One factory per MemoryBIO builtin node. Each factory is a single shared instance.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(MemoryBIONodeFactory.getInstance(), PendingNodeFactory.getInstance(), EOFNodeFactory.getInstance(), ReadNodeFactory.getInstance(), WriteNodeFactory.getInstance(), WriteEOFNodeFactory.getInstance());
    }

    @GeneratedBy(MemoryBIOBuiltins.MemoryBIONode.class)
    static final class MemoryBIONodeFactory implements NodeFactory<MemoryBIOBuiltins.MemoryBIONode> {

        private MemoryBIONodeFactory() {
        }

        @Override
        public Class<MemoryBIOBuiltins.MemoryBIONode> getNodeClass() {
            return MemoryBIOBuiltins.MemoryBIONode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * These nodes take no constructor arguments. Passing any argument throws
         * IllegalArgumentException.
         */
        @Override
        public MemoryBIOBuiltins.MemoryBIONode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<MemoryBIOBuiltins.MemoryBIONode> getInstance() {
            return MEMORY_BI_ONODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MemoryBIOBuiltins.MemoryBIONode create() {
            return new MemoryBIONodeGen();
        }

        private static final MemoryBIONodeFactory MEMORY_BI_ONODE_FACTORY_INSTANCE = new MemoryBIONodeFactory();

        @GeneratedBy(MemoryBIOBuiltins.MemoryBIONode.class)
        static final class MemoryBIONodeGen extends MemoryBIOBuiltins.MemoryBIONode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private MemoryBIONodeGen() {
            }

            /**
             * Reuses the cached GetInstanceShape once bit 0 is set and the child is present.
             * Otherwise the call goes to executeAndSpecialize. bioValue is passed through without
             * a type check.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object bioValue) {
                int fallbackState_ = state_0_;
                if (fallbackState_ != 0) {
                    TypeNodes.GetInstanceShape getInstanceShapeCached_ = getInstanceShape_;
                    if (getInstanceShapeCached_ != null) {
                        return create(bioValue, getInstanceShapeCached_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(bioValue);
            }

            /**
             * First call inserts a GetInstanceShape child and sets bit 0. A null result is
             * rejected, because a null child would read as "not initialized".
             */
            private com.oracle.graal.python.builtins.objects.ssl.PMemoryBIO executeAndSpecialize(Object bioValue) {
                int state_0 = state_0_;
                {
                    TypeNodes.GetInstanceShape getInstanceShapeCached_ = (TypeNodes.GetInstanceShape) insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                    Objects.requireNonNull(getInstanceShapeCached_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence makes the inserted node fully visible before getInstanceShape_ is
                    // published and bit 0 is set.
                    VarHandle.storeStoreFence();
                    getInstanceShape_ = getInstanceShapeCached_;
                    state_0 |=  (0b1) /* set bit 0 of state_0 to true */;
                    state_0_ = state_0;
                    return create(bioValue, getInstanceShapeCached_);
                }
            }

        }

    }

    @GeneratedBy(MemoryBIOBuiltins.PendingNode.class)
    static final class PendingNodeFactory implements NodeFactory<MemoryBIOBuiltins.PendingNode> {

        private PendingNodeFactory() {
        }

        @Override
        public Class<MemoryBIOBuiltins.PendingNode> getNodeClass() {
            return MemoryBIOBuiltins.PendingNode.class;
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
        public MemoryBIOBuiltins.PendingNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<MemoryBIOBuiltins.PendingNode> getInstance() {
            return PENDING_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MemoryBIOBuiltins.PendingNode create() {
            return new PendingNodeGen();
        }

        private static final PendingNodeFactory PENDING_NODE_FACTORY_INSTANCE = new PendingNodeFactory();

        @GeneratedBy(MemoryBIOBuiltins.PendingNode.class)
        static final class PendingNodeGen extends MemoryBIOBuiltins.PendingNode {

            private PendingNodeGen() {
            }

            /**
             * Only a PMemoryBIO self is accepted. Any other value throws
             * UnsupportedSpecializationException.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object self) {
                if (self instanceof com.oracle.graal.python.builtins.objects.ssl.PMemoryBIO) {
                    com.oracle.graal.python.builtins.objects.ssl.PMemoryBIO selfCast0 = (com.oracle.graal.python.builtins.objects.ssl.PMemoryBIO) self;
                    return getPending(selfCast0);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {self});
            }

        }

    }

    @GeneratedBy(MemoryBIOBuiltins.EOFNode.class)
    static final class EOFNodeFactory implements NodeFactory<MemoryBIOBuiltins.EOFNode> {

        private EOFNodeFactory() {
        }

        @Override
        public Class<MemoryBIOBuiltins.EOFNode> getNodeClass() {
            return MemoryBIOBuiltins.EOFNode.class;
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
        public MemoryBIOBuiltins.EOFNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<MemoryBIOBuiltins.EOFNode> getInstance() {
            return EO_FNODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MemoryBIOBuiltins.EOFNode create() {
            return new EOFNodeGen();
        }

        private static final EOFNodeFactory EO_FNODE_FACTORY_INSTANCE = new EOFNodeFactory();

        @GeneratedBy(MemoryBIOBuiltins.EOFNode.class)
        static final class EOFNodeGen extends MemoryBIOBuiltins.EOFNode {

            private EOFNodeGen() {
            }

            /**
             * Only a PMemoryBIO self is accepted. Any other value throws
             * UnsupportedSpecializationException.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object self) {
                if (self instanceof com.oracle.graal.python.builtins.objects.ssl.PMemoryBIO) {
                    com.oracle.graal.python.builtins.objects.ssl.PMemoryBIO selfCast0 = (com.oracle.graal.python.builtins.objects.ssl.PMemoryBIO) self;
                    return eof(selfCast0);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {self});
            }

        }

    }

    @GeneratedBy(MemoryBIOBuiltins.ReadNode.class)
    static final class ReadNodeFactory implements NodeFactory<MemoryBIOBuiltins.ReadNode> {

        private ReadNodeFactory() {
        }

        @Override
        public Class<MemoryBIOBuiltins.ReadNode> getNodeClass() {
            return MemoryBIOBuiltins.ReadNode.class;
        }

        /**
         * One entry per executed argument: self and len.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MemoryBIOBuiltins.ReadNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<MemoryBIOBuiltins.ReadNode> getInstance() {
            return READ_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MemoryBIOBuiltins.ReadNode create() {
            return new ReadNodeGen();
        }

        private static final ReadNodeFactory READ_NODE_FACTORY_INSTANCE = new ReadNodeFactory();

        @GeneratedBy(MemoryBIOBuiltins.ReadNode.class)
        static final class ReadNodeGen extends MemoryBIOBuiltins.ReadNode {

            private ReadNodeGen() {
            }

            /**
             * Requires a PMemoryBIO self and a len already boxed as Integer. Any other type,
             * including Long, throws UnsupportedSpecializationException. The language is looked up
             * from this node on every call.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object self, Object len) {
                if (self instanceof com.oracle.graal.python.builtins.objects.ssl.PMemoryBIO && len instanceof Integer) {
                    com.oracle.graal.python.builtins.objects.ssl.PMemoryBIO selfCast0 = (com.oracle.graal.python.builtins.objects.ssl.PMemoryBIO) self;
                    int lenCast1 = (int) len;
                    PythonLanguage language = PythonLanguage.get(this);
                    return read(selfCast0, lenCast1, language);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {self, len});
            }

        }

    }

    @GeneratedBy(MemoryBIOBuiltins.WriteNode.class)
    static final class WriteNodeFactory implements NodeFactory<MemoryBIOBuiltins.WriteNode> {

        private WriteNodeFactory() {
        }

        @Override
        public Class<MemoryBIOBuiltins.WriteNode> getNodeClass() {
            return MemoryBIOBuiltins.WriteNode.class;
        }

        /**
         * One entry per executed argument: self and data.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MemoryBIOBuiltins.WriteNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<MemoryBIOBuiltins.WriteNode> getInstance() {
            return WRITE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MemoryBIOBuiltins.WriteNode create() {
            return new WriteNodeGen();
        }

        private static final WriteNodeFactory WRITE_NODE_FACTORY_INSTANCE = new WriteNodeFactory();

        @GeneratedBy(MemoryBIOBuiltins.WriteNode.class)
        static final class WriteNodeGen extends MemoryBIOBuiltins.WriteNode {

            /**
             * Each Write0Data keeps its own write0_state_0_. Its bit 0 belongs to the inlined
             * construct-and-raise node and bit 1 to the inlined raise node. The two nodes are
             * shared statics, so their state lives in the entry passed as inliningTarget.
             */
            private static final InlineSupport.StateField WRITE0_WRITE_NODE_WRITE0_STATE_0_UPDATER = InlineSupport.StateField.create(MemoryBIOBuiltinsFactory.WriteNodeFactory.WriteNodeGen.Write0Data.lookup_(), "write0_state_0_");
            private static final PConstructAndRaiseNode.Lazy INLINED_WRITE0_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, WRITE0_WRITE_NODE_WRITE0_STATE_0_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MemoryBIOBuiltinsFactory.WriteNodeFactory.WriteNodeGen.Write0Data.lookup_(), "write0_constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
            private static final PRaiseNode INLINED_WRITE0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, WRITE0_WRITE_NODE_WRITE0_STATE_0_UPDATER.subUpdater(1, 1)));
            /**
             * Bits of state_0_: bit 0 means the cached path is active and bit 1 the uncached one.
             * Bits 2 and 3 hold the state of the two inlined raise nodes of the uncached path.
             * Moving these would break the 0b11 masks below.
             */
            private static final InlineSupport.StateField STATE_0_WriteNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PConstructAndRaiseNode.Lazy INLINED_WRITE1_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_WriteNode_UPDATER.subUpdater(2, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "write1_constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
            private static final PRaiseNode INLINED_WRITE1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_WriteNode_UPDATER.subUpdater(3, 1)));
            static final InlineSupport.ReferenceField<Write0Data> WRITE0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "write0_cache", Write0Data.class);

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private MemoryBIOBuiltinsFactory.WriteNodeFactory.WriteNodeGen.Write0Data write0_cache;
            @Node.Child private InteropCallData write1_callData_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode write1_constructAndRaiseNode__field1_;

            private WriteNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object self, Object data) {
                int state_0 = state_0_;
                // Bits 0 and 1 select the cached or the uncached path. If neither matches, the
                // node goes to executeAndSpecialize.
                if ((state_0 & 0b11) != 0 /* is-active write0(Object, Object, InteropCallData, PConstructAndRaiseNode, PythonBufferAccessLibrary, PRaiseNode) || write1(Object, Object, InteropCallData, PConstructAndRaiseNode, PythonBufferAccessLibrary, PRaiseNode) */) {
                    if (self instanceof com.oracle.graal.python.builtins.objects.ssl.PMemoryBIO) {
                        com.oracle.graal.python.builtins.objects.ssl.PMemoryBIO selfCast0 = (com.oracle.graal.python.builtins.objects.ssl.PMemoryBIO) self;
                        if ((state_0 & 0b1) != 0 /* is-active write0(Object, Object, InteropCallData, PConstructAndRaiseNode, PythonBufferAccessLibrary, PRaiseNode) */) {
                            // Entries are tried newest first. The first whose library accepts data
                            // handles the call.
                            for (Write0Data s0_ = write0_cache; s0_ != null; s0_ = s0_.next_) {
                                if (s0_.bufferLib_.accepts(data)) {
                                    // The entry itself is the inlining target, so the shared
                                    // inlined nodes read and write that entry's fields, not this
                                    // node's.
                                    Node inliningTarget = (s0_);
                                    return write(frameValue, selfCast0, data, inliningTarget, s0_.callData_, INLINED_WRITE0_CONSTRUCT_AND_RAISE_NODE_, s0_.bufferLib_, INLINED_WRITE0_RAISE_NODE_);
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active write1(Object, Object, InteropCallData, PConstructAndRaiseNode, PythonBufferAccessLibrary, PRaiseNode) */) {
                            InteropCallData write1_callData__ = this.write1_callData_;
                            if (write1_callData__ != null) {
                                // The uncached library has no parent in the tree. This node is set
                                // as the current encapsulating node for the call and restored in
                                // finally, even if write throws.
                                EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                                Node prev = encapsulating.set(this);
                                try {
                                    Node inliningTarget = this;
                                    PythonBufferAccessLibrary bufferLib = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                    return write(frameValue, selfCast0, data, inliningTarget, write1_callData__, INLINED_WRITE1_CONSTRUCT_AND_RAISE_NODE_, bufferLib, INLINED_WRITE1_RAISE_NODE_);
                                } finally {
                                    encapsulating.set(prev);
                                }
                            }
                        }
                    }
                }
                // No active path fits these arguments. The compiled code is invalidated, because
                // specializing changes state_0_ and the cached fields.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, self, data);
            }

            /**
             * Picks a path for self and data, records it in state_0_ and the cached fields, then
             * performs the write. self must be a PMemoryBIO; data may be anything the buffer
             * library handles.
             */
            private int executeAndSpecialize(VirtualFrame frameValue, Object self, Object data) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                if (self instanceof com.oracle.graal.python.builtins.objects.ssl.PMemoryBIO) {
                    com.oracle.graal.python.builtins.objects.ssl.PMemoryBIO selfCast0 = (com.oracle.graal.python.builtins.objects.ssl.PMemoryBIO) self;
                    // Once the uncached path is active, the cached list is never used or rebuilt
                    // again, even for data it would accept.
                    if ((state_0 & 0b10) == 0 /* is-not write1(Object, Object, InteropCallData, PConstructAndRaiseNode, PythonBufferAccessLibrary, PRaiseNode) */) {
                        while (true) {
                            int count0_ = 0;
                            Write0Data s0_ = (Write0Data) WRITE0_CACHE_UPDATER.getVolatile(this);
                            Write0Data s0_original_ = s0_;
                            while (s0_ != null) {
                                if (s0_.bufferLib_.accepts(data)) {
                                    inliningTarget = (s0_);
                                    break;
                                }
                                s0_ = s0_.next_;
                                count0_++;
                            }
                            if (s0_ == null) {
                                // At most three cached entries, one per kind of data the buffer
                                // library accepts. For example, with three entries and a fourth
                                // kind of data, count0_ reaches 3, nothing is added, and the node
                                // switches to the uncached path below.
                                if (count0_ < (3)) {
                                    // The new entry is put in front and links to the old head, so
                                    // older entries stay reachable through next_.
                                    s0_ = (Write0Data) insert(new Write0Data(s0_original_));
                                    inliningTarget = (s0_);
                                    InteropCallData callData = (InteropCallData) s0_.insert((InteropCallData.createFor((s0_))));
                                    Objects.requireNonNull(callData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.callData_ = callData;
                                    PythonBufferAccessLibrary bufferLib = (PythonBufferAccessLibrary) s0_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.create(data)));
                                    Objects.requireNonNull(bufferLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.bufferLib_ = bufferLib;
                                    // Publish the new head only if no other thread changed the
                                    // list since it was read. On failure the loop rereads the
                                    // head, so no entry is lost and none is added twice.
                                    if (!WRITE0_CACHE_UPDATER.compareAndSet(this, s0_original_, s0_)) {
                                        continue;
                                    }
                                    state_0 |= 0b1 /* add-active write0(Object, Object, InteropCallData, PConstructAndRaiseNode, PythonBufferAccessLibrary, PRaiseNode) */;
                                    state_0_ = state_0;
                                }
                            }
                            // Also reached when another thread already added a matching entry. Bit
                            // 0 is then set here, so the fast path in executeWithoutClinic will
                            // see the entry.
                            if (s0_ != null) {
                                int newState_ = state_0 | 0b1 /* add-active write0(Object, Object, InteropCallData, PConstructAndRaiseNode, PythonBufferAccessLibrary, PRaiseNode) */;
                                if (state_0 != newState_) {
                                    state_0_ = state_0 = newState_;
                                }
                                return write(frameValue, selfCast0, data, inliningTarget, s0_.callData_, INLINED_WRITE0_CONSTRUCT_AND_RAISE_NODE_, s0_.bufferLib_, INLINED_WRITE0_RAISE_NODE_);
                            }
                            break;
                        }
                    }
                    // Reached when no cached entry accepts data and the limit of three is reached,
                    // or when the uncached path is already chosen.
                    PythonBufferAccessLibrary bufferLib = null;
                    Node inliningTarget1 = null;
                    // As on the fast path, this node stands in as the location for the uncached
                    // library while write runs. The previous value is restored in finally.
                    EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                    Node prev = encapsulating.set(this);
                    try {
                        inliningTarget1 = this;
                        InteropCallData callData1 = (InteropCallData) this.insert((InteropCallData.createFor((this))));
                        Objects.requireNonNull(callData1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence makes the inserted call data fully visible before the field
                        // that publishes it. Another thread reads the field without a lock.
                        VarHandle.storeStoreFence();
                        write1_callData_ = callData1;
                        bufferLib = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                        // Dropping the cached list and clearing bit 0 leaves the uncached path as
                        // the only active one. From now on every data value goes through the
                        // uncached library.
                        write0_cache = null;
                        state_0 = state_0 & 0xfffffffe /* remove-inactive write0(Object, Object, InteropCallData, PConstructAndRaiseNode, PythonBufferAccessLibrary, PRaiseNode) */ | 0b10 /* add-active write1(Object, Object, InteropCallData, PConstructAndRaiseNode, PythonBufferAccessLibrary, PRaiseNode) */;
                        state_0_ = state_0;
                        return write(frameValue, selfCast0, data, inliningTarget1, callData1, INLINED_WRITE1_CONSTRUCT_AND_RAISE_NODE_, bufferLib, INLINED_WRITE1_RAISE_NODE_);
                    } finally {
                        encapsulating.set(prev);
                    }
                }
                // self is not a PMemoryBIO. No path applies to it, so the node state is left
                // unchanged.
                throw new UnsupportedSpecializationException(this, null, new Object[] {self, data});
            }

            /**
             * One entry of the cached write list. It holds a buffer library specialized to one
             * kind of data, the call data for that entry, and the state and child of its inlined
             * raise nodes.
             */
            @GeneratedBy(MemoryBIOBuiltins.WriteNode.class)
            @DenyReplace
            private static final class Write0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Link to the next older entry; null ends the list.
                 */
                @Node.Child Write0Data next_;
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int write0_state_0_;
                @Node.Child InteropCallData callData_;
                @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode write0_constructAndRaiseNode__field1_;
                @Node.Child PythonBufferAccessLibrary bufferLib_;

                Write0Data(Write0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Gives the state and reference field handles access to this class's private
                 * fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

    }

    @GeneratedBy(MemoryBIOBuiltins.WriteEOFNode.class)
    static final class WriteEOFNodeFactory implements NodeFactory<MemoryBIOBuiltins.WriteEOFNode> {

        private WriteEOFNodeFactory() {
        }

        @Override
        public Class<MemoryBIOBuiltins.WriteEOFNode> getNodeClass() {
            return MemoryBIOBuiltins.WriteEOFNode.class;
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
        public MemoryBIOBuiltins.WriteEOFNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<MemoryBIOBuiltins.WriteEOFNode> getInstance() {
            return WRITE_EO_FNODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MemoryBIOBuiltins.WriteEOFNode create() {
            return new WriteEOFNodeGen();
        }

        private static final WriteEOFNodeFactory WRITE_EO_FNODE_FACTORY_INSTANCE = new WriteEOFNodeFactory();

        @GeneratedBy(MemoryBIOBuiltins.WriteEOFNode.class)
        static final class WriteEOFNodeGen extends MemoryBIOBuiltins.WriteEOFNode {

            private WriteEOFNodeGen() {
            }

            /**
             * Only a PMemoryBIO self is accepted. Any other value throws
             * UnsupportedSpecializationException.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object self) {
                if (self instanceof com.oracle.graal.python.builtins.objects.ssl.PMemoryBIO) {
                    com.oracle.graal.python.builtins.objects.ssl.PMemoryBIO selfCast0 = (com.oracle.graal.python.builtins.objects.ssl.PMemoryBIO) self;
                    return writeEOF(selfCast0);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {self});
            }

        }

    }

}
