/*
 * Supplies node instances for dictionary view operations: an inlinable form of the callback that
 * adds dict items to a set, and a factory plus node class for the xor operation on views. The
 * inlined callback keeps no fields of its own. It reads and writes a 17-bit state word and nine
 * reference slots owned by its host node, splits that state among three nested inlined nodes, and
 * then hands off to the static doGeneric method. XorNodeGen declares its own state word and child
 * fields, and static inlined nodes bind to those fields by name through method handles, so one
 * static instance serves every XorNodeGen object. Each name string must match a declared field
 * exactly.
 */
package com.oracle.graal.python.builtins.objects.dict;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodes;
import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodesFactory;
import com.oracle.graal.python.builtins.objects.common.HashingStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.set.SetNodes;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.util.List;

@GeneratedBy(DictViewBuiltins.class)
public final class DictViewBuiltinsFactory {

    /**
     * Holds only the static inline entry point; the callback is never a standalone tree node here.
     */
    @GeneratedBy(DictViewBuiltins.AddDictItemsToSetCallback.class)
    public static final class AddDictItemsToSetCallbackNodeGen {

        /**
         * The RequiredFields list fixes the slot layout the host must provide, in order: slot 0 is
         * a 17-bit state field, and slots 1 to 9 are references. The Inlined constructor reads
         * them with getState(0, 17) and getReference(1..9), so reordering either side breaks the
         * mapping. The 17 bits are 7 for set-item, 5 for iterator-key and 5 for iterator-value.
         */
        @NeverDefault
        public static DictViewBuiltins.AddDictItemsToSetCallback inline(
                @InlineSupport.RequiredFields({
                        @InlineSupport.RequiredField(value = InlineSupport.StateField.class, bits = 17),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = DynamicObject.PutNode.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = DynamicObject.SetShapeFlagsNode.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class),
                        @InlineSupport.RequiredField(value = InlineSupport.ReferenceField.class, type = Node.class)}) InlineSupport.InlineTarget target) {
            // Each call yields a new wrapper bound to the given target's fields; the wrapper
            // itself holds only field accessors and nested nodes.
            return new Inlined(target);
        }

        /**
         * DenyReplace and UnadoptableNode keep this object out of any node tree; it works on the
         * fields of the host node passed as arg0Value on each execute.
         */
        @GeneratedBy(DictViewBuiltins.AddDictItemsToSetCallback.class)
        @DenyReplace
        private static final class Inlined extends DictViewBuiltins.AddDictItemsToSetCallback implements UnadoptableNode {

            /**
             * Bits 0-6 belong to set-item, bits 7-11 to iterator-key and bits 12-16 to
             * iterator-value, as carved out by subUpdater below.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Slots 1 to 7 are passed, in this order, to the nested set-item node as its own
             * required fields.
             */
            private final InlineSupport.ReferenceField<Node> setItem__field1_;
            private final InlineSupport.ReferenceField<Node> setItem__field2_;
            private final InlineSupport.ReferenceField<DynamicObject.PutNode> setItem__field3_;
            private final InlineSupport.ReferenceField<DynamicObject.SetShapeFlagsNode> setItem__field4_;
            private final InlineSupport.ReferenceField<Node> setItem__field5_;
            private final InlineSupport.ReferenceField<Node> setItem__field6_;
            private final InlineSupport.ReferenceField<Node> setItem__field7_;
            /**
             * Slot 8, the single reference the nested iterator-key node needs.
             */
            private final InlineSupport.ReferenceField<Node> iterKey__field1_;
            /**
             * Slot 9, the single reference the nested iterator-value node needs.
             */
            private final InlineSupport.ReferenceField<Node> iterValue__field1_;
            /**
             * The three nested nodes are built once in the constructor and reused for every
             * execute call.
             */
            private final HashingStorageNodes.HashingStorageSetItem setItem_;
            private final HashingStorageNodes.HashingStorageIteratorKey iterKey_;
            private final HashingStorageNodes.HashingStorageIteratorValue iterValue_;

            private Inlined(InlineSupport.InlineTarget target) {
                // Guards against binding this layout to a host whose target class cannot hold the
                // callback's fields.
                assert target.getTargetClass().isAssignableFrom(DictViewBuiltins.AddDictItemsToSetCallback.class);
                state_0_ = target.getState(0, 17);
                setItem__field1_ = target.getReference(1, Node.class);
                setItem__field2_ = target.getReference(2, Node.class);
                setItem__field3_ = target.getReference(3, DynamicObject.PutNode.class);
                setItem__field4_ = target.getReference(4, DynamicObject.SetShapeFlagsNode.class);
                setItem__field5_ = target.getReference(5, Node.class);
                setItem__field6_ = target.getReference(6, Node.class);
                setItem__field7_ = target.getReference(7, Node.class);
                iterKey__field1_ = target.getReference(8, Node.class);
                iterValue__field1_ = target.getReference(9, Node.class);
                // The sub-ranges are contiguous and disjoint: 0+7 gives 7, 7+5 gives 12, 12+5
                // gives 17, filling the 17-bit word exactly. Overlapping ranges would let one
                // nested node overwrite another's specialization bits.
                setItem_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, state_0_.subUpdater(0, 7), setItem__field1_, setItem__field2_, setItem__field3_,
                                setItem__field4_, setItem__field5_, setItem__field6_, setItem__field7_));
                iterKey_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, state_0_.subUpdater(7, 5), iterKey__field1_));
                iterValue_ = HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorValue.class, state_0_.subUpdater(12, 5), iterValue__field1_));
            }

            @Override
            public HashingStorage execute(Frame frameValue, Node arg0Value, HashingStorage arg1Value, HashingStorageNodes.HashingStorageIterator arg2Value, HashingStorage arg3Value) {
                // The language is looked up from the host node, because this unadoptable wrapper
                // has no parent of its own to resolve it from.
                PythonLanguage language__ = PythonLanguage.get(arg0Value);
                // The validation checks that arg0Value really owns every field accessor. state_0_
                // is repeated once per nested node because each of them shares that state word.
                assert InlineSupport.validate(arg0Value, state_0_, setItem__field1_, setItem__field2_, setItem__field3_, setItem__field4_, setItem__field5_, setItem__field6_, setItem__field7_, state_0_, iterKey__field1_, state_0_,
                                iterValue__field1_);
                // All the work is in doGeneric. It receives the frame, the host node, both
                // storages, the iterator and the three nested nodes, and its returned storage is
                // passed back unchanged.
                return DictViewBuiltins.AddDictItemsToSetCallback.doGeneric(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, language__, setItem_, iterKey_, iterValue_);
            }
        }
    }

    /**
     * A stateless NodeFactory for the xor node, exposed through a single shared instance.
     */
    @GeneratedBy(DictViewBuiltins.XorNode.class)
    public static final class XorNodeFactory implements NodeFactory<DictViewBuiltins.XorNode> {

        /**
         * A single instance, created eagerly. The private constructor below prevents any others.
         */
        private static final XorNodeFactory XOR_NODE_FACTORY_INSTANCE = new XorNodeFactory();

        private XorNodeFactory() {
        }

        @Override
        public Class<com.oracle.graal.python.builtins.objects.dict.DictViewBuiltins.XorNode> getNodeClass() {
            return DictViewBuiltins.XorNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Declares two Node-typed execution arguments, the two operands of the xor.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature means the only supported creation form takes no arguments.
            return List.of(List.of());
        }

        @Override
        public DictViewBuiltins.XorNode createNode(Object... arguments) {
            // Only a zero-length argument array is accepted. For example, createNode() returns a
            // fresh node, while createNode(x) with any x throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<com.oracle.graal.python.builtins.objects.dict.DictViewBuiltins.XorNode> getInstance() {
            return XOR_NODE_FACTORY_INSTANCE;
        }

        /**
         * Returns a new node on each call, so no state is shared between call sites.
         */
        @NeverDefault
        public static DictViewBuiltins.XorNode create() {
            return new XorNodeGen();
        }

        /**
         * The concrete xor node. Its static INLINED_* nodes hold no per-instance data and act on
         * this object's fields, or on its ItemsViewsData, through the updaters.
         */
        @GeneratedBy(DictViewBuiltins.XorNode.class)
        public static final class XorNodeGen extends DictViewBuiltins.XorNode {

            /**
             * Binds to the state_0_ field declared below; the inlined nodes derive their bit
             * ranges from this updater.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The right-storage lookup gets bits 3-4 of state_0_. Bits 0-2 are not handed to any
             * inlined node declared here.
             */
            private static final HashingCollectionNodes.GetSetStorageForXorNode INLINED_GET_RIGHT_STORAGE = HashingCollectionNodesFactory.GetSetStorageForXorNodeGen.inline(InlineSupport.InlineTarget.create(HashingCollectionNodes.GetSetStorageForXorNode.class,
                            STATE_0_UPDATER.subUpdater(3, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getRightStorage_field1_", Node.class)));
            /**
             * The storage xor gets bits 5-6 of state_0_ and two child slots of its own.
             */
            private static final HashingStorageNodes.HashingStorageXor INLINED_XOR = HashingStorageNodesFactory.HashingStorageXorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageXor.class,
                            STATE_0_UPDATER.subUpdater(5, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "xor_field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "xor_field2_", Node.class)));
            /**
             * These updaters use ItemsViewsData.lookup_() because the fields they name are
             * declared in that class, not in XorNodeGen.
             */
            private static final InlineSupport.StateField ITEMS_VIEWS_XOR_NODE_ITEMS_VIEWS_STATE_0_UPDATER = InlineSupport.StateField.create(ItemsViewsData.lookup_(), "itemsViews_state_0_");
            /**
             * The copy-to-economic-map node takes bits 0-9 of itemsViews_state_0_.
             */
            private static final DictViewBuiltins.CopyToEconomicMapNode INLINED_ITEMS_VIEWS_COPY_TO_ECONOMIC_MAP_NODE_ = CopyToEconomicMapNodeGen.inline(InlineSupport.InlineTarget.create(DictViewBuiltins.CopyToEconomicMapNode.class,
                            ITEMS_VIEWS_XOR_NODE_ITEMS_VIEWS_STATE_0_UPDATER.subUpdater(0, 10),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_copyToEconomicMapNode__field1_", DynamicObject.CopyPropertiesNode.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_copyToEconomicMapNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_copyToEconomicMapNode__field3_", Node.class)));
            /**
             * The right-side for-each takes the next 14 bits, 10 to 23 (10+14=24). It also takes
             * two primitive slots, a long and an int, besides its references.
             */
            private static final HashingStorageNodes.HashingStorageForEach INLINED_ITEMS_VIEWS_FOR_EACH_RIGHT_ = HashingStorageNodesFactory.HashingStorageForEachNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageForEach.class,
                            ITEMS_VIEWS_XOR_NODE_ITEMS_VIEWS_STATE_0_UPDATER.subUpdater(10, 14),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_forEachRight__field1_", DynamicObject.GetKeyArrayNode.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_forEachRight__field2_", InteropLibrary.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_forEachRight__field3_", DynamicObject.GetNode.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_forEachRight__field4_", InteropLibrary.class),
                            InlineSupport.LongField.create(ItemsViewsData.lookup_(), "itemsViews_forEachRight__field5_"),
                            InlineSupport.IntField.create(ItemsViewsData.lookup_(), "itemsViews_forEachRight__field6_")));
            /**
             * A second state word is needed because the next nodes' bits no longer fit in the
             * first.
             */
            private static final InlineSupport.StateField ITEMS_VIEWS_XOR_NODE_ITEMS_VIEWS_STATE_1_UPDATER = InlineSupport.StateField.create(ItemsViewsData.lookup_(), "itemsViews_state_1_");
            /**
             * The remaining-items for-each takes bits 0-13 of itemsViews_state_1_, mirroring the
             * right-side for-each's layout.
             */
            private static final HashingStorageNodes.HashingStorageForEach INLINED_ITEMS_VIEWS_FOR_EACH_REMAINING_ = HashingStorageNodesFactory.HashingStorageForEachNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageForEach.class,
                            ITEMS_VIEWS_XOR_NODE_ITEMS_VIEWS_STATE_1_UPDATER.subUpdater(0, 14),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_forEachRemaining__field1_", DynamicObject.GetKeyArrayNode.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_forEachRemaining__field2_", InteropLibrary.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_forEachRemaining__field3_", DynamicObject.GetNode.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_forEachRemaining__field4_", InteropLibrary.class),
                            InlineSupport.LongField.create(ItemsViewsData.lookup_(), "itemsViews_forEachRemaining__field5_"),
                            InlineSupport.IntField.create(ItemsViewsData.lookup_(), "itemsViews_forEachRemaining__field6_")));
            private static final InlineSupport.StateField ITEMS_VIEWS_XOR_NODE_ITEMS_VIEWS_STATE_2_UPDATER = InlineSupport.StateField.create(ItemsViewsData.lookup_(), "itemsViews_state_2_");
            /**
             * The xor callback needs two state ranges: all 29 bits of itemsViews_state_2_, plus
             * bits 14-28 of itemsViews_state_1_ (14+15=29). Together with the for-each's bits
             * 0-13, that fully packs the second word.
             */
            private static final DictViewBuiltins.DictItemsXorCallback INLINED_ITEMS_VIEWS_XOR_CALLBACK_ = DictItemsXorCallbackNodeGen.inline(InlineSupport.InlineTarget.create(DictViewBuiltins.DictItemsXorCallback.class,
                            ITEMS_VIEWS_XOR_NODE_ITEMS_VIEWS_STATE_2_UPDATER.subUpdater(0, 29),
                            ITEMS_VIEWS_XOR_NODE_ITEMS_VIEWS_STATE_1_UPDATER.subUpdater(14, 15),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_xorCallback__field2_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_xorCallback__field3_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_xorCallback__field4_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_xorCallback__field5_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_xorCallback__field6_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_xorCallback__field7_", TruffleString.EqualNode.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_xorCallback__field8_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_xorCallback__field9_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_xorCallback__field10_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_xorCallback__field11_", DynamicObject.PutNode.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_xorCallback__field12_", DynamicObject.SetShapeFlagsNode.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_xorCallback__field13_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_xorCallback__field14_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_xorCallback__field15_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_xorCallback__field16_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_xorCallback__field17_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_xorCallback__field18_", TruffleString.HashCodeNode.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_xorCallback__field19_", Node.class)));
            private static final InlineSupport.StateField ITEMS_VIEWS_XOR_NODE_ITEMS_VIEWS_STATE_3_UPDATER = InlineSupport.StateField.create(ItemsViewsData.lookup_(), "itemsViews_state_3_");
            /**
             * Uses the layout required by AddDictItemsToSetCallbackNodeGen.inline above: 17 state
             * bits at 0-16 of itemsViews_state_3_, then nine references in the same type order.
             */
            private static final DictViewBuiltins.AddDictItemsToSetCallback INLINED_ITEMS_VIEWS_ADD_REMAINING_CALLBACK_ = AddDictItemsToSetCallbackNodeGen.inline(InlineSupport.InlineTarget.create(DictViewBuiltins.AddDictItemsToSetCallback.class,
                            ITEMS_VIEWS_XOR_NODE_ITEMS_VIEWS_STATE_3_UPDATER.subUpdater(0, 17),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_addRemainingCallback__field1_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_addRemainingCallback__field2_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_addRemainingCallback__field3_", DynamicObject.PutNode.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_addRemainingCallback__field4_", DynamicObject.SetShapeFlagsNode.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_addRemainingCallback__field5_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_addRemainingCallback__field6_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_addRemainingCallback__field7_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_addRemainingCallback__field8_", Node.class),
                            InlineSupport.ReferenceField.create(ItemsViewsData.lookup_(), "itemsViews_addRemainingCallback__field9_", Node.class)));
            /**
             * CompilationFinal lets compiled code treat the state as constant until it changes.
             * UnsafeAccessedField marks that the inlined nodes write it through STATE_0_UPDATER
             * rather than by direct access.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * A child slot owned by the inlined right-storage lookup, reached only through its
             * ReferenceField.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getRightStorage_field1_;
            /**
             * The first of two child slots owned by the inlined storage xor.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node xor_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node xor_field2_;
            /**
             * The ITEMS_VIEWS updaters point at fields of this object, so those inlined nodes can
             * operate only when an ItemsViewsData instance is passed to them.
             */
            @Node.Child private ItemsViewsData itemsViews_cache;
            /**
             * A child that builds a set; it is separate from the inlined nodes and not bound to
             * any state bits.
             */
            @Node.Child private SetNodes.ConstructSetNode fallback_constructSetNode_;

            /**
             * Private, so instances come only from XorNodeFactory.create.
             */
            private XorNodeGen() {
            }
        }
    }

}
