/*
 * Implements node logic for two ordered-dict builtins: an init path that reads three arguments,
 * checks that they are a PDict, an Object array and a PKeyword array, and hands them to
 * InitNode.update; and an item node that either stores or deletes a key depending on whether the
 * value argument is the no-value marker. The item node starts with no active case, so its first
 * call goes through executeAndSpecialize. That method allocates a cache node for the chosen path,
 * sets a bit in state_0_ and runs the operation. Later calls take the fast path in executeVoid
 * while the matching bit is set and the guard holds. Helper nodes are shared static instances that
 * keep their per-node state in bit ranges and reference fields of whichever cache node is passed
 * as inlining target.
 */
package com.oracle.graal.python.builtins.objects.ordereddict;

import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.ObjectHashMap;
import com.oracle.graal.python.builtins.objects.common.ObjectHashMapFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Holds one nested factory per builtin node, each pairing a NodeFactory with its node
 * implementation.
 */
@GeneratedBy(OrderedDictBuiltins.class)
public final class OrderedDictBuiltinsFactory {

    /**
     * Factory for the init node; its implementation has a single path and no bits choosing among
     * cases.
     */
    @GeneratedBy(OrderedDictBuiltins.InitNode.class)
    static final class InitNodeFactory implements NodeFactory<OrderedDictBuiltins.InitNode> {

        @GeneratedBy(OrderedDictBuiltins.InitNode.class)
        static final class InitNodeGen extends OrderedDictBuiltins.InitNode {

            /**
             * The raise helper keeps its state in one bit at offset 31 of the init node's state
             * field, so it shares that int with other inlined helper state.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{InitNodeGen.STATE_3_InitNode_UPDATER.subUpdater(31, 1)}));

            /**
             * Evaluated in order 0, 1, 2 on every call; their results must be a PDict, an Object[]
             * and a PKeyword[] respectively.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // All three arguments are read before any type check, so every read happens even
                // when a later check fails.
                Object arguments0Value_ = arguments0_.execute(frameValue);
                Object arguments1Value_ = arguments1_.execute(frameValue);
                Object arguments2Value_ = arguments2_.execute(frameValue);

                // Only the exact combination PDict, Object[], PKeyword[] reaches update; any other
                // mix falls through to the exception below.
                if (arguments0Value_ instanceof PDict arguments0Value__) {
                    if (arguments1Value_ instanceof Object[] arguments1Value__) {
                        if (arguments2Value_ instanceof PKeyword[] arguments2Value__) {
                            {
                                // The node itself is the inlining target, because the inlined
                                // helpers store their state in fields of this node.
                                Node inliningTarget__ = this;
                                return OrderedDictBuiltins.InitNode.update(frameValue, arguments0Value__, arguments1Value__, arguments2Value__, inliningTarget__, INLINED_UPDATE_, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }

                // Compiled code is invalidated before throwing, and the exception records the
                // three child nodes with the values they produced so the failing types can be
                // reported.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[]{arguments0_, arguments1_, arguments2_}, new Object[]{arguments0Value_, arguments1Value_, arguments2Value_});
            }
        }
    }

    @GeneratedBy(OrderedDictBuiltins.SetItemNode.class)
    static final class SetItemNodeFactory implements NodeFactory<OrderedDictBuiltins.SetItemNode> {

        /**
         * Private so that the single shared instance below is the only factory object.
         */
        private SetItemNodeFactory() {
        }

        @Override
        public Class<OrderedDictBuiltins.SetItemNode> getNodeClass() {
            return OrderedDictBuiltins.SetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, matching the three arguments executeVoid receives after the
            // frame.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single signature with no parameters: the node takes no constructor arguments.
            return List.of(List.of());
        }

        @Override
        public OrderedDictBuiltins.SetItemNode createNode(Object... arguments) {
            // Only an empty argument list is accepted; createNode() returns a fresh node, while
            // createNode(x) throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final SetItemNodeFactory SET_ITEM_NODE_FACTORY_INSTANCE = new SetItemNodeFactory();

        static NodeFactory<OrderedDictBuiltins.SetItemNode> getInstance() {
            return SET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static OrderedDictBuiltins.SetItemNode create() {
            // Each call returns a new node whose state_0_ is 0, so its first execution always goes
            // through executeAndSpecialize.
            return new SetItemNodeFactory.SetItemNodeGen();
        }

        @GeneratedBy(OrderedDictBuiltins.SetItemNode.class)
        static final class SetItemNodeGen extends OrderedDictBuiltins.SetItemNode {

            /**
             * Descriptor for the int state field in SetitemData; setitem helpers split it as hash
             * bits 0–6, setItemWithHash bits 7–15, storage-updated profile bit 16, get bit 17 and
             * put bit 18, 19 bits in all.
             */
            private static final InlineSupport.StateField SETITEM_SET_ITEM_NODE_SETITEM_STATE_0_UPDATER = InlineSupport.StateField.create(SetitemData.lookup_(), "setitem_state_0_");
            /**
             * The hash helper takes 7 bits starting at offset 0 plus three child reference fields
             * of SetitemData; the field names must match the declared fields exactly.
             */
            private static final PyObjectHashNode INLINED_SETITEM_HASH_NODE_ = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class, new InlineSupport.InlinableField[]{SETITEM_SET_ITEM_NODE_SETITEM_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(SetitemData.lookup_(), "setitem_hashNode__field1_", TruffleString.HashCodeNode.class), InlineSupport.ReferenceField.create(SetitemData.lookup_(), "setitem_hashNode__field2_", Node.class), InlineSupport.ReferenceField.create(SetitemData.lookup_(), "setitem_hashNode__field3_", Node.class)}));
            /**
             * Takes 9 bits starting at offset 7, covering bits 7 to 15, plus seven reference
             * fields, including a DynamicObject put node and a shape-flags node.
             */
            private static final HashingStorageNodes.HashingStorageSetItemWithHash INLINED_SETITEM_SET_ITEM_WITH_HASH_ = HashingStorageNodesFactory.HashingStorageSetItemWithHashNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItemWithHash.class, new InlineSupport.InlinableField[]{SETITEM_SET_ITEM_NODE_SETITEM_STATE_0_UPDATER.subUpdater(7, 9), InlineSupport.ReferenceField.create(SetitemData.lookup_(), "setitem_setItemWithHash__field1_", Node.class), InlineSupport.ReferenceField.create(SetitemData.lookup_(), "setitem_setItemWithHash__field2_", Node.class), InlineSupport.ReferenceField.create(SetitemData.lookup_(), "setitem_setItemWithHash__field3_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(SetitemData.lookup_(), "setitem_setItemWithHash__field4_", DynamicObject.SetShapeFlagsNode.class),
                            InlineSupport.ReferenceField.create(SetitemData.lookup_(), "setitem_setItemWithHash__field5_", Node.class), InlineSupport.ReferenceField.create(SetitemData.lookup_(), "setitem_setItemWithHash__field6_", Node.class), InlineSupport.ReferenceField.create(SetitemData.lookup_(), "setitem_setItemWithHash__field7_", Node.class)}));
            /**
             * A one-bit branch profile at offset 16; it needs no reference fields.
             */
            private static final InlinedBranchProfile INLINED_SETITEM_STORAGE_UPDATED_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{SETITEM_SET_ITEM_NODE_SETITEM_STATE_0_UPDATER.subUpdater(16, 1)}));
            /**
             * One bit at offset 17 and one reference field.
             */
            private static final ObjectHashMap.GetNode INLINED_SETITEM_GET_NODE_ = ObjectHashMapFactory.GetNodeGen.inline(InlineSupport.InlineTarget.create(ObjectHashMap.GetNode.class, new InlineSupport.InlinableField[]{SETITEM_SET_ITEM_NODE_SETITEM_STATE_0_UPDATER.subUpdater(17, 1), InlineSupport.ReferenceField.create(SetitemData.lookup_(), "setitem_getNode__field1_", Node.class)}));
            /**
             * One bit at offset 18 and one reference field; it is the last setitem range.
             */
            private static final ObjectHashMap.PutNode INLINED_SETITEM_PUT_NODE_ = ObjectHashMapFactory.PutNodeGen.inline(InlineSupport.InlineTarget.create(ObjectHashMap.PutNode.class, new InlineSupport.InlinableField[]{SETITEM_SET_ITEM_NODE_SETITEM_STATE_0_UPDATER.subUpdater(18, 1), InlineSupport.ReferenceField.create(SetitemData.lookup_(), "setitem_putNode__field1_", Node.class)}));

            /**
             * Descriptor for the int state field in DelitemData; delete helpers split it as hash
             * bits 0–6, delItem bits 7–11, remove bit 12 and raise bit 13, 14 bits in all.
             */
            private static final InlineSupport.StateField DELITEM_SET_ITEM_NODE_DELITEM_STATE_0_UPDATER = InlineSupport.StateField.create(DelitemData.lookup_(), "delitem_state_0_");
            /**
             * Same 7-bit layout as the setitem hash helper, but backed by DelitemData fields, so
             * the two paths never share hash state.
             */
            private static final PyObjectHashNode INLINED_DELITEM_HASH_NODE_ = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class, new InlineSupport.InlinableField[]{DELITEM_SET_ITEM_NODE_DELITEM_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_hashNode__field1_", TruffleString.HashCodeNode.class), InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_hashNode__field2_", Node.class), InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_hashNode__field3_", Node.class)}));
            /**
             * Takes 5 bits starting at offset 7, covering bits 7 to 11, plus five reference
             * fields.
             */
            private static final HashingStorageNodes.HashingStorageDelItem INLINED_DELITEM_DEL_ITEM_ = HashingStorageNodesFactory.HashingStorageDelItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageDelItem.class, new InlineSupport.InlinableField[]{DELITEM_SET_ITEM_NODE_DELITEM_STATE_0_UPDATER.subUpdater(7, 5), InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_delItem__field1_", Node.class), InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_delItem__field2_", Node.class), InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_delItem__field3_", Node.class),
                            InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_delItem__field4_", Node.class), InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_delItem__field5_", Node.class)}));
            /**
             * One bit at offset 12 and one reference field.
             */
            private static final ObjectHashMap.RemoveNode INLINED_DELITEM_REMOVE_NODE_ = ObjectHashMapFactory.RemoveNodeGen.inline(InlineSupport.InlineTarget.create(ObjectHashMap.RemoveNode.class, new InlineSupport.InlinableField[]{DELITEM_SET_ITEM_NODE_DELITEM_STATE_0_UPDATER.subUpdater(12, 1), InlineSupport.ReferenceField.create(DelitemData.lookup_(), "delitem_removeNode__field1_", Node.class)}));
            /**
             * One bit at offset 13 and no reference fields.
             */
            private static final PRaiseNode INLINED_DELITEM_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{DELITEM_SET_ITEM_NODE_DELITEM_STATE_0_UPDATER.subUpdater(13, 1)}));

            /**
             * Bit 0b1 marks the setitem path as active and 0b10 the delitem path; both may be set,
             * and 0 means no path has been chosen yet. Compiled code treats the value as constant,
             * so changes happen only after invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Non-null once setitem has been specialized; it serves as the inlining target that
             * holds the setitem helpers' state. delitem_cache plays the same role for deletes.
             */
            @Child private SetitemData setitem_cache;
            @Child private DelitemData delitem_cache;

            private SetItemNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void executeVoid(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // Read once into a local so that every check in this call sees the same snapshot.
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active */) {
                    // Both paths require a POrderedDict receiver; any other receiver falls through
                    // and specialization then throws.
                    if (arg0Value instanceof POrderedDict arg0Value_) {
                        if ((state_0 & 0b1) != 0 /* is-active SetItemNode.setitem(VirtualFrame, POrderedDict, Object, Object, Node, PyObjectHashNode, HashingStorageSetItemWithHash, InlinedBranchProfile, GetNode, PutNode) */) {
                            SetitemData s0_ = setitem_cache;
                            // Besides the active bit, the cache must be non-null and the value
                            // must not be the no-value marker; a marker value skips to the delete
                            // check.
                            if (s0_ != null && !PGuards.isNoValue(arg2Value)) {

                                // setitem(VirtualFrame, POrderedDict, Object, Object, Node,
                                // PyObjectHashNode, HashingStorageSetItemWithHash,
                                // InlinedBranchProfile, GetNode, PutNode)
                                {
                                    // The cache node, not this node, is the inlining target, so
                                    // the helpers read and write the fields declared in
                                    // SetitemData.
                                    Node inliningTarget__ = s0_;
                                    OrderedDictBuiltins.SetItemNode.setitem(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_SETITEM_HASH_NODE_, INLINED_SETITEM_SET_ITEM_WITH_HASH_, INLINED_SETITEM_STORAGE_UPDATED_, INLINED_SETITEM_GET_NODE_, INLINED_SETITEM_PUT_NODE_);
                                    return;
                                }
                            }
                        }
                        // Reached when the setitem path is inactive or its guard failed; a call
                        // whose value is the no-value marker takes the delete path.
                        if ((state_0 & 0b10) != 0 /* is-active SetItemNode.delitem(VirtualFrame, POrderedDict, Object, Object, Node, PyObjectHashNode, HashingStorageDelItem, RemoveNode, PRaiseNode) */) {
                            DelitemData s1_ = delitem_cache;
                            if (s1_ != null && PGuards.isNoValue(arg2Value)) {

                                // delitem(VirtualFrame, POrderedDict, Object, Object, Node,
                                // PyObjectHashNode, HashingStorageDelItem, RemoveNode, PRaiseNode)
                                {
                                    Node inliningTarget__1 = s1_;
                                    OrderedDictBuiltins.SetItemNode.delitem(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__1, INLINED_DELITEM_HASH_NODE_, INLINED_DELITEM_DEL_ITEM_, INLINED_DELITEM_REMOVE_NODE_, INLINED_DELITEM_RAISE_NODE_);
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached when no active path matches; compiled code is dropped because
                // specialization may add a new bit.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Tries setitem first, then delitem; the two isNoValue guards are opposites, so for a
             * POrderedDict receiver exactly one branch runs.
             */
            private void executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof POrderedDict arg0Value_) {
                    {
                        Node inliningTarget__ = null;
                        if (!PGuards.isNoValue(arg2Value)) {
                            // insert adopts the new cache node as a child of this node, so it
                            // becomes part of the node tree.
                            SetitemData s0_ = insert(new SetitemData());

                            // setitem(VirtualFrame, POrderedDict, Object, Object, Node,
                            // PyObjectHashNode, HashingStorageSetItemWithHash,
                            // InlinedBranchProfile, GetNode, PutNode)
                            inliningTarget__ = s0_;
                            // The fence orders the writes that set up the new cache node before
                            // the write that publishes it, so a thread that reads setitem_cache
                            // without a lock does not see a half-built node.
                            VarHandle.storeStoreFence();
                            setitem_cache = s0_;
                            // The bit is set only after the cache is published; the null check in
                            // executeVoid still guards a reader that sees the bit first.
                            state_0 = state_0_ = state_0 | 0b1;
                            OrderedDictBuiltins.SetItemNode.setitem(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_SETITEM_HASH_NODE_, INLINED_SETITEM_SET_ITEM_WITH_HASH_, INLINED_SETITEM_STORAGE_UPDATED_, INLINED_SETITEM_GET_NODE_, INLINED_SETITEM_PUT_NODE_);
                            return;
                        }
                    }
                    {
                        Node inliningTarget__1 = null;
                        // A marker value means deletion; for example, with state 0b1 from an
                        // earlier assignment, the first delete sets state to 0b11 and both fast
                        // paths become active.
                        if (PGuards.isNoValue(arg2Value)) {
                            DelitemData s1_ = insert(new DelitemData());

                            // delitem(VirtualFrame, POrderedDict, Object, Object, Node,
                            // PyObjectHashNode, HashingStorageDelItem, RemoveNode, PRaiseNode)
                            inliningTarget__1 = s1_;
                            // Same publication order as for setitem: fence, then the cache
                            // reference, then the state bit.
                            VarHandle.storeStoreFence();
                            delitem_cache = s1_;
                            state_0 = state_0_ = state_0 | 0b10;
                            OrderedDictBuiltins.SetItemNode.delitem(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__1, INLINED_DELITEM_HASH_NODE_, INLINED_DELITEM_DEL_ITEM_, INLINED_DELITEM_REMOVE_NODE_, INLINED_DELITEM_RAISE_NODE_);
                            return;
                        }
                    }
                }
                // Only a receiver that is not a POrderedDict gets here; no child nodes are passed,
                // unlike the init node, because this node receives its arguments directly.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

            /**
             * Holds the fields behind the setitem helpers' bit ranges and child references;
             * DenyReplace stops the node from being replaced in the tree.
             */
            @GeneratedBy(OrderedDictBuiltins.SetItemNode.class)
            @DenyReplace
            private static final class SetitemData extends Node implements DSLSupport.SpecializationDataNode {

                @Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode setitem_hashNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node setitem_hashNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node setitem_hashNode__field3_;

                /**
                 * Packs the 19 setitem helper bits described at the descriptor above; compiled
                 * code treats it as constant.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int setitem_state_0_;

                @Child @InlineSupport.UnsafeAccessedField private Node setitem_setItemWithHash__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node setitem_setItemWithHash__field2_;
                @Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode setitem_setItemWithHash__field3_;
                @Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode setitem_setItemWithHash__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node setitem_setItemWithHash__field5_;
                @Child @InlineSupport.UnsafeAccessedField private Node setitem_setItemWithHash__field6_;
                @Child @InlineSupport.UnsafeAccessedField private Node setitem_setItemWithHash__field7_;
                @Child @InlineSupport.UnsafeAccessedField private Node setitem_getNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node setitem_putNode__field1_;

                SetitemData() {
                }

                /**
                 * Returns a lookup with private access to this class, so the static field
                 * descriptors can reach its private fields by name.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            /**
             * Counterpart of SetitemData for the delete path, holding the delete helpers' state
             * and child references.
             */
            @GeneratedBy(OrderedDictBuiltins.SetItemNode.class)
            @DenyReplace
            private static final class DelitemData extends Node implements DSLSupport.SpecializationDataNode {

                @Child @InlineSupport.UnsafeAccessedField private TruffleString.HashCodeNode delitem_hashNode__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node delitem_hashNode__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node delitem_hashNode__field3_;

                /**
                 * Packs the 14 delete helper bits: hash 0–6, delItem 7–11, remove 12 and raise 13.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int delitem_state_0_;

                @Child @InlineSupport.UnsafeAccessedField private Node delitem_delItem__field1_;
                @Child @InlineSupport.UnsafeAccessedField private Node delitem_delItem__field2_;
                @Child @InlineSupport.UnsafeAccessedField private Node delitem_delItem__field3_;
                @Child @InlineSupport.UnsafeAccessedField private Node delitem_delItem__field4_;
                @Child @InlineSupport.UnsafeAccessedField private Node delitem_delItem__field5_;
                @Child @InlineSupport.UnsafeAccessedField private Node delitem_removeNode__field1_;

                DelitemData() {
                }

                /**
                 * Gives the delete-path descriptors private access to these fields, as in
                 * SetitemData.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }
}
