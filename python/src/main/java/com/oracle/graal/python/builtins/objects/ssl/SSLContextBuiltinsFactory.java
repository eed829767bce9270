/*
 * Builds the executable nodes behind the SSL context builtins. Each builtin has one singleton
 * NodeFactory, which describes its constructor and child signatures and creates a node class. That
 * node class picks one of the builtin's static implementation methods by testing argument types,
 * and records in a state int which cases it has already seen. On a first call, or on arguments
 * that no active case covers, execution leaves compiled code; executeAndSpecialize then activates
 * the matching case, creates its cached helper nodes and calls the implementation, and arguments
 * that match no case raise UnsupportedSpecializationException. The password and ALPN nodes keep
 * short lists of buffer-library caches and switch to an uncached library once a list is full.
 */
package com.oracle.graal.python.builtins.objects.ssl;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.bytes.PBytesLike;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.socket.PSocket;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyCallableCheckNode;
import com.oracle.graal.python.lib.PyCallableCheckNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyNumberIndexNode;
import com.oracle.graal.python.lib.PyNumberIndexNodeGen;
import com.oracle.graal.python.lib.PyObjectIsTrueNode;
import com.oracle.graal.python.lib.PyUnicodeFSDecoderNode;
import com.oracle.graal.python.lib.PyUnicodeFSDecoderNodeGen;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaLongExactNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaStringNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(SSLContextBuiltins.class)
public final class SSLContextBuiltinsFactory {

    /**
     * Returns one factory instance per builtin, 23 in all, in a fixed order, through an immutable
     * List.of copy. The password-conversion node has no entry here because it is never registered
     * as a builtin of its own: it is created directly by the certificate-chain loader. Each
     * factory is a private singleton reached through its static getInstance, so repeated calls
     * hand out the same factory objects and never build nodes eagerly.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(new NodeFactory[]{SSLContextNodeFactory.getInstance(), WrapSocketNodeFactory.getInstance(),
                WrapBIONodeFactory.getInstance(), CheckHostnameNodeFactory.getInstance(),
                HostFlagsNodeFactory.getInstance(), VerifyFlagsNodeFactory.getInstance(),
                ProtocolNodeFactory.getInstance(), OptionsNodeFactory.getInstance(),
                VerifyModeNodeFactory.getInstance(), MinimumVersionNodeFactory.getInstance(),
                MaximumVersionNodeFactory.getInstance(), GetCiphersNodeFactory.getInstance(),
                SetCiphersNodeFactory.getInstance(), NumTicketsNodeFactory.getInstance(),
                SNICallbackNodeFactory.getInstance(), PostHandshakeAuthNodeFactory.getInstance(),
                SetDefaultVerifyPathsNodeFactory.getInstance(), CertStoreStatsNodeFactory.getInstance(),
                LoadVerifyLocationsNodeFactory.getInstance(), LoadCertChainNodeFactory.getInstance(),
                LoadDhParamsNodeFactory.getInstance(), SetAlpnProtocolsFactory.getInstance(),
                GetCACertsFactory.getInstance()});
    }

    /**
     * Describes the context constructor builtin to the registry. Its node takes no constructor
     * arguments and receives its two values through executeWithoutClinic rather than through
     * ReadArgumentNode children, which is why the node signature is empty.
     */
    @GeneratedBy(SSLContextBuiltins.SSLContextNode.class)
    static final class SSLContextNodeFactory implements NodeFactory<SSLContextBuiltins.SSLContextNode> {

        private static final SSLContextBuiltinsFactory.SSLContextNodeFactory SSL_CONTEXT_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.SSLContextNodeFactory();

        private SSLContextNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.SSLContextNode createNode(Object... arguments) {
            // Only the empty argument list matches the one declared constructor signature; any
            // other arity or argument type is rejected with IllegalArgumentException instead of
            // being forwarded to a node constructor that could not accept it.
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.SSLContextNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.SSLContextNode> getNodeClass() {
            return SSLContextBuiltins.SSLContextNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, one for each value the node executes on: the object passed as the first
            // argument and the integer tested by the context specialization.
            return List.of(Node.class, Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature: the node class has exactly one way to be built, with no
            // parameters, which is what createNode enforces above.
            return List.of(List.of());
        }

        /**
         * Hands out the eagerly created static instance, so every caller shares one stateless
         * factory object.
         */
        static NodeFactory<SSLContextBuiltins.SSLContextNode> getInstance() {
            return SSL_CONTEXT_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Factory for the socket-wrapping builtin, whose node reads its own arguments. Unlike the
     * no-argument factories, its constructor takes an array of ReadArgumentNode children, one per
     * argument position.
     */
    @GeneratedBy(SSLContextBuiltins.WrapSocketNode.class)
    static final class WrapSocketNodeFactory implements NodeFactory<SSLContextBuiltins.WrapSocketNode> {

        private static final SSLContextBuiltinsFactory.WrapSocketNodeFactory WRAP_SOCKET_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.WrapSocketNodeFactory();

        private WrapSocketNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.WrapSocketNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a ReadArgumentNode array; the
            // null case passes the instanceof gate because a null reference is a legal value for
            // the array-typed constructor parameter. A wrong count or type raises
            // IllegalArgumentException before any node is built.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return SSLContextBuiltinsFactory.WrapSocketNodeGen.create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.WrapSocketNode> getNodeClass() {
            return SSLContextBuiltins.WrapSocketNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Six reader children, matching the six argument fields the node evaluates in order in
            // its execute method.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // The constructor takes one parameter, the reader array, so there is a single
            // signature with a single entry.
            return List.of(List.of(ReadArgumentNode[].class));
        }

        static NodeFactory<SSLContextBuiltins.WrapSocketNode> getInstance() {
            return WRAP_SOCKET_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Factory for the memory-buffer wrapping builtin; structurally the same as the socket factory
     * but its node reads seven arguments instead of six.
     */
    @GeneratedBy(SSLContextBuiltins.WrapBIONode.class)
    static final class WrapBIONodeFactory implements NodeFactory<SSLContextBuiltins.WrapBIONode> {

        private static final SSLContextBuiltinsFactory.WrapBIONodeFactory WRAP_BI_ONODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.WrapBIONodeFactory();

        private WrapBIONodeFactory() {
        }

        @Override
        public SSLContextBuiltins.WrapBIONode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return SSLContextBuiltinsFactory.WrapBIONodeGen.create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.WrapBIONode> getNodeClass() {
            return SSLContextBuiltins.WrapBIONode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Seven reader children, one more than the socket variant because the node takes two
            // PMemoryBIO objects, for incoming and outgoing data, in place of one PSocket.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        static NodeFactory<SSLContextBuiltins.WrapBIONode> getInstance() {
            return WRAP_BI_ONODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Factory for the hostname-check property node; no constructor arguments, and the node is
     * executed with the context and an optional new value.
     */
    @GeneratedBy(SSLContextBuiltins.CheckHostnameNode.class)
    static final class CheckHostnameNodeFactory implements NodeFactory<SSLContextBuiltins.CheckHostnameNode> {

        private static final SSLContextBuiltinsFactory.CheckHostnameNodeFactory CHECK_HOSTNAME_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.CheckHostnameNodeFactory();

        private CheckHostnameNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.CheckHostnameNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.CheckHostnameNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.CheckHostnameNode> getNodeClass() {
            return SSLContextBuiltins.CheckHostnameNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SSLContextBuiltins.CheckHostnameNode> getInstance() {
            return CHECK_HOSTNAME_NODE_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SSLContextBuiltins.HostFlagsNode.class)
    static final class HostFlagsNodeFactory implements NodeFactory<SSLContextBuiltins.HostFlagsNode> {

        private static final SSLContextBuiltinsFactory.HostFlagsNodeFactory HOST_FLAGS_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.HostFlagsNodeFactory();

        private HostFlagsNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.HostFlagsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.HostFlagsNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.HostFlagsNode> getNodeClass() {
            return SSLContextBuiltins.HostFlagsNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SSLContextBuiltins.HostFlagsNode> getInstance() {
            return HOST_FLAGS_NODE_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SSLContextBuiltins.VerifyFlagsNode.class)
    static final class VerifyFlagsNodeFactory implements NodeFactory<SSLContextBuiltins.VerifyFlagsNode> {

        private static final SSLContextBuiltinsFactory.VerifyFlagsNodeFactory VERIFY_FLAGS_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.VerifyFlagsNodeFactory();

        private VerifyFlagsNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.VerifyFlagsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.VerifyFlagsNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.VerifyFlagsNode> getNodeClass() {
            return SSLContextBuiltins.VerifyFlagsNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SSLContextBuiltins.VerifyFlagsNode> getInstance() {
            return VERIFY_FLAGS_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Factory for the read-only protocol accessor: its execution signature has a single child
     * because the node only ever executes on the context itself.
     */
    @GeneratedBy(SSLContextBuiltins.ProtocolNode.class)
    static final class ProtocolNodeFactory implements NodeFactory<SSLContextBuiltins.ProtocolNode> {

        private static final SSLContextBuiltinsFactory.ProtocolNodeFactory PROTOCOL_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.ProtocolNodeFactory();

        private ProtocolNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.ProtocolNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.ProtocolNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.ProtocolNode> getNodeClass() {
            return SSLContextBuiltins.ProtocolNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry because the protocol node executes on only the context object, with no
            // second value for a setter.
            return List.of(Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SSLContextBuiltins.ProtocolNode> getInstance() {
            return PROTOCOL_NODE_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SSLContextBuiltins.OptionsNode.class)
    static final class OptionsNodeFactory implements NodeFactory<SSLContextBuiltins.OptionsNode> {

        private static final SSLContextBuiltinsFactory.OptionsNodeFactory OPTIONS_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.OptionsNodeFactory();

        private OptionsNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.OptionsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.OptionsNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.OptionsNode> getNodeClass() {
            return SSLContextBuiltins.OptionsNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SSLContextBuiltins.OptionsNode> getInstance() {
            return OPTIONS_NODE_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SSLContextBuiltins.VerifyModeNode.class)
    static final class VerifyModeNodeFactory implements NodeFactory<SSLContextBuiltins.VerifyModeNode> {

        private static final SSLContextBuiltinsFactory.VerifyModeNodeFactory VERIFY_MODE_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.VerifyModeNodeFactory();

        private VerifyModeNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.VerifyModeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.VerifyModeNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.VerifyModeNode> getNodeClass() {
            return SSLContextBuiltins.VerifyModeNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SSLContextBuiltins.VerifyModeNode> getInstance() {
            return VERIFY_MODE_NODE_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SSLContextBuiltins.MinimumVersionNode.class)
    static final class MinimumVersionNodeFactory implements NodeFactory<SSLContextBuiltins.MinimumVersionNode> {

        private static final SSLContextBuiltinsFactory.MinimumVersionNodeFactory MINIMUM_VERSION_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.MinimumVersionNodeFactory();

        private MinimumVersionNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.MinimumVersionNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.MinimumVersionNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.MinimumVersionNode> getNodeClass() {
            return SSLContextBuiltins.MinimumVersionNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SSLContextBuiltins.MinimumVersionNode> getInstance() {
            return MINIMUM_VERSION_NODE_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SSLContextBuiltins.MaximumVersionNode.class)
    static final class MaximumVersionNodeFactory implements NodeFactory<SSLContextBuiltins.MaximumVersionNode> {

        private static final SSLContextBuiltinsFactory.MaximumVersionNodeFactory MAXIMUM_VERSION_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.MaximumVersionNodeFactory();

        private MaximumVersionNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.MaximumVersionNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.MaximumVersionNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.MaximumVersionNode> getNodeClass() {
            return SSLContextBuiltins.MaximumVersionNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SSLContextBuiltins.MaximumVersionNode> getInstance() {
            return MAXIMUM_VERSION_NODE_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SSLContextBuiltins.GetCiphersNode.class)
    static final class GetCiphersNodeFactory implements NodeFactory<SSLContextBuiltins.GetCiphersNode> {

        private static final SSLContextBuiltinsFactory.GetCiphersNodeFactory GET_CIPHERS_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.GetCiphersNodeFactory();

        private GetCiphersNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.GetCiphersNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.GetCiphersNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.GetCiphersNode> getNodeClass() {
            return SSLContextBuiltins.GetCiphersNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SSLContextBuiltins.GetCiphersNode> getInstance() {
            return GET_CIPHERS_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * Factory for the cipher-list setter, which reads its two arguments through ReadArgumentNode
     * children like the wrapping builtins.
     */
    @GeneratedBy(SSLContextBuiltins.SetCiphersNode.class)
    static final class SetCiphersNodeFactory implements NodeFactory<SSLContextBuiltins.SetCiphersNode> {

        private static final SSLContextBuiltinsFactory.SetCiphersNodeFactory SET_CIPHERS_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.SetCiphersNodeFactory();

        private SetCiphersNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.SetCiphersNode createNode(Object... arguments) {
            // Same gate as the other array-taking factories: one argument, null or a
            // ReadArgumentNode array, otherwise IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return SSLContextBuiltinsFactory.SetCiphersNodeGen.create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.SetCiphersNode> getNodeClass() {
            return SSLContextBuiltins.SetCiphersNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two readers: the context and the cipher string.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        static NodeFactory<SSLContextBuiltins.SetCiphersNode> getInstance() {
            return SET_CIPHERS_NODE_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SSLContextBuiltins.NumTicketsNode.class)
    static final class NumTicketsNodeFactory implements NodeFactory<SSLContextBuiltins.NumTicketsNode> {

        private static final SSLContextBuiltinsFactory.NumTicketsNodeFactory NUM_TICKETS_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.NumTicketsNodeFactory();

        private NumTicketsNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.NumTicketsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.NumTicketsNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.NumTicketsNode> getNodeClass() {
            return SSLContextBuiltins.NumTicketsNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SSLContextBuiltins.NumTicketsNode> getInstance() {
            return NUM_TICKETS_NODE_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SSLContextBuiltins.SNICallbackNode.class)
    static final class SNICallbackNodeFactory implements NodeFactory<SSLContextBuiltins.SNICallbackNode> {

        private static final SSLContextBuiltinsFactory.SNICallbackNodeFactory SN_ICALLBACK_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.SNICallbackNodeFactory();

        private SNICallbackNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.SNICallbackNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.SNICallbackNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.SNICallbackNode> getNodeClass() {
            return SSLContextBuiltins.SNICallbackNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SSLContextBuiltins.SNICallbackNode> getInstance() {
            return SN_ICALLBACK_NODE_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SSLContextBuiltins.PostHandshakeAuthNode.class)
    static final class PostHandshakeAuthNodeFactory implements NodeFactory<SSLContextBuiltins.PostHandshakeAuthNode> {

        private static final SSLContextBuiltinsFactory.PostHandshakeAuthNodeFactory POST_HANDSHAKE_AUTH_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.PostHandshakeAuthNodeFactory();

        private PostHandshakeAuthNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.PostHandshakeAuthNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.PostHandshakeAuthNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.PostHandshakeAuthNode> getNodeClass() {
            return SSLContextBuiltins.PostHandshakeAuthNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SSLContextBuiltins.PostHandshakeAuthNode> getInstance() {
            return POST_HANDSHAKE_AUTH_NODE_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SSLContextBuiltins.SetDefaultVerifyPathsNode.class)
    static final class SetDefaultVerifyPathsNodeFactory implements NodeFactory<SSLContextBuiltins.SetDefaultVerifyPathsNode> {

        private static final SSLContextBuiltinsFactory.SetDefaultVerifyPathsNodeFactory SET_DEFAULT_VERIFY_PATHS_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.SetDefaultVerifyPathsNodeFactory();

        private SetDefaultVerifyPathsNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.SetDefaultVerifyPathsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.SetDefaultVerifyPathsNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.SetDefaultVerifyPathsNode> getNodeClass() {
            return SSLContextBuiltins.SetDefaultVerifyPathsNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SSLContextBuiltins.SetDefaultVerifyPathsNode> getInstance() {
            return SET_DEFAULT_VERIFY_PATHS_NODE_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SSLContextBuiltins.CertStoreStatsNode.class)
    static final class CertStoreStatsNodeFactory implements NodeFactory<SSLContextBuiltins.CertStoreStatsNode> {

        private static final SSLContextBuiltinsFactory.CertStoreStatsNodeFactory CERT_STORE_STATS_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.CertStoreStatsNodeFactory();

        private CertStoreStatsNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.CertStoreStatsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.CertStoreStatsNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.CertStoreStatsNode> getNodeClass() {
            return SSLContextBuiltins.CertStoreStatsNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SSLContextBuiltins.CertStoreStatsNode> getInstance() {
            return CERT_STORE_STATS_NODE_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SSLContextBuiltins.LoadVerifyLocationsNode.class)
    static final class LoadVerifyLocationsNodeFactory implements NodeFactory<SSLContextBuiltins.LoadVerifyLocationsNode> {

        private static final SSLContextBuiltinsFactory.LoadVerifyLocationsNodeFactory LOAD_VERIFY_LOCATIONS_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.LoadVerifyLocationsNodeFactory();

        private LoadVerifyLocationsNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.LoadVerifyLocationsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.LoadVerifyLocationsNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.LoadVerifyLocationsNode> getNodeClass() {
            return SSLContextBuiltins.LoadVerifyLocationsNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four values: the context plus the three location arguments that the load
            // specialization receives as plain objects.
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SSLContextBuiltins.LoadVerifyLocationsNode> getInstance() {
            return LOAD_VERIFY_LOCATIONS_NODE_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SSLContextBuiltins.LoadCertChainNode.class)
    static final class LoadCertChainNodeFactory implements NodeFactory<SSLContextBuiltins.LoadCertChainNode> {

        private static final SSLContextBuiltinsFactory.LoadCertChainNodeFactory LOAD_CERT_CHAIN_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.LoadCertChainNodeFactory();

        private LoadCertChainNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.LoadCertChainNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.LoadCertChainNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.LoadCertChainNode> getNodeClass() {
            return SSLContextBuiltins.LoadCertChainNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SSLContextBuiltins.LoadCertChainNode> getInstance() {
            return LOAD_CERT_CHAIN_NODE_FACTORY_INSTANCE;
        }

    }

    @GeneratedBy(SSLContextBuiltins.LoadDhParamsNode.class)
    static final class LoadDhParamsNodeFactory implements NodeFactory<SSLContextBuiltins.LoadDhParamsNode> {

        private static final SSLContextBuiltinsFactory.LoadDhParamsNodeFactory LOAD_DH_PARAMS_NODE_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.LoadDhParamsNodeFactory();

        private LoadDhParamsNodeFactory() {
        }

        @Override
        public SSLContextBuiltins.LoadDhParamsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.LoadDhParamsNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.LoadDhParamsNode> getNodeClass() {
            return SSLContextBuiltins.LoadDhParamsNode.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SSLContextBuiltins.LoadDhParamsNode> getInstance() {
            return LOAD_DH_PARAMS_NODE_FACTORY_INSTANCE;
        }

    }

    /**
     * The factory is registered under the builtin class name but builds SetAlpnProtocolsNodeGen;
     * the two names differ only here, so lookups must use this factory rather than a name pattern.
     */
    @GeneratedBy(SSLContextBuiltins.SetAlpnProtocols.class)
    static final class SetAlpnProtocolsFactory implements NodeFactory<SSLContextBuiltins.SetAlpnProtocols> {

        private static final SSLContextBuiltinsFactory.SetAlpnProtocolsFactory SET_ALPN_PROTOCOLS_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.SetAlpnProtocolsFactory();

        private SetAlpnProtocolsFactory() {
        }

        @Override
        public SSLContextBuiltins.SetAlpnProtocols createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.SetAlpnProtocolsNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.SetAlpnProtocols> getNodeClass() {
            return SSLContextBuiltins.SetAlpnProtocols.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SSLContextBuiltins.SetAlpnProtocols> getInstance() {
            return SET_ALPN_PROTOCOLS_FACTORY_INSTANCE;
        }

    }

    /**
     * Factory for the certificate-listing builtin, executed with the context and a boolean that
     * selects between the two listing specializations.
     */
    @GeneratedBy(SSLContextBuiltins.GetCACerts.class)
    static final class GetCACertsFactory implements NodeFactory<SSLContextBuiltins.GetCACerts> {

        private static final SSLContextBuiltinsFactory.GetCACertsFactory GET_CA_CERTS_FACTORY_INSTANCE = new SSLContextBuiltinsFactory.GetCACertsFactory();

        private GetCACertsFactory() {
        }

        @Override
        public SSLContextBuiltins.GetCACerts createNode(Object... arguments) {
            if (arguments.length == 0) {
                return SSLContextBuiltinsFactory.GetCACertsNodeGen.create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<SSLContextBuiltins.GetCACerts> getNodeClass() {
            return SSLContextBuiltins.GetCACerts.class;
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<SSLContextBuiltins.GetCACerts> getInstance() {
            return GET_CA_CERTS_FACTORY_INSTANCE;
        }

    }

    /**
     * Shared resolution of the buffer access library used by both the password node and the ALPN
     * node. create(value) gives a library specialized to the receiver's type for the bounded
     * caches, while getUncached gives the generic instance used once those caches are full.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Creates context objects: one specialization, active when the second value is an int, that
     * needs a cached instance-shape lookup plus two inlined raise helpers. Bit 0 of state_0_ marks
     * the specialization active; bits 1 and 2 belong to the inlined helpers.
     */
    @GeneratedBy(SSLContextBuiltins.SSLContextNode.class)
    static final class SSLContextNodeGen extends SSLContextBuiltins.SSLContextNode {

        /**
         * Gives the inlined helpers atomic access to bit ranges of state_0_, so they share this
         * node's one int instead of owning separate state fields.
         */
        private static final InlineSupport.StateField STATE_0_SSLContextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The lazy construct-and-raise helper gets one bit, bit 1, of state_0_ and stores its
         * lazily created node in constructAndRaiseNode__field1_; bit 0 stays reserved for the
         * specialization flag.
         */
        private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PConstructAndRaiseNode.Lazy.class,
                                        STATE_0_SSLContextNode_UPDATER.subUpdater(1, 1),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
        /**
         * The raise helper occupies bit 2, directly after the construct-and-raise bit, so the
         * three users of state_0_ never overlap.
         */
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PRaiseNode.class,
                                        STATE_0_SSLContextNode_UPDATER.subUpdater(2, 1)));

        /**
         * Compilation-final so compiled code treats the current flags as constants; any change
         * must be preceded by a transfer to the interpreter, which is why only
         * executeAndSpecialize writes it.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        /**
         * Cached child created on first specialization; null means the specialization has not been
         * set up yet on this node.
         */
        @Node.Child private TypeNodes.GetInstanceShape getInstanceShape_;
        @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

        private SSLContextNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            // Fast path: reads the flags once into a local so all tests in this call see one
            // consistent value. The call goes straight to createContext only when the
            // specialization is active, the second value is an Integer, and the cached shape node
            // is already published.
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active createContext(VirtualFrame, Object, int, Node, TypeNodes.GetInstanceShape, PConstructAndRaiseNode.Lazy, PRaiseNode) */ && (arg1Value instanceof Integer)) {
                int arg1Value_ = (int) arg1Value;
                {
                    TypeNodes.GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                    // Guards against a reader that sees the active bit before the cached child
                    // becomes visible; such a call falls through to executeAndSpecialize instead
                    // of passing null to createContext.
                    if (getInstanceShape__ != null) {
                        Node inliningTarget__ = this;
                        return SSLContextBuiltins.SSLContextNode.createContext(frameValue, arg0Value, arg1Value_, inliningTarget__, getInstanceShape__, INLINED_CONSTRUCT_AND_RAISE_NODE_, INLINED_RAISE_NODE_);
                    }
                }
            }
            // Leaves compiled code and discards it, because the node is about to change its flags
            // or children and the old compiled assumptions would no longer hold.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        /**
         * Slow path. For an Integer second value it creates and inserts a fresh shape node,
         * publishes it, sets bit 0 and then calls createContext; any other second value matches no
         * case. Example: an int value activates the case and later calls take the fast path; a
         * Long value throws.
         */
        private PSSLContext executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((arg1Value instanceof Integer)) {
                int arg1Value_ = (int) arg1Value;
                inliningTarget__ = this;
                TypeNodes.GetInstanceShape getInstanceShape__ = (TypeNodes.GetInstanceShape) this.insert((TypeNodesFactory.GetInstanceShapeNodeGen.create()));
                // Cache initializers must not yield null, because null is what the fast path
                // treats as not yet specialized; a null here fails immediately with this message.
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the child's construction stores before the store that publishes it, so
                // another thread that reads a non-null field also sees a fully built node.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                // The flag is written only after the child is published, so an active bit normally
                // implies the cached child exists; the null check on the fast path covers the
                // remaining race.
                state_0 = state_0 | 0b1 /* add-active createContext(VirtualFrame, Object, int, Node, TypeNodes.GetInstanceShape, PConstructAndRaiseNode.Lazy, PRaiseNode) */;
                state_0_ = state_0;
                return SSLContextBuiltins.SSLContextNode.createContext(frameValue, arg0Value, arg1Value_, inliningTarget__, getInstanceShape__, INLINED_CONSTRUCT_AND_RAISE_NODE_, INLINED_RAISE_NODE_);
            }
            // No specialization covers a non-Integer second value; the exception carries the
            // actual values for the error report.
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.SSLContextNode create() {
            return new SSLContextBuiltinsFactory.SSLContextNodeGen();
        }

    }

    /**
     * Socket wrapping with two cases: a typed wrap, for a PSSLContext, a PSocket, a Boolean and a
     * no-value last argument, and a generic fallback wrap for everything else. Bit 0 marks the
     * typed case, bit 1 the fallback; bits 2 to 11 belong to the inlined string-cast helper.
     */
    @GeneratedBy(SSLContextBuiltins.WrapSocketNode.class)
    static final class WrapSocketNodeGen extends SSLContextBuiltins.WrapSocketNode {

        private static final InlineSupport.StateField STATE_0_WrapSocketNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The checked string cast is inlined into ten bits starting at bit 2 of state_0_, and its
         * three child references live in the wrap_cast__field fields declared below.
         */
        private static final StringNodes.CastToTruffleStringChecked2Node INLINED_WRAP_CAST_ = StringNodesFactory.CastToTruffleStringChecked2NodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        StringNodes.CastToTruffleStringChecked2Node.class,
                                        STATE_0_WrapSocketNode_UPDATER.subUpdater(2, 10),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "wrap_cast__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "wrap_cast__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "wrap_cast__field3_", Node.class)));

        /**
         * One child per argument position, evaluated in index order on every call before any
         * specialization test.
         */
        @Node.Child private ReadArgumentNode arguments0_;
        @Node.Child private ReadArgumentNode arguments1_;
        @Node.Child private ReadArgumentNode arguments2_;
        @Node.Child private ReadArgumentNode arguments3_;
        @Node.Child private ReadArgumentNode arguments4_;
        @Node.Child private ReadArgumentNode arguments5_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node wrap_cast__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node wrap_cast__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node wrap_cast__field3_;
        @Node.Child private TruffleString.ToJavaStringNode wrap_toJavaStringNode_;

        /**
         * Arguments are taken from the array returned by createCasts, not from the caller's array
         * directly. Positions past the end of a short array, or every position when the array is
         * null, are left null.
         */
        private WrapSocketNodeGen(ReadArgumentNode[] arguments) {
            ReadArgumentNode[] arguments_ = (arguments != null) ? createCasts(arguments) : null;
            this.arguments0_ = ((arguments_ != null) && (0 < arguments_.length)) ? arguments_[0] : null;
            this.arguments1_ = ((arguments_ != null) && (1 < arguments_.length)) ? arguments_[1] : null;
            this.arguments2_ = ((arguments_ != null) && (2 < arguments_.length)) ? arguments_[2] : null;
            this.arguments3_ = ((arguments_ != null) && (3 < arguments_.length)) ? arguments_[3] : null;
            this.arguments4_ = ((arguments_ != null) && (4 < arguments_.length)) ? arguments_[4] : null;
            this.arguments5_ = ((arguments_ != null) && (5 < arguments_.length)) ? arguments_[5] : null;
        }

        /**
         * Decides whether the generic fallback may handle these values. It refuses only when the
         * typed case is not yet active and the values fit the typed case, so those calls go
         * through executeAndSpecialize and activate the typed wrap instead. Example: typed bit
         * clear, fallback bit set, values (context, socket, Boolean, a, b, PNone) returns false,
         * and the typed case gets specialized.
         */
        private boolean fallbackGuard_(int state_0, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value) {
            if (((state_0 & 0b1)) == 0 /* is-not-active wrap(PSSLContext, PSocket, boolean, Object, Object, PNone, Node, PythonLanguage, StringNodes.CastToTruffleStringChecked2Node, TruffleString.ToJavaStringNode) */ && ((arguments0Value instanceof PSSLContext) && (arguments1Value instanceof PSocket) && ((arguments2Value instanceof Boolean)) && (arguments5Value instanceof PNone))) {
                return false;
            }
            return true;
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue) {
            int state_0 = state_0_;
            // All six readers run first, in order, so argument side effects happen once and
            // identically no matter which case is chosen afterwards.
            Object arguments0Value_ = this.arguments0_.execute(frameValue);
            Object arguments1Value_ = this.arguments1_.execute(frameValue);
            Object arguments2Value_ = this.arguments2_.execute(frameValue);
            Object arguments3Value_ = this.arguments3_.execute(frameValue);
            Object arguments4Value_ = this.arguments4_.execute(frameValue);
            Object arguments5Value_ = this.arguments5_.execute(frameValue);
            // Mask 0b11 tests whether either case has been activated; with neither, execution goes
            // straight to specialization.
            if ((state_0 & 0b11) != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-active wrap(PSSLContext, PSocket, boolean, Object, Object, PNone, Node, PythonLanguage, StringNodes.CastToTruffleStringChecked2Node, TruffleString.ToJavaStringNode) */ && (arguments0Value_ instanceof PSSLContext)) {
                    PSSLContext arguments0Value__ = (PSSLContext) arguments0Value_;
                    if ((arguments1Value_ instanceof PSocket)) {
                        PSocket arguments1Value__ = (PSocket) arguments1Value_;
                        if ((arguments2Value_ instanceof Boolean)) {
                            boolean arguments2Value__ = (boolean) arguments2Value_;
                            if ((arguments5Value_ instanceof PNone)) {
                                PNone arguments5Value__ = (PNone) arguments5Value_;
                                {
                                    // Besides the flag and type tests, the typed wrap also needs
                                    // its cached string-conversion child; a null child sends the
                                    // call to specialization.
                                    TruffleString.ToJavaStringNode toJavaStringNode__ = this.wrap_toJavaStringNode_;
                                    if (toJavaStringNode__ != null) {
                                        Node inliningTarget__ = this;
                                        PythonLanguage language__ = PythonLanguage.get(this);
                                        return SSLContextBuiltins.WrapSocketNode.wrap(arguments0Value__, arguments1Value__, arguments2Value__, arguments3Value_, arguments4Value_, arguments5Value__, inliningTarget__, language__, INLINED_WRAP_CAST_, toJavaStringNode__);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when the typed case is inactive or the values did not fit it. The
                // fallback runs only if its bit is set and fallbackGuard_ agrees.
                if ((state_0 & 0b10) != 0 /* is-active fallback wrap(Object, Object, Object, Object, Object, Object, Node) */) {
                    Node inliningTarget__1 = this;
                    if (fallbackGuard_(state_0, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_)) {
                        return SSLContextBuiltins.WrapSocketNode.wrap(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, inliningTarget__1);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_);
        }

        /**
         * Tries the typed case first: on a full type match it creates the string-conversion child,
         * publishes it, sets bit 0 and wraps. Any other combination activates the fallback bit and
         * calls the generic wrap, so this method never throws an unsupported-specialization error.
         */
        private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value) {
            int state_0 = state_0_;
            PythonLanguage language__ = null;
            Node inliningTarget__ = null;
            if ((arguments0Value instanceof PSSLContext)) {
                PSSLContext arguments0Value_ = (PSSLContext) arguments0Value;
                if ((arguments1Value instanceof PSocket)) {
                    PSocket arguments1Value_ = (PSocket) arguments1Value;
                    if ((arguments2Value instanceof Boolean)) {
                        boolean arguments2Value_ = (boolean) arguments2Value;
                        if ((arguments5Value instanceof PNone)) {
                            PNone arguments5Value_ = (PNone) arguments5Value;
                            inliningTarget__ = this;
                            language__ = PythonLanguage.get(this);
                            TruffleString.ToJavaStringNode toJavaStringNode__ = (TruffleString.ToJavaStringNode) this.insert((TruffleString.ToJavaStringNode.create()));
                            Objects.requireNonNull(toJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.wrap_toJavaStringNode_ = toJavaStringNode__;
                            state_0 = state_0 | 0b1 /* add-active wrap(PSSLContext, PSocket, boolean, Object, Object, PNone, Node, PythonLanguage, StringNodes.CastToTruffleStringChecked2Node, TruffleString.ToJavaStringNode) */;
                            state_0_ = state_0;
                            return SSLContextBuiltins.WrapSocketNode.wrap(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value, arguments4Value, arguments5Value_, inliningTarget__, language__, INLINED_WRAP_CAST_, toJavaStringNode__);
                        }
                    }
                }
            }
            // Every combination not caught above lands here, so the fallback works as a catch-all;
            // it needs no cached children apart from the inlining target.
            Node inliningTarget__1 = null;
            inliningTarget__1 = this;
            state_0 = state_0 | 0b10 /* add-active fallback wrap(Object, Object, Object, Object, Object, Object, Node) */;
            state_0_ = state_0;
            return SSLContextBuiltins.WrapSocketNode.wrap(arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value, inliningTarget__1);
        }

        @NeverDefault
        public static SSLContextBuiltins.WrapSocketNode create(ReadArgumentNode[] arguments) {
            return new SSLContextBuiltinsFactory.WrapSocketNodeGen(arguments);
        }

    }

    /**
     * Memory-buffer wrapping, laid out like the socket node: typed case on bit 0 for (PSSLContext,
     * PMemoryBIO, PMemoryBIO, Boolean, any, any, PNone), generic fallback on bit 1, inlined string
     * cast in bits 2 to 11.
     */
    @GeneratedBy(SSLContextBuiltins.WrapBIONode.class)
    static final class WrapBIONodeGen extends SSLContextBuiltins.WrapBIONode {

        private static final InlineSupport.StateField STATE_0_WrapBIONode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final StringNodes.CastToTruffleStringChecked2Node INLINED_WRAP_CAST_ = StringNodesFactory.CastToTruffleStringChecked2NodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        StringNodes.CastToTruffleStringChecked2Node.class,
                                        STATE_0_WrapBIONode_UPDATER.subUpdater(2, 10),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "wrap_cast__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "wrap_cast__field2_", Node.class),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "wrap_cast__field3_", Node.class)));

        @Node.Child private ReadArgumentNode arguments0_;
        @Node.Child private ReadArgumentNode arguments1_;
        @Node.Child private ReadArgumentNode arguments2_;
        @Node.Child private ReadArgumentNode arguments3_;
        @Node.Child private ReadArgumentNode arguments4_;
        @Node.Child private ReadArgumentNode arguments5_;
        @Node.Child private ReadArgumentNode arguments6_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node wrap_cast__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node wrap_cast__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node wrap_cast__field3_;
        @Node.Child private TruffleString.ToJavaStringNode wrap_toJavaStringNode_;

        /**
         * Seven argument children taken from the createCasts result; missing positions stay null,
         * exactly as in the socket variant.
         */
        private WrapBIONodeGen(ReadArgumentNode[] arguments) {
            ReadArgumentNode[] arguments_ = (arguments != null) ? createCasts(arguments) : null;
            this.arguments0_ = ((arguments_ != null) && (0 < arguments_.length)) ? arguments_[0] : null;
            this.arguments1_ = ((arguments_ != null) && (1 < arguments_.length)) ? arguments_[1] : null;
            this.arguments2_ = ((arguments_ != null) && (2 < arguments_.length)) ? arguments_[2] : null;
            this.arguments3_ = ((arguments_ != null) && (3 < arguments_.length)) ? arguments_[3] : null;
            this.arguments4_ = ((arguments_ != null) && (4 < arguments_.length)) ? arguments_[4] : null;
            this.arguments5_ = ((arguments_ != null) && (5 < arguments_.length)) ? arguments_[5] : null;
            this.arguments6_ = ((arguments_ != null) && (6 < arguments_.length)) ? arguments_[6] : null;
        }

        /**
         * Same rule as the socket node's guard, with the typed test spanning seven values: the
         * fallback is refused only while the typed case is inactive and all of its type tests
         * pass.
         */
        private boolean fallbackGuard_(int state_0, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value, Object arguments6Value) {
            if (((state_0 & 0b1)) == 0 /* is-not-active wrap(PSSLContext, PMemoryBIO, PMemoryBIO, boolean, Object, Object, PNone, Node, PythonLanguage, StringNodes.CastToTruffleStringChecked2Node, TruffleString.ToJavaStringNode) */ && ((arguments0Value instanceof PSSLContext) && (arguments1Value instanceof PMemoryBIO) && (arguments2Value instanceof PMemoryBIO) && ((arguments3Value instanceof Boolean)) && (arguments6Value instanceof PNone))) {
                return false;
            }
            return true;
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue) {
            int state_0 = state_0_;
            Object arguments0Value_ = this.arguments0_.execute(frameValue);
            Object arguments1Value_ = this.arguments1_.execute(frameValue);
            Object arguments2Value_ = this.arguments2_.execute(frameValue);
            Object arguments3Value_ = this.arguments3_.execute(frameValue);
            Object arguments4Value_ = this.arguments4_.execute(frameValue);
            Object arguments5Value_ = this.arguments5_.execute(frameValue);
            Object arguments6Value_ = this.arguments6_.execute(frameValue);
            // Either case active lets the fast path try the typed wrap first and then the guarded
            // fallback; otherwise execution specializes.
            if ((state_0 & 0b11) != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-active wrap(PSSLContext, PMemoryBIO, PMemoryBIO, boolean, Object, Object, PNone, Node, PythonLanguage, StringNodes.CastToTruffleStringChecked2Node, TruffleString.ToJavaStringNode) */ && (arguments0Value_ instanceof PSSLContext)) {
                    PSSLContext arguments0Value__ = (PSSLContext) arguments0Value_;
                    if ((arguments1Value_ instanceof PMemoryBIO)) {
                        PMemoryBIO arguments1Value__ = (PMemoryBIO) arguments1Value_;
                        if ((arguments2Value_ instanceof PMemoryBIO)) {
                            PMemoryBIO arguments2Value__ = (PMemoryBIO) arguments2Value_;
                            if ((arguments3Value_ instanceof Boolean)) {
                                boolean arguments3Value__ = (boolean) arguments3Value_;
                                if ((arguments6Value_ instanceof PNone)) {
                                    PNone arguments6Value__ = (PNone) arguments6Value_;
                                    {
                                        TruffleString.ToJavaStringNode toJavaStringNode__ = this.wrap_toJavaStringNode_;
                                        if (toJavaStringNode__ != null) {
                                            Node inliningTarget__ = this;
                                            PythonLanguage language__ = PythonLanguage.get(this);
                                            return SSLContextBuiltins.WrapBIONode.wrap(arguments0Value__, arguments1Value__, arguments2Value__, arguments3Value__, arguments4Value_, arguments5Value_, arguments6Value__, inliningTarget__, language__, INLINED_WRAP_CAST_, toJavaStringNode__);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-active fallback wrap(Object, Object, Object, Object, Object, Object, Object, Node) */) {
                    Node inliningTarget__1 = this;
                    if (fallbackGuard_(state_0, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_)) {
                        return SSLContextBuiltins.WrapBIONode.wrap(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_, inliningTarget__1);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_, arguments6Value_);
        }

        /**
         * Typed match creates and publishes the string-conversion child and sets bit 0; every
         * other combination sets bit 1 and uses the generic wrap.
         */
        private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value,
                        Object arguments6Value) {
            int state_0 = state_0_;
            PythonLanguage language__ = null;
            Node inliningTarget__ = null;
            if ((arguments0Value instanceof PSSLContext)) {
                PSSLContext arguments0Value_ = (PSSLContext) arguments0Value;
                if ((arguments1Value instanceof PMemoryBIO)) {
                    PMemoryBIO arguments1Value_ = (PMemoryBIO) arguments1Value;
                    if ((arguments2Value instanceof PMemoryBIO)) {
                        PMemoryBIO arguments2Value_ = (PMemoryBIO) arguments2Value;
                        if ((arguments3Value instanceof Boolean)) {
                            boolean arguments3Value_ = (boolean) arguments3Value;
                            if ((arguments6Value instanceof PNone)) {
                                PNone arguments6Value_ = (PNone) arguments6Value;
                                inliningTarget__ = this;
                                language__ = PythonLanguage.get(this);
                                TruffleString.ToJavaStringNode toJavaStringNode__ = (TruffleString.ToJavaStringNode) this.insert((TruffleString.ToJavaStringNode.create()));
                                Objects.requireNonNull(toJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                VarHandle.storeStoreFence();
                                this.wrap_toJavaStringNode_ = toJavaStringNode__;
                                state_0 = state_0 | 0b1 /* add-active wrap(PSSLContext, PMemoryBIO, PMemoryBIO, boolean, Object, Object, PNone, Node, PythonLanguage, StringNodes.CastToTruffleStringChecked2Node, TruffleString.ToJavaStringNode) */;
                                state_0_ = state_0;
                                return SSLContextBuiltins.WrapBIONode.wrap(arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value, arguments5Value, arguments6Value_,
                                                inliningTarget__, language__, INLINED_WRAP_CAST_, toJavaStringNode__);
                            }
                        }
                    }
                }
            }
            // The catch-all route, so no combination of the seven values ever raises an
            // unsupported-specialization error here.
            Node inliningTarget__1 = null;
            inliningTarget__1 = this;
            state_0 = state_0 | 0b10 /* add-active fallback wrap(Object, Object, Object, Object, Object, Object, Object, Node) */;
            state_0_ = state_0;
            return SSLContextBuiltins.WrapBIONode.wrap(arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value, arguments6Value, inliningTarget__1);
        }

        @NeverDefault
        public static SSLContextBuiltins.WrapBIONode create(ReadArgumentNode[] arguments) {
            return new SSLContextBuiltinsFactory.WrapBIONodeGen(arguments);
        }

    }

    /**
     * Property node for hostname checking. A no-value second argument selects the getter on bit 0;
     * any other value selects the setter on bit 1, which converts the value to a truth value
     * through a cached truthiness child.
     */
    @GeneratedBy(SSLContextBuiltins.CheckHostnameNode.class)
    static final class CheckHostnameNodeGen extends SSLContextBuiltins.CheckHostnameNode {

        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private PyObjectIsTrueNode setCheckHostname_isTrueNode_;

        private CheckHostnameNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            // Both cases need a PSSLContext first argument, so that test is shared; state_0 != 0
            // means at least one case is active.
            if (state_0 != 0 /* is-active */ && (arg0Value instanceof PSSLContext arg0Value_)) {
                if ((state_0 & 0b1) != 0 /* is-active getCheckHostname(PSSLContext, PNone) */ && (arg1Value instanceof PNone arg1Value_1) && PGuards.isNoValue(arg1Value_1)) {
                    return SSLContextBuiltins.CheckHostnameNode.getCheckHostname(arg0Value_, arg1Value_1);
                }
                if ((state_0 & 0b10) != 0 /* is-active setCheckHostname(VirtualFrame, PSSLContext, Object, PyObjectIsTrueNode) */) {
                    PyObjectIsTrueNode isTrueNode__ = this.setCheckHostname_isTrueNode_;
                    // The setter runs only with its cached truthiness child present and a second
                    // argument that is not the no-value marker, which keeps getter and setter
                    // calls apart.
                    if (isTrueNode__ != null && !PGuards.isNoValue(arg1Value)) {
                        return SSLContextBuiltins.CheckHostnameNode.setCheckHostname(frameValue, arg0Value_, arg1Value, isTrueNode__);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        /**
         * Picks the getter when the second argument is the no-value PNone; otherwise creates the
         * truthiness child and picks the setter. Example: reading the property passes no value and
         * activates bit 0; assigning True activates bit 1.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((arg0Value instanceof PSSLContext arg0Value_)) {
                if ((arg1Value instanceof PNone arg1Value_1) && PGuards.isNoValue(arg1Value_1)) {
                    state_0 = state_0 | 0b1 /* add-active getCheckHostname(PSSLContext, PNone) */;
                    state_0_ = state_0;
                    return SSLContextBuiltins.CheckHostnameNode.getCheckHostname(arg0Value_, arg1Value_1);
                }
                // A present value, including None or False, goes to the setter; only the no-value
                // marker means read.
                if (!PGuards.isNoValue(arg1Value)) {
                    PyObjectIsTrueNode isTrueNode__ = (PyObjectIsTrueNode) this.insert((PyObjectIsTrueNode.create()));
                    Objects.requireNonNull(isTrueNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.setCheckHostname_isTrueNode_ = isTrueNode__;
                    state_0 = state_0 | 0b10 /* add-active setCheckHostname(VirtualFrame, PSSLContext, Object, PyObjectIsTrueNode) */;
                    state_0_ = state_0;
                    return SSLContextBuiltins.CheckHostnameNode.setCheckHostname(frameValue, arg0Value_, arg1Value, isTrueNode__);
                }
            }
            // Only a first argument that is not a PSSLContext ends here, since the two branches
            // above cover every second argument for a context.
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.CheckHostnameNode create() {
            return new SSLContextBuiltinsFactory.CheckHostnameNodeGen();
        }

    }

    /**
     * Get or set the host flags. The getter is on bit 0, the setter on bit 1, and the setter
     * converts its value with an inlined size conversion whose state lives in bits 2 to 6.
     */
    @GeneratedBy(SSLContextBuiltins.HostFlagsNode.class)
    static final class HostFlagsNodeGen extends SSLContextBuiltins.HostFlagsNode {

        private static final InlineSupport.StateField STATE_0_HostFlagsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Five bits starting at bit 2 are reserved for the size conversion's own specialization
         * state, with its one child reference in set_asSizeNode__field1_.
         */
        private static final PyNumberAsSizeNode INLINED_SET_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PyNumberAsSizeNode.class,
                                        STATE_0_HostFlagsNode_UPDATER.subUpdater(2, 5),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_asSizeNode__field1_", Node.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node set_asSizeNode__field1_;

        private HostFlagsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b11) != 0 /* is-active */ && (arg0Value instanceof PSSLContext arg0Value_)) {
                if ((state_0 & 0b1) != 0 /* is-active get(PSSLContext, PNone) */ && (arg1Value instanceof PNone arg1Value_) && PGuards.isNoValue(arg1Value_)) {
                    return SSLContextBuiltins.HostFlagsNode.get(arg0Value_, arg1Value_);
                }
                // Unlike the hostname setter, this setter needs no cached child of its own: only
                // the inlined size conversion, addressed through this node as inlining target.
                if ((state_0 & 0b10) != 0 /* is-active set(VirtualFrame, PSSLContext, Object, Node, PyNumberAsSizeNode) */ && !PGuards.isNoValue(arg1Value)) {
                    Node inliningTarget__ = this;
                    return SSLContextBuiltins.HostFlagsNode.set(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_SET_AS_SIZE_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        /**
         * No-value second argument activates the getter; any other value activates the setter.
         * Only a first argument that is not a context leads to the exception.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((arg0Value instanceof PSSLContext arg0Value_)) {
                if ((arg1Value instanceof PNone arg1Value_) && PGuards.isNoValue(arg1Value_)) {
                    state_0 = state_0 | 0b1 /* add-active get(PSSLContext, PNone) */;
                    state_0_ = state_0;
                    return SSLContextBuiltins.HostFlagsNode.get(arg0Value_, arg1Value_);
                }
                Node inliningTarget__ = null;
                if (!PGuards.isNoValue(arg1Value)) {
                    inliningTarget__ = this;
                    state_0 = state_0 | 0b10 /* add-active set(VirtualFrame, PSSLContext, Object, Node, PyNumberAsSizeNode) */;
                    state_0_ = state_0;
                    return SSLContextBuiltins.HostFlagsNode.set(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_SET_AS_SIZE_NODE_);
                }
            }
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.HostFlagsNode create() {
            return new SSLContextBuiltinsFactory.HostFlagsNodeGen();
        }

    }

    /**
     * Verify-flags property with the same layout as host flags: getter on bit 0, setter on bit 1,
     * size conversion inlined in bits 2 to 6.
     */
    @GeneratedBy(SSLContextBuiltins.VerifyFlagsNode.class)
    static final class VerifyFlagsNodeGen extends SSLContextBuiltins.VerifyFlagsNode {

        private static final InlineSupport.StateField STATE_0_VerifyFlagsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyNumberAsSizeNode INLINED_SET_VERIFY_FLAGS_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PyNumberAsSizeNode.class,
                                        STATE_0_VerifyFlagsNode_UPDATER.subUpdater(2, 5),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setVerifyFlags_asSizeNode__field1_", Node.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setVerifyFlags_asSizeNode__field1_;

        private VerifyFlagsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b11) != 0 /* is-active */ && (arg0Value instanceof PSSLContext arg0Value_)) {
                if ((state_0 & 0b1) != 0 /* is-active getVerifyFlags(PSSLContext, PNone) */ && (arg1Value instanceof PNone arg1Value_) && PGuards.isNoValue(arg1Value_)) {
                    return SSLContextBuiltins.VerifyFlagsNode.getVerifyFlags(arg0Value_, arg1Value_);
                }
                // The setter converts the value through the inlined size node; the inlining target
                // is this node because the helper's state sits in this node's state_0_.
                if ((state_0 & 0b10) != 0 /* is-active setVerifyFlags(VirtualFrame, PSSLContext, Object, Node, PyNumberAsSizeNode) */ && !PGuards.isNoValue(arg1Value)) {
                    Node inliningTarget__ = this;
                    return SSLContextBuiltins.VerifyFlagsNode.setVerifyFlags(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_SET_VERIFY_FLAGS_AS_SIZE_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((arg0Value instanceof PSSLContext arg0Value_)) {
                if ((arg1Value instanceof PNone arg1Value_) && PGuards.isNoValue(arg1Value_)) {
                    state_0 = state_0 | 0b1 /* add-active getVerifyFlags(PSSLContext, PNone) */;
                    state_0_ = state_0;
                    return SSLContextBuiltins.VerifyFlagsNode.getVerifyFlags(arg0Value_, arg1Value_);
                }
                Node inliningTarget__ = null;
                if (!PGuards.isNoValue(arg1Value)) {
                    inliningTarget__ = this;
                    state_0 = state_0 | 0b10 /* add-active setVerifyFlags(VirtualFrame, PSSLContext, Object, Node, PyNumberAsSizeNode) */;
                    state_0_ = state_0;
                    return SSLContextBuiltins.VerifyFlagsNode.setVerifyFlags(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_SET_VERIFY_FLAGS_AS_SIZE_NODE_);
                }
            }
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.VerifyFlagsNode create() {
            return new SSLContextBuiltinsFactory.VerifyFlagsNodeGen();
        }

    }

    /**
     * Read-only protocol accessor with no cached state: any PSSLContext is handled directly, so
     * there is nothing to specialize.
     */
    @GeneratedBy(SSLContextBuiltins.ProtocolNode.class)
    static final class ProtocolNodeGen extends SSLContextBuiltins.ProtocolNode {

        private ProtocolNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value) {
            if ((arg0Value instanceof PSSLContext)) {
                PSSLContext arg0Value_ = (PSSLContext) arg0Value;
                return SSLContextBuiltins.ProtocolNode.getProtocol(arg0Value_);
            }
            // A non-context argument is the only failure; the transfer happens before the throw so
            // compiled code does not keep running on an assumption that just failed.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, arg0Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.ProtocolNode create() {
            return new SSLContextBuiltinsFactory.ProtocolNodeGen();
        }

    }

    /**
     * Options property. Getter on bit 0, setter on bit 1; the setter uses three inlined helpers,
     * an index conversion in bits 2 to 5, an exact long cast in bits 6 to 15 and a raise helper in
     * bit 16, for 17 bits in total.
     */
    @GeneratedBy(SSLContextBuiltins.OptionsNode.class)
    static final class OptionsNodeGen extends SSLContextBuiltins.OptionsNode {

        private static final InlineSupport.StateField STATE_0_OptionsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Index conversion takes four bits starting at bit 2, plus one child reference field.
         */
        private static final PyNumberIndexNode INLINED_SET_OPTION_INDEX_NODE_ = PyNumberIndexNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PyNumberIndexNode.class,
                                        STATE_0_OptionsNode_UPDATER.subUpdater(2, 4),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setOption_indexNode__field1_", Node.class)));
        /**
         * The exact long cast follows at bit 6 and takes ten bits, ending at bit 15; it needs no
         * child reference.
         */
        private static final CastToJavaLongExactNode INLINED_SET_OPTION_CAST_ = CastToJavaLongExactNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        CastToJavaLongExactNode.class,
                                        STATE_0_OptionsNode_UPDATER.subUpdater(6, 10)));
        /**
         * The raise helper takes the single bit 16 right after the cast's range.
         */
        private static final PRaiseNode INLINED_SET_OPTION_RAISE_NODE_ = PRaiseNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PRaiseNode.class,
                                        STATE_0_OptionsNode_UPDATER.subUpdater(16, 1)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setOption_indexNode__field1_;

        private OptionsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b11) != 0 /* is-active */ && (arg0Value instanceof PSSLContext arg0Value_)) {
                if ((state_0 & 0b1) != 0 /* is-active getOptions(PSSLContext, PNone) */ && (arg1Value instanceof PNone arg1Value_) && PGuards.isNoValue(arg1Value_)) {
                    return SSLContextBuiltins.OptionsNode.getOptions(arg0Value_, arg1Value_);
                }
                // The setter converts the value to an index and then to an exact long before
                // applying it; these helpers are passed in so that setOption can report conversion
                // failures through the raise helper.
                if ((state_0 & 0b10) != 0 /* is-active setOption(VirtualFrame, PSSLContext, Object, Node, PyNumberIndexNode, CastToJavaLongExactNode, PRaiseNode) */ && !PGuards.isNoValue(arg1Value)) {
                    Node inliningTarget__ = this;
                    return SSLContextBuiltins.OptionsNode.setOption(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_SET_OPTION_INDEX_NODE_, INLINED_SET_OPTION_CAST_, INLINED_SET_OPTION_RAISE_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((arg0Value instanceof PSSLContext arg0Value_)) {
                if ((arg1Value instanceof PNone arg1Value_) && PGuards.isNoValue(arg1Value_)) {
                    state_0 = state_0 | 0b1 /* add-active getOptions(PSSLContext, PNone) */;
                    state_0_ = state_0;
                    return SSLContextBuiltins.OptionsNode.getOptions(arg0Value_, arg1Value_);
                }
                Node inliningTarget__ = null;
                if (!PGuards.isNoValue(arg1Value)) {
                    inliningTarget__ = this;
                    state_0 = state_0 | 0b10 /* add-active setOption(VirtualFrame, PSSLContext, Object, Node, PyNumberIndexNode, CastToJavaLongExactNode, PRaiseNode) */;
                    state_0_ = state_0;
                    return SSLContextBuiltins.OptionsNode.setOption(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_SET_OPTION_INDEX_NODE_, INLINED_SET_OPTION_CAST_,
                                    INLINED_SET_OPTION_RAISE_NODE_);
                }
            }
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.OptionsNode create() {
            return new SSLContextBuiltinsFactory.OptionsNodeGen();
        }

    }

    /**
     * Verify-mode property: getter on bit 0, setter on bit 1, with an inlined size conversion in
     * bits 2 to 6 and a raise helper in bit 7 for rejecting values.
     */
    @GeneratedBy(SSLContextBuiltins.VerifyModeNode.class)
    static final class VerifyModeNodeGen extends SSLContextBuiltins.VerifyModeNode {

        private static final InlineSupport.StateField STATE_0_VerifyModeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyNumberAsSizeNode INLINED_SET_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PyNumberAsSizeNode.class,
                                        STATE_0_VerifyModeNode_UPDATER.subUpdater(2, 5),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_asSizeNode__field1_", Node.class)));
        /**
         * Bit 7 follows the five-bit size conversion range of bits 2 to 6.
         */
        private static final PRaiseNode INLINED_SET_RAISE_NODE_ = PRaiseNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PRaiseNode.class,
                                        STATE_0_VerifyModeNode_UPDATER.subUpdater(7, 1)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node set_asSizeNode__field1_;

        private VerifyModeNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b11) != 0 /* is-active */ && (arg0Value instanceof PSSLContext arg0Value_)) {
                if ((state_0 & 0b1) != 0 /* is-active get(PSSLContext, PNone) */ && (arg1Value instanceof PNone arg1Value_) && PGuards.isNoValue(arg1Value_)) {
                    return SSLContextBuiltins.VerifyModeNode.get(arg0Value_, arg1Value_);
                }
                if ((state_0 & 0b10) != 0 /* is-active set(VirtualFrame, PSSLContext, Object, Node, PyNumberAsSizeNode, PRaiseNode) */ && !PGuards.isNoValue(arg1Value)) {
                    Node inliningTarget__ = this;
                    return SSLContextBuiltins.VerifyModeNode.set(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_SET_AS_SIZE_NODE_, INLINED_SET_RAISE_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((arg0Value instanceof PSSLContext arg0Value_)) {
                if ((arg1Value instanceof PNone arg1Value_) && PGuards.isNoValue(arg1Value_)) {
                    state_0 = state_0 | 0b1 /* add-active get(PSSLContext, PNone) */;
                    state_0_ = state_0;
                    return SSLContextBuiltins.VerifyModeNode.get(arg0Value_, arg1Value_);
                }
                Node inliningTarget__ = null;
                if (!PGuards.isNoValue(arg1Value)) {
                    inliningTarget__ = this;
                    state_0 = state_0 | 0b10 /* add-active set(VirtualFrame, PSSLContext, Object, Node, PyNumberAsSizeNode, PRaiseNode) */;
                    state_0_ = state_0;
                    return SSLContextBuiltins.VerifyModeNode.set(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_SET_AS_SIZE_NODE_, INLINED_SET_RAISE_NODE_);
                }
            }
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.VerifyModeNode create() {
            return new SSLContextBuiltinsFactory.VerifyModeNodeGen();
        }

    }

    /**
     * Minimum-version property with the same bit layout as the verify-mode node. Here the getter
     * accepts any no-value object, not only a PNone instance.
     */
    @GeneratedBy(SSLContextBuiltins.MinimumVersionNode.class)
    static final class MinimumVersionNodeGen extends SSLContextBuiltins.MinimumVersionNode {

        private static final InlineSupport.StateField STATE_0_MinimumVersionNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyNumberAsSizeNode INLINED_SET_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PyNumberAsSizeNode.class,
                                        STATE_0_MinimumVersionNode_UPDATER.subUpdater(2, 5),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_asSizeNode__field1_", Node.class)));
        private static final PRaiseNode INLINED_SET_RAISE_NODE_ = PRaiseNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PRaiseNode.class,
                                        STATE_0_MinimumVersionNode_UPDATER.subUpdater(7, 1)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node set_asSizeNode__field1_;

        private MinimumVersionNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b11) != 0 /* is-active */ && (arg0Value instanceof PSSLContext arg0Value_)) {
                // The getter test uses isNoValue on the raw value without first requiring a PNone,
                // so the getter receives the value as a plain Object.
                if ((state_0 & 0b1) != 0 /* is-active get(PSSLContext, Object) */ && PGuards.isNoValue(arg1Value)) {
                    return SSLContextBuiltins.MinimumVersionNode.get(arg0Value_, arg1Value);
                }
                if ((state_0 & 0b10) != 0 /* is-active set(VirtualFrame, PSSLContext, Object, Node, PyNumberAsSizeNode, PRaiseNode) */ && !PGuards.isNoValue(arg1Value)) {
                    Node inliningTarget__ = this;
                    return SSLContextBuiltins.MinimumVersionNode.set(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_SET_AS_SIZE_NODE_, INLINED_SET_RAISE_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((arg0Value instanceof PSSLContext)) {
                PSSLContext arg0Value_ = (PSSLContext) arg0Value;
                // Getter and setter tests are exact complements, so every value paired with a
                // context selects one of them and only a non-context first argument can throw.
                if (PGuards.isNoValue(arg1Value)) {
                    state_0 = state_0 | 0b1 /* add-active get(PSSLContext, Object) */;
                    state_0_ = state_0;
                    return SSLContextBuiltins.MinimumVersionNode.get(arg0Value_, arg1Value);
                }
                Node inliningTarget__ = null;
                if (!PGuards.isNoValue(arg1Value)) {
                    inliningTarget__ = this;
                    state_0 = state_0 | 0b10 /* add-active set(VirtualFrame, PSSLContext, Object, Node, PyNumberAsSizeNode, PRaiseNode) */;
                    state_0_ = state_0;
                    return SSLContextBuiltins.MinimumVersionNode.set(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_SET_AS_SIZE_NODE_, INLINED_SET_RAISE_NODE_);
                }
            }
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.MinimumVersionNode create() {
            return new SSLContextBuiltinsFactory.MinimumVersionNodeGen();
        }

    }

    /**
     * Maximum-version property, identical in layout and dispatch to the minimum-version node:
     * no-value reads through get, anything else writes through set with size conversion and raise
     * helpers.
     */
    @GeneratedBy(SSLContextBuiltins.MaximumVersionNode.class)
    static final class MaximumVersionNodeGen extends SSLContextBuiltins.MaximumVersionNode {

        private static final InlineSupport.StateField STATE_0_MaximumVersionNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PyNumberAsSizeNode INLINED_SET_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PyNumberAsSizeNode.class,
                                        STATE_0_MaximumVersionNode_UPDATER.subUpdater(2, 5),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set_asSizeNode__field1_", Node.class)));
        private static final PRaiseNode INLINED_SET_RAISE_NODE_ = PRaiseNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PRaiseNode.class,
                                        STATE_0_MaximumVersionNode_UPDATER.subUpdater(7, 1)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node set_asSizeNode__field1_;

        private MaximumVersionNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b11) != 0 /* is-active */ && (arg0Value instanceof PSSLContext arg0Value_)) {
                if ((state_0 & 0b1) != 0 /* is-active get(PSSLContext, Object) */ && PGuards.isNoValue(arg1Value)) {
                    return SSLContextBuiltins.MaximumVersionNode.get(arg0Value_, arg1Value);
                }
                if ((state_0 & 0b10) != 0 /* is-active set(VirtualFrame, PSSLContext, Object, Node, PyNumberAsSizeNode, PRaiseNode) */ && !PGuards.isNoValue(arg1Value)) {
                    Node inliningTarget__ = this;
                    return SSLContextBuiltins.MaximumVersionNode.set(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_SET_AS_SIZE_NODE_, INLINED_SET_RAISE_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((arg0Value instanceof PSSLContext)) {
                PSSLContext arg0Value_ = (PSSLContext) arg0Value;
                if (PGuards.isNoValue(arg1Value)) {
                    state_0 = state_0 | 0b1 /* add-active get(PSSLContext, Object) */;
                    state_0_ = state_0;
                    return SSLContextBuiltins.MaximumVersionNode.get(arg0Value_, arg1Value);
                }
                Node inliningTarget__ = null;
                if (!PGuards.isNoValue(arg1Value)) {
                    inliningTarget__ = this;
                    state_0 = state_0 | 0b10 /* add-active set(VirtualFrame, PSSLContext, Object, Node, PyNumberAsSizeNode, PRaiseNode) */;
                    state_0_ = state_0;
                    return SSLContextBuiltins.MaximumVersionNode.set(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_SET_AS_SIZE_NODE_, INLINED_SET_RAISE_NODE_);
                }
            }
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.MaximumVersionNode create() {
            return new SSLContextBuiltinsFactory.MaximumVersionNodeGen();
        }

    }

    /**
     * Returns the cipher list for any PSSLContext, passing the current language instance; it keeps
     * no state and has no slow path.
     */
    @GeneratedBy(SSLContextBuiltins.GetCiphersNode.class)
    static final class GetCiphersNodeGen extends SSLContextBuiltins.GetCiphersNode {

        private GetCiphersNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value) {
            if ((arg0Value instanceof PSSLContext)) {
                PSSLContext arg0Value_ = (PSSLContext) arg0Value;
                PythonLanguage language__ = PythonLanguage.get(this);
                return SSLContextBuiltins.GetCiphersNode.getCiphers(arg0Value_, language__);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, arg0Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.GetCiphersNode create() {
            return new SSLContextBuiltinsFactory.GetCiphersNodeGen();
        }

    }

    /**
     * Sets the cipher list; it reads its two arguments through children and accepts only a
     * TruffleString second argument, converting it through a cached string-conversion child.
     */
    @GeneratedBy(SSLContextBuiltins.SetCiphersNode.class)
    static final class SetCiphersNodeGen extends SSLContextBuiltins.SetCiphersNode {

        @Node.Child private ReadArgumentNode arguments0_;
        @Node.Child private ReadArgumentNode arguments1_;
        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private TruffleString.ToJavaStringNode toJavaStringNode_;

        /**
         * Two argument children from the createCasts result; a null or short array leaves the
         * missing positions null.
         */
        private SetCiphersNodeGen(ReadArgumentNode[] arguments) {
            ReadArgumentNode[] arguments_ = (arguments != null) ? createCasts(arguments) : null;
            this.arguments0_ = ((arguments_ != null) && (0 < arguments_.length)) ? arguments_[0] : null;
            this.arguments1_ = ((arguments_ != null) && (1 < arguments_.length)) ? arguments_[1] : null;
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue) {
            int state_0 = state_0_;
            Object arguments0Value_ = this.arguments0_.execute(frameValue);
            Object arguments1Value_ = this.arguments1_.execute(frameValue);
            // Fast path needs the active flag, a context, a TruffleString and the published
            // conversion child; setCiphers is called on this node rather than statically.
            if (state_0 != 0 /* is-active */ && (arguments0Value_ instanceof PSSLContext)) {
                PSSLContext arguments0Value__ = (PSSLContext) arguments0Value_;
                if ((arguments1Value_ instanceof TruffleString)) {
                    TruffleString arguments1Value__ = (TruffleString) arguments1Value_;
                    {
                        TruffleString.ToJavaStringNode toJavaStringNode__ = this.toJavaStringNode_;
                        if (toJavaStringNode__ != null) {
                            return setCiphers(arguments0Value__, arguments1Value__, toJavaStringNode__);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arguments0Value_, arguments1Value_);
        }

        private Object executeAndSpecialize(Object arguments0Value, Object arguments1Value) {
            int state_0 = state_0_;
            if ((arguments0Value instanceof PSSLContext)) {
                PSSLContext arguments0Value_ = (PSSLContext) arguments0Value;
                if ((arguments1Value instanceof TruffleString)) {
                    TruffleString arguments1Value_ = (TruffleString) arguments1Value;
                    TruffleString.ToJavaStringNode toJavaStringNode__ = (TruffleString.ToJavaStringNode) this.insert((TruffleString.ToJavaStringNode.create()));
                    Objects.requireNonNull(toJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.toJavaStringNode_ = toJavaStringNode__;
                    state_0 = state_0 | 0b1 /* add-active setCiphers(PSSLContext, TruffleString, TruffleString.ToJavaStringNode) */;
                    state_0_ = state_0;
                    return setCiphers(arguments0Value_, arguments1Value_, toJavaStringNode__);
                }
            }
            // Unlike most nodes here, the error names the two argument children, so the failure
            // report can link each value to the child that produced it. A non-string cipher
            // argument ends here.
            throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.SetCiphersNode create(ReadArgumentNode[] arguments) {
            return new SSLContextBuiltinsFactory.SetCiphersNodeGen(arguments);
        }

    }

    /**
     * Ticket-count property: getter on bit 0 when the value is the no-value PNone, setter on bit 1
     * otherwise. Neither needs cached children, only this node as inlining target.
     */
    @GeneratedBy(SSLContextBuiltins.NumTicketsNode.class)
    static final class NumTicketsNodeGen extends SSLContextBuiltins.NumTicketsNode {

        @CompilerDirectives.CompilationFinal private int state_0_;

        private NumTicketsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            // state_0 != 0 is enough here because the two bits are the only bits in state_0_; no
            // inlined helper shares the field.
            if (state_0 != 0 /* is-active */ && (arg0Value instanceof PSSLContext arg0Value_)) {
                if ((state_0 & 0b1) != 0 /* is-active get(PSSLContext, PNone, Node) */ && (arg1Value instanceof PNone arg1Value_) && PGuards.isNoValue(arg1Value_)) {
                    Node inliningTarget__ = this;
                    return SSLContextBuiltins.NumTicketsNode.get(arg0Value_, arg1Value_, inliningTarget__);
                }
                if ((state_0 & 0b10) != 0 /* is-active set(VirtualFrame, PSSLContext, Object, Node) */ && !PGuards.isNoValue(arg1Value)) {
                    Node inliningTarget__1 = this;
                    return SSLContextBuiltins.NumTicketsNode.set(frameValue, arg0Value_, arg1Value, inliningTarget__1);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((arg0Value instanceof PSSLContext arg0Value_)) {
                Node inliningTarget__ = null;
                if ((arg1Value instanceof PNone arg1Value_) && PGuards.isNoValue(arg1Value_)) {
                    inliningTarget__ = this;
                    state_0 = state_0 | 0b1 /* add-active get(PSSLContext, PNone, Node) */;
                    state_0_ = state_0;
                    return SSLContextBuiltins.NumTicketsNode.get(arg0Value_, arg1Value_, inliningTarget__);
                }
                Node inliningTarget__1 = null;
                if (!PGuards.isNoValue(arg1Value)) {
                    inliningTarget__1 = this;
                    state_0 = state_0 | 0b10 /* add-active set(VirtualFrame, PSSLContext, Object, Node) */;
                    state_0_ = state_0;
                    return SSLContextBuiltins.NumTicketsNode.set(frameValue, arg0Value_, arg1Value, inliningTarget__1);
                }
            }
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.NumTicketsNode create() {
            return new SSLContextBuiltinsFactory.NumTicketsNodeGen();
        }

    }

    /**
     * Callback property handled by a single static method for any PSSLContext and any second
     * value; no state is kept and a non-context argument throws.
     */
    @GeneratedBy(SSLContextBuiltins.SNICallbackNode.class)
    static final class SNICallbackNodeGen extends SSLContextBuiltins.SNICallbackNode {

        private SNICallbackNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            if ((arg0Value instanceof PSSLContext)) {
                PSSLContext arg0Value_ = (PSSLContext) arg0Value;
                Node inliningTarget__ = this;
                return SSLContextBuiltins.SNICallbackNode.notImplemented(arg0Value_, arg1Value, inliningTarget__);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.SNICallbackNode create() {
            return new SSLContextBuiltinsFactory.SNICallbackNodeGen();
        }

    }

    /**
     * Read-only accessor that maps any PSSLContext to the value computed by pha, with no caching.
     */
    @GeneratedBy(SSLContextBuiltins.PostHandshakeAuthNode.class)
    static final class PostHandshakeAuthNodeGen extends SSLContextBuiltins.PostHandshakeAuthNode {

        private PostHandshakeAuthNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value) {
            if ((arg0Value instanceof PSSLContext)) {
                PSSLContext arg0Value_ = (PSSLContext) arg0Value;
                return SSLContextBuiltins.PostHandshakeAuthNode.pha(arg0Value_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, arg0Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.PostHandshakeAuthNode create() {
            return new SSLContextBuiltinsFactory.PostHandshakeAuthNodeGen();
        }

    }

    /**
     * Loads default verification paths for a context. The single case needs two cached children,
     * boundary call data and a path decoder, both created on first use.
     */
    @GeneratedBy(SSLContextBuiltins.SetDefaultVerifyPathsNode.class)
    static final class SetDefaultVerifyPathsNodeGen extends SSLContextBuiltins.SetDefaultVerifyPathsNode {

        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private IndirectCallData.BoundaryCallData boundaryCallData_;
        @Node.Child private PyUnicodeFSDecoderNode asPath_;

        private SetDefaultVerifyPathsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            // The fast path runs only when the flag is set and both children are visible; if
            // either is missing the call is specialized again.
            if (state_0 != 0 /* is-active */ && (arg0Value instanceof PSSLContext arg0Value_)) {
                {
                    IndirectCallData.BoundaryCallData boundaryCallData__ = this.boundaryCallData_;
                    if (boundaryCallData__ != null) {
                        PyUnicodeFSDecoderNode asPath__ = this.asPath_;
                        if (asPath__ != null) {
                            Node inliningTarget__ = this;
                            return set(frameValue, arg0Value_, inliningTarget__, boundaryCallData__, asPath__);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value);
        }

        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((arg0Value instanceof PSSLContext arg0Value_)) {
                inliningTarget__ = this;
                // Boundary call data is created for this node, then the path decoder; both are
                // published behind a store fence before the flag is set, so a reader seeing the
                // flag expects them present.
                IndirectCallData.BoundaryCallData boundaryCallData__ = (IndirectCallData.BoundaryCallData) this.insert((IndirectCallData.BoundaryCallData.createFor(this)));
                Objects.requireNonNull(boundaryCallData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.boundaryCallData_ = boundaryCallData__;
                PyUnicodeFSDecoderNode asPath__ = (PyUnicodeFSDecoderNode) this.insert((PyUnicodeFSDecoderNodeGen.create()));
                Objects.requireNonNull(asPath__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.asPath_ = asPath__;
                state_0 = state_0 | 0b1 /* add-active set(VirtualFrame, PSSLContext, Node, IndirectCallData.BoundaryCallData, PyUnicodeFSDecoderNode) */;
                state_0_ = state_0;
                return set(frameValue, arg0Value_, inliningTarget__, boundaryCallData__, asPath__);
            }
            throw new UnsupportedSpecializationException(this, null, arg0Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.SetDefaultVerifyPathsNode create() {
            return new SSLContextBuiltinsFactory.SetDefaultVerifyPathsNodeGen();
        }

    }

    /**
     * Returns certificate store statistics for a context. There is no specialization flag;
     * state_0_ exists only to hold the inlined construct-and-raise helper.
     */
    @GeneratedBy(SSLContextBuiltins.CertStoreStatsNode.class)
    static final class CertStoreStatsNodeGen extends SSLContextBuiltins.CertStoreStatsNode {

        private static final InlineSupport.StateField STATE_0_CertStoreStatsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The helper owns bit 0, since this node has no specialization bit of its own to reserve.
         */
        private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PConstructAndRaiseNode.Lazy.class,
                                        STATE_0_CertStoreStatsNode_UPDATER.subUpdater(0, 1),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;

        private CertStoreStatsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value) {
            if ((arg0Value instanceof PSSLContext)) {
                PSSLContext arg0Value_ = (PSSLContext) arg0Value;
                Node inliningTarget__ = this;
                PythonLanguage language__ = PythonLanguage.get(this);
                return SSLContextBuiltins.CertStoreStatsNode.storeStats(frameValue, arg0Value_, inliningTarget__, language__, INLINED_CONSTRUCT_AND_RAISE_NODE_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, arg0Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.CertStoreStatsNode create() {
            return new SSLContextBuiltinsFactory.CertStoreStatsNodeGen();
        }

    }

    /**
     * Loads verification locations. A single case for any PSSLContext needs three cached children:
     * path decoder, string cast and string conversion, plus three inlined helpers that together
     * occupy bits 1 to 6 of state_0_.
     */
    @GeneratedBy(SSLContextBuiltins.LoadVerifyLocationsNode.class)
    static final class LoadVerifyLocationsNodeGen extends SSLContextBuiltins.LoadVerifyLocationsNode {

        private static final InlineSupport.StateField STATE_0_LoadVerifyLocationsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Byte-array conversion takes four bits starting at bit 1; construct-and-raise follows at
         * bit 5 and the raise helper at bit 6.
         */
        private static final SequenceStorageNodes.ToByteArrayNode INLINED_TO_BYTES_ = SequenceStorageNodesFactory.ToByteArrayNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        SequenceStorageNodes.ToByteArrayNode.class,
                                        STATE_0_LoadVerifyLocationsNode_UPDATER.subUpdater(1, 4),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "toBytes__field1_", Node.class)));
        private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PConstructAndRaiseNode.Lazy.class,
                                        STATE_0_LoadVerifyLocationsNode_UPDATER.subUpdater(5, 1),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PRaiseNode.class,
                                        STATE_0_LoadVerifyLocationsNode_UPDATER.subUpdater(6, 1)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private PyUnicodeFSDecoderNode asPath_;
        @Node.Child private CastToJavaStringNode castToString_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node toBytes__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;
        @Node.Child private TruffleString.ToJavaStringNode toJavaStringNode_;

        private LoadVerifyLocationsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            int state_0 = state_0_;
            // All three cached children must be visible before load runs; any null sends the call
            // to specialization, which recreates the whole set.
            if ((state_0 & 0b1) != 0 /* is-active load(VirtualFrame, PSSLContext, Object, Object, Object, Node, PyUnicodeFSDecoderNode, CastToJavaStringNode, SequenceStorageNodes.ToByteArrayNode, PConstructAndRaiseNode.Lazy, TruffleString.ToJavaStringNode, PRaiseNode) */ && (arg0Value instanceof PSSLContext arg0Value_)) {
                PyUnicodeFSDecoderNode asPath__ = this.asPath_;
                if (asPath__ != null) {
                    CastToJavaStringNode castToString__ = this.castToString_;
                    if (castToString__ != null) {
                        TruffleString.ToJavaStringNode toJavaStringNode__ = this.toJavaStringNode_;
                        if (toJavaStringNode__ != null) {
                            Node inliningTarget__ = this;
                            return load(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__, asPath__, castToString__, INLINED_TO_BYTES_, INLINED_CONSTRUCT_AND_RAISE_NODE_,
                                            toJavaStringNode__, INLINED_RAISE_NODE_);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
        }

        /**
         * Creates and publishes the three children in turn, each behind its own store fence, then
         * sets bit 0. A non-context first argument throws, whatever the other three values are.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((arg0Value instanceof PSSLContext arg0Value_)) {
                inliningTarget__ = this;
                PyUnicodeFSDecoderNode asPath__ = (PyUnicodeFSDecoderNode) this.insert((PyUnicodeFSDecoderNodeGen.create()));
                Objects.requireNonNull(asPath__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.asPath_ = asPath__;
                CastToJavaStringNode castToString__ = (CastToJavaStringNode) this.insert((CastToJavaStringNodeGen.create()));
                Objects.requireNonNull(castToString__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.castToString_ = castToString__;
                TruffleString.ToJavaStringNode toJavaStringNode__ = (TruffleString.ToJavaStringNode) this.insert((TruffleString.ToJavaStringNode.create()));
                Objects.requireNonNull(toJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.toJavaStringNode_ = toJavaStringNode__;
                state_0 = state_0 | 0b1 /* add-active load(VirtualFrame, PSSLContext, Object, Object, Object, Node, PyUnicodeFSDecoderNode, CastToJavaStringNode, SequenceStorageNodes.ToByteArrayNode, PConstructAndRaiseNode.Lazy, TruffleString.ToJavaStringNode, PRaiseNode) */;
                state_0_ = state_0;
                return load(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__, asPath__, castToString__, INLINED_TO_BYTES_, INLINED_CONSTRUCT_AND_RAISE_NODE_, toJavaStringNode__,
                                INLINED_RAISE_NODE_);
            }
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.LoadVerifyLocationsNode create() {
            return new SSLContextBuiltinsFactory.LoadVerifyLocationsNodeGen();
        }

    }

    /**
     * Loads a certificate chain. Its one case needs a path decoder, a string-conversion child and
     * a password node that turns the password argument into characters; construct-and-raise uses
     * bit 1 and raise uses bit 2.
     */
    @GeneratedBy(SSLContextBuiltins.LoadCertChainNode.class)
    static final class LoadCertChainNodeGen extends SSLContextBuiltins.LoadCertChainNode {

        private static final InlineSupport.StateField STATE_0_LoadCertChainNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PConstructAndRaiseNode.Lazy INLINED_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PConstructAndRaiseNode.Lazy.class,
                                        STATE_0_LoadCertChainNode_UPDATER.subUpdater(1, 1),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PRaiseNode.class,
                                        STATE_0_LoadCertChainNode_UPDATER.subUpdater(2, 1)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private PyUnicodeFSDecoderNode asPath_;
        @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode__field1_;
        @Node.Child private SSLContextBuiltins.GetPasswordNode getPasswordNode_;
        @Node.Child private TruffleString.ToJavaStringNode toJavaStringNode_;

        private LoadCertChainNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-active load(VirtualFrame, PSSLContext, Object, Object, Object, Node, PyUnicodeFSDecoderNode, PConstructAndRaiseNode.Lazy, SSLContextBuiltins.GetPasswordNode, TruffleString.ToJavaStringNode, PRaiseNode) */ && (arg0Value instanceof PSSLContext arg0Value_)) {
                PyUnicodeFSDecoderNode asPath__ = this.asPath_;
                if (asPath__ != null) {
                    SSLContextBuiltins.GetPasswordNode getPasswordNode__ = this.getPasswordNode_;
                    if (getPasswordNode__ != null) {
                        TruffleString.ToJavaStringNode toJavaStringNode__ = this.toJavaStringNode_;
                        if (toJavaStringNode__ != null) {
                            Node inliningTarget__ = this;
                            return load(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__, asPath__, INLINED_CONSTRUCT_AND_RAISE_NODE_, getPasswordNode__, toJavaStringNode__,
                                            INLINED_RAISE_NODE_);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value, arg3Value);
        }

        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((arg0Value instanceof PSSLContext arg0Value_)) {
                inliningTarget__ = this;
                PyUnicodeFSDecoderNode asPath__ = (PyUnicodeFSDecoderNode) this.insert((PyUnicodeFSDecoderNodeGen.create()));
                Objects.requireNonNull(asPath__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.asPath_ = asPath__;
                // The password node is created directly through GetPasswordNodeGen, the only place
                // in this document where that node is built, and inserted as a child so it is
                // adopted into this node's tree.
                SSLContextBuiltins.GetPasswordNode getPasswordNode__ = (SSLContextBuiltins.GetPasswordNode) this.insert((GetPasswordNodeGen.create()));
                Objects.requireNonNull(getPasswordNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getPasswordNode_ = getPasswordNode__;
                TruffleString.ToJavaStringNode toJavaStringNode__ = (TruffleString.ToJavaStringNode) this.insert((TruffleString.ToJavaStringNode.create()));
                Objects.requireNonNull(toJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.toJavaStringNode_ = toJavaStringNode__;
                state_0 = state_0 | 0b1 /* add-active load(VirtualFrame, PSSLContext, Object, Object, Object, Node, PyUnicodeFSDecoderNode, PConstructAndRaiseNode.Lazy, SSLContextBuiltins.GetPasswordNode, TruffleString.ToJavaStringNode, PRaiseNode) */;
                state_0_ = state_0;
                return load(frameValue, arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__, asPath__, INLINED_CONSTRUCT_AND_RAISE_NODE_, getPasswordNode__, toJavaStringNode__, INLINED_RAISE_NODE_);
            }
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value, arg3Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.LoadCertChainNode create() {
            return new SSLContextBuiltinsFactory.LoadCertChainNodeGen();
        }

    }

    /**
     * Turns a password value into a char array with four cases: strings (bit 0), bytes-like
     * objects with a cached buffer library (bit 1), bytes-like objects with the uncached library
     * (bit 2), and a fallback for anything else that goes through a call node (bit 3). Bit 4 holds
     * the shared raise helper.
     */
    @GeneratedBy(SSLContextBuiltins.GetPasswordNode.class)
    static final class GetPasswordNodeGen extends SSLContextBuiltins.GetPasswordNode {

        private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The raise helper for the string and bytes cases sits at bit 4, just above the four
         * specialization bits 0 to 3.
         */
        private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PRaiseNode.class,
                                        STATE_0_UPDATER.subUpdater(4, 1)));
        /**
         * The fallback case keeps its inlined helpers in FallbackData's own state field, resolved
         * through that class's lookup, so they do not consume bits of this node's state_0_.
         */
        private static final InlineSupport.StateField FALLBACK_GET_PASSWORD_NODE_FALLBACK_STATE_0_UPDATER = InlineSupport.StateField.create(FallbackData.lookup_(), "fallback_state_0_");
        /**
         * Callable check takes bits 0 to 7 of the fallback state, and its raise helper takes bit
         * 8.
         */
        private static final PyCallableCheckNode INLINED_FALLBACK_CALLABLE_CHECK_NODE_ = PyCallableCheckNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PyCallableCheckNode.class,
                                        FALLBACK_GET_PASSWORD_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(0, 8),
                                        InlineSupport.ReferenceField.create(FallbackData.lookup_(), "fallback_callableCheckNode__field1_", Node.class)));
        private static final PRaiseNode INLINED_FALLBACK_RAISE_NODE_ = PRaiseNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PRaiseNode.class,
                                        FALLBACK_GET_PASSWORD_NODE_FALLBACK_STATE_0_UPDATER.subUpdater(8, 1)));
        /**
         * Atomic accessor for the head of the bytes cache list, used for the volatile read and
         * compare-and-set when entries are added.
         */
        static final InlineSupport.ReferenceField<GetPasswordNodeGen.Bytes0Data> BYTES0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bytes0_cache",
                        GetPasswordNodeGen.Bytes0Data.class);

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private CastToJavaStringNode string_cast_;

        @Node.Child @InlineSupport.UnsafeAccessedField private GetPasswordNodeGen.Bytes0Data bytes0_cache;
        /**
         * Holds the fallback case's children and inlined state; null until the fallback is first
         * specialized.
         */
        @Node.Child private GetPasswordNodeGen.FallbackData fallback_cache;

        private GetPasswordNodeGen() {
        }

        /**
         * Decides whether the fallback may take a value. It refuses a string while the string case
         * is inactive, and a bytes-like value while the uncached bytes case is inactive, so such
         * values are specialized into their own case instead of being treated as callables.
         */
        private boolean fallbackGuard_(int state_0, Object value) {
            if (((state_0 & 0b1)) == 0 /* is-not-active doString(Object, Node, CastToJavaStringNode, PRaiseNode) */ && (PGuards.isString(value))) {
                return false;
            }
            if (((state_0 & 0b100)) == 0 /* is-not-active doBytes(PBytesLike, Node, PythonBufferAccessLibrary, PRaiseNode) */ && ((value instanceof PBytesLike))) {
                return false;
            }
            return true;
        }

        @HostCompilerDirectives.InliningRoot
        @ExplodeLoop
        @Override
        public char[] execute(VirtualFrame frameValue, Object value) {
            int state_0 = state_0_;
            // Mask 0b1111 covers all four cases; with none active the value goes directly to
            // specialization.
            if ((state_0 & 0b1111) != 0 /* is-active */) {
                if ((state_0 & 0b1) != 0 /* is-active doString(Object, Node, CastToJavaStringNode, PRaiseNode) */) {
                    {
                        CastToJavaStringNode cast__ = this.string_cast_;
                        // String case: any value that isString accepts, converted by the cached
                        // cast child.
                        if (cast__ != null && (PGuards.isString(value))) {
                            Node inliningTarget__ = this;
                            return SSLContextBuiltins.GetPasswordNode.doString(value, inliningTarget__, cast__, INLINED_RAISE_NODE);
                        }
                    }
                }
                // Mask 0b110 tests both bytes cases at once before the PBytesLike cast; the cached
                // list is tried first, then the uncached path.
                if ((state_0 & 0b110) != 0 /* is-active doBytes(PBytesLike, Node, PythonBufferAccessLibrary, PRaiseNode) */ && (value instanceof PBytesLike)) {
                    PBytesLike value_ = (PBytesLike) value;
                    if ((state_0 & 0b10) != 0 /* is-active doBytes(PBytesLike, Node, PythonBufferAccessLibrary, PRaiseNode) */) {
                        // Walks at most the cached entries, two at most, and uses the first whose
                        // library accepts this exact value; @ExplodeLoop unrolls this bounded walk
                        // in compiled code.
                        for (GetPasswordNodeGen.Bytes0Data s1_ = this.bytes0_cache; s1_ != null; s1_ = s1_.next_) {
                            if (s1_.bufferLib_.accepts(value_)) {
                                Node inliningTarget__1 = this;
                                return SSLContextBuiltins.GetPasswordNode.doBytes(value_, inliningTarget__1, s1_.bufferLib_, INLINED_RAISE_NODE);
                            }
                        }
                    }
                    // Once the cache overflowed, bit 2 is set and bytes-like values go through a
                    // boundary call using the uncached library.
                    if ((state_0 & 0b100) != 0 /* is-active doBytes(PBytesLike, Node, PythonBufferAccessLibrary, PRaiseNode) */) {
                        return bytes1Boundary(state_0, value_);
                    }
                }
                if ((state_0 & 0b1000) != 0 /* is-active fallback_doCallable(VirtualFrame, Object, Node, PyCallableCheckNode, CallNode, GetPasswordNode, PRaiseNode) */) {
                    GetPasswordNodeGen.FallbackData s3_ = this.fallback_cache;
                    if (s3_ != null) {
                        // The fallback's inlining target is its data node, because the inlined
                        // helpers' fields and state live in FallbackData rather than here.
                        Node inliningTarget__2 = s3_;
                        if (fallbackGuard_(state_0, value)) {
                            return SSLContextBuiltins.GetPasswordNode.doCallable(frameValue, value, inliningTarget__2, INLINED_FALLBACK_CALLABLE_CHECK_NODE_, s3_.callNode_, s3_.recursive_,
                                            INLINED_FALLBACK_RAISE_NODE_);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, value);
        }

        /**
         * Kept behind a TruffleBoundary so the uncached library call is not compiled into callers.
         * The encapsulating node is set to this node for the call and restored in finally, even
         * when doBytes throws.
         */
        @CompilerDirectives.TruffleBoundary
        private char[] bytes1Boundary(int state_0, PBytesLike value_) {
            EncapsulatingNodeReference encapsulating__ = EncapsulatingNodeReference.getCurrent();
            Node prev__ = encapsulating__.set(this);
            try {
                Node inliningTarget__1 = this;
                PythonBufferAccessLibrary bufferLib__ = SSLContextBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(value_);
                return SSLContextBuiltins.GetPasswordNode.doBytes(value_, inliningTarget__1, bufferLib__, INLINED_RAISE_NODE);
            } finally {
                encapsulating__.set(prev__);
            }
        }

        /**
         * Slow path, trying the cases in a fixed order: string, then bytes-like, with the cached
         * list before the uncached path, then the fallback. The first that matches is activated
         * and called, so no value is ever rejected here.
         */
        private char[] executeAndSpecialize(VirtualFrame frameValue, Object value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (PGuards.isString(value)) {
                inliningTarget__ = this;
                CastToJavaStringNode cast__ = (CastToJavaStringNode) this.insert((CastToJavaStringNodeGen.create()));
                Objects.requireNonNull(cast__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.string_cast_ = cast__;
                state_0 = state_0 | 0b1 /* add-active doString(Object, Node, CastToJavaStringNode, PRaiseNode) */;
                state_0_ = state_0;
                return SSLContextBuiltins.GetPasswordNode.doString(value, inliningTarget__, cast__, INLINED_RAISE_NODE);
            }
            if ((value instanceof PBytesLike)) {
                PBytesLike value_ = (PBytesLike) value;
                Node inliningTarget__1 = null;
                // The cached list is consulted only until the uncached case is active; after that
                // every bytes-like value skips directly to the uncached path.
                if ((state_0 & 0b100) == 0 /* is-not-active doBytes(PBytesLike, Node, PythonBufferAccessLibrary, PRaiseNode) */) {
                    // retried when another thread changed the cache list concurrently
                    while (true) {
                        // The count measures the current list length as it is walked, and the
                        // limit of 2 caps how many per-type library entries this node may hold.
                        int bytes0_cache_count = 0;
                        int bytes0_cache_limit = 2;
                        GetPasswordNodeGen.Bytes0Data bytes0_cache__original = (GetPasswordNodeGen.Bytes0Data) BYTES0_CACHE_UPDATER.getVolatile(this);
                        GetPasswordNodeGen.Bytes0Data s1_ = bytes0_cache__original;
                        // Looks for an existing entry whose library accepts this value, stopping
                        // at the first match; each miss increments the count.
                        while (s1_ != null) {
                            if (s1_.bufferLib_.accepts(value_)) {
                                inliningTarget__1 = this;
                                break;
                            }
                            bytes0_cache_count++;
                            s1_ = s1_.next_;
                        }
                        // A new entry is added only when no entry matched and the list is still
                        // short. Example: the first bytes value sees count 0 and adds entry 1, a
                        // value of another type sees count 1 and adds entry 2, and a third type
                        // sees count 2 and goes uncached.
                        if (s1_ == null && bytes0_cache_count < bytes0_cache_limit) {
                            // The new entry is linked in front of the list head read above, so a
                            // successful swap keeps every existing entry.
                            s1_ = this.insert((new GetPasswordNodeGen.Bytes0Data(bytes0_cache__original)));
                            inliningTarget__1 = this;
                            PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s1_.insert((SSLContextBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.create(value_)));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s1_.bufferLib_ = bufferLib__;
                            // If another thread changed the head since it was read, this entry is
                            // dropped and the loop restarts from a fresh read, so no concurrently
                            // added entry is lost.
                            if (!BYTES0_CACHE_UPDATER.compareAndSet(this, bytes0_cache__original, s1_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b10 /* add-active doBytes(PBytesLike, Node, PythonBufferAccessLibrary, PRaiseNode) */;
                            state_0_ = state_0;
                        }
                        // Either a found entry or a newly added one: the cached bit is set if it
                        // was not already, and the state field is written only when the value
                        // actually changes.
                        if (s1_ != null) {
                            int bytes0__active_ = (state_0);
                            state_0 = state_0 | 0b10 /* add-active doBytes(PBytesLike, Node, PythonBufferAccessLibrary, PRaiseNode) */;
                            if (bytes0__active_ != state_0) {
                                state_0_ = state_0;
                            }
                            return SSLContextBuiltins.GetPasswordNode.doBytes(value_, inliningTarget__1, s1_.bufferLib_, INLINED_RAISE_NODE);
                        }
                        // Reached only when nothing matched and the list was full; control falls
                        // through to the uncached path.
                        break;
                    }
                }
                PythonBufferAccessLibrary bufferLib__ = null;
                Node inliningTarget__11 = null;
                EncapsulatingNodeReference encapsulating__ = EncapsulatingNodeReference.getCurrent();
                Node prev__ = encapsulating__.set(this);
                try {
                    inliningTarget__11 = this;
                    bufferLib__ = SSLContextBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached(value_);
                    // Switching to uncached discards the cached list, so future calls no longer
                    // walk it or hold those library instances.
                    this.bytes0_cache = null;
                    // Mask 0xfffffffd clears bit 1 (the cached bytes case) while bit 2 is set, so
                    // exactly one of the two bytes cases stays active from here on.
                    state_0 = (state_0 & 0xfffffffd) /* remove-active doBytes(PBytesLike, Node, PythonBufferAccessLibrary, PRaiseNode) */;
                    state_0 = state_0 | 0b100 /* add-active doBytes(PBytesLike, Node, PythonBufferAccessLibrary, PRaiseNode) */;
                    state_0_ = state_0;
                    return SSLContextBuiltins.GetPasswordNode.doBytes(value_, inliningTarget__11, bufferLib__, INLINED_RAISE_NODE);
                } finally {
                    encapsulating__.set(prev__);
                }
            }
            Node inliningTarget__2 = null;
            // Fallback data is built before the case is activated; its inlined helpers use it as
            // inlining target.
            GetPasswordNodeGen.FallbackData s3_ = this.insert(new GetPasswordNodeGen.FallbackData());
            inliningTarget__2 = s3_;
            CallNode callNode__ = s3_.insert((CallNode.create()));
            Objects.requireNonNull(callNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s3_.callNode_ = callNode__;
            // The fallback owns a separate password node, created by this class's own create
            // method and kept as its child, which doCallable receives together with the call node.
            SSLContextBuiltins.GetPasswordNode recursive__ = (SSLContextBuiltins.GetPasswordNode) s3_.insert((create()));
            Objects.requireNonNull(recursive__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            s3_.recursive_ = recursive__;
            // One fence covers both children stored into the data node before it is published in
            // fallback_cache, and the flag is set afterwards.
            VarHandle.storeStoreFence();
            this.fallback_cache = s3_;
            state_0 = state_0 | 0b1000 /* add-active fallback_doCallable(VirtualFrame, Object, Node, PyCallableCheckNode, CallNode, GetPasswordNode, PRaiseNode) */;
            state_0_ = state_0;
            return SSLContextBuiltins.GetPasswordNode.doCallable(frameValue, value, inliningTarget__2, INLINED_FALLBACK_CALLABLE_CHECK_NODE_, callNode__, recursive__, INLINED_FALLBACK_RAISE_NODE_);
        }

        @NeverDefault
        public static SSLContextBuiltins.GetPasswordNode create() {
            return new GetPasswordNodeGen();
        }

        @GeneratedBy(SSLContextBuiltins.GetPasswordNode.class)
        @DenyReplace
        private static final class Bytes0Data extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child Bytes0Data next_;
            @Node.Child PythonBufferAccessLibrary bufferLib_;

            Bytes0Data(GetPasswordNodeGen.Bytes0Data next_) {
                this.next_ = next_;
            }

        }
        /**
         * Per-case storage for the callable fallback: its own state int for the inlined callable
         * check and raise helper, their child reference, the call node and the separate password
         * node.
         */
        @GeneratedBy(SSLContextBuiltins.GetPasswordNode.class)
        @DenyReplace
        private static final class FallbackData extends Node implements DSLSupport.SpecializationDataNode {

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int fallback_state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node fallback_callableCheckNode__field1_;
            @Node.Child CallNode callNode_;
            @Node.Child SSLContextBuiltins.GetPasswordNode recursive_;

            FallbackData() {
            }

            /**
             * Supplies a lookup with access to this class's private fields, used when the outer
             * class creates the fallback state field and reference field updaters.
             */
            private static MethodHandles.Lookup lookup_() {
                return MethodHandles.lookup();
            }

        }
    }

    /**
     * Loads DH parameters for a context: a single case on bit 0 needing one cached path decoder,
     * created on first use.
     */
    @GeneratedBy(SSLContextBuiltins.LoadDhParamsNode.class)
    static final class LoadDhParamsNodeGen extends SSLContextBuiltins.LoadDhParamsNode {

        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private PyUnicodeFSDecoderNode asPath_;

        private LoadDhParamsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active */ && (arg0Value instanceof PSSLContext arg0Value_)) {
                {
                    PyUnicodeFSDecoderNode asPath__ = this.asPath_;
                    if (asPath__ != null) {
                        Node inliningTarget__ = this;
                        return SSLContextBuiltins.LoadDhParamsNode.load(frameValue, arg0Value_, arg1Value, inliningTarget__, asPath__);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        /**
         * Creates and publishes the path decoder, sets the flag, and loads; a non-context first
         * argument is the only failure.
         */
        private PNone executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if ((arg0Value instanceof PSSLContext arg0Value_)) {
                inliningTarget__ = this;
                PyUnicodeFSDecoderNode asPath__ = (PyUnicodeFSDecoderNode) this.insert((PyUnicodeFSDecoderNodeGen.create()));
                Objects.requireNonNull(asPath__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.asPath_ = asPath__;
                state_0 = state_0 | 0b1 /* add-active load(VirtualFrame, PSSLContext, Object, Node, PyUnicodeFSDecoderNode) */;
                state_0_ = state_0;
                return SSLContextBuiltins.LoadDhParamsNode.load(frameValue, arg0Value_, arg1Value, inliningTarget__, asPath__);
            }
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.LoadDhParamsNode create() {
            return new SSLContextBuiltinsFactory.LoadDhParamsNodeGen();
        }

    }

    /**
     * Sets ALPN protocols from any buffer-like second argument. Bit 0 marks up to three cached
     * per-type buffer libraries, each with its own call data; bit 1 marks the uncached path, which
     * has a single shared call data child.
     */
    @GeneratedBy(SSLContextBuiltins.SetAlpnProtocols.class)
    static final class SetAlpnProtocolsNodeGen extends SSLContextBuiltins.SetAlpnProtocols {

        /**
         * Atomic accessor for the head of the buffer cache list, used for its volatile read and
         * compare-and-set.
         */
        static final InlineSupport.ReferenceField<SSLContextBuiltinsFactory.SetAlpnProtocolsNodeGen.SetFromBuffer0Data> SET_FROM_BUFFER0_CACHE_UPDATER = InlineSupport.ReferenceField
                        .create(MethodHandles.lookup(), "setFromBuffer0_cache", SSLContextBuiltinsFactory.SetAlpnProtocolsNodeGen.SetFromBuffer0Data.class);

        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private SSLContextBuiltinsFactory.SetAlpnProtocolsNodeGen.SetFromBuffer0Data setFromBuffer0_cache;
        /**
         * Call data for the uncached path; created when that path is activated and left null until
         * then.
         */
        @Node.Child private IndirectCallData.InteropCallData setFromBuffer1_callData_;

        private SetAlpnProtocolsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @ExplodeLoop
        @Override
        protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if (state_0 != 0 /* is-active */ && (arg0Value instanceof PSSLContext arg0Value_)) {
                if ((state_0 & 0b1) != 0 /* is-active setFromBuffer(VirtualFrame, PSSLContext, Object, InteropCallData, PythonBufferAccessLibrary) */) {
                    // Tries each cached entry in order and uses the first whose library accepts
                    // the value, together with that entry's own call data; @ExplodeLoop unrolls
                    // the walk in compiled code.
                    for (SSLContextBuiltinsFactory.SetAlpnProtocolsNodeGen.SetFromBuffer0Data s0_ = this.setFromBuffer0_cache; s0_ != null; s0_ = s0_.next_) {
                        if (s0_.bufferLib_.accepts(arg1Value)) {
                            return SSLContextBuiltins.SetAlpnProtocols.setFromBuffer(frameValue, arg0Value_, arg1Value, s0_.callData_, s0_.bufferLib_);
                        }
                    }
                }
                // Uncached path: it sets this node as the encapsulating node around the call and
                // restores the previous one in finally, so the uncached library's work is
                // attributed to this node.
                if ((state_0 & 0b10) != 0 /* is-active setFromBuffer(VirtualFrame, PSSLContext, Object, InteropCallData, PythonBufferAccessLibrary) */) {
                    IndirectCallData.InteropCallData callData__ = this.setFromBuffer1_callData_;
                    if (callData__ != null) {
                        EncapsulatingNodeReference encapsulating__ = EncapsulatingNodeReference.getCurrent();
                        Node prev__ = encapsulating__.set(this);
                        try {
                            PythonBufferAccessLibrary bufferLib__ = SSLContextBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                            return SSLContextBuiltins.SetAlpnProtocols.setFromBuffer(frameValue, arg0Value_, arg1Value, callData__, bufferLib__);
                        } finally {
                            encapsulating__.set(prev__);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        /**
         * Slow path for a context: looks in the cached list, adds an entry if the list is short,
         * and otherwise switches to the uncached library. Every value with a context argument is
         * accepted; only a non-context first argument throws.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((arg0Value instanceof PSSLContext arg0Value_)) {
                // The cached list is searched only until the uncached case has been activated,
                // after which it stays unused.
                if ((state_0 & 0b10) == 0 /* is-not-active setFromBuffer(VirtualFrame, PSSLContext, Object, InteropCallData, PythonBufferAccessLibrary) */) {
                    // retried when another thread changed the cache list concurrently
                    while (true) {
                        int setFromBuffer0_cache_count = 0;
                        // Up to three entries. Example: buffers of three different library types
                        // fill the list; a fourth type sees count 3, adds nothing, and moves the
                        // node to the uncached case.
                        int setFromBuffer0_cache_limit = 3;
                        SSLContextBuiltinsFactory.SetAlpnProtocolsNodeGen.SetFromBuffer0Data setFromBuffer0_cache__original = (SSLContextBuiltinsFactory.SetAlpnProtocolsNodeGen.SetFromBuffer0Data) SET_FROM_BUFFER0_CACHE_UPDATER.getVolatile(this);
                        SSLContextBuiltinsFactory.SetAlpnProtocolsNodeGen.SetFromBuffer0Data s0_ = setFromBuffer0_cache__original;
                        while (s0_ != null) {
                            if (s0_.bufferLib_.accepts(arg1Value)) {
                                break;
                            }
                            setFromBuffer0_cache_count++;
                            s0_ = s0_.next_;
                        }
                        // A new entry gets its own call data, created for the entry, and a library
                        // created for this value, and is linked in front of the head read above.
                        if (s0_ == null && setFromBuffer0_cache_count < setFromBuffer0_cache_limit) {
                            s0_ = this.insert((new SSLContextBuiltinsFactory.SetAlpnProtocolsNodeGen.SetFromBuffer0Data(setFromBuffer0_cache__original)));
                            IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) s0_.insert((IndirectCallData.InteropCallData.createFor(s0_)));
                            Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.callData_ = callData__;
                            PythonBufferAccessLibrary bufferLib__ = (PythonBufferAccessLibrary) s0_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.create(arg1Value)));
                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            s0_.bufferLib_ = bufferLib__;
                            // A lost race with another thread restarts the loop with a fresh head,
                            // so entries added concurrently are kept.
                            if (!SET_FROM_BUFFER0_CACHE_UPDATER.compareAndSet(this, setFromBuffer0_cache__original, s0_)) {
                                continue;
                            }
                            state_0 = state_0 | 0b1 /* add-active setFromBuffer(VirtualFrame, PSSLContext, Object, InteropCallData, PythonBufferAccessLibrary) */;
                            state_0_ = state_0;
                        }
                        if (s0_ != null) {
                            int setFromBuffer0__active_ = (state_0);
                            state_0 = state_0 | 0b1 /* add-active setFromBuffer(VirtualFrame, PSSLContext, Object, InteropCallData, PythonBufferAccessLibrary) */;
                            if (setFromBuffer0__active_ != state_0) {
                                state_0_ = state_0;
                            }
                            return SSLContextBuiltins.SetAlpnProtocols.setFromBuffer(frameValue, arg0Value_, arg1Value, s0_.callData_, s0_.bufferLib_);
                        }
                        break;
                    }
                }
                // Reached when the list is full and nothing matched, or when the uncached case is
                // already active.
                PythonBufferAccessLibrary bufferLib__ = null;
                EncapsulatingNodeReference encapsulating__ = EncapsulatingNodeReference.getCurrent();
                Node prev__ = encapsulating__.set(this);
                try {
                    IndirectCallData.InteropCallData callData__ = (IndirectCallData.InteropCallData) this.insert((IndirectCallData.InteropCallData.createFor(this)));
                    Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.setFromBuffer1_callData_ = callData__;
                    bufferLib__ = SSLContextBuiltinsFactory.PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                    // The cached list is dropped and bit 0 is cleared with mask 0xfffffffe while
                    // bit 1 is set, so only the uncached case stays active.
                    this.setFromBuffer0_cache = null;
                    state_0 = (state_0 & 0xfffffffe) /* remove-active setFromBuffer(VirtualFrame, PSSLContext, Object, InteropCallData, PythonBufferAccessLibrary) */;
                    state_0 = state_0 | 0b10 /* add-active setFromBuffer(VirtualFrame, PSSLContext, Object, InteropCallData, PythonBufferAccessLibrary) */;
                    state_0_ = state_0;
                    return SSLContextBuiltins.SetAlpnProtocols.setFromBuffer(frameValue, arg0Value_, arg1Value, callData__, bufferLib__);
                } finally {
                    encapsulating__.set(prev__);
                }
            }
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.SetAlpnProtocols create() {
            return new SSLContextBuiltinsFactory.SetAlpnProtocolsNodeGen();
        }

        @GeneratedBy(SSLContextBuiltins.SetAlpnProtocols.class)
        @DenyReplace
        private static final class SetFromBuffer0Data extends Node implements DSLSupport.SpecializationDataNode {

            @Node.Child SSLContextBuiltinsFactory.SetAlpnProtocolsNodeGen.SetFromBuffer0Data next_;
            @Node.Child IndirectCallData.InteropCallData callData_;
            @Node.Child PythonBufferAccessLibrary bufferLib_;

            SetFromBuffer0Data(SSLContextBuiltinsFactory.SetAlpnProtocolsNodeGen.SetFromBuffer0Data next_) {
                this.next_ = next_;
            }

        }
    }

    /**
     * Lists certificates for a context, with a Boolean choosing the form: false goes to getCerts
     * on bit 0 and true goes to getCertsBinary on bit 1. Only the first form uses the inlined
     * construct-and-raise helper.
     */
    @GeneratedBy(SSLContextBuiltins.GetCACerts.class)
    static final class GetCACertsNodeGen extends SSLContextBuiltins.GetCACerts {

        private static final InlineSupport.StateField STATE_0_GetCACerts_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * The helper takes bit 2, just above the two specialization bits.
         */
        private static final PConstructAndRaiseNode.Lazy INLINED_GET_CERTS_CONSTRUCT_AND_RAISE_NODE_ = PConstructAndRaiseNodeGen.LazyNodeGen.inline(
                        InlineSupport.InlineTarget.create(
                                        PConstructAndRaiseNode.Lazy.class,
                                        STATE_0_GetCACerts_UPDATER.subUpdater(2, 1),
                                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getCerts_constructAndRaiseNode__field1_", PConstructAndRaiseNode.class)));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode getCerts_constructAndRaiseNode__field1_;

        private GetCACertsNodeGen() {
        }

        @HostCompilerDirectives.InliningRoot
        @Override
        protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            // Both cases require a PSSLContext and a Boolean, so these tests are shared before the
            // value of the Boolean picks the case.
            if ((state_0 & 0b11) != 0 /* is-active */ && (arg0Value instanceof PSSLContext arg0Value_) && (arg1Value instanceof Boolean)) {
                boolean arg1Value_ = (boolean) arg1Value;
                // A false flag selects the getCerts method, which is called on this node and may
                // raise through the helper.
                if ((state_0 & 0b1) != 0 /* is-active getCerts(VirtualFrame, PSSLContext, boolean, Node, PythonLanguage, PConstructAndRaiseNode.Lazy) */ && (arg1Value_) == false) {
                    Node inliningTarget__ = this;
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return getCerts(frameValue, arg0Value_, arg1Value_, inliningTarget__, language__, INLINED_GET_CERTS_CONSTRUCT_AND_RAISE_NODE_);
                }
                if ((state_0 & 0b10) != 0 /* is-active getCertsBinary(PSSLContext, boolean, Node, PythonLanguage) */ && (arg1Value_) == true) {
                    Node inliningTarget__1 = this;
                    PythonLanguage language__1 = PythonLanguage.get(this);
                    return SSLContextBuiltins.GetCACerts.getCertsBinary(arg0Value_, arg1Value_, inliningTarget__1, language__1);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, arg0Value, arg1Value);
        }

        /**
         * For a context and a Boolean one of the two cases always matches, since the value is
         * either false or true; each activates its own bit before being called.
         */
        private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if ((arg0Value instanceof PSSLContext arg0Value_) && (arg1Value instanceof Boolean)) {
                boolean arg1Value_ = (boolean) arg1Value;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if ((arg1Value_) == false) {
                    inliningTarget__ = this;
                    language__ = PythonLanguage.get(this);
                    state_0 = state_0 | 0b1 /* add-active getCerts(VirtualFrame, PSSLContext, boolean, Node, PythonLanguage, PConstructAndRaiseNode.Lazy) */;
                    state_0_ = state_0;
                    return getCerts(frameValue, arg0Value_, arg1Value_, inliningTarget__, language__, INLINED_GET_CERTS_CONSTRUCT_AND_RAISE_NODE_);
                }
                PythonLanguage language__1 = null;
                Node inliningTarget__1 = null;
                if ((arg1Value_) == true) {
                    inliningTarget__1 = this;
                    language__1 = PythonLanguage.get(this);
                    state_0 = state_0 | 0b10 /* add-active getCertsBinary(PSSLContext, boolean, Node, PythonLanguage) */;
                    state_0_ = state_0;
                    return SSLContextBuiltins.GetCACerts.getCertsBinary(arg0Value_, arg1Value_, inliningTarget__1, language__1);
                }
            }
            // Only a non-context first argument or a non-Boolean second argument reaches this
            // point.
            throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
        }

        @NeverDefault
        public static SSLContextBuiltins.GetCACerts create() {
            return new SSLContextBuiltinsFactory.GetCACertsNodeGen();
        }

    }
}
