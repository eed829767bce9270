/*
 * Supplies the node factories for the four built-ins of the dict values view: a mapping accessor,
 * length, forward iteration and reverse iteration. getFactories hands out the four singleton
 * factories, and each factory's createNode accepts only an empty argument list and builds a fresh
 * node. Each node's execute checks the receiver type and then passes it to a static method on
 * DictValuesBuiltins, together with inlined hashing-storage helpers and the current
 * PythonLanguage. Any other receiver drops compiled code and raises
 * UnsupportedSpecializationException. The inlined helpers keep their specialization state in bit
 * ranges of one shared int field and their children in named fields of the host node, so the
 * helper declarations and those fields must stay in step.
 */
package com.oracle.graal.python.builtins.objects.dict;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.nodes.function.builtins.PythonUnaryBuiltinNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject;

import java.lang.invoke.MethodHandles;
import java.util.List;

@GeneratedBy(DictValuesBuiltins.class)
public final class DictValuesBuiltinsFactory {

    /**
     * The list order is Mapping, Len, Iter, Reversed, and its element type is the shared supertype
     * PythonUnaryBuiltinNode, so every node here works on a single receiver argument.
     */
    public static List<NodeFactory<? extends PythonUnaryBuiltinNode>> getFactories() {
        return List.of(MappingNodeFactory.getInstance(), LenNodeFactory.getInstance(), IterNodeFactory.getInstance(),
                ReversedNodeFactory.getInstance());
    }

    @GeneratedBy(DictValuesBuiltins.MappingNode.class)
    static final class MappingNodeFactory implements NodeFactory<DictValuesBuiltins.MappingNode> {

        @Override
        public DictValuesBuiltins.MappingNode createNode(Object... arguments) {
            // None of these nodes takes construction arguments: createNode() with zero varargs
            // builds a node, while createNode(x) with any argument throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DictValuesBuiltins.MappingNode> getNodeClass() {
            return DictValuesBuiltins.MappingNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single signature with no parameters, which matches the zero-argument check in
            // createNode.
            return List.of(List.of());
        }

        /**
         * This singleton is shared by all callers, and the private constructor below keeps it the
         * only instance.
         */
        private static final MappingNodeFactory MAPPING_NODE_FACTORY_INSTANCE = new MappingNodeFactory();

        private MappingNodeFactory() {
        }

        static NodeFactory<DictValuesBuiltins.MappingNode> getInstance() {
            return MAPPING_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DictValuesBuiltins.MappingNode create() {
            return new MappingNodeGen();
        }

        @GeneratedBy(DictValuesBuiltins.MappingNode.class)
        static final class MappingNodeGen extends DictValuesBuiltins.MappingNode {

            private MappingNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // The mapping specialization accepts any PDictView, not only values views, and
                // looks up the language object from this node.
                if (selfValue instanceof PDictView) {
                    PDictView selfCast = (PDictView) selfValue;
                    return DictValuesBuiltins.MappingNode.mapping(selfCast, PythonLanguage.get(this));
                }
                // transferToInterpreterAndInvalidate discards any compiled code before the throw,
                // so the failure path is never kept in a compiled method.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }

        }
    }

    @GeneratedBy(DictValuesBuiltins.LenNode.class)
    public static final class LenNodeFactory implements NodeFactory<DictValuesBuiltins.LenNode> {

        @Override
        public DictValuesBuiltins.LenNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DictValuesBuiltins.LenNode> getNodeClass() {
            return DictValuesBuiltins.LenNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Of these four factories, LenNodeFactory alone exposes an uncached instance. Length can
         * therefore be computed without adopting a node into a tree.
         */
        @Override
        public DictValuesBuiltins.LenNode getUncachedInstance() {
            return LenNodeGen.UNCACHED;
        }

        private static final LenNodeFactory LEN_NODE_FACTORY_INSTANCE = new LenNodeFactory();

        private LenNodeFactory() {
        }

        public static NodeFactory<DictValuesBuiltins.LenNode> getInstance() {
            return LEN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DictValuesBuiltins.LenNode create() {
            return new LenNodeGen();
        }

        @NeverDefault
        public static DictValuesBuiltins.LenNode getUncached() {
            return LenNodeGen.UNCACHED;
        }

        @GeneratedBy(DictValuesBuiltins.LenNode.class)
        public static final class LenNodeGen extends DictValuesBuiltins.LenNode {

            /**
             * This updater covers state_0_, whose low bits hold the inlined length helper's
             * specialization state.
             */
            private static final InlineSupport.StateField STATE_0_LenNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The length helper is inlined. Its state lives in bits 0..4 of state_0_
             * (subUpdater(0, 5) means offset 0, width 5), and its two children live in
             * lenNode__field1_ and lenNode__field2_, which are found by name, so renaming those
             * fields breaks the lookup.
             */
            private static final HashingStorageNodes.HashingStorageLen INLINED_LEN_NODE_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class,
                    LenNodeGen.STATE_0_LenNode_UPDATER.subUpdater(0, 5),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode__field1_", DynamicObjectStorage.LengthNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode__field2_", Node.class)
            ));
            /**
             * The one shared uncached node, returned by both getUncached and getUncachedInstance.
             */
            private static final LenNodeGen.Uncached UNCACHED = new LenNodeGen.Uncached();

            /**
             * CompilationFinal lets compiled code treat the current specialization bits as
             * constants, so any change to them has to invalidate that code.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode lenNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lenNode__field2_;

            private LenNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public int executeInt(VirtualFrame frameValue, Object selfValue) {
                // In the cached path, inliningTarget is this node, because the inlined helper
                // reads its state and children from this node's fields.
                if (selfValue instanceof PDictView) {
                    PDictView selfCast_ = (PDictView) selfValue;
                    Node inliningTarget = this;
                    return DictValuesBuiltins.LenNode.run(selfCast_, inliningTarget, INLINED_LEN_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }

            /**
             * TruffleBoundary keeps the exception construction out of compiled code. Only the
             * uncached path below calls it.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException1(Node thisNode, Object selfValue) {
                return new UnsupportedSpecializationException(thisNode, null, new Object[]{selfValue});
            }

            /**
             * This uncached variant is marked DenyReplace and UnadoptableNode, so it never joins a
             * node tree and the single static instance can serve every caller.
             */
            @GeneratedBy(DictValuesBuiltins.LenNode.class)
            @DenyReplace
            private static final class Uncached extends DictValuesBuiltins.LenNode implements UnadoptableNode {

                @Override
                public int executeInt(VirtualFrame frameValue, Object selfValue) {
                    // Uncached execution always runs in the interpreter, so compiled code is
                    // dropped at entry rather than just before the failure.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (selfValue instanceof PDictView) {
                        PDictView selfCast_ = (PDictView) selfValue;
                        Node inliningTarget = this;
                        // The uncached length helper is passed instead of the inlined one, because
                        // this node has no fields to hold inlined state.
                        return DictValuesBuiltins.LenNode.run(selfCast_, inliningTarget, HashingStorageNodesFactory.HashingStorageLenNodeGen.getUncached());
                    }
                    throw LenNodeGen.newUnsupportedSpecializationException1(this, selfValue);
                }

            }
        }
    }

    @GeneratedBy(DictValuesBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<DictValuesBuiltins.IterNode> {

        @Override
        public DictValuesBuiltins.IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DictValuesBuiltins.IterNode> getNodeClass() {
            return DictValuesBuiltins.IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        public static NodeFactory<DictValuesBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DictValuesBuiltins.IterNode create() {
            return new IterNodeGen();
        }

        @GeneratedBy(DictValuesBuiltins.IterNode.class)
        public static final class IterNodeGen extends DictValuesBuiltins.IterNode {

            private static final InlineSupport.StateField STATE_0_IterNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * This uses the same length-helper layout as LenNodeGen: bits 0..4 of state_0_, with
             * lenNode__field1_ and lenNode__field2_ as its children.
             */
            private static final HashingStorageNodes.HashingStorageLen INLINED_LEN_NODE_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class,
                    IterNodeGen.STATE_0_IterNode_UPDATER.subUpdater(0, 5),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode__field1_", DynamicObjectStorage.LengthNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode__field2_", Node.class)
            ));
            /**
             * The iterator helper takes the next five bits (subUpdater(5, 5) means bits 5..9), so
             * its state never overlaps the length helper's in state_0_. Its children are
             * getIterator__field1_ and getIterator__field2_.
             */
            private static final HashingStorageNodes.HashingStorageGetIterator INLINED_GET_ITERATOR_ = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class,
                    IterNodeGen.STATE_0_IterNode_UPDATER.subUpdater(5, 5),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterator__field1_", DynamicObject.GetKeyArrayNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterator__field2_", InteropLibrary.class)
            ));

            /**
             * This field is shared by both inlined helpers: bits 0..4 hold the length state and
             * bits 5..9 the iterator state. Another helper would have to start at bit 10.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode lenNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lenNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode getIterator__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary getIterator__field2_;

            private IterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // Unlike the mapping and length nodes, this node accepts only PDictValuesView
                // receivers. A plain PDictView of another kind falls through to the exception.
                if (selfValue instanceof PDictView.PDictValuesView) {
                    PDictView.PDictValuesView selfCast_ = (PDictView.PDictValuesView) selfValue;
                    Node inliningTarget = this;
                    // doPDictValuesView receives the length helper and the iterator helper
                    // together, bound to this node, plus the language looked up from this node.
                    return DictValuesBuiltins.IterNode.doPDictValuesView(selfCast_, inliningTarget, INLINED_LEN_NODE_, INLINED_GET_ITERATOR_, PythonLanguage.get(this));
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }

        }
    }

    @GeneratedBy(DictValuesBuiltins.ReversedNode.class)
    public static final class ReversedNodeFactory implements NodeFactory<DictValuesBuiltins.ReversedNode> {

        @Override
        public DictValuesBuiltins.ReversedNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<DictValuesBuiltins.ReversedNode> getNodeClass() {
            return DictValuesBuiltins.ReversedNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        private static final ReversedNodeFactory REVERSED_NODE_FACTORY_INSTANCE = new ReversedNodeFactory();

        private ReversedNodeFactory() {
        }

        public static NodeFactory<DictValuesBuiltins.ReversedNode> getInstance() {
            return REVERSED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DictValuesBuiltins.ReversedNode create() {
            return new ReversedNodeGen();
        }

        @GeneratedBy(DictValuesBuiltins.ReversedNode.class)
        public static final class ReversedNodeGen extends DictValuesBuiltins.ReversedNode {

            private static final InlineSupport.StateField STATE_0_ReversedNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final HashingStorageNodes.HashingStorageLen INLINED_LEN_NODE_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class,
                    ReversedNodeGen.STATE_0_ReversedNode_UPDATER.subUpdater(0, 5),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode__field1_", DynamicObjectStorage.LengthNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lenNode__field2_", Node.class)
            ));
            /**
             * The reverse-iterator helper also occupies bits 5..9 of state_0_ but needs only one
             * child field, getReverseIter__field1_.
             */
            private static final HashingStorageNodes.HashingStorageGetReverseIterator INLINED_GET_REVERSE_ITER_ = HashingStorageNodesFactory.HashingStorageGetReverseIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetReverseIterator.class,
                    ReversedNodeGen.STATE_0_ReversedNode_UPDATER.subUpdater(5, 5),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getReverseIter__field1_", DynamicObject.GetKeyArrayNode.class)
            ));

            /**
             * This field holds the length state in bits 0..4 and the reverse-iterator state in
             * bits 5..9.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode lenNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lenNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode getReverseIter__field1_;

            private ReversedNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // Reversal is likewise limited to values views. The result is whatever
                // doPDictValuesView builds from the length helper and the reverse-iterator helper.
                if (selfValue instanceof PDictView.PDictValuesView) {
                    PDictView.PDictValuesView selfCast_ = (PDictView.PDictValuesView) selfValue;
                    Node inliningTarget = this;
                    return DictValuesBuiltins.ReversedNode.doPDictValuesView(selfCast_, inliningTarget, INLINED_LEN_NODE_, INLINED_GET_REVERSE_ITER_, PythonLanguage.get(this));
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }

        }
    }
}
