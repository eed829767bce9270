/*
 * Supplies the node for a two-operand operation on ordered dicts, through one shared factory that
 * creates nodes with two operand children. Each node packs its own specialization flags and the
 * state of two inlined helpers into eight int words: a class lookup and an update-from-arguments
 * routine. The helpers' cached children live in plain fields of the node itself. The inlined
 * helpers are static descriptors that only record which bits and fields belong to them, so every
 * call works on the node instance it is given. The fallback guard reads the two lowest bits of the
 * first state word to decide whether a not yet active specialization still fits the operands.
 */
package com.oracle.graal.python.builtins.objects.ordereddict;

import com.oracle.graal.python.builtins.objects.common.DynamicObjectStorage;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.dict.PDict;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.util.List;

/**
 * Serves only as a container for the nested factory; the outer class has no fields or methods of
 * its own.
 */
@GeneratedBy(OrderedDictBuiltins.class)
public final class OrderedDictBuiltinsFactory {

    /**
     * Stateless factory: the single instance hands out nodes, and each createNode or create call
     * builds a fresh node. Node state is therefore never shared between two uses through this
     * factory.
     */
    @GeneratedBy(OrderedDictBuiltins.OrNode.class)
    static final class OrNodeFactory implements NodeFactory<OrderedDictBuiltins.OrNode> {

        /**
         * Built once when the class initializes, so getInstance needs no locking and always
         * returns this same object.
         */
        private static final OrNodeFactory OR_NODE_FACTORY_INSTANCE = new OrNodeFactory();

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, one per operand: the node executes on two child values, which
            // fallbackGuard_ later receives as arg0Value and arg1Value.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Exactly one signature, and it is empty. The node takes no construction-time
            // arguments, which is why createNode accepts only an empty bindings array.
            return List.of(
                    List.of());
        }

        @Override
        public OrderedDictBuiltins.OrNode createNode(Object... bindings) {
            // Matches the single empty signature. For example, createNode() and createNode(new
            // Object[0]) both return a new node.
            if (bindings.length == 0) {
                return create();
            }
            // Any non-empty bindings array is rejected here rather than ignored, even one holding
            // a single null.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OrderedDictBuiltins.OrNode> getInstance() {
            // Registration code goes through this accessor instead of constructing the factory,
            // keeping one factory object in use.
            return OR_NODE_FACTORY_INSTANCE;
        }

        /**
         * Promises a non-null result, so a cache that stores the created node can treat any stored
         * value as already initialized.
         */
        @NeverDefault
        public static OrderedDictBuiltins.OrNode create() {
            // Each call returns a new node whose state words all start at zero, so no
            // specialization is active until the node's first execution sets bits.
            return new OrNodeFactory.OrNodeGen();
        }

        /**
         * Concrete node: adds the packed state words and the storage for both inlined helpers to
         * the abstract OrNode.
         */
        @GeneratedBy(OrderedDictBuiltins.OrNode.class)
        static final class OrNodeGen extends OrderedDictBuiltins.OrNode {

            /**
             * Handle on state_0_. Bit ranges of it are passed to the inlined helpers through
             * subUpdater, so the name string here must name the declared field exactly.
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The handles for state_1_ through state_7_ serve only the inlined update helper; the
             * widths it uses are listed in INLINED_UPDATE.
             */
            private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_2_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            private static final InlineSupport.StateField STATE_3_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_3_");
            private static final InlineSupport.StateField STATE_4_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_4_");
            private static final InlineSupport.StateField STATE_5_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_5_");
            private static final InlineSupport.StateField STATE_6_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_6_");
            private static final InlineSupport.StateField STATE_7_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                            "state_7_");

            /**
             * Bits 0 and 1 flag the two specializations as active and are read by fallbackGuard_.
             * Bits 3 to 14 belong to the inlined class lookup, and bits 15 to 31 belong to the
             * inlined update helper. CompilationFinal lets compiled code treat the current value
             * as a constant.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * The update helper uses all 32 bits of this word, and of state_2_ and state_3_ as
             * well. It uses 31 bits of state_4_, 17 bits each of state_5_ and state_6_, and 24
             * bits of state_7_.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_3_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_4_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_5_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_6_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_7_;

            /**
             * This field and the next are the reference slots of the inlined class lookup. They
             * start null, and this class never assigns them directly; only the helper reads and
             * writes them on this node.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node getClassNode_field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode_field2_;

            /**
             * Shared by every instance because it holds no node data, only the location of its
             * state: 12 bits from offset 3 in state_0_ plus the two slots above. Offset 3 plus 12
             * bits ends before bit 15, where the update helper's range starts, so the two ranges
             * cannot overlap.
             */
            private static final GetClassNode INLINED_GET_CLASS_NODE = GetClassNodeGen.inline(
                            InlineSupport.InlineTarget.create(GetClassNode.class,
                                            STATE_0_UPDATER.subUpdater(3, 12),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field1_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode_field2_", GetRegisteredClassNode.class)));

            /**
             * An ordinary child that is not inlined, so it is adopted into the tree as a normal
             * node child.
             */
            @Child private CallNode callNode;

            /**
             * Slots 8 to 71 are the reference storage of the inlined update helper and are passed
             * to it in this same order. Adding, removing, reordering or retyping one breaks the
             * mapping in INLINED_UPDATE unless that list changes with it.
             */
            @Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode update_field8_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode update_field9_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node update_field10_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field11_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field12_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field13_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field14_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field15_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field16_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode update_field17_;
            @Child @InlineSupport.UnsafeAccessedField private CallNode update_field18_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field19_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field20_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode update_field21_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object update_field22_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field23_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field24_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field25_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field26_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field27_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode update_field28_;
            @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode update_field29_;
            /**
             * These three slots hold item-access helpers for lists, tuples and dicts, typed to
             * match the reference fields declared for them in INLINED_UPDATE.
             */
            @Child @InlineSupport.UnsafeAccessedField private ListBuiltins.GetItemNode update_field30_;
            @Child @InlineSupport.UnsafeAccessedField private TupleBuiltins.GetItemNode update_field31_;
            @Child @InlineSupport.UnsafeAccessedField private DictBuiltins.GetItemNode update_field32_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field33_;
            @Child @InlineSupport.UnsafeAccessedField private ListBuiltins.SetSubscriptNode update_field34_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field35_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field36_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field37_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode update_field38_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object update_field39_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field40_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field41_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field42_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field43_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field44_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode update_field45_;
            @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode update_field46_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field47_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field48_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field49_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field50_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode update_field51_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object update_field52_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field53_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field54_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field55_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field56_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field57_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode update_field58_;
            @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode update_field59_;
            @Child @InlineSupport.UnsafeAccessedField private ListBuiltins.SetSubscriptNode update_field60_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field61_;
            @Child @InlineSupport.UnsafeAccessedField private ListBuiltins.SetSubscriptNode update_field62_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field63_;
            /**
             * From here the slots hold DynamicObject key-array and get nodes, interop libraries,
             * and a DynamicObjectStorage length node. Each has the exact type named in its
             * matching ReferenceField entry.
             */
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetKeyArrayNode update_field64_;
            @Child @InlineSupport.UnsafeAccessedField private InteropLibrary update_field65_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObject.GetNode update_field66_;
            @Child @InlineSupport.UnsafeAccessedField private InteropLibrary update_field67_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field68_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field69_;
            @Child @InlineSupport.UnsafeAccessedField private DynamicObjectStorage.LengthNode update_field70_;
            @Child @InlineSupport.UnsafeAccessedField private Node update_field71_;

            /**
             * Static and shared like INLINED_GET_CLASS_NODE. Its state budget is
             * 32+32+32+31+17+17+24 = 185 bits in state_1_ to state_7_, plus 17 bits of state_0_
             * (15+17 = 32, which ends exactly at the top bit), for 202 bits in all. The order of
             * the sub-updaters and reference fields must match the order the inline method
             * expects.
             */
            private static final OrderedDictBuiltins.UpdateFromArgsNode INLINED_UPDATE = UpdateFromArgsNodeGen.inline(
                            InlineSupport.InlineTarget.create(OrderedDictBuiltins.UpdateFromArgsNode.class,
                                            STATE_1_UPDATER.subUpdater(0, 32),
                                            STATE_2_UPDATER.subUpdater(0, 32),
                                            STATE_3_UPDATER.subUpdater(0, 32),
                                            STATE_4_UPDATER.subUpdater(0, 31),
                                            STATE_5_UPDATER.subUpdater(0, 17),
                                            STATE_6_UPDATER.subUpdater(0, 17),
                                            STATE_7_UPDATER.subUpdater(0, 24),
                                            STATE_0_UPDATER.subUpdater(15, 17),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field8_", ReadAttributeFromObjectNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field9_", TruffleString.CodePointLengthNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field10_", TruffleString.CodePointAtIndexUTF32Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field11_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field12_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field13_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field14_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field15_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field16_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field17_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field18_", CallNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field19_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field20_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field21_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field22_", Object.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field23_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field24_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field25_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field26_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field27_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field28_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field29_", IsSubtypeNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field30_", ListBuiltins.GetItemNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field31_", TupleBuiltins.GetItemNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field32_", DictBuiltins.GetItemNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field33_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field34_", ListBuiltins.SetSubscriptNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field35_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field36_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field37_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field38_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field39_", Object.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field40_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field41_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field42_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field43_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field44_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field45_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field46_", IsSubtypeNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field47_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field48_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field49_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field50_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field51_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field52_", Object.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field53_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field54_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field55_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field56_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field57_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field58_", GetRegisteredClassNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field59_", IsSubtypeNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field60_", ListBuiltins.SetSubscriptNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field61_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field62_", ListBuiltins.SetSubscriptNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field63_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field64_", DynamicObject.GetKeyArrayNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field65_", InteropLibrary.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field66_", DynamicObject.GetNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field67_", InteropLibrary.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field68_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field69_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field70_", DynamicObjectStorage.LengthNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "update_field71_", Node.class)));

            /**
             * Private, so nodes come only from create(), which keeps construction behind the
             * factory.
             */
            private OrNodeGen() {
            }

            // The fallback applies unless a not yet active specialization matches the argument types.
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
                // Bit 0 clear means the pairing of an ordered dict on the left with a dict on the
                // right has not been activated yet. If the operands fit that pairing, the fallback
                // must yield so that specialization can activate. Example: state_0 = 0, arg0 a
                // POrderedDict and arg1 a PDict gives false.
                if ((state_0 & 0b1) == 0 && arg0Value instanceof POrderedDict && arg1Value instanceof PDict) {
                    // Returning false here keeps the fallback from claiming operands that an
                    // inactive specialization could still take.
                    return false;
                }
                // Applies the same test to the mirrored pairing, a dict on the left and an ordered
                // dict on the right, gated by bit 1 instead of bit 0.
                if ((state_0 & 0b10) == 0 && arg0Value instanceof PDict && arg1Value instanceof POrderedDict) {
                    // As with the first check, false sends these operands toward the
                    // specialization that bit 1 would mark.
                    return false;
                }
                // Reached when neither check fires. Either the operands fit neither pairing, for
                // example a PDict with an int, or every matching specialization is already active.
                // With state_0 = 0b11, both checks are skipped and the guard returns true for any
                // pair.
                return true;
            }
        }
    }
}
