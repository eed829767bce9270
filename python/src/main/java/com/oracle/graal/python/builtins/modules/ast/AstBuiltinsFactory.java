/*
 * Supplies the Truffle node factories and specializing node classes behind four AST builtins: an
 * instance-creating node, an initializer, a dictionary getter/setter and a reduce node, whose
 * actual logic lives in static methods of AstBuiltins and is only dispatched from here. Each
 * factory is a shared singleton that reports its node class and argument shape and builds nodes on
 * request. Every node keeps int state words: the first call runs executeAndSpecialize in the
 * interpreter, which creates and publishes cached children, sets a flag bit and calls the target,
 * and later calls take the fast path in execute while that bit and those children are present.
 * Helper nodes marked inlined are static objects that keep their state in bit ranges and fields of
 * the host node, reached through the inlining target passed on every call.
 */
package com.oracle.graal.python.builtins.modules.ast;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.WarningsModuleBuiltins;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.object.PythonObject;
import com.oracle.graal.python.builtins.objects.set.SetNodes;
import com.oracle.graal.python.builtins.objects.set.SetNodesFactory;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.lib.PyObjectSetAttrO;
import com.oracle.graal.python.lib.PyObjectSetAttrONodeGen;
import com.oracle.graal.python.lib.PySequenceContainsNode;
import com.oracle.graal.python.lib.PySequenceContainsNodeGen;
import com.oracle.graal.python.lib.PySequenceGetItemNode;
import com.oracle.graal.python.lib.PySequenceGetItemNodeGen;
import com.oracle.graal.python.lib.PySequenceIterSearchNode;
import com.oracle.graal.python.lib.PySequenceSizeNode;
import com.oracle.graal.python.lib.PySequenceSizeNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNode;
import com.oracle.graal.python.nodes.object.GetOrCreateDictNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.object.SetDictNode;
import com.oracle.graal.python.nodes.object.SetDictNodeGen;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(AstBuiltins.class)
public final class AstBuiltinsFactory {

    /**
     * Returns the four factories in a fixed order as an immutable list; each entry is a singleton,
     * so every call hands back the same factory objects, and List.of rejects any attempt to add or
     * remove entries.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(AstNodeFactory.getInstance(), InitNodeFactory.getInstance(), DictNodeFactory.getInstance(),
                ReduceNodeFactory.getInstance());
    }

    /**
     * Factory for the instance-creating builtin; it takes no construction arguments and hands out
     * AstNodeGen nodes.
     */
    @GeneratedBy(AstBuiltins.AstNode.class)
    public static final class AstNodeFactory implements NodeFactory<AstBuiltins.AstNode> {

        /**
         * The one shared instance; the private constructor below keeps any other from being made,
         * so getInstance always returns this object.
         */
        private static final AstNodeFactory AST_NODE_FACTORY_INSTANCE = new AstNodeFactory();

        private AstNodeFactory() {
        }

        @Override
        public Class<AstBuiltins.AstNode> getNodeClass() {
            // Reports the abstract node class, which lets callers match this factory to the
            // builtin it serves.
            return AstBuiltins.AstNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, one for each execute argument after the frame: the receiver, the
            // positional argument array and the keyword array.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature, meaning the node is built with no constructor arguments;
            // createNode enforces the same shape.
            return List.of(List.of());
        }

        @Override
        public AstBuiltins.AstNode createNode(Object... arguments) {
            // Only the zero-argument shape is accepted; passing anything, even a single null,
            // falls through to the IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            // Reached whenever the caller passes one or more arguments, since this node has no
            // constructor parameters to fill.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<AstBuiltins.AstNode> getInstance() {
            // Static accessor for the singleton; callers never construct the factory themselves.
            return AST_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AstBuiltins.AstNode create() {
            // Always builds a fresh node, so each call site owns its own specialization state; the
            // NeverDefault marking promises callers this never yields null.
            return new AstNodeGen();
        }

        /**
         * Node with a single specialization, generic, whose only cached input is a
         * GetInstanceShape child; its state word is zero until the first call and nonzero from
         * then on.
         */
        @GeneratedBy(AstBuiltins.AstNode.class)
        public static final class AstNodeGen extends AstBuiltins.AstNode {

            /**
             * Nonzero once generic is active; CompilationFinal lets compiled code treat the value
             * as a constant, so any change to it must be preceded by invalidation.
             */
            @CompilationFinal private int state_0_;
            /**
             * Cached child created on the first call and passed to generic; it stays null until
             * executeAndSpecialize stores it.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape_;

            /**
             * Private so nodes are only obtained through the factory's create.
             */
            private AstNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = state_0_;
                // The fast path needs both a nonzero state and a present child; checking the child
                // as well means a missing child sends the call to the slow path instead of passing
                // null to generic.
                if (state_0 != 0 /* is-active generic(Object, Object[], PKeyword[], GetInstanceShape) */ ) {
                    TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                    if (getInstanceShape__ != null) {
                        return AstBuiltins.AstNode.generic(arg0Value, arg1Value, arg2Value, getInstanceShape__);
                    }
                }
                // Reached on the first call or whenever the cached child is missing; invalidating
                // drops compiled code that assumed the fast path, so the specialization can be
                // recorded while running in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            private PythonObject executeAndSpecialize(Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = state_0_;
                // insert adopts the new child into this node's tree before it is used, so it has a
                // parent and can itself be replaced or specialized later.
                TypeNodes.GetInstanceShape getInstanceShape__ = (TypeNodes.GetInstanceShape) this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                // A null child would leave the fast path treating the node as uninitialized on
                // every call, so a null from the child factory is turned into an immediate error.
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders every write made while building the child before the field
                // store that publishes it, so another thread reading the field sees a fully
                // constructed node.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                // The state bit is set only after the child is stored, keeping the order the fast
                // path relies on: state first, then the child check.
                state_0 = state_0 | 0b1 /* add generic(Object, Object[], PKeyword[], GetInstanceShape) */;
                state_0_ = state_0;
                // The first call's result is computed here directly with the freshly created
                // child, rather than by dispatching through execute again.
                return AstBuiltins.AstNode.generic(arg0Value, arg1Value, arg2Value, getInstanceShape__);
            }
        }
    }

    /**
     * Factory for the initializer builtin; unlike the other three, this class and its getInstance
     * are package-private, and getFactories in this class is how callers elsewhere reach it.
     */
    @GeneratedBy(AstBuiltins.InitNode.class)
    static final class InitNodeFactory implements NodeFactory<AstBuiltins.InitNode> {

        /**
         * The one shared instance, kept unique by the private constructor.
         */
        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        private InitNodeFactory() {
        }

        @Override
        public Class<AstBuiltins.InitNode> getNodeClass() {
            // Reports the abstract node class served by this factory.
            return AstBuiltins.InitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Same three-argument shape as the instance-creating node: receiver, positional arrays
            // and keyword array.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One empty signature, so the node takes no constructor arguments.
            return List.of(List.of());
        }

        @Override
        public AstBuiltins.InitNode createNode(Object... arguments) {
            // Only a call with no arguments builds a node; anything else raises
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<AstBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AstBuiltins.InitNode create() {
            // Each call returns a new, unspecialized node.
            return new InitNodeGen();
        }

        /**
         * Node with one specialization, doIt, to which it feeds thirteen helpers: nine inlined
         * nodes that keep their state in the four int words and the UnsafeAccessedField fields
         * below, and four ordinary cached children for item access, set construction, discard and
         * warnings.
         */
        @GeneratedBy(AstBuiltins.InitNode.class)
        static final class InitNodeGen extends AstBuiltins.InitNode {

            /**
             * Handle over state_0_ by field name; bit 0 is the doIt flag, and the sub-updaters
             * below divide the remaining thirty-one bits among inlined nodes.
             */
            private static final InlineSupport.StateField STATE_0_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * GetClassNode gets bits 1 through 12 of state_0_ (twelve bits from offset 1) plus two
             * reference fields; the static instance holds no state itself, so each call passes
             * this node as the inlining target to reach its fields.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                            new InlineSupport.InlinableField[]{InitNodeGen.STATE_0_InitNode_UPDATER.subUpdater(1, 12),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)}));
            /**
             * The attribute lookup node takes bits 13 through 29 of state_0_ (seventeen bits from
             * offset 13), ending just below the two bits left for the set-attribute node, and owns
             * ten reference fields.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ATTR_NODE_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class,
                            new InlineSupport.InlinableField[]{InitNodeGen.STATE_0_InitNode_UPDATER.subUpdater(13, 17),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field1_", ReadAttributeFromObjectNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field2_", TruffleString.CodePointLengthNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field6_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field7_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field8_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field9_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttrNode__field10_", GetRegisteredClassNode.class)}));
            /**
             * A second state word is needed because state_0_ is fully used: bit 0, bits 1 to 12,
             * 13 to 29 and 30 to 31 account for all thirty-two bits.
             */
            private static final InlineSupport.StateField STATE_1_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The sequence-size node uses bits 0 through 6 of state_1_ and four reference fields.
             */
            private static final PySequenceSizeNode INLINED_SEQUENCE_SIZE_NODE_ = PySequenceSizeNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceSizeNode.class,
                            new InlineSupport.InlinableField[]{InitNodeGen.STATE_1_InitNode_UPDATER.subUpdater(0, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sequenceSizeNode__field1_", TruffleString.CodePointLengthNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sequenceSizeNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sequenceSizeNode__field3_", StringNodes.StringLenNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sequenceSizeNode__field4_", Node.class)}));
            /**
             * The contains node needs twenty-seven bits, more than the seven left free in state_1_
             * after the other users, so it gets state_2_ mostly to itself.
             */
            private static final InlineSupport.StateField STATE_2_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * Bits 0 through 26 of state_2_ plus eight reference fields, one of them a plain
             * Object value rather than a child node.
             */
            private static final PySequenceContainsNode INLINED_CONTAINS_NODE_ = PySequenceContainsNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceContainsNode.class,
                            new InlineSupport.InlinableField[]{InitNodeGen.STATE_2_InitNode_UPDATER.subUpdater(0, 27),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field2_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field3_", Object.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field6_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field7_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field8_", PySequenceIterSearchNode.class)}));
            /**
             * The set-attribute node takes the top two bits, 30 and 31, of state_0_, which fills
             * that word completely.
             */
            private static final PyObjectSetAttrO INLINED_SET_ATTR_NODE_ = PyObjectSetAttrONodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetAttrO.class,
                            new InlineSupport.InlinableField[]{InitNodeGen.STATE_0_InitNode_UPDATER.subUpdater(30, 2),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field2_", PyObjectSetAttrO.PyObjectSetAttrOGeneric.class)}));
            /**
             * Bits 7 through 10 of state_1_ for the dictionary item lookup, directly after the
             * sequence-size range.
             */
            private static final HashingStorageNodes.HashingStorageGetItem INLINED_GET_DICT_ITEM_NODE_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class,
                            new InlineSupport.InlinableField[]{InitNodeGen.STATE_1_InitNode_UPDATER.subUpdater(7, 4),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictItemNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictItemNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictItemNode__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictItemNode__field4_", Node.class)}));
            /**
             * Bits 11 through 15 of state_1_ for the storage length node, with two reference
             * fields.
             */
            private static final HashingStorageNodes.HashingStorageLen INLINED_STORAGE_LEN_NODE_ = HashingStorageNodesFactory.HashingStorageLenNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageLen.class,
                            new InlineSupport.InlinableField[]{InitNodeGen.STATE_1_InitNode_UPDATER.subUpdater(11, 5),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "storageLenNode__field1_", DynamicObjectStorage.LengthNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "storageLenNode__field2_", Node.class)}));
            /**
             * A fourth word is needed because the repr node's state does not fit in what remains
             * of state_1_.
             */
            private static final InlineSupport.StateField STATE_3_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_3_");
            /**
             * The repr node needs forty bits of state: all thirty-two of state_3_ plus bits 16
             * through 23 of state_1_, given as two separate sub-updaters in that order, followed
             * by twelve reference fields.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class,
                            new InlineSupport.InlinableField[]{InitNodeGen.STATE_3_InitNode_UPDATER.subUpdater(0, 32),
                                            InitNodeGen.STATE_1_InitNode_UPDATER.subUpdater(16, 8),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field3_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field4_", Object.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field6_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field7_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field8_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field9_", ObjectNodes.DefaultObjectReprNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field10_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field12_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field13_", Node.class)}));
            /**
             * PRaiseNode needs a single bit, bit 24 of state_1_, and no reference fields; after
             * it, state_1_ has bits 25 to 31 unused.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{InitNodeGen.STATE_1_InitNode_UPDATER.subUpdater(24, 1)}));

            /**
             * State words are CompilationFinal so compiled code folds them, and
             * UnsafeAccessedField marks them as written through the updaters above, which find
             * them by the name strings, so renaming a field means changing those strings too.
             */
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_3_;
            /**
             * Reference fields owned by the inlined GetClassNode; they are named in its
             * InlineTarget and written by that node through the reference handles, not by code in
             * this class.
             */
            @InlineSupport.UnsafeAccessedField @Child private Node getClassNode__field1_;
            @InlineSupport.UnsafeAccessedField @Child private GetRegisteredClassNode getClassNode__field2_;
            /**
             * Reference fields for the attribute lookup node, in the same order as the
             * ReferenceField list given to its InlineTarget.
             */
            @InlineSupport.UnsafeAccessedField @Child private ReadAttributeFromObjectNode lookupAttrNode__field1_;
            @InlineSupport.UnsafeAccessedField @Child private TruffleString.CodePointLengthNode lookupAttrNode__field2_;
            @InlineSupport.UnsafeAccessedField @Child private TruffleString.CodePointAtIndexUTF32Node lookupAttrNode__field3_;
            @InlineSupport.UnsafeAccessedField @Child private Node lookupAttrNode__field4_;
            @InlineSupport.UnsafeAccessedField @Child private Node lookupAttrNode__field5_;
            @InlineSupport.UnsafeAccessedField @Child private Node lookupAttrNode__field6_;
            @InlineSupport.UnsafeAccessedField @Child private Node lookupAttrNode__field7_;
            @InlineSupport.UnsafeAccessedField @Child private Node lookupAttrNode__field8_;
            @InlineSupport.UnsafeAccessedField @Child private Node lookupAttrNode__field9_;
            @InlineSupport.UnsafeAccessedField @Child private GetRegisteredClassNode lookupAttrNode__field10_;
            /**
             * Reference fields for the sequence-size node, listed in the order its InlineTarget
             * declares them.
             */
            @InlineSupport.UnsafeAccessedField @Child private TruffleString.CodePointLengthNode sequenceSizeNode__field1_;
            @InlineSupport.UnsafeAccessedField @Child private Node sequenceSizeNode__field2_;
            @InlineSupport.UnsafeAccessedField @Child private StringNodes.StringLenNode sequenceSizeNode__field3_;
            @InlineSupport.UnsafeAccessedField @Child private Node sequenceSizeNode__field4_;
            /**
             * First of four ordinary cached children created in executeAndSpecialize; a null in
             * any of them sends execute to the slow path.
             */
            @Child private PySequenceGetItemNode getItemNode_;
            @Child private SetNodes.ConstructSetNode constructSetNode_;
            @Child private SetNodes.DiscardNode discardNode_;
            /**
             * Reference fields for the contains node, matching the eight entries in its
             * InlineTarget.
             */
            @InlineSupport.UnsafeAccessedField @Child private Node containsNode__field1_;
            @InlineSupport.UnsafeAccessedField @Child private GetRegisteredClassNode containsNode__field2_;
            /**
             * Holds a cached value for the contains node rather than a child node, so it is
             * CompilationFinal instead of a Child field.
             */
            @InlineSupport.UnsafeAccessedField @CompilationFinal private Object containsNode__field3_;
            @InlineSupport.UnsafeAccessedField @Child private Node containsNode__field4_;
            @InlineSupport.UnsafeAccessedField @Child private Node containsNode__field5_;
            @InlineSupport.UnsafeAccessedField @Child private Node containsNode__field6_;
            @InlineSupport.UnsafeAccessedField @Child private Node containsNode__field7_;
            @InlineSupport.UnsafeAccessedField @Child private PySequenceIterSearchNode containsNode__field8_;
            /**
             * Reference fields for the set-attribute node.
             */
            @InlineSupport.UnsafeAccessedField @Child private Node setAttrNode__field1_;
            @InlineSupport.UnsafeAccessedField @Child private PyObjectSetAttrO.PyObjectSetAttrOGeneric setAttrNode__field2_;
            /**
             * Reference fields for the dictionary item lookup node.
             */
            @InlineSupport.UnsafeAccessedField @Child private Node getDictItemNode__field1_;
            @InlineSupport.UnsafeAccessedField @Child private Node getDictItemNode__field2_;
            @InlineSupport.UnsafeAccessedField @Child private Node getDictItemNode__field3_;
            @InlineSupport.UnsafeAccessedField @Child private Node getDictItemNode__field4_;
            /**
             * Reference fields for the storage length node.
             */
            @InlineSupport.UnsafeAccessedField @Child private DynamicObjectStorage.LengthNode storageLenNode__field1_;
            @InlineSupport.UnsafeAccessedField @Child private Node storageLenNode__field2_;
            /**
             * Reference fields for the repr node, one of them a CompilationFinal Object value
             * rather than a child.
             */
            @InlineSupport.UnsafeAccessedField @Child private Node reprNode__field2_;
            @InlineSupport.UnsafeAccessedField @Child private GetRegisteredClassNode reprNode__field3_;
            @InlineSupport.UnsafeAccessedField @CompilationFinal private Object reprNode__field4_;
            @InlineSupport.UnsafeAccessedField @Child private Node reprNode__field5_;
            @InlineSupport.UnsafeAccessedField @Child private Node reprNode__field6_;
            @InlineSupport.UnsafeAccessedField @Child private Node reprNode__field7_;
            @InlineSupport.UnsafeAccessedField @Child private Node reprNode__field8_;
            @InlineSupport.UnsafeAccessedField @Child private ObjectNodes.DefaultObjectReprNode reprNode__field9_;
            @InlineSupport.UnsafeAccessedField @Child private Node reprNode__field10_;
            @InlineSupport.UnsafeAccessedField @Child private TruffleString.FromNativePointerWithCompactionUTF32Node reprNode__field11_;
            @InlineSupport.UnsafeAccessedField @Child private Node reprNode__field12_;
            @InlineSupport.UnsafeAccessedField @Child private Node reprNode__field13_;
            /**
             * Cached warning node passed to doIt; like the other three cached children it starts
             * null.
             */
            @Child private WarningsModuleBuiltins.WarnNode warnNode_;

            /**
             * Private so nodes come only from the factory's create.
             */
            private InitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = state_0_;
                // The fast path needs bit 0 of state_0_ and all four cached children; the inlined
                // nodes need no check because they are static and always exist.
                if ((state_0 & 0b1) != 0 /* is-active doIt(VirtualFrame, Object, Object[], PKeyword[], Node, GetClassNode, PyObjectLookupAttr, PySequenceSizeNode, PySequenceGetItemNode, ConstructSetNode, DiscardNode, PySequenceContainsNode, PyObjectSetAttrO, HashingStorageGetItem, HashingStorageLen, PythonLanguage, PythonContext, PyObjectReprAsTruffleStringNode, WarnNode, PRaiseNode) */ ) {
                    PySequenceGetItemNode getItemNode__ = this.getItemNode_;
                    if (getItemNode__ != null) {
                        SetNodes.ConstructSetNode constructSetNode__ = this.constructSetNode_;
                        if (constructSetNode__ != null) {
                            SetNodes.DiscardNode discardNode__ = this.discardNode_;
                            if (discardNode__ != null) {
                                WarningsModuleBuiltins.WarnNode warnNode__ = this.warnNode_;
                                if (warnNode__ != null) {
                                    // Every inlined helper reads and writes its state through this
                                    // node, so the same object is passed as the inlining target
                                    // for all nine.
                                    Node inliningTarget__ = this;
                                    // Language and context are looked up from this node on every
                                    // call rather than stored in fields.
                                    PythonLanguage language__ = PythonLanguage.get(this);
                                    PythonContext context__ = PythonContext.get(this);
                                    return AstBuiltins.InitNode.doIt(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__,
                                                    INLINED_GET_CLASS_NODE_, INLINED_LOOKUP_ATTR_NODE_,
                                                    INLINED_SEQUENCE_SIZE_NODE_, getItemNode__, constructSetNode__,
                                                    discardNode__, INLINED_CONTAINS_NODE_, INLINED_SET_ATTR_NODE_,
                                                    INLINED_GET_DICT_ITEM_NODE_, INLINED_STORAGE_LEN_NODE_, language__,
                                                    context__, INLINED_REPR_NODE_, warnNode__, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                // Reached on the first call or when any cached child is missing; invalidation
                // discards compiled code before the node changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object[] arg1Value, PKeyword[] arg2Value) {
                int state_0 = state_0_;
                // The locals start null and are filled in below in the same order doIt receives
                // them.
                PythonContext context__ = null;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // Each cached child is created, checked for null, fenced and published in turn; if
                // one creation throws, the children already stored remain but bit 0 stays clear,
                // so the next call comes back here and replaces them.
                PySequenceGetItemNode getItemNode__ = (PySequenceGetItemNode) this.insert(PySequenceGetItemNodeGen.create());
                Objects.requireNonNull(getItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getItemNode_ = getItemNode__;
                // Set construction child, handled exactly like the item-access child above.
                SetNodes.ConstructSetNode constructSetNode__ = (SetNodes.ConstructSetNode) this.insert(SetNodes.ConstructSetNode.create());
                Objects.requireNonNull(constructSetNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.constructSetNode_ = constructSetNode__;
                // Discard child, published only after the set construction child.
                SetNodes.DiscardNode discardNode__ = (SetNodes.DiscardNode) this.insert(SetNodesFactory.DiscardNodeGen.create());
                Objects.requireNonNull(discardNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.discardNode_ = discardNode__;
                // Language and context are fetched here only to pass them on; they are not cached
                // in fields.
                language__ = PythonLanguage.get(this);
                context__ = PythonContext.get(this);
                // The warning child is the last one published, so by the time bit 0 is set all
                // four children are in place.
                WarningsModuleBuiltins.WarnNode warnNode__ = (WarningsModuleBuiltins.WarnNode) this.insert(WarningsModuleBuiltins.WarnNode.create());
                Objects.requireNonNull(warnNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.warnNode_ = warnNode__;
                // Bit 0 is set only after every child is stored, so execute never sees the flag
                // while a child it needs is still null in this write order.
                state_0 = state_0 | 0b1 /* add doIt(VirtualFrame, Object, Object[], PKeyword[], Node, GetClassNode, PyObjectLookupAttr, PySequenceSizeNode, PySequenceGetItemNode, ConstructSetNode, DiscardNode, PySequenceContainsNode, PyObjectSetAttrO, HashingStorageGetItem, HashingStorageLen, PythonLanguage, PythonContext, PyObjectReprAsTruffleStringNode, WarnNode, PRaiseNode) */;
                state_0_ = state_0;
                // The first call's result comes from doIt called directly with the new children
                // and all nine static inlined helpers.
                return AstBuiltins.InitNode.doIt(frameValue, arg0Value, arg1Value, arg2Value, inliningTarget__, INLINED_GET_CLASS_NODE_,
                                INLINED_LOOKUP_ATTR_NODE_, INLINED_SEQUENCE_SIZE_NODE_, getItemNode__, constructSetNode__,
                                discardNode__, INLINED_CONTAINS_NODE_, INLINED_SET_ATTR_NODE_, INLINED_GET_DICT_ITEM_NODE_,
                                INLINED_STORAGE_LEN_NODE_, language__, context__, INLINED_REPR_NODE_, warnNode__,
                                INLINED_RAISE_NODE_);
            }
        }
    }

    /**
     * Factory for the dictionary getter/setter builtin, which takes the object and an optional
     * value.
     */
    @GeneratedBy(AstBuiltins.DictNode.class)
    public static final class DictNodeFactory implements NodeFactory<AstBuiltins.DictNode> {

        /**
         * The one shared instance, kept unique by the private constructor.
         */
        private static final DictNodeFactory DICT_NODE_FACTORY_INSTANCE = new DictNodeFactory();

        private DictNodeFactory() {
        }

        @Override
        public Class<AstBuiltins.DictNode> getNodeClass() {
            return AstBuiltins.DictNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries: the receiver and the optional second argument.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One empty signature, so the node has no constructor arguments.
            return List.of(List.of());
        }

        @Override
        public AstBuiltins.DictNode createNode(Object... arguments) {
            // Only the zero-argument shape builds a node; anything else raises
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<AstBuiltins.DictNode> getInstance() {
            return DICT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AstBuiltins.DictNode create() {
            // Each call returns a new node with no specializations active.
            return new DictNodeGen();
        }

        /**
         * Node with three specializations chosen by the second argument: doit when it is the
         * no-value marker, dict when it is a PDict, setDict for anything else; bits 0, 1 and 2 of
         * state_0_ record which have been seen, and they accumulate over calls.
         */
        @GeneratedBy(AstBuiltins.DictNode.class)
        public static final class DictNodeGen extends AstBuiltins.DictNode {

            /**
             * Bits 0 to 2 of this word are specialization flags, so the inlined nodes take their
             * ranges from bit 3 upward.
             */
            private static final InlineSupport.StateField STATE_0_DictNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The get-or-create-dict node takes bits 3 through 11 (nine bits from offset 3) and
             * four reference fields.
             */
            private static final GetOrCreateDictNode INLINED_IT_GET_DICT_ = GetOrCreateDictNodeGen.inline(InlineSupport.InlineTarget.create(GetOrCreateDictNode.class,
                            new InlineSupport.InlinableField[]{DictNodeGen.STATE_0_DictNode_UPDATER.subUpdater(3, 9),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_getDict__field1_", GetDictIfExistsNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_getDict__field2_", DynamicObject.PutNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_getDict__field3_", DynamicObject.SetShapeFlagsNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "it_getDict__field4_", Node.class)}));
            /**
             * The set-dict node takes bits 12 through 17 (six bits from offset 12) and three
             * reference fields, leaving bits 18 to 31 unused.
             */
            private static final SetDictNode INLINED_DICT_SET_DICT_ = SetDictNodeGen.inline(InlineSupport.InlineTarget.create(SetDictNode.class,
                            new InlineSupport.InlinableField[]{DictNodeGen.STATE_0_DictNode_UPDATER.subUpdater(12, 6),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dict_setDict__field1_", DynamicObject.PutNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dict_setDict__field2_", DynamicObject.SetShapeFlagsNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "dict_setDict__field3_", Node.class)}));

            /**
             * Shared by the three flags and both inlined nodes; CompilationFinal, and written
             * through the updater by name.
             */
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Reference fields for the get-or-create-dict node, in the order of its InlineTarget
             * list.
             */
            @InlineSupport.UnsafeAccessedField @Child private GetDictIfExistsNode it_getDict__field1_;
            @InlineSupport.UnsafeAccessedField @Child private DynamicObject.PutNode it_getDict__field2_;
            @InlineSupport.UnsafeAccessedField @Child private DynamicObject.SetShapeFlagsNode it_getDict__field3_;
            @InlineSupport.UnsafeAccessedField @Child private Node it_getDict__field4_;
            /**
             * Reference fields for the set-dict node.
             */
            @InlineSupport.UnsafeAccessedField @Child private DynamicObject.PutNode dict_setDict__field1_;
            @InlineSupport.UnsafeAccessedField @Child private DynamicObject.SetShapeFlagsNode dict_setDict__field2_;
            @InlineSupport.UnsafeAccessedField @Child private Node dict_setDict__field3_;

            /**
             * Private so nodes come only from the factory's create.
             */
            private DictNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                // Any active specialization lets the call try the fast path; the mask covers all
                // three flags, so a node with no flags set goes straight to the slow path.
                if ((state_0 & 0b111) != 0 /* is-active doit(PythonObject, PNone, Node, GetOrCreateDictNode) || dict(PythonObject, PDict, Node, SetDictNode) || setDict(PythonObject, Object, Node) */ ) {
                    // Every specialization requires a PythonObject receiver; any other receiver
                    // falls through to the slow path, which throws.
                    if (arg0Value instanceof PythonObject) {
                        PythonObject arg0Value_ = (PythonObject) arg0Value;
                        if ((state_0 & 0b1) != 0 /* is-active doit(PythonObject, PNone, Node, GetOrCreateDictNode) */ ) {
                            if (arg1Value instanceof PNone) {
                                PNone arg1Value_ = (PNone) arg1Value;
                                // Testing for PNone first and then isNoValue means a PNone that is
                                // not the no-value marker does not match here and moves on to the
                                // later checks.
                                if (PGuards.isNoValue(arg1Value_)) {
                                    {
                                        // This node is the inlining target, where the
                                        // get-or-create-dict helper keeps its state.
                                        Node inliningTarget__ = this;
                                        return AstBuiltins.DictNode.doit(arg0Value_, arg1Value_, inliningTarget__, INLINED_IT_GET_DICT_);
                                    }
                                }
                            }
                        }
                        // Tried only once the dict specialization has been recorded; the PDict
                        // test is its whole guard.
                        if ((state_0 & 0b10) != 0 /* is-active dict(PythonObject, PDict, Node, SetDictNode) */ ) {
                            if (arg1Value instanceof PDict) {
                                PDict arg1Value_1 = (PDict) arg1Value;
                                {
                                    Node inliningTarget__1 = this;
                                    // Passes the set-dict helper, whose state also lives in this
                                    // node.
                                    return AstBuiltins.DictNode.dict(arg0Value_, arg1Value_1, inliningTarget__1, INLINED_DICT_SET_DICT_);
                                }
                            }
                        }
                        // The catch-all specialization guards on the negation of the two earlier
                        // cases, so the three never overlap whichever order their bits were set
                        // in.
                        if ((state_0 & 0b100) != 0 /* is-active setDict(PythonObject, Object, Node) */ ) {
                            if (!PGuards.isNoValue(arg1Value)) {
                                if (!PGuards.isDict(arg1Value)) {
                                    {
                                        Node inliningTarget__2 = this;
                                        // setDict takes no helper node beyond the inlining target.
                                        return AstBuiltins.DictNode.setDict(arg0Value_, arg1Value, inliningTarget__2);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when no active specialization matches, including a receiver of the wrong
                // type; invalidation happens before the state can change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Tries the specializations in the same order as execute, sets the bit of the first
             * match and calls it; bits from earlier calls are kept, so a node that first saw a
             * no-value read (0b001) and then a PDict (0b010) ends with state 0b011.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PythonObject) {
                    PythonObject arg0Value_ = (PythonObject) arg0Value;
                    Node inliningTarget__ = null;
                    if (arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        // Only the no-value marker selects doit; any other PNone continues to the
                        // checks below.
                        if (PGuards.isNoValue(arg1Value_)) {
                            inliningTarget__ = this;
                            state_0 = state_0 | 0b1 /* add doit(PythonObject, PNone, Node, GetOrCreateDictNode) */;
                            state_0_ = state_0;
                            return AstBuiltins.DictNode.doit(arg0Value_, arg1Value_, inliningTarget__, INLINED_IT_GET_DICT_);
                        }
                    }
                    Node inliningTarget__1 = null;
                    // A PDict selects dict regardless of any earlier checks, since the no-value
                    // case has already returned.
                    if (arg1Value instanceof PDict) {
                        PDict arg1Value_1 = (PDict) arg1Value;
                        inliningTarget__1 = this;
                        state_0 = state_0 | 0b10 /* add dict(PythonObject, PDict, Node, SetDictNode) */;
                        state_0_ = state_0;
                        return AstBuiltins.DictNode.dict(arg0Value_, arg1Value_1, inliningTarget__1, INLINED_DICT_SET_DICT_);
                    }
                    Node inliningTarget__2 = null;
                    // Reached for a PNone that is not the no-value marker or any other value that
                    // is not a PDict; both guards are tested again so the condition matches the
                    // one execute checks.
                    if (!PGuards.isNoValue(arg1Value)) {
                        if (!PGuards.isDict(arg1Value)) {
                            inliningTarget__2 = this;
                            state_0 = state_0 | 0b100 /* add setDict(PythonObject, Object, Node) */;
                            state_0_ = state_0;
                            return AstBuiltins.DictNode.setDict(arg0Value_, arg1Value, inliningTarget__2);
                        }
                    }
                }
                // Reached when the receiver is not a PythonObject, or when the second argument
                // passes none of the three guards; the exception carries both raw values and no
                // child nodes, since this node has none for its arguments.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }
        }
    }

    /**
     * Factory for the reduce builtin, the only one of the four that reads its own arguments.
     */
    @GeneratedBy(AstBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<AstBuiltins.ReduceNode> {

        /**
         * The one shared instance, kept unique by the private constructor.
         */
        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<AstBuiltins.ReduceNode> getNodeClass() {
            return AstBuiltins.ReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // This node reads its inputs itself through two ReadArgumentNode children, so its
            // execution signature names that class instead of Node.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only creation shape is a single ReadArgumentNode array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public AstBuiltins.ReduceNode createNode(Object... arguments) {
            // A lone null is also accepted and passed through to create; the constructor then
            // leaves both argument readers null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            // Raised for any other count of arguments or an argument of the wrong type.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<AstBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static AstBuiltins.ReduceNode create(ReadArgumentNode[] arguments) {
            // Each call returns a new node wrapping the given argument readers.
            return new ReduceNodeGen(arguments);
        }

        /**
         * Node with one specialization, doit, taken whenever the first argument is a PythonObject;
         * it passes three inlined helpers and one cached item-access child along with the
         * language.
         */
        @GeneratedBy(AstBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends AstBuiltins.ReduceNode {

            /**
             * Bit 0 of state_0_ marks doit; bits 1 to 12 go to the class node and 13 to 29 to the
             * attribute lookup, the same layout as the initializer node.
             */
            private static final InlineSupport.StateField STATE_0_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * GetClassNode with twelve bits from offset 1 and two reference fields.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                            new InlineSupport.InlinableField[]{ReduceNodeGen.STATE_0_ReduceNode_UPDATER.subUpdater(1, 12),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)}));
            /**
             * Attribute lookup with seventeen bits from offset 13 and ten reference fields.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ATTR_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class,
                            new InlineSupport.InlinableField[]{ReduceNodeGen.STATE_0_ReduceNode_UPDATER.subUpdater(13, 17),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field1_", ReadAttributeFromObjectNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field2_", TruffleString.CodePointLengthNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field4_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field6_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field7_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field8_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field9_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookupAttr__field10_", GetRegisteredClassNode.class)}));
            /**
             * Second word holding the sequence-size and dictionary item lookup state.
             */
            private static final InlineSupport.StateField STATE_1_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Sequence-size node in bits 0 through 6 of state_1_.
             */
            private static final PySequenceSizeNode INLINED_SEQUENCE_SIZE_NODE_ = PySequenceSizeNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceSizeNode.class,
                            new InlineSupport.InlinableField[]{ReduceNodeGen.STATE_1_ReduceNode_UPDATER.subUpdater(0, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sequenceSizeNode__field1_", TruffleString.CodePointLengthNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sequenceSizeNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sequenceSizeNode__field3_", StringNodes.StringLenNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sequenceSizeNode__field4_", Node.class)}));
            /**
             * Dictionary item lookup in bits 7 through 10 of state_1_.
             */
            private static final HashingStorageNodes.HashingStorageGetItem INLINED_GET_DICT_ITEM_NODE_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class,
                            new InlineSupport.InlinableField[]{ReduceNodeGen.STATE_1_ReduceNode_UPDATER.subUpdater(7, 4),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictItemNode__field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictItemNode__field2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictItemNode__field3_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getDictItemNode__field4_", Node.class)}));

            /**
             * Argument readers taken from the creation array: index 0 supplies the receiver and
             * index 1 the second argument.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            /**
             * State words are CompilationFinal and reached by name through the updaters above.
             */
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Reference fields for the inlined class node.
             */
            @InlineSupport.UnsafeAccessedField @Child private Node getClassNode__field1_;
            @InlineSupport.UnsafeAccessedField @Child private GetRegisteredClassNode getClassNode__field2_;
            /**
             * Reference fields for the inlined attribute lookup node.
             */
            @InlineSupport.UnsafeAccessedField @Child private ReadAttributeFromObjectNode lookupAttr__field1_;
            @InlineSupport.UnsafeAccessedField @Child private TruffleString.CodePointLengthNode lookupAttr__field2_;
            @InlineSupport.UnsafeAccessedField @Child private TruffleString.CodePointAtIndexUTF32Node lookupAttr__field3_;
            @InlineSupport.UnsafeAccessedField @Child private Node lookupAttr__field4_;
            @InlineSupport.UnsafeAccessedField @Child private Node lookupAttr__field5_;
            @InlineSupport.UnsafeAccessedField @Child private Node lookupAttr__field6_;
            @InlineSupport.UnsafeAccessedField @Child private Node lookupAttr__field7_;
            @InlineSupport.UnsafeAccessedField @Child private Node lookupAttr__field8_;
            @InlineSupport.UnsafeAccessedField @Child private Node lookupAttr__field9_;
            @InlineSupport.UnsafeAccessedField @Child private GetRegisteredClassNode lookupAttr__field10_;
            /**
             * Reference fields for the inlined sequence-size node.
             */
            @InlineSupport.UnsafeAccessedField @Child private TruffleString.CodePointLengthNode sequenceSizeNode__field1_;
            @InlineSupport.UnsafeAccessedField @Child private Node sequenceSizeNode__field2_;
            @InlineSupport.UnsafeAccessedField @Child private StringNodes.StringLenNode sequenceSizeNode__field3_;
            @InlineSupport.UnsafeAccessedField @Child private Node sequenceSizeNode__field4_;
            /**
             * The only ordinary cached child; null until the first specialization.
             */
            @Child private PySequenceGetItemNode getItemNode_;
            /**
             * Reference fields for the inlined dictionary item lookup node.
             */
            @InlineSupport.UnsafeAccessedField @Child private Node getDictItemNode__field1_;
            @InlineSupport.UnsafeAccessedField @Child private Node getDictItemNode__field2_;
            @InlineSupport.UnsafeAccessedField @Child private Node getDictItemNode__field3_;
            @InlineSupport.UnsafeAccessedField @Child private Node getDictItemNode__field4_;

            private ReduceNodeGen(ReadArgumentNode[] arguments) {
                // A position missing from a short or null array is stored as null rather than
                // raising here, and readers beyond the second are ignored.
                this.arguments0_ = arguments == null || 0 >= arguments.length ? null : arguments[0];
                this.arguments1_ = arguments == null || 1 >= arguments.length ? null : arguments[1];
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // Both arguments are read before the state check and handed to the slow path, so
                // each reader runs exactly once per call, even when the node specializes.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // The fast path needs bit 0 of state_0_ and the cached item-access child.
                if ((state_0 & 0b1) != 0 /* is-active doit(VirtualFrame, PythonObject, Object, Node, GetClassNode, PyObjectLookupAttr, PySequenceSizeNode, PySequenceGetItemNode, HashingStorageGetItem, PythonLanguage) */ ) {
                    // The receiver being a PythonObject is the only type guard; the second
                    // argument passes through as a plain Object.
                    if (arguments0Value_ instanceof PythonObject) {
                        PythonObject arguments0Value__ = (PythonObject) arguments0Value_;
                        PySequenceGetItemNode getItemNode__ = this.getItemNode_;
                        if (getItemNode__ != null) {
                            Node inliningTarget__ = this;
                            // Language is looked up from this node on every call; unlike the
                            // initializer, no context is passed.
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return AstBuiltins.ReduceNode.doit(frameValue, arguments0Value__, arguments1Value_,
                                            inliningTarget__, INLINED_GET_CLASS_NODE_, INLINED_LOOKUP_ATTR_,
                                            INLINED_SEQUENCE_SIZE_NODE_, getItemNode__, INLINED_GET_DICT_ITEM_NODE_, language__);
                        }
                    }
                }
                // Reached on the first call, on a non-PythonObject receiver, or when the child is
                // missing; invalidation comes first.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value,
                            Object arguments1Value) {
                // The language and inlining target locals stay null unless the receiver check
                // below succeeds.
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                // Only a PythonObject receiver can be specialized; anything else skips to the
                // exception.
                if (arguments0Value instanceof PythonObject) {
                    PythonObject arguments0Value_ = (PythonObject) arguments0Value;
                    inliningTarget__ = this;
                    // The item-access child is created, checked, fenced and published before the
                    // state bit is set, the same order as the other nodes use.
                    PySequenceGetItemNode getItemNode__ = (PySequenceGetItemNode) this.insert(PySequenceGetItemNodeGen.create());
                    Objects.requireNonNull(getItemNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getItemNode_ = getItemNode__;
                    // Language is fetched only to pass it to doit, not cached.
                    language__ = PythonLanguage.get(this);
                    // Setting bit 0 last keeps the child visible before the fast path can be
                    // taken.
                    state_0 = state_0 | 0b1 /* add doit(VirtualFrame, PythonObject, Object, Node, GetClassNode, PyObjectLookupAttr, PySequenceSizeNode, PySequenceGetItemNode, HashingStorageGetItem, PythonLanguage) */;
                    state_0_ = state_0;
                    return AstBuiltins.ReduceNode.doit(frameValue, arguments0Value_, arguments1Value, inliningTarget__,
                                    INLINED_GET_CLASS_NODE_, INLINED_LOOKUP_ATTR_, INLINED_SEQUENCE_SIZE_NODE_, getItemNode__,
                                    INLINED_GET_DICT_ITEM_NODE_, language__);
                }
                // A receiver that is not a PythonObject fails here; the exception carries the two
                // argument readers together with their values, so an error report can point at the
                // nodes that produced them.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }
        }
    }
}
