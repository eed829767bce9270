/*
 * Provides Truffle node factories for two array item-assignment builtins, each exposed as one
 * shared factory instance that builds nodes from an empty argument list. The SetItemNode
 * implementation picks a path from a bitmask in state_0_. Bit 0 routes a PArray with a real value
 * to setitem. Bit 1 routes a PArray with the no-value marker to delitem, through a DelitemData
 * node inserted on first use; any call the active bits do not cover drops to executeAndSpecialize,
 * which sets the matching bit and runs the case or throws. Helper nodes are inlined: their state
 * lives in bit ranges of the owner's int fields and their children in named reference fields.
 */
package com.oracle.graal.python.builtins.objects.array;
import com.oracle.graal.python.builtins.objects.array.ArrayBuiltins.SetItemNode;
import com.oracle.graal.python.builtins.objects.array.ArrayBuiltins.SetSubscriptNode;
import com.oracle.graal.python.builtins.objects.array.ArrayNodes.DeleteArraySliceNode;
import com.oracle.graal.python.builtins.objects.array.ArrayNodes.PutValueNode;
import com.oracle.graal.python.builtins.objects.array.ArrayNodesFactory.DeleteArraySliceNodeGen;
import com.oracle.graal.python.builtins.objects.array.ArrayNodesFactory.PutValueNodeGen;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.lib.PyNumberIndexNode;
import com.oracle.graal.python.lib.PyNumberIndexNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Groups the nested node factories and holds no state of its own.
 */
@GeneratedBy(ArrayBuiltins.class)
public final class ArrayBuiltinsFactory {

    /**
     * Stateless factory reached through getInstance; each node it creates starts with every state
     * bit clear and no DelitemData.
     */
    @GeneratedBy(ArrayBuiltins.SetItemNode.class)
    static final class SetItemNodeFactory implements NodeFactory<SetItemNode> {

        /**
         * The single shared instance; the private constructor below prevents any other.
         */
        private static final SetItemNodeFactory SET_ITEM_NODE_FACTORY_INSTANCE = new SetItemNodeFactory();

        private SetItemNodeFactory() {
        }

        @Override
        public Class<SetItemNode> getNodeClass() {
            return SetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, one for each operand executeIntKey receives: the target, the key
            // and the value.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single signature that is an empty list, meaning creation takes no arguments.
            return List.of(List.of());
        }

        @Override
        public SetItemNode createNode(Object... arguments) {
            // Only an empty argument array is accepted: createNode() returns a fresh node, while
            // createNode(x) with any argument throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SetItemNode> getInstance() {
            return SET_ITEM_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault tells the Truffle DSL this never returns null, so caches that store the
         * result can skip the default-value check.
         */
        @NeverDefault
        public static SetItemNode create() {
            return new SetItemNodeGen();
        }

        @GeneratedBy(ArrayBuiltins.SetItemNode.class)
        static final class SetItemNodeGen extends SetItemNode {

            /**
             * Updater over state_0_: bits 0 and 1 mark active specializations, bits 2 to 28 belong
             * to the inlined PutValueNode and bit 29 to the inlined raise node.
             */
            private static final InlineSupport.StateField STATE_0_SetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Updater over state_1_, whose bits 0 to 16 hold the rest of the inlined
             * PutValueNode's state, since its 44 bits do not fit beside the other users of
             * state_0_.
             */
            private static final InlineSupport.StateField STATE_1_SetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * One static PutValueNode shared by all instances; it reads and writes the
             * per-instance state bits and the eight reference fields named here through the
             * inlining target passed to setitem. Each name string must match a declared field, so
             * renaming a field breaks the lookup.
             */
            private static final PutValueNode INLINED_SETITEM_PUT_VALUE_NODE_ = PutValueNodeGen.inline(
                            InlineTarget.create(PutValueNode.class, STATE_0_SetItemNode_UPDATER.subUpdater(2, 27), STATE_1_SetItemNode_UPDATER.subUpdater(0, 17),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setitem_putValueNode__field2_", PythonBufferAccessLibrary.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setitem_putValueNode__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setitem_putValueNode__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setitem_putValueNode__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setitem_putValueNode__field6_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setitem_putValueNode__field7_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setitem_putValueNode__field8_", PyObjectIsTrueNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setitem_putValueNode__field9_", Node.class)));
            /**
             * The raise helper needs one state bit, bit 29 of state_0_, just above the
             * PutValueNode range (2 + 27 = 29).
             */
            private static final PRaiseNode INLINED_SETITEM_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineTarget.create(PRaiseNode.class, STATE_0_SetItemNode_UPDATER.subUpdater(29, 1)));

            /**
             * Points into DelitemData rather than this node, so the delete helpers' state only
             * takes memory once the delete path has been specialized.
             */
            private static final InlineSupport.StateField DELITEM_SET_ITEM_NODE_DELITEM_STATE_0_UPDATER = InlineSupport.StateField.create(DelitemData.lookup_(), "delitem_state_0_");
            /**
             * The slice-delete helper uses bits 0 to 11 of delitem_state_0_ and five reference
             * fields of DelitemData.
             */
            private static final DeleteArraySliceNode INLINED_DELITEM_DELETE_SLICE_NODE_ = DeleteArraySliceNodeGen.inline(
                            InlineTarget.create(DeleteArraySliceNode.class, DELITEM_SET_ITEM_NODE_DELITEM_STATE_0_UPDATER.subUpdater(0, 12),
                                            InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_deleteSliceNode__field1_", SequenceStorageNodes.SetNativeLenNode.class),
                                            InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_deleteSliceNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_deleteSliceNode__field3_", Object.class),
                                            InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_deleteSliceNode__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_deleteSliceNode__field5_", Node.class)));
            /**
             * Bit 12 of delitem_state_0_, directly after the slice-delete range.
             */
            private static final PRaiseNode INLINED_DELITEM_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineTarget.create(PRaiseNode.class, DELITEM_SET_ITEM_NODE_DELITEM_STATE_0_UPDATER.subUpdater(12, 1)));

            /**
             * CompilationFinal lets compiled code treat these bits as constants, so any change to
             * them must follow transferToInterpreterAndInvalidate, as executeIntKey does.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            /**
             * Children owned by the inlined PutValueNode and reached only through the
             * reference-field handles above, never directly by this class.
             */
            @Child @UnsafeAccessedField private PythonBufferAccessLibrary setitem_putValueNode__field2_;
            @Child @UnsafeAccessedField private Node setitem_putValueNode__field3_;
            @Child @UnsafeAccessedField private Node setitem_putValueNode__field4_;
            @Child @UnsafeAccessedField private Node setitem_putValueNode__field5_;
            @Child @UnsafeAccessedField private Node setitem_putValueNode__field6_;
            @Child @UnsafeAccessedField private Node setitem_putValueNode__field7_;
            @Child @UnsafeAccessedField private PyObjectIsTrueNode setitem_putValueNode__field8_;
            @Child @UnsafeAccessedField private Node setitem_putValueNode__field9_;
            /**
             * Stays null until the first delete call; the fast path checks for null as well as bit
             * 1.
             */
            @Child private DelitemData delitem_cache;

            private SetItemNodeGen() {
            }

            /**
             * Fast path: runs a specialization only when its state bit is set and its guard holds;
             * every other call is handed to executeAndSpecialize.
             */
            @Override
            @InliningRoot
            public void executeIntKey(VirtualFrame frameValue, Object arg0Value, int arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // Mask 0b11 passes when either specialization is active; a non-PArray target
                // always falls through to the slow path.
                if ((state_0 & 0b11) != 0 /* is-active SetItem(Object, int, Object) */ && arg0Value instanceof PArray) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    // The no-value marker in the value slot separates a delete request from a
                    // store.
                    if ((state_0 & 0b1) != 0 /* is-active SetItem(PArray, int, Object) */ && !PGuards.isNoValue(arg2Value)) {
                        // The inlining target is this node, because setitem's inlined helpers keep
                        // their fields here.
                        Node inliningTarget__ = this;
                        setitem(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_SETITEM_PUT_VALUE_NODE_, INLINED_SETITEM_RAISE_NODE_);
                        return;
                    } else if ((state_0 & 0b10) != 0 /* is-active SetItem(PArray, int, PNone) */) {
                        // The field is read once into a local so the null check and the call use
                        // the same object.
                        DelitemData s1_ = delitem_cache;
                        if (s1_ != null && PGuards.isNoValue(arg2Value)) {
                            // Here the inlining target is the DelitemData node, since the delete
                            // helpers' fields live there and not in this node.
                            Node inliningTarget__1 = s1_;
                            delitem(arg0Value_, arg1Value, arg2Value, inliningTarget__1, INLINED_DELITEM_DELETE_SLICE_NODE_, INLINED_DELITEM_RAISE_NODE_);
                            return;
                        }
                    }
                }
                // Deoptimizes any compiled code that assumed the current state, because the slow
                // path may set new bits.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * For a PArray exactly one branch runs, since the two isNoValue guards are opposites.
             * A first store sets state 0b01; a later delete then adds 0b10, giving 0b11, and both
             * stay active.
             */
            private void executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, int arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PArray) {
                    PArray arg0Value_ = (PArray) arg0Value;
                    Node inliningTarget__ = null;
                    if (!PGuards.isNoValue(arg2Value)) {
                        inliningTarget__ = this;
                        this.state_0_ = state_0 = state_0 | 0b1 /* add SetItem(PArray, int, Object) */;
                        setitem(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_SETITEM_PUT_VALUE_NODE_, INLINED_SETITEM_RAISE_NODE_);
                        return;
                    }
                    Node inliningTarget__1 = null;
                    if (PGuards.isNoValue(arg2Value)) {
                        // insert adopts the new node as a child so it gets this node as parent.
                        DelitemData s1_ = this.insert(new DelitemData());
                        inliningTarget__1 = s1_;
                        // The fence makes the writes that build and adopt DelitemData visible
                        // before the reference is published, so a thread that sees a non-null
                        // cache sees a complete node.
                        VarHandle.storeStoreFence();
                        this.delitem_cache = s1_;
                        // The bit is set only after the cache is published, matching the fast
                        // path, which tests the bit and then the cache.
                        this.state_0_ = state_0 = state_0 | 0b10 /* add SetItem(PArray, int, PNone) */;
                        delitem(arg0Value_, arg1Value, arg2Value, inliningTarget__1, INLINED_DELITEM_DELETE_SLICE_NODE_, INLINED_DELITEM_RAISE_NODE_);
                        return;
                    }
                }
                // Reached only when the target is not a PArray; no state bit changes, and the
                // exception carries all three operands.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

            /**
             * Holds state used only by the delete path; DenyReplace stops this node from being
             * replaced in the tree.
             */
            @GeneratedBy(ArrayBuiltins.SetItemNode.class)
            @DenyReplace
            private static final class DelitemData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Gives the enclosing class's static updaters a lookup that can reach this class's
                 * private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

                /**
                 * Bits 0 to 11 belong to the slice-delete helper and bit 12 to the raise helper.
                 */
                @CompilationFinal @UnsafeAccessedField private int delitem_state_0_;
                @Child @UnsafeAccessedField private SequenceStorageNodes.SetNativeLenNode delitem_deleteSliceNode__field1_;
                @Child @UnsafeAccessedField private Node delitem_deleteSliceNode__field2_;
                /**
                 * Unlike the other fields, an Object marked CompilationFinal rather than a Child,
                 * so it holds a cached value and not an adopted node.
                 */
                @CompilationFinal @UnsafeAccessedField private Object delitem_deleteSliceNode__field3_;
                @Child @UnsafeAccessedField private Node delitem_deleteSliceNode__field4_;
                @Child @UnsafeAccessedField private Node delitem_deleteSliceNode__field5_;

                DelitemData() {
                }
            }
        }
    }

    /**
     * Same contract as the SetItemNode factory: one shared instance, three operand slots and
     * creation only from no arguments.
     */
    @GeneratedBy(ArrayBuiltins.SetSubscriptNode.class)
    static final class SetSubscriptNodeFactory implements NodeFactory<SetSubscriptNode> {

        private static final SetSubscriptNodeFactory SET_SUBSCRIPT_NODE_FACTORY_INSTANCE = new SetSubscriptNodeFactory();

        private SetSubscriptNodeFactory() {
        }

        @Override
        public Class<SetSubscriptNode> getNodeClass() {
            return SetSubscriptNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public SetSubscriptNode createNode(Object... arguments) {
            // Any non-empty argument array throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SetSubscriptNode> getInstance() {
            return SET_SUBSCRIPT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SetSubscriptNode create() {
            return new SetSubscriptNodeGen();
        }

        /**
         * Spreads its specialization state over three data nodes, Setitem0Data, DelitemData and
         * Setitem1Data, each named by the updaters below.
         */
        @GeneratedBy(ArrayBuiltins.SetSubscriptNode.class)
        static final class SetSubscriptNodeGen extends SetSubscriptNode {

            /**
             * Within setitem0_state_0_, the index helper takes bits 0 to 3 and the PutValueNode
             * takes bits 4 to 30 (4 + 27 = 31 bits in all).
             */
            private static final InlineSupport.StateField SETITEM0_SET_SUBSCRIPT_NODE_SETITEM0_STATE_0_UPDATER = InlineSupport.StateField.create(Setitem0Data.lookup_(), "setitem0_state_0_");
            private static final PyNumberIndexNode INLINED_SETITEM0_INDEX_NODE_ = PyNumberIndexNodeGen.inline(
                            InlineTarget.create(PyNumberIndexNode.class, SETITEM0_SET_SUBSCRIPT_NODE_SETITEM0_STATE_0_UPDATER.subUpdater(0, 4),
                                            InlineSupport.ReferenceField.create(Setitem0Data.lookup_(), "setitem0_indexNode__field1_", Node.class)));

            /**
             * As in SetItemNode, the PutValueNode's remaining 17 bits go into a second int, here
             * bits 0 to 16 of setitem0_state_1_.
             */
            private static final InlineSupport.StateField SETITEM0_SET_SUBSCRIPT_NODE_SETITEM0_STATE_1_UPDATER = InlineSupport.StateField.create(Setitem0Data.lookup_(), "setitem0_state_1_");
            private static final PutValueNode INLINED_SETITEM0_PUT_VALUE_NODE_ = PutValueNodeGen.inline(
                            InlineTarget.create(PutValueNode.class, SETITEM0_SET_SUBSCRIPT_NODE_SETITEM0_STATE_0_UPDATER.subUpdater(4, 27), SETITEM0_SET_SUBSCRIPT_NODE_SETITEM0_STATE_1_UPDATER.subUpdater(0, 17),
                                            InlineSupport.ReferenceField.create(Setitem0Data.lookup_(), "setitem0_putValueNode__field2_", PythonBufferAccessLibrary.class),
                                            InlineSupport.ReferenceField.create(Setitem0Data.lookup_(), "setitem0_putValueNode__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(Setitem0Data.lookup_(), "setitem0_putValueNode__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(Setitem0Data.lookup_(), "setitem0_putValueNode__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(Setitem0Data.lookup_(), "setitem0_putValueNode__field6_", Node.class),
                                            InlineSupport.ReferenceField.create(Setitem0Data.lookup_(), "setitem0_putValueNode__field7_", Node.class),
                                            InlineSupport.ReferenceField.create(Setitem0Data.lookup_(), "setitem0_putValueNode__field8_", PyObjectIsTrueNode.class),
                                            InlineSupport.ReferenceField.create(Setitem0Data.lookup_(), "setitem0_putValueNode__field9_", Node.class)));

            /**
             * Layout of delitem_state_0_ here: index helper at bits 0 to 3, slice delete at bits 4
             * to 15 and the raise helper at bit 16.
             */
            private static final InlineSupport.StateField DELITEM_SET_SUBSCRIPT_NODE_DELITEM_STATE_0_UPDATER = InlineSupport.StateField.create(DelitemData.lookup_(), "delitem_state_0_");
            private static final PyNumberIndexNode INLINED_DELITEM_INDEX_NODE_ = PyNumberIndexNodeGen.inline(
                            InlineTarget.create(PyNumberIndexNode.class, DELITEM_SET_SUBSCRIPT_NODE_DELITEM_STATE_0_UPDATER.subUpdater(0, 4),
                                            InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_indexNode__field1_", Node.class)));
            private static final DeleteArraySliceNode INLINED_DELITEM_DELETE_SLICE_NODE_ = DeleteArraySliceNodeGen.inline(
                            InlineTarget.create(DeleteArraySliceNode.class, DELITEM_SET_SUBSCRIPT_NODE_DELITEM_STATE_0_UPDATER.subUpdater(4, 12),
                                            InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_deleteSliceNode__field1_", SequenceStorageNodes.SetNativeLenNode.class),
                                            InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_deleteSliceNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_deleteSliceNode__field3_", Object.class),
                                            InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_deleteSliceNode__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_deleteSliceNode__field5_", Node.class)));
            private static final PRaiseNode INLINED_DELITEM_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineTarget.create(PRaiseNode.class, DELITEM_SET_SUBSCRIPT_NODE_DELITEM_STATE_0_UPDATER.subUpdater(16, 1)));

            /**
             * Setitem1Data state holds seven one-bit branch profiles at bits 0 to 6; each bit
             * records that its branch has run, so compiled code can leave out branches never
             * taken.
             */
            private static final InlineSupport.StateField SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_0_UPDATER = InlineSupport.StateField.create(Setitem1Data.lookup_(), "setitem1_state_0_");
            private static final InlinedBranchProfile INLINED_SETITEM1_HAS_OTHER_PROFILE_ = InlinedBranchProfile.inline(
                            InlineTarget.create(InlinedBranchProfile.class, SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_0_UPDATER.subUpdater(0, 1)));
            private static final InlinedBranchProfile INLINED_SETITEM1_IS_DEL_ITEM_PROFILE_ = InlinedBranchProfile.inline(
                            InlineTarget.create(InlinedBranchProfile.class, SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_0_UPDATER.subUpdater(1, 1)));
            private static final InlinedBranchProfile INLINED_SETITEM1_OTHER_TYPE_ERROR_PROFILE_ = InlinedBranchProfile.inline(
                            InlineTarget.create(InlinedBranchProfile.class, SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_0_UPDATER.subUpdater(2, 1)));
            private static final InlinedBranchProfile INLINED_SETITEM1_SAME_ARRAY_PROFILE_ = InlinedBranchProfile.inline(
                            InlineTarget.create(InlinedBranchProfile.class, SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_0_UPDATER.subUpdater(3, 1)));
            private static final InlinedBranchProfile INLINED_SETITEM1_SIMPLE_STEP_PROFILE_ = InlinedBranchProfile.inline(
                            InlineTarget.create(InlinedBranchProfile.class, SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_0_UPDATER.subUpdater(4, 1)));
            private static final InlinedBranchProfile INLINED_SETITEM1_COMPLEX_DELETE_PROFILE_ = InlinedBranchProfile.inline(
                            InlineTarget.create(InlinedBranchProfile.class, SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_0_UPDATER.subUpdater(5, 1)));
            private static final InlinedBranchProfile INLINED_SETITEM1_DIFFERENT_LENGTH_PROFILE_ = InlinedBranchProfile.inline(
                            InlineTarget.create(InlinedBranchProfile.class, SETITEM1_SET_SUBSCRIPT_NODE_SETITEM1_STATE_0_UPDATER.subUpdater(6, 1)));
        }
    }
}
