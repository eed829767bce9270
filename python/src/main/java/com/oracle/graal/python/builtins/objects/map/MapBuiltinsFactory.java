/*
 * Supplies node factories and self-specializing nodes for four map builtins: building a PMap from
 * a function, iterables and keywords, producing the next item, returning an iterator, and reducing
 * for pickling. Each NodeFactory is a singleton whose createNode accepts no arguments and returns
 * a fresh node, and getFactories exposes all four. MapNodeGen and NextNodeGen keep an int state
 * word; their first execute falls into executeAndSpecialize, which inserts cached children,
 * publishes them, sets state bits and calls the static MapBuiltins method. Later calls test those
 * bits and go straight to that method. Inlined helpers are static objects that keep their per-node
 * data in this node's fields and in bit ranges of the state word.
 */
package com.oracle.graal.python.builtins.objects.map;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.map.MapBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.map.MapBuiltins.MapNode;
import com.oracle.graal.python.builtins.objects.map.MapBuiltins.NextNode;
import com.oracle.graal.python.builtins.objects.map.MapBuiltins.ReduceNode;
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
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.IntField;
import com.oracle.truffle.api.dsl.InlineSupport.LongField;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(MapBuiltins.class)
public final class MapBuiltinsFactory {

    /**
     * Singleton factory for the node that builds a PMap; it is the only source of MapNodeGen
     * instances.
     */
    @GeneratedBy(MapBuiltins.MapNode.class)
    static final class MapNodeFactory implements NodeFactory<MapNode> {
        private static final MapNodeFactory MAP_NODE_FACTORY_INSTANCE = new MapNodeFactory();

        @GeneratedBy(MapNode.class)
        static final class MapNodeGen extends MapNode {
            /**
             * Accessor over state_0_, split by subUpdater so inlined helpers can own their own bit
             * ranges of the same int.
             */
            private static final StateField STATE_UPDATER;
            /**
             * Shared static helper objects; all their per-node data lives in this node's own
             * fields, so one instance serves every MapNodeGen.
             */
            private static final InlinedLoopConditionProfile INLINED_LOOP_PROFILE;
            private static final PyObjectGetIter INLINED_GET_ITER;
            private static final PRaiseNode INLINED_RAISE_NODE;
            /**
             * Bit 0 marks doit active, bits 1 and 2 belong to the inlined get-iter node, bit 3 to
             * the inlined raise node.
             */
            @CompilationFinal
            @UnsafeAccessedField
            private int state_0_;
            @Child
            private TypeNodes.HasObjectInitNode hasObjectInitNode;
            /**
             * Backing storage for the inlined loop profile, as a long and an int, bound by name in
             * the static block.
             */
            @CompilationFinal
            @UnsafeAccessedField
            private long loopProfile__field0_;
            @CompilationFinal
            @UnsafeAccessedField
            private int loopProfile__field1_;
            /**
             * Child slot owned by the inlined get-iter helper.
             */
            @Child
            @UnsafeAccessedField
            private Node getIter__field1_;
            @Child
            private TypeNodes.GetInstanceShape getInstanceShapeNode;

            private MapNodeGen() {
                super();
            }

            /**
             * Fast path: once doit is active and both cached children exist, the call goes
             * directly to MapNode.doit with this node as the inlining target.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object functionObject, Object[] iterablesObject, PKeyword[] keywordarray_) {
                int state_0 = state_0_;
                // The child null checks go along with the bit test, so a half-initialised node
                // still takes the slow path.
                if ((state_0 & 0b1) != 0 /* is-active doit */ && hasObjectInitNode != null && getInstanceShapeNode != null) {
                    Node inliningTarget = this;
                    return MapNode.doit(frameValue, functionObject, iterablesObject, keywordarray_, inliningTarget, hasObjectInitNode, INLINED_LOOP_PROFILE, INLINED_GET_ITER, getInstanceShapeNode, INLINED_RAISE_NODE);
                }
                // Leaves compiled code and discards it before node state changes, so compiled code
                // never relies on an outdated state word.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, functionObject, iterablesObject, keywordarray_);
            }

            /**
             * Slow path, taken only while doit is inactive; it creates both cached children,
             * records doit in the state, and runs doit on the same arguments.
             */
            private PMap executeAndSpecialize(VirtualFrame frameValue, Object functionObject, Object[] iterablesObject, PKeyword[] keywordarray) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                // insert adopts the new child into this node's tree before it is stored.
                TypeNodes.HasObjectInitNode hasObjectInitNode__ = (TypeNodes.HasObjectInitNode) super.insert(TypeNodesFactory.HasObjectInitNodeGen.create());
                // A null cached child would be indistinguishable from the uninitialised field, so
                // it is rejected at once.
                Objects.requireNonNull(hasObjectInitNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the child's construction visible before the field write that
                // publishes it to other threads.
                VarHandle.storeStoreFence();
                hasObjectInitNode = hasObjectInitNode__;
                TypeNodes.GetInstanceShape getInstanceShapeNode__ = (TypeNodes.GetInstanceShape) super.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                Objects.requireNonNull(getInstanceShapeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                getInstanceShapeNode = getInstanceShapeNode__;
                state_0 = state_0 | 0b1 /* add-active doit */;
                state_0_ = state_0;
                // Uses the local copies, which are already known to be non-null.
                return MapNode.doit(frameValue, functionObject, iterablesObject, keywordarray, inliningTarget, hasObjectInitNode__, INLINED_LOOP_PROFILE, INLINED_GET_ITER, getInstanceShapeNode__, INLINED_RAISE_NODE);
            }

            static {
                // Field names are resolved by string through MethodHandles.lookup and must match
                // the declared fields exactly.
                STATE_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
                INLINED_LOOP_PROFILE = InlinedLoopConditionProfile.inline(InlineTarget.create(InlinedLoopConditionProfile.class, LongField.create(MethodHandles.lookup(), "loopProfile__field0_"), IntField.create(MethodHandles.lookup(), "loopProfile__field1_")));
                // subUpdater(1, 2) hands bits 1 and 2 of state_0_ to the get-iter helper, next to
                // doit's bit 0.
                INLINED_GET_ITER = PyObjectGetIterNodeGen.inline(InlineTarget.create(PyObjectGetIter.class, MapNodeGen.STATE_UPDATER.subUpdater(1, 2), ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));
                // subUpdater(3, 1) gives the raise helper bit 3 only.
                INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, MapNodeGen.STATE_UPDATER.subUpdater(3, 1)));
            }
        }

        /**
         * Private so that MAP_NODE_FACTORY_INSTANCE stays the single instance.
         */
        private MapNodeFactory() {
            super();
        }

        @Override
        public Class<MapNode> getNodeClass() {
            return MapNode.class;
        }

        /**
         * Three entries, one for each argument of execute after the frame: function, iterables and
         * keywords.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        /**
         * One creation signature with no parameters, matching createNode.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.<List<Class<?>>>of(List.<Class<?>>of());
        }

        /**
         * Any argument count other than zero is rejected with IllegalArgumentException.
         */
        @Override
        public MapNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static MapNode create() {
            return new MapNodeGen();
        }

        static NodeFactory<MapNode> getInstance() {
            return MAP_NODE_FACTORY_INSTANCE;
        }
    }

    /**
     * Singleton factory for the node that yields the next mapped value of a PMap.
     */
    @GeneratedBy(MapBuiltins.NextNode.class)
    static final class NextNodeFactory implements NodeFactory<NextNode> {
        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        @GeneratedBy(NextNode.class)
        static final class NextNodeGen extends NextNode {
            private static final StateField STATE_UPDATER;
            private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS;
            private static final TpSlotIterNext.CallSlotTpIterNextNode INLINED_CALL_TP_ITERNEXT;
            private static final InlinedLoopConditionProfile INLINED_LOOP_PROFILE;
            /**
             * Shared by doOne and doNext; it is created once and kept when the state moves from
             * doOne to doNext.
             */
            @Child
            private CallNode callNode;
            /**
             * Bit 0 is doOne, bit 1 is doNext, bits 2 to 21 belong to the slot lookup helper and
             * bits 22 to 25 to the iternext call helper.
             */
            @CompilationFinal
            @UnsafeAccessedField
            private int state_0_;
            /**
             * Storage for the inlined slot lookup helper, matching the three ReferenceFields bound
             * in the static block.
             */
            @Child
            @UnsafeAccessedField
            private Node getSlots_field1_;
            @Child
            @UnsafeAccessedField
            private GetRegisteredClassNode getSlots_field2_;
            @CompilationFinal
            @UnsafeAccessedField
            private Object getSlots_field3_;
            /**
             * Four child slots owned by the inlined iternext call helper.
             */
            @Child
            @UnsafeAccessedField
            private Node callTpIternext_field1_;
            @Child
            @UnsafeAccessedField
            private Node callTpIternext_field2_;
            @Child
            @UnsafeAccessedField
            private Node callTpIternext_field3_;
            @Child
            @UnsafeAccessedField
            private Node callTpIternext_field4_;
            /**
             * Loop profile storage, used only by doNext.
             */
            @CompilationFinal
            @UnsafeAccessedField
            private long loopProfile_field0_;
            @CompilationFinal
            @UnsafeAccessedField
            private int loopProfile_field1_;

            private NextNodeGen() {
                super();
            }

            /**
             * Fast path for a PMap argument; any other argument type always ends in
             * executeAndSpecialize.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object iteratorObject) {
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0 /* is-active doOne || doNext */ && iteratorObject instanceof PMap) {
                    PMap iteratorCast = (PMap) iteratorObject;
                    // doOne applies only when the map wraps exactly one iterator; the length is
                    // checked on every call, not just when specializing.
                    if ((state_0 & 0b1) != 0 /* is-active doOne */ && callNode != null && iteratorCast.getIterators().length == 1) {
                        Node inliningTarget = this;
                        return NextNode.doOne(frameValue, iteratorCast, inliningTarget, INLINED_GET_SLOTS, INLINED_CALL_TP_ITERNEXT, callNode);
                    }
                    // doNext has no iterator-count guard, so it also handles single-iterator maps
                    // once it is active.
                    if ((state_0 & 0b10) != 0 /* is-active doNext */ && callNode != null) {
                        Node inliningTarget = this;
                        return NextNode.doNext(frameValue, iteratorCast, inliningTarget, INLINED_GET_SLOTS, INLINED_CALL_TP_ITERNEXT, callNode, INLINED_LOOP_PROFILE);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, iteratorObject);
            }

            /**
             * Picks a specialization from the argument and records it; example: the first call
             * with one iterator sets state to 0b01 and runs doOne, then a map with three iterators
             * clears bit 0 and sets bit 1, giving 0b10, after which every PMap uses doNext.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object iteratorObject) {
                int state_0 = state_0_;
                if (iteratorObject instanceof PMap) {
                    PMap iteratorCast = (PMap) iteratorObject;
                    Node inliningTarget;
                    // Once doNext is active, doOne is never chosen again, even for one iterator.
                    if ((state_0 & 0b10) == 0 /* is-not-active doNext */ && iteratorCast.getIterators().length == 1) {
                        inliningTarget = null;
                        inliningTarget = this;
                        // Reuses an existing callNode so that both specializations share one
                        // child.
                        CallNode callNode__ = this.callNode;
                        if (callNode__ == null) {
                            callNode__ = (CallNode) super.insert(CallNode.create());
                        }
                        // A null callNode would look uninitialised, so it is treated as an error.
                        if (callNode__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        // Publishes only when the field is still empty, so an existing child is
                        // never replaced.
                        if (this.callNode == null) {
                            VarHandle.storeStoreFence();
                            this.callNode = callNode__;
                        }
                        state_0 = state_0 | 0b1 /* add-active doOne */;
                        state_0_ = state_0;
                        return NextNode.doOne(frameValue, iteratorCast, inliningTarget, INLINED_GET_SLOTS, INLINED_CALL_TP_ITERNEXT, callNode__);
                    } else {
                        Node inliningTarget1 = null;
                        inliningTarget1 = this;
                        CallNode callNode1__ = this.callNode;
                        if (callNode1__ == null) {
                            callNode1__ = (CallNode) super.insert(CallNode.create());
                        }
                        if (callNode1__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        if (this.callNode == null) {
                            VarHandle.storeStoreFence();
                            this.callNode = callNode1__;
                        }
                        // Clearing bit 0 stops the fast path from trying doOne once doNext has
                        // taken over.
                        state_0 = state_0 & 0xfffffffe /* remove-active doOne */;
                        state_0 = state_0 | 0b10 /* add-active doNext */;
                        state_0_ = state_0;
                        return NextNode.doNext(frameValue, iteratorCast, inliningTarget1, INLINED_GET_SLOTS, INLINED_CALL_TP_ITERNEXT, callNode1__, INLINED_LOOP_PROFILE);
                    }
                }
                // Non-PMap arguments have no specialization and raise
                // UnsupportedSpecializationException.
                throw new UnsupportedSpecializationException(this, null, iteratorObject);
            }

            static {
                STATE_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
                // subUpdater(2, 20) gives the slot lookup helper bits 2 to 21, directly above the
                // two specialization bits.
                INLINED_GET_SLOTS = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineTarget.create(TpSlots.GetObjectSlotsNode.class, NextNodeGen.STATE_UPDATER.subUpdater(2, 20), ReferenceField.create(MethodHandles.lookup(), "getSlots_field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getSlots_field2_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "getSlots_field3_", Object.class)));
                // subUpdater(22, 4) gives the iternext helper bits 22 to 25, right after the slot
                // lookup range.
                INLINED_CALL_TP_ITERNEXT = TpSlotIterNextFactory.CallSlotTpIterNextNodeGen.inline(InlineTarget.create(TpSlotIterNext.CallSlotTpIterNextNode.class, NextNodeGen.STATE_UPDATER.subUpdater(22, 4), ReferenceField.create(MethodHandles.lookup(), "callTpIternext_field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callTpIternext_field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callTpIternext_field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callTpIternext_field4_", Node.class)));
                INLINED_LOOP_PROFILE = InlinedLoopConditionProfile.inline(InlineTarget.create(InlinedLoopConditionProfile.class, LongField.create(MethodHandles.lookup(), "loopProfile_field0_"), IntField.create(MethodHandles.lookup(), "loopProfile_field1_")));
            }
        }

        private NextNodeFactory() {
            super();
        }

        @Override
        public Class<NextNode> getNodeClass() {
            return NextNode.class;
        }

        /**
         * One entry for the iterator argument.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.<List<Class<?>>>of(List.<Class<?>>of());
        }

        @Override
        public NextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static NextNode create() {
            return new NextNodeGen();
        }

        static NodeFactory<NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }
    }

    @GeneratedBy(MapBuiltins.IterNode.class)
    static final class IterNodeFactory implements NodeFactory<IterNode> {
        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        /**
         * Has no state or cached children; each call only checks the type and forwards to
         * IterNode.iter.
         */
        @GeneratedBy(IterNode.class)
        static final class IterNodeGen extends IterNode {
            private IterNodeGen() {
                super();
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfObject) {
                // Only PMap is accepted; anything else leaves compiled code and raises
                // UnsupportedSpecializationException.
                if (selfObject instanceof PMap) {
                    PMap selfCast = (PMap) selfObject;
                    return IterNode.iter(selfCast);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfObject);
            }
        }

        private IterNodeFactory() {
            super();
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
            return List.<List<Class<?>>>of(List.<Class<?>>of());
        }

        @Override
        public IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static IterNode create() {
            return new IterNodeGen();
        }

        static NodeFactory<IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }
    }

    @GeneratedBy(MapBuiltins.ReduceNode.class)
    static final class ReduceNodeFactory implements NodeFactory<ReduceNode> {
        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        @GeneratedBy(ReduceNode.class)
        static final class ReduceNodeGen extends ReduceNode {
            private ReduceNodeGen() {
                super();
            }

            /**
             * Takes self and a second value, reconstructMap, and forwards both to ReduceNode.doit.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfObject, Object reconstructMap) {
                if (selfObject instanceof PMap) {
                    PMap selfCast = (PMap) selfObject;
                    // The language is looked up from this node on every call rather than cached.
                    PythonLanguage language = PythonLanguage.get(this);
                    return ReduceNode.doit(selfCast, reconstructMap, language);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Both arguments are reported in the exception when self is not a PMap.
                throw new UnsupportedSpecializationException(this, null, selfObject, reconstructMap);
            }
        }

        private ReduceNodeFactory() {
            super();
        }

        @Override
        public Class<ReduceNode> getNodeClass() {
            return ReduceNode.class;
        }

        /**
         * Two entries, for self and reconstructMap.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.<List<Class<?>>>of(List.<Class<?>>of());
        }

        @Override
        public ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @NeverDefault
        public static ReduceNode create() {
            return new ReduceNodeGen();
        }

        static NodeFactory<ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }
    }

    /**
     * Returns an immutable list of the four singleton factories in the order map, next, iter,
     * reduce.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.<NodeFactory<? extends PythonBuiltinBaseNode>>of(MapNodeFactory.getInstance(), NextNodeFactory.getInstance(), IterNodeFactory.getInstance(), ReduceNodeFactory.getInstance());
    }
}
