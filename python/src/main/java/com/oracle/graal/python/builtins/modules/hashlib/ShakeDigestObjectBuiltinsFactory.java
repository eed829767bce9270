/*
 * Provides one shared NodeFactory for each SHAKE digest builtin, together with the concrete node
 * classes those factories create. Each of the three factories takes no construction arguments and
 * rejects any. Each node's execute method checks the argument types: self must be a DigestObject,
 * and for digest and hexdigest the length must be an Integer already produced by the clinic
 * conversion. Matching calls go to the static specialization; anything else leaves compiled code
 * and throws UnsupportedSpecializationException. Inlined helper nodes keep their state in bit
 * ranges of a per-node int field, state_0_.
 */
package com.oracle.graal.python.builtins.modules.hashlib;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.hashlib.ShakeDigestObjectBuiltins.DigestNode;
import com.oracle.graal.python.builtins.modules.hashlib.ShakeDigestObjectBuiltins.DigestSizeNode;
import com.oracle.graal.python.builtins.modules.hashlib.ShakeDigestObjectBuiltins.HexdigestNode;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodes;
import com.oracle.graal.python.builtins.objects.bytes.BytesNodesFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.util.List;

@GeneratedBy(ShakeDigestObjectBuiltins.class)
public final class ShakeDigestObjectBuiltinsFactory {

    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // Lists the factories in the order digest_size, digest, hexdigest.
        return List.of(DigestSizeNodeFactory.getInstance(), DigestNodeFactory.getInstance(), HexdigestNodeFactory.getInstance());
    }

    @GeneratedBy(ShakeDigestObjectBuiltins.DigestSizeNode.class)
    static final class DigestSizeNodeFactory implements NodeFactory<DigestSizeNode> {

        private DigestSizeNodeFactory() {
        }

        @Override
        public Class<DigestSizeNode> getNodeClass() {
            return DigestSizeNode.class;
        }

        @Override
        public List<Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            // One child slot, for self.
            return List.of(com.oracle.truffle.api.nodes.Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Only the empty construction signature is accepted.
            return List.of(List.of());
        }

        @Override
        public DigestSizeNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Created eagerly, so getInstance always hands out this one object.
         */
        private static final DigestSizeNodeFactory DIGEST_SIZE_NODE_FACTORY_INSTANCE = new DigestSizeNodeFactory();

        static NodeFactory<DigestSizeNode> getInstance() {
            return DIGEST_SIZE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DigestSizeNode create() {
            return new DigestSizeNodeGen();
        }

        @GeneratedBy(DigestSizeNode.class)
        static final class DigestSizeNodeGen extends DigestSizeNode {

            private DigestSizeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Only DigestObject receivers are handled; nothing else reaches the getter.
                if (arg0Value instanceof DigestObject) {
                    DigestObject arg0Value_ = (DigestObject) arg0Value;
                    return DigestSizeNode.get(arg0Value_);
                }
                // Invalidates compiled code and moves to the interpreter before reporting the
                // unsupported argument.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }
    }

    @GeneratedBy(ShakeDigestObjectBuiltins.DigestNode.class)
    static final class DigestNodeFactory implements NodeFactory<DigestNode> {

        private DigestNodeFactory() {
        }

        @Override
        public Class<DigestNode> getNodeClass() {
            return DigestNode.class;
        }

        @Override
        public List<Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            // Two child slots: self and length.
            return List.of(com.oracle.truffle.api.nodes.Node.class, com.oracle.truffle.api.nodes.Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public DigestNode createNode(Object... arguments) {
            // As with digest_size, only an empty argument array creates a node.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final DigestNodeFactory DIGEST_NODE_FACTORY_INSTANCE = new DigestNodeFactory();

        static NodeFactory<DigestNode> getInstance() {
            return DIGEST_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static DigestNode create() {
            return new DigestNodeGen();
        }

        @GeneratedBy(DigestNode.class)
        static final class DigestNodeGen extends DigestNode {

            private static final InlineSupport.StateField STATE_0_DigestNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined PRaiseNode owns bit 0 of state_0_ (offset 0, width 1).
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_DigestNode_UPDATER.subUpdater(0, 1)}));

            /**
             * Holds only the raise node's single bit.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private DigestNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Both checks must pass. For example, a boxed Integer 32 is unboxed to 32 and
                // passed on, while a non-Integer length such as a Long falls through to the throw.
                if (arg0Value instanceof DigestObject) {
                    if (arg1Value instanceof Integer) {
                        DigestObject arg0Value_ = (DigestObject) arg0Value;
                        int arg1Value_ = (int) arg1Value;
                        com.oracle.truffle.api.nodes.Node inliningTarget__ = this;
                        // The language is looked up from this node on each call and is passed on
                        // so that digest can create the bytes result.
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return DigestNode.digest(arg0Value_, arg1Value_, inliningTarget__, language__, INLINED_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

        }
    }

    @GeneratedBy(ShakeDigestObjectBuiltins.HexdigestNode.class)
    static final class HexdigestNodeFactory implements NodeFactory<HexdigestNode> {

        private HexdigestNodeFactory() {
        }

        @Override
        public Class<HexdigestNode> getNodeClass() {
            return HexdigestNode.class;
        }

        @Override
        public List<Class<? extends com.oracle.truffle.api.nodes.Node>> getExecutionSignature() {
            // Two child slots, self and length, the same as digest.
            return List.of(com.oracle.truffle.api.nodes.Node.class, com.oracle.truffle.api.nodes.Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public HexdigestNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        private static final HexdigestNodeFactory HEXDIGEST_NODE_FACTORY_INSTANCE = new HexdigestNodeFactory();

        static NodeFactory<HexdigestNode> getInstance() {
            return HEXDIGEST_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static HexdigestNode create() {
            return new HexdigestNodeGen();
        }

        @GeneratedBy(HexdigestNode.class)
        static final class HexdigestNodeGen extends HexdigestNode {

            private static final InlineSupport.StateField STATE_0_HexdigestNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined ByteToHexNode takes bits 0 to 5 (offset 0, width 6) plus the
             * toHexNode__field1_ child, which is found by its name.
             */
            private static final BytesNodes.ByteToHexNode INLINED_TO_HEX_NODE_ = BytesNodesFactory.ByteToHexNodeGen.inline(InlineSupport.InlineTarget.create(BytesNodes.ByteToHexNode.class, new InlineSupport.InlinableField[]{STATE_0_HexdigestNode_UPDATER.subUpdater(0, 6),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toHexNode__field1_", TruffleString.FromByteArrayWithCompactionUTF32Node.class)}));
            /**
             * PRaiseNode takes bit 6, right after the hex node's six bits. The two ranges must not
             * overlap, so widening one range means shifting the other.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_HexdigestNode_UPDATER.subUpdater(6, 1)}));

            /**
             * Seven bits are in use here: six for the hex node and one for the raise node.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Cached string-building child used by the inlined hex node.
             */
            @Child @UnsafeAccessedField private TruffleString.FromByteArrayWithCompactionUTF32Node toHexNode__field1_;

            private HexdigestNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Same type checks as DigestNodeGen: a DigestObject self and an Integer length.
                if (arg0Value instanceof DigestObject) {
                    if (arg1Value instanceof Integer) {
                        DigestObject arg0Value_ = (DigestObject) arg0Value;
                        int arg1Value_ = (int) arg1Value;
                        com.oracle.truffle.api.nodes.Node inliningTarget__ = this;
                        // Unlike digest, no language is needed here, because the result is a
                        // string built by the hex node.
                        return HexdigestNode.hexdigest(arg0Value_, arg1Value_, inliningTarget__, INLINED_TO_HEX_NODE_, INLINED_RAISE_NODE_);
                    }
                }
                // Any other argument types leave compiled code and are reported with both original
                // values.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

        }
    }
}
