/*
 * Dispatches writes and deletes on a PArray subscript to one of three
 * ArrayBuiltins.SetSubscriptNode specializations: an integer-style index with a value, an
 * integer-style index with no value (a delete), and a slice index. executeVoid is the fast path:
 * it reads the state word, finds the first active specialization whose guards still hold, and
 * calls it with its cached data node. When none applies, it drops to the interpreter, invalidates
 * compiled code and calls executeAndSpecialize. That method builds the matching data node,
 * publishes it, sets the state bit and runs the specialization. The two integer-index paths share
 * one NormalizeIndexWithBoundsCheckNode.
 */
package com.oracle.graal.python.builtins.objects.array;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.IndexNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.slice.PSlice;
import com.oracle.graal.python.builtins.objects.slice.SliceNodes;
import com.oracle.graal.python.builtins.objects.slice.SliceNodesFactory;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedByteValueProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(ArrayBuiltins.SetSubscriptNode.class)
    static final class SetSubscriptNodeFactory implements NodeFactory<ArrayBuiltins.SetSubscriptNode> {
        @GeneratedBy(ArrayBuiltins.SetSubscriptNode.class)
        static final class SetSubscriptNodeGen extends ArrayBuiltins.SetSubscriptNode {
            /**
             * The three updaters reach the int state fields of Setitem1Data by name through its
             * private lookup; the inlined slice-path profiles and nodes below each own a bit range
             * of one of these ints.
             */
            private static final InlineSupport.StateField SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_0_UPDATER = InlineSupport.StateField.create(Setitem1Data.lookup_(), "setitem1_state_0_");
            private static final InlineSupport.StateField SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_1_UPDATER = InlineSupport.StateField.create(Setitem1Data.lookup_(), "setitem1_state_1_");
            private static final InlineSupport.StateField SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_2_UPDATER = InlineSupport.StateField.create(Setitem1Data.lookup_(), "setitem1_state_2_");
            /**
             * subUpdater(7, 1) gives this profile bit 7 of setitem1_state_0_; the next profile
             * takes bit 8, so the ranges never overlap.
             */
            private static final InlinedBranchProfile INLINED_SETITEM1_COPY_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_0_UPDATER.subUpdater(7, 1)));
            private static final InlinedBranchProfile INLINED_SETITEM1_WRONG_LENGTH_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_0_UPDATER.subUpdater(8, 1)));
            /**
             * A condition profile needs two bits, so it takes bits 9 and 10, and the following
             * profile starts at bit 11.
             */
            private static final InlinedConditionProfile INLINED_SETITEM1_GROW_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_0_UPDATER.subUpdater(9, 2)));
            private static final InlinedBranchProfile INLINED_SETITEM1_STEP_ASSIGN_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_0_UPDATER.subUpdater(11, 1)));
            /**
             * Uses bits 12 and 13 of setitem1_state_0_ for its profile state and keeps the
             * profiled byte in a separate byte field of Setitem1Data.
             */
            private static final InlinedByteValueProfile INLINED_SETITEM1_ITEM_SHIFT_PROFILE_ = InlinedByteValueProfile.inline(InlineSupport.InlineTarget.create(InlinedByteValueProfile.class, SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_0_UPDATER.subUpdater(12, 2), InlineSupport.ByteField.create(Setitem1Data.lookup_(), "setitem1_itemShiftProfile__field1_")));
            /**
             * Fills bits 0 to 18 of setitem1_state_1_ and keeps two node references in
             * Setitem1Data fields.
             */
            private static final SliceNodes.SliceUnpack INLINED_SETITEM1_SLICE_UNPACK_ = SliceNodesFactory.SliceUnpackNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.SliceUnpack.class, SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_1_UPDATER.subUpdater(0, 19), InlineSupport.ReferenceField.create(Setitem1Data.lookup_(), "setitem1_sliceUnpack__field1_", Node.class), InlineSupport.ReferenceField.create(Setitem1Data.lookup_(), "setitem1_sliceUnpack__field2_", Node.class)));
            /**
             * A single state bit, bit 20 of setitem1_state_0_, is enough for this inlined node.
             */
            private static final SliceNodes.AdjustIndices INLINED_SETITEM1_ADJUST_INDICES_ = SliceNodesFactory.AdjustIndicesNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.AdjustIndices.class, SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_0_UPDATER.subUpdater(20, 1)));
            /**
             * Takes the next 12 bits of setitem1_state_1_ (bits 19 to 30, just after SliceUnpack's
             * 19) plus five reference fields.
             */
            private static final ArrayNodes.DeleteArraySliceNode INLINED_SETITEM1_DELETE_SLICE_NODE_ = ArrayNodesFactory.DeleteArraySliceNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.DeleteArraySliceNode.class, SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_1_UPDATER.subUpdater(19, 12), InlineSupport.ReferenceField.create(Setitem1Data.lookup_(), "setitem1_deleteSliceNode__field1_", SequenceStorageNodes.SetNativeLenNode.class), InlineSupport.ReferenceField.create(Setitem1Data.lookup_(), "setitem1_deleteSliceNode__field2_", Node.class), InlineSupport.ReferenceField.create(Setitem1Data.lookup_(), "setitem1_deleteSliceNode__field3_", Object.class), InlineSupport.ReferenceField.create(Setitem1Data.lookup_(), "setitem1_deleteSliceNode__field4_", Node.class), InlineSupport.ReferenceField.create(Setitem1Data.lookup_(), "setitem1_deleteSliceNode__field5_", Node.class)));
            /**
             * Takes bits 0 to 18 of the third state int, because the first two have no free range
             * of that size.
             */
            private static final ArrayNodes.ShiftNode INLINED_SETITEM1_SHIFT_NODE_ = ArrayNodesFactory.ShiftNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.ShiftNode.class, SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_2_UPDATER.subUpdater(0, 19), InlineSupport.ReferenceField.create(Setitem1Data.lookup_(), "setitem1_shiftNode__field1_", Node.class), InlineSupport.ReferenceField.create(Setitem1Data.lookup_(), "setitem1_shiftNode__field2_", SequenceStorageNodes.SetNativeLenNode.class), InlineSupport.ReferenceField.create(Setitem1Data.lookup_(), "setitem1_shiftNode__field3_", Node.class), InlineSupport.ReferenceField.create(Setitem1Data.lookup_(), "setitem1_shiftNode__field4_", Object.class), InlineSupport.ReferenceField.create(Setitem1Data.lookup_(), "setitem1_shiftNode__field5_", Node.class)));
            /**
             * Bits 14 to 18 of setitem1_state_0_, directly after the two-bit item-shift profile at
             * 12 and 13.
             */
            private static final ArrayNodes.SetLengthNode INLINED_SETITEM1_SET_LENGTH_NODE_ = ArrayNodesFactory.SetLengthNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.SetLengthNode.class, SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_0_UPDATER.subUpdater(14, 5), InlineSupport.ReferenceField.create(Setitem1Data.lookup_(), "setitem1_setLengthNode__field1_", SequenceStorageNodes.SetNativeLenNode.class), InlineSupport.ReferenceField.create(Setitem1Data.lookup_(), "setitem1_setLengthNode__field2_", Node.class)));
            /**
             * Bit 19 sits between SetLengthNode's range ending at 18 and AdjustIndices at bit 20.
             */
            private static final PRaiseNode INLINED_SETITEM1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_0_UPDATER.subUpdater(19, 1)));

            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * One shared index normalizer for both integer-index specializations. It is null until
             * whichever of them specializes first creates it.
             */
            @Node.Child private IndexNodes.NormalizeIndexWithBoundsCheckNode normalizeIndexNode;
            /**
             * Each cache is null until its specialization is first taken. The fast path tests for
             * null as well as the state bit.
             */
            @Node.Child private Setitem0Data setitem0_cache;
            @Node.Child private DelitemData delitem_cache;
            @Node.Child private Setitem1Data setitem1_cache;

            /**
             * Instances are only built inside this factory.
             */
            private SetSubscriptNodeGen() {
            }

            /**
             * The fast path tries the specializations in a fixed order: integer set, integer
             * delete, slice set. A specialization is used only when its state bit is set, its
             * cache is present and its guards hold for the current arguments.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public void executeVoid(VirtualFrame frameValue, Object selfValue, Object indexValue, Object valueValue) {
                // The state is read once into a local so every check below sees one consistent
                // value.
                int state_0 = state_0_;
                // A zero state means nothing has specialized yet, so the call goes straight to
                // specialization. Every specialization also requires self to be a PArray.
                if (state_0 != 0 /* is-active executeVoid(Object, Object, Object, Object) */ && selfValue instanceof PArray selfValue_) {
                    // One test on the low two bits skips both integer-index branches when neither
                    // is active.
                    if ((state_0 & 0b11) != 0 /* is-active setitem(VirtualFrame, PArray, Object, Object, Node, PyNumberIndexNode, NormalizeIndexWithBoundsCheckNode, PutValueNode) || delitem(VirtualFrame, PArray, Object, Object, Node, PyNumberIndexNode, NormalizeIndexWithBoundsCheckNode, DeleteArraySliceNode, PRaiseNode) */) {
                        if ((state_0 & 0b1) != 0 /* is-active setitem(VirtualFrame, PArray, Object, Object, Node, PyNumberIndexNode, NormalizeIndexWithBoundsCheckNode, PutValueNode) */) {
                            Setitem0Data s0_ = this.setitem0_cache;
                            if (s0_ != null) {
                                IndexNodes.NormalizeIndexWithBoundsCheckNode normalizeIndexNode_ = this.normalizeIndexNode;
                                // The guards are checked again on each call, because the state bit
                                // only records that this case was seen once. A NoValue value
                                // selects deletion rather than assignment.
                                if (normalizeIndexNode_ != null && !(PGuards.isPSlice(indexValue)) && !(PGuards.isNoValue(valueValue))) {
                                    // The data node is the inlining target that holds the state
                                    // and child fields the inlined nodes read.
                                    Node inliningTarget__ = s0_;
                                    ArrayBuiltins.SetSubscriptNode.setitem(frameValue, selfValue_, indexValue, valueValue, inliningTarget__, INLINED_SETITEM0_INDEX_NODE_, normalizeIndexNode_, INLINED_SETITEM0_PUT_VALUE_NODE_);
                                    return;
                                }
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active delitem(VirtualFrame, PArray, Object, Object, Node, PyNumberIndexNode, NormalizeIndexWithBoundsCheckNode, DeleteArraySliceNode, PRaiseNode) */) {
                            DelitemData s1_ = this.delitem_cache;
                            if (s1_ != null) {
                                IndexNodes.NormalizeIndexWithBoundsCheckNode normalizeIndexNode_1 = this.normalizeIndexNode;
                                if (normalizeIndexNode_1 != null && !(PGuards.isPSlice(indexValue)) && PGuards.isNoValue(valueValue)) {
                                    Node inliningTarget__1 = s1_;
                                    ArrayBuiltins.SetSubscriptNode.delitem(frameValue, selfValue_, indexValue, valueValue, inliningTarget__1, INLINED_DELITEM_INDEX_NODE_, normalizeIndexNode_1, INLINED_DELITEM_DELETE_SLICE_NODE_, INLINED_DELITEM_RAISE_NODE_);
                                    return;
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active setitem(PArray, PSlice, Object, Node, PythonBufferAccessLibrary, InlinedBranchProfile, InlinedBranchProfile, InlinedBranchProfile, InlinedBranchProfile, InlinedBranchProfile, InlinedBranchProfile, InlinedBranchProfile, InlinedBranchProfile, InlinedBranchProfile, InlinedConditionProfile, InlinedBranchProfile, InlinedByteValueProfile, SliceUnpack, AdjustIndices, DeleteArraySliceNode, ShiftNode, SetLengthNode, PRaiseNode) */) {
                        if (indexValue instanceof PSlice indexValue_) {
                            Setitem1Data s2_ = this.setitem1_cache;
                            if (s2_ != null) {
                                Node inliningTarget__2 = s2_;
                                // Each inlined profile and node is a static singleton; its
                                // per-node state lives in s2_, which is passed as the inlining
                                // target.
                                ArrayBuiltins.SetSubscriptNode.setitem(selfValue_, indexValue_, valueValue, inliningTarget__2, s2_.bufferLib_, INLINED_SETITEM1_HAS_OTHER_PROFILE_, INLINED_SETITEM1_IS_DEL_ITEM_PROFILE_, INLINED_SETITEM1_OTHER_TYPE_ERROR_PROFILE_, INLINED_SETITEM1_SAME_ARRAY_PROFILE_, INLINED_SETITEM1_SIMPLE_STEP_PROFILE_, INLINED_SETITEM1_COMPLEX_DELETE_PROFILE_, INLINED_SETITEM1_DIFFERENT_LENGTH_PROFILE_, INLINED_SETITEM1_COPY_PROFILE_, INLINED_SETITEM1_WRONG_LENGTH_PROFILE_, INLINED_SETITEM1_GROW_PROFILE_, INLINED_SETITEM1_STEP_ASSIGN_PROFILE_, INLINED_SETITEM1_ITEM_SHIFT_PROFILE_, INLINED_SETITEM1_SLICE_UNPACK_, INLINED_SETITEM1_ADJUST_INDICES_, INLINED_SETITEM1_DELETE_SLICE_NODE_, INLINED_SETITEM1_SHIFT_NODE_, INLINED_SETITEM1_SET_LENGTH_NODE_, INLINED_SETITEM1_RAISE_NODE_);
                                return;
                            }
                        }
                    }
                }
                // Reached on the first call, on a new combination of arguments, or on a non-PArray
                // self. Compiled code assumed the old state, so it is invalidated before the state
                // changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, selfValue, indexValue, valueValue);
            }

            /**
             * The guards are tested in the same order as the fast path, and the first match is
             * specialized. Because the integer-index case is split on whether the value is
             * NoValue, it covers every non-slice index, so for a PArray one branch nearly always
             * matches.
             */
            private void executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object indexValue, Object valueValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PArray selfValue_) {
                    // This stays null unless the branch below creates the data node.
                    Node inliningTarget__ = null;
                    if (!(PGuards.isPSlice(indexValue)) && !(PGuards.isNoValue(valueValue))) {
                        // insert adopts the new data node as a child, so the inlined state it
                        // carries is part of this node's tree.
                        Setitem0Data s0_ = super.insert(new Setitem0Data());
                        inliningTarget__ = s0_;
                        IndexNodes.NormalizeIndexWithBoundsCheckNode normalizeIndexNode_shared = this.normalizeIndexNode;
                        IndexNodes.NormalizeIndexWithBoundsCheckNode normalizeIndexNode_;
                        if (normalizeIndexNode_shared != null) {
                            normalizeIndexNode_ = normalizeIndexNode_shared;
                        } else {
                            normalizeIndexNode_ = s0_.insert(IndexNodes.NormalizeIndexWithBoundsCheckNode.create());
                            // A null result is rejected, since null in the shared field means "not
                            // yet created" and would make the next call build another normalizer.
                            if (normalizeIndexNode_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Only the first specialization to get here stores the normalizer, so both
                        // integer paths go on using one instance.
                        if (this.normalizeIndexNode == null) {
                            this.normalizeIndexNode = normalizeIndexNode_;
                        }
                        // The fence makes the data node's initialized fields visible before the
                        // cache reference, so a thread that sees the cache never sees it half
                        // built.
                        VarHandle.storeStoreFence();
                        // The cache is published before the state bit. A reader that sees the bit
                        // therefore finds the cache set, and the fast path's null check covers the
                        // reverse order.
                        this.setitem0_cache = s0_;
                        state_0 = state_0 | 0b1 /* add-active setitem(VirtualFrame, PArray, Object, Object, Node, PyNumberIndexNode, NormalizeIndexWithBoundsCheckNode, PutValueNode) */;
                        state_0_ = state_0;
                        ArrayBuiltins.SetSubscriptNode.setitem(frameValue, selfValue_, indexValue, valueValue, inliningTarget__, INLINED_SETITEM0_INDEX_NODE_, normalizeIndexNode_, INLINED_SETITEM0_PUT_VALUE_NODE_);
                        return;
                    }
                    Node inliningTarget__1 = null;
                    // Mirrors the assignment branch above but is taken when the value is NoValue,
                    // which requests a delete. It reuses or creates the same shared normalizer.
                    if (!(PGuards.isPSlice(indexValue)) && PGuards.isNoValue(valueValue)) {
                        DelitemData s1_ = super.insert(new DelitemData());
                        inliningTarget__1 = s1_;
                        IndexNodes.NormalizeIndexWithBoundsCheckNode normalizeIndexNode_1_shared = this.normalizeIndexNode;
                        IndexNodes.NormalizeIndexWithBoundsCheckNode normalizeIndexNode_1;
                        if (normalizeIndexNode_1_shared != null) {
                            normalizeIndexNode_1 = normalizeIndexNode_1_shared;
                        } else {
                            normalizeIndexNode_1 = s1_.insert(IndexNodes.NormalizeIndexWithBoundsCheckNode.create());
                            if (normalizeIndexNode_1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.normalizeIndexNode == null) {
                            this.normalizeIndexNode = normalizeIndexNode_1;
                        }
                        VarHandle.storeStoreFence();
                        this.delitem_cache = s1_;
                        state_0 = state_0 | 0b10 /* add-active delitem(VirtualFrame, PArray, Object, Object, Node, PyNumberIndexNode, NormalizeIndexWithBoundsCheckNode, DeleteArraySliceNode, PRaiseNode) */;
                        state_0_ = state_0;
                        ArrayBuiltins.SetSubscriptNode.delitem(frameValue, selfValue_, indexValue, valueValue, inliningTarget__1, INLINED_DELITEM_INDEX_NODE_, normalizeIndexNode_1, INLINED_DELITEM_DELETE_SLICE_NODE_, INLINED_DELITEM_RAISE_NODE_);
                        return;
                    }
                    Node inliningTarget__2 = null;
                    // Unlike the integer branches, this one has no shared child. Its only cached
                    // value is the buffer library stored inside the data node.
                    if (indexValue instanceof PSlice indexValue_) {
                        Setitem1Data s2_ = super.insert(new Setitem1Data());
                        inliningTarget__2 = s2_;
                        // A dispatched library that caches up to 2 receiver types before it goes
                        // generic.
                        PythonBufferAccessLibrary bufferLib__ = s2_.insert(ArrayBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2));
                        // The buffer library cache may not hold null, because the specialization
                        // reads it unconditionally from s2_.bufferLib_.
                        Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s2_.bufferLib_ = bufferLib__;
                        // The same publish order is used here: the library field is stored, then
                        // the fence, then the cache, then the state bit.
                        VarHandle.storeStoreFence();
                        this.setitem1_cache = s2_;
                        state_0 = state_0 | 0b100 /* add-active setitem(PArray, PSlice, Object, Node, PythonBufferAccessLibrary, InlinedBranchProfile, InlinedBranchProfile, InlinedBranchProfile, InlinedBranchProfile, InlinedBranchProfile, InlinedBranchProfile, InlinedBranchProfile, InlinedBranchProfile, InlinedBranchProfile, InlinedConditionProfile, InlinedBranchProfile, InlinedByteValueProfile, SliceUnpack, AdjustIndices, DeleteArraySliceNode, ShiftNode, SetLengthNode, PRaiseNode) */;
                        state_0_ = state_0;
                        ArrayBuiltins.SetSubscriptNode.setitem(selfValue_, indexValue_, valueValue, inliningTarget__2, bufferLib__, INLINED_SETITEM1_HAS_OTHER_PROFILE_, INLINED_SETITEM1_IS_DEL_ITEM_PROFILE_, INLINED_SETITEM1_OTHER_TYPE_ERROR_PROFILE_, INLINED_SETITEM1_SAME_ARRAY_PROFILE_, INLINED_SETITEM1_SIMPLE_STEP_PROFILE_, INLINED_SETITEM1_COMPLEX_DELETE_PROFILE_, INLINED_SETITEM1_DIFFERENT_LENGTH_PROFILE_, INLINED_SETITEM1_COPY_PROFILE_, INLINED_SETITEM1_WRONG_LENGTH_PROFILE_, INLINED_SETITEM1_GROW_PROFILE_, INLINED_SETITEM1_STEP_ASSIGN_PROFILE_, INLINED_SETITEM1_ITEM_SHIFT_PROFILE_, INLINED_SETITEM1_SLICE_UNPACK_, INLINED_SETITEM1_ADJUST_INDICES_, INLINED_SETITEM1_DELETE_SLICE_NODE_, INLINED_SETITEM1_SHIFT_NODE_, INLINED_SETITEM1_SET_LENGTH_NODE_, INLINED_SETITEM1_RAISE_NODE_);
                        return;
                    }
                }
                // Reached when no branch accepted the arguments, for example when self is not a
                // PArray.
                throw new UnsupportedSpecializationException(this, null, selfValue, indexValue, valueValue);
            }

            @GeneratedBy(ArrayBuiltins.SetSubscriptNode.class)
            @DenyReplace
            private static final class Setitem0Data extends Node implements DSLSupport.SpecializationDataNode {
                /**
                 * Two int words hold the bit-packed state of the inlined index and put-value
                 * nodes.
                 */
                @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int setitem0_state_0_;
                @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int setitem0_state_1_;
                /**
                 * These fields are written through InlineSupport field handles rather than plain
                 * Java code, so their names must match the strings given to the handles.
                 */
                @InlineSupport.UnsafeAccessedField @Node.Child private Node setitem0_indexNode__field1_;
                @InlineSupport.UnsafeAccessedField @Node.Child private PythonBufferAccessLibrary setitem0_putValueNode__field2_;
                @InlineSupport.UnsafeAccessedField @Node.Child private Node setitem0_putValueNode__field3_;
                @InlineSupport.UnsafeAccessedField @Node.Child private Node setitem0_putValueNode__field4_;
                @InlineSupport.UnsafeAccessedField @Node.Child private Node setitem0_putValueNode__field5_;
                @InlineSupport.UnsafeAccessedField @Node.Child private Node setitem0_putValueNode__field6_;
                @InlineSupport.UnsafeAccessedField @Node.Child private Node setitem0_putValueNode__field7_;
                @InlineSupport.UnsafeAccessedField @Node.Child private PyObjectIsTrueNode setitem0_putValueNode__field8_;
                @InlineSupport.UnsafeAccessedField @Node.Child private Node setitem0_putValueNode__field9_;

                Setitem0Data() {
                }

                /**
                 * Gives InlineSupport private access to this class's fields, which the inlined
                 * nodes need to create their state and reference field handles.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }
}
