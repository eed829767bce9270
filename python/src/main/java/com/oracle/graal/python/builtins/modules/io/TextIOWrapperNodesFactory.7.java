/*
 * Implements two inlinable Truffle nodes that reset the decoder and the encoder of a PTextIO. Each
 * node chooses between two specializations and records the cases it has seen as bits in a state
 * field owned by the host node. When no matching bit is set, execute drops to
 * executeAndSpecialize, which sets the bit, creates any per-case data node and then runs the case.
 * Later calls test the bits and go straight to the case already recorded. Python method calls run
 * through inlined PyObjectCallMethodObjArgs nodes, whose state and children live either in the
 * host's reserved fields or in a data node inserted on demand.
 */
package com.oracle.graal.python.builtins.modules.io;

import static com.oracle.truffle.api.dsl.InlineSupport.validate;

import com.oracle.graal.python.builtins.modules.io.TextIOWrapperNodes.DecoderResetNode;
import com.oracle.graal.python.builtins.modules.io.TextIOWrapperNodes.EncoderResetNode;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;

/**
 * Holder for the factory classes of the TextIOWrapperNodes inner nodes; it has no state of its
 * own.
 */
@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {

    /**
     * Factory for DecoderResetNode. The host supplies only two state bits and one reference field,
     * because the call node used by the reset case keeps its storage inside ResetData.
     */
    @GeneratedBy(TextIOWrapperNodes.DecoderResetNode.class)
    protected static final class DecoderResetNodeGen {

        /**
         * Static updater over ResetData's int field, shared by every inlined decoder-reset node.
         * It works on whatever ResetData instance is passed as the inlining target.
         */
        private static final StateField RESET_DECODER_RESET_NODE_RESET_STATE_0_UPDATER = StateField.create(ResetData.lookup_(), "reset_state_0_");
        /**
         * One static call node serves all hosts. It uses bits 0 to 8 of ResetData's state
         * (subUpdater(0, 9)) and the nine child fields of ResetData in declaration order, so the
         * ResetData instance passed to reset is what supplies its storage.
         */
        private static final PyObjectCallMethodObjArgs INLINED_RESET_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(
                        InlineTarget.create(PyObjectCallMethodObjArgs.class, RESET_DECODER_RESET_NODE_RESET_STATE_0_UPDATER.subUpdater(0, 9),
                                        ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field1_", Node.class),
                                        ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field2_", Node.class),
                                        ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field3_", Node.class),
                                        ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field4_", Node.class),
                                        ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field5_", CallUnaryMethodNode.class),
                                        ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field6_", CallBinaryMethodNode.class),
                                        ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field7_", CallTernaryMethodNode.class),
                                        ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field8_", CallQuaternaryMethodNode.class),
                                        ReferenceField.create(ResetData.lookup_(), "reset_callMethod__field9_", Node.class)));

        /**
         * Returns a view bound to the host's fields rather than a new child node. The two required
         * fields match getState(0, 2) and getReference(1, ...) in the constructor.
         */
        @NeverDefault
        public static DecoderResetNode inline(@RequiredField(bits = 2, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(TextIOWrapperNodes.DecoderResetNode.class)
        @DenyReplace
        private static final class Inlined extends DecoderResetNode implements UnadoptableNode {

            /**
             * Bit 0 means the no-decoder case has been seen, and bit 1 means the reset case has
             * been seen. Zero means the node has not run yet.
             */
            private final StateField state_0_;
            /**
             * Holds the ResetData node for the reset case. It stays null until
             * executeAndSpecialize first runs that case.
             */
            private final ReferenceField<ResetData> reset_cache;

            private Inlined(InlineTarget target) {
                // Checks that the target was declared for this node type, so field indexes 0 and 1
                // mean what this class expects.
                assert target.getTargetClass().isAssignableFrom(DecoderResetNode.class);
                this.state_0_ = target.getState(0, 2);
                this.reset_cache = target.getReference(1, ResetData.class);
            }

            @Override
            public void execute(VirtualFrame frameValue, Node inliningTarget, PTextIO self) {
                // Fast path: a state of zero skips both checks and goes straight to
                // specialization.
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    // Example: with state 0b01 and a self that has no decoder, nothing(self) runs
                    // and no call node is touched.
                    if ((state_0 & 0b1) != 0 && !self.hasDecoder()) {
                        nothing(self);
                        return;
                    }
                    if ((state_0 & 0b10) != 0) {
                        ResetData s1_ = reset_cache.get(inliningTarget);
                        // A null cache falls through to specialization instead of being used, so a
                        // reset bit without a visible ResetData still ends in a valid call.
                        if (s1_ != null && self.hasDecoder()) {
                            // s1_ is passed as the inlining target of the shared call node, so the
                            // call uses that ResetData's state and children.
                            reset(frameValue, s1_, self, INLINED_RESET_CALL_METHOD_);
                            return;
                        }
                    }
                }
                // Reached when no recorded case matches. Example: state 0b01 while self now has a
                // decoder. Any compiled code is invalidated before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, inliningTarget, self);
            }

            private void executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, PTextIO self) {
                int state_0 = state_0_.get(inliningTarget);
                // Bits accumulate with OR, so a node that has seen both cases ends with state
                // 0b11, and the fast path then handles either case.
                if (!self.hasDecoder()) {
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);

                    nothing(self);
                    return;
                }
                if (self.hasDecoder()) {
                    // Each pass through this branch inserts a new ResetData adopted as a child of
                    // inliningTarget, replacing any cache that was set before.
                    ResetData s1_ = (ResetData) inliningTarget.insert(new ResetData());
                    // Makes the writes done while building ResetData visible before the reference
                    // is published, so another thread that reads reset_cache does not see a
                    // half-built node.
                    VarHandle.storeStoreFence();
                    reset_cache.set(inliningTarget, s1_);
                    // The bit is set only after the cache is stored, so a fast path that sees bit
                    // 1 finds either the new ResetData or a null that it sends back here.
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);

                    reset(frameValue, s1_, self, INLINED_RESET_CALL_METHOD_);
                    return;
                }
                // Raised with the arguments when neither guard matches.
                throw new UnsupportedSpecializationException(this, null, new Object[]{inliningTarget, self});
            }
        }

        /**
         * Per-host storage for the reset case's call node. Because it is created only once a
         * decoder is seen, hosts that never reset a decoder carry no call-node children.
         */
        @GeneratedBy(TextIOWrapperNodes.DecoderResetNode.class)
        @DenyReplace
        private static final class ResetData extends Node implements SpecializationDataNode {

            /**
             * Compilation-final state word; the shared call node uses its low nine bits.
             */
            @CompilationFinal @UnsafeAccessedField private int reset_state_0_;
            /**
             * The nine child fields must stay in the same order and types as the ReferenceField
             * list built for INLINED_RESET_CALL_METHOD_.
             */
            @Child @UnsafeAccessedField private Node reset_callMethod__field1_;
            @Child @UnsafeAccessedField private Node reset_callMethod__field2_;
            @Child @UnsafeAccessedField private Node reset_callMethod__field3_;
            @Child @UnsafeAccessedField private Node reset_callMethod__field4_;
            @Child @UnsafeAccessedField private CallUnaryMethodNode reset_callMethod__field5_;
            @Child @UnsafeAccessedField private CallBinaryMethodNode reset_callMethod__field6_;
            @Child @UnsafeAccessedField private CallTernaryMethodNode reset_callMethod__field7_;
            @Child @UnsafeAccessedField private CallQuaternaryMethodNode reset_callMethod__field8_;
            @Child @UnsafeAccessedField private Node reset_callMethod__field9_;

            ResetData() {
            }

            /**
             * Lookup with private access, needed by StateField.create and ReferenceField.create to
             * reach this class's private fields.
             */
            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Factory for EncoderResetNode. The start-of-stream case keeps its call node's storage in the
     * host, and the other case keeps it in a lazily created data node.
     */
    @GeneratedBy(TextIOWrapperNodes.EncoderResetNode.class)
    protected static final class EncoderResetNodeGen {

        /**
         * Static updater over EncoderResetNotStartData's state field, shared by every inlined
         * encoder-reset node.
         */
        private static final StateField ENCODER_RESET_NOT_START_ENCODER_RESET_NODE_ENCODER_RESET_NOT_START_STATE_0_UPDATER = StateField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_state_0_");
        /**
         * Static call node for the not-start case, built over bits 0 to 8 of the data node's state
         * and its nine children, and used with the EncoderResetNotStartData instance as its
         * target.
         */
        private static final PyObjectCallMethodObjArgs INLINED_ENCODER_RESET_NOT_START_CALL_METHOD_SET_STATE_ = PyObjectCallMethodObjArgsNodeGen.inline(
                        InlineTarget.create(PyObjectCallMethodObjArgs.class, ENCODER_RESET_NOT_START_ENCODER_RESET_NODE_ENCODER_RESET_NOT_START_STATE_0_UPDATER.subUpdater(0, 9),
                                        ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field1_", Node.class),
                                        ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field2_", Node.class),
                                        ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field3_", Node.class),
                                        ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field4_", Node.class),
                                        ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field5_", CallUnaryMethodNode.class),
                                        ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field6_", CallBinaryMethodNode.class),
                                        ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field7_", CallTernaryMethodNode.class),
                                        ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field8_", CallQuaternaryMethodNode.class),
                                        ReferenceField.create(EncoderResetNotStartData.lookup_(), "encoderResetNotStart_callMethodSetState__field9_", Node.class)));

        /**
         * Asks for 11 state bits and ten reference fields: nine back the start case's call node
         * and the last holds the not-start data node.
         */
        @NeverDefault
        public static EncoderResetNode inline(@RequiredField(bits = 11, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = CallUnaryMethodNode.class, value = ReferenceField.class) @RequiredField(type = CallBinaryMethodNode.class, value = ReferenceField.class) @RequiredField(type = CallTernaryMethodNode.class, value = ReferenceField.class) @RequiredField(type = CallQuaternaryMethodNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(TextIOWrapperNodes.EncoderResetNode.class)
        @DenyReplace
        private static final class Inlined extends EncoderResetNode implements UnadoptableNode {

            /**
             * Bit 0 records the start case and bit 1 the not-start case. Bits 2 to 10 belong to
             * the start case's call node, through subUpdater(2, 9).
             */
            private final StateField state_0_;
            /**
             * Host-provided children for the start case's call node, taken from reference indexes
             * 1 to 9 in the order the call node expects.
             */
            private final ReferenceField<Node> encoderResetStart_callMethodReset__field1_;
            private final ReferenceField<Node> encoderResetStart_callMethodReset__field2_;
            private final ReferenceField<Node> encoderResetStart_callMethodReset__field3_;
            private final ReferenceField<Node> encoderResetStart_callMethodReset__field4_;
            private final ReferenceField<CallUnaryMethodNode> encoderResetStart_callMethodReset__field5_;
            private final ReferenceField<CallBinaryMethodNode> encoderResetStart_callMethodReset__field6_;
            private final ReferenceField<CallTernaryMethodNode> encoderResetStart_callMethodReset__field7_;
            private final ReferenceField<CallQuaternaryMethodNode> encoderResetStart_callMethodReset__field8_;
            private final ReferenceField<Node> encoderResetStart_callMethodReset__field9_;
            /**
             * Reference index 10. It holds the not-start data node, and stays null until that case
             * first runs.
             */
            private final ReferenceField<EncoderResetNotStartData> encoderResetNotStart_cache;
            /**
             * Unlike the not-start call node, this one is per instance, because its storage is
             * bound to this host's fields.
             */
            private final PyObjectCallMethodObjArgs encoderResetStart_callMethodReset_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(EncoderResetNode.class);
                this.state_0_ = target.getState(0, 11);
                this.encoderResetStart_callMethodReset__field1_ = target.getReference(1, Node.class);
                this.encoderResetStart_callMethodReset__field2_ = target.getReference(2, Node.class);
                this.encoderResetStart_callMethodReset__field3_ = target.getReference(3, Node.class);
                this.encoderResetStart_callMethodReset__field4_ = target.getReference(4, Node.class);
                this.encoderResetStart_callMethodReset__field5_ = target.getReference(5, CallUnaryMethodNode.class);
                this.encoderResetStart_callMethodReset__field6_ = target.getReference(6, CallBinaryMethodNode.class);
                this.encoderResetStart_callMethodReset__field7_ = target.getReference(7, CallTernaryMethodNode.class);
                this.encoderResetStart_callMethodReset__field8_ = target.getReference(8, CallQuaternaryMethodNode.class);
                this.encoderResetStart_callMethodReset__field9_ = target.getReference(9, Node.class);
                this.encoderResetNotStart_cache = target.getReference(10, EncoderResetNotStartData.class);
                // The call node's state starts at bit 2 so that its own bits never overwrite the
                // two case bits.
                this.encoderResetStart_callMethodReset_ = PyObjectCallMethodObjArgsNodeGen.inline(
                                InlineTarget.create(PyObjectCallMethodObjArgs.class,
                                                this.state_0_.subUpdater(2, 9),
                                                this.encoderResetStart_callMethodReset__field1_,
                                                this.encoderResetStart_callMethodReset__field2_,
                                                this.encoderResetStart_callMethodReset__field3_,
                                                this.encoderResetStart_callMethodReset__field4_,
                                                this.encoderResetStart_callMethodReset__field5_,
                                                this.encoderResetStart_callMethodReset__field6_,
                                                this.encoderResetStart_callMethodReset__field7_,
                                                this.encoderResetStart_callMethodReset__field8_,
                                                this.encoderResetStart_callMethodReset__field9_));
            }

            @Override
            public void execute(VirtualFrame frameValue, Node inliningTarget, PTextIO self, boolean startOfStream) {
                int state_0 = state_0_.get(inliningTarget);
                // Only bits 0 and 1 are tested, since bits 2 and above hold the call node's state
                // and say nothing about which cases were seen.
                if ((state_0 & 0b11) != 0) {
                    // Example: with state 0b01 and startOfStream true, the call runs directly
                    // through the host-backed call node.
                    if ((state_0 & 0b1) != 0 && startOfStream) {
                        // In runs with assertions on, this checks that the shared state and
                        // reference fields are valid for inliningTarget before the call node uses
                        // them.
                        assert validate(inliningTarget, state_0_, encoderResetStart_callMethodReset__field1_, encoderResetStart_callMethodReset__field2_, encoderResetStart_callMethodReset__field3_,
                                        encoderResetStart_callMethodReset__field4_, encoderResetStart_callMethodReset__field5_, encoderResetStart_callMethodReset__field6_,
                                        encoderResetStart_callMethodReset__field7_, encoderResetStart_callMethodReset__field8_, encoderResetStart_callMethodReset__field9_);
                        encoderResetStart(frameValue, inliningTarget, self, startOfStream, encoderResetStart_callMethodReset_);
                        return;
                    }
                    if ((state_0 & 0b10) != 0 && !startOfStream) {
                        // A null cache sends the call to specialization instead of running the
                        // case without its storage.
                        EncoderResetNotStartData s2_ = encoderResetNotStart_cache.get(inliningTarget);
                        if (s2_ != null) {
                            encoderResetNotStart(frameValue, s2_, self, startOfStream, INLINED_ENCODER_RESET_NOT_START_CALL_METHOD_SET_STATE_);
                            return;
                        }
                    }
                }
                // Reached for an unseen case. Example: state 0b01 with startOfStream false, which
                // then sets bit 1 and creates the data node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, inliningTarget, self, startOfStream);
            }

            private void executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, PTextIO self, boolean startOfStream) {
                int state_0 = state_0_.get(inliningTarget);
                // The start case allocates nothing, because its call node already has storage in
                // the host's fields.
                if (startOfStream) {
                    state_0 = state_0 | 0b1;
                    state_0_.set(inliningTarget, state_0);

                    assert validate(inliningTarget, state_0_, encoderResetStart_callMethodReset__field1_, encoderResetStart_callMethodReset__field2_, encoderResetStart_callMethodReset__field3_,
                                    encoderResetStart_callMethodReset__field4_, encoderResetStart_callMethodReset__field5_, encoderResetStart_callMethodReset__field6_,
                                    encoderResetStart_callMethodReset__field7_, encoderResetStart_callMethodReset__field8_, encoderResetStart_callMethodReset__field9_);
                    encoderResetStart(frameValue, inliningTarget, self, startOfStream, encoderResetStart_callMethodReset_);
                    return;
                }
                if (!startOfStream) {
                    // Inserted as a child of inliningTarget, so the data node and its children
                    // join the host's tree.
                    EncoderResetNotStartData s2_ = (EncoderResetNotStartData) inliningTarget.insert(new EncoderResetNotStartData());
                    // Publishes the fully built data node before storing its reference, matching
                    // the order used for the decoder cache.
                    VarHandle.storeStoreFence();
                    encoderResetNotStart_cache.set(inliningTarget, s2_);
                    // Set after the cache store, so a fast path that sees bit 1 finds the data
                    // node or falls back here.
                    state_0 = state_0 | 0b10;
                    state_0_.set(inliningTarget, state_0);

                    encoderResetNotStart(frameValue, s2_, self, startOfStream, INLINED_ENCODER_RESET_NOT_START_CALL_METHOD_SET_STATE_);
                    return;
                }
                // Raised with all three arguments when neither guard matches.
                throw new UnsupportedSpecializationException(this, null, new Object[]{inliningTarget, self, startOfStream});
            }
        }

        /**
         * Lazily created storage for the not-start case's call node, so hosts that only reset at
         * stream start keep just their eleven state bits and nine host-owned children.
         */
        @GeneratedBy(TextIOWrapperNodes.EncoderResetNode.class)
        @DenyReplace
        private static final class EncoderResetNotStartData extends Node implements SpecializationDataNode {

            /**
             * Compilation-final state word; the shared not-start call node uses bits 0 to 8.
             */
            @CompilationFinal @UnsafeAccessedField private int encoderResetNotStart_state_0_;
            /**
             * These children must follow the order and types of the ReferenceField list passed to
             * INLINED_ENCODER_RESET_NOT_START_CALL_METHOD_SET_STATE_.
             */
            @Child @UnsafeAccessedField private Node encoderResetNotStart_callMethodSetState__field1_;
            @Child @UnsafeAccessedField private Node encoderResetNotStart_callMethodSetState__field2_;
            @Child @UnsafeAccessedField private Node encoderResetNotStart_callMethodSetState__field3_;
            @Child @UnsafeAccessedField private Node encoderResetNotStart_callMethodSetState__field4_;
            @Child @UnsafeAccessedField private CallUnaryMethodNode encoderResetNotStart_callMethodSetState__field5_;
            @Child @UnsafeAccessedField private CallBinaryMethodNode encoderResetNotStart_callMethodSetState__field6_;
            @Child @UnsafeAccessedField private CallTernaryMethodNode encoderResetNotStart_callMethodSetState__field7_;
            @Child @UnsafeAccessedField private CallQuaternaryMethodNode encoderResetNotStart_callMethodSetState__field8_;
            @Child @UnsafeAccessedField private Node encoderResetNotStart_callMethodSetState__field9_;

            EncoderResetNotStartData() {
            }

            /**
             * Private-access lookup used when the static updaters and reference fields are created
             * for this class's private fields.
             */
            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }
}
