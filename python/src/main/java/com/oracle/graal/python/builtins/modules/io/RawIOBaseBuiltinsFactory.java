/*
 * Provides the node factories for four raw-I/O builtins: read, readall, readinto and write. Each
 * factory returns a node that gathers its inputs and passes them to a static method on the
 * matching RawIOBaseBuiltins node class. The read and readall nodes keep an int state mask of
 * active specializations. Their fast path checks those bits and calls straight through. Otherwise
 * it deoptimizes, and executeAndSpecialize sets a bit, fills its caches and runs the same target.
 * The readinto and write nodes hold no state and always delegate directly. getFactories returns
 * the four factory singletons to the caller that registers builtins.
 */
package com.oracle.graal.python.builtins.modules.io;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.io.RawIOBaseBuiltins.ReadIntoNode;
import com.oracle.graal.python.builtins.modules.io.RawIOBaseBuiltins.ReadNode;
import com.oracle.graal.python.builtins.modules.io.RawIOBaseBuiltins.ReadallNode;
import com.oracle.graal.python.builtins.modules.io.RawIOBaseBuiltins.WriteNode;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes.ToBytesNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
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
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.IntField;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedCountingConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds the four factory singletons and the shared buffer-library factory; getFactories is the
 * only public entry point.
 */
@GeneratedBy(RawIOBaseBuiltins.class)
public final class RawIOBaseBuiltinsFactory {

    /**
     * Factory for the read node; the node takes no constructor arguments because its receiver and
     * size are passed in as executeWithoutClinic parameters rather than read by child argument
     * nodes.
     */
    @GeneratedBy(RawIOBaseBuiltins.ReadNode.class)
    static final class ReadNodeFactory implements NodeFactory<ReadNode> {

        private ReadNodeFactory() {
        }

        @Override
        public Class<ReadNode> getNodeClass() {
            return ReadNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, matching the two values that executeWithoutClinic receives after the
            // frame.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameters, which is why createNode accepts only an empty
            // argument array.
            return List.of(List.of());
        }

        @Override
        public ReadNode createNode(Object... arguments) {
            // Any non-empty argument array, such as a single ReadArgumentNode array, fails with
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ReadNode> getInstance() {
            return ReadNodeFactory.INSTANCE;
        }

        @NeverDefault
        public static ReadNode create() {
            return new ReadNodeGen();
        }

        /**
         * Shared stateless instance handed out by getInstance.
         */
        private static final ReadNodeFactory INSTANCE = new ReadNodeFactory();

        @GeneratedBy(RawIOBaseBuiltins.ReadNode.class)
        static final class ReadNodeGen extends ReadNode {

            /**
             * Updater over state_0_; bits 0 and 1 are the readall and read active flags, so
             * inlined helper state in this field starts at bit 2.
             */
            private static final StateField STATE_0_ReadNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Method-call helper for the readall path. Its nine state bits are bits 2 through 10
             * of state_0_ (subUpdater(2, 9)), and its child nodes live in the nine
             * readall_callMethod fields below, so these field names must match those declarations
             * exactly.
             */
            private static final PyObjectCallMethodObjArgs INLINED_READALL_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(
                            InlineTarget.create(PyObjectCallMethodObjArgs.class,
                                            STATE_0_ReadNode_UPDATER.subUpdater(2, 9),
                                            ReferenceField.create(MethodHandles.lookup(), "readall_callMethod__field1_", Node.class),
                                            ReferenceField.create(MethodHandles.lookup(), "readall_callMethod__field2_", Node.class),
                                            ReferenceField.create(MethodHandles.lookup(), "readall_callMethod__field3_", Node.class),
                                            ReferenceField.create(MethodHandles.lookup(), "readall_callMethod__field4_", Node.class),
                                            ReferenceField.create(MethodHandles.lookup(), "readall_callMethod__field5_", CallUnaryMethodNode.class),
                                            ReferenceField.create(MethodHandles.lookup(), "readall_callMethod__field6_", CallBinaryMethodNode.class),
                                            ReferenceField.create(MethodHandles.lookup(), "readall_callMethod__field7_", CallTernaryMethodNode.class),
                                            ReferenceField.create(MethodHandles.lookup(), "readall_callMethod__field8_", CallQuaternaryMethodNode.class),
                                            ReferenceField.create(MethodHandles.lookup(), "readall_callMethod__field9_", Node.class)));
            /**
             * Updater over ReadData.read_state_0_, built with ReadData's own lookup because that
             * field is private to ReadData.
             */
            private static final StateField READ_READ_NODE_READ_STATE_0_UPDATER = StateField.create(ReadData.lookup_(), "read_state_0_");
            /**
             * Method-call helper for the read path; it uses bits 0 through 8 of read_state_0_ plus
             * nine ReadData fields, and it runs with the ReadData instance as inlining target, so
             * its state lives in the cache node, not in this node.
             */
            private static final PyObjectCallMethodObjArgs INLINED_READ_CALL_METHOD_READ_INTO_ = PyObjectCallMethodObjArgsNodeGen.inline(
                            InlineTarget.create(PyObjectCallMethodObjArgs.class,
                                            READ_READ_NODE_READ_STATE_0_UPDATER.subUpdater(0, 9),
                                            ReferenceField.create(ReadData.lookup_(), "read_callMethodReadInto__field1_", Node.class),
                                            ReferenceField.create(ReadData.lookup_(), "read_callMethodReadInto__field2_", Node.class),
                                            ReferenceField.create(ReadData.lookup_(), "read_callMethodReadInto__field3_", Node.class),
                                            ReferenceField.create(ReadData.lookup_(), "read_callMethodReadInto__field4_", Node.class),
                                            ReferenceField.create(ReadData.lookup_(), "read_callMethodReadInto__field5_", CallUnaryMethodNode.class),
                                            ReferenceField.create(ReadData.lookup_(), "read_callMethodReadInto__field6_", CallBinaryMethodNode.class),
                                            ReferenceField.create(ReadData.lookup_(), "read_callMethodReadInto__field7_", CallTernaryMethodNode.class),
                                            ReferenceField.create(ReadData.lookup_(), "read_callMethodReadInto__field8_", CallQuaternaryMethodNode.class),
                                            ReferenceField.create(ReadData.lookup_(), "read_callMethodReadInto__field9_", Node.class)));
            /**
             * Size-conversion helper for read; subUpdater(9, 5) gives it bits 9 through 13 of
             * read_state_0_, directly after the call helper's nine bits, so the two ranges do not
             * overlap.
             */
            private static final PyNumberAsSizeNode INLINED_READ_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(
                            InlineTarget.create(PyNumberAsSizeNode.class,
                                            READ_READ_NODE_READ_STATE_0_UPDATER.subUpdater(9, 5),
                                            ReferenceField.create(ReadData.lookup_(), "read_asSizeNode__field1_", Node.class)));

            /**
             * Bit 0 is set once readall is active and bit 1 once read is active; the higher bits
             * belong to INLINED_READALL_CALL_METHOD_. As a compilation-final field it is folded
             * into compiled code, so it changes only after transferToInterpreterAndInvalidate.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node readall_callMethod__field1_;
            @Child @UnsafeAccessedField private Node readall_callMethod__field2_;
            @Child @UnsafeAccessedField private Node readall_callMethod__field3_;
            @Child @UnsafeAccessedField private Node readall_callMethod__field4_;
            @Child @UnsafeAccessedField private CallUnaryMethodNode readall_callMethod__field5_;
            @Child @UnsafeAccessedField private CallBinaryMethodNode readall_callMethod__field6_;
            @Child @UnsafeAccessedField private CallTernaryMethodNode readall_callMethod__field7_;
            @Child @UnsafeAccessedField private CallQuaternaryMethodNode readall_callMethod__field8_;
            @Child @UnsafeAccessedField private Node readall_callMethod__field9_;
            /**
             * Cache for the read specialization; it stays null until the first non-negative size
             * is seen and is assigned only after its toBytes_ child is set.
             */
            @Child private ReadData read_cache;

            private ReadNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Cheap first check: with neither bit set, no type test or cache read is done
                // before specializing.
                if ((state_0 & 0b11) != 0 /* is-active readall(VirtualFrame, Object, int, Node, PyObjectCallMethodObjArgs) || read(VirtualFrame, Object, int, Node, PythonLanguage, ToBytesNode, PyObjectCallMethodObjArgs, PyNumberAsSizeNode) */) {
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        // The sign of the size is the guard that separates the two
                        // specializations: negative means readall.
                        if ((state_0 & 0b1) != 0 /* is-active readall(VirtualFrame, Object, int, Node, PyObjectCallMethodObjArgs) */ && arg1Value_ < 0) {
                            Node inliningTarget__ = this;
                            return RawIOBaseBuiltins.ReadNode.readall(frameValue, arg0Value, arg1Value_, inliningTarget__, INLINED_READALL_CALL_METHOD_);
                        }
                        {
                            // read_cache is read once into a local, so the null check and the
                            // later field access see the same object.
                            ReadData s1_ = read_cache;
                            if ((state_0 & 0b10) != 0 /* is-active read(VirtualFrame, Object, int, Node, PythonLanguage, ToBytesNode, PyObjectCallMethodObjArgs, PyNumberAsSizeNode) */ && s1_ != null && arg1Value_ >= 0) {
                                Node inliningTarget__1 = s1_;
                                // The language is looked up through the cached node, which is also
                                // the inlining target for the read helpers.
                                PythonLanguage language__ = PythonLanguage.get(s1_);
                                return RawIOBaseBuiltins.ReadNode.read(frameValue, arg0Value, arg1Value_, inliningTarget__1, language__, s1_.toBytes_, INLINED_READ_CALL_METHOD_READ_INTO_, INLINED_READ_AS_SIZE_NODE_);
                            }
                        }
                    }
                }
                // Reached only when no active specialization fits the inputs; compiled code for
                // this node is invalidated because the state mask is about to change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Activates the specialization that matches the size's sign and then runs it. Both can
             * end up active on one node: a call with -1 and then one with 10 leaves state bits
             * 0b11, and after that the fast path serves both signs.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg1Value instanceof Integer) {
                    int arg1Value_ = (int) arg1Value;
                    {
                        // The inlining target stays null unless the readall branch is taken, in
                        // which case it is this node.
                        Node inliningTarget__ = null;
                        if (arg1Value_ < 0) {
                            inliningTarget__ = this;
                            state_0 = state_0_ = state_0 | 0b1 /* add-active readall(VirtualFrame, Object, int, Node, PyObjectCallMethodObjArgs) */;
                            return RawIOBaseBuiltins.ReadNode.readall(frameValue, arg0Value, arg1Value_, inliningTarget__, INLINED_READALL_CALL_METHOD_);
                        }
                        {
                            PythonLanguage language__ = null;
                            Node inliningTarget__1 = null;
                            // Zero counts as non-negative, so read(0) takes the read
                            // specialization, not readall.
                            if (arg1Value_ >= 0) {
                                // A new cache node is inserted as a child of this node. The
                                // ToBytesNode is then inserted under the cache, so it is adopted
                                // into the tree before use.
                                ReadData s1_ = insert(new ReadData());
                                inliningTarget__1 = s1_;
                                language__ = PythonLanguage.get(s1_);
                                ToBytesNode toBytes__ = s1_.insert(ToBytesNode.create());
                                // Rejects a null ToBytesNode, because a null cache value could not
                                // be told apart from an uninitialized one on the fast path.
                                Objects.requireNonNull(toBytes__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.toBytes_ = toBytes__;
                                // Orders the store of toBytes_ before read_cache is assigned, so a
                                // thread that sees a non-null read_cache also sees its filled
                                // child.
                                VarHandle.storeStoreFence();
                                // The cache is stored before bit 1 is added, and the fast path
                                // requires both the bit and a non-null cache.
                                read_cache = s1_;
                                state_0 = state_0_ = state_0 | 0b10 /* add-active read(VirtualFrame, Object, int, Node, PythonLanguage, ToBytesNode, PyObjectCallMethodObjArgs, PyNumberAsSizeNode) */;
                                return RawIOBaseBuiltins.ReadNode.read(frameValue, arg0Value, arg1Value_, inliningTarget__1, language__, toBytes__, INLINED_READ_CALL_METHOD_READ_INTO_, INLINED_READ_AS_SIZE_NODE_);
                            }
                        }
                    }
                }
                // Reached when the size is not an Integer; no specialization accepts that type, so
                // the call fails with the node and both raw inputs attached.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            /**
             * Per-node cache for the read path. It holds the ToBytesNode and the fields of the two
             * inlined helpers, and it is marked so that it cannot be replaced in the tree.
             */
            @GeneratedBy(RawIOBaseBuiltins.ReadNode.class)
            @DenyReplace
            private static final class ReadData extends Node implements SpecializationDataNode {

                /**
                 * Gives access to ReadData's private fields; the StateField and ReferenceField
                 * descriptors in ReadNodeGen need it to reach those fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

                /**
                 * Bits 0 to 8 belong to the method-call helper and bits 9 to 13 to the size
                 * helper; nothing else writes this field.
                 */
                @CompilationFinal @UnsafeAccessedField private int read_state_0_;
                @Child ToBytesNode toBytes_;
                @Child @UnsafeAccessedField private Node read_callMethodReadInto__field1_;
                @Child @UnsafeAccessedField private Node read_callMethodReadInto__field2_;
                @Child @UnsafeAccessedField private Node read_callMethodReadInto__field3_;
                @Child @UnsafeAccessedField private Node read_callMethodReadInto__field4_;
                @Child @UnsafeAccessedField private CallUnaryMethodNode read_callMethodReadInto__field5_;
                @Child @UnsafeAccessedField private CallBinaryMethodNode read_callMethodReadInto__field6_;
                @Child @UnsafeAccessedField private CallTernaryMethodNode read_callMethodReadInto__field7_;
                @Child @UnsafeAccessedField private CallQuaternaryMethodNode read_callMethodReadInto__field8_;
                @Child @UnsafeAccessedField private Node read_callMethodReadInto__field9_;
                @Child @UnsafeAccessedField private Node read_asSizeNode__field1_;

                ReadData() {
                }
            }
        }
    }

    /**
     * Factory for the readall node, whose single input is read by a child argument node.
     */
    @GeneratedBy(RawIOBaseBuiltins.ReadallNode.class)
    static final class ReadallNodeFactory implements NodeFactory<ReadallNode> {

        private ReadallNodeFactory() {
        }

        @Override
        public Class<ReadallNode> getNodeClass() {
            return ReadallNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One argument node, for the receiver.
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ReadallNode createNode(Object... arguments) {
            // Accepts exactly one element that is a ReadArgumentNode array or null; in the null
            // case the node is built without an argument child.
            if (arguments.length == 1 && (arguments[0] == null || (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ReadallNode> getInstance() {
            return ReadallNodeFactory.INSTANCE;
        }

        @NeverDefault
        public static ReadallNode create(ReadArgumentNode[] arguments) {
            return new ReadallNodeGen(arguments);
        }

        /**
         * Shared stateless instance handed out by getInstance.
         */
        private static final ReadallNodeFactory INSTANCE = new ReadallNodeFactory();

        @GeneratedBy(RawIOBaseBuiltins.ReadallNode.class)
        static final class ReadallNodeGen extends ReadallNode {

            /**
             * Layout of state_0_: bit 0 marks readall active, bits 1 to 9 hold the call helper,
             * bits 10 to 11 and 12 to 13 hold the two condition profiles, and bit 14 holds the
             * raise node, for 15 bits in all.
             */
            private static final StateField STATE_0_ReadallNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Method-call helper with nine state bits starting at bit 1 and nine child fields
             * named callMethodRead; the names must match the declarations below.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_READ_ = PyObjectCallMethodObjArgsNodeGen.inline(
                            InlineTarget.create(PyObjectCallMethodObjArgs.class,
                                            STATE_0_ReadallNode_UPDATER.subUpdater(1, 9),
                                            ReferenceField.create(MethodHandles.lookup(), "callMethodRead__field1_", Node.class),
                                            ReferenceField.create(MethodHandles.lookup(), "callMethodRead__field2_", Node.class),
                                            ReferenceField.create(MethodHandles.lookup(), "callMethodRead__field3_", Node.class),
                                            ReferenceField.create(MethodHandles.lookup(), "callMethodRead__field4_", Node.class),
                                            ReferenceField.create(MethodHandles.lookup(), "callMethodRead__field5_", CallUnaryMethodNode.class),
                                            ReferenceField.create(MethodHandles.lookup(), "callMethodRead__field6_", CallBinaryMethodNode.class),
                                            ReferenceField.create(MethodHandles.lookup(), "callMethodRead__field7_", CallTernaryMethodNode.class),
                                            ReferenceField.create(MethodHandles.lookup(), "callMethodRead__field8_", CallQuaternaryMethodNode.class),
                                            ReferenceField.create(MethodHandles.lookup(), "callMethodRead__field9_", Node.class)));
            /**
             * Two-bit profile passed to readall as its first condition profile.
             */
            private static final InlinedConditionProfile INLINED_DATA_NONE_PROFILE_ = InlinedConditionProfile.inline(
                            InlineTarget.create(InlinedConditionProfile.class,
                                            STATE_0_ReadallNode_UPDATER.subUpdater(10, 2)));
            /**
             * Two-bit profile at bits 12 to 13, passed to readall as its second condition profile.
             */
            private static final InlinedConditionProfile INLINED_CHUNKS_SIZE0PROFILE_ = InlinedConditionProfile.inline(
                            InlineTarget.create(InlinedConditionProfile.class,
                                            STATE_0_ReadallNode_UPDATER.subUpdater(12, 2)));
            /**
             * Unlike the other profiles, this counting profile keeps its counts in two int fields
             * instead of state bits.
             */
            private static final InlinedCountingConditionProfile INLINED_BYTES_LEN0PROFILE_ = InlinedCountingConditionProfile.inline(
                            InlineTarget.create(InlinedCountingConditionProfile.class,
                                            IntField.create(MethodHandles.lookup(), "bytesLen0Profile__field0_"),
                                            IntField.create(MethodHandles.lookup(), "bytesLen0Profile__field1_")));
            /**
             * Raise helper that needs a single state bit, bit 14.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineTarget.create(PRaiseNode.class,
                                            STATE_0_ReadallNode_UPDATER.subUpdater(14, 1)));

            /**
             * Child that produces the receiver; null if the factory got a null or empty array.
             */
            @Child private ReadArgumentNode arguments0_;
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node callMethodRead__field1_;
            @Child @UnsafeAccessedField private Node callMethodRead__field2_;
            @Child @UnsafeAccessedField private Node callMethodRead__field3_;
            @Child @UnsafeAccessedField private Node callMethodRead__field4_;
            @Child @UnsafeAccessedField private CallUnaryMethodNode callMethodRead__field5_;
            @Child @UnsafeAccessedField private CallBinaryMethodNode callMethodRead__field6_;
            @Child @UnsafeAccessedField private CallTernaryMethodNode callMethodRead__field7_;
            @Child @UnsafeAccessedField private CallQuaternaryMethodNode callMethodRead__field8_;
            @Child @UnsafeAccessedField private Node callMethodRead__field9_;
            /**
             * Counter fields owned by INLINED_BYTES_LEN0PROFILE_.
             */
            @CompilationFinal @UnsafeAccessedField private int bytesLen0Profile__field0_;
            @CompilationFinal @UnsafeAccessedField private int bytesLen0Profile__field1_;
            /**
             * Buffer-access library; null until the first specialization. Its non-null value is
             * also part of the fast-path guard.
             */
            @Child private PythonBufferAccessLibrary bufferLib_;

            private ReadallNodeGen(ReadArgumentNode[] arguments) {
                // Takes the first array element, or null when the array is null or empty; any
                // further elements are ignored.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if ((state_0 & 0b1) != 0 /* is-active readall(VirtualFrame, Object, Node, PyObjectCallMethodObjArgs, InlinedConditionProfile, InlinedConditionProfile, InlinedCountingConditionProfile, PythonBufferAccessLibrary, PRaiseNode) */) {
                    {
                        PythonBufferAccessLibrary bufferLib__ = this.bufferLib_;
                        // Checked together with bit 0 so that the fast path never passes a null
                        // library to readall.
                        if (bufferLib__ != null) {
                            Node inliningTarget__ = this;
                            return RawIOBaseBuiltins.ReadallNode.readall(frameValue, arguments0Value_, inliningTarget__, INLINED_CALL_METHOD_READ_, INLINED_DATA_NONE_PROFILE_, INLINED_CHUNKS_SIZE0PROFILE_, INLINED_BYTES_LEN0PROFILE_, bufferLib__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Reached on the first call, or if the bit is set but the library field is still
                // null; compiled code is invalidated before state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value) {
                int state_0 = state_0_;
                {
                    Node inliningTarget__ = null;
                    inliningTarget__ = this;
                    // Creates a dispatched buffer-access library with a cache limit of 1 and
                    // inserts it as a child, so it is adopted before readall uses it.
                    PythonBufferAccessLibrary bufferLib__ = this.insert((PythonBufferAccessLibrary) PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1));
                    // A null library would be taken for "not yet initialized" by the fast path, so
                    // it is rejected at once.
                    Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the library's construction before it is stored in bufferLib_, so a
                    // reader that sees the field non-null sees a complete object.
                    VarHandle.storeStoreFence();
                    this.bufferLib_ = bufferLib__;
                    // There is only one specialization and it has no guard on the argument, so
                    // after this the fast path handles every call while bufferLib_ is set.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active readall(VirtualFrame, Object, Node, PyObjectCallMethodObjArgs, InlinedConditionProfile, InlinedConditionProfile, InlinedCountingConditionProfile, PythonBufferAccessLibrary, PRaiseNode) */;
                    return RawIOBaseBuiltins.ReadallNode.readall(frameValue, arguments0Value, inliningTarget__, INLINED_CALL_METHOD_READ_, INLINED_DATA_NONE_PROFILE_, INLINED_CHUNKS_SIZE0PROFILE_, INLINED_BYTES_LEN0PROFILE_, bufferLib__, INLINED_RAISE_NODE_);
                }
            }
        }
    }

    /**
     * Factory for the readinto node, which reads its two inputs through child argument nodes.
     */
    @GeneratedBy(RawIOBaseBuiltins.ReadIntoNode.class)
    static final class ReadIntoNodeFactory implements NodeFactory<ReadIntoNode> {

        private ReadIntoNodeFactory() {
        }

        @Override
        public Class<ReadIntoNode> getNodeClass() {
            return ReadIntoNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two argument nodes: the receiver first and the buffer second.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ReadIntoNode createNode(Object... arguments) {
            // Same rule as the other array-based factories: one ReadArgumentNode array or null,
            // otherwise IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ReadIntoNode> getInstance() {
            return ReadIntoNodeFactory.INSTANCE;
        }

        @NeverDefault
        public static ReadIntoNode create(ReadArgumentNode[] arguments) {
            return new ReadIntoNodeGen(arguments);
        }

        /**
         * Shared stateless instance handed out by getInstance.
         */
        private static final ReadIntoNodeFactory INSTANCE = new ReadIntoNodeFactory();

        @GeneratedBy(RawIOBaseBuiltins.ReadIntoNode.class)
        static final class ReadIntoNodeGen extends ReadIntoNode {

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;

            /**
             * Missing array slots leave the matching child null; a null child would fail when
             * execute reads it.
             */
            private ReadIntoNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Node inliningTarget__ = this;
                return RawIOBaseBuiltins.ReadIntoNode.readinto(arguments0Value_, arguments1Value_, inliningTarget__);
            }
        }
    }

    /**
     * Factory for the write node, with the same two-argument shape as readinto.
     */
    @GeneratedBy(RawIOBaseBuiltins.WriteNode.class)
    static final class WriteNodeFactory implements NodeFactory<WriteNode> {

        private WriteNodeFactory() {
        }

        @Override
        public Class<WriteNode> getNodeClass() {
            return WriteNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public WriteNode createNode(Object... arguments) {
            // Accepts one ReadArgumentNode array or null; any other shape is an invalid create
            // signature.
            if (arguments.length == 1 && (arguments[0] == null || (arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<WriteNode> getInstance() {
            return WriteNodeFactory.INSTANCE;
        }

        @NeverDefault
        public static WriteNode create(ReadArgumentNode[] arguments) {
            return new WriteNodeGen(arguments);
        }

        /**
         * Shared stateless instance handed out by getInstance.
         */
        private static final WriteNodeFactory INSTANCE = new WriteNodeFactory();

        @GeneratedBy(RawIOBaseBuiltins.WriteNode.class)
        static final class WriteNodeGen extends WriteNode {

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;

            /**
             * Takes the first two array elements; missing positions become null children.
             */
            private WriteNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Node inliningTarget__ = this;
                return RawIOBaseBuiltins.WriteNode.write(arguments0Value_, arguments1Value_, inliningTarget__);
            }
        }
    }

    /**
     * Resolved once when the class is initialized; ReadallNodeGen uses it to create its dispatched
     * buffer library.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Returns the four factories in a fixed order (read, readall, readinto, write) as an
     * unmodifiable list.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                        ReadNodeFactory.getInstance(),
                        ReadallNodeFactory.getInstance(),
                        ReadIntoNodeFactory.getInstance(),
                        WriteNodeFactory.getInstance());
    }
}
