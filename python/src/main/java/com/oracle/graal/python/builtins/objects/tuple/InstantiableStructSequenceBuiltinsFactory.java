/*
 * Provides the factory and node for the NewNode builtin, which takes three arguments and has a
 * single specialization, withDict. withDict receives a fixed bundle of inlined helpers for size,
 * field names, list construction, item access, a sequence-type check, a wrong-length branch, dict
 * lookup, a dict-present condition and raising errors. NewNodeGen packs the state bits of all
 * those helpers into two int fields and keeps their child nodes in @Child fields that the helpers
 * find by name. The first call goes through executeAndSpecialize, which inserts and publishes a
 * GetInstanceShape child and then sets bit 0b1. Later calls take the fast path in execute while
 * that bit and that child are both present.
 */
package com.oracle.graal.python.builtins.objects.tuple;

import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyDictGetItem;
import com.oracle.graal.python.lib.PyDictGetItemNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.builtins.ListNodesFactory;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(InstantiableStructSequenceBuiltins.class)
public final class InstantiableStructSequenceBuiltinsFactory {

    public static List<NodeFactory<InstantiableStructSequenceBuiltins.NewNode>> getFactories() {
        return List.of(NewNodeFactory.getInstance());
    }

    @GeneratedBy(InstantiableStructSequenceBuiltins.NewNode.class)
    public static final class NewNodeFactory implements NodeFactory<InstantiableStructSequenceBuiltins.NewNode> {

        private NewNodeFactory() {
        }

        @Override
        public Class<InstantiableStructSequenceBuiltins.NewNode> getNodeClass() {
            return InstantiableStructSequenceBuiltins.NewNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, matching the three Object arguments of execute.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public InstantiableStructSequenceBuiltins.NewNode createNode(Object... arguments) {
            // Only an empty argument array creates a node; any other array throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final NewNodeFactory NEW_NODE_FACTORY_INSTANCE = new NewNodeFactory();

        public static NodeFactory<InstantiableStructSequenceBuiltins.NewNode> getInstance() {
            return NEW_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static InstantiableStructSequenceBuiltins.NewNode create() {
            return new NewNodeGen();
        }

        @GeneratedBy(InstantiableStructSequenceBuiltins.NewNode.class)
        public static final class NewNodeGen extends InstantiableStructSequenceBuiltins.NewNode {

            /**
             * Bit layout: bit 0 is withDict, 1-7 get size, 8-11 get field names, 12-13 list
             * construction, 14-23 item access, 24 wrong length, 25-31 dict lookup. All 32 bits are
             * taken.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Bit layout: 0-16 the sequence-type profile, 17-18 the dict-present profile, 19 the
             * raise node. Bits 20-31 are unused.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;

            // The state updaters must be initialized before the inlined nodes that use them.
            private static final InlineSupport.StateField STATE_0_NewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_NewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");

            /**
             * subUpdater(offset, length) gives the helper its own slice of a state field. For
             * example, (1, 7) covers bits 1 through 7. Slices must not overlap, so growing one
             * helper means moving the offsets of every later slice in the same field.
             */
            private static final StructSequenceBuiltins.GetSizeNode INLINED_GET_SIZE_NODE_ = StructSequenceBuiltinsFactory.GetSizeNodeGen.inline(InlineSupport.InlineTarget.create(StructSequenceBuiltins.GetSizeNode.class, new InlineSupport.InlinableField[]{NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSizeNode__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSizeNode__field2_", Node.class)}));
            private static final StructSequenceBuiltins.GetFieldNamesNode INLINED_GET_FIELD_NAMES_NODE_ = StructSequenceBuiltinsFactory.GetFieldNamesNodeGen.inline(InlineSupport.InlineTarget.create(StructSequenceBuiltins.GetFieldNamesNode.class, new InlineSupport.InlinableField[]{NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(8, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFieldNamesNode__field1_", DynamicObject.GetNode.class)}));
            private static final ListNodes.FastConstructListNode INLINED_FAST_CONSTRUCT_LIST_NODE_ = ListNodesFactory.FastConstructListNodeGen.inline(InlineSupport.InlineTarget.create(ListNodes.FastConstructListNode.class, new InlineSupport.InlinableField[]{NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(12, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fastConstructListNode__field1_", ListNodes.ConstructListNode.class)}));
            private static final SequenceStorageNodes.GetItemScalarNode INLINED_GET_ITEM_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, new InlineSupport.InlinableField[]{NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(14, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", Node.class)}));
            /**
             * This profile's 17 bits live in state_1_ because state_0_ has no free bits left.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_NOT_ASEQUENCE_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[]{NewNodeGen.STATE_1_NewNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "notASequenceProfile__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "notASequenceProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "notASequenceProfile__field3_", IsSubtypeNode.class)}));
            /**
             * A one-bit branch profile at bit 24 of state_0_.
             */
            private static final InlinedBranchProfile INLINED_WRONG_LEN_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(24, 1)}));
            private static final PyDictGetItem INLINED_DICT_GET_ITEM_ = PyDictGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictGetItem.class, new InlineSupport.InlinableField[]{NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(25, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dictGetItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dictGetItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dictGetItem__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dictGetItem__field4_", Node.class)}));
            private static final InlinedConditionProfile INLINED_HAS_DICT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{NewNodeGen.STATE_1_NewNode_UPDATER.subUpdater(17, 2)}));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{NewNodeGen.STATE_1_NewNode_UPDATER.subUpdater(19, 1)}));

            private NewNodeGen() {
            }

            /**
             * These child fields back the inlined helpers and are found by the name strings in the
             * static initializers above. The names and those strings must stay identical.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode getSizeNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSizeNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode getFieldNamesNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ListNodes.ConstructListNode fastConstructListNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node notASequenceProfile__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode notASequenceProfile__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode notASequenceProfile__field3_;
            /**
             * The only non-inlined child. It is null until executeAndSpecialize inserts it, and
             * execute treats null as "not yet specialized".
             */
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node dictGetItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node dictGetItem__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node dictGetItem__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node dictGetItem__field4_;

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // Both the withDict bit and a non-null child are required before the fast path
                // runs. Seeing only the bit is not enough.
                if ((state_0 & 0b1) != 0 /* is-state_0 withDict */) {
                    TypeNodes.GetInstanceShape getInstanceShapeNode__ = this.getInstanceShape_;
                    if (getInstanceShapeNode__ != null) {
                        // This node is the inlining target because it owns every state bit and
                        // child field the static helpers read and write.
                        Node inliningTarget = this;
                        return InstantiableStructSequenceBuiltins.NewNode.withDict(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget, INLINED_GET_SIZE_NODE_, INLINED_GET_FIELD_NAMES_NODE_, INLINED_FAST_CONSTRUCT_LIST_NODE_, INLINED_GET_ITEM_, INLINED_NOT_ASEQUENCE_PROFILE_, INLINED_WRONG_LEN_PROFILE_, getInstanceShapeNode__, INLINED_DICT_GET_ITEM_, INLINED_HAS_DICT_PROFILE_, INLINED_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private PTuple executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // Set to this, the same host node the fast path passes, so the helpers touch the
                // same fields on both paths.
                Node inliningTarget = null;
                inliningTarget = this;
                // insert adopts the new child into this node's tree before the child is stored.
                TypeNodes.GetInstanceShape getInstanceShapeNode__ = (TypeNodes.GetInstanceShape) insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                // A null result would look like the uninitialized state that execute checks for,
                // so it is rejected here.
                Objects.requireNonNull(getInstanceShapeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the fully built child visible before the field store that publishes it, so
                // a thread reading the field in execute never sees a partly initialized node.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShapeNode__;
                // The bit is set only after the child is stored. Even if the bit is seen first,
                // execute's null check still routes the call back here.
                state_0 = state_0 | 0b1 /* add-state_0 withDict */;
                state_0_ = state_0;
                // Calls withDict with the same helpers and arguments as the fast path, so the
                // first call and later calls give the same result.
                return InstantiableStructSequenceBuiltins.NewNode.withDict(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget, INLINED_GET_SIZE_NODE_, INLINED_GET_FIELD_NAMES_NODE_, INLINED_FAST_CONSTRUCT_LIST_NODE_, INLINED_GET_ITEM_, INLINED_NOT_ASEQUENCE_PROFILE_, INLINED_WRONG_LEN_PROFILE_, getInstanceShapeNode__, INLINED_DICT_GET_ITEM_, INLINED_HAS_DICT_PROFILE_, INLINED_RAISE_NODE_);
            }

        }

    }

}
