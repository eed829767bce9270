/*
 * Supplies the concrete Truffle nodes for two object builtins and a factory for one of them.
 * DirNodeGen evaluates its single argument node, then passes the value, itself as inlining target,
 * the language object and several static inlined helpers to the inherited dir method.
 * GetStateNodeFactory is a stateless singleton that builds GetStateNodeGen instances through the
 * NodeFactory interface. Neither node holds its helpers as separately allocated children. Each
 * node reserves private fields and int state words that static inlined helpers read and write
 * through InlineSupport handles, so a helper only works when it is handed the node that owns those
 * fields.
 */
package com.oracle.graal.python.builtins.objects.object;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.cext.capi.CExtNodes;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.set.SetBuiltins;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.frame.ReadFrameNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.statement.AbstractImportNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.util.List;

/**
 * Holds no state of its own; it only groups the per-builtin factory and node classes so callers
 * can reach them through one type.
 */
@GeneratedBy(ObjectBuiltins.class)
public final class ObjectBuiltinsFactory {

    /**
     * Nests DirNodeGen, the concrete executable node for ObjectBuiltins.DirNode.
     */
    @GeneratedBy(ObjectBuiltins.DirNode.class)
    public static final class DirNodeFactory implements NodeFactory<ObjectBuiltins.DirNode> {

        /**
         * Keeps the storage for the inlined collectKeys, lookupAttrNode and dictCheck helpers in
         * its own fields, so one shared static helper object can serve every DirNodeGen instance
         * while each instance keeps separate cached state.
         */
        @GeneratedBy(ObjectBuiltins.DirNode.class)
        public static final class DirNodeGen extends ObjectBuiltins.DirNode {

            @Child private ReadArgumentNode arguments0_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node collectKeys__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node collectKeys__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node collectKeys__field11_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode collectKeys__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private ReadAttributeFromObjectNode collectKeys__field13_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private TruffleString.CodePointLengthNode collectKeys__field14_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private TruffleString.CodePointAtIndexUTF32Node collectKeys__field15_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node collectKeys__field16_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node collectKeys__field17_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node collectKeys__field18_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node collectKeys__field19_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node collectKeys__field20_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node collectKeys__field21_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode collectKeys__field22_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.GetKeyArrayNode collectKeys__field23_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private TruffleString.HashCodeNode collectKeys__field24_;
            /**
             * Compilation-final numeric slots that the collectKeys helper uses as its own state
             * words; compiled code treats their current values as constants, so any change to them
             * must happen in the interpreter and invalidate the compiled code.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private long collectKeys__field25_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int collectKeys__field26_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node collectKeys__field27_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private SetBuiltins.UpdateSingleNode collectKeys__field28_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private TupleNodes.ConstructTupleNode collectKeys__field29_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node collectKeys__field30_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node collectKeys__field31_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node collectKeys__field32_;
            /**
             * Slots lookupAttrNode__field1_ through lookupAttrNode__field10_ belong to the inlined
             * attribute lookup helper in the same way the collectKeys slots do. They are kept
             * apart from the collectKeys slots, so the two helpers never overwrite each other's
             * cached nodes.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField
            private ReadAttributeFromObjectNode lookupAttrNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private TruffleString.CodePointLengthNode lookupAttrNode__field2_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private TruffleString.CodePointAtIndexUTF32Node lookupAttrNode__field3_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node lookupAttrNode__field4_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node lookupAttrNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node lookupAttrNode__field6_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node lookupAttrNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node lookupAttrNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node lookupAttrNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode lookupAttrNode__field10_;
            /**
             * Storage for the dictCheck profile, which the inlined check uses to remember which
             * builtin object classes it has already seen.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField
            private BuiltinClassProfiles.IsBuiltinObjectProfile dictCheck__field1_;

            /**
             * Keeps only the first element of the array and ignores any further ones. A null or
             * empty array leaves the child null, and the null check keeps construction itself from
             * failing on such input.
             */
            private DirNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            /**
             * Marked as a host inlining root, so the host compiler may inline the small helpers
             * reached from here into this method when it compiles the interpreter.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // The argument is evaluated before anything else, so any exception it raises
                // surfaces before dir does any work.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                // The inlined helpers locate their fields relative to this object; passing any
                // other node would make them read another node's slots.
                Node inliningTarget__ = this;
                // Resolves the language instance from this node's position in the tree rather than
                // from a static field, so nodes that belong to different engines each see their
                // own language object.
                PythonLanguage language__ = PythonLanguage.get(this);
                // All of the work happens in the inherited dir method. The frame is passed along
                // so that calls made during key collection can use it, and the static helper
                // objects are shared by every instance of this class.
                return dir(frameValue, arguments0Value_, inliningTarget__, INLINED_ADD_KEYS_, INLINED_COLLECT_KEYS_, INLINED_LOOKUP_ATTR_NODE_, INLINED_DICT_CHECK_, language__);
            }

        }
    }

    /**
     * Implements NodeFactory for ObjectBuiltins.GetStateNode. It holds no fields apart from its
     * static singleton, so one instance can serve every caller.
     */
    @GeneratedBy(ObjectBuiltins.GetStateNode.class)
    public static final class GetStateNodeFactory implements NodeFactory<ObjectBuiltins.GetStateNode> {

        /**
         * Private, so the singleton returned by getInstance is the only factory object.
         */
        private GetStateNodeFactory() {
        }

        /**
         * Lets generic builtin registration code find out which node type this factory produces
         * without creating a node.
         */
        @Override
        public Class<ObjectBuiltins.GetStateNode> getNodeClass() {
            return ObjectBuiltins.GetStateNode.class;
        }

        /**
         * Generic creation entry point used by code that only holds a NodeFactory; it checks the
         * argument count and forwards to create.
         */
        @Override
        public ObjectBuiltins.GetStateNode createNode(Object... arguments) {
            // Accepts only the empty argument list, matching the single empty signature that
            // getNodeSignatures reports. For example, createNode() returns a fresh node, while
            // createNode(x) throws.
            if (arguments.length == 0) {
                return create();
            }
            // Any other argument count is reported as a misuse of the factory and never yields a
            // node.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Exactly one constructor signature, and it takes no parameters. The list must stay
         * consistent with the length check in createNode.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Reports one entry, of type Node, as the execution signature that callers of this factory
         * rely on.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * Returns the shared instance; no allocation happens per call.
         */
        public static NodeFactory<ObjectBuiltins.GetStateNode> getInstance() {
            return GET_STATE_NODE_FACTORY_INSTANCE;
        }

        /**
         * Created during class initialization. That initialization completes before getInstance
         * can run from outside the class, so the field is never seen as null there.
         */
        private static final GetStateNodeFactory GET_STATE_NODE_FACTORY_INSTANCE = new GetStateNodeFactory();

        /**
         * NeverDefault promises DSL callers that the result is never null, so a cached value built
         * from it can skip the uninitialized check.
         */
        @NeverDefault
        public static ObjectBuiltins.GetStateNode create() {
            // Each call allocates a new, unadopted node. The caller must insert it into a tree
            // before it runs.
            return new GetStateNodeGen();
        }

        /**
         * Keeps both the state bits and the child node slots of the inlined getstate default
         * helper inside this node, so that helper can be a single static object shared by all
         * instances.
         */
        @GeneratedBy(ObjectBuiltins.GetStateNode.class)
        public static final class GetStateNodeGen extends ObjectBuiltins.GetStateNode {

            /**
             * The five int words state_0_ to state_4_ are written only through the StateField
             * updaters declared below. Each word is compilation-final, so the specialization bits
             * it holds are constants in compiled code until they change.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField
            private int state_4_;
            /**
             * From here on, the getstateDefaultNode slots hold cached child nodes for the inlined
             * helper. Their types mirror the reference fields listed in the InlineTarget below, so
             * the declared type of each slot and the class passed for it must agree.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node getstateDefaultNode__field5_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode getstateDefaultNode__field6_;
            /**
             * Slot for the native member lookup node, used when the object's state has to be read
             * from a native base type.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField
            private CExtNodes.LookupNativeI64MemberFromBaseNode getstateDefaultNode__field7_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private ReadAttributeFromObjectNode getstateDefaultNode__field8_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node getstateDefaultNode__field9_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node getstateDefaultNode__field10_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node getstateDefaultNode__field11_;
            /**
             * Separate slots for dict, list and tuple item access nodes, plus a second dict item
             * slot, field15_. The helper decides which of them it fills, so changing their order
             * or type here without changing the InlineTarget list would bind the wrong field.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField
            private DictBuiltins.GetItemNode getstateDefaultNode__field12_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private ListBuiltins.GetItemNode getstateDefaultNode__field13_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private TupleBuiltins.GetItemNode getstateDefaultNode__field14_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private DictBuiltins.GetItemNode getstateDefaultNode__field15_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node getstateDefaultNode__field16_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node getstateDefaultNode__field17_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node getstateDefaultNode__field18_;
            /**
             * Slots for a call node and a module import node. The helper stores what it creates
             * lazily here, so the same nodes are reused on later calls through this node.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField
            private CallNode getstateDefaultNode__field19_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private AbstractImportNode.PyImportImportModuleLevelObject getstateDefaultNode__field20_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private GetDictIfExistsNode getstateDefaultNode__field21_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.PutNode getstateDefaultNode__field22_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private DynamicObject.SetShapeFlagsNode getstateDefaultNode__field23_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node getstateDefaultNode__field24_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private ReadFrameNode getstateDefaultNode__field25_;
            @Node.Child @InlineSupport.UnsafeAccessedField
            private Node getstateDefaultNode__field26_;

            /**
             * Each updater binds one state word by its field name through this class's own lookup.
             * That lookup can reach private fields because it is created inside the class, so
             * renaming a state field without changing the string breaks the binding when the class
             * is initialized.
             */
            private static final InlineSupport.StateField STATE_0_GetStateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_GetStateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_2_GetStateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            private static final InlineSupport.StateField STATE_3_GetStateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_3_");
            private static final InlineSupport.StateField STATE_4_GetStateNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_4_");
            /**
             * Builds the one helper instance shared by all GetStateNodeGen nodes. The InlineTarget
             * first lists the state slices, then reference fields resolved by name and type, and
             * the helper takes them by position, so the order is part of the contract. Each
             * subUpdater(offset, length) grants the helper a bit range. For example, state_0_ with
             * (0, 32) hands over the whole word, while state_2_ with (0, 26) grants bits 0 through
             * 25 and leaves bits 26 through 31 outside the helper's range.
             */
            private static final ObjectNodes.ObjectGetStateDefaultNode INLINED_GETSTATE_DEFAULT_NODE_ = ObjectNodesFactory.ObjectGetStateDefaultNodeGen.inline(
                            InlineSupport.InlineTarget.create(ObjectNodes.ObjectGetStateDefaultNode.class,
                                            STATE_0_GetStateNode_UPDATER.subUpdater(0, 32),
                                            STATE_1_GetStateNode_UPDATER.subUpdater(0, 30),
                                            STATE_2_GetStateNode_UPDATER.subUpdater(0, 26),
                                            STATE_3_GetStateNode_UPDATER.subUpdater(0, 28),
                                            STATE_4_GetStateNode_UPDATER.subUpdater(0, 30),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field5_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field6_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field7_", CExtNodes.LookupNativeI64MemberFromBaseNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field8_", ReadAttributeFromObjectNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field9_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field10_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field11_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field12_", DictBuiltins.GetItemNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field13_", ListBuiltins.GetItemNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field14_", TupleBuiltins.GetItemNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field15_", DictBuiltins.GetItemNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field16_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field17_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field18_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field19_", CallNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field20_", AbstractImportNode.PyImportImportModuleLevelObject.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field21_", GetDictIfExistsNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field22_", com.oracle.truffle.api.object.DynamicObject.PutNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field23_", DynamicObject.SetShapeFlagsNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field24_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field25_", ReadFrameNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field26_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field27_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field28_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field29_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field30_", CallUnaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field31_", CallBinaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field32_", CallTernaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field33_", CallQuaternaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field34_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field35_", TruffleString.CodePointLengthNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field36_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field37_", StringNodes.StringLenNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field38_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field39_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field40_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field41_", Object.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field42_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field43_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field44_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field45_", CallNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field46_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field47_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field48_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field49_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field50_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field51_", IsSubtypeNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field52_", TruffleString.CodePointLengthNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field53_", TruffleString.CodePointAtIndexUTF32Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field54_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field55_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field56_", com.oracle.truffle.api.object.DynamicObject.PutNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field57_", DynamicObject.SetShapeFlagsNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field58_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field59_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field60_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field61_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field62_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getstateDefaultNode__field63_", Node.class)));

        }
    }
}
