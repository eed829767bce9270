/*
 * Builds and runs the node behind the array fromfile builtin. Callers obtain nodes through a
 * single shared factory whose createNode accepts only an empty argument list. The node's execute
 * method checks a state word and its cached FromBytesNode child, then calls
 * ArrayBuiltins.FromFileNode.fromfile. The first call, or any call whose arguments do not fit,
 * goes through a slower path that installs the child and records the specialization in the state
 * word before delegating. The helper nodes for method calls, size, profiling and raising all store
 * their state in parts of the same int and in this node's own child fields.
 */
package com.oracle.graal.python.builtins.objects.array;

import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {

    // Factory and node generator for the array fromfile builtin, which builds its node with inlined helper nodes.
    @GeneratedBy(ArrayBuiltins.FromFileNode.class)
    public static final class FromFileNodeFactory implements NodeFactory<ArrayBuiltins.FromFileNode> {

        /**
         * Private so that getInstance stays the only source of a factory object.
         */
        private FromFileNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.FromFileNode> getNodeClass() {
            return ArrayBuiltins.FromFileNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Reports three Node-typed execution arguments, matching the three Object arguments of
            // executeWithoutClinic after the frame.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameters, consistent with createNode accepting only an empty
            // argument array.
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.FromFileNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected, so node construction never takes cached
            // values from the caller.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ArrayBuiltins.FromFileNode> getInstance() {
            return FROM_FILE_NODE_FACTORY_INSTANCE;
        }

        /**
         * create always returns a fresh node and never null, which is what the NeverDefault marker
         * promises to callers caching it.
         */
        @NeverDefault
        public static ArrayBuiltins.FromFileNode create() {
            return new FromFileNodeGen();
        }

        private static final FromFileNodeFactory FROM_FILE_NODE_FACTORY_INSTANCE = new FromFileNodeFactory();

        @GeneratedBy(ArrayBuiltins.FromFileNode.class)
        public static final class FromFileNodeGen extends ArrayBuiltins.FromFileNode {

            /**
             * Bit 0 of state_0_ marks the fromfile specialization as active, and the inlined
             * helpers below each own a fixed slice of the higher bits.
             */
            private static final InlineSupport.StateField STATE_0_FromFileNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The call-method helper uses 9 state bits starting at bit 1, so bits 1 through 9,
             * plus the nine callMethod child fields declared below.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, STATE_0_FromFileNode_UPDATER.subUpdater(1, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)));
            /**
             * The size helper takes 7 bits from bit 10, so bits 10 through 16, and the four
             * sizeNode child fields.
             */
            private static final PyObjectSizeNode INLINED_SIZE_NODE_ = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSizeNode.class, STATE_0_FromFileNode_UPDATER.subUpdater(10, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field1_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field3_", StringNodes.StringLenNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field4_", Node.class)));
            /**
             * The negative-count profile keeps its two recorded outcomes in bits 17 and 18.
             */
            private static final InlinedConditionProfile INLINED_N_NEGATIVE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_FromFileNode_UPDATER.subUpdater(17, 2)));
            /**
             * The raise helper needs only bit 19 and no child fields; changing any offset here
             * requires the slices to stay disjoint.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_FromFileNode_UPDATER.subUpdater(19, 1)));

            /**
             * CompilationFinal lets compiled code treat the state bits as constants; any change
             * must go through the interpreter path that invalidates that code.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * These fields are written only through the inline helpers' field handles, which is
             * why they carry the unsafe-access marker.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field4_;
            @Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethod__field5_;
            @Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethod__field6_;
            @Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethod__field7_;
            @Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethod__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node callMethod__field9_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode sizeNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node sizeNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode sizeNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node sizeNode__field4_;
            /**
             * Stays null until the first specialization; the fast path checks it before using it.
             */
            @Child private ArrayBuiltins.FromBytesNode fromBytesNode_;

            private FromFileNodeGen() {
            }

            /**
             * Fast path: it succeeds only when the specialization bit is set, the first argument
             * is a PArray, the third is an Integer and the child exists.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // Read once into a local so the bit test and the later use rely on the same
                // snapshot.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PArray) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    if (arg2Value instanceof Integer) {
                        int arg2Value_ = (int) arg2Value;
                        ArrayBuiltins.FromBytesNode fromBytesNode__ = fromBytesNode_;
                        // Guards against a thread that sees the state bit before the child
                        // reference has been published.
                        if (fromBytesNode__ != null) {
                            // The inlined helpers keep their data in this node, so the node itself
                            // is passed as their target.
                            Node inliningTarget__ = this;
                            return ArrayBuiltins.FromFileNode.fromfile(frameValue, arg0Value_, arg1Value, arg2Value_, inliningTarget__, INLINED_CALL_METHOD_, INLINED_SIZE_NODE_, INLINED_N_NEGATIVE_PROFILE_, fromBytesNode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // A miss discards compiled code and goes back to the interpreter before the node
                // specializes, because specializing changes state_0_.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Slow path, also reached on the first call. For example, a PArray with an Integer
             * count of 3 sets bit 0 and runs fromfile, while a count given as a Long or a
             * non-array receiver falls through and fails.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // Stays null unless the argument types match, since it is only assigned inside the
                // matching branch.
                Node inliningTarget__ = null;
                if (arg0Value instanceof PArray) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    if (arg2Value instanceof Integer) {
                        int arg2Value_ = (int) arg2Value;
                        inliningTarget__ = this;
                        // insert adopts the new FromBytesNode as a child of this node so it
                        // becomes part of the same tree.
                        ArrayBuiltins.FromBytesNode fromBytesNode__ = insert(FromBytesNodeFactory.create());
                        Objects.requireNonNull(fromBytesNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence makes the child's initialization visible before its reference
                        // is stored, and the field is stored before the state bit, so readers that
                        // see the bit also see a built child.
                        VarHandle.storeStoreFence();
                        fromBytesNode_ = fromBytesNode__;
                        // The state bit is set only after the child is stored, so the fast path is
                        // enabled last.
                        state_0 |= 0b1;
                        state_0_ = state_0;
                        return ArrayBuiltins.FromFileNode.fromfile(frameValue, arg0Value_, arg1Value, arg2Value_, inliningTarget__, INLINED_CALL_METHOD_, INLINED_SIZE_NODE_, INLINED_N_NEGATIVE_PROFILE_, fromBytesNode__, INLINED_RAISE_NODE_);
                    }
                }
                // No specialization covers these argument types, so the call fails, reporting all
                // three arguments.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

        }
    }
}
