/*
 * Implements SortNodes.SortSequenceStorageNode as a self-specializing Truffle node that picks a
 * handler by the concrete SequenceStorage class and by whether keyFunc is a PNone. Each case owns
 * one bit of state_0_: 0b1 empty, 0b10 bool, 0b100 int, 0b1000 long, 0b10000 double, 0b100000
 * object with PNone key, 0b1000000 object with other key, 0b10000000 fallback. execute tries only
 * the cases whose bits are set. On a miss it leaves compiled code and calls executeAndSpecialize,
 * which sets the bit, creates the case's child nodes and runs the case. Bits are only ever ORed
 * in, so every case already seen stays active.
 */
package com.oracle.graal.python.builtins.objects.common;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.util.CastToByteNode;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.ExecutionContextFactory;
import com.oracle.graal.python.runtime.sequence.storage.BoolSequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.DoubleSequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.EmptySequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.IntSequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.LongSequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.ObjectSequenceStorage;
import com.oracle.graal.python.runtime.sequence.storage.SequenceStorage;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedCountingConditionProfile;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Holds the node class below and has no state of its own.
 */
@GeneratedBy(SortNodes.class)
public final class SortNodesFactory {

    /**
     * The cached children and the state word of this node start empty. executeAndSpecialize fills
     * them lazily, and execute reads them without locks.
     */
    @GeneratedBy(SortNodes.SortSequenceStorageNode.class)
    @SuppressWarnings("unused")

    public static final class SortSequenceStorageNodeGen extends SortNodes.SortSequenceStorageNode {

        /**
         * Descriptor for sortObjSeqStorage_state_0_ in SortObjSeqStorageData; the inlined
         * condition profile on the next line takes 2 bits of it starting at bit 0. These static
         * descriptors hold no per-node data: each call passes the data node as inlining target,
         * and the profile reads and writes that node's fields.
         */
        private static final InlineSupport.StateField SORT_OBJ_SEQ_STORAGE_SORT_SEQUENCE_STORAGE_NODE_SORT_OBJ_SEQ_STORAGE_STATE_0_UPDATER = InlineSupport.StateField.create(SortObjSeqStorageData.lookup_(), "sortObjSeqStorage_state_0_");
        private static final InlinedConditionProfile INLINED_SORT_OBJ_SEQ_STORAGE_IS_STRING_ONLY_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, SORT_OBJ_SEQ_STORAGE_SORT_SEQUENCE_STORAGE_NODE_SORT_OBJ_SEQ_STORAGE_STATE_0_UPDATER.subUpdater(0, 2)));
        /**
         * The loop profile and the counting profile each get two dedicated fields in the data node
         * instead of bits of the shared state int.
         */
        private static final InlinedLoopConditionProfile INLINED_SORT_OBJ_SEQ_STORAGE_IS_STRING_ONLY_LOOP_PROFILE_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(SortObjSeqStorageData.lookup_(), "sortObjSeqStorage_isStringOnlyLoopProfile__field0_"), InlineSupport.IntField.create(SortObjSeqStorageData.lookup_(), "sortObjSeqStorage_isStringOnlyLoopProfile__field1_")));
        private static final InlinedCountingConditionProfile INLINED_SORT_OBJ_SEQ_STORAGE_IS_STRING_ONLY_BREAK_PROFILE_ = InlinedCountingConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedCountingConditionProfile.class, InlineSupport.IntField.create(SortObjSeqStorageData.lookup_(), "sortObjSeqStorage_isStringOnlyBreakProfile__field0_"), InlineSupport.IntField.create(SortObjSeqStorageData.lookup_(), "sortObjSeqStorage_isStringOnlyBreakProfile__field1_")));
        /**
         * Descriptor for fallback_state_0_. The inlined get-item node gets bits 0 through 9
         * (offset 0, length 10) and the set-item node gets bits 10 through 26 (offset 10, length
         * 17), so both share one int without overlap.
         */
        private static final InlineSupport.StateField FALLBACK_SORT_SEQUENCE_STORAGE_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
        private static final SequenceStorageNodes.GetItemScalarNode INLINED_FALLBACK_GET_ITEM_SCALAR_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, FALLBACK_SORT_SEQUENCE_STORAGE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 10), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getItemScalarNode__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getItemScalarNode__field2_", Node.class)));
        /**
         * The set-item node also needs three child references in FallbackData, typed as
         * CastToByteNode, Node and SetNativeItemScalarNode to match the fields declared there.
         */
        private static final SequenceStorageNodes.SetItemScalarNode INLINED_FALLBACK_SET_ITEM_SCALAR_NODE_ = SequenceStorageNodesFactory.SetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.SetItemScalarNode.class, FALLBACK_SORT_SEQUENCE_STORAGE_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(10, 17), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_setItemScalarNode__field1_", CastToByteNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_setItemScalarNode__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_setItemScalarNode__field3_", SequenceStorageNodes.SetNativeItemScalarNode.class)));

        /**
         * Bit set of active cases, as listed at the top of the file. CompilationFinal lets
         * compiled code treat this value as a constant, so a change is made only after
         * transferToInterpreterAndInvalidate.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Shared by the object-with-PNone-key, object-with-key and fallback cases; whichever of
         * them activates first creates it, and the others reuse it.
         */
        @Child private ExecutionContext.CallContext callContext;
        /**
         * Shared by the object-with-key and fallback cases in the same way as callContext.
         */
        @Child private CallNode callNode;
        /**
         * Stays null until the object-with-PNone-key case is activated; it then holds that case's
         * inlined profile state.
         */
        @Child private SortObjSeqStorageData sortObjSeqStorage_cache;
        /**
         * Stays null until the fallback case is activated.
         */
        @Child private FallbackData fallback_cache;

        /**
         * Private, so instances come only from create().
         */
        private SortSequenceStorageNodeGen() {
        }

        // True if no other specialization that is not yet active would accept these arguments.
        private boolean fallbackGuard_(int state_0, SequenceStorage storage, Object keyFunc, boolean reverse) {
            // Each test below returns false when a case whose bit is still clear would accept
            // these arguments, so execute respecializes instead of using the fallback. For
            // example, with state_0 = 0b10000000 and an IntSequenceStorage with a PNone key, bit
            // 0b100 is clear, so the int test fires and the guard returns false.
            if ((state_0 & 0b1) == 0 && storage instanceof EmptySequenceStorage) {
                return false;
            }
            if (keyFunc instanceof PNone) {
                if ((state_0 & 0b10) == 0 && (storage instanceof BoolSequenceStorage)) {
                    return false;
                }
                if ((state_0 & 0b100) == 0 && (storage instanceof IntSequenceStorage)) {
                    return false;
                }
                if ((state_0 & 0b1000) == 0 && (storage instanceof LongSequenceStorage)) {
                    return false;
                }
                if ((state_0 & 0b10000) == 0 && (storage instanceof DoubleSequenceStorage)) {
                    return false;
                }
                if ((state_0 & 0b100000) == 0 && (storage instanceof ObjectSequenceStorage)) {
                    return false;
                }
            }
            // The object-with-key test uses PGuards.isPNone rather than instanceof, matching the
            // guard used for that case in execute and executeAndSpecialize.
            if ((state_0 & 0b1000000) == 0 && (storage instanceof ObjectSequenceStorage) && !(PGuards.isPNone(keyFunc))) {
                return false;
            }
            // Reached for storage classes that none of the tests name, or when every matching case
            // is already active. For example, an IntSequenceStorage with a non-PNone key always
            // ends here.
            return true;
        }

        /**
         * Fast path that tests the active cases in the same order as executeAndSpecialize, so
         * arguments accepted by an earlier case never reach a later one. Any miss, including a
         * null cache or a null shared child, falls through to respecialization.
         */
        @Override
        @HostCompilerDirectives.InliningRoot

        public void execute(VirtualFrame frameValue, SequenceStorage storageValue, Object keyFuncValue, boolean reverseValue) {
            // Read once into a local so that every test below sees the same bits, even if
            // specialization changes the field meanwhile.
            int state_0 = this.state_0_;
            // Zero means no case has run yet, so the first call always goes straight to
            // executeAndSpecialize.
            if (state_0 != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 && storageValue instanceof EmptySequenceStorage) {
                    EmptySequenceStorage s0_ = ((EmptySequenceStorage) storageValue);
                    doEmpty(s0_, keyFuncValue, reverseValue);
                    return;
                }
                // 0b111110 is the union of the five PNone-key bits, so one test skips all of them
                // when none is active.
                if ((state_0 & 0b111110) != 0 && keyFuncValue instanceof PNone) {
                    PNone s1_ = ((PNone) keyFuncValue);
                    if ((state_0 & 0b10) != 0 && storageValue instanceof BoolSequenceStorage) {
                        BoolSequenceStorage s2_ = ((BoolSequenceStorage) storageValue);
                        sort(s2_, s1_, reverseValue);
                        return;
                    }
                    if ((state_0 & 0b100) != 0 && storageValue instanceof IntSequenceStorage) {
                        IntSequenceStorage s3_ = ((IntSequenceStorage) storageValue);
                        sort(s3_, s1_, reverseValue);
                        return;
                    }
                    if ((state_0 & 0b1000) != 0 && storageValue instanceof LongSequenceStorage) {
                        LongSequenceStorage s4_ = ((LongSequenceStorage) storageValue);
                        sort(s4_, s1_, reverseValue);
                        return;
                    }
                    if ((state_0 & 0b10000) != 0 && storageValue instanceof DoubleSequenceStorage) {
                        DoubleSequenceStorage s5_ = ((DoubleSequenceStorage) storageValue);
                        sort(s5_, s1_, reverseValue);
                        return;
                    }
                    if ((state_0 & 0b100000) != 0 && storageValue instanceof ObjectSequenceStorage) {
                        ObjectSequenceStorage s6_ = ((ObjectSequenceStorage) storageValue);
                        // A null cache or callContext here makes this case miss, and the call
                        // falls through to executeAndSpecialize.
                        SortObjSeqStorageData s7_ = this.sortObjSeqStorage_cache;
                        if (s7_ != null) {
                            ExecutionContext.CallContext callContext_ = this.callContext;
                            if (callContext_ != null) {
                                // The data node is the inlining target, so the three static
                                // profiles read and write its fields for this node instance.
                                Node inliningTarget__ = s7_;
                                sortObjSeqStorage(frameValue, s6_, s1_, reverseValue, inliningTarget__, SortSequenceStorageNodeGen.INLINED_SORT_OBJ_SEQ_STORAGE_IS_STRING_ONLY_PROFILE_, SortSequenceStorageNodeGen.INLINED_SORT_OBJ_SEQ_STORAGE_IS_STRING_ONLY_LOOP_PROFILE_, SortSequenceStorageNodeGen.INLINED_SORT_OBJ_SEQ_STORAGE_IS_STRING_ONLY_BREAK_PROFILE_, callContext_);
                                return;
                            }
                        }
                    }
                }
                // 0b11000000 covers the object-with-key and fallback bits, neither of which
                // requires keyFunc to be a PNone.
                if ((state_0 & 0b11000000) != 0 /* is-active */) {
                    if ((state_0 & 0b1000000) != 0 && (storageValue instanceof ObjectSequenceStorage)) {
                        ObjectSequenceStorage s8_ = ((ObjectSequenceStorage) storageValue);
                        CallNode s9_ = this.callNode;
                        if (s9_ != null) {
                            ExecutionContext.CallContext callContext_ = this.callContext;
                            // The key guard is checked again here because this branch is entered
                            // for any keyFunc.
                            if (callContext_ != null && !(PGuards.isPNone(keyFuncValue))) {
                                sort(frameValue, s8_, keyFuncValue, reverseValue, s9_, callContext_);
                                return;
                            }
                        }
                    }
                    if ((state_0 & 0b10000000) != 0 /* is-active fallback */) {
                        FallbackData s11_ = this.fallback_cache;
                        if (s11_ != null) {
                            ExecutionContext.CallContext callContext_ = this.callContext;
                            if (callContext_ != null) {
                                CallNode callNode_ = this.callNode;
                                if (callNode_ != null) {
                                    Node inliningTarget__ = s11_;
                                    // Even when the fallback is active, the guard sends arguments
                                    // that an inactive case would accept back to
                                    // executeAndSpecialize, so that case gets its own bit.
                                    if (fallbackGuard_(state_0, storageValue, keyFuncValue, reverseValue)) {
                                        sort(frameValue, storageValue, keyFuncValue, reverseValue, inliningTarget__, callContext_, callNode_, SortSequenceStorageNodeGen.INLINED_FALLBACK_GET_ITEM_SCALAR_NODE_, SortSequenceStorageNodeGen.INLINED_FALLBACK_SET_ITEM_SCALAR_NODE_);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Invalidates compiled code that assumed the old state_0_, because the slow path below
            // will change it.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(frameValue, storageValue, keyFuncValue, reverseValue);
        }

        /**
         * Slow path that checks the cases in priority order, sets the bit of the first match,
         * creates the children it needs and runs it. For example, the first call with an
         * IntSequenceStorage and a PNone key turns state_0_ from 0 into 0b100, and execute then
         * serves such calls through the int branch.
         */
        private void executeAndSpecialize(VirtualFrame frameValue, SequenceStorage storageValue, Object keyFuncValue, boolean reverseValue) {
            int state_0 = this.state_0_;
            // Empty storage is handled whatever keyFunc and reverse are, before any check on the
            // key.
            if (storageValue instanceof EmptySequenceStorage) {
                EmptySequenceStorage s0_ = ((EmptySequenceStorage) storageValue);
                state_0 = this.state_0_ = state_0 | 0b1;
                doEmpty(s0_, keyFuncValue, reverseValue);
                return;
            }
            if (keyFuncValue instanceof PNone) {
                PNone s1_ = ((PNone) keyFuncValue);
                if (storageValue instanceof BoolSequenceStorage) {
                    BoolSequenceStorage s2_ = ((BoolSequenceStorage) storageValue);
                    state_0 = this.state_0_ = state_0 | 0b10;
                    sort(s2_, s1_, reverseValue);
                    return;
                }
                if (storageValue instanceof IntSequenceStorage) {
                    IntSequenceStorage s3_ = ((IntSequenceStorage) storageValue);
                    state_0 = this.state_0_ = state_0 | 0b100;
                    sort(s3_, s1_, reverseValue);
                    return;
                }
                if (storageValue instanceof LongSequenceStorage) {
                    LongSequenceStorage s4_ = ((LongSequenceStorage) storageValue);
                    state_0 = this.state_0_ = state_0 | 0b1000;
                    sort(s4_, s1_, reverseValue);
                    return;
                }
                if (storageValue instanceof DoubleSequenceStorage) {
                    DoubleSequenceStorage s5_ = ((DoubleSequenceStorage) storageValue);
                    state_0 = this.state_0_ = state_0 | 0b10000;
                    sort(s5_, s1_, reverseValue);
                    return;
                }
                Node inliningTarget__ = null;
                if (storageValue instanceof ObjectSequenceStorage) {
                    ObjectSequenceStorage s6_ = ((ObjectSequenceStorage) storageValue);
                    SortObjSeqStorageData s7_;
                    // The new data node is inserted as a child of this node, so it is adopted into
                    // the tree before the profiles use its fields.
                    s7_ = (this.insert((new SortObjSeqStorageData())));
                    inliningTarget__ = s7_;
                    ExecutionContext.CallContext callContext__shared = this.callContext;
                    ExecutionContext.CallContext callContext_;
                    // Reuses callContext if another case already created it. Otherwise a new node
                    // is inserted under s7_ and also stored in this.callContext, so later cases
                    // share it.
                    if (callContext__shared != null) {
                        callContext_ = callContext__shared;
                    } else {
                        callContext__shared = s7_.insert((ExecutionContextFactory.CallContextNodeGen.create()));
                        callContext_ = callContext__shared;
                        // A null from the factory could not be told apart from the uninitialized
                        // field, so it is rejected. The same check follows each shared child
                        // created below.
                        if (callContext_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.callContext == null) {
                        this.callContext = callContext_;
                    }
                    // The fence orders the writes that built s7_ before the store that publishes
                    // it, so a thread that reads sortObjSeqStorage_cache in execute sees a
                    // complete node.
                    VarHandle.storeStoreFence();
                    this.sortObjSeqStorage_cache = s7_;
                    // The bit is set after the cache is stored, and execute also null-checks the
                    // cache before using it.
                    state_0 = this.state_0_ = state_0 | 0b100000;
                    sortObjSeqStorage(frameValue, s6_, s1_, reverseValue, inliningTarget__, INLINED_SORT_OBJ_SEQ_STORAGE_IS_STRING_ONLY_PROFILE_, INLINED_SORT_OBJ_SEQ_STORAGE_IS_STRING_ONLY_LOOP_PROFILE_, INLINED_SORT_OBJ_SEQ_STORAGE_IS_STRING_ONLY_BREAK_PROFILE_, callContext_);
                    return;
                }
            }
            // Object storage with a key function needs a CallNode, which is inserted directly
            // under this node rather than under a data node, along with the shared callContext.
            if (storageValue instanceof ObjectSequenceStorage && !(PGuards.isPNone(keyFuncValue))) {
                ObjectSequenceStorage s8_ = ((ObjectSequenceStorage) storageValue);
                CallNode callNode__shared = this.callNode;
                CallNode callNode_;
                if (callNode__shared != null) {
                    callNode_ = callNode__shared;
                } else {
                    callNode__shared = (this.insert((CallNode.create())));
                    callNode_ = callNode__shared;
                    if (callNode_ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.callNode == null) {
                    // The fence comes before the new child is published, so readers of callNode in
                    // execute see it fully built.
                    VarHandle.storeStoreFence();
                    this.callNode = callNode_;
                }
                ExecutionContext.CallContext callContext_1_shared = this.callContext;
                ExecutionContext.CallContext callContext_1;
                if (callContext_1_shared != null) {
                    callContext_1 = callContext_1_shared;
                } else {
                    callContext_1_shared = (this.insert((ExecutionContextFactory.CallContextNodeGen.create())));
                    callContext_1 = callContext_1_shared;
                    if (callContext_1 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.callContext == null) {
                    VarHandle.storeStoreFence();
                    this.callContext = callContext_1;
                }
                state_0 = this.state_0_ = state_0 | 0b1000000;
                sort(frameValue, s8_, keyFuncValue, reverseValue, callNode_, callContext_1);
                return;
            }
            // Everything not matched above ends up in the fallback, for example a
            // BoolSequenceStorage with a non-PNone key or a storage class not listed. Its
            // FallbackData node holds the inlined get-item and set-item state. callContext and
            // callNode are reused when already shared; otherwise they are created under
            // FallbackData and stored in the shared fields.
            Node inliningTarget__1 = null;
            FallbackData s11_;
            s11_ = (this.insert((new FallbackData())));
            inliningTarget__1 = s11_;
            ExecutionContext.CallContext callContext_2_shared = this.callContext;
            ExecutionContext.CallContext callContext_2;
            if (callContext_2_shared != null) {
                callContext_2 = callContext_2_shared;
            } else {
                callContext_2_shared = s11_.insert((ExecutionContextFactory.CallContextNodeGen.create()));
                callContext_2 = callContext_2_shared;
                if (callContext_2 == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            if (this.callContext == null) {
                this.callContext = callContext_2;
            }
            CallNode callNode_1_shared = this.callNode;
            CallNode callNode_1;
            if (callNode_1_shared != null) {
                callNode_1 = callNode_1_shared;
            } else {
                callNode_1_shared = s11_.insert((CallNode.create()));
                callNode_1 = callNode_1_shared;
                if (callNode_1 == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            if (this.callNode == null) {
                this.callNode = callNode_1;
            }
            // A single fence orders all the insertions above before fallback_cache is published
            // and the fallback bit is set.
            VarHandle.storeStoreFence();
            this.fallback_cache = s11_;
            state_0 = this.state_0_ = state_0 | 0b10000000;
            // The inlined get-item and set-item scalar nodes are passed in together with s11_,
            // which serves as their inlining target.
            sort(frameValue, storageValue, keyFuncValue, reverseValue, inliningTarget__1, callContext_2, callNode_1, INLINED_FALLBACK_GET_ITEM_SCALAR_NODE_, INLINED_FALLBACK_SET_ITEM_SCALAR_NODE_);
            return;
        }

        /**
         * Always returns a new, non-null node, as NeverDefault declares.
         */
        @NeverDefault
        public static SortNodes.SortSequenceStorageNode create() {
            return new SortSequenceStorageNodeGen();
        }






        /**
         * Per-node holder for the inlined profile state of the object-with-PNone-key case. The
         * static profiles reach its private fields through descriptors, and DenyReplace stops the
         * node from being replaced.
         */
        @GeneratedBy(SortNodes.SortSequenceStorageNode.class)
        @DenyReplace
        private static final class SortObjSeqStorageData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Holds the 2 bits used by the inlined condition profile (offset 0, length 2).
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int sortObjSeqStorage_state_0_;
            /**
             * This long and the next int back the inlined loop profile; the two ints after them
             * back the counting profile.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long sortObjSeqStorage_isStringOnlyLoopProfile__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int sortObjSeqStorage_isStringOnlyLoopProfile__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int sortObjSeqStorage_isStringOnlyBreakProfile__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int sortObjSeqStorage_isStringOnlyBreakProfile__field1_;

            SortObjSeqStorageData() {
            }

            /**
             * Gives InlineSupport a lookup with private access to this class, so it can build
             * descriptors for the private fields above; it is called from the static descriptor
             * initializers of the outer node.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Per-node holder for the fallback case. Its state int is split between the inlined
         * get-item and set-item nodes, and its child fields hold their subnodes.
         */
        @GeneratedBy(SortNodes.SortSequenceStorageNode.class)
        @DenyReplace
        private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Bits 0 to 9 belong to the get-item node, and bits 10 to 26 belong to the set-item
             * node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_getItemScalarNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_getItemScalarNode__field2_;
            /**
             * Child references of the inlined set-item node, typed to match the descriptors built
             * for it.
             */
            @Child @InlineSupport.UnsafeAccessedField private CastToByteNode fallback_setItemScalarNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node fallback_setItemScalarNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeItemScalarNode fallback_setItemScalarNode__field3_;

            FallbackData() {
            }

            /**
             * Plays the same role as SortObjSeqStorageData.lookup_, for the fallback descriptors.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

    }
}
