/*
 * Builds the executable nodes for four memo-proxy builtins and exposes their factories through
 * getFactories. Each factory is a singleton that accepts only an empty argument list and returns a
 * fresh node subclass. The clear, copy and reduce nodes accept only a PUnpicklerMemoProxy and
 * forward it to the method of the same name in their superclass. Copy and reduce also pass the
 * node itself, an inlined hash-storage set-item node and the current PythonLanguage. The construct
 * node creates a GetInstanceShape child the first time its second argument is a PUnpickler and
 * reuses it afterwards. Any other argument type ends in UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules.pickle;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

// Checkstyle: stop
// @formatter:off
@GeneratedBy(UnpicklerMemoProxyBuiltins.class)
public final class UnpicklerMemoProxyBuiltinsFactory {

    /**
     * The list holds exactly these four factories in this order: construct, clear, copy, reduce.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ConstructUnpicklerMemoProxyNodeFactory.getInstance(), UnpicklerMemoProxyClearNodeFactory.getInstance(), UnpicklerMemoProxyCopyNodeFactory.getInstance(), UnpicklerMemoProxyReduceNodeFactory.getInstance());
    }

    /**
     * Factory for the clear node: it only hands out nodes and keeps no state of its own.
     */
    @GeneratedBy(UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyClearNode.class)
    public static final class UnpicklerMemoProxyClearNodeFactory implements NodeFactory<UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyClearNode> {

        /**
         * Shared instance returned by getInstance; the private constructor prevents any other
         * instance.
         */
        private static final UnpicklerMemoProxyBuiltinsFactory.UnpicklerMemoProxyClearNodeFactory UNPICKLER_MEMO_PROXY_CLEAR_NODE_FACTORY_INSTANCE = new UnpicklerMemoProxyBuiltinsFactory.UnpicklerMemoProxyClearNodeFactory();

        private UnpicklerMemoProxyClearNodeFactory() {
        }

        @Override
        public Class<UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyClearNode> getNodeClass() {
            return UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyClearNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry, matching the single argument the node's execute method takes.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single, empty creation signature, which is why createNode accepts only zero
            // arguments.
            return List.of(List.of());
        }

        @Override
        public UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyClearNode createNode(Object... arguments) {
            // Any argument at all is rejected, so callers must not pass construction parameters.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyClearNode> getInstance() {
            return UNPICKLER_MEMO_PROXY_CLEAR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyClearNode create() {
            // Each call builds a new node; nodes are not shared between call sites.
            return new UnpicklerMemoProxyBuiltinsFactory.UnpicklerMemoProxyClearNodeFactory.UnpicklerMemoProxyClearNodeGen();
        }

        @GeneratedBy(UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyClearNode.class)
        public static final class UnpicklerMemoProxyClearNodeGen extends UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyClearNode {

            private UnpicklerMemoProxyClearNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The frame is not used; the only accepted receiver type is PUnpicklerMemoProxy.
                if (arg0Value instanceof PUnpicklerMemoProxy) {
                    PUnpicklerMemoProxy arg0Value_ = (PUnpicklerMemoProxy) arg0Value;
                    return clear(arg0Value_);
                }
                // Any other receiver drops back to the interpreter, discards compiled code for
                // this node and reports the value that failed to match.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory for the copy node; apart from the node type it behaves like the clear factory,
     * including rejecting any creation arguments.
     */
    @GeneratedBy(UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyCopyNode.class)
    public static final class UnpicklerMemoProxyCopyNodeFactory implements NodeFactory<UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyCopyNode> {

        private static final UnpicklerMemoProxyBuiltinsFactory.UnpicklerMemoProxyCopyNodeFactory UNPICKLER_MEMO_PROXY_COPY_NODE_FACTORY_INSTANCE = new UnpicklerMemoProxyBuiltinsFactory.UnpicklerMemoProxyCopyNodeFactory();

        private UnpicklerMemoProxyCopyNodeFactory() {
        }

        @Override
        public Class<UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyCopyNode> getNodeClass() {
            return UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyCopyNode.class;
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
        public UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyCopyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyCopyNode> getInstance() {
            return UNPICKLER_MEMO_PROXY_COPY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyCopyNode create() {
            return new UnpicklerMemoProxyBuiltinsFactory.UnpicklerMemoProxyCopyNodeFactory.UnpicklerMemoProxyCopyNodeGen();
        }

        @GeneratedBy(UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyCopyNode.class)
        public static final class UnpicklerMemoProxyCopyNodeGen extends UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyCopyNode {

            /**
             * Handle on state_0_, found by its field name, so the field below must keep that exact
             * name.
             */
            private static final InlineSupport.StateField STATE_0_UnpicklerMemoProxyCopyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Holds the inlined set-item node's state in the bit slice chosen by subUpdater(0, 7).
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Seven child slots that belong to the inlined set-item node. Each is located by its
             * name and type in INLINED_SET_ITEM_, so renaming or retyping one here breaks that
             * lookup.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setItem__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode setItem__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode setItem__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setItem__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setItem__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setItem__field7_;

            /**
             * One static inlined node shared by every instance. Its per-instance data lives in
             * this node's state_0_ bits and setItem fields, which is why the node itself is passed
             * as the inlining target on each call.
             */
            private static final HashingStorageNodes.HashingStorageSetItem INLINED_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, UnpicklerMemoProxyBuiltinsFactory.UnpicklerMemoProxyCopyNodeFactory.UnpicklerMemoProxyCopyNodeGen.STATE_0_UnpicklerMemoProxyCopyNode_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field3_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field4_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field7_", Node.class)));

            private UnpicklerMemoProxyCopyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // No specialization state is checked: the instanceof test alone selects the single
                // path.
                if (arg0Value instanceof PUnpicklerMemoProxy) {
                    PUnpicklerMemoProxy arg0Value_ = (PUnpicklerMemoProxy) arg0Value;
                    // The inlined set-item node reads and writes its fields through this
                    // reference, so it must be this exact node.
                    Node inliningTarget__ = this;
                    // The language is looked up from this node on every call rather than cached in
                    // a field.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return copy(arg0Value_, inliningTarget__, INLINED_SET_ITEM_, language__);
                }
                // A receiver that is not a PUnpicklerMemoProxy is never handled; it invalidates
                // and throws, like the clear node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Factory for the reduce node; it mirrors the copy factory, including the inlined set-item
     * wiring.
     */
    @GeneratedBy(UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyReduceNode.class)
    public static final class UnpicklerMemoProxyReduceNodeFactory implements NodeFactory<UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyReduceNode> {

        private static final UnpicklerMemoProxyBuiltinsFactory.UnpicklerMemoProxyReduceNodeFactory UNPICKLER_MEMO_PROXY_REDUCE_NODE_FACTORY_INSTANCE = new UnpicklerMemoProxyBuiltinsFactory.UnpicklerMemoProxyReduceNodeFactory();

        private UnpicklerMemoProxyReduceNodeFactory() {
        }

        @Override
        public Class<UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyReduceNode> getNodeClass() {
            return UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyReduceNode.class;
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
        public UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyReduceNode> getInstance() {
            return UNPICKLER_MEMO_PROXY_REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyReduceNode create() {
            return new UnpicklerMemoProxyBuiltinsFactory.UnpicklerMemoProxyReduceNodeFactory.UnpicklerMemoProxyReduceNodeGen();
        }

        @GeneratedBy(UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyReduceNode.class)
        public static final class UnpicklerMemoProxyReduceNodeGen extends UnpicklerMemoProxyBuiltins.UnpicklerMemoProxyReduceNode {

            /**
             * Same field-name lookup as in the copy node; state_0_ and the seven setItem fields
             * must keep the names given in the strings below.
             */
            private static final InlineSupport.StateField STATE_0_UnpicklerMemoProxyReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setItem__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode setItem__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode setItem__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setItem__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setItem__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setItem__field7_;

            /**
             * Shared inlined set-item node whose state sits in this instance's state_0_ slice and
             * setItem fields, exactly as in the copy node.
             */
            private static final HashingStorageNodes.HashingStorageSetItem INLINED_SET_ITEM_ = HashingStorageNodesFactory.HashingStorageSetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItem.class, UnpicklerMemoProxyBuiltinsFactory.UnpicklerMemoProxyReduceNodeFactory.UnpicklerMemoProxyReduceNodeGen.STATE_0_UnpicklerMemoProxyReduceNode_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field3_", DynamicObject.PutNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field4_", DynamicObject.SetShapeFlagsNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field7_", Node.class)));

            private UnpicklerMemoProxyReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PUnpicklerMemoProxy) {
                    PUnpicklerMemoProxy arg0Value_ = (PUnpicklerMemoProxy) arg0Value;
                    // The node itself serves as inlining target so the shared set-item node finds
                    // this instance's fields.
                    Node inliningTarget__ = this;
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return reduce(arg0Value_, inliningTarget__, INLINED_SET_ITEM_, language__);
                }
                // Unmatched receivers deoptimize and throw, reporting the single argument.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }
        }
    }

    /**
     * Package-private factory for the construct node, unlike the three public factories;
     * getInstance and the node class are package-private too.
     */
    @GeneratedBy(UnpicklerMemoProxyBuiltins.ConstructUnpicklerMemoProxyNode.class)
    static final class ConstructUnpicklerMemoProxyNodeFactory implements NodeFactory<UnpicklerMemoProxyBuiltins.ConstructUnpicklerMemoProxyNode> {

        private static final UnpicklerMemoProxyBuiltinsFactory.ConstructUnpicklerMemoProxyNodeFactory CONSTRUCT_UNPICKLER_MEMO_PROXY_NODE_FACTORY_INSTANCE = new UnpicklerMemoProxyBuiltinsFactory.ConstructUnpicklerMemoProxyNodeFactory();

        private ConstructUnpicklerMemoProxyNodeFactory() {
        }

        @Override
        public Class<UnpicklerMemoProxyBuiltins.ConstructUnpicklerMemoProxyNode> getNodeClass() {
            return UnpicklerMemoProxyBuiltins.ConstructUnpicklerMemoProxyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, matching the two arguments the execute method takes.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public UnpicklerMemoProxyBuiltins.ConstructUnpicklerMemoProxyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<UnpicklerMemoProxyBuiltins.ConstructUnpicklerMemoProxyNode> getInstance() {
            return CONSTRUCT_UNPICKLER_MEMO_PROXY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnpicklerMemoProxyBuiltins.ConstructUnpicklerMemoProxyNode create() {
            return new UnpicklerMemoProxyBuiltinsFactory.ConstructUnpicklerMemoProxyNodeFactory.ConstructUnpicklerMemoProxyNodeGen();
        }

        @GeneratedBy(UnpicklerMemoProxyBuiltins.ConstructUnpicklerMemoProxyNode.class)
        static final class ConstructUnpicklerMemoProxyNodeGen extends UnpicklerMemoProxyBuiltins.ConstructUnpicklerMemoProxyNode {

            /**
             * Bit 0 is set once getInstanceShape_ has been created; zero means the node has not
             * yet seen a PUnpickler.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Cached child created on the first matching call and reused by every later call
             * through this node.
             */
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private ConstructUnpicklerMemoProxyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The state is read into a local once, so the whole fast-path test uses a single
                // value.
                int state_0 = state_0_;
                // Fast path only after specialization: state non-zero, second argument a
                // PUnpickler and the cache present. The first argument is passed on without any
                // type check.
                if (state_0 != 0 /* is-active */) {
                    if (arg1Value instanceof PUnpickler) {
                        PUnpickler arg1Value_ = (PUnpickler) arg1Value;
                        TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                        // The null check guards against seeing the state bit before the child
                        // field is visible.
                        if (getInstanceShape__ != null) {
                            return construct(arg0Value, arg1Value_, getInstanceShape__);
                        }
                    }
                }
                // Example: on the first call state_0_ is 0, so control reaches here,
                // executeAndSpecialize sets bit 0 and later calls with a PUnpickler take the fast
                // path. A non-PUnpickler second argument comes here on every call.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Runs in the interpreter after the caller's invalidation; it installs the cache and
             * performs the first construct call itself.
             */
            private PUnpicklerMemoProxy executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg1Value instanceof PUnpickler) {
                    PUnpickler arg1Value_ = (PUnpickler) arg1Value;
                    // insert adopts the new child into this node's tree before it is stored in the
                    // field.
                    TypeNodes.GetInstanceShape getInstanceShape__ = (TypeNodes.GetInstanceShape) insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                    // The cache must never hold null, because the fast path treats null as not yet
                    // initialized.
                    Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the child's setup writes before the field store, so a thread that
                    // sees the field sees a fully built node.
                    VarHandle.storeStoreFence();
                    this.getInstanceShape_ = getInstanceShape__;
                    // Setting bit 0 only after the field is stored lets the fast path trust the
                    // cache whenever the bit is set.
                    state_0 = state_0_ = state_0 | 0b1 /* add-active */;
                    return construct(arg0Value, arg1Value_, getInstanceShape__);
                }
                // Reached when the second argument is not a PUnpickler. The state stays unchanged,
                // so the next call with a PUnpickler can still specialize.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }
        }
    }
}
// @formatter:on
// Checkstyle: resume
