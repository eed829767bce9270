/*
 * Dispatches a send of a value into a Python iterable object and returns a boolean from one of
 * three SendNode routines: doGenerator for PGenerator receivers, doIterator when the sent value is
 * PNone and the receiver's type slots include an iteration slot, and doOther for the rest. Bits
 * 0b1, 0b10 and 0b100 of state_0_ record which routines are enabled. execute tries the enabled
 * routines against their guards; when none fits, it drops to the interpreter and calls
 * executeAndSpecialize, which enables the first routine whose guard holds and runs it. Helper
 * nodes are inlined: their profiling state lives in bit ranges of the int state fields, and their
 * children live in reference fields of this node, IteratorData or FallbackData.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.exception.BaseExceptionAttrNode;
import com.oracle.graal.python.builtins.objects.generator.CommonGeneratorBuiltins;
import com.oracle.graal.python.builtins.objects.generator.CommonGeneratorBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.generator.PGenerator;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNextFactory;
import com.oracle.graal.python.lib.PyGenFetchStopIterationValue;
import com.oracle.graal.python.lib.PyGenFetchStopIterationValueNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Node whose only state is the specialization bits and the cached children below; instances come
 * only from create(), because the constructor is private.
 */
@GeneratedBy(SendNode.class)
public final class SendNodeGen extends SendNode {

    /**
     * Updater for state_0_. The inlined generator helpers below take bit slices of it starting at
     * bit 3, so bits 0 to 2 stay free for the specialization flags.
     */
    private static final InlineSupport.StateField STATE_0_SendNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Stop-iteration profile for the generator path. It keeps 17 bits of state_0_ starting at bit
     * 3 (bits 3 to 19), and its children in the three generator_stopIterationProfile fields.
     */
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_GENERATOR_STOP_ITERATION_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, STATE_0_SendNode_UPDATER.subUpdater(3, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generator_stopIterationProfile__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generator_stopIterationProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generator_stopIterationProfile__field3_", IsSubtypeNode.class)));
    /**
     * Uses bit 20 of state_0_, just past the profile's slice, so the two generator helpers never
     * share a bit.
     */
    private static final PyGenFetchStopIterationValue INLINED_GENERATOR_GET_VALUE_ = PyGenFetchStopIterationValueNodeGen.inline(InlineSupport.InlineTarget.create(PyGenFetchStopIterationValue.class, STATE_0_SendNode_UPDATER.subUpdater(20, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generator_getValue__field1_", BaseExceptionAttrNode.class)));
    /**
     * Updater for IteratorData.iterator_state_0_, found through that class's own lookup because
     * the field is private to it. Bit 0 marks getSlots as initialized, bit 1 marks it active, and
     * the helpers start at bit 2.
     */
    private static final InlineSupport.StateField ITERATOR_SEND_NODE_ITERATOR_STATE_0_UPDATER = InlineSupport.StateField.create(IteratorData.lookup_(), "iterator_state_0_");
    /**
     * Slot lookup takes bits 2 to 21. Its third field is an Object kept as compilation-final
     * rather than as a child node.
     */
    private static final TpSlots.GetObjectSlotsNode INLINED_ITERATOR_GET_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, ITERATOR_SEND_NODE_ITERATOR_STATE_0_UPDATER.subUpdater(2, 20), InlineSupport.ReferenceField.create(IteratorData.lookup_(), "iterator_getSlots__field1_", Node.class), InlineSupport.ReferenceField.create(IteratorData.lookup_(), "iterator_getSlots__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(IteratorData.lookup_(), "iterator_getSlots__field3_", Object.class)));
    /**
     * Bits 22 to 25 of iterator_state_0_ serve the call to the receiver's iteration slot.
     */
    private static final TpSlotIterNext.CallSlotTpIterNextNode INLINED_ITERATOR_CALL_ITER_NEXT_ = TpSlotIterNextFactory.CallSlotTpIterNextNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotIterNext.CallSlotTpIterNextNode.class, ITERATOR_SEND_NODE_ITERATOR_STATE_0_UPDATER.subUpdater(22, 4), InlineSupport.ReferenceField.create(IteratorData.lookup_(), "iterator_callIterNext__field1_", Node.class), InlineSupport.ReferenceField.create(IteratorData.lookup_(), "iterator_callIterNext__field2_", Node.class), InlineSupport.ReferenceField.create(IteratorData.lookup_(), "iterator_callIterNext__field3_", Node.class), InlineSupport.ReferenceField.create(IteratorData.lookup_(), "iterator_callIterNext__field4_", Node.class)));
    /**
     * Single bit 26 profiles the branch where the iterator finishes without raising.
     */
    private static final InlinedBranchProfile INLINED_ITERATOR_EXHAUSTED_NO_EXCEPTION_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, ITERATOR_SEND_NODE_ITERATOR_STATE_0_UPDATER.subUpdater(26, 1)));
    /**
     * A second int is needed because iterator_state_0_ has only bits 28 to 31 free after the
     * slices above, too few for the 17-bit profile that follows.
     */
    private static final InlineSupport.StateField ITERATOR_SEND_NODE_ITERATOR_STATE_1_UPDATER = InlineSupport.StateField.create(IteratorData.lookup_(), "iterator_state_1_");
    /**
     * Profile occupies bits 0 to 16 of iterator_state_1_.
     */
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_ITERATOR_STOP_ITERATION_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, ITERATOR_SEND_NODE_ITERATOR_STATE_1_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(IteratorData.lookup_(), "iterator_stopIterationProfile__field1_", Node.class), InlineSupport.ReferenceField.create(IteratorData.lookup_(), "iterator_stopIterationProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(IteratorData.lookup_(), "iterator_stopIterationProfile__field3_", IsSubtypeNode.class)));
    /**
     * Bit 27 of iterator_state_0_, the last bit after the branch profile.
     */
    private static final PyGenFetchStopIterationValue INLINED_ITERATOR_GET_VALUE_ = PyGenFetchStopIterationValueNodeGen.inline(InlineSupport.InlineTarget.create(PyGenFetchStopIterationValue.class, ITERATOR_SEND_NODE_ITERATOR_STATE_0_UPDATER.subUpdater(27, 1), InlineSupport.ReferenceField.create(IteratorData.lookup_(), "iterator_getValue__field1_", BaseExceptionAttrNode.class)));
    /**
     * Updater for FallbackData.fallback_state_0_. No flag bits are reserved there, so the helper
     * slices start at bit 0.
     */
    private static final InlineSupport.StateField FALLBACK_SEND_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    /**
     * Method-call helper takes bits 0 to 8 and nine reference fields of FallbackData, one for each
     * child it may create.
     */
    private static final PyObjectCallMethodObjArgs INLINED_FALLBACK_CALL_METHOD_NODE_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, FALLBACK_SEND_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callMethodNode__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callMethodNode__field2_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callMethodNode__field3_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callMethodNode__field4_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callMethodNode__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callMethodNode__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callMethodNode__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callMethodNode__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callMethodNode__field9_", Node.class)));
    /**
     * Bits 9 to 25 go to the profile, then bit 26 to the value fetch below, for 27 bits in all.
     */
    private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_FALLBACK_STOP_ITERATION_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, FALLBACK_SEND_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(9, 17), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_stopIterationProfile__field1_", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_stopIterationProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_stopIterationProfile__field3_", IsSubtypeNode.class)));
    private static final PyGenFetchStopIterationValue INLINED_FALLBACK_GET_VALUE_ = PyGenFetchStopIterationValueNodeGen.inline(InlineSupport.InlineTarget.create(PyGenFetchStopIterationValue.class, FALLBACK_SEND_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(26, 1), InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_getValue__field1_", BaseExceptionAttrNode.class)));
    /**
     * Gives atomic read and compare-and-set access to iterator_cache. executeAndSpecialize uses it
     * to publish new IteratorData instances without losing a racing update.
     */
    static final InlineSupport.ReferenceField<IteratorData> ITERATOR_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterator_cache", IteratorData.class);

    /**
     * Bit 0 enables doGenerator, bit 1 doIterator and bit 2 doOther; bits 3 to 20 belong to the
     * inlined generator helpers. CompilationFinal lets compiled code treat the value as a
     * constant, so every change must follow an invalidation, which execute performs before
     * respecializing.
     */
    @CompilationFinal @UnsafeAccessedField private int state_0_;
    /**
     * Set when a generator receiver is first seen. execute checks it for null, so a set flag
     * without this child still falls through to respecialization.
     */
    @Child private CommonGeneratorBuiltins.SendNode generator_sendNode_;
    @Child @UnsafeAccessedField private Node generator_stopIterationProfile__field1_;
    @Child @UnsafeAccessedField private GetRegisteredClassNode generator_stopIterationProfile__field2_;
    @Child @UnsafeAccessedField private IsSubtypeNode generator_stopIterationProfile__field3_;
    @Child @UnsafeAccessedField private BaseExceptionAttrNode generator_getValue__field1_;
    /**
     * Holds the children and state of the iterator path. It is written only by compare-and-set
     * through ITERATOR_CACHE_UPDATER, and it may exist with only its initialized bit set while
     * doIterator is not enabled.
     */
    @Child @UnsafeAccessedField private IteratorData iterator_cache;
    /**
     * Replaced with a fresh FallbackData each time executeAndSpecialize reaches the doOther case.
     */
    @Child private FallbackData fallback_cache;

    private SendNodeGen() {
    }

    /**
     * Guard for doOther, the catch-all case. It refuses receivers that another case could take, so
     * they go back through executeAndSpecialize instead. For example, a PGenerator seen while
     * doGenerator is not enabled returns false here.
     */
    private boolean fallbackGuard_(int state_0, int arg0Value, Object arg1Value, Object arg2Value) {
        if ((((state_0) & 0b1)) == 0 /* is-not active generator */ && arg1Value instanceof PGenerator) {
            return false;
        }
        // With a PNone value, the receiver is refused in three cases: no iterator data exists yet,
        // its getSlots is not initialized, or the receiver's type has an iteration slot. In each
        // case executeAndSpecialize could still choose doIterator.
        if (arg2Value instanceof PNone) {
            IteratorData iteratorCache__ = this.iterator_cache;
            if (iteratorCache__ == null || (iteratorCache__.iterator_state_0_ & 0b1) == 0
                    || SendNode.hasIterSlot(INLINED_ITERATOR_GET_SLOTS_.execute(iteratorCache__, arg1Value))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fast path that reads the flags once and tries doGenerator, then doIterator, then doOther.
     * Each is tried only when its bit is set and its guard and cached data hold; the first match
     * returns its result directly.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public boolean execute(VirtualFrame frameValue, int arg0Value, Object arg1Value, Object arg2Value) {
        int state_0 = state_0_;
        // The zero test skips every check in the unspecialized state and goes straight to
        // specialization.
        if ((state_0 & 0b111) != 0 /* is-active doGenerator(VirtualFrame, int, PGenerator, Object, Node, SendNode, IsBuiltinObjectProfile, PyGenFetchStopIterationValue) || doIterator(VirtualFrame, int, Object, PNone, Node, GetObjectSlotsNode, TpSlots, CallSlotTpIterNextNode, InlinedBranchProfile, IsBuiltinObjectProfile, PyGenFetchStopIterationValue) || doOther(VirtualFrame, int, Object, Object, Node, PyObjectCallMethodObjArgs, IsBuiltinObjectProfile, PyGenFetchStopIterationValue) */) {
            if ((state_0 & 0b1) != 0 /* is-active doGenerator(VirtualFrame, int, PGenerator, Object, Node, SendNode, IsBuiltinObjectProfile, PyGenFetchStopIterationValue) */) {
                if (arg1Value instanceof PGenerator) {
                    PGenerator arg1Value_ = (PGenerator) arg1Value;
                    CommonGeneratorBuiltins.SendNode sendNode__ = this.generator_sendNode_;
                    // A set bit with a null child means the node is not usable yet; the call then
                    // falls through instead of using a missing node.
                    if (sendNode__ != null) {
                        Node inliningTarget = this;
                        return SendNode.doGenerator(frameValue, arg0Value, arg1Value_, arg2Value, inliningTarget, sendNode__, INLINED_GENERATOR_STOP_ITERATION_PROFILE_, INLINED_GENERATOR_GET_VALUE_);
                    }
                }
            }
            // The two remaining cases share one test of bits 1 and 2 before each is checked on its
            // own.
            if ((state_0 & 0b110) != 0 /* is-active doIterator(VirtualFrame, int, Object, PNone, Node, GetObjectSlotsNode, TpSlots, CallSlotTpIterNextNode, InlinedBranchProfile, IsBuiltinObjectProfile, PyGenFetchStopIterationValue) || doOther(VirtualFrame, int, Object, Object, Node, PyObjectCallMethodObjArgs, IsBuiltinObjectProfile, PyGenFetchStopIterationValue) */) {
                if ((state_0 & 0b10) != 0 /* is-active doIterator(VirtualFrame, int, Object, PNone, Node, GetObjectSlotsNode, TpSlots, CallSlotTpIterNextNode, InlinedBranchProfile, IsBuiltinObjectProfile, PyGenFetchStopIterationValue) */) {
                    if (arg2Value instanceof PNone) {
                        PNone arg2Value_ = (PNone) arg2Value;
                        IteratorData iteratorCache__ = this.iterator_cache;
                        // The cached data is used only when getSlots is active; data carrying only
                        // the initialized bit is not yet enabled for this path.
                        if (iteratorCache__ != null && (iteratorCache__.iterator_state_0_ & 0b10) != 0 /* is-active getSlots(Node, Object) */) {
                            Node iteratorInliningTarget = iteratorCache__;
                            // Slots are looked up on every call, so a receiver whose type lacks an
                            // iteration slot drops through to the doOther check even while
                            // doIterator is enabled.
                            TpSlots slots = SendNodeGen.INLINED_ITERATOR_GET_SLOTS_.execute(iteratorCache__, arg1Value);
                            if (SendNode.hasIterSlot(slots)) {
                                return SendNode.doIterator(frameValue, arg0Value, arg1Value, arg2Value_, iteratorInliningTarget, INLINED_ITERATOR_GET_SLOTS_, slots, INLINED_ITERATOR_CALL_ITER_NEXT_, INLINED_ITERATOR_EXHAUSTED_NO_EXCEPTION_, INLINED_ITERATOR_STOP_ITERATION_PROFILE_, INLINED_ITERATOR_GET_VALUE_);
                            }
                        }
                    }
                }
                if ((state_0 & 0b100) != 0 /* is-active doOther(VirtualFrame, int, Object, Object, Node, PyObjectCallMethodObjArgs, IsBuiltinObjectProfile, PyGenFetchStopIterationValue) */) {
                    FallbackData fallbackCache__ = this.fallback_cache;
                    if (fallbackCache__ != null) {
                        Node fallbackInliningTarget = fallbackCache__;
                        // The guard rechecks the arguments because doOther is the catch-all: with
                        // the same flags set, a receiver may still belong to a more specific case.
                        if (fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value)) {
                            return SendNode.doOther(frameValue, arg0Value, arg1Value, arg2Value, fallbackInliningTarget, INLINED_FALLBACK_CALL_METHOD_NODE_, INLINED_FALLBACK_STOP_ITERATION_PROFILE_, INLINED_FALLBACK_GET_VALUE_);
                        }
                    }
                }
            }
        }
        // Reaching here means no enabled case fits. Compiled code built on the old flags is
        // dropped before the flags change.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
    }

    /**
     * Picks the first case whose guard holds, in the order generator, iterator, other. It enables
     * that case by setting its bit, stores any new children, and runs it. It is called only after
     * invalidation, so it runs in the interpreter, and every path ends in a return, with doOther
     * as the last resort.
     */
    private boolean executeAndSpecialize(VirtualFrame frameValue, int arg0Value, Object arg1Value, Object arg2Value) {
        int state_0 = state_0_;
        Node inliningTarget = null;
        // Any PGenerator takes doGenerator, whatever value is sent.
        if (arg1Value instanceof PGenerator) {
            PGenerator arg1Value_ = (PGenerator) arg1Value;
            inliningTarget = this;
            // A new child is inserted each time, replacing any earlier one. create() must not
            // return null, which the check after it enforces.
            CommonGeneratorBuiltins.SendNode sendNode__ = (CommonGeneratorBuiltins.SendNode) insert(CommonGeneratorBuiltinsFactory.SendNodeFactory.create());
            Objects.requireNonNull(sendNode__,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence orders the child's initialization before its publication, so a thread that
            // sees the field never sees a half-built node.
            VarHandle.storeStoreFence();
            this.generator_sendNode_ = sendNode__;
            state_0 = state_0 | 0b1 /* add-active doGenerator(VirtualFrame, int, PGenerator, Object, Node, SendNode, IsBuiltinObjectProfile, PyGenFetchStopIterationValue) */;
            state_0_ = state_0;
            return SendNode.doGenerator(frameValue, arg0Value, arg1Value_, arg2Value, inliningTarget, sendNode__, INLINED_GENERATOR_STOP_ITERATION_PROFILE_, INLINED_GENERATOR_GET_VALUE_);
        }
        // These hold the last looked-up slots and the owner node, which doIterator receives after
        // the loop.
        TpSlots slots = null;
        Node iteratorInliningTarget = null;
        if (arg2Value instanceof PNone) {
            PNone arg2Value_ = (PNone) arg2Value;
            // The loop repeats whenever a compare-and-set loses to another thread, so each attempt
            // starts from a freshly read cache.
            while (true) {
                // Counts existing iterator data that is active but did not match; at most one such
                // entry is allowed.
                int count0_ = 0;
                IteratorData iteratorCache__ = (IteratorData) ITERATOR_CACHE_UPDATER.getVolatile(this);
                IteratorData iteratorCache_ = iteratorCache__;
                // leaving this block with a non-null cache reuses the existing entry
                cachedLookup: {
                    // Example: the data is active but the receiver's type lacks an iteration slot.
                    // count0_ becomes 1 and the reference is cleared; since the limit of 1 is
                    // reached, no new data is made and the call falls to doOther.
                    if (iteratorCache__ != null) {
                        if ((iteratorCache__.iterator_state_0_ & 0b10) != 0 /* is-active getSlots(Node, Object) */) {
                            iteratorInliningTarget = iteratorCache__;
                            slots = SendNodeGen.INLINED_ITERATOR_GET_SLOTS_.execute(iteratorCache__, arg1Value);
                            if (SendNode.hasIterSlot(slots)) {
                                break cachedLookup;
                            }
                        }
                        if ((iteratorCache__.iterator_state_0_ & 0b10) != 0 /* is-active getSlots(Node, Object) */) {
                            count0_++;
                        }
                        iteratorCache__ = null;
                    }
                }
                if (iteratorCache__ == null) {
                    int iteratorCacheLength_ = count0_;
                    // Below the limit of one entry, a new IteratorData is built. This also covers
                    // data that exists but never became active.
                    if (iteratorCacheLength_ < 1) {
                        iteratorCache__ = (IteratorData) insert(new IteratorData());
                        iteratorInliningTarget = iteratorCache__;
                        // The first lookup runs on the new, unpublished node, which lets the
                        // inlined slot helper set up its state there.
                        slots = SendNodeGen.INLINED_ITERATOR_GET_SLOTS_.execute(iteratorCache__, arg1Value);
                        // First-time setup marks getSlots initialized and publishes the node so
                        // its helper state is visible. Work then continues on a copy, so the later
                        // activation is a second atomic swap.
                        if ((iteratorCache__.iterator_state_0_ & 0b1) == 0 /* is-not initialized getSlots(Node, Object) */) {
                            iteratorCache__.iterator_state_0_ = iteratorCache__.iterator_state_0_ | 0b1 /* add-initialized getSlots(Node, Object) */;

                            // Compares against the value read at the start of the loop; if another
                            // thread replaced it, the whole attempt restarts.
                            if (!ITERATOR_CACHE_UPDATER.compareAndSet(this, iteratorCache_, iteratorCache__)) {
                                continue;
                            }
                            iteratorCache_ = iteratorCache__;
                            // The copy constructor duplicates every state int and child reference,
                            // so the copy shares the helpers just set up.
                            iteratorCache__ = (IteratorData) insert(new IteratorData(iteratorCache__));
                        }
                        // Only a type with an iteration slot enables the path. Otherwise the data
                        // is dropped here and the receiver goes to doOther, while any published
                        // node keeps just its initialized bit.
                        if (SendNode.hasIterSlot(slots)) {
                            iteratorCache__.iterator_state_0_ = iteratorCache__.iterator_state_0_ | 0b10 /* add-active getSlots(Node, Object) */;

                            // Second swap publishes the active copy in place of the initialized
                            // one; losing a race again restarts the loop.
                            if (!ITERATOR_CACHE_UPDATER.compareAndSet(this, iteratorCache_, iteratorCache__)) {
                                continue;
                            }
                            // The doIterator flag is set only after the active data is in place,
                            // matching the order of checks in execute.
                            state_0 = state_0 | 0b10 /* add-active doIterator(VirtualFrame, int, Object, PNone, Node, GetObjectSlotsNode, TpSlots, CallSlotTpIterNextNode, InlinedBranchProfile, IsBuiltinObjectProfile, PyGenFetchStopIterationValue) */;
                            state_0_ = state_0;
                        } else {
                            iteratorCache__ = null;
                        }
                    }
                }
                // Non-null here means either a matching existing entry from the labeled block or a
                // newly activated one; in both cases slots and the owner node are set.
                if (iteratorCache__ != null) {
                    return SendNode.doIterator(frameValue, arg0Value, arg1Value, arg2Value_, iteratorInliningTarget, INLINED_ITERATOR_GET_SLOTS_, slots, INLINED_ITERATOR_CALL_ITER_NEXT_, INLINED_ITERATOR_EXHAUSTED_NO_EXCEPTION_, INLINED_ITERATOR_STOP_ITERATION_PROFILE_, INLINED_ITERATOR_GET_VALUE_);
                }
                // Non-PNone values and receivers without an iteration slot fall through to the
                // catch-all.
                break;
            }
        }
        Node fallbackInliningTarget = null;
        // A fresh FallbackData replaces any earlier one, so helper state from the previous
        // instance is not kept.
        FallbackData fallbackCache__ = (FallbackData) insert(new FallbackData());
        fallbackInliningTarget = fallbackCache__;
        // Same ordering as for the generator child: the fields of the new data become visible
        // before the reference to it does.
        VarHandle.storeStoreFence();
        this.fallback_cache = fallbackCache__;
        // Setting this bit does not clear the others, so several cases can be enabled at once, and
        // execute tries them in order.
        state_0 = state_0 | 0b100 /* add-active doOther(VirtualFrame, int, Object, Object, Node, PyObjectCallMethodObjArgs, IsBuiltinObjectProfile, PyGenFetchStopIterationValue) */;
        state_0_ = state_0;
        return SendNode.doOther(frameValue, arg0Value, arg1Value, arg2Value, fallbackInliningTarget, INLINED_FALLBACK_CALL_METHOD_NODE_, INLINED_FALLBACK_STOP_ITERATION_PROFILE_, INLINED_FALLBACK_GET_VALUE_);
    }

    /**
     * The only way to obtain this node; NeverDefault states that the result is never null.
     */
    @NeverDefault
    public static SendNode create() {
        return new SendNodeGen();
    }

    /**
     * Holds the children and state for doIterator, kept apart from the main node so they exist
     * only once that path is used. DenyReplace keeps it from being swapped out by node
     * replacement.
     */
    @GeneratedBy(SendNode.class)
    @DenyReplace
    private static final class IteratorData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bit 0 marks getSlots initialized, bit 1 marks it active, and bits 2 to 27 hold inlined
         * helper state.
         */
        @CompilationFinal @UnsafeAccessedField private int iterator_state_0_;
        /**
         * Bits 0 to 16 hold the stop-iteration profile of the iterator path.
         */
        @CompilationFinal @UnsafeAccessedField private int iterator_state_1_;
        @Child @UnsafeAccessedField private Node iterator_getSlots__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode iterator_getSlots__field2_;
        @CompilationFinal @UnsafeAccessedField private Object iterator_getSlots__field3_;
        @Child @UnsafeAccessedField private Node iterator_callIterNext__field1_;
        @Child @UnsafeAccessedField private Node iterator_callIterNext__field2_;
        @Child @UnsafeAccessedField private Node iterator_callIterNext__field3_;
        @Child @UnsafeAccessedField private Node iterator_callIterNext__field4_;
        @Child @UnsafeAccessedField private Node iterator_stopIterationProfile__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode iterator_stopIterationProfile__field2_;
        @Child @UnsafeAccessedField private IsSubtypeNode iterator_stopIterationProfile__field3_;
        @Child @UnsafeAccessedField private BaseExceptionAttrNode iterator_getValue__field1_;

        IteratorData() {
        }

        /**
         * Builds a copy that shares the same child nodes and state ints. It is used to stage the
         * active version before that version is swapped in.
         */
        IteratorData(IteratorData next_) {
            this.iterator_state_0_ = next_.iterator_state_0_;
            this.iterator_state_1_ = next_.iterator_state_1_;
            this.iterator_getSlots__field1_ = next_.iterator_getSlots__field1_;
            this.iterator_getSlots__field2_ = next_.iterator_getSlots__field2_;
            this.iterator_getSlots__field3_ = next_.iterator_getSlots__field3_;
            this.iterator_callIterNext__field1_ = next_.iterator_callIterNext__field1_;
            this.iterator_callIterNext__field2_ = next_.iterator_callIterNext__field2_;
            this.iterator_callIterNext__field3_ = next_.iterator_callIterNext__field3_;
            this.iterator_callIterNext__field4_ = next_.iterator_callIterNext__field4_;
            this.iterator_stopIterationProfile__field1_ = next_.iterator_stopIterationProfile__field1_;
            this.iterator_stopIterationProfile__field2_ = next_.iterator_stopIterationProfile__field2_;
            this.iterator_stopIterationProfile__field3_ = next_.iterator_stopIterationProfile__field3_;
            this.iterator_getValue__field1_ = next_.iterator_getValue__field1_;
        }

        /**
         * Exposes this class's private lookup so the updaters in the outer class can reach its
         * private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * Holds the children and state for doOther; a new instance is made each time the catch-all
     * case is selected.
     */
    @GeneratedBy(SendNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bits 0 to 8 go to the call helper, 9 to 25 to the profile and 26 to the value fetch; no
         * specialization flags live here.
         */
        @CompilationFinal @UnsafeAccessedField private int fallback_state_0_;
        @Child @UnsafeAccessedField private Node fallback_callMethodNode__field1_;
        @Child @UnsafeAccessedField private Node fallback_callMethodNode__field2_;
        @Child @UnsafeAccessedField private Node fallback_callMethodNode__field3_;
        @Child @UnsafeAccessedField private Node fallback_callMethodNode__field4_;
        @Child @UnsafeAccessedField private CallUnaryMethodNode fallback_callMethodNode__field5_;
        @Child @UnsafeAccessedField private CallBinaryMethodNode fallback_callMethodNode__field6_;
        @Child @UnsafeAccessedField private CallTernaryMethodNode fallback_callMethodNode__field7_;
        @Child @UnsafeAccessedField private CallQuaternaryMethodNode fallback_callMethodNode__field8_;
        @Child @UnsafeAccessedField private Node fallback_callMethodNode__field9_;
        @Child @UnsafeAccessedField private Node fallback_stopIterationProfile__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode fallback_stopIterationProfile__field2_;
        @Child @UnsafeAccessedField private IsSubtypeNode fallback_stopIterationProfile__field3_;
        @Child @UnsafeAccessedField private BaseExceptionAttrNode fallback_getValue__field1_;

        FallbackData() {
        }

        /**
         * Same role as IteratorData.lookup_, here for the fallback updaters.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

}
