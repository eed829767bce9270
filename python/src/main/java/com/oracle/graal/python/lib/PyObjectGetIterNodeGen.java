/*
 * Implements PyObjectGetIter as a Truffle node that chooses between two specializations: a fast
 * path for PIntRange objects through getIterRange, and a general path, getIter, which receives a
 * GetIterData holder plus six shared inlined helper nodes (class lookup, cached slot lookup,
 * sequence check, raise, slot call and iterator check). Bits in state0 record which paths have
 * been enabled. execute tries each enabled path in turn; on a miss it deoptimizes and calls
 * executeAndSpecialize to enable a path. The Inlined variant keeps the same state and cache
 * reference in fields of a host node, and Uncached decides on every call using uncached helpers.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.range.PIntRange;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFunc;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotUnaryFuncFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.VarHandle;

@GeneratedBy(PyObjectGetIter.class)
public final class PyObjectGetIterNodeGen extends PyObjectGetIter {

    /**
     * Updater for GetIterData's first int, which is split into disjoint bit ranges among the
     * helpers below: 0-11 class lookup, 12-19 slot lookup, 20-25 sequence check, 26 raise, and
     * 27-30 slot call, 31 bits in all. Overlapping ranges would let one helper overwrite another's
     * state.
     */
    private static final InlineSupport.StateField GET_ITER_PY_OBJECT_GET_ITER_GET_ITER_STATE_0_UPDATER = InlineSupport.StateField.create(GetIterData.lookup_(), "getIter_state_0_");
    /**
     * These helpers are static and shared by every instance, so they hold no state of their own.
     * They read and write the fields of whichever GetIterData they run against, and they find
     * those fields by the string names given here, so renaming a field in GetIterData breaks this
     * lookup.
     */
    private static final GetClassNode INLINED_GET_ITER_GET_RECEIVER_CLASS_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, GET_ITER_PY_OBJECT_GET_ITER_GET_ITER_STATE_0_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(GetIterData.lookup_(), "getIter_getReceiverClass__field1_", Node.class), InlineSupport.ReferenceField.create(GetIterData.lookup_(), "getIter_getReceiverClass__field2_", GetRegisteredClassNode.class)));
    private static final TpSlots.GetCachedTpSlotsNode INLINED_GET_ITER_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class, GET_ITER_PY_OBJECT_GET_ITER_GET_ITER_STATE_0_UPDATER.subUpdater(12, 8), InlineSupport.ReferenceField.create(GetIterData.lookup_(), "getIter_getSlots__field1_", Object.class)));
    private static final PySequenceCheckNode INLINED_GET_ITER_SEQUENCE_CHECK_NODE_ = PySequenceCheckNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceCheckNode.class, GET_ITER_PY_OBJECT_GET_ITER_GET_ITER_STATE_0_UPDATER.subUpdater(20, 6), InlineSupport.ReferenceField.create(GetIterData.lookup_(), "getIter_sequenceCheckNode__field1_", Node.class)));
    private static final PRaiseNode INLINED_GET_ITER_RAISE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, GET_ITER_PY_OBJECT_GET_ITER_GET_ITER_STATE_0_UPDATER.subUpdater(26, 1)));
    private static final TpSlotUnaryFunc.CallSlotUnaryNode INLINED_GET_ITER_CALL_SLOT_ = TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotUnaryFunc.CallSlotUnaryNode.class, GET_ITER_PY_OBJECT_GET_ITER_GET_ITER_STATE_0_UPDATER.subUpdater(27, 4), InlineSupport.ReferenceField.create(GetIterData.lookup_(), "getIter_callSlot__field1_", Node.class), InlineSupport.ReferenceField.create(GetIterData.lookup_(), "getIter_callSlot__field2_", Node.class), InlineSupport.ReferenceField.create(GetIterData.lookup_(), "getIter_callSlot__field3_", Node.class), InlineSupport.ReferenceField.create(GetIterData.lookup_(), "getIter_callSlot__field4_", Node.class)));
    /**
     * Only one bit of the first int is left, so the iterator check, which needs 22 bits, gets a
     * second int.
     */
    private static final InlineSupport.StateField GET_ITER_PY_OBJECT_GET_ITER_GET_ITER_STATE_1_UPDATER = InlineSupport.StateField.create(GetIterData.lookup_(), "getIter_state_1_");
    private static final PyIterCheckNode INLINED_GET_ITER_CHECK_NODE_ = PyIterCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyIterCheckNode.class, GET_ITER_PY_OBJECT_GET_ITER_GET_ITER_STATE_1_UPDATER.subUpdater(0, 22), InlineSupport.ReferenceField.create(GetIterData.lookup_(), "getIter_checkNode__field1_", Node.class), InlineSupport.ReferenceField.create(GetIterData.lookup_(), "getIter_checkNode__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(GetIterData.lookup_(), "getIter_checkNode__field3_", Object.class)));

    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit 0b1 means the PIntRange path is enabled and bit 0b10 means the general path is enabled.
     * Because the field is CompilationFinal, compiled code treats it as a constant, so every
     * change to it must follow transferToInterpreterAndInvalidate.
     */
    @CompilerDirectives.CompilationFinal private int state0;

    /**
     * Set at most once, when the general path is first enabled, and adopted as a child node so the
     * helpers' node fields have a parent.
     */
    @Node.Child private GetIterData getIterCache;

    private PyObjectGetIterNodeGen() {
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(Frame frameValue, Node inliningTarget, Object objectArg) {
        int state0 = this.state0;
        if (state0 != 0) {
            // The range test runs first, so once bit 0 is set a PIntRange always takes the fast
            // path, even when the general path is also enabled.
            if ((state0 & 0b1) != 0 /* is-active getIterRange(PIntRange, PythonLanguage) */ && objectArg instanceof PIntRange) {
                PIntRange objectArgCast0 = (PIntRange) objectArg;
                PythonLanguage language = PythonLanguage.get(this);
                return PyObjectGetIter.getIterRange(objectArgCast0, language);
            }
            if ((state0 & 0b10) != 0 /* is-active getIter(VirtualFrame, GetIterData, Object, GetClassNode, GetCachedTpSlotsNode, PySequenceCheckNode, PRaiseNode, CallSlotUnaryNode, PyIterCheckNode) */) {
                GetIterData cachedData = this.getIterCache;
                // A null cache falls through to specialization instead of handing null to getIter.
                if (cachedData != null) {
                    return PyObjectGetIter.getIter((VirtualFrame) frameValue, cachedData, objectArg, INLINED_GET_ITER_GET_RECEIVER_CLASS_, INLINED_GET_ITER_GET_SLOTS_, INLINED_GET_ITER_SEQUENCE_CHECK_NODE_, INLINED_GET_ITER_RAISE_, INLINED_GET_ITER_CALL_SLOT_, INLINED_GET_ITER_CHECK_NODE_);
                }
            }
        }
        // Reached when no enabled path fits, for example on the first call with state0 == 0, or
        // when a non-range object arrives after only the range path is enabled. This drops out of
        // compiled code, because state0 is about to change.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, inliningTarget, objectArg);
    }

    /**
     * Example: the first call gets a range, so state0 becomes 1; a later list misses in execute
     * and lands here, which adds 0b10 for a state of 3. In the reverse order (list first, state
     * 2), a later range is never specialized, because execute hands it straight to getIter.
     */
    private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object objectArg) {
        int state0 = this.state0;
        PythonLanguage language = null;
        if (objectArg instanceof PIntRange) {
            PIntRange objectArgCast0 = (PIntRange) objectArg;
            language = PythonLanguage.get(this);
            this.state0 = state0 = state0 | 0b1 /* add-active getIterRange(PIntRange, PythonLanguage) */;
            return PyObjectGetIter.getIterRange(objectArgCast0, language);
        }
        {
            // insert makes the new holder a child of this node before any of its helpers use it.
            GetIterData getIterCache_ = this.insert(new GetIterData());
            // The fence keeps the holder's initialized fields visible to other threads before the
            // reference stored on the next line becomes visible. The state bit is set only after
            // the cache, which keeps the cached-path lookup from seeing the bit without the
            // holder.
            VarHandle.storeStoreFence();
            this.getIterCache = getIterCache_;
            this.state0 = state0 = state0 | 0b10 /* add-active getIter(VirtualFrame, GetIterData, Object, GetClassNode, GetCachedTpSlotsNode, PySequenceCheckNode, PRaiseNode, CallSlotUnaryNode, PyIterCheckNode) */;
            return PyObjectGetIter.getIter((VirtualFrame) frameValue, getIterCache_, objectArg, INLINED_GET_ITER_GET_RECEIVER_CLASS_, INLINED_GET_ITER_GET_SLOTS_, INLINED_GET_ITER_SEQUENCE_CHECK_NODE_, INLINED_GET_ITER_RAISE_, INLINED_GET_ITER_CALL_SLOT_, INLINED_GET_ITER_CHECK_NODE_);
        }
    }

    /**
     * A fresh node starts with state0 == 0, so its first execute always specializes.
     */
    @NeverDefault
    public static PyObjectGetIter create() {
        return new PyObjectGetIterNodeGen();
    }

    /**
     * Returns one shared instance that holds no per-site state.
     */
    @NeverDefault
    public static PyObjectGetIter getUncached() {
        return UNCACHED;
    }

    /**
     * The host must provide two state bits, matching 0b1 and 0b10, and one Node reference slot,
     * which holds the GetIterData cache.
     */
    @NeverDefault
    public static PyObjectGetIter inline(@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Keeps no state of its own. All state lives in fields of the inliningTarget passed to each
     * call, so a single instance can serve many host nodes.
     */
    @GeneratedBy(PyObjectGetIter.class)
    @DenyReplace
    private static final class Inlined extends PyObjectGetIter implements UnadoptableNode {

        private final com.oracle.truffle.api.dsl.InlineSupport.StateField state0;
        private final com.oracle.truffle.api.dsl.InlineSupport.ReferenceField<GetIterData> getIterCache;

        private Inlined(InlineSupport.InlineTarget target) {
            assert target.getTargetClass().isAssignableFrom(PyObjectGetIter.class);
            // Slot 0 is the two-bit state and slot 1 is the cache reference; this order must match
            // the required fields declared on inline.
            this.state0 = target.getState(0, 2);
            this.getIterCache = target.getReference(1, GetIterData.class);
        }

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object objectArg) {
            int state0 = this.state0.get(inliningTarget);
            if (state0 != 0) {
                if ((state0 & 0b1) != 0 /* is-active getIterRange(PIntRange, PythonLanguage) */ && objectArg instanceof PIntRange) {
                    PIntRange objectArgCast0 = (PIntRange) objectArg;
                    PythonLanguage language = PythonLanguage.get(inliningTarget);
                    return PyObjectGetIter.getIterRange(objectArgCast0, language);
                }
                if ((state0 & 0b10) != 0 /* is-active getIter(VirtualFrame, GetIterData, Object, GetClassNode, GetCachedTpSlotsNode, PySequenceCheckNode, PRaiseNode, CallSlotUnaryNode, PyIterCheckNode) */) {
                    GetIterData cachedData = this.getIterCache.get(inliningTarget);
                    if (cachedData != null) {
                        return PyObjectGetIter.getIter((VirtualFrame) frameValue, cachedData, objectArg, INLINED_GET_ITER_GET_RECEIVER_CLASS_, INLINED_GET_ITER_GET_SLOTS_, INLINED_GET_ITER_SEQUENCE_CHECK_NODE_, INLINED_GET_ITER_RAISE_, INLINED_GET_ITER_CALL_SLOT_, INLINED_GET_ITER_CHECK_NODE_);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, objectArg);
        }

        private Object executeAndSpecialize(Frame frameValue, Node inliningTarget, Object objectArg) {
            int state0 = this.state0.get(inliningTarget);
            PythonLanguage language = null;
            if (objectArg instanceof PIntRange) {
                PIntRange objectArgCast0 = (PIntRange) objectArg;
                language = PythonLanguage.get(inliningTarget);
                this.state0.set(inliningTarget, state0 = state0 | 0b1 /* add-active getIterRange(PIntRange, PythonLanguage) */);
                return PyObjectGetIter.getIterRange(objectArgCast0, language);
            }
            {
                // Here the holder is adopted by the host node, because this wrapper is unadoptable
                // and cannot take children.
                GetIterData getIterCache_ = inliningTarget.insert(new GetIterData());
                VarHandle.storeStoreFence();
                this.getIterCache.set(inliningTarget, getIterCache_);
                this.state0.set(inliningTarget, state0 = state0 | 0b10 /* add-active getIter(VirtualFrame, GetIterData, Object, GetClassNode, GetCachedTpSlotsNode, PySequenceCheckNode, PRaiseNode, CallSlotUnaryNode, PyIterCheckNode) */);
                return PyObjectGetIter.getIter((VirtualFrame) frameValue, getIterCache_, objectArg, INLINED_GET_ITER_GET_RECEIVER_CLASS_, INLINED_GET_ITER_GET_SLOTS_, INLINED_GET_ITER_SEQUENCE_CHECK_NODE_, INLINED_GET_ITER_RAISE_, INLINED_GET_ITER_CALL_SLOT_, INLINED_GET_ITER_CHECK_NODE_);
            }
        }
    }

    /**
     * Per-call-site storage for the general path: two state ints and the node and object
     * references that the shared inlined helpers reach by field name.
     */
    @GeneratedBy(PyObjectGetIter.class)
    @DenyReplace
    private static final class GetIterData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private int getIter_state_0_;
        @CompilerDirectives.CompilationFinal @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private int getIter_state_1_;
        @Node.Child @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private Node getIter_getReceiverClass__field1_;
        @Node.Child @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getIter_getReceiverClass__field2_;
        @CompilerDirectives.CompilationFinal @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private Object getIter_getSlots__field1_;
        @Node.Child @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private Node getIter_sequenceCheckNode__field1_;
        @Node.Child @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private Node getIter_callSlot__field1_;
        @Node.Child @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private Node getIter_callSlot__field2_;
        @Node.Child @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private Node getIter_callSlot__field3_;
        @Node.Child @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private Node getIter_callSlot__field4_;
        @Node.Child @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private Node getIter_checkNode__field1_;
        @Node.Child @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getIter_checkNode__field2_;
        @CompilerDirectives.CompilationFinal @com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField private Object getIter_checkNode__field3_;

        GetIterData() {
        }

        /**
         * Gives InlineSupport a lookup with private access, so the StateField and ReferenceField
         * objects above can reach these private fields.
         */
        private static java.lang.invoke.MethodHandles.Lookup lookup_() {
            return java.lang.invoke.MethodHandles.lookup();
        }

    }

    /**
     * Used where no node tree can be specialized; it decides the path on every call by the
     * argument's type.
     */
    @GeneratedBy(PyObjectGetIter.class)
    @DenyReplace
    private static final class Uncached extends PyObjectGetIter implements UnadoptableNode {

        @Override
        public Object execute(Frame frameValue, Node inliningTarget, Object objectArg) {
            // Any compiled code that reaches this point returns to the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (objectArg instanceof PIntRange) {
                PIntRange objectArgCast0 = (PIntRange) objectArg;
                return PyObjectGetIter.getIterRange(objectArgCast0, PythonLanguage.get(this));
            }
            // Where the cached path passes a GetIterData, this passes inliningTarget. Every helper
            // here is an uncached instance that keeps no state between calls.
            return PyObjectGetIter.getIter((VirtualFrame) frameValue, inliningTarget, objectArg, GetClassNode.getUncached(), TpSlots.GetCachedTpSlotsNode.getUncached(), PySequenceCheckNodeGen.getUncached(), PRaiseNode.getUncached(), TpSlotUnaryFuncFactory.CallSlotUnaryNodeGen.getUncached(), PyIterCheckNodeGen.getUncached());
        }

    }
}
