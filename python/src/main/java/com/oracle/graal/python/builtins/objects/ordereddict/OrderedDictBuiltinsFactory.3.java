/*
 * Builds the inlined forms of two ordered-dict update helpers: one walks an iterable, the other
 * merges from a mapping using a call node plus iteration, get-item and set-item helpers. Each
 * inline method takes an InlineSupport.InlineTarget that describes bit-sized state fields and
 * reference fields on a host node. It wraps them in a node object that keeps only field
 * descriptors, not values. At execution the host node is passed as the first node argument, and
 * every state read, reference read and cached-node write goes through it. Sub-helpers are inlined
 * into slices of the same state words, so each constructor's bit layout must match the
 * RequiredFields declared on its inline method.
 */
package com.oracle.graal.python.builtins.objects.ordereddict;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectSetItem;
import com.oracle.graal.python.lib.PyObjectSetItemNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Groups the inline factories for nodes declared in OrderedDictBuiltins.
 */
@GeneratedBy(OrderedDictBuiltins.class)
public final class OrderedDictBuiltinsFactory {

    /**
     * Factory for the iterable-based update helper; its node checks no state of its own and only
     * forwards to its inlined sub-helpers.
     */
    @GeneratedBy(OrderedDictBuiltins.UpdateFromSequenceNode.class)
    static final class UpdateFromSequenceNodeGen {

        /**
         * The RequiredFields order is a contract with the caller: five state fields of 26, 17, 17,
         * 24 and 17 bits, then 26 reference fields, which the constructor reads back by index.
         * Reordering either side misaligns every slot. NeverDefault records that a non-null node
         * is returned, which holds because a new object is built each time.
         */
        @NeverDefault
        public static OrderedDictBuiltins.UpdateFromSequenceNode inline(@RequiredFields({@RequiredField(bits = 26, value = StateField.class), @RequiredField(bits = 17, value = StateField.class), @RequiredField(bits = 17, value = StateField.class), @RequiredField(bits = 24, value = StateField.class), @RequiredField(bits = 17, value = StateField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class), @RequiredField(type = Object.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class), @RequiredField(type = IsSubtypeNode.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class), @RequiredField(type = Object.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class), @RequiredField(type = IsSubtypeNode.class, value = ReferenceField.class), @RequiredField(type = ListBuiltins.SetSubscriptNode.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineSupport.InlineTarget target) {
            // Each call builds a fresh descriptor wrapper; the actual state lives on the host node
            // that the target describes.
            return new Inlined(target);
        }

        /**
         * DenyReplace and UnadoptableNode keep this object out of the tree: it can serve several
         * host nodes and must not be adopted or replaced, since it holds only field accessors.
         */
        @DenyReplace
        @GeneratedBy(OrderedDictBuiltins.UpdateFromSequenceNode.class)
        private static final class Inlined extends OrderedDictBuiltins.UpdateFromSequenceNode implements UnadoptableNode {

            /**
             * Bits 0-1 drive getIter and bits 2-25 hold the first part of next's state; 2 + 24 =
             * 26 bits, the declared width.
             */
            private final StateField state_0_;
            /**
             * The other 17 bits of next's state, so next spreads 24 + 17 = 41 bits over two words.
             */
            private final StateField state_1_;
            /**
             * First of three words that belong wholly to setItemFromSequence, passed to it in the
             * order 17, 24, 17 bits.
             */
            private final StateField state_2_;
            private final StateField state_3_;
            private final StateField state_4_;
            /**
             * Single reference slot for the inlined get-iterator helper.
             */
            private final ReferenceField<Node> getIter__field1_;
            /**
             * Ten slots, field2 through field11, passed in this order to the inlined next-item
             * helper; their types must match the ones it declares.
             */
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
            /**
             * Fifteen slots, field3 through field17, handed in order to the inlined
             * set-item-from-sequence helper.
             */
            private final ReferenceField<Node> setItemFromSequence__field3_;
            private final ReferenceField<Node> setItemFromSequence__field4_;
            private final ReferenceField<Node> setItemFromSequence__field5_;
            private final ReferenceField<Node> setItemFromSequence__field6_;
            private final ReferenceField<GetRegisteredClassNode> setItemFromSequence__field7_;
            private final ReferenceField<Object> setItemFromSequence__field8_;
            private final ReferenceField<Node> setItemFromSequence__field9_;
            private final ReferenceField<Node> setItemFromSequence__field10_;
            private final ReferenceField<Node> setItemFromSequence__field11_;
            private final ReferenceField<Node> setItemFromSequence__field12_;
            private final ReferenceField<Node> setItemFromSequence__field13_;
            private final ReferenceField<GetRegisteredClassNode> setItemFromSequence__field14_;
            private final ReferenceField<IsSubtypeNode> setItemFromSequence__field15_;
            private final ReferenceField<ListBuiltins.SetSubscriptNode> setItemFromSequence__field16_;
            private final ReferenceField<Node> setItemFromSequence__field17_;
            /**
             * Inlined helpers built once in the constructor over slices of the fields above; like
             * this object, they keep their state on the host node.
             */
            private final PyObjectGetIter getIter_;
            private final PyIterNextNode next_;
            /**
             * Built only over the last three state words and the last fifteen references, so it
             * shares no bits with getIter or next.
             */
            private final OrderedDictBuiltins.SetItemFromSequenceNode setItemFromSequence_;

            /**
             * Reads each field by its index in the RequiredFields list: indices 0-4 are the state
             * words and 5-30 the references.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                // Guards against a target that was built for an unrelated node class.
                assert target.getTargetClass().isAssignableFrom(OrderedDictBuiltins.UpdateFromSequenceNode.class);
                // getState(index, bits) must repeat the width declared for that index, here 26.
                this.state_0_ = target.getState(0, 26);
                this.state_1_ = target.getState(1, 17);
                this.state_2_ = target.getState(2, 17);
                this.state_3_ = target.getState(3, 24);
                this.state_4_ = target.getState(4, 17);
                // Reference indices continue from 5 because indices 0-4 are taken by the state
                // fields.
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
                this.setItemFromSequence__field3_ = target.getReference(16, Node.class);
                this.setItemFromSequence__field4_ = target.getReference(17, Node.class);
                this.setItemFromSequence__field5_ = target.getReference(18, Node.class);
                this.setItemFromSequence__field6_ = target.getReference(19, Node.class);
                this.setItemFromSequence__field7_ = target.getReference(20, GetRegisteredClassNode.class);
                this.setItemFromSequence__field8_ = target.getReference(21, Object.class);
                this.setItemFromSequence__field9_ = target.getReference(22, Node.class);
                this.setItemFromSequence__field10_ = target.getReference(23, Node.class);
                this.setItemFromSequence__field11_ = target.getReference(24, Node.class);
                this.setItemFromSequence__field12_ = target.getReference(25, Node.class);
                this.setItemFromSequence__field13_ = target.getReference(26, Node.class);
                this.setItemFromSequence__field14_ = target.getReference(27, GetRegisteredClassNode.class);
                this.setItemFromSequence__field15_ = target.getReference(28, IsSubtypeNode.class);
                this.setItemFromSequence__field16_ = target.getReference(29, ListBuiltins.SetSubscriptNode.class);
                this.setItemFromSequence__field17_ = target.getReference(30, Node.class);
                // subUpdater(0, 2) exposes bits 0-1 of state_0_ to getIter as if they were a word
                // of their own.
                this.getIter_ = PyObjectGetIterNodeGen.inline(InlineTarget.create(PyObjectGetIter.class, this.state_0_.subUpdater(0, 2), this.getIter__field1_));
                // next receives bits 2-25 of state_0_ (offset 2, length 24) plus all 17 bits of
                // state_1_, then its ten reference slots in order.
                this.next_ = PyIterNextNodeGen.inline(InlineTarget.create(PyIterNextNode.class, this.state_0_.subUpdater(2, 24), this.state_1_.subUpdater(0, 17), this.next__field2_, this.next__field3_, this.next__field4_, this.next__field5_, this.next__field6_, this.next__field7_, this.next__field8_, this.next__field9_, this.next__field10_, this.next__field11_));
                // setItemFromSequence gets three whole words, each through subUpdater at offset 0,
                // plus its fifteen references.
                this.setItemFromSequence_ = SetItemFromSequenceNodeGen.inline(InlineTarget.create(OrderedDictBuiltins.SetItemFromSequenceNode.class, this.state_2_.subUpdater(0, 17), this.state_3_.subUpdater(0, 24), this.state_4_.subUpdater(0, 17), this.setItemFromSequence__field3_, this.setItemFromSequence__field4_, this.setItemFromSequence__field5_, this.setItemFromSequence__field6_, this.setItemFromSequence__field7_, this.setItemFromSequence__field8_, this.setItemFromSequence__field9_, this.setItemFromSequence__field10_, this.setItemFromSequence__field11_, this.setItemFromSequence__field12_, this.setItemFromSequence__field13_, this.setItemFromSequence__field14_, this.setItemFromSequence__field15_, this.setItemFromSequence__field16_, this.setItemFromSequence__field17_));
            }

            /**
             * arg0Value is the host node that owns the inlined fields; the other arguments are
             * forwarded unchanged.
             */
            @Override
            void execute(VirtualFrame frameValue, Node arg0Value, Object arg1Value, Object arg2Value) {
                // When assertions are on, this checks that arg0Value really carries the fields
                // this object was built for, listing each sub-helper's fields in turn.
                assert InlineSupport.validate(arg0Value, this.state_0_, this.getIter__field1_, new InlineSupport.InlinableField[]{this.state_0_, this.state_1_, this.next__field2_, this.next__field3_, this.next__field4_, this.next__field5_, this.next__field6_, this.next__field7_, this.next__field8_, this.next__field9_, this.next__field10_, this.next__field11_, this.state_2_, this.state_3_, this.state_4_, this.setItemFromSequence__field3_, this.setItemFromSequence__field4_, this.setItemFromSequence__field5_, this.setItemFromSequence__field6_, this.setItemFromSequence__field7_, this.setItemFromSequence__field8_, this.setItemFromSequence__field9_, this.setItemFromSequence__field10_, this.setItemFromSequence__field11_, this.setItemFromSequence__field12_, this.setItemFromSequence__field13_, this.setItemFromSequence__field14_, this.setItemFromSequence__field15_, this.setItemFromSequence__field16_, this.setItemFromSequence__field17_});
                // No state bit is checked here, so each call goes straight to doIterable with the
                // iterator, next-item and set-item helpers.
                doIterable(frameValue, arg0Value, arg1Value, arg2Value, this.getIter_, this.next_, this.setItemFromSequence_);
            }

        }
    }

    /**
     * Factory for the mapping merge helper, which, unlike the iterable one, holds a lazily created
     * CallNode cache guarded by a state bit.
     */
    @GeneratedBy(OrderedDictBuiltins.UpdateMappingNode.class)
    static final class UpdateMappingNodeGen {

        /**
         * Two state words of 31 and 19 bits and 18 references: one CallNode slot, one for getIter,
         * ten for next, four for getItem and two for setItem, so 1 + 1 + 10 + 4 + 2 = 18.
         */
        @NeverDefault
        public static OrderedDictBuiltins.UpdateMappingNode inline(@RequiredFields({@RequiredField(bits = 31, value = StateField.class), @RequiredField(bits = 19, value = StateField.class), @RequiredField(type = CallNode.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class), @RequiredField(type = Object.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class), @RequiredField(type = IsSubtypeNode.class, value = ReferenceField.class), @RequiredField(type = ListBuiltins.GetItemNode.class, value = ReferenceField.class), @RequiredField(type = TupleBuiltins.GetItemNode.class, value = ReferenceField.class), @RequiredField(type = DictBuiltins.GetItemNode.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = ListBuiltins.SetSubscriptNode.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Like the iterable variant, this object is not adopted or replaced and holds only
         * accessors into the host node.
         */
        @DenyReplace
        @GeneratedBy(OrderedDictBuiltins.UpdateMappingNode.class)
        private static final class Inlined extends OrderedDictBuiltins.UpdateMappingNode implements UnadoptableNode {

            /**
             * Bit 0 marks the callKeys cache as active; bits 1-2 go to getIter, bits 3-26 to next
             * and bits 27-30 to getItem, so 1 + 2 + 24 + 4 = 31.
             */
            private final StateField state_0_;
            /**
             * Bits 0-16 finish next's state and bits 17-18 go to setItem; 17 + 2 = 19.
             */
            private final StateField state_1_;
            /**
             * Cached CallNode on the host, null until the first execution installs it.
             */
            private final ReferenceField<CallNode> callKeys_;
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
            /**
             * Four slots for the inlined get-item helper, typed for list, tuple and dict item
             * lookups plus one plain node.
             */
            private final ReferenceField<ListBuiltins.GetItemNode> getItem__field1_;
            private final ReferenceField<TupleBuiltins.GetItemNode> getItem__field2_;
            private final ReferenceField<DictBuiltins.GetItemNode> getItem__field3_;
            private final ReferenceField<Node> getItem__field4_;
            /**
             * Two slots for the inlined set-item helper.
             */
            private final ReferenceField<ListBuiltins.SetSubscriptNode> setItem__field1_;
            private final ReferenceField<Node> setItem__field2_;
            private final PyObjectGetIter getIter_;
            private final PyIterNextNode next_;
            private final PyObjectGetItem getItem_;
            private final PyObjectSetItem setItem_;

            /**
             * Same index scheme: 0-1 are the state words, 2 is the CallNode and 3-19 are
             * sub-helper references.
             */
            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(OrderedDictBuiltins.UpdateMappingNode.class);
                this.state_0_ = target.getState(0, 31);
                this.state_1_ = target.getState(1, 19);
                this.callKeys_ = target.getReference(2, CallNode.class);
                this.getIter__field1_ = target.getReference(3, Node.class);
                this.next__field2_ = target.getReference(4, Node.class);
                this.next__field3_ = target.getReference(5, GetRegisteredClassNode.class);
                this.next__field4_ = target.getReference(6, Object.class);
                this.next__field5_ = target.getReference(7, Node.class);
                this.next__field6_ = target.getReference(8, Node.class);
                this.next__field7_ = target.getReference(9, Node.class);
                this.next__field8_ = target.getReference(10, Node.class);
                this.next__field9_ = target.getReference(11, Node.class);
                this.next__field10_ = target.getReference(12, GetRegisteredClassNode.class);
                this.next__field11_ = target.getReference(13, IsSubtypeNode.class);
                this.getItem__field1_ = target.getReference(14, ListBuiltins.GetItemNode.class);
                this.getItem__field2_ = target.getReference(15, TupleBuiltins.GetItemNode.class);
                this.getItem__field3_ = target.getReference(16, DictBuiltins.GetItemNode.class);
                this.getItem__field4_ = target.getReference(17, Node.class);
                this.setItem__field1_ = target.getReference(18, ListBuiltins.SetSubscriptNode.class);
                this.setItem__field2_ = target.getReference(19, Node.class);
                // Offset 1 rather than 0, because bit 0 of state_0_ is the callKeys flag.
                this.getIter_ = PyObjectGetIterNodeGen.inline(InlineTarget.create(PyObjectGetIter.class, this.state_0_.subUpdater(1, 2), this.getIter__field1_));
                // next's 24 bits start at offset 3, right after getIter's two.
                this.next_ = PyIterNextNodeGen.inline(InlineTarget.create(PyIterNextNode.class, this.state_0_.subUpdater(3, 24), this.state_1_.subUpdater(0, 17), this.next__field2_, this.next__field3_, this.next__field4_, this.next__field5_, this.next__field6_, this.next__field7_, this.next__field8_, this.next__field9_, this.next__field10_, this.next__field11_));
                // getItem takes the top four bits of state_0_, bits 27-30.
                this.getItem_ = PyObjectGetItemNodeGen.inline(InlineTarget.create(PyObjectGetItem.class, this.state_0_.subUpdater(27, 4), this.getItem__field1_, this.getItem__field2_, this.getItem__field3_, this.getItem__field4_));
                // setItem takes bits 17-18 of state_1_, just above next's 17 bits.
                this.setItem_ = PyObjectSetItemNodeGen.inline(InlineTarget.create(PyObjectSetItem.class, this.state_1_.subUpdater(17, 2), this.setItem__field1_, this.setItem__field2_));
            }

            /**
             * Fast path: if callKeys is installed, merge at once; otherwise fall to the slow path
             * that installs it.
             */
            @Override
            void execute(VirtualFrame frameValue, Node arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                {
                    // State is read from the host node, not from this object, since one such
                    // object can serve many hosts.
                    int state_0 = state_0_.get(arg0Value);
                    if ((state_0 & 0b1) != 0 /* is-active callKeys(CallNode) */) {
                        CallNode callKeys__ = (this.callKeys_.get(arg0Value));
                        // Both the state bit and a non-null reference are required before the
                        // cached node is used.
                        if (callKeys__ != null) {
                            assert InlineSupport.validate(arg0Value, this.state_0_, this.getIter__field1_, new InlineSupport.InlinableField[]{this.state_0_, this.state_1_, this.next__field2_, this.next__field3_, this.next__field4_, this.next__field5_, this.next__field6_, this.next__field7_, this.next__field8_, this.next__field9_, this.next__field10_, this.next__field11_, this.state_0_, this.getItem__field1_, this.getItem__field2_, this.getItem__field3_, this.getItem__field4_, this.state_1_, this.setItem__field1_, this.setItem__field2_});
                            doMerge(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, callKeys__, this.getIter_, this.next_, this.getItem_, this.setItem_);
                            // Returning here skips the deoptimizing slow path below.
                            return;
                        }
                    }
                }
                // Reaching this line means the cache is not set up, so compiled code is
                // invalidated and the next compile sees the new state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            /**
             * Slow path: installs a CallNode on the host and then runs the same merge, so later
             * calls take the fast path.
             */
            @SuppressWarnings("static-method")
            private void executeAndSpecialize(VirtualFrame frameValue, Node arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                // state_0 is re-read so the sub-helpers' existing bits are kept when bit 0 is
                // added.
                int state_0 = state_0_.get(arg0Value);
                // insert adopts the new node under the host node arg0Value, since this object
                // cannot act as a parent.
                CallNode callKeys__ = arg0Value.insert(CallNode.create());
                // A null here would look like "not yet initialized" to the fast path, so a null
                // result is rejected at once.
                Objects.requireNonNull(callKeys__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Fence so that the fully built CallNode is visible to other threads before the
                // reference to it is published.
                VarHandle.storeStoreFence();
                // The reference is written before the state bit, so a reader that sees bit 0 finds
                // the node, and a null still sends it to the slow path.
                this.callKeys_.set(arg0Value, callKeys__);
                // Example: a state of 0b0110, with only getIter's bits set, becomes 0b0111; only
                // bit 0 changes.
                state_0 = state_0 | 0b1 /* add-active callKeys(CallNode) */;
                // Written back to the host node, where the fast path reads it.
                state_0_.set(arg0Value, state_0);
                assert InlineSupport.validate(arg0Value, this.state_0_, this.getIter__field1_, new InlineSupport.InlinableField[]{this.state_0_, this.state_1_, this.next__field2_, this.next__field3_, this.next__field4_, this.next__field5_, this.next__field6_, this.next__field7_, this.next__field8_, this.next__field9_, this.next__field10_, this.next__field11_, this.state_0_, this.getItem__field1_, this.getItem__field2_, this.getItem__field3_, this.getItem__field4_, this.state_1_, this.setItem__field1_, this.setItem__field2_});
                // The first call is served here with the freshly installed node, so the call that
                // triggered specialization still runs the merge.
                doMerge(frameValue, arg0Value, arg1Value, arg2Value, arg3Value, callKeys__, this.getIter_, this.next_, this.getItem_, this.setItem_);
            }

        }
    }
}
