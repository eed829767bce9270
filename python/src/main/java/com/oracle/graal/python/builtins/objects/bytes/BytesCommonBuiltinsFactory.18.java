/*
 * Provides self-specializing nodes for bytes builtins. One turns an argument into a byte array,
 * either through its PNone handler or by reading the value as a buffer. The other turns an
 * argument into a Java int. Each node keeps a bit set of the cases it has already seen, and
 * execute tries only those. On a miss, execute drops to the interpreter and calls
 * executeAndSpecialize, which enables the matching case, builds its cached helpers and runs it.
 * The byte-like node holds up to three per-receiver buffer entries and then swaps them for one
 * entry using the uncached acquire library; the int node keeps its index-conversion helpers in a
 * lazily created child.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.ints.PInt;
import com.oracle.graal.python.lib.PyNumberIndexNode;
import com.oracle.graal.python.lib.PyNumberIndexNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {
    /**
     * Libraries are resolved once when the class loads. The cases below draw receiver-specific
     * instances (create), dispatched instances (createDispatched) or uncached instances
     * (getUncached) from these factories.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Produces a byte array from PNone or from any value accepted as a buffer, caching library
     * instances per receiver kind.
     */
    @GeneratedBy(BytesCommonBuiltins.ExpectByteLikeNode.class)
    public static final class ExpectByteLikeNodeGen extends BytesCommonBuiltins.ExpectByteLikeNode {

        /**
         * Gives atomic getVolatile and compareAndSet access to buffer0_cache, used when a new
         * entry is prepended while other threads may also be specializing.
         */
        static final InlineSupport.ReferenceField<Buffer0Data> BUFFER0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "buffer0_cache", Buffer0Data.class);

        /**
         * Bit 0b1 enables the PNone case, 0b10 the cached list of buffer entries and 0b100 the
         * single generic buffer entry. Compiled code treats it as a constant, so execute
         * invalidates compiled code before executeAndSpecialize changes it.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Head of the linked list of per-receiver entries, newest first, holding at most three
         * entries.
         */
        @Child @InlineSupport.UnsafeAccessedField private Buffer0Data buffer0_cache;
        /**
         * These two fields make up the generic buffer entry, filled once the cached list is full;
         * execute tests both for null before using them.
         */
        @Child private IndirectCallData.InteropCallData buffer1_callData_;
        @Child private PythonBufferAccessLibrary buffer1_bufferLib_;

        private ExpectByteLikeNodeGen(byte[] defaultValue) {
            super(defaultValue);
        }

        /**
         * ExplodeLoop unrolls the walk over the entry list in compiled code, which is workable
         * because the list never grows past three entries.
         */
        @HostCompilerDirectives.InliningRoot
        @ExplodeLoop
        @Override
        public byte[] execute(VirtualFrame frameValue,
                        Object objectValue) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                // PNone is checked before any buffer entry; the buffer guards also require
                // !isPNone, so the two kinds of case do not overlap.
                if ((state_0 & 0b1) != 0 && objectValue instanceof PNone) {
                    PNone objectValue_ = (PNone) objectValue;
                    return handleNone(objectValue_);
                }
                // Switching to the generic entry clears 0b10 in executeAndSpecialize, so once
                // 0b100 is set only the generic branch below can match.
                if ((state_0 & 0b110) != 0) {
                    if ((state_0 & 0b10) != 0) {
                        // The first entry whose own acquire library accepts the receiver runs
                        // doBuffer with that entry as its node, so the entry's call data and
                        // libraries are the ones used.
                        for (Buffer0Data s = buffer0_cache; s != null; s = s.next_) {
                            if ((s.bufferAcquireLib_.accepts(objectValue)) && (!(PGuards.isPNone(objectValue)))) {
                                return BytesCommonBuiltins.ExpectByteLikeNode.doBuffer(frameValue, objectValue, s, PythonContext.get(s), s.callData_, s.bufferAcquireLib_, s.bufferLib_);
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0) {
                        IndirectCallData.InteropCallData callData__ = this.buffer1_callData_;
                        if (callData__ != null) {
                            PythonBufferAccessLibrary bufferLib__ = this.buffer1_bufferLib_;
                            if (bufferLib__ != null) {
                                if ((!(PGuards.isPNone(objectValue)))) {
                                    // The uncached acquire library has no place in the node tree,
                                    // so this node is set as the encapsulating node for the call.
                                    // The previous one is restored in finally, even when doBuffer
                                    // throws.
                                    EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                    Node encapsulating = encapsulating_.set(this);
                                    try {
                                        return BytesCommonBuiltins.ExpectByteLikeNode.doBuffer(frameValue, objectValue, this, PythonContext.get(this), callData__, PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached(), bufferLib__);
                                    } finally {
                                        encapsulating_.set(encapsulating);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // No enabled case matched, so compiled code is invalidated before state_0_ changes,
            // and specialization runs in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, objectValue);
        }

        /**
         * Tries the cases in the same order as execute, enables the first one that matches and
         * returns its result.
         */
        private byte[] executeAndSpecialize(VirtualFrame frameValue, Object objectValue) {
            int state_0 = state_0_;
            // Enabling PNone only ORs in bit 0b1, so it coexists with either buffer variant.
            if (objectValue instanceof PNone) {
                PNone objectValue_ = (PNone) objectValue;
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                return handleNone(objectValue_);
            }
            // The entry list is consulted only while the generic variant is off; once 0b100 is
            // set, every non-PNone value goes straight to the generic path below.
            if ((state_0 & 0b100) == 0) {
                // retried until the new cache entry is published without a concurrent change
                while (true) {
                    // Counts entries passed without a match. Example: entries exist for receivers
                    // A, B and C, and D matches none, so bufferLimit_ ends at 3, no fourth entry
                    // is made, and D takes the generic path.
                    int bufferLimit_ = 0;
                    Buffer0Data s = (Buffer0Data) BUFFER0_CACHE_UPDATER.getVolatile(this);
                    Buffer0Data original = s;
                    while (s != null) {
                        if ((s.bufferAcquireLib_.accepts(objectValue)) && (!(PGuards.isPNone(objectValue)))) {
                            break;
                        }
                        bufferLimit_++;
                        s = s.next_;
                    }
                    if (s == null && (!(PGuards.isPNone(objectValue))) && (bufferLimit_ < (3))) {
                        // The new entry links to the head read above and is fully filled in before
                        // the compareAndSet publishes it, so readers of buffer0_cache see only
                        // complete entries.
                        s = (Buffer0Data) insert(new Buffer0Data(original));
                        IndirectCallData.InteropCallData callData__ = s.insert(IndirectCallData.InteropCallData.createFor(s));
                        Objects.requireNonNull(callData__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s.callData_ = callData__;
                        // This acquire library is specialized for this receiver, and its accepts
                        // check is what selects the entry on later calls.
                        PythonBufferAcquireLibrary bufferAcquireLib__ = s.insert((PythonBufferAcquireLibrary) PYTHON_BUFFER_ACQUIRE_LIBRARY_.create(objectValue));
                        Objects.requireNonNull(bufferAcquireLib__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s.bufferAcquireLib_ = bufferAcquireLib__;
                        // createDispatched(1) returns an access library that caches one receiver
                        // kind and dispatches by itself beyond that.
                        PythonBufferAccessLibrary bufferLib__ = s.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                        Objects.requireNonNull(bufferLib__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s.bufferLib_ = bufferLib__;
                        // If another thread changed the list head since it was read, the new entry
                        // is dropped and the search restarts, so concurrent specializations do not
                        // lose each other's entries.
                        if (!BUFFER0_CACHE_UPDATER.compareAndSet(this, original, s)) {
                            continue;
                        }
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                    }
                    // Reached both for an entry found in the list and for one just inserted; the
                    // state field is written only when the bit actually changes.
                    if (s != null) {
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0b10;
                        if (state_0_previous != state_0) {
                            this.state_0_ = state_0;
                        }
                        return BytesCommonBuiltins.ExpectByteLikeNode.doBuffer(frameValue, objectValue, s, PythonContext.get(s), s.callData_, s.bufferAcquireLib_, s.bufferLib_);
                    }
                    // No entry matched and none could be added, so control falls through to the
                    // generic path.
                    break;
                }
            }
            {
                // The same encapsulating-node bracket as in execute, needed because the acquire
                // library used below is uncached.
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node encapsulating = encapsulating_.set(this);
                try {
                    if ((!(PGuards.isPNone(objectValue)))) {
                        IndirectCallData.InteropCallData callData__ = this.insert(IndirectCallData.InteropCallData.createFor(this));
                        Objects.requireNonNull(callData__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence makes the child fully stored before the field that execute
                        // tests for null becomes visible to other threads.
                        VarHandle.storeStoreFence();
                        this.buffer1_callData_ = callData__;
                        PythonBufferAcquireLibrary bufferAcquireLib__ = PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                        PythonBufferAccessLibrary bufferLib__ = this.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                        Objects.requireNonNull(bufferLib__,
                                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.buffer1_bufferLib_ = bufferLib__;
                        // Dropping the list and clearing bit 0b10 (mask 0xfffffffd) while setting
                        // 0b100 makes the generic variant replace the cached one for good.
                        // Example: state 0b011 becomes 0b101.
                        this.buffer0_cache = null;
                        state_0 = (state_0 & 0xfffffffd) | 0b100;
                        this.state_0_ = state_0;
                        return BytesCommonBuiltins.ExpectByteLikeNode.doBuffer(frameValue, objectValue, this, PythonContext.get(this), callData__, bufferAcquireLib__, bufferLib__);
                    }
                } finally {
                    encapsulating_.set(encapsulating);
                }
            }
            // Raised when no case's guard holds for objectValue.
            throw new UnsupportedSpecializationException(this, null, objectValue);
        }

        /**
         * State starts at 0, so the first execute always goes through executeAndSpecialize.
         */
        @NeverDefault
        public static BytesCommonBuiltins.ExpectByteLikeNode create(byte[] defaultValue) {
            return new ExpectByteLikeNodeGen(defaultValue);
        }

        /**
         * One cache entry: a list node that owns the call data and both libraries for one receiver
         * kind. It is also the node handed to doBuffer, and DenyReplace keeps it from being
         * replaced in the tree.
         */
        @GeneratedBy(BytesCommonBuiltins.ExpectByteLikeNode.class)
        @DenyReplace
        private static final class Buffer0Data extends Node implements DSLSupport.SpecializationDataNode {

            @Child Buffer0Data next_;
            @Child IndirectCallData.InteropCallData callData_;
            @Child PythonBufferAcquireLibrary bufferAcquireLib_;
            @Child PythonBufferAccessLibrary bufferLib_;

            Buffer0Data(Buffer0Data next_) {
                this.next_ = next_;
            }
        }
    }

    /**
     * Converts an argument to an int by type. The no-value PNone, Integer, Long and PInt each have
     * their own state bit, and any other non-no-value object takes the others case.
     */
    @GeneratedBy(BytesCommonBuiltins.ExpectIntNode.class)
    public static final class ExpectIntNodeGen extends BytesCommonBuiltins.ExpectIntNode {

        /**
         * Lets inlined nodes update bits of this node's state_0_ atomically.
         */
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The raise node is inlined into this node. Its state is bit 5 of state_0_, one bit wide,
         * just above the five case bits 0b11111.
         */
        private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{ExpectIntNodeGen.STATE_0_UPDATER.subUpdater(5, 1)}));
        /**
         * The index node is inlined into OthersData rather than into this node. It uses bits 0 to
         * 3 of others_state_0_ and the others_indexNode__field1_ reference, so it must run with an
         * OthersData instance as its inlining target.
         */
        private static final InlineSupport.StateField OTHERS_EXPECT_INT_NODE_OTHERS_STATE_0_UPDATER = InlineSupport.StateField.create(OthersData.lookup_(), "others_state_0_");
        private static final PyNumberIndexNode INLINED_OTHERS_INDEX_NODE_ = PyNumberIndexNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberIndexNode.class, new InlineSupport.InlinableField[]{ExpectIntNodeGen.OTHERS_EXPECT_INT_NODE_OTHERS_STATE_0_UPDATER.subUpdater(0, 4), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(
                        com.oracle.graal.python.builtins.objects.bytes.BytesCommonBuiltinsFactory.ExpectIntNodeGen.OthersData.lookup_(), "others_indexNode__field1_", Node.class)}));

        /**
         * Bits 0 to 4 select the enabled cases, and bit 5 belongs to the inlined raise node, so
         * every write here ORs bits in and keeps the rest intact.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Created once, for the first value routed to the others case, and kept afterwards.
         */
        @Child private OthersData others_cache;

        private ExpectIntNodeGen(int defaultValue) {
            super(defaultValue);
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue,
                        Object objectValue) {
            int state_0 = state_0_;
            // Masking with 0b11111 ignores the raise node's bit, so a state holding only that bit
            // still goes to specialization.
            if ((state_0 & 0b11111) != 0) {
                // Only the no-value PNone is handled here; any other PNone fails this guard and
                // can reach the others case.
                if ((state_0 & 0b1) != 0 && objectValue instanceof PNone && PGuards.isNoValue((PNone) objectValue)) {
                    PNone objectValue_ = (PNone) objectValue;
                    return handleNone(objectValue_);
                }
                if ((state_0 & 0b10) != 0 && objectValue instanceof Integer) {
                    int objectValue_ = (int) objectValue;
                    return BytesCommonBuiltins.ExpectIntNode.doInt(objectValue_);
                }
                // Long and PInt are narrowed by toInt, which gets this node as inlining target so
                // the inlined raise node works on this node's state_0_.
                if ((state_0 & 0b100) != 0 && objectValue instanceof Long) {
                    long objectValue_ = (long) objectValue;
                    Node inliningTarget = this;
                    return BytesCommonBuiltins.ExpectIntNode.toInt(objectValue_, inliningTarget, INLINED_RAISE_NODE);
                }
                if ((state_0 & 0b1000) != 0 && objectValue instanceof PInt) {
                    PInt objectValue_ = (PInt) objectValue;
                    Node inliningTarget1 = this;
                    return BytesCommonBuiltins.ExpectIntNode.toInt(objectValue_, inliningTarget1, INLINED_RAISE_NODE);
                }
                // doOthers gets the OthersData instance as inlining target, because the inlined
                // index node's fields live there, together with the recursive node rec_.
                if ((state_0 & 0b10000) != 0) {
                    OthersData s2_ = this.others_cache;
                    if (s2_ != null) {
                        if ((!(PGuards.isNoValue(objectValue)))) {
                            return BytesCommonBuiltins.ExpectIntNode.doOthers(frameValue, objectValue, s2_, s2_.rec_, INLINED_OTHERS_INDEX_NODE_);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, objectValue);
        }

        /**
         * Same checks as execute but with a primitive int result, so callers that want an int
         * avoid boxing.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public int executeInt(VirtualFrame frameValue,
                        Object objectValue) {
            int state_0 = state_0_;
            if ((state_0 & 0b11111) != 0) {
                if ((state_0 & 0b1) != 0 && objectValue instanceof PNone && PGuards.isNoValue((PNone) objectValue)) {
                    PNone objectValue_ = (PNone) objectValue;
                    return handleNone(objectValue_);
                }
                if ((state_0 & 0b10) != 0 && objectValue instanceof Integer) {
                    int objectValue_ = (int) objectValue;
                    return BytesCommonBuiltins.ExpectIntNode.doInt(objectValue_);
                }
                if ((state_0 & 0b100) != 0 && objectValue instanceof Long) {
                    long objectValue_ = (long) objectValue;
                    Node inliningTarget = this;
                    return BytesCommonBuiltins.ExpectIntNode.toInt(objectValue_, inliningTarget, INLINED_RAISE_NODE);
                }
                if ((state_0 & 0b1000) != 0 && objectValue instanceof PInt) {
                    PInt objectValue_ = (PInt) objectValue;
                    Node inliningTarget1 = this;
                    return BytesCommonBuiltins.ExpectIntNode.toInt(objectValue_, inliningTarget1, INLINED_RAISE_NODE);
                }
                if ((state_0 & 0b10000) != 0) {
                    OthersData s2_ = this.others_cache;
                    if (s2_ != null) {
                        if ((!(PGuards.isNoValue(objectValue)))) {
                            return BytesCommonBuiltins.ExpectIntNode.doOthers(frameValue, objectValue, s2_, s2_.rec_, INLINED_OTHERS_INDEX_NODE_);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, objectValue);
        }

        /**
         * Each case ORs in its own bit and runs. Example: a Long after an Integer moves the case
         * bits from 0b10 to 0b110.
         */
        private int executeAndSpecialize(VirtualFrame frameValue, Object objectValue) {
            int state_0 = state_0_;
            if (objectValue instanceof PNone && PGuards.isNoValue((PNone) objectValue)) {
                PNone objectValue_ = (PNone) objectValue;
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return handleNone(objectValue_);
            }
            if (objectValue instanceof Integer) {
                int objectValue_ = (int) objectValue;
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                return BytesCommonBuiltins.ExpectIntNode.doInt(objectValue_);
            }
            Node inliningTarget1 = null;
            if (objectValue instanceof Long) {
                long objectValue_ = (long) objectValue;
                inliningTarget1 = this;
                state_0 = state_0 | 0b100;
                state_0_ = state_0;
                return BytesCommonBuiltins.ExpectIntNode.toInt(objectValue_, inliningTarget1, INLINED_RAISE_NODE);
            }
            Node inliningTarget2 = null;
            if (objectValue instanceof PInt) {
                PInt objectValue_ = (PInt) objectValue;
                inliningTarget2 = this;
                state_0 = state_0 | 0b1000;
                state_0_ = state_0;
                return BytesCommonBuiltins.ExpectIntNode.toInt(objectValue_, inliningTarget2, INLINED_RAISE_NODE);
            }
            Node inliningTarget3 = null;
            // Any value that is not the no-value marker, including any other PNone, ends up here.
            if ((!(PGuards.isNoValue(objectValue)))) {
                // The entry is adopted as a child first, so rec_ and the inlined index node get a
                // parent when they are inserted.
                OthersData s2_ = (OthersData) insert(new OthersData());
                inliningTarget3 = s2_;
                // rec_ comes from createRec and is adopted by the entry, not by this node.
                s2_.rec_ = s2_.insert(createRec());
                // The fence makes rec_ stored before others_cache is published, since execute
                // reads rec_ through others_cache without locking.
                VarHandle.storeStoreFence();
                this.others_cache = s2_;
                state_0 = state_0 | 0b10000;
                state_0_ = state_0;
                return BytesCommonBuiltins.ExpectIntNode.doOthers(frameValue, objectValue, inliningTarget3, s2_.rec_, INLINED_OTHERS_INDEX_NODE_);
            }
            // Raised when no case's guard holds for objectValue.
            throw new UnsupportedSpecializationException(this, null, objectValue);
        }

        /**
         * State starts at 0, so the first call through execute or executeInt always specializes.
         */
        @NeverDefault
        public static BytesCommonBuiltins.ExpectIntNode create(int defaultValue) {
            return new ExpectIntNodeGen(defaultValue);
        }

        /**
         * Holds the others case: the recursive child node and the storage of the inlined index
         * node, which makes it that node's inlining target.
         */
        @GeneratedBy(BytesCommonBuiltins.ExpectIntNode.class)
        @DenyReplace
        private static final class OthersData extends Node implements DSLSupport.SpecializationDataNode {

            @Child BytesCommonBuiltins.ExpectIntNode rec_;
            /**
             * Reference slot of the inlined index node, reached only through the ReferenceField
             * built from lookup_().
             */
            @Child @InlineSupport.UnsafeAccessedField private Node others_indexNode__field1_;
            /**
             * State word of the inlined index node, whose bits 0 to 3 it uses.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int others_state_0_;

            OthersData() {
            }

            /**
             * Returns a lookup with private access to this class, so the enclosing class can build
             * field updaters for its private fields.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }
}
