/*
 * Builds the nodes behind a group of list operations: making a list from a no-value argument, a
 * builtin list or any iterable, getting the storage of a PList or of a foreign array, updating and
 * clearing that storage, choosing the class for a new list, and appending. The nodes with several
 * cases keep an int of bit flags naming the cases that have already run; their execute method
 * tests only those cases, and on a miss it drops to the interpreter and calls
 * executeAndSpecialize, which takes the first matching case, sets its bit and runs it. Inlined
 * variants keep the same flags in fields owned by a host node and reach them through StateField
 * and ReferenceField handles, while Uncached variants hold no state and test every case on each
 * call. Several nodes nest others: ClearListStorageNode and AppendNode embed GetListStorageNode,
 * FastConstructListNode falls back to ConstructListNode, and AppendNode hands PList appends to
 * PListAppendNode.
 */
package com.oracle.graal.python.nodes.builtins;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.IsForeignObjectNode;
import com.oracle.graal.python.nodes.object.IsForeignObjectNodeGen;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.graal.python.runtime.sequence.storage.ForeignSequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.ForeignSequenceStorageFactory;
import com.oracle.graal.python.runtime.sequence.storage.NativeSequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.SequenceStorage;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.BranchProfile;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(ListNodes.class)
public final class ListNodesFactory {

    /**
     * One InteropLibrary factory for the whole file: GetListStorageNode builds dispatched
     * libraries from it for foreign values, and the Uncached variant asks it for the uncached
     * library.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Message passed to Objects.requireNonNull whenever a lazily created cached node or value is
     * stored; a null there would be indistinguishable from "not yet initialized", because the fast
     * paths treat a null field as a miss.
     */
    private static final String NEVER_DEFAULT_MESSAGE = "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.";

    @GeneratedBy(ListNodes.ConstructListNode.class)
    public static final class ConstructListNodeGen extends ListNodes.ConstructListNode {

        /**
         * Handle on state_0_ that lets inlined nodes own slices of the same int. Bits 0 to 2 are
         * the case flags (0b001 none, 0b010 fromList, 0b100 listIterable); subUpdater(3, 12) gives
         * bits 3 to 14 to the copy node and subUpdater(15, 2) gives bits 15 and 16 to the iterator
         * node, so the slices never overlap.
         */
        private static final InlineSupport.StateField STATE_0_ConstructListNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The copy node is a static singleton: its state sits in this node's bits 3 to 14 and its
         * two child references in fromList_copyNode__field1_ and field2_, so each call must pass
         * the owning node as the inlining target.
         */
        private static final SequenceStorageNodes.CopyNode INLINED_FROM_LIST_COPY_NODE = SequenceStorageNodesFactory.CopyNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.CopyNode.class, new InlineSupport.InlinableField[] {STATE_0_ConstructListNode_UPDATER.subUpdater(3, 12),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fromList_copyNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fromList_copyNode__field2_", Node.class)}));
        private static final PyObjectGetIter INLINED_LIST_ITERABLE_GET_ITER = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, new InlineSupport.InlinableField[] {
                        STATE_0_ConstructListNode_UPDATER.subUpdater(15, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "listIterable_getIter__field1_",
                        Node.class)}));

        /**
         * Marked CompilationFinal, so compiled code folds it as a constant; it is only written in
         * executeAndSpecialize, which is reached after transferToInterpreterAndInvalidate, so
         * compiled code that saw the old value is discarded.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fromList_copyNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fromList_copyNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node listIterable_getIter__field1_;
        /**
         * Ordinary child created lazily the first time the listIterable case runs; the fast path
         * reads it and treats null as "not ready".
         */
        @Node.Child private SequenceStorageNodes.CreateStorageFromIteratorNode listIterable_createStorageFromIteratorNode_;

        private ConstructListNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public PList execute(Frame frame, Object value) {
            int state = state_0_;
            // A zero mask means no case has run yet, so all case tests are skipped and the call
            // goes straight to specialization. For example, after one call with a builtin list the
            // state is 0b010 and only the fromList test runs.
            if ((state & 0b111) != 0 /* is-reachable */) {
                if ((state & 0b001) != 0 /* is-active none(PNone) */ && value instanceof PNone) {
                    PNone value1 = (PNone) value;
                    // A PNone that fails isNoValue does not take this case; it falls through and,
                    // since it then passes !isNoValue, it reaches listIterable.
                    if (PGuards.isNoValue(value1)) {
                        PythonLanguage language = PythonLanguage.get(this);
                        return none(value1, language);
                    }
                }
                if ((state & 0b010) != 0 /* is-active fromList(PList) */ && value instanceof PList) {
                    PList value1 = (PList) value;
                    // A PList that fails isBuiltinList is not copied here; it falls through to
                    // listIterable like any other iterable.
                    if (PGuards.isBuiltinList(value1)) {
                        Node inliningTarget = this;
                        PythonLanguage language1 = PythonLanguage.get(this);
                        return fromList(value1, inliningTarget, language1, INLINED_FROM_LIST_COPY_NODE);
                    }
                }
                if ((state & 0b100) != 0 /* is-active listIterable(Frame, Object) */) {
                    SequenceStorageNodes.CreateStorageFromIteratorNode listIterable_createStorageFromIteratorNode__ = this.listIterable_createStorageFromIteratorNode_;
                    // The flag alone is not trusted: if the child is still null the call goes to
                    // executeAndSpecialize, which creates it.
                    if (listIterable_createStorageFromIteratorNode__ != null) {
                        if (!PGuards.isNoValue(value)) {
                            Node iterableTarget = this;
                            PythonLanguage iterLanguage = PythonLanguage.get(this);
                            return listIterable((VirtualFrame) frame, value, iterableTarget, INLINED_LIST_ITERABLE_GET_ITER, listIterable_createStorageFromIteratorNode__, iterLanguage);
                        }
                    }
                }
            }
            // Reached when no active case matched; leaving compiled code and invalidating it lets
            // the next compilation include the case about to be enabled.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frame, value);
        }

        /**
         * Tests the cases in the same order as execute, so a value matching both none and
         * listIterable guards always lands in none. Bits are only ever ORed in, so a node keeps
         * every case it has seen; the state is written before the case body runs.
         */
        private PList executeAndSpecialize(Frame frame, Object value) {
            int state = state_0_;
            PythonLanguage language = null;
            if (value instanceof PNone) {
                PNone value1 = (PNone) value;
                if (PGuards.isNoValue(value1)) {
                    language = PythonLanguage.get(this);
                    state = state | 0b001 /* add-active none(PNone) */;
                    state_0_ = state;
                    return none(value1, language);
                }
            }
            Node inliningTarget1 = null;
            PythonLanguage listLanguage2 = null;
            if (value instanceof PList) {
                PList value2 = (PList) value;
                if (PGuards.isBuiltinList(value2)) {
                    inliningTarget1 = this;
                    listLanguage2 = PythonLanguage.get(this);
                    state = state | 0b010 /* add-active fromList(PList) */;
                    state_0_ = state;
                    return fromList(value2, inliningTarget1, listLanguage2, INLINED_FROM_LIST_COPY_NODE);
                }
            }
            Node iterableTarget7 = null;
            PythonLanguage iterLanguage7 = null;
            if (!PGuards.isNoValue(value)) {
                iterableTarget7 = this;
                // insert adopts the new node as a child of this node, so it is part of the tree
                // and can be compiled with it.
                SequenceStorageNodes.CreateStorageFromIteratorNode listIterable_createStorageFromIteratorNode__create = insert(SequenceStorageNodes.CreateStorageFromIteratorNode.create());
                Objects.requireNonNull(listIterable_createStorageFromIteratorNode__create, NEVER_DEFAULT_MESSAGE);
                // The fence orders the child's construction before its publication in the field,
                // so another thread that sees the field non-null also sees a fully built node.
                VarHandle.storeStoreFence();
                listIterable_createStorageFromIteratorNode_ = listIterable_createStorageFromIteratorNode__create;
                iterLanguage7 = PythonLanguage.get(this);
                state = state | 0b100 /* add-active listIterable(Frame, Object) */;
                state_0_ = state;
                return listIterable((VirtualFrame) frame, value, iterableTarget7, INLINED_LIST_ITERABLE_GET_ITER, listIterable_createStorageFromIteratorNode__create, iterLanguage7);
            }
            // Reached only when none of the three guards hold for the value.
            throw new UnsupportedSpecializationException(this, null, value);
        }

        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node, Object value) {
            return new UnsupportedSpecializationException(node, null, value);
        }

        @NeverDefault
        public static ListNodes.ConstructListNode create() {
            return new ConstructListNodeGen();
        }

        @NeverDefault
        public static ListNodes.ConstructListNode getUncached() {
            // Returns one shared instance for all callers; it never records state.
            return UNCACHED;
        }

        private static final Uncached UNCACHED = new Uncached();

        @GeneratedBy(ListNodes.ConstructListNode.class)
        @DenyReplace
        private static final class Uncached extends ListNodes.ConstructListNode implements UnadoptableNode {

            @Override
            public PList execute(Frame frame, Object value) {
                // Leaves compiled code before the guard chain below, which runs the same three
                // cases in the same order as the cached node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (value instanceof PNone) {
                    PNone value1 = (PNone) value;
                    if (PGuards.isNoValue(value1)) {
                        PythonLanguage language = PythonLanguage.get(this);
                        return none(value1, language);
                    }
                }
                if (value instanceof PList) {
                    PList value2 = (PList) value;
                    if (PGuards.isBuiltinList(value2)) {
                        Node inliningTarget1 = this;
                        PythonLanguage listLanguage2 = PythonLanguage.get(this);
                        // Same case body as the cached node, but with the uncached copy node
                        // instead of the inlined one.
                        return fromList(value2, inliningTarget1, listLanguage2, SequenceStorageNodesFactory.CopyNodeGen.getUncached());
                    }
                }
                if (!PGuards.isNoValue(value)) {
                    Node iterableTarget7 = this;
                    PythonLanguage iterLanguage7 = PythonLanguage.get(this);
                    // Uses uncached iterator and storage-building nodes, so nothing here depends
                    // on this node's position in a tree.
                    return listIterable((VirtualFrame) frame, value, iterableTarget7, PyObjectGetIter.getUncached(), SequenceStorageNodes.CreateStorageFromIteratorNode.getUncached(), iterLanguage7);
                }
                throw newUnsupportedSpecializationException(this, value);
            }
        }
    }

    @GeneratedBy(ListNodes.FastConstructListNode.class)
    public static final class FastConstructListNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static ListNodes.FastConstructListNode getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static ListNodes.FastConstructListNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = ListNodes.ConstructListNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ListNodes.FastConstructListNode.class)
        @DenyReplace
        private static final class Inlined extends ListNodes.FastConstructListNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<ListNodes.ConstructListNode> fallback_constructListNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ListNodes.FastConstructListNode.class);
                // Bit 0b01 marks the doPList case and 0b10 the doGeneric case.
                state_0_ = target.getState(0, 2);
                fallback_constructListNode_ = target.getReference(1, ListNodes.ConstructListNode.class);
            }

            /**
             * Exactly the negation of the doPList guard, so doGeneric takes every value except a
             * builtin PList: for example a PList failing isBuiltinList or any non-PList object.
             */
            private boolean fallbackGuard(Node node, Object value) {
                if ((value instanceof PList) && PGuards.isBuiltinList((PList) value)) {
                    return false;
                }
                return true;
            }

            @Override
            public PList execute(Frame frame, Node node, Object value) {
                int state = state_0_.get(node);
                if (state != 0) {
                    if ((state & 0b01) != 0 && value instanceof PList) {
                        PList list = (PList) value;
                        if (PGuards.isBuiltinList(list)) {
                            return doPList(list);
                        }
                    }
                    if ((state & 0b10) != 0) {
                        ListNodes.ConstructListNode constructNode = fallback_constructListNode_.get(node);
                        // A null fallback node means the generic case was flagged but its node is
                        // not visible yet, so the call respecializes.
                        if (constructNode != null && fallbackGuard(node, value)) {
                            return doGeneric((VirtualFrame) frame, value, constructNode);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, node, value);
            }

            private PList executeAndSpecialize(Frame frame, Node node, Object value) {
                int state = state_0_.get(node);
                // There is no failing path: a builtin PList takes doPList and everything else
                // takes doGeneric, so no unsupported-specialization error can arise here.
                if ((value instanceof PList) && PGuards.isBuiltinList((PList) value)) {
                    PList list = (PList) value;
                    state = state | 0b01;
                    state_0_.set(node, state);

                    return doPList(list);
                }
                {
                    // The ConstructListNode becomes a child of the host node, not of this shared
                    // inlined object, and is stored in the host's reference slot after the fence.
                    ListNodes.ConstructListNode constructNode = node.insert(ListNodes.ConstructListNode.create());
                    Objects.requireNonNull(constructNode, NEVER_DEFAULT_MESSAGE);
                    VarHandle.storeStoreFence();
                    fallback_constructListNode_.set(node, constructNode);
                    state = state | 0b10;
                    state_0_.set(node, state);

                    return doGeneric((VirtualFrame) frame, value, constructNode);
                }
            }
        }

        @GeneratedBy(ListNodes.FastConstructListNode.class)
        @DenyReplace
        private static final class Uncached extends ListNodes.FastConstructListNode implements UnadoptableNode {

            @Override
            public PList execute(Frame frame, Node node, Object value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if ((value instanceof PList) && PGuards.isBuiltinList((PList) value)) {
                    PList list = (PList) value;
                    return doPList(list);
                }
                // Non-builtin values go through the shared uncached ConstructListNode, which runs
                // its full case chain on each call.
                return doGeneric((VirtualFrame) frame, value, ListNodes.ConstructListNode.getUncached());
            }
        }
    }

    @GeneratedBy(ListNodes.GetListStorageNode.class)
    public static final class GetListStorageNodeGen extends ListNodes.GetListStorageNode {

        /**
         * Handle on ForeignData.foreign_state_0_, reached through ForeignData.lookup() because the
         * field is private there. Bits 0 to 2 track setup of the foreign case (0b1 foreign-object
         * node ready, 0b10 interop stored, 0b100 complete), bits 3 to 10 belong to the inlined
         * foreign-object node and bit 11 to the error branch profile.
         */
        private static final InlineSupport.StateField FOREIGN_STATE_UPDATER = InlineSupport.StateField.create(ForeignData.lookup(), "foreign_state_0_");
        private static final IsForeignObjectNode INLINED_IS_FOREIGN_OBJECT_NODE_ = IsForeignObjectNodeGen.inline(
                        InlineSupport.InlineTarget.create(IsForeignObjectNode.class, new InlineSupport.InlinableField[] {GetListStorageNodeGen.FOREIGN_STATE_UPDATER.subUpdater(3, 8)}));
        private static final InlinedBranchProfile INLINED_ERROR_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                        new InlineSupport.InlinableField[] {GetListStorageNodeGen.FOREIGN_STATE_UPDATER.subUpdater(11, 1)}));
        /**
         * Used for the volatile read and compareAndSet on foreign_cache, which let several threads
         * race to install the foreign-case data.
         */
        static final InlineSupport.ReferenceField<ForeignData> FOREIGN_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "foreign_cache", ForeignData.class);
        private static final GetListStorageNodeGen.Uncached UNCACHED = new GetListStorageNodeGen.Uncached();

        /**
         * Bit 0b1 marks doPList, 0b10 doForeign and 0b100 doFallback.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetListStorageNodeGen.ForeignData foreign_cache;

        private GetListStorageNodeGen() {
        }

        /**
         * Returns true only when the cached foreign-case nodes prove that the value is not a
         * foreign array: either the foreign-object node rejects it or the interop library reports
         * no array elements. A PList while doPList is inactive, or any value before the foreign
         * cache exists, gives false and forces respecialization.
         */
        private boolean fallbackGuard(int state, Node node, Object value) {
            if (((state & 0b1) == 0) && value instanceof PList) {
                return false;
            }
            GetListStorageNodeGen.ForeignData fallback_cache__ = this.foreign_cache;
            // Each check runs only if its node is already set up in the cache, as shown by bits
            // 0b1 and 0b10 of the cache's own state.
            if ((fallback_cache__ != null) && ((fallback_cache__.foreign_state_0_ & 0b1) != 0)) {
                if (!GetListStorageNodeGen.INLINED_IS_FOREIGN_OBJECT_NODE_.execute(fallback_cache__, value)) {
                    return true;
                }
            }
            if ((fallback_cache__ != null) && ((fallback_cache__.foreign_state_0_ & 0b10) != 0)) {
                if (!fallback_cache__.interop.hasArrayElements(value)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public SequenceStorage execute(Node node, Object value) {
            int state = state_0_;
            if (state != 0) {
                if (((state & 0b1) != 0) && value instanceof PList) {
                    PList list = (PList) value;
                    return doPList(list);
                }
                // The combined mask skips both the foreign and the fallback tests when neither
                // case is active.
                if ((state & 0b110) != 0) {
                    if ((state & 0b10) != 0) {
                        GetListStorageNodeGen.ForeignData fallback_cache__ = this.foreign_cache;
                        // Bit 0b100 is needed because a partly built ForeignData may already be
                        // published; only a complete one has both its foreign-object node and its
                        // interop library in place.
                        if ((fallback_cache__ != null) && ((fallback_cache__.foreign_state_0_ & 0b100) != 0)) {
                            if (GetListStorageNodeGen.INLINED_IS_FOREIGN_OBJECT_NODE_.execute(fallback_cache__, value) && fallback_cache__.interop.hasArrayElements(value)) {
                                return doForeign(fallback_cache__, value, GetListStorageNodeGen.INLINED_IS_FOREIGN_OBJECT_NODE_, fallback_cache__.interop, GetListStorageNodeGen.INLINED_ERROR_PROFILE_);
                            }
                        }
                    }
                    if (((state & 0b100) != 0) && fallbackGuard(state, node, value)) {
                        return doFallback(this, value);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, value);
        }

        /**
         * Here any PList matches, with no isBuiltinList test. For other values the loop below
         * finds or builds the single ForeignData; if the value turns out not to be a foreign
         * array, the method ends in doFallback.
         */
        private SequenceStorage executeAndSpecialize(Node node, Object value) {
            int state = state_0_;
            if (value instanceof PList) {
                PList list1 = (PList) value;
                state = state | 0b1;
                state_0_ = state;
                return doPList(list1);
            }
            ForeignData fallbackCache;
            // retried whenever another thread replaced the cache in between
            while (true) {
                int fallbackDuplication = 0;
                // Volatile read so that data published by another thread's compareAndSet is seen
                // in full.
                fallbackCache = FOREIGN_CACHE_UPDATER.getVolatile(this);
                ForeignData fallback_original = fallbackCache;
                // An existing cache is discarded for this call if it is incomplete or if the value
                // fails its foreign-object or array-elements check.
                if (fallbackCache != null && ((fallbackCache.foreign_state_0_ & 0b100) == 0
                                || !GetListStorageNodeGen.INLINED_IS_FOREIGN_OBJECT_NODE_.execute(fallbackCache, value)
                                || !fallbackCache.interop.hasArrayElements(value))) {
                    // A complete cache that rejected the value is counted; since only one
                    // ForeignData is kept, such a value then takes doFallback instead of building
                    // a second cache. Example: a complete cache plus a value without array
                    // elements gives count 1, a break with null, and doFallback.
                    if ((fallbackCache.foreign_state_0_ & 0b100) != 0) {
                        fallbackDuplication++;
                    }
                    fallbackCache = null;
                }
                // Leaves the loop either with a usable complete cache or with the decision to fall
                // back.
                if (fallbackCache != null || (fallbackDuplication >= 1)) {
                    break;
                }
                // A fresh ForeignData has state 0, so the setup step below always runs on the
                // first pass through this path.
                fallbackCache = insert(new ForeignData());
                if ((fallbackCache.foreign_state_0_ & 0b1) == 0) {
                    fallbackCache.foreign_state_0_ = fallbackCache.foreign_state_0_ | 0b1;
                    // Publishes the partly built cache; if another thread changed foreign_cache
                    // since the volatile read, the whole loop starts again from that read.
                    if (!FOREIGN_CACHE_UPDATER.compareAndSet(this, fallback_original, fallbackCache)) {
                        continue;
                    }
                    fallback_original = fallbackCache;
                    // After each successful publication the method works on a copy, so the object
                    // other threads may now read is not written again here.
                    fallbackCache = insert(new ForeignData(fallbackCache));
                }
                // If the value is not foreign, the case does not apply; the partly built cache
                // stays published and the call goes to doFallback.
                if (!GetListStorageNodeGen.INLINED_IS_FOREIGN_OBJECT_NODE_.execute(fallbackCache, value)) {
                    fallbackCache = null;
                    break;
                }
                // A dispatched library caching at most as many receiver kinds as
                // PythonOptions.getCallSiteInlineCacheMaxDepth() allows, adopted as a child of the
                // ForeignData.
                InteropLibrary interop__ = fallbackCache.insert(INTEROP_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()));
                if ((fallbackCache.foreign_state_0_ & 0b10) == 0) {
                    Objects.requireNonNull(fallbackCache.insert(interop__), NEVER_DEFAULT_MESSAGE);
                    fallbackCache.interop = interop__;
                    fallbackCache.foreign_state_0_ = fallbackCache.foreign_state_0_ | 0b10;
                    // Second publication, now with the interop library stored and bit 0b10 set; a
                    // lost race restarts the loop.
                    if (!FOREIGN_CACHE_UPDATER.compareAndSet(this, fallback_original, fallbackCache)) {
                        continue;
                    }
                    fallback_original = fallbackCache;
                    fallbackCache = insert(new ForeignData(fallbackCache));
                }
                // A foreign value without array elements is refused the same way and ends in
                // doFallback.
                if (!interop__.hasArrayElements(value)) {
                    fallbackCache = null;
                    break;
                }
                Objects.requireNonNull(fallbackCache.insert(interop__), NEVER_DEFAULT_MESSAGE);
                fallbackCache.interop = interop__;
                fallbackCache.foreign_state_0_ = fallbackCache.foreign_state_0_ | 0b100;
                // Final publication with bit 0b100; only on success does the node's own state gain
                // 0b10. On failure the loop runs again and revalidates whatever another thread
                // installed.
                if (FOREIGN_CACHE_UPDATER.compareAndSet(this, fallback_original, fallbackCache)) {
                    state = state | 0b10;
                    state_0_ = state;
                    break;
                }
            }
            // When an existing complete cache was found the 0b10 bit may be missing from this
            // node's state, so it is written only if it actually changes.
            if (fallbackCache != null) {
                int s = state;
                state = state | 0b10;
                if (s != state) {
                    state_0_ = state;
                }
                return doForeign(fallbackCache, value, GetListStorageNodeGen.INLINED_IS_FOREIGN_OBJECT_NODE_, fallbackCache.interop, GetListStorageNodeGen.INLINED_ERROR_PROFILE_);
            }
            // Reached when the foreign case does not apply to the value, for example a foreign
            // object without array elements.
            state = state | 0b100;
            state_0_ = state;
            return doFallback(this, value);
        }

        @NeverDefault
        public static ListNodes.GetListStorageNode create() {
            return new GetListStorageNodeGen();
        }

        @NeverDefault
        public static ListNodes.GetListStorageNode getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static ListNodes.GetListStorageNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new GetListStorageNodeGen.Inlined(target);
        }

        @GeneratedBy(ListNodes.GetListStorageNode.class)
        @DenyReplace
        private static final class Inlined extends ListNodes.GetListStorageNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<ForeignData> foreign_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ListNodes.GetListStorageNode.class);
                state_0_ = target.getState(0, 3);
                foreign_cache = target.getReference(1, ForeignData.class);
            }

            /**
             * Same rules as the cached fallbackGuard, with the cache read from the host's
             * reference slot.
             */
            private boolean fallbackGuard(int state, Node node, Object value) {
                if (((state & 0b1) == 0) && value instanceof PList) {
                    return false;
                }
                GetListStorageNodeGen.ForeignData fallback_cache__ = this.foreign_cache.get(node);
                if ((fallback_cache__ != null) && ((fallback_cache__.foreign_state_0_ & 0b1) != 0)) {
                    if (!GetListStorageNodeGen.INLINED_IS_FOREIGN_OBJECT_NODE_.execute(fallback_cache__, value)) {
                        return true;
                    }
                }
                if ((fallback_cache__ != null) && ((fallback_cache__.foreign_state_0_ & 0b10) != 0)) {
                    if (!fallback_cache__.interop.hasArrayElements(value)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public SequenceStorage execute(Node node, Object value) {
                int state = state_0_.get(node);
                if (state != 0) {
                    if (((state & 0b1) != 0) && value instanceof PList) {
                        PList list = (PList) value;
                        return doPList(list);
                    }
                    if ((state & 0b110) != 0) {
                        if ((state & 0b10) != 0) {
                            GetListStorageNodeGen.ForeignData fallback_cache__ = this.foreign_cache.get(node);
                            if ((fallback_cache__ != null) && ((fallback_cache__.foreign_state_0_ & 0b100) != 0)) {
                                if (GetListStorageNodeGen.INLINED_IS_FOREIGN_OBJECT_NODE_.execute(fallback_cache__, value) && fallback_cache__.interop.hasArrayElements(value)) {
                                    return doForeign(fallback_cache__, value, GetListStorageNodeGen.INLINED_IS_FOREIGN_OBJECT_NODE_, fallback_cache__.interop, GetListStorageNodeGen.INLINED_ERROR_PROFILE_);
                                }
                            }
                        }
                        if (((state & 0b100) != 0) && fallbackGuard(state, node, value)) {
                            return doFallback(node, value);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, value);
            }

            /**
             * Mirrors the cached executeAndSpecialize step for step; new ForeignData objects are
             * inserted as children of the host node, and the race on the reference slot uses the
             * handle's compareAndSet.
             */
            private SequenceStorage executeAndSpecialize(Node node, Object value) {
                int state = state_0_.get(node);
                if (value instanceof PList) {
                    PList list1 = (PList) value;
                    state = state | 0b1;
                    state_0_.set(node, state);

                    return doPList(list1);
                }
                ForeignData fallbackCache;
                // retried whenever another thread replaced the cache in between
                while (true) {
                    int fallbackDuplication = 0;
                    // Volatile read through the handle so a cache published by another thread is
                    // seen in full.
                    fallbackCache = this.foreign_cache.getVolatile(node);
                    ForeignData fallback_original = fallbackCache;
                    if (fallbackCache != null && ((fallbackCache.foreign_state_0_ & 0b100) == 0
                                    || !GetListStorageNodeGen.INLINED_IS_FOREIGN_OBJECT_NODE_.execute(fallbackCache, value)
                                    || !fallbackCache.interop.hasArrayElements(value))) {
                        if ((fallbackCache.foreign_state_0_ & 0b100) != 0) {
                            fallbackDuplication++;
                        }
                        fallbackCache = null;
                    }
                    if (fallbackCache != null || (fallbackDuplication >= 1)) {
                        break;
                    }
                    // The new cache is adopted by the host node, since this inlined object is
                    // never part of a tree.
                    fallbackCache = node.insert(new ForeignData());
                    if ((fallbackCache.foreign_state_0_ & 0b1) == 0) {
                        fallbackCache.foreign_state_0_ = fallbackCache.foreign_state_0_ | 0b1;
                        // On a lost race the loop restarts from the volatile read, as in the
                        // cached node.
                        if (!this.foreign_cache.compareAndSet(node, fallback_original, fallbackCache)) {
                            continue;
                        }
                        fallback_original = fallbackCache;
                        fallbackCache = node.insert(new ForeignData(fallbackCache));
                    }
                    if (!GetListStorageNodeGen.INLINED_IS_FOREIGN_OBJECT_NODE_.execute(fallbackCache, value)) {
                        fallbackCache = null;
                        break;
                    }
                    InteropLibrary interop__ = fallbackCache.insert(INTEROP_LIBRARY_.createDispatched(PythonOptions.getCallSiteInlineCacheMaxDepth()));
                    if ((fallbackCache.foreign_state_0_ & 0b10) == 0) {
                        Objects.requireNonNull(fallbackCache.insert(interop__), NEVER_DEFAULT_MESSAGE);
                        fallbackCache.interop = interop__;
                        fallbackCache.foreign_state_0_ = fallbackCache.foreign_state_0_ | 0b10;
                        if (!this.foreign_cache.compareAndSet(node, fallback_original, fallbackCache)) {
                            continue;
                        }
                        fallback_original = fallbackCache;
                        fallbackCache = node.insert(new ForeignData(fallbackCache));
                    }
                    if (!interop__.hasArrayElements(value)) {
                        fallbackCache = null;
                        break;
                    }
                    Objects.requireNonNull(fallbackCache.insert(interop__), NEVER_DEFAULT_MESSAGE);
                    fallbackCache.interop = interop__;
                    fallbackCache.foreign_state_0_ = fallbackCache.foreign_state_0_ | 0b100;
                    // Only a successful final publication records 0b10 in the host's state bits.
                    if (this.foreign_cache.compareAndSet(node, fallback_original, fallbackCache)) {
                        state = state | 0b10;
                        state_0_.set(node, state);
                        break;
                    }
                }
                if (fallbackCache != null) {
                    int s = state;
                    state = state | 0b10;
                    if (s != state) {
                        state_0_.set(node, state);
                    }
                    return doForeign(fallbackCache, value, GetListStorageNodeGen.INLINED_IS_FOREIGN_OBJECT_NODE_, fallbackCache.interop, GetListStorageNodeGen.INLINED_ERROR_PROFILE_);
                }
                state = state | 0b100;
                state_0_.set(node, state);

                return doFallback(node, value);
            }
        }

        @GeneratedBy(ListNodes.GetListStorageNode.class)
        @DenyReplace
        private static final class ForeignData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int foreign_state_0_;
            @Node.Child InteropLibrary interop;

            ForeignData() {
            }

            /**
             * Copies the flag bits and the interop reference so the next setup stage can extend a
             * private copy instead of the published object.
             */
            ForeignData(ForeignData delegate) {
                foreign_state_0_ = delegate.foreign_state_0_;
                interop = delegate.interop;
            }

            /**
             * Gives FOREIGN_STATE_UPDATER access to the private foreign_state_0_ field from
             * outside this class.
             */
            private static MethodHandles.Lookup lookup() {
                return MethodHandles.lookup();
            }

        }

        @GeneratedBy(ListNodes.GetListStorageNode.class)
        @DenyReplace
        private static final class Uncached extends ListNodes.GetListStorageNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public SequenceStorage execute(Node node, Object value) {
                if (value instanceof PList) {
                    PList list = (PList) value;
                    return doPList(list);
                }
                if (IsForeignObjectNodeGen.getUncached().execute(node, value) && INTEROP_LIBRARY_.getUncached().hasArrayElements(value)) {
                    return doForeign(node, value, IsForeignObjectNodeGen.getUncached(), INTEROP_LIBRARY_.getUncached(), InlinedBranchProfile.getUncached());
                }
                return doFallback(node, value);
            }
        }
    }

    @GeneratedBy(ListNodes.UpdateListStorageNode.class)
    public static final class UpdateListStorageNodeGen {

        @NeverDefault
        public static ListNodes.UpdateListStorageNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 8, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = InteropLibrary.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = GilNode.Interop.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = SequenceStorageNodes.ConcatBaseNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ListNodes.UpdateListStorageNode.class)
        @DenyReplace
        private static final class Inlined extends ListNodes.UpdateListStorageNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<InteropLibrary> fallback_clearNode__field1_;
            private final InlineSupport.ReferenceField<GilNode.Interop> fallback_clearNode__field2_;
            private final InlineSupport.ReferenceField<SequenceStorageNodes.ConcatBaseNode> fallback_concatNode_;
            private final InlinedConditionProfile pList_generalizedProfile_;
            private final InlinedConditionProfile fallback_generalizedProfile_;
            private final ForeignSequenceStorage.ClearNode fallback_clearNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ListNodes.UpdateListStorageNode.class);
                // Bits 0 and 1 are the case flags (0b1 doPList, 0b10 doForeign); bits 2 and 3 hold
                // the PList condition profile, bits 4 and 5 the foreign condition profile and bits
                // 6 and 7 the clear node.
                state_0_ = target.getState(0, 8);
                fallback_clearNode__field1_ = target.getReference(1, InteropLibrary.class);
                fallback_clearNode__field2_ = target.getReference(2, GilNode.Interop.class);
                fallback_concatNode_ = target.getReference(3, SequenceStorageNodes.ConcatBaseNode.class);
                pList_generalizedProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                                new InlineSupport.InlinableField[] {state_0_.subUpdater(2, 2)}));
                fallback_generalizedProfile_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                                new InlineSupport.InlinableField[] {state_0_.subUpdater(4, 2)}));
                fallback_clearNode_ = ForeignSequenceStorageFactory.ClearNodeGen.inline(InlineSupport.InlineTarget.create(ForeignSequenceStorage.ClearNode.class,
                                new InlineSupport.InlinableField[] {state_0_.subUpdater(6, 2), fallback_clearNode__field1_, fallback_clearNode__field2_}));
            }

            /**
             * Returns false only for a PList while doPList is inactive. Combined with the earlier
             * PList test in execute, doForeign never receives a PList.
             */
            private boolean fallbackGuard(int state, Node node, Object value, SequenceStorage list, SequenceStorage other) {
                if (((state & 0b1) == 0) && value instanceof PList) {
                    return false;
                }
                return true;
            }

            @Override
            public void execute(Node node, Object value, SequenceStorage list, SequenceStorage other) {
                int state = state_0_.get(node);
                if ((state & 0b11) != 0) {
                    if (((state & 0b1) != 0) && value instanceof PList) {
                        PList plist = (PList) value;
                        // Under assertions, checks that the inlined fields belong to the node
                        // passed in before the case runs.
                        assert InlineSupport.validate(node, state_0_);
                        doPList(node, plist, list, other, pList_generalizedProfile_);
                        return;
                    }
                    if ((state & 0b10) != 0) {
                        SequenceStorageNodes.ConcatBaseNode fallback_concatNode__ = this.fallback_concatNode_.get(node);
                        // A null concat node means the foreign case is flagged but its child is
                        // not visible yet, so the call respecializes.
                        if (fallback_concatNode__ != null) {
                            if (fallbackGuard(state, node, value, list, other)) {
                                assert InlineSupport.validate(node, state_0_, state_0_, new InlineSupport.InlinableField[] {fallback_clearNode__field1_, fallback_clearNode__field2_});
                                doForeign(node, value, list, other, fallback_generalizedProfile_, fallback_clearNode_, fallback_concatNode__);
                                return;
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(node, value, list, other);
            }

            private void executeAndSpecialize(Node node, Object value, SequenceStorage list, SequenceStorage other) {
                int state = state_0_.get(node);
                if (value instanceof PList) {
                    PList plist1 = (PList) value;
                    state = state | 0b1;
                    state_0_.set(node, state);

                    assert InlineSupport.validate(node, state_0_);
                    doPList(node, plist1, list, other, pList_generalizedProfile_);
                    return;
                }
                // The concat node is created only the first time a non-PList value arrives,
                // adopted by the host, and published after the fence and before the state bit.
                SequenceStorageNodes.ConcatBaseNode fallback_concatNode__ = node.insert(SequenceStorageNodesFactory.ConcatBaseNodeGen.create());
                Objects.requireNonNull(fallback_concatNode__, NEVER_DEFAULT_MESSAGE);
                VarHandle.storeStoreFence();
                fallback_concatNode_.set(node, fallback_concatNode__);
                state = state | 0b10;
                state_0_.set(node, state);

                assert InlineSupport.validate(node, state_0_, state_0_, new InlineSupport.InlinableField[] {fallback_clearNode__field1_, fallback_clearNode__field2_});
                doForeign(node, value, list, other, fallback_generalizedProfile_, fallback_clearNode_, fallback_concatNode__);
            }
        }
    }

    @GeneratedBy(ListNodes.ClearListStorageNode.class)
    public static final class ClearListStorageNodeGen {

        @NeverDefault
        public static ListNodes.ClearListStorageNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 7, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = InteropLibrary.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = GilNode.Interop.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ListNodes.ClearListStorageNode.class)
        @DenyReplace
        private static final class Inlined extends ListNodes.ClearListStorageNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Node> fallback_getStorageNode__field1_;
            private final InlineSupport.ReferenceField<InteropLibrary> fallback_clearNode__field1_;
            private final InlineSupport.ReferenceField<GilNode.Interop> fallback_clearNode__field2_;
            private final ListNodes.GetListStorageNode fallback_getStorageNode_;
            private final ForeignSequenceStorage.ClearNode fallback_clearNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ListNodes.ClearListStorageNode.class);
                // Bits 0 and 1 are the case flags; bits 2 to 4 go to the nested
                // GetListStorageNode, matching the 3 bits it requires, and bits 5 and 6 go to the
                // clear node.
                state_0_ = target.getState(0, 7);
                fallback_getStorageNode__field1_ = target.getReference(1, Node.class);
                fallback_clearNode__field1_ = target.getReference(2, InteropLibrary.class);
                fallback_clearNode__field2_ = target.getReference(3, GilNode.Interop.class);
                fallback_getStorageNode_ = GetListStorageNodeGen.inline(InlineSupport.InlineTarget.create(ListNodes.GetListStorageNode.class, new InlineSupport.InlinableField[] {state_0_.subUpdater(2, 3),
                                fallback_getStorageNode__field1_}));
                fallback_clearNode_ = ForeignSequenceStorageFactory.ClearNodeGen.inline(InlineSupport.InlineTarget.create(ForeignSequenceStorage.ClearNode.class, new InlineSupport.InlinableField[] {state_0_.subUpdater(5, 2), fallback_clearNode__field1_,
                                fallback_clearNode__field2_}));
            }

            /**
             * Same rule as in UpdateListStorageNode: a PList reaches doForeign neither here nor in
             * executeAndSpecialize.
             */
            private boolean fallbackGuard(int state, Node node, Object value) {
                if (((state & 0b1) == 0) && value instanceof PList) {
                    return false;
                }
                return true;
            }

            @Override
            public void execute(Node node, Object value) {
                int state = state_0_.get(node);
                if ((state & 0b11) != 0) {
                    if (((state & 0b1) != 0) && value instanceof PList) {
                        PList list = (PList) value;
                        doPList(list);
                        return;
                    }
                    if (((state & 0b10) != 0) && fallbackGuard(state, node, value)) {
                        assert InlineSupport.validate(node, state_0_, fallback_getStorageNode__field1_, new InlineSupport.InlinableField[] {state_0_,
                                        fallback_clearNode__field1_, fallback_clearNode__field2_});
                        doForeign(node, value, fallback_getStorageNode_, fallback_clearNode_);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(node, value);
            }

            private void executeAndSpecialize(Node node, Object value) {
                int state = state_0_.get(node);
                if (value instanceof PList) {
                    PList list = (PList) value;
                    state = state | 0b1;
                    state_0_.set(node, state);

                    doPList(list);
                    return;
                }
                // No child has to be created for the foreign case, since both of its nodes are
                // inlined into the host's fields, so only the flag is set.
                state = state | 0b10;
                state_0_.set(node, state);

                assert InlineSupport.validate(node, state_0_, fallback_getStorageNode__field1_, new InlineSupport.InlinableField[] {state_0_,
                                fallback_clearNode__field1_, fallback_clearNode__field2_});
                doForeign(node, value, fallback_getStorageNode_, fallback_clearNode_);
            }
        }
    }

    @GeneratedBy(ListNodes.GetClassForNewListNode.class)
    public static final class GetClassForNewListNodeGen {

        @NeverDefault
        public static ListNodes.GetClassForNewListNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 5, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ListNodes.GetClassForNewListNode.class)
        @DenyReplace
        private static final class Inlined extends ListNodes.GetClassForNewListNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Object> pList_getClassNode__field1_;
            private final InlineSupport.ReferenceField<Node> pList_getClassNode__field2_;
            private final GetClassNode.GetPythonObjectClassNode pList_getClassNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ListNodes.GetClassForNewListNode.class);
                // Bits 0 and 1 are the case flags; bits 2 to 4 plus two reference slots belong to
                // the inlined class-lookup node.
                state_0_ = target.getState(0, 5);
                pList_getClassNode__field1_ = target.getReference(1, Object.class);
                pList_getClassNode__field2_ = target.getReference(2, Node.class);
                pList_getClassNode_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class,
                                new InlineSupport.InlinableField[] {state_0_.subUpdater(2, 3), pList_getClassNode__field1_, pList_getClassNode__field2_}));
            }

            private boolean fallbackGuard(int state, Node node, Object value) {
                if (((state & 0b1) == 0) && value instanceof PList) {
                    return false;
                }
                return true;
            }

            @Override
            public Object execute(Node node, Object value) {
                int state = state_0_.get(node);
                if ((state & 0b11) != 0) {
                    if (((state & 0b1) != 0) && value instanceof PList) {
                        PList list = (PList) value;
                        assert InlineSupport.validate(node, state_0_, pList_getClassNode__field1_, new InlineSupport.InlinableField[] {pList_getClassNode__field2_});
                        return doPList(node, list, pList_getClassNode_);
                    }
                    if (((state & 0b10) != 0) && fallbackGuard(state, node, value)) {
                        // The foreign case gets only the value and uses no cached nodes, so
                        // enabling it needs nothing but the flag.
                        return doForeign(value);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, value);
            }

            private Object executeAndSpecialize(Node node, Object value) {
                int state = state_0_.get(node);
                if (value instanceof PList) {
                    PList list = (PList) value;
                    state = state | 0b1;
                    state_0_.set(node, state);

                    assert InlineSupport.validate(node, state_0_, pList_getClassNode__field1_, new InlineSupport.InlinableField[] {pList_getClassNode__field2_});
                    return doPList(node, list, pList_getClassNode_);
                }
                state = state | 0b10;
                state_0_.set(node, state);

                return doForeign(value);
            }
        }
    }

    @GeneratedBy(ListNodes.AppendNode.class)
    public static final class AppendNodeGen extends ListNodes.AppendNode {

        /**
         * Handle on FallbackData.fallback_state_0_: bits 0 to 2 serve the inlined
         * GetListStorageNode and bits 3 to 6 the inlined storage append node; their reference
         * fields also live in FallbackData, so the non-PList case costs this node nothing until it
         * first runs.
         */
        private static final InlineSupport.StateField FALLBACK_APPEND_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "fallback_state_0_");
        private static final ListNodes.GetListStorageNode INLINED_FALLBACK_GET_STORAGE_NODE = GetListStorageNodeGen.inline(InlineSupport.InlineTarget.create(ListNodes.GetListStorageNode.class,
                        new InlineSupport.InlinableField[] {FALLBACK_APPEND_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 3),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_getStorageNode__field1_", Node.class)}));
        private static final SequenceStorageNodes.AppendNode INLINED_FALLBACK_APPEND_NODE = SequenceStorageNodesFactory.AppendNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.AppendNode.class,
                        new InlineSupport.InlinableField[] {FALLBACK_APPEND_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(3, 4),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_appendNode__field1_", SequenceStorageNodes.AppendNode.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_appendNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup(), "fallback_appendNode__field3_", Node.class)}));
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit 0b1 marks the PList case and 0b10 the non-PList case.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private ListNodes.PListAppendNode appendObjectGeneric_appendNode_;
        @Node.Child private FallbackData fallback_cache;

        private AppendNodeGen() {
        }

        /**
         * False only for a PList while the PList case is inactive, so appendObjectForeign never
         * receives a PList.
         */
        private boolean fallbackGuard_(int state, Object list, Object value) {
            if (((state & 0b1) == 0) && list instanceof PList) {
                return false;
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(Object list, Object value) {
            int state = state_0_;
            if (state != 0) {
                if (((state & 0b1) != 0) && list instanceof PList) {
                    PList plist = (PList) list;
                    ListNodes.PListAppendNode appendObjectGeneric_appendNode__ = this.appendObjectGeneric_appendNode_;
                    if (appendObjectGeneric_appendNode__ != null) {
                        Node inliningTarget = this;
                        appendObjectGeneric(plist, value, inliningTarget, appendObjectGeneric_appendNode__);
                        return;
                    }
                }
                if ((state & 0b10) != 0) {
                    FallbackData fallback_cache__ = this.fallback_cache;
                    if (fallback_cache__ != null) {
                        // The FallbackData object is the inlining target for both inlined nodes,
                        // because their state and references are its fields.
                        Node fallback_cache_appendObjectForeign__getStorage__ = fallback_cache__;
                        if (fallbackGuard_(state, list, value)) {
                            appendObjectForeign(list, value, fallback_cache_appendObjectForeign__getStorage__, INLINED_FALLBACK_GET_STORAGE_NODE, INLINED_FALLBACK_APPEND_NODE);
                            return;
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(list, value);
        }

        private void executeAndSpecialize(Object list, Object value) {
            int state = state_0_;
            Node fallback_cache_appendObjectForeign__getStorage1 = null;
            if (list instanceof PList) {
                PList plist1 = (PList) list;
                Node inliningTarget1;
                inliningTarget1 = this;
                // A new PListAppendNode is created and adopted on the first PList, then published
                // after the fence and before the state bit.
                ListNodes.PListAppendNode appendObjectGeneric_appendNode__create = insert(PListAppendNodeGen.create());
                Objects.requireNonNull(appendObjectGeneric_appendNode__create, NEVER_DEFAULT_MESSAGE);
                VarHandle.storeStoreFence();
                appendObjectGeneric_appendNode_ = appendObjectGeneric_appendNode__create;
                state = state | 0b1;
                state_0_ = state;
                appendObjectGeneric(plist1, value, inliningTarget1, appendObjectGeneric_appendNode__create);
                return;
            }
            // The FallbackData is created on the first non-PList value; the fence orders its
            // construction before it becomes visible in fallback_cache.
            FallbackData fallback_cache_ = this.insert(new FallbackData());
            {
                fallback_cache_appendObjectForeign__getStorage1 = fallback_cache_;
            }
            VarHandle.storeStoreFence();
            fallback_cache = fallback_cache_;
            state = state | 0b10;
            state_0_ = state;
            appendObjectForeign(list, value, fallback_cache_appendObjectForeign__getStorage1, INLINED_FALLBACK_GET_STORAGE_NODE, INLINED_FALLBACK_APPEND_NODE);
        }

        @NeverDefault
        public static ListNodes.AppendNode create() {
            return new AppendNodeGen();
        }

        @NeverDefault
        public static ListNodes.AppendNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(ListNodes.AppendNode.class)
        @DenyReplace
        private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_getStorageNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.AppendNode fallback_appendNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_appendNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_appendNode__field3_;

            FallbackData() {
            }

            private static MethodHandles.Lookup lookup() {
                return MethodHandles.lookup();
            }

        }

        @GeneratedBy(ListNodes.AppendNode.class)
        @DenyReplace
        private static final class Uncached extends ListNodes.AppendNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public void execute(Object list, Object value) {
                if (list instanceof PList) {
                    PList plist = (PList) list;
                    // Uses the uncached PListAppendNode; the node itself is passed as inlining
                    // target, although the uncached helpers keep no state there.
                    appendObjectGeneric(plist, value, this, PListAppendNodeGen.getUncached());
                    return;
                }
                // Non-PList values use the uncached storage lookup and append nodes.
                appendObjectForeign(list, value, this, GetListStorageNodeGen.getUncached(), SequenceStorageNodes.AppendNode.getUncached());
            }
        }
    }

    @GeneratedBy(ListNodes.PListAppendNode.class)
    public static final class PListAppendNodeGen extends ListNodes.PListAppendNode {

        private static final InlineSupport.StateField STATE_0_PListAppendNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Bit 0 marks the case as initialized; subUpdater(1, 4) gives bits 1 to 4 to the inlined
         * append node, whose three child references are the appendNode fields.
         */
        private static final SequenceStorageNodes.AppendNode INLINED_APPEND_NODE = SequenceStorageNodesFactory.AppendNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.AppendNode.class,
                        new InlineSupport.InlinableField[] {STATE_0_PListAppendNode_UPDATER.subUpdater(1, 4),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "appendNode__field1_", SequenceStorageNodes.AppendNode.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "appendNode__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "appendNode__field3_", Node.class)}));
        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.AppendNode appendNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node appendNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node appendNode__field3_;
        /**
         * CompilationFinal with dimensions = 1 makes compiled code treat the array elements as
         * constants as well as the array reference.
         */
        @CompilerDirectives.CompilationFinal(dimensions = 1) private BranchProfile[] updateStoreProfile_;

        private PListAppendNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public void execute(PList list, Object value) {
            int state = state_0_;
            if ((state & 0b1) != 0) {
                BranchProfile[] updateStoreProfile__ = updateStoreProfile_;
                // The profile array is the readiness marker: flag set but array still null sends
                // the call to executeAndSpecialize.
                if (updateStoreProfile__ != null) {
                    Node inliningTarget = this;
                    doPList(list, value, inliningTarget, INLINED_APPEND_NODE, updateStoreProfile__);
                    return;
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(list, value);
        }

        private void executeAndSpecialize(PList list, Object value) {
            int state = state_0_;
            Node inliningTarget = this;
            // Obtains the profile array once, checks it is not null, and publishes it after the
            // fence; later calls reuse the same array.
            BranchProfile[] updateStoreProfile__ = getUpdateStoreProfile();
            Objects.requireNonNull(updateStoreProfile__, NEVER_DEFAULT_MESSAGE);
            VarHandle.storeStoreFence();
            updateStoreProfile_ = updateStoreProfile__;
            state = state | 0b1;
            state_0_ = state;
            doPList(list, value, inliningTarget, INLINED_APPEND_NODE, updateStoreProfile__);
        }

        @NeverDefault
        public static ListNodes.PListAppendNode create() {
            return new PListAppendNodeGen();
        }

        @NeverDefault
        public static ListNodes.PListAppendNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(ListNodes.PListAppendNode.class)
        @DenyReplace
        private static final class Uncached extends ListNodes.PListAppendNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public void execute(PList list, Object value) {
                // The uncached path asks getUpdateStoreProfileUncached for its profiles instead of
                // keeping an array.
                doPList(list, value, this, SequenceStorageNodes.AppendNode.getUncached(), getUpdateStoreProfileUncached());
            }
        }
    }

    @GeneratedBy(ListNodes.GetNativeListStorage.class)
    public static final class GetNativeListStorageNodeGen extends ListNodes.GetNativeListStorage {

        private GetNativeListStorageNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public NativeSequenceStorage execute(PythonAbstractNativeObject object) {
            return getNative(object);
        }

        @NeverDefault
        public static ListNodes.GetNativeListStorage create() {
            return new GetNativeListStorageNodeGen();
        }
    }
}
