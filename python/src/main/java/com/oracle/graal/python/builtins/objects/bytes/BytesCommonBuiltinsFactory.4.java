/*
 * Supplies factories and concrete node classes for three bytes builtins: length, containment and
 * iteration. Each factory is a stateless singleton. It reports its node's class, an execution
 * signature of one or two Node operands, and a single empty constructor signature, and creates a
 * fresh node only when called with no arguments. The length and containment nodes embed their
 * helper nodes inline: a static helper object reads and writes bit ranges of the owning node's int
 * state fields and child fields through field handles, so each node instance carries the helper's
 * state. Only the length factory also hands out a shared uncached node.
 */
package com.oracle.graal.python.builtins.objects.bytes;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.nodes.util.CastToByteNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.util.List;

@GeneratedBy(BytesCommonBuiltins.class)
public final class BytesCommonBuiltinsFactory {

    /**
     * Public factory for the length node, offering a specialized node from create and one shared
     * uncached node from getUncached and getUncachedInstance.
     */
    @GeneratedBy(BytesCommonBuiltins.LenNode.class)
    public static final class LenNodeFactory implements NodeFactory<BytesCommonBuiltins.LenNode> {

        /**
         * Holds no per-call state, so this one instance serves every caller of getInstance.
         */
        private static final LenNodeFactory LEN_NODE_FACTORY_INSTANCE = new LenNodeFactory();

        private LenNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.LenNode> getNodeClass() {
            return BytesCommonBuiltins.LenNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry because the node takes a single operand, the object whose length is
            // computed.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameters, so create takes no arguments; createNode checks
            // this.
            return List.of(
                            List.of());
        }

        @Override
        public BytesCommonBuiltins.LenNode createNode(Object... arguments) {
            // Only an empty argument array matches the signature above; any other count, for
            // example one argument, raises IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public BytesCommonBuiltins.LenNode getUncachedInstance() {
            // Returns the same shared Uncached object on every call, not a new node.
            return LenNodeGen.UNCACHED;
        }

        public static NodeFactory<BytesCommonBuiltins.LenNode> getInstance() {
            return LEN_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.LenNode create() {
            return new LenNodeGen();
        }

        @NeverDefault
        public static BytesCommonBuiltins.LenNode getUncached() {
            return LenNodeGen.UNCACHED;
        }

        @GeneratedBy(BytesCommonBuiltins.LenNode.class)
        public static final class LenNodeGen extends BytesCommonBuiltins.LenNode {

            /**
             * Handle on state_0_ that lets the inlined storage helper update its own bits of that
             * field without being a separate node.
             */
            private static final InlineSupport.StateField STATE_0_LenNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The storage helper keeps its state in bits 0 and 1 of state_0_ (subUpdater(0, 2) is
             * a 2-bit range starting at bit 0) and its one child in getBytesStorage__field1_. The
             * helper object is static because it holds only handles; the per-node data sits in
             * this instance's fields.
             */
            private static final BytesNodes.GetBytesStorage INLINED_GET_BYTES_STORAGE_ = BytesNodesFactory.GetBytesStorageNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.GetBytesStorage.class,
                            LenNodeGen.STATE_0_LenNode_UPDATER.subUpdater(0, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getBytesStorage__field1_", BytesNodes.GetNativeBytesStorage.class)));
            private static final Uncached UNCACHED = new Uncached();
            /**
             * CompilationFinal lets compiled code treat the current value as a constant, so any
             * change to it must invalidate that code.
             */
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int state_0_;
            @InlineSupport.UnsafeAccessedField @Node.Child private BytesNodes.GetNativeBytesStorage getBytesStorage__field1_;

            private LenNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public int executeInt(VirtualFrame frameValue, Object arg0Value) {
                // Passes the node itself as the inlining target, so the helper's state is read
                // from and written to this instance's fields.
                Node inliningTarget__ = this;
                return BytesCommonBuiltins.LenNode.len(arg0Value, inliningTarget__, INLINED_GET_BYTES_STORAGE_);
            }

            @GeneratedBy(BytesCommonBuiltins.LenNode.class)
            @DenyReplace
            private static final class Uncached extends BytesCommonBuiltins.LenNode implements UnadoptableNode {

                @Override
                public int executeInt(VirtualFrame frameValue, Object arg0Value) {
                    // Keeps the uncached path in the interpreter; a compiled caller that reaches
                    // it is deoptimized.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    // Uses the uncached storage helper because an Uncached node has no state
                    // fields to hold an inlined one.
                    return BytesCommonBuiltins.LenNode.len(arg0Value, this, BytesNodesFactory.GetBytesStorageNodeGen.getUncached());
                }

            }
        }

    }

    /**
     * Package-private factory with no uncached variant; it builds only specialized containment
     * nodes.
     */
    @GeneratedBy(BytesCommonBuiltins.ContainsNode.class)
    static final class ContainsNodeFactory implements NodeFactory<BytesCommonBuiltins.ContainsNode> {

        private static final ContainsNodeFactory CONTAINS_NODE_FACTORY_INSTANCE = new ContainsNodeFactory();

        private ContainsNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.ContainsNode> getNodeClass() {
            return BytesCommonBuiltins.ContainsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries for the two operands: the container and the value searched for.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public BytesCommonBuiltins.ContainsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BytesCommonBuiltins.ContainsNode> getInstance() {
            return CONTAINS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.ContainsNode create() {
            return new ContainsNodeGen();
        }

        @GeneratedBy(BytesCommonBuiltins.ContainsNode.class)
        static final class ContainsNodeGen extends BytesCommonBuiltins.ContainsNode {

            private static final InlineSupport.StateField STATE_0_ContainsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final InlineSupport.StateField STATE_1_ContainsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * The find helper needs 12 bits of state_0_ plus 25 bits of state_1_, both ranges
             * starting at bit 0. That is 37 bits, which is more than one int holds, so its state
             * is split across two fields. Its eight child references are listed in order and each
             * is tied to a named field of the declared type.
             */
            private static final BytesNodes.FindNode INLINED_FIND_NODE_ = BytesNodesFactory.FindNodeGen.inline(InlineSupport.InlineTarget.create(
                            BytesNodes.FindNode.class,
                            ContainsNodeGen.STATE_0_ContainsNode_UPDATER.subUpdater(0, 12),
                            ContainsNodeGen.STATE_1_ContainsNode_UPDATER.subUpdater(0, 25),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field2_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field3_", CastToByteNode.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field4_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field5_", PythonBufferAccessLibrary.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field6_", BytesNodes.GetNativeBytesStorage.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field7_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field8_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "findNode__field9_", Node.class)));
            /**
             * Backing words for the inlined find helper; only the low 12 bits of this field and
             * the low 25 bits of state_1_ are handed to it.
             */
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int state_0_;
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int state_1_;
            /**
             * Child slots owned by the inlined find helper. They are adopted as children of this
             * node, but only the helper reads or replaces them, through the handles above.
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node findNode__field2_;
            @InlineSupport.UnsafeAccessedField @Node.Child private CastToByteNode findNode__field3_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node findNode__field4_;
            @InlineSupport.UnsafeAccessedField @Node.Child private PythonBufferAccessLibrary findNode__field5_;
            @InlineSupport.UnsafeAccessedField @Node.Child private BytesNodes.GetNativeBytesStorage findNode__field6_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node findNode__field7_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node findNode__field8_;
            @InlineSupport.UnsafeAccessedField @Node.Child private Node findNode__field9_;

            private ContainsNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean executeBoolean(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                Node inliningTarget__ = this;
                // Forwards the frame and both operands, with this node as the inlining target, so
                // the inherited contains method runs the search through the shared helper.
                return contains(frameValue, arg0Value, arg1Value, inliningTarget__, INLINED_FIND_NODE_);
            }

        }
    }

    /**
     * Package-private factory whose nodes need no inlined helpers and so carry no state fields.
     */
    @GeneratedBy(BytesCommonBuiltins.IterNode.class)
    static final class IterNodeFactory implements NodeFactory<BytesCommonBuiltins.IterNode> {

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        @Override
        public Class<BytesCommonBuiltins.IterNode> getNodeClass() {
            return BytesCommonBuiltins.IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Single operand: the object being iterated.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public BytesCommonBuiltins.IterNode createNode(Object... arguments) {
            // As with the other factories, any nonempty argument array is rejected with
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<BytesCommonBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static BytesCommonBuiltins.IterNode create() {
            return new IterNodeGen();
        }

        @GeneratedBy(BytesCommonBuiltins.IterNode.class)
        static final class IterNodeGen extends BytesCommonBuiltins.IterNode {

            private IterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Looks up the language from this node on every call rather than caching it in a
                // field.
                PythonLanguage language__ = PythonLanguage.get(this);
                // Delegates to the static method named contains on IterNode, passing the operand
                // and the language.
                return BytesCommonBuiltins.IterNode.contains(arg0Value, language__);
            }

        }
    }

}
