/*
 * Reads an attribute for an object whose type slots are passed in, choosing between two paths kept
 * in an inlined node. When the type's tp_getattro slot passes
 * MergedObjectTypeModuleGetFixedAttributeNode.isObjectTypeModuleGetAttribute, one cache entry
 * (ItData) tied to that slot holds MRO lookup and object-read nodes plus profiles, and doIt runs
 * with them. Otherwise, or once a second slot shows up, doGeneric takes over through a getattr
 * slot caller and an AttributeError context node. Two state bits in the host record which path is
 * active, and two host reference fields hold the per-path data nodes. Any call that finds no
 * usable path drops to the interpreter to pick and install one; once generic is chosen, the cached
 * path is dropped for good.
 */
package com.oracle.graal.python.nodes.attributes;

import com.oracle.graal.python.builtins.objects.exception.AttributeErrorBuiltins;
import com.oracle.graal.python.builtins.objects.exception.AttributeErrorBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.exception.BaseExceptionAttrNode;
import com.oracle.graal.python.builtins.objects.module.ModuleBuiltins;
import com.oracle.graal.python.builtins.objects.module.ModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlot;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGet;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGetFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttrFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Has only static members: the inline descriptors that map each helper onto fields of ItData or
 * GenericData, and the factory that builds the inlined node.
 */
@GeneratedBy(MergedObjectTypeModuleGetFixedAttributeNode.class)
public final class MergedObjectTypeModuleGetFixedAttributeNodeGen {

    /**
     * Bit layout of ItData.it_state_0_: bits 0-19 belong to the descriptor-slot lookup node, and
     * bits 20, 22 and 24 start the three two-bit condition profiles. Bits 26 to 30 are single bits
     * for the raise node, the descriptor-get call, the non-descriptor branch profile, the
     * value-get call and the exception handler. Changing any width means moving every later offset
     * so that no two ranges overlap.
     */
    private static final InlineSupport.StateField IT_MERGED_OBJECT_TYPE_MODULE_GET_FIXED_ATTRIBUTE_NODE_IT_STATE_0_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_0_");
    /**
     * Finds the slots of the descriptor's type; its three reference fields are ItData fields
     * looked up by name, so those fields must exist with exactly these types.
     */
    private static final TpSlots.GetObjectSlotsNode INLINED_IT_GET_DESCR_SLOTS_NODE_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineTarget.create(TpSlots.GetObjectSlotsNode.class, IT_MERGED_OBJECT_TYPE_MODULE_GET_FIXED_ATTRIBUTE_NODE_IT_STATE_0_UPDATER.subUpdater(0, 20), ReferenceField.create(ItData.lookup_(), "it_getDescrSlotsNode__field1_", Node.class), ReferenceField.create(ItData.lookup_(), "it_getDescrSlotsNode__field2_", GetRegisteredClassNode.class), ReferenceField.create(ItData.lookup_(), "it_getDescrSlotsNode__field3_", Object.class)));
    private static final InlinedConditionProfile INLINED_IT_HAS_DESC_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, IT_MERGED_OBJECT_TYPE_MODULE_GET_FIXED_ATTRIBUTE_NODE_IT_STATE_0_UPDATER.subUpdater(20, 2)));
    private static final InlinedConditionProfile INLINED_IT_HAS_DESCR_GET_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, IT_MERGED_OBJECT_TYPE_MODULE_GET_FIXED_ATTRIBUTE_NODE_IT_STATE_0_UPDATER.subUpdater(22, 2)));
    private static final InlinedConditionProfile INLINED_IT_HAS_VALUE_PROFILE_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, IT_MERGED_OBJECT_TYPE_MODULE_GET_FIXED_ATTRIBUTE_NODE_IT_STATE_0_UPDATER.subUpdater(24, 2)));
    private static final PRaiseNode INLINED_IT_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, IT_MERGED_OBJECT_TYPE_MODULE_GET_FIXED_ATTRIBUTE_NODE_IT_STATE_0_UPDATER.subUpdater(26, 1)));
    /**
     * Keeps its target node in the single ItData reference field named here, next to one state
     * bit.
     */
    private static final TpSlotDescrGet.CallSlotDescrGet.Lazy INLINED_IT_CALL_SLOT_DESCR_GET_ = TpSlotDescrGetFactory.CallSlotDescrGetNodeGen.LazyNodeGen.inline(InlineTarget.create(TpSlotDescrGet.CallSlotDescrGet.Lazy.class, IT_MERGED_OBJECT_TYPE_MODULE_GET_FIXED_ATTRIBUTE_NODE_IT_STATE_0_UPDATER.subUpdater(27, 1), ReferenceField.create(ItData.lookup_(), "it_callSlotDescrGet__field1_", TpSlotDescrGet.CallSlotDescrGet.class)));
    /**
     * Second state word of ItData, used only by the value-slot lookup node at bits 0-19, because
     * that node needs 20 bits and the first word has only bit 31 left.
     */
    private static final InlineSupport.StateField IT_MERGED_OBJECT_TYPE_MODULE_GET_FIXED_ATTRIBUTE_NODE_IT_STATE_1_UPDATER = InlineSupport.StateField.create(ItData.lookup_(), "it_state_1_");
    private static final TpSlots.GetObjectSlotsNode INLINED_IT_GET_VALUE_SLOTS_NODE_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineTarget.create(TpSlots.GetObjectSlotsNode.class, IT_MERGED_OBJECT_TYPE_MODULE_GET_FIXED_ATTRIBUTE_NODE_IT_STATE_1_UPDATER.subUpdater(0, 20), ReferenceField.create(ItData.lookup_(), "it_getValueSlotsNode__field1_", Node.class), ReferenceField.create(ItData.lookup_(), "it_getValueSlotsNode__field2_", GetRegisteredClassNode.class), ReferenceField.create(ItData.lookup_(), "it_getValueSlotsNode__field3_", Object.class)));
    /**
     * Although declared after the second-word descriptor, this profile and the next two helpers
     * take bits 28, 29 and 30 of the first word.
     */
    private static final InlinedBranchProfile INLINED_IT_HAS_NON_DESCRIPTOR_VALUE_PROFILE_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, IT_MERGED_OBJECT_TYPE_MODULE_GET_FIXED_ATTRIBUTE_NODE_IT_STATE_0_UPDATER.subUpdater(28, 1)));
    private static final TpSlotDescrGet.CallSlotDescrGet.Lazy INLINED_IT_CALL_SLOT_VALUE_GET_ = TpSlotDescrGetFactory.CallSlotDescrGetNodeGen.LazyNodeGen.inline(InlineTarget.create(TpSlotDescrGet.CallSlotDescrGet.Lazy.class, IT_MERGED_OBJECT_TYPE_MODULE_GET_FIXED_ATTRIBUTE_NODE_IT_STATE_0_UPDATER.subUpdater(29, 1), ReferenceField.create(ItData.lookup_(), "it_callSlotValueGet__field1_", TpSlotDescrGet.CallSlotDescrGet.class)));
    private static final ModuleBuiltins.LazyHandleGetattrExceptionNode INLINED_IT_HANDLE_EXCEPTION_ = ModuleBuiltinsFactory.LazyHandleGetattrExceptionNodeGen.inline(InlineTarget.create(ModuleBuiltins.LazyHandleGetattrExceptionNode.class, IT_MERGED_OBJECT_TYPE_MODULE_GET_FIXED_ATTRIBUTE_NODE_IT_STATE_0_UPDATER.subUpdater(30, 1), ReferenceField.create(ItData.lookup_(), "it_handleException__field1_", ModuleBuiltins.HandleGetattrExceptionNode.class)));
    /**
     * generic_state_0_ bits 0-12 go to the getattr slot caller, whose seven reference fields are
     * GenericData's callGetAttrNode fields in this order.
     */
    private static final InlineSupport.StateField GENERIC_MERGED_OBJECT_TYPE_MODULE_GET_FIXED_ATTRIBUTE_NODE_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(GenericData.lookup_(), "generic_state_0_");
    private static final TpSlotGetAttr.CallSlotGetAttrNode INLINED_GENERIC_CALL_GET_ATTR_NODE_ = TpSlotGetAttrFactory.CallSlotGetAttrNodeGen.inline(InlineTarget.create(TpSlotGetAttr.CallSlotGetAttrNode.class, GENERIC_MERGED_OBJECT_TYPE_MODULE_GET_FIXED_ATTRIBUTE_NODE_GENERIC_STATE_0_UPDATER.subUpdater(0, 13), ReferenceField.create(GenericData.lookup_(), "generic_callGetAttrNode__field1_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_callGetAttrNode__field2_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_callGetAttrNode__field3_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_callGetAttrNode__field4_", CallNode.class), ReferenceField.create(GenericData.lookup_(), "generic_callGetAttrNode__field5_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_callGetAttrNode__field6_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_callGetAttrNode__field7_", Node.class)));
    /**
     * generic_state_1_ bits 0-19 go to the node that fills in an AttributeError's context, backed
     * by the four setContext fields.
     */
    private static final InlineSupport.StateField GENERIC_MERGED_OBJECT_TYPE_MODULE_GET_FIXED_ATTRIBUTE_NODE_GENERIC_STATE_1_UPDATER = InlineSupport.StateField.create(GenericData.lookup_(), "generic_state_1_");
    private static final AttributeErrorBuiltins.SetAttributeErrorContext INLINED_GENERIC_SET_CONTEXT_ = AttributeErrorBuiltinsFactory.SetAttributeErrorContextNodeGen.inline(InlineTarget.create(AttributeErrorBuiltins.SetAttributeErrorContext.class, GENERIC_MERGED_OBJECT_TYPE_MODULE_GET_FIXED_ATTRIBUTE_NODE_GENERIC_STATE_1_UPDATER.subUpdater(0, 20), ReferenceField.create(GenericData.lookup_(), "generic_setContext__field1_", Node.class), ReferenceField.create(GenericData.lookup_(), "generic_setContext__field2_", GetRegisteredClassNode.class), ReferenceField.create(GenericData.lookup_(), "generic_setContext__field3_", IsSubtypeNode.class), ReferenceField.create(GenericData.lookup_(), "generic_setContext__field4_", BaseExceptionAttrNode.class)));

    /**
     * The host must supply 2 state bits (bit 0 for the cached path, bit 1 for the generic path)
     * and two Node reference fields, the first holding the ItData and the second the GenericData.
     */
    @NeverDefault
    public static MergedObjectTypeModuleGetFixedAttributeNode inline(@RequiredFields({@RequiredField(bits = 2, value = StateField.class), @RequiredField(type = Node.class, value = ReferenceField.class), @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Holds no cached data itself; everything lives in the host's fields, reached through the
     * inlining target passed to each call. It may not be replaced or adopted into a tree.
     */
    @GeneratedBy(MergedObjectTypeModuleGetFixedAttributeNode.class)
    @DenyReplace
    private static final class Inlined extends MergedObjectTypeModuleGetFixedAttributeNode implements UnadoptableNode {

        /**
         * Bit 0 set means the cached path is active, bit 1 set means generic is active, and both
         * clear means nothing has been installed yet.
         */
        private final StateField state_0_;
        /**
         * Null until the cached path is installed, and set back to null when generic takes over.
         */
        private final ReferenceField<ItData> it_cache;
        private final ReferenceField<GenericData> generic_cache;

        private Inlined(InlineTarget target) {
            // The host's declared target type must accept this node's class.
            assert target.getTargetClass().isAssignableFrom(MergedObjectTypeModuleGetFixedAttributeNode.class);
            this.state_0_ = target.getState(0, 2);
            this.it_cache = target.getReference(1, ItData.class);
            this.generic_cache = target.getReference(2, GenericData.class);
        }

        /**
         * Fast path. The cached path is guarded only by identity between the current tp_getattro
         * slot and the cached one. Example: with state 0b01, a type whose tp_getattro differs from
         * cachedSlot_ skips both branches and goes to specialization, which then picks generic
         * because the single entry is already taken.
         */
        @Override
        public Object execute(VirtualFrame frameValue, Node inliningTarget, Object object, TruffleString key, Object delegateValue, TpSlots slots) {
            int state_0 = state_0_.get(inliningTarget);
            if (state_0 != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-active doIt */) {
                    ItData s0_ = this.it_cache.get(inliningTarget);
                    if (s0_ != null) {
                        if ((slots.tp_getattro()) == s0_.cachedSlot_) {
                            // The object/type/module check depends only on the cached slot, so it
                            // was already evaluated when the entry was made; this assertion only
                            // confirms that it still gives the same answer.
                            assert DSLSupport.assertIdempotence(MergedObjectTypeModuleGetFixedAttributeNode.isObjectTypeModuleGetAttribute(s0_.cachedSlot_));
                            return MergedObjectTypeModuleGetFixedAttributeNode.doIt(frameValue, s0_, object, key, delegateValue, slots, s0_.cachedSlot_, INLINED_IT_GET_DESCR_SLOTS_NODE_, s0_.lookup_, INLINED_IT_HAS_DESC_PROFILE_, INLINED_IT_HAS_DESCR_GET_PROFILE_, INLINED_IT_HAS_VALUE_PROFILE_, INLINED_IT_RAISE_NODE_, INLINED_IT_CALL_SLOT_DESCR_GET_, s0_.readAttributeOfObjectNode_, s0_.readAttributeOfClassNode_, INLINED_IT_GET_VALUE_SLOTS_NODE_, INLINED_IT_HAS_NON_DESCRIPTOR_VALUE_PROFILE_, INLINED_IT_CALL_SLOT_VALUE_GET_, INLINED_IT_HANDLE_EXCEPTION_);
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doGeneric */) {
                    GenericData s1_ = this.generic_cache.get(inliningTarget);
                    // A null data node sends the call on to specialization instead of failing.
                    if (s1_ != null) {
                        return MergedObjectTypeModuleGetFixedAttributeNode.doGeneric(frameValue, s1_, object, key, delegateValue, slots, INLINED_GENERIC_CALL_GET_ATTR_NODE_, INLINED_GENERIC_SET_CONTEXT_);
                    }
                }
            }
            // Invalidates compiled code built on the current state, since specialization is about
            // to change that state.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, object, key, delegateValue, slots);
        }

        /**
         * Chooses and installs a path for the current arguments, then runs it. The cached path
         * allows at most one entry: count0_ becomes 1 when an existing entry's slot does not
         * match, which blocks building a second entry and leads to generic.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object object, TruffleString key, Object delegateValue, TpSlots slots) {
            int state_0 = state_0_.get(inliningTarget);
            if ((state_0 & 0b10) == 0 /* is-not doGeneric */) {
                // Repeats only when another thread replaced it_cache between the volatile read and
                // the compare-and-set below.
                while (true) {
                    int count0_ = 0;
                    // A volatile read, paired with the compareAndSet below, so that an entry
                    // published by another thread is seen fully built.
                    ItData s0_ = this.it_cache.getVolatile(inliningTarget);
                    ItData s0_original_ = s0_;
                    if (s0_ != null) {
                        if ((slots.tp_getattro()) == s0_.cachedSlot_) {
                            assert DSLSupport.assertIdempotence(MergedObjectTypeModuleGetFixedAttributeNode.isObjectTypeModuleGetAttribute(s0_.cachedSlot_));
                        } else {
                            count0_++;
                            s0_ = null;
                        }
                    }
                    if (s0_ == null) {
                        if (count0_ < 1) {
                            // The slot is read once here and read again in the guard. A slot that
                            // fails isObjectTypeModuleGetAttribute creates no entry and leaves s0_
                            // null, which leads to generic.
                            TpSlot cachedSlot__ = (slots.tp_getattro());
                            if (((slots.tp_getattro()) == cachedSlot__) && (MergedObjectTypeModuleGetFixedAttributeNode.isObjectTypeModuleGetAttribute(cachedSlot__))) {
                                s0_ = (inliningTarget.insert(new ItData()));
                                s0_.cachedSlot_ = cachedSlot__;
                                // Built for the key of this call and kept for all later calls,
                                // whose guard compares only the slot.
                                LookupAttributeInMRONode lookup__ = (s0_.insert((LookupAttributeInMRONode.create(key))));
                                // Each cache initializer must return a non-null node; a null
                                // throws here instead of leaving a half-built entry in place.
                                Objects.requireNonNull(lookup__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.lookup_ = lookup__;
                                ReadAttributeFromObjectNode readAttributeOfObjectNode__ = (s0_.insert((ReadAttributeFromObjectNode.create())));
                                Objects.requireNonNull(readAttributeOfObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.readAttributeOfObjectNode_ = readAttributeOfObjectNode__;
                                // A second, separate MRO lookup on the same key, passed to doIt as
                                // readAttributeOfClassNode.
                                LookupAttributeInMRONode readAttributeOfClassNode__ = (s0_.insert((LookupAttributeInMRONode.create(key))));
                                Objects.requireNonNull(readAttributeOfClassNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s0_.readAttributeOfClassNode_ = readAttributeOfClassNode__;
                                // Publishes the fully built entry only if it_cache still holds the
                                // value read above. Otherwise the new node is dropped and the loop
                                // starts over with the other thread's entry.
                                if (!(it_cache.compareAndSet(inliningTarget, s0_original_, s0_))) {
                                    continue;
                                }
                                state_0 = state_0 | 0b1 /* add-active doIt */;
                                state_0_.set(inliningTarget, state_0);
                            }
                        }
                    }
                    if (s0_ != null) {
                        // Sets bit 0 when an existing entry matched while the bit was clear, and
                        // skips the write when nothing changes.
                        int state_0_previous_ = state_0;
                        state_0 = state_0 | 0b1 /* add-active doIt */;
                        if (state_0_previous_ != state_0) {
                            state_0_.set(inliningTarget, state_0);
                        }
                        return MergedObjectTypeModuleGetFixedAttributeNode.doIt(frameValue, s0_, object, key, delegateValue, slots, s0_.cachedSlot_, INLINED_IT_GET_DESCR_SLOTS_NODE_, s0_.lookup_, INLINED_IT_HAS_DESC_PROFILE_, INLINED_IT_HAS_DESCR_GET_PROFILE_, INLINED_IT_HAS_VALUE_PROFILE_, INLINED_IT_RAISE_NODE_, INLINED_IT_CALL_SLOT_DESCR_GET_, s0_.readAttributeOfObjectNode_, s0_.readAttributeOfClassNode_, INLINED_IT_GET_VALUE_SLOTS_NODE_, INLINED_IT_HAS_NON_DESCRIPTOR_VALUE_PROFILE_, INLINED_IT_CALL_SLOT_VALUE_GET_, INLINED_IT_HANDLE_EXCEPTION_);
                    }
                    // Reached with no usable entry: either the slot is not the object/type/module
                    // getattr slot, or a different slot already owns the single entry.
                    break;
                }
            }
            {
                GenericData s1_ = (inliningTarget.insert(new GenericData()));
                // Makes the new node's field writes visible before its reference is published to
                // other threads.
                VarHandle.storeStoreFence();
                this.generic_cache.set(inliningTarget, s1_);
                // Clearing the entry and bit 0 means the cached path is never tried again on this
                // host. Example: state 0b01 becomes 0b10.
                it_cache.set(inliningTarget, null);
                state_0 = state_0 & 0xfffffffe /* remove-active doIt */;
                state_0 = state_0 | 0b10 /* add-active doGeneric */;
                state_0_.set(inliningTarget, state_0);
                return MergedObjectTypeModuleGetFixedAttributeNode.doGeneric(frameValue, s1_, object, key, delegateValue, slots, INLINED_GENERIC_CALL_GET_ATTR_NODE_, INLINED_GENERIC_SET_CONTEXT_);
            }
        }

    }

    /**
     * Per-host data for the cached path: the slot it was made for, the three read nodes, and the
     * backing state and fields of the inlined helpers, all reached by name through the descriptors
     * at the top.
     */
    @GeneratedBy(MergedObjectTypeModuleGetFixedAttributeNode.class)
    @DenyReplace
    private static final class ItData extends Node implements SpecializationDataNode {

        /**
         * Two packed state words, laid out by the descriptors at the top of the outer class.
         */
        @CompilationFinal @UnsafeAccessedField private int it_state_0_;
        @CompilationFinal @UnsafeAccessedField private int it_state_1_;
        /**
         * The tp_getattro slot this entry was made for; every fast-path call compares it by
         * identity.
         */
        @CompilationFinal TpSlot cachedSlot_;

        @Child @UnsafeAccessedField private Node it_getDescrSlotsNode__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode it_getDescrSlotsNode__field2_;
        @CompilationFinal @UnsafeAccessedField private Object it_getDescrSlotsNode__field3_;

        /**
         * MRO lookup for the key given when the entry was made, passed to doIt alongside the
         * descriptor-slot helpers.
         */
        @Child LookupAttributeInMRONode lookup_;
        @Child @UnsafeAccessedField private TpSlotDescrGet.CallSlotDescrGet it_callSlotDescrGet__field1_;
        @Child ReadAttributeFromObjectNode readAttributeOfObjectNode_;
        @Child LookupAttributeInMRONode readAttributeOfClassNode_;

        @Child @UnsafeAccessedField private Node it_getValueSlotsNode__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode it_getValueSlotsNode__field2_;
        @CompilationFinal @UnsafeAccessedField private Object it_getValueSlotsNode__field3_;
        @Child @UnsafeAccessedField private TpSlotDescrGet.CallSlotDescrGet it_callSlotValueGet__field1_;
        @Child @UnsafeAccessedField private ModuleBuiltins.HandleGetattrExceptionNode it_handleException__field1_;

        ItData() {
        }

        /**
         * Gives InlineSupport access to the private fields named in the descriptors, so each name
         * there must match a field here exactly.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Per-host data for the generic path, holding only the backing state and fields of the getattr
     * slot caller and the AttributeError context node.
     */
    @GeneratedBy(MergedObjectTypeModuleGetFixedAttributeNode.class)
    @DenyReplace
    private static final class GenericData extends Node implements SpecializationDataNode {

        /**
         * Holds the slot caller's 13 bits; generic_state_1_ holds the context node's 20 bits.
         */
        @CompilationFinal @UnsafeAccessedField private int generic_state_0_;
        @CompilationFinal @UnsafeAccessedField private int generic_state_1_;

        @Child @UnsafeAccessedField private Node generic_callGetAttrNode__field1_;
        @Child @UnsafeAccessedField private Node generic_callGetAttrNode__field2_;
        @Child @UnsafeAccessedField private Node generic_callGetAttrNode__field3_;
        @Child @UnsafeAccessedField private CallNode generic_callGetAttrNode__field4_;
        @Child @UnsafeAccessedField private Node generic_callGetAttrNode__field5_;
        @Child @UnsafeAccessedField private Node generic_callGetAttrNode__field6_;
        @Child @UnsafeAccessedField private Node generic_callGetAttrNode__field7_;

        @Child @UnsafeAccessedField private Node generic_setContext__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode generic_setContext__field2_;
        @Child @UnsafeAccessedField private IsSubtypeNode generic_setContext__field3_;
        @Child @UnsafeAccessedField private BaseExceptionAttrNode generic_setContext__field4_;

        GenericData() {
        }

        /**
         * Lets the descriptors reach this class's private fields by name; renaming a field here
         * requires the same change there.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }
}
