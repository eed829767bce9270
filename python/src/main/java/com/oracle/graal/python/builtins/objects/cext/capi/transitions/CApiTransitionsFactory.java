/*
 * Implements the nodes that move values between managed Python objects and native C API pointers,
 * in three directions: Python objects to native pointers, native pointers back to Python objects
 * or classes, and zero-terminated char pointers to Python strings. Each node has a cached form and
 * one shared uncached instance. The cached form records which paths it has taken as bits in an int
 * state field and creates child nodes lazily on first use. The uncached instance runs the same
 * static helpers behind a TruffleBoundary, passing uncached helpers each time. Helper nodes used
 * "inlined" keep no fields of their own. They read and write bit ranges of the parent's state int,
 * and slots among its reference fields, so every subUpdater offset and width must fit the layout
 * declared in that helper's inline() method.
 */
package com.oracle.graal.python.builtins.objects.cext.capi.transitions;

import com.oracle.graal.python.builtins.objects.PythonAbstractObject;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiContext;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiGCSupport;
import com.oracle.graal.python.builtins.objects.cext.capi.CApiGCSupportFactory;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodesFactory;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructs;
import com.oracle.graal.python.builtins.objects.memoryview.PMemoryView;
import com.oracle.graal.python.builtins.objects.object.PythonObject;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.builtins.objects.type.PythonManagedClass;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.profiles.InlinedExactClassProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds one nested class per transition node. A nested class that extends its node is a standalone
 * node offering create() and getUncached(). A nested class that only has static methods serves a
 * node that is always embedded in a parent, through inline() or getUncached().
 */
@GeneratedBy(CApiTransitions.class)
public final class CApiTransitionsFactory {

    /**
     * Standalone node that turns any value into a native pointer, returned as a long. It always
     * calls the single doGeneric helper, handing it an inlined PythonToNativeInternalNode whose
     * state lives in this node's fields.
     */
    @GeneratedBy(CApiTransitions.PythonToNativeNode.class)
    public static final class PythonToNativeNodeGen extends CApiTransitions.PythonToNativeNode {

        /**
         * Creates the handle through which bit ranges of state_0_ are lent to inlined helpers.
         * Here the whole low nine bits go to the internal node, and this node keeps no bits of its
         * own.
         */
        private static final InlineSupport.StateField STATE_0_PythonToNativeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * CompilationFinal lets compiled code treat the current bits as constants. When a bit
         * changes, the code is invalidated and recompiled.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Reference slot 1 of the inlined internal node, which stores its NativeData cache there.
         * Slot 2 holds PythonObjectData and slot 3 holds GenericData, matching the indices its
         * Inlined constructor reads.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node internalNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node internalNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node internalNode__field3_;

        /**
         * Static and shared by every instance. It holds accessors rather than data, so each call
         * must pass the owning node as inliningTarget. subUpdater(0, 9) supplies exactly the nine
         * bits that PythonToNativeInternalNodeGen.inline requires.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_INTERNAL_NODE_ = PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class,
                        STATE_0_PythonToNativeNode_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "internalNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "internalNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "internalNode__field3_", Node.class)));
        /**
         * Single shared uncached instance, returned by getUncached for callers that cannot adopt a
         * node.
         */
        private static final Uncached UNCACHED = new Uncached();

        private PythonToNativeNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public long execute(Object object) {
            Node inliningTarget = this;
            return CApiTransitions.PythonToNativeNode.doGeneric(object, inliningTarget, INLINED_INTERNAL_NODE_);
        }

        /**
         * Every call returns a fresh instance, so each call site collects its own
         * type-specialization state.
         */
        @NeverDefault
        public static CApiTransitions.PythonToNativeNode create() {
            return new PythonToNativeNodeGen();
        }

        @NeverDefault
        public static CApiTransitions.PythonToNativeNode getUncached() {
            return UNCACHED;
        }

        /**
         * DenyReplace and UnadoptableNode keep this single instance out of any AST, so it can be
         * shared by all callers without being re-parented.
         */
        @GeneratedBy(CApiTransitions.PythonToNativeNode.class)
        @DenyReplace
        private static final class Uncached extends CApiTransitions.PythonToNativeNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public long execute(Object object) {
                // The uncached internal node re-checks the value's type on every call and never
                // records state. That is why no fields of this node are involved.
                return CApiTransitions.PythonToNativeNode.doGeneric(object, this, PythonToNativeInternalNodeGen.getUncached());
            }

        }
    }

    /**
     * Standalone node that converts a value to a native pointer like PythonToNativeNode. It also
     * needs an EnsurePythonObjectNode child, which is created lazily the first time execute runs.
     */
    @GeneratedBy(CApiTransitions.PythonToNativeNewRefNode.class)
    public static final class PythonToNativeNewRefNodeGen extends CApiTransitions.PythonToNativeNewRefNode {

        private static final InlineSupport.StateField STATE_0_PythonToNativeNewRefNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * Bit 0 marks the doGeneric specialization as active; bits 1 through 9 are lent to the
         * inlined internal node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Null until the first execute. It is written exactly once, and only after a store fence,
         * by executeAndSpecialize.
         */
        @Node.Child private CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node internalNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node internalNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node internalNode__field3_;

        /**
         * Starts the internal node's nine bits at offset 1, leaving bit 0 for this node's own
         * active flag. Overlapping ranges would let the two overwrite each other's flags.
         */
        private static final CApiTransitions.PythonToNativeInternalNode INLINED_INTERNAL_NODE_ = PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class,
                        STATE_0_PythonToNativeNewRefNode_UPDATER.subUpdater(1, 9), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                        "internalNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "internalNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "internalNode__field3_", Node.class)));
        private static final Uncached UNCACHED = new Uncached();

        private PythonToNativeNewRefNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public long execute(Object object) {
            // Reads the state once into a local, so both checks test the same snapshot.
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active ensurePythonObjectNode */) {
                CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode_ = this.ensurePythonObjectNode;
                // The null check covers a thread that sees the bit set but not yet the child. The
                // path is used only when both are visible.
                if (ensurePythonObjectNode_ != null) {
                    Node inliningTarget = this;
                    return CApiTransitions.PythonToNativeNewRefNode.doGeneric(object, inliningTarget, ensurePythonObjectNode_, INLINED_INTERNAL_NODE_);
                }
            }
            // Reached only before the first specialization. In compiled code, this deoptimizes so
            // the interpreter can update state, and the code is recompiled with the new bits.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(object);
        }

        /**
         * Creates and adopts the EnsurePythonObjectNode child, publishes it, marks the path
         * active, then runs the conversion once for the current value.
         */
        private long executeAndSpecialize(Object object) {
            int state_0 = this.state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            // insert adopts the new node into this tree, so it has a parent and can be found for
            // invalidation.
            CExtNodes.EnsurePythonObjectNode ensurePythonObjectNode_ = this.insert((CExtNodes.EnsurePythonObjectNode.create()));
            // Enforces that the cache is never null, because null is what execute uses to mean
            // "not yet initialized".
            Objects.requireNonNull(ensurePythonObjectNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence makes the child's constructor writes visible before the reference is
            // published, so a thread that reads the field never sees a partly built node.
            VarHandle.storeStoreFence();
            this.ensurePythonObjectNode = ensurePythonObjectNode_;
            // ORs into the state read earlier, keeping bits 1 through 9 that belong to the
            // internal node. Those bits are untouched between the read and this write.
            state_0 = state_0 | 0b1 /* add-active ensurePythonObjectNode */;
            this.state_0_ = state_0;
            return CApiTransitions.PythonToNativeNewRefNode.doGeneric(object, inliningTarget, ensurePythonObjectNode_, INLINED_INTERNAL_NODE_);
        }

        @NeverDefault
        public static CApiTransitions.PythonToNativeNewRefNode create() {
            return new PythonToNativeNewRefNodeGen();
        }

        @NeverDefault
        public static CApiTransitions.PythonToNativeNewRefNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(CApiTransitions.PythonToNativeNewRefNode.class)
        @DenyReplace
        private static final class Uncached extends CApiTransitions.PythonToNativeNewRefNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public long execute(Object object) {
                // Passes the uncached EnsurePythonObjectNode and internal node, so nothing is
                // cached and each call re-dispatches.
                return CApiTransitions.PythonToNativeNewRefNode.doGeneric(object, this, CExtNodes.EnsurePythonObjectNode.getUncached(), PythonToNativeInternalNodeGen.getUncached());
            }

        }
    }

    /**
     * Static holder for the node that does the actual Python-to-native dispatch. It is never
     * created standalone: callers get either an Inlined view over their own fields or the uncached
     * singleton.
     */
    @GeneratedBy(CApiTransitions.PythonToNativeInternalNode.class)
    public static final class PythonToNativeInternalNodeGen {

        @NeverDefault
        public static CApiTransitions.PythonToNativeInternalNode getUncached() {
            return UNCACHED;
        }

        /**
         * The RequiredFields list is the exact layout a parent must lend: 9 state bits, then three
         * Node-typed reference fields. Their order matters because Inlined reads them by index 1,
         * 2 and 3.
         */
        @NeverDefault
        public static CApiTransitions.PythonToNativeInternalNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 9, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Uncached variant that chooses a path by type checks on every call and records nothing.
         */
        @GeneratedBy(CApiTransitions.PythonToNativeInternalNode.class)
        @DenyReplace
        private static final class Uncached extends CApiTransitions.PythonToNativeInternalNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            long execute(Node inliningTarget, Object object, boolean steal) {
                if (object instanceof Integer) {
                    // Unboxes the Integer, so doInteger receives a primitive int.
                    int intValue = (Integer) object;
                    return CApiTransitions.PythonToNativeInternalNode.doInteger(intValue, steal);
                }
                if (object instanceof Long longValue && CApiTransitions.PythonToNativeInternalNode.fitsInInt(longValue)) {
                    return CApiTransitions.PythonToNativeInternalNode.doLong(longValue, steal);
                }
                if (object instanceof Float floatValue) {
                    return CApiTransitions.PythonToNativeInternalNode.doFloat(floatValue, steal);
                }
                if (object instanceof Double doubleValue && CApiTransitions.PythonToNativeInternalNode.fitsInFloat(doubleValue)) {
                    return CApiTransitions.PythonToNativeInternalNode.doDouble(doubleValue, steal);
                }
                // mapsToNull is tested before the native and object checks, so any value it
                // accepts never reaches doNative, doPythonObject or doGeneric.
                if (CApiTransitions.PythonToNativeInternalNode.mapsToNull(object)) {
                    return CApiTransitions.PythonToNativeInternalNode.doNullValues(inliningTarget, object, steal);
                }
                // Native objects are matched before the special-singleton and PythonObject checks.
                if (object instanceof PythonAbstractNativeObject nativeObject) {
                    return CApiTransitions.PythonToNativeInternalNode.doNative(inliningTarget, nativeObject, steal, InlinedBranchProfile.getUncached(), UpdateStrongRefNodeGen.getUncached());
                }
                // Because this runs before the PythonObject test, an object for which
                // isSpecialSingleton is true never reaches doPythonObject here.
                if (object instanceof PythonAbstractObject abstractObject && CApiContext.isSpecialSingleton(abstractObject)) {
                    return CApiTransitions.PythonToNativeInternalNode.doSpecialSingletons(inliningTarget, abstractObject, steal);
                }
                if (object instanceof PythonObject pythonObject) {
                    return CApiTransitions.PythonToNativeInternalNode.doPythonObject(inliningTarget, pythonObject, steal, FirstToNativeNodeGen.getUncached(), UpdateStrongRefNodeGen.getUncached());
                }

                // Catch-all for values none of the earlier checks accepted. It takes an exact
                // class profile and the same FirstToNative and UpdateStrongRef helpers as the
                // specific paths.
                return CApiTransitions.PythonToNativeInternalNode.doGeneric(inliningTarget, object, steal, InlinedExactClassProfile.getUncached(), InlinedBranchProfile.getUncached(),
                                FirstToNativeNodeGen.getUncached(), UpdateStrongRefNodeGen.getUncached());
            }

        }

        /**
         * View onto a parent's fields. Its own fields are only accessors, built once, so one
         * static instance can serve any number of parent nodes as long as each call passes the
         * right inliningTarget.
         */
        @GeneratedBy(CApiTransitions.PythonToNativeInternalNode.class)
        @DenyReplace
        private static final class Inlined extends CApiTransitions.PythonToNativeInternalNode implements UnadoptableNode {

            /**
             * The nine bits mean: bit 0 doInteger, bit 1 doLong, bit 2 doFloat, bit 3 doDouble,
             * bit 4 doNullValues, bit 5 doNative, bit 6 doGeneric, bit 7 doSpecialSingletons, bit
             * 8 doPythonObject.
             */
            private final InlineSupport.StateField state_0_;
            /**
             * Each cache is a separate Node that holds the state of one specialization's own
             * inlined helpers. It is created only when that specialization is first taken.
             */
            private final InlineSupport.ReferenceField<PythonToNativeInternalNodeGen.NativeData> nativeCache;
            private final InlineSupport.ReferenceField<PythonToNativeInternalNodeGen.PythonObjectData> pythonObjectCache;
            private final InlineSupport.ReferenceField<PythonToNativeInternalNodeGen.GenericData> genericCache;

            private Inlined(InlineSupport.InlineTarget target) {
                // With assertions enabled, rejects a target declared for some other node class,
                // which would give this view a mismatched field layout.
                assert target.getTargetClass().isAssignableFrom(CApiTransitions.PythonToNativeInternalNode.class);
                // Takes the nine bits starting at slot 0 of the target, the range the parent set
                // aside with subUpdater.
                this.state_0_ = target.getState(0, 9);
                this.nativeCache = target.getReference(1, PythonToNativeInternalNodeGen.NativeData.class);
                this.pythonObjectCache = target.getReference(2, PythonToNativeInternalNodeGen.PythonObjectData.class);
                this.genericCache = target.getReference(3, PythonToNativeInternalNodeGen.GenericData.class);
            }

            @Override
            long execute(Node inliningTarget, Object object, boolean steal) {
                // A state of zero means no path has been taken yet, so the tests are skipped and
                // execution goes straight to specialization.
                int state_0 = state_0_.get(inliningTarget);
                if (state_0 != 0 /* is-not default */) {
                    // Each test needs both the active bit and a matching value. A value of a type
                    // whose path is not active yet falls through to executeAndSpecialize, which
                    // turns that path on.
                    if ((state_0 & 0b1) != 0 /* is-active doInteger */ && object instanceof Integer) {
                        int intValue = (Integer) object;
                        return CApiTransitions.PythonToNativeInternalNode.doInteger(intValue, steal);
                    }
                    // For example, 5L passes fitsInInt and takes doLong. A long beyond the int
                    // range fails here and continues to later tests, reaching doGeneric only if
                    // that bit is set.
                    if ((state_0 & 0b10) != 0 /* is-active doLong */ && object instanceof Long longValue
                                    && CApiTransitions.PythonToNativeInternalNode.fitsInInt(longValue)) {
                        return CApiTransitions.PythonToNativeInternalNode.doLong(longValue, steal);
                    }
                    if ((state_0 & 0b100) != 0 /* is-active doFloat */ && object instanceof Float floatValue) {
                        return CApiTransitions.PythonToNativeInternalNode.doFloat(floatValue, steal);
                    }
                    if ((state_0 & 0b1000) != 0 /* is-active doDouble */ && object instanceof Double doubleValue
                                    && CApiTransitions.PythonToNativeInternalNode.fitsInFloat(doubleValue)) {
                        return CApiTransitions.PythonToNativeInternalNode.doDouble(doubleValue, steal);
                    }
                    if ((state_0 & 0b10000) != 0 /* is-active doNullValues */
                                    && CApiTransitions.PythonToNativeInternalNode.mapsToNull(object)) {
                        return CApiTransitions.PythonToNativeInternalNode.doNullValues(inliningTarget, object, steal);
                    }
                    // The doNative path also needs its NativeData cache to be non-null. A thread
                    // can see the bit before the cache is published, and the null check then sends
                    // it down the slow path.
                    if ((state_0 & 0b100000) != 0 /* is-active doNative */
                                    && object instanceof PythonAbstractNativeObject nativeObject) {
                        PythonToNativeInternalNodeGen.NativeData nativeData = this.nativeCache.get(inliningTarget);
                        if (nativeData != null) {
                            // nativeData is passed where an inliningTarget is expected. The static
                            // branch profile and UpdateStrongRefNode therefore keep their state in
                            // NativeData's fields, not the parent's.
                            return CApiTransitions.PythonToNativeInternalNode.doNative(nativeData, nativeObject, steal, INLINED_NATIVE_HAS_REPLICATED_NATIVE_REFERENCES_, INLINED_NATIVE_UPDATE_REF_NODE_);
                        }
                    }
                    // doSpecialSingletons uses bit 7 and is never cleared by the generic
                    // transition, so it stays active alongside doGeneric.
                    if ((state_0 & 0b10000000) != 0 /* is-active doSpecialSingletons */
                                    && object instanceof PythonAbstractObject abstractObject && CApiContext.isSpecialSingleton(abstractObject)) {
                        return CApiTransitions.PythonToNativeInternalNode.doSpecialSingletons(inliningTarget, abstractObject, steal);
                    }
                    if ((state_0 & 0b100000000) != 0 /* is-active doPythonObject */
                                    && object instanceof PythonObject pythonObject) {
                        PythonToNativeInternalNodeGen.PythonObjectData pythonObjectData = this.pythonObjectCache.get(inliningTarget);
                        if (pythonObjectData != null) {
                            // pythonObjectData stands in as the inliningTarget, so the
                            // FirstToNative and UpdateStrongRef helpers use PythonObjectData's
                            // fields.
                            return CApiTransitions.PythonToNativeInternalNode.doPythonObject(pythonObjectData, pythonObject, steal, INLINED_PYTHON_OBJECT_FIRST_TO_NATIVE_NODE_, INLINED_PYTHON_OBJECT_UPDATE_REF_NODE_);
                        }
                    }
                    // doGeneric is tested last and has no type guard. Once active, it takes every
                    // value not already caught by an earlier active path.
                    if ((state_0 & 0b1000000) != 0 /* is-active doGeneric */) {
                        PythonToNativeInternalNodeGen.GenericData genericData = this.genericCache.get(inliningTarget);
                        if (genericData != null) {
                            return CApiTransitions.PythonToNativeInternalNode.doGeneric(genericData, object, steal, INLINED_GENERIC_CLASS_PROFILE_, INLINED_GENERIC_HAS_REPLICATED_NATIVE_REFERENCES_,
                                            INLINED_GENERIC_FIRST_TO_NATIVE_NODE_, INLINED_GENERIC_UPDATE_REF_NODE_);
                        }
                    }
                }
                // Nothing matched, either because this is the first call or because the value
                // needs a new path. This deoptimizes compiled code, and the state update below
                // triggers recompilation.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, object, steal);
            }

            /**
             * Adds one path per call, testing in the same order as the uncached variant. The
             * primitive paths never check the doGeneric bit, so they can be added after it. The
             * null, native and PythonObject paths are added only while doGeneric is inactive.
             */
            private long executeAndSpecialize(Node inliningTarget, Object object, boolean steal) {
                int state_0 = this.state_0_.get(inliningTarget);
                // Example: the first call with Integer 7 finds state 0, sets bit 0 here and
                // returns doInteger. Later Integer calls take the fast path in execute.
                if (object instanceof Integer) {
                    int intValue = (Integer) object;
                    state_0 = state_0 | 0b1 /* add-active doInteger */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CApiTransitions.PythonToNativeInternalNode.doInteger(intValue, steal);
                }
                if (object instanceof Long longValue && CApiTransitions.PythonToNativeInternalNode.fitsInInt(longValue)) {
                    state_0 = state_0 | 0b10 /* add-active doLong */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CApiTransitions.PythonToNativeInternalNode.doLong(longValue, steal);
                }
                if (object instanceof Float floatValue) {
                    state_0 = state_0 | 0b100 /* add-active doFloat */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CApiTransitions.PythonToNativeInternalNode.doFloat(floatValue, steal);
                }
                if (object instanceof Double doubleValue && CApiTransitions.PythonToNativeInternalNode.fitsInFloat(doubleValue)) {
                    state_0 = state_0 | 0b1000 /* add-active doDouble */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CApiTransitions.PythonToNativeInternalNode.doDouble(doubleValue, steal);
                }
                // Once doGeneric (bit 6) is set, values that map to null are handled by doGeneric
                // instead of reactivating doNullValues.
                if ((state_0 & 0b1000000) == 0 /* is-not specialized doGeneric */
                                && CApiTransitions.PythonToNativeInternalNode.mapsToNull(object)) {
                    state_0 = state_0 | 0b10000 /* add-active doNullValues */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CApiTransitions.PythonToNativeInternalNode.doNullValues(inliningTarget, object, steal);
                }
                if ((state_0 & 0b1000000) == 0 /* is-not specialized doGeneric */
                                && object instanceof PythonAbstractNativeObject nativeObject) {
                    // The data node is inserted under inliningTarget, so it is adopted by the
                    // parent that owns the reference slot.
                    PythonToNativeInternalNodeGen.NativeData nativeData = inliningTarget.insert(new PythonToNativeInternalNodeGen.NativeData());
                    // Publishes the fully built NativeData before the reference is stored, so
                    // readers in execute never see a partial node.
                    VarHandle.storeStoreFence();
                    this.nativeCache.set(inliningTarget, nativeData);
                    // Sets bit 5 only after the cache is stored, and execute still checks the
                    // cache for null to handle reordering seen by other threads.
                    state_0 = state_0 | 0b100000 /* add-active doNative */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CApiTransitions.PythonToNativeInternalNode.doNative(nativeData, nativeObject, steal, INLINED_NATIVE_HAS_REPLICATED_NATIVE_REFERENCES_, INLINED_NATIVE_UPDATE_REF_NODE_);
                }
                // The special-singleton path may be added even after doGeneric, because its bit is
                // not in the mask that doGeneric clears.
                if (object instanceof PythonAbstractObject abstractObject && CApiContext.isSpecialSingleton(abstractObject)) {
                    state_0 = state_0 | 0b10000000 /* add-active doSpecialSingletons */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CApiTransitions.PythonToNativeInternalNode.doSpecialSingletons(inliningTarget, abstractObject, steal);
                }
                if ((state_0 & 0b1000000) == 0 /* is-not specialized doGeneric */
                                && object instanceof PythonObject pythonObject) {
                    // Inserted under the parent like NativeData, and published after a fence
                    // before bit 8 is set.
                    PythonToNativeInternalNodeGen.PythonObjectData pythonObjectData = inliningTarget.insert(new PythonToNativeInternalNodeGen.PythonObjectData());
                    VarHandle.storeStoreFence();
                    this.pythonObjectCache.set(inliningTarget, pythonObjectData);
                    state_0 = state_0 | 0b100000000 /* add-active doPythonObject */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CApiTransitions.PythonToNativeInternalNode.doPythonObject(pythonObjectData, pythonObject, steal, INLINED_PYTHON_OBJECT_FIRST_TO_NATIVE_NODE_, INLINED_PYTHON_OBJECT_UPDATE_REF_NODE_);
                }
                {
                    // Reached by any value that matched nothing above, including null-mapped,
                    // native or PythonObject values once doGeneric is already set. It creates the
                    // GenericData cache that the doGeneric path reads.
                    PythonToNativeInternalNodeGen.GenericData genericData = inliningTarget.insert(new PythonToNativeInternalNodeGen.GenericData());
                    VarHandle.storeStoreFence();
                    this.genericCache.set(inliningTarget, genericData);
                    // Drops the NativeData and PythonObjectData nodes because their paths are
                    // switched off below. Later values of those kinds go through doGeneric.
                    this.nativeCache.set(inliningTarget, null);
                    this.pythonObjectCache.set(inliningTarget, null);
                    // doGeneric replaces doNullValues, doNative and doPythonObject
                    state_0 = state_0 & ~0x130;
                    state_0 = state_0 | 0b1000000 /* add-active doGeneric */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CApiTransitions.PythonToNativeInternalNode.doGeneric(genericData, object, steal, INLINED_GENERIC_CLASS_PROFILE_, INLINED_GENERIC_HAS_REPLICATED_NATIVE_REFERENCES_,
                                    INLINED_GENERIC_FIRST_TO_NATIVE_NODE_, INLINED_GENERIC_UPDATE_REF_NODE_);
                }
            }

        }

        /**
         * Holds the per-node state of the doNative path. Bit 0 of native_state_0_ is the branch
         * profile and bits 1 through 9 belong to the inlined UpdateStrongRefNode, which also uses
         * the four reference fields below.
         */
        @GeneratedBy(CApiTransitions.PythonToNativeInternalNode.class)
        @DenyReplace
        private static final class NativeData extends Node implements DSLSupport.SpecializationDataNode {

            /**
             * Ten bits are in use. CompilationFinal makes compiled code constant-fold them until a
             * profile or helper changes state.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField int native_state_0_;
            /**
             * Object-typed slot 1 of the inlined UpdateStrongRefNode.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField Object native_updateRefNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField Node native_updateRefNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField TypeNodes.GetTypeFlagsNode native_updateRefNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField TruffleString.FromNativePointerWithCompactionUTF32Node native_updateRefNode__field4_;

            NativeData() {
            }

            /**
             * Gives the static fields below a Lookup that can reach these package-private fields.
             * InlineSupport needs it to create the StateField and ReferenceField handles.
             */
            static MethodHandles.Lookup lookup() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Holds the state of the doPythonObject path: an inlined FirstToNativeNode in bits 0
         * through 3 plus one Node slot, and an inlined UpdateStrongRefNode in bits 4 through 12
         * plus four slots.
         */
        @GeneratedBy(CApiTransitions.PythonToNativeInternalNode.class)
        @DenyReplace
        private static final class PythonObjectData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField int pythonObject_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField Node pythonObject_firstToNativeNode__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField Object pythonObject_updateRefNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField Node pythonObject_updateRefNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField TypeNodes.GetTypeFlagsNode pythonObject_updateRefNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField TruffleString.FromNativePointerWithCompactionUTF32Node pythonObject_updateRefNode__field4_;

            PythonObjectData() {
            }

            static MethodHandles.Lookup lookup() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Holds the state of the doGeneric path: the exact class profile in bits 0 and 1 with a
         * Class slot, the branch profile in bit 2, FirstToNativeNode in bits 3 through 6, and
         * UpdateStrongRefNode in bits 7 through 15.
         */
        @GeneratedBy(CApiTransitions.PythonToNativeInternalNode.class)
        @DenyReplace
        private static final class GenericData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField int generic_state_0_;
            /**
             * Holds the single class seen so far by the exact class profile. The profile's two
             * state bits say whether that class is still the only one.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField Class<?> generic_classProfile__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField Node generic_firstToNativeNode__field1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField Object generic_updateRefNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField Node generic_updateRefNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField TypeNodes.GetTypeFlagsNode generic_updateRefNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField TruffleString.FromNativePointerWithCompactionUTF32Node generic_updateRefNode__field4_;

            GenericData() {
            }

            static MethodHandles.Lookup lookup() {
                return MethodHandles.lookup();
            }
        }

        /**
         * State handle for NativeData's int. The helpers below are built once per class and always
         * receive a NativeData instance as their inliningTarget.
         */
        private static final InlineSupport.StateField NATIVE_PYTHON_TO_NATIVE_INTERNAL_NODE_NATIVE_STATE_0_UPDATER = InlineSupport.StateField.create(PythonToNativeInternalNodeGen.NativeData.lookup(),
                        "native_state_0_");
        /**
         * One bit at offset 0 is enough for a branch profile, which only records whether the
         * branch was ever taken.
         */
        private static final InlinedBranchProfile INLINED_NATIVE_HAS_REPLICATED_NATIVE_REFERENCES_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                        NATIVE_PYTHON_TO_NATIVE_INTERNAL_NODE_NATIVE_STATE_0_UPDATER.subUpdater(0, 1)));
        /**
         * Offset 1 and width 9 place the helper right after the profile bit. The width and the
         * four reference types match the layout UpdateStrongRefNodeGen.inline requires.
         */
        private static final CApiTransitions.UpdateStrongRefNode INLINED_NATIVE_UPDATE_REF_NODE_ = UpdateStrongRefNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.UpdateStrongRefNode.class,
                        NATIVE_PYTHON_TO_NATIVE_INTERNAL_NODE_NATIVE_STATE_0_UPDATER.subUpdater(1, 9),
                        InlineSupport.ReferenceField.create(PythonToNativeInternalNodeGen.NativeData.lookup(), "native_updateRefNode__field1_", Object.class),
                        InlineSupport.ReferenceField.create(PythonToNativeInternalNodeGen.NativeData.lookup(), "native_updateRefNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(PythonToNativeInternalNodeGen.NativeData.lookup(), "native_updateRefNode__field3_", TypeNodes.GetTypeFlagsNode.class),
                        InlineSupport.ReferenceField.create(PythonToNativeInternalNodeGen.NativeData.lookup(), "native_updateRefNode__field4_",
                                        TruffleString.FromNativePointerWithCompactionUTF32Node.class)));
        private static final InlineSupport.StateField PYTHON_OBJECT_PYTHON_TO_NATIVE_INTERNAL_NODE_PYTHON_OBJECT_STATE_0_UPDATER = InlineSupport.StateField.create(
                        PythonToNativeInternalNodeGen.PythonObjectData.lookup(), "pythonObject_state_0_");
        /**
         * Four bits at offset 0 plus one Node slot, the layout FirstToNativeNodeGen.inline
         * declares.
         */
        private static final CApiTransitions.FirstToNativeNode INLINED_PYTHON_OBJECT_FIRST_TO_NATIVE_NODE_ = FirstToNativeNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.FirstToNativeNode.class,
                        PYTHON_OBJECT_PYTHON_TO_NATIVE_INTERNAL_NODE_PYTHON_OBJECT_STATE_0_UPDATER.subUpdater(0, 4),
                        InlineSupport.ReferenceField.create(PythonToNativeInternalNodeGen.PythonObjectData.lookup(), "pythonObject_firstToNativeNode__field1_", Node.class)));
        /**
         * Starts at bit 4, after the FirstToNativeNode range, so bits 0 through 3 and 4 through 12
         * do not overlap.
         */
        private static final CApiTransitions.UpdateStrongRefNode INLINED_PYTHON_OBJECT_UPDATE_REF_NODE_ = UpdateStrongRefNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.UpdateStrongRefNode.class,
                        PYTHON_OBJECT_PYTHON_TO_NATIVE_INTERNAL_NODE_PYTHON_OBJECT_STATE_0_UPDATER.subUpdater(4, 9),
                        InlineSupport.ReferenceField.create(PythonToNativeInternalNodeGen.PythonObjectData.lookup(), "pythonObject_updateRefNode__field1_", Object.class),
                        InlineSupport.ReferenceField.create(PythonToNativeInternalNodeGen.PythonObjectData.lookup(), "pythonObject_updateRefNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(PythonToNativeInternalNodeGen.PythonObjectData.lookup(), "pythonObject_updateRefNode__field3_", TypeNodes.GetTypeFlagsNode.class),
                        InlineSupport.ReferenceField.create(PythonToNativeInternalNodeGen.PythonObjectData.lookup(), "pythonObject_updateRefNode__field4_",
                                        TruffleString.FromNativePointerWithCompactionUTF32Node.class)));
        private static final InlineSupport.StateField GENERIC_PYTHON_TO_NATIVE_INTERNAL_NODE_GENERIC_STATE_0_UPDATER = InlineSupport.StateField.create(PythonToNativeInternalNodeGen.GenericData.lookup(),
                        "generic_state_0_");
        /**
         * The exact class profile needs two state bits and one Class slot.
         */
        private static final InlinedExactClassProfile INLINED_GENERIC_CLASS_PROFILE_ = InlinedExactClassProfile.inline(InlineSupport.InlineTarget.create(InlinedExactClassProfile.class,
                        GENERIC_PYTHON_TO_NATIVE_INTERNAL_NODE_GENERIC_STATE_0_UPDATER.subUpdater(0, 2),
                        InlineSupport.ReferenceField.create(PythonToNativeInternalNodeGen.GenericData.lookup(), "generic_classProfile__field1_", Class.class)));
        private static final InlinedBranchProfile INLINED_GENERIC_HAS_REPLICATED_NATIVE_REFERENCES_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                        GENERIC_PYTHON_TO_NATIVE_INTERNAL_NODE_GENERIC_STATE_0_UPDATER.subUpdater(2, 1)));
        /**
         * Bits 3 through 6, right after the class profile (bits 0 and 1) and the branch profile
         * (bit 2).
         */
        private static final CApiTransitions.FirstToNativeNode INLINED_GENERIC_FIRST_TO_NATIVE_NODE_ = FirstToNativeNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.FirstToNativeNode.class,
                        GENERIC_PYTHON_TO_NATIVE_INTERNAL_NODE_GENERIC_STATE_0_UPDATER.subUpdater(3, 4),
                        InlineSupport.ReferenceField.create(PythonToNativeInternalNodeGen.GenericData.lookup(), "generic_firstToNativeNode__field1_", Node.class)));
        /**
         * Bits 7 through 15 complete the layout of generic_state_0_. Changing any earlier width
         * means shifting this offset as well.
         */
        private static final CApiTransitions.UpdateStrongRefNode INLINED_GENERIC_UPDATE_REF_NODE_ = UpdateStrongRefNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.UpdateStrongRefNode.class,
                        GENERIC_PYTHON_TO_NATIVE_INTERNAL_NODE_GENERIC_STATE_0_UPDATER.subUpdater(7, 9),
                        InlineSupport.ReferenceField.create(PythonToNativeInternalNodeGen.GenericData.lookup(), "generic_updateRefNode__field1_", Object.class),
                        InlineSupport.ReferenceField.create(PythonToNativeInternalNodeGen.GenericData.lookup(), "generic_updateRefNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(PythonToNativeInternalNodeGen.GenericData.lookup(), "generic_updateRefNode__field3_", TypeNodes.GetTypeFlagsNode.class),
                        InlineSupport.ReferenceField.create(PythonToNativeInternalNodeGen.GenericData.lookup(), "generic_updateRefNode__field4_",
                                        TruffleString.FromNativePointerWithCompactionUTF32Node.class)));
        private static final Uncached UNCACHED = new PythonToNativeInternalNodeGen.Uncached();
    }

    /**
     * Static holder for the helper that updates an object's strong reference. It is always
     * embedded, and needs 9 state bits plus four references typed Object, Node, GetTypeFlagsNode
     * and FromNativePointerWithCompactionUTF32Node.
     */
    @GeneratedBy(CApiTransitions.UpdateStrongRefNode.class)
    public static final class UpdateStrongRefNodeGen {

        /**
         * Bound to no state or reference fields, so this helper records nothing per parent and one
         * static instance serves every caller.
         */
        private static final CApiGCSupport.PyObjectGCTrackNode INLINED_GC_TRACK_NODE_ = CApiGCSupportFactory.PyObjectGCTrackNodeGen.inline(
                        InlineSupport.InlineTarget.create(CApiGCSupport.PyObjectGCTrackNode.class));
        private static final CApiGCSupport.GCListRemoveNode INLINED_GC_LIST_REMOVE_NODE_ = CApiGCSupportFactory.GCListRemoveNodeGen.inline(InlineSupport.InlineTarget.create(CApiGCSupport.GCListRemoveNode.class));
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CApiTransitions.UpdateStrongRefNode getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static CApiTransitions.UpdateStrongRefNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 9, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TypeNodes.GetTypeFlagsNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Uncached variant that supplies an uncached instance for each helper parameter of
         * doGeneric.
         */
        @GeneratedBy(CApiTransitions.UpdateStrongRefNode.class)
        @DenyReplace
        private static final class Uncached extends CApiTransitions.UpdateStrongRefNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            protected void execute(Node inliningTarget, PythonObject object, boolean isPythonObject, boolean initializeGCSupport, boolean migrateRefCnt) {
                CApiTransitions.UpdateStrongRefNode.doGeneric(inliningTarget, object, isPythonObject, initializeGCSupport, migrateRefCnt, InlinedBranchProfile.getUncached(),
                                CApiGCSupportFactory.PyObjectGCTrackNodeGen.getUncached(), CApiGCSupportFactory.GCListRemoveNodeGen.getUncached(), InlinedConditionProfile.getUncached(),
                                GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), TypeNodes.GetTypeFlagsNode.getUncached(), StringNodesFactory.StringMaterializeNodeGen.getUncached());
            }

        }

        /**
         * The nine state bits: bit 0 marks doGeneric active, bit 1 is the hasWeakRef branch
         * profile, bits 2 and 3 the isGcProfile, bits 4 through 6 the class lookup node, and bits
         * 7 and 8 the string materialize node.
         */
        @GeneratedBy(CApiTransitions.UpdateStrongRefNode.class)
        @DenyReplace
        private static final class Inlined extends CApiTransitions.UpdateStrongRefNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            /**
             * Slots 1 and 2 belong to the inlined class lookup node. Slot 3 holds a
             * GetTypeFlagsNode that is a normal adopted child, not an inlined one. Slot 4 belongs
             * to the string materialize node.
             */
            private final InlineSupport.ReferenceField<Object> getClassNode__field1_;
            private final InlineSupport.ReferenceField<Node> getClassNode__field2_;
            private final InlineSupport.ReferenceField<TypeNodes.GetTypeFlagsNode> getTypeFlagsNode_;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> stringMaterializeNode__field1_;
            private final InlinedBranchProfile hasWeakRef;
            private final InlinedConditionProfile isGcProfile;
            private final GetClassNode.GetPythonObjectClassNode getClassNode;
            private final StringNodes.StringMaterializeNode stringMaterializeNode;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CApiTransitions.UpdateStrongRefNode.class);
                this.state_0_ = target.getState(0, 9);
                this.getClassNode__field1_ = target.getReference(1, Object.class);
                this.getClassNode__field2_ = target.getReference(2, Node.class);
                this.getTypeFlagsNode_ = target.getReference(3, TypeNodes.GetTypeFlagsNode.class);
                this.stringMaterializeNode__field1_ = target.getReference(4, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                // The profiles and inlined helpers are built once here, each over its own subrange
                // of the shared state field. execute then only passes them along.
                this.hasWeakRef = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(1, 1)));
                this.isGcProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(2, 2)));
                this.getClassNode = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class,
                                state_0_.subUpdater(4, 3), getClassNode__field1_, getClassNode__field2_));
                this.stringMaterializeNode = StringNodesFactory.StringMaterializeNodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.StringMaterializeNode.class,
                                state_0_.subUpdater(7, 2), stringMaterializeNode__field1_));
            }

            @Override
            protected void execute(Node inliningTarget, PythonObject object, boolean isPythonObject, boolean initializeGCSupport, boolean migrateRefCnt) {
                int state_0 = state_0_.get(inliningTarget);
                // The fast path needs the active bit and a non-null GetTypeFlagsNode. The null
                // check guards against seeing the bit before the child is published.
                if ((state_0 & 0b1) != 0 /* is-active doGeneric */) {
                    TypeNodes.GetTypeFlagsNode getTypeFlagsNode__ = this.getTypeFlagsNode_.get(inliningTarget);
                    if (getTypeFlagsNode__ != null) {
                        // With assertions enabled, checks that inliningTarget actually owns the
                        // state and reference fields these accessors were bound to, so the wrong
                        // node's bits are never read.
                        assert InlineSupport.validate(inliningTarget, state_0_, state_0_,
                                        state_0_, getClassNode__field1_, getClassNode__field2_, state_0_, stringMaterializeNode__field1_);
                        CApiTransitions.UpdateStrongRefNode.doGeneric(inliningTarget, object, isPythonObject, initializeGCSupport, migrateRefCnt, hasWeakRef, INLINED_GC_TRACK_NODE_, INLINED_GC_LIST_REMOVE_NODE_,
                                        isGcProfile, getClassNode, getTypeFlagsNode__, stringMaterializeNode);
                        return;
                    }
                }
                // Reached on the first call or before the child is visible. It deoptimizes so the
                // child can be created in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(inliningTarget, object, isPythonObject, initializeGCSupport, migrateRefCnt);
            }

            private void executeAndSpecialize(Node inliningTarget, PythonObject object, boolean isPythonObject, boolean initializeGCSupport, boolean migrateRefCnt) {
                int state_0 = this.state_0_.get(inliningTarget);
                // The GetTypeFlagsNode is inserted under inliningTarget, adopting it into the
                // parent that owns slot 3, then published after a fence before bit 0 is set.
                TypeNodes.GetTypeFlagsNode getTypeFlagsNode__ = inliningTarget.insert(TypeNodesFactory.GetTypeFlagsNodeGen.create());
                Objects.requireNonNull(getTypeFlagsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getTypeFlagsNode_.set(inliningTarget, getTypeFlagsNode__);
                state_0 = state_0 | 0b1 /* add-active doGeneric */;
                this.state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_, state_0_,
                                state_0_, getClassNode__field1_, getClassNode__field2_, state_0_, stringMaterializeNode__field1_);
                CApiTransitions.UpdateStrongRefNode.doGeneric(inliningTarget, object, isPythonObject, initializeGCSupport, migrateRefCnt, hasWeakRef, INLINED_GC_TRACK_NODE_, INLINED_GC_LIST_REMOVE_NODE_, isGcProfile,
                                getClassNode, getTypeFlagsNode__, stringMaterializeNode);
            }

        }
    }

    /**
     * Static holder for the helper that updates a handle-table entry, addressed by handle context,
     * pointer and index. Its layout matches UpdateStrongRefNodeGen without the string materialize
     * node: 7 bits and three references.
     */
    @GeneratedBy(CApiTransitions.UpdateHandleTableReferenceNode.class)
    public static final class UpdateHandleTableReferenceNodeGen {

        /**
         * Field-less helpers, shared by all parents like those in UpdateStrongRefNodeGen.
         */
        private static final CApiGCSupport.PyObjectGCTrackNode INLINED_GC_TRACK_NODE_ = CApiGCSupportFactory.PyObjectGCTrackNodeGen.inline(
                        InlineSupport.InlineTarget.create(CApiGCSupport.PyObjectGCTrackNode.class));
        private static final CApiGCSupport.GCListRemoveNode INLINED_GC_LIST_REMOVE_NODE_ = CApiGCSupportFactory.GCListRemoveNodeGen.inline(InlineSupport.InlineTarget.create(CApiGCSupport.GCListRemoveNode.class));
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CApiTransitions.UpdateHandleTableReferenceNode getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static CApiTransitions.UpdateHandleTableReferenceNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 7, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TypeNodes.GetTypeFlagsNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Uncached variant that passes an uncached helper for every doGeneric parameter.
         */
        @GeneratedBy(CApiTransitions.UpdateHandleTableReferenceNode.class)
        @DenyReplace
        private static final class Uncached extends CApiTransitions.UpdateHandleTableReferenceNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            protected void execute(Node inliningTarget, CApiTransitions.HandleContext handleContext, long ptr, int idx, boolean initializeGCSupport, boolean migrateRefCnt) {
                CApiTransitions.UpdateHandleTableReferenceNode.doGeneric(inliningTarget, handleContext, ptr, idx, initializeGCSupport, migrateRefCnt, InlinedBranchProfile.getUncached(),
                                CApiGCSupportFactory.PyObjectGCTrackNodeGen.getUncached(), CApiGCSupportFactory.GCListRemoveNodeGen.getUncached(), InlinedConditionProfile.getUncached(),
                                GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), TypeNodes.GetTypeFlagsNode.getUncached());
            }

        }

        /**
         * The seven state bits: bit 0 marks doGeneric active, bit 1 is the weak-reference branch
         * profile, bits 2 and 3 the GC condition profile, and bits 4 through 6 the class lookup
         * node.
         */
        @GeneratedBy(CApiTransitions.UpdateHandleTableReferenceNode.class)
        @DenyReplace
        private static final class Inlined extends CApiTransitions.UpdateHandleTableReferenceNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Object> getClassNode__field1_;
            private final InlineSupport.ReferenceField<Node> getClassNode__field2_;
            private final InlineSupport.ReferenceField<TypeNodes.GetTypeFlagsNode> getTypeFlagsNode_;
            private final InlinedBranchProfile hasWeakRef;
            private final InlinedConditionProfile isGcProfile;
            private final GetClassNode.GetPythonObjectClassNode getClassNode;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CApiTransitions.UpdateHandleTableReferenceNode.class);
                // Seven bits match the RequiredField width declared in inline above.
                this.state_0_ = target.getState(0, 7);
                this.getClassNode__field1_ = target.getReference(1, Object.class);
                this.getClassNode__field2_ = target.getReference(2, Node.class);
                this.getTypeFlagsNode_ = target.getReference(3, TypeNodes.GetTypeFlagsNode.class);
                this.hasWeakRef = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(1, 1)));
                this.isGcProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(2, 2)));
                this.getClassNode = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class,
                                state_0_.subUpdater(4, 3), getClassNode__field1_, getClassNode__field2_));
            }

            @Override
            protected void execute(Node inliningTarget, CApiTransitions.HandleContext handleContext, long ptr, int idx, boolean initializeGCSupport, boolean migrateRefCnt) {
                int state_0 = state_0_.get(inliningTarget);
                // The fast path runs only once bit 0 is set and the GetTypeFlagsNode in slot 3 is
                // visible.
                if ((state_0 & 0b1) != 0 /* is-active doGeneric */) {
                    TypeNodes.GetTypeFlagsNode getTypeFlagsNode__ = this.getTypeFlagsNode_.get(inliningTarget);
                    if (getTypeFlagsNode__ != null) {
                        assert InlineSupport.validate(inliningTarget, state_0_, state_0_, state_0_, getClassNode__field1_, getClassNode__field2_);
                        CApiTransitions.UpdateHandleTableReferenceNode.doGeneric(inliningTarget, handleContext, ptr, idx, initializeGCSupport, migrateRefCnt, hasWeakRef, INLINED_GC_TRACK_NODE_, INLINED_GC_LIST_REMOVE_NODE_,
                                        isGcProfile, getClassNode, getTypeFlagsNode__);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(inliningTarget, handleContext, ptr, idx, initializeGCSupport, migrateRefCnt);
            }

            private void executeAndSpecialize(Node inliningTarget, CApiTransitions.HandleContext handleContext, long ptr, int idx, boolean initializeGCSupport, boolean migrateRefCnt) {
                int state_0 = this.state_0_.get(inliningTarget);
                // Creates the one cached child, adopts it under the parent, and publishes it with
                // a fence before setting the active bit.
                TypeNodes.GetTypeFlagsNode getTypeFlagsNode__ = inliningTarget.insert(TypeNodesFactory.GetTypeFlagsNodeGen.create());
                Objects.requireNonNull(getTypeFlagsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getTypeFlagsNode_.set(inliningTarget, getTypeFlagsNode__);
                state_0 = state_0 | 0b1 /* add-active doGeneric */;
                this.state_0_.set(inliningTarget, state_0);
                assert InlineSupport.validate(inliningTarget, state_0_, state_0_, state_0_, getClassNode__field1_, getClassNode__field2_);
                CApiTransitions.UpdateHandleTableReferenceNode.doGeneric(inliningTarget, handleContext, ptr, idx, initializeGCSupport, migrateRefCnt, hasWeakRef, INLINED_GC_TRACK_NODE_, INLINED_GC_LIST_REMOVE_NODE_, isGcProfile,
                                getClassNode, getTypeFlagsNode__);
            }

        }
    }

    /**
     * Static holder for the helper that allocates a native stub for a managed object. It needs one
     * state bit and two reference slots, one for a GilNode and one for a WriteObjectNewRefNode.
     */
    @GeneratedBy(CApiTransitions.AllocateNativeObjectStubNode.class)
    public static final class AllocateNativeObjectStubNodeGen {

        /**
         * The GC tracking helper takes no fields, so one static instance serves all parents.
         */
        private static final CApiGCSupport.PyObjectGCTrackNode INLINED_GC_TRACK_NODE_ = CApiGCSupportFactory.PyObjectGCTrackNodeGen.inline(
                        InlineSupport.InlineTarget.create(CApiGCSupport.PyObjectGCTrackNode.class));
        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CApiTransitions.AllocateNativeObjectStubNode getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static CApiTransitions.AllocateNativeObjectStubNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = GilNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = CStructAccess.WriteObjectNewRefNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        /**
         * Uncached variant that uses the uncached GIL node, struct writer and GC tracker.
         */
        @GeneratedBy(CApiTransitions.AllocateNativeObjectStubNode.class)
        @DenyReplace
        private static final class Uncached extends CApiTransitions.AllocateNativeObjectStubNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public long execute(Node inliningTarget, PythonAbstractObject object, Object typeNativePtr, CStructs ctype, long savedRefCount, boolean immortal, long presetRefCount) {
                return CApiTransitions.AllocateNativeObjectStubNode.doGeneric(inliningTarget, object, typeNativePtr, ctype, savedRefCount, immortal, presetRefCount, GilNode.getUncached(),
                                CStructAccessFactory.WriteObjectNewRefNodeGen.getUncached(), CApiGCSupportFactory.PyObjectGCTrackNodeGen.getUncached());
            }

        }

        @GeneratedBy(CApiTransitions.AllocateNativeObjectStubNode.class)
        @DenyReplace
        private static final class Inlined extends CApiTransitions.AllocateNativeObjectStubNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<GilNode> gil;
            private final InlineSupport.ReferenceField<CStructAccess.WriteObjectNewRefNode> writeObjectNode;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CApiTransitions.AllocateNativeObjectStubNode.class);
                // The single bit marks that both cached children have been created.
                this.state_0_ = target.getState(0, 1);
                this.gil = target.getReference(1, GilNode.class);
                this.writeObjectNode = target.getReference(2, CStructAccess.WriteObjectNewRefNode.class);
            }

            @Override
            public long execute(Node inliningTarget, PythonAbstractObject object, Object typeNativePtr, CStructs ctype, long savedRefCount, boolean immortal, long presetRefCount) {
                int state_0 = state_0_.get(inliningTarget);
                // A state of zero means the children were never created, so execution skips to
                // specialization.
                if (state_0 != 0 /* is-not default */) {
                    GilNode gil__ = this.gil.get(inliningTarget);
                    // Both children must be visible before the fast path runs. If either read
                    // returns null, execution falls to the slow path.
                    if (gil__ != null) {
                        CStructAccess.WriteObjectNewRefNode writeObjectNode__ = this.writeObjectNode.get(inliningTarget);
                        if (writeObjectNode__ != null) {
                            return CApiTransitions.AllocateNativeObjectStubNode.doGeneric(inliningTarget, object, typeNativePtr, ctype, savedRefCount, immortal, presetRefCount, gil__, writeObjectNode__, INLINED_GC_TRACK_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, object, typeNativePtr, ctype, savedRefCount, immortal, presetRefCount);
            }

            private long executeAndSpecialize(Node inliningTarget, PythonAbstractObject object, Object typeNativePtr, CStructs ctype, long savedRefCount, boolean immortal, long presetRefCount) {
                int state_0 = this.state_0_.get(inliningTarget);
                // The GilNode is created and published first, each child behind its own fence, and
                // the active bit is set only after both are stored.
                GilNode gil__ = inliningTarget.insert(GilNode.create());
                Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.gil.set(inliningTarget, gil__);
                CStructAccess.WriteObjectNewRefNode writeObjectNode__ = inliningTarget.insert(CStructAccessFactory.WriteObjectNewRefNodeGen.create());
                Objects.requireNonNull(writeObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.writeObjectNode.set(inliningTarget, writeObjectNode__);
                state_0 = state_0 | 0b1 /* add-active doGeneric */;
                state_0_.set(inliningTarget, state_0);
                return CApiTransitions.AllocateNativeObjectStubNode.doGeneric(inliningTarget, object, typeNativePtr, ctype, savedRefCount, immortal, presetRefCount, gil__, writeObjectNode__, INLINED_GC_TRACK_NODE_);
            }

        }
    }

    /**
     * Standalone node that maps a native pointer back to a Python object. All of its profiles and
     * its UpdateStrongRefNode are inlined into this node's own state_0_.
     */
    @GeneratedBy(CApiTransitions.NativePtrToPythonNode.class)
    public static final class NativePtrToPythonNodeGen extends CApiTransitions.NativePtrToPythonNode {

        private static final InlineSupport.StateField STATE_0_NativePtrToPythonNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * The 21 bits: 0 and 1 zero-pointer profile, 2 and 3 create-native profile, 4 and 5
         * is-native profile, 6 and 7 is-native-object profile, 8 and 9 handle-space profile, 10
         * and 11 wrapper class profile, and 12 through 20 the UpdateStrongRefNode.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * The single class the wrapper profile has seen, paired with bits 10 and 11.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Class<?> wrapperProfile__field1_;
        /**
         * The four reference slots, in order, lent to the inlined UpdateStrongRefNode.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object updateRefNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node updateRefNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode updateRefNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node updateRefNode__field4_;

        /**
         * Each condition profile uses two bits to record whether the true branch, the false branch
         * or both have been seen.
         */
        private static final InlinedConditionProfile INLINED_IS_ZERO_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        STATE_0_NativePtrToPythonNode_UPDATER.subUpdater(0, 2)));
        private static final InlinedConditionProfile INLINED_CREATE_NATIVE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        STATE_0_NativePtrToPythonNode_UPDATER.subUpdater(2, 2)));
        private static final InlinedConditionProfile INLINED_IS_NATIVE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        STATE_0_NativePtrToPythonNode_UPDATER.subUpdater(4, 2)));
        private static final InlinedConditionProfile INLINED_IS_NATIVE_OBJECT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        STATE_0_NativePtrToPythonNode_UPDATER.subUpdater(6, 2)));
        private static final InlinedConditionProfile INLINED_IS_HANDLE_SPACE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        STATE_0_NativePtrToPythonNode_UPDATER.subUpdater(8, 2)));
        private static final InlinedExactClassProfile INLINED_WRAPPER_PROFILE_ = InlinedExactClassProfile.inline(
                        InlineSupport.InlineTarget.create(InlinedExactClassProfile.class, STATE_0_NativePtrToPythonNode_UPDATER.subUpdater(10, 2),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "wrapperProfile__field1_", Class.class)));
        /**
         * Offset 12 and width 9 give the UpdateStrongRefNode bits 12 through 20, right after the
         * wrapper profile.
         */
        private static final CApiTransitions.UpdateStrongRefNode INLINED_UPDATE_REF_NODE_ = UpdateStrongRefNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.UpdateStrongRefNode.class,
                        STATE_0_NativePtrToPythonNode_UPDATER.subUpdater(12, 9),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "updateRefNode__field1_", Object.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "updateRefNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "updateRefNode__field3_", TypeNodes.GetTypeFlagsNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "updateRefNode__field4_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));
        private static final Uncached UNCACHED = new Uncached();

        private NativePtrToPythonNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(long pointerValue, boolean strict) {
            // There is no specialization state to check. Every call goes to doNonWrapper, with
            // this node as owner of all the inlined profiles, and passes strict through unchanged.
            Node inliningTarget = this;
            return CApiTransitions.NativePtrToPythonNode.doNonWrapper(pointerValue, strict, inliningTarget, INLINED_IS_ZERO_PROFILE_, INLINED_CREATE_NATIVE_PROFILE_, INLINED_IS_NATIVE_PROFILE_,
                            INLINED_IS_NATIVE_OBJECT_PROFILE_, INLINED_IS_HANDLE_SPACE_PROFILE_, INLINED_WRAPPER_PROFILE_, INLINED_UPDATE_REF_NODE_);
        }

        @NeverDefault
        public static CApiTransitions.NativePtrToPythonNode create() {
            return new NativePtrToPythonNodeGen();
        }

        @NeverDefault
        public static CApiTransitions.NativePtrToPythonNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(CApiTransitions.NativePtrToPythonNode.class)
        @DenyReplace
        private static final class Uncached extends CApiTransitions.NativePtrToPythonNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(long pointerValue, boolean strict) {
                // Passes fresh uncached profiles, so this path records no branch or class history.
                return CApiTransitions.NativePtrToPythonNode.doNonWrapper(pointerValue, strict, this, InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(),
                                InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), InlinedExactClassProfile.getUncached(),
                                UpdateStrongRefNodeGen.getUncached());
            }

        }
    }

    /**
     * Standalone node that converts a native pointer to a Python object through doLong, using an
     * inlined NativeToPythonInternalNode that takes all 21 state bits and five reference slots.
     */
    @GeneratedBy(CApiTransitions.NativeToPythonTransferNode.class)
    public static final class NativeToPythonTransferNodeGen extends CApiTransitions.NativeToPythonTransferNode {

        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Slot 1, typed Object here but read as a Class slot by the internal node, holds its
         * wrapper class profile. Slots 2 through 5 belong to its UpdateStrongRefNode.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nativeToPythonInternalNode_field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nativeToPythonInternalNode_field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node nativeToPythonInternalNode_field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode nativeToPythonInternalNode_field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node nativeToPythonInternalNode_field5_;

        /**
         * The width of 21 and the five slot types must match
         * NativeToPythonInternalNodeGen.inline's RequiredFields in order.
         */
        private static final CApiTransitions.NativeToPythonInternalNode INLINED_NATIVE_TO_PYTHON_INTERNAL_NODE = NativeToPythonInternalNodeGen.inline(
                        InlineSupport.InlineTarget.create(CApiTransitions.NativeToPythonInternalNode.class, STATE_0_UPDATER.subUpdater(0, 21),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonInternalNode_field1_", Object.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonInternalNode_field2_", Object.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonInternalNode_field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonInternalNode_field4_", TypeNodes.GetTypeFlagsNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonInternalNode_field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));
        private static final Uncached UNCACHED = new Uncached();

        private NativeToPythonTransferNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(long ptr) {
            // As in the other standalone nodes, this node is the inliningTarget, so the shared
            // static internal node uses this instance's state and slots.
            Node inliningTarget = this;
            return CApiTransitions.NativeToPythonTransferNode.doLong(ptr, inliningTarget, INLINED_NATIVE_TO_PYTHON_INTERNAL_NODE);
        }

        @NeverDefault
        public static CApiTransitions.NativeToPythonTransferNode create() {
            return new NativeToPythonTransferNodeGen();
        }

        @NeverDefault
        public static CApiTransitions.NativeToPythonTransferNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(CApiTransitions.NativeToPythonTransferNode.class)
        @DenyReplace
        private static final class Uncached extends CApiTransitions.NativeToPythonTransferNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(long ptr) {
                // Uses the uncached internal node, which re-profiles nothing.
                return CApiTransitions.NativeToPythonTransferNode.doLong(ptr, this, NativeToPythonInternalNodeGen.getUncached());
            }

        }
    }

    /**
     * Same field layout and internal node as NativeToPythonTransferNodeGen. It differs only in
     * calling NativeToPythonReturnNode.doLong.
     */
    @GeneratedBy(CApiTransitions.NativeToPythonReturnNode.class)
    public static final class NativeToPythonReturnNodeGen extends CApiTransitions.NativeToPythonReturnNode {

        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nativeToPythonInternalNode_field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nativeToPythonInternalNode_field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node nativeToPythonInternalNode_field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode nativeToPythonInternalNode_field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node nativeToPythonInternalNode_field5_;

        /**
         * The internal node takes all 21 bits, as in the transfer node, so this node keeps no bits
         * of its own.
         */
        private static final CApiTransitions.NativeToPythonInternalNode INLINED_NATIVE_TO_PYTHON_INTERNAL_NODE = NativeToPythonInternalNodeGen.inline(
                        InlineSupport.InlineTarget.create(CApiTransitions.NativeToPythonInternalNode.class, STATE_0_UPDATER.subUpdater(0, 21),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonInternalNode_field1_", Object.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonInternalNode_field2_", Object.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonInternalNode_field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonInternalNode_field4_", TypeNodes.GetTypeFlagsNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonInternalNode_field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));
        private static final Uncached UNCACHED = new Uncached();

        private NativeToPythonReturnNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(long ptr) {
            // Every call goes to doLong, with no state check of its own.
            Node inliningTarget = this;
            return CApiTransitions.NativeToPythonReturnNode.doLong(ptr, inliningTarget, INLINED_NATIVE_TO_PYTHON_INTERNAL_NODE);
        }

        @NeverDefault
        public static CApiTransitions.NativeToPythonReturnNode create() {
            return new NativeToPythonReturnNodeGen();
        }

        @NeverDefault
        public static CApiTransitions.NativeToPythonReturnNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(CApiTransitions.NativeToPythonReturnNode.class)
        @DenyReplace
        private static final class Uncached extends CApiTransitions.NativeToPythonReturnNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(long ptr) {
                // Uncached path that delegates to the uncached internal node.
                return CApiTransitions.NativeToPythonReturnNode.doLong(ptr, this, NativeToPythonInternalNodeGen.getUncached());
            }

        }
    }

    /**
     * Static holder for the node that gives a managed object its first native representation. The
     * four state bits are: bit 0 doPythonManagedClass, bit 1 doMemoryView, bit 2
     * doSpecialSingleton, bit 3 doOther. One slot holds the OtherData cache.
     */
    @GeneratedBy(CApiTransitions.FirstToNativeNode.class)
    public static final class FirstToNativeNodeGen {

        /**
         * Builds the error raised when no specialization accepts the arguments. TruffleBoundary
         * keeps the exception construction out of compiled code, and the array records the three
         * arguments for the report.
         */
        @CompilerDirectives.TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException(Node thisNode, Object inliningTarget, Object object, long bufferPtr) {
            return new UnsupportedSpecializationException(thisNode, null, new Object[]{inliningTarget, object, bufferPtr});
        }

        @NeverDefault
        public static CApiTransitions.FirstToNativeNode getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static CApiTransitions.FirstToNativeNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 4, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CApiTransitions.FirstToNativeNode.class)
        @DenyReplace
        private static final class Uncached extends CApiTransitions.FirstToNativeNode implements UnadoptableNode {

            /**
             * Tests in fixed order: managed class, memory view, special singleton, then any other
             * PythonObject.
             */
            @Override
            @CompilerDirectives.TruffleBoundary
            public long execute(Node inliningTarget, PythonAbstractObject object, long bufferPtr) {
                if (object instanceof PythonManagedClass managedClass) {
                    return CApiTransitions.FirstToNativeNode.doPythonManagedClass(inliningTarget, managedClass, bufferPtr);
                }
                if (object instanceof PMemoryView memoryView) {
                    return CApiTransitions.FirstToNativeNode.doMemoryView(inliningTarget, memoryView, bufferPtr);
                }
                if (CApiContext.isSpecialSingleton(object)) {
                    return CApiTransitions.FirstToNativeNode.doSpecialSingleton(inliningTarget, object, bufferPtr);
                }
                // The PGuards tests exclude managed classes and memory views from doOther, even
                // though those values are caught earlier anyway.
                if (object instanceof PythonObject pythonObject && (!PGuards.isManagedClass(pythonObject) && !PGuards.isMemoryView(pythonObject))) {
                    return CApiTransitions.FirstToNativeNode.doOther(inliningTarget, pythonObject, bufferPtr, InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(),
                                    InlinedConditionProfile.getUncached(), GetClassNodeGen.GetPythonObjectClassNodeGen.getUncached(), TypeNodes.GetTypeFlagsNode.getUncached(),
                                    TruffleString.CodePointLengthNode.getUncached(), AllocateNativeObjectStubNodeGen.getUncached());
                }

                // Reached by a PythonAbstractObject that is not a PythonObject and for which
                // isSpecialSingleton is false. None of the four paths apply to it.
                throw newUnsupportedSpecializationException(this, inliningTarget, object, bufferPtr);
            }

        }

        @GeneratedBy(CApiTransitions.FirstToNativeNode.class)
        @DenyReplace
        private static final class Inlined extends CApiTransitions.FirstToNativeNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<FirstToNativeNodeGen.OtherData> otherCache;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CApiTransitions.FirstToNativeNode.class);
                // Four bits, matching the width declared in inline.
                this.state_0_ = target.getState(0, 4);
                this.otherCache = target.getReference(1, FirstToNativeNodeGen.OtherData.class);
            }

            @Override
            public long execute(Node inliningTarget, PythonAbstractObject object, long bufferPtr) {
                int state_0 = state_0_.get(inliningTarget);
                // A state of zero means no path is active yet, so execution goes directly to
                // specialization.
                if (state_0 != 0 /* is-not default */) {
                    if ((state_0 & 0b1) != 0 /* is-active doPythonManagedClass */ && object instanceof PythonManagedClass managedClass) {
                        return CApiTransitions.FirstToNativeNode.doPythonManagedClass(inliningTarget, managedClass, bufferPtr);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active doMemoryView */ && object instanceof PMemoryView memoryView) {
                        return CApiTransitions.FirstToNativeNode.doMemoryView(inliningTarget, memoryView, bufferPtr);
                    }
                    // isSpecialSingleton is checked before the PythonObject test, so a value it
                    // accepts never reaches doOther while bit 2 is active.
                    if ((state_0 & 0b100) != 0 /* is-active doSpecialSingleton */ && CApiContext.isSpecialSingleton(object)) {
                        return CApiTransitions.FirstToNativeNode.doSpecialSingleton(inliningTarget, object, bufferPtr);
                    }
                    if ((state_0 & 0b1000) != 0 /* is-active doOther */
                                    && object instanceof PythonObject pythonObject) {
                        FirstToNativeNodeGen.OtherData otherData = this.otherCache.get(inliningTarget);
                        // The cache is read first, and doOther also needs the negated
                        // managed-class and memory-view guards. If any check fails, execution
                        // falls to the slow path.
                        if (otherData != null && !PGuards.isManagedClass(pythonObject) && !PGuards.isMemoryView(pythonObject)) {
                            // otherData stands in as the inliningTarget, so the four condition
                            // profiles, the class lookup and the stub allocator keep their state
                            // in OtherData.
                            return CApiTransitions.FirstToNativeNode.doOther(otherData, pythonObject, bufferPtr, INLINED_OTHER_IS_VAR_OBJECT_PROFILE_, INLINED_OTHER_IS_GC_PROFILE_, INLINED_OTHER_IS_FLOAT_OBJECT_PROFILE_,
                                            INLINED_OTHER_IS_STRING_OBJECT_PROFILE_, INLINED_OTHER_GET_CLASS_NODE_, otherData.getTypeFlagsNode_, otherData.codePointLengthNode_, INLINED_OTHER_ALLOCATE_NATIVE_OBJECT_STUB_NODE_);
                        }
                    }
                }
                // Nothing active matched. This deoptimizes and lets executeAndSpecialize add the
                // needed bit.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(inliningTarget, object, bufferPtr);
            }

            /**
             * Adds exactly one path per call, in the same order as the uncached variant, and
             * throws if none applies.
             */
            private long executeAndSpecialize(Node inliningTarget, PythonAbstractObject object, long bufferPtr) {
                int state_0 = this.state_0_.get(inliningTarget);
                if (object instanceof PythonManagedClass managedClass) {
                    state_0 = state_0 | 0b1 /* add-active doPythonManagedClass */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CApiTransitions.FirstToNativeNode.doPythonManagedClass(inliningTarget, managedClass, bufferPtr);
                }
                if (object instanceof PMemoryView memoryView) {
                    state_0 = state_0 | 0b10 /* add-active doMemoryView */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CApiTransitions.FirstToNativeNode.doMemoryView(inliningTarget, memoryView, bufferPtr);
                }
                if (CApiContext.isSpecialSingleton(object)) {
                    state_0 = state_0 | 0b100 /* add-active doSpecialSingleton */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CApiTransitions.FirstToNativeNode.doSpecialSingleton(inliningTarget, object, bufferPtr);
                }
                if (object instanceof PythonObject pythonObject && (!PGuards.isManagedClass(pythonObject) && !PGuards.isMemoryView(pythonObject))) {
                    // OtherData is adopted under the parent. Its two plain children are inserted
                    // under OtherData itself, so their parent is the data node.
                    FirstToNativeNodeGen.OtherData otherData = inliningTarget.insert(new FirstToNativeNodeGen.OtherData());
                    TypeNodes.GetTypeFlagsNode getTypeFlagsNode__ = otherData.insert(TypeNodesFactory.GetTypeFlagsNodeGen.create());
                    Objects.requireNonNull(getTypeFlagsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Assigned directly rather than through an accessor, because execute reads
                    // these children straight from OtherData's fields.
                    otherData.getTypeFlagsNode_ = getTypeFlagsNode__;
                    TruffleString.CodePointLengthNode codePointLengthNode_ = otherData.insert(TruffleString.CodePointLengthNode.create());
                    Objects.requireNonNull(codePointLengthNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    otherData.codePointLengthNode_ = codePointLengthNode_;
                    // One fence covers both children and the OtherData node before the reference
                    // becomes visible in slot 1. Bit 3 is set after that.
                    VarHandle.storeStoreFence();
                    this.otherCache.set(inliningTarget, otherData);
                    state_0 = state_0 | 0b1000 /* add-active doOther */;
                    this.state_0_.set(inliningTarget, state_0);
                    return CApiTransitions.FirstToNativeNode.doOther(otherData, pythonObject, bufferPtr, INLINED_OTHER_IS_VAR_OBJECT_PROFILE_, INLINED_OTHER_IS_GC_PROFILE_, INLINED_OTHER_IS_FLOAT_OBJECT_PROFILE_,
                                    INLINED_OTHER_IS_STRING_OBJECT_PROFILE_, INLINED_OTHER_GET_CLASS_NODE_, getTypeFlagsNode__, codePointLengthNode_, INLINED_OTHER_ALLOCATE_NATIVE_OBJECT_STUB_NODE_);
                }
                // Example: a PythonAbstractObject that is not a PythonObject and not a special
                // singleton arrives here and gets the exception, with no bit set.
                throw newUnsupportedSpecializationException(this, inliningTarget, object, bufferPtr);
            }

        }

        /**
         * Holds the doOther path's state. other_state_0_ bits 0 through 7 are four two-bit
         * condition profiles, bits 8 through 10 the class lookup node, and bit 11 the stub
         * allocator. Two reference fields are added for each of the class lookup node and the stub
         * allocator.
         */
        @GeneratedBy(CApiTransitions.FirstToNativeNode.class)
        @DenyReplace
        private static final class OtherData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField int other_state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField Object other_getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField Node other_getClassNode__field2_;
            /**
             * The GetTypeFlagsNode and CodePointLengthNode are normal children, not inlined. They
             * are stored as plain fields and passed to doOther directly.
             */
            @Node.Child TypeNodes.GetTypeFlagsNode getTypeFlagsNode_;
            @Node.Child TruffleString.CodePointLengthNode codePointLengthNode_;
            /**
             * Slots lent to the inlined AllocateNativeObjectStubNode. They hold its GilNode and
             * WriteObjectNewRefNode after its own first specialization.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField GilNode other_allocateNativeObjectStubNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField CStructAccess.WriteObjectNewRefNode other_allocateNativeObjectStubNode__field2_;

            OtherData() {
            }

            /**
             * Lookup that can reach OtherData's package-private fields, used by the static field
             * handles below.
             */
            static MethodHandles.Lookup lookup() {
                return MethodHandles.lookup();
            }
        }

        /**
         * State handle for OtherData. The helpers built from it always receive an OtherData
         * instance as their inliningTarget.
         */
        private static final InlineSupport.StateField OTHER_FIRST_TO_NATIVE_NODE_OTHER_STATE_0_UPDATER = InlineSupport.StateField.create(FirstToNativeNodeGen.OtherData.lookup(), "other_state_0_");
        /**
         * Bits 0 and 1. The three following profiles take bits 2 and 3, 4 and 5, and 6 and 7.
         */
        private static final InlinedConditionProfile INLINED_OTHER_IS_VAR_OBJECT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        OTHER_FIRST_TO_NATIVE_NODE_OTHER_STATE_0_UPDATER.subUpdater(0, 2)));
        private static final InlinedConditionProfile INLINED_OTHER_IS_GC_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        OTHER_FIRST_TO_NATIVE_NODE_OTHER_STATE_0_UPDATER.subUpdater(2, 2)));
        private static final InlinedConditionProfile INLINED_OTHER_IS_FLOAT_OBJECT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        OTHER_FIRST_TO_NATIVE_NODE_OTHER_STATE_0_UPDATER.subUpdater(4, 2)));
        private static final InlinedConditionProfile INLINED_OTHER_IS_STRING_OBJECT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        OTHER_FIRST_TO_NATIVE_NODE_OTHER_STATE_0_UPDATER.subUpdater(6, 2)));
        /**
         * Three bits at offset 8 plus two reference slots for the class lookup node.
         */
        private static final GetClassNode.GetPythonObjectClassNode INLINED_OTHER_GET_CLASS_NODE_ = GetClassNodeGen.GetPythonObjectClassNodeGen.inline(
                        InlineSupport.InlineTarget.create(GetClassNode.GetPythonObjectClassNode.class,
                                        OTHER_FIRST_TO_NATIVE_NODE_OTHER_STATE_0_UPDATER.subUpdater(8, 3),
                                        InlineSupport.ReferenceField.create(FirstToNativeNodeGen.OtherData.lookup(), "other_getClassNode__field1_", Object.class),
                                        InlineSupport.ReferenceField.create(FirstToNativeNodeGen.OtherData.lookup(), "other_getClassNode__field2_", Node.class)));
        /**
         * One bit at offset 11 and the two slots, the exact layout declared by
         * AllocateNativeObjectStubNodeGen.inline.
         */
        private static final CApiTransitions.AllocateNativeObjectStubNode INLINED_OTHER_ALLOCATE_NATIVE_OBJECT_STUB_NODE_ = AllocateNativeObjectStubNodeGen.inline(
                        InlineSupport.InlineTarget.create(CApiTransitions.AllocateNativeObjectStubNode.class, OTHER_FIRST_TO_NATIVE_NODE_OTHER_STATE_0_UPDATER.subUpdater(11, 1),
                        InlineSupport.ReferenceField.create(FirstToNativeNodeGen.OtherData.lookup(), "other_allocateNativeObjectStubNode__field1_", GilNode.class),
                        InlineSupport.ReferenceField.create(FirstToNativeNodeGen.OtherData.lookup(), "other_allocateNativeObjectStubNode__field2_", CStructAccess.WriteObjectNewRefNode.class)));
        private static final Uncached UNCACHED = new FirstToNativeNodeGen.Uncached();
    }

    /**
     * Static holder for the node that maps a pointer to a Python object on the GC path. It has no
     * specialization bits: of its three state bits, bit 0 is a branch profile and bits 1 and 2 a
     * condition profile.
     */
    @GeneratedBy(CApiTransitions.GcNativePtrToPythonNode.class)
    public static final class GcNativePtrToPythonNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CApiTransitions.GcNativePtrToPythonNode getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static CApiTransitions.GcNativePtrToPythonNode inline(@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CApiTransitions.GcNativePtrToPythonNode.class)
        @DenyReplace
        private static final class Uncached extends CApiTransitions.GcNativePtrToPythonNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Node inliningTarget, long pointer) {
                // Passes uncached profiles, so nothing is recorded.
                return CApiTransitions.GcNativePtrToPythonNode.doLong(inliningTarget, pointer, InlinedBranchProfile.getUncached(), InlinedConditionProfile.getUncached());
            }

        }

        @GeneratedBy(CApiTransitions.GcNativePtrToPythonNode.class)
        @DenyReplace
        private static final class Inlined extends CApiTransitions.GcNativePtrToPythonNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlinedBranchProfile isNativeProfile;
            private final InlinedConditionProfile isHandleSpaceProfile;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CApiTransitions.GcNativePtrToPythonNode.class);
                this.state_0_ = target.getState(0, 3);
                // The branch profile takes bit 0 and the condition profile bits 1 and 2, filling
                // the three bits declared in inline.
                this.isNativeProfile = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(0, 1)));
                this.isHandleSpaceProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(1, 2)));
            }

            @Override
            public Object execute(Node inliningTarget, long pointer) {
                // With assertions enabled, checks that inliningTarget owns the state field the
                // profiles were bound to.
                assert InlineSupport.validate(inliningTarget, state_0_, state_0_);
                // There is no state check or specialization step. Every call goes to doLong.
                return CApiTransitions.GcNativePtrToPythonNode.doLong(inliningTarget, pointer, isNativeProfile, isHandleSpaceProfile);
            }

        }
    }

    /**
     * Static holder for the node that maps a native pointer to a Python class. It has three
     * profile bits (bits 0 and 1 condition, bit 2 branch) and no specialization state.
     */
    @GeneratedBy(CApiTransitions.NativeToPythonClassInternalNode.class)
    public static final class NativeToPythonClassInternalNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CApiTransitions.NativeToPythonClassInternalNode getUncached() {
            return UNCACHED;
        }

        @NeverDefault
        public static CApiTransitions.NativeToPythonClassInternalNode inline(@InlineSupport.RequiredField(bits = 3, value = InlineSupport.StateField.class) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CApiTransitions.NativeToPythonClassInternalNode.class)
        @DenyReplace
        private static final class Inlined extends CApiTransitions.NativeToPythonClassInternalNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlinedConditionProfile isZeroProfile;
            private final InlinedBranchProfile createNativeProfile;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CApiTransitions.NativeToPythonClassInternalNode.class);
                this.state_0_ = target.getState(0, 3);
                // The zero-pointer condition profile uses bits 0 and 1. The create-native branch
                // profile follows at bit 2.
                this.isZeroProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(0, 2)));
                this.createNativeProfile = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, state_0_.subUpdater(2, 1)));
            }

            @Override
            public Object execute(Node inliningTarget, long pointer) {
                assert InlineSupport.validate(inliningTarget, state_0_, state_0_);
                // Always calls doGeneric, with the two profiles built over this parent's bits.
                return CApiTransitions.NativeToPythonClassInternalNode.doGeneric(inliningTarget, pointer, isZeroProfile, createNativeProfile);
            }

        }

        @GeneratedBy(CApiTransitions.NativeToPythonClassInternalNode.class)
        @DenyReplace
        private static final class Uncached extends CApiTransitions.NativeToPythonClassInternalNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(Node inliningTarget, long pointer) {
                // Passes uncached profiles, recording nothing.
                return CApiTransitions.NativeToPythonClassInternalNode.doGeneric(inliningTarget, pointer, InlinedConditionProfile.getUncached(), InlinedBranchProfile.getUncached());
            }

        }
    }

    /**
     * Standalone wrapper around NativeToPythonClassInternalNode. It lends all three of its state
     * bits to the inlined internal node and keeps none itself.
     */
    @GeneratedBy(CApiTransitions.NativeToPythonClassNode.class)
    public static final class NativeToPythonClassNodeGen extends CApiTransitions.NativeToPythonClassNode {

        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Width 3 at offset 0 matches the single RequiredField declared by
         * NativeToPythonClassInternalNodeGen.inline.
         */
        private static final CApiTransitions.NativeToPythonClassInternalNode INLINED_NATIVE_TO_PYTHON_INTERNAL_NODE = NativeToPythonClassInternalNodeGen.inline(
                        InlineSupport.InlineTarget.create(CApiTransitions.NativeToPythonClassInternalNode.class, STATE_0_UPDATER.subUpdater(0, 3)));
        private static final Uncached UNCACHED = new Uncached();

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        private NativeToPythonClassNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(long ptr) {
            // This node owns the bits, so it is passed as the inliningTarget.
            Node inliningTarget = this;
            return CApiTransitions.NativeToPythonClassNode.doLong(ptr, inliningTarget, INLINED_NATIVE_TO_PYTHON_INTERNAL_NODE);
        }

        @NeverDefault
        public static CApiTransitions.NativeToPythonClassNode create() {
            return new NativeToPythonClassNodeGen();
        }

        @NeverDefault
        public static CApiTransitions.NativeToPythonClassNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(CApiTransitions.NativeToPythonClassNode.class)
        @DenyReplace
        private static final class Uncached extends CApiTransitions.NativeToPythonClassNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(long ptr) {
                // Delegates to the uncached internal node.
                return CApiTransitions.NativeToPythonClassNode.doLong(ptr, this, NativeToPythonClassInternalNodeGen.getUncached());
            }

        }
    }

    /**
     * Static holder for the internal native-to-Python node used by the transfer, return and plain
     * NativeToPython nodes. It needs 21 bits and five reference slots.
     */
    @GeneratedBy(CApiTransitions.NativeToPythonInternalNode.class)
    public static final class NativeToPythonInternalNodeGen {

        private static final Uncached UNCACHED = new Uncached();

        @NeverDefault
        public static CApiTransitions.NativeToPythonInternalNode getUncached() {
            return UNCACHED;
        }

        /**
         * The order of the five slots is fixed: a Class slot for the wrapper profile, then the
         * four UpdateStrongRefNode slots.
         */
        @NeverDefault
        public static CApiTransitions.NativeToPythonInternalNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 21, value = InlineSupport.StateField.class),
                        @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TypeNodes.GetTypeFlagsNode.class, value = InlineSupport.ReferenceField.class),
                        @InlineSupport.RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(CApiTransitions.NativeToPythonInternalNode.class)
        @DenyReplace
        private static final class Inlined extends CApiTransitions.NativeToPythonInternalNode implements UnadoptableNode {

            /**
             * Within the 21 bits, the five condition profiles take two bits each (0 through 9),
             * the wrapper profile takes bits 10 and 11, and UpdateStrongRefNode takes bits 12
             * through 20.
             */
            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<Class<?>> wrapperProfile__field1_;
            private final InlineSupport.ReferenceField<Object> updateRefNode__field1_;
            private final InlineSupport.ReferenceField<Node> updateRefNode__field2_;
            private final InlineSupport.ReferenceField<TypeNodes.GetTypeFlagsNode> updateRefNode__field3_;
            private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> updateRefNode__field4_;
            private final InlinedConditionProfile isZeroProfile;
            private final InlinedConditionProfile createNativeProfile;
            private final InlinedConditionProfile isNativeProfile;
            private final InlinedConditionProfile isNativeObjectProfile;
            private final InlinedConditionProfile isHandleSpaceProfile;
            private final InlinedExactClassProfile wrapperProfile;
            private final CApiTransitions.UpdateStrongRefNode updateRefNode;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(CApiTransitions.NativeToPythonInternalNode.class);
                this.state_0_ = target.getState(0, 21);
                // Slot 1 is read as a Class slot even though parents declare it as an Object
                // field. The wrapper profile stores its single seen class there.
                this.wrapperProfile__field1_ = target.getReference(1, Class.class);
                this.updateRefNode__field1_ = target.getReference(2, Object.class);
                this.updateRefNode__field2_ = target.getReference(3, Node.class);
                this.updateRefNode__field3_ = target.getReference(4, TypeNodes.GetTypeFlagsNode.class);
                this.updateRefNode__field4_ = target.getReference(5, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                this.isZeroProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(0, 2)));
                this.createNativeProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(2, 2)));
                this.isNativeProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(4, 2)));
                this.isNativeObjectProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(6, 2)));
                this.isHandleSpaceProfile = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, state_0_.subUpdater(8, 2)));
                this.wrapperProfile = InlinedExactClassProfile.inline(InlineSupport.InlineTarget.create(InlinedExactClassProfile.class, state_0_.subUpdater(10, 2), wrapperProfile__field1_));
                // Width 9 at offset 12 ends at bit 20, the last of the 21 bits requested, so any
                // helper added later would need a larger width.
                this.updateRefNode = UpdateStrongRefNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.UpdateStrongRefNode.class, state_0_.subUpdater(12, 9), updateRefNode__field1_,
                                updateRefNode__field2_, updateRefNode__field3_, updateRefNode__field4_));
            }

            @Override
            Object execute(Node inliningTarget, long pointer, boolean stealing, boolean strict) {
                // With assertions enabled, checks each accessor against inliningTarget, one entry
                // per subrange and slot, so a mismatched parent is caught early.
                assert InlineSupport.validate(inliningTarget, state_0_, state_0_,
                                state_0_, state_0_, state_0_, state_0_, wrapperProfile__field1_, state_0_, updateRefNode__field1_, updateRefNode__field2_,
                                updateRefNode__field3_, updateRefNode__field4_);
                // There is no specialization step. Every call reaches doGeneric with the stealing
                // and strict flags passed through and the prebuilt profiles.
                return CApiTransitions.NativeToPythonInternalNode.doGeneric(inliningTarget, pointer, stealing, strict, isZeroProfile, createNativeProfile, isNativeProfile, isNativeObjectProfile,
                                isHandleSpaceProfile, wrapperProfile, updateRefNode);
            }

        }

        @GeneratedBy(CApiTransitions.NativeToPythonInternalNode.class)
        @DenyReplace
        private static final class Uncached extends CApiTransitions.NativeToPythonInternalNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            Object execute(Node inliningTarget, long pointer, boolean stealing, boolean strict) {
                // Uncached counterpart with fresh uncached profiles and an uncached
                // UpdateStrongRefNode.
                return CApiTransitions.NativeToPythonInternalNode.doGeneric(inliningTarget, pointer, stealing, strict, InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(),
                                InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), InlinedConditionProfile.getUncached(), InlinedExactClassProfile.getUncached(),
                                UpdateStrongRefNodeGen.getUncached());
            }

        }
    }

    /**
     * Standalone node with the same 21-bit, five-slot layout as the transfer and return nodes. It
     * calls NativeToPythonNode.doLong.
     */
    @GeneratedBy(CApiTransitions.NativeToPythonNode.class)
    public static final class NativeToPythonNodeGen extends CApiTransitions.NativeToPythonNode {

        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nativeToPythonInternalNode_field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nativeToPythonInternalNode_field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node nativeToPythonInternalNode_field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode nativeToPythonInternalNode_field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node nativeToPythonInternalNode_field5_;

        /**
         * Lends the full 21 bits and all five slots to the internal node.
         */
        private static final CApiTransitions.NativeToPythonInternalNode INLINED_NATIVE_TO_PYTHON_INTERNAL_NODE = NativeToPythonInternalNodeGen.inline(
                        InlineSupport.InlineTarget.create(CApiTransitions.NativeToPythonInternalNode.class, STATE_0_UPDATER.subUpdater(0, 21),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonInternalNode_field1_", Object.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonInternalNode_field2_", Object.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonInternalNode_field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonInternalNode_field4_", TypeNodes.GetTypeFlagsNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nativeToPythonInternalNode_field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)));
        private static final Uncached UNCACHED = new Uncached();

        private NativeToPythonNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(long ptr) {
            Node inliningTarget = this;
            // Every call goes to doLong with this node as the owner of the inlined state.
            return CApiTransitions.NativeToPythonNode.doLong(ptr, inliningTarget, INLINED_NATIVE_TO_PYTHON_INTERNAL_NODE);
        }

        @NeverDefault
        public static CApiTransitions.NativeToPythonNode create() {
            return new NativeToPythonNodeGen();
        }

        @NeverDefault
        public static CApiTransitions.NativeToPythonNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(CApiTransitions.NativeToPythonNode.class)
        @DenyReplace
        private static final class Uncached extends CApiTransitions.NativeToPythonNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(long ptr) {
                // Uncached path through the uncached internal node.
                return CApiTransitions.NativeToPythonNode.doLong(ptr, this, NativeToPythonInternalNodeGen.getUncached());
            }

        }
    }

    /**
     * Standalone node that reads a zero-terminated native char pointer as a Python string in
     * strict mode. Bit 0 marks doGeneric active and bits 1 and 2 hold the null-pointer profile.
     * Three TruffleString children are created on first use.
     */
    @GeneratedBy(CApiTransitions.CharPtrToPythonStrictNode.class)
    public static final class CharPtrToPythonStrictNodeGen extends CApiTransitions.CharPtrToPythonStrictNode {

        private static final InlineSupport.StateField STATE_0_CharPtrToPythonStrictNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private TruffleString.FromZeroTerminatedNativePointerNode fromNativePointerNode;
        @Node.Child private TruffleString.IsValidNode isValidNode;
        @Node.Child private TruffleString.SwitchEncodingNode switchEncodingNode;

        /**
         * Offset 1 leaves bit 0 for this node's own active flag.
         */
        private static final InlinedConditionProfile INLINED_NULL_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        STATE_0_CharPtrToPythonStrictNode_UPDATER.subUpdater(1, 2)));
        private static final Uncached UNCACHED = new Uncached();

        private CharPtrToPythonStrictNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(long pointerValue) {
            int state_0 = state_0_;
            // The fast path needs the active bit and all three children non-null. Because each
            // child is published separately, a thread may see only some of them, and the null
            // checks send it to the slow path.
            if ((state_0 & 0b1) != 0 /* is-active doGeneric */) {
                TruffleString.FromZeroTerminatedNativePointerNode fromNativePointerNode_ = this.fromNativePointerNode;
                if (fromNativePointerNode_ != null) {
                    TruffleString.IsValidNode isValidNode_ = this.isValidNode;
                    if (isValidNode_ != null) {
                        TruffleString.SwitchEncodingNode switchEncodingNode_ = this.switchEncodingNode;
                        if (switchEncodingNode_ != null) {
                            Node inliningTarget = this;
                            return CApiTransitions.CharPtrToPythonStrictNode.doGeneric(pointerValue, inliningTarget, INLINED_NULL_PROFILE_, fromNativePointerNode_, isValidNode_, switchEncodingNode_);
                        }
                    }
                }
            }
            // Deoptimizes so the three children can be created in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(pointerValue);
        }

        /**
         * Creates the three children in turn, each adopted, checked for null and published behind
         * its own fence. The active bit is set only after the last one is stored.
         */
        private Object executeAndSpecialize(long pointerValue) {
            int state_0 = this.state_0_;
            Node inliningTarget = null;
            inliningTarget = this;
            TruffleString.FromZeroTerminatedNativePointerNode fromNativePointerNode_ = this.insert((TruffleString.FromZeroTerminatedNativePointerNode.create()));
            Objects.requireNonNull(fromNativePointerNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.fromNativePointerNode = fromNativePointerNode_;
            TruffleString.IsValidNode isValidNode_ = this.insert((TruffleString.IsValidNode.create()));
            Objects.requireNonNull(isValidNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.isValidNode = isValidNode_;
            TruffleString.SwitchEncodingNode switchEncodingNode_ = this.insert((TruffleString.SwitchEncodingNode.create()));
            Objects.requireNonNull(switchEncodingNode_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                            + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.switchEncodingNode = switchEncodingNode_;
            // ORs into the state read on entry, so the null profile's bits 1 and 2 are kept.
            state_0 = state_0 | 0b1 /* add-active doGeneric */;
            this.state_0_ = state_0;
            return CApiTransitions.CharPtrToPythonStrictNode.doGeneric(pointerValue, inliningTarget, INLINED_NULL_PROFILE_, fromNativePointerNode_, isValidNode_, switchEncodingNode_);
        }

        @NeverDefault
        public static CApiTransitions.CharPtrToPythonStrictNode create() {
            return new CharPtrToPythonStrictNodeGen();
        }

        @NeverDefault
        public static CApiTransitions.CharPtrToPythonStrictNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(CApiTransitions.CharPtrToPythonStrictNode.class)
        @DenyReplace
        private static final class Uncached extends CApiTransitions.CharPtrToPythonStrictNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(long pointerValue) {
                // Passes uncached TruffleString nodes and an uncached profile for each call.
                return CApiTransitions.CharPtrToPythonStrictNode.doGeneric(pointerValue, this, InlinedConditionProfile.getUncached(), TruffleString.FromZeroTerminatedNativePointerNode.getUncached(),
                                TruffleString.IsValidNode.getUncached(), TruffleString.SwitchEncodingNode.getUncached());
            }

        }
    }

    /**
     * Standalone node that reads a char pointer as a Python string through an inlined
     * FromCharPointerNode. It has no specialization bits: bits 0 and 1 are the null profile and
     * bit 2 belongs to FromCharPointerNode.
     */
    @GeneratedBy(CApiTransitions.CharPtrToPythonNode.class)
    public static final class CharPtrToPythonNodeGen extends CApiTransitions.CharPtrToPythonNode {

        private static final InlineSupport.StateField STATE_0_CharPtrToPythonNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        /**
         * Two slots lent to the inlined FromCharPointerNode, holding its pointer-reading and
         * encoding-switching nodes once it creates them.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromZeroTerminatedNativePointerNode fromCharPointerNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode fromCharPointerNode__field2_;

        private static final InlinedConditionProfile INLINED_NULL_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        STATE_0_CharPtrToPythonNode_UPDATER.subUpdater(0, 2)));
        /**
         * One bit at offset 2 plus the two slots, after the two null-profile bits.
         */
        private static final CExtNodes.FromCharPointerNode INLINED_FROM_CHAR_POINTER_NODE_ = CExtNodesFactory.FromCharPointerNodeGen.inline(
                        InlineSupport.InlineTarget.create(CExtNodes.FromCharPointerNode.class, STATE_0_CharPtrToPythonNode_UPDATER.subUpdater(2, 1),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fromCharPointerNode__field1_", TruffleString.FromZeroTerminatedNativePointerNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fromCharPointerNode__field2_", TruffleString.SwitchEncodingNode.class)));
        private static final Uncached UNCACHED = new Uncached();

        private CharPtrToPythonNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(long pointerValue) {
            Node inliningTarget = this;
            // Every call goes to doGeneric, with this node owning the profile and the inlined
            // helper state.
            return CApiTransitions.CharPtrToPythonNode.doGeneric(pointerValue, inliningTarget, INLINED_NULL_PROFILE_, INLINED_FROM_CHAR_POINTER_NODE_);
        }

        @NeverDefault
        public static CApiTransitions.CharPtrToPythonNode create() {
            return new CharPtrToPythonNodeGen();
        }

        @NeverDefault
        public static CApiTransitions.CharPtrToPythonNode getUncached() {
            return UNCACHED;
        }

        @GeneratedBy(CApiTransitions.CharPtrToPythonNode.class)
        @DenyReplace
        private static final class Uncached extends CApiTransitions.CharPtrToPythonNode implements UnadoptableNode {

            @Override
            @CompilerDirectives.TruffleBoundary
            public Object execute(long pointerValue) {
                // Uncached path with an uncached profile and an uncached FromCharPointerNode.
                return CApiTransitions.CharPtrToPythonNode.doGeneric(pointerValue, this, InlinedConditionProfile.getUncached(), CExtNodesFactory.FromCharPointerNodeGen.getUncached());
            }

        }
    }

}
