/*
 * Supplies the factories and concrete node classes for the exception group builtins declared in
 * BaseExceptionGroupBuiltins: construction, str, message, exceptions, derive, split, subgroup and
 * class subscription. getFactories hands out one singleton factory per node, and each factory's
 * create builds a fresh node. Nodes with cached children try a fast path that needs a set state
 * bit and non-null cached fields. Otherwise they drop to the interpreter and call
 * executeAndSpecialize, which inserts the children, publishes them behind a store-store fence,
 * sets the bit and calls the static method on the builtin class. Nodes without caches call that
 * method directly.
 */
package com.oracle.graal.python.builtins.objects.exception;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PySequenceCheckNode;
import com.oracle.graal.python.lib.PySequenceCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.call.CallNode;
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
import com.oracle.truffle.api.profiles.InlinedLoopConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Has only the static getFactories entry point and one nested factory per builtin node, so it
 * holds no state of its own.
 */
@GeneratedBy(BaseExceptionGroupBuiltins.class)
public final class BaseExceptionGroupBuiltinsFactory {

    /**
     * Returns the eight factory singletons in a fixed order, one per builtin node below. List.of
     * makes the list immutable, so callers cannot add or drop entries. A new node in
     * BaseExceptionGroupBuiltins must get its factory added here, or it is missing from this list.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(BaseExceptionGroupNodeFactory.getInstance(), StrNodeFactory.getInstance(), MessageNodeFactory.getInstance(), ExceptionsNodeFactory.getInstance(), DeriveNodeFactory.getInstance(), SplitNodeFactory.getInstance(), SubgroupNodeFactory.getInstance(), ClassGetItemNodeFactory.getInstance());
    }

    /**
     * Factory to create instances of type {@link BaseExceptionGroupBuiltins.BaseExceptionGroupNode} .
     */
    @GeneratedBy(BaseExceptionGroupBuiltins.BaseExceptionGroupNode.class)
    public static final class BaseExceptionGroupNodeFactory implements NodeFactory<BaseExceptionGroupBuiltins.BaseExceptionGroupNode> {

        /**
         * Created once when the class initializes; getInstance returns this same object on every
         * call, so the factory is shared and must stay stateless.
         */
        private static final BaseExceptionGroupNodeFactory BASE_EXCEPTION_GROUP_NODE_FACTORY_INSTANCE = new BaseExceptionGroupNodeFactory();

        /**
         * Private so the only instance is the constant above.
         */
        private BaseExceptionGroupNodeFactory() {
        }

        /**
         * Reports the abstract node type this factory builds, not the concrete subclass that
         * create returns.
         */
        @Override
        public Class<BaseExceptionGroupBuiltins.BaseExceptionGroupNode> getNodeClass() {
            return BaseExceptionGroupBuiltins.BaseExceptionGroupNode.class;
        }

        /**
         * Three Node entries, one for each evaluated argument that execute takes after the frame:
         * cls, message and messageExceptions.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        /**
         * A single empty signature means the node has exactly one way to be created, with no
         * constructor arguments, which matches createNode and create.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(
                    ));
        }

        /**
         * Accepts only an empty argument array. For example, createNode() returns a new node,
         * while createNode(x) with any one argument throws IllegalArgumentException rather than
         * ignoring the extra value.
         */
        @Override
        public BaseExceptionGroupBuiltins.BaseExceptionGroupNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return BaseExceptionGroupNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared singleton typed as a plain NodeFactory, which is how getFactories
         * lists it.
         */
        public static NodeFactory<BaseExceptionGroupBuiltins.BaseExceptionGroupNode> getInstance() {
            return BASE_EXCEPTION_GROUP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionGroupBuiltins.BaseExceptionGroupNode create() {
            return new BaseExceptionGroupNodeGen();
        }

        /**
         * Concrete constructor node. It keeps two ordinary cached children and many inlined nodes.
         * The inlined nodes pack their state into bit ranges of three int fields and keep their
         * children in the reference fields declared here.
         */
        @GeneratedBy(BaseExceptionGroupBuiltins.BaseExceptionGroupNode.class)
        public static final class BaseExceptionGroupNodeGen extends BaseExceptionGroupBuiltins.BaseExceptionGroupNode {

            /**
             * Handle on state_0_. Bit 0 is the doManaged active flag. The inlined nodes below
             * claim the other bits through subUpdater(offset, length), which covers bits offset
             * through offset+length-1.
             */
            private static final InlineSupport.StateField STATE_0_BaseExceptionGroupNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * subUpdater(1, 7) gives cast-to-string bits 1 through 7 of state_0_, next to the
             * active flag. Its three reference fields are looked up by their string names when the
             * class initializes. Renaming any field declared below without changing the matching
             * string makes that lookup fail.
             */
            private static final CastToTruffleStringNode INLINED_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class, STATE_0_BaseExceptionGroupNode_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field3_", Node.class)));
            /**
             * subUpdater(8, 6) gives sequence check bits 8 through 13 of state_0_, directly after
             * the cast-to-string range.
             */
            private static final PySequenceCheckNode INLINED_SEQUENCE_CHECK_NODE_ = PySequenceCheckNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceCheckNode.class, STATE_0_BaseExceptionGroupNode_UPDATER.subUpdater(8, 6), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sequenceCheckNode__field1_", Node.class)));
            /**
             * Handle on state_1_, shared by the array conversion node and both class profiles.
             */
            private static final InlineSupport.StateField STATE_1_BaseExceptionGroupNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * subUpdater(0, 19) gives array conversion bits 0 through 18 of state_1_. It is the
             * widest range in that field, which is why the profiles start at 19.
             */
            private static final SequenceStorageNodes.ToArrayNode INLINED_TO_ARRAY_NODE_ = SequenceStorageNodesFactory.ToArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ToArrayNode.class, STATE_1_BaseExceptionGroupNode_UPDATER.subUpdater(0, 19), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toArrayNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toArrayNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toArrayNode__field3_", Node.class)));
            /**
             * subUpdater(26, 2) gives the attribute lookup bits 26 and 27 of state_0_, after the
             * class node's range that ends at 25.
             */
            private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_0_BaseExceptionGroupNode_UPDATER.subUpdater(26, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)));
            /**
             * The loop profile uses no state bits. Its counters live in their own long and int
             * fields, referenced by name.
             */
            private static final InlinedLoopConditionProfile INLINED_LOOP_CONDITION_PROFILE_ = InlinedLoopConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedLoopConditionProfile.class, InlineSupport.LongField.create(MethodHandles.lookup(), "loopConditionProfile__field0_"), InlineSupport.IntField.create(MethodHandles.lookup(), "loopConditionProfile__field1_")));
            /**
             * subUpdater(14, 12) gives get-class bits 14 through 25. With the other state_0_
             * ranges (1-7, 8-13, 26-27, 28), bits 1 through 28 are tiled without overlap. Any
             * resized range must keep that tiling, or two nodes would corrupt each other's state.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_BaseExceptionGroupNode_UPDATER.subUpdater(14, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)));
            /**
             * subUpdater(19, 5) gives this exception profile bits 19 through 23 of state_1_, right
             * after the array conversion range.
             */
            private static final BuiltinClassProfiles.IsBuiltinClassProfile INLINED_EXCEPTION_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinClassProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassProfile.class, STATE_1_BaseExceptionGroupNode_UPDATER.subUpdater(19, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "exceptionProfile__field1_", IsSubtypeNode.class)));
            /**
             * subUpdater(24, 5) gives the base exception profile bits 24 through 28 of state_1_.
             * It has its own IsSubtypeNode field, separate from the profile above.
             */
            private static final BuiltinClassProfiles.IsBuiltinClassProfile INLINED_BASE_EXCEPTION_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinClassProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassProfile.class, STATE_1_BaseExceptionGroupNode_UPDATER.subUpdater(24, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "baseExceptionProfile__field1_", IsSubtypeNode.class)));
            /**
             * Handle on state_2_, which only the same-type check uses.
             */
            private static final InlineSupport.StateField STATE_2_BaseExceptionGroupNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * subUpdater(0, 7) gives the same-type check bits 0 through 6 of state_2_, and it
             * caches an InteropLibrary child.
             */
            private static final TypeNodes.IsSameTypeNode INLINED_IS_SAME_TYPE_NODE_ = TypeNodesFactory.IsSameTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsSameTypeNode.class, STATE_2_BaseExceptionGroupNode_UPDATER.subUpdater(0, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isSameTypeNode__field1_", InteropLibrary.class)));
            /**
             * The raise node needs one state bit, 28 of state_0_, and no reference fields, so its
             * target lists none.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_BaseExceptionGroupNode_UPDATER.subUpdater(28, 1)));

            /**
             * CompilationFinal, so compiled code treats the current value as a constant. Every
             * write must therefore follow invalidation, as execute does before calling
             * executeAndSpecialize. UnsafeAccessedField marks that the inlined nodes also write it
             * through the handles above.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Holds the bit ranges of the array conversion node and both class profiles. No
             * specialization flag lives here.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Holds only the same-type check's seven bits.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;

            /**
             * Ordinary cached child. It is null until the first executeAndSpecialize, and the fast
             * path treats null as not yet initialized.
             */
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;
            /**
             * Storage owned by the inlined cast-to-string node. This class only declares it for
             * the reference-field lookup and never reads it.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToStringNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castToStringNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castToStringNode__field3_;
            /**
             * Storage owned by the inlined sequence check node, resolved by the name given in its
             * static target.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node sequenceCheckNode__field1_;
            /**
             * Second ordinary cached child. It is published in executeAndSpecialize just before
             * the active bit is set.
             */
            @Node.Child private TupleNodes.ConstructTupleNode toTupleNode_;
            /**
             * Storage for the inlined array conversion node, whose state bits live in state_1_
             * instead of state_0_.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toArrayNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toArrayNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node toArrayNode__field3_;
            /**
             * Storage for the inlined attribute lookup node.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttr__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttr__field2_;
            /**
             * Counter storage for the inlined loop profile. It is CompilationFinal because the
             * profile's recorded counts shape compiled code.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long loopConditionProfile__field0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int loopConditionProfile__field1_;
            /**
             * Storage for the inlined class node. The second field is typed GetRegisteredClassNode
             * to match the static target declaration.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
            /**
             * Each class profile has its own IsSubtypeNode field, so the two profiles never share
             * a cached subtype check.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode exceptionProfile__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode baseExceptionProfile__field1_;
            /**
             * InteropLibrary child of the inlined same-type check.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary isSameTypeNode__field1_;

            /**
             * Private, so instances come only from the factory's create.
             */
            private BaseExceptionGroupNodeGen() {
            }

            /**
             * Fast path. It runs doManaged only when bit 0 is set and both ordinary cached
             * children are present. Any other state falls through to specialization.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public PBaseExceptionGroup execute(VirtualFrame frameValue, Object cls, Object message, Object messageExceptions) {
                // Read once into a local so the bit test works on a single snapshot of the field.
                int state_0 = state_0_;
                // Bit 0 is the only specialization bit, and no argument type is checked, so once
                // set it accepts any cls, message and messageExceptions.
                if ((state_0 & 0b1) != 0 /* is-active doManaged */) {
                    TypeNodes.GetInstanceShape getInstanceShapeNode__ = this.getInstanceShape_;
                    // Null checks guard a reader that sees the bit before the child fields are
                    // visible. A null sends the call down the slow path instead of passing null
                    // into doManaged.
                    if (getInstanceShapeNode__ != null) {
                        TupleNodes.ConstructTupleNode toTupleNode = this.toTupleNode_;
                        if (toTupleNode != null) {
                            Node node__ = this;
                            // The language is fetched on each call rather than cached in a field.
                            PythonLanguage lang = PythonLanguage.get(this);
                            // The inlined nodes are static singletons that keep their data in this
                            // node's fields, so this node must be the one passed as node__.
                            // Passing a different node would make them read another node's state.
                            return BaseExceptionGroupBuiltins.BaseExceptionGroupNode.doManaged(frameValue, cls, message, messageExceptions, node__, lang, getInstanceShapeNode__, INLINED_CAST_TO_STRING_NODE_, INLINED_SEQUENCE_CHECK_NODE_, toTupleNode, INLINED_TO_ARRAY_NODE_, INLINED_GET_ATTR_, INLINED_LOOP_CONDITION_PROFILE_, INLINED_GET_CLASS_NODE_, INLINED_EXCEPTION_PROFILE_, INLINED_BASE_EXCEPTION_PROFILE_, INLINED_IS_SAME_TYPE_NODE_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Reached on the first call or when the checks above fail. It discards any
                // compiled code so the state change in executeAndSpecialize is picked up by later
                // compilation.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, cls, message, messageExceptions);
            }

            /**
             * Installs both cached children and marks doManaged active. There is no type guard, so
             * this path always specializes and never throws UnsupportedSpecializationException.
             */
            private PBaseExceptionGroup executeAndSpecialize(VirtualFrame frameValue, Object cls, Object message, Object messageExceptions) {
                int state_0 = state_0_;
                PythonLanguage lang = null;
                Node node__ = null;
                node__ = this;
                lang = PythonLanguage.get(this);
                // insert adopts the new node as a child of this one before it is stored in the
                // field.
                TypeNodes.GetInstanceShape getInstanceShapeNode__this = this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                // Enforces the never-default rule. A null stored here would read as uninitialized
                // on the fast path and force respecialization on every call.
                getInstanceShapeNode__this = Objects.requireNonNull(getInstanceShapeNode__this, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence makes the child's construction visible before the field write, so
                // another thread that reads a non-null field sees a complete node.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShapeNode__this;
                // Same insert, check and fence sequence as for the shape child.
                TupleNodes.ConstructTupleNode toTupleNode__this = this.insert(TupleNodes.ConstructTupleNode.create());
                toTupleNode__this = Objects.requireNonNull(toTupleNode__this, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.toTupleNode_ = toTupleNode__this;
                // The bit is set only after both children are stored, so a thread that sees it
                // normally finds both fields filled.
                state_0 = state_0 | 0b1 /* add-active doManaged */;
                this.state_0_ = state_0;
                // Computes this first result with the fresh children directly instead of
                // re-entering execute.
                return BaseExceptionGroupBuiltins.BaseExceptionGroupNode.doManaged(frameValue, cls, message, messageExceptions, node__, lang, getInstanceShapeNode__this, INLINED_CAST_TO_STRING_NODE_, INLINED_SEQUENCE_CHECK_NODE_, toTupleNode__this, INLINED_TO_ARRAY_NODE_, INLINED_GET_ATTR_, INLINED_LOOP_CONDITION_PROFILE_, INLINED_GET_CLASS_NODE_, INLINED_EXCEPTION_PROFILE_, INLINED_BASE_EXCEPTION_PROFILE_, INLINED_IS_SAME_TYPE_NODE_, INLINED_RAISE_NODE_);
            }

        }
    }

    /**
     * Factory to create instances of class {@link BaseExceptionGroupBuiltins.StrNode} .
     */
    @GeneratedBy(BaseExceptionGroupBuiltins.StrNode.class)
    static final class StrNodeFactory implements NodeFactory<BaseExceptionGroupBuiltins.StrNode> {

        /**
         * Singleton handed out by getInstance and listed in getFactories.
         */
        private static final StrNodeFactory STR_NODE_FACTORY_INSTANCE = new StrNodeFactory();

        private StrNodeFactory() {
        }

        @Override
        public Class<BaseExceptionGroupBuiltins.StrNode> getNodeClass() {
            return BaseExceptionGroupBuiltins.StrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node entry for the single evaluated argument, self.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseExceptionGroupBuiltins.StrNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return StrNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BaseExceptionGroupBuiltins.StrNode> getInstance() {
            return STR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionGroupBuiltins.StrNode create() {
            return new StrNodeGen();
        }

        /**
         * Builds the str result through four TruffleStringBuilder operation nodes, cached as
         * children on first use.
         */
        @GeneratedBy(BaseExceptionGroupBuiltins.StrNode.class)
        static final class StrNodeGen extends BaseExceptionGroupBuiltins.StrNode {

            /**
             * Only bit 0 is used, marking the str specialization active. It is CompilationFinal,
             * so changes follow invalidation.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Four cached children, all null before the first successful specialization. The fast
             * path checks each one for null.
             */
            @Node.Child private TruffleStringBuilder.AppendStringNode appendStringNode_;
            @Node.Child private TruffleStringBuilder.AppendCodePointNode appendCodePointNode_;
            @Node.Child private TruffleStringBuilder.AppendIntNumberNode appendIntNumberNode_;
            @Node.Child private TruffleStringBuilder.ToStringNode toStringNode_;

            private StrNodeGen() {
            }

            /**
             * The fast path requires bit 0 set, self a PBaseExceptionGroup and all four children
             * present. Otherwise it falls back to executeAndSpecialize.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self) {
                int state_0 = this.state_0_;
                // The instanceof test runs on every call, even after specialization, because the
                // bit alone does not prove the argument type.
                if ((state_0 & 0b1) != 0 /* is-active str */ && self instanceof PBaseExceptionGroup) {
                    PBaseExceptionGroup self_ = (PBaseExceptionGroup) self;
                    TruffleStringBuilder.AppendStringNode appendStringNode__ = this.appendStringNode_;
                    if (appendStringNode__ != null) {
                        TruffleStringBuilder.AppendCodePointNode appendCodePointNode__ = this.appendCodePointNode_;
                        if (appendCodePointNode__ != null) {
                            TruffleStringBuilder.AppendIntNumberNode appendIntNumberNode__ = this.appendIntNumberNode_;
                            if (appendIntNumberNode__ != null) {
                                TruffleStringBuilder.ToStringNode toStringNode__ = this.toStringNode_;
                                if (toStringNode__ != null) {
                                    // Hands the builder nodes to str, which assembles the string
                                    // from the group's parts.
                                    return BaseExceptionGroupBuiltins.StrNode.str(self_, appendStringNode__, appendCodePointNode__, appendIntNumberNode__, toStringNode__);
                                }
                            }
                        }
                    }
                }
                // Also reached on every call whose self is not a PBaseExceptionGroup, and
                // executeAndSpecialize then throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(self);
            }

            /**
             * Returns TruffleString, narrower than execute's Object. It installs the four children
             * only for a PBaseExceptionGroup argument.
             */
            private TruffleString executeAndSpecialize(Object self) {
                int state_0 = this.state_0_;
                if (self instanceof PBaseExceptionGroup) {
                    PBaseExceptionGroup self_ = (PBaseExceptionGroup) self;
                    // Each child goes through insert, a never-null check and a store-store fence
                    // before it is published. The same sequence repeats for all four children.
                    TruffleStringBuilder.AppendStringNode appendStringNode__ = this.insert(TruffleStringBuilder.AppendStringNode.create());
                    appendStringNode__ = Objects.requireNonNull(appendStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.appendStringNode_ = appendStringNode__;
                    TruffleStringBuilder.AppendCodePointNode appendCodePointNode__ = this.insert(TruffleStringBuilder.AppendCodePointNode.create());
                    appendCodePointNode__ = Objects.requireNonNull(appendCodePointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.appendCodePointNode_ = appendCodePointNode__;
                    TruffleStringBuilder.AppendIntNumberNode appendIntNumberNode__ = this.insert(TruffleStringBuilder.AppendIntNumberNode.create());
                    appendIntNumberNode__ = Objects.requireNonNull(appendIntNumberNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.appendIntNumberNode_ = appendIntNumberNode__;
                    TruffleStringBuilder.ToStringNode toStringNode__ = this.insert(TruffleStringBuilder.ToStringNode.create());
                    toStringNode__ = Objects.requireNonNull(toStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.toStringNode_ = toStringNode__;
                    // The active bit is set after all four children are stored, matching the fast
                    // path's expectations.
                    state_0 = state_0 | 0b1 /* add-active str */;
                    this.state_0_ = state_0;
                    return BaseExceptionGroupBuiltins.StrNode.str(self_, appendStringNode__, appendCodePointNode__, appendIntNumberNode__, toStringNode__);
                }
                // Any other self type, such as a plain exception or None, is rejected with the
                // offending argument attached to the exception.
                throw new UnsupportedSpecializationException(this, null, self);
            }

        }
    }

    /**
     * Factory to create instances of class {@link BaseExceptionGroupBuiltins.MessageNode} .
     */
    @GeneratedBy(BaseExceptionGroupBuiltins.MessageNode.class)
    static final class MessageNodeFactory implements NodeFactory<BaseExceptionGroupBuiltins.MessageNode> {

        /**
         * Singleton for the message accessor node.
         */
        private static final MessageNodeFactory MESSAGE_NODE_FACTORY_INSTANCE = new MessageNodeFactory();

        private MessageNodeFactory() {
        }

        @Override
        public Class<BaseExceptionGroupBuiltins.MessageNode> getNodeClass() {
            return BaseExceptionGroupBuiltins.MessageNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One empty signature: no constructor arguments.
            return List.of(List.of());
        }

        @Override
        public BaseExceptionGroupBuiltins.MessageNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return MessageNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BaseExceptionGroupBuiltins.MessageNode> getInstance() {
            return MESSAGE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionGroupBuiltins.MessageNode create() {
            return new MessageNodeGen();
        }

        /**
         * Holds no state or children. Each call is one type check followed by a delegate.
         */
        @GeneratedBy(BaseExceptionGroupBuiltins.MessageNode.class)
        static final class MessageNodeGen extends BaseExceptionGroupBuiltins.MessageNode {

            private MessageNodeGen() {
            }

            /**
             * With nothing to cache, there is no executeAndSpecialize. A PBaseExceptionGroup goes
             * straight to message.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self) {
                if (self instanceof PBaseExceptionGroup) {
                    PBaseExceptionGroup self_ = (PBaseExceptionGroup) self;
                    return BaseExceptionGroupBuiltins.MessageNode.message(self_);
                }
                // Invalidation happens before throwing, so compiled code that hits a wrong type is
                // discarded before the exception propagates.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, self);
            }

        }
    }

    /**
     * Factory to create instances of class {@link BaseExceptionGroupBuiltins.ExceptionsNode} .
     */
    @GeneratedBy(BaseExceptionGroupBuiltins.ExceptionsNode.class)
    static final class ExceptionsNodeFactory implements NodeFactory<BaseExceptionGroupBuiltins.ExceptionsNode> {

        /**
         * Singleton for the exceptions accessor node.
         */
        private static final ExceptionsNodeFactory EXCEPTIONS_NODE_FACTORY_INSTANCE = new ExceptionsNodeFactory();

        private ExceptionsNodeFactory() {
        }

        @Override
        public Class<BaseExceptionGroupBuiltins.ExceptionsNode> getNodeClass() {
            return BaseExceptionGroupBuiltins.ExceptionsNode.class;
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
        public BaseExceptionGroupBuiltins.ExceptionsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return ExceptionsNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BaseExceptionGroupBuiltins.ExceptionsNode> getInstance() {
            return EXCEPTIONS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionGroupBuiltins.ExceptionsNode create() {
            return new ExceptionsNodeGen();
        }

        /**
         * Stateless like MessageNodeGen, but it passes the current language to exceptions.
         */
        @GeneratedBy(BaseExceptionGroupBuiltins.ExceptionsNode.class)
        static final class ExceptionsNodeGen extends BaseExceptionGroupBuiltins.ExceptionsNode {

            private ExceptionsNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self) {
                // Only a PBaseExceptionGroup is accepted, and the language is looked up on each
                // call.
                if (self instanceof PBaseExceptionGroup) {
                    PBaseExceptionGroup self_ = (PBaseExceptionGroup) self;
                    PythonLanguage lang = PythonLanguage.get(this);
                    return BaseExceptionGroupBuiltins.ExceptionsNode.exceptions(self_, lang);
                }
                // A wrong self type invalidates compiled code and throws
                // UnsupportedSpecializationException carrying self.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, self);
            }

        }
    }

    /**
     * Factory to create instances of class {@link BaseExceptionGroupBuiltins.DeriveNode} .
     */
    @GeneratedBy(BaseExceptionGroupBuiltins.DeriveNode.class)
    static final class DeriveNodeFactory implements NodeFactory<BaseExceptionGroupBuiltins.DeriveNode> {

        /**
         * Singleton for the derive node.
         */
        private static final DeriveNodeFactory DERIVE_NODE_FACTORY_INSTANCE = new DeriveNodeFactory();

        private DeriveNodeFactory() {
        }

        @Override
        public Class<BaseExceptionGroupBuiltins.DeriveNode> getNodeClass() {
            return BaseExceptionGroupBuiltins.DeriveNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, for self and message.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseExceptionGroupBuiltins.DeriveNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return DeriveNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BaseExceptionGroupBuiltins.DeriveNode> getInstance() {
            return DERIVE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionGroupBuiltins.DeriveNode create() {
            return new DeriveNodeGen();
        }

        /**
         * Caches a single CallNode, used by derive to perform a call.
         */
        @GeneratedBy(BaseExceptionGroupBuiltins.DeriveNode.class)
        static final class DeriveNodeGen extends BaseExceptionGroupBuiltins.DeriveNode {

            /**
             * Bit 0 marks the derive specialization active.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Null until the first PBaseExceptionGroup argument arrives, then fixed for the node's
             * life.
             */
            @Node.Child private CallNode callNode_;

            private DeriveNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self, Object message) {
                int state_0 = this.state_0_;
                if ((state_0 & 0b1) != 0 /* is-active derive(VirtualFrame, PBaseExceptionGroup, Object, CallNode) */ && self instanceof PBaseExceptionGroup) {
                    PBaseExceptionGroup self_ = (PBaseExceptionGroup) self;
                    CallNode callNode__ = this.callNode_;
                    if (callNode__ != null) {
                        // The frame is forwarded so the call made inside derive runs with this
                        // frame.
                        return BaseExceptionGroupBuiltins.DeriveNode.derive(frameValue, self_, message, callNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, self, message);
            }

            /**
             * Installs the CallNode on the first PBaseExceptionGroup self. Any other self throws.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object self, Object message) {
                int state_0 = this.state_0_;
                if (self instanceof PBaseExceptionGroup) {
                    PBaseExceptionGroup self_ = (PBaseExceptionGroup) self;
                    // The CallNode is adopted as a child, checked for null and fenced before the
                    // field write.
                    CallNode callNode__ = this.insert(CallNode.create());
                    callNode__ = Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNode__;
                    // The bit is set after the child is stored.
                    state_0 = state_0 | 0b1 /* add-active derive(VirtualFrame, PBaseExceptionGroup, Object, CallNode) */;
                    this.state_0_ = state_0;
                    return BaseExceptionGroupBuiltins.DeriveNode.derive(frameValue, self_, message, callNode__);
                }
                // Both arguments are attached to the exception, unlike the single-argument nodes.
                throw new UnsupportedSpecializationException(this, null, self, message);
            }

        }
    }

    /**
     * Factory to create instances of class {@link BaseExceptionGroupBuiltins.SplitNode} .
     */
    @GeneratedBy(BaseExceptionGroupBuiltins.SplitNode.class)
    static final class SplitNodeFactory implements NodeFactory<BaseExceptionGroupBuiltins.SplitNode> {

        /**
         * Singleton for the split node.
         */
        private static final SplitNodeFactory SPLIT_NODE_FACTORY_INSTANCE = new SplitNodeFactory();

        private SplitNodeFactory() {
        }

        @Override
        public Class<BaseExceptionGroupBuiltins.SplitNode> getNodeClass() {
            return BaseExceptionGroupBuiltins.SplitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, for self and condition.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseExceptionGroupBuiltins.SplitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SplitNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BaseExceptionGroupBuiltins.SplitNode> getInstance() {
            return SPLIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionGroupBuiltins.SplitNode create() {
            return new SplitNodeGen();
        }

        /**
         * Caches a BoundaryCallData built for this node, which split receives along with this node
         * itself.
         */
        @GeneratedBy(BaseExceptionGroupBuiltins.SplitNode.class)
        static final class SplitNodeGen extends BaseExceptionGroupBuiltins.SplitNode {

            /**
             * Bit 0 marks the split specialization active.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Null until first specialization. createFor(this) ties it to this node.
             */
            @Node.Child private IndirectCallData.BoundaryCallData boundaryCallData_;

            private SplitNodeGen() {
            }

            /**
             * The fast path needs bit 0, a PBaseExceptionGroup self and the cached call data.
             * condition is never type-checked here.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self, Object condition) {
                int state_0 = this.state_0_;
                if ((state_0 & 0b1) != 0 /* is-active split(VirtualFrame, PBaseExceptionGroup, Object, Node, BoundaryCallData) */ && self instanceof PBaseExceptionGroup) {
                    PBaseExceptionGroup self_ = (PBaseExceptionGroup) self;
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        // This node is passed as node__ so split can act on behalf of this node.
                        Node node__ = this;
                        return BaseExceptionGroupBuiltins.SplitNode.split(frameValue, self_, condition, node__, boundaryCallData__);
                    }
                }
                // A first call or a non-group self lands here. The latter throws from
                // executeAndSpecialize.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, self, condition);
            }

            /**
             * Creates the call data for this node, publishes it and sets bit 0, but only for a
             * PBaseExceptionGroup self.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object self, Object condition) {
                int state_0 = this.state_0_;
                Node node__ = null;
                if (self instanceof PBaseExceptionGroup) {
                    PBaseExceptionGroup self_ = (PBaseExceptionGroup) self;
                    node__ = this;
                    // createFor receives this node before insert adopts the result.
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.insert(IndirectCallData.BoundaryCallData.createFor(this));
                    boundaryCallData__ = Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.boundaryCallData_ = boundaryCallData__;
                    state_0 = state_0 | 0b1 /* add-active split(VirtualFrame, PBaseExceptionGroup, Object, Node, BoundaryCallData) */;
                    this.state_0_ = state_0;
                    return BaseExceptionGroupBuiltins.SplitNode.split(frameValue, self_, condition, node__, boundaryCallData__);
                }
                // Rejects any other self, reporting both self and condition.
                throw new UnsupportedSpecializationException(this, null, self, condition);
            }

        }
    }

    /**
     * Factory to create instances of class {@link BaseExceptionGroupBuiltins.SubgroupNode} .
     */
    @GeneratedBy(BaseExceptionGroupBuiltins.SubgroupNode.class)
    static final class SubgroupNodeFactory implements NodeFactory<BaseExceptionGroupBuiltins.SubgroupNode> {

        /**
         * Singleton for the subgroup node.
         */
        private static final SubgroupNodeFactory SUBGROUP_NODE_FACTORY_INSTANCE = new SubgroupNodeFactory();

        private SubgroupNodeFactory() {
        }

        @Override
        public Class<BaseExceptionGroupBuiltins.SubgroupNode> getNodeClass() {
            return BaseExceptionGroupBuiltins.SubgroupNode.class;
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
        public BaseExceptionGroupBuiltins.SubgroupNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SubgroupNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BaseExceptionGroupBuiltins.SubgroupNode> getInstance() {
            return SUBGROUP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionGroupBuiltins.SubgroupNode create() {
            return new SubgroupNodeGen();
        }

        /**
         * Same layout as SplitNodeGen: one state bit and one cached BoundaryCallData, delegating
         * to subgroup.
         */
        @GeneratedBy(BaseExceptionGroupBuiltins.SubgroupNode.class)
        static final class SubgroupNodeGen extends BaseExceptionGroupBuiltins.SubgroupNode {

            /**
             * Bit 0 marks the subgroup specialization active.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            @Node.Child private IndirectCallData.BoundaryCallData boundaryCallData_;

            private SubgroupNodeGen() {
            }

            /**
             * Fast path: bit 0, a PBaseExceptionGroup self and non-null call data. Anything else
             * goes to executeAndSpecialize.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object self, Object condition) {
                int state_0 = this.state_0_;
                if ((state_0 & 0b1) != 0 /* is-active subgroup(VirtualFrame, PBaseExceptionGroup, Object, Node, BoundaryCallData) */ && self instanceof PBaseExceptionGroup) {
                    PBaseExceptionGroup self_ = (PBaseExceptionGroup) self;
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        Node node__ = this;
                        // Passes this node and its call data, as SplitNodeGen does for split.
                        return BaseExceptionGroupBuiltins.SubgroupNode.subgroup(frameValue, self_, condition, node__, boundaryCallData__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, self, condition);
            }

            /**
             * Specializes only for a PBaseExceptionGroup self. The call data is created for this
             * node and fenced before publication.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object self, Object condition) {
                int state_0 = this.state_0_;
                Node node__ = null;
                if (self instanceof PBaseExceptionGroup) {
                    PBaseExceptionGroup self_ = (PBaseExceptionGroup) self;
                    node__ = this;
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.insert(IndirectCallData.BoundaryCallData.createFor(this));
                    boundaryCallData__ = Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.boundaryCallData_ = boundaryCallData__;
                    // The bit is set after the call data is stored.
                    state_0 = state_0 | 0b1 /* add-active subgroup(VirtualFrame, PBaseExceptionGroup, Object, Node, BoundaryCallData) */;
                    this.state_0_ = state_0;
                    return BaseExceptionGroupBuiltins.SubgroupNode.subgroup(frameValue, self_, condition, node__, boundaryCallData__);
                }
                // Any other self type throws, carrying both arguments.
                throw new UnsupportedSpecializationException(this, null, self, condition);
            }

        }
    }

    /**
     * Factory to create instances of class {@link BaseExceptionGroupBuiltins.ClassGetItemNode} .
     */
    @GeneratedBy(BaseExceptionGroupBuiltins.ClassGetItemNode.class)
    static final class ClassGetItemNodeFactory implements NodeFactory<BaseExceptionGroupBuiltins.ClassGetItemNode> {

        /**
         * Singleton for the class subscription node.
         */
        private static final ClassGetItemNodeFactory CLASS_GET_ITEM_NODE_FACTORY_INSTANCE = new ClassGetItemNodeFactory();

        private ClassGetItemNodeFactory() {
        }

        @Override
        public Class<BaseExceptionGroupBuiltins.ClassGetItemNode> getNodeClass() {
            return BaseExceptionGroupBuiltins.ClassGetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, for type and key.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public BaseExceptionGroupBuiltins.ClassGetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return ClassGetItemNodeFactory.create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BaseExceptionGroupBuiltins.ClassGetItemNode> getInstance() {
            return CLASS_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BaseExceptionGroupBuiltins.ClassGetItemNode create() {
            return new ClassGetItemNodeGen();
        }

        /**
         * Has no state, no children and no guards.
         */
        @GeneratedBy(BaseExceptionGroupBuiltins.ClassGetItemNode.class)
        static final class ClassGetItemNodeGen extends BaseExceptionGroupBuiltins.ClassGetItemNode {

            private ClassGetItemNodeGen() {
            }

            /**
             * Performs no type check on type or key, so every call goes straight to classGetItem
             * and this node never throws UnsupportedSpecializationException itself.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object type, Object key) {
                // The language is read on each call and passed along with both arguments.
                PythonLanguage lang = PythonLanguage.get(this);
                return BaseExceptionGroupBuiltins.ClassGetItemNode.classGetItem(type, key, lang);
            }

        }
    }

}
