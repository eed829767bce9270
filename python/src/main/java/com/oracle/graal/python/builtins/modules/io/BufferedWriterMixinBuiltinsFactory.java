/*
 * Builds the node factories for three builtins that take a PBuffered receiver: a writable query, a
 * write of one argument, and a flush. Each node starts with a zero state word, so its first call
 * goes to executeAndSpecialize. That method picks one of two cases from the receiver's isOK()
 * result, sets the matching state bit and then runs it. Receivers that are not OK go to initError.
 * OK receivers get a per-node data child holding cached helper nodes, which is published before
 * the bit is set, and then go to doit or write. getFactories exposes the three factory singletons
 * to the builtin registry.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.GilNode;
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
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one factory per builtin plus the buffer-library factory that only the write node uses;
 * each factory is a stateless singleton created when its class is initialized.
 */
@GeneratedBy(BufferedWriterMixinBuiltins.class)
public final class BufferedWriterMixinBuiltinsFactory {

    /**
     * Creates WritableNode instances; the node takes no constructor arguments, so every creation
     * path ends in a fresh WritableNodeGen.
     */
    @GeneratedBy(BufferedWriterMixinBuiltins.WritableNode.class)
    static final class WritableNodeFactory implements NodeFactory<BufferedWriterMixinBuiltins.WritableNode> {

        private WritableNodeFactory() {
        }

        @Override
        public Class<BufferedWriterMixinBuiltins.WritableNode> getNodeClass() {
            return BufferedWriterMixinBuiltins.WritableNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One child execution slot, for the receiver object that execute gets as arg0Value.
            return List.of(Node.class);
        }

        @Override
        public List<List<java.lang.Class<?>>> getNodeSignatures() {
            // A single signature with no parameters, which is why createNode accepts only an empty
            // argument array.
            return List.of(List.of());
        }

        @Override
        public BufferedWriterMixinBuiltins.WritableNode createNode(java.lang.Object... arguments) {
            // Any non-empty array is rejected; for example createNode(someNode) throws
            // IllegalArgumentException instead of ignoring the extra argument.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared instance from the static field below rather than allocating a new
         * factory on each call.
         */
        static NodeFactory<BufferedWriterMixinBuiltins.WritableNode> getInstance() {
            return WRITABLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BufferedWriterMixinBuiltins.WritableNode create() {
            // The new node has state_0_ == 0 and no cache, so its first execute skips the fast
            // path and specializes.
            return new WritableNodeGen();
        }

        private static final WritableNodeFactory WRITABLE_NODE_FACTORY_INSTANCE = new WritableNodeFactory();

        /**
         * Per-node storage for the inlined PyObjectCallMethodObjArgs helper used by doit; it is
         * inserted as a child so the helper's child nodes are adopted into the tree, and it also
         * serves as the inliningTarget passed to doit.
         */
        @GeneratedBy(BufferedWriterMixinBuiltins.WritableNode.class)
        @DenyReplace
        private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

            ItData() {
            }

            /**
             * State bits owned by the inlined call helper, which uses the range given by
             * subUpdater(0, 9): nine bits starting at bit 0. This is separate from the outer
             * node's state_0_.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int it_state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node it_callMethod__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node it_callMethod__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node it_callMethod__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node it_callMethod__field4_;
            @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode it_callMethod__field5_;
            @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode it_callMethod__field6_;
            @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode it_callMethod__field7_;
            @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode it_callMethod__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node it_callMethod__field9_;
        }

        @GeneratedBy(BufferedWriterMixinBuiltins.WritableNode.class)
        static final class WritableNodeGen extends BufferedWriterMixinBuiltins.WritableNode {

            private WritableNodeGen() {
            }

            /**
             * Binds a state updater to it_state_0_ by name through ItData's own lookup, which is
             * what grants access to the private field.
             */
            private static final InlineSupport.StateField IT_WRITABLE_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
            /**
             * One static helper is shared by all WritableNodeGen instances; it keeps no per-node
             * data of its own and uses the ItData passed as inliningTarget to find the state bits
             * and child slots of that particular node.
             */
            private static final PyObjectCallMethodObjArgs INLINED_IT_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, IT_WRITABLE_NODE_IT_STATE_0_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field1_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field3_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_callMethod__field9_", Node.class)));

            /**
             * Bit 0b1 records that the not-OK case (initError) has been seen, and bit 0b10 that
             * the doit case is active. Being compilation-final, any change must go through
             * invalidation, which the slow path does.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Stays null until the doit case is first specialized; afterwards it holds the ItData
             * that doit receives as its inlining target.
             */
            @Child private ItData it_cache;

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The state is read once into a local so every guard below tests the same
                // snapshot.
                int state_0 = state_0_;
                if (state_0 != 0) {
                    // A receiver that is not a PBuffered skips every cached case and reaches
                    // executeAndSpecialize, which then throws.
                    if (arg0Value instanceof PBuffered) {
                        PBuffered arg0Value_ = (PBuffered) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            // The error case takes this node as its inlining target, because that
                            // path has no data child.
                            if (!(arg0Value_.isOK())) {
                                {
                                    Node inliningTarget__ = this;
                                    return initError(arg0Value_, inliningTarget__);
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active doit(PBuffered, Node, PyObjectCallMethodObjArgs) */) {
                            ItData s1_ = it_cache;
                            // The null check covers a cache that is not yet visible; in that case
                            // control falls through to the slow path and does not dereference it.
                            if (s1_ != null) {
                                if (arg0Value_.isOK()) {
                                    {
                                        Node inliningTarget__1 = s1_;
                                        return doit(frameValue, arg0Value_, inliningTarget__1, INLINED_IT_CALL_METHOD_);
                                    }
                                }
                            }
                        }
                    }
                }
                // Any miss leaves compiled code and respecializes. For example, a node that has
                // only seen OK receivers (state 0b10) then gets a not-OK one: bit 0b1 is clear and
                // the isOK guard fails, so control arrives here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Checks the cases in the same order as the fast path: the not-OK error case first,
             * then the OK doit case. Each case records its bit before running, so later calls with
             * the same shape stay on the fast path.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    Node inliningTarget__;
                    inliningTarget__ = null;
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = this;
                        // The bit is stored before initError runs, so the case stays recorded even
                        // if initError throws.
                        this.state_0_ = state_0 = state_0 | 0b1;
                        return initError(arg0Value_, inliningTarget__);
                    }
                    Node inliningTarget__1;
                    inliningTarget__1 = null;
                    if (arg0Value_.isOK()) {
                        // insert adopts the new ItData as this node's child before it is used as
                        // an inlining target.
                        ItData s1_ = super.insert(new ItData());
                        inliningTarget__1 = s1_;
                        // Orders the write of the fully built ItData before its publication in
                        // it_cache, so another thread that sees a non-null cache also sees its
                        // initialized fields.
                        VarHandle.storeStoreFence();
                        this.it_cache = s1_;
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active doit(PBuffered, Node, PyObjectCallMethodObjArgs) */;
                        return doit(frameValue, arg0Value_, inliningTarget__1, INLINED_IT_CALL_METHOD_);
                    }
                }
                // Reached only for receivers that are not PBuffered; neither state_0_ nor it_cache
                // is changed, and the exception carries the offending argument.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Creates WriteNode instances; like the other factories it takes no constructor arguments and
     * hands out a single shared instance.
     */
    @GeneratedBy(BufferedWriterMixinBuiltins.WriteNode.class)
    static final class WriteNodeFactory implements NodeFactory<BufferedWriterMixinBuiltins.WriteNode> {

        private WriteNodeFactory() {
        }

        @Override
        public Class<BufferedWriterMixinBuiltins.WriteNode> getNodeClass() {
            return BufferedWriterMixinBuiltins.WriteNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two child execution slots: the receiver and the value to write, which arrive as
            // arg0Value and arg1Value.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<java.lang.Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BufferedWriterMixinBuiltins.WriteNode createNode(java.lang.Object... arguments) {
            // Only an empty argument array is accepted; anything else throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BufferedWriterMixinBuiltins.WriteNode> getInstance() {
            return WRITE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BufferedWriterMixinBuiltins.WriteNode create() {
            // Returns an unspecialized node whose first call builds the WriteData cache.
            return new WriteNodeGen();
        }

        private static final WriteNodeFactory WRITE_NODE_FACTORY_INSTANCE = new WriteNodeFactory();

        /**
         * Cache for the write case: the interop call data, a dispatched buffer library, the lock's
         * GIL slot, a closed check, and the node that performs the buffered write. All are created
         * in one go on first specialization.
         */
        @GeneratedBy(BufferedWriterMixinBuiltins.WriteNode.class)
        @DenyReplace
        private static final class WriteData extends Node implements DSLSupport.SpecializationDataNode {

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

            WriteData() {
            }

            /**
             * Bits used by the inlined EnterBufferedNode lock, which has the range subUpdater(0,
             * 6): bits 0 to 5.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int write_state_0_;
            @Child IndirectCallData.InteropCallData callData_;
            @Child PythonBufferAccessLibrary bufferLib_;
            @Child @InlineSupport.UnsafeAccessedField private GilNode write_lock__field1_;
            @Child BufferedIONodes.CheckIsClosedNode checkIsClosedNode_;
            @Child BufferedWriterNodes.WriteNode writeNode_;
        }

        @GeneratedBy(BufferedWriterMixinBuiltins.WriteNode.class)
        static final class WriteNodeGen extends BufferedWriterMixinBuiltins.WriteNode {

            private WriteNodeGen() {
            }

            private static final InlineSupport.StateField WRITE_WRITE_NODE_WRITE_STATE_0_UPDATER = InlineSupport.StateField.create(WriteData.lookup_(), "write_state_0_");
            /**
             * A static lock helper shared by all WriteNodeGen instances; per-node state lives in
             * the WriteData passed as inliningTarget.
             */
            private static final BufferedIONodes.EnterBufferedNode INLINED_WRITE_LOCK_ = BufferedIONodesFactory.EnterBufferedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.EnterBufferedNode.class, WRITE_WRITE_NODE_WRITE_STATE_0_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(WriteData.lookup_(), "write_lock__field1_", GilNode.class)));

            /**
             * Same bit layout as the writable node: 0b1 for initError, 0b10 for the write case
             * backed by write_cache.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Child private WriteData write_cache;

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PBuffered) {
                        PBuffered arg0Value_ = (PBuffered) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            if (!(arg0Value_.isOK())) {
                                {
                                    Node inliningTarget__ = this;
                                    // The not-OK case passes the data argument as well, so
                                    // initError can see both values.
                                    return initError(arg0Value_, arg1Value, inliningTarget__);
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active write(PBuffered, Object, Node, InteropCallData, PythonBufferAccessLibrary, EnterBufferedNode, CheckIsClosedNode, WriteNode) */) {
                            WriteData s1_ = write_cache;
                            if (s1_ != null) {
                                if (arg0Value_.isOK()) {
                                    {
                                        Node inliningTarget__1 = s1_;
                                        // The cached helpers are read from s1_, while the lock is
                                        // the shared inlined helper, bound to this node through
                                        // s1_ as the inlining target.
                                        return write(frameValue, arg0Value_, arg1Value, inliningTarget__1, s1_.callData_, s1_.bufferLib_, INLINED_WRITE_LOCK_, s1_.checkIsClosedNode_, s1_.writeNode_);
                                    }
                                }
                            }
                        }
                    }
                }
                // Any receiver or state combination that the cached cases do not cover deoptimizes
                // and goes to the slow path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    Node inliningTarget__;
                    inliningTarget__ = null;
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = this;
                        // Recording 0b1 before the call keeps later not-OK receivers on the fast
                        // path, even if initError throws.
                        this.state_0_ = state_0 = state_0 | 0b1;
                        return initError(arg0Value_, arg1Value, inliningTarget__);
                    }
                    Node inliningTarget__1;
                    inliningTarget__1 = null;
                    if (arg0Value_.isOK()) {
                        // The data node is inserted first so that each helper created below can be
                        // inserted as its child.
                        WriteData s1_ = super.insert(new WriteData());
                        inliningTarget__1 = s1_;
                        // The call data is created for s1_, so it belongs to the data node rather
                        // than to this node.
                        IndirectCallData.InteropCallData callData__ = s1_.insert(IndirectCallData.InteropCallData.createFor(s1_));
                        // A null helper fails here with the message, before the cache is
                        // published, so a cache with missing entries never becomes visible.
                        Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.callData_ = callData__;
                        PythonBufferAccessLibrary bufferLib__;
                        // A dispatched buffer library with a limit of 3, meaning it keeps up to
                        // three specialized receiver types before switching to a generic one.
                        bufferLib__ = s1_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                        Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.bufferLib_ = bufferLib__;
                        BufferedIONodes.CheckIsClosedNode checkIsClosedNode__;
                        // The closed check is built with the write operation's name, T_WRITE; the
                        // flush node builds its own with T_FLUSH.
                        checkIsClosedNode__ = s1_.insert((BufferedIONodesFactory.CheckIsClosedNodeGen.create(IONodes.T_WRITE)));
                        Objects.requireNonNull(checkIsClosedNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.checkIsClosedNode_ = checkIsClosedNode__;
                        BufferedWriterNodes.WriteNode writeNode__;
                        // The node that performs the actual buffered write; write receives it
                        // together with the lock and the closed check.
                        writeNode__ = s1_.insert((BufferedWriterNodesFactory.WriteNodeGen.create()));
                        Objects.requireNonNull(writeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.writeNode_ = writeNode__;
                        // Makes every helper stored in s1_ visible before write_cache is, matching
                        // the null check on the fast path.
                        VarHandle.storeStoreFence();
                        this.write_cache = s1_;
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active write(PBuffered, Object, Node, InteropCallData, PythonBufferAccessLibrary, EnterBufferedNode, CheckIsClosedNode, WriteNode) */;
                        // The first call uses the local references just created instead of reading
                        // them back from s1_.
                        return write(frameValue, arg0Value_, arg1Value, inliningTarget__1, callData__, bufferLib__, INLINED_WRITE_LOCK_, checkIsClosedNode__, writeNode__);
                    }
                }
                // Reached only when the receiver is not a PBuffered; both arguments are reported
                // in the exception.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }
        }
    }

    /**
     * Creates FlushNode instances; it follows the same pattern, with a single receiver slot and no
     * constructor arguments.
     */
    @GeneratedBy(BufferedWriterMixinBuiltins.FlushNode.class)
    static final class FlushNodeFactory implements NodeFactory<BufferedWriterMixinBuiltins.FlushNode> {

        private FlushNodeFactory() {
        }

        @Override
        public Class<BufferedWriterMixinBuiltins.FlushNode> getNodeClass() {
            return BufferedWriterMixinBuiltins.FlushNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One child execution slot, for the receiver.
            return List.of(Node.class);
        }

        @Override
        public List<List<java.lang.Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BufferedWriterMixinBuiltins.FlushNode createNode(java.lang.Object... arguments) {
            // Only an empty argument array is accepted; any other input throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BufferedWriterMixinBuiltins.FlushNode> getInstance() {
            return FLUSH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BufferedWriterMixinBuiltins.FlushNode create() {
            return new FlushNodeGen();
        }

        private static final FlushNodeFactory FLUSH_NODE_FACTORY_INSTANCE = new FlushNodeFactory();

        /**
         * Cache for the flush case: the lock's GIL slot, a closed check for the flush operation,
         * and two slots for the inlined flush-and-rewind helper.
         */
        @GeneratedBy(BufferedWriterMixinBuiltins.FlushNode.class)
        @DenyReplace
        private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

            ItData() {
            }

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int it_state_0_;
            @Child @InlineSupport.UnsafeAccessedField private GilNode it_lock__field1_;
            @Child BufferedIONodes.CheckIsClosedNode checkIsClosedNode_;
            @Child @InlineSupport.UnsafeAccessedField private Node it_flushAndRewindUnlockedNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node it_flushAndRewindUnlockedNode__field2_;
        }

        @GeneratedBy(BufferedWriterMixinBuiltins.FlushNode.class)
        static final class FlushNodeGen extends BufferedWriterMixinBuiltins.FlushNode {

            private FlushNodeGen() {
            }

            private static final InlineSupport.StateField IT_FLUSH_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
            /**
             * Static lock helper whose state occupies the low six bits of it_state_0_.
             */
            private static final BufferedIONodes.EnterBufferedNode INLINED_IT_LOCK_ = BufferedIONodesFactory.EnterBufferedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.EnterBufferedNode.class, IT_FLUSH_NODE_IT_STATE_0_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_lock__field1_", GilNode.class)));
            /**
             * Static flush-and-rewind helper with subUpdater(6, 3), so it starts right after the
             * lock's six bits and takes three bits. Widening the lock's range would require moving
             * this offset as well.
             */
            private static final BufferedIONodes.FlushAndRewindUnlockedNode INLINED_IT_FLUSH_AND_REWIND_UNLOCKED_NODE_ = BufferedIONodesFactory.FlushAndRewindUnlockedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.FlushAndRewindUnlockedNode.class, IT_FLUSH_NODE_IT_STATE_0_UPDATER.subUpdater(6, 3), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_flushAndRewindUnlockedNode__field1_", Node.class), InlineSupport.ReferenceField.create(ItData.lookup_(), "it_flushAndRewindUnlockedNode__field2_", Node.class)));

            @CompilerDirectives.CompilationFinal private int state_0_;
            @Child private ItData it_cache;

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (arg0Value instanceof PBuffered) {
                        PBuffered arg0Value_ = (PBuffered) arg0Value;
                        if ((state_0 & 0b1) != 0) {
                            if (!(arg0Value_.isOK())) {
                                {
                                    Node inliningTarget__ = this;
                                    return initError(arg0Value_, inliningTarget__);
                                }
                            }
                        }
                        // Once active, the flush case runs doit with the shared lock helper, the
                        // cached closed check and the shared flush-and-rewind helper, all tied to
                        // this node through s1_.
                        if ((state_0 & 0b10) != 0 /* is-active doit(PBuffered, Node, EnterBufferedNode, CheckIsClosedNode, FlushAndRewindUnlockedNode) */) {
                            ItData s1_ = it_cache;
                            if (s1_ != null) {
                                if (arg0Value_.isOK()) {
                                    {
                                        Node inliningTarget__1 = s1_;
                                        return doit(frameValue, arg0Value_, inliningTarget__1, INLINED_IT_LOCK_, s1_.checkIsClosedNode_, INLINED_IT_FLUSH_AND_REWIND_UNLOCKED_NODE_);
                                    }
                                }
                            }
                        }
                    }
                }
                // A receiver that is not a PBuffered, or a case that has not been seen yet, gets
                // here and respecializes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PBuffered) {
                    PBuffered arg0Value_ = (PBuffered) arg0Value;
                    Node inliningTarget__;
                    inliningTarget__ = null;
                    if (!(arg0Value_.isOK())) {
                        inliningTarget__ = this;
                        // The error bit is set before initError is called, as in the other two
                        // nodes.
                        this.state_0_ = state_0 = state_0 | 0b1;
                        return initError(arg0Value_, inliningTarget__);
                    }
                    Node inliningTarget__1;
                    inliningTarget__1 = null;
                    if (arg0Value_.isOK()) {
                        ItData s1_ = super.insert(new ItData());
                        inliningTarget__1 = s1_;
                        BufferedIONodes.CheckIsClosedNode checkIsClosedNode__;
                        // The closed check is created with T_FLUSH. Unlike the write cache, it is
                        // the only helper built here, because the lock and flush-and-rewind
                        // helpers are static and keep their data in ItData's own fields.
                        checkIsClosedNode__ = s1_.insert((BufferedIONodesFactory.CheckIsClosedNodeGen.create(IONodes.T_FLUSH)));
                        Objects.requireNonNull(checkIsClosedNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.checkIsClosedNode_ = checkIsClosedNode__;
                        // Publishes the initialized ItData only after its closed check has been
                        // stored.
                        VarHandle.storeStoreFence();
                        this.it_cache = s1_;
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active doit(PBuffered, Node, EnterBufferedNode, CheckIsClosedNode, FlushAndRewindUnlockedNode) */;
                        return doit(frameValue, arg0Value_, inliningTarget__1, INLINED_IT_LOCK_, checkIsClosedNode__, INLINED_IT_FLUSH_AND_REWIND_UNLOCKED_NODE_);
                    }
                }
                // Reached only for receivers that are not PBuffered; the node's state is left as
                // it was.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Resolved once when the class is initialized; only the write node uses it, to create its
     * dispatched buffer library.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Returns an immutable list of the three singletons in the order writable, write, flush; each
     * entry is the same instance that its getInstance returns.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(WritableNodeFactory.getInstance(), WriteNodeFactory.getInstance(), FlushNodeFactory.getInstance());
    }
}
