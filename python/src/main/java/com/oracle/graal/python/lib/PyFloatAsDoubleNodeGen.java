/*
 * Converts a Python object to a Java double through a node that specializes itself on the kinds of
 * values it has seen. The Inlined variant keeps seven bits of state in its host node. Bits 0 to 4
 * stand for the Double, PFloat, Integer, Long and Boolean cases, bit 5 for native objects that
 * pass isFloatSubtype, and bit 6 for the general doObject case. execute runs the first active case
 * whose type check matches, and any miss goes to executeAndSpecialize, which activates the
 * matching case. The native and object cases keep their child nodes in NativeData and FallbackData
 * objects reached through reference fields of the host, while Uncached runs the same case order
 * without caching.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.modules.WarningsModuleBuiltins;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.floats.PFloat;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFuncFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToJavaDoubleNode;
import com.oracle.graal.python.nodes.util.CastToJavaDoubleNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyFloatAsDoubleNode.class)
public final class PyFloatAsDoubleNodeGen {

    @GeneratedBy(PyFloatAsDoubleNode.class)
    @DenyReplace
    private static final class NativeData extends Node implements DSLSupport.SpecializationDataNode {

        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

        /**
         * Bit 0 marks the isSubtype cache as initialized and bit 1 marks doNative as active for
         * this cache object; bits 2 to 13 belong to the inlined GetClassNode (subUpdater(2, 12)),
         * so the two flag bits must stay below bit 2.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int nativeState;
        /**
         * Child storage for the inlined GetClassNode, which has no fields of its own and reads and
         * writes these two references.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node nativeGetClassNode1;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode nativeGetClassNode2;

        /**
         * Subtype check shared by the isFloatSubtype guard and by doNative, so both use the same
         * cached node.
         */
        @Child IsSubtypeNode isSubtype;

        NativeData() {
        }

        /**
         * Copy used during specialization: once an initialized NativeData has been published, the
         * doNative bit is added to a fresh copy that is swapped in with compareAndSet, leaving the
         * published object untouched for readers on other threads.
         */
        NativeData(NativeData copy) {
            this.nativeState = copy.nativeState;
            this.nativeGetClassNode1 = copy.nativeGetClassNode1;
            this.nativeGetClassNode2 = copy.nativeGetClassNode2;
            this.isSubtype = copy.isSubtype;
        }

    }

    /**
     * Gives the inlined helpers access to nativeState, so their state lives inside the NativeData
     * object rather than in extra fields.
     */
    private static final InlineSupport.StateField NATIVE_STATE_UPDATER = InlineSupport.StateField.create(NativeData.lookup(), "nativeState");

    /**
     * Class lookup for native objects, packed into bits 2 to 13 of nativeState and using the two
     * reference fields declared above as its children.
     */
    private static final GetClassNode INLINED_NATIVE_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, NATIVE_STATE_UPDATER.subUpdater(2, 12), InlineSupport.ReferenceField.create(NativeData.lookup(), "nativeGetClassNode1", Node.class), InlineSupport.ReferenceField.create(NativeData.lookup(), "nativeGetClassNode2", GetRegisteredClassNode.class)));

    @GeneratedBy(PyFloatAsDoubleNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

        private static MethodHandles.Lookup lookup() {
            return MethodHandles.lookup();
        }

        /**
         * Bit layout: 0 to 11 for GetClassNode, 12 to 19 for GetCachedTpSlotsNode, 20 to 23 for
         * CallSlotUnaryNode, 24 to 27 for PyNumberIndexNode and bit 28 for PRaiseNode, as given by
         * the subUpdater ranges below.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state0;
        /**
         * Holds only the state of the inlined PyLongAsDoubleNode, which takes two ranges: bits 0
         * to 6 and bits 7 to 12.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state1;

        @Child @InlineSupport.UnsafeAccessedField private Node getClassNode1;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode2;

        /**
         * Reference slot used by the inlined slots lookup as its cache field.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlots1;

        /**
         * Four child slots reserved for the inlined CallSlotUnaryNode, one per reference field it
         * asks for.
         */
        @Child @InlineSupport.UnsafeAccessedField private Node callFloat1;
        @Child @InlineSupport.UnsafeAccessedField private Node callFloat2;
        @Child @InlineSupport.UnsafeAccessedField private Node callFloat3;
        @Child @InlineSupport.UnsafeAccessedField private Node callFloat4;

        @Child @InlineSupport.UnsafeAccessedField private Node indexNode1;

        @Child @InlineSupport.UnsafeAccessedField private Node asDoubleNode2;

        /**
         * Regular child, not inlined; it is created once when the fallback is specialized and then
         * passed to doObject on every call.
         */
        @Child PyFloatAsDoubleNode.HandleFloatResultNode handleFloatResultNode;

        FallbackData() {
        }

    }

    private static final InlineSupport.StateField FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "state0");

    /**
     * Each inlined helper gets its own bit range of state0 or state1, and the ranges must not
     * overlap, since all helpers write into the same int fields.
     */
    private static final GetClassNode INLINED_FALLBACK_GET_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, FALLBACK_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(FallbackData.lookup(), "getClassNode1", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "getClassNode2", GetRegisteredClassNode.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_FALLBACK_GET_SLOTS = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, FALLBACK_STATE_0_UPDATER.subUpdater(12, 8), InlineSupport.ReferenceField.create(FallbackData.lookup(), "getSlots1", Object.class)));
    private static final TpSlotUnaryFunc.CallSlotUnaryNode INLINED_FALLBACK_CALL_FLOAT = TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotUnaryFunc.CallSlotUnaryNode.class, FALLBACK_STATE_0_UPDATER.subUpdater(20, 4), InlineSupport.ReferenceField.create(FallbackData.lookup(), "callFloat1", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "callFloat2", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "callFloat3", Node.class), InlineSupport.ReferenceField.create(FallbackData.lookup(), "callFloat4", Node.class)));
    private static final PyNumberIndexNode INLINED_FALLBACK_INDEX_NODE = PyNumberIndexNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberIndexNode.class, FALLBACK_STATE_0_UPDATER.subUpdater(24, 4), InlineSupport.ReferenceField.create(FallbackData.lookup(), "indexNode1", Node.class)));
    private static final InlineSupport.StateField FALLBACK_STATE_1_UPDATER = InlineSupport.StateField.create(FallbackData.lookup(), "state1");

    /**
     * This helper needs two separate state ranges, so it takes the whole of state1 up to bit 12
     * instead of sharing state0.
     */
    private static final PyLongAsDoubleNode INLINED_FALLBACK_AS_DOUBLE_NODE = PyLongAsDoubleNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsDoubleNode.class, FALLBACK_STATE_1_UPDATER.subUpdater(0, 7), FALLBACK_STATE_1_UPDATER.subUpdater(7, 6), InlineSupport.ReferenceField.create(FallbackData.lookup(), "asDoubleNode2", Node.class)));
    private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, FALLBACK_STATE_0_UPDATER.subUpdater(28, 1)));
    /**
     * Shared instance returned by getUncached; it keeps no state and can be reused by any caller.
     */
    private static final Uncached UNCACHED = new Uncached();

    @GeneratedBy(PyFloatAsDoubleNode.class)
    @DenyReplace
    private static final class Inlined extends PyFloatAsDoubleNode implements UnadoptableNode {

        /**
         * Seven-bit range of the host's state field: one bit per specialization, in the order
         * doDouble, doPFloat, doInt, doLong, doBoolean, doNative, doObject.
         */
        private final InlineSupport.StateField state;
        private final InlineSupport.ReferenceField<NativeData> nativeCache;
        private final InlineSupport.ReferenceField<FallbackData> fallbackCache;

        /**
         * The target must provide its fields in the order declared on inline(): the 7-bit state at
         * index 0, the NativeData reference at index 1 and the FallbackData reference at index 2.
         */
        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyFloatAsDoubleNode.class);
            this.state = target.getState(0, 7);
            this.nativeCache = target.getReference(1, NativeData.class);
            this.fallbackCache = target.getReference(2, FallbackData.class);
        }

        @Override
        public double execute(VirtualFrame frameValue, Node node, Object obj) {
            // A state of 0 means no case has run yet, so every check is skipped and the call goes
            // straight to specialization.
            int stateValue = state.get(node);
            if (stateValue != 0) {
                // Checks follow the same order as executeAndSpecialize, so a value matching an
                // earlier primitive case never reaches doObject once that case is active.
                if ((stateValue & 0b1) != 0 /* is-active doDouble */ && obj instanceof Double) {
                    double objCast0;
                    objCast0 = (double) obj;
                    return doDouble(objCast0);
                }
                if ((stateValue & 0b10) != 0 /* is-active doPFloat */ && obj instanceof PFloat) {
                    PFloat objCast1;
                    objCast1 = (PFloat) obj;
                    return doPFloat(objCast1);
                }
                if ((stateValue & 0b100) != 0 /* is-active doInt */ && obj instanceof Integer) {
                    int objCast2;
                    objCast2 = (int) obj;
                    return doInt(objCast2);
                }
                if ((stateValue & 0b1000) != 0 /* is-active doLong */ && obj instanceof Long) {
                    long objCast3;
                    objCast3 = (long) obj;
                    return doLong(objCast3);
                }
                if ((stateValue & 0b10000) != 0 /* is-active doBoolean */ && obj instanceof Boolean) {
                    boolean objCast4;
                    objCast4 = (boolean) obj;
                    return doBoolean(objCast4);
                }
                // The native fast path needs three things: the host bit, the NativeData's own
                // active bit, and the float-subtype guard holding for this object. A native object
                // that fails the guard drops through to the object check below.
                if ((stateValue & 0b100000) != 0 /* is-active doNative */ && obj instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject nativeObject_;
                    nativeObject_ = (PythonAbstractNativeObject) obj;
                    {
                        NativeData s1_ = nativeCache.get(node);
                        if (s1_ != null) {
                            if ((s1_.nativeState & 0b10) /* is-active doNative */ != 0 && isFloatSubtype(s1_, nativeObject_, INLINED_NATIVE_GET_CLASS_NODE, s1_.isSubtype)) {
                                return doNative(s1_, nativeObject_, INLINED_NATIVE_GET_CLASS_NODE, s1_.isSubtype);
                            }
                        }
                    }
                }
                // doObject runs only when fallbackGuard_ confirms that no earlier case should take
                // obj; otherwise the call goes on to specialize that earlier case.
                if ((stateValue & 0b1000000) != 0 /* is-active doObject */) {
                    FallbackData s2_ = fallbackCache.get(node);
                    if (s2_ != null) {
                        if (fallbackGuard_(stateValue, node, obj)) {
                            return doObject(frameValue, s2_, obj, INLINED_FALLBACK_GET_CLASS_NODE, INLINED_FALLBACK_GET_SLOTS, INLINED_FALLBACK_CALL_FLOAT, INLINED_FALLBACK_INDEX_NODE, INLINED_FALLBACK_AS_DOUBLE_NODE, s2_.handleFloatResultNode, INLINED_FALLBACK_RAISE_NODE);
                        }
                    }
                }
            }
            // Any miss invalidates compiled code that relied on the current state and falls back
            // to the interpreter to activate a new case.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, node, obj);
        }

        /**
         * Tries the cases in the fixed order, and the first match sets its bit and runs. For
         * example, a first call with Integer 3 sets 0b100 and returns doInt(3), and later Integer
         * calls take the fast path in execute.
         */
        private double executeAndSpecialize(VirtualFrame frameValue, Node node, Object obj) {
            int stateValue = state.get(node);
            if (obj instanceof Double) {
                double objCast0;
                objCast0 = (double) obj;
                {
                    stateValue = stateValue | 0b1;
                    state.set(node, stateValue);
                    return doDouble(objCast0);
                }
            }
            if (obj instanceof PFloat) {
                PFloat objCast1;
                objCast1 = (PFloat) obj;
                {
                    stateValue = stateValue | 0b10;
                    state.set(node, stateValue);
                    return doPFloat(objCast1);
                }
            }
            if (obj instanceof Integer) {
                int objCast2;
                objCast2 = (int) obj;
                {
                    stateValue = stateValue | 0b100;
                    state.set(node, stateValue);
                    return doInt(objCast2);
                }
            }
            if (obj instanceof Long) {
                long objCast3;
                objCast3 = (long) obj;
                {
                    stateValue = stateValue | 0b1000;
                    state.set(node, stateValue);
                    return doLong(objCast3);
                }
            }
            if (obj instanceof Boolean) {
                boolean objCast4;
                objCast4 = (boolean) obj;
                {
                    stateValue = stateValue | 0b10000;
                    state.set(node, stateValue);
                    return doBoolean(objCast4);
                }
            }
            if (obj instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject nativeObject_;
                nativeObject_ = (PythonAbstractNativeObject) obj;
                // The loop restarts from a fresh read of nativeCache whenever a compareAndSet
                // fails because another thread changed the reference first.
                while (true) {
                    {
                        int count1_ = 0;
                        NativeData s1_ = nativeCache.getVolatile(node);
                        NativeData s1_original = s1_;
                        // An existing cache that is not active, or whose guard fails for this
                        // object, is discarded. If it was active, count1_ reaches the limit of 1
                        // and no new cache is built, so such a native object goes to the fallback.
                        if (s1_ != null && ((s1_.nativeState & 0b10) == 0 /* is-not-active doNative */ || !(isFloatSubtype(s1_, nativeObject_, INLINED_NATIVE_GET_CLASS_NODE, s1_.isSubtype)))) {
                            if ((s1_.nativeState & 0b10) != 0 /* is-active doNative */) {
                                count1_++;
                            }
                            s1_ = null;
                        }
                        if (s1_ == null) {
                            if (count1_ < 1) {
                                // Builds a new cache together with its IsSubtypeNode; the subtype
                                // node is kept in newSubtype so the guard below can use it before
                                // the cache is published.
                                s1_ = node.insert(new NativeData());
                                IsSubtypeNode newSubtype = s1_.insert(IsSubtypeNode.create());
                                // A fresh NativeData has nativeState 0, so this branch always runs
                                // for it. The cache is first published as initialized but
                                // inactive, and then a copy is made that will carry the active
                                // bit.
                                if ((s1_.nativeState & 0b1) == 0 /* cache not yet initialized */) {
                                    s1_.isSubtype = Objects.requireNonNull((s1_.insert(newSubtype)), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s1_.nativeState = s1_.nativeState | 0b1 /* mark cache initialized */;
                                    if (!nativeCache.compareAndSet(node, s1_original, s1_)) {
                                        continue;
                                    }
                                    s1_original = s1_;
                                    s1_ = node.insert(new NativeData(s1_));
                                }
                                // If the object is a float subtype, the copy gets the doNative bit
                                // and replaces the published cache. Otherwise s1_ becomes null and
                                // the object goes to the fallback, while the initialized but
                                // inactive cache stays visible to fallbackGuard_.
                                if (isFloatSubtype(s1_, nativeObject_, INLINED_NATIVE_GET_CLASS_NODE, newSubtype)) {
                                    s1_.isSubtype = Objects.requireNonNull((s1_.insert(newSubtype)), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    s1_.nativeState = s1_.nativeState | 0b10 /* add-active doNative */;
                                    if (!nativeCache.compareAndSet(node, s1_original, s1_)) {
                                        continue;
                                    }
                                    // The host bit is set only after the compareAndSet succeeds,
                                    // so readers never see bit 5 without an active NativeData.
                                    stateValue = stateValue | 0b100000;
                                    state.set(node, stateValue);
                                } else {
                                    s1_ = null;
                                }
                            }
                        }
                        if (s1_ != null) {
                            {
                                // The write is skipped when bit 5 is already set, which avoids
                                // storing the same state again.
                                int oldStateValue = stateValue;
                                stateValue = stateValue | 0b100000;
                                if (oldStateValue != stateValue) {
                                    state.set(node, stateValue);
                                }
                            }
                            return doNative(s1_, nativeObject_, INLINED_NATIVE_GET_CLASS_NODE, s1_.isSubtype);
                        }
                    }
                    break;
                }
            }
            {
                // A new FallbackData is built each time this path runs. The store-store fence
                // makes its child visible to other threads before the reference is published, and
                // the host bit is set after the reference.
                FallbackData s2_ = node.insert(new FallbackData());
                HandleFloatResultNode handleFloatResultNodeValue = s2_.insert(HandleFloatResultNodeGen.create());
                s2_.handleFloatResultNode = Objects.requireNonNull((handleFloatResultNodeValue), "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                fallbackCache.set(node, s2_);
                stateValue = stateValue | 0b1000000;
                state.set(node, stateValue);
                return doObject(frameValue, s2_, obj, INLINED_FALLBACK_GET_CLASS_NODE, INLINED_FALLBACK_GET_SLOTS, INLINED_FALLBACK_CALL_FLOAT, INLINED_FALLBACK_INDEX_NODE, INLINED_FALLBACK_AS_DOUBLE_NODE, handleFloatResultNodeValue, INLINED_FALLBACK_RAISE_NODE);
            }
        }

        /**
         * Returns false when obj would match an earlier case that is not yet active, so that the
         * case gets specialized instead of doObject taking the value. For example, a Long arriving
         * when only bit 0b1000000 is set makes this return false, and executeAndSpecialize then
         * adds 0b1000.
         */
        private boolean fallbackGuard_(int stateValue, Node node, Object obj) {
            if ((stateValue & 0b1) == 0 /* is-not-active doDouble */ && obj instanceof Double) {
                return false;
            }
            if ((stateValue & 0b10) == 0 /* is-not-active doPFloat */ && obj instanceof PFloat) {
                return false;
            }
            if ((stateValue & 0b100) == 0 /* is-not-active doInt */ && obj instanceof Integer) {
                return false;
            }
            if ((stateValue & 0b1000) == 0 /* is-not-active doLong */ && obj instanceof Long) {
                return false;
            }
            if ((stateValue & 0b10000) == 0 /* is-not-active doBoolean */ && obj instanceof Boolean) {
                return false;
            }
            // A native object is left to doObject only if an initialized cache exists and the
            // float-subtype guard fails for it. With no cache yet, or with a passing guard, the
            // call specializes doNative instead.
            if (obj instanceof PythonAbstractNativeObject) {
                NativeData s1_ = nativeCache.get(node);
                PythonAbstractNativeObject nativeObject_ = (PythonAbstractNativeObject) obj;
                if (s1_ == null || (s1_.nativeState & 0b1) == 0 /* cache not yet initialized */ || isFloatSubtype(s1_, nativeObject_, INLINED_NATIVE_GET_CLASS_NODE, s1_.isSubtype)) {
                    return false;
                }
            }
            return true;
        }

    }

    @GeneratedBy(PyFloatAsDoubleNode.class)
    @DenyReplace
    private static final class Uncached extends PyFloatAsDoubleNode implements UnadoptableNode {

        /**
         * Same case order as the specialized path but without any state. The native guard and
         * doNative get uncached class and subtype nodes, and node is passed through as the holder
         * those methods receive.
         */
        @Override
        public double execute(VirtualFrame frameValue, Node node, Object obj) {
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (obj instanceof Double) {
                double objCast0 = (double) obj;
                return doDouble(objCast0);
            }
            if (obj instanceof PFloat) {
                PFloat objCast1 = (PFloat) obj;
                return doPFloat(objCast1);
            }
            if (obj instanceof Integer) {
                int objCast2 = (int) obj;
                return doInt(objCast2);
            }
            if (obj instanceof Long) {
                long objCast3 = (long) obj;
                return doLong(objCast3);
            }
            if (obj instanceof Boolean) {
                boolean objCast4 = (boolean) obj;
                return doBoolean(objCast4);
            }
            // A native object that fails the float-subtype check is not rejected; it falls through
            // to doObject like any other value.
            if (obj instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject nativeObject_ = (PythonAbstractNativeObject) obj;
                if (isFloatSubtype(node, nativeObject_, GetClassNode.getUncached(), IsSubtypeNode.getUncached())) {
                    return doNative(node, nativeObject_, GetClassNode.getUncached(), IsSubtypeNode.getUncached());
                }
            }
            return doObject(frameValue, node, obj, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.getUncached(), PyNumberIndexNodeGen.getUncached(), PyLongAsDoubleNodeGen.getUncached(), HandleFloatResultNodeGen.getUncached(), PRaiseNode.getUncached());
        }

    }

    /**
     * Returns the shared stateless instance, meant for callers that do not keep a node tree.
     */
    @NeverDefault
    public static PyFloatAsDoubleNode getUncached() {
        return UNCACHED;
    }

    /**
     * The required fields (a 7-bit state and two node references) must match what the Inlined
     * constructor reads at indexes 0, 1 and 2.
     */
    @NeverDefault
    public static PyFloatAsDoubleNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 7, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
        return new PyFloatAsDoubleNodeGen.Inlined(target);
    }

    /**
     * Node passed to doObject to process the result of the float slot call. It has a single
     * specialization, handle, whose active flag is bit 0 of state_0.
     */
    @GeneratedBy(PyFloatAsDoubleNode.HandleFloatResultNode.class)
    static final class HandleFloatResultNodeGen extends PyFloatAsDoubleNode.HandleFloatResultNode {

        /**
         * state_0 layout: bit 0 marks handle as active, bits 1 to 12 hold the class lookup, bits
         * 13 to 17 the exact builtin-class profile, and bit 18 the raise node. state_1 bits 0 to
         * 15 belong to the cast.
         */
        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0");

        private static final GetClassNode INLINED_RESULT_CLASS_NODE = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_UPDATER.subUpdater(1, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "resultClassNode1", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "resultClassNode2", GetRegisteredClassNode.class)));
        private static final BuiltinClassProfiles.IsBuiltinClassExactProfile INLINED_RESULT_PROFILE = BuiltinClassProfilesFactory.IsBuiltinClassExactProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassExactProfile.class, STATE_0_UPDATER.subUpdater(13, 5)));

        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1");

        private static final CastToJavaDoubleNode INLINED_CAST = CastToJavaDoubleNodeGen.inline(InlineSupport.InlineTarget.create(CastToJavaDoubleNode.class, STATE_1_UPDATER.subUpdater(0, 16), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast1", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast2", InteropLibrary.class)));
        private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_UPDATER.subUpdater(18, 1)));
        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1;
        @Child @InlineSupport.UnsafeAccessedField private Node resultClassNode1;
        @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode resultClassNode2;
        /**
         * Created lazily in executeAndSpecialize rather than in the constructor, so a node that is
         * never executed never builds it.
         */
        @Child private IsSubtypeNode resultSubtypeNode;

        @Child @InlineSupport.UnsafeAccessedField private Node cast1;
        @Child @InlineSupport.UnsafeAccessedField private InteropLibrary cast2;
        /**
         * Also created lazily; execute treats a null value as not yet specialized.
         */
        @Child private WarningsModuleBuiltins.WarnNode warnNode;

        private HandleFloatResultNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public double execute(VirtualFrame frameValue, Object originalObj, Object result) {
            // The fast path needs the active bit and both lazily created children; if either is
            // missing, the node specializes again.
            int state_0_ = state_0;
            if ((state_0_ & 0b1) != 0 /* is-active handle */) {
                IsSubtypeNode resultSubtypeNode__ = this.resultSubtypeNode;
                if (resultSubtypeNode__ != null) {
                    WarningsModuleBuiltins.WarnNode warnNode__ = this.warnNode;
                    if (warnNode__ != null) {
                        // The node itself serves as the inlining target, because the inlined
                        // helpers keep their state in this node's own fields.
                        Node inliningTarget = this;
                        return handle(frameValue, originalObj, result, inliningTarget, INLINED_RESULT_CLASS_NODE, INLINED_RESULT_PROFILE, resultSubtypeNode__, INLINED_CAST, warnNode__, INLINED_RAISE_NODE);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, originalObj, result);
        }

        /**
         * Each run creates new subtype and warn children and fences before storing each one, so a
         * reader on another thread sees a complete child. It then sets bit 0 and calls handle with
         * the local copies instead of rereading the fields.
         */
        private double executeAndSpecialize(VirtualFrame frameValue, Object originalObj, Object result) {
            int state_0_ = state_0;
            Node inliningTarget = null;
            {
                inliningTarget = this;
                IsSubtypeNode resultSubtypeNodeThreadLocal1_ = (this.insert(IsSubtypeNode.create()));
                Objects.requireNonNull(resultSubtypeNodeThreadLocal1_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.resultSubtypeNode = resultSubtypeNodeThreadLocal1_;
                WarningsModuleBuiltins.WarnNode warnNodeThreadLocal1_ = (this.insert(WarningsModuleBuiltins.WarnNode.create()));
                Objects.requireNonNull(warnNodeThreadLocal1_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.warnNode = warnNodeThreadLocal1_;
                state_0 = state_0_ = state_0_ | 0b1 /* add-active handle */;
                return handle(frameValue, originalObj, result, inliningTarget, INLINED_RESULT_CLASS_NODE, INLINED_RESULT_PROFILE, resultSubtypeNodeThreadLocal1_, INLINED_CAST, warnNodeThreadLocal1_, INLINED_RAISE_NODE);
            }
        }

        /**
         * Returns a new, unspecialized node; handle becomes active on its first execution.
         */
        @NeverDefault
        public static PyFloatAsDoubleNode.HandleFloatResultNode create() {
            return new HandleFloatResultNodeGen();
        }

        /**
         * Returns the shared stateless variant, which is used by the uncached PyFloatAsDoubleNode.
         */
        @NeverDefault
        public static PyFloatAsDoubleNode.HandleFloatResultNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(PyFloatAsDoubleNode.HandleFloatResultNode.class)
        @DenyReplace
        private static final class Uncached extends PyFloatAsDoubleNode.HandleFloatResultNode implements UnadoptableNode {

            @Override
            public double execute(VirtualFrame frameValue, Object originalObj, Object result) {
                // Uses uncached helpers and passes itself as the inlining target, since it keeps
                // no state between calls.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return handle(frameValue, originalObj, result, this, GetClassNode.getUncached(), BuiltinClassProfiles.IsBuiltinClassExactProfile.getUncached(), IsSubtypeNode.getUncached(), CastToJavaDoubleNodeGen.getUncached(), WarningsModuleBuiltins.WarnNode.getUncached(), PRaiseNode.getUncached());
            }

        }

    }

}
