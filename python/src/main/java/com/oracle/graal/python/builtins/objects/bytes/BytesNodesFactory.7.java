/*
 * Supplies runtime nodes for two byte operations: ByteToHexNode sends a hex conversion to one of
 * three static routines chosen by the sign of bytesPerSep, and IterableToByteNode turns any object
 * into a byte array by calling one routine with several helper nodes. Each node keeps an int bit
 * set recording which cases have been seen. execute checks those bits and calls straight through.
 * An unseen case drops to the interpreter, invalidates compiled code and runs
 * executeAndSpecialize, which creates any missing helper, publishes it, sets the bit and then runs
 * the case. ByteToHexNode keeps its state in fields of a host node passed as node;
 * IterableToByteNode keeps its own fields, reached through static updaters.
 */
package com.oracle.graal.python.builtins.objects.bytes;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.iterator.IteratorNodes;
import com.oracle.graal.python.builtins.objects.iterator.IteratorNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToByteNode;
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
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(value = BytesNodes.class)
public final class BytesNodesFactory {

    /**
     * Offers only an inline factory, so the caller must reserve 6 state bits and one reference
     * slot for the conversion helper in its own node.
     */
    @GeneratedBy(value = BytesNodes.ByteToHexNode.class)
    public static final class ByteToHexNodeGen {

        /**
         * Inlined node that can be used in Node constructors.
         */
        @NeverDefault
        public static BytesNodes.ByteToHexNode inline(
                        @InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 6) @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = TruffleString.FromByteArrayWithCompactionUTF32Node.class) InlineSupport.InlineTarget target) {
            // Each call binds a new Inlined to the target's fields; the node argument passed later
            // to execute decides whose fields are read and written.
            return new Inlined(target);
        }

        @GeneratedBy(value = BytesNodes.ByteToHexNode.class)
        @DenyReplace
        private static final class Inlined extends BytesNodes.ByteToHexNode implements UnadoptableNode {

            /**
             * Bit layout of the borrowed state: bits 0 to 2 mark the zero, negative and positive
             * cases as seen, bits 3 and 4 belong to earlyExit and bit 5 to raiseNode.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * A single helper shared by all three cases; whichever case is specialized first
             * creates it and the others reuse it.
             */
            private final InlineSupport.ReferenceField<TruffleString.FromByteArrayWithCompactionUTF32Node> fromByteArrayNode;
            private final InlinedConditionProfile earlyExit;
            private final PRaiseNode raiseNode;

            private Inlined(InlineSupport.InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(BytesNodes.ByteToHexNode.class);
                this.state_0_ = target.getState(0, 6);
                this.fromByteArrayNode = target.getReference(1, TruffleString.FromByteArrayWithCompactionUTF32Node.class);
                // Both profiles take their bits from the same state word above bit 2, so they
                // never clash with the case flags.
                this.earlyExit = (InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class ,state_0_.subUpdater(3, 2))));
                this.raiseNode = (PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class ,state_0_.subUpdater(5, 1))));
            }

            @Override
            public TruffleString execute(Node node, byte[] src, int offset, byte divisor, int bytesPerSep) {
                int state_0 = this.state_0_.get(node);
                // If none of the three case flags is set, nothing has been specialized yet and
                // control goes straight to the slow path.
                if ((state_0 & 0b111) != 0 /* is-active */) {
                    // A set flag only means the case was seen before, so the sign of bytesPerSep
                    // is still tested. With state 0b001 and bytesPerSep = 3, this test fails, the
                    // slow path adds 0b100 and the state becomes 0b101.
                    if ((state_0 & 0b1) /* is-set */ != 0 /* is-active zero(byte[], int, byte, int, TruffleString.FromByteArrayWithCompactionUTF32Node) */) {
                        TruffleString.FromByteArrayWithCompactionUTF32Node fromByteArrayNode_cast = fromByteArrayNode.get(node);
                        // Guards against reading the slot before any helper has been stored in it.
                        if (fromByteArrayNode_cast != null) {
                            if ((bytesPerSep == 0)) {
                                return BytesNodes.ByteToHexNode.zero(node, src, offset, divisor, bytesPerSep, fromByteArrayNode_cast);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active negative(byte[], int, byte, int, InlinedConditionProfile, TruffleString.FromByteArrayWithCompactionUTF32Node, PRaiseNode) */) {
                        TruffleString.FromByteArrayWithCompactionUTF32Node fromByteArrayNode_cast = fromByteArrayNode.get(node);
                        if (fromByteArrayNode_cast != null) {
                            if ((bytesPerSep < 0)) {
                                return BytesNodes.ByteToHexNode.negative(node, src, offset, divisor, bytesPerSep, this.earlyExit, fromByteArrayNode_cast, this.raiseNode);
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active positive(byte[], int, byte, int, InlinedConditionProfile, TruffleString.FromByteArrayWithCompactionUTF32Node, PRaiseNode) */) {
                        TruffleString.FromByteArrayWithCompactionUTF32Node fromByteArrayNode_cast = fromByteArrayNode.get(node);
                        if (fromByteArrayNode_cast != null) {
                            if ((bytesPerSep > 0)) {
                                return BytesNodes.ByteToHexNode.positive(node, src, offset, divisor, bytesPerSep, this.earlyExit, fromByteArrayNode_cast, this.raiseNode);
                            }
                        }
                    }
                }
                // Compiled code assumed the old state bits; leaving it and invalidating it lets
                // the slow path change the state without stale compiled code running on.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, src, offset, divisor, bytesPerSep);
            }

            /**
             * Tests the sign of bytesPerSep in the order zero, negative, positive. Every int meets
             * exactly one of the tests, and the matching case bit is added to those already set.
             */
            private TruffleString executeAndSpecialize(Node node, byte[] src, int offset, byte divisor, int bytesPerSep) {
                int state_0 = this.state_0_.get(node);
                if ((bytesPerSep == 0)) {
                    // Reuses a helper that an earlier case has already stored, so the three cases
                    // never hold separate instances.
                    TruffleString.FromByteArrayWithCompactionUTF32Node fromByteArrayNode_shared_ = this.fromByteArrayNode.get(node);
                    if (fromByteArrayNode_shared_ == null) {
                        // insert adopts the new helper as a child of the host node so it belongs
                        // to that node's tree.
                        fromByteArrayNode_shared_ = node.insert(TruffleString.FromByteArrayWithCompactionUTF32Node.create());
                        if (fromByteArrayNode_shared_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Stores the helper only if the slot is still empty, so a helper already
                    // published stays in place; the fence makes the helper's construction visible
                    // before its reference is.
                    if (this.fromByteArrayNode.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.fromByteArrayNode.set(node, fromByteArrayNode_shared_);
                    }
                    // The flag is written after the helper is stored, so any execute that sees the
                    // flag also finds a non-null helper.
                    state_0 = state_0 | 0b1 /* add-active zero(byte[], int, byte, int, TruffleString.FromByteArrayWithCompactionUTF32Node) */;
                    this.state_0_.set(node, state_0);
                    return BytesNodes.ByteToHexNode.zero(node, src, offset, divisor, bytesPerSep, fromByteArrayNode_shared_);
                }
                // Same steps as the zero case, but the negative routine also gets the earlyExit
                // profile and raiseNode, and bit 0b10 is set.
                if ((bytesPerSep < 0)) {
                    TruffleString.FromByteArrayWithCompactionUTF32Node fromByteArrayNode_shared_ = this.fromByteArrayNode.get(node);
                    if (fromByteArrayNode_shared_ == null) {
                        fromByteArrayNode_shared_ = node.insert(TruffleString.FromByteArrayWithCompactionUTF32Node.create());
                        if (fromByteArrayNode_shared_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.fromByteArrayNode.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.fromByteArrayNode.set(node, fromByteArrayNode_shared_);
                    }
                    state_0 = state_0 | 0b10 /* add-active negative(byte[], int, byte, int, InlinedConditionProfile, TruffleString.FromByteArrayWithCompactionUTF32Node, PRaiseNode) */;
                    this.state_0_.set(node, state_0);
                    return BytesNodes.ByteToHexNode.negative(node, src, offset, divisor, bytesPerSep, this.earlyExit, fromByteArrayNode_shared_, this.raiseNode);
                }
                // Same steps again for the positive case, setting bit 0b100.
                if ((bytesPerSep > 0)) {
                    TruffleString.FromByteArrayWithCompactionUTF32Node fromByteArrayNode_shared_ = this.fromByteArrayNode.get(node);
                    if (fromByteArrayNode_shared_ == null) {
                        fromByteArrayNode_shared_ = node.insert(TruffleString.FromByteArrayWithCompactionUTF32Node.create());
                        if (fromByteArrayNode_shared_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.fromByteArrayNode.get(node) == null) {
                        VarHandle.storeStoreFence();
                        this.fromByteArrayNode.set(node, fromByteArrayNode_shared_);
                    }
                    state_0 = state_0 | 0b100 /* add-active positive(byte[], int, byte, int, InlinedConditionProfile, TruffleString.FromByteArrayWithCompactionUTF32Node, PRaiseNode) */;
                    this.state_0_.set(node, state_0);
                    return BytesNodes.ByteToHexNode.positive(node, src, offset, divisor, bytesPerSep, this.earlyExit, fromByteArrayNode_shared_, this.raiseNode);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[] {node, src, offset, divisor, bytesPerSep});
            }
        }
    }

    /**
     * Handles a single case, bytearray. Its length-hint, next-item and get-iterator helpers are
     * inlined into this node's own fields through static descriptors, and a CastToByteNode is held
     * as an ordinary child.
     */
    @GeneratedBy(value = BytesNodes.IterableToByteNode.class)
    public static final class IterableToByteNodeGen extends BytesNodes.IterableToByteNode {

        /**
         * Layout of state_0_: bit 0 marks the bytearray case as active, bits 1 to 14 belong to the
         * length-hint helper and bits 15 and 16 to the get-iterator helper.
         */
        private static final InlineSupport.StateField STATE_0_IterableToByteNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * One static helper instance serves every node of this class; it keeps no per-node data
         * itself and reads its bits and children from the node it is given, which is this.
         */
        private static final IteratorNodes.GetLength INLINED_LENGHT_HINT_NODE_ = IteratorNodesFactory.GetLengthNodeGen.inline(InlineSupport.InlineTarget.create(IteratorNodes.GetLength.class ,STATE_0_IterableToByteNode_UPDATER.subUpdater(1, 14), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenghtHintNode__field1_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenghtHintNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenghtHintNode__field3_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenghtHintNode__field4_", StringNodes.StringLenNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenghtHintNode__field5_", Node.class)));
        private static final InlineSupport.StateField STATE_1_IterableToByteNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        private static final InlineSupport.StateField STATE_2_IterableToByteNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
        /**
         * The next-item helper needs more bits than one word has left, so it takes 24 bits of
         * state_1_ and 17 bits of state_2_.
         */
        private static final PyIterNextNode INLINED_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class ,STATE_1_IterableToByteNode_UPDATER.subUpdater(0, 24), STATE_2_IterableToByteNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field10_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field11_", IsSubtypeNode.class)));
        private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class ,STATE_0_IterableToByteNode_UPDATER.subUpdater(15, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));

        /**
         * The state words are compilation-final, so compiled code treats them as constants; this
         * is why execute invalidates compiled code before the slow path writes them.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
        /**
         * These fields are reached only by the inlined helpers through the ReferenceField
         * descriptors above, which find them by name, so renaming a field requires changing the
         * matching string.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode lenghtHintNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lenghtHintNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode lenghtHintNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private StringNodes.StringLenNode lenghtHintNode__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lenghtHintNode__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node nextNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode nextNode__field3_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nextNode__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node nextNode__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node nextNode__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node nextNode__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node nextNode__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node nextNode__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode nextNode__field10_;
        @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode nextNode__field11_;
        /**
         * The only cached child the slow path creates here; the fast path uses it only when bit 0
         * is set and it is non-null.
         */
        @Node.Child private CastToByteNode castToByteNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;

        /**
         * Private so that instances are made only through create().
         */
        private IterableToByteNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public byte[] execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            // After the first call, every call takes this branch, because the case has no guard on
            // the argument.
            if ((state_0 & 0b1) != 0 /* is-active bytearray(VirtualFrame, Object, Node, GetLength, PyIterNextNode, CastToByteNode, PyObjectGetIter) */) {
                CastToByteNode castToByteNode_cast = castToByteNode_;
                if ((castToByteNode_cast != null)) {
                    return BytesNodes.IterableToByteNode.bytearray(frameValue, arg0Value, this, INLINED_LENGHT_HINT_NODE_, INLINED_NEXT_NODE_, castToByteNode_cast, INLINED_GET_ITER_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        private byte[] executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            // Has no guard to test, so the first call always creates the cast child, marks the
            // case active and runs it.
            int state_0 = state_0_;
            Node inliningTarget_ = null;
            CastToByteNode castToByteNode__ = null;
            // The inlined helpers keep their data on this node, so this node serves as their
            // inlining target.
            inliningTarget_ = this;
            castToByteNode__ = (insert(CastToByteNode.create()));
            // Null is rejected because an empty field means the child has not been set up yet.
            Objects.requireNonNull(castToByteNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence makes the child fully built before other threads can see its reference,
            // and the state bit is written only after that.
            VarHandle.storeStoreFence();
            this.castToByteNode_ = castToByteNode__;
            state_0 = state_0 | 0b1 /* add-active bytearray(VirtualFrame, Object, Node, GetLength, PyIterNextNode, CastToByteNode, PyObjectGetIter) */;
            state_0_ = state_0;
            return BytesNodes.IterableToByteNode.bytearray(frameValue, arg0Value, inliningTarget_, INLINED_LENGHT_HINT_NODE_, INLINED_NEXT_NODE_, castToByteNode__, INLINED_GET_ITER_);
        }

        @NeverDefault
        public static BytesNodes.IterableToByteNode create() {
            return new IterableToByteNodeGen();
        }
    }
}
