/*
 * Supplies the node factories for the cycle iterator's builtins: construction, __iter__, next,
 * reduce and set-state. Each factory is a stateless singleton whose create() returns a new node.
 * That node's execute checks that the receiver is a PCycle and forwards to the matching method of
 * CycleBuiltins, passing inlined helper nodes whose state lives in bit ranges of the node's own
 * int fields. Any other receiver leaves compiled code and raises
 * UnsupportedSpecializationException. getFactories returns all five factories as one list.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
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
import com.oracle.truffle.api.profiles.InlinedBranchProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(CycleBuiltins.class)
public final class CycleBuiltinsFactory {

    /**
     * Factory to create NextNode.
     */
    @GeneratedBy(CycleBuiltins.NextNode.class)
    public static final class NextNodeFactory implements NodeFactory<CycleBuiltins.NextNode> {

        /**
         * Node for next(). It holds the storage of an inlined PyIterNextNode and two branch
         * profiles in its own fields, instead of keeping them as separate child nodes.
         */
        @GeneratedBy(CycleBuiltins.NextNode.class)
        public static final class NextNodeGen extends CycleBuiltins.NextNode {

            /**
             * Updaters over state_0_ and state_1_. Each inlined helper below gets its own bit
             * range through subUpdater(offset, length), so their bits never overlap.
             */
            private static final InlineSupport.StateField STATE_0_NextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_NextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The inlined PyIterNextNode claims bits 0-23 of state_0_ and bits 0-16 of state_1_,
             * plus the ten reference fields listed. The fields are given by position, so this list
             * has to stay in step with the field declarations it names.
             */
            private static final PyIterNextNode INLINED_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class, new InlineSupport.InlinableField[]{
                            STATE_0_NextNode_UPDATER.subUpdater(0, 24),
                            STATE_1_NextNode_UPDATER.subUpdater(0, 17),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field3_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field4_", Object.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field8_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field9_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field10_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field11_", IsSubtypeNode.class)}));
            /**
             * Branch profile stored in bit 24 of state_0_, directly after the 24 bits used by the
             * iterator helper.
             */
            private static final InlinedBranchProfile INLINED_ITERABLE_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                            new InlineSupport.InlinableField[]{STATE_0_NextNode_UPDATER.subUpdater(24, 1)}));
            /**
             * The first-pass profile takes bit 25. Bits 0-25 of state_0_ are then the only bits
             * this node uses.
             */
            private static final InlinedBranchProfile INLINED_FIRST_PASS_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                            new InlineSupport.InlinableField[]{STATE_0_NextNode_UPDATER.subUpdater(25, 1)}));

            /**
             * CompilationFinal lets compiled code fold the recorded bits as constants. The inlined
             * helpers update these fields through the updaters above rather than by direct access.
             */
            @CompilerDirectives.CompilationFinal //
            @InlineSupport.UnsafeAccessedField //
            private int state_0_;
            @CompilerDirectives.CompilationFinal //
            @InlineSupport.UnsafeAccessedField //
            private int state_1_;
            /**
             * These are storage slots for the inlined PyIterNextNode, reached only through the
             * ReferenceField handles in INLINED_NEXT_NODE_.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode nextNode__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nextNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field9_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode nextNode__field10_;
            @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode nextNode__field11_;

            private NextNodeGen() {
                super();
            }

            /**
             * There is a single specialization and no cached state of its own to test. A PCycle
             * receiver goes straight to next(), with this node serving as the inlining target for
             * the three inlined helpers.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object self0) {
                if (self0 instanceof PCycle) {
                    PCycle self0_ = (PCycle) self0;
                    return next(frameValue, self0_, this, INLINED_NEXT_NODE_, INLINED_ITERABLE_PROFILE_, INLINED_FIRST_PASS_PROFILE_);
                }
                // Any other receiver invalidates compiled code and reports the value as
                // unsupported. No fallback specialization exists.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, self0);
            }

        }

        /**
         * Stateless singleton; getInstance always returns this object.
         */
        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        private NextNodeFactory() {
        }

        @Override
        public Class<CycleBuiltins.NextNode> getNodeClass() {
            return CycleBuiltins.NextNode.class;
        }

        /**
         * One Node entry, because this node executes only the receiver.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * A single empty constructor signature, which matches createNode accepting no arguments.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CycleBuiltins.NextNode createNode(Object... arguments) {
            // Only zero arguments are accepted. For example, createNode(x) throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CycleBuiltins.NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CycleBuiltins.NextNode create() {
            return new NextNodeGen();
        }

    }

    /**
     * Factory to create IterNode.
     */
    @GeneratedBy(CycleBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<CycleBuiltins.IterNode> {

        /**
         * Node for __iter__. It keeps no specialization state, so every call is a type test
         * followed by iter().
         */
        @GeneratedBy(CycleBuiltins.IterNode.class)
        public static final class IterNodeGen extends CycleBuiltins.IterNode {

            private IterNodeGen() {
                super();
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object self0) {
                {
                    // The Object cast changes nothing; the block only scopes the PCycle test.
                    Object self0_shared = (Object) self0;
                    if (self0_shared instanceof PCycle) {
                        PCycle self0_ = (PCycle) self0_shared;
                        return iter(self0_);
                    }
                }
                // A non-PCycle receiver takes the same invalidate-and-throw exit as
                // NextNodeGen.execute.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, self0);
            }

        }

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        @Override
        public Class<CycleBuiltins.IterNode> getNodeClass() {
            return CycleBuiltins.IterNode.class;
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
        public CycleBuiltins.IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CycleBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CycleBuiltins.IterNode create() {
            return new IterNodeGen();
        }

    }

    /**
     * Factory to create SetStateNode.
     */
    @GeneratedBy(CycleBuiltins.SetStateNode.class)
    public static final class SetStateNodeFactory implements NodeFactory<CycleBuiltins.SetStateNode> {

        /**
         * Node for set-state. It takes the receiver and the new state value and has no
         * specialization state of its own.
         */
        @GeneratedBy(CycleBuiltins.SetStateNode.class)
        public static final class SetStateNodeGen extends CycleBuiltins.SetStateNode {

            private SetStateNodeGen() {
                super();
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeImpl(Object self0, Object val1) {
                // Only the receiver is type-checked. val1 passes through unchecked to setState,
                // along with this node.
                if (self0 instanceof PCycle) {
                    PCycle self0_ = (PCycle) self0;
                    return setState(self0_, val1, this);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Both arguments are reported in the exception, in execution order.
                throw new UnsupportedSpecializationException(this, null, self0, val1);
            }

        }

        private static final SetStateNodeFactory SET_STATE_NODE_FACTORY_INSTANCE = new SetStateNodeFactory();

        private SetStateNodeFactory() {
        }

        @Override
        public Class<CycleBuiltins.SetStateNode> getNodeClass() {
            return CycleBuiltins.SetStateNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries: one for the receiver and one for the state value.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CycleBuiltins.SetStateNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CycleBuiltins.SetStateNode> getInstance() {
            return SET_STATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CycleBuiltins.SetStateNode create() {
            return new SetStateNodeGen();
        }

    }

    /**
     * Factory to create ReduceNode.
     */
    @GeneratedBy(CycleBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<CycleBuiltins.ReduceNode> {

        /**
         * Node for reduce, with two specializations chosen by hasIterable on the receiver. The
         * parameter named frameValue holds the receiver, not a frame.
         */
        @GeneratedBy(CycleBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends CycleBuiltins.ReduceNode {

            /**
             * Bit 0 marks reduce as active and bit 1 marks reduceNoIterable. Both bits end up set
             * once the node has seen both kinds of cycle.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private ReduceNodeGen() {
                super();
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeImpl(Object frameValue) {
                int state_0 = this.state_0_;
                // Fast path: a specialization runs only if its bit is already set and its guard
                // holds for this receiver; otherwise control falls through. Example: with state
                // 0b01 and a receiver without an iterable, both tests fail, and
                // executeAndSpecialize then leaves the state at 0b11.
                if (state_0 != 0 /* is-active reduce(PCycle) || reduceNoIterable(PCycle) */ && frameValue instanceof PCycle) {
                    PCycle frameValue_ = (PCycle) frameValue;
                    if ((state_0 & 0b1) != 0 /* is-state_0 reduce(PCycle) */ && hasIterable(frameValue_)) {
                        return reduce(frameValue_);
                    }
                    if ((state_0 & 0b10) != 0 /* is-state_0 reduceNoIterable(PCycle) */ && !hasIterable(frameValue_)) {
                        return reduceNoIterable(frameValue_);
                    }
                }
                // Invalidation is needed because state_0_ is CompilationFinal and is about to
                // change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue);
            }

            /**
             * Picks the specialization by evaluating hasIterable again, records its bit and runs
             * it. Bits are only ever added here, never cleared.
             */
            private Object executeAndSpecialize(Object frameValue) {
                int state_0 = this.state_0_;
                if (frameValue instanceof PCycle) {
                    PCycle frameValue_ = (PCycle) frameValue;
                    if (hasIterable(frameValue_)) {
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active reduce(PCycle) */;
                        return reduce(frameValue_);
                    }
                    // This guard is the complement of the first one, so for a PCycle one of the
                    // two branches runs unless hasIterable changes between the two calls.
                    if (!hasIterable(frameValue_)) {
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active reduceNoIterable(PCycle) */;
                        return reduceNoIterable(frameValue_);
                    }
                }
                // Reached for a receiver that is not a PCycle.
                throw new UnsupportedSpecializationException(this, null, frameValue);
            }

        }

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<CycleBuiltins.ReduceNode> getNodeClass() {
            return CycleBuiltins.ReduceNode.class;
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
        public CycleBuiltins.ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CycleBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CycleBuiltins.ReduceNode create() {
            return new ReduceNodeGen();
        }

    }

    /**
     * Factory to create CycleNode.
     */
    @GeneratedBy(CycleBuiltins.CycleNode.class)
    public static final class CycleNodeFactory implements NodeFactory<CycleBuiltins.CycleNode> {

        /**
         * Node that constructs a cycle from an iterable plus extra positional and keyword
         * arguments. It caches two child nodes and three inlined helpers under one specialization.
         */
        @GeneratedBy(CycleBuiltins.CycleNode.class)
        public static final class CycleNodeGen extends CycleBuiltins.CycleNode {

            /**
             * All three inlined helpers share state_0_. Bit 0 is this node's activation bit, bits
             * 1-2 go to PyObjectGetIter, bits 3-7 to IsTypeNode and bit 8 to PRaiseNode.
             */
            private static final InlineSupport.StateField STATE_0_CycleNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, new InlineSupport.InlinableField[]{
                            STATE_0_CycleNode_UPDATER.subUpdater(1, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)}));
            private static final TypeNodes.IsTypeNode INLINED_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, new InlineSupport.InlinableField[]{
                            STATE_0_CycleNode_UPDATER.subUpdater(3, 5),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isTypeNode__field1_", Node.class)}));
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{
                            STATE_0_CycleNode_UPDATER.subUpdater(8, 1)}));

            @CompilerDirectives.CompilationFinal //
            @InlineSupport.UnsafeAccessedField //
            private int state_0_;
            /**
             * Ordinary cached child. It stays null until executeAndSpecialize fills it, which the
             * fast path checks for.
             */
            @Child private TypeNodes.HasObjectInitNode hasObjectInitNode_;
            /**
             * Reference storage for the inlined PyObjectGetIter and IsTypeNode, reached through
             * the handles in INLINED_GET_ITER_ and INLINED_IS_TYPE_NODE_.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node isTypeNode__field1_;
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private CycleNodeGen() {
                super();
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object iterable, Object[] arguments, PKeyword[] keywords) {
                {
                    int state_0 = this.state_0_;
                    // The fast path needs the activation bit and both cached children to be
                    // non-null. Reading each field once into a local keeps a single consistent
                    // snapshot for the call.
                    if ((state_0 & 0b1) != 0 /* is-state_0 construct(VirtualFrame, Object, Object[], PKeyword[], Node, HasObjectInitNode, PyObjectGetIter, IsTypeNode, GetInstanceShape, PRaiseNode) */) {
                        TypeNodes.HasObjectInitNode hasObjectInitNode__ = this.hasObjectInitNode_;
                        if (hasObjectInitNode__ != null) {
                            TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                            if (getInstanceShape__ != null) {
                                return construct(frameValue, iterable, arguments, keywords, this, hasObjectInitNode__, INLINED_GET_ITER_, INLINED_IS_TYPE_NODE_, getInstanceShape__, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // On the first call, or when a cache is still null, control leaves compiled code
                // and initializes the caches.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, iterable, arguments, keywords);
            }

            /**
             * Creates and inserts both children and stores each field, and only then sets bit 0. A
             * reader that sees the bit therefore also finds both fields filled.
             */
            private PCycle executeAndSpecialize(VirtualFrame frameValue, Object iterable, Object[] arguments, PKeyword[] keywords) {
                int state_0 = this.state_0_;
                Node inliningTarget = null;
                inliningTarget = (this);
                // insert adopts the new node as a child of this node before the node is stored in
                // the field.
                TypeNodes.HasObjectInitNode hasObjectInitNode__ = (this.insert((TypeNodesFactory.HasObjectInitNodeGen.create())));
                // A null cache here is a setup error and fails at once. Otherwise the fast path
                // would fail its null check on every call.
                Objects.requireNonNull(hasObjectInitNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the child's construction writes before the store that publishes
                // it, so a thread reading the field does not see a partly built node.
                VarHandle.storeStoreFence();
                this.hasObjectInitNode_ = hasObjectInitNode__;
                TypeNodes.GetInstanceShape getInstanceShape__ = (this.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create())));
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                this.state_0_ = state_0 = state_0 | 0b1 /* add-active construct(VirtualFrame, Object, Object[], PKeyword[], Node, HasObjectInitNode, PyObjectGetIter, IsTypeNode, GetInstanceShape, PRaiseNode) */;
                // inliningTarget is this node, the same value the fast path passes as this.
                return construct(frameValue, iterable, arguments, keywords, inliningTarget, hasObjectInitNode__, INLINED_GET_ITER_, INLINED_IS_TYPE_NODE_, getInstanceShape__, INLINED_RAISE_NODE_);
            }

        }

        private static final CycleNodeFactory CYCLE_NODE_FACTORY_INSTANCE = new CycleNodeFactory();

        private CycleNodeFactory() {
        }

        @Override
        public Class<CycleBuiltins.CycleNode> getNodeClass() {
            return CycleBuiltins.CycleNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, for iterable, arguments and keywords. The frame is not counted.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CycleBuiltins.CycleNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CycleBuiltins.CycleNode> getInstance() {
            return CYCLE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CycleBuiltins.CycleNode create() {
            return new CycleNodeGen();
        }

    }

    /**
     * Returns the five factories in a fixed order: Cycle, Iter, Next, Reduce, SetState. List.of
     * makes the returned list unmodifiable.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(CycleNodeFactory.getInstance(), IterNodeFactory.getInstance(), NextNodeFactory.getInstance(), ReduceNodeFactory.getInstance(), SetStateNodeFactory.getInstance());
    }
}
