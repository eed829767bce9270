/*
 * Decides whether a value counts as a Python sequence by dispatching on its Java type, using the
 * Truffle DSL. The inlined variant keeps six state bits in the host node. Bits 0–4 each record
 * that one type case (PSequence, TruffleString, PString, PDict, native tuple) has been seen, and
 * bit 5 records the generic fallback, whose helper nodes live in a FallbackData child that is
 * created lazily. execute only tries cases whose bits are set; any other value goes to
 * executeAndSpecialize, which sets the matching bit and computes the answer. The uncached variant
 * runs the same type checks in the same order on each call, with uncached helpers.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.str.PString;
import com.oracle.graal.python.builtins.objects.type.TpSlots.GetCachedTpSlotsNode;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory.GetCachedTpSlotsNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles.IsBuiltinObjectProfile;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.sequence.PSequence;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;

@GeneratedBy(PySequenceCheckNode.class)
public final class PySequenceCheckNodeGen {

    @GeneratedBy(PySequenceCheckNode.class)
    @DenyReplace
    private static final class Inlined extends PySequenceCheckNode implements UnadoptableNode {
        /**
         * Six bits, obtained with getState(0, 6). This class only ORs bits in and never clears
         * them, so the set of active cases only grows.
         */
        private final StateField state;
        /**
         * Null until the fallback case is first specialized; after that it holds the FallbackData
         * whose fields back the three static inlined helper nodes.
         */
        private final ReferenceField<FallbackData> fallbackCache;

        private Inlined(InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PySequenceCheckNode.class);
            this.state = target.getState(0, 6);
            this.fallbackCache = target.getReference(1, FallbackData.class);
        }

        /**
         * Returns false when the value belongs to a type case that is not active yet, so such a
         * value is specialized on its own case instead of going through doGeneric. For example,
         * with state 0b100000 and a PDict, bit 3 is clear, so the guard fails; execute then
         * reaches executeAndSpecialize, which sets bit 3 and calls doDict. Native tuples are
         * excluded whatever the state.
         */
        private boolean fallbackGuard(int stateInt, Node node, Object value) {
            if ((stateInt & 0b1) == 0 && (value instanceof PSequence)) {
                return false;
            }
            if ((stateInt & 0b10) == 0 && (value instanceof TruffleString)) {
                return false;
            }
            if ((stateInt & 0b100) == 0 && (value instanceof PString)) {
                return false;
            }
            if ((stateInt & 0b1000) == 0 && (value instanceof PDict)) {
                return false;
            }
            if ((value instanceof PythonAbstractNativeObject nativeTuple && PGuards.isNativeTuple(nativeTuple))) {
                return false;
            }
            return true;
        }

        @Override
        public boolean execute(Node node, Object value) {
            int stateInt = this.state.get(node);
            // A state of 0 means nothing has been specialized yet, so every case test is skipped
            // and control goes straight to specialization.
            if (stateInt != 0) {
                if ((stateInt & 0b1) != 0 && (value instanceof PSequence seq)) {
                    return PySequenceCheckNode.doSequence(seq);
                }
                if ((stateInt & 0b10) != 0 && (value instanceof TruffleString string)) {
                    return PySequenceCheckNode.doString(string);
                }
                if ((stateInt & 0b100) != 0 && (value instanceof PString pstring)) {
                    return PySequenceCheckNode.doString(pstring);
                }
                if ((stateInt & 0b1000) != 0 && (value instanceof PDict dict)) {
                    return PySequenceCheckNode.doDict(dict);
                }
                if ((stateInt & 0b10000) != 0 && (value instanceof PythonAbstractNativeObject nativeTuple && PGuards.isNativeTuple(nativeTuple))) {
                    return PySequenceCheckNode.doNativeTuple(nativeTuple);
                }
                // The fallback needs bit 5, a published FallbackData and a passing fallbackGuard.
                // A value that fails any of these is treated like an unseen type and
                // respecialized.
                if ((stateInt & 0b100000) != 0) {
                    FallbackData fallbackData_ = this.fallbackCache.get(node);
                    if (fallbackData_ != null) {
                        if (fallbackGuard(stateInt, node, value)) {
                            return PySequenceCheckNode.doGeneric(fallbackData_, value, INLINED_DICT_CHECK_NODE, INLINED_GET_CLASS_NODE, INLINED_GET_SLOTS_NODE);
                        }
                    }
                }
            }
            // Reached when no active case accepts the value: compiled code is invalidated so the
            // new case can be added in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(node, value);
        }

        /**
         * Tests the cases in the same order as execute; the first match ORs its bit into the state
         * and computes the result. For example, with state 0b1 and a TruffleString, the state
         * becomes 0b11 and doString gives the answer.
         */
        private boolean executeAndSpecialize(Node node, Object value) {
            int stateInt = this.state.get(node);
            if ((value instanceof PSequence seq)) {
                stateInt = stateInt | 0b1;
                this.state.set(node, stateInt);
                return PySequenceCheckNode.doSequence(seq);
            }
            if ((value instanceof TruffleString string)) {
                stateInt = stateInt | 0b10;
                this.state.set(node, stateInt);
                return PySequenceCheckNode.doString(string);
            }
            if ((value instanceof PString pstring)) {
                stateInt = stateInt | 0b100;
                this.state.set(node, stateInt);
                return PySequenceCheckNode.doString(pstring);
            }
            if ((value instanceof PDict dict)) {
                stateInt = stateInt | 0b1000;
                this.state.set(node, stateInt);
                return PySequenceCheckNode.doDict(dict);
            }
            if ((value instanceof PythonAbstractNativeObject nativeTuple && PGuards.isNativeTuple(nativeTuple))) {
                stateInt = stateInt | 0b10000;
                this.state.set(node, stateInt);
                return PySequenceCheckNode.doNativeTuple(nativeTuple);
            }
            {
                // The new FallbackData is adopted as a child of the host node. The store-store
                // fence makes its construction visible before the reference is published in
                // fallbackCache, and fallbackCache is set before bit 5, which execute checks
                // first.
                FallbackData fallbackData_ = (FallbackData) node.insert((new FallbackData()));
                VarHandle.storeStoreFence();
                this.fallbackCache.set(node, fallbackData_);
                stateInt = stateInt | 0b100000;
                this.state.set(node, stateInt);
                return PySequenceCheckNode.doGeneric(fallbackData_, value, INLINED_DICT_CHECK_NODE, INLINED_GET_CLASS_NODE, INLINED_GET_SLOTS_NODE);
            }
        }
    }

    /**
     * Stateless variant: the same type tests run on every call. TruffleBoundary keeps its body out
     * of partial evaluation.
     */
    @GeneratedBy(PySequenceCheckNode.class)
    @DenyReplace
    private static final class Uncached extends PySequenceCheckNode implements UnadoptableNode {
        @Override
        @TruffleBoundary
        public boolean execute(Node inliningTarget, Object value) {
            if ((value instanceof PSequence seq)) {
                return PySequenceCheckNode.doSequence(seq);
            }
            if ((value instanceof TruffleString string)) {
                return PySequenceCheckNode.doString(string);
            }
            if ((value instanceof PString pstring)) {
                return PySequenceCheckNode.doString(pstring);
            }
            if ((value instanceof PDict dict)) {
                return PySequenceCheckNode.doDict(dict);
            }
            if ((value instanceof PythonAbstractNativeObject nativeTuple && PGuards.isNativeTuple(nativeTuple))) {
                return PySequenceCheckNode.doNativeTuple(nativeTuple);
            }
            // The inlining target takes the place that FallbackData has on the inlined path, and
            // uncached helpers replace the static inlined ones.
            return PySequenceCheckNode.doGeneric(inliningTarget, value, PyDictCheckNodeGen.getUncached(), GetClassNode.getUncached(), GetCachedTpSlotsNode.getUncached());
        }
    }

    /**
     * Holds the state bits and child references used by the three helpers that doGeneric receives
     * on the inlined path.
     */
    @GeneratedBy(PySequenceCheckNode.class)
    @DenyReplace
    private static final class FallbackData extends Node implements SpecializationDataNode {
        private static Lookup lookup_() {
            return MethodHandles.lookup();
        }

        /**
         * Packed as bits 0–1 for the dict check, 2–13 for the class lookup and 14–21 for the slot
         * lookup, 22 bits in all. The sub-ranges must not overlap.
         */
        @UnsafeAccessedField @CompilationFinal private int fallback_state_0_;
        @UnsafeAccessedField @Child private IsBuiltinObjectProfile fallback_dictCheckNode__field1_;
        @UnsafeAccessedField @Child private Node fallback_getClassNode__field1_;
        @UnsafeAccessedField @Child private GetRegisteredClassNode fallback_getClassNode__field2_;
        @UnsafeAccessedField @CompilationFinal private Object fallback_getSlotsNode__field1_;

        FallbackData() {
        }
    }

    /**
     * The helpers below are static and shared by all Inlined instances. Their state and references
     * are read from whichever FallbackData doGeneric is passed, so each specialized node keeps its
     * own profile data.
     */
    private static final StateField FALLBACK_STATE_UPDATER = StateField.create(FallbackData.lookup_(), "fallback_state_0_");
    private static final PyDictCheckNode INLINED_DICT_CHECK_NODE = PyDictCheckNodeGen.inline(InlineTarget.create(PyDictCheckNode.class, FALLBACK_STATE_UPDATER.subUpdater(0, 2), ReferenceField.create(FallbackData.lookup_(), "fallback_dictCheckNode__field1_", IsBuiltinObjectProfile.class)));
    private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, FALLBACK_STATE_UPDATER.subUpdater(2, 12), ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field1_", Node.class), ReferenceField.create(FallbackData.lookup_(), "fallback_getClassNode__field2_", GetRegisteredClassNode.class)));
    private static final GetCachedTpSlotsNode INLINED_GET_SLOTS_NODE = GetCachedTpSlotsNodeGen.inline(InlineTarget.create(GetCachedTpSlotsNode.class, FALLBACK_STATE_UPDATER.subUpdater(14, 8), ReferenceField.create(FallbackData.lookup_(), "fallback_getSlotsNode__field1_", Object.class)));

    /**
     * One stateless instance serves all uncached callers.
     */
    private static final Uncached UNCACHED = new Uncached();

    @NeverDefault
    public static PySequenceCheckNode getUncached() {
        return UNCACHED;
    }

    /**
     * The host must reserve six state bits and one reference, which the constructor reads at
     * indexes 0 and 1.
     */
    @NeverDefault
    public static PySequenceCheckNode inline(@RequiredField(bits = 6, value = StateField.class) @RequiredField(value = ReferenceField.class, type = Node.class) InlineTarget target) {
        return new Inlined(target);
    }
}
