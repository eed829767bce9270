/*
 * Resolves a name in a Python frame to a value from the module's globals or from the builtins,
 * using five strategies whose activity is kept as bits in one int. execute tries each active
 * strategy's cache from bit 0 to bit 4 and returns the first result whose guards pass and which is
 * not the NoValue marker; if none fits, it drops to the interpreter and executeAndSpecialize picks
 * and installs a strategy. Installing a strategy clears the caches and bits of every
 * lower-numbered one, and a strategy is only tried for installation while no higher one is active,
 * so the state only moves toward the generic read. Caches are published by compare-and-set, so a
 * thread that loses a race re-reads and retries instead of overwriting. A shared uncached instance
 * always takes the generic path.
 */
package com.oracle.graal.python.nodes.frame;

import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PNodeWithContext;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromPythonObjectNode;
import com.oracle.graal.python.util.PythonUtils;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.PropertyGetter;
import com.oracle.truffle.api.object.Shape;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(ReadGlobalOrBuiltinNode.class)
public final class ReadGlobalOrBuiltinNodeGen extends ReadGlobalOrBuiltinNode {

    /**
     * Views the int field inside the generic data node, so the inlined profile and get-item node
     * below keep their state there and not on this node; the two sub-updaters split that int
     * between them without overlap.
     */
    private static final InlineSupport.StateField GENERIC_STATE_UPDATER = InlineSupport.StateField.create(ReadGlobalOrBuiltinGenericData.lookup(), "readGlobalOrBuiltinGeneric_state_0_");
    /**
     * One shared profile object for all instances: it holds no state itself and reads and writes
     * bit 0 of the state of whatever generic data node is passed as the inlining target.
     */
    private static final InlinedBranchProfile INLINED_WAS_READ_FROM_MODULE = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, GENERIC_STATE_UPDATER.subUpdater(0, 1)));
    /**
     * Inlined get-item-or-null node taking six state bits starting at bit 1 plus the five
     * reference fields of the generic data node. Because this object is static and shared, every
     * call must pass the generic data node (s4_) as the inlining target, or it would touch the
     * wrong fields.
     */
    private static final PyObjectGetItem.PyObjectGetItemOrNull INLINED_GET_ITEM_NODE = PyObjectGetItemNodeGen.PyObjectGetItemOrNullNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetItem.PyObjectGetItemOrNull.class, GENERIC_STATE_UPDATER.subUpdater(1, 6), InlineSupport.ReferenceField.create(ReadGlobalOrBuiltinGenericData.lookup(), "readGlobalOrBuiltinGeneric_getItemNode__field1_", Node.class), InlineSupport.ReferenceField.create(ReadGlobalOrBuiltinGenericData.lookup(), "readGlobalOrBuiltinGeneric_getItemNode__field2_", Node.class), InlineSupport.ReferenceField.create(ReadGlobalOrBuiltinGenericData.lookup(), "readGlobalOrBuiltinGeneric_getItemNode__field3_", Node.class), InlineSupport.ReferenceField.create(ReadGlobalOrBuiltinGenericData.lookup(), "readGlobalOrBuiltinGeneric_getItemNode__field4_", Node.class), InlineSupport.ReferenceField.create(ReadGlobalOrBuiltinGenericData.lookup(), "readGlobalOrBuiltinGeneric_getItemNode__field5_", Node.class)));

    /**
     * Field accessors used by executeAndSpecialize for volatile reads and compare-and-set on the
     * four cache fields, so that concurrent specialization of one node cannot lose an update.
     */
    static final InlineSupport.ReferenceField<ReadBuiltinFastPathData> READ_BUILTIN_FAST_PATH_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readBuiltinFastPath_cache", ReadBuiltinFastPathData.class);
    static final InlineSupport.ReferenceField<ReadBuiltinFromStorageData> READ_BUILTIN_FROM_STORAGE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readBuiltinFromStorage_cache", ReadBuiltinFromStorageData.class);
    static final InlineSupport.ReferenceField<ReadGlobalFastPathData> READ_GLOBAL_FAST_PATH_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readGlobalFastPath_cache", ReadGlobalFastPathData.class);
    static final InlineSupport.ReferenceField<ReadGlobalFromStorageData> READ_GLOBAL_FROM_STORAGE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readGlobalFromStorage_cache", ReadGlobalFromStorageData.class);
    /**
     * Single shared instance returned by getUncached; it keeps no per-call state.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0 readBuiltinFastPath, bit 1 readBuiltinFromStorage, bit 2 readGlobalFastPath, bit 3
     * readGlobalFromStorage, bit 4 generic. Zero means nothing is installed yet, so execute goes
     * straight to executeAndSpecialize.
     */
    @CompilationFinal private int specializationState;
    /**
     * Shared by readBuiltinFromStorage and the generic strategy: whichever installs first creates
     * it and the other reuses it, so it is set at most once and never cleared.
     */
    @Node.Child private ReadBuiltinNode readFromBuiltinsNode;
    /**
     * Each cache field is non-null only while its bit is set, and is nulled when a later strategy
     * replaces it; execute still null-checks because the bit and the field are written separately.
     */
    @CompilationFinal @UnsafeAccessedField private ReadBuiltinFastPathData readBuiltinFastPath_cache;
    @CompilationFinal @UnsafeAccessedField private ReadBuiltinFromStorageData readBuiltinFromStorage_cache;
    @CompilationFinal @UnsafeAccessedField private ReadGlobalFastPathData readGlobalFastPath_cache;
    /**
     * A child field, unlike the fast-path caches, because its data object is itself a node holding
     * a child read node that must be adopted into the tree.
     */
    @Node.Child @UnsafeAccessedField private ReadGlobalFromStorageData readGlobalFromStorage_cache;
    /**
     * Holds the generic strategy's inline state; it is published last, after its fields are
     * written.
     */
    @Node.Child private ReadGlobalOrBuiltinGenericData genericCache;

    /**
     * Instances come only from create or, for the uncached variant, getUncached.
     */
    private ReadGlobalOrBuiltinNodeGen() {
    }

    /**
     * Fast dispatch: each active strategy is tried in bit order, and a failing guard or a NoValue
     * result falls through to the next strategy rather than returning.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, TruffleString nameValue) {
        int state_0 = specializationState;
        // With no bit set no cache can exist, so all checks are skipped and specialization runs at
        // once.
        if (state_0 != 0 /* is-active */) {
            // Builtin fast path guard: the frame's globals must be the very object cached, the
            // globals owner module must still have the cached shape, and the cached getter must
            // accept the builtins module. For example, a call from another module presents a
            // different globals object, fails the identity test and moves on to bit 1.
            if ((state_0 & 0b1) != 0 /* is-active readBuiltinFastPath(VirtualFrame, TruffleString, Node, Object, PythonModule, Shape, PythonModule, PropertyGetter, Object) */) {
                ReadBuiltinFastPathData s0_ = readBuiltinFastPath_cache;
                if (s0_ != null) {
                    Node inliningTarget = this;
                    // These assertions restate conditions that held when the cache was built; they
                    // run only with assertions on and must be idempotent, so re-evaluating them
                    // changes nothing.
                    assert DSLSupport.assertIdempotence(PNodeWithContext.isSingleContext(inliningTarget));
                    assert DSLSupport.assertIdempotence(s0_.globalsOwner != null);
                    assert DSLSupport.assertIdempotence(s0_.globalsShape != null);
                    assert DSLSupport.assertIdempotence(!PGuards.hasMaterializedDict(s0_.globalsShape));
                    assert DSLSupport.assertIdempotence(s0_.builtinGetter != null);
                    if (ReadGlobalOrBuiltinNode.getGlobals(frameValue) == s0_.cachedGlobals && s0_.globalsShape == ReadGlobalOrBuiltinNode.getGlobalsOwnerShape(s0_.globalsOwner) && ReadGlobalOrBuiltinNode.getterAccepts(s0_.builtinGetter, s0_.builtins)) {
                        Object builtinResultValue = ReadGlobalOrBuiltinNode.getValue(s0_.builtins, s0_.builtinGetter);
                        // A NoValue result means the builtin is no longer there; instead of
                        // returning it, control tries the remaining strategies and at worst
                        // respecializes.
                        if (!PGuards.isNoValue(builtinResultValue)) {
                            return ReadGlobalOrBuiltinNode.readBuiltinFastPath(frameValue, nameValue, inliningTarget, s0_.cachedGlobals, s0_.globalsOwner, s0_.globalsShape, s0_.builtins, s0_.builtinGetter, builtinResultValue);
                        }
                    }
                }
            }
            // Needs both the cache and the shared builtins read node; the second is null-checked
            // because it is stored in a separate field.
            if ((state_0 & 0b10) != 0 /* is-active readBuiltinFromStorage(VirtualFrame, TruffleString, Shape, ReadBuiltinNode) */) {
                ReadBuiltinFromStorageData s1_ = readBuiltinFromStorage_cache;
                if (s1_ != null) {
                    ReadBuiltinNode readFromBuiltinsNodeValue_ = this.readFromBuiltinsNode;
                    if (readFromBuiltinsNodeValue_ != null) {
                        assert DSLSupport.assertIdempotence(s1_.cachedGlobalsShape != null);
                        // Only valid while the globals storage still has the exact shape seen at
                        // installation; any shape change sends the read onward.
                        if (s1_.cachedGlobalsShape == ReadGlobalOrBuiltinNode.getGlobalsStorageShape(frameValue)) {
                            return ReadGlobalOrBuiltinNode.readBuiltinFromStorage(frameValue, nameValue, s1_.cachedGlobalsShape, readFromBuiltinsNodeValue_);
                        }
                    }
                }
            }
            if ((state_0 & 0b100) != 0 /* is-active readGlobalFastPath(VirtualFrame, TruffleString, Node, Object, PythonModule, Shape, PropertyGetter, Object) */) {
                ReadGlobalFastPathData s2_ = readGlobalFastPath_cache;
                if (s2_ != null) {
                    Node inliningTarget1 = this;
                    assert DSLSupport.assertIdempotence(PNodeWithContext.isSingleContext(inliningTarget1));
                    assert DSLSupport.assertIdempotence(s2_.globalsOwner != null);
                    assert DSLSupport.assertIdempotence(!PGuards.hasMaterializedDict(s2_.globalsShape));
                    assert DSLSupport.assertIdempotence(s2_.getter != null);
                    // Unlike the builtin fast path, the owner's shape is not compared here; the
                    // getter's accept check on the owner module is the whole shape test.
                    if (ReadGlobalOrBuiltinNode.getGlobals(frameValue) == s2_.cachedGlobals && ReadGlobalOrBuiltinNode.getterAccepts(s2_.getter, s2_.globalsOwner)) {
                        Object globalResultValue = ReadGlobalOrBuiltinNode.getValue(s2_.globalsOwner, s2_.getter);
                        if (!PGuards.isNoValue(globalResultValue)) {
                            return ReadGlobalOrBuiltinNode.readGlobalFastPath(frameValue, nameValue, inliningTarget1, s2_.cachedGlobals, s2_.globalsOwner, s2_.globalsShape, s2_.getter, globalResultValue);
                        }
                    }
                }
            }
            // Carries no guard of its own: the read node is always run, and only a NoValue result
            // lets control fall through to the generic strategy or to respecialization.
            if ((state_0 & 0b1000) != 0 /* is-active readGlobalFromStorage(VirtualFrame, TruffleString, ReadAttributeFromPythonObjectNode, Object) */) {
                ReadGlobalFromStorageData s3_ = readGlobalFromStorage_cache;
                if (s3_ != null) {
                    Object globalFromStorageResultValue = ReadGlobalOrBuiltinNode.readFastFromGlobalStore(frameValue, nameValue, s3_.readNode);
                    if (!PGuards.isNoValue(globalFromStorageResultValue)) {
                        return ReadGlobalOrBuiltinNode.readGlobalFromStorage(frameValue, nameValue, s3_.readNode, globalFromStorageResultValue);
                    }
                }
            }
            // Both the generic data node and the shared builtins node must be published before
            // this path is used; generic has no guard and returns whatever the read yields.
            if ((state_0 & 0b10000) != 0 /* is-active readGlobalOrBuiltinGeneric(VirtualFrame, TruffleString, Node, ReadBuiltinNode, InlinedBranchProfile, PyObjectGetItemOrNull) */) {
                ReadGlobalOrBuiltinGenericData s4_ = genericCache;
                if (s4_ != null) {
                    ReadBuiltinNode genericReadFromBuiltinsNode_ = readFromBuiltinsNode;
                    if (genericReadFromBuiltinsNode_ != null) {
                        // The generic data node is the inlining target because the inlined profile
                        // and get-item node keep their fields there.
                        Node inliningTarget2 = s4_;
                        return ReadGlobalOrBuiltinNode.readGlobalOrBuiltinGeneric(frameValue, nameValue, inliningTarget2, genericReadFromBuiltinsNode_, INLINED_WAS_READ_FROM_MODULE, INLINED_GET_ITEM_NODE);
                    }
                }
            }
        }
        // Reached only when every active strategy failed; compiled code is invalidated first
        // because the state is about to change.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, nameValue);
    }

    /**
     * Tries the strategies in the same order as execute. Each one is considered only while no
     * higher-numbered strategy is active, and each keeps at most one cache entry: an existing
     * entry that fails its guard counts as a miss, which forbids building a second entry and moves
     * on to the next strategy.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, TruffleString nameValue) {
        int state_0 = specializationState;
        {
            // Miss counter with a limit of one; it also stops the retry loop from building a fresh
            // entry after a failed guard.
            int readBuiltinFastPathMisses_ = 0;
            ReadBuiltinFastPathData s0_ = null;
            Object readBuiltinFastPath2Value = null;
            Node inliningTarget = null;
            // Only while bits 1 to 4 are all clear; once a broader strategy is active, the builtin
            // fast path is never installed again.
            if ((state_0 & 0b11110) == 0 /* readBuiltinFromStorage, readGlobalFastPath, readGlobalFromStorage and readGlobalOrBuiltinGeneric inactive */) {
                while (true) {
                    // Volatile read so a cache published by another thread is seen before deciding
                    // to build a new one.
                    s0_ = (ReadBuiltinFastPathData) READ_BUILTIN_FAST_PATH_CACHE_UPDATER.getVolatile(this);
                    ReadBuiltinFastPathData s0_original = s0_;
                    if (s0_ != null) {
                        inliningTarget = this;
                        assert DSLSupport.assertIdempotence(PNodeWithContext.isSingleContext(inliningTarget));
                        assert DSLSupport.assertIdempotence(s0_.globalsOwner != null);
                        assert DSLSupport.assertIdempotence(s0_.globalsShape != null);
                        assert DSLSupport.assertIdempotence(!PGuards.hasMaterializedDict(s0_.globalsShape));
                        assert DSLSupport.assertIdempotence(s0_.builtinGetter != null);
                        // Same guard as execute; passing it with a real value means the existing
                        // entry is reused, and the break keeps s0_ for the return below.
                        if (ReadGlobalOrBuiltinNode.getGlobals(frameValue) == s0_.cachedGlobals && s0_.globalsShape == ReadGlobalOrBuiltinNode.getGlobalsOwnerShape(s0_.globalsOwner) && ReadGlobalOrBuiltinNode.getterAccepts(s0_.builtinGetter, s0_.builtins)) {
                            readBuiltinFastPath2Value = ReadGlobalOrBuiltinNode.getValue(s0_.builtins, s0_.builtinGetter);
                            if (!PGuards.isNoValue(readBuiltinFastPath2Value)) {
                                break;
                            }
                            // The guard held but the builtin is missing, so the entry is dropped
                            // for this call and, having missed, no replacement is built.
                            readBuiltinFastPathMisses_++;
                            s0_ = null;
                            break;
                        }
                        readBuiltinFastPathMisses_++;
                        s0_ = null;
                    }
                    // A new entry is built only when none existed; after a miss control goes to
                    // the next strategy.
                    if (s0_ == null && readBuiltinFastPathMisses_ < 1) {
                        inliningTarget = this;
                        // Only in single-context mode, because the entry pins particular module
                        // objects and a getter that would be wrong in another context.
                        if (PNodeWithContext.isSingleContext(inliningTarget)) {
                            PythonModule readBuiltinFastPathGlobalsOwner__ = ReadGlobalOrBuiltinNode.getGlobalsOwner(frameValue);
                            if (readBuiltinFastPathGlobalsOwner__ != null) {
                                // A null shape, or one with a materialized dict, rules this
                                // strategy out for the name.
                                Shape readBuiltinFastPathGlobalsShape__ = ReadGlobalOrBuiltinNode.getGlobalsStorageShapeIfPropMissing(frameValue, nameValue);
                                if (readBuiltinFastPathGlobalsShape__ != null && !PGuards.hasMaterializedDict(readBuiltinFastPathGlobalsShape__)) {
                                    PythonModule readBuiltinFastPathBuiltins__ = ReadGlobalOrBuiltinNode.getBuiltins(inliningTarget);
                                    // A null getter means the builtins module gave no property
                                    // getter for the name, so no fast entry is built.
                                    PropertyGetter readBuiltinFastPathBuiltinGetter__ = ReadGlobalOrBuiltinNode.getBuiltinGetter(readBuiltinFastPathBuiltins__, nameValue);
                                    if (readBuiltinFastPathBuiltinGetter__ != null) {
                                        Object readBuiltinFastPathCachedGlobals__ = ReadGlobalOrBuiltinNode.getGlobals(frameValue);
                                        // Re-evaluates the execute guard on the fresh values so
                                        // that a new entry is only installed when execute itself
                                        // would accept it.
                                        if (ReadGlobalOrBuiltinNode.getGlobals(frameValue) == readBuiltinFastPathCachedGlobals__ && readBuiltinFastPathGlobalsShape__ == ReadGlobalOrBuiltinNode.getGlobalsOwnerShape(readBuiltinFastPathGlobalsOwner__) && ReadGlobalOrBuiltinNode.getterAccepts(readBuiltinFastPathBuiltinGetter__, readBuiltinFastPathBuiltins__)) {
                                            readBuiltinFastPath2Value = ReadGlobalOrBuiltinNode.getValue(readBuiltinFastPathBuiltins__, readBuiltinFastPathBuiltinGetter__);
                                            // Builds the entry only for a real value; on NoValue
                                            // the break below leaves s0_ null and the next
                                            // strategy is tried.
                                            if (!PGuards.isNoValue(readBuiltinFastPath2Value)) {
                                                s0_ = new ReadBuiltinFastPathData();
                                                s0_.cachedGlobals = readBuiltinFastPathCachedGlobals__;
                                                s0_.globalsOwner = readBuiltinFastPathGlobalsOwner__;
                                                s0_.globalsShape = readBuiltinFastPathGlobalsShape__;
                                                s0_.builtins = readBuiltinFastPathBuiltins__;
                                                s0_.builtinGetter = readBuiltinFastPathBuiltinGetter__;
                                                // Fails if another thread changed the field since
                                                // the volatile read; continue re-reads it and starts
                                                // over.
                                                if (!READ_BUILTIN_FAST_PATH_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                                    continue;
                                                }
                                                state_0 = state_0 | 0b1 /* add-active readBuiltinFastPath(VirtualFrame, TruffleString, Node, Object, PythonModule, Shape, PythonModule, PropertyGetter, Object) */;
                                                specializationState = state_0;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
            }
            // s0_ is non-null either from a reused entry or a new one; the bit is written only if
            // it was not already set, avoiding a redundant store.
            if (s0_ != null) {
                int orig = state_0;
                state_0 = state_0 | 0b1 /* add-active readBuiltinFastPath(VirtualFrame, TruffleString, Node, Object, PythonModule, Shape, PythonModule, PropertyGetter, Object) */;
                if (orig != state_0) {
                    specializationState = state_0;
                }
                return ReadGlobalOrBuiltinNode.readBuiltinFastPath(frameValue, nameValue, inliningTarget, s0_.cachedGlobals, s0_.globalsOwner, s0_.globalsShape, s0_.builtins, s0_.builtinGetter, readBuiltinFastPath2Value);
            }
        }
        {
            ReadBuiltinFromStorageData s1_ = null;
            // Allowed while the builtin fast path is active, since installing this strategy
            // replaces it.
            if ((state_0 & 0b11100) == 0 /* readGlobalFastPath, readGlobalFromStorage and readGlobalOrBuiltinGeneric inactive */) {
                int readBuiltinFromStorageMisses_ = 0;
                while (true) {
                    s1_ = (ReadBuiltinFromStorageData) READ_BUILTIN_FROM_STORAGE_CACHE_UPDATER.getVolatile(this);
                    ReadBuiltinFromStorageData s1_original = s1_;
                    if (s1_ != null) {
                        ReadBuiltinNode readFromBuiltinsNodeValue_ = this.readFromBuiltinsNode;
                        if (readFromBuiltinsNodeValue_ != null) {
                            assert DSLSupport.assertIdempotence(s1_.cachedGlobalsShape != null);
                            // A differing storage shape is a miss, so no second entry is built and
                            // the next strategy is tried.
                            if (s1_.cachedGlobalsShape != ReadGlobalOrBuiltinNode.getGlobalsStorageShape(frameValue)) {
                                readBuiltinFromStorageMisses_++;
                                s1_ = null;
                            }
                        } else {
                            readBuiltinFromStorageMisses_++;
                            s1_ = null;
                        }
                    }
                    if (s1_ == null && readBuiltinFromStorageMisses_ < 1) {
                        ReadBuiltinFromStorageData s1_new = new ReadBuiltinFromStorageData();
                        Shape readBuiltinFromStorageCachedGlobalsShape__ = ReadGlobalOrBuiltinNode.getGlobalsStorageShapeIfPropMissing(frameValue, nameValue);
                        // The shape returned for the missing property must be non-null and
                        // identical to the current storage shape; otherwise nothing is cached.
                        if (readBuiltinFromStorageCachedGlobalsShape__ != null && readBuiltinFromStorageCachedGlobalsShape__ == ReadGlobalOrBuiltinNode.getGlobalsStorageShape(frameValue)) {
                            s1_new.cachedGlobalsShape = readBuiltinFromStorageCachedGlobalsShape__;
                            ReadBuiltinNode readFromBuiltinsNode__shared = this.readFromBuiltinsNode;
                            ReadBuiltinNode readFromBuiltinsNode__;
                            if (readFromBuiltinsNode__shared != null) {
                                readFromBuiltinsNode__ = readFromBuiltinsNode__shared;
                            } else {
                                // insert adopts the new node as a child of this node; a null
                                // result would collide with the null that marks uninitialized,
                                // hence the exception.
                                readFromBuiltinsNode__ = (ReadBuiltinNode) this.insert((ReadBuiltinNode.create()));
                                if (readFromBuiltinsNode__ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            // Only the first writer sets the shared node, so the generic strategy
                            // later reuses the same instance.
                            if (this.readFromBuiltinsNode == null) {
                                this.readFromBuiltinsNode = readFromBuiltinsNode__;
                            }
                            if (!READ_BUILTIN_FROM_STORAGE_CACHE_UPDATER.compareAndSet(this, s1_original, s1_new)) {
                                continue;
                            }
                            // The builtin fast path is superseded: its cache is dropped and mask
                            // 0xfffffffe clears bit 0 before bit 1 is set.
                            this.readBuiltinFastPath_cache = null;
                            state_0 = state_0 & 0xfffffffe /* remove-inactive readBuiltinFastPath(VirtualFrame, TruffleString, Node, Object, PythonModule, Shape, PythonModule, PropertyGetter, Object) */;
                            state_0 = state_0 | 0b10 /* add-active readBuiltinFromStorage(VirtualFrame, TruffleString, Shape, ReadBuiltinNode) */;
                            specializationState = state_0;
                            s1_ = s1_new;
                        }
                    }
                    break;
                }
            }
            if (s1_ != null) {
                int orig = state_0;
                state_0 = state_0 | 0b10 /* add-active readBuiltinFromStorage(VirtualFrame, TruffleString, Shape, ReadBuiltinNode) */;
                if (orig != state_0) {
                    specializationState = state_0;
                }
                // Reads the shared field, not a local, because it may have been filled by another
                // strategy before this one.
                return ReadGlobalOrBuiltinNode.readBuiltinFromStorage(frameValue, nameValue, s1_.cachedGlobalsShape, this.readFromBuiltinsNode);
            }
        }
        {
            int readGlobalFastPathMisses_ = 0;
            ReadGlobalFastPathData s2_ = null;
            Object readGlobalFastPath3Value = null;
            Node inliningTarget1 = null;
            // Only while readGlobalFromStorage and generic are inactive; the two builtin
            // strategies may be active and are replaced on success.
            if ((state_0 & 0b11000) == 0 /* readGlobalFromStorage and readGlobalOrBuiltinGeneric inactive */) {
                while (true) {
                    s2_ = (ReadGlobalFastPathData) READ_GLOBAL_FAST_PATH_CACHE_UPDATER.getVolatile(this);
                    ReadGlobalFastPathData s2_original = s2_;
                    if (s2_ != null) {
                        inliningTarget1 = this;
                        assert DSLSupport.assertIdempotence(PNodeWithContext.isSingleContext(inliningTarget1));
                        assert DSLSupport.assertIdempotence(s2_.globalsOwner != null);
                        assert DSLSupport.assertIdempotence(!PGuards.hasMaterializedDict(s2_.globalsShape));
                        assert DSLSupport.assertIdempotence(s2_.getter != null);
                        if (ReadGlobalOrBuiltinNode.getGlobals(frameValue) == s2_.cachedGlobals && ReadGlobalOrBuiltinNode.getterAccepts(s2_.getter, s2_.globalsOwner)) {
                            readGlobalFastPath3Value = ReadGlobalOrBuiltinNode.getValue(s2_.globalsOwner, s2_.getter);
                            if (!PGuards.isNoValue(readGlobalFastPath3Value)) {
                                break;
                            }
                            readGlobalFastPathMisses_++;
                            s2_ = null;
                            break;
                        }
                        readGlobalFastPathMisses_++;
                        s2_ = null;
                    }
                    if (s2_ == null && readGlobalFastPathMisses_ < 1) {
                        inliningTarget1 = this;
                        if (PNodeWithContext.isSingleContext(inliningTarget1)) {
                            PythonModule readGlobalFastPathGlobalsOwner__ = ReadGlobalOrBuiltinNode.getGlobalsOwner(frameValue);
                            if (readGlobalFastPathGlobalsOwner__ != null) {
                                // Uses the owner module's own shape, which must not have a
                                // materialized dict for a property getter to be used.
                                Shape readGlobalFastPathGlobalsShape__ = readGlobalFastPathGlobalsOwner__.getShape();
                                if (!PGuards.hasMaterializedDict(readGlobalFastPathGlobalsShape__)) {
                                    // A null getter means no getter could be made for the name on
                                    // that shape, so this strategy is skipped.
                                    PropertyGetter readGlobalFastPathGetter__ = PythonUtils.getPropertyGetterWithFinalAssumption(readGlobalFastPathGlobalsShape__, nameValue);
                                    if (readGlobalFastPathGetter__ != null) {
                                        Object readGlobalFastPathCachedGlobals__ = ReadGlobalOrBuiltinNode.getGlobals(frameValue);
                                        if (ReadGlobalOrBuiltinNode.getGlobals(frameValue) == readGlobalFastPathCachedGlobals__ && ReadGlobalOrBuiltinNode.getterAccepts(readGlobalFastPathGetter__, readGlobalFastPathGlobalsOwner__)) {
                                            readGlobalFastPath3Value = ReadGlobalOrBuiltinNode.getValue(readGlobalFastPathGlobalsOwner__, readGlobalFastPathGetter__);
                                            if (!PGuards.isNoValue(readGlobalFastPath3Value)) {
                                                s2_ = new ReadGlobalFastPathData();
                                                s2_.cachedGlobals = readGlobalFastPathCachedGlobals__;
                                                s2_.globalsOwner = readGlobalFastPathGlobalsOwner__;
                                                // The shape is required to be non-null because null
                                                // would be indistinguishable from an empty cache
                                                // slot.
                                                s2_.globalsShape = Objects.requireNonNull(readGlobalFastPathGlobalsShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                                s2_.getter = readGlobalFastPathGetter__;
                                                if (!READ_GLOBAL_FAST_PATH_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                                                    continue;
                                                }
                                                // Installing the global fast path drops both builtin
                                                // caches; mask 0xfffffffc clears bits 0 and 1.
                                                this.readBuiltinFastPath_cache = null;
                                                this.readBuiltinFromStorage_cache = null;
                                                state_0 = state_0 & 0xfffffffc /* remove-inactive readBuiltinFastPath(VirtualFrame, TruffleString, Node, Object, PythonModule, Shape, PythonModule, PropertyGetter, Object) || readBuiltinFromStorage(VirtualFrame, TruffleString, Shape, ReadBuiltinNode) */;
                                                state_0 = state_0 | 0b100 /* add-active readGlobalFastPath(VirtualFrame, TruffleString, Node, Object, PythonModule, Shape, PropertyGetter, Object) */;
                                                specializationState = state_0;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
            }
            if (s2_ != null) {
                int orig = state_0;
                state_0 = state_0 | 0b100 /* add-active readGlobalFastPath(VirtualFrame, TruffleString, Node, Object, PythonModule, Shape, PropertyGetter, Object) */;
                if (orig != state_0) {
                    specializationState = state_0;
                }
                return ReadGlobalOrBuiltinNode.readGlobalFastPath(frameValue, nameValue, inliningTarget1, s2_.cachedGlobals, s2_.globalsOwner, s2_.globalsShape, s2_.getter, readGlobalFastPath3Value);
            }
        }
        Object readGlobalOrBuiltinGenericValue;
        ReadGlobalOrBuiltinGenericData s4_;
        Node inliningTarget2;
        {
            Object readGlobalFromStorageGlobalStoreValue_ = null;
            ReadGlobalFromStorageData s3_ = null;
            // Tried until the generic strategy is active, whatever lower strategies are set.
            if ((state_0 & 0b10000) == 0 /* readGlobalOrBuiltinGeneric inactive */) {
                int readGlobalFromStorageMisses_ = 0;
                while (true) {
                    s3_ = (ReadGlobalFromStorageData) READ_GLOBAL_FROM_STORAGE_CACHE_UPDATER.getVolatile(this);
                    ReadGlobalFromStorageData s3_original = s3_;
                    if (s3_ != null) {
                        // The existing read node is reused when it yields a value; a NoValue
                        // result is a miss and leads to the generic strategy.
                        readGlobalFromStorageGlobalStoreValue_ = ReadGlobalOrBuiltinNode.readFastFromGlobalStore(frameValue, nameValue, s3_.readNode);
                        if (PGuards.isNoValue(readGlobalFromStorageGlobalStoreValue_)) {
                            readGlobalFromStorageMisses_++;
                            s3_ = null;
                        }
                    }
                    if (s3_ == null && readGlobalFromStorageMisses_ < 1) {
                        // A new read node is built and tried right away; the entry is only
                        // published if that first read yields a real value.
                        ReadAttributeFromPythonObjectNode readGlobalFromStorageReadNode__ = (ReadAttributeFromPythonObjectNode) this.insert((ReadAttributeFromPythonObjectNode.create()));
                        readGlobalFromStorageGlobalStoreValue_ = ReadGlobalOrBuiltinNode.readFastFromGlobalStore(frameValue, nameValue, readGlobalFromStorageReadNode__);
                        if (!PGuards.isNoValue(readGlobalFromStorageGlobalStoreValue_)) {
                            // The data object is inserted as a child of this node and the read
                            // node as its child, so both are adopted before publication.
                            ReadGlobalFromStorageData s3_new = (ReadGlobalFromStorageData) this.insert(new ReadGlobalFromStorageData());
                            s3_new.readNode = s3_new.insert(Objects.requireNonNull(readGlobalFromStorageReadNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value."));
                            if (!READ_GLOBAL_FROM_STORAGE_CACHE_UPDATER.compareAndSet(this, s3_original, s3_new)) {
                                continue;
                            }
                            // Replaces all three lower strategies: their caches are nulled and
                            // mask 0xfffffff8 clears bits 0 to 2.
                            this.readBuiltinFastPath_cache = null;
                            this.readBuiltinFromStorage_cache = null;
                            this.readGlobalFastPath_cache = null;
                            state_0 = state_0 & 0xfffffff8 /* remove-inactive readBuiltinFastPath(VirtualFrame, TruffleString, Node, Object, PythonModule, Shape, PythonModule, PropertyGetter, Object) || readBuiltinFromStorage(VirtualFrame, TruffleString, Shape, ReadBuiltinNode) || readGlobalFastPath(VirtualFrame, TruffleString, Node, Object, PythonModule, Shape, PropertyGetter, Object) */;
                            state_0 = state_0 | 0b1000 /* add-active readGlobalFromStorage(VirtualFrame, TruffleString, ReadAttributeFromPythonObjectNode, Object) */;
                            specializationState = state_0;
                            s3_ = s3_new;
                        }
                    }
                    break;
                }
            }
            if (s3_ != null) {
                int orig = state_0;
                state_0 = state_0 | 0b1000 /* add-active readGlobalFromStorage(VirtualFrame, TruffleString, ReadAttributeFromPythonObjectNode, Object) */;
                if (orig != state_0) {
                    specializationState = state_0;
                }
                return ReadGlobalOrBuiltinNode.readGlobalFromStorage(frameValue, nameValue, s3_.readNode, readGlobalFromStorageGlobalStoreValue_);
            }
        }
        // Final fallback with no guard: reached when every other strategy was ruled out or missed,
        // and from then on it is the only one used.
        inliningTarget2 = null;
        s4_ = (ReadGlobalOrBuiltinGenericData) this.insert(new ReadGlobalOrBuiltinGenericData());
        inliningTarget2 = s4_;
        // Reuses the builtins read node created by readBuiltinFromStorage if there is one,
        // otherwise creates it under the generic data node.
        ReadBuiltinNode genericReadFromBuiltinsNode__shared = this.readFromBuiltinsNode;
        ReadBuiltinNode genericReadFromBuiltinsNode__;
        if (genericReadFromBuiltinsNode__shared != null) {
            genericReadFromBuiltinsNode__ = genericReadFromBuiltinsNode__shared;
        } else {
            genericReadFromBuiltinsNode__ = (ReadBuiltinNode) s4_.insert((ReadBuiltinNode.create()));
            if (genericReadFromBuiltinsNode__ == null) {
                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
            }
        }
        if (this.readFromBuiltinsNode == null) {
            this.readFromBuiltinsNode = genericReadFromBuiltinsNode__;
        }
        // Orders the preceding writes before the store to genericCache, so a thread that sees the
        // published node also sees its initialized fields.
        VarHandle.storeStoreFence();
        genericCache = s4_;
        // All four lower caches are dropped and mask 0xfffffff0 clears bits 0 to 3, leaving bit 4
        // as the only active strategy.
        this.readBuiltinFastPath_cache = null;
        this.readBuiltinFromStorage_cache = null;
        this.readGlobalFastPath_cache = null;
        this.readGlobalFromStorage_cache = null;
        state_0 = state_0 & 0xfffffff0 /* remove-inactive readBuiltinFastPath(VirtualFrame, TruffleString, Node, Object, PythonModule, Shape, PythonModule, PropertyGetter, Object) || readBuiltinFromStorage(VirtualFrame, TruffleString, Shape, ReadBuiltinNode) || readGlobalFastPath(VirtualFrame, TruffleString, Node, Object, PythonModule, Shape, PropertyGetter, Object) || readGlobalFromStorage(VirtualFrame, TruffleString, ReadAttributeFromPythonObjectNode, Object) */;
        state_0 = state_0 | 0b10000 /* add-active readGlobalOrBuiltinGeneric(VirtualFrame, TruffleString, Node, ReadBuiltinNode, InlinedBranchProfile, PyObjectGetItemOrNull) */;
        specializationState = state_0;
        // Passes the static inlined profile and get-item node together with the freshly published
        // data node that holds their state.
        readGlobalOrBuiltinGenericValue = ReadGlobalOrBuiltinNode.readGlobalOrBuiltinGeneric(frameValue, nameValue, inliningTarget2, genericReadFromBuiltinsNode__, INLINED_WAS_READ_FROM_MODULE, INLINED_GET_ITEM_NODE);
        return readGlobalOrBuiltinGenericValue;
    }

    /**
     * Each call returns a new node with an empty state.
     */
    @NeverDefault
    public static ReadGlobalOrBuiltinNode create() {
        return new ReadGlobalOrBuiltinNodeGen();
    }

    /**
     * The same instance on every call; it cannot be adopted into a tree, so it has no parent.
     */
    @NeverDefault
    public static ReadGlobalOrBuiltinNode getUncached() {
        return UNCACHED;
    }

    /**
     * Values fixed when the builtin fast path was installed and compared in both execute and
     * executeAndSpecialize.
     */
    @GeneratedBy(ReadGlobalOrBuiltinNode.class)
    @DenyReplace
    private static final class ReadBuiltinFastPathData implements SpecializationDataNode {

        /**
         * Compared by identity against the frame's globals.
         */
        @CompilationFinal Object cachedGlobals;
        @CompilationFinal PythonModule globalsOwner;
        /**
         * Compared against the owner module's current shape on every fast read.
         */
        @CompilationFinal Shape globalsShape;
        @CompilationFinal PythonModule builtins;
        @CompilationFinal PropertyGetter builtinGetter;

    }

    /**
     * Holds the single value the storage-shape strategy compares against.
     */
    @GeneratedBy(ReadGlobalOrBuiltinNode.class)
    @DenyReplace
    private static final class ReadBuiltinFromStorageData implements SpecializationDataNode {

        @CompilationFinal Shape cachedGlobalsShape;

    }

    /**
     * Like the builtin fast-path data, but without a builtins module, and its shape is checked
     * only through assertions.
     */
    @GeneratedBy(ReadGlobalOrBuiltinNode.class)
    @DenyReplace
    private static final class ReadGlobalFastPathData implements SpecializationDataNode {

        @CompilationFinal Object cachedGlobals;
        @CompilationFinal PythonModule globalsOwner;
        @CompilationFinal Shape globalsShape;
        @CompilationFinal PropertyGetter getter;

    }

    /**
     * A node, not a plain holder, because its read node must be adopted as a child.
     */
    @GeneratedBy(ReadGlobalOrBuiltinNode.class)
    @DenyReplace
    private static final class ReadGlobalFromStorageData extends Node implements SpecializationDataNode {

        @Node.Child ReadAttributeFromPythonObjectNode readNode;

    }

    /**
     * Host node for the generic strategy's inline state; it is the inlining target handed to the
     * static profile and get-item node.
     */
    @GeneratedBy(ReadGlobalOrBuiltinNode.class)
    @DenyReplace
    private static final class ReadGlobalOrBuiltinGenericData extends Node implements SpecializationDataNode {

        // Bit 0: wasReadFromModule profile; bits 1-6: getItemNode state
        @CompilationFinal @UnsafeAccessedField private int readGlobalOrBuiltinGeneric_state_0_;
        /**
         * Five slots owned by the inlined get-item-or-null node; they are reached only through the
         * field accessors built at class load.
         */
        @Node.Child @UnsafeAccessedField private Node readGlobalOrBuiltinGeneric_getItemNode__field1_;
        @Node.Child @UnsafeAccessedField private Node readGlobalOrBuiltinGeneric_getItemNode__field2_;
        @Node.Child @UnsafeAccessedField private Node readGlobalOrBuiltinGeneric_getItemNode__field3_;
        @Node.Child @UnsafeAccessedField private Node readGlobalOrBuiltinGeneric_getItemNode__field4_;
        @Node.Child @UnsafeAccessedField private Node readGlobalOrBuiltinGeneric_getItemNode__field5_;

        /**
         * Provides private field access to the field accessors created in the outer class's static
         * initializers.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Variant used without a node tree: it keeps no caches and always reads through the generic
     * strategy.
     */
    @GeneratedBy(ReadGlobalOrBuiltinNode.class)
    @DenyReplace
    private static final class Uncached extends ReadGlobalOrBuiltinNode implements UnadoptableNode {

        @Override
        public Object execute(VirtualFrame frameValue, TruffleString nameValue) {
            // If this is ever reached in compiled code it deoptimizes, since the uncached path is
            // meant to run in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Uses uncached versions of the builtins node, profile and get-item node, with itself
            // as the inlining target.
            return ReadGlobalOrBuiltinNode.readGlobalOrBuiltinGeneric(frameValue, nameValue, this, ReadBuiltinNode.getUncached(), InlinedBranchProfile.getUncached(), PyObjectGetItemNodeGen.PyObjectGetItemOrNullNodeGen.getUncached());
        }
    }
}
