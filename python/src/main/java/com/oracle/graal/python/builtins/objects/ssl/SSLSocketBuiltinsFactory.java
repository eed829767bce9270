/*
 * Supplies the node classes behind twenty SSL socket builtins, each built by its own singleton
 * NodeFactory and listed by getFactories. Every node checks that its first argument is a
 * PSSLSocket and forwards to a method of the matching SSLSocketBuiltins node; any other value
 * throws UnsupportedSpecializationException after invalidating compiled code. The read and write
 * nodes keep a bit-field state and a lock-free chain of up to three cached buffer-library entries,
 * and switch to an uncached variant once that chain is full. The version, owner and session nodes
 * record which of their cases has run. The two LibraryFactory fields at the bottom serve the read
 * and write nodes.
 */
package com.oracle.graal.python.builtins.objects.ssl;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.CipherNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.CompressionNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.ContextNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.DoHandshakeNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.GetChannelBinding;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.GetPeerCertNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.GetUnverifiedChainNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.GetVerifiedChainNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.OwnerNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.PendingNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.ReadNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.SelectedAlpnProtocol;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.ServerHostnameNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.ServerSideNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.SessionNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.SessionReusedNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.SharedCiphers;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.ShutdownNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.VersionNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLSocketBuiltins.WriteNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.IndirectCallData.InteropCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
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
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.FromJavaStringNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one nested factory per SSL socket builtin. getFactories is the only public entry point,
 * and the two library factories at the end are shared by ReadNodeGen and WriteNodeGen.
 */
@GeneratedBy(SSLSocketBuiltins.class)
public final class SSLSocketBuiltinsFactory {

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.ReadNode.class)
    static final class ReadNodeFactory implements NodeFactory<ReadNode> {

        /**
         * Created once when the class is initialized and handed out by getInstance. The private
         * constructor below prevents any other instance.
         */
        private static final ReadNodeFactory READ_NODE_FACTORY_INSTANCE = new ReadNodeFactory();

        private ReadNodeFactory() {
        }

        /**
         * Reports the abstract ReadNode type rather than ReadNodeGen, so code that inspects the
         * factory sees the builtin's declared class.
         */
        @Override
        public Class<ReadNode> getNodeClass() {
            return ReadNode.class;
        }

        /**
         * Has one Node entry for each value argument of executeWithoutClinic: the socket, the size
         * and the buffer. The frame is not counted.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        /**
         * A single empty signature, matching create(), which takes no constructor arguments.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ReadNode createNode(Object... arguments) {
            // Only the empty argument list is accepted. createNode() returns a fresh ReadNodeGen,
            // while a call with one or more arguments throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<ReadNode> getInstance() {
            return READ_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static ReadNode create() {
            // Each call yields a node whose state_0_ is 0, so its first execution fails every
            // fast-path check and goes through executeAndSpecialize.
            return new ReadNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.ReadNode.class)
        static final class ReadNodeGen extends ReadNode {

            /**
             * Handle to state_0_ that lets inlined nodes own slices of the same int. Bits 0 to 2
             * mark the active cases: 0b1 is read, 0b10 is cached readInto and 0b100 is uncached
             * readInto. Bits 3 to 6 belong to the inlined SSL operation node and bit 7 to the
             * inlined raise node, so the case bits must stay within the low three.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * SSL operation node inlined into this node. It keeps four state bits starting at bit
             * 3 of state_0_ and stores its two children in the sslOperationNode_field fields
             * below. The same instance is passed to read and to both readInto cases.
             */
            private static final SSLOperationNode INLINED_SSL_OPERATION_NODE = SSLOperationNodeGen.inline(InlineTarget.create(SSLOperationNode.class,
                            STATE_0_UPDATER.subUpdater(3, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sslOperationNode_field1_", PConstructAndRaiseNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sslOperationNode_field2_", GilNode.class)));
            /**
             * Raise node inlined with one state bit at position 7. It keeps no child fields of its
             * own.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class,
                            STATE_0_UPDATER.subUpdater(7, 1)));
            /**
             * Atomic accessor for the head of the readInto cache chain. executeAndSpecialize reads
             * it with getVolatile and installs new heads only through compareAndSet.
             */
            static final ReferenceField<ReadInto0Data> READ_INTO0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readInto0_cache", ReadInto0Data.class);

            /**
             * The bit set described at STATE_0_UPDATER. Compiled code treats it as a constant, so
             * it may change only on the slow path, after invalidation.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Child storage that the inlined SSL operation node reaches through the field handles
             * given to its inline target. This node never reads these fields directly.
             */
            @Child @UnsafeAccessedField private PConstructAndRaiseNode sslOperationNode_field1_;
            @Child @UnsafeAccessedField private GilNode sslOperationNode_field2_;
            /**
             * Head of a chain of at most three ReadInto0Data entries, newest first. It is set to
             * null when the uncached readInto case takes over.
             */
            @Child @UnsafeAccessedField private ReadInto0Data readInto0_cache;
            /**
             * Call data for the uncached readInto case. It stays null until that case is first
             * chosen, and the fast path treats null as not ready.
             */
            @Child private InteropCallData readInto1_callData_;
            /**
             * Dispatched buffer access library for the uncached readInto case. It is published
             * after the call data and is likewise checked for null before use.
             */
            @Child private PythonBufferAccessLibrary readInto1_bufferLib_;

            private ReadNodeGen() {
            }

            /**
             * Tries the active cases in order: read, then cached readInto, then uncached readInto.
             * If none fits the arguments, control falls through to executeAndSpecialize. Unrolling
             * the loop over the cache chain is bounded because the chain never holds more than
             * three entries.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object socketObjectValue, Object sizeObjectValue, Object bufferObjectValue) {
                // Reads the field once into a local, so every check below sees one value even if
                // another thread updates state_0_ in between.
                int state_0 = state_0_;
                // Masks out bits 3 to 7, which belong to the inlined nodes. When no case bit is
                // set, all type checks are skipped and control goes straight to specialization.
                if ((state_0 & 0b111) != 0  /* is-active read || readInto */) {
                    if (socketObjectValue instanceof PSSLSocket) {
                        PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                        if (sizeObjectValue instanceof Integer) {
                            int sizeObjectValue_ = (int) sizeObjectValue;
                            // The plain read case applies only when the buffer is a PNone that
                            // passes the no-value guard, meaning the caller passed no buffer.
                            if ((state_0 & 0b1) != 0  /* is-active read */) {
                                if (bufferObjectValue instanceof PNone) {
                                    PNone bufferObjectValue_ = (PNone) bufferObjectValue;
                                    if (PGuards.isNoValue(bufferObjectValue_)) {
                                        return SSLSocketBuiltins.ReadNode.read(frameValue, socketObjectValue_, sizeObjectValue_, bufferObjectValue_, this, PythonLanguage.get(this), INLINED_SSL_OPERATION_NODE, INLINED_RAISE_NODE);
                                    }
                                }
                            }
                            // Both readInto cases require a buffer that fails the no-value guard.
                            // The cached chain is tried before the uncached case.
                            if ((state_0 & 0b110) != 0 /* is-active readInto (cached) || readInto (uncached) */) {
                                if ((state_0 & 0b10) != 0 /* is-active readInto (cached) */) {
                                    // Walks the chain newest first and uses the first entry whose
                                    // acquire library accepts this buffer. Entries that do not
                                    // accept are skipped and left in place.
                                    for (ReadInto0Data s3_ = readInto0_cache; s3_ != null; s3_ = s3_.next) {
                                        if (s3_.bufferAcquireLib.accepts(bufferObjectValue)) {
                                            // The no-value guard is tested after accepts, in the
                                            // same order used when an entry is created. An
                                            // accepted no-value buffer therefore moves on to the
                                            // next entry.
                                            if (!(PGuards.isNoValue(bufferObjectValue))) {
                                                return SSLSocketBuiltins.ReadNode.readInto(frameValue, socketObjectValue_, sizeObjectValue_, bufferObjectValue, this, s3_.callData, s3_.bufferAcquireLib, s3_.bufferLib, INLINED_SSL_OPERATION_NODE, INLINED_RAISE_NODE);
                                            }
                                        }
                                    }
                                }
                                // The uncached case needs both readInto1 fields to be non-null.
                                // Both are set only after executeAndSpecialize has inserted and
                                // published them.
                                if ((state_0 & 0b100) != 0 /* is-active readInto (uncached) */) {
                                    InteropCallData readInto1_callData__ = readInto1_callData_;
                                    if (readInto1_callData__ != null) {
                                        PythonBufferAccessLibrary readInto1_bufferLib__ = readInto1_bufferLib_;
                                        if (readInto1_bufferLib__ != null) {
                                            if (!(PGuards.isNoValue(bufferObjectValue))) {
                                                // Makes this node the encapsulating node for the
                                                // call, because the uncached acquire library has no
                                                // node of its own to report. The previous value is
                                                // restored in finally, even if readInto throws.
                                                Node prev_ = EncapsulatingNodeReference.getCurrent().set(this);
                                                try {
                                                    return SSLSocketBuiltins.ReadNode.readInto(frameValue, socketObjectValue_, sizeObjectValue_, bufferObjectValue, this, readInto1_callData__, PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached(), readInto1_bufferLib__, INLINED_SSL_OPERATION_NODE, INLINED_RAISE_NODE);
                                                } finally {
                                                    EncapsulatingNodeReference.getCurrent().set(prev_);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // No active case matched. Leaves compiled code and invalidates it, so that any
                // later compilation sees the state bit that executeAndSpecialize is about to set.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, socketObjectValue, sizeObjectValue, bufferObjectValue);
            }

            /**
             * Picks the first case whose guards hold, records it in state_0_ and then calls it.
             * The order is read (Integer size, no buffer), then the cached readInto chain while
             * uncached readInto is inactive, then uncached readInto. For example, a first call
             * with some buffer object sets bit 0b10 and adds one entry. Later calls with buffers
             * no entry accepts add more entries, up to three.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object socketObjectValue, Object sizeObjectValue, Object bufferObjectValue) {
                int state_0 = state_0_;
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    if (sizeObjectValue instanceof Integer) {
                        int sizeObjectValue_ = (int) sizeObjectValue;
                        {
                            // Both locals start unset, and each branch assigns what its own call
                            // needs before using it.
                            Node inliningTarget = null;
                            PythonLanguage language;
                            if (bufferObjectValue instanceof PNone) {
                                PNone bufferObjectValue_ = (PNone) bufferObjectValue;
                                if (PGuards.isNoValue(bufferObjectValue_)) {
                                    inliningTarget = this;
                                    language = PythonLanguage.get(this);
                                    // Sets the read bit before calling read, so a later call with
                                    // the same argument shape takes the fast path.
                                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active read */;
                                    return SSLSocketBuiltins.ReadNode.read(frameValue, socketObjectValue_, sizeObjectValue_, bufferObjectValue_, inliningTarget, language, INLINED_SSL_OPERATION_NODE, INLINED_RAISE_NODE);
                                }
                            }
                            // Once uncached readInto is active, this block is skipped: the cached
                            // chain is never searched or extended again.
                            if ((state_0 & 0b100) == 0  /* is-not-active readInto (uncached) */) {
                                // Retry loop for the lock-free insert. Each pass reloads the chain
                                // head and starts the search over if another thread replaced it.
                                while (true) {
                                    // Counts the entries inspected without a match. This is
                                    // compared against the limit of 3 below.
                                    int readInto0_bufferAcquireLib__shared_bufferlib__PythonBufferAccessLibrary_cacheCount = 0;
                                    ReadInto0Data s3_ = READ_INTO0_CACHE_UPDATER.getVolatile(this);
                                    // Keeps the head as it was read. It becomes the next link of a
                                    // new entry and the expected value for compareAndSet.
                                    ReadInto0Data s3_prev_ = s3_;
                                    while (s3_ != null) {
                                        // A match needs an accepting acquire library and a buffer
                                        // that fails the no-value guard. On a match s3_ stays
                                        // non-null and the loop ends.
                                        if (s3_.bufferAcquireLib.accepts(bufferObjectValue)) {
                                            if (!(PGuards.isNoValue(bufferObjectValue))) {
                                                inliningTarget = this;
                                                break;
                                            }
                                        }
                                        readInto0_bufferAcquireLib__shared_bufferlib__PythonBufferAccessLibrary_cacheCount++;
                                        s3_ = s3_.next;
                                    }
                                    // The chain ran out without a match. A new entry is made only
                                    // for a real buffer and only while fewer than three entries
                                    // were seen. For example, with three non-matching entries the
                                    // count is 3, so 3 < 3 fails, s3_ stays null and control moves
                                    // on to the uncached case.
                                    if (s3_ == null) {
                                        if (!(PGuards.isNoValue(bufferObjectValue))) {
                                            if (readInto0_bufferAcquireLib__shared_bufferlib__PythonBufferAccessLibrary_cacheCount < (3)) {
                                                // The new entry links to the previous head and is
                                                // adopted as a child of this node before its own
                                                // children are inserted into it.
                                                s3_ = insert(new ReadInto0Data(s3_prev_));
                                                inliningTarget = this;
                                                // Call data is created for this node and inserted
                                                // under the entry. The null check enforces that the
                                                // initializer never yields a default value.
                                                InteropCallData callData__ = s3_.insert((InteropCallData.createFor(this)));
                                                Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                                s3_.callData = callData__;
                                                // The acquire library is created for this particular
                                                // buffer object. Its accepts test later decides
                                                // which calls this entry serves.
                                                PythonBufferAcquireLibrary bufferAcquireLib__ = s3_.insert((PYTHON_BUFFER_ACQUIRE_LIBRARY_.create(bufferObjectValue)));
                                                Objects.requireNonNull(bufferAcquireLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                                s3_.bufferAcquireLib = bufferAcquireLib__;
                                                // The access library is a dispatched one with a
                                                // limit of 1. It is not tied to this buffer, so it
                                                // is created without a receiver.
                                                PythonBufferAccessLibrary bufferLib__ = s3_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1)));
                                                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                                s3_.bufferLib = bufferLib__;
                                                // Publishes the entry only if the head still equals
                                                // the one read at the start of this pass. If not,
                                                // the new entry is discarded and the whole search
                                                // repeats against the fresh head.
                                                if (!READ_INTO0_CACHE_UPDATER.compareAndSet(this, s3_prev_, s3_)) {
                                                    // another thread changed the cache, retry
                                                    continue;
                                                }
                                                // The cached-case bit is set only after the entry is
                                                // visible in the chain, so the fast path never finds
                                                // the bit without an entry behind it.
                                                this.state_0_ = state_0 = state_0 | 0b10 /* add-active readInto (cached) */;
                                            }
                                        }
                                    }
                                    // Reached both for an existing match and for a freshly
                                    // inserted entry. The state is written only when the cached
                                    // bit was not yet set, which avoids a needless store.
                                    if (s3_ != null) {
                                        int state_0_previous = state_0;
                                        state_0 = state_0 | 0b10 /* add-active readInto (cached) */;
                                        if (state_0_previous != state_0) {
                                            this.state_0_ = state_0;
                                        }
                                        // inliningTarget is this node here, because the inlined
                                        // SSL operation and raise nodes keep their state in this
                                        // node's state_0_.
                                        return SSLSocketBuiltins.ReadNode.readInto(frameValue, socketObjectValue_, sizeObjectValue_, bufferObjectValue, inliningTarget, s3_.callData, s3_.bufferAcquireLib, s3_.bufferLib, INLINED_SSL_OPERATION_NODE, INLINED_RAISE_NODE);
                                    }
                                    // No matching entry and no room left, or a no-value buffer.
                                    // Leaves the retry loop and falls back to the uncached case.
                                    break;
                                }
                            }
                            {
                                // The acquire library for this case is the shared uncached
                                // instance, so no receiver-specific child is kept.
                                PythonBufferAcquireLibrary bufferAcquireLib_ = null;
                                // Sets the encapsulating node for the same reason as in the fast
                                // path, and restores the previous one in finally.
                                Node prev_ = EncapsulatingNodeReference.getCurrent().set(this);
                                try {
                                    // A buffer that passes the no-value guard skips this case and,
                                    // by reaching the end of the method, raises
                                    // UnsupportedSpecializationException.
                                    if (!(PGuards.isNoValue(bufferObjectValue))) {
                                        inliningTarget = this;
                                        // Inserts the call data as a direct child and publishes it
                                        // after a store-store fence. A thread that sees the field
                                        // non-null therefore also sees a fully initialized node.
                                        InteropCallData callData__ = insert((InteropCallData.createFor(this)));
                                        Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        VarHandle.storeStoreFence();
                                        this.readInto1_callData_ = (callData__);
                                        bufferAcquireLib_ = (PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached());
                                        // Same insert, fence and publish order for the dispatched
                                        // access library, which the fast path also checks for
                                        // null.
                                        PythonBufferAccessLibrary bufferLib__ = insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1)));
                                        Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        VarHandle.storeStoreFence();
                                        this.readInto1_bufferLib_ = (bufferLib__);
                                        // Drops the whole cached chain. From here on only the
                                        // uncached case serves buffers, which keeps the number of
                                        // receiver-specific library nodes bounded.
                                        this.readInto0_cache = null;
                                        // Swaps the cached bit for the uncached bit in one store,
                                        // since 0xfffffffd clears only bit 1. For example, 0b011
                                        // becomes (0b011 & 0xfffffffd) | 0b100 = 0b101, leaving
                                        // read active and bits 3 to 7 untouched.
                                        this.state_0_ = state_0 = (state_0 & 0xfffffffd /* remove-active readInto (cached) */) | 0b100 /* add-active readInto (uncached) */;
                                        return SSLSocketBuiltins.ReadNode.readInto(frameValue, socketObjectValue_, sizeObjectValue_, bufferObjectValue, inliningTarget, callData__, bufferAcquireLib_, bufferLib__, INLINED_SSL_OPERATION_NODE, INLINED_RAISE_NODE);
                                    }
                                } finally {
                                    EncapsulatingNodeReference.getCurrent().set(prev_);
                                }
                            }
                        }
                    }
                }
                // Reached when the socket is not a PSSLSocket, the size is not an Integer, or no
                // case's guards fit the buffer. The exception carries all three arguments.
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue, sizeObjectValue, bufferObjectValue});
            }

            /**
             * One entry of the readInto cache chain. As a Node it is inserted into the tree so
             * that its library children are adopted, and DenyReplace keeps the tree from replacing
             * it.
             */
            @DenyReplace
            @GeneratedBy(SSLSocketBuiltins.ReadNode.class)
            private static final class ReadInto0Data extends Node implements SpecializationDataNode {

                /**
                 * Link to the entry that was newest before this one, or null at the end of the
                 * chain. It is set only by the constructor.
                 */
                @Child ReadInto0Data next;
                /**
                 * This and the two library fields are filled in by executeAndSpecialize before the
                 * entry is published, so the fast path reads them without null checks.
                 */
                @Child InteropCallData callData;
                @Child PythonBufferAcquireLibrary bufferAcquireLib;
                @Child PythonBufferAccessLibrary bufferLib;

                ReadInto0Data(ReadInto0Data next) {
                    this.next = next;
                }
            }
        }
    }

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.WriteNode.class)
    static final class WriteNodeFactory implements NodeFactory<WriteNode> {

        /**
         * Single shared instance returned by getInstance.
         */
        private static final WriteNodeFactory WRITE_NODE_FACTORY_INSTANCE = new WriteNodeFactory();

        private WriteNodeFactory() {
        }

        @Override
        public Class<WriteNode> getNodeClass() {
            // Exposes the abstract WriteNode type for introspection rather than WriteNodeGen.
            return WriteNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two value arguments reach executeWithoutClinic: the socket and the buffer.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public WriteNode createNode(Object... arguments) {
            // Accepts only an empty argument list. Any argument makes it throw
            // IllegalArgumentException instead of building a node.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<WriteNode> getInstance() {
            return WRITE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static WriteNode create() {
            // A new node starts with state_0_ at 0 and an empty cache chain, so its first call is
            // handled by executeAndSpecialize.
            return new WriteNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.WriteNode.class)
        static final class WriteNodeGen extends WriteNode {

            /**
             * State handle over the write0_state_0_ field inside Write0Data, not over this node.
             * Each cached entry keeps its own SSL operation node state.
             */
            private static final InlineSupport.StateField WRITE0_WRITE_NODE_WRITE0_STATE_0_UPDATER = InlineSupport.StateField.create(Write0Data.lookup(), "write0_state_0_");
            /**
             * SSL operation node inlined into every Write0Data entry. It keeps four state bits
             * from bit 0 of write0_state_0_ and its children in that entry's fields, so the
             * matching entry must be passed as the inlining target.
             */
            private static final SSLOperationNode INLINED_WRITE0_SSL_OPERATION_NODE = SSLOperationNodeGen.inline(InlineTarget.create(SSLOperationNode.class,
                            WRITE0_WRITE_NODE_WRITE0_STATE_0_UPDATER.subUpdater(0, 4),
                            InlineSupport.ReferenceField.create(Write0Data.lookup(), "write0_sslOperationNode__field1_", PConstructAndRaiseNode.class),
                            InlineSupport.ReferenceField.create(Write0Data.lookup(), "write0_sslOperationNode__field2_", GilNode.class)));
            /**
             * Handle over this node's own state_0_. Bit 0 marks cached write and bit 1 uncached
             * write, while bits 2 to 5 belong to the SSL operation node of the uncached case.
             */
            private static final InlineSupport.StateField STATE_0_WriteNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * SSL operation node used only by the uncached case. Its children sit in this node's
             * write1 fields.
             */
            private static final SSLOperationNode INLINED_WRITE1_SSL_OPERATION_NODE = SSLOperationNodeGen.inline(InlineTarget.create(SSLOperationNode.class,
                            STATE_0_WriteNode_UPDATER.subUpdater(2, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "write1_sslOperationNode__field1_", PConstructAndRaiseNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "write1_sslOperationNode__field2_", GilNode.class)));
            /**
             * Atomic accessor for the head of the write cache chain, used for volatile reads and
             * compareAndSet inserts.
             */
            static final ReferenceField<WriteNodeGen.Write0Data> WRITE0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "write0_cache", WriteNodeGen.Write0Data.class);

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Chain of at most three Write0Data entries, newest first. It is set to null once
             * uncached write is chosen.
             */
            @Child @UnsafeAccessedField private WriteNodeGen.Write0Data write0_cache;
            /**
             * Call data for uncached write. The fast path treats a null value as not yet
             * specialized.
             */
            @Child private InteropCallData write1_callData_;
            @Child @UnsafeAccessedField private PConstructAndRaiseNode write1_sslOperationNode__field1_;
            @Child @UnsafeAccessedField private GilNode write1_sslOperationNode__field2_;

            private WriteNodeGen() {
            }

            /**
             * Tries the cached entries whose access library accepts the buffer, then the uncached
             * case. Unlike readInto there is no no-value guard, so any buffer paired with a
             * PSSLSocket reaches one of the two.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            @ExplodeLoop
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object socketObjectValue, Object bufferObjectValue) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0  /* is-active write (cached) || write (uncached) */) {
                    if (socketObjectValue instanceof PSSLSocket) {
                        PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                        if ((state_0 & 0b1) != 0 /* is-active write (cached) */) {
                            // Each matching entry is passed as the node argument, because its SSL
                            // operation state and children live in that entry.
                            for (WriteNodeGen.Write0Data s0_ = this.write0_cache; s0_ != null; s0_ = s0_.next) {
                                if (s0_.bufferLib.accepts(bufferObjectValue)) {
                                    return SSLSocketBuiltins.WriteNode.write(frameValue, socketObjectValue_, bufferObjectValue, s0_, s0_.callData, s0_.bufferLib, INLINED_WRITE0_SSL_OPERATION_NODE);
                                }
                            }
                        }
                        // The uncached case needs only published call data. It uses the shared
                        // uncached access library.
                        if ((state_0 & 0b10) != 0 /* is-active write (uncached) */) {
                            InteropCallData write1_callData__ = write1_callData_;
                            if (write1_callData__ != null) {
                                // Registers this node as the encapsulating node while the uncached
                                // library runs, and restores the previous one afterwards.
                                Node prev_ = EncapsulatingNodeReference.getCurrent().set(this);
                                try {
                                    return SSLSocketBuiltins.WriteNode.write(frameValue, socketObjectValue_, bufferObjectValue, this, write1_callData__, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(), INLINED_WRITE1_SSL_OPERATION_NODE);
                                } finally {
                                    EncapsulatingNodeReference.getCurrent().set(prev_);
                                }
                            }
                        }
                    }
                }
                // Invalidates compiled code before the slow path changes state_0_, which compiled
                // code treats as a constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, socketObjectValue, bufferObjectValue);
            }

            /**
             * Selects cached write while the uncached case is inactive and a chain entry fits or
             * can still be added, and otherwise switches to uncached write. For example, a fourth
             * kind of buffer that no entry accepts causes the switch and drops the three cached
             * entries.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object socketObjectValue, Object bufferObjectValue) {
                int state_0 = state_0_;
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    {
                        Node inliningTarget = null;
                        // Once uncached write is active, the chain is neither searched nor
                        // extended.
                        if ((state_0 & 0b10) == 0  /* is-not-active write (uncached) */) {
                            // Lock-free retry loop. A failed compareAndSet sends control back here
                            // to reload the head and search again.
                            while (true) {
                                int write0_bufferlib__shared_bufferlib__PythonBufferAccessLibrary_cacheCount = 0;
                                // Reads the head with volatile semantics, so entries published by
                                // other threads are seen fully built.
                                WriteNodeGen.Write0Data s0_ = WRITE0_CACHE_UPDATER.getVolatile(this);
                                WriteNodeGen.Write0Data s0_prev_ = s0_;
                                while (s0_ != null) {
                                    if (s0_.bufferLib.accepts(bufferObjectValue)) {
                                        // The inlining target is the matched entry, not this node,
                                        // because the entry owns the inlined SSL operation node's
                                        // fields.
                                        inliningTarget = s0_;
                                        break;
                                    }
                                    write0_bufferlib__shared_bufferlib__PythonBufferAccessLibrary_cacheCount++;
                                    s0_ = s0_.next;
                                }
                                if (s0_ == null) {
                                    // A new entry is added only while fewer than three were
                                    // inspected. With three entries and no match the count is 3,
                                    // s0_ stays null and control goes to the uncached case.
                                    if (write0_bufferlib__shared_bufferlib__PythonBufferAccessLibrary_cacheCount < (3)) {
                                        // The new entry links to the head read at the start of
                                        // this pass and is adopted under this node.
                                        s0_ = insert(new WriteNodeGen.Write0Data(s0_prev_));
                                        inliningTarget = s0_;
                                        // Call data is created for the entry itself rather than
                                        // this node, which matches the entry acting as inlining
                                        // target.
                                        InteropCallData callData__ = s0_.insert((InteropCallData.createFor(s0_)));
                                        Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s0_.callData = callData__;
                                        // The access library is created for this buffer object,
                                        // and its accepts test picks this entry on later calls.
                                        PythonBufferAccessLibrary bufferLib__ = s0_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.create(bufferObjectValue)));
                                        Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        s0_.bufferLib = bufferLib__;
                                        // Installs the entry only if the head is unchanged.
                                        // Otherwise the entry is discarded and the search
                                        // restarts.
                                        if (!WRITE0_CACHE_UPDATER.compareAndSet(this, s0_prev_, s0_)) {
                                            // another thread changed the cache, retry
                                            continue;
                                        }
                                        // Marks cached write active only after the entry is
                                        // visible in the chain.
                                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active write (cached) */;
                                    }
                                }
                                // Shared by both the found and the new-entry paths. state_0_ is
                                // written only when bit 0 was not already set.
                                if (s0_ != null) {
                                    int state_0_previous = state_0;
                                    state_0 = state_0 | 0b1 /* add-active write (cached) */;
                                    if (state_0_previous != state_0) {
                                        this.state_0_ = state_0;
                                    }
                                    return SSLSocketBuiltins.WriteNode.write(frameValue, socketObjectValue_, bufferObjectValue, inliningTarget, s0_.callData, s0_.bufferLib, INLINED_WRITE0_SSL_OPERATION_NODE);
                                }
                                // No entry fits and the chain is full, so control moves to the
                                // uncached case.
                                break;
                            }
                        }
                        {
                            // The uncached case uses the shared uncached access library instead of
                            // a per-buffer one, so it accepts any buffer.
                            PythonBufferAccessLibrary bufferLib_ = null;
                            Node prev_ = EncapsulatingNodeReference.getCurrent().set(this);
                            try {
                                inliningTarget = this;
                                // Call data is inserted as a child of this node and published
                                // after a store-store fence, so readers that see the field
                                // non-null see it initialized.
                                InteropCallData callData__ = insert((InteropCallData.createFor(this)));
                                Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.write1_callData_ = (callData__);
                                bufferLib_ = (PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached());
                                // Drops the cached chain, so cached entries no longer hold
                                // receiver-specific libraries once uncached write serves all
                                // buffers.
                                this.write0_cache = null;
                                // 0xfffffffe clears only bit 0. For example, 0b01 becomes (0b01 &
                                // 0xfffffffe) | 0b10 = 0b10, and the SSL operation bits 2 to 5 are
                                // kept.
                                this.state_0_ = state_0 = (state_0 & 0xfffffffe /* remove-active write (cached) */) | 0b10 /* add-active write (uncached) */;
                                return SSLSocketBuiltins.WriteNode.write(frameValue, socketObjectValue_, bufferObjectValue, inliningTarget, callData__, bufferLib_, INLINED_WRITE1_SSL_OPERATION_NODE);
                            } finally {
                                EncapsulatingNodeReference.getCurrent().set(prev_);
                            }
                        }
                    }
                }
                // Only a socket that is not a PSSLSocket reaches this point, because the uncached
                // case has no guard on the buffer.
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue, bufferObjectValue});
            }

            /**
             * Cache entry for cached write. Besides its libraries it hosts a whole inlined SSL
             * operation node, so each entry carries its own state and children.
             */
            @DenyReplace
            @GeneratedBy(SSLSocketBuiltins.WriteNode.class)
            private static final class Write0Data extends Node implements SpecializationDataNode {

                /**
                 * Previous head of the chain when this entry was made, or null. It is set only by
                 * the constructor.
                 */
                @Child WriteNodeGen.Write0Data next;
                /**
                 * Four state bits, starting at bit 0, for this entry's inlined SSL operation node.
                 * They are reached through WRITE0_WRITE_NODE_WRITE0_STATE_0_UPDATER.
                 */
                @CompilationFinal @UnsafeAccessedField private int write0_state_0_;
                /**
                 * Filled in by executeAndSpecialize before the entry is published, and read
                 * without null checks on the fast path.
                 */
                @Child InteropCallData callData;
                @Child PythonBufferAccessLibrary bufferLib;
                /**
                 * Children of the entry's inlined SSL operation node, reached only through the
                 * field handles built from lookup().
                 */
                @Child @UnsafeAccessedField private PConstructAndRaiseNode write0_sslOperationNode__field1_;
                @Child @UnsafeAccessedField private GilNode write0_sslOperationNode__field2_;

                Write0Data(WriteNodeGen.Write0Data next) {
                    this.next = next;
                }

                /**
                 * Gives WriteNodeGen a lookup with access to this class's private fields. The
                 * static field handles need it for write0_state_0_ and the two SSL operation
                 * fields.
                 */
                private static MethodHandles.Lookup lookup() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.DoHandshakeNode.class)
    static final class DoHandshakeNodeFactory implements NodeFactory<DoHandshakeNode> {

        /**
         * Single shared instance returned by getInstance.
         */
        private static final DoHandshakeNodeFactory DO_HANDSHAKE_NODE_FACTORY_INSTANCE = new DoHandshakeNodeFactory();

        private DoHandshakeNodeFactory() {
        }

        @Override
        public Class<DoHandshakeNode> getNodeClass() {
            return DoHandshakeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One value argument, the socket.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public DoHandshakeNode createNode(Object... arguments) {
            // Only the empty argument list is supported. Anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<DoHandshakeNode> getInstance() {
            return DO_HANDSHAKE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static DoHandshakeNode create() {
            // Builds a node with no case bits to track, because this builtin has a single case.
            return new DoHandshakeNodeFactory.DoHandshakeNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.DoHandshakeNode.class)
        static final class DoHandshakeNodeGen extends DoHandshakeNode {

            /**
             * Bit 0 of state_0_ belongs to the lazy construct-and-raise node and bits 1 to 4 to
             * the SSL operation node. No bits mark cases, since there is only one.
             */
            private static final InlineSupport.StateField STATE_0_DoHandshakeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Construct-and-raise node inlined lazily with one state bit. Its single child is
             * stored in constructAndRaiseNode__field1_.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            STATE_0_DoHandshakeNode_UPDATER.subUpdater(0, 1),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
            /**
             * SSL operation node inlined with four state bits from bit 1 and two child fields of
             * this node.
             */
            private static final SSLOperationNode INLINED_SSL_OPERATION_NODE = SSLOperationNodeGen.inline(InlineTarget.create(SSLOperationNode.class,
                            STATE_0_DoHandshakeNode_UPDATER.subUpdater(1, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sslOperationNode__field1_", PConstructAndRaiseNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sslOperationNode__field2_", GilNode.class)));

            /**
             * Holds only the inlined nodes' bits. Nothing in this class reads it directly.
             */
            @CompilationFinal
            @UnsafeAccessedField
            private int state_0_;
            /**
             * Child slot that the inlined lazy construct-and-raise node fills through its field
             * handle.
             */
            @Child
            @UnsafeAccessedField
            private PConstructAndRaiseNode constructAndRaiseNode__field1_;
            /**
             * These two slots belong to the inlined SSL operation node and are reached only
             * through its field handles.
             */
            @Child
            @UnsafeAccessedField
            private PConstructAndRaiseNode sslOperationNode__field1_;
            @Child
            @UnsafeAccessedField
            private GilNode sslOperationNode__field2_;

            private DoHandshakeNodeGen() {
            }

            /**
             * Any PSSLSocket goes straight to doHandshake, with this node as inlining target for
             * both inlined nodes. Any other value raises after invalidating compiled code.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object socketObjectValue) {
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    return doHandshake(frameValue, socketObjectValue_, this, INLINED_CONSTRUCT_AND_RAISE_NODE, INLINED_SSL_OPERATION_NODE);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue});
            }
        }

    }

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.ShutdownNode.class)
    static final class ShutdownNodeFactory implements NodeFactory<ShutdownNode> {

        /**
         * Single shared instance returned by getInstance.
         */
        private static final ShutdownNodeFactory SHUTDOWN_NODE_FACTORY_INSTANCE = new ShutdownNodeFactory();

        private ShutdownNodeFactory() {
        }

        @Override
        public Class<ShutdownNode> getNodeClass() {
            return ShutdownNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One value argument, the socket.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ShutdownNode createNode(Object... arguments) {
            // Only the empty argument list is supported. Any other arguments throw
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<ShutdownNode> getInstance() {
            return SHUTDOWN_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static ShutdownNode create() {
            return new ShutdownNodeFactory.ShutdownNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.ShutdownNode.class)
        static final class ShutdownNodeGen extends ShutdownNode {

            /**
             * All of state_0_ used here belongs to the inlined SSL operation node, in four bits
             * from bit 0. The node itself has only one case.
             */
            private static final InlineSupport.StateField STATE_0_ShutdownNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * SSL operation node inlined into this node, with its children held in the two
             * sslOperationNode fields below.
             */
            private static final SSLOperationNode INLINED_SSL_OPERATION_NODE = SSLOperationNodeGen.inline(InlineTarget.create(SSLOperationNode.class,
                            STATE_0_ShutdownNode_UPDATER.subUpdater(0, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sslOperationNode__field1_", PConstructAndRaiseNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sslOperationNode__field2_", GilNode.class)));

            /**
             * Bits of the inlined SSL operation node only. This class never tests them itself.
             */
            @CompilationFinal
            @UnsafeAccessedField
            private int state_0_;
            @Child
            @UnsafeAccessedField
            private PConstructAndRaiseNode sslOperationNode__field1_;
            @Child
            @UnsafeAccessedField
            private GilNode sslOperationNode__field2_;

            private ShutdownNodeGen() {
            }

            /**
             * Calls shutdown for any PSSLSocket, passing this node as inlining target. Any other
             * value raises UnsupportedSpecializationException.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object socketObjectValue) {
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    return shutdown(frameValue, socketObjectValue_, this, INLINED_SSL_OPERATION_NODE);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue});
            }
        }
    }

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.ContextNode.class)
    static final class ContextNodeFactory implements NodeFactory<ContextNode> {

        /**
         * Single shared instance returned by getInstance.
         */
        private static final ContextNodeFactory CONTEXT_NODE_FACTORY_INSTANCE = new ContextNodeFactory();

        private ContextNodeFactory() {
        }

        @Override
        public Class<ContextNode> getNodeClass() {
            return ContextNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One value argument, the socket.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ContextNode createNode(Object... arguments) {
            // Accepts no constructor arguments. Passing any makes it throw
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<ContextNode> getInstance() {
            return CONTEXT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static ContextNode create() {
            // The node keeps no state or children, so a new instance needs no setup.
            return new ContextNodeFactory.ContextNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.ContextNode.class)
        static final class ContextNodeGen extends ContextNode {

            private ContextNodeGen() {
            }

            /**
             * Returns what getContext yields for a PSSLSocket and raises for anything else. There
             * is no specialization state to update.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object socketObjectValue) {
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    return SSLSocketBuiltins.ContextNode.getContext(socketObjectValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue});
            }
        }
    }

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.ServerSideNode.class)
    static final class ServerSideNodeFactory implements NodeFactory<ServerSideNode> {

        /**
         * Single shared instance returned by getInstance.
         */
        private static final ServerSideNodeFactory SERVER_SIDE_NODE_FACTORY_INSTANCE = new ServerSideNodeFactory();

        private ServerSideNodeFactory() {
        }

        @Override
        public Class<ServerSideNode> getNodeClass() {
            return ServerSideNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One value argument, the socket.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ServerSideNode createNode(Object... arguments) {
            // Supports only the empty argument list. Other calls throw IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<ServerSideNode> getInstance() {
            return SERVER_SIDE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static ServerSideNode create() {
            // A stateless node; every instance behaves the same from its first call.
            return new ServerSideNodeFactory.ServerSideNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.ServerSideNode.class)
        static final class ServerSideNodeGen extends ServerSideNode {

            private ServerSideNodeGen() {
            }

            /**
             * Forwards any PSSLSocket to ServerSideNode.get and raises for other values, without
             * keeping specialization state.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object socketObjectValue) {
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    return SSLSocketBuiltins.ServerSideNode.get(socketObjectValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue});
            }
        }
    }

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.ServerHostnameNode.class)
    static final class ServerHostnameNodeFactory implements NodeFactory<ServerHostnameNode> {

        /**
         * Single shared instance returned by getInstance.
         */
        private static final ServerHostnameNodeFactory SERVER_HOSTNAME_NODE_FACTORY_INSTANCE = new ServerHostnameNodeFactory();

        private ServerHostnameNodeFactory() {
        }

        @Override
        public Class<ServerHostnameNode> getNodeClass() {
            return ServerHostnameNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One value argument, the socket.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ServerHostnameNode createNode(Object... arguments) {
            // Only a call with no arguments builds a node. Other calls throw
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<ServerHostnameNode> getInstance() {
            return SERVER_HOSTNAME_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static ServerHostnameNode create() {
            // A stateless node, returned ready to use.
            return new ServerHostnameNodeFactory.ServerHostnameNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.ServerHostnameNode.class)
        static final class ServerHostnameNodeGen extends ServerHostnameNode {

            private ServerHostnameNodeGen() {
            }

            /**
             * A PSSLSocket is passed to ServerHostnameNode.get. Anything else invalidates compiled
             * code and raises.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object socketObjectValue) {
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    return SSLSocketBuiltins.ServerHostnameNode.get(socketObjectValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue});
            }
        }
    }

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.VersionNode.class)
    static final class VersionNodeFactory implements NodeFactory<VersionNode> {

        /**
         * Single shared instance returned by getInstance.
         */
        private static final VersionNodeFactory VERSION_NODE_FACTORY_INSTANCE = new VersionNodeFactory();

        private VersionNodeFactory() {
        }

        @Override
        public Class<VersionNode> getNodeClass() {
            return VersionNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One value argument, the socket.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public VersionNode createNode(Object... arguments) {
            // Supports only the empty argument list and throws IllegalArgumentException otherwise.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<VersionNode> getInstance() {
            return VERSION_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static VersionNode create() {
            // The new node has state_0_ at 0 and no string node, so its first call goes through
            // executeAndSpecialize.
            return new VersionNodeFactory.VersionNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.VersionNode.class)
        static final class VersionNodeGen extends VersionNode {

            /**
             * Non-zero once getVersion has been selected and fromJavaStringNode_ published. Bit 0
             * is the only bit used.
             */
            @CompilationFinal private int state_0_;
            /**
             * String conversion node handed to getVersion. It is null until the first call with a
             * PSSLSocket.
             */
            @Child private FromJavaStringNode fromJavaStringNode_;

            private VersionNodeGen() {
            }

            /**
             * Takes the fast path only when the state bit is set, the socket is a PSSLSocket and
             * the child is non-null. Every other combination falls back to specialization.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object socketObjectValue) {
                int state_0 = state_0_;
                if (state_0 != 0  /* is-active getVersion(PSSLSocket, FromJavaStringNode) */) {
                    if (socketObjectValue instanceof PSSLSocket) {
                        PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                        FromJavaStringNode fromJavaStringNode__ = this.fromJavaStringNode_;
                        if (fromJavaStringNode__ != null) {
                            return SSLSocketBuiltins.VersionNode.getVersion(socketObjectValue_, fromJavaStringNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(socketObjectValue);
            }

            /**
             * Creates and inserts the string conversion node, publishes it after a store-store
             * fence, then sets bit 0, so a reader that sees the bit also finds the child. A value
             * that is not a PSSLSocket skips all of this and raises.
             */
            private Object executeAndSpecialize(Object socketObjectValue) {
                int state_0 = state_0_;
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    FromJavaStringNode fromJavaStringNode__ = insert((FromJavaStringNode.create()));
                    Objects.requireNonNull(fromJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.fromJavaStringNode_ = fromJavaStringNode__;
                    state_0 = state_0 | 0b1 /* add-active getVersion(PSSLSocket, FromJavaStringNode) */;
                    state_0_ = state_0;
                    return SSLSocketBuiltins.VersionNode.getVersion(socketObjectValue_, fromJavaStringNode__);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue});
            }
        }
    }

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.PendingNode.class)
    static final class PendingNodeFactory implements NodeFactory<PendingNode> {

        /**
         * Single shared instance returned by getInstance.
         */
        private static final PendingNodeFactory PENDING_NODE_FACTORY_INSTANCE = new PendingNodeFactory();

        private PendingNodeFactory() {
        }

        @Override
        public Class<PendingNode> getNodeClass() {
            return PendingNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One value argument, the socket.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public PendingNode createNode(Object... arguments) {
            // Accepts no constructor arguments. Any others throw IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<PendingNode> getInstance() {
            return PENDING_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static PendingNode create() {
            // A stateless node with nothing to initialize.
            return new PendingNodeFactory.PendingNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.PendingNode.class)
        static final class PendingNodeGen extends PendingNode {

            private PendingNodeGen() {
            }

            /**
             * Passes any PSSLSocket to getPending. Other values invalidate compiled code and
             * raise.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object socketObjectValue) {
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    return SSLSocketBuiltins.PendingNode.getPending(socketObjectValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue});
            }
        }
    }

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.OwnerNode.class)
    static final class OwnerNodeFactory implements NodeFactory<OwnerNode> {

        /**
         * Single shared instance returned by getInstance.
         */
        private static final OwnerNodeFactory OWNER_NODE_FACTORY_INSTANCE = new OwnerNodeFactory();

        private OwnerNodeFactory() {
        }

        @Override
        public Class<OwnerNode> getNodeClass() {
            return OwnerNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two value arguments: the socket and the optional new value.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public OwnerNode createNode(Object... arguments) {
            // Only the empty argument list is supported. Any other call throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<OwnerNode> getInstance() {
            return OWNER_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static OwnerNode create() {
            // The new node starts with no case bits set, so its first call is specialized.
            return new OwnerNodeFactory.OwnerNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.OwnerNode.class)
        static final class OwnerNodeGen extends OwnerNode {

            /**
             * Bit 0 marks get, used when no value is passed, and bit 1 marks set, used when a
             * value is passed. Both may be set together.
             */
            @CompilationFinal private int state_0_;

            private OwnerNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object socketObjectValue, Object valueObjectValue) {
                // Reads the state once. A zero value means neither case has run yet, so all checks
                // are skipped.
                int state_0 = state_0_;
                if (state_0 != 0  /* is-active get(PSSLSocket, Object) || set(PSSLSocket, Object) */) {
                    if (socketObjectValue instanceof PSSLSocket) {
                        PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                        if ((state_0 & 0b1) != 0  /* is-active get(PSSLSocket, Object) */) {
                            // The no-value guard decides between reading and writing the owner,
                            // since both share one execute signature.
                            if (PGuards.isNoValue(valueObjectValue)) {
                                return SSLSocketBuiltins.OwnerNode.get(socketObjectValue_, valueObjectValue);
                            }
                        }
                        // The set case is tried only when its bit is set and a real value was
                        // supplied. Otherwise control falls through to specialization.
                        if ((state_0 & 0b10) != 0  /* is-active set(PSSLSocket, Object) */) {
                            if (!(PGuards.isNoValue(valueObjectValue))) {
                                return SSLSocketBuiltins.OwnerNode.set(socketObjectValue_, valueObjectValue);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(socketObjectValue, valueObjectValue);
            }

            /**
             * The two guards are complements, so any PSSLSocket selects exactly one case and
             * records its bit. For example, reading the owner first sets 0b01, and a later
             * assignment adds 0b10, giving 0b11.
             */
            private Object executeAndSpecialize(Object socketObjectValue, Object valueObjectValue) {
                int state_0 = state_0_;
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    if (PGuards.isNoValue(valueObjectValue)) {
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active get(PSSLSocket, Object) */;
                        return SSLSocketBuiltins.OwnerNode.get(socketObjectValue_, valueObjectValue);
                    }
                    if (!(PGuards.isNoValue(valueObjectValue))) {
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active set(PSSLSocket, Object) */;
                        return SSLSocketBuiltins.OwnerNode.set(socketObjectValue_, valueObjectValue);
                    }
                }
                // Only a socket that is not a PSSLSocket reaches here, because the two guards
                // cover every value.
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue, valueObjectValue});
            }
        }
    }

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.SessionNode.class)
    static final class SessionNodeFactory implements NodeFactory<SessionNode> {

        /**
         * Single shared instance returned by getInstance.
         */
        private static final SessionNodeFactory SESSION_NODE_FACTORY_INSTANCE = new SessionNodeFactory();

        private SessionNodeFactory() {
        }

        @Override
        public Class<SessionNode> getNodeClass() {
            return SessionNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two value arguments: the socket and the optional session value.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public SessionNode createNode(Object... arguments) {
            // Only a call without arguments builds a node. Otherwise it throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<SessionNode> getInstance() {
            return SESSION_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static SessionNode create() {
            // Starts with no case bits set, so the first call is specialized.
            return new SessionNodeFactory.SessionNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.SessionNode.class)
        static final class SessionNodeGen extends SessionNode {

            /**
             * Bit 0 marks get, used when no value is passed. Bit 1 marks set, used when a value is
             * given.
             */
            @CompilationFinal private int state_0_;

            private SessionNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object socketObjectValue, Object valueObjectValue) {
                // A zero state means neither case has run yet, so the type checks are skipped and
                // control goes to specialization.
                int state_0 = state_0_;
                if (state_0 != 0  /* is-active get(PSSLSocket, Object) || set(PSSLSocket, Object, Node) */) {
                    if (socketObjectValue instanceof PSSLSocket) {
                        PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                        if ((state_0 & 0b1) != 0  /* is-active get(PSSLSocket, Object) */) {
                            if (PGuards.isNoValue(valueObjectValue)) {
                                return SSLSocketBuiltins.SessionNode.get(socketObjectValue_, valueObjectValue);
                            }
                        }
                        if ((state_0 & 0b10) != 0  /* is-active set(PSSLSocket, Object, Node) */) {
                            if (!(PGuards.isNoValue(valueObjectValue))) {
                                // Unlike get, set also receives this node as its third argument.
                                return SSLSocketBuiltins.SessionNode.set(socketObjectValue_, valueObjectValue, this);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(socketObjectValue, valueObjectValue);
            }

            /**
             * Chooses get or set by the no-value guard, records the chosen bit, then calls it. For
             * example, a first assignment sets 0b10, and a later read adds 0b01.
             */
            private Object executeAndSpecialize(Object socketObjectValue, Object valueObjectValue) {
                int state_0 = state_0_;
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    if (PGuards.isNoValue(valueObjectValue)) {
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active get(PSSLSocket, Object) */;
                        return SSLSocketBuiltins.SessionNode.get(socketObjectValue_, valueObjectValue);
                    }
                    if (!(PGuards.isNoValue(valueObjectValue))) {
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active set(PSSLSocket, Object, Node) */;
                        return SSLSocketBuiltins.SessionNode.set(socketObjectValue_, valueObjectValue, this);
                    }
                }
                // Raised only for a socket that is not a PSSLSocket, since the two guards are
                // complements.
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue, valueObjectValue});
            }
        }
    }

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.SessionReusedNode.class)
    static final class SessionReusedNodeFactory implements NodeFactory<SessionReusedNode> {

        /**
         * Single shared instance returned by getInstance.
         */
        private static final SessionReusedNodeFactory SESSION_REUSED_NODE_FACTORY_INSTANCE = new SessionReusedNodeFactory();

        private SessionReusedNodeFactory() {
        }

        @Override
        public Class<SessionReusedNode> getNodeClass() {
            return SessionReusedNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One value argument, the socket.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public SessionReusedNode createNode(Object... arguments) {
            // Accepts no constructor arguments. Any others throw IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<SessionReusedNode> getInstance() {
            return SESSION_REUSED_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static SessionReusedNode create() {
            // A stateless node needing no setup.
            return new SessionReusedNodeFactory.SessionReusedNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.SessionReusedNode.class)
        static final class SessionReusedNodeGen extends SessionReusedNode {

            private SessionReusedNodeGen() {
            }

            /**
             * Forwards any PSSLSocket to SessionReusedNode.get and raises for any other value.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object socketObjectValue) {
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    return SSLSocketBuiltins.SessionReusedNode.get(socketObjectValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue});
            }
        }
    }

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.GetPeerCertNode.class)
    static final class GetPeerCertNodeFactory implements NodeFactory<GetPeerCertNode> {

        /**
         * Single shared instance returned by getInstance.
         */
        private static final GetPeerCertNodeFactory GET_PEER_CERT_NODE_FACTORY_INSTANCE = new GetPeerCertNodeFactory();

        private GetPeerCertNodeFactory() {
        }

        @Override
        public Class<GetPeerCertNode> getNodeClass() {
            return GetPeerCertNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two value arguments: the socket and the binary-form flag.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public GetPeerCertNode createNode(Object... arguments) {
            // Only the empty argument list is supported. Anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<GetPeerCertNode> getInstance() {
            return GET_PEER_CERT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static GetPeerCertNode create() {
            // Creates the node. Its only state bit belongs to the inlined lazy raise node.
            return new GetPeerCertNodeFactory.GetPeerCertNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.GetPeerCertNode.class)
        static final class GetPeerCertNodeGen extends GetPeerCertNode {

            /**
             * Bit 0 of state_0_ belongs to the lazily created construct-and-raise node, whose
             * child is kept in raiseNode__field1_.
             */
            private static final InlineSupport.StateField STATE_0_GetPeerCertNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Construct-and-raise node inlined in lazy form. It is handed to getPeerCertDER with
             * this node as inlining target.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_RAISE_NODE = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PConstructAndRaiseNode.Lazy.class,
                            STATE_0_GetPeerCertNode_UPDATER.subUpdater(0, 1),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", PConstructAndRaiseNode.class)));

            @CompilationFinal
            @UnsafeAccessedField
            private int state_0_;
            @Child
            @UnsafeAccessedField
            private PConstructAndRaiseNode raiseNode__field1_;

            private GetPeerCertNodeGen() {
            }

            /**
             * The binary-form flag must arrive as a Boolean. Any other type raises
             * UnsupportedSpecializationException rather than being converted here.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object socketObjectValue, Object binaryFormObjectValue) {
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    if (binaryFormObjectValue instanceof Boolean) {
                        boolean binaryFormObjectValue_ = (boolean) binaryFormObjectValue;
                        // Passes the current PythonLanguage along with the flag and the inlined
                        // raise node.
                        return SSLSocketBuiltins.GetPeerCertNode.getPeerCertDER(socketObjectValue_, binaryFormObjectValue_, this, PythonLanguage.get(this), INLINED_RAISE_NODE);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue, binaryFormObjectValue});
            }
        }
    }

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.GetUnverifiedChainNode.class)
    static final class GetUnverifiedChainNodeFactory implements NodeFactory<GetUnverifiedChainNode> {

        /**
         * Single shared instance returned by getInstance.
         */
        private static final GetUnverifiedChainNodeFactory GET_UNVERIFIED_CHAIN_NODE_FACTORY_INSTANCE = new GetUnverifiedChainNodeFactory();

        private GetUnverifiedChainNodeFactory() {
        }

        @Override
        public Class<GetUnverifiedChainNode> getNodeClass() {
            return GetUnverifiedChainNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One value argument, the socket.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public GetUnverifiedChainNode createNode(Object... arguments) {
            // Only a call with no arguments builds a node. Otherwise it throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<GetUnverifiedChainNode> getInstance() {
            return GET_UNVERIFIED_CHAIN_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static GetUnverifiedChainNode create() {
            // A stateless node, ready on creation.
            return new GetUnverifiedChainNodeFactory.GetUnverifiedChainNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.GetUnverifiedChainNode.class)
        static final class GetUnverifiedChainNodeGen extends GetUnverifiedChainNode {

            private GetUnverifiedChainNodeGen() {
            }

            /**
             * Calls getCertificateChain with the socket and the PythonLanguage looked up from this
             * node. Any value that is not a PSSLSocket raises.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object socketObjectValue) {
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    return SSLSocketBuiltins.GetUnverifiedChainNode.getCertificateChain(socketObjectValue_, PythonLanguage.get(this));
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue});
            }
        }
    }

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.GetVerifiedChainNode.class)
    static final class GetVerifiedChainNodeFactory implements NodeFactory<GetVerifiedChainNode> {

        /**
         * Single shared instance returned by getInstance.
         */
        private static final GetVerifiedChainNodeFactory GET_VERIFIED_CHAIN_NODE_FACTORY_INSTANCE = new GetVerifiedChainNodeFactory();

        private GetVerifiedChainNodeFactory() {
        }

        @Override
        public Class<GetVerifiedChainNode> getNodeClass() {
            return GetVerifiedChainNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One value argument, the socket.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public GetVerifiedChainNode createNode(Object... arguments) {
            // Accepts no constructor arguments and throws IllegalArgumentException otherwise.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<GetVerifiedChainNode> getInstance() {
            return GET_VERIFIED_CHAIN_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static GetVerifiedChainNode create() {
            // A stateless node with nothing to prepare.
            return new GetVerifiedChainNodeFactory.GetVerifiedChainNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.GetVerifiedChainNode.class)
        static final class GetVerifiedChainNodeGen extends GetVerifiedChainNode {

            private GetVerifiedChainNodeGen() {
            }

            /**
             * Passes the socket and this node to getVerifiedChain. Other values invalidate
             * compiled code and raise.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object socketObjectValue) {
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    return SSLSocketBuiltins.GetVerifiedChainNode.getVerifiedChain(socketObjectValue_, this);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue});
            }
        }
    }

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.GetChannelBinding.class)
    static final class GetChannelBindingFactory implements NodeFactory<GetChannelBinding> {

        /**
         * Single shared instance returned by getInstance.
         */
        private static final GetChannelBindingFactory GET_CHANNEL_BINDING_FACTORY_INSTANCE = new GetChannelBindingFactory();

        private GetChannelBindingFactory() {
        }

        @Override
        public Class<GetChannelBinding> getNodeClass() {
            return GetChannelBinding.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two value arguments: the socket and the binding type.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public GetChannelBinding createNode(Object... arguments) {
            // Only the empty argument list is supported. Other calls throw
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<GetChannelBinding> getInstance() {
            return GET_CHANNEL_BINDING_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static GetChannelBinding create() {
            // Returns a stateless node whose two type checks are all it does before dispatching.
            return new GetChannelBindingFactory.GetChannelBindingNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.GetChannelBinding.class)
        static final class GetChannelBindingNodeGen extends GetChannelBinding {

            private GetChannelBindingNodeGen() {
            }

            /**
             * The binding type must already be a TruffleString. Any other type, like a socket that
             * is not a PSSLSocket, raises UnsupportedSpecializationException with both arguments.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object socketObjectValue, Object typeObjectValue) {
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    if (typeObjectValue instanceof TruffleString) {
                        TruffleString typeObjectValue_ = (TruffleString) typeObjectValue;
                        return SSLSocketBuiltins.GetChannelBinding.getChannelBinding(socketObjectValue_, typeObjectValue_, this);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue, typeObjectValue});
            }
        }
    }

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.CipherNode.class)
    static final class CipherNodeFactory implements NodeFactory<CipherNode> {

        /**
         * Single shared instance returned by getInstance.
         */
        private static final CipherNodeFactory CIPHER_NODE_FACTORY_INSTANCE = new CipherNodeFactory();

        private CipherNodeFactory() {
        }

        @Override
        public Class<CipherNode> getNodeClass() {
            return CipherNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One value argument, the socket.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CipherNode createNode(Object... arguments) {
            // Accepts no constructor arguments. Any others throw IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<CipherNode> getInstance() {
            return CIPHER_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static CipherNode create() {
            // A stateless node that needs no setup.
            return new CipherNodeFactory.CipherNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.CipherNode.class)
        static final class CipherNodeGen extends CipherNode {

            private CipherNodeGen() {
            }

            /**
             * Calls getCipher with the socket and the PythonLanguage for this node. Other values
             * raise.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object socketObjectValue) {
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    return SSLSocketBuiltins.CipherNode.getCipher(socketObjectValue_, PythonLanguage.get(this));
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue});
            }
        }
    }

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.SharedCiphers.class)
    static final class SharedCiphersFactory implements NodeFactory<SharedCiphers> {

        /**
         * Single shared instance returned by getInstance.
         */
        private static final SharedCiphersFactory SHARED_CIPHERS_FACTORY_INSTANCE = new SharedCiphersFactory();

        private SharedCiphersFactory() {
        }

        @Override
        public Class<SharedCiphers> getNodeClass() {
            return SharedCiphers.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One value argument, the socket.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public SharedCiphers createNode(Object... arguments) {
            // Only a call with no arguments builds a node. Otherwise it throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<SharedCiphers> getInstance() {
            return SHARED_CIPHERS_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static SharedCiphers create() {
            // Returns a stateless node.
            return new SharedCiphersFactory.SharedCiphersNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.SharedCiphers.class)
        static final class SharedCiphersNodeGen extends SharedCiphers {

            private SharedCiphersNodeGen() {
            }

            /**
             * Calls get directly on this node rather than through a static SSLSocketBuiltins
             * reference. Values that are not a PSSLSocket raise.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object socketObjectValue) {
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    return get(socketObjectValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue});
            }
        }
    }

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.SelectedAlpnProtocol.class)
    static final class SelectedAlpnProtocolFactory implements NodeFactory<SelectedAlpnProtocol> {

        /**
         * Single shared instance returned by getInstance.
         */
        private static final SelectedAlpnProtocolFactory SELECTED_ALPN_PROTOCOL_FACTORY_INSTANCE = new SelectedAlpnProtocolFactory();

        private SelectedAlpnProtocolFactory() {
        }

        @Override
        public Class<SelectedAlpnProtocol> getNodeClass() {
            return SelectedAlpnProtocol.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One value argument, the socket.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public SelectedAlpnProtocol createNode(Object... arguments) {
            // Supports only the empty argument list. Other calls throw IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<SelectedAlpnProtocol> getInstance() {
            return SELECTED_ALPN_PROTOCOL_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static SelectedAlpnProtocol create() {
            // Creates a stateless node.
            return new SelectedAlpnProtocolFactory.SelectedAlpnProtocolNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.SelectedAlpnProtocol.class)
        static final class SelectedAlpnProtocolNodeGen extends SelectedAlpnProtocol {

            private SelectedAlpnProtocolNodeGen() {
            }

            /**
             * Forwards any PSSLSocket to SelectedAlpnProtocol.get and raises for anything else.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object socketObjectValue) {
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    return SSLSocketBuiltins.SelectedAlpnProtocol.get(socketObjectValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue});
            }
        }
    }

    /**
     * Factory for the nodes of the enclosing builtin. Use {@link #createNode} to get nodes and
     * {@link #getNodeClass} for introspection.
     *
     * @see NodeFactory
     */
    @GeneratedBy(SSLSocketBuiltins.CompressionNode.class)
    static final class CompressionNodeFactory implements NodeFactory<CompressionNode> {

        /**
         * Single shared instance returned by getInstance.
         */
        private static final CompressionNodeFactory COMPRESSION_NODE_FACTORY_INSTANCE = new CompressionNodeFactory();

        private CompressionNodeFactory() {
        }

        @Override
        public Class<CompressionNode> getNodeClass() {
            return CompressionNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One value argument, the socket.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CompressionNode createNode(Object... arguments) {
            // Only an empty argument list is accepted. Anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory singleton instance.
         */
        static NodeFactory<CompressionNode> getInstance() {
            return COMPRESSION_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         *
         * @return the new node instance
         */
        @NeverDefault
        public static CompressionNode create() {
            // Creates a stateless node.
            return new CompressionNodeFactory.CompressionNodeGen();
        }

        /**
         * Node implementation that dispatches to the builtin's specializations.
         */
        @GeneratedBy(SSLSocketBuiltins.CompressionNode.class)
        static final class CompressionNodeGen extends CompressionNode {

            private CompressionNodeGen() {
            }

            /**
             * Forwards any PSSLSocket to CompressionNode.get. Any other value invalidates compiled
             * code and raises.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object socketObjectValue) {
                if (socketObjectValue instanceof PSSLSocket) {
                    PSSLSocket socketObjectValue_ = (PSSLSocket) socketObjectValue;
                    return SSLSocketBuiltins.CompressionNode.get(socketObjectValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {socketObjectValue});
            }
        }
    }

    /**
     * Resolved once and shared. ReadNodeGen uses it to create per-buffer acquire libraries for
     * cache entries and to fetch the uncached instance.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    /**
     * Shared access library factory. ReadNodeGen takes dispatched instances with a limit of 1 from
     * it, while WriteNodeGen takes per-buffer instances for cached entries and the uncached one as
     * its fallback.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Returns the twenty factory singletons in a fixed, unmodifiable list. Each getInstance call
     * returns the same object every time, so repeated calls yield equal lists.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                        ReadNodeFactory.getInstance(),
                        WriteNodeFactory.getInstance(),
                        DoHandshakeNodeFactory.getInstance(),
                        ShutdownNodeFactory.getInstance(),
                        ContextNodeFactory.getInstance(),
                        ServerSideNodeFactory.getInstance(),
                        ServerHostnameNodeFactory.getInstance(),
                        VersionNodeFactory.getInstance(),
                        PendingNodeFactory.getInstance(),
                        OwnerNodeFactory.getInstance(),
                        SessionNodeFactory.getInstance(),
                        SessionReusedNodeFactory.getInstance(),
                        GetPeerCertNodeFactory.getInstance(),
                        GetUnverifiedChainNodeFactory.getInstance(),
                        GetVerifiedChainNodeFactory.getInstance(),
                        GetChannelBindingFactory.getInstance(),
                        CipherNodeFactory.getInstance(),
                        SharedCiphersFactory.getInstance(),
                        SelectedAlpnProtocolFactory.getInstance(),
                        CompressionNodeFactory.getInstance());
    }

}
