/*
 * Supplies inlined node implementations for two dict-view helpers. One turns any HashingStorage
 * into an EconomicMapStorage: it copies directly when the input already is one, and otherwise
 * walks the entries one by one. The other always forwards an items-xor step to
 * DictItemsXorCallback.doGeneric together with a fixed set of helper nodes. Neither inlined node
 * stores data in itself. Its specialization bits and child nodes live in fields of the host node
 * passed as inliningTarget, reached through the StateField and ReferenceField handles that the
 * InlineTarget supplies. Shared bit fields are split with subUpdater so that each nested helper
 * owns a separate slice of bits.
 */
package com.oracle.graal.python.builtins.objects.dict;
import com.oracle.graal.python.builtins.objects.common.EconomicMapStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.ObjectHashMap;
import com.oracle.graal.python.builtins.objects.common.ObjectHashMapFactory;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Groups the inline entry points for the nested helpers of DictViewBuiltins; the outer class holds
 * no state of its own.
 */
@GeneratedBy(DictViewBuiltins.class)
public final class DictViewBuiltinsFactory {

    /**
     * Chooses between two paths: bit 0x1 marks doEconomic and bit 0x2 marks doGeneric. Once
     * doGeneric is active it replaces doEconomic for good, and the generic path keeps its helper
     * state in a separate, lazily created GenericData node rather than in the host.
     */
    @GeneratedBy(DictViewBuiltins.CopyToEconomicMapNode.class)
    static final class CopyToEconomicMapNodeGen {
        /**
         * Handle on GenericData.generic_state_0_. Because the generic helpers are static
         * singletons, their per-instance data is found through the GenericData node that is passed
         * to them as the inlining target on each call.
         */
        private static final InlineSupport.StateField GENERIC_COPY_TO_ECONOMIC_MAP_NODE_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(GenericData.lookup_(),
                "generic_state_0_");
        /**
         * Inlined for-each over the source storage; it owns bits 0 to 13 (14 bits) of the
         * GenericData state and six GenericData fields, which must match the field names given
         * here.
         */
        private static final HashingStorageNodes.HashingStorageForEach INLINED_GENERIC_FOR_EACH_ = HashingStorageNodesFactory.HashingStorageForEachNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageForEach.class,
                new InlineSupport.InlinableField[]{CopyToEconomicMapNodeGen.GENERIC_COPY_TO_ECONOMIC_MAP_NODE_GENERIC_STATE_0_UPDATER.subUpdater(0, 14),
                InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_forEach__field1_", DynamicObject.GetKeyArrayNode.class),
                InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_forEach__field2_", InteropLibrary.class),
                InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_forEach__field3_", DynamicObject.GetNode.class),
                InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_forEach__field4_", InteropLibrary.class),
                InlineSupport.LongField.create(GenericData.lookup_(), "generic_forEach__field5_"),
                InlineSupport.IntField.create(GenericData.lookup_(), "generic_forEach__field6_")}));
        /**
         * Inlined item transfer; it takes bits 14 to 17 (4 bits) right after the for-each slice,
         * so the two helpers never share a bit, plus three Node fields.
         */
        private static final HashingStorageNodes.HashingStorageTransferItem INLINED_GENERIC_TRANSFER_ITEM_ = HashingStorageNodesFactory.HashingStorageTransferItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageTransferItem.class,
                new InlineSupport.InlinableField[]{CopyToEconomicMapNodeGen.GENERIC_COPY_TO_ECONOMIC_MAP_NODE_GENERIC_STATE_0_UPDATER.subUpdater(14, 4),
                InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_transferItem__field1_", Node.class),
                InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_transferItem__field2_", Node.class),
                InlineSupport.ReferenceField.create(GenericData.lookup_(), "generic_transferItem__field3_", Node.class)}));

        /**
         * The host must declare, in this order, a 10-bit state field, a CopyPropertiesNode
         * reference, and two Node references; the constructor reads them by index 0 to 3, so the
         * order here and there must agree.
         */
        @NeverDefault
        public static DictViewBuiltins.CopyToEconomicMapNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 10, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = DynamicObject.CopyPropertiesNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Holds only field handles, so every read and write goes to the inliningTarget given to
         * execute; it is never adopted into a node tree.
         */
        @GeneratedBy(DictViewBuiltins.CopyToEconomicMapNode.class)
        @DenyReplace
        private static final class Inlined extends DictViewBuiltins.CopyToEconomicMapNode implements UnadoptableNode {

            /**
             * 10 bits: bits 0 and 1 are the specialization flags, and bits 2 to 9 belong to the
             * inlined copy node.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<DynamicObject.CopyPropertiesNode> economic_copyNode__field1_;
            private final InlineSupport.ReferenceField<Node> economic_copyNode__field2_;
            /**
             * Points to the GenericData node; it stays null until the first call that specializes
             * to doGeneric.
             */
            private final InlineSupport.ReferenceField<GenericData> generic_cache;
            /**
             * Inlined HashingStorageCopy used by doEconomic, sharing this node's state through the
             * 8-bit slice starting at bit 2.
             */
            private final HashingStorageNodes.HashingStorageCopy economic_copyNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(DictViewBuiltins.CopyToEconomicMapNode.class);
                this.state_0_ = target.getState(0, 10);
                this.economic_copyNode__field1_ = target.getReference(1, DynamicObject.CopyPropertiesNode.class);
                this.economic_copyNode__field2_ = target.getReference(2, Node.class);
                this.generic_cache = target.getReference(3, GenericData.class);
                // The subUpdater(2, 8) slice starts after the two flag bits, so the copy node's
                // own state cannot overwrite them.
                this.economic_copyNode_ = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageCopy.class,
                        new InlineSupport.InlinableField[]{this.state_0_.subUpdater(2, 8), this.economic_copyNode__field1_, this.economic_copyNode__field2_}));
            }

            @Override
            EconomicMapStorage execute(Frame frame, Node inliningTarget, HashingStorage keywords) {
                int state_0 = this.state_0_.get(inliningTarget);
                // Mask 0x3 covers both flags; a zero state means nothing has been chosen yet and
                // execution goes straight to specialization.
                if ((state_0 & 0x3) != 0 /* is-not DEFAULT */) {
                    if ((state_0 & 0x1) != 0 /* is-active doEconomic */ && keywords instanceof EconomicMapStorage) {
                        EconomicMapStorage keywordsCast0 = (EconomicMapStorage) keywords;
                        assert InlineSupport.validate(inliningTarget, this.state_0_, this.economic_copyNode__field1_, new InlineSupport.InlinableField[]{this.economic_copyNode__field2_});
                        return DictViewBuiltins.CopyToEconomicMapNode.doEconomic(inliningTarget, keywordsCast0, economic_copyNode_);
                    }
                    if ((state_0 & 0x2) != 0 /* is-active doGeneric */) {
                        GenericData generic_cache = (GenericData) this.generic_cache.get(inliningTarget);
                        // Checks that the cache was actually read, so a flag seen without its
                        // GenericData does not lead to a null dereference; in that case execution
                        // falls through to the slow path.
                        if (generic_cache != null) {
                            return DictViewBuiltins.CopyToEconomicMapNode.doGeneric(frame, generic_cache, keywords, CopyToEconomicMapNodeGen.INLINED_GENERIC_FOR_EACH_, CopyToEconomicMapNodeGen.INLINED_GENERIC_TRANSFER_ITEM_);
                        }
                    }
                }
                // Leaves compiled code before the specialization state changes, so compiled code
                // built on the old state bits is thrown away.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, inliningTarget, keywords);
            }

            /**
             * Chooses the path and records it. On a first call with an EconomicMapStorage, the
             * state becomes 0x1. On a later call with another storage kind, the state becomes (0x1
             * & 0xfffffffe) | 0x2 = 0x2, and from then on even EconomicMapStorage inputs go
             * through doGeneric, because the first test checks that bit 0x2 is unset.
             */
            private EconomicMapStorage executeAndSpecialize(Frame frame, Node inliningTarget, HashingStorage keywords) {
                int state_0 = this.state_0_.get(inliningTarget);
                if ((state_0 & 0x2) == 0 /* is-not active doGeneric */ && keywords instanceof EconomicMapStorage) {
                    EconomicMapStorage keywordsCast0 = (EconomicMapStorage) keywords;
                    this.state_0_.set(inliningTarget, state_0 = state_0 | 0x1 /* active doEconomic */);
                    assert InlineSupport.validate(inliningTarget, this.state_0_, this.economic_copyNode__field1_, new InlineSupport.InlinableField[]{this.economic_copyNode__field2_});
                    return DictViewBuiltins.CopyToEconomicMapNode.doEconomic(inliningTarget, keywordsCast0, economic_copyNode_);
                }
                // insert adopts the new GenericData as a child of the host, so the @Child fields
                // inside it have a parent in the tree.
                GenericData generic_cache = (GenericData) inliningTarget.insert(new GenericData());
                // Orders the stores so that the fully built GenericData is visible before its
                // reference is published in the host field.
                VarHandle.storeStoreFence();
                this.generic_cache.set(inliningTarget, generic_cache);
                // Clears the doEconomic flag so that only one path stays active after the switch.
                state_0 = state_0 & 0xfffffffe /* remove active doEconomic */;
                state_0 = state_0 | 0x2 /* active doGeneric */;
                // The state is written after the cache reference, so a reader that sees 0x2
                // normally also sees the cache; the null check in execute covers the remaining
                // case.
                this.state_0_.set(inliningTarget, state_0);
                return DictViewBuiltins.CopyToEconomicMapNode.doGeneric(frame, generic_cache, keywords, CopyToEconomicMapNodeGen.INLINED_GENERIC_FOR_EACH_, CopyToEconomicMapNodeGen.INLINED_GENERIC_TRANSFER_ITEM_);
            }
        }

        /**
         * Storage for the generic path's helpers. The field names must equal the strings passed to
         * StateField.create and ReferenceField.create above, because the handles find the fields
         * by name.
         */
        @GeneratedBy(DictViewBuiltins.CopyToEconomicMapNode.class)
        @DenyReplace
        private static final class GenericData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Packs 18 used bits: 14 for the for-each helper and 4 for the transfer helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int generic_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode generic_forEach__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary generic_forEach__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode generic_forEach__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary generic_forEach__field4_;
            /**
             * Raw long and int fields that belong to the for-each helper's state; only that helper
             * reads or writes them through its handles.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long generic_forEach__field5_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int generic_forEach__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_transferItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_transferItem__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_transferItem__field3_;

            GenericData() {
            }

            /**
             * Gives InlineSupport a lookup with private access, so it can build handles on the
             * private fields of this class.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Has a single path with no choice of specialization: execute always delegates to
     * DictItemsXorCallback.doGeneric with seven inlined helpers.
     */
    @GeneratedBy(DictViewBuiltins.DictItemsXorCallback.class)
    public static final class DictItemsXorCallbackNodeGen {

        /**
         * The host must provide a 29-bit state field, a 15-bit state field, and then 18 reference
         * fields, in the exact order the constructor reads them with indices 0 to 19.
         */
        @NeverDefault
        public static DictViewBuiltins.DictItemsXorCallback inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 29, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(bits = 15, value = InlineSupport.StateField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.EqualNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = DynamicObject.PutNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = DynamicObject.SetShapeFlagsNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = TruffleString.HashCodeNode.class, value = InlineSupport.ReferenceField.class),
                @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(DictViewBuiltins.DictItemsXorCallback.class)
        @DenyReplace
        private static final class Inlined extends DictViewBuiltins.DictItemsXorCallback implements UnadoptableNode {

            /**
             * 29 bits split as getItem 0 to 5, removeNode 6, eqNode 7 to 21, setItem 22 to 28, so
             * 6 + 1 + 15 + 7 = 29 bits with no overlap.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * 15 bits split into three 5-bit slices, used in turn by the key, value and key-hash
             * iterator helpers.
             */
            private final InlineSupport.StateField state_1_;
            /**
             * The helpers' reference fields, grouped by the helper that owns them; each handle is
             * bound to one index of the host's required fields.
             */
            private final InlineSupport.ReferenceField<Node> getItem__field1_;
            private final InlineSupport.ReferenceField<Node> getItem__field2_;
            private final InlineSupport.ReferenceField<Node> getItem__field3_;
            private final InlineSupport.ReferenceField<Node> getItem__field4_;
            private final InlineSupport.ReferenceField<Node> removeNode__field1_;
            private final InlineSupport.ReferenceField<TruffleString.EqualNode> eqNode__field1_;
            private final InlineSupport.ReferenceField<Node> eqNode__field2_;
            private final InlineSupport.ReferenceField<Node> setItem__field1_;
            private final InlineSupport.ReferenceField<Node> setItem__field2_;
            private final InlineSupport.ReferenceField<DynamicObject.PutNode> setItem__field3_;
            private final InlineSupport.ReferenceField<DynamicObject.SetShapeFlagsNode> setItem__field4_;
            private final InlineSupport.ReferenceField<Node> setItem__field5_;
            private final InlineSupport.ReferenceField<Node> setItem__field6_;
            private final InlineSupport.ReferenceField<Node> setItem__field7_;
            private final InlineSupport.ReferenceField<Node> iterKey__field1_;
            private final InlineSupport.ReferenceField<Node> iterValue__field1_;
            private final InlineSupport.ReferenceField<TruffleString.HashCodeNode> iterHash__field1_;
            private final InlineSupport.ReferenceField<Node> iterHash__field2_;
            private final HashingStorageNodes.HashingStorageGetItemWithHash getItem_;
            private final ObjectHashMap.RemoveNode removeNode_;
            private final PyObjectRichCompareBool eqNode_;
            private final HashingStorageNodes.HashingStorageSetItem setItem_;
            private final HashingStorageNodes.HashingStorageIteratorKey iterKey_;
            private final HashingStorageNodes.HashingStorageIteratorValue iterValue_;
            private final HashingStorageNodes.HashingStorageIteratorKeyHash iterHash_;

            /**
             * Indices 2 to 19 passed to getReference follow the RequiredField list of inline one
             * to one; reordering either side would bind a helper to another helper's field.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(DictViewBuiltins.DictItemsXorCallback.class);
                this.state_0_ = target.getState(0, 29);
                this.state_1_ = target.getState(1, 15);
                this.getItem__field1_ = target.getReference(2, Node.class);
                this.getItem__field2_ = target.getReference(3, Node.class);
                this.getItem__field3_ = target.getReference(4, Node.class);
                this.getItem__field4_ = target.getReference(5, Node.class);
                this.removeNode__field1_ = target.getReference(6, Node.class);
                this.eqNode__field1_ = target.getReference(7, TruffleString.EqualNode.class);
                this.eqNode__field2_ = target.getReference(8, Node.class);
                this.setItem__field1_ = target.getReference(9, Node.class);
                this.setItem__field2_ = target.getReference(10, Node.class);
                this.setItem__field3_ = target.getReference(11, DynamicObject.PutNode.class);
                this.setItem__field4_ = target.getReference(12, DynamicObject.SetShapeFlagsNode.class);
                this.setItem__field5_ = target.getReference(13, Node.class);
                this.setItem__field6_ = target.getReference(14, Node.class);
                this.setItem__field7_ = target.getReference(15, Node.class);
                this.iterKey__field1_ = target.getReference(16, Node.class);
                this.iterValue__field1_ = target.getReference(17, Node.class);
                this.iterHash__field1_ = target.getReference(18, TruffleString.HashCodeNode.class);
                this.iterHash__field2_ = target.getReference(19, Node.class);
                // Each helper gets its own state slice plus its reference fields, and the helper
                // types define how many fields each one needs.
                this.getItem_ = HashingStorageNodesFactory.HashingStorageGetItemWithHashNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItemWithHash.class,
                        new InlineSupport.InlinableField[]{this.state_0_.subUpdater(0, 6), this.getItem__field1_, this.getItem__field2_, this.getItem__field3_, this.getItem__field4_}));
                this.removeNode_ = ObjectHashMapFactory.RemoveNodeGen.inline(InlineSupport.InlineTarget.create(ObjectHashMap.RemoveNode.class,
                        new InlineSupport.InlinableField[]{this.state_0_.subUpdater(6, 1), this.removeNode__field1_}));
                // The comparison helper takes the largest slice, 15 bits starting at bit 7.
                this.eqNode_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class,
                        new InlineSupport.InlinableField[]{this.state_0_.subUpdater(7, 15), this.eqNode__field1_, this.eqNode__field2_}));
                this.setItem_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class,
                        new InlineSupport.InlinableField[]{this.state_0_.subUpdater(22, 7), this.setItem__field1_, this.setItem__field2_, this.setItem__field3_, this.setItem__field4_, this.setItem__field5_, this.setItem__field6_, this.setItem__field7_}));
                // The iterator helpers use the second state word, since the first one's 29 bits
                // are already taken.
                this.iterKey_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class,
                        new InlineSupport.InlinableField[]{this.state_1_.subUpdater(0, 5), this.iterKey__field1_}));
                this.iterValue_ = HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorValue.class,
                        new InlineSupport.InlinableField[]{this.state_1_.subUpdater(5, 5), this.iterValue__field1_}));
                this.iterHash_ = HashingStorageNodesFactory.HashingStorageIteratorKeyHashNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKeyHash.class,
                        new InlineSupport.InlinableField[]{this.state_1_.subUpdater(10, 5), this.iterHash__field1_, this.iterHash__field2_}));
            }

            /**
             * The state argument and the result are both DictItemsXorState objects; the result is
             * whatever doGeneric returns.
             */
            @Override
            public DictViewBuiltins.DictItemsXorState execute(Frame frame, Node inliningTarget, HashingStorage rightStorage, HashingStorageNodes.HashingStorageIterator keysIterator, DictViewBuiltins.DictItemsXorState state) {
                // When assertions are enabled, checks that inliningTarget really holds every
                // listed field, with each state handle repeated before the references of the
                // helper that uses it.
                assert InlineSupport.validate(inliningTarget, state_0_, getItem__field1_, new InlineSupport.InlinableField[]{getItem__field2_, getItem__field3_, getItem__field4_, state_0_, removeNode__field1_, state_0_, eqNode__field1_, eqNode__field2_, state_0_, setItem__field1_, setItem__field2_, setItem__field3_, setItem__field4_, setItem__field5_, setItem__field6_, setItem__field7_, state_1_, iterKey__field1_, state_1_, iterValue__field1_, state_1_, iterHash__field1_, iterHash__field2_});
                return DictViewBuiltins.DictItemsXorCallback.doGeneric(frame, inliningTarget, rightStorage, keysIterator, state, getItem_, removeNode_, eqNode_, setItem_, iterKey_, iterValue_, iterHash_);
            }
        }
    }

}
