/*
 * Computes whether a Python value is falsy, using separate cases for booleans, None, int, long,
 * double, strings, builtin list, tuple, dict and sets, plus a catch-all that delegates to a
 * generic truthiness node. The cases it has met are recorded as bits in state_0_. execute tests
 * those bits in a fixed order and calls the matching do* method of the base class. A value that
 * matches no active case leaves compiled code and reaches executeAndSpecialize, which picks the
 * first matching case, sets its bit, creates any cache it needs and runs it. Turning on the
 * catch-all clears the list, tuple, dict and set cases for good. Uncached runs the same case order
 * without recording anything.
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
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PyObjectIsNotTrueNode.class)
@SuppressWarnings("javadoc")
public final class PyObjectIsNotTrueNodeGen extends PyObjectIsNotTrueNode {

    /**
     * Exposes the int field dict_state_0_ inside DictData so the inlined length node can keep its
     * own state bits there; subUpdater(0, 5) gives it the five bits starting at bit 0.
     */
    private static final InlineSupport.StateField DICT_PY_OBJECT_IS_NOT_TRUE_NODE_DICT_STATE_0_UPDATER = InlineSupport.StateField.create(DictData.lookup_(), "dict_state_0_");
    /**
     * Only one length node instance exists for all dict uses; its state and children live in
     * whichever DictData is passed as the inlining target. The DictData must therefore exist
     * before this node is run, and the field names given here must match DictData's fields.
     */
    private static final HashingStorageNodes.HashingStorageLen INLINED_DICT_LEN_NODE_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(
                    InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class,
                                    DICT_PY_OBJECT_IS_NOT_TRUE_NODE_DICT_STATE_0_UPDATER.subUpdater(0, 5),
                                    InlineSupport.ReferenceField.create(DictData.lookup_(), "dict_lenNode__field1_", DynamicObjectStorage.LengthNode.class),
                                    InlineSupport.ReferenceField.create(DictData.lookup_(), "dict_lenNode__field2_", Node.class)));
    /**
     * Same arrangement as for dicts, placed in SetData's set_state_0_ field.
     */
    private static final InlineSupport.StateField SET_PY_OBJECT_IS_NOT_TRUE_NODE_SET_STATE_0_UPDATER = InlineSupport.StateField.create(SetData.lookup_(), "set_state_0_");
    /**
     * Single length node shared by the set case; its data is read from the SetData passed with
     * each call.
     */
    private static final HashingStorageNodes.HashingStorageLen INLINED_SET_LEN_NODE_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(
                    InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class,
                                    SET_PY_OBJECT_IS_NOT_TRUE_NODE_SET_STATE_0_UPDATER.subUpdater(0, 5),
                                    InlineSupport.ReferenceField.create(SetData.lookup_(), "set_lenNode__field1_", DynamicObjectStorage.LengthNode.class),
                                    InlineSupport.ReferenceField.create(SetData.lookup_(), "set_lenNode__field2_", Node.class)));

    /**
     * One shared instance serves every uncached caller.
     */
    private static final Uncached UNCACHED = new Uncached();

    /**
     * Bit map: 0b1 boolean, 0b10 None, 0b100 int, 0b1000 long, 0b10000 double, 0b100000 string,
     * 0b1000000 list, 0b10000000 catch-all, 0b100000000 tuple, 0b1000000000 dict, 0b10000000000
     * set. The bit positions do not follow the order in which the cases are tested.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Null until the dict case is first taken, and set back to null when the catch-all activates.
     */
    @Child private DictData dict_cache;
    @Child private SetData set_cache;
    /**
     * Set once the catch-all activates and then kept.
     */
    @Child private PyObjectIsTrueNode.PyObjectIsTrueNodeGeneric others_internalNode_;

    private PyObjectIsNotTrueNodeGen() {
    }

    /**
     * A value can pass an instanceof test and still fail a builtin guard; for example, an instance
     * of a list subclass falls through to the later cases and, when none fits, into
     * specialization.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public boolean execute(Frame frameValue, Object arg0Value) {
        int state_0 = state_0_;
        if (state_0 != 0) {
            if ((state_0 & 0b1) != 0 /* is-active doBoolean(boolean) */ && arg0Value instanceof Boolean) {
                boolean arg0Value_ = (boolean) arg0Value;
                return doBoolean(arg0Value_);
            }
            if ((state_0 & 0b10) != 0 /* is-active doNone(PNone) */ && arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                return doNone(arg0Value_);
            }
            if ((state_0 & 0b100) != 0 /* is-active doInt(int) */ && arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                return doInt(arg0Value_);
            }
            if ((state_0 & 0b1000) != 0 /* is-active doLong(long) */ && arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                return doLong(arg0Value_);
            }
            if ((state_0 & 0b10000) != 0 /* is-active doDouble(double) */ && arg0Value instanceof Double) {
                double arg0Value_ = (double) arg0Value;
                return doDouble(arg0Value_);
            }
            if ((state_0 & 0b100000) != 0 /* is-active doString(TruffleString) */ && arg0Value instanceof TruffleString) {
                TruffleString arg0Value_ = (TruffleString) arg0Value;
                return doString(arg0Value_);
            }
            if ((state_0 & 0b1000000) != 0 /* is-active doList(PList) */ && arg0Value instanceof PList) {
                PList arg0Value_ = (PList) arg0Value;
                if (PGuards.isBuiltinList(arg0Value_)) {
                    return doList(arg0Value_);
                }
            }
            if ((state_0 & 0b100000000) != 0 /* is-active doTuple(PTuple) */ && arg0Value instanceof PTuple) {
                PTuple arg0Value_ = (PTuple) arg0Value;
                if (PGuards.isBuiltinTuple(arg0Value_)) {
                    return doTuple(arg0Value_);
                }
            }
            // The dict case needs both its bit and a non-null holder; the holder is also the node
            // the length node reads its state from.
            if ((state_0 & 0b1000000000) != 0 /* is-active doDict(PDict, Node, HashingStorageLen) */ && arg0Value instanceof PDict) {
                PDict arg0Value_ = (PDict) arg0Value;
                DictData s8_ = this.dict_cache;
                if (s8_ != null) {
                    if (PGuards.isBuiltinDict(arg0Value_)) {
                        Node inliningTarget__ = (s8_);
                        return doDict(arg0Value_, inliningTarget__, INLINED_DICT_LEN_NODE_);
                    }
                }
            }
            if ((state_0 & 0b10000000000) != 0 /* is-active doSet(PBaseSet, Node, HashingStorageLen) */ && arg0Value instanceof PBaseSet) {
                PBaseSet arg0Value_ = (PBaseSet) arg0Value;
                SetData s9_ = this.set_cache;
                if (s9_ != null) {
                    if (PGuards.isBuiltinAnySet(arg0Value_)) {
                        Node inliningTarget__ = (s9_);
                        return doSet(arg0Value_, inliningTarget__, INLINED_SET_LEN_NODE_);
                    }
                }
            }
            // The catch-all guard excludes the six primitive-like kinds, which keep their own
            // cases. Builtin containers reach it only after their own bits have been cleared.
            if ((state_0 & 0b10000000) != 0 /* is-active doOthers(VirtualFrame, Object, PyObjectIsTrueNodeGeneric) */) {
                PyObjectIsTrueNode.PyObjectIsTrueNodeGeneric internalNode__ = this.others_internalNode_;
                if (internalNode__ != null && !(PGuards.isBoolean(arg0Value)) && !(PGuards.isPNone(arg0Value)) && !(PGuards.isInt(arg0Value)) && !(PGuards.isLong(arg0Value)) && !(PGuards.isDouble(arg0Value)) && !(PGuards.isTruffleString(arg0Value))) {
                    return doOthers((VirtualFrame) frameValue, arg0Value, internalNode__);
                }
            }
        }
        // The state is about to change, so code compiled for the current state is invalidated
        // before specializing.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, arg0Value);
    }

    /**
     * Tests the cases in the same order as execute and takes the first match. It stores the new
     * bit before running the case so that the next call with the same kind of value takes the fast
     * path.
     */
    private boolean executeAndSpecialize(Frame frameValue, Object arg0Value) {
        int state_0 = state_0_;
        if (arg0Value instanceof Boolean) {
            boolean arg0Value_ = (boolean) arg0Value;
            state_0 = state_0 | 0b1 /* add-active doBoolean(boolean) */;
            state_0_ = state_0;
            return doBoolean(arg0Value_);
        }
        if (arg0Value instanceof PNone) {
            PNone arg0Value_ = (PNone) arg0Value;
            state_0 = state_0 | 0b10 /* add-active doNone(PNone) */;
            state_0_ = state_0;
            return doNone(arg0Value_);
        }
        if (arg0Value instanceof Integer) {
            int arg0Value_ = (int) arg0Value;
            state_0 = state_0 | 0b100 /* add-active doInt(int) */;
            state_0_ = state_0;
            return doInt(arg0Value_);
        }
        if (arg0Value instanceof Long) {
            long arg0Value_ = (long) arg0Value;
            state_0 = state_0 | 0b1000 /* add-active doLong(long) */;
            state_0_ = state_0;
            return doLong(arg0Value_);
        }
        if (arg0Value instanceof Double) {
            double arg0Value_ = (double) arg0Value;
            state_0 = state_0 | 0b10000 /* add-active doDouble(double) */;
            state_0_ = state_0;
            return doDouble(arg0Value_);
        }
        if (arg0Value instanceof TruffleString) {
            TruffleString arg0Value_ = (TruffleString) arg0Value;
            state_0 = state_0 | 0b100000 /* add-active doString(TruffleString) */;
            state_0_ = state_0;
            return doString(arg0Value_);
        }
        // Once the catch-all is active, lists, tuples, dicts and sets are never specialized again;
        // they fall through to the catch-all below.
        if ((state_0 & 0b10000000) == 0 /* is-not-active doOthers(VirtualFrame, Object, PyObjectIsTrueNodeGeneric) */) {
            if (arg0Value instanceof PList) {
                PList arg0Value_ = (PList) arg0Value;
                if (PGuards.isBuiltinList(arg0Value_)) {
                    state_0 = state_0 | 0b1000000 /* add-active doList(PList) */;
                    state_0_ = state_0;
                    return doList(arg0Value_);
                }
            }
        }
        if ((state_0 & 0b10000000) == 0 /* is-not-active doOthers(VirtualFrame, Object, PyObjectIsTrueNodeGeneric) */) {
            if (arg0Value instanceof PTuple) {
                PTuple arg0Value_ = (PTuple) arg0Value;
                if (PGuards.isBuiltinTuple(arg0Value_)) {
                    state_0 = state_0 | 0b100000000 /* add-active doTuple(PTuple) */;
                    state_0_ = state_0;
                    return doTuple(arg0Value_);
                }
            }
        }
        // Holds the holder node so it can be passed as the inlining target.
        Node inliningTarget__ = null;
        if ((state_0 & 0b10000000) == 0 /* is-not-active doOthers(VirtualFrame, Object, PyObjectIsTrueNodeGeneric) */) {
            if (arg0Value instanceof PDict) {
                PDict arg0Value_ = (PDict) arg0Value;
                if (PGuards.isBuiltinDict(arg0Value_)) {
                    DictData s8_;
                    // insert adopts the new holder as a child of this node before it is used.
                    s8_ = (DictData) this.insert(new DictData());
                    inliningTarget__ = (s8_);
                    // Orders the holder's construction before the store that publishes it, so a
                    // reader of dict_cache never sees a partly built node.
                    VarHandle.storeStoreFence();
                    dict_cache = s8_;
                    // The bit is set only after the cache field is written.
                    state_0 = state_0 | 0b1000000000 /* add-active doDict(PDict, Node, HashingStorageLen) */;
                    state_0_ = state_0;
                    return doDict(arg0Value_, inliningTarget__, INLINED_DICT_LEN_NODE_);
                }
            }
        }
        Node inliningTarget__1 = null;
        if ((state_0 & 0b10000000) == 0 /* is-not-active doOthers(VirtualFrame, Object, PyObjectIsTrueNodeGeneric) */) {
            if (arg0Value instanceof PBaseSet) {
                PBaseSet arg0Value_ = (PBaseSet) arg0Value;
                if (PGuards.isBuiltinAnySet(arg0Value_)) {
                    SetData s9_;
                    s9_ = (SetData) this.insert(new SetData());
                    inliningTarget__1 = (s9_);
                    VarHandle.storeStoreFence();
                    set_cache = s9_;
                    state_0 = state_0 | 0b10000000000 /* add-active doSet(PBaseSet, Node, HashingStorageLen) */;
                    state_0_ = state_0;
                    return doSet(arg0Value_, inliningTarget__1, INLINED_SET_LEN_NODE_);
                }
            }
        }
        // Catch-all for any value outside the six primitive-like kinds, including subclasses of
        // the builtin containers and builtin containers that reach it once their cases are gone.
        if (!(PGuards.isBoolean(arg0Value)) && !(PGuards.isPNone(arg0Value)) && !(PGuards.isInt(arg0Value)) && !(PGuards.isLong(arg0Value)) && !(PGuards.isDouble(arg0Value)) && !(PGuards.isTruffleString(arg0Value))) {
            PyObjectIsTrueNode.PyObjectIsTrueNodeGeneric internalNode__ = (PyObjectIsTrueNode.PyObjectIsTrueNodeGeneric) this.insert(PyObjectIsTrueNodeGen.PyObjectIsTrueNodeGenericNodeGen.create());
            // The cache must never hold a default value; a null here would break the non-null
            // check that execute makes on others_internalNode_.
            Objects.requireNonNull(internalNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.others_internalNode_ = internalNode__;
            // Drops the container holders, whose cases are switched off on the next line.
            this.dict_cache = null;
            this.set_cache = null;
            // The mask 0xfffff8bf clears the list, tuple, dict and set bits (0x40, 0x100, 0x200,
            // 0x400) and keeps all other bits. For example, a state of 0x241 (boolean, list and
            // dict) becomes 0x001, then 0x081 once the catch-all bit is added.
            state_0 = state_0 & 0xfffff8bf | 0b10000000 /* add-active doOthers(VirtualFrame, Object, PyObjectIsTrueNodeGeneric) */;
            state_0_ = state_0;
            return doOthers((VirtualFrame) frameValue, arg0Value, internalNode__);
        }
        // Reached only when the value fits no typed case and also fails the catch-all guard.
        throw new UnsupportedSpecializationException(this, null, arg0Value);
    }

    /**
     * Builds the exception behind a boundary so its construction stays out of compiled code; the
     * uncached path throws through it.
     */
    @CompilerDirectives.TruffleBoundary
    private static UnsupportedSpecializationException newUnsupportedSpecializationException1(Node thisNode_, Object arg0Value) {
        return new UnsupportedSpecializationException(thisNode_, null, arg0Value);
    }

    @NeverDefault
    public static PyObjectIsNotTrueNode create() {
        return new PyObjectIsNotTrueNodeGen();
    }

    /**
     * Returns the shared singleton, not a new node.
     */
    @NeverDefault
    public static PyObjectIsNotTrueNode getUncached() {
        return UNCACHED;
    }

    /**
     * Holder whose fields hold the state and children of the shared inlined dict length node;
     * those fields are reached by name through InlineSupport rather than by direct reads.
     */
    @GeneratedBy(PyObjectIsNotTrueNode.class)
    @DenyReplace
    private static final class DictData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Of this int, the inlined length node uses the five low bits given to it by subUpdater(0,
         * 5).
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int dict_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode dict_lenNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node dict_lenNode__field2_;

        DictData() {
        }

        /**
         * Grants InlineSupport private access so it can build accessors for the fields named in
         * the static initializers above.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Holder serving the shared set length node in the same way as DictData.
     */
    @GeneratedBy(PyObjectIsNotTrueNode.class)
    @DenyReplace
    private static final class SetData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int set_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode set_lenNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node set_lenNode__field2_;

        SetData() {
        }

        /**
         * Private field access for the set holder's inlined fields, as in DictData.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }
    }

    /**
     * Keeps no state and no children and cannot be adopted into a tree, so every call re-tests
     * each case in order.
     */
    @GeneratedBy(PyObjectIsNotTrueNode.class)
    @DenyReplace
    private static final class Uncached extends PyObjectIsNotTrueNode implements UnadoptableNode {

        @Override
        public boolean execute(Frame frameValue, Object arg0Value) {
            // Keeps this whole path in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (arg0Value instanceof Boolean) {
                boolean arg0Value_ = (boolean) arg0Value;
                return doBoolean(arg0Value_);
            }
            if (arg0Value instanceof PNone) {
                PNone arg0Value_ = (PNone) arg0Value;
                return doNone(arg0Value_);
            }
            if (arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                return doInt(arg0Value_);
            }
            if (arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                return doLong(arg0Value_);
            }
            if (arg0Value instanceof Double) {
                double arg0Value_ = (double) arg0Value;
                return doDouble(arg0Value_);
            }
            if (arg0Value instanceof TruffleString) {
                TruffleString arg0Value_ = (TruffleString) arg0Value;
                return doString(arg0Value_);
            }
            if (arg0Value instanceof PList) {
                PList arg0Value_ = (PList) arg0Value;
                if (PGuards.isBuiltinList(arg0Value_)) {
                    return doList(arg0Value_);
                }
            }
            if (arg0Value instanceof PTuple) {
                PTuple arg0Value_ = (PTuple) arg0Value;
                if (PGuards.isBuiltinTuple(arg0Value_)) {
                    return doTuple(arg0Value_);
                }
            }
            if (arg0Value instanceof PDict) {
                PDict arg0Value_ = (PDict) arg0Value;
                if (PGuards.isBuiltinDict(arg0Value_)) {
                    // Passes this node as the inlining target together with the uncached length
                    // node, so no holder is needed.
                    return doDict(arg0Value_, this, HashingStorageNodesFactory.HashingStorageLenNodeGen.getUncached());
                }
            }
            if (arg0Value instanceof PBaseSet) {
                PBaseSet arg0Value_ = (PBaseSet) arg0Value;
                if (PGuards.isBuiltinAnySet(arg0Value_)) {
                    return doSet(arg0Value_, this, HashingStorageNodesFactory.HashingStorageLenNodeGen.getUncached());
                }
            }
            if (!(PGuards.isBoolean(arg0Value)) && !(PGuards.isPNone(arg0Value)) && !(PGuards.isInt(arg0Value)) && !(PGuards.isLong(arg0Value)) && !(PGuards.isDouble(arg0Value)) && !(PGuards.isTruffleString(arg0Value))) {
                // Uses the uncached generic truthiness node in place of a cached child.
                return doOthers((VirtualFrame) frameValue, arg0Value, PyObjectIsTrueNodeGen.PyObjectIsTrueNodeGenericNodeGen.getUncached());
            }
            // Throws through the boundary helper rather than constructing the exception inline.
            throw newUnsupportedSpecializationException1(this, arg0Value);
        }
    }
}
