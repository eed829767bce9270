/*
 * Supplies the node factories behind Python's `filter` type: object construction (`FilterNode`),
 * `__next__` (`NextNode`), `__iter__` (`IterNode`) and `__reduce__` (`ReduceNode`). Each factory
 * is a singleton whose node subclass passes its arguments on to the static specialization methods
 * in `FilterBuiltins`. `FilterNode` and `NextNode` create their child nodes on the first call and
 * set bit 0 of `stateBits`. Later calls then take a fast path that reuses those children.
 * `IterNode` and `ReduceNode` keep no state and accept only a `PFilter` receiver. `getFactories`
 * exposes all four singletons.
 */
package com.oracle.graal.python.builtins.objects.filter;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNext;
import com.oracle.graal.python.builtins.objects.type.slots.TpSlotIterNextFactory;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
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
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one nested `NodeFactory` per filter builtin node, each reachable only through its
 * `getInstance` method.
 */
@GeneratedBy(FilterBuiltins.class)
public final class FilterBuiltinsFactory {

    /**
     * Factory for the constructor node; `createNode` builds a fresh `FilterNodeGen` and accepts no
     * arguments.
     */
    @GeneratedBy(FilterBuiltins.FilterNode.class)
    @SuppressWarnings("javadoc")
    static final class FilterNodeFactory implements NodeFactory<FilterBuiltins.FilterNode> {

        /**
         * Singleton returned by `getInstance`, so every caller shares this one factory object.
         */
        private static final FilterNodeFactory FILTER_NODE_FACTORY_INSTANCE = new FilterNodeFactory();

        /**
         * Node that runs `FilterNode.doit` once its two cached children exist; until then
         * `execute` sends the call through `executeAndSpecialize`.
         */
        @GeneratedBy(FilterBuiltins.FilterNode.class)
        static final class FilterNodeGen extends FilterBuiltins.FilterNode {

            /**
             * Splits `stateBits` among several users: bit 0 marks `doit` active, bits 1–2 belong
             * to the inlined get-iter node and bit 3 to the inlined raise node. `subUpdater(1, 2)`
             * means offset 1 with width 2.
             */
            private static final InlineSupport.StateField STATE_FILTER_NODE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "stateBits");
            /**
             * The inlined `PyObjectGetIter` keeps its bits in `stateBits` and its child in the
             * field named `getIterNode`, which it finds by name through the lookup, so renaming
             * that field breaks this initializer.
             */
            private static final PyObjectGetIter INLINED_GET_ITER = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, STATE_FILTER_NODE_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterNode", Node.class)));
            /**
             * The inlined raise node needs only the single state bit 3 and no reference field.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_FILTER_NODE_UPDATER.subUpdater(3, 1)));

            /**
             * Compilation-final: compiled code treats the read value as a constant, so it is only
             * changed after `transferToInterpreterAndInvalidate`.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int stateBits;

            @Child private TypeNodes.HasObjectInitNode hasObjectInitNode;
            /**
             * Written and read only through `INLINED_GET_ITER`'s reference field, never directly
             * in this class.
             */
            @InlineSupport.UnsafeAccessedField @Child private Node getIterNode;
            @Child private TypeNodes.GetInstanceShape getInstanceShape;

            private FilterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object cls, Object[] args, PKeyword[] keywords) {
                // Read once into a local so the guard tests one consistent snapshot of the bits.
                int stateBitsValue = stateBits;
                // The fast path needs the active bit and both cached children; if any of the three
                // is missing, the call falls through to re-specialization.
                if ((stateBitsValue & 0b1) != 0 /* is-active doit(VirtualFrame, Object, Object[], PKeyword[], Node, HasObjectInitNode, PyObjectGetIter, GetInstanceShape, PRaiseNode) */
                                && (hasObjectInitNode != null)
                                && (getInstanceShape != null)) {
                    Node inliningTargetValue = this;
                    return FilterBuiltins.FilterNode.doit(frameValue, cls, args, keywords, inliningTargetValue, hasObjectInitNode, INLINED_GET_ITER, getInstanceShape, INLINED_RAISE_NODE);
                }
                // Discards compiled code before `executeAndSpecialize` mutates compilation-final
                // state, so no compiled code keeps a stale view of `stateBits`.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, cls, args, keywords);
            }

            /**
             * Creates and publishes both cached children, sets the active bit and calls `doit`.
             * With no guard to fail it always reaches `doit`, whose result must fit the declared
             * `PFilter` return type.
             */
            private PFilter executeAndSpecialize(VirtualFrame frameValue, Object cls, Object[] args, PKeyword[] keywords) {
                int stateBitsValue = stateBits;
                Node inliningTargetValue = null;
                {
                    inliningTargetValue = this;
                    // `insert` adopts the new node as a child of this one before it is stored.
                    TypeNodes.HasObjectInitNode hasObjectInitNodeValue = insert(TypeNodesFactory.HasObjectInitNodeGen.create());
                    // A null child would fail the fast-path null checks on every call and force
                    // endless re-specialization, so it is rejected here.
                    Objects.requireNonNull(hasObjectInitNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the child's construction writes before the field store, so another
                    // thread that reads the field sees a fully built node.
                    VarHandle.storeStoreFence();
                    hasObjectInitNode = hasObjectInitNodeValue;
                    TypeNodes.GetInstanceShape getInstanceShapeValue = insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                    Objects.requireNonNull(getInstanceShapeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    getInstanceShape = getInstanceShapeValue;
                    // The bit is set only after both children are stored; the fast path also
                    // rechecks both fields for null.
                    stateBits = stateBitsValue = stateBitsValue | 0b1 /* add-active doit(VirtualFrame, Object, Object[], PKeyword[], Node, HasObjectInitNode, PyObjectGetIter, GetInstanceShape, PRaiseNode) */;
                    // Passes the local values rather than re-reading the fields just written.
                    return FilterBuiltins.FilterNode.doit(frameValue, cls, args, keywords, inliningTargetValue, hasObjectInitNodeValue, INLINED_GET_ITER, getInstanceShapeValue, INLINED_RAISE_NODE);
                }
            }

        }
        private FilterNodeFactory() {
        }

        @Override
        public Class<FilterBuiltins.FilterNode> getNodeClass() {
            return FilterBuiltins.FilterNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature: the node is built with no constructor arguments, matching
            // `createNode`.
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry per `execute` argument after the frame: `cls`, `args` and `keywords`.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public FilterBuiltins.FilterNode createNode(Object... arguments) {
            // Only the zero-argument form is supported; for example `createNode(x)` throws
            // `IllegalArgumentException`.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FilterBuiltins.FilterNode> getInstance() {
            return FILTER_NODE_FACTORY_INSTANCE;
        }

        /**
         * Never returns null, which meets the non-default rule that cached users of this factory
         * rely on.
         */
        @NeverDefault
        public static FilterBuiltins.FilterNode create() {
            return new FilterNodeGen();
        }

    }

    /**
     * Factory for the `__next__` node; it follows the same singleton and zero-argument pattern as
     * `FilterNodeFactory`.
     */
    @GeneratedBy(FilterBuiltins.NextNode.class)
    @SuppressWarnings("javadoc")
    static final class NextNodeFactory implements NodeFactory<FilterBuiltins.NextNode> {

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        /**
         * Runs `NextNode.doNext` for `PFilter` receivers once `callNode` and `isTrueNode` are
         * cached.
         */
        @GeneratedBy(FilterBuiltins.NextNode.class)
        static final class NextNodeGen extends FilterBuiltins.NextNode {

            /**
             * Layout of `stateBits`: bit 0 marks `doNext` active, bits 1–20 belong to the slot
             * lookup, bits 21–24 to the iternext call and bits 25–26 to the profile. That uses 27
             * of the int's 32 bits.
             */
            private static final InlineSupport.StateField STATE_NEXT_NODE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "stateBits");
            /**
             * The inlined slot-lookup node stores its state in bits 1–20 and its references in the
             * three `getSlots*` fields, which it locates by name.
             */
            private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, STATE_NEXT_NODE_UPDATER.subUpdater(1, 20), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsNode", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsRegisteredClassNode", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlotsCache", Object.class)));
            /**
             * The inlined iternext call node keeps four state bits and uses the four
             * `callTpIternextNode*` fields as its children.
             */
            private static final TpSlotIterNext.CallSlotTpIterNextNode INLINED_CALL_TP_ITERNEXT = TpSlotIterNextFactory.CallSlotTpIterNextNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotIterNext.CallSlotTpIterNextNode.class, STATE_NEXT_NODE_UPDATER.subUpdater(21, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTpIternextNode1", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTpIternextNode2", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTpIternextNode3", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callTpIternextNode4", Node.class)));
            /**
             * The inlined condition profile records in two bits which outcomes `doNext` has seen,
             * letting compiled code drop a branch that was never taken.
             */
            private static final InlinedConditionProfile INLINED_HAS_FUNCTION_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_NEXT_NODE_UPDATER.subUpdater(25, 2)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int stateBits;

            @Child private CallNode callNode;
            @InlineSupport.UnsafeAccessedField @Child private Node getSlotsNode;
            @InlineSupport.UnsafeAccessedField @Child private GetRegisteredClassNode getSlotsRegisteredClassNode;
            /**
             * Compilation-final cache owned by the inlined slot-lookup node; compiled code may
             * fold the value it holds.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlotsCache;
            @InlineSupport.UnsafeAccessedField @Child private Node callTpIternextNode1;
            @InlineSupport.UnsafeAccessedField @Child private Node callTpIternextNode2;
            @InlineSupport.UnsafeAccessedField @Child private Node callTpIternextNode3;
            @InlineSupport.UnsafeAccessedField @Child private Node callTpIternextNode4;
            @Child private PyObjectIsTrueNode isTrueNode;

            private NextNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg) {
                int stateBitsValue = stateBits;
                // Fast-path guard: the active bit must be set and `arg` must be a `PFilter`.
                if ((stateBitsValue & 0b1) != 0 /* is-active doNext(VirtualFrame, PFilter, Node, CallNode, GetObjectSlotsNode, CallSlotTpIterNextNode, InlinedConditionProfile, PyObjectIsTrueNode) */
                                && arg instanceof PFilter) {
                    PFilter fArgCast1 = (PFilter) arg;
                    // Both eagerly created children must be present; otherwise control drops to
                    // the deoptimizing path below.
                    if ((callNode != null) && (isTrueNode != null)) {
                        Node inliningTargetValue = this;
                        return FilterBuiltins.NextNode.doNext(frameValue, fArgCast1, inliningTargetValue, callNode, INLINED_GET_SLOTS, INLINED_CALL_TP_ITERNEXT, INLINED_HAS_FUNCTION_PROFILE, isTrueNode);
                    }

                }
                // Also reached for every non-`PFilter` argument; `executeAndSpecialize` then
                // rejects that argument.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg);
            }

            /**
             * Specializes on `PFilter` only, creating and publishing `callNode` and `isTrueNode`
             * before setting bit 0 and delegating to `doNext`.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg) {
                int stateBitsValue = stateBits;
                Node inliningTargetValue = null;
                if (arg instanceof PFilter) {
                    PFilter fArgCast1 = (PFilter) arg;
                    {
                        inliningTargetValue = this;
                        CallNode callNodeValue = insert(CallNode.create());
                        Objects.requireNonNull(callNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Publishes the fully built call node to other threads before the field
                        // store.
                        VarHandle.storeStoreFence();
                        callNode = callNodeValue;
                        PyObjectIsTrueNode isTrueNodeValue = insert(PyObjectIsTrueNode.create());
                        Objects.requireNonNull(isTrueNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        isTrueNode = isTrueNodeValue;
                        // The bit is set only after both fields hold their nodes.
                        stateBits = stateBitsValue = stateBitsValue | 0b1 /* add-active doNext(VirtualFrame, PFilter, Node, CallNode, GetObjectSlotsNode, CallSlotTpIterNextNode, InlinedConditionProfile, PyObjectIsTrueNode) */;
                        return FilterBuiltins.NextNode.doNext(frameValue, fArgCast1, inliningTargetValue, callNodeValue, INLINED_GET_SLOTS, INLINED_CALL_TP_ITERNEXT, INLINED_HAS_FUNCTION_PROFILE, isTrueNodeValue);
                    }

                }
                // Any other receiver type, for example a plain Python int, ends in
                // `UnsupportedSpecializationException` carrying the offending value and no child
                // nodes.
                throw new UnsupportedSpecializationException(this, null, arg);
            }

        }
        private NextNodeFactory() {
        }

        @Override
        public Class<FilterBuiltins.NextNode> getNodeClass() {
            return FilterBuiltins.NextNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One execution argument: the receiver.
            return List.of(Node.class);
        }

        @Override
        public FilterBuiltins.NextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FilterBuiltins.NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FilterBuiltins.NextNode create() {
            return new NextNodeGen();
        }

    }

    /**
     * Factory for the `__iter__` node, which has no cached state.
     */
    @GeneratedBy(FilterBuiltins.IterNode.class)
    @SuppressWarnings("javadoc")
    static final class IterNodeFactory implements NodeFactory<FilterBuiltins.IterNode> {

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        @GeneratedBy(FilterBuiltins.IterNode.class)
        static final class IterNodeGen extends FilterBuiltins.IterNode {

            private IterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0) {
                // Without state bits the type check runs on every call; any `PFilter` goes
                // straight to `IterNode.iter`.
                if (arg0 instanceof PFilter) {
                    PFilter iterableCast1 = (PFilter) arg0;
                    return FilterBuiltins.IterNode.iter(iterableCast1);
                }
                // Leaves compiled code before the rejection is thrown.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0);
            }

        }
        private IterNodeFactory() {
        }

        @Override
        public Class<FilterBuiltins.IterNode> getNodeClass() {
            return FilterBuiltins.IterNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public FilterBuiltins.IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FilterBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FilterBuiltins.IterNode create() {
            return new IterNodeGen();
        }

    }

    /**
     * Factory for the `__reduce__` node, which has no cached state.
     */
    @GeneratedBy(FilterBuiltins.ReduceNode.class)
    @SuppressWarnings("javadoc")
    static final class ReduceNodeFactory implements NodeFactory<FilterBuiltins.ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        @GeneratedBy(FilterBuiltins.ReduceNode.class)
        static final class ReduceNodeGen extends FilterBuiltins.ReduceNode {

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0, Object arg1) {
                if (arg0 instanceof PFilter) {
                    PFilter self = (PFilter) arg0;
                    // The language is looked up from this node on each call and then passed into
                    // `doit`.
                    PythonLanguage language = PythonLanguage.get(this);
                    // `arg1`, the second `execute` argument, is passed through without any type
                    // check.
                    return FilterBuiltins.ReduceNode.doit(self, arg1, language);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Only a non-`PFilter` receiver reaches this point; both arguments are reported in
                // the exception.
                throw new UnsupportedSpecializationException(this, null, arg0, arg1);
            }

        }
        private ReduceNodeFactory() {
        }

        @Override
        public Class<FilterBuiltins.ReduceNode> getNodeClass() {
            return FilterBuiltins.ReduceNode.class;
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two execution arguments: the receiver and `arg1`.
            return List.of(Node.class, Node.class);
        }

        @Override
        public FilterBuiltins.ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<FilterBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FilterBuiltins.ReduceNode create() {
            return new ReduceNodeGen();
        }

    }

    /**
     * Returns the four factory singletons in a fixed order (constructor, `__next__`, `__iter__`,
     * `__reduce__`) as an unmodifiable `List.of` list.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                FilterNodeFactory.getInstance(),
                NextNodeFactory.getInstance(),
                IterNodeFactory.getInstance(),
                ReduceNodeFactory.getInstance());
    }

}
