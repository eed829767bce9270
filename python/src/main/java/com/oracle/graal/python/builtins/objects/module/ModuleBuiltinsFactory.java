/*
 * Builds the executable nodes behind the module type's built-ins: creating a module, filling in
 * its standard attributes, dir, __dict__, __getattribute__, __annotations__ and repr. Each factory
 * is a stateless singleton that checks its create arguments and returns a node subclass. Most of
 * these nodes follow one protocol: execute reads a compilation-final state bitmask and takes the
 * fast path when an active specialization's guards and cached children hold. Otherwise it leaves
 * compiled code and calls executeAndSpecialize, which creates and adopts children, sets the flag
 * and runs the operation. Helper nodes inlined into a host keep their state in bit ranges of the
 * host's state_0_ int.
 */
package com.oracle.graal.python.builtins.objects.module;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.object.ObjectBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyDictGetItem;
import com.oracle.graal.python.lib.PyDictGetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromModuleNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNode;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNodeGen;
import com.oracle.graal.python.nodes.builtins.ListNodes;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.exception.PException;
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
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one nested factory per registered module built-in, plus two helper node classes for
 * getattribute error handling. The factories carry no fields, so all mutable state lives in the
 * node instances they create.
 */
@GeneratedBy(ModuleBuiltins.class)
public final class ModuleBuiltinsFactory {

    /**
     * Returns the seven factories in an immutable List.of, in a fixed order.
     * HandleGetattrExceptionNodeGen and LazyHandleGetattrExceptionNodeGen are not in the list; in
     * this file they are reached through the getattribute node. Adding another built-in node means
     * adding its getInstance call here as well.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                ModuleBuiltinsFactory.ModuleNewNodeFactory.getInstance(),
                ModuleBuiltinsFactory.ModuleNodeFactory.getInstance(),
                ModuleBuiltinsFactory.ModuleDirNodeFactory.getInstance(),
                ModuleBuiltinsFactory.ModuleDictNodeFactory.getInstance(),
                ModuleBuiltinsFactory.ModuleGetattributeNodeFactory.getInstance(),
                ModuleBuiltinsFactory.AnnotationsNodeFactory.getInstance(),
                ModuleBuiltinsFactory.ReprNodeFactory.getInstance());
    }

    /**
     * Factory for the node that constructs a module object. Its node reads three values from the
     * frame through argument readers: an untyped first value, an Object[] of positional values and
     * a PKeyword[] of keywords.
     */
    @GeneratedBy(ModuleBuiltins.ModuleNewNode.class)
    public static final class ModuleNewNodeFactory implements NodeFactory<ModuleBuiltins.ModuleNewNode> {

        private ModuleNewNodeFactory() {
        }

        @Override
        public Class<ModuleBuiltins.ModuleNewNode> getNodeClass() {
            return ModuleBuiltins.ModuleNewNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One ReadArgumentNode per doGeneric input, listed in the order the node executes
            // them.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single accepted constructor shape: one ReadArgumentNode[] holding all readers.
            return List.of(
                    List.of(ReadArgumentNode[].class));
        }

        @Override
        public ModuleBuiltins.ModuleNewNode createNode(Object... arguments) {
            // Accepts exactly one argument that is null or a ReadArgumentNode[]. A null array
            // passes this check and yields a node whose reader children are all null. Any other
            // count or type fails here with IllegalArgumentException instead of surfacing later as
            // a ClassCastException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * The factory has no fields, so one shared instance serves every caller.
         */
        public static NodeFactory<ModuleBuiltins.ModuleNewNode> getInstance() {
            return ModuleBuiltinsFactory.ModuleNewNodeFactory.MODULE_NEW_NODE_FACTORY_INSTANCE;
        }

        private static final ModuleBuiltinsFactory.ModuleNewNodeFactory MODULE_NEW_NODE_FACTORY_INSTANCE = new ModuleBuiltinsFactory.ModuleNewNodeFactory();

        @NeverDefault
        public static ModuleBuiltins.ModuleNewNode create(ReadArgumentNode[] arguments) {
            return new ModuleNewNodeGen(arguments);
        }

        @GeneratedBy(ModuleBuiltins.ModuleNewNode.class)
        public static final class ModuleNewNodeGen extends ModuleBuiltins.ModuleNewNode {

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Created on the first specialization and reused on every later call as the last
             * argument to doGeneric.
             */
            @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;

            private ModuleNewNodeGen(ReadArgumentNode[] arguments) {
                // A missing or short array leaves the matching child null instead of throwing. For
                // example, a two-element array sets arguments0_ and arguments1_ and leaves
                // arguments2_ null.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = this.state_0_;
                // All three readers run before any guard is checked, so their values are computed
                // even when the call then has to respecialize. The values are handed on rather
                // than read twice.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // The fast path requires the active bit, an Object[] second value, a PKeyword[]
                // third value and a non-null cached shape node. A failing check falls through to
                // respecialization instead of throwing here.
                if (state_0 != 0 /* is-active doGeneric(Object, Object[], PKeyword[], GetInstanceShape) */) {
                    if (arguments1Value_ instanceof Object[]) {
                        Object[] arguments1Value__ = (Object[]) arguments1Value_;
                        if (arguments2Value_ instanceof PKeyword[]) {
                            PKeyword[] arguments2Value__ = (PKeyword[]) arguments2Value_;
                            TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                            if (getInstanceShape__ != null) {
                                return ModuleBuiltins.ModuleNewNode.doGeneric(arguments0Value_, arguments1Value__, arguments2Value__, getInstanceShape__);
                            }
                        }
                    }
                }
                // Leaves compiled code and invalidates it, so the state change made by
                // executeAndSpecialize is seen by the next compilation.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Runs in the interpreter. It uses the same type checks as the fast path, creates the
             * shape node, adopts it with insert, publishes it, sets bit 0 and calls doGeneric. If
             * the second value is not an Object[] or the third is not a PKeyword[], no
             * specialization applies. UnsupportedSpecializationException then reports the three
             * reader children and the three values.
             */
            private PythonModule executeAndSpecialize(Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = this.state_0_;
                if (arguments1Value instanceof Object[]) {
                    Object[] arguments1Value_ = (Object[]) arguments1Value;
                    if (arguments2Value instanceof PKeyword[]) {
                        PKeyword[] arguments2Value_ = (PKeyword[]) arguments2Value;
                        TypeNodes.GetInstanceShape getInstanceShape__ = (TypeNodes.GetInstanceShape) this.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                        // Enforces the @NeverDefault contract. A null here could not be told apart
                        // from the uninitialized field, so the call fails immediately with this
                        // message.
                        Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence orders the child's construction before the field write. A
                        // thread that sees the non-null field therefore also sees a fully built
                        // node.
                        VarHandle.storeStoreFence();
                        this.getInstanceShape_ = getInstanceShape__;
                        // The state is written after the cached field, so an active bit normally
                        // comes with a stored child. The fast path still null-checks the field
                        // before using it.
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active doGeneric(Object, Object[], PKeyword[], GetInstanceShape) */;
                        return ModuleBuiltins.ModuleNewNode.doGeneric(arguments0Value, arguments1Value_, arguments2Value_, getInstanceShape__);
                    }
                }
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }

        }
    }

    /**
     * Factory for the node that writes a module's standard attributes. Its node takes a module, a
     * TruffleString and an untyped third value, and returns PNone.
     */
    @GeneratedBy(ModuleBuiltins.ModuleNode.class)
    public static final class ModuleNodeFactory implements NodeFactory<ModuleBuiltins.ModuleNode> {

        private ModuleNodeFactory() {
        }

        @Override
        public Class<ModuleBuiltins.ModuleNode> getNodeClass() {
            return ModuleBuiltins.ModuleNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three reader children, matching the three values the module specialization consumes.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(ReadArgumentNode[].class));
        }

        @Override
        public ModuleBuiltins.ModuleNode createNode(Object... arguments) {
            // The same argument check as the other reader-based factory: one element, null or a
            // ReadArgumentNode[]; anything else fails with IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ModuleBuiltins.ModuleNode> getInstance() {
            return ModuleBuiltinsFactory.ModuleNodeFactory.MODULE_NODE_FACTORY_INSTANCE;
        }

        private static final ModuleBuiltinsFactory.ModuleNodeFactory MODULE_NODE_FACTORY_INSTANCE = new ModuleBuiltinsFactory.ModuleNodeFactory();

        /**
         * Never returns null, so callers may use the result directly as a cached child.
         */
        @NeverDefault
        public static ModuleBuiltins.ModuleNode create(ReadArgumentNode[] arguments) {
            return new ModuleNodeGen(arguments);
        }

        @GeneratedBy(ModuleBuiltins.ModuleNode.class)
        public static final class ModuleNodeGen extends ModuleBuiltins.ModuleNode {

            @Node.Child private ReadArgumentNode arguments0_;
            @Node.Child private ReadArgumentNode arguments1_;
            @Node.Child private ReadArgumentNode arguments2_;
            /**
             * Bit 0 marks the module specialization active. All five writers below are created in
             * the same specialization step, before the bit is set.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;
            /**
             * Five separate writer children, passed to module in the order name, doc, package,
             * loader, spec. That parameter order must match the order in which they are handed
             * over below, or each write would go through the wrong child.
             */
            @Node.Child private WriteAttributeToObjectNode writeName_;
            @Node.Child private WriteAttributeToObjectNode writeDoc_;
            @Node.Child private WriteAttributeToObjectNode writePackage_;
            @Node.Child private WriteAttributeToObjectNode writeLoader_;
            @Node.Child private WriteAttributeToObjectNode writeSpec_;

            private ModuleNodeGen(ReadArgumentNode[] arguments) {
                // The readers pass through createCasts before they are split into the three
                // children, so the children hold whatever that returns. A null input array skips
                // the call and leaves every child null.
                ReadArgumentNode[] arguments_ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments_ != null && 0 < arguments_.length ? arguments_[0] : null;
                this.arguments1_ = arguments_ != null && 1 < arguments_.length ? arguments_[1] : null;
                this.arguments2_ = arguments_ != null && 2 < arguments_.length ? arguments_[2] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // The fast path needs a PythonModule first value and a TruffleString second value.
                // The third value is passed on as an Object, so any value, including PNone, gets
                // through this check.
                if (state_0 != 0 /* is-active module(PythonModule, TruffleString, Object, WriteAttributeToObjectNode, WriteAttributeToObjectNode, WriteAttributeToObjectNode, WriteAttributeToObjectNode, WriteAttributeToObjectNode) */) {
                    if (arguments0Value_ instanceof PythonModule) {
                        PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                        if (arguments1Value_ instanceof TruffleString) {
                            TruffleString arguments1Value__ = (TruffleString) arguments1Value_;
                            WriteAttributeToObjectNode writeName__ = this.writeName_;
                            // Each cached writer is null-checked before use. A null one sends the
                            // call to respecialization instead of raising NullPointerException.
                            if (writeName__ != null) {
                                WriteAttributeToObjectNode writeDoc__ = this.writeDoc_;
                                if (writeDoc__ != null) {
                                    WriteAttributeToObjectNode writePackage__ = this.writePackage_;
                                    if (writePackage__ != null) {
                                        WriteAttributeToObjectNode writeLoader__ = this.writeLoader_;
                                        if (writeLoader__ != null) {
                                            WriteAttributeToObjectNode writeSpec__ = this.writeSpec_;
                                            if (writeSpec__ != null) {
                                                return module(arguments0Value__, arguments1Value__, arguments2Value_, writeName__, writeDoc__, writePackage__, writeLoader__, writeSpec__);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * Creates all five writers in order, publishing each after its own fence, then sets
             * bit 0 and calls module. After the first call with a module and a TruffleString name,
             * later calls with the same kinds of values stay on the fast path. A name that is not
             * a TruffleString matches nothing and raises UnsupportedSpecializationException with
             * the readers and values.
             */
            private PNone executeAndSpecialize(Object arguments0Value, Object arguments1Value, Object arguments2Value) {
                int state_0 = this.state_0_;
                if (arguments0Value instanceof PythonModule) {
                    PythonModule arguments0Value_ = (PythonModule) arguments0Value;
                    if (arguments1Value instanceof TruffleString) {
                        TruffleString arguments1Value_ = (TruffleString) arguments1Value;
                        WriteAttributeToObjectNode writeName__ = (WriteAttributeToObjectNode) this.insert((WriteAttributeToObjectNodeGen.create()));
                        Objects.requireNonNull(writeName__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.writeName_ = writeName__;
                        WriteAttributeToObjectNode writeDoc__ = (WriteAttributeToObjectNode) this.insert((WriteAttributeToObjectNodeGen.create()));
                        Objects.requireNonNull(writeDoc__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.writeDoc_ = writeDoc__;
                        WriteAttributeToObjectNode writePackage__ = (WriteAttributeToObjectNode) this.insert((WriteAttributeToObjectNodeGen.create()));
                        Objects.requireNonNull(writePackage__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.writePackage_ = writePackage__;
                        WriteAttributeToObjectNode writeLoader__ = (WriteAttributeToObjectNode) this.insert((WriteAttributeToObjectNodeGen.create()));
                        Objects.requireNonNull(writeLoader__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.writeLoader_ = writeLoader__;
                        WriteAttributeToObjectNode writeSpec__ = (WriteAttributeToObjectNode) this.insert((WriteAttributeToObjectNodeGen.create()));
                        Objects.requireNonNull(writeSpec__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.writeSpec_ = writeSpec__;
                        this.state_0_ = state_0 = state_0 | 0b1 /* add-active module(PythonModule, TruffleString, Object, WriteAttributeToObjectNode, WriteAttributeToObjectNode, WriteAttributeToObjectNode, WriteAttributeToObjectNode, WriteAttributeToObjectNode) */;
                        return module(arguments0Value_, arguments1Value_, arguments2Value, writeName__, writeDoc__, writePackage__, writeLoader__, writeSpec__);
                    }
                }
                // Reached when the first value is not a PythonModule or the second is not a
                // TruffleString. No state is changed on this path.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_}, arguments0Value, arguments1Value, arguments2Value);
            }

        }
    }

    /**
     * Factory for the dir node. The node gets its single argument directly through execute, so the
     * factory takes no constructor arguments.
     */
    @GeneratedBy(ModuleBuiltins.ModuleDirNode.class)
    public static final class ModuleDirNodeFactory implements NodeFactory<ModuleBuiltins.ModuleDirNode> {

        private ModuleDirNodeFactory() {
        }

        @Override
        public Class<ModuleBuiltins.ModuleDirNode> getNodeClass() {
            return ModuleBuiltins.ModuleDirNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One placeholder Node.class entry stands for the single execute argument; no child
            // node produces it.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public ModuleBuiltins.ModuleDirNode createNode(Object... arguments) {
            // Only an empty argument list is valid, matching the no-argument create.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ModuleBuiltins.ModuleDirNode> getInstance() {
            return ModuleBuiltinsFactory.ModuleDirNodeFactory.MODULE_DIR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ModuleBuiltins.ModuleDirNode create() {
            return new ModuleDirNodeGen();
        }

        private static final ModuleBuiltinsFactory.ModuleDirNodeFactory MODULE_DIR_NODE_FACTORY_INSTANCE = new ModuleBuiltinsFactory.ModuleDirNodeFactory();

        @GeneratedBy(ModuleBuiltins.ModuleDirNode.class)
        public static final class ModuleDirNodeGen extends ModuleBuiltins.ModuleDirNode {

            /**
             * Handle on this class's state_0_ int. Calling subUpdater(offset, bits) on it carves
             * out a separate bit range for each inlined helper, so all helpers share that one
             * field.
             */
            private static final InlineSupport.StateField STATE_0_ModuleDirNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            // The inlined nodes keep their state in bit ranges of state_0_ and their children in the fields below.
            private static final PyDictGetItem INLINED_PY_DICT_GET_ITEM_ = PyDictGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictGetItem.class,
                    new InlineSupport.InlinableField[]{ModuleDirNodeGen.STATE_0_ModuleDirNode_UPDATER.subUpdater(1, 7),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyDictGetItem__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyDictGetItem__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyDictGetItem__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "pyDictGetItem__field4_", Node.class)}));
            /**
             * Inlined attribute lookup uses offset 8 with 17 bits, bits 8 to 24, directly after
             * the dict lookup's range (1 + 7 = 8). Its ten reference fields are typed to match the
             * field declarations below.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class,
                    new InlineSupport.InlinableField[]{ModuleDirNodeGen.STATE_0_ModuleDirNode_UPDATER.subUpdater(8, 17),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field1_", ReadAttributeFromObjectNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field2_", TruffleString.CodePointLengthNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field5_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field7_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field8_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field9_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field10_", GetRegisteredClassNode.class)}));
            /**
             * The inlined raise node takes the single bit 25, the first bit after the lookup range
             * (8 + 17 = 25). Growing any range means moving every later offset so the ranges stay
             * disjoint.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{ModuleDirNodeGen.STATE_0_ModuleDirNode_UPDATER.subUpdater(25, 1)}));

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Storage owned by the inlined dict lookup. It is written through the reference fields
             * built above, not by this class's own code.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyDictGetItem__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyDictGetItem__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyDictGetItem__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node pyDictGetItem__field4_;
            /**
             * Ordinary cached children, created once when dir first specializes and then passed on
             * each call.
             */
            @Node.Child private ListNodes.ConstructListNode constructListNode_;
            @Node.Child private CallNode callNode_;
            /**
             * Storage owned by the inlined attribute lookup; each declared type must match the
             * type given to ReferenceField.create for the same name.
             */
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

            private ModuleDirNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                // The fast path requires bit 0 and a PythonModule argument. The inlined helpers
                // are static and need no check; only the two ordinary children are null-checked.
                if ((state_0 & 0b1) != 0 /* is-active dir(VirtualFrame, PythonModule, Node, PyDictGetItem, ConstructListNode, CallNode, PyObjectLookupAttr, PRaiseNode) */
                                && arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    ListNodes.ConstructListNode constructListNode__ = this.constructListNode_;
                    if (constructListNode__ != null) {
                        CallNode callNode__ = this.callNode_;
                        if (callNode__ != null) {
                            // The inlined helpers keep their state in this node, so this node is
                            // passed as the inlining target for dir to hand back to them.
                            Node inliningTarget__ = this;
                            return ModuleBuiltins.ModuleDirNode.dir(frameValue, arg0Value_, inliningTarget__, INLINED_PY_DICT_GET_ITEM_, constructListNode__, callNode__, INLINED_LOOKUP_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Only a PythonModule argument can specialize. It creates and publishes the list
             * constructor and the call node, sets bit 0, then calls dir with the frame. Any other
             * argument raises UnsupportedSpecializationException, which lists no child nodes
             * because the value came through execute and not from a child.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    inliningTarget__ = this;
                    ListNodes.ConstructListNode constructListNode__ = this.insert((ListNodes.ConstructListNode.create()));
                    Objects.requireNonNull(constructListNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.constructListNode_ = constructListNode__;
                    CallNode callNode__ = this.insert((CallNode.create()));
                    Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.callNode_ = callNode__;
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active dir(VirtualFrame, PythonModule, Node, PyDictGetItem, ConstructListNode, CallNode, PyObjectLookupAttr, PRaiseNode) */;
                    return ModuleBuiltins.ModuleDirNode.dir(frameValue, arg0Value_, inliningTarget__, INLINED_PY_DICT_GET_ITEM_, constructListNode__, callNode__, INLINED_LOOKUP_, INLINED_RAISE_NODE_);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }

        }
    }

    /**
     * Factory for the __dict__ node. Its node takes the object and a second value; both read
     * specializations require that second value to be the no-value marker.
     */
    @GeneratedBy(ModuleBuiltins.ModuleDictNode.class)
    public static final class ModuleDictNodeFactory implements NodeFactory<ModuleBuiltins.ModuleDictNode> {

        private ModuleDictNodeFactory() {
        }

        @Override
        public Class<ModuleBuiltins.ModuleDictNode> getNodeClass() {
            return ModuleBuiltins.ModuleDictNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two placeholder entries, one per execute argument.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public ModuleBuiltins.ModuleDictNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ModuleBuiltins.ModuleDictNode> getInstance() {
            return ModuleBuiltinsFactory.ModuleDictNodeFactory.MODULE_DICT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ModuleBuiltins.ModuleDictNode create() {
            return new ModuleDictNodeGen();
        }

        private static final ModuleBuiltinsFactory.ModuleDictNodeFactory MODULE_DICT_NODE_FACTORY_INSTANCE = new ModuleBuiltinsFactory.ModuleDictNodeFactory();

        @GeneratedBy(ModuleBuiltins.ModuleDictNode.class)
        public static final class ModuleDictNodeGen extends ModuleBuiltins.ModuleDictNode {

            private static final InlineSupport.StateField STATE_0_ModuleDictNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Raise node passed to doNativeObject, stored in bit 3 of state_0_, just above the
             * three specialization flags.
             */
            private static final PRaiseNode INLINED_NATIVE_OBJECT_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{ModuleDictNodeGen.STATE_0_ModuleDictNode_UPDATER.subUpdater(3, 1)}));

            /**
             * Each read specialization keeps its own dict-lookup child, so activating one neither
             * shares nor replaces the other's cache.
             */
            @Node.Child private GetDictIfExistsNode managed_getDict_;
            @Node.Child private GetDictIfExistsNode nativeObject_getDict_;
            /**
             * Bits 0, 1 and 2 flag doManaged, doNativeObject and doError; bit 3 belongs to the
             * inlined raise node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private ModuleDictNodeGen() {
            }

            /**
             * Returns true exactly when neither read specialization's guards hold, which is when
             * doError applies. It returns false only for a no-value second argument together with
             * a PythonModule or PythonAbstractNativeObject first argument. So (module, no-value)
             * gives false and belongs to doManaged, while (module, some dict) and (an int,
             * no-value) both give true.
             */
            private boolean fallbackGuard_(Object arg0Value, Object arg1Value) {
                if (arg1Value instanceof PNone) {
                    if (arg0Value instanceof PythonModule) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        if (PGuards.isNoValue(arg1Value_)) {
                            return false;
                        }
                    }
                    if (arg0Value instanceof PythonAbstractNativeObject) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        if (PGuards.isNoValue(arg1Value_)) {
                            return false;
                        }
                    }
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                // The outer check skips straight to respecialization when no flag is set. The
                // middle check groups the two read specializations, which share the PNone test.
                if ((state_0 & 0b111) != 0 /* is-active doManaged(PythonModule, PNone, GetDictIfExistsNode), doNativeObject(PythonAbstractNativeObject, PNone, GetDictIfExistsNode, PRaiseNode), doError(Object, Object, Node) */) {
                    if ((state_0 & 0b11) != 0 /* is-active doManaged(PythonModule, PNone, GetDictIfExistsNode), doNativeObject(PythonAbstractNativeObject, PNone, GetDictIfExistsNode, PRaiseNode) */) {
                        if (arg1Value instanceof PNone) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            if ((state_0 & 0b1) != 0 /* is-active doManaged(PythonModule, PNone, GetDictIfExistsNode) */ && arg0Value instanceof PythonModule) {
                                PythonModule arg0Value_ = (PythonModule) arg0Value;
                                GetDictIfExistsNode getDict__ = this.managed_getDict_;
                                if (getDict__ != null) {
                                    // The PNone type check alone is not enough. The value must be
                                    // the no-value marker, so a PNone that is not the marker falls
                                    // through to the error path.
                                    if (PGuards.isNoValue(arg1Value_)) {
                                        return ModuleBuiltins.ModuleDictNode.doManaged(arg0Value_, arg1Value_, getDict__);
                                    }
                                }
                            }
                            if ((state_0 & 0b10) != 0 /* is-active doNativeObject(PythonAbstractNativeObject, PNone, GetDictIfExistsNode, PRaiseNode) */ && arg0Value instanceof PythonAbstractNativeObject) {
                                PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                                GetDictIfExistsNode getDict__1 = this.nativeObject_getDict_;
                                if (getDict__1 != null) {
                                    if (PGuards.isNoValue(arg1Value_)) {
                                        return ModuleBuiltins.ModuleDictNode.doNativeObject(arg0Value_1, arg1Value_, getDict__1, INLINED_NATIVE_OBJECT_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                    }
                    // The error path reruns the full guard instead of trusting the earlier
                    // branches, because those may have failed only for lack of an active flag or a
                    // cached child. For example, if only doError is active and (module, no-value)
                    // arrives, the guard returns false and respecialization activates doManaged.
                    if ((state_0 & 0b100) != 0 /* is-active doError(Object, Object, Node) */) {
                        Node inliningTarget__ = this;
                        if (fallbackGuard_(arg0Value, arg1Value)) {
                            return ModuleBuiltins.ModuleDictNode.doError(arg0Value, arg1Value, inliningTarget__);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Tries doManaged, then doNativeObject, each creating its own GetDictIfExistsNode.
             * Every other combination activates doError, so this method has no
             * UnsupportedSpecializationException path.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if (arg1Value instanceof PNone) {
                    PNone arg1Value_ = (PNone) arg1Value;
                    if (arg0Value instanceof PythonModule) {
                        PythonModule arg0Value_ = (PythonModule) arg0Value;
                        if (PGuards.isNoValue(arg1Value_)) {
                            GetDictIfExistsNode getDict__ = (GetDictIfExistsNode) this.insert((GetDictIfExistsNode.create()));
                            Objects.requireNonNull(getDict__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.managed_getDict_ = getDict__;
                            this.state_0_ = state_0 = state_0 | 0b1 /* add-active doManaged(PythonModule, PNone, GetDictIfExistsNode) */;
                            return ModuleBuiltins.ModuleDictNode.doManaged(arg0Value_, arg1Value_, getDict__);
                        }
                    }
                    if (arg0Value instanceof PythonAbstractNativeObject) {
                        PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                        if (PGuards.isNoValue(arg1Value_)) {
                            GetDictIfExistsNode getDict__1 = (GetDictIfExistsNode) this.insert((GetDictIfExistsNode.create()));
                            Objects.requireNonNull(getDict__1, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.nativeObject_getDict_ = getDict__1;
                            this.state_0_ = state_0 = state_0 | 0b10 /* add-active doNativeObject(PythonAbstractNativeObject, PNone, GetDictIfExistsNode, PRaiseNode) */;
                            return ModuleBuiltins.ModuleDictNode.doNativeObject(arg0Value_1, arg1Value_, getDict__1, INLINED_NATIVE_OBJECT_RAISE_NODE_);
                        }
                    }
                }
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // doError needs no cached child, so setting bit 2 is the only state change. After
                // that, mismatching calls are handled on the fast path without returning here.
                this.state_0_ = state_0 = state_0 | 0b100 /* add-active doError(Object, Object, Node) */;
                return ModuleBuiltins.ModuleDictNode.doError(arg0Value, arg1Value, inliningTarget__);
            }

        }
    }

    /**
     * Factory for the module __getattribute__ node. Its node has two entry points: one with an
     * untyped key and one with a TruffleString key.
     */
    @GeneratedBy(ModuleBuiltins.ModuleGetattributeNode.class)
    public static final class ModuleGetattributeNodeFactory implements NodeFactory<ModuleBuiltins.ModuleGetattributeNode> {

        private ModuleGetattributeNodeFactory() {
        }

        @Override
        public Class<ModuleBuiltins.ModuleGetattributeNode> getNodeClass() {
            return ModuleBuiltins.ModuleGetattributeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two placeholder entries, for the receiver and the key.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public ModuleBuiltins.ModuleGetattributeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ModuleBuiltins.ModuleGetattributeNode> getInstance() {
            return ModuleBuiltinsFactory.ModuleGetattributeNodeFactory.MODULE_GETATTRIBUTE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Never returns null, so the result can be cached as a child directly.
         */
        @NeverDefault
        public static ModuleBuiltins.ModuleGetattributeNode create() {
            return new ModuleGetattributeNodeGen();
        }

        private static final ModuleBuiltinsFactory.ModuleGetattributeNodeFactory MODULE_GETATTRIBUTE_NODE_FACTORY_INSTANCE = new ModuleBuiltinsFactory.ModuleGetattributeNodeFactory();

        @GeneratedBy(ModuleBuiltins.ModuleGetattributeNode.class)
        public static final class ModuleGetattributeNodeGen extends ModuleBuiltins.ModuleGetattributeNode {

            /**
             * Handle on state_0_, used to give the string cast and the lazy exception helper their
             * own bit ranges.
             */
            private static final InlineSupport.StateField STATE_0_ModuleGetattributeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined key-to-string cast uses offset 2 with 10 bits, bits 2 to 11, after the two
             * specialization flags. Its three storage fields follow the getattribute0_castToString
             * prefix.
             */
            private static final StringNodes.CastToTruffleStringChecked1Node INLINED_STR_NODE_ = StringNodesFactory.CastToTruffleStringChecked1NodeGen.inline(InlineSupport.InlineTarget.create(StringNodes.CastToTruffleStringChecked1Node.class,
                    new InlineSupport.InlinableField[]{ModuleGetattributeNodeGen.STATE_0_ModuleGetattributeNode_UPDATER.subUpdater(2, 10),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getattribute0_castToString__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getattribute0_castToString__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getattribute0_castToString__field3_", Node.class)}));
            /**
             * Lazy exception helper uses bit 12 (2 + 10) plus one reference slot. That slot holds
             * the handler node once the helper creates it.
             */
            private static final ModuleBuiltins.LazyHandleGetattrExceptionNode INLINED_GETATTRIBUTE0_HANDLE_EXCEPTION_ = LazyHandleGetattrExceptionNodeGen.inline(InlineSupport.InlineTarget.create(ModuleBuiltins.LazyHandleGetattrExceptionNode.class,
                    new InlineSupport.InlinableField[]{ModuleGetattributeNodeGen.STATE_0_ModuleGetattributeNode_UPDATER.subUpdater(12, 1),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getattribute0_handleException__field1_", ModuleBuiltins.HandleGetattrExceptionNode.class)}));

            /**
             * Bit 0 marks the module receiver specialization and bit 1 the non-module receiver
             * specialization. Bits 2 to 11 hold the string cast and bit 12 the lazy exception
             * helper.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node getattribute0_castToString__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getattribute0_castToString__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node getattribute0_castToString__field3_;
            /**
             * The only ordinary child of the module path, created on first specialization. The
             * cast and the exception handler live inline or lazily instead.
             */
            @Node.Child private ObjectBuiltins.GetAttributeNode getattribute0_objectGetattrNode_;
            /**
             * Filled by the lazy helper the first time it is executed and null until then.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private ModuleBuiltins.HandleGetattrExceptionNode getattribute0_handleException__field1_;

            private ModuleGetattributeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                // The receiver specializations are tried in order: module first, then the
                // non-module one; if neither applies, the call respecializes.
                if ((state_0 & 0b11) != 0 /* is-active getattribute(VirtualFrame, PythonModule, Object, Node, CastToTruffleStringChecked1Node, GetAttributeNode, LazyHandleGetattrExceptionNode), getattribute(Object, Object, Node) */) {
                    if ((state_0 & 0b1) != 0 /* is-active getattribute(VirtualFrame, PythonModule, Object, Node, CastToTruffleStringChecked1Node, GetAttributeNode, LazyHandleGetattrExceptionNode) */ && arg0Value instanceof PythonModule) {
                        PythonModule arg0Value_ = (PythonModule) arg0Value;
                        ObjectBuiltins.GetAttributeNode objectGetattrNode__ = this.getattribute0_objectGetattrNode_;
                        if (objectGetattrNode__ != null) {
                            Node inliningTarget__ = this;
                            return ModuleBuiltins.ModuleGetattributeNode.getattribute(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_STR_NODE_, objectGetattrNode__, INLINED_GETATTRIBUTE0_HANDLE_EXCEPTION_);
                        }
                    }
                    // Non-module receivers use the specialization that takes no cached children.
                    // The guard is evaluated again here, because this call's receiver may differ
                    // from the one that activated the flag.
                    if ((state_0 & 0b10) != 0 /* is-active getattribute(Object, Object, Node) */) {
                        if (!PGuards.isPythonModule(arg0Value)) {
                            Node inliningTarget__1 = this;
                            return ModuleBuiltins.ModuleGetattributeNode.getattribute(arg0Value, arg1Value, inliningTarget__1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * A PythonModule receiver activates bit 0 and caches a generic object getattribute
             * node. Any other receiver activates bit 1. Both flags can be active together, for
             * example when one call site first sees a module and later a non-module. The final
             * throw is reached only when neither guard holds for the receiver.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    inliningTarget__ = this;
                    ObjectBuiltins.GetAttributeNode objectGetattrNode__ = this.insert((ObjectBuiltins.GetAttributeNode.create()));
                    Objects.requireNonNull(objectGetattrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getattribute0_objectGetattrNode_ = objectGetattrNode__;
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active getattribute(VirtualFrame, PythonModule, Object, Node, CastToTruffleStringChecked1Node, GetAttributeNode, LazyHandleGetattrExceptionNode) */;
                    return ModuleBuiltins.ModuleGetattributeNode.getattribute(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_STR_NODE_, objectGetattrNode__, INLINED_GETATTRIBUTE0_HANDLE_EXCEPTION_);
                }
                Node inliningTarget__1 = null;
                if (!PGuards.isPythonModule(arg0Value)) {
                    inliningTarget__1 = this;
                    this.state_0_ = state_0 = state_0 | 0b10 /* add-active getattribute(Object, Object, Node) */;
                    return ModuleBuiltins.ModuleGetattributeNode.getattribute(arg0Value, arg1Value, inliningTarget__1);
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

            /**
             * Same dispatch as execute, but with the key already typed as TruffleString. It shares
             * state, children and executeAndSpecialize with execute, so specializing through
             * either entry point serves both.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object executeGetAttr(VirtualFrame frameValue, Object arg0Value, TruffleString arg1Value) {
                int state_0 = this.state_0_;
                if ((state_0 & 0b11) != 0 /* is-active getattribute(VirtualFrame, PythonModule, Object, Node, CastToTruffleStringChecked1Node, GetAttributeNode, LazyHandleGetattrExceptionNode), getattribute(Object, Object, Node) */) {
                    if ((state_0 & 0b1) != 0 /* is-active getattribute(VirtualFrame, PythonModule, Object, Node, CastToTruffleStringChecked1Node, GetAttributeNode, LazyHandleGetattrExceptionNode) */ && arg0Value instanceof PythonModule) {
                        PythonModule arg0Value_ = (PythonModule) arg0Value;
                        ObjectBuiltins.GetAttributeNode objectGetattrNode__ = this.getattribute0_objectGetattrNode_;
                        if (objectGetattrNode__ != null) {
                            Node inliningTarget__ = this;
                            return ModuleBuiltins.ModuleGetattributeNode.getattribute(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_STR_NODE_, objectGetattrNode__, INLINED_GETATTRIBUTE0_HANDLE_EXCEPTION_);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active getattribute(Object, Object, Node) */) {
                        if (!PGuards.isPythonModule(arg0Value)) {
                            Node inliningTarget__1 = this;
                            return ModuleBuiltins.ModuleGetattributeNode.getattribute(arg0Value, arg1Value, inliningTarget__1);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

        }
    }

    /**
     * Handles a PException raised during a module attribute lookup. Its single specialization
     * creates seven ordinary children on first use and keeps four helpers inline in state_0_.
     */
    @GeneratedBy(ModuleBuiltins.HandleGetattrExceptionNode.class)
    public static final class HandleGetattrExceptionNodeGen extends ModuleBuiltins.HandleGetattrExceptionNode {

        private static final InlineSupport.StateField STATE_0_HandleGetattrExceptionNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Attribute-error class profile uses offset 1 with 17 bits, bits 1 to 17, after the
         * specialization flag at bit 0.
         */
        private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_IS_ATTR_ERROR_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class,
                new InlineSupport.InlinableField[]{HandleGetattrExceptionNodeGen.STATE_0_HandleGetattrExceptionNode_UPDATER.subUpdater(1, 17),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAttrError__field1_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAttrError__field2_", GetRegisteredClassNode.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isAttrError__field3_", IsSubtypeNode.class)}));
        /**
         * Two-bit condition profile at bits 18 and 19 (offset 18 = 1 + 17).
         */
        private static final InlinedConditionProfile INLINED_CUSTOM_GET_ATTR_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                new InlineSupport.InlinableField[]{HandleGetattrExceptionNodeGen.STATE_0_HandleGetattrExceptionNode_UPDATER.subUpdater(18, 2)}));
        /**
         * Name-to-string cast uses offset 20 with 7 bits, bits 20 to 26.
         */
        private static final CastToTruffleStringNode INLINED_CAST_NAME_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                new InlineSupport.InlinableField[]{HandleGetattrExceptionNodeGen.STATE_0_HandleGetattrExceptionNode_UPDATER.subUpdater(20, 7),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castNameToStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castNameToStringNode__field2_", Node.class),
                InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castNameToStringNode__field3_", Node.class)}));
        /**
         * Raise node at bit 27 (20 + 7), the highest bit any helper uses here.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                new InlineSupport.InlinableField[]{HandleGetattrExceptionNodeGen.STATE_0_HandleGetattrExceptionNode_UPDATER.subUpdater(27, 1)}));

        @Node.Child @InlineSupport.UnsafeAccessedField private Node isAttrError__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode isAttrError__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode isAttrError__field3_;
        /**
         * Three module attribute readers and two generic object readers, passed to getattribute
         * positionally. Their order in that call must match its parameters, or a lookup would go
         * through the wrong reader.
         */
        @Node.Child private ReadAttributeFromModuleNode readGetattr_;
        @Node.Child private ReadAttributeFromModuleNode readName_;
        @Node.Child private ReadAttributeFromModuleNode readSpec_;
        @Node.Child private ReadAttributeFromObjectNode readInitializing_;
        @Node.Child private ReadAttributeFromObjectNode readOrigin_;
        @Node.Child private CallNode callNode_;
        @Node.Child private PyObjectIsTrueNode castToBooleanNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castNameToStringNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castNameToStringNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castNameToStringNode__field3_;
        /**
         * Bit 0 marks the specialization active; bits 1 to 27 are split among the four inlined
         * helpers listed above.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        private HandleGetattrExceptionNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        Object executeInternal(VirtualFrame frameValue, PythonModule module, TruffleString key, PException exception) {
            int state_0 = this.state_0_;
            if ((state_0 & 0b1) != 0 /* is-active getattribute(VirtualFrame, PythonModule, TruffleString, PException, Node, IsBuiltinObjectProfile, ReadAttributeFromModuleNode, ReadAttributeFromModuleNode, ReadAttributeFromModuleNode, ReadAttributeFromObjectNode, ReadAttributeFromObjectNode, InlinedConditionProfile, CallNode, PyObjectIsTrueNode, CastToTruffleStringNode, PRaiseNode) */) {
                ReadAttributeFromModuleNode readGetattr__ = this.readGetattr_;
                if (readGetattr__ != null) {
                    ReadAttributeFromModuleNode readName__ = this.readName_;
                    if (readName__ != null) {
                        ReadAttributeFromModuleNode readSpec__ = this.readSpec_;
                        if (readSpec__ != null) {
                            ReadAttributeFromObjectNode readInitializing__ = this.readInitializing_;
                            if (readInitializing__ != null) {
                                ReadAttributeFromObjectNode readOrigin__ = this.readOrigin_;
                                if (readOrigin__ != null) {
                                    CallNode callNode__ = this.callNode_;
                                    if (callNode__ != null) {
                                        PyObjectIsTrueNode castToBooleanNode__ = this.castToBooleanNode_;
                                        if (castToBooleanNode__ != null) {
                                            Node inliningTarget__ = this;
                                            return ModuleBuiltins.HandleGetattrExceptionNode.getattribute(frameValue, module, key, exception, inliningTarget__, INLINED_IS_ATTR_ERROR_, readGetattr__, readName__, readSpec__, readInitializing__, readOrigin__, INLINED_CUSTOM_GET_ATTR_, callNode__, castToBooleanNode__, INLINED_CAST_NAME_TO_STRING_NODE_, INLINED_RAISE_NODE_);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, module, key, exception);
        }

        /**
         * Has no guard, so the first call always specializes. It creates readGetattr, readName,
         * readSpec, readInitializing, readOrigin, the call node and the truth-test node in that
         * order, fencing each before publication, then sets bit 0. There is no second
         * specialization, so this method has no UnsupportedSpecializationException path.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, PythonModule module, TruffleString key, PException exception) {
            int state_0 = this.state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            ReadAttributeFromModuleNode readGetattr__ = this.insert((ReadAttributeFromModuleNode.create()));
            Objects.requireNonNull(readGetattr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.readGetattr_ = readGetattr__;
            ReadAttributeFromModuleNode readName__ = this.insert((ReadAttributeFromModuleNode.create()));
            Objects.requireNonNull(readName__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.readName_ = readName__;
            ReadAttributeFromModuleNode readSpec__ = this.insert((ReadAttributeFromModuleNode.create()));
            Objects.requireNonNull(readSpec__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.readSpec_ = readSpec__;
            ReadAttributeFromObjectNode readInitializing__ = this.insert((ReadAttributeFromObjectNode.create()));
            Objects.requireNonNull(readInitializing__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.readInitializing_ = readInitializing__;
            ReadAttributeFromObjectNode readOrigin__ = this.insert((ReadAttributeFromObjectNode.create()));
            Objects.requireNonNull(readOrigin__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.readOrigin_ = readOrigin__;
            CallNode callNode__ = this.insert((CallNode.create()));
            Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.callNode_ = callNode__;
            PyObjectIsTrueNode castToBooleanNode__ = this.insert((PyObjectIsTrueNode.create()));
            Objects.requireNonNull(castToBooleanNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.castToBooleanNode_ = castToBooleanNode__;
            this.state_0_ = state_0 = state_0 | 0b1 /* add-active getattribute(VirtualFrame, PythonModule, TruffleString, PException, Node, IsBuiltinObjectProfile, ReadAttributeFromModuleNode, ReadAttributeFromModuleNode, ReadAttributeFromModuleNode, ReadAttributeFromObjectNode, ReadAttributeFromObjectNode, InlinedConditionProfile, CallNode, PyObjectIsTrueNode, CastToTruffleStringNode, PRaiseNode) */;
            return ModuleBuiltins.HandleGetattrExceptionNode.getattribute(frameValue, module, key, exception, inliningTarget__, INLINED_IS_ATTR_ERROR_, readGetattr__, readName__, readSpec__, readInitializing__, readOrigin__, INLINED_CUSTOM_GET_ATTR_, callNode__, castToBooleanNode__, INLINED_CAST_NAME_TO_STRING_NODE_, INLINED_RAISE_NODE_);
        }

        @NeverDefault
        public static ModuleBuiltins.HandleGetattrExceptionNode create() {
            return new HandleGetattrExceptionNodeGen();
        }
    }

    /**
     * Provides the inlined form of the lazy handler holder. It keeps one state bit and one
     * reference slot in the host node and builds the handler the first time it is asked for one.
     */
    @GeneratedBy(ModuleBuiltins.LazyHandleGetattrExceptionNode.class)
    public static final class LazyHandleGetattrExceptionNodeGen {

        /**
         * RequiredFields declares that the target must supply a 1-bit state field first and a
         * reference field typed HandleGetattrExceptionNode second. ModuleGetattributeNodeGen meets
         * this with subUpdater(12, 1) and its handleException field.
         */
        @NeverDefault
        public static ModuleBuiltins.LazyHandleGetattrExceptionNode inline(@InlineSupport.RequiredFields({@InlineSupport.RequiredField(bits = 1, value = InlineSupport.StateField.class), @InlineSupport.RequiredField(type = ModuleBuiltins.HandleGetattrExceptionNode.class, value = InlineSupport.ReferenceField.class)}) InlineSupport.InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ModuleBuiltins.LazyHandleGetattrExceptionNode.class)
        @DenyReplace
        private static final class Inlined extends ModuleBuiltins.LazyHandleGetattrExceptionNode implements UnadoptableNode {

            private final InlineSupport.StateField state_0_;
            private final InlineSupport.ReferenceField<ModuleBuiltins.HandleGetattrExceptionNode> node_;

            private Inlined(InlineSupport.InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ModuleBuiltins.LazyHandleGetattrExceptionNode.class);
                // Index 0 of the target's field list is the state bit and index 1 the reference.
                // The host must build its field array in that same order.
                this.state_0_ = target.getState(0, 1);
                this.node_ = target.getReference(1, ModuleBuiltins.HandleGetattrExceptionNode.class);
            }

            /**
             * Returns the handler cached in bindingNode, creating it on the first call. The
             * binding node is the host getattribute node, so each host gets its own handler.
             */
            @Override
            ModuleBuiltins.HandleGetattrExceptionNode execute(Node bindingNode) {
                int state_0 = this.state_0_.get(bindingNode);
                // An active bit with a stored node returns at once; otherwise the call leaves
                // compiled code and creates the handler.
                if (state_0 != 0 /* is-active doIt(HandleGetattrExceptionNode) */) {
                    ModuleBuiltins.HandleGetattrExceptionNode node__ = this.node_.get(bindingNode);
                    if (node__ != null) {
                        return ModuleBuiltins.LazyHandleGetattrExceptionNode.doIt(node__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(bindingNode);
            }

            private ModuleBuiltins.HandleGetattrExceptionNode executeAndSpecialize(Node bindingNode) {
                int state_0 = this.state_0_.get(bindingNode);
                // The handler is inserted into the binding node, not into this helper, because
                // this helper cannot adopt children.
                ModuleBuiltins.HandleGetattrExceptionNode node__ = (ModuleBuiltins.HandleGetattrExceptionNode) bindingNode.insert((HandleGetattrExceptionNodeGen.create()));
                Objects.requireNonNull(node__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                // The reference is stored before the state bit, so an active bit normally means a
                // node is present; the fast path still checks for null.
                this.node_.set(bindingNode, node__);
                this.state_0_.set(bindingNode, state_0 = state_0 | 0b1 /* add-active doIt(HandleGetattrExceptionNode) */);
                return ModuleBuiltins.LazyHandleGetattrExceptionNode.doIt(node__);
            }

        }
    }

    /**
     * Package-private factory for the __annotations__ node. The node's second argument selects the
     * operation: the no-value marker means get, the delete marker means delete, and any other
     * value means set.
     */
    @GeneratedBy(ModuleBuiltins.AnnotationsNode.class)
    static final class AnnotationsNodeFactory implements NodeFactory<ModuleBuiltins.AnnotationsNode> {

        private AnnotationsNodeFactory() {
        }

        @Override
        public Class<ModuleBuiltins.AnnotationsNode> getNodeClass() {
            return ModuleBuiltins.AnnotationsNode.class;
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
        public ModuleBuiltins.AnnotationsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Visible only inside the package, like the factory class itself.
         */
        static NodeFactory<ModuleBuiltins.AnnotationsNode> getInstance() {
            return ModuleBuiltinsFactory.AnnotationsNodeFactory.ANNOTATIONS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ModuleBuiltins.AnnotationsNode create() {
            return new AnnotationsNodeGen();
        }

        private static final ModuleBuiltinsFactory.AnnotationsNodeFactory ANNOTATIONS_NODE_FACTORY_INSTANCE = new ModuleBuiltinsFactory.AnnotationsNodeFactory();

        @GeneratedBy(ModuleBuiltins.AnnotationsNode.class)
        static final class AnnotationsNodeGen extends ModuleBuiltins.AnnotationsNode {

            private static final InlineSupport.StateField STATE_0_AnnotationsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Branch profile passed to get, stored at bit 3, after the three specialization flags.
             */
            private static final InlinedBranchProfile INLINED_GET_CREATE_ANNOTATIONS_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                    new InlineSupport.InlinableField[]{AnnotationsNodeGen.STATE_0_AnnotationsNode_UPDATER.subUpdater(3, 1)}));
            /**
             * Raise node passed to delete, stored at bit 4.
             */
            private static final PRaiseNode INLINED_DELETE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{AnnotationsNodeGen.STATE_0_AnnotationsNode_UPDATER.subUpdater(4, 1)}));

            /**
             * Shared by get and delete. Whichever of them specializes first creates it, and later
             * ones reuse the same instance.
             */
            @Node.Child private ReadAttributeFromObjectNode read;
            /**
             * Shared by all three specializations, so set reuses a writer that get or delete
             * already created.
             */
            @Node.Child private WriteAttributeToObjectNode write;
            /**
             * Bits 0, 1 and 2 flag get, delete and set; bits 3 and 4 hold the inlined profile and
             * raise node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private AnnotationsNodeGen() {
            }

            /**
             * Keeps set from taking a marker value before the matching specialization is active.
             * For example, if only set is active (0b100) and the no-value marker arrives, get's
             * bit is 0, so this returns false. The call then respecializes and the state becomes
             * 0b101.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
                if ((state_0 & 0b1) == 0 /* is-not-active get(Object, Object, Node, ReadAttributeFromObjectNode, WriteAttributeToObjectNode, InlinedBranchProfile) */ && PGuards.isNoValue(arg1Value)) {
                    return false;
                }
                if ((state_0 & 0b10) == 0 /* is-not-active delete(Object, Object, Node, ReadAttributeFromObjectNode, WriteAttributeToObjectNode, PRaiseNode) */ && PGuards.isDeleteMarker(arg1Value)) {
                    return false;
                }
                return true;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                // Checks get, then delete, then set. A marker value whose specialization is
                // already active is taken by the earlier branch before set's guard runs.
                if ((state_0 & 0b111) != 0 /* is-active get(Object, Object, Node, ReadAttributeFromObjectNode, WriteAttributeToObjectNode, InlinedBranchProfile), delete(Object, Object, Node, ReadAttributeFromObjectNode, WriteAttributeToObjectNode, PRaiseNode), set(Object, Object, WriteAttributeToObjectNode) */) {
                    if ((state_0 & 0b1) != 0 /* is-active get(Object, Object, Node, ReadAttributeFromObjectNode, WriteAttributeToObjectNode, InlinedBranchProfile) */) {
                        ReadAttributeFromObjectNode read_ = this.read;
                        if (read_ != null) {
                            WriteAttributeToObjectNode write_ = this.write;
                            if (write_ != null) {
                                // The cached children alone do not select get, because they are
                                // shared. The argument must also be the no-value marker.
                                if (PGuards.isNoValue(arg1Value)) {
                                    Node inliningTarget__ = this;
                                    return ModuleBuiltins.AnnotationsNode.get(arg0Value, arg1Value, inliningTarget__, read_, write_, INLINED_GET_CREATE_ANNOTATIONS_);
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active delete(Object, Object, Node, ReadAttributeFromObjectNode, WriteAttributeToObjectNode, PRaiseNode) */) {
                        ReadAttributeFromObjectNode read_1 = this.read;
                        if (read_1 != null) {
                            WriteAttributeToObjectNode write_1 = this.write;
                            if (write_1 != null) {
                                if (PGuards.isDeleteMarker(arg1Value)) {
                                    Node inliningTarget__1 = this;
                                    return ModuleBuiltins.AnnotationsNode.delete(arg0Value, arg1Value, inliningTarget__1, read_1, write_1, INLINED_DELETE_RAISE_NODE_);
                                }
                            }
                        }
                    }
                    if ((state_0 & 0b100) != 0 /* is-active set(Object, Object, WriteAttributeToObjectNode) */) {
                        WriteAttributeToObjectNode write_2 = this.write;
                        if (write_2 != null) {
                            // Set is the catch-all, but it must still pass the state-aware guard,
                            // since a marker value may reach here before its own specialization is
                            // active.
                            if (fallbackGuard_(state_0, arg0Value, arg1Value)) {
                                return ModuleBuiltins.AnnotationsNode.set(arg0Value, arg1Value, write_2);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Picks the specialization from the second argument: no-value marker, delete marker,
             * or anything else. Each branch reuses shared children that are already cached and
             * creates only the missing ones. No branch throws UnsupportedSpecializationException,
             * because set accepts every remaining value.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (PGuards.isNoValue(arg1Value)) {
                    inliningTarget__ = this;
                    ReadAttributeFromObjectNode read_ = this.read;
                    // A reader that is already cached is reused; a new one is created only when
                    // the field is still null.
                    if (read_ != null) {
                    } else {
                        read_ = (ReadAttributeFromObjectNode) this.insert((ReadAttributeFromObjectNode.create()));
                        // Shared caches use IllegalStateException rather than a null check helper,
                        // since null is reserved to mean not yet created.
                        if (read_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        // Rechecks the field before storing, so a reader cached in the meantime is
                        // kept instead of overwritten. The newly created local one is still used
                        // for this call.
                        if (this.read == null) {
                            VarHandle.storeStoreFence();
                            this.read = read_;
                        }
                    }
                    WriteAttributeToObjectNode write_ = this.write;
                    if (write_ != null) {
                    } else {
                        write_ = (WriteAttributeToObjectNode) this.insert((WriteAttributeToObjectNodeGen.create()));
                        if (write_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        if (this.write == null) {
                            VarHandle.storeStoreFence();
                            this.write = write_;
                        }
                    }
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active get(Object, Object, Node, ReadAttributeFromObjectNode, WriteAttributeToObjectNode, InlinedBranchProfile) */;
                    return ModuleBuiltins.AnnotationsNode.get(arg0Value, arg1Value, inliningTarget__, read_, write_, INLINED_GET_CREATE_ANNOTATIONS_);
                }
                Node inliningTarget__1 = null;
                // Only reached when the value is not the no-value marker, so the two markers never
                // compete for the same call.
                if (PGuards.isDeleteMarker(arg1Value)) {
                    inliningTarget__1 = this;
                    ReadAttributeFromObjectNode read_1 = this.read;
                    if (read_1 != null) {
                    } else {
                        read_1 = (ReadAttributeFromObjectNode) this.insert((ReadAttributeFromObjectNode.create()));
                        if (read_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        if (this.read == null) {
                            VarHandle.storeStoreFence();
                            this.read = read_1;
                        }
                    }
                    WriteAttributeToObjectNode write_1 = this.write;
                    if (write_1 != null) {
                    } else {
                        write_1 = (WriteAttributeToObjectNode) this.insert((WriteAttributeToObjectNodeGen.create()));
                        if (write_1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                        if (this.write == null) {
                            VarHandle.storeStoreFence();
                            this.write = write_1;
                        }
                    }
                    this.state_0_ = state_0 = state_0 | 0b10 /* add-active delete(Object, Object, Node, ReadAttributeFromObjectNode, WriteAttributeToObjectNode, PRaiseNode) */;
                    return ModuleBuiltins.AnnotationsNode.delete(arg0Value, arg1Value, inliningTarget__1, read_1, write_1, INLINED_DELETE_RAISE_NODE_);
                }
                // Every value that is neither marker goes to set, which needs only the writer. For
                // example, assigning a dict to __annotations__ creates or reuses the writer and
                // activates bit 2.
                WriteAttributeToObjectNode write_2 = this.write;
                if (write_2 != null) {
                } else {
                    write_2 = (WriteAttributeToObjectNode) this.insert((WriteAttributeToObjectNodeGen.create()));
                    if (write_2 == null) {
                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                    }
                    if (this.write == null) {
                        VarHandle.storeStoreFence();
                        this.write = write_2;
                    }
                }
                this.state_0_ = state_0 = state_0 | 0b100 /* add-active set(Object, Object, WriteAttributeToObjectNode) */;
                return ModuleBuiltins.AnnotationsNode.set(arg0Value, arg1Value, write_2);
            }

        }
    }

    /**
     * Package-private factory for the module repr node. Its node has no specialization state of
     * its own.
     */
    @GeneratedBy(ModuleBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<ModuleBuiltins.ReprNode> {

        private ReprNodeFactory() {
        }

        @Override
        public Class<ModuleBuiltins.ReprNode> getNodeClass() {
            return ModuleBuiltins.ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One placeholder entry for the single execute argument.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public ModuleBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<ModuleBuiltins.ReprNode> getInstance() {
            return ModuleBuiltinsFactory.ReprNodeFactory.REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ModuleBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        private static final ModuleBuiltinsFactory.ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ModuleBuiltinsFactory.ReprNodeFactory();

        @GeneratedBy(ModuleBuiltins.ReprNode.class)
        static final class ReprNodeGen extends ModuleBuiltins.ReprNode {

            private static final InlineSupport.StateField STATE_0_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined method-call helper uses offset 0 with 9 bits, bits 0 to 8. The node has no
             * specialization flag, so the helper's range starts at bit 0.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                    new InlineSupport.InlinableField[]{ReprNodeGen.STATE_0_ReprNode_UPDATER.subUpdater(0, 9),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)}));

            /**
             * Nine storage slots owned by the inlined call helper, typed to match the
             * ReferenceField declarations above; this class only passes them on through that
             * helper.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode callMethod__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode callMethod__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode callMethod__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode callMethod__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node callMethod__field9_;
            /**
             * Holds only the call helper's bits 0 to 8; nothing else in this node writes to it.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            private ReprNodeGen() {
            }

            /**
             * Has no specialization check and no executeAndSpecialize: every call goes straight to
             * repr. The PythonContext is fetched through this node on each call and passed along
             * with the inlined call helper.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                PythonContext context__ = PythonContext.get(this);
                return repr(frameValue, arg0Value, inliningTarget__, context__, INLINED_CALL_METHOD_);
            }

        }
    }
}
