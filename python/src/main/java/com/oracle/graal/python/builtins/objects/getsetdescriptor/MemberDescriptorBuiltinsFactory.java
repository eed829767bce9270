/*
 * Supplies the Truffle node factories for four member-descriptor builtins: repr, reduce, the
 * descriptor get operation, and a combined set/delete operation. Each factory is a stateless
 * singleton that builds its node without arguments. On the first call, a node has no
 * specialization active, so it drops to the interpreter and runs an executeAndSpecialize method.
 * That method checks the argument types, inserts and caches the child nodes it needs, sets a bit
 * in a state word, and then runs the matching MemberDescriptorBuiltins method. Later calls take
 * the fast path only while the state bit is set and the cached child is non-null, so both must be
 * published before the fast path can be used.
 */
package com.oracle.graal.python.builtins.objects.getsetdescriptor;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.object.ObjectNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromModuleNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.DescriptorCheckNode;
import com.oracle.graal.python.nodes.object.DescriptorCheckNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder class with no instance members; callers reach the four node kinds only through
 * getFactories or through the nested factories' static create methods.
 */
@GeneratedBy(MemberDescriptorBuiltins.class)
public final class MemberDescriptorBuiltinsFactory {
    /**
     * The list holds repr, reduce, get and set/delete, in that order, and each entry is the shared
     * singleton of its factory.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(MemberDescriptorReprNodeFactory.getInstance(), MemberDescriptorReduceNodeFactory.getInstance(), MemberGetNodeFactory.getInstance(), DescrSetFactory.getInstance());
    }

    @GeneratedBy(MemberDescriptorBuiltins.MemberDescriptorReprNode.class)
    static final class MemberDescriptorReprNodeFactory implements NodeFactory<MemberDescriptorBuiltins.MemberDescriptorReprNode> {
        /**
         * The single shared instance; the constructor is private, so getInstance is the only way
         * to obtain it.
         */
        private static final MemberDescriptorReprNodeFactory MEMBER_DESCRIPTOR_REPR_NODE_FACTORY_INSTANCE = new MemberDescriptorReprNodeFactory();

        private MemberDescriptorReprNodeFactory() {
        }

        @Override
        public Class<MemberDescriptorBuiltins.MemberDescriptorReprNode> getNodeClass() {
            return MemberDescriptorBuiltins.MemberDescriptorReprNode.class;
        }

        /**
         * One Node entry, matching execute's single Object argument, the descriptor itself.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * A single empty signature, meaning create takes no arguments; createNode enforces the
         * same rule.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Any non-empty argument array is rejected with IllegalArgumentException instead of being
         * ignored, so a caller passing arguments fails at once.
         */
        @Override
        public MemberDescriptorBuiltins.MemberDescriptorReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<MemberDescriptorBuiltins.MemberDescriptorReprNode> getInstance() {
            return MEMBER_DESCRIPTOR_REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MemberDescriptorBuiltins.MemberDescriptorReprNode create() {
            return new MemberDescriptorReprNodeGen();
        }

        @GeneratedBy(MemberDescriptorBuiltins.MemberDescriptorReprNode.class)
        static final class MemberDescriptorReprNodeGen extends MemberDescriptorBuiltins.MemberDescriptorReprNode {
            /**
             * Gives the inlined GetNameNode access to this node's state_0_ field, so both share
             * one int instead of each keeping its own.
             */
            private static final InlineSupport.StateField STATE_0_MemberDescriptorReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * GetNameNode is inlined: its state lives in bits 1 to 3 of state_0_, next to the
             * specialization bit at bit 0, and its one child node lives in getName__field1_. For
             * that reason the same static instance can serve every node, with this node passed as
             * the inlining target.
             */
            private static final TypeNodes.GetNameNode INLINED_GET_NAME_ = TypeNodesFactory.GetNameNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.GetNameNode.class, new InlineSupport.InlinableField[]{STATE_0_MemberDescriptorReprNode_UPDATER.subUpdater(1, 3),InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getName__field1_", Node.class)}));
            /**
             * Bit 0 is the repr specialization, and bits 1 to 3 belong to the inlined GetNameNode,
             * so code that writes this field must keep the upper bits intact by OR-ing, as
             * executeAndSpecialize does.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Storage slot owned by the inlined GetNameNode; it is written only through the
             * InlinableField set up above.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getName__field1_;
            /**
             * Cached formatter used to build the repr string; it is null until the first
             * specialization inserts it.
             */
            @Node.Child private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

            private MemberDescriptorReprNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Fast path: needs both the specialization bit and a matching argument type. Any
                // other argument, such as a plain object, falls through to executeAndSpecialize,
                // which throws for it.
                if ((state_0 & 0b1) != 0 && arg0Value instanceof GetSetDescriptor) {
                    GetSetDescriptor arg0Value_ = (GetSetDescriptor) arg0Value;
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                    // The null check guards against a state bit seen before the cached node; the
                    // storeStoreFence in executeAndSpecialize orders the two writes so that
                    // readers see the node first.
                    if (simpleTruffleStringFormatNode__ != null) {
                        return MemberDescriptorBuiltins.MemberDescriptorReprNode.repr(arg0Value_, this, INLINED_GET_NAME_, simpleTruffleStringFormatNode__);
                    }
                }
                // Leaving compiled code here invalidates it, so the next compilation includes the
                // newly activated specialization.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Runs once in the interpreter to activate the single specialization. The result is
             * typed TruffleString, while execute returns it as Object.
             */
            private TruffleString executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // Only GetSetDescriptor is accepted; any other type raises
                // UnsupportedSpecializationException with the offending value attached.
                if (!(arg0Value instanceof GetSetDescriptor)) {
                    throw new UnsupportedSpecializationException(this, null, arg0Value);
                }
                GetSetDescriptor arg0Value_ = (GetSetDescriptor) arg0Value;
                inliningTarget__ = this;
                // insert adopts the new formatter as a child of this node, so it is part of the
                // AST before any field points at it.
                StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = (StringUtils.SimpleTruffleStringFormatNode) this.insert((StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create()));
                // A null result here would break the fast path's null check and cause endless
                // respecialization, so a null result fails loudly instead.
                Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the fully built child visible before the field that publishes it, so a
                // concurrent fast path never sees a half-initialized node.
                VarHandle.storeStoreFence();
                this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                // Only OR-ing in bit 0 keeps bits 1 to 3, the inlined GetNameNode's state,
                // unchanged.
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                return MemberDescriptorBuiltins.MemberDescriptorReprNode.repr(arg0Value_, inliningTarget__, INLINED_GET_NAME_, simpleTruffleStringFormatNode__);
            }
        }
    }

    /**
     * Builds MemberDescriptorReduceNode instances; like repr, it has one child and takes no create
     * arguments.
     */
    @GeneratedBy(MemberDescriptorBuiltins.MemberDescriptorReduceNode.class)
    static final class MemberDescriptorReduceNodeFactory implements NodeFactory<MemberDescriptorBuiltins.MemberDescriptorReduceNode> {
        private static final MemberDescriptorReduceNodeFactory MEMBER_DESCRIPTOR_REDUCE_NODE_FACTORY_INSTANCE = new MemberDescriptorReduceNodeFactory();

        private MemberDescriptorReduceNodeFactory() {
        }

        @Override
        public Class<MemberDescriptorBuiltins.MemberDescriptorReduceNode> getNodeClass() {
            return MemberDescriptorBuiltins.MemberDescriptorReduceNode.class;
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
        public MemberDescriptorBuiltins.MemberDescriptorReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<MemberDescriptorBuiltins.MemberDescriptorReduceNode> getInstance() {
            return MEMBER_DESCRIPTOR_REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MemberDescriptorBuiltins.MemberDescriptorReduceNode create() {
            return new MemberDescriptorReduceNodeGen();
        }

        @GeneratedBy(MemberDescriptorBuiltins.MemberDescriptorReduceNode.class)
        static final class MemberDescriptorReduceNodeGen extends MemberDescriptorBuiltins.MemberDescriptorReduceNode {
            /**
             * Nonzero means doGeneric is active; only bit 0 is ever set.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Cached attribute reader passed to doGeneric; it is null until the first
             * specialization.
             */
            @Node.Child private ReadAttributeFromModuleNode readAttributeFromObjectNode_;
            /**
             * Cached identity helper also passed to doGeneric; it is published after the reader.
             */
            @Node.Child private ObjectNodes.GetIdNode getIdNode_;

            private MemberDescriptorReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // A nonzero state alone is not enough: both cached children are checked below,
                // since a reader could see the state before the second field.
                if (state_0 != 0 && arg0Value instanceof GetSetDescriptor) {
                    GetSetDescriptor arg0Value_ = (GetSetDescriptor) arg0Value;
                    ReadAttributeFromModuleNode readAttributeFromObjectNode__ = this.readAttributeFromObjectNode_;
                    if (readAttributeFromObjectNode__ != null) {
                        ObjectNodes.GetIdNode getIdNode__ = this.getIdNode_;
                        if (getIdNode__ != null) {
                            // The language is looked up on every call rather than cached, so the
                            // node keeps no field for it.
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return doGeneric(arg0Value_, readAttributeFromObjectNode__, getIdNode__, language__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Activates doGeneric; non-descriptor arguments raise
             * UnsupportedSpecializationException before any child is created.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                if (!(arg0Value instanceof GetSetDescriptor)) {
                    throw new UnsupportedSpecializationException(this, null, arg0Value);
                }
                GetSetDescriptor arg0Value_ = (GetSetDescriptor) arg0Value;
                // Each child is inserted, checked for null and fenced separately, so each field is
                // published only once its node is complete.
                ReadAttributeFromModuleNode readAttributeFromObjectNode__ = (ReadAttributeFromModuleNode) this.insert((ReadAttributeFromModuleNode.create()));
                Objects.requireNonNull(readAttributeFromObjectNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.readAttributeFromObjectNode_ = readAttributeFromObjectNode__;
                // GetIdNode is published second; the fast path re-checks it independently for this
                // reason.
                ObjectNodes.GetIdNode getIdNode__ = (ObjectNodes.GetIdNode) this.insert((ObjectNodesFactory.GetIdNodeGen.create()));
                Objects.requireNonNull(getIdNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getIdNode_ = getIdNode__;
                // Fetched after the caches are set up, solely to pass to this first doGeneric
                // call.
                language__ = PythonLanguage.get(this);
                // The state is written last, after both fences, so the fast path only sees a set
                // bit once both children are in place.
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                return doGeneric(arg0Value_, readAttributeFromObjectNode__, getIdNode__, language__);
            }
        }
    }

    @GeneratedBy(MemberDescriptorBuiltins.MemberGetNode.class)
    static final class MemberGetNodeFactory implements NodeFactory<MemberDescriptorBuiltins.MemberGetNode> {
        private static final MemberGetNodeFactory MEMBER_GET_NODE_FACTORY_INSTANCE = new MemberGetNodeFactory();

        private MemberGetNodeFactory() {
        }

        @Override
        public Class<MemberDescriptorBuiltins.MemberGetNode> getNodeClass() {
            return MemberDescriptorBuiltins.MemberGetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, one for each execute argument: the descriptor, the instance and
            // the owner type.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MemberDescriptorBuiltins.MemberGetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the one stateless Uncached instance, for callers that run without an adopted
         * AST.
         */
        @Override
        public MemberDescriptorBuiltins.MemberGetNode getUncachedInstance() {
            return MemberGetNodeGen.UNCACHED;
        }

        static NodeFactory<MemberDescriptorBuiltins.MemberGetNode> getInstance() {
            return MEMBER_GET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MemberDescriptorBuiltins.MemberGetNode create() {
            return new MemberGetNodeGen();
        }

        /**
         * The same singleton as getUncachedInstance, exposed statically.
         */
        @NeverDefault
        public static MemberDescriptorBuiltins.MemberGetNode getUncached() {
            return MemberGetNodeGen.UNCACHED;
        }

        @GeneratedBy(MemberDescriptorBuiltins.MemberGetNode.class)
        static final class MemberGetNodeGen extends MemberDescriptorBuiltins.MemberGetNode {
            /**
             * The updater targets getSetDescriptor_state_0_ on GetSetDescriptorData, not on this
             * node, so the inlined check's state travels with that cache object.
             */
            private static final InlineSupport.StateField GET_SET_DESCRIPTOR_MEMBER_GET_NODE_GET_SET_DESCRIPTOR_STATE_0_UPDATER = InlineSupport.StateField.create(GetSetDescriptorData.lookup_(), "getSetDescriptor_state_0_");
            /**
             * DescriptorCheckNode is inlined into the GetSetDescriptorData cache: bits 0 to 13 of
             * that object's state hold its state, and three reference fields hold its children.
             * The shared static instance is always called with that cache object as the inlining
             * target.
             */
            private static final DescriptorCheckNode INLINED_GET_SET_DESCRIPTOR_DESCRIPTOR_CHECK_NODE_ = DescriptorCheckNodeGen.inline(InlineSupport.InlineTarget.create(DescriptorCheckNode.class, new InlineSupport.InlinableField[]{GET_SET_DESCRIPTOR_MEMBER_GET_NODE_GET_SET_DESCRIPTOR_STATE_0_UPDATER.subUpdater(0, 14),InlineSupport.ReferenceField.create(GetSetDescriptorData.lookup_(), "getSetDescriptor_descriptorCheckNode__field1_", Node.class),InlineSupport.ReferenceField.create(GetSetDescriptorData.lookup_(), "getSetDescriptor_descriptorCheckNode__field2_", GetRegisteredClassNode.class),InlineSupport.ReferenceField.create(GetSetDescriptorData.lookup_(), "getSetDescriptor_descriptorCheckNode__field3_", IsSubtypeNode.class)}));
            /**
             * One stateless instance serves every uncached caller.
             */
            private static final MemberGetNodeGen.Uncached UNCACHED = new MemberGetNodeGen.Uncached();
            /**
             * Bit 0 is doNone and bit 1 is doGetSetDescriptor; both can be set at once.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Holds the doGetSetDescriptor cache: the inlined check's storage and the
             * DescrGetNode. It is null until that specialization first runs.
             */
            @Node.Child private GetSetDescriptorData getSetDescriptor_cache;

            private MemberGetNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // A zero state means nothing is specialized yet, so both checks are skipped and
                // control goes straight to specialization.
                if (state_0 != 0) {
                    // doNone is tested first, so a no-value instance always goes there, even when
                    // the descriptor is a GetSetDescriptor.
                    if ((state_0 & 0b1) != 0 && arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        if (PGuards.isNoValue(arg1Value_)) {
                            return MemberDescriptorBuiltins.MemberGetNode.doNone(arg0Value, arg1Value_, arg2Value);
                        }
                    }
                    // Requires the bit, a GetSetDescriptor and a published cache object; a missing
                    // cache sends the call to executeAndSpecialize.
                    if ((state_0 & 0b10) != 0 && arg0Value instanceof GetSetDescriptor) {
                        GetSetDescriptor arg0Value_ = (GetSetDescriptor) arg0Value;
                        GetSetDescriptorData s1_ = this.getSetDescriptor_cache;
                        if (s1_ != null) {
                            // The opposite of the doNone guard: for example, with obj = None (not
                            // the no-value marker), this branch runs instead of doNone.
                            if (!PGuards.isNoValue(arg1Value)) {
                                return MemberDescriptorBuiltins.MemberGetNode.doGetSetDescriptor(frameValue, arg0Value_, arg1Value, arg2Value, s1_, INLINED_GET_SET_DESCRIPTOR_DESCRIPTOR_CHECK_NODE_, s1_.getNode_);
                            }
                        }
                    }
                }
                // Reached for new argument shapes, and on every call before the first
                // specialization.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Tries doNone first, then doGetSetDescriptor, in the same order as the fast path, so
             * both agree on which specialization wins.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // doNone caches nothing, so only the state bit is set, with no fence needed for a
                // child.
                if ((arg1Value instanceof PNone)) {
                    PNone arg1Value_ = (PNone) arg1Value;
                    if (PGuards.isNoValue(arg1Value_)) {
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return MemberDescriptorBuiltins.MemberGetNode.doNone(arg0Value, arg1Value_, arg2Value);
                    }
                }
                Node inliningTarget__ = null;
                // Each time this branch is entered, it builds a new GetSetDescriptorData and
                // replaces any earlier cache.
                if ((arg0Value instanceof GetSetDescriptor)) {
                    GetSetDescriptor arg0Value_ = (GetSetDescriptor) arg0Value;
                    if (!PGuards.isNoValue(arg1Value)) {
                        // The cache object is inserted as a child of this node, and then itself
                        // becomes the parent of DescrGetNode and acts as the inlining target.
                        inliningTarget__ = (GetSetDescriptorData) this.insert(new GetSetDescriptorData());
                        // The DescrGetNode is created inside the cache object, so it is adopted by
                        // the cache and not directly by this node.
                        DescriptorBuiltins.DescrGetNode getNode__ = (DescriptorBuiltins.DescrGetNode) ((GetSetDescriptorData) inliningTarget__).insert((DescriptorBuiltinsFactory.DescrGetNodeGen.create()));
                        Objects.requireNonNull(getNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        ((GetSetDescriptorData) inliningTarget__).getNode_ = getNode__;
                        // The fence sits after getNode_ is set and before the cache is published,
                        // so a fast-path reader never sees a cache with a null getNode_.
                        VarHandle.storeStoreFence();
                        this.getSetDescriptor_cache = ((GetSetDescriptorData) inliningTarget__);
                        state_0 = state_0 | 0b10;
                        this.state_0_ = state_0;
                        return MemberDescriptorBuiltins.MemberGetNode.doGetSetDescriptor(frameValue, arg0Value_, arg1Value, arg2Value, ((GetSetDescriptorData) inliningTarget__), INLINED_GET_SET_DESCRIPTOR_DESCRIPTOR_CHECK_NODE_, getNode__);
                    }
                }
                // Neither guard matched: for example, a non-descriptor first argument with a real
                // instance ends here.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Kept behind a Truffle boundary so that building the exception, with its varargs
             * array, stays out of compiled code on the uncached path.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value) {
                return new UnsupportedSpecializationException(thisNode_, null, arg0Value, arg1Value, arg2Value);
            }

            @GeneratedBy(MemberDescriptorBuiltins.MemberGetNode.class)
            @DenyReplace
            private static final class GetSetDescriptorData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Only bits 0 to 13 are used, all owned by the inlined DescriptorCheckNode.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getSetDescriptor_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node getSetDescriptor_descriptorCheckNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getSetDescriptor_descriptorCheckNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode getSetDescriptor_descriptorCheckNode__field3_;
                /**
                 * The cached DescrGetNode; it is package-visible so that the enclosing node reads
                 * it directly on the fast path.
                 */
                @Node.Child DescriptorBuiltins.DescrGetNode getNode_;

                GetSetDescriptorData() {
                }

                /**
                 * Gives the enclosing class's static initializers private access to this class's
                 * fields when building the inline field handles.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

            @GeneratedBy(MemberDescriptorBuiltins.MemberGetNode.class)
            @DenyReplace
            private static final class Uncached extends MemberDescriptorBuiltins.MemberGetNode implements UnadoptableNode {
                @Override
                public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                    // The uncached path is never meant for compiled code; any compiled caller is
                    // sent back to the interpreter.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if ((arg1Value instanceof PNone)) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        if (PGuards.isNoValue(arg1Value_)) {
                            return MemberDescriptorBuiltins.MemberGetNode.doNone(arg0Value, arg1Value_, arg2Value);
                        }
                    }
                    // The same guard order as the cached node, so both variants choose the same
                    // specialization for the same arguments.
                    if ((arg0Value instanceof GetSetDescriptor)) {
                        GetSetDescriptor arg0Value_ = (GetSetDescriptor) arg0Value;
                        if (!PGuards.isNoValue(arg1Value)) {
                            // Passes this node as the inlining target and uncached versions of the
                            // check and the get node in place of the cached ones.
                            return MemberDescriptorBuiltins.MemberGetNode.doGetSetDescriptor(frameValue, arg0Value_, arg1Value, arg2Value, this, DescriptorCheckNodeGen.getUncached(), DescriptorBuiltinsFactory.DescrGetNodeGen.getUncached());
                        }
                    }
                    // Uses the boundary helper instead of constructing the exception inline.
                    throw MemberGetNodeGen.newUnsupportedSpecializationException3(this, arg0Value, arg1Value, arg2Value);
                }
            }
        }
    }

    @GeneratedBy(MemberDescriptorBuiltins.DescrSet.class)
    static final class DescrSetFactory implements NodeFactory<MemberDescriptorBuiltins.DescrSet> {
        private static final DescrSetFactory DESCR_SET_FACTORY_INSTANCE = new DescrSetFactory();

        private DescrSetFactory() {
        }

        @Override
        public Class<MemberDescriptorBuiltins.DescrSet> getNodeClass() {
            return MemberDescriptorBuiltins.DescrSet.class;
        }

        /**
         * Three Node entries: the descriptor, the target object and the value. The value is the
         * no-value marker when a delete is requested.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MemberDescriptorBuiltins.DescrSet createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<MemberDescriptorBuiltins.DescrSet> getInstance() {
            return DESCR_SET_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MemberDescriptorBuiltins.DescrSet create() {
            return new DescrSetNodeGen();
        }

        @GeneratedBy(MemberDescriptorBuiltins.DescrSet.class)
        static final class DescrSetNodeGen extends MemberDescriptorBuiltins.DescrSet {
            /**
             * The updater exposes this node's state_0_ field to the inlined DescriptorCheckNode.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined check uses bits 2 to 15 of state_0_, above the two specialization bits,
             * and the three descriptorCheckNode fields on this node. Both specializations share
             * it, with this node as the inlining target.
             */
            private static final DescriptorCheckNode INLINED_DESCRIPTOR_CHECK_NODE = DescriptorCheckNodeGen.inline(InlineSupport.InlineTarget.create(DescriptorCheckNode.class, new InlineSupport.InlinableField[]{STATE_0_UPDATER.subUpdater(2, 14),InlineSupport.ReferenceField.create(MethodHandles.lookup(), "descriptorCheckNode_field1_", Node.class),InlineSupport.ReferenceField.create(MethodHandles.lookup(), "descriptorCheckNode_field2_", GetRegisteredClassNode.class),InlineSupport.ReferenceField.create(MethodHandles.lookup(), "descriptorCheckNode_field3_", IsSubtypeNode.class)}));
            /**
             * Bits 0 and 1 select set and delete, and bits 2 to 15 belong to the inlined check;
             * updates only OR in the low bits.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node descriptorCheckNode_field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode descriptorCheckNode_field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode descriptorCheckNode_field3_;
            /**
             * One cached child per specialization; each stays null until its own specialization
             * first runs.
             */
            @Node.Child private DescriptorBuiltins.DescrSetNode getSetDescriptorSet_setNode_;
            @Node.Child private DescriptorBuiltins.DescrDeleteNode getSetDescriptorDel_deleteNode_;

            private DescrSetNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public void executeVoid(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // The descriptor type test is shared by both specializations and is done only
                // once, then each is checked in turn.
                if ((state_0 & 0b11) != 0 && arg0Value instanceof GetSetDescriptor) {
                    GetSetDescriptor arg0Value_ = (GetSetDescriptor) arg0Value;
                    // Set is tried first, only while its bit is set, its node is published and a
                    // real value is given.
                    if ((state_0 & 0b1) != 0) {
                        DescriptorBuiltins.DescrSetNode setNode__ = this.getSetDescriptorSet_setNode_;
                        if (setNode__ != null) {
                            if (!PGuards.isNoValue(arg2Value)) {
                                MemberDescriptorBuiltins.DescrSet.doGetSetDescriptorSet(frameValue, arg0Value_, arg1Value, arg2Value, this, INLINED_DESCRIPTOR_CHECK_NODE, setNode__);
                                return;
                            }
                        }
                    }
                    // Delete is tried only when the value slot holds the no-value marker, as in
                    // del obj.attr.
                    if ((state_0 & 0b10) != 0) {
                        DescriptorBuiltins.DescrDeleteNode deleteNode__ = this.getSetDescriptorDel_deleteNode_;
                        if (deleteNode__ != null) {
                            if (PGuards.isNoValue(arg2Value)) {
                                MemberDescriptorBuiltins.DescrSet.doGetSetDescriptorDel(frameValue, arg0Value_, arg1Value, arg2Value, this, INLINED_DESCRIPTOR_CHECK_NODE, deleteNode__);
                                return;
                            }
                        }
                    }
                }
                // Reached before the first specialization, when a needed specialization isn't
                // active yet, or for a non-descriptor argument.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
                return;
            }

            /**
             * Activates whichever specialization the value argument calls for. It leaves the other
             * one unset, so both bits are set only once both kinds of call have been seen.
             */
            private void executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = state_0_;
                // A non-descriptor first argument fails before any child is created.
                if (!(arg0Value instanceof GetSetDescriptor)) {
                    throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
                }
                GetSetDescriptor arg0Value_ = (GetSetDescriptor) arg0Value;
                Node inliningTarget__ = null;
                // Set branch: inserts DescrSetNode, fences, publishes the node, then sets bit 0,
                // the same order the fast path relies on.
                if (!PGuards.isNoValue(arg2Value)) {
                    inliningTarget__ = this;
                    DescriptorBuiltins.DescrSetNode setNode__ = (DescriptorBuiltins.DescrSetNode) this.insert((DescriptorBuiltinsFactory.DescrSetNodeGen.create()));
                    Objects.requireNonNull(setNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getSetDescriptorSet_setNode_ = setNode__;
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    MemberDescriptorBuiltins.DescrSet.doGetSetDescriptorSet(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_DESCRIPTOR_CHECK_NODE, setNode__);
                    return;
                }
                Node inliningTarget__1 = null;
                // Delete branch: the exact opposite of the set guard, so every GetSetDescriptor
                // argument reaches one of the two branches.
                if (PGuards.isNoValue(arg2Value)) {
                    inliningTarget__1 = this;
                    DescriptorBuiltins.DescrDeleteNode deleteNode__ = (DescriptorBuiltins.DescrDeleteNode) this.insert((DescriptorBuiltinsFactory.DescrDeleteNodeGen.create()));
                    Objects.requireNonNull(deleteNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getSetDescriptorDel_deleteNode_ = deleteNode__;
                    state_0 = state_0 | 0b10;
                    this.state_0_ = state_0;
                    MemberDescriptorBuiltins.DescrSet.doGetSetDescriptorDel(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__1, INLINED_DESCRIPTOR_CHECK_NODE, deleteNode__);
                    return;
                }
                // The two guards above cover every value, so this exception only marks that no
                // branch matched.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }
        }
    }
}
