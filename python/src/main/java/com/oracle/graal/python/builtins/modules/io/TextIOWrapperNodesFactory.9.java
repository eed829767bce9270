/*
 * Supplies two variants each of two text-I/O nodes, SetDecoderNode and SetEncoderNode: an inlined
 * form whose state and child nodes live in fields of a host node, and a single shared uncached
 * form. The inlined form creates its incremental-codec maker and truthiness node on first use and
 * records that in bit 0 of a 12-bit state field. It then passes them, with a condition profile and
 * a method-call node, to the node's static setDecoder or setEncoder. The uncached form passes
 * uncached counterparts of the same helpers on every call. Each execute call on an inlined form
 * must receive the same host node that owns its fields.
 */
package com.oracle.graal.python.builtins.modules.io;
import com.oracle.graal.python.builtins.modules.CodecsTruffleModuleBuiltins;
import com.oracle.graal.python.builtins.modules.CodecsTruffleModuleBuiltinsFactory;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder for the node factories; it has no state of its own and only groups the two nested factory
 * classes.
 */
@GeneratedBy(TextIOWrapperNodes.class)
public final class TextIOWrapperNodesFactory {

    /**
     * Factory for SetDecoderNode: getUncached returns one shared instance, while inline builds a
     * variant bound to fields the caller declares in its own node.
     */
    @GeneratedBy(TextIOWrapperNodes.SetDecoderNode.class)
    protected static final class SetDecoderNodeGen {
        /**
         * Created once at class load and shared by every caller of getUncached; the Uncached class
         * declares no fields, so callers share no per-call data through it.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TextIOWrapperNodes.SetDecoderNode getUncached() {
            return UNCACHED;
        }

        /**
         * The RequiredFields list fixes the layout the host must provide: a 12-bit state field,
         * then eleven reference fields in this exact order, which the Inlined constructor reads by
         * index 0 to 11. Reordering an entry here without matching the getReference indices would
         * bind a field handle to the wrong type.
         */
        @NeverDefault
        public static TextIOWrapperNodes.SetDecoderNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 12, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallUnaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallBinaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallTernaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallQuaternaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = PyObjectIsTrueNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            // Each call builds a new wrapper that stores only field handles, so all real state
            // stays in the host later passed as inliningTarget.
            return new Inlined(target);
        }

        /**
         * Inlined variant: it cannot be replaced or adopted because it is never a child in the
         * tree; every read and write goes through the field handles against the inliningTarget
         * argument.
         */
        @GeneratedBy(TextIOWrapperNodes.SetDecoderNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.SetDecoderNode implements UnadoptableNode {
            /**
             * Twelve bits packed into the host: bit 0 marks that the two cached nodes exist, bits
             * 1 and 2 belong to isTrueProfile_, and bits 3 to 11 belong to callMethodReadable_.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Holds the cached incremental-codec maker once specialization has run; it is null
             * before then.
             */
            private final InlineSupport.ReferenceField<CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode> makeIncrementalcodecNode_;
            /**
             * Fields 1 to 9 are not read directly here; they are handed to callMethodReadable_ as
             * its own inlined storage and are otherwise only checked by the validate assertions.
             */
            private final InlineSupport.ReferenceField<Node> callMethodReadable__field1_;
            private final InlineSupport.ReferenceField<Node> callMethodReadable__field2_;
            private final InlineSupport.ReferenceField<Node> callMethodReadable__field3_;
            private final InlineSupport.ReferenceField<Node> callMethodReadable__field4_;
            private final InlineSupport.ReferenceField<CallUnaryMethodNode> callMethodReadable__field5_;
            private final InlineSupport.ReferenceField<CallBinaryMethodNode> callMethodReadable__field6_;
            private final InlineSupport.ReferenceField<CallTernaryMethodNode> callMethodReadable__field7_;
            private final InlineSupport.ReferenceField<CallQuaternaryMethodNode> callMethodReadable__field8_;
            private final InlineSupport.ReferenceField<Node> callMethodReadable__field9_;
            /**
             * Holds the cached truthiness node, stored together with makeIncrementalcodecNode_
             * before bit 0 is raised.
             */
            private final InlineSupport.ReferenceField<PyObjectIsTrueNode> isTrueNode_;
            /**
             * Profile sharing the host state field, so it keeps no storage of its own.
             */
            private final InlinedConditionProfile isTrueProfile_;
            /**
             * Inlined method-call node whose state and nine child references live in the host, via
             * the bit range and fields passed in the constructor.
             */
            private final PyObjectCallMethodObjArgs callMethodReadable_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TextIOWrapperNodes.SetDecoderNode.class);
                // Index 0 is the state field; the width 12 must match bits = 12 in the
                // RequiredFields annotation on inline.
                this.state_0_ = target.getState(0, 12);
                this.makeIncrementalcodecNode_ = target.getReference(1, CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode.class);
                this.callMethodReadable__field1_ = target.getReference(2, Node.class);
                this.callMethodReadable__field2_ = target.getReference(3, Node.class);
                this.callMethodReadable__field3_ = target.getReference(4, Node.class);
                this.callMethodReadable__field4_ = target.getReference(5, Node.class);
                this.callMethodReadable__field5_ = target.getReference(6, CallUnaryMethodNode.class);
                this.callMethodReadable__field6_ = target.getReference(7, CallBinaryMethodNode.class);
                this.callMethodReadable__field7_ = target.getReference(8, CallTernaryMethodNode.class);
                this.callMethodReadable__field8_ = target.getReference(9, CallQuaternaryMethodNode.class);
                this.callMethodReadable__field9_ = target.getReference(10, Node.class);
                this.isTrueNode_ = target.getReference(11, PyObjectIsTrueNode.class);
                // subUpdater(1, 2) gives the profile a 2-bit window starting at bit 1, that is
                // mask 0b110, leaving bit 0 to this node.
                this.isTrueProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{this.state_0_.subUpdater(1, 2)}));
                // subUpdater(3, 9) covers bits 3 through 11 (3 + 9 = 12), mask 0xFF8, so the call
                // node's state never overlaps bit 0 or the profile bits; the nine reference fields
                // go in the order that node's own inline method declares.
                this.callMethodReadable_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[]{this.state_0_.subUpdater(3, 9), this.callMethodReadable__field1_, this.callMethodReadable__field2_, this.callMethodReadable__field3_, this.callMethodReadable__field4_, this.callMethodReadable__field5_, this.callMethodReadable__field6_, this.callMethodReadable__field7_, this.callMethodReadable__field8_, this.callMethodReadable__field9_}));
            }

            /**
             * Fast path: once bit 0 is set and both cached nodes are present, it calls setDecoder
             * at once; any other case falls back to specialization in the interpreter.
             */
            @Override
            public void execute(Frame frame, Node inliningTarget, PTextIO self, Object initValue, TruffleString errors) {
                // Read once, so the bit test works on one consistent value of the host field.
                int state_0 = this.state_0_.get(inliningTarget);
                // bit 0 is set once the cached nodes have been created
                if ((state_0 & 1) != 0) {
                    // Both references are checked for null as well as bit 0; if either is empty,
                    // control drops to the slow path instead of passing null to setDecoder.
                    CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode makeIncrementalcodecNode__ = (CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode) this.makeIncrementalcodecNode_.get(inliningTarget);
                    if (makeIncrementalcodecNode__ != null) {
                        PyObjectIsTrueNode isTrueNode__ = (PyObjectIsTrueNode) this.isTrueNode_.get(inliningTarget);
                        if (isTrueNode__ != null) {
                            // Runs only with assertions enabled; checks that inliningTarget is the
                            // host these state and call-node field handles belong to.
                            assert InlineSupport.validate(inliningTarget, this.state_0_, this.state_0_, new InlineSupport.InlinableField[]{this.callMethodReadable__field1_, this.callMethodReadable__field2_, this.callMethodReadable__field3_, this.callMethodReadable__field4_, this.callMethodReadable__field5_, this.callMethodReadable__field6_, this.callMethodReadable__field7_, this.callMethodReadable__field8_, this.callMethodReadable__field9_});
                            // Argument order follows setDecoder's parameters: the call node comes
                            // before the truthiness node, unlike the encoder variant. A frame that
                            // is not a VirtualFrame would fail the cast with ClassCastException.
                            TextIOWrapperNodes.SetDecoderNode.setDecoder((VirtualFrame) frame, inliningTarget, self, initValue, errors, makeIncrementalcodecNode__, this.isTrueProfile_, this.callMethodReadable_, isTrueNode__);
                            return;
                        }
                    }
                }
                // Specialization writes the host's fields, so compiled code that reaches this
                // point is invalidated and execution continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                this.executeAndSpecialize(frame, inliningTarget, self, initValue, errors);
            }

            /**
             * Slow path: it creates both cached nodes, adopts them into the host with insert,
             * publishes them, raises bit 0 and then runs setDecoder. A later call then takes the
             * fast path in execute.
             */
            private void executeAndSpecialize(Frame frame, Node inliningTarget, PTextIO self, Object initValue, TruffleString errors) {
                int state_0 = this.state_0_.get(inliningTarget);
                // insert makes the host the parent of the new node, since this wrapper is
                // unadoptable and cannot hold children itself.
                CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode makeIncrementalcodecNode__ = (CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode) inliningTarget.insert(CodecsTruffleModuleBuiltinsFactory.MakeIncrementalcodecNodeGen.create());
                // The cache must never hold null, because an empty field is how execute detects an
                // unspecialized host; a null here fails with the stated message instead of being
                // stored.
                Objects.requireNonNull(makeIncrementalcodecNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the node's construction before its publication, so another thread reading
                // the field sees a fully built node.
                VarHandle.storeStoreFence();
                this.makeIncrementalcodecNode_.set(inliningTarget, makeIncrementalcodecNode__);
                PyObjectIsTrueNode isTrueNode__ = (PyObjectIsTrueNode) inliningTarget.insert(PyObjectIsTrueNode.create());
                Objects.requireNonNull(isTrueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.isTrueNode_.set(inliningTarget, isTrueNode__);
                // Set only after both references are stored; other bits read above, including the
                // profile and call-node bits, stay as they were. For example, state 0b1010 becomes
                // 0b1011.
                state_0 |= 1;
                this.state_0_.set(inliningTarget, state_0);
                // Same assertion as on the fast path, now that bit 0 is set.
                assert InlineSupport.validate(inliningTarget, this.state_0_, this.state_0_, new InlineSupport.InlinableField[]{this.callMethodReadable__field1_, this.callMethodReadable__field2_, this.callMethodReadable__field3_, this.callMethodReadable__field4_, this.callMethodReadable__field5_, this.callMethodReadable__field6_, this.callMethodReadable__field7_, this.callMethodReadable__field8_, this.callMethodReadable__field9_});
                // Runs the work with the nodes just created rather than reading them back from the
                // host fields.
                TextIOWrapperNodes.SetDecoderNode.setDecoder((VirtualFrame) frame, inliningTarget, self, initValue, errors, makeIncrementalcodecNode__, this.isTrueProfile_, this.callMethodReadable_, isTrueNode__);
            }
        }

        /**
         * Uncached variant: it holds nothing and does no specialization; every call uses the
         * uncached helpers.
         */
        @GeneratedBy(TextIOWrapperNodes.SetDecoderNode.class)
        @DenyReplace
        private static final class Uncached extends TextIOWrapperNodes.SetDecoderNode implements UnadoptableNode {
            @Override
            public void execute(Frame frame, Node inliningTarget, PTextIO self, Object initValue, TruffleString errors) {
                // Invalidates any compiled code that reaches this call and continues in the
                // interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // getUncached instances stand in for the cached maker, profile, call node and
                // truthiness node, in setDecoder's parameter order.
                TextIOWrapperNodes.SetDecoderNode.setDecoder((VirtualFrame) frame, inliningTarget, self, initValue, errors, CodecsTruffleModuleBuiltinsFactory.MakeIncrementalcodecNodeGen.getUncached(), InlinedConditionProfile.getUncached(), PyObjectCallMethodObjArgs.getUncached(), PyObjectIsTrueNode.getUncached());
            }
        }
    }

    /**
     * Factory for SetEncoderNode with the same two variants and the same state layout as the
     * decoder factory; only the order of reference fields and of the setEncoder arguments differs.
     */
    @GeneratedBy(TextIOWrapperNodes.SetEncoderNode.class)
    protected static final class SetEncoderNodeGen {
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static TextIOWrapperNodes.SetEncoderNode getUncached() {
            return UNCACHED;
        }

        /**
         * Unlike the decoder, the truthiness node is the second reference entry here (index 2),
         * and the nine call-node fields follow at indices 3 to 11.
         */
        @NeverDefault
        public static TextIOWrapperNodes.SetEncoderNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 12, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = PyObjectIsTrueNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallUnaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallBinaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallTernaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = CallQuaternaryMethodNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Inlined encoder variant; its paths mirror the decoder's, with callMethodWritable_ in
         * place of callMethodReadable_.
         */
        @GeneratedBy(TextIOWrapperNodes.SetEncoderNode.class)
        @DenyReplace
        private static final class Inlined extends TextIOWrapperNodes.SetEncoderNode implements UnadoptableNode {
            /**
             * Same bit layout as the decoder state: bit 0 for the cached nodes, bits 1 and 2 for
             * the profile, bits 3 to 11 for callMethodWritable_.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode> makeIncrementalcodecNode_;
            private final InlineSupport.ReferenceField<PyObjectIsTrueNode> isTrueNode_;
            /**
             * Storage for callMethodWritable_; here it is otherwise read only by the validate
             * assertions.
             */
            private final InlineSupport.ReferenceField<Node> callMethodWritable__field1_;
            private final InlineSupport.ReferenceField<Node> callMethodWritable__field2_;
            private final InlineSupport.ReferenceField<Node> callMethodWritable__field3_;
            private final InlineSupport.ReferenceField<Node> callMethodWritable__field4_;
            private final InlineSupport.ReferenceField<CallUnaryMethodNode> callMethodWritable__field5_;
            private final InlineSupport.ReferenceField<CallBinaryMethodNode> callMethodWritable__field6_;
            private final InlineSupport.ReferenceField<CallTernaryMethodNode> callMethodWritable__field7_;
            private final InlineSupport.ReferenceField<CallQuaternaryMethodNode> callMethodWritable__field8_;
            private final InlineSupport.ReferenceField<Node> callMethodWritable__field9_;
            private final InlinedConditionProfile isTrueProfile_;
            private final PyObjectCallMethodObjArgs callMethodWritable_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(TextIOWrapperNodes.SetEncoderNode.class);
                this.state_0_ = target.getState(0, 12);
                this.makeIncrementalcodecNode_ = target.getReference(1, CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode.class);
                // Index 2 matches the second reference entry in the RequiredFields annotation on
                // inline.
                this.isTrueNode_ = target.getReference(2, PyObjectIsTrueNode.class);
                this.callMethodWritable__field1_ = target.getReference(3, Node.class);
                this.callMethodWritable__field2_ = target.getReference(4, Node.class);
                this.callMethodWritable__field3_ = target.getReference(5, Node.class);
                this.callMethodWritable__field4_ = target.getReference(6, Node.class);
                this.callMethodWritable__field5_ = target.getReference(7, CallUnaryMethodNode.class);
                this.callMethodWritable__field6_ = target.getReference(8, CallBinaryMethodNode.class);
                this.callMethodWritable__field7_ = target.getReference(9, CallTernaryMethodNode.class);
                this.callMethodWritable__field8_ = target.getReference(10, CallQuaternaryMethodNode.class);
                this.callMethodWritable__field9_ = target.getReference(11, Node.class);
                this.isTrueProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{this.state_0_.subUpdater(1, 2)}));
                // The nine fields go in the same order as for the decoder, so the call node sees
                // the layout its inline method expects.
                this.callMethodWritable_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[]{this.state_0_.subUpdater(3, 9), this.callMethodWritable__field1_, this.callMethodWritable__field2_, this.callMethodWritable__field3_, this.callMethodWritable__field4_, this.callMethodWritable__field5_, this.callMethodWritable__field6_, this.callMethodWritable__field7_, this.callMethodWritable__field8_, this.callMethodWritable__field9_}));
            }

            /**
             * Same fast path as the decoder: bit 0 plus both non-null cached nodes, otherwise
             * specialize.
             */
            @Override
            public void execute(Frame frame, Node inliningTarget, PTextIO self, Object initValue, TruffleString errors) {
                int state_0 = this.state_0_.get(inliningTarget);
                // bit 0 is set once the cached nodes have been created
                if ((state_0 & 1) != 0) {
                    CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode makeIncrementalcodecNode__ = (CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode) this.makeIncrementalcodecNode_.get(inliningTarget);
                    if (makeIncrementalcodecNode__ != null) {
                        PyObjectIsTrueNode isTrueNode__ = (PyObjectIsTrueNode) this.isTrueNode_.get(inliningTarget);
                        if (isTrueNode__ != null) {
                            assert InlineSupport.validate(inliningTarget, this.state_0_, this.state_0_, new InlineSupport.InlinableField[]{this.callMethodWritable__field1_, this.callMethodWritable__field2_, this.callMethodWritable__field3_, this.callMethodWritable__field4_, this.callMethodWritable__field5_, this.callMethodWritable__field6_, this.callMethodWritable__field7_, this.callMethodWritable__field8_, this.callMethodWritable__field9_});
                            // setEncoder takes the truthiness node before the call node, the
                            // reverse of setDecoder.
                            TextIOWrapperNodes.SetEncoderNode.setEncoder((VirtualFrame) frame, inliningTarget, self, initValue, errors, makeIncrementalcodecNode__, this.isTrueProfile_, isTrueNode__, this.callMethodWritable_);
                            return;
                        }
                    }
                }
                // Leaves compiled code before the host fields are written.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                this.executeAndSpecialize(frame, inliningTarget, self, initValue, errors);
            }

            /**
             * Creates, adopts and publishes both cached nodes, then raises bit 0, in the same
             * order as the decoder's slow path.
             */
            private void executeAndSpecialize(Frame frame, Node inliningTarget, PTextIO self, Object initValue, TruffleString errors) {
                int state_0 = this.state_0_.get(inliningTarget);
                CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode makeIncrementalcodecNode__ = (CodecsTruffleModuleBuiltins.MakeIncrementalcodecNode) inliningTarget.insert(CodecsTruffleModuleBuiltinsFactory.MakeIncrementalcodecNodeGen.create());
                Objects.requireNonNull(makeIncrementalcodecNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Fence before publishing, for the same reason as in the decoder path.
                VarHandle.storeStoreFence();
                this.makeIncrementalcodecNode_.set(inliningTarget, makeIncrementalcodecNode__);
                PyObjectIsTrueNode isTrueNode__ = (PyObjectIsTrueNode) inliningTarget.insert(PyObjectIsTrueNode.create());
                Objects.requireNonNull(isTrueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.isTrueNode_.set(inliningTarget, isTrueNode__);
                // Preserves the profile and call-node bits; only bit 0 is added.
                state_0 |= 1;
                this.state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, this.state_0_, this.state_0_, new InlineSupport.InlinableField[]{this.callMethodWritable__field1_, this.callMethodWritable__field2_, this.callMethodWritable__field3_, this.callMethodWritable__field4_, this.callMethodWritable__field5_, this.callMethodWritable__field6_, this.callMethodWritable__field7_, this.callMethodWritable__field8_, this.callMethodWritable__field9_});
                // Uses the new nodes directly, with the encoder's argument order.
                TextIOWrapperNodes.SetEncoderNode.setEncoder((VirtualFrame) frame, inliningTarget, self, initValue, errors, makeIncrementalcodecNode__, this.isTrueProfile_, isTrueNode__, this.callMethodWritable_);
            }
        }

        /**
         * Uncached encoder: it holds no fields and is shared as one instance through getUncached.
         */
        @GeneratedBy(TextIOWrapperNodes.SetEncoderNode.class)
        @DenyReplace
        private static final class Uncached extends TextIOWrapperNodes.SetEncoderNode implements UnadoptableNode {
            @Override
            public void execute(Frame frame, Node inliningTarget, PTextIO self, Object initValue, TruffleString errors) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Argument order matches setEncoder: the truthiness node before the call node.
                TextIOWrapperNodes.SetEncoderNode.setEncoder((VirtualFrame) frame, inliningTarget, self, initValue, errors, CodecsTruffleModuleBuiltinsFactory.MakeIncrementalcodecNodeGen.getUncached(), InlinedConditionProfile.getUncached(), PyObjectIsTrueNode.getUncached(), PyObjectCallMethodObjArgs.getUncached());
            }
        }
    }
}
