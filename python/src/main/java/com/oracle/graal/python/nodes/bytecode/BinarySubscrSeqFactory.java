/*
 * Implements three integer-indexed subscript nodes for sequences that differ only in whether
 * execute returns Object, int or double. Each node keeps a bit set of the specializations it has
 * enabled and tries them in a fixed order: built-in list, then built-in tuple, then a general path
 * for every other value. When no enabled specialization accepts the arguments, the node leaves
 * compiled code, enables the first matching specialization and answers that call itself. The list
 * and tuple paths each own a child item getter that is created when the path is first enabled and
 * reused afterwards; the general path holds no state.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Groups the three node classes and holds no fields of its own.
 */
@GeneratedBy(BinarySubscrSeq.class)
@SuppressWarnings("unused")
public final class BinarySubscrSeqFactory {

    /**
     * Object-returning variant; INodeGen and DNodeGen below repeat its dispatch, state layout and
     * getter caching line for line.
     */
    @GeneratedBy(BinarySubscrSeq.ONode.class)
    public static final class ONodeGen extends BinarySubscrSeq.ONode {

        /**
         * Bit set of enabled specializations: 0b1 built-in list, 0b10 built-in tuple, 0b100
         * general path. Bits are only ever added, so a node that has seen a built-in list and then
         * some other value holds 0b101. Compilation-final, so compiled code treats it as a
         * constant and is invalidated when it changes.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Item getter for built-in lists; null until the list specialization is first enabled,
         * then fixed.
         */
        @Node.Child private SequenceStorageNodes.GetItemNode listGetItemNode_;
        /**
         * Item getter for built-in tuples; same lifecycle as the list getter.
         */
        @Node.Child private SequenceStorageNodes.GetItemNode tupleGetItemNode_;

        /**
         * Private so instances come only from create().
         */
        private ONodeGen() {
        }

        /**
         * Fast path that tries each enabled specialization in order and falls back to
         * specialization when none applies; position is handed on unchanged.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object sequence, int position) {
            // Read the state once into a local so every check in this call sees the same bits.
            int state_0 = state_0_;
            // Zero means no specialization has run yet, so all checks are skipped and the call
            // goes straight to specialization.
            if (state_0 != 0 /* is-active */) {
                // Both the state bit and the runtime type must match; a PList that fails
                // isBuiltinList falls through to the later checks.
                if ((state_0 & 0b1) != 0 /* is-active doList(PList, int, GetItemNode) */ && sequence instanceof PList) {
                    PList sequence_ = (PList) sequence;
                    SequenceStorageNodes.GetItemNode listGetItemNode__ = this.listGetItemNode_;
                    // If the getter is not installed, this branch is skipped and the call ends in
                    // respecialization.
                    if (listGetItemNode__ != null) {
                        if (PGuards.isBuiltinList(sequence_)) {
                            return doList(sequence_, position, listGetItemNode__);
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doList(PTuple, int, GetItemNode) */ && sequence instanceof PTuple) {
                    PTuple sequence_1 = (PTuple) sequence;
                    SequenceStorageNodes.GetItemNode tupleGetItemNode__ = this.tupleGetItemNode_;
                    if (tupleGetItemNode__ != null) {
                        if (PGuards.isBuiltinTuple(sequence_1)) {
                            return doList(sequence_1, position, tupleGetItemNode__);
                        }
                    }
                }
                // The general path is only valid for values that are neither a built-in list nor a
                // built-in tuple; fallbackGuard re-checks this so such a value is never sent here
                // when only 0b100 is set.
                if ((state_0 & 0b100) != 0 /* is-active doGeneralize(Object, int) */) {
                    if (fallbackGuard(sequence, position)) {
                        return doGeneralize(sequence, position);
                    }
                }
            }
            // No enabled specialization accepted the arguments: leave compiled code, invalidate it
            // so it is recompiled with the new state, then specialize.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(sequence, position);
        }

        /**
         * Enables the first specialization whose guards accept the arguments and computes the
         * result with it. Trace: state is 0b100 and a built-in PList arrives; the fast path
         * rejects it, this method installs the list getter and stores 0b101, and later built-in
         * lists take the first fast-path branch.
         */
        private Object executeAndSpecialize(Object sequence, int position) {
            int state_0 = state_0_;
            if (sequence instanceof PList) {
                PList sequence__ = (PList) sequence;
                if (PGuards.isBuiltinList(sequence__)) {
                    // insert adopts the new getter as a child of this node before it is used.
                    SequenceStorageNodes.GetItemNode listGetItemNode__ = (SequenceStorageNodes.GetItemNode) this.insert((SequenceStorageNodes.GetItemNode.createForList()));
                    listGetItemNode__ = Objects.requireNonNull(listGetItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence makes the getter's initialization visible before the field that
                    // publishes it, and the field is written before the state bit that lets the
                    // fast path read it.
                    VarHandle.storeStoreFence();
                    this.listGetItemNode_ = listGetItemNode__;
                    state_0 = state_0 | 0b1 /* add-active doList(PList, int, GetItemNode) */;
                    state_0_ = state_0;
                    return doList(sequence__, position, listGetItemNode__);
                }
            }
            if (sequence instanceof PTuple) {
                PTuple sequence_1 = (PTuple) sequence;
                if (PGuards.isBuiltinTuple(sequence_1)) {
                    SequenceStorageNodes.GetItemNode tupleGetItemNode__ = (SequenceStorageNodes.GetItemNode) this.insert((SequenceStorageNodes.GetItemNode.createForTuple()));
                    tupleGetItemNode__ = Objects.requireNonNull(tupleGetItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.tupleGetItemNode_ = tupleGetItemNode__;
                    state_0 = state_0 | 0b10 /* add-active doList(PTuple, int, GetItemNode) */;
                    state_0_ = state_0;
                    return doList(sequence_1, position, tupleGetItemNode__);
                }
            }
            // Every value that is not a built-in list or tuple lands here, including null and
            // instances of list or tuple subclasses.
            state_0 = state_0 | 0b100 /* add-active doGeneralize(Object, int) */;
            state_0_ = state_0;
            return doGeneralize(sequence, position);
        }

        /**
         * True exactly when neither the built-in list nor the built-in tuple guard holds, matching
         * the values that reach the general path in executeAndSpecialize.
         */
        private boolean fallbackGuard(Object sequence, int position) {
            if (sequence instanceof PList) {
                PList sequence_ = (PList) sequence;
                if (PGuards.isBuiltinList(sequence_)) {
                    return false;
                }
            }
            if (sequence instanceof PTuple) {
                PTuple sequence_1 = (PTuple) sequence;
                if (PGuards.isBuiltinTuple(sequence_1)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Returns a fresh node with state 0, so its first execute always specializes.
         */
        @NeverDefault
        public static BinarySubscrSeq.ONode create() {
            return new ONodeGen();
        }

    }

    /**
     * int-returning variant of the same dispatch, with its own state and its own cached getters.
     */
    @GeneratedBy(BinarySubscrSeq.INode.class)
    public static final class INodeGen extends BinarySubscrSeq.INode {

        /**
         * Same bit layout as in ONodeGen: 0b1 list, 0b10 tuple, 0b100 general path.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private SequenceStorageNodes.GetItemNode listGetItemNode_;
        @Node.Child private SequenceStorageNodes.GetItemNode tupleGetItemNode_;

        private INodeGen() {
        }

        /**
         * Same order and guards as ONodeGen.execute, but the result is returned as an int.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public int execute(Object sequence, int position) throws QuickeningGeneralizeException {
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-active doList(PList, int, GetItemNode) */ && sequence instanceof PList) {
                    PList sequence_ = (PList) sequence;
                    SequenceStorageNodes.GetItemNode listGetItemNode__ = this.listGetItemNode_;
                    if (listGetItemNode__ != null) {
                        if (PGuards.isBuiltinList(sequence_)) {
                            return doList(sequence_, position, listGetItemNode__);
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doList(PTuple, int, GetItemNode) */ && sequence instanceof PTuple) {
                    PTuple sequence_1 = (PTuple) sequence;
                    SequenceStorageNodes.GetItemNode tupleGetItemNode__ = this.tupleGetItemNode_;
                    if (tupleGetItemNode__ != null) {
                        if (PGuards.isBuiltinTuple(sequence_1)) {
                            return doList(sequence_1, position, tupleGetItemNode__);
                        }
                    }
                }
                if ((state_0 & 0b100) != 0 /* is-active doGeneralize(Object, int) */) {
                    if (fallbackGuard(sequence, position)) {
                        return doGeneralize(sequence, position);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(sequence, position);
        }

        /**
         * Same selection order as the Object variant; getters created here belong to this instance
         * and are not shared with the other variants.
         */
        private int executeAndSpecialize(Object sequence, int position) {
            int state_0 = state_0_;
            if (sequence instanceof PList) {
                PList sequence__ = (PList) sequence;
                if (PGuards.isBuiltinList(sequence__)) {
                    SequenceStorageNodes.GetItemNode listGetItemNode__ = (SequenceStorageNodes.GetItemNode) this.insert((SequenceStorageNodes.GetItemNode.createForList()));
                    listGetItemNode__ = Objects.requireNonNull(listGetItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.listGetItemNode_ = listGetItemNode__;
                    state_0 = state_0 | 0b1 /* add-active doList(PList, int, GetItemNode) */;
                    state_0_ = state_0;
                    return doList(sequence__, position, listGetItemNode__);
                }
            }
            if (sequence instanceof PTuple) {
                PTuple sequence_1 = (PTuple) sequence;
                if (PGuards.isBuiltinTuple(sequence_1)) {
                    SequenceStorageNodes.GetItemNode tupleGetItemNode__ = (SequenceStorageNodes.GetItemNode) this.insert((SequenceStorageNodes.GetItemNode.createForTuple()));
                    tupleGetItemNode__ = Objects.requireNonNull(tupleGetItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.tupleGetItemNode_ = tupleGetItemNode__;
                    state_0 = state_0 | 0b10 /* add-active doList(PTuple, int, GetItemNode) */;
                    state_0_ = state_0;
                    return doList(sequence_1, position, tupleGetItemNode__);
                }
            }
            // Reached by null and by every value that is neither a built-in list nor a built-in
            // tuple.
            state_0 = state_0 | 0b100 /* add-active doGeneralize(Object, int) */;
            state_0_ = state_0;
            return doGeneralize(sequence, position);
        }

        /**
         * True only when the value is neither a built-in list nor a built-in tuple.
         */
        private boolean fallbackGuard(Object sequence, int position) {
            if (sequence instanceof PList) {
                PList sequence_ = (PList) sequence;
                if (PGuards.isBuiltinList(sequence_)) {
                    return false;
                }
            }
            if (sequence instanceof PTuple) {
                PTuple sequence_1 = (PTuple) sequence;
                if (PGuards.isBuiltinTuple(sequence_1)) {
                    return false;
                }
            }
            return true;
        }

        @NeverDefault
        public static BinarySubscrSeq.INode create() {
            return new INodeGen();
        }

    }

    /**
     * double-returning variant with identical dispatch, state layout and getter caching.
     */
    @GeneratedBy(BinarySubscrSeq.DNode.class)
    public static final class DNodeGen extends BinarySubscrSeq.DNode {

        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private SequenceStorageNodes.GetItemNode listGetItemNode_;
        @Node.Child private SequenceStorageNodes.GetItemNode tupleGetItemNode_;

        private DNodeGen() {
        }

        /**
         * Same order and guards as ONodeGen.execute, but the result is returned as a double.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public double execute(Object sequence, int position) {
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-active doList(PList, int, GetItemNode) */ && sequence instanceof PList) {
                    PList sequence_ = (PList) sequence;
                    SequenceStorageNodes.GetItemNode listGetItemNode__ = this.listGetItemNode_;
                    if (listGetItemNode__ != null) {
                        if (PGuards.isBuiltinList(sequence_)) {
                            return doList(sequence_, position, listGetItemNode__);
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doList(PTuple, int, GetItemNode) */ && sequence instanceof PTuple) {
                    PTuple sequence_1 = (PTuple) sequence;
                    SequenceStorageNodes.GetItemNode tupleGetItemNode__ = this.tupleGetItemNode_;
                    if (tupleGetItemNode__ != null) {
                        if (PGuards.isBuiltinTuple(sequence_1)) {
                            return doList(sequence_1, position, tupleGetItemNode__);
                        }
                    }
                }
                if ((state_0 & 0b100) != 0 /* is-active doGeneralize(Object, int) */) {
                    if (fallbackGuard(sequence, position)) {
                        return doGeneralize(sequence, position);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(sequence, position);
        }

        /**
         * Enables list, tuple or general handling in that order of preference and computes the
         * double result with it.
         */
        private double executeAndSpecialize(Object sequence, int position) {
            int state_0 = state_0_;
            if (sequence instanceof PList) {
                PList sequence__ = (PList) sequence;
                if (PGuards.isBuiltinList(sequence__)) {
                    SequenceStorageNodes.GetItemNode listGetItemNode__ = (SequenceStorageNodes.GetItemNode) this.insert((SequenceStorageNodes.GetItemNode.createForList()));
                    listGetItemNode__ = Objects.requireNonNull(listGetItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.listGetItemNode_ = listGetItemNode__;
                    state_0 = state_0 | 0b1 /* add-active doList(PList, int, GetItemNode) */;
                    state_0_ = state_0;
                    return doList(sequence__, position, listGetItemNode__);
                }
            }
            if (sequence instanceof PTuple) {
                PTuple sequence_1 = (PTuple) sequence;
                if (PGuards.isBuiltinTuple(sequence_1)) {
                    SequenceStorageNodes.GetItemNode tupleGetItemNode__ = (SequenceStorageNodes.GetItemNode) this.insert((SequenceStorageNodes.GetItemNode.createForTuple()));
                    tupleGetItemNode__ = Objects.requireNonNull(tupleGetItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.tupleGetItemNode_ = tupleGetItemNode__;
                    state_0 = state_0 | 0b10 /* add-active doList(PTuple, int, GetItemNode) */;
                    state_0_ = state_0;
                    return doList(sequence_1, position, tupleGetItemNode__);
                }
            }
            // Reached by null and by every value that is neither a built-in list nor a built-in
            // tuple.
            state_0 = state_0 | 0b100 /* add-active doGeneralize(Object, int) */;
            state_0_ = state_0;
            return doGeneralize(sequence, position);
        }

        private boolean fallbackGuard(Object sequence, int position) {
            if (sequence instanceof PList) {
                PList sequence_ = (PList) sequence;
                if (PGuards.isBuiltinList(sequence_)) {
                    return false;
                }
            }
            if (sequence instanceof PTuple) {
                PTuple sequence_1 = (PTuple) sequence;
                if (PGuards.isBuiltinTuple(sequence_1)) {
                    return false;
                }
            }
            return true;
        }

        @NeverDefault
        public static BinarySubscrSeq.DNode create() {
            return new DNodeGen();
        }

    }
}
