/*
 * Generated nodes that store a value into a container at an int index, in three variants that
 * differ only in the value's Java type: Object, int or double. Each variant has a list
 * specialization for a PList that passes PGuards.isBuiltinList, using a cached list SetItemNode
 * and an inlined condition profile. A fallback calls doGeneralize for any other container. In
 * state_0_, bit 0 marks the list case active, bit 1 marks the fallback and bits 2 to 3 belong to
 * the profile. execute tries the active cases in order and otherwise drops to
 * executeAndSpecialize, which picks a case, records its bit and performs the store. Bits are only
 * ever added, so a node that has seen both kinds of container keeps both paths.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(StoreSubscrSeq.class)
public final class StoreSubscrSeqFactory {

    /**
     * Variant for boxed Object values.
     */
    @GeneratedBy(StoreSubscrSeq.ONode.class)
    public static final class ONodeGen extends StoreSubscrSeq.ONode {

        private static final InlineSupport.StateField STATE_0_ONode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The profile keeps its state in bits 2 to 3 of state_0_ (offset 2, length 2), next to the
         * two specialization bits.
         */
        private static final InlinedConditionProfile INLINED_LIST_UPDATE_STORAGE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_ONode_UPDATER.subUpdater(2, 2)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Cached store node for the list case, set once by executeAndSpecialize together with bit
         * 0.
         */
        @Child private SequenceStorageNodes.SetItemNode list_setItemNode_;

        private ONodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public void execute(Object container, int index, Object value) {
            int state_0 = state_0_;
            // The mask 0b11 is a single test for whether any case has been chosen yet. While
            // state_0_ is zero, control skips straight to specialization.
            if ((state_0 & 0b11) != 0 /* is-active list(Object, int, Object, Node, InlinedConditionProfile, SetItemNode) || fallback(Object, int, Object) */) {
                if ((state_0 & 0b1) /* is-active list(Object, int, Object, Node, InlinedConditionProfile, SetItemNode) */ != 0) {
                    if (container instanceof PList) {
                        PList container_ = (PList) container;
                        SequenceStorageNodes.SetItemNode setItemNode__ = this.list_setItemNode_;
                        if (setItemNode__ != null) {
                            // A PList that fails this guard is not stored here. It falls through
                            // to the fallback check below.
                            if (PGuards.isBuiltinList(container_)) {
                                Node inliningTarget__ = this;
                                doList(container_, index, value, inliningTarget__, INLINED_LIST_UPDATE_STORAGE_PROFILE_, setItemNode__);
                                return;
                            }
                        }
                    }
                }
                // The fallback guard is the exact negation of the list guard, so a builtin list
                // never reaches doGeneralize. For example, a first call with a non-list container
                // sets state_0_ to 0b10. A later builtin list fails fallbackGuard_ and goes to the
                // slow path, which makes the state 0b11 and calls doList.
                if ((state_0 & 0b10) != 0 /* is-active fallback(Object, int, Object) */) {
                    if (fallbackGuard_(container, index, value)) {
                        doGeneralize(container, index, value);
                        return;
                    }
                }
            }
            // A new combination of container and state needs a new case, so compiled code is
            // invalidated before the state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(container, index, value);
        }

        private void executeAndSpecialize(Object container, int index, Object value) {
            int state_0 = this.state_0_;
            Node inliningTarget__ = null;
            if (container instanceof PList) {
                PList container_ = (PList) container;
                if (PGuards.isBuiltinList(container_)) {
                    inliningTarget__ = this;
                    // A builtin list arrives here only when bit 0 is still clear, so the list case
                    // creates its store node at most once per node.
                    SequenceStorageNodes.SetItemNode setItemNode__ = (SequenceStorageNodes.SetItemNode)this.insert((SequenceStorageNodes.SetItemNode.createForList()));
                    Objects.requireNonNull(setItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Publishes the fully built child before its reference becomes visible to the
                    // fast path in other threads.
                    VarHandle.storeStoreFence();
                    this.list_setItemNode_ = setItemNode__;
                    state_0 = state_0 | 0b1 /* add-active list(Object, int, Object, Node, InlinedConditionProfile, SetItemNode) */;
                    this.state_0_ = state_0;
                    doList(container_, index, value, inliningTarget__, INLINED_LIST_UPDATE_STORAGE_PROFILE_, setItemNode__);
                    return;
                }
            }
            // The fallback caches nothing, so it only records bit 1. This covers any container,
            // including a PList that fails isBuiltinList.
            state_0 = state_0 | 0b10 /* add-active fallback(Object, int, Object) */;
            this.state_0_ = state_0;
            doGeneralize(container, index, value);
            return;
        }

        /**
         * Only the container is checked. The index and value play no part, and any container that
         * is not a PList, null included, gives true.
         */
        private boolean fallbackGuard_(Object container, int index, Object value) {
            if (container instanceof PList && PGuards.isBuiltinList((PList) container)) {
                return false;
            }
            return true;
        }

        @NeverDefault
        public static StoreSubscrSeq.ONode create() {
            return new ONodeGen();
        }
    }

    /**
     * Same dispatch as ONodeGen but for primitive int values, so the value reaches doList and
     * doGeneralize unboxed. Its state_0_ and profile are separate from those of the other
     * variants.
     */
    @GeneratedBy(StoreSubscrSeq.INode.class)
    public static final class INodeGen extends StoreSubscrSeq.INode {

        private static final InlineSupport.StateField STATE_0_INode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Same bit layout as in ONodeGen: the profile uses bits 2 to 3, bit 0 is the list case and
         * bit 1 is the fallback.
         */
        private static final InlinedConditionProfile INLINED_LIST_UPDATE_STORAGE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_INode_UPDATER.subUpdater(2, 2)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Child private SequenceStorageNodes.SetItemNode list_setItemNode_;

        private INodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public void execute(Object container, int index, int value) {
            int state_0 = state_0_;
            // When no bit is set yet, the first call always goes to executeAndSpecialize.
            if ((state_0 & 0b11) != 0 /* is-active list(Object, int, int, Node, InlinedConditionProfile, SetItemNode) || fallback(Object, int, int) */) {
                if ((state_0 & 0b1) /* is-active list(Object, int, int, Node, InlinedConditionProfile, SetItemNode) */ != 0) {
                    if (container instanceof PList) {
                        PList container_ = (PList) container;
                        SequenceStorageNodes.SetItemNode setItemNode__ = this.list_setItemNode_;
                        if (setItemNode__ != null) {
                            if (PGuards.isBuiltinList(container_)) {
                                Node inliningTarget__ = this;
                                doList(container_, index, value, inliningTarget__, INLINED_LIST_UPDATE_STORAGE_PROFILE_, setItemNode__);
                                return;
                            }
                        }
                    }
                }
                // If a builtin list reaches this point with only the fallback active, the guard
                // fails and the list case is added on the slow path.
                if ((state_0 & 0b10) != 0 /* is-active fallback(Object, int, int) */) {
                    if (fallbackGuard_(container, index, value)) {
                        doGeneralize(container, index, value);
                        return;
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(container, index, value);
        }

        /**
         * Tries the list case first, so a builtin list is never recorded under the fallback.
         */
        private void executeAndSpecialize(Object container, int index, int value) {
            int state_0 = this.state_0_;
            Node inliningTarget__ = null;
            if (container instanceof PList) {
                PList container_ = (PList) container;
                if (PGuards.isBuiltinList(container_)) {
                    inliningTarget__ = this;
                    // The SetItemNode comes from the list factory method, is adopted by insert and
                    // must be non-null, as the check below enforces.
                    SequenceStorageNodes.SetItemNode setItemNode__ = (SequenceStorageNodes.SetItemNode)this.insert((SequenceStorageNodes.SetItemNode.createForList()));
                    Objects.requireNonNull(setItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.list_setItemNode_ = setItemNode__;
                    state_0 = state_0 | 0b1 /* add-active list(Object, int, int, Node, InlinedConditionProfile, SetItemNode) */;
                    this.state_0_ = state_0;
                    doList(container_, index, value, inliningTarget__, INLINED_LIST_UPDATE_STORAGE_PROFILE_, setItemNode__);
                    return;
                }
            }
            // Once set, bit 1 is never cleared, so later non-list containers stay on the fast
            // path.
            state_0 = state_0 | 0b10 /* add-active fallback(Object, int, int) */;
            this.state_0_ = state_0;
            doGeneralize(container, index, value);
            return;
        }

        /**
         * Same guard as in ONodeGen, with the int value unused.
         */
        private boolean fallbackGuard_(Object container, int index, int value) {
            if (container instanceof PList && PGuards.isBuiltinList((PList) container)) {
                return false;
            }
            return true;
        }

        /**
         * Each call returns a new node with a zero state word.
         */
        @NeverDefault
        public static StoreSubscrSeq.INode create() {
            return new INodeGen();
        }
    }

    /**
     * Variant for primitive double values, with the same two cases and the same state layout as
     * the other two classes.
     */
    @GeneratedBy(StoreSubscrSeq.DNode.class)
    public static final class DNodeGen extends StoreSubscrSeq.DNode {

        private static final InlineSupport.StateField STATE_0_DNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Bits 2 to 3 of this class's own state_0_ hold the profile, which is kept apart from the
         * other variants' profiles.
         */
        private static final InlinedConditionProfile INLINED_LIST_UPDATE_STORAGE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_DNode_UPDATER.subUpdater(2, 2)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Child private SequenceStorageNodes.SetItemNode list_setItemNode_;

        private DNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public void execute(Object container, int index, double value) {
            int state_0 = state_0_;
            // As in the other variants, a zero state word means neither case is active and the
            // store is handled on the slow path.
            if ((state_0 & 0b11) != 0 /* is-active list(Object, int, double, Node, InlinedConditionProfile, SetItemNode) || fallback(Object, int, double) */) {
                if ((state_0 & 0b1) /* is-active list(Object, int, double, Node, InlinedConditionProfile, SetItemNode) */ != 0) {
                    if (container instanceof PList) {
                        PList container_ = (PList) container;
                        SequenceStorageNodes.SetItemNode setItemNode__ = this.list_setItemNode_;
                        if (setItemNode__ != null) {
                            if (PGuards.isBuiltinList(container_)) {
                                Node inliningTarget__ = this;
                                doList(container_, index, value, inliningTarget__, INLINED_LIST_UPDATE_STORAGE_PROFILE_, setItemNode__);
                                return;
                            }
                        }
                    }
                }
                // The list case, when active, has already been tried above, so this branch serves
                // only containers that are not builtin lists.
                if ((state_0 & 0b10) != 0 /* is-active fallback(Object, int, double) */) {
                    if (fallbackGuard_(container, index, value)) {
                        doGeneralize(container, index, value);
                        return;
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(container, index, value);
        }

        /**
         * Returns after the first matching case. The list case both caches its store node and sets
         * bit 0, while the fallback only sets bit 1.
         */
        private void executeAndSpecialize(Object container, int index, double value) {
            int state_0 = this.state_0_;
            Node inliningTarget__ = null;
            if (container instanceof PList) {
                PList container_ = (PList) container;
                if (PGuards.isBuiltinList(container_)) {
                    inliningTarget__ = this;
                    // A null result from createForList would throw a NullPointerException before
                    // any state is written, leaving state_0_ unchanged.
                    SequenceStorageNodes.SetItemNode setItemNode__ = (SequenceStorageNodes.SetItemNode)this.insert((SequenceStorageNodes.SetItemNode.createForList()));
                    Objects.requireNonNull(setItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.list_setItemNode_ = setItemNode__;
                    state_0 = state_0 | 0b1 /* add-active list(Object, int, double, Node, InlinedConditionProfile, SetItemNode) */;
                    this.state_0_ = state_0;
                    doList(container_, index, value, inliningTarget__, INLINED_LIST_UPDATE_STORAGE_PROFILE_, setItemNode__);
                    return;
                }
            }
            // Reached when the container is not a PList, or is a PList that fails isBuiltinList.
            state_0 = state_0 | 0b10 /* add-active fallback(Object, int, double) */;
            this.state_0_ = state_0;
            doGeneralize(container, index, value);
            return;
        }

        /**
         * True exactly when the list guard would be false, and independent of the index and value.
         */
        private boolean fallbackGuard_(Object container, int index, double value) {
            if (container instanceof PList && PGuards.isBuiltinList((PList) container)) {
                return false;
            }
            return true;
        }

        /**
         * Factory used by callers, since the constructor is private.
         */
        @NeverDefault
        public static StoreSubscrSeq.DNode create() {
            return new DNodeGen();
        }
    }
}
