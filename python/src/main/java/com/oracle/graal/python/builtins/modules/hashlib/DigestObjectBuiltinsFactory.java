/*
 * Builds the Truffle nodes behind the Python digest object's methods: copy, digest, hexdigest,
 * update and the block_size, digest_size and name accessors. getFactories hands out one singleton
 * factory per method, and each factory creates its node only when given no arguments. Most nodes
 * check that the receiver is a DigestObject and call the matching method of the parent class with
 * the helpers it needs, throwing UnsupportedSpecializationException for any other receiver. The
 * update node alone changes path at run time: it keeps up to three buffer-access library instances
 * in a linked list, each accepting some data arguments, and after that switches for good to the
 * uncached library, recording its choice in bits of state_0_.
 */
package com.oracle.graal.python.builtins.modules.hashlib;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodesFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.IndirectCallData;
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
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(DigestObjectBuiltins.class)
public final class DigestObjectBuiltinsFactory {

    /**
     * Resolved once and shared by the update node, both for the per-entry cached library instances
     * created from a data argument and for the uncached instance used once the cache is given up.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * The seven factories are returned in a fixed, immutable list; callers register one builtin
     * per entry, so adding a method here requires its own factory class below.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(CopyNodeFactory.getInstance(), DigestNodeFactory.getInstance(),
                        HexdigestNodeFactory.getInstance(), UpdateNodeFactory.getInstance(), BlockSizeNodeFactory.getInstance(),
                        DigestSizeNodeFactory.getInstance(), NameNodeFactory.getInstance());
    }

    /**
     * Singleton factory for the copy node; the instance is held in a static field and returned by
     * getInstance, so every lookup shares it.
     */
    @GeneratedBy(DigestObjectBuiltins.CopyNode.class)
    static final class CopyNodeFactory implements NodeFactory<DigestObjectBuiltins.CopyNode> {

        private static final CopyNodeFactory COPY_NODE_FACTORY_INSTANCE = new CopyNodeFactory();

        private CopyNodeFactory() {
        }

        @Override
        public DigestObjectBuiltins.CopyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DigestObjectBuiltins.CopyNode> getNodeClass() {
            return DigestObjectBuiltins.CopyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry per executed argument: the copy node takes only the receiver, so the list
            // has a single Node class.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @NeverDefault
        public static DigestObjectBuiltins.CopyNode create() {
            return new CopyNodeGen();
        }

        static NodeFactory<DigestObjectBuiltins.CopyNode> getInstance() {
            return COPY_NODE_FACTORY_INSTANCE;
        }

        @GeneratedBy(DigestObjectBuiltins.CopyNode.class)
        static final class CopyNodeGen extends DigestObjectBuiltins.CopyNode {

            /**
             * Gives the inlined raise node access to bits of state_0_ on this node by name,
             * through a lookup that can reach the private field.
             */
            private static final InlineSupport.StateField STATE_0_CopyNode_UPDATER = InlineSupport.StateField.create(
                        MethodHandles.lookup(), "state_0_");

            /**
             * The raise node is stored statically but keeps its state in bit 0 of state_0_, one
             * bit wide, so every CopyNodeGen instance holds its own raise state while sharing this
             * object.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_CopyNode_UPDATER.subUpdater(0, 1)));

            /**
             * Marked compilation-final so compiled code treats its current value as constant; any
             * change must come with an invalidation of that code.
             */
            private @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal int state_0_;

            private CopyNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Only DigestObject receivers are handled; the node itself is passed as the
                // inlining target so the inlined raise node reads its state from this instance.
                if ((arg0Value instanceof DigestObject)) {
                    DigestObject arg0Value_ = (DigestObject) arg0Value;
                    Node inliningTarget__ = this;
                    return copy(arg0Value_, inliningTarget__, INLINED_RAISE_NODE_);
                }
                {
                    // Leaves compiled code and invalidates it before throwing, since this branch
                    // is not expected on the compiled fast path.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
                }
            }

        }
    }

    @GeneratedBy(DigestObjectBuiltins.DigestNode.class)
    static final class DigestNodeFactory implements NodeFactory<DigestObjectBuiltins.DigestNode> {

        private static final DigestNodeFactory DIGEST_NODE_FACTORY_INSTANCE = new DigestNodeFactory();

        private DigestNodeFactory() {
        }

        @Override
        public DigestObjectBuiltins.DigestNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DigestObjectBuiltins.DigestNode> getNodeClass() {
            return DigestObjectBuiltins.DigestNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @NeverDefault
        public static DigestObjectBuiltins.DigestNode create() {
            return new DigestNodeGen();
        }

        static NodeFactory<DigestObjectBuiltins.DigestNode> getInstance() {
            return DIGEST_NODE_FACTORY_INSTANCE;
        }

        @GeneratedBy(DigestObjectBuiltins.DigestNode.class)
        static final class DigestNodeGen extends DigestObjectBuiltins.DigestNode {

            private DigestNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if ((arg0Value instanceof DigestObject)) {
                    DigestObject arg0Value_ = (DigestObject) arg0Value;
                    // The language instance is looked up from this node each call and passed to
                    // digest, which needs it alongside the receiver.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return digest(arg0Value_, language__);
                }
                {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
                }
            }

        }
    }

    @GeneratedBy(DigestObjectBuiltins.HexdigestNode.class)
    static final class HexdigestNodeFactory implements NodeFactory<DigestObjectBuiltins.HexdigestNode> {

        private static final HexdigestNodeFactory HEXDIGEST_NODE_FACTORY_INSTANCE = new HexdigestNodeFactory();

        private HexdigestNodeFactory() {
        }

        @Override
        public DigestObjectBuiltins.HexdigestNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DigestObjectBuiltins.HexdigestNode> getNodeClass() {
            return DigestObjectBuiltins.HexdigestNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @NeverDefault
        public static DigestObjectBuiltins.HexdigestNode create() {
            return new HexdigestNodeGen();
        }

        static NodeFactory<DigestObjectBuiltins.HexdigestNode> getInstance() {
            return HEXDIGEST_NODE_FACTORY_INSTANCE;
        }

        @GeneratedBy(DigestObjectBuiltins.HexdigestNode.class)
        static final class HexdigestNodeGen extends DigestObjectBuiltins.HexdigestNode {

            private static final InlineSupport.StateField STATE_0_HexdigestNode_UPDATER = InlineSupport.StateField.create(
                        MethodHandles.lookup(), "state_0_");

            /**
             * The hex conversion node takes six bits, 0 through 5, of state_0_ plus one child
             * reference field for the string-building node it uses; both must stay declared here
             * with the exact names passed in.
             */
            private static final BytesNodes.ByteToHexNode INLINED_TO_HEX_NODE_ = BytesNodesFactory.ByteToHexNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.ByteToHexNode.class, STATE_0_HexdigestNode_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(
                        MethodHandles.lookup(), "toHexNode__field1_", TruffleString.FromByteArrayWithCompactionUTF32Node.class)));

            private @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal int state_0_;
            /**
             * Holds the string-from-bytes node for the inlined hex converter; it is a child so it
             * is adopted into this node's tree and can be specialized in place.
             */
            private @InlineSupport.UnsafeAccessedField @Node.Child TruffleString.FromByteArrayWithCompactionUTF32Node toHexNode__field1_;

            private HexdigestNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if ((arg0Value instanceof DigestObject)) {
                    DigestObject arg0Value_ = (DigestObject) arg0Value;
                    Node inliningTarget__ = this;
                    // Passes this node as inlining target so the hex converter finds its state
                    // bits and child field on this instance.
                    return hexdigest(arg0Value_, inliningTarget__, INLINED_TO_HEX_NODE_);
                }
                {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
                }
            }

        }
    }

    @GeneratedBy(DigestObjectBuiltins.UpdateNode.class)
    static final class UpdateNodeFactory implements NodeFactory<DigestObjectBuiltins.UpdateNode> {

        private static final UpdateNodeFactory UPDATE_NODE_FACTORY_INSTANCE = new UpdateNodeFactory();

        private UpdateNodeFactory() {
        }

        @Override
        public DigestObjectBuiltins.UpdateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DigestObjectBuiltins.UpdateNode> getNodeClass() {
            return DigestObjectBuiltins.UpdateNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two executed arguments, the digest object and the data to feed into it.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @NeverDefault
        public static DigestObjectBuiltins.UpdateNode create() {
            return new UpdateNodeGen();
        }

        static NodeFactory<DigestObjectBuiltins.UpdateNode> getInstance() {
            return UPDATE_NODE_FACTORY_INSTANCE;
        }

        @GeneratedBy(DigestObjectBuiltins.UpdateNode.class)
        static final class UpdateNodeGen extends DigestObjectBuiltins.UpdateNode {

            /**
             * Refers to the state field inside each cache entry, not on this node, so the lookup
             * comes from Update0Data where that private field is declared.
             */
            private static final InlineSupport.StateField UPDATE0_UPDATE_NODE_UPDATE0_STATE_0_UPDATER = InlineSupport.StateField.create(
                        Update0Data.lookup_(), "update0_state_0_");

            /**
             * The raise node for the cached path keeps its single bit in the state of whichever
             * Update0Data is passed as inlining target, so each cache entry carries its own raise
             * state.
             */
            private static final PRaiseNode INLINED_UPDATE0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, UPDATE0_UPDATE_NODE_UPDATE0_STATE_0_UPDATER.subUpdater(0, 1)));

            private static final InlineSupport.StateField UPDATE1_NODE_RAISE_FIELD_UPDATER = InlineSupport.StateField.create(
                        MethodHandles.lookup(), "state_0_");

            // bits 0 and 1 of state_0_ hold the specialization state, bit 2 belongs to the inlined raise node
            private static final PRaiseNode INLINED_UPDATE1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, UPDATE1_NODE_RAISE_FIELD_UPDATER.subUpdater(2, 1)));

            /**
             * Accessor for the head of the cache list, used for volatile reads and compare-and-set
             * when a new entry is published.
             */
            static final InlineSupport.ReferenceField<Update0Data> UPDATE0_CACHE_UPDATER = InlineSupport.ReferenceField.create(
                        MethodHandles.lookup(), "update0_cache", Update0Data.class);

            /**
             * Bit 0 set means cached entries are in use, bit 1 means the uncached path is active;
             * after the switch the value is 0b10 with bit 0 cleared.
             */
            private @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal int state_0_;
            /**
             * Head of a singly linked list of cache entries, newest first; set to null once the
             * uncached path takes over.
             */
            private @InlineSupport.UnsafeAccessedField @Node.Child Update0Data update0_cache;
            /**
             * Interop call data for the uncached path; non-null only after that path has been
             * chosen.
             */
            private @Node.Child IndirectCallData.InteropCallData update1_callData_;

            private UpdateNodeGen() {
            }

            @ExplodeLoop
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Read once into a local so every check below sees one consistent value even if
                // another thread specializes meanwhile.
                int state_0 = state_0_;
                // Skips straight to specialization on the first call, when no bit is set yet, or
                // when the receiver is not a DigestObject.
                if ((state_0 & 0b11) != 0 /* is-active update(DigestObject, Object) */ && (arg0Value instanceof DigestObject)) {
                    {
                        if ((state_0 & 0b1) != 0 /* is-active cached update(DigestObject, Object, InteropCallData, PythonBufferAccessLibrary) */) {
                            Update0Data s0_ = this.update0_cache;
                            // Walks the entries in order and uses the first whose library accepts
                            // the data argument; an entry passes itself as inlining target so its
                            // own raise state is used.
                            while (s0_ != null) {
                                if ((s0_.bufferLib_.accepts(arg1Value))) {
                                    Node inliningTarget__ = s0_;
                                    return update(frameValue, ((DigestObject) arg0Value), arg1Value, inliningTarget__, s0_.callData_, s0_.bufferLib_, INLINED_UPDATE0_RAISE_NODE_);
                                }
                                s0_ = s0_.next_;
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active uncached update(DigestObject, Object, InteropCallData, PythonBufferAccessLibrary) */) {
                            {
                                IndirectCallData.InteropCallData callData__ = this.update1_callData_;
                                // Guards against seeing bit 1 before the field it protects; if the
                                // call data is not visible yet, the call falls through and
                                // specializes again.
                                if ((callData__ != null)) {
                                    // Makes this node the current encapsulating node while the
                                    // uncached library runs, and restores the previous one in
                                    // finally so an exception cannot leave it set.
                                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                    Node prev_ = encapsulating_.set(this);
                                    try {
                                        Node inliningTarget__ = this;
                                        PythonBufferAccessLibrary bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                        return update(frameValue, ((DigestObject) arg0Value), arg1Value, inliningTarget__, callData__, bufferLib__, INLINED_UPDATE1_RAISE_NODE_);
                                    } finally {
                                        encapsulating_.set(prev_);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when no active path accepted the arguments; compiled code is dropped
                // because the state is about to change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Chooses a path for these arguments, records it in state_0_ and runs it. For example,
             * on the first call with bytes the list is empty, a new entry is made and published,
             * bit 0 is set and update runs; on a later call with a fourth kind of buffer the
             * search counts three entries, none match, and the uncached path is installed with
             * state 0b10.
             */
            private PNone executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                {
                    VirtualFrame frameValue_ = frameValue;
                    if ((arg0Value instanceof DigestObject)) {
                        DigestObject arg0Value_ = (DigestObject) arg0Value;
                        // Stays null until a matching or new cache entry is chosen; it is then
                        // that entry, not this node.
                        Node inliningTarget__ = null;
                        // Once the uncached path is active no new cache entries are made, so the
                        // search is skipped entirely.
                        if ((state_0 & 0b10) == 0 /* is-not-active uncached update(DigestObject, Object, InteropCallData, PythonBufferAccessLibrary) */) {
                            while (true) {
                                // Reset on each pass so a retry after a failed publish counts the
                                // list afresh.
                                int update0_cacheCount = 0;
                                // Volatile read so entries published by other threads are seen
                                // before deciding to add one.
                                Update0Data s0_ = UPDATE0_CACHE_UPDATER.getVolatile(this);
                                Update0Data s0_original = s0_;
                                while (s0_ != null) {
                                    if ((s0_.bufferLib_.accepts(arg1Value))) {
                                        inliningTarget__ = s0_;
                                        break;
                                    }
                                    s0_ = s0_.next_;
                                    update0_cacheCount++;
                                }
                                // at most three cached library instances before switching to the uncached one
                                if (s0_ == null && update0_cacheCount < 3) {
                                    // The new entry links the head it was built from as its next
                                    // element, so it is prepended and searched first afterwards.
                                    s0_ = this.insert(new Update0Data(s0_original));
                                    inliningTarget__ = s0_;
                                    // The call data is inserted under the entry, not under this
                                    // node, so it belongs to that entry's part of the tree.
                                    IndirectCallData.InteropCallData callData__ = s0_.insert(IndirectCallData.InteropCallData.createFor(s0_));
                                    // A null here would look like an empty cache, so it is
                                    // rejected at once with a NullPointerException.
                                    Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.callData_ = callData__;
                                    // The library instance is created for this particular data
                                    // argument; later calls reuse the entry only while accepts
                                    // returns true.
                                    PythonBufferAccessLibrary bufferLib__ = s0_.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.create(arg1Value));
                                    Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s0_.bufferLib_ = bufferLib__;
                                    // Publishes the entry only if the head is still the one read
                                    // above; if another thread changed it, the loop starts over
                                    // with a fresh read instead of losing that thread's entry.
                                    if (!UPDATE0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                        continue;
                                    }
                                    state_0 = state_0 | 0b1;
                                    this.state_0_ = state_0;
                                }
                                // A non-null entry was either found or just added; bit 0 is
                                // written only when it is not already set, avoiding a needless
                                // store.
                                if (s0_ != null) {
                                    int state_0_previous = state_0;
                                    state_0 = state_0 | 0b1;
                                    if (state_0_previous != state_0) {
                                        this.state_0_ = state_0;
                                    }
                                    return update(frameValue_, arg0Value_, arg1Value, inliningTarget__, s0_.callData_, s0_.bufferLib_, INLINED_UPDATE0_RAISE_NODE_);
                                }
                                // Leaves the loop with no entry when the cache already holds
                                // three, so control falls into the uncached path below.
                                break;
                            }
                        }
                        {
                            PythonBufferAccessLibrary bufferLib__ = null;
                            Node inliningTarget__1 = null;
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node prev_ = encapsulating_.set(this);
                            try {
                                inliningTarget__1 = this;
                                // Here the call data is inserted under this node, since there is
                                // no cache entry to own it.
                                IndirectCallData.InteropCallData callData__ = this.insert(IndirectCallData.InteropCallData.createFor(this));
                                Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                // Orders the stores above before publishing the call data, so a
                                // thread that sees the field non-null also sees a fully set up
                                // child.
                                VarHandle.storeStoreFence();
                                this.update1_callData_ = callData__;
                                // Drops the cached entries since the uncached library handles
                                // every data argument from now on.
                                this.update0_cache = null;
                                // Clears bit 0 so the fast path stops walking the list; bit 1 is
                                // then set in the same write.
                                state_0 = state_0 & 0xfffffffe /* remove cached update(DigestObject, Object) */;
                                this.state_0_ = state_0 = state_0 | 0b10;
                                return update(frameValue_, arg0Value_, arg1Value, inliningTarget__1, callData__, bufferLib__, INLINED_UPDATE1_RAISE_NODE_);
                            } finally {
                                encapsulating_.set(prev_);
                            }
                        }
                    }
                }
                {
                    // Reached only when the receiver is not a DigestObject, whatever the data
                    // argument is.
                    throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
                }
            }

            /**
             * One cache entry: the library instance that accepted some data argument, its own call
             * data and the state bit for the raise node, linked to older entries through next_.
             */
            @GeneratedBy(DigestObjectBuiltins.UpdateNode.class)
            @DenyReplace
            private static final class Update0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Declared as a child so the whole chain is adopted into the tree along with the
                 * head.
                 */
                @Node.Child Update0Data next_;
                /**
                 * Holds the inlined raise node's bit for this entry; it must keep this name
                 * because the state field above looks it up by name.
                 */
                private @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal int update0_state_0_;
                @Node.Child IndirectCallData.InteropCallData callData_;
                @Node.Child PythonBufferAccessLibrary bufferLib_;

                Update0Data(UpdateNodeGen.Update0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Supplies a lookup with access to this class's private field, needed to build the
                 * state field accessor on the outer class.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    @GeneratedBy(DigestObjectBuiltins.BlockSizeNode.class)
    static final class BlockSizeNodeFactory implements NodeFactory<DigestObjectBuiltins.BlockSizeNode> {

        private static final BlockSizeNodeFactory BLOCK_SIZE_NODE_FACTORY_INSTANCE = new BlockSizeNodeFactory();

        private BlockSizeNodeFactory() {
        }

        @Override
        public DigestObjectBuiltins.BlockSizeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DigestObjectBuiltins.BlockSizeNode> getNodeClass() {
            return DigestObjectBuiltins.BlockSizeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @NeverDefault
        public static DigestObjectBuiltins.BlockSizeNode create() {
            return new BlockSizeNodeGen();
        }

        static NodeFactory<DigestObjectBuiltins.BlockSizeNode> getInstance() {
            return BLOCK_SIZE_NODE_FACTORY_INSTANCE;
        }

        @GeneratedBy(DigestObjectBuiltins.BlockSizeNode.class)
        static final class BlockSizeNodeGen extends DigestObjectBuiltins.BlockSizeNode {

            private BlockSizeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if ((arg0Value instanceof DigestObject)) {
                    DigestObject arg0Value_ = (DigestObject) arg0Value;
                    // Reads the block size straight from the digest object; no helper node or
                    // state is involved.
                    return get(arg0Value_);
                }
                {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
                }
            }

        }
    }

    @GeneratedBy(DigestObjectBuiltins.DigestSizeNode.class)
    static final class DigestSizeNodeFactory implements NodeFactory<DigestObjectBuiltins.DigestSizeNode> {

        private static final DigestSizeNodeFactory DIGEST_SIZE_NODE_FACTORY_INSTANCE = new DigestSizeNodeFactory();

        private DigestSizeNodeFactory() {
        }

        @Override
        public DigestObjectBuiltins.DigestSizeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DigestObjectBuiltins.DigestSizeNode> getNodeClass() {
            return DigestObjectBuiltins.DigestSizeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @NeverDefault
        public static DigestObjectBuiltins.DigestSizeNode create() {
            return new DigestSizeNodeGen();
        }

        static NodeFactory<DigestObjectBuiltins.DigestSizeNode> getInstance() {
            return DIGEST_SIZE_NODE_FACTORY_INSTANCE;
        }

        @GeneratedBy(DigestObjectBuiltins.DigestSizeNode.class)
        static final class DigestSizeNodeGen extends DigestObjectBuiltins.DigestSizeNode {

            private DigestSizeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if ((arg0Value instanceof DigestObject)) {
                    DigestObject arg0Value_ = (DigestObject) arg0Value;
                    // Same shape as the block-size node, returning the digest size of the
                    // receiver.
                    return get(arg0Value_);
                }
                {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
                }
            }

        }
    }

    @GeneratedBy(DigestObjectBuiltins.NameNode.class)
    static final class NameNodeFactory implements NodeFactory<DigestObjectBuiltins.NameNode> {

        private static final NameNodeFactory NAME_NODE_FACTORY_INSTANCE = new NameNodeFactory();

        private NameNodeFactory() {
        }

        @Override
        public DigestObjectBuiltins.NameNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DigestObjectBuiltins.NameNode> getNodeClass() {
            return DigestObjectBuiltins.NameNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                        List.of());
        }

        @NeverDefault
        public static DigestObjectBuiltins.NameNode create() {
            return new NameNodeGen();
        }

        static NodeFactory<DigestObjectBuiltins.NameNode> getInstance() {
            return NAME_NODE_FACTORY_INSTANCE;
        }

        @GeneratedBy(DigestObjectBuiltins.NameNode.class)
        static final class NameNodeGen extends DigestObjectBuiltins.NameNode {

            private NameNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if ((arg0Value instanceof DigestObject)) {
                    DigestObject arg0Value_ = (DigestObject) arg0Value;
                    // Returns the name of the receiver's algorithm; a receiver that is not a
                    // DigestObject ends in the exception below.
                    return get(arg0Value_);
                }
                {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
                }
            }

        }
    }

}
