/*
 * Supplies the node factories and node classes behind four takewhile builtins: object
 * construction, __iter__, __next__ and __reduce__. getFactories returns the four singleton
 * factories, and each factory accepts only an empty create call and returns a fresh node. The
 * constructor node and the next node start unspecialized. On the first call, execute falls through
 * to executeAndSpecialize, which inserts the cached child nodes, publishes them behind a
 * store-store fence, sets bit 0 of state_0_ and delegates to the static method on
 * TakewhileBuiltins. Later calls take the fast path while that bit and the children are present.
 * The iter and reduce nodes keep no state and only check that self is a PTakewhile.
 */
package com.oracle.graal.python.builtins.objects.itertools;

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

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(TakewhileBuiltins.class)
@SuppressWarnings("unused")
public final class TakewhileBuiltinsFactory {

    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // The list order is constructor, iter, next, reduce, and each entry is a shared singleton,
        // so repeated calls yield the same factory objects.
        return List.of(TakewhileNodeFactory.getInstance(), IterNodeFactory.getInstance(), NextNodeFactory.getInstance(), ReduceNodeFactory.getInstance());
    }

    @GeneratedBy(TakewhileBuiltins.TakewhileNode.class)
    @SuppressWarnings("unused")
    public static final class TakewhileNodeFactory implements NodeFactory<TakewhileBuiltins.TakewhileNode> {

        private TakewhileNodeFactory() {
        }

        @Override
        public Class<TakewhileBuiltins.TakewhileNode> getNodeClass() {
            return TakewhileBuiltins.TakewhileNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, the same count as the non-frame parameters of execute below: class,
            // positional arguments and keywords.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One empty signature means the node takes no constructor arguments, which is why
            // createNode accepts only an empty array.
            return List.of(List.of());
        }

        @Override
        public TakewhileBuiltins.TakewhileNode createNode(Object... arguments) {
            // Any non-empty array is rejected, even one holding only nulls.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TakewhileBuiltins.TakewhileNode> getInstance() {
            return TAKEWHILE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TakewhileBuiltins.TakewhileNode create() {
            return new TakewhileNodeGen();
        }

        /**
         * getInstance hands out this single instance, so the factory is never constructed twice.
         */
        private static final TakewhileNodeFactory TAKEWHILE_NODE_FACTORY_INSTANCE = new TakewhileNodeFactory();

        @GeneratedBy(TakewhileBuiltins.TakewhileNode.class)
        @SuppressWarnings("unused")
        public static final class TakewhileNodeGen extends TakewhileBuiltins.TakewhileNode {

            /**
             * Bit layout of state_0_: bit 0 marks the execute specialization as active, bits 1-2
             * belong to the inlined get-iter node, bits 3-7 to the inlined is-type node
             * (subUpdater(3, 5) spans 3 through 7) and bit 8 to the inlined raise node. Widening
             * any range means shifting every later offset so that the ranges stay disjoint.
             */
            private static final InlineSupport.StateField STATE_0_TakewhileNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined nodes are static and shared by every instance. Their per-node data lives in
             * state_0_ and in the reference fields located by name through MethodHandles.lookup,
             * so renaming getIter__field1_ or isTypeNode__field1_ would fail at class
             * initialization.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, STATE_0_TakewhileNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));
            private static final TypeNodes.IsTypeNode INLINED_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, STATE_0_TakewhileNode_UPDATER.subUpdater(3, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isTypeNode__field1_", Node.class)));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_TakewhileNode_UPDATER.subUpdater(8, 1)));

            /**
             * Compiled code treats this value as a constant, which is why the slow path
             * invalidates before changing it.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Stays null until the first specialization; the fast path null-checks it and
             * getInstanceShape_ before use.
             */
            @Node.Child private TypeNodes.HasObjectInitNode hasObjectInitNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node isTypeNode__field1_;
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private TakewhileNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object clsValue, Object[] argsValue, PKeyword[] kwargsValue) {
                int state_0 = state_0_;
                // A fresh node has state_0_ == 0, so the first call skips this block and
                // specializes. Afterwards bit 0 is set and both children are non-null.
                if ((state_0 & 0b1) != 0 /* is-active execute(VirtualFrame, Object, Object[], PKeyword[]) */) {
                    TypeNodes.HasObjectInitNode hasObjectInitNode__ = this.hasObjectInitNode_;
                    if (hasObjectInitNode__ != null) {
                        TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                        if (getInstanceShape__ != null) {
                            // The inlined nodes read and write their state through this node, so
                            // it is passed as the inlining target.
                            Node inliningTarget__ = this;
                            return TakewhileBuiltins.TakewhileNode.construct(frameValue, clsValue, argsValue, kwargsValue, inliningTarget__, hasObjectInitNode__, INLINED_GET_ITER_, INLINED_IS_TYPE_NODE_, getInstanceShape__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Discards compiled code that assumed the unspecialized state before the slow path
                // changes fields.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, clsValue, argsValue, kwargsValue);
            }

            private PTakewhile executeAndSpecialize(VirtualFrame frameValue, Object clsValue, Object[] argsValue,
                            PKeyword[] kwargsValue) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // insert adopts the new node as a child of this one, and the null check enforces
                // the never-default contract of the cache.
                TypeNodes.HasObjectInitNode hasObjectInitNode__ = super.insert((TypeNodesFactory.HasObjectInitNodeGen.create()));
                Objects.requireNonNull(hasObjectInitNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the child's initialization before the field store, so a thread
                // that sees the reference also sees a fully built node.
                VarHandle.storeStoreFence();
                this.hasObjectInitNode_ = hasObjectInitNode__;
                TypeNodes.GetInstanceShape getInstanceShape__ = super.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                // The active bit is set only after both children are stored, so a reader that sees
                // bit 0 also finds the children in place.
                state_0 |= 0b1 /* add-active execute(VirtualFrame, Object, Object[], PKeyword[]) */;
                state_0_ = state_0;
                // The specialization is recorded before construct runs. If construct raises, the
                // next call still takes the fast path.
                return TakewhileBuiltins.TakewhileNode.construct(frameValue, clsValue, argsValue, kwargsValue, inliningTarget__, hasObjectInitNode__, INLINED_GET_ITER_, INLINED_IS_TYPE_NODE_, getInstanceShape__, INLINED_RAISE_NODE_);
            }

        }
    }
    @GeneratedBy(TakewhileBuiltins.IterNode.class)
    @SuppressWarnings("unused")
    public static final class IterNodeFactory implements NodeFactory<TakewhileBuiltins.IterNode> {

        private IterNodeFactory() {
        }

        @Override
        public Class<TakewhileBuiltins.IterNode> getNodeClass() {
            return TakewhileBuiltins.IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TakewhileBuiltins.IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TakewhileBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TakewhileBuiltins.IterNode create() {
            return new IterNodeGen();
        }

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        @GeneratedBy(TakewhileBuiltins.IterNode.class)
        @SuppressWarnings("unused")
        public static final class IterNodeGen extends TakewhileBuiltins.IterNode {

            private IterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // No cached state is needed, so the only check is the type of self. Anything other
                // than a PTakewhile invalidates and raises UnsupportedSpecializationException.
                if (selfValue instanceof PTakewhile) {
                    PTakewhile selfValue_ = (PTakewhile) selfValue;
                    return TakewhileBuiltins.IterNode.iter(selfValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }
    }
    @GeneratedBy(TakewhileBuiltins.NextNode.class)
    @SuppressWarnings("unused")
    public static final class NextNodeFactory implements NodeFactory<TakewhileBuiltins.NextNode> {

        private NextNodeFactory() {
        }

        @Override
        public Class<TakewhileBuiltins.NextNode> getNodeClass() {
            return TakewhileBuiltins.NextNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TakewhileBuiltins.NextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TakewhileBuiltins.NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TakewhileBuiltins.NextNode create() {
            return new NextNodeGen();
        }

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        @GeneratedBy(TakewhileBuiltins.NextNode.class)
        @SuppressWarnings("unused")
        public static final class NextNodeGen extends TakewhileBuiltins.NextNode {

            /**
             * Bit layout of state_0_: bit 0 marks the specialization as active, bits 1-20 belong
             * to the inlined get-slots node and bits 21-24 to the inlined iter-next call node.
             * Together they use 25 of the int's 32 bits.
             */
            private static final InlineSupport.StateField STATE_0_NextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Get-slots keeps three fields per instance, a Node, a GetRegisteredClassNode and a
             * plain Object, all looked up by name and so tied to the field names below.
             */
            private static final TpSlots.GetObjectSlotsNode INLINED_GET_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class, STATE_0_NextNode_UPDATER.subUpdater(1, 20), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSlots__field3_", Object.class)));
            private static final TpSlotIterNext.CallSlotTpIterNextNode INLINED_CALL_ITER_NEXT_ = TpSlotIterNextFactory.CallSlotTpIterNextNodeGen.inline(InlineSupport.InlineTarget.create(TpSlotIterNext.CallSlotTpIterNextNode.class, STATE_0_NextNode_UPDATER.subUpdater(21, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNext__field4_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getSlots__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getSlots__field2_;
            /**
             * Holds a plain value rather than a node, so it is compilation-final instead of a
             * child.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSlots__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callIterNext__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callIterNext__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callIterNext__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callIterNext__field4_;
            /**
             * Both children are created on the first specialization and passed, together with the
             * two inlined nodes, to NextNode.next on every call.
             */
            @Node.Child private CallNode callNode_;
            @Node.Child private PyObjectIsTrueNode isTrue_;

            private NextNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                // All three conditions must hold: bit 0 set, self a PTakewhile, and both children
                // non-null. A non-PTakewhile self reaches executeAndSpecialize even after
                // specialization and is rejected there.
                if ((state_0 & 0b1) != 0 /* is-active execute(VirtualFrame, Object) */ && selfValue instanceof PTakewhile) {
                    PTakewhile selfValue_ = (PTakewhile) selfValue;
                    CallNode callNode__ = this.callNode_;
                    if (callNode__ != null) {
                        PyObjectIsTrueNode isTrue__ = this.isTrue_;
                        if (isTrue__ != null) {
                            Node inliningTarget__ = this;
                            // The language is looked up on each call rather than cached in a
                            // field.
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return TakewhileBuiltins.NextNode.next(frameValue, selfValue_, inliningTarget__, INLINED_GET_SLOTS_, INLINED_CALL_ITER_NEXT_, callNode__, isTrue__, language__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                // Only a PTakewhile self specializes. Any other value throws before state_0_ is
                // touched, so the node stays unspecialized.
                if (selfValue instanceof PTakewhile) {
                    PTakewhile selfValue_ = (PTakewhile) selfValue;
                    inliningTarget__ = this;
                    CallNode callNode__ = super.insert((CallNode.create()));
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Publishes each child only after it is fully built, in the same way as the
                    // constructor node.
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNode__;
                    PyObjectIsTrueNode isTrue__ = super.insert((PyObjectIsTrueNode.create()));
                    Objects.requireNonNull(isTrue__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.isTrue_ = isTrue__;
                    language__ = PythonLanguage.get(this);
                    // The state is written back only after both children and the language are
                    // ready.
                    state_0 |= 0b1 /* add-active execute(VirtualFrame, Object) */;
                    state_0_ = state_0;
                    return TakewhileBuiltins.NextNode.next(frameValue, selfValue_, inliningTarget__, INLINED_GET_SLOTS_, INLINED_CALL_ITER_NEXT_, callNode__, isTrue__, language__);
                }
                // The caller already invalidated compiled code before entering this path, so
                // nothing is invalidated again before throwing.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }
    }
    @GeneratedBy(TakewhileBuiltins.ReduceNode.class)
    @SuppressWarnings("unused")
    public static final class ReduceNodeFactory implements NodeFactory<TakewhileBuiltins.ReduceNode> {

        private ReduceNodeFactory() {
        }

        @Override
        public Class<TakewhileBuiltins.ReduceNode> getNodeClass() {
            return TakewhileBuiltins.ReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public TakewhileBuiltins.ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<TakewhileBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TakewhileBuiltins.ReduceNode create() {
            return new ReduceNodeGen();
        }

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        @GeneratedBy(TakewhileBuiltins.ReduceNode.class)
        @SuppressWarnings("unused")
        public static final class ReduceNodeGen extends TakewhileBuiltins.ReduceNode {

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeImpl(Object selfValue) {
                // Same type-check-and-delegate pattern as the iter node. executeImpl is protected
                // and is reached through the ReduceNode base class.
                if (selfValue instanceof PTakewhile) {
                    PTakewhile selfValue_ = (PTakewhile) selfValue;
                    return TakewhileBuiltins.ReduceNode.reduce(selfValue_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }
    }
}
