/*
 * Builds node instances for two operator builtins, a membership test and an index search, by way
 * of one singleton factory per node. A caller gets a factory from getInstance() and asks it to
 * createNode with no arguments; any argument is rejected. Each node's execute passes its frame and
 * two operands to doObject and also passes a shared, stateless helper node (PySequenceContainsNode
 * or PySequenceIterSearchNode). That helper keeps all of its cached state in the calling node's
 * own fields, so each node instance specializes separately. Field names and order in each helper
 * descriptor have to match the field declarations that follow it.
 */
package com.oracle.graal.python.builtins.modules;
import com.oracle.graal.python.lib.PySequenceContainsNode;
import com.oracle.graal.python.lib.PySequenceContainsNodeGen;
import com.oracle.graal.python.lib.PySequenceIterSearchNode;
import com.oracle.graal.python.lib.PySequenceIterSearchNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.util.List;

/**
 * Groups the two factories; the nested factory classes are package-private, so other code reaches
 * them only through their getInstance methods.
 */
@GeneratedBy(OperatorModuleBuiltins.class)
public final class OperatorModuleBuiltinsFactory {

    /**
     * Describes and creates ContainsNode instances; no instance data is kept apart from the
     * singleton itself.
     */
    @GeneratedBy(OperatorModuleBuiltins.ContainsNode.class)
    static final class ContainsNodeFactory implements NodeFactory<OperatorModuleBuiltins.ContainsNode> {

        private ContainsNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.ContainsNode> getNodeClass() {
            return OperatorModuleBuiltins.ContainsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Declares two Node entries, one per operand that execute takes after the frame.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Holds a single empty signature, which matches the only accepted call, createNode().
            return List.of(List.of());
        }

        @Override
        public OperatorModuleBuiltins.ContainsNode createNode(Object... arguments) {
            // For example, createNode() returns a new node, while createNode(x) throws, because no
            // constructor takes arguments.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Gives back the same shared instance on each call, so factories can be compared by
         * identity.
         */
        static NodeFactory<OperatorModuleBuiltins.ContainsNode> getInstance() {
            return CONTAINS_NODE_FACTORY_INSTANCE;
        }

        private static final ContainsNodeFactory CONTAINS_NODE_FACTORY_INSTANCE = new ContainsNodeFactory();

        /**
         * Fixes execute to a single path with no type checks here; any specialization happens
         * inside the inlined contains helper.
         */
        @GeneratedBy(OperatorModuleBuiltins.ContainsNode.class)
        static final class ContainsNodeGen extends OperatorModuleBuiltins.ContainsNode {

            private ContainsNodeGen() {
            }

            /**
             * Marks execute as a root for host-side inlining, so the helper's fast paths can be
             * folded into this method.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Passes this node as the inlining target, which is how the static helper finds
                // the state fields of this particular instance.
                Node inliningTarget__ = this;
                // The result is whatever doObject returns; this method adds no conversion or
                // checks of its own.
                return doObject(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_CONTAINS_NODE_);
            }

            /**
             * Binds by name to the state_0_ int below; renaming that field makes class
             * initialization fail.
             */
            private static final InlineSupport.StateField STATE_0_ContainsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Builds one helper shared by all instances, given the low 27 bits of state_0_ and
             * eight named fields in a fixed order. The field names and types here must match the
             * declarations below, and their order must match what PySequenceContainsNodeGen.inline
             * expects.
             */
            private static final PySequenceContainsNode INLINED_CONTAINS_NODE_ = PySequenceContainsNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceContainsNode.class, STATE_0_ContainsNode_UPDATER.subUpdater(0, 27), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field3_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field8_", PySequenceIterSearchNode.class)));

            /**
             * Holds the helper's specialization bits; it is compilation-final so compiled code can
             * treat the chosen paths as constants until the state changes.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Child @InlineSupport.UnsafeAccessedField private Node containsNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode containsNode__field2_;
            /**
             * Holds a cached object for the helper; it is compilation-final rather than a child,
             * because it is a value and not a node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object containsNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node containsNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node containsNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node containsNode__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node containsNode__field7_;
            @Child @InlineSupport.UnsafeAccessedField private PySequenceIterSearchNode containsNode__field8_;
        }

        /**
         * Never returns null, since each call builds a new node; the annotation states this for
         * caching code that uses it.
         */
        @NeverDefault
        public static OperatorModuleBuiltins.ContainsNode create() {
            return new ContainsNodeGen();
        }

    }

    /**
     * Describes and creates IndexOfNode instances, mirroring the contains factory except for the
     * helper it wires in.
     */
    @GeneratedBy(OperatorModuleBuiltins.IndexOfNode.class)
    static final class IndexOfNodeFactory implements NodeFactory<OperatorModuleBuiltins.IndexOfNode> {

        private IndexOfNodeFactory() {
        }

        @Override
        public Class<OperatorModuleBuiltins.IndexOfNode> getNodeClass() {
            return OperatorModuleBuiltins.IndexOfNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Again declares two operand slots, matching the two Object arguments of execute.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public OperatorModuleBuiltins.IndexOfNode createNode(Object... arguments) {
            // Rejects any argument, as in the contains factory, so only the zero-argument form
            // builds a node.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<OperatorModuleBuiltins.IndexOfNode> getInstance() {
            return INDEX_OF_NODE_FACTORY_INSTANCE;
        }

        private static final IndexOfNodeFactory INDEX_OF_NODE_FACTORY_INSTANCE = new IndexOfNodeFactory();

        /**
         * Sends every call through doObject, which receives the iteration-search helper rather
         * than the contains helper.
         */
        @GeneratedBy(OperatorModuleBuiltins.IndexOfNode.class)
        static final class IndexOfNodeGen extends OperatorModuleBuiltins.IndexOfNode {

            private IndexOfNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                Node inliningTarget__ = this;
                // The helper reads and updates state through this node, so calls on different
                // IndexOfNode instances never share caches.
                return doObject(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_ITER_SEARCH_NODE_);
            }

            /**
             * The helper's state does not fit in one int, so three int fields are bound here by
             * name.
             */
            private static final InlineSupport.StateField STATE_0_IndexOfNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_IndexOfNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            private static final InlineSupport.StateField STATE_2_IndexOfNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * Gives the helper slices of the three state ints (22, 24 and all 32 bits, each
             * starting at bit 0) and then nineteen named fields of mixed reference, long and int
             * kinds. Both the order and the declared types must match
             * PySequenceIterSearchNodeGen.inline, or the helper will bind the wrong slot.
             */
            private static final PySequenceIterSearchNode INLINED_ITER_SEARCH_NODE_ = PySequenceIterSearchNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceIterSearchNode.class, STATE_0_IndexOfNode_UPDATER.subUpdater(0, 22), STATE_1_IndexOfNode_UPDATER.subUpdater(0, 24), STATE_2_IndexOfNode_UPDATER.subUpdater(0, 32), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field3_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field4_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field5_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field6_", IsSubtypeNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field8_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field9_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field10_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field11_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field12_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field13_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field14_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field15_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field16_", IsSubtypeNode.class), InlineSupport.LongField.create(MethodHandles.lookup(), "iterSearchNode__field17_"), InlineSupport.IntField.create(MethodHandles.lookup(), "iterSearchNode__field18_"), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field19_", TruffleString.EqualNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "iterSearchNode__field20_", Node.class), InlineSupport.IntField.create(MethodHandles.lookup(), "iterSearchNode__field21_")));

            /**
             * Compilation-final, like the other two state ints, so a change to any of them
             * replaces the compiled code that depends on it.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            /**
             * Fields 3 to 21 carry on from the three state slices, which is why numbering begins
             * at 3.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node iterSearchNode__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node iterSearchNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode iterSearchNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode iterSearchNode__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node iterSearchNode__field7_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode iterSearchNode__field8_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object iterSearchNode__field9_;
            @Child @InlineSupport.UnsafeAccessedField private Node iterSearchNode__field10_;
            @Child @InlineSupport.UnsafeAccessedField private Node iterSearchNode__field11_;
            @Child @InlineSupport.UnsafeAccessedField private Node iterSearchNode__field12_;
            @Child @InlineSupport.UnsafeAccessedField private Node iterSearchNode__field13_;
            @Child @InlineSupport.UnsafeAccessedField private Node iterSearchNode__field14_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode iterSearchNode__field15_;
            @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode iterSearchNode__field16_;
            /**
             * Holds a cached long and, in the next field, a cached int for the helper; both are
             * compilation-final primitives, not child nodes.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long iterSearchNode__field17_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int iterSearchNode__field18_;
            /**
             * Caches a string equality node, adopted as a child like the other node-valued fields.
             */
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.EqualNode iterSearchNode__field19_;
            @Child @InlineSupport.UnsafeAccessedField private Node iterSearchNode__field20_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int iterSearchNode__field21_;
        }

        /**
         * Builds a fresh node on each call; createNode() and the factory singleton both end up
         * here.
         */
        @NeverDefault
        public static OperatorModuleBuiltins.IndexOfNode create() {
            return new IndexOfNodeGen();
        }

    }

}
