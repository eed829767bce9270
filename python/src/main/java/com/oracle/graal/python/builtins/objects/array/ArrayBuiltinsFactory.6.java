/*
 * Implements array subscripting (`arr[key]`) as a self-specializing node that the nested factory
 * creates. `MpSubscriptNodeFactory` is a stateless singleton whose only product is a fresh
 * `MpSubscriptNodeGen`. `execute` checks the activation bits in `state_0_` and routes a `PArray`
 * receiver to `doIndex` for any non-slice key, or to `doSlice` for a `PSlice` key. On any miss it
 * drops to the interpreter, and `executeAndSpecialize` sets the matching bit and runs the case;
 * for slices it first builds a `SliceData` holder. The inlined helper nodes keep their own state
 * in bit ranges of `state_0_`, `state_1_` and the holder's `slice_state_0_`, plus a few reference
 * fields.
 */
package com.oracle.graal.python.builtins.objects.array;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.slice.PSlice;
import com.oracle.graal.python.builtins.objects.slice.SliceNodes;
import com.oracle.graal.python.builtins.objects.slice.SliceNodesFactory;
import com.oracle.graal.python.lib.PyIndexCheckNode;
import com.oracle.graal.python.lib.PyIndexCheckNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedByteValueProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Generated node factories for the array builtins.
 */
@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {
    /**
     * Resolved once per class load; the slice path uses it to create a buffer-access library for
     * each new `SliceData` holder.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    @GeneratedBy(ArrayBuiltins.MpSubscriptNode.class)
    static final class MpSubscriptNodeFactory implements NodeFactory<ArrayBuiltins.MpSubscriptNode> {

        /**
         * Sole instance, handed out by `getInstance`; the private constructor prevents others.
         */
        private static final MpSubscriptNodeFactory MP_SUBSCRIPT_NODE_FACTORY_INSTANCE = new MpSubscriptNodeFactory();

        private MpSubscriptNodeFactory() {
        }

        @Override
        public Class<ArrayBuiltins.MpSubscriptNode> getNodeClass() {
            return ArrayBuiltins.MpSubscriptNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, one per `Object` operand that `execute` takes after the frame: the
            // receiver and the key.
            return List.of(Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            // One empty signature: the node is built with no constructor arguments, which is
            // exactly what `createNode` accepts.
            return List.of(List.of());
        }

        @Override
        public ArrayBuiltins.MpSubscriptNode createNode(Object... arguments) {
            // Only a zero-length argument array is valid; for example `createNode(x)` throws
            // `IllegalArgumentException` instead of ignoring `x`.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ArrayBuiltins.MpSubscriptNode> getInstance() {
            return MP_SUBSCRIPT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ArrayBuiltins.MpSubscriptNode create() {
            return new MpSubscriptNodeGen();
        }

        @GeneratedBy(ArrayBuiltins.MpSubscriptNode.class)
        static final class MpSubscriptNodeGen extends ArrayBuiltins.MpSubscriptNode {

            /**
             * Layout of `state_0_`: bit 0 marks `doIndex` active and bit 1 marks `doSlice` active.
             * Bits 2–8 (7 bits) belong to the index-check node, bit 9 to the raise node, bits
             * 10–14 to the number-as-size node and bits 15–16 to the negative-index profile, so 17
             * bits are in use. Overlapping these ranges would corrupt one helper's state with
             * another's.
             */
            private static final InlineSupport.StateField STATE_0_MpSubscriptNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyIndexCheckNode INLINED_INDEX_INDEX_CHECK_NODE_ = PyIndexCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIndexCheckNode.class, STATE_0_MpSubscriptNode_UPDATER.subUpdater(2, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "index_indexCheckNode__field1_", Node.class)));
            private static final PRaiseNode INLINED_INDEX_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_MpSubscriptNode_UPDATER.subUpdater(9, 1)));
            private static final PyNumberAsSizeNode INLINED_INDEX_NUMBER_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, STATE_0_MpSubscriptNode_UPDATER.subUpdater(10, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "index_numberAsSizeNode__field1_", Node.class)));
            private static final InlinedConditionProfile INLINED_INDEX_NEGATIVE_INDEX_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_MpSubscriptNode_UPDATER.subUpdater(15, 2)));
            /**
             * `state_1_` is a separate word because the value-reading node alone needs bits 0–15,
             * more than fit next to the 17 bits already used in `state_0_`.
             */
            private static final InlineSupport.StateField STATE_1_MpSubscriptNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final ArrayNodes.GetValueNode INLINED_INDEX_GET_VALUE_NODE_ = ArrayNodesFactory.GetValueNodeGen.inline(InlineSupport.InlineTarget.create(ArrayNodes.GetValueNode.class, STATE_1_MpSubscriptNode_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "index_getValueNode__field1_", PythonBufferAccessLibrary.class), InlineSupport.ReferenceField
                            .create(MethodHandles.lookup(), "index_getValueNode__field2_", Node.class)));
            /**
             * Layout of the holder's `slice_state_0_`: item-shift profile in bits 0–1, simple-step
             * profile in 2–3, slice unpacking in 4–22 and index adjustment in bit 23. These live
             * on `SliceData`, so they only exist once a slice key has been seen.
             */
            private static final InlineSupport.StateField SLICE_MP_SUBSCRIPT_NODE_SLICE_STATE_0_UPDATER = InlineSupport.StateField.create(MpSubscriptNodeGen.SliceData.lookup_(), "slice_state_0_");
            private static final InlinedByteValueProfile INLINED_SLICE_ITEM_SHIFT_PROFILE_ = InlinedByteValueProfile.inline(InlineSupport.InlineTarget.create(InlinedByteValueProfile.class, SLICE_MP_SUBSCRIPT_NODE_SLICE_STATE_0_UPDATER.subUpdater(0, 2), InlineSupport.ByteField.create(MpSubscriptNodeGen.SliceData.lookup_(), "slice_itemShiftProfile__field1_")));
            private static final InlinedConditionProfile INLINED_SLICE_SIMPLE_STEP_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, SLICE_MP_SUBSCRIPT_NODE_SLICE_STATE_0_UPDATER.subUpdater(2, 2)));
            private static final SliceNodes.SliceUnpack INLINED_SLICE_SLICE_UNPACK_ = SliceNodesFactory.SliceUnpackNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.SliceUnpack.class, SLICE_MP_SUBSCRIPT_NODE_SLICE_STATE_0_UPDATER.subUpdater(4, 19), InlineSupport.ReferenceField.create(MpSubscriptNodeGen.SliceData.lookup_(), "slice_sliceUnpack__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MpSubscriptNodeGen.SliceData.lookup_(), "slice_sliceUnpack__field2_", Node.class)));
            private static final SliceNodes.AdjustIndices INLINED_SLICE_ADJUST_INDICES_ = SliceNodesFactory.AdjustIndicesNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.AdjustIndices.class, SLICE_MP_SUBSCRIPT_NODE_SLICE_STATE_0_UPDATER.subUpdater(23, 1)));

            /**
             * Marked compilation-final, so compiled code treats these bits as constants; every
             * change goes through `executeAndSpecialize` after invalidation.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node index_indexCheckNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node index_numberAsSizeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary index_getValueNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node index_getValueNode__field2_;
            /**
             * Stays null until the first slice subscript; it is set once in `executeAndSpecialize`
             * and read without locking in `execute`.
             */
            @Node.Child private SliceData slice_cache;

            private MpSubscriptNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Read into a local once so that both activation checks below test the same
                // snapshot of the bits.
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0 /* is-active doIndex || doSlice */) {
                    if (arg0Value instanceof PArray) {
                        PArray arg0Value_ = (PArray) arg0Value;
                        if ((state_0 & 0b1) != 0 /* is-active doIndex */) {
                            // Any key that is not a slice goes to `doIndex`, which gets this
                            // node's inlined index-check, raise, size-conversion, negative-index
                            // and value-reading helpers to interpret and read it.
                            if (!PGuards.isPSlice(arg1Value)) {
                                Node inliningTarget__ = this;
                                return ArrayBuiltins.MpSubscriptNode.doIndex(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_INDEX_INDEX_CHECK_NODE_, INLINED_INDEX_RAISE_NODE_, INLINED_INDEX_NUMBER_AS_SIZE_NODE_, INLINED_INDEX_NEGATIVE_INDEX_PROFILE_, INLINED_INDEX_GET_VALUE_NODE_);
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active doSlice */) {
                            if (arg1Value instanceof PSlice) {
                                PSlice arg1Value_ = (PSlice) arg1Value;
                                SliceData s1_ = this.slice_cache;
                                // Publication order puts the holder in `slice_cache` before the
                                // `doSlice` bit is set, yet a null holder still falls through to
                                // respecialization rather than dereferencing it.
                                if (s1_ != null) {
                                    Node inliningTarget__1 = s1_;
                                    // The language is looked up from the holder node, which is
                                    // also the inlining target whose fields back the slice
                                    // profiles.
                                    PythonLanguage language__ = PythonLanguage.get(s1_);
                                    return ArrayBuiltins.MpSubscriptNode.doSlice(arg0Value_, arg1Value_, inliningTarget__1, s1_.bufferLib_, INLINED_SLICE_ITEM_SHIFT_PROFILE_, INLINED_SLICE_SIMPLE_STEP_PROFILE_, INLINED_SLICE_SLICE_UNPACK_, INLINED_SLICE_ADJUST_INDICES_, language__);
                                }
                            }
                        }
                    }
                }
                // Reached for a non-`PArray` receiver, for an inactive key kind, or with no bits
                // set; compiled code is discarded so the new state can be folded into the next
                // compilation.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PArray) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    // `doIndex` uses this node as its inlining target because its helpers' state
                    // lives in fields of this node; the slice case uses the holder instead.
                    Node inliningTarget__ = null;
                    if (!PGuards.isPSlice(arg1Value)) {
                        inliningTarget__ = this;
                        // The bit is stored before the call, so it stays active even if `doIndex`
                        // raises for a bad key.
                        state_0 = state_0 | 0b1 /* add-active doIndex */;
                        state_0_ = state_0;
                        return ArrayBuiltins.MpSubscriptNode.doIndex(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_INDEX_INDEX_CHECK_NODE_, INLINED_INDEX_RAISE_NODE_, INLINED_INDEX_NUMBER_AS_SIZE_NODE_, INLINED_INDEX_NEGATIVE_INDEX_PROFILE_, INLINED_INDEX_GET_VALUE_NODE_);
                    }
                    PythonLanguage language__ = null;
                    Node inliningTarget__1 = null;
                    if (arg1Value instanceof PSlice) {
                        PSlice arg1Value_ = (PSlice) arg1Value;
                        // A new holder is created whenever the slice path is specialized here;
                        // `insert` adopts it as a child so it joins the node tree.
                        SliceData s1_ = this.insert((new SliceData()));
                        inliningTarget__1 = s1_;
                        // A dispatched library with limit 2 caches up to two distinct receiver
                        // kinds before handling further ones generically.
                        PythonBufferAccessLibrary bufferLib__ = s1_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(2)));
                        Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.bufferLib_ = bufferLib__;
                        language__ = PythonLanguage.get(s1_);
                        // Ensures the holder's fields, including `bufferLib_`, are written before
                        // `slice_cache` makes the holder visible, so a racing reader in `execute`
                        // never sees a holder with a null library.
                        VarHandle.storeStoreFence();
                        this.slice_cache = s1_;
                        // The activation bit is set only after the holder is published, matching
                        // the null check in `execute`.
                        state_0 = state_0 | 0b10 /* add-active doSlice */;
                        state_0_ = state_0;
                        return ArrayBuiltins.MpSubscriptNode.doSlice(arg0Value_, arg1Value_, inliningTarget__1, bufferLib__, INLINED_SLICE_ITEM_SHIFT_PROFILE_, INLINED_SLICE_SIMPLE_STEP_PROFILE_, INLINED_SLICE_SLICE_UNPACK_, INLINED_SLICE_ADJUST_INDICES_, language__);
                    }
                }
                // Thrown when the receiver is not a `PArray`, or when a key passes neither the
                // non-slice guard nor the `PSlice` test; the operands are attached for the error
                // report.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

            @GeneratedBy(ArrayBuiltins.MpSubscriptNode.class)
            @DenyReplace
            private static final class SliceData extends Node implements DSLSupport.SpecializationDataNode {

                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int slice_state_0_;
                /**
                 * Set once in `executeAndSpecialize` before the holder is published, and passed to
                 * `doSlice` for buffer access.
                 */
                @Node.Child PythonBufferAccessLibrary bufferLib_;
                /**
                 * Backing store for the item-shift value profile, whose two-bit state lives in
                 * `slice_state_0_`.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private byte slice_itemShiftProfile__field1_;
                /**
                 * Reference fields that the inlined slice-unpacking node uses for its own child
                 * nodes.
                 */
                @Node.Child @InlineSupport.UnsafeAccessedField private Node slice_sliceUnpack__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node slice_sliceUnpack__field2_;

                SliceData() {
                }

                /**
                 * Gives the static updaters above access to this class's private fields, which the
                 * outer class's lookup cannot reach.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }
}
