/*
 * Provides the node classes behind the OrderedDictBuiltins nodes: an inlined UpdateFromArgsNode
 * and a singleton factory for OrNode. The inlined node keeps no state of its own. Its constructor
 * takes an InlineTarget, claims eight bit-packed state fields (indices 0–7) and sixty-four
 * reference slots (indices 8–71) from the host node, and splits them into disjoint slices for
 * eleven inlined child nodes. On each call, execute passes the host node in as arg0Value, checks
 * the fields against it under assertions, and forwards everything to the static
 * OrderedDictBuiltins.UpdateFromArgsNode.update together with those children. OrNodeFactory only
 * reports the OrNode class through a single shared instance.
 */
package com.oracle.graal.python.builtins.objects.ordereddict;

import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectSetItem;
import com.oracle.graal.python.lib.PyObjectSetItemNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

@GeneratedBy(OrderedDictBuiltins.class)
public final class OrderedDictBuiltinsFactory {

    /**
     * Container for the inlined form of UpdateFromArgsNode; it has no members other than the
     * Inlined class below.
     */
    @GeneratedBy(OrderedDictBuiltins.UpdateFromArgsNode.class)
    static final class UpdateFromArgsNodeGen {

        /**
         * Inlined variant: all profiling bits and cached child nodes live in fields of the host
         * node described by the InlineTarget, so this object holds only field descriptors and is
         * shared rather than owned by one call site.
         */
        @GeneratedBy(OrderedDictBuiltins.UpdateFromArgsNode.class)
        @DenyReplace
        private static final class Inlined extends OrderedDictBuiltins.UpdateFromArgsNode implements UnadoptableNode {
            /**
             * Bit-packed state words; the width each takes from the target is given in the
             * constructor, and subUpdater slices hand disjoint bit ranges to the child nodes.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.StateField state_1_;
            private final InlineSupport.StateField state_2_;
            private final InlineSupport.StateField state_3_;
            private final InlineSupport.StateField state_4_;
            private final InlineSupport.StateField state_5_;
            private final InlineSupport.StateField state_6_;
            private final InlineSupport.StateField state_7_;
            /**
             * Reference slots for the inlined PyObjectLookupAttr child; numbering starts at 1
             * because slot 0 of that child's field list is its state_0_ bit slice.
             */
            private final InlineSupport.ReferenceField<ReadAttributeFromObjectNode> lookupKeys__field1_;
            private final InlineSupport.ReferenceField<TruffleString.CodePointLengthNode> lookupKeys__field2_;
            private final InlineSupport.ReferenceField<TruffleString.CodePointAtIndexUTF32Node> lookupKeys__field3_;
            private final InlineSupport.ReferenceField<Node> lookupKeys__field4_;
            private final InlineSupport.ReferenceField<Node> lookupKeys__field5_;
            private final InlineSupport.ReferenceField<Node> lookupKeys__field6_;
            private final InlineSupport.ReferenceField<Node> lookupKeys__field7_;
            private final InlineSupport.ReferenceField<Node> lookupKeys__field8_;
            private final InlineSupport.ReferenceField<Node> lookupKeys__field9_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> lookupKeys__field10_;
            /**
             * Reference slots for the inlined UpdateMappingNode; numbering starts at 2 because its
             * first two inlinable fields are slices of state_1_ and state_2_.
             */
            private final InlineSupport.ReferenceField<CallNode> updateMapping__field2_;
            private final InlineSupport.ReferenceField<Node> updateMapping__field3_;
            private final InlineSupport.ReferenceField<Node> updateMapping__field4_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> updateMapping__field5_;
            private final InlineSupport.ReferenceField<Object> updateMapping__field6_;
            private final InlineSupport.ReferenceField<Node> updateMapping__field7_;
            private final InlineSupport.ReferenceField<Node> updateMapping__field8_;
            private final InlineSupport.ReferenceField<Node> updateMapping__field9_;
            private final InlineSupport.ReferenceField<Node> updateMapping__field10_;
            private final InlineSupport.ReferenceField<Node> updateMapping__field11_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> updateMapping__field12_;
            private final InlineSupport.ReferenceField<IsSubtypeNode> updateMapping__field13_;
            private final InlineSupport.ReferenceField<ListBuiltins.GetItemNode> updateMapping__field14_;
            private final InlineSupport.ReferenceField<TupleBuiltins.GetItemNode> updateMapping__field15_;
            private final InlineSupport.ReferenceField<DictBuiltins.GetItemNode> updateMapping__field16_;
            private final InlineSupport.ReferenceField<Node> updateMapping__field17_;
            private final InlineSupport.ReferenceField<ListBuiltins.SetSubscriptNode> updateMapping__field18_;
            private final InlineSupport.ReferenceField<Node> updateMapping__field19_;
            /**
             * Reference slots for the inlined UpdateFromSequenceNode; numbering starts at 5
             * because fields 0–4 are its slices of state_3_ through state_7_.
             */
            private final InlineSupport.ReferenceField<Node> updateFromSequence__field5_;
            private final InlineSupport.ReferenceField<Node> updateFromSequence__field6_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> updateFromSequence__field7_;
            private final InlineSupport.ReferenceField<Object> updateFromSequence__field8_;
            private final InlineSupport.ReferenceField<Node> updateFromSequence__field9_;
            private final InlineSupport.ReferenceField<Node> updateFromSequence__field10_;
            private final InlineSupport.ReferenceField<Node> updateFromSequence__field11_;
            private final InlineSupport.ReferenceField<Node> updateFromSequence__field12_;
            private final InlineSupport.ReferenceField<Node> updateFromSequence__field13_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> updateFromSequence__field14_;
            private final InlineSupport.ReferenceField<IsSubtypeNode> updateFromSequence__field15_;
            private final InlineSupport.ReferenceField<Node> updateFromSequence__field16_;
            private final InlineSupport.ReferenceField<Node> updateFromSequence__field17_;
            private final InlineSupport.ReferenceField<Node> updateFromSequence__field18_;
            private final InlineSupport.ReferenceField<Node> updateFromSequence__field19_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> updateFromSequence__field20_;
            private final InlineSupport.ReferenceField<Object> updateFromSequence__field21_;
            private final InlineSupport.ReferenceField<Node> updateFromSequence__field22_;
            private final InlineSupport.ReferenceField<Node> updateFromSequence__field23_;
            private final InlineSupport.ReferenceField<Node> updateFromSequence__field24_;
            private final InlineSupport.ReferenceField<Node> updateFromSequence__field25_;
            private final InlineSupport.ReferenceField<Node> updateFromSequence__field26_;
            private final InlineSupport.ReferenceField<GetRegisteredClassNode> updateFromSequence__field27_;
            private final InlineSupport.ReferenceField<IsSubtypeNode> updateFromSequence__field28_;
            private final InlineSupport.ReferenceField<ListBuiltins.SetSubscriptNode> updateFromSequence__field29_;
            private final InlineSupport.ReferenceField<Node> updateFromSequence__field30_;
            /**
             * Reference slots for the smaller children (set item, hashing-storage iterator
             * get/next/key/value, and length), each passed only to the child named in its prefix.
             */
            private final InlineSupport.ReferenceField<ListBuiltins.SetSubscriptNode> setItem__field1_;
            private final InlineSupport.ReferenceField<Node> setItem__field2_;
            private final InlineSupport.ReferenceField<DynamicObject.GetKeyArrayNode> getIterator__field1_;
            private final InlineSupport.ReferenceField<InteropLibrary> getIterator__field2_;
            private final InlineSupport.ReferenceField<DynamicObject.GetNode> iteratorNext__field1_;
            private final InlineSupport.ReferenceField<InteropLibrary> iteratorNext__field2_;
            private final InlineSupport.ReferenceField<Node> iteratorKey__field1_;
            private final InlineSupport.ReferenceField<Node> iteratorValue__field1_;
            private final InlineSupport.ReferenceField<DynamicObjectStorage.LengthNode> lenNode__field1_;
            private final InlineSupport.ReferenceField<Node> lenNode__field2_;
            /**
             * Inlined child nodes built once in the constructor and passed unchanged to update on
             * every execute call.
             */
            private final PyObjectLookupAttr lookupKeys_;
            private final OrderedDictBuiltins.UpdateMappingNode updateMapping_;
            private final OrderedDictBuiltins.UpdateFromSequenceNode updateFromSequence_;
            private final PyObjectSetItem setItem_;
            private final HashingStorageNodes.HashingStorageGetIterator getIterator_;
            private final HashingStorageNodes.HashingStorageIteratorNext iteratorNext_;
            private final HashingStorageNodes.HashingStorageIteratorKey iteratorKey_;
            private final HashingStorageNodes.HashingStorageIteratorValue iteratorValue_;
            private final HashingStorageNodes.HashingStorageLen lenNode_;
            private final PRaiseNode raiseNode_;
            /**
             * Two-bit inlined condition profile stored in state_2_, passed to update as its last
             * argument.
             */
            private final InlinedConditionProfile builtinDictProfile_;

            /**
             * Field claims must follow index order: eight state words at indices 0–7, then
             * references at 8–71. Each child receives its state slices first and then its
             * reference fields, in the order listed here.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                // Checked only when assertions are enabled: the target must describe
                // UpdateFromArgsNode or one of its supertypes.
                assert target.getTargetClass().isAssignableFrom(OrderedDictBuiltins.UpdateFromArgsNode.class);
                // Words 0–2 take a full 32 bits. Word 0 is split 17+5+5+5 among lookupKeys,
                // lenNode, getIterator and iteratorKey, and word 2 is split 19+9+2+2 among
                // updateMapping, iteratorNext, the profile and setItem.
                this.state_0_ = target.getState(0, 32);
                this.state_1_ = target.getState(1, 32);
                this.state_2_ = target.getState(2, 32);
                // Word 3 needs only 31 bits: 26 for updateFromSequence at bits 0–25 plus 5 for
                // iteratorValue at bits 26–30.
                this.state_3_ = target.getState(3, 31);
                // Words 4–7 (17, 17, 24 and 17 bits) go whole to updateFromSequence, which uses
                // 26+17+17+24+17 = 101 state bits in total.
                this.state_4_ = target.getState(4, 17);
                this.state_5_ = target.getState(5, 17);
                this.state_6_ = target.getState(6, 24);
                this.state_7_ = target.getState(7, 17);
                // References begin at index 8, right after the eight state words; indices 8–17 are
                // the ten lookupKeys slots.
                this.lookupKeys__field1_ = target.getReference(8, ReadAttributeFromObjectNode.class);
                this.lookupKeys__field2_ = target.getReference(9, TruffleString.CodePointLengthNode.class);
                this.lookupKeys__field3_ = target.getReference(10, TruffleString.CodePointAtIndexUTF32Node.class);
                this.lookupKeys__field4_ = target.getReference(11, Node.class);
                this.lookupKeys__field5_ = target.getReference(12, Node.class);
                this.lookupKeys__field6_ = target.getReference(13, Node.class);
                this.lookupKeys__field7_ = target.getReference(14, Node.class);
                this.lookupKeys__field8_ = target.getReference(15, Node.class);
                this.lookupKeys__field9_ = target.getReference(16, Node.class);
                this.lookupKeys__field10_ = target.getReference(17, GetRegisteredClassNode.class);
                // Indices 18–35 hold the eighteen updateMapping reference slots.
                this.updateMapping__field2_ = target.getReference(18, CallNode.class);
                this.updateMapping__field3_ = target.getReference(19, Node.class);
                this.updateMapping__field4_ = target.getReference(20, Node.class);
                this.updateMapping__field5_ = target.getReference(21, GetRegisteredClassNode.class);
                this.updateMapping__field6_ = target.getReference(22, Object.class);
                this.updateMapping__field7_ = target.getReference(23, Node.class);
                this.updateMapping__field8_ = target.getReference(24, Node.class);
                this.updateMapping__field9_ = target.getReference(25, Node.class);
                this.updateMapping__field10_ = target.getReference(26, Node.class);
                this.updateMapping__field11_ = target.getReference(27, Node.class);
                this.updateMapping__field12_ = target.getReference(28, GetRegisteredClassNode.class);
                this.updateMapping__field13_ = target.getReference(29, IsSubtypeNode.class);
                this.updateMapping__field14_ = target.getReference(30, ListBuiltins.GetItemNode.class);
                this.updateMapping__field15_ = target.getReference(31, TupleBuiltins.GetItemNode.class);
                this.updateMapping__field16_ = target.getReference(32, DictBuiltins.GetItemNode.class);
                this.updateMapping__field17_ = target.getReference(33, Node.class);
                this.updateMapping__field18_ = target.getReference(34, ListBuiltins.SetSubscriptNode.class);
                this.updateMapping__field19_ = target.getReference(35, Node.class);
                // Indices 36–61 hold the twenty-six updateFromSequence reference slots; three of
                // them are typed Object, not Node.
                this.updateFromSequence__field5_ = target.getReference(36, Node.class);
                this.updateFromSequence__field6_ = target.getReference(37, Node.class);
                this.updateFromSequence__field7_ = target.getReference(38, GetRegisteredClassNode.class);
                this.updateFromSequence__field8_ = target.getReference(39, Object.class);
                this.updateFromSequence__field9_ = target.getReference(40, Node.class);
                this.updateFromSequence__field10_ = target.getReference(41, Node.class);
                this.updateFromSequence__field11_ = target.getReference(42, Node.class);
                this.updateFromSequence__field12_ = target.getReference(43, Node.class);
                this.updateFromSequence__field13_ = target.getReference(44, Node.class);
                this.updateFromSequence__field14_ = target.getReference(45, GetRegisteredClassNode.class);
                this.updateFromSequence__field15_ = target.getReference(46, IsSubtypeNode.class);
                this.updateFromSequence__field16_ = target.getReference(47, Node.class);
                this.updateFromSequence__field17_ = target.getReference(48, Node.class);
                this.updateFromSequence__field18_ = target.getReference(49, Node.class);
                this.updateFromSequence__field19_ = target.getReference(50, Node.class);
                this.updateFromSequence__field20_ = target.getReference(51, GetRegisteredClassNode.class);
                this.updateFromSequence__field21_ = target.getReference(52, Object.class);
                this.updateFromSequence__field22_ = target.getReference(53, Node.class);
                this.updateFromSequence__field23_ = target.getReference(54, Node.class);
                this.updateFromSequence__field24_ = target.getReference(55, Node.class);
                this.updateFromSequence__field25_ = target.getReference(56, Node.class);
                this.updateFromSequence__field26_ = target.getReference(57, Node.class);
                this.updateFromSequence__field27_ = target.getReference(58, GetRegisteredClassNode.class);
                this.updateFromSequence__field28_ = target.getReference(59, IsSubtypeNode.class);
                this.updateFromSequence__field29_ = target.getReference(60, ListBuiltins.SetSubscriptNode.class);
                this.updateFromSequence__field30_ = target.getReference(61, Node.class);
                // Indices 62–71 hold the two-slot groups for setItem, getIterator, iteratorNext
                // and lenNode, and one slot each for iteratorKey and iteratorValue.
                this.setItem__field1_ = target.getReference(62, ListBuiltins.SetSubscriptNode.class);
                this.setItem__field2_ = target.getReference(63, Node.class);
                this.getIterator__field1_ = target.getReference(64, DynamicObject.GetKeyArrayNode.class);
                this.getIterator__field2_ = target.getReference(65, InteropLibrary.class);
                this.iteratorNext__field1_ = target.getReference(66, DynamicObject.GetNode.class);
                this.iteratorNext__field2_ = target.getReference(67, InteropLibrary.class);
                this.iteratorKey__field1_ = target.getReference(68, Node.class);
                this.iteratorValue__field1_ = target.getReference(69, Node.class);
                this.lenNode__field1_ = target.getReference(70, DynamicObjectStorage.LengthNode.class);
                this.lenNode__field2_ = target.getReference(71, Node.class);
                // lookupKeys takes bits 0–16 of state_0_ and the ten reference slots at indices
                // 8–17.
                this.lookupKeys_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(0, 17), lookupKeys__field1_, lookupKeys__field2_, lookupKeys__field3_, lookupKeys__field4_, lookupKeys__field5_, lookupKeys__field6_, lookupKeys__field7_, lookupKeys__field8_, lookupKeys__field9_, lookupKeys__field10_}));
                // updateMapping gets two state slices, all 31 low bits of state_1_ and bits 0–18
                // of state_2_, so 50 bits in all, followed by its eighteen references.
                this.updateMapping_ = UpdateMappingNodeGen.inline(InlineSupport.InlineTarget.create(OrderedDictBuiltins.UpdateMappingNode.class, new InlineSupport.InlinableField[]{state_1_.subUpdater(0, 31), state_2_.subUpdater(0, 19), updateMapping__field2_, updateMapping__field3_, updateMapping__field4_, updateMapping__field5_, updateMapping__field6_, updateMapping__field7_, updateMapping__field8_, updateMapping__field9_, updateMapping__field10_, updateMapping__field11_, updateMapping__field12_, updateMapping__field13_, updateMapping__field14_, updateMapping__field15_, updateMapping__field16_, updateMapping__field17_, updateMapping__field18_, updateMapping__field19_}));
                // updateFromSequence gets five state slices before its twenty-six references; the
                // 26-bit slice of state_3_ leaves bits 26–30 free for iteratorValue.
                this.updateFromSequence_ = UpdateFromSequenceNodeGen.inline(InlineSupport.InlineTarget.create(OrderedDictBuiltins.UpdateFromSequenceNode.class, new InlineSupport.InlinableField[]{state_3_.subUpdater(0, 26), state_4_.subUpdater(0, 17), state_5_.subUpdater(0, 17), state_6_.subUpdater(0, 24), state_7_.subUpdater(0, 17), updateFromSequence__field5_, updateFromSequence__field6_, updateFromSequence__field7_, updateFromSequence__field8_, updateFromSequence__field9_, updateFromSequence__field10_, updateFromSequence__field11_, updateFromSequence__field12_, updateFromSequence__field13_, updateFromSequence__field14_, updateFromSequence__field15_, updateFromSequence__field16_, updateFromSequence__field17_, updateFromSequence__field18_, updateFromSequence__field19_, updateFromSequence__field20_, updateFromSequence__field21_, updateFromSequence__field22_, updateFromSequence__field23_, updateFromSequence__field24_, updateFromSequence__field25_, updateFromSequence__field26_, updateFromSequence__field27_, updateFromSequence__field28_, updateFromSequence__field29_, updateFromSequence__field30_}));
                // setItem uses the top two bits, 30–31, of state_2_; bits 28–29 are taken by the
                // profile, so the slices do not overlap.
                this.setItem_ = PyObjectSetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetItem.class, new InlineSupport.InlinableField[]{state_2_.subUpdater(30, 2), setItem__field1_, setItem__field2_}));
                // getIterator uses bits 22–26 of state_0_, between lenNode (17–21) and iteratorKey
                // (27–31).
                this.getIterator_ = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(22, 5), getIterator__field1_, getIterator__field2_}));
                // iteratorNext uses bits 19–27 of state_2_, starting just after the 19 bits taken
                // by updateMapping.
                this.iteratorNext_ = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorNext.class, new InlineSupport.InlinableField[]{state_2_.subUpdater(19, 9), iteratorNext__field1_, iteratorNext__field2_}));
                // iteratorKey takes the last five bits of state_0_ (27–31), completing that word:
                // 17+5+5+5 = 32.
                this.iteratorKey_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(27, 5), iteratorKey__field1_}));
                // iteratorValue uses bits 26–30 of state_3_, filling that word's claimed 31-bit
                // width.
                this.iteratorValue_ = HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorValue.class, new InlineSupport.InlinableField[]{state_3_.subUpdater(26, 5), iteratorValue__field1_}));
                // lenNode uses bits 17–21 of state_0_, directly after the 17 bits given to
                // lookupKeys.
                this.lenNode_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, new InlineSupport.InlinableField[]{state_0_.subUpdater(17, 5), lenNode__field1_, lenNode__field2_}));
                // raiseNode needs only one state bit, bit 31 of state_1_, and no reference slots.
                this.raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{state_1_.subUpdater(31, 1)}));
                // The profile takes bits 28–29 of state_2_; changing any slice offset here
                // requires checking the other slices of the same word for overlap.
                this.builtinDictProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, new InlineSupport.InlinableField[]{state_2_.subUpdater(28, 2)}));
            }

            /**
             * arg0Value is the host node that owns the fields; arg1Value, arg2Value and arg3Value
             * are forwarded to update unchanged.
             */
            @Override
            void execute(VirtualFrame frameValue, Node arg0Value, Object arg1Value, Object arg2Value, PKeyword[] arg3Value) {
                // Under assertions only, checks that the host node actually carries every listed
                // state and reference field. The list is each child's field list joined in order,
                // so state words shared by several children appear more than once.
                assert InlineSupport.validate(arg0Value, state_0_, lookupKeys__field1_, new InlineSupport.InlinableField[]{lookupKeys__field2_, lookupKeys__field3_, lookupKeys__field4_, lookupKeys__field5_, lookupKeys__field6_, lookupKeys__field7_, lookupKeys__field8_, lookupKeys__field9_, lookupKeys__field10_, state_1_, state_2_, updateMapping__field2_, updateMapping__field3_, updateMapping__field4_, updateMapping__field5_, updateMapping__field6_, updateMapping__field7_, updateMapping__field8_, updateMapping__field9_, updateMapping__field10_, updateMapping__field11_, updateMapping__field12_, updateMapping__field13_, updateMapping__field14_, updateMapping__field15_, updateMapping__field16_, updateMapping__field17_, updateMapping__field18_, updateMapping__field19_, state_3_, state_4_, state_5_, state_6_, state_7_, updateFromSequence__field5_, updateFromSequence__field6_, updateFromSequence__field7_, updateFromSequence__field8_, updateFromSequence__field9_, updateFromSequence__field10_, updateFromSequence__field11_, updateFromSequence__field12_, updateFromSequence__field13_, updateFromSequence__field14_, updateFromSequence__field15_, updateFromSequence__field16_, updateFromSequence__field17_, updateFromSequence__field18_, updateFromSequence__field19_, updateFromSequence__field20_, updateFromSequence__field21_, updateFromSequence__field22_, updateFromSequence__field23_, updateFromSequence__field24_, updateFromSequence__field25_, updateFromSequence__field26_, updateFromSequence__field27_, updateFromSequence__field28_, updateFromSequence__field29_, updateFromSequence__field30_, state_2_, setItem__field1_, setItem__field2_, state_0_, getIterator__field1_, getIterator__field2_, state_2_, iteratorNext__field1_, iteratorNext__field2_, state_0_, iteratorKey__field1_, state_3_, iteratorValue__field1_, state_0_, lenNode__field1_, lenNode__field2_, state_1_, state_2_});
                // All behaviour lives in the static update method; this call only supplies the
                // frame, the host node, the arguments and the eleven inlined children in the order
                // update declares them.
                OrderedDictBuiltins.UpdateFromArgsNode.update(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, lookupKeys_, updateMapping_, updateFromSequence_, setItem_, getIterator_, iteratorNext_, iteratorKey_, iteratorValue_, lenNode_, raiseNode_, builtinDictProfile_);
            }
        }
    }

    /**
     * Factory for OrNode that implements the Truffle NodeFactory interface, so callers can query
     * the node class through a common type.
     */
    @GeneratedBy(OrderedDictBuiltins.OrNode.class)
    static final class OrNodeFactory implements NodeFactory<OrderedDictBuiltins.OrNode> {
        /**
         * Single shared instance; the private constructor below prevents any others.
         */
        private static final OrNodeFactory OR_NODE_FACTORY_INSTANCE = new OrNodeFactory();

        /**
         * Private so that OR_NODE_FACTORY_INSTANCE stays the only instance.
         */
        private OrNodeFactory() {
        }

        /**
         * Reports the node class this factory stands for, with no instance created.
         */
        @Override
        public Class<OrderedDictBuiltins.OrNode> getNodeClass() {
            return OrderedDictBuiltins.OrNode.class;
        }
    }
}
