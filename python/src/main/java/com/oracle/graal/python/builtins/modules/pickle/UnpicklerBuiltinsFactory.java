/*
 * Supplies the node classes and factories behind the Python Unpickler built-ins: construction,
 * initialisation, load, find_class, persistent_load and memo. Each node keeps an int state word
 * whose low bits record which specialization is active. The fast execute path checks those bits
 * and the argument types, then calls the matching method of the UnpicklerBuiltins node. On a miss
 * it drops to the interpreter and calls executeAndSpecialize, which builds any cached helper,
 * publishes it behind a store-store fence, sets the bit and runs the call. getFactories hands all
 * six factory singletons out as one list.
 */
package com.oracle.graal.python.builtins.modules.pickle;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.pickle.PUnpickler.FindClassNode;
import com.oracle.graal.python.builtins.modules.pickle.PUnpickler.LoadNode;
import com.oracle.graal.python.builtins.modules.pickle.PUnpicklerFactory.FindClassNodeGen;
import com.oracle.graal.python.builtins.modules.pickle.PUnpicklerFactory.LoadNodeGen;
import com.oracle.graal.python.builtins.modules.pickle.UnpicklerBuiltins.ConstructUnpicklerNode;
import com.oracle.graal.python.builtins.modules.pickle.UnpicklerBuiltins.UnpicklerFindClassNode;
import com.oracle.graal.python.builtins.modules.pickle.UnpicklerBuiltins.UnpicklerInitNode;
import com.oracle.graal.python.builtins.modules.pickle.UnpicklerBuiltins.UnpicklerLoadNode;
import com.oracle.graal.python.builtins.modules.pickle.UnpicklerBuiltins.UnpicklerMemoNode;
import com.oracle.graal.python.builtins.modules.pickle.UnpicklerBuiltins.UnpicklerPersistentLoadNode;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageGetIterator;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageIteratorKey;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageIteratorNext;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes.HashingStorageIteratorValue;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.str.StringNodes.StringLenNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyCallableCheckNode;
import com.oracle.graal.python.lib.PyCallableCheckNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject.GetKeyArrayNode;
import com.oracle.truffle.api.object.DynamicObject.GetNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.CodePointAtIndexUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups one nested factory per Unpickler built-in. Each factory pairs a node class with its
 * singleton, its signatures and its create methods.
 */
@GeneratedBy(UnpicklerBuiltins.class)
@SuppressWarnings("unused")
public final class UnpicklerBuiltinsFactory {

    /**
     * Factory for the Unpickler constructor node. Unlike the other five, it is package-private and
     * its node takes no creation bindings.
     */
    @GeneratedBy(UnpicklerBuiltins.ConstructUnpicklerNode.class)
    @SuppressWarnings("unused")
    static final class ConstructUnpicklerNodeFactory implements NodeFactory<ConstructUnpicklerNode> {

        /**
         * Has a single specialization, construct, whose only cache is a TypeNodes.GetInstanceShape
         * child created on the first call.
         */
        @GeneratedBy(UnpicklerBuiltins.ConstructUnpicklerNode.class)
        static final class ConstructUnpicklerNodeGen extends ConstructUnpicklerNode {

            /**
             * Bit 0b1 is set once getInstanceShape_ holds its child. Because the field is
             * CompilationFinal, compiled code treats it as a constant, so changing it requires
             * invalidation first.
             */
            @CompilationFinal private int state_0_;
            /**
             * Stays null until the first execution goes through executeAndSpecialize. It is only
             * written once, because later calls take the fast path.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private ConstructUnpicklerNodeGen() {
            }

            /**
             * The fast path calls construct with the cached shape node when both the state bit and
             * the field are present. Otherwise it respecializes, so the first call always goes
             * through the slow path.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue,
                            Object selfValue,
                            Object[] argsValue,
                            PKeyword[] kwargsValue) {
                int state_0 = state_0_;
                if (state_0 != 0 /* is-active */) {
                    TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                    // Repeats the null check even when the state bit is set, so a stale or
                    // half-published read can never pass a null child to construct.
                    if (getInstanceShape__ != null) {
                        return construct(selfValue, argsValue, kwargsValue, getInstanceShape__);
                    }
                }
                // Compiled code that assumed the old state is discarded before state_0_ and the
                // child field are written.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, argsValue, kwargsValue);
            }

            /**
             * Has no type guards, so every combination of self, args and kwargs specializes
             * successfully. The method never throws UnsupportedSpecializationException.
             */
            private PUnpickler executeAndSpecialize(Object selfValue, Object[] argsValue, PKeyword[] kwargsValue) {
                int state_0 = state_0_;
                // insert adopts the new node as a child of this node, so it becomes part of the
                // tree and can be found by its parent.
                TypeNodes.GetInstanceShape getInstanceShapeCached = this.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                // The cache must never be null. A null here would look like an uninitialised cache
                // on the fast path and force respecialization on every call.
                Objects.requireNonNull(getInstanceShapeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Makes the fully built child visible before the field that points to it. A thread
                // on the fast path therefore never sees a partly initialised node.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShapeCached;
                // The bit is written after the field. A reader that sees the bit also finds the
                // field set, although the null check above covers the reverse order as well.
                this.state_0_ = state_0 = state_0 | 0b1;
                return construct(selfValue, argsValue, kwargsValue, getInstanceShapeCached);
            }

        }

        /**
         * Only one factory instance exists. getInstance returns it, and getFactories collects it.
         */
        private static final ConstructUnpicklerNodeFactory CONSTRUCT_UNPICKLER_NODE_FACTORY_INSTANCE = new ConstructUnpicklerNodeFactory();

        private ConstructUnpicklerNodeFactory() {
        }

        @Override
        public Class<ConstructUnpicklerNode> getNodeClass() {
            return ConstructUnpicklerNode.class;
        }

        /**
         * Lists three Node entries, one for each value execute takes besides the frame.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        /**
         * A single signature with no parameters means create() takes no bindings.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Accepts only an empty bindings array. Any binding, for example one ReadArgumentNode[],
         * throws IllegalArgumentException.
         */
        @Override
        public ConstructUnpicklerNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<ConstructUnpicklerNode> getInstance() {
            return CONSTRUCT_UNPICKLER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ConstructUnpicklerNode create() {
            return new ConstructUnpicklerNodeGen();
        }

    }

    /**
     * Factory for the Unpickler initialiser node. That node reads its six arguments through
     * ReadArgumentNode children supplied at creation.
     */
    @GeneratedBy(UnpicklerBuiltins.UnpicklerInitNode.class)
    public static final class UnpicklerInitNodeFactory implements NodeFactory<UnpicklerInitNode> {

        /**
         * Has one specialization, decided purely by argument types. It keeps no specialization
         * bits of its own, only state for its three inlined helper nodes.
         */
        @GeneratedBy(UnpicklerBuiltins.UnpicklerInitNode.class)
        public static final class UnpicklerInitNodeGen extends UnpicklerInitNode {

            /**
             * One state word is shared by three inlined nodes, each given a disjoint bit range.
             * lookup takes subUpdater(0, 17), bits 0 to 16. getIter takes (17, 2), bits 17 and 18.
             * raise takes (19, 1), bit 19. That uses 20 of the 32 bits, and any new inlined node
             * must start at bit 20 or above.
             */
            private static final StateField STATE_0_UnpicklerInitNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * A single static instance serves every node of this class. Its per-node children live
             * in this node's fields lookup__field1_ to lookup__field10_, looked up by name and
             * type, so those declarations must keep exactly these names and types.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ = PyObjectLookupAttrNodeGen.inline(
                            InlineTarget.create(PyObjectLookupAttr.class,
                                            STATE_0_UnpicklerInitNode_UPDATER.subUpdater(0, 17),
                                            ReferenceField.create(MethodHandles.lookup(), "lookup__field1_", ReadAttributeFromObjectNode.class),
                                            ReferenceField.create(MethodHandles.lookup(), "lookup__field2_", CodePointLengthNode.class),
                                            ReferenceField.create(MethodHandles.lookup(), "lookup__field3_", CodePointAtIndexUTF32Node.class),
                                            ReferenceField.create(MethodHandles.lookup(), "lookup__field4_", Node.class),
                                            ReferenceField.create(MethodHandles.lookup(), "lookup__field5_", Node.class),
                                            ReferenceField.create(MethodHandles.lookup(), "lookup__field6_", Node.class),
                                            ReferenceField.create(MethodHandles.lookup(), "lookup__field7_", Node.class),
                                            ReferenceField.create(MethodHandles.lookup(), "lookup__field8_", Node.class),
                                            ReferenceField.create(MethodHandles.lookup(), "lookup__field9_", Node.class),
                                            ReferenceField.create(MethodHandles.lookup(), "lookup__field10_", GetRegisteredClassNode.class)));
            /**
             * The attribute lookup's per-node child is stored in getIter__field1_. Its two state
             * bits follow the lookup's 17 bits.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(
                            InlineTarget.create(PyObjectGetIter.class,
                                            STATE_0_UnpicklerInitNode_UPDATER.subUpdater(17, 2),
                                            ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));
            /**
             * Needs only one state bit and no child fields, so its whole per-node footprint is bit
             * 19.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineTarget.create(PRaiseNode.class,
                                            STATE_0_UnpicklerInitNode_UPDATER.subUpdater(19, 1)));

            /**
             * Readers for argument positions 0 to 5, evaluated in that order on every execute.
             * Position 0 must yield a PUnpickler, 2 a Boolean, and 3 and 4 TruffleStrings.
             * Positions 1 and 5 are passed on untyped.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @Child private ReadArgumentNode arguments4_;
            @Child private ReadArgumentNode arguments5_;

            /**
             * The array first passes through createCasts. A shorter or null array leaves the
             * trailing fields null, and execute calls all six, so creation needs a six-entry
             * array.
             */
            private UnpicklerInitNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] argumentsCasted = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = argumentsCasted != null && 0 < argumentsCasted.length ? argumentsCasted[0] : null;
                this.arguments1_ = argumentsCasted != null && 1 < argumentsCasted.length ? argumentsCasted[1] : null;
                this.arguments2_ = argumentsCasted != null && 2 < argumentsCasted.length ? argumentsCasted[2] : null;
                this.arguments3_ = argumentsCasted != null && 3 < argumentsCasted.length ? argumentsCasted[3] : null;
                this.arguments4_ = argumentsCasted != null && 4 < argumentsCasted.length ? argumentsCasted[4] : null;
                this.arguments5_ = argumentsCasted != null && 5 < argumentsCasted.length ? argumentsCasted[5] : null;
            }

            /**
             * Holds only the bits of the inlined helpers, laid out by the sub-updaters above.
             * Nothing here marks a specialization as active.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Children owned by the inlined attribute lookup. They are written through the
             * ReferenceField handles, not read directly by this class.
             */
            @Child @UnsafeAccessedField private ReadAttributeFromObjectNode lookup__field1_;
            @Child @UnsafeAccessedField private CodePointLengthNode lookup__field2_;
            @Child @UnsafeAccessedField private CodePointAtIndexUTF32Node lookup__field3_;
            @Child @UnsafeAccessedField private Node lookup__field4_;
            @Child @UnsafeAccessedField private Node lookup__field5_;
            @Child @UnsafeAccessedField private Node lookup__field6_;
            @Child @UnsafeAccessedField private Node lookup__field7_;
            @Child @UnsafeAccessedField private Node lookup__field8_;
            @Child @UnsafeAccessedField private Node lookup__field9_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode lookup__field10_;
            /**
             * Child slot owned by the inlined get-iterator node.
             */
            @Child @UnsafeAccessedField private Node getIter__field1_;

            /**
             * All six arguments are read before any type is checked. Any effect of reading an
             * argument therefore happens even when the call later fails its guards.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value = this.arguments0_.execute(frameValue);
                Object arguments1Value = this.arguments1_.execute(frameValue);
                Object arguments2Value = this.arguments2_.execute(frameValue);
                Object arguments3Value = this.arguments3_.execute(frameValue);
                Object arguments4Value = this.arguments4_.execute(frameValue);
                Object arguments5Value = this.arguments5_.execute(frameValue);
                // The guards nest in argument order. Self is checked first, then the Boolean at
                // position 2, then the two strings at positions 3 and 4.
                if (arguments0Value instanceof PUnpickler) {
                    PUnpickler arguments0Value_ = (PUnpickler) arguments0Value;
                    if (arguments2Value instanceof Boolean) {
                        boolean arguments2Value_ = (boolean) arguments2Value;
                        if (arguments3Value instanceof TruffleString) {
                            TruffleString arguments3Value_ = (TruffleString) arguments3Value;
                            if (arguments4Value instanceof TruffleString) {
                                TruffleString arguments4Value_ = (TruffleString) arguments4Value;
                                // The inlined nodes find their state and child fields relative to
                                // this node, so the target must be the node that declares those
                                // fields.
                                Node inliningTarget__ = this;
                                // Passes the frame, the six typed or untyped arguments and the
                                // three shared inlined nodes to the node's load method.
                                return load(frameValue, arguments0Value_, arguments1Value, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value, inliningTarget__, INLINED_LOOKUP_, INLINED_GET_ITER_, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Nothing can be added at run time, so any type mismatch is final. For example, an
                // int 1 at position 2 instead of a Boolean reaches this throw, which carries all
                // six argument nodes and values.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_, this.arguments5_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value);
            }

        }

        private static final UnpicklerInitNodeFactory UNPICKLER_INIT_NODE_FACTORY_INSTANCE = new UnpicklerInitNodeFactory();

        private UnpicklerInitNodeFactory() {
        }

        @Override
        public Class<UnpicklerInitNode> getNodeClass() {
            return UnpicklerInitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public UnpicklerInitNode createNode(Object... bindings) {
            // Takes exactly one binding, which is either null or a ReadArgumentNode[]. A null
            // binding reaches the constructor, which then leaves every argument field null.
            if (bindings.length == 1 && (bindings[0] == null || bindings[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) bindings[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<UnpicklerInitNode> getInstance() {
            return UNPICKLER_INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnpicklerInitNode create(ReadArgumentNode[] arguments) {
            return new UnpicklerInitNodeGen(arguments);
        }

    }

    /**
     * Factory for the load node, which takes self as its only execute argument.
     */
    @GeneratedBy(UnpicklerBuiltins.UnpicklerLoadNode.class)
    public static final class UnpicklerLoadNodeFactory implements NodeFactory<UnpicklerLoadNode> {

        @GeneratedBy(UnpicklerBuiltins.UnpicklerLoadNode.class)
        public static final class UnpicklerLoadNodeGen extends UnpicklerLoadNode {

            /**
             * Bit 0 marks the load specialization as active. The inlined raise node owns bit 1, so
             * the specialization bit and the helper bit never collide.
             */
            private static final StateField STATE_0_UnpicklerLoadNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineTarget.create(PRaiseNode.class,
                                            STATE_0_UnpicklerLoadNode_UPDATER.subUpdater(1, 1)));

            /**
             * The LoadNode cache, created on first use by LoadNodeGen.create and kept for the
             * node's lifetime.
             */
            @Child private LoadNode loadNode_;

            private UnpicklerLoadNodeGen() {
            }

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue,
                            Object selfValue) {
                int state_0 = state_0_;
                // The fast path needs both the load bit and a PUnpickler self. Any other self type
                // goes to executeAndSpecialize, which rejects it.
                if ((state_0 & 0b1) != 0 /* is-active load(VirtualFrame, PUnpickler, Node, LoadNode, PRaiseNode) */ && selfValue instanceof PUnpickler) {
                    PUnpickler selfValue_ = (PUnpickler) selfValue;
                    {
                        LoadNode loadNode__ = this.loadNode_;
                        // A null child means publication has not finished, so control falls
                        // through and respecializes.
                        if (loadNode__ != null) {
                            Node inliningTarget__ = this;
                            return load(frameValue, selfValue_, inliningTarget__, loadNode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue);
            }

            /**
             * Specializes only for a PUnpickler self. It creates and inserts the LoadNode,
             * publishes it behind a fence, sets bit 0 and then runs load.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue) {
                int state_0 = state_0_;
                // Stays null unless the PUnpickler branch is taken, and that branch is the only
                // place where it is used.
                Node inliningTarget__ = null;
                if (selfValue instanceof PUnpickler) {
                    PUnpickler selfValue_ = (PUnpickler) selfValue;
                    inliningTarget__ = this;
                    LoadNode loadNodeCached = this.insert((LoadNodeGen.create()));
                    Objects.requireNonNull(loadNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                    "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.loadNode_ = loadNodeCached;
                    this.state_0_ = state_0 = state_0 | 0b1;
                    return load(frameValue, selfValue_, inliningTarget__, loadNodeCached, INLINED_RAISE_NODE_);
                }
                // No argument nodes are attached because this node receives self as a parameter
                // rather than from children. Only the rejected value is reported.
                throw new UnsupportedSpecializationException(this, null, selfValue);
            }

        }

        private static final UnpicklerLoadNodeFactory UNPICKLER_LOAD_NODE_FACTORY_INSTANCE = new UnpicklerLoadNodeFactory();

        private UnpicklerLoadNodeFactory() {
        }

        @Override
        public Class<UnpicklerLoadNode> getNodeClass() {
            return UnpicklerLoadNode.class;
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
        public UnpicklerLoadNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<UnpicklerLoadNode> getInstance() {
            return UNPICKLER_LOAD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnpicklerLoadNode create() {
            return new UnpicklerLoadNodeGen();
        }

    }

    /**
     * Factory for the find_class node. Its node is entered through executeWithoutClinic with self,
     * module and global.
     */
    @GeneratedBy(UnpicklerBuiltins.UnpicklerFindClassNode.class)
    public static final class UnpicklerFindClassNodeFactory implements NodeFactory<UnpicklerFindClassNode> {

        @GeneratedBy(UnpicklerBuiltins.UnpicklerFindClassNode.class)
        public static final class UnpicklerFindClassNodeGen extends UnpicklerFindClassNode {

            @Child private FindClassNode findClassNode_;

            private UnpicklerFindClassNodeGen() {
            }

            /**
             * Only bit 0b1 is ever set, so a non-zero test and a bit test mean the same thing
             * here.
             */
            @CompilationFinal private int state_0_;

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object selfValue, Object moduleValue, Object globalValue) {
                int state_0 = state_0_;
                // Needs a PUnpickler self and TruffleString module and global names. For example,
                // a module given as any other object type misses here and is rejected by
                // executeAndSpecialize.
                if (state_0 != 0 /* is-active */ && selfValue instanceof PUnpickler) {
                    PUnpickler selfValue_ = (PUnpickler) selfValue;
                    if (moduleValue instanceof TruffleString) {
                        TruffleString moduleValue_ = (TruffleString) moduleValue;
                        if (globalValue instanceof TruffleString) {
                            TruffleString globalValue_ = (TruffleString) globalValue;
                            {
                                FindClassNode findClassNode__ = this.findClassNode_;
                                if (findClassNode__ != null) {
                                    return findClass(frameValue, selfValue_, moduleValue_, globalValue_, findClassNode__);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, selfValue, moduleValue, globalValue);
            }

            /**
             * Uses the same three type guards as the fast path, then builds the FindClassNode
             * cache once, publishes it and sets bit 0.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object selfValue, Object moduleValue, Object globalValue) {
                int state_0 = state_0_;
                if (selfValue instanceof PUnpickler) {
                    PUnpickler selfValue_ = (PUnpickler) selfValue;
                    if (moduleValue instanceof TruffleString) {
                        TruffleString moduleValue_ = (TruffleString) moduleValue;
                        if (globalValue instanceof TruffleString) {
                            TruffleString globalValue_ = (TruffleString) globalValue;
                            FindClassNode findClassNodeCached = this.insert((FindClassNodeGen.create()));
                            Objects.requireNonNull(findClassNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.findClassNode_ = findClassNodeCached;
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return findClass(frameValue, selfValue_, moduleValue_, globalValue_, findClassNodeCached);
                        }
                    }
                }
                // Reached when any of the three values has the wrong type. The exception carries
                // all three values so the caller can report them.
                throw new UnsupportedSpecializationException(this, null, selfValue, moduleValue, globalValue);
            }

        }

        private static final UnpicklerFindClassNodeFactory UNPICKLER_FIND_CLASS_NODE_FACTORY_INSTANCE = new UnpicklerFindClassNodeFactory();

        private UnpicklerFindClassNodeFactory() {
        }

        @Override
        public Class<UnpicklerFindClassNode> getNodeClass() {
            return UnpicklerFindClassNode.class;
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
        public UnpicklerFindClassNode createNode(Object... bindings) {
            if (bindings.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<UnpicklerFindClassNode> getInstance() {
            return UNPICKLER_FIND_CLASS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnpicklerFindClassNode create() {
            return new UnpicklerFindClassNodeGen();
        }

    }

    /**
     * Factory for the persistent_load accessor node. Whether it reads or writes is chosen by
     * whether the second argument is the no-value marker.
     */
    @GeneratedBy(UnpicklerBuiltins.UnpicklerPersistentLoadNode.class)
    public static final class UnpicklerPersistentLoadNodeFactory implements NodeFactory<UnpicklerPersistentLoadNode> {

        @GeneratedBy(UnpicklerBuiltins.UnpicklerPersistentLoadNode.class)
        public static final class UnpicklerPersistentLoadNodeGen extends UnpicklerPersistentLoadNode {

            /**
             * Layout of state_0_: bit 0 is get, bit 1 is set, bit 2 is get's raise node, bits 3 to
             * 10 are the callable check (8 bits), and bit 11 is set's raise node.
             */
            private static final StateField STATE_0_UnpicklerPersistentLoadNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PRaiseNode INLINED_GET_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineTarget.create(PRaiseNode.class,
                                            STATE_0_UnpicklerPersistentLoadNode_UPDATER.subUpdater(2, 1)));
            /**
             * Its only per-node child is set_callableCheck__field1_. It keeps that single field
             * and eight state bits.
             */
            private static final PyCallableCheckNode INLINED_SET_CALLABLE_CHECK_ = PyCallableCheckNodeGen.inline(
                            InlineTarget.create(PyCallableCheckNode.class,
                                            STATE_0_UnpicklerPersistentLoadNode_UPDATER.subUpdater(3, 8),
                                            ReferenceField.create(MethodHandles.lookup(), "set_callableCheck__field1_", Node.class)));
            private static final PRaiseNode INLINED_SET_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineTarget.create(PRaiseNode.class,
                                            STATE_0_UnpicklerPersistentLoadNode_UPDATER.subUpdater(11, 1)));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;

            /**
             * Unlike the initialiser node, this one stores the readers directly without
             * createCasts. A missing entry stays null.
             */
            private UnpicklerPersistentLoadNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private Node set_callableCheck__field1_;

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // The state is read before the arguments are evaluated. The snapshot therefore
                // reflects the specializations active when this call began.
                int state_0 = this.state_0_;
                Object arguments0Value = this.arguments0_.execute(frameValue);
                Object arguments1Value = this.arguments1_.execute(frameValue);
                // The mask 0b11 passes if either get or set has been activated. Each branch then
                // checks its own bit.
                if ((state_0 & 0b11) != 0 /* is-active */ && arguments0Value instanceof PUnpickler) {
                    PUnpickler arguments0Value_ = (PUnpickler) arguments0Value;
                    // Get requires a PNone that is the no-value marker. A PNone that is not that
                    // marker fails this guard and falls through to the set check.
                    if ((state_0 & 0b1) != 0 /* is-active get(PUnpickler, Object, Node, PythonLanguage, PRaiseNode) */ && arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        if (PGuards.isNoValue(arguments1Value_)) {
                            Node inliningTarget__ = this;
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return get(arguments0Value_, arguments1Value_, inliningTarget__, language__, INLINED_GET_RAISE_NODE_);
                        }
                    }
                    // The get and set guards are mutually exclusive on the no-value test, so at
                    // most one branch can match a call. Set takes any other value, including ones
                    // that later fail the callable check inside set.
                    if ((state_0 & 0b10) != 0 /* is-active set(PUnpickler, Object, Node, PyCallableCheckNode, PRaiseNode) */ && !PGuards.isNoValue(arguments1Value)) {
                        Node inliningTarget__1 = this;
                        return set(arguments0Value_, arguments1Value, inliningTarget__1, INLINED_SET_CALLABLE_CHECK_, INLINED_SET_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value, arguments1Value);
            }

            /**
             * Tries get first and then set, setting the bit of whichever matches. After one call
             * of each kind, both bits are set and the fast path serves both.
             */
            private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
                int state_0 = this.state_0_;
                if (arguments0Value instanceof PUnpickler) {
                    PUnpickler arguments0Value_ = (PUnpickler) arguments0Value;
                    // The language and the inlining target are only assigned on the path that uses
                    // them. Each path sets its own bit before delegating.
                    PythonLanguage language__ = null;
                    Node inliningTarget__ = null;
                    if (arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        if (PGuards.isNoValue(arguments1Value_)) {
                            inliningTarget__ = this;
                            language__ = PythonLanguage.get(this);
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return get(arguments0Value_, arguments1Value_, inliningTarget__, language__, INLINED_GET_RAISE_NODE_);
                        }
                    }
                    Node inliningTarget__1 = null;
                    if (!PGuards.isNoValue(arguments1Value)) {
                        inliningTarget__1 = this;
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return set(arguments0Value_, arguments1Value, inliningTarget__1, INLINED_SET_CALLABLE_CHECK_, INLINED_SET_RAISE_NODE_);
                    }
                }
                // Reached only when self is not a PUnpickler, because for a PUnpickler the
                // no-value test always sends the call to get or set.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

        }

        private static final UnpicklerPersistentLoadNodeFactory UNPICKLER_PERSISTENT_LOAD_NODE_FACTORY_INSTANCE = new UnpicklerPersistentLoadNodeFactory();

        private UnpicklerPersistentLoadNodeFactory() {
        }

        @Override
        public Class<UnpicklerPersistentLoadNode> getNodeClass() {
            return UnpicklerPersistentLoadNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public UnpicklerPersistentLoadNode createNode(Object... bindings) {
            if (bindings.length == 1 && (bindings[0] == null || bindings[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) bindings[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<UnpicklerPersistentLoadNode> getInstance() {
            return UNPICKLER_PERSISTENT_LOAD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnpicklerPersistentLoadNode create(ReadArgumentNode[] arguments) {
            return new UnpicklerPersistentLoadNodeGen(arguments);
        }

    }

    /**
     * Factory for the memo accessor node. Get is bit 0 of state_0_ and set is bit 1, while set's
     * helpers live in a separate SetData node.
     */
    @GeneratedBy(UnpicklerBuiltins.UnpicklerMemoNode.class)
    public static final class UnpicklerMemoNodeFactory implements NodeFactory<UnpicklerMemoNode> {

        @GeneratedBy(UnpicklerBuiltins.UnpicklerMemoNode.class)
        public static final class UnpicklerMemoNodeGen extends UnpicklerMemoNode {

            /**
             * Layout of set_state_0_: asSize uses bits 0 to 4, size bits 5 to 11, getIter bits 12
             * to 16, iterNext bits 17 to 25, iterKey bits 26 to 30, and raise bit 31. These are
             * 5+7+5+9+5+1 = 32 bits, which fill the word exactly.
             */
            private static final StateField SET_UNPICKLER_MEMO_NODE_SET_STATE_0_UPDATER = StateField.create(SetData.lookup_(), "set_state_0_");
            /**
             * The handles are built from SetData.lookup_() because the child fields are declared
             * in SetData, not in this class.
             */
            private static final PyNumberAsSizeNode INLINED_SET_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(
                            InlineTarget.create(PyNumberAsSizeNode.class,
                                            SET_UNPICKLER_MEMO_NODE_SET_STATE_0_UPDATER.subUpdater(0, 5),
                                            ReferenceField.create(SetData.lookup_(), "set_asSizeNode__field1_", Node.class)));
            private static final PyObjectSizeNode INLINED_SET_SIZE_NODE_ = PyObjectSizeNodeGen.inline(
                            InlineTarget.create(PyObjectSizeNode.class,
                                            SET_UNPICKLER_MEMO_NODE_SET_STATE_0_UPDATER.subUpdater(5, 7),
                                            ReferenceField.create(SetData.lookup_(), "set_sizeNode__field1_", CodePointLengthNode.class),
                                            ReferenceField.create(SetData.lookup_(), "set_sizeNode__field2_", Node.class),
                                            ReferenceField.create(SetData.lookup_(), "set_sizeNode__field3_", StringLenNode.class),
                                            ReferenceField.create(SetData.lookup_(), "set_sizeNode__field4_", Node.class)));
            private static final HashingStorageGetIterator INLINED_SET_GET_STORAGE_ITER_ = HashingStorageNodesFactory.HashingStorageGetIteratorNodeGen.inline(
                            InlineTarget.create(HashingStorageGetIterator.class,
                                            SET_UNPICKLER_MEMO_NODE_SET_STATE_0_UPDATER.subUpdater(12, 5),
                                            ReferenceField.create(SetData.lookup_(), "set_getStorageIter__field1_", GetKeyArrayNode.class),
                                            ReferenceField.create(SetData.lookup_(), "set_getStorageIter__field2_", InteropLibrary.class)));
            private static final HashingStorageIteratorNext INLINED_SET_STORAGE_ITER_NEXT_ = HashingStorageNodesFactory.HashingStorageIteratorNextNodeGen.inline(
                            InlineTarget.create(HashingStorageIteratorNext.class,
                                            SET_UNPICKLER_MEMO_NODE_SET_STATE_0_UPDATER.subUpdater(17, 9),
                                            ReferenceField.create(SetData.lookup_(), "set_storageIterNext__field1_", GetNode.class),
                                            ReferenceField.create(SetData.lookup_(), "set_storageIterNext__field2_", InteropLibrary.class)));
            private static final HashingStorageIteratorKey INLINED_SET_STORAGE_ITER_KEY_ = HashingStorageNodesFactory.HashingStorageIteratorKeyNodeGen.inline(
                            InlineTarget.create(HashingStorageIteratorKey.class,
                                            SET_UNPICKLER_MEMO_NODE_SET_STATE_0_UPDATER.subUpdater(26, 5),
                                            ReferenceField.create(SetData.lookup_(), "set_storageIterKey__field1_", Node.class)));
            /**
             * Set_state_0_ has no free bits, so the iterator-value node's five bits go into a
             * second word, set_state_1_ bits 0 to 4.
             */
            private static final StateField SET_UNPICKLER_MEMO_NODE_SET_STATE_1_UPDATER = StateField.create(SetData.lookup_(), "set_state_1_");
            private static final HashingStorageIteratorValue INLINED_SET_STORAGE_ITER_VALUE_ = HashingStorageNodesFactory.HashingStorageIteratorValueNodeGen.inline(
                            InlineTarget.create(HashingStorageIteratorValue.class,
                                            SET_UNPICKLER_MEMO_NODE_SET_STATE_1_UPDATER.subUpdater(0, 5),
                                            ReferenceField.create(SetData.lookup_(), "set_storageIterValue__field1_", Node.class)));
            private static final PRaiseNode INLINED_SET_RAISE_NODE_ = PRaiseNodeGen.inline(
                            InlineTarget.create(PRaiseNode.class,
                                            SET_UNPICKLER_MEMO_NODE_SET_STATE_0_UPDATER.subUpdater(31, 1)));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;

            private UnpicklerMemoNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Bit 0b1 marks get as active and bit 0b10 marks set as active. The set bit is written
             * only after set_cache is stored.
             */
            @CompilationFinal private int state_0_;
            /**
             * Null until the first set call. From then on it holds the single SetData node that
             * owns every inlined child and state bit of set.
             */
            @Child private SetData set_cache;

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = this.state_0_;
                Object arguments0Value = this.arguments0_.execute(frameValue);
                Object arguments1Value = this.arguments1_.execute(frameValue);
                if (state_0 != 0 /* is-active */ && arguments0Value instanceof PUnpickler) {
                    PUnpickler arguments0Value_ = (PUnpickler) arguments0Value;
                    // Get needs only the language and no inlined nodes, so it has no helper state
                    // at all.
                    if ((state_0 & 0b1) != 0 /* is-active get(PUnpickler, Object, PythonLanguage) */ && arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        if (PGuards.isNoValue(arguments1Value_)) {
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return get(arguments0Value_, arguments1Value_, language__);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active set(VirtualFrame, PUnpickler, Object, Node, PyNumberAsSizeNode, PyObjectSizeNode, HashingStorageGetIterator, HashingStorageIteratorNext, HashingStorageIteratorKey, HashingStorageIteratorValue, PRaiseNode) */) {
                        SetData s2_ = this.set_cache;
                        // Set excludes both the no-value marker and the delete marker. A delete
                        // marker that fails the get guard therefore ends in
                        // UnsupportedSpecializationException from executeAndSpecialize.
                        if (s2_ != null && !PGuards.isNoValue(arguments1Value) && !PGuards.isDeleteMarker(arguments1Value)) {
                            // The inlining target is the SetData node rather than this node,
                            // because the inlined helpers' fields and state words are declared
                            // there.
                            Node inliningTarget__ = s2_;
                            return set(frameValue, arguments0Value_, arguments1Value, inliningTarget__, INLINED_SET_AS_SIZE_NODE_, INLINED_SET_SIZE_NODE_, INLINED_SET_GET_STORAGE_ITER_, INLINED_SET_STORAGE_ITER_NEXT_, INLINED_SET_STORAGE_ITER_KEY_, INLINED_SET_STORAGE_ITER_VALUE_, INLINED_SET_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value, arguments1Value);
            }

            /**
             * Tries get and then set, using the same guards as the fast path. Self must be a
             * PUnpickler, or the call throws.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = this.state_0_;
                if (arguments0Value instanceof PUnpickler) {
                    PUnpickler arguments0Value_ = (PUnpickler) arguments0Value;
                    PythonLanguage language__ = null;
                    if (arguments1Value instanceof PNone) {
                        PNone arguments1Value_ = (PNone) arguments1Value;
                        if (PGuards.isNoValue(arguments1Value_)) {
                            language__ = PythonLanguage.get(this);
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return get(arguments0Value_, arguments1Value_, language__);
                        }
                    }
                    Node inliningTarget__ = null;
                    if (!PGuards.isNoValue(arguments1Value) && !PGuards.isDeleteMarker(arguments1Value)) {
                        // Reached only while the set bit is clear, because a published cache with
                        // matching guards would have been served by the fast path. At most one
                        // SetData is therefore created.
                        SetData s2_ = (this.insert(new SetData()));
                        inliningTarget__ = s2_;
                        // The new SetData and its adoption must be visible before set_cache
                        // exposes it to other threads.
                        VarHandle.storeStoreFence();
                        this.set_cache = s2_;
                        this.state_0_ = state_0 = state_0 | 0b10;
                        return set(frameValue, arguments0Value_, arguments1Value, inliningTarget__, INLINED_SET_AS_SIZE_NODE_, INLINED_SET_SIZE_NODE_, INLINED_SET_GET_STORAGE_ITER_, INLINED_SET_STORAGE_ITER_NEXT_, INLINED_SET_STORAGE_ITER_KEY_, INLINED_SET_STORAGE_ITER_VALUE_, INLINED_SET_RAISE_NODE_);
                    }
                }
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

            /**
             * Holds every cached child and both state words of the set specialization. Nodes that
             * only ever call get do not carry those fields.
             */
            @GeneratedBy(UnpicklerBuiltins.UnpicklerMemoNode.class)
            @DenyReplace
            private static final class SetData extends Node implements SpecializationDataNode {

                /**
                 * The two state words partitioned by the sub-updaters declared above. Word 0 is
                 * full, and word 1 uses five bits.
                 */
                @CompilationFinal @UnsafeAccessedField private int set_state_0_;
                @CompilationFinal @UnsafeAccessedField private int set_state_1_;
                /**
                 * Each field below is named and typed to match one ReferenceField declared above.
                 * Renaming or retyping a field breaks the matching inlined node's handle.
                 */
                @Child @UnsafeAccessedField private Node set_asSizeNode__field1_;
                @Child @UnsafeAccessedField private CodePointLengthNode set_sizeNode__field1_;
                @Child @UnsafeAccessedField private Node set_sizeNode__field2_;
                @Child @UnsafeAccessedField private StringLenNode set_sizeNode__field3_;
                @Child @UnsafeAccessedField private Node set_sizeNode__field4_;
                @Child @UnsafeAccessedField private GetKeyArrayNode set_getStorageIter__field1_;
                @Child @UnsafeAccessedField private InteropLibrary set_getStorageIter__field2_;
                @Child @UnsafeAccessedField private GetNode set_storageIterNext__field1_;
                @Child @UnsafeAccessedField private InteropLibrary set_storageIterNext__field2_;
                @Child @UnsafeAccessedField private Node set_storageIterKey__field1_;
                @Child @UnsafeAccessedField private Node set_storageIterValue__field1_;

                SetData() {
                }

                /**
                 * Gives a lookup whose class is SetData, so the StateField and ReferenceField
                 * handles above can reach its private fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

        private static final UnpicklerMemoNodeFactory UNPICKLER_MEMO_NODE_FACTORY_INSTANCE = new UnpicklerMemoNodeFactory();

        private UnpicklerMemoNodeFactory() {
        }

        @Override
        public Class<UnpicklerMemoNode> getNodeClass() {
            return UnpicklerMemoNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public UnpicklerMemoNode createNode(Object... bindings) {
            if (bindings.length == 1 && (bindings[0] == null || bindings[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) bindings[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<UnpicklerMemoNode> getInstance() {
            return UNPICKLER_MEMO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static UnpicklerMemoNode create(ReadArgumentNode[] arguments) {
            return new UnpicklerMemoNodeGen(arguments);
        }

    }

    /**
     * Returns the six factories in a fixed order: construct, init, load, find_class,
     * persistent_load, memo. It reuses the singletons, so repeated calls share the same instances.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ConstructUnpicklerNodeFactory.getInstance(), UnpicklerInitNodeFactory.getInstance(), UnpicklerLoadNodeFactory.getInstance(), UnpicklerFindClassNodeFactory.getInstance(),
                        UnpicklerPersistentLoadNodeFactory.getInstance(), UnpicklerMemoNodeFactory.getInstance());
    }

}
