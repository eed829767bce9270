/*
 * Implements the array extend operation as a node that picks one of three extend routines, or an
 * error routine, based on bits in state_0_ and the runtime types of self and the argument. Each
 * routine has its own cached child data node that holds packed int state words and child-node
 * fields. Static descriptors split those words into bit ranges, so helper nodes for capacity,
 * length, value storing, iteration and raising keep their state inside that data node instead of
 * being separate children. execute tries a same-format array, then a sequence, then a non-array
 * iterable, then a format mismatch; if none of these apply, it leaves compiled code and calls
 * executeAndSpecialize.
 */
package com.oracle.graal.python.builtins.objects.array;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.sequence.PSequence;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;

@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {

    @GeneratedBy(ArrayBuiltins.ExtendNode.class)
    static final class ExtendNodeFactory implements NodeFactory<ArrayBuiltins.ExtendNode> {

        @GeneratedBy(ArrayBuiltins.ExtendNode.class)
        static final class ExtendNodeGen extends ArrayBuiltins.ExtendNode {

            @GeneratedBy(ArrayBuiltins.ExtendNode.class)
            @DenyReplace
            private static final class Extend0Data extends Node implements DSLSupport.SpecializationDataNode {
                /**
                 * One int split among three inlined helpers: bits 0–10 for capacity, 11–15 for
                 * length, and bit 16 for raising, so 17 of 32 bits are used.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int extend0_state_0_;
                /**
                 * Buffer access library passed directly to extend, not inlined, so it sits in its
                 * own child field.
                 */
                @Node.Child PythonBufferAccessLibrary bufferLib_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node extend0_ensureCapacityNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode extend0_setLengthNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node extend0_setLengthNode__field2_;

                Extend0Data() {
                }

                /**
                 * Returns a lookup made inside this class, which gives the StateField and
                 * ReferenceField descriptors access to the private fields declared here.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Shared handle on extend0_state_0_; the subUpdater calls below take slices of it, and
             * those slices must not overlap.
             */
            private static final InlineSupport.StateField EXTEND0_EXTEND_NODE_EXTEND0_STATE_0_UPDATER = InlineSupport.StateField.create(Extend0Data.lookup_(), "extend0_state_0_");
            /**
             * Capacity helper state occupies offset 0, length 11, so it reads and writes bits 0
             * through 10 of extend0_state_0_.
             */
            private static final ArrayNodes.EnsureCapacityNode INLINED_EXTEND0_ENSURE_CAPACITY_NODE_ = ArrayNodesFactory.EnsureCapacityNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.EnsureCapacityNode.class, EXTEND0_EXTEND_NODE_EXTEND0_STATE_0_UPDATER.subUpdater(0, 11), InlineSupport.ReferenceField.create(Extend0Data.lookup_(), "extend0_ensureCapacityNode__field1_", Node.class)));
            /**
             * Length helper uses bits 11–15 and two reference fields, one typed as
             * SetNativeLenNode, matching the order in which the helper expects them.
             */
            private static final ArrayNodes.SetLengthNode INLINED_EXTEND0_SET_LENGTH_NODE_ = ArrayNodesFactory.SetLengthNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.SetLengthNode.class, EXTEND0_EXTEND_NODE_EXTEND0_STATE_0_UPDATER.subUpdater(11, 5), InlineSupport.ReferenceField.create(Extend0Data.lookup_(), "extend0_setLengthNode__field1_", SequenceStorageNodes.SetNativeLenNode.class), InlineSupport.ReferenceField.create(Extend0Data.lookup_(), "extend0_setLengthNode__field2_", Node.class)));
            /**
             * The raise helper needs a single state bit (16) and no child fields.
             */
            private static final PRaiseNode INLINED_EXTEND0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, EXTEND0_EXTEND_NODE_EXTEND0_STATE_0_UPDATER.subUpdater(16, 1)));

            /**
             * The sequence routine needs three int state words, because its value-store helper
             * alone takes 27 + 17 bits.
             */
            private static final InlineSupport.StateField EXTEND1_EXTEND_NODE_EXTEND1_STATE_0_UPDATER = InlineSupport.StateField.create(Extend1Data.lookup_(), "extend1_state_0_");
            private static final InlineSupport.StateField EXTEND1_EXTEND_NODE_EXTEND1_STATE_1_UPDATER = InlineSupport.StateField.create(Extend1Data.lookup_(), "extend1_state_1_");
            /**
             * Value-store helper spans bits 0–26 of state_0 and bits 0–16 of state_1, plus eight
             * reference fields; the field order must match what PutValueNodeGen.inline expects.
             */
            private static final ArrayNodes.PutValueNode INLINED_EXTEND1_PUT_VALUE_NODE_ = ArrayNodesFactory.PutValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.PutValueNode.class, EXTEND1_EXTEND_NODE_EXTEND1_STATE_0_UPDATER.subUpdater(0, 27), EXTEND1_EXTEND_NODE_EXTEND1_STATE_1_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(Extend1Data.lookup_(), "extend1_putValueNode__field2_", PythonBufferAccessLibrary.class), InlineSupport.ReferenceField.create(Extend1Data.lookup_(), "extend1_putValueNode__field3_", Node.class), InlineSupport.ReferenceField.create(Extend1Data.lookup_(), "extend1_putValueNode__field4_", Node.class), InlineSupport.ReferenceField.create(Extend1Data.lookup_(), "extend1_putValueNode__field5_", Node.class), InlineSupport.ReferenceField.create(Extend1Data.lookup_(), "extend1_putValueNode__field6_", Node.class), InlineSupport.ReferenceField.create(Extend1Data.lookup_(), "extend1_putValueNode__field7_", Node.class), InlineSupport.ReferenceField.create(Extend1Data.lookup_(), "extend1_putValueNode__field8_", PyObjectIsTrueNode.class), InlineSupport.ReferenceField.create(Extend1Data.lookup_(), "extend1_putValueNode__field9_", Node.class)));
            /**
             * Storage-lookup helper continues in state_1 at bits 17–24, right after the
             * value-store slice ends at bit 16.
             */
            private static final SequenceNodes.GetSequenceStorageNode INLINED_EXTEND1_GET_SEQUENCE_STORAGE_NODE_ = SequenceNodesFactory.GetSequenceStorageNodeGen.inline(InlineSupport.InlineTarget.create(SequenceNodes.GetSequenceStorageNode.class, EXTEND1_EXTEND_NODE_EXTEND1_STATE_1_UPDATER.subUpdater(17, 8), InlineSupport.ReferenceField.create(Extend1Data.lookup_(), "extend1_getSequenceStorageNode__field1_", Node.class)));
            private static final InlineSupport.StateField EXTEND1_EXTEND_NODE_EXTEND1_STATE_2_UPDATER = InlineSupport.StateField.create(Extend1Data.lookup_(), "extend1_state_2_");
            /**
             * Item-read helper starts a third word at bits 0–9, because state_0 is full (27 + 5 =
             * 32 bits) and state_1 has only a few bits left.
             */
            private static final SequenceStorageNodes.GetItemScalarNode INLINED_EXTEND1_GET_ITEM_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, EXTEND1_EXTEND_NODE_EXTEND1_STATE_2_UPDATER.subUpdater(0, 10), InlineSupport.ReferenceField.create(Extend1Data.lookup_(), "extend1_getItemNode__field1_", Node.class), InlineSupport.ReferenceField.create(Extend1Data.lookup_(), "extend1_getItemNode__field2_", Node.class)));
            /**
             * Capacity helper follows at bits 10–20 of state_2.
             */
            private static final ArrayNodes.EnsureCapacityNode INLINED_EXTEND1_ENSURE_CAPACITY_NODE_ = ArrayNodesFactory.EnsureCapacityNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.EnsureCapacityNode.class, EXTEND1_EXTEND_NODE_EXTEND1_STATE_2_UPDATER.subUpdater(10, 11), InlineSupport.ReferenceField.create(Extend1Data.lookup_(), "extend1_ensureCapacityNode__field1_", Node.class)));
            /**
             * Length helper fills bits 27–31 of state_0, so 27 + 5 uses all 32 bits of that word.
             */
            private static final ArrayNodes.SetLengthNode INLINED_EXTEND1_SET_LENGTH_NODE_ = ArrayNodesFactory.SetLengthNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.SetLengthNode.class, EXTEND1_EXTEND_NODE_EXTEND1_STATE_0_UPDATER.subUpdater(27, 5), InlineSupport.ReferenceField.create(Extend1Data.lookup_(), "extend1_setLengthNode__field1_", SequenceStorageNodes.SetNativeLenNode.class), InlineSupport.ReferenceField.create(Extend1Data.lookup_(), "extend1_setLengthNode__field2_", Node.class)));
            /**
             * Raise bit is bit 25 of state_1, just after the storage-lookup slice (17 + 8 = 25).
             */
            private static final PRaiseNode INLINED_EXTEND1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, EXTEND1_EXTEND_NODE_EXTEND1_STATE_1_UPDATER.subUpdater(25, 1)));

            /**
             * The generic-iterable routine uses four state words: state_0 holds iterator, next,
             * length and raise bits; state_1 finishes next; state_2 and state_3 hold the
             * value-store and capacity bits.
             */
            private static final InlineSupport.StateField EXTEND2_EXTEND_NODE_EXTEND2_STATE_0_UPDATER = InlineSupport.StateField.create(Extend2Data.lookup_(), "extend2_state_0_");
            /**
             * Getting an iterator takes 2 bits (0–1) of extend2_state_0_.
             */
            private static final PyObjectGetIter INLINED_EXTEND2_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, EXTEND2_EXTEND_NODE_EXTEND2_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_getIter__field1_", Node.class)));
            private static final InlineSupport.StateField EXTEND2_EXTEND_NODE_EXTEND2_STATE_1_UPDATER = InlineSupport.StateField.create(Extend2Data.lookup_(), "extend2_state_1_");
            /**
             * Next-item helper takes bits 2–25 of state_0 and bits 0–16 of state_1, plus ten
             * reference fields, one of which is typed Object.
             */
            private static final PyIterNextNode INLINED_EXTEND2_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class, EXTEND2_EXTEND_NODE_EXTEND2_STATE_0_UPDATER.subUpdater(2, 24), EXTEND2_EXTEND_NODE_EXTEND2_STATE_1_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_nextNode__field2_", Node.class), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_nextNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_nextNode__field4_", Object.class), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_nextNode__field5_", Node.class), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_nextNode__field6_", Node.class), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_nextNode__field7_", Node.class), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_nextNode__field8_", Node.class), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_nextNode__field9_", Node.class), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_nextNode__field10_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_nextNode__field11_", IsSubtypeNode.class)));
            private static final InlineSupport.StateField EXTEND2_EXTEND_NODE_EXTEND2_STATE_2_UPDATER = InlineSupport.StateField.create(Extend2Data.lookup_(), "extend2_state_2_");
            private static final InlineSupport.StateField EXTEND2_EXTEND_NODE_EXTEND2_STATE_3_UPDATER = InlineSupport.StateField.create(Extend2Data.lookup_(), "extend2_state_3_");
            /**
             * A second, independent value-store helper; it has the same layout as the sequence
             * routine's but lives in extend2 words 2 and 3, so the two routines never share state.
             */
            private static final ArrayNodes.PutValueNode INLINED_EXTEND2_PUT_VALUE_NODE_ = ArrayNodesFactory.PutValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.PutValueNode.class, EXTEND2_EXTEND_NODE_EXTEND2_STATE_2_UPDATER.subUpdater(0, 27), EXTEND2_EXTEND_NODE_EXTEND2_STATE_3_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_putValueNode__field2_", PythonBufferAccessLibrary.class), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_putValueNode__field3_", Node.class), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_putValueNode__field4_", Node.class), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_putValueNode__field5_", Node.class), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_putValueNode__field6_", Node.class), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_putValueNode__field7_", Node.class), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_putValueNode__field8_", PyObjectIsTrueNode.class), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_putValueNode__field9_", Node.class)));
            /**
             * Capacity bits 17–27 of state_3 sit after the value-store slice, which ends at bit
             * 16.
             */
            private static final ArrayNodes.EnsureCapacityNode INLINED_EXTEND2_ENSURE_CAPACITY_NODE_ = ArrayNodesFactory.EnsureCapacityNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.EnsureCapacityNode.class, EXTEND2_EXTEND_NODE_EXTEND2_STATE_3_UPDATER.subUpdater(17, 11), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_ensureCapacityNode__field1_", Node.class)));
            /**
             * Length bits 26–30 and raise bit 31 complete extend2_state_0_: 2 + 24 + 5 + 1 = 32
             * bits.
             */
            private static final ArrayNodes.SetLengthNode INLINED_EXTEND2_SET_LENGTH_NODE_ = ArrayNodesFactory.SetLengthNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.SetLengthNode.class, EXTEND2_EXTEND_NODE_EXTEND2_STATE_0_UPDATER.subUpdater(26, 5), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_setLengthNode__field1_", SequenceStorageNodes.SetNativeLenNode.class), InlineSupport.ReferenceField.create(Extend2Data.lookup_(), "extend2_setLengthNode__field2_", Node.class)));
            private static final PRaiseNode INLINED_EXTEND2_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, EXTEND2_EXTEND_NODE_EXTEND2_STATE_0_UPDATER.subUpdater(31, 1)));

            /**
             * Bit 0b1 enables same-format array, 0b10 sequence, 0b100 non-array iterable, and
             * 0b1000 mismatched-format error; zero means no routine has been chosen yet.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Each cache field is read into a local before use; a null value skips that routine
             * even if its bit is set.
             */
            @Node.Child private Extend0Data extend0_cache;
            @Node.Child private Extend1Data extend1_cache;
            @Node.Child private Extend2Data extend2_cache;

            private ExtendNodeGen() {
            }

            /**
             * Entry point for extend(self, iterable); the result is whatever the chosen extend or
             * error routine returns.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object iterableValue) {
                // Reads the field once into a local, so every bit test in this call sees the same
                // value.
                int state_0 = state_0_;
                // Every routine requires self to be a PArray; otherwise control falls through to
                // the slow path below.
                if (state_0 != 0 && selfValue instanceof PArray) {
                    PArray arg0Value_ = (PArray) selfValue;
                    // Example: with state_0 = 0b0101 and two arrays of equal format, this branch
                    // runs before the iterable branch is considered.
                    if ((state_0 & 0b1) != 0 && iterableValue instanceof PArray) {
                        PArray arg1Value_ = (PArray) iterableValue;
                        Extend0Data s0_ = extend0_cache;
                        if (s0_ != null) {
                            // The guard is checked again on each call, so two arrays of different
                            // formats skip this routine even when bit 0b1 is set.
                            if ((arg0Value_.getFormat() == arg1Value_.getFormat())) {
                                // The inlined helpers keep their state in s0_'s fields, so s0_
                                // itself must be passed as the inlining target; passing this would
                                // point them at the wrong object.
                                Node inliningTarget = s0_;
                                return ArrayBuiltins.ExtendNode.extend(arg0Value_, arg1Value_, inliningTarget, s0_.bufferLib_, INLINED_EXTEND0_ENSURE_CAPACITY_NODE_, INLINED_EXTEND0_SET_LENGTH_NODE_, INLINED_EXTEND0_RAISE_NODE_);
                            }
                        }
                    }
                    // The sequence routine reads items through the sequence's storage, using the
                    // storage-lookup and item-read helpers, rather than through an iterator.
                    if ((state_0 & 0b10) != 0 && iterableValue instanceof PSequence) {
                        PSequence arg1Value = (PSequence) iterableValue;
                        Extend1Data s1_ = extend1_cache;
                        if (s1_ != null) {
                            Node inliningTarget = s1_;
                            return ArrayBuiltins.ExtendNode.extend(frameValue, arg0Value_, arg1Value, inliningTarget, INLINED_EXTEND1_PUT_VALUE_NODE_, INLINED_EXTEND1_GET_SEQUENCE_STORAGE_NODE_, INLINED_EXTEND1_GET_ITEM_NODE_, INLINED_EXTEND1_ENSURE_CAPACITY_NODE_, INLINED_EXTEND1_SET_LENGTH_NODE_, INLINED_EXTEND1_RAISE_NODE_);
                        }
                    }
                    // Last extend routine; it accepts any argument except arrays, and reads items
                    // by calling the iterator's next until it is exhausted.
                    if ((state_0 & 0b100) != 0) {
                        Extend2Data s2_ = extend2_cache;
                        if (s2_ != null) {
                            // Arrays are excluded here, so an array argument that fails the format
                            // guard can only reach the error routine or the slow path.
                            if (!PGuards.isArray(iterableValue)) {
                                Node inliningTarget = s2_;
                                return ArrayBuiltins.ExtendNode.extend(frameValue, arg0Value_, iterableValue, inliningTarget, INLINED_EXTEND2_GET_ITER_, INLINED_EXTEND2_NEXT_NODE_, INLINED_EXTEND2_PUT_VALUE_NODE_, INLINED_EXTEND2_ENSURE_CAPACITY_NODE_, INLINED_EXTEND2_SET_LENGTH_NODE_, INLINED_EXTEND2_RAISE_NODE_);
                            }
                        }
                    }
                    // arrays of different formats cannot be combined
                    if ((state_0 & 0b1000) != 0 && iterableValue instanceof PArray) {
                        // Reached only when bit 0b1000 is set and the argument is an array, which
                        // covers arrays whose format differs from self's.
                        PArray arg1Value = (PArray) iterableValue;
                        if ((arg0Value_.getFormat() != arg1Value.getFormat())) {
                            // The error routine has no data node of its own, so the node itself
                            // serves as the inlining target.
                            Node inliningTarget = this;
                            return ArrayBuiltins.ExtendNode.error(arg0Value_, arg1Value, inliningTarget);
                        }
                    }
                }
                // Reached when no bit matches the current arguments; this invalidates compiled
                // code before the state bits and caches can change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Same arguments are passed on, so the slow path sees exactly what the fast checks
                // rejected.
                return executeAndSpecialize(frameValue, selfValue, iterableValue);
            }
        }
    }
}
