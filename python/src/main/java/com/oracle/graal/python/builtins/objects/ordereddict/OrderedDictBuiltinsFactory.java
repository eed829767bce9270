/*
 * Registers the node factories for the ordered dictionary builtins and builds the node for the
 * initializer builtin. getFactories hands out one shared factory instance per builtin. Each
 * factory checks an untyped argument array in createNode and passes it on to a static create
 * method, which constructs the node. InitNodeGen extends OrderedDictBuiltins.InitNode and holds
 * three argument-reading children. It embeds an UpdateFromArgsNode and a PRaiseNode inline:
 * instead of being separate child objects, those nodes keep their state bits and cached children
 * in fields of InitNodeGen, reached through static handles that name those fields as strings.
 */
package com.oracle.graal.python.builtins.objects.ordereddict;
import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage.LengthNode;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins.GetItemNode;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins.SetSubscriptNode;
import com.oracle.graal.python.builtins.objects.ordereddict.OrderedDictBuiltins.UpdateFromArgsNode;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject.GetKeyArrayNode;
import com.oracle.truffle.api.object.DynamicObject.GetNode;
import com.oracle.truffle.api.strings.TruffleString.CodePointAtIndexUTF32Node;
import com.oracle.truffle.api.strings.TruffleString.CodePointLengthNode;

import java.lang.invoke.MethodHandles;
import java.util.List;

/**
 * Generated node factories for the ordered dictionary builtins.
 */
@GeneratedBy(OrderedDictBuiltins.class)
public final class OrderedDictBuiltinsFactory {

    /**
     * Returns an immutable list of twenty factories, one per builtin, in a fixed order. List.of
     * rejects null elements, so every getInstance call here must return a non-null factory, and
     * callers can neither add to nor reorder the list.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
                OrderedDictBuiltinsFactory.InitNodeFactory.getInstance(),
                OrderedDictBuiltinsFactory.SetItemNodeFactory.getInstance(),
                OrderedDictBuiltinsFactory.OrNodeFactory.getInstance(),
                OrderedDictBuiltinsFactory.IOrNodeFactory.getInstance(),
                OrderedDictBuiltinsFactory.ReduceNodeFactory.getInstance(),
                OrderedDictBuiltinsFactory.SetDefaultNodeFactory.getInstance(),
                OrderedDictBuiltinsFactory.PopNodeFactory.getInstance(),
                OrderedDictBuiltinsFactory.PopItemNodeFactory.getInstance(),
                OrderedDictBuiltinsFactory.CopyNodeFactory.getInstance(),
                OrderedDictBuiltinsFactory.ClearNodeFactory.getInstance(),
                OrderedDictBuiltinsFactory.MoveToEndNodeFactory.getInstance(),
                OrderedDictBuiltinsFactory.KeysNodeFactory.getInstance(),
                OrderedDictBuiltinsFactory.ValuesNodeFactory.getInstance(),
                OrderedDictBuiltinsFactory.ItemsNodeFactory.getInstance(),
                OrderedDictBuiltinsFactory.IterNodeFactory.getInstance(),
                OrderedDictBuiltinsFactory.ReversedNodeFactory.getInstance(),
                OrderedDictBuiltinsFactory.ReprNodeFactory.getInstance(),
                OrderedDictBuiltinsFactory.EqNodeFactory.getInstance(),
                OrderedDictBuiltinsFactory.DictNodeFactory.getInstance(),
                OrderedDictBuiltinsFactory.SizeOfNodeFactory.getInstance());
    }

    /**
     * Factory for the initializer node. It keeps no state of its own, so one instance serves all
     * callers.
     */
    @GeneratedBy(OrderedDictBuiltins.InitNode.class)
    static final class InitNodeFactory implements NodeFactory<OrderedDictBuiltins.InitNode> {

        /**
         * The single shared instance, created when the class is initialized. The private
         * constructor below prevents any other instance from being made.
         */
        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        private InitNodeFactory() {
        }

        /**
         * Reports InitNode as the class that is built, although create actually returns its
         * subclass InitNodeGen.
         */
        @Override
        public Class<OrderedDictBuiltins.InitNode> getNodeClass() {
            return OrderedDictBuiltins.InitNode.class;
        }

        /**
         * Describes the node's executed children: three ReadArgumentNode entries, matching the
         * three argument fields of InitNodeGen in order.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * Lists each accepted constructor shape. There is exactly one, a single ReadArgumentNode
         * array, which is what createNode checks for.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of(ReadArgumentNode[].class));
        }

        /**
         * Reflective construction path. It validates the untyped arguments and then delegates to
         * create, so both paths produce the same kind of node.
         */
        @Override
        public OrderedDictBuiltins.InitNode createNode(Object... arguments) {
            // Java treats a ReadArgumentNode array passed here directly as the varargs array
            // itself, since it is an Object array. A three-element array would therefore fail this
            // length check, so the caller must wrap the array as the single argument.
            if (arguments.length != 1) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            // A null first element passes this check, and create(null) then yields a node whose
            // three argument children are all null. Any other non-array type is rejected.
            if ((arguments[0] != null && !(arguments[0] instanceof ReadArgumentNode[]))) {
                throw new IllegalArgumentException("Invalid create signature.");
            }
            // The cast cannot fail, because the check above admitted only null or a
            // ReadArgumentNode array.
            return create((ReadArgumentNode[]) arguments[0]);
        }

        /**
         * Package-level accessor used by getFactories. It returns the same instance on every call.
         */
        static NodeFactory<OrderedDictBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        /**
         * Static entry point that builds the concrete node. NeverDefault declares that the result
         * is never null, and the constructor call below always yields a new node.
         */
        @NeverDefault
        public static OrderedDictBuiltins.InitNode create(ReadArgumentNode[] arguments) {
            // The array is passed straight through, so the constructor, not this method, deals
            // with a null or short array.
            return new InitNodeGen(arguments);
        }

        /**
         * Concrete initializer node. Its body is storage: the argument children, plus the fields
         * that back the inlined update and raise nodes.
         */
        @GeneratedBy(OrderedDictBuiltins.InitNode.class)
        static final class InitNodeGen extends OrderedDictBuiltins.InitNode {

            /**
             * Each StateField handle binds by name, through this class's lookup, to one of the
             * private int state fields below. If a field is renamed without changing its string,
             * handle creation breaks during class initialization.
             */
            private static final InlineSupport.StateField STATE_0_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_2_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            private static final InlineSupport.StateField STATE_3_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_3_");
            private static final InlineSupport.StateField STATE_4_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_4_");
            private static final InlineSupport.StateField STATE_5_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_5_");
            private static final InlineSupport.StateField STATE_6_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_6_");
            /**
             * Eight state words are reserved in total. The update node receives
             * 32+32+32+31+17+17+24+17 = 202 bits of them.
             */
            private static final InlineSupport.StateField STATE_7_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_7_");
            /**
             * Builds the update node in inline form. Instead of being allocated as a child object,
             * it gets sub-ranges of the state words and one ReferenceField per cached child or
             * value it needs, all stored in this node. The ReferenceField list is positional, so
             * its order must line up with what UpdateFromArgsNodeGen.inline expects, and each
             * named field's declared type must match the class given beside it.
             */
            private static final UpdateFromArgsNode INLINED_UPDATE_ = UpdateFromArgsNodeGen.inline(InlineTarget.create(UpdateFromArgsNode.class,
                                    STATE_0_InitNode_UPDATER.subUpdater(0, 32),
                                    STATE_1_InitNode_UPDATER.subUpdater(0, 32),
                                    STATE_2_InitNode_UPDATER.subUpdater(0, 32),
                                    STATE_3_InitNode_UPDATER.subUpdater(0, 31),
                                    STATE_4_InitNode_UPDATER.subUpdater(0, 17),
                                    STATE_5_InitNode_UPDATER.subUpdater(0, 17),
                                    STATE_6_InitNode_UPDATER.subUpdater(0, 24),
                                    STATE_7_InitNode_UPDATER.subUpdater(0, 17),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field8_", ReadAttributeFromObjectNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field9_", CodePointLengthNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field10_", CodePointAtIndexUTF32Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field11_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field12_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field13_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field14_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field15_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field16_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field17_", GetRegisteredClassNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field18_", CallNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field19_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field20_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field21_", GetRegisteredClassNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field22_", Object.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field23_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field24_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field25_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field26_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field27_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field28_", GetRegisteredClassNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field29_", IsSubtypeNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field30_", GetItemNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field31_", com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins.GetItemNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field32_", com.oracle.graal.python.builtins.objects.dict.DictBuiltins.GetItemNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field33_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field34_", SetSubscriptNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field35_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field36_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field37_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field38_", GetRegisteredClassNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field39_", Object.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field40_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field41_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field42_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field43_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field44_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field45_", GetRegisteredClassNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field46_", IsSubtypeNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field47_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field48_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field49_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field50_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field51_", GetRegisteredClassNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field52_", Object.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field53_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field54_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field55_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field56_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field57_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field58_", GetRegisteredClassNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field59_", IsSubtypeNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field60_", SetSubscriptNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field61_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field62_", SetSubscriptNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field63_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field64_", GetKeyArrayNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field65_", InteropLibrary.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field66_", GetNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field67_", InteropLibrary.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field68_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field69_", Node.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field70_", LengthNode.class),
                                    ReferenceField.create(MethodHandles.lookup(), "update__field71_", Node.class)));
            /**
             * The raise node takes the one bit of state_3_ that the update node leaves free. Bits
             * 0 to 30 (31 bits) go to the update node and bit 31 goes here, so the two ranges fill
             * the 32-bit int without overlap. Widening either range would make the two nodes share
             * bits.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class,
                                    STATE_3_InitNode_UPDATER.subUpdater(31, 1)));

            /**
             * Argument readers set by the constructor from positions 0, 1 and 2 of the array. As
             * Child fields they become part of this node's tree.
             */
            @Node.Child
            private ReadArgumentNode arguments0_;
            @Node.Child
            private ReadArgumentNode arguments1_;
            @Node.Child
            private ReadArgumentNode arguments2_;

            /**
             * State words for the inlined nodes. CompilationFinal lets compiled code treat their
             * values as constants, so any change to them must invalidate that code.
             * UnsafeAccessedField marks that they are read and written through the updater handles
             * rather than directly.
             */
            @CompilationFinal
            @UnsafeAccessedField
            private int state_0_;
            @CompilationFinal
            @UnsafeAccessedField
            private int state_1_;
            @CompilationFinal
            @UnsafeAccessedField
            private int state_2_;
            @CompilationFinal
            @UnsafeAccessedField
            private int state_3_;
            /**
             * state_4_ through state_7_ are only partly used by the update node: it takes bits 0
             * to 16 of state_4_, state_5_ and state_7_, and bits 0 to 23 of state_6_.
             */
            @CompilationFinal
            @UnsafeAccessedField
            private int state_4_;
            @CompilationFinal
            @UnsafeAccessedField
            private int state_5_;
            @CompilationFinal
            @UnsafeAccessedField
            private int state_6_;
            @CompilationFinal
            @UnsafeAccessedField
            private int state_7_;
            /**
             * From here on, fields prefixed update__ belong to the inlined update node and are
             * reached only through the ReferenceField handles above. Each field's name and type
             * must match its handle entry, here ReadAttributeFromObjectNode for update__field8_.
             */
            @Node.Child
            @UnsafeAccessedField
            private ReadAttributeFromObjectNode update__field8_;
            @Node.Child
            @UnsafeAccessedField
            private CodePointLengthNode update__field9_;
            @Node.Child
            @UnsafeAccessedField
            private CodePointAtIndexUTF32Node update__field10_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field11_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field12_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field13_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field14_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field15_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field16_;
            @Node.Child
            @UnsafeAccessedField
            private GetRegisteredClassNode update__field17_;
            @Node.Child
            @UnsafeAccessedField
            private CallNode update__field18_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field19_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field20_;
            @Node.Child
            @UnsafeAccessedField
            private GetRegisteredClassNode update__field21_;
            /**
             * Unlike its neighbours, this field is not a Child. It is an Object marked
             * CompilationFinal, so the value it caches is not adopted into the node tree, and
             * compiled code treats it as constant until it changes. update__field39_ and
             * update__field52_ follow the same pattern.
             */
            @CompilationFinal
            @UnsafeAccessedField
            private Object update__field22_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field23_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field24_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field25_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field26_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field27_;
            @Node.Child
            @UnsafeAccessedField
            private GetRegisteredClassNode update__field28_;
            @Node.Child
            @UnsafeAccessedField
            private IsSubtypeNode update__field29_;
            /**
             * The unqualified GetItemNode is the list variant, as the imports show.
             */
            @Node.Child
            @UnsafeAccessedField
            private GetItemNode update__field30_;
            /**
             * Fully qualified because the list GetItemNode is already imported. This field holds
             * the tuple variant, and update__field32_ holds the dict variant.
             */
            @Node.Child
            @UnsafeAccessedField
            private com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins.GetItemNode update__field31_;
            @Node.Child
            @UnsafeAccessedField
            private com.oracle.graal.python.builtins.objects.dict.DictBuiltins.GetItemNode update__field32_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field33_;
            /**
             * SetSubscriptNode is the list variant named in the imports. update__field60_ and
             * update__field62_ use the same type.
             */
            @Node.Child
            @UnsafeAccessedField
            private SetSubscriptNode update__field34_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field35_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field36_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field37_;
            @Node.Child
            @UnsafeAccessedField
            private GetRegisteredClassNode update__field38_;
            @CompilationFinal
            @UnsafeAccessedField
            private Object update__field39_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field40_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field41_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field42_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field43_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field44_;
            @Node.Child
            @UnsafeAccessedField
            private GetRegisteredClassNode update__field45_;
            @Node.Child
            @UnsafeAccessedField
            private IsSubtypeNode update__field46_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field47_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field48_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field49_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field50_;
            @Node.Child
            @UnsafeAccessedField
            private GetRegisteredClassNode update__field51_;
            @CompilationFinal
            @UnsafeAccessedField
            private Object update__field52_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field53_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field54_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field55_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field56_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field57_;
            @Node.Child
            @UnsafeAccessedField
            private GetRegisteredClassNode update__field58_;
            @Node.Child
            @UnsafeAccessedField
            private IsSubtypeNode update__field59_;
            @Node.Child
            @UnsafeAccessedField
            private SetSubscriptNode update__field60_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field61_;
            @Node.Child
            @UnsafeAccessedField
            private SetSubscriptNode update__field62_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field63_;
            /**
             * Typed as the DynamicObject key-array node. It is followed by an InteropLibrary, the
             * DynamicObject GetNode and a second InteropLibrary, in the same order as the handle
             * list names them.
             */
            @Node.Child
            @UnsafeAccessedField
            private GetKeyArrayNode update__field64_;
            @Node.Child
            @UnsafeAccessedField
            private InteropLibrary update__field65_;
            @Node.Child
            @UnsafeAccessedField
            private GetNode update__field66_;
            @Node.Child
            @UnsafeAccessedField
            private InteropLibrary update__field67_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field68_;
            @Node.Child
            @UnsafeAccessedField
            private Node update__field69_;
            /**
             * This LengthNode comes from DynamicObjectStorage, as the import shows, not from a
             * list or string type.
             */
            @Node.Child
            @UnsafeAccessedField
            private LengthNode update__field70_;
            /**
             * Last of the 64 reference fields, update__field8_ through update__field71_. The
             * handle list above ends with this same field, so adding or dropping a field on only
             * one side breaks the positional match.
             */
            @Node.Child
            @UnsafeAccessedField
            private Node update__field71_;

            /**
             * Copies up to three argument readers from the array. A null array, or one shorter
             * than three, leaves the missing children null: with a two-element array, arguments2_
             * stays null. Elements past index 2 are ignored, so a four-element array loses its
             * last entry. The state words start at zero and the update__ fields at null, because
             * this constructor does not touch them.
             */
            private InitNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

        }
    }
}
