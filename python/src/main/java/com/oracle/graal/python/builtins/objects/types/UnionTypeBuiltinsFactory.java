/*
 * Registers the built-in operations of the union type object (PUnionType) and supplies, for each
 * one, a node that sends calls to the matching specialization method in UnionTypeBuiltins.
 * getFactories hands out one singleton factory per builtin, and every factory builds a fresh node
 * only from an empty argument array. Most nodes keep an int state whose low bits record which
 * specialization is active. Their execute fast path checks those bits and the cached children.
 * Otherwise it deoptimizes into executeAndSpecialize, which creates and inserts the children,
 * publishes them behind a store-store fence, sets the bit and runs the specialization.
 */
package com.oracle.graal.python.builtins.objects.types;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodes.GetClonedHashingStorageNode;
import com.oracle.graal.python.builtins.objects.common.HashingCollectionNodesFactory.GetClonedHashingStorageNodeGen;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.GetItemScalarNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory.GetItemScalarNodeGen;
import com.oracle.graal.python.builtins.objects.object.ObjectBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringNodes.CastToTruffleStringChecked1Node;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory.CastToTruffleStringChecked1NodeGen;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.IsTypeNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory.IsTypeNodeGen;
import com.oracle.graal.python.builtins.objects.types.GenericTypeNodes.UnionTypeOrNode;
import com.oracle.graal.python.builtins.objects.types.GenericTypeNodesFactory.UnionTypeOrNodeGen;
import com.oracle.graal.python.lib.PyNumberOrNode;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.graal.python.lib.PyObjectIsInstanceNode;
import com.oracle.graal.python.lib.PyObjectIsSubclassNode;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData.BoundaryCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject.CopyPropertiesNode;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.EqualNode;
import com.oracle.truffle.api.strings.TruffleString.FromNativePointerWithCompactionUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.HashCodeNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds no state of its own; it only groups the ten factory classes below and exposes them through
 * getFactories.
 */
@GeneratedBy(UnionTypeBuiltins.class)
public final class UnionTypeBuiltinsFactory {

    /**
     * Returns an immutable list, since List.of rejects changes, in a fixed order of ten entries.
     * Each call yields the same singleton factory objects, so callers may compare factories by
     * identity.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ArgsNodeFactory.getInstance(), ParametersNodeFactory.getInstance(), OrNodeFactory.getInstance(),
                ReprNodeFactory.getInstance(), HashNodeFactory.getInstance(), GetAttributeNodeFactory.getInstance(),
                InstanceCheckNodeFactory.getInstance(), SubclassCheckNodeFactory.getInstance(),
                EqNodeFactory.getInstance(), GetItemNodeFactory.getInstance());
    }

    /**
     * Factory to create instances of the builtin node
     * {@link UnionTypeBuiltins.ArgsNode}.
     */
    @GeneratedBy(UnionTypeBuiltins.ArgsNode.class)
    static final class ArgsNodeFactory implements NodeFactory<UnionTypeBuiltins.ArgsNode> {

        /**
         * Private so that INSTANCE stays the only ArgsNodeFactory; getInstance is the sole way to
         * obtain it.
         */
        private ArgsNodeFactory() {
        }

        @Override
        public Class<UnionTypeBuiltins.ArgsNode> getNodeClass() {
            return UnionTypeBuiltins.ArgsNode.class;
        }

        /**
         * One Node.class entry per executed argument after the frame; ArgsNode executes on a
         * single self value, hence a single entry.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, matching createNode, which accepts no constructor
            // arguments at all.
            return List.of(List.of());
        }

        @Override
        public UnionTypeBuiltins.ArgsNode createNode(Object... arguments) {
            // Any non-empty array is rejected; for example createNode(someNode) throws
            // IllegalArgumentException instead of ignoring the extra value.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Hands out the eagerly built singleton; the factory has no fields, so sharing it costs
         * nothing.
         */
        static NodeFactory<UnionTypeBuiltins.ArgsNode> getInstance() {
            return ArgsNodeFactory.INSTANCE;
        }

        private static final ArgsNodeFactory INSTANCE = new ArgsNodeFactory();

        @GeneratedBy(UnionTypeBuiltins.ArgsNode.class)
        static final class ArgsNodeGen extends UnionTypeBuiltins.ArgsNode {

            private ArgsNodeGen() {
            }

            @InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // This node keeps no state and no cached children, so it needs no specialization
                // step: every call repeats the type check and then delegates to args.
                if (arg0Value instanceof PUnionType) {
                    PUnionType arg0Value_ = (PUnionType) arg0Value;
                    return this.args(arg0Value_);
                }
                // A non-union receiver is a slow, failing path; deoptimizing first keeps the throw
                // out of compiled code before the exception reports the offending value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

        @NeverDefault
        public static UnionTypeBuiltins.ArgsNode create() {
            return new ArgsNodeGen();
        }

    }

    /**
     * Factory to create instances of the builtin node
     * {@link UnionTypeBuiltins.ParametersNode}.
     */
    @GeneratedBy(UnionTypeBuiltins.ParametersNode.class)
    static final class ParametersNodeFactory implements NodeFactory<UnionTypeBuiltins.ParametersNode> {

        private ParametersNodeFactory() {
        }

        @Override
        public Class<UnionTypeBuiltins.ParametersNode> getNodeClass() {
            return UnionTypeBuiltins.ParametersNode.class;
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
        public UnionTypeBuiltins.ParametersNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<UnionTypeBuiltins.ParametersNode> getInstance() {
            return ParametersNodeFactory.INSTANCE;
        }

        private static final ParametersNodeFactory INSTANCE = new ParametersNodeFactory();

        @GeneratedBy(UnionTypeBuiltins.ParametersNode.class)
        static final class ParametersNodeGen extends UnionTypeBuiltins.ParametersNode {

            /**
             * Bit 0b1 is set once the parameters specialization has been activated. Because the
             * field is compilation-final, compiled code treats its value as a constant, so any
             * change must be preceded by invalidation.
             */
            @CompilationFinal private int state_0_;
            /**
             * Stays null until executeAndSpecialize runs for the first union argument; afterwards
             * it is reused by every call on this node.
             */
            @Child private BoundaryCallData callData_;

            private ParametersNodeGen() {
            }

            @InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                {
                    int state_0 = state_0_;
                    // Both the state bit and the type check are needed: the bit alone says the
                    // specialization exists, not that this particular argument is a union.
                    if ((state_0 & 0b1) != 0 /* is-active parameters(VirtualFrame, PUnionType, PythonLanguage, BoundaryCallData) */ && arg0Value instanceof PUnionType) {
                        PUnionType arg0Value_ = (PUnionType) arg0Value;
                        BoundaryCallData callData__ = this.callData_;
                        // The null check keeps the fast path from using the child before it has
                        // been published; a null value sends control to the slow path instead.
                        if (callData__ != null) {
                            // The language is looked up on every call rather than cached in a
                            // field.
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return UnionTypeBuiltins.ParametersNode.parameters(frameValue, arg0Value_, language__, callData__);
                        }
                    }
                }
                // state_0_ is about to change, so compiled code that assumed the old value is
                // invalidated before control moves to the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                if (arg0Value instanceof PUnionType) {
                    PUnionType arg0Value_ = (PUnionType) arg0Value;
                    language__ = PythonLanguage.get(this);
                    // insert adopts the new child so that it has this node as its parent, which a
                    // child node needs before it executes.
                    BoundaryCallData callData__ = (BoundaryCallData) this.insert(BoundaryCallData.createFor(this));
                    // A null cache would look exactly like the not-yet-initialized state on the
                    // fast path, so a null result is turned into an immediate error.
                    Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Orders the stores that built the child before the field write, so any reader
                    // that finds callData_ non-null also sees a fully built node.
                    VarHandle.storeStoreFence();
                    this.callData_ = callData__;
                    // The bit is written only after the child field, so a reader that sees the bit
                    // set but finds the field still null simply falls back to this slow path.
                    state_0 = state_0 | 0b1 /* add-active parameters(VirtualFrame, PUnionType, PythonLanguage, BoundaryCallData) */;
                    state_0_ = state_0;
                    return UnionTypeBuiltins.ParametersNode.parameters(frameValue, arg0Value_, language__, callData__);
                }
                // A non-union argument leaves the state untouched, so a later call with a union
                // still specializes normally.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

        @NeverDefault
        public static UnionTypeBuiltins.ParametersNode create() {
            return new ParametersNodeGen();
        }

    }

    /**
     * Factory to create instances of the builtin node
     * {@link UnionTypeBuiltins.OrNode}.
     */
    @GeneratedBy(UnionTypeBuiltins.OrNode.class)
    static final class OrNodeFactory implements NodeFactory<UnionTypeBuiltins.OrNode> {

        private OrNodeFactory() {
        }

        @Override
        public Class<UnionTypeBuiltins.OrNode> getNodeClass() {
            return UnionTypeBuiltins.OrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public UnionTypeBuiltins.OrNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<UnionTypeBuiltins.OrNode> getInstance() {
            return OrNodeFactory.INSTANCE;
        }

        private static final OrNodeFactory INSTANCE = new OrNodeFactory();

        @GeneratedBy(UnionTypeBuiltins.OrNode.class)
        static final class OrNodeGen extends UnionTypeBuiltins.OrNode {

            /**
             * Bit 0b1 marks the union specialization active; no other bit is used by this node.
             */
            @CompilationFinal private int state_0_;
            /**
             * The shared UnionTypeOrNode child, created once on the first call and reused
             * afterwards.
             */
            @Child private UnionTypeOrNode orNode_;

            private OrNodeGen() {
            }

            @InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object otherValue) {
                {
                    int state_0 = state_0_;
                    // There is no type guard here: union takes any self and other, so once the bit
                    // is set, every call takes this path as long as the child is present.
                    if ((state_0 & 0b1) != 0 /* is-active union(VirtualFrame, Object, Object, UnionTypeOrNode) */) {
                        UnionTypeOrNode orNode__ = this.orNode_;
                        if (orNode__ != null) {
                            return this.union(frameValue, selfValue, otherValue, orNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, otherValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object otherValue) {
                int state_0 = state_0_;
                // Created unconditionally, because the specialization accepts every pair of
                // operands; for that reason this slow path has no exception branch.
                UnionTypeOrNode orNode__ = (UnionTypeOrNode) this.insert(UnionTypeOrNodeGen.create());
                Objects.requireNonNull(orNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.orNode_ = orNode__;
                state_0 = state_0 | 0b1 /* add-active union(VirtualFrame, Object, Object, UnionTypeOrNode) */;
                state_0_ = state_0;
                // union is an instance method of OrNode, so it runs with this node as receiver and
                // the cached child as a parameter.
                return this.union(frameValue, selfValue, otherValue, orNode__);
            }

        }

        @NeverDefault
        public static UnionTypeBuiltins.OrNode create() {
            return new OrNodeGen();
        }

    }

    /**
     * Factory to create instances of the builtin node
     * {@link UnionTypeBuiltins.ReprNode}.
     */
    @GeneratedBy(UnionTypeBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<UnionTypeBuiltins.ReprNode> {

        private ReprNodeFactory() {
        }

        @Override
        public Class<UnionTypeBuiltins.ReprNode> getNodeClass() {
            return UnionTypeBuiltins.ReprNode.class;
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
        public UnionTypeBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<UnionTypeBuiltins.ReprNode> getInstance() {
            return ReprNodeFactory.INSTANCE;
        }

        private static final ReprNodeFactory INSTANCE = new ReprNodeFactory();

        @GeneratedBy(UnionTypeBuiltins.ReprNode.class)
        static final class ReprNodeGen extends UnionTypeBuiltins.ReprNode {

            /**
             * Bit 0b1 marks the repr specialization active once its call data has been cached.
             */
            @CompilationFinal private int state_0_;
            /**
             * Boundary call data handed to repr; it is null until the first union receiver
             * arrives.
             */
            @Child private BoundaryCallData boundaryCallData_;

            private ReprNodeGen() {
            }

            @InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue) {
                {
                    int state_0 = state_0_;
                    // As in the other nodes, the bit and the receiver type must both match before
                    // the cached child is used.
                    if ((state_0 & 0b1) != 0 /* is-active repr(VirtualFrame, PUnionType, BoundaryCallData) */ && selfValue instanceof PUnionType) {
                        PUnionType selfValue_ = (PUnionType) selfValue;
                        BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                        if (boundaryCallData__ != null) {
                            return this.repr(frameValue, selfValue_, boundaryCallData__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PUnionType) {
                    PUnionType selfValue_ = (PUnionType) selfValue;
                    // Adopted into this node before use, with the same non-null check and fence as
                    // the other cached children.
                    BoundaryCallData boundaryCallData__ = (BoundaryCallData) this.insert(BoundaryCallData.createFor(this));
                    Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.boundaryCallData_ = boundaryCallData__;
                    state_0 = state_0 | 0b1 /* add-active repr(VirtualFrame, PUnionType, BoundaryCallData) */;
                    state_0_ = state_0;
                    return this.repr(frameValue, selfValue_, boundaryCallData__);
                }
                // Reached only for a non-union receiver; the state is left as it was.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        @NeverDefault
        public static UnionTypeBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

    }

    /**
     * Factory to create instances of the builtin node
     * {@link UnionTypeBuiltins.HashNode}.
     */
    @GeneratedBy(UnionTypeBuiltins.HashNode.class)
    static final class HashNodeFactory implements NodeFactory<UnionTypeBuiltins.HashNode> {

        private HashNodeFactory() {
        }

        @Override
        public Class<UnionTypeBuiltins.HashNode> getNodeClass() {
            return UnionTypeBuiltins.HashNode.class;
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
        public UnionTypeBuiltins.HashNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<UnionTypeBuiltins.HashNode> getInstance() {
            return HashNodeFactory.INSTANCE;
        }

        private static final HashNodeFactory INSTANCE = new HashNodeFactory();

        @GeneratedBy(UnionTypeBuiltins.HashNode.class)
        static final class HashNodeGen extends UnionTypeBuiltins.HashNode {

            /**
             * A single handle over state_0_ whose bit ranges are shared out to the inlined nodes
             * below; subUpdater(offset, length) reserves length bits starting at offset.
             */
            private static final StateField STATE_0_HashNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined hash node gets bits 0 to 6 (offset 0, length 7) and keeps its three
             * children in the hashNode__field fields instead of in a separate node object.
             */
            private static final PyObjectHashNode INLINED_HASH_NODE_ = PyObjectHashNodeGen.inline(InlineTarget.create(PyObjectHashNode.class, STATE_0_HashNode_UPDATER.subUpdater(0, 7), ReferenceField.create(MethodHandles.lookup(), "hashNode__field1_", HashCodeNode.class), ReferenceField.create(MethodHandles.lookup(), "hashNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "hashNode__field3_", Node.class)));
            /**
             * The cloned-storage node takes bits 7 to 18 (offset 7, length 12), right after the
             * hash node's seven bits, so the two ranges never overlap; 19 bits of state_0_ are in
             * use.
             */
            private static final GetClonedHashingStorageNode INLINED_GET_HASHING_STORAGE_NODE_ = GetClonedHashingStorageNodeGen.inline(InlineTarget.create(GetClonedHashingStorageNode.class, STATE_0_HashNode_UPDATER.subUpdater(7, 12), ReferenceField.create(MethodHandles.lookup(), "getHashingStorageNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getHashingStorageNode__field2_", CopyPropertiesNode.class), ReferenceField.create(MethodHandles.lookup(), "getHashingStorageNode__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getHashingStorageNode__field4_", Node.class)));

            /**
             * Accessed through the field handles above, which is why it carries
             * UnsafeAccessedField. Unlike the other nodes, no bit here marks an activated
             * specialization: bit 0 belongs to the inlined hash node.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * These seven fields hold only the children of the two inlined nodes and are read and
             * written through the ReferenceField handles, not by this class directly.
             */
            @Child @UnsafeAccessedField private HashCodeNode hashNode__field1_;
            @Child @UnsafeAccessedField private Node hashNode__field2_;
            @Child @UnsafeAccessedField private Node hashNode__field3_;
            @Child @UnsafeAccessedField private Node getHashingStorageNode__field1_;
            @Child @UnsafeAccessedField private CopyPropertiesNode getHashingStorageNode__field2_;
            @Child @UnsafeAccessedField private Node getHashingStorageNode__field3_;
            @Child @UnsafeAccessedField private Node getHashingStorageNode__field4_;

            private HashNodeGen() {
            }

            @InliningRoot
            @Override
            public long executeLong(VirtualFrame frameValue, Object selfValue) {
                if (selfValue instanceof PUnionType) {
                    PUnionType selfValue_ = (PUnionType) selfValue;
                    // Passing this node as the inlining target lets each inlined node find its
                    // state bits and child fields in this instance.
                    Node inliningTarget__ = this;
                    PythonLanguage language__ = PythonLanguage.get(this);
                    // The language is fetched on every call and passed along with both inlined
                    // nodes.
                    return UnionTypeBuiltins.HashNode.hash(frameValue, selfValue_, inliningTarget__, INLINED_HASH_NODE_, INLINED_GET_HASHING_STORAGE_NODE_, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Only a non-union receiver gets here; the node is deoptimized before the
                // exception is thrown.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        @NeverDefault
        public static UnionTypeBuiltins.HashNode create() {
            return new HashNodeGen();
        }

    }

    /**
     * Factory to create instances of the builtin node
     * {@link UnionTypeBuiltins.GetAttributeNode}.
     */
    @GeneratedBy(UnionTypeBuiltins.GetAttributeNode.class)
    static final class GetAttributeNodeFactory implements NodeFactory<UnionTypeBuiltins.GetAttributeNode> {

        private GetAttributeNodeFactory() {
        }

        @Override
        public Class<UnionTypeBuiltins.GetAttributeNode> getNodeClass() {
            return UnionTypeBuiltins.GetAttributeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public UnionTypeBuiltins.GetAttributeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<UnionTypeBuiltins.GetAttributeNode> getInstance() {
            return GetAttributeNodeFactory.INSTANCE;
        }

        private static final GetAttributeNodeFactory INSTANCE = new GetAttributeNodeFactory();

        @GeneratedBy(UnionTypeBuiltins.GetAttributeNode.class)
        static final class GetAttributeNodeGen extends UnionTypeBuiltins.GetAttributeNode {

            /**
             * Shared state handle. Bit 0 is the activation bit, and the ranges below are handed to
             * the three inlined nodes.
             */
            private static final StateField STATE_0_GetAttributeNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The string cast node uses bits 1 to 10 (offset 1, length 10), leaving bit 0 free for
             * the activation flag checked in execute.
             */
            private static final CastToTruffleStringChecked1Node INLINED_CAST_TO_STRING_ = CastToTruffleStringChecked1NodeGen.inline(InlineTarget.create(CastToTruffleStringChecked1Node.class, STATE_0_GetAttributeNode_UPDATER.subUpdater(1, 10), ReferenceField.create(MethodHandles.lookup(), "castToString__field1_", FromNativePointerWithCompactionUTF32Node.class), ReferenceField.create(MethodHandles.lookup(), "castToString__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "castToString__field3_", Node.class)));
            /**
             * The class lookup node uses bits 11 to 22 (offset 11, length 12), starting exactly
             * where the cast node's range ends.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineTarget.create(GetClassNode.class, STATE_0_GetAttributeNode_UPDATER.subUpdater(11, 12), ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
            /**
             * The attribute getter uses bits 23 and 24 (offset 23, length 2), so 25 bits of
             * state_0_ are taken in total.
             */
            private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineTarget.create(PyObjectGetAttr.class, STATE_0_GetAttributeNode_UPDATER.subUpdater(23, 2), ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private FromNativePointerWithCompactionUTF32Node castToString__field1_;
            @Child @UnsafeAccessedField private Node castToString__field2_;
            @Child @UnsafeAccessedField private Node castToString__field3_;
            /**
             * A non-inlined child created in executeAndSpecialize; it is handed to getattribute
             * together with the inlined nodes.
             */
            @Child private EqualNode equalNode_;
            @Child @UnsafeAccessedField private Node getClassNode__field1_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            @Child @UnsafeAccessedField private Node getAttr__field1_;
            @Child @UnsafeAccessedField private Node getAttr__field2_;
            /**
             * A second non-inlined child, created alongside equalNode_; the fast path needs both
             * to be non-null.
             */
            @Child private ObjectBuiltins.GetAttributeNode genericGetAttribute_;

            private GetAttributeNodeGen() {
            }

            @InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object argsValue) {
                {
                    int state_0 = state_0_;
                    // Both cached children are checked separately, because each is published by
                    // its own write and could be seen while the other is still null.
                    if ((state_0 & 0b1) != 0 /* is-active getattribute(VirtualFrame, PUnionType, Object, Node, CastToTruffleStringChecked1Node, EqualNode, GetClassNode, PyObjectGetAttr, GetAttributeNode) */ && selfValue instanceof PUnionType) {
                        PUnionType selfValue_ = (PUnionType) selfValue;
                        EqualNode equalNode__ = this.equalNode_;
                        if (equalNode__ != null) {
                            ObjectBuiltins.GetAttributeNode genericGetAttribute__ = this.genericGetAttribute_;
                            if (genericGetAttribute__ != null) {
                                Node inliningTarget__ = this;
                                return this.getattribute(frameValue, selfValue_, argsValue, inliningTarget__, INLINED_CAST_TO_STRING_, equalNode__, INLINED_GET_CLASS_NODE_, INLINED_GET_ATTR_, genericGetAttribute__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, argsValue);
            }

            /**
             * Entry point for callers that already hold the name as a TruffleString. It takes the
             * same path as execute and passes the name where execute passes an arbitrary args
             * object.
             */
            @InliningRoot
            @Override
            public Object executeGetAttr(VirtualFrame frameValue, Object selfValue, TruffleString nameValue) {
                {
                    int state_0 = state_0_;
                    if ((state_0 & 0b1) != 0 /* is-active getattribute(VirtualFrame, PUnionType, Object, Node, CastToTruffleStringChecked1Node, EqualNode, GetClassNode, PyObjectGetAttr, GetAttributeNode) */ && selfValue instanceof PUnionType) {
                        PUnionType selfValue_ = (PUnionType) selfValue;
                        EqualNode equalNode__ = this.equalNode_;
                        if (equalNode__ != null) {
                            ObjectBuiltins.GetAttributeNode genericGetAttribute__ = this.genericGetAttribute_;
                            if (genericGetAttribute__ != null) {
                                Node inliningTarget__ = this;
                                return this.getattribute(frameValue, selfValue_, nameValue, inliningTarget__, INLINED_CAST_TO_STRING_, equalNode__, INLINED_GET_CLASS_NODE_, INLINED_GET_ATTR_, genericGetAttribute__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // On a miss, the string name is passed to the shared slow path as a plain Object.
                return executeAndSpecialize(frameValue, selfValue, nameValue);
            }

            /**
             * Shared by both entry points; it builds both children and then runs getattribute with
             * whichever name argument it was given.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object argsValue) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (selfValue instanceof PUnionType) {
                    PUnionType selfValue_ = (PUnionType) selfValue;
                    inliningTarget__ = this;
                    // Each child gets its own non-null check and fence before publication, so a
                    // reader never sees a partly built node through either field.
                    EqualNode equalNode__ = (EqualNode) this.insert(EqualNode.create());
                    Objects.requireNonNull(equalNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.equalNode_ = equalNode__;
                    ObjectBuiltins.GetAttributeNode genericGetAttribute__ = (ObjectBuiltins.GetAttributeNode) this.insert(ObjectBuiltins.GetAttributeNode.create());
                    Objects.requireNonNull(genericGetAttribute__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.genericGetAttribute_ = genericGetAttribute__;
                    // Set only after both children are stored, so the fast path never finds the
                    // bit without having already published those fields.
                    state_0 = state_0 | 0b1 /* add-active getattribute(VirtualFrame, PUnionType, Object, Node, CastToTruffleStringChecked1Node, EqualNode, GetClassNode, PyObjectGetAttr, GetAttributeNode) */;
                    state_0_ = state_0;
                    return this.getattribute(frameValue, selfValue_, argsValue, inliningTarget__, INLINED_CAST_TO_STRING_, equalNode__, INLINED_GET_CLASS_NODE_, INLINED_GET_ATTR_, genericGetAttribute__);
                }
                // Both the receiver and the name are reported, though only a non-union receiver
                // can lead here.
                throw new UnsupportedSpecializationException(this, null, selfValue, argsValue);
            }

        }

        @NeverDefault
        public static UnionTypeBuiltins.GetAttributeNode create() {
            return new GetAttributeNodeGen();
        }

    }

    /**
     * Factory to create instances of the builtin node
     * {@link UnionTypeBuiltins.InstanceCheckNode}.
     */
    @GeneratedBy(UnionTypeBuiltins.InstanceCheckNode.class)
    static final class InstanceCheckNodeFactory implements NodeFactory<UnionTypeBuiltins.InstanceCheckNode> {

        private InstanceCheckNodeFactory() {
        }

        @Override
        public Class<UnionTypeBuiltins.InstanceCheckNode> getNodeClass() {
            return UnionTypeBuiltins.InstanceCheckNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public UnionTypeBuiltins.InstanceCheckNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<UnionTypeBuiltins.InstanceCheckNode> getInstance() {
            return InstanceCheckNodeFactory.INSTANCE;
        }

        private static final InstanceCheckNodeFactory INSTANCE = new InstanceCheckNodeFactory();

        @GeneratedBy(UnionTypeBuiltins.InstanceCheckNode.class)
        static final class InstanceCheckNodeGen extends UnionTypeBuiltins.InstanceCheckNode {

            private static final StateField STATE_0_InstanceCheckNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined item getter uses bits 1 to 10 (offset 1, length 10); bit 0 is the
             * activation flag.
             */
            private static final GetItemScalarNode INLINED_GET_ITEM_ = GetItemScalarNodeGen.inline(InlineTarget.create(GetItemScalarNode.class, STATE_0_InstanceCheckNode_UPDATER.subUpdater(1, 10), ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", Node.class)));
            /**
             * The raise node needs a single bit, bit 11, so 12 bits of state_0_ are in use.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_InstanceCheckNode_UPDATER.subUpdater(11, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node getItem__field1_;
            @Child @UnsafeAccessedField private Node getItem__field2_;
            /**
             * Non-inlined isinstance child, created on the first union receiver.
             */
            @Child private PyObjectIsInstanceNode isInstanceNode_;

            private InstanceCheckNodeGen() {
            }

            @InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object instanceValue) {
                {
                    int state_0 = state_0_;
                    if ((state_0 & 0b1) != 0 /* is-active check(VirtualFrame, PUnionType, Object, Node, GetItemScalarNode, PyObjectIsInstanceNode, PRaiseNode) */ && selfValue instanceof PUnionType) {
                        PUnionType selfValue_ = (PUnionType) selfValue;
                        PyObjectIsInstanceNode isInstanceNode__ = this.isInstanceNode_;
                        if (isInstanceNode__ != null) {
                            Node inliningTarget__ = this;
                            // check is static and receives this node as inlining target, so the
                            // inlined item getter and raise node use this node's fields.
                            return UnionTypeBuiltins.InstanceCheckNode.check(frameValue, selfValue_, instanceValue, inliningTarget__, INLINED_GET_ITEM_, isInstanceNode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, instanceValue);
            }

            /**
             * Returns a primitive boolean, which execute boxes because its own return type is
             * Object.
             */
            private boolean executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object instanceValue) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (selfValue instanceof PUnionType) {
                    PUnionType selfValue_ = (PUnionType) selfValue;
                    inliningTarget__ = this;
                    PyObjectIsInstanceNode isInstanceNode__ = (PyObjectIsInstanceNode) this.insert(PyObjectIsInstanceNode.create());
                    Objects.requireNonNull(isInstanceNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.isInstanceNode_ = isInstanceNode__;
                    state_0 = state_0 | 0b1 /* add-active check(VirtualFrame, PUnionType, Object, Node, GetItemScalarNode, PyObjectIsInstanceNode, PRaiseNode) */;
                    state_0_ = state_0;
                    return UnionTypeBuiltins.InstanceCheckNode.check(frameValue, selfValue_, instanceValue, inliningTarget__, INLINED_GET_ITEM_, isInstanceNode__, INLINED_RAISE_NODE_);
                }
                throw new UnsupportedSpecializationException(this, null, selfValue, instanceValue);
            }

        }

        @NeverDefault
        public static UnionTypeBuiltins.InstanceCheckNode create() {
            return new InstanceCheckNodeGen();
        }

    }

    /**
     * Factory to create instances of the builtin node
     * {@link UnionTypeBuiltins.SubclassCheckNode}.
     */
    @GeneratedBy(UnionTypeBuiltins.SubclassCheckNode.class)
    static final class SubclassCheckNodeFactory implements NodeFactory<UnionTypeBuiltins.SubclassCheckNode> {

        private SubclassCheckNodeFactory() {
        }

        @Override
        public Class<UnionTypeBuiltins.SubclassCheckNode> getNodeClass() {
            return UnionTypeBuiltins.SubclassCheckNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public UnionTypeBuiltins.SubclassCheckNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<UnionTypeBuiltins.SubclassCheckNode> getInstance() {
            return SubclassCheckNodeFactory.INSTANCE;
        }

        private static final SubclassCheckNodeFactory INSTANCE = new SubclassCheckNodeFactory();

        @GeneratedBy(UnionTypeBuiltins.SubclassCheckNode.class)
        static final class SubclassCheckNodeGen extends UnionTypeBuiltins.SubclassCheckNode {

            private static final StateField STATE_0_SubclassCheckNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The type test uses bits 1 to 5 (offset 1, length 5), after the activation bit 0.
             */
            private static final IsTypeNode INLINED_IS_TYPE_NODE_ = IsTypeNodeGen.inline(InlineTarget.create(IsTypeNode.class, STATE_0_SubclassCheckNode_UPDATER.subUpdater(1, 5), ReferenceField.create(MethodHandles.lookup(), "isTypeNode__field1_", Node.class)));
            /**
             * The item getter follows at bits 6 to 15 (offset 6, length 10).
             */
            private static final GetItemScalarNode INLINED_GET_ITEM_ = GetItemScalarNodeGen.inline(InlineTarget.create(GetItemScalarNode.class, STATE_0_SubclassCheckNode_UPDATER.subUpdater(6, 10), ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", Node.class)));
            /**
             * The raise node takes bit 16, so 17 bits are used in all.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_SubclassCheckNode_UPDATER.subUpdater(16, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node isTypeNode__field1_;
            @Child @UnsafeAccessedField private Node getItem__field1_;
            @Child @UnsafeAccessedField private Node getItem__field2_;
            /**
             * Non-inlined subclass check child; like the other cached children it stays null until
             * the first specialization.
             */
            @Child private PyObjectIsSubclassNode isSubClassNode_;

            private SubclassCheckNodeGen() {
            }

            @InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object instanceValue) {
                {
                    int state_0 = state_0_;
                    if ((state_0 & 0b1) != 0 /* is-active check(VirtualFrame, PUnionType, Object, Node, IsTypeNode, GetItemScalarNode, PyObjectIsSubclassNode, PRaiseNode) */ && selfValue instanceof PUnionType) {
                        PUnionType selfValue_ = (PUnionType) selfValue;
                        PyObjectIsSubclassNode isSubClassNode__ = this.isSubClassNode_;
                        if (isSubClassNode__ != null) {
                            Node inliningTarget__ = this;
                            // Passes four inlined helpers and the cached subclass node to the
                            // static check, with this node as their state holder.
                            return UnionTypeBuiltins.SubclassCheckNode.check(frameValue, selfValue_, instanceValue, inliningTarget__, INLINED_IS_TYPE_NODE_, INLINED_GET_ITEM_, isSubClassNode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, instanceValue);
            }

            private boolean executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object instanceValue) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (selfValue instanceof PUnionType) {
                    PUnionType selfValue_ = (PUnionType) selfValue;
                    inliningTarget__ = this;
                    // Created only for a union receiver; any other receiver throws below and
                    // leaves the node unspecialized.
                    PyObjectIsSubclassNode isSubClassNode__ = (PyObjectIsSubclassNode) this.insert(PyObjectIsSubclassNode.create());
                    Objects.requireNonNull(isSubClassNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.isSubClassNode_ = isSubClassNode__;
                    state_0 = state_0 | 0b1 /* add-active check(VirtualFrame, PUnionType, Object, Node, IsTypeNode, GetItemScalarNode, PyObjectIsSubclassNode, PRaiseNode) */;
                    state_0_ = state_0;
                    return UnionTypeBuiltins.SubclassCheckNode.check(frameValue, selfValue_, instanceValue, inliningTarget__, INLINED_IS_TYPE_NODE_, INLINED_GET_ITEM_, isSubClassNode__, INLINED_RAISE_NODE_);
                }
                throw new UnsupportedSpecializationException(this, null, selfValue, instanceValue);
            }

        }

        @NeverDefault
        public static UnionTypeBuiltins.SubclassCheckNode create() {
            return new SubclassCheckNodeGen();
        }

    }

    /**
     * Factory to create instances of the builtin node
     * {@link UnionTypeBuiltins.EqNode}.
     */
    @GeneratedBy(UnionTypeBuiltins.EqNode.class)
    static final class EqNodeFactory implements NodeFactory<UnionTypeBuiltins.EqNode> {

        private EqNodeFactory() {
        }

        @Override
        public Class<UnionTypeBuiltins.EqNode> getNodeClass() {
            return UnionTypeBuiltins.EqNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public UnionTypeBuiltins.EqNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<UnionTypeBuiltins.EqNode> getInstance() {
            return EqNodeFactory.INSTANCE;
        }

        private static final EqNodeFactory INSTANCE = new EqNodeFactory();

        @GeneratedBy(UnionTypeBuiltins.EqNode.class)
        static final class EqNodeGen extends UnionTypeBuiltins.EqNode {

            /**
             * Bit 0b1 marks the union-pair specialization and bit 0b10 marks the generic one; the
             * inlined nodes take the bits above those two.
             */
            private static final StateField STATE_0_EqNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The cloned-storage node uses bits 2 to 13 (offset 2, length 12), clear of both
             * specialization bits.
             */
            private static final GetClonedHashingStorageNode INLINED_EQ_GET_HASHING_STORAGE_NODE_ = GetClonedHashingStorageNodeGen.inline(InlineTarget.create(GetClonedHashingStorageNode.class, STATE_0_EqNode_UPDATER.subUpdater(2, 12), ReferenceField.create(MethodHandles.lookup(), "eq_getHashingStorageNode__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "eq_getHashingStorageNode__field2_", CopyPropertiesNode.class), ReferenceField.create(MethodHandles.lookup(), "eq_getHashingStorageNode__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "eq_getHashingStorageNode__field4_", Node.class)));
            /**
             * The rich comparison node uses bits 14 to 28 (offset 14, length 15), so 29 bits are
             * occupied.
             */
            private static final PyObjectRichCompareBool INLINED_EQ_EQ_NODE_ = PyObjectRichCompareBoolNodeGen.inline(InlineTarget.create(PyObjectRichCompareBool.class, STATE_0_EqNode_UPDATER.subUpdater(14, 15), ReferenceField.create(MethodHandles.lookup(), "eq_eqNode__field1_", EqualNode.class), ReferenceField.create(MethodHandles.lookup(), "eq_eqNode__field2_", Node.class)));

            /**
             * Besides the state, every child field belongs to an inlined node, so activating the
             * union specialization needs no child insertion.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node eq_getHashingStorageNode__field1_;
            @Child @UnsafeAccessedField private CopyPropertiesNode eq_getHashingStorageNode__field2_;
            @Child @UnsafeAccessedField private Node eq_getHashingStorageNode__field3_;
            @Child @UnsafeAccessedField private Node eq_getHashingStorageNode__field4_;
            @Child @UnsafeAccessedField private EqualNode eq_eqNode__field1_;
            @Child @UnsafeAccessedField private Node eq_eqNode__field2_;

            private EqNodeGen() {
            }

            // The generic fallback applies unless the union-union specialization is inactive and would match.
            private boolean fallbackGuard_(int state_0, Object selfValue, Object otherValue, RichCmpOp opValue) {
                // Example: with state 0, two unions and an equality operator, the guard returns
                // false, so the pair is sent to the union specialization. Comparing two unions
                // with LT fails isEqOrNe, so the guard returns true and the generic eq handles it.
                if ((state_0 & 0b1) == 0 && selfValue instanceof PUnionType && otherValue instanceof PUnionType && opValue.isEqOrNe()) {
                    return false;
                }
                return true;
            }

            @InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object otherValue, RichCmpOp opValue) {
                {
                    int state_0 = state_0_;
                    // If neither specialization bit is set, both inner checks are skipped and
                    // control goes straight to the slow path.
                    if ((state_0 & 0b11) != 0 /* is-active eq(VirtualFrame, PUnionType, PUnionType, RichCmpOp, Node, GetClonedHashingStorageNode, PyObjectRichCompareBool, PythonLanguage) || is-active eq(Object, Object, RichCmpOp) */) {
                        // The union pair is tried first; it takes this path only if both operands
                        // are unions and the operator is equality or inequality.
                        if ((state_0 & 0b1) != 0 /* is-active eq(VirtualFrame, PUnionType, PUnionType, RichCmpOp, Node, GetClonedHashingStorageNode, PyObjectRichCompareBool, PythonLanguage) */ && selfValue instanceof PUnionType) {
                            PUnionType selfValue_ = (PUnionType) selfValue;
                            if (otherValue instanceof PUnionType) {
                                PUnionType otherValue_ = (PUnionType) otherValue;
                                if (opValue.isEqOrNe()) {
                                    Node inliningTarget__ = this;
                                    PythonLanguage language__ = PythonLanguage.get(this);
                                    return UnionTypeBuiltins.EqNode.eq(frameValue, selfValue_, otherValue_, opValue, inliningTarget__, INLINED_EQ_GET_HASHING_STORAGE_NODE_, INLINED_EQ_EQ_NODE_, language__);
                                }
                            }
                        }
                        // Once bit 0b1 is set, the guard returns true for any input. A union pair
                        // with an equality operator has already returned above, so only other
                        // inputs reach here.
                        if ((state_0 & 0b10) != 0 /* is-active eq(Object, Object, RichCmpOp) */ && fallbackGuard_(state_0, selfValue, otherValue, opValue)) {
                            return eq(selfValue, otherValue, opValue);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, otherValue, opValue);
            }

            /**
             * This node has no exception path: every input activates one of the two
             * specializations, and both bits may end up set on the same node.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object otherValue, RichCmpOp opValue) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (selfValue instanceof PUnionType) {
                    PUnionType selfValue_ = (PUnionType) selfValue;
                    if (otherValue instanceof PUnionType) {
                        PUnionType otherValue_ = (PUnionType) otherValue;
                        // Activating the union specialization only sets its bit, because the
                        // language and inlined nodes need no cached instances.
                        if (opValue.isEqOrNe()) {
                            inliningTarget__ = this;
                            language__ = PythonLanguage.get(this);
                            state_0 = state_0 | 0b1 /* add-active eq(VirtualFrame, PUnionType, PUnionType, RichCmpOp, Node, GetClonedHashingStorageNode, PyObjectRichCompareBool, PythonLanguage) */;
                            state_0_ = state_0;
                            return UnionTypeBuiltins.EqNode.eq(frameValue, selfValue_, otherValue_, opValue, inliningTarget__, INLINED_EQ_GET_HASHING_STORAGE_NODE_, INLINED_EQ_EQ_NODE_, language__);
                        }
                    }
                }
                // Any other input turns on the generic specialization. For example, comparing a
                // union with an int sets 0b10, so later calls of that kind stay on the fast path.
                state_0 = state_0 | 0b10 /* add-active eq(Object, Object, RichCmpOp) */;
                state_0_ = state_0;
                return eq(selfValue, otherValue, opValue);
            }

        }

        @NeverDefault
        public static UnionTypeBuiltins.EqNode create() {
            return new EqNodeGen();
        }

    }

    /**
     * Factory to create instances of the builtin node
     * {@link UnionTypeBuiltins.GetItemNode}.
     */
    @GeneratedBy(UnionTypeBuiltins.GetItemNode.class)
    static final class GetItemNodeFactory implements NodeFactory<UnionTypeBuiltins.GetItemNode> {

        private GetItemNodeFactory() {
        }

        @Override
        public Class<UnionTypeBuiltins.GetItemNode> getNodeClass() {
            return UnionTypeBuiltins.GetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public UnionTypeBuiltins.GetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<UnionTypeBuiltins.GetItemNode> getInstance() {
            return GetItemNodeFactory.INSTANCE;
        }

        private static final GetItemNodeFactory INSTANCE = new GetItemNodeFactory();

        @GeneratedBy(UnionTypeBuiltins.GetItemNode.class)
        static final class GetItemNodeGen extends UnionTypeBuiltins.GetItemNode {

            private static final StateField STATE_0_GetItemNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The branch profile takes bit 1 (offset 1, length 1); bit 0 is the activation flag.
             */
            private static final InlinedBranchProfile INLINED_CREATE_PROFILE_ = InlinedBranchProfile.inline(InlineTarget.create(InlinedBranchProfile.class, STATE_0_GetItemNode_UPDATER.subUpdater(1, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Boundary call data passed to getitem, created on the first union receiver.
             */
            @Child private BoundaryCallData boundaryCallData_;
            /**
             * Non-inlined number-or child, created together with boundaryCallData_; both must be
             * non-null before the fast path uses them.
             */
            @Child private PyNumberOrNode orNode_;

            private GetItemNodeGen() {
            }

            @InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object selfValue, Object argsValue) {
                {
                    int state_0 = state_0_;
                    if ((state_0 & 0b1) != 0 /* is-active getitem(VirtualFrame, PUnionType, Object, Node, InlinedBranchProfile, BoundaryCallData, PyNumberOrNode) */ && selfValue instanceof PUnionType) {
                        PUnionType selfValue_ = (PUnionType) selfValue;
                        BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                        if (boundaryCallData__ != null) {
                            PyNumberOrNode orNode__ = this.orNode_;
                            if (orNode__ != null) {
                                Node inliningTarget__ = this;
                                // Runs getitem with both cached children and the inlined profile,
                                // using this node as the profile's state holder.
                                return this.getitem(frameValue, selfValue_, argsValue, inliningTarget__, INLINED_CREATE_PROFILE_, boundaryCallData__, orNode__);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, argsValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object argsValue) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (selfValue instanceof PUnionType) {
                    PUnionType selfValue_ = (PUnionType) selfValue;
                    inliningTarget__ = this;
                    // The first cached child is built, checked and fenced before the second one is
                    // created.
                    BoundaryCallData boundaryCallData__ = (BoundaryCallData) this.insert(BoundaryCallData.createFor(this));
                    Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.boundaryCallData_ = boundaryCallData__;
                    PyNumberOrNode orNode__ = (PyNumberOrNode) this.insert(PyNumberOrNode.create());
                    Objects.requireNonNull(orNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.orNode_ = orNode__;
                    // The bit is written after both child fields, so a reader that sees it can
                    // only find a null field by racing, and a null field leads back to this slow
                    // path.
                    state_0 = state_0 | 0b1 /* add-active getitem(VirtualFrame, PUnionType, Object, Node, InlinedBranchProfile, BoundaryCallData, PyNumberOrNode) */;
                    state_0_ = state_0;
                    return this.getitem(frameValue, selfValue_, argsValue, inliningTarget__, INLINED_CREATE_PROFILE_, boundaryCallData__, orNode__);
                }
                // A non-union receiver leaves both children null and the state unchanged.
                throw new UnsupportedSpecializationException(this, null, selfValue, argsValue);
            }

        }

        @NeverDefault
        public static UnionTypeBuiltins.GetItemNode create() {
            // Returns a fresh node each time; all its cached children start null and are filled on
            // the first union call.
            return new GetItemNodeGen();
        }

    }

}
