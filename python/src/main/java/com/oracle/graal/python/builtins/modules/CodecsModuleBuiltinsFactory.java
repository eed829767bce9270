/*
 * Registers the node factories for the codec builtins and implements a cached lookup from an
 * encoding name to a CharsetWrapper. getFactories returns one list that holds a factory instance
 * for each builtin node. CharsetLookupNodeGen resolves a TruffleString name through three tiers.
 * The first is an identity cache for one exact string instance, the second an equality cache for
 * one string content, and the third a dynamic path that normalizes the name on every call. execute
 * tries the active tiers in that order, and on a miss executeAndSpecialize installs the next tier
 * and clears the earlier ones, so the state bits only move forward. A cached node, a shared
 * uncached singleton and an inlined variant that keeps its state in a host node's fields all
 * follow this same logic.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.util.CharsetMapping;
import com.oracle.graal.python.util.CharsetMappingFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;
import com.oracle.truffle.api.strings.TruffleStringIterator;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds the factory list for the codec builtins and the lookup node classes that the codec
 * builtins use to find a charset by name.
 */
@GeneratedBy(CodecsModuleBuiltins.class)
public final class CodecsModuleBuiltinsFactory {
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Each call builds a new unmodifiable list with List.of. List.of rejects null elements, so
     * every getInstance call listed here must return a non-null factory, or this method throws
     * NullPointerException.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                        CodecsEncodeNodeFactory.getInstance(),
                        CodecsDecodeNodeFactory.getInstance(),
                        CodecsEscapeDecodeNodeFactory.getInstance(),
                        CodecsEscapeEncodeNodeFactory.getInstance(),
                        CodecsLookupNodeFactory.getInstance(),
                        LookupNodeFactory.getInstance(),
                        RegisterNodeFactory.getInstance(),
                        UnregisterNodeFactory.getInstance(),
                        ForgetCodecNodeFactory.getInstance(),
                        RegisterErrorNodeFactory.getInstance(),
                        LookupErrorNodeFactory.getInstance(),
                        EncodeNodeFactory.getInstance(),
                        DecodeNodeFactory.getInstance(),
                        UTF8EncodeNodeFactory.getInstance(),
                        UTF8DecodeNodeFactory.getInstance(),
                        UTF7EncodeNodeFactory.getInstance(),
                        UTF7DecodeNodeFactory.getInstance(),
                        UTF16EncodeNodeFactory.getInstance(),
                        UTF16DecodeNodeFactory.getInstance(),
                        UTF16LEEncodeNodeFactory.getInstance(),
                        UTF16LEDecodeNodeFactory.getInstance(),
                        UTF16BEEncodeNodeFactory.getInstance(),
                        UTF16BEDecodeNodeFactory.getInstance(),
                        UTF16EXDecodeNodeFactory.getInstance(),
                        UTF32EncodeNodeFactory.getInstance(),
                        UTF32DecodeNodeFactory.getInstance(),
                        UTF32LEEncodeNodeFactory.getInstance(),
                        UTF32LEDecodeNodeFactory.getInstance(),
                        UTF32BEEncodeNodeFactory.getInstance(),
                        UTF32BEDecodeNodeFactory.getInstance(),
                        UTF32EXDecodeNodeFactory.getInstance(),
                        UnicodeInternalEncodeNodeFactory.getInstance(),
                        UnicodeInternalDecodeNodeFactory.getInstance(),
                        RawUnicodeEscapeEncodeNodeFactory.getInstance(),
                        RawUnicodeEscapeDecodeNodeFactory.getInstance(),
                        UnicodeEscapeEncodeNodeFactory.getInstance(),
                        UnicodeEscapeDecodeNodeFactory.getInstance(),
                        Latin1EscapeEncodeNodeFactory.getInstance(),
                        Latin1EscapeDecodeNodeFactory.getInstance(),
                        AsciiEscapeEncodeNodeFactory.getInstance(),
                        AsciiDecodeNodeFactory.getInstance(),
                        CharmapEncodeNodeFactory.getInstance(),
                        CharmapDecodeNodeFactory.getInstance(),
                        ReadbufferEncodeNodeFactory.getInstance(),
                        MBCSEncodeNodeFactory.getInstance(),
                        MBCSDecodeNodeFactory.getInstance(),
                        OEMEncodeNodeFactory.getInstance(),
                        OEMDecodeNodeFactory.getInstance(),
                        CodePageEncodeNodeFactory.getInstance(),
                        CodePageDecodeNodeFactory.getInstance(),
                        CharmapBuildNodeFactory.getInstance());
    }

    /**
     * Cached, adoptable form of the charset lookup. Bit 0b1 of state_0_ marks the identity tier,
     * 0b10 the equality tier and 0b100 the dynamic tier. A state of 0 means nothing has been
     * specialized yet.
     */
    @GeneratedBy(CodecsModuleBuiltins.CharsetLookupNode.class)
    public static final class CharsetLookupNodeGen extends CodecsModuleBuiltins.CharsetLookupNode {

        /**
         * Keeps no caches. Each call goes straight to doDynamic with an uncached name normalizer,
         * so one instance can be shared by all callers. DenyReplace and UnadoptableNode keep the
         * singleton from being replaced or attached to a tree.
         */
        @GeneratedBy(CodecsModuleBuiltins.CharsetLookupNode.class)
        @DenyReplace
        private static final class Uncached extends CodecsModuleBuiltins.CharsetLookupNode implements UnadoptableNode {
            @Override
            @CompilerDirectives.TruffleBoundary
            public CharsetMapping.CharsetWrapper execute(Node node, TruffleString name) {
                // The caller's node is passed through as the context for doDynamic, because this
                // singleton has no parent of its own.
                return CodecsModuleBuiltins.CharsetLookupNode.doDynamic(node, name, CharsetMappingFactory.NormalizeEncodingNameNodeGen.getUncached());
            }
        }
        /**
         * Handle over the dynamic_state_0_ bits inside DynamicData. The inlined name normalizer
         * below gets its own one-bit slice of these bits, starting at bit 0.
         */
        private static final InlineSupport.StateField DYNAMIC_CHARSET_LOOKUP_NODE_DYNAMIC_STATE_0_UPDATER = InlineSupport.StateField.create(DynamicData.lookup_(), "dynamic_state_0_");
        /**
         * The name normalizer is inlined into DynamicData: its state bit and its four helper-node
         * fields live in the DynamicData instance, so each lookup node that reaches the dynamic
         * tier carries its own normalizer caches.
         */
        private static final CharsetMapping.NormalizeEncodingNameNode INLINED_DYNAMIC_NORMALIZE_ENCODING_NAME_NODE_ = CharsetMappingFactory.NormalizeEncodingNameNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        CharsetMapping.NormalizeEncodingNameNode.class,
                                        DYNAMIC_CHARSET_LOOKUP_NODE_DYNAMIC_STATE_0_UPDATER.subUpdater(0, 1),
                                        InlineSupport.ReferenceField.create(DynamicData.lookup_(), "dynamic_normalizeEncodingNameNode__field1_", TruffleString.CreateCodePointIteratorNode.class),
                                        InlineSupport.ReferenceField.create(DynamicData.lookup_(), "dynamic_normalizeEncodingNameNode__field2_", TruffleStringIterator.NextNode.class),
                                        InlineSupport.ReferenceField.create(DynamicData.lookup_(), "dynamic_normalizeEncodingNameNode__field3_", TruffleStringBuilder.AppendCodePointNode.class),
                                        InlineSupport.ReferenceField.create(DynamicData.lookup_(), "dynamic_normalizeEncodingNameNode__field4_", TruffleStringBuilder.ToStringNode.class)));
        /**
         * Field handles for getVolatile and compareAndSet on the two cache fields. They let racing
         * threads that specialize the same node agree on a single cache entry.
         */
        static final InlineSupport.ReferenceField<CachedIdentityData> CACHED_IDENTITY_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cachedIdentity_cache", CachedIdentityData.class);
        static final InlineSupport.ReferenceField<CachedEqualData> CACHED_EQUAL_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cachedEqual_cache", CachedEqualData.class);
        /**
         * Shared singleton returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();
        /**
         * Specialization bits. CompilationFinal lets compiled code treat them as constants, which
         * is why every change is preceded by transferToInterpreterAndInvalidate in execute.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * Not a child field, because CachedIdentityData is not a Node; it only holds the cached
         * name and the cached result.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private CachedIdentityData cachedIdentity_cache;
        /**
         * Child field, because CachedEqualData is a Node that owns the EqualNode used by the
         * equality guard.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private CachedEqualData cachedEqual_cache;
        /**
         * Set once the dynamic tier is reached and then kept. Its presence alone sends every later
         * call to doDynamic.
         */
        @Node.Child private DynamicData dynamic_cache;

        private CharsetLookupNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public CharsetMapping.CharsetWrapper execute(Node node, TruffleString name) {
            // The state is read once into a local, so all tier checks in this call see the same
            // bits.
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-active doCachedIdentity(TruffleString, TruffleString, CharsetWrapper) */) {
                    CachedIdentityData s0_ = this.cachedIdentity_cache;
                    if (s0_ != null) {
                        // Reference comparison: only the very same TruffleString instance hits
                        // this tier. A second string object with equal contents falls through.
                        if ((name == s0_.cachedName_)) {
                            return CodecsModuleBuiltins.CharsetLookupNode.doCachedIdentity(name, s0_.cachedName_, s0_.cachedResult_);
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active doCachedEqual(TruffleString, TruffleString, CharsetWrapper, EqualNode) */) {
                    CachedEqualData s1_ = this.cachedEqual_cache;
                    if (s1_ != null) {
                        // Content comparison through the cached EqualNode, so a different instance
                        // with the same characters still reuses the cached result.
                        if (CodecsModuleBuiltins.CharsetLookupNode.equals(name, s1_.cachedName_, s1_.equalNode_)) {
                            return CodecsModuleBuiltins.CharsetLookupNode.doCachedEqual(name, s1_.cachedName_, s1_.cachedResult_, s1_.equalNode_);
                        }
                    }
                }
                // This tier has no guard. Once it is active it handles every name by normalizing
                // it on each call.
                if ((state_0 & 0b100) != 0 /* is-active doDynamic(DynamicData, TruffleString, NormalizeEncodingNameNode) */) {
                    DynamicData s2_ = this.dynamic_cache;
                    if (s2_ != null) {
                        return CodecsModuleBuiltins.CharsetLookupNode.doDynamic(s2_, name, INLINED_DYNAMIC_NORMALIZE_ENCODING_NAME_NODE_);
                    }
                }
            }
            // Reached on the first call or on a miss in every active tier. Compiled code is
            // invalidated before the state fields are changed.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, name);
        }

        /**
         * Tries to install a tier for this name, starting at the cheapest tier that is still
         * allowed. Each tier holds at most one entry. When its single slot is already taken by
         * another name, control falls to the next tier, and the dynamic tier is the final
         * fallback.
         */
        private CharsetMapping.CharsetWrapper executeAndSpecialize(Node node, TruffleString name) {
            int state_0 = state_0_;
            // The identity tier is only considered while neither the equality tier nor the dynamic
            // tier is active. Once a later tier exists, identity entries are never created again.
            if ((state_0 & 0b110) == 0 /* only-active doCachedIdentity(TruffleString, TruffleString, CharsetWrapper) */) {
                while (true) {
                    // count0_ becomes 1 when an existing entry belongs to another instance. With a
                    // limit of one entry, that blocks creating a new identity entry.
                    int count0_ = 0;
                    // A volatile read, so an entry just published by another thread is seen before
                    // deciding to create a new one.
                    CachedIdentityData s0_ = CACHED_IDENTITY_CACHE_UPDATER.getVolatile(this);
                    CachedIdentityData s0_original = s0_;
                    if (s0_ != null) {
                        if ((name != s0_.cachedName_)) {
                            count0_++;
                            s0_ = null;
                        }
                    }
                    // Example: the first call with instance A of "utf-8" finds no entry and caches
                    // A. A later call with a distinct instance B of "utf-8" finds A, sets count0_
                    // to 1 and skips this block, and moves on to the equality tier.
                    if (s0_ == null && count0_ < 1) {
                        s0_ = new CachedIdentityData();
                        s0_.cachedName_ = name;
                        // The real lookup runs only here, once per cached entry. The fast path in
                        // execute then returns the stored result without looking it up again.
                        s0_.cachedResult_ = CodecsModuleBuiltins.CharsetLookupNode.lookup(name);
                        // The compare-and-set fails if another thread changed the field after it
                        // was read. The loop then re-reads and re-checks against that thread's
                        // entry.
                        if (!CACHED_IDENTITY_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                            continue;
                        }
                        state_0 = state_0 | 0b1 /* add-active doCachedIdentity(TruffleString, TruffleString, CharsetWrapper) */;
                        state_0_ = state_0;
                    }
                    // Also reached when the entry already matched, for example one that another
                    // thread installed. The state is written only if the bit was not set yet.
                    if (s0_ != null) {
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0b1 /* add-active doCachedIdentity(TruffleString, TruffleString, CharsetWrapper) */;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return CodecsModuleBuiltins.CharsetLookupNode.doCachedIdentity(name, s0_.cachedName_, s0_.cachedResult_);
                    }
                    // The slot holds another instance, so the identity tier cannot serve this
                    // name.
                    break;
                }
            }
            // The equality tier is only considered while the dynamic tier is inactive.
            if ((state_0 & 0b100) == 0 /* only-active doCachedIdentity(TruffleString, TruffleString, CharsetWrapper) doCachedEqual(TruffleString, TruffleString, CharsetWrapper, EqualNode) */) {
                while (true) {
                    int count1_ = 0;
                    CachedEqualData s1_ = CACHED_EQUAL_CACHE_UPDATER.getVolatile(this);
                    CachedEqualData s1_original = s1_;
                    if (s1_ != null) {
                        // An existing entry for different contents fills the single slot, so
                        // count1_ blocks creating a second one.
                        if (!CodecsModuleBuiltins.CharsetLookupNode.equals(name, s1_.cachedName_, s1_.equalNode_)) {
                            count1_++;
                            s1_ = null;
                        }
                    }
                    if (s1_ == null && count1_ < 1) {
                        TruffleString cachedName__ = name;
                        // The EqualNode is created and adopted under this node before the guard
                        // runs, so the guard evaluates with an adopted node. It is later
                        // re-parented under the data node.
                        TruffleString.EqualNode equalNode__ = (TruffleString.EqualNode) this.insert((TruffleString.EqualNode.create()));
                        if (CodecsModuleBuiltins.CharsetLookupNode.equals(name, cachedName__, equalNode__)) {
                            s1_ = new CachedEqualData();
                            // The data node is inserted so it becomes a child, which lets its own
                            // EqualNode child be adopted through it.
                            s1_ = (CachedEqualData) this.insert(s1_);
                            s1_.cachedName_ = cachedName__;
                            s1_.cachedResult_ = CodecsModuleBuiltins.CharsetLookupNode.lookup(name);
                            // insert returns the node it was given. The null check turns an
                            // unexpected null EqualNode into an immediate error instead of a later
                            // failure in the guard.
                            Objects.requireNonNull(s1_.insert(equalNode__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.equalNode_ = equalNode__;
                            // On a lost race the freshly built entry is discarded and the loop
                            // retries against the winner's entry.
                            if (!CACHED_EQUAL_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                continue;
                            }
                            // Installing the equality tier retires the identity tier. For example,
                            // state 0b01 is masked to 0b00 by 0xfffffffe and then becomes 0b10, so
                            // execute no longer checks the identity cache.
                            this.cachedIdentity_cache = null;
                            state_0 = state_0 & 0xfffffffe /* remove-active doCachedIdentity(TruffleString, TruffleString, CharsetWrapper) */;
                            state_0 = state_0 | 0b10 /* add-active doCachedEqual(TruffleString, TruffleString, CharsetWrapper, EqualNode) */;
                            state_0_ = state_0;
                        }
                    }
                    // Also reached when an existing entry already matched this name. In that case
                    // only the bit is ensured and no new entry is built.
                    if (s1_ != null) {
                        int state_0_previous = state_0;
                        state_0 = state_0 | 0b10 /* add-active doCachedEqual(TruffleString, TruffleString, CharsetWrapper, EqualNode) */;
                        if (state_0_previous != state_0) {
                            state_0_ = state_0;
                        }
                        return CodecsModuleBuiltins.CharsetLookupNode.doCachedEqual(name, s1_.cachedName_, s1_.cachedResult_, s1_.equalNode_);
                    }
                    // The equality slot holds a different name, so control drops to the dynamic
                    // tier.
                    break;
                }
            }
            // Reached when both single-entry tiers are taken by other names, or when the dynamic
            // tier is already active. From here on every call normalizes the name at runtime.
            DynamicData s2_ = (DynamicData) this.insert((new DynamicData()));
            // The store-store fence makes the new DynamicData's fields visible to other threads
            // before the reference to it is published without a lock.
            VarHandle.storeStoreFence();
            this.dynamic_cache = s2_;
            // Both cache references are cleared so their entries can be collected. The dynamic
            // tier handles every name and is checked without a guard.
            this.cachedIdentity_cache = null;
            this.cachedEqual_cache = null;
            // The mask 0xfffffffc clears bits 0 and 1. For example, 0b10 becomes 0b00 and then
            // 0b100, leaving only the dynamic tier active.
            state_0 = state_0 & 0xfffffffc /* remove-active doCachedIdentity(TruffleString, TruffleString, CharsetWrapper) doCachedEqual(TruffleString, TruffleString, CharsetWrapper, EqualNode) */;
            state_0 = state_0 | 0b100 /* add-active doDynamic(DynamicData, TruffleString, NormalizeEncodingNameNode) */;
            state_0_ = state_0;
            return CodecsModuleBuiltins.CharsetLookupNode.doDynamic(s2_, name, INLINED_DYNAMIC_NORMALIZE_ENCODING_NAME_NODE_);
        }

        /**
         * Returns a fresh node with state 0, so its first execute always goes through
         * executeAndSpecialize.
         */
        @NeverDefault
        public static CodecsModuleBuiltins.CharsetLookupNode create() {
            return new CharsetLookupNodeGen();
        }

        /**
         * Returns the shared stateless singleton, which always takes the dynamic path.
         */
        @NeverDefault
        public static CodecsModuleBuiltins.CharsetLookupNode getUncached() {
            return UNCACHED;
        }

        /**
         * The host must provide 3 state bits, one plain reference for the identity data (not a
         * Node) and two Node references, in the order the Inlined constructor reads them: state,
         * identity, equal, dynamic.
         */
        @NeverDefault
        public static CodecsModuleBuiltins.CharsetLookupNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            // Each call wraps the given target in a new Inlined instance, which keeps only field
            // handles and holds no cache values itself.
            return new Inlined(target);
        }

        /**
         * Same tier logic as the cached node, but all state and caches are read and written
         * through field handles on the node argument. Callers must therefore always pass the host
         * node that owns those fields.
         */
        @GeneratedBy(CodecsModuleBuiltins.CharsetLookupNode.class)
        @DenyReplace
        private static final class Inlined extends CodecsModuleBuiltins.CharsetLookupNode implements UnadoptableNode {
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<CachedIdentityData> cachedIdentity_cache;
            private final InlineSupport.ReferenceField<CachedEqualData> cachedEqual_cache;
            private final InlineSupport.ReferenceField<DynamicData> dynamic_cache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CodecsModuleBuiltins.CharsetLookupNode.class);
                // Takes the 3 state bits from the target's first field, bits 0 to 2, which match
                // the 0b1, 0b10 and 0b100 masks below.
                this.state_0_ = target.getState(0, 3);
                this.cachedIdentity_cache = target.getReference(1, CachedIdentityData.class);
                this.cachedEqual_cache = target.getReference(2, CachedEqualData.class);
                this.dynamic_cache = target.getReference(3, DynamicData.class);
            }

            @Override
            public CharsetMapping.CharsetWrapper execute(Node node, TruffleString name) {
                // The state comes from the host node, so one Inlined instance can serve many
                // hosts, each with its own tiers.
                int state_0 = state_0_.get(node);
                if (state_0 != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active doCachedIdentity(TruffleString, TruffleString, CharsetWrapper) */) {
                        // The cache is read through the host node rather than a field of this
                        // object, so each host sees only its own entry.
                        CachedIdentityData s0_ = (CachedIdentityData) this.cachedIdentity_cache.get(node);
                        if (s0_ != null) {
                            if ((name == s0_.cachedName_)) {
                                return CodecsModuleBuiltins.CharsetLookupNode.doCachedIdentity(name, s0_.cachedName_, s0_.cachedResult_);
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doCachedEqual(TruffleString, TruffleString, CharsetWrapper, EqualNode) */) {
                        CachedEqualData s1_ = (CachedEqualData) this.cachedEqual_cache.get(node);
                        if (s1_ != null) {
                            if (CodecsModuleBuiltins.CharsetLookupNode.equals(name, s1_.cachedName_, s1_.equalNode_)) {
                                return CodecsModuleBuiltins.CharsetLookupNode.doCachedEqual(name, s1_.cachedName_, s1_.cachedResult_, s1_.equalNode_);
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active doDynamic(DynamicData, TruffleString, NormalizeEncodingNameNode) */) {
                        DynamicData s2_ = (DynamicData) this.dynamic_cache.get(node);
                        if (s2_ != null) {
                            return CodecsModuleBuiltins.CharsetLookupNode.doDynamic(s2_, name, CharsetLookupNodeGen.INLINED_DYNAMIC_NORMALIZE_ENCODING_NAME_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(node, name);
            }

            /**
             * Mirrors the cached executeAndSpecialize step for step, with every field access
             * routed through the node argument.
             */
            private CharsetMapping.CharsetWrapper executeAndSpecialize(Node node, TruffleString name) {
                int state_0 = state_0_.get(node);
                if ((state_0 & 0b110) == 0 /* only-active doCachedIdentity(TruffleString, TruffleString, CharsetWrapper) */) {
                    while (true) {
                        int count0_ = 0;
                        // getVolatile on the host field gives the same cross-thread visibility as
                        // the cached node's updater.
                        CachedIdentityData s0_ = (CachedIdentityData) this.cachedIdentity_cache.getVolatile(node);
                        CachedIdentityData s0_original = s0_;
                        if (s0_ != null) {
                            if ((name != s0_.cachedName_)) {
                                count0_++;
                                s0_ = null;
                            }
                        }
                        if (s0_ == null && count0_ < 1) {
                            s0_ = new CachedIdentityData();
                            s0_.cachedName_ = name;
                            s0_.cachedResult_ = CodecsModuleBuiltins.CharsetLookupNode.lookup(name);
                            // The compare-and-set acts on the host's field. A failure means
                            // another thread specialized this host first, so the loop retries.
                            if (!this.cachedIdentity_cache.compareAndSet(node, s0_original, s0_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b1 /* add-active doCachedIdentity(TruffleString, TruffleString, CharsetWrapper) */;
                            state_0_.set(node, state_0);
                        }
                        if (s0_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b1 /* add-active doCachedIdentity(TruffleString, TruffleString, CharsetWrapper) */;
                            if (state_0_previous != state_0) {
                                state_0_.set(node, state_0);
                            }
                            return CodecsModuleBuiltins.CharsetLookupNode.doCachedIdentity(name, s0_.cachedName_, s0_.cachedResult_);
                        }
                        break;
                    }
                }
                if ((state_0 & 0b100) == 0 /* only-active doCachedIdentity(TruffleString, TruffleString, CharsetWrapper) doCachedEqual(TruffleString, TruffleString, CharsetWrapper, EqualNode) */) {
                    while (true) {
                        int count1_ = 0;
                        CachedEqualData s1_ = (CachedEqualData) this.cachedEqual_cache.getVolatile(node);
                        CachedEqualData s1_original = s1_;
                        if (s1_ != null) {
                            if (!CodecsModuleBuiltins.CharsetLookupNode.equals(name, s1_.cachedName_, s1_.equalNode_)) {
                                count1_++;
                                s1_ = null;
                            }
                        }
                        if (s1_ == null && count1_ < 1) {
                            TruffleString cachedName__ = name;
                            // The EqualNode is inserted under the host node, because this Inlined
                            // object is unadoptable and is not part of any tree.
                            TruffleString.EqualNode equalNode__ = (TruffleString.EqualNode) node.insert((TruffleString.EqualNode.create()));
                            if (CodecsModuleBuiltins.CharsetLookupNode.equals(name, cachedName__, equalNode__)) {
                                s1_ = new CachedEqualData();
                                // The data node is adopted by the host so that its EqualNode child
                                // has a valid parent chain.
                                s1_ = (CachedEqualData) node.insert(s1_);
                                s1_.cachedName_ = cachedName__;
                                s1_.cachedResult_ = CodecsModuleBuiltins.CharsetLookupNode.lookup(name);
                                Objects.requireNonNull(s1_.insert(equalNode__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                s1_.equalNode_ = equalNode__;
                                if (!this.cachedEqual_cache.compareAndSet(node, s1_original, s1_)) {
                                    continue;
                                }
                                // Clears the host's identity field, matching the state bit that is
                                // removed on the next lines.
                                this.cachedIdentity_cache.set(node, null);
                                state_0 = state_0 & 0xfffffffe /* remove-active doCachedIdentity(TruffleString, TruffleString, CharsetWrapper) */;
                                state_0 = state_0 | 0b10 /* add-active doCachedEqual(TruffleString, TruffleString, CharsetWrapper, EqualNode) */;
                                state_0_.set(node, state_0);
                            }
                        }
                        if (s1_ != null) {
                            int state_0_previous = state_0;
                            state_0 = state_0 | 0b10 /* add-active doCachedEqual(TruffleString, TruffleString, CharsetWrapper, EqualNode) */;
                            if (state_0_previous != state_0) {
                                state_0_.set(node, state_0);
                            }
                            return CodecsModuleBuiltins.CharsetLookupNode.doCachedEqual(name, s1_.cachedName_, s1_.cachedResult_, s1_.equalNode_);
                        }
                        break;
                    }
                }
                // DynamicData is adopted by the host. Its fields also carry the inlined name
                // normalizer's state.
                DynamicData s2_ = (DynamicData) node.insert((new DynamicData()));
                // Fence before publishing, so readers of the host field see a fully initialized
                // DynamicData.
                VarHandle.storeStoreFence();
                this.dynamic_cache.set(node, s2_);
                this.cachedIdentity_cache.set(node, null);
                this.cachedEqual_cache.set(node, null);
                // Same masks as the cached node: bits 0 and 1 are cleared and bit 2 is set.
                state_0 = state_0 & 0xfffffffc /* remove-active doCachedIdentity(TruffleString, TruffleString, CharsetWrapper) doCachedEqual(TruffleString, TruffleString, CharsetWrapper, EqualNode) */;
                state_0 = state_0 | 0b100 /* add-active doDynamic(DynamicData, TruffleString, NormalizeEncodingNameNode) */;
                state_0_.set(node, state_0);
                return CodecsModuleBuiltins.CharsetLookupNode.doDynamic(s2_, name, CharsetLookupNodeGen.INLINED_DYNAMIC_NORMALIZE_ENCODING_NAME_NODE_);
            }
        }

        /**
         * Plain holder for one identity entry. Both fields are written before the compare-and-set
         * publishes the object and are not changed afterwards.
         */
        @GeneratedBy(CodecsModuleBuiltins.CharsetLookupNode.class)
        @DenyReplace
        private static final class CachedIdentityData implements DSLSupport.SpecializationDataNode {
            @CompilerDirectives.CompilationFinal TruffleString cachedName_;
            @CompilerDirectives.CompilationFinal CharsetMapping.CharsetWrapper cachedResult_;

            CachedIdentityData() {
            }
        }

        /**
         * A Node subclass so that the EqualNode stored in it is adopted as its child and can run
         * inside the tree.
         */
        @GeneratedBy(CodecsModuleBuiltins.CharsetLookupNode.class)
        @DenyReplace
        private static final class CachedEqualData extends Node implements DSLSupport.SpecializationDataNode {
            @CompilerDirectives.CompilationFinal TruffleString cachedName_;
            @CompilerDirectives.CompilationFinal CharsetMapping.CharsetWrapper cachedResult_;
            @Node.Child TruffleString.EqualNode equalNode_;

            CachedEqualData() {
            }
        }
    }
}
