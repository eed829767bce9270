/*
 * Builds the Truffle nodes behind the asyncio module's builtin functions. getFactories hands out
 * one singleton NodeFactory per builtin, and each factory's create method returns a fresh final
 * node subclass. That subclass implements execute by delegating to a specialization method of the
 * matching AsyncioModuleBuiltins class. Nodes that need helper nodes create them on their first
 * execution in executeAndSpecialize, insert them as children, store each one after a store-store
 * fence and only then set bit 0 of state_0_; later calls take the fast path in execute. Inlined
 * helpers are static singletons whose state lives in bit slices of the owning node's state_0_ and
 * in fields named after them, so their bit ranges must never overlap. The task-related nodes
 * accept only a PythonModule as first argument and throw UnsupportedSpecializationException for
 * anything else.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.builtins.objects.object.ObjectBuiltins;
import com.oracle.graal.python.builtins.objects.set.SetNodes;
import com.oracle.graal.python.builtins.objects.set.SetNodesFactory;
import com.oracle.graal.python.lib.PyDictDelItem;
import com.oracle.graal.python.lib.PyDictDelItemNodeGen;
import com.oracle.graal.python.lib.PyDictGetItem;
import com.oracle.graal.python.lib.PyDictGetItemNodeGen;
import com.oracle.graal.python.lib.PyDictSetItem;
import com.oracle.graal.python.lib.PyDictSetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectHashNode;
import com.oracle.graal.python.lib.PyObjectHashNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.GetFixedAttributeNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.statement.AbstractImportNode;
import com.oracle.graal.python.nodes.statement.AbstractImportNodeFactory;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(AsyncioModuleBuiltins.class)
public final class AsyncioModuleBuiltinsFactory {

    /**
     * Returns an unmodifiable list of the thirteen factory singletons in the order written here.
     * The array is created raw because Java forbids creating an array of a parameterized
     * NodeFactory type. List.of rejects null elements, so every getInstance call must return its
     * initialised instance; each call triggers loading of its factory class, which creates that
     * singleton.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(new NodeFactory[]{GetRunningLoopFactory.getInstance(),
                        InternalGetRunningLoopFactory.getInstance(), InternalSetRunningLoopFactory.getInstance(),
                        GetEventLoopFactory.getInstance(), DeprGetEventLoopFactory.getInstance(),
                        EnterTaskFactory.getInstance(), LeaveTaskFactory.getInstance(), RegisterTaskFactory.getInstance(),
                        UnregisterTaskFactory.getInstance(), RegisterEagerTaskFactory.getInstance(),
                        UnregisterEagerTaskFactory.getInstance(), CurrentTaskNodeFactory.getInstance(),
                        SwapCurrentTaskNodeFactory.getInstance()});
    }

    /**
     * Factory to create instances of node class
     * {@link AsyncioModuleBuiltins.GetRunningLoop}. The factory provides static methods to create
     * instances of that node.
     *
     * @see #create(ReadArgumentNode[])
     * @see #getInstance()
     */
    @GeneratedBy(AsyncioModuleBuiltins.GetRunningLoop.class)
    public static final class GetRunningLoopFactory
                    implements
                        NodeFactory<AsyncioModuleBuiltins.GetRunningLoop> {

        /**
         * The only instance of this factory. The constructor below is private, so getInstance
         * always returns this same object and no caller can build a second one.
         */
        private static final GetRunningLoopFactory GET_RUNNING_LOOP_FACTORY_INSTANCE = new GetRunningLoopFactory();

        private GetRunningLoopFactory() {
        }

        /**
         * Reports the node class that createNode and create produce, so code holding only the
         * NodeFactory interface can tell which AsyncioModuleBuiltins member this factory
         * implements.
         */
        @Override
        public Class<AsyncioModuleBuiltins.GetRunningLoop> getNodeClass() {
            return AsyncioModuleBuiltins.GetRunningLoop.class;
        }

        /**
         * Empty list because this builtin has no evaluated child arguments: execute receives only
         * the frame and reads nothing else from the caller.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        /**
         * A single constructor signature made of one ReadArgumentNode array; createNode below
         * checks its input against exactly this shape before calling create.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Accepts exactly one argument that is either null or a ReadArgumentNode array and
         * forwards it to create. For example createNode(new ReadArgumentNode[0]) returns a node,
         * while createNode() with no arguments or createNode("x") throws IllegalArgumentException.
         */
        @Override
        public AsyncioModuleBuiltins.GetRunningLoop createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Gives callers the shared singleton; the returned object is stateless, so one instance
         * serves every builtin registration that needs a GetRunningLoop node.
         */
        public static NodeFactory<AsyncioModuleBuiltins.GetRunningLoop> getInstance() {
            return GET_RUNNING_LOOP_FACTORY_INSTANCE;
        }

        /**
         * Concrete node for GetRunningLoop. It has no cached children and no specialization guard,
         * so every execution goes straight to getCurrentLoop; the only state it keeps is the
         * single bit used by its inlined raise helper.
         */
        @GeneratedBy(AsyncioModuleBuiltins.GetRunningLoop.class)
        public static final class GetRunningLoopNodeGen
                        extends
                            AsyncioModuleBuiltins.GetRunningLoop {

            /**
             * Lets inlined helpers read and write bit slices of this instance's state_0_ through a
             * method-handle lookup. The field is named by a string here, so renaming state_0_
             * without changing this literal would break class initialisation.
             */
            private static final InlineSupport.StateField STATE_0_GetRunningLoop_UPDATER =
                            InlineSupport.StateField.create(MethodHandles.lookup(),
                                            "state_0_");

            /**
             * Executing node: {@link AsyncioModuleBuiltins.GetRunningLoop#getCurrentLoop}
             */
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Executing node: {@link AsyncioModuleBuiltins.GetRunningLoop#getCurrentLoop}
             */
            private static final PRaiseNode INLINED_RAISE_ =
                            PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                                            STATE_0_GetRunningLoop_UPDATER.subUpdater(0, 1)));

            /**
             * The array is accepted only to match the factory's node signature and is not stored;
             * this node reads no arguments of its own.
             */
            private GetRunningLoopNodeGen(ReadArgumentNode[] arguments) {
            }

            /**
             * Uses this node as the inlining target, so the static INLINED_RAISE_ finds its state
             * in bit 0 of this node's state_0_, set up by subUpdater(0, 1). The PythonContext is
             * looked up on every call rather than cached in a field.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Node inliningTarget__ = this;
                PythonContext context__ = PythonContext.get(this);
                return AsyncioModuleBuiltins.GetRunningLoop.getCurrentLoop(inliningTarget__, context__, INLINED_RAISE_);
            }

        }

        @NeverDefault
        public static AsyncioModuleBuiltins.GetRunningLoop create(ReadArgumentNode[] arguments) {
            return new GetRunningLoopNodeGen(arguments);
        }

    }

    /**
     * Factory to create instances of node class
     * {@link AsyncioModuleBuiltins.InternalGetRunningLoop}. The factory provides static methods to
     * create instances of that node.
     *
     * @see #create(ReadArgumentNode[])
     * @see #getInstance()
     */
    @GeneratedBy(AsyncioModuleBuiltins.InternalGetRunningLoop.class)
    public static final class InternalGetRunningLoopFactory
                    implements
                        NodeFactory<AsyncioModuleBuiltins.InternalGetRunningLoop> {

        /**
         * The single shared factory object; callers reach it through getInstance since the
         * constructor is private.
         */
        private static final InternalGetRunningLoopFactory INTERNAL_GET_RUNNING_LOOP_FACTORY_INSTANCE = new InternalGetRunningLoopFactory();

        private InternalGetRunningLoopFactory() {
        }

        /**
         * Names InternalGetRunningLoop as the node class this factory builds.
         */
        @Override
        public Class<AsyncioModuleBuiltins.InternalGetRunningLoop> getNodeClass() {
            return AsyncioModuleBuiltins.InternalGetRunningLoop.class;
        }

        /**
         * No execution-time arguments: the node's execute takes only the frame.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        /**
         * Same node signature as GetRunningLoopFactory: one ReadArgumentNode array passed to
         * create.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Only a single argument that is null or a ReadArgumentNode array is accepted; any other
         * count or type ends in IllegalArgumentException.
         */
        @Override
        public AsyncioModuleBuiltins.InternalGetRunningLoop createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the singleton so every registration shares one factory object.
         */
        public static NodeFactory<AsyncioModuleBuiltins.InternalGetRunningLoop> getInstance() {
            return INTERNAL_GET_RUNNING_LOOP_FACTORY_INSTANCE;
        }

        /**
         * Same shape as GetRunningLoopNodeGen but without an inlined raise helper, so this node
         * declares no state field at all and getCurrentLoop receives only the inlining target and
         * the context.
         */
        @GeneratedBy(AsyncioModuleBuiltins.InternalGetRunningLoop.class)
        public static final class InternalGetRunningLoopNodeGen
                        extends
                            AsyncioModuleBuiltins.InternalGetRunningLoop {

            /**
             * The ReadArgumentNode array is ignored; the node keeps no reference to it.
             */
            private InternalGetRunningLoopNodeGen(ReadArgumentNode[] arguments) {
            }

            /**
             * There is no slow path here: with no cached children or guards, every call is the
             * same direct delegation.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Node inliningTarget__ = this;
                PythonContext context__ = PythonContext.get(this);
                return AsyncioModuleBuiltins.InternalGetRunningLoop.getCurrentLoop(inliningTarget__, context__);
            }

        }

        /**
         * Builds a fresh node on each call; the argument array only selects this overload.
         */
        @NeverDefault
        public static AsyncioModuleBuiltins.InternalGetRunningLoop create(ReadArgumentNode[] arguments) {
            return new InternalGetRunningLoopNodeGen(arguments);
        }

    }

    /**
     * Factory to create instances of node class
     * {@link AsyncioModuleBuiltins.InternalSetRunningLoop}. The factory provides static methods to
     * create instances of that node.
     *
     * @see #create()
     * @see #getInstance()
     */
    @GeneratedBy(AsyncioModuleBuiltins.InternalSetRunningLoop.class)
    public static final class InternalSetRunningLoopFactory
                    implements
                        NodeFactory<AsyncioModuleBuiltins.InternalSetRunningLoop> {

        /**
         * Singleton for the InternalSetRunningLoop factory, created once when the class is loaded.
         */
        private static final InternalSetRunningLoopFactory INTERNAL_SET_RUNNING_LOOP_FACTORY_INSTANCE = new InternalSetRunningLoopFactory();

        private InternalSetRunningLoopFactory() {
        }

        /**
         * Reports InternalSetRunningLoop as the class that create returns.
         */
        @Override
        public Class<AsyncioModuleBuiltins.InternalSetRunningLoop> getNodeClass() {
            return AsyncioModuleBuiltins.InternalSetRunningLoop.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry, so the node is executed with one evaluated argument that arrives in
            // execute as arg0Value.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature: nodes are built with no constructor arguments.
            return List.of(List.of());
        }

        @Override
        public AsyncioModuleBuiltins.InternalSetRunningLoop createNode(Object... arguments) {
            // Only an empty argument list is valid; any non-empty list makes this throw
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared factory instance.
         */
        public static NodeFactory<AsyncioModuleBuiltins.InternalSetRunningLoop> getInstance() {
            return INTERNAL_SET_RUNNING_LOOP_FACTORY_INSTANCE;
        }

        /**
         * Concrete node for InternalSetRunningLoop; like InternalGetRunningLoopNodeGen it caches
         * nothing and keeps no state, so each call simply forwards its one argument.
         */
        @GeneratedBy(AsyncioModuleBuiltins.InternalSetRunningLoop.class)
        public static final class InternalSetRunningLoopNodeGen
                        extends
                            AsyncioModuleBuiltins.InternalSetRunningLoop {

            /**
             * No fields to initialise: nothing is cached on this node.
             */
            private InternalSetRunningLoopNodeGen() {
            }

            /**
             * The argument is passed first to setCurrentLoop, ahead of the inlining target and the
             * context, matching that method's parameter order.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue,
                            Object arg0Value) {
                Node inliningTarget__ = this;
                PythonContext context__ = PythonContext.get(this);
                return AsyncioModuleBuiltins.InternalSetRunningLoop.setCurrentLoop(arg0Value, inliningTarget__, context__);
            }

        }

        @NeverDefault
        public static AsyncioModuleBuiltins.InternalSetRunningLoop create() {
            return new InternalSetRunningLoopNodeGen();
        }

    }

    /**
     * Factory to create instances of node class {@link AsyncioModuleBuiltins.GetEventLoop}. The
     * factory provides static methods to create instances of that node.
     *
     * @see #create()
     * @see #getInstance()
     */
    @GeneratedBy(AsyncioModuleBuiltins.GetEventLoop.class)
    public static final class GetEventLoopFactory implements NodeFactory<AsyncioModuleBuiltins.GetEventLoop> {

        /**
         * The one GetEventLoopFactory instance, reached through getInstance.
         */
        private static final GetEventLoopFactory GET_EVENT_LOOP_FACTORY_INSTANCE = new GetEventLoopFactory();

        private GetEventLoopFactory() {
        }

        /**
         * Names GetEventLoop as the node class this factory produces.
         */
        @Override
        public Class<AsyncioModuleBuiltins.GetEventLoop> getNodeClass() {
            return AsyncioModuleBuiltins.GetEventLoop.class;
        }

        /**
         * One execution argument, delivered to execute as arg0Value and passed through to
         * getCurrentLoop unchanged.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * Nodes take no constructor arguments, so only the empty signature is listed.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Rejects any non-empty argument list with IllegalArgumentException; with none it
         * delegates to create.
         */
        @Override
        public AsyncioModuleBuiltins.GetEventLoop createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the singleton; DeprGetEventLoopNodeGen does not use it but calls create
         * directly.
         */
        public static NodeFactory<AsyncioModuleBuiltins.GetEventLoop> getInstance() {
            return GET_EVENT_LOOP_FACTORY_INSTANCE;
        }

        /**
         * Concrete GetEventLoop node with five lazily created children: two CallNodes, an import
         * node and two attribute readers fixed to the names in T_GET_EVENT_LOOP and
         * T_GET_EVENT_LOOP_POLICY. All five are created together on the first execution.
         */
        @GeneratedBy(AsyncioModuleBuiltins.GetEventLoop.class)
        public static final class GetEventLoopNodeGen
                        extends
                            AsyncioModuleBuiltins.GetEventLoop {

            /**
             * Executing node: {@link AsyncioModuleBuiltins.GetEventLoop#getCurrentLoop}
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Executing node: {@link AsyncioModuleBuiltins.GetEventLoop#getCurrentLoop}
             */
            @Node.Child private CallNode callGetPolicy_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.GetEventLoop#getCurrentLoop}
             */
            @Node.Child private CallNode callGetLoop_;
            /**
             * Import node handed to getCurrentLoop. Like the two fields below it, it stays null
             * until executeAndSpecialize creates and inserts it.
             */
            @Node.Child private AbstractImportNode.ImportName importName_;
            /**
             * Reads the attribute whose name is AsyncioModuleBuiltins.T_GET_EVENT_LOOP from
             * whatever object getCurrentLoop passes to it; the name cannot change after creation.
             */
            @Node.Child private GetFixedAttributeNode getGetLoop_;
            /**
             * Reads the attribute named by AsyncioModuleBuiltins.T_GET_EVENT_LOOP_POLICY; kept as
             * a separate child from getGetLoop_ because each reader is bound to one fixed name.
             */
            @Node.Child private GetFixedAttributeNode getGetLoopPolicy_;

            /**
             * Children start as null and state_0_ as 0, which sends the first execute call to the
             * slow path.
             */
            private GetEventLoopNodeGen() {
            }

            /**
             * The fast path is taken only when state_0_ is non-zero and all five children read
             * non-null; any other combination falls through to the slow path at the end.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Read into a local once so every check in this call sees one consistent value
                // even if another thread specializes concurrently.
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    CallNode callGetPolicy__ = this.callGetPolicy_;
                    if (callGetPolicy__ != null) {
                        CallNode callGetLoop__ = this.callGetLoop_;
                        if (callGetLoop__ != null) {
                            AbstractImportNode.ImportName importName__ = this.importName_;
                            if (importName__ != null) {
                                GetFixedAttributeNode getGetLoop__ = this.getGetLoop_;
                                if (getGetLoop__ != null) {
                                    GetFixedAttributeNode getGetLoopPolicy__ = this.getGetLoopPolicy_;
                                    if (getGetLoopPolicy__ != null) {
                                        // The node itself is the inlining target, and the context
                                        // is fetched per call rather than cached.
                                        Node inliningTarget__ = this;
                                        PythonContext context__ = PythonContext.get(this);
                                        return AsyncioModuleBuiltins.GetEventLoop.getCurrentLoop(frameValue, arg0Value, inliningTarget__, context__, callGetPolicy__, callGetLoop__, importName__, getGetLoop__, getGetLoopPolicy__);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached on the first call, while state_0_ is still 0. Invalidating compiled code
                // first keeps the node rewrite that follows out of compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Creates and inserts all five children, storing each after a fence, then sets bit 0
             * and delegates. The fields are written unconditionally, so running it again would
             * replace the existing children with new ones.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue,
                            Object arg0Value) {
                int state_0 = this.state_0_;
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                context__ = PythonContext.get(this);
                // insert adopts the new CallNode as a child of this node, giving it a parent
                // before it is used or stored.
                CallNode callGetPolicy__ = this.insert((CallNode.create()));
                // A null here would leave a child that the fast path always treats as missing, so
                // a null result fails at once with the message below.
                Objects.requireNonNull(callGetPolicy__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Orders the writes that build the child before the field write, so a thread that
                // reads callGetPolicy_ as non-null also sees a fully constructed node.
                VarHandle.storeStoreFence();
                this.callGetPolicy_ = callGetPolicy__;
                CallNode callGetLoop__ = this.insert((CallNode.create()));
                Objects.requireNonNull(callGetLoop__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.callGetLoop_ = callGetLoop__;
                // The import child is created through its own factory's create method and then
                // adopted by this node the same way as the CallNodes.
                AbstractImportNode.ImportName importName__ = this.insert((AbstractImportNodeFactory.ImportNameNodeGen.create()));
                Objects.requireNonNull(importName__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.importName_ = importName__;
                // The attribute name is fixed at construction, so this child only ever reads that
                // one attribute.
                GetFixedAttributeNode getGetLoop__ = this.insert((GetFixedAttributeNode.create(AsyncioModuleBuiltins.T_GET_EVENT_LOOP)));
                Objects.requireNonNull(getGetLoop__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getGetLoop_ = getGetLoop__;
                GetFixedAttributeNode getGetLoopPolicy__ = this.insert((GetFixedAttributeNode.create(AsyncioModuleBuiltins.T_GET_EVENT_LOOP_POLICY)));
                Objects.requireNonNull(getGetLoopPolicy__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getGetLoopPolicy_ = getGetLoopPolicy__;
                // Bit 0 is this node's only specialization bit. It is written after all five
                // children are stored, so a reader that sees the bit has everything getCurrentLoop
                // needs.
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                // The first call passes the same nine arguments that the fast path passes on later
                // calls, so it computes its result the same way.
                return AsyncioModuleBuiltins.GetEventLoop.getCurrentLoop(frameValue, arg0Value, inliningTarget__, context__, callGetPolicy__, callGetLoop__, importName__, getGetLoop__, getGetLoopPolicy__);
            }

        }

        @NeverDefault
        public static AsyncioModuleBuiltins.GetEventLoop create() {
            return new GetEventLoopNodeGen();
        }

    }

    /**
     * Factory to create instances of node class {@link AsyncioModuleBuiltins.DeprGetEventLoop}. The
     * factory provides static methods to create instances of that node.
     *
     * @see #create()
     * @see #getInstance()
     */
    @GeneratedBy(AsyncioModuleBuiltins.DeprGetEventLoop.class)
    public static final class DeprGetEventLoopFactory implements NodeFactory<AsyncioModuleBuiltins.DeprGetEventLoop> {

        /**
         * Single instance of the DeprGetEventLoop factory.
         */
        private static final DeprGetEventLoopFactory DEPR_GET_EVENT_LOOP_FACTORY_INSTANCE = new DeprGetEventLoopFactory();

        private DeprGetEventLoopFactory() {
        }

        /**
         * Reports DeprGetEventLoop as the class built by create.
         */
        @Override
        public Class<AsyncioModuleBuiltins.DeprGetEventLoop> getNodeClass() {
            return AsyncioModuleBuiltins.DeprGetEventLoop.class;
        }

        /**
         * One evaluated argument, passed on as arg0Value.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        /**
         * Empty signature: no constructor arguments.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Only the empty argument list is accepted; anything else throws IllegalArgumentException.
         */
        @Override
        public AsyncioModuleBuiltins.DeprGetEventLoop createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared factory object.
         */
        public static NodeFactory<AsyncioModuleBuiltins.DeprGetEventLoop> getInstance() {
            return DEPR_GET_EVENT_LOOP_FACTORY_INSTANCE;
        }

        /**
         * Node for DeprGetEventLoop that holds a complete GetEventLoop node as its only child and
         * passes it, together with the frame and argument, to its own getCurrentLoop method.
         */
        @GeneratedBy(AsyncioModuleBuiltins.DeprGetEventLoop.class)
        public static final class DeprGetEventLoopNodeGen
                        extends
                            AsyncioModuleBuiltins.DeprGetEventLoop {

            /**
             * Executing node: {@link AsyncioModuleBuiltins.DeprGetEventLoop#getCurrentLoop}
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Executing node: {@link AsyncioModuleBuiltins.DeprGetEventLoop#getCurrentLoop}
             */
            @Node.Child private AsyncioModuleBuiltins.GetEventLoop getLoop_;

            /**
             * Starts with state_0_ at 0 and no child, so the first execution specializes.
             */
            private DeprGetEventLoopNodeGen() {
            }

            /**
             * The fast path requires state_0_ to be non-zero and the wrapped GetEventLoop child to
             * be present.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    // The child is a whole GetEventLoop node, so it goes through its own one-time
                    // specialization on its first execution, separately from this node.
                    AsyncioModuleBuiltins.GetEventLoop getLoop__ = this.getLoop_;
                    if (getLoop__ != null) {
                        return getCurrentLoop(frameValue, arg0Value, getLoop__);
                    }
                }
                // First call only: invalidate compiled code, then build the child in
                // executeAndSpecialize.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Creates the wrapped node, stores it after a fence, marks the specialization active
             * and delegates once.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue,
                            Object arg0Value) {
                int state_0 = this.state_0_;
                // Uses GetEventLoopFactory.create rather than the factory singleton; either way
                // the result is a new GetEventLoopNodeGen whose state is still 0.
                AsyncioModuleBuiltins.GetEventLoop getLoop__ = this.insert((GetEventLoopFactory.create()));
                Objects.requireNonNull(getLoop__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getLoop_ = getLoop__;
                // 0b1 is the only bit this node uses, so state_0_ goes from 0 to 1 and never
                // further.
                state_0 = state_0 | 0b1;
                this.state_0_ = state_0;
                return getCurrentLoop(frameValue, arg0Value, getLoop__);
            }

        }

        /**
         * Returns a new DeprGetEventLoopNodeGen each time; never null.
         */
        @NeverDefault
        public static AsyncioModuleBuiltins.DeprGetEventLoop create() {
            return new DeprGetEventLoopNodeGen();
        }

    }

    /**
     * Factory to create instances of node class {@link AsyncioModuleBuiltins.EnterTask}. The
     * factory provides static methods to create instances of that node.
     *
     * @see #create()
     * @see #getInstance()
     */
    @GeneratedBy(AsyncioModuleBuiltins.EnterTask.class)
    public static final class EnterTaskFactory implements NodeFactory<AsyncioModuleBuiltins.EnterTask> {

        /**
         * The one EnterTaskFactory, handed out by getInstance.
         */
        private static final EnterTaskFactory ENTER_TASK_FACTORY_INSTANCE = new EnterTaskFactory();

        private EnterTaskFactory() {
        }

        /**
         * Names EnterTask as the node class this factory builds.
         */
        @Override
        public Class<AsyncioModuleBuiltins.EnterTask> getNodeClass() {
            return AsyncioModuleBuiltins.EnterTask.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three entries, matching the three Object arguments of execute. The first must be a
            // PythonModule at run time, or execution fails.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Nodes take no constructor arguments.
            return List.of(List.of());
        }

        @Override
        public AsyncioModuleBuiltins.EnterTask createNode(Object... arguments) {
            // Only an empty argument list leads to create; any other list throws
            // IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the singleton EnterTaskFactory.
         */
        public static NodeFactory<AsyncioModuleBuiltins.EnterTask> getInstance() {
            return ENTER_TASK_FACTORY_INSTANCE;
        }

        /**
         * Node for EnterTask with one guarded specialization: arg0 must be a PythonModule. It
         * caches one GetAttributeNode child and shares its state_0_ int with three inlined helpers
         * that set a dict item, get a dict item and raise.
         */
        @GeneratedBy(AsyncioModuleBuiltins.EnterTask.class)
        public static final class EnterTaskNodeGen
                        extends
                            AsyncioModuleBuiltins.EnterTask {

            /**
             * All helper bit ranges are carved from this one int: bit 0 for this node, bits 1 to 3
             * for the dict set helper, bits 4 to 10 for the dict get helper and bit 11 for the
             * raise helper, so 12 of 32 bits are used.
             */
            private static final InlineSupport.StateField STATE_0_EnterTask_UPDATER =
                            InlineSupport.StateField.create(MethodHandles.lookup(),
                                            "state_0_");

            /**
             * Executing node: {@link AsyncioModuleBuiltins.EnterTask#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Executing node: {@link AsyncioModuleBuiltins.EnterTask#enterTask}
             */
            @Node.Child private ObjectBuiltins.GetAttributeNode getattr_;
            /**
             * A static singleton shared by every EnterTaskNodeGen. It works on the set__field
             * fields and bits 1 to 3 of whichever node it is given as inlining target, which is
             * why enterTask receives this node alongside it.
             */
            private static final PyDictSetItem INLINED_SET_ =
                            PyDictSetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictSetItem.class,
                                            STATE_0_EnterTask_UPDATER.subUpdater(1, 3),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "set__field1_",
                                                            HashingStorageNodes.HashingStorageSetItem.class),
                                            InlineSupport.IntField.create(MethodHandles.lookup(), "set__field2_"),
                                            InlineSupport.IntField.create(MethodHandles.lookup(), "set__field3_")));

            /**
             * Executing node: {@link AsyncioModuleBuiltins.EnterTask#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private HashingStorageNodes.HashingStorageSetItem set__field1_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.EnterTask#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int set__field2_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.EnterTask#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int set__field3_;
            /**
             * Uses four Node-typed reference fields and seven state bits starting at offset 4. For
             * example a state_0_ of 0b10001 (17) means this node is specialized (bit 0) and the
             * get helper's own lowest bit, which is state_0_ bit 4 (16), is set.
             */
            private static final PyDictGetItem INLINED_GET_ =
                            PyDictGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictGetItem.class,
                                            STATE_0_EnterTask_UPDATER.subUpdater(4, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "get__field1_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "get__field2_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "get__field3_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "get__field4_",
                                                            Node.class)));

            /**
             * Executing node: {@link AsyncioModuleBuiltins.EnterTask#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node get__field1_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.EnterTask#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node get__field2_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.EnterTask#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node get__field3_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.EnterTask#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node get__field4_;
            /**
             * Occupies bit 11 alone, directly above bit 10, the highest bit of the get helper.
             */
            private static final PRaiseNode INLINED_RAISE_ =
                            PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                                            STATE_0_EnterTask_UPDATER.subUpdater(11, 1)));

            /**
             * All helper fields start null or zero; the inlined helpers fill their own fields when
             * they first run.
             */
            private EnterTaskNodeGen() {
            }

            /**
             * The fast path needs bit 0 set, arg0 to be a PythonModule and the cached getattr
             * child present. A first argument that is not a module always falls to the slow path,
             * which then throws.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value,
                            Object arg2Value) {
                // Read once so the guard works on a single snapshot of the state.
                int state_0 = this.state_0_;
                {
                    if ((state_0 & 0b1) != 0 && arg0Value instanceof PythonModule) {
                        PythonModule arg0Value_ = (PythonModule) arg0Value;
                        ObjectBuiltins.GetAttributeNode getattr__ = this.getattr_;
                        if (getattr__ != null) {
                            Node inliningTarget__ = this;
                            // The same three static helpers are passed on every call; each one
                            // finds its per-node state through inliningTarget__, which is this
                            // node.
                            return enterTask(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, getattr__, INLINED_SET_, INLINED_GET_, INLINED_RAISE_);
                        }
                    }
                }
                // Falls back to the interpreter before rewriting this node; also reached on each
                // call whose first argument is not a module.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Handles a call with a module argument by creating the GetAttributeNode and setting
             * bit 0. Any other first argument is rejected with UnsupportedSpecializationException
             * carrying all three values.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue,
                            Object arg0Value, Object arg1Value,
                            Object arg2Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                // The same type test as the fast-path guard; it decides between specializing and
                // throwing.
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    inliningTarget__ = this;
                    // Creates a GetAttributeNode and adopts it as a child; the inlined helpers
                    // need no such step because their state lives in fields of this node.
                    ObjectBuiltins.GetAttributeNode getattr__ = this.insert((ObjectBuiltins.GetAttributeNode.create()));
                    Objects.requireNonNull(getattr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence makes the fully built child visible before the field that the fast
                    // path reads.
                    VarHandle.storeStoreFence();
                    this.getattr_ = getattr__;
                    // Sets only bit 0 and leaves bits 1 to 11 untouched, since the inlined helpers
                    // own those bits.
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;

                    // The first call delegates exactly as the fast path does later, with the
                    // freshly created child.
                    return enterTask(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, getattr__, INLINED_SET_, INLINED_GET_, INLINED_RAISE_);
                }
                // The null stands for no matching specialization node; the argument values are
                // kept for the error message.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

        }

        /**
         * Always builds a new EnterTaskNodeGen; never null.
         */
        @NeverDefault
        public static AsyncioModuleBuiltins.EnterTask create() {
            return new EnterTaskNodeGen();
        }

    }

    /**
     * Factory to create instances of node class {@link AsyncioModuleBuiltins.LeaveTask}. The
     * factory provides static methods to create instances of that node.
     *
     * @see #create()
     * @see #getInstance()
     */
    @GeneratedBy(AsyncioModuleBuiltins.LeaveTask.class)
    public static final class LeaveTaskFactory implements NodeFactory<AsyncioModuleBuiltins.LeaveTask> {

        /**
         * Singleton LeaveTaskFactory instance.
         */
        private static final LeaveTaskFactory LEAVE_TASK_FACTORY_INSTANCE = new LeaveTaskFactory();

        private LeaveTaskFactory() {
        }

        /**
         * Names LeaveTask as the built node class.
         */
        @Override
        public Class<AsyncioModuleBuiltins.LeaveTask> getNodeClass() {
            return AsyncioModuleBuiltins.LeaveTask.class;
        }

        /**
         * Three evaluated arguments, the first of which must be a PythonModule when the node runs.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class, Node.class);
        }

        /**
         * No constructor arguments are needed.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Accepts only an empty argument list; otherwise IllegalArgumentException.
         */
        @Override
        public AsyncioModuleBuiltins.LeaveTask createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared LeaveTaskFactory.
         */
        public static NodeFactory<AsyncioModuleBuiltins.LeaveTask> getInstance() {
            return LEAVE_TASK_FACTORY_INSTANCE;
        }

        /**
         * Node for LeaveTask with the same guard and getattr child as EnterTaskNodeGen, but its
         * inlined helpers delete a dict item, get a dict item and raise.
         */
        @GeneratedBy(AsyncioModuleBuiltins.LeaveTask.class)
        public static final class LeaveTaskNodeGen
                        extends
                            AsyncioModuleBuiltins.LeaveTask {

            /**
             * Bit layout for this node: bit 0 for its specialization, bits 1 to 6 for the delete
             * helper, bits 7 to 13 for the get helper and bit 14 for the raise helper, 15 bits in
             * all.
             */
            private static final InlineSupport.StateField STATE_0_LeaveTask_UPDATER =
                            InlineSupport.StateField.create(MethodHandles.lookup(),
                                            "state_0_");

            /**
             * Executing node: {@link AsyncioModuleBuiltins.LeaveTask#leaveTask}
             */
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Executing node: {@link AsyncioModuleBuiltins.LeaveTask#leaveTask}
             */
            @Node.Child private ObjectBuiltins.GetAttributeNode getattr_;
            /**
             * The delete helper takes five Node-typed reference fields and six state bits starting
             * at offset 1, so it ends at bit 6.
             */
            private static final PyDictDelItem INLINED_DEL_ =
                            PyDictDelItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictDelItem.class,
                                            STATE_0_LeaveTask_UPDATER.subUpdater(1, 6),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "del__field1_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "del__field2_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "del__field3_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "del__field4_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "del__field5_",
                                                            Node.class)));

            /**
             * Executing node: {@link AsyncioModuleBuiltins.LeaveTask#leaveTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node del__field1_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.LeaveTask#leaveTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node del__field2_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.LeaveTask#leaveTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node del__field3_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.LeaveTask#leaveTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node del__field4_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.LeaveTask#leaveTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node del__field5_;
            /**
             * subUpdater(7, 7) means offset 7 and width 7, covering bits 7 through 13, right after
             * the delete helper's last bit 6.
             */
            private static final PyDictGetItem INLINED_GET_ =
                            PyDictGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictGetItem.class,
                                            STATE_0_LeaveTask_UPDATER.subUpdater(7, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "get__field1_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "get__field2_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "get__field3_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "get__field4_",
                                                            Node.class)));

            /**
             * Executing node: {@link AsyncioModuleBuiltins.LeaveTask#leaveTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node get__field1_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.LeaveTask#leaveTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node get__field2_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.LeaveTask#leaveTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node get__field3_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.LeaveTask#leaveTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node get__field4_;
            /**
             * Bit 14 only, directly above the get helper's range.
             */
            private static final PRaiseNode INLINED_RAISE_ =
                            PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                                            STATE_0_LeaveTask_UPDATER.subUpdater(14, 1)));

            /**
             * Helper fields are filled by the helpers themselves on first use.
             */
            private LeaveTaskNodeGen() {
            }

            /**
             * Same guard as EnterTaskNodeGen: bit 0 set, module first argument and non-null
             * getattr child.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value,
                            Object arg2Value) {
                // One read of the state for the whole guard.
                int state_0 = this.state_0_;
                {
                    if ((state_0 & 0b1) != 0 && arg0Value instanceof PythonModule) {
                        PythonModule arg0Value_ = (PythonModule) arg0Value;
                        ObjectBuiltins.GetAttributeNode getattr__ = this.getattr_;
                        if (getattr__ != null) {
                            Node inliningTarget__ = this;
                            // Passes this node as inliningTarget__ so each static helper reaches
                            // its own fields and bits here.
                            return leaveTask(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, getattr__, INLINED_DEL_, INLINED_GET_, INLINED_RAISE_);
                        }
                    }
                }
                // Slow path on the first call, or whenever the first argument is not a module.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Creates the getattr child and sets bit 0 for module arguments; throws
             * UnsupportedSpecializationException otherwise.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue,
                            Object arg0Value, Object arg1Value,
                            Object arg2Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    inliningTarget__ = this;
                    // insert makes the new GetAttributeNode a child of this node before it is
                    // stored.
                    ObjectBuiltins.GetAttributeNode getattr__ = this.insert((ObjectBuiltins.GetAttributeNode.create()));
                    Objects.requireNonNull(getattr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Stores the child only after its construction is visible to other threads.
                    VarHandle.storeStoreFence();
                    this.getattr_ = getattr__;
                    // ORs in bit 0 without clearing the helper bits 1 to 14.
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;

                    // First call delegates with the same arguments the fast path uses.
                    return leaveTask(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, getattr__, INLINED_DEL_, INLINED_GET_, INLINED_RAISE_);
                }
                // Reports all three argument values when no specialization applies.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

        }

        /**
         * Returns a fresh LeaveTaskNodeGen; never null.
         */
        @NeverDefault
        public static AsyncioModuleBuiltins.LeaveTask create() {
            return new LeaveTaskNodeGen();
        }

    }

    /**
     * Factory to create instances of node class {@link AsyncioModuleBuiltins.RegisterTask}. The
     * factory provides static methods to create instances of that node.
     *
     * @see #create()
     * @see #getInstance()
     */
    @GeneratedBy(AsyncioModuleBuiltins.RegisterTask.class)
    public static final class RegisterTaskFactory implements NodeFactory<AsyncioModuleBuiltins.RegisterTask> {

        /**
         * The single RegisterTaskFactory.
         */
        private static final RegisterTaskFactory REGISTER_TASK_FACTORY_INSTANCE = new RegisterTaskFactory();

        private RegisterTaskFactory() {
        }

        /**
         * Names RegisterTask as the node class.
         */
        @Override
        public Class<AsyncioModuleBuiltins.RegisterTask> getNodeClass() {
            return AsyncioModuleBuiltins.RegisterTask.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two evaluated arguments: a module and a second value passed unchanged to
            // registerTask.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Only the empty constructor signature.
            return List.of(List.of());
        }

        @Override
        public AsyncioModuleBuiltins.RegisterTask createNode(Object... arguments) {
            // Any non-empty argument list throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared instance.
         */
        public static NodeFactory<AsyncioModuleBuiltins.RegisterTask> getInstance() {
            return REGISTER_TASK_FACTORY_INSTANCE;
        }

        /**
         * Node for RegisterTask: module guard, cached getattr child and one inlined helper that
         * calls a method with object arguments.
         */
        @GeneratedBy(AsyncioModuleBuiltins.RegisterTask.class)
        public static final class RegisterTaskNodeGen
                        extends
                            AsyncioModuleBuiltins.RegisterTask {

            /**
             * Bit 0 marks this node's specialization; bits 1 to 9 belong to the inlined
             * call-method helper.
             */
            private static final InlineSupport.StateField STATE_0_RegisterTask_UPDATER =
                            InlineSupport.StateField.create(MethodHandles.lookup(),
                                            "state_0_");

            /**
             * Executing node: {@link AsyncioModuleBuiltins.RegisterTask#registerTask}
             */
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Executing node: {@link AsyncioModuleBuiltins.RegisterTask#registerTask}
             */
            @Node.Child private ObjectBuiltins.GetAttributeNode getattr_;
            /**
             * The helper stores nine references, four of them typed as the unary, binary, ternary
             * and quaternary method-call nodes, and uses bits 1 through 9 of state_0_.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALLMETHOD_ =
                            PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                                            STATE_0_RegisterTask_UPDATER.subUpdater(1, 9),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callmethod__field1_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callmethod__field2_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callmethod__field3_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callmethod__field4_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callmethod__field5_",
                                                            CallUnaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callmethod__field6_",
                                                            CallBinaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callmethod__field7_",
                                                            CallTernaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callmethod__field8_",
                                                            CallQuaternaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callmethod__field9_",
                                                            Node.class)));

            /**
             * Executing node: {@link AsyncioModuleBuiltins.RegisterTask#registerTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node callmethod__field1_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.RegisterTask#registerTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node callmethod__field2_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.RegisterTask#registerTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node callmethod__field3_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.RegisterTask#registerTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node callmethod__field4_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.RegisterTask#registerTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private CallUnaryMethodNode callmethod__field5_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.RegisterTask#registerTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private CallBinaryMethodNode callmethod__field6_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.RegisterTask#registerTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private CallTernaryMethodNode callmethod__field7_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.RegisterTask#registerTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private CallQuaternaryMethodNode callmethod__field8_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.RegisterTask#registerTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node callmethod__field9_;

            /**
             * Starts unspecialized with all helper fields null.
             */
            private RegisterTaskNodeGen() {
            }

            /**
             * Fast path requires bit 0, a PythonModule first argument and a non-null getattr
             * child.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value) {
                int state_0 = this.state_0_;
                {
                    if ((state_0 & 0b1) != 0 && arg0Value instanceof PythonModule) {
                        PythonModule arg0Value_ = (PythonModule) arg0Value;
                        ObjectBuiltins.GetAttributeNode getattr__ = this.getattr_;
                        if (getattr__ != null) {
                            Node inliningTarget__ = this;
                            // Passes the static call-method helper together with this node as its
                            // inlining target.
                            return registerTask(frameValue, arg0Value_, arg1Value, inliningTarget__, getattr__, INLINED_CALLMETHOD_);
                        }
                    }
                }
                // Falls to the interpreter before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Creates the getattr child for module arguments and sets bit 0; rejects other first
             * arguments.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue,
                            Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    inliningTarget__ = this;
                    // The new child is adopted by insert before being used.
                    ObjectBuiltins.GetAttributeNode getattr__ = this.insert((ObjectBuiltins.GetAttributeNode.create()));
                    Objects.requireNonNull(getattr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Fence before publishing the child field.
                    VarHandle.storeStoreFence();
                    this.getattr_ = getattr__;
                    // Sets bit 0 while leaving the helper's bits 1 to 9 as they are.
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;

                    // Delegates the first call exactly as later fast-path calls do.
                    return registerTask(frameValue, arg0Value_, arg1Value, inliningTarget__, getattr__, INLINED_CALLMETHOD_);
                }
                // Carries both argument values when the first is not a module.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }

        /**
         * Builds a new RegisterTaskNodeGen each call.
         */
        @NeverDefault
        public static AsyncioModuleBuiltins.RegisterTask create() {
            return new RegisterTaskNodeGen();
        }

    }

    /**
     * Factory to create instances of node class {@link AsyncioModuleBuiltins.UnregisterTask}. The
     * factory provides static methods to create instances of that node.
     *
     * @see #create()
     * @see #getInstance()
     */
    @GeneratedBy(AsyncioModuleBuiltins.UnregisterTask.class)
    public static final class UnregisterTaskFactory implements NodeFactory<AsyncioModuleBuiltins.UnregisterTask> {

        /**
         * The single UnregisterTaskFactory.
         */
        private static final UnregisterTaskFactory UNREGISTER_TASK_FACTORY_INSTANCE = new UnregisterTaskFactory();

        private UnregisterTaskFactory() {
        }

        /**
         * Names UnregisterTask as the node class.
         */
        @Override
        public Class<AsyncioModuleBuiltins.UnregisterTask> getNodeClass() {
            return AsyncioModuleBuiltins.UnregisterTask.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two evaluated arguments, the first a module.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // No constructor arguments.
            return List.of(List.of());
        }

        @Override
        public AsyncioModuleBuiltins.UnregisterTask createNode(Object... arguments) {
            // Only an empty list leads to create; other lists throw IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared factory.
         */
        public static NodeFactory<AsyncioModuleBuiltins.UnregisterTask> getInstance() {
            return UNREGISTER_TASK_FACTORY_INSTANCE;
        }

        /**
         * Node for UnregisterTask, built exactly like RegisterTaskNodeGen but delegating to
         * unregisterTask.
         */
        @GeneratedBy(AsyncioModuleBuiltins.UnregisterTask.class)
        public static final class UnregisterTaskNodeGen
                        extends
                            AsyncioModuleBuiltins.UnregisterTask {

            /**
             * Bit 0 for this node, bits 1 to 9 for the inlined call-method helper.
             */
            private static final InlineSupport.StateField STATE_0_UnregisterTask_UPDATER =
                            InlineSupport.StateField.create(MethodHandles.lookup(),
                                            "state_0_");

            /**
             * Executing node: {@link AsyncioModuleBuiltins.UnregisterTask#unregisterTask}
             */
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Executing node: {@link AsyncioModuleBuiltins.UnregisterTask#unregisterTask}
             */
            @Node.Child private ObjectBuiltins.GetAttributeNode getattr_;
            /**
             * Same layout as in RegisterTaskNodeGen but with fields prefixed callMethod__. Each
             * string passed to ReferenceField.create must match a field name exactly, or the
             * lookup fails when the class is initialised.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ =
                            PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                                            STATE_0_UnregisterTask_UPDATER.subUpdater(1, 9),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_",
                                                            CallUnaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_",
                                                            CallBinaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_",
                                                            CallTernaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_",
                                                            CallQuaternaryMethodNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_",
                                                            Node.class)));

            /**
             * Executing node: {@link AsyncioModuleBuiltins.UnregisterTask#unregisterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node callMethod__field1_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.UnregisterTask#unregisterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node callMethod__field2_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.UnregisterTask#unregisterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node callMethod__field3_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.UnregisterTask#unregisterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node callMethod__field4_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.UnregisterTask#unregisterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private CallUnaryMethodNode callMethod__field5_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.UnregisterTask#unregisterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private CallBinaryMethodNode callMethod__field6_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.UnregisterTask#unregisterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private CallTernaryMethodNode callMethod__field7_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.UnregisterTask#unregisterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private CallQuaternaryMethodNode callMethod__field8_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.UnregisterTask#unregisterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node callMethod__field9_;

            /**
             * Starts unspecialized.
             */
            private UnregisterTaskNodeGen() {
            }

            /**
             * Fast path under the usual three conditions: bit 0, module argument, non-null getattr
             * child.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                {
                    if ((state_0 & 0b1) != 0 && arg0Value instanceof PythonModule) {
                        PythonModule arg0Value_ = (PythonModule) arg0Value;
                        ObjectBuiltins.GetAttributeNode getattr__ = this.getattr_;
                        if (getattr__ != null) {
                            Node inliningTarget__ = this;
                            // This node is the inlining target through which the static helper
                            // reaches its callMethod__ fields.
                            return unregisterTask(frameValue, arg0Value_, arg1Value, inliningTarget__, getattr__, INLINED_CALL_METHOD_);
                        }
                    }
                }
                // Deoptimizes before taking the specializing path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Specializes for a module first argument and throws for anything else.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue,
                            Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    inliningTarget__ = this;
                    // Creates and adopts the getattr child.
                    ObjectBuiltins.GetAttributeNode getattr__ = this.insert((ObjectBuiltins.GetAttributeNode.create()));
                    Objects.requireNonNull(getattr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The child becomes visible only after its construction.
                    VarHandle.storeStoreFence();
                    this.getattr_ = getattr__;
                    // Marks the specialization without disturbing helper bits.
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;

                    // First call delegates with the new child.
                    return unregisterTask(frameValue, arg0Value_, arg1Value, inliningTarget__, getattr__, INLINED_CALL_METHOD_);
                }
                // No specialization matches a non-module first argument.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }

        /**
         * Returns a new node; never null.
         */
        @NeverDefault
        public static AsyncioModuleBuiltins.UnregisterTask create() {
            return new UnregisterTaskNodeGen();
        }

    }

    /**
     * Factory to create instances of node class {@link AsyncioModuleBuiltins.RegisterEagerTask}.
     * The factory provides static methods to create instances of that node.
     *
     * @see #create()
     * @see #getInstance()
     */
    @GeneratedBy(AsyncioModuleBuiltins.RegisterEagerTask.class)
    public static final class RegisterEagerTaskFactory
                    implements
                        NodeFactory<AsyncioModuleBuiltins.RegisterEagerTask> {

        /**
         * The single RegisterEagerTaskFactory.
         */
        private static final RegisterEagerTaskFactory REGISTER_EAGER_TASK_FACTORY_INSTANCE = new RegisterEagerTaskFactory();

        private RegisterEagerTaskFactory() {
        }

        /**
         * Names RegisterEagerTask as the node class.
         */
        @Override
        public Class<AsyncioModuleBuiltins.RegisterEagerTask> getNodeClass() {
            return AsyncioModuleBuiltins.RegisterEagerTask.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two evaluated arguments; the first must be a module at run time.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Empty constructor signature only.
            return List.of(List.of());
        }

        @Override
        public AsyncioModuleBuiltins.RegisterEagerTask createNode(Object... arguments) {
            // Any argument passed here makes it throw IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared instance.
         */
        public static NodeFactory<AsyncioModuleBuiltins.RegisterEagerTask> getInstance() {
            return REGISTER_EAGER_TASK_FACTORY_INSTANCE;
        }

        /**
         * Node with two plain cached children, a GetAttributeNode and a SetNodes.AddNode, and no
         * inlined helpers, so state_0_ holds only bit 0 and needs no field updater.
         */
        @GeneratedBy(AsyncioModuleBuiltins.RegisterEagerTask.class)
        public static final class RegisterEagerTaskNodeGen
                        extends
                            AsyncioModuleBuiltins.RegisterEagerTask {

            /**
             * Executing node: {@link AsyncioModuleBuiltins.RegisterEagerTask#registerEagerTask}
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Executing node: {@link AsyncioModuleBuiltins.RegisterEagerTask#registerEagerTask}
             */
            @Node.Child private ObjectBuiltins.GetAttributeNode getattr_;

            /**
             * Executing node: {@link AsyncioModuleBuiltins.RegisterEagerTask#registerEagerTask}
             */
            @Node.Child private SetNodes.AddNode addNode_;

            /**
             * Both children start null.
             */
            private RegisterEagerTaskNodeGen() {
            }

            /**
             * Both children must be non-null for the fast path; either one missing sends the call
             * to specialization.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value) {
                int state_0 = this.state_0_;
                {
                    // Tests state_0_ != 0 rather than bit 0; here the two are the same because bit
                    // 0 is the only bit ever set.
                    if (state_0 != 0 && arg0Value instanceof PythonModule) {
                        PythonModule arg0Value_ = (PythonModule) arg0Value;
                        ObjectBuiltins.GetAttributeNode getattr__ = this.getattr_;
                        if (getattr__ != null) {
                            SetNodes.AddNode addNode__ = this.addNode_;
                            if (addNode__ != null) {
                                // No inlining target is passed, because registerEagerTask takes
                                // only the two children besides the frame and arguments.
                                return registerEagerTask(frameValue, arg0Value_, arg1Value, getattr__, addNode__);
                            }
                        }
                    }
                }
                // Interpreter transfer before creating the children.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Creates both children in a fixed order, getattr then add, each behind its own fence,
             * then sets bit 0 and delegates.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue,
                            Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    ObjectBuiltins.GetAttributeNode getattr__ = this.insert((ObjectBuiltins.GetAttributeNode.create()));
                    Objects.requireNonNull(getattr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getattr_ = getattr__;
                    // SetNodes.AddNode.create supplies the add child; insert adopts it like the
                    // getattr child above.
                    SetNodes.AddNode addNode__ = this.insert((SetNodes.AddNode.create()));
                    Objects.requireNonNull(addNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.addNode_ = addNode__;
                    // Set after both children are stored, so the fast path never finds the bit
                    // without its children.
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;

                    // The first call delegates with the two new children.
                    return registerEagerTask(frameValue, arg0Value_, arg1Value, getattr__, addNode__);
                }
                // A non-module first argument ends here.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }

        /**
         * A fresh RegisterEagerTaskNodeGen on every call.
         */
        @NeverDefault
        public static AsyncioModuleBuiltins.RegisterEagerTask create() {
            return new RegisterEagerTaskNodeGen();
        }

    }

    /**
     * Factory to create instances of node class {@link AsyncioModuleBuiltins.UnregisterEagerTask}.
     * The factory provides static methods to create instances of that node.
     *
     * @see #create()
     * @see #getInstance()
     */
    @GeneratedBy(AsyncioModuleBuiltins.UnregisterEagerTask.class)
    public static final class UnregisterEagerTaskFactory
                    implements
                        NodeFactory<AsyncioModuleBuiltins.UnregisterEagerTask> {

        /**
         * The single UnregisterEagerTaskFactory.
         */
        private static final UnregisterEagerTaskFactory UNREGISTER_EAGER_TASK_FACTORY_INSTANCE = new UnregisterEagerTaskFactory();

        private UnregisterEagerTaskFactory() {
        }

        /**
         * Names UnregisterEagerTask as the node class.
         */
        @Override
        public Class<AsyncioModuleBuiltins.UnregisterEagerTask> getNodeClass() {
            return AsyncioModuleBuiltins.UnregisterEagerTask.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two evaluated arguments, first a module.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // No constructor arguments.
            return List.of(List.of());
        }

        @Override
        public AsyncioModuleBuiltins.UnregisterEagerTask createNode(Object... arguments) {
            // Non-empty argument lists are rejected with IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared factory.
         */
        public static NodeFactory<AsyncioModuleBuiltins.UnregisterEagerTask> getInstance() {
            return UNREGISTER_EAGER_TASK_FACTORY_INSTANCE;
        }

        /**
         * Mirror of RegisterEagerTaskNodeGen with a set discard node in place of the add node;
         * again only bit 0 of state is used.
         */
        @GeneratedBy(AsyncioModuleBuiltins.UnregisterEagerTask.class)
        public static final class UnregisterEagerTaskNodeGen
                        extends
                            AsyncioModuleBuiltins.UnregisterEagerTask {

            /**
             * Executing node: {@link AsyncioModuleBuiltins.UnregisterEagerTask#unregisterEagerTask}
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Executing node: {@link AsyncioModuleBuiltins.UnregisterEagerTask#unregisterEagerTask}
             */
            @Node.Child private ObjectBuiltins.GetAttributeNode getattr_;

            /**
             * Executing node: {@link AsyncioModuleBuiltins.UnregisterEagerTask#unregisterEagerTask}
             */
            @Node.Child private SetNodes.DiscardNode discardNode_;

            /**
             * Children start null.
             */
            private UnregisterEagerTaskNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value,
                            Object arg1Value) {
                // Single read of the state.
                int state_0 = this.state_0_;
                {
                    // Non-zero state means bit 0 is set, the only bit this node uses.
                    if (state_0 != 0 && arg0Value instanceof PythonModule) {
                        PythonModule arg0Value_ = (PythonModule) arg0Value;
                        ObjectBuiltins.GetAttributeNode getattr__ = this.getattr_;
                        if (getattr__ != null) {
                            SetNodes.DiscardNode discardNode__ = this.discardNode_;
                            if (discardNode__ != null) {
                                // Delegates with both cached children and no inlining target.
                                return unregisterEagerTask(frameValue, arg0Value_, arg1Value, getattr__, discardNode__);
                            }
                        }
                    }
                }
                // First call or non-module argument: leave compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Builds getattr then discard child, each fenced, then sets bit 0.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue,
                            Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    ObjectBuiltins.GetAttributeNode getattr__ = this.insert((ObjectBuiltins.GetAttributeNode.create()));
                    Objects.requireNonNull(getattr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.getattr_ = getattr__;
                    // Created through SetNodesFactory.DiscardNodeGen.create, then adopted by
                    // insert.
                    SetNodes.DiscardNode discardNode__ = this.insert((SetNodesFactory.DiscardNodeGen.create()));
                    Objects.requireNonNull(discardNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.discardNode_ = discardNode__;
                    // Bit 0 follows both child stores.
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;

                    // First call delegates with the new children.
                    return unregisterEagerTask(frameValue, arg0Value_, arg1Value, getattr__, discardNode__);
                }
                // Reports both values when the first is not a module.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }

        /**
         * Returns a new node each call.
         */
        @NeverDefault
        public static AsyncioModuleBuiltins.UnregisterEagerTask create() {
            return new UnregisterEagerTaskNodeGen();
        }

    }

    /**
     * Factory to create instances of node class {@link AsyncioModuleBuiltins.CurrentTaskNode}. The
     * factory provides static methods to create instances of that node.
     *
     * @see #create()
     * @see #getInstance()
     */
    @GeneratedBy(AsyncioModuleBuiltins.CurrentTaskNode.class)
    public static final class CurrentTaskNodeFactory
                    implements
                        NodeFactory<AsyncioModuleBuiltins.CurrentTaskNode> {

        /**
         * The single CurrentTaskNodeFactory.
         */
        private static final CurrentTaskNodeFactory CURRENT_TASK_NODE_FACTORY_INSTANCE = new CurrentTaskNodeFactory();

        private CurrentTaskNodeFactory() {
        }

        /**
         * Names CurrentTaskNode as the node class.
         */
        @Override
        public Class<AsyncioModuleBuiltins.CurrentTaskNode> getNodeClass() {
            return AsyncioModuleBuiltins.CurrentTaskNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two evaluated arguments, the first a module.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Empty constructor signature.
            return List.of(List.of());
        }

        @Override
        public AsyncioModuleBuiltins.CurrentTaskNode createNode(Object... arguments) {
            // Only an empty argument list is accepted.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared instance.
         */
        public static NodeFactory<AsyncioModuleBuiltins.CurrentTaskNode> getInstance() {
            return CURRENT_TASK_NODE_FACTORY_INSTANCE;
        }

        /**
         * Node for CurrentTaskNode: module guard, cached getattr child and inlined dict-get and
         * raise helpers; it also passes the PythonContext to currentTask.
         */
        @GeneratedBy(AsyncioModuleBuiltins.CurrentTaskNode.class)
        public static final class CurrentTaskNodeGen
                        extends
                            AsyncioModuleBuiltins.CurrentTaskNode {

            /**
             * Bit 0 for this node, bits 1 to 7 for the dict get helper and bit 8 for the raise
             * helper, 9 bits in all.
             */
            private static final InlineSupport.StateField STATE_0_CurrentTaskNode_UPDATER =
                            InlineSupport.StateField.create(MethodHandles.lookup(),
                                            "state_0_");

            /**
             * Executing node: {@link AsyncioModuleBuiltins.CurrentTaskNode#currentTask}
             */
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Executing node: {@link AsyncioModuleBuiltins.CurrentTaskNode#currentTask}
             */
            @Node.Child private ObjectBuiltins.GetAttributeNode getattr_;
            /**
             * Seven bits from offset 1, so bits 1 through 7, backed by four Node-typed reference
             * fields.
             */
            private static final PyDictGetItem INLINED_GET_ =
                            PyDictGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictGetItem.class,
                                            STATE_0_CurrentTaskNode_UPDATER.subUpdater(1, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "get__field1_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "get__field2_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "get__field3_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "get__field4_",
                                                            Node.class)));

            /**
             * Executing node: {@link AsyncioModuleBuiltins.CurrentTaskNode#currentTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node get__field1_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.CurrentTaskNode#currentTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node get__field2_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.CurrentTaskNode#currentTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node get__field3_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.CurrentTaskNode#currentTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node get__field4_;
            /**
             * Bit 8 only, right above the get helper's bit 7.
             */
            private static final PRaiseNode INLINED_RAISE_ =
                            PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                                            STATE_0_CurrentTaskNode_UPDATER.subUpdater(8, 1)));

            /**
             * Starts unspecialized.
             */
            private CurrentTaskNodeGen() {
            }

            /**
             * This node's entry point is executeWithoutClinic rather than execute; it receives the
             * module and one further value.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue,
                            Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                {
                    // Usual guard: bit 0, module first argument.
                    if ((state_0 & 0b1) != 0 && arg0Value instanceof PythonModule) {
                        PythonModule arg0Value_ = (PythonModule) arg0Value;
                        ObjectBuiltins.GetAttributeNode getattr__ = this.getattr_;
                        if (getattr__ != null) {
                            Node inliningTarget__ = this;
                            // Unlike most of the task nodes, this one looks up the PythonContext
                            // per call and passes it on.
                            PythonContext context__ = PythonContext.get(this);
                            return currentTask(frameValue, arg0Value_, arg1Value, inliningTarget__, context__, getattr__, INLINED_GET_, INLINED_RAISE_);
                        }
                    }
                }
                // Deoptimize before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * For a module argument: fetch the context, create the getattr child, set bit 0 and
             * delegate; otherwise throw.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue,
                            Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    inliningTarget__ = this;
                    context__ = PythonContext.get(this);
                    // Adopts a new GetAttributeNode as child.
                    ObjectBuiltins.GetAttributeNode getattr__ = this.insert((ObjectBuiltins.GetAttributeNode.create()));
                    Objects.requireNonNull(getattr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // Fence before the field write read by the fast path.
                    VarHandle.storeStoreFence();
                    this.getattr_ = getattr__;
                    // Bit 0 only; bits 1 to 8 stay with the helpers.
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;

                    // First call delegates with the context fetched above.
                    return currentTask(frameValue, arg0Value_, arg1Value, inliningTarget__, context__, getattr__, INLINED_GET_, INLINED_RAISE_);
                }
                // Non-module first argument: no specialization applies.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }

        }

        /**
         * Returns a fresh node; never null.
         */
        @NeverDefault
        public static AsyncioModuleBuiltins.CurrentTaskNode create() {
            return new CurrentTaskNodeGen();
        }

    }

    /**
     * Factory to create instances of node class {@link AsyncioModuleBuiltins.SwapCurrentTaskNode}.
     * The factory provides static methods to create instances of that node.
     *
     * @see #create()
     * @see #getInstance()
     */
    @GeneratedBy(AsyncioModuleBuiltins.SwapCurrentTaskNode.class)
    public static final class SwapCurrentTaskNodeFactory
                    implements
                        NodeFactory<AsyncioModuleBuiltins.SwapCurrentTaskNode> {

        /**
         * The single SwapCurrentTaskNodeFactory.
         */
        private static final SwapCurrentTaskNodeFactory SWAP_CURRENT_TASK_NODE_FACTORY_INSTANCE = new SwapCurrentTaskNodeFactory();

        private SwapCurrentTaskNodeFactory() {
        }

        /**
         * Names SwapCurrentTaskNode as the node class.
         */
        @Override
        public Class<AsyncioModuleBuiltins.SwapCurrentTaskNode> getNodeClass() {
            return AsyncioModuleBuiltins.SwapCurrentTaskNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three evaluated arguments, the first a module.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // No constructor arguments.
            return List.of(List.of());
        }

        @Override
        public AsyncioModuleBuiltins.SwapCurrentTaskNode createNode(Object... arguments) {
            // Non-empty lists throw IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the shared factory.
         */
        public static NodeFactory<AsyncioModuleBuiltins.SwapCurrentTaskNode> getInstance() {
            return SWAP_CURRENT_TASK_NODE_FACTORY_INSTANCE;
        }

        /**
         * Node for SwapCurrentTaskNode, whose specialization method is named enterTask. It passes
         * four inlined helpers: a hash node and storage get, set and delete helpers, the first two
         * of which work with a precomputed hash.
         */
        @GeneratedBy(AsyncioModuleBuiltins.SwapCurrentTaskNode.class)
        public static final class SwapCurrentTaskNodeGen
                        extends
                            AsyncioModuleBuiltins.SwapCurrentTaskNode {

            /**
             * Layout: bit 0 own, hash bits 1 to 7, get 8 to 13, set 14 to 22, delete 23 to 28.
             * That uses 29 of 32 bits, so only bits 29 to 31 remain free in this int.
             */
            private static final InlineSupport.StateField STATE_0_SwapCurrentTaskNode_UPDATER =
                            InlineSupport.StateField.create(MethodHandles.lookup(),
                                            "state_0_");

            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @CompilerDirectives.CompilationFinal private int state_0_;

            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @Node.Child private ObjectBuiltins.GetAttributeNode getattr_;
            /**
             * Hash helper with three reference fields, the first typed as a TruffleString
             * hash-code node, and seven state bits from offset 1.
             */
            private static final PyObjectHashNode INLINED_HASH_NODE_ =
                            PyObjectHashNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectHashNode.class,
                                            STATE_0_SwapCurrentTaskNode_UPDATER.subUpdater(1, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(),
                                                            "hashNode__field1_",
                                                            TruffleString.HashCodeNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field2_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "hashNode__field3_",
                                                            Node.class)));

            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private TruffleString.HashCodeNode hashNode__field1_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node hashNode__field2_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node hashNode__field3_;
            /**
             * subUpdater(8, 6) gives this helper bits 8 through 13, immediately after the hash
             * helper's last bit 7.
             */
            private static final HashingStorageNodes.HashingStorageGetItemWithHash INLINED_GET_ITEM_ =
                            HashingStorageNodesFactory.HashingStorageGetItemWithHashNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItemWithHash.class,
                                            STATE_0_SwapCurrentTaskNode_UPDATER.subUpdater(8, 6),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field1_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field2_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field3_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field4_",
                                                            Node.class)));

            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node getItem__field1_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node getItem__field2_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node getItem__field3_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node getItem__field4_;
            /**
             * Nine bits from offset 14, so bits 14 through 22; two of its seven fields are typed
             * as DynamicObject put and shape-flag nodes.
             */
            private static final HashingStorageNodes.HashingStorageSetItemWithHash INLINED_SET_ITEM_ =
                            HashingStorageNodesFactory.HashingStorageSetItemWithHashNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageSetItemWithHash.class,
                                            STATE_0_SwapCurrentTaskNode_UPDATER.subUpdater(14, 9),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field1_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field2_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field3_",
                                                            DynamicObject.PutNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field4_",
                                                            DynamicObject.SetShapeFlagsNode.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field5_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field6_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItem__field7_",
                                                            Node.class)));

            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node setItem__field1_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node setItem__field2_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private DynamicObject.PutNode setItem__field3_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private DynamicObject.SetShapeFlagsNode setItem__field4_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node setItem__field5_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node setItem__field6_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node setItem__field7_;
            /**
             * Six bits from offset 23, so bits 23 through 28, the highest range in this node.
             */
            private static final PyDictDelItem INLINED_DEL_ITEM_ =
                            PyDictDelItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictDelItem.class,
                                            STATE_0_SwapCurrentTaskNode_UPDATER.subUpdater(23, 6),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem__field1_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem__field2_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem__field3_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem__field4_",
                                                            Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "delItem__field5_",
                                                            Node.class)));

            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node delItem__field1_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node delItem__field2_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node delItem__field3_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node delItem__field4_;
            /**
             * Executing node: {@link AsyncioModuleBuiltins.SwapCurrentTaskNode#enterTask}
             */
            @InlineSupport.UnsafeAccessedField @Node.Child private Node delItem__field5_;

            /**
             * Starts unspecialized with every helper field empty.
             */
            private SwapCurrentTaskNodeGen() {
            }

            /**
             * Fast path under the same three conditions as the other task nodes.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = this.state_0_;
                {
                    if ((state_0 & 0b1) != 0 && arg0Value instanceof PythonModule) {
                        PythonModule arg0Value_ = (PythonModule) arg0Value;
                        ObjectBuiltins.GetAttributeNode getattr__ = this.getattr_;
                        if (getattr__ != null) {
                            Node inliningTarget__ = this;
                            // Passes all four static helpers; each finds its own slice of state_0_
                            // through inliningTarget__.
                            return enterTask(frameValue,
                                            arg0Value_, arg1Value, arg2Value, inliningTarget__, getattr__,
                                            INLINED_HASH_NODE_, INLINED_GET_ITEM_, INLINED_SET_ITEM_, INLINED_DEL_ITEM_);
                        }
                    }
                }
                // Interpreter transfer before the rewrite.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * For a module argument: create the getattr child, set bit 0 and delegate; otherwise
             * throw.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue,
                            Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = this.state_0_;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    inliningTarget__ = this;
                    // Adopts the GetAttributeNode as a child of this node.
                    ObjectBuiltins.GetAttributeNode getattr__ = this.insert((ObjectBuiltins.GetAttributeNode.create()));
                    Objects.requireNonNull(getattr__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The child is fully visible before its field is written.
                    VarHandle.storeStoreFence();
                    this.getattr_ = getattr__;
                    // Leaves bits 1 to 28 for the inlined helpers.
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;

                    // First call delegates with the same helpers as the fast path.
                    return enterTask(frameValue,
                                    arg0Value_, arg1Value, arg2Value, inliningTarget__, getattr__,
                                    INLINED_HASH_NODE_, INLINED_GET_ITEM_, INLINED_SET_ITEM_, INLINED_DEL_ITEM_);
                }
                // All three values are kept when no specialization matches.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

        }

        /**
         * Builds a new SwapCurrentTaskNodeGen; never null.
         */
        @NeverDefault
        public static AsyncioModuleBuiltins.SwapCurrentTaskNode create() {
            return new SwapCurrentTaskNodeGen();
        }

    }

}
