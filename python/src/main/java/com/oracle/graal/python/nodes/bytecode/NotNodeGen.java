/*
 * Maps one argument to a result by dispatching on its runtime type. Booleans, None, int, long,
 * double and TruffleString each get their own handler. Builtin lists, tuples, dicts and sets get
 * their own handlers too, and everything else goes to a generic handler backed by a
 * PyObjectIsTrueNode. execute is the fast path and only takes handlers whose bits are already set
 * in state_0_. On a miss it leaves compiled code, and executeAndSpecialize picks a handler,
 * records its bit and any cached children, then runs it.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.builtins.objects.set.PBaseSet;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyObjectIsTrueNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(NotNode.class)
@SuppressWarnings("unused")
public final class NotNodeGen extends NotNode {

    /**
     * Views dict_state_0_ inside DictData as packed state bits; the inlined dict length node below
     * owns a 5-bit slice of it starting at bit 0.
     */
    private static final InlineSupport.StateField DICT_NOT_NODE_DICT_STATE_0_UPDATER = InlineSupport.StateField.create(DictData.lookup_(), "dict_state_0_");
    /**
     * One static length node serves every instance: it keeps no state of its own and reads and
     * writes the fields of whichever DictData is passed to doDict.
     */
    private static final HashingStorageNodes.HashingStorageLen INLINED_DICT_LEN_NODE_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(
                    InlineSupport.InlineTarget.create(
                                    HashingStorageNodes.HashingStorageLen.class,
                                                DICT_NOT_NODE_DICT_STATE_0_UPDATER.subUpdater(0, 5),
                                                InlineSupport.ReferenceField.create(DictData.lookup_(), "dict_lenNode__field1_", DynamicObjectStorage.LengthNode.class),
                                                InlineSupport.ReferenceField.create(DictData.lookup_(), "dict_lenNode__field2_", Node.class)
                    ));
    /**
     * Same arrangement as the dict pair above, over set_state_0_ and the fields of SetData.
     */
    private static final InlineSupport.StateField SET_NOT_NODE_SET_STATE_0_UPDATER = InlineSupport.StateField.create(SetData.lookup_(), "set_state_0_");
    private static final HashingStorageNodes.HashingStorageLen INLINED_SET_LEN_NODE_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(
                    InlineSupport.InlineTarget.create(
                                    HashingStorageNodes.HashingStorageLen.class,
                                                SET_NOT_NODE_SET_STATE_0_UPDATER.subUpdater(0, 5),
                                                InlineSupport.ReferenceField.create(SetData.lookup_(), "set_lenNode__field1_", DynamicObjectStorage.LengthNode.class),
                                                InlineSupport.ReferenceField.create(SetData.lookup_(), "set_lenNode__field2_", Node.class)
                    ));

    /**
     * Bit set of active handlers: 0b1 boolean, 0b10 None, 0b100 int, 0b1000 long, 0b10000 double,
     * 0b100000 string, 0b1000000 list, 0b10000000 generic, 0b100000000 tuple, 0b1000000000 dict,
     * 0b10000000000 set. Bits change only in the interpreter, so compiled code treats the value as
     * constant; zero means nothing has run yet.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Set when the dict handler is first chosen and cleared again when the generic handler takes
     * over.
     */
    @Child private DictData dict_cache;
    /**
     * Same lifecycle as dict_cache, for the set handler.
     */
    @Child private SetData set_cache;
    /**
     * Created once, when the generic handler is first chosen; execute requires it non-null before
     * using the generic path.
     */
    @Child private PyObjectIsTrueNode.PyObjectIsTrueNodeGeneric others_internalNode_;

    /**
     * Private; instances come only from create().
     */
    private NotNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue,
                    Object xArgValue) {
        // Read once so every check below sees the same snapshot of the bits.
        int state_0 = state_0_;
        if (state_0 != 0) /* is-active */  {
            // The primitive and string handlers have no guard beyond the type test, so a matching
            // type with its bit set always succeeds here.
            if ((state_0 & 0b1) != 0 /* is-active doBoolean(boolean) */ && xArgValue instanceof Boolean) {
                boolean xArgValue_ = (boolean) xArgValue;
                return doBoolean(xArgValue_);
            }
            if ((state_0 & 0b10) != 0 /* is-active doNone(PNone) */ && xArgValue instanceof PNone) {
                PNone xArg1Value_ = (PNone) xArgValue;
                return doNone(xArg1Value_);
            }
            if ((state_0 & 0b100) != 0 /* is-active doInt(int) */ && xArgValue instanceof Integer) {
                int xArgValue_ = (int) xArgValue;
                return doInt(xArgValue_);
            }
            if ((state_0 & 0b1000) != 0 /* is-active doLong(long) */ && xArgValue instanceof Long) {
                long xArgValue_ = (long) xArgValue;
                return doLong(xArgValue_);
            }
            if ((state_0 & 0b10000) != 0 /* is-active doDouble(double) */ && xArgValue instanceof Double) {
                double xArgValue_ = (double) xArgValue;
                return doDouble(xArgValue_);
            }
            if ((state_0 & 0b100000) != 0 /* is-active doString(TruffleString) */ && xArgValue instanceof TruffleString) {
                TruffleString xArg5Value_ = (TruffleString) xArgValue;
                return doString(xArg5Value_);
            }
            // A PList that fails isBuiltinList is not handled here and falls through, to the
            // generic handler if that one is active or else to executeAndSpecialize.
            if ((state_0 & 0b1000000) != 0 /* is-active doList(PList) */ && xArgValue instanceof PList) {
                PList xArgValue_ = (PList) xArgValue;
                if (PGuards.isBuiltinList(xArgValue_)) {
                    return doList(xArgValue_);
                }
            }
            if ((state_0 & 0b100000000) != 0 /* is-active doTuple(PTuple) */ && xArgValue instanceof PTuple) {
                PTuple xArgValue_ = (PTuple) xArgValue;
                if (PGuards.isBuiltinTuple(xArgValue_)) {
                    return doTuple(xArgValue_);
                }
            }
            if ((state_0 & 0b1000000000) != 0 /* is-active doDict(PDict, Node, HashingStorageLen) */ && xArgValue instanceof PDict) {
                PDict xArgValue_ = (PDict) xArgValue;
                DictData s3_ = dict_cache;
                // Checks the cache as well as the bit, since the field and the bit are written
                // separately and the cache is nulled when the node goes generic.
                if (s3_ != null && PGuards.isBuiltinDict(xArgValue_)) {
                    return doDict(xArgValue_, s3_, INLINED_DICT_LEN_NODE_);
                }
            }
            if ((state_0 & 0b10000000000) != 0 /* is-active doSet(PBaseSet, Node, HashingStorageLen) */ && xArgValue instanceof PBaseSet) {
                PBaseSet xArgValue_ = (PBaseSet) xArgValue;
                SetData s4_ = set_cache;
                if (s4_ != null && PGuards.isBuiltinAnySet(xArgValue_)) {
                    return doSet(xArgValue_, s4_, INLINED_SET_LEN_NODE_);
                }
            }
            // Tested last; its guard rejects the six primitive and string types so it never
            // shadows their handlers, while the container bits are always clear once this bit is
            // set.
            if ((state_0 & 0b10000000) != 0 /* is-active doOthers(VirtualFrame, Object, PyObjectIsTrueNode) */) {
                PyObjectIsTrueNode.PyObjectIsTrueNodeGeneric others_internalNode__ = this.others_internalNode_;
                if (others_internalNode__ != null) {
                    if (!PGuards.isBoolean(xArgValue) && !PGuards.isPNone(xArgValue) && !PGuards.isInt(xArgValue) && !PGuards.isLong(xArgValue) && !PGuards.isDouble(xArgValue) && !PGuards.isTruffleString(xArgValue)) {
                        return doOthers(frameValue, xArgValue, others_internalNode__);
                    }
                }
            }
        }
        // No active handler matched: invalidate compiled code that assumed the current state and
        // specialize in the interpreter.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, xArgValue);
    }

    /**
     * Checks candidates in the same order as execute, sets the chosen handler's bit and calls it.
     * Example: a first call with Integer 5 turns state 0 into 0b100 and calls doInt; a later
     * builtin dict then yields 0b1000000100.
     */
    private boolean executeAndSpecialize(VirtualFrame frameValue, Object xArgValue) {
        int state_0 = state_0_;
        if (xArgValue instanceof Boolean) {
            boolean xArgValue_ = (boolean) xArgValue;
            state_0 = state_0 | 0b1 /* add-active doBoolean(boolean) */;
            state_0_ = state_0;
            return doBoolean(xArgValue_);
        }
        if (xArgValue instanceof PNone) {
            PNone xArg1Value_ = (PNone) xArgValue;
            state_0 = state_0 | 0b10 /* add-active doNone(PNone) */;
            state_0_ = state_0;
            return doNone(xArg1Value_);
        }
        if (xArgValue instanceof Integer) {
            int xArgValue_ = (int) xArgValue;
            state_0 = state_0 | 0b100 /* add-active doInt(int) */;
            state_0_ = state_0;
            return doInt(xArgValue_);
        }
        if (xArgValue instanceof Long) {
            long xArgValue_ = (long) xArgValue;
            state_0 = state_0 | 0b1000 /* add-active doLong(long) */;
            state_0_ = state_0;
            return doLong(xArgValue_);
        }
        if (xArgValue instanceof Double) {
            double xArgValue_ = (double) xArgValue;
            state_0 = state_0 | 0b10000 /* add-active doDouble(double) */;
            state_0_ = state_0;
            return doDouble(xArgValue_);
        }
        if (xArgValue instanceof TruffleString) {
            TruffleString xArg5Value_ = (TruffleString) xArgValue;
            state_0 = state_0 | 0b100000 /* add-active doString(TruffleString) */;
            state_0_ = state_0;
            return doString(xArg5Value_);
        }
        // Container handlers are skipped once the generic bit 0b10000000 is set, so a node that
        // has gone generic never returns to them.
        if ((state_0 & 0b10000000) == 0 /* is-not-excluded doList(PList) */ && xArgValue instanceof PList) {
            PList xArgValue_ = (PList) xArgValue;
            if (PGuards.isBuiltinList(xArgValue_)) {
                state_0 = state_0 | 0b1000000 /* add-active doList(PList) */;
                state_0_ = state_0;
                return doList(xArgValue_);
            }
        }
        if ((state_0 & 0b10000000) == 0 /* is-not-excluded doTuple(PTuple) */ && xArgValue instanceof PTuple) {
            PTuple xArgValue_ = (PTuple) xArgValue;
            if (PGuards.isBuiltinTuple(xArgValue_)) {
                state_0 = state_0 | 0b100000000 /* add-active doTuple(PTuple) */;
                state_0_ = state_0;
                return doTuple(xArgValue_);
            }
        }
        DictData s3_;
        if ((state_0 & 0b10000000) == 0 /* is-not-excluded doDict(PDict, Node, HashingStorageLen) */ && xArgValue instanceof PDict) {
            PDict xArgValue_ = (PDict) xArgValue;
            if (PGuards.isBuiltinDict(xArgValue_)) {
                // insert adopts the new data node as a child, so the fields the inlined length
                // node uses belong to this tree.
                s3_ = (DictData) insert(new DictData());
                // The fence orders the data node's initialization before its publication in
                // dict_cache, and the field is written before the state bit, so a reader that sees
                // the bit and a non-null cache sees an initialized node.
                VarHandle.storeStoreFence();
                this.dict_cache = s3_;
                state_0 = state_0 | 0b1000000000 /* add-active doDict(PDict, Node, HashingStorageLen) */;
                state_0_ = state_0;
                return doDict(xArgValue_, s3_, INLINED_DICT_LEN_NODE_);
            }
        }
        SetData s4_;
        if ((state_0 & 0b10000000) == 0 /* is-not-excluded doSet(PBaseSet, Node, HashingStorageLen) */ && xArgValue instanceof PBaseSet) {
            PBaseSet xArgValue_ = (PBaseSet) xArgValue;
            if (PGuards.isBuiltinAnySet(xArgValue_)) {
                s4_ = (SetData) insert(new SetData());
                VarHandle.storeStoreFence();
                this.set_cache = s4_;
                state_0 = state_0 | 0b10000000000 /* add-active doSet(PBaseSet, Node, HashingStorageLen) */;
                state_0_ = state_0;
                return doSet(xArgValue_, s4_, INLINED_SET_LEN_NODE_);
            }
        }
        // Reached by any value that is not a primitive or string. That includes non-builtin
        // subclasses of list, tuple, dict or set, and any container once the generic bit is set.
        if (!PGuards.isBoolean(xArgValue) && !PGuards.isPNone(xArgValue) && !PGuards.isInt(xArgValue) && !PGuards.isLong(xArgValue) && !PGuards.isDouble(xArgValue) && !PGuards.isTruffleString(xArgValue)) {
            PyObjectIsTrueNode.PyObjectIsTrueNodeGeneric others_internalNode__ = (PyObjectIsTrueNode.PyObjectIsTrueNodeGeneric) insert(PyObjectIsTrueNodeGen.PyObjectIsTrueNodeGenericNodeGen.create());
            // A null here would read as "not yet created" to execute, so the factory result must
            // be non-null.
            others_internalNode__ = Objects.requireNonNull(others_internalNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.others_internalNode_ = others_internalNode__;
            // Going generic drops the dict and set caches. The mask 0xfffff8bf clears bits 0x40,
            // 0x100, 0x200 and 0x400 (list, tuple, dict, set). Example: state 0b1001000000 becomes
            // 0, then 0b10000000 after the next line.
            this.dict_cache = null;
            this.set_cache = null;
            state_0 = state_0 & 0xfffff8bf /* remove doDict(PDict, Node, HashingStorageLen), doSet(PBaseSet, Node, HashingStorageLen), doList(PList), doTuple(PTuple) */;
            state_0 = state_0 | 0b10000000 /* add-active doOthers(VirtualFrame, Object, PyObjectIsTrueNode) */;
            state_0_ = state_0;
            return doOthers(frameValue, xArgValue, others_internalNode__);
        }
        // Reached only when no type test or guard above matches the argument.
        throw new UnsupportedSpecializationException(this, null, xArgValue);
    }

    /**
     * Returns a fresh node with no handlers active.
     */
    @NeverDefault
    public static NotNode create() {
        return new NotNodeGen();
    }

    /**
     * Child node holding the storage used by the inlined dict length node; DenyReplace keeps it
     * from being replaced in the tree.
     */
    @GeneratedBy(NotNode.class)
    @DenyReplace
    private static final class DictData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Written only through DICT_NOT_NODE_DICT_STATE_0_UPDATER, like the two reference fields
         * after it.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int dict_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode dict_lenNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node dict_lenNode__field2_;

        DictData() {
        }

        /**
         * Gives InlineSupport a lookup with private access to these fields, used from the
         * enclosing class's static initializers.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }
    /**
     * Set counterpart of DictData, used for values passing isBuiltinAnySet.
     */
    @GeneratedBy(NotNode.class)
    @DenyReplace
    private static final class SetData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int set_state_0_;
        @Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode set_lenNode__field1_;
        @Child @InlineSupport.UnsafeAccessedField private Node set_lenNode__field2_;

        SetData() {
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }
}
