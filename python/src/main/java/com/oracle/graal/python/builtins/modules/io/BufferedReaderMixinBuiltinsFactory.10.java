/*
 * Two Python buffered-reader builtins are dispatched here: the step that advances iteration
 * through `NextNode` (backed by a readline node) and `peek` through `PeekNode`. Each node keeps a
 * bit set in `state_0_` that records which cases it has seen. `execute` tests those bits on the
 * fast path; on any miss it drops to the interpreter and calls `executeAndSpecialize`, which sets
 * the bit, builds the `ItData` holder once and performs the call. A `PBuffered` whose `isOK()` is
 * false goes to `initError`, a ready one goes to `doit`, and any other input raises
 * `UnsupportedSpecializationException`.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds two nested factories, one per builtin node, and no state of its own.
 */
@GeneratedBy(BufferedReaderMixinBuiltins.class)
public final class BufferedReaderMixinBuiltinsFactory {

    /**
     * Builds `NextNodeGen` instances; only the no-argument construction form is offered.
     */
    @GeneratedBy(BufferedReaderMixinBuiltins.NextNode.class)
    static final class NextNodeFactory implements NodeFactory<BufferedReaderMixinBuiltins.NextNode> {

        /**
         * Single shared factory instance, handed out by `getInstance`.
         */
        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        private NextNodeFactory() {
        }

        @Override
        public Class<BufferedReaderMixinBuiltins.NextNode> getNodeClass() {
            return BufferedReaderMixinBuiltins.NextNode.class;
        }

        /**
         * The node's execute method takes one dynamic argument, the receiver `self`.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * One construction signature with no parameters, matching `createNode` accepting zero
         * arguments.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BufferedReaderMixinBuiltins.NextNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected with `IllegalArgumentException` rather than
            // ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BufferedReaderMixinBuiltins.NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Marked never-default because `create` always returns a fresh non-null node, so callers
         * caching it need no null check.
         */
        @NeverDefault
        public static BufferedReaderMixinBuiltins.NextNode create() {
            return new NextNodeGen();
        }

        @GeneratedBy(BufferedReaderMixinBuiltins.NextNode.class)
        static final class NextNodeGen extends BufferedReaderMixinBuiltins.NextNode {

            /**
             * Handle onto `ItData.it_state_0_`; it is found through `ItData.lookup_()` because the
             * field is private to that class.
             */
            private static final InlineSupport.StateField IT_NEXT_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(NextNodeGen.ItData.lookup_(), "it_state_0_");
            /**
             * One static readline node serves every `NextNodeGen`, because its state lives in the
             * `ItData` holder passed as inlining target. It gets bits 0 to 30 of `it_state_0_`
             * plus the fourteen `it_readlineNode__fieldN_` children; the order of this array must
             * match the types the readline node expects.
             */
            private static final BufferedReaderMixinBuiltins.BufferedReadlineNode INLINED_IT_READLINE_NODE_ = BufferedReadlineNodeGen.inline(InlineSupport.InlineTarget.create(BufferedReaderMixinBuiltins.BufferedReadlineNode.class, new InlineSupport.InlinableField[]{IT_NEXT_NODE_IT_STATE_0_UPDATER.subUpdater(0, 31), InlineSupport.ReferenceField.create(NextNodeGen.ItData.lookup_(), "it_readlineNode__field1_", GilNode.class), InlineSupport.ReferenceField.create(NextNodeGen.ItData.lookup_(), "it_readlineNode__field2_", Node.class), InlineSupport.ReferenceField.create(NextNodeGen.ItData.lookup_(), "it_readlineNode__field3_", Node.class), InlineSupport.ReferenceField.create(NextNodeGen.ItData.lookup_(), "it_readlineNode__field4_", BytesNodes.ToBytesNode.class), InlineSupport.ReferenceField.create(NextNodeGen.ItData.lookup_(), "it_readlineNode__field5_", Node.class), InlineSupport.ReferenceField.create(NextNodeGen.ItData.lookup_(), "it_readlineNode__field6_", Node.class), InlineSupport.ReferenceField.create(NextNodeGen.ItData.lookup_(), "it_readlineNode__field7_", Node.class), InlineSupport.ReferenceField.create(NextNodeGen.ItData.lookup_(), "it_readlineNode__field8_", Node.class), InlineSupport.ReferenceField.create(NextNodeGen.ItData.lookup_(), "it_readlineNode__field9_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(NextNodeGen.ItData.lookup_(), "it_readlineNode__field10_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(NextNodeGen.ItData.lookup_(), "it_readlineNode__field11_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(NextNodeGen.ItData.lookup_(), "it_readlineNode__field12_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(NextNodeGen.ItData.lookup_(), "it_readlineNode__field13_", Node.class), InlineSupport.ReferenceField.create(NextNodeGen.ItData.lookup_(), "it_readlineNode__field14_", Node.class)}));

            /**
             * Bit 0b1 means the not-ready `initError` case has been seen; bit 0b10 means the
             * `doit` case is active and `it_cache` is set. Compiled code treats the value as
             * constant, so it only changes after invalidation.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            /**
             * Holder for the `doit` case; null until that case is first taken, and adopted as a
             * child so it belongs to this node's tree.
             */
            @Node.Child
            private NextNodeGen.ItData it_cache;

            private NextNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self) {
                // Read once into a local so every check below sees the same state even if another
                // thread specializes concurrently.
                int state_0 = state_0_;
                // Zero means no case has been taken yet, so the first call always goes straight to
                // specialization.
                if (state_0 != 0) {
                    if (self instanceof PBuffered) {
                        PBuffered selfCasted0 = (PBuffered) self;
                        // The init-error shortcut applies only once its bit is set; a not-ready
                        // object reaching here before that falls through to the slow path.
                        if ((state_0 & 0b1) != 0 && (!(selfCasted0.isOK()))) {
                            return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(selfCasted0, this);
                        }
                        if ((state_0 & 0b10) != 0) {
                            NextNodeGen.ItData s1_ = it_cache;
                            // Guards against the bit being visible before the holder; a null
                            // holder falls through to the slow path.
                            if (s1_ != null) {
                                if ((selfCasted0.isOK())) {
                                    // The holder doubles as the inlining target for the readline
                                    // node, so the inlined node reads its fields and state from
                                    // it.
                                    Node readlineNodeValue = s1_;
                                    return BufferedReaderMixinBuiltins.NextNode.doit(frameValue, selfCasted0, readlineNodeValue, s1_.checkIsClosedNode_, INLINED_IT_READLINE_NODE_);
                                }
                            }
                        }
                    }
                }
                // Leaves compiled code and invalidates it, because the slow path may change
                // `state_0_`, which compiled code assumed constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, self);
            }

            /**
             * Runs only in the interpreter. Example: the first call with a ready `PBuffered` moves
             * state 0 to 0b10 and creates the holder; a later call with a not-ready one moves it
             * to 0b11, after which both cases stay on the fast path.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object self) {
                int state_0 = state_0_;
                if (self instanceof PBuffered) {
                    PBuffered selfCasted0 = (PBuffered) self;
                    Node inliningTarget = null;
                    // The bit is recorded before `initError` runs, so the fast path takes this
                    // case next time even if the call throws.
                    if (!(selfCasted0.isOK())) {
                        inliningTarget = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(selfCasted0, inliningTarget);
                    }
                    Node readlineNodeValue = null;
                    if ((selfCasted0.isOK())) {
                        // `insert` adopts the new holder as a child of this node before any of its
                        // own children are attached.
                        NextNodeGen.ItData s1_ = insert(new NextNodeGen.ItData());
                        readlineNodeValue = s1_;
                        // The close check is built with the `IONodes.T_READLINE` name and attached
                        // to the holder, not to this node.
                        BufferedIONodes.CheckIsClosedNode checkIsClosedNodeValue = s1_.insert(BufferedIONodesFactory.CheckIsClosedNodeGen.create(IONodes.T_READLINE));
                        // Enforces that this cache never holds null; a null would be mistaken for
                        // an uninitialized entry.
                        Objects.requireNonNull(checkIsClosedNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.checkIsClosedNode_ = checkIsClosedNodeValue;
                        // Orders the holder's field writes before its publication, so a thread
                        // that sees a non-null `it_cache` also sees `checkIsClosedNode_` set.
                        VarHandle.storeStoreFence();
                        it_cache = s1_;
                        // The bit is set only after the holder is published, matching the fast
                        // path's check order of bit first, then holder.
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return BufferedReaderMixinBuiltins.NextNode.doit(frameValue, selfCasted0, readlineNodeValue, checkIsClosedNodeValue, INLINED_IT_READLINE_NODE_);
                    }
                }
                // Reached for a `self` that is not a `PBuffered`; the exception carries the
                // offending argument.
                throw new UnsupportedSpecializationException(this, null, self);
            }

            /**
             * Per-node cache for the `doit` case: the close check plus the raw storage behind the
             * inlined readline node. Replacement is denied so these fields stay attached to this
             * exact node.
             */
            @GeneratedBy(BufferedReaderMixinBuiltins.NextNode.class)
            @DenyReplace
            private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * State bits of the inlined readline node, written only through
                 * `IT_NEXT_NODE_IT_STATE_0_UPDATER`.
                 */
                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int it_state_0_;
                /**
                 * Set once in `executeAndSpecialize` before the holder is published, and read on
                 * every fast-path call.
                 */
                @Node.Child
                BufferedIONodes.CheckIsClosedNode checkIsClosedNode_;
                /**
                 * This and the following thirteen fields are read and written only through the
                 * `ReferenceField` handles in `INLINED_IT_READLINE_NODE_`; renaming or retyping
                 * one breaks that handle lookup.
                 */
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private GilNode it_readlineNode__field1_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node it_readlineNode__field2_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node it_readlineNode__field3_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private BytesNodes.ToBytesNode it_readlineNode__field4_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node it_readlineNode__field5_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node it_readlineNode__field6_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node it_readlineNode__field7_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node it_readlineNode__field8_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private CallUnaryMethodNode it_readlineNode__field9_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private CallBinaryMethodNode it_readlineNode__field10_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private CallTernaryMethodNode it_readlineNode__field11_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private CallQuaternaryMethodNode it_readlineNode__field12_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node it_readlineNode__field13_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node it_readlineNode__field14_;

                ItData() {
                }

                /**
                 * Returns a lookup with private access to this class, which is required to build
                 * field handles for its private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }

    }
    /**
     * Builds `PeekNodeGen` instances with the same no-argument rule as the factory above.
     */
    @GeneratedBy(BufferedReaderMixinBuiltins.PeekNode.class)
    static final class PeekNodeFactory implements NodeFactory<BufferedReaderMixinBuiltins.PeekNode> {

        private static final PeekNodeFactory PEEK_NODE_FACTORY_INSTANCE = new PeekNodeFactory();

        private PeekNodeFactory() {
        }

        @Override
        public Class<BufferedReaderMixinBuiltins.PeekNode> getNodeClass() {
            return BufferedReaderMixinBuiltins.PeekNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two dynamic arguments: the receiver and the requested size.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BufferedReaderMixinBuiltins.PeekNode createNode(Object... arguments) {
            // Only zero arguments are accepted; any other count throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BufferedReaderMixinBuiltins.PeekNode> getInstance() {
            return PEEK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BufferedReaderMixinBuiltins.PeekNode create() {
            return new PeekNodeGen();
        }

        @GeneratedBy(BufferedReaderMixinBuiltins.PeekNode.class)
        static final class PeekNodeGen extends BufferedReaderMixinBuiltins.PeekNode {

            /**
             * Handle onto `ItData.it_state_0_`. That one int is split among three inlined nodes:
             * bits 0 to 5 for the lock, 6 to 23 for buffer filling and 24 to 26 for
             * flush-and-rewind. These ranges must not overlap.
             */
            private static final InlineSupport.StateField IT_PEEK_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(PeekNodeGen.ItData.lookup_(), "it_state_0_");
            /**
             * Lock node for entering the buffered object, using the first six state bits and one
             * `GilNode` field.
             */
            private static final BufferedIONodes.EnterBufferedNode INLINED_IT_LOCK_ = BufferedIONodesFactory.EnterBufferedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.EnterBufferedNode.class, new InlineSupport.InlinableField[]{IT_PEEK_NODE_IT_STATE_0_UPDATER.subUpdater(0, 6), InlineSupport.ReferenceField.create(PeekNodeGen.ItData.lookup_(), "it_lock__field1_", GilNode.class)}));
            /**
             * Buffer-fill node with eighteen state bits starting at bit 6 and eleven child fields,
             * listed in the order it expects.
             */
            private static final BufferedReaderMixinBuiltins.FillBufferNode INLINED_IT_FILL_BUFFER_NODE_ = FillBufferNodeGen.inline(InlineSupport.InlineTarget.create(BufferedReaderMixinBuiltins.FillBufferNode.class, new InlineSupport.InlinableField[]{IT_PEEK_NODE_IT_STATE_0_UPDATER.subUpdater(6, 18), InlineSupport.ReferenceField.create(PeekNodeGen.ItData.lookup_(), "it_fillBufferNode__field1_", BytesNodes.ToBytesNode.class), InlineSupport.ReferenceField.create(PeekNodeGen.ItData.lookup_(), "it_fillBufferNode__field2_", Node.class), InlineSupport.ReferenceField.create(PeekNodeGen.ItData.lookup_(), "it_fillBufferNode__field3_", Node.class), InlineSupport.ReferenceField.create(PeekNodeGen.ItData.lookup_(), "it_fillBufferNode__field4_", Node.class), InlineSupport.ReferenceField.create(PeekNodeGen.ItData.lookup_(), "it_fillBufferNode__field5_", Node.class), InlineSupport.ReferenceField.create(PeekNodeGen.ItData.lookup_(), "it_fillBufferNode__field6_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(PeekNodeGen.ItData.lookup_(), "it_fillBufferNode__field7_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(PeekNodeGen.ItData.lookup_(), "it_fillBufferNode__field8_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(PeekNodeGen.ItData.lookup_(), "it_fillBufferNode__field9_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(PeekNodeGen.ItData.lookup_(), "it_fillBufferNode__field10_", Node.class), InlineSupport.ReferenceField.create(PeekNodeGen.ItData.lookup_(), "it_fillBufferNode__field11_", Node.class)}));
            /**
             * Flush-and-rewind node with three state bits starting at bit 24 (6 + 18) and two
             * child fields.
             */
            private static final BufferedIONodes.FlushAndRewindUnlockedNode INLINED_IT_FLUSH_AND_REWIND_UNLOCKED_NODE_ = BufferedIONodesFactory.FlushAndRewindUnlockedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.FlushAndRewindUnlockedNode.class, new InlineSupport.InlinableField[]{IT_PEEK_NODE_IT_STATE_0_UPDATER.subUpdater(24, 3), InlineSupport.ReferenceField.create(PeekNodeGen.ItData.lookup_(), "it_flushAndRewindUnlockedNode__field1_", Node.class), InlineSupport.ReferenceField.create(PeekNodeGen.ItData.lookup_(), "it_flushAndRewindUnlockedNode__field2_", Node.class)}));

            /**
             * Same bit meanings as in `NextNodeGen`: 0b1 for the init-error case and 0b10 for the
             * `doit` case.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            @Node.Child
            private PeekNodeGen.ItData it_cache;

            private PeekNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object self, Object size) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    if (self instanceof PBuffered) {
                        PBuffered selfCasted0 = (PBuffered) self;
                        if ((state_0 & 0b1) != 0 && (!(selfCasted0.isOK()))) {
                            // Unlike the iteration node, `initError` also receives `size`; this
                            // case does not depend on the type of `size`.
                            return AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorClinicBuiltinNode.initError(selfCasted0, size, this);
                        }
                        if ((state_0 & 0b10) != 0) {
                            // A non-`Integer` `size` skips the fast path. For example, a `Long`
                            // reaches `executeAndSpecialize`, matches no case there and throws,
                            // even with bit 0b10 already set.
                            if (size instanceof Integer) {
                                int sizeIntCasted1 = (int) size;
                                PeekNodeGen.ItData s1_ = it_cache;
                                if (s1_ != null) {
                                    if ((selfCasted0.isOK())) {
                                        Node itNode = s1_;
                                        // The language is looked up through the holder on every
                                        // call instead of being stored in a field.
                                        PythonLanguage language = PythonLanguage.get(s1_);
                                        return BufferedReaderMixinBuiltins.PeekNode.doit(frameValue, selfCasted0, sizeIntCasted1, itNode, language, INLINED_IT_LOCK_, s1_.checkIsClosedNode_, INLINED_IT_FILL_BUFFER_NODE_, INLINED_IT_FLUSH_AND_REWIND_UNLOCKED_NODE_);
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, self, size);
            }

            /**
             * Interpreter-only slow path; it mirrors the iteration node but also requires `size`
             * to be an `Integer` before building the holder.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object self, Object size) {
                int state_0 = state_0_;
                if (self instanceof PBuffered) {
                    PBuffered selfCasted0 = (PBuffered) self;
                    Node inliningTarget = null;
                    // A not-ready object takes this case whatever `size` is, so an invalid size
                    // never hides the init error.
                    if (!(selfCasted0.isOK())) {
                        inliningTarget = this;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorClinicBuiltinNode.initError(selfCasted0, size, inliningTarget);
                    }
                    Node itNode = null;
                    PythonLanguage language = null;
                    if (size instanceof Integer) {
                        int sizeIntCasted1 = (int) size;
                        if ((selfCasted0.isOK())) {
                            // The holder is adopted first so that its own `insert` below attaches
                            // the close check under it.
                            PeekNodeGen.ItData s1_ = insert(new PeekNodeGen.ItData());
                            itNode = s1_;
                            language = PythonLanguage.get(s1_);
                            // The close check is built with the `IONodes.T_PEEK` name.
                            BufferedIONodes.CheckIsClosedNode checkIsClosedNodeValue = s1_.insert(BufferedIONodesFactory.CheckIsClosedNodeGen.create(IONodes.T_PEEK));
                            Objects.requireNonNull(checkIsClosedNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.checkIsClosedNode_ = checkIsClosedNodeValue;
                            // Publishes the fully initialized holder only after this fence, for
                            // the same visibility reason as in the iteration node.
                            VarHandle.storeStoreFence();
                            it_cache = s1_;
                            state_0 = state_0 | 0b10;
                            state_0_ = state_0;
                            return BufferedReaderMixinBuiltins.PeekNode.doit(frameValue, selfCasted0, sizeIntCasted1, itNode, language, INLINED_IT_LOCK_, checkIsClosedNodeValue, INLINED_IT_FILL_BUFFER_NODE_, INLINED_IT_FLUSH_AND_REWIND_UNLOCKED_NODE_);
                        }
                    }
                }
                // Reached for a non-`PBuffered` receiver or a ready one with a non-`Integer` size;
                // both arguments are reported.
                throw new UnsupportedSpecializationException(this, null, self, size);
            }

            /**
             * Per-node cache for `peek`: the close check plus the raw storage for the three
             * inlined nodes, each reached only through its field handles.
             */
            @GeneratedBy(BufferedReaderMixinBuiltins.PeekNode.class)
            @DenyReplace
            private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Shared state word for the lock, fill and flush nodes, each confined to its own
                 * bit range by the sub-updaters.
                 */
                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int it_state_0_;
                @Node.Child
                BufferedIONodes.CheckIsClosedNode checkIsClosedNode_;
                /**
                 * Only storage for the inlined lock node.
                 */
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private GilNode it_lock__field1_;
                /**
                 * This field and the following ten back the inlined buffer-fill node, in the order
                 * given to `INLINED_IT_FILL_BUFFER_NODE_`.
                 */
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private BytesNodes.ToBytesNode it_fillBufferNode__field1_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node it_fillBufferNode__field2_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node it_fillBufferNode__field3_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node it_fillBufferNode__field4_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node it_fillBufferNode__field5_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private CallUnaryMethodNode it_fillBufferNode__field6_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private CallBinaryMethodNode it_fillBufferNode__field7_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private CallTernaryMethodNode it_fillBufferNode__field8_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private CallQuaternaryMethodNode it_fillBufferNode__field9_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node it_fillBufferNode__field10_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node it_fillBufferNode__field11_;
                /**
                 * This field and the next back the inlined flush-and-rewind node.
                 */
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node it_flushAndRewindUnlockedNode__field1_;
                @Node.Child
                @InlineSupport.UnsafeAccessedField
                private Node it_flushAndRewindUnlockedNode__field2_;

                ItData() {
                }

                /**
                 * Returns a private-access lookup so the static field handles above can reach
                 * these private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }

    }
}
