/*
 * Provides the node factory and the specializing node behind the buffered reader's readline
 * builtin, plus an inlined form of the buffered readline helper that it calls. A call enters
 * ReadlineNodeGen.executeWithoutClinic, which reads its state bits and picks one of two paths. The
 * initError path handles a PBuffered that is not OK; the doit path handles an OK PBuffered with an
 * Integer size. On a miss, executeAndSpecialize activates the matching path, builds its cache and
 * runs it. The doit path passes the shared INLINED_IT_READLINE_NODE_ to doit, and that node keeps
 * all its state and children in fields of the per-node ItData cache, which it receives as the
 * inlining target.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.io.BufferedIONodes.EnterBufferedNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIONodes.FlushAndRewindUnlockedNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIONodesFactory.EnterBufferedNodeGen;
import com.oracle.graal.python.builtins.modules.io.BufferedIONodesFactory.FlushAndRewindUnlockedNodeGen;
import com.oracle.graal.python.builtins.modules.io.BufferedReaderMixinBuiltins.BufferedReadlineNode;
import com.oracle.graal.python.builtins.modules.io.BufferedReaderMixinBuiltins.FillBufferNode;
import com.oracle.graal.python.builtins.modules.io.BufferedReaderMixinBuiltins.ReadlineNode;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes.ToBytesNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(BufferedReaderMixinBuiltins.class)
public final class BufferedReaderMixinBuiltinsFactory {

    /**
     * Stateless singleton factory; nodes come only from create(), and createNode accepts an empty
     * argument array and nothing else.
     */
    @GeneratedBy(BufferedReaderMixinBuiltins.ReadlineNode.class)
    static final class ReadlineNodeFactory implements NodeFactory<ReadlineNode> {

        /**
         * Single shared instance; getInstance hands out this object, so callers never allocate a
         * factory of their own.
         */
        private static final ReadlineNodeFactory READLINE_NODE_FACTORY_INSTANCE = new ReadlineNodeFactory();

        private ReadlineNodeFactory() {
        }

        @Override
        public Class<ReadlineNode> getNodeClass() {
            return ReadlineNode.class;
        }

        /**
         * Two entries, one for each argument that executeWithoutClinic receives after the frame:
         * the object and the size.
         */
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        /**
         * A single empty signature, matching createNode, which accepts only zero arguments.
         */
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ReadlineNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected with IllegalArgumentException rather than
            // ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ReadlineNode> getInstance() {
            return READLINE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReadlineNode create() {
            return new ReadlineNodeGen();
        }

        @GeneratedBy(ReadlineNode.class)
        static final class ReadlineNodeGen extends ReadlineNode {

            /**
             * Updater for ItData's private it_state_0_ int, found through ItData's own lookup so
             * that the private field can be reached from here.
             */
            private static final StateField IT_READLINE_NODE_IT_STATE_0_UPDATER = StateField.create(ItData.lookup_(), "it_state_0_");
            /**
             * One static inlined readline node serves every ReadlineNodeGen and holds no per-call
             * data itself. Each call passes an ItData as the inlining target, and the field
             * handles named here resolve against that ItData. The node gets bits 0 to 30 of
             * it_state_0_ (31 bits), and the fourteen reference fields are listed in the order
             * that BufferedReadlineNodeGen.inline requires.
             */
            private static final BufferedReadlineNode INLINED_IT_READLINE_NODE_ = BufferedReadlineNodeGen.inline(InlineTarget.create(BufferedReadlineNode.class, IT_READLINE_NODE_IT_STATE_0_UPDATER.subUpdater(0, 31), ReferenceField.create(ItData.lookup_(), "it_readlineNode__field1_", GilNode.class), ReferenceField.create(ItData.lookup_(), "it_readlineNode__field2_", Node.class), ReferenceField.create(ItData.lookup_(), "it_readlineNode__field3_", Node.class), ReferenceField.create(ItData.lookup_(), "it_readlineNode__field4_", BytesNodes.ToBytesNode.class), ReferenceField.create(ItData.lookup_(), "it_readlineNode__field5_", Node.class), ReferenceField.create(ItData.lookup_(), "it_readlineNode__field6_", Node.class), ReferenceField.create(ItData.lookup_(), "it_readlineNode__field7_", Node.class), ReferenceField.create(ItData.lookup_(), "it_readlineNode__field8_", Node.class), ReferenceField.create(ItData.lookup_(), "it_readlineNode__field9_", CallUnaryMethodNode.class), ReferenceField.create(ItData.lookup_(), "it_readlineNode__field10_", CallBinaryMethodNode.class), ReferenceField.create(ItData.lookup_(), "it_readlineNode__field11_", CallTernaryMethodNode.class), ReferenceField.create(ItData.lookup_(), "it_readlineNode__field12_", CallQuaternaryMethodNode.class), ReferenceField.create(ItData.lookup_(), "it_readlineNode__field13_", Node.class), ReferenceField.create(ItData.lookup_(), "it_readlineNode__field14_", Node.class)));

            /**
             * Bit 0 marks initError as active and bit 1 marks doit as active; zero means no call
             * has been specialized yet. Compiled code treats the value as constant and is
             * invalidated when it changes.
             */
            @CompilationFinal private int state_0_;
            /**
             * Stays null until the doit path is first taken; the fast path treats null as a cache
             * miss.
             */
            @Child private ReadlineNodeGen.ItData it_cache;

            private ReadlineNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The state is read once into a local, so every check in this call sees the same
                // snapshot.
                int state_0 = state_0_;
                if (state_0 != 0 /* any specialization active */) {
                    if (arg0Value instanceof PBuffered) {
                        PBuffered arg0Value_ = (PBuffered) arg0Value;
                        // The not-OK check comes before doit, so a PBuffered that is not OK goes
                        // to initError even when doit is also active.
                        if (((state_0 & 0b1)) != 0 /* is-active initError */ && (!arg0Value_.isOK())) {
                            Node inliningTarget__ = this;
                            return AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorClinicBuiltinNode.initError(arg0Value_, arg1Value, inliningTarget__);
                        }
                        if (((state_0 & 0b10)) != 0 /* is-active doit */) {
                            if (arg1Value instanceof Integer) {
                                int arg1Value_ = (int) arg1Value;
                                ItData s1_ = this.it_cache;
                                // The cache check and isOK are tested again here. If the cache has
                                // not been published yet, the call falls through to the slow path
                                // instead of using a partial cache.
                                if (s1_ != null && (arg0Value_.isOK())) {
                                    // The ItData itself is the inlining target, so the inlined
                                    // readline node reads and writes its state and children inside
                                    // this cache.
                                    Node inliningTarget__1 = s1_;
                                    PythonLanguage language__ = PythonLanguage.get(inliningTarget__1);
                                    return doit(frameValue, arg0Value_, arg1Value_, inliningTarget__1, language__, s1_.checkIsClosedNode_, INLINED_IT_READLINE_NODE_);
                                }
                            }
                        }
                    }
                }
                // Any miss leaves compiled code and takes the slow path. For example, a size that
                // arrives as a non-Integer object, or a receiver that is not a PBuffered, ends up
                // here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Slow path: it repeats the guards in the same order as the fast path, records which
             * path was taken in state_0_, and runs that path.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                {
                    Node inliningTarget__ = null;
                    if (arg0Value instanceof PBuffered) {
                        PBuffered arg0Value_ = (PBuffered) arg0Value;
                        // Example: with state_0_ at 0 and a PBuffered that is not OK, the state
                        // becomes 0b1 and the call returns whatever initError returns; no ItData
                        // is created.
                        if ((!arg0Value_.isOK())) {
                            inliningTarget__ = this;
                            state_0 = state_0 | 0b1 /* add-active initError */;
                            state_0_ = state_0;
                            return AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorClinicBuiltinNode.initError(arg0Value_, arg1Value, inliningTarget__);
                        }
                        PythonLanguage language__ = null;
                        Node inliningTarget__1 = null;
                        if (arg1Value instanceof Integer) {
                            int arg1Value_ = (int) arg1Value;
                            if ((arg0Value_.isOK())) {
                                // insert adopts the new cache as a child of this node before its
                                // fields are filled in.
                                ItData s1_ = super.insert(new ItData());
                                inliningTarget__1 = s1_;
                                language__ = PythonLanguage.get(inliningTarget__1);
                                // The closed check is bound to the readline name; the node is
                                // created once per cache and then reused by every fast-path call.
                                BufferedIONodes.CheckIsClosedNode checkIsClosedNode__ = s1_.insert(BufferedIONodesFactory.CheckIsClosedNodeGen.create(IONodes.T_READLINE));
                                // The cached closed-check node may not be null. A null here fails
                                // immediately instead of being stored and read later on the fast
                                // path.
                                Objects.requireNonNull(checkIsClosedNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.checkIsClosedNode_ = checkIsClosedNode__;
                                // The fence makes the store of checkIsClosedNode_ visible before
                                // it_cache publishes the ItData. Without it, a fast-path reader
                                // that sees a non-null cache could still read a null child.
                                VarHandle.storeStoreFence();
                                it_cache = s1_;
                                // Example: with state_0_ at 0b1, activating doit gives 0b11, and
                                // from then on both paths are served without the slow path.
                                state_0 = state_0 | 0b10 /* add-active doit */;
                                state_0_ = state_0;
                                return doit(frameValue, arg0Value_, arg1Value_, inliningTarget__1, language__, checkIsClosedNode__, INLINED_IT_READLINE_NODE_);
                            }
                        }
                    }
                }
                // Reached when no guard matches, for example when arg0 is not a PBuffered, or when
                // it is an OK PBuffered and the size is not an Integer.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }

            /**
             * Per-node cache for the doit path. Besides the closed check, it supplies the storage
             * that the shared inlined readline node works in.
             */
            @GeneratedBy(ReadlineNode.class)
            @DenyReplace
            private static final class ItData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Holds the 31 state bits of the inlined readline node; it is written only through
                 * IT_READLINE_NODE_IT_STATE_0_UPDATER.
                 */
                @CompilationFinal @UnsafeAccessedField private int it_state_0_;
                /**
                 * Ordinary adopted child, set once in executeAndSpecialize before the cache is
                 * published.
                 */
                @Child BufferedIONodes.CheckIsClosedNode checkIsClosedNode_;
                /**
                 * This field and the thirteen after it pair, by number, with the fourteen
                 * ReferenceField handles built for INLINED_IT_READLINE_NODE_, in the same order.
                 */
                @Child @UnsafeAccessedField private GilNode it_readlineNode__field1_;
                @Child @UnsafeAccessedField private Node it_readlineNode__field2_;
                @Child @UnsafeAccessedField private Node it_readlineNode__field3_;
                @Child @UnsafeAccessedField private BytesNodes.ToBytesNode it_readlineNode__field4_;
                @Child @UnsafeAccessedField private Node it_readlineNode__field5_;
                @Child @UnsafeAccessedField private Node it_readlineNode__field6_;
                @Child @UnsafeAccessedField private Node it_readlineNode__field7_;
                @Child @UnsafeAccessedField private Node it_readlineNode__field8_;
                @Child @UnsafeAccessedField private CallUnaryMethodNode it_readlineNode__field9_;
                @Child @UnsafeAccessedField private CallBinaryMethodNode it_readlineNode__field10_;
                @Child @UnsafeAccessedField private CallTernaryMethodNode it_readlineNode__field11_;
                @Child @UnsafeAccessedField private CallQuaternaryMethodNode it_readlineNode__field12_;
                @Child @UnsafeAccessedField private Node it_readlineNode__field13_;
                @Child @UnsafeAccessedField private Node it_readlineNode__field14_;

                ItData() {
                }

                /**
                 * Lets StateField and ReferenceField reach this class's private fields from the
                 * enclosing node.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Builds the inlined form of BufferedReadlineNode, which stores its data in fields of a host
     * node rather than in itself.
     */
    @GeneratedBy(BufferedReaderMixinBuiltins.BufferedReadlineNode.class)
    static final class BufferedReadlineNodeGen {

        /**
         * The RequiredField annotations spell out the required layout: 31 state bits first, then
         * fourteen references whose types and order must match the handles the caller passes.
         */
        @NeverDefault
        public static BufferedReadlineNode inline(@RequiredField(bits = 31, value = StateField.class) @RequiredField(type = GilNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = ToBytesNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = CallUnaryMethodNode.class, value = ReferenceField.class) @RequiredField(type = CallBinaryMethodNode.class, value = ReferenceField.class) @RequiredField(type = CallTernaryMethodNode.class, value = ReferenceField.class) @RequiredField(type = CallQuaternaryMethodNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BufferedReadlineNode.class)
        @DenyReplace
        private static final class Inlined extends BufferedReadlineNode implements UnadoptableNode {

            /**
             * Handles into the host node. The state field and reference 1 feed the lock node;
             * references 2 and 3 feed flush-and-rewind; references 4 to 14 feed fill-buffer.
             */
            private final StateField state_0_;
            private final ReferenceField<GilNode> lock__field1_;
            private final ReferenceField<Node> flushAndRewindUnlockedNode__field1_;
            private final ReferenceField<Node> flushAndRewindUnlockedNode__field2_;
            private final ReferenceField<ToBytesNode> fillBufferNode__field1_;
            private final ReferenceField<Node> fillBufferNode__field2_;
            private final ReferenceField<Node> fillBufferNode__field3_;
            private final ReferenceField<Node> fillBufferNode__field4_;
            private final ReferenceField<Node> fillBufferNode__field5_;
            private final ReferenceField<CallUnaryMethodNode> fillBufferNode__field6_;
            private final ReferenceField<CallBinaryMethodNode> fillBufferNode__field7_;
            private final ReferenceField<CallTernaryMethodNode> fillBufferNode__field8_;
            private final ReferenceField<CallQuaternaryMethodNode> fillBufferNode__field9_;
            private final ReferenceField<Node> fillBufferNode__field10_;
            private final ReferenceField<Node> fillBufferNode__field11_;

            /**
             * Sub-nodes built over slices of the host's fields. They are final and shared, so they
             * carry no per-call data of their own.
             */
            private final EnterBufferedNode lock_;
            private final FlushAndRewindUnlockedNode flushAndRewindUnlockedNode_;
            private final FillBufferNode fillBufferNode_;
            private final InlinedConditionProfile notFound_;
            private final InlinedConditionProfile reachedLimit_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BufferedReadlineNode.class);
                // Index 0 of the target is the state field, and the inlined node claims 31 bits of
                // it.
                this.state_0_ = target.getState(0, 31);
                this.lock__field1_ = target.getReference(1, GilNode.class);
                this.flushAndRewindUnlockedNode__field1_ = target.getReference(2, Node.class);
                this.flushAndRewindUnlockedNode__field2_ = target.getReference(3, Node.class);
                this.fillBufferNode__field1_ = target.getReference(4, ToBytesNode.class);
                this.fillBufferNode__field2_ = target.getReference(5, Node.class);
                this.fillBufferNode__field3_ = target.getReference(6, Node.class);
                this.fillBufferNode__field4_ = target.getReference(7, Node.class);
                this.fillBufferNode__field5_ = target.getReference(8, Node.class);
                this.fillBufferNode__field6_ = target.getReference(9, CallUnaryMethodNode.class);
                this.fillBufferNode__field7_ = target.getReference(10, CallBinaryMethodNode.class);
                this.fillBufferNode__field8_ = target.getReference(11, CallTernaryMethodNode.class);
                this.fillBufferNode__field9_ = target.getReference(12, CallQuaternaryMethodNode.class);
                this.fillBufferNode__field10_ = target.getReference(13, Node.class);
                this.fillBufferNode__field11_ = target.getReference(14, Node.class);
                // Split of the state bits: lock uses 0 to 5, flush-and-rewind uses 6 to 8,
                // fill-buffer uses 9 to 26, notFound uses 27 and 28, and reachedLimit uses 29 and
                // 30. That gives 6+3+18+2+2 = 31 bits, exactly the claimed width, so changing any
                // width means shifting the offsets that follow it.
                this.lock_ = EnterBufferedNodeGen.inline(InlineTarget.create(EnterBufferedNode.class, state_0_.subUpdater(0, 6), lock__field1_));
                this.flushAndRewindUnlockedNode_ = FlushAndRewindUnlockedNodeGen.inline(InlineTarget.create(FlushAndRewindUnlockedNode.class, state_0_.subUpdater(6, 3), flushAndRewindUnlockedNode__field1_, flushAndRewindUnlockedNode__field2_));
                this.fillBufferNode_ = FillBufferNodeGen.inline(InlineTarget.create(FillBufferNode.class, state_0_.subUpdater(9, 18), fillBufferNode__field1_, fillBufferNode__field2_, fillBufferNode__field3_, fillBufferNode__field4_, fillBufferNode__field5_, fillBufferNode__field6_, fillBufferNode__field7_, fillBufferNode__field8_, fillBufferNode__field9_, fillBufferNode__field10_, fillBufferNode__field11_));
                // Each condition profile uses two state bits, one for each outcome it has seen.
                this.notFound_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(27, 2)));
                this.reachedLimit_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(29, 2)));
            }

            @Override
            public byte[] execute(VirtualFrame frameValue, Node inliningTarget, PBuffered self, int size) {
                // The assertion checks that the host node really has every field used. state_0_
                // appears once for each sub-node that shares it.
                assert InlineSupport.validate(inliningTarget, state_0_, lock__field1_, new InlineSupport.InlinableField[] {state_0_, flushAndRewindUnlockedNode__field1_, flushAndRewindUnlockedNode__field2_, state_0_, fillBufferNode__field1_, fillBufferNode__field2_, fillBufferNode__field3_, fillBufferNode__field4_, fillBufferNode__field5_, fillBufferNode__field6_, fillBufferNode__field7_, fillBufferNode__field8_, fillBufferNode__field9_, fillBufferNode__field10_, fillBufferNode__field11_, state_0_, state_0_});
                // All the work happens in BufferedReadlineNode.readline, which receives the
                // sub-nodes and profiles built above and returns the line as a byte array.
                return BufferedReadlineNode.readline(frameValue, inliningTarget, self, size, lock_, flushAndRewindUnlockedNode_, fillBufferNode_, notFound_, reachedLimit_);
            }

        }
    }
}
