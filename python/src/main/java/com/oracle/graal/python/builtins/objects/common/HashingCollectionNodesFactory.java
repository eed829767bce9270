/*
 * Supplies runnable node classes for the operations declared in HashingCollectionNodes. These
 * operations clone a hashing storage from an argument, rewrite all values of a storage, obtain a
 * set storage from an iterable (with a separate variant for xor), and store an item into a
 * collection. Each node keeps an int bit set recording which specializations it has already met.
 * Its execute method tries only those, in a fixed order, and on a miss it leaves compiled code and
 * calls executeAndSpecialize, which sets a bit, lazily creates cached helper nodes and runs the
 * chosen specialization. The Inlined variants do the same with state and children held in fields
 * of a host node, which is reached through StateField and ReferenceField handles and passed in as
 * inliningTarget.
 */
package com.oracle.graal.python.builtins.objects.common;

import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodes.GetClonedHashingStorageNode;
import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodes.GetClonedHashingStorageNode.GetClonedHashingCollectionNode;
import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodes.GetSetStorageForXorNode;
import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodes.GetSetStorageNode;
import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodes.SetItemNode;
import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodes.SetValueHashingStorageNode;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageCopy;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageGetIterator;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageIteratorKey;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageIteratorNext;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageSetItem;
import com.oracle.graal.python.builtins.objects.dict.DictNodes.GetDictStorageNode;
import com.oracle.graal.python.builtins.objects.dict.DictNodes.UpdateDictStorageNode;
import com.oracle.graal.python.builtins.objects.dict.DictNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDictView.PDictKeysView;
import com.oracle.graal.python.builtins.objects.set.PBaseSet;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.IntField;
import com.oracle.truffle.api.dsl.InlineSupport.LongField;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.object.DynamicObject.CopyPropertiesNode;
import com.oracle.truffle.api.object.DynamicObject.GetKeyArrayNode;
import com.oracle.truffle.api.object.DynamicObject.GetNode;
import com.oracle.truffle.api.object.DynamicObject.SetShapeFlagsNode;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;

/**
 * Holds only nested node classes, one group per operation in HashingCollectionNodes; the
 * specialization bodies they call (doSet, doGeneric, doSetItem and the rest) are inherited from
 * those declaring classes.
 */
@GeneratedBy(HashingCollectionNodes.class)
public final class HashingCollectionNodesFactory {

    /**
     * Cached node that picks one of four paths by argument shape. doSet (bit 0b1) takes a PBaseSet
     * with no value, doHashingCollection (0b10) takes a PHashingCollection whose storage
     * canCloneStorage accepts, doPDictView (0b100) takes a PDictKeysView, and doIterable (0b1000)
     * takes anything else. Bits 4 to 11 of the same int belong to the inlined copy node.
     */
    @GeneratedBy(GetClonedHashingStorageNode.class)
    public static final class GetClonedHashingStorageNodeGen extends GetClonedHashingStorageNode {

        /**
         * Handle onto this class's own state_0_ field, so inlined children can read and write
         * sub-ranges of its bits without separate fields.
         */
        private static final StateField STATE_0_GetClonedHashingStorageNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The copy helper used by doSet gets bits 4 to 11 of state_0_ (subUpdater(4, 8) means
         * offset 4, width 8) plus two child fields. The four specialization flags sit in bits 0 to
         * 3, so the two ranges never overlap.
         */
        private static final HashingStorageCopy INLINED_SET_COPY_NODE_ = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(InlineTarget.create(HashingStorageCopy.class, STATE_0_GetClonedHashingStorageNode_UPDATER.subUpdater(4, 8), ReferenceField.create(MethodHandles.lookup(), "set_copyNode__field1_", CopyPropertiesNode.class), ReferenceField.create(MethodHandles.lookup(), "set_copyNode__field2_", Node.class)));
        /**
         * The fallback helpers keep their state in FallbackData, not in this node, so their many
         * fields are only allocated once doIterable is first specialized.
         */
        private static final StateField FALLBACK_GET_CLONED_HASHING_STORAGE_NODE_FALLBACK_STATE_0_UPDATER = StateField.create(FallbackData.lookup_(), "fallback_state_0_");
        /**
         * The iterator-creating helper uses bits 0 and 1 of fallback_state_0_ and one child field
         * of FallbackData.
         */
        private static final PyObjectGetIter INLINED_FALLBACK_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineTarget.create(PyObjectGetIter.class, FALLBACK_GET_CLONED_HASHING_STORAGE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 2), ReferenceField.create(FallbackData.lookup_(), "fallback_getIter__field1_", Node.class)));
        private static final StateField FALLBACK_GET_CLONED_HASHING_STORAGE_NODE_FALLBACK_STATE_1_UPDATER = StateField.create(FallbackData.lookup_(), "fallback_state_1_");
        /**
         * The next-item helper needs 41 state bits, more than remain in one int. It takes bits 2
         * to 25 of fallback_state_0_ (24 bits, after the 2 used by getIter) and bits 0 to 16 of
         * fallback_state_1_ (17 bits), plus ten reference fields.
         */
        private static final PyIterNextNode INLINED_FALLBACK_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineTarget.create(PyIterNextNode.class, FALLBACK_GET_CLONED_HASHING_STORAGE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(2, 24), FALLBACK_GET_CLONED_HASHING_STORAGE_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(0, 17), ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field2_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field3_", GetRegisteredClassNode.class), ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field4_", Object.class), ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field5_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field6_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field7_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field8_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field9_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field10_", GetRegisteredClassNode.class), ReferenceField.create(FallbackData.lookup_(), "fallback_nextNode__field11_", IsSubtypeNode.class)));
        /**
         * The storage-writing helper continues in fallback_state_1_ at bit 17 for 7 bits, directly
         * after the 17 bits taken by the next-item helper. That fills bits 0 to 23 of that int.
         */
        private static final HashingStorageSetItem INLINED_FALLBACK_SET_STORAGE_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineTarget.create(HashingStorageSetItem.class, FALLBACK_GET_CLONED_HASHING_STORAGE_NODE_FALLBACK_STATE_1_UPDATER.subUpdater(17, 7), ReferenceField.create(FallbackData.lookup_(), "fallback_setStorageItem__field1_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_setStorageItem__field2_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_setStorageItem__field3_", DynamicObject.PutNode.class), ReferenceField.create(FallbackData.lookup_(), "fallback_setStorageItem__field4_", SetShapeFlagsNode.class), ReferenceField.create(FallbackData.lookup_(), "fallback_setStorageItem__field5_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_setStorageItem__field6_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_setStorageItem__field7_", Node.class)));

        /**
         * Bits 0 to 3 are the specialization flags. Zero means nothing has been specialized yet,
         * so every call goes through executeAndSpecialize.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        /**
         * One child shared by doHashingCollection and doPDictView. Whichever of the two is
         * specialized first creates it, and the other reuses it.
         */
        @Child private GetClonedHashingCollectionNode hashingCollectionNode;
        @Child @UnsafeAccessedField private CopyPropertiesNode set_copyNode__field1_;
        @Child @UnsafeAccessedField private Node set_copyNode__field2_;
        /**
         * Stays null until the first call that falls through to doIterable.
         */
        @Child private FallbackData fallback_cache;

        private GetClonedHashingStorageNodeGen() {
        }

        /**
         * Decides whether doIterable may take an argument. It refuses a PHashingCollection that
         * canCloneStorage accepts. It also refuses a PDictKeysView while doPDictView is not yet
         * active. Example: with state 0b1000 and a PDictKeysView argument, the second branch
         * returns false, so execute falls into executeAndSpecialize, which adds doPDictView
         * instead of iterating the view generically.
         */
        private boolean fallbackGuard_(int state_0, Node inliningTarget, Object arg, Object value) {
            if (((arg instanceof PHashingCollection) && (canCloneStorage((PHashingCollection) arg, value)))) {
                return false;
            } else if ((state_0 & 0b100) == 0 /* is-not doPDictView */  && ((arg instanceof PDictKeysView))) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * Fast path. The checks run in the order doSet, doHashingCollection, doPDictView,
         * doIterable, and the first active specialization whose guards hold produces the result.
         * If none matches, the call goes to executeAndSpecialize.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        protected HashingStorage execute(VirtualFrame frameValue,
                        Node inliningTarget,
                        Object arg,
                        Object value) {
            int state_0 = state_0_;
            // A single mask test covering all four flags, so an unspecialized node skips straight
            // to specialization.
            if ((state_0 & 0b1111) != 0 /* is-active doSet || doHashingCollection || doPDictView || doIterable */) {
                // doSet needs the value argument to be the no-value marker; a set called with a
                // real value falls to the later checks.
                if ((state_0 & 0b1) != 0 /* is-active doSet */ && ((arg instanceof PBaseSet)) && PGuards.isNoValue(value)) {
                    return doSet(this, (PBaseSet) arg, value, INLINED_SET_COPY_NODE_);
                }
                if ((state_0 & 0b10) != 0 /* is-active doHashingCollection */ && ((arg instanceof PHashingCollection))) {
                    GetClonedHashingCollectionNode hashingCollectionNode_ = this.hashingCollectionNode;
                    // The shared child is published with a fence after its creation; a null here
                    // means it is not yet visible, and the call falls through.
                    if (hashingCollectionNode_ != null) {
                        // canCloneStorage depends on both arguments, so it is re-evaluated on
                        // every call rather than cached with the flag.
                        if ((canCloneStorage((PHashingCollection) arg, value))) {
                            return doHashingCollection(frameValue, (PHashingCollection) arg, value, hashingCollectionNode_);
                        }
                    }
                }
                // Once doPDictView is active, the type test is its only guard.
                if ((state_0 & 0b100) != 0 /* is-active doPDictView */ && ((arg instanceof PDictKeysView))) {
                    GetClonedHashingCollectionNode hashingCollectionNode_1 = this.hashingCollectionNode;
                    if (hashingCollectionNode_1 != null) {
                        return doPDictView(frameValue, (PDictKeysView) arg, value, hashingCollectionNode_1);
                    }
                }
                if ((state_0 & 0b1000) != 0 /* is-active doIterable */) {
                    FallbackData s_ = this.fallback_cache;
                    if (s_ != null) {
                        // Keeps doIterable from handling arguments that a more specific path would
                        // accept, so those get their own specialization instead.
                        if (fallbackGuard_(state_0, inliningTarget, arg, value)) {
                            return doIterable(frameValue, s_, arg, value, INLINED_FALLBACK_GET_ITER_, INLINED_FALLBACK_NEXT_NODE_, INLINED_FALLBACK_SET_STORAGE_ITEM_);
                        }
                    }
                }
            }
            // The state is about to change, so compiled code that assumed the old state is
            // invalidated before specializing.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, arg, value);
        }

        /**
         * Picks the first specialization whose guards hold for these arguments, records its flag,
         * creates any cache it needs, and runs it. The final branch accepts every argument, so
         * this method never throws an unsupported-specialization error.
         */
        private HashingStorage executeAndSpecialize(VirtualFrame frameValue,
                        Node inliningTarget,
                        Object arg,
                        Object value) {
            int state_0 = state_0_;
            // doSet is only added while doHashingCollection is inactive. After doHashingCollection
            // has been added, sets are no longer routed to doSet by this method.
            if ((state_0 & 0b10) == 0 /* is-not doHashingCollection */ && ((arg instanceof PBaseSet)) && PGuards.isNoValue(value)) {
                state_0 |= 0b1 /* add doSet */;
                state_0_ = state_0;
                return doSet(this, (PBaseSet) arg, value, INLINED_SET_COPY_NODE_);
            }
            // Guard order matters: this check runs before the PDictKeysView test and before the
            // catch-all, mirroring the order used in execute.
            if (((arg instanceof PHashingCollection)) && (canCloneStorage((PHashingCollection) arg, value))) {
                GetClonedHashingCollectionNode hashingCollectionNode__shared = this.hashingCollectionNode;
                GetClonedHashingCollectionNode hashingCollectionNode_ = null;
                // Reuses the shared child if doPDictView created it already; otherwise a new one
                // is created and adopted via insert.
                if ((hashingCollectionNode__shared) == null) {
                    hashingCollectionNode_ = this.insert((GetClonedHashingCollectionNodeGen.create()));
                    // Checkstyle: stop
                    if ((hashingCollectionNode_ == null)) {
                        // A null child is reserved to mean "not yet created", so the shared
                        // initializer must not yield one; create() always returns a new instance.
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    // Checkstyle: resume
                } else {
                    hashingCollectionNode_ = hashingCollectionNode__shared;
                }
                // Only publishes the child if no other path has done so meanwhile. The store fence
                // makes the node's own initialization visible before the field is, for readers
                // that do not lock.
                if ((this.hashingCollectionNode) == null) {
                    VarHandle.storeStoreFence();
                    this.hashingCollectionNode = hashingCollectionNode_;
                }
                // doHashingCollection replaces doSet. 0xfffffffe clears bit 0 before bit 1 is set.
                // Example: state 0b0001 becomes (0b0001 & 0xfffffffe) | 0b10 = 0b0010.
                state_0 = (state_0 & 0xfffffffe /* remove doSet */) | 0b10 /* add doHashingCollection */;
                state_0_ = state_0;
                return doHashingCollection(frameValue, (PHashingCollection) arg, value, hashingCollectionNode_);
            }
            // Reached for every dict keys view, whatever its contents, because doPDictView has no
            // guard besides the type.
            if (((arg instanceof PDictKeysView))) {
                GetClonedHashingCollectionNode hashingCollectionNode_1_shared = this.hashingCollectionNode;
                GetClonedHashingCollectionNode hashingCollectionNode_1 = null;
                if ((hashingCollectionNode_1_shared) == null) {
                    hashingCollectionNode_1 = this.insert((GetClonedHashingCollectionNodeGen.create()));
                    // Checkstyle: stop
                    if ((hashingCollectionNode_1 == null)) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    // Checkstyle: resume
                } else {
                    hashingCollectionNode_1 = hashingCollectionNode_1_shared;
                }
                if ((this.hashingCollectionNode) == null) {
                    VarHandle.storeStoreFence();
                    this.hashingCollectionNode = hashingCollectionNode_1;
                }
                // The doPDictView flag is only added; doSet and doHashingCollection flags are left
                // as they were.
                state_0 |= 0b100 /* add doPDictView */;
                state_0_ = state_0;
                return doPDictView(frameValue, (PDictKeysView) arg, value, hashingCollectionNode_1);
            }
            // Catch-all for arguments no earlier branch accepted. The fence orders FallbackData's
            // construction before the field write, just as for the shared child.
            FallbackData s_ = this.insert(new FallbackData());
            VarHandle.storeStoreFence();
            this.fallback_cache = s_;
            state_0 |= 0b1000 /* add doIterable */;
            state_0_ = state_0;
            return doIterable(frameValue, s_, arg, value, INLINED_FALLBACK_GET_ITER_, INLINED_FALLBACK_NEXT_NODE_, INLINED_FALLBACK_SET_STORAGE_ITEM_);
        }

        /**
         * Creates a stand-alone cached instance with empty state and no children.
         */
        @NeverDefault
        public static GetClonedHashingStorageNode create() {
            return new GetClonedHashingStorageNodeGen();
        }

        /**
         * The host must supply 12 state bits (4 flags plus 8 for the copy helper) and four
         * reference fields. In order, these are the shared child, two fields for the copy helper
         * and the fallback cache; the constructor reads them by those indexes, 1 to 4.
         */
        @NeverDefault
        public static GetClonedHashingStorageNode inline(
                        @RequiredField(bits = 12, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = CopyPropertiesNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Same dispatch as the cached class, but every field is a handle into the host node passed
         * as inliningTarget. It cannot be adopted or replaced, so any child it creates is inserted
         * into the host instead.
         */
        @DenyReplace
        @GeneratedBy(GetClonedHashingStorageNode.class)
        private static final class Inlined extends GetClonedHashingStorageNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<GetClonedHashingCollectionNode> hashingCollectionNode;
            private final ReferenceField<CopyPropertiesNode> set_copyNode__field1_;
            private final ReferenceField<Node> set_copyNode__field2_;
            private final ReferenceField<FallbackData> fallback_cache;
            private final HashingStorageCopy set_copyNode_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(GetClonedHashingStorageNode.class);
                // Reads the first required field as a 12-bit state window in the host's state int.
                state_0_ = target.getState(0, 12);
                hashingCollectionNode = target.getReference(1, GetClonedHashingCollectionNode.class);
                set_copyNode__field1_ = target.getReference(2, CopyPropertiesNode.class);
                set_copyNode__field2_ = target.getReference(3, Node.class);
                fallback_cache = target.getReference(4, FallbackData.class);
                // The copy helper is re-inlined onto bits 4 to 11 of the host's window, matching
                // the layout the cached class uses at its own offsets.
                set_copyNode_ = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(InlineTarget.create(HashingStorageCopy.class, state_0_.subUpdater(4, 8), set_copyNode__field1_, set_copyNode__field2_));
            }

            /**
             * Identical to the cached guard: refuses arguments that doHashingCollection would
             * take, and refuses dict key views until doPDictView is active.
             */
            private boolean fallbackGuard_(int state_0, Node inliningTarget, Object arg, Object value) {
                if (((arg instanceof PHashingCollection) && (canCloneStorage((PHashingCollection) arg, value)))) {
                    return false;
                } else if ((state_0 & 0b100) == 0 /* is-not doPDictView */  && ((arg instanceof PDictKeysView))) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            protected HashingStorage execute(VirtualFrame frameValue,
                            Node inliningTarget,
                            Object arg,
                            Object value) {
                // State is read from the host through the handle, so each host node that inlines
                // this one keeps its own specialization flags.
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1111) != 0 /* is-active doSet || doHashingCollection || doPDictView || doIterable */) {
                    if ((state_0 & 0b1) != 0 /* is-active doSet */ && ((arg instanceof PBaseSet)) && PGuards.isNoValue(value)) {
                        // Assertion-only check that inliningTarget really owns the fields these
                        // handles address.
                        assert InlineSupport.validate(inliningTarget, state_0_, set_copyNode__field1_, set_copyNode__field2_);
                        // doSet gets inliningTarget rather than this, because the inlined helper's
                        // state lives in the host.
                        return doSet(inliningTarget, (PBaseSet) arg, value, set_copyNode_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doHashingCollection */ && ((arg instanceof PHashingCollection))) {
                        GetClonedHashingCollectionNode hashingCollectionNode_ = (GetClonedHashingCollectionNode) hashingCollectionNode.get(inliningTarget);
                        if (hashingCollectionNode_ != null) {
                            if ((canCloneStorage((PHashingCollection) arg, value))) {
                                return doHashingCollection(frameValue, (PHashingCollection) arg, value, hashingCollectionNode_);
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active doPDictView */ && ((arg instanceof PDictKeysView))) {
                        GetClonedHashingCollectionNode hashingCollectionNode_1 = (GetClonedHashingCollectionNode) hashingCollectionNode.get(inliningTarget);
                        if (hashingCollectionNode_1 != null) {
                            return doPDictView(frameValue, (PDictKeysView) arg, value, hashingCollectionNode_1);
                        }
                    }
                    if ((state_0 & 0b1000) != 0 /* is-active doIterable */) {
                        // The fallback cache is a FallbackData node stored in a host field. The
                        // static fallback helper handles point into FallbackData itself, so they
                        // are shared with the cached class.
                        FallbackData s_ = (FallbackData) fallback_cache.get(inliningTarget);
                        if (s_ != null) {
                            if (fallbackGuard_(state_0, inliningTarget, arg, value)) {
                                return doIterable(frameValue, s_, arg, value, INLINED_FALLBACK_GET_ITER_, INLINED_FALLBACK_NEXT_NODE_, INLINED_FALLBACK_SET_STORAGE_ITEM_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, arg, value);
            }

            private HashingStorage executeAndSpecialize(VirtualFrame frameValue,
                            Node inliningTarget,
                            Object arg,
                            Object value) {
                // Same selection order and flag updates as the cached executeAndSpecialize, with
                // every read and write going through the host handles.
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b10) == 0 /* is-not doHashingCollection */ && ((arg instanceof PBaseSet)) && PGuards.isNoValue(value)) {
                    state_0 |= 0b1 /* add doSet */;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_, set_copyNode__field1_, set_copyNode__field2_);
                    return doSet(inliningTarget, (PBaseSet) arg, value, set_copyNode_);
                }
                if (((arg instanceof PHashingCollection)) && (canCloneStorage((PHashingCollection) arg, value))) {
                    GetClonedHashingCollectionNode hashingCollectionNode__shared = (GetClonedHashingCollectionNode) hashingCollectionNode.get(inliningTarget);
                    GetClonedHashingCollectionNode hashingCollectionNode_ = null;
                    if ((hashingCollectionNode__shared != null)) {
                        hashingCollectionNode_ = ((GetClonedHashingCollectionNode) (hashingCollectionNode__shared));
                    } else {
                        // The new child is inserted under inliningTarget because this object is
                        // not part of the tree.
                        hashingCollectionNode_ = ((GetClonedHashingCollectionNode) (((GetClonedHashingCollectionNode) inliningTarget.insert((GetClonedHashingCollectionNodeGen.create())))));
                        // Checkstyle: stop
                        if ((hashingCollectionNode_ == null)) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        // Checkstyle: resume
                    }
                    if (((GetClonedHashingCollectionNode) hashingCollectionNode.get(inliningTarget)) == null) {
                        VarHandle.storeStoreFence();
                        hashingCollectionNode.set(inliningTarget, hashingCollectionNode_);
                    }
                    // Clears the doSet flag and sets doHashingCollection in the host's window, as
                    // in the cached class.
                    state_0 = (state_0 & 0xfffffffe /* remove doSet */) | 0b10 /* add doHashingCollection */;
                    state_0_.set(inliningTarget, state_0);
                    return doHashingCollection(frameValue, (PHashingCollection) arg, value, hashingCollectionNode_);
                }
                if (((arg instanceof PDictKeysView))) {
                    GetClonedHashingCollectionNode hashingCollectionNode_1_shared = (GetClonedHashingCollectionNode) hashingCollectionNode.get(inliningTarget);
                    GetClonedHashingCollectionNode hashingCollectionNode_1 = null;
                    if ((hashingCollectionNode_1_shared != null)) {
                        hashingCollectionNode_1 = ((GetClonedHashingCollectionNode) (hashingCollectionNode_1_shared));
                    } else {
                        // The dict-view path creates or reuses the same shared child slot as
                        // doHashingCollection.
                        hashingCollectionNode_1 = ((GetClonedHashingCollectionNode) (((GetClonedHashingCollectionNode) inliningTarget.insert((GetClonedHashingCollectionNodeGen.create())))));
                        // Checkstyle: stop
                        if ((hashingCollectionNode_1 == null)) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        // Checkstyle: resume
                    }
                    if (((GetClonedHashingCollectionNode) hashingCollectionNode.get(inliningTarget)) == null) {
                        VarHandle.storeStoreFence();
                        hashingCollectionNode.set(inliningTarget, hashingCollectionNode_1);
                    }
                    state_0 |= 0b100 /* add doPDictView */;
                    state_0_.set(inliningTarget, state_0);
                    return doPDictView(frameValue, (PDictKeysView) arg, value, hashingCollectionNode_1);
                }
                // FallbackData is adopted by the host; the fence is placed before the handle write
                // so readers never see a partly built object.
                FallbackData s_ = inliningTarget.insert(new FallbackData());
                VarHandle.storeStoreFence();
                fallback_cache.set(inliningTarget, s_);
                state_0 |= 0b1000 /* add doIterable */;
                state_0_.set(inliningTarget, state_0);
                return doIterable(frameValue, s_, arg, value, INLINED_FALLBACK_GET_ITER_, INLINED_FALLBACK_NEXT_NODE_, INLINED_FALLBACK_SET_STORAGE_ITEM_);
            }

        }

        /**
         * Single-path helper child: execute always calls doHashingCollection with an inlined
         * value-setting helper and an inlined copy helper. Its state_0_ holds only those helpers'
         * bits: 0 to 2 for value setting and 3 to 10 for copying.
         */
        @GeneratedBy(GetClonedHashingCollectionNode.class)
        static final class GetClonedHashingCollectionNodeGen extends GetClonedHashingCollectionNode {

            private static final StateField STATE_0_GetClonedHashingCollectionNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The value-setting helper gets 3 state bits and four fields (Node, long, int, Node),
             * in the order SetValueHashingStorageNodeGen.inline requires.
             */
            private static final SetValueHashingStorageNode INLINED_SET_VALUE_ = SetValueHashingStorageNodeGen.inline(InlineTarget.create(SetValueHashingStorageNode.class, STATE_0_GetClonedHashingCollectionNode_UPDATER.subUpdater(0, 3), ReferenceField.create(MethodHandles.lookup(), "setValue__field1_", Node.class), LongField.create(MethodHandles.lookup(), "setValue__field2_"), IntField.create(MethodHandles.lookup(), "setValue__field3_"), ReferenceField.create(MethodHandles.lookup(), "setValue__field4_", Node.class)));
            /**
             * The copy helper starts at bit 3, directly after the value-setting helper's 3 bits,
             * and takes 8.
             */
            private static final HashingStorageCopy INLINED_COPY_NODE_ = HashingStorageNodesFactory.HashingStorageCopyNodeGen.inline(InlineTarget.create(HashingStorageCopy.class, STATE_0_GetClonedHashingCollectionNode_UPDATER.subUpdater(3, 8), ReferenceField.create(MethodHandles.lookup(), "copyNode__field1_", CopyPropertiesNode.class), ReferenceField.create(MethodHandles.lookup(), "copyNode__field2_", Node.class)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node setValue__field1_;
            @CompilationFinal @UnsafeAccessedField private long setValue__field2_;
            @CompilationFinal @UnsafeAccessedField private int setValue__field3_;
            @Child @UnsafeAccessedField private Node setValue__field4_;
            @Child @UnsafeAccessedField private CopyPropertiesNode copyNode__field1_;
            @Child @UnsafeAccessedField private Node copyNode__field2_;

            private GetClonedHashingCollectionNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            HashingStorage execute(VirtualFrame frameValue,
                            HashingStorage storage,
                            Object iter) {
                // This node is its own inlining target, so the inlined helpers keep their data in
                // its fields.
                Node inliningTarget__ = this;
                return doHashingCollection(frameValue, storage, iter, inliningTarget__, INLINED_SET_VALUE_, INLINED_COPY_NODE_);
            }

            /**
             * Used by both execute paths of the parent class when the shared child is first
             * needed.
             */
            @NeverDefault
            public static HashingCollectionNodes.GetClonedHashingStorageNode.GetClonedHashingCollectionNode create() {
                return new GetClonedHashingCollectionNodeGen();
            }
        }

        /**
         * Lazily created child that holds the state ints and child fields of the three helpers
         * doIterable uses. It implements SpecializationDataNode and cannot be replaced, so only
         * the parent writes to it.
         */
        @DenyReplace
        @GeneratedBy(GetClonedHashingStorageNode.class)
        private static final class FallbackData extends Node implements SpecializationDataNode {

            /**
             * Holds the iterator helper's 2 bits and the first 24 bits of the next-item helper, 26
             * bits in all.
             */
            @CompilationFinal @UnsafeAccessedField private int fallback_state_0_;
            /**
             * Holds the next-item helper's remaining 17 bits and the storage-writing helper's 7
             * bits, 24 bits in all.
             */
            @CompilationFinal @UnsafeAccessedField private int fallback_state_1_;
            @Child @UnsafeAccessedField private Node fallback_getIter__field1_;
            @Child @UnsafeAccessedField private Node fallback_nextNode__field2_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode fallback_nextNode__field3_;
            @CompilationFinal @UnsafeAccessedField private Object fallback_nextNode__field4_;
            @Child @UnsafeAccessedField private Node fallback_nextNode__field5_;
            @Child @UnsafeAccessedField private Node fallback_nextNode__field6_;
            @Child @UnsafeAccessedField private Node fallback_nextNode__field7_;
            @Child @UnsafeAccessedField private Node fallback_nextNode__field8_;
            @Child @UnsafeAccessedField private Node fallback_nextNode__field9_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode fallback_nextNode__field10_;
            @Child @UnsafeAccessedField private IsSubtypeNode fallback_nextNode__field11_;
            @Child @UnsafeAccessedField private Node fallback_setStorageItem__field1_;
            @Child @UnsafeAccessedField private Node fallback_setStorageItem__field2_;
            @Child @UnsafeAccessedField private DynamicObject.PutNode fallback_setStorageItem__field3_;
            @Child @UnsafeAccessedField private SetShapeFlagsNode fallback_setStorageItem__field4_;
            @Child @UnsafeAccessedField private Node fallback_setStorageItem__field5_;
            @Child @UnsafeAccessedField private Node fallback_setStorageItem__field6_;
            @Child @UnsafeAccessedField private Node fallback_setStorageItem__field7_;

            FallbackData() {
            }

            /**
             * Gives the outer class's static field handles a lookup with private access to
             * FallbackData's fields.
             */
            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Only an inline form exists for this node; there is no stand-alone create. doEconomicStorage
     * (bit 0b1) handles EconomicMapStorage, doGeneric (bit 0b10) handles any other storage, and
     * bit 2 belongs to the put helper of the economic path.
     */
    @GeneratedBy(SetValueHashingStorageNode.class)
    static final class SetValueHashingStorageNodeGen {

        /**
         * The doGeneric helpers share one int in GenericData: set-item uses bits 0 to 6,
         * get-iterator 7 to 11, iterator-next 12 to 20, iterator-key 21 to 25 and put bit 26, for
         * 27 bits in total.
         */
        private static final StateField GENERIC_SET_VALUE_HASHING_STORAGE_NODE_GENERIC_STATE_0_UPDATER = StateField.create(GenericData.lookup_(), "generic_state_0_");
        private static final HashingStorageSetItem INLINED_GENERIC_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineTarget.create(HashingStorageSetItem.class, GENERIC_SET_VALUE_HASHING_STORAGE_NODE_GENERIC_STATE_0_UPDATER.subUpdater(0, 7), ReferenceField.create(GenericData.lookup_(), "generic_setItem__field1_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_setItem__field2_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_setItem__field3_", DynamicObject.PutNode.class), ReferenceField.create(GenericData.lookup_(), "generic_setItem__field4_", SetShapeFlagsNode.class), ReferenceField.create(GenericData.lookup_(), "generic_setItem__field5_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_setItem__field6_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_setItem__field7_", Node.class)));
        private static final HashingStorageGetIterator INLINED_GENERIC_GET_ITERATOR_ = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineTarget.create(HashingStorageGetIterator.class, GENERIC_SET_VALUE_HASHING_STORAGE_NODE_GENERIC_STATE_0_UPDATER.subUpdater(7, 5), ReferenceField.create(GenericData.lookup_(), "generic_getIterator__field1_", GetKeyArrayNode.class), ReferenceField.create(GenericData.lookup_(), "generic_getIterator__field2_", InteropLibrary.class)));
        private static final HashingStorageIteratorNext INLINED_GENERIC_IT_NEXT_ = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineTarget.create(HashingStorageIteratorNext.class, GENERIC_SET_VALUE_HASHING_STORAGE_NODE_GENERIC_STATE_0_UPDATER.subUpdater(12, 9), ReferenceField.create(GenericData.lookup_(), "generic_itNext__field1_", GetNode.class), ReferenceField.create(GenericData.lookup_(), "generic_itNext__field2_", InteropLibrary.class)));
        private static final HashingStorageIteratorKey INLINED_GENERIC_IT_KEY_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineTarget.create(HashingStorageIteratorKey.class, GENERIC_SET_VALUE_HASHING_STORAGE_NODE_GENERIC_STATE_0_UPDATER.subUpdater(21, 5), ReferenceField.create(GenericData.lookup_(), "generic_itKey__field1_", Node.class)));
        private static final ObjectHashMap.PutNode INLINED_GENERIC_PUT_NODE_ = ObjectHashMapFactory.PutNodeGen.inline(InlineTarget.create(ObjectHashMap.PutNode.class, GENERIC_SET_VALUE_HASHING_STORAGE_NODE_GENERIC_STATE_0_UPDATER.subUpdater(26, 1), ReferenceField.create(GenericData.lookup_(), "generic_putNode__field1_", Node.class)));
        /**
         * The loop profile keeps its counts in a long and an int field of GenericData rather than
         * in state bits.
         */
        private static final InlinedLoopConditionProfile INLINED_GENERIC_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(InlineTarget.create(InlinedLoopConditionProfile.class, LongField.create(GenericData.lookup_(), "generic_loopProfile__field0_"), IntField.create(GenericData.lookup_(), "generic_loopProfile__field1_")));

        /**
         * Inlined implementation addressing the host's fields through handles; the fields that
         * doEconomicStorage needs live directly in the host, while doGeneric's live in a lazily
         * created GenericData.
         */
        @DenyReplace
        @GeneratedBy(SetValueHashingStorageNode.class)
        private static final class Inlined extends SetValueHashingStorageNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<Node> economicStorage_putNode__field1_;
            private final LongField economicStorage_loopProfile__field0_;
            private final IntField economicStorage_loopProfile__field1_;
            private final ReferenceField<GenericData> generic_cache;
            private final ObjectHashMap.PutNode economicStorage_putNode_;
            private final InlinedLoopConditionProfile economicStorage_loopProfile_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SetValueHashingStorageNode.class);
                // 3 bits: two flags plus the economic put helper's single bit at offset 2.
                state_0_ = target.getState(0, 3);
                economicStorage_putNode__field1_ = target.getReference(1, Node.class);
                economicStorage_loopProfile__field0_ = target.getPrimitive(2, LongField.class);
                economicStorage_loopProfile__field1_ = target.getPrimitive(3, IntField.class);
                generic_cache = target.getReference(4, GenericData.class);
                // The economic put helper is bound to bit 2 of this node's window and to the
                // host's first reference field.
                economicStorage_putNode_ = ObjectHashMapFactory.PutNodeGen.inline(InlineTarget.create(ObjectHashMap.PutNode.class, state_0_.subUpdater(2, 1), economicStorage_putNode__field1_));
                // The economic loop profile uses the long and int primitive fields supplied at
                // indexes 2 and 3.
                economicStorage_loopProfile_ = InlinedLoopConditionProfile.inline(InlineTarget.create(InlinedLoopConditionProfile.class, economicStorage_loopProfile__field0_, economicStorage_loopProfile__field1_));
            }

            @Override
            HashingStorage execute(VirtualFrame frameValue,
                            Node inliningTarget,
                            HashingStorage storage,
                            Object value) {
                int state_0 = state_0_.get(inliningTarget);
                // Mask 0b11 tests both flags; a zero result skips directly to specialization.
                if ((state_0 & 0b11) != 0 /* is-active doEconomicStorage || doGeneric */) {
                    if ((state_0 & 0b1) != 0 /* is-active doEconomicStorage */ && ((storage instanceof EconomicMapStorage))) {
                        EconomicMapStorage s1_s0_ = ((EconomicMapStorage) (storage));
                        assert InlineSupport.validate(inliningTarget, state_0_, economicStorage_putNode__field1_, economicStorage_loopProfile__field0_, economicStorage_loopProfile__field1_);
                        // The economic path reuses the host-bound helpers, so it allocates nothing
                        // per call.
                        return SetValueHashingStorageNode.doEconomicStorage(frameValue, inliningTarget, s1_s0_, value, economicStorage_putNode_, economicStorage_loopProfile_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doGeneric */) {
                        GenericData s2_ = ((GenericData) (this.generic_cache.get(inliningTarget)));
                        if (s2_ != null) {
                            // doGeneric's guard is the negation of the economic test, so the two
                            // paths never handle the same storage.
                            if (!(isEconomicMapStorage(storage))) {
                                return SetValueHashingStorageNode.doGeneric(frameValue, s2_, storage, value, INLINED_GENERIC_SET_ITEM_, INLINED_GENERIC_GET_ITERATOR_, INLINED_GENERIC_IT_NEXT_, INLINED_GENERIC_IT_KEY_, INLINED_GENERIC_PUT_NODE_, INLINED_GENERIC_LOOP_PROFILE_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, storage, value);
            }

            /**
             * Tries the economic path first, then the generic one. Only the generic path allocates
             * a cache node.
             */
            private HashingStorage executeAndSpecialize(VirtualFrame frameValue,
                            Node inliningTarget,
                            HashingStorage storage,
                            Object value) {
                int state_0 = state_0_.get(inliningTarget);
                // No cache needs creating for the economic path; the flag alone enables it in
                // execute.
                if (((storage instanceof EconomicMapStorage))) {
                    EconomicMapStorage s1_s0_ = ((EconomicMapStorage) (storage));
                    state_0 = state_0 | 0b1 /* add doEconomicStorage */;
                    state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_, economicStorage_putNode__field1_, economicStorage_loopProfile__field0_, economicStorage_loopProfile__field1_);
                    return SetValueHashingStorageNode.doEconomicStorage(frameValue, inliningTarget, s1_s0_, value, economicStorage_putNode_, economicStorage_loopProfile_);
                } else if (!(isEconomicMapStorage(storage))) {
                    // GenericData is inserted under the host and fenced before publication, so its
                    // fields are initialized before the handle write makes it reachable.
                    GenericData s2_ = ((GenericData) (inliningTarget.insert(new GenericData())));
                    VarHandle.storeStoreFence();
                    generic_cache.set(inliningTarget, s2_);
                    state_0 = state_0 | 0b10 /* add doGeneric */;
                    state_0_.set(inliningTarget, state_0);
                    return SetValueHashingStorageNode.doGeneric(frameValue, s2_, storage, value, INLINED_GENERIC_SET_ITEM_, INLINED_GENERIC_GET_ITERATOR_, INLINED_GENERIC_IT_NEXT_, INLINED_GENERIC_IT_KEY_, INLINED_GENERIC_PUT_NODE_, INLINED_GENERIC_LOOP_PROFILE_);
                }
                // Reached only when neither guard holds for the storage. The exception carries
                // this node, the host and both arguments.
                throw new UnsupportedSpecializationException(this, null, inliningTarget, storage, value);
            }

        }

        /**
         * The host must supply 3 state bits, a Node reference, a long, an int and a second Node
         * reference. The constructor reads them at indexes 0 to 4 in that order.
         */
        @NeverDefault
        public static SetValueHashingStorageNode inline(
                        @RequiredField(bits = 3, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(value = LongField.class) @RequiredField(value = IntField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Lazily created holder of all doGeneric helper state, created once per host the first
         * time a non-economic storage arrives.
         */
        @DenyReplace
        @GeneratedBy(SetValueHashingStorageNode.class)
        private static final class GenericData extends Node implements SpecializationDataNode {

            /**
             * Packs the state of set-item, get-iterator, iterator-next, iterator-key and put
             * helpers, 27 bits in total, as laid out by the static updaters above.
             */
            @CompilationFinal @UnsafeAccessedField private int generic_state_0_;
            @Child @UnsafeAccessedField private Node generic_setItem__field1_;
            @Child @UnsafeAccessedField private Node generic_setItem__field2_;
            @Child @UnsafeAccessedField private DynamicObject.PutNode generic_setItem__field3_;
            @Child @UnsafeAccessedField private SetShapeFlagsNode generic_setItem__field4_;
            @Child @UnsafeAccessedField private Node generic_setItem__field5_;
            @Child @UnsafeAccessedField private Node generic_setItem__field6_;
            @Child @UnsafeAccessedField private Node generic_setItem__field7_;
            @Child @UnsafeAccessedField private GetKeyArrayNode generic_getIterator__field1_;
            @Child @UnsafeAccessedField private InteropLibrary generic_getIterator__field2_;
            @Child @UnsafeAccessedField private GetNode generic_itNext__field1_;
            @Child @UnsafeAccessedField private InteropLibrary generic_itNext__field2_;
            @Child @UnsafeAccessedField private Node generic_itKey__field1_;
            @Child @UnsafeAccessedField private Node generic_putNode__field1_;
            /**
             * Loop profile counters, kept as plain primitives rather than state bits.
             */
            @CompilationFinal @UnsafeAccessedField private long generic_loopProfile__field0_;
            @CompilationFinal @UnsafeAccessedField private int generic_loopProfile__field1_;

            GenericData() {
            }

            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Cached node returning a set storage for any iterable. doHashingCollection (0b1) handles a
     * PHashingCollection, doPDictView (0b10) handles a PDictKeysView, and doGeneric (0b100)
     * handles the rest through an inlined cloned-storage node kept in GenericData. The first two
     * paths need no cached state.
     */
    @GeneratedBy(GetSetStorageNode.class)
    public static final class GetSetStorageNodeGen extends GetSetStorageNode {

        private static final StateField GENERIC_GET_SET_STORAGE_NODE_GENERIC_STATE_0_UPDATER = StateField.create(GenericData.lookup_(), "generic_state_0_");
        /**
         * The inlined cloned-storage node gets bits 0 to 11 of generic_state_0_ and four
         * references. That matches the 12 bits and the reference order (shared child,
         * CopyPropertiesNode, copy Node, fallback cache) that
         * GetClonedHashingStorageNodeGen.inline demands.
         */
        private static final GetClonedHashingStorageNode INLINED_GENERIC_GET_HASHING_STORAGE_NODE_ = GetClonedHashingStorageNodeGen.inline(InlineTarget.create(GetClonedHashingStorageNode.class, GENERIC_GET_SET_STORAGE_NODE_GENERIC_STATE_0_UPDATER.subUpdater(0, 12), ReferenceField.create(GenericData.lookup_(), "generic_getHashingStorageNode__field1_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_getHashingStorageNode__field2_", CopyPropertiesNode.class), ReferenceField.create(GenericData.lookup_(), "generic_getHashingStorageNode__field3_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_getHashingStorageNode__field4_", Node.class)));

        /**
         * Only three flag bits live here; no inlined helper addresses this int, so it needs no
         * handle.
         */
        @CompilationFinal private int state_0_;
        @Child private GenericData generic_cache;

        private GetSetStorageNodeGen() {
        }

        /**
         * The first two checks are plain type tests. doGeneric additionally requires the iterable
         * to be neither a hashing collection nor a dict keys view.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public HashingStorage execute(VirtualFrame frameValue,
                        Node inliningTarget,
                        Object iterable) {
            int state_0 = state_0_;
            // Any non-zero state means at least one path is active; zero goes straight to
            // specialization.
            if (state_0 != 0 /* is-active doHashingCollection || doPDictView || doGeneric */) {
                if ((state_0 & 0b1) != 0 /* is-active doHashingCollection */ && ((iterable instanceof PHashingCollection))) {
                    return doHashingCollection((PHashingCollection) iterable);
                }
                if ((state_0 & 0b10) != 0 /* is-active doPDictView */ && ((iterable instanceof PDictKeysView))) {
                    return doPDictView((PDictKeysView) iterable);
                }
                if ((state_0 & 0b100) != 0 /* is-active doGeneric */) {
                    GenericData s2_ = generic_cache;
                    if (s2_ != null) {
                        // Excluding the other two shapes means an unseen PHashingCollection or
                        // view reaching here triggers specialization of its own path, instead of
                        // being handled generically.
                        if (!(PGuards.isPHashingCollection(iterable)) && !(PGuards.isDictKeysView(iterable))) {
                            return doGeneric(frameValue, s2_, iterable, INLINED_GENERIC_GET_HASHING_STORAGE_NODE_);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, iterable);
        }

        /**
         * Type checks run in the same order as in execute. The generic path is the only one that
         * allocates a cache.
         */
        private HashingStorage executeAndSpecialize(VirtualFrame frameValue,
                        Node inliningTarget,
                        Object iterable) {
            int state_0 = state_0_;
            if (((iterable instanceof PHashingCollection))) {
                state_0 = state_0 | 0b1 /* add doHashingCollection */;
                state_0_ = state_0;
                return doHashingCollection((PHashingCollection) iterable);
            }
            if (((iterable instanceof PDictKeysView))) {
                state_0 = state_0 | 0b10 /* add doPDictView */;
                state_0_ = state_0;
                return doPDictView((PDictKeysView) iterable);
            }
            // The generic guard is tested again here. The following throw is reached only if the
            // PGuards checks disagree with the instanceof tests above.
            if (!(PGuards.isPHashingCollection(iterable)) && !(PGuards.isDictKeysView(iterable))) {
                GenericData s2_ = this.insert(new GenericData());
                VarHandle.storeStoreFence();
                generic_cache = s2_;
                state_0 = state_0 | 0b100 /* add doGeneric */;
                state_0_ = state_0;
                return doGeneric(frameValue, s2_, iterable, INLINED_GENERIC_GET_HASHING_STORAGE_NODE_);
            }
            throw new UnsupportedSpecializationException(this, null, inliningTarget, iterable);
        }

        /**
         * Creates a stand-alone cached node with no paths specialized.
         */
        @NeverDefault
        public static GetSetStorageNode create() {
            return new GetSetStorageNodeGen();
        }

        /**
         * The host must supply 3 state bits and one reference field, which holds the GenericData
         * cache.
         */
        @NeverDefault
        public static GetSetStorageNode inline(@RequiredField(bits = 3, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Inlined copy of the same three-way dispatch; the flags and the GenericData reference
         * live in the host.
         */
        @DenyReplace
        @GeneratedBy(GetSetStorageNode.class)
        private static final class Inlined extends GetSetStorageNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<GenericData> generic_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(GetSetStorageNode.class);
                // The 3-bit window holds only the three flags; the cloned-storage node's bits stay
                // inside GenericData.
                state_0_ = target.getState(0, 3);
                generic_cache = target.getReference(1, GenericData.class);
            }

            @Override
            public HashingStorage execute(VirtualFrame frameValue,
                            Node inliningTarget,
                            Object iterable) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0 /* is-active doHashingCollection || doPDictView || doGeneric */) {
                    if ((state_0 & 0b1) != 0 /* is-active doHashingCollection */ && ((iterable instanceof PHashingCollection))) {
                        return doHashingCollection((PHashingCollection) iterable);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doPDictView */ && ((iterable instanceof PDictKeysView))) {
                        return doPDictView((PDictKeysView) iterable);
                    }
                    if ((state_0 & 0b100) != 0 /* is-active doGeneric */) {
                        // Reads the cache from the host through the handle; null means doGeneric
                        // has not yet been specialized for this host.
                        GenericData s2_ = (GenericData) GetSetStorageNodeGen.Inlined.this.generic_cache.get(inliningTarget);
                        if (s2_ != null) {
                            if (!(PGuards.isPHashingCollection(iterable)) && !(PGuards.isDictKeysView(iterable))) {
                                return doGeneric(frameValue, s2_, iterable, INLINED_GENERIC_GET_HASHING_STORAGE_NODE_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, iterable);
            }

            private HashingStorage executeAndSpecialize(VirtualFrame frameValue,
                            Node inliningTarget,
                            Object iterable) {
                int state_0 = state_0_.get(inliningTarget);
                if (((iterable instanceof PHashingCollection))) {
                    state_0 = state_0 | 0b1 /* add doHashingCollection */;
                    state_0_.set(inliningTarget, state_0);
                    return doHashingCollection((PHashingCollection) iterable);
                }
                if (((iterable instanceof PDictKeysView))) {
                    state_0 = state_0 | 0b10 /* add doPDictView */;
                    state_0_.set(inliningTarget, state_0);
                    return doPDictView((PDictKeysView) iterable);
                }
                if (!(PGuards.isPHashingCollection(iterable)) && !(PGuards.isDictKeysView(iterable))) {
                    // GenericData is adopted by the host because this inlined object cannot own
                    // children.
                    GenericData s2_ = inliningTarget.insert(new GenericData());
                    VarHandle.storeStoreFence();
                    generic_cache.set(inliningTarget, s2_);
                    state_0 = state_0 | 0b100 /* add doGeneric */;
                    state_0_.set(inliningTarget, state_0);
                    return doGeneric(frameValue, s2_, iterable, INLINED_GENERIC_GET_HASHING_STORAGE_NODE_);
                }
                throw new UnsupportedSpecializationException(this, null, inliningTarget, iterable);
            }

        }

        /**
         * Holds the state and fields of the inlined cloned-storage node used by doGeneric.
         */
        @DenyReplace
        @GeneratedBy(GetSetStorageNode.class)
        private static final class GenericData extends Node implements SpecializationDataNode {

            /**
             * 12 bits of this int are used by the cloned-storage node: its 4 flags plus its copy
             * helper's 8.
             */
            @CompilationFinal @UnsafeAccessedField private int generic_state_0_;
            /**
             * Becomes the cloned-storage node's shared child slot, for doHashingCollection and
             * doPDictView.
             */
            @Child @UnsafeAccessedField private Node generic_getHashingStorageNode__field1_;
            @Child @UnsafeAccessedField private CopyPropertiesNode generic_getHashingStorageNode__field2_;
            @Child @UnsafeAccessedField private Node generic_getHashingStorageNode__field3_;
            /**
             * Becomes the cloned-storage node's FallbackData slot.
             */
            @Child @UnsafeAccessedField private Node generic_getHashingStorageNode__field4_;

            GenericData() {
            }

            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Cached node giving the storage for the xor case. doHashingCollection (0b1) handles a
     * PHashingCollection and doGeneric (0b10) handles everything else by iterating with an inlined
     * iterator, next-item and set-item helper. Unlike GetSetStorageNodeGen, there is no separate
     * dict-view path.
     */
    @GeneratedBy(GetSetStorageForXorNode.class)
    public static final class GetSetStorageForXorNodeGen extends GetSetStorageForXorNode {

        private static final StateField GENERIC_GET_SET_STORAGE_FOR_XOR_NODE_GENERIC_STATE_0_UPDATER = StateField.create(GenericData.lookup_(), "generic_state_0_");
        /**
         * The iterator helper takes bits 0 and 1 of GenericData's first state int.
         */
        private static final PyObjectGetIter INLINED_GENERIC_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineTarget.create(PyObjectGetIter.class, GENERIC_GET_SET_STORAGE_FOR_XOR_NODE_GENERIC_STATE_0_UPDATER.subUpdater(0, 2), ReferenceField.create(GenericData.lookup_(), "generic_getIter__field1_", Node.class)));
        private static final StateField GENERIC_GET_SET_STORAGE_FOR_XOR_NODE_GENERIC_STATE_1_UPDATER = StateField.create(GenericData.lookup_(), "generic_state_1_");
        /**
         * The next-item helper spans both ints: bits 2 to 25 of the first and bits 0 to 16 of the
         * second, the same split FallbackData uses.
         */
        private static final PyIterNextNode INLINED_GENERIC_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineTarget.create(PyIterNextNode.class, GENERIC_GET_SET_STORAGE_FOR_XOR_NODE_GENERIC_STATE_0_UPDATER.subUpdater(2, 24), GENERIC_GET_SET_STORAGE_FOR_XOR_NODE_GENERIC_STATE_1_UPDATER.subUpdater(0, 17), ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field2_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field3_", GetRegisteredClassNode.class), ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field4_", Object.class), ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field5_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field6_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field7_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field8_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field9_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field10_", GetRegisteredClassNode.class), ReferenceField.create(GenericData.lookup_(), "generic_nextNode__field11_", IsSubtypeNode.class)));
        /**
         * The set-item helper sits at bits 17 to 23 of the second int, after the next-item
         * helper's 17 bits.
         */
        private static final HashingStorageSetItem INLINED_GENERIC_SET_STORAGE_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineTarget.create(HashingStorageSetItem.class, GENERIC_GET_SET_STORAGE_FOR_XOR_NODE_GENERIC_STATE_1_UPDATER.subUpdater(17, 7), ReferenceField.create(GenericData.lookup_(), "generic_setStorageItem__field1_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_setStorageItem__field2_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_setStorageItem__field3_", DynamicObject.PutNode.class), ReferenceField.create(GenericData.lookup_(), "generic_setStorageItem__field4_", SetShapeFlagsNode.class), ReferenceField.create(GenericData.lookup_(), "generic_setStorageItem__field5_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_setStorageItem__field6_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_setStorageItem__field7_", Node.class)));

        /**
         * Two flag bits; zero means unspecialized.
         */
        @CompilationFinal private int state_0_;
        @Child private GenericData generic_cache;

        private GetSetStorageForXorNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public HashingStorage execute(VirtualFrame frameValue,
                        Node inliningTarget,
                        Object iterable) {
            int state_0 = state_0_;
            // Tries doHashingCollection first; if the argument is not a hashing collection, tries
            // doGeneric if its cache exists.
            if (state_0 != 0 /* is-active doHashingCollection || doGeneric */) {
                if ((state_0 & 0b1) != 0 /* is-active doHashingCollection */ && ((iterable instanceof PHashingCollection))) {
                    return doHashingCollection((PHashingCollection) iterable);
                }
                if ((state_0 & 0b10) != 0 /* is-active doGeneric */) {
                    GenericData s1_ = generic_cache;
                    if (s1_ != null) {
                        // The negated guard sends an unseen hashing collection to specialization
                        // so it gets the direct path.
                        if (!(PGuards.isPHashingCollection(iterable))) {
                            return doGeneric(frameValue, s1_, iterable, INLINED_GENERIC_GET_ITER_, INLINED_GENERIC_NEXT_NODE_, INLINED_GENERIC_SET_STORAGE_ITEM_);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, iterable);
        }

        private HashingStorage executeAndSpecialize(VirtualFrame frameValue,
                        Node inliningTarget,
                        Object iterable) {
            int state_0 = state_0_;
            // A PHashingCollection always takes the direct path, and no cache is allocated for it.
            if (((iterable instanceof PHashingCollection))) {
                state_0 = state_0 | 0b1 /* add doHashingCollection */;
                state_0_ = state_0;
                return doHashingCollection((PHashingCollection) iterable);
            }
            // Every other argument satisfies this guard; the throw after it needs PGuards and
            // instanceof to disagree.
            if (!(PGuards.isPHashingCollection(iterable))) {
                GenericData s1_ = this.insert(new GenericData());
                VarHandle.storeStoreFence();
                generic_cache = s1_;
                state_0 = state_0 | 0b10 /* add doGeneric */;
                state_0_ = state_0;
                return doGeneric(frameValue, s1_, iterable, INLINED_GENERIC_GET_ITER_, INLINED_GENERIC_NEXT_NODE_, INLINED_GENERIC_SET_STORAGE_ITEM_);
            }
            throw new UnsupportedSpecializationException(this, null, inliningTarget, iterable);
        }

        @NeverDefault
        public static GetSetStorageForXorNode create() {
            return new GetSetStorageForXorNodeGen();
        }

        /**
         * The host must supply 2 state bits and the reference field that holds GenericData.
         */
        @NeverDefault
        public static GetSetStorageForXorNode inline(@RequiredField(bits = 2, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Inlined copy of the two-way dispatch; state and cache live in the host.
         */
        @DenyReplace
        @GeneratedBy(GetSetStorageForXorNode.class)
        private static final class Inlined extends GetSetStorageForXorNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<GenericData> generic_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(GetSetStorageForXorNode.class);
                // The window is exactly the two flag bits; all helper state stays in GenericData.
                state_0_ = target.getState(0, 2);
                generic_cache = target.getReference(1, GenericData.class);
            }

            @Override
            public HashingStorage execute(VirtualFrame frameValue,
                            Node inliningTarget,
                            Object iterable) {
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0 /* is-active doHashingCollection || doGeneric */) {
                    if ((state_0 & 0b1) != 0 /* is-active doHashingCollection */ && ((iterable instanceof PHashingCollection))) {
                        return doHashingCollection((PHashingCollection) iterable);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doGeneric */) {
                        // Null here means doGeneric has not yet been specialized for this host, so
                        // the call falls through to specialization.
                        GenericData s1_ = (GenericData) GetSetStorageForXorNodeGen.Inlined.this.generic_cache.get(inliningTarget);
                        if (s1_ != null) {
                            if (!(PGuards.isPHashingCollection(iterable))) {
                                return doGeneric(frameValue, s1_, iterable, INLINED_GENERIC_GET_ITER_, INLINED_GENERIC_NEXT_NODE_, INLINED_GENERIC_SET_STORAGE_ITEM_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, iterable);
            }

            private HashingStorage executeAndSpecialize(VirtualFrame frameValue,
                            Node inliningTarget,
                            Object iterable) {
                int state_0 = state_0_.get(inliningTarget);
                if (((iterable instanceof PHashingCollection))) {
                    state_0 = state_0 | 0b1 /* add doHashingCollection */;
                    state_0_.set(inliningTarget, state_0);
                    return doHashingCollection((PHashingCollection) iterable);
                }
                if (!(PGuards.isPHashingCollection(iterable))) {
                    // GenericData is inserted under the host and fenced before the handle write.
                    GenericData s1_ = inliningTarget.insert(new GenericData());
                    VarHandle.storeStoreFence();
                    generic_cache.set(inliningTarget, s1_);
                    state_0 = state_0 | 0b10 /* add doGeneric */;
                    state_0_.set(inliningTarget, state_0);
                    return doGeneric(frameValue, s1_, iterable, INLINED_GENERIC_GET_ITER_, INLINED_GENERIC_NEXT_NODE_, INLINED_GENERIC_SET_STORAGE_ITEM_);
                }
                throw new UnsupportedSpecializationException(this, null, inliningTarget, iterable);
            }

        }

        /**
         * Lazily created holder for the three helpers doGeneric needs; it is allocated only on the
         * first non-hashing-collection argument.
         */
        @DenyReplace
        @GeneratedBy(GetSetStorageForXorNode.class)
        private static final class GenericData extends Node implements SpecializationDataNode {

            /**
             * First int: iterator helper bits 0 and 1, next-item helper bits 2 to 25.
             */
            @CompilationFinal @UnsafeAccessedField private int generic_state_0_;
            /**
             * Second int: next-item helper bits 0 to 16, set-item helper bits 17 to 23.
             */
            @CompilationFinal @UnsafeAccessedField private int generic_state_1_;
            @Child @UnsafeAccessedField private Node generic_getIter__field1_;
            @Child @UnsafeAccessedField private Node generic_nextNode__field2_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode generic_nextNode__field3_;
            @CompilationFinal @UnsafeAccessedField private Object generic_nextNode__field4_;
            @Child @UnsafeAccessedField private Node generic_nextNode__field5_;
            @Child @UnsafeAccessedField private Node generic_nextNode__field6_;
            @Child @UnsafeAccessedField private Node generic_nextNode__field7_;
            @Child @UnsafeAccessedField private Node generic_nextNode__field8_;
            @Child @UnsafeAccessedField private Node generic_nextNode__field9_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode generic_nextNode__field10_;
            @Child @UnsafeAccessedField private IsSubtypeNode generic_nextNode__field11_;
            @Child @UnsafeAccessedField private Node generic_setStorageItem__field1_;
            @Child @UnsafeAccessedField private Node generic_setStorageItem__field2_;
            @Child @UnsafeAccessedField private DynamicObject.PutNode generic_setStorageItem__field3_;
            @Child @UnsafeAccessedField private SetShapeFlagsNode generic_setStorageItem__field4_;
            @Child @UnsafeAccessedField private Node generic_setStorageItem__field5_;
            @Child @UnsafeAccessedField private Node generic_setStorageItem__field6_;
            @Child @UnsafeAccessedField private Node generic_setStorageItem__field7_;

            GenericData() {
            }

            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Stores a key and value into a collection through doSetItem, which always runs with three
     * inlined helpers: dict-storage read (bits 0 to 2), dict-storage update (bits 3 to 6) and
     * storage set-item (bits 7 to 13). There is only one path, so no flag bits exist. Cached,
     * inlined and uncached forms are provided.
     */
    @GeneratedBy(SetItemNode.class)
    public static final class SetItemNodeGen extends SetItemNode {

        private static final StateField STATE_0_SetItemNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The storage-read helper takes 3 bits at offset 0 and one child field.
         */
        private static final GetDictStorageNode INLINED_GET_STORAGE_NODE_ = DictNodesFactory.GetDictStorageNodeGen.inline(InlineTarget.create(GetDictStorageNode.class, STATE_0_SetItemNode_UPDATER.subUpdater(0, 3), ReferenceField.create(MethodHandles.lookup(), "getStorageNode__field1_", Node.class)));
        /**
         * The storage-update helper takes 4 bits at offset 3 and no reference fields.
         */
        private static final UpdateDictStorageNode INLINED_UPDATE_STORAGE_NODE_ = DictNodesFactory.UpdateDictStorageNodeGen.inline(InlineTarget.create(UpdateDictStorageNode.class, STATE_0_SetItemNode_UPDATER.subUpdater(3, 4)));
        /**
         * The set-item helper takes 7 bits at offset 7 and seven reference fields, so the three
         * helpers fill 14 bits with no overlap.
         */
        private static final HashingStorageSetItem INLINED_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineTarget.create(HashingStorageSetItem.class, STATE_0_SetItemNode_UPDATER.subUpdater(7, 7), ReferenceField.create(MethodHandles.lookup(), "setItem__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setItem__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setItem__field3_", DynamicObject.PutNode.class), ReferenceField.create(MethodHandles.lookup(), "setItem__field4_", SetShapeFlagsNode.class), ReferenceField.create(MethodHandles.lookup(), "setItem__field5_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setItem__field6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "setItem__field7_", Node.class)));
        /**
         * Single shared instance for callers that run without a cached node tree.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Holds only helper state: 14 bits in all, with no specialization flags, because doSetItem
         * is always used.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @Child @UnsafeAccessedField private Node getStorageNode__field1_;
        @Child @UnsafeAccessedField private Node setItem__field1_;
        @Child @UnsafeAccessedField private Node setItem__field2_;
        @Child @UnsafeAccessedField private DynamicObject.PutNode setItem__field3_;
        @Child @UnsafeAccessedField private SetShapeFlagsNode setItem__field4_;
        @Child @UnsafeAccessedField private Node setItem__field5_;
        @Child @UnsafeAccessedField private Node setItem__field6_;
        @Child @UnsafeAccessedField private Node setItem__field7_;

        private SetItemNodeGen() {
        }

        /**
         * The inliningTarget parameter is ignored here; this node passes itself, because the
         * helpers' fields belong to it.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        public void execute(Frame frameValue,
                        Node inliningTarget,
                        Object collection,
                        Object key,
                        Object value) {
            doSetItem(frameValue, this, collection, key, value, INLINED_GET_STORAGE_NODE_, INLINED_UPDATE_STORAGE_NODE_, INLINED_SET_ITEM_);
        }

        @NeverDefault
        public static SetItemNode create() {
            return new SetItemNodeGen();
        }

        /**
         * Returns the shared UNCACHED instance rather than creating a new node.
         */
        @NeverDefault
        public static SetItemNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must supply 14 state bits and eight references: one for the storage-read
         * helper, then seven for the set-item helper, in the order the constructor reads at
         * indexes 1 to 8.
         */
        @NeverDefault
        public static SetItemNode inline(@RequiredField(bits = 14, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = DynamicObject.PutNode.class, value = ReferenceField.class) @RequiredField(type = SetShapeFlagsNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Inlined form whose helper state lives in the host; execute asserts that the host matches
         * before delegating.
         */
        @DenyReplace
        @GeneratedBy(SetItemNode.class)
        private static final class Inlined extends SetItemNode implements UnadoptableNode {

            private final StateField state_0_;
            private final ReferenceField<Node> getStorageNode__field1_;
            private final ReferenceField<Node> setItem__field1_;
            private final ReferenceField<Node> setItem__field2_;
            private final ReferenceField<DynamicObject.PutNode> setItem__field3_;
            private final ReferenceField<SetShapeFlagsNode> setItem__field4_;
            private final ReferenceField<Node> setItem__field5_;
            private final ReferenceField<Node> setItem__field6_;
            private final ReferenceField<Node> setItem__field7_;
            private final GetDictStorageNode getStorageNode_;
            private final UpdateDictStorageNode updateStorageNode_;
            private final HashingStorageSetItem setItem_;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(SetItemNode.class);
                // One 14-bit window is split among the three helpers by the subUpdaters below.
                state_0_ = target.getState(0, 14);
                getStorageNode__field1_ = target.getReference(1, Node.class);
                setItem__field1_ = target.getReference(2, Node.class);
                setItem__field2_ = target.getReference(3, Node.class);
                setItem__field3_ = target.getReference(4, DynamicObject.PutNode.class);
                setItem__field4_ = target.getReference(5, SetShapeFlagsNode.class);
                setItem__field5_ = target.getReference(6, Node.class);
                setItem__field6_ = target.getReference(7, Node.class);
                setItem__field7_ = target.getReference(8, Node.class);
                // Offsets and widths match the cached class's static helpers exactly, so both
                // forms lay out state the same way.
                getStorageNode_ = DictNodesFactory.GetDictStorageNodeGen.inline(InlineTarget.create(GetDictStorageNode.class, state_0_.subUpdater(0, 3), getStorageNode__field1_));
                updateStorageNode_ = DictNodesFactory.UpdateDictStorageNodeGen.inline(InlineTarget.create(UpdateDictStorageNode.class, state_0_.subUpdater(3, 4)));
                setItem_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineTarget.create(HashingStorageSetItem.class, state_0_.subUpdater(7, 7), setItem__field1_, setItem__field2_, setItem__field3_, setItem__field4_, setItem__field5_, setItem__field6_, setItem__field7_));
            }

            @Override
            public void execute(Frame frameValue,
                            Node inliningTarget,
                            Object collection,
                            Object key,
                            Object value) {
                // Lists the state window once for each helper that uses it, alongside each
                // helper's reference fields, so the assertion covers all three.
                assert InlineSupport.validate(inliningTarget, state_0_, getStorageNode__field1_, state_0_, state_0_, setItem__field1_, setItem__field2_, setItem__field3_, setItem__field4_, setItem__field5_, setItem__field6_, setItem__field7_);
                doSetItem(frameValue, inliningTarget, collection, key, value, getStorageNode_, updateStorageNode_, setItem_);
            }

        }

        /**
         * Form without cached state: each call uses the uncached versions of the three helpers, so
         * no bits or child fields are kept.
         */
        @DenyReplace
        @GeneratedBy(SetItemNode.class)
        private static final class Uncached extends SetItemNode implements UnadoptableNode {

            @Override
            public void execute(Frame frameValue,
                            Node inliningTarget,
                            Object collection,
                            Object key,
                            Object value) {
                // The uncached path is not meant for compiled code; a compiled caller reaching it
                // deoptimizes here.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Uses the inliningTarget passed in, since the uncached helpers keep no state in
                // it.
                doSetItem(frameValue, inliningTarget, collection, key, value, DictNodesFactory.GetDictStorageNodeGen.getUncached(), DictNodesFactory.UpdateDictStorageNodeGen.getUncached(), HashingStorageSetItem.getUncached());
            }

        }
    }
}
