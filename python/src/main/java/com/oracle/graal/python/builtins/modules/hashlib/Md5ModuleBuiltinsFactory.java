/*
 * Builds the md5 builtin's node. The factory checks the creation arguments and makes an
 * Md5FunctionNodeGen, which keeps up to three ReadArgumentNode children. Each execute runs the
 * three readers in order and passes their values to Md5FunctionNode.newDigest, along with an
 * inlined CreateDigestNode and PRaiseNode. Those two inlined nodes share the state_0_ int, using
 * bits 0–1 and bit 2, and keep the CreateDigestNode's children in the three createNode fields.
 */
package com.oracle.graal.python.builtins.modules.hashlib;

import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.util.List;

@GeneratedBy(Md5ModuleBuiltins.class)
public final class Md5ModuleBuiltinsFactory {

    /**
     * @see Md5ModuleBuiltins.Md5FunctionNode
     */
    public static List<NodeFactory<Md5ModuleBuiltins.Md5FunctionNode>> getFactories() {
        // The list has a single entry, the md5 function node's factory.
        return List.of(Md5FunctionNodeFactory.getInstance());
    }

    @GeneratedBy(Md5ModuleBuiltins.Md5FunctionNode.class)
    static final class Md5FunctionNodeFactory implements NodeFactory<Md5ModuleBuiltins.Md5FunctionNode> {

        @Override
        public Md5ModuleBuiltins.Md5FunctionNode createNode(Object... arguments) {
            // Exactly one argument is accepted, either null or a ReadArgumentNode array; null
            // gives a node whose three reader fields are all null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<Md5ModuleBuiltins.Md5FunctionNode> getNodeClass() {
            return Md5ModuleBuiltins.Md5FunctionNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Three ReadArgumentNode children, the same number as the reader fields the node
            // keeps.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            // One constructor signature, taking an array of argument readers.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Single shared factory instance behind a private constructor.
         */
        private static final Md5FunctionNodeFactory MD5FUNCTION_NODE_FACTORY_INSTANCE = new Md5FunctionNodeFactory();

        private Md5FunctionNodeFactory() {
        }

        static NodeFactory<Md5ModuleBuiltins.Md5FunctionNode> getInstance() {
            return MD5FUNCTION_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Md5ModuleBuiltins.Md5FunctionNode create(ReadArgumentNode[] arguments) {
            return new Md5FunctionNodeGen(arguments);
        }

        @GeneratedBy(Md5ModuleBuiltins.Md5FunctionNode.class)
        static final class Md5FunctionNodeGen extends Md5ModuleBuiltins.Md5FunctionNode {

            /**
             * Argument readers, run by execute in field order 0, 1, 2.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            /**
             * Updater over state_0_, looked up by field name, that is sliced for the inlined
             * nodes.
             */
            private static final InlineSupport.StateField STATE_0_Md5FunctionNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * Shared static instance whose state is in bits 0–1 of each node's state_0_ and whose
             * children are in the three createNode fields, found by name, so those field names
             * must not change.
             */
            private static final HashlibModuleBuiltins.CreateDigestNode INLINED_CREATE_NODE_ = HashlibModuleBuiltinsFactory.CreateDigestNodeGen.inline(InlineSupport.InlineTarget.create(HashlibModuleBuiltins.CreateDigestNode.class, STATE_0_Md5FunctionNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field1_", IndirectCallData.InteropCallData.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field2_", PythonBufferAcquireLibrary.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field3_", PythonBufferAccessLibrary.class)));

            /**
             * Takes the single bit 2 of state_0_ and no reference fields.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_Md5FunctionNode_UPDATER.subUpdater(2, 1)));

            /**
             * Holds only the inlined nodes' bits; this node has no specialization bits of its own.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * Child storage for the inlined CreateDigestNode, read and written through the
             * ReferenceField handles rather than directly.
             */
            @Child @InlineSupport.UnsafeAccessedField private IndirectCallData.InteropCallData createNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private PythonBufferAcquireLibrary createNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary createNode__field3_;

            private Md5FunctionNodeGen(ReadArgumentNode[] arguments) {
                // Entries past the array's end stay null, for example a one-element array leaves
                // arguments1_ and arguments2_ null. Because execute calls all three readers, the
                // array must have at least three entries.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // The readers run in this order, so argument evaluation is left to right.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // Passing this node as the inlining target lets the inlined nodes find their state
                // bits and children in this node's fields.
                Node inliningTarget__ = this;
                return Md5ModuleBuiltins.Md5FunctionNode.newDigest(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_CREATE_NODE_, INLINED_RAISE_NODE_);
            }
        }
    }
}
