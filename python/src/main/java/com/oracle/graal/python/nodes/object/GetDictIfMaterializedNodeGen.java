/*
 * Returns a Python object's materialized PDict, or whatever getNoDict yields when the object's
 * shape reports no materialized dict. Four paths are chosen by bits in state_0_: one cached shape
 * with no dict, any shape with no dict, one constant object whose dict is held through weak
 * references, and a general hidden-attribute read. execute tries the active paths in that order,
 * and any miss goes to executeAndSpecialize, which activates the first path that fits, installs
 * its cache with compare-and-set, and runs it. Activating getNoDict drops the shape cache, and
 * activating doPythonObject drops the constant cache, so the broader path replaces the narrower
 * one.
 */
package com.oracle.graal.python.nodes.object;

import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.object.PythonObject;
import com.oracle.graal.python.nodes.HiddenAttr;
import com.oracle.graal.python.nodes.HiddenAttrFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.object.Shape;
import com.oracle.truffle.api.utilities.TruffleWeakReference;

import java.lang.invoke.MethodHandles;
import java.util.Objects;

@GeneratedBy(GetDictIfMaterializedNode.class)
@SuppressWarnings("unused")
public final class GetDictIfMaterializedNodeGen extends GetDictIfMaterializedNode {

    /**
     * Bits 0 to 3 of state_0_ mark getNoDictCachedShape, getNoDict, getConstant and
     * doPythonObject; subUpdater(4, 1) lends one bit at offset 4 to the inlined hidden-attribute
     * read node.
     */
    private static final InlineSupport.StateField STATE_0_GetDictIfMaterializedNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * The inlined read node keeps its state in this node's state field and its child in
     * pythonObject_readHiddenAttrNode__field1_, which is why doPythonObject receives this node as
     * inliningTarget.
     */
    private static final HiddenAttr.ReadNode INLINED_PYTHON_OBJECT_READ_HIDDEN_ATTR_NODE_ = HiddenAttrFactory.ReadNodeGen.inline(InlineSupport.InlineTarget.create(HiddenAttr.ReadNode.class,
                    STATE_0_GetDictIfMaterializedNode_UPDATER.subUpdater(4, 1),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pythonObject_readHiddenAttrNode__field1_", DynamicObject.GetNode.class)));
    /**
     * Field updaters let executeAndSpecialize replace a cache field atomically, so two threads
     * specializing at once cannot silently overwrite each other's entry.
     */
    static final InlineSupport.ReferenceField<GetDictIfMaterializedNodeGen.GetNoDictCachedShapeData> GET_NO_DICT_CACHED_SHAPE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                    "getNoDictCachedShape_cache", GetDictIfMaterializedNodeGen.GetNoDictCachedShapeData.class);
    static final InlineSupport.ReferenceField<GetDictIfMaterializedNodeGen.GetConstantData> GET_CONSTANT_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getConstant_cache",
                    GetDictIfMaterializedNodeGen.GetConstantData.class);
    /**
     * One shared instance serves every caller of getUncached; it has no cache state.
     */
    private static final GetDictIfMaterializedNodeGen.Uncached UNCACHED = new GetDictIfMaterializedNodeGen.Uncached();

    /**
     * Read once per call into a local so every check in one execute sees the same set of active
     * paths.
     */
    @CompilationFinal @UnsafeAccessedField private int state_0_;
    @CompilationFinal @UnsafeAccessedField private GetDictIfMaterializedNodeGen.GetNoDictCachedShapeData getNoDictCachedShape_cache;
    @CompilationFinal @UnsafeAccessedField private GetDictIfMaterializedNodeGen.GetConstantData getConstant_cache;
    @Child @UnsafeAccessedField private DynamicObject.GetNode pythonObject_readHiddenAttrNode__field1_;

    private GetDictIfMaterializedNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public PDict execute(PythonObject object) {
        int state_0 = state_0_;
        // A state of zero means no path is active yet, so the first call always goes to
        // specialization.
        if ((state_0 & 0b1111) != 0 /* is-active getNoDictCachedShape || getNoDict || getConstant || doPythonObject */) {
            if ((state_0 & 0b1) != 0 /* is-active getNoDictCachedShape */) {
                GetDictIfMaterializedNodeGen.GetNoDictCachedShapeData s0_ = getNoDictCachedShape_cache;
                if (s0_ != null) {
                    // Shapes are compared by identity; the cache holds a single shape, so an
                    // object of any other shape falls through to the later checks.
                    if ((object.getShape() == s0_.cachedShape_)) {
                        assert DSLSupport.assertIdempotence(!PGuards.hasMaterializedDict(s0_.cachedShape_));
                        return getNoDictCachedShape(object, s0_.cachedShape_);
                    }
                }
            }
            // getNoDict is not tied to a shape, so its guard is evaluated again on every call.
            if ((state_0 & 0b10) != 0 /* is-active getNoDict */
                            && (!PGuards.hasMaterializedDict(object.getShape()))) {
                return getNoDict(object);
            }
            if ((state_0 & 0b100) != 0 /* is-active getConstant */) {
                GetDictIfMaterializedNodeGen.GetConstantData s2_ = getConstant_cache;
                if (s2_ != null) {
                    assert DSLSupport.assertIdempotence(isSingleContext());
                    // This path hits only for the exact cached instance while it still has a
                    // materialized dict and neither weak reference has been cleared; otherwise
                    // control falls through to doPythonObject or respecialization.
                    if (PGuards.hasMaterializedDict(object.getShape())) {
                        PythonObject cachedConstant = s2_.weakCached.get();
                        if ((cachedConstant != null) && (object == cachedConstant)) {
                            PDict dict = s2_.weakDict.get();
                            assert DSLSupport.assertIdempotence(GetDictIfExistsNode.dictIsConstant(cachedConstant));
                            if (dict != null) {
                                assert DSLSupport.assertIdempotence(dict != null);
                                return getConstant(object, cachedConstant, dict);
                            }
                        }
                    }
                }
            }
            if ((state_0 & 0b1000) != 0 /* is-active doPythonObject */
                            && (PGuards.hasMaterializedDict(object.getShape()))) {
                Node inliningTarget = this;
                return doPythonObject(object, inliningTarget, INLINED_PYTHON_OBJECT_READ_HIDDEN_ATTR_NODE_);
            }
        }
        // A miss invalidates compiled code first, because specialization changes state that
        // compiled code treats as constant.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(object);
    }

    /**
     * Tries the paths in the same order as execute and activates the first whose guard holds, so
     * later calls take the fast path.
     */
    private PDict executeAndSpecialize(PythonObject object) {
        int state_0 = state_0_;
        // The shape cache is attempted only while getNoDict is inactive; once getNoDict has
        // replaced it, it is never installed again.
        if ((state_0 & 0b10) == 0 /* is-not getNoDict */) {
            while (true) {
                int count0_ = 0;
                GetDictIfMaterializedNodeGen.GetNoDictCachedShapeData s0_ = GET_NO_DICT_CACHED_SHAPE_CACHE_UPDATER.getVolatile(this);
                GetDictIfMaterializedNodeGen.GetNoDictCachedShapeData s0_original = s0_;
                if (s0_ != null) {
                    if ((object.getShape() == s0_.cachedShape_)) {
                        assert DSLSupport.assertIdempotence(!PGuards.hasMaterializedDict(s0_.cachedShape_));
                    } else {
                        count0_++;
                        s0_ = null;
                    }
                }
                // At most one entry: a stored shape that differs sets count0_ to 1, so nothing new
                // is cached. Example: an object of shape A without a dict caches A; a later object
                // of shape B without a dict gets count0_ = 1, creates nothing, and reaches the
                // getNoDict step below.
                if (s0_ == null && count0_ < (1)) {
                    Shape cachedShape__ = object.getShape();
                    if ((object.getShape() == cachedShape__)) {
                        if ((!PGuards.hasMaterializedDict(cachedShape__))) {
                            s0_ = new GetDictIfMaterializedNodeGen.GetNoDictCachedShapeData();
                            s0_.cachedShape_ = Objects.requireNonNull((cachedShape__), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // A failed compare-and-set means another thread changed the cache, so
                            // the loop reloads it and checks again.
                            if (!GET_NO_DICT_CACHED_SHAPE_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b1 /* add-active getNoDictCachedShape */;
                            state_0_ = state_0;
                        }
                    }
                }
                // Reached with either the matching existing entry or the one just installed; the
                // state is written only if bit 0 was not yet set.
                if (s0_ != null) {
                    int state_0_previous = state_0;
                    state_0 |= 0b1 /* add-active getNoDictCachedShape */;
                    if (state_0_previous != state_0) {
                        state_0_ = state_0;
                    }
                    return getNoDictCachedShape(object, s0_.cachedShape_);
                }
                break;
            }
        }
        // getNoDict covers every shape the single-shape cache covers, so the cache and bit 0 are
        // cleared and later calls test the guard directly.
        if ((!PGuards.hasMaterializedDict(object.getShape()))) {
            getNoDictCachedShape_cache = null;
            state_0 = state_0 & 0xfffffffe /* remove-active getNoDictCachedShape */;
            state_0 |= 0b10 /* add-active getNoDict */;
            state_0_ = state_0;
            return getNoDict(object);
        }
        // These locals carry the object and dict found in the loop to the getConstant call after
        // it.
        PDict dict1 = null;
        PythonObject cachedConstant = null;
        // The constant path is tried only until doPythonObject becomes active.
        if ((state_0 & 0b1000) == 0 /* is-not doPythonObject */) {
            while (true) {
                int count2_ = 0;
                GetDictIfMaterializedNodeGen.GetConstantData s2_ = GET_CONSTANT_CACHE_UPDATER.getVolatile(this);
                GetDictIfMaterializedNodeGen.GetConstantData s2_original = s2_;
                if (s2_ != null) {
                    assert DSLSupport.assertIdempotence(isSingleContext());
                    if (PGuards.hasMaterializedDict(object.getShape())) {
                        cachedConstant = s2_.weakCached.get();
                        if ((cachedConstant != null) && (object == cachedConstant)) {
                            dict1 = s2_.weakDict.get();
                            assert DSLSupport.assertIdempotence(GetDictIfExistsNode.dictIsConstant(cachedConstant));
                            if (dict1 != null) {
                                assert DSLSupport.assertIdempotence(dict1 != null);
                            } else {
                                count2_++;
                                s2_ = null;
                            }
                        } else {
                            count2_++;
                            s2_ = null;
                        }
                    } else {
                        count2_++;
                        s2_ = null;
                    }
                }
                // A new entry is built only in single-context mode and only when no entry exists;
                // a different object gives count2_ = 1 and ends at doPythonObject.
                if (s2_ == null && count2_ < (1)) {
                    if (isSingleContext()) {
                        if (PGuards.hasMaterializedDict(object.getShape())) {
                            // The object is held weakly so the cache does not keep it alive;
                            // reading it back at once confirms the reference still points to it.
                            TruffleWeakReference<PythonObject> weakCached__ = new TruffleWeakReference<>(object);
                            cachedConstant = weakCached__.get();
                            if (cachedConstant != null && object == cachedConstant) {
                                // Only objects whose dict GetDictIfExistsNode.dictIsConstant
                                // accepts are cached, and the dict fetched uncached is also kept
                                // only through a weak reference.
                                if (GetDictIfExistsNode.dictIsConstant(cachedConstant)) {
                                    TruffleWeakReference<PDict> weakDict__ = new TruffleWeakReference<>(GetDictIfExistsNode.getDictUncached(object));
                                    dict1 = weakDict__.get();
                                    if (dict1 != null) {
                                        if (dict1 != null) {
                                            s2_ = new GetDictIfMaterializedNodeGen.GetConstantData();
                                            s2_.weakCached = weakCached__;
                                            s2_.weakDict = weakDict__;
                                            if (!GET_CONSTANT_CACHE_UPDATER.compareAndSet(this, s2_original, s2_)) {
                                                continue;
                                            }
                                            state_0 = state_0 | 0b100 /* add-active getConstant */;
                                            state_0_ = state_0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (s2_ != null) {
                    int state_0_previous = state_0;
                    state_0 |= 0b100 /* add-active getConstant */;
                    if (state_0_previous != state_0) {
                        state_0_ = state_0;
                    }
                    // cachedConstant and dict1 hold the values read from the existing entry or
                    // stored in the new one.
                    return getConstant(object, cachedConstant, dict1);
                }
                break;
            }
        }
        Node inliningTarget = null;
        // doPythonObject handles every object with a materialized dict, so the constant cache and
        // bit 2 are dropped in its favour.
        if (PGuards.hasMaterializedDict(object.getShape())) {
            inliningTarget = this;
            getConstant_cache = null;
            state_0 = state_0 & 0xfffffffb /* remove-active getConstant */;
            state_0 |= 0b1000 /* add-active doPythonObject */;
            state_0_ = state_0;
            return doPythonObject(object, inliningTarget, INLINED_PYTHON_OBJECT_READ_HIDDEN_ATTR_NODE_);
        }
        // Reached only when neither remaining dict guard held for the object.
        throw newUnsupportedSpecializationException(this, object);
    }

    /**
     * The boundary keeps building the exception out of compiled code.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node node,
                    Object arg0) {
        return new UnsupportedSpecializationException(node, null, arg0);
    }

    @NeverDefault
    public static GetDictIfMaterializedNode create() {
        return new GetDictIfMaterializedNodeGen();
    }

    @NeverDefault
    public static GetDictIfMaterializedNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holds the single shape seen without a materialized dict; it is written once before being
     * published by compare-and-set.
     */
    @GeneratedBy(GetDictIfMaterializedNode.class)
    @DenyReplace
    private static final class GetNoDictCachedShapeData implements DSLSupport.SpecializationDataNode {

        @CompilationFinal Shape cachedShape_;

        GetNoDictCachedShapeData() {
        }
    }

    /**
     * Both the object and its dict are held through weak references, so either may read back as
     * null after collection, which makes the entry miss.
     */
    @GeneratedBy(GetDictIfMaterializedNode.class)
    @DenyReplace
    private static final class GetConstantData implements DSLSupport.SpecializationDataNode {

        @CompilationFinal TruffleWeakReference<PythonObject> weakCached;
        @CompilationFinal TruffleWeakReference<PDict> weakDict;

        GetConstantData() {
        }
    }

    /**
     * Runs the two general paths with no caches and the uncached hidden-attribute reader; as an
     * unadoptable node it is never placed in a node tree.
     */
    @GeneratedBy(GetDictIfMaterializedNode.class)
    @DenyReplace
    private static final class Uncached extends GetDictIfMaterializedNode implements UnadoptableNode {

        @Override
        @CompilerDirectives.TruffleBoundary
        public PDict execute(PythonObject object) {
            // The two guards are complements, so one of the two returns runs for any shape the
            // check answers consistently.
            if ((!PGuards.hasMaterializedDict(object.getShape()))) {
                return getNoDict(object);
            }
            if ((PGuards.hasMaterializedDict(object.getShape()))) {
                return doPythonObject(object, this, HiddenAttr.ReadNode.getUncached());
            }
            throw newUnsupportedSpecializationException(this, object);
        }
    }
}
