/*
 * Answers whether one Python class object is a subtype of another, choosing at run time among a
 * fixed sequence of cached strategies. executeInternal reads the activation bits in state_0_ and
 * walks the linked cache list of each active strategy, returning through the first entry whose
 * guards hold. On a miss it calls executeAndSpecialize, which tries the strategies in the same
 * order and adds an entry with a compare-and-set. When a later strategy is first activated, it
 * clears the caches and bits of the earlier ones it supersedes. Single-context entries hold
 * classes and MROs through weak references plus an MRO lookup-stable assumption, and an entry is
 * removed when that assumption is invalidated. A shared Uncached instance gives the same answer
 * with no caching at all.
 */
package com.oracle.graal.python.nodes.classes;

import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.type.PythonAbstractClass;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.graal.python.runtime.sequence.storage.MroSequenceStorage;
import com.oracle.truffle.api.Assumption;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Bits 0x1 to 0x80 of state_0_ mark, in order, isIdentical, isSubtypeOfCachedMultiContext,
 * isVariableSubtypeOfConstantTypeCachedMultiContext, isSubtypeOfCached,
 * isSubtypeOfVariableTypeCached, isVariableSubtypeOfConstantTypeCached, isSubtypeGenericCachedLen
 * and issubTypeGeneric as active. Both execute paths test them in that order.
 */
@GeneratedBy(IsSubtypeNode.class)
@SuppressWarnings({"javadoc", "unused", "static-method", "cast", "hiding", "deprecation", "rawtypes", "static-self-call", "unchecked"})
public final class IsSubtypeNodeGen extends IsSubtypeNode {

    // Lets inlined helpers own bit ranges of state_1_: the first same-type node uses bits 0-6, the
    // two condition profiles use bits 7-8 and 9-10, and the MRO node uses bits 11-18.
    private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    // Bits 0-7 of state_0_ are the activation flags. The inlined helpers declared below take bits
    // 8-14 (same-cls), 15-21 (same-type-in-loop) and 22-28 (same-derived), so these ranges must
    // not overlap the flags.
    private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    // Reaches the private state field of IssubTypeGenericData through that class's own lookup,
    // because an outer-class lookup would not see its private members.
    private static final InlineSupport.StateField ISSUB_TYPE_GENERIC_IS_SUBTYPE_NODE_ISSUB_TYPE_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(IssubTypeGenericData.lookup_(),
                    "issubTypeGeneric_state_0_");
    // One static descriptor serves every instance; the per-node data lives in state_1_ bits 0-6
    // and in the child field isSameTypeNode_field1_. isIdentical and both multi-context strategies
    // use it.
    private static final TypeNodes.IsSameTypeNode INLINED_IS_SAME_TYPE_NODE = TypeNodesFactory.IsSameTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsSameTypeNode.class,
                    new InlineSupport.InlinableField[]{STATE_1_UPDATER.subUpdater(0, 7),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isSameTypeNode_field1_", InteropLibrary.class)}));
    // Two-bit profile passed to getType together with the class profile below. Each profile gets
    // its own bit range, so their branch statistics stay separate.
    private static final InlinedConditionProfile INLINED_BUILTIN_TYPE_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                    new InlineSupport.InlinableField[]{STATE_1_UPDATER.subUpdater(7, 2)}));
    private static final InlinedConditionProfile INLINED_BUILTIN_CLASS_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                    new InlineSupport.InlinableField[]{STATE_1_UPDATER.subUpdater(9, 2)}));
    // Inlined MRO lookup shared by the multi-context, constant-type and length-keyed strategies.
    // It keeps 8 state bits in state_1_ plus a child node in getMro_field1_.
    private static final TypeNodes.GetMroStorageNode INLINED_GET_MRO = TypeNodesFactory.GetMroStorageNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetMroStorageNode.class,
                    new InlineSupport.InlinableField[]{STATE_1_UPDATER.subUpdater(11, 8),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getMro_field1_", Node.class)}));
    // A separate same-type node for comparing arg0 with a cached derived class, so its profile is
    // not mixed with the class comparison or the loop comparisons.
    private static final TypeNodes.IsSameTypeNode INLINED_IS_SAME_DERIVED_NODE = TypeNodesFactory.IsSameTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsSameTypeNode.class,
                    new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(22, 7),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isSameDerivedNode_field1_", InteropLibrary.class)}));
    // Same-type node for comparing arg1 with a cached class, kept apart from the derived and loop
    // comparisons.
    private static final TypeNodes.IsSameTypeNode INLINED_IS_SAME_CLS_NODE = TypeNodesFactory.IsSameTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsSameTypeNode.class,
                    new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(8, 7),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isSameClsNode_field1_", InteropLibrary.class)}));
    // Same-type node passed to the specialization bodies and to isInMro for the comparisons done
    // while scanning an MRO.
    private static final TypeNodes.IsSameTypeNode INLINED_IS_SAME_TYPE_IN_LOOP_NODE = TypeNodesFactory.IsSameTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsSameTypeNode.class,
                    new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(15, 7),
                                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isSameTypeInLoopNode_field1_", InteropLibrary.class)}));
    // These three helpers store their state inside IssubTypeGenericData, not in this node. The
    // generic path passes that data node as the inlining target so the descriptors resolve against
    // its fields.
    private static final InlinedConditionProfile INLINED_ISSUB_TYPE_GENERIC_BUILTIN_CLASS_IS_SUBTYPE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                    new InlineSupport.InlinableField[]{ISSUB_TYPE_GENERIC_IS_SUBTYPE_NODE_ISSUB_TYPE_GENERIC_STATE_0_UPDATER.subUpdater(0, 2)}));
    // The generic path's own same-type node: bits 2-8 of the data node's state, plus its child
    // field.
    private static final TypeNodes.IsSameTypeNode INLINED_ISSUB_TYPE_GENERIC_IS_SAME_TYPE_NODE_ = TypeNodesFactory.IsSameTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsSameTypeNode.class,
                    new InlineSupport.InlinableField[]{ISSUB_TYPE_GENERIC_IS_SUBTYPE_NODE_ISSUB_TYPE_GENERIC_STATE_0_UPDATER.subUpdater(2, 7),
                                    InlineSupport.ReferenceField.create(IssubTypeGenericData.lookup_(), "issubTypeGeneric_isSameTypeNode__field1_", InteropLibrary.class)}));
    // The generic path's MRO lookup: bits 9-16 of the data node's state, plus its child field.
    private static final TypeNodes.GetMroStorageNode INLINED_ISSUB_TYPE_GENERIC_GET_MRO_ = TypeNodesFactory.GetMroStorageNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetMroStorageNode.class,
                    new InlineSupport.InlinableField[]{ISSUB_TYPE_GENERIC_IS_SUBTYPE_NODE_ISSUB_TYPE_GENERIC_STATE_0_UPDATER.subUpdater(9, 8),
                                    InlineSupport.ReferenceField.create(IssubTypeGenericData.lookup_(), "issubTypeGeneric_getMro__field1_", Node.class)}));
    // Descriptors for the head fields of each cache list. They give volatile reads and
    // compare-and-set, so concurrent specialization never loses an entry that another thread
    // added.
    static final InlineSupport.ReferenceField<IsSubtypeOfCachedMultiContextData> IS_SUBTYPE_OF_CACHED_MULTI_CONTEXT_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                    "isSubtypeOfCachedMultiContext_cache", IsSubtypeOfCachedMultiContextData.class);
    static final InlineSupport.ReferenceField<IsVariableSubtypeOfConstantTypeCachedMultiContextData> IS_VARIABLE_SUBTYPE_OF_CONSTANT_TYPE_CACHED_MULTI_CONTEXT_CACHE_UPDATER = InlineSupport.ReferenceField
                    .create(MethodHandles.lookup(), "isVariableSubtypeOfConstantTypeCachedMultiContext_cache", IsVariableSubtypeOfConstantTypeCachedMultiContextData.class);
    static final InlineSupport.ReferenceField<IsSubtypeOfCachedData> IS_SUBTYPE_OF_CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isSubtypeOfCached_cache",
                    IsSubtypeOfCachedData.class);
    static final InlineSupport.ReferenceField<IsSubtypeOfVariableTypeCachedData> IS_SUBTYPE_OF_VARIABLE_TYPE_CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                    "isSubtypeOfVariableTypeCached_cache", IsSubtypeOfVariableTypeCachedData.class);
    static final InlineSupport.ReferenceField<IsVariableSubtypeOfConstantTypeCachedData> IS_VARIABLE_SUBTYPE_OF_CONSTANT_TYPE_CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(
                    MethodHandles.lookup(), "isVariableSubtypeOfConstantTypeCached_cache", IsVariableSubtypeOfConstantTypeCachedData.class);
    static final InlineSupport.ReferenceField<IsSubtypeGenericCachedLenData> IS_SUBTYPE_GENERIC_CACHED_LEN_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                    "isSubtypeGenericCachedLen_cache", IsSubtypeGenericCachedLenData.class);
    // The single shared uncached instance returned by getUncached.
    private static final IsSubtypeNodeGen.Uncached UNCACHED = new IsSubtypeNodeGen.Uncached();
    // Ordinal-to-constant table for decodePythonBuiltinClassType. dimensions = 1 marks the array
    // elements as compilation-final too, so a decoded type folds to a constant in compiled code.
    @CompilerDirectives.CompilationFinal(dimensions = 1) private static final PythonBuiltinClassType[] PYTHON_BUILTIN_CLASS_TYPE_VALUES = (PythonBuiltinClassType[]) DSLSupport.lookupEnumConstants(PythonBuiltinClassType.class);

    // Stays null until issubTypeGeneric is activated. It then holds the generic path's inlined
    // state and serves as that path's inlining target.
    @Child private IsSubtypeNodeGen.IssubTypeGenericData issubTypeGeneric_cache;

    // Activation flags plus packed helper state; see the state updaters above. Only the
    // specializing path writes it.
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    // Packed state for the first same-type node, the two profiles and the MRO node.
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
    // The child slots below carry the second field of each inlined helper, as listed in the
    // descriptors above.
    @Child @InlineSupport.UnsafeAccessedField private InteropLibrary isSameTypeNode_field1_;
    @Child @InlineSupport.UnsafeAccessedField private Node getMro_field1_;
    @Child @InlineSupport.UnsafeAccessedField private InteropLibrary isSameDerivedNode_field1_;
    @Child @InlineSupport.UnsafeAccessedField private InteropLibrary isSameClsNode_field1_;
    @Child @InlineSupport.UnsafeAccessedField private InteropLibrary isSameTypeInLoopNode_field1_;
    // Heads of the per-strategy cache lists. New entries are prepended, so the most recently added
    // entry is checked first. A head is nulled when a later strategy takes over.
    @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNodeGen.IsSubtypeOfCachedMultiContextData isSubtypeOfCachedMultiContext_cache;
    @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedMultiContextData isVariableSubtypeOfConstantTypeCachedMultiContext_cache;
    @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNodeGen.IsSubtypeOfCachedData isSubtypeOfCached_cache;
    @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNodeGen.IsSubtypeOfVariableTypeCachedData isSubtypeOfVariableTypeCached_cache;
    @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedData isVariableSubtypeOfConstantTypeCached_cache;
    @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNodeGen.IsSubtypeGenericCachedLenData isSubtypeGenericCachedLen_cache;

    // Private; instances come from create().
    private IsSubtypeNodeGen() {
    }

    // Fast path. @ExplodeLoop unrolls the walks over the cache lists in compiled code; the cache
    // limit bounds each list's length.
    @HostCompilerDirectives.InliningRoot
    @Override
    @ExplodeLoop
    protected boolean executeInternal(Object arg0Value, Object arg1Value) {
        {
            // A single read gives every check below the same snapshot, even if specialization
            // changes the field meanwhile.
            int state_0 = state_0_;
            // A zero activation byte means nothing has been specialized yet, so control drops
            // straight to executeAndSpecialize.
            if ((state_0 & 0xff) != 0 /* is-active */) {
                // isIdentical is tried first but only returns when both arguments are the same
                // type; otherwise the later strategies still get a chance.
                if ((state_0 & 0x1) != 0 /* is-active isIdentical */) {
                    Node inliningTarget = this;
                    if (isSameType(inliningTarget, INLINED_IS_SAME_TYPE_NODE, arg0Value, arg1Value)) {
                        return isIdentical(arg0Value, arg1Value, inliningTarget, INLINED_IS_SAME_TYPE_NODE);
                    }
                }
                // Entries are keyed by PythonBuiltinClassType enum constants rather than by object
                // identity, so this cache holds no per-context objects.
                if ((state_0 & 0x2) != 0 /* is-active isSubtypeOfCachedMultiContext */) {
                    IsSubtypeNodeGen.IsSubtypeOfCachedMultiContextData s2_ = isSubtypeOfCachedMultiContext_cache;
                    while (s2_ != null) {
                        {
                            Node inliningTarget1 = this;
                            // Checks in assertion builds that both packed type codes decode to a
                            // real constant.
                            assert DSLSupport.assertIdempotence(decodePythonBuiltinClassType(((s2_.isSubtypeOfCachedMultiContext_state_0_ & 0x1ff) >>> 0 /* extract-bit-range PythonBuiltinClassType cachedDerivedType */) - 2) != null);
                            assert DSLSupport.assertIdempotence(decodePythonBuiltinClassType(((s2_.isSubtypeOfCachedMultiContext_state_0_ & 0x3fe00) >>> 9 /* extract-bit-range PythonBuiltinClassType cachedClsType */) - 2) != null);
                            // The entry matches when getType of each argument yields the cached
                            // constants. Decoding example: derived ordinal 5 is stored as 7 in
                            // bits 0-8, and (7 & 0x1ff) - 2 gives 5 again; the class code sits in
                            // bits 9-17, so it is masked with 0x3fe00 and shifted by 9.
                            if (getType(inliningTarget1, arg0Value, INLINED_BUILTIN_TYPE_PROFILE, INLINED_BUILTIN_CLASS_PROFILE) == decodePythonBuiltinClassType(((s2_.isSubtypeOfCachedMultiContext_state_0_ & 0x1ff) >>> 0 /* extract-bit-range PythonBuiltinClassType cachedDerivedType */) - 2) &&
                                            getType(inliningTarget1, arg1Value, INLINED_BUILTIN_TYPE_PROFILE, INLINED_BUILTIN_CLASS_PROFILE) == decodePythonBuiltinClassType(((s2_.isSubtypeOfCachedMultiContext_state_0_ & 0x3fe00) >>> 9 /* extract-bit-range PythonBuiltinClassType cachedClsType */) - 2)) {
                                // isInMro_ was computed once when the entry was created and is
                                // passed in instead of scanning the MRO again.
                                return isSubtypeOfCachedMultiContext(arg0Value, arg1Value, inliningTarget1, INLINED_BUILTIN_TYPE_PROFILE, INLINED_BUILTIN_CLASS_PROFILE,
                                                decodePythonBuiltinClassType(((s2_.isSubtypeOfCachedMultiContext_state_0_ & 0x1ff) >>> 0 /* extract-bit-range PythonBuiltinClassType cachedDerivedType */) - 2),
                                                decodePythonBuiltinClassType(((s2_.isSubtypeOfCachedMultiContext_state_0_ & 0x3fe00) >>> 9 /* extract-bit-range PythonBuiltinClassType cachedClsType */) - 2),
                                                INLINED_IS_SAME_TYPE_NODE, INLINED_GET_MRO, s2_.isInMro_);
                            }
                        }
                        // Try the next entry. If none matches, control moves on to the later
                        // strategies' blocks.
                        s2_ = s2_.next_;
                    }
                }
                // The key here is the class argument's builtin type plus the MRO length of arg0.
                // arg0 must be a builtin-class kind, and any such class whose MRO has that length
                // matches.
                if ((state_0 & 0x4) != 0 /* is-active isVariableSubtypeOfConstantTypeCachedMultiContext */) {
                    IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedMultiContextData s4_ = isVariableSubtypeOfConstantTypeCachedMultiContext_cache;
                    while (s4_ != null) {
                        {
                            Node inliningTarget1 = this;
                            assert DSLSupport.assertIdempotence(decodePythonBuiltinClassType((s4_.isVariableSubtypeOfConstantTypeCachedMultiContext_state_0_ >>> 0 /* extract-bit-range PythonBuiltinClassType cachedClsType */) - 2) != null);
                            if (getType(inliningTarget1, arg1Value, INLINED_BUILTIN_TYPE_PROFILE, INLINED_BUILTIN_CLASS_PROFILE) == decodePythonBuiltinClassType((s4_.isVariableSubtypeOfConstantTypeCachedMultiContext_state_0_ >>> 0 /* extract-bit-range PythonBuiltinClassType cachedClsType */) - 2) &&
                                            PGuards.isKindOfBuiltinClass(arg0Value)) {
                                // arg0's MRO is fetched on every call; only its length is compared
                                // against the entry, and the array is handed to the specialization
                                // together with the stored mroDiff_.
                                PythonAbstractClass[] mroAry = INLINED_GET_MRO.execute(inliningTarget1, arg0Value).getInternalClassArray();
                                if (mroAry.length == s4_.derivedMroLen_) {
                                    // The entry was only created when mroDiff was below 16, which
                                    // the assertion re-checks.
                                    assert DSLSupport.assertIdempotence(s4_.mroDiff_ < 16);
                                    return isVariableSubtypeOfConstantTypeCachedMultiContext(arg0Value, arg1Value, inliningTarget1, INLINED_BUILTIN_TYPE_PROFILE, INLINED_BUILTIN_CLASS_PROFILE,
                                                    INLINED_IS_SAME_TYPE_NODE, INLINED_GET_MRO, mroAry, s4_.derivedMroLen_,
                                                    decodePythonBuiltinClassType((s4_.isVariableSubtypeOfConstantTypeCachedMultiContext_state_0_ >>> 0 /* extract-bit-range PythonBuiltinClassType cachedClsType */) - 2),
                                                    s4_.mroDiff_);
                                }
                            }
                        }
                        s4_ = s4_.next_;
                    }
                }
                // This and the next two blocks hold identity-keyed entries, which are only ever
                // created when isSingleContext() holds; the assertion re-checks that.
                if ((state_0 & 0x8) != 0 /* is-active isSubtypeOfCached */) {
                    assert DSLSupport.assertIdempotence(isSingleContext());
                    IsSubtypeNodeGen.IsSubtypeOfCachedData s0_ = isSubtypeOfCached_cache;
                    while (s0_ != null) {
                        {
                            // An invalid assumption means the MRO lookup is no longer stable.
                            // Dropping the entry before re-specializing stops the stale entry from
                            // matching again, and the deoptimization discards code that folded the
                            // old result.
                            if (!Assumption.isValidAssumption(s0_.assumption0_)) {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                this.removeIsSubtypeOfCached_(s0_);
                                return executeAndSpecialize(arg0Value, arg1Value);
                            }
                            // A cleared weak reference means the cached class was collected; the
                            // entry can no longer match and is skipped instead of being removed.
                            Object cachedDerived = s0_.weakCachedDerivedGen__.get();
                            if (cachedDerived != null) {
                                Node inliningTarget1 = this;
                                // arg0 must be the same type as the cached derived class, and arg1
                                // the same type as the cached class. The cached MRO must also
                                // still be alive.
                                if (isSameType(inliningTarget1, INLINED_IS_SAME_DERIVED_NODE, arg0Value, cachedDerived)) {
                                    Object cachedCls = s0_.weakCachedClsGen__.get();
                                    if (cachedCls != null) {
                                        if (isSameType(inliningTarget1, INLINED_IS_SAME_CLS_NODE, arg1Value, cachedCls)) {
                                            MroSequenceStorage mro = s0_.weakMroGen__.get();
                                            if (mro != null) {
                                                // Hands over the weakly held MRO, now strongly
                                                // referenced for this call, together with the
                                                // precomputed membership flag.
                                                return isSubtypeOfCached(arg0Value, arg1Value, inliningTarget1, cachedDerived, cachedCls, INLINED_IS_SAME_DERIVED_NODE, INLINED_IS_SAME_CLS_NODE,
                                                                INLINED_IS_SAME_TYPE_IN_LOOP_NODE, mro, s0_.isInMro_);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        s0_ = s0_.next_;
                    }
                }
                // Entries are keyed on the derived class alone; arg1 may vary, so the stored MRO
                // and its size sz_ are passed in for a scan.
                if ((state_0 & 0x10) != 0 /* is-active isSubtypeOfVariableTypeCached */) {
                    assert DSLSupport.assertIdempotence(isSingleContext());
                    IsSubtypeNodeGen.IsSubtypeOfVariableTypeCachedData s1_ = isSubtypeOfVariableTypeCached_cache;
                    while (s1_ != null) {
                        {
                            if (!Assumption.isValidAssumption(s1_.assumption0_)) {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                this.removeIsSubtypeOfVariableTypeCached_(s1_);
                                return executeAndSpecialize(arg0Value, arg1Value);
                            }
                            Object cachedDerived = s1_.weakCachedDerivedGen__.get();
                            if (cachedDerived != null) {
                                Node inliningTarget1 = this;
                                if (isSameType(inliningTarget1, INLINED_IS_SAME_DERIVED_NODE, arg0Value, cachedDerived)) {
                                    MroSequenceStorage mro = s1_.weakMroGen__.get();
                                    if (mro != null) {
                                        // Re-checks the guard used at creation: the cached MRO
                                        // must have fewer than 32 entries.
                                        if (mro.getInternalClassArray().length < 32) {
                                            return isSubtypeOfVariableTypeCached(arg0Value, arg1Value, inliningTarget1, cachedDerived, mro, s1_.sz_, INLINED_IS_SAME_TYPE_IN_LOOP_NODE,
                                                            INLINED_IS_SAME_DERIVED_NODE);
                                        }
                                    }
                                }
                            }
                        }
                        s1_ = s1_.next_;
                    }
                }
                // Both arguments must be builtin-class kinds, or this whole strategy is skipped.
                if ((state_0 & 0x20) != 0 /* is-active isVariableSubtypeOfConstantTypeCached */) {
                    if (PGuards.isKindOfBuiltinClass(arg0Value) && PGuards.isKindOfBuiltinClass(arg1Value)) {
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedData s3_ = isVariableSubtypeOfConstantTypeCached_cache;
                        while (s3_ != null) {
                            {
                                if (!Assumption.isValidAssumption(s3_.assumption0_)) {
                                    CompilerDirectives.transferToInterpreterAndInvalidate();
                                    this.removeIsVariableSubtypeOfConstantTypeCached_(s3_);
                                    return executeAndSpecialize(arg0Value, arg1Value);
                                }
                                Node inliningTarget1 = this;
                                // The key is the length of arg0's current MRO compared with
                                // derivedMroLen_, plus the cached class checked below.
                                PythonAbstractClass[] mroAry = INLINED_GET_MRO.execute(inliningTarget1, arg0Value).getInternalClassArray();
                                if (mroAry.length == s3_.derivedMroLen_) {
                                    // The base MRO is read before the class check; its null check
                                    // comes only just before the call.
                                    MroSequenceStorage baseMro = s3_.weakBaseMroGen__.get();
                                    assert DSLSupport.assertIdempotence(s3_.mroDiff_ < 16);
                                    Object cachedCls = s3_.weakCachedClsGen__.get();
                                    if (cachedCls != null) {
                                        if (isSameType(inliningTarget1, INLINED_IS_SAME_CLS_NODE, arg1Value, cachedCls)) {
                                            if (baseMro != null) {
                                                return isVariableSubtypeOfConstantTypeCached(arg0Value, arg1Value, inliningTarget1, cachedCls, INLINED_GET_MRO, baseMro, INLINED_IS_SAME_TYPE_IN_LOOP_NODE,
                                                                mroAry, s3_.derivedMroLen_, s3_.mroDiff_, INLINED_IS_SAME_CLS_NODE);
                                            }
                                        }
                                    }
                                }
                            }
                            s3_ = s3_.next_;
                        }
                    }
                }
                // The weakest key: only the length of arg0's MRO, which was below 16 when cached.
                // Any classes with an MRO of that length share one entry.
                if ((state_0 & 0x40) != 0 /* is-active isSubtypeGenericCachedLen */) {
                    IsSubtypeNodeGen.IsSubtypeGenericCachedLenData s5_ = isSubtypeGenericCachedLen_cache;
                    while (s5_ != null) {
                        {
                            Node inliningTarget1 = this;
                            MroSequenceStorage lenMro = INLINED_GET_MRO.execute(inliningTarget1, arg0Value);
                            if (lenMro.getInternalClassArray().length == s5_.sz_) {
                                assert DSLSupport.assertIdempotence(s5_.sz_ < 16);
                                // sz_ is passed so the specialization knows how many MRO slots to
                                // examine for this entry.
                                return isSubtypeGenericCachedLen(arg0Value, arg1Value, inliningTarget1, INLINED_GET_MRO, lenMro, s5_.sz_, INLINED_IS_SAME_TYPE_IN_LOOP_NODE);
                            }
                        }
                        s5_ = s5_.next_;
                    }
                }
                // The generic strategy has no key. Once it is active it is the final fallback
                // after isIdentical, because activating it cleared every other cache.
                if ((state_0 & 0x80) != 0 /* is-active issubTypeGeneric */) {
                    IsSubtypeNodeGen.IssubTypeGenericData s6_ = this.issubTypeGeneric_cache;
                    if (s6_ != null) {
                        // The data node, not this node, is the inlining target, because the three
                        // generic helpers keep their state in its fields.
                        Node inliningTarget1 = s6_;
                        return issubTypeGeneric(arg0Value, arg1Value, inliningTarget1, INLINED_ISSUB_TYPE_GENERIC_BUILTIN_CLASS_IS_SUBTYPE_PROFILE_, INLINED_ISSUB_TYPE_GENERIC_IS_SAME_TYPE_NODE_,
                                        INLINED_ISSUB_TYPE_GENERIC_GET_MRO_);
                    }
                }
            }
            // No active strategy matched. Compiled code is invalidated before specializing,
            // because executeAndSpecialize changes compilation-final state.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value);
        }
    }

    // Slow path. Tries each strategy in fast-path order. Where no later bit is active, it scans
    // the list for a match, otherwise tries to add an entry within the cache limit. It returns
    // through the first one that applies and ends in issubTypeGeneric, which accepts any input.
    @SuppressWarnings("static-method")
    private boolean executeAndSpecialize(Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        // Keeps the activation bits as they were on entry, so the finally block can tell whether
        // this call made the node generic.
        int oldState_0 = state_0 & 0xff;
        try {
            Node inliningTarget = null;
            inliningTarget = this;
            // Identity is checked before anything else and has no exclusion, so bit 0x1 is never
            // cleared by the later strategies.
            if (isSameType(inliningTarget, INLINED_IS_SAME_TYPE_NODE, arg0Value, arg1Value)) {
                state_0 = state_0 | 0x1 /* add-active isIdentical */;
                state_0_ = state_0;
                return isIdentical(arg0Value, arg1Value, inliningTarget, INLINED_IS_SAME_TYPE_NODE);
            }
            Node inliningTarget1 = null;
            PythonBuiltinClassType cachedDerivedType;
            PythonBuiltinClassType cachedClsType;
            // A strategy is considered only while no later strategy's bit is set; here that means
            // none of 0x4-0x80. Once superseded, it never gains entries again.
            if ((state_0 & 0xfc) == 0 /* only-active isSubtypeOfCachedMultiContext */) {
                while (true) {
                    // Counts the entries scanned; the count is compared against the
                    // variable-argument inline cache limit before a new entry is added.
                    int isSubtypeOfCachedMultiContext_cache_s2_group_ = 0;
                    // The head read here is kept as the expected value for the compare-and-set
                    // below.
                    IsSubtypeNodeGen.IsSubtypeOfCachedMultiContextData s2_ = IS_SUBTYPE_OF_CACHED_MULTI_CONTEXT_CACHE_UPDATER.getVolatile(this);
                    IsSubtypeNodeGen.IsSubtypeOfCachedMultiContextData s2_original = s2_;
                    while (s2_ != null) {
                        inliningTarget1 = this;
                        assert DSLSupport.assertIdempotence(decodePythonBuiltinClassType(((s2_.isSubtypeOfCachedMultiContext_state_0_ & 0x1ff) >>> 0 /* extract-bit-range PythonBuiltinClassType cachedDerivedType */) - 2) != null);
                        assert DSLSupport.assertIdempotence(decodePythonBuiltinClassType(((s2_.isSubtypeOfCachedMultiContext_state_0_ & 0x3fe00) >>> 9 /* extract-bit-range PythonBuiltinClassType cachedClsType */) - 2) != null);
                        if (getType(inliningTarget1, arg0Value, INLINED_BUILTIN_TYPE_PROFILE, INLINED_BUILTIN_CLASS_PROFILE) == decodePythonBuiltinClassType(((s2_.isSubtypeOfCachedMultiContext_state_0_ & 0x1ff) >>> 0 /* extract-bit-range PythonBuiltinClassType cachedDerivedType */) - 2) &&
                                        getType(inliningTarget1, arg1Value, INLINED_BUILTIN_TYPE_PROFILE, INLINED_BUILTIN_CLASS_PROFILE) == decodePythonBuiltinClassType(((s2_.isSubtypeOfCachedMultiContext_state_0_ & 0x3fe00) >>> 9 /* extract-bit-range PythonBuiltinClassType cachedClsType */) - 2)) {
                            // A matching entry already exists; leave the scan with s2_ pointing at
                            // it.
                            break;
                        }
                        isSubtypeOfCachedMultiContext_cache_s2_group_++;
                        s2_ = s2_.next_;
                    }
                    // No entry matched. Try to build one, which requires both arguments to map to
                    // builtin class types.
                    if (s2_ == null) {
                        inliningTarget1 = this;
                        cachedDerivedType = getType(inliningTarget1, arg0Value, INLINED_BUILTIN_TYPE_PROFILE, INLINED_BUILTIN_CLASS_PROFILE);
                        // A null from getType means arg0 has no builtin type constant, so this
                        // strategy cannot key on it and is skipped.
                        if (cachedDerivedType != null) {
                            cachedClsType = getType(inliningTarget1, arg1Value, INLINED_BUILTIN_TYPE_PROFILE, INLINED_BUILTIN_CLASS_PROFILE);
                            if (cachedClsType != null) {
                                // Re-checks the specialization guards against the freshly read
                                // types and enforces the cache limit. With a limit of 3 and three
                                // existing entries, no entry is added and the next strategy is
                                // tried.
                                if (getType(inliningTarget1, arg0Value, INLINED_BUILTIN_TYPE_PROFILE, INLINED_BUILTIN_CLASS_PROFILE) == cachedDerivedType &&
                                                getType(inliningTarget1, arg1Value, INLINED_BUILTIN_TYPE_PROFILE, INLINED_BUILTIN_CLASS_PROFILE) == cachedClsType &&
                                                isSubtypeOfCachedMultiContext_cache_s2_group_ < (PythonOptions.getVariableArgumentInlineCacheLimit())) {
                                    // Prepends to the existing list; insert adopts the new entry
                                    // as a child of this node.
                                    s2_ = insert(new IsSubtypeNodeGen.IsSubtypeOfCachedMultiContextData(s2_original));
                                    // The encoded value is the ordinal plus 2, so 0 means unset
                                    // and 1 means null. Example: derived ordinal 3 is stored as 5
                                    // in bits 0-8, and class ordinal 10 is stored as 12 << 9 =
                                    // 6144.
                                    s2_.isSubtypeOfCachedMultiContext_state_0_ = s2_.isSubtypeOfCachedMultiContext_state_0_ | (encodePythonBuiltinClassType(cachedDerivedType) + 2) << 0;
                                    s2_.isSubtypeOfCachedMultiContext_state_0_ = s2_.isSubtypeOfCachedMultiContext_state_0_ | (encodePythonBuiltinClassType(cachedClsType) + 2) << 9;
                                    // The membership answer is computed once from the derived
                                    // type's MRO and its length, then stored in the entry for all
                                    // later hits.
                                    s2_.isInMro_ = isInMro(inliningTarget1, cachedClsType, INLINED_GET_MRO.execute(inliningTarget1, cachedDerivedType), INLINED_GET_MRO.execute(inliningTarget1, cachedDerivedType).getInternalClassArray().length, INLINED_IS_SAME_TYPE_NODE);
                                    // Another thread replaced the head in between. continue
                                    // re-reads the list and rescans, so neither thread's entry is
                                    // lost and no duplicate is added blindly.
                                    if (!IS_SUBTYPE_OF_CACHED_MULTI_CONTEXT_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                                        continue;
                                    }
                                    // Published only after the entry is in the list, so the fast
                                    // path never sees the bit without an entry.
                                    state_0 = state_0 | 0x2 /* add-active isSubtypeOfCachedMultiContext */;
                                    state_0_ = state_0;
                                }
                            }
                        }
                    }
                    if (s2_ != null) {
                        // state_0_ is written only when the bit was newly set, sparing a store
                        // when an existing entry was hit.
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0x2 /* add-active isSubtypeOfCachedMultiContext */;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return isSubtypeOfCachedMultiContext(arg0Value, arg1Value, inliningTarget1, INLINED_BUILTIN_TYPE_PROFILE, INLINED_BUILTIN_CLASS_PROFILE,
                                        decodePythonBuiltinClassType(((s2_.isSubtypeOfCachedMultiContext_state_0_ & 0x1ff) >>> 0 /* extract-bit-range PythonBuiltinClassType cachedDerivedType */) - 2),
                                        decodePythonBuiltinClassType(((s2_.isSubtypeOfCachedMultiContext_state_0_ & 0x3fe00) >>> 9 /* extract-bit-range PythonBuiltinClassType cachedClsType */) - 2), INLINED_IS_SAME_TYPE_NODE, INLINED_GET_MRO,
                                        s2_.isInMro_);
                    }
                    // Neither matched nor added (limit reached or no builtin type), so fall
                    // through to the next strategy.
                    break;
                }
            }
            PythonAbstractClass[] mroAry = null;
            Node inliningTarget2 = null;
            int derivedMroLen;
            int mroDiff;
            // Considered while none of 0x8-0x80 is set; bit 0x2 may still be set and is cleared
            // below if an entry is added.
            if ((state_0 & 0xf8) == 0 /* only-active isVariableSubtypeOfConstantTypeCachedMultiContext */) {
                while (true) {
                    int isVariableSubtypeOfConstantTypeCachedMultiContext_cache_s4_group_ = 0;
                    IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedMultiContextData s4_ = IS_VARIABLE_SUBTYPE_OF_CONSTANT_TYPE_CACHED_MULTI_CONTEXT_CACHE_UPDATER.getVolatile(this);
                    IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedMultiContextData s4_original = s4_;
                    while (s4_ != null) {
                        inliningTarget2 = this;
                        assert DSLSupport.assertIdempotence(decodePythonBuiltinClassType((s4_.isVariableSubtypeOfConstantTypeCachedMultiContext_state_0_ >>> 0 /* extract-bit-range PythonBuiltinClassType cachedClsType */) - 2) != null);
                        // mroAry is assigned inside the guard and reused in the call, so arg0's
                        // MRO is fetched once per matching entry.
                        if (getType(inliningTarget2, arg1Value, INLINED_BUILTIN_TYPE_PROFILE, INLINED_BUILTIN_CLASS_PROFILE) == decodePythonBuiltinClassType((s4_.isVariableSubtypeOfConstantTypeCachedMultiContext_state_0_ >>> 0 /* extract-bit-range PythonBuiltinClassType cachedClsType */) - 2) &&
                                        PGuards.isKindOfBuiltinClass(arg0Value) &&
                                        (mroAry = INLINED_GET_MRO.execute(inliningTarget2, arg0Value).getInternalClassArray()).length == s4_.derivedMroLen_) {
                            assert DSLSupport.assertIdempotence(s4_.mroDiff_ < 16);
                            break;
                        }
                        isVariableSubtypeOfConstantTypeCachedMultiContext_cache_s4_group_++;
                        s4_ = s4_.next_;
                    }
                    if (s4_ == null) {
                        inliningTarget2 = this;
                        // Only arg1 needs a builtin type constant here; arg0 is checked just for
                        // being a builtin-class kind.
                        cachedClsType = getType(inliningTarget2, arg1Value, INLINED_BUILTIN_TYPE_PROFILE, INLINED_BUILTIN_CLASS_PROFILE);
                        if (cachedClsType != null) {
                            if (getType(inliningTarget2, arg1Value, INLINED_BUILTIN_TYPE_PROFILE, INLINED_BUILTIN_CLASS_PROFILE) == cachedClsType && PGuards.isKindOfBuiltinClass(arg0Value)) {
                                mroAry = INLINED_GET_MRO.execute(inliningTarget2, arg0Value).getInternalClassArray();
                                derivedMroLen = mroAry.length;
                                // mroDiff comes from sub applied to the derived and class MRO
                                // lengths. The entry is only cached when it is below 16, which the
                                // fast path's assertion relies on.
                                mroDiff = sub(derivedMroLen, INLINED_GET_MRO.execute(inliningTarget2, cachedClsType).getInternalClassArray().length);
                                if (mroDiff < 16 && isVariableSubtypeOfConstantTypeCachedMultiContext_cache_s4_group_ < (PythonOptions.getVariableArgumentInlineCacheLimit())) {
                                    s4_ = insert(new IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedMultiContextData(s4_original));
                                    s4_.derivedMroLen_ = derivedMroLen;
                                    s4_.isVariableSubtypeOfConstantTypeCachedMultiContext_state_0_ = s4_.isVariableSubtypeOfConstantTypeCachedMultiContext_state_0_ |
                                                    (encodePythonBuiltinClassType(cachedClsType) + 2) << 0;
                                    s4_.mroDiff_ = mroDiff;
                                    if (!IS_VARIABLE_SUBTYPE_OF_CONSTANT_TYPE_CACHED_MULTI_CONTEXT_CACHE_UPDATER.compareAndSet(this, s4_original, s4_)) {
                                        continue;
                                    }
                                    // Adding this strategy makes the type-pair cache obsolete, so
                                    // its list is dropped and bit 0x2 is cleared together with
                                    // setting 0x4.
                                    isSubtypeOfCachedMultiContext_cache = null;
                                    state_0 = (state_0 & 0xfffffffd /* remove-inactive isSubtypeOfCachedMultiContext */) |
                                                    0x4 /* add-active isVariableSubtypeOfConstantTypeCachedMultiContext */;
                                    state_0_ = state_0;
                                }
                            }
                        }
                    }
                    if (s4_ != null) {
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0x4 /* add-active isVariableSubtypeOfConstantTypeCachedMultiContext */;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return isVariableSubtypeOfConstantTypeCachedMultiContext(arg0Value, arg1Value, inliningTarget2, INLINED_BUILTIN_TYPE_PROFILE, INLINED_BUILTIN_CLASS_PROFILE, INLINED_IS_SAME_TYPE_NODE,
                                        INLINED_GET_MRO, mroAry, s4_.derivedMroLen_, decodePythonBuiltinClassType((s4_.isVariableSubtypeOfConstantTypeCachedMultiContext_state_0_ >>> 0 /* extract-bit-range PythonBuiltinClassType cachedClsType */) - 2),
                                        s4_.mroDiff_);
                    }
                    break;
                }
            }
            MroSequenceStorage mro2 = null;
            Object cachedCls = null;
            Object cachedDerived = null;
            Node inliningTarget3 = null;
            // Identity-keyed entries are only built in a single context, since they pin specific
            // class objects, even if only weakly.
            if ((state_0 & 0xf0) == 0 /* only-active isSubtypeOfCached */ && isSingleContext()) {
                while (true) {
                    int isSubtypeOfCached_cache_s0_group_ = 0;
                    IsSubtypeNodeGen.IsSubtypeOfCachedData s0_ = IS_SUBTYPE_OF_CACHED_CACHE_UPDATER.getVolatile(this);
                    IsSubtypeNodeGen.IsSubtypeOfCachedData s0_original = s0_;
                    while (s0_ != null) {
                        // Each guard in order: the cached derived and class objects are alive and
                        // match, the cached MRO is alive, and its assumption still holds. A failed
                        // guard counts the entry and moves on.
                        cachedDerived = s0_.weakCachedDerivedGen__.get();
                        if (cachedDerived != null) {
                            inliningTarget3 = this;
                            if (isSameType(inliningTarget3, INLINED_IS_SAME_DERIVED_NODE, arg0Value, cachedDerived)) {
                                cachedCls = s0_.weakCachedClsGen__.get();
                                if (cachedCls != null) {
                                    if (isSameType(inliningTarget3, INLINED_IS_SAME_CLS_NODE, arg1Value, cachedCls)) {
                                        mro2 = s0_.weakMroGen__.get();
                                        if (mro2 != null) {
                                            if (Assumption.isValidAssumption(s0_.assumption0_)) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        isSubtypeOfCached_cache_s0_group_++;
                        s0_ = s0_.next_;
                    }
                    if (s0_ == null) {
                        // The weak reference is read back at once. arg0 is still strongly held by
                        // this frame, so the read returns it and the same-type check succeeds.
                        TruffleWeakReference<Object> weakCachedDerived = new TruffleWeakReference<>(arg0Value);
                        cachedDerived = weakCachedDerived.get();
                        if (cachedDerived != null) {
                            inliningTarget3 = this;
                            if (isSameType(inliningTarget3, INLINED_IS_SAME_DERIVED_NODE, arg0Value, cachedDerived)) {
                                TruffleWeakReference<Object> weakCachedCls = new TruffleWeakReference<>(arg1Value);
                                cachedCls = weakCachedCls.get();
                                if (cachedCls != null) {
                                    if (isSameType(inliningTarget3, INLINED_IS_SAME_CLS_NODE, arg1Value, cachedCls)) {
                                        // The MRO is taken uncached at specialization time and
                                        // held weakly, like the two classes.
                                        TruffleWeakReference<MroSequenceStorage> weakMro = new TruffleWeakReference<>(IsSubtypeNode.getMroUncached(arg0Value));
                                        mro2 = weakMro.get();
                                        if (mro2 != null) {
                                            // An entry is only created while the MRO's
                                            // lookup-stable assumption is valid; the fast path
                                            // later drops the entry once it becomes invalid.
                                            Assumption assumption0 = mro2.getLookupStableAssumption();
                                            if (Assumption.isValidAssumption(assumption0)) {
                                                if (isSubtypeOfCached_cache_s0_group_ < (PythonOptions.getVariableArgumentInlineCacheLimit())) {
                                                    s0_ = insert(new IsSubtypeNodeGen.IsSubtypeOfCachedData(s0_original));
                                                    s0_.weakCachedDerivedGen__ = weakCachedDerived;
                                                    s0_.weakCachedClsGen__ = weakCachedCls;
                                                    s0_.weakMroGen__ = weakMro;
                                                    // Precomputes whether arg1 appears in arg0's MRO,
                                                    // scanning its full length with the in-loop
                                                    // same-type node.
                                                    s0_.isInMro_ = isInMro(inliningTarget3, cachedCls, mro2, mro2.getInternalClassArray().length, INLINED_IS_SAME_TYPE_IN_LOOP_NODE);
                                                    s0_.assumption0_ = assumption0;
                                                    if (!IS_SUBTYPE_OF_CACHED_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                                        continue;
                                                    }
                                                    // Supersedes both multi-context strategies: their
                                                    // lists are dropped and bits 0x2 and 0x4 are
                                                    // cleared.
                                                    isSubtypeOfCachedMultiContext_cache = null;
                                                    isVariableSubtypeOfConstantTypeCachedMultiContext_cache = null;
                                                    state_0 = (state_0 & 0xfffffff9 /* remove-inactive isSubtypeOfCachedMultiContext, isVariableSubtypeOfConstantTypeCachedMultiContext */) |
                                                                    0x8 /* add-active isSubtypeOfCached */;
                                                    state_0_ = state_0;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (s0_ != null) {
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0x8 /* add-active isSubtypeOfCached */;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return isSubtypeOfCached(arg0Value, arg1Value, inliningTarget3, cachedDerived, cachedCls, INLINED_IS_SAME_DERIVED_NODE, INLINED_IS_SAME_CLS_NODE, INLINED_IS_SAME_TYPE_IN_LOOP_NODE, mro2, s0_.isInMro_);
                    }
                    break;
                }
            }
            Object varTypeDerived = null;
            Node inliningTarget4 = null;
            // Considered while none of 0x20-0x80 is set, and only in a single context.
            if ((state_0 & 0xe0) == 0 /* only-active isSubtypeOfVariableTypeCached */ && isSingleContext()) {
                while (true) {
                    int isSubtypeOfVariableTypeCached_cache_s1_group_ = 0;
                    IsSubtypeNodeGen.IsSubtypeOfVariableTypeCachedData s1_ = IS_SUBTYPE_OF_VARIABLE_TYPE_CACHED_CACHE_UPDATER.getVolatile(this);
                    IsSubtypeNodeGen.IsSubtypeOfVariableTypeCachedData s1_original = s1_;
                    while (s1_ != null) {
                        varTypeDerived = s1_.weakCachedDerivedGen__.get();
                        if (varTypeDerived != null) {
                            inliningTarget4 = this;
                            if (isSameType(inliningTarget4, INLINED_IS_SAME_DERIVED_NODE, arg0Value, varTypeDerived)) {
                                mro2 = s1_.weakMroGen__.get();
                                if (mro2 != null) {
                                    // Derived classes with 32 or more MRO entries are never cached
                                    // here and fall through to the later strategies.
                                    if (mro2.getInternalClassArray().length < 32) {
                                        if (Assumption.isValidAssumption(s1_.assumption0_)) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        isSubtypeOfVariableTypeCached_cache_s1_group_++;
                        s1_ = s1_.next_;
                    }
                    if (s1_ == null) {
                        TruffleWeakReference<Object> weakVarTypeDerived = new TruffleWeakReference<>(arg0Value);
                        varTypeDerived = weakVarTypeDerived.get();
                        if (varTypeDerived != null) {
                            inliningTarget4 = this;
                            if (isSameType(inliningTarget4, INLINED_IS_SAME_DERIVED_NODE, arg0Value, varTypeDerived)) {
                                TruffleWeakReference<MroSequenceStorage> weakVarTypeMro = new TruffleWeakReference<>(IsSubtypeNode.getMroUncached(arg0Value));
                                mro2 = weakVarTypeMro.get();
                                if (mro2 != null) {
                                    if (mro2.getInternalClassArray().length < 32) {
                                        Assumption assumption0 = mro2.getLookupStableAssumption();
                                        if (Assumption.isValidAssumption(assumption0)) {
                                            if (isSubtypeOfVariableTypeCached_cache_s1_group_ < (PythonOptions.getVariableArgumentInlineCacheLimit())) {
                                                s1_ = insert(new IsSubtypeNodeGen.IsSubtypeOfVariableTypeCachedData(s1_original));
                                                s1_.weakCachedDerivedGen__ = weakVarTypeDerived;
                                                s1_.weakMroGen__ = weakVarTypeMro;
                                                // Stores the MRO length at creation time. Example:
                                                // an MRO of 4 classes gives sz_ = 4, and the fast
                                                // path passes that 4 on.
                                                s1_.sz_ = mro2.getInternalClassArray().length;
                                                s1_.assumption0_ = assumption0;
                                                if (!IS_SUBTYPE_OF_VARIABLE_TYPE_CACHED_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                                    continue;
                                                }
                                                // Supersedes the three earlier non-identity
                                                // strategies; mask 0xfffffff1 clears 0x2, 0x4 and
                                                // 0x8.
                                                isSubtypeOfCachedMultiContext_cache = null;
                                                isVariableSubtypeOfConstantTypeCachedMultiContext_cache = null;
                                                isSubtypeOfCached_cache = null;
                                                state_0 = (state_0 & 0xfffffff1 /* remove-inactive isSubtypeOfCachedMultiContext, isVariableSubtypeOfConstantTypeCachedMultiContext, isSubtypeOfCached */) |
                                                                0x10 /* add-active isSubtypeOfVariableTypeCached */;
                                                state_0_ = state_0;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (s1_ != null) {
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0x10 /* add-active isSubtypeOfVariableTypeCached */;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return isSubtypeOfVariableTypeCached(arg0Value, arg1Value, inliningTarget4, varTypeDerived, mro2, s1_.sz_, INLINED_IS_SAME_TYPE_IN_LOOP_NODE, INLINED_IS_SAME_DERIVED_NODE);
                    }
                    break;
                }
            }
            Object cachedCls2 = null;
            MroSequenceStorage baseMro = null;
            Node inliningTarget5 = null;
            PythonAbstractClass[] constMroAry = null;
            // Requires a single context and both arguments to be builtin-class kinds. It is
            // skipped once isSubtypeGenericCachedLen or the generic strategy is active.
            if ((state_0 & 0xc0) == 0 /* only-active isVariableSubtypeOfConstantTypeCached */ && isSingleContext() && PGuards.isKindOfBuiltinClass(arg0Value) && PGuards.isKindOfBuiltinClass(arg1Value)) {
                while (true) {
                    int isVariableSubtypeOfConstantTypeCached_cache_s3_group_ = 0;
                    IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedData s3_ = IS_VARIABLE_SUBTYPE_OF_CONSTANT_TYPE_CACHED_CACHE_UPDATER.getVolatile(this);
                    IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedData s3_original = s3_;
                    while (s3_ != null) {
                        inliningTarget5 = this;
                        // arg0's MRO length is the part of the key that varies; arg1 must be the
                        // same type as the cached class.
                        constMroAry = INLINED_GET_MRO.execute(inliningTarget5, arg0Value).getInternalClassArray();
                        if (constMroAry.length == s3_.derivedMroLen_) {
                            baseMro = s3_.weakBaseMroGen__.get();
                            cachedCls2 = s3_.weakCachedClsGen__.get();
                            assert DSLSupport.assertIdempotence(s3_.mroDiff_ < 16);
                            if (cachedCls2 != null) {
                                if (isSameType(inliningTarget5, INLINED_IS_SAME_CLS_NODE, arg1Value, cachedCls2)) {
                                    if (baseMro != null) {
                                        if (Assumption.isValidAssumption(s3_.assumption0_)) {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        isVariableSubtypeOfConstantTypeCached_cache_s3_group_++;
                        s3_ = s3_.next_;
                    }
                    if (s3_ == null) {
                        // The class argument's MRO is fetched uncached and held weakly; its length
                        // feeds the mroDiff computation below.
                        TruffleWeakReference<MroSequenceStorage> weakConstBaseMro = new TruffleWeakReference<>(IsSubtypeNode.getMroUncached(arg1Value));
                        baseMro = weakConstBaseMro.get();
                        inliningTarget5 = this;
                        constMroAry = INLINED_GET_MRO.execute(inliningTarget5, arg0Value).getInternalClassArray();
                        int constDerivedMroLen = constMroAry.length;
                        int constMroDiff = sub(constDerivedMroLen, baseMro.getInternalClassArray().length);
                        // Only small MRO differences, below 16, are cached; a larger difference
                        // leaves this strategy for the length-keyed or generic one.
                        if (constMroDiff < 16) {
                            TruffleWeakReference<Object> weakConstCls = new TruffleWeakReference<>(arg1Value);
                            cachedCls2 = weakConstCls.get();
                            if (cachedCls2 != null) {
                                if (isSameType(inliningTarget5, INLINED_IS_SAME_CLS_NODE, arg1Value, cachedCls2)) {
                                    if (baseMro != null) {
                                        Assumption assumption0 = baseMro.getLookupStableAssumption();
                                        if (Assumption.isValidAssumption(assumption0)) {
                                            if (isVariableSubtypeOfConstantTypeCached_cache_s3_group_ < (PythonOptions.getVariableArgumentInlineCacheLimit())) {
                                                s3_ = insert(new IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedData(s3_original));
                                                s3_.weakCachedClsGen__ = weakConstCls;
                                                s3_.weakBaseMroGen__ = weakConstBaseMro;
                                                s3_.derivedMroLen_ = constDerivedMroLen;
                                                s3_.mroDiff_ = constMroDiff;
                                                s3_.assumption0_ = assumption0;
                                                if (!IS_VARIABLE_SUBTYPE_OF_CONSTANT_TYPE_CACHED_CACHE_UPDATER.compareAndSet(this, s3_original, s3_)) {
                                                    continue;
                                                }
                                                // Supersedes all four earlier non-identity
                                                // strategies; mask 0xffffffe1 clears bits 0x2-0x10.
                                                isSubtypeOfCachedMultiContext_cache = null;
                                                isVariableSubtypeOfConstantTypeCachedMultiContext_cache = null;
                                                isSubtypeOfCached_cache = null;
                                                isSubtypeOfVariableTypeCached_cache = null;
                                                state_0 = (state_0 & 0xffffffe1 /* remove-inactive isSubtypeOfCachedMultiContext, isVariableSubtypeOfConstantTypeCachedMultiContext, isSubtypeOfCached, isSubtypeOfVariableTypeCached */) |
                                                                0x20 /* add-active isVariableSubtypeOfConstantTypeCached */;
                                                state_0_ = state_0;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (s3_ != null) {
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0x20 /* add-active isVariableSubtypeOfConstantTypeCached */;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return isVariableSubtypeOfConstantTypeCached(arg0Value, arg1Value, inliningTarget5, cachedCls2, INLINED_GET_MRO, baseMro, INLINED_IS_SAME_TYPE_IN_LOOP_NODE, constMroAry, s3_.derivedMroLen_,
                                        s3_.mroDiff_, INLINED_IS_SAME_CLS_NODE);
                    }
                    break;
                }
            }
            MroSequenceStorage lenMro = null;
            Node inliningTarget6 = null;
            int lenSz;
            // The length-keyed cache applies in any context; it is only closed once the generic
            // bit 0x80 is set.
            if ((state_0 & 0x80) == 0 /* only-active isSubtypeGenericCachedLen */) {
                while (true) {
                    int isSubtypeGenericCachedLen_cache_s5_group_ = 0;
                    IsSubtypeNodeGen.IsSubtypeGenericCachedLenData s5_ = IS_SUBTYPE_GENERIC_CACHED_LEN_CACHE_UPDATER.getVolatile(this);
                    IsSubtypeNodeGen.IsSubtypeGenericCachedLenData s5_original = s5_;
                    while (s5_ != null) {
                        inliningTarget6 = this;
                        lenMro = INLINED_GET_MRO.execute(inliningTarget6, arg0Value);
                        if (lenMro.getInternalClassArray().length == s5_.sz_) {
                            assert DSLSupport.assertIdempotence(s5_.sz_ < 16);
                            break;
                        }
                        isSubtypeGenericCachedLen_cache_s5_group_++;
                        s5_ = s5_.next_;
                    }
                    if (s5_ == null) {
                        inliningTarget6 = this;
                        lenMro = INLINED_GET_MRO.execute(inliningTarget6, arg0Value);
                        // Only MROs shorter than 16 are cached. Example: a length of 3 is cached
                        // as sz_ = 3; a length of 20 goes straight to the generic path.
                        lenSz = lenMro.getInternalClassArray().length;
                        if (lenSz < 16 && isSubtypeGenericCachedLen_cache_s5_group_ < (PythonOptions.getVariableArgumentInlineCacheLimit())) {
                            s5_ = insert(new IsSubtypeNodeGen.IsSubtypeGenericCachedLenData(s5_original));
                            s5_.sz_ = lenSz;
                            if (!IS_SUBTYPE_GENERIC_CACHED_LEN_CACHE_UPDATER.compareAndSet(this, s5_original, s5_)) {
                                continue;
                            }
                            // Supersedes every cached strategy except isIdentical; mask 0xffffffc1
                            // clears bits 0x2-0x20.
                            isSubtypeOfCachedMultiContext_cache = null;
                            isVariableSubtypeOfConstantTypeCachedMultiContext_cache = null;
                            isSubtypeOfCached_cache = null;
                            isSubtypeOfVariableTypeCached_cache = null;
                            isVariableSubtypeOfConstantTypeCached_cache = null;
                            state_0 = (state_0 & 0xffffffc1 /* remove-inactive isSubtypeOfCachedMultiContext, isVariableSubtypeOfConstantTypeCachedMultiContext, isSubtypeOfCached, isSubtypeOfVariableTypeCached, isVariableSubtypeOfConstantTypeCached */) |
                                            0x40 /* add-active isSubtypeGenericCachedLen */;
                            state_0_ = state_0;
                        }
                    }
                    if (s5_ != null) {
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0x40 /* add-active isSubtypeGenericCachedLen */;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return isSubtypeGenericCachedLen(arg0Value, arg1Value, inliningTarget6, INLINED_GET_MRO, lenMro, s5_.sz_, INLINED_IS_SAME_TYPE_IN_LOOP_NODE);
                    }
                    break;
                }
            }
            Node inliningTarget7 = null;
            // Reached when no cached strategy could match or add an entry. The generic data node
            // is created and adopted as a child.
            IsSubtypeNodeGen.IssubTypeGenericData s6_ = insert(new IsSubtypeNodeGen.IssubTypeGenericData());
            inliningTarget7 = s6_;
            // Orders the data node's construction before the field store below, so a thread that
            // reads issubTypeGeneric_cache sees a fully built node.
            VarHandle.storeStoreFence();
            issubTypeGeneric_cache = s6_;
            // All other caches are dropped. The mask 0xffffff81 keeps only the identity bit and
            // the new generic bit.
            isSubtypeOfCachedMultiContext_cache = null;
            isVariableSubtypeOfConstantTypeCachedMultiContext_cache = null;
            isSubtypeOfCached_cache = null;
            isSubtypeOfVariableTypeCached_cache = null;
            isVariableSubtypeOfConstantTypeCached_cache = null;
            isSubtypeGenericCachedLen_cache = null;
            state_0 = (state_0 & 0xffffff81 /* remove-inactive isSubtypeOfCachedMultiContext, isVariableSubtypeOfConstantTypeCachedMultiContext, isSubtypeOfCached, isSubtypeOfVariableTypeCached, isVariableSubtypeOfConstantTypeCached, isSubtypeGenericCachedLen */) |
                            0x80 /* add-active issubTypeGeneric */;
            state_0_ = state_0;
            return issubTypeGeneric(arg0Value, arg1Value, inliningTarget7, INLINED_ISSUB_TYPE_GENERIC_BUILTIN_CLASS_IS_SUBTYPE_PROFILE_, INLINED_ISSUB_TYPE_GENERIC_IS_SAME_TYPE_NODE_,
                            INLINED_ISSUB_TYPE_GENERIC_GET_MRO_);
        } finally {
            // Only a node that was already specialized on entry can count as going polymorphic; a
            // first-time call that goes generic is not reported.
            if (oldState_0 != 0) {
                checkForPolymorphicSpecialize(oldState_0);
            }
        }
    }

    // Reports only the transition into the generic strategy. Example: old bits 0x08 and new state
    // 0x81 trigger the report, while old bits 0x81 do not.
    private void checkForPolymorphicSpecialize(int oldState_0) {
        if ((oldState_0 & 0x80) == 0 /* is-not-active issubTypeGeneric */) {
            if ((state_0_ & 0x80) != 0 /* is-active issubTypeGeneric */) {
                reportPolymorphicSpecialize();
            }
        }
    }

    // Lock-free removal. It rebuilds the list without the target entry and installs it with
    // compare-and-set, retrying when the head has changed meanwhile.
    void removeIsSubtypeOfCached_(IsSubtypeNodeGen.IsSubtypeOfCachedData search) {
        IsSubtypeNodeGen.IsSubtypeOfCachedData cur = null;
        IsSubtypeNodeGen.IsSubtypeOfCachedData original = null;
        IsSubtypeNodeGen.IsSubtypeOfCachedData update = null;
        // The loop ends when the entry is absent (cur reaches null, nothing written) or when the
        // compare-and-set installs the new head.
        do {
            cur = this.isSubtypeOfCached_cache;
            original = cur;
            update = null;
            while (cur != null) {
                if (cur == search) {
                    // Removing the head only needs the head to point at its successor; the old
                    // entry is left intact.
                    if (cur == original) {
                        update = cur.next_;
                    } else {
                        // The target is further down, so the entries ahead of it are copied by
                        // remove and the original list is never mutated.
                        update = original.remove(this, search);
                    }
                    break;
                }
                cur = cur.next_;
            }
        } while (cur != null && !IS_SUBTYPE_OF_CACHED_CACHE_UPDATER.compareAndSet(this, original, update));
    }

    // Same removal scheme as above, for the variable-type list.
    void removeIsSubtypeOfVariableTypeCached_(IsSubtypeNodeGen.IsSubtypeOfVariableTypeCachedData search) {
        IsSubtypeNodeGen.IsSubtypeOfVariableTypeCachedData cur = null;
        IsSubtypeNodeGen.IsSubtypeOfVariableTypeCachedData original = null;
        IsSubtypeNodeGen.IsSubtypeOfVariableTypeCachedData update = null;
        do {
            cur = this.isSubtypeOfVariableTypeCached_cache;
            original = cur;
            update = null;
            while (cur != null) {
                if (cur == search) {
                    if (cur == original) {
                        update = cur.next_;
                    } else {
                        update = original.remove(this, search);
                    }
                    break;
                }
                cur = cur.next_;
            }
        } while (cur != null && !IS_SUBTYPE_OF_VARIABLE_TYPE_CACHED_CACHE_UPDATER.compareAndSet(this, original, update));
    }

    // Same removal scheme, for the constant-type list.
    void removeIsVariableSubtypeOfConstantTypeCached_(IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedData search) {
        IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedData cur = null;
        IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedData original = null;
        IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedData update = null;
        do {
            cur = this.isVariableSubtypeOfConstantTypeCached_cache;
            original = cur;
            update = null;
            while (cur != null) {
                if (cur == search) {
                    if (cur == original) {
                        update = cur.next_;
                    } else {
                        update = original.remove(this, search);
                    }
                    break;
                }
                cur = cur.next_;
            }
        } while (cur != null && !IS_VARIABLE_SUBTYPE_OF_CONSTANT_TYPE_CACHED_CACHE_UPDATER.compareAndSet(this, original, update));
    }

    // Each call returns a new, unspecialized cached node.
    @NeverDefault
    public static IsSubtypeNode create() {
        return new IsSubtypeNodeGen();
    }

    // Returns the shared stateless instance.
    @NeverDefault
    public static IsSubtypeNode getUncached() {
        return UNCACHED;
    }

    // Callers pass the stored code minus 2. Any negative result, such as -2 for an unset field or
    // -1 for a stored null, yields null; otherwise it indexes the enum table.
    private static PythonBuiltinClassType decodePythonBuiltinClassType(int state) {
        if (state >= 0) {
            return PYTHON_BUILTIN_CLASS_TYPE_VALUES[state];
        }
        return null;
    }

    // Null maps to -1, so after the +2 offset it is stored as 1 and stays distinct from an unset
    // 0.
    private static int encodePythonBuiltinClassType(PythonBuiltinClassType e) {
        if (e != null) {
            return e.ordinal();
        }
        return -1;
    }

    // One entry of the type-pair cache. @DenyReplace forbids node replacement, as entries only
    // change by rebuilding the list.
    @GeneratedBy(IsSubtypeNode.class)
    @DenyReplace
    private static final class IsSubtypeOfCachedMultiContextData extends Node implements DSLSupport.SpecializationDataNode {

        @Child IsSubtypeNodeGen.IsSubtypeOfCachedMultiContextData next_;
        /**
         * Packs both enum codes: the derived type in bits 0-8 and the class type in bits 9-17,
         * each as ordinal + 2.
         */
        @CompilerDirectives.CompilationFinal private int isSubtypeOfCachedMultiContext_state_0_;
        /**
         * Subtype answer computed once for this type pair when the entry was created.
         */
        @CompilerDirectives.CompilationFinal boolean isInMro_;

        IsSubtypeOfCachedMultiContextData(IsSubtypeNodeGen.IsSubtypeOfCachedMultiContextData next_) {
            this.next_ = next_;
        }

    }

    @GeneratedBy(IsSubtypeNode.class)
    @DenyReplace
    private static final class IsVariableSubtypeOfConstantTypeCachedMultiContextData extends Node implements DSLSupport.SpecializationDataNode {

        @Child IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedMultiContextData next_;
        /**
         * Holds only the class argument's code, as ordinal + 2, starting at bit 0.
         */
        @CompilerDirectives.CompilationFinal private int isVariableSubtypeOfConstantTypeCachedMultiContext_state_0_;
        /**
         * MRO length arg0 must have for this entry to match.
         */
        @CompilerDirectives.CompilationFinal int derivedMroLen_;
        /**
         * Below 16 by construction; passed to the specialization unchanged.
         */
        @CompilerDirectives.CompilationFinal int mroDiff_;

        IsVariableSubtypeOfConstantTypeCachedMultiContextData(IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedMultiContextData next_) {
            this.next_ = next_;
        }

    }

    // Identity-keyed entry, valid only while its weak referents are alive and its assumption
    // holds.
    @GeneratedBy(IsSubtypeNode.class)
    @DenyReplace
    private static final class IsSubtypeOfCachedData extends Node implements DSLSupport.SpecializationDataNode {

        @Child IsSubtypeNodeGen.IsSubtypeOfCachedData next_;
        @CompilerDirectives.CompilationFinal TruffleWeakReference<Object> weakCachedDerivedGen__;
        @CompilerDirectives.CompilationFinal TruffleWeakReference<Object> weakCachedClsGen__;
        @CompilerDirectives.CompilationFinal TruffleWeakReference<MroSequenceStorage> weakMroGen__;
        @CompilerDirectives.CompilationFinal boolean isInMro_;
        /**
         * The lookup-stable assumption of the cached MRO at creation time; once invalid, the entry
         * is removed on the next fast-path visit.
         */
        @CompilerDirectives.CompilationFinal Assumption assumption0_;

        IsSubtypeOfCachedData(IsSubtypeNodeGen.IsSubtypeOfCachedData next_) {
            this.next_ = next_;
        }

        /**
         * Returns a copy of this entry whose chain omits toRemove, copying each entry on the way.
         * Example: for A->B->C, removing C gives A'->B', where B' ends the list because C's next
         * was null.
         */
        IsSubtypeNodeGen.IsSubtypeOfCachedData remove(Node parent, IsSubtypeNodeGen.IsSubtypeOfCachedData toRemove) {
            IsSubtypeNodeGen.IsSubtypeOfCachedData newNext = this.next_;
            if (newNext != null) {
                if (toRemove == newNext) {
                    newNext = newNext.next_;
                } else {
                    newNext = newNext.remove(this, toRemove);
                }
            }
            // A fresh copy rather than an edit of next_, so the current list stays untouched until
            // the caller's compare-and-set publishes the new chain.
            IsSubtypeNodeGen.IsSubtypeOfCachedData copy = new IsSubtypeNodeGen.IsSubtypeOfCachedData(newNext);
            copy.weakCachedDerivedGen__ = this.weakCachedDerivedGen__;
            copy.weakCachedClsGen__ = this.weakCachedClsGen__;
            copy.weakMroGen__ = this.weakMroGen__;
            copy.isInMro_ = this.isInMro_;
            copy.assumption0_ = this.assumption0_;
            // The parent adopts the copy; for nested calls the parent is the entry before it.
            parent.insert(copy);
            return copy;
        }

    }

    // Entry keyed on the derived class alone, for any class argument.
    @GeneratedBy(IsSubtypeNode.class)
    @DenyReplace
    private static final class IsSubtypeOfVariableTypeCachedData extends Node implements DSLSupport.SpecializationDataNode {

        @Child IsSubtypeNodeGen.IsSubtypeOfVariableTypeCachedData next_;
        @CompilerDirectives.CompilationFinal TruffleWeakReference<Object> weakCachedDerivedGen__;
        @CompilerDirectives.CompilationFinal TruffleWeakReference<MroSequenceStorage> weakMroGen__;
        /**
         * The derived class's MRO length when cached, below 32.
         */
        @CompilerDirectives.CompilationFinal int sz_;
        @CompilerDirectives.CompilationFinal Assumption assumption0_;

        IsSubtypeOfVariableTypeCachedData(IsSubtypeNodeGen.IsSubtypeOfVariableTypeCachedData next_) {
            this.next_ = next_;
        }

        /**
         * Same copy-on-remove scheme as the identity-keyed list.
         */
        IsSubtypeNodeGen.IsSubtypeOfVariableTypeCachedData remove(Node parent, IsSubtypeNodeGen.IsSubtypeOfVariableTypeCachedData toRemove) {
            IsSubtypeNodeGen.IsSubtypeOfVariableTypeCachedData newNext = this.next_;
            if (newNext != null) {
                if (toRemove == newNext) {
                    newNext = newNext.next_;
                } else {
                    newNext = newNext.remove(this, toRemove);
                }
            }
            IsSubtypeNodeGen.IsSubtypeOfVariableTypeCachedData copy = new IsSubtypeNodeGen.IsSubtypeOfVariableTypeCachedData(newNext);
            copy.weakCachedDerivedGen__ = this.weakCachedDerivedGen__;
            copy.weakMroGen__ = this.weakMroGen__;
            copy.sz_ = this.sz_;
            copy.assumption0_ = this.assumption0_;
            parent.insert(copy);
            return copy;
        }

    }

    // Entry keyed on the class argument and arg0's MRO length, valid in a single context.
    @GeneratedBy(IsSubtypeNode.class)
    @DenyReplace
    private static final class IsVariableSubtypeOfConstantTypeCachedData extends Node implements DSLSupport.SpecializationDataNode {

        @Child IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedData next_;
        /**
         * Weakly held class argument that arg1 must match.
         */
        @CompilerDirectives.CompilationFinal TruffleWeakReference<Object> weakCachedClsGen__;
        /**
         * Weakly held MRO of the class argument. Its assumption is stored below and its array goes
         * to the specialization.
         */
        @CompilerDirectives.CompilationFinal TruffleWeakReference<MroSequenceStorage> weakBaseMroGen__;
        @CompilerDirectives.CompilationFinal int derivedMroLen_;
        @CompilerDirectives.CompilationFinal int mroDiff_;
        @CompilerDirectives.CompilationFinal Assumption assumption0_;

        IsVariableSubtypeOfConstantTypeCachedData(IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedData next_) {
            this.next_ = next_;
        }

        /**
         * Same copy-on-remove scheme as the other identity-keyed lists.
         */
        IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedData remove(Node parent, IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedData toRemove) {
            IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedData newNext = this.next_;
            if (newNext != null) {
                if (toRemove == newNext) {
                    newNext = newNext.next_;
                } else {
                    newNext = newNext.remove(this, toRemove);
                }
            }
            IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedData copy = new IsSubtypeNodeGen.IsVariableSubtypeOfConstantTypeCachedData(newNext);
            copy.weakCachedClsGen__ = this.weakCachedClsGen__;
            copy.weakBaseMroGen__ = this.weakBaseMroGen__;
            copy.derivedMroLen_ = this.derivedMroLen_;
            copy.mroDiff_ = this.mroDiff_;
            copy.assumption0_ = this.assumption0_;
            parent.insert(copy);
            return copy;
        }

    }

    // Entry keyed only on arg0's MRO length, which is below 16.
    @GeneratedBy(IsSubtypeNode.class)
    @DenyReplace
    private static final class IsSubtypeGenericCachedLenData extends Node implements DSLSupport.SpecializationDataNode {

        @Child IsSubtypeNodeGen.IsSubtypeGenericCachedLenData next_;
        @CompilerDirectives.CompilationFinal int sz_;

        IsSubtypeGenericCachedLenData(IsSubtypeNodeGen.IsSubtypeGenericCachedLenData next_) {
            this.next_ = next_;
        }

    }

    // State holder for the generic strategy. It has no key fields; it only owns the inlined
    // helpers' storage.
    @GeneratedBy(IsSubtypeNode.class)
    @DenyReplace
    private static final class IssubTypeGenericData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Condition profile in bits 0-1, same-type node in bits 2-8, MRO node in bits 9-16.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int issubTypeGeneric_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private InteropLibrary issubTypeGeneric_isSameTypeNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node issubTypeGeneric_getMro__field1_;

        IssubTypeGenericData() {
        }

        /**
         * A lookup created inside this class, giving the outer class's field descriptors access to
         * the private fields here.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    // Stateless variant for callers without an adopted node. It cannot be adopted into a tree and
    // is executed behind a Truffle boundary.
    @GeneratedBy(IsSubtypeNode.class)
    @DenyReplace
    private static final class Uncached extends IsSubtypeNode implements UnadoptableNode {

        @CompilerDirectives.TruffleBoundary
        @Override
        protected boolean executeInternal(Object arg0Value, Object arg1Value) {
            // Same order as the cached path: same type first, then the generic answer using
            // uncached helpers and profile.
            if (isSameType(this, TypeNodes.IsSameTypeNode.getUncached(), arg0Value, arg1Value)) {
                return isIdentical(arg0Value, arg1Value, this, TypeNodes.IsSameTypeNode.getUncached());
            }
            return issubTypeGeneric(arg0Value, arg1Value, this, InlinedConditionProfile.getUncached(), TypeNodes.IsSameTypeNode.getUncached(), TypeNodes.GetMroStorageNode.getUncached());
        }

    }
}
