/*
 * Supplies inlined versions of two OrderedDictBuiltins helper nodes, UpdateFromArgsNode and
 * SetItemFromSequenceNode, so their cached state lives in fields of the node that embeds them
 * instead of in a separate child node. Each static inline method takes an InlineTarget and wraps
 * it in a private Inlined subclass. The @RequiredField annotations on that method list, in order,
 * the state bit fields and reference slots the target must provide. For SetItemFromSequenceNode,
 * the constructor binds those slots by index and hands sub-ranges of them to its own inlined
 * children. Its execute method then passes frame, owner node and both arguments, with the
 * children, to the static doGeneric method.
 */
package com.oracle.graal.python.builtins.objects.ordereddict;

import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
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
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;

/**
 * Holds one nested factory per OrderedDictBuiltins helper node, and each is marked with the node
 * class it implements.
 */
@GeneratedBy(OrderedDictBuiltins.class)
public final class OrderedDictBuiltinsFactory {

    /**
     * Factory for the inlined form of UpdateFromArgsNode; callers get instances only through
     * inline, because the nested class is private.
     */
    @GeneratedBy(OrderedDictBuiltins.UpdateFromArgsNode.class)
    static final class UpdateFromArgsNodeGen {

        /**
         * The annotation order is the contract with the embedding node: the first eight entries
         * are state words of 32, 32, 32, 31, 17, 17, 24 and 17 bits, and the reference slots
         * follow in the listed order with the listed types. Reordering either the annotations or
         * the matching field lookups would bind a child to the wrong slot.
         */
        @NeverDefault
        public static OrderedDictBuiltins.UpdateFromArgsNode inline(@RequiredField(bits = 32, value = InlineSupport.StateField.class) @RequiredField(bits = 32, value = InlineSupport.StateField.class) @RequiredField(bits = 32, value = InlineSupport.StateField.class) @RequiredField(bits = 31, value = InlineSupport.StateField.class) @RequiredField(bits = 17, value = InlineSupport.StateField.class) @RequiredField(bits = 17, value = InlineSupport.StateField.class) @RequiredField(bits = 24, value = InlineSupport.StateField.class) @RequiredField(bits = 17, value = InlineSupport.StateField.class) @RequiredField(type = ReadAttributeFromObjectNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = TruffleString.CodePointLengthNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = TruffleString.CodePointAtIndexUTF32Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = CallNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = IsSubtypeNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = ListBuiltins.GetItemNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = TupleBuiltins.GetItemNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = DictBuiltins.GetItemNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = ListBuiltins.SetSubscriptNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = IsSubtypeNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = ListBuiltins.SetSubscriptNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = ListBuiltins.SetSubscriptNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = DynamicObject.GetKeyArrayNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = InteropLibrary.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = DynamicObject.GetNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = InteropLibrary.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = DynamicObjectStorage.LengthNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineTarget target) {
            // Each call returns a fresh wrapper over the target's fields, so two instances built
            // from the same target share one set of state.
            return new Inlined(target);
        }

        /**
         * DenyReplace and UnadoptableNode keep this wrapper out of the node tree; it acts as a
         * view over its owner's fields, so it cannot be rewritten in place or adopted as a child.
         */
        @GeneratedBy(OrderedDictBuiltins.UpdateFromArgsNode.class)
        @DenyReplace
        private static final class Inlined extends OrderedDictBuiltins.UpdateFromArgsNode implements UnadoptableNode {

            /**
             * Eight state words back this node's specialization bits, with widths matching the
             * first eight required fields: three of 32 bits, one of 31, then 17, 17, 24 and 17.
             */
            private final StateField state_0_;
            private final StateField state_1_;
            private final StateField state_2_;
            private final StateField state_3_;
            private final StateField state_4_;
            private final StateField state_5_;
            private final StateField state_6_;
            private final StateField state_7_;
            /**
             * Reference slots are grouped by the prefix lookupKeys, updateMapping or
             * updateFromSequence; within a group the numeric suffix keeps the order in which the
             * slots are declared on inline.
             */
            private final ReferenceField<ReadAttributeFromObjectNode> lookupKeys__field1_;
            private final ReferenceField<TruffleString.CodePointLengthNode> lookupKeys__field2_;
            private final ReferenceField<TruffleString.CodePointAtIndexUTF32Node> lookupKeys__field3_;
            private final ReferenceField<Node> lookupKeys__field4_;
            private final ReferenceField<Node> lookupKeys__field5_;
            private final ReferenceField<Node> lookupKeys__field6_;
            private final ReferenceField<Node> lookupKeys__field7_;
            private final ReferenceField<Node> lookupKeys__field8_;
            private final ReferenceField<Node> lookupKeys__field9_;
            private final ReferenceField<GetRegisteredClassNode> lookupKeys__field10_;
            /**
             * Typed as CallNode, this is the only reference slot in the three groups that holds a
             * call node.
             */
            private final ReferenceField<CallNode> updateMapping__field2_;
            private final ReferenceField<Node> updateMapping__field3_;
            private final ReferenceField<Node> updateMapping__field4_;
            private final ReferenceField<GetRegisteredClassNode> updateMapping__field5_;
            /**
             * An Object-typed slot holds a cached value rather than a child node, so it is not
             * limited to Node subclasses.
             */
            private final ReferenceField<Object> updateMapping__field6_;
            private final ReferenceField<Node> updateMapping__field7_;
            private final ReferenceField<Node> updateMapping__field8_;
            private final ReferenceField<Node> updateMapping__field9_;
            private final ReferenceField<Node> updateMapping__field10_;
            private final ReferenceField<Node> updateMapping__field11_;
            private final ReferenceField<GetRegisteredClassNode> updateMapping__field12_;
            private final ReferenceField<IsSubtypeNode> updateMapping__field13_;
            private final ReferenceField<ListBuiltins.GetItemNode> updateMapping__field14_;
            private final ReferenceField<TupleBuiltins.GetItemNode> updateMapping__field15_;
            private final ReferenceField<DictBuiltins.GetItemNode> updateMapping__field16_;
            private final ReferenceField<Node> updateMapping__field17_;
            private final ReferenceField<ListBuiltins.SetSubscriptNode> updateMapping__field18_;
            private final ReferenceField<Node> updateMapping__field19_;
            /**
             * The updateFromSequence slots have the same type pattern as the next__ slots of
             * SetItemFromSequenceNode below: Node, Node, GetRegisteredClassNode, Object, five
             * Nodes, then GetRegisteredClassNode and IsSubtypeNode.
             */
            private final ReferenceField<Node> updateFromSequence__field5_;
            private final ReferenceField<Node> updateFromSequence__field6_;
            private final ReferenceField<GetRegisteredClassNode> updateFromSequence__field7_;
            private final ReferenceField<Object> updateFromSequence__field8_;
            private final ReferenceField<Node> updateFromSequence__field9_;
            private final ReferenceField<Node> updateFromSequence__field10_;
            private final ReferenceField<Node> updateFromSequence__field11_;
            private final ReferenceField<Node> updateFromSequence__field12_;
            private final ReferenceField<Node> updateFromSequence__field13_;
            private final ReferenceField<GetRegisteredClassNode> updateFromSequence__field14_;
            private final ReferenceField<IsSubtypeNode> updateFromSequence__field15_;
            private final ReferenceField<Node> updateFromSequence__field16_;
            private final ReferenceField<Node> updateFromSequence__field17_;
            private final ReferenceField<Node> updateFromSequence__field18_;
            private final ReferenceField<Node> updateFromSequence__field19_;
            private final ReferenceField<GetRegisteredClassNode> updateFromSequence__field20_;

        }
    }

    /**
     * Factory for the inlined form of SetItemFromSequenceNode, built on the same pattern as the
     * factory above.
     */
    @GeneratedBy(OrderedDictBuiltins.SetItemFromSequenceNode.class)
    static final class SetItemFromSequenceNodeGen {

        /**
         * Three state fields (17, 24 and 17 bits) come first, then fifteen reference slots; the
         * constructor fetches them by indices 0 to 17 in the same order, so both lists must change
         * together.
         */
        @NeverDefault
        public static OrderedDictBuiltins.SetItemFromSequenceNode inline(@RequiredField(bits = 17, value = InlineSupport.StateField.class) @RequiredField(bits = 24, value = InlineSupport.StateField.class) @RequiredField(bits = 17, value = InlineSupport.StateField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = IsSubtypeNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = ListBuiltins.SetSubscriptNode.class, value = InlineSupport.ReferenceField.class) @RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * A non-adoptable, non-replaceable view over fields owned by the embedding node, like the
         * UpdateFromArgsNode variant.
         */
        @GeneratedBy(OrderedDictBuiltins.SetItemFromSequenceNode.class)
        @DenyReplace
        private static final class Inlined extends OrderedDictBuiltins.SetItemFromSequenceNode implements UnadoptableNode {

            /**
             * state_0_ is shared by six inlined children through disjoint bit ranges, while
             * state_1_ and state_2_ are given whole to next_.
             */
            private final StateField state_0_;
            private final StateField state_1_;
            private final StateField state_2_;
            /**
             * Each prefix names the child that the slot is passed to in the constructor: getItem,
             * getIter, next or setItem.
             */
            private final ReferenceField<Node> getItem__field1_;
            private final ReferenceField<Node> getItem__field2_;
            private final ReferenceField<Node> getIter__field1_;
            private final ReferenceField<Node> next__field2_;
            private final ReferenceField<GetRegisteredClassNode> next__field3_;
            private final ReferenceField<Object> next__field4_;
            private final ReferenceField<Node> next__field5_;
            private final ReferenceField<Node> next__field6_;
            private final ReferenceField<Node> next__field7_;
            private final ReferenceField<Node> next__field8_;
            private final ReferenceField<Node> next__field9_;
            private final ReferenceField<GetRegisteredClassNode> next__field10_;
            private final ReferenceField<IsSubtypeNode> next__field11_;
            private final ReferenceField<ListBuiltins.SetSubscriptNode> setItem__field1_;
            private final ReferenceField<Node> setItem__field2_;
            /**
             * These children are not separate nodes; each is an inlined view built over slices of
             * the state and reference fields above.
             */
            private final SequenceStorageNodes.GetItemScalarNode getItem_;
            private final PyObjectGetIter getIter_;
            private final PyIterNextNode next_;
            private final PyObjectSetItem setItem_;
            /**
             * The two branch profiles hold one bit each in state_0_, so they share storage with
             * the other children and cost no extra field.
             */
            private final InlinedBranchProfile tupleProfile_;
            private final InlinedBranchProfile listProfile_;
            private final PRaiseNode raiseNode_;

            /**
             * Binds the required fields by position, then builds each child over its share of
             * them; the child lines depend on the fields already being assigned.
             */
            private Inlined(InlineTarget target) {
                // Checks that the target was made for this node class or one of its supertypes;
                // like any assert, it runs only when assertions are enabled.
                assert target.getTargetClass().isAssignableFrom(OrderedDictBuiltins.SetItemFromSequenceNode.class);
                // The second argument is the bit width and must match the 17 declared on inline;
                // states take indices 0 to 2 and references start at 3.
                this.state_0_ = target.getState(0, 17);
                this.state_1_ = target.getState(1, 24);
                this.state_2_ = target.getState(2, 17);
                // The reference indices 3 to 17 follow the declared slot order, and each Class
                // argument matches that slot's declared type.
                this.getItem__field1_ = target.getReference(3, Node.class);
                this.getItem__field2_ = target.getReference(4, Node.class);
                this.getIter__field1_ = target.getReference(5, Node.class);
                this.next__field2_ = target.getReference(6, Node.class);
                this.next__field3_ = target.getReference(7, GetRegisteredClassNode.class);
                this.next__field4_ = target.getReference(8, Object.class);
                this.next__field5_ = target.getReference(9, Node.class);
                this.next__field6_ = target.getReference(10, Node.class);
                this.next__field7_ = target.getReference(11, Node.class);
                this.next__field8_ = target.getReference(12, Node.class);
                this.next__field9_ = target.getReference(13, Node.class);
                this.next__field10_ = target.getReference(14, GetRegisteredClassNode.class);
                this.next__field11_ = target.getReference(15, IsSubtypeNode.class);
                this.setItem__field1_ = target.getReference(16, ListBuiltins.SetSubscriptNode.class);
                this.setItem__field2_ = target.getReference(17, Node.class);
                // Worked split of the 17 bits of state_0_: bits 0 to 9 go to getItem, 10 and 11 to
                // getIter, 12 and 13 to setItem, 14 to tupleProfile, 15 to listProfile and 16 to
                // raiseNode, which uses exactly 10+2+2+1+1+1 = 17 bits with no overlap.
                this.getItem_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, state_0_.subUpdater(0, 10), getItem__field1_, getItem__field2_));
                // getIter takes two state bits, starting at offset 10 right after getItem's ten,
                // and a single reference slot.
                this.getIter_ = PyObjectGetIterNodeGen.inline(InlineTarget.create(PyObjectGetIter.class, state_0_.subUpdater(10, 2), getIter__field1_));
                // next takes the whole 24-bit state_1_ and the whole 17-bit state_2_, plus ten
                // consecutive reference slots, indices 6 to 15, in the order it declares them.
                this.next_ = PyIterNextNodeGen.inline(InlineTarget.create(PyIterNextNode.class, state_1_.subUpdater(0, 24), state_2_.subUpdater(0, 17), next__field2_, next__field3_, next__field4_, next__field5_, next__field6_, next__field7_, next__field8_, next__field9_, next__field10_, next__field11_));
                // setItem's two bits start at offset 12, and its two references are the
                // SetSubscriptNode slot and the last Node slot.
                this.setItem_ = PyObjectSetItemNodeGen.inline(InlineTarget.create(PyObjectSetItem.class, state_0_.subUpdater(12, 2), setItem__field1_, setItem__field2_));
                // One bit is enough for a branch profile, which only records whether its branch
                // has been reached.
                this.tupleProfile_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(14, 1)));
                this.listProfile_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(15, 1)));
                // The raise helper takes the final bit 16 of state_0_ and no reference slots.
                this.raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(16, 1)));
            }

            /**
             * Receives the frame, the node that owns the inlined fields (arg0Value), and the two
             * operand values passed on unchanged.
             */
            @Override
            void execute(VirtualFrame frameValue, Node arg0Value, Object arg1Value, Object arg2Value) {
                // Assertion-only check that every field is read through the right owner node,
                // arg0Value; state_0_ appears once for each child that uses it, in the order the
                // children were built.
                assert InlineSupport.validate(arg0Value, state_0_, getItem__field1_, getItem__field2_, state_0_, getIter__field1_, state_1_, state_2_, next__field2_, next__field3_, next__field4_, next__field5_, next__field6_, next__field7_, next__field8_, next__field9_, next__field10_, next__field11_, state_0_, setItem__field1_, setItem__field2_, state_0_, state_0_, state_0_);
                // All logic lives in the static doGeneric; this wrapper only supplies the inlined
                // children, so changing doGeneric's parameter list means changing this call too.
                OrderedDictBuiltins.SetItemFromSequenceNode.doGeneric(frameValue, arg0Value, arg1Value, arg2Value, this.getItem_, this.getIter_, this.next_, this.setItem_, this.tupleProfile_, this.listProfile_, this.raiseNode_);
            }

        }
    }
}
