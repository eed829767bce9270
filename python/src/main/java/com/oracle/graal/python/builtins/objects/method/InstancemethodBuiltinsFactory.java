/*
 * Supplies the node factories for eight builtin operations and the specializing node classes
 * behind them. Each node except the one built by InstancemethodNodeFactory accepts only a
 * PDecoratedMethod as its first argument, and each forwards the call to a static method of
 * InstancemethodBuiltins together with helper nodes. Nodes that cache a helper read a
 * compilation-final state int on the fast path. When the bit they need is clear, they deoptimize,
 * and executeAndSpecialize creates and inserts the helper, publishes it, sets the bit and makes
 * the same call. Inlined helpers keep their state in bit ranges of the owning node's state ints
 * and keep their children in that node's reference fields.
 */
package com.oracle.graal.python.builtins.objects.method;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.object.ObjectBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyCallableCheckNode;
import com.oracle.graal.python.lib.PyCallableCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttrO;
import com.oracle.graal.python.lib.PyObjectGetAttrONodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Every factory class nested here has a private constructor, so the static instance field of each
 * is the only instance there is.
 */
@GeneratedBy(InstancemethodBuiltins.class)
public final class InstancemethodBuiltinsFactory {

    /**
     * Returns an unmodifiable list holding one factory per node class. Several factories and their
     * getInstance methods are package-private, so code outside this package can reach them only
     * through this list.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // The order is fixed, and callers that index into the list rely on
        // InstancemethodNodeFactory coming first.
        return List.of(
                InstancemethodNodeFactory.getInstance(),
                InitNodeFactory.getInstance(),
                FuncNodeFactory.getInstance(),
                GetattributeNodeFactory.getInstance(),
                DocNodeFactory.getInstance(),
                CallNodeFactory.getInstance(),
                GetNodeFactory.getInstance(),
                ReprNodeFactory.getInstance());
    }

    /**
     * Builds nodes for the two-argument operation that passes both arguments unchanged to
     * doObjectIndirect with a cached GetInstanceShape node. This is the only node here that does
     * not check the type of its first argument.
     */
    @GeneratedBy(InstancemethodBuiltins.InstancemethodNode.class)
    public static final class InstancemethodNodeFactory implements NodeFactory<InstancemethodBuiltins.InstancemethodNode> {

        /**
         * Stateless singleton returned by getInstance and used by getFactories.
         */
        private static final InstancemethodNodeFactory INSTANCEMETHOD_NODE_FACTORY_INSTANCE = new InstancemethodNodeFactory();

        private InstancemethodNodeFactory() {
        }

        @Override
        public Class<InstancemethodBuiltins.InstancemethodNode> getNodeClass() {
            return InstancemethodBuiltins.InstancemethodNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node.class entry per execute argument after the frame, so this list has two
            // entries.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature means nodes are built with no constructor arguments, which
            // is why createNode accepts only an empty array.
            return List.of(
                    List.of());
        }

        @Override
        public InstancemethodBuiltins.InstancemethodNode createNode(Object... arguments) {
            // Any non-empty array is rejected rather than ignored. For example, passing one child
            // node throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<InstancemethodBuiltins.InstancemethodNode> getInstance() {
            return INSTANCEMETHOD_NODE_FACTORY_INSTANCE;
        }

        /**
         * Each call returns a new node whose state is zero, so its first execution always goes
         * through executeAndSpecialize.
         */
        @NeverDefault
        public static InstancemethodBuiltins.InstancemethodNode create() {
            return new InstancemethodNodeGen();
        }

        @GeneratedBy(InstancemethodBuiltins.InstancemethodNode.class)
        public static final class InstancemethodNodeGen extends InstancemethodBuiltins.InstancemethodNode {

            /**
             * Bit 0 records that getInstanceShape_ has been created. No other bit is used, which
             * is why the fast path can test the whole int against zero.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Cached shape lookup shared by every later execution of this node. This class does
             * not replace it once it is set.
             */
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private InstancemethodNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The state is copied into a local once, so the later checks all see one value.
                // The null check on the child means a missing child falls through to
                // specialization instead of being passed on as null.
                int state_0 = state_0_;
                if (state_0 != 0) {
                    TypeNodes.GetInstanceShape getInstanceShape__ = getInstanceShape_;
                    if (getInstanceShape__ != null) {
                        return InstancemethodBuiltins.InstancemethodNode.doObjectIndirect(arg0Value, arg1Value, getInstanceShape__);
                    }
                }
                // Discards compiled code that assumed the fast path was enough, then specializes
                // in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // insert adopts the new node as a child of this node before the field is written.
                TypeNodes.GetInstanceShape getInstanceShape__ = this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                // A null from the create method counts as a broken cache initializer and fails at
                // once. Without this check, the state bit could be set with no child behind it.
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The store-store fence keeps the writes that build the child ordered before the
                // write that publishes it, so a thread that reads the field sees a fully built
                // node.
                VarHandle.storeStoreFence();
                getInstanceShape_ = getInstanceShape__;
                // The bit is set only after the child field is written, so the next execution
                // takes the fast path.
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return InstancemethodBuiltins.InstancemethodNode.doObjectIndirect(arg0Value, arg1Value, getInstanceShape__);
            }

        }

    }

    /**
     * Builds nodes for a two-argument operation that splits on whether the second argument is
     * callable: init handles callables and noCallble handles everything else.
     */
    @GeneratedBy(InstancemethodBuiltins.InitNode.class)
    static final class InitNodeFactory implements NodeFactory<InstancemethodBuiltins.InitNode> {

        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        private InitNodeFactory() {
        }

        @Override
        public Class<InstancemethodBuiltins.InitNode> getNodeClass() {
            return InstancemethodBuiltins.InitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public InstancemethodBuiltins.InitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Package-private accessor; code outside this package reaches this factory through
         * getFactories.
         */
        static NodeFactory<InstancemethodBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static InstancemethodBuiltins.InitNode create() {
            return new InitNodeGen();
        }

        @GeneratedBy(InstancemethodBuiltins.InitNode.class)
        static final class InitNodeGen extends InstancemethodBuiltins.InitNode {

            /**
             * Accessor for state_1_. Its low 8 bits, offset 0 and length 8, hold the inlined
             * callable check's own state, which keeps that state apart from the two specialization
             * bits in state_0_.
             */
            private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Shared static instance of the callable check with no per-node data of its own. It
             * reads and writes its state and child through this node's state_1_ and
             * checkCallable_field1_, which is why every call passes this node as the owner.
             */
            private static final PyCallableCheckNode INLINED_CHECK_CALLABLE = PyCallableCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyCallableCheckNode.class, STATE_1_UPDATER.subUpdater(0, 8), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkCallable_field1_", Node.class)));

            /**
             * Bit 0 marks init as active and bit 1 marks noCallble. Both can be set; for example,
             * the state is 0b11 after the node has seen one callable and one non-callable
             * argument.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Child slot owned by the inlined callable check; nothing in this class reads it
             * directly.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node checkCallable_field1_;

            private InitNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (state_0 != 0) {
                    // Only PDecoratedMethod receivers have specializations. Any other receiver
                    // falls through to executeAndSpecialize and ends in
                    // UnsupportedSpecializationException.
                    if (arg0Value instanceof PDecoratedMethod) {
                        PDecoratedMethod arg0Value_ = (PDecoratedMethod) arg0Value;
                        if ((state_0 & 0b1) != 0 /* is-active init(PDecoratedMethod, Object, PyCallableCheckNode) */) {
                            // The callability test runs on every call and is never cached, so one
                            // node handles arguments that switch between callable and
                            // non-callable.
                            if (INLINED_CHECK_CALLABLE.execute(this, arg1Value)) {
                                return InstancemethodBuiltins.InitNode.init(arg0Value_, arg1Value, INLINED_CHECK_CALLABLE);
                            }
                        }
                        if ((state_0 & 0b10) != 0 /* is-active noCallble(PDecoratedMethod, Object, PyCallableCheckNode, Node) */) {
                            // When both bits are set and the argument is not callable, the check
                            // runs a second time here, after failing the init guard above.
                            if (!INLINED_CHECK_CALLABLE.execute(this, arg1Value)) {
                                Node inliningTarget__ = this;
                                return InstancemethodBuiltins.InitNode.noCallble(arg0Value_, arg1Value, INLINED_CHECK_CALLABLE, inliningTarget__);
                            }
                        }
                    }
                }
                // Reached when the needed bit is clear. For example, with state 0b10 and a
                // callable argument, the init guard is skipped and the noCallble guard fails, so
                // the node specializes and its state becomes 0b11.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Declared to return PNone, so both init and noCallble must yield that type. Each call
             * sets exactly one bit, chosen by the same callable check the fast path uses.
             */
            private PNone executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PDecoratedMethod) {
                    PDecoratedMethod arg0Value_ = (PDecoratedMethod) arg0Value;
                    if (INLINED_CHECK_CALLABLE.execute(this, arg1Value)) {
                        state_0 = state_0 | 0b1;
                        state_0_ = state_0;
                        return InstancemethodBuiltins.InitNode.init(arg0Value_, arg1Value, INLINED_CHECK_CALLABLE);
                    }
                    {
                        // inliningTarget__ stays null until the guard below passes, and then
                        // noCallble receives this node as the owner of the inlined check.
                        Node inliningTarget__ = null;
                        // Negated form of the guard above. It runs the check again instead of
                        // reusing the earlier result.
                        if (!INLINED_CHECK_CALLABLE.execute(this, arg1Value)) {
                            inliningTarget__ = this;
                            state_0 = state_0 | 0b10;
                            state_0_ = state_0;
                            return InstancemethodBuiltins.InitNode.noCallble(arg0Value_, arg1Value, INLINED_CHECK_CALLABLE, inliningTarget__);
                        }
                    }
                }
                // Reached for any receiver that is not a PDecoratedMethod. No argument nodes are
                // supplied to the exception, only the argument values.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }

    }

    /**
     * Builds the single-argument node that forwards a PDecoratedMethod receiver to func. It caches
     * nothing and has no state field.
     */
    @GeneratedBy(InstancemethodBuiltins.FuncNode.class)
    static final class FuncNodeFactory implements NodeFactory<InstancemethodBuiltins.FuncNode> {

        private static final FuncNodeFactory FUNC_NODE_FACTORY_INSTANCE = new FuncNodeFactory();

        private FuncNodeFactory() {
        }

        @Override
        public Class<InstancemethodBuiltins.FuncNode> getNodeClass() {
            return InstancemethodBuiltins.FuncNode.class;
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
        public InstancemethodBuiltins.FuncNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<InstancemethodBuiltins.FuncNode> getInstance() {
            return FUNC_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static InstancemethodBuiltins.FuncNode create() {
            return new FuncNodeGen();
        }

        @GeneratedBy(InstancemethodBuiltins.FuncNode.class)
        static final class FuncNodeGen extends InstancemethodBuiltins.FuncNode {

            private FuncNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The receiver type is the only guard, so there is nothing to specialize and no
                // state to record.
                if (arg0Value instanceof PDecoratedMethod) {
                    PDecoratedMethod arg0Value_ = (PDecoratedMethod) arg0Value;
                    return InstancemethodBuiltins.FuncNode.func(arg0Value_);
                }
                // Compiled code that met a receiver of another type is invalidated before the
                // exception is thrown.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

    /**
     * Builds the two-argument attribute lookup node. doIt receives a cached
     * ObjectBuiltins.GetAttributeNode, an inlined PyObjectGetAttrO and an inlined builtin-object
     * profile, whose fields are named errorProfile.
     */
    @GeneratedBy(InstancemethodBuiltins.GetattributeNode.class)
    public static final class GetattributeNodeFactory implements NodeFactory<InstancemethodBuiltins.GetattributeNode> {

        private static final GetattributeNodeFactory GETATTRIBUTE_NODE_FACTORY_INSTANCE = new GetattributeNodeFactory();

        private GetattributeNodeFactory() {
        }

        @Override
        public Class<InstancemethodBuiltins.GetattributeNode> getNodeClass() {
            return InstancemethodBuiltins.GetattributeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public InstancemethodBuiltins.GetattributeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<InstancemethodBuiltins.GetattributeNode> getInstance() {
            return GETATTRIBUTE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static InstancemethodBuiltins.GetattributeNode create() {
            return new GetattributeNodeGen();
        }

        @GeneratedBy(InstancemethodBuiltins.GetattributeNode.class)
        public static final class GetattributeNodeGen extends InstancemethodBuiltins.GetattributeNode {

            /**
             * Accessors for both state ints. In state_0_, bit 0 is this node's own specialization
             * bit and bits 1 to 21 belong to the inlined PyObjectGetAttrO.
             */
            private static final InlineSupport.StateField STATE_0_GetattributeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_GetattributeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The inlined lookup spans both state ints: 21 bits of state_0_ from offset 1 and 13
             * bits of state_1_ from offset 0. It also uses twelve reference fields,
             * getAttrNode__field2_ to getAttrNode__field13_. These are found by name through the
             * lookup, so renaming one or changing its type breaks this initializer.
             */
            private static final PyObjectGetAttrO INLINED_GET_ATTR_NODE_ = PyObjectGetAttrONodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttrO.class, STATE_0_GetattributeNode_UPDATER.subUpdater(1, 21), STATE_1_GetattributeNode_UPDATER.subUpdater(0, 13), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field2_", Node.class), InlineSupport.ReferenceField
                            .create(MethodHandles.lookup(), "getAttrNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field6_", Node.class), InlineSupport.ReferenceField
                                            .create(MethodHandles.lookup(), "getAttrNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field8_", CallNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field10_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field11_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field12_", TruffleString.CodePointLengthNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttrNode__field13_", TruffleString.CodePointAtIndexUTF32Node.class)));
            /**
             * The profile takes 17 bits of state_1_ from offset 13, that is, bits 13 to 29. These
             * sit directly after the lookup's 13 bits, so the two ranges never overlap. Its three
             * children live in errorProfile__field1_ to errorProfile__field3_.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_ERROR_PROFILE_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, STATE_1_GetattributeNode_UPDATER.subUpdater(13, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile__field1_", Node.class), InlineSupport.ReferenceField
                            .create(MethodHandles.lookup(), "errorProfile__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "errorProfile__field3_", IsSubtypeNode.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Cached object-level attribute lookup. It is created by executeAndSpecialize and
             * passed to doIt on every call after that.
             */
            @Node.Child private ObjectBuiltins.GetAttributeNode objectGetattrNode_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttrNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getAttrNode__field3_;
            /**
             * A compilation-final Object slot of the inlined lookup rather than a child node, so
             * compiled code may treat its current value as a constant.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object getAttrNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttrNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttrNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttrNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallNode getAttrNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttrNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttrNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttrNode__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode getAttrNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node getAttrNode__field13_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node errorProfile__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode errorProfile__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode errorProfile__field3_;

            private GetattributeNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Only bit 0 is tested because bits 1 to 21 belong to the inlined lookup. For
                // example, a state of 0b110 with bit 0 clear still means this node has not
                // specialized.
                if ((state_0 & 0b1) != 0 /* is-active doIt(VirtualFrame, PDecoratedMethod, Object, Node, GetAttributeNode, PyObjectGetAttrO, IsBuiltinObjectProfile) */) {
                    if (arg0Value instanceof PDecoratedMethod) {
                        PDecoratedMethod arg0Value_ = (PDecoratedMethod) arg0Value;
                        ObjectBuiltins.GetAttributeNode objectGetattrNode__ = this.objectGetattrNode_;
                        if (objectGetattrNode__ != null) {
                            Node inliningTarget__ = this;
                            return InstancemethodBuiltins.GetattributeNode.doIt(frameValue, arg0Value_, arg1Value, inliningTarget__, objectGetattrNode__, INLINED_GET_ATTR_NODE_, INLINED_ERROR_PROFILE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Entry for callers that already hold the name as a TruffleString. It shares the state
             * bit and the cached child with execute, so specializing through either entry readies
             * both fast paths. On a miss, the name is widened to Object for executeAndSpecialize.
             */
            @SuppressWarnings("unusedValue")
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object executeGetAttr(VirtualFrame frameValue, Object arg0Value, TruffleString arg1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b1) != 0 /* is-active doIt(VirtualFrame, PDecoratedMethod, Object, Node, GetAttributeNode, PyObjectGetAttrO, IsBuiltinObjectProfile) */) {
                    if (arg0Value instanceof PDecoratedMethod) {
                        PDecoratedMethod arg0Value_ = (PDecoratedMethod) arg0Value;
                        ObjectBuiltins.GetAttributeNode objectGetattrNode__ = this.objectGetattrNode_;
                        if (objectGetattrNode__ != null) {
                            Node inliningTarget__ = this;
                            return InstancemethodBuiltins.GetattributeNode.doIt(frameValue, arg0Value_, arg1Value, inliningTarget__, objectGetattrNode__, INLINED_GET_ATTR_NODE_, INLINED_ERROR_PROFILE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The state is re-read and ORed below, so bits the inlined lookup has already set
                // in bits 1 to 21 are kept.
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PDecoratedMethod) {
                    PDecoratedMethod arg0Value_ = (PDecoratedMethod) arg0Value;
                    inliningTarget__ = this;
                    // Normally runs once per node, because the fast path fails only while bit 0 is
                    // clear or the child is null.
                    ObjectBuiltins.GetAttributeNode objectGetattrNode__ = this.insert(ObjectBuiltins.GetAttributeNode.create());
                    Objects.requireNonNull(objectGetattrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.objectGetattrNode_ = objectGetattrNode__;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return InstancemethodBuiltins.GetattributeNode.doIt(frameValue, arg0Value_, arg1Value, inliningTarget__, objectGetattrNode__, INLINED_GET_ATTR_NODE_, INLINED_ERROR_PROFILE_);
                }
                // Any receiver other than a PDecoratedMethod, from either entry, ends here and
                // leaves the state unchanged.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }

    }

    /**
     * Builds the single-argument node that passes a PDecoratedMethod receiver and an inlined
     * PyObjectGetAttr to doc.
     */
    @GeneratedBy(InstancemethodBuiltins.DocNode.class)
    static final class DocNodeFactory implements NodeFactory<InstancemethodBuiltins.DocNode> {

        private static final DocNodeFactory DOC_NODE_FACTORY_INSTANCE = new DocNodeFactory();

        private DocNodeFactory() {
        }

        @Override
        public Class<InstancemethodBuiltins.DocNode> getNodeClass() {
            return InstancemethodBuiltins.DocNode.class;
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
        public InstancemethodBuiltins.DocNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<InstancemethodBuiltins.DocNode> getInstance() {
            return DOC_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static InstancemethodBuiltins.DocNode create() {
            return new DocNodeGen();
        }

        @GeneratedBy(InstancemethodBuiltins.DocNode.class)
        static final class DocNodeGen extends InstancemethodBuiltins.DocNode {

            private static final InlineSupport.StateField STATE_0_DocNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined lookup owns bits 0 and 1 of state_0_ and two child slots. The node has
             * no specialization bit of its own, because its only guard is the receiver type.
             */
            private static final PyObjectGetAttr INLINED_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_0_DocNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getAttr__field2_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttr__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getAttr__field2_;

            private DocNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The frame is passed through, so the attribute lookup inside doc can use it.
                if (arg0Value instanceof PDecoratedMethod) {
                    PDecoratedMethod arg0Value_ = (PDecoratedMethod) arg0Value;
                    Node inliningTarget__ = this;
                    return InstancemethodBuiltins.DocNode.doc(frameValue, arg0Value_, inliningTarget__, INLINED_GET_ATTR_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

    /**
     * Builds the call node: a PDecoratedMethod receiver, a positional argument array and a
     * PKeyword array are passed to doIt with a cached call node.
     */
    @GeneratedBy(InstancemethodBuiltins.CallNode.class)
    public static final class CallNodeFactory implements NodeFactory<InstancemethodBuiltins.CallNode> {

        private static final CallNodeFactory CALL_NODE_FACTORY_INSTANCE = new CallNodeFactory();

        private CallNodeFactory() {
        }

        @Override
        public Class<InstancemethodBuiltins.CallNode> getNodeClass() {
            return InstancemethodBuiltins.CallNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, one each for the receiver, the positional array and the keyword
            // array.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public InstancemethodBuiltins.CallNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<InstancemethodBuiltins.CallNode> getInstance() {
            return CALL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static InstancemethodBuiltins.CallNode create() {
            return new CallNodeGen();
        }

        @GeneratedBy(InstancemethodBuiltins.CallNode.class)
        public static final class CallNodeGen extends InstancemethodBuiltins.CallNode {

            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Holds the general call node from the call package, not
             * InstancemethodBuiltins.CallNode, which has the same simple name. That clash is why
             * this factory spells out the builtin node's qualified name.
             */
            @Node.Child private CallNode callNode_;

            private CallNodeGen() {
            }

            /**
             * Both arrays are passed to doIt as given; this node neither checks them nor copies
             * them.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = state_0_;
                // The node's only state bit is 0b1, so a nonzero state means the call node is
                // cached.
                if (state_0 != 0) {
                    if (arg0Value instanceof PDecoratedMethod) {
                        PDecoratedMethod arg0Value_ = (PDecoratedMethod) arg0Value;
                        CallNode callNode__ = this.callNode_;
                        if (callNode__ != null) {
                            return InstancemethodBuiltins.CallNode.doIt(frameValue, arg0Value_, arg1Value, arg2Value, callNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PDecoratedMethod) {
                    PDecoratedMethod arg0Value_ = (PDecoratedMethod) arg0Value;
                    // CallNode.create resolves to the imported call-package class, so the child is
                    // a general call node.
                    CallNode callNode__ = this.insert(CallNode.create());
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNode__;
                    // Written after the child field is published, so the next call takes the fast
                    // path.
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return InstancemethodBuiltins.CallNode.doIt(frameValue, arg0Value_, arg1Value, arg2Value, callNode__);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

        }

    }

    /**
     * Builds the three-argument node that passes a PDecoratedMethod receiver and the two other
     * arguments to doGeneric with a condition profile. It is the only factory here that also
     * offers an uncached instance.
     */
    @GeneratedBy(InstancemethodBuiltins.GetNode.class)
    public static final class GetNodeFactory implements NodeFactory<InstancemethodBuiltins.GetNode> {

        private static final GetNodeFactory GET_NODE_FACTORY_INSTANCE = new GetNodeFactory();

        private GetNodeFactory() {
        }

        @Override
        public Class<InstancemethodBuiltins.GetNode> getNodeClass() {
            return InstancemethodBuiltins.GetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public InstancemethodBuiltins.GetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Returns the shared Uncached singleton rather than a new node, for callers that run
         * without an adopted node tree.
         */
        @Override
        public InstancemethodBuiltins.GetNode getUncachedInstance() {
            return GetNodeGen.UNCACHED;
        }

        public static NodeFactory<InstancemethodBuiltins.GetNode> getInstance() {
            return GET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static InstancemethodBuiltins.GetNode create() {
            return new GetNodeGen();
        }

        @NeverDefault
        public static InstancemethodBuiltins.GetNode getUncached() {
            return GetNodeGen.UNCACHED;
        }

        @GeneratedBy(InstancemethodBuiltins.GetNode.class)
        public static final class GetNodeGen extends InstancemethodBuiltins.GetNode {

            private static final InlineSupport.StateField STATE_0_GetNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The profile occupies bits 0 and 1 of state_0_ and records which outcomes of the
             * condition it profiles inside doGeneric have been seen. It is the only state this
             * node keeps.
             */
            private static final InlinedConditionProfile INLINED_OBJ_IS_NONE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_GetNode_UPDATER.subUpdater(0, 2)));

            /**
             * A single Uncached instance serves every uncached caller. It has no fields, so
             * sharing it carries no per-caller data.
             */
            private static final Uncached UNCACHED = new Uncached();

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private GetNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                // No specialization bit is needed: the receiver type is the only guard, and the
                // profile updates itself inside doGeneric.
                if (arg0Value instanceof PDecoratedMethod) {
                    PDecoratedMethod arg0Value_ = (PDecoratedMethod) arg0Value;
                    Node inliningTarget__ = this;
                    return InstancemethodBuiltins.GetNode.doGeneric(arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_OBJ_IS_NONE_PROFILE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Builds the exception behind a TruffleBoundary, so its construction stays out of
             * compiled code on the uncached path.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException3(Node thisNode_, Object arg0Value, Object arg1Value, Object arg2Value) {
                return new UnsupportedSpecializationException(thisNode_, null, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Marked DenyReplace and UnadoptableNode, so it is never rewritten or attached to a
             * tree, which is what lets one instance be shared.
             */
            @GeneratedBy(InstancemethodBuiltins.GetNode.class)
            @DenyReplace
            private static final class Uncached extends InstancemethodBuiltins.GetNode implements UnadoptableNode {

                private Uncached() {
                }

                @Override
                public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (arg0Value instanceof PDecoratedMethod) {
                        PDecoratedMethod arg0Value_ = (PDecoratedMethod) arg0Value;
                        // Calls the same doGeneric as the cached node, but with the uncached
                        // condition profile, which keeps no outcome record.
                        return InstancemethodBuiltins.GetNode.doGeneric(arg0Value_, arg1Value, arg2Value, this, InlinedConditionProfile.getUncached());
                    }
                    throw newUnsupportedSpecializationException3(this, arg0Value, arg1Value, arg2Value);
                }

            }

        }

    }

    /**
     * Builds the single-argument node that produces a TruffleString for a PDecoratedMethod
     * receiver through reprBuiltinFunction. It uses an inlined attribute lookup and a cached
     * SimpleTruffleStringFormatNode.
     */
    @GeneratedBy(InstancemethodBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<InstancemethodBuiltins.ReprNode> {

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @Override
        public Class<InstancemethodBuiltins.ReprNode> getNodeClass() {
            return InstancemethodBuiltins.ReprNode.class;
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
        public InstancemethodBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<InstancemethodBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static InstancemethodBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        @GeneratedBy(InstancemethodBuiltins.ReprNode.class)
        static final class ReprNodeGen extends InstancemethodBuiltins.ReprNode {

            private static final InlineSupport.StateField STATE_0_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined lookup starts at offset 1 and takes bits 1 and 2 of state_0_, because
             * bit 0 is this node's own flag for the cached format node.
             */
            private static final PyObjectGetAttr INLINED_GET_NAME_NODE_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_0_ReprNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getNameNode__field1_", Node.class), InlineSupport.ReferenceField
                            .create(MethodHandles.lookup(), "getNameNode__field2_", Node.class)));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getNameNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getNameNode__field2_;
            /**
             * Created on first specialization and reused afterwards. The fast path needs both
             * state bit 0 and a non-null value here.
             */
            @Node.Child private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;

            private ReprNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                // Only bit 0 is masked, since bits 1 and 2 may be set by the lookup even before
                // this node has specialized.
                if ((state_0 & 0b1) != 0 /* is-active reprBuiltinFunction(VirtualFrame, PDecoratedMethod, Node, PyObjectGetAttr, SimpleTruffleStringFormatNode) */) {
                    if (arg0Value instanceof PDecoratedMethod) {
                        PDecoratedMethod arg0Value_ = (PDecoratedMethod) arg0Value;
                        StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                        if (simpleTruffleStringFormatNode__ != null) {
                            Node inliningTarget__ = this;
                            return InstancemethodBuiltins.ReprNode.reprBuiltinFunction(frameValue, arg0Value_, inliningTarget__, INLINED_GET_NAME_NODE_, simpleTruffleStringFormatNode__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Its result is the TruffleString from reprBuiltinFunction, and the state is re-read
             * so that the lookup's bits 1 and 2 survive the OR below.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PDecoratedMethod) {
                    PDecoratedMethod arg0Value_ = (PDecoratedMethod) arg0Value;
                    inliningTarget__ = this;
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                    Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    state_0 = state_0 | 0b1;
                    state_0_ = state_0;
                    return InstancemethodBuiltins.ReprNode.reprBuiltinFunction(frameValue, arg0Value_, inliningTarget__, INLINED_GET_NAME_NODE_, simpleTruffleStringFormatNode__);
                }
                // Receivers that are not PDecoratedMethod leave state_0_ unchanged and raise
                // UnsupportedSpecializationException.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }

    }

}
