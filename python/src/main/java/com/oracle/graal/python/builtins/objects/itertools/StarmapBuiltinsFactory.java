/*
 * Supplies the Truffle node factories and concrete node classes behind four starmap builtins:
 * construction, __iter__, __next__ and __reduce__. Each factory is an eagerly built singleton that
 * reports its node class and execution signature and creates nodes only from an empty argument
 * list; getFactories gathers all four. The construction and next nodes start with no cached
 * children. On first execution they create and insert their children, publish them behind a
 * store-store fence, set bit 0 of state_0_ and then delegate to a static method on the matching
 * StarmapBuiltins node class. Later calls take the fast path while that bit is set and the
 * children are present. The iter and reduce nodes keep no state and accept only PStarmap
 * receivers, throwing UnsupportedSpecializationException for anything else.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.itertools.StarmapBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.itertools.StarmapBuiltins.NextNode;
import com.oracle.graal.python.builtins.objects.itertools.StarmapBuiltins.ReduceNode;
import com.oracle.graal.python.builtins.objects.itertools.StarmapBuiltins.StarmapNode;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNextFactory;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.positional.ExecutePositionalStarargsNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;

@GeneratedBy(StarmapBuiltins.class)
@SuppressWarnings("all")
public final class StarmapBuiltinsFactory {

    /**
     * The order is construction, iter, next, reduce, and List.of makes the returned list
     * immutable.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(StarmapNodeFactory.getInstance(), IterNodeFactory.getInstance(), NextNodeFactory.getInstance(), ReduceNodeFactory.getInstance());
    }

    /**
     * Stateless singleton; every node it hands out is a fresh StarmapNodeGen.
     */
    @GeneratedBy(StarmapNode.class)
    @SuppressWarnings("unused")
    public static final class StarmapNodeFactory implements NodeFactory<StarmapNode> {

        private StarmapNodeFactory() {
        }

        @Override
        public Class<StarmapNode> getNodeClass() {
            return StarmapNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, one for each value execute receives after the frame: the class
            // argument, the positional arguments and the keywords.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, so the only argument list createNode accepts is the empty
            // one.
            return List.of(
                    List.of());
        }

        @Override
        public StarmapNode createNode(Object... arguments) {
            // Any non-empty array is rejected; for example, createNode(x) throws
            // IllegalArgumentException instead of ignoring x.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<StarmapNode> getInstance() {
            return STARMAP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StarmapNode create() {
            return new StarmapNodeGen();
        }

        /**
         * Built during class initialization, so getInstance returns this same object on every call
         * and needs no locking.
         */
        private static final StarmapNodeFactory STARMAP_NODE_FACTORY_INSTANCE = new StarmapNodeFactory();

        @GeneratedBy(StarmapNode.class)
        @SuppressWarnings({"javadoc", "unused", "this-escape", "truffle"})
        public static final class StarmapNodeGen extends StarmapNode {

            // state_0_ is split by bit offset and length: bit 0 marks the construct path active,
            // subUpdater(1, 2) gives bits 1–2 to the get-iter node, subUpdater(3, 5) gives bits
            // 3–7 to the is-type node, and subUpdater(8, 1) gives bit 8 to the raise node. These
            // ranges must not overlap.
            private static final InlineSupport.StateField STATE_0_StarmapNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            // The shared get-iter instance keeps its per-site state in this node's bits and its
            // child in getIter__field1_, so one static instance serves every StarmapNodeGen.
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, new InlineSupport.InlinableField[]{
                    StarmapNodeGen.STATE_0_StarmapNode_UPDATER.subUpdater(1, 2),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)}));
            private static final TypeNodes.IsTypeNode INLINED_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, new InlineSupport.InlinableField[]{
                    StarmapNodeGen.STATE_0_StarmapNode_UPDATER.subUpdater(3, 5),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isTypeNode__field1_", Node.class)}));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{
                    StarmapNodeGen.STATE_0_StarmapNode_UPDATER.subUpdater(8, 1)}));

            // Compiled code treats this word as a constant, so any change to it must be preceded
            // by the invalidation in execute.
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            // Both non-inlined children stay null until the first executeAndSpecialize call
            // creates them.
            @Node.Child private TypeNodes.HasObjectInitNode hasObjectInitNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isTypeNode__field1_;
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private StarmapNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object ignoredValue, Object[] argsValue, PKeyword[] kwargsValue) {
                // The state is read once into a local. The fast path needs bit 0 set and both
                // cached children non-null; if any check fails, control falls through to
                // specialization.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active */ ) {
                    TypeNodes.HasObjectInitNode hasObjectInitNode__ = this.hasObjectInitNode_;
                    if (hasObjectInitNode__ != null) {
                        TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                        if (getInstanceShape__ != null) {
                            // The inlined nodes read and write their state through this node's
                            // fields, so this node is passed as their inlining target.
                            Node inliningTarget__ = this;
                            return StarmapNode.construct(frameValue, ignoredValue, argsValue, kwargsValue, inliningTarget__, hasObjectInitNode__, INLINED_GET_ITER_, INLINED_IS_TYPE_NODE_, getInstanceShape__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // executeAndSpecialize writes CompilationFinal fields, so any compiled code that
                // assumed the old values is discarded first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, ignoredValue, argsValue, kwargsValue);
            }

            // Creates both children on every call, adopts them with insert so they join this
            // node's tree, stores them, then marks the path active and constructs. The class
            // argument is passed through unchanged.
            private PStarmap executeAndSpecialize(VirtualFrame frameValue, Object clsValue, Object[] argsValue, PKeyword[] kwargsValue) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                TypeNodes.HasObjectInitNode hasObjectInitNode__ = (TypeNodes.HasObjectInitNode) this.insert(TypeNodesFactory.HasObjectInitNodeGen.create());
                // A null child would never pass the fast path's null checks and would force
                // specialization on every call, so a null value is turned into an immediate
                // NullPointerException.
                hasObjectInitNode__ = java.util.Objects.requireNonNull(hasObjectInitNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence keeps the child's construction ahead of the field store, so a thread
                // that sees the field never sees a partly built node.
                VarHandle.storeStoreFence();
                this.hasObjectInitNode_ = hasObjectInitNode__;
                TypeNodes.GetInstanceShape getInstanceShape__ = (TypeNodes.GetInstanceShape) this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                getInstanceShape__ = java.util.Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                // The active bit is written only after both children are stored; the fast path
                // still null-checks each child, so it never depends on the order of the writes
                // alone.
                state_0 = state_0 | 0b1 /* add */;
                state_0_ = state_0;
                // Delegates with the same arguments as the fast path, so the first call and later
                // calls give the same result.
                return StarmapNode.construct(frameValue, clsValue, argsValue, kwargsValue, inliningTarget__, hasObjectInitNode__, INLINED_GET_ITER_, INLINED_IS_TYPE_NODE_, getInstanceShape__, INLINED_RAISE_NODE_);
            }
        }
    }

    /**
     * Singleton factory for the __iter__ node; it works the same way as StarmapNodeFactory but has
     * one executed value, the receiver.
     */
    @GeneratedBy(IterNode.class)
    @SuppressWarnings("unused")
    public static final class IterNodeFactory implements NodeFactory<IterNode> {

        private IterNodeFactory() {
        }

        @Override
        public Class<IterNode> getNodeClass() {
            return IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IterNode create() {
            return new IterNodeGen();
        }

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        @GeneratedBy(IterNode.class)
        @SuppressWarnings({"javadoc", "unused", "this-escape", "truffle"})
        public static final class IterNodeGen extends IterNode {

            private IterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // The only supported receiver is a PStarmap. No cached children or state are
                // involved, so there is nothing to specialize.
                if (selfValue instanceof PStarmap) {
                    PStarmap selfCast0 = (PStarmap) selfValue;
                    {
                        return IterNode.iter(selfCast0);
                    }
                }
                // Any other receiver invalidates compiled code and fails with
                // UnsupportedSpecializationException, which carries the receiver as its only
                // value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }
        }
    }

    /**
     * Singleton factory for the __next__ node; execution takes the frame and one value, the
     * receiver.
     */
    @GeneratedBy(NextNode.class)
    @SuppressWarnings("unused")
    public static final class NextNodeFactory implements NodeFactory<NextNode> {

        private NextNodeFactory() {
        }

        @Override
        public Class<NextNode> getNodeClass() {
            return NextNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public NextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NextNode create() {
            return new NextNodeGen();
        }

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        @GeneratedBy(NextNode.class)
        @SuppressWarnings({"javadoc", "unused", "this-escape", "truffle"})
        public static final class NextNodeGen extends NextNode {

            // Bit 0 marks the next path active, subUpdater(1, 20) gives bits 1–20 to the
            // slot-lookup node, and subUpdater(21, 4) gives bits 21–24 to the iter-next call node.
            // Together they fill bits 0–24 of state_0_.
            private static final InlineSupport.StateField STATE_0_NextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            // The slot-lookup node keeps two children and one cached plain value in the
            // getSlots__field fields below.
            private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, new InlineSupport.InlinableField[]{
                    NextNodeGen.STATE_0_NextNode_UPDATER.subUpdater(1, 20),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field2_", GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field3_", Object.class)}));
            // The iter-next call node keeps its four children in callIterNext__field1_ through
            // callIterNext__field4_.
            private static final TpSlotIterNext.CallSlotTpIterNextNode INLINED_CALL_ITER_NEXT_ = TpSlotIterNextFactory.CallSlotTpIterNextNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotIterNext.CallSlotTpIterNextNode.class, new InlineSupport.InlinableField[]{
                    NextNodeGen.STATE_0_NextNode_UPDATER.subUpdater(21, 4),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field4_", Node.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSlots__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getSlots__field2_;
            // Unlike its neighbours this is a cached value, not a child node, so it is
            // compilation-final rather than @Child.
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlots__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callIterNext__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callIterNext__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callIterNext__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callIterNext__field4_;
            // These two children are created on the first PStarmap call and then passed unchanged
            // into every nextPos call.
            @Node.Child private CallNode callNode_;
            @Node.Child private ExecutePositionalStarargsNode getArgsNode_;

            private NextNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                // The type test sits next to the state check, so a non-PStarmap receiver never
                // reaches the cached path, even after the node is active.
                if ((state_0 & 0b1) != 0 /* is-active */  && selfValue instanceof PStarmap) {
                    PStarmap selfCast0 = (PStarmap) selfValue;
                    CallNode callNode__ = this.callNode_;
                    if (callNode__ != null) {
                        ExecutePositionalStarargsNode getArgsNode__ = this.getArgsNode_;
                        if (getArgsNode__ != null) {
                            Node inliningTarget__ = this;
                            // The inlined slot and iter-next nodes are passed with this node as
                            // their target, together with the two cached children.
                            return NextNode.nextPos(frameValue, selfCast0, inliningTarget__, INLINED_GET_SLOTS_, INLINED_CALL_ITER_NEXT_, callNode__, getArgsNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue);
            }

            // Children are created only for a PStarmap receiver. Any other receiver leaves the
            // state untouched and throws, so each such call invalidates and fails again.
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (selfValue instanceof PStarmap) {
                    PStarmap selfCast0 = (PStarmap) selfValue;
                    inliningTarget__ = this;
                    CallNode callNode__ = (CallNode) this.insert(CallNode.create());
                    callNode__ = java.util.Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Each child is fenced before its field store for the same reason as in the
                    // construct node.
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNode__;
                    ExecutePositionalStarargsNode getArgsNode__ = (ExecutePositionalStarargsNode) this.insert(ExecutePositionalStarargsNode.create());
                    getArgsNode__ = java.util.Objects.requireNonNull(getArgsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getArgsNode_ = getArgsNode__;
                    // The active bit is set only after both children are stored, so the next call
                    // with a PStarmap takes the fast path.
                    state_0 = state_0 | 0b1 /* add */;
                    state_0_ = state_0;
                    return NextNode.nextPos(frameValue, selfCast0, inliningTarget__, INLINED_GET_SLOTS_, INLINED_CALL_ITER_NEXT_, callNode__, getArgsNode__);
                }
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }
        }
    }

    /**
     * Singleton factory for the __reduce__ node, which has a single executed value, the receiver.
     */
    @GeneratedBy(ReduceNode.class)
    @SuppressWarnings("unused")
    public static final class ReduceNodeFactory implements NodeFactory<ReduceNode> {

        private ReduceNodeFactory() {
        }

        @Override
        public Class<ReduceNode> getNodeClass() {
            return ReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReduceNode create() {
            return new ReduceNodeGen();
        }

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        @GeneratedBy(ReduceNode.class)
        @SuppressWarnings({"javadoc", "unused", "this-escape", "truffle"})
        public static final class ReduceNodeGen extends ReduceNode {

            private ReduceNodeGen() {
            }

            // Overrides executeImpl rather than execute, so the caller is the execute logic in
            // ReduceNode itself.
            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeImpl(Object selfValue) {
                // As with __iter__, only PStarmap is supported and nothing is cached; the result
                // comes directly from ReduceNode.reducePos.
                if (selfValue instanceof PStarmap) {
                    PStarmap selfCast0 = (PStarmap) selfValue;
                    {
                        return ReduceNode.reducePos(selfCast0);
                    }
                }
                // Other receivers invalidate compiled code and throw
                // UnsupportedSpecializationException with the receiver as its only value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }
        }
    }
}
