/*
 * Builds the sha1 builtin's node. A singleton factory checks that it gets a single
 * ReadArgumentNode array, or null, and makes a Sha1FunctionNodeGen that keeps the first three
 * entries as child readers. Every execute runs those readers in order and passes the three values
 * to Sha1FunctionNode.newDigest, which also gets an inlined CreateDigestNode and PRaiseNode. Both
 * inlined nodes store state in this node's state_0_ int, bits 0–1 and bit 2, and the digest node
 * keeps its children in the three createNode fields.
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

@GeneratedBy(Sha1ModuleBuiltins.class)
public final class Sha1ModuleBuiltinsFactory {

    /**
     * @see Sha1ModuleBuiltins.Sha1FunctionNode
     */
    public static List<NodeFactory<Sha1ModuleBuiltins.Sha1FunctionNode>> getFactories() {
        // The list contains one factory, the one for the sha1 function node.
        return List.of(Sha1FunctionNodeFactory.getInstance());
    }

    @GeneratedBy(Sha1ModuleBuiltins.Sha1FunctionNode.class)
    static final class Sha1FunctionNodeFactory implements NodeFactory<Sha1ModuleBuiltins.Sha1FunctionNode> {

        @Override
        public Sha1ModuleBuiltins.Sha1FunctionNode createNode(Object... arguments) {
            // Any other argument count or type raises IllegalArgumentException; a null array is
            // let through and gives a node with no readers.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<Sha1ModuleBuiltins.Sha1FunctionNode> getNodeClass() {
            return Sha1ModuleBuiltins.Sha1FunctionNode.class;
        }

        public List<Class<? extends Node>> getExecutionSignature() {
            // Lists three ReadArgumentNode children, one for each reader field below.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        public List<List<Class<?>>> getNodeSignatures() {
            // A single constructor signature that takes the reader array.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * The only factory instance, since the constructor is private.
         */
        private static final Sha1FunctionNodeFactory SHA1FUNCTION_NODE_FACTORY_INSTANCE = new Sha1FunctionNodeFactory();

        private Sha1FunctionNodeFactory() {
        }

        static NodeFactory<Sha1ModuleBuiltins.Sha1FunctionNode> getInstance() {
            return SHA1FUNCTION_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static Sha1ModuleBuiltins.Sha1FunctionNode create(ReadArgumentNode[] arguments) {
            return new Sha1FunctionNodeGen(arguments);
        }

        @GeneratedBy(Sha1ModuleBuiltins.Sha1FunctionNode.class)
        static final class Sha1FunctionNodeGen extends Sha1ModuleBuiltins.Sha1FunctionNode {

            /**
             * Child readers for the three call arguments; execute runs them in this order.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            /**
             * Field-name-based updater for state_0_, from which the inlined nodes get their bit
             * slices.
             */
            private static final InlineSupport.StateField STATE_0_Sha1FunctionNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

            /**
             * The static node keeps no per-call data itself: its state sits in bits 0–1 of
             * state_0_ and its children in the createNode fields, which are looked up by name.
             */
            private static final HashlibModuleBuiltins.CreateDigestNode INLINED_CREATE_NODE_ = HashlibModuleBuiltinsFactory.CreateDigestNodeGen.inline(InlineSupport.InlineTarget.create(HashlibModuleBuiltins.CreateDigestNode.class, STATE_0_Sha1FunctionNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field1_", IndirectCallData.InteropCallData.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field2_", PythonBufferAcquireLibrary.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field3_", PythonBufferAccessLibrary.class)));

            /**
             * One bit, bit 2, right after the digest node's two bits, so the slices do not
             * overlap.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_Sha1FunctionNode_UPDATER.subUpdater(2, 1)));

            /**
             * Every bit in use belongs to an inlined node; this node has no specializations of its
             * own to track.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

            /**
             * Storage for the inlined CreateDigestNode's children, accessed only through the
             * ReferenceField handles built above.
             */
            @Child @InlineSupport.UnsafeAccessedField private IndirectCallData.InteropCallData createNode__field1_;
            @Child @InlineSupport.UnsafeAccessedField private PythonBufferAcquireLibrary createNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private PythonBufferAccessLibrary createNode__field3_;

            private Sha1FunctionNodeGen(ReadArgumentNode[] arguments) {
                // A short or null array leaves the missing readers null; since execute calls all
                // three, a working node needs at least three readers.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Left-to-right reading: argument 0 is evaluated before arguments 1 and 2.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // This node is the inlining target, so the inlined nodes work on its state_0_ and
                // createNode fields.
                Node inliningTarget__ = this;
                // The result is whatever newDigest returns; the raise node is passed so it can
                // report errors.
                return Sha1ModuleBuiltins.Sha1FunctionNode.newDigest(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, inliningTarget__, INLINED_CREATE_NODE_, INLINED_RAISE_NODE_);
            }
        }
    }
}
