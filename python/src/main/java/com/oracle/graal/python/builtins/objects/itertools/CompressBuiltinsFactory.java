/*
 * Supplies the node factories behind the compress iterator's constructor, `__iter__`, `__next__`
 * and `__reduce__`, and `getFactories` lists all four. Each factory is a single shared instance
 * whose only creation path takes no arguments and returns a fresh node. The constructor and next
 * nodes specialize lazily. Their first `execute` drops to `executeAndSpecialize`, which inserts a
 * cached child node, sets bit 0 of `state_0_` and runs the operation. Later calls check that bit
 * and the cached child and then go straight to `construct` or `next`. The iter and reduce nodes
 * keep no state and only check that the receiver is a `PCompress`.
 */
package com.oracle.graal.python.builtins.objects.itertools;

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
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(CompressBuiltins.class)
public final class CompressBuiltinsFactory {

    /**
     * Returns the four factories in a fixed order: constructor, iter, next, reduce. `List.of`
     * makes the list immutable, so callers cannot add or remove entries.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(CompressNodeFactory.getInstance(), IterNodeFactory.getInstance(), NextNodeFactory.getInstance(),
                        ReduceNodeFactory.getInstance());
    }

    @GeneratedBy(CompressBuiltins.CompressNode.class)
    @SuppressWarnings("unused")
    public static final class CompressNodeFactory implements NodeFactory<CompressBuiltins.CompressNode> {

        /**
         * Created once when the class loads. The constructor is private, so `getInstance` always
         * hands out this same object.
         */
        private static final CompressNodeFactory COMPRESS_NODE_FACTORY_INSTANCE = new CompressNodeFactory();

        private CompressNodeFactory() {
        }

        public Class<CompressBuiltins.CompressNode> getNodeClass() {
            return CompressBuiltins.CompressNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Three `Node` entries, one for each of the three object arguments that
            // `CompressNodeGen.execute` receives after the frame.
            return List.of(Node.class, Node.class, Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameters, so the node can only be built without arguments;
            // `createNode` below enforces the same rule.
            return List.of(List.of());
        }

        @Override
        public CompressBuiltins.CompressNode createNode(Object... arguments) {
            // Only an empty argument array is accepted; passing any argument throws
            // `IllegalArgumentException` instead of being ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CompressBuiltins.CompressNode> getInstance() {
            return COMPRESS_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call builds a new, unshared `CompressNodeGen`, which is never null. Each call site
         * therefore gets its own specialization state.
         */
        @NeverDefault
        public static CompressBuiltins.CompressNode create() {
            return new CompressNodeGen();
        }

        @GeneratedBy(CompressBuiltins.CompressNode.class)
        public static final class CompressNodeGen extends CompressBuiltins.CompressNode {

            /**
             * Bit layout of `state_0_`, where `subUpdater(offset, length)` reserves that many bits
             * starting at `offset`. Bit 0 marks the specialization active, bits 1-2 belong to the
             * get-iter helper, bits 3-7 to the type check, and bit 8 to the raise helper. For
             * example, `subUpdater(3, 5)` covers bits 3 through 7, so the raise helper starts at
             * 8. If any range is widened, the later ones must move so none overlap.
             */
            private static final InlineSupport.StateField STATE_0_CompressNode_UPDATER = InlineSupport.StateField.create(
                            MethodHandles.lookup(), "state_0_");
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Shared static helper whose per-node data lives in this node's fields: its state in
             * bits 1-2 of `state_0_` and its child in `getIter__field1_`. For that reason it must
             * always be called with this node as the inlining target.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(
                            InlineSupport.InlineTarget.create(PyObjectGetIter.class,
                                            STATE_0_CompressNode_UPDATER.subUpdater(1, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)
                            ));
            @Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;
            private static final TypeNodes.IsTypeNode INLINED_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(
                            InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class,
                                            STATE_0_CompressNode_UPDATER.subUpdater(3, 5),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isTypeNode__field1_", Node.class)
                            ));
            @Child @InlineSupport.UnsafeAccessedField private Node isTypeNode__field1_;
            /**
             * Stays null until the first `execute` call takes the slow path. The fast path checks
             * it for null as well as checking the state bit.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineSupport.InlineTarget.create(PRaiseNode.class,
                                            STATE_0_CompressNode_UPDATER.subUpdater(8, 1)
                            ));

            private CompressNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value,
                            Object arg2Value) {
                // Reads the state once into a local so that the bit test and the later use see the
                // same value.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active CompressNode(Object, Object, Object) */) {
                    TypeNodes.GetInstanceShape getInstanceShape__ = getInstanceShape_;
                    if (getInstanceShape__ != null) {
                        // Passes `this` as the inlining target so the static inlined helpers read
                        // and write this node's own fields.
                        return construct(frameValue, arg0Value, arg1Value, arg2Value, this, INLINED_GET_ITER_, INLINED_IS_TYPE_NODE_, getInstanceShape__, INLINED_RAISE_NODE_);
                    }
                }
                // Reached when the state bit is clear or the cached child is missing. Invalidating
                // the compiled code makes the next compilation include the specialization that is
                // about to be installed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Slow path, run once per node in the normal case. It creates and stores the cached
             * child and activates the specialization before doing the real work.
             */
            private PCompress executeAndSpecialize(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // `insert` adopts the new child into this node's tree before it is stored in the
                // field.
                TypeNodes.GetInstanceShape getInstanceShape__ = (TypeNodes.GetInstanceShape) this.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the stores so that another thread reading the new `getInstanceShape_`
                // reference also sees the child's own fields fully written.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                // Setting bit 0 only after the child is stored keeps the fast-path check
                // consistent. From here on, `execute` bypasses this method.
                this.state_0_ = state_0 = state_0 | 0b1 /* add-active CompressNode(Object, Object, Object) */;
                // The inlining target is `this`, just as on the fast path, so both paths share the
                // same inlined state.
                return construct(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_GET_ITER_, INLINED_IS_TYPE_NODE_, getInstanceShape__, INLINED_RAISE_NODE_);
            }

        }
    }

    @GeneratedBy(CompressBuiltins.IterNode.class)
    @SuppressWarnings("unused")
    public static final class IterNodeFactory implements NodeFactory<CompressBuiltins.IterNode> {

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        public Class<CompressBuiltins.IterNode> getNodeClass() {
            return CompressBuiltins.IterNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CompressBuiltins.IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CompressBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CompressBuiltins.IterNode create() {
            return new IterNodeGen();
        }

        @GeneratedBy(CompressBuiltins.IterNode.class)
        public static final class IterNodeGen extends CompressBuiltins.IterNode {

            private IterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The only accepted receiver is a `PCompress`, which is passed directly to the
                // static `iter`. This node caches no children and keeps no state bits.
                if (arg0Value instanceof PCompress) {
                    PCompress arg0Value_ = (PCompress) arg0Value;
                    return CompressBuiltins.IterNode.iter(arg0Value_);
                }
                // Any other receiver invalidates compiled code and throws
                // `UnsupportedSpecializationException` carrying that value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    @GeneratedBy(CompressBuiltins.NextNode.class)
    @SuppressWarnings("unused")
    public static final class NextNodeFactory implements NodeFactory<CompressBuiltins.NextNode> {

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        private NextNodeFactory() {
        }

        public Class<CompressBuiltins.NextNode> getNodeClass() {
            return CompressBuiltins.NextNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // A single `Node` entry, matching the one receiver argument of `NextNodeGen.execute`.
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CompressBuiltins.NextNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CompressBuiltins.NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CompressBuiltins.NextNode create() {
            return new NextNodeGen();
        }

        @GeneratedBy(CompressBuiltins.NextNode.class)
        public static final class NextNodeGen extends CompressBuiltins.NextNode {

            /**
             * Bit layout of `state_0_`. Bit 0 marks the specialization active, bits 1-20 go to the
             * data-slots helper, bits 21-24 to the data iter-next call, and bits 25-28 to the
             * selectors iter-next call. That uses 29 of 32 bits, so the second 20-bit slots helper
             * cannot fit here and lives in `state_1_`.
             */
            private static final InlineSupport.StateField STATE_0_NextNode_UPDATER = InlineSupport.StateField.create(
                            MethodHandles.lookup(), "state_0_");
            /**
             * Looks up the slots of the data object. Its three per-node fields are a child node, a
             * registered-class node, and a compilation-final `Object` cache.
             */
            private static final TpSlots.GetObjectSlotsNode INLINED_GET_DATA_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(
                            InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class,
                                            STATE_0_NextNode_UPDATER.subUpdater(1, 20),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDataSlots__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDataSlots__field2_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDataSlots__field3_", Object.class)
                            ));
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node getDataSlots__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getDataSlots__field2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getDataSlots__field3_;
            /**
             * Second state word. It exists only for the selectors-slots helper, which takes bits
             * 0-19.
             */
            private static final InlineSupport.StateField STATE_1_NextNode_UPDATER = InlineSupport.StateField.create(
                            MethodHandles.lookup(), "state_1_");
            /**
             * Same helper type as the data-slots lookup, applied to the selectors object. It keeps
             * separate fields so that each of the two lookups caches on its own.
             */
            private static final TpSlots.GetObjectSlotsNode INLINED_GET_SELECTORS_SLOTS_ = TpSlotsFactory.GetObjectSlotsNodeGen.inline(
                            InlineSupport.InlineTarget.create(TpSlots.GetObjectSlotsNode.class,
                                            STATE_1_NextNode_UPDATER.subUpdater(0, 20),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSelectorsSlots__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSelectorsSlots__field2_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getSelectorsSlots__field3_", Object.class)
                            ));
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Child @InlineSupport.UnsafeAccessedField private Node getSelectorsSlots__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getSelectorsSlots__field2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getSelectorsSlots__field3_;
            /**
             * Calls the data iterator's next slot. It uses four child fields and bits 21-24 of
             * `state_0_`.
             */
            private static final TpSlotIterNext.CallSlotTpIterNextNode INLINED_CALL_ITER_NEXT_DATA_ = TpSlotIterNextFactory.CallSlotTpIterNextNodeGen.inline(
                            InlineSupport.InlineTarget.create(TpSlotIterNext.CallSlotTpIterNextNode.class,
                                            STATE_0_NextNode_UPDATER.subUpdater(21, 4),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNextData__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNextData__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNextData__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNextData__field4_", Node.class)
                            ));
            @Child @InlineSupport.UnsafeAccessedField private Node callIterNextData__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callIterNextData__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callIterNextData__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node callIterNextData__field4_;
            /**
             * Calls the selectors iterator's next slot. It uses its own four child fields and bits
             * 25-28 of `state_0_`, separate from the data call.
             */
            private static final TpSlotIterNext.CallSlotTpIterNextNode INLINED_CALL_ITER_NEXT_SELECTORS_ = TpSlotIterNextFactory.CallSlotTpIterNextNodeGen.inline(
                            InlineSupport.InlineTarget.create(TpSlotIterNext.CallSlotTpIterNextNode.class,
                                            STATE_0_NextNode_UPDATER.subUpdater(25, 4),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNextSelectors__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNextSelectors__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNextSelectors__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callIterNextSelectors__field4_", Node.class)
                            ));
            @Child @InlineSupport.UnsafeAccessedField private Node callIterNextSelectors__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node callIterNextSelectors__field2_;
            @Child @InlineSupport.UnsafeAccessedField private Node callIterNextSelectors__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node callIterNextSelectors__field4_;
            /**
             * Tests a selector value for truth. It stays null until `executeAndSpecialize` inserts
             * it on the first call with a `PCompress`.
             */
            @Child private PyObjectIsTrueNode isTrue_;
            /**
             * The loop-condition profile keeps its counters in a `long` field and an `int` field
             * of this node, not in the state words.
             */
            private static final InlinedLoopConditionProfile INLINED_LOOP_CONDITION_PROFILE_ = InlinedLoopConditionProfile.inline(
                            InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class,
                                            InlineSupport.LongField.create(MethodHandles.lookup(), "loopConditionProfile__field0_"),
                                            InlineSupport.IntField.create(MethodHandles.lookup(), "loopConditionProfile__field1_")
                            ));
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long loopConditionProfile__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int loopConditionProfile__field1_;

            private NextNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // The fast path needs all three conditions: bit 0 set, a `PCompress` receiver, and
                // a non-null `isTrue_`. Failing any one of them leads to the slow path.
                if ((state_0 & 0b1) != 0 /* is-active NextNode(Object) */ && arg0Value instanceof PCompress) {
                    PCompress arg0Value_ = (PCompress) arg0Value;
                    PyObjectIsTrueNode isTrue__ = isTrue_;
                    if (isTrue__ != null) {
                        return next(frameValue, arg0Value_, this, INLINED_GET_DATA_SLOTS_, INLINED_GET_SELECTORS_SLOTS_, INLINED_CALL_ITER_NEXT_DATA_, INLINED_CALL_ITER_NEXT_SELECTORS_, isTrue__, INLINED_LOOP_CONDITION_PROFILE_);
                    }
                }
                // A non-`PCompress` receiver also lands here and is then rejected by
                // `executeAndSpecialize`.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PCompress) {
                    PCompress arg0Value_ = (PCompress) arg0Value;
                    inliningTarget__ = this;
                    // Creates the truth-test child and adopts it with `insert`. It is the only
                    // cached child here that is not inlined, so it needs its own field.
                    PyObjectIsTrueNode isTrue__ = (PyObjectIsTrueNode) this.insert((PyObjectIsTrueNode.create()));
                    Objects.requireNonNull(isTrue__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. "
                                    + "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence ensures that a thread seeing the `isTrue_` reference also sees the
                    // initialized node; the state bit is set afterwards.
                    VarHandle.storeStoreFence();
                    this.isTrue_ = isTrue__;
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active NextNode(Object) */;
                    // Runs `next` with the same arguments the fast path uses, so the first call
                    // and later calls behave the same.
                    return next(frameValue, arg0Value_, inliningTarget__, INLINED_GET_DATA_SLOTS_, INLINED_GET_SELECTORS_SLOTS_, INLINED_CALL_ITER_NEXT_DATA_, INLINED_CALL_ITER_NEXT_SELECTORS_, isTrue__, INLINED_LOOP_CONDITION_PROFILE_);
                }
                // A receiver that is not a `PCompress` changes no state and throws
                // `UnsupportedSpecializationException`.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    @GeneratedBy(CompressBuiltins.ReduceNode.class)
    @SuppressWarnings("unused")
    public static final class ReduceNodeFactory implements NodeFactory<CompressBuiltins.ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        public Class<CompressBuiltins.ReduceNode> getNodeClass() {
            return CompressBuiltins.ReduceNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CompressBuiltins.ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CompressBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CompressBuiltins.ReduceNode create() {
            return new ReduceNodeGen();
        }

        @GeneratedBy(CompressBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends CompressBuiltins.ReduceNode {

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeImpl(Object arg0Value) {
                // Only a `PCompress` is accepted, and it is handed to the static `reduce`. This
                // node has no cached children or state.
                if (arg0Value instanceof PCompress) {
                    PCompress arg0Value_ = (PCompress) arg0Value;
                    return CompressBuiltins.ReduceNode.reduce(arg0Value_);
                }
                // Any other receiver invalidates compiled code and throws
                // `UnsupportedSpecializationException` with that value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }
}
