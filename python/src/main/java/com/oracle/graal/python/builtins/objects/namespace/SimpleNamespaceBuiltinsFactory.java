/*
 * Supplies the Truffle node factories and specialized node classes behind seven simple-namespace
 * builtins: construction, initialization, dict access, equality, reduce, replace and repr.
 * getFactories hands out one singleton factory per builtin, and each factory's create builds a
 * node subclass that overrides execute. Most of these subclasses keep a compilation-final state
 * int whose bit 0 records that their one specialization is active. The first call goes through
 * executeAndSpecialize, which inserts the cached child nodes, publishes them behind a store-store
 * fence and only then sets the bit; later calls take the fast path. Inlined helper nodes are not
 * separate children: each gets its own bit range of a host state int and a few of the host's
 * fields, so those ranges must never overlap.
 */
package com.oracle.graal.python.builtins.objects.namespace;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.HashingStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.dict.DictNodes;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromPythonObjectNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromPythonObjectNodeGen;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNode;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder of the per-builtin factories. It keeps no state of its own, and callers reach each nested
 * factory through getFactories or through that factory's getInstance.
 */
@GeneratedBy(SimpleNamespaceBuiltins.class)
public final class SimpleNamespaceBuiltinsFactory {

    /**
     * Returns the seven factories in a fixed order. List.of makes the list immutable, and each
     * element is a static singleton, so repeated calls yield equal lists holding the same
     * instances. A builtin node with no entry here is never offered to callers of this method.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(SimpleNamespaceNodeFactory.getInstance(), SimpleNamespaceInitNodeFactory.getInstance(), SimpleNamespaceDictNodeFactory.getInstance(), SimpleNamespaceEqNodeFactory.getInstance(),
                        SimpleNamespaceReduceNodeFactory.getInstance(), SimpleNamespaceReplaceNodeFactory.getInstance(), SimpleNamespaceReprNodeFactory.getInstance());
    }

    /**
     * Factory for the node that builds a new namespace object. Like its six siblings it is
     * stateless, and its private constructor means the static instance below is the only one.
     */
    @GeneratedBy(SimpleNamespaceBuiltins.SimpleNamespaceNode.class)
    public static final class SimpleNamespaceNodeFactory implements
                    NodeFactory<SimpleNamespaceBuiltins.SimpleNamespaceNode> {

        /**
         * Sole instance, created once when the class initializes and returned by getInstance.
         */
        private static final SimpleNamespaceNodeFactory SIMPLE_NAMESPACE_NODE_FACTORY_INSTANCE = new SimpleNamespaceNodeFactory();

        private SimpleNamespaceNodeFactory() {
        }

        @Override
        public Class<SimpleNamespaceBuiltins.SimpleNamespaceNode> getNodeClass() {
            return SimpleNamespaceBuiltins.SimpleNamespaceNode.class;
        }

        /**
         * The three entries match the three values execute receives after the frame: the receiver,
         * the positional argument array and the keyword array.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class,
                            Node.class,
                            Node.class);
        }

        /**
         * Exactly one constructor signature, and it is empty. This matches the no-argument create
         * below, and createNode enforces the same shape.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        /**
         * Accepts only an empty argument array. Any argument at all is rejected with
         * IllegalArgumentException rather than ignored, because the node class takes no
         * constructor parameters.
         */
        @Override
        public SimpleNamespaceBuiltins.SimpleNamespaceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Public accessor for the singleton. getFactories uses it to build its list.
         */
        public static NodeFactory<SimpleNamespaceBuiltins.SimpleNamespaceNode> getInstance() {
            return SIMPLE_NAMESPACE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SimpleNamespaceBuiltins.SimpleNamespaceNode create() {
            return new SimpleNamespaceNodeGen();
        }

        /**
         * Node with a single cached child, a GetInstanceShape node, and a single state bit. Unlike
         * the other nodes here it does no type check on the receiver, so any self value reaches
         * doit, and this node never raises UnsupportedSpecializationException itself.
         */
        @GeneratedBy(SimpleNamespaceBuiltins.SimpleNamespaceNode.class)
        public static final class SimpleNamespaceNodeGen extends SimpleNamespaceBuiltins.SimpleNamespaceNode {

            /**
             * Bit 0 set means doit is active and getInstanceShape_ has been published. No other
             * bits of this int are used.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private SimpleNamespaceNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object[] argsValue, PKeyword[] kwargsValue) {
                // Reads the state once into a local, so the test and the branch that follows see
                // one value. Because the field is compilation-final, compiled code can fold this
                // test to a constant.
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active doit(Object, Object[], PKeyword[], GetInstanceShape) */) {
                    TypeNodes.GetInstanceShape getInstanceShapeNodeValue_ = this.getInstanceShape_;
                    // The child is checked for null even when the bit is set. If it reads as null,
                    // the call falls through to the slow path instead of passing null into doit.
                    if (getInstanceShapeNodeValue_ != null) {
                        return SimpleNamespaceBuiltins.SimpleNamespaceNode.doit(selfValue, argsValue, kwargsValue, getInstanceShapeNodeValue_);
                    }
                }
                // Invalidates compiled code that assumed the current state before that state
                // changes, and finishes this call in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, argsValue, kwargsValue);
            }

            /**
             * Normally runs once per node. It creates and inserts the GetInstanceShape child,
             * publishes it, sets bit 0, and then calls doit with the new child, so the first call
             * already returns a real namespace.
             */
            private PSimpleNamespace executeAndSpecialize(Object selfValue, Object[] argsValue, PKeyword[] kwargsValue) {
                int state_0 = state_0_;
                // insert adopts the new node as a child of this one, giving it a parent so it
                // takes part in node rewriting.
                TypeNodes.GetInstanceShape getInstanceShapeNodeValue_ = insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                // Cache initializers must never yield null here, because a null child would look
                // the same as "not yet specialized" to the fast path.
                Objects.requireNonNull(getInstanceShapeNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The store-store fence orders the writes that build the child before the field
                // write that publishes it. A thread that sees the reference therefore sees a fully
                // built node.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShapeNodeValue_;
                // The bit is set only after the field is stored, for the same ordering reason. The
                // local state_0 is updated too, although nothing reads it afterwards.
                this.state_0_ = state_0 = state_0 | 0b1 /* add-active doit(Object, Object[], PKeyword[], GetInstanceShape) */;
                return SimpleNamespaceBuiltins.SimpleNamespaceNode.doit(selfValue, argsValue, kwargsValue, getInstanceShapeNodeValue_);
            }

        }

    }

    /**
     * Factory for the initializer node. The class and its getInstance are protected, so they are
     * reachable only from this package and subclasses, while getFactories still lists this
     * factory.
     */
    @GeneratedBy(SimpleNamespaceBuiltins.SimpleNamespaceInitNode.class)
    protected static final class SimpleNamespaceInitNodeFactory implements
                    NodeFactory<SimpleNamespaceBuiltins.SimpleNamespaceInitNode> {

        private static final SimpleNamespaceInitNodeFactory SIMPLE_NAMESPACE_INIT_NODE_FACTORY_INSTANCE = new SimpleNamespaceInitNodeFactory();

        private SimpleNamespaceInitNodeFactory() {
        }

        @Override
        public Class<SimpleNamespaceBuiltins.SimpleNamespaceInitNode> getNodeClass() {
            return SimpleNamespaceBuiltins.SimpleNamespaceInitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class,
                            Node.class,
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public SimpleNamespaceBuiltins.SimpleNamespaceInitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Protected, like the class itself. Code outside the package reaches this factory only
         * through getFactories.
         */
        protected static NodeFactory<SimpleNamespaceBuiltins.SimpleNamespaceInitNode> getInstance() {
            return SIMPLE_NAMESPACE_INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SimpleNamespaceBuiltins.SimpleNamespaceInitNode create() {
            return new SimpleNamespaceInitNodeGen();
        }

        /**
         * Initializer node for a PSimpleNamespace receiver. Besides two ordinary cached children
         * it hosts six inlined helpers. Their state is packed into state_0_ and state_1_, and
         * their child nodes live in the getIterator, iteratorNext, iteratorKey, iteratorValue and
         * castString fields.
         */
        @GeneratedBy(SimpleNamespaceBuiltins.SimpleNamespaceInitNode.class)
        protected static final class SimpleNamespaceInitNodeGen extends SimpleNamespaceBuiltins.SimpleNamespaceInitNode {

            /**
             * Field handle over state_0_. The helpers below slice it into bit ranges with
             * subUpdater(offset, length).
             */
            private static final InlineSupport.StateField STATE_0_SimpleNamespaceInitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The iterator helper gets bits 1 to 5 of state_0_ (offset 1, length 5), leaving bit 0
             * for the init-active flag tested in execute. Its reference fields are found by name,
             * so renaming one of the fields declared below requires changing the matching string
             * here.
             */
            private static final HashingStorageNodes.HashingStorageGetIterator INLINED_GET_ITERATOR_ = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetIterator.class, new InlineSupport.InlinableField[]{
                            SimpleNamespaceInitNodeGen.STATE_0_SimpleNamespaceInitNode_UPDATER.subUpdater(1, 5),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterator__field1_", DynamicObject.GetKeyArrayNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterator__field2_", InteropLibrary.class)}));
            /**
             * Bits 6 to 14 (offset 6, length 9), directly after the previous range. All helpers
             * write into the same int, so the ranges must stay disjoint.
             */
            private static final HashingStorageNodes.HashingStorageIteratorNext INLINED_ITERATOR_NEXT_ = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorNext.class, new InlineSupport.InlinableField[]{
                            SimpleNamespaceInitNodeGen.STATE_0_SimpleNamespaceInitNode_UPDATER.subUpdater(6, 9),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iteratorNext__field1_", DynamicObject.GetNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iteratorNext__field2_", InteropLibrary.class)}));
            /**
             * Bits 15 to 19 (offset 15, length 5), adjacent to the iterator-next range.
             */
            private static final HashingStorageNodes.HashingStorageIteratorKey INLINED_ITERATOR_KEY_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, new InlineSupport.InlinableField[]{
                            SimpleNamespaceInitNodeGen.STATE_0_SimpleNamespaceInitNode_UPDATER.subUpdater(15, 5),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iteratorKey__field1_", Node.class)}));
            /**
             * Bits 20 to 24 (offset 20, length 5), with a single node field of its own.
             */
            private static final HashingStorageNodes.HashingStorageIteratorValue INLINED_ITERATOR_VALUE_ = HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorValue.class, new InlineSupport.InlinableField[]{
                            SimpleNamespaceInitNodeGen.STATE_0_SimpleNamespaceInitNode_UPDATER.subUpdater(20, 5),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iteratorValue__field1_", Node.class)}));
            /**
             * Bits 25 to 31 (offset 25, length 7) use the last seven bits. The flag and the five
             * ranges add up to 1 + 5 + 9 + 5 + 5 + 7 = 32 bits, which fills state_0_ completely.
             */
            private static final CastToTruffleStringNode INLINED_CAST_STRING_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, new InlineSupport.InlinableField[]{
                            SimpleNamespaceInitNodeGen.STATE_0_SimpleNamespaceInitNode_UPDATER.subUpdater(25, 7),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castString__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castString__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castString__field3_", Node.class)}));
            /**
             * Second state int. It is needed because state_0_ has no free bits left for the raise
             * helper.
             */
            private static final InlineSupport.StateField STATE_1_SimpleNamespaceInitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The raise helper takes only bit 0 of state_1_ (offset 0, length 1), and the rest of
             * state_1_ is unused.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{
                            SimpleNamespaceInitNodeGen.STATE_1_SimpleNamespaceInitNode_UPDATER.subUpdater(0, 1)}));

            /**
             * Bit 0 marks init as active, and bits 1 to 31 belong to the inlined helpers as laid
             * out above. Both ints are read directly here and also through the field handles, so
             * their names must match the lookup strings.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Cached dict update node. It is null until executeAndSpecialize runs, and execute
             * reads it again on every fast-path call.
             */
            @Node.Child private DictNodes.UpdateNode updateNode_;
            /**
             * This and the following fields up to castString__field3_ belong to the inlined
             * helpers. Each is named in one of the InlinableField arrays above and is accessed
             * through that helper's handle, not by this class's own methods.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode getIterator__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary getIterator__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode iteratorNext__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary iteratorNext__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node iteratorKey__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node iteratorValue__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castString__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castString__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castString__field3_;
            /**
             * Cached attribute writer passed to init. Like updateNode_, it is set once in
             * executeAndSpecialize.
             */
            @Node.Child private WriteAttributeToObjectNode writeAttrNode_;

            private SimpleNamespaceInitNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object[] argsValue, PKeyword[] kwargsValue) {
                int state_0 = state_0_;
                // Fast path: bit 0 is set, self is a PSimpleNamespace, and both cached children
                // are non-null. If any check fails, the call goes to the slow path, which either
                // re-specializes or raises.
                if ((state_0 & 0b1) != 0 /* is-active init(VirtualFrame, PSimpleNamespace, Object[], PKeyword[], Node, UpdateNode, GetIterator, IteratorNext, IteratorKey, IteratorValue, CastToTruffleStringNode, WriteAttributeToObjectNode, PRaiseNode) */) {
                    if (selfValue instanceof PSimpleNamespace) {
                        PSimpleNamespace selfValue_ = (PSimpleNamespace) selfValue;
                        DictNodes.UpdateNode updateNodeValue_ = this.updateNode_;
                        if (updateNodeValue_ != null) {
                            WriteAttributeToObjectNode writeAttrNodeValue_ = this.writeAttrNode_;
                            if (writeAttrNodeValue_ != null) {
                                // This node is passed as the inlining target so the static helper
                                // constants find their state bits and fields on this instance. The
                                // constants themselves carry no per-node data.
                                return init(frameValue, selfValue_, argsValue, kwargsValue, this, updateNodeValue_, INLINED_GET_ITERATOR_, INLINED_ITERATOR_NEXT_, INLINED_ITERATOR_KEY_, INLINED_ITERATOR_VALUE_, INLINED_CAST_STRING_, writeAttrNodeValue_, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, argsValue, kwargsValue);
            }

            /**
             * Slow path. For a PSimpleNamespace receiver it creates and publishes both children in
             * order, sets bit 0 and calls init. Any other receiver, such as a plain object passed
             * as self, raises UnsupportedSpecializationException carrying self, args and kwargs,
             * and the state stays unchanged.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object[] argsValue, PKeyword[] kwargsValue) {
                int state_0 = state_0_;
                Node inliningTarget_ = null;
                if (selfValue instanceof PSimpleNamespace) {
                    PSimpleNamespace selfValue_ = (PSimpleNamespace) selfValue;
                    // inliningTarget_ stays null unless the receiver matches, and is then this
                    // node, just as on the fast path.
                    inliningTarget_ = this;
                    // The update node is created first and the writer second. Execute checks them
                    // in the same order.
                    DictNodes.UpdateNode updateNodeValue_ = insert(DictNodes.UpdateNode.create());
                    Objects.requireNonNull(updateNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.updateNode_ = updateNodeValue_;
                    WriteAttributeToObjectNode writeAttrNodeValue_ = insert(WriteAttributeToObjectNodeGen.create());
                    Objects.requireNonNull(writeAttrNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.writeAttrNode_ = writeAttrNodeValue_;
                    // The bit is set only after both children are stored, so a fast-path reader
                    // that sees the bit normally also sees both fields, and the null checks in
                    // execute cover any remaining case.
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active init(VirtualFrame, PSimpleNamespace, Object[], PKeyword[], Node, UpdateNode, GetIterator, IteratorNext, IteratorKey, IteratorValue, CastToTruffleStringNode, WriteAttributeToObjectNode, PRaiseNode) */;
                    return SimpleNamespaceBuiltins.SimpleNamespaceInitNode.init(frameValue, selfValue_, argsValue, kwargsValue, inliningTarget_, updateNodeValue_, INLINED_GET_ITERATOR_, INLINED_ITERATOR_NEXT_, INLINED_ITERATOR_KEY_, INLINED_ITERATOR_VALUE_, INLINED_CAST_STRING_, writeAttrNodeValue_, INLINED_RAISE_NODE_);
                }
                // No state bit is set on this path, so a later call with a namespace receiver
                // still specializes normally.
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue, argsValue, kwargsValue});
            }

        }

    }

    /**
     * Factory for the namespace dict node. It is package-private together with its getInstance.
     * Its execute takes only the receiver, hence the single entry in the execution signature.
     */
    @GeneratedBy(SimpleNamespaceBuiltins.SimpleNamespaceDictNode.class)
    static final class SimpleNamespaceDictNodeFactory implements
                    NodeFactory<SimpleNamespaceBuiltins.SimpleNamespaceDictNode> {

        private static final SimpleNamespaceDictNodeFactory SIMPLE_NAMESPACE_DICT_NODE_FACTORY_INSTANCE = new SimpleNamespaceDictNodeFactory();

        private SimpleNamespaceDictNodeFactory() {
        }

        @Override
        public Class<SimpleNamespaceBuiltins.SimpleNamespaceDictNode> getNodeClass() {
            return SimpleNamespaceBuiltins.SimpleNamespaceDictNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public SimpleNamespaceBuiltins.SimpleNamespaceDictNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SimpleNamespaceBuiltins.SimpleNamespaceDictNode> getInstance() {
            return SIMPLE_NAMESPACE_DICT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SimpleNamespaceBuiltins.SimpleNamespaceDictNode create() {
            return new SimpleNamespaceDictNodeGen();
        }

        /**
         * Dict access node with one inlined helper and no ordinary cached children. It needs no
         * activation bit: execute type-checks the receiver and calls getDict directly, without
         * ever specializing.
         */
        @GeneratedBy(SimpleNamespaceBuiltins.SimpleNamespaceDictNode.class)
        static final class SimpleNamespaceDictNodeGen extends SimpleNamespaceBuiltins.SimpleNamespaceDictNode {

            private static final InlineSupport.StateField STATE_0_SimpleNamespaceDictNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The GetOrCreateDictNode helper owns bits 0 to 8 of state_0_ (offset 0, length 9).
             * Nothing else uses state_0_, so bits 9 to 31 are free.
             */
            private static final GetOrCreateDictNode INLINED_GET_DICT_ = GetOrCreateDictNodeGen.inline(InlineSupport.InlineTarget.create(GetOrCreateDictNode.class, new InlineSupport.InlinableField[]{
                            SimpleNamespaceDictNodeGen.STATE_0_SimpleNamespaceDictNode_UPDATER.subUpdater(0, 9),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict__field1_", GetDictIfExistsNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict__field2_", DynamicObject.PutNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict__field3_", DynamicObject.SetShapeFlagsNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict__field4_", Node.class)}));

            /**
             * Read and written only by the inlined dict helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * The four helper fields follow the order of the InlinableField array above, which is
             * how the helper finds them.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private GetDictIfExistsNode getDict__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode getDict__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode getDict__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getDict__field4_;

            private SimpleNamespaceDictNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof PSimpleNamespace) {
                    PSimpleNamespace selfValue_ = (PSimpleNamespace) selfValue;
                    // The same node serves as the inlining target for the dict helper, whose bits
                    // and fields live on this instance.
                    return getDict(selfValue_, this, INLINED_GET_DICT_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }

        }

    }

    /**
     * Factory for the comparison node. Its three execution entries stand for self, other and the
     * rich-comparison operator.
     */
    @GeneratedBy(SimpleNamespaceBuiltins.SimpleNamespaceEqNode.class)
    public static final class SimpleNamespaceEqNodeFactory implements
                    NodeFactory<SimpleNamespaceBuiltins.SimpleNamespaceEqNode> {

        private static final SimpleNamespaceEqNodeFactory SIMPLE_NAMESPACE_EQ_NODE_FACTORY_INSTANCE = new SimpleNamespaceEqNodeFactory();

        private SimpleNamespaceEqNodeFactory() {
        }

        @Override
        public Class<SimpleNamespaceBuiltins.SimpleNamespaceEqNode> getNodeClass() {
            return SimpleNamespaceBuiltins.SimpleNamespaceEqNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class,
                            Node.class,
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public SimpleNamespaceBuiltins.SimpleNamespaceEqNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<SimpleNamespaceBuiltins.SimpleNamespaceEqNode> getInstance() {
            return SIMPLE_NAMESPACE_EQ_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SimpleNamespaceBuiltins.SimpleNamespaceEqNode create() {
            return new SimpleNamespaceEqNodeGen();
        }

        /**
         * Comparison node with two specializations. eq handles two PSimpleNamespace operands,
         * using the inlined dict helper and a cached dict EqNode; doGeneric handles any other
         * pair. Bit 0 of state_0_ marks eq as active and bit 1 marks doGeneric as active, and both
         * may be set at once.
         */
        @GeneratedBy(SimpleNamespaceBuiltins.SimpleNamespaceEqNode.class)
        public static final class SimpleNamespaceEqNodeGen extends SimpleNamespaceBuiltins.SimpleNamespaceEqNode {

            private static final InlineSupport.StateField STATE_0_SimpleNamespaceEqNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The dict helper takes bits 2 to 10 (offset 2, length 9), placed after the two
             * specialization bits.
             */
            private static final GetOrCreateDictNode INLINED_EQ_GET_DICT_ = GetOrCreateDictNodeGen.inline(InlineSupport.InlineTarget.create(GetOrCreateDictNode.class, new InlineSupport.InlinableField[]{
                            SimpleNamespaceEqNodeGen.STATE_0_SimpleNamespaceEqNode_UPDATER.subUpdater(2, 9),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eq_getDict__field1_", GetDictIfExistsNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eq_getDict__field2_", DynamicObject.PutNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eq_getDict__field3_", DynamicObject.SetShapeFlagsNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eq_getDict__field4_", Node.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetDictIfExistsNode eq_getDict__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode eq_getDict__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode eq_getDict__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node eq_getDict__field4_;
            /**
             * Cached dict comparison node used by eq. It stays null until eq is first activated,
             * and doGeneric never uses it.
             */
            @Node.Child private DictBuiltins.EqNode eq_eqNode_;

            private SimpleNamespaceEqNodeGen() {
            }

            /**
             * Decides whether doGeneric may take the given operands. It returns false only when eq
             * is not yet active and both operands are namespaces, so such a pair goes to the slow
             * path, which activates eq, rather than to doGeneric. With only bit 1 set and two
             * namespaces it returns false; with bit 0 set it returns true, because eq is tried
             * first anyway. The op argument never affects the result.
             */
            private boolean fallbackGuard_(int state_0, Object selfValue, Object otherValue, RichCmpOp op) {
                if ((state_0 & 0b1) == 0 /* is-not-active eq(VirtualFrame, PSimpleNamespace, PSimpleNamespace, RichCmpOp, Node, GetOrCreateDictNode, EqNode) */) {
                    if (selfValue instanceof PSimpleNamespace && otherValue instanceof PSimpleNamespace) {
                        return false;
                    }
                }
                return true;
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object otherValue, RichCmpOp opValue) {
                int state_0 = state_0_;
                // When neither bit is set, as on the very first call, this skips straight to
                // specialization.
                if ((state_0 & 0b11) != 0 /* is-active eq(VirtualFrame, PSimpleNamespace, PSimpleNamespace, RichCmpOp, Node, GetOrCreateDictNode, EqNode), doGeneric(Object, Object, RichCmpOp) */) {
                    // eq is tried first whenever it is active. If either operand is not a
                    // namespace, or the cached node is null, control moves on to the doGeneric
                    // check below.
                    if ((state_0 & 0b1) != 0 /* is-active eq(VirtualFrame, PSimpleNamespace, PSimpleNamespace, RichCmpOp, Node, GetOrCreateDictNode, EqNode) */) {
                        if (selfValue instanceof PSimpleNamespace) {
                            PSimpleNamespace selfValue_ = (PSimpleNamespace) selfValue;
                            if (otherValue instanceof PSimpleNamespace) {
                                PSimpleNamespace otherValue_ = (PSimpleNamespace) otherValue;
                                DictBuiltins.EqNode eqNodeValue_ = this.eq_eqNode_;
                                if (eqNodeValue_ != null) {
                                    // The inlined dict helper and the cached EqNode both come from
                                    // this node, so eq needs no state beyond what is stored here.
                                    return SimpleNamespaceBuiltins.SimpleNamespaceEqNode.eq(frameValue, selfValue_, otherValue_, opValue, this, INLINED_EQ_GET_DICT_, eqNodeValue_);
                                }
                            }
                        }
                    }
                    // doGeneric runs only if its bit is set and the guard agrees. With both bits
                    // set, a namespace compared with an int fails the eq type checks above and is
                    // handled here.
                    if ((state_0 & 0b10) != 0 /* is-active doGeneric(Object, Object, RichCmpOp) */ && fallbackGuard_(state_0, selfValue, otherValue, opValue)) {
                        return SimpleNamespaceBuiltins.SimpleNamespaceEqNode.doGeneric(selfValue, otherValue, opValue);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, otherValue, opValue);
            }

            /**
             * Slow path. Two namespaces activate eq with a newly inserted dict EqNode, and any
             * other pair activates doGeneric. This node never throws
             * UnsupportedSpecializationException, because doGeneric accepts any operands. Once
             * both bits are set, execute tries eq first and then doGeneric.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object otherValue, RichCmpOp opValue) {
                int state_0 = state_0_;
                Node inliningTarget_ = null;
                if (selfValue instanceof PSimpleNamespace) {
                    PSimpleNamespace selfValue_ = (PSimpleNamespace) selfValue;
                    if (otherValue instanceof PSimpleNamespace) {
                        PSimpleNamespace otherValue_ = (PSimpleNamespace) otherValue;
                        inliningTarget_ = this;
                        // A new EqNode is created only on this path. If eq is activated again
                        // after the cached node somehow read as null, this replaces it.
                        DictBuiltins.EqNode eqNodeValue_ = this.insert(DictBuiltinsFactory.EqNodeFactory.create());
                        Objects.requireNonNull(eqNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.eq_eqNode_ = eqNodeValue_;
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active eq(VirtualFrame, PSimpleNamespace, PSimpleNamespace, RichCmpOp, Node, GetOrCreateDictNode, EqNode) */;
                        // The first eq call already returns the comparison result, so no call is
                        // repeated after specializing.
                        return SimpleNamespaceBuiltins.SimpleNamespaceEqNode.eq(frameValue, selfValue_, otherValue_, opValue, inliningTarget_, INLINED_EQ_GET_DICT_, eqNodeValue_);
                    }
                }
                // Reached for any pair where at least one operand is not a PSimpleNamespace, for
                // example self a namespace and other None.
                this.state_0_ = state_0 = state_0 | 0b10 /* add-active doGeneric(Object, Object, RichCmpOp) */;
                return SimpleNamespaceBuiltins.SimpleNamespaceEqNode.doGeneric(selfValue, otherValue, opValue);
            }

        }

    }

    /**
     * Factory for the reduce node. Its execute takes only the receiver.
     */
    @GeneratedBy(SimpleNamespaceBuiltins.SimpleNamespaceReduceNode.class)
    public static final class SimpleNamespaceReduceNodeFactory implements
                    NodeFactory<SimpleNamespaceBuiltins.SimpleNamespaceReduceNode> {

        private static final SimpleNamespaceReduceNodeFactory SIMPLE_NAMESPACE_REDUCE_NODE_FACTORY_INSTANCE = new SimpleNamespaceReduceNodeFactory();

        private SimpleNamespaceReduceNodeFactory() {
        }

        @Override
        public Class<SimpleNamespaceBuiltins.SimpleNamespaceReduceNode> getNodeClass() {
            return SimpleNamespaceBuiltins.SimpleNamespaceReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public SimpleNamespaceBuiltins.SimpleNamespaceReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<SimpleNamespaceBuiltins.SimpleNamespaceReduceNode> getInstance() {
            return SIMPLE_NAMESPACE_REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SimpleNamespaceBuiltins.SimpleNamespaceReduceNode create() {
            return new SimpleNamespaceReduceNodeGen();
        }

        /**
         * Reduce node built from two inlined helpers, a class lookup and a dict lookup, plus the
         * current PythonLanguage. It has no ordinary cached children, so it needs no activation
         * bit and never specializes.
         */
        @GeneratedBy(SimpleNamespaceBuiltins.SimpleNamespaceReduceNode.class)
        public static final class SimpleNamespaceReduceNodeGen extends SimpleNamespaceBuiltins.SimpleNamespaceReduceNode {

            private static final InlineSupport.StateField STATE_0_SimpleNamespaceReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The class helper uses bits 0 to 11 of state_0_ (offset 0, length 12).
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{
                            SimpleNamespaceReduceNodeGen.STATE_0_SimpleNamespaceReduceNode_UPDATER.subUpdater(0, 12),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)}));
            /**
             * The dict helper uses bits 12 to 20 (offset 12, length 9), directly after the class
             * helper's range. Bits 21 to 31 are unused.
             */
            private static final GetOrCreateDictNode INLINED_GET_DICT_ = GetOrCreateDictNodeGen.inline(InlineSupport.InlineTarget.create(GetOrCreateDictNode.class, new InlineSupport.InlinableField[]{
                            SimpleNamespaceReduceNodeGen.STATE_0_SimpleNamespaceReduceNode_UPDATER.subUpdater(12, 9),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict__field1_", GetDictIfExistsNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict__field2_", DynamicObject.PutNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict__field3_", DynamicObject.SetShapeFlagsNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict__field4_", Node.class)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetDictIfExistsNode getDict__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode getDict__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode getDict__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getDict__field4_;

            private SimpleNamespaceReduceNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                // The type check is the only guard. There is no state test because nothing has to
                // be created before reduce can run.
                if (selfValue instanceof PSimpleNamespace) {
                    PSimpleNamespace selfValue_ = (PSimpleNamespace) selfValue;
                    Node inliningTarget_ = this;
                    // PythonLanguage.get looks up the language for this node on every call instead
                    // of keeping it in a field. reduce receives it as its last argument.
                    PythonLanguage language = PythonLanguage.get(this);
                    return SimpleNamespaceBuiltins.SimpleNamespaceReduceNode.reduce(selfValue_, inliningTarget_, INLINED_GET_CLASS_NODE_, INLINED_GET_DICT_, language);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // A receiver that is not a namespace raises UnsupportedSpecializationException
                // here, as in the dict node.
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }

        }

    }

    /**
     * Factory for the replace node. Its execute gets the receiver, the positional arguments and
     * the keyword arguments.
     */
    @GeneratedBy(SimpleNamespaceBuiltins.SimpleNamespaceReplaceNode.class)
    public static final class SimpleNamespaceReplaceNodeFactory implements
                    NodeFactory<SimpleNamespaceBuiltins.SimpleNamespaceReplaceNode> {

        private static final SimpleNamespaceReplaceNodeFactory SIMPLE_NAMESPACE_REPLACE_NODE_FACTORY_INSTANCE = new SimpleNamespaceReplaceNodeFactory();

        private SimpleNamespaceReplaceNodeFactory() {
        }

        @Override
        public Class<SimpleNamespaceBuiltins.SimpleNamespaceReplaceNode> getNodeClass() {
            return SimpleNamespaceBuiltins.SimpleNamespaceReplaceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class,
                            Node.class,
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public SimpleNamespaceBuiltins.SimpleNamespaceReplaceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<SimpleNamespaceBuiltins.SimpleNamespaceReplaceNode> getInstance() {
            return SIMPLE_NAMESPACE_REPLACE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SimpleNamespaceBuiltins.SimpleNamespaceReplaceNode create() {
            return new SimpleNamespaceReplaceNodeGen();
        }

        /**
         * Replace node for a PSimpleNamespace receiver. It caches three ordinary children — a call
         * node, a key-array node and an attribute writer — and hosts three inlined helpers: class
         * lookup, attribute read and raise.
         */
        @GeneratedBy(SimpleNamespaceBuiltins.SimpleNamespaceReplaceNode.class)
        public static final class SimpleNamespaceReplaceNodeGen extends SimpleNamespaceBuiltins.SimpleNamespaceReplaceNode {

            private static final InlineSupport.StateField STATE_0_SimpleNamespaceReplaceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bit 0 is the replace-active flag, so the class helper starts at bit 1 and spans bits
             * 1 to 12 (length 12).
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{
                            SimpleNamespaceReplaceNodeGen.STATE_0_SimpleNamespaceReplaceNode_UPDATER.subUpdater(1, 12),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)}));
            /**
             * The attribute reader takes bits 13 to 15 (offset 13, length 3) and two fields. One
             * of them is typed Object and is compilation-final rather than a child, because it
             * holds a plain value, not a node.
             */
            private static final ReadAttributeFromPythonObjectNode INLINED_READ_ATTR_NODE_ = ReadAttributeFromPythonObjectNodeGen.inline(InlineSupport.InlineTarget.create(ReadAttributeFromPythonObjectNode.class, new InlineSupport.InlinableField[]{
                            SimpleNamespaceReplaceNodeGen.STATE_0_SimpleNamespaceReplaceNode_UPDATER.subUpdater(13, 3),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAttrNode__field1_", Object.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAttrNode__field2_", DynamicObject.GetNode.class)}));
            /**
             * The raise helper takes bit 16 (offset 16, length 1), which leaves bits 17 to 31
             * free.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{
                            SimpleNamespaceReplaceNodeGen.STATE_0_SimpleNamespaceReplaceNode_UPDATER.subUpdater(16, 1)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            /**
             * Cached call node handed to replace. It is null until the first specialization.
             */
            @Node.Child private CallNode callNode_;
            /**
             * Cached DynamicObject key-array node handed to replace.
             */
            @Node.Child private DynamicObject.GetKeyArrayNode getKeyArrayNode_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object readAttrNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode readAttrNode__field2_;
            @Node.Child private WriteAttributeToObjectNode writeAttrNode_;

            private SimpleNamespaceReplaceNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object[] argsValue, PKeyword[] kwargsValue) {
                int state_0 = state_0_;
                // Fast path: bit 0 is set, the receiver is a PSimpleNamespace, and all three
                // cached children are non-null. A null child at any of the three checks sends the
                // call to the slow path.
                if ((state_0 & 0b1) != 0 /* is-active replace(VirtualFrame, PSimpleNamespace, Object[], PKeyword[], Node, GetClassNode, CallNode, GetKeyArrayNode, ReadAttributeFromPythonObjectNode, WriteAttributeToObjectNode, PRaiseNode) */) {
                    if (selfValue instanceof PSimpleNamespace) {
                        PSimpleNamespace selfValue_ = (PSimpleNamespace) selfValue;
                        CallNode callNodeValue_ = this.callNode_;
                        if (callNodeValue_ != null) {
                            DynamicObject.GetKeyArrayNode getKeyArrayNodeValue_ = this.getKeyArrayNode_;
                            if (getKeyArrayNodeValue_ != null) {
                                WriteAttributeToObjectNode writeAttrNodeValue_ = this.writeAttrNode_;
                                if (writeAttrNodeValue_ != null) {
                                    return SimpleNamespaceBuiltins.SimpleNamespaceReplaceNode.replace(frameValue, selfValue_, argsValue, kwargsValue, this, INLINED_GET_CLASS_NODE_, callNodeValue_, getKeyArrayNodeValue_, INLINED_READ_ATTR_NODE_, writeAttrNodeValue_, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                // Every failed fast-path check ends here, including a receiver of the wrong type,
                // which then raises in executeAndSpecialize.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, argsValue, kwargsValue);
            }

            /**
             * Creates the three children in the same order execute checks them, publishes each
             * behind a fence, and only then sets bit 0. Any other receiver raises
             * UnsupportedSpecializationException with all three arguments, and the state stays
             * unchanged.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object[] argsValue, PKeyword[] kwargsValue) {
                int state_0 = state_0_;
                Node inliningTarget_ = null;
                if (selfValue instanceof PSimpleNamespace) {
                    PSimpleNamespace selfValue_ = (PSimpleNamespace) selfValue;
                    inliningTarget_ = this;
                    // CallNode.create supplies the node that replace uses for its call. It is
                    // inserted so it has this node as its parent.
                    CallNode callNodeValue_ = insert(CallNode.create());
                    Objects.requireNonNull(callNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNodeValue_;
                    DynamicObject.GetKeyArrayNode getKeyArrayNodeValue_ = insert(DynamicObject.GetKeyArrayNode.create());
                    Objects.requireNonNull(getKeyArrayNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getKeyArrayNode_ = getKeyArrayNodeValue_;
                    WriteAttributeToObjectNode writeAttrNodeValue_ = insert(WriteAttributeToObjectNodeGen.create());
                    Objects.requireNonNull(writeAttrNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.writeAttrNode_ = writeAttrNodeValue_;
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active replace(VirtualFrame, PSimpleNamespace, Object[], PKeyword[], Node, GetClassNode, CallNode, GetKeyArrayNode, ReadAttributeFromPythonObjectNode, WriteAttributeToObjectNode, PRaiseNode) */;
                    return SimpleNamespaceBuiltins.SimpleNamespaceReplaceNode.replace(frameValue, selfValue_, argsValue, kwargsValue, inliningTarget_, INLINED_GET_CLASS_NODE_, callNodeValue_, getKeyArrayNodeValue_, INLINED_READ_ATTR_NODE_, writeAttrNodeValue_, INLINED_RAISE_NODE_);
                }
                // Unlike the eq node, there is no generic fallback, so a wrong receiver always
                // ends in this exception.
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue, argsValue, kwargsValue});
            }

        }

    }

    /**
     * Factory for the repr node. It is package-private together with its getInstance, and its
     * execute takes only the receiver.
     */
    @GeneratedBy(SimpleNamespaceBuiltins.SimpleNamespaceReprNode.class)
    static final class SimpleNamespaceReprNodeFactory implements
                    NodeFactory<SimpleNamespaceBuiltins.SimpleNamespaceReprNode> {

        private static final SimpleNamespaceReprNodeFactory SIMPLE_NAMESPACE_REPR_NODE_FACTORY_INSTANCE = new SimpleNamespaceReprNodeFactory();

        private SimpleNamespaceReprNodeFactory() {
        }

        @Override
        public Class<SimpleNamespaceBuiltins.SimpleNamespaceReprNode> getNodeClass() {
            return SimpleNamespaceBuiltins.SimpleNamespaceReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(
                            Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public SimpleNamespaceBuiltins.SimpleNamespaceReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SimpleNamespaceBuiltins.SimpleNamespaceReprNode> getInstance() {
            return SIMPLE_NAMESPACE_REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SimpleNamespaceBuiltins.SimpleNamespaceReprNode create() {
            return new SimpleNamespaceReprNodeGen();
        }

        /**
         * Repr node for a PSimpleNamespace receiver. It combines four inlined helpers (class
         * lookup, exact builtin-class profile, type name, dict) with a ForEachNSRepr consumer,
         * which the inlined for-each helper applies across the dict storage, plus
         * TruffleStringBuilder nodes that append text and produce the final string.
         */
        @GeneratedBy(SimpleNamespaceBuiltins.SimpleNamespaceReprNode.class)
        static final class SimpleNamespaceReprNodeGen extends SimpleNamespaceBuiltins.SimpleNamespaceReprNode {

            private static final InlineSupport.StateField STATE_0_SimpleNamespaceReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bit 0 is the repr-active flag, so the class helper spans bits 1 to 12 (offset 1,
             * length 12).
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{
                            SimpleNamespaceReprNodeGen.STATE_0_SimpleNamespaceReprNode_UPDATER.subUpdater(1, 12),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)}));
            /**
             * The exact-class profile holds only state bits, 13 to 17 (offset 13, length 5), and
             * no fields.
             */
            private static final BuiltinClassProfiles.IsBuiltinClassExactProfile INLINED_CLS_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinClassExactProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassExactProfile.class, new InlineSupport.InlinableField[]{
                            SimpleNamespaceReprNodeGen.STATE_0_SimpleNamespaceReprNode_UPDATER.subUpdater(13, 5)}));
            /**
             * Type-name helper: bits 18 to 20 (offset 18, length 3) and one node field.
             */
            private static final TypeNodes.GetNameNode INLINED_GET_NAME_NODE_ = TypeNodesFactory.GetNameNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetNameNode.class, new InlineSupport.InlinableField[]{
                            SimpleNamespaceReprNodeGen.STATE_0_SimpleNamespaceReprNode_UPDATER.subUpdater(18, 3),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getNameNode__field1_", Node.class)}));
            /**
             * Dict helper: bits 21 to 29 (offset 21, length 9). Only bits 30 and 31 remain in
             * state_0_, too few for the 14-bit for-each helper, which is why that helper goes to
             * state_1_.
             */
            private static final GetOrCreateDictNode INLINED_GET_DICT_ = GetOrCreateDictNodeGen.inline(InlineSupport.InlineTarget.create(GetOrCreateDictNode.class, new InlineSupport.InlinableField[]{
                            SimpleNamespaceReprNodeGen.STATE_0_SimpleNamespaceReprNode_UPDATER.subUpdater(21, 9),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict__field1_", GetDictIfExistsNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict__field2_", DynamicObject.PutNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict__field3_", DynamicObject.SetShapeFlagsNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict__field4_", Node.class)}));
            private static final InlineSupport.StateField STATE_1_SimpleNamespaceReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The for-each helper uses bits 0 to 13 of state_1_ (offset 0, length 14), four
             * reference fields, and two primitive fields — a long and an int, forEachNode__field5_
             * and forEachNode__field6_ below. Those two are compilation-final values rather than
             * child nodes.
             */
            private static final HashingStorageNodes.HashingStorageForEach INLINED_FOR_EACH_NODE_ = HashingStorageNodesFactory.HashingStorageForEachNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageForEach.class, new InlineSupport.InlinableField[]{
                            SimpleNamespaceReprNodeGen.STATE_1_SimpleNamespaceReprNode_UPDATER.subUpdater(0, 14),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "forEachNode__field1_", DynamicObject.GetKeyArrayNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "forEachNode__field2_", InteropLibrary.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "forEachNode__field3_", DynamicObject.GetNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "forEachNode__field4_", InteropLibrary.class),
                            InlineSupport.LongField.create(MethodHandles.lookup(), "forEachNode__field5_"),
                            InlineSupport.IntField.create(MethodHandles.lookup(), "forEachNode__field6_")}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getNameNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetDictIfExistsNode getDict__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode getDict__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode getDict__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getDict__field4_;
            /**
             * Cached consumer passed to repr. executeAndSpecialize creates it with the argument 3.
             */
            @Node.Child private SimpleNamespaceBuiltins.SimpleNamespaceReprNode.ForEachNSRepr consumerNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode forEachNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary forEachNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode forEachNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary forEachNode__field4_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long forEachNode__field5_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int forEachNode__field6_;
            /**
             * Cached TruffleStringBuilder nodes for appending pieces and converting the built text
             * into a string. Both are null until first specialization.
             */
            @Node.Child private TruffleStringBuilder.AppendStringNode appendStringNode_;
            @Node.Child private TruffleStringBuilder.ToStringNode toStringNode_;

            private SimpleNamespaceReprNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                // Fast path: bit 0 is set, the receiver is a namespace, and all three cached
                // ordinary children are present.
                if ((state_0 & 0b1) != 0 /* is-active repr(PSimpleNamespace, Node, GetClassNode, IsBuiltinClassExactProfile, GetNameNode, GetOrCreateDictNode, ForEachNSRepr, HashingStorageForEach, AppendStringNode, ToStringNode) */) {
                    if (selfValue instanceof PSimpleNamespace) {
                        PSimpleNamespace selfValue_ = (PSimpleNamespace) selfValue;
                        SimpleNamespaceBuiltins.SimpleNamespaceReprNode.ForEachNSRepr consumerNodeValue_ = this.consumerNode_;
                        if (consumerNodeValue_ != null) {
                            TruffleStringBuilder.AppendStringNode appendStringNodeValue_ = this.appendStringNode_;
                            if (appendStringNodeValue_ != null) {
                                TruffleStringBuilder.ToStringNode toStringNodeValue_ = this.toStringNode_;
                                if (toStringNodeValue_ != null) {
                                    // The inlined helpers, including the for-each helper whose
                                    // bits live in state_1_, all use this node as their inlining
                                    // target.
                                    return SimpleNamespaceBuiltins.SimpleNamespaceReprNode.repr(selfValue_, this, INLINED_GET_CLASS_NODE_, INLINED_CLS_PROFILE_, INLINED_GET_NAME_NODE_, INLINED_GET_DICT_, consumerNodeValue_, INLINED_FOR_EACH_NODE_, appendStringNodeValue_, toStringNodeValue_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue);
            }

            /**
             * Slow path. It creates the consumer, the append node and the to-string node in that
             * order, publishes each behind a fence, sets bit 0 and calls repr. It takes no frame
             * because repr uses none.
             */
            private Object executeAndSpecialize(Object selfValue) {
                int state_0 = state_0_;
                Node inliningTarget_ = null;
                if (selfValue instanceof PSimpleNamespace) {
                    PSimpleNamespace selfValue_ = (PSimpleNamespace) selfValue;
                    inliningTarget_ = this;
                    // ForEachNSReprNodeGen.create(3) passes 3 as the constructor argument of
                    // ForEachNSRepr.
                    SimpleNamespaceBuiltins.SimpleNamespaceReprNode.ForEachNSRepr consumerNodeValue_ = insert(ForEachNSReprNodeGen.create(3));
                    Objects.requireNonNull(consumerNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.consumerNode_ = consumerNodeValue_;
                    TruffleStringBuilder.AppendStringNode appendStringNodeValue_ = insert(TruffleStringBuilder.AppendStringNode.create());
                    Objects.requireNonNull(appendStringNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.appendStringNode_ = appendStringNodeValue_;
                    TruffleStringBuilder.ToStringNode toStringNodeValue_ = insert(TruffleStringBuilder.ToStringNode.create());
                    Objects.requireNonNull(toStringNodeValue_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.toStringNode_ = toStringNodeValue_;
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active repr(PSimpleNamespace, Node, GetClassNode, IsBuiltinClassExactProfile, GetNameNode, GetOrCreateDictNode, ForEachNSRepr, HashingStorageForEach, AppendStringNode, ToStringNode) */;
                    return SimpleNamespaceBuiltins.SimpleNamespaceReprNode.repr(selfValue_, inliningTarget_, INLINED_GET_CLASS_NODE_, INLINED_CLS_PROFILE_, INLINED_GET_NAME_NODE_, INLINED_GET_DICT_, consumerNodeValue_,
                                    INLINED_FOR_EACH_NODE_, appendStringNodeValue_, toStringNodeValue_);
                }
                // A receiver that is not a namespace raises with just self, and no state is
                // changed.
                throw new UnsupportedSpecializationException(this, null, new Object[]{selfValue});
            }

        }

        /**
         * Per-entry consumer for repr. execute receives the storage, the current iterator and an
         * NSReprState and returns a state, which lets the for-each helper pass the state from one
         * entry to the next. Its single specialization, doPStringKey, is called unconditionally,
         * so it has no activation bits and no slow path.
         */
        @GeneratedBy(SimpleNamespaceBuiltins.SimpleNamespaceReprNode.ForEachNSRepr.class)
        static final class ForEachNSReprNodeGen extends SimpleNamespaceBuiltins.SimpleNamespaceReprNode.ForEachNSRepr {

            /**
             * Two state ints are needed because the value-repr helper alone uses all 32 bits of
             * state_0_ and 8 more bits of state_1_.
             */
            private static final InlineSupport.StateField STATE_0_ForEachNSRepr_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_ForEachNSRepr_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The value-repr helper spans state_0_ bits 0 to 31 (offset 0, length 32) and state_1_
             * bits 0 to 7 (offset 0, length 8), 40 bits in total. It also owns twelve fields,
             * valueReprNode__field2_ to valueReprNode__field13_; field4 is a compilation-final
             * Object rather than a child node.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_VALUE_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class, new InlineSupport.InlinableField[]{
                            ForEachNSReprNodeGen.STATE_0_ForEachNSRepr_UPDATER.subUpdater(0, 32),
                            ForEachNSReprNodeGen.STATE_1_ForEachNSRepr_UPDATER.subUpdater(0, 8),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field3_", GetRegisteredClassNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field4_", Object.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field5_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field8_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field9_", ObjectNodes.DefaultObjectReprNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field10_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field12_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "valueReprNode__field13_", Node.class)}));
            /**
             * Key-cast helper: state_1_ bits 8 to 14 (offset 8, length 7), directly after the
             * value-repr bits.
             */
            private static final CastToTruffleStringNode INLINED_CAST_STR_KEY_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, new InlineSupport.InlinableField[]{
                            ForEachNSReprNodeGen.STATE_1_ForEachNSRepr_UPDATER.subUpdater(8, 7),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castStrKey__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castStrKey__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castStrKey__field3_", Node.class)}));
            /**
             * Iterator-key helper: bits 15 to 19 (offset 15, length 5).
             */
            private static final HashingStorageNodes.HashingStorageIteratorKey INLINED_IT_KEY_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageIteratorKey.class, new InlineSupport.InlinableField[]{
                            ForEachNSReprNodeGen.STATE_1_ForEachNSRepr_UPDATER.subUpdater(15, 5),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "itKey__field1_", Node.class)}));
            /**
             * Get-item helper: bits 20 to 23 (offset 20, length 4) and four node fields. State_1_
             * bits 24 to 31 are unused.
             */
            private static final HashingStorageNodes.HashingStorageGetItem INLINED_GET_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class, new InlineSupport.InlinableField[]{
                            ForEachNSReprNodeGen.STATE_1_ForEachNSRepr_UPDATER.subUpdater(20, 4),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field3_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field4_", Node.class)}));

            /**
             * Both ints belong entirely to the inlined helpers. This node keeps no activation bits
             * of its own.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node valueReprNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode valueReprNode__field3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object valueReprNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node valueReprNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node valueReprNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node valueReprNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node valueReprNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode valueReprNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node valueReprNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node valueReprNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node valueReprNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node valueReprNode__field13_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castStrKey__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castStrKey__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castStrKey__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node itKey__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem__field4_;

            /**
             * Passes limit to the ForEachNSRepr constructor. create is the only caller, and the
             * repr node passes 3.
             */
            private ForEachNSReprNodeGen(int limit) {
                super(limit);
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public SimpleNamespaceBuiltins.SimpleNamespaceReprNode.NSReprState execute(Frame frameValue, Node inliningTarget, HashingStorage storage, HashingStorageNodes.HashingStorageIterator it, SimpleNamespaceBuiltins.SimpleNamespaceReprNode.NSReprState nsState) {
                // Forwards the frame, the caller's inlining target, the storage, the iterator and
                // the state unchanged, and adds this node and the four inlined helpers whose state
                // bits and fields live on this node. The returned state goes straight back to the
                // for-each helper.
                return SimpleNamespaceBuiltins.SimpleNamespaceReprNode.ForEachNSRepr.doPStringKey(frameValue, inliningTarget, storage, it, nsState, this, INLINED_VALUE_REPR_NODE_, INLINED_CAST_STR_KEY_, INLINED_IT_KEY_, INLINED_GET_ITEM_);
            }

            @NeverDefault
            public static SimpleNamespaceBuiltins.SimpleNamespaceReprNode.ForEachNSRepr create(int limit) {
                return new ForEachNSReprNodeGen(limit);
            }

        }

    }

}
