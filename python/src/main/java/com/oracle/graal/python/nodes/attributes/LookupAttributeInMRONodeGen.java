/*
 * Resolves an attribute key along a Python class's method resolution order through layered inline
 * caches, moving to broader lookups when caches fill up or their assumptions fail. Each node class
 * keeps an int state whose low bits mark the active specializations. Its execute method tests
 * those bits in a fixed order and walks the matching cache chains, returning on the first hit. A
 * miss deoptimizes and calls executeAndSpecialize, which either prepends a cache entry with
 * compare-and-set or installs a more general path and clears the caches it replaces. The fixed-key
 * node hands its general case to a SlowPathNodeGen child, and DynamicNodeGen reuses fixed-key
 * nodes per key.
 */
package com.oracle.graal.python.nodes.attributes;

import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.type.MroShape;
import com.oracle.graal.python.builtins.objects.type.PythonClass;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.graal.python.runtime.sequence.storage.MroSequenceStorage;
import com.oracle.graal.python.util.PythonUtils;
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
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Lookup node for a key fixed at construction. State bit 0x1 enables the builtin-class-type cache,
 * bit 0x4 the per-class constant cache used in a single context, and bit 0x2 the slow path.
 * Activating the slow path clears both caches and their bits, so the two caches are only used
 * before it. The key and skipNonStaticBases flag are held by the superclass and read as this.key.
 */
@GeneratedBy(LookupAttributeInMRONode.class)
public final class LookupAttributeInMRONodeGen extends LookupAttributeInMRONode {

    /**
     * State updater for the int field inside each LookupConstantMROCachedData entry. Entries
     * extend Node, so the inlined same-type check can keep its per-entry state there.
     */
    private static final InlineSupport.StateField LOOKUP_CONSTANT_MR_OCACHED_LOOKUP_ATTRIBUTE_IN_MR_ONODE_LOOKUP_CONSTANT_MR_OCACHED_STATE_0_UPDATER = InlineSupport.StateField.create(LookupConstantMROCachedData.lookup_(), "lookupConstantMROCached_state_0_");
    /**
     * One static inlined IsSameTypeNode serves every constant-MRO entry. subUpdater(0, 7) gives it
     * the low seven bits of the entry's state int, and the ReferenceField gives it the entry's
     * InteropLibrary child. Callers must pass the entry itself as the inlining target so the right
     * per-entry state is used.
     */
    private static final TypeNodes.IsSameTypeNode INLINED_LOOKUP_CONSTANT_MR_OCACHED_IS_SAME_TYPE_NODE_ = TypeNodesFactory.IsSameTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsSameTypeNode.class,
                    new InlineSupport.InlinableField[] {LOOKUP_CONSTANT_MR_OCACHED_LOOKUP_ATTRIBUTE_IN_MR_ONODE_LOOKUP_CONSTANT_MR_OCACHED_STATE_0_UPDATER.subUpdater(0, 7),
                    InlineSupport.ReferenceField.create(LookupConstantMROCachedData.lookup_(), "lookupConstantMROCached_isSameTypeNode__field1_", InteropLibrary.class)}));
    /**
     * Atomic access to the builtin-type cache head. executeAndSpecialize reads it with getVolatile
     * and publishes new heads with compareAndSet, so two threads specializing at once cannot drop
     * each other's entries.
     */
    static final InlineSupport.ReferenceField<LookupPBCTCachedData> LOOKUP_PB_CT_CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupPBCTCached_cache", LookupPBCTCachedData.class);
    /**
     * Atomic access to the constant-MRO cache head. It is used for volatile reads and
     * compare-and-set when prepending an entry, and by removeLookupConstantMROCached_ when
     * unlinking a stale one.
     */
    static final InlineSupport.ReferenceField<LookupConstantMROCachedData> LOOKUP_CONSTANT_MR_OCACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupConstantMROCached_cache", LookupConstantMROCachedData.class);
    /**
     * Enum constants indexed by ordinal, used by decodePythonBuiltinClassType. The dimensions = 1
     * marking lets compiled code treat reads from this array as constants.
     */
    @CompilerDirectives.CompilationFinal(dimensions = 1) private static final PythonBuiltinClassType[] PYTHON_BUILTIN_CLASS_TYPE_VALUES = DSLSupport.lookupEnumConstants(PythonBuiltinClassType.class);

    /**
     * Specialization bits: 0x1 builtin-type cache, 0x2 slow path, 0x4 constant-MRO cache. Zero
     * means nothing has been specialized yet, and execute then goes straight to
     * executeAndSpecialize.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Head of an immutable linked list of builtin-type entries, newest first. Entries are not
     * nodes, so this is a compilation-final field rather than a child.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private LookupPBCTCachedData lookupPBCTCached_cache;
    /**
     * Head of the constant-MRO entry list. It is a child field because each entry is a node that
     * hosts inlined same-type state and must be adopted into the tree.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private LookupConstantMROCachedData lookupConstantMROCached_cache;
    /**
     * Installed once, when the slow path is activated, and never replaced afterwards.
     */
    @Node.Child private LookupAttributeInMRONode.SlowPath lookupSlowPath_slowPathNode_;

    /**
     * Private; instances come from create, which passes the key and flag through to the
     * superclass.
     */
    private LookupAttributeInMRONodeGen(TruffleString key, boolean skipNonStaticBases) {
        super(key, skipNonStaticBases);
    }

    /**
     * Checks the active specializations in order: builtin-type cache, constant-MRO cache, then
     * slow path. Returns the first hit. The cache walks are loops over compilation-final lists,
     * unrolled by ExplodeLoop. If no active path accepts klassObject, control goes to
     * executeAndSpecialize. An entry whose assumption has been invalidated is unlinked first, and
     * then respecialization happens.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    @ExplodeLoop
    protected Object executeInternal(Object klassObject) throws LookupAttributeInMRONode.MROChangedException {
        // Reads the state once so every bit test below sees the same snapshot, even if another
        // thread updates the field meanwhile.
        int state_0 = state_0_;
        if (state_0 != 0) {
            // The builtin-type cache applies only when the class object is a
            // PythonBuiltinClassType. Any other class object skips to the later checks.
            if ((state_0 & 0x1) != 0 /* is-active lookupPBCTCached(PythonBuiltinClassType, PythonBuiltinClassType, Object) */ && klassObject instanceof PythonBuiltinClassType) {
                PythonBuiltinClassType builtinKlassObject__ = (PythonBuiltinClassType) klassObject;
                LookupPBCTCachedData s0_ = lookupPBCTCached_cache;
                while (s0_ != null) {
                    // Entries store the ordinal plus one so that a zero state means unset.
                    // Subtracting one recovers the ordinal: a type with ordinal 5 is stored as 6
                    // and decodes back to index 5. Matching is by enum identity.
                    if (builtinKlassObject__ == LookupAttributeInMRONodeGen.decodePythonBuiltinClassType((s0_.lookupPBCTCached_state_0_ >>> 0) - 1)) {
                        // Re-checks, under assertions only, that the entry's guard condition still
                        // holds for the value it caches.
                        assert (DSLSupport.assertIdempotence(isSingleContext() || LookupAttributeInMRONode.canCache(s0_.cachedValue_)));
                        // The cached value was computed once by findAttr when the entry was
                        // created. Here it is only returned through lookupPBCTCached, with no new
                        // MRO walk.
                        return LookupAttributeInMRONode.lookupPBCTCached(builtinKlassObject__, LookupAttributeInMRONodeGen.decodePythonBuiltinClassType((s0_.lookupPBCTCached_state_0_ >>> 0) - 1), s0_.cachedValue_);
                    }
                    s0_ = s0_.next_;
                }
            }
            // 0x6 combines the constant-MRO bit (0x4) and the slow-path bit (0x2), so a single
            // test skips both blocks when neither is active.
            if ((state_0 & 0x6) != 0 /* is-active lookupConstantMROCached(Object, Node, Object, InteropLibrary, MroSequenceStorage$FinalAttributeAssumptionPair) || lookupSlowPath(Object, SlowPath) */) {
                if ((state_0 & 0x4) != 0 /* is-active lookupConstantMROCached(Object, Node, Object, InteropLibrary, MroSequenceStorage$FinalAttributeAssumptionPair) */) {
                    assert (DSLSupport.assertIdempotence(isSingleContext()));
                    LookupConstantMROCachedData s1_ = lookupConstantMROCached_cache;
                    while (s1_ != null) {
                        // The entry's constant result relied on this assumption. Once it is
                        // invalid, compiled code must be discarded before the entry is unlinked,
                        // and the lookup is redone through executeAndSpecialize.
                        if (!Assumption.isValidAssumption(s1_.assumption0_)) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            removeLookupConstantMROCached_(s1_);
                            return executeAndSpecialize(klassObject);
                        }
                        // The class is held weakly. If it has been collected, the entry can never
                        // match again and is passed over.
                        Object cachedKlass__ = s1_.weakCachedKlassGen__.get();
                        if (cachedKlass__ == null) {
                            s1_ = s1_.next_;
                            continue;
                        }
                        // The entry node is the inlining target, so the shared inlined same-type
                        // check reads its state from this entry.
                        Node inliningTarget__ = s1_;
                        // An entry is used only when the incoming class is the same type as the
                        // cached one and the cached pair carries an assumption. Otherwise the walk
                        // moves on to the next entry.
                        if (!INLINED_LOOKUP_CONSTANT_MR_OCACHED_IS_SAME_TYPE_NODE_.execute(inliningTarget__, cachedKlass__, klassObject) || s1_.cachedAttrInMROInfo_.getAssumption() == null) {
                            s1_ = s1_.next_;
                            continue;
                        }
                        return LookupAttributeInMRONode.lookupConstantMROCached(klassObject, inliningTarget__, cachedKlass__, INLINED_LOOKUP_CONSTANT_MR_OCACHED_IS_SAME_TYPE_NODE_, s1_.cachedAttrInMROInfo_);
                    }
                }
                // The slow-path child is read into a local once. If it is not yet visible,
                // execution falls through to respecialization instead of calling with null.
                if ((state_0 & 0x2) != 0 /* is-active lookupSlowPath(Object, SlowPath) */) {
                    LookupAttributeInMRONode.SlowPath slowPathNode__ = this.lookupSlowPath_slowPathNode_;
                    if (slowPathNode__ != null) {
                        return lookupSlowPath(klassObject, slowPathNode__);
                    }
                }
            }
        }
        // Reached when the state is zero or no active specialization accepted the input. Compiled
        // code is invalidated because the state is about to change.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(klassObject);
    }

    /**
     * Tries the specializations in the same order as executeInternal and returns through the first
     * one that matches or can be added. If neither cache accepts the input, the slow path is
     * installed unconditionally and both caches are dropped. Reaching the depth limit in either
     * cache therefore moves this node to the slow path for good.
     */
    private Object executeAndSpecialize(Object klassObject) throws LookupAttributeInMRONode.MROChangedException {
        int state_0 = state_0_;
        // Builtin-type caching is attempted only while the slow path is inactive. Once the slow
        // path is active, every class object goes there.
        if ((state_0 & 0x2) == 0 /* is-not-active lookupSlowPath(Object, SlowPath) */ && klassObject instanceof PythonBuiltinClassType) {
            PythonBuiltinClassType cachedKlass__ = (PythonBuiltinClassType) klassObject;
            // Loops only to retry after a lost compare-and-set. Every other exit either returns or
            // breaks out.
            while (true) {
                // Counts the entries walked, so the cache length can be checked against the
                // configured maximum depth.
                int lookupPBCTCached__lookupPBCTCached_cache__shared__count = 0;
                // The head read here is also the expected value for the later compare-and-set. A
                // head changed by another thread makes that CAS fail and restarts the loop.
                LookupPBCTCachedData s0_ = LOOKUP_PB_CT_CACHED_CACHE_UPDATER.getVolatile(this);
                LookupPBCTCachedData lookupPBCTCached__lookupPBCTCached_cache__shared_ = s0_;
                while (s0_ != null) {
                    // An existing entry for the same enum constant ends the walk, and that entry
                    // is used.
                    if (cachedKlass__ == LookupAttributeInMRONodeGen.decodePythonBuiltinClassType((s0_.lookupPBCTCached_state_0_ >>> 0) - 1)) {
                        assert (DSLSupport.assertIdempotence(isSingleContext() || LookupAttributeInMRONode.canCache(s0_.cachedValue_)));
                        break;
                    }
                    s0_ = s0_.next_;
                    lookupPBCTCached__lookupPBCTCached_cache__shared__count++;
                }
                // No entry exists for this builtin type, so the attribute is resolved once through
                // findAttr with the current context and the node's key.
                if (s0_ == null) {
                    Object cachedValue__ = LookupAttributeInMRONode.findAttr(getContext(), cachedKlass__, this.key);
                    // A value is cached only if there is a single context or canCache accepts the
                    // value, and the list is still shorter than the configured depth. For example,
                    // with a depth of 4 and four entries already present, no entry is added and
                    // the node moves to the slow path.
                    if ((isSingleContext() || LookupAttributeInMRONode.canCache(cachedValue__)) && lookupPBCTCached__lookupPBCTCached_cache__shared__count < (PythonOptions.getAttributeAccessInlineCacheMaxDepth())) {
                        // The new entry is prepended: its next pointer is the head observed at the
                        // start of this attempt.
                        s0_ = new LookupPBCTCachedData(lookupPBCTCached__lookupPBCTCached_cache__shared_);
                        // Stores the ordinal plus one in the entry's state. For example, ordinal 0
                        // becomes 1, so a zero state still reads as unset.
                        s0_.lookupPBCTCached_state_0_ = s0_.lookupPBCTCached_state_0_ | ((cachedKlass__.ordinal() + 0x1) << 0);
                        // A null from findAttr makes requireNonNull throw NullPointerException
                        // here, because null would be indistinguishable from an uninitialized
                        // cache value.
                        s0_.cachedValue_ = Objects.requireNonNull(cachedValue__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        if (!LOOKUP_PB_CT_CACHED_CACHE_UPDATER.compareAndSet(this, lookupPBCTCached__lookupPBCTCached_cache__shared_, s0_)) {
                            // another thread changed the cache, retry
                            continue;
                        }
                        // The bit is set only after the entry is published, so readers never see
                        // the bit without a reachable entry.
                        state_0 = state_0 | 0x1 /* add-active lookupPBCTCached(PythonBuiltinClassType, PythonBuiltinClassType, Object) */;
                        this.state_0_ = state_0;
                    }
                }
                // Reached with an entry that either already existed or was just published. The bit
                // is written only if it is not already set, which avoids a redundant field store.
                if (s0_ != null) {
                    int state_0_ = state_0;
                    state_0 = state_0 | 0x1 /* add-active lookupPBCTCached(PythonBuiltinClassType, PythonBuiltinClassType, Object) */;
                    if (state_0_ != state_0) {
                    {
                        this.state_0_ = state_0;
                    }
                    }
                    return LookupAttributeInMRONode.lookupPBCTCached(cachedKlass__, LookupAttributeInMRONodeGen.decodePythonBuiltinClassType((s0_.lookupPBCTCached_state_0_ >>> 0) - 1), s0_.cachedValue_);
                }
                // No entry could be found or added, so the loop ends and the next specialization
                // is tried.
                break;
            }
        }
        // Declared outside the loop because the guard walk fills them in and the final call reuses
        // them.
        Object cachedKlass__ = null;
        Node inliningTarget__ = null;
        // The constant-MRO cache is used only in a single context and only while the slow path is
        // inactive. In a multi-context setting this step is skipped and the slow path takes over.
        if ((state_0 & 0x2) == 0 /* is-not-active lookupSlowPath(Object, SlowPath) */ && isSingleContext()) {
            while (true) {
                int lookupConstantMROCached__lookupConstantMROCached_cache__shared__count = 0;
                LookupConstantMROCachedData s1_ = LOOKUP_CONSTANT_MR_OCACHED_CACHE_UPDATER.getVolatile(this);
                LookupConstantMROCachedData lookupConstantMROCached__lookupConstantMROCached_cache__shared_ = s1_;
                while (s1_ != null) {
                    // Entries whose class has been collected are skipped but still counted, so
                    // they keep occupying cache depth.
                    cachedKlass__ = s1_.weakCachedKlassGen__.get();
                    if (cachedKlass__ == null) {
                        s1_ = s1_.next_;
                        lookupConstantMROCached__lookupConstantMROCached_cache__shared__count++;
                        continue;
                    }
                    inliningTarget__ = s1_;
                    // An existing entry is reused only if it matches the type, still carries an
                    // assumption, and that assumption is still valid. A stale entry is left for
                    // removal on the fast path.
                    if (!INLINED_LOOKUP_CONSTANT_MR_OCACHED_IS_SAME_TYPE_NODE_.execute(inliningTarget__, cachedKlass__, klassObject) || s1_.cachedAttrInMROInfo_.getAssumption() == null || !Assumption.isValidAssumption(s1_.assumption0_)) {
                        s1_ = s1_.next_;
                        lookupConstantMROCached__lookupConstantMROCached_cache__shared__count++;
                        continue;
                    }
                    break;
                }
                if (s1_ == null) {
                    // The new entry holds the class weakly, so the cache does not keep the class
                    // alive.
                    TruffleWeakReference<Object> weakCachedKlassGen___ = new TruffleWeakReference<Object>(klassObject);
                    cachedKlass__ = weakCachedKlassGen___.get();
                    if (cachedKlass__ != null) {
                        // The entry is inserted as a child before its guards are evaluated,
                        // because the inlined same-type check needs an adopted node as its
                        // inlining target. If any guard fails, the entry is simply dropped.
                        s1_ = this.insert(new LookupConstantMROCachedData(lookupConstantMROCached__lookupConstantMROCached_cache__shared_));
                        inliningTarget__ = s1_;
                        // The guard is evaluated with the freshly read class against the incoming
                        // one. A false result discards the entry.
                        if (!INLINED_LOOKUP_CONSTANT_MR_OCACHED_IS_SAME_TYPE_NODE_.execute(inliningTarget__, cachedKlass__, klassObject)) {
                            s1_ = null;
                        } else {
                            // Looks up the attribute value together with the assumption that
                            // guards it. A missing assumption means the result cannot be treated
                            // as constant, and nothing is cached.
                            MroSequenceStorage.FinalAttributeAssumptionPair cachedAttrInMROInfo__ = findAttrAndAssumptionInMRO(cachedKlass__);
                            if (cachedAttrInMROInfo__.getAssumption() == null) {
                                s1_ = null;
                            } else {
                                Assumption assumption0 = cachedAttrInMROInfo__.getAssumption();
                                if (Assumption.isValidAssumption(assumption0)) {
                                    // The depth check comes last, after the lookup. A list already
                                    // at the configured maximum length gets no new entry.
                                    if (!(lookupConstantMROCached__lookupConstantMROCached_cache__shared__count < (PythonOptions.getAttributeAccessInlineCacheMaxDepth()))) {
                                        s1_ = null;
                                    } else {
                                        s1_.weakCachedKlassGen__ = weakCachedKlassGen___;
                                        s1_.cachedAttrInMROInfo_ = cachedAttrInMROInfo__;
                                        s1_.assumption0_ = assumption0;
                                        // Publishes the fully initialized entry. A failed swap
                                        // restarts the whole walk with a fresh head and count.
                                        if (!LOOKUP_CONSTANT_MR_OCACHED_CACHE_UPDATER.compareAndSet(this, lookupConstantMROCached__lookupConstantMROCached_cache__shared_, s1_)) {
                                            // another thread changed the cache, retry
                                            continue;
                                        }
                                        // Sets the constant-MRO bit so execute starts walking this
                                        // cache.
                                        state_0 = state_0 | 0x4 /* add-active lookupConstantMROCached(Object, Node, Object, InteropLibrary, MroSequenceStorage$FinalAttributeAssumptionPair) */;
                                        this.state_0_ = state_0;
                                    }
                                } else {
                                    s1_ = null;
                                }
                            }
                        }
                    } else {
                        s1_ = null;
                    }
                }
                if (s1_ != null) {
                    int state_0_ = state_0;
                    state_0 = state_0 | 0x4 /* add-active lookupConstantMROCached(Object, Node, Object, InteropLibrary, MroSequenceStorage$FinalAttributeAssumptionPair) */;
                    if (state_0_ != state_0) {
                    {
                        this.state_0_ = state_0;
                    }
                    }
                    return LookupAttributeInMRONode.lookupConstantMROCached(klassObject, inliningTarget__, cachedKlass__, INLINED_LOOKUP_CONSTANT_MR_OCACHED_IS_SAME_TYPE_NODE_, s1_.cachedAttrInMROInfo_);
                }
                break;
            }
        }
        // Both caches were either unusable or full, so the slow-path child is created and inserted
        // under this node.
        LookupAttributeInMRONode.SlowPath slowPathNode__ = this.insert(SlowPathNodeGen.create());
        slowPathNode__ = Objects.requireNonNull(slowPathNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // The fence orders the child's initialization before the reference is published, so a
        // thread reading the field in executeInternal never sees a partly built node.
        VarHandle.storeStoreFence();
        this.lookupSlowPath_slowPathNode_ = slowPathNode__;
        // The builtin-type and constant-MRO caches are superseded by the slow path, so both lists
        // are dropped.
        this.lookupPBCTCached_cache = null;
        this.lookupConstantMROCached_cache = null;
        // The mask 0xfffffffa clears bits 0x1 and 0x4 and then 0x2 is set. For example, a state of
        // 0x5 becomes 0x2.
        state_0 = (state_0 & 0xfffffffa) | 0x2 /* add-active lookupSlowPath(Object, SlowPath) */;
        this.state_0_ = state_0;
        return lookupSlowPath(klassObject, slowPathNode__);
    }

    /**
     * Unlinks one constant-MRO entry with a compare-and-set retry loop. If the entry is the head,
     * the new head is its successor. Otherwise the entries before it are rebuilt by remove, and
     * the entries after it are shared. For example, A→B→C without B becomes A'→C. If the entry is
     * no longer in the list, cur ends null, the loop exits, and nothing is written.
     */
    void removeLookupConstantMROCached_(LookupConstantMROCachedData s1_) {
        LookupConstantMROCachedData cur;
        LookupConstantMROCachedData original;
        LookupConstantMROCachedData update;
        do {
            cur = lookupConstantMROCached_cache;
            original = cur;
            update = null;
            while (cur != null) {
                if (cur != s1_) {
                    cur = cur.next_;
                    continue;
                }
                if (cur == original) {
                    update = cur.next_;
                } else {
                    update = original.remove(this, s1_);
                }
                break;
            }
        } while (cur != null && !LOOKUP_CONSTANT_MR_OCACHED_CACHE_UPDATER.compareAndSet(this, original, update));
    }

    /**
     * Factory for fixed-key lookup nodes. It never returns null.
     */
    @NeverDefault
    public static LookupAttributeInMRONode create(TruffleString key, boolean skipNonStaticBases) {
        return new LookupAttributeInMRONodeGen(key, skipNonStaticBases);
    }

    /**
     * Maps an ordinal back to its enum constant. Callers subtract the storage offset first, so an
     * unset zero field becomes -1 here and decodes to null.
     */
    private static PythonBuiltinClassType decodePythonBuiltinClassType(int state) {
        if (state >= 0) {
            return PYTHON_BUILTIN_CLASS_TYPE_VALUES[state];
        } else {
            return null;
        }
    }

    /**
     * Inverse of decodePythonBuiltinClassType. Null maps to -1, which callers shift by their
     * storage offset so that "no type" is still representable.
     */
    private static int encodePythonBuiltinClassType(PythonBuiltinClassType e) {
        if (e != null) {
            return e.ordinal();
        } else {
            return -1;
        }
    }

    /**
     * Builtin-type cache entry. It is not a node, and its next pointer is final, so the list is
     * only ever changed by replacing the head.
     */
    @GeneratedBy(LookupAttributeInMRONode.class)
    @DenyReplace
    private static final class LookupPBCTCachedData implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal final LookupPBCTCachedData next_;
        /**
         * Holds the cached builtin type's ordinal plus one.
         */
        @CompilerDirectives.CompilationFinal private int lookupPBCTCached_state_0_;
        /**
         * The attribute value that findAttr found for this type and the node's key. It is never
         * null.
         */
        @CompilerDirectives.CompilationFinal Object cachedValue_;

        LookupPBCTCachedData(LookupPBCTCachedData next_) {
            this.next_ = next_;
        }
    }

    /**
     * Constant-MRO cache entry. It extends Node so that it can act as the inlining target and host
     * the inlined same-type check's state and InteropLibrary child.
     */
    @GeneratedBy(LookupAttributeInMRONode.class)
    @DenyReplace
    private static final class LookupConstantMROCachedData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * A child rather than final, because remove builds new chains whose copied nodes must be
         * adopted.
         */
        @Node.Child LookupConstantMROCachedData next_;
        /**
         * State for the inlined IsSameTypeNode, accessed through the subUpdater covering bits 0 to
         * 6.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int lookupConstantMROCached_state_0_;
        @CompilerDirectives.CompilationFinal TruffleWeakReference<Object> weakCachedKlassGen__;
        /**
         * The inlined same-type check's library child, bound through the ReferenceField in
         * INLINED_LOOKUP_CONSTANT_MR_OCACHED_IS_SAME_TYPE_NODE_.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary lookupConstantMROCached_isSameTypeNode__field1_;
        /**
         * The attribute result paired with the assumption that guards it, as returned by
         * findAttrAndAssumptionInMRO.
         */
        @CompilerDirectives.CompilationFinal MroSequenceStorage.FinalAttributeAssumptionPair cachedAttrInMROInfo_;
        /**
         * A copy of the pair's assumption, kept so the fast path can check validity directly.
         */
        @CompilerDirectives.CompilationFinal Assumption assumption0_;

        LookupConstantMROCachedData(LookupConstantMROCachedData next_) {
            this.next_ = next_;
        }

        /**
         * Returns a copy of this entry whose chain leaves out search. It recurses until it reaches
         * the entry just before search, links that copy to search's successor, and shares every
         * entry after search. Each copy is inserted under the node passed as parent, so the new
         * chain is adopted into the tree.
         */
        LookupConstantMROCachedData remove(Node parent, LookupConstantMROCachedData search) {
            LookupConstantMROCachedData newNext = next_;
            if (newNext != null) {
                if (search == newNext) {
                    newNext = newNext.next_;
                } else {
                    newNext = newNext.remove(this, search);
                }
            }
            LookupConstantMROCachedData copy = parent.insert(new LookupConstantMROCachedData(newNext));
            copy.weakCachedKlassGen__ = weakCachedKlassGen__;
            copy.lookupConstantMROCached_isSameTypeNode__field1_ = (InteropLibrary) copy.insert((lookupConstantMROCached_isSameTypeNode__field1_));
            copy.cachedAttrInMROInfo_ = cachedAttrInMROInfo_;
            copy.assumption0_ = assumption0_;
            return copy;
        }

        /**
         * Gives the updaters above private access to this class's fields.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Lookup node that receives the key on each call. Bit 0x1 enables a per-key cache, in which
     * each entry owns a fixed-key LookupAttributeInMRONode. Bit 0x2 enables a generic lookup. Bits
     * 2 to 11 of the same int hold the state of the inlined profile and the inlined MRO-storage
     * node.
     */
    @GeneratedBy(LookupAttributeInMRONode.Dynamic.class)
    public static final class DynamicNodeGen extends LookupAttributeInMRONode.Dynamic {

        /**
         * Lets inlined nodes share this node's state_0_ with the specialization bits, each within
         * its own bit range.
         */
        private static final InlineSupport.StateField STATE_0_Dynamic_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * subUpdater(2, 2) gives the condition profile bits 2 and 3, just above the two
         * specialization bits.
         */
        private static final InlinedConditionProfile INLINED_LOOKUP_GENERIC_PBCT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        new InlineSupport.InlinableField[] {STATE_0_Dynamic_UPDATER.subUpdater(2, 2)}));
        /**
         * subUpdater(4, 8) gives the MRO-storage node bits 4 to 11. Its node child lives in
         * lookupGeneric_getMroNode__field1_.
         */
        private static final TypeNodes.GetMroStorageNode INLINED_LOOKUP_GENERIC_GET_MRO_NODE_ = TypeNodesFactory.GetMroStorageNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetMroStorageNode.class,
                        new InlineSupport.InlinableField[] {STATE_0_Dynamic_UPDATER.subUpdater(4, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupGeneric_getMroNode__field1_", Node.class)}));
        static final InlineSupport.ReferenceField<LookupConstantMROEqualsData> LOOKUP_CONSTANT_MR_OEQUALS_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupConstantMROEquals_cache",
                        LookupConstantMROEqualsData.class);
        /**
         * A single shared uncached instance, returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * One string comparison node shared by all per-key entries. It is installed once by the
         * first entry that needs it.
         */
        @Node.Child private TruffleString.EqualNode equalNode;
        @Node.Child @InlineSupport.UnsafeAccessedField private LookupConstantMROEqualsData lookupConstantMROEquals_cache;
        @Node.Child private ReadAttributeFromPythonObjectNode lookupGeneric_readPBCTAttrNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node lookupGeneric_getMroNode__field1_;
        @Node.Child private ReadAttributeFromObjectNode lookupGeneric_readAttrNode_;

        private DynamicNodeGen() {
        }

        /**
         * Compares the incoming key with each cached key by string content through EqualNode, not
         * by reference. A match delegates to that entry's fixed-key lookup node. If no entry
         * matches and the generic path is inactive, the node respecializes.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        @ExplodeLoop
        public Object execute(Object klassObject,
                        TruffleString key1) {
            int state_0 = state_0_;
            if ((state_0 & 0x3) != 0 /* is-active LookupConstantMROEquals(Object, TruffleString, Node, TruffleString, EqualNode, LookupAttributeInMRONode) || Generic(Object, TruffleString, Node, InlinedConditionProfile, ReadAttributeFromPythonObjectNode, GetMroStorageNode, ReadAttributeFromObjectNode) */) {
                if ((state_0 & 0x1) != 0 /* is-active LookupConstantMROEquals(Object, TruffleString, Node, TruffleString, EqualNode, LookupAttributeInMRONode) */) {
                    LookupConstantMROEqualsData s0_ = lookupConstantMROEquals_cache;
                    while (s0_ != null) {
                        TruffleString.EqualNode equalNode__ = this.equalNode;
                        // The comparison node is read for each entry. If it is not installed yet,
                        // no entry can match on this path.
                        if (equalNode__ != null && equalNode__.execute(key1, s0_.cachedKey_, PythonUtils.TS_ENCODING)) {
                            Node inliningTarget__ = s0_;
                            // The entry node is the inlining target, and its lookup_ child
                            // performs the fixed-key MRO lookup.
                            return LookupAttributeInMRONode.Dynamic.lookupConstantMROEquals(klassObject, key1, inliningTarget__, s0_.cachedKey_, equalNode__, s0_.lookup_);
                        }
                        s0_ = s0_.next_;
                    }
                }
                if ((state_0 & 0x2) != 0 /* is-active Generic(Object, TruffleString, Node, InlinedConditionProfile, ReadAttributeFromPythonObjectNode, GetMroStorageNode, ReadAttributeFromObjectNode) */) {
                    ReadAttributeFromPythonObjectNode readPBCTAttrNode__ = this.lookupGeneric_readPBCTAttrNode_;
                    if (readPBCTAttrNode__ != null) {
                        ReadAttributeFromObjectNode readAttrNode__ = this.lookupGeneric_readAttrNode_;
                        if (readAttrNode__ != null) {
                            // The generic path uses this node as its inlining target, because its
                            // inlined profile and MRO node keep their state in this node's
                            // state_0_.
                            Node inliningTarget__1 = this;
                            return LookupAttributeInMRONode.Dynamic.lookupGeneric(klassObject, key1, inliningTarget__1, INLINED_LOOKUP_GENERIC_PBCT_PROFILE_, readPBCTAttrNode__, INLINED_LOOKUP_GENERIC_GET_MRO_NODE_, readAttrNode__);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(klassObject, key1);
        }

        /**
         * Tries to add or reuse a per-key entry, and otherwise switches to the generic path. The
         * generic path is installed whenever the per-key cache cannot take the key, so a third
         * distinct key moves the node to generic for good.
         */
        private Object executeAndSpecialize(Object klassObject, TruffleString key1) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // Per-key caching is attempted only until the generic path has been activated.
            if ((state_0 & 0x2) == 0 /* is-not-active Generic(Object, TruffleString, Node, InlinedConditionProfile, ReadAttributeFromPythonObjectNode, GetMroStorageNode, ReadAttributeFromObjectNode) */) {
                while (true) {
                    int count0_ = 0;
                    LookupConstantMROEqualsData s0_ = LOOKUP_CONSTANT_MR_OEQUALS_CACHE_UPDATER.getVolatile(this);
                    LookupConstantMROEqualsData lookupConstantMROEquals__lookupConstantMROEquals_cache__shared__ = s0_;
                    while (s0_ != null) {
                        TruffleString.EqualNode equalNode__ = this.equalNode;
                        // Matching here uses the same content comparison as execute, so a key
                        // equal in content to a cached one reuses that entry.
                        if (equalNode__ != null && equalNode__.execute(key1, s0_.cachedKey_, PythonUtils.TS_ENCODING)) {
                            inliningTarget__ = s0_;
                            break;
                        }
                        count0_++;
                        s0_ = s0_.next_;
                    }
                    if (s0_ == null) {
                        // The incoming key becomes the entry's cached key.
                        TruffleString cachedKey__ = key1;
                        TruffleString.EqualNode equalNode__shared = this.equalNode;
                        TruffleString.EqualNode equalNode__ = null;
                        if (equalNode__shared != null) {
                            equalNode__ = equalNode__shared;
                        } else {
                            // The comparison node is created only if none has been shared yet. A
                            // null from creation is rejected because null marks the field as
                            // unset.
                            equalNode__ = this.insert(TruffleString.EqualNode.create());
                            if (equalNode__ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // The key is compared with itself as the entry's guard. Entries are added
                        // only while fewer than two exist, so the cache holds at most two keys.
                        // For example, a third distinct key finds count0_ equal to 2 and falls
                        // through to the generic path.
                        if (equalNode__.execute(key1, cachedKey__, PythonUtils.TS_ENCODING) && count0_ < (2)) {
                            s0_ = this.insert(new LookupConstantMROEqualsData(lookupConstantMROEquals__lookupConstantMROEquals_cache__shared__));
                            inliningTarget__ = s0_;
                            s0_.cachedKey_ = cachedKey__;
                            // The shared comparison node is published only if no other path
                            // installed one first.
                            if (this.equalNode == null) {
                                this.equalNode = equalNode__;
                            }
                            // Each cached key gets its own fixed-key lookup node, adopted by the
                            // entry, so that node's caches are specific to this key.
                            LookupAttributeInMRONode lookup__ = s0_.insert((LookupAttributeInMRONode.create(cachedKey__)));
                            lookup__ = Objects.requireNonNull(lookup__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.lookup_ = lookup__;
                            if (!LOOKUP_CONSTANT_MR_OEQUALS_CACHE_UPDATER.compareAndSet(this, lookupConstantMROEquals__lookupConstantMROEquals_cache__shared__, s0_)) {
                                // another thread changed the cache, retry
                                continue;
                            }
                            state_0 = state_0 | 0x1 /* add-active LookupConstantMROEquals(Object, TruffleString, Node, TruffleString, EqualNode, LookupAttributeInMRONode) */;
                            this.state_0_ = state_0;
                        }
                    }
                    if (s0_ != null) {
                        int state_0_ = state_0;
                        state_0 = state_0 | 0x1 /* add-active LookupConstantMROEquals(Object, TruffleString, Node, TruffleString, EqualNode, LookupAttributeInMRONode) */;
                        if (state_0_ != state_0) {
                        {
                            this.state_0_ = state_0;
                        }
                        }
                        // Uses the shared comparison field rather than the local, since both refer
                        // to the node stored on this instance.
                        return LookupAttributeInMRONode.Dynamic.lookupConstantMROEquals(klassObject, key1, inliningTarget__, s0_.cachedKey_, this.equalNode, s0_.lookup_);
                    }
                    break;
                }
            }
            // Generic path: the node itself becomes the inlining target for the inlined profile
            // and MRO-storage node.
            inliningTarget__ = this;
            ReadAttributeFromPythonObjectNode readPBCTAttrNode__ = this.insert((ReadAttributeFromPythonObjectNode.create()));
            readPBCTAttrNode__ = Objects.requireNonNull(readPBCTAttrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence makes the read node's initialization visible before the field is published
            // to concurrent readers in execute.
            VarHandle.storeStoreFence();
            this.lookupGeneric_readPBCTAttrNode_ = readPBCTAttrNode__;
            ReadAttributeFromObjectNode readAttrNode__ = this.insert((ReadAttributeFromObjectNode.create()));
            readAttrNode__ = Objects.requireNonNull(readAttrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.lookupGeneric_readAttrNode_ = readAttrNode__;
            // The per-key cache is superseded, so its entries and their nested lookup nodes are
            // dropped.
            this.lookupConstantMROEquals_cache = null;
            // The mask 0xfffffffe clears bit 0x1 and keeps bits 2 and up, which hold the inlined
            // nodes' state, before 0x2 is set. For example, 0x5 becomes 0x6.
            state_0 = (state_0 & 0xfffffffe) | 0x2 /* add-active Generic(Object, TruffleString, Node, InlinedConditionProfile, ReadAttributeFromPythonObjectNode, GetMroStorageNode, ReadAttributeFromObjectNode) */;
            this.state_0_ = state_0;
            return LookupAttributeInMRONode.Dynamic.lookupGeneric(klassObject, key1, inliningTarget__, INLINED_LOOKUP_GENERIC_PBCT_PROFILE_, readPBCTAttrNode__, INLINED_LOOKUP_GENERIC_GET_MRO_NODE_, readAttrNode__);
        }

        /**
         * Factory for a specializing dynamic-key node.
         */
        @NeverDefault
        public static LookupAttributeInMRONode.Dynamic create() {
            return new DynamicNodeGen();
        }

        /**
         * Returns the shared uncached instance, which performs every lookup generically.
         */
        @NeverDefault
        public static LookupAttributeInMRONode.Dynamic getUncached() {
            return UNCACHED;
        }

        /**
         * Per-key entry. It is a node so that its nested fixed-key lookup node is adopted, and it
         * can serve as an inlining target.
         */
        @GeneratedBy(LookupAttributeInMRONode.Dynamic.class)
        @DenyReplace
        private static final class LookupConstantMROEqualsData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child LookupConstantMROEqualsData next_;
            /**
             * Compared by content against incoming keys, not by reference.
             */
            @CompilerDirectives.CompilationFinal TruffleString cachedKey_;
            /**
             * Fixed-key lookup for cachedKey_, created with LookupAttributeInMRONode.create.
             */
            @Node.Child LookupAttributeInMRONode lookup_;

            LookupConstantMROEqualsData(LookupConstantMROEqualsData next_) {
                this.next_ = next_;
            }
        }

        /**
         * Uncached variant: each call goes through lookupGeneric with uncached helper nodes. The
         * boundary keeps this code out of compiled callers.
         */
        @GeneratedBy(LookupAttributeInMRONode.Dynamic.class)
        @DenyReplace
        private static final class Uncached extends LookupAttributeInMRONode.Dynamic implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Object klassObject,
                            TruffleString key1) {
                return LookupAttributeInMRONode.Dynamic.lookupGeneric(klassObject, key1, this, InlinedConditionProfile.getUncached(), ReadAttributeFromPythonObjectNode.getUncached(),
                                TypeNodes.GetMroStorageNode.getUncached(), ReadAttributeFromObjectNode.getUncached());
            }
        }
    }

    /**
     * Lookup node keyed by a type, an object type and a key. Bit 0x1 enables a cache of up to
     * three results matched by identity, and only in a single context. Bit 0x2 enables a generic
     * path. Bits 2 to 9 hold the inlined MRO-storage node's state and bits 10 to 16 hold the
     * inlined same-type node's state.
     */
    @GeneratedBy(LookupAttributeInMRONode.Super.class)
    public static final class SuperNodeGen extends LookupAttributeInMRONode.Super {

        private static final InlineSupport.StateField STATE_0_Super_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * subUpdater(2, 8) gives the inlined MRO-storage node bits 2 to 9 of state_0_.
         */
        private static final TypeNodes.GetMroStorageNode INLINED_GENERIC_GET_MRO_NODE_ = TypeNodesFactory.GetMroStorageNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetMroStorageNode.class,
                        new InlineSupport.InlinableField[] {STATE_0_Super_UPDATER.subUpdater(2, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_getMroNode__field1_", Node.class)}));
        /**
         * subUpdater(10, 7) gives the inlined same-type node bits 10 to 16, so it does not overlap
         * the MRO-storage bits.
         */
        private static final TypeNodes.IsSameTypeNode INLINED_GENERIC_IS_SAME_TYPE_NODE_ = TypeNodesFactory.IsSameTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsSameTypeNode.class,
                        new InlineSupport.InlinableField[] {STATE_0_Super_UPDATER.subUpdater(10, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generic_isSameTypeNode__field1_", InteropLibrary.class)}));
        /**
         * Atomic access to the cache head, used for prepending with compare-and-set and for
         * removal.
         */
        static final InlineSupport.ReferenceField<CachedData> CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cached_cache", CachedData.class);
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit 0x1 is the cached path and bit 0x2 the generic path. The higher bits belong to the
         * two inlined nodes.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * The entries are not nodes, so the head is compilation-final rather than a child.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private CachedData cached_cache;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node generic_getMroNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary generic_isSameTypeNode__field1_;
        @Node.Child private ReadAttributeFromObjectNode generic_readAttrNode_;

        private SuperNodeGen() {
        }

        /**
         * Walks the cache, matching type, object type and key all by reference identity. An entry
         * with an invalid mroStable or attributeStable assumption is unlinked, and the call
         * respecializes. If nothing matches and the generic path is inactive, the node
         * respecializes.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        @ExplodeLoop
        protected Object executeInternal(Object type,
                        Object objectType,
                        TruffleString key1) throws LookupAttributeInMRONode.MROChangedException {
            int state_0 = state_0_;
            if ((state_0 & 0x3) != 0 /* is-active Cached(Object, Object, TruffleString, Node, Object, Object, TruffleString, SuperLookupResult, Object) || Generic(Object, Object, TruffleString, Node, ReadAttributeFromObjectNode) */) {
                if ((state_0 & 0x1) != 0 /* is-active Cached(Object, Object, TruffleString, Node, Object, Object, TruffleString, SuperLookupResult, Object) */) {
                    assert (DSLSupport.assertIdempotence(isSingleContext()));
                    CachedData s0_ = cached_cache;
                    while (s0_ != null) {
                        // Either assumption failing means the cached result may be stale. Compiled
                        // code is invalidated before the entry is removed.
                        if (!Assumption.isValidAssumption(s0_.cachedResult_.mroStable) || !Assumption.isValidAssumption(s0_.cachedResult_.attributeStable)) {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            removeCached_(s0_);
                            return executeAndSpecialize(type, objectType, key1);
                        }
                        Object cachedType__ = s0_.weakCachedTypeGen__.get();
                        // The type is held weakly. A collected or different type skips the entry.
                        if (cachedType__ == null || type != cachedType__) {
                            s0_ = s0_.next_;
                            continue;
                        }
                        Object cachedObjectType__ = s0_.weakCachedObjectTypeGen__.get();
                        if (cachedObjectType__ == null || objectType != cachedObjectType__) {
                            s0_ = s0_.next_;
                            continue;
                        }
                        // Keys are compared by reference. A key that is equal in content but a
                        // different object misses this entry.
                        if (key1 != s0_.cachedKey_) {
                            s0_ = s0_.next_;
                            continue;
                        }
                        Node inliningTarget__ = this;
                        // A null cached value means the entry cannot answer this call, and the
                        // walk continues.
                        Object result__ = LookupAttributeInMRONode.Super.getCachedValue(s0_.cachedResult_);
                        assert (DSLSupport.assertIdempotence(s0_.cachedResult_ != null));
                        if (result__ == null) {
                            s0_ = s0_.next_;
                            continue;
                        }
                        return LookupAttributeInMRONode.Super.cached(type, objectType, key1, inliningTarget__, cachedType__, cachedObjectType__, s0_.cachedKey_, s0_.cachedResult_, result__);
                    }
                }
                // The generic read node is installed once. If it is not visible yet, the call
                // falls through to respecialization.
                if ((state_0 & 0x2) != 0 /* is-active Generic(Object, Object, TruffleString, Node, ReadAttributeFromObjectNode) */) {
                    ReadAttributeFromObjectNode readAttrNode__ = this.generic_readAttrNode_;
                    if (readAttrNode__ != null) {
                        Node inliningTarget__1 = this;
                        return LookupAttributeInMRONode.Super.generic(type, objectType, key1, inliningTarget__1, INLINED_GENERIC_GET_MRO_NODE_, INLINED_GENERIC_IS_SAME_TYPE_NODE_, readAttrNode__);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(type, objectType, key1);
        }

        /**
         * Adds or reuses a cache entry when in a single context with the generic path inactive.
         * Otherwise it installs the generic path, which clears the cache. Since any refusal leads
         * to generic, a fourth distinct triple, or a result that cannot be cached, switches the
         * node permanently.
         */
        private Object executeAndSpecialize(Object type, Object objectType, TruffleString key1) throws LookupAttributeInMRONode.MROChangedException {
            int state_0 = state_0_;
            Object result__ = null;
            Object cachedObjectType__ = null;
            Object cachedType__ = null;
            Node inliningTarget__ = null;
            // Caching holds strong identities only within one context, so multi-context execution
            // goes straight to the generic path.
            if ((state_0 & 0x2) == 0 /* is-not-active Generic(Object, Object, TruffleString, Node, ReadAttributeFromObjectNode) */ && isSingleContext()) {
                while (true) {
                    int count0_ = 0;
                    CachedData s0_ = CACHED_CACHE_UPDATER.getVolatile(this);
                    CachedData cached__cached_cache__shared__ = s0_;
                    while (s0_ != null) {
                        cachedType__ = s0_.weakCachedTypeGen__.get();
                        if (cachedType__ == null || type != cachedType__) {
                            s0_ = s0_.next_;
                            count0_++;
                            continue;
                        }
                        cachedObjectType__ = s0_.weakCachedObjectTypeGen__.get();
                        if (cachedObjectType__ == null || objectType != cachedObjectType__) {
                            s0_ = s0_.next_;
                            count0_++;
                            continue;
                        }
                        if (key1 != s0_.cachedKey_) {
                            s0_ = s0_.next_;
                            count0_++;
                            continue;
                        }
                        inliningTarget__ = this;
                        result__ = LookupAttributeInMRONode.Super.getCachedValue(s0_.cachedResult_);
                        assert (DSLSupport.assertIdempotence(s0_.cachedResult_ != null));
                        // Reuses an entry only when its value is present and both assumptions are
                        // still valid. A stale match is skipped and counted.
                        if (result__ == null || !Assumption.isValidAssumption(s0_.cachedResult_.mroStable) || !Assumption.isValidAssumption(s0_.cachedResult_.attributeStable)) {
                            s0_ = s0_.next_;
                            count0_++;
                            continue;
                        }
                        break;
                    }
                    if (s0_ == null) {
                        // Both the type and the object type are held weakly, so cached entries do
                        // not keep them alive.
                        TruffleWeakReference<Object> weakCachedTypeGen___ = new TruffleWeakReference<Object>(type);
                        cachedType__ = weakCachedTypeGen___.get();
                        if (cachedType__ != null && type == cachedType__) {
                            TruffleWeakReference<Object> weakCachedObjectTypeGen___ = new TruffleWeakReference<Object>(objectType);
                            cachedObjectType__ = weakCachedObjectTypeGen___.get();
                            if (cachedObjectType__ != null && objectType == cachedObjectType__) {
                                inliningTarget__ = this;
                                TruffleString cachedKey__ = key1;
                                // createCache resolves the lookup once. A null result, a null
                                // value or an invalid assumption means nothing is cached.
                                LookupAttributeInMRONode.Super.SuperLookupResult cachedResult__ = LookupAttributeInMRONode.Super.createCache(inliningTarget__, cachedType__, cachedObjectType__, cachedKey__);
                                if (cachedResult__ != null) {
                                    result__ = LookupAttributeInMRONode.Super.getCachedValue(cachedResult__);
                                    if (result__ != null) {
                                        Assumption assumption0 = cachedResult__.mroStable;
                                        if (Assumption.isValidAssumption(assumption0)) {
                                            Assumption assumption1 = cachedResult__.attributeStable;
                                            if (Assumption.isValidAssumption(assumption1)) {
                                                // At most three entries. With three present, count0_
                                                // is 3, no entry is added, and the generic path is
                                                // installed.
                                                if (count0_ < (3)) {
                                                    s0_ = new CachedData(cached__cached_cache__shared__);
                                                    s0_.weakCachedTypeGen__ = weakCachedTypeGen___;
                                                    s0_.weakCachedObjectTypeGen__ = weakCachedObjectTypeGen___;
                                                    s0_.cachedKey_ = cachedKey__;
                                                    s0_.cachedResult_ = cachedResult__;
                                                    // Publishes the fully filled entry. A failed swap
                                                    // means the head changed, and the walk restarts.
                                                    if (!CACHED_CACHE_UPDATER.compareAndSet(this, cached__cached_cache__shared__, s0_)) {
                                                        // another thread changed the cache, retry
                                                        continue;
                                                    }
                                                    state_0 = state_0 | 0x1 /* add-active Cached(Object, Object, TruffleString, Node, Object, Object, TruffleString, SuperLookupResult, Object) */;
                                                    this.state_0_ = state_0;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (s0_ != null) {
                        int state_0_ = state_0;
                        state_0 = state_0 | 0x1 /* add-active Cached(Object, Object, TruffleString, Node, Object, Object, TruffleString, SuperLookupResult, Object) */;
                        if (state_0_ != state_0) {
                        {
                            this.state_0_ = state_0;
                        }
                        }
                        return LookupAttributeInMRONode.Super.cached(type, objectType, key1, inliningTarget__, cachedType__, cachedObjectType__, s0_.cachedKey_, s0_.cachedResult_, result__);
                    }
                    break;
                }
            }
            // Generic path: this node becomes the inlining target for both inlined nodes.
            inliningTarget__ = this;
            ReadAttributeFromObjectNode readAttrNode__ = this.insert((ReadAttributeFromObjectNode.create()));
            readAttrNode__ = Objects.requireNonNull(readAttrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence orders the read node's initialization before its publication.
            VarHandle.storeStoreFence();
            this.generic_readAttrNode_ = readAttrNode__;
            // The identity cache is superseded and dropped.
            this.cached_cache = null;
            // Clears bit 0x1 and keeps the inlined-node bits from 2 upward, then sets 0x2.
            state_0 = (state_0 & 0xfffffffe) | 0x2 /* add-active Generic(Object, Object, TruffleString, Node, ReadAttributeFromObjectNode) */;
            this.state_0_ = state_0;
            return LookupAttributeInMRONode.Super.generic(type, objectType, key1, inliningTarget__, INLINED_GENERIC_GET_MRO_NODE_, INLINED_GENERIC_IS_SAME_TYPE_NODE_, readAttrNode__);
        }

        /**
         * Unlinks a stale entry with a compare-and-set retry loop. If the entry is the head, the
         * new head is its successor. Otherwise the entries before it are rebuilt by remove.
         * Nothing is written if another thread already removed it.
         */
        void removeCached_(CachedData s0_) {
            CachedData cur;
            CachedData original;
            CachedData update;
            do {
                cur = cached_cache;
                original = cur;
                update = null;
                while (cur != null) {
                    if (cur != s0_) {
                        cur = cur.next_;
                        continue;
                    }
                    if (cur == original) {
                        update = cur.next_;
                    } else {
                        update = original.remove(s0_);
                    }
                    break;
                }
            } while (cur != null && !CACHED_CACHE_UPDATER.compareAndSet(this, original, update));
        }

        /**
         * Factory for a specializing super-lookup node.
         */
        @NeverDefault
        public static LookupAttributeInMRONode.Super create() {
            return new SuperNodeGen();
        }

        /**
         * Returns the shared uncached instance.
         */
        @NeverDefault
        public static LookupAttributeInMRONode.Super getUncached() {
            return UNCACHED;
        }

        /**
         * Cache entry for one type, object type and key triple. It is not a node, and its next
         * pointer is final.
         */
        @GeneratedBy(LookupAttributeInMRONode.Super.class)
        @DenyReplace
        private static final class CachedData implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal final CachedData next_;
            @CompilerDirectives.CompilationFinal TruffleWeakReference<Object> weakCachedTypeGen__;
            @CompilerDirectives.CompilationFinal TruffleWeakReference<Object> weakCachedObjectTypeGen__;
            @CompilerDirectives.CompilationFinal TruffleString cachedKey_;
            /**
             * Holds the looked-up value and the mroStable and attributeStable assumptions that
             * guard it.
             */
            @CompilerDirectives.CompilationFinal LookupAttributeInMRONode.Super.SuperLookupResult cachedResult_;

            CachedData(CachedData next_) {
                this.next_ = next_;
            }

            /**
             * Returns a copy of this entry with search left out of its chain. Entries after search
             * are shared, and those before it are copied field by field.
             */
            CachedData remove(CachedData search) {
                CachedData newNext = next_;
                if (newNext != null) {
                    if (search == newNext) {
                        newNext = newNext.next_;
                    } else {
                        newNext = newNext.remove(search);
                    }
                }
                CachedData copy = new CachedData(newNext);
                copy.weakCachedTypeGen__ = weakCachedTypeGen__;
                copy.weakCachedObjectTypeGen__ = weakCachedObjectTypeGen__;
                copy.cachedKey_ = cachedKey_;
                copy.cachedResult_ = cachedResult_;
                return copy;
            }
        }

        /**
         * Uncached variant: it calls generic with uncached helper nodes, behind a boundary.
         */
        @GeneratedBy(LookupAttributeInMRONode.Super.class)
        @DenyReplace
        private static final class Uncached extends LookupAttributeInMRONode.Super implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            protected Object executeInternal(Object type,
                            Object objectType,
                            TruffleString key1) throws LookupAttributeInMRONode.MROChangedException {
                return LookupAttributeInMRONode.Super.generic(type, objectType, key1, this, TypeNodes.GetMroStorageNode.getUncached(), TypeNodes.IsSameTypeNode.getUncached(),
                                ReadAttributeFromObjectNode.getUncached());
            }
        }
    }

    /**
     * Slow-path lookup taking the class, key and noBases flag per call. Bits 0x1 and 0x2 are the
     * builtin-type owner cache and its generic fallback. Bit 0x4 is the MRO-shape cache used when
     * there are several contexts. Bits 0x8, 0x10 and 0x20 are the class-identity cache, the
     * MRO-length cache and the generic lookup, each more general than the one before.
     */
    @GeneratedBy(LookupAttributeInMRONode.SlowPath.class)
    public static final class SlowPathNodeGen extends LookupAttributeInMRONode.SlowPath {

        /**
         * State updater for the int inside each LookupConstantMROData entry, used by the inlined
         * same-type check.
         */
        private static final InlineSupport.StateField LOOKUP_CONSTANT_MR_O_SLOW_PATH_LOOKUP_CONSTANT_MR_O_STATE_0_UPDATER = InlineSupport.StateField.create(LookupConstantMROData.lookup_(), "lookupConstantMRO_state_0_");
        /**
         * The inlined same-type check takes bits 0 to 6 of the entry's state int and the entry's
         * InteropLibrary child.
         */
        private static final TypeNodes.IsSameTypeNode INLINED_LOOKUP_CONSTANT_MR_O_IS_SAME_TYPE_NODE_ = TypeNodesFactory.IsSameTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsSameTypeNode.class,
                        new InlineSupport.InlinableField[] {LOOKUP_CONSTANT_MR_O_SLOW_PATH_LOOKUP_CONSTANT_MR_O_STATE_0_UPDATER.subUpdater(0, 7),
                        InlineSupport.ReferenceField.create(LookupConstantMROData.lookup_(), "lookupConstantMRO_isSameTypeNode__field1_", InteropLibrary.class)}));
        /**
         * Atomic access to the owner-cache head.
         */
        static final InlineSupport.ReferenceField<LookupPBCTCachedOwnerData> LOOKUP_PB_CT_CACHED_OWNER_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupPBCTCachedOwner_cache",
                        LookupPBCTCachedOwnerData.class);
        /**
         * Atomic access to the shape-cache head.
         */
        static final InlineSupport.ReferenceField<LookupConstantMROShapeData> LOOKUP_CONSTANT_MR_OSHAPE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupConstantMROShape_cache",
                        LookupConstantMROShapeData.class);
        /**
         * Atomic access to the class-identity cache head. It is also used for removal.
         */
        static final InlineSupport.ReferenceField<LookupConstantMROData> LOOKUP_CONSTANT_MR_O_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupConstantMRO_cache",
                        LookupConstantMROData.class);
        /**
         * Atomic access to the MRO-length cache head.
         */
        static final InlineSupport.ReferenceField<LookupCachedLenData> LOOKUP_CACHED_LEN_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupCachedLen_cache", LookupCachedLenData.class);

        /**
         * Specialization bits 0x1 to 0x20, as listed on the class. Zero means unspecialized.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Shared by both builtin-type specializations. It is created once and then reused.
         */
        @Node.Child private ReadAttributeFromPythonObjectNode readAttrNode;
        /**
         * Owner entries are not nodes, so this head is compilation-final rather than a child.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private LookupPBCTCachedOwnerData lookupPBCTCachedOwner_cache;
        @Node.Child @InlineSupport.UnsafeAccessedField private LookupConstantMROShapeData lookupConstantMROShape_cache;
        @Node.Child @InlineSupport.UnsafeAccessedField private LookupConstantMROData lookupConstantMRO_cache;
        @Node.Child @InlineSupport.UnsafeAccessedField private LookupCachedLenData lookupCachedLen_cache;
        /**
         * Installed when the generic lookup is activated.
         */
        @Node.Child private ReadAttributeFromObjectNode lookupGeneric_readAttrNode_;

        private SlowPathNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        @ExplodeLoop
        public Object execute(Object klass,
                        TruffleString key1,
                        boolean noBases) {
            // Tests the builtin-type paths, then the shape cache, then the general class paths in
            // increasing generality. It returns through the first that applies. An invalid
            // lookup-stable assumption unlinks that entry and respecializes. Anything unmatched
            // respecializes.
            int state_0 = state_0_;
            if (state_0 != 0) {
                // 0x3 covers both builtin-type specializations. They apply only to
                // PythonBuiltinClassType arguments.
                if ((state_0 & 0x3) != 0 /* is-active lookupPBCTCachedOwner(PythonBuiltinClassType, TruffleString, boolean, PythonBuiltinClassType, PythonBuiltinClassType, ReadAttributeFromPythonObjectNode) || lookupPBCTGeneric(PythonBuiltinClassType, TruffleString, boolean, ReadAttributeFromPythonObjectNode) */ && klass instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType builtinKlass__ = (PythonBuiltinClassType) klass;
                    if ((state_0 & 0x1) != 0 /* is-active lookupPBCTCachedOwner(PythonBuiltinClassType, TruffleString, boolean, PythonBuiltinClassType, PythonBuiltinClassType, ReadAttributeFromPythonObjectNode) */) {
                        LookupPBCTCachedOwnerData s0_ = lookupPBCTCachedOwner_cache;
                        while (s0_ != null) {
                            ReadAttributeFromPythonObjectNode readAttrNode__ = this.readAttrNode;
                            // The entry state packs two types. The low nine bits (0x1ff) hold the
                            // class ordinal plus one, and bits 9 to 17 (0x3fe00) hold the owner's
                            // encoding plus two. For example, an owner with ordinal 4 is stored as
                            // 6, which decodes to 6 − 2 = 4. A null owner encodes as −1, is stored
                            // as 1, and decodes to −1, which is null.
                            if (readAttrNode__ != null && builtinKlass__ == LookupAttributeInMRONodeGen.decodePythonBuiltinClassType((((s0_.lookupPBCTCachedOwner_state_0_ & 0x1ff) >>> 0) - 1))) {
                                return lookupPBCTCachedOwner(builtinKlass__, key1, noBases, LookupAttributeInMRONodeGen.decodePythonBuiltinClassType((((s0_.lookupPBCTCachedOwner_state_0_ & 0x1ff) >>> 0) - 1)),
                                                LookupAttributeInMRONodeGen.decodePythonBuiltinClassType((((s0_.lookupPBCTCachedOwner_state_0_ & 0x3fe00) >>> 9) - 2)), readAttrNode__);
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    if ((state_0 & 0x2) != 0 /* is-active lookupPBCTGeneric(PythonBuiltinClassType, TruffleString, boolean, ReadAttributeFromPythonObjectNode) */) {
                        ReadAttributeFromPythonObjectNode readAttrNode__1 = this.readAttrNode;
                        if (readAttrNode__1 != null) {
                            return lookupPBCTGeneric(builtinKlass__, key1, noBases, readAttrNode__1);
                        }
                    }
                }
                // The shape cache is valid only for PythonClass arguments, and only in
                // multi-context mode. Entries match when the class's current MroShape is the same
                // object.
                if ((state_0 & 0x4) != 0 /* is-active lookupConstantMROShape(PythonClass, TruffleString, boolean, MroShape, MroShapeLookupResult) */ && klass instanceof PythonClass) {
                    PythonClass pythonClassKlass__ = (PythonClass) klass;
                    assert (DSLSupport.assertIdempotence(!isSingleContext()));
                    LookupConstantMROShapeData s2_ = lookupConstantMROShape_cache;
                    while (s2_ != null) {
                        assert (DSLSupport.assertIdempotence(s2_.cachedMroShape_ != null));
                        if (pythonClassKlass__.getMroShape() == s2_.cachedMroShape_) {
                            return lookupConstantMROShape(pythonClassKlass__, key1, noBases, s2_.cachedMroShape_, s2_.lookupResult_);
                        }
                        s2_ = s2_.next_;
                    }
                }
                // 0x38 covers bits 0x8, 0x10 and 0x20, the three general class specializations.
                if ((state_0 & 0x38) != 0) {
                    if ((state_0 & 0x8) != 0 /* is-active lookupConstantMRO(Object, TruffleString, boolean, Node, Object, MroSequenceStorage, Assumption, int, ReadAttributeFromObjectNode[]) */) {
                        assert (DSLSupport.assertIdempotence(isSingleContext()));
                        LookupConstantMROData s3_ = lookupConstantMRO_cache;
                        while (s3_ != null) {
                            // The entry's MRO-based result relied on this assumption. Once it is
                            // invalid, the entry is removed after deoptimizing and the call
                            // respecializes.
                            if (!Assumption.isValidAssumption(s3_.lookupStable_)) {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                removeLookupConstantMRO_(s3_);
                                return executeAndSpecialize(klass, key1, noBases);
                            }
                            // The entry node is the inlining target for the shared same-type
                            // check.
                            Node inliningTarget__ = s3_;
                            if (!INLINED_LOOKUP_CONSTANT_MR_O_IS_SAME_TYPE_NODE_.execute(inliningTarget__, s3_.cachedKlass_, klass)) {
                                s3_ = s3_.next_;
                                continue;
                            }
                            // Entries are created only for MROs shorter than 32, and this
                            // assertion rechecks that bound.
                            assert (DSLSupport.assertIdempotence(s3_.mroLength_ < (32)));
                            return LookupAttributeInMRONode.SlowPath.lookupConstantMRO(klass, key1, noBases, inliningTarget__, s3_.cachedKlass_, INLINED_LOOKUP_CONSTANT_MR_O_IS_SAME_TYPE_NODE_, s3_.mro_,
                                            s3_.lookupStable_, s3_.mroLength_, s3_.readAttrNodes_);
                        }
                    }
                    if ((state_0 & 0x10) != 0 /* is-active lookupCachedLen(Object, TruffleString, boolean, MroSequenceStorage, int, int, ReadAttributeFromObjectNode[]) */) {
                        LookupCachedLenData s4_ = lookupCachedLen_cache;
                        while (s4_ != null) {
                            // The length cache matches by MRO length alone. The MRO is fetched for
                            // each entry examined, and the first entry with an equal length is
                            // used.
                            MroSequenceStorage mro__ = getMro(klass);
                            int mroLength__ = mro__.length();
                            if (mroLength__ != s4_.cachedMroLength_) {
                                s4_ = s4_.next_;
                                continue;
                            }
                            assert (DSLSupport.assertIdempotence(s4_.cachedMroLength_ < (32)));
                            return lookupCachedLen(klass, key1, noBases, mro__, mroLength__, s4_.cachedMroLength_, s4_.readAttrNodes_);
                        }
                    }
                    // Last resort for non-builtin classes. It is reached when no cache entry
                    // matched.
                    if ((state_0 & 0x20) != 0 /* is-active lookupGeneric(Object, TruffleString, boolean, ReadAttributeFromObjectNode) */) {
                        ReadAttributeFromObjectNode readAttrNode__2 = this.lookupGeneric_readAttrNode_;
                        if (readAttrNode__2 != null) {
                            return lookupGeneric(klass, key1, noBases, readAttrNode__2);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(klass, key1, noBases);
        }

        /**
         * Installs or reuses the first specialization that fits and returns its result. The
         * finally block compares the state before and after, so switching to the generic lookup
         * gets reported.
         */
        private Object executeAndSpecialize(Object klass, TruffleString key1, boolean noBases) {
            int state_0 = state_0_;
            // Snapshot of the state before specializing, used in the finally block.
            int oldState_0 = state_0;
            try {
                // Builtin types are handled fully in this branch: the call returns through the
                // owner cache or the builtin generic path, and never through the class paths
                // below.
                if (klass instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType builtinKlass__ = (PythonBuiltinClassType) klass;
                    // Owner caching is attempted only until the builtin generic path is active.
                    if ((state_0 & 0x2) == 0 /* is-not-active lookupPBCTGeneric(PythonBuiltinClassType, TruffleString, boolean, ReadAttributeFromPythonObjectNode) */) {
                        while (true) {
                            int count0_ = 0;
                            LookupPBCTCachedOwnerData s0_ = LOOKUP_PB_CT_CACHED_OWNER_CACHE_UPDATER.getVolatile(this);
                            LookupPBCTCachedOwnerData lookupPBCTCachedOwner__lookupPBCTCachedOwner_cache__shared__ = s0_;
                            while (s0_ != null) {
                                ReadAttributeFromPythonObjectNode readAttrNode__ = this.readAttrNode;
                                // The same packed decode as in execute. An entry matches only once
                                // the shared read node has been installed.
                                if (readAttrNode__ != null && builtinKlass__ == LookupAttributeInMRONodeGen.decodePythonBuiltinClassType((((s0_.lookupPBCTCachedOwner_state_0_ & 0x1ff) >>> 0) - 1))) {
                                    break;
                                }
                                s0_ = s0_.next_;
                                count0_++;
                            }
                            if (s0_ == null) {
                                // Entries are added only below the configured maximum depth. At
                                // that depth the builtin generic path is installed instead.
                                if (count0_ < (PythonOptions.getAttributeAccessInlineCacheMaxDepth())) {
                                    s0_ = new LookupPBCTCachedOwnerData(lookupPBCTCachedOwner__lookupPBCTCachedOwner_cache__shared__);
                                    // Stores the class ordinal plus one in the low nine bits of
                                    // the new entry.
                                    s0_.lookupPBCTCachedOwner_state_0_ = s0_.lookupPBCTCachedOwner_state_0_ | ((builtinKlass__.ordinal() + 0x1) << 0);
                                    // Finds the type in the class's MRO that owns the key, using
                                    // the ordinal just stored. Its encoding plus two is stored
                                    // from bit 9 upward, so a missing owner (−1) is kept as 1 and
                                    // a zero field still means unset.
                                    s0_.lookupPBCTCachedOwner_state_0_ = s0_.lookupPBCTCachedOwner_state_0_ | ((LookupAttributeInMRONodeGen.encodePythonBuiltinClassType(LookupAttributeInMRONode.SlowPath.findOwnerInMro(
                                                    getContext(), LookupAttributeInMRONodeGen.decodePythonBuiltinClassType((((s0_.lookupPBCTCachedOwner_state_0_ & 0x1ff) >>> 0) - 1)), key1)) + 0x2) << 9);
                                    ReadAttributeFromPythonObjectNode readAttrNode__1 = this.readAttrNode;
                                    // The shared read node is created only if no other entry
                                    // created it first. A null from creation is rejected because
                                    // null marks the field as unset.
                                    if (readAttrNode__1 == null /* is-not-bound readAttrNode */) {
                                        readAttrNode__1 = this.insert((ReadAttributeFromPythonObjectNode.create()));
                                        if (readAttrNode__1 == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                        }
                                    }
                                    // Published only if still unset, so an existing shared node is
                                    // never replaced.
                                    if (this.readAttrNode == null) {
                                        this.readAttrNode = readAttrNode__1;
                                    }
                                    if (!LOOKUP_PB_CT_CACHED_OWNER_CACHE_UPDATER.compareAndSet(this, lookupPBCTCachedOwner__lookupPBCTCachedOwner_cache__shared__, s0_)) {
                                        // another thread changed the cache, retry
                                        continue;
                                    }
                                    state_0 = state_0 | 0x1 /* add-active lookupPBCTCachedOwner(PythonBuiltinClassType, TruffleString, boolean, PythonBuiltinClassType, PythonBuiltinClassType, ReadAttributeFromPythonObjectNode) */;
                                    this.state_0_ = state_0;
                                }
                            }
                            if (s0_ != null) {
                                int state_0_ = state_0;
                                state_0 = state_0 | 0x1 /* add-active lookupPBCTCachedOwner(PythonBuiltinClassType, TruffleString, boolean, PythonBuiltinClassType, PythonBuiltinClassType, ReadAttributeFromPythonObjectNode) */;
                                if (state_0_ != state_0) {
                                {
                                    this.state_0_ = state_0;
                                }
                                }
                                // The shared read node field is read again here. The owner is
                                // decoded from bits 9 to 17 by subtracting two.
                                return lookupPBCTCachedOwner(builtinKlass__, key1, noBases, LookupAttributeInMRONodeGen.decodePythonBuiltinClassType((((s0_.lookupPBCTCachedOwner_state_0_ & 0x1ff) >>> 0) - 1)),
                                                LookupAttributeInMRONodeGen.decodePythonBuiltinClassType((((s0_.lookupPBCTCachedOwner_state_0_ & 0x3fe00) >>> 9) - 2)), this.readAttrNode);
                            }
                            break;
                        }
                    }
                    // Builtin generic path, installed when owner caching is disabled or full.
                    ReadAttributeFromPythonObjectNode readAttrNode__2 = this.readAttrNode;
                    if (readAttrNode__2 == null /* is-not-bound readAttrNode */) {
                        readAttrNode__2 = this.insert((ReadAttributeFromPythonObjectNode.create()));
                        if (readAttrNode__2 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.readAttrNode == null) {
                        // The fence orders initialization before publication, and is only needed
                        // when this call installs the node.
                        VarHandle.storeStoreFence();
                        this.readAttrNode = readAttrNode__2;
                    }
                    // The owner cache is superseded and dropped.
                    this.lookupPBCTCachedOwner_cache = null;
                    // Clears bit 0x1 and sets 0x2. The class-path bits are untouched.
                    state_0 = (state_0 & 0xfffffffe) | 0x2 /* add-active lookupPBCTGeneric(PythonBuiltinClassType, TruffleString, boolean, ReadAttributeFromPythonObjectNode) */;
                    this.state_0_ = state_0;
                    return lookupPBCTGeneric(builtinKlass__, key1, noBases, readAttrNode__2);
                }
                // Shape caching is attempted only for PythonClass arguments while no general class
                // specialization (0x8, 0x10, 0x20) is active.
                if ((state_0 & 0x38) == 0 /* is-not-active lookupConstantMRO(Object, TruffleString, boolean, Node, Object, MroSequenceStorage, Assumption, int, ReadAttributeFromObjectNode[]), lookupCachedLen(Object, TruffleString, boolean, MroSequenceStorage, int, int, ReadAttributeFromObjectNode[]), lookupGeneric(Object, TruffleString, boolean, ReadAttributeFromObjectNode) */ && klass instanceof PythonClass) {
                    PythonClass pythonClassKlass__ = (PythonClass) klass;
                    // Shapes are shared across contexts, so this cache is used only when there is
                    // more than one context. A single context uses the identity cache below.
                    if (!isSingleContext()) {
                        while (true) {
                            int count2_ = 0;
                            LookupConstantMROShapeData s2_ = LOOKUP_CONSTANT_MR_OSHAPE_CACHE_UPDATER.getVolatile(this);
                            LookupConstantMROShapeData lookupConstantMROShape__lookupConstantMROShape_cache__shared__ = s2_;
                            while (s2_ != null) {
                                assert (DSLSupport.assertIdempotence(s2_.cachedMroShape_ != null));
                                if (pythonClassKlass__.getMroShape() == s2_.cachedMroShape_) {
                                    break;
                                }
                                s2_ = s2_.next_;
                                count2_++;
                            }
                            if (s2_ == null) {
                                MroShape cachedMroShape__ = (pythonClassKlass__.getMroShape());
                                // A class without an MroShape cannot be cached this way and moves
                                // on to the general paths.
                                if (cachedMroShape__ == null || pythonClassKlass__.getMroShape() != cachedMroShape__) {
                                    s2_ = null;
                                } else {
                                    // Depth limit: with the configured maximum already cached, no
                                    // entry is added.
                                    if (!(count2_ < (PythonOptions.getAttributeAccessInlineCacheMaxDepth()))) {
                                        s2_ = null;
                                    } else {
                                        s2_ = this.insert(new LookupConstantMROShapeData(lookupConstantMROShape__lookupConstantMROShape_cache__shared__));
                                        s2_.cachedMroShape_ = cachedMroShape__;
                                        // The shape-specific lookup result is stored as a child of
                                        // the entry, so its nodes are adopted.
                                        s2_.lookupResult_ = s2_.insert((lookupInMroShape(cachedMroShape__, pythonClassKlass__, key1)));
                                        if (!LOOKUP_CONSTANT_MR_OSHAPE_CACHE_UPDATER.compareAndSet(this, lookupConstantMROShape__lookupConstantMROShape_cache__shared__, s2_)) {
                                            // another thread changed the cache, retry
                                            continue;
                                        }
                                        state_0 = state_0 | 0x4 /* add-active lookupConstantMROShape(PythonClass, TruffleString, boolean, MroShape, MroShapeLookupResult) */;
                                        this.state_0_ = state_0;
                                    }
                                }
                            }
                            if (s2_ != null) {
                                int state_0_ = state_0;
                                state_0 = state_0 | 0x4 /* add-active lookupConstantMROShape(PythonClass, TruffleString, boolean, MroShape, MroShapeLookupResult) */;
                                if (state_0_ != state_0) {
                                {
                                    this.state_0_ = state_0;
                                }
                                }
                                return lookupConstantMROShape(pythonClassKlass__, key1, noBases, s2_.cachedMroShape_, s2_.lookupResult_);
                            }
                            break;
                        }
                    }
                }
                // The class-identity cache is tried only in a single context, and only while the
                // length cache and generic lookup are both inactive.
                Node inliningTarget__ = null;
                if ((state_0 & 0x30) == 0 /* is-not-active lookupCachedLen(Object, TruffleString, boolean, MroSequenceStorage, int, int, ReadAttributeFromObjectNode[]), lookupGeneric(Object, TruffleString, boolean, ReadAttributeFromObjectNode) */ && isSingleContext()) {
                    while (true) {
                        int count3_ = 0;
                        LookupConstantMROData s3_ = LOOKUP_CONSTANT_MR_O_CACHE_UPDATER.getVolatile(this);
                        LookupConstantMROData lookupConstantMRO__lookupConstantMRO_cache__shared__ = s3_;
                        while (s3_ != null) {
                            inliningTarget__ = s3_;
                            // Matches the entry's class, held strongly here, against the argument
                            // using the inlined same-type check.
                            if (!INLINED_LOOKUP_CONSTANT_MR_O_IS_SAME_TYPE_NODE_.execute(inliningTarget__, s3_.cachedKlass_, klass)) {
                                s3_ = s3_.next_;
                                count3_++;
                                continue;
                            }
                            assert (DSLSupport.assertIdempotence(s3_.mroLength_ < (32)));
                            // A matching entry with an invalid assumption is skipped and counted,
                            // and left for removal by the fast path.
                            if (!Assumption.isValidAssumption(s3_.lookupStable_)) {
                                s3_ = s3_.next_;
                                count3_++;
                                continue;
                            }
                            break;
                        }
                        if (s3_ == null) {
                            Object cachedKlass__ = klass;
                            // Inserted before its guards run, since the same-type check needs an
                            // adopted entry as its inlining target. The entry is discarded if any
                            // later guard fails.
                            s3_ = this.insert(new LookupConstantMROData(lookupConstantMRO__lookupConstantMRO_cache__shared__));
                            inliningTarget__ = s3_;
                            if (!INLINED_LOOKUP_CONSTANT_MR_O_IS_SAME_TYPE_NODE_.execute(inliningTarget__, cachedKlass__, klass)) {
                                s3_ = null;
                            } else {
                                // Fetches the MRO without a cached node. Its length decides
                                // whether this class can be cached at all.
                                MroSequenceStorage mro__1 = LookupAttributeInMRONode.SlowPath.getMroUncached(cachedKlass__);
                                int mroLength__1 = mro__1.length();
                                // MROs of 32 or more entries are not cached by identity and fall
                                // through to the length cache or the generic lookup.
                                if (mroLength__1 >= (32)) {
                                    s3_ = null;
                                } else {
                                    Assumption lookupStable__ = mro__1.getLookupStableAssumption();
                                    Assumption assumption0 = lookupStable__;
                                    if (Assumption.isValidAssumption(assumption0)) {
                                        if (!(count3_ < (PythonOptions.getAttributeAccessInlineCacheMaxDepth()))) {
                                            s3_ = null;
                                        } else {
                                            s3_.cachedKlass_ = cachedKlass__;
                                            s3_.mro_ = mro__1;
                                            s3_.lookupStable_ = lookupStable__;
                                            s3_.mroLength_ = mroLength__1;
                                            // Builds the read-node array for this MRO length with
                                            // SlowPath.create, adopted under the entry.
                                            ReadAttributeFromObjectNode[] readAttrNodes__ = s3_.insert((LookupAttributeInMRONode.SlowPath.create(mroLength__1)));
                                            readAttrNodes__ = Objects.requireNonNull(readAttrNodes__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s3_.readAttrNodes_ = readAttrNodes__;
                                            if (!LOOKUP_CONSTANT_MR_O_CACHE_UPDATER.compareAndSet(this, lookupConstantMRO__lookupConstantMRO_cache__shared__, s3_)) {
                                                // another thread changed the cache, retry
                                                continue;
                                            }
                                            // The identity cache supersedes the shape cache. The
                                            // mask 0xfffffffb clears 0x4 before 0x8 is set.
                                            this.lookupConstantMROShape_cache = null;
                                            state_0 = (state_0 & 0xfffffffb) | 0x8 /* add-active lookupConstantMRO(Object, TruffleString, boolean, Node, Object, MroSequenceStorage, Assumption, int, ReadAttributeFromObjectNode[]) */;
                                            this.state_0_ = state_0;
                                        }
                                    } else {
                                        s3_ = null;
                                    }
                                }
                            }
                        }
                        if (s3_ != null) {
                            int state_0_ = state_0;
                            state_0 = state_0 | 0x8 /* add-active lookupConstantMRO(Object, TruffleString, boolean, Node, Object, MroSequenceStorage, Assumption, int, ReadAttributeFromObjectNode[]) */;
                            if (state_0_ != state_0) {
                            {
                                this.state_0_ = state_0;
                            }
                            }
                            return LookupAttributeInMRONode.SlowPath.lookupConstantMRO(klass, key1, noBases, inliningTarget__, s3_.cachedKlass_, INLINED_LOOKUP_CONSTANT_MR_O_IS_SAME_TYPE_NODE_, s3_.mro_,
                                            s3_.lookupStable_, s3_.mroLength_, s3_.readAttrNodes_);
                        }
                        break;
                    }
                }
                // Declared outside the loop because the walk computes them and the final call
                // reuses them.
                MroSequenceStorage mro__2 = null;
                int mroLength__2 = 0;
                if ((state_0 & 0x20) == 0 /* is-not-active lookupGeneric(Object, TruffleString, boolean, ReadAttributeFromObjectNode) */) {
                    while (true) {
                        int count4_ = 0;
                        LookupCachedLenData s4_ = LOOKUP_CACHED_LEN_CACHE_UPDATER.getVolatile(this);
                        LookupCachedLenData lookupCachedLen__lookupCachedLen_cache__shared__ = s4_;
                        while (s4_ != null) {
                            // The MRO is fetched again for each entry examined, so its length
                            // reflects the argument's current MRO.
                            mro__2 = getMro(klass);
                            mroLength__2 = mro__2.length();
                            if (mroLength__2 != s4_.cachedMroLength_) {
                                s4_ = s4_.next_;
                                count4_++;
                                continue;
                            }
                            assert (DSLSupport.assertIdempotence(s4_.cachedMroLength_ < (32)));
                            break;
                        }
                        if (s4_ == null) {
                            mro__2 = getMro(klass);
                            mroLength__2 = mro__2.length();
                            int cachedMroLength__ = mro__2.length();
                            // No entry is added for MROs of 32 or more, or when the configured
                            // depth is reached. Either case falls through to the generic lookup.
                            if (mroLength__2 != cachedMroLength__ || cachedMroLength__ >= (32) || !(count4_ < (PythonOptions.getAttributeAccessInlineCacheMaxDepth()))) {
                                s4_ = null;
                            } else {
                                s4_ = this.insert(new LookupCachedLenData(lookupCachedLen__lookupCachedLen_cache__shared__));
                                s4_.cachedMroLength_ = cachedMroLength__;
                                ReadAttributeFromObjectNode[] readAttrNodes__1 = s4_.insert((LookupAttributeInMRONode.SlowPath.create(cachedMroLength__)));
                                readAttrNodes__1 = Objects.requireNonNull(readAttrNodes__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s4_.readAttrNodes_ = readAttrNodes__1;
                                if (!LOOKUP_CACHED_LEN_CACHE_UPDATER.compareAndSet(this, lookupCachedLen__lookupCachedLen_cache__shared__, s4_)) {
                                    // another thread changed the cache, retry
                                    continue;
                                }
                                // The length cache supersedes both narrower caches. The mask
                                // 0xfffffff3 clears 0x4 and 0x8.
                                this.lookupConstantMROShape_cache = null;
                                this.lookupConstantMRO_cache = null;
                                state_0 = (state_0 & 0xfffffff3) | 0x10 /* add-active lookupCachedLen(Object, TruffleString, boolean, MroSequenceStorage, int, int, ReadAttributeFromObjectNode[]) */;
                                this.state_0_ = state_0;
                            }
                        }
                        if (s4_ != null) {
                            int state_0_ = state_0;
                            state_0 = state_0 | 0x10 /* add-active lookupCachedLen(Object, TruffleString, boolean, MroSequenceStorage, int, int, ReadAttributeFromObjectNode[]) */;
                            if (state_0_ != state_0) {
                            {
                                this.state_0_ = state_0;
                            }
                            }
                            return lookupCachedLen(klass, key1, noBases, mro__2, mroLength__2, s4_.cachedMroLength_, s4_.readAttrNodes_);
                        }
                        break;
                    }
                }
                // Generic lookup for any class. It is reached when every narrower cache refused
                // the argument.
                ReadAttributeFromObjectNode readAttrNode2 = this.insert((ReadAttributeFromObjectNode.create()));
                readAttrNode2 = Objects.requireNonNull(readAttrNode2, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.lookupGeneric_readAttrNode_ = readAttrNode2;
                // All class caches are dropped. The mask 0xffffffe3 clears 0x4, 0x8 and 0x10 but
                // keeps the builtin bits. For example, 0x19 becomes 0x01, and then 0x21 once 0x20
                // is set.
                this.lookupConstantMROShape_cache = null;
                this.lookupConstantMRO_cache = null;
                this.lookupCachedLen_cache = null;
                state_0 = (state_0 & 0xffffffe3) | 0x20 /* add-active lookupGeneric(Object, TruffleString, boolean, ReadAttributeFromObjectNode) */;
                this.state_0_ = state_0;
                return lookupGeneric(klass, key1, noBases, readAttrNode2);
            } finally {
                // Only transitions from an already specialized state are checked, so the first
                // specialization of a fresh node is not reported.
                if (oldState_0 != 0) {
                    checkForPolymorphicSpecialize(oldState_0);
                }
            }
        }

        /**
         * Reports polymorphic specialization only when this call newly activated the generic
         * lookup bit 0x20.
         */
        private void checkForPolymorphicSpecialize(int oldState_0) {
            if ((oldState_0 & 0x20 /* is-not-active lookupGeneric(Object, TruffleString, boolean, ReadAttributeFromObjectNode) */) == 0 && (this.state_0_ & 0x20 /* is-active lookupGeneric(Object, TruffleString, boolean, ReadAttributeFromObjectNode) */) != 0) {
                reportPolymorphicSpecialize();
            }
        }

        /**
         * Unlinks one identity-cache entry with a compare-and-set retry loop. If the entry is the
         * head, the new head is its successor. Otherwise the entries before it are rebuilt by
         * remove under this node. Nothing is written if the entry is already gone.
         */
        void removeLookupConstantMRO_(LookupConstantMROData s3_) {
            LookupConstantMROData cur;
            LookupConstantMROData original;
            LookupConstantMROData update;
            do {
                cur = lookupConstantMRO_cache;
                original = cur;
                update = null;
                while (cur != null) {
                    if (cur != s3_) {
                        cur = cur.next_;
                        continue;
                    }
                    if (cur == original) {
                        update = cur.next_;
                    } else {
                        update = original.remove(this, s3_);
                    }
                    break;
                }
            } while (cur != null && !LOOKUP_CONSTANT_MR_O_CACHE_UPDATER.compareAndSet(this, original, update));
        }

        /**
         * Factory for a specializing slow-path node, used by the fixed-key node when it installs
         * its slow path.
         */
        @NeverDefault
        public static LookupAttributeInMRONode.SlowPath create() {
            return new SlowPathNodeGen();
        }

        /**
         * Builtin owner entry. All of its data is packed into one int, and its next pointer is
         * final.
         */
        @GeneratedBy(LookupAttributeInMRONode.SlowPath.class)
        @DenyReplace
        private static final class LookupPBCTCachedOwnerData implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal final LookupPBCTCachedOwnerData next_;
            /**
             * Bits 0 to 8 hold the class ordinal plus one and bits 9 to 17 hold the owner encoding
             * plus two. Nine bits allow stored values up to 511.
             */
            @CompilerDirectives.CompilationFinal private int lookupPBCTCachedOwner_state_0_;

            LookupPBCTCachedOwnerData(LookupPBCTCachedOwnerData next_) {
                this.next_ = next_;
            }
        }

        /**
         * Shape cache entry. It is a node so that its lookup result child is adopted.
         */
        @GeneratedBy(LookupAttributeInMRONode.SlowPath.class)
        @DenyReplace
        private static final class LookupConstantMROShapeData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child LookupConstantMROShapeData next_;
            /**
             * Compared by reference with the class's current MroShape.
             */
            @CompilerDirectives.CompilationFinal MroShape cachedMroShape_;
            @Node.Child MroShape.MroShapeLookupResult lookupResult_;

            LookupConstantMROShapeData(LookupConstantMROShapeData next_) {
                this.next_ = next_;
            }
        }

        /**
         * Class-identity entry. It is a node so it can host the inlined same-type check and own
         * the read-node array.
         */
        @GeneratedBy(LookupAttributeInMRONode.SlowPath.class)
        @DenyReplace
        private static final class LookupConstantMROData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child LookupConstantMROData next_;
            /**
             * State for the inlined same-type check, accessed through the subUpdater covering bits
             * 0 to 6.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int lookupConstantMRO_state_0_;
            @CompilerDirectives.CompilationFinal Object cachedKlass_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary lookupConstantMRO_isSameTypeNode__field1_;
            @CompilerDirectives.CompilationFinal MroSequenceStorage mro_;
            @CompilerDirectives.CompilationFinal Assumption lookupStable_;
            /**
             * Length of mro_ when the entry was created. It is always below 32.
             */
            @CompilerDirectives.CompilationFinal int mroLength_;
            /**
             * Read nodes built by SlowPath.create for mroLength_. They are children of this entry.
             */
            @Node.Children ReadAttributeFromObjectNode[] readAttrNodes_;

            LookupConstantMROData(LookupConstantMROData next_) {
                this.next_ = next_;
            }

            /**
             * Returns a copy of this entry with search left out of its chain. Entries before
             * search are copied and inserted under the given parent, and entries after it are
             * shared. The library child and read-node array are re-inserted under the copy so the
             * copy adopts them.
             */
            LookupConstantMROData remove(Node parent, LookupConstantMROData search) {
                LookupConstantMROData newNext = next_;
                if (newNext != null) {
                    if (search == newNext) {
                        newNext = newNext.next_;
                    } else {
                        newNext = newNext.remove(this, search);
                    }
                }
                LookupConstantMROData copy = parent.insert(new LookupConstantMROData(newNext));
                copy.cachedKlass_ = cachedKlass_;
                copy.lookupConstantMRO_isSameTypeNode__field1_ = (InteropLibrary) copy.insert((lookupConstantMRO_isSameTypeNode__field1_));
                copy.mro_ = mro_;
                copy.lookupStable_ = lookupStable_;
                copy.mroLength_ = mroLength_;
                copy.readAttrNodes_ = (ReadAttributeFromObjectNode[]) copy.insert((readAttrNodes_));
                return copy;
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Length-keyed entry. Any class whose MRO has cachedMroLength_ entries reuses its read
         * nodes.
         */
        @GeneratedBy(LookupAttributeInMRONode.SlowPath.class)
        @DenyReplace
        private static final class LookupCachedLenData extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child LookupCachedLenData next_;
            /**
             * MRO length this entry serves. It is always below 32.
             */
            @CompilerDirectives.CompilationFinal int cachedMroLength_;
            @Node.Children ReadAttributeFromObjectNode[] readAttrNodes_;

            LookupCachedLenData(LookupCachedLenData next_) {
                this.next_ = next_;
            }
        }
    }
}
