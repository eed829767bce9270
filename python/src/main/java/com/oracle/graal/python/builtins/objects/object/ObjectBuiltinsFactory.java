/*
 * Supplies the node factories that build object builtin nodes, and the specializing node classes
 * behind the class getter and setter and their inlined class-assignment helper. getFactories hands
 * a fixed list of singleton factories to callers, and each factory's create builds a fresh node.
 * The class node picks the getter when its second argument is the no-value marker and the setter
 * otherwise, recording each choice in a bit of state_0_ so later calls skip re-checking. Setter
 * helpers live in a lazily created SetClassData child that also hosts the state and children of
 * the inlined helpers passed to setClass, including the SetClassNode that either retypes a
 * PythonObject or writes into a native object.
 */
package com.oracle.graal.python.builtins.objects.object;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccess;
import com.oracle.graal.python.builtins.objects.cext.structs.CStructAccessFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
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
import com.oracle.truffle.api.object.DynamicObject;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds only static factory types and the list accessor; it is never instantiated, and every
 * factory is a stateless singleton.
 */
@GeneratedBy(ObjectBuiltins.class)
@SuppressWarnings("unused")
public final class ObjectBuiltinsFactory {

    /**
     * List.of yields an immutable list, so callers cannot add or drop factories; the order here is
     * the order they are handed out, eighteen entries in all.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ClassNodeFactory.getInstance(), ObjectNodeFactory.getInstance(), InitNodeFactory.getInstance(), HashNodeFactory.getInstance(), EqNodeFactory.getInstance(), StrNodeFactory.getInstance(), ReprNodeFactory.getInstance(), GetAttributeNodeFactory.getInstance(), SetattrNodeFactory.getInstance(), DictNodeFactory.getInstance(), FormatNodeFactory.getInstance(), InitSubclassFactory.getInstance(), SubclassHookNodeFactory.getInstance(), SizeOfNodeFactory.getInstance(), ReduceNodeFactory.getInstance(), ReduceExNodeFactory.getInstance(), DirNodeFactory.getInstance(), GetStateNodeFactory.getInstance());
    }

    /**
     * Factory for the class builtin; it takes no construction arguments and always hands back a
     * new ClassNodeGen.
     */
    @GeneratedBy(ObjectBuiltins.ClassNode.class)
    static final class ClassNodeFactory implements NodeFactory<ObjectBuiltins.ClassNode> {

        /**
         * Eager singleton; the factory holds no state, so one shared instance serves every caller.
         */
        private static final ClassNodeFactory CLASS_NODE_FACTORY_INSTANCE = new ClassNodeFactory();

        private ClassNodeFactory() {
        }

        @Override
        public Class<ObjectBuiltins.ClassNode> getNodeClass() {
            return ObjectBuiltins.ClassNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, one per execute operand: the object and the optional new class.
            return List.of(Node.class, Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, meaning createNode accepts only zero arguments.
            return List.of(List.<Class<?>> of());
        }

        @Override
        public ObjectBuiltins.ClassNode createNode(Object... arguments) {
            // Any argument count other than zero is rejected, since no constructor takes
            // parameters.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<ObjectBuiltins.ClassNode> getInstance() {
            return CLASS_NODE_FACTORY_INSTANCE;
        }

        /**
         * Marked never-default because create always returns a new non-null node, which cache
         * fields that hold it can rely on.
         */
        @NeverDefault
        public static ObjectBuiltins.ClassNode create() {
            return new ClassNodeGen();
        }

        /**
         * Specializing node with two paths, getter and setter, chosen per call by whether
         * arg1Value is the no-value marker; bit 0b1 of state_0_ marks the getter active and bit
         * 0b10 the setter.
         */
        @GeneratedBy(ObjectBuiltins.ClassNode.class)
        static final class ClassNodeGen extends ObjectBuiltins.ClassNode {

            /**
             * Updater over state_0_; its low two bits are the specialization flags and the rest is
             * lent to inlined nodes.
             */
            private static final InlineSupport.StateField STATE_0_ClassNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The getter's inlined GetClassNode keeps its 12 state bits in state_0_ at offset 2
             * (bits 2 to 13) and its two children in fields on this node, because the getter
             * passes this as its inlining target.
             */
            private static final GetClassNode INLINED_GET_CLASS_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, STATE_0_ClassNode_UPDATER.subUpdater(2, 12), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClass_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClass_getClassNode__field2_", GetRegisteredClassNode.class)));
            /**
             * All setter-side inlined helpers keep their state in SetClassData.setClass_state_0_
             * rather than on this node, so a node that only ever reads the class never allocates
             * that space.
             */
            private static final InlineSupport.StateField SET_CLASS_CLASS_NODE_SET_CLASS_STATE_0_UPDATER = InlineSupport.StateField.create(SetClassData.lookup_(), "setClass_state_0_");
            /**
             * Bit layout of setClass_state_0_ as given by these subUpdater calls: IsTypeNode takes
             * bits 0 to 4, the module profile bits 5 to 9, GetClassNode bits 10 to 21,
             * SetClassNode bits 22 and 23, PRaiseNode bit 24, so 25 of the 32 bits are used and
             * ranges must not overlap if one changes.
             */
            private static final TypeNodes.IsTypeNode INLINED_SET_CLASS_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, SET_CLASS_CLASS_NODE_SET_CLASS_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(SetClassData.lookup_(), "setClass_isTypeNode__field1_", Node.class)));
            private static final BuiltinClassProfiles.IsBuiltinClassProfile INLINED_SET_CLASS_IS_MODULE_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinClassProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinClassProfile.class, SET_CLASS_CLASS_NODE_SET_CLASS_STATE_0_UPDATER.subUpdater(5, 5), InlineSupport.ReferenceField.create(SetClassData.lookup_(), "setClass_isModuleProfile__field1_", IsSubtypeNode.class)));
            private static final GetClassNode INLINED_SET_CLASS_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class, SET_CLASS_CLASS_NODE_SET_CLASS_STATE_0_UPDATER.subUpdater(10, 12), InlineSupport.ReferenceField.create(SetClassData.lookup_(), "setClass_getClassNode__field1_", Node.class), InlineSupport.ReferenceField.create(SetClassData.lookup_(), "setClass_getClassNode__field2_", GetRegisteredClassNode.class)));
            /**
             * SetClassNode needs exactly 2 state bits, matching its doPythonObject and doNative
             * flags, plus two reference fields for its cached children.
             */
            private static final ObjectBuiltins.ClassNode.SetClassNode INLINED_SET_CLASS_SET_CLASS_NODE_ = SetClassNodeGen.inline(InlineSupport.InlineTarget.create(ObjectBuiltins.ClassNode.SetClassNode.class, SET_CLASS_CLASS_NODE_SET_CLASS_STATE_0_UPDATER.subUpdater(22, 2), InlineSupport.ReferenceField.create(SetClassData.lookup_(), "setClass_setClassNode__field1_", DynamicObject.SetDynamicTypeNode.class), InlineSupport.ReferenceField.create(SetClassData.lookup_(), "setClass_setClassNode__field2_", CStructAccess.WriteObjectNewRefNode.class)));
            private static final PRaiseNode INLINED_SET_CLASS_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, SET_CLASS_CLASS_NODE_SET_CLASS_STATE_0_UPDATER.subUpdater(24, 1)));

            /**
             * Compilation-final so compiled code treats the active set as constant and is
             * invalidated whenever a new bit is added.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getClass_getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClass_getClassNode__field2_;
            /**
             * Null until the setter path is first taken; once published it is never replaced here.
             */
            @Node.Child private SetClassData setClass_cache;

            private ClassNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // State is read once into a local so every check below sees the same snapshot.
                int state_0 = state_0_;
                // With neither flag set, nothing has specialized yet and control goes straight to
                // specialization.
                if ((state_0 & 0b11) != 0 /* is-active */) {
                    if ((state_0 & 0b1) != 0 /* is-active getClass */ && arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        // Only the no-value marker selects the getter; any other PNone value, such
                        // as None, falls through to the setter check.
                        if ((PGuards.isNoValue(arg1Value_))) {
                            Node inliningTarget__ = this;
                            return ObjectBuiltins.ClassNode.getClass(arg0Value, arg1Value_, inliningTarget__, INLINED_GET_CLASS_GET_CLASS_NODE_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active ClassNode.setClass(VirtualFrame, Object, Object, Node, IsTypeNode, IsBuiltinClassProfile, GetTypeFlagsNode, CheckCompatibleForAssigmentNode, GetClassNode, SetClassNode, PRaiseNode) */) {
                        SetClassData s1_ = setClass_cache;
                        // The cache null check guards a reader that sees the state bit before the
                        // cache field; a null cache drops to the slow path instead of failing.
                        if (s1_ != null && !PGuards.isNoValue(arg1Value)) {
                            // SetClassData serves as the inlining target, so the setter's inlined
                            // nodes read their state and children from it.
                            Node inliningTarget__1 = (s1_);
                            return ObjectBuiltins.ClassNode.setClass(frameValue, arg0Value, arg1Value, inliningTarget__1, INLINED_SET_CLASS_IS_TYPE_NODE_, INLINED_SET_CLASS_IS_MODULE_PROFILE_, s1_.getTypeFlagsNode_, s1_.checkCompatibleForAssigmentNode_, INLINED_SET_CLASS_GET_CLASS_NODE_, INLINED_SET_CLASS_SET_CLASS_NODE_, INLINED_SET_CLASS_RAISE_NODE_);
                        }
                    }
                }
                // No active path matched, so compiled code is discarded before the state is
                // widened in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Picks a path for the given arguments, records its flag and runs it; example:
             * __class__ read with arg1Value as the no-value marker sets 0b1 and calls getClass,
             * while an assignment of some type sets 0b10 and builds the setter cache.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg1Value instanceof PNone arg1Value_) {
                    inliningTarget__ = (this);
                    if ((PGuards.isNoValue(arg1Value_))) {
                        state_0 = state_0 | 0b1 /* add-active getClass */;
                        // The flag is stored before the call so a recursive or later call already
                        // takes the fast path.
                        state_0_ = state_0;
                        return ObjectBuiltins.ClassNode.getClass(arg0Value, arg1Value_, inliningTarget__, INLINED_GET_CLASS_GET_CLASS_NODE_);
                    }
                }
                Node inliningTarget__1 = null;
                // This test is the exact complement of the getter guard, so any argument reaching
                // here always selects a path and the throw below cannot be reached by a valid
                // pair.
                if (!PGuards.isNoValue(arg1Value)) {
                    // insert adopts the new data node as a child of this node before its own
                    // children are inserted under it.
                    SetClassData s1_ = (SetClassData) insert(new SetClassData());
                    inliningTarget__1 = (s1_);
                    TypeNodes.GetTypeFlagsNode getTypeFlagsNode__ = null;
                    getTypeFlagsNode__ = (TypeNodes.GetTypeFlagsNode) (s1_.insert((TypeNodesFactory.GetTypeFlagsNodeGen.create())));
                    // Enforces the never-default contract: a null helper would later be mistaken
                    // for an empty cache.
                    getTypeFlagsNode__ = Objects.requireNonNull(getTypeFlagsNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.getTypeFlagsNode_ = getTypeFlagsNode__;
                    TypeNodes.CheckCompatibleForAssigmentNode checkCompatibleForAssigmentNode__ = null;
                    checkCompatibleForAssigmentNode__ = (TypeNodes.CheckCompatibleForAssigmentNode) (s1_.insert((TypeNodesFactory.CheckCompatibleForAssigmentNodeGen.create())));
                    checkCompatibleForAssigmentNode__ = Objects.requireNonNull(checkCompatibleForAssigmentNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    s1_.checkCompatibleForAssigmentNode_ = checkCompatibleForAssigmentNode__;
                    // Makes the stores to s1_'s fields visible before s1_ itself is published, so
                    // a thread reading setClass_cache never sees a half-built cache.
                    VarHandle.storeStoreFence();
                    setClass_cache = s1_;
                    state_0 = state_0 | 0b10 /* add-active ClassNode.setClass(VirtualFrame, Object, Object, Node, IsTypeNode, IsBuiltinClassProfile, GetTypeFlagsNode, CheckCompatibleForAssigmentNode, GetClassNode, SetClassNode, PRaiseNode) */;
                    // State is updated only after the cache is set, which is the order the fast
                    // path's null check relies on.
                    state_0_ = state_0;
                    return ObjectBuiltins.ClassNode.setClass(frameValue, arg0Value, arg1Value, inliningTarget__1, INLINED_SET_CLASS_IS_TYPE_NODE_, INLINED_SET_CLASS_IS_MODULE_PROFILE_, getTypeFlagsNode__, checkCompatibleForAssigmentNode__, INLINED_SET_CLASS_GET_CLASS_NODE_, INLINED_SET_CLASS_SET_CLASS_NODE_, INLINED_SET_CLASS_RAISE_NODE_);
                }
                // Only reachable if neither guard holds; the exception carries the node and both
                // arguments for the error report.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            /**
             * Per-node holder for the setter's cached helpers and for the inlined nodes' state and
             * children; DenyReplace keeps it from being swapped out by node rewriting.
             */
            @GeneratedBy(ObjectBuiltins.ClassNode.class)
            @SuppressWarnings("javadoc")
            @DenyReplace
            private static final class SetClassData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Packed state for the five inlined setter helpers; see the bit layout on the
                 * updaters above.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int setClass_state_0_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setClass_isTypeNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode setClass_isModuleProfile__field1_;
                /**
                 * Regular cached children, not inlined, so setClass receives these node instances
                 * directly.
                 */
                @Node.Child TypeNodes.GetTypeFlagsNode getTypeFlagsNode_;
                @Node.Child TypeNodes.CheckCompatibleForAssigmentNode checkCompatibleForAssigmentNode_;
                @Node.Child @InlineSupport.UnsafeAccessedField private Node setClass_getClassNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode setClass_getClassNode__field2_;
                @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetDynamicTypeNode setClass_setClassNode__field1_;
                @Node.Child @InlineSupport.UnsafeAccessedField private CStructAccess.WriteObjectNewRefNode setClass_setClassNode__field2_;

                SetClassData() {
                }

                /**
                 * Gives the updaters above a lookup with private access to this class's fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }

        /**
         * Builds inlined SetClassNode instances whose state and children live in fields of a host
         * node instead of in the instance.
         */
        @GeneratedBy(ObjectBuiltins.ClassNode.SetClassNode.class)
        static final class SetClassNodeGen {

            /**
             * The required fields, in order, are a 2-bit state slot, then the SetDynamicTypeNode
             * reference, then the WriteObjectNewRefNode reference; the Inlined constructor reads
             * them by those indices 0, 1 and 2.
             */
            @NeverDefault
            public static ObjectBuiltins.ClassNode.SetClassNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 2, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = DynamicObject.SetDynamicTypeNode.class, value = InlineSupport.ReferenceField.class), @InlineSupport.RequiredField(type = CStructAccess.WriteObjectNewRefNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
                return new Inlined(target);
            }

            /**
             * Shared across all hosts; UnadoptableNode keeps it out of any tree, and every call
             * gets its host through arg0Value.
             */
            @GeneratedBy(ObjectBuiltins.ClassNode.SetClassNode.class)
            @DenyReplace
            private static final class Inlined extends ObjectBuiltins.ClassNode.SetClassNode implements UnadoptableNode {

                /**
                 * These are field accessors, not the values; each call reads the actual state and
                 * children from the host passed in.
                 */
                private final InlineSupport.StateField state_0_;
                private final InlineSupport.ReferenceField<DynamicObject.SetDynamicTypeNode> pythonObject_setDynamicTypeNode_;
                private final InlineSupport.ReferenceField<CStructAccess.WriteObjectNewRefNode> native_writeObjectNewRefNode_;

                private Inlined(InlineSupport.InlineTarget target) {
                    assert target.getTargetClass().isAssignableFrom(ObjectBuiltins.ClassNode.SetClassNode.class);
                    // Index 0 with 2 bits: bit 0b1 marks doPythonObject active and 0b10 marks
                    // doNative.
                    this.state_0_ = target.getState(0, 2);
                    this.pythonObject_setDynamicTypeNode_ = target.getReference(1, DynamicObject.SetDynamicTypeNode.class);
                    this.native_writeObjectNewRefNode_ = target.getReference(2, CStructAccess.WriteObjectNewRefNode.class);
                }

                @Override
                public void execute(Node arg0Value, Object arg1Value, Object arg2Value) {
                    // The host node holds the state, so the same Inlined instance serves many
                    // hosts with independent state.
                    int state_0 = this.state_0_.get(arg0Value);
                    if (state_0 != 0 /* is-active */) {
                        // A PythonObject has its class set through its dynamic type via
                        // SetDynamicTypeNode.
                        if ((state_0 & 0b1) != 0 /* is-active doPythonObject */ && arg1Value instanceof PythonObject arg1Value_) {
                            DynamicObject.SetDynamicTypeNode setDynamicTypeNode__ = (DynamicObject.SetDynamicTypeNode) this.pythonObject_setDynamicTypeNode_.get(arg0Value);
                            // A null child despite the flag sends the call to the slow path rather
                            // than passing null on.
                            if (setDynamicTypeNode__ != null) {
                                ObjectBuiltins.ClassNode.SetClassNode.doPythonObject(arg1Value_, arg2Value, setDynamicTypeNode__);
                                return;
                            }
                        }
                        // Native objects take the doNative path, which writes the new class
                        // through a WriteObjectNewRefNode.
                        if ((state_0 & 0b10) != 0 /* is-active doNative */ && arg1Value instanceof PythonAbstractNativeObject arg1Value_1) {
                            CStructAccess.WriteObjectNewRefNode writeObjectNewRefNode__ = (CStructAccess.WriteObjectNewRefNode) this.native_writeObjectNewRefNode_.get(arg0Value);
                            if (writeObjectNewRefNode__ != null) {
                                ObjectBuiltins.ClassNode.SetClassNode.doNative(arg1Value_1, arg2Value, writeObjectNewRefNode__);
                                return;
                            }
                        }
                    }
                    // No cached path fits this value's kind, so compiled code is dropped and a new
                    // path is added.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    executeAndSpecialize(arg0Value, arg1Value, arg2Value);
                }

                /**
                 * Adds the path that fits arg1Value; both paths may end up active at once if both
                 * kinds of objects reach the same host.
                 */
                private void executeAndSpecialize(Node arg0Value, Object arg1Value, Object arg2Value) {
                    int state_0 = this.state_0_.get(arg0Value);
                    if (arg1Value instanceof PythonObject arg1Value_) {
                        // The child is inserted under the host, not under this unadoptable helper,
                        // so it joins the host's tree.
                        DynamicObject.SetDynamicTypeNode setDynamicTypeNode__ = (DynamicObject.SetDynamicTypeNode) (arg0Value.insert((DynamicObject.SetDynamicTypeNode.create())));
                        setDynamicTypeNode__ = Objects.requireNonNull(setDynamicTypeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The child is made visible before it is stored and before its state bit
                        // is set, the order the fast path relies on.
                        VarHandle.storeStoreFence();
                        this.pythonObject_setDynamicTypeNode_.set(arg0Value, setDynamicTypeNode__);
                        state_0 = state_0 | 0b1 /* add-active doPythonObject */;
                        // Only the doPythonObject bit is added; earlier bits in the host's state
                        // are kept.
                        this.state_0_.set(arg0Value, state_0);
                        ObjectBuiltins.ClassNode.SetClassNode.doPythonObject(arg1Value_, arg2Value, setDynamicTypeNode__);
                        return;
                    }
                    // Checked after PythonObject, so a value of both types would always take the
                    // first path.
                    if (arg1Value instanceof PythonAbstractNativeObject arg1Value_1) {
                        CStructAccess.WriteObjectNewRefNode writeObjectNewRefNode__ = (CStructAccess.WriteObjectNewRefNode) (arg0Value.insert((CStructAccessFactory.WriteObjectNewRefNodeGen.create())));
                        writeObjectNewRefNode__ = Objects.requireNonNull(writeObjectNewRefNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.native_writeObjectNewRefNode_.set(arg0Value, writeObjectNewRefNode__);
                        state_0 = state_0 | 0b10 /* add-active doNative */;
                        this.state_0_.set(arg0Value, state_0);
                        ObjectBuiltins.ClassNode.SetClassNode.doNative(arg1Value_1, arg2Value, writeObjectNewRefNode__);
                        return;
                    }
                    // A value that is neither a PythonObject nor a native object has no path, and
                    // the error lists all three arguments.
                    throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
                }
            }
        }
    }

    /**
     * Public factory for the object builtin; like the class factory it takes no creation
     * arguments.
     */
    @GeneratedBy(ObjectBuiltins.ObjectNode.class)
    public static final class ObjectNodeFactory implements NodeFactory<ObjectBuiltins.ObjectNode> {

        private static final ObjectNodeFactory OBJECT_NODE_FACTORY_INSTANCE = new ObjectNodeFactory();

        private ObjectNodeFactory() {
        }

        @Override
        public Class<ObjectBuiltins.ObjectNode> getNodeClass() {
            return ObjectBuiltins.ObjectNode.class;
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, one per execute operand of this builtin.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.<Class<?>> of());
        }

        @Override
        public ObjectBuiltins.ObjectNode createNode(Object... arguments) {
            // Zero arguments is the only signature accepted; anything else throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ObjectBuiltins.ObjectNode> getInstance() {
            return OBJECT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Always a new node, so no two call sites share node state.
         */
        @NeverDefault
        public static ObjectBuiltins.ObjectNode create() {
            return new ObjectNodeGen();
        }
    }
}
