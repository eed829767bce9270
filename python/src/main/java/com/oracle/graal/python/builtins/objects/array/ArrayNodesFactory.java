/*
 * Supplies the concrete nodes behind the array helper operations declared in ArrayNodes, and each
 * one forwards to a static method of ArrayNodes together with the helper nodes that method needs.
 * The Inlined variants keep no mutable state of their own: they read and write bit-packed state
 * and node references held in fields of a host node described by an InlineTarget, and they build
 * their child helpers over sub-ranges of that same state. GetFormatCheckedNode is the only one
 * with its own lazy cache, filled on the first call through a slow path. EnsureCapacity, SetLength
 * and EnsureNativeStorage also offer a shared stateless Uncached singleton that passes uncached
 * helpers instead. ShiftNode combines this factory's inlined EnsureCapacity and SetLength nodes
 * with a memmove helper over one 19-bit state field.
 */
package com.oracle.graal.python.builtins.objects.array;

import com.oracle.graal.python.builtins.objects.array.ArrayNodes.CheckValueNode;
import com.oracle.graal.python.builtins.objects.array.ArrayNodes.DeleteArraySliceNode;
import com.oracle.graal.python.builtins.objects.array.ArrayNodes.EnsureCapacityNode;
import com.oracle.graal.python.builtins.objects.array.ArrayNodes.EnsureNativeStorageNode;
import com.oracle.graal.python.builtins.objects.array.ArrayNodes.GetFormatCheckedNode;
import com.oracle.graal.python.builtins.objects.array.ArrayNodes.GetValueNode;
import com.oracle.graal.python.builtins.objects.array.ArrayNodes.PutValueNode;
import com.oracle.graal.python.builtins.objects.array.ArrayNodes.SetLengthNode;
import com.oracle.graal.python.builtins.objects.array.ArrayNodes.ShiftNode;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess.WriteObjectNewRefNode;
import com.oracle.graal.python.builtins.objects.common.BufferStorageNodes;
import com.oracle.graal.python.builtins.objects.common.BufferStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.SetNativeLenNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.runtime.sequence.storage.NativeByteSequenceStorage;
import com.oracle.graal.python.util.BufferFormat;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.ValueProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.CodePointAtIndexUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;

import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder with only static nested classes and no instance members; callers obtain nodes through the
 * inline and getUncached factory methods of the nested classes.
 */
@GeneratedBy(ArrayNodes.class)
public final class ArrayNodesFactory {

    /**
     * Resolves a format string to a BufferFormat through GetFormatCheckedNode.get. The string
     * helpers and identity profile it needs are created on the first call and then reused from the
     * host's reference slots.
     */
    @GeneratedBy(ArrayNodes.GetFormatCheckedNode.class)
    static final class GetFormatCheckedNodeGen {

        /**
         * The host must reserve two state bits and three reference slots, in this order: the code
         * point length node, the code point at-index node, and a slot typed Object that in fact
         * holds a ValueProfile. Bit 0 records that the cache is filled, and bit 1 belongs to the
         * inlined raise node.
         */
        @NeverDefault
        public static GetFormatCheckedNode inline(@RequiredField(bits = 2, value = StateField.class) @RequiredField(value = ReferenceField.class, type = CodePointLengthNode.class) @RequiredField(value = ReferenceField.class, type = CodePointAtIndexUTF32Node.class) @RequiredField(value = ReferenceField.class, type = Object.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ArrayNodes.GetFormatCheckedNode.class)
        @DenyReplace
        private static final class Inlined extends GetFormatCheckedNode implements UnadoptableNode {

            /**
             * State bits 0 and 1 of the host; only bit 0 is read or set directly here.
             */
            private final StateField state0Field;
            private final ReferenceField<CodePointLengthNode> lengthNodeField;
            private final ReferenceField<CodePointAtIndexUTF32Node> atIndexNodeField;
            private final ReferenceField<ValueProfile> valueProfileField;
            /**
             * Built once in the constructor and kept in a final field, because PRaiseNode's state
             * is just the single bit it was given, not a lazily filled reference.
             */
            private final PRaiseNode raiseNode;

            /**
             * The indices passed to getState and getReference must follow the order of the
             * RequiredField annotations on inline; mixing them up would make a slot be read as the
             * wrong type.
             */
            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(GetFormatCheckedNode.class);
                this.state0Field = target.getState(0, 2);
                this.lengthNodeField = target.getReference(1, CodePointLengthNode.class);
                this.atIndexNodeField = target.getReference(2, CodePointAtIndexUTF32Node.class);
                this.valueProfileField = target.getReference(3, ValueProfile.class);
                // subUpdater(1, 1) gives the raise node one bit starting at offset 1, so it cannot
                // touch the cache flag in bit 0.
                this.raiseNode = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state0Field.subUpdater(1, 1)));
            }

            /**
             * Fast path: it runs only when bit 0 is set and all three cached helpers read back
             * non-null. On a freshly created host every slot is empty, so the first call always
             * falls through to executeAndSpecialize.
             */
            @Override
            BufferFormat execute(Node inliningTarget, TruffleString formatString) {
                int state_0_ = state0Field.get(inliningTarget);
                if ((state_0_ & 0b1) != 0) {
                    TruffleString.CodePointLengthNode lengthNodeValue_ = lengthNodeField.get(inliningTarget);
                    if (lengthNodeValue_ != null) {
                        TruffleString.CodePointAtIndexUTF32Node atIndexNodeValue_ = atIndexNodeField.get(inliningTarget);
                        if (atIndexNodeValue_ != null) {
                            ValueProfile valueProfileValue_ = valueProfileField.get(inliningTarget);
                            if (valueProfileValue_ != null) {
                                // Checks, only when assertions are on, that the host really has
                                // the state field this node was built for.
                                assert InlineSupport.validate(inliningTarget, state0Field);
                                return GetFormatCheckedNode.get(inliningTarget, formatString, lengthNodeValue_, atIndexNodeValue_, raiseNode, valueProfileValue_);
                            }
                        }
                    }
                }
                // Filling the cache changes what compiled code would need to assume, so this drops
                // back to the interpreter and invalidates any compiled code before the slow path
                // runs.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, formatString);
            }

            /**
             * Slow path. It creates the three helpers, publishes each into its reference slot, and
             * only then sets bit 0. If the bit were set first, a fast-path reader could see the
             * flag while a slot was still null; the null checks there would then send it here
             * again. The call is finished with the local helpers rather than by re-reading the
             * slots.
             */
            private BufferFormat executeAndSpecialize(Node inliningTarget, TruffleString formatString) {
                int state_0_ = state0Field.get(inliningTarget);
                // insert adopts the new node under inliningTarget. The inlined node is unadoptable
                // and cannot be a parent itself, so the host becomes the parent of the string
                // helper.
                TruffleString.CodePointLengthNode lengthNodeValue_ = (TruffleString.CodePointLengthNode) inliningTarget.insert(TruffleString.CodePointLengthNode.create());
                // Enforces that the cache initializer never yields null. The fast path reads null
                // as "not yet created", so a null cached value could never be told apart from an
                // empty slot.
                Objects.requireNonNull(lengthNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes sure the writes that build the helper are visible before the reference to
                // it is stored, so a thread that reads the slot without locking never sees a
                // half-built node.
                VarHandle.storeStoreFence();
                lengthNodeField.set(inliningTarget, lengthNodeValue_);
                TruffleString.CodePointAtIndexUTF32Node atIndexNodeValue_ = (TruffleString.CodePointAtIndexUTF32Node) inliningTarget.insert(TruffleString.CodePointAtIndexUTF32Node.create());
                Objects.requireNonNull(atIndexNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                atIndexNodeField.set(inliningTarget, atIndexNodeValue_);
                // A ValueProfile is not a Node, so it is stored without insert. An identity
                // profile specializes on the exact object reference it sees.
                ValueProfile valueProfileValue_ = (ValueProfile.createIdentityProfile());
                Objects.requireNonNull(valueProfileValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                valueProfileField.set(inliningTarget, valueProfileValue_);
                // Set only after all three slots hold their helpers, so bit 0 never claims a cache
                // that is not there yet.
                state_0_ = state_0_ | 0b1;
                state0Field.set(inliningTarget, state_0_);
                assert InlineSupport.validate(inliningTarget, state0Field);
                return GetFormatCheckedNode.get(inliningTarget, formatString, lengthNodeValue_, atIndexNodeValue_, raiseNode, valueProfileValue_);
            }

        }
    }

    /**
     * Reads the element at index idx of a PArray through GetValueNode.get, which uses the inlined
     * UnpackValueNode to turn stored data into a value.
     */
    @GeneratedBy(ArrayNodes.GetValueNode.class)
    public static final class GetValueNodeGen {

        /**
         * The 16 state bits and the two references are only passed through to the unpack node;
         * this wrapper keeps no state of its own.
         */
        @NeverDefault
        public static GetValueNode inline(@RequiredField(bits = 16, value = StateField.class) @RequiredField(value = ReferenceField.class, type = PythonBufferAccessLibrary.class) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ArrayNodes.GetValueNode.class)
        @DenyReplace
        private static final class Inlined extends GetValueNode implements UnadoptableNode {

            private final StateField state0Field;
            private final ReferenceField<PythonBufferAccessLibrary> unpackValueNodeField1;
            private final ReferenceField<Node> unpackValueNodeField2;
            private final BufferStorageNodes.UnpackValueNode unpackValueNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(GetValueNode.class);
                this.state0Field = target.getState(0, 16);
                this.unpackValueNodeField1 = target.getReference(1, PythonBufferAccessLibrary.class);
                this.unpackValueNodeField2 = target.getReference(2, Node.class);
                // subUpdater(0, 16) hands the whole state range to UnpackValueNode, and the two
                // reference slots go to it in the order it expects them.
                this.unpackValueNode = BufferStorageNodesFactory.UnpackValueNodeGen.inline(InlineTarget.create(BufferStorageNodes.UnpackValueNode.class, state0Field.subUpdater(0, 16), unpackValueNodeField1, unpackValueNodeField2));
            }

            @Override
            public Object execute(Node inliningTarget, PArray array, int idx) {
                // Under assertions, verifies that the host owns every field the inlined unpack
                // node will touch, which catches a host declared with the wrong layout.
                assert InlineSupport.validate(inliningTarget, state0Field, unpackValueNodeField1, unpackValueNodeField2);
                return GetValueNode.get(inliningTarget, array, idx, unpackValueNode);
            }

        }
    }

    /**
     * Stores value at index idx of a PArray through PutValueNode.put, which relies on the inlined
     * PackValueNode to convert the object into the array's storage.
     */
    @GeneratedBy(ArrayNodes.PutValueNode.class)
    public static final class PutValueNodeGen {

        /**
         * Needs 27 plus 17 state bits. That is 44 bits, more than the 32 of the int that one state
         * field holds, so it is split across two fields. It also needs eight reference slots,
         * among them a PythonBufferAccessLibrary and a PyObjectIsTrueNode, all in annotation
         * order.
         */
        @NeverDefault
        public static PutValueNode inline(@RequiredField(bits = 27, value = StateField.class) @RequiredField(bits = 17, value = StateField.class) @RequiredField(value = ReferenceField.class, type = PythonBufferAccessLibrary.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = PyObjectIsTrueNode.class) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ArrayNodes.PutValueNode.class)
        @DenyReplace
        private static final class Inlined extends PutValueNode implements UnadoptableNode {

            private final StateField state0Field;
            private final StateField state1Field;
            private final ReferenceField<PythonBufferAccessLibrary> packValueNodeField2;
            private final ReferenceField<Node> packValueNodeField3;
            private final ReferenceField<Node> packValueNodeField4;
            private final ReferenceField<Node> packValueNodeField5;
            private final ReferenceField<Node> packValueNodeField6;
            private final ReferenceField<Node> packValueNodeField7;
            private final ReferenceField<PyObjectIsTrueNode> packValueNodeField8;
            private final ReferenceField<Node> packValueNodeField9;
            private final BufferStorageNodes.PackValueNode packValueNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PutValueNode.class);
                // State indices 0 and 1 are taken first, which is why the reference indices start
                // at 2 and run up to 9.
                this.state0Field = target.getState(0, 27);
                this.state1Field = target.getState(1, 17);
                this.packValueNodeField2 = target.getReference(2, PythonBufferAccessLibrary.class);
                this.packValueNodeField3 = target.getReference(3, Node.class);
                this.packValueNodeField4 = target.getReference(4, Node.class);
                this.packValueNodeField5 = target.getReference(5, Node.class);
                this.packValueNodeField6 = target.getReference(6, Node.class);
                this.packValueNodeField7 = target.getReference(7, Node.class);
                this.packValueNodeField8 = target.getReference(8, PyObjectIsTrueNode.class);
                this.packValueNodeField9 = target.getReference(9, Node.class);
                // Both state fields are handed over whole, from offset 0, followed by all eight
                // references, so every field the host reserved belongs to PackValueNode.
                this.packValueNode = BufferStorageNodesFactory.PackValueNodeGen.inline(InlineTarget.create(BufferStorageNodes.PackValueNode.class, state0Field.subUpdater(0, 27), state1Field.subUpdater(0, 17), packValueNodeField2, packValueNodeField3, packValueNodeField4, packValueNodeField5, packValueNodeField6,
                                packValueNodeField7, packValueNodeField8, packValueNodeField9));
            }

            @Override
            public void execute(VirtualFrame frame, Node inliningTarget, PArray array, int idx, Object value) {
                assert InlineSupport.validate(inliningTarget, state0Field, state1Field, packValueNodeField2, packValueNodeField3, packValueNodeField4, packValueNodeField5, packValueNodeField6, packValueNodeField7, packValueNodeField8, packValueNodeField9);
                // The frame is passed through unchanged to put, where the packing helper can use
                // it.
                PutValueNode.put(frame, inliningTarget, array, idx, value, packValueNode);
            }

        }
    }

    /**
     * Has the same host layout as PutValueNodeGen and also wraps a PackValueNode, but hands the
     * value to CheckValueNode.check with no index.
     */
    @GeneratedBy(ArrayNodes.CheckValueNode.class)
    public static final class CheckValueNodeGen {

        /**
         * The layout must match PackValueNode's needs exactly: 27 and 17 state bits and eight
         * references, in the same order as for PutValueNode.
         */
        @NeverDefault
        public static CheckValueNode inline(@RequiredField(bits = 27, value = StateField.class) @RequiredField(bits = 17, value = StateField.class) @RequiredField(value = ReferenceField.class, type = PythonBufferAccessLibrary.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = PyObjectIsTrueNode.class) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ArrayNodes.CheckValueNode.class)
        @DenyReplace
        private static final class Inlined extends CheckValueNode implements UnadoptableNode {

            private final StateField state0Field;
            private final StateField state1Field;
            private final ReferenceField<PythonBufferAccessLibrary> packValueNodeField2;
            private final ReferenceField<Node> packValueNodeField3;
            private final ReferenceField<Node> packValueNodeField4;
            private final ReferenceField<Node> packValueNodeField5;
            private final ReferenceField<Node> packValueNodeField6;
            private final ReferenceField<Node> packValueNodeField7;
            private final ReferenceField<PyObjectIsTrueNode> packValueNodeField8;
            private final ReferenceField<Node> packValueNodeField9;
            private final BufferStorageNodes.PackValueNode packValueNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CheckValueNode.class);
                this.state0Field = target.getState(0, 27);
                this.state1Field = target.getState(1, 17);
                this.packValueNodeField2 = target.getReference(2, PythonBufferAccessLibrary.class);
                this.packValueNodeField3 = target.getReference(3, Node.class);
                this.packValueNodeField4 = target.getReference(4, Node.class);
                this.packValueNodeField5 = target.getReference(5, Node.class);
                this.packValueNodeField6 = target.getReference(6, Node.class);
                this.packValueNodeField7 = target.getReference(7, Node.class);
                this.packValueNodeField8 = target.getReference(8, PyObjectIsTrueNode.class);
                this.packValueNodeField9 = target.getReference(9, Node.class);
                // The two state fields and eight references are handed to the packing helper in
                // exactly the order its own inline method declares them.
                this.packValueNode = BufferStorageNodesFactory.PackValueNodeGen.inline(InlineTarget.create(BufferStorageNodes.PackValueNode.class, state0Field.subUpdater(0, 27), state1Field.subUpdater(0, 17), packValueNodeField2, packValueNodeField3, packValueNodeField4, packValueNodeField5, packValueNodeField6,
                                packValueNodeField7, packValueNodeField8, packValueNodeField9));
            }

            @Override
            public void execute(VirtualFrame frame, Node inliningTarget, PArray array, Object wrapped) {
                assert InlineSupport.validate(inliningTarget, state0Field, state1Field, packValueNodeField2, packValueNodeField3, packValueNodeField4, packValueNodeField5, packValueNodeField6, packValueNodeField7, packValueNodeField8, packValueNodeField9);
                // check gets the array and the wrapped value together with the packing helper; the
                // frame is passed through untouched.
                CheckValueNode.check(frame, inliningTarget, array, wrapped, packValueNode);
            }

        }
    }

    /**
     * Makes sure a PArray can hold a given capacity by delegating to the storage-level
     * EnsureCapacityNode. It comes in an inlined form for specialized use and an uncached form for
     * slow-path callers.
     */
    @GeneratedBy(ArrayNodes.EnsureCapacityNode.class)
    public static final class EnsureCapacityNodeGen {

        /**
         * A single stateless instance that all callers share; it can be shared because it stores
         * nothing between calls.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static EnsureCapacityNode getUncached() {
            return UNCACHED;
        }

        /**
         * 11 state bits and one Node reference, all of which go to the storage-level
         * EnsureCapacityNode.
         */
        @NeverDefault
        public static EnsureCapacityNode inline(@RequiredField(bits = 11, value = StateField.class) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ArrayNodes.EnsureCapacityNode.class)
        @DenyReplace
        private static final class Inlined extends EnsureCapacityNode implements UnadoptableNode {

            private final StateField state0Field;
            private final ReferenceField<Node> ensureCapacityNodeField1;
            private final SequenceStorageNodes.EnsureCapacityNode ensureCapacityNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(EnsureCapacityNode.class);
                this.state0Field = target.getState(0, 11);
                this.ensureCapacityNodeField1 = target.getReference(1, Node.class);
                // The child gets bits 0 to 10 of the host state and the one reference; ShiftNode
                // relies on this width when it places its other helpers after it.
                this.ensureCapacityNode = SequenceStorageNodesFactory.EnsureCapacityNodeGen.inline(InlineTarget.create(SequenceStorageNodes.EnsureCapacityNode.class, state0Field.subUpdater(0, 11), ensureCapacityNodeField1));
            }

            @Override
            public void execute(Node inliningTarget, PArray array, int capacity) {
                assert InlineSupport.validate(inliningTarget, state0Field, ensureCapacityNodeField1);
                EnsureCapacityNode.ensure(inliningTarget, array, capacity, ensureCapacityNode);
            }

        }

        /**
         * Used where no specialized host node exists. Each call asks for the uncached storage
         * helper instead of keeping any cache.
         */
        @GeneratedBy(ArrayNodes.EnsureCapacityNode.class)
        @DenyReplace
        private static final class Uncached extends EnsureCapacityNode implements UnadoptableNode {

            /**
             * TruffleBoundary keeps compilation from inlining this body, so the uncached,
             * polymorphic path is never compiled into the caller.
             */
            @Override
            @TruffleBoundary
            public void execute(Node inliningTarget, PArray array, int capacity) {
                EnsureCapacityNode.ensure(inliningTarget, array, capacity, SequenceStorageNodesFactory.EnsureCapacityNodeGen.getUncached());
            }

        }
    }

    /**
     * Sets the logical length of a PArray through SetLengthNode.set, backed by the storage-level
     * SetLenNode.
     */
    @GeneratedBy(ArrayNodes.SetLengthNode.class)
    public static final class SetLengthNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static SetLengthNode getUncached() {
            return UNCACHED;
        }

        /**
         * Needs five state bits, a slot for a SetNativeLenNode, and one more Node slot, all owned
         * by SetLenNode.
         */
        @NeverDefault
        public static SetLengthNode inline(@RequiredField(bits = 5, value = StateField.class) @RequiredField(value = ReferenceField.class, type = SetNativeLenNode.class) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ArrayNodes.SetLengthNode.class)
        @DenyReplace
        private static final class Inlined extends SetLengthNode implements UnadoptableNode {

            private final StateField state0Field;
            private final ReferenceField<SetNativeLenNode> setLenNodeField1;
            private final ReferenceField<Node> setLenNodeField2;
            private final SequenceStorageNodes.SetLenNode setLenNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SetLengthNode.class);
                this.state0Field = target.getState(0, 5);
                this.setLenNodeField1 = target.getReference(1, SetNativeLenNode.class);
                this.setLenNodeField2 = target.getReference(2, Node.class);
                // SetLenNode takes all five bits from offset 0. When this node is nested in
                // ShiftNode, the host gives it bits 11 to 15 instead, and it sees them as its own
                // offset 0.
                this.setLenNode = SequenceStorageNodesFactory.SetLenNodeGen.inline(InlineTarget.create(SequenceStorageNodes.SetLenNode.class, state0Field.subUpdater(0, 5), setLenNodeField1, setLenNodeField2));
            }

            @Override
            public void execute(Node inliningTarget, PArray array, int len) {
                assert InlineSupport.validate(inliningTarget, state0Field, setLenNodeField1, setLenNodeField2);
                SetLengthNode.set(inliningTarget, array, len, setLenNode);
            }

        }

        /**
         * Stateless fallback that uses the uncached SetLenNode for each call. It is shared through
         * the UNCACHED singleton.
         */
        @GeneratedBy(ArrayNodes.SetLengthNode.class)
        @DenyReplace
        private static final class Uncached extends SetLengthNode implements UnadoptableNode {

            @Override
            @TruffleBoundary
            public void execute(Node inliningTarget, PArray array, int len) {
                // inliningTarget is passed on as given, even in the uncached path where no inlined
                // state is read from it.
                SetLengthNode.set(inliningTarget, array, len, SequenceStorageNodesFactory.SetLenNodeGen.getUncached());
            }

        }
    }

    /**
     * Removes the elements between start and stop of a PArray by delegating to the storage-level
     * DeleteSliceNode through DeleteArraySliceNode.del.
     */
    @GeneratedBy(ArrayNodes.DeleteArraySliceNode.class)
    public static final class DeleteArraySliceNodeGen {

        /**
         * Needs 12 state bits and five references. The one declared as Object holds whatever
         * DeleteSliceNode keeps in that slot, so the declared types must follow the annotation
         * order exactly.
         */
        @NeverDefault
        public static DeleteArraySliceNode inline(@RequiredField(bits = 12, value = StateField.class) @RequiredField(value = ReferenceField.class, type = SetNativeLenNode.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Object.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ArrayNodes.DeleteArraySliceNode.class)
        @DenyReplace
        private static final class Inlined extends DeleteArraySliceNode implements UnadoptableNode {

            private final StateField state0Field;
            private final ReferenceField<SetNativeLenNode> deleteSliceNodeField1;
            private final ReferenceField<Node> deleteSliceNodeField2;
            private final ReferenceField<Object> deleteSliceNodeField3;
            private final ReferenceField<Node> deleteSliceNodeField4;
            private final ReferenceField<Node> deleteSliceNodeField5;
            private final SequenceStorageNodes.DeleteSliceNode deleteSliceNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(DeleteArraySliceNode.class);
                this.state0Field = target.getState(0, 12);
                this.deleteSliceNodeField1 = target.getReference(1, SetNativeLenNode.class);
                this.deleteSliceNodeField2 = target.getReference(2, Node.class);
                this.deleteSliceNodeField3 = target.getReference(3, Object.class);
                this.deleteSliceNodeField4 = target.getReference(4, Node.class);
                this.deleteSliceNodeField5 = target.getReference(5, Node.class);
                // The full 12-bit range and all five references go to DeleteSliceNode in the same
                // order they were declared.
                this.deleteSliceNode = SequenceStorageNodesFactory.DeleteSliceNodeGen.inline(InlineTarget.create(SequenceStorageNodes.DeleteSliceNode.class, state0Field.subUpdater(0, 12), deleteSliceNodeField1, deleteSliceNodeField2, deleteSliceNodeField3, deleteSliceNodeField4, deleteSliceNodeField5));
            }

            @Override
            public void execute(Node inliningTarget, PArray self, int start, int stop) {
                assert InlineSupport.validate(inliningTarget, state0Field, deleteSliceNodeField1, deleteSliceNodeField2, deleteSliceNodeField3, deleteSliceNodeField4, deleteSliceNodeField5);
                // start and stop are passed on unchanged; range checks, if any, are left to del
                // and the storage node.
                DeleteArraySliceNode.del(inliningTarget, self, start, stop, deleteSliceNode);
            }

        }
    }

    /**
     * Shifts the elements of a PArray from start by n positions through ShiftNode.shift. It
     * combines three inlined helpers: this factory's EnsureCapacityNode and SetLengthNode, and the
     * storage-level MemMoveNode.
     */
    @GeneratedBy(ArrayNodes.ShiftNode.class)
    public static final class ShiftNodeGen {

        /**
         * The 19 state bits are exactly 11 for EnsureCapacity, 5 for SetLength and 3 for MemMove.
         * The five references are laid out one for EnsureCapacity, two for SetLength and two for
         * MemMove.
         */
        @NeverDefault
        public static ShiftNode inline(@RequiredField(bits = 19, value = StateField.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = SetNativeLenNode.class) @RequiredField(value = ReferenceField.class, type = Node.class) @RequiredField(value = ReferenceField.class, type = Object.class) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ArrayNodes.ShiftNode.class)
        @DenyReplace
        private static final class Inlined extends ShiftNode implements UnadoptableNode {

            private final StateField state0Field;
            private final ReferenceField<Node> ensureCapacityNodeField1;
            private final ReferenceField<SetNativeLenNode> setLengthNodeField1;
            private final ReferenceField<Node> setLengthNodeField2;
            private final ReferenceField<Object> memMoveNodeField1;
            private final ReferenceField<Node> memMoveNodeField2;
            private final ArrayNodes.EnsureCapacityNode ensureCapacityNode;
            private final ArrayNodes.SetLengthNode setLengthNode;
            private final SequenceStorageNodes.MemMoveNode memMoveNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ShiftNode.class);
                this.state0Field = target.getState(0, 19);
                // Each child's references keep the relative order of that child's own inline
                // parameters. Here reference index 1 goes to EnsureCapacity, 2 and 3 to SetLength,
                // and 4 and 5 to MemMove.
                this.ensureCapacityNodeField1 = target.getReference(1, Node.class);
                this.setLengthNodeField1 = target.getReference(2, SetNativeLenNode.class);
                this.setLengthNodeField2 = target.getReference(3, Node.class);
                this.memMoveNodeField1 = target.getReference(4, Object.class);
                this.memMoveNodeField2 = target.getReference(5, Node.class);
                // Bits 0 to 10. This must equal the 11 bits EnsureCapacityNodeGen.inline declares,
                // or the two ranges that follow would overlap.
                this.ensureCapacityNode = ArrayNodesFactory.EnsureCapacityNodeGen.inline(InlineTarget.create(ArrayNodes.EnsureCapacityNode.class, state0Field.subUpdater(0, 11), ensureCapacityNodeField1));
                // Bits 11 to 15, starting right after EnsureCapacity's 11 bits (0 + 11 = 11).
                this.setLengthNode = ArrayNodesFactory.SetLengthNodeGen.inline(InlineTarget.create(ArrayNodes.SetLengthNode.class, state0Field.subUpdater(11, 5), setLengthNodeField1, setLengthNodeField2));
                // Bits 16 to 18 (11 + 5 = 16, and 16 + 3 = 19), which ends exactly at the 19 bits
                // required from the host.
                this.memMoveNode = SequenceStorageNodesFactory.MemMoveNodeGen.inline(InlineTarget.create(SequenceStorageNodes.MemMoveNode.class, state0Field.subUpdater(16, 3), memMoveNodeField1, memMoveNodeField2));
            }

            @Override
            public void execute(Node inliningTarget, PArray array, int start, int n) {
                // state0Field appears three times because each of the three children validates its
                // own slice of the same field together with its references.
                assert InlineSupport.validate(inliningTarget, state0Field, ensureCapacityNodeField1, state0Field, setLengthNodeField1, setLengthNodeField2, state0Field, memMoveNodeField1, memMoveNodeField2);
                // The three helpers are handed to shift in the order its signature expects:
                // capacity, then length, then memmove.
                ShiftNode.shift(inliningTarget, array, start, n, ensureCapacityNode, setLengthNode, memMoveNode);
            }

        }
    }

    /**
     * Ensures a PArray's storage is native and returns it as a NativeByteSequenceStorage,
     * delegating the conversion to StorageToNativeNode.
     */
    @GeneratedBy(ArrayNodes.EnsureNativeStorageNode.class)
    public static final class EnsureNativeStorageNodeGen {

        /**
         * A single shared stateless fallback used by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static EnsureNativeStorageNode getUncached() {
            return UNCACHED;
        }

        /**
         * Two state bits and one WriteObjectNewRefNode slot, all owned by StorageToNativeNode.
         */
        @NeverDefault
        public static EnsureNativeStorageNode inline(@RequiredField(bits = 2, value = StateField.class) @RequiredField(value = ReferenceField.class, type = WriteObjectNewRefNode.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ArrayNodes.EnsureNativeStorageNode.class)
        @DenyReplace
        private static final class Inlined extends EnsureNativeStorageNode implements UnadoptableNode {

            private final StateField state0Field;
            private final ReferenceField<WriteObjectNewRefNode> storageToNativeNodeField1;
            private final SequenceStorageNodes.StorageToNativeNode storageToNativeNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(EnsureNativeStorageNode.class);
                this.state0Field = target.getState(0, 2);
                this.storageToNativeNodeField1 = target.getReference(1, WriteObjectNewRefNode.class);
                // subUpdater(0, 2) gives the conversion helper the host's whole two-bit range.
                this.storageToNativeNode = SequenceStorageNodesFactory.StorageToNativeNodeGen.inline(InlineTarget.create(SequenceStorageNodes.StorageToNativeNode.class, state0Field.subUpdater(0, 2), storageToNativeNodeField1));
            }

            @Override
            public NativeByteSequenceStorage execute(Node inliningTarget, PArray self) {
                assert InlineSupport.validate(inliningTarget, state0Field, storageToNativeNodeField1);
                // Returns whatever toNative produces for self; the conversion itself happens
                // inside the storage helper.
                return EnsureNativeStorageNode.toNative(inliningTarget, self, storageToNativeNode);
            }

        }

        /**
         * Fallback that uses the uncached StorageToNativeNode on each call instead of inlined
         * state.
         */
        @GeneratedBy(ArrayNodes.EnsureNativeStorageNode.class)
        @DenyReplace
        private static final class Uncached extends EnsureNativeStorageNode implements UnadoptableNode {

            /**
             * Kept behind a TruffleBoundary so the uncached conversion path stays out of compiled
             * callers.
             */
            @Override
            @TruffleBoundary
            public NativeByteSequenceStorage execute(Node inliningTarget, PArray self) {
                return EnsureNativeStorageNode.toNative(inliningTarget, self, SequenceStorageNodesFactory.StorageToNativeNodeGen.getUncached());
            }

        }
    }
}
