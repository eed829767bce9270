/*
 * Builds the Truffle nodes behind six buffered-IO builtins (detach, read, read1, readinto,
 * readinto1, write) and registers a factory for each. Detach, read, read1 and write are plain
 * wrappers: each evaluates its ReadArgumentNode children in order and passes the values, with the
 * node itself as inlining target, to a static method on the builtin class. The readinto and
 * readinto1 nodes, and a separately created generic readinto node, hold one int of specialization
 * state that also stores the bits of four inlined helper nodes. On their first call they build an
 * interop call cache and a dispatched buffer library, publish both, set the state bit, and from
 * then on go straight to readinto.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.builtins.modules.io.BufferedIOBaseBuiltins.DetachNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIOBaseBuiltins.Read1Node;
import com.oracle.graal.python.builtins.modules.io.BufferedIOBaseBuiltins.ReadInto1Node;
import com.oracle.graal.python.builtins.modules.io.BufferedIOBaseBuiltins.ReadIntoGenericNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIOBaseBuiltins.ReadIntoNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIOBaseBuiltins.ReadNode;
import com.oracle.graal.python.builtins.modules.io.BufferedIOBaseBuiltins.WriteNode;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.IndirectCallData.InteropCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder for the per-builtin factories and node classes; getFactories at the end lists the
 * factories the builtin registry consumes, and PYTHON_BUFFER_ACCESS_LIBRARY_ is the one library
 * factory shared by all three readinto node classes.
 */
@GeneratedBy(BufferedIOBaseBuiltins.class)
public final class BufferedIOBaseBuiltinsFactory {

    /**
     * Stateless factory for detach nodes; only the single instance from getInstance is ever handed
     * out because the constructor is private.
     */
    @GeneratedBy(BufferedIOBaseBuiltins.DetachNode.class)
    static final class DetachNodeFactory implements NodeFactory<DetachNode> {

        /**
         * Private so DETACH_NODE_FACTORY_INSTANCE stays the only instance.
         */
        private DetachNodeFactory() {
        }

        @Override
        public Class<DetachNode> getNodeClass() {
            return DetachNode.class;
        }

        /**
         * One ReadArgumentNode per evaluated argument: detach reads only the receiver, so the list
         * has exactly one entry.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        /**
         * The only accepted construction shape is a single ReadArgumentNode array, matching the
         * check in createNode.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Reflective entry point: it accepts exactly one argument that is either null or a
         * ReadArgumentNode array, so a call with two arrays, or with a plain ReadArgumentNode,
         * falls through to the IllegalArgumentException.
         */
        @Override
        public DetachNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Created eagerly at class initialization, so getInstance never allocates.
         */
        private static final DetachNodeFactory DETACH_NODE_FACTORY_INSTANCE = new DetachNodeFactory();

        static NodeFactory<DetachNode> getInstance() {
            return DETACH_NODE_FACTORY_INSTANCE;
        }

        /**
         * Never returns null, which lets callers cache the result without a null check.
         */
        @NeverDefault
        public static DetachNode create(ReadArgumentNode[] arguments) {
            return new DetachNodeGen(arguments);
        }

        @GeneratedBy(BufferedIOBaseBuiltins.DetachNode.class)
        static final class DetachNodeGen extends DetachNode {

            /**
             * Reader for the receiver, taken from index 0 of the constructor array.
             */
            @Child private ReadArgumentNode arguments0_;

            /**
             * Index 0 is taken only when the array is non-null and non-empty; otherwise the child
             * field stays null.
             */
            private DetachNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            /**
             * Evaluates the receiver, then delegates to the static detach method; all behaviour of
             * the builtin lives there.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                // The node itself serves as inlining target, so inlined helpers used by detach
                // store their state in this node.
                Node inliningTarget__ = this;
                return DetachNode.detach(arguments0Value_, inliningTarget__);
            }

        }
    }

    /**
     * Factory for read nodes, built the same way as the detach factory but with two argument
     * readers.
     */
    @GeneratedBy(BufferedIOBaseBuiltins.ReadNode.class)
    static final class ReadNodeFactory implements NodeFactory<ReadNode> {

        private ReadNodeFactory() {
        }

        @Override
        public Class<ReadNode> getNodeClass() {
            return ReadNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two readers: the receiver and the size argument, in that order.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ReadNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final ReadNodeFactory READ_NODE_FACTORY_INSTANCE = new ReadNodeFactory();

        static NodeFactory<ReadNode> getInstance() {
            return READ_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReadNode create(ReadArgumentNode[] arguments) {
            return new ReadNodeGen(arguments);
        }

        /**
         * Read node holding two argument readers as adopted children.
         */
        @GeneratedBy(BufferedIOBaseBuiltins.ReadNode.class)
        static final class ReadNodeGen extends ReadNode {

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;

            /**
             * Each index is copied only if the array is long enough; for example a one-element
             * array fills arguments0_ and leaves arguments1_ null.
             */
            private ReadNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Reads the receiver before the second argument, so any side effects of argument
             * evaluation happen in that order, then calls the static read method.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Node inliningTarget__ = this;
                return ReadNode.read(arguments0Value_, arguments1Value_, inliningTarget__);
            }

        }
    }

    /**
     * Factory for read1 nodes; same shape and signature checks as the read factory.
     */
    @GeneratedBy(BufferedIOBaseBuiltins.Read1Node.class)
    static final class Read1NodeFactory implements NodeFactory<Read1Node> {

        private Read1NodeFactory() {
        }

        @Override
        public Class<Read1Node> getNodeClass() {
            return Read1Node.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Receiver and size reader, in that order, as for read.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public Read1Node createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final Read1NodeFactory READ1NODE_FACTORY_INSTANCE = new Read1NodeFactory();

        static NodeFactory<Read1Node> getInstance() {
            return READ1NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Read1Node create(ReadArgumentNode[] arguments) {
            return new Read1NodeGen(arguments);
        }

        /**
         * Read1 node: two adopted argument readers, same layout as the read node.
         */
        @GeneratedBy(BufferedIOBaseBuiltins.Read1Node.class)
        static final class Read1NodeGen extends Read1Node {

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;

            private Read1NodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Evaluates receiver then second argument, and forwards both with this node as
             * inlining target to the static read1 method.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Node inliningTarget__ = this;
                return Read1Node.read1(arguments0Value_, arguments1Value_, inliningTarget__);
            }

        }
    }

    /**
     * Generic readinto node with a single specialization, created through create() and not through
     * a registered factory. Inlined helper nodes do not get their own objects: their state bits
     * live in state_0_ and their child references in the callMethod__field fields, reached through
     * the updaters below.
     */
    @GeneratedBy(BufferedIOBaseBuiltins.ReadIntoGenericNode.class)
    static final class ReadIntoGenericNodeGen extends ReadIntoGenericNode {

        /**
         * Handle onto state_0_ from which the bit ranges of each inlined helper are carved.
         */
        private static final InlineSupport.StateField STATE_0_ReadIntoGenericNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Inlined method-call helper: subUpdater(1, 9) gives it the nine state bits 1 through 9
         * (bit 0 is kept for this node's own specialization flag), and the nine reference fields
         * give it the child nodes it needs, typed to match the fields declared below.
         */
        private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[]{ReadIntoGenericNodeGen.STATE_0_ReadIntoGenericNode_UPDATER.subUpdater(1, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)}));
        /**
         * Condition profile over two bits, 10 and 11, following directly after the nine bits of
         * the call helper.
         */
        private static final InlinedConditionProfile INLINED_IS_BYTES_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{ReadIntoGenericNodeGen.STATE_0_ReadIntoGenericNode_UPDATER.subUpdater(10, 2)}));
        /**
         * Second condition profile, on bits 12 and 13.
         */
        private static final InlinedConditionProfile INLINED_OVERSIZE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{ReadIntoGenericNodeGen.STATE_0_ReadIntoGenericNode_UPDATER.subUpdater(12, 2)}));
        /**
         * Raise helper uses only bit 14, so all four inlined nodes plus the specialization flag
         * fit into bits 0 to 14 of one int.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{ReadIntoGenericNodeGen.STATE_0_ReadIntoGenericNode_UPDATER.subUpdater(14, 1)}));

        /**
         * Bit 0 marks the readinto specialization as active; higher bits belong to the inlined
         * helpers. Because it is compilation-final, compiled code folds its value, so any write to
         * it must first leave compiled code.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Interop call cache, created lazily on the first call and then reused by every later
         * call.
         */
        @Child private IndirectCallData.InteropCallData callData_;
        /**
         * Dispatched buffer library, also created on the first call.
         */
        @Child private PythonBufferAccessLibrary bufferLib_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field2_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field3_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field4_;
        @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethod__field5_;
        @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethod__field6_;
        @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethod__field7_;
        @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethod__field8_;
        @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field9_;

        /**
         * Starts with state 0, so the first execution always takes the specialization path.
         */
        private ReadIntoGenericNodeGen() {
        }

        /**
         * Fast path requires bit 0 of state_0_ and both cached children to be non-null, and then
         * calls readinto directly with this node as inlining target and the four inlined helpers.
         * Any other state leaves compiled code and specializes. Because the flag bit is set only
         * after both fields are stored, a set bit normally implies non-null caches; the null
         * checks guard reads that race with initialization on another thread.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = this.state_0_;
            if ((state_0 & 0b1) != 0 /* is-state_0 readinto(VirtualFrame, Object, Object, Node, InteropCallData, PythonBufferAccessLibrary, PyObjectCallMethodObjArgs, InlinedConditionProfile, InlinedConditionProfile, InlinedConditionProfile, PRaiseNode) */) {
                InteropCallData callData__ = this.callData_;
                if (callData__ != null) {
                    PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                    if (bufferLib__ != null) {
                        Node inliningTarget__ = this;
                        return readinto(frameValue, arg0Value, arg1Value, inliningTarget__, callData__, bufferLib__, INLINED_CALL_METHOD_, INLINED_IS_BYTES_, INLINED_OVERSIZE_, INLINED_RAISE_NODE_);
                    }
                }
            }
            // Invalidates compiled code before executeAndSpecialize writes the compilation-final
            // state, so no compiled version keeps a stale constant.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        /**
         * Runs once per node in the normal case: it creates the two caches, publishes them, sets
         * bit 0 and performs the call. The order matters, since executeWithoutClinic trusts the
         * bit only together with non-null fields.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = this.state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            // insert adopts the new call cache as a child of this node before it is stored.
            InteropCallData callData__ = this.insert((InteropCallData.createFor(inliningTarget__)));
            // A null cache would be indistinguishable from the not-yet-initialized state checked
            // on the fast path, so null is rejected here.
            Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The store-store fence makes the fully built child visible before the field that
            // publishes it, so a thread reading callData_ never sees a half-initialized object.
            VarHandle.storeStoreFence();
            this.callData_ = callData__;
            // Dispatched library with a limit of 3, so up to three receiver types are handled by
            // cached specializations before the library falls back to a generic form.
            PythonBufferAccessLibrary bufferLib__ = this.insert((PythonBufferAccessLibrary) (BufferedIOBaseBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.bufferLib_ = bufferLib__;
            // The flag is set only after both caches are stored; with the bit set earlier, the
            // fast path could run with a null field.
            state_0 = state_0 | 0b1 /* add-state_0 readinto(VirtualFrame, Object, Object, Node, InteropCallData, PythonBufferAccessLibrary, PyObjectCallMethodObjArgs, InlinedConditionProfile, InlinedConditionProfile, InlinedConditionProfile, PRaiseNode) */;
            this.state_0_ = state_0;
            // Uses the caches just created rather than rereading the fields, so this first call
            // does not depend on the field stores.
            return readinto(frameValue, arg0Value, arg1Value, inliningTarget__, callData__, bufferLib__, INLINED_CALL_METHOD_, INLINED_IS_BYTES_, INLINED_OVERSIZE_, INLINED_RAISE_NODE_);
        }

        /**
         * Non-null by construction; every new node starts unspecialized.
         */
        @NeverDefault
        public static ReadIntoGenericNode create() {
            return new ReadIntoGenericNodeGen();
        }
    }

    /**
     * Factory for readinto nodes; these take no child readers, so their arguments must be supplied
     * by the caller of executeWithoutClinic.
     */
    @GeneratedBy(BufferedIOBaseBuiltins.ReadIntoNode.class)
    static final class ReadIntoNodeFactory implements NodeFactory<ReadIntoNode> {

        private ReadIntoNodeFactory() {
        }

        @Override
        public Class<ReadIntoNode> getNodeClass() {
            return ReadIntoNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two execution arguments typed only as Node, as the node has no argument-reader
            // children of its own.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature: the node is built with no constructor arguments.
            return List.of(List.of());
        }

        /**
         * Accepts only an empty argument list; anything else is rejected.
         */
        @Override
        public ReadIntoNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final ReadIntoNodeFactory READ_INTO_NODE_FACTORY_INSTANCE = new ReadIntoNodeFactory();

        static NodeFactory<ReadIntoNode> getInstance() {
            return READ_INTO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReadIntoNode create() {
            return new ReadIntoNodeGen();
        }

        /**
         * Readinto node: same state bit layout, caches and lazy specialization as the generic
         * node, and it calls readinto with the same argument list.
         */
        @GeneratedBy(BufferedIOBaseBuiltins.ReadIntoNode.class)
        static final class ReadIntoNodeGen extends ReadIntoNode {

            /**
             * Updater over this class's own state_0_; the bit ranges handed out below repeat those
             * of the generic node: 1 to 9, 10 to 11, 12 to 13 and 14.
             */
            private static final InlineSupport.StateField STATE_0_ReadIntoNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[]{ReadIntoNodeGen.STATE_0_ReadIntoNode_UPDATER.subUpdater(1, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)}));
            private static final InlinedConditionProfile INLINED_IS_BYTES_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{ReadIntoNodeGen.STATE_0_ReadIntoNode_UPDATER.subUpdater(10, 2)}));
            private static final InlinedConditionProfile INLINED_OVERSIZE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{ReadIntoNodeGen.STATE_0_ReadIntoNode_UPDATER.subUpdater(12, 2)}));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{ReadIntoNodeGen.STATE_0_ReadIntoNode_UPDATER.subUpdater(14, 1)}));

            /**
             * Bit 0 is the specialization flag; the other bits belong to the inlined helpers,
             * exactly as in the generic node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child private IndirectCallData.InteropCallData callData_;
            @Child private PythonBufferAccessLibrary bufferLib_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field4_;
            @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethod__field5_;
            @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethod__field6_;
            @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethod__field7_;
            @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethod__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field9_;

            private ReadIntoNodeGen() {
            }

            /**
             * Fast path when bit 0 is set and both caches are present; otherwise deoptimize and
             * specialize, as in the generic node.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if ((state_0 & 0b1) != 0 /* is-state_0 readinto(VirtualFrame, Object, Object, Node, InteropCallData, PythonBufferAccessLibrary, PyObjectCallMethodObjArgs, InlinedConditionProfile, InlinedConditionProfile, InlinedConditionProfile, PRaiseNode) */) {
                    InteropCallData callData__ = this.callData_;
                    if (callData__ != null) {
                        PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                        if (bufferLib__ != null) {
                            Node inliningTarget__ = this;
                            return readinto(frameValue, arg0Value, arg1Value, inliningTarget__, callData__, bufferLib__, INLINED_CALL_METHOD_, INLINED_IS_BYTES_, INLINED_OVERSIZE_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Required before executeAndSpecialize changes compilation-final state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Creates the call cache and the dispatched buffer library (limit 3), publishes each
             * behind a store-store fence, then sets bit 0 and calls readinto.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                InteropCallData callData__ = this.insert((InteropCallData.createFor(inliningTarget__)));
                Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.callData_ = callData__;
                // Library comes from the shared PYTHON_BUFFER_ACCESS_LIBRARY_ factory, the same
                // one the generic node uses.
                PythonBufferAccessLibrary bufferLib__ = this.insert((PythonBufferAccessLibrary) (BufferedIOBaseBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.bufferLib_ = bufferLib__;
                // Set only after both caches are published, keeping the fast-path invariant.
                state_0 = state_0 | 0b1 /* add-state_0 readinto(VirtualFrame, Object, Object, Node, InteropCallData, PythonBufferAccessLibrary, PyObjectCallMethodObjArgs, InlinedConditionProfile, InlinedConditionProfile, InlinedConditionProfile, PRaiseNode) */;
                this.state_0_ = state_0;
                return readinto(frameValue, arg0Value, arg1Value, inliningTarget__, callData__, bufferLib__, INLINED_CALL_METHOD_, INLINED_IS_BYTES_, INLINED_OVERSIZE_, INLINED_RAISE_NODE_);
            }

        }
    }

    /**
     * Factory for readinto1 nodes; zero constructor arguments and two Node-typed execution
     * arguments, like the readinto factory.
     */
    @GeneratedBy(BufferedIOBaseBuiltins.ReadInto1Node.class)
    static final class ReadInto1NodeFactory implements NodeFactory<ReadInto1Node> {

        private ReadInto1NodeFactory() {
        }

        @Override
        public Class<ReadInto1Node> getNodeClass() {
            return ReadInto1Node.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ReadInto1Node createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final ReadInto1NodeFactory READ_INTO1NODE_FACTORY_INSTANCE = new ReadInto1NodeFactory();

        static NodeFactory<ReadInto1Node> getInstance() {
            return READ_INTO1NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReadInto1Node create() {
            return new ReadInto1NodeGen();
        }

        /**
         * Readinto1 node: state layout, lazy caches and the readinto call are identical to the
         * readinto node.
         */
        @GeneratedBy(BufferedIOBaseBuiltins.ReadInto1Node.class)
        static final class ReadInto1NodeGen extends ReadInto1Node {

            /**
             * Same bit ranges as the other two readinto nodes, carved from this class's own
             * state_0_.
             */
            private static final InlineSupport.StateField STATE_0_ReadInto1Node_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, new InlineSupport.InlinableField[]{ReadInto1NodeGen.STATE_0_ReadInto1Node_UPDATER.subUpdater(1, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)}));
            private static final InlinedConditionProfile INLINED_IS_BYTES_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{ReadInto1NodeGen.STATE_0_ReadInto1Node_UPDATER.subUpdater(10, 2)}));
            private static final InlinedConditionProfile INLINED_OVERSIZE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{ReadInto1NodeGen.STATE_0_ReadInto1Node_UPDATER.subUpdater(12, 2)}));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{ReadInto1NodeGen.STATE_0_ReadInto1Node_UPDATER.subUpdater(14, 1)}));

            /**
             * Bit 0 marks the specialization; bits 1 to 14 hold the inlined helper state.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child private IndirectCallData.InteropCallData callData_;
            @Child private PythonBufferAccessLibrary bufferLib_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field4_;
            @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethod__field5_;
            @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethod__field6_;
            @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethod__field7_;
            @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethod__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field9_;

            private ReadInto1NodeGen() {
            }

            /**
             * Fast path requires bit 0 and both caches; any miss invalidates compiled code and
             * goes to executeAndSpecialize.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if ((state_0 & 0b1) != 0 /* is-state_0 readinto(VirtualFrame, Object, Object, Node, InteropCallData, PythonBufferAccessLibrary, PyObjectCallMethodObjArgs, InlinedConditionProfile, InlinedConditionProfile, InlinedConditionProfile, PRaiseNode) */) {
                    InteropCallData callData__ = this.callData_;
                    if (callData__ != null) {
                        PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                        if (bufferLib__ != null) {
                            Node inliningTarget__ = this;
                            return readinto(frameValue, arg0Value, arg1Value, inliningTarget__, callData__, bufferLib__, INLINED_CALL_METHOD_, INLINED_IS_BYTES_, INLINED_OVERSIZE_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * First-call path: builds and publishes the caches in a fixed order, sets bit 0, then
             * runs readinto.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // The call cache is created for this node and adopted before it is fenced and
                // stored.
                InteropCallData callData__ = this.insert((InteropCallData.createFor(inliningTarget__)));
                Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.callData_ = callData__;
                PythonBufferAccessLibrary bufferLib__ = this.insert((PythonBufferAccessLibrary) (BufferedIOBaseBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(3)));
                Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.bufferLib_ = bufferLib__;
                // Flag last, so a reader that sees bit 0 also sees both fields stored.
                state_0 = state_0 | 0b1 /* add-state_0 readinto(VirtualFrame, Object, Object, Node, InteropCallData, PythonBufferAccessLibrary, PyObjectCallMethodObjArgs, InlinedConditionProfile, InlinedConditionProfile, InlinedConditionProfile, PRaiseNode) */;
                this.state_0_ = state_0;
                return readinto(frameValue, arg0Value, arg1Value, inliningTarget__, callData__, bufferLib__, INLINED_CALL_METHOD_, INLINED_IS_BYTES_, INLINED_OVERSIZE_, INLINED_RAISE_NODE_);
            }

        }
    }

    /**
     * Factory for write nodes, with the same two-reader layout as read and read1.
     */
    @GeneratedBy(BufferedIOBaseBuiltins.WriteNode.class)
    static final class WriteNodeFactory implements NodeFactory<WriteNode> {

        private WriteNodeFactory() {
        }

        @Override
        public Class<WriteNode> getNodeClass() {
            return WriteNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Receiver reader, then the reader for the data argument.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public WriteNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final WriteNodeFactory WRITE_NODE_FACTORY_INSTANCE = new WriteNodeFactory();

        static NodeFactory<WriteNode> getInstance() {
            return WRITE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static WriteNode create(ReadArgumentNode[] arguments) {
            return new WriteNodeGen(arguments);
        }

        /**
         * Write node with two adopted argument readers, filled from the constructor array by
         * index.
         */
        @GeneratedBy(BufferedIOBaseBuiltins.WriteNode.class)
        static final class WriteNodeGen extends WriteNode {

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;

            /**
             * Short or null arrays leave the missing readers null, as in the other reader-based
             * nodes.
             */
            private WriteNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Evaluates receiver, then data, and hands both with this node as inlining target to
             * the static write method.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Node inliningTarget__ = this;
                return WriteNode.write(arguments0Value_, arguments1Value_, inliningTarget__);
            }

        }
    }

    /**
     * Resolved once when the class is initialized; every readinto node creates its dispatched
     * library from this shared factory.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Returns the six registered factories in a fixed order; the generic readinto node is not in
     * the list and is created only through its own create method.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                BufferedIOBaseBuiltinsFactory.DetachNodeFactory.getInstance(), 
                BufferedIOBaseBuiltinsFactory.ReadNodeFactory.getInstance(), 
                BufferedIOBaseBuiltinsFactory.Read1NodeFactory.getInstance(), 
                BufferedIOBaseBuiltinsFactory.ReadIntoNodeFactory.getInstance(), 
                BufferedIOBaseBuiltinsFactory.ReadInto1NodeFactory.getInstance(), 
                BufferedIOBaseBuiltinsFactory.WriteNodeFactory.getInstance());
    }
}
