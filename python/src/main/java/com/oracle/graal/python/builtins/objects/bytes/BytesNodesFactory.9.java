/*
 * Computes a hash for a Python buffer object and converts a hex TruffleString into a byte array,
 * choosing a code path by the shape of the input and caching the helper nodes that path needs.
 * HashBufferNodeGen offers an uncached singleton and an inlined variant; the inlined one keeps
 * four state bits and two short chains of per-library cache entries in fields owned by the node it
 * is inlined into. HexStringToBytesNodeGen keeps its state in state_0_, with bit 0 for ASCII input
 * and bit 1 for non-ASCII input, and fills its child nodes lazily the first time each case is
 * seen. In both, the fast execute path only tests state bits and guards, and any miss falls into
 * executeAndSpecialize, which sets bits and installs nodes before computing the result.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringIterator;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(BytesNodes.class)
public final class BytesNodesFactory {
    /**
     * Resolved once and shared by every node in this class; both the uncached and the inlined hash
     * paths obtain their library instances from it, either per receiver with create(buffer) or as
     * the generic getUncached() library.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(BytesNodes.HashBufferNode.class)
    public static final class HashBufferNodeGen {

        /**
         * Single shared instance handed out by getUncached(); it has no state, so it can serve any
         * caller and any buffer.
         */
        private static final BytesNodes.HashBufferNode UNCACHED = new Uncached();

        /**
         * Stateless variant that asks the library for an uncached instance on every call and
         * cannot be adopted into a tree, so it keeps no caches.
         */
        @GeneratedBy(BytesNodes.HashBufferNode.class)
        @DenyReplace
        private static final class Uncached extends BytesNodes.HashBufferNode implements UnadoptableNode {

            Uncached() {
            }

            /**
             * Splits on hasInternalByteArray: buffers that expose their backing byte array go to
             * hashDirect, all others go to hashIndirect. The TruffleBoundary keeps these library
             * lookups out of compiled code.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long execute(Node inliningTarget, Object buffer) {
                if (PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(buffer).hasInternalByteArray(buffer)) {
                    return hashDirect(buffer, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(buffer));
                } else if (!PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(buffer).hasInternalByteArray(buffer)) {
                    return hashIndirect(buffer, PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(buffer));
                } else {
                    throw newUnsupportedSpecializationException(this, inliningTarget, buffer);
                }
            }
        }

        /**
         * Returns the shared stateless node; NeverDefault marks that the result is never null.
         */
        @NeverDefault
        public static BytesNodes.HashBufferNode getUncached() {
            return UNCACHED;
        }

        /**
         * The caller must supply a 4-bit state field and two Node reference fields, in that order;
         * the Inlined constructor reads them back by index 0, 1 and 2.
         */
        @NeverDefault
        public static BytesNodes.HashBufferNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 4),
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class),
                @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Keeps all of its state in the fields of inliningTarget rather than in itself, so one
         * instance can serve every host node that embeds it as long as each call passes its own
         * host.
         */
        @GeneratedBy(BytesNodes.HashBufferNode.class)
        @DenyReplace
        private static final class Inlined extends BytesNodes.HashBufferNode implements UnadoptableNode {

            /**
             * Four bits: 0b1 direct cached chain active, 0b10 direct generic (uncached library)
             * active, 0b100 indirect cached chain active, 0b1000 indirect generic active.
             */
            private final InlineSupport.StateField stateField;
            /**
             * Head of a linked chain of library instances that have each accepted a buffer with an
             * internal byte array; it holds at most two entries.
             */
            private final InlineSupport.ReferenceField<HashDirect0Data> hashDirectCache;
            /**
             * Same as hashDirectCache, but for buffers without an internal byte array.
             */
            private final InlineSupport.ReferenceField<HashIndirect0Data> hashIndirectCache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BytesNodes.HashBufferNode.class);
                this.stateField = target.getState(0, 4);
                this.hashDirectCache = target.getReference(1, HashDirect0Data.class);
                this.hashIndirectCache = target.getReference(2, HashIndirect0Data.class);
            }

            /**
             * Checks each enabled case in bit order. A cached entry is used only if its library
             * accepts the buffer and the internal-array guard still holds. The generic cases test
             * the guard with the uncached library. State 0 means nothing is specialized yet and
             * goes straight to specialization.
             */
            @Override
            @ExplodeLoop
            public long execute(Node inliningTarget, Object buffer) {
                int state = stateField.get(inliningTarget);
                if (state != 0) {
                    if ((state & 0b1) != 0) {
                        // ExplodeLoop unrolls this walk; that is practical because the chain never
                        // grows past two entries.
                        for (HashDirect0Data s = hashDirectCache.get(inliningTarget); s != null; s = s.next) {
                            if (s.bufferLib.accepts(buffer) && s.bufferLib.hasInternalByteArray(buffer)) {
                                return hashDirect(buffer, s.bufferLib);
                            }
                        }
                    }
                    if ((state & 0b10) != 0) {
                        {
                            // Records inliningTarget as the current location while the uncached
                            // library runs, so anything it reports points at the host node; the
                            // finally block restores the previous value even when hashing throws.
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node encapsulatingNode_ = encapsulating_.set(inliningTarget);
                            try {
                                PythonBufferAccessLibrary bufferLib = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                if (bufferLib.hasInternalByteArray(buffer)) {
                                    // The guard runs here in the caller's frame, but the hash
                                    // itself runs behind hashDirectBoundary so the uncached
                                    // library calls are not compiled in.
                                    return hashDirectBoundary(state, inliningTarget, buffer);
                                }
                            } finally {
                                encapsulating_.set(encapsulatingNode_);
                            }
                        }
                    }
                    if ((state & 0b100) != 0) {
                        for (HashIndirect0Data s = hashIndirectCache.get(inliningTarget); s != null; s = s.next) {
                            if (s.bufferLib.accepts(buffer) && !s.bufferLib.hasInternalByteArray(buffer)) {
                                return hashIndirect(buffer, s.bufferLib);
                            }
                        }
                    }
                    if ((state & 0b1000) != 0) {
                        {
                            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                            Node encapsulatingNode_ = encapsulating_.set(inliningTarget);
                            try {
                                PythonBufferAccessLibrary bufferLib = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                if (!bufferLib.hasInternalByteArray(buffer)) {
                                    return hashIndirectBoundary(state, inliningTarget, buffer);
                                }
                            } finally {
                                encapsulating_.set(encapsulatingNode_);
                            }
                        }
                    }
                }
                // No enabled case matched this buffer, so compiled code is discarded before the
                // state and caches are changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, buffer);
            }

            /**
             * The state and inliningTarget parameters are not read; it fetches the uncached
             * library and delegates to hashDirect.
             */
            @CompilerDirectives.TruffleBoundary
            private long hashDirectBoundary(int state, Node inliningTarget, Object buffer) {
                PythonBufferAccessLibrary bufferLib = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                return hashDirect(buffer, bufferLib);
            }

            /**
             * Counterpart of hashDirectBoundary for buffers without an internal byte array.
             */
            @CompilerDirectives.TruffleBoundary
            private long hashIndirectBoundary(int state, Node inliningTarget, Object buffer) {
                PythonBufferAccessLibrary bufferLib = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                return hashIndirect(buffer, bufferLib);
            }

            /**
             * Tries four cases in order: direct cached, direct generic, indirect cached, indirect
             * generic. It enables the first case whose guard holds and returns its result. Once a
             * generic case is enabled, its cached chain is skipped and cleared.
             */
            private long executeAndSpecialize(Node inliningTarget, Object buffer) {
                int state = stateField.get(inliningTarget);
                PythonBufferAccessLibrary bufferLib;
                // When the direct generic bit is set, the direct cached chain has already been
                // dropped and must not be rebuilt.
                if ((state & 0b10) == 0) {
                    while (true) {
                        int count0_ = 0;
                        // The head is read once with a volatile get, and o keeps that snapshot so
                        // the compareAndSet below can detect a concurrent change.
                        HashDirect0Data s = hashDirectCache.getVolatile(inliningTarget);
                        HashDirect0Data o = s;
                        for (; s != null; s = s.next) {
                            if (s.bufferLib.accepts(buffer) && s.bufferLib.hasInternalByteArray(buffer)) {
                                break;
                            }
                            // count0_ ends as the chain length when no entry matches, and that
                            // length decides whether another entry may be added.
                            count0_++;
                        }
                        if (s == null) {
                            // A library created for this specific buffer and adopted by the host
                            // node, so its later accepts checks are fast.
                            bufferLib = inliningTarget.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.create(buffer));
                            if (bufferLib.hasInternalByteArray(buffer)) {
                                // Limit of two entries. Example: with two entries already cached,
                                // count0_ is 2, nothing is added, s stays null, and control
                                // reaches the generic block below.
                                if (count0_ < (2)) {
                                    // The new entry links to the old head o, so it is prepended
                                    // and existing entries keep their order behind it.
                                    s = inliningTarget.insert(new HashDirect0Data(o));
                                    Objects.requireNonNull(s.insert(bufferLib), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s.bufferLib = bufferLib;
                                    // If another thread replaced the head since o was read, the
                                    // new entry is discarded and the lookup runs again from the
                                    // fresh head.
                                    if (!hashDirectCache.compareAndSet(inliningTarget, o, s)) {
                                        // the cache was changed concurrently; retry the lookup
                                        continue;
                                    }
                                    state = state | 0b1;
                                    stateField.set(inliningTarget, state);
                                }
                            }
                        }
                        // Reached with s set either from a match in the chain or from a fresh
                        // insert; the state field is written only if bit 0 was not already set.
                        if (s != null) {
                            int previousState = state;
                            state = state | 0b1;
                            if (previousState != state) {
                                stateField.set(inliningTarget, state);
                            }
                            return hashDirect(buffer, s.bufferLib);
                        }
                        // Leaves the retry loop when the direct guard failed or the chain is full,
                        // so control moves on to the generic direct case.
                        break;
                    }
                }
                {
                    bufferLib = null;
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node encapsulatingNode_ = encapsulating_.set(inliningTarget);
                    try {
                        bufferLib = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                        if (bufferLib.hasInternalByteArray(buffer)) {
                            // The chain is cleared and bit 0 masked off, so the fast path no
                            // longer walks it. Example: state 0b1 becomes 0b10, and from then on
                            // every buffer with an internal array goes through hashDirectBoundary.
                            hashDirectCache.set(inliningTarget, null);
                            state = (state & 0xfffffffe);
                            state = state | 0b10;
                            stateField.set(inliningTarget, state);
                            return hashDirect(buffer, bufferLib);
                        }
                    } finally {
                        encapsulating_.set(encapsulatingNode_);
                    }
                }
                // Same scheme as the direct block, using bits 0b100 and 0b1000 and the inverted
                // guard.
                if ((state & 0b1000) == 0) {
                    while (true) {
                        int count0_ = 0;
                        HashIndirect0Data s = hashIndirectCache.getVolatile(inliningTarget);
                        HashIndirect0Data o = s;
                        for (; s != null; s = s.next) {
                            if (s.bufferLib.accepts(buffer) && !s.bufferLib.hasInternalByteArray(buffer)) {
                                break;
                            }
                            count0_++;
                        }
                        if (s == null) {
                            // Created per buffer just like the direct case; if the guard fails
                            // here, this library is not stored in any chain.
                            bufferLib = inliningTarget.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.create(buffer));
                            if (!bufferLib.hasInternalByteArray(buffer)) {
                                // Same limit of two entries as the direct chain; a third distinct
                                // library falls through to the generic indirect case.
                                if (count0_ < (2)) {
                                    s = inliningTarget.insert(new HashIndirect0Data(o));
                                    Objects.requireNonNull(s.insert(bufferLib), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s.bufferLib = bufferLib;
                                    if (!hashIndirectCache.compareAndSet(inliningTarget, o, s)) {
                                        // the cache was changed concurrently; retry the lookup
                                        continue;
                                    }
                                    state = state | 0b100;
                                    stateField.set(inliningTarget, state);
                                }
                            }
                        }
                        if (s != null) {
                            int previousState = state;
                            state = state | 0b100;
                            if (previousState != state) {
                                stateField.set(inliningTarget, state);
                            }
                            return hashIndirect(buffer, s.bufferLib);
                        }
                        break;
                    }
                }
                {
                    bufferLib = null;
                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                    Node encapsulatingNode_ = encapsulating_.set(inliningTarget);
                    try {
                        bufferLib = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                        if (!bufferLib.hasInternalByteArray(buffer)) {
                            hashIndirectCache.set(inliningTarget, null);
                            // 0xfffffffb clears bit 2. Example: 0b101 becomes 0b001 and then
                            // 0b1001 after the generic indirect bit is added.
                            state = (state & 0xfffffffb);
                            state = state | 0b1000;
                            stateField.set(inliningTarget, state);
                            return hashIndirect(buffer, bufferLib);
                        }
                    } finally {
                        encapsulating_.set(encapsulatingNode_);
                    }
                }
                // Reached only when neither the direct guard nor the inverted guard held for the
                // uncached library.
                throw newUnsupportedSpecializationException(this, inliningTarget, buffer);
            }

            /**
             * One link of the direct chain. Both fields are children, so the entry and its library
             * are adopted into the host tree and shown in it.
             */
            @GeneratedBy(BytesNodes.HashBufferNode.class)
            @DenyReplace
            private static final class HashDirect0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child HashDirect0Data next;
                @Node.Child PythonBufferAccessLibrary bufferLib;

                HashDirect0Data(HashDirect0Data next) {
                    this.next = next;
                }
            }

            /**
             * One link of the indirect chain, built the same way as HashDirect0Data.
             */
            @GeneratedBy(BytesNodes.HashBufferNode.class)
            @DenyReplace
            private static final class HashIndirect0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child HashIndirect0Data next;
                @Node.Child PythonBufferAccessLibrary bufferLib;

                HashIndirect0Data(HashIndirect0Data next) {
                    this.next = next;
                }
            }
        }

        /**
         * Builds the exception outside compiled code; the arguments array records both
         * inliningTarget and the buffer for the error report.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Object inliningTarget, Object buffer) {
            return new UnsupportedSpecializationException(node, null, new Object[] { inliningTarget, buffer });
        }
    }

    /**
     * Chooses between two paths by the string's code range: ascii for all-ASCII strings and
     * nonAscii for the rest. Any raising is done by an inlined PRaiseNode whose state lives in the
     * upper bits of state_0_.
     */
    @GeneratedBy(BytesNodes.HexStringToBytesNode.class)
    public static final class HexStringToBytesNodeGen extends BytesNodes.HexStringToBytesNode {

        /**
         * Gives the inlined raise node atomic access to state_0_ by name through this class's
         * lookup.
         */
        private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The raise node gets its own sub-range of state_0_ above the two specialization bits, so
         * its changes never overwrite bits 0 and 1.
         */
        private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_UPDATER.subUpdater(2, 1)));

        /**
         * CompilationFinal lets compiled code treat the current bits as constant; a change in
         * state goes through a deopt first.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Shared by both specializations; it is the node both guards use to test whether the
         * string is ASCII.
         */
        @Node.Child private TruffleString.GetCodeRangeNode getCodeRange;
        @Node.Child private TruffleString.SwitchEncodingNode asciiSwitchEncodingNode;
        @Node.Child private TruffleString.GetInternalByteArrayNode asciiGetInternalByteArrayNode;
        @Node.Child private TruffleString.CreateCodePointIteratorNode nonAsciiCreateCodePointIteratorNode;
        @Node.Child private TruffleStringIterator.NextNode nonAsciiNextNode;

        private HexStringToBytesNodeGen() {
        }

        /**
         * Each non-null check matches a field that executeAndSpecialize publishes separately, so a
         * half-set case is passed over here and specialized again instead of failing.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public byte[] execute(TruffleString p0) {
            int state = state_0_;
            // only the low two bits mark specializations; higher bits belong to the inlined raise node
            if ((state & 0b11) != 0) {
                if ((state & 0b1) != 0) {
                    if (this.getCodeRange != null) {
                        if (this.asciiSwitchEncodingNode != null) {
                            if (this.asciiGetInternalByteArrayNode != null) {
                                // The guard is rechecked on every call, so a node that has seen
                                // both kinds of strings picks the case per string.
                                if (PGuards.isAscii(p0, this.getCodeRange)) {
                                    Node inliningTarget = this;
                                    return ascii(p0, inliningTarget, this.getCodeRange, this.asciiSwitchEncodingNode, this.asciiGetInternalByteArrayNode, INLINED_RAISE_NODE);
                                }
                            }
                        }
                    }
                }
                if ((state & 0b10) != 0) {
                    if (this.getCodeRange != null) {
                        if (this.nonAsciiCreateCodePointIteratorNode != null) {
                            if (this.nonAsciiNextNode != null) {
                                if (!PGuards.isAscii(p0, this.getCodeRange)) {
                                    Node nonAsciiInliningTarget = this;
                                    return nonAscii(p0, nonAsciiInliningTarget, this.getCodeRange, this.nonAsciiCreateCodePointIteratorNode, this.nonAsciiNextNode, INLINED_RAISE_NODE);
                                }
                            }
                        }
                    }
                }
            }
            // Neither enabled case matched, so compiled code is invalidated before new child nodes
            // are inserted.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(p0);
        }

        /**
         * Re-reads state, evaluates the ASCII guard with a code-range node (the shared one, or a
         * new one if none is stored yet), enables exactly one case, and runs it with the nodes it
         * just installed.
         */
        private byte[] executeAndSpecialize(TruffleString p0) {
            int state = state_0_;
            Node inliningTarget = null;
            TruffleString.GetCodeRangeNode getCodeRangeNode = this.getCodeRange;
            // A missing code-range node is created here; the null check keeps null for the
            // uninitialized state only.
            if (getCodeRangeNode == null) {
                getCodeRangeNode = this.insert(TruffleString.GetCodeRangeNode.create());
                if (getCodeRangeNode == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            if (PGuards.isAscii(p0, getCodeRangeNode)) {
                inliningTarget = this;
                // Published only if still missing, so a code-range node already in use is never
                // swapped out.
                if (this.getCodeRange == null) {
                    // The store-store fence makes sure the fully built node becomes visible before
                    // the field that refers to it.
                    VarHandle.storeStoreFence();
                    this.getCodeRange = getCodeRangeNode;
                }
                TruffleString.SwitchEncodingNode asciiSwitchEncodingNodeThreadLocal1 = this.insert(TruffleString.SwitchEncodingNode.create());
                Objects.requireNonNull(asciiSwitchEncodingNodeThreadLocal1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.asciiSwitchEncodingNode = asciiSwitchEncodingNodeThreadLocal1;
                TruffleString.GetInternalByteArrayNode asciiGetInternalByteArrayNodeThreadLocal1 = this.insert(TruffleString.GetInternalByteArrayNode.create());
                Objects.requireNonNull(asciiGetInternalByteArrayNodeThreadLocal1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.asciiGetInternalByteArrayNode = asciiGetInternalByteArrayNodeThreadLocal1;
                // Bit 0 is set after both ASCII children are stored, which keeps the fast-path
                // null checks consistent.
                state = state | 0b1;
                state_0_ = state;
                return ascii(p0, inliningTarget, getCodeRangeNode, asciiSwitchEncodingNodeThreadLocal1, asciiGetInternalByteArrayNodeThreadLocal1, INLINED_RAISE_NODE);
            } else {
                Node nonAsciiInliningTarget = null;
                // The shared field is read again, because the ASCII branch above does not store
                // the node it created when the guard fails.
                TruffleString.GetCodeRangeNode getCodeRangeNode2 = this.getCodeRange;
                if (getCodeRangeNode2 == null) {
                    getCodeRangeNode2 = this.insert(TruffleString.GetCodeRangeNode.create());
                    if (getCodeRangeNode2 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // The guard is evaluated again with the node this branch will use, and the branch
                // enables the non-ASCII case only if the string is not ASCII.
                if (!PGuards.isAscii(p0, getCodeRangeNode2)) {
                    nonAsciiInliningTarget = this;
                    if (this.getCodeRange == null) {
                        VarHandle.storeStoreFence();
                        this.getCodeRange = getCodeRangeNode2;
                    }
                    TruffleString.CreateCodePointIteratorNode nonAsciiCreateCodePointIteratorNodeThreadLocal1 = this.insert(TruffleString.CreateCodePointIteratorNode.create());
                    Objects.requireNonNull(nonAsciiCreateCodePointIteratorNodeThreadLocal1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.nonAsciiCreateCodePointIteratorNode = nonAsciiCreateCodePointIteratorNodeThreadLocal1;
                    TruffleStringIterator.NextNode nonAsciiNextNodeThreadLocal1 = this.insert(TruffleStringIterator.NextNode.create());
                    Objects.requireNonNull(nonAsciiNextNodeThreadLocal1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.nonAsciiNextNode = nonAsciiNextNodeThreadLocal1;
                    // Bit 1 is set only after both iterator nodes have been stored.
                    state = state | 0b10;
                    state_0_ = state;
                    return nonAscii(p0, nonAsciiInliningTarget, getCodeRangeNode2, nonAsciiCreateCodePointIteratorNodeThreadLocal1, nonAsciiNextNodeThreadLocal1, INLINED_RAISE_NODE);
                }
                // Reached only if this second code-range check reports ASCII.
                throw new UnsupportedSpecializationException(this, null, p0);
            }
        }

        /**
         * Each call returns a new node with state 0 and no children, so every specialization is
         * set up on first use.
         */
        @NeverDefault
        public static BytesNodes.HexStringToBytesNode create() {
            return new HexStringToBytesNodeGen();
        }

    }
}
