/*
 * Supplies node factories for seven builtins that work on a PFileIO receiver: close, readable,
 * writable, fileno, closed, closefd and mode. Each factory is a singleton that builds one node
 * subclass whose execute method checks the receiver and calls a static method of
 * CommonFileIOBuiltins. The close, readable, writable and fileno nodes keep an int bitmask of the
 * cases they have already seen. They dispatch on those bits in execute, and otherwise drop to
 * executeAndSpecialize, which picks the case from the receiver's closed, closeFD and finalizing
 * flags, sets the matching bit and creates any child nodes the case needs. The closed, closefd and
 * mode nodes have one case only and just test the receiver type. getFactories hands all seven
 * factories out in a fixed order.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.builtins.modules.PosixModuleBuiltins;
import com.oracle.graal.python.builtins.modules.PosixModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.modules.WarningsModuleBuiltins;
import com.oracle.graal.python.lib.PyErrChainExceptions;
import com.oracle.graal.python.lib.PyErrChainExceptionsNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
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
 * Holds one factory per builtin as a nested class; outside code reaches them only through
 * getFactories at the bottom.
 */
@GeneratedBy(CommonFileIOBuiltins.class)
public final class CommonFileIOBuiltinsFactory {

    /**
     * Builds close nodes; the factory has no state and takes no creation bindings, so one shared
     * instance serves every caller.
     */
    @GeneratedBy(CommonFileIOBuiltins.CloseNode.class)
    static final class CloseNodeFactory implements NodeFactory<CommonFileIOBuiltins.CloseNode> {

        /**
         * Single shared instance handed out by getInstance.
         */
        private static final CloseNodeFactory CLOSE_NODE_FACTORY_INSTANCE = new CloseNodeFactory();

        /**
         * Close node with three cases chosen by two flags of the file object: not closeFD
         * (simple), closeFD and not finalizing (common), closeFD and finalizing (slow, which also
         * needs a warning node).
         */
        @GeneratedBy(CommonFileIOBuiltins.CloseNode.class)
        static final class CloseNodeGen extends CommonFileIOBuiltins.CloseNode {

            /**
             * Gives field-handle access to state_0_ so the inlined helper nodes below can keep
             * their own state inside the same int. subUpdater(3, 9) hands bits 3 to 11 to the
             * method-call helper and subUpdater(12, 4) hands bits 12 to 15 to the
             * exception-chaining helper; since 3 + 9 = 12 the ranges do not overlap, and bits 0 to
             * 2 stay free for this node's own case flags.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined method-call helper used by both the common and the slow case, so both share
             * its bit range in state_0_ and its nine child slots l_field1_ to l_field9_; the field
             * order here must match the declared field types below.
             */
            private static final PyObjectCallMethodObjArgs INLINED_L = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                    new InlineSupport.InlinableField[]{CloseNodeGen.STATE_0_UPDATER.subUpdater(3, 9),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "l_field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "l_field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "l_field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "l_field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "l_field5_", CallUnaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "l_field6_", CallBinaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "l_field7_", CallTernaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "l_field8_", CallQuaternaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "l_field9_", Node.class)}));
            /**
             * Inlined exception-chaining helper, also shared by the common and slow cases; it owns
             * bits 12 to 15 of state_0_ and the one child slot chainExceptions_field1_.
             */
            private static final PyErrChainExceptions INLINED_CHAIN_EXCEPTIONS = PyErrChainExceptionsNodeGen.inline(InlineSupport.InlineTarget.create(PyErrChainExceptions.class,
                    new InlineSupport.InlinableField[]{CloseNodeGen.STATE_0_UPDATER.subUpdater(12, 4),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "chainExceptions_field1_", Node.class)}));
            /**
             * State access for the simple case's helper; it is resolved through
             * SimpleData.lookup_() because simple_state_0_ is private to that nested class.
             */
            private static final InlineSupport.StateField SIMPLE_CLOSE_NODE_SIMPLE_STATE_0_UPDATER = InlineSupport.StateField.create(SimpleData.lookup_(), "simple_state_0_");
            /**
             * Separate inlined method-call helper for the simple case, with all nine bits 0 to 8
             * of SimpleData's own state int and its child slots held in SimpleData instead of this
             * node.
             */
            private static final PyObjectCallMethodObjArgs INLINED_SIMPLE_CALL_CLOSE_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                    new InlineSupport.InlinableField[]{CloseNodeGen.SIMPLE_CLOSE_NODE_SIMPLE_STATE_0_UPDATER.subUpdater(0, 9),
                    InlineSupport.ReferenceField.create(SimpleData.lookup_(), "simple_callClose__field1_", Node.class),
                    InlineSupport.ReferenceField.create(SimpleData.lookup_(), "simple_callClose__field2_", Node.class),
                    InlineSupport.ReferenceField.create(SimpleData.lookup_(), "simple_callClose__field3_", Node.class),
                    InlineSupport.ReferenceField.create(SimpleData.lookup_(), "simple_callClose__field4_", Node.class),
                    InlineSupport.ReferenceField.create(SimpleData.lookup_(), "simple_callClose__field5_", CallUnaryMethodNode.class),
                    InlineSupport.ReferenceField.create(SimpleData.lookup_(), "simple_callClose__field6_", CallBinaryMethodNode.class),
                    InlineSupport.ReferenceField.create(SimpleData.lookup_(), "simple_callClose__field7_", CallTernaryMethodNode.class),
                    InlineSupport.ReferenceField.create(SimpleData.lookup_(), "simple_callClose__field8_", CallQuaternaryMethodNode.class),
                    InlineSupport.ReferenceField.create(SimpleData.lookup_(), "simple_callClose__field9_", Node.class)}));

            /**
             * Bit 0 marks the simple case, bit 1 the common case and bit 2 the slow case as seen;
             * higher bits belong to the inlined helpers. Because compiled code treats this as a
             * constant, every change to it happens only after transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * One close child shared by the common and slow cases; whichever of them is seen first
             * creates it and the other reuses it.
             */
            @Child private PosixModuleBuiltins.CloseNode closeNode;
            /**
             * Child slots l_field1_ to l_field9_ are read and written only through INLINED_L's
             * field handles, never directly.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node l_field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node l_field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node l_field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node l_field4_;
            @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode l_field5_;
            @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode l_field6_;
            @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode l_field7_;
            @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode l_field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node l_field9_;
            /**
             * Child slot written only through INLINED_CHAIN_EXCEPTIONS.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node chainExceptions_field1_;
            /**
             * Created the first time the simple case is taken; null until then.
             */
            @Child private SimpleData simpleData;
            /**
             * Needed only by the slow case and created when that case is first taken.
             */
            @Child private WarningsModuleBuiltins.WarnNode warnNode;

            private CloseNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                // Masking with 0b111 looks only at this node's own case bits, so bits set by the
                // inlined helpers never count as an active case.
                if ((state_0 & 0b111) != 0 && selfValue instanceof PFileIO) {
                    PFileIO selfValue_ = (PFileIO) selfValue;
                    if ((state_0 & 0b1) != 0) {
                        SimpleData simpleDataValue = this.simpleData;
                        // The null test means a case is taken only once its data node is visible,
                        // even if the bit was read first.
                        if (simpleDataValue != null && !(selfValue_.isCloseFD())) {
                            return CommonFileIOBuiltins.CloseNode.simple(frameValue, selfValue_, simpleDataValue, INLINED_SIMPLE_CALL_CLOSE_);
                        }
                    }
                    if ((state_0 & 0b10) != 0) {
                        PosixModuleBuiltins.CloseNode closeNodeValue = this.closeNode;
                        // Common case: the descriptor is to be closed and the object is not being
                        // finalized.
                        if (closeNodeValue != null && selfValue_.isCloseFD() && !(selfValue_.isFinalizing())) {
                            return CommonFileIOBuiltins.CloseNode.common(frameValue, selfValue_, this, closeNodeValue, INLINED_L, INLINED_CHAIN_EXCEPTIONS);
                        }
                    }
                    if ((state_0 & 0b100) != 0) {
                        PosixModuleBuiltins.CloseNode closeNodeValue_ = this.closeNode;
                        if (closeNodeValue_ != null) {
                            WarningsModuleBuiltins.WarnNode warnNodeValue = this.warnNode;
                            // Slow case: same as common but during finalization, which also needs
                            // the warning child.
                            if (warnNodeValue != null && selfValue_.isCloseFD() && selfValue_.isFinalizing()) {
                                return CommonFileIOBuiltins.CloseNode.slow(frameValue, selfValue_, this, closeNodeValue_, warnNodeValue, INLINED_L, INLINED_CHAIN_EXCEPTIONS);
                            }
                        }
                    }
                }
                // Reaching here means no recorded case matched; compiled code is discarded before
                // state_0_ is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue);
            }

            /**
             * Tries the three cases in order. Their flag conditions cover every combination of
             * closeFD and finalizing, so any PFileIO takes one of them and only a value of another
             * type reaches the throw at the end.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PFileIO) {
                    PFileIO selfValue_ = (PFileIO) selfValue;
                    if (!(selfValue_.isCloseFD())) {
                        // insert adopts the new node as a child, and the store fence makes its
                        // construction visible before the field is published, so a reader that
                        // sees a non-null simpleData also sees a fully built object.
                        SimpleData simpleDataValue = insert(new SimpleData());
                        VarHandle.storeStoreFence();
                        this.simpleData = simpleDataValue;
                        // The bit is set only after the field is stored, so execute never finds
                        // the bit without its data.
                        this.state_0_ = state_0 = state_0 | 0b1;
                        return CommonFileIOBuiltins.CloseNode.simple(frameValue, selfValue_, simpleDataValue, INLINED_SIMPLE_CALL_CLOSE_);
                    }
                    if (selfValue_.isCloseFD() && !(selfValue_.isFinalizing())) {
                        // Reuses the close child if the slow case already created it, keeping a
                        // single shared child.
                        PosixModuleBuiltins.CloseNode closeNodeValue = this.closeNode;
                        if (closeNodeValue == null) {
                            closeNodeValue = insert(PosixModuleBuiltinsFactory.CloseNodeFactory.create());
                            // A null child would look the same as not yet created, so null is
                            // rejected here.
                            if (closeNodeValue == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            VarHandle.storeStoreFence();
                            this.closeNode = closeNodeValue;
                        }
                        // Sets bit 1; the state write comes after the child is published, matching
                        // the order used for the simple case.
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return CommonFileIOBuiltins.CloseNode.common(frameValue, selfValue_, this, closeNodeValue, INLINED_L, INLINED_CHAIN_EXCEPTIONS);
                    }
                    // Remaining combination: closeFD true and finalizing true.
                    if (selfValue_.isCloseFD() && selfValue_.isFinalizing()) {
                        // Same reuse of the shared close child as in the common case.
                        PosixModuleBuiltins.CloseNode closeNodeValue_ = this.closeNode;
                        if (closeNodeValue_ == null) {
                            closeNodeValue_ = insert(PosixModuleBuiltinsFactory.CloseNodeFactory.create());
                            if (closeNodeValue_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            VarHandle.storeStoreFence();
                            this.closeNode = closeNodeValue_;
                        }
                        WarningsModuleBuiltins.WarnNode warnNodeValue = insert(WarningsModuleBuiltins.WarnNode.create());
                        // Rejects null for the same reason: null marks a child that has not been
                        // created yet.
                        Objects.requireNonNull(warnNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.warnNode = warnNodeValue;
                        this.state_0_ = state_0 = state_0 | 0b100;
                        // Sets bit 2 and runs the slow case with both the close and warning
                        // children.
                        return CommonFileIOBuiltins.CloseNode.slow(frameValue, selfValue_, this, closeNodeValue_, warnNodeValue, INLINED_L, INLINED_CHAIN_EXCEPTIONS);
                    }
                }
                // Only a receiver that is not a PFileIO gets here; the exception carries that
                // value.
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }

            /**
             * Holds the state int and child slots of the simple case's inlined call helper, so
             * this data is allocated only once a file with closeFD false is seen; DenyReplace
             * keeps the node from being replaced.
             */
            @GeneratedBy(CommonFileIOBuiltins.CloseNode.class)
            @DenyReplace
            private static final class SimpleData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Bits 0 to 8 belong to INLINED_SIMPLE_CALL_CLOSE_, as set by the subUpdater(0, 9)
                 * call above.
                 */
                @CompilerDirectives.CompilationFinal
                @InlineSupport.UnsafeAccessedField
                private int simple_state_0_;
                /**
                 * Child slots simple_callClose__field1_ to simple_callClose__field9_ are read and
                 * written only through INLINED_SIMPLE_CALL_CLOSE_.
                 */
                @Child @InlineSupport.UnsafeAccessedField private Node simple_callClose__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node simple_callClose__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node simple_callClose__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node simple_callClose__field4_;
                @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode simple_callClose__field5_;
                @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode simple_callClose__field6_;
                @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode simple_callClose__field7_;
                @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode simple_callClose__field8_;
                @Child @InlineSupport.UnsafeAccessedField private Node simple_callClose__field9_;

                SimpleData() {
                }

                /**
                 * Returns a lookup with access to this class's private fields; the static
                 * initializers of the enclosing node use it to build field handles.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

        /**
         * Private so that CLOSE_NODE_FACTORY_INSTANCE stays the only instance.
         */
        private CloseNodeFactory() {
        }

        /**
         * Accepts only an empty binding list, since the close node has no constructor arguments;
         * any binding raises IllegalArgumentException.
         */
        @Override
        public CommonFileIOBuiltins.CloseNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<CommonFileIOBuiltins.CloseNode> getNodeClass() {
            return CommonFileIOBuiltins.CloseNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * One constructor signature with no parameters, matching the zero-binding check in
         * createNode.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Returns a fresh node each call, never null.
         */
        @NeverDefault
        public static CommonFileIOBuiltins.CloseNode create() {
            return new CloseNodeGen();
        }

        static NodeFactory<CommonFileIOBuiltins.CloseNode> getInstance() {
            return CLOSE_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Builds readable nodes; like the close factory it is a stateless singleton taking no
     * bindings.
     */
    @GeneratedBy(CommonFileIOBuiltins.ReadableNode.class)
    static final class ReadableNodeFactory implements NodeFactory<CommonFileIOBuiltins.ReadableNode> {

        private static final ReadableNodeFactory READABLE_NODE_FACTORY_INSTANCE = new ReadableNodeFactory();

        /**
         * Readable node with two cases split on whether the file is closed.
         */
        @GeneratedBy(CommonFileIOBuiltins.ReadableNode.class)
        static final class ReadableNodeGen extends CommonFileIOBuiltins.ReadableNode {

            /**
             * Bit 0 marks the open case and bit 1 the closed case as seen.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;

            private ReadableNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // Re-tests isClosed on every call; for example, a node first used on an open file
                // has state 0b01, a later call on a closed file fails the bit-0 guard and finds
                // bit 1 clear, so it specializes and the state becomes 0b11.
                int state_0 = state_0_;
                if (state_0 != 0 && selfValue instanceof PFileIO) {
                    PFileIO selfObj = (PFileIO) selfValue;
                    if ((state_0 & 0b1) != 0 && !selfObj.isClosed()) {
                        return CommonFileIOBuiltins.ReadableNode.readable(selfObj);
                    }
                    if ((state_0 & 0b10) != 0 && selfObj.isClosed()) {
                        // The node itself is passed as the location for raising the closed-file
                        // error.
                        Node inliningTarget = this;
                        return CommonFileIOBuiltins.ReadableNode.closedError(selfObj, inliningTarget);
                    }
                }
                // No recorded case matched; compiled code is dropped before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue);
            }

            /**
             * The two isClosed tests are complementary, so every PFileIO takes one branch and only
             * other types reach the throw.
             */
            private Object executeAndSpecialize(Object selfValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PFileIO) {
                    PFileIO selfObj = (PFileIO) selfValue;
                    if (!selfObj.isClosed()) {
                        this.state_0_ = state_0 = state_0 | 0b1;
                        return CommonFileIOBuiltins.ReadableNode.readable(selfObj);
                    }
                    if (selfObj.isClosed()) {
                        Node inliningTarget = this;
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return CommonFileIOBuiltins.ReadableNode.closedError(selfObj, inliningTarget);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }

        }

        /**
         * Private so that READABLE_NODE_FACTORY_INSTANCE stays the only instance.
         */
        private ReadableNodeFactory() {
        }

        @Override
        public CommonFileIOBuiltins.ReadableNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<CommonFileIOBuiltins.ReadableNode> getNodeClass() {
            return CommonFileIOBuiltins.ReadableNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Always builds a new node.
         */
        @NeverDefault
        public static CommonFileIOBuiltins.ReadableNode create() {
            return new ReadableNodeGen();
        }

        static NodeFactory<CommonFileIOBuiltins.ReadableNode> getInstance() {
            return READABLE_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Builds writable nodes; same shape as the readable factory.
     */
    @GeneratedBy(CommonFileIOBuiltins.WritableNode.class)
    static final class WritableNodeFactory implements NodeFactory<CommonFileIOBuiltins.WritableNode> {

        private static final WritableNodeFactory WRITABLE_NODE_FACTORY_INSTANCE = new WritableNodeFactory();

        /**
         * Writable node: bit 0 of state_0_ marks the open case and bit 1 the closed case.
         */
        @GeneratedBy(CommonFileIOBuiltins.WritableNode.class)
        static final class WritableNodeGen extends CommonFileIOBuiltins.WritableNode {

            @CompilerDirectives.CompilationFinal
            private int state_0_;

            private WritableNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // Same dispatch as the readable node: each set bit is tried with its isClosed
                // guard, and a miss falls through to specialization.
                int state_0 = state_0_;
                if (state_0 != 0 && selfValue instanceof PFileIO) {
                    PFileIO selfObj = (PFileIO) selfValue;
                    if ((state_0 & 0b1) != 0 && !selfObj.isClosed()) {
                        return CommonFileIOBuiltins.WritableNode.writable(selfObj);
                    }
                    if ((state_0 & 0b10) != 0 && selfObj.isClosed()) {
                        // The node itself serves as the location for the closed-file error.
                        Node inliningTarget = this;
                        return CommonFileIOBuiltins.WritableNode.closedError(selfObj, inliningTarget);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue);
            }

            /**
             * Exactly one of the two isClosed branches applies to any PFileIO; a receiver of
             * another type throws.
             */
            private Object executeAndSpecialize(Object selfValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PFileIO) {
                    PFileIO selfObj = (PFileIO) selfValue;
                    if (!selfObj.isClosed()) {
                        this.state_0_ = state_0 = state_0 | 0b1;
                        return CommonFileIOBuiltins.WritableNode.writable(selfObj);
                    }
                    if (selfObj.isClosed()) {
                        Node inliningTarget = this;
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return CommonFileIOBuiltins.WritableNode.closedError(selfObj, inliningTarget);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }

        }

        /**
         * Private so that WRITABLE_NODE_FACTORY_INSTANCE stays the only instance.
         */
        private WritableNodeFactory() {
        }

        @Override
        public CommonFileIOBuiltins.WritableNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<CommonFileIOBuiltins.WritableNode> getNodeClass() {
            return CommonFileIOBuiltins.WritableNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @NeverDefault
        public static CommonFileIOBuiltins.WritableNode create() {
            return new WritableNodeGen();
        }

        static NodeFactory<CommonFileIOBuiltins.WritableNode> getInstance() {
            return WRITABLE_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Builds fileno nodes, which unlike the others read their receiver themselves through an
     * argument child.
     */
    @GeneratedBy(CommonFileIOBuiltins.FilenoNode.class)
    static final class FilenoNodeFactory implements NodeFactory<CommonFileIOBuiltins.FilenoNode> {

        private static final FilenoNodeFactory FILENO_NODE_FACTORY_INSTANCE = new FilenoNodeFactory();

        /**
         * Fileno node: bit 0 of state_0_ marks the open case and bit 1 the closed case.
         */
        @GeneratedBy(CommonFileIOBuiltins.FilenoNode.class)
        static final class FilenoNodeGen extends CommonFileIOBuiltins.FilenoNode {

            /**
             * Reads the receiver from the frame each time execute runs.
             */
            @Child private ReadArgumentNode self;
            @CompilerDirectives.CompilationFinal
            private int state_0_;

            private FilenoNodeGen(ReadArgumentNode[] arguments) {
                // Takes the first reader in the array; a null or empty array leaves self null, and
                // execute then cannot read its receiver, so callers must pass at least one reader.
                this.self = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // The argument is evaluated before the state is checked, so it is read exactly
                // once per call whichever path follows.
                Object selfValue = self.execute(frameValue);
                if (state_0 != 0 && selfValue instanceof PFileIO) {
                    PFileIO selfObj = (PFileIO) selfValue;
                    if ((state_0 & 0b1) != 0 && !selfObj.isClosed()) {
                        return CommonFileIOBuiltins.FilenoNode.fileno(selfObj);
                    }
                    if ((state_0 & 0b10) != 0 && selfObj.isClosed()) {
                        Node inliningTarget = this;
                        return CommonFileIOBuiltins.FilenoNode.closedError(selfObj, inliningTarget);
                    }
                }
                // No recorded case matched; the already-read value is passed on so the argument is
                // not evaluated twice.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue);
            }

            /**
             * Takes the value already read by execute; the two isClosed branches cover every
             * PFileIO.
             */
            private Object executeAndSpecialize(Object selfValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PFileIO) {
                    PFileIO selfObj = (PFileIO) selfValue;
                    if (!selfObj.isClosed()) {
                        this.state_0_ = state_0 = state_0 | 0b1;
                        return CommonFileIOBuiltins.FilenoNode.fileno(selfObj);
                    }
                    if (selfObj.isClosed()) {
                        Node inliningTarget = this;
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return CommonFileIOBuiltins.FilenoNode.closedError(selfObj, inliningTarget);
                    }
                }
                // Unlike the other nodes, the error names the self child as the source of the
                // unsupported value.
                throw new UnsupportedSpecializationException(this, new Node[] {this.self}, new Object[]{selfValue});
            }

        }

        /**
         * Private so that FILENO_NODE_FACTORY_INSTANCE stays the only instance.
         */
        private FilenoNodeFactory() {
        }

        @Override
        public CommonFileIOBuiltins.FilenoNode createNode(Object... bindings) {
            // Accepts exactly one binding that is either null or a ReadArgumentNode array; a null
            // binding casts to a null array and reaches the constructor unchanged.
            if (bindings.length == 1 && (bindings[0] == null || bindings[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) bindings[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<CommonFileIOBuiltins.FilenoNode> getNodeClass() {
            return CommonFileIOBuiltins.FilenoNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The single executed child is a ReadArgumentNode, the self field.
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor signature taking a ReadArgumentNode array, matching the type test in
            // createNode.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @NeverDefault
        public static CommonFileIOBuiltins.FilenoNode create(ReadArgumentNode[] arguments) {
            return new FilenoNodeGen(arguments);
        }

        static NodeFactory<CommonFileIOBuiltins.FilenoNode> getInstance() {
            return FILENO_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Builds closed-property nodes, which have one case and keep no state.
     */
    @GeneratedBy(CommonFileIOBuiltins.ClosedNode.class)
    static final class ClosedNodeFactory implements NodeFactory<CommonFileIOBuiltins.ClosedNode> {

        private static final ClosedNodeFactory CLOSED_NODE_FACTORY_INSTANCE = new ClosedNodeFactory();

        @GeneratedBy(CommonFileIOBuiltins.ClosedNode.class)
        static final class ClosedNodeGen extends CommonFileIOBuiltins.ClosedNode {

            private ClosedNodeGen() {
            }

            /**
             * Any PFileIO goes straight to doit; there is no state to update.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof PFileIO) {
                    PFileIO selfObj = (PFileIO) selfValue;
                    return CommonFileIOBuiltins.ClosedNode.doit(selfObj);
                }
                // Compiled code is discarded before the exception for a receiver that is not a
                // PFileIO.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }

        }

        /**
         * Private so that CLOSED_NODE_FACTORY_INSTANCE stays the only instance.
         */
        private ClosedNodeFactory() {
        }

        @Override
        public CommonFileIOBuiltins.ClosedNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<CommonFileIOBuiltins.ClosedNode> getNodeClass() {
            return CommonFileIOBuiltins.ClosedNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @NeverDefault
        public static CommonFileIOBuiltins.ClosedNode create() {
            return new ClosedNodeGen();
        }

        static NodeFactory<CommonFileIOBuiltins.ClosedNode> getInstance() {
            return CLOSED_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Builds closefd-property nodes; like the closed node, one case and no state.
     */
    @GeneratedBy(CommonFileIOBuiltins.CloseFDNode.class)
    static final class CloseFDNodeFactory implements NodeFactory<CommonFileIOBuiltins.CloseFDNode> {

        private static final CloseFDNodeFactory CLOSE_FD_NODE_FACTORY_INSTANCE = new CloseFDNodeFactory();

        @GeneratedBy(CommonFileIOBuiltins.CloseFDNode.class)
        static final class CloseFDNodeGen extends CommonFileIOBuiltins.CloseFDNode {

            private CloseFDNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof PFileIO) {
                    PFileIO selfObj = (PFileIO) selfValue;
                    return CommonFileIOBuiltins.CloseFDNode.doit(selfObj);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }

        }

        /**
         * Private so that CLOSE_FD_NODE_FACTORY_INSTANCE stays the only instance.
         */
        private CloseFDNodeFactory() {
        }

        @Override
        public CommonFileIOBuiltins.CloseFDNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<CommonFileIOBuiltins.CloseFDNode> getNodeClass() {
            return CommonFileIOBuiltins.CloseFDNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @NeverDefault
        public static CommonFileIOBuiltins.CloseFDNode create() {
            return new CloseFDNodeGen();
        }

        static NodeFactory<CommonFileIOBuiltins.CloseFDNode> getInstance() {
            return CLOSE_FD_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Builds mode-property nodes; one case and no state.
     */
    @GeneratedBy(CommonFileIOBuiltins.ModeNode.class)
    static final class ModeNodeFactory implements NodeFactory<CommonFileIOBuiltins.ModeNode> {

        private static final ModeNodeFactory MODE_NODE_FACTORY_INSTANCE = new ModeNodeFactory();

        @GeneratedBy(CommonFileIOBuiltins.ModeNode.class)
        static final class ModeNodeGen extends CommonFileIOBuiltins.ModeNode {

            private ModeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof PFileIO) {
                    PFileIO selfObj = (PFileIO) selfValue;
                    return CommonFileIOBuiltins.ModeNode.mode(selfObj);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }

        }

        /**
         * Private so that MODE_NODE_FACTORY_INSTANCE stays the only instance.
         */
        private ModeNodeFactory() {
        }

        @Override
        public CommonFileIOBuiltins.ModeNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<CommonFileIOBuiltins.ModeNode> getNodeClass() {
            return CommonFileIOBuiltins.ModeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @NeverDefault
        public static CommonFileIOBuiltins.ModeNode create() {
            return new ModeNodeGen();
        }

        static NodeFactory<CommonFileIOBuiltins.ModeNode> getInstance() {
            return MODE_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Returns an immutable list of the seven singleton factories, always in the same order, with
     * close first and mode last.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                    CloseNodeFactory.getInstance(),
                    ReadableNodeFactory.getInstance(),
                    WritableNodeFactory.getInstance(),
                    FilenoNodeFactory.getInstance(),
                    ClosedNodeFactory.getInstance(),
                    CloseFDNodeFactory.getInstance(),
                    ModeNodeFactory.getInstance());
    }

}
