/*
 * Builds the node factories for three builtins that act on PDecoratedMethod objects. getFactories
 * hands out one shared singleton factory per builtin. Each factory accepts only an empty argument
 * array and returns a fresh node. Each node tests that its first argument is a PDecoratedMethod
 * and otherwise throws UnsupportedSpecializationException. The dict and abstract-method nodes keep
 * a state int whose low bits record which cases have already been seen. Their execute fast path
 * tests only those cases and hands anything new to executeAndSpecialize, which sets the matching
 * bit and then runs the case.
 */
package com.oracle.graal.python.builtins.objects.method;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.object.SetDictNode;
import com.oracle.graal.python.nodes.object.SetDictNodeGen;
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
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(DecoratedMethodBuiltins.class)
public final class DecoratedMethodBuiltinsFactory {

    /**
     * The list holds three factories in a fixed order: FuncNode, DictNode, then
     * IsAbstractMethodNode. List.of makes the returned list unmodifiable.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                DecoratedMethodBuiltinsFactory.FuncNodeFactory.getInstance(),
                DecoratedMethodBuiltinsFactory.DictNodeFactory.getInstance(),
                DecoratedMethodBuiltinsFactory.IsAbstractMethodNodeFactory.getInstance());
    }

    @GeneratedBy(DecoratedMethodBuiltins.FuncNode.class)
    static final class FuncNodeFactory implements NodeFactory<DecoratedMethodBuiltins.FuncNode> {

        /**
         * This is the only instance, because the constructor below is private. getInstance returns
         * this same object on every call.
         */
        private static final DecoratedMethodBuiltinsFactory.FuncNodeFactory FUNC_NODE_FACTORY_INSTANCE = new DecoratedMethodBuiltinsFactory.FuncNodeFactory();

        private FuncNodeFactory() {
        }

        @Override
        public Class<DecoratedMethodBuiltins.FuncNode> getNodeClass() {
            return DecoratedMethodBuiltins.FuncNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // There is one Node.class entry per operand after the frame, so FuncNode executes on a
            // single argument.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The single empty inner list means the node is built with no constructor arguments,
            // which matches the length check in createNode.
            return List.of(
                    List.of());
        }

        @Override
        public DecoratedMethodBuiltins.FuncNode createNode(Object... arguments) {
            // Only an empty array is accepted. For example, createNode("x") throws
            // IllegalArgumentException instead of ignoring the extra argument.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<DecoratedMethodBuiltins.FuncNode> getInstance() {
            return FUNC_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DecoratedMethodBuiltins.FuncNode create() {
            return new DecoratedMethodBuiltinsFactory.FuncNodeFactory.FuncNodeGen();
        }

        @GeneratedBy(DecoratedMethodBuiltins.FuncNode.class)
        static final class FuncNodeGen extends DecoratedMethodBuiltins.FuncNode {

            private FuncNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue,
                    Object arg0Value) {
                // This node keeps no specialization state, so the instanceof test is the whole
                // guard and every PDecoratedMethod goes straight to func.
                if (arg0Value instanceof PDecoratedMethod) {
                    PDecoratedMethod arg0Value_ = (PDecoratedMethod) arg0Value;
                    return func(arg0Value_);
                }
                // Any other receiver invalidates compiled code before the throw, so this failure
                // path always runs in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }
    @GeneratedBy(DecoratedMethodBuiltins.DictNode.class)
    public static final class DictNodeFactory implements NodeFactory<DecoratedMethodBuiltins.DictNode> {

        private static final DecoratedMethodBuiltinsFactory.DictNodeFactory DICT_NODE_FACTORY_INSTANCE = new DecoratedMethodBuiltinsFactory.DictNodeFactory();

        private DictNodeFactory() {
        }

        @Override
        public Class<DecoratedMethodBuiltins.DictNode> getNodeClass() {
            return DecoratedMethodBuiltins.DictNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // There are two operands, the decorated method and the value. A PNone value selects
            // the read case and any other value selects a write case.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public DecoratedMethodBuiltins.DictNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<DecoratedMethodBuiltins.DictNode> getInstance() {
            return DICT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DecoratedMethodBuiltins.DictNode create() {
            return new DecoratedMethodBuiltinsFactory.DictNodeFactory.DictNodeGen();
        }

        @GeneratedBy(DecoratedMethodBuiltins.DictNode.class)
        public static final class DictNodeGen extends DecoratedMethodBuiltins.DictNode {

            /**
             * This handle lets the inlined sub-nodes read and write their own bit ranges inside
             * state_0_ without owning a separate int field.
             */
            private static final InlineSupport.StateField STATE_0_DictNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * GetOrCreateDictNode is inlined rather than adopted as a child. Its state takes 9
             * bits starting at bit 3, so bits 3 through 11 of state_0_. Its children live in the
             * getDict_getDict__field1_ to field4_ slots.
             */
            private static final GetOrCreateDictNode INLINED_GET_DICT_GET_DICT_ = GetOrCreateDictNodeGen.inline(InlineSupport.InlineTarget.create(
                    GetOrCreateDictNode.class,
                    DecoratedMethodBuiltinsFactory.DictNodeFactory.DictNodeGen.STATE_0_DictNode_UPDATER.subUpdater(3, 9),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict_getDict__field1_", GetDictIfExistsNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict_getDict__field2_", DynamicObject.PutNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict_getDict__field3_", DynamicObject.SetShapeFlagsNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDict_getDict__field4_", Node.class)));
            /**
             * SetDictNode takes 6 bits starting at bit 12, so bits 12 through 17. This keeps
             * state_0_ free of overlaps: bits 0 to 2 are case flags, bits 3 to 11 belong to the
             * getter, and bits 12 to 17 belong to the setter.
             */
            private static final SetDictNode INLINED_SET_DICT0_SET_DICT_ = SetDictNodeGen.inline(InlineSupport.InlineTarget.create(
                    SetDictNode.class,
                    DecoratedMethodBuiltinsFactory.DictNodeFactory.DictNodeGen.STATE_0_DictNode_UPDATER.subUpdater(12, 6),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setDict0_setDict__field1_", DynamicObject.PutNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setDict0_setDict__field2_", DynamicObject.SetShapeFlagsNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setDict0_setDict__field3_", Node.class)));
            /**
             * CompilationFinal lets compiled code treat the current bits as constants. The bits
             * change only in executeAndSpecialize, which runs after
             * transferToInterpreterAndInvalidate.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * These children belong to the inlined nodes. They are reached through the
             * ReferenceField handles above by name, so renaming a field breaks that lookup.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private GetDictIfExistsNode getDict_getDict__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode getDict_getDict__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode getDict_getDict__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getDict_getDict__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.PutNode setDict0_setDict__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private DynamicObject.SetShapeFlagsNode setDict0_setDict__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node setDict0_setDict__field3_;

            private DictNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue,
                    Object arg0Value,
                    Object arg1Value) {
                int state_0 = state_0_;
                // The mask 0b111 covers all three case flags. If no case is active yet, or arg0 is
                // not a PDecoratedMethod, control falls through to specialization.
                if ((state_0 & 0b111) != 0 /* is-active arg0:PDecoratedMethod */
                        && arg0Value instanceof PDecoratedMethod) {
                    PDecoratedMethod arg0Value_ = (PDecoratedMethod) arg0Value;
                    // A PNone second argument selects the read case. The frame is not forwarded to
                    // it.
                    if ((state_0 & 0b1) != 0 /* is-active getDict(PDecoratedMethod, PNone, Node, GetOrCreateDictNode) */
                            && arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        Node inliningTarget__ = this;
                        return getDict(arg0Value_, arg1Value_, inliningTarget__, INLINED_GET_DICT_GET_DICT_);
                    }
                    // A PDict value is handled by the setDict overload that uses the inlined
                    // SetDictNode.
                    if ((state_0 & 0b10) != 0 /* is-active setDict(PDecoratedMethod, PDict, Node, SetDictNode) */
                            && arg1Value instanceof PDict) {
                        PDict arg1Value_1 = (PDict) arg1Value;
                        Node inliningTarget__1 = this;
                        return setDict(arg0Value_, arg1Value_1, inliningTarget__1, INLINED_SET_DICT0_SET_DICT_);
                    }
                    // The generic setter accepts any value that is neither the no-value marker nor
                    // a dict. Order matters here: a PNone is claimed by the first check before
                    // this one is tried, and a PDict is claimed by the second.
                    if ((state_0 & 0b100) != 0 /* is-active setDict(PDecoratedMethod, Object, Node) */
                            && !PGuards.isNoValue(arg1Value) && !PGuards.isDict(arg1Value)) {
                        Node inliningTarget__2 = this;
                        return setDict(arg0Value_, arg1Value, inliningTarget__2);
                    }
                }
                // This is reached when the receiver is not a PDecoratedMethod or when the argument
                // shape's bit is not set yet.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(Object arg0Value,
                    Object arg1Value) {
                // The cases are tried in the same order as in execute. The first match ORs its bit
                // into state_0_ before running, so later calls of that shape take the fast path.
                // For example, state 0b000 with a PDict argument becomes 0b010, and a later PNone
                // call makes it 0b011.
                int state_0 = state_0_;
                if (arg0Value instanceof PDecoratedMethod) {
                    PDecoratedMethod arg0Value_ = (PDecoratedMethod) arg0Value;
                    Node inliningTarget__ = null;
                    if (arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        inliningTarget__ = this;
                        // The state is stored before getDict runs, so the case stays active even
                        // if the call throws.
                        state_0 = state_0 | 0b1 /* add-active getDict(PDecoratedMethod, PNone, Node, GetOrCreateDictNode) */;
                        state_0_ = state_0;
                        return getDict(arg0Value_, arg1Value_, inliningTarget__, INLINED_GET_DICT_GET_DICT_);
                    }
                    Node inliningTarget__1 = null;
                    if (arg1Value instanceof PDict) {
                        PDict arg1Value_1 = (PDict) arg1Value;
                        inliningTarget__1 = this;
                        state_0 = state_0 | 0b10 /* add-active setDict(PDecoratedMethod, PDict, Node, SetDictNode) */;
                        state_0_ = state_0;
                        return setDict(arg0Value_, arg1Value_1, inliningTarget__1, INLINED_SET_DICT0_SET_DICT_);
                    }
                    Node inliningTarget__2 = null;
                    // This is the same guard as the fast path, so a value that reaches it is never
                    // the no-value marker and never a dict.
                    if (!PGuards.isNoValue(arg1Value) && !PGuards.isDict(arg1Value)) {
                        inliningTarget__2 = this;
                        state_0 = state_0 | 0b100 /* add-active setDict(PDecoratedMethod, Object, Node) */;
                        state_0_ = state_0;
                        return setDict(arg0Value_, arg1Value, inliningTarget__2);
                    }
                }
                // A receiver that is not a PDecoratedMethod ends here, and state_0_ is left
                // unchanged.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }

    }
    @GeneratedBy(DecoratedMethodBuiltins.IsAbstractMethodNode.class)
    static final class IsAbstractMethodNodeFactory implements NodeFactory<DecoratedMethodBuiltins.IsAbstractMethodNode> {

        private static final DecoratedMethodBuiltinsFactory.IsAbstractMethodNodeFactory IS_ABSTRACT_METHOD_NODE_FACTORY_INSTANCE = new DecoratedMethodBuiltinsFactory.IsAbstractMethodNodeFactory();

        private IsAbstractMethodNodeFactory() {
        }

        @Override
        public Class<DecoratedMethodBuiltins.IsAbstractMethodNode> getNodeClass() {
            return DecoratedMethodBuiltins.IsAbstractMethodNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public DecoratedMethodBuiltins.IsAbstractMethodNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<DecoratedMethodBuiltins.IsAbstractMethodNode> getInstance() {
            return IS_ABSTRACT_METHOD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DecoratedMethodBuiltins.IsAbstractMethodNode create() {
            return new DecoratedMethodBuiltinsFactory.IsAbstractMethodNodeFactory.IsAbstractMethodNodeGen();
        }

        @GeneratedBy(DecoratedMethodBuiltins.IsAbstractMethodNode.class)
        static final class IsAbstractMethodNodeGen extends DecoratedMethodBuiltins.IsAbstractMethodNode {

            /**
             * As in DictNodeGen, this handle gives the inlined lookup and profile their slices of
             * state_0_.
             */
            private static final InlineSupport.StateField STATE_0_IsAbstractMethodNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * PyObjectLookupAttr is inlined into 17 bits starting at bit 1, so bits 1 through 17.
             * Its ten child slots are lookup__field1_ to lookup__field10_.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(
                    PyObjectLookupAttr.class,
                    DecoratedMethodBuiltinsFactory.IsAbstractMethodNodeFactory.IsAbstractMethodNodeGen.STATE_0_IsAbstractMethodNode_UPDATER.subUpdater(1, 17),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field1_", ReadAttributeFromObjectNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field2_", TruffleString.CodePointLengthNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field5_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field7_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field8_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field9_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field10_", GetRegisteredClassNode.class)));
            /**
             * The condition profile uses 2 bits starting at bit 18, right after the lookup's
             * range. Bit 0 stays the only specialization flag.
             */
            private static final InlinedConditionProfile INLINED_HAS_ATTR_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(
                    InlinedConditionProfile.class,
                    DecoratedMethodBuiltinsFactory.IsAbstractMethodNodeFactory.IsAbstractMethodNodeGen.STATE_0_IsAbstractMethodNode_UPDATER.subUpdater(18, 2)));
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode lookup__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode lookup__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookup__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node lookup__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookup__field10_;
            /**
             * This child is adopted normally rather than inlined. It stays null until the first
             * specialization, which is why execute tests it.
             */
            @Node.Child private PyObjectIsTrueNode isTrue_;

            private IsAbstractMethodNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue,
                    Object arg0Value) {
                int state_0 = state_0_;
                // Both the active bit and a non-null isTrue_ are required. If either is missing,
                // the call goes to executeAndSpecialize.
                if ((state_0 & 0b1) != 0 /* is-active isAbstract(VirtualFrame, PDecoratedMethod, Node, PyObjectLookupAttr, PyObjectIsTrueNode, InlinedConditionProfile) */
                        && arg0Value instanceof PDecoratedMethod) {
                    PDecoratedMethod arg0Value_ = (PDecoratedMethod) arg0Value;
                    PyObjectIsTrueNode isTrue__ = isTrue_;
                    if (isTrue__ != null) {
                        Node inliningTarget__ = this;
                        return isAbstract(frameValue, arg0Value_, inliningTarget__, INLINED_LOOKUP_, isTrue__, INLINED_HAS_ATTR_PROFILE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Only a PDecoratedMethod receiver sets the flag and creates isTrue_. Any other
             * receiver throws and leaves the state as it was.
             */
            private boolean executeAndSpecialize(VirtualFrame frameValue,
                    Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PDecoratedMethod) {
                    PDecoratedMethod arg0Value_ = (PDecoratedMethod) arg0Value;
                    inliningTarget__ = this;
                    // insert adopts the new node under this one, so it gets this node as its
                    // parent before it is used.
                    PyObjectIsTrueNode isTrue__ = (PyObjectIsTrueNode) this.insert((PyObjectIsTrueNode.create()));
                    Objects.requireNonNull(isTrue__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the node's construction before the field write. A thread
                    // that then sees a non-null isTrue_ therefore sees an initialized node.
                    VarHandle.storeStoreFence();
                    isTrue_ = isTrue__;
                    // The bit is set only after isTrue_ is stored, which keeps the fast path's
                    // test of both conditions consistent.
                    state_0 = state_0 | 0b1 /* add-active isAbstract(VirtualFrame, PDecoratedMethod, Node, PyObjectLookupAttr, PyObjectIsTrueNode, InlinedConditionProfile) */;
                    state_0_ = state_0;
                    // The frame is passed through because isAbstract takes a VirtualFrame for the
                    // attribute lookup and truth test.
                    return isAbstract(frameValue, arg0Value_, inliningTarget__, INLINED_LOOKUP_, isTrue__, INLINED_HAS_ATTR_PROFILE_);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }
}
