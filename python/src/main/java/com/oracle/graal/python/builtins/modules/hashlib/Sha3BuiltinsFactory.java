/*
 * Supplies the node factory for the SHA-3 ShaNode builtin: one shared factory instance that builds
 * ShaNodeGen nodes from an array of argument-reading nodes. A ShaNodeGen reads four argument
 * values from the frame in a fixed order. It hands them, with itself as inlining target and two
 * inlined helper nodes, to ShaNode.newDigest. The inlined CreateDigestNode and PRaiseNode share
 * one int field, state_0_, split into separate bit ranges. The digest helper also keeps its cached
 * children in three reference fields of the node.
 */
package com.oracle.graal.python.builtins.modules.hashlib;

import com.oracle.graal.python.builtins.modules.hashlib.Sha3Builtins.ShaNode;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;

import java.lang.invoke.MethodHandles;
import java.util.List;

@GeneratedBy(Sha3Builtins.class)
public final class Sha3BuiltinsFactory {

    /**
     * Returns a one-element list holding the shared factory, which is the only way ShaNode is
     * exposed for registration.
     */
    public static List<NodeFactory<ShaNode>> getFactories() {
        return List.of(ShaNodeFactory.getInstance());
    }

    @GeneratedBy(Sha3Builtins.ShaNode.class)
    static final class ShaNodeFactory implements NodeFactory<ShaNode> {

        private ShaNodeFactory() {
        }

        @Override
        public Class<ShaNode> getNodeClass() {
            return ShaNode.class;
        }

        @Override
        public List<Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            // Four ReadArgumentNode children, matching the four values read in execute.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The only accepted construction shape is a single ReadArgumentNode array, which
            // createNode checks against.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ShaNode createNode(Object... arguments) {
            // A null array passes this check and yields a node whose four argument children are
            // all null.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Created eagerly, so getInstance returns this same object on every call.
         */
        private static final ShaNodeFactory SHA_NODE_FACTORY_INSTANCE = new ShaNodeFactory();

        static NodeFactory<ShaNode> getInstance() {
            return SHA_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ShaNode create(ReadArgumentNode[] arguments) {
            return new ShaNodeGen(arguments);
        }

        @GeneratedBy(ShaNode.class)
        static final class ShaNodeGen extends ShaNode {

            /**
             * Bit-level updater over state_0_, shared by both inlined helper nodes below.
             */
            private static final InlineSupport.StateField STATE_0_ShaNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * CreateDigestNode gets bits 0 and 1 of state_0_ (subUpdater(0, 2) means offset 0,
             * width 2), plus the three reference fields declared below; these are looked up by
             * name, so renaming those fields breaks this lookup.
             */
            private static final HashlibModuleBuiltins.CreateDigestNode INLINED_CREATE_NODE_ = HashlibModuleBuiltinsFactory.CreateDigestNodeGen.inline(InlineSupport.InlineTarget.create(HashlibModuleBuiltins.CreateDigestNode.class, new InlineSupport.InlinableField[]{STATE_0_ShaNode_UPDATER.subUpdater(0, 2),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field1_", IndirectCallData.InteropCallData.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field2_", PythonBufferAcquireLibrary.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createNode__field3_", PythonBufferAccessLibrary.class)}));
            /**
             * PRaiseNode takes the next bit, bit 2 (offset 2, width 1), so its state never
             * overlaps the two bits of the digest helper.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_ShaNode_UPDATER.subUpdater(2, 1)}));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;

            /**
             * Holds the state bits of both inlined helpers; they read and write it through the
             * updater, not directly.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            @Child @UnsafeAccessedField private IndirectCallData.InteropCallData createNode__field1_;
            @Child @UnsafeAccessedField private PythonBufferAcquireLibrary createNode__field2_;
            @Child @UnsafeAccessedField private PythonBufferAccessLibrary createNode__field3_;

            /**
             * Arrays shorter than four leave the trailing children null, and entries past index 3
             * are ignored; for example, a two-element array sets arguments0_ and arguments1_ and
             * leaves the other two null.
             */
            private ShaNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = arguments != null && 2 < arguments.length ? arguments[2] : null;
                this.arguments3_ = arguments != null && 3 < arguments.length ? arguments[3] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // The arguments are evaluated strictly in order 0 to 3 before any digest work
                // starts, so any effects of reading them happen in that order.
                Object arguments0Value_ = arguments0_.execute(frameValue);
                Object arguments1Value_ = arguments1_.execute(frameValue);
                Object arguments2Value_ = arguments2_.execute(frameValue);
                Object arguments3Value_ = arguments3_.execute(frameValue);
                // The node itself is the inlining target, because the inlined helpers keep their
                // state in this node's fields.
                com.oracle.truffle.api.nodes.Node inliningTarget__ = this;
                return ShaNode.newDigest(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, inliningTarget__, INLINED_CREATE_NODE_, INLINED_RAISE_NODE_);
            }

        }
    }
}
