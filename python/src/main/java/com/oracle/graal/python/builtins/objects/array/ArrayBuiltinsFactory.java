/*
 * Builds the inlined form of the array constructor's internal node, which has separate
 * specializations for another array, a generic sequence and a fallback, each keeping its caches in
 * its own data object. Helpers such as value put and get, raise, storage access, item fetch,
 * iterator creation and stepping, length set and capacity growth are not allocated per node. Each
 * is a single shared static instance that reads and writes its cached state through bit ranges of
 * int fields and through reference fields in the matching data object. inline() receives the
 * host's InlineTarget, and the Inlined node pulls one state field and eight reference fields from
 * it by position. The host, the annotation on inline() and the Inlined constructor must therefore
 * list those fields in exactly the same order.
 */
package com.oracle.graal.python.builtins.objects.array;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;

/**
 * Holds no state of its own; all behavior lives in the nested static types below.
 */
@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {

    /**
     * As a NodeFactory this is the entry point for the ArrayNode builtin, and it nests the inline
     * support for ArrayNode's internal helper.
     */
    @GeneratedBy(ArrayBuiltins.ArrayNode.class)
    static final class ArrayNodeFactory  implements NodeFactory<ArrayBuiltins.ArrayNode> {

        /**
         * Never instantiated; it only exposes inline() and the static helper instances that every
         * inlined copy shares.
         */
        @GeneratedBy(ArrayBuiltins.ArrayNode.ArrayNodeInternal.class)
        static final class ArrayNodeInternalNodeGen {

            @GeneratedBy(ArrayBuiltins.ArrayNode.ArrayNodeInternal.class)
            @DenyReplace
            private static final class ArrayWithStringInitializerData extends Node implements DSLSupport.SpecializationDataNode {

                ArrayWithStringInitializerData() {
                }

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int arrayWithStringInitializer_state_0_;
                /**
                 * Child node adopted by this data object, used by the string-initializer path
                 * together with the Unicode conversion node below.
                 */
                @Node.Child TypeNodes.GetInstanceShape getInstanceShape_;
                @Node.Child ArrayBuiltins.FromUnicodeNode fromUnicodeNode_;

                /**
                 * Supplies a Lookup with private access to this class, which StateField.create and
                 * ReferenceField.create need to reach its private fields by name.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
            /**
             * Handle to the first int of state bits in ArrayArrayInitializerData; several inlined
             * helpers below share it by claiming disjoint bit ranges.
             */
            private static final InlineSupport.StateField ARRAY_ARRAY_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ARRAY_INITIALIZER_STATE_0_UPDATER = InlineSupport.StateField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_state_0_");
            private static final InlineSupport.StateField ARRAY_ARRAY_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ARRAY_INITIALIZER_STATE_1_UPDATER = InlineSupport.StateField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_state_1_");
            /**
             * Put-value helper for the array-initializer path. It owns bits 0 to 26 of state_0 and
             * bits 0 to 16 of state_1, plus eight reference fields that must appear in the order
             * PutValueNodeGen.inline expects. Bit 27 of state_0 is left free for the raise helper.
             */
            private static final ArrayNodes.PutValueNode INLINED_ARRAY_ARRAY_INITIALIZER_PUT_VALUE_NODE_ = ArrayNodesFactory.PutValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.PutValueNode.class, new InlineSupport.InlinableField[]{ARRAY_ARRAY_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ARRAY_INITIALIZER_STATE_0_UPDATER.subUpdater(0, 27), ARRAY_ARRAY_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ARRAY_INITIALIZER_STATE_1_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field2_", PythonBufferAccessLibrary.class), InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field3_", Node.class), InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field4_", Node.class), InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field5_", Node.class), InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field6_", Node.class), InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field7_", Node.class), InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field8_", PyObjectIsTrueNode.class), InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_putValueNode__field9_", Node.class)}));
            private static final InlineSupport.StateField ARRAY_ARRAY_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ARRAY_INITIALIZER_STATE_2_UPDATER = InlineSupport.StateField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_state_2_");
            /**
             * Get-value helper for the same path, using 16 bits of its own state_2 int so it
             * cannot collide with the put-value bits.
             */
            private static final ArrayNodes.GetValueNode INLINED_ARRAY_ARRAY_INITIALIZER_GET_VALUE_NODE_ = ArrayNodesFactory.GetValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.GetValueNode.class, new InlineSupport.InlinableField[]{ARRAY_ARRAY_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ARRAY_INITIALIZER_STATE_2_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_getValueNode__field1_", PythonBufferAccessLibrary.class), InlineSupport.ReferenceField.create(ArrayArrayInitializerData.lookup_(), "arrayArrayInitializer_getValueNode__field2_", Node.class)}));
            /**
             * Raise helper taking the single bit 27 of state_0, right after put-value's 27 bits;
             * together they occupy 28 of the int's 32 bits.
             */
            private static final PRaiseNode INLINED_ARRAY_ARRAY_INITIALIZER_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{ARRAY_ARRAY_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_ARRAY_INITIALIZER_STATE_0_UPDATER.subUpdater(27, 1)}));
            /**
             * First state int of ArraySequenceInitializerData, shared by the sequence path's
             * put-value helper.
             */
            private static final InlineSupport.StateField ARRAY_SEQUENCE_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_SEQUENCE_INITIALIZER_STATE_0_UPDATER = InlineSupport.StateField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_state_0_");
            /**
             * Second state int of the sequence data, split between put-value and storage access.
             */
            private static final InlineSupport.StateField ARRAY_SEQUENCE_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_SEQUENCE_INITIALIZER_STATE_1_UPDATER = InlineSupport.StateField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_state_1_");
            /**
             * Same bit layout as the array path's put-value helper (27 plus 17 bits and eight
             * references), but stored in ArraySequenceInitializerData so the two specializations
             * keep separate caches.
             */
            private static final ArrayNodes.PutValueNode INLINED_ARRAY_SEQUENCE_INITIALIZER_PUT_VALUE_NODE_ = ArrayNodesFactory.PutValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.PutValueNode.class, new InlineSupport.InlinableField[]{ARRAY_SEQUENCE_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_SEQUENCE_INITIALIZER_STATE_0_UPDATER.subUpdater(0, 27), ARRAY_SEQUENCE_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_SEQUENCE_INITIALIZER_STATE_1_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field2_", PythonBufferAccessLibrary.class), InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field3_", Node.class), InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field4_", Node.class), InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field5_", Node.class), InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field6_", Node.class), InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field7_", Node.class), InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field8_", PyObjectIsTrueNode.class), InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_putValueNode__field9_", Node.class)}));
            /**
             * Storage access helper placed at bits 17 to 24 of state_1, directly after put-value's
             * 17 bits, so state_1 uses 25 of its 32 bits.
             */
            private static final SequenceNodes.GetSequenceStorageNode INLINED_ARRAY_SEQUENCE_INITIALIZER_GET_SEQUENCE_STORAGE_NODE_ = SequenceNodesFactory.GetSequenceStorageNodeGen.inline(InlineSupport.InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class, new InlineSupport.InlinableField[]{ARRAY_SEQUENCE_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_SEQUENCE_INITIALIZER_STATE_1_UPDATER.subUpdater(17, 8), InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_getSequenceStorageNode__field1_", Node.class)}));
            private static final InlineSupport.StateField ARRAY_SEQUENCE_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_SEQUENCE_INITIALIZER_STATE_2_UPDATER = InlineSupport.StateField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_state_2_");
            /**
             * Scalar item fetch helper using 10 bits of the separate state_2 int and two reference
             * fields.
             */
            private static final SequenceStorageNodes.GetItemScalarNode INLINED_ARRAY_SEQUENCE_INITIALIZER_GET_ITEM_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, new InlineSupport.InlinableField[]{ARRAY_SEQUENCE_INITIALIZER_ARRAY_NODE_INTERNAL_ARRAY_SEQUENCE_INITIALIZER_STATE_2_UPDATER.subUpdater(0, 10), InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_getItemNode__field1_", Node.class), InlineSupport.ReferenceField.create(ArraySequenceInitializerData.lookup_(), "arraySequenceInitializer_getItemNode__field2_", Node.class)}));
            /**
             * First state int of FallbackData, shared by the iterator-creation and put-value
             * helpers.
             */
            private static final InlineSupport.StateField FALLBACK_ARRAY_NODE_INTERNAL_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
            /**
             * Iterator creation for the fallback path takes bits 0 and 1 of state_0, which is why
             * the fallback put-value range starts at bit 2 rather than 0.
             */
            private static final PyObjectGetIter INLINED_FALLBACK_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, new InlineSupport.InlinableField[]{FALLBACK_ARRAY_NODE_INTERNAL_FALLBACK_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getIter__field1_", Node.class)}));
            private static final InlineSupport.StateField FALLBACK_ARRAY_NODE_INTERNAL_FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_1_");
            /**
             * Fallback put-value starts at bit 2 and spans 27 bits (2 + 27 = 29 bits used in
             * state_0), and it takes bits 0 to 16 of state_1.
             */
            private static final ArrayNodes.PutValueNode INLINED_FALLBACK_PUT_VALUE_NODE_ = ArrayNodesFactory.PutValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.PutValueNode.class, new InlineSupport.InlinableField[]{FALLBACK_ARRAY_NODE_INTERNAL_FALLBACK_STATE_0_UPDATER.subUpdater(2, 27), FALLBACK_ARRAY_NODE_INTERNAL_FALLBACK_STATE_1_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_putValueNode__field2_", PythonBufferAccessLibrary.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_putValueNode__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_putValueNode__field4_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_putValueNode__field5_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_putValueNode__field6_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_putValueNode__field7_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_putValueNode__field8_", PyObjectIsTrueNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_putValueNode__field9_", Node.class)}));
            private static final InlineSupport.StateField FALLBACK_ARRAY_NODE_INTERNAL_FALLBACK_STATE_2_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_2_");
            /**
             * Fourth state int, needed because the iterator-step helper needs more bits than fit
             * beside the others.
             */
            private static final InlineSupport.StateField FALLBACK_ARRAY_NODE_INTERNAL_FALLBACK_STATE_3_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_3_");
            /**
             * Iterator-step helper using 24 bits of state_2 and 17 bits of state_3, plus ten
             * reference fields whose types must match PyIterNextNodeGen.inline's expected order.
             */
            private static final PyIterNextNode INLINED_FALLBACK_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class, new InlineSupport.InlinableField[]{FALLBACK_ARRAY_NODE_INTERNAL_FALLBACK_STATE_2_UPDATER.subUpdater(0, 24), FALLBACK_ARRAY_NODE_INTERNAL_FALLBACK_STATE_3_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field4_", Object.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field5_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field6_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field7_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field8_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field9_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field10_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field11_", IsSubtypeNode.class)}));
            /**
             * Length setter placed at bits 24 to 28 of state_2, after the iterator-step's 24 bits,
             * leaving 3 bits of that int unused.
             */
            private static final ArrayNodes.SetLengthNode INLINED_FALLBACK_SET_LENGTH_NODE_ = ArrayNodesFactory.SetLengthNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.SetLengthNode.class, new InlineSupport.InlinableField[]{FALLBACK_ARRAY_NODE_INTERNAL_FALLBACK_STATE_2_UPDATER.subUpdater(24, 5), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_setLengthNode__field1_", SequenceStorageNodes.SetNativeLenNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_setLengthNode__field2_", Node.class)}));
            /**
             * Capacity helper in bits 17 to 27 of state_1, sharing that int with put-value's bits
             * 0 to 16.
             */
            private static final ArrayNodes.EnsureCapacityNode INLINED_FALLBACK_ENSURE_CAPACITY_NODE_ = ArrayNodesFactory.EnsureCapacityNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.EnsureCapacityNode.class, new InlineSupport.InlinableField[]{FALLBACK_ARRAY_NODE_INTERNAL_FALLBACK_STATE_1_UPDATER.subUpdater(17, 11), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_ensureCapacityNode__field1_", Node.class)}));

            @NeverDefault
            public static ArrayBuiltins.ArrayNode.ArrayNodeInternal inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 7, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = TypeNodes.GetInstanceShape.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = TypeNodes.GetInstanceShape.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = ArrayBuiltins.FromBytesNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
                // Each call builds a fresh wrapper that holds only field descriptors; the cached
                // state itself stays in the host node the target points at.
                return new Inlined(target);
            }

            @GeneratedBy(ArrayBuiltins.ArrayNode.ArrayNodeInternal.class)
            @DenyReplace
            private static final class Inlined extends ArrayBuiltins.ArrayNode.ArrayNodeInternal implements UnadoptableNode {

                /**
                 * Seven-bit slice of the host's state int, given first among the required fields.
                 */
                private final InlineSupport.StateField state_0_;
                /**
                 * The host's GetInstanceShape child for the plain array specialization.
                 */
                private final InlineSupport.ReferenceField<TypeNodes.GetInstanceShape> array_getInstanceShape_;
                /**
                 * Lazily set cache object for the range-initializer specialization, stored in the
                 * host rather than in this wrapper.
                 */
                private final InlineSupport.ReferenceField<ArrayWithRangeInitializerData> arrayWithRangeInitializer_cache;
                /**
                 * A second GetInstanceShape reference, kept separate from the plain array one and
                 * used by the bytes-initializer path.
                 */
                private final InlineSupport.ReferenceField<TypeNodes.GetInstanceShape> arrayWithBytesInitializer_getInstanceShape_;
                /**
                 * The bytes conversion child, declared in inline() as a FromBytesNode reference.
                 */
                private final InlineSupport.ReferenceField<ArrayBuiltins.FromBytesNode> arrayWithBytesInitializer_fromBytesNode_;
                /**
                 * Host slot holding an ArrayWithStringInitializerData once that specialization is
                 * used; it is declared to the host only as a Node reference.
                 */
                private final InlineSupport.ReferenceField<ArrayWithStringInitializerData> arrayWithStringInitializer_cache;
                /**
                 * Host slot for the array-initializer cache, whose state ints carry the put-value,
                 * get-value and raise bit ranges set up above.
                 */
                private final InlineSupport.ReferenceField<ArrayArrayInitializerData> arrayArrayInitializer_cache;
                /**
                 * Host slot for the sequence-initializer cache used by the storage and item-fetch
                 * helpers.
                 */
                private final InlineSupport.ReferenceField<ArraySequenceInitializerData> arraySequenceInitializer_cache;
                /**
                 * Host slot for the fallback cache, whose four state ints back the iterator,
                 * put-value, length and capacity helpers.
                 */
                private final InlineSupport.ReferenceField<FallbackData> fallback_cache;

                // Field indices follow the order of the required fields of inline(...).
                private Inlined(InlineSupport.InlineTarget target_) {
                    // Claims required field 0 as a 7-bit state range; the width must equal the
                    // bits value given in the annotation on inline().
                    this.state_0_ = target_.getState(0, 7);
                    // Index 1 matches the first GetInstanceShape reference in the annotation.
                    this.array_getInstanceShape_ = target_.getReference(1, TypeNodes.GetInstanceShape.class);
                    // Index 2 is declared there as a plain Node reference and is read here with
                    // the data class type.
                    this.arrayWithRangeInitializer_cache = target_.getReference(2, ArrayWithRangeInitializerData.class);
                    // Index 3, the second GetInstanceShape entry in the annotation.
                    this.arrayWithBytesInitializer_getInstanceShape_ = target_.getReference(3, TypeNodes.GetInstanceShape.class);
                    // Index 4, the FromBytesNode entry.
                    this.arrayWithBytesInitializer_fromBytesNode_ = target_.getReference(4, ArrayBuiltins.FromBytesNode.class);
                    // Index 5, typed as Node in the annotation and read here as
                    // ArrayWithStringInitializerData.
                    this.arrayWithStringInitializer_cache = target_.getReference(5, ArrayWithStringInitializerData.class);
                    // Index 6, holding the array-initializer data object.
                    this.arrayArrayInitializer_cache = target_.getReference(6, ArrayArrayInitializerData.class);
                    // Index 7, holding the sequence-initializer data object.
                    this.arraySequenceInitializer_cache = target_.getReference(7, ArraySequenceInitializerData.class);
                    // Index 8, the last required field, holding the fallback data object.
                    this.fallback_cache = target_.getReference(8, FallbackData.class);
                }

            }

        }

    }

}
