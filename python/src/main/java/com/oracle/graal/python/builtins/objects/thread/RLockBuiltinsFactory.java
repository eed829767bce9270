/*
 * Supplies the node factories for the RLock builtins: construction, ownership check, recursion
 * count, release-save and acquire-restore. getFactories hands out one shared factory per builtin,
 * and each factory's createNode accepts only an empty argument array and returns a fresh concrete
 * node. Every node's execute checks its receiver (except the constructor, which takes any class
 * object) and forwards to a method of the matching RLockBuiltins node; a receiver that is not a
 * PRLock deoptimizes and throws UnsupportedSpecializationException. The acquire-restore and
 * construct nodes create a cached child on their first call in executeAndSpecialize, publish it,
 * and only then set bit 0 of state_0_ so that later calls take the fast path. The release-save and
 * acquire-restore nodes pack the state of several inlined helpers into bit ranges of a single int
 * field.
 */
package com.oracle.graal.python.builtins.objects.thread;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.IndexNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.thread.RLockBuiltins.AcquireRestoreRLockNode;
import com.oracle.graal.python.builtins.objects.thread.RLockBuiltins.ConstructRLockNode;
import com.oracle.graal.python.builtins.objects.thread.RLockBuiltins.IsOwnedRLockNode;
import com.oracle.graal.python.builtins.objects.thread.RLockBuiltins.RecursionCountNode;
import com.oracle.graal.python.builtins.objects.thread.RLockBuiltins.ReleaseSaveRLockNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToJavaUnsignedLongNodeGen;
import com.oracle.graal.python.runtime.GilNode;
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

@GeneratedBy(RLockBuiltins.class)
public final class RLockBuiltinsFactory {

    /**
     * Returns five factories in a fixed order (construct, is-owned, acquire-restore, release-save,
     * recursion count); each entry is the factory's shared instance, so repeated calls yield equal
     * lists of the same objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.ConstructRLockNodeFactory.getInstance(), com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.IsOwnedRLockNodeFactory.getInstance(), com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.AcquireRestoreRLockNodeFactory.getInstance(), com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.ReleaseSaveRLockNodeFactory.getInstance(), com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.RecursionCountNodeFactory.getInstance());
    }

    @GeneratedBy(RLockBuiltins.RecursionCountNode.class)
    static final class RecursionCountNodeFactory implements NodeFactory<RecursionCountNode> {

        /**
         * Sole instance; the private constructor keeps getInstance the only way to obtain this
         * factory.
         */
        private static final com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.RecursionCountNodeFactory RECURSION_COUNT_NODE_FACTORY_INSTANCE = new com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.RecursionCountNodeFactory();

        private RecursionCountNodeFactory() {
        }

        @Override
        public Class<RecursionCountNode> getNodeClass() {
            return RecursionCountNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry, matching the single receiver argument that execute takes after the
            // frame.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single signature with no parameters, which is why createNode below accepts only an
            // empty argument array.
            return List.of(List.of());
        }

        @Override
        public RecursionCountNode createNode(Object... arguments) {
            // Any non-empty argument array, even one holding nulls, fails with
            // IllegalArgumentException instead of being ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<RecursionCountNode> getInstance() {
            return RECURSION_COUNT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Builds a new node on every call and never returns null, as the never-default marker
         * states.
         */
        @NeverDefault
        public static RecursionCountNode create() {
            return new com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.RecursionCountNodeFactory.RecursionCountNodeGen();
        }

        @GeneratedBy(RLockBuiltins.RecursionCountNode.class)
        static final class RecursionCountNodeGen extends RecursionCountNode {

            private RecursionCountNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object rArgument) {
                // PRLock is the only receiver handled; any other value, including null, falls
                // through to the exception below.
                if(rArgument instanceof PRLock) {
                    PRLock rLock__ = (PRLock) rArgument;
                    // The node keeps no state, so the count comes straight from the static
                    // recursionCount of the RLockBuiltins node.
                    return RLockBuiltins.RecursionCountNode.recursionCount(rLock__);
                }
                // Invalidates compiled code and returns to the interpreter before throwing, so
                // this rare failure path is not kept in compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The null marks that no child node supplied the value; the offending receiver is
                // passed on for the error report.
                throw new UnsupportedSpecializationException(this, null, rArgument);
            }
        }

    }

    @GeneratedBy(RLockBuiltins.ReleaseSaveRLockNode.class)
    static final class ReleaseSaveRLockNodeFactory implements NodeFactory<ReleaseSaveRLockNode> {

        private static final com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.ReleaseSaveRLockNodeFactory RELEASE_SAVE_RLOCK_NODE_FACTORY_INSTANCE = new com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.ReleaseSaveRLockNodeFactory();

        private ReleaseSaveRLockNodeFactory() {
        }

        @Override
        public Class<ReleaseSaveRLockNode> getNodeClass() {
            return ReleaseSaveRLockNode.class;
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
        public ReleaseSaveRLockNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ReleaseSaveRLockNode> getInstance() {
            return RELEASE_SAVE_RLOCK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReleaseSaveRLockNode create() {
            return new com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.ReleaseSaveRLockNodeFactory.ReleaseSaveRLockNodeGen();
        }

        @GeneratedBy(RLockBuiltins.ReleaseSaveRLockNode.class)
        static final class ReleaseSaveRLockNodeGen extends ReleaseSaveRLockNode {

            /**
             * Updater over state_0_ by name; the sub-updaters below carve it into bits 0-1 for the
             * count profile and bit 2 for the raise node, so the two helpers share one int without
             * overlapping.
             */
            private static final InlineSupport.StateField STATE_0_ReleaseSaveRLockNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.InlinableField INLINED_COUNT_PROFILE__field1_ = STATE_0_ReleaseSaveRLockNode_UPDATER.subUpdater(0, 2);
            /**
             * Inlined condition profile over bits 0-1, recording which outcomes of the profiled
             * branch inside releaseSave have been seen.
             */
            private static final InlinedConditionProfile INLINED_COUNT_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, INLINED_COUNT_PROFILE__field1_));
            private static final InlineSupport.InlinableField INLINED_RAISE_NODE__field1_ = STATE_0_ReleaseSaveRLockNode_UPDATER.subUpdater(2, 1);
            /**
             * Inlined raise node holding its one bit of state in bit 2 of this node's state_0_.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, INLINED_RAISE_NODE__field1_));

            /**
             * Read as a constant by compiled code; each profile or raise-node bit flip requires
             * invalidation, and the field is written through the updaters rather than directly.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private ReleaseSaveRLockNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object rArgument) {
                if(rArgument instanceof PRLock) {
                    PRLock lock__ = (PRLock) rArgument;
                    // The node itself is the inlining target because the inlined profile and raise
                    // node keep their state in its state_0_ field.
                    Node inliningTarget__ = this;
                    PythonLanguage language__ = PythonLanguage.get(this);
                    // Delegates to the static releaseSave, passing the lock, the inlining target,
                    // the language and the two inlined helpers that depend on that target.
                    return ReleaseSaveRLockNode.releaseSave(lock__, inliningTarget__, INLINED_COUNT_PROFILE_, language__, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, rArgument);
            }
        }

    }

    @GeneratedBy(RLockBuiltins.AcquireRestoreRLockNode.class)
    static final class AcquireRestoreRLockNodeFactory implements NodeFactory<AcquireRestoreRLockNode> {

        private static final com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.AcquireRestoreRLockNodeFactory ACQUIRE_RESTORE_RLOCK_NODE_FACTORY_INSTANCE = new com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.AcquireRestoreRLockNodeFactory();

        private AcquireRestoreRLockNodeFactory() {
        }

        @Override
        public Class<AcquireRestoreRLockNode> getNodeClass() {
            return AcquireRestoreRLockNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries: the lock receiver and the saved lock-state argument.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public AcquireRestoreRLockNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<AcquireRestoreRLockNode> getInstance() {
            return ACQUIRE_RESTORE_RLOCK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AcquireRestoreRLockNode create() {
            return new com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.AcquireRestoreRLockNodeFactory.AcquireRestoreRLockNodeGen();
        }

        @GeneratedBy(RLockBuiltins.AcquireRestoreRLockNode.class)
        static final class AcquireRestoreRLockNodeGen extends AcquireRestoreRLockNode {

            /**
             * Bit layout of state_0_: bit 0 marks the acquireRestore specialization active, bits
             * 1-2 the tuple-storage getter, 3-9 the unsigned-long cast, 10-12 the tuple check and
             * 13-23 the dynamic get-item node, 24 bits in all.
             */
            private static final InlineSupport.StateField STATE_0_AcquireRestoreRLockNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Offset 1 and length 2 start right after the active bit so the two never collide.
             */
            private static final InlineSupport.InlinableField INLINED_GET_TUPLE_STORAGE__field1_ = STATE_0_AcquireRestoreRLockNode_UPDATER.subUpdater(1, 2);
            private static final com.oracle.graal.python.nodes.builtins.TupleNodes.GetTupleStorage INLINED_GET_TUPLE_STORAGE_ = com.oracle.graal.python.nodes.builtins.TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.nodes.builtins.TupleNodes.GetTupleStorage.class, INLINED_GET_TUPLE_STORAGE__field1_));
            private static final InlineSupport.InlinableField INLINED_CAST_LONG__field1_ = STATE_0_AcquireRestoreRLockNode_UPDATER.subUpdater(3, 7);
            private static final com.oracle.graal.python.nodes.util.CastToJavaUnsignedLongNode INLINED_CAST_LONG_ = CastToJavaUnsignedLongNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.nodes.util.CastToJavaUnsignedLongNode.class, INLINED_CAST_LONG__field1_));
            private static final InlineSupport.InlinableField INLINED_TUPLE_CHECK_NODE__field1_ = STATE_0_AcquireRestoreRLockNode_UPDATER.subUpdater(10, 3);
            private static final PyTupleCheckNode INLINED_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, INLINED_TUPLE_CHECK_NODE__field1_));
            private static final InlineSupport.InlinableField INLINED_GET_ITEM_NODE__field1_ = STATE_0_AcquireRestoreRLockNode_UPDATER.subUpdater(13, 11);
            /**
             * The get-item node also needs three child references; they are found by field name,
             * so renaming getItemNode__field1_ to __field3_ would break these lookups.
             */
            private static final InlineSupport.ReferenceField<Node> INLINED_GET_ITEM_NODE__field2_ = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field1_", Node.class);
            private static final InlineSupport.ReferenceField<Node> INLINED_GET_ITEM_NODE__field3_ = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field2_", Node.class);
            private static final InlineSupport.ReferenceField<IndexNodes.NormalizeIndexCustomMessageNode> INLINED_GET_ITEM_NODE__field4_ = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field3_", IndexNodes.NormalizeIndexCustomMessageNode.class);
            /**
             * Inlined get-item node combining its state bits 13-23 with the three reference fields
             * declared below.
             */
            private static final com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.GetItemDynamicNode INLINED_GET_ITEM_NODE_ = SequenceStorageNodesFactory.GetItemDynamicNodeGen.inline(InlineSupport.InlineTarget.create(com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.GetItemDynamicNode.class, INLINED_GET_ITEM_NODE__field1_, INLINED_GET_ITEM_NODE__field2_, INLINED_GET_ITEM_NODE__field3_, INLINED_GET_ITEM_NODE__field4_));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Stays null until the first PRLock call reaches executeAndSpecialize.
             */
            @Node.Child private GilNode gil_;
            /**
             * Backing storage for the inlined get-item node, written only through the reference
             * fields declared above.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItemNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItemNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IndexNodes.NormalizeIndexCustomMessageNode getItemNode__field3_;

            private AcquireRestoreRLockNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object rArgument, Object pylockStateArgument) {
                // Reads state_0_ once into a local so the test below sees one consistent value.
                int state_0 = state_0_;
                // Fast path needs both the active bit and a PRLock receiver; the saved-state
                // argument is not checked here and goes through to acquireRestore unchanged.
                if ((state_0 & 0b1) != 0 /* is-active acquireRestore(PRLock, Object, Node, GetTupleStorage, GilNode, CastToJavaUnsignedLongNode, PyTupleCheckNode, GetItemDynamicNode) */ && rArgument instanceof PRLock) {
                    PRLock lock__ = (PRLock) rArgument;
                    GilNode gil__ = this.gil_;
                    // Also checks the cached GIL child, covering a read that sees the active bit
                    // but not yet the stored child.
                    if (gil__ != null) {
                        Node inliningTarget__ = this;
                        // Passes the tuple-storage getter, unsigned-long cast, tuple check and
                        // get-item node, all sharing this node as inlining target, along with the
                        // cached GIL node.
                        return acquireRestore(lock__, pylockStateArgument, inliningTarget__, INLINED_GET_TUPLE_STORAGE_, gil__, INLINED_CAST_LONG_, INLINED_TUPLE_CHECK_NODE_, INLINED_GET_ITEM_NODE_);
                    }
                }
                // Reached on the first call or for a non-PRLock receiver; leaves compiled code
                // before changing node state.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(rArgument, pylockStateArgument);
            }

            /**
             * Creates the GIL child on the first PRLock call and runs acquireRestore; a second
             * call with a non-PRLock receiver still ends in the exception, since the state bit
             * never changes the type check.
             */
            private Object executeAndSpecialize(Object rArgument, Object pylockStateArgument) {
                int state_0 = state_0_;
                // Stays null unless the receiver is a PRLock; only that branch uses it.
                Node inliningTarget__ = null;
                if (rArgument instanceof PRLock) {
                    PRLock lock__ = (PRLock) rArgument;
                    inliningTarget__ = this;
                    // insert adopts the new GilNode into this node's tree before it is stored.
                    GilNode gil__ = insert(GilNode.create());
                    // Guards the rule that a cached value must never be the default null, since
                    // null is what the fast path treats as uninitialized.
                    Objects.requireNonNull(gil__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Makes the fully built child visible before the field write below, so another
                    // thread reading gil_ never sees a partly built node.
                    VarHandle.storeStoreFence();
                    this.gil_ = gil__;
                    // The bit is set only after gil_ is stored; with this order the fast path
                    // cannot find the bit set while gil_ is still unpublished.
                    state_0_ = state_0 = state_0 | 0b1;
                    return acquireRestore(lock__, pylockStateArgument, inliningTarget__, INLINED_GET_TUPLE_STORAGE_, gil__, INLINED_CAST_LONG_, INLINED_TUPLE_CHECK_NODE_, INLINED_GET_ITEM_NODE_);
                }
                // Both arguments are reported, since neither matched a specialization.
                throw new UnsupportedSpecializationException(this, null, rArgument, pylockStateArgument);
            }
        }

    }

    @GeneratedBy(RLockBuiltins.IsOwnedRLockNode.class)
    static final class IsOwnedRLockNodeFactory implements NodeFactory<IsOwnedRLockNode> {

        private static final com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.IsOwnedRLockNodeFactory IS_OWNED_RLOCK_NODE_FACTORY_INSTANCE = new com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.IsOwnedRLockNodeFactory();

        private IsOwnedRLockNodeFactory() {
        }

        @Override
        public Class<IsOwnedRLockNode> getNodeClass() {
            return IsOwnedRLockNode.class;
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
        public IsOwnedRLockNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<IsOwnedRLockNode> getInstance() {
            return IS_OWNED_RLOCK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IsOwnedRLockNode create() {
            return new com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.IsOwnedRLockNodeFactory.IsOwnedRLockNodeGen();
        }

        @GeneratedBy(RLockBuiltins.IsOwnedRLockNode.class)
        static final class IsOwnedRLockNodeGen extends IsOwnedRLockNode {

            private IsOwnedRLockNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object rArgument) {
                // Only PRLock receivers are handled; this node caches nothing, so there is no
                // specialize step.
                if(rArgument instanceof PRLock) {
                    PRLock rLock__ = (PRLock) rArgument;
                    // isOwned comes from the IsOwnedRLockNode superclass.
                    return isOwned(rLock__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, rArgument);
            }
        }

    }

    @GeneratedBy(RLockBuiltins.ConstructRLockNode.class)
    public static final class ConstructRLockNodeFactory implements NodeFactory<ConstructRLockNode> {

        private static final com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.ConstructRLockNodeFactory CONSTRUCT_RLOCK_NODE_FACTORY_INSTANCE = new com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.ConstructRLockNodeFactory();

        private ConstructRLockNodeFactory() {
        }

        @Override
        public Class<ConstructRLockNode> getNodeClass() {
            return ConstructRLockNode.class;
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
        public ConstructRLockNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Public accessor for the shared instance, matching the factory's wider visibility.
         */
        public static NodeFactory<ConstructRLockNode> getInstance() {
            return CONSTRUCT_RLOCK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ConstructRLockNode create() {
            return new com.oracle.graal.python.builtins.objects.thread.RLockBuiltinsFactory.ConstructRLockNodeFactory.ConstructRLockNodeGen();
        }

        @GeneratedBy(RLockBuiltins.ConstructRLockNode.class)
        public static final class ConstructRLockNodeGen extends ConstructRLockNode {

            /**
             * Only bit 0 is ever set, so the fast path tests for non-zero instead of masking.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Cached shape lookup, created once in executeAndSpecialize and reused for every later
             * construction.
             */
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private ConstructRLockNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object cls) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active construct(Object, GetInstanceShape) */) {
                    TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                    // Also requires the cached child, covering a read of state_0_ that runs ahead
                    // of the child write.
                    if (getInstanceShape__ != null) {
                        return construct(cls, getInstanceShape__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(cls);
            }

            /**
             * Runs on the first call: creates and adopts the shape node, publishes it, marks the
             * specialization active and builds the lock with it.
             */
            private PRLock executeAndSpecialize(Object cls) {
                int state_0 = state_0_;
                TypeNodes.GetInstanceShape getInstanceShape__ = insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the child's construction before the field write, so threads that read
                // getInstanceShape_ see a complete node.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                // Set after the child is stored, so execute only trusts the bit once
                // getInstanceShape_ is in place.
                state_0_ = state_0 = state_0 | 0b1;
                return construct(cls, getInstanceShape__);
            }
        }

    }

}
