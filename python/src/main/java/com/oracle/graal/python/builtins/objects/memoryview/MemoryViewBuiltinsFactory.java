/*
 * Provides, for each memoryview builtin in MemoryViewBuiltins, a singleton NodeFactory and a
 * specializing node subclass that checks argument types and calls that builtin's specialization
 * methods. Each node keeps an int state word. Its low bits record which specializations are
 * active, and higher bit ranges are lent through StateField.subUpdater to inlined helpers such as
 * raise nodes, profiles and slice helpers. A call that fits no active specialization drops to the
 * interpreter, creates and publishes any cached child nodes, sets the matching bit and runs the
 * specialization; later calls take the fast path. getFactories returns the 29 factories as one
 * list, and MemoryViewEqNodeGen is reachable only through the rich-compare node.
 */
package com.oracle.graal.python.builtins.objects.memoryview;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodesFactory;
import com.oracle.graal.python.builtins.objects.bytes.PBytes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.ellipsis.PEllipsis;
import com.oracle.graal.python.builtins.objects.slice.PSlice;
import com.oracle.graal.python.builtins.objects.slice.SliceNodes;
import com.oracle.graal.python.builtins.objects.slice.SliceNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.lib.PyMemoryViewFromObject;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one nested factory per builtin plus MemoryViewEqNodeGen, which has no factory and is only
 * used inline by the rich-compare node's equality path.
 */
@GeneratedBy(MemoryViewBuiltins.class)
public final class MemoryViewBuiltinsFactory {
    /**
     * Returns an immutable List.of holding the 29 factories in a fixed order. List.of rejects
     * nulls, and each getInstance returns a static final singleton set when its factory class
     * initializes, so none of the entries can be null.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(MemoryViewNodeFactory.getInstance(), MemoryViewSqItemNodeFactory.getInstance(), GetItemNodeFactory.getInstance(), SetItemNodeFactory.getInstance(), MemoryViewRichCmpFactory.getInstance(), ToListNodeFactory.getInstance(), ToBytesNodeFactory.getInstance(), HexNodeFactory.getInstance(), ToReadonlyNodeFactory.getInstance(), CastNodeFactory.getInstance(), LenNodeFactory.getInstance(), ReprNodeFactory.getInstance(), HashNodeFactory.getInstance(), IterNodeFactory.getInstance(), EnterNodeFactory.getInstance(), ExitNodeFactory.getInstance(), ReleaseNodeFactory.getInstance(), ItemSizeNodeFactory.getInstance(), NBytesNodeFactory.getInstance(), ObjNodeFactory.getInstance(), FormatNodeFactory.getInstance(), ShapeNodeFactory.getInstance(), StridesNodeFactory.getInstance(), SuboffsetsNodeFactory.getInstance(), ReadonlyNodeFactory.getInstance(), NDimNodeFactory.getInstance(), CContiguousNodeFactory.getInstance(), FContiguousNodeFactory.getInstance(), ContiguousNodeFactory.getInstance());
    }

    /**
     * Factory for the node that builds a memoryview from an object. Unlike the other factories
     * here, its node receives its inputs as ReadArgumentNode children, so it can evaluate its own
     * two arguments from a frame as well as take them ready-made.
     */
    @GeneratedBy(MemoryViewBuiltins.MemoryViewNode.class)
    public static final class MemoryViewNodeFactory implements NodeFactory<MemoryViewBuiltins.MemoryViewNode> {
        private MemoryViewNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.MemoryViewNode> getNodeClass() {
            return MemoryViewBuiltins.MemoryViewNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two ReadArgumentNode inputs, matching the two argument children that
            // execute(VirtualFrame) evaluates before dispatching.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            // A single constructor parameter, the ReadArgumentNode array, is the only accepted
            // node signature.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.MemoryViewNode createNode(Object... arguments) {
            // A null array passes this check and reaches the constructor, which then leaves both
            // argument children null. Any other shape, such as two separate nodes or an array of
            // another type, is rejected with IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create(((ReadArgumentNode[]) arguments[0]));
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        @SuppressWarnings("unchecked")
        public static MemoryViewBuiltins.MemoryViewNode create(ReadArgumentNode[] arguments) {
            return new MemoryViewNodeGen(arguments);
        }

        public static NodeFactory<MemoryViewBuiltins.MemoryViewNode> getInstance() {
            return MEMORY_VIEW_NODE_FACTORY_INSTANCE;
        }

        /**
         * The factory holds no state, so one instance serves every caller of getInstance.
         */
        private static final MemoryViewNodeFactory MEMORY_VIEW_NODE_FACTORY_INSTANCE = new MemoryViewNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.MemoryViewNode.class)
        public static final class MemoryViewNodeGen extends MemoryViewBuiltins.MemoryViewNode {
            /**
             * Bit 0 is set once the PyMemoryViewFromObject child exists; it is the only
             * specialization, so any non-zero value means specialized.
             */
            @CompilationFinal private int state_0_;
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            /**
             * Cached conversion helper handed to fromObject; null means the node has not
             * specialized yet.
             */
            @Child private PyMemoryViewFromObject memoryViewFromObject_;

            private MemoryViewNodeGen(ReadArgumentNode[] arguments) {
                // Only the first two array elements are used; a shorter or null array leaves the
                // missing child null instead of failing here.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public PMemoryView execute(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                // Fast path for callers that already evaluated the arguments. It needs both the
                // state bit and a non-null cache because the bit and the field are written
                // separately and the field is what fromObject needs.
                int state_0 = state_0_;
                if (state_0 != 0) {
                    PyMemoryViewFromObject memoryViewFromObjectCached = this.memoryViewFromObject_;
                    if (memoryViewFromObjectCached != null) {
                        return fromObject(frameValue, arguments0Value, arguments1Value, memoryViewFromObjectCached);
                    }
                }
                // state_0_ is compilation-final, so compiled code must be invalidated before it
                // changes; the specialize step then runs in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value, arguments1Value);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // Both arguments are evaluated before the state check, so each is read exactly
                // once whether this call takes the fast path or specializes.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                if (state_0 != 0) {
                    PyMemoryViewFromObject memoryViewFromObjectCached = this.memoryViewFromObject_;
                    if (memoryViewFromObjectCached != null) {
                        return fromObject(frameValue, arguments0Value_, arguments1Value_, memoryViewFromObjectCached);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            /**
             * There is no guard on either argument, so this always succeeds: it creates and adopts
             * the helper with insert, publishes it, sets bit 0 and runs fromObject.
             */
            private PMemoryView executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value,
                            Object arguments1Value) {
                int state_0 = state_0_;
                PyMemoryViewFromObject memoryViewFromObjectCached = insert(PyMemoryViewFromObject.create());
                // Null is reserved to mean not yet initialized, so a null helper would make every
                // later call respecialize; the check fails early with a clear message instead.
                Objects.requireNonNull(memoryViewFromObjectCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The store-store fence orders the helper's own field writes before the reference
                // is published, so a thread that reads memoryViewFromObject_ without locking never
                // sees a partly built node.
                VarHandle.storeStoreFence();
                this.memoryViewFromObject_ = memoryViewFromObjectCached;
                // The flag is written after the cache field; because the fast path null-checks the
                // field even when the bit is set, both orders of visibility are handled.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return fromObject(frameValue, arguments0Value, arguments1Value, memoryViewFromObjectCached);
            }
        }
    }

    /**
     * Factory for sequence item access, where the node receives a memoryview and a primitive int
     * index.
     */
    @GeneratedBy(MemoryViewBuiltins.MemoryViewSqItemNode.class)
    public static final class MemoryViewSqItemNodeFactory implements NodeFactory<MemoryViewBuiltins.MemoryViewSqItemNode> {
        private MemoryViewSqItemNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.MemoryViewSqItemNode> getNodeClass() {
            return MemoryViewBuiltins.MemoryViewSqItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two plain Node inputs, the object and the index; no argument children are built, so
            // callers pass values directly to execute.
            return List.of(Node.class, Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            // An empty node signature: create takes no arguments, and createNode accepts only an
            // empty argument array.
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.MemoryViewSqItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.MemoryViewSqItemNode create() {
            return new MemoryViewSqItemNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.MemoryViewSqItemNode> getInstance() {
            return MEMORY_VIEW_SQ_ITEM_NODE_FACTORY_INSTANCE;
        }

        private static final MemoryViewSqItemNodeFactory MEMORY_VIEW_SQ_ITEM_NODE_FACTORY_INSTANCE = new MemoryViewSqItemNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.MemoryViewSqItemNode.class)
        public static final class MemoryViewSqItemNodeGen extends MemoryViewBuiltins.MemoryViewSqItemNode {
            /**
             * Field handle for state_0_, used to lend bit ranges of that int to inlined nodes.
             */
            private static final StateField STATE_0_MemoryViewSqItemNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined raise node owns bit 1 of state_0_ (offset 1, width 1); bit 0 is the
             * doInt specialization flag.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_MemoryViewSqItemNode_UPDATER.subUpdater(1, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Cached index-to-pointer helper passed to doInt alongside readItemAtNode_; both must
             * be non-null before the fast path uses them.
             */
            @Child private MemoryViewNodes.PointerLookupNode pointerFromIndexNode_;
            @Child private MemoryViewNodes.ReadItemAtNode readItemAtNode_;

            private MemoryViewSqItemNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, int arg1Value) {
                int state_0 = state_0_;
                // Only one specialization exists, so any first argument that is not a PMemoryView
                // falls through to executeAndSpecialize, which then throws.
                if ((state_0 & 0b1) != 0 /* is-state_0 doInt(VirtualFrame, PMemoryView, int, Node, PRaiseNode, PointerLookupNode, ReadItemAtNode) */ && arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    MemoryViewNodes.PointerLookupNode pointerFromIndexNodeCached = this.pointerFromIndexNode_;
                    if (pointerFromIndexNodeCached != null) {
                        MemoryViewNodes.ReadItemAtNode readItemAtNodeCached = this.readItemAtNode_;
                        if (readItemAtNodeCached != null) {
                            // The node itself is the inlining target because the inlined raise
                            // node keeps its state in this node's state_0_.
                            Node inliningTarget__ = this;
                            return MemoryViewBuiltins.MemoryViewSqItemNode.doInt(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_RAISE_NODE_, pointerFromIndexNodeCached, readItemAtNodeCached);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, int arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // The index is an int by signature, so the receiver type is the only guard; both
                // caches are created and published before bit 0 is set, in the same order the fast
                // path reads them.
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    inliningTarget__ = this;
                    MemoryViewNodes.PointerLookupNode pointerFromIndexNodeCached = this.insert((MemoryViewNodesFactory.PointerLookupNodeGen.create()));
                    Objects.requireNonNull(pointerFromIndexNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.pointerFromIndexNode_ = pointerFromIndexNodeCached;
                    MemoryViewNodes.ReadItemAtNode readItemAtNodeCached = this.insert((MemoryViewNodesFactory.ReadItemAtNodeGen.create()));
                    Objects.requireNonNull(readItemAtNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.readItemAtNode_ = readItemAtNodeCached;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return MemoryViewBuiltins.MemoryViewSqItemNode.doInt(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_RAISE_NODE_, pointerFromIndexNodeCached, readItemAtNodeCached);
                }
                // Reached only when the first argument is not a PMemoryView.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }
        }
    }

    /**
     * Factory for subscripting, with three specializations for a plain key, a slice and an
     * ellipsis. It is package-private, reached through getFactories and through
     * SetItemNodeFactory, whose slice path caches a GetItemNode.
     */
    @GeneratedBy(MemoryViewBuiltins.GetItemNode.class)
    static final class GetItemNodeFactory implements NodeFactory<MemoryViewBuiltins.GetItemNode> {
        private GetItemNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.GetItemNode> getNodeClass() {
            return MemoryViewBuiltins.GetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.GetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.GetItemNode create() {
            return new GetItemNodeGen();
        }

        static NodeFactory<MemoryViewBuiltins.GetItemNode> getInstance() {
            return GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        private static final GetItemNodeFactory GET_ITEM_NODE_FACTORY_INSTANCE = new GetItemNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.GetItemNode.class)
        static final class GetItemNodeGen extends MemoryViewBuiltins.GetItemNode {
            private static final StateField STATE_0_GetItemNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * State layout: bits 0 to 2 flag getitem, getitemSlice and getitemEllipsis; bit 3 is
             * the plain-key raise node; bits 4 to 5 the slice zero-dim profile; bits 6 to 24 the
             * 19-bit SliceUnpack; bit 25 AdjustIndices; bit 26 the slice raise node; bits 27 to 28
             * the ellipsis profile; bit 29 the ellipsis raise node. That uses 30 of the 32 bits.
             */
            private static final PRaiseNode INLINED_GETITEM_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_GetItemNode_UPDATER.subUpdater(3, 1)));
            private static final InlinedConditionProfile INLINED_GETITEM_SLICE_ZERO_DIM_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_GetItemNode_UPDATER.subUpdater(4, 2)));
            /**
             * SliceUnpack also needs two child references, which it keeps in the
             * getitemSlice_sliceUnpack__field fields of this node.
             */
            private static final SliceNodes.SliceUnpack INLINED_GETITEM_SLICE_SLICE_UNPACK_ = SliceNodesFactory.SliceUnpackNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.SliceUnpack.class, STATE_0_GetItemNode_UPDATER.subUpdater(6, 19), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getitemSlice_sliceUnpack__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getitemSlice_sliceUnpack__field2_", Node.class)));
            private static final SliceNodes.AdjustIndices INLINED_GETITEM_SLICE_ADJUST_INDICES_ = SliceNodesFactory.AdjustIndicesNodeGen.inline(InlineSupport.InlineTarget.create(SliceNodes.AdjustIndices.class, STATE_0_GetItemNode_UPDATER.subUpdater(25, 1)));
            /**
             * InitFlagsNode is inlined with neither a state range nor fields, so it stores nothing
             * in this node.
             */
            private static final MemoryViewNodes.InitFlagsNode INLINED_GETITEM_SLICE_INIT_FLAGS_NODE_ = MemoryViewNodesFactory.InitFlagsNodeGen.inline(InlineSupport.InlineTarget.create(MemoryViewNodes.InitFlagsNode.class));
            private static final PRaiseNode INLINED_GETITEM_SLICE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_GetItemNode_UPDATER.subUpdater(26, 1)));
            private static final InlinedConditionProfile INLINED_GETITEM_ELLIPSIS_ZERO_DIM_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_GetItemNode_UPDATER.subUpdater(27, 2)));
            private static final PRaiseNode INLINED_GETITEM_ELLIPSIS_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_GetItemNode_UPDATER.subUpdater(29, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Caches for the plain-key specialization only; the slice and ellipsis paths need no
             * cached children, just the static inlined nodes.
             */
            @Child private MemoryViewNodes.PointerLookupNode getitem_pointerFromIndexNode_;
            @Child private MemoryViewNodes.ReadItemAtNode getitem_readItemAtNode_;
            @Child @UnsafeAccessedField private Node getitemSlice_sliceUnpack__field1_;
            @Child @UnsafeAccessedField private Node getitemSlice_sliceUnpack__field2_;

            private GetItemNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // One mask over all three flags lets a single instanceof test on the memoryview
                // serve every specialization.
                if ((state_0 & 0b111) != 0 /* is-state_0 getitem(VirtualFrame, PMemoryView, Object, Node, PointerLookupNode, ReadItemAtNode, PRaiseNode) || getitemSlice(PMemoryView, PSlice, Node, PythonLanguage, InlinedConditionProfile, SliceUnpack, AdjustIndices, InitFlagsNode, PRaiseNode) || getitemEllipsis(PMemoryView, PEllipsis, Node, InlinedConditionProfile, PRaiseNode) */ && arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    if ((state_0 & 0b1) != 0 /* is-state_0 getitem(VirtualFrame, PMemoryView, Object, Node, PointerLookupNode, ReadItemAtNode, PRaiseNode) */ ) {
                        MemoryViewNodes.PointerLookupNode pointerFromIndexNodeCached = this.getitem_pointerFromIndexNode_;
                        if (pointerFromIndexNodeCached != null) {
                            MemoryViewNodes.ReadItemAtNode readItemAtNodeCached = this.getitem_readItemAtNode_;
                            // Excluding slices and ellipsis keeps the three specializations
                            // disjoint, so with a PSlice key this branch fails and the slice check
                            // below runs.
                            if (readItemAtNodeCached != null && !PGuards.isPSlice(arg1Value) && !PGuards.isEllipsis(arg1Value)) {
                                Node inliningTarget__ = this;
                                return MemoryViewBuiltins.GetItemNode.getitem(frameValue, arg0Value_, arg1Value, inliningTarget__, pointerFromIndexNodeCached, readItemAtNodeCached, INLINED_GETITEM_RAISE_NODE_);
                            }
                        }
                    }
                    // Example: with state 0b011 and a PSlice key, the plain-key guard rejects the
                    // key and this branch runs without any cache lookup, since getitemSlice has no
                    // cached fields.
                    if ((state_0 & 0b10) != 0 /* is-state_0 getitemSlice(PMemoryView, PSlice, Node, PythonLanguage, InlinedConditionProfile, SliceUnpack, AdjustIndices, InitFlagsNode, PRaiseNode) */  && arg1Value instanceof PSlice) {
                        PSlice arg1Value_ = (PSlice) arg1Value;
                        Node inliningTarget1 = this;
                        PythonLanguage language = PythonLanguage.get(this);
                        return MemoryViewBuiltins.GetItemNode.getitemSlice(arg0Value_, arg1Value_, inliningTarget1, language, INLINED_GETITEM_SLICE_ZERO_DIM_PROFILE_, INLINED_GETITEM_SLICE_SLICE_UNPACK_, INLINED_GETITEM_SLICE_ADJUST_INDICES_, INLINED_GETITEM_SLICE_INIT_FLAGS_NODE_, INLINED_GETITEM_SLICE_RAISE_NODE_);
                    }
                    if ((state_0 & 0b100) != 0 /* is-state_0 getitemEllipsis(PMemoryView, PEllipsis, Node, InlinedConditionProfile, PRaiseNode) */  && arg1Value instanceof PEllipsis) {
                        PEllipsis arg1Value_1 = (PEllipsis) arg1Value;
                        Node inliningTarget = this;
                        return MemoryViewBuiltins.GetItemNode.getitemEllipsis(arg0Value_, arg1Value_1, inliningTarget, INLINED_GETITEM_ELLIPSIS_ZERO_DIM_PROFILE_, INLINED_GETITEM_ELLIPSIS_RAISE_NODE_);
                    }
                }
                // No active specialization fits, for instance the first ellipsis key after only
                // integer keys; specializing adds a bit and keeps the bits already set.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    Node inliningTarget__ = null;
                    // Checked in the same order as the fast path. Since the three guards together
                    // cover every key, only a non-memoryview first argument reaches the final
                    // throw.
                    if (!PGuards.isPSlice(arg1Value) && !PGuards.isEllipsis(arg1Value)) {
                        inliningTarget__ = this;
                        MemoryViewNodes.PointerLookupNode pointerFromIndexNodeCached = this.insert((MemoryViewNodesFactory.PointerLookupNodeGen.create()));
                        Objects.requireNonNull(pointerFromIndexNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.getitem_pointerFromIndexNode_ = pointerFromIndexNodeCached;
                        MemoryViewNodes.ReadItemAtNode readItemAtNodeCached = this.insert((MemoryViewNodesFactory.ReadItemAtNodeGen.create()));
                        Objects.requireNonNull(readItemAtNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.getitem_readItemAtNode_ = readItemAtNodeCached;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return MemoryViewBuiltins.GetItemNode.getitem(frameValue, arg0Value_, arg1Value, inliningTarget__, pointerFromIndexNodeCached, readItemAtNodeCached, INLINED_GETITEM_RAISE_NODE_);
                    }
                    PythonLanguage language = null;
                    Node inliningTarget1 = null;
                    if (arg1Value instanceof PSlice) {
                        PSlice arg1Value_ = (PSlice) arg1Value;
                        inliningTarget1 = this;
                        // PythonLanguage is looked up on each call, here and on the fast path,
                        // rather than stored in a field.
                        language = PythonLanguage.get(this);
                        // getitemSlice has no caches to publish, so its flag can be set right
                        // away.
                        state_0 = state_0 | 0b10;
                        state_0_ = state_0;
                        return MemoryViewBuiltins.GetItemNode.getitemSlice(arg0Value_, arg1Value_, inliningTarget1, language, INLINED_GETITEM_SLICE_ZERO_DIM_PROFILE_, INLINED_GETITEM_SLICE_SLICE_UNPACK_, INLINED_GETITEM_SLICE_ADJUST_INDICES_, INLINED_GETITEM_SLICE_INIT_FLAGS_NODE_, INLINED_GETITEM_SLICE_RAISE_NODE_);
                    }
                    Node inliningTarget = null;
                    if (arg1Value instanceof PEllipsis) {
                        PEllipsis arg1Value_1 = (PEllipsis) arg1Value;
                        inliningTarget = this;
                        // The ellipsis path likewise only needs its flag; its profile and raise
                        // node live in bits 27 to 29.
                        state_0 = state_0 | 0b100;
                        state_0_ = state_0;
                        return MemoryViewBuiltins.GetItemNode.getitemEllipsis(arg0Value_, arg1Value_1, inliningTarget, INLINED_GETITEM_ELLIPSIS_ZERO_DIM_PROFILE_, INLINED_GETITEM_ELLIPSIS_RAISE_NODE_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }
        }
    }

    /**
     * Factory for item assignment with four specializations: index, slice, ellipsis and error. The
     * error specialization is chosen whenever the value argument is the no-value marker.
     */
    @GeneratedBy(MemoryViewBuiltins.SetItemNode.class)
    static final class SetItemNodeFactory implements NodeFactory<MemoryViewBuiltins.SetItemNode> {
        private SetItemNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.SetItemNode> getNodeClass() {
            return MemoryViewBuiltins.SetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.SetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.SetItemNode create() {
            return new SetItemNodeGen();
        }

        static NodeFactory<MemoryViewBuiltins.SetItemNode> getInstance() {
            return SET_ITEM_NODE_FACTORY_INSTANCE;
        }

        private static final SetItemNodeFactory SET_ITEM_NODE_FACTORY_INSTANCE = new SetItemNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.SetItemNode.class)
        static final class SetItemNodeGen extends MemoryViewBuiltins.SetItemNode {
            private static final StateField STATE_0_SetItemNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 0 to 3 flag setitem0, setitem1, setitem2 and error; bit 4 is the index-path
             * raise node, bits 5 to 6 the ellipsis zero-dim profile, and bit 7 the ellipsis raise
             * node.
             */
            private static final PRaiseNode INLINED_SETITEM0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_SetItemNode_UPDATER.subUpdater(4, 1)));
            /**
             * The slice path's inlined nodes do not use this node's state word. They use
             * setitem1_state_0_ inside Setitem1Data, reached through that class's own lookup so
             * its private fields are accessible.
             */
            private static final StateField SETITEM1_SET_ITEM_NODE_SETITEM1_STATE_0_UPDATER = StateField.create(Setitem1Data.lookup_(), "setitem1_state_0_");
            /**
             * WriteBytesAtNode gets bits 0 to 6 of setitem1_state_0_ plus three fields in
             * Setitem1Data: an int, a node reference and another int.
             */
            private static final MemoryViewNodes.WriteBytesAtNode INLINED_SETITEM1_WRITE_BYTES_AT_NODE_ = MemoryViewNodesFactory.WriteBytesAtNodeGen.inline(InlineSupport.InlineTarget.create(MemoryViewNodes.WriteBytesAtNode.class, SETITEM1_SET_ITEM_NODE_SETITEM1_STATE_0_UPDATER.subUpdater(0, 7), InlineSupport.IntField.create(Setitem1Data.lookup_(), "setitem1_writeBytesAtNode__field1_"), InlineSupport.ReferenceField.create(Setitem1Data.lookup_(), "setitem1_writeBytesAtNode__field2_", Node.class), InlineSupport.IntField.create(Setitem1Data.lookup_(), "setitem1_writeBytesAtNode__field3_")));
            /**
             * The slice raise node takes bit 7 of setitem1_state_0_, right after the seven bits
             * given to WriteBytesAtNode.
             */
            private static final PRaiseNode INLINED_SETITEM1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, SETITEM1_SET_ITEM_NODE_SETITEM1_STATE_0_UPDATER.subUpdater(7, 1)));
            private static final InlinedConditionProfile INLINED_SETITEM2_ZERO_DIM_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_SetItemNode_UPDATER.subUpdater(5, 2)));
            private static final PRaiseNode INLINED_SETITEM2_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_SetItemNode_UPDATER.subUpdater(7, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Shared between setitem0 and setitem1: whichever specializes first creates it and the
             * other reuses the same node.
             */
            @Child private MemoryViewNodes.PointerLookupNode pointerLookupNode;
            /**
             * Shared between setitem0 and setitem2 in the same way.
             */
            @Child private MemoryViewNodes.WriteItemAtNode writeItemAtNode;
            /**
             * Holds the slice path's caches in a separate child, so they are allocated only once a
             * slice assignment happens; null until then.
             */
            @Child private Setitem1Data setitem1_cache;

            private SetItemNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void executeVoid(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // The mask covers all four flags, so a PMemoryView receiver with any active
                // specialization enters the chain below.
                if ((state_0 & 0b1111) != 0 /* is-state_0 setitem0(VirtualFrame, PMemoryView, Object, Object, Node, PointerLookupNode, WriteItemAtNode, PRaiseNode) || setitem1(VirtualFrame, PMemoryView, PSlice, Object, Node, GetItemNode, PyMemoryViewFromObject, ReleaseNode, PointerLookupNode, ToJavaBytesNode, WriteBytesAtNode, PRaiseNode) || setitem2(VirtualFrame, PMemoryView, PEllipsis, Object, Node, InlinedConditionProfile, WriteItemAtNode, PRaiseNode) || error(PMemoryView, Object, Object, Node) */ && arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    if ((state_0 & 0b1) != 0 /* is-state_0 setitem0(VirtualFrame, PMemoryView, Object, Object, Node, PointerLookupNode, WriteItemAtNode, PRaiseNode) */ ) {
                        MemoryViewNodes.PointerLookupNode pointerLookupNodeCached = this.pointerLookupNode;
                        if (pointerLookupNodeCached != null) {
                            MemoryViewNodes.WriteItemAtNode writeItemAtNodeCached = this.writeItemAtNode;
                            // The guards repeat those of executeAndSpecialize: a real value and a
                            // key that is neither a slice nor an ellipsis.
                            if (writeItemAtNodeCached != null && !PGuards.isNoValue(arg2Value) && !PGuards.isPSlice(arg1Value) && !PGuards.isEllipsis(arg1Value)) {
                                Node inliningTarget__ = this;
                                MemoryViewBuiltins.SetItemNode.setitem(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, pointerLookupNodeCached, writeItemAtNodeCached, INLINED_SETITEM0_RAISE_NODE_);
                                return;
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-state_0 setitem1(VirtualFrame, PMemoryView, PSlice, Object, Node, GetItemNode, PyMemoryViewFromObject, ReleaseNode, PointerLookupNode, ToJavaBytesNode, WriteBytesAtNode, PRaiseNode) */  && arg1Value instanceof PSlice) {
                        PSlice arg1Value_1 = (PSlice) arg1Value;
                        Setitem1Data s1_ = this.setitem1_cache;
                        if (s1_ != null) {
                            MemoryViewNodes.PointerLookupNode pointerLookupNodeCached = this.pointerLookupNode;
                            if (pointerLookupNodeCached != null && !PGuards.isNoValue(arg2Value)) {
                                // Setitem1Data, not this node, is the inlining target here,
                                // because the slice path's inlined nodes keep their state in its
                                // fields.
                                Node inliningTarget = s1_;
                                MemoryViewBuiltins.SetItemNode.setitem(frameValue, arg0Value_, arg1Value_1, arg2Value, inliningTarget, s1_.getItemNode_, s1_.createMemoryView_, s1_.releaseNode_, pointerLookupNodeCached, s1_.toJavaBytesNode_, INLINED_SETITEM1_WRITE_BYTES_AT_NODE_, INLINED_SETITEM1_RAISE_NODE_);
                                return;
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-state_0 setitem2(VirtualFrame, PMemoryView, PEllipsis, Object, Node, InlinedConditionProfile, WriteItemAtNode, PRaiseNode) */  && arg1Value instanceof PEllipsis) {
                        PEllipsis arg1Value_2 = (PEllipsis) arg1Value;
                        MemoryViewNodes.WriteItemAtNode writeItemAtNodeCached = this.writeItemAtNode;
                        if (writeItemAtNodeCached != null && !PGuards.isNoValue(arg2Value)) {
                            Node inliningTarget__1 = this;
                            // The ellipsis path uses this node as its target, since its profile
                            // and raise node live in this node's state_0_.
                            MemoryViewBuiltins.SetItemNode.setitem(frameValue, arg0Value_, arg1Value_2, arg2Value, inliningTarget__1, INLINED_SETITEM2_ZERO_DIM_PROFILE_, writeItemAtNodeCached, INLINED_SETITEM2_RAISE_NODE_);
                            return;
                        }
                    }
                    // The error path is tried last, and only when the value is the no-value
                    // marker, which the other three reject.
                    if ((state_0 & 0b1000) != 0 /* is-state_0 error(PMemoryView, Object, Object, Node) */  && PGuards.isNoValue(arg2Value)) {
                        Node inliningTarget = this;
                        MemoryViewBuiltins.SetItemNode.error(arg0Value_, arg1Value, arg2Value, inliningTarget);
                        return;
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private void executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value,
                            Object arg2Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    Node inliningTarget__ = null;
                    // Example: a value of 5 with an int key matches here; with a PSlice key this
                    // branch is skipped and the slice branch runs; with the no-value marker as
                    // value none of the first three match and error runs.
                    if (!PGuards.isNoValue(arg2Value) && !PGuards.isPSlice(arg1Value) && !PGuards.isEllipsis(arg1Value)) {
                        inliningTarget__ = this;
                        MemoryViewNodes.PointerLookupNode pointerLookupNodeCached_ = this.pointerLookupNode;
                        MemoryViewNodes.PointerLookupNode pointerLookupNodeCached1;
                        // Reuse the shared node if another specialization already made it, and
                        // create one only while the field is null.
                        if (pointerLookupNodeCached_ != null) {
                            pointerLookupNodeCached1 = pointerLookupNodeCached_;
                        } else {
                            pointerLookupNodeCached1 = this.insert((MemoryViewNodesFactory.PointerLookupNodeGen.create()));
                            // A shared cache cannot treat null as a real value, because null marks
                            // it as not yet created for every specialization that shares it.
                            if (pointerLookupNodeCached1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        // Publish only if still null, so an existing shared node keeps its
                        // identity and its specialization state.
                        if (this.pointerLookupNode == null) {
                            VarHandle.storeStoreFence();
                            this.pointerLookupNode = pointerLookupNodeCached1;
                        }
                        MemoryViewNodes.WriteItemAtNode writeItemAtNodeCached_ = this.writeItemAtNode;
                        MemoryViewNodes.WriteItemAtNode writeItemAtNodeCached1;
                        if (writeItemAtNodeCached_ != null) {
                            writeItemAtNodeCached1 = writeItemAtNodeCached_;
                        } else {
                            writeItemAtNodeCached1 = this.insert((MemoryViewNodesFactory.WriteItemAtNodeGen.create()));
                            if (writeItemAtNodeCached1 == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                        }
                        if (this.writeItemAtNode == null) {
                            VarHandle.storeStoreFence();
                            this.writeItemAtNode = writeItemAtNodeCached1;
                        }
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        MemoryViewBuiltins.SetItemNode.setitem(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, pointerLookupNodeCached1, writeItemAtNodeCached1, INLINED_SETITEM0_RAISE_NODE_);
                        return;
                    }
                    Node inliningTarget1 = null;
                    if (arg1Value instanceof PSlice) {
                        PSlice arg1Value_1 = (PSlice) arg1Value;
                        if (!PGuards.isNoValue(arg2Value)) {
                            // The data node is inserted first, so the children created below are
                            // adopted by it rather than by this node.
                            Setitem1Data s1_ = this.insert(new Setitem1Data());
                            inliningTarget1 = s1_;
                            // A full GetItemNode is cached for the slice path, so slice assignment
                            // reuses the subscription builtin.
                            MemoryViewBuiltins.GetItemNode getItemNodeCached = s1_.insert(GetItemNodeFactory.create());
                            Objects.requireNonNull(getItemNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.getItemNode_ = getItemNodeCached;
                            PyMemoryViewFromObject createMemoryViewCached = s1_.insert(PyMemoryViewFromObject.create());
                            Objects.requireNonNull(createMemoryViewCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.createMemoryView_ = createMemoryViewCached;
                            MemoryViewNodes.ReleaseNode releaseNodeCached = s1_.insert((MemoryViewNodesFactory.ReleaseNodeGen.create()));
                            Objects.requireNonNull(releaseNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.releaseNode_ = releaseNodeCached;
                            // If setitem0 already made pointerLookupNode, the slice path reuses
                            // it; otherwise a new node is adopted by the data node but still
                            // stored in this node's shared field.
                            MemoryViewNodes.PointerLookupNode pointerLookupNodeCached_1 = this.pointerLookupNode;
                            MemoryViewNodes.PointerLookupNode pointerLookupNodeCached1;
                            if (pointerLookupNodeCached_1 != null) {
                                pointerLookupNodeCached1 = pointerLookupNodeCached_1;
                            } else {
                                pointerLookupNodeCached1 = s1_.insert((MemoryViewNodesFactory.PointerLookupNodeGen.create()));
                                if (pointerLookupNodeCached1 == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.pointerLookupNode == null) {
                                this.pointerLookupNode = pointerLookupNodeCached1;
                            }
                            MemoryViewNodes.ToJavaBytesNode toJavaBytesNodeCached = s1_.insert(MemoryViewNodes.ToJavaBytesNode.create());
                            Objects.requireNonNull(toJavaBytesNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.toJavaBytesNode_ = toJavaBytesNodeCached;
                            // One fence covers all the data node's fields, which were set with
                            // plain stores, before s1_ becomes reachable through setitem1_cache.
                            VarHandle.storeStoreFence();
                            this.setitem1_cache = s1_;
                            state_0 = state_0 | 0b10;
                            state_0_ = state_0;
                            MemoryViewBuiltins.SetItemNode.setitem(frameValue, arg0Value_, arg1Value_1, arg2Value, inliningTarget1, getItemNodeCached, createMemoryViewCached, releaseNodeCached, pointerLookupNodeCached1, toJavaBytesNodeCached, INLINED_SETITEM1_WRITE_BYTES_AT_NODE_, INLINED_SETITEM1_RAISE_NODE_);
                            return;
                        }
                    }
                    Node inliningTarget2 = null;
                    if (arg1Value instanceof PEllipsis) {
                        PEllipsis arg1Value_2 = (PEllipsis) arg1Value;
                        if (!PGuards.isNoValue(arg2Value)) {
                            // The ellipsis path reuses writeItemAtNode when setitem0 already
                            // created it.
                            inliningTarget2 = this;
                            MemoryViewNodes.WriteItemAtNode writeItemAtNodeCached_1 = this.writeItemAtNode;
                            MemoryViewNodes.WriteItemAtNode writeItemAtNodeCached1;
                            if (writeItemAtNodeCached_1 != null) {
                                writeItemAtNodeCached1 = writeItemAtNodeCached_1;
                            } else {
                                writeItemAtNodeCached1 = this.insert((MemoryViewNodesFactory.WriteItemAtNodeGen.create()));
                                if (writeItemAtNodeCached1 == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.writeItemAtNode == null) {
                                VarHandle.storeStoreFence();
                                this.writeItemAtNode = writeItemAtNodeCached1;
                            }
                            state_0 = state_0 | 0b100;
                            state_0_ = state_0;
                            MemoryViewBuiltins.SetItemNode.setitem(frameValue, arg0Value_, arg1Value_2, arg2Value, inliningTarget2, INLINED_SETITEM2_ZERO_DIM_PROFILE_, writeItemAtNodeCached1, INLINED_SETITEM2_RAISE_NODE_);
                            return;
                        }
                    }
                    Node inliningTarget3 = null;
                    // Reached for any key once the value is the no-value marker.
                    if (PGuards.isNoValue(arg2Value)) {
                        inliningTarget3 = this;
                        state_0 = state_0 | 0b1000;
                        state_0_ = state_0;
                        MemoryViewBuiltins.SetItemNode.error(arg0Value_, arg1Value, arg2Value, inliningTarget3);
                        return;
                    }
                }
                // For a memoryview receiver the four guards above cover every key and value, so
                // only a non-memoryview first argument reaches this throw.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value, arg2Value});
            }

            @GeneratedBy(MemoryViewBuiltins.SetItemNode.class)
            @DenyReplace
            private static final class Setitem1Data extends Node implements SpecializationDataNode {
                /**
                 * State word for the slice path's inlined WriteBytesAtNode (bits 0 to 6) and raise
                 * node (bit 7).
                 */
                @CompilationFinal @UnsafeAccessedField
                private int setitem1_state_0_;
                /**
                 * The four cached children of the slice specialization; they are set once during
                 * specialization and read on every slice assignment.
                 */
                @Child MemoryViewBuiltins.GetItemNode getItemNode_;
                @Child PyMemoryViewFromObject createMemoryView_;
                @Child MemoryViewNodes.ReleaseNode releaseNode_;
                @Child MemoryViewNodes.ToJavaBytesNode toJavaBytesNode_;
                @CompilationFinal @UnsafeAccessedField
                private int setitem1_writeBytesAtNode__field1_;
                @Child @UnsafeAccessedField
                private Node setitem1_writeBytesAtNode__field2_;
                @CompilationFinal @UnsafeAccessedField
                private int setitem1_writeBytesAtNode__field3_;

                Setitem1Data() {
                }

                /**
                 * A lookup with access to this class's private fields, needed to build the
                 * StateField, IntField and ReferenceField handles in the enclosing class.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }
    }

    /**
     * Factory for rich comparison: equality and inequality go to doIt with an inlined equality
     * node, and every other operator goes to doOthers.
     */
    @GeneratedBy(MemoryViewBuiltins.MemoryViewRichCmp.class)
    public static final class MemoryViewRichCmpFactory implements NodeFactory<MemoryViewBuiltins.MemoryViewRichCmp> {
        private MemoryViewRichCmpFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.MemoryViewRichCmp> getNodeClass() {
            return MemoryViewBuiltins.MemoryViewRichCmp.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.MemoryViewRichCmp createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.MemoryViewRichCmp create() {
            return new MemoryViewRichCmpNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.MemoryViewRichCmp> getInstance() {
            return MEMORY_VIEW_RICH_CMP_FACTORY_INSTANCE;
        }

        private static final MemoryViewRichCmpFactory MEMORY_VIEW_RICH_CMP_FACTORY_INSTANCE = new MemoryViewRichCmpFactory();

        @GeneratedBy(MemoryViewBuiltins.MemoryViewRichCmp.class)
        public static final class MemoryViewRichCmpNodeGen extends MemoryViewBuiltins.MemoryViewRichCmp {
            private static final StateField STATE_0_MemoryViewRichCmp_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined MemoryViewEqNode gets bits 2 to 20 of state_0_ (19 bits), after the two
             * specialization flags in bits 0 and 1. It also gets six child references kept in the
             * it_eqNode__field fields.
             */
            private static final MemoryViewBuiltins.MemoryViewEqNode INLINED_IT_EQ_NODE_ = MemoryViewEqNodeGen.inline(InlineSupport.InlineTarget.create(MemoryViewBuiltins.MemoryViewEqNode.class, STATE_0_MemoryViewRichCmp_UPDATER.subUpdater(2, 19), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_eqNode__field1_", PyMemoryViewFromObject.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_eqNode__field2_", MemoryViewNodes.ReleaseNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_eqNode__field3_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_eqNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_eqNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_eqNode__field6_", Node.class)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Reference slots for the inlined equality node, in the order it maps them: conversion
             * node, release node, string equality node and three plain Node slots.
             */
            @Child @UnsafeAccessedField private PyMemoryViewFromObject it_eqNode__field1_;
            @Child @UnsafeAccessedField private MemoryViewNodes.ReleaseNode it_eqNode__field2_;
            @Child @UnsafeAccessedField private TruffleString.EqualNode it_eqNode__field3_;
            @Child @UnsafeAccessedField private Node it_eqNode__field4_;
            @Child @UnsafeAccessedField private Node it_eqNode__field5_;
            @Child @UnsafeAccessedField private Node it_eqNode__field6_;

            private MemoryViewRichCmpNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value,
                            RichCmpOp arg2Value) {
                int state_0 = state_0_;
                // Dispatch depends only on the operator; both operands are passed on as Object
                // without type checks.
                if ((state_0 & 0b11) != 0 /* is-state_0 doIt(VirtualFrame, Object, Object, RichCmpOp, Node, MemoryViewEqNode) || doOthers(Object, Object, RichCmpOp) */ ) {
                    if ((state_0 & 0b1) != 0 /* is-state_0 doIt(VirtualFrame, Object, Object, RichCmpOp, Node, MemoryViewEqNode) */  && arg2Value.isEqOrNe()) {
                        Node inliningTarget = this;
                        return MemoryViewBuiltins.MemoryViewRichCmp.doIt(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget, INLINED_IT_EQ_NODE_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-state_0 doOthers(Object, Object, RichCmpOp) */  && !arg2Value.isEqOrNe()) {
                        return MemoryViewBuiltins.MemoryViewRichCmp.doOthers(arg0Value, arg1Value, arg2Value);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value,
                            RichCmpOp arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                // The two guards are complements, so exactly one of them matches any operator.
                if (arg2Value.isEqOrNe()) {
                    inliningTarget = this;
                    // doIt has no cached fields of its own; its caches live in the inlined
                    // equality node's slots, so only the flag is set here.
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return MemoryViewBuiltins.MemoryViewRichCmp.doIt(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget, INLINED_IT_EQ_NODE_);
                }
                if (!arg2Value.isEqOrNe()) {
                    state_0 = state_0 | 0b10;
                    state_0_ = state_0;
                    return MemoryViewBuiltins.MemoryViewRichCmp.doOthers(arg0Value, arg1Value, arg2Value);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value, arg2Value});
            }
        }
    }

    /**
     * Inline-only form of MemoryViewEqNode: it has no factory and stores all of its state in a
     * host node through the field handles the host supplies.
     */
    @GeneratedBy(MemoryViewBuiltins.MemoryViewEqNode.class)
    public static final class MemoryViewEqNodeGen {
        /**
         * The RequiredField annotations list what a host must provide: a 19-bit state range and
         * six reference fields, which matches what MemoryViewRichCmpNodeGen passes.
         */
        @NeverDefault
        public static MemoryViewBuiltins.MemoryViewEqNode inline(@RequiredField(bits = 19, value = StateField.class) @RequiredField(type = PyMemoryViewFromObject.class, value = ReferenceField.class) @RequiredField(type = MemoryViewNodes.ReleaseNode.class, value = ReferenceField.class) @RequiredField(type = TruffleString.EqualNode.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(MemoryViewBuiltins.MemoryViewEqNode.class)
        @DenyReplace
        private static final class Inlined extends MemoryViewBuiltins.MemoryViewEqNode implements UnadoptableNode {
            private final StateField state_0_;
            private final ReferenceField<PyMemoryViewFromObject> eq_memoryViewNode_;
            private final ReferenceField<MemoryViewNodes.ReleaseNode> eq_releaseNode_;
            private final ReferenceField<TruffleString.EqualNode> eq_eqNode__field1_;
            private final ReferenceField<Node> eq_eqNode__field2_;
            private final ReferenceField<MemoryViewNodes.ReadItemAtNode> eq_readSelf_;
            private final ReferenceField<MemoryViewNodes.ReadItemAtNode> eq_readOther_;
            private final InlinedConditionProfile eq_otherIsMemoryViewProfile_;
            private final PyObjectRichCompareBool eq_eqNode_;

            private Inlined(InlineTarget target) {
                super();
                assert target.getTargetClass().isAssignableFrom(MemoryViewBuiltins.MemoryViewEqNode.class);
                // Layout of the 19 borrowed bits: bits 0 and 1 flag the two eq specializations,
                // bits 2 to 3 hold the other-is-memoryview profile, and bits 4 to 18 hold the
                // 15-bit PyObjectRichCompareBool.
                this.state_0_ = target.getState(0, 19);
                // Slots 1 to 6 of the target follow state slot 0, in the order the host declared
                // its reference fields.
                this.eq_memoryViewNode_ = target.getReference(1, PyMemoryViewFromObject.class);
                this.eq_releaseNode_ = target.getReference(2, MemoryViewNodes.ReleaseNode.class);
                this.eq_eqNode__field1_ = target.getReference(3, TruffleString.EqualNode.class);
                this.eq_eqNode__field2_ = target.getReference(4, Node.class);
                // The host declares slots 5 and 6 as Node, and they are read back as
                // ReadItemAtNode; the only values stored there are the ReadItemAtNode instances
                // created in executeAndSpecialize.
                this.eq_readSelf_ = target.getReference(5, MemoryViewNodes.ReadItemAtNode.class);
                this.eq_readOther_ = target.getReference(6, MemoryViewNodes.ReadItemAtNode.class);
                this.eq_otherIsMemoryViewProfile_ = InlinedConditionProfile.inline(InlineTarget.create(InlinedConditionProfile.class, this.state_0_.subUpdater(2, 2)));
                // The rich-compare-bool node is nested inline: it takes a sub-range of the
                // borrowed bits and slots 3 and 4, so its state also ends up in the host's
                // state_0_.
                this.eq_eqNode_ = PyObjectRichCompareBoolNodeGen.inline(InlineTarget.create(PyObjectRichCompareBool.class, state_0_.subUpdater(4, 15), eq_eqNode__field1_, eq_eqNode__field2_));
            }

            /**
             * Returns false only when the memoryview specialization is inactive and self is a
             * memoryview, so the generic eq never claims a receiver the specialized eq could take.
             * Example: with state 0 and a PMemoryView self it gives false; with state 0b01 it
             * gives true.
             */
            private boolean fallbackGuard_(int state_0, Node inliningTarget, Object self, Object other) {
                if ((state_0 & 0b1) == 0 /* is-not-state_0 eq(VirtualFrame, Node, PMemoryView, Object, InlinedConditionProfile, PyMemoryViewFromObject, ReleaseNode, PyObjectRichCompareBool, ReadItemAtNode, ReadItemAtNode) */  && self instanceof PMemoryView) {
                    return false;
                }
                return true;
            }

            @Override
            Object execute(VirtualFrame frameValue, Node inliningTarget, Object self, Object other) {
                // State and caches are read through the handles from inliningTarget, which is the
                // host node, never from this shared instance.
                int state_0 = state_0_.get(inliningTarget);
                if ((state_0 & 0b11) != 0 /* is-state_0 eq(VirtualFrame, Node, PMemoryView, Object, InlinedConditionProfile, PyMemoryViewFromObject, ReleaseNode, PyObjectRichCompareBool, ReadItemAtNode, ReadItemAtNode) || eq(Object, Object) */ ) {
                    if ((state_0 & 0b1) != 0 /* is-state_0 eq(VirtualFrame, Node, PMemoryView, Object, InlinedConditionProfile, PyMemoryViewFromObject, ReleaseNode, PyObjectRichCompareBool, ReadItemAtNode, ReadItemAtNode) */  && self instanceof PMemoryView) {
                        PMemoryView self_ = (PMemoryView) self;
                        PyMemoryViewFromObject memoryViewNodeCached = (PyMemoryViewFromObject) this.eq_memoryViewNode_.get(inliningTarget);
                        if (memoryViewNodeCached != null) {
                            MemoryViewNodes.ReleaseNode releaseNodeCached = (MemoryViewNodes.ReleaseNode) this.eq_releaseNode_.get(inliningTarget);
                            if (releaseNodeCached != null) {
                                MemoryViewNodes.ReadItemAtNode readSelfCached = (MemoryViewNodes.ReadItemAtNode) this.eq_readSelf_.get(inliningTarget);
                                if (readSelfCached != null) {
                                    MemoryViewNodes.ReadItemAtNode readOtherCached = (MemoryViewNodes.ReadItemAtNode) this.eq_readOther_.get(inliningTarget);
                                    if (readOtherCached != null) {
                                        // An assertion that the host really owns these field
                                        // handles, which catches a wrong inlining target during
                                        // testing.
                                        assert InlineSupport.validate(inliningTarget, state_0_, state_0_, eq_eqNode__field1_, eq_eqNode__field2_);
                                        return MemoryViewBuiltins.MemoryViewEqNode.eq(frameValue, inliningTarget, self_, other, this.eq_otherIsMemoryViewProfile_, memoryViewNodeCached, releaseNodeCached, this.eq_eqNode_, readSelfCached, readOtherCached);
                                    }
                                }
                            }
                        }
                    }
                    // The fallback serves non-memoryview self values, and memoryview self values
                    // only once the specialized eq is already active.
                    if ((state_0 & 0b10) != 0 /* is-state_0 eq(Object, Object) */  && fallbackGuard_(state_0, inliningTarget, self, other)) {
                        return MemoryViewBuiltins.MemoryViewEqNode.eq(self, other);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, inliningTarget, self, other);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Node inliningTarget, Object self,
                            Object other) {
                int state_0 = state_0_.get(inliningTarget);
                // Any PMemoryView self activates the specialized eq and every other self goes to
                // the generic eq with no further guard, so this method has no exception path.
                if (self instanceof PMemoryView) {
                    PMemoryView self_ = (PMemoryView) self;
                    // Children are inserted into the host node, because this shared instance
                    // cannot adopt them.
                    PyMemoryViewFromObject memoryViewNodeCached = (PyMemoryViewFromObject) inliningTarget.insert(PyMemoryViewFromObject.create());
                    Objects.requireNonNull(memoryViewNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.eq_memoryViewNode_.set(inliningTarget, memoryViewNodeCached);
                    MemoryViewNodes.ReleaseNode releaseNodeCached = (MemoryViewNodes.ReleaseNode) inliningTarget.insert((MemoryViewNodesFactory.ReleaseNodeGen.create()));
                    Objects.requireNonNull(releaseNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.eq_releaseNode_.set(inliningTarget, releaseNodeCached);
                    MemoryViewNodes.ReadItemAtNode readSelfCached = (MemoryViewNodes.ReadItemAtNode) inliningTarget.insert((MemoryViewNodesFactory.ReadItemAtNodeGen.create()));
                    Objects.requireNonNull(readSelfCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.eq_readSelf_.set(inliningTarget, readSelfCached);
                    // Two separate ReadItemAtNode caches, one per operand, so reading self and
                    // reading other never share one node's specialization state.
                    MemoryViewNodes.ReadItemAtNode readOtherCached = (MemoryViewNodes.ReadItemAtNode) inliningTarget.insert((MemoryViewNodesFactory.ReadItemAtNodeGen.create()));
                    Objects.requireNonNull(readOtherCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.eq_readOther_.set(inliningTarget, readOtherCached);
                    state_0 = state_0 | 0b1;
                    this.state_0_.set(inliningTarget, state_0);
                    assert InlineSupport.validate(inliningTarget, state_0_, state_0_, eq_eqNode__field1_, eq_eqNode__field2_);
                    return MemoryViewBuiltins.MemoryViewEqNode.eq(frameValue, inliningTarget, self_, other, this.eq_otherIsMemoryViewProfile_, memoryViewNodeCached, releaseNodeCached, this.eq_eqNode_, readSelfCached, readOtherCached);
                }
                state_0 = state_0 | 0b10;
                this.state_0_.set(inliningTarget, state_0);
                return MemoryViewBuiltins.MemoryViewEqNode.eq(self, other);
            }
        }
    }

    /**
     * Factory for list conversion, with a cached specialization keyed by dimension count and a
     * generic fallback that replaces it.
     */
    @GeneratedBy(MemoryViewBuiltins.ToListNode.class)
    public static final class ToListNodeFactory implements NodeFactory<MemoryViewBuiltins.ToListNode> {
        private ToListNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.ToListNode> getNodeClass() {
            return MemoryViewBuiltins.ToListNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.ToListNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.ToListNode create() {
            return new ToListNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.ToListNode> getInstance() {
            return TO_LIST_NODE_FACTORY_INSTANCE;
        }

        private static final ToListNodeFactory TO_LIST_NODE_FACTORY_INSTANCE = new ToListNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.ToListNode.class)
        public static final class ToListNodeGen extends MemoryViewBuiltins.ToListNode {
            private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 0 and 1 flag tolistCached and tolist; bit 2 is the raise node.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_UPDATER.subUpdater(2, 1)));
            /**
             * Field handle for the cache-list head, giving the volatile read and the
             * compare-and-set used when entries are added.
             */
            static final ReferenceField<TolistCachedData> TOLIST_CACHED_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "tolistCached_cache", TolistCachedData.class);

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Shared by both specializations; created once and reused after tolist replaces
             * tolistCached.
             */
            @Child private MemoryViewNodes.ReadItemAtNode readItemAtNode;
            /**
             * Head of a linked list with at most three entries, one per distinct dimension count
             * seen.
             */
            @Child @UnsafeAccessedField private TolistCachedData tolistCached_cache;

            private ToListNodeGen() {
            }

            @ExplodeLoop
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0 /* is-state_0 tolistCached(VirtualFrame, PMemoryView, Node, PythonLanguage, int, ReadItemAtNode, PRaiseNode) || tolist(VirtualFrame, PMemoryView, Node, PythonLanguage, ReadItemAtNode, PRaiseNode) */  && arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    if ((state_0 & 0b1) != 0 /* is-state_0 tolistCached(VirtualFrame, PMemoryView, Node, PythonLanguage, int, ReadItemAtNode, PRaiseNode) */ ) {
                        // Finds the entry whose cached dimension count equals this view's, then
                        // passes the entry's compilation-final count rather than the view's own
                        // value.
                        for (TolistCachedData s0_ = this.tolistCached_cache; s0_ != null; s0_ = s0_.next_) {
                            MemoryViewNodes.ReadItemAtNode readItemAtNodeCached = this.readItemAtNode;
                            if (readItemAtNodeCached != null && arg0Value_.getDimensions() == s0_.cachedDimensions_) {
                                Node inliningTarget__ = this;
                                PythonLanguage language = PythonLanguage.get(this);
                                // Checked only when assertions are on: the cached count still
                                // meets the limit under which the entry was made.
                                assert DSLSupport.assertIdempotence(s0_.cachedDimensions_ < 8);
                                return tolistCached(frameValue, arg0Value_, inliningTarget__, language, s0_.cachedDimensions_, readItemAtNodeCached, INLINED_RAISE_NODE);
                            }
                        }
                    }
                    // Generic path, used once the cache has been abandoned.
                    if ((state_0 & 0b10) != 0 /* is-state_0 tolist(VirtualFrame, PMemoryView, Node, PythonLanguage, ReadItemAtNode, PRaiseNode) */ ) {
                        MemoryViewNodes.ReadItemAtNode readItemAtNodeCached1 = this.readItemAtNode;
                        if (readItemAtNodeCached1 != null) {
                            Node inliningTarget = this;
                            PythonLanguage language1 = PythonLanguage.get(this);
                            return tolist(frameValue, arg0Value_, inliningTarget, language1, readItemAtNodeCached1, INLINED_RAISE_NODE);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    PythonLanguage language = null;
                    Node inliningTarget__ = null;
                    // The cache is skipped entirely once the generic flag is set, so a dropped
                    // cache is never rebuilt.
                    if ((state_0 & 0b10) == 0) {
                        while (true) {
                            int cachedDimensions_cacheCount = 0;
                            // Volatile read of the head; s0_original is kept so the
                            // compare-and-set below can detect a concurrent insertion.
                            TolistCachedData s0_ = (TolistCachedData) TOLIST_CACHED_CACHE_UPDATER.getVolatile(this);
                            TolistCachedData s0_original = s0_;
                            while (s0_ != null) {
                                MemoryViewNodes.ReadItemAtNode readItemAtNodeCached_ = this.readItemAtNode;
                                // Each entry that does not match is counted, so when the walk ends
                                // without a hit the count equals the list length.
                                if (readItemAtNodeCached_ == null || arg0Value_.getDimensions() != s0_.cachedDimensions_) {
                                    cachedDimensions_cacheCount++;
                                    s0_ = s0_.next_;
                                    continue;
                                }
                                assert DSLSupport.assertIdempotence(s0_.cachedDimensions_ < 8);
                                inliningTarget__ = this;
                                language = PythonLanguage.get(this);
                                break;
                            }
                            if (s0_ == null) {
                                int cachedDimensions = arg0Value_.getDimensions();
                                // A new entry is added only for fewer than 8 dimensions and while
                                // fewer than 3 entries exist. Example: views with 1, 2 and 3
                                // dimensions fill the list; a later 4-dimensional view finds count
                                // 3 and goes generic, as does any view with 8 or more dimensions.
                                if (arg0Value_.getDimensions() == cachedDimensions && cachedDimensions < 8 && cachedDimensions_cacheCount < 3) {
                                    // The new entry links to the old head and becomes the new
                                    // head.
                                    s0_ = this.insert(new TolistCachedData(s0_original));
                                    inliningTarget__ = this;
                                    language = PythonLanguage.get(this);
                                    s0_.cachedDimensions_ = cachedDimensions;
                                    MemoryViewNodes.ReadItemAtNode readItemAtNodeCached_1 = this.readItemAtNode;
                                    MemoryViewNodes.ReadItemAtNode readItemAtNodeCached;
                                    if (readItemAtNodeCached_1 != null) {
                                        readItemAtNodeCached = readItemAtNodeCached_1;
                                    } else {
                                        // When no shared node exists yet, the new one is adopted
                                        // by the cache entry but also stored in the shared field.
                                        readItemAtNodeCached = s0_.insert((MemoryViewNodesFactory.ReadItemAtNodeGen.create()));
                                        if (readItemAtNodeCached == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                        }
                                    }
                                    if (this.readItemAtNode == null) {
                                        this.readItemAtNode = readItemAtNodeCached;
                                    }
                                    // If another thread changed the head in the meantime, the
                                    // whole search is retried and may now find a matching entry.
                                    if (!TOLIST_CACHED_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                        continue;
                                    }
                                    state_0 = state_0 | 0b1;
                                    state_0_ = state_0;
                                }
                            }
                            // Also covers a hit found by the search: bit 0 is set if it was
                            // missing, and the cached variant runs.
                            if (s0_ != null) {
                                int s0_state_0 = state_0;
                                state_0 = state_0 | 0b1;
                                if (s0_state_0 != state_0) {
                                    state_0_ = state_0;
                                }
                                return tolistCached(frameValue, arg0Value_, inliningTarget__, language, s0_.cachedDimensions_, this.readItemAtNode, INLINED_RAISE_NODE);
                            }
                            break;
                        }
                    }
                    // Generic path, reached when the generic flag is already set, when three
                    // entries already exist, or when the view has 8 or more dimensions.
                    PythonLanguage language1 = null;
                    Node inliningTarget__1 = null;
                    inliningTarget__1 = this;
                    language1 = PythonLanguage.get(this);
                    MemoryViewNodes.ReadItemAtNode readItemAtNodeCached1_ = this.readItemAtNode;
                    MemoryViewNodes.ReadItemAtNode readItemAtNodeCached1;
                    if (readItemAtNodeCached1_ != null) {
                        readItemAtNodeCached1 = readItemAtNodeCached1_;
                    } else {
                        readItemAtNodeCached1 = this.insert((MemoryViewNodesFactory.ReadItemAtNodeGen.create()));
                        if (readItemAtNodeCached1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    if (this.readItemAtNode == null) {
                        VarHandle.storeStoreFence();
                        this.readItemAtNode = readItemAtNodeCached1;
                    }
                    // Switching to generic drops the cache list and clears the cached flag, so the
                    // fast path no longer walks entries.
                    this.tolistCached_cache = null;
                    state_0 = state_0 & ~(0b1);
                    state_0 = state_0 | 0b10;
                    state_0_ = state_0;
                    return tolist(frameValue, arg0Value_, inliningTarget__1, language1, readItemAtNodeCached1, INLINED_RAISE_NODE);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

            /**
             * One cache entry; next_ is a child, so the whole list stays adopted in the node tree.
             */
            @GeneratedBy(MemoryViewBuiltins.ToListNode.class)
            @DenyReplace
            private static final class TolistCachedData extends Node implements SpecializationDataNode {
                @Child TolistCachedData next_;
                /**
                 * Compilation-final, so compiled code treats each entry's dimension count as a
                 * constant.
                 */
                @CompilationFinal int cachedDimensions_;

                TolistCachedData(TolistCachedData next_) {
                    this.next_ = next_;
                }
            }
        }
    }

    /**
     * Factory for byte conversion, with one specialization for a memoryview and a TruffleString
     * second argument.
     */
    @GeneratedBy(MemoryViewBuiltins.ToBytesNode.class)
    public static final class ToBytesNodeFactory implements NodeFactory<MemoryViewBuiltins.ToBytesNode> {
        private ToBytesNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.ToBytesNode> getNodeClass() {
            return MemoryViewBuiltins.ToBytesNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.ToBytesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.ToBytesNode create() {
            return new ToBytesNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.ToBytesNode> getInstance() {
            return TO_BYTES_NODE_FACTORY_INSTANCE;
        }

        private static final ToBytesNodeFactory TO_BYTES_NODE_FACTORY_INSTANCE = new ToBytesNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.ToBytesNode.class)
        public static final class ToBytesNodeGen extends MemoryViewBuiltins.ToBytesNode {
            private static final StateField STATE_0_ToBytesNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bit 0 flags tobytes; bit 1 is the raise node.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_ToBytesNode_UPDATER.subUpdater(1, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child private TruffleString.EqualNode equalNode_;

            private ToBytesNodeGen() {
            }

            /**
             * Arguments arrive as given; only a TruffleString second argument is accepted here,
             * and any other value ends in UnsupportedSpecializationException after specialization.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-state_0 tobytes(PMemoryView, TruffleString, Node, PythonLanguage, EqualNode, PRaiseNode) */  && arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    if (arg1Value instanceof TruffleString) {
                        TruffleString arg1Value_ = (TruffleString) arg1Value;
                        TruffleString.EqualNode equalNodeCached = this.equalNode_;
                        if (equalNodeCached != null) {
                            Node inliningTarget__ = this;
                            PythonLanguage language = PythonLanguage.get(this);
                            return tobytes(arg0Value_, arg1Value_, inliningTarget__, language, equalNodeCached, INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * The frame is not needed here, since tobytes takes none.
             */
            private PBytes executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                PythonLanguage language = null;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    if (arg1Value instanceof TruffleString) {
                        TruffleString arg1Value_ = (TruffleString) arg1Value;
                        inliningTarget__ = this;
                        language = PythonLanguage.get(this);
                        // A cached string-equality node, passed to tobytes on every call.
                        TruffleString.EqualNode equalNodeCached = this.insert((TruffleString.EqualNode.create()));
                        Objects.requireNonNull(equalNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.equalNode_ = equalNodeCached;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return tobytes(arg0Value_, arg1Value_, inliningTarget__, language, equalNodeCached, INLINED_RAISE_NODE_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }
        }
    }

    /**
     * Factory for hex formatting, with two specializations split on the second argument (PNone or
     * Byte); both need an Integer third argument.
     */
    @GeneratedBy(MemoryViewBuiltins.HexNode.class)
    static final class HexNodeFactory implements NodeFactory<MemoryViewBuiltins.HexNode> {
        private HexNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.HexNode> getNodeClass() {
            return MemoryViewBuiltins.HexNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.HexNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.HexNode create() {
            return new HexNodeGen();
        }

        static NodeFactory<MemoryViewBuiltins.HexNode> getInstance() {
            return HEX_NODE_FACTORY_INSTANCE;
        }

        private static final HexNodeFactory HEX_NODE_FACTORY_INSTANCE = new HexNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.HexNode.class)
        static final class HexNodeGen extends MemoryViewBuiltins.HexNode {
            private static final StateField STATE_0_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 0 and 1 flag none and hex; bits 2 to 3 are a condition profile, bits 4 to 9 the
             * byte-to-hex node, and bit 10 the raise node.
             */
            private static final InlinedConditionProfile INLINED_P = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_UPDATER.subUpdater(2, 2)));
            /**
             * The byte-to-hex node also keeps a UTF-32 compaction string node in h_field1_.
             */
            private static final BytesNodes.ByteToHexNode INLINED_H = BytesNodesFactory.ByteToHexNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.ByteToHexNode.class, STATE_0_UPDATER.subUpdater(4, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "h_field1_", TruffleString.FromByteArrayWithCompactionUTF32Node.class)));
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_UPDATER.subUpdater(10, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Shared by both specializations; whichever specializes first creates it.
             */
            @Child private MemoryViewNodes.ToJavaBytesNode b;
            @Child @UnsafeAccessedField private TruffleString.FromByteArrayWithCompactionUTF32Node h_field1_;

            private HexNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0 /* is-state_0 none(PMemoryView, PNone, int, Node, InlinedConditionProfile, ToJavaBytesNode, ByteToHexNode, PRaiseNode) || hex(PMemoryView, byte, int, Node, InlinedConditionProfile, ToJavaBytesNode, ByteToHexNode, PRaiseNode) */  && arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    // The third argument must be a boxed Integer; any other type, for example a
                    // Long, falls through to specialization and then to
                    // UnsupportedSpecializationException.
                    if (arg2Value instanceof Integer) {
                        int arg2Value_ = (int) (Integer) arg2Value;
                        if ((state_0 & 0b1) != 0 /* is-state_0 none(PMemoryView, PNone, int, Node, InlinedConditionProfile, ToJavaBytesNode, ByteToHexNode, PRaiseNode) */  && arg1Value instanceof PNone) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            MemoryViewNodes.ToJavaBytesNode bCached = this.b;
                            if (bCached != null) {
                                Node inliningTarget__ = this;
                                return none(arg0Value_, arg1Value_, arg2Value_, inliningTarget__, INLINED_P, bCached, INLINED_H, INLINED_RAISE_NODE);
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-state_0 hex(PMemoryView, byte, int, Node, InlinedConditionProfile, ToJavaBytesNode, ByteToHexNode, PRaiseNode) */  && arg1Value instanceof Byte) {
                            // A boxed Byte second argument is unboxed here; a PNone goes to the
                            // branch above instead.
                            byte arg1Value_1 = (byte) (Byte) arg1Value;
                            MemoryViewNodes.ToJavaBytesNode bCached = this.b;
                            if (bCached != null) {
                                Node inliningTarget1 = this;
                                return hex(arg0Value_, arg1Value_1, arg2Value_, inliningTarget1, INLINED_P, bCached, INLINED_H, INLINED_RAISE_NODE);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            private TruffleString executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    if (arg2Value instanceof Integer) {
                        int arg2Value_ = (int) (Integer) arg2Value;
                        Node inliningTarget = null;
                        if (arg1Value instanceof PNone) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            inliningTarget = this;
                            MemoryViewNodes.ToJavaBytesNode bCached_ = this.b;
                            MemoryViewNodes.ToJavaBytesNode bCached;
                            if (bCached_ != null) {
                                bCached = bCached_;
                            } else {
                                bCached = this.insert(MemoryViewNodes.ToJavaBytesNode.create());
                                if (bCached == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            // Published only while the field is still null, so the node made by
                            // the other specialization is kept.
                            if (this.b == null) {
                                VarHandle.storeStoreFence();
                                this.b = bCached;
                            }
                            state_0 = state_0 | 0b1;
                            state_0_ = state_0;
                            return none(arg0Value_, arg1Value_, arg2Value_, inliningTarget, INLINED_P, bCached, INLINED_H, INLINED_RAISE_NODE);
                        }
                        Node inliningTarget1 = null;
                        if (arg1Value instanceof Byte) {
                            byte arg1Value_1 = (byte) (Byte) arg1Value;
                            inliningTarget1 = this;
                            MemoryViewNodes.ToJavaBytesNode bCached1_ = this.b;
                            MemoryViewNodes.ToJavaBytesNode bCached1;
                            if (bCached1_ != null) {
                                bCached1 = bCached1_;
                            } else {
                                bCached1 = this.insert(MemoryViewNodes.ToJavaBytesNode.create());
                                if (bCached1 == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.b == null) {
                                VarHandle.storeStoreFence();
                                this.b = bCached1;
                            }
                            state_0 = state_0 | 0b10;
                            state_0_ = state_0;
                            return hex(arg0Value_, arg1Value_1, arg2Value_, inliningTarget1, INLINED_P, bCached1, INLINED_H, INLINED_RAISE_NODE);
                        }
                    }
                }
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value, arg2Value});
            }
        }
    }

    /**
     * Factory for toreadonly, with a single specialization that needs no cached children.
     */
    @GeneratedBy(MemoryViewBuiltins.ToReadonlyNode.class)
    public static final class ToReadonlyNodeFactory implements NodeFactory<MemoryViewBuiltins.ToReadonlyNode> {
        private ToReadonlyNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.ToReadonlyNode> getNodeClass() {
            return MemoryViewBuiltins.ToReadonlyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.ToReadonlyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.ToReadonlyNode create() {
            return new ToReadonlyNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.ToReadonlyNode> getInstance() {
            return TO_READONLY_NODE_FACTORY_INSTANCE;
        }

        private static final ToReadonlyNodeFactory TO_READONLY_NODE_FACTORY_INSTANCE = new ToReadonlyNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.ToReadonlyNode.class)
        public static final class ToReadonlyNodeGen extends MemoryViewBuiltins.ToReadonlyNode {
            private static final StateField STATE_0_ToReadonlyNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise node owns bit 0 of state_0_; there is no specialization flag, because the
             * only specialization has nothing to initialize.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_ToReadonlyNode_UPDATER.subUpdater(0, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private ToReadonlyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The type check alone selects the specialization, so no call ever goes through a
                // specialize step.
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    PythonLanguage language = PythonLanguage.get(this);
                    Node inliningTarget__ = this;
                    return MemoryViewBuiltins.ToReadonlyNode.toreadonly(arg0Value_, language, inliningTarget__, INLINED_RAISE_NODE_);
                }
                // The throw runs in the interpreter after invalidation rather than in compiled
                // code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory for cast: one specialization for a memoryview with a TruffleString second argument
     * and a third argument of any type.
     */
    @GeneratedBy(MemoryViewBuiltins.CastNode.class)
    public static final class CastNodeFactory implements NodeFactory<MemoryViewBuiltins.CastNode> {
        private CastNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.CastNode> getNodeClass() {
            return MemoryViewBuiltins.CastNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.CastNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.CastNode create() {
            return new CastNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.CastNode> getInstance() {
            return CAST_NODE_FACTORY_INSTANCE;
        }

        private static final CastNodeFactory CAST_NODE_FACTORY_INSTANCE = new CastNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.CastNode.class)
        public static final class CastNodeGen extends MemoryViewBuiltins.CastNode {
            private static final StateField STATE_0_CastNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bit 0 flags doGeneric; bits 1 and 2 are two branch profiles, bits 3 to 12
             * GetItemScalarNode, bits 13 to 17 PyNumberAsSizeNode, bits 18 to 20 PyTupleCheckNode,
             * bits 21 to 22 GetTupleStorage, and bit 23 the raise node.
             */
            private static final InlinedBranchProfile INLINED_IS_PNONE_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_CastNode_UPDATER.subUpdater(1, 1)));
            private static final InlinedBranchProfile INLINED_IS_PLIST_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, STATE_0_CastNode_UPDATER.subUpdater(2, 1)));
            private static final SequenceStorageNodes.GetItemScalarNode INLINED_GET_ITEM_SCALAR_NODE_ = SequenceStorageNodesFactory.GetItemScalarNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.GetItemScalarNode.class, STATE_0_CastNode_UPDATER.subUpdater(3, 10), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemScalarNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemScalarNode__field2_", Node.class)));
            private static final PyNumberAsSizeNode INLINED_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyNumberAsSizeNode.class, STATE_0_CastNode_UPDATER.subUpdater(13, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asSizeNode__field1_", Node.class)));
            private static final PyTupleCheckNode INLINED_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, STATE_0_CastNode_UPDATER.subUpdater(18, 3)));
            private static final TupleNodes.GetTupleStorage INLINED_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, STATE_0_CastNode_UPDATER.subUpdater(21, 2)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_CastNode_UPDATER.subUpdater(23, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Child references lent to the inlined GetItemScalarNode (two) and PyNumberAsSizeNode
             * (one).
             */
            @Child @UnsafeAccessedField private Node getItemScalarNode__field1_;
            @Child @UnsafeAccessedField private Node getItemScalarNode__field2_;
            @Child @UnsafeAccessedField private Node asSizeNode__field1_;
            /**
             * String length and code-point nodes passed to doGeneric; both must be non-null for
             * the fast path.
             */
            @Child private TruffleString.CodePointLengthNode lengthNode_;
            @Child private TruffleString.CodePointAtIndexUTF32Node atIndexNode_;

            private CastNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-state_0 doGeneric(VirtualFrame, PMemoryView, TruffleString, Object, Node, InlinedBranchProfile, InlinedBranchProfile, GetItemScalarNode, PyNumberAsSizeNode, PyTupleCheckNode, CodePointLengthNode, CodePointAtIndexUTF32Node, GetTupleStorage, PRaiseNode) */  && arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    // The third argument is not type-checked here; doGeneric receives it as
                    // Object.
                    if (arg1Value instanceof TruffleString) {
                        TruffleString arg1Value_ = (TruffleString) arg1Value;
                        TruffleString.CodePointLengthNode lengthNodeCached = this.lengthNode_;
                        if (lengthNodeCached != null) {
                            TruffleString.CodePointAtIndexUTF32Node atIndexNodeCached = this.atIndexNode_;
                            if (atIndexNodeCached != null) {
                                Node inliningTarget__ = this;
                                return MemoryViewBuiltins.CastNode.doGeneric(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__, INLINED_IS_PNONE_PROFILE_, INLINED_IS_PLIST_PROFILE_, INLINED_GET_ITEM_SCALAR_NODE_, INLINED_AS_SIZE_NODE_, INLINED_TUPLE_CHECK_NODE_, lengthNodeCached, atIndexNodeCached, INLINED_GET_TUPLE_STORAGE_, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private PMemoryView executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value,
                            Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    if (arg1Value instanceof TruffleString) {
                        TruffleString arg1Value_ = (TruffleString) arg1Value;
                        inliningTarget__ = this;
                        TruffleString.CodePointLengthNode lengthNodeCached = this.insert((TruffleString.CodePointLengthNode.create()));
                        Objects.requireNonNull(lengthNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.lengthNode_ = lengthNodeCached;
                        TruffleString.CodePointAtIndexUTF32Node atIndexNodeCached = this.insert((TruffleString.CodePointAtIndexUTF32Node.create()));
                        Objects.requireNonNull(atIndexNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.atIndexNode_ = atIndexNodeCached;
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return MemoryViewBuiltins.CastNode.doGeneric(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__, INLINED_IS_PNONE_PROFILE_, INLINED_IS_PLIST_PROFILE_, INLINED_GET_ITEM_SCALAR_NODE_, INLINED_AS_SIZE_NODE_, INLINED_TUPLE_CHECK_NODE_, lengthNodeCached, atIndexNodeCached, INLINED_GET_TUPLE_STORAGE_, INLINED_RAISE_NODE_);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value, arg2Value});
            }
        }
    }

    /**
     * Factory for length; the only factory here that also offers an uncached instance.
     */
    @GeneratedBy(MemoryViewBuiltins.LenNode.class)
    public static final class LenNodeFactory implements NodeFactory<MemoryViewBuiltins.LenNode> {
        private LenNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.LenNode> getNodeClass() {
            return MemoryViewBuiltins.LenNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.LenNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared uncached node, which can run without being adopted into a tree.
         */
        @Override
        public MemoryViewBuiltins.LenNode getUncachedInstance() {
            return LenNodeGen.UNCACHED;
        }

        @NeverDefault
        public static MemoryViewBuiltins.LenNode create() {
            return new LenNodeGen();
        }

        @NeverDefault
        public static MemoryViewBuiltins.LenNode getUncached() {
            return LenNodeGen.UNCACHED;
        }

        public static NodeFactory<MemoryViewBuiltins.LenNode> getInstance() {
            return LEN_NODE_FACTORY_INSTANCE;
        }

        private static final LenNodeFactory LEN_NODE_FACTORY_INSTANCE = new LenNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.LenNode.class)
        public static final class LenNodeGen extends MemoryViewBuiltins.LenNode {
            private static final StateField STATE_0_LenNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 0 to 1 are the zero-dim profile and bit 2 the raise node; no specialization
             * flag is needed.
             */
            private static final InlinedConditionProfile INLINED_ZERO_DIM_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_LenNode_UPDATER.subUpdater(0, 2)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_LenNode_UPDATER.subUpdater(2, 1)));

            /**
             * A single uncached instance shared by getUncachedInstance and getUncached.
             */
            private static final Uncached UNCACHED = new Uncached();

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private LenNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public int executeInt(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    Node inliningTarget__ = this;
                    return MemoryViewBuiltins.LenNode.len(arg0Value_, inliningTarget__, INLINED_ZERO_DIM_PROFILE_, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

            @TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException1(Node thisNode_, Object arg0Value) {
                return new UnsupportedSpecializationException(thisNode_, null, new Object[] {arg0Value});
            }

            /**
             * The uncached variant passes uncached profile and raise nodes instead of the inlined
             * ones, since it owns no state word.
             */
            @GeneratedBy(MemoryViewBuiltins.LenNode.class)
            @DenyReplace
            private static final class Uncached extends MemoryViewBuiltins.LenNode implements UnadoptableNode {
                @Override
                public int executeInt(VirtualFrame frameValue, Object arg0Value) {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (arg0Value instanceof PMemoryView) {
                        PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                        return MemoryViewBuiltins.LenNode.len(arg0Value_, this, InlinedConditionProfile.getUncached(), PRaiseNode.getUncached());
                    }
                    throw LenNodeGen.newUnsupportedSpecializationException1(this, arg0Value);
                }
            }
        }
    }

    /**
     * Factory for repr; its node caches a string format node.
     */
    @GeneratedBy(MemoryViewBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<MemoryViewBuiltins.ReprNode> {
        private ReprNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.ReprNode> getNodeClass() {
            return MemoryViewBuiltins.ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        static NodeFactory<MemoryViewBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.ReprNode.class)
        static final class ReprNodeGen extends MemoryViewBuiltins.ReprNode {
            /**
             * Bit 0 is set once the format node is cached; with no other bits in use, a non-zero
             * word is the whole test.
             */
            @CompilationFinal private int state_0_;
            @Child private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

            private ReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-state_0 repr(PMemoryView, SimpleTruffleStringFormatNode) */  && arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNodeCached = this.simpleTruffleStringFormatNode_;
                    if (simpleTruffleStringFormatNodeCached != null) {
                        return MemoryViewBuiltins.ReprNode.repr(arg0Value_, simpleTruffleStringFormatNodeCached);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Caches and publishes the format node, then sets the flag; the receiver type is the
             * only guard.
             */
            private TruffleString executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNodeCached = this.insert((StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create()));
                    Objects.requireNonNull(simpleTruffleStringFormatNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNodeCached;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return MemoryViewBuiltins.ReprNode.repr(arg0Value_, simpleTruffleStringFormatNodeCached);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory for hashing, with one specialization that caches a ToJavaBytesNode.
     */
    @GeneratedBy(MemoryViewBuiltins.HashNode.class)
    public static final class HashNodeFactory implements NodeFactory<MemoryViewBuiltins.HashNode> {
        private HashNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.HashNode> getNodeClass() {
            return MemoryViewBuiltins.HashNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.HashNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.HashNode create() {
            return new HashNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.HashNode> getInstance() {
            return HASH_NODE_FACTORY_INSTANCE;
        }

        private static final HashNodeFactory HASH_NODE_FACTORY_INSTANCE = new HashNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.HashNode.class)
        public static final class HashNodeGen extends MemoryViewBuiltins.HashNode {
            private static final StateField STATE_0_HashNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bit 0 flags hash; bits 1 to 2 and 3 to 4 are two condition profiles, and bit 5 is
             * the raise node.
             */
            private static final InlinedConditionProfile INLINED_CACHED_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_HashNode_UPDATER.subUpdater(1, 2)));
            private static final InlinedConditionProfile INLINED_WRITABLE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_HashNode_UPDATER.subUpdater(3, 2)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_HashNode_UPDATER.subUpdater(5, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child private MemoryViewNodes.ToJavaBytesNode toJavaBytesNode_;

            private HashNodeGen() {
            }

            /**
             * Returns a primitive long, so the fast path does not box the result.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public long executeLong(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-state_0 hash(PMemoryView, Node, InlinedConditionProfile, InlinedConditionProfile, ToJavaBytesNode, PRaiseNode) */  && arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    MemoryViewNodes.ToJavaBytesNode toJavaBytesNodeCached = this.toJavaBytesNode_;
                    if (toJavaBytesNodeCached != null) {
                        Node inliningTarget__ = this;
                        return MemoryViewBuiltins.HashNode.hash(arg0Value_, inliningTarget__, INLINED_CACHED_PROFILE_, INLINED_WRITABLE_PROFILE_, toJavaBytesNodeCached, INLINED_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            private long executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    inliningTarget__ = this;
                    MemoryViewNodes.ToJavaBytesNode toJavaBytesNodeCached = this.insert(MemoryViewNodes.ToJavaBytesNode.create());
                    Objects.requireNonNull(toJavaBytesNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.toJavaBytesNode_ = toJavaBytesNodeCached;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return MemoryViewBuiltins.HashNode.hash(arg0Value_, inliningTarget__, INLINED_CACHED_PROFILE_, INLINED_WRITABLE_PROFILE_, toJavaBytesNodeCached, INLINED_RAISE_NODE_);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory for iteration, with a single specialization that needs no cached children.
     */
    @GeneratedBy(MemoryViewBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<MemoryViewBuiltins.IterNode> {
        private IterNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.IterNode> getNodeClass() {
            return MemoryViewBuiltins.IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.IterNode create() {
            return new IterNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.IterNode.class)
        public static final class IterNodeGen extends MemoryViewBuiltins.IterNode {
            private static final StateField STATE_0_IterNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 0 to 1 are the zero-dim profile and bit 2 the raise node; there is no
             * specialization flag.
             */
            private static final InlinedConditionProfile INLINED_ZERO_DIM_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_IterNode_UPDATER.subUpdater(0, 2)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_IterNode_UPDATER.subUpdater(2, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private IterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    Node inliningTarget__ = this;
                    PythonLanguage language = PythonLanguage.get(this);
                    return MemoryViewBuiltins.IterNode.iter(arg0Value_, inliningTarget__, language, INLINED_ZERO_DIM_PROFILE_, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory for entering a with-block on a memoryview; a raise node is its only inlined helper.
     */
    @GeneratedBy(MemoryViewBuiltins.EnterNode.class)
    public static final class EnterNodeFactory implements NodeFactory<MemoryViewBuiltins.EnterNode> {
        private EnterNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.EnterNode> getNodeClass() {
            return MemoryViewBuiltins.EnterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.EnterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.EnterNode create() {
            return new EnterNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.EnterNode> getInstance() {
            return ENTER_NODE_FACTORY_INSTANCE;
        }

        private static final EnterNodeFactory ENTER_NODE_FACTORY_INSTANCE = new EnterNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.EnterNode.class)
        public static final class EnterNodeGen extends MemoryViewBuiltins.EnterNode {
            private static final StateField STATE_0_EnterNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise node uses bit 0; as with the other cache-free nodes, the receiver type
             * check alone dispatches.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_EnterNode_UPDATER.subUpdater(0, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private EnterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    Node inliningTarget__ = this;
                    return MemoryViewBuiltins.EnterNode.enter(arg0Value_, inliningTarget__, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory for exit, which takes self and three more arguments and hands all four to exit with
     * a cached release node.
     */
    @GeneratedBy(MemoryViewBuiltins.ExitNode.class)
    public static final class ExitNodeFactory implements NodeFactory<MemoryViewBuiltins.ExitNode> {
        private ExitNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.ExitNode> getNodeClass() {
            return MemoryViewBuiltins.ExitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.ExitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.ExitNode create() {
            return new ExitNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.ExitNode> getInstance() {
            return EXIT_NODE_FACTORY_INSTANCE;
        }

        private static final ExitNodeFactory EXIT_NODE_FACTORY_INSTANCE = new ExitNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.ExitNode.class)
        public static final class ExitNodeGen extends MemoryViewBuiltins.ExitNode {
            /**
             * Bit 0 is set once releaseNode_ exists; it is the only bit in use.
             */
            @CompilationFinal private int state_0_;
            @Child private MemoryViewNodes.ReleaseNode releaseNode_;

            private ExitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value,
                            Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                // The three extra arguments are not type-checked; only the receiver must be a
                // PMemoryView.
                if (state_0 != 0 /* is-state_0 exit(VirtualFrame, PMemoryView, Object, Object, Object, ReleaseNode) */  && arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    MemoryViewNodes.ReleaseNode releaseNodeCached = this.releaseNode_;
                    if (releaseNodeCached != null) {
                        return MemoryViewBuiltins.ExitNode.exit(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, releaseNodeCached);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value,
                            Object arg2Value, Object arg3Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    MemoryViewNodes.ReleaseNode releaseNodeCached = this.insert((MemoryViewNodesFactory.ReleaseNodeGen.create()));
                    Objects.requireNonNull(releaseNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.releaseNode_ = releaseNodeCached;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return MemoryViewBuiltins.ExitNode.exit(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, releaseNodeCached);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value, arg2Value, arg3Value});
            }
        }
    }

    /**
     * Factory for the release builtin, whose node delegates to a cached
     * MemoryViewNodes.ReleaseNode.
     */
    @GeneratedBy(MemoryViewBuiltins.ReleaseNode.class)
    public static final class ReleaseNodeFactory implements NodeFactory<MemoryViewBuiltins.ReleaseNode> {
        private ReleaseNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.ReleaseNode> getNodeClass() {
            return MemoryViewBuiltins.ReleaseNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.ReleaseNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.ReleaseNode create() {
            return new ReleaseNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.ReleaseNode> getInstance() {
            return RELEASE_NODE_FACTORY_INSTANCE;
        }

        private static final ReleaseNodeFactory RELEASE_NODE_FACTORY_INSTANCE = new ReleaseNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.ReleaseNode.class)
        public static final class ReleaseNodeGen extends MemoryViewBuiltins.ReleaseNode {
            @CompilationFinal private int state_0_;
            /**
             * A child of type MemoryViewNodes.ReleaseNode, which shares only its simple name with
             * the builtin class this node extends.
             */
            @Child private MemoryViewNodes.ReleaseNode releaseNode_;

            private ReleaseNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-state_0 release(VirtualFrame, PMemoryView, ReleaseNode) */  && arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    MemoryViewNodes.ReleaseNode releaseNodeCached = this.releaseNode_;
                    if (releaseNodeCached != null) {
                        // Calls the inherited release method with the cached child.
                        return release(frameValue, arg0Value_, releaseNodeCached);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    MemoryViewNodes.ReleaseNode releaseNodeCached = this.insert((MemoryViewNodesFactory.ReleaseNodeGen.create()));
                    Objects.requireNonNull(releaseNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.releaseNode_ = releaseNodeCached;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return release(frameValue, arg0Value_, releaseNodeCached);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory for the itemsize getter, with a single specialization and no cached children.
     */
    @GeneratedBy(MemoryViewBuiltins.ItemSizeNode.class)
    public static final class ItemSizeNodeFactory implements NodeFactory<MemoryViewBuiltins.ItemSizeNode> {
        private ItemSizeNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.ItemSizeNode> getNodeClass() {
            return MemoryViewBuiltins.ItemSizeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.ItemSizeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.ItemSizeNode create() {
            return new ItemSizeNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.ItemSizeNode> getInstance() {
            return ITEM_SIZE_NODE_FACTORY_INSTANCE;
        }

        private static final ItemSizeNodeFactory ITEM_SIZE_NODE_FACTORY_INSTANCE = new ItemSizeNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.ItemSizeNode.class)
        public static final class ItemSizeNodeGen extends MemoryViewBuiltins.ItemSizeNode {
            private static final StateField STATE_0_ItemSizeNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise node owns bit 0; no specialization flag exists.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_ItemSizeNode_UPDATER.subUpdater(0, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private ItemSizeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    Node inliningTarget__ = this;
                    return MemoryViewBuiltins.ItemSizeNode.get(arg0Value_, inliningTarget__, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory for the nbytes getter, with a single specialization and no cached children.
     */
    @GeneratedBy(MemoryViewBuiltins.NBytesNode.class)
    public static final class NBytesNodeFactory implements NodeFactory<MemoryViewBuiltins.NBytesNode> {
        private NBytesNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.NBytesNode> getNodeClass() {
            return MemoryViewBuiltins.NBytesNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.NBytesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.NBytesNode create() {
            return new NBytesNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.NBytesNode> getInstance() {
            return NBYTES_NODE_FACTORY_INSTANCE;
        }

        private static final NBytesNodeFactory NBYTES_NODE_FACTORY_INSTANCE = new NBytesNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.NBytesNode.class)
        public static final class NBytesNodeGen extends MemoryViewBuiltins.NBytesNode {
            private static final StateField STATE_0_NBytesNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise node owns bit 0; dispatch is by receiver type alone.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_NBytesNode_UPDATER.subUpdater(0, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private NBytesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    Node inliningTarget__ = this;
                    return MemoryViewBuiltins.NBytesNode.get(arg0Value_, inliningTarget__, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory for the obj getter, with a single specialization and no cached children.
     */
    @GeneratedBy(MemoryViewBuiltins.ObjNode.class)
    public static final class ObjNodeFactory implements NodeFactory<MemoryViewBuiltins.ObjNode> {
        private ObjNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.ObjNode> getNodeClass() {
            return MemoryViewBuiltins.ObjNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.ObjNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.ObjNode create() {
            return new ObjNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.ObjNode> getInstance() {
            return OBJ_NODE_FACTORY_INSTANCE;
        }

        private static final ObjNodeFactory OBJ_NODE_FACTORY_INSTANCE = new ObjNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.ObjNode.class)
        public static final class ObjNodeGen extends MemoryViewBuiltins.ObjNode {
            private static final StateField STATE_0_ObjNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise node owns bit 0; no specialization flag exists.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_ObjNode_UPDATER.subUpdater(0, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private ObjNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    Node inliningTarget__ = this;
                    return MemoryViewBuiltins.ObjNode.get(arg0Value_, inliningTarget__, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory for the format getter, with a single specialization and no cached children.
     */
    @GeneratedBy(MemoryViewBuiltins.FormatNode.class)
    public static final class FormatNodeFactory implements NodeFactory<MemoryViewBuiltins.FormatNode> {
        private FormatNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.FormatNode> getNodeClass() {
            return MemoryViewBuiltins.FormatNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.FormatNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.FormatNode create() {
            return new FormatNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.FormatNode> getInstance() {
            return FORMAT_NODE_FACTORY_INSTANCE;
        }

        private static final FormatNodeFactory FORMAT_NODE_FACTORY_INSTANCE = new FormatNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.FormatNode.class)
        public static final class FormatNodeGen extends MemoryViewBuiltins.FormatNode {
            private static final StateField STATE_0_FormatNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise node owns bit 0; dispatch is by receiver type alone.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_FormatNode_UPDATER.subUpdater(0, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private FormatNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    Node inliningTarget__ = this;
                    return MemoryViewBuiltins.FormatNode.get(arg0Value_, inliningTarget__, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory for the shape getter, which also receives the language and a null-check profile.
     */
    @GeneratedBy(MemoryViewBuiltins.ShapeNode.class)
    public static final class ShapeNodeFactory implements NodeFactory<MemoryViewBuiltins.ShapeNode> {
        private ShapeNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.ShapeNode> getNodeClass() {
            return MemoryViewBuiltins.ShapeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.ShapeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.ShapeNode create() {
            return new ShapeNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.ShapeNode> getInstance() {
            return SHAPE_NODE_FACTORY_INSTANCE;
        }

        private static final ShapeNodeFactory SHAPE_NODE_FACTORY_INSTANCE = new ShapeNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.ShapeNode.class)
        public static final class ShapeNodeGen extends MemoryViewBuiltins.ShapeNode {
            private static final StateField STATE_0_ShapeNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 0 to 1 are the null profile and bit 2 the raise node.
             */
            private static final InlinedConditionProfile INLINED_NULL_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_ShapeNode_UPDATER.subUpdater(0, 2)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_ShapeNode_UPDATER.subUpdater(2, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private ShapeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    Node inliningTarget__ = this;
                    PythonLanguage language = PythonLanguage.get(this);
                    return MemoryViewBuiltins.ShapeNode.get(arg0Value_, inliningTarget__, language, INLINED_NULL_PROFILE_, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory for the strides getter, which has the same layout as the shape getter.
     */
    @GeneratedBy(MemoryViewBuiltins.StridesNode.class)
    public static final class StridesNodeFactory implements NodeFactory<MemoryViewBuiltins.StridesNode> {
        private StridesNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.StridesNode> getNodeClass() {
            return MemoryViewBuiltins.StridesNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.StridesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.StridesNode create() {
            return new StridesNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.StridesNode> getInstance() {
            return STRIDES_NODE_FACTORY_INSTANCE;
        }

        private static final StridesNodeFactory STRIDES_NODE_FACTORY_INSTANCE = new StridesNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.StridesNode.class)
        public static final class StridesNodeGen extends MemoryViewBuiltins.StridesNode {
            private static final StateField STATE_0_StridesNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 0 to 1 are the null profile and bit 2 the raise node.
             */
            private static final InlinedConditionProfile INLINED_NULL_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_StridesNode_UPDATER.subUpdater(0, 2)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_StridesNode_UPDATER.subUpdater(2, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private StridesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    Node inliningTarget__ = this;
                    PythonLanguage language = PythonLanguage.get(this);
                    return MemoryViewBuiltins.StridesNode.get(arg0Value_, inliningTarget__, language, INLINED_NULL_PROFILE_, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory for the suboffsets getter, which has the same layout as the shape and strides
     * getters.
     */
    @GeneratedBy(MemoryViewBuiltins.SuboffsetsNode.class)
    public static final class SuboffsetsNodeFactory implements NodeFactory<MemoryViewBuiltins.SuboffsetsNode> {
        private SuboffsetsNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.SuboffsetsNode> getNodeClass() {
            return MemoryViewBuiltins.SuboffsetsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.SuboffsetsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.SuboffsetsNode create() {
            return new SuboffsetsNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.SuboffsetsNode> getInstance() {
            return SUBOFFSETS_NODE_FACTORY_INSTANCE;
        }

        private static final SuboffsetsNodeFactory SUBOFFSETS_NODE_FACTORY_INSTANCE = new SuboffsetsNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.SuboffsetsNode.class)
        public static final class SuboffsetsNodeGen extends MemoryViewBuiltins.SuboffsetsNode {
            private static final StateField STATE_0_SuboffsetsNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 0 to 1 are the null profile and bit 2 the raise node.
             */
            private static final InlinedConditionProfile INLINED_NULL_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_SuboffsetsNode_UPDATER.subUpdater(0, 2)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_SuboffsetsNode_UPDATER.subUpdater(2, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private SuboffsetsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    Node inliningTarget__ = this;
                    PythonLanguage language = PythonLanguage.get(this);
                    return MemoryViewBuiltins.SuboffsetsNode.get(arg0Value_, inliningTarget__, language, INLINED_NULL_PROFILE_, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory for the readonly getter, with a single specialization and no cached children.
     */
    @GeneratedBy(MemoryViewBuiltins.ReadonlyNode.class)
    public static final class ReadonlyNodeFactory implements NodeFactory<MemoryViewBuiltins.ReadonlyNode> {
        private ReadonlyNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.ReadonlyNode> getNodeClass() {
            return MemoryViewBuiltins.ReadonlyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.ReadonlyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.ReadonlyNode create() {
            return new ReadonlyNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.ReadonlyNode> getInstance() {
            return READONLY_NODE_FACTORY_INSTANCE;
        }

        private static final ReadonlyNodeFactory READONLY_NODE_FACTORY_INSTANCE = new ReadonlyNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.ReadonlyNode.class)
        public static final class ReadonlyNodeGen extends MemoryViewBuiltins.ReadonlyNode {
            private static final StateField STATE_0_ReadonlyNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise node owns bit 0; no specialization flag exists.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_ReadonlyNode_UPDATER.subUpdater(0, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private ReadonlyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    Node inliningTarget__ = this;
                    return MemoryViewBuiltins.ReadonlyNode.get(arg0Value_, inliningTarget__, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory for the ndim getter, with a single specialization and no cached children.
     */
    @GeneratedBy(MemoryViewBuiltins.NDimNode.class)
    public static final class NDimNodeFactory implements NodeFactory<MemoryViewBuiltins.NDimNode> {
        private NDimNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.NDimNode> getNodeClass() {
            return MemoryViewBuiltins.NDimNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.NDimNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.NDimNode create() {
            return new NDimNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.NDimNode> getInstance() {
            return NDIM_NODE_FACTORY_INSTANCE;
        }

        private static final NDimNodeFactory NDIM_NODE_FACTORY_INSTANCE = new NDimNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.NDimNode.class)
        public static final class NDimNodeGen extends MemoryViewBuiltins.NDimNode {
            private static final StateField STATE_0_NDimNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise node owns bit 0; dispatch is by receiver type alone.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_NDimNode_UPDATER.subUpdater(0, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private NDimNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    Node inliningTarget__ = this;
                    return MemoryViewBuiltins.NDimNode.get(arg0Value_, inliningTarget__, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory for the c_contiguous getter, with a single specialization and no cached children.
     */
    @GeneratedBy(MemoryViewBuiltins.CContiguousNode.class)
    public static final class CContiguousNodeFactory implements NodeFactory<MemoryViewBuiltins.CContiguousNode> {
        private CContiguousNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.CContiguousNode> getNodeClass() {
            return MemoryViewBuiltins.CContiguousNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.CContiguousNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.CContiguousNode create() {
            return new CContiguousNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.CContiguousNode> getInstance() {
            return CCONTIGUOUS_NODE_FACTORY_INSTANCE;
        }

        private static final CContiguousNodeFactory CCONTIGUOUS_NODE_FACTORY_INSTANCE = new CContiguousNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.CContiguousNode.class)
        public static final class CContiguousNodeGen extends MemoryViewBuiltins.CContiguousNode {
            private static final StateField STATE_0_CContiguousNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise node owns bit 0; no specialization flag exists.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_CContiguousNode_UPDATER.subUpdater(0, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private CContiguousNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    Node inliningTarget__ = this;
                    return MemoryViewBuiltins.CContiguousNode.get(arg0Value_, inliningTarget__, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory for the f_contiguous getter, with a single specialization and no cached children.
     */
    @GeneratedBy(MemoryViewBuiltins.FContiguousNode.class)
    public static final class FContiguousNodeFactory implements NodeFactory<MemoryViewBuiltins.FContiguousNode> {
        private FContiguousNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.FContiguousNode> getNodeClass() {
            return MemoryViewBuiltins.FContiguousNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.FContiguousNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.FContiguousNode create() {
            return new FContiguousNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.FContiguousNode> getInstance() {
            return FCONTIGUOUS_NODE_FACTORY_INSTANCE;
        }

        private static final FContiguousNodeFactory FCONTIGUOUS_NODE_FACTORY_INSTANCE = new FContiguousNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.FContiguousNode.class)
        public static final class FContiguousNodeGen extends MemoryViewBuiltins.FContiguousNode {
            private static final StateField STATE_0_FContiguousNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise node owns bit 0; dispatch is by receiver type alone.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_FContiguousNode_UPDATER.subUpdater(0, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private FContiguousNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    Node inliningTarget__ = this;
                    return MemoryViewBuiltins.FContiguousNode.get(arg0Value_, inliningTarget__, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory for the contiguous getter, the last of the 29 in getFactories, with a single
     * specialization and no cached children.
     */
    @GeneratedBy(MemoryViewBuiltins.ContiguousNode.class)
    public static final class ContiguousNodeFactory implements NodeFactory<MemoryViewBuiltins.ContiguousNode> {
        private ContiguousNodeFactory() {
        }

        @Override
        public Class<MemoryViewBuiltins.ContiguousNode> getNodeClass() {
            return MemoryViewBuiltins.ContiguousNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        @SuppressWarnings("unchecked")
        public MemoryViewBuiltins.ContiguousNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MemoryViewBuiltins.ContiguousNode create() {
            return new ContiguousNodeGen();
        }

        public static NodeFactory<MemoryViewBuiltins.ContiguousNode> getInstance() {
            return CONTIGUOUS_NODE_FACTORY_INSTANCE;
        }

        private static final ContiguousNodeFactory CONTIGUOUS_NODE_FACTORY_INSTANCE = new ContiguousNodeFactory();

        @GeneratedBy(MemoryViewBuiltins.ContiguousNode.class)
        public static final class ContiguousNodeGen extends MemoryViewBuiltins.ContiguousNode {
            private static final StateField STATE_0_ContiguousNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise node owns bit 0; no specialization flag exists.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_ContiguousNode_UPDATER.subUpdater(0, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private ContiguousNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMemoryView) {
                    PMemoryView arg0Value_ = (PMemoryView) arg0Value;
                    Node inliningTarget__ = this;
                    return MemoryViewBuiltins.ContiguousNode.get(arg0Value_, inliningTarget__, INLINED_RAISE_NODE_);
                }
                // As in the other cache-free nodes, a non-memoryview receiver invalidates compiled
                // code and then throws from the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }
}
