/*
 * Provides the nodes behind the list C API entry points. Each node subclasses a node from
 * PythonCextListBuiltins and picks at run time between a PList path and a fallback or error path.
 * Most nodes keep compilation-final state bits that record which paths have run. execute tries the
 * active paths in order; when none fits, it leaves compiled code and calls executeAndSpecialize,
 * which creates any cached child node, sets the bit and runs the chosen path. Some nodes also host
 * inlined helper nodes whose state lives in spare high bits of the same int fields, so their own
 * bits must be masked before testing.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.cext.capi.PySequenceArrayWrapper;
import com.oracle.graal.python.builtins.objects.cext.capi.PySequenceArrayWrapperFactory;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.list.PList;
import com.oracle.graal.python.lib.PySliceNew;
import com.oracle.graal.python.lib.PySliceNewNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.util.CastToByteNode;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holder for the nested node classes; it has no state or methods of its own, and each nested class
 * is reached only through its static create method.
 */
@GeneratedBy(PythonCextListBuiltins.class)
public final class PythonCextListBuiltinsFactory {

    /**
     * Node for PyList_GetItem: a PList with a Long index goes to doPList, and any other argument
     * pair goes to fallback. It owns two state words: stateBits0 holds its own two bits plus the
     * inlined generalization and get-item nodes, and stateBits1 holds the inlined set-item and
     * raise nodes.
     */
    @GeneratedBy(PythonCextListBuiltins.PyList_GetItem.class)
    static final class PyList_GetItemNodeGen extends PythonCextListBuiltins.PyList_GetItem {

        /**
         * Cached EnsurePythonObjectNode passed to doPList; it stays null until the PList path is
         * first specialized, and the fast path treats null as not ready.
         */
        @Child private CExtNodes.EnsurePythonObjectNode ensureNodeChild;

        /**
         * Private, so instances come only from create.
         */
        private PyList_GetItemNodeGen() {}

        /**
         * Keeps fallback from taking inputs the PList path could handle before that path is
         * active. Example: with state 0b10, a PList and a Long index make this return false, so
         * execute falls to executeAndSpecialize, which sets bit 0 and gives state 0b11. Once bit 0
         * is set the guard returns true, because such inputs are already caught earlier in
         * execute.
         */
        private boolean fallbackGuard_(int state, Object list, Object index) {
            if ((state & 0b1) == 0) {
                if (PList.class.isInstance(list) && index instanceof Long) {
                    return false;
                }
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object list, Object index) {
            int state = stateBits0;
            // bit 0: doPList active, bit 1: fallback active; higher bits belong to inlined nodes
            if ((state & 0b11) != 0) {
                // The index must arrive boxed as a Long; an Integer or any other number fails this
                // test and is handled by fallback.
                if ((state & 0b1) != 0 && list instanceof PList pList && index instanceof Long) {
                    long indexValue = (Long) index;
                    CExtNodes.EnsurePythonObjectNode ensureNode = this.ensureNodeChild;
                    // A null child means the cached node is not yet visible from this thread, so
                    // control drops to the specializing path instead of passing null on.
                    if (ensureNode != null) {
                        // The context is looked up on each call and passed to doPList together
                        // with the four inlined helpers and this node, which is the inlining
                        // target that holds their state and child fields.
                        PythonContext context = PythonContext.get(this);
                        return PythonCextListBuiltins.PyList_GetItem.doPList(pList, indexValue, this, context, ensureNode, INLINED_GENERALIZATION_NODE, INLINED_SET_ITEM_NODE, INLINED_GET_ITEM_NODE, INLINED_RAISE_NODE);
                    }
                }
                if ((state & 0b10) != 0 && fallbackGuard_(state, list, index)) {
                    return fallback(list, index);
                }
            }
            // The state bits are compilation-final, so compiled code that assumed the old bits
            // must be discarded before the slow path records a new specialization.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(list, index);
        }

        private Object executeAndSpecialize(Object list, Object index) {
            int state = stateBits0;
            if (list instanceof PList pList && index instanceof Long) {
                long indexValue = (Long) index;
                PythonContext context = PythonContext.get(this);
                // insert adopts the new child into this node's tree, so it has a parent before it
                // is stored in the child field.
                CExtNodes.EnsurePythonObjectNode ensureNode = super.insert(CExtNodes.EnsurePythonObjectNode.create());
                // A null result would look the same as the unspecialized child field checked in
                // execute, so it is rejected here.
                Objects.requireNonNull(ensureNode,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the fully built child before the field store and the later
                // state write, so a thread that sees the child field set also sees an initialized
                // node.
                VarHandle.storeStoreFence();
                this.ensureNodeChild = ensureNode;
                // The state is written only after the child, matching the order in which execute
                // reads the bit and then the child.
                state |= 0b1;
                stateBits0 = state;
                return PythonCextListBuiltins.PyList_GetItem.doPList(pList, indexValue, this, context, ensureNode, INLINED_GENERALIZATION_NODE, INLINED_SET_ITEM_NODE, INLINED_GET_ITEM_NODE, INLINED_RAISE_NODE);
            }
            // Reached for any non-PList list or non-Long index; bit 1 enables the fallback branch
            // in execute, and bit 0 keeps its old value.
            state |= 0b10;
            stateBits0 = state;
            return fallback(list, index);
        }

        /**
         * Each call returns a fresh node with all state bits clear, so the first execute on it
         * always goes through executeAndSpecialize.
         */
        @NeverDefault
        public static PythonCextListBuiltins.PyList_GetItem create() {
            return new PyList_GetItemNodeGen();
        }

        /**
         * Updater over stateBits0, from which the subUpdater slices handed to the inlined nodes
         * are cut.
         */
        private static final InlineSupport.StateField STATE0_PyList_GetItem_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "stateBits0");

        /**
         * Bits 0 and 1 belong to this node, bits 2 to 21 to the generalization node and bits 22 to
         * 31 to the get-item node, so all 32 bits are in use.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int stateBits0;
        /**
         * Static descriptor for the inlined ListGeneralizationNode; it holds no per-node data and
         * reads its state and children from the fields of whichever node is passed with it, here
         * always this one.
         */
        private static final SequenceStorageNodes.ListGeneralizationNode INLINED_GENERALIZATION_NODE = SequenceStorageNodesFactory.ListGeneralizationNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ListGeneralizationNode.class, STATE0_PyList_GetItem_UPDATER.subUpdater(2, 20),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generalizationNodeField1", Object.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "generalizationNodeField2", Node.class)));
        /**
         * Storage for the inlined generalization node, reached only through the reference fields
         * in its descriptor; those fields look it up by name, so renaming it means changing the
         * string too.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object generalizationNodeField1;
        @Child @InlineSupport.UnsafeAccessedField private Node generalizationNodeField2;
        /**
         * Second state word, needed because stateBits0 has no free bits left.
         */
        private static final InlineSupport.StateField STATE1_PyList_GetItem_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "stateBits1");
        /**
         * Bits 0 to 16 hold the set-item node's state and bit 17 holds the raise node's state.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int stateBits1;
        /**
         * Inlined SetItemScalarNode whose three children live in setItemNodeField1 to
         * setItemNodeField3 below.
         */
        private static final SequenceStorageNodes.SetItemScalarNode INLINED_SET_ITEM_NODE = SequenceStorageNodesFactory.SetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.SetItemScalarNode.class, STATE1_PyList_GetItem_UPDATER.subUpdater(0, 17),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItemNodeField1", CastToByteNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItemNodeField2", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItemNodeField3", SequenceStorageNodes.SetNativeItemScalarNode.class)));
        @Child @InlineSupport.UnsafeAccessedField private CastToByteNode setItemNodeField1;
        @Child @InlineSupport.UnsafeAccessedField private Node setItemNodeField2;
        @Child @InlineSupport.UnsafeAccessedField private SequenceStorageNodes.SetNativeItemScalarNode setItemNodeField3;
        /**
         * Inlined GetItemScalarNode that takes the top ten bits of stateBits0.
         */
        private static final SequenceStorageNodes.GetItemScalarNode INLINED_GET_ITEM_NODE = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, STATE0_PyList_GetItem_UPDATER.subUpdater(22, 10),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNodeField1", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNodeField2", Node.class)));
        @Child @InlineSupport.UnsafeAccessedField private Node getItemNodeField1;
        @Child @InlineSupport.UnsafeAccessedField private Node getItemNodeField2;
        /**
         * Inlined PRaiseNode that needs a single state bit and no child fields.
         */
        private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE1_PyList_GetItem_UPDATER.subUpdater(17, 1)));
    }

    /**
     * Node for PyList_AsTuple: a PList is passed with a cached ConstructTupleNode to append, and
     * anything else goes to fallback. With only two state bits, state != 0 in execute is enough to
     * show that some path is active.
     */
    @GeneratedBy(PythonCextListBuiltins.PyList_AsTuple.class)
    static final class PyList_AsTupleNodeGen extends PythonCextListBuiltins.PyList_AsTuple {

        @CompilerDirectives.CompilationFinal private int stateBits;
        /**
         * Cached tuple builder created on the first PList call and reused for every later one.
         */
        @Child private TupleNodes.ConstructTupleNode constructTupleNodeChild;

        private PyList_AsTupleNodeGen() {}

        /**
         * While bit 0 is clear, a PList is kept out of fallback so that the first such call
         * specializes the PList path.
         */
        private boolean fallbackGuard_(int state, Object list) {
            if ((state & 0b1) == 0) {
                if (PList.class.isInstance(list)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object list) {
            int state = stateBits;
            if (state != 0) {
                // Both the active-bit test and the type test must hold; a PList that arrives while
                // only fallback is active skips this block and is then turned away by the guard.
                if ((state & 0b1) != 0 && list instanceof PList pList) {
                    TupleNodes.ConstructTupleNode constructTupleNode = this.constructTupleNodeChild;
                    // Null when the bit is seen but the child store is not yet visible; the call
                    // then respecializes.
                    if (constructTupleNode != null) {
                        return append(pList, constructTupleNode);
                    }
                }
                if ((state & 0b10) != 0 && fallbackGuard_(state, list)) {
                    return fallback(list);
                }
            }
            // No active path matched, so compiled code is dropped before the state changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(list);
        }

        /**
         * The PList case is tested first, so a list argument never reaches fallback on the first
         * call; every other input sets bit 1 and goes to fallback.
         */
        private Object executeAndSpecialize(Object list) {
            int state = stateBits;
            if (list instanceof PList pList) {
                TupleNodes.ConstructTupleNode constructTupleNode = super.insert(TupleNodes.ConstructTupleNode.create());
                Objects.requireNonNull(constructTupleNode,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Publishes the new child before its state bit, in the same order the fast path
                // reads them.
                VarHandle.storeStoreFence();
                this.constructTupleNodeChild = constructTupleNode;
                state |= 0b1;
                stateBits = state;
                return append(pList, constructTupleNode);
            }
            state |= 0b10;
            stateBits = state;
            return fallback(list);
        }

        @NeverDefault
        public static PythonCextListBuiltins.PyList_AsTuple create() {
            return new PyList_AsTupleNodeGen();
        }

    }

    /**
     * Node for PyList_GetSlice: a PList is sliced by getSlice with a cached GetItemNode and an
     * inlined PySliceNew node. low and high are passed on unchecked, and any other list goes to
     * fallback.
     */
    @GeneratedBy(PythonCextListBuiltins.PyList_GetSlice.class)
    static final class PyList_GetSliceNodeGen extends PythonCextListBuiltins.PyList_GetSlice {

        /**
         * Cached subscript node that getSlice uses to read the slice built from low and high.
         */
        @Child private ListBuiltins.GetItemNode getItemNodeChild;

        private PyList_GetSliceNodeGen() {}

        /**
         * Only the list argument decides the path; low and high play no part in the guard.
         */
        private boolean fallbackGuard_(int state, Object list, Object low, Object high) {
            if ((state & 0b1) == 0) {
                if (PList.class.isInstance(list)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object list, Object low, Object high) {
            int state = stateBits;
            // Bits 2 and up hold the inlined slice node's state, so only the low two bits show
            // which path of this node is active.
            if ((state & 0b11) != 0) {
                if ((state & 0b1) != 0 && list instanceof PList pList) {
                    ListBuiltins.GetItemNode getItemNode = this.getItemNodeChild;
                    if (getItemNode != null) {
                        // this is passed as the node that owns the inlined slice node's state
                        // bits.
                        return getSlice(pList, low, high, this, getItemNode, INLINED_GET_SLICE_SLICE_NODE);
                    }
                }
                if ((state & 0b10) != 0 && fallbackGuard_(state, list, low, high)) {
                    return fallback(list, low, high);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(list, low, high);
        }

        private Object executeAndSpecialize(Object list, Object low, Object high) {
            int state = stateBits;
            if (list instanceof PList pList) {
                // The child comes from ListBuiltinsFactory rather than a create method on the
                // class; either way insert adopts it before it is stored.
                ListBuiltins.GetItemNode getItemNode = super.insert(ListBuiltinsFactory.GetItemNodeFactory.create());
                Objects.requireNonNull(getItemNode,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getItemNodeChild = getItemNode;
                state |= 0b1;
                stateBits = state;
                return getSlice(pList, low, high, this, getItemNode, INLINED_GET_SLICE_SLICE_NODE);
            }
            state |= 0b10;
            stateBits = state;
            return fallback(list, low, high);
        }

        @NeverDefault
        public static PythonCextListBuiltins.PyList_GetSlice create() {
            return new PyList_GetSliceNodeGen();
        }

        private static final InlineSupport.StateField STATE_PyList_GetSlice_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "stateBits");

        /**
         * Bits 0 and 1 select this node's paths; bits 2 to 6 are lent to the inlined PySliceNew
         * node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int stateBits;
        /**
         * Static inlined slice constructor; its state is read from stateBits of the node passed
         * with it.
         */
        private static final PySliceNew INLINED_GET_SLICE_SLICE_NODE = PySliceNewNodeGen.inline(InlineSupport.InlineTarget.create(PySliceNew.class, STATE_PyList_GetSlice_UPDATER.subUpdater(2, 5)));
    }

    /**
     * Node for PyList_SetSlice: for a PList, PyList_SetSlice.getSlice is called with the value, a
     * cached SetSubscriptNode and an inlined PySliceNew node, and any other list goes to fallback.
     * Its state layout matches PyList_GetSliceNodeGen.
     */
    @GeneratedBy(PythonCextListBuiltins.PyList_SetSlice.class)
    static final class PyList_SetSliceNodeGen extends PythonCextListBuiltins.PyList_SetSlice {

        /**
         * Cached subscript-assignment node, named setItemNode where it is used.
         */
        @Child private ListBuiltins.SetSubscriptNode setItemNodeChild;

        private PyList_SetSliceNodeGen() {}

        private boolean fallbackGuard_(int state, Object list, Object low, Object high, Object value) {
            if ((state & 0b1) == 0) {
                if (PList.class.isInstance(list)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object list, Object low, Object high, Object value) {
            int state = stateBits;
            // Masked to the low two bits because bits 2 to 6 belong to the inlined slice node.
            if ((state & 0b11) != 0) {
                if ((state & 0b1) != 0 && list instanceof PList pList) {
                    ListBuiltins.SetSubscriptNode setItemNode = this.setItemNodeChild;
                    if (setItemNode != null) {
                        return PythonCextListBuiltins.PyList_SetSlice.getSlice(pList, low, high, value, this, setItemNode, INLINED_GET_SLICE_SLICE_NODE);
                    }
                }
                if ((state & 0b10) != 0 && fallbackGuard_(state, list, low, high, value)) {
                    return fallback(list, low, high, value);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(list, low, high, value);
        }

        /**
         * Slow path for the first call and for any input that no active path accepts; only the
         * list type picks between the PList path and fallback.
         */
        private int executeAndSpecialize(Object list, Object low, Object high, Object value) {
            int state = stateBits;
            if (list instanceof PList pList) {
                ListBuiltins.SetSubscriptNode setItemNode = super.insert(ListBuiltinsFactory.SetSubscriptNodeFactory.create());
                Objects.requireNonNull(setItemNode,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.setItemNodeChild = setItemNode;
                state |= 0b1;
                stateBits = state;
                return PythonCextListBuiltins.PyList_SetSlice.getSlice(pList, low, high, value, this, setItemNode, INLINED_GET_SLICE_SLICE_NODE);
            }
            state |= 0b10;
            stateBits = state;
            return fallback(list, low, high, value);
        }

        @NeverDefault
        public static PythonCextListBuiltins.PyList_SetSlice create() {
            return new PyList_SetSliceNodeGen();
        }

        private static final InlineSupport.StateField STATE_PyList_SetSlice_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "stateBits");

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int stateBits;
        /**
         * Inlined PySliceNew bound to this class's own stateBits, separate from the one in
         * PyList_GetSliceNodeGen.
         */
        private static final PySliceNew INLINED_GET_SLICE_SLICE_NODE = PySliceNewNodeGen.inline(InlineSupport.InlineTarget.create(PySliceNew.class, STATE_PyList_SetSlice_UPDATER.subUpdater(2, 5)));
    }

    /**
     * Node for PyList_Extend: a PList is extended through PyList_Extend.extend with a cached
     * ListExtendNode, and any other list goes to fallback. The iterable is not checked here and is
     * passed on as given.
     */
    @GeneratedBy(PythonCextListBuiltins.PyList_Extend.class)
    static final class PyList_ExtendNodeGen extends PythonCextListBuiltins.PyList_Extend {

        @CompilerDirectives.CompilationFinal private int stateBits;
        /**
         * Cached extend node, created once per node instance and reused.
         */
        @Child private ListBuiltins.ListExtendNode extendNodeChild;

        private PyList_ExtendNodeGen() {}

        private boolean fallbackGuard_(int state, Object list, Object iterable) {
            if ((state & 0b1) == 0) {
                if (PList.class.isInstance(list)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object list, Object iterable) {
            int state = stateBits;
            // This node has only its own two state bits, so a nonzero word means at least one path
            // is active.
            if (state != 0) {
                if ((state & 0b1) != 0 && list instanceof PList pList) {
                    ListBuiltins.ListExtendNode extendNode = this.extendNodeChild;
                    if (extendNode != null) {
                        return PythonCextListBuiltins.PyList_Extend.extend(pList, iterable, extendNode);
                    }
                }
                if ((state & 0b10) != 0 && fallbackGuard_(state, list, iterable)) {
                    return fallback(list, iterable);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(list, iterable);
        }

        private int executeAndSpecialize(Object list, Object iterable) {
            int state = stateBits;
            if (list instanceof PList pList) {
                ListBuiltins.ListExtendNode extendNode = super.insert(ListBuiltins.ListExtendNode.create());
                Objects.requireNonNull(extendNode,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.extendNodeChild = extendNode;
                state |= 0b1;
                stateBits = state;
                return PythonCextListBuiltins.PyList_Extend.extend(pList, iterable, extendNode);
            }
            state |= 0b10;
            stateBits = state;
            return fallback(list, iterable);
        }

        @NeverDefault
        public static PythonCextListBuiltins.PyList_Extend create() {
            return new PyList_ExtendNodeGen();
        }

    }

    /**
     * Same two-path shape as PyList_ExtendNodeGen, but the PList path calls extend as inherited
     * from _PyList_Extend. The two nodes keep separate caches and state.
     */
    @GeneratedBy(PythonCextListBuiltins._PyList_Extend.class)
    static final class _PyList_ExtendNodeGen extends PythonCextListBuiltins._PyList_Extend {

        @CompilerDirectives.CompilationFinal private int stateBits;
        @Child private ListBuiltins.ListExtendNode extendNodeChild;

        private _PyList_ExtendNodeGen() {}

        /**
         * The iterable is ignored; only a PList seen before bit 0 is set is kept out of fallback.
         */
        private boolean fallbackGuard_(int state, Object list, Object iterable) {
            if ((state & 0b1) == 0) {
                if (PList.class.isInstance(list)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object list, Object iterable) {
            int state = stateBits;
            if (state != 0) {
                if ((state & 0b1) != 0 && list instanceof PList pList) {
                    ListBuiltins.ListExtendNode extendNode = this.extendNodeChild;
                    if (extendNode != null) {
                        return extend(pList, iterable, extendNode);
                    }
                }
                if ((state & 0b10) != 0 && fallbackGuard_(state, list, iterable)) {
                    return fallback(list, iterable);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(list, iterable);
        }

        private Object executeAndSpecialize(Object list, Object iterable) {
            int state = stateBits;
            if (list instanceof PList pList) {
                ListBuiltins.ListExtendNode extendNode = super.insert(ListBuiltins.ListExtendNode.create());
                Objects.requireNonNull(extendNode,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.extendNodeChild = extendNode;
                state |= 0b1;
                stateBits = state;
                return extend(pList, iterable, extendNode);
            }
            state |= 0b10;
            stateBits = state;
            return fallback(list, iterable);
        }

        @NeverDefault
        public static PythonCextListBuiltins._PyList_Extend create() {
            return new _PyList_ExtendNodeGen();
        }

    }

    /**
     * Node for PyList_Sort: a PList is handed to PyList_Sort.append with a cached ListSortNode,
     * and any other value goes to fallback.
     */
    @GeneratedBy(PythonCextListBuiltins.PyList_Sort.class)
    static final class PyList_SortNodeGen extends PythonCextListBuiltins.PyList_Sort {

        @CompilerDirectives.CompilationFinal private int stateBits;
        /**
         * Cached sort node created on the first PList call.
         */
        @Child private ListBuiltins.ListSortNode sortNodeChild;

        private PyList_SortNodeGen() {}

        private boolean fallbackGuard_(int state, Object list) {
            if ((state & 0b1) == 0) {
                if (PList.class.isInstance(list)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object list) {
            int state = stateBits;
            if (state != 0) {
                if ((state & 0b1) != 0 && list instanceof PList pList) {
                    ListBuiltins.ListSortNode sortNode = this.sortNodeChild;
                    if (sortNode != null) {
                        return PythonCextListBuiltins.PyList_Sort.append(pList, sortNode);
                    }
                }
                if ((state & 0b10) != 0 && fallbackGuard_(state, list)) {
                    return fallback(list);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(list);
        }

        private int executeAndSpecialize(Object list) {
            int state = stateBits;
            if (list instanceof PList pList) {
                ListBuiltins.ListSortNode sortNode = super.insert(ListBuiltins.ListSortNode.create());
                Objects.requireNonNull(sortNode,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.sortNodeChild = sortNode;
                state |= 0b1;
                stateBits = state;
                return PythonCextListBuiltins.PyList_Sort.append(pList, sortNode);
            }
            state |= 0b10;
            stateBits = state;
            return fallback(list);
        }

        @NeverDefault
        public static PythonCextListBuiltins.PyList_Sort create() {
            return new PyList_SortNodeGen();
        }

    }

    /**
     * Node for PyList_Insert: for a PList, index and value are passed unchecked to
     * PyList_Insert.insert with a cached ListInsertNode; only the list type picks the path.
     */
    @GeneratedBy(PythonCextListBuiltins.PyList_Insert.class)
    static final class PyList_InsertNodeGen extends PythonCextListBuiltins.PyList_Insert {

        @CompilerDirectives.CompilationFinal private int stateBits;
        @Child private ListBuiltins.ListInsertNode insertNodeChild;

        private PyList_InsertNodeGen() {}

        /**
         * index and value are ignored; the guard only keeps a PList out of fallback until the
         * PList path is active.
         */
        private boolean fallbackGuard_(int state, Object list, Object index, Object value) {
            if ((state & 0b1) == 0) {
                if (PList.class.isInstance(list)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object list, Object index, Object value) {
            int state = stateBits;
            if (state != 0) {
                if ((state & 0b1) != 0 && list instanceof PList pList) {
                    ListBuiltins.ListInsertNode insertNode = this.insertNodeChild;
                    if (insertNode != null) {
                        return PythonCextListBuiltins.PyList_Insert.insert(pList, index, value, insertNode);
                    }
                }
                if ((state & 0b10) != 0 && fallbackGuard_(state, list, index, value)) {
                    return fallback(list, index, value);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(list, index, value);
        }

        private int executeAndSpecialize(Object list, Object index, Object value) {
            int state = stateBits;
            if (list instanceof PList pList) {
                ListBuiltins.ListInsertNode insertNode = super.insert(ListBuiltinsFactory.ListInsertNodeFactory.create());
                Objects.requireNonNull(insertNode,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.insertNodeChild = insertNode;
                state |= 0b1;
                stateBits = state;
                return PythonCextListBuiltins.PyList_Insert.insert(pList, index, value, insertNode);
            }
            state |= 0b10;
            stateBits = state;
            return fallback(list, index, value);
        }

        @NeverDefault
        public static PythonCextListBuiltins.PyList_Insert create() {
            return new PyList_InsertNodeGen();
        }

    }

    /**
     * Node for PyList_Reverse: a PList is reversed through a cached ListReverseNode, and any other
     * value goes to PyList_Reverse.error, which receives this node, instead of to a fallback
     * method.
     */
    @GeneratedBy(PythonCextListBuiltins.PyList_Reverse.class)
    static final class PyList_ReverseNodeGen extends PythonCextListBuiltins.PyList_Reverse {

        @CompilerDirectives.CompilationFinal private int stateBits;
        @Child private ListBuiltins.ListReverseNode reverseNodeChild;

        private PyList_ReverseNodeGen() {}

        private boolean fallbackGuard_(int state, Object list) {
            if ((state & 0b1) == 0) {
                if (PList.class.isInstance(list)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object list) {
            int state = stateBits;
            if (state != 0) {
                if ((state & 0b1) != 0 && list instanceof PList pList) {
                    ListBuiltins.ListReverseNode reverseNode = this.reverseNodeChild;
                    if (reverseNode != null) {
                        return PythonCextListBuiltins.PyList_Reverse.reverse(pList, reverseNode);
                    }
                }
                // The error branch runs only when bit 1 is set and the guard passes, so a PList
                // seen while only this branch is active still specializes the reverse path.
                if ((state & 0b10) != 0) {
                    if (fallbackGuard_(state, list)) {
                        return PythonCextListBuiltins.PyList_Reverse.error(list, this);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(list);
        }

        private int executeAndSpecialize(Object list) {
            int state = stateBits;
            if (list instanceof PList pList) {
                ListBuiltins.ListReverseNode reverseNode = super.insert(ListBuiltinsFactory.ListReverseNodeFactory.create());
                Objects.requireNonNull(reverseNode,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.reverseNodeChild = reverseNode;
                state |= 0b1;
                stateBits = state;
                return PythonCextListBuiltins.PyList_Reverse.reverse(pList, reverseNode);
            }
            state |= 0b10;
            stateBits = state;
            return PythonCextListBuiltins.PyList_Reverse.error(list, this);
        }

        @NeverDefault
        public static PythonCextListBuiltins.PyList_Reverse create() {
            return new PyList_ReverseNodeGen();
        }

    }

    /**
     * Node for PyList_Clear: a PList goes straight to PyList_Clear.clear, and anything else goes
     * to PyList_Clear.error. No child node is cached, so the state bits are all that
     * executeAndSpecialize records.
     */
    @GeneratedBy(PythonCextListBuiltins.PyList_Clear.class)
    static final class PyList_ClearNodeGen extends PythonCextListBuiltins.PyList_Clear {

        @CompilerDirectives.CompilationFinal private int stateBits;

        private PyList_ClearNodeGen() {}

        private boolean fallbackGuard_(int state, Object list) {
            if ((state & 0b1) == 0) {
                if (PList.class.isInstance(list)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object list) {
            int state = stateBits;
            if (state != 0) {
                // There is no child to check for null, since the PList path needs no cached node.
                if ((state & 0b1) != 0 && list instanceof PList pList) {
                    return PythonCextListBuiltins.PyList_Clear.clear(pList);
                }
                if ((state & 0b10) != 0) {
                    if (fallbackGuard_(state, list)) {
                        return PythonCextListBuiltins.PyList_Clear.error(list, this);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(list);
        }

        private int executeAndSpecialize(Object list) {
            int state = stateBits;
            // Only the bit is set; with no child there is nothing to insert or fence.
            if (list instanceof PList pList) {
                state |= 0b1;
                stateBits = state;
                return PythonCextListBuiltins.PyList_Clear.clear(pList);
            }
            state |= 0b10;
            stateBits = state;
            return PythonCextListBuiltins.PyList_Clear.error(list, this);
        }

        @NeverDefault
        public static PythonCextListBuiltins.PyList_Clear create() {
            return new PyList_ClearNodeGen();
        }

    }

    /**
     * Node with a single path: a PList with a Long size goes to doGeneric. It keeps no state, so
     * nothing is specialized, and any other argument pair raises
     * UnsupportedSpecializationException carrying both arguments.
     */
    @GeneratedBy(PythonCextListBuiltins.GraalPyPrivate_List_TruncateNativeStorage.class)
    static final class GraalPyPrivate_List_TruncateNativeStorageNodeGen extends PythonCextListBuiltins.GraalPyPrivate_List_TruncateNativeStorage {

        private GraalPyPrivate_List_TruncateNativeStorageNodeGen() {}

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object list, Object size) {
            // Both arguments are type-tested on every call, since no state bits record an earlier
            // match.
            if (list instanceof PList pList && size instanceof Long) {
                long sizeValue = (Long) size;
                return PythonCextListBuiltins.GraalPyPrivate_List_TruncateNativeStorage.doGeneric(pList, sizeValue);
            }
            // Compiled code is left and invalidated before the exception is built and thrown.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, new Object[] {list, size});
        }

        @NeverDefault
        public static PythonCextListBuiltins.GraalPyPrivate_List_TruncateNativeStorage create() {
            return new GraalPyPrivate_List_TruncateNativeStorageNodeGen();
        }

    }

    /**
     * Node with two paths and no fallback: a PList with a Long index goes to doGeneric with an
     * inlined ToNativeStorageNode, and PNone goes to a second doGeneric that takes the index as it
     * is. Any other input raises UnsupportedSpecializationException from executeAndSpecialize.
     */
    @GeneratedBy(PythonCextListBuiltins.GraalPyPrivate_List_TryGetItems.class)
    static final class GraalPyPrivate_List_TryGetItemsNodeGen extends PythonCextListBuiltins.GraalPyPrivate_List_TryGetItems {

        /**
         * Child storage for the inlined ToNativeStorageNode, reached by name through the reference
         * fields in its descriptor below.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node toNativeStorageNodeField1;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node toNativeStorageNodeField2;
        @Node.Child @InlineSupport.UnsafeAccessedField private CStructAccess.WriteObjectNewRefNode toNativeStorageNodeField3;

        private GraalPyPrivate_List_TryGetItemsNodeGen() {}

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object list, Object index) {
            int state = this.stateBits;
            // bit 0: PList specialization active, bit 1: PNone specialization active
            if ((state & 0b11) != 0) {
                // Tested before the PNone case; a PList whose index is not a Long fails here and,
                // with no other path for it, ends in the exception.
                if ((state & 0b1) != 0 && list instanceof PList pList && index instanceof Long) {
                    long indexValue = (Long) index;
                    return PythonCextListBuiltins.GraalPyPrivate_List_TryGetItems.doGeneric(pList, indexValue, this, INLINED_TO_NATIVE_STORAGE_NODE);
                }
                // The PNone path ignores the type of index, so any index is accepted with it.
                if ((state & 0b10) != 0 && list instanceof PNone none) {
                    return PythonCextListBuiltins.GraalPyPrivate_List_TryGetItems.doGeneric(none, index);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(list, index);
        }

        /**
         * A new path is entered without inserting a child, because the only helper is inlined and
         * keeps its state in bits 2 to 8 of stateBits.
         */
        private long executeAndSpecialize(Object list, Object index) {
            int state = this.stateBits;
            if (list instanceof PList pList && index instanceof Long) {
                long indexValue = (Long) index;
                state |= 0b1;
                this.stateBits = state;
                return PythonCextListBuiltins.GraalPyPrivate_List_TryGetItems.doGeneric(pList, indexValue, this, INLINED_TO_NATIVE_STORAGE_NODE);
            }
            if (list instanceof PNone none) {
                state |= 0b10;
                this.stateBits = state;
                return PythonCextListBuiltins.GraalPyPrivate_List_TryGetItems.doGeneric(none, index);
            }
            // The state is left unchanged, so the next unsupported call again comes here through
            // the slow path.
            throw new UnsupportedSpecializationException(this, null, new Object[] {list, index});
        }

        @NeverDefault
        public static PythonCextListBuiltins.GraalPyPrivate_List_TryGetItems create() {
            return new GraalPyPrivate_List_TryGetItemsNodeGen();
        }

        private static final InlineSupport.StateField STATE_GraalPyPrivate_List_TryGetItems_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "stateBits");

        /**
         * Bits 0 and 1 mark the two paths; bits 2 to 8 belong to the inlined ToNativeStorageNode.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int stateBits;
        /**
         * Static inlined descriptor shared by all instances; the node passed with it on each call
         * supplies the state bits and the three child fields.
         */
        private static final PySequenceArrayWrapper.ToNativeStorageNode INLINED_TO_NATIVE_STORAGE_NODE = PySequenceArrayWrapperFactory.ToNativeStorageNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceArrayWrapper.ToNativeStorageNode.class,
                        STATE_GraalPyPrivate_List_TryGetItems_UPDATER.subUpdater(2, 7),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toNativeStorageNodeField1", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toNativeStorageNodeField2", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toNativeStorageNodeField3", CStructAccess.WriteObjectNewRefNode.class)));
    }
}
