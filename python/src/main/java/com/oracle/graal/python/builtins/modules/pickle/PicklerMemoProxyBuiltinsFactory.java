/*
 * Supplies node factories for four built-in operations on pickler memo proxies: building a proxy
 * from a pickler, and clearing, copying and reducing an existing proxy. getFactories hands out all
 * four factory singletons, and each factory creates a fresh node only from an empty argument
 * array. Each node's execute checks the Java type of its argument and passes it to the matching
 * operation of its PicklerMemoProxyBuiltins superclass. Any other type makes execute throw
 * UnsupportedSpecializationException. Only the construct node keeps state: on first use it creates
 * a GetInstanceShape child, caches it, and records that in a state bit.
 */
package com.oracle.graal.python.builtins.modules.pickle;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(PicklerMemoProxyBuiltins.class)
public final class PicklerMemoProxyBuiltinsFactory {

    /**
     * Returns an immutable list with the four singletons in a fixed order: construct, clear, copy,
     * reduce. List.of rejects null elements, so each getInstance must return its static final
     * instance, which it always does.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(ConstructPicklerMemoProxyNodeFactory.getInstance(), PicklerMemoProxyClearNodeFactory.getInstance(), PicklerMemoProxyCopyNodeFactory.getInstance(), PicklerMemoProxyReduceNodeFactory.getInstance());
    }

    @GeneratedBy(PicklerMemoProxyBuiltins.ConstructPicklerMemoProxyNode.class)
    static final class ConstructPicklerMemoProxyNodeFactory implements NodeFactory<PicklerMemoProxyBuiltins.ConstructPicklerMemoProxyNode> {

        /**
         * Single shared instance; the constructor is private, so getInstance always returns this
         * same object.
         */
        private static final ConstructPicklerMemoProxyNodeFactory CONSTRUCT_PICKLER_MEMO_PROXY_NODE_FACTORY_INSTANCE = new ConstructPicklerMemoProxyNodeFactory();

        private ConstructPicklerMemoProxyNodeFactory() {
        }

        @Override
        public Class<PicklerMemoProxyBuiltins.ConstructPicklerMemoProxyNode> getNodeClass() {
            return PicklerMemoProxyBuiltins.ConstructPicklerMemoProxyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two entries, one for each argument that execute receives (cls and obj); the other
            // three factories list one entry because their nodes take one argument.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One creation signature with no parameters, which is why createNode accepts only an
            // empty arguments array.
            return List.of(List.of());
        }

        @Override
        public PicklerMemoProxyBuiltins.ConstructPicklerMemoProxyNode createNode(Object... arguments) {
            // Any non-empty array is rejected; for example, createNode(x) throws
            // IllegalArgumentException because the only creation signature is empty.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<PicklerMemoProxyBuiltins.ConstructPicklerMemoProxyNode> getInstance() {
            return CONSTRUCT_PICKLER_MEMO_PROXY_NODE_FACTORY_INSTANCE;
        }

        /**
         * Always returns a new node and never null, so callers that cache the result need no
         * default check.
         */
        @NeverDefault
        public static PicklerMemoProxyBuiltins.ConstructPicklerMemoProxyNode create() {
            return new ConstructPicklerMemoProxyNodeGen();
        }

        @GeneratedBy(PicklerMemoProxyBuiltins.ConstructPicklerMemoProxyNode.class)
        static final class ConstructPicklerMemoProxyNodeGen extends PicklerMemoProxyBuiltins.ConstructPicklerMemoProxyNode {

            /**
             * Zero until the first call has gone through executeAndSpecialize, and bit 0
             * afterwards. Compiled code treats this value as a constant, so it changes only after
             * compiled code has been invalidated.
             */
            @CompilerDirectives.CompilationFinal private int state;
            /**
             * Null until the first execution, then holds a child adopted into this node and reused
             * by every later call.
             */
            @Child private TypeNodes.GetInstanceShape getInstanceShape;

            private ConstructPicklerMemoProxyNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object cls, Object obj) {
                // The fast path needs the state bit, a PPickler argument and a non-null cached
                // child. Reading fields into locals lets each check and its use see one consistent
                // value.
                int state = this.state;
                if (state != 0 /* is not Uninitialized */ && obj instanceof PPickler) {
                    PPickler castedObj = (PPickler) obj;
                    TypeNodes.GetInstanceShape getInstanceShape = this.getInstanceShape;
                    if (getInstanceShape != null) {
                        return construct(cls, castedObj, getInstanceShape);
                    }
                }
                // Leaves compiled code and invalidates it before executeAndSpecialize writes
                // state. A first call, or an obj that is not a PPickler, comes here; the latter
                // then fails.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(cls, obj);
            }

            private PPicklerMemoProxy executeAndSpecialize(Object cls, Object obj) {
                int state = this.state;
                if (obj instanceof PPickler) {
                    PPickler castedObj = (PPickler) obj;
                    // insert adopts the new child into this node's tree before it is stored in the
                    // field.
                    TypeNodes.GetInstanceShape getInstanceShape = this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                    Objects.requireNonNull(getInstanceShape, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The store-store fence makes the finished child visible before the field
                    // write, so a thread that reads a non-null getInstanceShape sees a fully built
                    // node.
                    VarHandle.storeStoreFence();
                    this.getInstanceShape = getInstanceShape;
                    // The state is written after the child field. A thread that sees bit 0 may
                    // still read a stale field, which is why the fast path also null-checks the
                    // child.
                    state = state | 0b1 /* add GetInstanceShape */;
                    this.state = state;
                    return construct(cls, castedObj, getInstanceShape);
                }
                // Reached for any obj that is not a PPickler, for example a Python int, and
                // reports both arguments in the exception.
                throw new UnsupportedSpecializationException(this, null, new Object[]{cls, obj});
            }
        }
    }

    @GeneratedBy(PicklerMemoProxyBuiltins.PicklerMemoProxyClearNode.class)
    public static final class PicklerMemoProxyClearNodeFactory implements NodeFactory<PicklerMemoProxyBuiltins.PicklerMemoProxyClearNode> {

        private static final PicklerMemoProxyClearNodeFactory PICKLER_MEMO_PROXY_CLEAR_NODE_FACTORY_INSTANCE = new PicklerMemoProxyClearNodeFactory();

        private PicklerMemoProxyClearNodeFactory() {
        }

        @Override
        public Class<PicklerMemoProxyBuiltins.PicklerMemoProxyClearNode> getNodeClass() {
            return PicklerMemoProxyBuiltins.PicklerMemoProxyClearNode.class;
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
        public PicklerMemoProxyBuiltins.PicklerMemoProxyClearNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        /**
         * Unlike the construct factory, this factory exposes its singleton publicly; it still
         * creates nodes only from an empty argument array.
         */
        public static NodeFactory<PicklerMemoProxyBuiltins.PicklerMemoProxyClearNode> getInstance() {
            return PICKLER_MEMO_PROXY_CLEAR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PicklerMemoProxyBuiltins.PicklerMemoProxyClearNode create() {
            return new PicklerMemoProxyClearNodeGen();
        }

        @GeneratedBy(PicklerMemoProxyBuiltins.PicklerMemoProxyClearNode.class)
        public static final class PicklerMemoProxyClearNodeGen extends PicklerMemoProxyBuiltins.PicklerMemoProxyClearNode {

            /**
             * Holds no fields or state, so each execution repeats only the type check.
             */
            private PicklerMemoProxyClearNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object proxy) {
                // With no cache, a PPicklerMemoProxy goes straight to clear. Any other value
                // invalidates compiled code and throws with that value attached.
                if (proxy instanceof PPicklerMemoProxy) {
                    PPicklerMemoProxy castedProxy = (PPicklerMemoProxy) proxy;
                    return clear(castedProxy);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{proxy});
            }
        }
    }

    @GeneratedBy(PicklerMemoProxyBuiltins.PicklerMemoProxyCopyNode.class)
    public static final class PicklerMemoProxyCopyNodeFactory implements NodeFactory<PicklerMemoProxyBuiltins.PicklerMemoProxyCopyNode> {

        private static final PicklerMemoProxyCopyNodeFactory PICKLER_MEMO_PROXY_COPY_NODE_FACTORY_INSTANCE = new PicklerMemoProxyCopyNodeFactory();

        private PicklerMemoProxyCopyNodeFactory() {
        }

        @Override
        public Class<PicklerMemoProxyBuiltins.PicklerMemoProxyCopyNode> getNodeClass() {
            return PicklerMemoProxyBuiltins.PicklerMemoProxyCopyNode.class;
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
        public PicklerMemoProxyBuiltins.PicklerMemoProxyCopyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<PicklerMemoProxyBuiltins.PicklerMemoProxyCopyNode> getInstance() {
            return PICKLER_MEMO_PROXY_COPY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PicklerMemoProxyBuiltins.PicklerMemoProxyCopyNode create() {
            return new PicklerMemoProxyCopyNodeGen();
        }

        @GeneratedBy(PicklerMemoProxyBuiltins.PicklerMemoProxyCopyNode.class)
        public static final class PicklerMemoProxyCopyNodeGen extends PicklerMemoProxyBuiltins.PicklerMemoProxyCopyNode {

            /**
             * Like the clear node, this node holds no fields or state.
             */
            private PicklerMemoProxyCopyNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object proxy) {
                // A PPicklerMemoProxy is passed straight to copy, with no state check; other
                // values fall through to the exception below.
                if (proxy instanceof PPicklerMemoProxy) {
                    PPicklerMemoProxy castedProxy = (PPicklerMemoProxy) proxy;
                    return copy(castedProxy);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{proxy});
            }
        }
    }

    @GeneratedBy(PicklerMemoProxyBuiltins.PicklerMemoProxyReduceNode.class)
    public static final class PicklerMemoProxyReduceNodeFactory implements NodeFactory<PicklerMemoProxyBuiltins.PicklerMemoProxyReduceNode> {

        private static final PicklerMemoProxyReduceNodeFactory PICKLER_MEMO_PROXY_REDUCE_NODE_FACTORY_INSTANCE = new PicklerMemoProxyReduceNodeFactory();

        private PicklerMemoProxyReduceNodeFactory() {
        }

        @Override
        public Class<PicklerMemoProxyBuiltins.PicklerMemoProxyReduceNode> getNodeClass() {
            return PicklerMemoProxyBuiltins.PicklerMemoProxyReduceNode.class;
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
        public PicklerMemoProxyBuiltins.PicklerMemoProxyReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<PicklerMemoProxyBuiltins.PicklerMemoProxyReduceNode> getInstance() {
            return PICKLER_MEMO_PROXY_REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PicklerMemoProxyBuiltins.PicklerMemoProxyReduceNode create() {
            return new PicklerMemoProxyReduceNodeGen();
        }

        @GeneratedBy(PicklerMemoProxyBuiltins.PicklerMemoProxyReduceNode.class)
        public static final class PicklerMemoProxyReduceNodeGen extends PicklerMemoProxyBuiltins.PicklerMemoProxyReduceNode {

            /**
             * Holds no state; the language it needs is looked up on every call.
             */
            private PicklerMemoProxyReduceNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frame, Object proxy) {
                if (proxy instanceof PPicklerMemoProxy) {
                    PPicklerMemoProxy castedProxy = (PPicklerMemoProxy) proxy;
                    // The language instance is found from this node on each call and passed,
                    // together with the proxy, to the static reduce operation.
                    PythonLanguage language = PythonLanguage.get(this);
                    return PicklerMemoProxyBuiltins.PicklerMemoProxyReduceNode.reduce(castedProxy, language);
                }
                // Compiled code is invalidated before the exception is thrown, so a wrong argument
                // type also discards compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{proxy});
            }
        }
    }
}
