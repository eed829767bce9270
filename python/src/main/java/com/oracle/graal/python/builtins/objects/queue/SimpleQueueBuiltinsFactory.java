/*
 * Supplies the node factories and concrete node classes behind the queue builtins declared in
 * SimpleQueueBuiltins: the constructor, emptiness and size checks, blocking and non-blocking get
 * and put, and class subscription. Each factory is a singleton whose createNode accepts no
 * arguments and returns a fresh node. Each node checks its first argument and passes the call to a
 * static method on the matching builtin class. If the arguments do not match, the node drops to
 * the interpreter and throws UnsupportedSpecializationException. The get node and the constructor
 * node keep a state bit field of active specializations. They create their cached child nodes
 * lazily on the first matching call and publish them behind a store fence before setting the bit.
 */
package com.oracle.graal.python.builtins.objects.queue;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.queue.SimpleQueueBuiltins.ClassGetItemNode;
import com.oracle.graal.python.builtins.objects.queue.SimpleQueueBuiltins.SimpleQueueEmptyNode;
import com.oracle.graal.python.builtins.objects.queue.SimpleQueueBuiltins.SimpleQueueGetNoWaitNode;
import com.oracle.graal.python.builtins.objects.queue.SimpleQueueBuiltins.SimpleQueueGetNode;
import com.oracle.graal.python.builtins.objects.queue.SimpleQueueBuiltins.SimpleQueueNode;
import com.oracle.graal.python.builtins.objects.queue.SimpleQueueBuiltins.SimpleQueuePutNoWaitNode;
import com.oracle.graal.python.builtins.objects.queue.SimpleQueueBuiltins.SimpleQueuePutNode;
import com.oracle.graal.python.builtins.objects.queue.SimpleQueueBuiltins.SimpleQueueQSizeNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetInstanceShape;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory.GetInstanceShapeNodeGen;
import com.oracle.graal.python.lib.PyLongAsLongAndOverflowNode;
import com.oracle.graal.python.lib.PyLongAsLongAndOverflowNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToJavaDoubleNode;
import com.oracle.graal.python.nodes.util.CastToJavaDoubleNodeGen;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(SimpleQueueBuiltins.class)
public final class SimpleQueueBuiltinsFactory {

    /**
     * Returns an immutable list of the eight factory singletons, with the constructor factory
     * first and the class-subscription factory last. Callers that register builtins see them in
     * this order.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(SimpleQueueNodeFactory.getInstance(), SimpleQueueEmptyNodeFactory.getInstance(), SimpleQueueQSizeNodeFactory.getInstance(), SimpleQueueGetNoWaitNodeFactory.getInstance(), SimpleQueueGetNodeFactory.getInstance(), SimpleQueuePutNodeFactory.getInstance(), SimpleQueuePutNoWaitNodeFactory.getInstance(), ClassGetItemNodeFactory.getInstance());
    }

    /**
     * Factory for the class-subscription builtin; its node does no type check, so its execute
     * never throws UnsupportedSpecializationException itself.
     */
    @GeneratedBy(ClassGetItemNode.class)
    public static final class ClassGetItemNodeFactory implements NodeFactory<ClassGetItemNode> {

        /**
         * Private so that the eager singleton below is the only instance, reached through
         * getInstance.
         */
        private ClassGetItemNodeFactory() {
        }

        @Override
        public Class<ClassGetItemNode> getNodeClass() {
            return ClassGetItemNode.class;
        }

        @Override
        public ClassGetItemNode createNode(Object... arguments) {
            // Only the empty argument list is accepted, matching the single empty node signature;
            // for example createNode(x) throws IllegalArgumentException.
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries, one for each of the two values that execute receives after the
            // frame.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // One signature with no parameters, so the node is built without constructor
            // arguments.
            return List.of(List.of());
        }

        public static NodeFactory<ClassGetItemNode> getInstance() {
            return CLASS_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        /**
         * Marked NeverDefault because it always returns a new node and never null, so callers that
         * cache it need no null check.
         */
        @NeverDefault
        public static ClassGetItemNode create() {
            return new ClassGetItemNodeGen();
        }

        /**
         * Created during class initialization, so getInstance can return it without locking.
         */
        private static final ClassGetItemNodeFactory CLASS_GET_ITEM_NODE_FACTORY_INSTANCE = new ClassGetItemNodeFactory();

        @GeneratedBy(ClassGetItemNode.class)
        public static final class ClassGetItemNodeGen extends ClassGetItemNode {

            private ClassGetItemNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Looks up the language for this node on each call and passes it in together with
                // both arguments, unchanged and of any type.
                PythonLanguage language_ = PythonLanguage.get(this);
                return ClassGetItemNode.classGetItem(arg0Value, arg1Value, language_);
            }

        }
    }

    /**
     * Factory for the emptiness check, which takes the queue as its only argument.
     */
    @GeneratedBy(SimpleQueueEmptyNode.class)
    public static final class SimpleQueueEmptyNodeFactory implements NodeFactory<SimpleQueueEmptyNode> {

        private SimpleQueueEmptyNodeFactory() {
        }

        @Override
        public Class<SimpleQueueEmptyNode> getNodeClass() {
            return SimpleQueueEmptyNode.class;
        }

        @Override
        public SimpleQueueEmptyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<SimpleQueueEmptyNode> getInstance() {
            return SIMPLE_QUEUE_EMPTY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SimpleQueueEmptyNode create() {
            return new SimpleQueueEmptyNodeGen();
        }

        private static final SimpleQueueEmptyNodeFactory SIMPLE_QUEUE_EMPTY_NODE_FACTORY_INSTANCE = new SimpleQueueEmptyNodeFactory();

        @GeneratedBy(SimpleQueueEmptyNode.class)
        public static final class SimpleQueueEmptyNodeGen extends SimpleQueueEmptyNode {

            private SimpleQueueEmptyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Only a PSimpleQueue is accepted; the node has no state field, because it has a
                // single path and nothing to cache.
                if (arg0Value instanceof PSimpleQueue arg0Value_) {
                    {
                        return SimpleQueueEmptyNode.doGeneric(arg0Value_);
                    }

                }
                // Deoptimizes before throwing so that compiled code does not keep this failure
                // path. The exception carries the offending argument for the error message.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }
    }

    /**
     * Factory for the blocking get, whose node picks between a no-timeout path and a timeout path
     * on each call.
     */
    @GeneratedBy(SimpleQueueGetNode.class)
    public static final class SimpleQueueGetNodeFactory implements NodeFactory<SimpleQueueGetNode> {

        private SimpleQueueGetNodeFactory() {
        }

        @Override
        public Class<SimpleQueueGetNode> getNodeClass() {
            return SimpleQueueGetNode.class;
        }

        @Override
        public SimpleQueueGetNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries for the queue, the boolean flag and the timeout value passed to
            // executeWithoutClinic.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<SimpleQueueGetNode> getInstance() {
            return SIMPLE_QUEUE_GET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SimpleQueueGetNode create() {
            return new SimpleQueueGetNodeGen();
        }

        private static final SimpleQueueGetNodeFactory SIMPLE_QUEUE_GET_NODE_FACTORY_INSTANCE = new SimpleQueueGetNodeFactory();

        @GeneratedBy(SimpleQueueGetNode.class)
        public static final class SimpleQueueGetNodeGen extends SimpleQueueGetNode {

            /**
             * Handle to state_0_. Bits 0 and 1 flag the two active specializations, and bit 2 is
             * handed to the inlined raise node of the no-timeout path.
             */
            private static final StateField STATE_0_SimpleQueueGetNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PRaiseNode INLINED_NO_TIMEOUT_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_SimpleQueueGetNode_UPDATER.subUpdater(2, 1)));
            /**
             * Handle to the state int inside TimeoutData rather than on this node, so the timeout
             * path's inlined nodes keep their state in that object.
             */
            private static final StateField TIMEOUT_SIMPLE_QUEUE_GET_NODE_TIMEOUT_STATE_0_UPDATER = StateField.create(TimeoutData.lookup_(), "timeout_state_0_");
            /**
             * The timeout state int is split up: bits 0 to 12 (13 bits) go to the long conversion
             * node, which stores its child in TimeoutData's first reference field.
             */
            private static final PyLongAsLongAndOverflowNode INLINED_TIMEOUT_AS_LONG_NODE_ = PyLongAsLongAndOverflowNodeGen.inline(InlineTarget.create(PyLongAsLongAndOverflowNode.class, TIMEOUT_SIMPLE_QUEUE_GET_NODE_TIMEOUT_STATE_0_UPDATER.subUpdater(0, 13), ReferenceField.create(TimeoutData.lookup_(), "timeout_asLongNode__field1_", Node.class)));
            /**
             * Bits 13 to 28 (16 bits) go to the double cast node, which needs one Node slot and
             * one InteropLibrary slot in TimeoutData.
             */
            private static final CastToJavaDoubleNode INLINED_TIMEOUT_CAST_TO_DOUBLE_ = CastToJavaDoubleNodeGen.inline(InlineTarget.create(CastToJavaDoubleNode.class, TIMEOUT_SIMPLE_QUEUE_GET_NODE_TIMEOUT_STATE_0_UPDATER.subUpdater(13, 16), ReferenceField.create(TimeoutData.lookup_(), "timeout_castToDouble__field1_", Node.class), ReferenceField.create(TimeoutData.lookup_(), "timeout_castToDouble__field2_", InteropLibrary.class)));
            /**
             * Bit 29 of the TimeoutData state is the last slot, used by the timeout path's raise
             * node; 13 + 16 + 1 bits fill bits 0 to 29.
             */
            private static final PRaiseNode INLINED_TIMEOUT_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, TIMEOUT_SIMPLE_QUEUE_GET_NODE_TIMEOUT_STATE_0_UPDATER.subUpdater(29, 1)));

            /**
             * Read once per call into a local. It is CompilationFinal, so compiled code treats the
             * active bits as constants and must deoptimize to change them.
             */
            @CompilationFinal @UnsafeAccessedField private int state_0_;
            /**
             * Shared by both specializations; whichever specializes first creates it, and the
             * other reuses it.
             */
            @Child private GilNode gil;
            /**
             * Non-null only once the timeout path has specialized, and holds that path's cached
             * inlined state.
             */
            @Child private TimeoutData timeout_cache;

            private SimpleQueueGetNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0_ = this.state_0_;
                // With no bit set, for example on the first call, this whole block is skipped and
                // the call goes straight to specialization.
                if ((state_0_ & 0b11) != 0 /* is-active doNoTimeout(PSimpleQueue, boolean, Object, Node, GilNode, PRaiseNode) || doTimeout(VirtualFrame, PSimpleQueue, boolean, Object, Node, PyLongAsLongAndOverflowNode, CastToJavaDoubleNode, GilNode, PRaiseNode) */) {
                    if (arg0Value instanceof PSimpleQueue arg0Value_) {
                        // The no-timeout path needs bit 0, a Boolean flag, the shared GIL node and
                        // withTimeout returning false. The guard is evaluated on every call, so a
                        // call that needs the other path falls through to the check below.
                        if ((state_0_ & 0b1) != 0 /* is-SimpleQueueGet_doNoTimeout_state_0(int state_0) */ && arg1Value instanceof Boolean) {
                            boolean arg1Value_ = (boolean) arg1Value;
                            GilNode gil__ = this.gil;
                            if (gil__ != null && !SimpleQueueGetNode.withTimeout(arg1Value_, arg2Value)) {
                                {
                                    Node inliningTarget__ = this;
                                    return SimpleQueueGetNode.doNoTimeout(arg0Value_, arg1Value_, arg2Value, inliningTarget__, gil__, INLINED_NO_TIMEOUT_RAISE_NODE_);
                                }

                            }
                        }
                        // The timeout path is used only when bit 1 is set, its data node and the
                        // GIL node exist, and withTimeout returns true for this flag and timeout.
                        if ((state_0_ & 0b10) != 0 /* is-SimpleQueueGet_doTimeout_state_0(int state_0) */ && arg1Value instanceof Boolean) {
                            boolean arg1Value_1 = (boolean) arg1Value;
                            TimeoutData s1_ = this.timeout_cache;
                            if (s1_ != null) {
                                GilNode gil__1 = this.gil;
                                if (gil__1 != null && SimpleQueueGetNode.withTimeout(arg1Value_1, arg2Value)) {
                                    {
                                        // The inlining target is the TimeoutData node, not this
                                        // node, because the inlined nodes' field handles were
                                        // created against TimeoutData's lookup.
                                        Node inliningTarget__1 = s1_;
                                        return SimpleQueueGetNode.doTimeout(frameValue, arg0Value_, arg1Value_1, arg2Value, inliningTarget__1, INLINED_TIMEOUT_AS_LONG_NODE_, INLINED_TIMEOUT_CAST_TO_DOUBLE_, gil__1, INLINED_TIMEOUT_RAISE_NODE_);
                                    }

                                }
                            }
                        }
                    }
                }
                // No active path matched the arguments, so the node deoptimizes and specializes
                // for them; that can turn on a second path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Tries the no-timeout path first and then the timeout path, enabling whichever guard
             * holds. Both bits can end up set, giving state 0b11, when calls with and without a
             * timeout both occur.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0_ = this.state_0_;
                if (arg0Value instanceof PSimpleQueue) {
                    PSimpleQueue arg0Value_ = (PSimpleQueue) arg0Value;
                    if (arg1Value instanceof Boolean) {
                        boolean arg1Value_ = (boolean) arg1Value;
                        {
                            Node inliningTarget__ = null;
                            // Same guard as the fast path, so a path enabled here is the one the
                            // fast path will pick again for the same kind of arguments.
                            if (!SimpleQueueGetNode.withTimeout(arg1Value_, arg2Value)) {
                                inliningTarget__ = this;
                                GilNode gil__shared = this.gil;
                                GilNode gil__;
                                if (gil__shared != null) {
                                    gil__ = gil__shared;
                                } else {
                                    // A new GIL node is inserted as a child of this node only when
                                    // no earlier specialization has created one.
                                    gil__ = this.insert(GilNode.create());
                                    if (gil__ == null) {
                                        // Guards the rule that a shared cache must never be null,
                                        // because null marks it as not yet created.
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.gil == null) {
                                    // The fence makes the inserted node's initialization visible
                                    // before other threads can read a non-null gil.
                                    VarHandle.storeStoreFence();
                                    this.gil = gil__;
                                }
                                // The bit is set after gil is stored, so a fast-path read that
                                // sees bit 0 also finds the GIL node present.
                                this.state_0_ = state_0_ = state_0_ | 0b1 /* add-active doNoTimeout(PSimpleQueue, boolean, Object, Node, GilNode, PRaiseNode) */;
                                return SimpleQueueGetNode.doNoTimeout(arg0Value_, arg1Value_, arg2Value, inliningTarget__, gil__, INLINED_NO_TIMEOUT_RAISE_NODE_);
                            }
                            Node inliningTarget__1 = null;
                            if (SimpleQueueGetNode.withTimeout(arg1Value_, arg2Value)) {
                                // Each time this path specializes, a fresh TimeoutData is inserted
                                // and later replaces any earlier one in timeout_cache.
                                TimeoutData s1_ = this.insert(new TimeoutData());
                                inliningTarget__1 = s1_;
                                GilNode gil__1_shared = this.gil;
                                GilNode gil__1;
                                if (gil__1_shared != null) {
                                    gil__1 = gil__1_shared;
                                } else {
                                    // When no shared GIL node exists yet, it is adopted under the
                                    // new TimeoutData and then also stored in gil so that the
                                    // no-timeout path reuses it.
                                    gil__1 = s1_.insert(GilNode.create());
                                    if (gil__1 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.gil == null) {
                                    this.gil = gil__1;
                                }
                                // Fences before publishing timeout_cache, so a thread that reads
                                // the new data node also sees its initialized fields.
                                VarHandle.storeStoreFence();
                                this.timeout_cache = s1_;
                                this.state_0_ = state_0_ = state_0_ | 0b10 /* add-active doTimeout(VirtualFrame, PSimpleQueue, boolean, Object, Node, PyLongAsLongAndOverflowNode, CastToJavaDoubleNode, GilNode, PRaiseNode) */;
                                return SimpleQueueGetNode.doTimeout(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__1, INLINED_TIMEOUT_AS_LONG_NODE_, INLINED_TIMEOUT_CAST_TO_DOUBLE_, gil__1, INLINED_TIMEOUT_RAISE_NODE_);
                            }

                        }

                    }
                }
                // Reached when the first argument is not a PSimpleQueue or the second is not a
                // Boolean. The exception lists all three arguments.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }

            /**
             * Holds the cached state of the timeout path in a separate node, so calls that never
             * use a timeout do not allocate these fields. DenyReplace keeps it from being replaced
             * in the tree.
             */
            @DenyReplace
            @GeneratedBy(SimpleQueueGetNode.class)
            private static final class TimeoutData extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * Written only through the ReferenceField handles given to the inlined nodes,
                 * never read or assigned by name here.
                 */
                @Child @UnsafeAccessedField private Node timeout_asLongNode__field1_;
                @Child @UnsafeAccessedField private Node timeout_castToDouble__field1_;
                @Child @UnsafeAccessedField private InteropLibrary timeout_castToDouble__field2_;
                /**
                 * Split into the three bit ranges defined by the inline targets, 30 bits in all.
                 */
                @CompilationFinal @UnsafeAccessedField private int timeout_state_0_;

                TimeoutData() {
                }

                /**
                 * Gives the StateField and ReferenceField handles above private access to this
                 * class's fields.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }
        }
    }

    /**
     * Factory for the non-blocking get, which needs only the queue.
     */
    @GeneratedBy(SimpleQueueGetNoWaitNode.class)
    public static final class SimpleQueueGetNoWaitNodeFactory implements NodeFactory<SimpleQueueGetNoWaitNode> {

        private SimpleQueueGetNoWaitNodeFactory() {
        }

        @Override
        public Class<SimpleQueueGetNoWaitNode> getNodeClass() {
            return SimpleQueueGetNoWaitNode.class;
        }

        @Override
        public SimpleQueueGetNoWaitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<SimpleQueueGetNoWaitNode> getInstance() {
            return SIMPLE_QUEUE_GET_NO_WAIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SimpleQueueGetNoWaitNode create() {
            return new SimpleQueueGetNoWaitNodeGen();
        }

        private static final SimpleQueueGetNoWaitNodeFactory SIMPLE_QUEUE_GET_NO_WAIT_NODE_FACTORY_INSTANCE = new SimpleQueueGetNoWaitNodeFactory();

        @GeneratedBy(SimpleQueueGetNoWaitNode.class)
        public static final class SimpleQueueGetNoWaitNodeGen extends SimpleQueueGetNoWaitNode {

            private static final StateField STATE_0_SimpleQueueGetNoWaitNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The single state bit belongs to the inlined raise node. There are no specialization
             * bits, so execute never reads state_0_.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_SimpleQueueGetNoWaitNode_UPDATER.subUpdater(0, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private SimpleQueueGetNoWaitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PSimpleQueue) {
                    PSimpleQueue arg0Value_ = (PSimpleQueue) arg0Value;
                    {
                        // Passes this node as the inlining target so the raise node's state is
                        // found in this node's state_0_.
                        Node inliningTarget__ = this;
                        return SimpleQueueGetNoWaitNode.doNoTimeout(arg0Value_, inliningTarget__, INLINED_RAISE_NODE_);
                    }

                }
                // A non-queue receiver deoptimizes and throws, like the other single-path nodes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }
    }

    /**
     * Factory for the blocking put, whose node receives the queue, the item and two further
     * arguments.
     */
    @GeneratedBy(SimpleQueuePutNode.class)
    public static final class SimpleQueuePutNodeFactory implements NodeFactory<SimpleQueuePutNode> {

        private SimpleQueuePutNodeFactory() {
        }

        @Override
        public Class<SimpleQueuePutNode> getNodeClass() {
            return SimpleQueuePutNode.class;
        }

        @Override
        public SimpleQueuePutNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four Node entries, one for each argument of execute after the frame.
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<SimpleQueuePutNode> getInstance() {
            return SIMPLE_QUEUE_PUT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SimpleQueuePutNode create() {
            return new SimpleQueuePutNodeGen();
        }

        private static final SimpleQueuePutNodeFactory SIMPLE_QUEUE_PUT_NODE_FACTORY_INSTANCE = new SimpleQueuePutNodeFactory();

        @GeneratedBy(SimpleQueuePutNode.class)
        public static final class SimpleQueuePutNodeGen extends SimpleQueuePutNode {

            private static final StateField STATE_0_SimpleQueuePutNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bit 0 of state_0_ is reserved for the inlined raise node; nothing else uses this
             * state field.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_SimpleQueuePutNode_UPDATER.subUpdater(0, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private SimpleQueuePutNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
                if (arg0Value instanceof PSimpleQueue) {
                    PSimpleQueue arg0Value_ = (PSimpleQueue) arg0Value;
                    {
                        Node inliningTarget__ = this;
                        // Only the queue is type-checked; the three other arguments go to
                        // doGeneric unchanged, and any checks on them happen there.
                        return SimpleQueuePutNode.doGeneric(arg0Value_, arg1Value, arg2Value, arg3Value, inliningTarget__, INLINED_RAISE_NODE_);
                    }

                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value});
            }

        }
    }

    /**
     * Factory for the non-blocking put, which takes the queue and the item.
     */
    @GeneratedBy(SimpleQueuePutNoWaitNode.class)
    public static final class SimpleQueuePutNoWaitNodeFactory implements NodeFactory<SimpleQueuePutNoWaitNode> {

        private SimpleQueuePutNoWaitNodeFactory() {
        }

        @Override
        public Class<SimpleQueuePutNoWaitNode> getNodeClass() {
            return SimpleQueuePutNoWaitNode.class;
        }

        @Override
        public SimpleQueuePutNoWaitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<SimpleQueuePutNoWaitNode> getInstance() {
            return SIMPLE_QUEUE_PUT_NO_WAIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SimpleQueuePutNoWaitNode create() {
            return new SimpleQueuePutNoWaitNodeGen();
        }

        private static final SimpleQueuePutNoWaitNodeFactory SIMPLE_QUEUE_PUT_NO_WAIT_NODE_FACTORY_INSTANCE = new SimpleQueuePutNoWaitNodeFactory();

        @GeneratedBy(SimpleQueuePutNoWaitNode.class)
        public static final class SimpleQueuePutNoWaitNodeGen extends SimpleQueuePutNoWaitNode {

            private static final StateField STATE_0_SimpleQueuePutNoWaitNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * As in the other put node, the state field exists only to hold the raise node's one
             * bit.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_SimpleQueuePutNoWaitNode_UPDATER.subUpdater(0, 1)));

            @CompilationFinal @UnsafeAccessedField private int state_0_;

            private SimpleQueuePutNoWaitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PSimpleQueue) {
                    PSimpleQueue arg0Value_ = (PSimpleQueue) arg0Value;
                    {
                        Node inliningTarget__ = this;
                        // The item is passed through untyped; only the receiver must be a
                        // PSimpleQueue.
                        return SimpleQueuePutNoWaitNode.doGeneric(arg0Value_, arg1Value, inliningTarget__, INLINED_RAISE_NODE_);
                    }

                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }

        }
    }

    /**
     * Factory for the size query, which needs only the queue.
     */
    @GeneratedBy(SimpleQueueQSizeNode.class)
    public static final class SimpleQueueQSizeNodeFactory implements NodeFactory<SimpleQueueQSizeNode> {

        private SimpleQueueQSizeNodeFactory() {
        }

        @Override
        public Class<SimpleQueueQSizeNode> getNodeClass() {
            return SimpleQueueQSizeNode.class;
        }

        @Override
        public SimpleQueueQSizeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<SimpleQueueQSizeNode> getInstance() {
            return SIMPLE_QUEUE_QSIZE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SimpleQueueQSizeNode create() {
            return new SimpleQueueQSizeNodeGen();
        }

        private static final SimpleQueueQSizeNodeFactory SIMPLE_QUEUE_QSIZE_NODE_FACTORY_INSTANCE = new SimpleQueueQSizeNodeFactory();

        @GeneratedBy(SimpleQueueQSizeNode.class)
        public static final class SimpleQueueQSizeNodeGen extends SimpleQueueQSizeNode {

            private SimpleQueueQSizeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The pattern match binds the queue directly, so no cast follows.
                if (arg0Value instanceof PSimpleQueue arg0Value_) {
                    {
                        return SimpleQueueQSizeNode.doGeneric(arg0Value_);
                    }

                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

        }
    }

    /**
     * Factory for the constructor node, which caches a shape lookup node for the class it is
     * given.
     */
    @GeneratedBy(SimpleQueueNode.class)
    public static final class SimpleQueueNodeFactory implements NodeFactory<SimpleQueueNode> {

        private SimpleQueueNodeFactory() {
        }

        @Override
        public Class<SimpleQueueNode> getNodeClass() {
            return SimpleQueueNode.class;
        }

        @Override
        public SimpleQueueNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<SimpleQueueNode> getInstance() {
            return SIMPLE_QUEUE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SimpleQueueNode create() {
            return new SimpleQueueNodeGen();
        }

        private static final SimpleQueueNodeFactory SIMPLE_QUEUE_NODE_FACTORY_INSTANCE = new SimpleQueueNodeFactory();

        @GeneratedBy(SimpleQueueNode.class)
        public static final class SimpleQueueNodeGen extends SimpleQueueNode {

            /**
             * Bit 0 records that the shape lookup child has been created.
             */
            @CompilationFinal private int state_0_;
            /**
             * Created on the first call and kept from then on, so later calls skip specialization.
             */
            @Child private GetInstanceShape getInstanceShape_;

            private SimpleQueueNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Unlike the other nodes, this one accepts an argument of any type; doGeneric
                // decides what to do with it.
                int state_0_ = this.state_0_;
                {
                    GetInstanceShape getInstanceShape__ = this.getInstanceShape_;
                    // Both the bit and a non-null child are checked, so a thread that sees the bit
                    // before the child store still falls back safely.
                    if ((state_0_ & 0b1) != 0 /* is-SimpleQueue_state_0(int state_0) */ && getInstanceShape__ != null) {
                        {
                            return SimpleQueueNode.doGeneric(arg0Value, getInstanceShape__);
                        }

                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Only the first call on a node takes this path, after which bit 0 stays set.
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Declared to return PSimpleQueue, the result type of doGeneric here.
             */
            private PSimpleQueue executeAndSpecialize(Object arg0Value) {
                int state_0_ = this.state_0_;
                // The shape lookup node is inserted as a child before use so that it is adopted
                // into the tree.
                GetInstanceShape getInstanceShape__ = this.insert(GetInstanceShapeNodeGen.create());
                Objects.requireNonNull(getInstanceShape__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the child's initialization before its publication in
                // getInstanceShape_, and that field is written before the state bit.
                VarHandle.storeStoreFence();
                this.getInstanceShape_ = getInstanceShape__;
                this.state_0_ = state_0_ = state_0_ | 0b1 /* add-active SimpleQueue(GetInstanceShape) */;
                return SimpleQueueNode.doGeneric(arg0Value, getInstanceShape__);
            }

        }
    }
}
