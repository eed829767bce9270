/*
 * Turns a Python value into a Java byte array through two specialized node classes that share the
 * buffer library factories declared below. The needle node sends index-like values through
 * CastToByteNode and reads every other value as a buffer; the frameless node reads any value as a
 * buffer. Each inlined node keeps bit flags in a state field that is read from the node passed to
 * execute. The fast path tries only the paths whose bits are set; a miss drops to the interpreter
 * and calls executeAndSpecialize, which stores the needed cached nodes, sets the bits and runs the
 * chosen path. Buffer values are cached per receiver in a linked list of at most three entries,
 * and the next new receiver replaces the list with one dispatched access library plus an uncached
 * acquire library looked up on each call.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToByteNode;
import com.oracle.truffle.api.CompilerDirectives;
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
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(BytesNodes.class)
public final class BytesNodesFactory {
    /**
     * Resolved once when the class loads and shared by both node kinds: create(value) and
     * createDispatched(n) build cached libraries, and getUncached gives the slow-path instances.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    @GeneratedBy(BytesNodes.NeedleToBytesNode.class)
    @SuppressWarnings("unused")
    public static final class NeedleToBytesNodeGen {

        /**
         * The six required fields must come in the order the constructor reads them by index 0 to
         * 5: a 3-bit state, a 7-bit state and a Node reference for the nested index check, the
         * CastToByteNode, the head of the bytesLike list (declared as Node), and the generic
         * access library.
         */
        @NeverDefault
        public static BytesNodes.NeedleToBytesNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(bits = 7, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CastToByteNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = PythonBufferAccessLibrary.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BytesNodes.NeedleToBytesNode.class)
        @DenyReplace
        private static final class Inlined extends BytesNodes.NeedleToBytesNode implements UnadoptableNode {

            /**
             * Bit 0b1 marks the number path, 0b10 the cached bytesLike list and 0b100 the generic
             * bytesLike path; only these three bits are used.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Owned entirely by the nested PyIndexCheckNode, whose inline target takes all seven
             * of its bits.
             */
            private final InlineSupport.StateField state_1_;
            private final InlineSupport.ReferenceField<Node> indexCheck_field1_;
            private final InlineSupport.ReferenceField<CastToByteNode> number_castToByteNode_;
            private final InlineSupport.ReferenceField<BytesLike0Data> bytesLike0_cache;
            private final InlineSupport.ReferenceField<PythonBufferAccessLibrary> bytesLike1_bufferLib_;
            /**
             * Inlined into the same host node as this one, so its state is read from whatever node
             * is passed to execute rather than from a node of its own.
             */
            private final PyIndexCheckNode indexCheck;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BytesNodes.NeedleToBytesNode.class);
                this.state_0_ = target.getState(0, 3);
                this.state_1_ = target.getState(1, 7);
                this.indexCheck_field1_ = target.getReference(2, Node.class);
                this.number_castToByteNode_ = target.getReference(3, CastToByteNode.class);
                this.bytesLike0_cache = target.getReference(4, BytesLike0Data.class);
                this.bytesLike1_bufferLib_ = target.getReference(5, PythonBufferAccessLibrary.class);
                // Passing state_1_ through subUpdater(0, 7) and indexCheck_field1_ gives the index
                // check its own storage, so its bits never overlap the path bits in state_0_.
                this.indexCheck = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class,
                        new InlineSupport.InlinableField[]{state_1_.subUpdater(0, 7), indexCheck_field1_}));
            }

            @Override
            @ExplodeLoop
            public byte[] execute(VirtualFrame frame, Node node, Object value) {
                // One Inlined instance can serve many host nodes, so all state and cached values
                // are read through the fields from the given node and never kept in this object.
                int state = state_0_.get(node);
                if (state != 0 /* is-active */) {
                    // The null check guards the gap between setting the bit and seeing the stored
                    // CastToByteNode; the index check must still pass because a set bit only means
                    // the path was used before.
                    if ((state & 0b1) != 0 /* is-active number(VirtualFrame, Node, Object, PyIndexCheckNode, CastToByteNode) */) {
                        CastToByteNode castToByteNode_ = this.number_castToByteNode_.get(node);
                        if (castToByteNode_ != null) {
                            if (indexCheck.execute(node, value)) {
                                return BytesNodes.NeedleToBytesNode.number(frame, node, value, indexCheck, castToByteNode_);
                            }
                        }
                    }
                    // Takes the first entry whose acquire library accepts the value, and only for
                    // values that are not index-like, so an int is never read as a buffer even if
                    // a library would accept it.
                    if ((state & 0b10) != 0 /* is-active bytesLike(Node, Object, PyIndexCheckNode, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) */) {
                        for (BytesLike0Data s1_ = this.bytesLike0_cache.get(node); s1_ != null; s1_ = s1_.next_) {
                            if (s1_.acquireLib_.accepts(value)) {
                                if (!(indexCheck.execute(node, value))) {
                                    return BytesNodes.NeedleToBytesNode.bytesLike(node, value, indexCheck, s1_.acquireLib_, s1_.bufferLib_);
                                }
                            }
                        }
                    }
                    // The generic path needs no accepts check because its acquire library is
                    // looked up uncached for the exact value inside the boundary.
                    if ((state & 0b100) != 0 /* is-active bytesLike(Node, Object, PyIndexCheckNode, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) */) {
                        PythonBufferAccessLibrary bufferLib = this.bytesLike1_bufferLib_.get(node);
                        if (bufferLib != null) {
                            if (!(indexCheck.execute(node, value))) {
                                return bytesLike1Boundary(state, node, value, bufferLib);
                            }
                        }
                    }
                }
                // Falling through means the value fits no active path, so compiled code built on
                // the current bits is invalidated before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, node, value);
            }

            /**
             * The uncached library lookup runs behind a Truffle boundary so it stays out of
             * compiled code; the encapsulating node is set to node so calls made through uncached
             * libraries can find their location, and the finally restores the previous one even
             * when bytesLike throws.
             */
            @CompilerDirectives.TruffleBoundary
            private byte[] bytesLike1Boundary(int state, Node node, Object value, PythonBufferAccessLibrary bufferLib) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(node);
                try {
                    PythonBufferAcquireLibrary acquireLib = BytesNodesFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached(value);
                    return BytesNodes.NeedleToBytesNode.bytesLike(node, value, indexCheck, acquireLib, bufferLib);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * Paths are tried in a fixed order: index-like values always go to number, and other
             * values try the cached list (unless the generic path already replaced it) and then
             * the generic path.
             */
            private byte[] executeAndSpecialize(VirtualFrame frame, Node node, Object value) {
                int state = state_0_.get(node);
                if (indexCheck.execute(node, value)) {
                    CastToByteNode castToByteNode_;
                    // The CastToByteNode is inserted as a child of the host node so it is adopted
                    // by the tree.
                    castToByteNode_ = (CastToByteNode) node.insert(CastToByteNode.create());
                    Objects.requireNonNull(castToByteNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence makes the fields of the new child visible before its reference is
                    // stored, and the state bit is written only after that, so a reader that sees
                    // the bit and a non-null reference sees a complete node.
                    VarHandle.storeStoreFence();
                    this.number_castToByteNode_.set(node, castToByteNode_);
                    state = state | 0b1 /* add-active number(VirtualFrame, Node, Object, PyIndexCheckNode, CastToByteNode) */;
                    state_0_.set(node, state);
                    return BytesNodes.NeedleToBytesNode.number(frame, node, value, indexCheck, castToByteNode_);
                }
                // Once bit 0b100 is set the list has been discarded for good, so it is neither
                // searched nor grown again.
                if ((state & 0b100) == 0 /* is-not bytesLike(Node, Object, PyIndexCheckNode, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) */) {
                    // The loop only repeats when the compareAndSet below loses a race with another
                    // thread that changed the list head; it then rescans the new list.
                    while (true) {
                        int bytesLike_bytesLikeCount_ = 0;
                        BytesLike0Data s1_ = this.bytesLike0_cache.getVolatile(node);
                        BytesLike0Data bytesLike_cache = s1_;
                        while (s1_ != null) {
                            // The count records how many entries were passed, which is the list
                            // length when no entry matches.
                            if (s1_.acquireLib_.accepts(value) && !(indexCheck.execute(node, value))) {
                                break;
                            }
                            s1_ = s1_.next_;
                            bytesLike_bytesLikeCount_++;
                        }
                        // A new entry is added only when none matched and fewer than three exist;
                        // for example, with three entries and a new receiver the count is 3, s1_
                        // stays null and the code falls through to the generic path.
                        if (s1_ == null && !(indexCheck.execute(node, value))) {
                            if (bytesLike_bytesLikeCount_ < 3) {
                                // The new entry links to the head read before the scan, so newer
                                // receivers come first in the list.
                                s1_ = (BytesLike0Data) node.insert(new BytesLike0Data(bytesLike_cache));
                                PythonBufferAcquireLibrary acquireLib_ = (PythonBufferAcquireLibrary) (s1_.insert((BytesNodesFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.create(value))));
                                Objects.requireNonNull(acquireLib_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.acquireLib_ = acquireLib_;
                                // Each entry gets an access library that dispatches over up to
                                // three receiver kinds.
                                PythonBufferAccessLibrary bufferLib_ = (PythonBufferAccessLibrary) (s1_.insert((BytesNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3))));
                                Objects.requireNonNull(bufferLib_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.bufferLib_ = bufferLib_;
                                // The entry is published only if the head is still the one
                                // scanned; otherwise the entry is dropped and the scan runs again.
                                if (this.bytesLike0_cache.compareAndSet(node, bytesLike_cache, s1_)) {
                                    state = state | 0b10 /* add-active bytesLike(Node, Object, PyIndexCheckNode, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) */;
                                    state_0_.set(node, state);
                                } else {
                                    continue;
                                }
                            }
                        }
                        // Covers both an existing matching entry and one just added; the state is
                        // written only when the bit was not already set, avoiding a needless
                        // store.
                        if (s1_ != null) {
                            int previousState = state;
                            state = state | 0b10 /* add-active bytesLike(Node, Object, PyIndexCheckNode, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) */;
                            if (previousState != state) {
                                state_0_.set(node, state);
                            }
                            return BytesNodes.NeedleToBytesNode.bytesLike(node, value, indexCheck, s1_.acquireLib_, s1_.bufferLib_);
                        }
                        // Reached when no entry matched and the limit of three was hit, or when
                        // the value turned out to be index-like, which leads to the generic path
                        // below.
                        break;
                    }
                }
                PythonBufferAcquireLibrary acquireLib = null;
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(node);
                try {
                    // The generic path keeps the non-index rule, so an index-like value here skips
                    // it and reaches the exception below.
                    if (!(indexCheck.execute(node, value))) {
                        acquireLib = BytesNodesFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached(value);
                        // The generic access library is a direct child of the host node; its
                        // acquire library is not cached and is looked up for each value.
                        PythonBufferAccessLibrary bufferLib_ = (PythonBufferAccessLibrary) (node.insert((BytesNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3))));
                        Objects.requireNonNull(bufferLib_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.bytesLike1_bufferLib_.set(node, bufferLib_);
                        // Clearing the list head and bit 0b10 (mask 0xfffffffd clears bit 1)
                        // leaves the generic path as the only buffer path from now on.
                        this.bytesLike0_cache.set(node, null);
                        state = state & 0xfffffffd /* remove-active bytesLike(Node, Object, PyIndexCheckNode, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) */;
                        state = state | 0b100 /* add-active bytesLike(Node, Object, PyIndexCheckNode, PythonBufferAcquireLibrary, PythonBufferAccessLibrary) */;
                        state_0_.set(node, state);
                        return BytesNodes.NeedleToBytesNode.bytesLike(node, value, indexCheck, acquireLib, bufferLib_);
                    }
                } finally {
                    encapsulating_.set(prev_);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{node, value});
            }

        }

        /**
         * One entry of the bytesLike receiver list; as a Node its library children are adopted
         * through insert, and next_ links to the entry created before it.
         */
        @GeneratedBy(BytesNodes.NeedleToBytesNode.class)
        @DenyReplace
        private static final class BytesLike0Data extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child BytesLike0Data next_;
            @Node.Child PythonBufferAcquireLibrary acquireLib_;
            @Node.Child PythonBufferAccessLibrary bufferLib_;

            BytesLike0Data(BytesLike0Data next_) {
                this.next_ = next_;
            }

        }

    }

    @GeneratedBy(BytesNodes.ToBytesWithoutFrameNode.class)
    @SuppressWarnings("unused")
    public static final class ToBytesWithoutFrameNodeGen {

        /**
         * Updater over the int field in each Buffer0Data entry, giving every list entry its own
         * state for the raise node inlined into it.
         */
        private static final InlineSupport.StateField BUFFER0_TO_BYTES_WITHOUT_FRAME_NODE_BUFFER0_STATE_0_UPDATER = InlineSupport.StateField.create(Buffer0Data.lookup_(), "buffer0_state_0_");

        /**
         * A single shared raise node whose one bit of state is stored in the buffer0_state_0_ of
         * whichever Buffer0Data is passed as its node, which is why the cached path calls doBuffer
         * with the list entry rather than the host node.
         */
        private static final PRaiseNode INLINED_BUFFER0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                new InlineSupport.InlinableField[]{BUFFER0_TO_BYTES_WITHOUT_FRAME_NODE_BUFFER0_STATE_0_UPDATER.subUpdater(0, 1)}));

        /**
         * Stateless singleton that getUncached returns to every caller.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Required fields, in the order the constructor reads them: a 3-bit state, the head of the
         * buffer list (declared as Node), and the generic access library.
         */
        @NeverDefault
        public static BytesNodes.ToBytesWithoutFrameNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = PythonBufferAccessLibrary.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @NeverDefault
        public static BytesNodes.ToBytesWithoutFrameNode getUncached() {
            return ToBytesWithoutFrameNodeGen.UNCACHED;
        }

        @GeneratedBy(BytesNodes.ToBytesWithoutFrameNode.class)
        @DenyReplace
        private static final class Uncached extends BytesNodes.ToBytesWithoutFrameNode implements UnadoptableNode {

            /**
             * Looks up both libraries and the raise node uncached on each call, so it keeps no
             * cache and has no path to choose.
             */
            @CompilerDirectives.TruffleBoundary
            @Override
            public byte[] execute(Node node, Object value) {
                PythonBufferAcquireLibrary acquireLib = BytesNodesFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached(value);
                PythonBufferAccessLibrary bufferLib = BytesNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                return BytesNodes.ToBytesWithoutFrameNode.doBuffer(node, value, acquireLib, bufferLib, PRaiseNode.getUncached());
            }

        }

        @GeneratedBy(BytesNodes.ToBytesWithoutFrameNode.class)
        @DenyReplace
        private static final class Inlined extends BytesNodes.ToBytesWithoutFrameNode implements UnadoptableNode {

            /**
             * Bit 0b1 marks the cached list path, 0b10 the generic path, and bit 2 holds the state
             * of the raise node used by the generic path.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Buffer0Data> buffer0_cache;
            private final InlineSupport.ReferenceField<PythonBufferAccessLibrary> buffer1_bufferLib_;
            private final PRaiseNode buffer1_raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BytesNodes.ToBytesWithoutFrameNode.class);
                this.state_0_ = target.getState(0, 3);
                this.buffer0_cache = target.getReference(1, Buffer0Data.class);
                this.buffer1_bufferLib_ = target.getReference(2, PythonBufferAccessLibrary.class);
                // subUpdater(2, 1) gives the raise node bit 2 alone, just above the two path bits.
                this.buffer1_raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(2, 1)}));
            }

            @Override
            @ExplodeLoop
            public byte[] execute(Node node, Object value) {
                int state = state_0_.get(node);
                // The mask 0b11 ignores bit 2, so a set raise-node bit on its own does not count
                // as an active path.
                if ((state & 0b11) != 0 /* is-active */) {
                    if ((state & 0b1) != 0 /* is-active doBuffer(Node, Object, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, PRaiseNode) */) {
                        for (Buffer0Data s0_ = this.buffer0_cache.get(node); s0_ != null; s0_ = s0_.next_) {
                            if (s0_.bufferAcquireLib_.accepts(value)) {
                                // The entry is passed as node so the shared raise node reads and
                                // writes the state stored in that entry.
                                return BytesNodes.ToBytesWithoutFrameNode.doBuffer(s0_, value, s0_.bufferAcquireLib_, s0_.bufferLib_, INLINED_BUFFER0_RAISE_NODE_);
                            }
                        }
                    }
                    if ((state & 0b10) != 0 /* is-active doBuffer(Node, Object, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, PRaiseNode) */) {
                        PythonBufferAccessLibrary bufferLib = this.buffer1_bufferLib_.get(node);
                        if (bufferLib != null) {
                            // The generic path has no guard, so once its library is stored every
                            // value not accepted by a list entry goes through it.
                            return buffer1Boundary(state, node, value, bufferLib);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, value);
            }

            @CompilerDirectives.TruffleBoundary
            private byte[] buffer1Boundary(int state, Node node, Object value, PythonBufferAccessLibrary bufferLib) {
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(node);
                try {
                    PythonBufferAcquireLibrary bufferAcquireLib = BytesNodesFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached(value);
                    // Checks that node is the host this state field belongs to before the inlined
                    // raise node touches that node's state.
                    assert InlineSupport.validate(node, this.state_0_);
                    return BytesNodes.ToBytesWithoutFrameNode.doBuffer(node, value, bufferAcquireLib, bufferLib, this.buffer1_raiseNode_);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

            /**
             * Unlike the needle node there is no guard beyond accepts, so this method always picks
             * a path and never throws UnsupportedSpecializationException itself.
             */
            private byte[] executeAndSpecialize(Node node, Object value) {
                int state = state_0_.get(node);
                if ((state & 0b10) == 0 /* is-not doBuffer(Node, Object, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, PRaiseNode) */) {
                    while (true) {
                        // The count equals the list length when no entry accepts the value, which
                        // limits growth below.
                        int buffer_bufferCount_ = 0;
                        Buffer0Data s0_ = this.buffer0_cache.getVolatile(node);
                        Buffer0Data buffer_cache = s0_;
                        while (s0_ != null) {
                            if (s0_.bufferAcquireLib_.accepts(value)) {
                                break;
                            }
                            s0_ = s0_.next_;
                            buffer_bufferCount_++;
                        }
                        if (s0_ == null) {
                            // Up to three receiver kinds get their own entry; the fourth new
                            // receiver falls through to the generic path.
                            if (buffer_bufferCount_ < 3) {
                                s0_ = (Buffer0Data) node.insert(new Buffer0Data(buffer_cache));
                                PythonBufferAcquireLibrary bufferAcquireLib_ = (PythonBufferAcquireLibrary) (s0_.insert((BytesNodesFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.create(value))));
                                Objects.requireNonNull(bufferAcquireLib_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferAcquireLib_ = bufferAcquireLib_;
                                // List entries dispatch their access library over a single
                                // receiver kind, unlike the three used by the needle node.
                                PythonBufferAccessLibrary bufferLib_ = (PythonBufferAccessLibrary) (s0_.insert((BytesNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1))));
                                Objects.requireNonNull(bufferLib_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.bufferLib_ = bufferLib_;
                                // Publishes the entry only if the head is unchanged since it was
                                // read; a lost race drops the entry and rescans.
                                if (this.buffer0_cache.compareAndSet(node, buffer_cache, s0_)) {
                                    state = state | 0b1 /* add-active doBuffer(Node, Object, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, PRaiseNode) */;
                                    state_0_.set(node, state);
                                } else {
                                    continue;
                                }
                            }
                        }
                        if (s0_ != null) {
                            int previousState = state;
                            state = state | 0b1 /* add-active doBuffer(Node, Object, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, PRaiseNode) */;
                            if (previousState != state) {
                                state_0_.set(node, state);
                            }
                            return BytesNodes.ToBytesWithoutFrameNode.doBuffer(s0_, value, s0_.bufferAcquireLib_, s0_.bufferLib_, INLINED_BUFFER0_RAISE_NODE_);
                        }
                        break;
                    }
                }
                // Generic path: the acquire library is fetched per value, and the encapsulating
                // node is set so uncached calls made inside doBuffer can find their location.
                PythonBufferAcquireLibrary bufferAcquireLib = null;
                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                Node prev_ = encapsulating_.set(node);
                try {
                    bufferAcquireLib = BytesNodesFactory.PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached(value);
                    PythonBufferAccessLibrary bufferLib_ = (PythonBufferAccessLibrary) (node.insert((BytesNodesFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1))));
                    Objects.requireNonNull(bufferLib_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Makes the inserted library fully visible before its reference and the new
                    // state bit are stored.
                    VarHandle.storeStoreFence();
                    this.buffer1_bufferLib_.set(node, bufferLib_);
                    this.buffer0_cache.set(node, null);
                    // The mask 0xfffffffe clears only bit 0, leaving the raise-node bit 2 as it
                    // was while the list is dropped and the generic bit is set.
                    state = state & 0xfffffffe /* remove-active doBuffer(Node, Object, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, PRaiseNode) */;
                    state = state | 0b10 /* add-active doBuffer(Node, Object, PythonBufferAcquireLibrary, PythonBufferAccessLibrary, PRaiseNode) */;
                    state_0_.set(node, state);
                    assert InlineSupport.validate(node, this.state_0_);
                    return BytesNodes.ToBytesWithoutFrameNode.doBuffer(node, value, bufferAcquireLib, bufferLib_, this.buffer1_raiseNode_);
                } finally {
                    encapsulating_.set(prev_);
                }
            }

        }

        /**
         * A list entry that, besides its two libraries, carries an int state for the raise node
         * inlined into it.
         */
        @GeneratedBy(BytesNodes.ToBytesWithoutFrameNode.class)
        @DenyReplace
        private static final class Buffer0Data extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child Buffer0Data next_;
            /**
             * Read and written only through the updater declared above, and compilation-final so
             * compiled code can fold its value.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int buffer0_state_0_;
            @Node.Child PythonBufferAcquireLibrary bufferAcquireLib_;
            @Node.Child PythonBufferAccessLibrary bufferLib_;

            Buffer0Data(Buffer0Data next_) {
                this.next_ = next_;
            }

            /**
             * Gives InlineSupport.StateField.create access to the private state field of this
             * class.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }

    }

}
