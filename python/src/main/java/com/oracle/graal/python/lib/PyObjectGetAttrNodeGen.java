/*
 * Looks up a named attribute on an object with a node that specializes itself on first use. The
 * first call with a key caches that exact TruffleString instance together with a
 * GetFixedAttributeNode, and later calls that pass the same instance reuse it. A call with a
 * different key instance discards that single-entry cache and switches the node for good to a
 * dynamic path, which looks up the class, its slots and the getattr slot on every call. A state
 * word selects the path: bit 1 means fixed, bit 2 means dynamic, and 0 means not yet specialized.
 * The standalone class keeps this state in its own fields, Inlined keeps it in the caller's node,
 * and Uncached always takes the dynamic path with uncached helpers.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.exception.AttributeErrorBuiltins;
import com.oracle.graal.python.builtins.objects.exception.AttributeErrorBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.exception.BaseExceptionAttrNode;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttr;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotGetAttrFactory;
import com.oracle.graal.python.nodes.attributes.GetFixedAttributeNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Standalone form, which owns its state word and both cache fields directly as children.
 */
@GeneratedBy(PyObjectGetAttr.class)
public final class PyObjectGetAttrNodeGen extends PyObjectGetAttr {

    /**
     * Bit 1 means the fixed-name cache is active and bit 2 means the dynamic holder is active.
     * Zero routes every call into executeAndSpecialize. Because the field is compilation-final,
     * compiled code treats it as a constant, and a change is only seen after invalidation.
     */
    private @CompilerDirectives.CompilationFinal int state;
    /**
     * Handle to the first state int in GetDynamicAttrData; the inlined helper nodes below each
     * take a bit range of it.
     */
    private static final InlineSupport.StateField GET_DYNAMIC_ATTR_PY_OBJECT_GET_ATTR_GET_DYNAMIC_ATTR_STATE_0_UPDATER = InlineSupport.StateField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_state_0_");
    /**
     * Class lookup inlined into GetDynamicAttrData, using bits 0 to 11 of state_0 plus two
     * reference fields. This static instance holds no data of its own and reads and writes the
     * fields of whatever holder is passed as the inlining target.
     */
    private static final GetClassNode INLINED_GET_DYNAMIC_ATTR_GET_CLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{GET_DYNAMIC_ATTR_PY_OBJECT_GET_ATTR_GET_DYNAMIC_ATTR_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getClass__field1_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getClass__field2_", GetRegisteredClassNode.class)}));
    /**
     * Slot lookup takes 20 bits starting at offset 12, which uses bits 12 to 31, so state_0 is
     * full (12 + 20 = 32) and later helpers need another int.
     */
    private static final TpSlots.GetObjectSlotsNode INLINED_GET_DYNAMIC_ATTR_GET_SLOTS_NODE_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, new InlineSupport.InlinableField[]{GET_DYNAMIC_ATTR_PY_OBJECT_GET_ATTR_GET_DYNAMIC_ATTR_STATE_0_UPDATER.subUpdater(12, 20), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getSlotsNode__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_getSlotsNode__field3_", Object.class)}));
    /**
     * Second state int, needed because state_0 has no bits left.
     */
    private static final InlineSupport.StateField GET_DYNAMIC_ATTR_PY_OBJECT_GET_ATTR_GET_DYNAMIC_ATTR_STATE_1_UPDATER = InlineSupport.StateField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_state_1_");
    /**
     * Getattr slot call, using 13 bits of state_1 and seven reference fields of the holder.
     */
    private static final TpSlotGetAttr.CallSlotGetAttrNode INLINED_GET_DYNAMIC_ATTR_CALL_GET_ATTR_NODE_ = TpSlotGetAttrFactory.CallSlotGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotGetAttr.CallSlotGetAttrNode.class, new InlineSupport.InlinableField[]{GET_DYNAMIC_ATTR_PY_OBJECT_GET_ATTR_GET_DYNAMIC_ATTR_STATE_1_UPDATER.subUpdater(0, 13), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetAttrNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetAttrNode__field2_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetAttrNode__field3_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetAttrNode__field4_", CallNode.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetAttrNode__field5_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetAttrNode__field6_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_callGetAttrNode__field7_", Node.class)}));
    private static final InlineSupport.StateField GET_DYNAMIC_ATTR_PY_OBJECT_GET_ATTR_GET_DYNAMIC_ATTR_STATE_2_UPDATER = InlineSupport.StateField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_state_2_");
    /**
     * Sets the context of a raised AttributeError, using 20 bits of state_2 and four reference
     * fields.
     */
    private static final AttributeErrorBuiltins.SetAttributeErrorContext INLINED_GET_DYNAMIC_ATTR_SET_CONTEXT_ = AttributeErrorBuiltinsFactory.SetAttributeErrorContextNodeGen.inline(InlineSupport.InlineTarget.create(AttributeErrorBuiltins.SetAttributeErrorContext.class, new InlineSupport.InlinableField[]{GET_DYNAMIC_ATTR_PY_OBJECT_GET_ATTR_GET_DYNAMIC_ATTR_STATE_2_UPDATER.subUpdater(0, 20), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_setContext__field1_", Node.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_setContext__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_setContext__field3_", IsSubtypeNode.class), InlineSupport.ReferenceField.create(GetDynamicAttrData.lookup_(), "getDynamicAttr_setContext__field4_", BaseExceptionAttrNode.class)}));
    /**
     * Lets specialization do a volatile read and a compare-and-set on getFixedAttr_cache, so
     * concurrent specializations do not both install an entry.
     */
    static final InlineSupport.ReferenceField<GetFixedAttrData> GET_FIXED_ATTR_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getFixedAttr_cache", GetFixedAttrData.class);
    /**
     * Single entry for the fixed path: null before the first specialization, and set to null again
     * when the node switches to dynamic.
     */
    private @Node.Child @InlineSupport.UnsafeAccessedField GetFixedAttrData getFixedAttr_cache;
    /**
     * Holder whose fields back the four inlined helpers. It is set once on the switch to dynamic
     * and never cleared afterwards.
     */
    private @Node.Child GetDynamicAttrData dynamicAttrCache;
    /**
     * One shared instance; it keeps no per-call state.
     */
    private static final Uncached UNCACHED = new Uncached();

    private PyObjectGetAttrNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(Frame frame, Node inliningTarget, Object object, TruffleString key) {
        // Read once so that every bit test below sees the same state value.
        int stateLocal = this.state;
        if (stateLocal != 0) {
            if ((stateLocal & 1) != 0 /* is-active getFixedAttr */) {
                GetFixedAttrData s0_ = getFixedAttr_cache;
                if (s0_ != null) {
                    // Reference comparison, not string equality. An equal key held in a different
                    // instance misses here and goes to executeAndSpecialize.
                    if ((key == (s0_.cachedName))) {
                        return PyObjectGetAttr.getFixedAttr((VirtualFrame) frame, object, key, s0_.cachedName, s0_.getAttrNode);
                    }
                }
            }
            // Reached when the fixed entry is inactive, null, or holds another key. If dynamic is
            // not active as well, control falls through to respecialization.
            if ((stateLocal & 2) != 0 /* is-active getDynamicAttr */) {
                GetDynamicAttrData s1_ = dynamicAttrCache;
                // Null can only be seen through a race with a concurrent specialization; in that
                // case control drops to the slow path.
                if (s1_ != null) {
                    return PyObjectGetAttr.getDynamicAttr(frame, s1_, object, key, INLINED_GET_DYNAMIC_ATTR_GET_CLASS_, INLINED_GET_DYNAMIC_ATTR_GET_SLOTS_NODE_, INLINED_GET_DYNAMIC_ATTR_CALL_GET_ATTR_NODE_, INLINED_GET_DYNAMIC_ATTR_SET_CONTEXT_, s1_.codePointLengthNode, s1_.codePointAtIndexNode);
                }
            }
        }
        // Specialization changes the node's state, so compiled code is invalidated before it
        // proceeds.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frame, inliningTarget, object, key);
    }

    /**
     * Picks and installs a specialization, then runs it. Once state bit 2 is set, this method goes
     * straight to building a fresh dynamic holder.
     */
    private Object executeAndSpecialize(Frame frame, Node inliningTarget, Object object, TruffleString key) {
        int stateLocal = this.state;
        // The fixed path is excluded once dynamic is active, so the fixed cache is not consulted
        // here at all.
        if ((stateLocal & 2) == 0 /* is-not-active getDynamicAttr */) {
            // Repeats only when the compare-and-set below loses a race; every other path returns
            // or breaks.
            while (true) {
                int count1_ = 0;
                GetFixedAttrData s0_ = (GetFixedAttrData) GET_FIXED_ATTR_CACHE_UPDATER.getVolatile(this);
                // Kept as the expected value for the compare-and-set.
                GetFixedAttrData s0_original = s0_;
                if (s0_ != null) {
                    // A different key instance fills the one allowed entry, so count1_ becomes 1
                    // and no new fixed entry can be made.
                    if ((key != (s0_.cachedName))) {
                        count1_++;
                        s0_ = null;
                    }
                }
                if (s0_ == null) {
                    // At most one fixed entry exists. For example, a first call caches instance A
                    // of "x"; a second call with instance B sees count1_ = 1, skips this block and
                    // breaks to the dynamic path.
                    if (count1_ < (1)) {
                        // insert adopts the holder as a child of this node before its fields are
                        // filled.
                        s0_ = insert(new GetFixedAttrData());
                        s0_.cachedName = key;
                        GetFixedAttributeNode getAttrNode = s0_.insert((GetFixedAttributeNode.create(key)));
                        Objects.requireNonNull(getAttrNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.getAttrNode = getAttrNode;
                        // retry if the cache was changed concurrently
                        if (!GET_FIXED_ATTR_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                            // Another thread changed the cache, so the loop reads it again and
                            // re-evaluates.
                            continue;
                        }
                        stateLocal |= 1 /* add-active getFixedAttr */;
                        this.state = stateLocal;
                    }
                }
                // Also reached when the existing entry already matches the key. Its bit may be
                // unset if the entry came from a concurrent installer, so bit 1 is set only when
                // missing.
                if (s0_ != null) {
                    int statePrevious = stateLocal;
                    stateLocal |= 1 /* add-active getFixedAttr */;
                    if (statePrevious != stateLocal) {
                        this.state = stateLocal;
                    }
                    return PyObjectGetAttr.getFixedAttr((VirtualFrame) frame, object, key, s0_.cachedName, s0_.getAttrNode);
                }
                // No matching or new fixed entry exists, so control falls through to the dynamic
                // specialization.
                break;
            }
        }
        // Builds the dynamic holder. The inlined helper nodes keep their state inside this holder.
        GetDynamicAttrData s1_ = insert(new GetDynamicAttrData());
        TruffleString.CodePointLengthNode codePointLengthNode = s1_.insert((TruffleString.CodePointLengthNode.create()));
        Objects.requireNonNull(codePointLengthNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        s1_.codePointLengthNode = codePointLengthNode;
        TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode = s1_.insert((TruffleString.CodePointAtIndexUTF32Node.create()));
        Objects.requireNonNull(codePointAtIndexNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        s1_.codePointAtIndexNode = codePointAtIndexNode;
        // Makes the holder's field writes visible before its reference is published to other
        // threads.
        VarHandle.storeStoreFence();
        dynamicAttrCache = s1_;
        // The fixed entry is dropped; from now on the state no longer carries bit 1.
        getFixedAttr_cache = null;
        // Clears bit 1 and sets bit 2. For example, a state of 1 becomes (1 & ~1) | 2 = 2, and a
        // state of 0 also becomes 2.
        stateLocal = (stateLocal & 0xfffffffe /* remove-active getFixedAttr */) | 2 /* add-active getDynamicAttr */;
        this.state = stateLocal;
        // Uses the local helper nodes just created, which avoids reading them back from the
        // published holder.
        return PyObjectGetAttr.getDynamicAttr(frame, s1_, object, key, INLINED_GET_DYNAMIC_ATTR_GET_CLASS_, INLINED_GET_DYNAMIC_ATTR_GET_SLOTS_NODE_, INLINED_GET_DYNAMIC_ATTR_CALL_GET_ATTR_NODE_, INLINED_GET_DYNAMIC_ATTR_SET_CONTEXT_, codePointLengthNode, codePointAtIndexNode);
    }

    /**
     * New standalone node; it starts unspecialized with state 0.
     */
    @NeverDefault
    public static PyObjectGetAttr create() {
        return new PyObjectGetAttrNodeGen();
    }

    @NeverDefault
    public static PyObjectGetAttr getUncached() {
        return PyObjectGetAttrNodeGen.UNCACHED;
    }

    /**
     * Needs 2 state bits and two node references from the caller, in this order: the fixed cache,
     * then the dynamic holder.
     */
    @NeverDefault
    public static PyObjectGetAttr inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget inlineTarget) {
        return new PyObjectGetAttrNodeGen.Inlined(inlineTarget);
    }

    /**
     * Fixed-path entry: the key instance that matched and the node that fetches that one
     * attribute.
     */
    @GeneratedBy(PyObjectGetAttr.class)
    @DenyReplace
    private static final class GetFixedAttrData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Compared with == against incoming keys, so only this exact instance hits.
         */
        @CompilerDirectives.CompilationFinal TruffleString cachedName;
        @Node.Child GetFixedAttributeNode getAttrNode;

        GetFixedAttrData() {
        }

    }
    /**
     * Dynamic-path holder. It is passed as the inlining target to getDynamicAttr, so the inlined
     * helpers store their state and children in its fields.
     */
    @GeneratedBy(PyObjectGetAttr.class)
    @DenyReplace
    private static final class GetDynamicAttrData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Gives the static field handles of the outer class access to this class's private fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
        /**
         * Three ints of bit state shared out among the inlined helpers, as split up by the handles
         * in the outer class.
         */
        private @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField int getDynamicAttr_state_0_;
        private @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField int getDynamicAttr_state_1_;
        private @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField int getDynamicAttr_state_2_;
        private @Node.Child @InlineSupport.UnsafeAccessedField Node getDynamicAttr_getClass__field1_;
        private @Node.Child @InlineSupport.UnsafeAccessedField GetRegisteredClassNode getDynamicAttr_getClass__field2_;
        private @Node.Child @InlineSupport.UnsafeAccessedField Node getDynamicAttr_getSlotsNode__field1_;
        private @Node.Child @InlineSupport.UnsafeAccessedField GetRegisteredClassNode getDynamicAttr_getSlotsNode__field2_;
        private @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField Object getDynamicAttr_getSlotsNode__field3_;
        private @Node.Child @InlineSupport.UnsafeAccessedField Node getDynamicAttr_callGetAttrNode__field1_;
        private @Node.Child @InlineSupport.UnsafeAccessedField Node getDynamicAttr_callGetAttrNode__field2_;
        private @Node.Child @InlineSupport.UnsafeAccessedField Node getDynamicAttr_callGetAttrNode__field3_;
        private @Node.Child @InlineSupport.UnsafeAccessedField CallNode getDynamicAttr_callGetAttrNode__field4_;
        private @Node.Child @InlineSupport.UnsafeAccessedField Node getDynamicAttr_callGetAttrNode__field5_;
        private @Node.Child @InlineSupport.UnsafeAccessedField Node getDynamicAttr_callGetAttrNode__field6_;
        private @Node.Child @InlineSupport.UnsafeAccessedField Node getDynamicAttr_callGetAttrNode__field7_;
        private @Node.Child @InlineSupport.UnsafeAccessedField Node getDynamicAttr_setContext__field1_;
        private @Node.Child @InlineSupport.UnsafeAccessedField GetRegisteredClassNode getDynamicAttr_setContext__field2_;
        private @Node.Child @InlineSupport.UnsafeAccessedField IsSubtypeNode getDynamicAttr_setContext__field3_;
        private @Node.Child @InlineSupport.UnsafeAccessedField BaseExceptionAttrNode getDynamicAttr_setContext__field4_;
        /**
         * String helper nodes passed directly to getDynamicAttr; unlike the inlined helpers, they
         * are normal children of the holder.
         */
        @Node.Child TruffleString.CodePointLengthNode codePointLengthNode;
        @Node.Child TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode;

        GetDynamicAttrData() {
        }

    }
    /**
     * Form used when embedded in another node: its state and cache references live in fields of
     * the inliningTarget passed to execute.
     */
    @GeneratedBy(PyObjectGetAttr.class)
    @DenyReplace
    private static final class Inlined extends PyObjectGetAttr implements UnadoptableNode {

        /**
         * Two bits in the caller's state field, with the same meaning as state in the standalone
         * form.
         */
        private final InlineSupport.StateField stateBits;
        private final InlineSupport.ReferenceField<GetFixedAttrData> fixedAttrCache;
        private final InlineSupport.ReferenceField<GetDynamicAttrData> dynamicAttrCache;

        private Inlined(InlineSupport.InlineTarget inlineTarget) {
            assert inlineTarget.getTargetClass().isAssignableFrom(PyObjectGetAttr.class);
            // Field indices follow the order of the inline method's required fields: index 0 is
            // the state, 1 the fixed cache and 2 the dynamic holder.
            this.stateBits = inlineTarget.getState(0, 2);
            this.fixedAttrCache = inlineTarget.getReference(1, GetFixedAttrData.class);
            this.dynamicAttrCache = inlineTarget.getReference(2, GetDynamicAttrData.class);
        }

        @Override
        public Object execute(Frame frame, Node inliningTarget, Object object, TruffleString key) {
            // Same fast path as the standalone execute, except that every read goes through the
            // caller's fields.
            int stateLocal = this.stateBits.get(inliningTarget);
            if (stateLocal != 0) {
                if ((stateLocal & 1) != 0 /* is-active getFixedAttr */) {
                    GetFixedAttrData s0_ = this.fixedAttrCache.get(inliningTarget);
                    if (s0_ != null) {
                        // Identity comparison, as in the standalone form; an equal string in
                        // another instance forces respecialization.
                        if ((key == (s0_.cachedName))) {
                            return PyObjectGetAttr.getFixedAttr((VirtualFrame) frame, object, key, s0_.cachedName, s0_.getAttrNode);
                        }
                    }
                }
                if ((stateLocal & 2) != 0 /* is-active getDynamicAttr */) {
                    GetDynamicAttrData s1_ = this.dynamicAttrCache.get(inliningTarget);
                    if (s1_ != null) {
                        return PyObjectGetAttr.getDynamicAttr(frame, s1_, object, key, INLINED_GET_DYNAMIC_ATTR_GET_CLASS_, INLINED_GET_DYNAMIC_ATTR_GET_SLOTS_NODE_, INLINED_GET_DYNAMIC_ATTR_CALL_GET_ATTR_NODE_, INLINED_GET_DYNAMIC_ATTR_SET_CONTEXT_, s1_.codePointLengthNode, s1_.codePointAtIndexNode);
                    }
                }
            }
            // Leaves compiled code before changing the caller's fields.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return this.executeAndSpecialize(frame, inliningTarget, object, key);
        }

        /**
         * Mirrors the standalone executeAndSpecialize step by step, with the field accesses going
         * through the caller's node.
         */
        private Object executeAndSpecialize(Frame frame, Node inliningTarget, Object object, TruffleString key) {
            int stateLocal = this.stateBits.get(inliningTarget);
            if ((stateLocal & 2) == 0 /* is-not-active getDynamicAttr */) {
                while (true) {
                    int count1_ = 0;
                    // Volatile read of the caller's field, used as the compare-and-set baseline
                    // below.
                    GetFixedAttrData s0_ = this.fixedAttrCache.getVolatile(inliningTarget);
                    GetFixedAttrData s0_original = s0_;
                    if (s0_ != null) {
                        if ((key != (s0_.cachedName))) {
                            count1_++;
                            s0_ = null;
                        }
                    }
                    if (s0_ == null) {
                        if (count1_ < (1)) {
                            // The holder is adopted by the caller's node, since this object itself
                            // cannot be adopted.
                            s0_ = inliningTarget.insert(new GetFixedAttrData());
                            s0_.cachedName = key;
                            GetFixedAttributeNode getAttrNode = s0_.insert((GetFixedAttributeNode.create(key)));
                            Objects.requireNonNull(getAttrNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.getAttrNode = getAttrNode;
                            // retry if the cache was changed concurrently
                            if (!this.fixedAttrCache.compareAndSet(inliningTarget, s0_original, s0_)) {
                                continue;
                            }
                            stateLocal |= 1 /* add-active getFixedAttr */;
                            this.stateBits.set(inliningTarget, stateLocal);
                        }
                    }
                    // Sets bit 1 only if it is missing, then runs the fixed path with the cached
                    // node.
                    if (s0_ != null) {
                        int statePrevious = stateLocal;
                        stateLocal |= 1 /* add-active getFixedAttr */;
                        if (statePrevious != stateLocal) {
                            this.stateBits.set(inliningTarget, stateLocal);
                        }
                        return PyObjectGetAttr.getFixedAttr((VirtualFrame) frame, object, key, s0_.cachedName, s0_.getAttrNode);
                    }
                    break;
                }
            }
            // Switch to dynamic: the new holder is also adopted by the caller's node.
            GetDynamicAttrData s1_ = inliningTarget.insert(new GetDynamicAttrData());
            TruffleString.CodePointLengthNode codePointLengthNode = s1_.insert((TruffleString.CodePointLengthNode.create()));
            Objects.requireNonNull(codePointLengthNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s1_.codePointLengthNode = codePointLengthNode;
            TruffleString.CodePointAtIndexUTF32Node codePointAtIndexNode = s1_.insert((TruffleString.CodePointAtIndexUTF32Node.create()));
            Objects.requireNonNull(codePointAtIndexNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s1_.codePointAtIndexNode = codePointAtIndexNode;
            // Publishes the holder only after its children are set.
            VarHandle.storeStoreFence();
            this.dynamicAttrCache.set(inliningTarget, s1_);
            this.fixedAttrCache.set(inliningTarget, null);
            // Clears bit 1 and sets bit 2 in the caller's two bits; a state of 1 becomes 2.
            stateLocal = (stateLocal & 0xfffffffe /* remove-active getFixedAttr */) | 2 /* add-active getDynamicAttr */;
            this.stateBits.set(inliningTarget, stateLocal);
            return PyObjectGetAttr.getDynamicAttr(frame, s1_, object, key, INLINED_GET_DYNAMIC_ATTR_GET_CLASS_, INLINED_GET_DYNAMIC_ATTR_GET_SLOTS_NODE_, INLINED_GET_DYNAMIC_ATTR_CALL_GET_ATTR_NODE_, INLINED_GET_DYNAMIC_ATTR_SET_CONTEXT_, codePointLengthNode, codePointAtIndexNode);
        }

    }
    /**
     * Form used without a node tree. It has no caches, so every call takes the dynamic path.
     */
    @GeneratedBy(PyObjectGetAttr.class)
    @DenyReplace
    private static final class Uncached extends PyObjectGetAttr implements UnadoptableNode {

        @Override
        public Object execute(Frame frame, Node inliningTarget, Object object, TruffleString key) {
            // If this is reached from compiled code, control goes back to the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Passes the caller's inliningTarget through and uses uncached helpers and string
            // nodes, so no state is kept between calls.
            return PyObjectGetAttr.getDynamicAttr(frame, inliningTarget, object, key, GetClassNode.getUncached(), TpSlotsFactory.GetObjectSlotsNodeGen.getUncached(), TpSlotGetAttrFactory.CallSlotGetAttrNodeGen.getUncached(), AttributeErrorBuiltinsFactory.SetAttributeErrorContextNodeGen.getUncached(), TruffleString.CodePointLengthNode.getUncached(), TruffleString.CodePointAtIndexUTF32Node.getUncached());
        }

    }
}
