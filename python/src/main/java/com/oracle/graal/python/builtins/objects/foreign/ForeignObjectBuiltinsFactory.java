/*
 * Node classes and factories for six Python operations on foreign interop objects: hash, attribute
 * read, attribute set or delete, dir, str and repr. Each node keeps an int state bitmask plus
 * child caches; a miss on the fast path deoptimizes into executeAndSpecialize, which creates the
 * helpers, publishes them behind a store-store fence, sets the state bit and then calls the shared
 * static implementation. Later calls test the bit and the cached fields and go straight through.
 * Inlined helpers own bit ranges of the host's state ints and named host fields, reached through
 * StateField and ReferenceField handles. getFactories exposes one singleton factory per node.
 */
package com.oracle.graal.python.builtins.objects.foreign;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.object.ObjectBuiltins;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.object.ObjectNodesFactory;
import com.oracle.graal.python.builtins.objects.set.SetNodes;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeBuiltins;
import com.oracle.graal.python.lib.PyObjectReprAsObjectNode;
import com.oracle.graal.python.lib.PyObjectReprAsObjectNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.interop.PForeignToPTypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNodeGen;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.PythonOptions;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

// Checkstyle: allow non-final parameters
@GeneratedBy(ForeignObjectBuiltins.class)
public final class ForeignObjectBuiltinsFactory {

    /**
     * Resolved once and shared by every node class in this file. It hands out per-receiver cached
     * libraries in HashNodeGen, dispatched libraries with a fixed limit elsewhere, and uncached
     * libraries for the hash fallback.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Hash node with two modes. Bit 0 means a chain of per-receiver InteropLibrary caches is in
     * use. Bit 1 means the chain grew past the call-site depth limit and every receiver now goes
     * through one uncached library. Once bit 1 is set, bit 0 is cleared and the chain is never
     * rebuilt.
     */
    @GeneratedBy(ForeignObjectBuiltins.HashNode.class)
    @SuppressWarnings({"unused", "deprecation"})
    static final class HashNodeGen extends ForeignObjectBuiltins.HashNode {

        // Compilation-final, so compiled code folds it to a constant. Every change to it is made
        // after transferToInterpreterAndInvalidate, so compiled code that relied on the old value
        // is discarded.
        @CompilerDirectives.CompilationFinal private int state_0_;
        // Head of a singly linked chain, newest entry first, because each new entry takes the old
        // head as its next_. It is read and swapped through HASH0_CACHE_UPDATER so that two
        // threads specializing at once cannot lose an entry.
        @Node.Child @InlineSupport.UnsafeAccessedField private Hash0Data hash0_cache;

        private HashNodeGen() {
        }

        // Fast path. ExplodeLoop unrolls the walk over the chain, whose length never exceeds the
        // call-site inline cache depth. The first entry whose library accepts the receiver is
        // used. With no match, or with state still 0, it falls to specialization.
        @Override() @ExplodeLoop() @HostCompilerDirectives.InliningRoot() public long executeLong(VirtualFrame frameValue, Object tObject) {
            int state_0 = state_0_;
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0) {
                    Hash0Data s0_ = hash0_cache;
                    while (s0_ != null) {
                        // accepts tells whether this entry's library was built for receivers of
                        // this kind. Taking the first match is enough, because entries are only
                        // added when no existing entry accepts.
                        if (s0_.library_.accepts(tObject)) {
                            return ForeignObjectBuiltins.HashNode.hash(tObject, s0_.library_);
                        }
                        s0_ = s0_.next_;
                    }
                }
                // Uncached mode is checked after the chain. Since bit 0 is cleared when bit 1 is
                // set, at most one of these two blocks does any work.
                if ((state_0 & 0b10) != 0) {
                    return hash1Boundary(state_0, tObject);
                }
            }
            // Reaching here means this receiver kind is new to the node. Compiled code is
            // invalidated because specialization changes the state and the chain.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(tObject);
        }

        // The uncached library call is kept out of compiled code by the TruffleBoundary. This node
        // is made the current encapsulating node, so code run through the uncached library can
        // find a location. The previous node is put back in finally, even when hash throws.
        @CompilerDirectives.TruffleBoundary
        private long hash1Boundary(int state_0, Object tObject) {
            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
            Node prev_ = encapsulating_.set(this);
            try {
                InteropLibrary library__ = INTEROP_LIBRARY_.getUncached(tObject);
                return ForeignObjectBuiltins.HashNode.hash(tObject, library__);
            } finally {
                encapsulating_.set(prev_);
            }
        }

        // Slow path. Unless uncached mode is already on, it walks the chain counting entries. If
        // one accepts, that entry is used; if none accepts and the count is under the limit, a new
        // entry is prepended. Example with limit 3: three entries exist and a fourth kind arrives,
        // so count0_ is 3, nothing is added, and the node switches to the uncached library for
        // good.
        private long executeAndSpecialize(Object tObject) {
            int state_0 = state_0_;
            InteropLibrary library__ = null;
            // The cached path is tried only while uncached mode is off, so the node never goes
            // back from uncached mode to caching.
            if ((state_0 & 0b10) == 0) {
                while (true) {
                    int count0_ = 0;
                    // The volatile read pairs with the compareAndSet below. s0_original keeps the
                    // head this attempt was based on.
                    Hash0Data s0_ = (Hash0Data) HASH0_CACHE_UPDATER.getVolatile(this);
                    Hash0Data s0_original = s0_;
                    while (s0_ != null) {
                        if (s0_.library_.accepts(tObject)) {
                            break;
                        }
                        s0_ = s0_.next_;
                        count0_++;
                    }
                    if (s0_ == null) {
                        // The limit comes from a runtime option. The count equals the number of
                        // entries checked, which on a miss is the full chain length.
                        if (count0_ < (PythonOptions.getCallSiteInlineCacheMaxDepth())) {
                            // insert adopts the new entry as a child of this node. The entry's
                            // next_ is the old head, so the new entry is prepended and the
                            // existing entries are kept.
                            s0_ = this.insert(new Hash0Data(s0_original));
                            // The library is created for this particular receiver and adopted
                            // under the entry, not under this node.
                            library__ = s0_.insert(INTEROP_LIBRARY_.create(tObject));
                            Objects.requireNonNull(library__,
                                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.library_ = library__;
                            // If another thread changed the head since it was read, this attempt
                            // is dropped and the loop restarts from a fresh read. That keeps the
                            // count and the chain consistent.
                            if (!HASH0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                        }
                    }
                    // Covers both a matching existing entry and one just added. The bit is set
                    // again only if it is missing, which avoids a needless write when it is
                    // already on.
                    if (s0_ != null) {
                        int state_0_after_ = state_0;
                        state_0_after_ = state_0_after_ | 0b1;
                        if (state_0 != state_0_after_) {
                            state_0_ = state_0 = state_0_after_;
                        }
                        return ForeignObjectBuiltins.HashNode.hash(tObject, s0_.library_);
                    }
                    break;
                }
            }
            // Reached when the chain is full or uncached mode is already on. The uncached library
            // is used right away, with this node as encapsulating node for the call.
            library__ = null;
            EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
            Node prev_ = encapsulating_.set(this);
            try {
                library__ = INTEROP_LIBRARY_.getUncached(tObject);
                // Dropping the chain releases its cached libraries. Clearing bit 0 and setting bit
                // 1 together means the fast path will only use hash1Boundary from now on.
                hash0_cache = null;
                state_0 = state_0 & 0xfffffffe;
                state_0 = state_0 | 0b10;
                state_0_ = state_0;
                return ForeignObjectBuiltins.HashNode.hash(tObject, library__);
            } finally {
                encapsulating_.set(prev_);
            }
        }

        // Field handle on hash0_cache by name. It supplies the volatile read and compare-and-set
        // used while specializing. Renaming the field breaks this lookup when the class is
        // initialized.
        static final InlineSupport.ReferenceField<Hash0Data> HASH0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hash0_cache", Hash0Data.class);

        // One chain entry: a library bound to one kind of receiver plus a link to the older
        // entries. DenyReplace keeps it from being replaced in the node tree, so the chain links
        // stay valid.
        @GeneratedBy(ForeignObjectBuiltins.HashNode.class)
        @DenyReplace
        private static final class Hash0Data extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child Hash0Data next_;
            @Node.Child InteropLibrary library_;

            Hash0Data(Hash0Data next_) {
                this.next_ = next_;
            }
        }
    }

    /**
     * Attribute read with a single specialization. Bit 0 of state_0_ means objectGetattrNode_ is
     * ready. Bits 1 to 17 belong to the inlined attribute-error profile and bits 18 to 19 to the
     * inlined foreign getattr node. Those helpers keep their own children in the fields that
     * follow.
     */
    @GeneratedBy(ForeignObjectBuiltins.GetAttributeNode.class)
    @SuppressWarnings({"unused", "deprecation"})
    static final class GetAttributeNodeGen extends ForeignObjectBuiltins.GetAttributeNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private ObjectBuiltins.GetAttributeNode objectGetattrNode_;
        // This field and the next two are storage for INLINED_IS_ATTR_ERROR_. They are reached
        // only through the ReferenceField handles created with these exact names.
        @Node.Child @InlineSupport.UnsafeAccessedField private Node isAttrError__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode isAttrError__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode isAttrError__field3_;
        // This field and the next three are storage for INLINED_FOREIGN_GETATTR_NODE_. The order
        // of the handles must match the order the inlined node declares in its RequiredField list.
        @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary foreignGetattrNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CastToJavaStringNode foreignGetattrNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GilNode.Interop foreignGetattrNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private PForeignToPTypeNode foreignGetattrNode__field4_;

        private GetAttributeNodeGen() {
        }

        // Entry point for keys already known to be TruffleStrings. It behaves exactly like execute
        // and shares the same state and cache.
        @Override()
        @HostCompilerDirectives.InliningRoot()
        public Object executeGetAttr(VirtualFrame frameValue, Object tObject, TruffleString tKey) {
            int state_0 = state_0_;
            ObjectBuiltins.GetAttributeNode objectGetattrNode__ = objectGetattrNode_;
            Object callResult_;
            // Both the bit and a non-null field are required. A thread could see the bit before
            // the field, and that case safely falls to specialization instead of passing null.
            if ((state_0 & 0b1) != 0 && objectGetattrNode__ != null) {
                callResult_ = ForeignObjectBuiltins.GetAttributeNode.doIt(frameValue, tObject, tKey, this, objectGetattrNode__, INLINED_IS_ATTR_ERROR_, INLINED_FOREIGN_GETATTR_NODE_);
            } else {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                callResult_ = executeAndSpecialize(frameValue, tObject, tKey);
            }
            return callResult_;
        }

        @Override()
        @HostCompilerDirectives.InliningRoot()
        public Object execute(VirtualFrame frameValue, Object tObject, Object tKey) {
            int state_0 = state_0_;
            ObjectBuiltins.GetAttributeNode objectGetattrNode__ = objectGetattrNode_;
            Object callResult_;
            if ((state_0 & 0b1) != 0 && objectGetattrNode__ != null) {
                callResult_ = ForeignObjectBuiltins.GetAttributeNode.doIt(frameValue, tObject, tKey, this, objectGetattrNode__, INLINED_IS_ATTR_ERROR_, INLINED_FOREIGN_GETATTR_NODE_);
            } else {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                callResult_ = executeAndSpecialize(frameValue, tObject, tKey);
            }
            return callResult_;
        }

        // Creates a fresh ObjectBuiltins.GetAttributeNode, adopts it, publishes it and sets bit 0.
        // The fast path only misses before initialization, so in practice this runs once per node,
        // apart from races.
        private Object executeAndSpecialize(VirtualFrame frameValue, Object tObject, Object tKey) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            ObjectBuiltins.GetAttributeNode objectGetattrNode__ = this.insert(ObjectBuiltins.GetAttributeNode.create());
            Objects.requireNonNull(objectGetattrNode__,
                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence makes the child's construction visible before the field write that
            // publishes it. Another thread reading the field without a lock then sees a fully
            // built node.
            VarHandle.storeStoreFence();
            objectGetattrNode_ = objectGetattrNode__;
            state_0 = state_0 | 0b1;
            state_0_ = state_0;
            // The host node is passed as inliningTarget, so the inlined profile and getattr node
            // read and write their state and children in this node's fields.
            return ForeignObjectBuiltins.GetAttributeNode.doIt(frameValue, tObject, tKey, inliningTarget__, objectGetattrNode__, INLINED_IS_ATTR_ERROR_, INLINED_FOREIGN_GETATTR_NODE_);
        }

        // One handle over state_0_. Sub-updaters split it among the inlined helpers, while bit 0
        // stays with this node.
        private static final InlineSupport.StateField STATE_0_GetAttributeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        // The profile gets 17 bits starting at bit 1, so it covers bits 1 to 17, plus three
        // reference fields. Bit 0 is left for this node's own flag.
        private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_IS_ATTR_ERROR_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, STATE_0_GetAttributeNode_UPDATER.subUpdater(1, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAttrError__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAttrError__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAttrError__field3_", IsSubtypeNode.class)));
        // The getattr node gets 2 bits starting at bit 18, which is bits 18 and 19, plus four
        // reference fields, matching the two state bits its inline method requires.
        private static final ForeignObjectBuiltins.ForeignGetattrNode INLINED_FOREIGN_GETATTR_NODE_ = ForeignGetattrNodeGen.inline(InlineSupport.InlineTarget.create(ForeignObjectBuiltins.ForeignGetattrNode.class, STATE_0_GetAttributeNode_UPDATER.subUpdater(18, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "foreignGetattrNode__field1_", InteropLibrary.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "foreignGetattrNode__field2_", CastToJavaStringNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "foreignGetattrNode__field3_", GilNode.Interop.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "foreignGetattrNode__field4_", PForeignToPTypeNode.class)));
    }

    /**
     * Builds inlined instances of ForeignGetattrNode. An inlined instance holds no data of its
     * own, only handles into the host node, so one static instance can serve every host that lays
     * out the declared fields.
     */
    @GeneratedBy(ForeignObjectBuiltins.ForeignGetattrNode.class)
    @SuppressWarnings({"javadoc", "unused", "deprecation"})
    public static final class ForeignGetattrNodeGen {

        // The RequiredField annotations state the layout the caller must supply: 2 state bits,
        // then references for InteropLibrary, CastToJavaStringNode, GilNode.Interop and
        // PForeignToPTypeNode in that order. The constructor reads them back by index 1 to 4.
        @NeverDefault
        public static ForeignObjectBuiltins.ForeignGetattrNode inline(@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = InteropLibrary.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = CastToJavaStringNode.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = GilNode.Interop.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = PForeignToPTypeNode.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ForeignObjectBuiltins.ForeignGetattrNode.class)
        @DenyReplace
        private static final class Inlined extends ForeignObjectBuiltins.ForeignGetattrNode implements UnadoptableNode {

            /**
             * Two bits in the host. Bit 0 of this range means the four references are filled; bit
             * 1 is handed to the inlined PRaiseNode.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<InteropLibrary> lib_;
            private final InlineSupport.ReferenceField<CastToJavaStringNode> castToString_;
            private final InlineSupport.ReferenceField<GilNode.Interop> gil_;
            private final InlineSupport.ReferenceField<PForeignToPTypeNode> toPythonNode_;
            private final PRaiseNode raiseNode_;

            private Inlined(InlineSupport.InlineTarget target) {
                // Checks that the host declared the fields for this node class or one it extends,
                // so that the indexed lookups below line up.
                assert target.getTargetClass().isAssignableFrom(ForeignObjectBuiltins.ForeignGetattrNode.class);
                this.state_0_ = target.getState(0, 2);
                this.lib_ = target.getReference(1, InteropLibrary.class);
                this.castToString_ = target.getReference(2, CastToJavaStringNode.class);
                this.gil_ = target.getReference(3, GilNode.Interop.class);
                this.toPythonNode_ = target.getReference(4, PForeignToPTypeNode.class);
                // The raise node gets the second of this node's two bits. In GetAttributeNodeGen
                // that is host bit 19, with bit 18 as this node's own flag.
                this.raiseNode_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(1, 1)));
            }

            @Override
            public Object execute(Node inliningTarget, Object object, Object key) {
                // All state and children are read from inliningTarget through the handles, never
                // from this object, since this object is shared across hosts.
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b1) != 0) {
                    // Each reference is loaded and checked for null in turn. Any null, such as one
                    // seen before another thread's publication, sends the call to specialization
                    // instead of passing null on.
                    InteropLibrary lib__ = (lib_).get(inliningTarget);
                    if (lib__ != null) {
                        CastToJavaStringNode castToString__ = (castToString_).get(inliningTarget);
                        if (castToString__ != null) {
                            GilNode.Interop gil__ = (gil_).get(inliningTarget);
                            if (gil__ != null) {
                                PForeignToPTypeNode toPythonNode__ = (toPythonNode_).get(inliningTarget);
                                if (toPythonNode__ != null) {
                                    // Assertion check that inliningTarget really carries the
                                    // fields this node was built against. It catches a wrong host
                                    // being passed.
                                    assert InlineSupport.validate(inliningTarget, state_0_);
                                    return ForeignObjectBuiltins.ForeignGetattrNode.doIt(inliningTarget, object, key, lib__, castToString__, gil__, toPythonNode__, raiseNode_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, object, key);
            }

            /**
             * Creates the four helpers and inserts them into the host, because this object is
             * unadoptable. The library is dispatched with a limit from the attribute-access inline
             * cache option instead of a fixed number.
             */
            private Object executeAndSpecialize(Node inliningTarget, Object object, Object key) {
                int state_0 = state_0_.get(inliningTarget);
                InteropLibrary lib__ = (InteropLibrary) inliningTarget.insert(INTEROP_LIBRARY_.createDispatched(PythonOptions.getAttributeAccessInlineCacheMaxDepth()));
                Objects.requireNonNull(lib__,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Each helper is fenced before its store, so a reader on the fast path never sees
                // a reference to an object that is not fully built.
                VarHandle.storeStoreFence();
                (lib_).set(inliningTarget, lib__);
                CastToJavaStringNode castToString__ = (CastToJavaStringNode) inliningTarget.insert(CastToJavaStringNodeGen.create());
                Objects.requireNonNull(castToString__,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                (castToString_).set(inliningTarget, castToString__);
                GilNode.Interop gil__ = (GilNode.Interop) inliningTarget.insert(GilNode.Interop.create());
                Objects.requireNonNull(gil__,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                (gil_).set(inliningTarget, gil__);
                PForeignToPTypeNode toPythonNode__ = (PForeignToPTypeNode) inliningTarget.insert(PForeignToPTypeNode.create());
                Objects.requireNonNull(toPythonNode__,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                (toPythonNode_).set(inliningTarget, toPythonNode__);
                // The bit is set only after all four references are stored. A reader that sees the
                // bit is then most likely to find every field filled, and the null checks cover
                // the remaining race.
                state_0 = state_0 | 0b1;
                (state_0_).set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_);
                return ForeignObjectBuiltins.ForeignGetattrNode.doIt(inliningTarget, object, key, lib__, castToString__, gil__, toPythonNode__, raiseNode_);
            }
        }
    }

    /**
     * Attribute set or delete. Bit 0 enables doSet, taken when the value is not the no-value
     * marker. Bit 1 enables doDelete, taken when the value is a PNone that is the marker. Bit 2
     * belongs to the inlined raise node. Both specializations share the same three cached helpers.
     */
    @GeneratedBy(ForeignObjectBuiltins.SetattrNode.class)
    @SuppressWarnings({"unused", "deprecation"})
    static final class SetattrNodeGen extends ForeignObjectBuiltins.SetattrNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        // These three helpers are shared by set and delete. Whichever specialization runs first
        // creates them, and the other reuses them.
        @Node.Child private InteropLibrary lib;
        @Node.Child private CastToJavaStringNode castToString;
        @Node.Child private GilNode.Interop gil;

        private SetattrNodeGen() {
        }

        // Generic entry; executeSetAttr below repeats the same dispatch for TruffleString names.
        // Both must stay in step with executeAndSpecialize.
        @Override()
        @HostCompilerDirectives.InliningRoot()
        protected void executeVoid(VirtualFrame frameValue, Object tObject, Object tName, Object tValue) {
            int state_0 = state_0_;
            // A quick test that at least one specialization is active, which lets a fresh node
            // skip straight to specialization.
            if ((state_0 & 0b11) != 0) {
                if ((state_0 & 0b1) != 0) {
                    InteropLibrary lib__ = this.lib;
                    if (lib__ != null) {
                        CastToJavaStringNode castToString__ = this.castToString;
                        if (castToString__ != null) {
                            GilNode.Interop gil__ = this.gil;
                            if (gil__ != null) {
                                // Guard for set. A real value, including None or any other object
                                // that is not the marker, goes to doSet.
                                if (!PGuards.isNoValue(tValue)) {
                                    ForeignObjectBuiltins.SetattrNode.doSet(tObject, tName, tValue, this, lib__, castToString__, gil__, INLINED_RAISE_NODE);
                                    return;
                                }
                            }
                        }
                    }
                }
                if ((state_0 & 0b10) != 0) {
                    // The delete guard first narrows to PNone, then checks for the marker. A
                    // set-only node given the marker fails both blocks and specializes.
                    if (tValue instanceof PNone) {
                        PNone tValueCasted_ = (PNone) tValue;
                        InteropLibrary lib__1 = this.lib;
                        if (lib__1 != null) {
                            CastToJavaStringNode castToString__1 = this.castToString;
                            if (castToString__1 != null) {
                                GilNode.Interop gil__1 = this.gil;
                                if (gil__1 != null) {
                                    if (PGuards.isNoValue(tValueCasted_)) {
                                        ForeignObjectBuiltins.SetattrNode.doDelete(tObject, tName, tValueCasted_, this, lib__1, castToString__1, gil__1, INLINED_RAISE_NODE);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // No active specialization matched. Compiled code is invalidated because specializing
            // may turn on the other bit.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(tObject, tName, tValue);
            return;
        }

        // Same dispatch as executeVoid, for callers that already have the name as a TruffleString.
        @Override()
        @HostCompilerDirectives.InliningRoot()
        public void executeSetAttr(VirtualFrame frameValue, Object tObject, TruffleString tName, Object tValue) {
            int state_0 = state_0_;
            if ((state_0 & 0b11) != 0) {
                if ((state_0 & 0b1) != 0) {
                    InteropLibrary lib__ = this.lib;
                    if (lib__ != null) {
                        CastToJavaStringNode castToString__ = this.castToString;
                        if (castToString__ != null) {
                            GilNode.Interop gil__ = this.gil;
                            if (gil__ != null) {
                                if (!PGuards.isNoValue(tValue)) {
                                    ForeignObjectBuiltins.SetattrNode.doSet(tObject, tName, tValue, this, lib__, castToString__, gil__, INLINED_RAISE_NODE);
                                    return;
                                }
                            }
                        }
                    }
                }
                if ((state_0 & 0b10) != 0) {
                    if (tValue instanceof PNone) {
                        PNone tValueCasted_ = (PNone) tValue;
                        InteropLibrary lib__1 = this.lib;
                        if (lib__1 != null) {
                            CastToJavaStringNode castToString__1 = this.castToString;
                            if (castToString__1 != null) {
                                GilNode.Interop gil__1 = this.gil;
                                if (gil__1 != null) {
                                    if (PGuards.isNoValue(tValueCasted_)) {
                                        ForeignObjectBuiltins.SetattrNode.doDelete(tObject, tName, tValueCasted_, this, lib__1, castToString__1, gil__1, INLINED_RAISE_NODE);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            executeAndSpecialize(tObject, tName, tValue);
            return;
        }

        // Tries set first and then delete. For example, if the value is the no-value marker, the
        // set guard fails and the PNone check then selects delete, which sets bit 1 next to any
        // existing bit 0. Input that fits neither guard raises UnsupportedSpecializationException.
        private void executeAndSpecialize(Object tObject, Object tName, Object tValue) {
            int state_0 = state_0_;
            if (!PGuards.isNoValue(tValue)) {
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                InteropLibrary lib__ = this.lib;
                // An existing shared helper is reused and a new one is made only while the field
                // is null, so enabling the second specialization does not replace the helpers of
                // the first.
                if (lib__ == null) {
                    // The dispatched library caches up to 3 kinds of receiver before it falls back
                    // to its generic form.
                    lib__ = this.insert((INTEROP_LIBRARY_.createDispatched(3)));
                    // Null is the field's uninitialized value, so a factory that returned null
                    // would be indistinguishable from no cache. That case is rejected with an
                    // exception.
                    if (lib__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Publish only if no helper is stored yet. This keeps the instance the other
                // specialization may already hold.
                if (this.lib == null) {
                    VarHandle.storeStoreFence();
                    this.lib = lib__;
                }
                CastToJavaStringNode castToString__ = this.castToString;
                if (castToString__ == null) {
                    castToString__ = this.insert((CastToJavaStringNodeGen.create()));
                    if (castToString__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.castToString == null) {
                    VarHandle.storeStoreFence();
                    this.castToString = castToString__;
                }
                GilNode.Interop gil__ = this.gil;
                if (gil__ == null) {
                    gil__ = this.insert((GilNode.Interop.create()));
                    if (gil__ == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (this.gil == null) {
                    VarHandle.storeStoreFence();
                    this.gil = gil__;
                }
                // Set the bit after all three helpers are stored, then run the set once for this
                // call.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                ForeignObjectBuiltins.SetattrNode.doSet(tObject, tName, tValue, inliningTarget__, lib__, castToString__, gil__, INLINED_RAISE_NODE);
                return;
            }
            // Reached only when the value is the marker. The instanceof check gives a typed PNone
            // for doDelete.
            if (tValue instanceof PNone) {
                PNone tValueCasted_ = (PNone) tValue;
                if (PGuards.isNoValue(tValueCasted_)) {
                    Node inliningTarget__ = null;
                    inliningTarget__ = this;
                    InteropLibrary lib__1 = this.lib;
                    if (lib__1 == null) {
                        lib__1 = this.insert((INTEROP_LIBRARY_.createDispatched(3)));
                        if (lib__1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.lib == null) {
                        VarHandle.storeStoreFence();
                        this.lib = lib__1;
                    }
                    CastToJavaStringNode castToString__1 = this.castToString;
                    if (castToString__1 == null) {
                        castToString__1 = this.insert((CastToJavaStringNodeGen.create()));
                        if (castToString__1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.castToString == null) {
                        VarHandle.storeStoreFence();
                        this.castToString = castToString__1;
                    }
                    GilNode.Interop gil__1 = this.gil;
                    if (gil__1 == null) {
                        gil__1 = this.insert((GilNode.Interop.create()));
                        if (gil__1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.gil == null) {
                        VarHandle.storeStoreFence();
                        this.gil = gil__1;
                    }
                    // The delete bit is ORed in, so a node can have both specializations on and
                    // serve sets and deletes from one call site.
                    state_0 = state_0 | 0b10;
                    state_0_ = state_0;
                    ForeignObjectBuiltins.SetattrNode.doDelete(tObject, tName, tValueCasted_, inliningTarget__, lib__1, castToString__1, gil__1, INLINED_RAISE_NODE);
                    return;
                }
            }
            // Thrown when neither guard holds for the value passed.
            throw new UnsupportedSpecializationException(this, null, tObject, tName, tValue);
        }

        // Handle over state_0_. Bits 0 and 1 are this node's flags, so the raise node gets only
        // bit 2.
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        // One bit at offset 2, which does not overlap the set and delete flags.
        private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_UPDATER.subUpdater(2, 1)));
    }

    /**
     * Dir with one specialization and nine cached children. Bit 0 means they are all set; bits 1
     * to 2 belong to the inlined condition profile and bits 3 to 14 to the inlined GetClassNode,
     * whose two reference fields are stored below.
     */
    @GeneratedBy(ForeignObjectBuiltins.DirNode.class)
    @SuppressWarnings({"unused", "deprecation"})
    static final class DirNodeGen extends ForeignObjectBuiltins.DirNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private InteropLibrary lib_;
        @Node.Child private InteropLibrary arrayInterop_;
        @Node.Child private InteropLibrary stringInterop_;
        @Node.Child private TruffleString.SwitchEncodingNode switchEncodingNode_;
        @Node.Child private GilNode.Interop gil_;
        // These two fields are storage for INLINED_GET_CLASS_NODE_, reached only through handles
        // created with these names.
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
        @Node.Child private TypeBuiltins.DirNode typeDirNode_;
        @Node.Child private SetNodes.AddNode addNode_;
        @Node.Child private ListBuiltins.ListSortNode sortNode_;
        @Node.Child private SetNodes.ConstructSetNode constructSetNode_;
        @Node.Child private ListNodes.ConstructListNode constructListNode_;

        private DirNodeGen() {
        }

        @Override()
        @HostCompilerDirectives.InliningRoot()
        public Object execute(VirtualFrame frameValue, Object tObject) {
            int state_0 = state_0_;
            InteropLibrary lib__ = this.lib_;
            Object callResult_ = null;
            // Every child is checked in declaration order. A null anywhere sends the call to
            // specialization, which rebuilds all nine, not just the missing one.
            if (((state_0 & 0b1) != 0) && lib__ != null) {
                InteropLibrary arrayInterop__ = this.arrayInterop_;
                if (arrayInterop__ != null) {
                    InteropLibrary stringInterop__ = this.stringInterop_;
                    if (stringInterop__ != null) {
                        TruffleString.SwitchEncodingNode switchEncodingNode__ = this.switchEncodingNode_;
                        if (switchEncodingNode__ != null) {
                            GilNode.Interop gil__ = this.gil_;
                            if (gil__ != null) {
                                TypeBuiltins.DirNode typeDirNode__ = this.typeDirNode_;
                                if (typeDirNode__ != null) {
                                    SetNodes.AddNode addNode__ = this.addNode_;
                                    if (addNode__ != null) {
                                        ListBuiltins.ListSortNode sortNode__ = this.sortNode_;
                                        if (sortNode__ != null) {
                                            SetNodes.ConstructSetNode constructSetNode__ = this.constructSetNode_;
                                            if (constructSetNode__ != null) {
                                                ListNodes.ConstructListNode constructListNode__ = this.constructListNode_;
                                                if (constructListNode__ != null) {
                                                    // The host node is passed as inliningTarget, so the
                                                    // profile and GetClassNode keep their state in this
                                                    // node's bits 1 to 14.
                                                    callResult_ = doIt(frameValue, tObject, this, lib__, arrayInterop__, stringInterop__, switchEncodingNode__, gil__, INLINED_PROFILE_, INLINED_GET_CLASS_NODE_, typeDirNode__, addNode__, sortNode__, constructSetNode__, constructListNode__);
                                                } else {
                                                    CompilerDirectives.transferToInterpreterAndInvalidate();
                                                    callResult_ = executeAndSpecialize(frameValue, tObject);
                                                }
                                            } else {
                                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                                callResult_ = executeAndSpecialize(frameValue, tObject);
                                            }
                                        } else {
                                            CompilerDirectives.transferToInterpreterAndInvalidate();
                                            callResult_ = executeAndSpecialize(frameValue, tObject);
                                        }
                                    } else {
                                        CompilerDirectives.transferToInterpreterAndInvalidate();
                                        callResult_ = executeAndSpecialize(frameValue, tObject);
                                    }
                                } else {
                                    CompilerDirectives.transferToInterpreterAndInvalidate();
                                    callResult_ = executeAndSpecialize(frameValue, tObject);
                                }
                            } else {
                                CompilerDirectives.transferToInterpreterAndInvalidate();
                                callResult_ = executeAndSpecialize(frameValue, tObject);
                            }
                        } else {
                            CompilerDirectives.transferToInterpreterAndInvalidate();
                            callResult_ = executeAndSpecialize(frameValue, tObject);
                        }
                    } else {
                        CompilerDirectives.transferToInterpreterAndInvalidate();
                        callResult_ = executeAndSpecialize(frameValue, tObject);
                    }
                } else {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    callResult_ = executeAndSpecialize(frameValue, tObject);
                }
            } else {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                callResult_ = executeAndSpecialize(frameValue, tObject);
            }
            return callResult_;
        }

        // Creates and publishes all nine children, each behind a store-store fence, then sets bit
        // 0 last. Three separate dispatched libraries, each with limit 3, are made for the lib,
        // arrayInterop and stringInterop roles, so each keeps its own receiver cache.
        private Object executeAndSpecialize(VirtualFrame frameValue, Object tObject) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            InteropLibrary lib__ = this.insert((INTEROP_LIBRARY_.createDispatched(3)));
            Objects.requireNonNull(lib__,
                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            lib_ = lib__;
            InteropLibrary arrayInterop__ = this.insert((INTEROP_LIBRARY_.createDispatched(3)));
            Objects.requireNonNull(arrayInterop__,
                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            arrayInterop_ = arrayInterop__;
            InteropLibrary stringInterop__ = this.insert((INTEROP_LIBRARY_.createDispatched(3)));
            Objects.requireNonNull(stringInterop__,
                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            stringInterop_ = stringInterop__;
            TruffleString.SwitchEncodingNode switchEncodingNode__ = this.insert((com.oracle.truffle.api.strings.TruffleString.SwitchEncodingNode.create()));
            Objects.requireNonNull(switchEncodingNode__,
                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            switchEncodingNode_ = switchEncodingNode__;
            GilNode.Interop gil__ = this.insert((GilNode.Interop.create()));
            Objects.requireNonNull(gil__,
                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            gil_ = gil__;
            TypeBuiltins.DirNode typeDirNode__ = this.insert((com.oracle.graal.python.builtins.objects.type.TypeBuiltins.DirNode.create()));
            Objects.requireNonNull(typeDirNode__,
                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            typeDirNode_ = typeDirNode__;
            SetNodes.AddNode addNode__ = this.insert((SetNodes.AddNode.create()));
            Objects.requireNonNull(addNode__,
                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            addNode_ = addNode__;
            ListBuiltins.ListSortNode sortNode__ = this.insert((ListBuiltins.ListSortNode.create()));
            Objects.requireNonNull(sortNode__,
                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            sortNode_ = sortNode__;
            SetNodes.ConstructSetNode constructSetNode__ = this.insert((SetNodes.ConstructSetNode.create()));
            Objects.requireNonNull(constructSetNode__,
                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            constructSetNode_ = constructSetNode__;
            ListNodes.ConstructListNode constructListNode__ = this.insert((ListNodes.ConstructListNode.create()));
            Objects.requireNonNull(constructListNode__,
                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            constructListNode_ = constructListNode__;
            // The bit is written only after the last child is published, so a reader that sees bit
            // 0 normally finds every field filled.
            state_0 = state_0 | 0b1;
            state_0_ = state_0;
            return doIt(frameValue, tObject, inliningTarget__, lib__, arrayInterop__, stringInterop__, switchEncodingNode__, gil__, INLINED_PROFILE_, INLINED_GET_CLASS_NODE_, typeDirNode__, addNode__, sortNode__, constructSetNode__, constructListNode__);
        }

        private static final InlineSupport.StateField STATE_0_DirNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        // Two bits starting at 1 for the condition profile.
        private static final InlinedConditionProfile INLINED_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_DirNode_UPDATER.subUpdater(1, 2)));
        // Twelve bits starting at 3 cover bits 3 to 14 for GetClassNode. Any new inlined helper
        // must take bits from 15 upward.
        private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_DirNode_UPDATER.subUpdater(3, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
    }

    /**
     * Str with one specialization: one cached library plus five inlined helpers spread over four
     * state ints. state_0_ holds bit 0 as the init flag, bits 1 to 20 for the slots lookup, bit 21
     * for the default-case profile, bit 22 for part of the repr node and bit 23 for the iterator
     * profile.
     */
    @GeneratedBy(ForeignObjectBuiltins.StrNode.class)
    @SuppressWarnings({"unused", "deprecation"})
    static final class StrNodeGen extends ForeignObjectBuiltins.StrNode {

        // Four handles, one per state int, because the inlined helpers need more than 32 bits of
        // state together.
        private static final InlineSupport.StateField STATE_0_StrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final InlineSupport.StateField STATE_1_StrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        private static final InlineSupport.StateField STATE_2_StrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
        private static final InlineSupport.StateField STATE_3_StrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_3_");
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private InteropLibrary lib_;
        // The slots lookup gets 20 bits starting at 1, so bits 1 to 20, plus three storage fields.
        // The third is a compilation-final Object, not a child node.
        private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, STATE_0_StrNode_UPDATER.subUpdater(1, 20), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field3_", Object.class)));
        // The repr node needs 33 bits, so it takes all of state_1_ plus one bit of state_0_ at
        // position 22, and nine storage fields.
        private static final PyObjectReprAsObjectNode INLINED_REPR_NODE_ = PyObjectReprAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsObjectNode.class, STATE_1_StrNode_UPDATER.subUpdater(0, 32), STATE_0_StrNode_UPDATER.subUpdater(22, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field9_", ObjectNodes.DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field10_", Node.class)));
        // The default repr node takes bits 0 to 29 of state_2_ and bits 0 to 14 of state_3_, 45
        // bits in all, plus twenty-one storage fields.
        private static final ObjectNodes.DefaultObjectReprNode INLINED_DEFAULT_REPR_NODE_ = ObjectNodesFactory.DefaultObjectReprNodeGen.inline(InlineSupport.InlineTarget.create(ObjectNodes.DefaultObjectReprNode.class, STATE_2_StrNode_UPDATER.subUpdater(0, 30), STATE_3_StrNode_UPDATER.subUpdater(0, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field4_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field5_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field6_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field11_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field13_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field14_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field15_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field16_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field17_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field18_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field19_", CStructAccess.ReadCharPtrNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field20_", TruffleStringBuilder.AppendStringNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field21_", TruffleStringBuilder.ToStringNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field22_", StringUtils.SimpleTruffleStringFormatNode.class)));
        // Bit 23, just above the repr node's single bit at 22.
        private static final InlinedBranchProfile INLINED_IS_ITERATOR_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_StrNode_UPDATER.subUpdater(23, 1)));
        // Bit 21 lies between the slots lookup, which ends at 20, and the repr bit at 22.
        private static final InlinedBranchProfile INLINED_DEFAULT_CASE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_StrNode_UPDATER.subUpdater(21, 1)));
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_3_;
        // Storage for the inlined helpers. This class never reads these fields itself; the handles
        // above find them by name when the class is initialized, so renaming one breaks that
        // lookup.
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getSlots__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getSlots__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlots__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode reprNode__field3_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object reprNode__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode reprNode__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field10_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode defaultReprNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode defaultReprNode__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode defaultReprNode__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node defaultReprNode__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field10_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field11_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field12_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode defaultReprNode__field13_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field14_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node defaultReprNode__field15_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field16_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field17_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode defaultReprNode__field18_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CStructAccess.ReadCharPtrNode defaultReprNode__field19_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringBuilder.AppendStringNode defaultReprNode__field20_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringBuilder.ToStringNode defaultReprNode__field21_;
        @Node.Child @InlineSupport.UnsafeAccessedField private StringUtils.SimpleTruffleStringFormatNode defaultReprNode__field22_;

        private StrNodeGen() {
        }

        @Override()
        @HostCompilerDirectives.InliningRoot()
        public Object execute(VirtualFrame frameValue, Object tSelf) {
            int state_0 = state_0_;
            InteropLibrary lib__ = this.lib_;
            Object callResult_ = null;
            // The inlined helpers take no null check here because their storage belongs to them
            // and they handle their own uninitialized state. Only lib_ and bit 0 are checked.
            if (((state_0 & 0b1) != 0) && lib__ != null) {
                callResult_ = str(frameValue, tSelf, this, INLINED_GET_SLOTS_, INLINED_REPR_NODE_, lib__, INLINED_DEFAULT_REPR_NODE_, INLINED_IS_ITERATOR_, INLINED_DEFAULT_CASE_);
            } else {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                callResult_ = executeAndSpecialize(frameValue, tSelf);
            }
            return callResult_;
        }

        // Creates a dispatched library with limit 3, publishes it behind a fence, sets bit 0 and
        // calls str, which from then on runs on the fast path.
        private Object executeAndSpecialize(VirtualFrame frameValue, Object tSelf) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            InteropLibrary lib__ = this.insert((INTEROP_LIBRARY_.createDispatched(3)));
            Objects.requireNonNull(lib__,
                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            lib_ = lib__;
            state_0 = state_0 | 0b1;
            state_0_ = state_0;
            return str(frameValue, tSelf, inliningTarget__, INLINED_GET_SLOTS_, INLINED_REPR_NODE_, lib__, INLINED_DEFAULT_REPR_NODE_, INLINED_IS_ITERATOR_, INLINED_DEFAULT_CASE_);
        }
    }

    /**
     * Repr node with the same state layout, field set and specialization as StrNodeGen. Its
     * execute calls a method named str with the same argument list, using this node's own cached
     * library and inlined helper state.
     */
    @GeneratedBy(ForeignObjectBuiltins.ReprNode.class)
    @SuppressWarnings({"unused", "deprecation"})
    static final class ReprNodeGen extends ForeignObjectBuiltins.ReprNode {

        private static final InlineSupport.StateField STATE_0_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final InlineSupport.StateField STATE_1_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        private static final InlineSupport.StateField STATE_2_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
        private static final InlineSupport.StateField STATE_3_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_3_");
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private InteropLibrary lib_;
        private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, STATE_0_ReprNode_UPDATER.subUpdater(1, 20), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field3_", Object.class)));
        private static final PyObjectReprAsObjectNode INLINED_REPR_NODE_ = PyObjectReprAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsObjectNode.class, STATE_1_ReprNode_UPDATER.subUpdater(0, 32), STATE_0_ReprNode_UPDATER.subUpdater(22, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field9_", ObjectNodes.DefaultObjectReprNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field10_", Node.class)));
        private static final ObjectNodes.DefaultObjectReprNode INLINED_DEFAULT_REPR_NODE_ = ObjectNodesFactory.DefaultObjectReprNodeGen.inline(InlineSupport.InlineTarget.create(ObjectNodes.DefaultObjectReprNode.class, STATE_2_ReprNode_UPDATER.subUpdater(0, 30), STATE_3_ReprNode_UPDATER.subUpdater(0, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field4_", ReadAttributeFromObjectNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field5_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field6_", TruffleString.CodePointAtIndexUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field11_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field13_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field14_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field15_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field16_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field17_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field18_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field19_", CStructAccess.ReadCharPtrNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field20_", TruffleStringBuilder.AppendStringNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field21_", TruffleStringBuilder.ToStringNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "defaultReprNode__field22_", StringUtils.SimpleTruffleStringFormatNode.class)));
        private static final InlinedBranchProfile INLINED_IS_ITERATOR_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_ReprNode_UPDATER.subUpdater(23, 1)));
        private static final InlinedBranchProfile INLINED_DEFAULT_CASE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_ReprNode_UPDATER.subUpdater(21, 1)));
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getSlots__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getSlots__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlots__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode reprNode__field3_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object reprNode__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode reprNode__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field10_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode defaultReprNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode defaultReprNode__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode defaultReprNode__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node defaultReprNode__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field10_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field11_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field12_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode defaultReprNode__field13_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field14_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node defaultReprNode__field15_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field16_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node defaultReprNode__field17_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode defaultReprNode__field18_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CStructAccess.ReadCharPtrNode defaultReprNode__field19_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringBuilder.AppendStringNode defaultReprNode__field20_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleStringBuilder.ToStringNode defaultReprNode__field21_;
        @Node.Child @InlineSupport.UnsafeAccessedField private StringUtils.SimpleTruffleStringFormatNode defaultReprNode__field22_;

        private ReprNodeGen() {
        }

        @Override()
        @HostCompilerDirectives.InliningRoot()
        public Object execute(VirtualFrame frameValue, Object tSelf) {
            int state_0 = state_0_;
            InteropLibrary lib__ = this.lib_;
            Object callResult_ = null;
            // Same check as in StrNodeGen: bit 0 plus a non-null lib_ selects the fast path.
            if (((state_0 & 0b1) != 0) && lib__ != null) {
                callResult_ = str(frameValue, tSelf, this, INLINED_GET_SLOTS_, INLINED_REPR_NODE_, lib__, INLINED_DEFAULT_REPR_NODE_, INLINED_IS_ITERATOR_, INLINED_DEFAULT_CASE_);
            } else {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                callResult_ = executeAndSpecialize(frameValue, tSelf);
            }
            return callResult_;
        }

        // Sets up lib_ exactly as StrNodeGen does. Bit 0 is the only flag this node owns, and the
        // inlined helpers keep theirs in the ranges listed above.
        private Object executeAndSpecialize(VirtualFrame frameValue, Object tSelf) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            InteropLibrary lib__ = this.insert((INTEROP_LIBRARY_.createDispatched(3)));
            Objects.requireNonNull(lib__,
                    "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            lib_ = lib__;
            state_0 = state_0 | 0b1;
            state_0_ = state_0;
            return str(frameValue, tSelf, inliningTarget__, INLINED_GET_SLOTS_, INLINED_REPR_NODE_, lib__, INLINED_DEFAULT_REPR_NODE_, INLINED_IS_ITERATOR_, INLINED_DEFAULT_CASE_);
        }
    }

    /**
     * Returns an immutable list of the six singleton factories in the order hash, getattribute,
     * setattr, dir, str, repr. Each factory builds a fresh node on every createNode call.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ForeignObjectBuiltinsFactory.HashNodeFactory.getInstance(), ForeignObjectBuiltinsFactory.GetAttributeNodeFactory.getInstance(),
                        ForeignObjectBuiltinsFactory.SetattrNodeFactory.getInstance(), ForeignObjectBuiltinsFactory.DirNodeFactory.getInstance(),
                        ForeignObjectBuiltinsFactory.StrNodeFactory.getInstance(), ForeignObjectBuiltinsFactory.ReprNodeFactory.getInstance());
    }

    /**
     * Singleton factory for the hash node. The execution signature names one Node per executed
     * argument, here one, and the single empty node signature matches createNode taking no
     * arguments.
     */
    @GeneratedBy(ForeignObjectBuiltins.HashNode.class)
    @SuppressWarnings({"unused", "cast", "hiding", "unchecked", "rawtypes", "static-method"})
    static final class HashNodeFactory implements NodeFactory<ForeignObjectBuiltins.HashNode> {

        private static final HashNodeFactory HASH_NODE_FACTORY_INSTANCE = new HashNodeFactory();

        private HashNodeFactory() {
        }

        @Override
        public Class<ForeignObjectBuiltins.HashNode> getNodeClass() {
            return ForeignObjectBuiltins.HashNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry because the hash node executes on a single argument, the receiver.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature: the node is built with no constructor arguments.
            return List.of(
                List.<Class<?>>of(
                )
            );
        }

        @Override
        public ForeignObjectBuiltins.HashNode createNode(Object... arguments) {
            // Any argument is rejected, since the only signature is the empty one.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<ForeignObjectBuiltins.HashNode> getInstance() {
            return HASH_NODE_FACTORY_INSTANCE;
        }

        // Returns a new, unspecialized node on each call; NeverDefault states it is never null.
        @NeverDefault
        public static ForeignObjectBuiltins.HashNode create() {
            return new HashNodeGen();
        }

    }

    /**
     * Singleton factory for the attribute read node. Its execution signature has two entries, one
     * each for the object and the key.
     */
    @GeneratedBy(ForeignObjectBuiltins.GetAttributeNode.class)
    @SuppressWarnings({"unused", "cast", "hiding", "unchecked", "rawtypes", "static-method"})
    static final class GetAttributeNodeFactory implements NodeFactory<ForeignObjectBuiltins.GetAttributeNode> {

        private static final GetAttributeNodeFactory GET_ATTRIBUTE_NODE_FACTORY_INSTANCE = new GetAttributeNodeFactory();

        private GetAttributeNodeFactory() {
        }

        @Override
        public Class<ForeignObjectBuiltins.GetAttributeNode> getNodeClass() {
            return ForeignObjectBuiltins.GetAttributeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.<Class<?>>of(
                )
            );
        }

        @Override
        public ForeignObjectBuiltins.GetAttributeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<ForeignObjectBuiltins.GetAttributeNode> getInstance() {
            return GET_ATTRIBUTE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ForeignObjectBuiltins.GetAttributeNode create() {
            return new GetAttributeNodeGen();
        }

    }

    /**
     * Singleton factory for the set and delete node. Its execution signature has three entries for
     * object, name and value; the value is the no-value marker for a delete.
     */
    @GeneratedBy(ForeignObjectBuiltins.SetattrNode.class)
    @SuppressWarnings({"unused", "cast", "hiding", "unchecked", "rawtypes", "static-method"})
    static final class SetattrNodeFactory implements NodeFactory<ForeignObjectBuiltins.SetattrNode> {

        private static final SetattrNodeFactory SETATTR_NODE_FACTORY_INSTANCE = new SetattrNodeFactory();

        private SetattrNodeFactory() {
        }

        @Override
        public Class<ForeignObjectBuiltins.SetattrNode> getNodeClass() {
            return ForeignObjectBuiltins.SetattrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.<Class<?>>of(
                )
            );
        }

        @Override
        public ForeignObjectBuiltins.SetattrNode createNode(Object... arguments) {
            // Same zero-argument rule as the other factories: any argument raises
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<ForeignObjectBuiltins.SetattrNode> getInstance() {
            return SETATTR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ForeignObjectBuiltins.SetattrNode create() {
            return new SetattrNodeGen();
        }

    }

    /**
     * Singleton factory for the dir node, with one executed argument, the object.
     */
    @GeneratedBy(ForeignObjectBuiltins.DirNode.class)
    @SuppressWarnings({"unused", "cast", "hiding", "unchecked", "rawtypes", "static-method"})
    static final class DirNodeFactory implements NodeFactory<ForeignObjectBuiltins.DirNode> {

        private static final DirNodeFactory DIR_NODE_FACTORY_INSTANCE = new DirNodeFactory();

        private DirNodeFactory() {
        }

        @Override
        public Class<ForeignObjectBuiltins.DirNode> getNodeClass() {
            return ForeignObjectBuiltins.DirNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.<Class<?>>of(
                )
            );
        }

        @Override
        public ForeignObjectBuiltins.DirNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<ForeignObjectBuiltins.DirNode> getInstance() {
            return DIR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ForeignObjectBuiltins.DirNode create() {
            return new DirNodeGen();
        }

    }

    /**
     * Singleton factory for the str node, with one executed argument, the receiver.
     */
    @GeneratedBy(ForeignObjectBuiltins.StrNode.class)
    @SuppressWarnings({"unused", "cast", "hiding", "unchecked", "rawtypes", "static-method"})
    static final class StrNodeFactory implements NodeFactory<ForeignObjectBuiltins.StrNode> {

        private static final StrNodeFactory STR_NODE_FACTORY_INSTANCE = new StrNodeFactory();

        private StrNodeFactory() {
        }

        @Override
        public Class<ForeignObjectBuiltins.StrNode> getNodeClass() {
            return ForeignObjectBuiltins.StrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.<Class<?>>of(
                )
            );
        }

        @Override
        public ForeignObjectBuiltins.StrNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<ForeignObjectBuiltins.StrNode> getInstance() {
            return STR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ForeignObjectBuiltins.StrNode create() {
            return new StrNodeGen();
        }

    }

    /**
     * Singleton factory for the repr node, with one executed argument. Its nodes use the same
     * state layout as those from the str factory.
     */
    @GeneratedBy(ForeignObjectBuiltins.ReprNode.class)
    @SuppressWarnings({"unused", "cast", "hiding", "unchecked", "rawtypes", "static-method"})
    static final class ReprNodeFactory implements NodeFactory<ForeignObjectBuiltins.ReprNode> {

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<ForeignObjectBuiltins.ReprNode> getNodeClass() {
            return ForeignObjectBuiltins.ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.<Class<?>>of(
                )
            );
        }

        @Override
        public ForeignObjectBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<ForeignObjectBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        // Each call returns a new node with zeroed state and empty caches, so specialization
        // starts over for every call site.
        @NeverDefault
        public static ForeignObjectBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

    }
}
