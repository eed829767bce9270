/*
 * Works out the Python truth value of any object by dispatching on its runtime type. A cached node
 * records in the bitmask state_0_ which type cases it has seen. execute tries only those active
 * cases; anything else falls to executeAndSpecialize, which picks the first matching case, sets
 * its bit and computes the result. The builtin dict and set cases keep the state of an inlined
 * length node in small holder nodes. Once the catch-all case activates, it removes the list,
 * tuple, dict and set cases, drops their holders and routes those objects through a nested generic
 * node that is handed slot-lookup, bool-slot and length-slot nodes. An uncached variant runs the
 * same checks in the same order without recording anything.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.set.PBaseSet;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotInquiry;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotInquiryFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotLen;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotLenFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyObjectIsTrueNode.class)
@SuppressWarnings({"unused", "cast", "unchecked", "unqualified-field-access", "static-method"})
public final class PyObjectIsTrueNodeGen extends PyObjectIsTrueNode {

    // Wraps the int dict_state_0_ of a DictData holder; bits 0 to 4 of it (subUpdater(0, 5)) are
    // given to the inlined dict length node.
    private static final InlineSupport.StateField DICT_PY_OBJECT_IS_TRUE_NODE_DICT_STATE_0_UPDATER = InlineSupport.StateField.create(DictData.lookup_(), "dict_state_0_");
    // One static length node shared by every instance; its per-instance state lives in the
    // DictData passed as inlining target, in dict_state_0_ and the two dict_lenNode__ fields named
    // here.
    private static final HashingStorageNodes.HashingStorageLen INLINED_DICT_LEN_NODE_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, DICT_PY_OBJECT_IS_TRUE_NODE_DICT_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(DictData.lookup_(), "dict_lenNode__field1_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(DictData.lookup_(), "dict_lenNode__field2_", Node.class)));
    // Same layout as the dict updater, over SetData.set_state_0_, with bits 0 to 4 for the set
    // length node.
    private static final InlineSupport.StateField SET_PY_OBJECT_IS_TRUE_NODE_SET_STATE_0_UPDATER = InlineSupport.StateField.create(SetData.lookup_(), "set_state_0_");
    // Shared length node for sets, whose state lives in SetData fields exactly as the dict one
    // lives in DictData.
    private static final HashingStorageNodes.HashingStorageLen INLINED_SET_LEN_NODE_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class, SET_PY_OBJECT_IS_TRUE_NODE_SET_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(SetData.lookup_(), "set_lenNode__field1_", DynamicObjectStorage.LengthNode.class), InlineSupport.ReferenceField.create(SetData.lookup_(), "set_lenNode__field2_", Node.class)));

    // Single stateless instance handed out by getUncached.
    private static final Uncached UNCACHED = new Uncached();

    // Bits mark the active cases: 0 boolean, 1 None, 2 int, 3 long, 4 double, 5 string, 6 list, 7
    // catch-all, 8 tuple, 9 dict, 10 set. Compiled code may treat it as constant, so each change
    // happens after transferToInterpreterAndInvalidate.
    @CompilationFinal private int state_0_;
    // Inlining target for the dict length node; set only while the dict case is active and cleared
    // when the catch-all case takes over.
    @Child private DictData dict_cache;
    @Child private SetData set_cache;
    // Child generic node used by the catch-all case; created once, on first activation of that
    // case.
    @Child private PyObjectIsTrueNodeGeneric others_internalNode_;

    // Instances come only from create().
    private PyObjectIsTrueNodeGen() {
    }

    @HostCompilerDirectives.InliningRoot
    @Override
    public boolean execute(Frame frameValue, Object arg0Value) {
        // Read once so that every check below sees the same mask.
        int state_0 = state_0_;
        // Zero means no case has run yet, so the call goes straight to specialization.
        if ((state_0 != 0)) {
            if ((state_0 & 0b1) != 0 /* is-active doBoolean(boolean) */ && arg0Value instanceof Boolean) {
                boolean arg0Value_ = (boolean) arg0Value;
                return PyObjectIsTrueNode.doBoolean(arg0Value_);
            }
            if ((state_0 & 0b10) != 0 /* is-active doNone(PNone) */ && arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                return PyObjectIsTrueNode.doNone(arg0Value_);
            }
            if ((state_0 & 0b100) != 0 /* is-active doInt(int) */ && arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                return PyObjectIsTrueNode.doInt(arg0Value_);
            }
            if ((state_0 & 0b1000) != 0 /* is-active doLong(long) */ && arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                return PyObjectIsTrueNode.doLong(arg0Value_);
            }
            if ((state_0 & 0b10000) != 0 /* is-active doDouble(double) */ && arg0Value instanceof Double) {
                double arg0Value_ = (double) arg0Value;
                return PyObjectIsTrueNode.doDouble(arg0Value_);
            }
            if ((state_0 & 0b100000) != 0 /* is-active doString(TruffleString) */ && arg0Value instanceof TruffleString) {
                TruffleString arg0Value_ = (TruffleString) arg0Value;
                return PyObjectIsTrueNode.doString(arg0Value_);
            }
            // A list that fails isBuiltinList is not answered here; it falls through to the later
            // checks and, if none fits, to specialization.
            if ((state_0 & 0b1000000) != 0 /* is-active doList(PList) */ && arg0Value instanceof PList) {
                PList arg0Value_ = (PList) arg0Value;
                if (PGuards.isBuiltinList(arg0Value_)) {
                    return PyObjectIsTrueNode.doList(arg0Value_);
                }
            }
            if ((state_0 & 0b100000000) != 0 /* is-active doTuple(PTuple) */ && arg0Value instanceof PTuple) {
                PTuple arg0Value_ = (PTuple) arg0Value;
                if (PGuards.isBuiltinTuple(arg0Value_)) {
                    return PyObjectIsTrueNode.doTuple(arg0Value_);
                }
            }
            // Besides the bit, the holder itself must be non-null: the catch-all case clears
            // dict_cache before it clears this bit, so a reader may briefly see the bit with no
            // holder.
            if ((state_0 & 0b1000000000) != 0 /* is-active doDict(PDict, Node, HashingStorageLen) */ && arg0Value instanceof PDict) {
                PDict arg0Value_ = (PDict) arg0Value;
                DictData s2_ = dict_cache;
                if (s2_ != null) {
                    if (PGuards.isBuiltinDict(arg0Value_)) {
                        // The holder node is the inlining target, so the shared length node reads
                        // and writes its state in this holder's fields.
                        Node inliningTarget__ = (s2_);
                        return PyObjectIsTrueNode.doDict(arg0Value_, inliningTarget__, INLINED_DICT_LEN_NODE_);
                    }
                }
            }
            // Same handling as dicts, with set_cache as holder and isBuiltinAnySet as guard.
            if ((state_0 & 0b10000000000) != 0 /* is-active doSet(PBaseSet, Node, HashingStorageLen) */ && arg0Value instanceof PBaseSet) {
                PBaseSet arg0Value_ = (PBaseSet) arg0Value;
                SetData s3_ = set_cache;
                if (s3_ != null) {
                    if (PGuards.isBuiltinAnySet(arg0Value_)) {
                        Node inliningTarget__ = (s3_);
                        return PyObjectIsTrueNode.doSet(arg0Value_, inliningTarget__, INLINED_SET_LEN_NODE_);
                    }
                }
            }
            // The guard excludes only the six primitive-like types, so while this case is active
            // it takes lists, tuples, dicts and sets of any kind, including builtin ones.
            if ((state_0 & 0b10000000) != 0 /* is-active doOthers(VirtualFrame, Object, PyObjectIsTrueNodeGeneric) */) {
                PyObjectIsTrueNodeGeneric s8_ = others_internalNode_;
                if (s8_ != null) {
                    if (!PGuards.isBoolean(arg0Value)
                                    && !PGuards.isPNone(arg0Value)
                                    && !PGuards.isInt(arg0Value)
                                    && !PGuards.isLong(arg0Value)
                                    && !PGuards.isDouble(arg0Value)
                                    && !PGuards.isTruffleString(arg0Value)) {
                        return PyObjectIsTrueNode.doOthers((VirtualFrame) frameValue, arg0Value, s8_);
                    }
                }
            }
        }
        // State is about to change, so compiled code that assumed the current mask is dropped
        // before returning to the interpreter.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value);
    }

    // Tests cases in the same order as execute, activates the first that fits and computes its
    // result. State and child fields are written here only.
    private boolean executeAndSpecialize(Frame frameValue, Object arg0Value) {
        int state_0 = state_0_;
        // The six primitive-like cases are added whatever the mask holds, since the catch-all case
        // never excludes them.
        if (arg0Value instanceof Boolean) {
            boolean arg0Value_ = (boolean) arg0Value;
            this.state_0_ = state_0 = state_0 | 0b1 /* add-active doBoolean(boolean) */;
            return PyObjectIsTrueNode.doBoolean(arg0Value_);
        }
        if (arg0Value instanceof PNone) {
            PNone arg0Value_ = (PNone) arg0Value;
            this.state_0_ = state_0 = state_0 | 0b10 /* add-active doNone(PNone) */;
            return PyObjectIsTrueNode.doNone(arg0Value_);
        }
        if (arg0Value instanceof Integer) {
            int arg0Value_ = (int) arg0Value;
            this.state_0_ = state_0 = state_0 | 0b100 /* add-active doInt(int) */;
            return PyObjectIsTrueNode.doInt(arg0Value_);
        }
        if (arg0Value instanceof Long) {
            long arg0Value_ = (long) arg0Value;
            this.state_0_ = state_0 = state_0 | 0b1000 /* add-active doLong(long) */;
            return PyObjectIsTrueNode.doLong(arg0Value_);
        }
        if (arg0Value instanceof Double) {
            double arg0Value_ = (double) arg0Value;
            this.state_0_ = state_0 = state_0 | 0b10000 /* add-active doDouble(double) */;
            return PyObjectIsTrueNode.doDouble(arg0Value_);
        }
        if (arg0Value instanceof TruffleString) {
            TruffleString arg0Value_ = (TruffleString) arg0Value;
            this.state_0_ = state_0 = state_0 | 0b100000 /* add-active doString(TruffleString) */;
            return PyObjectIsTrueNode.doString(arg0Value_);
        }
        // Once the catch-all case (bit 7) is active, list, tuple, dict and set are never added
        // again, so they keep going through the generic node.
        if ((state_0 & 0b10000000) == 0 /* is-not-active doOthers(VirtualFrame, Object, PyObjectIsTrueNodeGeneric) */ && arg0Value instanceof PList) {
            PList arg0Value_ = (PList) arg0Value;
            if (PGuards.isBuiltinList(arg0Value_)) {
                this.state_0_ = state_0 = state_0 | 0b1000000 /* add-active doList(PList) */;
                return PyObjectIsTrueNode.doList(arg0Value_);
            }
        }
        if ((state_0 & 0b10000000) == 0 /* is-not-active doOthers(VirtualFrame, Object, PyObjectIsTrueNodeGeneric) */ && arg0Value instanceof PTuple) {
            PTuple arg0Value_ = (PTuple) arg0Value;
            if (PGuards.isBuiltinTuple(arg0Value_)) {
                this.state_0_ = state_0 = state_0 | 0b100000000 /* add-active doTuple(PTuple) */;
                return PyObjectIsTrueNode.doTuple(arg0Value_);
            }
        }
        // Declared outside the branch so the dict case can pass its new holder as inlining target.
        Node inliningTarget__ = null;
        if ((state_0 & 0b10000000) == 0 /* is-not-active doOthers(VirtualFrame, Object, PyObjectIsTrueNodeGeneric) */ && arg0Value instanceof PDict) {
            PDict arg0Value_ = (PDict) arg0Value;
            if (PGuards.isBuiltinDict(arg0Value_)) {
                // insert adopts the new holder as a child of this node. The fence then makes its
                // construction visible before dict_cache publishes it to other threads. The state
                // bit is set only after the field, so execute never finds the bit without a
                // holder.
                DictData s2_ = (DictData) this.insert((new DictData()));
                inliningTarget__ = s2_;
                VarHandle.storeStoreFence();
                this.dict_cache = s2_;
                this.state_0_ = state_0 = state_0 | 0b1000000000 /* add-active doDict(PDict, Node, HashingStorageLen) */;
                return PyObjectIsTrueNode.doDict(arg0Value_, inliningTarget__, INLINED_DICT_LEN_NODE_);
            }
        }
        // Separate target variable for the set case, used like the dict one above.
        Node inliningTarget__1 = null;
        if ((state_0 & 0b10000000) == 0 /* is-not-active doOthers(VirtualFrame, Object, PyObjectIsTrueNodeGeneric) */ && arg0Value instanceof PBaseSet) {
            PBaseSet arg0Value_ = (PBaseSet) arg0Value;
            if (PGuards.isBuiltinAnySet(arg0Value_)) {
                // Same publication order as the dict case: adopt, fence, store field, then set
                // bit.
                SetData s3_ = (SetData) this.insert((new SetData()));
                inliningTarget__1 = s3_;
                VarHandle.storeStoreFence();
                this.set_cache = s3_;
                this.state_0_ = state_0 = state_0 | 0b10000000000 /* add-active doSet(PBaseSet, Node, HashingStorageLen) */;
                return PyObjectIsTrueNode.doSet(arg0Value_, inliningTarget__1, INLINED_SET_LEN_NODE_);
            }
        }
        // Catch-all for everything not already answered, for example a list subclass that failed
        // isBuiltinList or an object of a user class.
        if (!PGuards.isBoolean(arg0Value)
                        && !PGuards.isPNone(arg0Value)
                        && !PGuards.isInt(arg0Value)
                        && !PGuards.isLong(arg0Value)
                        && !PGuards.isDouble(arg0Value)
                        && !PGuards.isTruffleString(arg0Value)) {
            // Created and adopted as a child before it is stored, so it has a parent when first
            // executed.
            PyObjectIsTrueNodeGeneric others_internalNode__ = (PyObjectIsTrueNodeGeneric) this.insert((PyObjectIsTrueNodeGenericNodeGen.create()));
            Objects.requireNonNull(others_internalNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Fence before publishing, so other threads see a fully built generic node through
            // others_internalNode_.
            VarHandle.storeStoreFence();
            this.others_internalNode_ = others_internalNode__;
            // The removed cases no longer need their holders, so both are released.
            this.dict_cache = null;
            this.set_cache = null;
            // Mask 0xfffff8bf clears bits 6, 8, 9 and 10 and keeps all others. Example: a node
            // that has seen a builtin list (0b1000000) and then a user object ends with (0x40 &
            // 0xfffff8bf) | 0x80 = 0x80.
            this.state_0_ = state_0 = (state_0 & 0xfffff8bf /* remove-active doList, doTuple, doDict, doSet */) | 0b10000000 /* add-active doOthers(VirtualFrame, Object, PyObjectIsTrueNodeGeneric) */;
            return PyObjectIsTrueNode.doOthers((VirtualFrame) frameValue, arg0Value, others_internalNode__);
        }
        // Reached only if the catch-all guard rejects a value that none of the earlier type checks
        // took.
        throw new UnsupportedSpecializationException(this, null, arg0Value);
    }

    // Builds the exception for the uncached path; the boundary keeps this construction out of
    // compiled code.
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException1(Node thisNode_, Object arg0Value) {
        return new UnsupportedSpecializationException(thisNode_, null, arg0Value);
    }

    // Each call gives a fresh node with an empty mask, which specializes on its first execute.
    @NeverDefault
    public static PyObjectIsTrueNode create() {
        return new PyObjectIsTrueNodeGen();
    }

    // All callers share the one instance, which carries no state.
    @NeverDefault
    public static PyObjectIsTrueNode getUncached() {
        return UNCACHED;
    }

    // Holder node for the dict case; it owns the state and child fields of the inlined dict length
    // node and may not be replaced in the tree.
    @GeneratedBy(PyObjectIsTrueNode.class)
    @DenyReplace
    private static final class DictData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Gives the outer class's static initializers access to this class's private fields for
         * the inline field descriptors.
         */
        @SuppressWarnings("static-method")
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

        /**
         * Raw state bits of the inlined length node; only bits 0 to 4 are handed out.
         */
        @CompilationFinal @UnsafeAccessedField private int dict_state_0_;
        /**
         * Child slots of the inlined length node, read and written through the ReferenceField
         * descriptors above, not directly.
         */
        @Child @UnsafeAccessedField private DynamicObjectStorage.LengthNode dict_lenNode__field1_;
        @Child @UnsafeAccessedField private Node dict_lenNode__field2_;
    }

    // Holder for the set case, laid out exactly like DictData.
    @GeneratedBy(PyObjectIsTrueNode.class)
    @DenyReplace
    private static final class SetData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Lookup used by the set field descriptors in the outer class.
         */
        @SuppressWarnings("static-method")
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

        /**
         * State and child slots of the inlined set length node, accessed only through the
         * descriptors.
         */
        @CompilationFinal @UnsafeAccessedField private int set_state_0_;
        @Child @UnsafeAccessedField private DynamicObjectStorage.LengthNode set_lenNode__field1_;
        @Child @UnsafeAccessedField private Node set_lenNode__field2_;
    }

    // Variant without state for callers that have no adopted node; cannot be adopted into a tree
    // and may not be replaced.
    @GeneratedBy(PyObjectIsTrueNode.class)
    @DenyReplace
    private static final class Uncached extends PyObjectIsTrueNode implements UnadoptableNode {

        @Override
        public boolean execute(Frame frameValue, Object arg0Value) {
            // Keeps this path out of compiled code, since it records nothing for compiled code to
            // rely on.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (arg0Value instanceof Boolean) {
                boolean arg0Value_ = (boolean) arg0Value;
                return PyObjectIsTrueNode.doBoolean(arg0Value_);
            }
            if (arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                return PyObjectIsTrueNode.doNone(arg0Value_);
            }
            if (arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                return PyObjectIsTrueNode.doInt(arg0Value_);
            }
            if (arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                return PyObjectIsTrueNode.doLong(arg0Value_);
            }
            if (arg0Value instanceof Double) {
                double arg0Value_ = (double) arg0Value;
                return PyObjectIsTrueNode.doDouble(arg0Value_);
            }
            if (arg0Value instanceof TruffleString) {
                TruffleString arg0Value_ = (TruffleString) arg0Value;
                return PyObjectIsTrueNode.doString(arg0Value_);
            }
            // All builtin container cases stay available here, since no catch-all bit removes
            // them.
            if (arg0Value instanceof PList) {
                PList arg0Value_ = (PList) arg0Value;
                if (PGuards.isBuiltinList(arg0Value_)) {
                    return PyObjectIsTrueNode.doList(arg0Value_);
                }
            }
            if (arg0Value instanceof PTuple) {
                PTuple arg0Value_ = (PTuple) arg0Value;
                if (PGuards.isBuiltinTuple(arg0Value_)) {
                    return PyObjectIsTrueNode.doTuple(arg0Value_);
                }
            }
            if (arg0Value instanceof PDict) {
                PDict arg0Value_ = (PDict) arg0Value;
                if (PGuards.isBuiltinDict(arg0Value_)) {
                    // Passes itself as inlining target together with the uncached length node,
                    // since there are no holder fields here.
                    return PyObjectIsTrueNode.doDict(arg0Value_, this, HashingStorageNodesFactory.HashingStorageLenNodeGen.getUncached());
                }
            }
            if (arg0Value instanceof PBaseSet) {
                PBaseSet arg0Value_ = (PBaseSet) arg0Value;
                if (PGuards.isBuiltinAnySet(arg0Value_)) {
                    return PyObjectIsTrueNode.doSet(arg0Value_, this, HashingStorageNodesFactory.HashingStorageLenNodeGen.getUncached());
                }
            }
            if (!PGuards.isBoolean(arg0Value)
                            && !PGuards.isPNone(arg0Value)
                            && !PGuards.isInt(arg0Value)
                            && !PGuards.isLong(arg0Value)
                            && !PGuards.isDouble(arg0Value)
                            && !PGuards.isTruffleString(arg0Value)) {
                // The catch-all case uses the shared uncached generic node.
                return PyObjectIsTrueNode.doOthers((VirtualFrame) frameValue, arg0Value, (PyObjectIsTrueNodeGenericNodeGen.getUncached()));
            }
            throw newUnsupportedSpecializationException1(this, arg0Value);
        }
    }

    // Wraps doIt so that the slot-lookup node, the bool-slot call, two profiles and the
    // length-slot call are inlined into this one node's fields.
    @GeneratedBy(PyObjectIsTrueNode.PyObjectIsTrueNodeGeneric.class)
    @SuppressWarnings("unused")
    public static final class PyObjectIsTrueNodeGenericNodeGen extends PyObjectIsTrueNodeGeneric {

        /**
         * state_0_ is split among four inlined parts: bits 0 to 19 the slot lookup, 20 to 24 the
         * bool-slot call, 25 the branch profile and 26 to 27 the condition profile.
         */
        private static final InlineSupport.StateField STATE_0_PyObjectIsTrueNodeGeneric_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Slot-lookup node whose state takes bits 0 to 19 of state_0_ and whose references are
         * kept in the three getTpSlotsNode__ fields.
         */
        private static final TpSlots.GetObjectSlotsNode INLINED_GET_TP_SLOTS_NODE_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, STATE_0_PyObjectIsTrueNodeGeneric_UPDATER.subUpdater(0, 20), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getTpSlotsNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getTpSlotsNode__field2_",
                        GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getTpSlotsNode__field3_", Object.class)));
        /**
         * Bool-slot call node; state in bits 20 to 24 of state_0_, references in the four
         * callBoolNode__ fields.
         */
        private static final TpSlotInquiry.CallSlotNbBoolNode INLINED_CALL_BOOL_NODE_ = TpSlotInquiryFactory.CallSlotNbBoolNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotInquiry.CallSlotNbBoolNode.class, STATE_0_PyObjectIsTrueNodeGeneric_UPDATER.subUpdater(20, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBoolNode__field1_", Node.class), InlineSupport.ReferenceField
                        .create(MethodHandles.lookup(), "callBoolNode__field2_", TpSlotInquiry.CallNbBoolPythonNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBoolNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callBoolNode__field4_", Node.class)));
        /**
         * One bit (25) records whether the length-lookup branch has been taken.
         */
        private static final InlinedBranchProfile INLINED_LEN_LOOKUP_BRANCH_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_PyObjectIsTrueNodeGeneric_UPDATER.subUpdater(25, 1)));
        /**
         * Two bits (26 and 27) track which way the has-length condition went.
         */
        private static final InlinedConditionProfile INLINED_HAS_LEN_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_PyObjectIsTrueNodeGeneric_UPDATER.subUpdater(26, 2)));
        /**
         * Second state word, needed because state_0_ has only 4 bits left, fewer than the 5 the
         * length-slot call needs.
         */
        private static final InlineSupport.StateField STATE_1_PyObjectIsTrueNodeGeneric_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * Length-slot call node; state in bits 0 to 4 of state_1_, references in the four
         * callLenNode__ fields.
         */
        private static final TpSlotLen.CallSlotLenNode INLINED_CALL_LEN_NODE_ = TpSlotLenFactory.CallSlotLenNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotLen.CallSlotLenNode.class, STATE_1_PyObjectIsTrueNodeGeneric_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callLenNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                        "callLenNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callLenNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callLenNode__field4_", Node.class)));

        /**
         * Shared stateless generic instance returned by getUncached.
         */
        private static final Uncached UNCACHED = new Uncached();

        /**
         * Bit storage for the inlined nodes and profiles, written only through the updaters above.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;
        /**
         * Reference slots owned by the inlined nodes and reached only through their ReferenceField
         * descriptors.
         */
        @Child @UnsafeAccessedField private Node getTpSlotsNode__field1_;
        @Child @UnsafeAccessedField private GetRegisteredClassNode getTpSlotsNode__field2_;
        /**
         * Compilation-final rather than a child, so it holds a plain cached value that compiled
         * code may treat as constant.
         */
        @CompilationFinal @UnsafeAccessedField private Object getTpSlotsNode__field3_;
        @Child @UnsafeAccessedField private Node callBoolNode__field1_;
        @Child @UnsafeAccessedField private TpSlotInquiry.CallNbBoolPythonNode callBoolNode__field2_;
        @Child @UnsafeAccessedField private Node callBoolNode__field3_;
        @Child @UnsafeAccessedField private Node callBoolNode__field4_;
        @Child @UnsafeAccessedField private Node callLenNode__field1_;
        @Child @UnsafeAccessedField private Node callLenNode__field2_;
        @Child @UnsafeAccessedField private Node callLenNode__field3_;
        @Child @UnsafeAccessedField private Node callLenNode__field4_;

        private PyObjectIsTrueNodeGenericNodeGen() {
        }

        /**
         * Object-returning entry point; it makes the same doIt call as execute.
         */
        @HostCompilerDirectives.InliningRoot
        @Override
        protected Object executeObject(Frame frameValue, Object arg0Value) {
            // This node is the inlining target, so every inlined part keeps its state in this
            // node's own fields.
            Node inliningTarget__ = (this);
            return PyObjectIsTrueNode.PyObjectIsTrueNodeGeneric.doIt((VirtualFrame) frameValue, arg0Value, inliningTarget__, (INLINED_GET_TP_SLOTS_NODE_), (INLINED_CALL_BOOL_NODE_), (INLINED_LEN_LOOKUP_BRANCH_), (INLINED_HAS_LEN_PROFILE_),
                            (INLINED_CALL_LEN_NODE_));
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public boolean execute(Frame frameValue, Object arg0Value) {
            Node inliningTarget__ = (this);
            return PyObjectIsTrueNode.PyObjectIsTrueNodeGeneric.doIt((VirtualFrame) frameValue, arg0Value, inliningTarget__, (INLINED_GET_TP_SLOTS_NODE_), (INLINED_CALL_BOOL_NODE_), (INLINED_LEN_LOOKUP_BRANCH_), (INLINED_HAS_LEN_PROFILE_),
                            (INLINED_CALL_LEN_NODE_));
        }

        /**
         * Each call gives a fresh generic node whose inlined state starts at zero.
         */
        @NeverDefault
        public static PyObjectIsTrueNodeGeneric create() {
            return new PyObjectIsTrueNodeGenericNodeGen();
        }

        @NeverDefault
        public static PyObjectIsTrueNodeGeneric getUncached() {
            return UNCACHED;
        }

        /**
         * Generic variant without state; it passes uncached versions of every helper and profile
         * instead of the inlined ones.
         */
        @GeneratedBy(PyObjectIsTrueNode.PyObjectIsTrueNodeGeneric.class)
        @DenyReplace
        private static final class Uncached extends PyObjectIsTrueNodeGeneric implements UnadoptableNode {

            @Override
            protected Object executeObject(Frame frameValue, Object arg0Value) {
                // Keeps uncached generic calls out of compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return PyObjectIsTrueNode.PyObjectIsTrueNodeGeneric.doIt((VirtualFrame) frameValue, arg0Value, (this), (TpSlotsFactory.GetObjectSlotsNodeGen.getUncached()), (TpSlotInquiryFactory.CallSlotNbBoolNodeGen.getUncached()), (InlinedBranchProfile.getUncached()),
                                (InlinedConditionProfile.getUncached()), (TpSlotLenFactory.CallSlotLenNodeGen.getUncached()));
            }

            @Override
            public boolean execute(Frame frameValue, Object arg0Value) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return PyObjectIsTrueNode.PyObjectIsTrueNodeGeneric.doIt((VirtualFrame) frameValue, arg0Value, (this), (TpSlotsFactory.GetObjectSlotsNodeGen.getUncached()), (TpSlotInquiryFactory.CallSlotNbBoolNodeGen.getUncached()), (InlinedBranchProfile.getUncached()),
                                (InlinedConditionProfile.getUncached()), (TpSlotLenFactory.CallSlotLenNodeGen.getUncached()));
            }
        }
    }
}
