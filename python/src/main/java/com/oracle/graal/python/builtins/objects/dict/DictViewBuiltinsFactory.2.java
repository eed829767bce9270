/*
 * Answers Python's `in` test against dict views by choosing among four cases: an empty view, a
 * keys view, an items view probed with a tuple, and a fallback. A single factory hands out
 * ContainsNodeGen instances that take no creation arguments. Each instance's executeBoolean checks
 * the cases whose bits are already set in state_0_, and on a miss leaves compiled code and calls
 * executeAndSpecialize. That method picks the first case that applies, records its bit and any
 * cached helper nodes, and then calls the matching static method on DictViewBuiltins.ContainsNode.
 * Inlined helper nodes keep their state in bit ranges of state_1_ or of the per-case data nodes
 * Contains0Data and Contains1Data.
 */
package com.oracle.graal.python.builtins.objects.dict;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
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
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups the node factories for DictViewBuiltins; the only factory here is the one for
 * ContainsNode.
 */
@GeneratedBy(DictViewBuiltins.class)
@SuppressWarnings({"unused", "javadoc", "static-method", "this-escape"})
public final class DictViewBuiltinsFactory {

    @GeneratedBy(DictViewBuiltins.ContainsNode.class)
    @SuppressWarnings("this-escape")
    public static final class ContainsNodeFactory implements NodeFactory<DictViewBuiltins.ContainsNode> {

        /**
         * The constructor is private, so this is the only instance, and getInstance returns it.
         */
        private static final ContainsNodeFactory CONTAINS_NODE_FACTORY_INSTANCE = new ContainsNodeFactory();

        private ContainsNodeFactory() {
        }

        @Override
        public Class<DictViewBuiltins.ContainsNode> getNodeClass() {
            return DictViewBuiltins.ContainsNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // There is one creation signature, and it is empty, which matches createNode accepting
            // only a zero-length argument array.
            return List.of(
                    List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The two entries match the two values executeBoolean evaluates: the receiver,
            // dictObj, and the operand being tested, other.
            return List.of(
                    Node.class,
                    Node.class);
        }

        @Override
        public DictViewBuiltins.ContainsNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected; for example, createNode(x) throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the factory instance for this node.
         */
        public static NodeFactory<DictViewBuiltins.ContainsNode> getInstance() {
            return CONTAINS_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a new node instance.
         */
        @NeverDefault
        public static DictViewBuiltins.ContainsNode create() {
            // Every call returns a fresh node whose state bits are all zero, so its first
            // execution always goes through executeAndSpecialize.
            return new ContainsNodeGen();
        }

        @GeneratedBy(DictViewBuiltins.ContainsNode.class)
        public static final class ContainsNodeGen extends DictViewBuiltins.ContainsNode {

            /**
             * state_1_ is split into bit ranges. Bits 0 to 4 hold the length helper used by the
             * empty-view case, and bits 5 to 7 hold the fallback's tuple check.
             */
            private static final InlineSupport.StateField STATE_1_ContainsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The length helper keeps its state in state_1_ and its two child nodes in the
             * containsEmpty_len fields of this node. Because the empty case needs no data node,
             * this node itself serves as its inlining target.
             */
            private static final HashingStorageNodes.HashingStorageLen INLINED_CONTAINS_EMPTY_LEN_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, STATE_1_ContainsNode_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsEmpty_len__field1_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsEmpty_len__field2_", Node.class)));
            private static final InlineSupport.StateField CONTAINS0_CONTAINS_NODE_CONTAINS0_STATE_0_UPDATER = InlineSupport.StateField.create(Contains0Data.lookup_(), "contains0_state_0_");
            /**
             * The keys-view lookup helper lives in Contains0Data. It uses bits 0 to 3 of
             * contains0_state_0_ and four child node fields there.
             */
            private static final HashingStorageNodes.HashingStorageGetItem INLINED_CONTAINS0_GET_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, CONTAINS0_CONTAINS_NODE_CONTAINS0_STATE_0_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(Contains0Data.lookup_(), "contains0_getItem__field1_", Node.class), InlineSupport.ReferenceField.create(Contains0Data.lookup_(), "contains0_getItem__field2_", Node.class), InlineSupport.ReferenceField.create(Contains0Data.lookup_(), "contains0_getItem__field3_", Node.class), InlineSupport.ReferenceField.create(Contains0Data.lookup_(), "contains0_getItem__field4_", Node.class)));
            /**
             * contains1_state_0_ is packed as follows: tuple check in bits 0 to 2, lookup in bits
             * 3 to 6, tuple storage in bits 7 to 8, rich compare in bits 9 to 23, and the length
             * profile in bits 24 to 25. That uses 26 of the int's 32 bits.
             */
            private static final InlineSupport.StateField CONTAINS1_CONTAINS_NODE_CONTAINS1_STATE_0_UPDATER = InlineSupport.StateField.create(Contains1Data.lookup_(), "contains1_state_0_");
            private static final PyTupleCheckNode INLINED_CONTAINS1_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, CONTAINS1_CONTAINS_NODE_CONTAINS1_STATE_0_UPDATER.subUpdater(0, 3)));
            private static final HashingStorageNodes.HashingStorageGetItem INLINED_CONTAINS1_GET_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, CONTAINS1_CONTAINS_NODE_CONTAINS1_STATE_0_UPDATER.subUpdater(3, 4), InlineSupport.ReferenceField.create(Contains1Data.lookup_(), "contains1_getItem__field1_", Node.class), InlineSupport.ReferenceField.create(Contains1Data.lookup_(), "contains1_getItem__field2_", Node.class), InlineSupport.ReferenceField.create(Contains1Data.lookup_(), "contains1_getItem__field3_", Node.class), InlineSupport.ReferenceField.create(Contains1Data.lookup_(), "contains1_getItem__field4_", Node.class)));
            private static final TupleNodes.GetTupleStorage INLINED_CONTAINS1_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, CONTAINS1_CONTAINS_NODE_CONTAINS1_STATE_0_UPDATER.subUpdater(7, 2)));
            private static final PyObjectRichCompareBool INLINED_CONTAINS1_EQ_NODE_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, CONTAINS1_CONTAINS_NODE_CONTAINS1_STATE_0_UPDATER.subUpdater(9, 15), InlineSupport.ReferenceField.create(Contains1Data.lookup_(), "contains1_eqNode__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(Contains1Data.lookup_(), "contains1_eqNode__field2_", Node.class)));
            private static final InlinedConditionProfile INLINED_CONTAINS1_TUPLE_LEN_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, CONTAINS1_CONTAINS_NODE_CONTAINS1_STATE_0_UPDATER.subUpdater(24, 2)));
            /**
             * The fallback has no data node, so its tuple check keeps its state on this node in
             * state_1_ bits 5 to 7.
             */
            private static final PyTupleCheckNode INLINED_CONTAINS2_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, STATE_1_ContainsNode_UPDATER.subUpdater(5, 3)));
            /**
             * This handle gives a volatile read and a compareAndSet on contains1_cache, so threads
             * that specialize at the same moment publish at most one items-view data node.
             */
            static final InlineSupport.ReferenceField<Contains1Data> CONTAINS1_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "contains1_cache", Contains1Data.class);
            /**
             * The bits are 0b1 for the empty view, 0b10 for keys, 0b100 for items and 0b1000 for
             * the fallback. Compiled code treats the value as a constant, so any change to it must
             * be preceded by invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Assigned once, when the keys-view case first activates, and never cleared
             * afterwards.
             */
            @Node.Child private Contains0Data contains0_cache;
            @Node.Child @InlineSupport.UnsafeAccessedField private Contains1Data contains1_cache;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode containsEmpty_len__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node containsEmpty_len__field2_;

            private ContainsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public boolean executeBoolean(VirtualFrame frameValue, Object dictObj, Object other) {
                // The field is read once into a local so that every guard below tests the same
                // snapshot.
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active */) {
                    Node inliningTarget__;
                    // This case is tested first, so any empty view, such as {}.keys(), is answered
                    // by containsEmpty whatever its kind. The length is measured on every call
                    // because the underlying dict can gain entries, and a non-empty view falls
                    // through to the later cases.
                    if ((state_0 & 0b1) != 0 /* is-active ContainsEmpty(PDictView, Object, Node, HashingStorageLen) */ && dictObj instanceof PDictView) {
                        PDictView other_ = (PDictView) dictObj;
                        inliningTarget__ = this;
                        if (INLINED_CONTAINS_EMPTY_LEN_.execute(inliningTarget__, other_.getWrappedStorage()) == 0) {
                            return DictViewBuiltins.ContainsNode.containsEmpty(other_, other, inliningTarget__, INLINED_CONTAINS_EMPTY_LEN_);
                        }
                    }
                    // The cache must be non-null because it is the inlining target that holds the
                    // lookup helper's nodes and state.
                    if ((state_0 & 0b10) != 0 /* is-active Contains(VirtualFrame, PDictView.PDictKeysView, Object, Node, HashingStorageGetItem) */ && dictObj instanceof PDictView.PDictKeysView) {
                        PDictView.PDictKeysView dictObj_ = (PDictView.PDictKeysView) dictObj;
                        Contains0Data s1_ = contains0_cache;
                        if (s1_ != null) {
                            inliningTarget__ = s1_;
                            return DictViewBuiltins.ContainsNode.contains(frameValue, dictObj_, other, inliningTarget__, INLINED_CONTAINS0_GET_ITEM_);
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active Contains(VirtualFrame, PDictView.PDictItemsView, Object, Node, PyTupleCheckNode, HashingStorageGetItem, GetTupleStorage, PyObjectRichCompareBool, InlinedConditionProfile, GetItemNode) */ && dictObj instanceof PDictView.PDictItemsView) {
                        PDictView.PDictItemsView dictObj1_ = (PDictView.PDictItemsView) dictObj;
                        Contains1Data s2_ = contains1_cache;
                        if (s2_ != null) {
                            inliningTarget__ = s2_;
                            // The items-view case applies only when the operand is a tuple. Any
                            // other operand falls through to the fallback check, or on to
                            // specialization.
                            if (INLINED_CONTAINS1_TUPLE_CHECK_NODE_.execute(inliningTarget__, other)) {
                                return DictViewBuiltins.ContainsNode.contains(frameValue, dictObj1_, other, inliningTarget__, INLINED_CONTAINS1_TUPLE_CHECK_NODE_, INLINED_CONTAINS1_GET_ITEM_, INLINED_CONTAINS1_GET_TUPLE_STORAGE_, INLINED_CONTAINS1_EQ_NODE_, INLINED_CONTAINS1_TUPLE_LEN_PROFILE_, s2_.getTupleItemNode_);
                            }
                        }
                    }
                    if ((state_0 & 0b1000) != 0 /* is-active Contains(Object, Object, Node, PyTupleCheckNode) */) {
                        inliningTarget__ = this;
                        // isFallback is evaluated again on every call with the same tuple-check
                        // node. A set bit alone does not prove that the fallback fits the current
                        // arguments.
                        if (DictViewBuiltins.ContainsNode.isFallback(inliningTarget__, dictObj, other, INLINED_CONTAINS2_TUPLE_CHECK_NODE_)) {
                            return DictViewBuiltins.ContainsNode.contains(dictObj, other, inliningTarget__, INLINED_CONTAINS2_TUPLE_CHECK_NODE_);
                        }
                    }
                }
                // No active case accepted these arguments, so the compiled code is invalidated
                // before new state is written in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, dictObj, other);
            }

            /**
             * Tries the cases in the same order as executeBoolean. Bits are only ever added, never
             * removed, so a node's state only grows across calls.
             */
            private boolean executeAndSpecialize(VirtualFrame frameValue, Object dictObj, Object other) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (dictObj instanceof PDictView) {
                    PDictView other_ = (PDictView) dictObj;
                    // If the empty case is already active and the view is empty, it is reused
                    // without touching the state.
                    boolean containsEmpty_duplicateFound__ = false;
                    if ((state_0 & 0b1) != 0 /* is-active ContainsEmpty(PDictView, Object, Node, HashingStorageLen) */) {
                        inliningTarget__ = this;
                        if (INLINED_CONTAINS_EMPTY_LEN_.execute(inliningTarget__, other_.getWrappedStorage()) == 0) {
                            containsEmpty_duplicateFound__ = true;
                        }
                    }
                    if (!containsEmpty_duplicateFound__) {
                        inliningTarget__ = this;
                        // Worked example: on a fresh node with an empty view, state_0 is 0 and the
                        // length is 0. The state becomes 0b1 and containsEmpty answers the call.
                        if (INLINED_CONTAINS_EMPTY_LEN_.execute(inliningTarget__, other_.getWrappedStorage()) == 0 && (state_0 & 0b1) == 0) {
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                            containsEmpty_duplicateFound__ = true;
                        }
                    }
                    if (containsEmpty_duplicateFound__) {
                        // The bit is written only if it is still missing, which avoids a redundant
                        // store when the case was already active.
                        int exclude = state_0;
                        exclude = exclude | 0b1 /* add-active ContainsEmpty(PDictView, Object, Node, HashingStorageLen) */;
                        if (exclude != state_0) {
                            state_0_ = state_0 = exclude;
                        }
                        return DictViewBuiltins.ContainsNode.containsEmpty(other_, other, inliningTarget__, INLINED_CONTAINS_EMPTY_LEN_);
                    }
                }
                Node inliningTarget__1 = null;
                // A keys view needs no further guard. A new Contains0Data is adopted through
                // insert so that it becomes a child of this node.
                if (dictObj instanceof PDictView.PDictKeysView) {
                    PDictView.PDictKeysView dictObj_ = (PDictView.PDictKeysView) dictObj;
                    Contains0Data s1_;
                    s1_ = insert(new Contains0Data());
                    inliningTarget__1 = s1_;
                    // The fence makes the data node's initialised fields visible before other
                    // threads can see the reference in contains0_cache.
                    VarHandle.storeStoreFence();
                    contains0_cache = s1_;
                    state_0 = state_0 | 0b10;
                    state_0_ = state_0;
                    return DictViewBuiltins.ContainsNode.contains(frameValue, dictObj_, other, inliningTarget__1, INLINED_CONTAINS0_GET_ITEM_);
                }
                Node inliningTarget__2 = null;
                Contains1Data s2_;
                // Items views allow at most one cached data node, which the count limit of 1
                // enforces.
                if (dictObj instanceof PDictView.PDictItemsView) {
                    PDictView.PDictItemsView dictObj1_ = (PDictView.PDictItemsView) dictObj;
                    s2_ = null;
                    int count2_ = 0;
                    do {
                        do {
                            s2_ = (Contains1Data) CONTAINS1_CACHE_UPDATER.getVolatile(this);
                            Contains1Data s2_original = s2_;
                            // An existing cache whose tuple check rejects the operand counts
                            // toward the limit and is ignored for this call. A non-tuple operand
                            // therefore never creates a second cache.
                            if (s2_ != null && !INLINED_CONTAINS1_TUPLE_CHECK_NODE_.execute(inliningTarget__2 = (s2_), other)) {
                                count2_++;
                                s2_ = null;
                            }
                            if (s2_ == null && count2_ < (1)) {
                                // The tuple check runs against the new data node's own state
                                // before anything is published.
                                s2_ = insert(new Contains1Data());
                                inliningTarget__2 = (s2_);
                                if (INLINED_CONTAINS1_TUPLE_CHECK_NODE_.execute(inliningTarget__2, other)) {
                                    // This node reads tuple elements and is stored in the data
                                    // node before publication. A null result is rejected by
                                    // requireNonNull.
                                    SequenceStorageNodes.GetItemNode getTupleItemNode__ = (SequenceStorageNodes.GetItemNode) s2_.insert((SequenceStorageNodes.GetItemNode.createNotNormalized()));
                                    Objects.requireNonNull(getTupleItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s2_.getTupleItemNode_ = (getTupleItemNode__);
                                    // Another thread may have installed its cache first. If the
                                    // compareAndSet fails, the inner loop repeats, re-reads the
                                    // winner's cache and checks it instead.
                                    if (!CONTAINS1_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                                        s2_ = null;
                                        continue;
                                    } else {
                                        state_0 = state_0 | 0b100;
                                        state_0_ = state_0;
                                    }
                                } else {
                                    // The operand is not a tuple, so the new data node is dropped
                                    // unpublished and control moves on to the fallback.
                                    s2_ = null;
                                }
                            }
                            break;
                        } while (true);
                        break;
                    } while (true);
                    // Worked example: for ('a', 1) in d.items() with a non-empty d, the tuple
                    // check passes, the cache is installed and the state gains 0b100 before
                    // contains runs.
                    if (s2_ != null) {
                        int exclude = state_0;
                        exclude = exclude | 0b100 /* add-active Contains(VirtualFrame, PDictView.PDictItemsView, Object, Node, PyTupleCheckNode, HashingStorageGetItem, GetTupleStorage, PyObjectRichCompareBool, InlinedConditionProfile, GetItemNode) */;
                        if (exclude != state_0) {
                            state_0_ = state_0 = exclude;
                        }
                        return DictViewBuiltins.ContainsNode.contains(frameValue, dictObj1_, other, inliningTarget__2, INLINED_CONTAINS1_TUPLE_CHECK_NODE_, INLINED_CONTAINS1_GET_ITEM_, INLINED_CONTAINS1_GET_TUPLE_STORAGE_, INLINED_CONTAINS1_EQ_NODE_, INLINED_CONTAINS1_TUPLE_LEN_PROFILE_, s2_.getTupleItemNode_);
                    }
                }
                Node inliningTarget__3 = null;
                boolean contains2_duplicateFound__ = false;
                // The fallback follows the same pattern as the empty case: reuse the case if it is
                // active and its guard holds, otherwise activate it only when isFallback accepts
                // the arguments.
                if ((state_0 & 0b1000) != 0 /* is-active Contains(Object, Object, Node, PyTupleCheckNode) */) {
                    inliningTarget__3 = this;
                    if (DictViewBuiltins.ContainsNode.isFallback(inliningTarget__3, dictObj, other, INLINED_CONTAINS2_TUPLE_CHECK_NODE_)) {
                        contains2_duplicateFound__ = true;
                    }
                }
                if (!contains2_duplicateFound__) {
                    inliningTarget__3 = this;
                    if (DictViewBuiltins.ContainsNode.isFallback(inliningTarget__3, dictObj, other, INLINED_CONTAINS2_TUPLE_CHECK_NODE_) && (state_0 & 0b1000) == 0) {
                        state_0 = state_0 | 0b1000;
                        state_0_ = state_0;
                        contains2_duplicateFound__ = true;
                    }
                }
                if (contains2_duplicateFound__) {
                    int exclude = state_0;
                    exclude = exclude | 0b1000 /* add-active Contains(Object, Object, Node, PyTupleCheckNode) */;
                    if (exclude != state_0) {
                        state_0_ = state_0 = exclude;
                    }
                    return DictViewBuiltins.ContainsNode.contains(dictObj, other, inliningTarget__3, INLINED_CONTAINS2_TUPLE_CHECK_NODE_);
                }
                // None of the four cases accepted the arguments, so both values are reported in
                // the exception.
                throw new UnsupportedSpecializationException(this, null, new Object[] {dictObj, other});
            }

            @GeneratedBy(DictViewBuiltins.ContainsNode.class)
            @DenyReplace
            private static final class Contains0Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child @InlineSupport.UnsafeAccessedField private Node contains0_getItem__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node contains0_getItem__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node contains0_getItem__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node contains0_getItem__field4_;
                /**
                 * The lookup helper uses bits 0 to 3 of this int.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int contains0_state_0_;

                Contains0Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

            /**
             * Holds the state and child nodes of every inlined helper used by the items-view case,
             * plus the cached tuple element reader. Like Contains0Data, it exposes lookup_ for the
             * static handles.
             */
            @GeneratedBy(DictViewBuiltins.ContainsNode.class)
            @DenyReplace
            private static final class Contains1Data extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child @InlineSupport.UnsafeAccessedField private Node contains1_getItem__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node contains1_getItem__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node contains1_getItem__field3_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node contains1_getItem__field4_;
                @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode contains1_eqNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node contains1_eqNode__field2_;
                /**
                 * Set once during specialization, before compareAndSet publishes this data node,
                 * so readers of contains1_cache always see it assigned.
                 */
                @Node.Child SequenceStorageNodes.GetItemNode getTupleItemNode_;
                /**
                 * The bit ranges in this int are partitioned among the items-view helpers as laid
                 * out in the static handles.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int contains1_state_0_;

                Contains1Data() {
                }

                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }
    }

}
