/*
 * Supplies one singleton node factory for each of the nineteen GenericAliasBuiltins node classes,
 * and getFactories gathers them into a single list. Each factory builds its node with no
 * arguments. Most nodes check that the first argument is a PGenericAlias. On first use they create
 * and cache helper child nodes and set bits in int state fields, then call a static method of
 * GenericAliasBuiltins with those helpers. If no path matches, a node invalidates compiled code
 * and throws UnsupportedSpecializationException. Inlined helpers have no node of their own: they
 * borrow bit ranges of the owner's state ints plus named reference fields, wired once in static
 * initializers.
 */
package com.oracle.graal.python.builtins.objects.types;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.object.ObjectBuiltins;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectDir;
import com.oracle.graal.python.lib.PyObjectDirNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.graal.python.lib.PyObjectRichCompareBool;
import com.oracle.graal.python.lib.PyObjectRichCompareBoolNodeGen;
import com.oracle.graal.python.lib.PyObjectSetAttr;
import com.oracle.graal.python.lib.PyObjectSetAttrNodeGen;
import com.oracle.graal.python.lib.PySequenceContainsNode;
import com.oracle.graal.python.lib.PySequenceContainsNodeGen;
import com.oracle.graal.python.lib.PySequenceIterSearchNode;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.special.LookupAndCallUnaryNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder class only: it has no instance state, and all behaviour lives in the nested factory and
 * node classes.
 */
@GeneratedBy(GenericAliasBuiltins.class)
public final class GenericAliasBuiltinsFactory {
    /**
     * Returns an unmodifiable List.of with one entry per builtin node, nineteen in all. Each entry
     * is the shared singleton of its factory, so repeated calls return lists holding the same
     * factory objects. A factory added below must also be listed here.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(GenericAliasBuiltinsFactory.GenericAliasNodeFactory.getInstance(),
                GenericAliasBuiltinsFactory.OriginNodeFactory.getInstance(),
                GenericAliasBuiltinsFactory.ArgsNodeFactory.getInstance(),
                GenericAliasBuiltinsFactory.ParametersNodeFactory.getInstance(),
                GenericAliasBuiltinsFactory.UnpackedNodeFactory.getInstance(),
                GenericAliasBuiltinsFactory.OrNodeFactory.getInstance(),
                GenericAliasBuiltinsFactory.ReprNodeFactory.getInstance(),
                GenericAliasBuiltinsFactory.HashNodeFactory.getInstance(),
                GenericAliasBuiltinsFactory.CallMethodNodeFactory.getInstance(),
                GenericAliasBuiltinsFactory.GetAttributeNodeFactory.getInstance(),
                GenericAliasBuiltinsFactory.EqNodeFactory.getInstance(),
                GenericAliasBuiltinsFactory.MroEntriesNodeFactory.getInstance(),
                GenericAliasBuiltinsFactory.InstanceCheckNodeFactory.getInstance(),
                GenericAliasBuiltinsFactory.SubclassCheckNodeFactory.getInstance(),
                GenericAliasBuiltinsFactory.ReduceNodeFactory.getInstance(),
                GenericAliasBuiltinsFactory.DirNodeFactory.getInstance(),
                GenericAliasBuiltinsFactory.GetItemNodeFactory.getInstance(),
                GenericAliasBuiltinsFactory.TypingUnpackedTupleArgsNodeFactory.getInstance(),
                GenericAliasBuiltinsFactory.IterNodeFactory.getInstance());
    }

    /**
     * Factory for the node that builds a PGenericAlias from three arguments. It is public, unlike
     * every other factory in this holder, so code outside this package can call create() directly.
     */
    @GeneratedBy(GenericAliasBuiltins.GenericAliasNode.class)
    public static final class GenericAliasNodeFactory implements NodeFactory<GenericAliasBuiltins.GenericAliasNode> {
        /**
         * Eagerly built singleton; the private constructor below ensures this is the only
         * instance.
         */
        private static final GenericAliasNodeFactory GENERIC_ALIAS_NODE_FACTORY_INSTANCE = new GenericAliasNodeFactory();

        private GenericAliasNodeFactory() {
        }

        @Override
        public Class<GenericAliasBuiltins.GenericAliasNode> getNodeClass() {
            return GenericAliasBuiltins.GenericAliasNode.class;
        }

        /**
         * One Node.class entry per execute argument, so the three entries mean the node's execute
         * takes three values besides the frame.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        /**
         * A single empty signature: create() takes no parameters, which matches the check in
         * createNode.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Accepts only an empty argument array; any other length, even one null, is rejected with
         * IllegalArgumentException instead of being ignored.
         */
        @Override
        public GenericAliasBuiltins.GenericAliasNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<GenericAliasBuiltins.GenericAliasNode> getInstance() {
            return GenericAliasBuiltinsFactory.GenericAliasNodeFactory.GENERIC_ALIAS_NODE_FACTORY_INSTANCE;
        }

        /**
         * Marked NeverDefault because it always returns a new, non-null node, so callers that
         * cache the result need no null check.
         */
        @NeverDefault
        public static GenericAliasBuiltins.GenericAliasNode create() {
            return new GenericAliasNodeGen();
        }

        /**
         * Node that calls GenericAliasNode.doit with a cached GetInstanceShape child and an
         * inlined EnsureManagedTupleNode. It does no type check, so any three values reach doit.
         */
        @GeneratedBy(GenericAliasBuiltins.GenericAliasNode.class)
        public static final class GenericAliasNodeGen extends GenericAliasBuiltins.GenericAliasNode {
            /**
             * Handle on state_0_, used only in the static initializer to give bit ranges of that
             * int to the inlined tuple helper.
             */
            private static final InlineSupport.StateField STATE_0_GenericAliasNode_UPDATER;

            /**
             * Shared, stateless accessor for the inlined helper. Its real state lives in this
             * node's state_0_ bits 1 to 12 and the two field1_/field2_ references, so one static
             * instance serves every node object.
             */
            private static final TupleNodes.EnsureManagedTupleNode INLINED_ENSURE_MANAGED_TUPLE_NODE_;

            /**
             * Bit 0 is set once getInstanceShape_ has been created. Bits 1 to 12 belong to the
             * inlined EnsureManagedTupleNode and must not be touched here.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            /**
             * Created on the first execute and then reused; the fast path requires it to be
             * non-null as well as bit 0.
             */
            @Node.Child
            private TypeNodes.GetInstanceShape getInstanceShape_;

            /**
             * Reference slots owned by the inlined EnsureManagedTupleNode; it reads and writes
             * them through the field handles made in the static block.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node ensureManagedTupleNode__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node ensureManagedTupleNode__field2_;

            private GenericAliasNodeGen() {
            }

            /**
             * Fast path. The state is read once into a local, so the bit test and the later
             * branches see one snapshot even if another thread specializes meanwhile.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = this.state_0_;
                TypeNodes.GetInstanceShape getInstanceShape__;
                PythonLanguage language__;
                Node inliningTarget__;
                // Both bit 0 and a non-null child are required. Together they cover a thread that
                // sees the bit before the child reference, which the fence in executeAndSpecialize
                // rules out in the other order.
                if ((state_0 & 0b1) != 0 && (getInstanceShape__ = this.getInstanceShape_) != null) {
                    inliningTarget__ = (this);
                    language__ = PythonLanguage.get(this);
                    // PythonLanguage is looked up on every call rather than cached; the inlining
                    // target is this node itself, because the inlined helper keeps its state in
                    // this node's fields.
                    return GenericAliasBuiltins.GenericAliasNode.doit(arg0Value, arg1Value, arg2Value, inliningTarget__, language__, getInstanceShape__, INLINED_ENSURE_MANAGED_TUPLE_NODE_);
                }
                // First call or an unfinished specialization: compiled code that assumed the
                // current state is thrown away before the tree is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Slow path, run at most once per node in the normal case. It creates the
             * GetInstanceShape child, publishes it, sets bit 0, then does the same call as the
             * fast path.
             */
            private PGenericAlias executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = this.state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                inliningTarget__ = (this);
                language__ = PythonLanguage.get(this);
                // insert adopts the new node as a child of this one, so it gets a parent before it
                // is executed.
                TypeNodes.GetInstanceShape getInstanceShape__ = this.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                // Guards the NeverDefault promise: a null here would make the fast path's null
                // check fail forever and re-enter this slow path on every call.
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes all writes done while building the child visible before the reference to
                // it is stored, so a racing fast path never sees a half-built node.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                // The state bit is set only after the child field is stored. With state 0, the
                // update gives 0 | 0b1 = 1, which turns on the fast path.
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                return GenericAliasBuiltins.GenericAliasNode.doit(arg0Value, arg1Value, arg2Value, inliningTarget__, language__, getInstanceShape__, INLINED_ENSURE_MANAGED_TUPLE_NODE_);
            }

            static {
                STATE_0_GenericAliasNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
                // The helper gets subUpdater(1, 12), twelve bits starting at bit 1, which leaves
                // bit 0 for this node's own flag, plus the two reference fields named here.
                INLINED_ENSURE_MANAGED_TUPLE_NODE_ = TupleNodesFactory.EnsureManagedTupleNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.EnsureManagedTupleNode.class, new InlineSupport.InlinableField[]{STATE_0_GenericAliasNode_UPDATER.subUpdater(1, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "ensureManagedTupleNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "ensureManagedTupleNode__field2_", Node.class)}));
            }
        }
    }

    /**
     * Factory for the one-argument node whose result comes from
     * GenericAliasBuiltins.OriginNode.origin.
     */
    @GeneratedBy(GenericAliasBuiltins.OriginNode.class)
    static final class OriginNodeFactory implements NodeFactory<GenericAliasBuiltins.OriginNode> {
        private static final OriginNodeFactory ORIGIN_NODE_FACTORY_INSTANCE = new OriginNodeFactory();

        private OriginNodeFactory() {
        }

        @Override
        public Class<GenericAliasBuiltins.OriginNode> getNodeClass() {
            return GenericAliasBuiltins.OriginNode.class;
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
        public GenericAliasBuiltins.OriginNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Package-private, so only code in this package, such as getFactories, can reach the
         * singleton.
         */
        static NodeFactory<GenericAliasBuiltins.OriginNode> getInstance() {
            return GenericAliasBuiltinsFactory.OriginNodeFactory.ORIGIN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasBuiltins.OriginNode create() {
            return new OriginNodeGen();
        }

        /**
         * Stateless node: it caches nothing, so there is no specialization step and no state
         * field.
         */
        @GeneratedBy(GenericAliasBuiltins.OriginNode.class)
        static final class OriginNodeGen extends GenericAliasBuiltins.OriginNode {
            private OriginNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The only accepted receiver is a PGenericAlias; it is passed on after the cast
                // with no further checks.
                if (arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    return GenericAliasBuiltins.OriginNode.origin(arg0Value_);
                }
                // Any other receiver invalidates compiled code and throws; null as the second
                // argument means no child nodes are reported, only the offending value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory for the one-argument node that delegates to ArgsNode.args; it has the same shape as
     * the origin factory.
     */
    @GeneratedBy(GenericAliasBuiltins.ArgsNode.class)
    static final class ArgsNodeFactory implements NodeFactory<GenericAliasBuiltins.ArgsNode> {
        private static final ArgsNodeFactory ARGS_NODE_FACTORY_INSTANCE = new ArgsNodeFactory();

        private ArgsNodeFactory() {
        }

        @Override
        public Class<GenericAliasBuiltins.ArgsNode> getNodeClass() {
            return GenericAliasBuiltins.ArgsNode.class;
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
        public GenericAliasBuiltins.ArgsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<GenericAliasBuiltins.ArgsNode> getInstance() {
            return GenericAliasBuiltinsFactory.ArgsNodeFactory.ARGS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasBuiltins.ArgsNode create() {
            return new ArgsNodeGen();
        }

        /**
         * Like OriginNodeGen it holds no state, and every non-PGenericAlias receiver ends in
         * UnsupportedSpecializationException.
         */
        @GeneratedBy(GenericAliasBuiltins.ArgsNode.class)
        static final class ArgsNodeGen extends GenericAliasBuiltins.ArgsNode {
            private ArgsNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    return GenericAliasBuiltins.ArgsNode.args(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory for the one-argument node that calls ParametersNode.parameters with a cached
     * BoundaryCallData.
     */
    @GeneratedBy(GenericAliasBuiltins.ParametersNode.class)
    static final class ParametersNodeFactory implements NodeFactory<GenericAliasBuiltins.ParametersNode> {
        private static final ParametersNodeFactory PARAMETERS_NODE_FACTORY_INSTANCE = new ParametersNodeFactory();

        private ParametersNodeFactory() {
        }

        @Override
        public Class<GenericAliasBuiltins.ParametersNode> getNodeClass() {
            return GenericAliasBuiltins.ParametersNode.class;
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
        public GenericAliasBuiltins.ParametersNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<GenericAliasBuiltins.ParametersNode> getInstance() {
            return GenericAliasBuiltinsFactory.ParametersNodeFactory.PARAMETERS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasBuiltins.ParametersNode create() {
            return new ParametersNodeGen();
        }

        /**
         * Node that keeps a BoundaryCallData child and an inlined branch profile. The profile
         * lives in bit 1 of state_0_, and bit 0 records that the child exists.
         */
        @GeneratedBy(GenericAliasBuiltins.ParametersNode.class)
        static final class ParametersNodeGen extends GenericAliasBuiltins.ParametersNode {
            private static final InlineSupport.StateField STATE_0_ParametersNode_UPDATER;

            /**
             * Branch profile handed to parameters as its create profile. Its one bit of state is
             * bit 1 of state_0_, assigned in the static block.
             */
            private static final InlinedBranchProfile INLINED_CREATE_PROFILE_;

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            /**
             * Call data for work that crosses a boundary, created for this node on first use and
             * passed to parameters on every later call.
             */
            @Node.Child
            private IndirectCallData.BoundaryCallData boundaryCallData_;

            private ParametersNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                // Fast path needs bit 0 and a PGenericAlias receiver. A non-alias receiver falls
                // through to executeAndSpecialize, which then throws.
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    // A null child with bit 0 set cannot be produced by executeAndSpecialize, but
                    // it is still tested and sent to the slow path rather than passed on as null.
                    if (boundaryCallData__ != null) {
                        Node inliningTarget__ = (this);
                        return GenericAliasBuiltins.ParametersNode.parameters(frameValue, arg0Value_, inliningTarget__, boundaryCallData__, INLINED_CREATE_PROFILE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Unlike the stateless nodes, the type check sits here as well, so a wrong receiver is
             * rejected only after compiled code is invalidated by execute.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    inliningTarget__ = (this);
                    // BoundaryCallData.createFor(this) ties the call data to this node; the result
                    // is adopted, null-checked and fenced before it is stored.
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.insert(IndirectCallData.BoundaryCallData.createFor(this));
                    Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.boundaryCallData_ = boundaryCallData__;
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return GenericAliasBuiltins.ParametersNode.parameters(frameValue, arg0Value_, inliningTarget__, boundaryCallData__, INLINED_CREATE_PROFILE_);
                }
                // Reached only for a receiver that is not a PGenericAlias; the state is left
                // unchanged, so a later alias receiver can still specialize.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            static {
                STATE_0_ParametersNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
                // The profile takes one bit at offset 1, so with both used the state is 0b11: bit
                // 0 for the cached child and bit 1 for the profile.
                INLINED_CREATE_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class, new InlineSupport.InlinableField[]{STATE_0_ParametersNode_UPDATER.subUpdater(1, 1)}));
            }
        }
    }

    /**
     * Factory for the one-argument node that delegates to UnpackedNode.unpacked.
     */
    @GeneratedBy(GenericAliasBuiltins.UnpackedNode.class)
    static final class UnpackedNodeFactory implements NodeFactory<GenericAliasBuiltins.UnpackedNode> {
        private static final UnpackedNodeFactory UNPACKED_NODE_FACTORY_INSTANCE = new UnpackedNodeFactory();

        private UnpackedNodeFactory() {
        }

        @Override
        public Class<GenericAliasBuiltins.UnpackedNode> getNodeClass() {
            return GenericAliasBuiltins.UnpackedNode.class;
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
        public GenericAliasBuiltins.UnpackedNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<GenericAliasBuiltins.UnpackedNode> getInstance() {
            return GenericAliasBuiltinsFactory.UnpackedNodeFactory.UNPACKED_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasBuiltins.UnpackedNode create() {
            return new UnpackedNodeGen();
        }

        /**
         * Holds no state; a PGenericAlias receiver is forwarded and anything else throws.
         */
        @GeneratedBy(GenericAliasBuiltins.UnpackedNode.class)
        static final class UnpackedNodeGen extends GenericAliasBuiltins.UnpackedNode {
            private UnpackedNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    return GenericAliasBuiltins.UnpackedNode.unpacked(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory for the two-argument node that combines its operands through
     * GenericTypeNodes.UnionTypeOrNode.
     */
    @GeneratedBy(GenericAliasBuiltins.OrNode.class)
    static final class OrNodeFactory implements NodeFactory<GenericAliasBuiltins.OrNode> {
        private static final OrNodeFactory OR_NODE_FACTORY_INSTANCE = new OrNodeFactory();

        private OrNodeFactory() {
        }

        @Override
        public Class<GenericAliasBuiltins.OrNode> getNodeClass() {
            return GenericAliasBuiltins.OrNode.class;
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
        public GenericAliasBuiltins.OrNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<GenericAliasBuiltins.OrNode> getInstance() {
            return GenericAliasBuiltinsFactory.OrNodeFactory.OR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasBuiltins.OrNode create() {
            return new OrNodeGen();
        }

        /**
         * Node that does no type checks at all: both operands, of any type, go to OrNode.union
         * together with a cached UnionTypeOrNode.
         */
        @GeneratedBy(GenericAliasBuiltins.OrNode.class)
        static final class OrNodeGen extends GenericAliasBuiltins.OrNode {
            @Node.Child
            private GenericTypeNodes.UnionTypeOrNode orNode_;

            /**
             * Holds only bit 0, set once orNode_ is cached; any non-zero value means specialized.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;

            private OrNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                GenericTypeNodes.UnionTypeOrNode orNode__;
                // Tests state_0 != 0 instead of a single bit, since bit 0 is the only bit this
                // node uses.
                if (state_0 != 0 && (orNode__ = this.orNode_) != null) {
                    return GenericAliasBuiltins.OrNode.union(frameValue, arg0Value, arg1Value, orNode__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * This slow path cannot fail on type: it always caches the child, sets bit 0 and calls
             * union.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                // The child is created by its own factory, adopted through insert, then
                // null-checked and fenced like the other cached children.
                GenericTypeNodes.UnionTypeOrNode orNode__ = this.insert((GenericTypeNodesFactory.UnionTypeOrNodeGen.create()));
                Objects.requireNonNull(orNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.orNode_ = orNode__;
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                return GenericAliasBuiltins.OrNode.union(frameValue, arg0Value, arg1Value, orNode__);
            }
        }
    }

    /**
     * Factory for the one-argument node that calls ReprNode.repr with cached BoundaryCallData.
     */
    @GeneratedBy(GenericAliasBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<GenericAliasBuiltins.ReprNode> {
        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<GenericAliasBuiltins.ReprNode> getNodeClass() {
            return GenericAliasBuiltins.ReprNode.class;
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
        public GenericAliasBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<GenericAliasBuiltins.ReprNode> getInstance() {
            return GenericAliasBuiltinsFactory.ReprNodeFactory.REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        /**
         * Same specialization pattern as ParametersNodeGen, but with no inlined profile, so only
         * bit 0 of state_0_ is ever used.
         */
        @GeneratedBy(GenericAliasBuiltins.ReprNode.class)
        static final class ReprNodeGen extends GenericAliasBuiltins.ReprNode {
            @Node.Child
            private IndirectCallData.BoundaryCallData boundaryCallData_;

            @CompilerDirectives.CompilationFinal
            private int state_0_;

            private ReprNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                // Specialized and alias receiver: reuse the cached call data. Otherwise
                // specialize, or throw for other receivers.
                if (state_0 != 0 && arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        Node inliningTarget__ = (this);
                        return GenericAliasBuiltins.ReprNode.repr(frameValue, arg0Value_, inliningTarget__, boundaryCallData__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Creates and publishes the call data before setting bit 0, so a thread that sees the
             * bit also sees the child.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    inliningTarget__ = (this);
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.insert(IndirectCallData.BoundaryCallData.createFor(this));
                    Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.boundaryCallData_ = boundaryCallData__;
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return GenericAliasBuiltins.ReprNode.repr(frameValue, arg0Value_, inliningTarget__, boundaryCallData__);
                }
                // Non-alias receivers end here without changing state.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }

    /**
     * Factory for the one-argument node whose execute returns a primitive long hash.
     */
    @GeneratedBy(GenericAliasBuiltins.HashNode.class)
    static final class HashNodeFactory implements NodeFactory<GenericAliasBuiltins.HashNode> {
        private static final HashNodeFactory HASH_NODE_FACTORY_INSTANCE = new HashNodeFactory();

        private HashNodeFactory() {
        }

        @Override
        public Class<GenericAliasBuiltins.HashNode> getNodeClass() {
            return GenericAliasBuiltins.HashNode.class;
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
        public GenericAliasBuiltins.HashNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<GenericAliasBuiltins.HashNode> getInstance() {
            return GenericAliasBuiltinsFactory.HashNodeFactory.HASH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasBuiltins.HashNode create() {
            return new HashNodeGen();
        }

        /**
         * Node that hashes through two separate inlined PyObjectHashNode helpers, one passed as
         * the origin hasher and one as the args hasher. It has no own specialization bit because
         * it caches nothing besides them.
         */
        @GeneratedBy(GenericAliasBuiltins.HashNode.class)
        static final class HashNodeGen extends GenericAliasBuiltins.HashNode {
            private static final InlineSupport.StateField STATE_0_HashNode_UPDATER;

            /**
             * Helper passed as the first hasher. Its state is bits 0 to 6 of state_0_ plus the
             * three hashOrigin__ fields.
             */
            private static final PyObjectHashNode INLINED_HASH_ORIGIN_;

            /**
             * Helper passed as the second hasher. Its state is bits 7 to 13 of state_0_ plus the
             * three hashArgs__ fields, so the two helpers never share a bit or a reference.
             */
            private static final PyObjectHashNode INLINED_HASH_ARGS_;

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            /**
             * Reference slots owned by the origin hasher. Their types must match the
             * ReferenceField declarations in the static block, or wiring fails when the class
             * initializes.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.HashCodeNode hashOrigin__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node hashOrigin__field2_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node hashOrigin__field3_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.HashCodeNode hashArgs__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node hashArgs__field2_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node hashArgs__field3_;

            private HashNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public long executeLong(VirtualFrame frameValue, Object arg0Value) {
                // The only check is the receiver type; the helpers handle any further
                // specialization, which is why there is no slow path here.
                if (arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    Node inliningTarget__ = (this);
                    return GenericAliasBuiltins.HashNode.hash(frameValue, arg0Value_, inliningTarget__, INLINED_HASH_ORIGIN_, INLINED_HASH_ARGS_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            static {
                STATE_0_HashNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
                // subUpdater(0, 7) gives this helper seven bits, 0 through 6.
                INLINED_HASH_ORIGIN_ = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class, new InlineSupport.InlinableField[]{STATE_0_HashNode_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashOrigin__field1_", TruffleString.HashCodeNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashOrigin__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashOrigin__field3_", Node.class)}));
                // subUpdater(7, 7) starts right after the origin hasher's range, covering bits 7
                // to 13. Overlapping ranges would let one helper's state corrupt the other's.
                INLINED_HASH_ARGS_ = PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class, new InlineSupport.InlinableField[]{STATE_0_HashNode_UPDATER.subUpdater(7, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashArgs__field1_", TruffleString.HashCodeNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashArgs__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashArgs__field3_", Node.class)}));
            }
        }
    }

    /**
     * Factory for the node whose execute takes a receiver, a positional argument array and a
     * PKeyword array.
     */
    @GeneratedBy(GenericAliasBuiltins.CallMethodNode.class)
    static final class CallMethodNodeFactory implements NodeFactory<GenericAliasBuiltins.CallMethodNode> {
        private static final CallMethodNodeFactory CALL_METHOD_NODE_FACTORY_INSTANCE = new CallMethodNodeFactory();

        private CallMethodNodeFactory() {
        }

        @Override
        public Class<GenericAliasBuiltins.CallMethodNode> getNodeClass() {
            return GenericAliasBuiltins.CallMethodNode.class;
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
        public GenericAliasBuiltins.CallMethodNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<GenericAliasBuiltins.CallMethodNode> getInstance() {
            return GenericAliasBuiltinsFactory.CallMethodNodeFactory.CALL_METHOD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasBuiltins.CallMethodNode create() {
            return new CallMethodNodeGen();
        }

        /**
         * Node that calls CallMethodNode.call with a cached CallNode, an inlined PyObjectSetAttr
         * and two inlined IsBuiltinObjectProfile helpers. The helpers need more state bits than
         * one int holds, so they are spread over three state ints.
         */
        @GeneratedBy(GenericAliasBuiltins.CallMethodNode.class)
        static final class CallMethodNodeGen extends GenericAliasBuiltins.CallMethodNode {
            /**
             * Handles for state_0_, state_1_ and state_2_; each is used only in the static block
             * to give out bit ranges.
             */
            private static final InlineSupport.StateField STATE_0_CallMethodNode_UPDATER;

            private static final InlineSupport.StateField STATE_1_CallMethodNode_UPDATER;

            /**
             * Set-attribute helper. Its state spans two ints, bits 1 to 23 of state_0_ and bits 0
             * to 12 of state_1_, plus eleven reference fields.
             */
            private static final PyObjectSetAttr INLINED_SET_ATTR_;

            /**
             * Profile passed to call as its type error profile, kept in bits 13 to 29 of state_1_
             * and the three typeErrorProfile__ fields.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_TYPE_ERROR_PROFILE_;

            private static final InlineSupport.StateField STATE_2_CallMethodNode_UPDATER;

            /**
             * Profile passed as the attribute error profile. It has state_2_ bits 0 to 16 to
             * itself, because state_1_ has only two bits left after the ranges above.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_ATTRIBUTE_ERROR_PROFILE_;

            /**
             * Bit 0 records that callNode_ has been created; bits 1 to 23 belong to the
             * set-attribute helper.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_1_;

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_2_;

            /**
             * Cached CallNode, created on first use and reused; the fast path needs it non-null.
             */
            @Node.Child
            private CallNode callNode_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node setAttr__field2_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode setAttr__field3_;

            /**
             * A plain Object slot with no Child annotation, which the set-attribute helper keeps
             * as compilation-final data rather than as a child node.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private Object setAttr__field4_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node setAttr__field5_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node setAttr__field6_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node setAttr__field7_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallNode setAttr__field8_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node setAttr__field9_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node setAttr__field10_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node setAttr__field11_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node setAttr__field12_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node typeErrorProfile__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode typeErrorProfile__field2_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private IsSubtypeNode typeErrorProfile__field3_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node attributeErrorProfile__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode attributeErrorProfile__field2_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private IsSubtypeNode attributeErrorProfile__field3_;

            private CallMethodNodeGen() {
            }

            /**
             * Fast path, taken when bit 0 is set, the receiver is a PGenericAlias and the CallNode
             * is present. The positional and keyword arrays are passed on as they are.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = this.state_0_;
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    CallNode callNode__ = this.callNode_;
                    if (callNode__ != null) {
                        Node inliningTarget_ = (this);
                        // All three inlined helpers are static shared accessors; this node passed
                        // as the inlining target is what binds them to this node's state fields.
                        return GenericAliasBuiltins.CallMethodNode.call(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget_, callNode__, INLINED_SET_ATTR_, INLINED_TYPE_ERROR_PROFILE_, INLINED_ATTRIBUTE_ERROR_PROFILE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Caches the CallNode, sets bit 0 and makes the call; the inlined helpers need no
             * set-up here.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    inliningTarget__ = (this);
                    // CallNode.create() gives the node used for calling; insert makes this node
                    // its parent before it is published.
                    CallNode callNode__ = this.insert(CallNode.create());
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNode__;
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return GenericAliasBuiltins.CallMethodNode.call(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, callNode__, INLINED_SET_ATTR_, INLINED_TYPE_ERROR_PROFILE_, INLINED_ATTRIBUTE_ERROR_PROFILE_);
                }
                // Reports all three arguments, including the arrays, when the receiver is not a
                // PGenericAlias.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

            static {
                STATE_0_CallMethodNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
                STATE_1_CallMethodNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
                // The set-attribute helper takes 23 bits at offset 1 of state_0_ (bits 1 to 23)
                // and 13 bits at offset 0 of state_1_ (bits 0 to 12), along with slots field2_ to
                // field12_, in this exact order.
                INLINED_SET_ATTR_ = PyObjectSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetAttr.class, new InlineSupport.InlinableField[]{STATE_0_CallMethodNode_UPDATER.subUpdater(1, 23), STATE_1_CallMethodNode_UPDATER.subUpdater(0, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field8_", CallNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field11_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttr__field12_", Node.class)}));
                // Offset 13 and length 17 cover bits 13 to 29 of state_1_, just after the
                // set-attribute helper's bits 0 to 12.
                INLINED_TYPE_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[]{STATE_1_CallMethodNode_UPDATER.subUpdater(13, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "typeErrorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "typeErrorProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "typeErrorProfile__field3_", IsSubtypeNode.class)}));
                STATE_2_CallMethodNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
                // The state_2_ handle is made just before use, and its 17 bits start at 0, so this
                // profile shares nothing with the others.
                INLINED_ATTRIBUTE_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, new InlineSupport.InlinableField[]{STATE_2_CallMethodNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "attributeErrorProfile__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "attributeErrorProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "attributeErrorProfile__field3_", IsSubtypeNode.class)}));
            }
        }
    }

    /**
     * Factory for the two-argument node that looks up an attribute on an alias.
     */
    @GeneratedBy(GenericAliasBuiltins.GetAttributeNode.class)
    static final class GetAttributeNodeFactory implements NodeFactory<GenericAliasBuiltins.GetAttributeNode> {
        private static final GetAttributeNodeFactory GET_ATTRIBUTE_NODE_FACTORY_INSTANCE = new GetAttributeNodeFactory();

        private GetAttributeNodeFactory() {
        }

        @Override
        public Class<GenericAliasBuiltins.GetAttributeNode> getNodeClass() {
            return GenericAliasBuiltins.GetAttributeNode.class;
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
        public GenericAliasBuiltins.GetAttributeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<GenericAliasBuiltins.GetAttributeNode> getInstance() {
            return GenericAliasBuiltinsFactory.GetAttributeNodeFactory.GET_ATTRIBUTE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasBuiltins.GetAttributeNode create() {
            return new GetAttributeNodeGen();
        }

        /**
         * Node that calls GetAttributeNode.getattribute with an inlined CastToTruffleStringNode
         * and PyObjectGetAttr, plus cached TruffleString.EqualNode and
         * ObjectBuiltins.GetAttributeNode children.
         */
        @GeneratedBy(GenericAliasBuiltins.GetAttributeNode.class)
        static final class GetAttributeNodeGen extends GenericAliasBuiltins.GetAttributeNode {
            private static final InlineSupport.StateField STATE_0_GetAttributeNode_UPDATER;

            /**
             * Inlined string cast, kept in bits 1 to 7 of state_0_ and the three cast__ fields.
             */
            private static final CastToTruffleStringNode INLINED_CAST_;

            /**
             * Inlined attribute getter, kept in bits 8 and 9 of state_0_ and the two getAttr__
             * fields.
             */
            private static final PyObjectGetAttr INLINED_GET_ATTR_;

            /**
             * Bit 0 is set only after both equalNode_ and genericGetAttribute_ have been stored;
             * bits 1 to 9 belong to the two inlined helpers.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.FromNativePointerWithCompactionUTF32Node cast__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node cast__field2_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node cast__field3_;

            /**
             * Cached string equality node passed to getattribute; it is one of the two children
             * the fast path requires.
             */
            @Node.Child
            private TruffleString.EqualNode equalNode_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttr__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttr__field2_;

            /**
             * Cached general object attribute lookup, passed to getattribute as the generic
             * fallback node.
             */
            @Node.Child
            private ObjectBuiltins.GetAttributeNode genericGetAttribute_;

            private GetAttributeNodeGen() {
            }

            /**
             * Entry for an attribute name of any type. Needs bit 0, an alias receiver and both
             * cached children; otherwise it goes to the slow path.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                TruffleString.EqualNode equalNode__;
                ObjectBuiltins.GetAttributeNode genericGetAttribute__;
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    equalNode__ = this.equalNode_;
                    if (equalNode__ != null && (genericGetAttribute__ = this.genericGetAttribute_) != null) {
                        Node inliningTarget__ = (this);
                        return GenericAliasBuiltins.GetAttributeNode.getattribute(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_CAST_, equalNode__, INLINED_GET_ATTR_, genericGetAttribute__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Entry for a name already known as a TruffleString. It runs the same checks and the
             * same call as execute, so the two entries always share one specialization state.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object executeGetAttr(VirtualFrame frameValue, Object arg0Value, TruffleString arg1Value) {
                int state_0 = this.state_0_;
                TruffleString.EqualNode equalNode__;
                ObjectBuiltins.GetAttributeNode genericGetAttribute__;
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    equalNode__ = this.equalNode_;
                    if (equalNode__ != null && (genericGetAttribute__ = this.genericGetAttribute_) != null) {
                        Node inliningTarget__ = (this);
                        return GenericAliasBuiltins.GetAttributeNode.getattribute(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_CAST_, equalNode__, INLINED_GET_ATTR_, genericGetAttribute__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Takes the name as Object, so executeGetAttr's TruffleString argument widens into it.
             * It caches both children one after the other, then sets bit 0.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    inliningTarget__ = (this);
                    // First child. It is fenced and stored before the second is built, though the
                    // fast path cannot use it until bit 0 is set.
                    TruffleString.EqualNode equalNode__ = this.insert(TruffleString.EqualNode.create());
                    Objects.requireNonNull(equalNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.equalNode_ = equalNode__;
                    // Second child. Bit 0 is set only after this store, so the fast path never
                    // runs with just one of the two children present.
                    ObjectBuiltins.GetAttributeNode genericGetAttribute__ = this.insert(ObjectBuiltins.GetAttributeNode.create());
                    Objects.requireNonNull(genericGetAttribute__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.genericGetAttribute_ = genericGetAttribute__;
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return GenericAliasBuiltins.GetAttributeNode.getattribute(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_CAST_, equalNode__, INLINED_GET_ATTR_, genericGetAttribute__);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            static {
                STATE_0_GetAttributeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
                // The cast helper gets subUpdater(1, 7), bits 1 to 7, right after this node's own
                // bit 0.
                INLINED_CAST_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, new InlineSupport.InlinableField[]{STATE_0_GetAttributeNode_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast__field3_", Node.class)}));
                // The getter gets subUpdater(8, 2), bits 8 and 9. The next free bit of state_0_ is
                // 10.
                INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, new InlineSupport.InlinableField[]{STATE_0_GetAttributeNode_UPDATER.subUpdater(8, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)}));
            }
        }
    }

    /**
     * Factory for the rich comparison node, which takes two operands and a RichCmpOp.
     */
    @GeneratedBy(GenericAliasBuiltins.EqNode.class)
    static final class EqNodeFactory implements NodeFactory<GenericAliasBuiltins.EqNode> {
        private static final EqNodeFactory EQ_NODE_FACTORY_INSTANCE = new EqNodeFactory();

        private EqNodeFactory() {
        }

        @Override
        public Class<GenericAliasBuiltins.EqNode> getNodeClass() {
            return GenericAliasBuiltins.EqNode.class;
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
        public GenericAliasBuiltins.EqNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<GenericAliasBuiltins.EqNode> getInstance() {
            return GenericAliasBuiltinsFactory.EqNodeFactory.EQ_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasBuiltins.EqNode create() {
            return new EqNodeGen();
        }

        /**
         * Comparison node with two specializations. Bit 0 is the typed case: both operands are
         * PGenericAlias and the op is EQ or NE. Bit 1 is the fallback for everything else, which
         * calls the three-argument eq without helpers.
         */
        @GeneratedBy(GenericAliasBuiltins.EqNode.class)
        static final class EqNodeGen extends GenericAliasBuiltins.EqNode {
            private static final InlineSupport.StateField STATE_0_EqNode_UPDATER;

            /**
             * Helper passed to the typed eq as the origin comparator. It uses bits 2 to 16 of
             * state_0_ and the two eq_eqOrigin__ fields.
             */
            private static final PyObjectRichCompareBool INLINED_EQ_EQ_ORIGIN_;

            /**
             * Helper passed as the args comparator. It uses bits 17 to 31 of state_0_, so with the
             * origin helper the whole int is taken.
             */
            private static final PyObjectRichCompareBool INLINED_EQ_EQ_ARGS_;

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.EqualNode eq_eqOrigin__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node eq_eqOrigin__field2_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.EqualNode eq_eqArgs__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node eq_eqArgs__field2_;

            private EqNodeGen() {
            }

            /**
             * Decides whether the fallback may run on the fast path. It returns false only when
             * the typed case is not yet active but the arguments would match it, so that they
             * reach executeAndSpecialize and turn the typed case on, instead of being caught by
             * the fallback.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                // For example, with state 0b10, two aliases and an EQ op give false; the slow path
                // then sets bit 0, and the state becomes 0b11. Once bit 0 is set, matching
                // arguments already returned above, so the guard returns true.
                if ((state_0 & 0b1) == 0 && (arg0Value instanceof PGenericAlias && (arg1Value instanceof PGenericAlias && (arg2Value.isEqOrNe())))) {
                    return false;
                }
                return true;
            }

            /**
             * Tries the typed case, then the fallback, then the slow path, each depending on the
             * bits already set.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                int state_0 = this.state_0_;
                // Masks only bits 0 and 1; the helper bits 2 to 31 never count as "some
                // specialization active".
                if ((state_0 & 0b11) != 0) {
                    if ((state_0 & 0b1) != 0) {
                        if (arg0Value instanceof PGenericAlias) {
                            PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                            if (arg1Value instanceof PGenericAlias) {
                                PGenericAlias arg1Value_ = (PGenericAlias) arg1Value;
                                if ((arg2Value.isEqOrNe())) {
                                    Node inliningTarget_ = (this);
                                    return GenericAliasBuiltins.EqNode.eq(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget_, INLINED_EQ_EQ_ORIGIN_, INLINED_EQ_EQ_ARGS_);
                                }
                            }
                        }
                    }
                    // Reached by any argument mix the typed branch did not accept, for example two
                    // aliases with an LT op. With bit 1 set, such a mix goes straight to the
                    // fallback.
                    if ((state_0 & 0b10) != 0 && fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value)) {
                        return GenericAliasBuiltins.EqNode.eq(arg0Value, arg1Value, arg2Value);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Does the same matching as execute and picks the typed case first. This path caches
             * no child, so it needs no fence and only updates bits.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    if (arg1Value instanceof PGenericAlias) {
                        PGenericAlias arg1Value_ = (PGenericAlias) arg1Value;
                        if ((arg2Value.isEqOrNe())) {
                            inliningTarget__ = (this);
                            // Turning on the typed case only sets bit 0; the inlined comparators
                            // specialize themselves within eq.
                            state_0 = state_0 | 0b1;
                            this.state_0_ = state_0;
                            return GenericAliasBuiltins.EqNode.eq(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__, INLINED_EQ_EQ_ORIGIN_, INLINED_EQ_EQ_ARGS_);
                        }
                    }
                }
                // Every other mix, such as a non-alias operand or an op other than EQ and NE, sets
                // bit 1 and uses the fallback. No exception is thrown for any input.
                state_0 = state_0 | 0b10;
                this.state_0_ = state_0;
                return GenericAliasBuiltins.EqNode.eq(arg0Value, arg1Value, arg2Value);
            }

            static {
                STATE_0_EqNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
                // subUpdater(2, 15) starts after the two specialization bits and covers bits 2 to
                // 16.
                INLINED_EQ_EQ_ORIGIN_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, new InlineSupport.InlinableField[]{STATE_0_EqNode_UPDATER.subUpdater(2, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eq_eqOrigin__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eq_eqOrigin__field2_", Node.class)}));
                // subUpdater(17, 15) covers bits 17 to 31; 17 + 15 = 32, so there is no room left
                // in state_0_ for more helpers.
                INLINED_EQ_EQ_ARGS_ = PyObjectRichCompareBoolNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompareBool.class, new InlineSupport.InlinableField[]{STATE_0_EqNode_UPDATER.subUpdater(17, 15), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eq_eqArgs__field1_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "eq_eqArgs__field2_", Node.class)}));
            }
        }
    }

    /**
     * Factory for the two-argument node that delegates to MroEntriesNode.mro.
     */
    @GeneratedBy(GenericAliasBuiltins.MroEntriesNode.class)
    static final class MroEntriesNodeFactory implements NodeFactory<GenericAliasBuiltins.MroEntriesNode> {
        private static final MroEntriesNodeFactory MRO_ENTRIES_NODE_FACTORY_INSTANCE = new MroEntriesNodeFactory();

        private MroEntriesNodeFactory() {
        }

        @Override
        public Class<GenericAliasBuiltins.MroEntriesNode> getNodeClass() {
            return GenericAliasBuiltins.MroEntriesNode.class;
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
        public GenericAliasBuiltins.MroEntriesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<GenericAliasBuiltins.MroEntriesNode> getInstance() {
            return GenericAliasBuiltinsFactory.MroEntriesNodeFactory.MRO_ENTRIES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasBuiltins.MroEntriesNode create() {
            return new MroEntriesNodeGen();
        }

        /**
         * Stateless node: an alias receiver and the second value of any type go to mro together
         * with the current PythonLanguage.
         */
        @GeneratedBy(GenericAliasBuiltins.MroEntriesNode.class)
        static final class MroEntriesNodeGen extends GenericAliasBuiltins.MroEntriesNode {
            private MroEntriesNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    // The language is looked up on each call, since there is no cache field to
                    // keep it in.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return GenericAliasBuiltins.MroEntriesNode.mro(arg0Value_, arg1Value, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }
    }

    /**
     * Factory for the two-argument node that calls InstanceCheckNode.check.
     */
    @GeneratedBy(GenericAliasBuiltins.InstanceCheckNode.class)
    static final class InstanceCheckNodeFactory implements NodeFactory<GenericAliasBuiltins.InstanceCheckNode> {
        private static final InstanceCheckNodeFactory INSTANCE_CHECK_NODE_FACTORY_INSTANCE = new InstanceCheckNodeFactory();

        private InstanceCheckNodeFactory() {
        }

        @Override
        public Class<GenericAliasBuiltins.InstanceCheckNode> getNodeClass() {
            return GenericAliasBuiltins.InstanceCheckNode.class;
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
        public GenericAliasBuiltins.InstanceCheckNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<GenericAliasBuiltins.InstanceCheckNode> getInstance() {
            return GenericAliasBuiltinsFactory.InstanceCheckNodeFactory.INSTANCE_CHECK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasBuiltins.InstanceCheckNode create() {
            return new InstanceCheckNodeGen();
        }

        /**
         * Holds no state; only the first argument is type-checked, and the second is passed
         * unchanged along with this node as the inlining target.
         */
        @GeneratedBy(GenericAliasBuiltins.InstanceCheckNode.class)
        static final class InstanceCheckNodeGen extends GenericAliasBuiltins.InstanceCheckNode {
            private InstanceCheckNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    Node inliningTarget__ = (this);
                    return GenericAliasBuiltins.InstanceCheckNode.check(arg0Value_, arg1Value, inliningTarget__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }
    }

    /**
     * Factory for the two-argument node that calls SubclassCheckNode.check.
     */
    @GeneratedBy(GenericAliasBuiltins.SubclassCheckNode.class)
    static final class SubclassCheckNodeFactory implements NodeFactory<GenericAliasBuiltins.SubclassCheckNode> {
        private static final SubclassCheckNodeFactory SUBCLASS_CHECK_NODE_FACTORY_INSTANCE = new SubclassCheckNodeFactory();

        private SubclassCheckNodeFactory() {
        }

        @Override
        public Class<GenericAliasBuiltins.SubclassCheckNode> getNodeClass() {
            return GenericAliasBuiltins.SubclassCheckNode.class;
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
        public GenericAliasBuiltins.SubclassCheckNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<GenericAliasBuiltins.SubclassCheckNode> getInstance() {
            return GenericAliasBuiltinsFactory.SubclassCheckNodeFactory.SUBCLASS_CHECK_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasBuiltins.SubclassCheckNode create() {
            return new SubclassCheckNodeGen();
        }

        /**
         * Same shape as InstanceCheckNodeGen: one type check on the receiver, no cached children
         * and no slow path.
         */
        @GeneratedBy(GenericAliasBuiltins.SubclassCheckNode.class)
        static final class SubclassCheckNodeGen extends GenericAliasBuiltins.SubclassCheckNode {
            private SubclassCheckNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    Node inliningTarget__ = (this);
                    return GenericAliasBuiltins.SubclassCheckNode.check(arg0Value_, arg1Value, inliningTarget__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }
    }

    /**
     * Factory for the one-argument node that delegates to ReduceNode.reduce.
     */
    @GeneratedBy(GenericAliasBuiltins.ReduceNode.class)
    static final class ReduceNodeFactory implements NodeFactory<GenericAliasBuiltins.ReduceNode> {
        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<GenericAliasBuiltins.ReduceNode> getNodeClass() {
            return GenericAliasBuiltins.ReduceNode.class;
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
        public GenericAliasBuiltins.ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<GenericAliasBuiltins.ReduceNode> getInstance() {
            return GenericAliasBuiltinsFactory.ReduceNodeFactory.REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasBuiltins.ReduceNode create() {
            return new ReduceNodeGen();
        }

        /**
         * Node with no own specialization bits: three inlined helpers, for getting the class,
         * getting an iterator and getting an attribute, fill bits 0 to 15 of state_0_.
         */
        @GeneratedBy(GenericAliasBuiltins.ReduceNode.class)
        static final class ReduceNodeGen extends GenericAliasBuiltins.ReduceNode {
            private static final InlineSupport.StateField STATE_0_ReduceNode_UPDATER;

            /**
             * Class lookup helper in bits 0 to 11 and the two getClassNode__ fields.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_;

            private static final PyObjectGetIter INLINED_GET_ITER_;

            private static final PyObjectGetAttr INLINED_GET_ATTR_;

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getClassNode__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode getClassNode__field2_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getIter__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttr__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getAttr__field2_;

            private ReduceNodeGen() {
            }

            /**
             * Checks only the receiver type and then passes the three helpers and the language to
             * reduce, which is where the helpers specialize.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    Node inliningTarget__ = (this);
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return GenericAliasBuiltins.ReduceNode.reduce(frameValue, arg0Value_, inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_GET_ITER_, INLINED_GET_ATTR_, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            static {
                STATE_0_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
                // subUpdater(0, 12) covers bits 0 to 11. Since this node keeps no bit of its own,
                // the helper starts at bit 0.
                INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, new InlineSupport.InlinableField[]{STATE_0_ReduceNode_UPDATER.subUpdater(0, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)}));
                // The iterator helper takes bits 12 and 13 and a single reference field.
                INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, new InlineSupport.InlinableField[]{STATE_0_ReduceNode_UPDATER.subUpdater(12, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)}));
                // The attribute helper takes bits 14 and 15, so this node uses 16 bits in all.
                INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, new InlineSupport.InlinableField[]{STATE_0_ReduceNode_UPDATER.subUpdater(14, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)}));
            }
        }
    }

    /**
     * Factory for the one-argument node that delegates to DirNode.dir.
     */
    @GeneratedBy(GenericAliasBuiltins.DirNode.class)
    static final class DirNodeFactory implements NodeFactory<GenericAliasBuiltins.DirNode> {
        private static final DirNodeFactory DIR_NODE_FACTORY_INSTANCE = new DirNodeFactory();

        private DirNodeFactory() {
        }

        @Override
        public Class<GenericAliasBuiltins.DirNode> getNodeClass() {
            return GenericAliasBuiltins.DirNode.class;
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
        public GenericAliasBuiltins.DirNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<GenericAliasBuiltins.DirNode> getInstance() {
            return GenericAliasBuiltinsFactory.DirNodeFactory.DIR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasBuiltins.DirNode create() {
            return new DirNodeGen();
        }

        /**
         * Node that calls dir with an inlined PyObjectDir, an inlined PySequenceContainsNode and a
         * cached ListNodes.AppendNode. Bit 0 of state_0_ records that the append node exists.
         */
        @GeneratedBy(GenericAliasBuiltins.DirNode.class)
        static final class DirNodeGen extends GenericAliasBuiltins.DirNode {
            private static final InlineSupport.StateField STATE_0_DirNode_UPDATER;

            /**
             * Directory helper, kept in bits 1 and 2 of state_0_ plus sort, list-construction and
             * unary-call children.
             */
            private static final PyObjectDir INLINED_DIR_;

            /**
             * Containment helper, kept in bits 3 to 29 of state_0_ plus eight reference fields.
             */
            private static final PySequenceContainsNode INLINED_CONTAINS_NODE_;

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private ListBuiltins.ListSortNode dir__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private ListNodes.ConstructListNode dir__field2_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private LookupAndCallUnaryNode dir__field3_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node containsNode__field1_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode containsNode__field2_;

            /**
             * Compilation-final Object slot of the containment helper; it is not a child node, so
             * it has no Child annotation.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private Object containsNode__field3_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node containsNode__field4_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node containsNode__field5_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node containsNode__field6_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node containsNode__field7_;

            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private PySequenceIterSearchNode containsNode__field8_;

            /**
             * Cached append node, the only child this node creates itself; the two inlined helpers
             * set up their own fields.
             */
            @Node.Child
            private ListNodes.AppendNode appendNode_;

            private DirNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                ListNodes.AppendNode appendNode__;
                // Fast path needs bit 0, an alias receiver and the cached append node.
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    appendNode__ = this.appendNode_;
                    if (appendNode__ != null) {
                        Node inliningTarget__ = (this);
                        return GenericAliasBuiltins.DirNode.dir(frameValue, arg0Value_, inliningTarget__, INLINED_DIR_, INLINED_CONTAINS_NODE_, appendNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Creates the append node, publishes it behind the fence, sets bit 0 and calls dir; a
             * non-alias receiver throws with the state left as it was.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    inliningTarget__ = (this);
                    ListNodes.AppendNode appendNode__ = this.insert(ListNodes.AppendNode.create());
                    Objects.requireNonNull(appendNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.appendNode_ = appendNode__;
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return GenericAliasBuiltins.DirNode.dir(frameValue, arg0Value_, inliningTarget__, INLINED_DIR_, INLINED_CONTAINS_NODE_, appendNode__);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            static {
                STATE_0_DirNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
                // subUpdater(1, 2): two bits starting after this node's own bit 0.
                INLINED_DIR_ = PyObjectDirNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectDir.class, new InlineSupport.InlinableField[]{STATE_0_DirNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dir__field1_", ListBuiltins.ListSortNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dir__field2_", ListNodes.ConstructListNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dir__field3_", LookupAndCallUnaryNode.class)}));
                // subUpdater(3, 27) covers bits 3 to 29. The node uses 30 bits in all, leaving
                // bits 30 and 31 unused.
                INLINED_CONTAINS_NODE_ = PySequenceContainsNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceContainsNode.class, new InlineSupport.InlinableField[]{STATE_0_DirNode_UPDATER.subUpdater(3, 27), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field3_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field8_", PySequenceIterSearchNode.class)}));
            }
        }
    }

    /**
     * Factory for the two-argument node that calls GetItemNode.getitem.
     */
    @GeneratedBy(GenericAliasBuiltins.GetItemNode.class)
    static final class GetItemNodeFactory implements NodeFactory<GenericAliasBuiltins.GetItemNode> {
        private static final GetItemNodeFactory GET_ITEM_NODE_FACTORY_INSTANCE = new GetItemNodeFactory();

        private GetItemNodeFactory() {
        }

        @Override
        public Class<GenericAliasBuiltins.GetItemNode> getNodeClass() {
            return GenericAliasBuiltins.GetItemNode.class;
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
        public GenericAliasBuiltins.GetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<GenericAliasBuiltins.GetItemNode> getInstance() {
            return GenericAliasBuiltinsFactory.GetItemNodeFactory.GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasBuiltins.GetItemNode create() {
            return new GetItemNodeGen();
        }

        /**
         * Caches one BoundaryCallData and passes it, with the language and this node, to getitem.
         * The key argument is not type-checked here.
         */
        @GeneratedBy(GenericAliasBuiltins.GetItemNode.class)
        static final class GetItemNodeGen extends GenericAliasBuiltins.GetItemNode {
            @Node.Child
            private IndirectCallData.BoundaryCallData boundaryCallData_;

            @CompilerDirectives.CompilationFinal
            private int state_0_;

            private GetItemNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                // Any non-zero state means the call data has been cached, since bit 0 is the only
                // bit this node sets.
                if (state_0 != 0 && arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        Node inliningTarget__ = (this);
                        // Unlike the cached call data, the language is fetched again on each fast
                        // call.
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return GenericAliasBuiltins.GetItemNode.getitem(frameValue, arg0Value_, arg1Value, inliningTarget__, language__, boundaryCallData__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Specializes on the first alias receiver; the key value plays no part in the
             * decision.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    inliningTarget__ = (this);
                    language__ = PythonLanguage.get(this);
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.insert(IndirectCallData.BoundaryCallData.createFor(this));
                    Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.boundaryCallData_ = boundaryCallData__;
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return GenericAliasBuiltins.GetItemNode.getitem(frameValue, arg0Value_, arg1Value, inliningTarget__, language__, boundaryCallData__);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }
    }

    /**
     * Factory for the one-argument node that delegates to TypingUnpackedTupleArgsNode.get.
     */
    @GeneratedBy(GenericAliasBuiltins.TypingUnpackedTupleArgsNode.class)
    static final class TypingUnpackedTupleArgsNodeFactory implements NodeFactory<GenericAliasBuiltins.TypingUnpackedTupleArgsNode> {
        private static final TypingUnpackedTupleArgsNodeFactory TYPING_UNPACKED_TUPLE_ARGS_NODE_FACTORY_INSTANCE = new TypingUnpackedTupleArgsNodeFactory();

        private TypingUnpackedTupleArgsNodeFactory() {
        }

        @Override
        public Class<GenericAliasBuiltins.TypingUnpackedTupleArgsNode> getNodeClass() {
            return GenericAliasBuiltins.TypingUnpackedTupleArgsNode.class;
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
        public GenericAliasBuiltins.TypingUnpackedTupleArgsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<GenericAliasBuiltins.TypingUnpackedTupleArgsNode> getInstance() {
            return GenericAliasBuiltinsFactory.TypingUnpackedTupleArgsNodeFactory.TYPING_UNPACKED_TUPLE_ARGS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasBuiltins.TypingUnpackedTupleArgsNode create() {
            return new TypingUnpackedTupleArgsNodeGen();
        }

        /**
         * Node with one inlined IsSameTypeNode helper and no own specialization bit; the helper
         * owns bits 0 to 6 of state_0_.
         */
        @GeneratedBy(GenericAliasBuiltins.TypingUnpackedTupleArgsNode.class)
        static final class TypingUnpackedTupleArgsNodeGen extends GenericAliasBuiltins.TypingUnpackedTupleArgsNode {
            private static final InlineSupport.StateField STATE_0_TypingUnpackedTupleArgsNode_UPDATER;

            private static final TypeNodes.IsSameTypeNode INLINED_IS_SAME_TYPE_NODE_;

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;

            /**
             * InteropLibrary slot owned by the inlined same-type helper and reached through its
             * field handle.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private InteropLibrary isSameTypeNode__field1_;

            private TypingUnpackedTupleArgsNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The receiver must be a PGenericAlias; the helper is handed over with this node
                // as its target so that it uses this node's fields.
                if (arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    Node inliningTarget__ = (this);
                    return GenericAliasBuiltins.TypingUnpackedTupleArgsNode.get(arg0Value_, inliningTarget__, INLINED_IS_SAME_TYPE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

            static {
                STATE_0_TypingUnpackedTupleArgsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
                // subUpdater(0, 7) gives the helper seven bits starting at bit 0, which is
                // possible because the node keeps no flag of its own.
                INLINED_IS_SAME_TYPE_NODE_ = TypeNodesFactory.IsSameTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsSameTypeNode.class, new InlineSupport.InlinableField[]{STATE_0_TypingUnpackedTupleArgsNode_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isSameTypeNode__field1_", InteropLibrary.class)}));
            }
        }
    }

    /**
     * Factory for the one-argument node that delegates to IterNode.iter.
     */
    @GeneratedBy(GenericAliasBuiltins.IterNode.class)
    static final class IterNodeFactory implements NodeFactory<GenericAliasBuiltins.IterNode> {
        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        @Override
        public Class<GenericAliasBuiltins.IterNode> getNodeClass() {
            return GenericAliasBuiltins.IterNode.class;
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
        public GenericAliasBuiltins.IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<GenericAliasBuiltins.IterNode> getInstance() {
            return GenericAliasBuiltinsFactory.IterNodeFactory.ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GenericAliasBuiltins.IterNode create() {
            return new IterNodeGen();
        }

        /**
         * Stateless node: it passes an alias receiver and the current PythonLanguage to iter and
         * throws for any other receiver.
         */
        @GeneratedBy(GenericAliasBuiltins.IterNode.class)
        static final class IterNodeGen extends GenericAliasBuiltins.IterNode {
            private IterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PGenericAlias) {
                    PGenericAlias arg0Value_ = (PGenericAlias) arg0Value;
                    // The language comes from this node's context on each call; nothing is cached
                    // between calls.
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return GenericAliasBuiltins.IterNode.iter(arg0Value_, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }
    }
}
