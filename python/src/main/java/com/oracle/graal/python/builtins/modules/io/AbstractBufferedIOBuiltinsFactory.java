/*
 * Backs the buffered I/O builtins with three families of nodes: inlined nodes that turn a
 * buffer-size argument into an int, lazily create a node for raising a blocking I/O error, and
 * initialize a buffered object; plain nodes that handle calls on a buffered object whose isOK() is
 * false; and a node that builds the blocking I/O error. Each inlined node keeps its specialization
 * bits in a state field owned by the inlining target. Its execute method first tries the cases
 * whose bits are set, and otherwise drops to executeAndSpecialize, which sets the matching bit and
 * runs that case. Nested inlined nodes get their own slice of the same state field through
 * subUpdater, so the bit ranges must not overlap.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.runtime.exception.PException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(AbstractBufferedIOBuiltins.class)
@SuppressWarnings("unused")
final class AbstractBufferedIOBuiltinsFactory {

    /**
     * Holds the factory for the inlined node that turns a buffer-size argument into an int.
     */
    @GeneratedBy(AbstractBufferedIOBuiltins.InitBufferSizeNode.class)
    public static final class InitBufferSizeNodeGen {

        /**
         * The caller must reserve 8 state bits and one Node reference slot. Bits 0 to 2 mark which
         * of the three cases are active, and the nested as-size node gets the rest.
         */
        @NeverDefault
        public static AbstractBufferedIOBuiltins.InitBufferSizeNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 8, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new InlineImpl(target);
        }

        @DenyReplace
        @GeneratedBy(AbstractBufferedIOBuiltins.InitBufferSizeNode.class)
        private static final class InlineImpl extends AbstractBufferedIOBuiltins.InitBufferSizeNode implements UnadoptableNode {

            /**
             * Shared bit field. Bit 0 is the PNone case, bit 1 the Integer case, bit 2 the
             * fallback case, and bits 3 to 7 belong to the nested as-size node.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Reference slot passed to the nested as-size node so it can store its own child state
             * in the inlining target.
             */
            private final InlineSupport.ReferenceField<Node> fallback_asSizeNode__field1_;
            private final PyNumberAsSizeNode fallback_asSizeNode_;

            private InlineImpl(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(AbstractBufferedIOBuiltins.InitBufferSizeNode.class);
                // Takes state field index 0 with the full 8 bits declared in the inline signature.
                this.state_0_ = target.getState(0, 8);
                this.fallback_asSizeNode__field1_ = target.getReference(1, Node.class);
                // subUpdater(3, 5) hands the nested node bits 3 through 7. Offset 3 plus length 5
                // equals the 8 reserved bits, and bits 0 to 2 stay free for this node's own cases.
                this.fallback_asSizeNode_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, state_0_.subUpdater(3, 5), fallback_asSizeNode__field1_));
            }

            @SuppressWarnings("static-method")
            @Override
            public int execute(VirtualFrame frameValue, Node inliningTarget, Object buffer_size) {
                int state_0 = state_0_.get(inliningTarget);
                // The mask 0b111 is zero only before the first call. In that case no case is
                // active and control goes straight to specialization.
                if ((state_0 & 0b111) != 0 /* is-active doInit(PNone) || doInt(int) || doOther(VirtualFrame, Node, Object, PyNumberAsSizeNode) */) {
                    // A PNone argument (no size given) goes to doInit, but only after bit 0 has
                    // been set by an earlier call.
                    if ((state_0 & 0b1) != 0 /* is-active doInit(PNone) */ && buffer_size instanceof PNone) {
                        PNone buffer_size_ = (PNone) buffer_size;
                        return AbstractBufferedIOBuiltins.InitBufferSizeNode.doInit(buffer_size_);
                    }
                    // A boxed Integer is unboxed and passed to doInt once bit 1 is active.
                    if ((state_0 & 0b10) != 0 /* is-active doInt(int) */ && buffer_size instanceof Integer) {
                        int buffer_size_1 = (int) buffer_size;
                        return AbstractBufferedIOBuiltins.InitBufferSizeNode.doInt(buffer_size_1);
                    }
                    // The fallback runs only if fallbackGuard_ agrees. For example, with state
                    // 0b100 and a PNone argument the guard returns false, so the PNone is sent to
                    // specialization and gets its own case instead of going through the size
                    // conversion.
                    if ((state_0 & 0b100) != 0 /* is-active doOther(VirtualFrame, Node, Object, PyNumberAsSizeNode) */ && (fallbackGuard_(state_0, inliningTarget, buffer_size))) {
                        // Debug-only check that the inlining target actually owns the state and
                        // reference fields this node reads.
                        assert InlineSupport.validate(inliningTarget, state_0_, fallback_asSizeNode__field1_);
                        return AbstractBufferedIOBuiltins.InitBufferSizeNode.doOther(frameValue, inliningTarget, buffer_size, fallback_asSizeNode_);
                    }
                }
                // State is about to change, so compiled code is invalidated and execution
                // continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, buffer_size);
            }

            /**
             * Tests the same three cases in the same order as the fast path. It ORs in the bit for
             * the first match and stores the state before running the case, so the next call with
             * the same kind of value takes the fast path. Bits are only ever added here, never
             * cleared.
             */
            private int executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object buffer_size) {
                int state_0 = state_0_.get(inliningTarget);
                if (buffer_size instanceof PNone) {
                    PNone buffer_size_ = (PNone) buffer_size;
                    state_0 = state_0 | 0b1 /* add-active doInit(PNone) */;
                    state_0_.set(inliningTarget, state_0);
                    return AbstractBufferedIOBuiltins.InitBufferSizeNode.doInit(buffer_size_);
                }
                if (buffer_size instanceof Integer) {
                    int buffer_size_1 = (int) buffer_size;
                    state_0 = state_0 | 0b10 /* add-active doInt(int) */;
                    state_0_.set(inliningTarget, state_0);
                    return AbstractBufferedIOBuiltins.InitBufferSizeNode.doInt(buffer_size_1);
                }
                {
                    // Any value that is neither PNone nor Integer activates bit 2 and is converted
                    // by doOther using the nested as-size node.
                    state_0 = state_0 | 0b100 /* add-active doOther(VirtualFrame, Node, Object, PyNumberAsSizeNode) */;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_, fallback_asSizeNode__field1_);
                    return AbstractBufferedIOBuiltins.InitBufferSizeNode.doOther(frameValue, inliningTarget, buffer_size, fallback_asSizeNode_);
                }
            }

            /**
             * Returns false only for a PNone or Integer whose dedicated case is not yet active.
             * These values are thereby kept out of the fallback until specialization gives them
             * their own branch. All other values pass.
             */
            private boolean fallbackGuard_(int state_0, Node inliningTarget, Object buffer_size) {
                if (((state_0 & 0b1) == 0 /* is-not doInit(PNone) */) && (buffer_size instanceof PNone)) {
                    return false;
                }
                if (((state_0 & 0b10) == 0 /* is-not doInt(int) */) && (buffer_size instanceof Integer)) {
                    return false;
                }
                return true;
            }

        }
    }

    /**
     * Holds the factory for an inlined node that creates a RaiseBlockingIOError node only on its
     * first use and then returns that cached node.
     */
    @GeneratedBy(AbstractBufferedIOBuiltins.LazyRaiseBlockingIOError.class)
    public static final class LazyRaiseBlockingIOErrorNodeGen {

        /**
         * The caller must reserve one state bit and one reference slot, which holds the created
         * RaiseBlockingIOError node.
         */
        @NeverDefault
        public static AbstractBufferedIOBuiltins.LazyRaiseBlockingIOError inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new InlineImpl(target);
        }

        @DenyReplace
        @GeneratedBy(AbstractBufferedIOBuiltins.LazyRaiseBlockingIOError.class)
        private static final class InlineImpl extends AbstractBufferedIOBuiltins.LazyRaiseBlockingIOError implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            /**
             * Holds null until the first execute creates and stores the RaiseBlockingIOError node.
             */
            private final InlineSupport.ReferenceField<AbstractBufferedIOBuiltins.RaiseBlockingIOError> node_;

            private InlineImpl(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(AbstractBufferedIOBuiltins.LazyRaiseBlockingIOError.class);
                this.state_0_ = target.getState(0, 1);
                this.node_ = target.getReference(1, AbstractBufferedIOBuiltins.RaiseBlockingIOError.class);
            }

            @SuppressWarnings("static-method")
            @Override
            protected AbstractBufferedIOBuiltins.RaiseBlockingIOError execute(Node inliningTarget) {
                int state_0 = state_0_.get(inliningTarget);
                // Takes the fast path only when the bit is set and the stored node is non-null.
                // Otherwise the slow path creates the node.
                if (state_0 != 0 /* is-active doIt(RaiseBlockingIOError) */) {
                    {
                        AbstractBufferedIOBuiltins.RaiseBlockingIOError node__ = (AbstractBufferedIOBuiltins.RaiseBlockingIOError) node_.get(inliningTarget);
                        if (node__ != null) {
                            return AbstractBufferedIOBuiltins.LazyRaiseBlockingIOError.doIt(node__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget);
            }

            private AbstractBufferedIOBuiltins.RaiseBlockingIOError executeAndSpecialize(Node inliningTarget) {
                int state_0 = state_0_.get(inliningTarget);
                // insert adopts the new node as a child of the inlining target rather than of this
                // unadoptable inline wrapper.
                AbstractBufferedIOBuiltins.RaiseBlockingIOError node__ = inliningTarget.insert(AbstractBufferedIOBuiltinsFactory.RaiseBlockingIOErrorNodeGen.create());
                Objects.requireNonNull(node__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the new node's fields visible before its reference is published.
                // The reference is stored before the state bit, so a caller that sees the bit also
                // finds the node.
                VarHandle.storeStoreFence();
                node_.set(inliningTarget, node__);
                state_0 = state_0 | 0b1 /* add-active doIt(RaiseBlockingIOError) */;
                state_0_.set(inliningTarget, state_0);
                return AbstractBufferedIOBuiltins.LazyRaiseBlockingIOError.doIt(node__);
            }

        }
    }

    /**
     * Handles a one-argument builtin called on a buffered object that is not in the OK state. It
     * keeps no specialization state.
     */
    @GeneratedBy(AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.class)
    @SuppressWarnings("javadoc")
    static final class PythonUnaryWithInitErrorBuiltinNodeGen extends AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode {

        private PythonUnaryWithInitErrorBuiltinNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object positionalArguments0) {
            if (positionalArguments0 instanceof PBuffered) {
                PBuffered positionalArguments0_ = (PBuffered) positionalArguments0;
                if ((!(positionalArguments0_.isOK()))) {
                    Node inliningTarget__ = this;
                    return AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode.initError(positionalArguments0_, inliningTarget__);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Every other argument, including a PBuffered that is OK, ends here. The exception
            // carries the offending argument.
            throw new UnsupportedSpecializationException(this, null, new Object[] {positionalArguments0});
        }

        @com.oracle.truffle.api.dsl.NeverDefault
        public static AbstractBufferedIOBuiltins.PythonUnaryWithInitErrorBuiltinNode create() {
            return new PythonUnaryWithInitErrorBuiltinNodeGen();
        }

    }

    /**
     * Two-argument variant of the same check. The second argument is passed through to initError
     * unchanged.
     */
    @GeneratedBy(AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorBuiltinNode.class)
    @SuppressWarnings("javadoc")
    static final class PythonBinaryWithInitErrorBuiltinNodeGen extends AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorBuiltinNode {

        private PythonBinaryWithInitErrorBuiltinNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object positionalArguments0, Object positionalArguments1_) {
            if (positionalArguments0 instanceof PBuffered) {
                PBuffered positionalArguments0_ = (PBuffered) positionalArguments0;
                if ((!(positionalArguments0_.isOK()))) {
                    Node inliningTarget__ = this;
                    return AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorBuiltinNode.initError(positionalArguments0_, positionalArguments1_, inliningTarget__);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Reports both arguments when the first is not a failed PBuffered.
            throw new UnsupportedSpecializationException(this, null, new Object[] {positionalArguments0, positionalArguments1_});
        }

        @com.oracle.truffle.api.dsl.NeverDefault
        public static AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorBuiltinNode create() {
            return new PythonBinaryWithInitErrorBuiltinNodeGen();
        }

    }

    /**
     * Same check as the two-argument variant above, entered through executeWithoutClinic instead
     * of execute.
     */
    @GeneratedBy(AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorClinicBuiltinNode.class)
    @SuppressWarnings("javadoc")
    static final class PythonBinaryWithInitErrorClinicBuiltinNodeGen extends AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorClinicBuiltinNode {

        private PythonBinaryWithInitErrorClinicBuiltinNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        protected Object executeWithoutClinic(VirtualFrame frameValue, Object positionalArguments0, Object positionalArguments1_) {
            if (positionalArguments0 instanceof PBuffered) {
                PBuffered positionalArguments0_ = (PBuffered) positionalArguments0;
                if ((!(positionalArguments0_.isOK()))) {
                    Node inliningTarget__ = this;
                    return AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorClinicBuiltinNode.initError(positionalArguments0_, positionalArguments1_, inliningTarget__);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {positionalArguments0, positionalArguments1_});
        }

        @com.oracle.truffle.api.dsl.NeverDefault
        public static AbstractBufferedIOBuiltins.PythonBinaryWithInitErrorClinicBuiltinNode create() {
            return new PythonBinaryWithInitErrorClinicBuiltinNodeGen();
        }

    }

    /**
     * Builds the exception for a blocking I/O condition. It has no cached state and simply
     * forwards to raise.
     */
    @GeneratedBy(AbstractBufferedIOBuiltins.RaiseBlockingIOError.class)
    @SuppressWarnings("javadoc")
    public static final class RaiseBlockingIOErrorNodeGen extends AbstractBufferedIOBuiltins.RaiseBlockingIOError {

        private RaiseBlockingIOErrorNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        protected PException execute(Node inliningTarget, Object errnoIn, TruffleString msgIn, int writtenIn) {
            // The language is looked up from this node on every call, not from inliningTarget.
            // Only inliningTarget is forwarded to raise.
            PythonLanguage language__ = PythonLanguage.get(this);
            return AbstractBufferedIOBuiltins.RaiseBlockingIOError.raise(inliningTarget, errnoIn, msgIn, writtenIn, language__);
        }

        @com.oracle.truffle.api.dsl.NeverDefault
        public static AbstractBufferedIOBuiltins.RaiseBlockingIOError create() {
            return new RaiseBlockingIOErrorNodeGen();
        }

    }

    /**
     * Holds the factory for the inlined node that initializes a PBuffered for a given buffer size.
     */
    @GeneratedBy(AbstractBufferedIOBuiltins.BufferedInitNode.class)
    public static final class BufferedInitNodeGen {

        /**
         * Reserves 16 state bits and ten reference slots. All ten slots, and bits 2 to 15, belong
         * to the nested raw-tell node.
         */
        @NeverDefault
        public static AbstractBufferedIOBuiltins.BufferedInitNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 16, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CallUnaryMethodNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CallBinaryMethodNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CallTernaryMethodNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CallQuaternaryMethodNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new InlineImpl(target);
        }

        @DenyReplace
        @GeneratedBy(AbstractBufferedIOBuiltins.BufferedInitNode.class)
        private static final class InlineImpl extends AbstractBufferedIOBuiltins.BufferedInitNode implements UnadoptableNode {

            /**
             * Bit 0 marks the positive-size initialization case and bit 1 the size-error case. The
             * remaining 14 bits are the nested node's.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * These ten slots are created only to be handed, in order, to the nested raw-tell
             * node. Their types and order must match what that node's inline method declares.
             */
            private final InlineSupport.ReferenceField<Node> bufferedInit_rawTellNode__field1_;
            private final InlineSupport.ReferenceField<Node> bufferedInit_rawTellNode__field2_;
            private final InlineSupport.ReferenceField<Node> bufferedInit_rawTellNode__field3_;
            private final InlineSupport.ReferenceField<Node> bufferedInit_rawTellNode__field4_;
            private final InlineSupport.ReferenceField<CallUnaryMethodNode> bufferedInit_rawTellNode__field5_;
            private final InlineSupport.ReferenceField<CallBinaryMethodNode> bufferedInit_rawTellNode__field6_;
            private final InlineSupport.ReferenceField<CallTernaryMethodNode> bufferedInit_rawTellNode__field7_;
            private final InlineSupport.ReferenceField<CallQuaternaryMethodNode> bufferedInit_rawTellNode__field8_;
            private final InlineSupport.ReferenceField<Node> bufferedInit_rawTellNode__field9_;
            private final InlineSupport.ReferenceField<Node> bufferedInit_rawTellNode__field10_;
            /**
             * Nested node that bufferedInit uses to query the raw stream's position. It is fed the
             * subrange of state bits and the ten reference slots.
             */
            private final BufferedIONodes.RawTellIgnoreErrorNode bufferedInit_rawTellNode_;

            private InlineImpl(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(AbstractBufferedIOBuiltins.BufferedInitNode.class);
                this.state_0_ = target.getState(0, 16);
                this.bufferedInit_rawTellNode__field1_ = target.getReference(1, Node.class);
                this.bufferedInit_rawTellNode__field2_ = target.getReference(2, Node.class);
                this.bufferedInit_rawTellNode__field3_ = target.getReference(3, Node.class);
                this.bufferedInit_rawTellNode__field4_ = target.getReference(4, Node.class);
                this.bufferedInit_rawTellNode__field5_ = target.getReference(5, CallUnaryMethodNode.class);
                this.bufferedInit_rawTellNode__field6_ = target.getReference(6, CallBinaryMethodNode.class);
                this.bufferedInit_rawTellNode__field7_ = target.getReference(7, CallTernaryMethodNode.class);
                this.bufferedInit_rawTellNode__field8_ = target.getReference(8, CallQuaternaryMethodNode.class);
                this.bufferedInit_rawTellNode__field9_ = target.getReference(9, Node.class);
                this.bufferedInit_rawTellNode__field10_ = target.getReference(10, Node.class);
                // subUpdater(2, 14) gives bits 2 through 15 to the nested node. Two own bits plus
                // 14 gives the 16 declared above.
                this.bufferedInit_rawTellNode_ = BufferedIONodesFactory.RawTellIgnoreErrorNodeGen.inline(InlineSupport.InlineTarget.create(BufferedIONodes.RawTellIgnoreErrorNode.class, state_0_.subUpdater(2, 14), bufferedInit_rawTellNode__field1_, bufferedInit_rawTellNode__field2_, bufferedInit_rawTellNode__field3_, bufferedInit_rawTellNode__field4_, bufferedInit_rawTellNode__field5_, bufferedInit_rawTellNode__field6_, bufferedInit_rawTellNode__field7_, bufferedInit_rawTellNode__field8_, bufferedInit_rawTellNode__field9_, bufferedInit_rawTellNode__field10_));
            }

            @SuppressWarnings("static-method")
            @Override
            public void execute(VirtualFrame frameValue, Node inliningTarget, PBuffered self, int buffer_size) {
                int state_0 = state_0_.get(inliningTarget);
                // Mask 0b11 checks whether either case has been seen. If neither has, execution
                // goes straight to the slow path.
                if ((state_0 & 0b11) != 0 /* is-active bufferedInit(VirtualFrame, Node, PBuffered, int, RawTellIgnoreErrorNode, PythonLanguage) || bufferSizeError(PBuffered, int, Node) */) {
                    {
                        // A positive size, for example 8192, runs the real initialization once bit
                        // 0 is active. The language is fetched here only when needed.
                        if ((state_0 & 0b1) != 0 /* is-active bufferedInit(VirtualFrame, Node, PBuffered, int, RawTellIgnoreErrorNode, PythonLanguage) */ && buffer_size > 0) {
                            PythonLanguage language__ = PythonLanguage.get(inliningTarget);
                            assert InlineSupport.validate(inliningTarget, state_0_, bufferedInit_rawTellNode__field1_, bufferedInit_rawTellNode__field2_, bufferedInit_rawTellNode__field3_, bufferedInit_rawTellNode__field4_, bufferedInit_rawTellNode__field5_, bufferedInit_rawTellNode__field6_, bufferedInit_rawTellNode__field7_, bufferedInit_rawTellNode__field8_, bufferedInit_rawTellNode__field9_, bufferedInit_rawTellNode__field10_);
                            AbstractBufferedIOBuiltins.BufferedInitNode.bufferedInit(frameValue, inliningTarget, self, buffer_size, bufferedInit_rawTellNode_, language__);
                            return;
                        }
                    }
                    {
                        // A size of zero or below, for example 0 or -1, goes to bufferSizeError
                        // once bit 1 is active.
                        if ((state_0 & 0b10) != 0 /* is-active bufferSizeError(PBuffered, int, Node) */ && buffer_size <= 0) {
                            Node inliningTarget__ = inliningTarget;
                            AbstractBufferedIOBuiltins.BufferedInitNode.bufferSizeError(self, buffer_size, inliningTarget__);
                            return;
                        }
                    }
                }
                // Invalidates compiled code before the state is updated, because a new case bit is
                // about to be set.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, inliningTarget, self, buffer_size);
            }

            /**
             * Picks a case by the sign of buffer_size. It ORs in bit 0 for a positive size or bit
             * 1 otherwise, and stores the state before running the case. The two tests together
             * cover every int value.
             */
            private void executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, PBuffered self, int buffer_size) {
                int state_0 = state_0_.get(inliningTarget);
                // Looked up only in the positive branch, because the error case does not use it.
                PythonLanguage language__ = null;
                if (buffer_size > 0) {
                    language__ = PythonLanguage.get(inliningTarget);
                    state_0 = state_0 | 0b1 /* add-active bufferedInit(VirtualFrame, Node, PBuffered, int, RawTellIgnoreErrorNode, PythonLanguage) */;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_, bufferedInit_rawTellNode__field1_, bufferedInit_rawTellNode__field2_, bufferedInit_rawTellNode__field3_, bufferedInit_rawTellNode__field4_, bufferedInit_rawTellNode__field5_, bufferedInit_rawTellNode__field6_, bufferedInit_rawTellNode__field7_, bufferedInit_rawTellNode__field8_, bufferedInit_rawTellNode__field9_, bufferedInit_rawTellNode__field10_);
                    AbstractBufferedIOBuiltins.BufferedInitNode.bufferedInit(frameValue, inliningTarget, self, buffer_size, bufferedInit_rawTellNode_, language__);
                    return;
                }
                Node inliningTarget__ = null;
                if (buffer_size <= 0) {
                    inliningTarget__ = inliningTarget;
                    state_0 = state_0 | 0b10 /* add-active bufferSizeError(PBuffered, int, Node) */;
                    state_0_.set(inliningTarget, state_0);
                    AbstractBufferedIOBuiltins.BufferedInitNode.bufferSizeError(self, buffer_size, inliningTarget__);
                    return;
                }
                throw new UnsupportedSpecializationException(this, null, new Object[] {inliningTarget, self, buffer_size});
            }

        }
    }
}
