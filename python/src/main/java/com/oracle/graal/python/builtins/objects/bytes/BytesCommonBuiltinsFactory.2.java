/*
 * Concatenates two bytes-like Python values by building a self-specializing node and the factory
 * that hands it out. The factory returns either a fresh ConcatNodeGen or one shared uncached
 * instance. A fresh node starts with no state bits set, so its first call goes to
 * executeAndSpecialize, which picks a path, records it in state_0_, and calls ConcatNode.add.
 * There are three paths: add0 when both operands are PBytesLike; add1 with up to three chained
 * entries, each holding a buffer-acquire library keyed to the second operand; and add2 with one
 * uncached acquire library, which replaces add1. All paths share one dispatched buffer-access
 * library in bufferLib.
 */
package com.oracle.graal.python.builtins.objects.bytes;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.runtime.IndirectCallData;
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

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {
    /**
     * Library factories resolved once for the whole class. The access factory is used through
     * createDispatched(3), and the acquire factory either through create(receiver) per cache entry
     * or through getUncached.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(BytesCommonBuiltins.ConcatNode.class)
    public static final class ConcatNodeFactory implements NodeFactory<BytesCommonBuiltins.ConcatNode> {

        /**
         * Single shared factory instance; the private constructor below keeps it the only one.
         */
        private static final ConcatNodeFactory CONCAT_NODE_FACTORY_INSTANCE = new ConcatNodeFactory();

        private ConcatNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.ConcatNode> getNodeClass() {
            return BytesCommonBuiltins.ConcatNode.class;
        }

        /**
         * Two child nodes in the execution signature, one per operand. The single empty node
         * signature matches createNode, which accepts no constructor arguments.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BytesCommonBuiltins.ConcatNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected with IllegalArgumentException instead of
            // being ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public BytesCommonBuiltins.ConcatNode getUncachedInstance() {
            // Every uncached request returns the same static instance held in
            // ConcatNodeGen.UNCACHED.
            return ConcatNodeGen.UNCACHED;
        }

        public static NodeFactory<BytesCommonBuiltins.ConcatNode> getInstance() {
            return CONCAT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call builds a separate node with state_0_ at zero, so specialization state is never
         * shared between call sites.
         */
        @NeverDefault
        public static BytesCommonBuiltins.ConcatNode create() {
            return new ConcatNodeGen();
        }

        @NeverDefault
        public static BytesCommonBuiltins.ConcatNode getUncached() {
            return ConcatNodeGen.UNCACHED;
        }

        @GeneratedBy(BytesCommonBuiltins.ConcatNode.class)
        public static final class ConcatNodeGen extends BytesCommonBuiltins.ConcatNode {

            /**
             * Field updater used for compareAndSet on add1_cache, so two threads specializing at
             * once cannot silently drop each other's chain entries.
             */
            static final InlineSupport.ReferenceField<Add1Data> ADD1_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "add1_cache", Add1Data.class);
            /**
             * Bit layout of state_0_: bit 0 marks add0 active, bit 1 add1, bit 2 add2.
             * subUpdater(3, 4) and subUpdater(7, 3) give bits 3-6 and 7-9 to add0's inlined
             * CreateBytesNode, and bit 10 goes to add0's inlined raise node.
             */
            private static final InlineSupport.StateField STATE_0_ConcatNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined CreateBytesNode for add0 keeps its profile node in add0_create__field2_
             * on this node rather than in a child node of its own.
             */
            private static final BytesNodes.CreateBytesNode INLINED_ADD0_CREATE_ = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, new InlineSupport.InlinableField[]{ConcatNodeGen.STATE_0_ConcatNode_UPDATER.subUpdater(3, 4), ConcatNodeGen.STATE_0_ConcatNode_UPDATER.subUpdater(7, 3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "add0_create__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)}));
            private static final PRaiseNode INLINED_ADD0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{ConcatNodeGen.STATE_0_ConcatNode_UPDATER.subUpdater(10, 1)}));

            /**
             * Each Add1Data entry has its own state int. Bits 0-1 belong to GetBytesStorage, bits
             * 2-5 and 6-8 to CreateBytesNode, and bit 9 to the raise node; the inlined helpers are
             * static, and the entry passed as inlining target selects whose fields they read.
             */
            private static final InlineSupport.StateField ADD1_CONCAT_NODE_ADD1_STATE_0_UPDATER = InlineSupport.StateField.create(Add1Data.lookup_(), "add1_state_0_");
            private static final BytesNodes.GetBytesStorage INLINED_ADD1_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class, new InlineSupport.InlinableField[]{ConcatNodeGen.ADD1_CONCAT_NODE_ADD1_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(Add1Data.lookup_(), "add1_getBytesStorage__field1_", BytesNodes.GetNativeBytesStorage.class)}));
            private static final BytesNodes.CreateBytesNode INLINED_ADD1_CREATE_ = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, new InlineSupport.InlinableField[]{ConcatNodeGen.ADD1_CONCAT_NODE_ADD1_STATE_0_UPDATER.subUpdater(2, 4), ConcatNodeGen.ADD1_CONCAT_NODE_ADD1_STATE_0_UPDATER.subUpdater(6, 3), InlineSupport.ReferenceField.create(Add1Data.lookup_(), "add1_create__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)}));
            private static final PRaiseNode INLINED_ADD1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{ConcatNodeGen.ADD1_CONCAT_NODE_ADD1_STATE_0_UPDATER.subUpdater(9, 1)}));

            /**
             * Add2Data uses the same bit layout in add2_state_0_ as Add1Data, so add2 calls add
             * with the same set of inlined helpers as add1.
             */
            private static final InlineSupport.StateField ADD2_CONCAT_NODE_ADD2_STATE_0_UPDATER = InlineSupport.StateField.create(Add2Data.lookup_(), "add2_state_0_");
            private static final BytesNodes.GetBytesStorage INLINED_ADD2_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class, new InlineSupport.InlinableField[]{ConcatNodeGen.ADD2_CONCAT_NODE_ADD2_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(Add2Data.lookup_(), "add2_getBytesStorage__field1_", BytesNodes.GetNativeBytesStorage.class)}));
            private static final BytesNodes.CreateBytesNode INLINED_ADD2_CREATE_ = BytesNodesFactory.CreateBytesNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.CreateBytesNode.class, new InlineSupport.InlinableField[]{ConcatNodeGen.ADD2_CONCAT_NODE_ADD2_STATE_0_UPDATER.subUpdater(2, 4), ConcatNodeGen.ADD2_CONCAT_NODE_ADD2_STATE_0_UPDATER.subUpdater(6, 3), InlineSupport.ReferenceField.create(Add2Data.lookup_(), "add2_create__field2_", BuiltinClassProfiles.IsBuiltinObjectProfile.class)}));
            private static final PRaiseNode INLINED_ADD2_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{ConcatNodeGen.ADD2_CONCAT_NODE_ADD2_STATE_0_UPDATER.subUpdater(9, 1)}));

            private static final Uncached UNCACHED = new Uncached();

            /**
             * Compiled code treats this as a constant, so every change to it must follow
             * transferToInterpreterAndInvalidate, as happens on the miss path in execute.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Shared by all three specializations and assigned only while it is still null. A null
             * value means no specialization has been set up yet, which is why execute checks it
             * before each path.
             */
            @Child private PythonBufferAccessLibrary bufferLib;
            /**
             * Head of the add1 chain; a new entry is pushed at the front, so the newest receiver
             * is tested first.
             */
            @Child @InlineSupport.UnsafeAccessedField private Add1Data add1_cache;
            /**
             * Single add2 entry; it replaces the add1 chain once add2 becomes active.
             */
            @Child private Add2Data add2_cache;
            @Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile add0_create__field2_;

            private ConcatNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Reads the state once so that every guard below tests the same snapshot.
                int state_0 = state_0_;
                if ((state_0 & 0b111) != 0 /* is-active add0 || add1 || add2 */) {
                    // add0 is tried first and needs no cache entry: both operands must be
                    // PBytesLike and bufferLib must already be set.
                    if ((state_0 & 0b1) != 0 /* is-active add0 */ && arg0Value instanceof PBytesLike) {
                        PBytesLike arg0 = (PBytesLike) arg0Value;
                        if (arg1Value instanceof PBytesLike) {
                            PBytesLike arg1 = (PBytesLike) arg1Value;
                            PythonBufferAccessLibrary bufferLib__ = this.bufferLib;
                            if (bufferLib__ != null) {
                                return BytesCommonBuiltins.ConcatNode.add(arg0, arg1, this, bufferLib__, INLINED_ADD0_CREATE_, INLINED_ADD0_RAISE_NODE_);
                            }
                        }
                    }
                    // Reached when add0 is inactive or an operand is not PBytesLike; arg0 is then
                    // passed to add untyped.
                    if ((state_0 & 0b110) != 0 /* is-active add1 || add2 */) {
                        if ((state_0 & 0b10) != 0 /* is-active add1 */) {
                            Add1Data s1_ = this.add1_cache;
                            // Walks at most three entries. The first entry whose acquire library
                            // accepts arg1 handles the call; if none accepts it, the walk falls
                            // through to add2 or to specialization.
                            while (s1_ != null) {
                                PythonBufferAccessLibrary bufferLib__1 = this.bufferLib;
                                if (bufferLib__1 != null) {
                                    if ((s1_.bufferAcquireLib_.accepts(arg1Value))) {
                                        return BytesCommonBuiltins.ConcatNode.add(frameValue, arg0Value, arg1Value, s1_, s1_.callData_, INLINED_ADD1_GET_BYTES_STORAGE_, s1_.bufferAcquireLib_, bufferLib__1, INLINED_ADD1_CREATE_, INLINED_ADD1_RAISE_NODE_);
                                    }
                                }
                                s1_ = s1_.next_;
                            }
                        }
                        if ((state_0 & 0b100) != 0 /* is-active add2 */) {
                            Add2Data s2_ = this.add2_cache;
                            if (s2_ != null) {
                                PythonBufferAccessLibrary bufferLib__1 = this.bufferLib;
                                if (bufferLib__1 != null) {
                                    {
                                        // Marks this node as the current encapsulating node while
                                        // the uncached acquire library runs, and restores the
                                        // previous node in finally even when add throws.
                                        EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                        Node encapsulating = encapsulating_.set(this);
                                        try {
                                            // The uncached library is fetched on each call; it is
                                            // not stored in Add2Data.
                                            PythonBufferAcquireLibrary bufferAcquireLib__ = (PythonBufferAcquireLibrary) PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                                            return BytesCommonBuiltins.ConcatNode.add(frameValue, arg0Value, arg1Value, s2_, s2_.callData_, INLINED_ADD2_GET_BYTES_STORAGE_, bufferAcquireLib__, bufferLib__1, INLINED_ADD2_CREATE_, INLINED_ADD2_RAISE_NODE_);
                                        } finally {
                                            encapsulating_.set(encapsulating);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // No active path accepted these operands, so compiled code is discarded before the
                // state is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Chooses a path in the same order as execute: add0, then add1 unless add2 is already
             * active, then add2. Each path records its bit in state_0_ before it calls add.
             */
            private PBytesLike executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node add0_inliningTarget__ = null;
                if (arg0Value instanceof PBytesLike) {
                    PBytesLike arg0 = (PBytesLike) arg0Value;
                    if (arg1Value instanceof PBytesLike) {
                        PBytesLike arg1 = (PBytesLike) arg1Value;
                        add0_inliningTarget__ = this;
                        PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                        PythonBufferAccessLibrary bufferLib_Lib;
                        if (bufferLib__shared != null) {
                            bufferLib_Lib = bufferLib__shared;
                        } else {
                            // Dispatched library that caches up to three receiver kinds. A null
                            // result is treated as a hard error because null marks bufferLib as
                            // uninitialized.
                            bufferLib_Lib = (PythonBufferAccessLibrary) insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                            if (bufferLib_Lib == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.bufferLib == null) {
                            // The fence makes the inserted library fully visible before other
                            // threads can read it through bufferLib.
                            VarHandle.storeStoreFence();
                            this.bufferLib = bufferLib_Lib;
                        }
                        // For example, a fresh node with state 0 ends up with state 0b1, and later
                        // calls with two PBytesLike operands stay on the fast add0 branch.
                        state_0 = state_0 | 0b1 /* add-active add0 */;
                        state_0_ = state_0;
                        return BytesCommonBuiltins.ConcatNode.add(arg0, arg1, add0_inliningTarget__, bufferLib_Lib, INLINED_ADD0_CREATE_, INLINED_ADD0_RAISE_NODE_);
                    }
                }
                Node add1_inliningTarget__ = null;
                // Once add2 is active, the add1 chain is never extended again; every later miss
                // that add0 does not take goes directly to add2.
                if ((state_0 & 0b100) == 0 /* is-not add-active add2 */) {
                    // Retry loop for a lost compareAndSet on the chain head; each retry rescans
                    // the chain from the fresh head.
                    while (true) {
                        int add1_cacheCount = 0;
                        // Volatile read so the scan sees entries that other threads have just
                        // published.
                        Add1Data s1_ = (Add1Data) ADD1_CACHE_UPDATER.getVolatile(this);
                        Add1Data s1_original = s1_;
                        while (s1_ != null) {
                            PythonBufferAccessLibrary bufferLib__1 = this.bufferLib;
                            if (bufferLib__1 != null) {
                                if ((s1_.bufferAcquireLib_.accepts(arg1Value))) {
                                    add1_inliningTarget__ = s1_;
                                    break;
                                }
                            }
                            // Counts entries that rejected arg1. With three entries that all
                            // reject it, the count reaches 3, no entry is inserted, s1_ stays
                            // null, and control breaks out to add2.
                            add1_cacheCount++;
                            s1_ = s1_.next_;
                        }
                        if (s1_ == null) {
                            // at most three cached buffer acquire libraries before falling back to add2
                            if (add1_cacheCount < (3)) {
                                // The new entry points at the head as it was read, so once it is
                                // published it becomes the new head of the chain.
                                s1_ = (Add1Data) insert(new Add1Data(s1_original));
                                add1_inliningTarget__ = s1_;
                                // Each entry owns its own call data, which is inserted as a child
                                // of the entry and not of this node.
                                IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) (s1_.insert(IndirectCallData.InteropCallData.createFor(s1_)));
                                Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.callData_ = callData__;
                                PythonBufferAcquireLibrary bufferAcquireLib__ = (PythonBufferAcquireLibrary) (s1_.insert((PythonBufferAcquireLibrary) (PYTHON_BUFFER_ACQUIRE_LIBRARY_.create(arg1Value))));
                                Objects.requireNonNull(bufferAcquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.bufferAcquireLib_ = bufferAcquireLib__;
                                PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                                PythonBufferAccessLibrary bufferLib_1_Lib;
                                if (bufferLib__shared != null) {
                                    bufferLib_1_Lib = bufferLib__shared;
                                } else {
                                    // If no path has set up bufferLib yet, the dispatched access
                                    // library is created here and then shared through bufferLib.
                                    bufferLib_1_Lib = (PythonBufferAccessLibrary) s1_.insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                                    if (bufferLib_1_Lib == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.bufferLib == null) {
                                    this.bufferLib = bufferLib_1_Lib;
                                }
                                // If another thread changed the head since the read, the new entry
                                // is dropped and the scan starts again, which keeps the chain from
                                // losing entries.
                                if (!ADD1_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                    continue;
                                }
                                state_0 = state_0 | 0b10 /* add-active add1 */;
                                state_0_ = state_0;
                            }
                        }
                        // s1_ is either a matching existing entry or one just published; the state
                        // is written only if the add1 bit was missing.
                        if (s1_ != null) {
                            int oldState_1_ = state_0;
                            state_0 = state_0 | 0b10 /* add-active add1 */;
                            if (oldState_1_ != state_0) {
                                state_0_ = state_0;
                            }
                            return BytesCommonBuiltins.ConcatNode.add(frameValue, arg0Value, arg1Value, add1_inliningTarget__, s1_.callData_, INLINED_ADD1_GET_BYTES_STORAGE_, s1_.bufferAcquireLib_, this.bufferLib, INLINED_ADD1_CREATE_, INLINED_ADD1_RAISE_NODE_);
                        }
                        // Reached only when the chain is full, and it leads to add2.
                        break;
                    }
                }
                PythonBufferAcquireLibrary bufferAcquireLib__ = null;
                Node add2_inliningTarget__ = null;
                {
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node encapsulating = encapsulating_.set(this);
                    try {
                        // A new entry is built each time this path runs, and it replaces any
                        // earlier add2_cache.
                        Add2Data s2_ = (Add2Data) insert(new Add2Data());
                        add2_inliningTarget__ = s2_;
                        IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) (s2_.insert(IndirectCallData.InteropCallData.createFor(s2_)));
                        Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s2_.callData_ = callData__;
                        // The uncached acquire library handles any receiver, so add2 needs no
                        // accepts guard and never misses on arg1.
                        bufferAcquireLib__ = (PythonBufferAcquireLibrary) PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                        PythonBufferAccessLibrary bufferLib__shared = this.bufferLib;
                        PythonBufferAccessLibrary bufferLib_2_Lib;
                        if (bufferLib__shared != null) {
                            bufferLib_2_Lib = bufferLib__shared;
                        } else {
                            bufferLib_2_Lib = (PythonBufferAccessLibrary) s2_.insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3));
                            if (bufferLib_2_Lib == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.bufferLib == null) {
                            this.bufferLib = bufferLib_2_Lib;
                        }
                        // The fence publishes the fully built entry before add2_cache points to
                        // it.
                        VarHandle.storeStoreFence();
                        this.add2_cache = s2_;
                        // Drops the add1 chain and swaps its bit for add2's. For example, 0b011 &
                        // 0xfffffffd gives 0b001, and 0b001 | 0b100 gives 0b101, so add0 stays
                        // active.
                        this.add1_cache = null;
                        state_0 = (state_0 & 0xfffffffd /* remove-active add1 */) | 0b100 /* add-active add2 */;
                        state_0_ = state_0;
                        return BytesCommonBuiltins.ConcatNode.add(frameValue, arg0Value, arg1Value, add2_inliningTarget__, callData__, INLINED_ADD2_GET_BYTES_STORAGE_, bufferAcquireLib__, bufferLib_2_Lib, INLINED_ADD2_CREATE_, INLINED_ADD2_RAISE_NODE_);
                    } finally {
                        encapsulating_.set(encapsulating);
                    }
                }
            }

            /**
             * One add1 cache entry, linked through next_. It holds the call data, the acquire
             * library for one receiver kind, and the state and fields of its inlined helpers.
             */
            @GeneratedBy(BytesCommonBuiltins.ConcatNode.class)
            @DenyReplace
            private static final class Add1Data extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int add1_state_0_;
                @Child Add1Data next_;
                @Child IndirectCallData.InteropCallData callData_;
                @Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage add1_getBytesStorage__field1_;
                @Child PythonBufferAcquireLibrary bufferAcquireLib_;
                @Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile add1_create__field2_;

                Add1Data(Add1Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Gives the static field updaters access to this class's private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * The single add2 cache entry. It has the same inlined helper fields as Add1Data but
             * no acquire library and no link, because its library is uncached.
             */
            @GeneratedBy(BytesCommonBuiltins.ConcatNode.class)
            @DenyReplace
            private static final class Add2Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Serves as the inlined helpers' state for add2, using the same bit ranges as
                 * add1_state_0_.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int add2_state_0_;
                @Child IndirectCallData.InteropCallData callData_;
                @Child @InlineSupport.UnsafeAccessedField private BytesNodes.GetNativeBytesStorage add2_getBytesStorage__field1_;
                @Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile add2_create__field2_;

                Add2Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }
    }
}
