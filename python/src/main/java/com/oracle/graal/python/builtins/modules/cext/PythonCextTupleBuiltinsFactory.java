/*
 * Implements self-specializing nodes for three tuple C-API builtins: reading an item, taking a
 * slice and resizing. The item and slice nodes keep an int bit set of the argument-type cases they
 * have seen. Their execute methods test those bits and call the static handlers in
 * PythonCextTupleBuiltins. When no active case fits, they leave compiled code and run
 * executeAndSpecialize, which sets the case bit, builds any cached child nodes and calls the
 * handler. Shared static helper nodes keep their own state in bit ranges of the owner's int fields
 * and in reference fields looked up by name.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.EnsureCapacityNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.GetItemScalarNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.ListGeneralizationNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.SetItemScalarNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.SetLenNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.SetNativeItemScalarNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.SetNativeLenNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory.EnsureCapacityNodeGen;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory.GetItemScalarNodeGen;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory.ListGeneralizationNodeGen;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory.SetItemScalarNodeGen;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory.SetLenNodeGen;
import com.oracle.graal.python.builtins.objects.tuple.PTuple;
import com.oracle.graal.python.lib.PySliceNew;
import com.oracle.graal.python.lib.PySliceNewNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToByteNode;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PythonCextTupleBuiltins.class)
public final class PythonCextTupleBuiltinsFactory {

    /**
     * Handles item access through three cases, tried in this order: a PTuple with a Long index, a
     * PythonAbstractNativeObject with a Long index, and a fallback for any other pair. Each typed
     * case owns a separate data node that holds its cached child and the state of its inlined
     * helpers.
     */
    @GeneratedBy(PythonCextTupleBuiltins.GraalPyPrivate_Tuple_GetItem.class)
    public static final class GraalPyPrivate_Tuple_GetItemNodeGen extends PythonCextTupleBuiltins.GraalPyPrivate_Tuple_GetItem {

        /**
         * Holds one bit per active case: 0b1 for pTuple, 0b10 for native and 0b100 for fallback.
         * Because it is compilation-final, compiled code treats it as a constant, so every change
         * is made only after transferToInterpreterAndInvalidate.
         */
        @CompilationFinal private int state_0_;

        /**
         * Stays null until the first PTuple call. It is written before the pTuple bit is set, and
         * execute still checks it for null before use.
         */
        @Child private PTupleData pTuple_cache;
        @Child private NativeData native_cache;

        private GraalPyPrivate_Tuple_GetItemNodeGen() {
            super();
        }

        /**
         * Returns false when the arguments would fit a typed case that is not yet active, so such
         * input goes on to specialization instead of the fallback. For example, with state 0b100,
         * a PTuple and a Long index, bit 0b1 is clear, so the result is false. With a non-Long
         * index the result is always true.
         */
        private boolean fallbackGuard_(int state, Object x, Object index) {
            if ((index instanceof Long)) {
                if ((state & 0b1) == 0 /* is-not-active pTuple(PTuple, long) */ && (x instanceof PTuple)) {
                    return false;
                }
                if ((state & 0b10) == 0 /* is-not-active native(PythonAbstractNativeObject, long) */ && (x instanceof PythonAbstractNativeObject)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object x, Object index) {
            // Reads the state once, so every check in this call uses the same snapshot.
            int state = state_0_;
            if (state != 0 /* is-active */) {
                // Both typed cases need a Long index. If the index is anything else, only the
                // fallback test below can match.
                if ((state & 0b11) != 0 /* is-active pTuple(PTuple, long) || native(PythonAbstractNativeObject, long) */ && (index instanceof Long)) {
                    long indexLong = (long) index;
                    if ((state & 0b1) != 0 /* is-active pTuple(PTuple, long) */ && (x instanceof PTuple)) {
                        PTuple xCast = (PTuple) x;
                        PTupleData s0_ = pTuple_cache;
                        if (s0_ != null) {
                            // Passes the data node as the inlining target because the inlined
                            // helpers read their bits and child references from that node's
                            // fields, not from this node's.
                            Node inliningTarget = s0_;
                            PythonContext context = PythonContext.get(s0_);
                            return PythonCextTupleBuiltins.GraalPyPrivate_Tuple_GetItem.doPTuple(xCast, indexLong, inliningTarget, context, s0_.ensureNode_, INLINED_P_TUPLE_GENERALIZATION_NODE_, INLINED_P_TUPLE_SET_ITEM_NODE_, INLINED_P_TUPLE_GET_ITEM_NODE_, INLINED_P_TUPLE_RAISE_NODE_);
                        }
                    }
                    if ((state & 0b10) != 0 /* is-active native(PythonAbstractNativeObject, long) */ && (x instanceof PythonAbstractNativeObject)) {
                        PythonAbstractNativeObject xCast1 = (PythonAbstractNativeObject) x;
                        NativeData s1_ = native_cache;
                        if (s1_ != null) {
                            Node inliningTarget1 = s1_;
                            PythonContext context1 = PythonContext.get(s1_);
                            return PythonCextTupleBuiltins.GraalPyPrivate_Tuple_GetItem.doNative(xCast1, indexLong, inliningTarget1, context1, s1_.ensureNode_, INLINED_NATIVE_SET_ITEM_NODE_, INLINED_NATIVE_GET_ITEM_NODE_, INLINED_NATIVE_RAISE_NODE_);
                        }
                    }
                }
                // The fallback is taken only when its bit is set and the guard confirms that no
                // typed case would have matched.
                if ((state & 0b100) != 0 /* is-active fallback(Object, Object) */ && fallbackGuard_(state, x, index)) {
                    return fallback(x, index);
                }
            }
            // The state is about to change, so compiled code that assumed the old state is
            // discarded before specializing in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(x, index);
        }

        /**
         * Typed entry point for a PTuple with a primitive index. Only the pTuple bit and the
         * fallback bit are relevant here, which is why it masks with 0b101.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(PTuple x, long index) {
            int state = state_0_;
            if ((state & 0b101) != 0 /* is-active pTuple(PTuple, long) || fallback(Object, Object) */) {
                if ((state & 0b1) != 0 /* is-active pTuple(PTuple, long) */) {
                    PTupleData s0_ = pTuple_cache;
                    if (s0_ != null) {
                        Node inliningTarget = s0_;
                        PythonContext context = PythonContext.get(s0_);
                        return PythonCextTupleBuiltins.GraalPyPrivate_Tuple_GetItem.doPTuple(x, index, inliningTarget, context, s0_.ensureNode_, INLINED_P_TUPLE_GENERALIZATION_NODE_, INLINED_P_TUPLE_SET_ITEM_NODE_, INLINED_P_TUPLE_GET_ITEM_NODE_, INLINED_P_TUPLE_RAISE_NODE_);
                    }
                }
                // Here x is always a PTuple and the index boxes to a Long. The guard therefore
                // returns true only when the pTuple bit is already set, and otherwise the call
                // goes on to specialize.
                if ((state & 0b100) != 0 /* is-active fallback(Object, Object) */ && fallbackGuard_(state, x, index)) {
                    return fallback(x, index);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(x, index);
        }

        /**
         * Tests the cases in the same order as execute, and the first match wins. It builds a new
         * data node for the chosen case, publishes that node, sets the case bit and then calls the
         * handler directly. Input that fits neither typed case turns on the fallback.
         */
        private Object executeAndSpecialize(Object x, Object index) {
            int state = state_0_;
            if ((index instanceof Long)) {
                long indexLong = (long) index;
                PythonContext context = null;
                Node inliningTarget = null;
                if ((x instanceof PTuple)) {
                    PTuple xCast = (PTuple) x;
                    // insert adopts the new data node as a child of this node. It must have a
                    // parent before PythonContext.get and the helper inserts that use it.
                    PTupleData s0_ = super.insert(new PTupleData());
                    inliningTarget = s0_;
                    context = PythonContext.get(s0_);
                    CExtNodes.EnsurePythonObjectNode ensureNodeThreadLocal = s0_.insert(CExtNodes.EnsurePythonObjectNode.create());
                    // A null cached child would look exactly like an unset cache, so a null result
                    // from create is rejected here.
                    Objects.requireNonNull(ensureNodeThreadLocal, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s0_.ensureNode_ = ensureNodeThreadLocal;
                    // Makes sure the write of ensureNode_ is visible before the data node is
                    // published. Another thread that reads pTuple_cache then finds the node fully
                    // initialized.
                    VarHandle.storeStoreFence();
                    pTuple_cache = s0_;
                    // The bit is added to the local snapshot and written back, keeping any bits
                    // that were already set. For example, 0b100 becomes 0b101.
                    state = state | 0b1 /* add-active pTuple(PTuple, long) */;
                    state_0_ = state;
                    return PythonCextTupleBuiltins.GraalPyPrivate_Tuple_GetItem.doPTuple(xCast, indexLong, inliningTarget, context, ensureNodeThreadLocal, INLINED_P_TUPLE_GENERALIZATION_NODE_, INLINED_P_TUPLE_SET_ITEM_NODE_, INLINED_P_TUPLE_GET_ITEM_NODE_, INLINED_P_TUPLE_RAISE_NODE_);
                }
                PythonContext context1 = null;
                Node inliningTarget1 = null;
                if ((x instanceof PythonAbstractNativeObject)) {
                    PythonAbstractNativeObject xCast1 = (PythonAbstractNativeObject) x;
                    // Follows the same steps as the PTuple case, but stores the result in
                    // native_cache and uses the native helpers, which have no generalization node.
                    NativeData s1_ = super.insert(new NativeData());
                    inliningTarget1 = s1_;
                    context1 = PythonContext.get(s1_);
                    CExtNodes.EnsurePythonObjectNode ensureNodeThreadLocal1 = s1_.insert(CExtNodes.EnsurePythonObjectNode.create());
                    Objects.requireNonNull(ensureNodeThreadLocal1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.ensureNode_ = ensureNodeThreadLocal1;
                    // Publishes the data node only after ensureNode_ is written, for the same
                    // reason as in the PTuple case.
                    VarHandle.storeStoreFence();
                    native_cache = s1_;
                    state = state | 0b10 /* add-active native(PythonAbstractNativeObject, long) */;
                    state_0_ = state;
                    return PythonCextTupleBuiltins.GraalPyPrivate_Tuple_GetItem.doNative(xCast1, indexLong, inliningTarget1, context1, ensureNodeThreadLocal1, INLINED_NATIVE_SET_ITEM_NODE_, INLINED_NATIVE_GET_ITEM_NODE_, INLINED_NATIVE_RAISE_NODE_);
                }
            }
            // Reached when the index is not a Long, or when x is neither a PTuple nor a native
            // object. A boxed Integer index, for instance, ends up here.
            state = state | 0b100 /* add-active fallback(Object, Object) */;
            state_0_ = state;
            return fallback(x, index);
        }

        @NeverDefault
        public static PythonCextTupleBuiltins.GraalPyPrivate_Tuple_GetItem create() {
            return new GraalPyPrivate_Tuple_GetItemNodeGen();
        }

        /**
         * Holds the cached EnsurePythonObjectNode for the PTuple case and the storage of its
         * inlined helpers. In pTuple_state_0_, bits 0 to 19 belong to the generalization node,
         * bits 20 to 29 to the item getter and bit 30 to the raise node. Bits 0 to 16 of
         * pTuple_state_1_ belong to the item setter.
         */
        @GeneratedBy(PythonCextTupleBuiltins.GraalPyPrivate_Tuple_GetItem.class)
        @DenyReplace
        private static final class PTupleData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int pTuple_state_0_;
            @CompilationFinal @UnsafeAccessedField private int pTuple_state_1_;
            @Child CExtNodes.EnsurePythonObjectNode ensureNode_;
            @CompilationFinal @UnsafeAccessedField private Object pTuple_generalizationNode__field1_;
            @Child @UnsafeAccessedField private Node pTuple_generalizationNode__field2_;
            @Child @UnsafeAccessedField private CastToByteNode pTuple_setItemNode__field1_;
            @Child @UnsafeAccessedField private Node pTuple_setItemNode__field2_;
            @Child @UnsafeAccessedField private SetNativeItemScalarNode pTuple_setItemNode__field3_;
            @Child @UnsafeAccessedField private Node pTuple_getItemNode__field1_;
            @Child @UnsafeAccessedField private Node pTuple_getItemNode__field2_;

            PTupleData() {
            }

            /**
             * Gives StateField and ReferenceField access to this class's private fields, which
             * they reach by name.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * Per-case storage for the native path. All of its helper state fits into native_state_0_:
         * bits 0 to 16 hold the item setter, bits 17 to 26 the item getter and bit 27 the raise
         * node.
         */
        @GeneratedBy(PythonCextTupleBuiltins.GraalPyPrivate_Tuple_GetItem.class)
        @DenyReplace
        private static final class NativeData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @UnsafeAccessedField private int native_state_0_;
            @Child CExtNodes.EnsurePythonObjectNode ensureNode_;
            @Child @UnsafeAccessedField private CastToByteNode native_setItemNode__field1_;
            @Child @UnsafeAccessedField private Node native_setItemNode__field2_;
            @Child @UnsafeAccessedField private SetNativeItemScalarNode native_setItemNode__field3_;
            @Child @UnsafeAccessedField private Node native_getItemNode__field1_;
            @Child @UnsafeAccessedField private Node native_getItemNode__field2_;

            NativeData() {
            }

            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }

        /**
         * These updaters read and write the named int fields on whichever data node is passed as
         * the inlining target. The subUpdater ranges below split them among the helpers.
         */
        private static final StateField PTUPLE_state_0_Updater = StateField.create(PTupleData.lookup_(), "pTuple_state_0_");
        private static final StateField PTUPLE_state_1_Updater = StateField.create(PTupleData.lookup_(), "pTuple_state_1_");

        private static final StateField NATIVE_state_0_Updater = StateField.create(NativeData.lookup_(), "native_state_0_");

        /**
         * Static, shared helper instances carry no per-node state of their own. Each call must
         * therefore pass the PTupleData instance whose fields these updaters and references name.
         */
        private static final ListGeneralizationNode INLINED_P_TUPLE_GENERALIZATION_NODE_ = ListGeneralizationNodeGen.inline(
                        InlineTarget.create(ListGeneralizationNode.class, PTUPLE_state_0_Updater.subUpdater(0, 20), ReferenceField.create(PTupleData.lookup_(), "pTuple_generalizationNode__field1_", Object.class),
                                        ReferenceField.create(PTupleData.lookup_(), "pTuple_generalizationNode__field2_", Node.class)));

        /**
         * The item setter needs 17 state bits, which do not fit in the 1 bit left in
         * pTuple_state_0_, so it uses the second int field instead.
         */
        private static final SetItemScalarNode INLINED_P_TUPLE_SET_ITEM_NODE_ = SetItemScalarNodeGen.inline(
                        InlineTarget.create(SetItemScalarNode.class, PTUPLE_state_1_Updater.subUpdater(0, 17), ReferenceField.create(PTupleData.lookup_(),
                                        "pTuple_setItemNode__field1_", CastToByteNode.class), ReferenceField.create(PTupleData.lookup_(), "pTuple_setItemNode__field2_", Node.class),
                                        ReferenceField.create(PTupleData.lookup_(), "pTuple_setItemNode__field3_", SequenceStorageNodes.SetNativeItemScalarNode.class)));

        /**
         * Uses bits 20 to 29 of pTuple_state_0_, directly after the 20 bits taken by the
         * generalization node.
         */
        private static final GetItemScalarNode INLINED_P_TUPLE_GET_ITEM_NODE_ = GetItemScalarNodeGen.inline(
                        InlineTarget.create(GetItemScalarNode.class, PTUPLE_state_0_Updater.subUpdater(20, 10), ReferenceField.create(PTupleData.lookup_(), "pTuple_getItemNode__field1_", Node.class),
                                        ReferenceField.create(PTupleData.lookup_(), "pTuple_getItemNode__field2_", Node.class)));

        /**
         * Uses the single bit 30, so ranges 0 to 30 of pTuple_state_0_ do not overlap.
         */
        private static final PRaiseNode INLINED_P_TUPLE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, PTUPLE_state_0_Updater.subUpdater(30, 1)));

        /**
         * The native setter takes bits 0 to 16 of native_state_0_. The getter follows at 17 and
         * the raise node at 27, so the three ranges do not overlap.
         */
        private static final SetItemScalarNode INLINED_NATIVE_SET_ITEM_NODE_ = SetItemScalarNodeGen.inline(
                        InlineTarget.create(SetItemScalarNode.class, NATIVE_state_0_Updater.subUpdater(0, 17), ReferenceField.create(NativeData.lookup_(), "native_setItemNode__field1_", CastToByteNode.class),
                                        ReferenceField.create(NativeData.lookup_(), "native_setItemNode__field2_", Node.class),
                                        ReferenceField.create(NativeData.lookup_(), "native_setItemNode__field3_", SequenceStorageNodes.SetNativeItemScalarNode.class)));

        private static final GetItemScalarNode INLINED_NATIVE_GET_ITEM_NODE_ = GetItemScalarNodeGen.inline(
                        InlineTarget.create(GetItemScalarNode.class, NATIVE_state_0_Updater.subUpdater(17, 10), ReferenceField.create(NativeData.lookup_(), "native_getItemNode__field1_", Node.class),
                                        ReferenceField.create(NativeData.lookup_(), "native_getItemNode__field2_", Node.class)));

        private static final PRaiseNode INLINED_NATIVE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, NATIVE_state_0_Updater.subUpdater(27, 1)));
    }

    /**
     * Slices a tuple through three cases: PTuple, native object and fallback. The from and to
     * values pass through untyped. Both typed cases share one getItem child and one inlined
     * slice-construction helper.
     */
    @GeneratedBy(PythonCextTupleBuiltins.PyTuple_GetSlice.class)
    static final class PyTuple_GetSliceNodeGen extends PythonCextTupleBuiltins.PyTuple_GetSlice {

        /**
         * Bits 0 to 2 mark the active cases, the same way as in the item node. Bits 3 to 7 hold
         * the inlined slice helper's state through STATE_0_UPDATER, which is why this field is
         * accessed by field updaters.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;

        /**
         * Shared by the PTuple and native cases. Whichever case specializes first creates it, and
         * the other case then reuses the same instance.
         */
        @Child private SequenceStorageNodes.GetItemNode getItem;

        private PyTuple_GetSliceNodeGen() {
            super();
        }

        /**
         * Returns false for a PTuple or native object whose case bit is still clear, so that input
         * specializes instead of taking the fallback. Only the type of obj is tested.
         */
        private boolean fallbackGuard_(int state, Object obj, Object from, Object to) {
            if ((state & 0b1) == 0 /* is-not-active getSlice(PTuple, Object, Object) */ && (obj instanceof PTuple)) {
                return false;
            }
            if ((state & 0b10) == 0 /* is-not-active doNative(PythonAbstractNativeObject, Object, Object) */ && (obj instanceof PythonAbstractNativeObject)) {
                return false;
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object obj, Object from, Object to) {
            int state = state_0_;
            if ((state & 0b111) != 0 /* is-active getSlice(PTuple, Object, Object) || doNative(PythonAbstractNativeObject, Object, Object) || fallback(Object, Object, Object) */) {
                if ((state & 0b1) != 0 /* is-active getSlice(PTuple, Object, Object) */ && (obj instanceof PTuple)) {
                    PTuple objCast = (PTuple) obj;
                    SequenceStorageNodes.GetItemNode getItemNodeThreadLocal = getItem;
                    if (getItemNodeThreadLocal != null) {
                        // This node itself is the inlining target, because INLINED_NEW_SLICE keeps
                        // its bits in this node's state_0_.
                        Node inliningTarget = this;
                        return PythonCextTupleBuiltins.PyTuple_GetSlice.getSlice(objCast, from, to, inliningTarget, getItemNodeThreadLocal, INLINED_NEW_SLICE);
                    }
                }
                if ((state & 0b10) != 0 /* is-active doNative(PythonAbstractNativeObject, Object, Object) */ && (obj instanceof PythonAbstractNativeObject)) {
                    PythonAbstractNativeObject objCast1 = (PythonAbstractNativeObject) obj;
                    SequenceStorageNodes.GetItemNode getItemNodeThreadLocal1 = getItem;
                    if (getItemNodeThreadLocal1 != null) {
                        Node inliningTarget1 = this;
                        return PythonCextTupleBuiltins.PyTuple_GetSlice.doNative(objCast1, from, to, inliningTarget1, getItemNodeThreadLocal1, INLINED_NEW_SLICE);
                    }
                }
                if ((state & 0b100) != 0 /* is-active fallback(Object, Object, Object) */ && fallbackGuard_(state, obj, from, to)) {
                    return fallback(obj, from, to);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(obj, from, to);
        }

        /**
         * Tries PTuple first, then the native object, then the fallback. In each typed case it
         * makes sure the shared getItem child exists before setting the case bit.
         */
        private Object executeAndSpecialize(Object obj, Object from, Object to) {
            int state = state_0_;
            Node inliningTarget = null;
            if ((obj instanceof PTuple)) {
                PTuple objCast = (PTuple) obj;
                inliningTarget = this;
                SequenceStorageNodes.GetItemNode getItemNodeThreadLocal = getItem;
                // Another case may already have created the shared child, in which case it is
                // reused rather than replaced.
                if (getItemNodeThreadLocal == null) {
                    getItemNodeThreadLocal = SequenceStorageNodes.GetItemNode.createForTuple();
                    if (getItemNodeThreadLocal != null) {
                        getItemNodeThreadLocal = super.insert(getItemNodeThreadLocal);
                    } else {
                        // Null marks an uninitialized shared cache, so a null result from
                        // createForTuple cannot be stored and is treated as an error.
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                // Stores the child only while the field is still null, which keeps exactly one
                // shared instance. The fence orders its initialization before publication.
                if (getItem == null) {
                    VarHandle.storeStoreFence();
                    getItem = getItemNodeThreadLocal;
                }
                state = state | 0b1 /* add-active getSlice(PTuple, Object, Object) */;
                state_0_ = state;
                return PythonCextTupleBuiltins.PyTuple_GetSlice.getSlice(objCast, from, to, inliningTarget, getItemNodeThreadLocal, INLINED_NEW_SLICE);
            }
            Node inliningTarget1 = null;
            if ((obj instanceof PythonAbstractNativeObject)) {
                PythonAbstractNativeObject objCast1 = (PythonAbstractNativeObject) obj;
                inliningTarget1 = this;
                SequenceStorageNodes.GetItemNode getItemNodeThreadLocal1 = getItem;
                if (getItemNodeThreadLocal1 == null) {
                    getItemNodeThreadLocal1 = SequenceStorageNodes.GetItemNode.createForTuple();
                    if (getItemNodeThreadLocal1 != null) {
                        getItemNodeThreadLocal1 = super.insert(getItemNodeThreadLocal1);
                    } else {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                }
                if (getItem == null) {
                    VarHandle.storeStoreFence();
                    getItem = getItemNodeThreadLocal1;
                }
                state = state | 0b10 /* add-active doNative(PythonAbstractNativeObject, Object, Object) */;
                state_0_ = state;
                return PythonCextTupleBuiltins.PyTuple_GetSlice.doNative(objCast1, from, to, inliningTarget1, getItemNodeThreadLocal1, INLINED_NEW_SLICE);
            }
            // Reached when obj is neither a PTuple nor a native object, whatever from and to are.
            state = state | 0b100 /* add-active fallback(Object, Object, Object) */;
            state_0_ = state;
            return fallback(obj, from, to);
        }

        @NeverDefault
        public static PythonCextTupleBuiltins.PyTuple_GetSlice create() {
            return new PyTuple_GetSliceNodeGen();
        }

        private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * Limits the slice helper to bits 3 to 7 so it cannot overwrite the three case bits in
         * bits 0 to 2.
         */
        private static final PySliceNew INLINED_NEW_SLICE = PySliceNewNodeGen.inline(
                        InlineTarget.create(PySliceNew.class, STATE_0_UPDATER.subUpdater(3, 5)));
    }

    /**
     * Resizes a tuple with a single case and no specialization step. It accepts only a PTuple
     * together with a Long length and a Long new length, and the state field serves only the
     * inlined capacity and length helpers.
     */
    @GeneratedBy(PythonCextTupleBuiltins.GraalPyPrivate_Tuple_Resize.class)
    static final class GraalPyPrivate_Tuple_ResizeNodeGen extends PythonCextTupleBuiltins.GraalPyPrivate_Tuple_Resize {

        /**
         * Holds helper state only: bits 0 to 10 belong to the capacity helper and bits 11 to 15 to
         * the length setter.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;

        @Child @UnsafeAccessedField private Node ensureCapacityNode__field1_;
        @Child @UnsafeAccessedField private SetNativeLenNode setLenNode__field1_;
        @Child @UnsafeAccessedField private Node setLenNode__field2_;

        private GraalPyPrivate_Tuple_ResizeNodeGen() {
            super();
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object tuple, Object len, Object newLen) {
            // All three type tests must pass. A boxed Integer length, for example, does not match
            // and leads to the exception below.
            if ((tuple instanceof PTuple) && (len instanceof Long) && (newLen instanceof Long)) {
                PTuple tupleCast = (PTuple) tuple;
                long lenLong = (long) len;
                long newLenLong = (long) newLen;
                Node inliningTarget = this;
                return PythonCextTupleBuiltins.GraalPyPrivate_Tuple_Resize.size(tupleCast, lenLong, newLenLong, inliningTarget, INLINED_ENSURE_CAPACITY_NODE_, INLINED_SET_LEN_NODE_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Any other argument types are rejected with an exception that carries all three
            // arguments, after compiled code has been discarded.
            throw new UnsupportedSpecializationException(this, null, tuple, len, newLen);
        }

        @NeverDefault
        public static PythonCextTupleBuiltins.GraalPyPrivate_Tuple_Resize create() {
            return new GraalPyPrivate_Tuple_ResizeNodeGen();
        }

        private static final StateField STATE_0_GraalPyPrivate_Tuple_Resize_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * Receives this node as its inlining target and keeps its state in bits 0 to 10 and its
         * child in ensureCapacityNode__field1_.
         */
        private static final EnsureCapacityNode INLINED_ENSURE_CAPACITY_NODE_ = EnsureCapacityNodeGen.inline(
                        InlineTarget.create(EnsureCapacityNode.class, STATE_0_GraalPyPrivate_Tuple_Resize_UPDATER.subUpdater(0, 11), ReferenceField.create(MethodHandles.lookup(),
                                        "ensureCapacityNode__field1_", Node.class)));

        /**
         * Uses bits 11 to 15, directly after the capacity helper's range, together with two child
         * references of its own.
         */
        private static final SetLenNode INLINED_SET_LEN_NODE_ = SetLenNodeGen.inline(
                        InlineTarget.create(SetLenNode.class, STATE_0_GraalPyPrivate_Tuple_Resize_UPDATER.subUpdater(11, 5), ReferenceField.create(MethodHandles.lookup(), "setLenNode__field1_",
                                        SetNativeLenNode.class), ReferenceField.create(MethodHandles.lookup(), "setLenNode__field2_", Node.class)));
    }
}
