package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.lib.PyNumberIndexNode;
import com.oracle.graal.python.lib.PyNumberIndexNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.truffle.PythonIntegerTypesGen;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNodeGen;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Groups one static holder per node; callers reach each node only through its inline or create
 * factory method, never by constructing the classes directly.
 */
@GeneratedBy(BufferedIONodes.class)
public final class BufferedIONodesFactory {

    /**
     * Inlined busy-lock path that dispatches to normal, finalizing or error depending on whether
     * the current thread already owns the buffered object (isOwn) and whether the context is
     * finalizing.
     */
    @GeneratedBy(BufferedIONodes.EnterBufferedBusyNode.class)
    static final class EnterBufferedBusyNodeGen {

        /**
         * The host must reserve 4 state bits and one GilNode reference slot: bits 0-2 mark the
         * active specializations normal, finalizing and error, and bit 3 belongs to the inlined
         * PRaiseNode.
         */
        @NeverDefault
        public static BufferedIONodes.EnterBufferedBusyNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = GilNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BufferedIONodes.EnterBufferedBusyNode.class)
        @DenyReplace
        private static final class Inlined extends BufferedIONodes.EnterBufferedBusyNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            /**
             * Cached GilNode used only by the normal specialization; it stays null until normal is
             * first specialized, which is why the fast path null-checks it before use.
             */
            private final InlineSupport.ReferenceField<GilNode> normal_gil_;
            /**
             * The raise node keeps its one bit of state in bit 3 of this node's own state slice,
             * so it needs no reference slot of its own.
             */
            private final PRaiseNode lazyRaise;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BufferedIONodes.EnterBufferedBusyNode.class);
                this.state_0_ = target.getState(0, 4);
                this.normal_gil_ = target.getReference(1, GilNode.class);
                this.lazyRaise = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(3, 1)}));
            }

            /**
             * Tries the active specializations in declaration order and re-checks each guard
             * against the live object and context; a bit that is set but whose guard now fails
             * falls through to the next. Example: with state 0b101 and an object owned by the
             * current thread, normal is skipped because isOwn is true and error runs.
             */
            @Override
            public void execute(Node inliningTarget, PBuffered self) {
                int state_0_ = this.state_0_.get(inliningTarget);
                if ((state_0_ & 0b111) != 0) {
                    if ((state_0_ & 0b1) != 0) {
                        GilNode release = normal_gil_.get(inliningTarget);
                        if (release != null) {
                            if (!self.isOwn() && !getContext().isFinalizing()) {
                                BufferedIONodes.EnterBufferedBusyNode.normal(inliningTarget, self, release);
                                return;
                            }
                        }
                    }
                    if ((state_0_ & 0b10) != 0) {
                        if (!self.isOwn() && getContext().isFinalizing()) {
                            BufferedIONodes.EnterBufferedBusyNode.finalizing(inliningTarget, self, lazyRaise);
                            return;
                        }
                    }
                    if ((state_0_ & 0b100) != 0) {
                        if (self.isOwn()) {
                            BufferedIONodes.EnterBufferedBusyNode.error(inliningTarget, self, lazyRaise);
                            return;
                        }
                    }
                }
                // No active specialization matched, so compiled code is invalidated before the
                // state is changed; the next compilation then sees the new bits.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(inliningTarget, self);
                return;
            }

            /**
             * Checks the guards in the same order as execute and activates the first that holds.
             * The three guards together cover every pair of isOwn and isFinalizing values, with
             * normal for not-owned and not-finalizing, finalizing for not-owned and finalizing,
             * and error for owned.
             */
            private void executeAndSpecialize(Node inliningTarget, PBuffered self) {
                int state_0 = state_0_.get(inliningTarget);
                {
                    if (!self.isOwn() && !getContext().isFinalizing()) {
                        // The GilNode is inserted under the inlining target, because this inlined
                        // object is itself never adopted into the node tree.
                        GilNode create = inliningTarget.insert(GilNode.create());
                        Objects.requireNonNull(create,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The store-store fence orders the child's construction before its
                        // publication in normal_gil_, so a concurrent reader of the slot does not
                        // see a partly built node; the state bit is written after the reference.
                        VarHandle.storeStoreFence();
                        normal_gil_.set(inliningTarget, create);
                        state_0 = state_0 | 0b1; /* add-active normal(Node, PBuffered, GilNode) */
                        state_0_.set(inliningTarget, state_0);
                        BufferedIONodes.EnterBufferedBusyNode.normal(inliningTarget, self, create);
                        return;
                    }
                }
                {
                    if (!self.isOwn() && getContext().isFinalizing()) {
                        state_0 = state_0 | 0b10; /* add-active finalizing(Node, PBuffered, PRaiseNode) */
                        state_0_.set(inliningTarget, state_0);
                        BufferedIONodes.EnterBufferedBusyNode.finalizing(inliningTarget, self, lazyRaise);
                        return;
                    }
                }
                {
                    if (self.isOwn()) {
                        state_0 = state_0 | 0b100; /* add-active error(Node, PBuffered, PRaiseNode) */
                        state_0_.set(inliningTarget, state_0);
                        BufferedIONodes.EnterBufferedBusyNode.error(inliningTarget, self, lazyRaise);
                        return;
                    }
                }
                // Reached only when no guard held; the exception records this node, the inlining
                // target and the argument for diagnostics.
                throw new UnsupportedSpecializationException(this, null, inliningTarget, self);
            }
        }
    }

    /**
     * Inlined lock entry with the single specialization doEnter, so it keeps no activation bit of
     * its own: its 6 state bits are split between the nested busy node at bits 0-3 and the isBusy
     * condition profile at bits 4-5.
     */
    @GeneratedBy(BufferedIONodes.EnterBufferedNode.class)
    static final class EnterBufferedNodeGen {

        @NeverDefault
        public static BufferedIONodes.EnterBufferedNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 6, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = GilNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BufferedIONodes.EnterBufferedNode.class)
        @DenyReplace
        private static final class Inlined extends BufferedIONodes.EnterBufferedNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            /**
             * Passed unchanged to the nested EnterBufferedBusyNode as its GilNode slot, so one
             * host reference serves both levels.
             */
            private final InlineSupport.ReferenceField<GilNode> enterBufferedBusyNode__field1_;
            private final BufferedIONodes.EnterBufferedBusyNode enterBufferedBusyNode_;
            private final InlinedConditionProfile isBusy_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BufferedIONodes.EnterBufferedNode.class);
                this.state_0_ = target.getState(0, 6);
                this.enterBufferedBusyNode__field1_ = target.getReference(1, GilNode.class);
                // The busy node gets the slice starting at bit 0 with width 4, matching the bits =
                // 4 its own inline method declares; each width here must match the nested node's
                // declaration or the two nodes' bits would overlap.
                this.enterBufferedBusyNode_ = EnterBufferedBusyNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.EnterBufferedBusyNode.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(0, 4), enterBufferedBusyNode__field1_}));
                // Profile bits 4-5 come right after the busy node's four, giving 4 + 2 = 6, the
                // total the inline method requires.
                this.isBusy_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(4, 2)}));
            }

            @Override
            public void execute(Node inliningTarget, PBuffered self) {
                // Asserts that the inlining target really declares the state and reference fields
                // this object was built against, which catches an inlined node being run with the
                // wrong host.
                assert InlineSupport.validate(inliningTarget, state_0_, enterBufferedBusyNode__field1_,
                        new InlineSupport.InlinableField[]{state_0_});
                // All work is delegated to doEnter, with the nested busy node and the isBusy
                // profile as its helpers and the host as inlining target.
                doEnter(inliningTarget, self, enterBufferedBusyNode_, isBusy_);
            }
        }
    }

    /**
     * Chooses one of three flush-and-rewind strategies from the mode of the buffered object:
     * readOnly when it is only readable, writeOnly when it is only writable, readWrite when it is
     * both. The cached RawSeekNode and FlushUnlockedNode are shared between the strategies that
     * use them.
     */
    @GeneratedBy(BufferedIONodes.FlushAndRewindUnlockedNode.class)
    static final class FlushAndRewindUnlockedNodeGen {

        /**
         * Needs 3 state bits, one per strategy, and two reference slots: slot 1 holds the
         * RawSeekNode used by readOnly and readWrite, and slot 2 the FlushUnlockedNode used by
         * writeOnly and readWrite.
         */
        @NeverDefault
        public static BufferedIONodes.FlushAndRewindUnlockedNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BufferedIONodes.FlushAndRewindUnlockedNode.class)
        @DenyReplace
        private static final class Inlined extends BufferedIONodes.FlushAndRewindUnlockedNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            /**
             * Named after readOnly but also read by readWrite; whichever of the two strategies
             * runs first creates the node and the other reuses it.
             */
            private final InlineSupport.ReferenceField<BufferedIONodes.RawSeekNode> readOnly_rawSeek_;
            /**
             * Named after readWrite but also read by writeOnly, filled by whichever of those two
             * is specialized first.
             */
            private final InlineSupport.ReferenceField<BufferedWriterNodes.FlushUnlockedNode> readWrite_flush_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BufferedIONodes.FlushAndRewindUnlockedNode.class);
                this.state_0_ = target.getState(0, 3);
                this.readOnly_rawSeek_ = target.getReference(1, BufferedIONodes.RawSeekNode.class);
                this.readWrite_flush_ = target.getReference(2, BufferedWriterNodes.FlushUnlockedNode.class);
            }

            /**
             * Each active strategy re-checks that its cached nodes are present and that the mode
             * flags still match. Example: for an object that is both readable and writable,
             * readOnly and writeOnly are skipped even if their bits are set, and readWrite runs
             * only once both flush and rawSeek are non-null.
             */
            @Override
            public void execute(VirtualFrame frame, Node inliningTarget, PBuffered self) {
                int state_0_ = this.state_0_.get(inliningTarget);
                if (state_0_ != 0) {
                    if ((state_0_ & 0b1) != 0 /* is-state_0_ readOnly(VirtualFrame, PBuffered, RawSeekNode) */) {
                        BufferedIONodes.RawSeekNode rawSeek = readOnly_rawSeek_.get(inliningTarget);
                        if (rawSeek != null && self.isReadable() && !self.isWritable()) {
                            BufferedIONodes.FlushAndRewindUnlockedNode.readOnly(frame, self, rawSeek);
                            return;
                        }
                    }
                    if ((state_0_ & 0b10) != 0 /* is-state_0_ writeOnly(VirtualFrame, PBuffered, FlushUnlockedNode) */) {
                        BufferedWriterNodes.FlushUnlockedNode flush = readWrite_flush_.get(inliningTarget);
                        if (flush != null && !self.isReadable() && self.isWritable()) {
                            BufferedIONodes.FlushAndRewindUnlockedNode.writeOnly(frame, self, flush);
                            return;
                        }
                    }
                    if ((state_0_ & 0b100) != 0 /* is-state_0_ readWrite(VirtualFrame, PBuffered, FlushUnlockedNode, RawSeekNode) */) {
                        BufferedWriterNodes.FlushUnlockedNode flush = readWrite_flush_.get(inliningTarget);
                        if (flush != null) {
                            BufferedIONodes.RawSeekNode rawSeek = readOnly_rawSeek_.get(inliningTarget);
                            if (rawSeek != null && self.isReadable() && self.isWritable()) {
                                BufferedIONodes.FlushAndRewindUnlockedNode.readWrite(frame, self, flush, rawSeek);
                                return;
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frame, inliningTarget, self);
                return;
            }

            /**
             * Activates the first strategy whose mode guard holds. A node already in its shared
             * slot is reused; otherwise a new one is inserted under the inlining target and
             * published only if the slot is still empty, so a second strategy never replaces a
             * node an earlier one cached.
             */
            private void executeAndSpecialize(VirtualFrame frame, Node inliningTarget, PBuffered self) {
                int state_0 = state_0_.get(inliningTarget);
                {
                    BufferedIONodes.RawSeekNode rawSeek;
                    if (self.isReadable() && !self.isWritable()) {
                        BufferedIONodes.RawSeekNode rawSeek__shared = this.readOnly_rawSeek_.get(inliningTarget);
                        if (rawSeek__shared != null) {
                            rawSeek = rawSeek__shared;
                        } else {
                            rawSeek = inliningTarget.insert((RawSeekNodeGen.create()));
                            // A null result from the factory is rejected because, for these shared
                            // slots, null in the reference field is what marks them as not yet
                            // initialized.
                            if (rawSeek == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (readOnly_rawSeek_.get(inliningTarget) == null) {
                            VarHandle.storeStoreFence();
                            readOnly_rawSeek_.set(inliningTarget, rawSeek);
                        }
                        // Bits accumulate rather than replace each other, so a node that has met
                        // both a read-only and a read-write object keeps both paths active, for
                        // example state 0b101.
                        state_0 = state_0 | 0b1; /* add-active readOnly(VirtualFrame, PBuffered, RawSeekNode) */
                        state_0_.set(inliningTarget, state_0);
                        BufferedIONodes.FlushAndRewindUnlockedNode.readOnly(frame, self, rawSeek);
                        return;
                    }
                }
                {
                    BufferedWriterNodes.FlushUnlockedNode flush;
                    if (!self.isReadable() && self.isWritable()) {
                        BufferedWriterNodes.FlushUnlockedNode flush__shared = this.readWrite_flush_.get(inliningTarget);
                        if (flush__shared != null) {
                            flush = flush__shared;
                        } else {
                            flush = inliningTarget.insert((BufferedWriterNodesFactory.FlushUnlockedNodeGen.create()));
                            if (flush == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (readWrite_flush_.get(inliningTarget) == null) {
                            VarHandle.storeStoreFence();
                            readWrite_flush_.set(inliningTarget, flush);
                        }
                        state_0 = state_0 | 0b10; /* add-active writeOnly(VirtualFrame, PBuffered, FlushUnlockedNode) */
                        state_0_.set(inliningTarget, state_0);
                        BufferedIONodes.FlushAndRewindUnlockedNode.writeOnly(frame, self, flush);
                        return;
                    }
                }
                {
                    BufferedWriterNodes.FlushUnlockedNode flush;
                    BufferedIONodes.RawSeekNode rawSeek;
                    if (self.isReadable() && self.isWritable()) {
                        BufferedWriterNodes.FlushUnlockedNode flush__shared = this.readWrite_flush_.get(inliningTarget);
                        if (flush__shared != null) {
                            flush = flush__shared;
                        } else {
                            flush = inliningTarget.insert((BufferedWriterNodesFactory.FlushUnlockedNodeGen.create()));
                            if (flush == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (readWrite_flush_.get(inliningTarget) == null) {
                            VarHandle.storeStoreFence();
                            readWrite_flush_.set(inliningTarget, flush);
                        }
                        // readWrite needs both shared nodes, so it fills or reuses each slot in
                        // turn; afterwards readOnly and writeOnly find their nodes already cached
                        // and create nothing.
                        BufferedIONodes.RawSeekNode rawSeek__shared = this.readOnly_rawSeek_.get(inliningTarget);
                        if (rawSeek__shared != null) {
                            rawSeek = rawSeek__shared;
                        } else {
                            rawSeek = inliningTarget.insert((RawSeekNodeGen.create()));
                            if (rawSeek == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (readOnly_rawSeek_.get(inliningTarget) == null) {
                            VarHandle.storeStoreFence();
                            readOnly_rawSeek_.set(inliningTarget, rawSeek);
                        }
                        state_0 = state_0 | 0b100; /* add-active readWrite(VirtualFrame, PBuffered, FlushUnlockedNode, RawSeekNode) */
                        state_0_.set(inliningTarget, state_0);
                        BufferedIONodes.FlushAndRewindUnlockedNode.readWrite(frame, self, flush, rawSeek);
                        return;
                    }
                }
                // Reached for an object that is neither readable nor writable, since every
                // strategy requires at least one of the two mode flags to be true.
                throw new UnsupportedSpecializationException(this, null, inliningTarget, self);
            }
        }
    }

    /**
     * Converts an offset object to a Java long, with the builtin class type passed through to the
     * chosen method: doInt handles values that an implicit long cast accepts, and toLong handles
     * the rest with an index node, an exact long cast, a raise node and an error profile.
     */
    @GeneratedBy(BufferedIONodes.AsOffNumberNode.class)
    static final class AsOffNumberNodeGen {

        /**
         * Updater for the int state field inside each ToLongData. The four static helpers below
         * address slices of it, so one static instance of each helper works for every ToLongData,
         * because the data node is passed as the inlining target at call time.
         */
        private static final InlineSupport.StateField TO_LONG_AS_OFF_NUMBER_NODE_TO_LONG_STATE_0_UPDATER = InlineSupport.StateField.create(ToLongData.lookup_(),
                "toLong_state_0_");
        /**
         * The raise node uses bit 0 of the ToLongData state.
         */
        private static final PRaiseNode INLINED_TO_LONG_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                new InlineSupport.InlinableField[]{AsOffNumberNodeGen.TO_LONG_AS_OFF_NUMBER_NODE_TO_LONG_STATE_0_UPDATER.subUpdater(0,
                1)}));
        /**
         * The index node uses bits 1-4 plus the toLong_indexNode__field1_ reference.
         */
        private static final PyNumberIndexNode INLINED_TO_LONG_INDEX_NODE_ = PyNumberIndexNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberIndexNode.class,
                new InlineSupport.InlinableField[]{AsOffNumberNodeGen.TO_LONG_AS_OFF_NUMBER_NODE_TO_LONG_STATE_0_UPDATER.subUpdater(1,
                4), InlineSupport.ReferenceField.create(ToLongData.lookup_(), "toLong_indexNode__field1_", Node.class)}));
        /**
         * The exact long cast uses bits 5-14, ten bits in all.
         */
        private static final CastToJavaLongExactNode INLINED_TO_LONG_CAST_ = CastToJavaLongExactNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaLongExactNode.class,
                new InlineSupport.InlinableField[]{AsOffNumberNodeGen.TO_LONG_AS_OFF_NUMBER_NODE_TO_LONG_STATE_0_UPDATER.subUpdater(5,
                10)}));
        /**
         * The error profile uses bits 15-31, the remaining 17, plus three references; 1 + 4 + 10 +
         * 17 = 32 fills the int exactly, so any further helper here would need a second state
         * field.
         */
        private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_TO_LONG_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class,
                new InlineSupport.InlinableField[]{AsOffNumberNodeGen.TO_LONG_AS_OFF_NUMBER_NODE_TO_LONG_STATE_0_UPDATER.subUpdater(15,
                17),
                InlineSupport.ReferenceField.create(ToLongData.lookup_(), "toLong_errorProfile__field1_", Node.class),
                InlineSupport.ReferenceField.create(ToLongData.lookup_(), "toLong_errorProfile__field2_",
                GetRegisteredClassNode.class),
                InlineSupport.ReferenceField.create(ToLongData.lookup_(), "toLong_errorProfile__field3_",
                IsSubtypeNode.class)}));

        /**
         * The host provides 5 state bits, with bit 0 for doInt, bit 1 for toLong and bits 2-4 for
         * the implicit cast mask used by doInt, and one reference slot for the ToLongData cache.
         */
        @NeverDefault
        public static BufferedIONodes.AsOffNumberNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BufferedIONodes.AsOffNumberNode.class)
        @DenyReplace
        private static final class Inlined extends BufferedIONodes.AsOffNumberNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            /**
             * Holds the ToLongData created when toLong is first specialized; null before that.
             */
            private final InlineSupport.ReferenceField<ToLongData> toLong_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BufferedIONodes.AsOffNumberNode.class);
                this.state_0_ = target.getState(0, 5);
                this.toLong_cache = target.getReference(1, ToLongData.class);
            }

            /**
             * doInt is tried first and only when the recorded cast mask accepts the runtime type
             * of off; other values go to toLong if it is active and its data node exists, and
             * everything else goes back through specialization.
             */
            @Override
            public long execute(VirtualFrame frame, Node inliningTarget, Object off, PythonBuiltinClassType type) {
                int state_0_ = this.state_0_.get(inliningTarget);
                if ((state_0_ & 0b11) != 0) {
                    // bits 2-4 hold the implicit long cast chosen for doInt
                    if ((state_0_ & 0b1) != 0 /* is-state_0_ doInt(long, PythonBuiltinClassType) */ && PythonIntegerTypesGen.isImplicitLong((state_0_ & 0b11100) >>> 2, off)) {
                        {
                            // Converts with the same mask the guard just accepted, so doInt always
                            // receives a plain long.
                            long offLong = PythonIntegerTypesGen.asImplicitLong((state_0_ & 0b11100) >>> 2, off);
                            return BufferedIONodes.AsOffNumberNode.doInt(offLong, type);
                        }
                    }
                    if ((state_0_ & 0b10) != 0) {
                        ToLongData s1_ = toLong_cache.get(inliningTarget);
                        if (s1_ != null) {
                            return BufferedIONodes.AsOffNumberNode.toLong(frame, s1_, off, type, AsOffNumberNodeGen.INLINED_TO_LONG_RAISE_NODE_, AsOffNumberNodeGen.INLINED_TO_LONG_INDEX_NODE_, AsOffNumberNodeGen.INLINED_TO_LONG_CAST_, AsOffNumberNodeGen.INLINED_TO_LONG_ERROR_PROFILE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, off, type);
            }

            /**
             * Any value that specializeImplicitLong accepts, signalled by a nonzero cast index,
             * goes to doInt without allocating ToLongData; every other value activates toLong.
             */
            private long executeAndSpecialize(VirtualFrame frame, Node inliningTarget, Object off, PythonBuiltinClassType type) {
                int state_0 = state_0_.get(inliningTarget);
                int offCast;
                if ((offCast = PythonIntegerTypesGen.specializeImplicitLong(off)) != 0) {
                    long offLong = PythonIntegerTypesGen.asImplicitLong(offCast, off);
                    // The cast index is shifted into bits 2-4 and ORed with any earlier ones.
                    // Example: cast index 1 on an empty state gives (1 << 2) | 0b1 = 0b101, and
                    // the fast path later extracts (0b101 & 0b11100) >>> 2 = 1.
                    state_0 = state_0 | (offCast << 2) /* set-active-mask doInt(long, PythonBuiltinClassType) */ | 0b1 /* add-active doInt(long, PythonBuiltinClassType) */;
                    state_0_.set(inliningTarget, state_0);
                    return BufferedIONodes.AsOffNumberNode.doInt(offLong, type);
                }
                {
                    // Each pass through this branch inserts a new ToLongData and stores it in the
                    // slot; its zeroed state field starts all four helpers uninitialized.
                    ToLongData s1_ = inliningTarget.insert((new ToLongData()));
                    // Orders the data node's construction before it becomes visible through
                    // toLong_cache.
                    VarHandle.storeStoreFence();
                    toLong_cache.set(inliningTarget, s1_);
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);
                    return BufferedIONodes.AsOffNumberNode.toLong(frame, s1_, off, type, AsOffNumberNodeGen.INLINED_TO_LONG_RAISE_NODE_, AsOffNumberNodeGen.INLINED_TO_LONG_INDEX_NODE_, AsOffNumberNodeGen.INLINED_TO_LONG_CAST_, AsOffNumberNodeGen.INLINED_TO_LONG_ERROR_PROFILE_);
                }
            }
        }

        /**
         * Node that holds the state and child references of toLong's four inlined helpers, so the
         * host only needs 5 state bits and a single reference for AsOffNumberNode.
         */
        @GeneratedBy(BufferedIONodes.AsOffNumberNode.class)
        @DenyReplace
        private static final class ToLongData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * All 32 bits are in use, divided as the static updaters above lay out.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int toLong_state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node toLong_indexNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node toLong_errorProfile__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode toLong_errorProfile__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private IsSubtypeNode toLong_errorProfile__field3_;

            ToLongData() {
            }

            /**
             * Gives InlineSupport a lookup with access to this class's private fields, which the
             * static field creators in the outer class need.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * RawTellNode in two forms: this class is a regular child node whose own fields hold the state
     * of its three helpers, and Inlined below keeps the same layout in a host's fields. Both
     * forward to bufferedRawTell with a raise node, a method-call node and an AsOffNumberNode.
     */
    @GeneratedBy(BufferedIONodes.RawTellNode.class)
    static final class RawTellNodeGen extends BufferedIONodes.RawTellNode {

        /**
         * Layout of state_0_: bit 0 raise node, bits 1-9 method-call node, bits 10-14
         * AsOffNumberNode, 15 bits in all, the same count the inline method asks a host for.
         */
        private static final InlineSupport.StateField STATE_0_RawTellNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                "state_0_");
        private static final PRaiseNode INLINED_LAZY_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                new InlineSupport.InlinableField[]{RawTellNodeGen.STATE_0_RawTellNode_UPDATER.subUpdater(0, 1)}));
        private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                new InlineSupport.InlinableField[]{RawTellNodeGen.STATE_0_RawTellNode_UPDATER.subUpdater(1, 9),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_",
                CallUnaryMethodNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_",
                CallBinaryMethodNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_",
                CallTernaryMethodNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_",
                CallQuaternaryMethodNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)}));
        private static final BufferedIONodes.AsOffNumberNode INLINED_AS_OFF_NUMBER_NODE_ = AsOffNumberNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.AsOffNumberNode.class,
                new InlineSupport.InlinableField[]{RawTellNodeGen.STATE_0_RawTellNode_UPDATER.subUpdater(10, 5),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asOffNumberNode__field1_", Node.class)}));

        /**
         * Storage that the static helpers read and write through their updaters; the nine
         * callMethod fields and asOffNumberNode__field1_ are their child slots and are filled by
         * those helpers, not by this class.
         */
        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod__field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod__field3_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod__field4_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallUnaryMethodNode callMethod__field5_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallBinaryMethodNode callMethod__field6_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallTernaryMethodNode callMethod__field7_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallQuaternaryMethodNode callMethod__field8_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod__field9_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node asOffNumberNode__field1_;

        private RawTellNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public long execute(VirtualFrame frame, Node inliningTarget, PBuffered self) {
            return BufferedIONodes.RawTellNode.bufferedRawTell(frame, this, self, INLINED_LAZY_RAISE_NODE_, INLINED_CALL_METHOD_, INLINED_AS_OFF_NUMBER_NODE_);
        }

        /**
         * Produces the standalone form that LazyRawTellNode inserts as a child.
         */
        @NeverDefault
        public static BufferedIONodes.RawTellNode create() {
            return new RawTellNodeGen();
        }

        /**
         * Needs 15 state bits and ten reference slots from the host, nine for the method-call node
         * and one for AsOffNumberNode, mirroring the fields of the standalone form.
         */
        @NeverDefault
        public static BufferedIONodes.RawTellNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 15, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallUnaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallBinaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallTernaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallQuaternaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BufferedIONodes.RawTellNode.class)
        @DenyReplace
        private static final class Inlined extends BufferedIONodes.RawTellNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> callMethod__field1_;
            private final InlineSupport.ReferenceField<Node> callMethod__field2_;
            private final InlineSupport.ReferenceField<Node> callMethod__field3_;
            private final InlineSupport.ReferenceField<Node> callMethod__field4_;
            private final InlineSupport.ReferenceField<CallUnaryMethodNode> callMethod__field5_;
            private final InlineSupport.ReferenceField<CallBinaryMethodNode> callMethod__field6_;
            private final InlineSupport.ReferenceField<CallTernaryMethodNode> callMethod__field7_;
            private final InlineSupport.ReferenceField<CallQuaternaryMethodNode> callMethod__field8_;
            private final InlineSupport.ReferenceField<Node> callMethod__field9_;
            private final InlineSupport.ReferenceField<Node> asOffNumberNode__field1_;
            private final PRaiseNode lazyRaiseNode_;
            private final PyObjectCallMethodObjArgs callMethod_;
            private final BufferedIONodes.AsOffNumberNode asOffNumberNode_;

            /**
             * Slices are handed out at the same offsets as in the outer class's static helpers:
             * raise at bit 0, method call at bits 1-9, offset conversion at bits 10-14.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BufferedIONodes.RawTellNode.class);
                this.state_0_ = target.getState(0, 15);
                this.callMethod__field1_ = target.getReference(1, Node.class);
                this.callMethod__field2_ = target.getReference(2, Node.class);
                this.callMethod__field3_ = target.getReference(3, Node.class);
                this.callMethod__field4_ = target.getReference(4, Node.class);
                this.callMethod__field5_ = target.getReference(5, CallUnaryMethodNode.class);
                this.callMethod__field6_ = target.getReference(6, CallBinaryMethodNode.class);
                this.callMethod__field7_ = target.getReference(7, CallTernaryMethodNode.class);
                this.callMethod__field8_ = target.getReference(8, CallQuaternaryMethodNode.class);
                this.callMethod__field9_ = target.getReference(9, Node.class);
                this.asOffNumberNode__field1_ = target.getReference(10, Node.class);
                this.lazyRaiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(0, 1)}));
                this.callMethod_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(1, 9), callMethod__field1_,
                        callMethod__field2_, callMethod__field3_, callMethod__field4_, callMethod__field5_,
                        callMethod__field6_, callMethod__field7_, callMethod__field8_, callMethod__field9_}));
                this.asOffNumberNode_ = AsOffNumberNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.AsOffNumberNode.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(10, 5), asOffNumberNode__field1_}));
            }

            @Override
            public long execute(VirtualFrame frame, Node inliningTarget, PBuffered self) {
                // Asserts that every slot used below belongs to the given inlining target before
                // any of them is read.
                assert InlineSupport.validate(inliningTarget, state_0_, state_0_,
                        new InlineSupport.InlinableField[]{callMethod__field1_, callMethod__field2_,
                        callMethod__field3_, callMethod__field4_, callMethod__field5_, callMethod__field6_,
                        callMethod__field7_, callMethod__field8_, callMethod__field9_, state_0_,
                        asOffNumberNode__field1_});
                return BufferedIONodes.RawTellNode.bufferedRawTell(frame, inliningTarget, self, lazyRaiseNode_, callMethod_, asOffNumberNode_);
            }
        }
    }

    /**
     * Inlined holder that allocates a full RawTellNode only on first use and keeps it, so until
     * then a host pays just one state bit and one reference slot.
     */
    @GeneratedBy(BufferedIONodes.LazyRawTellNode.class)
    static final class LazyRawTellNodeGen {

        @NeverDefault
        public static BufferedIONodes.LazyRawTellNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BufferedIONodes.LazyRawTellNode.class)
        @DenyReplace
        private static final class Inlined extends BufferedIONodes.LazyRawTellNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<BufferedIONodes.RawTellNode> node_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BufferedIONodes.LazyRawTellNode.class);
                this.state_0_ = target.getState(0, 1);
                this.node_ = target.getReference(1, BufferedIONodes.RawTellNode.class);
            }

            @Override
            protected BufferedIONodes.RawTellNode execute(Node inliningTarget) {
                int state_0_ = this.state_0_.get(inliningTarget);
                if (state_0_ != 0 /* is-state_0_ doIt(RawTellNode) */) {
                    BufferedIONodes.RawTellNode raw = node_.get(inliningTarget);
                    if (raw != null) {
                        return doIt(raw);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget);
            }

            /**
             * Inserts the standalone RawTellNode under the inlining target; its 15 state bits and
             * ten child fields live in that child rather than in the 1-bit slice this holder gets.
             */
            private BufferedIONodes.RawTellNode executeAndSpecialize(Node inliningTarget) {
                int state_0 = state_0_.get(inliningTarget);
                BufferedIONodes.RawTellNode create = (inliningTarget.insert((RawTellNodeGen.create())));
                Objects.requireNonNull(create,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                node_.set(inliningTarget, create);
                state_0 = state_0 | 0b1; /* add-active doIt(RawTellNode) */
                state_0_.set(inliningTarget, state_0);
                return doIt(create);
            }
        }
    }

    /**
     * Inlined variant that calls bufferedRawTellIgnoreException; it has no raise node, so its 14
     * state bits hold the method-call node at bits 0-8 and AsOffNumberNode at bits 9-13.
     */
    @GeneratedBy(BufferedIONodes.RawTellIgnoreErrorNode.class)
    static final class RawTellIgnoreErrorNodeGen {

        @NeverDefault
        public static BufferedIONodes.RawTellIgnoreErrorNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 14, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallUnaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallBinaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallTernaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallQuaternaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BufferedIONodes.RawTellIgnoreErrorNode.class)
        @DenyReplace
        private static final class Inlined extends BufferedIONodes.RawTellIgnoreErrorNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> callMethod__field1_;
            private final InlineSupport.ReferenceField<Node> callMethod__field2_;
            private final InlineSupport.ReferenceField<Node> callMethod__field3_;
            private final InlineSupport.ReferenceField<Node> callMethod__field4_;
            private final InlineSupport.ReferenceField<CallUnaryMethodNode> callMethod__field5_;
            private final InlineSupport.ReferenceField<CallBinaryMethodNode> callMethod__field6_;
            private final InlineSupport.ReferenceField<CallTernaryMethodNode> callMethod__field7_;
            private final InlineSupport.ReferenceField<CallQuaternaryMethodNode> callMethod__field8_;
            private final InlineSupport.ReferenceField<Node> callMethod__field9_;
            private final InlineSupport.ReferenceField<Node> asOffNumberNode__field1_;
            private final PyObjectCallMethodObjArgs callMethod_;
            private final BufferedIONodes.AsOffNumberNode asOffNumberNode_;

            /**
             * Compared with RawTellNode the slices shift down by one bit, because bit 0 is not
             * reserved for a raise node here.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BufferedIONodes.RawTellIgnoreErrorNode.class);
                this.state_0_ = target.getState(0, 14);
                this.callMethod__field1_ = target.getReference(1, Node.class);
                this.callMethod__field2_ = target.getReference(2, Node.class);
                this.callMethod__field3_ = target.getReference(3, Node.class);
                this.callMethod__field4_ = target.getReference(4, Node.class);
                this.callMethod__field5_ = target.getReference(5, CallUnaryMethodNode.class);
                this.callMethod__field6_ = target.getReference(6, CallBinaryMethodNode.class);
                this.callMethod__field7_ = target.getReference(7, CallTernaryMethodNode.class);
                this.callMethod__field8_ = target.getReference(8, CallQuaternaryMethodNode.class);
                this.callMethod__field9_ = target.getReference(9, Node.class);
                this.asOffNumberNode__field1_ = target.getReference(10, Node.class);
                this.callMethod_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(0, 9), callMethod__field1_,
                        callMethod__field2_, callMethod__field3_, callMethod__field4_, callMethod__field5_,
                        callMethod__field6_, callMethod__field7_, callMethod__field8_, callMethod__field9_}));
                this.asOffNumberNode_ = AsOffNumberNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.AsOffNumberNode.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(9, 5), asOffNumberNode__field1_}));
            }

            @Override
            public long execute(VirtualFrame frame, Node inliningTarget, PBuffered self) {
                // Asserts the host owns every slot, then delegates with the host as inlining
                // target for both helpers.
                assert InlineSupport.validate(inliningTarget, state_0_, callMethod__field1_,
                        new InlineSupport.InlinableField[]{callMethod__field2_, callMethod__field3_,
                        callMethod__field4_, callMethod__field5_, callMethod__field6_, callMethod__field7_,
                        callMethod__field8_, callMethod__field9_, state_0_, asOffNumberNode__field1_});
                return BufferedIONodes.RawTellIgnoreErrorNode.bufferedRawTellIgnoreException(frame, inliningTarget, self, callMethod_, asOffNumberNode_);
            }
        }
    }

    /**
     * Standalone RawSeekNode created through create() and inserted as a child, with the same state
     * layout as RawTellNodeGen: raise at bit 0, method call at bits 1-9, offset conversion at bits
     * 10-14.
     */
    @GeneratedBy(BufferedIONodes.RawSeekNode.class)
    static final class RawSeekNodeGen extends BufferedIONodes.RawSeekNode {

        private static final InlineSupport.StateField STATE_0_RawSeekNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                "state_0_");
        private static final PRaiseNode INLINED_RAISE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                new InlineSupport.InlinableField[]{RawSeekNodeGen.STATE_0_RawSeekNode_UPDATER.subUpdater(0, 1)}));
        private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                new InlineSupport.InlinableField[]{RawSeekNodeGen.STATE_0_RawSeekNode_UPDATER.subUpdater(1, 9),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_",
                CallUnaryMethodNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_",
                CallBinaryMethodNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_",
                CallTernaryMethodNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_",
                CallQuaternaryMethodNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)}));
        private static final BufferedIONodes.AsOffNumberNode INLINED_AS_OFF_NUMBER_NODE_ = AsOffNumberNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.AsOffNumberNode.class,
                new InlineSupport.InlinableField[]{RawSeekNodeGen.STATE_0_RawSeekNode_UPDATER.subUpdater(10, 5),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asOffNumberNode__field1_", Node.class)}));

        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod__field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod__field3_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod__field4_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallUnaryMethodNode callMethod__field5_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallBinaryMethodNode callMethod__field6_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallTernaryMethodNode callMethod__field7_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallQuaternaryMethodNode callMethod__field8_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod__field9_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node asOffNumberNode__field1_;

        private RawSeekNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public long execute(VirtualFrame frame, PBuffered self, long pos, int whence) {
            Node inliningTarget = this;
            return bufferedRawSeek(frame, self, pos, whence, inliningTarget, INLINED_RAISE_, INLINED_CALL_METHOD_, INLINED_AS_OFF_NUMBER_NODE_);
        }

        /**
         * Used by FlushAndRewindUnlockedNode and SeekNode to fill their raw-seek slots.
         */
        @NeverDefault
        public static BufferedIONodes.RawSeekNode create() {
            return new RawSeekNodeGen();
        }
    }

    /**
     * Child node that checks whether the buffered object is closed; it keeps the TruffleString
     * method given at creation through its superclass, and uses a raise node at bit 0 and an
     * IsClosedNode at bits 1-3 of its own state.
     */
    @GeneratedBy(BufferedIONodes.CheckIsClosedNode.class)
    static final class CheckIsClosedNodeGen extends BufferedIONodes.CheckIsClosedNode {

        private static final InlineSupport.StateField STATE_0_CheckIsClosedNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                "state_0_");
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                new InlineSupport.InlinableField[]{CheckIsClosedNodeGen.STATE_0_CheckIsClosedNode_UPDATER.subUpdater(0,
                1)}));
        private static final BufferedIONodes.IsClosedNode INLINED_IS_CLOSED_NODE_ = IsClosedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.IsClosedNode.class,
                new InlineSupport.InlinableField[]{CheckIsClosedNodeGen.STATE_0_CheckIsClosedNode_UPDATER.subUpdater(1,
                3), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isClosedNode__field1_", Node.class)}));

        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node isClosedNode__field1_;

        /**
         * The method name is fixed per instance, so callers needing different names need separate
         * nodes.
         */
        private CheckIsClosedNodeGen(TruffleString method) {
            super(method);
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public boolean execute(VirtualFrame frame, PBuffered self) {
            Node inliningTarget = this;
            // Runs isClosedBuffered with this node as inlining target for both helpers.
            return isClosedBuffered(frame, self, inliningTarget, INLINED_RAISE_NODE_, INLINED_IS_CLOSED_NODE_);
        }

        @NeverDefault
        public static BufferedIONodes.CheckIsClosedNode create(TruffleString method) {
            return new CheckIsClosedNodeGen(method);
        }
    }

    /**
     * Child node checking seekability with a method-call node at state bits 1-9, a raise node at
     * bit 10 and a PyObjectIsTrueNode child; bit 0 is its own activation bit, set once isTrue_
     * exists.
     */
    @GeneratedBy(BufferedIONodes.CheckIsSeekabledNode.class)
    static final class CheckIsSeekabledNodeGen extends BufferedIONodes.CheckIsSeekabledNode {

        private static final InlineSupport.StateField STATE_0_CheckIsSeekabledNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                "state_0_");
        private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                new InlineSupport.InlinableField[]{CheckIsSeekabledNodeGen.STATE_0_CheckIsSeekabledNode_UPDATER.subUpdater(1,
                9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_",
                CallUnaryMethodNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_",
                CallBinaryMethodNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_",
                CallTernaryMethodNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_",
                CallQuaternaryMethodNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)}));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                new InlineSupport.InlinableField[]{CheckIsSeekabledNodeGen.STATE_0_CheckIsSeekabledNode_UPDATER.subUpdater(10,
                1)}));

        @CompilerDirectives.CompilationFinal
        @InlineSupport.UnsafeAccessedField
        private int state_0_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod__field1_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod__field2_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod__field3_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod__field4_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallUnaryMethodNode callMethod__field5_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallBinaryMethodNode callMethod__field6_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallTernaryMethodNode callMethod__field7_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private CallQuaternaryMethodNode callMethod__field8_;
        @Node.Child
        @InlineSupport.UnsafeAccessedField
        private Node callMethod__field9_;
        /**
         * Ordinary child rather than inlined state, so it is created on the first execution
         * instead of at construction.
         */
        @Node.Child
        private PyObjectIsTrueNode isTrue_;

        private CheckIsSeekabledNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public boolean execute(VirtualFrame frame, PBuffered self) {
            int state_0_ = this.state_0_;
            if ((state_0_ & 0b1) != 0) {
                PyObjectIsTrueNode isTrue__ = this.isTrue_;
                if (isTrue__ != null) {
                    Node inliningTarget = this;
                    return isSeekable(frame, self, inliningTarget, INLINED_CALL_METHOD_, isTrue__, INLINED_RAISE_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, self);
        }

        private boolean executeAndSpecialize(VirtualFrame frame, PBuffered self) {
            int state_0 = this.state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            // insert adopts the new child under this node before it is published to isTrue_.
            PyObjectIsTrueNode isTrue__ = insert((PyObjectIsTrueNode.create()));
            Objects.requireNonNull(isTrue__,
                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence orders the adopted child's construction before the field store, and the
            // state bit is written only after the field, while the fast path still null-checks the
            // child.
            VarHandle.storeStoreFence();
            this.isTrue_ = isTrue__;
            state_0 = state_0 | 0b1;
            this.state_0_ = state_0;
            return isSeekable(frame, self, inliningTarget, INLINED_CALL_METHOD_, isTrue__, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static BufferedIONodes.CheckIsSeekabledNode create() {
            return new CheckIsSeekabledNodeGen();
        }
    }

    /**
     * Inlined closed check with three mutually exclusive cases: a null buffer (isClosed), a
     * non-null buffer with hasFileIORaw true (isClosedFileIO), and a non-null buffer with
     * hasFileIORaw false (isClosedBuffered), the last needing attribute lookup and a truth test.
     */
    @GeneratedBy(BufferedIONodes.IsClosedNode.class)
    static final class IsClosedNodeGen {

        /**
         * Static updater into each IsClosedBufferedData; the attribute helper uses bits 0-1 of it
         * and two references, and the data node itself is the inlining target at call time.
         */
        private static final InlineSupport.StateField IS_CLOSED_BUFFERED_IS_CLOSED_NODE_IS_CLOSED_BUFFERED_STATE_0_UPDATER = InlineSupport.StateField.create(IsClosedBufferedData.lookup_(),
                "isClosedBuffered_state_0_");
        private static final PyObjectGetAttr INLINED_IS_CLOSED_BUFFERED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class,
                new InlineSupport.InlinableField[]{IsClosedNodeGen.IS_CLOSED_BUFFERED_IS_CLOSED_NODE_IS_CLOSED_BUFFERED_STATE_0_UPDATER.subUpdater(0,
                2),
                InlineSupport.ReferenceField.create(IsClosedBufferedData.lookup_(), "isClosedBuffered_getAttr__field1_",
                Node.class),
                InlineSupport.ReferenceField.create(IsClosedBufferedData.lookup_(), "isClosedBuffered_getAttr__field2_",
                Node.class)}));

        /**
         * 3 state bits, one per case, and one reference slot for the IsClosedBufferedData cache.
         */
        @NeverDefault
        public static BufferedIONodes.IsClosedNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BufferedIONodes.IsClosedNode.class)
        @DenyReplace
        private static final class Inlined extends BufferedIONodes.IsClosedNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<IsClosedBufferedData> isClosedBuffered_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BufferedIONodes.IsClosedNode.class);
                this.state_0_ = target.getState(0, 3);
                this.isClosedBuffered_cache = target.getReference(1, IsClosedBufferedData.class);
            }

            /**
             * Each active case re-checks its guard on every call. Example: with state 0b101 and an
             * object whose buffer is non-null and whose raw is not FileIO, the first test fails on
             * the buffer, the second bit is inactive, and the third case runs if its data node is
             * present.
             */
            @Override
            public boolean execute(VirtualFrame frame, Node inliningTarget, PBuffered self) {
                int state_0_ = this.state_0_.get(inliningTarget);
                if (state_0_ != 0) {
                    if ((state_0_ & 0b1) != 0 /* is-state_0_ isClosed(PBuffered) */ && (self.getBuffer() == null)) {
                        return BufferedIONodes.IsClosedNode.isClosed(self);
                    }
                    if ((state_0_ & 0b10) != 0 /* is-state_0_ isClosedFileIO(PBuffered) */ && (self.getBuffer() != null && self.hasFileIORaw())) {
                        return BufferedIONodes.IsClosedNode.isClosedFileIO(self);
                    }
                    if ((state_0_ & 0b100) != 0) {
                        IsClosedBufferedData s2_ = isClosedBuffered_cache.get(inliningTarget);
                        if (s2_ != null && (self.getBuffer() != null && !self.hasFileIORaw())) {
                            return BufferedIONodes.IsClosedNode.isClosedBuffered(frame, s2_, self, IsClosedNodeGen.INLINED_IS_CLOSED_BUFFERED_GET_ATTR_, s2_.isTrue_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, self);
            }

            /**
             * The guards split first on getBuffer() == null and then on hasFileIORaw(), so
             * together they cover every combination of the two answers.
             */
            private boolean executeAndSpecialize(VirtualFrame frame, Node inliningTarget, PBuffered self) {
                int state_0 = state_0_.get(inliningTarget);
                {
                    if ((self.getBuffer() == null)) {
                        state_0 = state_0 | 0b1; /* add-active isClosed(PBuffered) */
                        state_0_.set(inliningTarget, state_0);
                        return BufferedIONodes.IsClosedNode.isClosed(self);
                    }
                }
                {
                    if ((self.getBuffer() != null && self.hasFileIORaw())) {
                        state_0 = state_0 | 0b10; /* add-active isClosedFileIO(PBuffered) */
                        state_0_.set(inliningTarget, state_0);
                        return BufferedIONodes.IsClosedNode.isClosedFileIO(self);
                    }
                }
                {
                    if ((self.getBuffer() != null && !self.hasFileIORaw())) {
                        // The data node goes under the inlining target and isTrue_ under the data
                        // node; isTrue_ is assigned before the fence and the cache store, so any
                        // reader of the cache finds it set, which lets the fast path read
                        // s2_.isTrue_ without a null check.
                        IsClosedBufferedData s2_ = inliningTarget.insert((new IsClosedBufferedData()));
                        PyObjectIsTrueNode isTrue__ = s2_.insert((PyObjectIsTrueNode.create()));
                        Objects.requireNonNull(isTrue__,
                                "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s2_.isTrue_ = isTrue__;
                        VarHandle.storeStoreFence();
                        isClosedBuffered_cache.set(inliningTarget, s2_);
                        state_0 = state_0 | 0b100;
                        state_0_.set(inliningTarget, state_0);
                        return BufferedIONodes.IsClosedNode.isClosedBuffered(frame, s2_, self, IsClosedNodeGen.INLINED_IS_CLOSED_BUFFERED_GET_ATTR_, isTrue__);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, inliningTarget, self);
            }
        }

        /**
         * Carries the attribute helper's state and references plus the truth-test child for
         * isClosedBuffered, so the host only needs 3 state bits and one reference.
         */
        @GeneratedBy(BufferedIONodes.IsClosedNode.class)
        @DenyReplace
        private static final class IsClosedBufferedData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int isClosedBuffered_state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node isClosedBuffered_getAttr__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node isClosedBuffered_getAttr__field2_;
            /**
             * Not private, so the fast path in Inlined can read it directly.
             */
            @Node.Child
            PyObjectIsTrueNode isTrue_;

            IsClosedBufferedData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Inlined seek that bundles the lock node, a lazily built raw tell node, cached flush and
     * raw-seek children and six condition profiles, and passes them all to SeekNode.seek.
     */
    @GeneratedBy(BufferedIONodes.SeekNode.class)
    static final class SeekNodeGen {

        /**
         * 20 state bits: bit 0 activation, bits 1-6 EnterBufferedNode, bit 7 LazyRawTellNode, and
         * six 2-bit profiles at 8-9, 10-11, 12-13, 14-15, 16-17 and 18-19, giving 1 + 6 + 1 + 12 =
         * 20. The four reference slots are the lock's GilNode, the flush node, the raw-seek node
         * and the lazy tell node's RawTellNode.
         */
        @NeverDefault
        public static BufferedIONodes.SeekNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 20, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = GilNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(BufferedIONodes.SeekNode.class)
        @DenyReplace
        private static final class Inlined extends BufferedIONodes.SeekNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            /**
             * Passed to EnterBufferedNode and through it to EnterBufferedBusyNode.
             */
            private final InlineSupport.ReferenceField<GilNode> lock__field1_;
            private final InlineSupport.ReferenceField<BufferedWriterNodes.FlushUnlockedNode> flushUnlockedNode_;
            private final InlineSupport.ReferenceField<BufferedIONodes.RawSeekNode> rawSeekNode_;
            /**
             * Filled by the nested LazyRawTellNode on its first execution, not by this node.
             */
            private final InlineSupport.ReferenceField<Node> rawTellNode__field1_;
            private final BufferedIONodes.EnterBufferedNode lock_;
            private final BufferedIONodes.LazyRawTellNode rawTellNode_;
            private final InlinedConditionProfile whenceSeekSetProfile_;
            private final InlinedConditionProfile whenceSeekCurProfile_;
            private final InlinedConditionProfile isReadbleProfile_;
            private final InlinedConditionProfile isWriteableProfile_;
            private final InlinedConditionProfile isSetOrCur_;
            private final InlinedConditionProfile isAvail_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(BufferedIONodes.SeekNode.class);
                this.state_0_ = target.getState(0, 20);
                this.lock__field1_ = target.getReference(1, GilNode.class);
                this.flushUnlockedNode_ = target.getReference(2, BufferedWriterNodes.FlushUnlockedNode.class);
                this.rawSeekNode_ = target.getReference(3, BufferedIONodes.RawSeekNode.class);
                this.rawTellNode__field1_ = target.getReference(4, Node.class);
                this.lock_ = EnterBufferedNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.EnterBufferedNode.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(1, 6), lock__field1_}));
                this.rawTellNode_ = LazyRawTellNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.LazyRawTellNode.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(7, 1), rawTellNode__field1_}));
                this.whenceSeekSetProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(8, 2)}));
                this.whenceSeekCurProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(10, 2)}));
                this.isReadbleProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(12, 2)}));
                this.isWriteableProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(14, 2)}));
                this.isSetOrCur_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(16, 2)}));
                this.isAvail_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        new InlineSupport.InlinableField[]{state_0_.subUpdater(18, 2)}));
            }

            @Override
            public long execute(VirtualFrame frame, Node inliningTarget, PBuffered self, long pos, int whence) {
                int state_0_ = this.state_0_.get(inliningTarget);
                if ((state_0_ & 0b1) != 0) {
                    BufferedWriterNodes.FlushUnlockedNode flush = flushUnlockedNode_.get(inliningTarget);
                    if (flush != null) {
                        BufferedIONodes.RawSeekNode rawSeek = rawSeekNode_.get(inliningTarget);
                        if (rawSeek != null) {
                            assert InlineSupport.validate(inliningTarget, this.state_0_, lock__field1_,
                                    new InlineSupport.InlinableField[]{this.state_0_, rawTellNode__field1_, this.state_0_,
                                    this.state_0_, this.state_0_, this.state_0_, this.state_0_, this.state_0_});
                            // inliningTarget appears twice because seek takes it both as the node
                            // argument and as the inlining target for the nested helpers.
                            return BufferedIONodes.SeekNode.seek(frame, inliningTarget, self, pos, whence, inliningTarget, lock_, flush, rawSeek, rawTellNode_, whenceSeekSetProfile_, whenceSeekCurProfile_, isReadbleProfile_, isWriteableProfile_, isSetOrCur_, isAvail_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, self, pos, whence);
            }

            /**
             * Always builds a new flush node and a new raw-seek node, each checked for null and
             * fenced before it is stored in its slot.
             */
            private long executeAndSpecialize(VirtualFrame frame, Node inliningTarget, PBuffered self, long pos, int whence) {
                int state_0 = state_0_.get(inliningTarget);
                Node inliningTarget__ = null;
                inliningTarget__ = inliningTarget;
                BufferedWriterNodes.FlushUnlockedNode flush;
                BufferedIONodes.RawSeekNode rawSeek;
                {
                    flush = (inliningTarget.insert((BufferedWriterNodesFactory.FlushUnlockedNodeGen.create())));
                    Objects.requireNonNull(flush,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    flushUnlockedNode_.set(inliningTarget, flush);
                    rawSeek = (inliningTarget.insert((RawSeekNodeGen.create())));
                    Objects.requireNonNull(rawSeek,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    rawSeekNode_.set(inliningTarget, rawSeek);
                }
                // Bit 0 is set only after both children are stored.
                state_0 = state_0 | 0b1;
                state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_, lock__field1_,
                        new InlineSupport.InlinableField[]{state_0_, rawTellNode__field1_, state_0_, state_0_, state_0_,
                        state_0_, state_0_, state_0_});
                return BufferedIONodes.SeekNode.seek(frame, inliningTarget, self, pos, whence, inliningTarget__, lock_, flush, rawSeek, rawTellNode_, whenceSeekSetProfile_, whenceSeekCurProfile_, isReadbleProfile_, isWriteableProfile_, isSetOrCur_, isAvail_);
            }
        }
    }
}
