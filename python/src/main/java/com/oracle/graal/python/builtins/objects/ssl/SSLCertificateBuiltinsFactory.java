/*
 * Builds the Truffle nodes that back the certificate object's Python builtins: public bytes, info,
 * repr, hash and rich comparison. Each nested factory is a singleton, and `createNode` accepts
 * only an empty argument list. Each node's execute method checks that its receiver is a
 * `PSSLCertificate` and passes the cast value to a static method on the node's parent class. A
 * receiver that fails the type check drops to the interpreter and raises
 * `UnsupportedSpecializationException`. Only the rich-compare node keeps state: bits recording
 * which of its two `compare` overloads have been used.
 */
package com.oracle.graal.python.builtins.objects.ssl;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.ssl.SSLCertificateBuiltins.GetInfoNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLCertificateBuiltins.HashNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLCertificateBuiltins.PublicBytesNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLCertificateBuiltins.ReprNode;
import com.oracle.graal.python.builtins.objects.ssl.SSLCertificateBuiltins.RichCompareNode;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.util.List;

/**
 * Holds no state; it only groups the per-builtin factory singletons.
 */
@GeneratedBy(SSLCertificateBuiltins.class)
public final class SSLCertificateBuiltinsFactory {

    /**
     * The list has five entries, in this order: public bytes, info, repr, hash, rich compare.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(PublicBytesNodeFactory.getInstance(), GetInfoNodeFactory.getInstance(), ReprNodeFactory.getInstance(), HashNodeFactory.getInstance(), RichCompareNodeFactory.getInstance());
    }

    @GeneratedBy(SSLCertificateBuiltins.PublicBytesNode.class)
    static final class PublicBytesNodeFactory implements NodeFactory<PublicBytesNode> {

        private PublicBytesNodeFactory() {
        }

        @Override
        public Class<PublicBytesNode> getNodeClass() {
            return PublicBytesNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One `Node.class` entry per execute argument after the frame, so two here for the
            // certificate and the int.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature means the only supported way to build the node is with no
            // arguments.
            return List.of(List.of());
        }

        @Override
        public PublicBytesNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected, because the node takes all its inputs at
            // execute time.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * One shared instance serves every caller, since the factory holds no state.
         */
        private static final PublicBytesNodeFactory PUBLIC_BYTES_NODE_FACTORY_INSTANCE = new PublicBytesNodeFactory();

        static NodeFactory<PublicBytesNode> getInstance() {
            return PUBLIC_BYTES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PublicBytesNode create() {
            return new PublicBytesNodeGen();
        }

        @GeneratedBy(SSLCertificateBuiltins.PublicBytesNode.class)
        private static final class PublicBytesNodeGen extends PublicBytesNode {

            private PublicBytesNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Both checks must pass: a `PSSLCertificate` receiver and a boxed `Integer` second
                // argument. A `Long` or any other number type falls through to the exception
                // below.
                if (arg0Value instanceof PSSLCertificate) {
                    PSSLCertificate arg0Value_ = (PSSLCertificate) arg0Value;
                    if (arg1Value instanceof Integer) {
                        int arg1Value_ = (int) arg1Value;
                        // The node itself serves as the inlining target, and the language instance
                        // is looked up from it on each call.
                        Node inliningTarget__ = this;
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return PublicBytesNode.publicBytes(arg0Value_, arg1Value_, inliningTarget__, language__);
                    }
                }
                // Invalidates any compiled code that assumed this path is never taken, then
                // reports the unmatched argument types.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

        }

    }

    @GeneratedBy(SSLCertificateBuiltins.GetInfoNode.class)
    static final class GetInfoNodeFactory implements NodeFactory<GetInfoNode> {

        private GetInfoNodeFactory() {
        }

        @Override
        public Class<GetInfoNode> getNodeClass() {
            return GetInfoNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public GetInfoNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final GetInfoNodeFactory GET_INFO_NODE_FACTORY_INSTANCE = new GetInfoNodeFactory();

        static NodeFactory<GetInfoNode> getInstance() {
            return GET_INFO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetInfoNode create() {
            return new GetInfoNodeGen();
        }

        @GeneratedBy(SSLCertificateBuiltins.GetInfoNode.class)
        private static final class GetInfoNodeGen extends GetInfoNode {

            /**
             * Bit 0 of `state_0_` is handed to the inlined raise helper, which records in it
             * whether its node has been created.
             */
            private static final InlineSupport.StateField STATE_0_GetInfoNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise helper lives in this node's own fields: its flag in the bit above and its
             * node in `raiseNode__field1_`. This avoids allocating a separate child node up front.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(com.oracle.truffle.api.dsl.InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_GetInfoNode_UPDATER.subUpdater(0, 1), com.oracle.truffle.api.dsl.InlineSupport.ReferenceField.create(MethodHandles.lookup(), "raiseNode__field1_", PConstructAndRaiseNode.class)));

            /**
             * Read as constant by compiled code, so a change to it must go through the raise
             * helper's update.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Stays null until the raise helper first needs to construct and raise an exception.
             */
            @Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode raiseNode__field1_;

            private GetInfoNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PSSLCertificate) {
                    PSSLCertificate arg0Value_ = (PSSLCertificate) arg0Value;
                    Node inliningTarget__ = this;
                    PythonLanguage language__ = PythonLanguage.get(this);
                    // The shared inlined raise helper is passed in so that `getInfo` can raise
                    // errors without a child node of its own.
                    return GetInfoNode.getInfo(arg0Value_, inliningTarget__, language__, INLINED_RAISE_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

    }

    @GeneratedBy(SSLCertificateBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<ReprNode> {

        private ReprNodeFactory() {
        }

        @Override
        public Class<ReprNode> getNodeClass() {
            return ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        static NodeFactory<ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReprNode create() {
            return new ReprNodeGen();
        }

        @GeneratedBy(SSLCertificateBuiltins.ReprNode.class)
        private static final class ReprNodeGen extends ReprNode {

            private ReprNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // `repr` needs only the certificate, so no language or inlining target is looked
                // up.
                if (arg0Value instanceof PSSLCertificate) {
                    PSSLCertificate arg0Value_ = (PSSLCertificate) arg0Value;
                    return ReprNode.repr(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

    }

    @GeneratedBy(SSLCertificateBuiltins.HashNode.class)
    static final class HashNodeFactory implements NodeFactory<HashNode> {

        private HashNodeFactory() {
        }

        @Override
        public Class<HashNode> getNodeClass() {
            return HashNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public HashNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final HashNodeFactory HASH_NODE_FACTORY_INSTANCE = new HashNodeFactory();

        static NodeFactory<HashNode> getInstance() {
            return HASH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static HashNode create() {
            return new HashNodeGen();
        }

        @GeneratedBy(SSLCertificateBuiltins.HashNode.class)
        private static final class HashNodeGen extends HashNode {

            private HashNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public long executeLong(VirtualFrame frameValue, Object arg0Value) {
                // Returns a primitive long, so no boxing happens on this path.
                if (arg0Value instanceof PSSLCertificate) {
                    PSSLCertificate arg0Value_ = (PSSLCertificate) arg0Value;
                    return HashNode.hash(arg0Value_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }

    }

    @GeneratedBy(SSLCertificateBuiltins.RichCompareNode.class)
    static final class RichCompareNodeFactory implements NodeFactory<RichCompareNode> {

        private RichCompareNodeFactory() {
        }

        @Override
        public Class<RichCompareNode> getNodeClass() {
            return RichCompareNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries: the two compared operands and the comparison operator.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public RichCompareNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        private static final RichCompareNodeFactory RICH_COMPARE_NODE_FACTORY_INSTANCE = new RichCompareNodeFactory();

        static NodeFactory<RichCompareNode> getInstance() {
            return RICH_COMPARE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static RichCompareNode create() {
            return new RichCompareNodeGen();
        }

        @GeneratedBy(SSLCertificateBuiltins.RichCompareNode.class)
        private static final class RichCompareNodeGen extends RichCompareNode {

            /**
             * Bit 0 (0b1) marks the certificate-to-certificate `compare` as used; bit 1 (0b10)
             * marks the generic `Object` overload. Zero means no call has happened yet.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private RichCompareNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                int state_0 = state_0_;
                // With zero state nothing is specialized yet, so every first call goes to
                // `executeAndSpecialize`.
                if (state_0 != 0 /* is-active */) {
                    // The operator is never checked; only the two operand types decide the
                    // overload.
                    if ((state_0 & 0b1) != 0 /* is-active compare(PSSLCertificate, PSSLCertificate, RichCmpOp) */ && arg0Value instanceof PSSLCertificate) {
                        PSSLCertificate arg0Value_ = (PSSLCertificate) arg0Value;
                        if (arg1Value instanceof PSSLCertificate) {
                            PSSLCertificate arg1Value_ = (PSSLCertificate) arg1Value;
                            return RichCompareNode.compare(arg0Value_, arg1Value_, arg2Value);
                        }
                    }
                    // The generic overload runs only if it is active and the guard allows it,
                    // which keeps certificate pairs away from it until the typed overload has been
                    // tried.
                    if ((state_0 & 0b10) != 0 /* is-active compare(Object, Object, RichCmpOp) */ && fallbackGuard_(state_0, arg0Value, arg1Value, arg2Value)) {
                        return RichCompareNode.compare(arg0Value, arg1Value, arg2Value);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Every fast-path miss comes here, including a certificate pair seen while only
                // the generic bit is set.
                return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
            }

            /**
             * Picks the overload from the operand types, records its bit in `state_0_`, and calls
             * it once. Bits are only ever added, never cleared.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                int state_0 = state_0_;
                if (arg0Value instanceof PSSLCertificate) {
                    PSSLCertificate arg0Value_ = (PSSLCertificate) arg0Value;
                    if (arg1Value instanceof PSSLCertificate) {
                        PSSLCertificate arg1Value_ = (PSSLCertificate) arg1Value;
                        // Example: a first call with (cert, "x") sets state to 0b10. A later
                        // (cert, cert) call fails both fast checks, arrives here and sets 0b1,
                        // giving 0b11.
                        state_0 = state_0 | 0b1 /* add-active compare(PSSLCertificate, PSSLCertificate, RichCmpOp) */;
                        state_0_ = state_0;
                        return RichCompareNode.compare(arg0Value_, arg1Value_, arg2Value);
                    }
                }
                // Every pair other than two certificates falls to the `Object` overload, so this
                // node never throws for unmatched types.
                state_0 = state_0 | 0b10 /* add-active compare(Object, Object, RichCmpOp) */;
                state_0_ = state_0;
                return RichCompareNode.compare(arg0Value, arg1Value, arg2Value);
            }

            /**
             * The operator argument is unused; the result depends only on the state and the two
             * operands.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                // Returns false only while the typed overload is inactive and both operands are
                // certificates, forcing such a pair through specialization. Once bit 0 is set, the
                // typed branch above handles these pairs first.
                if (((state_0 & 0b1)) == 0 /* only-active compare(PSSLCertificate, PSSLCertificate, RichCmpOp) */ && (arg0Value instanceof PSSLCertificate)
                                && (arg1Value instanceof PSSLCertificate)) {
                    return false;
                }
                return true;
            }

        }

    }

}
