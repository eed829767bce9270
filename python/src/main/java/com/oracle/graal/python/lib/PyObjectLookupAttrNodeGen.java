/*
 * Resolves an attribute name on a Python object by passing the object, the name and helper nodes
 * to PyObjectLookupAttr.doIt. It does this in three forms: an adoptable node from create(), a
 * shared uncached singleton, and an inlined variant whose state lives in fields of a host node.
 * Inner chooses among five cached strategies using bits in its state. Three of them match the name
 * by identity, builtinTypeType instead rejects names flagged by isTypeSlot, and getDynamicAttr is
 * a catch-all that evicts all the others once used. Inner's execute tests the active strategies in
 * a fixed order; on a miss it leaves compiled code and calls executeAndSpecialize. That method
 * builds new entries, publishes them with compare-and-set, and retries when another thread changed
 * a cache slot first.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.type.TpSlots.GetCachedTpSlotsNode;
import com.oracle.graal.python.builtins.objects.type.TpSlots.GetObjectSlotsNode;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGet.CallSlotDescrGet;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr.CallSlotGetAttrNode;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.attributes.LookupAttributeInMRONode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Cached form that owns the real child fields. The two static inlined helpers below hold no state
 * and read and write these fields on whichever node is passed to them as inliningTarget, which
 * here is always this instance.
 */
@GeneratedBy(PyObjectLookupAttr.class)
public final class PyObjectLookupAttrNodeGen extends PyObjectLookupAttr {

    /**
     * One packed int field, state_0_, is shared by both inlined helpers. Inner gets offset 0 with
     * length 5 (bits 0 to 4) and GetClassNode gets offset 5 with length 12 (bits 5 to 16). That is
     * 17 bits in all, matching the bits = 17 requirement declared on inline(). Overlapping ranges
     * would let one helper overwrite the other's specialization bits.
     */
    private static final InlineSupport.StateField STATE_0_PyObjectLookupAttr_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Inner's handle names its five state bits and eight reference fields (inner__field1_ to
     * inner__field8_) as strings resolved through MethodHandles.lookup(). The strings must match
     * the declared field names and the order Inner.inline expects: index 1 to 8 in the annotation
     * list.
     */
    private static final PyObjectLookupAttr.Inner INLINED_INNER_ = InnerNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.Inner.class, STATE_0_PyObjectLookupAttr_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "inner__field1_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "inner__field2_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "inner__field3_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "inner__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "inner__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "inner__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "inner__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "inner__field8_", Node.class)));
    /**
     * GetClassNode's handle takes state bits 5 to 16 and the two getClassNode__ reference fields,
     * in the order GetClassNode's inline method expects them.
     */
    private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_PyObjectLookupAttr_UPDATER.subUpdater(5, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
    /**
     * Single uncached instance returned by getUncached(); it holds no fields, so sharing it across
     * callers keeps no per-call state.
     */
    private static final Uncached UNCACHED = new Uncached();

    @CompilationFinal @UnsafeAccessedField private int state_0_;
    /**
     * The first three Inner references hold helper nodes shared by several of Inner's strategies.
     * Each one is filled the first time any strategy needs it and is then reused rather than
     * replaced.
     */
    @Child @UnsafeAccessedField private ReadAttributeFromObjectNode inner__field1_;
    @Child @UnsafeAccessedField private TruffleString.CodePointLengthNode inner__field2_;
    @Child @UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node inner__field3_;
    /**
     * Typed as Node, but Inner's inlined form reads references 4 to 8 back as BuiltinObjectData,
     * BuiltinModuleData, BuiltinTypeTypeData, BuiltinTypeData and GetDynamicAttrData, in that
     * order. Each holds one strategy's cache.
     */
    @Child @UnsafeAccessedField private Node inner__field4_;
    @Child @UnsafeAccessedField private Node inner__field5_;
    @Child @UnsafeAccessedField private Node inner__field6_;
    @Child @UnsafeAccessedField private Node inner__field7_;
    @Child @UnsafeAccessedField private Node inner__field8_;
    /**
     * Storage for the inlined GetClassNode's two references; only GetClassNode's inlined code
     * reads or writes them.
     */
    @Child @UnsafeAccessedField private Node getClassNode__field1_;
    @Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;

    /**
     * Private so that instances come only from create().
     */
    private PyObjectLookupAttrNodeGen() {
    }

    /**
     * Passes this node, not the incoming inliningTarget, as the target. That makes the static
     * inlined helpers operate on this instance's own fields; the inliningTarget argument is unused
     * in this form.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(Frame frame, Node inliningTarget, Object object, TruffleString key) {
        // The cast narrows the type for doIt; a null frame passes a Java cast unchanged.
        return PyObjectLookupAttr.doIt((VirtualFrame) frame, this, object, key, INLINED_INNER_, INLINED_GET_CLASS_NODE_);
    }

    /**
     * Each call returns a fresh, unadopted node with all state bits zero, so its first execute
     * always goes through Inner's slow path.
     */
    @NeverDefault
    public static PyObjectLookupAttr create() {
        return new PyObjectLookupAttrNodeGen();
    }

    /**
     * Returns the same shared instance on every call; it needs no adoption and resolves every
     * helper per call.
     */
    @NeverDefault
    public static PyObjectLookupAttr getUncached() {
        return UNCACHED;
    }

    /**
     * The target must provide a 17-bit state field followed by ten reference fields, in exactly
     * the order of these annotations. Inlined's constructor fetches them by index 0 to 10.
     */
    @NeverDefault
    public static PyObjectLookupAttr inline(@RequiredField(bits = 17, value = StateField.class) @RequiredField(type = ReadAttributeFromObjectNode.class, value = ReferenceField.class) @RequiredField(type = TruffleString.CodePointLengthNode.class, value = ReferenceField.class) @RequiredField(type = TruffleString.CodePointAtIndexUTF32Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = GetRegisteredClassNode.class, value = ReferenceField.class) InlineTarget target) {
        return new Inlined(target);
    }

    @GeneratedBy(PyObjectLookupAttr.class)
    @DenyReplace
    private static final class Inlined extends PyObjectLookupAttr implements UnadoptableNode {

        private final StateField state_0_;
        private final ReferenceField<ReadAttributeFromObjectNode> inner__field1_;
        private final ReferenceField<TruffleString.CodePointLengthNode> inner__field2_;
        private final ReferenceField<TruffleString.CodePointAtIndexUTF32Node> inner__field3_;
        private final ReferenceField<Node> inner__field4_;
        private final ReferenceField<Node> inner__field5_;
        private final ReferenceField<Node> inner__field6_;
        private final ReferenceField<Node> inner__field7_;
        private final ReferenceField<Node> inner__field8_;
        private final ReferenceField<Node> getClassNode__field1_;
        private final ReferenceField<GetRegisteredClassNode> getClassNode__field2_;

        /**
         * Sub-helpers built once in the constructor over slices of the host's state and reference
         * fields, mirroring the static INLINED_ constants of the cached form.
         */
        private final PyObjectLookupAttr.Inner inner_;
        private final GetClassNode getClassNode_;

        private Inlined(InlineTarget target) {
            // Fails in assertion-enabled runs if the target was prepared for a type that
            // PyObjectLookupAttr is not assignable to.
            assert target.getTargetClass().isAssignableFrom(PyObjectLookupAttr.class);
            // Index 0 is the 17-bit state; indices 1 to 10 are the references, matching the
            // annotation order on inline(). For example, index 9 is the first GetClassNode field.
            state_0_ = target.getState(0, 17);
            inner__field1_ = target.getReference(1, ReadAttributeFromObjectNode.class);
            inner__field2_ = target.getReference(2, TruffleString.CodePointLengthNode.class);
            inner__field3_ = target.getReference(3, TruffleString.CodePointAtIndexUTF32Node.class);
            inner__field4_ = target.getReference(4, Node.class);
            inner__field5_ = target.getReference(5, Node.class);
            inner__field6_ = target.getReference(6, Node.class);
            inner__field7_ = target.getReference(7, Node.class);
            inner__field8_ = target.getReference(8, Node.class);
            getClassNode__field1_ = target.getReference(9, Node.class);
            getClassNode__field2_ = target.getReference(10, GetRegisteredClassNode.class);
            // Uses the same 0..4 and 5..16 bit split as the cached form, so Inner and GetClassNode
            // see the same layout whichever form hosts them.
            inner_ = InnerNodeGen.inline(InlineTarget.create(PyObjectLookupAttr.Inner.class, state_0_.subUpdater(0, 5), inner__field1_, inner__field2_, inner__field3_, inner__field4_, inner__field5_, inner__field6_, inner__field7_, inner__field8_));
            getClassNode_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, state_0_.subUpdater(5, 12), getClassNode__field1_, getClassNode__field2_));
        }

        @Override
        public Object execute(Frame frame, Node inliningTarget, Object object, TruffleString key) {
            // In assertion-enabled runs, checks that inliningTarget really carries every described
            // field. state_0_ appears twice because both sub-helpers take their bits from it.
            assert InlineSupport.validate(inliningTarget, state_0_, inner__field1_, inner__field2_, inner__field3_, inner__field4_, inner__field5_, inner__field6_, inner__field7_, inner__field8_, state_0_, getClassNode__field1_, getClassNode__field2_);
            return PyObjectLookupAttr.doIt((VirtualFrame) frame, inliningTarget, object, key, inner_, getClassNode_);
        }

    }

    /**
     * Uncached form used when no specializing node is available. Every call goes through uncached
     * helpers, so nothing is cached between calls.
     */
    @GeneratedBy(PyObjectLookupAttr.class)
    @DenyReplace
    private static final class Uncached extends PyObjectLookupAttr implements UnadoptableNode {

        @Override
        public Object execute(Frame frame, Node inliningTarget, Object object, TruffleString key) {
            // Deoptimizes if reached from compiled code, so this path runs only in the
            // interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Inner's uncached form always takes getDynamicAttr. This path therefore never uses
            // the name-keyed caches.
            return PyObjectLookupAttr.doIt((VirtualFrame) frame, inliningTarget, object, key, InnerNodeGen.getUncached(), GetClassNode.getUncached());
        }

    }
    /**
     * Specializing implementation of Inner.execute. Its five state bits mean: 1 builtinObject, 2
     * getDynamicAttr, 4 builtinModule, 8 builtinTypeType, 16 builtinType. Each strategy's helper
     * nodes are inlined into that strategy's own data node, whose private int fields hold their
     * state. The static handles here therefore need only field names on the data classes plus the
     * lookup each class exposes through lookup_().
     */
    @GeneratedBy(PyObjectLookupAttr.Inner.class)
    static final class InnerNodeGen {

        /**
         * BuiltinObjectData keeps the inlined GetCachedTpSlotsNode state in bits 0 to 7 of
         * builtinObject_state_0_ plus one Object field.
         */
        private static final StateField BUILTIN_OBJECT_INNER_BUILTIN_OBJECT_STATE_0_UPDATER = StateField.create(BuiltinObjectData.lookup_(), "builtinObject_state_0_");
        private static final GetCachedTpSlotsNode INLINED_BUILTIN_OBJECT_GET_SLOTS_NODE = com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineTarget.create(GetCachedTpSlotsNode.class, BUILTIN_OBJECT_INNER_BUILTIN_OBJECT_STATE_0_UPDATER.subUpdater(0, 8), ReferenceField.create(BuiltinObjectData.lookup_(), "builtinObject_getSlotsNode__field1_", Object.class)));
        /**
         * BuiltinModuleData packs three helpers into one int: the slots node at 0..7, the error
         * profile at 8..24 and the no-value condition profile at 25..26. That uses 27 of 32 bits.
         */
        private static final StateField BUILTIN_MODULE_INNER_BUILTIN_MODULE_STATE_0_UPDATER = StateField.create(BuiltinModuleData.lookup_(), "builtinModule_state_0_");
        private static final GetCachedTpSlotsNode INLINED_BUILTIN_MODULE_GET_SLOTS_NODE = com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineTarget.create(GetCachedTpSlotsNode.class, BUILTIN_MODULE_INNER_BUILTIN_MODULE_STATE_0_UPDATER.subUpdater(0, 8), ReferenceField.create(BuiltinModuleData.lookup_(), "builtinModule_getSlotsNode__field1_", Object.class)));
        private static final IsBuiltinObjectProfile INLINED_BUILTIN_MODULE_ERROR_PROFILE = com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class, BUILTIN_MODULE_INNER_BUILTIN_MODULE_STATE_0_UPDATER.subUpdater(8, 17), ReferenceField.create(BuiltinModuleData.lookup_(), "builtinModule_errorProfile__field1_", Node.class), ReferenceField.create(BuiltinModuleData.lookup_(), "builtinModule_errorProfile__field2_", GetRegisteredClassNode.class), ReferenceField.create(BuiltinModuleData.lookup_(), "builtinModule_errorProfile__field3_", IsSubtypeNode.class)));
        private static final InlinedConditionProfile INLINED_BUILTIN_MODULE_NO_VALUE_FOUND = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, BUILTIN_MODULE_INNER_BUILTIN_MODULE_STATE_0_UPDATER.subUpdater(25, 2)));
        /**
         * BuiltinTypeTypeData's first int is fully used: getTypeSlots 0..7, getSlots 8..27,
         * value-found profile 28..29, no-get-method profile 30..31. The descriptor-call and
         * error-profile helpers therefore use a second int, state_1.
         */
        private static final StateField BUILTIN_TYPE_TYPE_INNER_BUILTIN_TYPE_TYPE_STATE_0_UPDATER = StateField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_state_0_");
        private static final GetCachedTpSlotsNode INLINED_BUILTIN_TYPE_TYPE_GET_TYPE_SLOTS_NODE = com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineTarget.create(GetCachedTpSlotsNode.class, BUILTIN_TYPE_TYPE_INNER_BUILTIN_TYPE_TYPE_STATE_0_UPDATER.subUpdater(0, 8), ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_getTypeSlotsNode__field1_", Object.class)));
        private static final GetObjectSlotsNode INLINED_BUILTIN_TYPE_TYPE_GET_SLOTS_NODE = com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineTarget.create(GetObjectSlotsNode.class, BUILTIN_TYPE_TYPE_INNER_BUILTIN_TYPE_TYPE_STATE_0_UPDATER.subUpdater(8, 20), ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_getSlotsNode__field1_", Node.class), ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_getSlotsNode__field2_", GetRegisteredClassNode.class), ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_getSlotsNode__field3_", Object.class)));
        private static final InlinedConditionProfile INLINED_BUILTIN_TYPE_TYPE_VALUE_FOUND = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, BUILTIN_TYPE_TYPE_INNER_BUILTIN_TYPE_TYPE_STATE_0_UPDATER.subUpdater(28, 2)));
        private static final InlinedConditionProfile INLINED_BUILTIN_TYPE_TYPE_NO_GET_METHOD = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, BUILTIN_TYPE_TYPE_INNER_BUILTIN_TYPE_TYPE_STATE_0_UPDATER.subUpdater(30, 2)));
        /**
         * Second state int for BuiltinTypeTypeData: CallSlotDescrGet at offset 0, length 11, and
         * the 17-bit error profile at offset 11, ending at bit 27.
         */
        private static final StateField BUILTIN_TYPE_TYPE_INNER_BUILTIN_TYPE_TYPE_STATE_1_UPDATER = StateField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_state_1_");
        private static final CallSlotDescrGet INLINED_BUILTIN_TYPE_TYPE_CALL_GET_SLOT = com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGetFactory.CallSlotDescrGetNodeGen.inline(InlineTarget.create(CallSlotDescrGet.class, BUILTIN_TYPE_TYPE_INNER_BUILTIN_TYPE_TYPE_STATE_1_UPDATER.subUpdater(0, 11), ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_callGetSlot__field1_", Node.class), ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_callGetSlot__field2_", Node.class), ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_callGetSlot__field3_", CallNode.class), ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_callGetSlot__field4_", Node.class), ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_callGetSlot__field5_", Node.class)));
        private static final IsBuiltinObjectProfile INLINED_BUILTIN_TYPE_TYPE_ERROR_PROFILE = com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class, BUILTIN_TYPE_TYPE_INNER_BUILTIN_TYPE_TYPE_STATE_1_UPDATER.subUpdater(11, 17), ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_errorProfile__field1_", Node.class), ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_errorProfile__field2_", GetRegisteredClassNode.class), ReferenceField.create(BuiltinTypeTypeData.lookup_(), "builtinTypeType_errorProfile__field3_", IsSubtypeNode.class)));
        /**
         * BuiltinTypeData uses the same two-int layout as BuiltinTypeTypeData, with bits 0..31 of
         * state_0 and 0..27 of state_1.
         */
        private static final StateField BUILTIN_TYPE_INNER_BUILTIN_TYPE_STATE_0_UPDATER = StateField.create(BuiltinTypeData.lookup_(), "builtinType_state_0_");
        private static final GetCachedTpSlotsNode INLINED_BUILTIN_TYPE_GET_TYPE_SLOTS_NODE = com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineTarget.create(GetCachedTpSlotsNode.class, BUILTIN_TYPE_INNER_BUILTIN_TYPE_STATE_0_UPDATER.subUpdater(0, 8), ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_getTypeSlotsNode__field1_", Object.class)));
        private static final GetObjectSlotsNode INLINED_BUILTIN_TYPE_GET_SLOTS_NODE = com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineTarget.create(GetObjectSlotsNode.class, BUILTIN_TYPE_INNER_BUILTIN_TYPE_STATE_0_UPDATER.subUpdater(8, 20), ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_getSlotsNode__field1_", Node.class), ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_getSlotsNode__field2_", GetRegisteredClassNode.class), ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_getSlotsNode__field3_", Object.class)));
        private static final InlinedConditionProfile INLINED_BUILTIN_TYPE_VALUE_FOUND = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, BUILTIN_TYPE_INNER_BUILTIN_TYPE_STATE_0_UPDATER.subUpdater(28, 2)));
        private static final InlinedConditionProfile INLINED_BUILTIN_TYPE_NO_GET_METHOD = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, BUILTIN_TYPE_INNER_BUILTIN_TYPE_STATE_0_UPDATER.subUpdater(30, 2)));
        private static final StateField BUILTIN_TYPE_INNER_BUILTIN_TYPE_STATE_1_UPDATER = StateField.create(BuiltinTypeData.lookup_(), "builtinType_state_1_");
        private static final CallSlotDescrGet INLINED_BUILTIN_TYPE_CALL_GET_SLOT = com.oracle.graal.python.builtins.objects.type.slots.TpSlotDescrGetFactory.CallSlotDescrGetNodeGen.inline(InlineTarget.create(CallSlotDescrGet.class, BUILTIN_TYPE_INNER_BUILTIN_TYPE_STATE_1_UPDATER.subUpdater(0, 11), ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_callGetSlot__field1_", Node.class), ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_callGetSlot__field2_", Node.class), ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_callGetSlot__field3_", CallNode.class), ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_callGetSlot__field4_", Node.class), ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_callGetSlot__field5_", Node.class)));
        private static final IsBuiltinObjectProfile INLINED_BUILTIN_TYPE_ERROR_PROFILE = com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class, BUILTIN_TYPE_INNER_BUILTIN_TYPE_STATE_1_UPDATER.subUpdater(11, 17), ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_errorProfile__field1_", Node.class), ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_errorProfile__field2_", GetRegisteredClassNode.class), ReferenceField.create(BuiltinTypeData.lookup_(), "builtinType_errorProfile__field3_", IsSubtypeNode.class)));
        /**
         * GetDynamicAttrData puts the slots node at 0..7 and the getattribute call at 8..20 of its
         * first int. The 17-bit error profile goes alone into the second int at 0..16.
         */
        private static final StateField GET_DYNAMIC_ATTR_INNER_GET_DYNAMIC_ATTR_STATE_0_UPDATER = StateField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_state_0_");
        private static final GetCachedTpSlotsNode INLINED_GET_DYNAMIC_ATTR_GET_SLOTS_NODE = com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineTarget.create(GetCachedTpSlotsNode.class, GET_DYNAMIC_ATTR_INNER_GET_DYNAMIC_ATTR_STATE_0_UPDATER.subUpdater(0, 8), ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getSlotsNode__field1_", Object.class)));
        private static final CallSlotGetAttrNode INLINED_GET_DYNAMIC_ATTR_CALL_GETATTRIBUTE = com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttrFactory.CallSlotGetAttrNodeGen.inline(InlineTarget.create(CallSlotGetAttrNode.class, GET_DYNAMIC_ATTR_INNER_GET_DYNAMIC_ATTR_STATE_0_UPDATER.subUpdater(8, 13), ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field1_", Node.class), ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field2_", Node.class), ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field3_", Node.class), ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field4_", CallNode.class), ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field5_", Node.class), ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field6_", Node.class), ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetattribute__field7_", Node.class)));
        private static final StateField GET_DYNAMIC_ATTR_INNER_GET_DYNAMIC_ATTR_STATE_1_UPDATER = StateField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_state_1_");
        private static final IsBuiltinObjectProfile INLINED_GET_DYNAMIC_ATTR_ERROR_PROFILE = com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineTarget.create(IsBuiltinObjectProfile.class, GET_DYNAMIC_ATTR_INNER_GET_DYNAMIC_ATTR_STATE_1_UPDATER.subUpdater(0, 17), ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_errorProfile__field1_", Node.class), ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_errorProfile__field2_", GetRegisteredClassNode.class), ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_errorProfile__field3_", IsSubtypeNode.class)));
        /**
         * Shared instance of Inner's uncached form.
         */
        private static final Uncached UNCACHED = new Uncached();

        InnerNodeGen() {
        }

        @NeverDefault
        public static PyObjectLookupAttr.Inner getUncached() {
            return UNCACHED;
        }

        /**
         * Requires the 5-bit state field and eight references in annotation order. Inlined's
         * constructor retrieves them by index 0 to 8.
         */
        @NeverDefault
        public static PyObjectLookupAttr.Inner inline(@RequiredField(bits = 5, value = StateField.class) @RequiredField(type = ReadAttributeFromObjectNode.class, value = ReferenceField.class) @RequiredField(type = TruffleString.CodePointLengthNode.class, value = ReferenceField.class) @RequiredField(type = TruffleString.CodePointAtIndexUTF32Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(PyObjectLookupAttr.Inner.class)
        @DenyReplace
        private static final class Inlined extends PyObjectLookupAttr.Inner implements UnadoptableNode {

            /**
             * View of the host's 5-bit Inner state.
             */
            private final StateField state_0_;
            /**
             * The three shared helper slots. Several strategies read them, and the first strategy
             * that needs one fills it if still empty.
             */
            private final ReferenceField<ReadAttributeFromObjectNode> readNode;
            private final ReferenceField<TruffleString.CodePointLengthNode> codePointLengthNode;
            private final ReferenceField<TruffleString.CodePointAtIndexUTF32Node> codePointAtIndexNode;
            /**
             * The host's Node-typed reference slots are read here as typed data nodes.
             * builtinObject_cache heads a list chained through next_; each of the others holds at
             * most one node.
             */
            private final ReferenceField<BuiltinObjectData> builtinObject_cache;
            private final ReferenceField<BuiltinModuleData> builtinModule_cache;
            private final ReferenceField<BuiltinTypeTypeData> builtinTypeType_cache;
            private final ReferenceField<BuiltinTypeData> builtinType_cache;
            private final ReferenceField<GetDynamicAttrData> getDynamicAttr_cache;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(PyObjectLookupAttr.Inner.class);
                // Index 0 is the state; references 1 to 3 are the shared helpers and 4 to 8 are
                // the five strategy caches.
                state_0_ = target.getState(0, 5);
                readNode = target.getReference(1, ReadAttributeFromObjectNode.class);
                codePointLengthNode = target.getReference(2, TruffleString.CodePointLengthNode.class);
                codePointAtIndexNode = target.getReference(3, TruffleString.CodePointAtIndexUTF32Node.class);
                builtinObject_cache = target.getReference(4, BuiltinObjectData.class);
                builtinModule_cache = target.getReference(5, BuiltinModuleData.class);
                builtinTypeType_cache = target.getReference(6, BuiltinTypeTypeData.class);
                builtinType_cache = target.getReference(7, BuiltinTypeData.class);
                getDynamicAttr_cache = target.getReference(8, GetDynamicAttrData.class);
            }

            @Override
            @ExplodeLoop
            Object execute(Frame frameValue, Node inliningTarget, Object primary, TruffleString name, Object typePrimary) {
                // Read once, so every check below uses a single snapshot. Zero means nothing is
                // specialized yet, and control goes straight to the slow path.
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0) {
                    {
                        // builtinObject: the first list entry whose guards all hold is used. A
                        // miss on any guard moves to the next entry, and an exhausted list moves
                        // on to the next strategy.
                        if ((state_0 & 1) != 0) {
                            BuiltinObjectData s0_ = builtinObject_cache.get(inliningTarget);
                            while (s0_ != null) {
                                {
                                    ReadAttributeFromObjectNode readAttr = readNode.get(inliningTarget);
                                    // A null shared readNode means no entry has been completed, so
                                    // none can be used. The name is compared by reference, so an
                                    // equal string with a different identity misses this cache.
                                    if (readAttr != null && isObjectGetAttribute(s0_, INLINED_BUILTIN_OBJECT_GET_SLOTS_NODE, typePrimary) && (name == s0_.cachedName_)) {
                                        // Repeats the MRO lookup for the cached name on every
                                        // call. The entry applies only while that lookup yields no
                                        // value; the result is passed on rather than looked up
                                        // again.
                                        Object descr = s0_.lookupName_.execute(typePrimary);
                                        if (PGuards.isNoValue(descr)) {
                                            return doBuiltinObject((VirtualFrame) frameValue, s0_, primary, name, typePrimary, s0_.cachedName_, INLINED_BUILTIN_OBJECT_GET_SLOTS_NODE, s0_.lookupName_, descr, readAttr);
                                        }
                                    }
                                }
                                s0_ = s0_.next_;
                            }
                        }
                    }
                    {
                        // builtinModule holds a single entry, checked with the same shape of
                        // guards as builtinObject.
                        if ((state_0 & 4) != 0) {
                            BuiltinModuleData s1_ = builtinModule_cache.get(inliningTarget);
                            if (s1_ != null) {
                                ReadAttributeFromObjectNode readAttr1_ = readNode.get(inliningTarget);
                                if (readAttr1_ != null && isModuleGetAttribute(s1_, INLINED_BUILTIN_MODULE_GET_SLOTS_NODE, typePrimary) && (name == s1_.cachedName_)) {
                                    Object descr1_ = s1_.lookupName_.execute(typePrimary);
                                    if (PGuards.isNoValue(descr1_)) {
                                        return doBuiltinModule((VirtualFrame) frameValue, s1_, primary, name, typePrimary, s1_.cachedName_, INLINED_BUILTIN_MODULE_GET_SLOTS_NODE, s1_.lookupName_, descr1_, readAttr1_, s1_.readGetattr_, INLINED_BUILTIN_MODULE_ERROR_PROFILE, INLINED_BUILTIN_MODULE_NO_VALUE_FOUND, s1_.callGetattr_);
                                    }
                                }
                            }
                        }
                    }
                    {
                        // builtinTypeType needs both shared code-point nodes because isTypeSlot
                        // takes them to test the name. It caches no name, so one entry serves
                        // every name that passes isTypeSlot and the two type guards.
                        if ((state_0 & 8) != 0) {
                            BuiltinTypeTypeData s2_ = builtinTypeType_cache.get(inliningTarget);
                            if (s2_ != null) {
                                TruffleString.CodePointLengthNode codePointLengthNode_ = codePointLengthNode.get(inliningTarget);
                                if (codePointLengthNode_ != null) {
                                    TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode_ = codePointAtIndexNode.get(inliningTarget);
                                    if (codePointAtIndexNode_ != null && isTypeGetAttribute(s2_, INLINED_BUILTIN_TYPE_TYPE_GET_TYPE_SLOTS_NODE, typePrimary) && isBuiltinTypeType(typePrimary) && !isTypeSlot(name, codePointLengthNode_, codePointAtIndexNode_)) {
                                        return doBuiltinTypeType((VirtualFrame) frameValue, s2_, primary, name, typePrimary, INLINED_BUILTIN_TYPE_TYPE_GET_TYPE_SLOTS_NODE, INLINED_BUILTIN_TYPE_TYPE_GET_SLOTS_NODE, s2_.readNode_, INLINED_BUILTIN_TYPE_TYPE_VALUE_FOUND, INLINED_BUILTIN_TYPE_TYPE_NO_GET_METHOD, INLINED_BUILTIN_TYPE_TYPE_CALL_GET_SLOT, INLINED_BUILTIN_TYPE_TYPE_ERROR_PROFILE, codePointLengthNode_, codePointAtIndexNode_);
                                    }
                                }
                            }
                        }
                    }
                    {
                        // builtinType matches the cached name by identity. It applies only while
                        // the lookup bound to that name reports no value for typePrimary.
                        if ((state_0 & 16) != 0) {
                            BuiltinTypeData s3_ = builtinType_cache.get(inliningTarget);
                            if (s3_ != null && isTypeGetAttribute(s3_, INLINED_BUILTIN_TYPE_GET_TYPE_SLOTS_NODE, typePrimary) && (name == s3_.cachedName_)) {
                                Object metaClassDescr = s3_.lookupInMetaclassHierarchy_.execute(typePrimary);
                                if (PGuards.isNoValue(metaClassDescr)) {
                                    return doBuiltinType((VirtualFrame) frameValue, s3_, primary, name, typePrimary, s3_.cachedName_, INLINED_BUILTIN_TYPE_GET_TYPE_SLOTS_NODE, INLINED_BUILTIN_TYPE_GET_SLOTS_NODE, s3_.lookupInMetaclassHierarchy_, metaClassDescr, s3_.readNode_, INLINED_BUILTIN_TYPE_VALUE_FOUND, INLINED_BUILTIN_TYPE_NO_GET_METHOD, INLINED_BUILTIN_TYPE_CALL_GET_SLOT, INLINED_BUILTIN_TYPE_ERROR_PROFILE);
                                }
                            }
                        }
                    }
                    {
                        // getDynamicAttr has no guard beyond its nodes being present. Once active,
                        // it takes every call that reaches this check.
                        if ((state_0 & 2) != 0) {
                            GetDynamicAttrData s4_ = getDynamicAttr_cache.get(inliningTarget);
                            if (s4_ != null) {
                                TruffleString.CodePointLengthNode codePointLengthNode_1 = codePointLengthNode.get(inliningTarget);
                                if (codePointLengthNode_1 != null) {
                                    TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode_1 = codePointAtIndexNode.get(inliningTarget);
                                    if (codePointAtIndexNode_1 != null) {
                                        return getDynamicAttr(frameValue, s4_, primary, name, typePrimary, INLINED_GET_DYNAMIC_ATTR_GET_SLOTS_NODE, INLINED_GET_DYNAMIC_ATTR_CALL_GETATTRIBUTE, INLINED_GET_DYNAMIC_ATTR_ERROR_PROFILE, codePointLengthNode_1, codePointAtIndexNode_1);
                                    }
                                }
                            }
                        }
                    }
                }
                // No active strategy matched. Compiled code that relied on the current state is
                // invalidated, and specialization continues in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, primary, name, typePrimary);
            }

            /**
             * Tries the strategies in the same order as execute. It adds an entry to the first
             * strategy whose guards hold and invokes it, or ends in getDynamicAttr when no entry
             * can be added. Each block rereads its cache slot with getVolatile and starts over
             * when compareAndSet loses a race. The local state_0 collects bit changes, which are
             * stored before the chosen specialization runs.
             */
            private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object primary, TruffleString name, Object typePrimary) {
                int state_0 = state_0_.get(inliningTarget);
                Object descr = null;
                // Bit 2 set means getDynamicAttr has already replaced every other strategy, so
                // builtinObject is not tried again.
                if ((state_0 & 2) == 0 /* is-not getDynamicAttr */) {
                    search: while (true) {
                        // count0_ counts existing entries whose guards failed. The new-entry check
                        // below compares it with the limit of three.
                        int count0_ = 0;
                        // The volatile read sees heads published by other threads. original_ keeps
                        // the head as read, to serve as the expected value in compareAndSet.
                        BuiltinObjectData cur_ = builtinObject_cache.getVolatile(inliningTarget);
                        BuiltinObjectData original_ = cur_;
                        while (true) {
                            if (cur_ != null) {
                                ReadAttributeFromObjectNode readAttr = readNode.get(inliningTarget);
                                // Guards run in order, and descr is assigned only if the earlier
                                // ones pass. On a match, descr already holds the lookup result
                                // that doBuiltinObject receives.
                                if (readAttr == null || !isObjectGetAttribute(cur_, INLINED_BUILTIN_OBJECT_GET_SLOTS_NODE, typePrimary) || name != cur_.cachedName_ || !PGuards.isNoValue(descr = cur_.lookupName_.execute(typePrimary))) {
                                    count0_++;
                                    cur_ = cur_.next_;
                                    continue;
                                }
                            }
                            // Reached only when the list was empty or every entry missed. The new
                            // entry's next_ is the old head, so entries are prepended.
                            if (cur_ == null) {
                                cur_ = inliningTarget.insert(new BuiltinObjectData(original_));
                                // The guard runs on the new entry because the inlined slots node
                                // keeps its state in that entry's own fields.
                                if (isObjectGetAttribute(cur_, INLINED_BUILTIN_OBJECT_GET_SLOTS_NODE, typePrimary)) {
                                    LookupAttributeInMRONode lookupName__ = (LookupAttributeInMRONode) cur_.insert((LookupAttributeInMRONode.create(name)));
                                    descr = lookupName__.execute(typePrimary);
                                    // Example: with three entries that all miss, count0_ is 3 and
                                    // 3 < 3 is false, so the new entry is dropped and control
                                    // moves on to builtinModule. A fourth distinct name never gets
                                    // an entry of its own.
                                    if (PGuards.isNoValue(descr) && (count0_ < (3))) {
                                        cur_.cachedName_ = name;
                                        // Adopts the lookup node under the entry before storing
                                        // it. A null here means the cached initializer returned
                                        // the default value, which is rejected.
                                        Objects.requireNonNull(cur_.insert(lookupName__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        cur_.lookupName_ = lookupName__;
                                        // The shared read node is created under this entry only if
                                        // the host slot is empty. It is stored only if the slot is
                                        // still empty, so the first stored instance is the one
                                        // every later entry reuses.
                                        ReadAttributeFromObjectNode readAttr_ = readNode.get(inliningTarget);
                                        if (readAttr_ == null) {
                                            readAttr_ = (ReadAttributeFromObjectNode) cur_.insert((ReadAttributeFromObjectNode.create()));
                                            if (readAttr_ == null) {
                                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                            }
                                        }
                                        if (this.readNode.get(inliningTarget) == null) {
                                            this.readNode.set(inliningTarget, readAttr_);
                                        }
                                        // Publishes only if the head is still original_. Otherwise
                                        // this entry is abandoned and the search restarts with a
                                        // fresh read of the head.
                                        if (!builtinObject_cache.compareAndSet(inliningTarget, original_, cur_)) {
                                            // the cache was changed concurrently; start over
                                            continue search;
                                        }
                                        // The active bit is set only after the entry is visible in
                                        // the cache slot.
                                        state_0 |= 1 /* add-active builtinObject */;
                                        state_0_.set(inliningTarget, state_0);
                                    } else {
                                        cur_ = null;
                                    }
                                } else {
                                    cur_ = null;
                                }
                            }
                            // Reached either by an existing matching entry or by a newly published
                            // one. State is stored only if the bit actually changes.
                            if (cur_ != null) {
                                int state_0_previous = state_0;
                                state_0 |= 1;
                                if (state_0_previous != state_0) {
                                    state_0_.set(inliningTarget, state_0);
                                }
                                // Takes the shared read node from the host slot, not the local, so
                                // it is the published instance.
                                return doBuiltinObject((VirtualFrame) frameValue, cur_, primary, name, typePrimary, cur_.cachedName_, INLINED_BUILTIN_OBJECT_GET_SLOTS_NODE, cur_.lookupName_, descr, this.readNode.get(inliningTarget));
                            }
                            // No builtinObject entry applies or could be added; control falls to
                            // builtinModule.
                            break search;
                        }
                    }
                }
                Object descr1_ = null;
                if ((state_0 & 2) == 0 /* is-not getDynamicAttr */) {
                    while (true) {
                        // count1_ caps builtinModule at a single entry.
                        int count1_ = 0;
                        BuiltinModuleData cur1_ = builtinModule_cache.getVolatile(inliningTarget);
                        BuiltinModuleData original1_ = cur1_;
                        if (cur1_ != null) {
                            ReadAttributeFromObjectNode readAttr1_ = readNode.get(inliningTarget);
                            // A miss on the existing entry sets count1_ to 1. That blocks a
                            // replacement below, so an entry for one name is never overwritten by
                            // another.
                            if (readAttr1_ == null || !isModuleGetAttribute(cur1_, INLINED_BUILTIN_MODULE_GET_SLOTS_NODE, typePrimary) || name != cur1_.cachedName_ || !PGuards.isNoValue(descr1_ = cur1_.lookupName_.execute(typePrimary))) {
                                count1_++;
                                cur1_ = null;
                            }
                        }
                        // Example: with an entry for name A, a call with name B leaves count1_ =
                        // 1, and 1 < 1 is false. No entry is built and control goes on to
                        // builtinTypeType.
                        if (cur1_ == null && (count1_ < (1))) {
                            cur1_ = inliningTarget.insert(new BuiltinModuleData());
                            if (isModuleGetAttribute(cur1_, INLINED_BUILTIN_MODULE_GET_SLOTS_NODE, typePrimary)) {
                                LookupAttributeInMRONode lookupName1__ = (LookupAttributeInMRONode) cur1_.insert((LookupAttributeInMRONode.create(name)));
                                descr1_ = lookupName1__.execute(typePrimary);
                                if (PGuards.isNoValue(descr1_)) {
                                    cur1_.cachedName_ = name;
                                    Objects.requireNonNull(cur1_.insert(lookupName1__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    cur1_.lookupName_ = lookupName1__;
                                    ReadAttributeFromObjectNode readAttr1__ = readNode.get(inliningTarget);
                                    if (readAttr1__ == null) {
                                        readAttr1__ = (ReadAttributeFromObjectNode) cur1_.insert((ReadAttributeFromObjectNode.create()));
                                        if (readAttr1__ == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                        }
                                    }
                                    if (this.readNode.get(inliningTarget) == null) {
                                        this.readNode.set(inliningTarget, readAttr1__);
                                    }
                                    // readGetattr_ and callGetattr_ are private to this entry,
                                    // unlike the shared readNode filled just above.
                                    ReadAttributeFromObjectNode readGetattr_ = (ReadAttributeFromObjectNode) cur1_.insert((ReadAttributeFromObjectNode.create()));
                                    Objects.requireNonNull(readGetattr_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    cur1_.readGetattr_ = readGetattr_;
                                    CallNode callGetattr_ = (CallNode) cur1_.insert((CallNode.create()));
                                    Objects.requireNonNull(callGetattr_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    cur1_.callGetattr_ = callGetattr_;
                                    // Another thread replaced the slot. The loop rereads it and
                                    // starts this strategy over.
                                    if (!builtinModule_cache.compareAndSet(inliningTarget, original1_, cur1_)) {
                                        continue;
                                    }
                                    state_0 |= 4 /* add-active builtinModule */;
                                    state_0_.set(inliningTarget, state_0);
                                } else {
                                    cur1_ = null;
                                }
                            } else {
                                cur1_ = null;
                            }
                        }
                        if (cur1_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 4;
                            if (state_0_previous != state_0) {
                                state_0_.set(inliningTarget, state_0);
                            }
                            return doBuiltinModule((VirtualFrame) frameValue, cur1_, primary, name, typePrimary, cur1_.cachedName_, INLINED_BUILTIN_MODULE_GET_SLOTS_NODE, cur1_.lookupName_, descr1_, this.readNode.get(inliningTarget), cur1_.readGetattr_, INLINED_BUILTIN_MODULE_ERROR_PROFILE, INLINED_BUILTIN_MODULE_NO_VALUE_FOUND, cur1_.callGetattr_);
                        }
                        break;
                    }
                }
                // Mask 18 covers bits 2 and 16. builtinTypeType is not attempted once
                // getDynamicAttr or builtinType is active, because both replace it.
                if ((state_0 & 18) == 0 /* is-not getDynamicAttr && is-not builtinType */) {
                    while (true) {
                        int count2_ = 0;
                        BuiltinTypeTypeData cur2_ = builtinTypeType_cache.getVolatile(inliningTarget);
                        BuiltinTypeTypeData original2_ = cur2_;
                        // The existing entry fails if a shared code-point node is missing or any
                        // guard fails. Both cases count as one miss, which blocks creating another
                        // entry.
                        if (cur2_ != null) {
                            TruffleString.CodePointLengthNode codePointLengthNode_2 = codePointLengthNode.get(inliningTarget);
                            if (codePointLengthNode_2 == null) {
                                count2_++;
                                cur2_ = null;
                            } else {
                                TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode_2 = codePointAtIndexNode.get(inliningTarget);
                                if (codePointAtIndexNode_2 == null || !isTypeGetAttribute(cur2_, INLINED_BUILTIN_TYPE_TYPE_GET_TYPE_SLOTS_NODE, typePrimary) || !isBuiltinTypeType(typePrimary) || isTypeSlot(name, codePointLengthNode_2, codePointAtIndexNode_2)) {
                                    count2_++;
                                    cur2_ = null;
                                }
                            }
                        }
                        // Builds an entry only when the slot was empty. With the cap of one, a
                        // failed existing entry is never replaced here.
                        if (cur2_ == null && (count2_ < (1))) {
                            cur2_ = inliningTarget.insert(new BuiltinTypeTypeData());
                            if (isTypeGetAttribute(cur2_, INLINED_BUILTIN_TYPE_TYPE_GET_TYPE_SLOTS_NODE, typePrimary)) {
                                // Both type guards run before the code-point nodes are obtained,
                                // and these are created under the entry only when the shared slots
                                // are empty.
                                if (isBuiltinTypeType(typePrimary)) {
                                    TruffleString.CodePointLengthNode codePointLengthNode_2 = codePointLengthNode.get(inliningTarget);
                                    if (codePointLengthNode_2 == null) {
                                        codePointLengthNode_2 = (TruffleString.CodePointLengthNode) cur2_.insert((TruffleString.CodePointLengthNode.create()));
                                        if (codePointLengthNode_2 == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                        }
                                    }
                                    TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode_2 = codePointAtIndexNode.get(inliningTarget);
                                    if (codePointAtIndexNode_2 == null) {
                                        codePointAtIndexNode_2 = (TruffleString.CodePointAtIndexUTF32Node) cur2_.insert((TruffleString.CodePointAtIndexUTF32Node.create()));
                                        if (codePointAtIndexNode_2 == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                        }
                                    }
                                    // The entry is kept only for names isTypeSlot rejects;
                                    // otherwise it is discarded and control moves on to
                                    // builtinType.
                                    if (!isTypeSlot(name, codePointLengthNode_2, codePointAtIndexNode_2)) {
                                        // The Dynamic lookup node is created without a name, which
                                        // is what lets this one entry serve every qualifying name.
                                        LookupAttributeInMRONode.Dynamic readNode__ = (LookupAttributeInMRONode.Dynamic) cur2_.insert((LookupAttributeInMRONode.Dynamic.create()));
                                        Objects.requireNonNull(readNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                        cur2_.readNode_ = readNode__;
                                        // Stores the shared code-point nodes only if the slots are
                                        // still empty, keeping any instance already published.
                                        if (this.codePointLengthNode.get(inliningTarget) == null) {
                                            this.codePointLengthNode.set(inliningTarget, codePointLengthNode_2);
                                        }
                                        if (this.codePointAtIndexNode.get(inliningTarget) == null) {
                                            this.codePointAtIndexNode.set(inliningTarget, codePointAtIndexNode_2);
                                        }
                                        if (!builtinTypeType_cache.compareAndSet(inliningTarget, original2_, cur2_)) {
                                            continue;
                                        }
                                        state_0 |= 8 /* add-active builtinTypeType */;
                                        state_0_.set(inliningTarget, state_0);
                                    } else {
                                        cur2_ = null;
                                    }
                                } else {
                                    cur2_ = null;
                                }
                            } else {
                                cur2_ = null;
                            }
                        }
                        if (cur2_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 8;
                            if (state_0_previous != state_0) {
                                state_0_.set(inliningTarget, state_0);
                            }
                            // The shared code-point nodes are read back from the host so the call
                            // gets the published instances.
                            return doBuiltinTypeType((VirtualFrame) frameValue, cur2_, primary, name, typePrimary, INLINED_BUILTIN_TYPE_TYPE_GET_TYPE_SLOTS_NODE, INLINED_BUILTIN_TYPE_TYPE_GET_SLOTS_NODE, cur2_.readNode_, INLINED_BUILTIN_TYPE_TYPE_VALUE_FOUND, INLINED_BUILTIN_TYPE_TYPE_NO_GET_METHOD, INLINED_BUILTIN_TYPE_TYPE_CALL_GET_SLOT, INLINED_BUILTIN_TYPE_TYPE_ERROR_PROFILE, this.codePointLengthNode.get(inliningTarget), this.codePointAtIndexNode.get(inliningTarget));
                        }
                        break;
                    }
                }
                Object metaClassDescr1_ = null;
                if ((state_0 & 2) == 0 /* is-not getDynamicAttr */) {
                    while (true) {
                        int count3_ = 0;
                        BuiltinTypeData cur3_ = builtinType_cache.getVolatile(inliningTarget);
                        BuiltinTypeData original3_ = cur3_;
                        if (cur3_ != null) {
                            // metaClassDescr1_ is assigned only after the first two guards pass,
                            // so on a match it is the value doBuiltinType receives.
                            if (!isTypeGetAttribute(cur3_, INLINED_BUILTIN_TYPE_GET_TYPE_SLOTS_NODE, typePrimary) || name != cur3_.cachedName_ || !PGuards.isNoValue(metaClassDescr1_ = cur3_.lookupInMetaclassHierarchy_.execute(typePrimary))) {
                                count3_++;
                                cur3_ = null;
                            }
                        }
                        if (cur3_ == null && (count3_ < (1))) {
                            cur3_ = inliningTarget.insert(new BuiltinTypeData());
                            if (isTypeGetAttribute(cur3_, INLINED_BUILTIN_TYPE_GET_TYPE_SLOTS_NODE, typePrimary)) {
                                // Two lookup nodes are created for the same name: one is the guard
                                // lookup, stored as lookupInMetaclassHierarchy_; the other is kept
                                // as readNode_ for doBuiltinType.
                                LookupAttributeInMRONode lookupInMetaclass__ = (LookupAttributeInMRONode) cur3_.insert((LookupAttributeInMRONode.create(name)));
                                metaClassDescr1_ = lookupInMetaclass__.execute(typePrimary);
                                if (PGuards.isNoValue(metaClassDescr1_)) {
                                    cur3_.cachedName_ = name;
                                    Objects.requireNonNull(cur3_.insert(lookupInMetaclass__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    cur3_.lookupInMetaclassHierarchy_ = lookupInMetaclass__;
                                    LookupAttributeInMRONode readNode3__ = (LookupAttributeInMRONode) cur3_.insert((LookupAttributeInMRONode.create(name)));
                                    Objects.requireNonNull(readNode3__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    cur3_.readNode_ = readNode3__;
                                    // The slot changed after it was read, so the loop rereads it
                                    // and retries.
                                    if (!builtinType_cache.compareAndSet(inliningTarget, original3_, cur3_)) {
                                        continue;
                                    }
                                    // builtinType replaces builtinTypeType, so that slot is
                                    // cleared and bit 8 removed. Example: state 9 (bits 1 and 8)
                                    // becomes 9 & 0xfffffff7 = 1, then 1 | 0x10 = 17.
                                    builtinTypeType_cache.set(inliningTarget, null);
                                    state_0 = state_0 & 0xfffffff7 /* remove-inactive builtinTypeType */;
                                    state_0 = state_0 | 0x10 /* add-active builtinType */;
                                    state_0_.set(inliningTarget, state_0);
                                } else {
                                    cur3_ = null;
                                }
                            } else {
                                cur3_ = null;
                            }
                        }
                        if (cur3_ != null) {
                            int state_0_previous = state_0;
                            state_0 |= 0x10;
                            if (state_0_previous != state_0) {
                                state_0_.set(inliningTarget, state_0);
                            }
                            return doBuiltinType((VirtualFrame) frameValue, cur3_, primary, name, typePrimary, cur3_.cachedName_, INLINED_BUILTIN_TYPE_GET_TYPE_SLOTS_NODE, INLINED_BUILTIN_TYPE_GET_SLOTS_NODE, cur3_.lookupInMetaclassHierarchy_, metaClassDescr1_, cur3_.readNode_, INLINED_BUILTIN_TYPE_VALUE_FOUND, INLINED_BUILTIN_TYPE_NO_GET_METHOD, INLINED_BUILTIN_TYPE_CALL_GET_SLOT, INLINED_BUILTIN_TYPE_ERROR_PROFILE);
                        }
                        break;
                    }
                }
                // Fallback reached when no other strategy produced a result. Its data node is
                // created without any guard.
                GetDynamicAttrData cur4_ = inliningTarget.insert(new GetDynamicAttrData());
                // The shared code-point nodes are reused if present; otherwise they are created
                // under the new entry and stored in the empty shared slots.
                TruffleString.CodePointLengthNode codePointLengthNode_3 = codePointLengthNode.get(inliningTarget);
                if (codePointLengthNode_3 == null) {
                    codePointLengthNode_3 = (TruffleString.CodePointLengthNode) cur4_.insert((TruffleString.CodePointLengthNode.create()));
                    if (codePointLengthNode_3 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.codePointLengthNode.get(inliningTarget) == null) {
                    this.codePointLengthNode.set(inliningTarget, codePointLengthNode_3);
                }
                TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode_3 = codePointAtIndexNode.get(inliningTarget);
                if (codePointAtIndexNode_3 == null) {
                    codePointAtIndexNode_3 = (TruffleString.CodePointAtIndexUTF32Node) cur4_.insert((TruffleString.CodePointAtIndexUTF32Node.create()));
                    if (codePointAtIndexNode_3 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.codePointAtIndexNode.get(inliningTarget) == null) {
                    this.codePointAtIndexNode.set(inliningTarget, codePointAtIndexNode_3);
                }
                // Orders all the stores above before cur4_ is published, so another thread that
                // reads the cache slot sees a fully built node.
                VarHandle.storeStoreFence();
                getDynamicAttr_cache.set(inliningTarget, cur4_);
                // Every other cache slot is cleared, so those data nodes are no longer reached
                // from the host.
                builtinObject_cache.set(inliningTarget, null);
                builtinModule_cache.set(inliningTarget, null);
                builtinTypeType_cache.set(inliningTarget, null);
                builtinType_cache.set(inliningTarget, null);
                // 0xffffffe2 is the complement of 0x1d (bits 1, 4, 8 and 16), so all four other
                // strategies are switched off. Example: state 17 becomes 0, then | 2 gives 2, and
                // execute afterwards tests only getDynamicAttr.
                state_0 = state_0 & 0xffffffe2 /* remove-inactive builtinObject builtinModule builtinTypeType builtinType */;
                state_0 = state_0 | (2 /* add-active getDynamicAttr */);
                state_0_.set(inliningTarget, state_0);
                return getDynamicAttr(frameValue, cur4_, primary, name, typePrimary, INLINED_GET_DYNAMIC_ATTR_GET_SLOTS_NODE, INLINED_GET_DYNAMIC_ATTR_CALL_GETATTRIBUTE, INLINED_GET_DYNAMIC_ATTR_ERROR_PROFILE, codePointLengthNode_3, codePointAtIndexNode_3);
            }

        }

        /**
         * One builtinObject entry: the link to the next entry, the name it was built for, the
         * lookup bound to that name, and storage for the inlined slots node.
         */
        @GeneratedBy(PyObjectLookupAttr.Inner.class)
        @DenyReplace
        private static final class BuiltinObjectData extends Node implements DSLSupport.SpecializationDataNode {

            @Child BuiltinObjectData next_;
            @CompilationFinal @UnsafeAccessedField private int builtinObject_state_0_;
            @CompilationFinal TruffleString cachedName_;
            /**
             * Holds the reference part of the inlined GetCachedTpSlotsNode; its 8 state bits live
             * in builtinObject_state_0_.
             */
            @CompilationFinal @UnsafeAccessedField private Object builtinObject_getSlotsNode__field1_;
            @Child LookupAttributeInMRONode lookupName_;

            BuiltinObjectData(BuiltinObjectData next_) {
                this.next_ = next_;
            }

            /**
             * Gives InnerNodeGen's static handles access to this class's private fields when they
             * are resolved by name.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
        /**
         * Single builtinModule entry. Besides the name-bound lookup and the shared-read guard, it
         * carries its own read node, error-profile storage and call node for doBuiltinModule.
         */
        @GeneratedBy(PyObjectLookupAttr.Inner.class)
        @DenyReplace
        private static final class BuiltinModuleData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int builtinModule_state_0_;
            @CompilationFinal TruffleString cachedName_;
            @CompilationFinal @UnsafeAccessedField private Object builtinModule_getSlotsNode__field1_;
            @Child LookupAttributeInMRONode lookupName_;
            @Child ReadAttributeFromObjectNode readGetattr_;
            @Child @UnsafeAccessedField private Node builtinModule_errorProfile__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode builtinModule_errorProfile__field2_;
            @Child @UnsafeAccessedField private IsSubtypeNode builtinModule_errorProfile__field3_;
            @Child CallNode callGetattr_;

            BuiltinModuleData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
        /**
         * builtinTypeType entry. It has no cachedName_, since its guard depends on isTypeSlot and
         * not on a stored name.
         */
        @GeneratedBy(PyObjectLookupAttr.Inner.class)
        @DenyReplace
        private static final class BuiltinTypeTypeData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int builtinTypeType_state_0_;
            @CompilationFinal @UnsafeAccessedField private int builtinTypeType_state_1_;
            @CompilationFinal @UnsafeAccessedField private Object builtinTypeType_getTypeSlotsNode__field1_;
            @Child @UnsafeAccessedField private Node builtinTypeType_getSlotsNode__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode builtinTypeType_getSlotsNode__field2_;
            @CompilationFinal @UnsafeAccessedField private Object builtinTypeType_getSlotsNode__field3_;
            /**
             * Name-independent lookup that doBuiltinTypeType receives as its read node.
             */
            @Child LookupAttributeInMRONode.Dynamic readNode_;
            @Child @UnsafeAccessedField private Node builtinTypeType_callGetSlot__field1_;
            @Child @UnsafeAccessedField private Node builtinTypeType_callGetSlot__field2_;
            @Child @UnsafeAccessedField private CallNode builtinTypeType_callGetSlot__field3_;
            @Child @UnsafeAccessedField private Node builtinTypeType_callGetSlot__field4_;
            @Child @UnsafeAccessedField private Node builtinTypeType_callGetSlot__field5_;
            @Child @UnsafeAccessedField private Node builtinTypeType_errorProfile__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode builtinTypeType_errorProfile__field2_;
            @Child @UnsafeAccessedField private IsSubtypeNode builtinTypeType_errorProfile__field3_;

            BuiltinTypeTypeData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
        /**
         * builtinType entry. Both lookups are bound to cachedName_, and the remaining fields back
         * the inlined slot, descriptor-call and error-profile helpers.
         */
        @GeneratedBy(PyObjectLookupAttr.Inner.class)
        @DenyReplace
        private static final class BuiltinTypeData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int builtinType_state_0_;
            @CompilationFinal @UnsafeAccessedField private int builtinType_state_1_;
            @CompilationFinal TruffleString cachedName_;
            @CompilationFinal @UnsafeAccessedField private Object builtinType_getTypeSlotsNode__field1_;
            @Child @UnsafeAccessedField private Node builtinType_getSlotsNode__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode builtinType_getSlotsNode__field2_;
            @CompilationFinal @UnsafeAccessedField private Object builtinType_getSlotsNode__field3_;
            /**
             * Guard lookup: the entry is used only while this returns no value for typePrimary.
             */
            @Child LookupAttributeInMRONode lookupInMetaclassHierarchy_;
            /**
             * Second lookup bound to the same name, passed to doBuiltinType as its read node.
             */
            @Child LookupAttributeInMRONode readNode_;
            @Child @UnsafeAccessedField private Node builtinType_callGetSlot__field1_;
            @Child @UnsafeAccessedField private Node builtinType_callGetSlot__field2_;
            @Child @UnsafeAccessedField private CallNode builtinType_callGetSlot__field3_;
            @Child @UnsafeAccessedField private Node builtinType_callGetSlot__field4_;
            @Child @UnsafeAccessedField private Node builtinType_callGetSlot__field5_;
            @Child @UnsafeAccessedField private Node builtinType_errorProfile__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode builtinType_errorProfile__field2_;
            @Child @UnsafeAccessedField private IsSubtypeNode builtinType_errorProfile__field3_;

            BuiltinTypeData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
        /**
         * getDynamicAttr entry. It holds only storage for its inlined helpers; the code-point
         * nodes it uses stay in the host's shared slots.
         */
        @GeneratedBy(PyObjectLookupAttr.Inner.class)
        @DenyReplace
        private static final class GetDynamicAttrData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilationFinal @UnsafeAccessedField private int getDynamicAttr_state_0_;
            @CompilationFinal @UnsafeAccessedField private int getDynamicAttr_state_1_;
            @CompilationFinal @UnsafeAccessedField private Object getDynamicAttr_getSlotsNode__field1_;
            @Child @UnsafeAccessedField private Node getDynamicAttr_callGetattribute__field1_;
            @Child @UnsafeAccessedField private Node getDynamicAttr_callGetattribute__field2_;
            @Child @UnsafeAccessedField private Node getDynamicAttr_callGetattribute__field3_;
            @Child @UnsafeAccessedField private CallNode getDynamicAttr_callGetattribute__field4_;
            @Child @UnsafeAccessedField private Node getDynamicAttr_callGetattribute__field5_;
            @Child @UnsafeAccessedField private Node getDynamicAttr_callGetattribute__field6_;
            @Child @UnsafeAccessedField private Node getDynamicAttr_callGetattribute__field7_;
            @Child @UnsafeAccessedField private Node getDynamicAttr_errorProfile__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode getDynamicAttr_errorProfile__field2_;
            @Child @UnsafeAccessedField private IsSubtypeNode getDynamicAttr_errorProfile__field3_;

            GetDynamicAttrData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
        /**
         * Inner's uncached form, with no state and no caches.
         */
        @GeneratedBy(PyObjectLookupAttr.Inner.class)
        @DenyReplace
        private static final class Uncached extends PyObjectLookupAttr.Inner implements UnadoptableNode {

            @Override
            Object execute(Frame frameValue, Node inliningTarget, Object primary, TruffleString name, Object typePrimary) {
                // Deoptimizes if reached from compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Always uses getDynamicAttr, the one strategy with no name cache, with every
                // helper taken in its uncached form.
                return getDynamicAttr(frameValue, inliningTarget, primary, name, typePrimary, GetCachedTpSlotsNode.getUncached(), com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttrFactory.CallSlotGetAttrNodeGen.getUncached(), IsBuiltinObjectProfile.getUncached(), TruffleString.CodePointLengthNode.getUncached(), TruffleString.CodePointAtIndexUTF32Node.getUncached());
            }

        }
    }
}
