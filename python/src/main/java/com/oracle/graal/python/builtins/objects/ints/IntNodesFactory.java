/*
 * Truffle nodes for four integer operations of IntNodes, each routing a boxed Integer, Long or
 * PInt argument, or a byte array, to the specialization methods of its abstract parent. A cached
 * node keeps a bit set of the cases it has seen. A call whose case is not yet enabled invalidates
 * compiled code, and executeAndSpecialize then adds that case's bit before running it, so the fast
 * path in execute only grows. PyLongAsByteArray also keeps a short lock-free list of byte lengths
 * for doPrimitive, and it and PyLongFromByteArray can be inlined, keeping their bits in a host
 * node's state field.
 */
package com.oracle.graal.python.builtins.objects.ints;

import com.oracle.graal.python.builtins.objects.ints.IntNodes.PyLongAsByteArray;
import com.oracle.graal.python.builtins.objects.ints.IntNodes.PyLongFromByteArray;
import com.oracle.graal.python.builtins.objects.ints.IntNodes.PyLongNumBits;
import com.oracle.graal.python.builtins.objects.ints.IntNodes.PyLongSign;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

import java.lang.invoke.MethodHandles;

/**
 * Holds the node classes only; each nested class extends one abstract node from IntNodes and hands
 * out instances through static factories.
 */
@GeneratedBy(IntNodes.class)
public final class IntNodesFactory {
    @GeneratedBy(PyLongSign.class)
    public static final class PyLongSignNodeGen extends PyLongSign {
        /**
         * Enabled specializations: 0b1 doInt, 0b10 doLong, 0b100 doPInt; zero means the node has
         * never run. Being compilation-final, compiled code treats it as a constant, so any change
         * must first invalidate that code.
         */
        @CompilationFinal private int state_;

        private PyLongSignNodeGen() {
        }

        @Override
        @InliningRoot
        public int execute(Object x) {
            // Read once into a local so every check below tests the same snapshot.
            int state_ = this.state_;
            // A zero state means no call has happened yet, so all checks are skipped and the call
            // goes straight to specialization.
            if (state_ != 0 /* is-active */) {
                // Each branch needs both its bit and a matching type, so a Long arriving while
                // only doInt is enabled falls through to deoptimization instead of being handled.
                if ((state_ & 0b1) != 0 /* is-state_0 doInt(int) */ && x instanceof Integer) {
                    int x1 = (int) x;
                    return doInt(x1);
                }
                if ((state_ & 0b10) != 0 /* is-state_0 doLong(long) */ && x instanceof Long) {
                    long x1 = (long) x;
                    return doLong(x1);
                }
                if ((state_ & 0b100) != 0 /* is-state_0 doPInt(PInt) */ && x instanceof PInt) {
                    PInt x1 = (PInt) x;
                    return doPInt(x1);
                }
            }
            // Deoptimize before rewriting state_, since compiled code assumed its old value; for
            // example after an Integer call the state is 0b1, a later Long call lands here and
            // leaves it at 0b11.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(x);
        }

        /**
         * Runs in the interpreter after invalidation: tests the types in the same order as
         * execute, ORs in the bit of the first match and calls that method, so bits are added and
         * never cleared.
         */
        private int executeAndSpecialize(Object x) {
            int state_ = this.state_;
            if (x instanceof Integer) {
                int x1 = (int) x;
                // Field and local are written together before doInt runs, so the bit stays set
                // even if doInt throws.
                this.state_ = state_ = state_ | 0b1 /* add-state_0 doInt(int) */;
                return doInt(x1);
            }
            if (x instanceof Long) {
                long x1 = (long) x;
                this.state_ = state_ = state_ | 0b10 /* add-state_0 doLong(long) */;
                return doLong(x1);
            }
            if (x instanceof PInt) {
                PInt x1 = (PInt) x;
                this.state_ = state_ = state_ | 0b100 /* add-state_0 doPInt(PInt) */;
                return doPInt(x1);
            }
            // Any other argument, including null since instanceof is false for null, is rejected
            // and the state is left unchanged.
            throw new UnsupportedSpecializationException(this, null, new Object[] {x});
        }

        /**
         * Kept behind a boundary so building the exception is not compiled into the uncached
         * execute path that calls it.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node_, Object x) {
            return new UnsupportedSpecializationException(node_, null, new Object[] {x});
        }

        /**
         * Stateless variant: DenyReplace and UnadoptableNode keep it from being rewritten or
         * adopted into a tree, which lets a single instance be shared by all callers.
         */
        @GeneratedBy(PyLongSign.class)
        @DenyReplace
        private static final class Uncached extends PyLongSign implements UnadoptableNode {
            @Override
            @TruffleBoundary
            public int execute(Object x) {
                // Tests all three types on every call, in the same order as the cached node, so
                // both forms pick the same method for a given argument.
                if (x instanceof Integer) {
                    int x1 = (int) x;
                    return doInt(x1);
                }
                if (x instanceof Long) {
                    long x1 = (long) x;
                    return doLong(x1);
                }
                if (x instanceof PInt) {
                    PInt x1 = (PInt) x;
                    return doPInt(x1);
                }
                throw newUnsupportedSpecializationException(this, x);
            }

        }

        /**
         * Each call returns a new node whose state starts at zero, so its first execution always
         * goes through executeAndSpecialize.
         */
        @NeverDefault
        public static PyLongSign create() {
            return new PyLongSignNodeGen();
        }

        /**
         * Returns the single shared UNCACHED instance instead of allocating one.
         */
        @NeverDefault
        public static PyLongSign getUncached() {
            return PyLongSignNodeGen.UNCACHED;
        }

        private static final Uncached UNCACHED = new Uncached();
    }

    /**
     * Same dispatch over doInt, doLong and doPInt as PyLongSignNodeGen, with the same bit layout;
     * only a cached form exists, so there is no getUncached.
     */
    @GeneratedBy(PyLongNumBits.class)
    public static final class PyLongNumBitsNodeGen extends PyLongNumBits {
        @CompilationFinal private int state_;

        private PyLongNumBitsNodeGen() {
        }

        @Override
        @InliningRoot
        public int execute(Object x) {
            int state_ = this.state_;
            if (state_ != 0 /* is-active */) {
                if ((state_ & 0b1) != 0 /* is-state_0 doInt(int) */ && x instanceof Integer) {
                    int x1 = (int) x;
                    return doInt(x1);
                }
                if ((state_ & 0b10) != 0 /* is-state_0 doLong(long) */ && x instanceof Long) {
                    long x1 = (long) x;
                    return doLong(x1);
                }
                if ((state_ & 0b100) != 0 /* is-state_0 doPInt(PInt) */ && x instanceof PInt) {
                    PInt x1 = (PInt) x;
                    return doPInt(x1);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(x);
        }

        /**
         * Mirrors PyLongSignNodeGen.executeAndSpecialize: the first matching type sets its bit and
         * runs; an unmatched type throws without touching the state.
         */
        private int executeAndSpecialize(Object x) {
            int state_ = this.state_;
            if (x instanceof Integer) {
                int x1 = (int) x;
                this.state_ = state_ = state_ | 0b1 /* add-state_0 doInt(int) */;
                return doInt(x1);
            }
            if (x instanceof Long) {
                long x1 = (long) x;
                this.state_ = state_ = state_ | 0b10 /* add-state_0 doLong(long) */;
                return doLong(x1);
            }
            if (x instanceof PInt) {
                PInt x1 = (PInt) x;
                this.state_ = state_ = state_ | 0b100 /* add-state_0 doPInt(PInt) */;
                return doPInt(x1);
            }
            throw new UnsupportedSpecializationException(this, null, new Object[] {x});
        }

        @NeverDefault
        public static PyLongNumBits create() {
            return new PyLongNumBitsNodeGen();
        }
    }

    /**
     * Sends a Long to doPrimitive when its length is in a small cache, otherwise to
     * doArbitraryBytesLong, and a PInt to doPInt; the last two receive a raise node whose one
     * state bit is bit 3 of state_0_.
     */
    @GeneratedBy(PyLongAsByteArray.class)
    public static final class PyLongAsByteArrayNodeGen extends PyLongAsByteArray {

        private PyLongAsByteArrayNodeGen() {
        }

        @Override
        @InliningRoot
        @ExplodeLoop
        public byte[] execute(Node node_, Object x, int dataLen, boolean signed) {
            // Bits 0 to 2 select doPrimitive, doArbitraryBytesLong and doPInt, while bit 3 belongs
            // to the raise node, which is why the first test masks with 0b111 instead of comparing
            // with zero.
            int state_ = this.state_0_;
            if ((state_ & 0b111) != 0 /* is-state_0 doPrimitive(long, int, boolean, int) || doArbitraryBytesLong(long, int, boolean, PRaiseNode) || doPInt(PInt, int, boolean, PRaiseNode) */) {
                if ((state_ & 0b11) != 0 /* is-state_0 doPrimitive(long, int, boolean, int) || doArbitraryBytesLong(long, int, boolean, PRaiseNode) */ && x instanceof Long) {
                    long x1 = (long) x;
                    // Cached lengths match by equality, and the matching cachedDataLen, equal to
                    // dataLen, is passed as a value compiled code can treat as constant.
                    if ((state_ & 0b1) != 0 /* is-state_0 doPrimitive(long, int, boolean, int) */) {
                        PrimitiveData s0_ = this.primitive_cache;
                        // The list never holds more than four entries, and ExplodeLoop unrolls
                        // this walk in compiled code because next_ and cachedDataLen are
                        // compilation-final.
                        while (s0_ != null) {
                            if (dataLen == (s0_.cachedDataLen)) {
                                return doPrimitive(x1, dataLen, signed, s0_.cachedDataLen);
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    // Reached when dataLen is not cached: if the general path is already enabled
                    // it takes the value without deoptimizing; otherwise specialization may still
                    // add the length to the cache.
                    if ((state_ & 0b10) != 0 /* is-state_0 doArbitraryBytesLong(long, int, boolean, PRaiseNode) */) {
                        // Passes this as the node and the static raise node, whose bit is stored
                        // in this instance's own state_0_ through the sub-updater.
                        return doArbitraryBytesLong(this, x1, dataLen, signed, PY_LONG_AS_BYTE_ARRAY__RAISE_NODE_);
                    }
                }
                if ((state_ & 0b100) != 0 /* is-state_0 doPInt(PInt, int, boolean, PRaiseNode) */ && x instanceof PInt) {
                    PInt x1 = (PInt) x;
                    return doPInt(this, x1, dataLen, signed, PY_LONG_AS_BYTE_ARRAY__RAISE_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node_, x, dataLen, signed);
        }

        /**
         * For a Long, picks between reusing or adding a cached length and the general path; a PInt
         * always goes to doPInt.
         */
        private byte[] executeAndSpecialize(Node node_, Object x, int dataLen, boolean signed) {
            int state_ = this.state_0_;
            if (x instanceof Long) {
                long x1 = (long) x;
                PrimitiveData s0_;
                // find a cached entry for this length, or add one if the length is well sized and fewer than 4 are cached
                while (true) {
                    // When no entry matches, count0_ ends equal to the list length, which caps the
                    // list at four entries.
                    int count0_ = 0;
                    // Volatile read so entries added by another thread are seen; the head is kept
                    // as the expected value for the compare-and-set.
                    s0_ = PRIMITIVE_CACHE_UPDATER.getVolatile(this);
                    PrimitiveData s0_original_ = s0_;
                    while (s0_ != null) {
                        if (dataLen == (s0_.cachedDataLen)) {
                            break;
                        }
                        s0_ = s0_.next_;
                        count0_++;
                    }
                    if (s0_ == null) {
                        // A length is cached only if asWellSizedData returns it unchanged; for
                        // example with an empty list and dataLen 8, if asWellSizedData(8) is 8 an
                        // entry for 8 becomes the head, otherwise s0_ stays null and the Long
                        // takes the general path.
                        int cachedDataLen = asWellSizedData(dataLen);
                        if (dataLen == cachedDataLen && count0_ < (4)) {
                            // New entries are prepended onto the old head, so existing links never
                            // change and readers can walk the list while it grows.
                            s0_ = new PrimitiveData(s0_original_);
                            s0_.cachedDataLen = cachedDataLen;
                            // If another thread replaced the head since the volatile read, the
                            // scan restarts from the new head, which may already hold this length.
                            if (!PRIMITIVE_CACHE_UPDATER.compareAndSet(this, s0_original_, s0_)) {
                                continue;
                            }
                            this.state_0_ = state_ = state_ | 0b1 /* add-state_0 doPrimitive(long, int, boolean, int) */;
                        }
                    }
                    break;
                }
                // Also covers a length found already in the list, for example added by another
                // thread; the state is written only when bit 0b1 was missing, to avoid a redundant
                // write.
                if (s0_ != null) {
                    int oldState = state_;
                    state_ = state_ | 0b1 /* add-state_0 doPrimitive(long, int, boolean, int) */;
                    if (oldState != state_) {
                        this.state_0_ = state_;
                    }
                    return doPrimitive(x1, dataLen, signed, s0_.cachedDataLen);
                }
                // Only the general bit is added here; cached lengths keep going to doPrimitive
                // while other lengths come to this path.
                this.state_0_ = state_ = state_ | 0b10 /* add-state_0 doArbitraryBytesLong(long, int, boolean, PRaiseNode) */;
                return doArbitraryBytesLong(this, x1, dataLen, signed, PY_LONG_AS_BYTE_ARRAY__RAISE_NODE_);
            }
            if (x instanceof PInt) {
                PInt x1 = (PInt) x;
                this.state_0_ = state_ = state_ | 0b100 /* add-state_0 doPInt(PInt, int, boolean, PRaiseNode) */;
                return doPInt(this, x1, dataLen, signed, PY_LONG_AS_BYTE_ARRAY__RAISE_NODE_);
            }
            throw new UnsupportedSpecializationException(this, null, new Object[] {node_, x, dataLen, signed});
        }

        /**
         * Returns a new node with zero state and an empty length cache.
         */
        @NeverDefault
        public static PyLongAsByteArray create() {
            return new PyLongAsByteArrayNodeGen();
        }

        /**
         * Field handle on primitive_cache, used for the volatile read and compare-and-set in
         * executeAndSpecialize.
         */
        static final ReferenceField<PrimitiveData> PRIMITIVE_CACHE_UPDATER = ReferenceField.create(MethodHandles.lookup(), "primitive_cache", PrimitiveData.class);

        @GeneratedBy(PyLongAsByteArray.class)
        @DenyReplace
        private static final class PrimitiveData implements DSLSupport.SpecializationDataNode {
            @CompilationFinal final PrimitiveData next_;
            @CompilationFinal int cachedDataLen;

            PrimitiveData(PrimitiveData next_) {
                this.next_ = next_;
            }
        }

        /**
         * Variant whose state and length cache live in a host node passed as node_; the instance
         * holds only accessors, so it keeps no per-call data of its own.
         */
        @GeneratedBy(PyLongAsByteArray.class)
        @DenyReplace
        private static final class Inlined extends PyLongAsByteArray implements UnadoptableNode {
            private final StateField state_;
            private final ReferenceField<PrimitiveData> primitiveCache;
            private final PRaiseNode raiseNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PyLongAsByteArray.class);
                // Four bits of the host's state: three specialization bits plus the raise node
                // bit, matching bits = 4 required by inline.
                this.state_ = target.getState(0, 4);
                this.primitiveCache = target.getReference(1, PrimitiveData.class);
                // The raise node takes the one-bit slice at offset 3, the same layout the cached
                // node uses in state_0_.
                this.raiseNode = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_.subUpdater(3, 1)));
            }

            @Override
            @ExplodeLoop
            public byte[] execute(Node node_, Object x, int dataLen, boolean signed) {
                // All state and cache reads and writes here go through node_, the host that owns
                // the fields.
                int state_ = this.state_.get(node_);
                if ((state_ & 0b111) != 0 /* is-state_0 doPrimitive(long, int, boolean, int) || doArbitraryBytesLong(long, int, boolean, PRaiseNode) || doPInt(PInt, int, boolean, PRaiseNode) */) {
                    if ((state_ & 0b11) != 0 /* is-state_0 doPrimitive(long, int, boolean, int) || doArbitraryBytesLong(long, int, boolean, PRaiseNode) */ && x instanceof Long) {
                        long x1 = (long) x;
                        if ((state_ & 0b1) != 0 /* is-state_0 doPrimitive(long, int, boolean, int) */) {
                            PrimitiveData s0_ = this.primitiveCache.get(node_);
                            while (s0_ != null) {
                                if (dataLen == (s0_.cachedDataLen)) {
                                    return doPrimitive(x1, dataLen, signed, s0_.cachedDataLen);
                                }
                                s0_ = s0_.next_;
                            }
                        }
                        if ((state_ & 0b10) != 0 /* is-state_0 doArbitraryBytesLong(long, int, boolean, PRaiseNode) */) {
                            // Unlike the cached node, passes node_ so the raise node reads its bit
                            // from the host's state.
                            return doArbitraryBytesLong(node_, x1, dataLen, signed, this.raiseNode);
                        }
                    }
                    if ((state_ & 0b100) != 0 /* is-state_0 doPInt(PInt, int, boolean, PRaiseNode) */ && x instanceof PInt) {
                        PInt x1 = (PInt) x;
                        return doPInt(node_, x1, dataLen, signed, this.raiseNode);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node_, x, dataLen, signed);
            }

            /**
             * Same algorithm as the cached executeAndSpecialize, but it reads and compare-and-sets
             * the host's reference field instead of primitive_cache.
             */
            private byte[] executeAndSpecialize(Node node_, Object x, int dataLen, boolean signed) {
                int state_ = this.state_.get(node_);
                if (x instanceof Long) {
                    long x1 = (long) x;
                    PrimitiveData s0_;
                    while (true) {
                        int count0_ = 0;
                        s0_ = this.primitiveCache.getVolatile(node_);
                        PrimitiveData s0_original_ = s0_;
                        while (s0_ != null) {
                            if (dataLen == (s0_.cachedDataLen)) {
                                break;
                            }
                            s0_ = s0_.next_;
                            count0_++;
                        }
                        if (s0_ == null) {
                            int cachedDataLen = asWellSizedData(dataLen);
                            if (dataLen == cachedDataLen && count0_ < (4)) {
                                s0_ = new PrimitiveData(s0_original_);
                                s0_.cachedDataLen = cachedDataLen;
                                // Lost a race on the host's cache head; rescan from the new head
                                // as in the cached node.
                                if (!this.primitiveCache.compareAndSet(node_, s0_original_, s0_)) {
                                    continue;
                                }
                                this.state_.set(node_, state_ = state_ | 0b1 /* add-state_0 doPrimitive(long, int, boolean, int) */);
                            }
                        }
                        break;
                    }
                    if (s0_ != null) {
                        int oldState = state_;
                        state_ = state_ | 0b1 /* add-state_0 doPrimitive(long, int, boolean, int) */;
                        if (oldState != state_) {
                            this.state_.set(node_, state_);
                        }
                        return doPrimitive(x1, dataLen, signed, s0_.cachedDataLen);
                    }
                    this.state_.set(node_, state_ = state_ | 0b10 /* add-state_0 doArbitraryBytesLong(long, int, boolean, PRaiseNode) */);
                    return doArbitraryBytesLong(node_, x1, dataLen, signed, this.raiseNode);
                }
                if (x instanceof PInt) {
                    PInt x1 = (PInt) x;
                    this.state_.set(node_, state_ = state_ | 0b100 /* add-state_0 doPInt(PInt, int, boolean, PRaiseNode) */);
                    return doPInt(node_, x1, dataLen, signed, this.raiseNode);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[] {node_, x, dataLen, signed});
            }

        }

        /**
         * The host must supply a four-bit state field and one reference field for the cache list,
         * as the annotations declare.
         */
        @NeverDefault
        public static PyLongAsByteArray inline(@RequiredField(value = StateField.class, bits = 4) @RequiredField(value = ReferenceField.class, type = Object.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Bits 0 to 3 as laid out in execute; also reached through STATE_UPDATER and its
         * sub-updater.
         */
        @CompilationFinal
        @UnsafeAccessedField private int state_0_;
        /**
         * Head of the cached-length list, null while empty and replaced only by compare-and-set.
         */
        @CompilationFinal
        @UnsafeAccessedField private PrimitiveData primitive_cache;

        private static final InlineSupport.StateField STATE_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Bit 3 of state_0_, shared statically so one raise node accessor serves every instance,
         * each keeping the bit in its own state_0_.
         */
        private static final InlineSupport.StateField PY_LONG_AS_BYTE_ARRAY__RAISE_NODE_field1_ = STATE_UPDATER.subUpdater(3, 1);
        private static final PRaiseNode PY_LONG_AS_BYTE_ARRAY__RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, PY_LONG_AS_BYTE_ARRAY__RAISE_NODE_field1_));
    }

    /**
     * Has the single specialization doOther, so execute always forwards and never deoptimizes;
     * state bits only back eight branch profiles and the raise node.
     */
    @GeneratedBy(PyLongFromByteArray.class)
    public static final class PyLongFromByteArrayNodeGen extends PyLongFromByteArray {

        private PyLongFromByteArrayNodeGen() {
        }

        @Override
        @InliningRoot
        public Object execute(Node node_, byte[] bytes, int length, int byteorder, boolean signed, boolean isLittleEndian) {
            // Passes this so the static profiles and raise node read and write this node's
            // state_0_.
            return doOther(this, bytes, length, byteorder, signed, isLittleEndian, FAST_PATH1_PROFILE, FAST_PATH2_PROFILE, FAST_PATH4_PROFILE, FAST_PATH8_PROFILE, VARIABLE_PATH_PROFILE, FAST_PATH_VARIABLE_PROFILE, OVERLONG_PROFILE, GENERIC_PROFILE, PY_LONG_FROM_BYTE_ARRAY__RAISE_NODE_);
        }

        @NeverDefault
        public static PyLongFromByteArray create() {
            return new PyLongFromByteArrayNodeGen();
        }

        /**
         * Inlined form: the same nine bits live in the host node's state field instead of
         * state_0_.
         */
        @GeneratedBy(PyLongFromByteArray.class)
        @DenyReplace
        private static final class Inlined extends PyLongFromByteArray implements UnadoptableNode {
            private final StateField state_;
            private final InlinedBranchProfile fastPath1;
            private final InlinedBranchProfile fastPath2;
            private final InlinedBranchProfile fastPath4;
            private final InlinedBranchProfile fastPath8;
            private final InlinedBranchProfile variablePath;
            private final InlinedBranchProfile fastPathVariable;
            private final InlinedBranchProfile overlong;
            private final InlinedBranchProfile generic;
            private final PRaiseNode raiseNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PyLongFromByteArray.class);
                // Profiles take offsets 0 to 7 in the order listed and the raise node offset 8,
                // the same layout as the static fields of the cached node.
                this.state_ = target.getState(0, 9);
                this.fastPath1 = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_.subUpdater(0, 1)));
                this.fastPath2 = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_.subUpdater(1, 1)));
                this.fastPath4 = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_.subUpdater(2, 1)));
                this.fastPath8 = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_.subUpdater(3, 1)));
                this.variablePath = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_.subUpdater(4, 1)));
                this.fastPathVariable = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_.subUpdater(5, 1)));
                this.overlong = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_.subUpdater(6, 1)));
                this.generic = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_.subUpdater(7, 1)));
                this.raiseNode = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_.subUpdater(8, 1)));
            }

            @Override
            public Object execute(Node node_, byte[] bytes, int length, int byteorder, boolean signed, boolean isLittleEndian) {
                // Checked only with assertions enabled: validates that node_ carries the inlined
                // state field before it is used.
                assert InlineSupport.validate(node_, state_, state_, new InlineSupport.InlinableField[] {state_, state_, state_, state_, state_, state_, state_});
                return doOther(node_, bytes, length, byteorder, signed, isLittleEndian, this.fastPath1, this.fastPath2, this.fastPath4, this.fastPath8, this.variablePath, this.fastPathVariable, this.overlong, this.generic, this.raiseNode);
            }

        }

        @NeverDefault
        public static PyLongFromByteArray inline(@RequiredField(value = StateField.class, bits = 9) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(PyLongFromByteArray.class)
        @DenyReplace
        private static final class Uncached extends PyLongFromByteArray implements UnadoptableNode {
            /**
             * Uses uncached profiles, which record nothing, and the uncached raise node; the
             * boundary keeps this call out of partial evaluation.
             */
            @Override
            @TruffleBoundary
            public Object execute(Node node_, byte[] bytes, int length, int byteorder, boolean signed, boolean isLittleEndian) {
                return doOther(node_, bytes, length, byteorder, signed, isLittleEndian, InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), InlinedBranchProfile.getUncached(), PRaiseNode.getUncached());
            }

        }

        /**
         * Returns the single shared UNCACHED instance.
         */
        @NeverDefault
        public static PyLongFromByteArray getUncached() {
            return PyLongFromByteArrayNodeGen.UNCACHED;
        }

        /**
         * Handle on state_0_ from which each profile below takes a one-bit slice.
         */
        private static final InlineSupport.StateField STATE_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Offsets 0 to 7 give one bit per profile; static profile objects can be shared because
         * each stores its bit in the node passed at call time.
         */
        private static final InlinedBranchProfile FAST_PATH1_PROFILE = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_UPDATER.subUpdater(0, 1)));
        private static final InlinedBranchProfile FAST_PATH2_PROFILE = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_UPDATER.subUpdater(1, 1)));
        private static final InlinedBranchProfile FAST_PATH4_PROFILE = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_UPDATER.subUpdater(2, 1)));
        private static final InlinedBranchProfile FAST_PATH8_PROFILE = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_UPDATER.subUpdater(3, 1)));
        private static final InlinedBranchProfile VARIABLE_PATH_PROFILE = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_UPDATER.subUpdater(4, 1)));
        private static final InlinedBranchProfile FAST_PATH_VARIABLE_PROFILE = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_UPDATER.subUpdater(5, 1)));
        private static final InlinedBranchProfile OVERLONG_PROFILE = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_UPDATER.subUpdater(6, 1)));
        private static final InlinedBranchProfile GENERIC_PROFILE = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_UPDATER.subUpdater(7, 1)));
        private static final InlineSupport.StateField PY_LONG_FROM_BYTE_ARRAY__RAISE_NODE_field1_ = STATE_UPDATER.subUpdater(8, 1);
        private static final PRaiseNode PY_LONG_FROM_BYTE_ARRAY__RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, PY_LONG_FROM_BYTE_ARRAY__RAISE_NODE_field1_));

        /**
         * Nine bits, all zero until a profiled branch or the raise node first records something.
         */
        @CompilationFinal
        @UnsafeAccessedField private int state_0_;

        /**
         * Sole uncached instance returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();
    }
}
