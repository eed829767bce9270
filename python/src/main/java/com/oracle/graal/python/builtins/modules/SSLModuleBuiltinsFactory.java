/*
 * Builds the Truffle nodes behind the SSL module's builtin functions and exposes them through
 * getFactories, one singleton NodeFactory per builtin. Each factory checks the arguments passed to
 * createNode and returns a fresh node subclass whose execute method forwards the Python-level
 * arguments to a method of the matching SSLModuleBuiltins node. Most of these nodes hold no state
 * and forward on every call. The Txt2Obj and DecodeCert nodes keep a state bit and child nodes.
 * Their first call falls through to executeAndSpecialize, which inserts the children, publishes
 * them, sets the bit and then runs the helper, so later calls take the fast path.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.lib.PyUnicodeFSDecoderNode;
import com.oracle.graal.python.lib.PyUnicodeFSDecoderNodeGen;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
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
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holder of the per-builtin factories. It has no instance state; every factory below is a nested
 * class reached through its static getInstance.
 */
@GeneratedBy(SSLModuleBuiltins.class)
public final class SSLModuleBuiltinsFactory {

    /**
     * Factory to create instances of the builtin functions.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // List.of returns an unmodifiable list, so callers cannot add or remove builtins from it.
        // Each getInstance hands back the same singleton, so repeated calls yield equal lists of
        // identical factory objects.
        return List.of(SSLModuleBuiltinsFactory.Txt2ObjNodeFactory.getInstance(),
                        SSLModuleBuiltinsFactory.Nid2ObjNodeFactory.getInstance(),
                        SSLModuleBuiltinsFactory.RandStatusNodeFactory.getInstance(),
                        SSLModuleBuiltinsFactory.RandAddNodeFactory.getInstance(),
                        SSLModuleBuiltinsFactory.RandBytesNodeFactory.getInstance(),
                        SSLModuleBuiltinsFactory.RandPseudoBytesNodeFactory.getInstance(),
                        SSLModuleBuiltinsFactory.GetDefaultVerifyPathsNodeFactory.getInstance(),
                        SSLModuleBuiltinsFactory.EnumCertificatesNodeFactory.getInstance(),
                        SSLModuleBuiltinsFactory.DecodeCertNodeFactory.getInstance());
    }

    @GeneratedBy(SSLModuleBuiltins.Txt2ObjNode.class)
    static final class Txt2ObjNodeFactory implements NodeFactory<SSLModuleBuiltins.Txt2ObjNode> {

        /**
         * Single shared factory instance. The constructor is private, so getInstance is the only
         * way to obtain it.
         */
        private static final Txt2ObjNodeFactory TXT2OBJ_NODE_FACTORY_INSTANCE = new Txt2ObjNodeFactory();

        private Txt2ObjNodeFactory() {
        }

        @Override
        public Class<SSLModuleBuiltins.Txt2ObjNode> getNodeClass() {
            return SSLModuleBuiltins.Txt2ObjNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, one per argument that executeWithoutClinic receives (the text
            // value and the boolean flag).
            return List.of(Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Exactly one construction signature, and it takes no parameters, which matches the
            // no-argument create() below.
            return List.of(
                List.of());
        }

        @Override
        public SSLModuleBuiltins.Txt2ObjNode createNode(Object... arguments) {
            // Only an empty argument list is accepted. Passing any argument at all ends in
            // IllegalArgumentException rather than being silently ignored.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SSLModuleBuiltins.Txt2ObjNode> getInstance() {
            return TXT2OBJ_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SSLModuleBuiltins.Txt2ObjNode create() {
            // Every call builds a new node, so nodes are never shared between call sites and each
            // one specializes independently.
            return new Txt2ObjNodeGen();
        }

        @GeneratedBy(SSLModuleBuiltins.Txt2ObjNode.class)
        static final class Txt2ObjNodeGen extends SSLModuleBuiltins.Txt2ObjNode {

            /**
             * Handle onto this node's state_0_ int. Bit 0 records that the txt2obj path is active,
             * and subUpdater(1, 1) lends one bit starting at bit 1 to the inlined raise node.
             */
            private static final InlineSupport.StateField STATE_0_Txt2ObjNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The raise node is a static object, but its mutable state is stored in bit 1 of each
             * instance's state_0_. Each node therefore keeps its own raise state while sharing
             * this one accessor.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_Txt2ObjNode_UPDATER.subUpdater(1, 1)));

            /**
             * Bit 0 set means equalNode_ has been created and the fast path in
             * executeWithoutClinic may be used. It is CompilationFinal, so compiled code treats
             * its value as constant until invalidated.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Child used for string equality inside txt2obj. It stays null until
             * executeAndSpecialize first runs.
             */
            @Node.Child private TruffleString.EqualNode equalNode_;

            private Txt2ObjNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The state is read once into a local, so the checks below all see one consistent
                // value.
                int state_0 = state_0_;
                // The fast path needs four things: bit 0 set, a TruffleString first argument, a
                // Boolean second argument, and a non-null equalNode_. For example, a TruffleString
                // with Boolean.TRUE goes straight to txt2obj with arg1Value_ true, while any miss
                // drops down to the slow path.
                if ((state_0 & 0b1) != 0 /* is-active txt2obj */) {
                    if (arg0Value instanceof TruffleString) {
                        TruffleString arg0Value_ = (TruffleString) arg0Value;
                        if (arg1Value instanceof Boolean) {
                            boolean arg1Value_ = (boolean) arg1Value;
                            TruffleString.EqualNode equalNode__ = this.equalNode_;
                            if (equalNode__ != null) {
                                Node inliningTarget__ = this;
                                // The language is looked up again on every call instead of being
                                // cached in a field.
                                PythonLanguage language__ = PythonLanguage.get(this);
                                return SSLModuleBuiltins.Txt2ObjNode.txt2obj(arg0Value_, arg1Value_, inliningTarget__, equalNode__, language__, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                }
                // Control only reaches this line when the fast path did not apply. Compiled code
                // built on the current state is discarded before the state is changed.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Slow path. It validates the argument types, creates and adopts the cached child,
             * records bit 0, and performs this call itself.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (arg0Value instanceof TruffleString) {
                    TruffleString arg0Value_ = (TruffleString) arg0Value;
                    if (arg1Value instanceof Boolean) {
                        boolean arg1Value_ = (boolean) arg1Value;
                        inliningTarget__ = this;
                        // insert adopts the new node as a child of this one, which it must be
                        // before it executes as part of the tree.
                        TruffleString.EqualNode equalNode__ = (TruffleString.EqualNode) this.insert(TruffleString.EqualNode.create());
                        // The fast path treats a null equalNode_ as "not yet specialized". A null
                        // cache value is therefore rejected here instead of being stored.
                        Objects.requireNonNull(equalNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence keeps the child's construction writes ordered before the field
                        // write. Another thread that reads a non-null equalNode_ on the fast path
                        // then never sees a partly built node.
                        VarHandle.storeStoreFence();
                        this.equalNode_ = equalNode__;
                        language__ = PythonLanguage.get(this);
                        // The bit is set only after the child is stored. Both the bit and the null
                        // check guard the fast path, so neither ordering race can run txt2obj
                        // without its child.
                        state_0 = state_0 | 0b1 /* add-active txt2obj */;
                        this.state_0_ = state_0;
                        return SSLModuleBuiltins.Txt2ObjNode.txt2obj(arg0Value_, arg1Value_, inliningTarget__, equalNode__, language__, INLINED_RAISE_NODE_);
                    }
                }
                // Any other argument shapes end here, for example a first argument that is not a
                // TruffleString or a second that is not a Boolean. Both values are passed along
                // for the error report.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value, arg1Value});
            }

        }
    }

    /**
     * Factory for the single-argument Nid2Obj builtin. Its node has no cached state and no type
     * checks of its own.
     */
    @GeneratedBy(SSLModuleBuiltins.Nid2ObjNode.class)
    static final class Nid2ObjNodeFactory implements NodeFactory<SSLModuleBuiltins.Nid2ObjNode> {

        private static final Nid2ObjNodeFactory NID2OBJ_NODE_FACTORY_INSTANCE = new Nid2ObjNodeFactory();

        private Nid2ObjNodeFactory() {
        }

        @Override
        public Class<SSLModuleBuiltins.Nid2ObjNode> getNodeClass() {
            return SSLModuleBuiltins.Nid2ObjNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One child entry, matching the single argument that execute receives.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public SSLModuleBuiltins.Nid2ObjNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SSLModuleBuiltins.Nid2ObjNode> getInstance() {
            return NID2OBJ_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SSLModuleBuiltins.Nid2ObjNode create() {
            return new Nid2ObjNodeGen();
        }

        @GeneratedBy(SSLModuleBuiltins.Nid2ObjNode.class)
        static final class Nid2ObjNodeGen extends SSLModuleBuiltins.Nid2ObjNode {

            private Nid2ObjNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The node itself serves as the inlining target handed to the helper.
                Node inliningTarget__ = this;
                // The argument is passed through unchecked, so every type check and error for it
                // happens inside nid2obj.
                return SSLModuleBuiltins.Nid2ObjNode.nid2obj(arg0Value, inliningTarget__);
            }

        }
    }

    /**
     * Factory for the no-argument RandStatus builtin. Unlike most builtins here, its node is built
     * from a ReadArgumentNode array.
     */
    @GeneratedBy(SSLModuleBuiltins.RandStatusNode.class)
    static final class RandStatusNodeFactory implements NodeFactory<SSLModuleBuiltins.RandStatusNode> {

        private static final RandStatusNodeFactory RAND_STATUS_NODE_FACTORY_INSTANCE = new RandStatusNodeFactory();

        private RandStatusNodeFactory() {
        }

        @Override
        public Class<SSLModuleBuiltins.RandStatusNode> getNodeClass() {
            return SSLModuleBuiltins.RandStatusNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Empty list because execute reads no arguments from the frame.
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The one construction signature takes a ReadArgumentNode array, matching
            // create(ReadArgumentNode[]).
            return List.of(
                List.of(ReadArgumentNode[].class));
        }

        @Override
        public SSLModuleBuiltins.RandStatusNode createNode(Object... arguments) {
            // Exactly one element is required, and it must be null or a ReadArgumentNode array.
            // Because an array is itself an Object[], callers must pass it wrapped, for example
            // createNode((Object) args). A bare array would be taken as the varargs array itself
            // and fail the length check.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SSLModuleBuiltins.RandStatusNode> getInstance() {
            return RAND_STATUS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SSLModuleBuiltins.RandStatusNode create(ReadArgumentNode[] arguments) {
            return new RandStatusNodeGen(arguments);
        }

        @GeneratedBy(SSLModuleBuiltins.RandStatusNode.class)
        static final class RandStatusNodeGen extends SSLModuleBuiltins.RandStatusNode {

            /**
             * The array is accepted but never stored or read, so the node behaves the same
             * whatever is passed, including null.
             */
            private RandStatusNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Node inliningTarget__ = this;
                // Stateless. Each call goes straight to randStatus with this node as inlining
                // target.
                return SSLModuleBuiltins.RandStatusNode.randStatus(inliningTarget__);
            }

        }
    }

    /**
     * Factory for the two-argument RandAdd builtin. Its node forwards both values without checking
     * them.
     */
    @GeneratedBy(SSLModuleBuiltins.RandAddNode.class)
    static final class RandAddNodeFactory implements NodeFactory<SSLModuleBuiltins.RandAddNode> {

        private static final RandAddNodeFactory RAND_ADD_NODE_FACTORY_INSTANCE = new RandAddNodeFactory();

        private RandAddNodeFactory() {
        }

        @Override
        public Class<SSLModuleBuiltins.RandAddNode> getNodeClass() {
            return SSLModuleBuiltins.RandAddNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two child entries, one for each value that execute forwards.
            return List.of(Node.class,Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public SSLModuleBuiltins.RandAddNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SSLModuleBuiltins.RandAddNode> getInstance() {
            return RAND_ADD_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SSLModuleBuiltins.RandAddNode create() {
            return new RandAddNodeGen();
        }

        @GeneratedBy(SSLModuleBuiltins.RandAddNode.class)
        static final class RandAddNodeGen extends SSLModuleBuiltins.RandAddNode {

            private RandAddNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                Node inliningTarget__ = this;
                // Both raw arguments reach randAdd unchanged, so type handling and error raising
                // are left to that method.
                return SSLModuleBuiltins.RandAddNode.randAdd(arg0Value, arg1Value, inliningTarget__);
            }

        }
    }

    /**
     * Factory for the one-argument RandBytes builtin. Its node is stateless.
     */
    @GeneratedBy(SSLModuleBuiltins.RandBytesNode.class)
    static final class RandBytesNodeFactory implements NodeFactory<SSLModuleBuiltins.RandBytesNode> {

        private static final RandBytesNodeFactory RAND_BYTES_NODE_FACTORY_INSTANCE = new RandBytesNodeFactory();

        private RandBytesNodeFactory() {
        }

        @Override
        public Class<SSLModuleBuiltins.RandBytesNode> getNodeClass() {
            return SSLModuleBuiltins.RandBytesNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public SSLModuleBuiltins.RandBytesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SSLModuleBuiltins.RandBytesNode> getInstance() {
            return RAND_BYTES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SSLModuleBuiltins.RandBytesNode create() {
            return new RandBytesNodeGen();
        }

        @GeneratedBy(SSLModuleBuiltins.RandBytesNode.class)
        static final class RandBytesNodeGen extends SSLModuleBuiltins.RandBytesNode {

            private RandBytesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                // The argument is forwarded untouched. Conversion and range checks, if any, belong
                // to randBytes.
                return SSLModuleBuiltins.RandBytesNode.randBytes(arg0Value, inliningTarget__);
            }

        }
    }

    /**
     * Factory for the one-argument RandPseudoBytes builtin. It is built the same way as RandBytes
     * but calls a different helper.
     */
    @GeneratedBy(SSLModuleBuiltins.RandPseudoBytesNode.class)
    static final class RandPseudoBytesNodeFactory implements NodeFactory<SSLModuleBuiltins.RandPseudoBytesNode> {

        private static final RandPseudoBytesNodeFactory RAND_PSEUDO_BYTES_NODE_FACTORY_INSTANCE = new RandPseudoBytesNodeFactory();

        private RandPseudoBytesNodeFactory() {
        }

        @Override
        public Class<SSLModuleBuiltins.RandPseudoBytesNode> getNodeClass() {
            return SSLModuleBuiltins.RandPseudoBytesNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public SSLModuleBuiltins.RandPseudoBytesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SSLModuleBuiltins.RandPseudoBytesNode> getInstance() {
            return RAND_PSEUDO_BYTES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SSLModuleBuiltins.RandPseudoBytesNode create() {
            return new RandPseudoBytesNodeGen();
        }

        @GeneratedBy(SSLModuleBuiltins.RandPseudoBytesNode.class)
        static final class RandPseudoBytesNodeGen extends SSLModuleBuiltins.RandPseudoBytesNode {

            private RandPseudoBytesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                Node inliningTarget__ = this;
                // Forwards the single raw argument to randPseudoBytes with this node as the
                // inlining target.
                return SSLModuleBuiltins.RandPseudoBytesNode.randPseudoBytes(arg0Value, inliningTarget__);
            }

        }
    }

    /**
     * Factory for the no-argument GetDefaultVerifyPaths builtin. Like RandStatus, it is
     * constructed from a ReadArgumentNode array.
     */
    @GeneratedBy(SSLModuleBuiltins.GetDefaultVerifyPathsNode.class)
    static final class GetDefaultVerifyPathsNodeFactory implements NodeFactory<SSLModuleBuiltins.GetDefaultVerifyPathsNode> {

        private static final GetDefaultVerifyPathsNodeFactory GET_DEFAULT_VERIFY_PATHS_NODE_FACTORY_INSTANCE = new GetDefaultVerifyPathsNodeFactory();

        private GetDefaultVerifyPathsNodeFactory() {
        }

        @Override
        public Class<SSLModuleBuiltins.GetDefaultVerifyPathsNode> getNodeClass() {
            return SSLModuleBuiltins.GetDefaultVerifyPathsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(ReadArgumentNode[].class));
        }

        @Override
        public SSLModuleBuiltins.GetDefaultVerifyPathsNode createNode(Object... arguments) {
            // Accepts one element, null or a ReadArgumentNode array. As with RandStatus, the array
            // has to be wrapped as a single Object to count as one argument.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SSLModuleBuiltins.GetDefaultVerifyPathsNode> getInstance() {
            return GET_DEFAULT_VERIFY_PATHS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SSLModuleBuiltins.GetDefaultVerifyPathsNode create(ReadArgumentNode[] arguments) {
            return new GetDefaultVerifyPathsNodeGen(arguments);
        }

        @GeneratedBy(SSLModuleBuiltins.GetDefaultVerifyPathsNode.class)
        static final class GetDefaultVerifyPathsNodeGen extends SSLModuleBuiltins.GetDefaultVerifyPathsNode {

            /**
             * The array is ignored, and the node keeps no fields.
             */
            private GetDefaultVerifyPathsNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // Looks up the current PythonLanguage on each call and passes it to
                // getDefaultPaths, which this node inherits from GetDefaultVerifyPathsNode.
                PythonLanguage language__ = PythonLanguage.get(this);
                return getDefaultPaths(language__);
            }

        }
    }

    /**
     * Factory for the EnumCertificates builtin. Its node accepts a single TruffleString argument.
     */
    @GeneratedBy(SSLModuleBuiltins.EnumCertificatesNode.class)
    static final class EnumCertificatesNodeFactory implements NodeFactory<SSLModuleBuiltins.EnumCertificatesNode> {

        private static final EnumCertificatesNodeFactory ENUM_CERTIFICATES_NODE_FACTORY_INSTANCE = new EnumCertificatesNodeFactory();

        private EnumCertificatesNodeFactory() {
        }

        @Override
        public Class<SSLModuleBuiltins.EnumCertificatesNode> getNodeClass() {
            return SSLModuleBuiltins.EnumCertificatesNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public SSLModuleBuiltins.EnumCertificatesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SSLModuleBuiltins.EnumCertificatesNode> getInstance() {
            return ENUM_CERTIFICATES_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SSLModuleBuiltins.EnumCertificatesNode create() {
            return new EnumCertificatesNodeGen();
        }

        @GeneratedBy(SSLModuleBuiltins.EnumCertificatesNode.class)
        static final class EnumCertificatesNodeGen extends SSLModuleBuiltins.EnumCertificatesNode {

            private EnumCertificatesNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                // Only a TruffleString argument is handled. It is passed to
                // EnumCertificatesNode.fail together with this node.
                if (arg0Value instanceof TruffleString) {
                    TruffleString arg0Value_ = (TruffleString) arg0Value;
                    Node inliningTarget__ = this;
                    return SSLModuleBuiltins.EnumCertificatesNode.fail(arg0Value_, inliningTarget__);
                }
                // No state is recorded for this node, so every argument of another type
                // invalidates compiled code and then throws.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reports the one offending argument to the caller as an unsupported
                // specialization.
                throw new UnsupportedSpecializationException(this, null, new Object[] {arg0Value});
            }

        }
    }

    /**
     * Factory for the DecodeCert builtin. Its node caches a path decoder, a string converter and a
     * lazily created raising node.
     */
    @GeneratedBy(SSLModuleBuiltins.DecodeCertNode.class)
    static final class DecodeCertNodeFactory implements NodeFactory<SSLModuleBuiltins.DecodeCertNode> {

        private static final DecodeCertNodeFactory DECODE_CERT_NODE_FACTORY_INSTANCE = new DecodeCertNodeFactory();

        private DecodeCertNodeFactory() {
        }

        @Override
        public Class<SSLModuleBuiltins.DecodeCertNode> getNodeClass() {
            return SSLModuleBuiltins.DecodeCertNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of());
        }

        @Override
        public SSLModuleBuiltins.DecodeCertNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SSLModuleBuiltins.DecodeCertNode> getInstance() {
            return DECODE_CERT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SSLModuleBuiltins.DecodeCertNode create() {
            return new DecodeCertNodeGen();
        }

        @GeneratedBy(SSLModuleBuiltins.DecodeCertNode.class)
        static final class DecodeCertNodeGen extends SSLModuleBuiltins.DecodeCertNode {

            /**
             * Handle onto state_0_. Bit 0 marks the decode path active, and subUpdater(1, 1) gives
             * bit 1 to the lazy construct-and-raise node.
             */
            private static final InlineSupport.StateField STATE_0_DecodeCertNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The lazy node's inline target has two parts: bit 1 of state_0_ and the reference
             * field constructAndRaiseNode__field1_. The shared static accessor therefore reads and
             * writes per-instance storage.
             */
            private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineSupport.InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_0_DecodeCertNode_UPDATER.subUpdater(1, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));

            /**
             * Bit 0 set means asPath_ and toJavaStringNode_ were created, and decode may be called
             * directly.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Child that converts the argument into a path string. It stays null until the first
             * call specializes the node.
             */
            @Node.Child private PyUnicodeFSDecoderNode asPath_;
            /**
             * Child that converts a TruffleString to a Java String. Like asPath_, it is null until
             * the first specialization.
             */
            @Node.Child private TruffleString.ToJavaStringNode toJavaStringNode_;
            /**
             * Storage owned by the inlined lazy node, where it keeps its PConstructAndRaiseNode
             * once created. Nothing in this class writes it directly.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

            private DecodeCertNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Read once so that the bit test and the child reads below rely on a single
                // snapshot of state.
                int state_0 = state_0_;
                // No argument type check is made here. The fast path needs only bit 0 and both
                // children to be non-null, and any value is then handed to decode.
                if ((state_0 & 0b1) != 0 /* is-active decode(VirtualFrame, Object, Node, PyUnicodeFSDecoderNode, ToJavaStringNode, Lazy) */) {
                    PyUnicodeFSDecoderNode asPath__ = this.asPath_;
                    if (asPath__ != null) {
                        TruffleString.ToJavaStringNode toJavaStringNode__ = this.toJavaStringNode_;
                        if (toJavaStringNode__ != null) {
                            Node inliningTarget__ = this;
                            // decode receives the frame as well as the argument, so conversions
                            // inside it can run with the current frame.
                            return decode(frameValue, arg0Value, inliningTarget__, asPath__, toJavaStringNode__, INLINED_CONSTRUCT_AND_RAISE_NODE_);
                        }
                    }
                }
                // Reached only before the first specialization, or if a child is still null.
                // Compiled code is invalidated before the state changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Slow path with no type dispatch. It always creates both children, marks bit 0 and
             * then decodes, so it cannot throw UnsupportedSpecializationException.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // The decoder is adopted into the tree through insert before it is published in
                // asPath_.
                PyUnicodeFSDecoderNode asPath__ = (PyUnicodeFSDecoderNode) this.insert(PyUnicodeFSDecoderNodeGen.create());
                Objects.requireNonNull(asPath__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the decoder's construction before the field write, so a concurrent
                // fast-path reader never sees a half-built child.
                VarHandle.storeStoreFence();
                this.asPath_ = asPath__;
                // The second child is created and fenced the same way. The state bit is set only
                // after both are stored.
                TruffleString.ToJavaStringNode toJavaStringNode__ = (TruffleString.ToJavaStringNode) this.insert(TruffleString.ToJavaStringNode.create());
                Objects.requireNonNull(toJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.toJavaStringNode_ = toJavaStringNode__;
                // With bit 0 set and both children stored, every later call skips this method and
                // takes the fast path.
                state_0 = state_0 | 0b1 /* add-active decode(VirtualFrame, Object, Node, PyUnicodeFSDecoderNode, ToJavaStringNode, Lazy) */;
                this.state_0_ = state_0;
                // This first call also runs decode, so the caller gets a real result from the same
                // call that specialized the node.
                return decode(frameValue, arg0Value, inliningTarget__, asPath__, toJavaStringNode__, INLINED_CONSTRUCT_AND_RAISE_NODE_);
            }

        }
    }
}
