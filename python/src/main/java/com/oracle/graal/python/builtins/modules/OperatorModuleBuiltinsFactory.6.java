/*
 * Supplies node factories and execution nodes for two operator-module builtins: one concatenates a
 * sequence in place, and the other counts how often a value occurs in a sequence. Each factory is
 * a single shared instance reached through getInstance. Its createNode accepts only an empty
 * argument list and then calls create. Each node's execute passes the frame and both operands to a
 * static doObject method on the builtin class, along with one shared inlined helper node and with
 * this node as the inlining target. The helper keeps its specialization state and cached children
 * in this node's own fields, so one helper object serves every node instance.
 */
package com.oracle.graal.python.builtins.modules;
import com.oracle.graal.python.lib.PySequenceInPlaceConcatNode;
import com.oracle.graal.python.lib.PySequenceInPlaceConcatNodeGen;
import com.oracle.graal.python.lib.PySequenceIterSearchNode;
import com.oracle.graal.python.lib.PySequenceIterSearchNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.IntField;
import com.oracle.truffle.api.dsl.InlineSupport.LongField;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.util.List;

/**
 * Holds one nested factory per builtin; the outer class declares no fields or methods of its own.
 */
@GeneratedBy(OperatorModuleBuiltins.class)
public final class OperatorModuleBuiltinsFactory {

    @GeneratedBy(OperatorModuleBuiltins.IConcatNode.class)
    static final class IConcatNodeFactory implements NodeFactory<OperatorModuleBuiltins.IConcatNode> {

        private IConcatNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.IConcatNode> getNodeClass() {
            return OperatorModuleBuiltins.IConcatNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The two Node entries describe the two operand children the builtin executes,
            // matching the two Object operands of execute.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature means the node takes no construction arguments, which is
            // why createNode rejects every non-empty argument array.
            return List.of(
                    List.of());
        }

        @Override
        public OperatorModuleBuiltins.IConcatNode createNode(Object... arguments) {
            // Only the empty array is accepted: createNode() returns a new node, while
            // createNode(x) throws, even if x is null.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OperatorModuleBuiltins.IConcatNode> getInstance() {
            return ICONCAT_NODE_FACTORY_INSTANCE;
        }

        /**
         * The factory has no fields, so this one eagerly created instance is returned to every
         * caller.
         */
        private static final IConcatNodeFactory ICONCAT_NODE_FACTORY_INSTANCE = new IConcatNodeFactory();

        @NeverDefault
        public static OperatorModuleBuiltins.IConcatNode create() {
            return new IConcatNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.IConcatNode.class)
        static final class IConcatNodeGen extends OperatorModuleBuiltins.IConcatNode {

            /**
             * Each StateField is resolved by name through MethodHandles.lookup(), so the string
             * must match the declared int field below exactly; renaming one side alone breaks the
             * lookup.
             */
            private static final StateField STATE_0_IConcatNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            private static final StateField STATE_1_IConcatNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            private static final StateField STATE_2_IConcatNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_2_");
            private static final StateField STATE_3_IConcatNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_3_");
            /**
             * The helper is static and shared by all instances, and it holds no per-node data
             * itself. subUpdater(0, 32) hands it every bit of state_0_ (bits 0 to 31), while the
             * other calls give it only the low 25, 23 and 28 bits of state_1_ to state_3_. The
             * ReferenceFields bind the helper's cached children and values by field name and
             * declared type, in the order the helper's inline method reads them. Any change to a
             * field below must be mirrored here.
             */
            private static final PySequenceInPlaceConcatNode INLINED_CONCAT_NODE_ = PySequenceInPlaceConcatNodeGen.inline(InlineTarget.create(PySequenceInPlaceConcatNode.class, STATE_0_IConcatNode_UPDATER.subUpdater(0, 32), STATE_1_IConcatNode_UPDATER.subUpdater(0, 25), STATE_2_IConcatNode_UPDATER.subUpdater(0, 23), STATE_3_IConcatNode_UPDATER.subUpdater(0, 28), ReferenceField.create(MethodHandles.lookup(), "concatNode__field4_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field5_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field6_", Object.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field7_", Object.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field8_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field9_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field10_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field11_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field12_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field13_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field14_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field15_", CallNode.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field16_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field17_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field18_", InteropLibrary.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field19_", IsSubtypeNode.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field20_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field21_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field22_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field23_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field24_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field25_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field26_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field27_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field28_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field29_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field30_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field31_", CallNode.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field32_", Node.class), ReferenceField.create(MethodHandles.lookup(), "concatNode__field33_", Node.class)));
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            @CompilationFinal @UnsafeAccessedField private int state_2_;
            @CompilationFinal @UnsafeAccessedField private int state_3_;
            @Child @UnsafeAccessedField private Node concatNode__field4_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode concatNode__field5_;
            @CompilationFinal @UnsafeAccessedField private Object concatNode__field6_;
            @CompilationFinal @UnsafeAccessedField private Object concatNode__field7_;
            @Child @UnsafeAccessedField private Node concatNode__field8_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode concatNode__field9_;
            @Child @UnsafeAccessedField private Node concatNode__field10_;
            @Child @UnsafeAccessedField private Node concatNode__field11_;
            @Child @UnsafeAccessedField private Node concatNode__field12_;
            @Child @UnsafeAccessedField private Node concatNode__field13_;
            @Child @UnsafeAccessedField private Node concatNode__field14_;
            @Child @UnsafeAccessedField private CallNode concatNode__field15_;
            @Child @UnsafeAccessedField private Node concatNode__field16_;
            @Child @UnsafeAccessedField private Node concatNode__field17_;
            @Child @UnsafeAccessedField private InteropLibrary concatNode__field18_;
            @Child @UnsafeAccessedField private IsSubtypeNode concatNode__field19_;
            @Child @UnsafeAccessedField private Node concatNode__field20_;
            @Child @UnsafeAccessedField private Node concatNode__field21_;
            @Child @UnsafeAccessedField private Node concatNode__field22_;
            @Child @UnsafeAccessedField private Node concatNode__field23_;
            @Child @UnsafeAccessedField private Node concatNode__field24_;
            @Child @UnsafeAccessedField private Node concatNode__field25_;
            @Child @UnsafeAccessedField private Node concatNode__field26_;
            @Child @UnsafeAccessedField private Node concatNode__field27_;
            @Child @UnsafeAccessedField private Node concatNode__field28_;
            @Child @UnsafeAccessedField private Node concatNode__field29_;
            @Child @UnsafeAccessedField private Node concatNode__field30_;
            @Child @UnsafeAccessedField private CallNode concatNode__field31_;
            @Child @UnsafeAccessedField private Node concatNode__field32_;
            @Child @UnsafeAccessedField private Node concatNode__field33_;

            /**
             * Private so that instances come only from create.
             */
            private IConcatNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The helper reads and writes its state through the fields of the node passed
                // here. It therefore has to be this node, since a different node would carry
                // another call site's state.
                Node inliningTarget__ = this;
                // The concatenation result from doObject is returned unchanged.
                return OperatorModuleBuiltins.IConcatNode.doObject(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_CONCAT_NODE_);
            }

        }
    }

    @GeneratedBy(OperatorModuleBuiltins.CountOfNode.class)
    static final class CountOfNodeFactory implements NodeFactory<OperatorModuleBuiltins.CountOfNode> {

        private CountOfNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.CountOfNode> getNodeClass() {
            return OperatorModuleBuiltins.CountOfNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two operand children: the sequence and the value to count.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                    List.of());
        }

        @Override
        public OperatorModuleBuiltins.CountOfNode createNode(Object... arguments) {
            // As above, a non-empty argument array, even one holding nulls, throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<OperatorModuleBuiltins.CountOfNode> getInstance() {
            return COUNT_OF_NODE_FACTORY_INSTANCE;
        }

        /**
         * Stateless singleton returned by getInstance.
         */
        private static final CountOfNodeFactory COUNT_OF_NODE_FACTORY_INSTANCE = new CountOfNodeFactory();

        /**
         * Returns a new, never-null node with all helper state zeroed.
         */
        @NeverDefault
        public static OperatorModuleBuiltins.CountOfNode create() {
            return new CountOfNodeGen();
        }

        @GeneratedBy(OperatorModuleBuiltins.CountOfNode.class)
        static final class CountOfNodeGen extends OperatorModuleBuiltins.CountOfNode {

            /**
             * The name strings must match the int fields declared below.
             */
            private static final StateField STATE_0_CountOfNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            private static final StateField STATE_1_CountOfNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            private static final StateField STATE_2_CountOfNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * The search helper receives three state words: the low 22 bits of state_0_, the low
             * 24 bits of state_1_, and all 32 bits of state_2_. Besides node references, it also
             * keeps primitive cached values through one LongField and two IntFields. Names, types
             * and order must stay aligned with the declarations below.
             */
            private static final PySequenceIterSearchNode INLINED_ITER_SEARCH_NODE_ = PySequenceIterSearchNodeGen.inline(InlineTarget.create(PySequenceIterSearchNode.class, STATE_0_CountOfNode_UPDATER.subUpdater(0, 22), STATE_1_CountOfNode_UPDATER.subUpdater(0, 24), STATE_2_CountOfNode_UPDATER.subUpdater(0, 32), ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field3_", Node.class), ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field4_", Node.class), ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field5_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field6_", IsSubtypeNode.class), ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field7_", Node.class), ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field8_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field9_", Object.class), ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field10_", Node.class), ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field11_", Node.class), ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field12_", Node.class), ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field13_", Node.class), ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field14_", Node.class), ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field15_", GetRegisteredClassNode.class), ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field16_", IsSubtypeNode.class), LongField.create(MethodHandles.lookup(), "iterSearchNode__field17_"), IntField.create(MethodHandles.lookup(), "iterSearchNode__field18_"), ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field19_", TruffleString.EqualNode.class), ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field20_", Node.class), IntField.create(MethodHandles.lookup(), "iterSearchNode__field21_")));
            /**
             * Specialization bit sets of the inlined search helper, zero until the first
             * execution.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @CompilationFinal @UnsafeAccessedField private int state_1_;
            @CompilationFinal @UnsafeAccessedField private int state_2_;
            @Child @UnsafeAccessedField private Node iterSearchNode__field3_;
            @Child @UnsafeAccessedField private Node iterSearchNode__field4_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode iterSearchNode__field5_;
            @Child @UnsafeAccessedField private IsSubtypeNode iterSearchNode__field6_;
            @Child @UnsafeAccessedField private Node iterSearchNode__field7_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode iterSearchNode__field8_;
            @CompilationFinal @UnsafeAccessedField private Object iterSearchNode__field9_;
            @Child @UnsafeAccessedField private Node iterSearchNode__field10_;
            @Child @UnsafeAccessedField private Node iterSearchNode__field11_;
            @Child @UnsafeAccessedField private Node iterSearchNode__field12_;
            @Child @UnsafeAccessedField private Node iterSearchNode__field13_;
            @Child @UnsafeAccessedField private Node iterSearchNode__field14_;
            @Child @UnsafeAccessedField private GetRegisteredClassNode iterSearchNode__field15_;
            @Child @UnsafeAccessedField private IsSubtypeNode iterSearchNode__field16_;
            /**
             * Primitive caches bound to the LongField and IntFields above; their declared types
             * must match those handles.
             */
            @CompilationFinal @UnsafeAccessedField private long iterSearchNode__field17_;
            @CompilationFinal @UnsafeAccessedField private int iterSearchNode__field18_;
            /**
             * Cached string-equality node, one of the helper's children.
             */
            @Child @UnsafeAccessedField private TruffleString.EqualNode iterSearchNode__field19_;
            @Child @UnsafeAccessedField private Node iterSearchNode__field20_;
            @CompilationFinal @UnsafeAccessedField private int iterSearchNode__field21_;

            /**
             * Instances are created only through create.
             */
            private CountOfNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // This node is the inlining target, so the helper's state is read from and written
                // to this instance's fields.
                Node inliningTarget__ = this;
                // Returns whatever doObject produces from the two operands and the shared search
                // helper.
                return OperatorModuleBuiltins.CountOfNode.doObject(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_ITER_SEARCH_NODE_);
            }

        }
    }
}
