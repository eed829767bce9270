/*
 * Finds the dictionary (PDict) of an object, if it has one, by choosing a strategy based on the
 * object's kind and shape. Each strategy that has been used is recorded as a bit in the state
 * field, so later calls test only those paths. For a PythonObject the order is: a cached shape for
 * which hasNoDict held, any shape for which hasNoDict holds, one cached object whose dict is
 * constant (single context only, held through weak references), and finally a general
 * hidden-attribute read. Native objects use a lazily built child node that holds the C struct
 * access nodes, and all other values go to doOther. The three execute overloads share the state
 * and caches and fall back to executeAndSpecialize, which records the choice before computing the
 * result; Uncached makes the same choice on every call without caching.
 */
package com.oracle.graal.python.nodes.object;

import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.object.PythonObject;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.runtime.IndirectCallData.BoundaryCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.object.Shape;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(GetDictIfExistsNode.class)
public final class GetDictIfExistsNodeGen extends GetDictIfExistsNode {

    /**
     * Gives inlined helper nodes access to this node's state int, so they can take bit ranges of
     * it for their own state.
     */
    private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
    /**
     * The inlined hidden-attribute reader keeps its one state bit at bit 6, just above the six
     * specialization bits 0 to 5, and its child node in readHiddenAttrNode.
     */
    private static final HiddenAttr.ReadNode INLINED_PYTHON_OBJECT_READ_HIDDEN_ATTR_NODE = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class,
                    STATE_UPDATER.subUpdater(6, 1),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readHiddenAttrNode", DynamicObject.GetNode.class)));
    /**
     * The native-path inlined nodes keep their state in NativeObjectData.nativeObjectState rather
     * than here, so the lookup must come from that class to reach its private fields.
     */
    private static final InlineSupport.StateField NATIVE_OBJECT_STATE_UPDATER = InlineSupport.StateField.create(NativeObjectData.lookup(), "nativeObjectState");
    /**
     * The type check uses bits 0 to 4 of nativeObjectState and the isTypeNode child field.
     */
    private static final TypeNodes.IsTypeNode INLINED_NATIVE_OBJECT_IS_TYPE_NODE = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class,
                    NATIVE_OBJECT_STATE_UPDATER.subUpdater(0, 5),
                    InlineSupport.ReferenceField.create(NativeObjectData.lookup(), "isTypeNode", Node.class)));
    /**
     * The branch profile for dict creation uses only bit 5 of nativeObjectState and needs no child
     * field.
     */
    private static final InlinedBranchProfile INLINED_NATIVE_OBJECT_CREATE_DICT = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                    NATIVE_OBJECT_STATE_UPDATER.subUpdater(5, 1)));
    /**
     * The conversion node takes bits 6 to 14 (nine bits) of nativeObjectState and three child
     * fields of NativeObjectData.
     */
    private static final CApiTransitions.PythonToNativeInternalNode INLINED_NATIVE_OBJECT_PYTHON_TO_NATIVE_NODE = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class,
                    NATIVE_OBJECT_STATE_UPDATER.subUpdater(6, 9),
                    InlineSupport.ReferenceField.create(NativeObjectData.lookup(), "pythonToNativeNode1", Node.class),
                    InlineSupport.ReferenceField.create(NativeObjectData.lookup(), "pythonToNativeNode2", Node.class),
                    InlineSupport.ReferenceField.create(NativeObjectData.lookup(), "pythonToNativeNode3", Node.class)));
    /**
     * Used by executeAndSpecialize for volatile reads and compare-and-set of noDictCachedShape, so
     * concurrent specialization cannot lose an entry.
     */
    static final InlineSupport.ReferenceField<GetNoDictCachedShapeData> NO_DICT_CACHED_SHAPE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "noDictCachedShape",
                    GetNoDictCachedShapeData.class);
    /**
     * Same role as the shape updater, for the constant-dict cache entry.
     */
    static final InlineSupport.ReferenceField<GetConstantData> CONSTANT_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constant", GetConstantData.class);
    /**
     * One shared instance is returned by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bits 0 to 5 mark active specializations: 1 cached no-dict shape, 2 general no-dict, 4
     * constant dict, 8 general PythonObject, 16 native object, 32 other; bit 6 belongs to the
     * inlined hidden-attribute reader.
     */
    @CompilationFinal @UnsafeAccessedField private int state;
    /**
     * Holds at most one shape; it is set only when hasNoDict held for that shape, and it is
     * cleared when the general no-dict case takes over.
     */
    @CompilationFinal @UnsafeAccessedField private GetNoDictCachedShapeData noDictCachedShape;
    /**
     * Holds at most one object and its dict; it is cleared when the general PythonObject case
     * takes over.
     */
    @CompilationFinal @UnsafeAccessedField private GetConstantData constant;
    @Child @UnsafeAccessedField private DynamicObject.GetNode readHiddenAttrNode;
    /**
     * Set once, after all of its children are filled in; a null value means the native path cannot
     * be used yet.
     */
    @Child private NativeObjectData nativeObjectCache;

    private GetDictIfExistsNodeGen() {
    }

    /**
     * Other may take an object only if no inactive specialization could claim its kind. Example:
     * with state 0b100000 and a PythonObject argument, the first test returns false, so execute
     * falls through to executeAndSpecialize and the PythonObject cases get specialized instead of
     * the object being sent to doOther.
     */
    private boolean fallbackGuard(int state, java.lang.Object object) {
        if (((state & 0b1000) == 0 /* is-not PythonObject(object) */) && object instanceof PythonObject) {
            return false;
        }
        if (((state & 0b10000) == 0 /* is-not PythonAbstractNativeObject(object) */) && object instanceof PythonAbstractNativeObject) {
            return false;
        }
        return true;
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public PDict execute(java.lang.Object object) {
        // Reads the state once, so every test in this call sees the same snapshot even if another
        // thread specializes meanwhile.
        int state = this.state;
        // A zero state means nothing has been specialized, so the call goes straight to
        // executeAndSpecialize.
        if ((state & 0b111111) != 0 /* is-active */) {
            // Mask 0b1111 covers the four PythonObject specializations; the instanceof check
            // guards the cast below.
            if ((state & 0b1111) != 0 /* is-anyActive GetNoDictCachedShape(PythonObject)/GetNoDict(PythonObject)/GetConstant(PythonObject)/PythonObject(PythonObject) */ && object instanceof PythonObject) {
                PythonObject pythonObject = (PythonObject) object;
                if ((state & 0b1) != 0 /* is-active GetNoDictCachedShape(PythonObject) */) {
                    GetNoDictCachedShapeData noDictCacheData = this.noDictCachedShape;
                    if (noDictCacheData != null) {
                        // Compares shapes by identity; the cached shape was stored only after
                        // hasNoDict returned true for it, which the assertion checks again.
                        if (pythonObject.getShape() == noDictCacheData.cachedShape) {
                            assert DSLSupport.assertIdempotence(GetDictIfExistsNode.hasNoDict(noDictCacheData.cachedShape));
                            return GetDictIfExistsNode.getNoDictCachedShape(pythonObject, noDictCacheData.cachedShape);
                        }
                    }
                }
                // Unlike the cached-shape case, this tests whatever shape the object has now, so
                // it covers any number of shapes.
                if ((state & 0b10) != 0 /* is-active GetNoDict(PythonObject) */ && GetDictIfExistsNode.hasNoDict(pythonObject.getShape())) {
                    return GetDictIfExistsNode.getNoDict(pythonObject);
                }
                if ((state & 0b100) != 0 /* is-active GetConstant(PythonObject) */) {
                    GetConstantData constantData = this.constant;
                    if (constantData != null) {
                        // The weak reference may have been cleared by the garbage collector;
                        // cached is then null and this case is skipped.
                        PythonObject cached = (PythonObject) constantData.weakCached.get();
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        if (cached != null) {
                            // Matches only the very same object instance; a different object with
                            // an equal dict does not hit this cache.
                            if (pythonObject == cached) {
                                // The dict is held weakly as well; if it has been collected, the
                                // call falls through to the general case or to respecialization.
                                PDict dict = (PDict) constantData.weakDict.get();
                                assert DSLSupport.assertIdempotence(GetDictIfExistsNode.dictIsConstant(cached));
                                if (dict != null) {
                                    assert DSLSupport.assertIdempotence(dict != null);
                                    return GetDictIfExistsNode.getConstant(pythonObject, cached, dict);
                                }
                            }
                        }
                    }
                }
                // General PythonObject path, reached when none of the narrower cases returned.
                if ((state & 0b1000) != 0 /* is-active PythonObject(PythonObject) */) {
                    // The inlined reader keeps its state in this node's fields, so this node is
                    // passed as the inlining target.
                    Node inliningTarget = this;
                    return GetDictIfExistsNode.doPythonObject(pythonObject, inliningTarget, INLINED_PYTHON_OBJECT_READ_HIDDEN_ATTR_NODE);
                }
            }
            if ((state & 0b10000) != 0 /* is-active NativeObject(PythonAbstractNativeObject) */) {
                if (object instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject nativeObject = (PythonAbstractNativeObject) object;
                    // A non-null cache is fully built, because executeAndSpecialize publishes it
                    // only after a store-store fence.
                    NativeObjectData nativeObjectData = this.nativeObjectCache;
                    if (nativeObjectData != null) {
                        // NativeObjectData is the inlining target because the inlined native nodes
                        // keep their state and children in its fields.
                        Node nativeInliningTarget = nativeObjectData;
                        return GetDictIfExistsNode.doNativeObject(nativeObject, nativeInliningTarget, INLINED_NATIVE_OBJECT_IS_TYPE_NODE, nativeObjectData.getNativeDict, nativeObjectData.readObjectNode, nativeObjectData.writeObjectNode, INLINED_NATIVE_OBJECT_CREATE_DICT, INLINED_NATIVE_OBJECT_PYTHON_TO_NATIVE_NODE, nativeObjectData.boundaryCallData);
                    }
                }
            }
            // Other runs only when fallbackGuard confirms that no inactive specialization should
            // take this object.
            if ((state & 0b100000) != 0 /* is-active Other(java.lang.Object) */ && fallbackGuard(state, object)) {
                return GetDictIfExistsNode.doOther(object);
            }
        }
        // No active path matched: compiled code is invalidated and the call returns to the
        // interpreter to add a specialization.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(object);
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public PDict execute(PythonAbstractNativeObject object) {
        // This overload tests only the NativeObject and Other bits (mask 0b110000), since its
        // argument is statically a native object.
        int state = this.state;
        if ((state & 0b110000) != 0 /* is-active */) {
            if ((state & 0b10000) != 0 /* is-active NativeObject(PythonAbstractNativeObject) */) {
                PythonAbstractNativeObject nativeObject = object;
                NativeObjectData nativeObjectData = this.nativeObjectCache;
                if (nativeObjectData != null) {
                    Node nativeInliningTarget = nativeObjectData;
                    return GetDictIfExistsNode.doNativeObject(nativeObject, nativeInliningTarget, INLINED_NATIVE_OBJECT_IS_TYPE_NODE, nativeObjectData.getNativeDict, nativeObjectData.readObjectNode, nativeObjectData.writeObjectNode, INLINED_NATIVE_OBJECT_CREATE_DICT, INLINED_NATIVE_OBJECT_PYTHON_TO_NATIVE_NODE, nativeObjectData.boundaryCallData);
                }
            }
            // fallbackGuard still runs, so a native argument reaches doOther only if the
            // NativeObject bit is already set.
            if ((state & 0b100000) != 0 /* is-active Other(java.lang.Object) */ && fallbackGuard(state, object)) {
                return GetDictIfExistsNode.doOther(object);
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(object);
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public PDict execute(PythonObject object) {
        // Mask 0b101111 leaves out the NativeObject bit, which can never apply to this overload's
        // argument type.
        int state = this.state;
        if ((state & 0b101111) != 0 /* is-active */) {
            if ((state & 0b1111) != 0 /* is-anyActive GetNoDictCachedShape(PythonObject)/GetNoDict(PythonObject)/GetConstant(PythonObject)/PythonObject(PythonObject) */) {
                PythonObject pythonObject = object;
                if ((state & 0b1) != 0 /* is-active GetNoDictCachedShape(PythonObject) */) {
                    GetNoDictCachedShapeData noDictCacheData = this.noDictCachedShape;
                    if (noDictCacheData != null) {
                        if (pythonObject.getShape() == noDictCacheData.cachedShape) {
                            assert DSLSupport.assertIdempotence(GetDictIfExistsNode.hasNoDict(noDictCacheData.cachedShape));
                            return GetDictIfExistsNode.getNoDictCachedShape(pythonObject, noDictCacheData.cachedShape);
                        }
                    }
                }
                if ((state & 0b10) != 0 /* is-active GetNoDict(PythonObject) */ && GetDictIfExistsNode.hasNoDict(pythonObject.getShape())) {
                    return GetDictIfExistsNode.getNoDict(pythonObject);
                }
                if ((state & 0b100) != 0 /* is-active GetConstant(PythonObject) */) {
                    GetConstantData constantData = this.constant;
                    if (constantData != null) {
                        PythonObject cached = (PythonObject) constantData.weakCached.get();
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        if (cached != null) {
                            if (pythonObject == cached) {
                                PDict dict = (PDict) constantData.weakDict.get();
                                assert DSLSupport.assertIdempotence(GetDictIfExistsNode.dictIsConstant(cached));
                                if (dict != null) {
                                    assert DSLSupport.assertIdempotence(dict != null);
                                    return GetDictIfExistsNode.getConstant(pythonObject, cached, dict);
                                }
                            }
                        }
                    }
                }
                if ((state & 0b1000) != 0 /* is-active PythonObject(PythonObject) */) {
                    Node inliningTarget = this;
                    return GetDictIfExistsNode.doPythonObject(pythonObject, inliningTarget, INLINED_PYTHON_OBJECT_READ_HIDDEN_ATTR_NODE);
                }
            }
            if ((state & 0b100000) != 0 /* is-active Other(java.lang.Object) */ && fallbackGuard(state, object)) {
                return GetDictIfExistsNode.doOther(object);
            }
        }
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(object);
    }

    /**
     * Tries the specializations in the same order as execute, records the chosen one in state (and
     * its cache entry, if any), then computes the result. Shape and constant caches each hold one
     * entry, and a miss against an existing entry falls through to the more general case.
     */
    private PDict executeAndSpecialize(java.lang.Object object) {
        int state = this.state;
        if (object instanceof PythonObject) {
            PythonObject pythonObject = (PythonObject) object;
            // Once the general no-dict case is active, it covers every such shape, so the
            // cached-shape case is never added again.
            if ((state & 0b10) == 0 /* is-not GetNoDict(PythonObject) */) {
                // Loops only when a compare-and-set fails because another thread changed the cache
                // entry.
                while (true) {
                    int noDictCount = 0;
                    GetNoDictCachedShapeData noDictCacheData = NO_DICT_CACHED_SHAPE_UPDATER.getVolatile(this);
                    GetNoDictCachedShapeData noDictCacheDataOriginal_ = noDictCacheData;
                    if (noDictCacheData != null) {
                        if (pythonObject.getShape() == noDictCacheData.cachedShape) {
                            assert DSLSupport.assertIdempotence(GetDictIfExistsNode.hasNoDict(noDictCacheData.cachedShape));
                        } else {
                            // A different cached shape uses up the one-entry limit. Example: entry
                            // for shape A and object with shape B gives noDictCount 1, so no new
                            // entry is made and control reaches the general no-dict test.
                            noDictCount++;
                            noDictCacheData = null;
                        }
                    }
                    if (noDictCacheData == null && noDictCount < 1) {
                        Shape cachedShape = (pythonObject.getShape());
                        // A new entry is created only if hasNoDict holds for the object's current
                        // shape.
                        if (pythonObject.getShape() == (cachedShape) && GetDictIfExistsNode.hasNoDict(cachedShape)) {
                            noDictCacheData = new GetNoDictCachedShapeData();
                            noDictCacheData.cachedShape = Objects.requireNonNull(cachedShape, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // another thread changed the cache in the meantime, so look again
                            if (!NO_DICT_CACHED_SHAPE_UPDATER.compareAndSet(this, noDictCacheDataOriginal_, noDictCacheData)) {
                                // Re-reads the field and repeats the lookup against the entry the
                                // other thread stored.
                                continue;
                            }
                            state |= 0b1 /* add-active GetNoDictCachedShape(PythonObject) */;
                            this.state = state;
                        }
                    }
                    // Covers both a hit on the existing entry and a newly installed entry; state
                    // is written only if the bit was missing.
                    if (noDictCacheData != null) {
                        int previousState = state;
                        state |= 0b1 /* add-active GetNoDictCachedShape(PythonObject) */;
                        if (previousState != state) {
                            this.state = state;
                        }
                        return GetDictIfExistsNode.getNoDictCachedShape(pythonObject, noDictCacheData.cachedShape);
                    }
                    break;
                }
            }
            // The general no-dict case replaces the cached-shape case: the entry is dropped and
            // bit 0 is cleared by mask 0xfffffffe. Example: state 0b1 becomes 0b10.
            if (GetDictIfExistsNode.hasNoDict(pythonObject.getShape())) {
                this.noDictCachedShape = null;
                state = (state & 0xfffffffe | 0b10 /* add-active GetNoDict(PythonObject) */);
                this.state = state;
                return GetDictIfExistsNode.getNoDict(pythonObject);
            }
            PDict dict = null;
            PythonObject cached = null;
            // After the general PythonObject case is active, the constant cache is no longer
            // tried.
            if ((state & 0b1000) == 0 /* is-not PythonObject(PythonObject) */) {
                while (true) {
                    int constantCount = 0;
                    GetConstantData constantData = CONSTANT_UPDATER.getVolatile(this);
                    GetConstantData constantDataOriginal_ = constantData;
                    if (constantData != null) {
                        cached = (PythonObject) constantData.weakCached.get();
                        assert DSLSupport.assertIdempotence(isSingleContext());
                        if (cached != null && pythonObject == cached) {
                            dict = (PDict) constantData.weakDict.get();
                            assert DSLSupport.assertIdempotence(GetDictIfExistsNode.dictIsConstant(cached));
                            if (dict != null) {
                                assert DSLSupport.assertIdempotence(dict != null);
                            } else {
                                // A cleared dict counts as a miss and uses up the one-entry limit,
                                // so no replacement entry is made.
                                constantCount++;
                                constantData = null;
                            }
                        } else {
                            // A different or collected object also uses up the limit, sending the
                            // call to the general case.
                            constantCount++;
                            constantData = null;
                        }
                    }
                    // Caching one object's identity only makes sense when a single context uses
                    // this node, so this case is tried only then.
                    if ((constantData == null && constantCount < 1) && isSingleContext()) {
                        TruffleWeakReference<PythonObject> weakCached = new TruffleWeakReference<PythonObject>(pythonObject);
                        cached = weakCached.get();
                        // The object is cached only if dictIsConstant holds for it.
                        if (cached != null && pythonObject == cached && GetDictIfExistsNode.dictIsConstant(cached)) {
                            // The dict is fetched once through getDictUncached and held weakly, so
                            // caching it does not keep it alive.
                            TruffleWeakReference<PDict> weakDict = new TruffleWeakReference<PDict>(GetDictIfExistsNode.getDictUncached(pythonObject));
                            dict = weakDict.get();
                            if (dict != null) {
                                if (dict != null) {
                                    constantData = new GetConstantData();
                                    constantData.weakCached = weakCached;
                                    constantData.weakDict = weakDict;
                                    // another thread changed the cache in the meantime, so look again
                                    if (!CONSTANT_UPDATER.compareAndSet(this, constantDataOriginal_, constantData)) {
                                        continue;
                                    }
                                    state |= 0b100 /* add-active GetConstant(PythonObject) */;
                                    this.state = state;
                                }
                            }
                        }
                    }
                    if (constantData != null) {
                        int previousState = state;
                        state |= 0b100 /* add-active GetConstant(PythonObject) */;
                        if (previousState != state) {
                            this.state = state;
                        }
                        // Passes the cached object and dict found or created above.
                        return GetDictIfExistsNode.getConstant(pythonObject, cached, dict);
                    }
                    break;
                }
            }
            // The general case replaces the constant case: the entry is dropped and bit 2 is
            // cleared by mask 0xfffffffb. Example: state 0b101 becomes 0b1001.
            Node inliningTarget = null;
            inliningTarget = this;
            this.constant = null;
            state = (state & 0xfffffffb | 0b1000 /* add-active PythonObject(PythonObject) */);
            this.state = state;
            return GetDictIfExistsNode.doPythonObject(pythonObject, inliningTarget, INLINED_PYTHON_OBJECT_READ_HIDDEN_ATTR_NODE);
        }
        Node nativeInliningTarget = null;
        if (object instanceof PythonAbstractNativeObject) {
            PythonAbstractNativeObject nativeObject = (PythonAbstractNativeObject) object;
            // insert adopts the new holder as a child of this node; all native helper nodes are
            // then created under it.
            NativeObjectData nativeObjectData = (insert(new NativeObjectData()));
            {
                nativeInliningTarget = nativeObjectData;
                // Each helper is inserted into the holder rather than into this node, so the
                // holder owns and adopts it.
                nativeObjectData.getNativeDict = (nativeObjectData.insert(CStructAccessFactory.ReadObjectNodeGen.create()));
                nativeObjectData.getNativeDict = Objects.requireNonNull(nativeObjectData.getNativeDict, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                nativeObjectData.readObjectNode = (nativeObjectData.insert(CStructAccessFactory.ReadObjectNodeGen.create()));
                nativeObjectData.readObjectNode = Objects.requireNonNull(nativeObjectData.readObjectNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                nativeObjectData.writeObjectNode = (nativeObjectData.insert(CStructAccessFactory.WriteObjectNewRefNodeGen.create()));
                nativeObjectData.writeObjectNode = Objects.requireNonNull(nativeObjectData.writeObjectNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The call data is created for the holder, which is the inlining target used by
                // doNativeObject.
                nativeObjectData.boundaryCallData = (nativeObjectData.insert(BoundaryCallData.createFor(nativeInliningTarget)));
                nativeObjectData.boundaryCallData = Objects.requireNonNull(nativeObjectData.boundaryCallData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes sure all child fields are written before the holder becomes visible, which
                // the null check in execute depends on.
                VarHandle.storeStoreFence();
                this.nativeObjectCache = nativeObjectData;
                state |= 0b10000 /* add-active NativeObject(PythonAbstractNativeObject) */;
                this.state = state;
            }
            return GetDictIfExistsNode.doNativeObject(nativeObject, nativeInliningTarget, INLINED_NATIVE_OBJECT_IS_TYPE_NODE, nativeObjectData.getNativeDict, nativeObjectData.readObjectNode, nativeObjectData.writeObjectNode, INLINED_NATIVE_OBJECT_CREATE_DICT,
                            INLINED_NATIVE_OBJECT_PYTHON_TO_NATIVE_NODE, nativeObjectData.boundaryCallData);
        }
        // Anything that is neither a PythonObject nor a native object goes to doOther.
        state |= 0b100000 /* add-active Other(java.lang.Object) */;
        this.state = state;
        return GetDictIfExistsNode.doOther(object);
    }

    /**
     * Each call returns a new node with no specializations active.
     */
    @NeverDefault
    public static GetDictIfExistsNode create() {
        return new GetDictIfExistsNodeGen();
    }

    /**
     * Returns the shared stateless instance.
     */
    @NeverDefault
    public static GetDictIfExistsNode getUncached() {
        return UNCACHED;
    }

    /**
     * Immutable once published; a new entry replaces the old one as a whole through
     * compare-and-set.
     */
    @GeneratedBy(GetDictIfExistsNode.class)
    @DenyReplace
    private static final class GetNoDictCachedShapeData implements DSLSupport.SpecializationDataNode {

        @CompilationFinal Shape cachedShape;

        GetNoDictCachedShapeData() {
        }
    }

    /**
     * Both references are weak, so caching here does not keep the object or its dict from being
     * collected.
     */
    @GeneratedBy(GetDictIfExistsNode.class)
    @DenyReplace
    private static final class GetConstantData implements DSLSupport.SpecializationDataNode {

        @CompilationFinal TruffleWeakReference<PythonObject> weakCached;
        @CompilationFinal TruffleWeakReference<PDict> weakDict;

        GetConstantData() {
        }
    }

    /**
     * It is a Node so that its children are adopted and its fields can hold the inlined native
     * nodes' state.
     */
    @GeneratedBy(GetDictIfExistsNode.class)
    @DenyReplace
    private static final class NativeObjectData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Bits 0 to 4 belong to the type check, bit 5 to the dict-creation profile, and bits 6 to
         * 14 to the conversion node.
         */
        @CompilationFinal @UnsafeAccessedField private int nativeObjectState;
        @Child @UnsafeAccessedField private Node isTypeNode;
        @Child CStructAccess.ReadObjectNode getNativeDict;
        @Child CStructAccess.ReadObjectNode readObjectNode;
        @Child CStructAccess.WriteObjectNewRefNode writeObjectNode;
        @Child @UnsafeAccessedField private Node pythonToNativeNode1;
        @Child @UnsafeAccessedField private Node pythonToNativeNode2;
        @Child @UnsafeAccessedField private Node pythonToNativeNode3;
        @Child BoundaryCallData boundaryCallData;

        NativeObjectData() {
        }

        /**
         * Gives the outer class a lookup that can reach this class's private fields for its field
         * updaters.
         */
        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Takes the same decisions as the cached node on every call but keeps no state. It never uses
     * the cached-shape or constant-dict cases, and it passes uncached helper nodes.
     */
    @GeneratedBy(GetDictIfExistsNode.class)
    @DenyReplace
    private static final class Uncached extends GetDictIfExistsNode implements UnadoptableNode {

        /**
         * Runs behind a boundary, so this path is never compiled into the caller.
         */
        @TruffleBoundary
        @Override
        public PDict execute(java.lang.Object object) {
            if (object instanceof PythonObject) {
                PythonObject pythonObject = (PythonObject) object;
                // Uses the same no-dict test as the cached path, before falling back to the
                // hidden-attribute read.
                if (GetDictIfExistsNode.hasNoDict(pythonObject.getShape())) {
                    return GetDictIfExistsNode.getNoDict(pythonObject);
                }
                return GetDictIfExistsNode.doPythonObject(pythonObject, this, HiddenAttr.ReadNode.getUncached());
            }
            // A native object goes to doNativeObject with uncached versions of every helper the
            // cached holder would provide.
            if (object instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject nativeObject = (PythonAbstractNativeObject) object;
                return GetDictIfExistsNode.doNativeObject(nativeObject, this, TypeNodesFactory.IsTypeNodeGen.getUncached(), CStructAccess.ReadObjectNode.getUncached(), CStructAccess.ReadObjectNode.getUncached(),
                                CStructAccessFactory.WriteObjectNewRefNodeGen.getUncached(), InlinedBranchProfile.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(),
                                BoundaryCallData.getUncached());
            }
            return GetDictIfExistsNode.doOther(object);
        }

        /**
         * The argument is already known to be native, so no kind tests are needed.
         */
        @TruffleBoundary
        @Override
        public PDict execute(PythonAbstractNativeObject object) {
            return GetDictIfExistsNode.doNativeObject(object, this, TypeNodesFactory.IsTypeNodeGen.getUncached(), CStructAccess.ReadObjectNode.getUncached(), CStructAccess.ReadObjectNode.getUncached(),
                            CStructAccessFactory.WriteObjectNewRefNodeGen.getUncached(), InlinedBranchProfile.getUncached(), CApiTransitionsFactory.PythonToNativeInternalNodeGen.getUncached(),
                            BoundaryCallData.getUncached());
        }

        /**
         * Follows the same two-step order as the PythonObject branch of the Object overload.
         */
        @TruffleBoundary
        @Override
        public PDict execute(PythonObject object) {
            if (GetDictIfExistsNode.hasNoDict(object.getShape())) {
                return GetDictIfExistsNode.getNoDict(object);
            }
            return GetDictIfExistsNode.doPythonObject(object, this, HiddenAttr.ReadNode.getUncached());
        }
    }
}
